/*
 * Builds the Swing screens of an applet that configures and runs an authentication-log scan, and
 * swaps them as the applet's content pane. The screens are a main input panel, a detail panel, a
 * modal progress dialog and a result panel. Each start button runs its checks in a fixed order and
 * stops at the first failure. When every check passes, it builds the dialog, starts a
 * LogScannerAuthThreadManage that wraps a LogScannerAuthThread given this applet, sets scanStart
 * and then shows the dialog, which blocks until printScanResult disposes it. The synchronized
 * AuthLogUI methods hand the chosen settings to the scan and take back file names, line counts,
 * per-signature counts and the final summary. State shared between the two sides is scanStart,
 * cancelflg, processflg and the strStartDate and strEndDate text fields.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jp.go.mellavex.ilogscanner.bl.AuthLog;
import jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition;
import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThreadManage;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ログスキャナ Appletクラス（認証ログ解析）
 * 
 */
public class LogScannerAuthApplet extends JApplet implements AuthLogUI {

	/** Serial Version ID */
	private static final long serialVersionUID = 1L;

	/** ログクラス番号 */
	private static String LogScannerAuthApplet_CLASSNO = "29";

	/** 自クラスインスタンス */
	protected LogScannerAuthApplet logScannerAuthApplet = null;

	/** メインパネル */
	protected JPanel parentPanel = null;

	/** 認証ログ解析メイン画面Appletパネル */
	protected JPanel appletPanel = null;

	// 認証ログ解析メイン画面コンポーネント
	/** 認証ログ解析メイン画面タイトルラベル */
	protected JLabel appletScreenInput = null;

	/** 必須項目説明ラベル */
	protected JLabel crucialMarkTitle = null;

	/** 認証ログ解析対象タイトル枠  */
	protected JLabel labelInputTitle = null;

	/** 入力エリア枠  */
	protected JLabel labelInputArea = null;

	/** 対象ログ形式 */
	protected JLabel labelAuthLogType = null;

	/** 認証ログ形式必須マーク */
	protected JLabel crucialAuthLogType = null;

	/** 対象ログ形式コンボボックス */
	protected JComboBox logTypeData = null;

	/** 解析対象ログファイルラベル */
	protected JLabel anaLogFile = null;

	/** 解析対象ログファイル必須マーク */
	protected JLabel crucialAnaLogFile = null;

	/** 解析対象ログファイル名テキストボックス */
	protected JTextField logFileData = null;

	/** 解析対象ログファイル参照ボタン */
	protected JButton anaLogFileButtom = null;

	/** 出力先タイトル枠 */
	protected JLabel labelOutputTitle = null;

	/** 出力先エリア枠 */
	protected JLabel labelOutputArea = null;

	/** 解析結果出力先ラベル */
	protected JLabel anaOutput = null;

	/** 解析結果出力先ディレクトリ必須マーク */
	protected JLabel crucialOutputDir = null;

	/** 出力先ディレクトリテキストボックス */
	protected JTextField outputPath = null;

	/** 出力先ディレクトリ参照ボタン */
	protected JButton outputDirButtom = null;

	/** 出力先設定説明文 */
	protected JLabel labelOutputInfo = null;

	/** 出力ファイル説明文 */
	protected JLabel labelOutputFileInfo = null;

	/** 注意ラベル */
	protected JLabel labelOutputAttention = null;

	/** 解析開始ボタン */
	protected JButton execScanButton = null;

	/** 入力ファイル選択用ダイアログ */
	protected JFileChooser inputFileChooser = null;

	/** 出力先ディレクトリ選択用ダイアログ */
	protected JFileChooser outputDirChooser = null;

	/** 認証ログチェッククラス */
	protected AuthLog authLog = null;

	/** 選択ファイル */
	protected File[] files = null;

	/** 出力形式必須マーク */
	protected JLabel crucialOutputType = null;

	// 出力形式
	/** 出力形式ラベル */
	protected JLabel labelOutputType = null;

	/** 出力形式コンボボックス */
	protected JComboBox ComboBoxOutputType = null;

	/** 現在の設定内容 */
	protected JLabel labelDetailInfo = null;

	/** 詳細内容タイトル枠 */
	protected JLabel labelDetailTitle = null;

	/** 詳細内容エリア枠 */
	protected JLabel labelDetailArea = null;

	/** 詳細設定ボタン */
	protected JButton execDetailScanButton = null;

	/** 詳細画面解析開始ボタン有効フラグ */
	protected boolean bDetailAnalogFlag = false;

	/** 解析開始フラグ */
	protected boolean scanStart = false;

	/** 中止フラグ */
	protected boolean cancelflg = false;

	/** 処理継続フラグ */
	protected boolean processflg = true;

	// 処理中画面コンポーネント
	/** 解析実行中ダイアログ */
	protected JDialog scanDialog = null;

	/** 処理パネル */
	protected JPanel scanDlgContentPane = null;

	/** 全体進捗ラベル  */
	protected JLabel labelTotal = null;

	/** 解析実行中ラベル */
	protected JLabel labelScanning = null;

	/** 解析中ファイル名 */
	protected JTextField labelFileName = null;

	/** アクセスログファイル名枠  */
	protected JLabel labelAccessLogFile = null;

	/** 攻撃件数説明ラベル */
	protected JLabel labelAttack = null;

	/** 攻撃成功件数説明ラベル */
	protected JLabel labelHit = null;

	/** 解析結果一覧の件数  */
	protected JTable scanDlgTable = null;

	/** スクロールパネル */
	protected JScrollPane scanDlgScrollPane = null;

	/** 中止ボタン*/
	protected JButton scancancelButton = null;

	/** 全体進捗バー */
	protected JProgressBar progressTotal = null;

	/** ファイル進捗バー */
	protected JProgressBar progressFile = null;

	/** 処理済行数ラベル */
	protected JLabel labelScanningLines = null;

	/** 「行」ラベル */
	protected JLabel labelScanningGyou = null;

	// 解析結果画面コンポーネント
	/** 解析結果 */
	protected JPanel resultPanel = null;

	/** 解析結果タイトル枠 */
	protected JLabel labelResultCaption = null;

	/** 詳細は下記ファイルを参照ください  */
	protected JLabel labelInfo = null;

	/** 中止時説明ラベル */
	protected JLabel labelCancelInfo = null;

	/** 解析結果レポートファイル  */
	protected JLabel labelResultReport = null;

	/** 攻撃検出結果コメント  */
	protected JLabel labelMatchComment = null;

	/** コメント下線  */
	protected JLabel matchCommentLine = null;

	/** 攻撃内容エリアライン */
	protected JLabel areaLine = null;

	/** 解析状態ラベル */
	protected JLabel labelScanStates = null;

	/** 解析結果報告ファイル*/
	protected JTextPane reportFileName = null;

	/** 解析結果一覧スクロールパネル */
	protected JScrollPane resultTableScrollPane = null;

	/** 解析結果一覧表示  */
	protected JTable resultTable = null;

	/** 戻るボタン */
	protected JButton buttonBack2 = null;

	/** 解析実行中処理  */
	protected LogScannerAuthThreadManage threadManage = null;

	// 詳細画面コンポーネント
	/** 詳細画面コンポーネント */
	protected JPanel DetailPanel = null;

	/** 【詳細内容設定画面】  */
	protected JLabel appletScreenDetailTitle = null;

	/** 認証ログファイル入力画面設定内容  */
	protected JLabel labelInputInfoTitle = null;

	/** 認証ログファイル入力画面設定内容エリア  */
	protected JLabel labelInputInfoArea = null;

	/** シスログフォーマット指定枠 */
	protected JLabel labelSysLogFormatTitle = null;

	/** 現在の設定内容ラベル  */
	protected JLabel labelInputInfo1 = null;

	/** 認証ログ形式ラベル  */
	protected JLabel labelInputInfo2 = null;

	/** 認証ログファイル名ラベル  */
	protected JLabel labelInputInfo3 = null;

	/** 出力先ディレクトリラベル  */
	protected JLabel labelInputInfo4 = null;

	/** 出力形式ラベル  */
	protected JLabel labelInputInfo5 = null;

	/** 認証ログ形式の設定内容 */
	protected JLabel labelInputInfoAuthLogType = null;

	/** 認証ログファイル名 */
	protected JLabel labelInputInfoAuthLogFileName = null;

	/** 出力先ディレクトリの設定内容 */
	protected JTextPane txtInputInfoOutputDir = null;

	/** 出力形式の設定内容 */
	protected JLabel labelInputInfoOutputType = null;

	/** 詳細画面必須項目説明 */
	protected JLabel crucialMarkTitle2 = null;

	/** シスログフォーマットラベル */
	protected JLabel labelSysLogFormat = null;

	/** シスログフォーマット*/
	protected JComboBox ComboBoxSysLogFormat = null;

	// 日付登録
	/** 解析日付タイトル枠  */
	protected JLabel labelDateTitle = null;

	/** 開始日(From)枠 */
	protected JLabel labelStartTitle = null;

	/** 終了日（To）枠  */
	protected JLabel labelDateEndTitle = null;

	/** 開始年枠  */
	protected JLabel labelStartYear = null;

	/** 開始月枠  */
	protected JLabel labelStartMonth = null;

	/** 開始日枠  */
	protected JLabel labelStartDay = null;

	/** 終了年枠  */
	protected JLabel labelEndYear = null;

	/** 終了月枠  */
	protected JLabel labelEndMonth = null;

	/** 終了日枠  */
	protected JLabel labelEndDay = null;

	/** 開始年コンボボックス  */
	protected JComboBox ComboBoxStartYear = null;

	/** 開始月コンボボックス  */
	protected JComboBox ComboBoxStartMonth = null;

	/** 開始日コンボボックス  */
	protected JComboBox ComboBoxStartDay = null;

	/** 終了年コンボボックス */
	protected JComboBox ComboBoxEndYear = null;

	/** 終了月コンボボックス */
	protected JComboBox ComboBoxEndMonth = null;

	/** 終了日コンボボックス*/
	protected JComboBox ComboBoxEndDay = null;

	/** 日付設定説明文 */
	protected JLabel labelDateInfo = null;

	/** 未入力項目表示ラベル */
	protected JLabel labelMinyuryoku = null;

	/** 未入力リスト  */
	protected ArrayList<String> listMinyuryoku = null;

	// 大量ログイン検知

	/** 大量ログインチェックボックス */
	protected JCheckBox chkboxManyLoginEnable = null;

	/** 大量ログインタイトル枠  */
	protected JLabel labelManyLoginTitle = null;

	/** 大量ログイン「以内に」ラベル  */
	protected JLabel labelManyLoginSlash = null;

	/** 大量ログイン単位コンボボックス */
	protected JComboBox ComboBoxManyLoginUnit = null;

	/** 大量ログイン数値入力テキストボックス */
	protected JTextField textManyLoginValue = null;

	/** 大量ログイン「回」ラベル  */
	protected JLabel labelManyLoginIjo = null;

	/** 大量ログイン「1」ラベル  */
	protected JLabel labelManyLoginIchi = null;

	// 集中ログイン検知
	/** 集中ログインチェックボックス */
	protected JCheckBox chkboxConcentLoginEnable = null;

	/** 集中ログインタイトル枠  */
	protected JLabel labelConcentLoginTitle = null;

	/** 集中ログイン数値入力テキストボックス */
	protected JTextField textConcentLoginValue = null;

	/** 集中ログイン単位コンボボックス */
	protected JComboBox ComboBoxConcentLoginUnit = null;

	/** 集中ログイン「以内に」ラベル  */
	protected JLabel labelConcentLoginSlash = null;

	/** 集中ログイン「回」ラベル  */
	protected JLabel labelConcentLoginIjo = null;

	/** 集中ログイン「1」ラベル  */
	protected JLabel labelConcentLoginIchi = null;

	// ファイル大量アクセス検知
	/** 大量アクセスチェックボックス */
	protected JCheckBox chkboxFileManyAcs = null;

	/** 大量アクセスタイトル枠 */
	protected JLabel labelFileManyAcsTitle = null;

	/** 大量アクセス数値入力テキストボックス */
	protected JTextField textFileManyAcsValue = null;

	/** 大量アクセス単位コンボボックス */
	protected JComboBox ComboBoxFileManyAcsUnit = null;

	/** 大量アクセス「以内に」ラベル  */
	protected JLabel labelFileManyAcsSlash = null;

	/** 大量アクセス「回」ラベル  */
	protected JLabel labelFileManyAcsIjo = null;

	/** 大量アクセス「1」ラベル  */
	protected JLabel labelFileManyAcsIchi = null;

	// 長時間ログイン検知

	/** 長時間ログイン検知チェックボックス */
	protected JCheckBox chkboxLongLoginEnable = null;

	/** 長時間ログイン検知タイトル枠  */
	protected JLabel labelLongLoginTitle = null;

	/** 長時間ログイン検知時間入力テキストボックス */
	protected JTextField textLongLoginValue = null;

	/** 長時間ログイン検知単位コンボボックス */
	protected JComboBox ComboBoxLongLoginUnit = null;

	/** 長時間ログイン検知「以上」ラベル  */
	protected JLabel labelLongLoginIjo = null;

	// 業務時間外検知
	/** 業務時間外チェックボックス */
	protected JCheckBox chkboxTimeSpanEnable = null;

	/** 業務時間外説明文 */
	protected JLabel labelTimeSpanInfo = null;

	/** タイトル枠  */
	protected JLabel labelTimeSpanTitle = null;

	/** 業務時間From時コンボボックス */
	protected JComboBox ComboBoxTimeSpanHourFrom = null;

	/** 業務時間From「時」ラベル */
	protected JLabel labelTimeSpanHourFrom = null;

	/** 業務時間From分コンボボックス */
	protected JComboBox ComboBoxTimeSpanMinutsFrom = null;

	/** 業務時間From「分」ラベル */
	protected JLabel labelTimeSpanMinutsFrom = null;

	/** 業務時間To時コンボボックス */
	protected JComboBox ComboBoxTimeSpanHourTo = null;

	/** 業務時間To「時」ラベル */
	protected JLabel labelTimeSpanHourTo = null;

	/** 業務時間To分コンボボックス  */
	protected JComboBox ComboBoxTimeSpanMinutsTo = null;

	/** 業務時間To「分」ラベル */
	protected JLabel labelTimeSpanMinutsTo = null;

	// 指定IP外検出
	/** 指定IP外検出チェックボックス */
	protected JCheckBox chkboxPermitIpEnable = null;

	/** 指定IP外検出タイトル枠 */
	protected JLabel labelPermitIpTitle = null;

	/** 指定IP外検出入力テキストボックス */
	protected JTextField txtPermitIpValue = null;

	/** IP例ラベル枠 */
	protected JLabel labelPermitIpInfo = null;

	// 共通ボタン
	/** リセットボタン */
	protected JButton buttonClear = null;

	/** 戻るボタン */
	protected JButton buttonBack = null;

	/** 解析開始...ボタン */
	protected JButton buttonDetailAnalog = null;

	/** 解析対象開始日 */
	protected String strStartDate = "";

	/** 解析対象終了日 */
	protected String strEndDate = "";

	/**
	 * アプレットエントリーポイント メインパネルを設定する
	 */
	@Override
	public void init() {
		// The self reference is what checkStart passes to the LogScannerAuthThread constructor,
		// and the back buttons test it before moving focus, so it must be set before any button
		// can fire.
		logScannerAuthApplet = this;
		try {
			// getAppletPanel builds the main screen and its lazily created fields. Almost every
			// later method dereferences logTypeData, logFileData, outputPath and
			// ComboBoxOutputType without a null check, so this call has to succeed before any of
			// them run.
			this.setContentPane(this.getAppletPanel());

			// グローバルエリアにアプレットパネル情報設定
			LogScannerException.setParentComponent(appletPanel);
			// parentPanel keeps this exact panel so that both back buttons restore the same
			// instance, with the values the user already entered, instead of building a new one.
			parentPanel = appletPanel;
		} catch (java.lang.VirtualMachineError e) {
			// Failures during construction are only printed, so the applet keeps whatever content
			// pane was set before the failure and no message box is shown.
			System.out.println("仮想マシンエラーが発生しました。");
		} catch (Exception e) {
			System.out.println("例外が発生しました。");
		}
	}

