/*
 * Builds and runs the authentication-log scan screen by reshaping the panels inherited from
 * LogScannerAuthApplet. init places a left settings panel and a right detail panel in a split
 * pane, then loads saved values from the Config singleton into the detail controls. The detail
 * controls stay disabled until the detail checkbox is ticked, and each optional rule's inputs
 * follow that rule's own checkbox. Pressing execute runs checkStart's chain of input checks,
 * starts a LogScannerAuthThreadManage wrapping a LogScannerAuthThread given this panel when they
 * pass, and then writes the controls back to Config and saves it. printScanResult swaps in a
 * result split pane, the back button restores the static parentSplitPanel stored by init, and a
 * shutdown hook saves the config again when the JVM exits.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThreadManage;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ログスキャナ（認証ログ解析機能）
 * 
 */
public class SALogScannerAuthPanel extends LogScannerAuthApplet {
	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

    /** クラス番号 */
	private static String SALogScannerAuthPanel_CLASSNO = "40";	

	/** 自分自身 */
	private SALogScannerAuthPanel saLogScannerAuthPanel = null;
	
	/** 初期画面 Panel */
    protected static JSplitPane parentSplitPanel = null;
    
    /** 詳細設定チェックボックス */
	protected JCheckBox chkboxDetail = null; 
	
	/** 件数表示 Panel */
    protected JPanel resultPanelCount = null;
	
	/**
	 * 画面を作成し、コンフィグの内容を初期表示する。
	 */
	public void init() {
		// Keeps a reference to this panel so checkStart can hand it to the scan thread and the
		// back button can tell that init has run.
		saLogScannerAuthPanel = this;
		
		// Any exception while building the screen or loading config is caught below and only
		// printed, so the applet keeps whatever controls were built; the shutdown hook is then not
		// registered if the failure came before it.
		try {
			// 画面作成
	        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
	    	// The left panel is built first; the detail panel built next ends by calling
	    	// setEnabledDetailPanel, which through chgLogTypeDataEnabled reads logTypeData and
	    	// logFileData from the left side.
	    	splitPane.setLeftComponent(getAppletPanel());
	    	splitPane.setRightComponent(getJPanelDetail());
	    	splitPane.setDividerSize(2);
	    	// Divider position 500 matches the 500-pixel width given to each half.
	    	splitPane.setDividerLocation(500);
	    	setContentPane(splitPane);
	    	// Registers this split pane as LogScannerException's parent component; the result
	    	// screen does not change it, and the back button sets it to the same pane again.
	    	LogScannerException.setParentComponent(splitPane);

	    	// Stored in the static field so the result screen's back button can put this settings
	    	// screen back in place.
	    	parentSplitPanel = splitPane;
	    	
	    	// コンフィグ初期表示
			Config config = Config.getInstance();
			// Controls are filled from config only when its file exists; otherwise they keep their
			// initial values.
			if (config.isExistFile()) {
				setConfigValue();
			}
			// The hook is added only after the screen is built, because Shutdown.run calls
			// saveConfig, which reads every detail control.
			Runtime.getRuntime().addShutdownHook(new Shutdown());
			
		} catch (java.lang.VirtualMachineError e) {
            // 仮想マシンエラーは致命的なエラーであり、回復しないことがほとんどであるため
            // メッセージを出力する。
            System.out.println("仮想マシンエラーが発生しました。");
		} catch (Exception e) {
        	//例外メッセージ出力
            System.out.println("例外が発生しました。");
		}
	}

	/**
	 * コンフィグの値表示
	 * 
	 */
	private void setConfigValue(){
		// All six rule checkboxes are cleared first; each section below ticks its own checkbox
		// only when the stored values are complete, so an incomplete section loads unticked.
		Config config = Config.getInstance();
			
		// チェック
		chkboxManyLoginEnable.setSelected(false);
		chkboxConcentLoginEnable.setSelected(false);
		chkboxFileManyAcs.setSelected(false);
		chkboxLongLoginEnable.setSelected(false);
		chkboxTimeSpanEnable.setSelected(false);
		chkboxPermitIpEnable.setSelected(false);
		
		// 認証ログフォーマット
		if (config.authLogSection.AuthLogFormat != null && config.authLogSection.AuthLogFormat.length() > 0) {
			// setSelectedItem picks the entry equal to the stored string; an empty or missing
			// format selects index 0 instead.
			ComboBoxSysLogFormat.setSelectedItem(config.authLogSection.AuthLogFormat);
		} else {
			ComboBoxSysLogFormat.setSelectedIndex(0);
		}
		
		// 解析対象日(開始)が正常に取得できない場合は選択なし（未入力）とする
		Date dateFrom = config.authLogSection.getScanDateFrom();
		if (dateFrom != null) {
			// Calendar.MONTH is zero based, so one is added below to match the month entries; a
			// stored March gives MONTH 2, selected as item "3".
			Calendar cal = Calendar.getInstance();;
			cal.setTime(dateFrom);
	    	
			ComboBoxStartYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
	    	ComboBoxStartMonth.setSelectedItem(String.valueOf(cal.get(Calendar.MONTH)+1));
	    	ComboBoxStartDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
	    	
	    	// setSelectedItem leaves the selection unchanged when the string is not an entry, so a
	    	// part can stay at index 0 or at -1 (nothing selected); any such part resets all three
	    	// to index 0, loading the date as unset rather than partial.
	    	if (ComboBoxStartYear.getSelectedIndex() <= 0 || ComboBoxStartMonth.getSelectedIndex() <= 0 || ComboBoxStartDay.getSelectedIndex() <= 0) {
	    		// 年、月、日のいずれかが未選択の場合、選択なし（未入力）とする
	    		ComboBoxStartYear.setSelectedIndex(0);
	    		ComboBoxStartMonth.setSelectedIndex(0);
	    		ComboBoxStartDay.setSelectedIndex(0);
	    	}
		}
		
		// 解析対象日(終了)が正常に取得できない場合は選択なし（未入力）とする
		Date dateTo = config.authLogSection.getScanDateTo();
		// Same handling as the start date; when the stored end date cannot be read, the end combos
		// are left as they were.
		if (dateTo != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTo);
					    	
	    	ComboBoxEndYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
	    	ComboBoxEndMonth.setSelectedItem(String.valueOf(cal.get(Calendar.MONTH)+1));
	    	ComboBoxEndDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
	    	
	    	if (ComboBoxEndYear.getSelectedIndex() <= 0 || ComboBoxEndMonth.getSelectedIndex() <= 0 || ComboBoxEndDay.getSelectedIndex() <= 0) {
	    		// 年、月、日のいずれかが未選択の場合、選択なし（未入力）とする
	    		ComboBoxEndYear.setSelectedIndex(0);
	    		ComboBoxEndMonth.setSelectedIndex(0);
	    		ComboBoxEndDay.setSelectedIndex(0);
	    	}
		}		
		
