/*
 * Adapts the inherited ModSecurity log scanner applet screen into a two-pane layout. The left pane
 * holds file, output and scan-start inputs, and the right pane holds optional detail settings that
 * a checkbox turns on or off. Pressing scan start validates the inputs, starts either a
 * statistics-only thread or a ModSecurity scan thread through LogScannerThreadManage, and then
 * writes the detail values to the Config singleton. When a scan ends, printScanResult replaces the
 * content pane with a result split pane whose back button restores the split pane stored in
 * parentSplitPanel. Config values are restored in init and saved again when the scan button is
 * pressed and when the JVM shuts down.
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

import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread;
import jp.go.mellavex.ilogscanner.bl.ModSecurityLogScannerThread;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * Subclass of LogScannerModSecApplet; each overridden panel getter first calls the parent to build
 * the controls, then removes, moves and rewires them.
 */
public class SALogScannerModSecPanel extends LogScannerModSecApplet {

	private static final long serialVersionUID = 1L;

	/**
	 * Class identifier passed to SystemException along with a per-site number (1 or 2) when
	 * checkStart wraps a failure.
	 */
	private static String SALogScannerModSecPanel_CLASSNO = "39";

	/**
	 * Self reference set in init; the anonymous listeners and the scan threads get the panel from
	 * this field because inside a listener "this" is the listener.
	 */
	private SALogScannerModSecPanel saLogScannerModSecPanel = null;

	/**
	 * Static, so it is shared by every instance; it holds the input split pane that the back
	 * button on the result screen puts back as the content pane.
	 */
	protected static JSplitPane parentSplitPanel = null;

	/**
	 * Created in getJPanelDetail; its selected state drives setEnabledDetailPanel and
	 * chgAnalogLevelEnabled.
	 */
	protected JCheckBox chkboxDetail = null;

	/**
	 * Right-hand result panel, rebuilt on every call to getJPanelResultCount.
	 */
	protected JPanel resultPanelCount = null;

	/**
	 * Builds both panes before anything reads their controls, then restores saved values into them
	 * and registers the shutdown save; the order matters because setConfigValue writes into
	 * controls created by getAppletPanel and getJPanelDetail.
	 */
	@Override
	public void init() {
		saLogScannerModSecPanel = this;
		try {
			JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			splitPane.setLeftComponent(getAppletPanel());
			splitPane.setRightComponent(getJPanelDetail());
			splitPane.setDividerSize(2);
			// A divider position of 500 matches the 500-pixel width that both panel getters set,
			// so the left panel is shown at full width.
			splitPane.setDividerLocation(500);
			// 分割ペインを表示画面に設定
			setContentPane(splitPane);
			// Log出力エラーMsg用に親ComponentをSet
			LogScannerException.setParentComponent(splitPane);
			// 保持エリアに、親Component設定
			parentSplitPanel = splitPane;

			// Config設定情報の復元
			Config config = Config.getInstance();
			// 復元処理
			if(config.isExistFile()) {
				// Runs only when the config file exists; it fills controls that the two panel
				// getters have already created.
				setConfigValue();
			}

			// システム終了時動作
			Runtime.getRuntime().addShutdownHook(new Shutdown());

		} catch (VirtualMachineError ex) {
            // Any error only prints a message, so the steps after the failing one (content pane,
            // config restore, shutdown hook) are skipped without notice.
            System.out.println("仮想マシンエラーが発生しました。");
		} catch (Exception ex) {
            System.out.println("例外が発生しました。");
		}
	}

	/**
     * 設定ファイルよりコンボボックスの設定値を復元します
	 */
	private void setConfigValue() {
		Config config = Config.getInstance();

		// アクセスログ形式設定
		if(config.modSecurityLogSection.AccessLogFormat!=null) {
			textAccessLogFormat.setText(config.modSecurityLogSection.AccessLogFormat);
		}

		// エラーログ形式設定
		if(config.modSecurityLogSection.ErrorLogFormat!=null) {
			textErrorLogFormat.setText(config.modSecurityLogSection.ErrorLogFormat);
		}

		// 日付範囲
		Date dateFrom = config.modSecurityLogSection.getScanDateFrom();
		// A saved start date is split into year, month and day strings and selected in the three
		// combo boxes; a null date leaves them as they are.
		if(dateFrom != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateFrom);
			ComboBoxStartYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
			// Calendar.MONTH is zero-based, so 1 is added; a March date gives 2+1, selected as
			// "3", without a leading zero, which matches how saveConfig reads the items.
			ComboBoxStartMonth.setSelectedItem(String.valueOf(cal.get(Calendar.MONTH)+1));
			ComboBoxStartDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
			// setSelectedItem leaves the selection unchanged when the string is not in the list;
			// if any of the three boxes is still at index 0, which saveConfig treats as not
			// chosen, all three are reset to 0 so no partial date remains.
			if (ComboBoxStartYear.getSelectedIndex() <= 0
					|| ComboBoxStartMonth.getSelectedIndex() <= 0
					|| ComboBoxStartDay.getSelectedIndex() <= 0) {
				// 異常が発生した場合、初期化
				ComboBoxStartYear.setSelectedIndex(0);
				ComboBoxStartMonth.setSelectedIndex(0);
				ComboBoxStartDay.setSelectedIndex(0);
			}
		}
		// End date, restored and checked with the same rules as the start date.
		Date dateTo = config.modSecurityLogSection.getScanDateTo();
		if(dateTo != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(dateTo);
			ComboBoxEndYear.setSelectedItem(String.valueOf(cal.get(Calendar.YEAR)));
			ComboBoxEndMonth.setSelectedItem(String.valueOf(cal.get(Calendar.MONTH)+1));
			ComboBoxEndDay.setSelectedItem(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
			if (ComboBoxEndYear.getSelectedIndex() <= 0
					|| ComboBoxEndMonth.getSelectedIndex() <= 0
					|| ComboBoxEndDay.getSelectedIndex() <= 0) {
				// 異常が発生した場合、初期化
				ComboBoxEndYear.setSelectedIndex(0);
				ComboBoxEndMonth.setSelectedIndex(0);
				ComboBoxEndDay.setSelectedIndex(0);
			}
		}
	}