	/**
	 * This method initializes jContentPane(認証ログ解析メイン画面)
	 * 
	 * @param なし
	 * @return 認証ログ解析メイン画面Appletパネル
	 */
	protected JPanel getAppletPanel() {
		// The components are created only on the first call; later calls skip this block and reuse
		// the same label objects, so their text and colours survive repeated calls.
		if (appletPanel == null) {
			appletPanel = new JPanel();
			appletScreenInput = new JLabel();
			// The panel uses a null layout, so every component depends on the absolute rectangles
			// given here and on the panel size of 416 by 830 set below.
			appletScreenInput.setBounds(new Rectangle(7, 12, 240, 19));
			appletScreenInput.setText("【認証ログファイル入力画面】");
			appletScreenInput.setFont(new Font("Dialog", Font.BOLD, 14));
			crucialMarkTitle = new JLabel();
			crucialMarkTitle.setBounds(new Rectangle(18, 42, 104, 16));
			crucialMarkTitle.setText("※は必須項目です");
			crucialMarkTitle.setForeground(Color.red);
			labelInputTitle = new JLabel();
			labelInputTitle.setBounds(new Rectangle(17, 60, 397, 24));
			labelInputTitle.setForeground(new Color(0, 0, 0));
			labelInputTitle.setOpaque(true);
			labelInputTitle.setText("  解析したい認証ログファイルを指定してください。");
			labelInputTitle.setBackground(new Color(255, 222, 173));
			labelInputArea = new JLabel();
			labelInputArea.setBounds(new Rectangle(17, 84, 397, 148));
			// getColor("title") gives the same peach colour used as the background of the section
			// title labels, so the frame border and the title bar beneath it match.
			labelInputArea.setBorder(new LineBorder(getColor("title"), 1));
			labelAuthLogType = new JLabel();
			labelAuthLogType.setBounds(new Rectangle(32, 97, 126, 22));
			labelAuthLogType.setText("認証ログ形式：");
			crucialAuthLogType = new JLabel();
			crucialAuthLogType.setBounds(new Rectangle(130, 97, 23, 22));
			crucialAuthLogType.setText("※");
			crucialAuthLogType.setForeground(Color.red);
			// 入力ファイル用
			anaLogFile = new JLabel();
			anaLogFile.setBounds(new Rectangle(31, 157, 208, 24));
			anaLogFile.setText("解析対象認証ログファイル名：");
			crucialAnaLogFile = new JLabel();
			crucialAnaLogFile.setBounds(new Rectangle(220, 157, 21, 24));
			crucialAnaLogFile.setText("※");
			crucialAnaLogFile.setForeground(Color.red);
			// 出力設定用
			labelOutputTitle = new JLabel();
			labelOutputTitle.setBounds(new Rectangle(18, 251, 397, 23));
			labelOutputTitle.setForeground(new Color(0, 0, 0));
			labelOutputTitle.setOpaque(true);
			labelOutputTitle.setText("  解析結果の出力先ディレクトリを指定してください。");
			labelOutputTitle.setBackground(new Color(255, 222, 173));
			labelOutputArea = new JLabel();
			labelOutputArea.setBounds(new Rectangle(18, 274, 397, 272));
			labelOutputArea.setBorder(new LineBorder(getColor("title"), 1));
			anaOutput = new JLabel();
			anaOutput.setBounds(new Rectangle(33, 292, 130, 20));
			anaOutput.setText("出力先ディレクトリ：");
			anaOutput.setForeground(new Color(54, 54, 54));
			crucialOutputDir = new JLabel();
			crucialOutputDir.setBounds(new Rectangle(166, 292, 21, 20));
			crucialOutputDir.setText("※");
			crucialOutputDir.setForeground(Color.red);
			labelOutputInfo = new JLabel();
			// The HTML wrapper lets a JLabel break its text onto several lines at the br tags;
			// plain label text would stay on one line.
			labelOutputInfo.setBounds(new Rectangle(32, 345, 374, 50));
			labelOutputInfo
					.setText("<html>下記ファイルの出力先ディレクトリを設定します。<br>出力するファイルは、実行日をもとにしたファイル名称となります。</html>");
			labelOutputInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelOutputFileInfo = new JLabel();
			labelOutputFileInfo.setBounds(new Rectangle(33, 397, 372, 56));
			labelOutputFileInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelOutputFileInfo
					.setText("<html>・解析結果レポートファイル(iLogScanner_年月日_時分秒)<br>　※拡張子は出力形式により異なります<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;iLogScanner_20141217_121212.html</html>");
			labelOutputFileInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelOutputAttention = new JLabel();
			labelOutputAttention.setBounds(new Rectangle(38, 464, 260, 14));
			labelOutputAttention.setText("注意：同じ名称のファイルがある場合は上書きされます。");
			labelOutputAttention.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelOutputType = new JLabel();
			labelOutputType.setBounds(new Rectangle(32, 480, 130, 22));
			labelOutputType.setText("出力形式：");
			crucialOutputType = new JLabel();
			crucialOutputType.setBounds(new Rectangle(105, 480, 21, 24));
			crucialOutputType.setText("※");
			crucialOutputType.setForeground(Color.red);
			// 詳細内容表示用
			labelDetailTitle = new JLabel();
			labelDetailTitle.setBounds(new Rectangle(17, 632, 397, 24));
			labelDetailTitle.setForeground(new Color(0, 0, 0));
			labelDetailTitle.setOpaque(true);
			labelDetailTitle.setText("  詳細内容を指定してください。（任意）");
			labelDetailTitle.setBackground(new Color(255, 222, 173));
			labelDetailArea = new JLabel();
			labelDetailArea.setBorder(new LineBorder(getColor("title"), 1));
			labelDetailArea.setSize(new Dimension(397, 235));
			labelDetailArea.setLocation(new Point(17, 656));
			labelDetailInfo = new JLabel();
			labelDetailInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			// This initial summary shows the same defaults that getJPanelDetail later puts into
			// its controls: 10 times within 1 minute for the three count rules and 3 hours for
			// long logins. refreshDetailInfo replaces it once the detail panel has been built and
			// left.
			labelDetailInfo
					.setText("<html>現在の設定内容"
							+ "<br>　　シスログフォーマット　　： RSYSLOG_TraditionalFileFormat"
							+ "<br>　　解析対象範囲　　　　　　： - "
							+ "<br>　　大量ログイン検知　　　　： 有効(1分以内に10回) "
							+ "<br>　　集中ログイン検知　　　　： 有効(1分以内に10回) "
							+ "<br>　　ファイル大量アクセス検知： 有効(1分以内に10回) "
							+ "<br>　　長時間ログイン検知　　　： 有効(3時間以上) "
							+ "<br></html>");
			labelDetailInfo.setSize(new Dimension(369, 140));
			labelDetailInfo.setLocation(new Point(32, 730));
			labelDetailInfo.setFont(new Font("Dialog", Font.PLAIN, 12));

		}
		// These layout and add calls sit outside the null check, so they run on every call.
		// Container.add first removes a child that is already in this panel, so repeating the
		// calls does not produce duplicates.
		appletPanel.setLayout(null);
		appletPanel.setBackground(Color.white);
		appletPanel.setSize(new Dimension(416, 830));
		appletPanel.add(appletScreenInput, null);
		appletPanel.add(crucialMarkTitle, null);
		appletPanel.add(labelInputTitle, null);
		appletPanel.add(labelInputArea, null);
		appletPanel.add(labelAuthLogType, null);
		appletPanel.add(crucialAuthLogType, null);
		// Each getter creates its control on first use. The order matters: getLogFileData and
		// getOutputPath must run before getExecDetailScanButton, because that getter sets the
		// background of both fields.
		appletPanel.add(getAuthLogTypeData(), null);
		appletPanel.add(anaLogFile, null);
		appletPanel.add(crucialAnaLogFile, null);
		appletPanel.add(getLogFileData(), null);
		appletPanel.add(getAnaLogFileButtom(), null);
		appletPanel.add(labelOutputTitle, null);
		appletPanel.add(labelOutputArea, null);
		appletPanel.add(anaOutput, null);
		appletPanel.add(crucialOutputDir, null);
		appletPanel.add(getOutputPath(), null);
		appletPanel.add(getOutputDirButtom(), null);
		appletPanel.add(labelOutputInfo, null);
		appletPanel.add(labelOutputFileInfo, null);
		appletPanel.add(labelOutputAttention, null);
		appletPanel.add(labelOutputType, null);
		appletPanel.add(crucialOutputType, null);
		appletPanel.add(getOutputTypeData(), null);
		appletPanel.add(getExecScanButton(), null);
		appletPanel.add(labelDetailTitle, null);
		appletPanel.add(labelDetailArea, null);
		// This call also resets the backgrounds of logFileData and outputPath to white, which
		// clears any error colour left by an earlier check whenever the panel is rebuilt.
		appletPanel.add(getExecDetailScanButton(), null);
		appletPanel.add(labelDetailInfo, null);

		// 出力用ディレクトリ選択ダイアログ生成
		if (outputDirChooser == null) {
			outputDirChooser = new JFileChooser();
			outputDirChooser.setMultiSelectionEnabled(false);
			// ディレクトリ選択モード設定
			outputDirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			// カレントディレクトリをセット
			outputDirChooser.setSelectedFile(outputDirChooser
					.getCurrentDirectory());
			// ディレクトリ出力
			printDir();
		}
		// The same panel object is returned on every call, and init stores it as parentPanel.
		return appletPanel;
	}

	/**
	 * This method initializes comboBox(認証ログ解析メイン画面・出力形式)
	 * 
	 * @param なし
	 * @return レポート出力形式コンボボックス
	 */
	private JComboBox getOutputTypeData() {
		// Index 0 is a blank entry that means not chosen, and both checkCrucial and
		// detailAnalogButtonVisible treat index 0 as missing. getSelectedOutputType returns the
		// raw index, so the order of this array is the value the scan receives: 1 HTML, 2 TEXT, 3
		// XML, 4 all three.
		String[] strLogTypeInfo = { " ", "HTML形式", "TEXT形式", "XML形式",
				"すべての形式(HTML, XML, TEXT)" };
		if (ComboBoxOutputType == null) {
			ComboBoxOutputType = new JComboBox(strLogTypeInfo);
			// Index 1 is selected at creation, so the required output type is already filled and a
			// user who never touches it passes checkCrucial.
			ComboBoxOutputType.setBounds(new Rectangle(31, 505, 323, 25));
			// 初期設定はHTML形式
			ComboBoxOutputType.setSelectedIndex(1);
		}
		return ComboBoxOutputType;
	}

	/**
	 * This method initializes logTypeData(認証ログ解析メイン画面・対象ログタイプ)
	 * 
	 * @param なし
	 * @return 解析対象ログタイプコンボボックス
	 */
	private JComboBox getAuthLogTypeData() {
		// Index 0 is blank and indices 1 to 3 are the three supported formats. checkAuthLogType
		// switches on this index to pick a header check, and backgroundClear compares the exact
		// text of entry 1, so changing the order or the wording changes which check runs and when
		// the syslog format combo is enabled.
		String[] strLogTypeInfo = { " ",
				"CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)",
				"CentOS6系/RHEL6系 vsftpd(FTP)のvsftpd形式ログ",
				"CentOS6系/RHEL6系 vsftpd(FTP)のwu-ftpd形式ログ", };
		if (logTypeData == null) {
			logTypeData = new JComboBox(strLogTypeInfo);
			logTypeData.setBounds(new Rectangle(31, 123, 323, 25));
		}
		return logTypeData;
	}

	/**
	 * This method initializes textField(認証ログ解析メイン画面・対象ログファイル記述)
	 * 
	 * @param なし
	 * @return テキストフィールド対象ログファイル
	 */
	private JTextField getLogFileData() {
		if (logFileData == null) {
			logFileData = new JTextField();
			// The field is made read-only below, so its text can only come from printFileNames or
			// be cleared by selectFiles on cancel. Its content therefore always reflects the last
			// chooser action.
			logFileData.setBounds(new Rectangle(33, 186, 243, 23));
			// 入力不可
			logFileData.setEditable(false);
		}
		return logFileData;
	}

