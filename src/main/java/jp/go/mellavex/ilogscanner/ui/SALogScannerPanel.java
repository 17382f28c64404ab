/*
 * Lays out a standalone log scanner window by reusing the inherited input, detail and result
 * panels, removing widgets it does not use, and placing the rest side by side in horizontal split
 * panes. init builds the input/detail split and keeps it in parentSplitPanel. When a config file
 * exists, init also copies the saved settings into the detail widgets, and it registers a shutdown
 * hook that saves them. The replaced scan-button listener validates input in checkStart, starts a
 * LogScannerThreadManage for this panel, and then calls saveConfig. printScanResult swaps the
 * content pane to a result split, and the back button restores parentSplitPanel and clears the
 * scan and cancel flags.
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

import jp.go.mellavex.ilogscanner.bl.LogScannerThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * <p>ログ解析ツール　スタンドアロン版パネルクラス</p>
 */
public class SALogScannerPanel extends LogScannerApplet {

	private static final long serialVersionUID = 1L;

	/** クラス番号 */
	private static String SALogScannerPanel_CLASSNO = "38";

	/** ログ解析ツールパネル */
	private SALogScannerPanel saLogScannerPanel = null;

	/** 詳細設定チェックボックス */
	protected JCheckBox chkboxDetail = null;

	/**
	 * Holds the input/detail split pane built by init so the result screen's back button can put
	 * it back as the content pane; it is static, so every instance shares it.
	 */
	protected static JSplitPane parentSplitPanel = null;

	/**
	 * Right half of the result screen; getJPanelResultCount replaces it with a new JPanel on each
	 * call.
	 */
	protected JPanel resultPanelCount = null;

	/**
	 * <p>コンストラクタ</p>
	 */
	public SALogScannerPanel() {

		super();

	}

	/**
	 * 初期化
	 */
	public void init() {

		// Kept so the anonymous listeners and the scan thread created in checkStart can refer to
		// this panel.
		saLogScannerPanel = this;

		try {

			// The input screen goes on the left and the detail settings on the right; each is 500
			// px wide, so a divider at 500 splits the 1000 px pane evenly. getAppletPanel runs
			// before getJPanelDetail, so the inherited input widgets exist when
			// setEnabledDetailPanel reads logFileData.
			JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			splitPane.setSize(1000, 690);
			splitPane.setLeftComponent(getAppletPanel());
			splitPane.setRightComponent(getJPanelDetail());
			splitPane.setDividerSize(2);
			splitPane.setDividerLocation(500);

			this.setContentPane(splitPane);

			// Error dialogs raised through LogScannerException are parented to this split; the
			// back button sets it again when returning from the result screen.
			LogScannerException.setParentComponent(splitPane);

			parentSplitPanel = splitPane;

			// Saved settings are copied into the widgets only when the config file exists;
			// otherwise the widgets keep the state the inherited code gave them.
			Config config = Config.getInstance();
			if (config.isExistFile()) {
				setConfigValue();
			}

			// The hook calls saveConfig on JVM exit, so current widget values are written even
			// when no scan was run.
			Runtime.getRuntime().addShutdownHook(new Shutdown());

		} catch (java.lang.VirtualMachineError vme) {

			// Setup errors are only printed to standard output, and init returns normally in both
			// cases.
			System.out.println("仮想マシンエラーが発生しました。");

		} catch (java.lang.Exception e) {

			System.out.println("例外が発生しました。");
		}
	}