	/* (非 Javadoc)
	 * @see jp.go.mellavex.ilogscanner.ui.LogScannerModSecApplet#getAppletPanel()
	 */
	@Override
	protected JPanel getAppletPanel() {
		// *** 親クラスの処理(画面コントロール作成）を呼び出す ***
		appletPanel = super.getAppletPanel();

		// --- 対象画面のラベル文言／位置／サイズ／event 調整
		// サイズ変更
		appletPanel.setSize(new Dimension(500,690));

		// 不要なコントロールの削除
		appletPanel.remove(labelDetailTitle);
		// These detail-related controls come from the parent layout and are dropped here because
		// this screen shows the detail settings in the right pane.
		appletPanel.remove(labelDetailArea);
		appletPanel.remove(labelDetailAttention);
		appletPanel.remove(labelDetailInfo);
		appletPanel.remove(execDetailScanButton);

		// --- 対象画面の調整
		// 解析対象ログ設定 タイトル
		labelInputTitle.setBounds(new Rectangle(17, 60, 467, 24));
		// 解析対象ログ設定 枠
		labelInputArea.setBounds(new Rectangle(17, 84, 467, 255));

		// 【アクセスログファイル】 ラベル
		anaLogFile.setBounds(new Rectangle(30, 90, 208, 20));
		// 【アクセスログファイル】必須ラベル
		crucialAccessLog.setBounds(new Rectangle(248, 90, 23, 20));
		// アクセスログファイル名称／テキストボックス
		logFileData.setBounds(new Rectangle(32, 110, 295, 20));
		// 【アクセスログファイル】参照ボタン
		anaLogFileButtom.setBounds(new Rectangle(332, 110, 73, 20));
		// 【アクセスログファイル】参照ボタン　イベント
		modifyAnaLogFileButtomActionListener();
		// 【アクセスログファイル】注意ラベル
		labelAnaLogAttention.setBounds(new Rectangle(30, 130, 370, 17));
		// 【アクセスログファイル】ログの形式表示ラベル
		labelLogFormat.setBounds(new Rectangle(30, 150, 331, 20));
		// 【アクセスログファイル】【エラーログファイル】必須ラベル
		crucialErrorLog.setBounds(new Rectangle(360, 150, 23, 20));

		// 【エラーログファイル】 テキストボックス
		inputErrorLogFileName.setBounds(new Rectangle(32, 170, 295, 20));
		// 【エラーログファイル】 参照ボタン
		errorLogFileButtom.setBounds(new Rectangle(332, 170, 73, 20));
		// 【エラーログファイル】 参照ボタン　イベント
		modifyErrorLogFileButtomActionListener();

		// 注意ラベル
		labelInputLogFileInfo.setBounds(new Rectangle(31, 195, 385, 80));
		// 注意ラベル
		labelInputLogFileAttention.setBounds(new Rectangle(31, 265, 385, 20));

		// エラーログファイル形式ラベル
		labelErrorLogFormat.setBounds(new Rectangle(32, 285, 140, 22));
		// 必須ラベル
		crucialErrorLogFormat.setBounds(new Rectangle(145, 285, 23, 22));
		// Changing the error log type re-evaluates whether the error log format text box is
		// editable, which also depends on the error log path.
		ComboBoxErrorLogType.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {
				chgErrorLogFormatEnabled();
			}
		});
		ComboBoxErrorLogType.setBounds(new Rectangle(31, 305, 323, 25));

		// 解析結果出力先設定 パス
		outputPath.setBounds(new Rectangle(32, 393, 295, 20));
		// 解析結果出力先 ボタン
		outputDirButtom.setBounds(new Rectangle(332, 393, 73, 20));

		// 解析結果出力先設定 タイトル
		labelOutputTitle.setBounds(new Rectangle(17, 345, 467, 24));
		// 解析結果出力先設定  枠
		labelOutputArea.setBounds(new Rectangle(17, 347, 467, 218));

		// 【解析結果出力先】ラベル
		anaOutput.setBounds(new Rectangle(32, 373, 130, 20));
		// 【解析結果出力先】必須ラベル
		crucialOutputDir.setBounds(new Rectangle(165, 373, 21, 20));
		// 解析結果出力形式コンボボックス
		ComboBoxOutputType.setBounds(new Rectangle(31, 532, 323, 25));

		// 解析結果出力ラベル 情報1
		labelOutputInfo.setBounds(new Rectangle(31, 410, 374, 50));
		// 解析結果出力ラベル 情報2
		labelOutputFileInfo.setBounds(new Rectangle(32, 445, 372, 60));
		// 解析結果出力ラベル 注意1
		labelOutputAttention.setBounds(new Rectangle(37, 500, 260, 15));

		// 解析結果出力形式
		labelOutputType.setBounds(new Rectangle(32, 510, 130, 22));
		// 解析結果出力形式  必須
		crucialOutputType.setBounds(new Rectangle(105, 510, 21, 24));

		// スキャン開始ボタン
		execScanButton.setBounds(new Rectangle(17, 580, 467, 63));
		// 新たなフォントを設定
		execScanButton.setFont(new Font("Dialog",Font.BOLD,20));
		// スキャン開始処理調整の為のEvent再定義
		modifyButtonAnalogActionListener();

		// Returns the inherited appletPanel field after it has been changed in place; init places
		// it in the left side of the split pane.
		return appletPanel;
	}

	/* (非 Javadoc)
	 * @see jp.go.mellavex.ilogscanner.ui.LogScannerModSecApplet#getJPanelDetail()
	 */
	@Override
	protected JPanel getJPanelDetail() {
		// *** 親クラスの処理(画面コントロール作成）を呼び出す ***
		DetailPanel = super.getJPanelDetail();

		// サイズ変更
		DetailPanel.setSize(new Dimension(500,690));

		// --- 対象画面のラベル文言／位置／サイズ／event 調整
		// 不要なコントロールの削除
		// 解析対象ログ 枠
		DetailPanel.remove(labelInputInfoTitle);
		// The right pane drops the parent's summary, back and analyse controls, so only the detail
		// inputs and the clear button remain.
		DetailPanel.remove(labelInputInfoArea);
		DetailPanel.remove(labelInputInfo1);
		DetailPanel.remove(labelInputInfo2);
		DetailPanel.remove(labelInputInfoAccessLogFormat);
		DetailPanel.remove(labelInputInfo3);
		DetailPanel.remove(labelInputInfoAccessLogFileName);
		// 解析結果出力先設定項目
		DetailPanel.remove(labelInputInfo4);
		DetailPanel.remove(txtInputInfoOutputDir);
		// 解析結果出力形式設定項目
		DetailPanel.remove(labelInputInfo5);
		DetailPanel.remove(labelInputInfoOutputType);
		// 「戻る」ボタン
		DetailPanel.remove(buttonBack);
		// 解析開始ボタン
		DetailPanel.remove(buttonDetailAnalog);

		// 未入力メッセージ
		DetailPanel.remove(labelMinyuryoku);

		// クリアボタン
		buttonClear.setBounds(new Rectangle(364, 15, 120, 40));

		// 必須マーク表示
		crucialMarkTitle2.setBounds(new Rectangle(18, 42, 153, 16));

		// アクセスログ形式指定画面
		labelAccessLogFormatTitle.setBounds(new Rectangle(16, 60, 468, 24));
		labelAccessLogFormatArea.setBounds(new Rectangle(16, 84, 540, 150));

		// アクセスログ形式ラベル
		LabelLogFormatTitle.setBounds(new Rectangle(25, 90, 176, 20));
		// アクセスログ形式テキストボックス
		textAccessLogFormat.setBounds(new Rectangle(25, 110, 388, 25));
		// アクセスログ形式説明文
		labelAccessLogFormatInfo.setBounds(new Rectangle(25, 120, 387, 87));
		// The text is wrapped in a darkGray font tag on purpose: setEnabledDetailPanel switches
		// between the lowercase "gray" and "darkGray" by string replacement, so the literal colour
		// name must stay in this markup.
		labelAccessLogFormatInfo.setText("<html><font color=\"darkGray\">"
				+ "標準で定義されているCommon形式の場合、および先頭からの書式が<br>combined形式にて記録している場合は、未入力としてください。"
				+ "<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;LogFormat&nbsp;&nbsp;\"%h&nbsp;%l&nbsp;%u&nbsp;%t&nbsp;\"%r\"&nbsp;%>s&nbsp;%b\"&nbsp;common</font></html>");
		labelAccessLogFormatInfo.setFont(new Font("Dialog",Font.PLAIN,10));

		// エラーログ形式ラベル
		labelErrorLogFormatTitle.setBounds(new Rectangle(25, 190, 176, 20));
		// エラーログ形式テキストボックス
		textErrorLogFormat.setBounds(new Rectangle(25, 211, 388, 25));
		// エラーログ形式説明文
		labelErrorLogFormatInfo.setBounds(new Rectangle(25, 210, 527, 87));
		// Same darkGray markup convention as the access log help text, so the enable toggle can
		// recolour it.
		labelErrorLogFormatInfo.setText("<html><font color=\"darkGray\">"
				+ "Apache2.4系ではエラーログフォーマットを設定できます。<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;ErrorLogFormat&nbsp;&nbsp;\"%{u}t&nbsp;%l&nbsp;%P&nbsp;%T&nbsp;%M\"<font></html>");
		labelErrorLogFormatInfo.setFont(new Font("Dialog",Font.PLAIN,10));
		
		// 解析対象ログ日付指定画面
		labelDateTitle.setBounds(new Rectangle(16, 286, 468, 24));
		labelDateInfoArea.setBounds(new Rectangle(16, 310, 468, 191));

		// 開始ラベル
		labelStartTitle.setBounds(new Rectangle(25, 320, 120, 20));
		// 開始 年
		ComboBoxStartYear.setBounds(new Rectangle(145, 320, 85, 20));
		// 開始 ラベル　年
		labelStartYear.setBounds(new Rectangle(240, 320, 20, 20));
		// 開始 月
		ComboBoxStartMonth.setBounds(new Rectangle(272, 320, 70, 20));
		// 開始 ラベル　月
		labelStartMonth.setBounds(new Rectangle(352, 320, 20, 20));
		// 開始 日
		ComboBoxStartDay.setBounds(new Rectangle(384, 320, 70, 20));
		// 開始 ラベル　日
		labelStartDay.setBounds(new Rectangle(464, 320, 20, 20));

		// 終了ラベル
		labelDateEndTitle.setBounds(new Rectangle(25, 350, 120, 20));
		// 終了 年
		ComboBoxEndYear.setBounds(new Rectangle(145, 350, 85, 20));
		// 終了 ラベル　年
		labelEndYear.setBounds(new Rectangle(240, 350, 20, 20));
		// 終了 月
		ComboBoxEndMonth.setBounds(new Rectangle(272, 350, 70, 20));
		// 終了 ラベル　月
		labelEndMonth.setBounds(new Rectangle(352, 350, 20, 20));
		// 終了 日
		ComboBoxEndDay.setBounds(new Rectangle(384, 350, 70, 20));
		// 終了  ラベル　日
		labelEndDay.setBounds(new Rectangle(464, 350, 20, 20));

		// 日付範囲設定 説明文
		labelDateInfo.setBounds(new Rectangle(25, 375, 500, 51));
		labelDateInfo.setText("<html><font color=\"darkGray\">"
				+ "解析対象とするアクセスログ日付の範囲を設定します。"
				+ "<br>アクセスログファイルのすべてのログを解析対象とする場合、未入力としてください。"
				+ "</font></html>");

		// 解析結果表示設定画面
		labelAnalogLevelTitle.setBounds(new Rectangle(16, 430, 468, 24));
		labelAnalogLevelArea.setBounds(new Rectangle(16, 460, 468, 141));

		// 解析結果表示設定ラベル
		labelAnalogLevel.setBounds(new Rectangle(25, 460, 80, 25));
		// 解析結果表示設定必須ラベル
		crucialAnalogLevel.setBounds(new Rectangle(115, 460, 29, 25));
		// 解析結果表示設定コンボボックス
		// ⇒サイズ変更
		ComboBoxAnalogLevel.setBounds(new Rectangle(145, 460, 200, 20));

		// 解析結果表示設定 説明文
		labelAnalogLevelInfo.setBounds(new Rectangle(25, 475, 392, 70));
		labelAnalogLevelInfo.setText("<html><font color=\"darkGray\">"
				+ "アクセスログに対する解析の詳細度を設定します。"
				+ "<br>詳細を選択した場合、標準に比べて解析に時間が掛かる場合が"
				+ "<br>ありますので、ご了承ください。"
				+ "</font></html>");

		// 追加の設定チェックボックスの作成
		chkboxDetail = new JCheckBox("詳細設定を行う");
		// 位置の指定
		chkboxDetail.setBounds(new Rectangle(165, 9, 180, 24));
		// 選択状態の設定
		chkboxDetail.setSelected(false);
		// バックグラウンドカラーをWhiteに設定します。
		chkboxDetail.setBackground(Color.WHITE);
		// Handler登録　⇒　ActionListner設定
		chkboxDetail.addActionListener(new ActionListener() {
			// Every click re-applies the enabled state of the whole detail pane from the
			// checkbox's new value.
			@Override
			public void actionPerformed(ActionEvent ev){
				setEnabledDetailPanel();
			}
		});
		// The checkbox is added after the removals; setEnabledDetailPanel then runs once with it
		// unchecked, so the detail controls start disabled and grey.
		DetailPanel.add(chkboxDetail);

		// 現在の選択状態より使用可否を切り替え
		setEnabledDetailPanel();

		return DetailPanel;
	}

	/**
	 * 詳細設定画面の入力と解析コンボボックスの入力可否を切り替えます
	 */
	private void setEnabledDetailPanel() {
		// 選択状態を取得
		boolean isEnabled = chkboxDetail.isSelected();

		// アクセスログ形式指定画面
		crucialMarkTitle2.setEnabled(isEnabled);
		labelAccessLogFormatTitle.setEnabled(isEnabled);
		labelAccessLogFormatArea.setEnabled(isEnabled);

		// アクセスログ形式テキストボックス
		LabelLogFormatTitle.setEnabled(isEnabled);
		textAccessLogFormat.setEnabled(isEnabled);
		String s = labelAccessLogFormatInfo.getText();
		if(isEnabled) {
			// Replacement is case-sensitive: "gray" does not match the capital G in "darkGray", so
			// enabling changes only a previously greyed "gray" and repeated calls never produce
			// "darkdarkGray"; disabling turns "darkGray" back into "gray".
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelAccessLogFormatInfo.setText(s);

		// エラーログ形式指定
		labelErrorLogFormatTitle.setEnabled(isEnabled);
		textErrorLogFormat.setEnabled(isEnabled);
		s = labelErrorLogFormatInfo.getText();
		if(isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelErrorLogFormatInfo.setText(s);

		// 解析対象ログ日付指定画面
		labelDateTitle.setEnabled(isEnabled);
		labelDateInfoArea.setEnabled(isEnabled);

		// 開始日時指定
		labelStartTitle.setEnabled(isEnabled);
		ComboBoxStartYear.setEnabled(isEnabled);
		labelStartYear.setEnabled(isEnabled);
		ComboBoxStartMonth.setEnabled(isEnabled);
		labelStartMonth.setEnabled(isEnabled);
		ComboBoxStartDay.setEnabled(isEnabled);
		labelStartDay.setEnabled(isEnabled);

		// 終了日時指定
		labelDateEndTitle.setEnabled(isEnabled);
		ComboBoxEndYear.setEnabled(isEnabled);
		labelEndYear.setEnabled(isEnabled);
		ComboBoxEndMonth.setEnabled(isEnabled);
		labelEndMonth.setEnabled(isEnabled);
		ComboBoxEndDay.setEnabled(isEnabled);
		labelEndDay.setEnabled(isEnabled);

		// 日付範囲設定 説明文
		s = labelDateInfo.getText();
		if(isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelDateInfo.setText(s);

		// 解析結果表示設定画面
		labelAnalogLevelTitle.setEnabled(isEnabled);
		labelAnalogLevelArea.setEnabled(isEnabled);

		// 解析結果表示設定ラベル
		labelAnalogLevel.setEnabled(isEnabled);
		crucialAnalogLevel.setEnabled(isEnabled);

		// 解析コンボボックスは解析テキストも入力されている場合のみ、有効とする
		boolean isEnabled2 = isEnabled;
		if(isEnabled) {
			// The analysis level combo needs both the detail checkbox and a non-blank access log
			// path; this keeps the same rule as chgAnalogLevelEnabled.
			isEnabled2 =  logFileData.getText().trim().length() > 0;
		} 
		ComboBoxAnalogLevel.setEnabled(isEnabled2);

		// 解析結果表示設定 説明文
		s = labelAnalogLevelInfo.getText();
		if(isEnabled) {
			s = s.replaceAll("gray", "darkGray");
		} else {
			s = s.replaceAll("darkGray", "gray");
		}
		labelAnalogLevelInfo.setText(s);

		// Repaints once after all the enabled flags and label texts have changed.
		DetailPanel.repaint();
	}

	/**
	 * 解析対象ログ設定 -> アクセスログファイル
	 * ＜参照＞ボタン押下時のイベント設定
	 *
	 */
	private void modifyAnaLogFileButtomActionListener() {
		// --- 既存のアクションリスナー削除
		anaLogFileButtom.removeActionListener(anaLogFileButtom.getActionListeners()[0]);

		// アクセスログファイル選択ボタン生成
		anaLogFileButtom.addActionListener(new ActionListener() {
			// Replaces the parent's only handler, which was removed by index 0 just above, so the
			// button needs exactly one listener already registered; after a file is chosen, the
			// dependent editability of the format box and the analysis level combo is recomputed.
			@Override
			public void actionPerformed(ActionEvent e) {

				// アクセスログ選択を行う
				selectFiles();

				// アクセスログ形式を選択可・不可の切り替え
				chgAccessLogFormatEnabled();
				// analog.exe選択を切り替え
				chgAnalogLevelEnabled();
			}
		});
	}

	/**
	 * アクセスログのテキストボックスの入力可否を切り替えます
	 */
	private void chgAccessLogFormatEnabled() {
		// Common形式を選択 ＆ ログ入力のため、編集可能に変更
		if(getSelectedLogFormatString().equals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ")
				&& logFileData.getText().trim().length() > 0) {
			// Editable only when the selected format string equals the common-type entry and an
			// access log path is present; otherwise the box is grey and read-only. This is
			// separate from setEnabled, which the detail checkbox controls.
			textAccessLogFormat.setBackground(getColor("white"));
			textAccessLogFormat.setEditable(true);
		} else {
			// Common形式以外を選択or未入力のため、編集不可に変更
			textAccessLogFormat.setBackground(Color.GRAY);
			textAccessLogFormat.setEditable(false);
		}
		textAccessLogFormat.validate();
	}

	/**
	 * analog.exeのコンボボックスの入力可否を切り替えます
	 */
	private void chgAnalogLevelEnabled() {
		// ログ入力済 ＆ 詳細設定のため、編集可能に変更
		if(chkboxDetail.isSelected()
				&& logFileData.getText().trim().length() > 0) {
			// Same rule as the detail toggle: the checkbox must be checked and the access log path
			// non-blank.
			ComboBoxAnalogLevel.setEnabled(true);
		} else {
			// ログ未入力 または　詳細設定ではないため、編集不可に変更
			ComboBoxAnalogLevel.setEnabled(false);
		}
		ComboBoxAnalogLevel.validate();
	}

	/**
	 * 解析対象ログ設定 -> エラーログファイル
	 * ＜参照＞ボタン押下時のイベント設定
	 *
	 */
	private void modifyErrorLogFileButtomActionListener() {
		// --- 既存のアクションリスナー削除
		errorLogFileButtom.removeActionListener(errorLogFileButtom.getActionListeners()[0]);

		// エラーログファイル選択ボタン生成
		errorLogFileButtom.addActionListener(new ActionListener() {
			// Replaces the parent's first error-log button listener; after the file selection, the
			// format box editability is recomputed from the new path.
			@Override
			public void actionPerformed(ActionEvent e) {
				// エラーログ選択を行う
				selectErrorLogFiles();
				
				// エラーログファイル形式の活性設定を切り替え
				chgErrorLogFormatEnabled();
			}
		});
	}	

	/**
	 * エラーログテキストボックスの入力可否を切り替えます
	 */
	private void chgErrorLogFormatEnabled() {
		// Apache2.4系選択 ＆ エラーログ入力のため、編集可能に変更
		if(ComboBoxErrorLogType.getSelectedIndex()==2
				&& inputErrorLogFileName.getText().trim().length() > 0) {
			// Editable only for error log type index 2 with a non-blank error log path, so both
			// the combo listener and the file button reach this same check.
			textErrorLogFormat.setBackground(getColor("white"));
			textErrorLogFormat.setEditable(true);
		} else {
			// エラーログ未入力または、未選択のため、編集不可に変更
			textErrorLogFormat.setBackground(Color.GRAY);
			textErrorLogFormat.setEditable(false);
		}
		textErrorLogFormat.validate();
	}

	/**
	 * 「スキャン開始」ボタン押下時のイベントを再設定
	 * 
	 * 機能概要：チェック処理の後、設定値を保存します。
	 */
	private void modifyButtonAnalogActionListener() {
		// --- 解析開始のアクションリスナー削除
		execScanButton.removeActionListener(execScanButton.getActionListeners()[0]);

		// Replaces the parent's scan handler. A second press while a scan is running is ignored;
		// otherwise checkStart runs, and saveConfig runs afterwards even when checkStart stopped
		// at a validation message.
		execScanButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// スキャン中の場合、早期リターン
				if(isScanStart()){
					// isScanStart becomes true only after checkStart starts a thread, and the
					// result screen's back button clears it.
					return;
				}

				// *** チェック処理 ***
				checkStart();

				// 設定値を保持
				saveConfig();
			}
		});
	}

	/**
	 * 保持しているコンポーネントの設定値を保持します。
	 */
	private void saveConfig() {
		// Copies the detail inputs into the Config singleton's ModSecurity section and writes it;
		// it is called from the scan button and from the shutdown hook.
		Config config = Config.getInstance();
		// アクセスログ形式
		config.modSecurityLogSection.AccessLogFormat = textAccessLogFormat.getText();
		// エラーログ形式
		config.modSecurityLogSection.ErrorLogFormat = textErrorLogFormat.getText();

		// 開始日時
		config.modSecurityLogSection.ScanDateFrom = "";
		if (ComboBoxStartYear.getSelectedIndex() > 0
				&& ComboBoxStartMonth.getSelectedIndex() > 0
				&& ComboBoxStartDay.getSelectedIndex() > 0) {
			String strYear = ComboBoxStartYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxStartMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxStartDay.getSelectedItem().toString();
			// The date is stored as year plus two-digit month and day: "0" is prefixed and the
			// last two characters are kept, so month "3" becomes "03" and month "12" becomes "012"
			// and then "12". With any part unchosen (index 0), the empty string set above is kept.
			config.modSecurityLogSection.ScanDateFrom = strYear
					+ strMonth.substring(strMonth.length() - 2)
					+ strDay.substring(strDay.length() - 2);
		}

		// 終了日時
		config.modSecurityLogSection.ScanDateTo = "";
		if (ComboBoxEndYear.getSelectedIndex() > 0
				&& ComboBoxEndMonth.getSelectedIndex() > 0
				&& ComboBoxEndDay.getSelectedIndex() > 0) {
			String strYear = ComboBoxEndYear.getSelectedItem().toString();
			String strMonth = "0" + ComboBoxEndMonth.getSelectedItem().toString();
			String strDay = "0" + ComboBoxEndDay.getSelectedItem().toString();
			config.modSecurityLogSection.ScanDateTo = strYear
					+ strMonth.substring(strMonth.length() - 2)
					+ strDay.substring(strDay.length() - 2);
		}

		// Persists to the config file that init checks with isExistFile on the next start.
		config.save();
	}

	/**
	 * 「スキャン開始」ボタン押下時の動作
	 * 
	 * 機能概要：画面の入力内容を解析を開始する前の確認します。
	 */
	private void checkStart() {

		// errorFile receives the first missing file name reported by checkFileExist or
		// checkErrorFileExist; the comparisons below treat an empty string as "all files exist".
		String[] param = null;
		boolean typeAccessLogCheck = true;  // アクセスログの形式チェック
		boolean typeErrorLogCheck = true;  // エラーログの形式チェック
		String errorFile = null; // 存在しないファイル名
		boolean dirCheck = false;

		// Clears red error backgrounds left by an earlier failed check before validating again.
		logFileData.setBackground(getColor("white"));
		outputPath.setBackground(getColor("white"));
		inputErrorLogFileName.setBackground(Color.white);

		// 解析結果出力先ディレクトリ存在設定
		dirCheck = FileInfo.isDirExists(outputPath.getText());

		if (dirCheck) {
			// The log path is set before any check so that messages from this run go to the output
			// directory when it exists, and to an empty path otherwise.
			LogUtil.setLogPath(outputPath.getText());
		} else {
			LogUtil.setLogPath("");
		}

		// The checks form one else-if chain, so only the first failing one shows a message:
		// required fields, access log files, error log files, output directory existence,
		// directory name, and write permission.
		try {
			// --- 入力項目チェック
			// 必須項目の入力確認
			if (!checkCrucial()) {
				// ★　CE004 入力エラーメッセージ
				MsgInfo.messageBox("CE004", null, appletPanel.getParent());

				// アクセスログファイルが存在するかの確認
			} else if (logFileData.getText().length() > 0
					&& !(errorFile = checkFileExist()).equals("")) {
				// CE005 receives the field label and the missing name; the assignment inside the
				// condition is what fills errorFile.
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				// ★CE005 入力エラーメッセージ
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());

				// エラーログファイルが存在するかの確認
			} else if (inputErrorLogFileName.getText().length() > 0
					&& !(errorFile = checkErrorFileExist()).equals("")) {
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				// ★CE005 入力エラーメッセージ
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());

			// スキャンログの出力ディレクトリ設定のチェック
			} else if (!dirCheck) {
				// Reached only when all input files exist; the output path box turns red and focus
				// moves to its browse button.
				String dir[] = { "出力先", outputPath.getText() };
				// ★CE005 入力エラーメッセージ
				MsgInfo.messageBox("CE005", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));

			// スキャンログ　文字チェック

			} else if (!checkDirName()) {
				String dir[] = { outputPath.getText() };
				// ★CE014 入力エラーメッセージ
				MsgInfo.messageBox("CE014", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			} else if (!FileInfo.isWritePermission(outputDirChooser
					.getSelectedFile().toString())) {
				// Write permission is checked on the file chooser's current selection, not on the
				// text in outputPath.
				String dir[] = { outputDirChooser.getSelectedFile().toString() };
				// ★CE015 入力エラーメッセージ
				MsgInfo.messageBox("CE015", dir,  appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));

			} else {

				// The chosen dates, trimmed formats and analysis level are copied into inherited
				// fields before checkDetail and before a scan thread is created.
				strStartDate = getSelectedComboboxStartDate();
				strEndDate = getSelectedComboboxEndDate();
				strAccessLogFomat = textAccessLogFormat.getText().trim();
				strErrorLogFormat = textErrorLogFormat.getText().trim();

				idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();
				strAnaLevel = (String) ComboBoxAnalogLevel.getSelectedItem();

				// Further detail-setting validation from the parent; when it returns false,
				// nothing starts and no message is shown here.
				if (checkDetail()) {
					// ログファイルの形式チェック
					if(logFileData.getText().length()>0) {
						typeAccessLogCheck = checkAccessLogType();
						if(!typeAccessLogCheck) {
							// テキストボックスにフォーカスが当たるように頑張る
							anaLogFileButtom.requestFocusInWindow();
							logFileData.setBackground(getColor("error"));
						}
					}
					if(inputErrorLogFileName.getText().length()>0) {
						// An error log format mismatch only blocks the start here; unlike the
						// access log case, no field is highlighted in this method.
						typeErrorLogCheck = checkErrorLogType();
					}

					// With no access log path, only the statistics thread runs with its own
					// dialog; otherwise the full ModSecurity scan runs with the parent's scan
					// dialog.
					if(typeAccessLogCheck && typeErrorLogCheck) {
						// スキャン処理（統計処理のみ or ModSecurity統合）を分岐
						if(logFileData.getText().length()==0) {
							// 解析ダイアログ作成
							getModSecScanDialog();
							// 解析処理を開始する
							threadManage = new LogScannerThreadManage(new ModSecStatisticsLogScannerThread(saLogScannerModSecPanel));
						} else {
							// 解析ダイアログ作成
							super.getScanDialog();
							// 解析処理を開始する
							threadManage = new LogScannerThreadManage(new ModSecurityLogScannerThread(saLogScannerModSecPanel));
						}
						// The thread starts before the running flag is set and before the dialog
						// becomes visible; printScanResult later disposes the same scanDialog.
						threadManage.start();
						// --- スキャン開始済状態設定
						 setScanStart(true);
						// 解析ダイアログ　表示
						scanDialog.setVisible(true);
					}
				}
			}
		} catch (VirtualMachineError ex) {
			// 仮想マシンエラーの例外制御
			try {
				// The wrapping SystemException is thrown and caught at once, so its only effect is
				// whatever its constructor does with the class number and code 1; the button
				// handler still goes on to saveConfig.
				throw new SystemException(ex, SALogScannerModSecPanel_CLASSNO, 1);
			} catch (Exception e1) {
				// Detailポップアップで閉じる処理

			}
		} catch (SystemException ex) {
			// システムエラーの例外制御
		} catch (Exception ex) {
			// システムエラーの例外制御
			try {
				throw new SystemException(ex, SALogScannerModSecPanel_CLASSNO, 2);
			} catch (Exception e1) {
				// Detailポップアップで閉じる処理

			}
		}
	}

    /**
     * 解析終了
     * 
     *  スキャンログ解析が終了しました。
     *  ここでメッセージ出力とRESULT画面を保持します。
     * @param states : スキャンログの状態（正常終了 or 中止）　⇒ 結果表示
     * @param attack : 攻撃行数
     * @param hit    : 攻撃の該当数
     * @param report : レポートファイル名
     * @param log    : ログファイル名
     */
    @Override
    public synchronized void printScanResult(int states, int attack, int hit, String report, String log) {
		// The hit count is not used; this overload forwards the other values to the four-argument
		// version.
		printScanResult(states, attack, report, log);
    }

    /**
     * 解析終了
     * 
     *  スキャンログ解析が終了しました。
     *  ここでメッセージ出力とRESULT画面を保持します。
     * @param states : スキャンログの状態（正常終了 or 中止） ⇒ 結果表示
     * @param attack : 攻撃行数
     * @param report : レポートファイル名
     * @param log    : ログファイル名
     */
    @Override
    public synchronized void printScanResult(int states, int attack, String report, String log) {
		// *** 解析ダイアログを閉じる ***
    	if (scanDialog != null) {
    		// Closes the progress dialog opened by checkStart before the content pane is replaced.
    		scanDialog.dispose();
		}

		JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

		// The left result panel depends on whether an error log path was entered; the left panel
		// must be built first because it removes the result table, which getJPanelResultCount then
		// adds to the right panel.
		if(inputErrorLogFileName.getText().length()>0) {
			// analog未実行出力画面
			splitPane.setLeftComponent(getJPanelResultModSec());
		} else {
			splitPane.setLeftComponent(getJPanelResult());
		}
		// A new split pane is built on each call; the input split pane survives in
		// parentSplitPanel for the back button.
		splitPane.setRightComponent(getJPanelResultCount());

		splitPane.setDividerSize(2);
		splitPane.setDividerLocation(500);
		
		// 分割ペインを表示画面に設定
		setContentPane(splitPane);
		// Lays out the new content pane before the labels are filled in.
		validate();

		// スキャン処理文言("解析完了しました。"｜"解析中止されました。")
		if (states == 1) {
			// Status 1 means finished and status 2 means cancelled; any other value leaves the
			// status label unchanged.
			labelScanStates.setText("解析が完了しました。");
		} else if (states == 2) {
			labelScanStates.setText("解析が中止されました。");
			labelCancelInfo.setText("（解析が中止されるまでの結果）");
		}

		// 攻撃メッセージ表示
		if (attack < 1) {
			// Any attack count of zero or less gives the "no traces found" message.
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");

		} else {
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
		}

		// レポート名
		if (report == null) {
			// A null report name hides all three report labels instead of showing an empty name.
			labelInfo.setVisible(false);
			labelResultReport.setVisible(false);
			reportFileName.setVisible(false);
		} else {
			reportFileName.setText(report);
		}

    }

    /*
     * (非 Javadoc)
     * @see jp.go.mellavex.ilogscanner.ui.LogScannerModSecApplet#getJPanelResultModSec()
     */
	@Override
	protected JPanel getJPanelResultModSec() {
		// *** 親クラスの処理(画面コントロール作成）を呼び出す ***
		resultPanel = super.getJPanelResultModSec();

		// Same size as the other panels, matching the 500-pixel divider.
		resultPanel.setSize(new Dimension(500, 690));

		// 不要なコントロールの削除
		resultPanel.remove(buttonBack2);
		// The back button and the result table move to the right-hand count panel, so they are
		// taken off this left panel.
		resultPanel.remove(resultTableScrollPane);
		
		// スキャン結果
		labelScanStates.setBounds(new Rectangle(15, 87, 468, 24));
		// 項目レーン
		areaLine.setBounds(new Rectangle(15, 110, 468, 379));

		labelInfo.setBounds(new Rectangle(30, 182, 270, 26));
		labelResultReport.setBounds(new Rectangle(45, 210, 203, 26));
		reportFileName.setBounds(new Rectangle(45, 235, 375, 250));

		return resultPanel;
	}
    
	/*
	 * (非 Javadoc)
	 * @see jp.go.mellavex.ilogscanner.ui.LogScannerModSecApplet#getJPanelResult()
	 */
	@Override
	protected JPanel getJPanelResult() {
		// *** 親クラスの処理(画面コントロール作成）を呼び出す ***
		resultPanel = super.getJPanelResult();

		// Same adjustments as getJPanelResultModSec, applied to the parent's non-ModSecurity
		// result panel.
		resultPanel.setSize(new Dimension(500, 690));

		// 不要なコントロールの削除
		resultPanel.remove(buttonBack2);
		// Removed here for the same reason: getJPanelResultCount places both in the right pane.
		resultPanel.remove(resultTableScrollPane);
		
		// スキャン結果
		labelScanStates.setBounds(new Rectangle(15, 87, 468, 24));
		// 項目レーン
		areaLine.setBounds(new Rectangle(15, 110, 468, 379));

		labelInfo.setBounds(new Rectangle(30, 182, 270, 26));
		labelResultReport.setBounds(new Rectangle(45, 210, 203, 26));
		reportFileName.setBounds(new Rectangle(45, 235, 375, 250));

		return resultPanel;
	}

	/**
	 * 解析回数出力メッセージ
	 * 
	 *  根拠の数値とテーブルデータを出力します。
	 *  
	 * @return JPanel　右
	 */
	protected JPanel getJPanelResultCount() {
		// A new panel each call, holding the shared result table and the single back button.
		resultPanelCount = new JPanel();
		resultPanelCount.setBackground(Color.white);

		// サイズ変更
		resultPanelCount.setSize(new Dimension(500,690));
		// A null layout means the setBounds values below decide the positions.
		resultPanelCount.setLayout(null);

		// --- 対象画面のラベル文言／位置／サイズ／event 調整
		resultPanelCount.add(resultTableScrollPane);
		resultTableScrollPane.setBounds(new Rectangle(16, 87, 468, 510));
		resultTableScrollPane.getViewport().setBackground(Color.white);

		// The back button is created once and then reused across result screens.
		resultPanelCount.add(getButtonBack2(), null);

		return resultPanelCount;
	}

	@Override
	protected JButton getButtonBack2() {
		// Lazily created; the listener is attached only on first creation, so repeated calls never
		// stack handlers.
		if (buttonBack2 == null) {
			// 戻るボタン
			buttonBack2 = new JButton();
			buttonBack2.setBounds(new Rectangle(364, 612, 120, 40));
			buttonBack2.setText("戻る");
			buttonBack2.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// *** メイン画面（スキャン条件入力）に戻る ***
					setContentPane(parentSplitPanel);
					// resultPanel上で発生するエラーメッセージを親画面に制御を戻す
					LogScannerException.setParentComponent(parentSplitPanel);
					// フォーカスを[スキャン開始]ボタンにセットする
					if (saLogScannerModSecPanel != null) {
						// Moves focus back to scan start on the restored screen, then clears the
						// running and cancel flags so a new scan can begin.
						execScanButton.requestFocusInWindow();
					}
					// スキャン状態を中止状態に設定
					setScanStart(false);
					// キャンセルフラグをクリア
					setCancelflg(false);
				}
			});
		}
		return buttonBack2;
	}

	/*** ここから　クラス定義 ***/

	/**
	 * システム終了時の処理
	 */
	class Shutdown extends Thread {
		/**
		 * Runs on the JVM shutdown thread registered in init; as an inner class it calls the
		 * enclosing panel's saveConfig, so the current detail inputs are written even without a
		 * scan.
		 */
		@Override
		public void run() {
			// 設定値を保持
			saveConfig();
		}
	}
}