		// 短期間・多数回ログイン（ログイン回数・時間間隔）が同時に正常に取得できれば有効として処理する
		if (config.authLogSection.ManyLoginCount != null && 
        	config.authLogSection.ManyLoginCount.length() > 0 &&
        	config.authLogSection.ManyLoginUnit != null &&
        	config.getUnitId(config.authLogSection.ManyLoginUnit) > 0) {
			// getUnitId's result is used directly as the combo index, so Config's unit order and
			// the combo entries must match; index 0 is the unset entry, which the condition above
			// excludes.
			ComboBoxManyLoginUnit.setSelectedIndex(config.getUnitId(config.authLogSection.ManyLoginUnit));
			textManyLoginValue.setText(config.authLogSection.ManyLoginCount.toString());
			chkboxManyLoginEnable.setSelected(true);
		} else {
			// A missing count or unknown unit clears both inputs and leaves the rule's checkbox
			// unticked.
			ComboBoxManyLoginUnit.setSelectedIndex(0);
			textManyLoginValue.setText("");
		}
		
		// 集中ログイン（ログイン回数・時間間隔）が同時に正常に取得できれば有効として処理する
		if (config.authLogSection.ConcentrateLoginCount != null && 
        	config.authLogSection.ConcentrateLoginCount.length() > 0 &&
        	config.authLogSection.ConcentrateLoginUnit != null &&
			config.getUnitId(config.authLogSection.ConcentrateLoginUnit) > 0) {
				
			// Same rule as the many-login section: count text and a unit with an id above 0 must
			// both be present.
			ComboBoxConcentLoginUnit.setSelectedIndex(config.getUnitId(config.authLogSection.ConcentrateLoginUnit));
			textConcentLoginValue.setText(config.authLogSection.ConcentrateLoginCount.toString());
			chkboxConcentLoginEnable.setSelected(true);
		} else {
			ComboBoxConcentLoginUnit.setSelectedIndex(0);
			textConcentLoginValue.setText("");
		}
		
		// ファイル多数アクセス（回数・時間間隔）が同時に正常に取得できれば有効として処理する
		if (config.authLogSection.ManyFileAccessCount != null && 
        	config.authLogSection.ManyFileAccessCount.length() > 0 &&
        	config.authLogSection.ManyFileAccessUnit != null &&
			config.getUnitId(config.authLogSection.ManyFileAccessUnit) > 0) {
				
			// Same rule again for the file-access section; its checkbox is ticked only on success.
			ComboBoxFileManyAcsUnit.setSelectedIndex(config.getUnitId(config.authLogSection.ManyFileAccessUnit));
			textFileManyAcsValue.setText(config.authLogSection.ManyFileAccessCount.toString());
			chkboxFileManyAcs.setSelected(true);
		} else {
			ComboBoxFileManyAcsUnit.setSelectedIndex(0);
			textFileManyAcsValue.setText("");
		}
		
		// 長時間ログイン（閾値・単位）が同時に正常に取得できれば有効として処理する
		if (config.authLogSection.LongTimeLoginCount != null && 
        	config.authLogSection.LongTimeLoginCount.length() > 0 &&
        	config.authLogSection.LongTimeLoginUnit != null &&
			config.getUnitId(config.authLogSection.LongTimeLoginUnit) > 0) {
				
			// Same rule for long login; here the text holds the threshold and the combo its unit.
			ComboBoxLongLoginUnit.setSelectedIndex(config.getUnitId(config.authLogSection.LongTimeLoginUnit));
			textLongLoginValue.setText(config.authLogSection.LongTimeLoginCount.toString());
			chkboxLongLoginEnable.setSelected(true);
		} else {
			ComboBoxLongLoginUnit.setSelectedIndex(0);
			textLongLoginValue.setText("");
		}
		
		// 業務時間（開始・終了）が同時に正常に取得できれば有効として処理し、それ以外は未選択（未入力）とする
		Date hourFrom = config.authLogSection.getBusinessHourFrom();
		Date hourTo = config.authLogSection.getBusinessHourTo();
		
		// Both ends must be readable; if one is missing, neither is loaded and all four time
		// combos go to index 0.
		if (hourFrom != null && hourTo != null) {			
			Calendar calFrom = Calendar.getInstance();
			Calendar calTo = Calendar.getInstance();
			calFrom.setTime(hourFrom);
			calTo.setTime(hourTo);
			// Minutes are padded to two digits to match the combo entries: 5 becomes "05", and 30
			// becomes "030", whose last two characters give "30". Hours are selected without
			// padding.
			String strMinFrom = "0" + String.valueOf(calFrom.get(Calendar.MINUTE));
			String strMinTo = "0" + String.valueOf(calTo.get(Calendar.MINUTE));
			
			ComboBoxTimeSpanHourFrom.setSelectedItem(String.valueOf(calFrom.get(Calendar.HOUR_OF_DAY)));
			ComboBoxTimeSpanMinutsFrom.setSelectedItem(strMinFrom.substring(strMinFrom.length()-2));
			ComboBoxTimeSpanHourTo.setSelectedItem(String.valueOf(calTo.get(Calendar.HOUR_OF_DAY)));
			ComboBoxTimeSpanMinutsTo.setSelectedItem(strMinTo.substring(strMinTo.length()-2));
			
			chkboxTimeSpanEnable.setSelected(true);
		} else {
			ComboBoxTimeSpanHourFrom.setSelectedIndex(0);
			ComboBoxTimeSpanMinutsFrom.setSelectedIndex(0);
			ComboBoxTimeSpanHourTo.setSelectedIndex(0);
			ComboBoxTimeSpanMinutsTo.setSelectedIndex(0);
		}
		