	/**
	 * Config値をUIに設定する
	 *
	 */
	private void setConfigValue() {

		/* Configの値をUIに設定する */
		Config config = Config.getInstance();
		// A null format leaves the text field as it is; any other value, including an empty
		// string, is copied.
		if (config.accessLogSection.AccessLogFormat != null) {
			textAccessLogFormat.setText(config.accessLogSection.AccessLogFormat);
		}
		Date dateFrom = config.accessLogSection.getScanDateFrom();
		if (dateFrom != null) {
			// Calendar months are zero-based, so one is added; a March date selects month item
			// "3", and days are likewise unpadded, so the fifth selects "5".
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateFrom);
			ComboBoxStartYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
			ComboBoxStartMonth.setSelectedItem(String.valueOf((cal.get(Calendar.MONTH) + 1)));
			ComboBoxStartDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
			// A non-editable combo box keeps its old selection when the value is not among its
			// items, and an editable one reports index -1. Index 0 is treated as unset, the same
			// rule saveConfig uses, so if any of the three fields is at 0 or below, all three are
			// reset to keep a half-set date from showing.
			if (ComboBoxStartYear.getSelectedIndex() <= 0
				|| ComboBoxStartMonth.getSelectedIndex() <= 0
				|| ComboBoxStartDay.getSelectedIndex() <= 0) {
				ComboBoxStartYear.setSelectedIndex(0);
				ComboBoxStartMonth.setSelectedIndex(0);
				ComboBoxStartDay.setSelectedIndex(0);
			}
		}
		// The end date is restored by the same rule as the start date.
		Date dateTo = config.accessLogSection.getScanDateTo();
		if (dateTo != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTo);
			ComboBoxEndYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
			ComboBoxEndMonth.setSelectedItem(String.valueOf((cal.get(Calendar.MONTH) + 1)));
			ComboBoxEndDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
			if (ComboBoxEndYear.getSelectedIndex() <= 0
				|| ComboBoxEndMonth.getSelectedIndex() <= 0
				|| ComboBoxEndDay.getSelectedIndex() <= 0) {
				ComboBoxEndYear.setSelectedIndex(0);
				ComboBoxEndMonth.setSelectedIndex(0);
				ComboBoxEndDay.setSelectedIndex(0);
			}
		}
	}

	/**
	 * <p>ログ解析ツールパネルを取得する。</p>
	 *
	 * @return ログ解析ツールパネル
	 */
	protected JPanel getAppletPanel() {
		
		// The inherited panel is reused and pruned; the detail-scan widgets are removed because
		// init shows the detail settings in their own pane.
		appletPanel = super.getAppletPanel();

		appletPanel.setSize(new Dimension(500, 690));
		appletPanel.remove(labelDetailTitle);
		appletPanel.remove(labelDetailArea);
		appletPanel.remove(labelDetailAttention);
		appletPanel.remove(labelDetailInfo);
		appletPanel.remove(execDetailScanButton);

		labelInputTitle.setBounds(new Rectangle(17, 60, 467, 24));
		labelInputArea.setBounds(new Rectangle(17, 84, 467, 148));

		// Changing the selected log format re-evaluates whether the access log format field is
		// editable.
		logFormatData.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				chgAccessLogFormatEnabled();
			}
		});

		// Both listener replacements rely on super.getAppletPanel() having already registered a
		// listener on each button, because they remove the first registered one.
		modifyAnaLogFileButtomActionListener();

		labelOutputTitle.setBounds(new Rectangle(17, 251, 467, 23));
		labelOutputArea.setBounds(new Rectangle(17, 274, 467, 291));
		execScanButton.setBounds(new Rectangle(17, 580, 467, 63));
		
		execScanButton.setFont(new Font("Dialog", Font.BOLD, 20));

		modifyButtonAnalogActionListener();

		return appletPanel;
	}

	/**
	 * <p>詳細設定パネルを取得する。</p>
	 *
	 * @return 詳細設定パネル
	 */
	protected JPanel getJPanelDetail() {
		
		// The inherited detail panel loses its input-summary labels and its back and detail-scan
		// buttons, and the remaining widgets are repositioned to fit a 500 px column.
		DetailPanel = super.getJPanelDetail();
		
		DetailPanel.setSize(new Dimension(500, 690));
		DetailPanel.remove(labelInputInfoTitle);
		DetailPanel.remove(labelInputInfoArea);
		DetailPanel.remove(labelInputInfo1);
		DetailPanel.remove(labelInputInfoAccessLogFormat);
		DetailPanel.remove(labelInputInfo2);
		DetailPanel.remove(labelInputInfoAccessLogFileName);
		DetailPanel.remove(labelInputInfo3);
		DetailPanel.remove(txtInputInfoOutputDir);
		DetailPanel.remove(labelInputInfo4);
		DetailPanel.remove(labelInputInfoOutputType);
		DetailPanel.remove(labelInputInfo5);
		DetailPanel.remove(buttonBack);
		DetailPanel.remove(buttonDetailAnalog);
		DetailPanel.remove(labelMinyuryoku);

		buttonClear.setBounds(new Rectangle(364, 15, 120, 40));

		crucialMarkTitle2.setBounds(new Rectangle(18, 42, 153, 16));
		labelAccessLogFormatTitle.setBounds(new Rectangle(16, 60, 468, 24));
		labelAccessLogFormatArea.setBounds(new Rectangle(16, 84, 468, 150));
		LabelLogFormatTitle.setBounds(new Rectangle(25, 94, 176, 20));
		textAccessLogFormat.setBounds(new Rectangle(25, 115, 388, 25));
		labelAccessLogFormatInfo.setBounds(new Rectangle(25, 140, 387, 87));
		// setEnabledDetailPanel swaps the font color in this HTML between darkGray and gray, so
		// the color name must stay spelled this way.
		labelAccessLogFormatInfo.setText("<html><font color=\"darkGray\">"
			+ "標準で定義されているCommon形式の場合、および先頭からの書式が<br>"
			+ "combined形式にて記録している場合は、"
			+ "未入力としてください。"
			+ "<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;LogFormat&nbsp;&nbsp;"
			+ "\"%h&nbsp;%l&nbsp;%u&nbsp;%t&nbsp;\"%r\"&nbsp;%>s&nbsp;%b\""
			+ "&nbsp;common"
			+ "</font></html>");

		labelDateTitle.setBounds(new Rectangle(16, 231, 468, 24));
		labelDateInfoArea.setBounds(new Rectangle(16, 260, 468, 191));
		labelStartTitle.setBounds(new Rectangle(25, 270, 120, 20));
		ComboBoxStartYear.setBounds(new Rectangle(145, 270, 85, 20));
		labelStartYear.setBounds(new Rectangle(240, 270, 20, 20));
		ComboBoxStartMonth.setBounds(new Rectangle(272, 270, 70, 20));
		labelStartMonth.setBounds(new Rectangle(352, 270, 20, 20));
		ComboBoxStartDay.setBounds(new Rectangle(384, 270, 70, 20));
		labelStartDay.setBounds(new Rectangle(464, 270, 20, 20));
		labelDateEndTitle.setBounds(new Rectangle(25, 305, 120, 20));
		ComboBoxEndYear.setBounds(new Rectangle(145, 305, 85, 20));
		labelEndYear.setBounds(new Rectangle(240, 305, 20, 20));
		ComboBoxEndMonth.setBounds(new Rectangle(272, 305, 70, 20));
		labelEndMonth.setBounds(new Rectangle(352, 305, 20, 20));
		ComboBoxEndDay.setBounds(new Rectangle(384, 305, 70, 20));
		labelEndDay.setBounds(new Rectangle(464, 305, 20, 20));
		labelDateInfo.setBounds(new Rectangle(25, 335, 500, 51));
		labelDateInfo.setText("<html><font color=\"darkGray\">"
			+ "解析対象とするアクセスログ日付の範囲を設定します。<br>"
			+ "アクセスログファイルのすべてのログを解析対象とする場合、"
			+ "未入力としてください。"
			+ "</font></html>");

		labelAnalogLevelTitle.setBounds(new Rectangle(16, 395, 468, 24));
		labelAnalogLevelArea.setBounds(new Rectangle(16, 419, 468, 141));
		labelAnalogLevel.setBounds(new Rectangle(25, 429, 80, 25));
		crucialAnalogLevel.setBounds(new Rectangle(115, 429, 29, 25));
		ComboBoxAnalogLevel.setBounds(new Rectangle(155, 431, 200, 20));
		labelAnalogLevelInfo.setBounds(new Rectangle(25, 455, 392, 70));
		labelAnalogLevelInfo.setText("<html><font color=\"darkGray\">"
			+ "アクセスログに対する解析の詳細度を設定します。<br>"
			+ "詳細を選択した場合、"
			+ "標準に比べて解析に時間が掛かる場合が<br>"
			+ "ありますので、ご了承ください。"
			+ "</font></html>");

		// Unticked by default, so every detail setting starts disabled until the user ticks the
		// box.
		chkboxDetail = new JCheckBox("詳細設定を行う");
		chkboxDetail.setBounds(new Rectangle(165, 9, 180, 24));
		chkboxDetail.setSelected(false);
		chkboxDetail.setBackground(Color.white);
		chkboxDetail.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setEnabledDetailPanel();
			}
		});
		DetailPanel.add(chkboxDetail, null);

		// Applies the unticked state at once; chkboxDetail must already exist here because
		// setEnabledDetailPanel reads it.
		setEnabledDetailPanel();

		return DetailPanel;
	}

	/**
	 * 詳細設定パネルの使用可否を設定する。
	 */
	private void setEnabledDetailPanel() {

		boolean isEnabled = chkboxDetail.isSelected();

		crucialMarkTitle2.setEnabled(isEnabled);
		labelAccessLogFormatTitle.setEnabled(isEnabled);
		labelAccessLogFormatArea.setEnabled(isEnabled);
		LabelLogFormatTitle.setEnabled(isEnabled);
		textAccessLogFormat.setEnabled(isEnabled);
		// The label's HTML font color is rewritten rather than relying on setEnabled. Matching is
		// case-sensitive, so "gray" does not match inside "darkGray", and enabling a label that is
		// already dark leaves it unchanged.
		String s = labelAccessLogFormatInfo.getText();
		if (isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelAccessLogFormatInfo.setText(s);

		labelDateTitle.setEnabled(isEnabled);
		labelDateInfoArea.setEnabled(isEnabled);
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
		if (isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelDateInfo.setText(s);

		labelAnalogLevelTitle.setEnabled(isEnabled);
		labelAnalogLevelArea.setEnabled(isEnabled);
		labelAnalogLevel.setEnabled(isEnabled);
		crucialAnalogLevel.setEnabled(isEnabled);
		// 詳細度の選択は解析対象ファイルが入力されている場合のみ可能
		boolean isEnabled2 = isEnabled;
		if (isEnabled) {
			// A file field that holds only whitespace counts as blank, so the level combo stays
			// disabled even when the box is ticked; chgAnalogLevelEnabled applies the same rule
			// after a file is chosen.
			isEnabled2 = (logFileData.getText().trim().length() > 0);
		}
		ComboBoxAnalogLevel.setEnabled(isEnabled2);
		s = labelAnalogLevelInfo.getText();
		if (isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelAnalogLevelInfo.setText(s);

		// Repaints the panel once so all enabled states and HTML color changes show together.
		DetailPanel.repaint();
	}

	/**
	 * 解析対象ファイル選択ボタンのアクションを差し替える。
	 */
	private void modifyAnaLogFileButtomActionListener() {

		// アクションのイベントを上書きしています。ご注意ください。
		anaLogFileButtom.removeActionListener(anaLogFileButtom.getActionListeners()[0]);
		// The replacement still runs the inherited selectFiles first, so the file field is filled
		// before both enablement checks read it.
		anaLogFileButtom.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					selectFiles();	// オリジナルの処理
					chgAccessLogFormatEnabled();	// アクセスログ形式の使用可否を設定する。
					chgAnalogLevelEnabled();	// 解析する詳細度の使用可否を設定する。
				}
		});

	}

	/**
	 * アクセスログ形式の使用可否を設定する。
	 */
	private void chgAccessLogFormatEnabled() {

		// The format field is editable only when the chosen format is exactly this common-type
		// item text and the file field is not blank. Any other format, or a blank file field,
		// greys the field out and makes it read-only. The literal must match the text returned by
		// getSelectedLogFormatString character for character.
		if (getSelectedLogFormatString().equals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ")
			&& logFileData.getText().trim().length() > 0)
		{
			textAccessLogFormat.setBackground(getColor("white"));
			textAccessLogFormat.setEditable(true);
		} else {
			textAccessLogFormat.setBackground(Color.gray);
			textAccessLogFormat.setEditable(false);
		}
		textAccessLogFormat.validate();

	}

	/**
	 * 「解析する詳細度」の使用可否を設定する。
	 */
	private void chgAnalogLevelEnabled() {

		// Combines the detail checkbox with the file field using the same blank-after-trim rule as
		// setEnabledDetailPanel.
		if (chkboxDetail.isSelected()
			&& logFileData.getText().trim().length() > 0)
		{
			ComboBoxAnalogLevel.setEnabled(true);
		} else {
			ComboBoxAnalogLevel.setEnabled(false);
		}
		ComboBoxAnalogLevel.validate();

	}

	/**
	 * 解析実行ボタンのアクションを差し替える。
	 */
	private void modifyButtonAnalogActionListener() {

		// アクションのイベントを上書きしています。ご注意ください。
		execScanButton.removeActionListener(execScanButton.getActionListeners()[0]);
		// Clicks are ignored while a scan is running. Otherwise saveConfig runs after checkStart
		// returns, whether or not validation passed or a scan started.
		execScanButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				if (!isScanStart()) {
					checkStart();
					saveConfig();
				}
			}
		});
	}

	/**
	 * 設定値を保存する。
	 */
	private void saveConfig() {

		// Writes the current widget values into the shared Config instance and persists them; it
		// is called from the scan button and from the shutdown hook.
		Config config = Config.getInstance();

		// アクセスログ形式
		config.accessLogSection.AccessLogFormat = textAccessLogFormat.getText();

		// 解析対象範囲
		config.accessLogSection.ScanDateFrom = "";
		// A date is stored only when all three parts are chosen; otherwise it stays an empty
		// string. Month and day are padded by prepending "0" and keeping the last two characters,
		// so "3" becomes "03" and "12" becomes "012" then "12". The result is the year text
		// followed by four digits, such as "0305".
		if (ComboBoxStartYear.getSelectedIndex() > 0
			&& ComboBoxStartMonth.getSelectedIndex() > 0
			&& ComboBoxStartDay.getSelectedIndex() > 0)
		{
			String strYear = ComboBoxStartYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxStartMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxStartDay.getSelectedItem().toString();
			config.accessLogSection.ScanDateFrom = strYear
				+ strMonth.substring(strMonth.length() - 2)
				+ strDay.substring(strDay.length() - 2);
		}
		// The end date is built by the same rule as the start date.
		config.accessLogSection.ScanDateTo = "";
		if (ComboBoxEndYear.getSelectedIndex() > 0
			&& ComboBoxEndMonth.getSelectedIndex() > 0
			&& ComboBoxEndDay.getSelectedIndex() > 0)
		{
			String strYear = ComboBoxEndYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxEndMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxEndDay.getSelectedItem().toString();
			config.accessLogSection.ScanDateTo = strYear
				+ strMonth.substring(strMonth.length() - 2)
				+ strDay.substring(strDay.length() - 2);
		}

		config.save();

	}

	/**
	 * <p>画面入力項目の妥当性チェックを行う。</p>
	 * 入力内容に明らかに異常がある場合は、メッセージダイアログを表示し、ユーザーへ通知する。<BR>
	 */
	private void checkStart() {

		String[] param = null;	// メッセージパラメータ
		boolean typeCheck = false;	// アクセスログの種類のチェック結果
		String errorFile = null;	// エラーファイル名
		boolean dirCheck = false;	// 出力先の存在チェック結果

		// 入力エリアの背景色を白色に戻す
		logFileData.setBackground(getColor("white"));
		// Clears error highlights left by an earlier attempt before the checks run.
		outputPath.setBackground(getColor("white"));

		// 出力先の存在チェック
		dirCheck = FileInfo.isDirExists(outputPath.getText());
		// The log location follows the output directory when it exists and is set to an empty
		// string otherwise, before any of the checks below.
		if (dirCheck) {
			LogUtil.setLogPath(outputPath.getText());
		} else {
			LogUtil.setLogPath("");
		}

		// The checks run in a fixed order and stop at the first failure, each showing one message
		// dialog; only when all pass are the detail values read and the scan started.
		try {

			//■必須項目（解析対象ファイルの選択）が未入力の場合
			if (!checkCrucial()) {

				MsgInfo.messageBox("CE004", null, appletPanel.getParent());

			//■解析対象ファイルのチェック
			} else if (!(errorFile = checkFileExist()).equals("")) {

				// エラーファイル名のパラメータ作成
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				// CE005 takes two parameters: the kind of path that failed and the path itself.
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());

			//■出力先ディレクトリが存在しない場合
			} else if (!dirCheck) {

				// 出力先ディレクトリが存在しないエラーメッセージ
				String[] dir = {"出力先", outputPath.getText()};
				MsgInfo.messageBox("CE005", dir, appletPanel.getParent());

				// 「出力先」ボタンへフォーカスを移す
				outputDirButtom.requestFocusInWindow();

				// 出力先のテキストボックスの背景色をエラー色にする
				outputPath.setBackground(getColor("error"));

			//■出力先ディレクトリ名が不正な場合
			} else if (!checkDirName()) {

				String[] dir = {outputPath.getText()};
				MsgInfo.messageBox("CE014", dir, appletPanel.getParent());

				// 「出力先」ボタンへフォーカスを移す
				outputDirButtom.requestFocusInWindow();

				// 出力先のテキストボックスの背景色をエラー色にする
				outputPath.setBackground(getColor("error"));

			//■出力先ディレクトリに対して書き込み権限がない場合
			} else if (!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString())) {

				// The permission check and its message use the path selected in outputDirChooser,
				// not the text in outputPath.
				String[] dir = {outputDirChooser.getSelectedFile().toString()};
				MsgInfo.messageBox("CE015", dir, appletPanel.getParent());

				// 「出力先」ボタンへフォーカスを移す
				outputDirButtom.requestFocusInWindow();

				// 出力先のテキストボックスの背景色をエラー色にする
				outputPath.setBackground(getColor("error"));

			//■詳細設定
			} else {

				// 解析開始日付を取得
				strStartDate = getSelectedComboboxStartDate();

				// 解析終了日付を取得
				strEndDate = getSelectedComboboxEndDate();

				// アクセスログ形式を取得
				strAccessLogFomat = textAccessLogFormat.getText().trim();

				// 解析詳細度インデックスを取得
				idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();

				// 解析詳細度を取得
				strAnaLevel = (String)ComboBoxAnalogLevel.getSelectedItem();

				// checkDetail sees the values just stored in the inherited fields; these are read
				// from the widgets even when the detail box is unticked.
				if (checkDetail()) {

					//■アクセスログの種類のチェック
					typeCheck = checkAccessLogType();

					if (typeCheck) {

						// ■解析実行
						// 解析中ダイアログを取得
						getScanDialog();
	
						// 解析用スレッドを作成、起動
						threadManage =
							new LogScannerThreadManage(new LogScannerThread(saLogScannerPanel));
						// The scan thread receives this panel. setScanStart(true) then turns
						// further scan-button clicks into no-ops until the back button clears the
						// flag.
						threadManage.start();
	
						// 解析用スレッドが起動している事を設定
						setScanStart(true);
	
						// 解析中ダイアログを表示
						scanDialog.setVisible(true);
					}
				}
			}

		} catch (java.lang.VirtualMachineError vme) {

			// The VM error is wrapped in a SystemException with class number 38 and detail 1. The
			// thrown exception is caught at once and dropped, so only what the SystemException
			// constructor does has any effect.
			try {
				throw new SystemException(vme, SALogScannerPanel_CLASSNO, 1);
			} catch (Exception e) {}

		} catch (SystemException systemEx) {
		} catch (Exception e) {
			try {
				// Other exceptions are handled the same way with detail 2, while a SystemException
				// reaching the handler above is ignored.
				throw new SystemException(e, SALogScannerPanel_CLASSNO, 2);
			} catch (Exception e2) {}
		}
	}

	/**
	 * <p>解析結果の出力を行う。</p>
	 *
	 * @param states 解析結果（正常終了ならば1、中止ならば2）
	 * @param attack 検出した攻撃数
	 * @param hit 使用しない
	 * @param report 出力レポートファイル名（nullの場合は表示しない）
	 * @param log 出力ログファイル名（使用しない）
	 */
	public synchronized void printScanResult(
		int states,
		int attack,
		int hit,
		String report,
		String log)
	{
		// ログ解析ツールダイアログを削除
		if (scanDialog != null) {
			// Closes the progress dialog that checkStart opened.
			scanDialog.dispose();
		}

		// Builds a new result split on each call; the input split is not discarded but kept in
		// parentSplitPanel for the back button.
		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
		splitPane.setSize(1000, 690);
		splitPane.setLeftComponent(getJPanelResult());
		splitPane.setRightComponent(getJPanelResultCount());
		splitPane.setDividerSize(2);
		splitPane.setDividerLocation(500);

		this.setContentPane(splitPane);
		// Revalidates after replacing the content pane so the new split is laid out before the
		// labels are set.
		this.validate();

		// Any states value other than 1 or 2 leaves the status labels as they were.
		if (states == 1) { // 正常終了
			labelScanStates.setText("解析が完了しました。");
		} else if (states == 2) {// 中止

			labelScanStates.setText("解析が中止されました。");
			labelCancelInfo.setText("（解析が中止されるまでの結果）");
		}

		// 攻撃数が0以下の場合
		if (attack < 1) {
			// An attack count of zero or less is reported as no traces found.
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");
		} else {
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
		}

		// レポートファイル名がある場合のみレポートファイル名のラベルを
		// 表示する
		if (report == null) {

			// With no report name, the info label, its caption and the file name label are hidden
			// together.
			labelInfo.setVisible(false);
			labelResultReport.setVisible(false);
			reportFileName.setVisible(false);

		} else {

			reportFileName.setText(report);

		}

	}

	/**
	 * 解析完了パネルを取得する。
	 * <p>解析結果を表示するパネル。</p>
	 * 
	 * @return 解析完了パネル
	 */
	protected JPanel getJPanelResult() {

		resultPanel = super.getJPanelResult();

		resultPanel.setSize(new Dimension(500, 690));
		// The back button and result table are removed here because getJPanelResultCount places
		// them in the right-hand panel.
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
	 * <p>解析結果一覧のパネルを取得する。</p>
	 *
	 * @return ログ解析結果パネル
	 */
	protected JPanel getJPanelResultCount() {

		// A new panel on each call, with a null layout so the absolute bounds below take effect.
		resultPanelCount = new JPanel();
		resultPanelCount.setBackground(Color.white);
		resultPanelCount.setSize(new Dimension(500, 690));
		resultPanelCount.setLayout(null);

		resultPanelCount.add(resultTableScrollPane, null);

		resultTableScrollPane.setBounds(new Rectangle(16, 87, 468, 510));

		resultTableScrollPane.getViewport().setBackground(Color.white);

		// Because getButtonBack2 creates the button only once, the same button and listener are
		// reused on every result screen.
		resultPanelCount.add(getButtonBack2(), null);

		return resultPanelCount;
	}

	/**
	 * 入力画面へ戻るボタンを取得する。
	 *
	 * @return 入力画面へ戻るボタン
	 */
	protected JButton getButtonBack2() {
		// Created only on the first call; later calls return the same instance with its single
		// listener.
		if (buttonBack2 == null) {
			buttonBack2 = new JButton();
			buttonBack2.setBounds(new Rectangle(364, 612, 120, 40));
			buttonBack2.setText("戻る");
			// Returns to the input split kept in parentSplitPanel, points error dialogs back at
			// it, and clears the running and cancel flags so the scan button accepts the next
			// click.
			buttonBack2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// 横スプリット
					setContentPane(parentSplitPanel);
					LogScannerException.setParentComponent(parentSplitPanel);

					if (saLogScannerPanel != null) {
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
	 * <p>シャットダウンイベント</p>
	 */
	class Shutdown extends Thread {

		/**
		 * シャットダウン時に設定値を保存する
		 */
		public void run() {

			// Runs on the shutdown hook's own thread, not the event thread, reading the widget
			// values and saving them through saveConfig.
			saveConfig();

		}
	}
}