	/**
	 * This method initializes Button(認証ログ解析メイン画面・参照ボタン)
	 * 
	 * @param なし
	 * @return 対象ログファイル選択ボタン
	 */
	private JButton getAnaLogFileButtom() {
		if (anaLogFileButtom == null) {
			anaLogFileButtom = new JButton();
			anaLogFileButtom.setBounds(new Rectangle(280, 186, 73, 23));
			anaLogFileButtom.setText("参照...");
			// The listener only opens the chooser; all the state changes happen in selectFiles and
			// printFileNames.
			anaLogFileButtom.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// 分析対象ファイル選択ダイアログ生成
					selectFiles();
				}
			});
		}
		return anaLogFileButtom;
	}

	/**
	 * This method initializes textField(認証ログ解析メイン画面・出力先記述)
	 * 
	 * @param なし
	 * @return テキストフィールド出力先パス
	 */
	private JTextField getOutputPath() {
		if (outputPath == null) {
			outputPath = new JTextField();
			// Like the input field, this field is read-only. printDir fills it and selectDir
			// clears it on cancel, so an empty text means no directory is chosen.
			outputPath.setBounds(new Rectangle(33, 317, 243, 23));
			// 入力不可
			outputPath.setEditable(false);
		}
		return outputPath;
	}

	/**
	 * This method initializes Button(認証ログ解析メイン画面・参照ボタン)
	 * 
	 * @param なし
	 * @return 出力先選択ボタン
	 */
	protected JButton getOutputDirButtom() {
		if (outputDirButtom == null) {
			outputDirButtom = new JButton();
			outputDirButtom.setBounds(new Rectangle(282, 316, 73, 23));
			outputDirButtom.setText("参照...");
			outputDirButtom.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {

					// 出力先ディレクトリ選択ダイアログ実行
					selectDir();
				}
			});
		}
		return outputDirButtom;
	}

	/**
	 * This method initializes Button(認証ログ解析メイン画面・解析開始ボタン)
	 * 
	 * @param なし
	 * @return 解析開始ボタン
	 */
	protected JButton getExecScanButton() {
		if (execScanButton == null) {
			execScanButton = new JButton();
			execScanButton.setBounds(new Rectangle(265, 561, 151, 53));
			execScanButton.setText("解析開始...");
			// The start request is ignored while isScanStart is true. The flag is set just before
			// the modal dialog opens and cleared only by the result panel's back button, so a
			// second scan cannot start while one is running.
			execScanButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					if (!isScanStart()) {
						// 処理開始時に解析開始状態チェック
						checkStart();
					}
				}
			});
		}
		return execScanButton;
	}

	/**
	 * This method initializes Button(認証ログ解析メイン画面・詳細設定ボタン)
	 * 
	 * @param なし
	 * @return 詳細画面遷移ボタン
	 */
	protected JButton getExecDetailScanButton() {
		if (execDetailScanButton == null) {
			execDetailScanButton = new JButton();
			execDetailScanButton.setBounds(new Rectangle(32, 670, 151, 53));
			execDetailScanButton.setText("詳細設定...");
			execDetailScanButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The detail panel is only reachable while no scan is running. getJPanelDetail
					// rebuilds the list of missing items and the summary labels on each call, so
					// what it shows matches the current main-panel input.
					if (!isScanStart()) {
						// Switching the content pane leaves parentPanel untouched, which lets the
						// back button restore it later; the exception parent component is moved to
						// the new panel right after.
						setContentPane(getJPanelDetail());
						LogScannerException.setParentComponent(DetailPanel);
					}
				}
			});
		}
		// These two lines run on every call, outside the creation block. They clear any error
		// colour on the two main fields and require that both fields already exist.
		logFileData.setBackground(getColor("white"));
		outputPath.setBackground(getColor("white"));
		return execDetailScanButton;
	}

	/**
	 * 詳細画面表示
	 * 
	 * @param なし
	 * @return 詳細画面JPanel
	 */
	protected JPanel getJPanelDetail() {

		// A fresh list is made on every visit, so entries from an earlier visit do not pile up.
		// The four summary getters called below append to it, and the missing-item label and the
		// buttons are sized and placed from its size.
		listMinyuryoku = new ArrayList<String>();

		// The controls are created only on the first visit. Later visits reuse them, so detection
		// settings entered earlier are kept when the user comes back.
		if (DetailPanel == null) {
			DetailPanel = new JPanel();
			appletScreenDetailTitle = new JLabel();
			appletScreenDetailTitle.setBounds(new Rectangle(7, 12, 240, 19));
			appletScreenDetailTitle.setText("【 詳細内容設定画面 】");
			appletScreenDetailTitle.setFont(new Font("Dialog", Font.BOLD, 14));
			// 入力情報登録欄表示
			labelInputInfoTitle = new JLabel();
			labelInputInfoTitle.setBounds(new Rectangle(16, 44, 400, 24));
			labelInputInfoTitle.setForeground(new Color(0, 0, 0));
			labelInputInfoTitle.setOpaque(true);
			labelInputInfoTitle.setText("認証ログファイル入力画面設定内容");
			labelInputInfoTitle.setBackground(new Color(255, 222, 173));
			labelInputInfoArea = new JLabel();
			labelInputInfoArea.setBounds(new Rectangle(16, 68, 400, 190));
			labelInputInfoArea
					.setBorder(new LineBorder(getColor("title"), 1));
			// 現在の設定内容
			labelInputInfo1 = new JLabel();
			labelInputInfo1.setBounds(new Rectangle(25, 74, 107, 18));
			labelInputInfo1.setText("現在の設定内容");
			// 認証ログ形式
			labelInputInfo2 = new JLabel();
			labelInputInfo2.setBounds(new Rectangle(30, 94, 130, 20));
			labelInputInfo2.setText("認証ログ形式        ：");
			// 認証ログファイル
			labelInputInfo3 = new JLabel();
			labelInputInfo3.setBounds(new Rectangle(30, 120, 160, 20));
			labelInputInfo3.setText("認証ログファイル名  ：");
			// 出力先ディレクトリ
			labelInputInfo4 = new JLabel();
			labelInputInfo4.setBounds(new Rectangle(30, 166, 160, 20));
			labelInputInfo4.setText("出力先ディレクトリ  ：");
			// 出力形式
			labelInputInfo5 = new JLabel();
			labelInputInfo5.setBounds(new Rectangle(30, 230, 160, 20));
			labelInputInfo5.setText("出力形式            ：");
			//設定内容表示欄
			crucialMarkTitle2 = new JLabel();
			crucialMarkTitle2.setBounds(new Rectangle(18, 270, 153, 16));
			crucialMarkTitle2.setText("※は必須項目です");
			crucialMarkTitle2.setForeground(Color.red);
			labelSysLogFormatTitle = new JLabel();
			labelSysLogFormatTitle.setBounds(new Rectangle(16, 290, 400, 24));
			labelSysLogFormatTitle.setForeground(new Color(0, 0, 0));
			labelSysLogFormatTitle.setOpaque(true);
			labelSysLogFormatTitle
					.setText("<html>シスログのフォーマットを指定してください。<font size=2>（シスログ選択時のみ）</font></html>");
			labelSysLogFormatTitle.setBackground(new Color(255, 222, 173));
			labelSysLogFormat = new JLabel();
			labelSysLogFormat.setBounds(new Rectangle(25, 320, 176, 20));
			labelSysLogFormat.setText("シスログフォーマット：");
			labelDateTitle = new JLabel();
			labelDateTitle.setBounds(new Rectangle(16, 375, 400, 24));
			labelDateTitle.setText("解析対象とする認証ログ日付の範囲を指定してください。");
			labelDateTitle.setForeground(new Color(0, 0, 0));
			labelDateTitle.setOpaque(true);
			labelDateTitle.setBackground(new Color(255, 222, 173));
			labelStartTitle = new JLabel();
			labelStartTitle.setBounds(new Rectangle(25, 409, 120, 20));
			labelStartTitle.setText("開始日（From）：");
			labelStartYear = new JLabel();
			labelStartYear.setBounds(new Rectangle(120, 429, 20, 20));
			labelStartYear.setText("年");
			labelStartMonth = new JLabel();
			labelStartMonth.setBounds(new Rectangle(240, 429, 20, 20));
			labelStartMonth.setText("月");
			labelStartDay = new JLabel();
			labelStartDay.setBounds(new Rectangle(360, 429, 20, 20));
			labelStartDay.setText("日");
			labelDateEndTitle = new JLabel();
			labelDateEndTitle.setBounds(new Rectangle(25, 459, 120, 20));
			labelDateEndTitle.setText("終了日（To）　：");
			labelEndYear = new JLabel();
			labelEndYear.setBounds(new Rectangle(120, 479, 20, 20));
			labelEndYear.setText("年");
			labelEndMonth = new JLabel();
			labelEndMonth.setBounds(new Rectangle(240, 479, 20, 20));
			labelEndMonth.setText("月");
			labelEndDay = new JLabel();
			labelEndDay.setBounds(new Rectangle(360, 479, 20, 20));
			labelEndDay.setText("日");
			labelDateInfo = new JLabel();
			labelDateInfo.setBounds(new Rectangle(25, 509, 386, 51));
			labelDateInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelDateInfo
					.setText("<html>解析対象とする認証ログ日付の範囲を設定します。<br>認証ログファイルのすべてのログを解析対象とする場合、<br>未入力としてください。</html>");
			labelDateInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelManyLoginTitle = new JLabel();
			labelManyLoginTitle.setBounds(new Rectangle(16, 570, 400, 24));
			labelManyLoginTitle.setText("大量ログインと判断する数値を入力してください。");
			labelManyLoginTitle.setForeground(new Color(0, 0, 0));
			labelManyLoginTitle.setOpaque(true);
			labelManyLoginTitle.setBackground(new Color(255, 222, 173));
			chkboxManyLoginEnable = new JCheckBox();
			chkboxManyLoginEnable.setBounds(new Rectangle(390, 570, 20, 24));
			// Many-login detection starts enabled. Its listener enables or disables the count
			// field and the unit combo together, so a disabled rule never shows an editable value.
			chkboxManyLoginEnable.setSelected(true);
			chkboxManyLoginEnable.setBackground(new Color(255, 222, 173));
			chkboxManyLoginEnable
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							// The listener reads the checkbox from the event source.
							// getButtonClear calls it by hand with this checkbox as the source, so
							// the same code serves both clicks and resets.
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								textManyLoginValue.setEditable(true);
								textManyLoginValue.setEnabled(true);
								textManyLoginValue.setBackground(getColor("white"));
								ComboBoxManyLoginUnit.setEnabled(true);
							} else {
								textManyLoginValue.setEditable(false);
								textManyLoginValue.setEnabled(false);
								// Grey 238 marks the field as off while it is disabled; the
								// enabling branch above puts the white background back.
								textManyLoginValue.setBackground(new Color(238, 238, 238));
								ComboBoxManyLoginUnit.setEnabled(false);
							}

						}
					});
			textManyLoginValue = new JTextField();
			textManyLoginValue.setBounds(new Rectangle(155, 605, 50, 20));
			// The default count of 10 matches the initial summary text on the main panel and the
			// value getButtonClear restores.
			textManyLoginValue.setText("10");
			textManyLoginValue
					.addCaretListener(new javax.swing.event.CaretListener() {
						@Override
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							textManyLoginValue.setBackground(getColor("white"));
						}
					});
			labelManyLoginSlash = new JLabel();
			labelManyLoginSlash.setBounds(new Rectangle(105, 605, 50, 20));
			labelManyLoginSlash.setText("以内に");
			labelManyLoginIjo = new JLabel();
			labelManyLoginIjo.setBounds(new Rectangle(210, 605, 100, 20));
			labelManyLoginIjo.setText("回");
			// Because the field is still null, getComboBoxCountUnit creates a new combo whose
			// entries are blank, minute, hour and day. Index 1 (minute) is selected here, and
			// getDetectionCondition passes that index on as the unit.
			ComboBoxManyLoginUnit = getComboBoxCountUnit(
					ComboBoxManyLoginUnit, 40, 605);
			ComboBoxManyLoginUnit.setSelectedIndex(1);
			labelManyLoginIchi = new JLabel();
			labelManyLoginIchi.setBounds(new Rectangle(25, 605, 10, 20));
			// This fixed digit 1 makes the row read as one unit within N times, which is why the
			// unit combo sits between it and the count field.
			labelManyLoginIchi.setText("1");
			// 集中ログイン設定
			labelConcentLoginTitle = new JLabel();
			labelConcentLoginTitle.setBounds(new Rectangle(16, 635, 400, 24));
			labelConcentLoginTitle.setText("短時間の集中ログインと判断する数値を指定してください。");
			labelConcentLoginTitle.setForeground(new Color(0, 0, 0));
			labelConcentLoginTitle.setOpaque(true);
			labelConcentLoginTitle.setBackground(new Color(255, 222, 173));
			chkboxConcentLoginEnable = new JCheckBox();
			chkboxConcentLoginEnable.setBounds(new Rectangle(390, 635, 20, 24));
			chkboxConcentLoginEnable.setSelected(true);
			chkboxConcentLoginEnable.setBackground(new Color(255, 222, 173));
			chkboxConcentLoginEnable
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								textConcentLoginValue.setEditable(true);
								textConcentLoginValue.setEnabled(true);
								textConcentLoginValue.setBackground(getColor("white"));
								ComboBoxConcentLoginUnit.setEnabled(true);
							} else {
								textConcentLoginValue.setEditable(false);
								textConcentLoginValue.setEnabled(false);
								textConcentLoginValue.setBackground(new Color(238, 238, 238));
								ComboBoxConcentLoginUnit.setEnabled(false);
							}
						}
					});
			textConcentLoginValue = new JTextField();
			textConcentLoginValue.setBounds(new Rectangle(155, 670, 50, 20));
			textConcentLoginValue.setText("10");
			textConcentLoginValue
					.addCaretListener(new javax.swing.event.CaretListener() {
						@Override
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							textConcentLoginValue.setBackground(getColor("white"));
						}
					});
			labelConcentLoginSlash = new JLabel();
			labelConcentLoginSlash.setBounds(new Rectangle(105, 670, 50, 20));
			labelConcentLoginSlash.setText("以内に");
			labelConcentLoginIjo = new JLabel();
			labelConcentLoginIjo.setBounds(new Rectangle(210, 670, 100, 20));
			labelConcentLoginIjo.setText("回");
			ComboBoxConcentLoginUnit = getComboBoxCountUnit(
					ComboBoxConcentLoginUnit, 40, 670);
			ComboBoxConcentLoginUnit.setSelectedIndex(1);
			labelConcentLoginIchi = new JLabel();
			labelConcentLoginIchi.setBounds(new Rectangle(25, 670, 10, 20));
			labelConcentLoginIchi.setText("1");

			// 大量アクセス設定
			labelFileManyAcsTitle = new JLabel();
			labelFileManyAcsTitle.setBounds(new Rectangle(16, 700, 400, 24));
			labelFileManyAcsTitle
					.setText("ファイル大量アクセスと判断する数値を指定してください。");
			labelFileManyAcsTitle.setForeground(new Color(0, 0, 0));
			labelFileManyAcsTitle.setOpaque(true);
			labelFileManyAcsTitle.setBackground(new Color(255, 222, 173));
			//大量アクセスチェックボックス
			chkboxFileManyAcs = new JCheckBox();
			chkboxFileManyAcs.setBounds(new Rectangle(390, 700, 20, 24));
			chkboxFileManyAcs.setSelected(true);
			chkboxFileManyAcs.setBackground(new Color(255, 222, 173));
			chkboxFileManyAcs
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								textFileManyAcsValue.setEditable(true);
								textFileManyAcsValue.setEnabled(true);
								textFileManyAcsValue.setBackground(getColor("white"));
								ComboBoxFileManyAcsUnit.setEnabled(true);
							} else {
								textFileManyAcsValue.setEditable(false);
								textFileManyAcsValue.setEnabled(false);
								textFileManyAcsValue.setBackground(new Color(238, 238, 238));
								ComboBoxFileManyAcsUnit.setEnabled(false);
							}
						}
					});
			textFileManyAcsValue = new JTextField();
			textFileManyAcsValue.setBounds(new Rectangle(155, 735, 50, 20));
			textFileManyAcsValue.setText("10");
			textFileManyAcsValue
					.addCaretListener(new javax.swing.event.CaretListener() {
						@Override
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							textFileManyAcsValue.setBackground(getColor("white"));
						}
					});
			labelFileManyAcsSlash = new JLabel();
			labelFileManyAcsSlash.setBounds(new Rectangle(105, 735, 50, 20));
			labelFileManyAcsSlash.setText("以内に");
			labelFileManyAcsIjo = new JLabel();
			labelFileManyAcsIjo.setBounds(new Rectangle(210, 735, 100, 20));
			labelFileManyAcsIjo.setText("回");
			ComboBoxFileManyAcsUnit = getComboBoxCountUnit(
					ComboBoxFileManyAcsUnit, 40, 735);
			ComboBoxFileManyAcsUnit.setSelectedIndex(1);
			labelFileManyAcsIchi = new JLabel();
			labelFileManyAcsIchi.setBounds(new Rectangle(25, 735, 10, 20));
			labelFileManyAcsIchi.setText("1");

			// 長時間ログインの設定
			labelLongLoginTitle = new JLabel();
			labelLongLoginTitle.setBounds(new Rectangle(16, 765, 400, 24));
			labelLongLoginTitle.setText("長時間ログインと判断する経過時間を指定してください。");
			labelLongLoginTitle.setForeground(new Color(0, 0, 0));
			labelLongLoginTitle.setOpaque(true);
			labelLongLoginTitle.setBackground(new Color(255, 222, 173));
			//長時間ログインチェックボックス
			chkboxLongLoginEnable = new JCheckBox();
			chkboxLongLoginEnable.setBounds(new Rectangle(390, 765, 20, 24));
			chkboxLongLoginEnable.setSelected(true);
			chkboxLongLoginEnable.setBackground(new Color(255, 222, 173));
			chkboxLongLoginEnable
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								textLongLoginValue.setEditable(true);
								textLongLoginValue.setEnabled(true);
								textLongLoginValue.setBackground(getColor("white"));
								ComboBoxLongLoginUnit.setEnabled(true);
							} else {
								textLongLoginValue.setEditable(false);
								textLongLoginValue.setEnabled(false);
								textLongLoginValue.setBackground(new Color(238, 238, 238));
								ComboBoxLongLoginUnit.setEnabled(false);
							}
						}
					});
			textLongLoginValue = new JTextField();
			textLongLoginValue.setBounds(new Rectangle(25, 800, 100, 20));
			// The long-login default is 3, paired further down with unit index 2 (hours), giving
			// the 3-hours-or-more rule the main summary shows.
			textLongLoginValue.setText("3");
			textLongLoginValue
					.addCaretListener(new javax.swing.event.CaretListener() {
						@Override
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							textLongLoginValue.setBackground(getColor("white"));
						}
					});
			labelLongLoginIjo = new JLabel();
			labelLongLoginIjo.setBounds(new Rectangle(200, 800, 100, 20));
			labelLongLoginIjo.setText("以上");
			ComboBoxLongLoginUnit = getComboBoxCountUnit(
					ComboBoxLongLoginUnit, 135, 800);
			// Index 2 selects the hour unit; the count rules above use index 1 (minute).
			ComboBoxLongLoginUnit.setSelectedIndex(2);

			// 業務時間外の設定
			labelTimeSpanTitle = new JLabel();
			labelTimeSpanTitle.setBounds(new Rectangle(16, 830, 400, 24));
			labelTimeSpanTitle.setText("検知対象外とする時間（業務時間等）を指定してください。");
			labelTimeSpanTitle.setForeground(new Color(0, 0, 0));
			labelTimeSpanTitle.setOpaque(true);
			labelTimeSpanTitle.setBackground(new Color(255, 222, 173));
			chkboxTimeSpanEnable = new JCheckBox();
			chkboxTimeSpanEnable.setBounds(new Rectangle(390, 830, 20, 24));
			// The business-hour rule starts disabled. This matches the hour and minute combos,
			// which getComboBoxTimeSpanHour and getComboBoxTimeSpanMinuts create already disabled.
			chkboxTimeSpanEnable.setSelected(false);
			chkboxTimeSpanEnable.setBackground(new Color(255, 222, 173));
			chkboxTimeSpanEnable
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								ComboBoxTimeSpanHourFrom.setEnabled(true);
								ComboBoxTimeSpanMinutsFrom.setEnabled(true);
								ComboBoxTimeSpanHourTo.setEnabled(true);
								ComboBoxTimeSpanMinutsTo.setEnabled(true);
							} else {
								ComboBoxTimeSpanHourFrom.setEnabled(false);
								ComboBoxTimeSpanMinutsFrom.setEnabled(false);
								ComboBoxTimeSpanHourTo.setEnabled(false);
								ComboBoxTimeSpanMinutsTo.setEnabled(false);
							}
						}
					});
			labelTimeSpanHourFrom = new JLabel();
			labelTimeSpanHourFrom.setBounds(new Rectangle(85, 865, 30, 20));
			labelTimeSpanHourFrom.setText("時");
			// Each hour and minute helper gets a null field and an x position, and returns a new
			// disabled combo placed at that position on the same row.
			ComboBoxTimeSpanHourFrom = getComboBoxTimeSpanHour(
					ComboBoxTimeSpanHourFrom, 25, 865);
			labelTimeSpanMinutsFrom = new JLabel();
			labelTimeSpanMinutsFrom.setBounds(new Rectangle(175, 865, 40, 20));
			labelTimeSpanMinutsFrom.setText("分 ～");
			ComboBoxTimeSpanMinutsFrom = getComboBoxTimeSpanMinuts(
					ComboBoxTimeSpanMinutsFrom, 115, 865);
			labelTimeSpanHourTo = new JLabel();
			labelTimeSpanHourTo.setBounds(new Rectangle(275, 865, 30, 20));
			labelTimeSpanHourTo.setText("時");
			ComboBoxTimeSpanHourTo = getComboBoxTimeSpanHour(
					ComboBoxTimeSpanHourTo, 215, 865);
			labelTimeSpanMinutsTo = new JLabel();
			labelTimeSpanMinutsTo.setBounds(new Rectangle(365, 865, 30, 20));
			labelTimeSpanMinutsTo.setText("分");
			ComboBoxTimeSpanMinutsTo = getComboBoxTimeSpanMinuts(
					ComboBoxTimeSpanMinutsTo, 305, 865);
			labelTimeSpanInfo = new JLabel();
			labelTimeSpanInfo.setBounds(new Rectangle(25, 890, 450, 20));
			labelTimeSpanInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			// This text explains the one case where the from and to times are equal. checkTimeSpan
			// only requires all four combos to be non-blank, so equal times pass validation.
			labelTimeSpanInfo
					.setText("<html>全て業務時間外とする場合は「0時00分～0時00分」で指定してください。</html>");
			labelTimeSpanInfo.setFont(new Font("Dialog", Font.PLAIN, 12));

			// 指定IP外検出設定
			labelPermitIpTitle = new JLabel();
			labelPermitIpTitle.setBounds(new Rectangle(16, 920, 400, 24));
			labelPermitIpTitle
					.setText("検知対象外とするアクセス元のIPアドレスを指定してください。");
			labelPermitIpTitle.setForeground(new Color(0, 0, 0));
			labelPermitIpTitle.setOpaque(true);
			labelPermitIpTitle.setBackground(new Color(255, 222, 173));
			chkboxPermitIpEnable = new JCheckBox();
			chkboxPermitIpEnable.setBounds(new Rectangle(390, 920, 20, 24));
			// The permitted-IP rule starts disabled. The field below is only made non-editable, so
			// its listener restores both editable and enabled state when the box is ticked.
			chkboxPermitIpEnable.setSelected(false);
			chkboxPermitIpEnable.setBackground(new Color(255, 222, 173));
			chkboxPermitIpEnable
					.addActionListener(new java.awt.event.ActionListener() {
						@Override
						public void actionPerformed(java.awt.event.ActionEvent e) {
							JCheckBox checkbox = (JCheckBox) e.getSource();
							if (checkbox.isSelected() == true) {
								txtPermitIpValue.setEditable(true);
								txtPermitIpValue.setEnabled(true);
								txtPermitIpValue.setBackground(getColor("white"));
							} else {
								txtPermitIpValue.setEditable(false);
								txtPermitIpValue.setEnabled(false);
								txtPermitIpValue.setBackground(new Color(238, 238, 238));
							}
						}
					});
			txtPermitIpValue = new JTextField();
			txtPermitIpValue.setBounds(new Rectangle(25, 955, 300, 20));
			// Until the checkbox is ticked the field cannot be typed into. checkDetectionCondition
			// only validates its text when the checkbox is selected.
			txtPermitIpValue.setEditable(false);
			txtPermitIpValue
					.addCaretListener(new javax.swing.event.CaretListener() {
						@Override
						public void caretUpdate(javax.swing.event.CaretEvent e) {
							txtPermitIpValue.setBackground(getColor("white"));
						}
					});
			labelPermitIpInfo = new JLabel();
			labelPermitIpInfo.setBounds(new Rectangle(25, 980, 250, 20));
			labelPermitIpInfo
					.setText("【例】10.10.10.*,   10.10.20.0/24");
			labelPermitIpInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelPermitIpInfo.setFont(new Font("Dialog", Font.PLAIN, 12));

		}

		//初期化
		DetailPanel.setBackground(Color.white);
		// The height of 1200 leaves room for the buttons, which start at y 1030 and move 20 pixels
		// lower for each missing main-panel item.
		DetailPanel.setSize(new Dimension(416, 1200));
		DetailPanel.setLayout(null);
		DetailPanel.add(appletScreenDetailTitle, null);
		//入力画面情報表示欄
		DetailPanel.add(labelInputInfoTitle, null);
		DetailPanel.add(labelInputInfoArea, null);

		//設定内容一覧表示
		DetailPanel.add(labelInputInfo1, null);
		DetailPanel.add(labelInputInfo2, null);
		DetailPanel.add(labelInputInfo3, null);
		DetailPanel.add(labelInputInfo4, null);
		DetailPanel.add(labelInputInfo5, null);
		// These four getters must run before getLabelMinyuryoku and the three buttons, because
		// each appends a line to listMinyuryoku when its main-panel value is missing. Their order
		// is also the order of the missing-item lines: log type, file name, output directory,
		// output type.
		DetailPanel.add(getLabelInputInfoAuthLogType(), null);
		DetailPanel.add(getLabelInputInfoAuthFileName(), null);
		DetailPanel.add(getTextPaneInputInfoOutputDir(), null);
		DetailPanel.add(getLabelInputInfoOutputType(), null);

		//シスログ選択
		DetailPanel.add(crucialMarkTitle2, null);
		DetailPanel.add(labelSysLogFormatTitle, null);
		DetailPanel.add(labelSysLogFormat, null);
		DetailPanel.add(getComboBoxSysLogFormat(), null);

		//日付設定
		DetailPanel.add(labelDateTitle, null);
		DetailPanel.add(labelStartTitle, null);
		DetailPanel.add(labelDateEndTitle, null);
		DetailPanel.add(labelStartYear, null);
		DetailPanel.add(labelStartMonth, null);
		DetailPanel.add(labelStartDay, null);
		DetailPanel.add(labelEndYear, null);
		DetailPanel.add(labelEndMonth, null);
		DetailPanel.add(labelEndDay, null);
		DetailPanel.add(getComboBoxStartYear(), null);
		DetailPanel.add(getComboBoxStartMonth(), null);
		DetailPanel.add(getComboBoxStartDay(), null);
		DetailPanel.add(getComboBoxEndYear(), null);
		DetailPanel.add(getComboBoxEndMonth(), null);
		DetailPanel.add(getComboBoxEndDay(), null);
		DetailPanel.add(labelDateInfo, null);
		//大量ログイン検知
		DetailPanel.add(chkboxManyLoginEnable, null);
		DetailPanel.add(labelManyLoginTitle, null);
		DetailPanel.add(textManyLoginValue, null);
		DetailPanel.add(labelManyLoginSlash, null);
		DetailPanel.add(ComboBoxManyLoginUnit, null);
		DetailPanel.add(labelManyLoginIjo, null);
		DetailPanel.add(labelManyLoginIchi, null);

		//集中ログイン検知
		DetailPanel.add(chkboxConcentLoginEnable, null);
		DetailPanel.add(labelConcentLoginTitle, null);
		DetailPanel.add(labelConcentLoginSlash, null);
		DetailPanel.add(labelConcentLoginIjo, null);
		DetailPanel.add(textConcentLoginValue, null);
		DetailPanel.add(ComboBoxConcentLoginUnit, null);
		DetailPanel.add(labelConcentLoginIchi, null);

		//ファイル大量アクセス検知
		DetailPanel.add(chkboxFileManyAcs, null);
		DetailPanel.add(labelFileManyAcsTitle, null);
		DetailPanel.add(labelFileManyAcsSlash, null);
		DetailPanel.add(labelFileManyAcsIjo, null);
		DetailPanel.add(textFileManyAcsValue, null);
		DetailPanel.add(ComboBoxFileManyAcsUnit, null);
		DetailPanel.add(labelFileManyAcsIchi, null);

		//長時間ログイン検知
		DetailPanel.add(chkboxLongLoginEnable, null);
		DetailPanel.add(labelLongLoginTitle, null);
		DetailPanel.add(labelLongLoginIjo, null);
		DetailPanel.add(ComboBoxLongLoginUnit, null);
		DetailPanel.add(textLongLoginValue, null);

		//業務時間外検知
		DetailPanel.add(chkboxTimeSpanEnable, null);
		DetailPanel.add(labelTimeSpanInfo, null);
		DetailPanel.add(labelTimeSpanTitle, null);
		DetailPanel.add(ComboBoxTimeSpanHourFrom, null);
		DetailPanel.add(labelTimeSpanHourFrom, null);
		DetailPanel.add(ComboBoxTimeSpanMinutsFrom, null);
		DetailPanel.add(labelTimeSpanMinutsFrom, null);
		DetailPanel.add(ComboBoxTimeSpanHourTo, null);
		DetailPanel.add(labelTimeSpanHourTo, null);
		DetailPanel.add(ComboBoxTimeSpanMinutsTo, null);
		DetailPanel.add(labelTimeSpanMinutsTo, null);

		//指定IP外検出
		DetailPanel.add(chkboxPermitIpEnable, null);
		DetailPanel.add(labelPermitIpTitle, null);
		DetailPanel.add(txtPermitIpValue, null);
		DetailPanel.add(labelPermitIpInfo, null);
		// By this point listMinyuryoku is complete, so the label's text and height reflect every
		// missing item found above.
		DetailPanel.add(getLabelMinyuryoku(), null);

		DetailPanel.add(getButtonClear(), null);
		DetailPanel.add(getButtonBack(), null);
		DetailPanel.add(getButtonDetailAnalog(), null);


		//背景、選択値設定
		backgroundClear();
		// After backgroundClear has set the syslog combo's enabled state from the current log type
		// and file, this enables the detail start button only when all four required main-panel
		// values are set.
		detailAnalogButtonVisible();

		return DetailPanel;
	}

	/**
	 * シスログフォーマットコンボボックス構築
	 * 
	 * @param なし
	 * @return シスログフォーマットコンボボックス
	 */
	private JComboBox getComboBoxSysLogFormat() {
		// Index 0 is blank, index 1 is the default selected here, index 2 is the other variant.
		// getSelectedSysLogFormat turns a blank selection into 1, so the scan always receives a
		// real format.
		String[] selectText = { " ", "RSYSLOG_TraditionalFileFormat",
				"RSYSLOG_FileFormat" };
		if (ComboBoxSysLogFormat == null) {
			ComboBoxSysLogFormat = new JComboBox(selectText);
			// 初期値はRSYSLOG_TraditionalFileFormat
			ComboBoxSysLogFormat.setSelectedIndex(1);
			ComboBoxSysLogFormat.setBounds(new Rectangle(25, 340, 323, 25));
			ComboBoxSysLogFormat.setBackground(getColor("white"));
		}
		return ComboBoxSysLogFormat;
	}

	/**
	 * This method initializes ComboBoxStartYear(開始日(年))
	 * 
	 * @param なし
	 * @return コンボボックス開始日<年枠>
	 */
	private JComboBox getComboBoxStartYear() {
		if (ComboBoxStartYear == null) {
			// The list starts with a blank entry that means no year. Index 0 is selected before
			// the listener is added, so building the combo fires no listener code.
			ComboBoxStartYear = new JComboBox(makeYearList().toArray());
			ComboBoxStartYear.setBounds(new Rectangle(25, 429, 85, 20));
			ComboBoxStartYear.setSelectedIndex(0);
			ComboBoxStartYear
					.addItemListener(new java.awt.event.ItemListener() {
						@Override
						public void itemStateChanged(
								java.awt.event.ItemEvent e) {
							// Only SELECTED events are handled. The DESELECTED event that a change
							// also sends for the old item is ignored, so the logic runs once per
							// change.
							if (e.getStateChange() == ItemEvent.SELECTED) {
								int idxMonth = ComboBoxStartMonth
										.getSelectedIndex();
								int idxYear = ComboBoxStartYear
										.getSelectedIndex();
								int idxDay = ComboBoxStartDay.getSelectedIndex();
								// Day lists are adjusted only when a real year is chosen and the
								// month index is 2. Because index 0 is blank, a month's index
								// equals its number, so index 2 is February.
								if (idxYear > 0) {
									if (idxMonth == 2) {
										int nYear = Integer
												.parseInt((String) ComboBoxStartYear
														.getSelectedItem());
										JComboBox day = getComboBoxStartDay();
										int maxDay = day.getItemCount() -1;
										// This is the Gregorian leap rule: divisible by 4 and not
										// by 100, or divisible by 400. A year divisible by 100 but
										// not by 400 gives 28 days, and one divisible by 400 gives
										// 29.
										if (((nYear % 4) == 0)
												&& ((nYear % 100) != 0)
												|| (nYear % 400) == 0) {
											// In a leap year the list is rebuilt when it holds 28
											// days, or only the blank entry (maxDay 0), so that
											// day 29 becomes selectable.
											if (maxDay == 28 || maxDay == 0) {
												makeComboxDay(day, nYear, idxMonth);
											}
										} else {
											if(maxDay == 29 ) {
												makeComboxDay(day, nYear, idxMonth);
											}
											// The item index equals the day number, so index 29 is
											// day 29. In a common year that day no longer exists
											// and the selection is moved back to blank.
											if(idxDay == 29) {
												// 29日の選択を解除
												idxDay =0 ;
											}
										}
										// makeComboxDay leaves the list on its blank entry, so the
										// earlier index is put back here; a rebuild never loses a
										// day that is still valid.
										day.setSelectedIndex(idxDay);
									}
								}
								// Any year change clears the error colour that checkDetail puts on
								// all three start-date combos after a rejected date.
								ComboBoxStartYear.setBackground(getColor("white"));
								ComboBoxStartMonth.setBackground(getColor("white"));
								ComboBoxStartDay.setBackground(getColor("white"));
							}
						}
					});
		}
		return ComboBoxStartYear;
	}

	/**
	 * This method initializes comboxStartMonth
	 * (認証ログ解析詳細画面・開始日(月))
	 * 
	 * @param なし
	 * @return コンボボックス開始日<月枠>
	 */
	private JComboBox getComboBoxStartMonth() {
		if (ComboBoxStartMonth == null) {
			String[] startMonth = { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
			ComboBoxStartMonth = new JComboBox(startMonth);
			ComboBoxStartMonth.setBounds(new Rectangle(160, 429, 70, 20));
			ComboBoxStartMonth
					.addItemListener(new java.awt.event.ItemListener() {
						@Override
						public void itemStateChanged(
								java.awt.event.ItemEvent e) {
							if (e.getStateChange() == ItemEvent.SELECTED) {
								JComboBox day = getComboBoxStartDay();
								//選択した月

								int idxMonth = ComboBoxStartMonth.getSelectedIndex();

								// Month index 0 means no month, so the day list shrinks to the
								// blank entry alone and no day can be chosen without a month.
								if (idxMonth > 0) {
									int idxYear = ComboBoxStartYear.getSelectedIndex();
									int idxDay = ComboBoxStartDay.getSelectedIndex();
									if(idxYear > 0) {
										int nYear = Integer.parseInt((String)ComboBoxStartYear.getSelectedItem());
										// With a real year, February gets 28 or 29 days according
										// to the leap rule in makeComboxDay, and the other months
										// get their fixed lengths.
										makeComboxDay(day, nYear, idxMonth);
										// A day that the rebuilt month lacks, such as 31 in April or 29
										// February of a common year, is cleared.
										if(idxDay >= day.getItemCount()) {
											idxDay = 0;
										}
										day.setSelectedIndex(idxDay);
									}else {
										// idxYear is 0 here, so February is built with 28 days.
										// The rebuilt list is left on its blank entry, so the
										// earlier day choice is dropped.
										makeComboxDay(day, idxYear, idxMonth);
									}
								} else {
									// removeAllItems followed by addItem leaves the blank entry as
									// the only, and selected, item.
									day.removeAllItems();
									day.addItem(" ");
									day.setSelectedIndex(0);
								}

								ComboBoxStartYear.setBackground(getColor("white"));
								ComboBoxStartMonth.setBackground(getColor("white"));
								ComboBoxStartDay.setBackground(getColor("white"));
							}
						}
					});
		}
		return ComboBoxStartMonth;
	}

	/**
	 * This method initializes getComboBoxStartDay()
	 * (認証ログ解析詳細画面・開始日(日))
	 * 
	 * @param なし
	 * @return コンボボックス開始日<日枠>
	 */
	private JComboBox getComboBoxStartDay() {
		if (ComboBoxStartDay == null) {
			// At first the list holds a single empty entry. The day numbers appear only after a
			// month is chosen, and every date check looks at the index, so this entry counts as
			// not chosen, just like the blank entries added later.
			String[] startDay ={""};
			ComboBoxStartDay = new JComboBox(startDay);
			ComboBoxStartDay.setBounds(new Rectangle(280, 429, 70, 20));
			ComboBoxStartDay.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						ComboBoxStartYear.setBackground(getColor("white"));
						ComboBoxStartMonth.setBackground(getColor("white"));
						ComboBoxStartDay.setBackground(getColor("white"));
					}
				}
			});
			
		}
		return ComboBoxStartDay;
	}

	/**
	 * This method initializes ComboBoxEndYear
	 * (認証ログ解析詳細画面・終了日(年))
	 * 
	 * @param なし
	 * @return コンボボックス終了日<年枠>
	 */
	private JComboBox getComboBoxEndYear() {
		if (ComboBoxEndYear == null) {
			// No index is set here, but a JComboBox built from an array selects its first item, so
			// the end year starts on the blank entry like the start year.
			ComboBoxEndYear = new JComboBox(makeYearList().toArray());
			ComboBoxEndYear.setBounds(new Rectangle(25, 479, 85, 20));
			ComboBoxEndYear.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						int idxMonth = ComboBoxEndMonth.getSelectedIndex();
						int idxYear = ComboBoxEndYear.getSelectedIndex();
						int idxDay = ComboBoxEndDay.getSelectedIndex();
						if(idxYear > 0) {
							if (idxMonth == 2) {
								int nYear = Integer.parseInt((String)ComboBoxEndYear.getSelectedItem());
								JComboBox day = getComboBoxEndDay();
								int maxDay = day.getItemCount() -1;
								if (((nYear%4)==0)&& ((nYear%100)!=0) || (nYear%400)==0) {
									// In a leap year the list is rebuilt only when it shows
									// exactly 28 days. Unlike the start-year listener, a list
									// holding only the blank entry is left as it is.
									if (maxDay == 28) {
										makeComboxDay(day, nYear, idxMonth);
									}
								}else {
									if(maxDay == 29 ) {
										makeComboxDay(day, nYear, idxMonth);
									}
									if(idxDay == 29) {
										// 29日の選択を解除
										idxDay =0 ;
									}
								}
								day.setSelectedIndex(idxDay);
							}
						}
						ComboBoxEndYear.setBackground(getColor("white"));
						ComboBoxEndMonth.setBackground(getColor("white"));
						ComboBoxEndDay.setBackground(getColor("white"));
					}
				}
			});
		}
		return ComboBoxEndYear;
	}

	/**
	 * This method initializes ComboBoxEndMonth
	 * (認証ログ解析詳細画面・終了日(月))
	 * 
	 * @param なし
	 * @return コンボボックス終了日<月枠>
	 */
	private JComboBox getComboBoxEndMonth() {
		if (ComboBoxEndMonth == null) {
			String[] endMonth = { "", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };
			ComboBoxEndMonth = new JComboBox(endMonth);
			ComboBoxEndMonth.setBounds(new Rectangle(160, 479, 70, 20));
			ComboBoxEndMonth.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						JComboBox day = getComboBoxEndDay();
						int idxMonth = ComboBoxEndMonth.getSelectedIndex();

						if (idxMonth > 0) {
							int idxYear = ComboBoxEndYear.getSelectedIndex();
							int idxDay = ComboBoxEndDay.getSelectedIndex();
							if(idxYear > 0) {
								int nYear = Integer.parseInt((String)ComboBoxEndYear.getSelectedItem());
								makeComboxDay(day, nYear, idxMonth);
								// True where the rebuilt month lacks the chosen day.
								if(idxDay >= day.getItemCount()) {
									idxDay = 0;
								}
								day.setSelectedIndex(idxDay);
							}else {
								makeComboxDay(day, idxYear, idxMonth);
							}
						} else {
							day.removeAllItems();
							day.addItem(" ");
							day.setSelectedIndex(0);
						}
					}
					// These three lines are outside the SELECTED check, so they run for every item
					// event of this combo, deselection included, and clear the end-date error
					// colour.
					ComboBoxEndYear.setBackground(getColor("white"));
					ComboBoxEndMonth.setBackground(getColor("white"));
					ComboBoxEndDay.setBackground(getColor("white"));
				}
			});
		}
		return ComboBoxEndMonth;
	}

	/**
	 * This method initializes ComboBoxEndDay
	 * (認証ログ解析詳細画面・終了日(日))
	 * 
	 * @param なし
	 * @return コンボボックス終了日<日枠>
	 */
	private JComboBox getComboBoxEndDay() {
		if (ComboBoxEndDay == null) {
			String[] endDay = {""};
			ComboBoxEndDay = new JComboBox(endDay);
			ComboBoxEndDay.setBounds(new Rectangle(280, 479, 70, 20));
			ComboBoxEndDay.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						ComboBoxEndYear.setBackground(getColor("white"));
						ComboBoxEndMonth.setBackground(getColor("white"));
						ComboBoxEndDay.setBackground(getColor("white"));
					}
				}
			});
		}
		return ComboBoxEndDay;
	}

	/**
	 * 閾値単位コンボボックス構築
	 * 
	 * @param cmb 対象コンボボックス
	 * @param x X座標
	 * @param y Y座標
	 * @return 単位コンボボックス
	 */
	private JComboBox getComboBoxCountUnit(JComboBox cmb, int x, int y) {
		// A combo is created only when the given one is null, which is the case for each caller in
		// getJPanelDetail. Entries are blank, minute, hour, day, and the selected index is passed
		// to the scan as the unit (1 minute, 2 hour, 3 day).
		if (cmb == null) {
			String[] CountUnitY = { "", "分", "時間", "日" };
			cmb = new JComboBox(CountUnitY);
			cmb.setBounds(new Rectangle(x, y, 60, 20));
			cmb.setBackground(getColor("white"));
			cmb.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Choosing a unit clears the error colour that checkUnitSelected sets when the
					// blank entry is left selected.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						((JComboBox) e.getSource()).setBackground(getColor("white"));
						((JComboBox) e.getSource()).setBackground(getColor("white"));
						((JComboBox) e.getSource()).setBackground(getColor("white"));
					}
				}
			});
		}
		return cmb;
	}

	/**
	 * 業務時間（時）コンボボックス
	 * 
	 * @param cmb 対象コンボボックス
	 * @param x X座標
	 * @param y Y座標
	 * @return JComboBox 時コンボボックス
	 */
	private JComboBox getComboBoxTimeSpanHour(JComboBox cmb, int x, int y) {
		if (cmb == null) {
			// Index 0 is blank and index n holds hour n minus 1. getDetectionCondition parses the
			// item text, not the index, so the entry at index 1 gives hour 0.
			String[] CountHour = { "", "0", "1", "2", "3", "4", "5", "6", "7",
					"8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
					"18", "19", "20", "21", "22", "23" };
			cmb = new JComboBox(CountHour);
			cmb.setBounds(new Rectangle(x, y, 50, 20));
			cmb.setBackground(getColor("white"));
			// The combo starts disabled and is only enabled by the business-hour checkbox
			// listener, so hours cannot be chosen while that rule is off.
			cmb.setEnabled(false);
			cmb.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Any event on any of the four time combos clears all four, because
					// checkTimeSpan colours all four together whenever one of them is blank.
					clearComboBoxTimeSpanComboBackColor();
				}
			});
		}
		return cmb;
	}

	/**
	 * 業務時間（分）コンボボックス
	 * 
	 * @param cmb 対象コンボボックス
	 * @param x X座標
	 * @param y Y座標
	 * @return 分コンボボックス
	 */
	private JComboBox getComboBoxTimeSpanMinuts(JComboBox cmb, int x, int y) {
		if (cmb == null) {
			// Minutes go in steps of five and are kept as two-digit text, because
			// getDetectionCondition appends the item directly after the zero-padded hour.
			String[] CountMinuts = { "", "00", "05", "10", "15", "20", "25",
					"30", "35", "40", "45", "50", "55" };
			cmb = new JComboBox(CountMinuts);
			cmb.setBounds(new Rectangle(x, y, 50, 20));
			cmb.setBackground(getColor("white"));
			cmb.setEnabled(false);
			cmb.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					clearComboBoxTimeSpanComboBackColor();
				}
			});
		}
		return cmb;
	}
	
	/**
	 * Clears the error colour from the two hour and two minute combos at once, matching
	 * checkTimeSpan, which marks all four together.
	 */
	private void clearComboBoxTimeSpanComboBackColor() {
		ComboBoxTimeSpanHourFrom.setBackground(getColor("white"));
		ComboBoxTimeSpanMinutsFrom.setBackground(getColor("white"));
		ComboBoxTimeSpanHourTo.setBackground(getColor("white"));
		ComboBoxTimeSpanMinutsTo.setBackground(getColor("white"));
	}

	/**
	 * This method initializes ButtonClear
	 * (認証ログ解析詳細・画面)
	 * 
	 * @param なし
	 * @return 初期化設定ボタン
	 */
	protected JButton getButtonClear() {
		if (buttonClear == null) {
			buttonClear = new JButton();
			buttonClear.setText("標準に戻す");
			buttonClear.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Clearing the two date fields means a scan started before the next date
					// capture uses no range. The controls below go back to the same defaults they
					// get when first built.
					strStartDate ="";
					strEndDate ="";
					// Each setSelectedIndex fires the item listeners. Setting the start month to 0
					// before the start day resets the day list to blank, so the day index 0 set
					// afterwards always exists.
					ComboBoxSysLogFormat.setSelectedIndex(1);
					ComboBoxStartYear.setSelectedIndex(0);
					ComboBoxStartMonth.setSelectedIndex(0);
					ComboBoxStartDay.setSelectedIndex(0);
					ComboBoxEndYear.setSelectedIndex(0);
					ComboBoxEndMonth.setSelectedIndex(0);
					ComboBoxEndDay.setSelectedIndex(0);
					textManyLoginValue.setText("10");
					ComboBoxManyLoginUnit.setSelectedIndex(1); //分指定
					chkboxManyLoginEnable.setSelected(true);
					// setSelected changes a checkbox without sending an ActionEvent, so its first
					// action listener is called by hand to enable or disable the dependent fields.
					// This relies on the listener added in getJPanelDetail being the first one
					// registered.
					chkboxManyLoginEnable.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxManyLoginEnable,
									ActionEvent.ACTION_FIRST, ""));
					textConcentLoginValue.setText("10");
					ComboBoxConcentLoginUnit.setSelectedIndex(1); //分指定
					chkboxConcentLoginEnable.setSelected(true);
					chkboxConcentLoginEnable.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxConcentLoginEnable,
									ActionEvent.ACTION_FIRST, ""));
					textFileManyAcsValue.setText("10");
					ComboBoxFileManyAcsUnit.setSelectedIndex(1); //分指定
					chkboxFileManyAcs.setSelected(true);
					chkboxFileManyAcs.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxFileManyAcs,
									ActionEvent.ACTION_FIRST, ""));
					textLongLoginValue.setText("3");
					ComboBoxLongLoginUnit.setSelectedIndex(2); //時間指定
					chkboxLongLoginEnable.setSelected(true);
					chkboxLongLoginEnable.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxLongLoginEnable,
									ActionEvent.ACTION_FIRST, ""));
					ComboBoxTimeSpanHourFrom.setSelectedIndex(0);
					ComboBoxTimeSpanMinutsFrom.setSelectedIndex(0);
					ComboBoxTimeSpanHourTo.setSelectedIndex(0);
					ComboBoxTimeSpanMinutsTo.setSelectedIndex(0);
					chkboxTimeSpanEnable.setSelected(false);
					chkboxTimeSpanEnable.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxTimeSpanEnable,
									ActionEvent.ACTION_FIRST, ""));
					// The IP text is emptied before the checkbox listener disables the field, so
					// the reset leaves no stale list to be checked later.
					txtPermitIpValue.setText("");
					chkboxPermitIpEnable.setSelected(false);
					chkboxPermitIpEnable.getActionListeners()[0]
							.actionPerformed(new ActionEvent(
									chkboxPermitIpEnable,
									ActionEvent.ACTION_FIRST, ""));
					// 背景クリアー
					backgroundClear();
				}
			});
		}
		// The buttons move 20 pixels down per missing item. With no missing items they sit at y
		// 1030; with four they sit at 1110, just below the missing-item label, which then spans
		// 1005 to 1105.
		int y = 1030 + (listMinyuryoku.size() * 20);
		buttonClear.setBounds(new Rectangle(16, y, 120, 40));
		return buttonClear;
	}

	/**
	 * This method initializes ButtonBack
	 * (認証ログ解析詳細・画面)
	 * 
	 * @param なし
	 * @return 戻る
	 */
	protected JButton getButtonBack() {
		if (buttonBack == null) {
			buttonBack = new JButton();
			buttonBack.setText("戻る");
			buttonBack.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The user can only leave through this button after checkDetail accepts the
					// date range and the detection values. On success the main panel is restored,
					// its summary text is rebuilt, and the two main fields lose any error colour.
					if (checkDetail()) {
						setContentPane(parentPanel);
						LogScannerException.setParentComponent(parentPanel);
						refreshDetailInfo();
						logFileData.setBackground(getColor("white"));
						outputPath.setBackground(getColor("white"));
						// The field is set in init, so this test only fails before init has run.
						if (logScannerAuthApplet != null) {
							execDetailScanButton.requestFocusInWindow();
						}
					}
				}
			});
		}
		int y = 1030 + (listMinyuryoku.size() * 20);
		buttonBack.setBounds(new Rectangle(153, y, 120, 40));
		return buttonBack;
	}

	/**
	 *  This method initializes buttonExe( 解析ボタン・画面)
	 * 
	 * @param なし
	 * @return 解析開始ボタン
	 */
	protected JButton getButtonDetailAnalog() {
		if (buttonDetailAnalog == null) {
			buttonDetailAnalog = new JButton();
			buttonDetailAnalog.setText("解析開始...");
			buttonDetailAnalog.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (!isScanStart()) {
						// The dates are captured into the shared fields before the checks, because
						// getStartDate, getEndDate and the Calendar getters read these fields
						// during the scan. A date that is not fully chosen is stored as null.
						strStartDate = getSelectedComboboxStartDate();
						strEndDate = getSelectedComboboxEndDate();
						checkDetailStart();
					}
				}
			});
		}
		// This uses the same offset rule as the other two buttons, so all three stay on one row
		// below the missing-item label.
		int y = 1030 + (listMinyuryoku.size() * 20);
		buttonDetailAnalog.setBounds(new Rectangle(290, y, 120, 40));
		return buttonDetailAnalog;
	}

	/**
	 * This method initializes txtInputInfoOutputDir
	 * (認証ログ解析詳細・表示テキスト・出力先ディレクトリ)
	 * 
	 * @param なし
	 * @return 出力先ディレクトリ設定情報
	 */
	private JTextPane getTextPaneInputInfoOutputDir() {
		if (txtInputInfoOutputDir == null) {
			txtInputInfoOutputDir = new JTextPane();
			txtInputInfoOutputDir.setBounds(new Rectangle(27, 186, 380, 40));
			txtInputInfoOutputDir.setEditable(false);
		}
		// With no output directory the pane shows a red not-set text and the item is added to the
		// missing list. Otherwise it shows outputPath text, which printDir may have shortened for
		// display.
		if ("".equals(outputPath.getText())) {
			txtInputInfoOutputDir.setText("未設定");
			txtInputInfoOutputDir.setForeground(Color.red);
			listMinyuryoku.add("・出力先ディレクトリ\n");
		} else {
			txtInputInfoOutputDir.setText(outputPath.getText());
			txtInputInfoOutputDir.setForeground(Color.black);
		}
		return txtInputInfoOutputDir;
	}

	/**
	 * 詳細表示ラベル
	 * 
	 * @param なし
	 * @return ラベル対象ログ形式
	 */
	private JLabel getLabelInputInfoAuthLogType() {
		if (labelInputInfoAuthLogType == null) {
			labelInputInfoAuthLogType = new JLabel();
			labelInputInfoAuthLogType.setBounds(new Rectangle(165, 96, 248, 20));
			labelInputInfoAuthLogType.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// A blank selection is a single space, which trims to length 0, so it is reported as not
		// set and added to the missing list.
		String strLogFormat = getSelectedLogFormatString();
		if (strLogFormat == null || strLogFormat.trim().length() == 0) {
			labelInputInfoAuthLogType.setText("未設定");
			labelInputInfoAuthLogType.setForeground(Color.red);
			listMinyuryoku.add("・認証ログ形式\n");
		}else {
			labelInputInfoAuthLogType.setText(strLogFormat);
			labelInputInfoAuthLogType.setForeground(Color.black);
		}
		return labelInputInfoAuthLogType;
	}

	/**
	 * 詳細表示ファイルラベル
	 * 
	 * @param なし
	 * @return ラベルログファイル名
	 */
	private JLabel getLabelInputInfoAuthFileName() {
		if (labelInputInfoAuthLogFileName == null) {
			labelInputInfoAuthLogFileName = new JLabel();
			labelInputInfoAuthLogFileName.setBounds(new Rectangle(30, 140, 380, 20));
			labelInputInfoAuthLogFileName.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// The file name text comes from printFileNames, so it is empty until a file is chosen and
		// empty again after a cancelled chooser.
		String strFileName = logFileData.getText();
		if (strFileName == null || strFileName.trim().length() == 0) {
			labelInputInfoAuthLogFileName.setText("未設定");
			labelInputInfoAuthLogFileName.setForeground(Color.red);
			listMinyuryoku.add("・認証ログファイル名\n");
		}else {
			labelInputInfoAuthLogFileName.setText(strFileName);
			labelInputInfoAuthLogFileName.setForeground(Color.black);
		}
		return labelInputInfoAuthLogFileName;
	}

	/**
	 * 詳細出力形式表示ラベル
	 * 
	 * @param なし
	 * @return ラベル出力形式
	 */
	private JLabel getLabelInputInfoOutputType() {
		if (labelInputInfoOutputType == null) {
			labelInputInfoOutputType = new JLabel();
			labelInputInfoOutputType.setBounds(new Rectangle(165, 230, 248, 20));
			labelInputInfoOutputType.setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		// Index 0 of the output type combo is a single space, so a blank selection is reported as
		// not set just like the log type.
		String selectedText = (String)ComboBoxOutputType.getSelectedItem();
		if (selectedText == null || selectedText.trim().length() == 0) {
			labelInputInfoOutputType.setText("未設定");
			labelInputInfoOutputType.setForeground(Color.red);
			listMinyuryoku.add("・出力形式\n");
		}else {
			labelInputInfoOutputType.setText(selectedText);
			labelInputInfoOutputType.setForeground(Color.black);
		}
		return labelInputInfoOutputType;
	}

	/**
	 * This method initializes LabelMinyuryoku
	 * (認証ログ解析詳細・未入力項目エリア)
	 * 
	 * @param なし
	 * @return 未入力枠
	 */
	private JLabel getLabelMinyuryoku() {
		if (labelMinyuryoku == null) {
			labelMinyuryoku = new JLabel();
			labelMinyuryoku.setForeground(Color.red);
		}
		// The header and each missing item end in a newline, and the pre tag keeps those breaks,
		// so every item shows on its own line in the HTML label.
		if (listMinyuryoku.size() > 0) {
			String strMinyuryoku = "入力画面で下記の項目が未設定です。\n";
			for (int i = 0; i < listMinyuryoku.size(); i++) {
				strMinyuryoku += listMinyuryoku.get(i);
			}
			labelMinyuryoku.setText("<html><pre>" + strMinyuryoku + "</pre></html>");
		} else {
			labelMinyuryoku.setText("");
		}
		// The height grows with the list: three missing items give 20 plus 60, which is 80 pixels.
		// The buttons use the same count to stay below it.
		labelMinyuryoku.setBounds(20, 1005, 450, 20 + (listMinyuryoku.size() * 20));
		return labelMinyuryoku;
	}

	/**
	 * This method initializes scanDialog(処理中画面)
	 * 
	 * @param なし
	 * @return 解析処理中表示ダイアログ
	 */
	protected JDialog getScanDialog() {
		// The loop climbs the parent chain until it reaches a Frame or runs out of parents. The
		// result may be null, which the JDialog constructor accepts as having no owner frame.
		Frame parentFrame = null;
		Container parent = null;
		for (parent = this.getParent(); parent != null
				&& (!(parent instanceof Frame)); parent = parent.getParent())
			;
		parentFrame = (Frame) parent;
		// A new dialog is built for every scan, so scanDialog always refers to the current run's
		// dialog, the one printScanResult disposes.
		scanDialog = new JDialog(parentFrame);
		scanDialog.setSize(new Dimension(544, 351));
		scanDialog.setTitle("解析実行中");
		// Because the dialog is modal, setVisible(true) in the start methods does not return until
		// printScanResult disposes it.
		scanDialog.setModal(true);
		scanDialog.setResizable(false);
		scanDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				try {
					// Closing the window asks the same cancel question as the cancel button. A
					// SystemException from the message box is ignored, so closing is then simply
					// refused or allowed by the current close operation.
					cancelDialog();
				} catch (SystemException se) {
					// 何もしない
				}
				// If the user declines, the close operation becomes do-nothing so the dialog stays
				// open. JDialog applies its close operation only after the window listeners have
				// run, so the change takes effect for this very close.
				if (!isCancelflg())
					scanDialog
							.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			}
		});
		scanDialog.setContentPane(getScanDlgContentPane());
		return scanDialog;
	}

	/**
	 * This method initializes jContentPane(処理パネル)
	 * 
	 * @param なし
	 * @return 処理パネル
	 */
	private JPanel getScanDlgContentPane() {
		// The line-count label starts at 0, and setScanningLines overwrites it with each new
		// count.
		labelScanningGyou = new JLabel();
		labelScanningGyou.setBounds(new Rectangle(220, 132, 20, 20));
		labelScanningGyou.setText("行");
		labelScanningLines = new JLabel();
		labelScanningLines.setText("0");
		labelScanningLines.setSize(new Dimension(80, 20));
		labelScanningLines.setLocation(new Point(140, 132));
		labelScanningLines.setHorizontalAlignment(SwingConstants.RIGHT);

		scanDlgContentPane = new JPanel();
		scanDlgContentPane.setLayout(null);
		labelTotal = new JLabel();
		labelTotal.setBounds(new Rectangle(15, 9, 88, 16));
		labelTotal.setText("全体進捗度：");
		labelAccessLogFile = new JLabel();
		labelAccessLogFile.setBounds(new Rectangle(15, 57, 163, 16));
		// The setter appends a colon and is null-guarded. It works here because the label was
		// assigned on the line above.
		setLabelAccessLogFile("アクセスログファイル名");
		labelScanning = new JLabel();
		labelScanning.setBounds(new Rectangle(19, 132, 116, 20));
		setLabelScanning("解析実行中");
		labelAttack = new JLabel();
		labelAttack.setBounds(new Rectangle(19, 161, 497, 26));
		labelAttack.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelAttack
				.setText("Webサイトへの攻撃があったと思われる件数は下記の通りです。");
		labelHit = new JLabel();
		labelHit.setBounds(new Rectangle(19, 275, 497, 34));
		labelHit.setFont(new Font("Dialog", Font.PLAIN, 10));
		labelHit.setText("<html>※Webサイトへの攻撃が成功した可能性の高い件数は解析終了後に出力される解析結果レポートファイルを参照ください。</html>");
		scanDlgContentPane.add(labelTotal, null);
		scanDlgContentPane.add(labelAccessLogFile, null);
		scanDlgContentPane.add(labelScanning, null);
		scanDlgContentPane.add(labelAttack, null);
		scanDlgContentPane.add(labelHit, null);
		// The scroll pane must be created before getScanDlgScanningName, which copies its
		// background colour so the file name field looks like a plain label.
		scanDlgContentPane.add(getScanDlgScrollPane(), null);
		scanDlgContentPane.add(getScancancelButton(), null);
		scanDlgContentPane.add(getScanDlgProgressBarTotal(), null);
		scanDlgContentPane.add(getScanDlgProgressBarFile(), null);
		scanDlgContentPane.add(getScanningLines(), null);

		scanDlgContentPane.add(getScanDlgScanningName(), null);
		scanDlgContentPane.add(labelScanningGyou, null);
		return scanDlgContentPane;
	}

	/**
	 * 処理中画面スキャンファイル名設定
	 * 
	 * @param なし
	 * @return ファイル名枠
	 */
	private JTextField getScanDlgScanningName() {
		// A disabled text field with black disabled text and no border shows a long file name that
		// cannot be edited, while the user can still see all of it.
		labelFileName = new JTextField();
		labelFileName.setBounds(new Rectangle(180, 57, 340, 16));
		labelFileName.setBorder(BorderFactory.createEmptyBorder());

		labelFileName.setFont(new Font(null, Font.BOLD, 12));

		labelFileName.setEnabled(false);
		labelFileName.setDisabledTextColor(Color.black);
		// This reads scanDlgScrollPane, so the method depends on getScanDlgScrollPane having run
		// first.
		labelFileName.setBackground(scanDlgScrollPane.getBackground());

		return labelFileName;
	}

	/**
	 * This method initializes scanningLines(処理中画面・処理済み行数)
	 * 
	 * @param なし
	 * @return 処理済み行表示ラベル
	 */
	protected JLabel getScanningLines() {
		// The label replaces any earlier one in the field, so setScanningLines always writes to
		// the label that belongs to the current dialog.
		labelScanningLines = new JLabel();
		labelScanningLines.setText("0");
		labelScanningLines.setSize(new Dimension(80, 20));
		labelScanningLines.setLocation(new Point(140, 132));
		labelScanningLines.setAlignmentX(JTextField.RIGHT_ALIGNMENT);
		return labelScanningLines;
	}

	/**
	 * This method initializes scrollPane(処理中画面・検出件数)
	 * 
	 * @param なし
	 * @return 検出件数スクロールパネル
	 */
	private JScrollPane getScanDlgScrollPane() {
		scanDlgScrollPane = new JScrollPane();
		scanDlgScrollPane.setBounds(new Rectangle(19, 189, 497, 85));
		scanDlgScrollPane.setViewportView(getScanDlgTable());
		return scanDlgScrollPane;
	}

	/**
	 * This method initializes table(処理中画面・検出件数)
	 * 
	 * @param なし
	 * @return 検出件数一覧表示
	 */
	private JTable getScanDlgTable() {
		String[] columnNames = { "", "" };
		// There are eleven rows, one per signature. Their order must match setTableScanData, which
		// maps ids 101 to 103 to rows 0 to 2 and ids 105 to 112 to rows 3 to 10.
		int lineCount = 11;
		DefaultTableModel tableModel = new DefaultTableModel(columnNames,
				lineCount);
		scanDlgTable = new JTable(tableModel);
		scanDlgTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		scanDlgTable.setShowGrid(false);
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) scanDlgTable
				.getColumnModel();
		TableColumn column = columnModel.getColumn(0);
		column.setPreferredWidth(300);
		// Each count cell starts at zero, so rules for which the scan never reports still show a
		// count.
		scanDlgTable.setValueAt("0件", 0, 1);
		scanDlgTable.setValueAt("大量のログイン失敗", 0, 0);
		scanDlgTable.setValueAt("0件", 1, 1);
		scanDlgTable.setValueAt("短時間の集中ログイン", 1, 0);
		scanDlgTable.setValueAt("0件", 2, 1);
		scanDlgTable.setValueAt("同一ファイルへの大量アクセス", 2, 0);
		scanDlgTable.setValueAt("0件", 3, 1);
		scanDlgTable.setValueAt("認証試行回数", 3, 0);
		scanDlgTable.setValueAt("0件", 4, 1);
		scanDlgTable.setValueAt("業務時間外アクセス", 4, 0);
		scanDlgTable.setValueAt("0件", 5, 1);
		scanDlgTable.setValueAt("ルート昇格", 5, 0);
		scanDlgTable.setValueAt("0件", 6, 1);
		scanDlgTable.setValueAt("指定IP外からのアクセス", 6, 0);
		scanDlgTable.setValueAt("0件", 7, 1);
		scanDlgTable.setValueAt("特権アカウントでのログイン", 7, 0);
		scanDlgTable.setValueAt("0件", 8, 1);
		scanDlgTable.setValueAt("長時間ログインの検知", 8, 0);
		scanDlgTable.setValueAt("0件", 9, 1);
		scanDlgTable.setValueAt("匿名アカウントでのログイン", 9, 0);
		scanDlgTable.setValueAt("0件", 10, 1);
		scanDlgTable.setValueAt("ゲストアカウントでのログイン", 10, 0);
		// A disabled table cannot be selected or edited, so the counts written during the scan are
		// display only.
		scanDlgTable.setEnabled(false);
		return scanDlgTable;
	}

	/**
	 * This method initializes cancel button(処理中画面)
	 * 
	 * @param なし
	 * @return 中止ボタン
	 */
	protected JButton getScancancelButton() {
		// The cancel button is created once and reused. Adding it to a new dialog's content pane
		// moves it there, so its single listener serves every scan.
		if (scancancelButton == null) {
			scancancelButton = new JButton();
			scancancelButton.setBounds(new Rectangle(456, 102, 64, 26));
			scancancelButton.setText("中止");
			scancancelButton.addActionListener(new java.awt.event.ActionListener() {
				@Override
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {
						// A SystemException from the confirmation box is dropped, so the scan just
						// keeps running.
						scanCancel();
					} catch (SystemException se) {
						// 何もしない
					}
				}
			});
		}
		return scancancelButton;
	}

	/**
	 * This method initializes progressBartotal(処理中画面)
	 * 
	 * @param なし
	 * @return 全体プログレスバー
	 */
	protected JProgressBar getScanDlgProgressBarTotal() {
		// A new bar is made for every dialog, and getScanDlgProgressBarTotalObject hands this
		// field to the scan.
		progressTotal = new JProgressBar();
		progressTotal.setBounds(new Rectangle(15, 31, 505, 17));
		return progressTotal;
	}

	/**
	 * This method getScanDlgProgressBarFile()(処理中画面)
	 * 
	 * @param なし
	 * @return ファイルプログレスバー
	 */
	protected JProgressBar getScanDlgProgressBarFile() {
		// Like the total bar, the per-file bar is rebuilt per dialog, and
		// getScanDlgProgressBarFileObject returns the current one.
		progressFile = new JProgressBar();
		progressFile.setBounds(new Rectangle(15, 78, 505, 17));
		return progressFile;
	}

	/**
	 * This method initializes resultPanel(解析結果画面)
	 * 
	 * @param なし
	 * @return 解析結果パネル
	 */
	protected JPanel getJPanelResult() {
		// The result panel and all its labels and tables are rebuilt on every call, so nothing
		// from an earlier scan's results is shown again.
		resultPanel = new JPanel();
		resultPanel.setBackground(Color.white);
		resultPanel.setSize(new Dimension(452, 495));
		resultPanel.setLayout(null);
		labelResultCaption = new JLabel();
		labelResultCaption.setBounds(new Rectangle(14, 35, 379, 31));
		labelResultCaption.setFont(new Font("Dialog", Font.BOLD, 14));
		labelResultCaption.setText("【解析結果サマリ画面】");
		labelInfo = new JLabel();
		labelInfo.setBounds(new Rectangle(30, 282, 270, 26));
		labelInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelInfo.setText("※詳細は下記ファイルを参照ください。");
		labelCancelInfo = new JLabel();
		labelCancelInfo.setBounds(new Rectangle(204, 158, 211, 28));
		labelCancelInfo.setText("");
		labelResultReport = new JLabel();
		labelResultReport.setBounds(new Rectangle(45, 310, 203, 26));
		labelResultReport.setText("解析結果レポートファイル：");
		labelMatchComment = new JLabel();
		labelMatchComment.setBounds(new Rectangle(30, 124, 367, 29));
		// This placeholder text is always replaced by printScanResult, which picks the detected or
		// not-detected sentence from the attack count.
		labelMatchComment
				.setText("MATCHED_COMMENT/NOT_MATCH_COMMENT");
		matchCommentLine = new JLabel();
		matchCommentLine.setBounds(new Rectangle(30, 154, 365, 2));
		areaLine = new JLabel();
		areaLine.setBounds(new Rectangle(15, 110, 430, 379));
		areaLine.setText("");
		labelScanStates = new JLabel();
		labelScanStates.setBounds(new Rectangle(15, 87, 430, 24));
		labelScanStates.setText("COMPLETED_CAPTION/CANCEL_CAPTION");
		resultPanel.add(labelScanStates, null);
		resultPanel.add(labelResultCaption, null);
		resultPanel.add(labelInfo, null);
		resultPanel.add(labelCancelInfo, null);
		resultPanel.add(labelResultReport, null);
		resultPanel.add(matchCommentLine, null);
		resultPanel.add(areaLine, null);
		resultPanel.add(labelMatchComment, null);
		resultPanel.add(getReportFileName(), null);
		resultPanel.add(getResultTableScrollPane(), null);
		resultPanel.add(getButtonBack2(), null);

		// The state bar and the comment underline are filled with the title colour, and the large
		// area gets a one-pixel frame, so the summary looks like the main panel's boxes.
		labelScanStates.setBackground(getColor("title"));
		labelScanStates.setOpaque(true);
		areaLine.setBorder(new LineBorder(getColor("title"), 1));
		matchCommentLine.setBackground(getColor("title"));
		matchCommentLine.setOpaque(true);
		return resultPanel;
	}

	/**
	 * This method initializes reportFileName(解析結果画面)
	 * 
	 * @param なし
	 * @return 解析結果レポートファイル名
	 */
	protected JTextPane getReportFileName() {
		reportFileName = new JTextPane();
		reportFileName.setBounds(new Rectangle(45, 335, 375, 150));
		reportFileName.setEditable(false);
		return reportFileName;
	}

	/**
	  * This method initializes resultTable(解析結果画面)
	  * 
	  * @param なし
	  * @return 解析結果一覧
	  */
	 protected JTable getResultTable() {
		 String[] columnNames = { "", "" };
		 // There are 25 rows: each signature gets a header row and count rows, with a blank row
		 // between groups. For example id 101 uses rows 0 to 2, and printScanResultCount writes to
		 // rows 1 and 2.
		 int lineCount = 25;
		 DefaultTableModel tableModel = new DefaultTableModel(columnNames,
				 lineCount);
		 resultTable = new JTable(tableModel);
		 resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		 resultTable.setShowGrid(false);
		 resultTable.setFont(new Font("Dialog", Font.PLAIN, 10));
		 DefaultTableColumnModel columnModel = (DefaultTableColumnModel) resultTable
				 .getColumnModel();
		 TableColumn column = columnModel.getColumn(0);
		 column.setPreferredWidth(300);
		 // The second column stays empty on header rows; only count rows get a value there.
		 resultTable.setValueAt("大量のログイン失敗：", 0, 0);
		 resultTable.setValueAt("　攻撃があったと思われる件数", 1, 0);
		 resultTable.setValueAt("0件", 1, 1);
		 resultTable.setValueAt("　その内、攻撃が成功した可能性の高い件数", 2, 0);
		 resultTable.setValueAt("0件", 2, 1);
		 //4,5
		 resultTable.setValueAt("短時間の集中ログイン：", 4, 0);
		 resultTable.setValueAt("　攻撃があったと思われる件数", 5, 0);
		 resultTable.setValueAt("0件", 5, 1);
		 //7,8
		 resultTable.setValueAt("同一ファイルへの大量アクセス：", 7, 0);
		 resultTable.setValueAt("　攻撃があったと思われる件数", 8, 0);
		 resultTable.setValueAt("0件", 8, 1);
		 //10
		 resultTable.setValueAt("認証試行回数：", 10, 0);
		 resultTable.setValueAt("0件", 10, 1);
		 //12
		 resultTable.setValueAt("業務時間外アクセス：", 12, 0);
		 resultTable.setValueAt("0件", 12, 1);
		 //14
		 resultTable.setValueAt("ルート昇格：", 14, 0);
		 resultTable.setValueAt("0件", 14, 1);
		 //16
		 resultTable.setValueAt("指定IP外からのアクセス：", 16, 0);
		 resultTable.setValueAt("0件", 16, 1);
		 //18
		 resultTable.setValueAt("特権アカウントでのログイン：", 18, 0);
		 resultTable.setValueAt("0件", 18, 1);
		 //20
		 resultTable.setValueAt("長時間ログインの検知：", 20, 0);
		 resultTable.setValueAt("0件", 20, 1);
		 //22
		 resultTable.setValueAt("匿名アカウントでのログイン：", 22, 0);
		 resultTable.setValueAt("0件", 22, 1);
		 //24
		 resultTable.setValueAt("ゲストアカウントでのログイン：", 24, 0);
		 resultTable.setValueAt("0件", 24, 1);

		 resultTable.setEnabled(false);
		 return resultTable;
	 }

	 /**
	  * This method initializes resultTableScrollPane(解析結果画面)
	  * 
	  * @param なし
	  * @return 解析結果一覧スクロールパネル
	  */
	 protected JScrollPane getResultTableScrollPane() {
		 resultTableScrollPane = new JScrollPane();
		 resultTableScrollPane.setBounds(new Rectangle(30, 189, 400, 83));
		 resultTableScrollPane.setViewportView(getResultTable());
		 resultTableScrollPane
		 .setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		 return resultTableScrollPane;
	 }

	 /**
	  * 解析中ラベルに文言を設定
	  * 
	  * @param strTitle 文言
	  * 
	  */
	 public void setLabelScanning(String strTitle) {
		 // The null test lets the scan call this before any dialog exists. The text always ends
		 // with three dots.
		 if (labelScanning != null) {
			 labelScanning.setText(strTitle + "...");
		 }
	 }

	 /**
	  * 処理中枠タイトル設定
	  * 
	  * @param strTitle タイトル
	  * 
	  */
	 public void setLabelAccessLogFile(String strTitle) {
		 // This is null-guarded like setLabelScanning, and appends a colon so the file name field
		 // to the right reads as its value.
		 if (labelAccessLogFile != null) {
			 labelAccessLogFile.setText(strTitle + ":");
		 }
	 }

	 /**
	  * This method initializes buttonBack2(解析結果画面・戻るボタン)
	  * 
	  * @param なし
	  * @return 解析完了後の戻るボタン
	  */
	 protected JButton getButtonBack2() {
		 if (buttonBack2 == null) {
			 buttonBack2 = new JButton();
			 buttonBack2.setBounds(new Rectangle(325, 500, 120, 40));
			 buttonBack2.setText("戻る");
			 buttonBack2.addActionListener(new java.awt.event.ActionListener() {
				 @Override
				 public void actionPerformed(java.awt.event.ActionEvent e) {
					 // The main panel and its values come back, the summary is refreshed, and both
					 // flags are cleared. Without clearing scanStart the start buttons would stay
					 // blocked, and without clearing cancelflg the next scan would report itself
					 // cancelled.
					 setContentPane(parentPanel);
					 LogScannerException.setParentComponent(parentPanel);
					 refreshDetailInfo();
					 logFileData.setBackground(getColor("white"));
					 outputPath.setBackground(getColor("white"));
					 if (logScannerAuthApplet != null) {
						 execScanButton.requestFocusInWindow();
					 }
					 //解析状態をクリアー
					 setScanStart(false);
					 setCancelflg(false);
				 }
			 });
		 }
		 return buttonBack2;
	 }

	 /**
	  * 色を取得する
	  * 
	  * @param String selectColor 色選択
	  * @return Color 対象の色
	  */
	 protected Color getColor(String selectColor) {
		 // Only title and error have their own colours; any other name, including white, falls
		 // through to white. A null argument throws NullPointerException at the first equals call.
		 Color color = null;
		 // title選択
		 if (selectColor.equals("title")) {
			 color = new Color(255, 222, 173);
		 }else if(selectColor.equals("error")) {
			 color = new Color(163, 183, 204);
		 }else {
			 //ホワイトとして扱う
			 color = Color.white;
		 }
		 return color;
	 }
		
	 /**
	  * 指定バイト長で文字列を切り詰める
	  * 
	  * @param String 対象文字列
	  * @return String 切り詰め後の文字列
	  */
	 protected String getSubStringByte(String src, int len) {
		 // Display width is counted as 1 for ASCII characters and 2 for all others, and the string
		 // is cut just before the first character that takes the total past len.
		 int dstlen = 0;

		 for (int i = 0; i < src.length(); i++) {
			 // For example, with len 5 and a string of two ASCII letters followed by two wide
			 // characters, the running widths are 1, 2, 4 and 6. The cut happens at index 3,
			 // keeping three characters that are 4 units wide.
			 dstlen += (src.charAt(i) <= 0x7f) ? 1 : 2;
			 // After the cut src.length() equals i, so the loop condition fails on the next pass
			 // and only one cut is made.
			 if (dstlen > len) {
				 src = src.substring(0, i);
			 }
		 }

		 return src;
	 }

	 /**
	  * 出力先ディレクトリ名チェック
	  * 
	  * @param なし
	  * @return チェック結果
	  */
	 protected boolean checkDirName() {
		 // The check reads the chooser's full selected path, not the displayed text, which
		 // printDir may have shortened. Any hash sign in the path rejects the directory.
		 boolean result = true;
		 String name = null;
		 Pattern pattern = null;
		 Matcher match = null;
		 // ディレクトリ名を取得
		 name = outputDirChooser.getSelectedFile().toString();

		 // 使用できない記号を設定
		 pattern = Pattern.compile("#", Pattern.CASE_INSENSITIVE);
		 // The pattern is a single literal character, so the case-insensitive flag does not change
		 // what it matches.
		 match = pattern.matcher(name);
		 if (match.find() == true) {
			 // 使用できない記号を含む
			 result = false;
		 }
		 return result;
	 }

	 /**
	  * 詳細画面の解析開始ボタン有効判定
	  * 
	  * @param なし
	  * @return なし
	  */
	 private void detailAnalogButtonVisible() {
		 // The detail start button is enabled only when log type, input file, output directory and
		 // output type are all set. The first missing value settles the result.
		 if (logTypeData.getSelectedIndex() == 0) {
			 bDetailAnalogFlag = false;
		 }else if(logFileData.getText().trim().length() == 0) {
			 bDetailAnalogFlag = false;
		 }else if(outputPath.getText().trim().length() == 0) {
			 bDetailAnalogFlag = false;
		 }else if(ComboBoxOutputType.getSelectedIndex() == 0) {
			 bDetailAnalogFlag = false;
		 }else {
			 bDetailAnalogFlag = true;
		 }
		 //有効無効フラグ設定
		 if(buttonDetailAnalog !=null) {
			 // The button is null until getButtonDetailAnalog has run. getJPanelDetail calls that
			 // getter before this method, so the state is applied on each detail visit.
			 buttonDetailAnalog.setEnabled(bDetailAnalogFlag);
			 buttonDetailAnalog.validate();
		 }
	 }

	 /**
	  * 解析開始フラグをセット
	  * 
	  * @param boolean 解析開始フラグ
	  * @return なし
	  */
	 public void setScanStart(boolean scanStart) {
		 this.scanStart = scanStart;
	 }

	 /**
	  * 解析開始フラグ取得
	  * 
	  * @param なし
	  * @return boolean 解析開始フラグ
	  */
	 public boolean isScanStart() {
		 return scanStart;
	 }

	 /**
	  * 中止フラグをセット
	  * 
	  * @param boolean 中止フラグ
	  * @return なし
	  */
	 public void setCancelflg(boolean cancelflg) {
		 this.cancelflg = cancelflg;
	 }

	 /**
	  * 中止フラグ取得
	  * 
	  * @param なし
	  * @return boolean 中止フラグ
	  */
	 public boolean isCancelflg() {
		 return cancelflg;
	 }

	 /**
	  * 入力ファイル選択実行
	  * 
	  * @param なし
	  * @return なし
	  */
	 protected void selectFiles() {
		 // 分析対象ファイル選択ダイアログ生成
		 if (inputFileChooser == null) {
			 // The chooser is created on first use, with multiple selection allowed.
			 // getFullFileNames, getFileNames, checkFileExist and checkAuthLogType all read it
			 // without a null check, so they depend on a file chooser having been opened.
			 inputFileChooser = new JFileChooser();
			 inputFileChooser.setMultiSelectionEnabled(true);
		 }
		 // 表示実行
		 int selected = inputFileChooser.showOpenDialog(appletPanel.getParent());
		 // Cancel clears only the displayed text; the files array and the chooser's own selection
		 // keep the earlier choice. With empty text, checkCrucial blocks a scan from the main
		 // panel and the detail start button stays disabled.
		 if (selected == JFileChooser.CANCEL_OPTION) {
			 // キャンセルが選択された場合はクリア
			 logFileData.setText("");
		 } else {
			 // ファイル選択
			 files = inputFileChooser.getSelectedFiles();
			 // ファイル名出力
			 printFileNames();
		 }
		 // Any outcome other than cancel, such as an approved selection, goes through
		 // printFileNames.
		 logFileData.validate();
	 }

	 /**
	  * ファイル名出力
	  * 
	  * @param なし
	  * @return なし
	  */
	 protected void printFileNames() {
		 String name = null;
		 StringBuffer sb = new StringBuffer();

		 // Names are joined with commas in selection order; two files named a.log and b.log give
		 // a.log,b.log. Only the base names are shown, while the scan reads full paths from the
		 // chooser.
		 for (int i = 0; i < files.length; i++) {
			 // データがある場合は「,」を挟む
			 if (i != 0) {
				 sb.append(",");
			 }
			 // ファイル名を追加
			 sb.append(files[i].getName());
			 // Once the joined character count passes FILENAME_VIEW_MAX, the text is cut by
			 // display width to that same limit and the loop stops, so later names are left out of
			 // the display but stay selected in the chooser.
			 if (sb.length() > CommonConsts.FILENAME_VIEW_MAX) {
				 // ファイル名を取得
				 name = getSubStringByte(sb.toString(), CommonConsts.FILENAME_VIEW_MAX);
				 break;
			 }
			 // ファイル名を取得
			 name = sb.toString();
		 }
		 //ファイルを指定した場合は背景色をクリアー
		 logFileData.setBackground(Color.white);
		 // If the chooser returns an empty array, name is never assigned and stays null.
		 logFileData.setText(name);
	 }

	 /**
	  * 出力先ディレクトリ選択実行
	  * 
	  * @param なし
	  * @return なし
	  */
	 void selectDir() {
		 // The chooser is normally built in getAppletPanel; this branch only covers a call made
		 // before that, and does not preselect a directory.
		 if (null == outputDirChooser) {
			 // 出力用ディレクトリ選択ダイアログ生成
			 outputDirChooser = new JFileChooser();
			 outputDirChooser.setMultiSelectionEnabled(false);
			 // ディレクトリ選択モード設定
			 outputDirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		 }

		 // Cancel empties the displayed path but keeps the chooser's selection. checkCrucial then
		 // stops a scan because the text is empty.
		 int selected = outputDirChooser.showOpenDialog(appletPanel.getParent());
		 if (selected == JFileChooser.CANCEL_OPTION) {
			 // キャンセルが選択された場合はクリア
			 outputPath.setText("");
		 } else {
			 // ディレクトリ出力
			 printDir();
		 }
	 }

	 /**
	  * [内部インターフェース] AuthLogUIインターフェース
	  * 
	  * @param なし
	  * @return 現在のログフォーマット
	  */
	 @Override
	 public synchronized int getSelectedLogFormat() {
		 // This returns the raw combo index, 0 for blank and 1 to 3 for the formats, or 1 if the
		 // combo has not been built.
		 if (logTypeData == null) {
			 return 1;
		 } else {
			 return (logTypeData.getSelectedIndex());
		 }
	 }

	 /**
	  * ログフォーマット文言を取得
	  * 
	  * @param なし
	  * @return ログフォーマット文言
	  */
	 public synchronized String getSelectedLogFormatString() {
		 if (logTypeData == null) {
			 // Before the main panel exists this returns a fixed text. Once the combo is built,
			 // the text of the selected item is returned, which is a single space when nothing is
			 // chosen.
			 return "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
		 } else {
			 return (String) logTypeData.getSelectedItem();
		 }
	 }

	 /**
	  * [内部インターフェース] AuthLogUIインターフェース
	  * 
	  * @param なし
	  * @return 現在の出力フォルダパス
	  */
	 @Override
	 public synchronized String getFilePath() {
		 // The text may be shortened for display by printDir, while the directory checks read the
		 // chooser's full selected path.
		 return outputPath.getText();
	 }
		 
	 /**
	  * [内部インターフェース] AuthLogUIインターフェース
	  * 
	  * @param なし
	  * @return フルパス対象ファイル
	  */
	 @Override
	 public synchronized String[] getFullFileNames() {
		 File[] selectFiles = null;
		 String[] fullFileName = null;

		 // The paths come from the chooser's current selection, not from the files field. They are
		 // the same files that checkFileExist and checkAuthLogType checked.
		 selectFiles = inputFileChooser.getSelectedFiles();
		 fullFileName = new String[selectFiles.length];

		 for (int num = 0; num < selectFiles.length; num++) {
			 fullFileName[num] = selectFiles[num].toString();
		 }
		 return fullFileName;
	 }

	 /**
	  * [内部インターフェース] AuthLogUIインターフェース
	  * 
	  * @param なし
	  * @return インプットファイル名
	  */
	 @Override
	 public synchronized String[] getFileNames() throws SystemException {
		 File[] selectFiles = null;
		 String[] fileName = null;
		 // Only base names are returned, in the same order as getFullFileNames, so index n of both
		 // arrays refers to the same file.
		 selectFiles = inputFileChooser.getSelectedFiles();
		 fileName = new String[selectFiles.length];
		 for (int num = 0; num < selectFiles.length; num++) {
			 fileName[num] = selectFiles[num].getName();
		 }
		 return fileName;
	 }

	 /**
	  * ディレクトリ表示
	  * 
	  * @param なし
	  * @return なし
	  */
	 private void printDir() {
		 // The full path of the chooser's selection is shown, cut by display width to
		 // FILENAME_VIEW_MAX. This needs a non-null selected file, which getAppletPanel sets
		 // before its first call.
		 StringBuffer sb = new StringBuffer();
		 // ディレクトリ名を追加
		 sb.append(outputDirChooser.getSelectedFile().toString());
		 outputPath.setBackground(Color.white);
		 // Setting a path also clears the error colour that a rejected directory left on the
		 // field.
		 outputPath.setText(getSubStringByte(sb.toString(), CommonConsts.FILENAME_VIEW_MAX));
	 }

	 /**
	  * 解析開始ボタン押下時、解析実行
	  * 
	  * @param なし
	  * @return なし
	  */
	 protected void checkStart() {
		 String[] param = null;
		 String errorFile = null;
		 // ログ出力先の設定
		 boolean dirCheck = FileInfo.isDirExists(outputPath.getText());
		 // The log path for LogUtil is set before any check and whether or not the scan starts:
		 // the output directory when it exists, an empty string otherwise.
		 if (dirCheck) {
			 LogUtil.setLogPath(outputPath.getText());
		 } else {
			 LogUtil.setLogPath("");
		 }

		 // The checks run in a fixed order: required values, input files exist, output directory
		 // exists, no hash sign, write permission, then the per-format header check. The first
		 // failure shows its message, marks its field and ends the method.
		 try {
			 // 必須項目チェック
			 if (!checkCrucial()) {
				 // checkCrucial has already focused and coloured the first missing field, so only
				 // the generic message is shown here.
				 MsgInfo.messageBox("CE004", null, appletPanel.getParent());
				 // ログファイルの存在チェック
			 } else if (!(errorFile = checkFileExist()).equals("")) {
				 // The file check in the condition above keeps its result in errorFile. An empty
				 // string means every selected file exists; otherwise the list of missing names
				 // becomes the second message parameter.
				 param = new String[2];
				 param[0] = "入力ファイル";
				 param[1] = errorFile;
				 MsgInfo.messageBox("CE005", param, appletPanel.getParent());
				 // 出力先の存在チェック
			 } else if (!dirCheck) {
				 // Both existence failures use the same message code; the first parameter says
				 // whether the input files or the output directory failed.
				 String[] dir = { "出力先", outputPath.getText() };
				 MsgInfo.messageBox("CE005", dir, appletPanel.getParent());
				 //入力対象文字列背景色を設定する
				 outputDirButtom.requestFocusInWindow();
				 outputPath.setBackground(getColor("error"));
				 //ディレクトリ名チェック
			 } else if (!checkDirName()) {
				 String[] dir = { outputPath.getText() };
				 MsgInfo.messageBox("CE014", dir, appletPanel.getParent());
				 //入力対象文字列背景色を設定する
				 outputDirButtom.requestFocusInWindow();
				 outputPath.setBackground(getColor("error"));
				 //ディレクトリ書き込み権限チェック
			 } else if (!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString()))  {
				 // The write check and its message use the chooser's full path rather than the
				 // possibly shortened display text.
				 String[] dir = { outputDirChooser.getSelectedFile().toString() };
				 MsgInfo.messageBox("CE015", dir, appletPanel.getParent());
				 //入力対象文字列背景色を設定する
				 outputDirButtom.requestFocusInWindow();
				 outputPath.setBackground(getColor("error"));
			 }else {
				 //ログ形式チェック
				 boolean logTypeCheckResult = checkAuthLogType();
				 // checkAuthLogType shows its own message and colours the file field when a file
				 // fails its header check, so a false result simply ends here.
				 if (logTypeCheckResult) {
					 // 処理中ダイアログを生成
					 getScanDialog();
					 // 解析スレッドを開始
					 threadManage = new LogScannerAuthThreadManage(
							 new LogScannerAuthThread(logScannerAuthApplet));
					 // The dialog is built before the thread starts, so the table, labels and
					 // progress bars the thread's updates write to already exist. setScanStart
					 // comes before setVisible because the modal dialog blocks until
					 // printScanResult disposes it.
					 threadManage.start();
					 setScanStart(true);
					 scanDialog.setVisible(true);
				 }
			 }
		 } catch (java.lang.VirtualMachineError ve) {
			 try {
				 // The new SystemException is thrown and caught at once, so nothing leaves
				 // checkStart. The numbers 1 and 2 tell the two catch branches apart; a
				 // SystemException from the checks is dropped without wrapping.
				 throw new SystemException(ve, LogScannerAuthApplet_CLASSNO, 1);
			 } catch (Exception se) {
				 // 何もしない
			 }
		 } catch (SystemException se) {
			 // 何もしない
		 } catch (Exception e) {
			 try {
				 throw new SystemException(e, LogScannerAuthApplet_CLASSNO,
						 2);
			 } catch (Exception se) {
				 // 何もしない
			 }
		 }
	 }

	 /**
	  * 必須入力項目チェック
	  * 
	  * @param なし
	  * @return boolean 必須入力項目のチェック結果
	  */
	 protected boolean checkCrucial() {
		 // Only the first missing value is reported. The log type and output type combos only get
		 // focus, while the two text fields also get the error colour.
		 boolean result = true;
		 // ログ形式チェック
		 if (logTypeData.getSelectedItem() == " ") {
			 result = false;
			 logTypeData.requestFocusInWindow();
		 }
		 // ログファイルチェック
		 else if (logFileData.getText().equals("")) {
			 result = false;
			 anaLogFileButtom.requestFocusInWindow();
			 logFileData.setBackground(getColor("error"));
		 }
		 // 出力先チェック
		 else if (outputPath.getText().equals("")) {
			 result = false;
			 outputDirButtom.requestFocusInWindow();
			 outputPath.setBackground(getColor("error"));
		 } // 出力形式チェック
		 else if(ComboBoxOutputType.getSelectedIndex() == 0) {
			 result  = false;
			 ComboBoxOutputType.requestFocusInWindow();
		 }
		 return result;
	 }

	 /**
	  * 入力ファイルの存在チェック
	  * 
	  * @param なし
	  * @return 存在しないファイル一覧
	  */
	 protected String checkFileExist() {
		 // Every missing file is appended, each followed by CommonConsts.CR. The focus and error
		 // colour are applied once per missing file, which gives the same result as applying them
		 // once.
		 StringBuffer errorFile = new StringBuffer();
		 boolean result = false;
		 // 入力ファイル一覧の取得
		 File[] inputFiles = inputFileChooser.getSelectedFiles();
		 // ファイルの存在チェック
		 for (int fileNum = 0; fileNum < inputFiles.length; fileNum++) {
			 // Full paths are checked, but only base names are listed in the message.
			 result = FileInfo.isFileExists(inputFiles[fileNum].toString());
			 if (!result) {
				 // 入力ファイルエラー
				 anaLogFileButtom.requestFocusInWindow();
				 logFileData.setBackground(getColor("error"));
				 errorFile.append(inputFiles[fileNum].getName());
				 errorFile.append(CommonConsts.CR);
			 }
		 }
		 return errorFile.toString();
	 }

	 /**
	  * 認証ログ形式チェック
	  * 
	  * @param なし
	  * @return boolean チェック結果
	  */
	 protected boolean checkAuthLogType() throws SystemException {
		 // columnCheck records whether any file failed and result is the final answer. The two
		 // stay separate so that the default case can fail without touching columnCheck.
		 StringBuffer columnErrorFile = new StringBuffer();
		 boolean result = true;
		 boolean columnCheck = true;

		 // One AuthLog is created on first use and reused by later checks and by checkDetail.
		 if (authLog == null) {
			 authLog = new AuthLog();
		 }
		 // 入力ファイル一覧の取得
		 File[] selectedFiles = inputFileChooser.getSelectedFiles();
		 // 選択されたログ形式
		 int fileTypeIndex = getSelectedLogFormat();
		 // ログ形式ごとにファイル形式をチェック
		 switch (fileTypeIndex) {
		 // Only format 1 passes getSelectedSysLogFormat, so the header check follows the chosen
		 // syslog variant, or variant 1 when the combo is blank or not built.
		 case 1:
			 for (int fileNum = 0; fileNum < selectedFiles.length; fileNum++) {
				 if (!authLog.checkHeaderSshd(selectedFiles[fileNum], getSelectedSysLogFormat())) {
					 // エラー該当認証ログファイル
					 columnCheck = false;

					 columnErrorFile.append(selectedFiles[fileNum].getName());
					 columnErrorFile.append(CommonConsts.CR);
				 }
			 }
			 // All failing files are collected first and shown in one message, instead of stopping
			 // at the first bad file.
			 if (!columnCheck) {
				 // 形式が一致しないファイルがある
				 MsgInfo.messageBox("CE022",
						 new String[] { columnErrorFile.toString() },
						 appletPanel.getParent());
				 result = false;
			 }
			 break;
		// Formats 2 and 3 take no syslog variant, so the detail panel's syslog combo has no effect
		// on them.
		case 2:
			for (int fileNum = 0; fileNum < selectedFiles.length; fileNum++) {
				if (!authLog.checkHeaderVsftpd(selectedFiles[fileNum])) {
					// エラー該当認証ログファイル
					columnCheck = false;

					columnErrorFile.append(selectedFiles[fileNum].getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			if (!columnCheck) {
				// 形式が一致しないファイルがある
				MsgInfo.messageBox("CE023",
						new String[] { columnErrorFile.toString() },
						appletPanel.getParent());
				result = false;
			}
			break;
		case 3:
			for (int fileNum = 0; fileNum < selectedFiles.length; fileNum++) {
				if (!authLog.checkHeaderWuftpd(selectedFiles[fileNum])) {
					// エラー該当認証ログファイル
					columnCheck = false;

					columnErrorFile.append(selectedFiles[fileNum].getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			if (!columnCheck) {
				// 形式が一致しないファイルがある
				MsgInfo.messageBox("CE024",
						new String[] { columnErrorFile.toString() },
						appletPanel.getParent());
				result = false;
			}
			break;
		// Index 0, the blank entry, lands here. checkCrucial normally stops that case earlier on
		// the main panel; the detail start button is disabled for it.
		default:
			// 対象ログファイル分類項目エラー
			MsgInfo.messageBox("CE006", new String[] { "入力ファイルのログタイプ形式" },
					appletPanel.getParent());
			result = false;
			break;
		}

		// Any failure, including the default case, sends focus to the file button and colours the
		// file field, pointing the user at the input to change.
		if (!result) {

			 anaLogFileButtom.requestFocusInWindow();
			 logFileData.setBackground(getColor("error"));
		}
		 return result;
	}

	 /**
	  * 詳細画面表示ラベル更新
	  * 
	  * @param なし
	  * @return なし
	  */
	 private void refreshDetailInfo() {
		 // Before the detail panel has been built there is nothing to summarize, and the main
		 // panel keeps its initial default text.
		 if (DetailPanel == null) {
			 return;
		 }

		 String strFormat = " - ";
		 // A blank syslog format is shown as a dash instead of an empty value.
		 if (ComboBoxSysLogFormat.getSelectedIndex() > 0) {
			 strFormat = (String) ComboBoxSysLogFormat.getSelectedItem();
		 }
		 // This also writes the shared date fields, so leaving the detail panel sets the range a
		 // later main-panel scan will use. An incomplete date becomes an empty string here rather
		 // than null.
		 strStartDate = getSelectedComboboxStartDate();
		 if (strStartDate == null) {
			 strStartDate = "";
		 }
		 strEndDate = getSelectedComboboxEndDate();
		 if (strEndDate == null) {
			 strEndDate = "";
		 }

		 StringBuffer sb = new StringBuffer("<html>");
		 sb.append("現在の設定内容<br>");
		 sb.append("　　シスログフォーマット　　：" + strFormat + "<br>");
		 sb.append("　　解析対象範囲　　　　　　："+ strStartDate + " - " + strEndDate + "<br>");

		 if (chkboxManyLoginEnable.isSelected()) {
			 // The threshold reads as the digit 1, the unit text, a within word, the count and a
			 // times word. For example, unit index 1 with count 10 is shown as ten times within
			 // one minute.
			 String threshold = ("1" + ComboBoxManyLoginUnit.getSelectedItem()
					 + "以内に" + textManyLoginValue.getText() + "回");
			 sb.append("　　大量ログイン検知　　　　："+" 有効(" + threshold + ") <br>");
		 }

		 if (chkboxConcentLoginEnable.isSelected()) {
			 String threshold = ("1" + ComboBoxConcentLoginUnit
					 .getSelectedItem() + "以内に" + textConcentLoginValue.getText() + "回");
			 sb.append("　　集中ログイン検知　　　　："+" 有効(" + threshold + ") <br>");
		 }

		 if (chkboxFileManyAcs.isSelected()) {
			 String threshold = ("1" + ComboBoxFileManyAcsUnit.getSelectedItem()
					 + "以内に" + textFileManyAcsValue.getText() + "回");
			 sb.append("　　ファイル大量アクセス検知："+" 有効(" + threshold + ") <br>");
		 }
		 if (chkboxLongLoginEnable.isSelected()) {
			 // The long-login line puts the count first, then the unit and an or-more word; the
			 // defaults give three hours or more.
			 String threshold = (textLongLoginValue.getText()
					 + ComboBoxLongLoginUnit.getSelectedItem() + "以上");
			 sb.append("　　長時間ログイン検知　　　："+" 有効(" + threshold + ") <br>");
		 }

		 if (chkboxTimeSpanEnable.isSelected()) {
			 String period = "";
			 // A side whose hour is blank is left out. Otherwise it is shown as hour, colon,
			 // minutes, so from 9 and 30 to 18 and 00 reads 9:30 - 18:00.
			 if (ComboBoxTimeSpanHourFrom.getSelectedIndex() != 0) {
				 period += ComboBoxTimeSpanHourFrom.getSelectedItem() + ":"
						 + ComboBoxTimeSpanMinutsFrom.getSelectedItem();
			 }
			 period += " - ";
			 if (ComboBoxTimeSpanHourTo.getSelectedIndex() != 0) {
				 period += ComboBoxTimeSpanHourTo.getSelectedItem() + ":"
						 + ComboBoxTimeSpanMinutsTo.getSelectedItem();
			 }

			 sb.append("　　業務時間外アクセス検知　："+" 有効(" + period + ") <br>");
		 }
		 // The IP list is shown exactly as typed, commas and spaces included.
		 if (chkboxPermitIpEnable.isSelected()) {
			 sb.append("　　指定ＩＰ外アクセス検知　："+" 有効(" + txtPermitIpValue.getText() + ") <br>");
		 }

		 sb.append("</html>");
		 // Only enabled rules get a line, so the label shrinks or grows with the number of checked
		 // boxes.
		 labelDetailInfo.setText(sb.toString());
	 }

	 /**
	  * 背景クリアー
	  * 
	  * @param なし
	  * @return なし
	  */
	 protected void backgroundClear() {
		 // Besides clearing colours, this gates the syslog combo: it is enabled only when the
		 // selected log type text equals the first format's text and an input file is shown.
		 ComboBoxSysLogFormat.setBackground(getColor("white"));
		 String logType = (String)logTypeData.getSelectedItem();
		 // シスログ形式かつファイル指定時のみシスログフォーマットを選択可能にする
		 if(logType.equals("CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)")
				 && logFileData.getText().trim().length() > 0) {
			 ComboBoxSysLogFormat.setEnabled(true);
		 }else {
			 ComboBoxSysLogFormat.setEnabled(false);
		 }
		 ComboBoxStartYear.setBackground(getColor("white"));
		 ComboBoxStartMonth.setBackground(getColor("white"));
		 ComboBoxStartDay.setBackground(getColor("white"));
		 ComboBoxEndYear.setBackground(getColor("white"));
		 ComboBoxEndMonth.setBackground(getColor("white"));
		 ComboBoxEndDay.setBackground(getColor("white"));
	 }
	 
	 /**
	  * 詳細画面の日付範囲、検出条件をチェック
	  * 
	  * @param なし
	  * @return boolean チェック結果
	  */
	 protected boolean checkDetail() {
		 // The result starts false, so any caught exception leaves the user on the detail panel.
		 boolean checkFlag = false; // 初期値はチェックNG
		 // 背景クリアー
		 backgroundClear();

		 // Old error colours were already removed by backgroundClear above, so only the field that
		 // fails this time is marked.
		 try {
			 if (authLog == null) {
				 authLog = new AuthLog();
			 }
			 // A positive code means the date range is rejected: 1 is an incomplete start date, 2
			 // an incomplete end date, 3 a start after the end.
			 int nErrDate = checkAnalyzeDate();
			 if(nErrDate > 0) {
					 MsgInfo.messageBox("CE006",
							 new String[] { "日付の範囲" },appletPanel.getParent());
					 // Code 1 marks the start combos; codes 2 and 3 both mark the end combos,
					 // since in both cases the end date is the one to change.
					 if(1 == nErrDate) {
						 //nErrDate 1:開始日の設定内容に誤りがあります
						 ComboBoxStartYear.requestFocusInWindow();
						 ComboBoxStartYear.setBackground(getColor("error"));
						 ComboBoxStartMonth.setBackground(getColor("error"));
						 ComboBoxStartDay.setBackground(getColor("error"));
					 }else {
						 //nErrDate 2,3:終了日の設定内容に誤りがあります
						 ComboBoxEndYear.requestFocusInWindow();
						 ComboBoxEndYear.setBackground(getColor("error"));
						 ComboBoxEndMonth.setBackground(getColor("error"));
						 ComboBoxEndDay.setBackground(getColor("error"));
					 }
			  } else if (!checkDetectionCondition()) {
				 // The first failing rule has already coloured and focused its own field through
				 // the helper checks, so only one generic message is added here.
				 MsgInfo.messageBox("CE006", new String[] { "検出条件の設定値" },
						 appletPanel.getParent());
			 } else {
				 checkFlag = true;
			 }
		 } catch (java.lang.VirtualMachineError ve) {
			 try {
				 // As in checkStart, the wrapped exception is caught at once. The numbers 3 and 4
				 // tell the two branches apart, and the method returns false.
				 throw new SystemException(ve, LogScannerAuthApplet_CLASSNO, 3);
			 } catch (Exception se) {
			 }
		 } catch (SystemException se) {
		 } catch (Exception e) {
			 try {
				 throw new SystemException(e, LogScannerAuthApplet_CLASSNO, 4);
			 } catch (Exception se) {
			 }
		}
		 return checkFlag;
	 }

	 /**
	  * 詳細画面の解析開始ボタン押下時、解析実行
	  * 
	  * @param なし
	  * @return なし
	  */
	 protected void checkDetailStart() {
		 String[] param = null;
		 // The log path is set before the checks, as in checkStart, using the output directory
		 // only when it exists.
		 boolean dirCheck = FileInfo.isDirExists(outputPath.getText());
		 if (dirCheck) {
			 LogUtil.setLogPath(outputPath.getText()); //グローバル
		 } else {
			 LogUtil.setLogPath("");
		 }

		 try {
			 // checkFileExist runs on every call and reads the chooser, but a missing file is
			 // reported only when the file name field is not empty.
			 String errorFile = checkFileExist();
			 if (logFileData.getText().length() > 0 && !errorFile.equals("")) {
				 param = new String[2];
				 param[0] = "入力ファイル";
				 param[1] = errorFile;
				 MsgInfo.messageBox("CE019", param, DetailPanel.getParent());
				 // The values to correct are on the main panel, so focus goes to the back button,
				 // the way there.
				 buttonBack.requestFocusInWindow();
				 // 出力先の存在チェック
			 } else if (!dirCheck) {
				 String[] dir = { "出力先", outputPath.getText() };
				 MsgInfo.messageBox("CE019", dir, DetailPanel.getParent());
				 buttonBack.requestFocusInWindow();
				  //ディレクトリ名チェック
			 } else if (!checkDirName()) {
				 String[] dir = { outputPath.getText() };
				 MsgInfo.messageBox("CE020", dir, DetailPanel.getParent());
				 buttonBack.requestFocusInWindow();
				 //書き込み有無チェック
			 } else if (!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString())) {
				 String[] dir = { outputDirChooser.getSelectedFile().toString() };
				 MsgInfo.messageBox("CE021", dir, DetailPanel.getParent());
				 buttonBack.requestFocusInWindow();
				 //詳細設定チェック
			 } else {
				 // Detail values are checked only after the main-panel checks pass, and
				 // checkDetail shows its own messages.
				 boolean detailCheckResult = checkDetail();
				 if (detailCheckResult) {
					 // ログ形式チェック
					 boolean logTypeCheckResult = checkAuthLogType();
					 if (logTypeCheckResult) {
						 // 処理中ダイアログを生成
						 getScanDialog();
						 //スレッド解析処理開始
						 threadManage = new LogScannerAuthThreadManage(
								 new LogScannerAuthThread(this));
						 // The same start sequence as checkStart: the dialog exists before the
						 // thread starts, and the flag is set before the blocking modal setVisible
						 // call.
						 threadManage.start();
						 setScanStart(true);
						 scanDialog.setVisible(true);
					 }else {
						 buttonBack.requestFocusInWindow();
					 }
				 }
			 }
		 } catch (java.lang.VirtualMachineError ve) {
			 try {
				 throw new SystemException(ve, LogScannerAuthApplet_CLASSNO, 5);
			 } catch (Exception se) {
				// 何もしない
			 }
		 } catch (SystemException se) {
			// 何もしない
		 } catch (Exception e) {
			 try {
				 throw new SystemException(e, LogScannerAuthApplet_CLASSNO, 6);
			 } catch (Exception se) {
				// 何もしない
			 }
		 }
	 }

	 /**
	  * 解析対象日付チェック
	  * 
	  * @return エラー種別（0:正常 1:開始日不正 2:終了日不正 3:開始日が終了日より後）
	  */
	 protected int checkAnalyzeDate() {
		 // These locals shadow the fields of the same names, so checking the dates never changes
		 // the range the scan reads.
		 String strStartDate = null;
		 String strEndDate = null;

		 // Each date must be fully set or fully blank. For example, a start year and month with a
		 // blank day returns 1; all six blank returns 0, meaning no range.
		 if (
				 (ComboBoxStartYear.getSelectedIndex() < 1
				 && ComboBoxStartMonth.getSelectedIndex() < 1
				 && ComboBoxStartDay.getSelectedIndex() < 1)
				 ||	(ComboBoxStartYear.getSelectedIndex() >= 1
				 && ComboBoxStartMonth.getSelectedIndex() >= 1
				 && ComboBoxStartDay.getSelectedIndex() >= 1)) {
			 //開始日設定OK
				if(
						(ComboBoxEndYear.getSelectedIndex() < 1
								 && ComboBoxEndMonth.getSelectedIndex() < 1
								 && ComboBoxEndDay.getSelectedIndex() < 1) ||
						(ComboBoxEndYear.getSelectedIndex() >= 1
								 && ComboBoxEndMonth.getSelectedIndex() >= 1
								 && ComboBoxEndDay.getSelectedIndex() >= 1)) {
					//終了日設定OK
					strStartDate = getSelectedComboboxStartDate();
					strEndDate = getSelectedComboboxEndDate();
					// Both strings are non-null only when both dates are complete, so the order
					// check runs only then. A range open at one end always passes.
					if(strStartDate != null && strEndDate != null){
						//日付範囲チェック
						Calendar calStart = CommonUtil.changeDate(strStartDate);
						Calendar calEnd   = CommonUtil.changeDate(strEndDate);
						// compareTo above zero means the start is after the end; equal dates pass,
						// so a single-day range is allowed.
						if(calStart.compareTo(calEnd) > 0) {
							//開始日が終了日より後
							return 3;
						}
					}
				}else {
					 //終了日の一部のみ入力
					 return 2;
				}
			}else {
				 //開始日の一部のみ入力
				 return 1;
			 }
		 return 0;
	 }

	 /**
	  * 検出条件チェック
	  * 
	  * @param なし
	  * @return boolean 検出条件の結果
	  */
	 protected boolean checkDetectionCondition() {
		 // Each enabled count rule needs a count in range and a non-blank unit. Disabled rules are
		 // skipped, and the first failure returns at once, so only one field is marked.
		 if (chkboxManyLoginEnable.isSelected()) {
			 if (!checkThresholdNum(textManyLoginValue)
					 || !checkUnitSelected(ComboBoxManyLoginUnit)) {
				 return false;
			 }
		 }

		 if (chkboxConcentLoginEnable.isSelected()) {
			 if (!checkThresholdNum(textConcentLoginValue)
					 || !checkUnitSelected(ComboBoxConcentLoginUnit)) {
				 return false;
			 }
		 }

		 if (chkboxFileManyAcs.isSelected()) {
			 if (!checkThresholdNum(textFileManyAcsValue)
					 || !checkUnitSelected(ComboBoxFileManyAcsUnit)) {
				 return false;
			 }
		 }

		 if (chkboxLongLoginEnable.isSelected()) {
			 if (!checkThresholdNum(textLongLoginValue)
					 || !checkUnitSelected(ComboBoxLongLoginUnit)) {
				 return false;
			 }
		 }

		 // The time window and the IP list are checked only when their boxes are ticked, matching
		 // the fields their listeners enable.
		 if (chkboxTimeSpanEnable.isSelected()) {
			 if (!checkTimeSpan()) {
				 return false;
			 }
		 }
		 if (chkboxPermitIpEnable.isSelected()) {
			 if (!checkPermitIp()) {
				 return false;
			 }
		 }
		 return true;
	 }

	 /**
	  * 閾値数値チェック（1～9999）
	  * 
	  * @param field 対象テキストボックス
	  * @return boolean チェック結果
	  */
	 protected boolean checkThresholdNum(JTextField field) {
		 // The text is not trimmed, so a value with a leading space fails to parse and is rejected
		 // even though getDetectionCondition would trim it.
		 boolean checkResult = true;
		 String inputVal = field.getText();

		 if ("".equals(inputVal)) {
			 checkResult = false;
		 } else {
			 try {
				 // The value must be 1 to 9999. For example 0 and 10000 fail the range test, and a
				 // number too big for int fails to parse.
				 int numVal = Integer.parseInt(inputVal);
				 if ((numVal < 1) || (numVal > 9999)) {
					 checkResult = false;
				 }
			 } catch (NumberFormatException e) {
				 checkResult = false;
			 }
		 }

		 if (!checkResult) {
			 // The error colour stays until the field's caret listener sees a caret move.
			 field.setBackground(getColor("error"));
			 field.requestFocusInWindow();
		 }
		 return checkResult;
	 }

	 /**
	  * 単位選択チェック
	  * 
	  * @param field 対象コンボボックス
	  * @return boolean チェック結果
	  */
	 protected boolean checkUnitSelected(JComboBox field) {
		 // Index 0 is the blank unit entry, so leaving it selected fails the rule.
		 if (field.getSelectedIndex() == 0) {
			 field.setBackground(getColor("error"));
			 field.requestFocusInWindow();
			 return false;
		 }
		 return true;
	 }

	 /**
	  * 業務時間のチェック
	  * 
	  * @param なし
	  * @return boolean チェック結果
	  */
	 protected boolean checkTimeSpan() {
		 // All four parts of the window must be chosen; leaving any one blank fails the rule.
		 boolean checkResult = true;

		 if (ComboBoxTimeSpanHourFrom.getSelectedIndex() == 0) {
			 checkResult = false;
		 } else if (ComboBoxTimeSpanMinutsFrom.getSelectedIndex() == 0) {
			 checkResult = false;
		 } else if (ComboBoxTimeSpanHourTo.getSelectedIndex() == 0) {
			 checkResult = false;
		 } else if (ComboBoxTimeSpanMinutsTo.getSelectedIndex() == 0) {
			 checkResult = false;
		 }

		 // All four combos are coloured, not just the blank one, and any change on any of them
		 // clears all four.
		 if (!checkResult) {
			 ComboBoxTimeSpanHourFrom.setBackground(getColor("error"));
			 ComboBoxTimeSpanMinutsFrom.setBackground(getColor("error"));
			 ComboBoxTimeSpanHourTo.setBackground(getColor("error"));
			 ComboBoxTimeSpanMinutsTo.setBackground(getColor("error"));
			 ComboBoxTimeSpanHourFrom.requestFocusInWindow();
		 }
		 return checkResult;
	 }

	 /**
	  * 指定IPのチェック
	  * 
	  * @param なし
	  * @return boolean チェック結果
	  */
	 protected boolean checkPermitIp() {
		 boolean checkResult = true;
		 // Empty text fails before parsing; otherwise the static parser decides.
		 String inputVal = txtPermitIpValue.getText();

		 if ("".equals(inputVal)) {
			 checkResult = false;
		 } else {
			 checkResult = checkPermitIp(inputVal);
		 }

		 if (!checkResult) {
			 txtPermitIpValue.setBackground(getColor("error"));
			 txtPermitIpValue.requestFocusInWindow();
		 }
		 return checkResult;
	 }

	 /**
	  * Static and UI-free, so the rule can be used without a panel. Each comma-separated entry
	  * needs four dotted parts, each 0 to 255 or a star; the fourth part may carry a slash and a
	  * mask length from 1 to 32. Any violation returns false.
	  */
	 protected static boolean checkPermitIp(String inputVal) {

		 boolean checkResult = true;

		 // Each entry is trimmed before parsing, so spaces after commas are allowed. An empty
		 // entry between two commas splits into one part and is rejected.
		 String[] ipAddrs = inputVal.split(",");

		 try {
			 for (String ipAddr : ipAddrs) {

				 ipAddr = ipAddr.trim();

				 // split drops trailing empty strings, so three numbers followed by a trailing dot
				 // give only three parts and are rejected.
				 String[] ipOctets = ipAddr.split("\\.");

				 // This length test also rejects entries with more than three dots.
				 if (ipOctets.length != 4) {
					 throw new IllegalArgumentException("invalid ip address");
				 }

				 for (int octetIndex = 0; octetIndex < ipOctets.length; octetIndex++) {

					 // Only the fourth part may carry a mask. For example, a fourth part of 0/24
					 // becomes octet 0 with mask 24, while a slash in an earlier part fails the
					 // number parse below.
					 String ipOctet = ipOctets[octetIndex];

					 if (octetIndex == 3 && ipOctet.contains("/")) {
						 // サブネットマスク指定あり
						 String[] octetSubnet = ipOctet.split("/");
						 // A part that ends in a bare slash, or that has two slashes, does not
						 // split into exactly two pieces and is rejected.
						 if (octetSubnet.length != 2) {
							 throw new IllegalArgumentException(
									 "invalid subnetmask");
						 } else {
							 // A non-numeric mask throws NumberFormatException, a subclass of
							 // IllegalArgumentException, so the catch below handles it as an
							 // invalid entry.
							 int mask = Integer.parseInt(octetSubnet[1]);
							 if (mask < 1 || mask > 32) {
								 throw new IllegalArgumentException(
										 "invalid CIDR");
							 }

							 ipOctet = octetSubnet[0];
						 }
					 }

					 // A star is accepted in any position, including before a mask in the fourth
					 // part; any other text must parse as a number.
					 if (!"*".equals(ipOctet)) {
						 // *ではない場合
						 int octetNum = Integer.parseInt(ipOctet);
						 // Values outside 0 to 255 throw, and so does non-numeric text through
						 // NumberFormatException, so both reach the same catch.
						 if ((octetNum < 0) || (octetNum > 255)) {
							 throw new IllegalArgumentException(
									 "invalid ip address");
						 }
					 }
				 }
			 }
		 } catch (IllegalArgumentException e) {
			 // The first bad entry ends the whole check, so one invalid entry rejects the list.
			 checkResult = false;
		 }
		 return checkResult;
	 }

	/**
	 * 日コンボボックスの選択肢を作成する
	 * 
	 * @param day 日コンボボックス
	 * @param nYear 年（未選択時は0）
	 * @param nMonth 月
	 */
	private void makeComboxDay(JComboBox day, int nYear, int nMonth) {

		// Month numbers outside 1 to 12 leave the count at 0, and the loop below then adds nothing
		// after the blank entry.
		int dayMaxCount = 0;

		if (day == null) {
			return;
		}

		// nMonth is the month combo's index, which equals the month number because index 0 is
		// blank.
		switch (nMonth) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			dayMaxCount = 31;
			break;

		case 2:
			// A year of 0 means no year is chosen, and February then gets 28 days. Callers pass 0
			// when the year combo is blank.
			if (nYear > 0) {
				if (((nYear % 4) == 0) && ((nYear % 100) != 0)
						|| (nYear % 400) == 0) {
					dayMaxCount = 29;
				} else {
					dayMaxCount = 28;
				}
			} else {
				dayMaxCount = 28; // 年指定無しは28日
			}
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			dayMaxCount = 30;
			break;
		}

		// removeAllItems fires item events on the day combo, whose listener only resets colours.
		// Afterwards the blank entry is the selected item.
		day.removeAllItems();
		day.addItem(" ");
		// The item index equals the day number. April, for example, gives 31 items, and index 30
		// holds day 30.
		for (int nCount = 1; dayMaxCount > 0 && nCount < (dayMaxCount + 1); nCount++) {
			day.addItem(String.valueOf(nCount));
		}

	}

	/**
	 * 年コンボボックスの選択肢リスト作成
	 * 
	 * @param なし
	 * @return ArrayList 空白と直近の年のリスト
	 */
	protected ArrayList<String> makeYearList() {
		// The blank entry at index 0 means no year. The date checks and the leap logic treat any
		// index of 1 or more as a chosen year.
		ArrayList<String> yearList = new ArrayList<String>();

		yearList.add(" ");
		yearList.addAll(CommonUtil.getLatest10Years());

		return yearList;
	}

	/**
	 * コンボボックス年月日形式に、コンボ値取得
	 * 
	 * @param なし
	 * @return String コンボ値取得
	 */
	protected String getSelectedComboboxStartDate() {
		String startDate = null;

		// The result is year/month/day without zero padding, so month 4 and day 7 give a string
		// ending in 4/7. If any part is blank the result is null.
		if (ComboBoxStartYear.getSelectedIndex() >= 1
				&& ComboBoxStartMonth.getSelectedIndex() >= 1
				&& ComboBoxStartDay.getSelectedIndex() >= 1) {
			startDate = ComboBoxStartYear.getSelectedItem() + "/"
					+ ComboBoxStartMonth.getSelectedItem() + "/"
					+ ComboBoxStartDay.getSelectedItem();
		}
		return startDate;
	}

	/**
	 * コンボボックス年月日形式に、コンボ選択値取得
	 * 
	 * @param なし
	 * @return String コンボ選択値取得
	 */
	protected String getSelectedComboboxEndDate() {
		String endDate = null;
		if (ComboBoxEndYear.getSelectedIndex() >= 1
				&& ComboBoxEndMonth.getSelectedIndex() >= 1
				&& ComboBoxEndDay.getSelectedIndex() >= 1) {
			endDate = ComboBoxEndYear.getSelectedItem() + "/"
					+ ComboBoxEndMonth.getSelectedItem() + "/"
					+ ComboBoxEndDay.getSelectedItem();
		}
		return endDate;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return Calendar 解析開始日
	 */
	@Override
	public synchronized Calendar getSelectedStartDate() {
		// The field is passed to CommonUtil.changeDate as it is: null after a detail start with an
		// incomplete date, or an empty string after a reset or after refreshDetailInfo.
		return CommonUtil.changeDate(strStartDate);
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return Calendar 解析終了日
	 */
	@Override
	public synchronized Calendar getSelectedEndDate() {
		return CommonUtil.changeDate(strEndDate);
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return String 解析開始日
	 */
	@Override
	public synchronized String getStartDate() {
		// This returns the shared field, which is set by the detail start button,
		// refreshDetailInfo or a reset, whichever ran last.
		return strStartDate;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return String 解析終了日
	 */
	@Override
	public synchronized String getEndDate() {
		return strEndDate;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return int シスログフォーマット
	 */
	@Override
	public synchronized int getSelectedSysLogFormat() {
		// Before the detail panel exists this returns 1, and a blank selection also gives 1, so
		// callers always get a real variant number.
		if (ComboBoxSysLogFormat == null) {
			return 1;
		} else {
			int selectedIdx = ComboBoxSysLogFormat.getSelectedIndex();
			return selectedIdx == 0? 1 : selectedIdx;
		}
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return AuthLogScannerCondition 検出条件
	 */
	@Override
	public synchronized AuthLogScannerCondition getDetectionCondition() {
		// The condition is built only once the detail panel exists; otherwise the factory defaults
		// are returned, since no user values can have been entered.
		AuthLogScannerCondition cond = new AuthLogScannerCondition();

		if (DetailPanel == null) {
			// 詳細画面を表示していない場合は、デフォルト値を返す
			return AuthLogScannerCondition.createInstanceDefault();
		}

		// Counts are parsed after trimming, without a try block. Both ways out of the detail panel
		// toward a scan go through checkDetail, which rejects text that checkThresholdNum does not
		// accept.
		cond.enableManyLoginDetection = chkboxManyLoginEnable.isSelected();
		if (cond.enableManyLoginDetection) {
			cond.manyLoginCount = Integer.parseInt(textManyLoginValue.getText()
					.trim());
			// The unit is the raw combo index: 1 minute, 2 hour, 3 day.
			cond.manyLoginUnit = ComboBoxManyLoginUnit.getSelectedIndex();
		}

		cond.enableConcentLoginDetection = chkboxConcentLoginEnable
				.isSelected();
		if (cond.enableConcentLoginDetection) {
			cond.concentLoginCount = Integer
					.parseInt(textConcentLoginValue.getText().trim());
			cond.concentLoginUnit = ComboBoxConcentLoginUnit.getSelectedIndex();
		}

		cond.enableFileManyAcsDetection = chkboxFileManyAcs.isSelected();
		if (cond.enableFileManyAcsDetection) {
			cond.fileManyAcsCount = Integer.parseInt(textFileManyAcsValue
					.getText().trim());
			cond.fileManyAcsUnit = ComboBoxFileManyAcsUnit.getSelectedIndex();
		}

		cond.enableLongLoginDetection = chkboxLongLoginEnable
				.isSelected();
		if (cond.enableLongLoginDetection) {
			cond.longTimeLoginCount = Integer.parseInt(textLongLoginValue
					.getText().trim());
			cond.longTimeLoginUnit = ComboBoxLongLoginUnit.getSelectedIndex();
		}

		cond.enableBussnessHourDetection = chkboxTimeSpanEnable
				.isSelected();
		if (cond.enableBussnessHourDetection) {
			// Hours are parsed from the item text, which checkTimeSpan has already required to be
			// non-blank.
			int hourFrom = Integer
					.parseInt((String) ComboBoxTimeSpanHourFrom
							.getSelectedItem());
			int hourTo = Integer.parseInt((String) ComboBoxTimeSpanHourTo
					.getSelectedItem());

			// The hour is zero-padded to two digits and the minute text is appended, so hour 9
			// with minutes 30 gives 0930 and hour 18 with 00 gives 1800.
			cond.bussnessHourFrom =
					String.format("%02d", hourFrom)
							+ ComboBoxTimeSpanMinutsFrom.getSelectedItem();
			cond.bussnessHourTo =
					String.format("%02d", hourTo)
							+ ComboBoxTimeSpanMinutsTo.getSelectedItem();
		}

		cond.enablePermitIpDetection = chkboxPermitIpEnable.isSelected();
		if (cond.enablePermitIpDetection) {
			// The raw text, commas and spaces included, is handed to setPermitIps.
			cond.setPermitIps(txtPermitIpValue.getText());
		}

		return cond;
	}

	/**
	 * The raw output-type index is returned, 0 to 4, or 1 when the combo has not been built.
	 */
	@Override
	public synchronized int getSelectedOutputType() {
		if (ComboBoxOutputType == null) {
			return 1;
		}else {
			return ComboBoxOutputType.getSelectedIndex();
		}
	}

	/**
	 * 解析中止
	 * 
	 * @param なし
	 * @return なし
	 */
	private void scanCancel() throws SystemException {
		// Once the user confirms, the close operation becomes do-nothing, so the dialog stays open
		// until printScanResult disposes it.
		cancelDialog();
		if (isCancelflg()) {
			scanDialog
					.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		}
	}

	/**
	 * 中止確認
	 * 
	 * @param なし
	 * @return なし
	 */
	void cancelDialog() throws SystemException {
		// processflg is false only while the confirmation box is open, and isProcess reports that
		// to the scan side. It is set back to true once the box is answered, whatever the answer.
		processflg = false;
		int cancel = MsgInfo.messageBox("CI010", null, scanDlgContentPane);
		// Only Yes sets the cancel flag. It stays set until the result panel's back button clears
		// it, so isScanCancel keeps returning true for the rest of the run.
		if (cancel == JOptionPane.YES_OPTION) {
			setCancelflg(true);
		}
		processflg = true;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return 全体進捗バーオブジェクト
	 */
	@Override
	public synchronized JProgressBar getScanDlgProgressBarTotalObject() {
		// If no dialog has been built yet, a bar is created on demand so the caller never gets
		// null; otherwise the current dialog's bar is returned.
		if (progressTotal == null) {
			progressTotal = getScanDlgProgressBarTotal();
		}
		return progressTotal;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return ファイル進捗バーオブジェクト
	 */
	@Override
	public synchronized JProgressBar getScanDlgProgressBarFileObject() {
		if (progressFile == null) {
			progressFile = getScanDlgProgressBarFile();
		}
		return progressFile;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return 中止フラグ
	 */
	@Override
	public synchronized boolean isScanCancel() {
		// This gives the scan side the same flag the cancel confirmation sets, through a
		// synchronized method.
		return isCancelflg();
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param なし
	 * @return 処理継続フラグ
	 */
	@Override
	public synchronized boolean isProcess() {
		// This is false only while the cancel confirmation box is open.
		return processflg;
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param name スキャンファイル名
	 * @return なし
	 */
	@Override
	public synchronized void setScanningFileName(String name) {
		// The file name field is created on demand when no dialog has been built, so the caller
		// never hits a null field.
		if (labelFileName == null) {
			labelFileName = getScanDlgScanningName();
		}
		labelFileName.setText(name);
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param lines スキャン済み行数
	 * @return なし
	 */
	@Override
	public synchronized void setScanningLines(int lines) {
		// The line-count label is created on demand when needed, and the count is written as
		// decimal text.
		if (labelScanningLines == null) {
			labelScanningLines = getScanningLines();
		}
		labelScanningLines.setText(String.valueOf(lines));
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param id シグネチャID
	 * @param signature シグネチャ名
	 * @param detect 検出件数
	 * @return なし
	 */
	@Override
	public synchronized void setTableScanData(int id, String signature,
			int detect) {
		// Updates are dropped while no dialog table exists. Each known id overwrites both the
		// count and the label of its row; for example id 105 writes row 3, while 104 and any
		// unknown id change nothing.
		if (scanDlgTable != null) {
			switch (id) {
				case 101:
					scanDlgTable.setValueAt(detect + "件", 0, 1);
					scanDlgTable.setValueAt(signature, 0, 0);
					break;
				case 102:
					scanDlgTable.setValueAt(detect + "件", 1, 1);
					scanDlgTable.setValueAt(signature, 1, 0);
					break;
				case 103:
					scanDlgTable.setValueAt(detect + "件", 2, 1);
					scanDlgTable.setValueAt(signature, 2, 0);
					break;
				case 105:
					scanDlgTable.setValueAt(detect + "件", 3, 1);
					scanDlgTable.setValueAt(signature, 3, 0);
					break;
				case 106:
					scanDlgTable.setValueAt(detect + "件", 4, 1);
					scanDlgTable.setValueAt(signature, 4, 0);
					break;
				case 107:
					scanDlgTable.setValueAt(detect + "件", 5, 1);
					scanDlgTable.setValueAt(signature, 5, 0);
					break;
				case 108:
					scanDlgTable.setValueAt(detect + "件", 6, 1);
					scanDlgTable.setValueAt(signature, 6, 0);
					break;
				case 109:
					scanDlgTable.setValueAt(detect + "件", 7, 1);
					scanDlgTable.setValueAt(signature, 7, 0);
					break;
				case 110:
					scanDlgTable.setValueAt(detect + "件", 8, 1);
					scanDlgTable.setValueAt(signature, 8, 0);
					break;
				case 111:
					scanDlgTable.setValueAt(detect + "件", 9, 1);
					scanDlgTable.setValueAt(signature, 9, 0);
					break;
				case 112:
					scanDlgTable.setValueAt(detect + "件", 10, 1);
					scanDlgTable.setValueAt(signature, 10, 0);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param states スキャン状態（1:完了 2:中止）
	 * @param attack 攻撃検出件数
	 * @param report 全体レポートファイル名
	 * @return なし
	 */
	@Override
	public synchronized void printScanResult(int states, int attack,
			String report) {
		// Disposing the dialog ends the modal setVisible call in whichever start method opened it.
		if (scanDialog != null) {
			scanDialog.dispose();
		}
		// The result panel, including resultTable, is rebuilt here, so printScanResultCount must
		// come after this call to write into the new table.
		setContentPane(getJPanelResult());
		// Only states 1 and 2 replace the placeholder caption; any other value leaves it in place.
		// Only a cancelled scan also shows the partial-results note.
		if (states == 1) {
			labelScanStates.setText("解析が完了しました。");
		} else if (states == 2) {
			// 中止状態のメッセージを出力
			labelScanStates.setText("解析が中止されました。");
			labelCancelInfo.setText("（解析が中止されるまでの結果）");
		}
		// Zero, or any count below 1, selects the not-detected sentence.
		if (attack < 1) {
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");
		} else {
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
		}
		// A null report hides the hint, the caption and the file pane together, so no empty report
		// box is shown.
		if (report == null) {
			labelInfo.setVisible(false);
			labelResultReport.setVisible(false);
			reportFileName.setVisible(false);
		} else {
			// 解析結果レポートファイル名を表示
			reportFileName.setText(report);
		}
	}

	/**
	 * [内部インターフェース] AuthLogUIインターフェース
	 * 
	 * @param id シグネチャID
	 * @param detect 検出件数
	 * @param hit 攻撃成功可能性の高い件数
	 * @return なし
	 */
	@Override
	public synchronized void printScanResultCount(int id, int detect, int hit) {
		// Counts go into the table built by the latest printScanResult. Only id 101 uses the hit
		// count, on row 2; other ids write one row, and ids not listed are ignored.
		switch (id) {
		case 101:
			resultTable.setValueAt(detect + "件", 1, 1);
			resultTable.setValueAt(hit + "件", 2, 1);
			break;
		case 102:
			resultTable.setValueAt(detect + "件", 5, 1);
			break;
		case 103:
			resultTable.setValueAt(detect + "件", 8, 1);
			break;
		case 105:
			resultTable.setValueAt(detect + "件", 10, 1);
			break;
		case 106:
			resultTable.setValueAt(detect + "件", 12, 1);
			break;
		case 107:
			resultTable.setValueAt(detect + "件", 14, 1);
			break;
		case 108:
			resultTable.setValueAt(detect + "件", 16, 1);
			break;
		case 109:
			resultTable.setValueAt(detect + "件", 18, 1);
			break;
		case 110:
			resultTable.setValueAt(detect + "件", 20, 1);
			break;
		case 111:
			resultTable.setValueAt(detect + "件", 22, 1);
			break;
		case 112:
			resultTable.setValueAt(detect + "件", 24, 1);
			break;
		}
	}
}