		// ログイン許可IPアドレスが正常に取得できない場合は、空文字（未入力）とする
		if (config.authLogSection.PermitIPAddress != null && config.authLogSection.PermitIPAddress.length() > 0 ) {
			// The address text is shown as stored, with no format check here.
			txtPermitIpValue.setText(config.authLogSection.PermitIPAddress);
			chkboxPermitIpEnable.setSelected(true);
		} else {
			txtPermitIpValue.setText("");
		}
		
		// Repaints once after all the programmatic changes above.
		DetailPanel.repaint();
	}
	
	/**
	 * ログスキャナ設定画面を表示する。
	 * 
	 * @return JPanel	親パネル
	 */
	protected JPanel getAppletPanel() {
		// Starts from the superclass panel and removes its detail-scan labels and button, since
		// this screen keeps detail settings on the right half; the remaining blocks are then
		// repositioned.
		appletPanel = super.getAppletPanel();
		appletPanel.setSize(new Dimension(500, 690));
		
		appletPanel.remove(labelDetailTitle);
		appletPanel.remove(labelDetailArea);
		appletPanel.remove(labelDetailInfo);
		appletPanel.remove(execDetailScanButton);
		
		labelInputTitle.setBounds(new Rectangle(17, 60, 468, 24));
		labelInputArea.setBounds(new Rectangle(17, 84, 468, 148));
		labelOutputTitle.setBounds(new Rectangle(18, 251, 468, 23));
		labelOutputArea.setBounds(new Rectangle(18, 274, 468, 272));
		
		// Any change of log type re-evaluates whether the syslog format combo may be enabled.
		logTypeData.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				chgLogTypeDataEnabled();
			}       
		});

		// The file button and the execute button each have their first registered listener
		// replaced; both methods need the superclass to have registered at least one, or
		// getActionListeners()[0] throws.
		modifyAnaLogFileButtomActionListener();
				
		
		execScanButton.setBounds(new Rectangle(17, 580, 467, 63));
		execScanButton.setFont(new Font("Dialog", Font.BOLD, 20));
		
		modifyButtonAnalogActionListener();
	    		
		return appletPanel;
	}

	/**
	 * 「詳細設定」パネルを表示する。
	 * 
	 * @return JPanel	親パネル
	 */
	protected JPanel getJPanelDetail() {
		// Removes the superclass's summary labels, back button, detail execute button and
		// not-entered label from its detail panel, then re-lays the remaining controls at fixed
		// pixel positions.
		DetailPanel = super.getJPanelDetail();
		DetailPanel.setSize(new Dimension(500, 690));

		DetailPanel.remove(labelInputInfoTitle);
		DetailPanel.remove(labelInputInfoArea);
		DetailPanel.remove(labelInputInfo1);
		DetailPanel.remove(labelInputInfo2);
		DetailPanel.remove(labelInputInfoAuthLogType);
		DetailPanel.remove(labelInputInfo3);
		DetailPanel.remove(labelInputInfoAuthLogFileName);
		DetailPanel.remove(labelInputInfo4);
		DetailPanel.remove(txtInputInfoOutputDir);
		DetailPanel.remove(labelInputInfo5);
		DetailPanel.remove(labelInputInfoOutputType);
		DetailPanel.remove(labelTimeSpanInfo);
		DetailPanel.remove(txtInputInfoOutputDir);
		DetailPanel.remove(buttonBack);
		
		DetailPanel.remove(buttonDetailAnalog);
		
		DetailPanel.remove(labelMinyuryoku);
		
		// クリア
		buttonClear.setBounds(new Rectangle(364, 15, 120, 40));
		// The superclass's first Clear listener is taken out and added back after a new listener,
		// so a Clear click both runs the original clearing and recomputes the enabled states; this
		// needs at least one listener already registered.
		ActionListener baseAl = buttonClear.getActionListeners()[0];
		buttonClear.removeActionListener(baseAl);
		buttonClear.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setEnabledDetailPanel();
				}
			});
		buttonClear.addActionListener(baseAl);
		
		// 説明ラベル
		crucialMarkTitle2.setBounds(new Rectangle(18, 42, 104, 16));
		
		// シスログフォーマット
		labelSysLogFormatTitle.setBounds(new Rectangle(16, 60, 468, 24));
		// The title stores its color as darkGray; setEnabledDetailPanel switches it to gray and
		// back by string replacement, so that color word must stay in this text.
		labelSysLogFormatTitle.setText("<html><font color=\"darkGray\">シスログのフォーマットを指定してください。<font size=\"2\">（シスログ選択時のみ）</font></font></html>");
		labelSysLogFormat.setBounds(new Rectangle(25, 90, 176, 20));
		ComboBoxSysLogFormat.setBounds(new Rectangle(25, 110, 388, 25));
		
		// 解析対象日
		labelDateTitle.setBounds(new Rectangle(16, 145, 468, 24));
		labelStartTitle.setBounds(new Rectangle(25, 179, 120, 20));
		ComboBoxStartYear.setBounds(new Rectangle(145, 179, 85, 20));
		labelStartYear.setBounds(new Rectangle(240, 179, 20, 20));
		ComboBoxStartMonth.setBounds(new Rectangle(272, 179, 70, 20));
		labelStartMonth.setBounds(new Rectangle(352, 179, 20, 20));
		ComboBoxStartDay.setBounds(new Rectangle(384, 179, 70, 20));
		labelStartDay.setBounds(new Rectangle(464, 179, 20, 20));
		
		labelDateEndTitle.setBounds(new Rectangle(25, 209, 120, 20));
		ComboBoxEndYear.setBounds(new Rectangle(145, 209, 85, 20));
		labelEndYear.setBounds(new Rectangle(240, 209, 20, 20));
		ComboBoxEndMonth.setBounds(new Rectangle(272, 209, 70, 20));
		labelEndMonth.setBounds(new Rectangle(352, 209, 20, 20));
		ComboBoxEndDay.setBounds(new Rectangle(384, 209, 70, 20));
		labelEndDay.setBounds(new Rectangle(464, 209, 20, 20));
	
		labelDateInfo.setBounds(new Rectangle(25, 224, 500, 51));
		// Same color-word rule as the syslog title: setEnabledDetailPanel swaps darkGray and gray
		// in this text.
		labelDateInfo.setText("<html><font color=\"darkGray\">解析対象とする認証ログ日付の範囲を設定します。<br>認証ログファイルのすべてのログを解析対象とする場合、未入力としてください。</font></html>");
		labelDateInfo.setFont(new Font("Dialog", Font.PLAIN, 10));

		// 短期間・多数回ログイン
		labelManyLoginTitle.setBounds(new Rectangle(16, 274, 468, 24));
		chkboxManyLoginEnable.setBounds(new Rectangle(454, 274, 20, 24));
		labelManyLoginIchi.setBounds(new Rectangle(25, 304, 10, 20));
		ComboBoxManyLoginUnit.setBounds(new Rectangle(40, 304, 60, 20));
		labelManyLoginSlash.setBounds(new Rectangle(105, 304, 50, 20));
		textManyLoginValue.setBounds(new Rectangle(155, 304, 50, 20));
		labelManyLoginIjo.setBounds(new Rectangle(210, 304, 100, 20));
		
		// 集中ログイン
		labelConcentLoginTitle.setBounds(new Rectangle(16, 332, 468, 24));
		chkboxConcentLoginEnable.setBounds(new Rectangle(454, 332, 20, 24));
		labelConcentLoginIchi.setBounds(new Rectangle(25, 362, 10, 20));
		ComboBoxConcentLoginUnit.setBounds(new Rectangle(40, 362, 60, 20));
		labelConcentLoginSlash.setBounds(new Rectangle(105, 362, 50, 20));
		textConcentLoginValue.setBounds(new Rectangle(155, 362, 50, 20));
		labelConcentLoginIjo.setBounds(new Rectangle(210, 362, 100, 20));
		
		// ファイル多数アクセス
		labelFileManyAcsTitle.setBounds(new Rectangle(16, 389, 468, 24));
		chkboxFileManyAcs.setBounds(new Rectangle(454, 389, 20, 24));
		labelFileManyAcsIchi.setBounds(new Rectangle(25, 419, 10, 20));
		ComboBoxFileManyAcsUnit.setBounds(new Rectangle(40, 419, 60, 20));
		labelFileManyAcsSlash.setBounds(new Rectangle(105, 419, 40, 20));
		textFileManyAcsValue.setBounds(new Rectangle(155, 419, 50, 20));
		labelFileManyAcsIjo.setBounds(new Rectangle(210, 419, 100, 20));
	
		// 長時間ログイン
		labelLongLoginTitle.setBounds(new Rectangle(16, 446, 468, 24));
		chkboxLongLoginEnable.setBounds(new Rectangle(454, 446, 20, 24));
		textLongLoginValue.setBounds(new Rectangle(25, 476, 100, 20));
		ComboBoxLongLoginUnit.setBounds(new Rectangle(135, 476, 60, 20));
		labelLongLoginIjo.setBounds(new Rectangle(200, 476, 100, 20));
		
		// 業務時間
		labelTimeSpanTitle.setBounds(new Rectangle(16, 502, 468, 24));
		chkboxTimeSpanEnable.setBounds(new Rectangle(454, 502, 20, 24));
		ComboBoxTimeSpanHourFrom.setBounds(new Rectangle(25, 532, 50, 20));
		labelTimeSpanHourFrom.setBounds(new Rectangle(85, 532, 30, 20));
		ComboBoxTimeSpanMinutsFrom.setBounds(new Rectangle(115, 532, 50, 20));
		labelTimeSpanMinutsFrom.setBounds(new Rectangle(175, 532, 40, 20));
		ComboBoxTimeSpanHourTo.setBounds(new Rectangle(215, 532, 50, 20));
		labelTimeSpanHourTo.setBounds(new Rectangle(275, 532, 30, 20));
		ComboBoxTimeSpanMinutsTo.setBounds(new Rectangle(305, 532, 50, 20));
		labelTimeSpanMinutsTo.setBounds(new Rectangle(365, 532, 30, 20));
		
		// ログイン許可IPアドレス
		labelPermitIpTitle.setBounds(new Rectangle(16, 559, 468, 24));
		chkboxPermitIpEnable.setBounds(new Rectangle(454, 559, 20, 24));
		txtPermitIpValue.setBounds(new Rectangle(25, 589, 300, 20));
		labelPermitIpInfo.setBounds(new Rectangle(25, 619, 250, 20));
		
		// Master switch for the detail panel: while unticked, every detail input is disabled, and
		// chgLogTypeDataEnabled also keeps the syslog format combo off.
		chkboxDetail = new JCheckBox("詳細設定を行う");
		chkboxDetail.setBounds(new Rectangle(165, 9, 180, 24));
		chkboxDetail.setSelected(false);
		chkboxDetail.setBackground(Color.WHITE);
		chkboxDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setEnabledDetailPanel();
			}
		});
		DetailPanel.add(chkboxDetail);
		// Applies the unticked state at once, so the detail panel starts with all inputs disabled.
		setEnabledDetailPanel();
		
		return DetailPanel;
	}
	
	/**
	 * 「詳細設定を行う」チェックボックスと各項目のチェックボックスの状態に応じて、
	 * DetailPanelの各コントロールのEnabledを設定する。
	 * 
	 */
	private void setEnabledDetailPanel(){
		// isEnabled follows the master checkbox and drives labels and rule checkboxes; isEnabled2
		// drives each rule's value inputs and is reloaded from that rule's checkbox only while the
		// master is on, so with the master off it stays false for every rule.
		boolean isEnabled = chkboxDetail.isSelected();
		boolean isEnabled2 = isEnabled; 
		
	    String s;
	    
		// 必須入力
	    crucialMarkTitle2.setEnabled(isEnabled);
	    
	    // シスログフォーマット(HTMLラベルは文字色で有効・無効を表現する)
	    s = labelSysLogFormatTitle.getText();
	    // The replacement is case sensitive, so "darkGray" never matches "gray"; enabling turns
	    // gray into darkGray, and disabling turns darkGray back into gray.
	    if (isEnabled)	s = s.replaceAll("gray", "darkGray");
		else			s = s.replaceAll("darkGray", "gray");
	    labelSysLogFormatTitle.setText(s);
	    labelSysLogFormat.setEnabled(isEnabled);
	    // This value is overridden at the end of the method by chgLogTypeDataEnabled, which adds
	    // the log type and file conditions.
	    ComboBoxSysLogFormat.setEnabled(isEnabled);
	    
	    labelDateTitle.setEnabled(isEnabled);
	    labelStartTitle.setEnabled(isEnabled);
	    ComboBoxStartYear.setEnabled(isEnabled);
	    labelStartYear.setEnabled(isEnabled);
	    ComboBoxStartMonth.setEnabled(isEnabled);
	    labelStartMonth.setEnabled(isEnabled);
	    ComboBoxStartDay.setEnabled(isEnabled);
	    labelStartDay.setEnabled(isEnabled);
	    
	    labelDateEndTitle.setEnabled(isEnabled);
	    ComboBoxEndYear.setEnabled(isEnabled);
	    labelEndYear.setEnabled(isEnabled);
	    ComboBoxEndMonth.setEnabled(isEnabled);
	    labelEndMonth.setEnabled(isEnabled);
	    ComboBoxEndDay.setEnabled(isEnabled);
	    labelEndDay.setEnabled(isEnabled);
	    
	    s = labelDateInfo.getText();
	    if (isEnabled)	s = s.replaceAll("gray", "darkGray");
		else			s = s.replaceAll("darkGray", "gray");
	    labelDateInfo.setText(s);

		// 短期間・多数回ログイン
		if (isEnabled)	isEnabled2 = chkboxManyLoginEnable.isSelected();
		labelManyLoginTitle.setEnabled(isEnabled);
    	chkboxManyLoginEnable.setEnabled(isEnabled);
    	textManyLoginValue.setEnabled(isEnabled2);
	    textManyLoginValue.setEditable(isEnabled2);
		if (isEnabled2) {
		    textManyLoginValue.setBackground(getColor("white"));
		} else {
			// Light grey (238,238,238) marks a locked text field, and the white color from
			// getColor marks an editable one; the other rules use the same pair.
			textManyLoginValue.setBackground(new Color(238, 238, 238));
		}
		labelManyLoginSlash.setEnabled(isEnabled);
	    ComboBoxManyLoginUnit.setEnabled(isEnabled2);
	    labelManyLoginIjo.setEnabled(isEnabled);
	    labelManyLoginIchi.setEnabled(isEnabled);

		// 集中ログイン
		if (isEnabled)	isEnabled2 = chkboxConcentLoginEnable.isSelected();
		labelConcentLoginTitle.setEnabled(isEnabled);
    	chkboxConcentLoginEnable.setEnabled(isEnabled);	    
    	textConcentLoginValue.setEnabled(isEnabled2);
	    textConcentLoginValue.setEditable(isEnabled2);
		if (isEnabled2) {
		    textConcentLoginValue.setBackground(getColor("white"));
		} else {
			textConcentLoginValue.setBackground(new Color(238, 238, 238));
		}
		labelConcentLoginSlash.setEnabled(isEnabled);
	    ComboBoxConcentLoginUnit.setEnabled(isEnabled2);
	    labelConcentLoginIjo.setEnabled(isEnabled);
	    labelConcentLoginIchi.setEnabled(isEnabled);

	    // ファイル多数アクセス
		if (isEnabled)	isEnabled2 = chkboxFileManyAcs.isSelected();
		labelFileManyAcsTitle.setEnabled(isEnabled);
    	chkboxFileManyAcs.setEnabled(isEnabled);	    
    	textFileManyAcsValue.setEnabled(isEnabled2);
	    textFileManyAcsValue.setEditable(isEnabled2);
		if (isEnabled2) {
		    textFileManyAcsValue.setBackground(getColor("white"));
		} else {
			textFileManyAcsValue.setBackground(new Color(238, 238, 238));
		}
		labelFileManyAcsSlash.setEnabled(isEnabled);
	    ComboBoxFileManyAcsUnit.setEnabled(isEnabled2);
	    labelFileManyAcsIjo.setEnabled(isEnabled);
	    labelFileManyAcsIchi.setEnabled(isEnabled);	    
	    
	    // 長時間ログイン
	    if (isEnabled)	isEnabled2 = chkboxLongLoginEnable.isSelected();
	    labelLongLoginTitle.setEnabled(isEnabled);
    	chkboxLongLoginEnable.setEnabled(isEnabled);
    	
		textLongLoginValue.setEnabled(isEnabled2);
	    textLongLoginValue.setEditable(isEnabled2);
		if (isEnabled2) {
		    textLongLoginValue.setBackground(getColor("white"));
		} else {
			textLongLoginValue.setBackground(new Color(238, 238, 238));
		}
		ComboBoxLongLoginUnit.setEnabled(isEnabled2);
	    labelLongLoginIjo.setEnabled(isEnabled);

	    // 業務時間
	    if (isEnabled)	isEnabled2 = chkboxTimeSpanEnable.isSelected();
	    labelTimeSpanTitle.setEnabled(isEnabled);
    	chkboxTimeSpanEnable.setEnabled(isEnabled);
	    
    	ComboBoxTimeSpanHourFrom.setEnabled(isEnabled2);
	    labelTimeSpanHourFrom.setEnabled(isEnabled);
	    ComboBoxTimeSpanMinutsFrom.setEnabled(isEnabled2);
	    labelTimeSpanMinutsFrom.setEnabled(isEnabled);
	    ComboBoxTimeSpanHourTo.setEnabled(isEnabled2);
	    labelTimeSpanHourTo.setEnabled(isEnabled);
	    ComboBoxTimeSpanMinutsTo.setEnabled(isEnabled2);
	    labelTimeSpanMinutsTo.setEnabled(isEnabled);
	    
	    // IPアドレス
	    if (isEnabled) isEnabled2 = chkboxPermitIpEnable.isSelected();
	    labelPermitIpTitle.setEnabled(isEnabled);
	    chkboxPermitIpEnable.setEnabled(isEnabled);
	    
	    txtPermitIpValue.setEnabled(isEnabled2);
	    txtPermitIpValue.setEditable(isEnabled2);
		if(isEnabled2)	txtPermitIpValue.setBackground(getColor("white"));
		else			txtPermitIpValue.setBackground(new Color(238, 238, 238));
		
		labelPermitIpInfo.setEnabled(isEnabled);

		// ログの種類の項目も考慮
		chgLogTypeDataEnabled();
		
	    // 安全のために描画し直させる
	    DetailPanel.repaint();
	}
	
    /**
	 * 「解析ログファイル 選択」ボタン押下時の処理を設定する。
	 * 
	 * @return なし
	 */
	private void modifyAnaLogFileButtomActionListener() {
		// Replaces the superclass's file button listener; after selectFiles the syslog format
		// combo is re-evaluated, because its enabled state depends on the file path being
		// non-blank.
		anaLogFileButtom.removeActionListener(anaLogFileButtom.getActionListeners()[0]);
		anaLogFileButtom.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    		// ファイルの取捨選択処理
	    		selectFiles();	    		
	    		// コンボボックスの表示切替（関連付け）
	    		chgLogTypeDataEnabled();
	    	}
	    });
	}

	/**
	 * ログの種類のコンボボックスのデータを受けてComboBoxSysLogFormatをEnabledに設定する。<br>
	 * 
	 */
	private void chgLogTypeDataEnabled(){
		// The combo is enabled only when all three hold: detail is ticked, the selected log type
		// equals the sshd syslog entry exactly, and the file path is not blank after trimming; any
		// other log type disables it.
		String logType = (String)logTypeData.getSelectedItem();
		
		if(chkboxDetail.isSelected() &&
		   logType.equals("CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)")  && 
		   logFileData.getText().trim().length() > 0	) {
			ComboBoxSysLogFormat.setEnabled(true);
		} else {
			ComboBoxSysLogFormat.setEnabled(false);
		}
	}
    
    /**
	 * 「実行」ボタン押下時の処理を設定する。
	 * 
	 * @return なし
	 */
    private void modifyButtonAnalogActionListener() {
    	// Clicks while isScanStart reports a running scan are ignored. Otherwise checkStart runs
    	// and saveConfig follows whether or not the checks passed, so entered values are saved
    	// even when a message box rejected them.
    	execScanButton.removeActionListener(execScanButton.getActionListeners()[0]);
    	execScanButton.addActionListener(new ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
				if(isScanStart() != true){
					checkStart();	
					saveConfig();
				}
	    	}
	    });
    }

	/**
	 * 全てのCombBoxの背景色を白に設定する。
	 * 
	 * @return なし
	 */
	protected void backgroundClear(){
		//認証ログ
		ComboBoxSysLogFormat.setBackground(getColor("white"));		// 認証ログフォーマット
		// Resets only the format combo and the six date combos; the unit, hour and minute combos
		// keep their current background.
		ComboBoxStartYear.setBackground(getColor("white"));			// 解析対象日（開始）		
		ComboBoxStartMonth.setBackground(getColor("white"));
		ComboBoxStartDay.setBackground(getColor("white"));
		ComboBoxEndYear.setBackground(getColor("white"));			// 解析対象日（終了）
		ComboBoxEndMonth.setBackground(getColor("white"));			
		ComboBoxEndDay.setBackground(getColor("white"));
	}
	
	/**
	 * コンフィグ内容を保存する。
	 * 
	 */
	private void saveConfig() {
		// Every field is first set to empty so that an unticked or incomplete section clears the
		// old value instead of keeping it.
		Config config = Config.getInstance();
		
		// 認証ログフォーマット
		config.authLogSection.AuthLogFormat = "";
		// Index 0 is the unset entry and is saved as empty.
		if (ComboBoxSysLogFormat.getSelectedIndex() > 0) {
			config.authLogSection.AuthLogFormat = String.valueOf(ComboBoxSysLogFormat.getSelectedItem());
		}

		// 解析対象日（開始）
		config.authLogSection.ScanDateFrom = "";
		if (ComboBoxStartYear.getSelectedIndex() > 0 && 
			ComboBoxStartMonth.getSelectedIndex() > 0 &&
			ComboBoxStartDay.getSelectedIndex() > 0 ) {
			
			String strYear = ComboBoxStartYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxStartMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxStartDay.getSelectedItem().toString();
			
			// Builds an eight-character string of year, month and day: month "3" becomes "03", and
			// day "12" becomes "012", trimmed to "12", giving the year digits followed by "0312".
			// It is saved only when all three parts are past index 0.
			config.authLogSection.ScanDateFrom = strYear + strMonth.substring(strMonth.length()-2) + strDay.substring(strDay.length()-2);
		}
		
		// 解析対象日（終了）
		config.authLogSection.ScanDateTo = "";
		if (ComboBoxEndYear.getSelectedIndex() > 0 && 
			ComboBoxEndMonth.getSelectedIndex() > 0 &&
			ComboBoxEndDay.getSelectedIndex() > 0 ) {
			
			String strYear = ComboBoxEndYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxEndMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxEndDay.getSelectedItem().toString();
			
			config.authLogSection.ScanDateTo = strYear + strMonth.substring(strMonth.length()-2) + strDay.substring(strDay.length()-2);
		}
		
		// 短期間・多数回ログイン
		config.authLogSection.ManyLoginUnit= "";
		config.authLogSection.ManyLoginCount = "";
		if(chkboxManyLoginEnable.isSelected() == true){
			// getUnitName is the reverse of the getUnitId lookup used when loading, so the saved
			// name reloads to this same index. The count is saved as typed, with no numeric check
			// here.
			config.authLogSection.ManyLoginUnit = config.getUnitName(ComboBoxManyLoginUnit.getSelectedIndex());
			config.authLogSection.ManyLoginCount = textManyLoginValue.getText();
		}
		
		// 集中ログイン
		config.authLogSection.ConcentrateLoginUnit = "";
		config.authLogSection.ConcentrateLoginCount = "";
		if(chkboxConcentLoginEnable.isSelected() == true){
			config.authLogSection.ConcentrateLoginUnit = config.getUnitName(ComboBoxConcentLoginUnit.getSelectedIndex());
			config.authLogSection.ConcentrateLoginCount = textConcentLoginValue.getText();
		}
	
		// ファイル多数アクセス
		config.authLogSection.ManyFileAccessUnit = "";
		config.authLogSection.ManyFileAccessCount = "";
		if(chkboxFileManyAcs.isSelected() == true){
			config.authLogSection.ManyFileAccessUnit = config.getUnitName(ComboBoxFileManyAcsUnit.getSelectedIndex());
			config.authLogSection.ManyFileAccessCount = textFileManyAcsValue.getText();
		}
		
		// 長時間ログイン
		config.authLogSection.LongTimeLoginUnit= "";
		config.authLogSection.LongTimeLoginCount= "";
		if(chkboxLongLoginEnable.isSelected() == true){
			config.authLogSection.LongTimeLoginUnit = config.getUnitName(ComboBoxLongLoginUnit.getSelectedIndex());
			config.authLogSection.LongTimeLoginCount = textLongLoginValue.getText();
		}
		
		// 業務時間
		config.authLogSection.BusinessHourFrom = "";
		config.authLogSection.BusinessHourTo = "";
		// Saved only when the checkbox is on and all four combos are past index 0; each part is
		// padded to two digits, so hour "9" and minute "30" are stored as "0930".
		if(chkboxTimeSpanEnable.isSelected() == true
			&& ComboBoxTimeSpanHourFrom.getSelectedIndex() > 0
			&& ComboBoxTimeSpanMinutsFrom.getSelectedIndex() > 0 
			&& ComboBoxTimeSpanHourTo.getSelectedIndex() > 0
			&& ComboBoxTimeSpanMinutsTo.getSelectedIndex() > 0){
			String strHourFrom = "0" + ComboBoxTimeSpanHourFrom.getSelectedItem().toString();
			String strMinFrom = "0" + ComboBoxTimeSpanMinutsFrom.getSelectedItem().toString();
			String strHourTo = "0" + ComboBoxTimeSpanHourTo.getSelectedItem().toString();
			String strMinTo = "0" + ComboBoxTimeSpanMinutsTo.getSelectedItem().toString();
			config.authLogSection.BusinessHourFrom = strHourFrom.substring(strHourFrom.length()-2) + strMinFrom.substring(strMinFrom.length()-2);
			config.authLogSection.BusinessHourTo = strHourTo.substring(strHourTo.length()-2) + strMinTo.substring(strMinTo.length()-2);
		}
		
		// ログイン許可IPアドレス
		config.authLogSection.PermitIPAddress = "";
		if(chkboxPermitIpEnable.isSelected() == true){
			// Saved as typed, with no address check here.
			config.authLogSection.PermitIPAddress = txtPermitIpValue.getText();
		}
		
		// コンフィグファイル保存
		config.save();
	}
	

	/**
	 * 入力チェック（「実行」ボタン押下時）
	 * 
	 */
	protected void checkStart(){
		String errorFile = null;
		// LogUtil gets the output folder as its path before any check runs, or an empty path when
		// that folder does not exist.
		boolean dirCheck = FileInfo.isDirExists(outputPath.getText());
		
		if ( dirCheck ) {
			LogUtil.setLogPath(outputPath.getText());
		} else {
			LogUtil.setLogPath("");
		}
		
		try {
			// Checks run in a fixed order and stop at the first failure, each showing a message by
			// code: required fields, input files, output folder existence, folder name, then write
			// permission. The folder checks also focus the folder button and color the path field
			// with the error color.
			if( !checkCrucial() ) {	// 必須入力チェック
				MsgInfo.messageBox("CE004", null, appletPanel.getParent());
				
			} else if( (errorFile=checkFileExist()).equals("") == false ) { // 入力ファイル存在チェック
				String param[] = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());
				
			} else if( dirCheck == false) { // 出力先の存在チェック
				String dir[] = { "出力先", outputPath.getText() };
				MsgInfo.messageBox("CE005", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();	
				outputPath.setBackground(getColor("error"));
				
			} else if( checkDirName() == false) { // 出力先のディレクトリ名チェック
				String dir[] = { outputPath.getText() };
				MsgInfo.messageBox("CE014", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();	
				outputPath.setBackground(getColor("error"));
				
			} else if( FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString()) == false ) {	// 出力先の書き込み権限チェック
				String dir[] = { outputDirChooser.getSelectedFile().toString() };
				MsgInfo.messageBox("CE015", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();				
				outputPath.setBackground(getColor("error"));
	    		
			} else {
	    		// Only after the log type and detail checks pass are the dates copied into
	    		// strStartDate and strEndDate and the thread created.
	    		boolean logTypeCheckResult = checkAuthLogType();
		    	
	    		if(logTypeCheckResult == true){
	    			// 解析対象日を設定
		    		strStartDate = getSelectedComboboxStartDate();
		    		strEndDate   = getSelectedComboboxEndDate();
		    		
		    		if(checkDetail() == true){
		    			// スキャン実行メッセージ起動
			    		getScanDialog();
	
		    			// 認証ログスキャンスレッド起動
			    		threadManage = new LogScannerAuthThreadManage(new LogScannerAuthThread(saLogScannerAuthPanel));
			    		// The manager wraps a LogScannerAuthThread built with this panel;
			    		// setScanStart(true) then makes further execute clicks do nothing until
			    		// the back button resets it.
			    		threadManage.start();
	
			    		setScanStart(true);
	
			    		// スキャン実行メッセージ表示
			            scanDialog.setVisible(true);
		    		}
	    		}
			}
			
		} catch (java.lang.VirtualMachineError e) {
			// 仮想マシンエラーは致命的なエラーであり、回復しないことがほとんどであるため
			// SystemExceptionとして処理する。
			try {
				// Wraps the error in a SystemException tagged with this class number and code 1;
				// the throw is caught at once and discarded, so checkStart itself never throws.
				throw new SystemException(e, SALogScannerAuthPanel_CLASSNO, 1);
			} catch (Exception vme) {}
		} catch (SystemException ee) {
			// 処理をやめる
			;
		} catch (Exception e) {
			try {
				// Other exceptions get code 2 the same way, while a SystemException raised by the
				// checks simply ends processing.
				throw new SystemException(e, SALogScannerAuthPanel_CLASSNO, 2);
			} catch (Exception ee) {}
		}
	}

	/**
	 * 実行結果を出力する。(スレッド終了後データ出力)
	 *
	 * @param  states		解析結果（1：すべて行った、2：途中までの結果）
	 * @param  attack		検出件数
	 * @param  report		帳票名
	 * 
	 * @return なし
	 */
	public synchronized void printScanResult(int states, int attack, String report){
		// Synchronized on this panel, so two result calls cannot rebuild the screen at the same
		// time. The progress dialog is closed if it exists, then the settings screen is replaced
		// by a new result split pane; the settings pane stays in parentSplitPanel.
		if( scanDialog != null ){
		    scanDialog.dispose();
		}
		
		// 画面作成
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setLeftComponent(getJPanelResult());
		splitPane.setRightComponent(getJPanelResultCount());
    	splitPane.setDividerSize(2);
    	splitPane.setDividerLocation(500);
		setContentPane(splitPane);
		// Lays out the newly set content pane at once.
		validate();

    	// 1 means the scan finished and 2 that it was stopped; any other value leaves both labels
    	// with their existing text.
    	if (states == 1) {
    		labelScanStates.setText("解析が完了しました。");
    	} else if(states == 2){
    		labelScanStates.setText("解析が中止されました。");
    		labelCancelInfo.setText("（解析が中止されるまでの結果）");
    	}
    	
    	// Zero detections, and any negative count, give the not-detected message.
    	if (attack < 1) {
    		//0件の場合
    		labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");
    	} else {
    		//0件以外
    		labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
    	}
    	
    	// A null report name hides the three report labels; otherwise the name is shown as given.
    	if ( report == null ) {
    		//帳票が無い場合は非表示
    		labelInfo.setVisible(false);
    		labelResultReport.setVisible(false);
    		reportFileName.setVisible(false);
    	} else {
    		reportFileName.setText(report);
    	}
	}

	/**
	 * 解析結果を表示する。
	 * 
	 * @return JPanel 解析結果(JPanel)
	 */
	protected JPanel getJPanelResult() {
		// Takes the superclass result panel and removes its back button and table, which
		// getJPanelResultCount places on the right half instead.
		resultPanel = super.getJPanelResult();
		resultPanel.setSize(new Dimension(500, 690));
		
		resultPanel.remove(buttonBack2);
		resultPanel.remove(resultTableScrollPane);
		
		labelScanStates.setBounds(new Rectangle(15, 87, 468, 24));
		areaLine.setBounds(new Rectangle(15, 110, 468, 379));
		labelInfo.setBounds(new Rectangle(30, 182, 270, 26));
		labelResultReport.setBounds(new Rectangle(45, 210, 203, 26));
		reportFileName.setBounds(new Rectangle(45, 235, 375, 250));
		
		return resultPanel;
	}

	/**
	 * 解析結果(表形式)をJPanel化する。
	 * 
	 * @return JPanel 結果(JPanel)
	 */
	protected JPanel getJPanelResultCount() {
		// A new panel is built on each call, with a null layout, so every child is placed by
		// setBounds.
		resultPanelCount = new JPanel();
		resultPanelCount.setBackground(Color.white);
		resultPanelCount.setSize(new Dimension(500, 690));
		resultPanelCount.setLayout(null);
		resultPanelCount.add(getResultTableScrollPane(), null);
		// The field is used after getResultTableScrollPane returns, relying on that call to have
		// stored the pane in resultTableScrollPane.
		resultTableScrollPane.setBounds(new Rectangle(16, 87, 468, 510));
		resultTableScrollPane.getViewport().setBackground(Color.white);
		resultPanelCount.add(getButtonBack2(), null);
		
		return resultPanelCount;
	}

	/**
	 * 「戻る」ボタンを表示する。
	 * 
	 * @return JButton 「戻る」ボタン(JButton)
	 */
	protected JButton getButtonBack2() {
	    // Created once and reused by later result screens, so its listener is attached only once.
	    if (buttonBack2 == null) {
	    	buttonBack2 = new JButton();
	    	buttonBack2.setBounds(new Rectangle(364, 612, 120, 40));
	    	buttonBack2.setText("戻る");
	    	buttonBack2.addActionListener(new java.awt.event.ActionListener() {
	    		public void actionPerformed(java.awt.event.ActionEvent e) {
	    		    // Restores the settings screen saved by init and clears the scan-started and
	    		    // cancel flags so execute works again; entered settings are kept, because the
	    		    // settings pane was never rebuilt.
	    		    setContentPane(parentSplitPanel);
	    			LogScannerException.setParentComponent(parentSplitPanel);
	    			
	    		    // Focus returns to the execute button only once init has set the self
	    		    // reference.
	    		    if ( saLogScannerAuthPanel != null ){
	    		    	execScanButton.requestFocusInWindow();	    		    		
	    		    }
	    		    setScanStart(false);
	    		    setCancelflg(false);
	    		}
	    	});
	    }
	    return buttonBack2;
	}

	
	/**
	 * シャットダウンフック（終了時にコンフィグを保存する）
	 * 
	 */
	class Shutdown extends Thread{

		public void run() {
			// Runs on the JVM's shutdown hook thread and saves the current control values, so
			// settings are kept even if execute was never pressed.
			saveConfig();
		}
	 }


}
