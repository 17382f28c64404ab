/*
 * Swing applet that gathers the inputs for an access-log scan, checks them, starts a scan thread,
 * and shows its progress and results. It moves between four views: the input panel, the
 * detail-settings panel, a modal progress dialog and a result summary panel. The component getters
 * build each widget on first use and the panel builders add them, so fields such as logFileData
 * and outputPath must exist before the detail screen reads them. Both start buttons run an ordered
 * chain of checks before they create the dialog and a LogScannerThreadManage around the scan
 * thread, which is handed this applet. The public synchronized methods expose the chosen inputs
 * and cancellation state and write into the dialog and result tables; printScanResult must run
 * before printScanResultCount because it creates the result table.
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
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.LineBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jp.go.mellavex.ilogscanner.bl.AccessLog;
import jp.go.mellavex.ilogscanner.bl.LogScannerThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread;
import jp.go.mellavex.ilogscanner.bl.ModSecurityLogScannerThread;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * このクラスはアプリケーションの本体とiLogscannerGUIの仕事の分担で
 * アプレットの本体はこれが担う。
 */
public class LogScannerApplet extends JApplet implements AccessLogUI {

	private static final long serialVersionUID = 1L;
	/** クラス番号 */
	private static String LogScannerApplet_CLASSNO = "1";
	/**
	 * Set to this in init; it is passed to the LogScannerThread constructor and tested before
	 * focus is moved after going back.
	 */
	protected LogScannerApplet logScannerApplet = null;
	/**
	 * Never assigned in this class. When it is set, checkDetailStart also checks its error log
	 * file and may start one of the ModSecurity threads, and the detail back button moves focus
	 * through it.
	 */
	protected LogScannerModSecApplet logScannerModSecApplet = null;
	/**
	 * Set in init to the input panel; both back buttons restore it as the content pane.
	 */
	protected JPanel parentPanel = null;
	/* 画面表示用GUIパーツ */
	protected JPanel appletPanel = null; 							// 初期画面のJPanel
	protected JLabel appletScreenInput = null; 						// 【アクセスログファイル入力画面】
	protected JLabel crucialMarkTitle = null;						// ※は必須項目です。
	protected JLabel labelInputTitle = null;						// タイトル 
	protected JLabel labelInputArea = null;							// ログフォーマットＧＵＩ外枠
	protected JLabel labelLogFormat = null;							// アクセスログ形式
	protected JLabel crucialAccessLog = null;						// 【アクセスログ形式】
	protected JComboBox logFormatData = null;						// ログフォーマットデータ
	protected JLabel anaLogFile = null;								// 解析対象アクセスログファイル名
	protected JLabel crucialAnaLogFile = null;						// 【解析対象アクセスログファイル名】
	protected JTextField logFileData = null;						// アクセスログデータ
	protected JButton anaLogFileButtom = null;						// 参照ボタン
	protected JLabel labelOutputTitle = null;						// タイトル
	protected JLabel labelOutputArea = null;						// 解析対象アクセスログ名ＧＵＩ外枠
	protected JLabel anaOutput = null;								// 出力先ディレクトリ
	protected JLabel crucialOutputDir = null;						// 【出力先ディレクトリ】
	protected JTextField outputPath = null;							// 出力先テキストフィールド
	protected JButton outputDirButtom = null;						// 参照ボタン
	protected JLabel labelOutputInfo = null;						// 出力先ディレクトリの説明
	protected JLabel labelOutputFileInfo = null;					// ＊＊＊出力ファイル仕様＊＊＊
	protected JLabel labelOutputAttention = null;					// ＊注意：同じ名前のファイルがある場合は上書きされます。
	protected JButton execScanButton = null;						// 解析開始ボタン
	protected JFileChooser inputFileChooser = null;					// アクセスログファイルの選択ウィンドウ 
	protected JFileChooser outputDirChooser = null;					// 出力先ディレクトリ選択ウィンドウ
	protected AccessLog accessLog = null;							// アクセスログ解析処理ロジッククラス
	/**
	 * Holds the last approved multi-selection. Only printFileNames reads it; the checks ask
	 * inputFileChooser directly.
	 */
	protected File[] files = null; 									// ファイル一覧
	protected JLabel crucialOutputType = null;						// 【出力形式】
	protected JLabel labelOutputType = null;						// 出力形式
	protected JComboBox ComboBoxOutputType = null;					// 出力形式一覧用コンボボックス
	/**
	 * Set true when a scan thread starts and cleared in this class only by the result screen's
	 * back button; both start buttons and the detail button ignore clicks while it is true.
	 */
	private boolean scanStart	= false;							// 解析実行フラグ
	/**
	 * Set by cancelDialog when the user confirms, read through isScanCancel, and cleared together
	 * with scanStart.
	 */
	private boolean cancelflg = false;								// 中止フラグ(中止選択したときは操作が終了まで中止ボタンは押せなくなる) 
	/** スレッド処理生存判定用フラグ */
	private boolean processflg = true;
	protected JDialog scanDialog = null;							// ダイアログ
	protected JPanel scanDlgContentPane = null; 					// ダイアログコンテントペイン  
	protected JLabel labelTotal = null; 							// 全体進捗度
	protected JLabel labelScanning = null; 							// 実行中
	protected JTextField labelFileName = null;						// フルパスファイル名
	protected JLabel labelAccessLogFile = null; 					// アクセスログファイル名
	protected JLabel labelAttack = null; 							// Webサイトへの攻撃があったと思われる件数は下記の通りです。
	protected JLabel labelHit = null; 								// 攻撃が成功した可能性の高い件数は解析完了後に出力される解析結果レポートファイルを参照ください。
	protected JTable scanDlgTable = null; 							// 攻撃があったと思われる件数のテーブル
	protected JScrollPane scanDlgScrollPane = null; 				// スクロールパネル
	protected JButton scancancelButton = null; 						// 中止ボタン
	protected JProgressBar progressTotal = null;					// 全体進捗バー
	protected JProgressBar progressFile = null;						// ファイル進捗バー
	protected JLabel labelScanningLines = null; 					// 実行中ファイル行数
	protected JLabel labelScanningGyou = null; 						// 【行】
	//結果表示画面関係
	protected JPanel resultPanel = null;							// 解析結果サマリ画面JPanel
	protected JLabel labelResultCaption = null;						// 【解析結果サマリ画面】
	protected JLabel labelInfo = null;								// ＊詳細は下記ファイルを参照ください。
	protected JLabel labelCancelInfo = null;						// 解析中止時の補足表示
	protected JLabel labelResultReport = null;						// 解析結果レポートファイル：
	protected JLabel labelMatchComment = null;						// 匹配コメント
	protected JLabel matchCommentLine = null;						// 匹配コメントの表示範囲を指定線
	protected JLabel areaLine = null;								// 外枠
	protected JLabel labelScanStates = null;						// 解析状態
	protected JTextPane reportFileName = null;			// 実行結果レポートフォルダ名
	protected JScrollPane resultTableScrollPane = null;				// 解析結果テーブル情報のスクロールパネル
	protected JTable resultTable = null;							// 解析結果テーブル情報
	protected JButton buttonBack2 = null;							// 戻るボタン
	
	/**
	 * Replaced on every start; the wrapped thread object is chosen in checkStart or
	 * checkDetailStart and started through this manager.
	 */
	protected LogScannerThreadManage	threadManage = null; 		// スレッド管理クラス
	/** 詳細解析画面フロントラベル */
	protected JLabel labelDetailTitle = null;
	/** 詳細解析画面詳細外枠ラベル */
	protected JLabel labelDetailArea = null;
	/** 詳細設定ボタン */
	protected JButton execDetailScanButton = null;
	/** 解析開始ボタン活性化判定用フラグ */
	protected boolean bDetailAnalogFlag = false;
	/** 詳細情報ラベル */
	protected JLabel labelDetailInfo = null;
	/** 詳細情報表示下部ＧＵＩ */
	protected JLabel labelDetailAttention = null;
	/** 詳細解析入力、設定画面JPanel */
	protected JPanel DetailPanel = null;
	/** 【詳細入力、設定画面】ラベル */
	protected JLabel appletScreenDetailTitle = null;
	/** タイトル */
	protected JLabel labelInputInfoTitle = null;
	/** ログフォーマットＧＵＩ外枠 */
	protected JLabel labelInputInfoArea = null;
	/** アクセスログフォーマット　タイトル */
	protected JLabel labelAccessLogFormatTitle = null;
	/** アクセスログフォーマットＧＵＩ外枠 */
	protected JLabel labelAccessLogFormatArea = null;
	/** 現在の設定内容 */
	protected JLabel labelInputInfo1 = null;
	/** アクセスログ形式 */
	protected JLabel labelInputInfo2 = null;
	/** アクセスログファイル名 */
	protected JLabel labelInputInfo3 = null;
	/** 出力先ディレクトリ */
	protected JLabel labelInputInfo4 = null;
	/** 出力形式 */
	protected JLabel labelInputInfo5 = null;
	/** 入力画面値 アクセスログ形式 */
	protected JLabel labelInputInfoAccessLogFormat = null;
	/** 入力画面値 アクセスログファイル */
	protected JLabel labelInputInfoAccessLogFileName = null;
	/** 入力画面値 出力先ディレクトリ */
	protected JTextPane txtInputInfoOutputDir = null;
	/** 入力画面値 出力形式 */
	protected JLabel labelInputInfoOutputType = null;
	/** 未入力項目の表示ラベル */
	protected JLabel labelMinyuryoku = null;
	/** 1行ずつ未入力がなかをコンタインする */
	protected ArrayList<String> listMinyuryoku = null;
	/** ※は選択必須項目です。 */
	protected JLabel crucialMarkTitle2 = null;
	/** アクセスログフォーマット タイトル */
	protected JLabel LabelLogFormatTitle = null;
	/** アクセスログフォーマット 情報*/
	protected JLabel labelAccessLogFormatInfo = null;
	/** アクセスログフォーマット入力テキストボックス */
	protected JTextField textAccessLogFormat = null;
	/** 解析対象アクセスログ日付の範囲を指定してください。タイトル*/
	protected JLabel labelDateTitle = null;
	/** 解析対象アクセスログ日付の範囲を指定してください。エリアジア*/
	protected JLabel labelDateInfoArea = null;
	/** 開始日（From）タイトル*/
	protected JLabel labelStartTitle = null;
	/** 終了日（To）タイトル*/
	protected JLabel labelDateEndTitle = null;
	/** 開始日（From）年*/
	protected JLabel labelStartYear = null;
	/** 開始日（From）月*/
	protected JLabel labelStartMonth = null;
	/** 開始日（From）日*/
	protected JLabel labelStartDay = null;
	/** 終了日（To）年*/
	protected JLabel labelEndYear = null;
	/** 終了日（To）月*/
	protected JLabel labelEndMonth = null;
	/** 終了日（To）日*/
	protected JLabel labelEndDay = null;
	/** 開始日（From）年一覧*/
	protected JComboBox ComboBoxStartYear = null;
	/** 開始日（From）月付け一覧*/
	protected JComboBox ComboBoxStartMonth = null;
	/** 開始日（From）日付一覧 */
	protected JComboBox ComboBoxStartDay = null;
	/** 終了日（To）年 一覧*/
	protected JComboBox ComboBoxEndYear = null;
	/** 終了日（To）月一覧*/
	protected JComboBox ComboBoxEndMonth = null;
	/** 終了日（To）日一覧*/
	protected JComboBox ComboBoxEndDay = null;
	/** 解析対象アクセスログ日付の範囲を指定してください。情報*/
	protected JLabel labelDateInfo = null;
	/** 解析レベルタイトル */
	protected JLabel labelAnalogLevelTitle = null;
	/** 解析レベルエリアジア */
	protected JLabel labelAnalogLevelArea = null;
	/** 解析レベルタイトル */
	protected JLabel labelAnalogLevel = null;
	/** 【解析レベル】 */
	protected JLabel crucialAnalogLevel = null;
	/** 解析レベル選択コンボボックス */
	protected JComboBox ComboBoxAnalogLevel = null;
	/** 解析レベル情報*/
	protected JLabel labelAnalogLevelInfo = null;
	/** クリアボタン*/
	protected JButton buttonClear = null;
	/** 戻るボタン */
	protected JButton buttonBack = null;
	/** 解析開始ボタン */
	protected JButton buttonDetailAnalog = null;
	/** 選択されたアクセスログ開始日 リストの選択位置によいあくせすログの日付を作成する */
	protected String strStartDate = "";
	/** 選択されたアクセスログ終了日 リストの選択位置によいあくせすログの日付を作成する */
	protected String strEndDate = "";
	/** アクセスログフォーマット文字列 */
	protected String strAccessLogFomat = "";
	/** 選択された解析レベル*/
	protected int idxAnaLevel = 0;
	/** 選択された解析レベル表示文字列 */
	protected String strAnaLevel = "";
	
    /**
     * 初期化するコンストラクタ
     */
    public LogScannerApplet(){
    	super();
    	// Standard level text, so the detail summary and getSelectedAnalogLevelNm agree with
    	// idxAnaLevel 0 before the detail screen is ever visited.
    	this.strAnaLevel = "標準";
    }

	public void init(){
		// Stored so listeners can hand the running instance to the scan thread; this refers to the
		// actual object even when it is a subclass.
		this.logScannerApplet = this;
		try {
			setContentPane(getAppletPanel());
			// The panel that becomes the content pane is passed to LogScannerException's static
			// setter and remembered in parentPanel; the back buttons and the detail button repeat
			// this pairing when they switch screens.
			LogScannerException.setParentComponent(appletPanel);
			this.parentPanel = appletPanel;
		} catch (java.lang.VirtualMachineError e) {
			System.out.println("仮想マシンエラーが発生しました。");
		} catch (java.lang.Exception e) {
			System.out.println("例外が発生しました。");
		}
	}
	/**
	 * This method initializes appletPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	protected JPanel getAppletPanel() {
		
		// Labels are created only on the first call. The layout setup, the adds and the chooser
		// check below run on every call, and re-adding a component that already sits in this panel
		// moves it rather than duplicating it.
		if (appletPanel == null) {
			
			appletPanel = new JPanel();
			//解析対象選択画面
			labelInputTitle = new JLabel();
			labelInputTitle.setBounds(new java.awt.Rectangle(17,60,397,24));
			labelInputTitle.setForeground(new Color(0, 0, 0));
			labelInputTitle.setOpaque(true);
			labelInputTitle.setText("  解析したいアクセスログファイルを指定してください。");
			labelInputTitle.setBackground(new Color(255, 222, 173));
			crucialMarkTitle = new JLabel();
			crucialMarkTitle.setBounds(new java.awt.Rectangle(18,42,104,16));
			crucialMarkTitle.setText("※は必須項目です");
			crucialMarkTitle.setForeground(Color.red);
			appletScreenInput = new JLabel();											// 解析情報入力画面
			appletScreenInput.setBounds(new java.awt.Rectangle(7,12,240,19));
			appletScreenInput.setText("【アクセスログファイル入力画面】");
			appletScreenInput.setFont(new Font("Dialog", Font.BOLD, 14));
			labelOutputAttention = new JLabel();										// 注意
			labelOutputAttention.setBounds(new java.awt.Rectangle(38,464,260,14));
			labelOutputAttention.setText("注意：同じ名前のファイルがある場合は上書きされます。");
			labelOutputAttention.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelOutputFileInfo = new JLabel();											// サンプルの出力ファイル名
			labelOutputFileInfo.setBounds(new java.awt.Rectangle(33,397,372,56));
			labelOutputFileInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelOutputFileInfo.setText("<html>・解析結果レポートファイル(iLogScanner_年月日_時分秒)<br>&nbsp;&nbsp;&nbsp;&nbsp;※拡張子は出力形式により異なります<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;iLogScanner_20141217_121212.html</html>");
			labelOutputFileInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelOutputInfo = new JLabel();												// 下記ファイルの出力先ディレクトリを設定します。出力するファイルは、実行日をもとにしたファイル名称となります。
			labelOutputInfo.setBounds(new java.awt.Rectangle(32,345,374,50));
			labelOutputInfo.setText("<html>下記ファイルの出力先ディレクトリを設定します。<br>出力するファイルは、実行日をもとにしたファイル名称となります。</html>");
			labelOutputInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			crucialOutputDir = new JLabel();											// 【出力先ディレクトリ】
			crucialOutputDir.setBounds(new java.awt.Rectangle(166,292,21,20));
			crucialOutputDir.setText("※");
			crucialOutputDir.setForeground(Color.red);
			anaOutput = new JLabel();													// 出力先ディレクトリ
			anaOutput.setBounds(new java.awt.Rectangle(33,292,130,20));
			anaOutput.setText("出力先ディレクトリ：");
			anaOutput.setForeground(new Color(54, 54, 54));
			labelOutputArea = new JLabel();												// 出力先ディレクトリエリア
			labelOutputArea.setBounds(new java.awt.Rectangle(18,274,397,285));
			labelOutputArea.setBorder(new javax.swing.border.LineBorder(getColor("title"), 1));
			labelOutputTitle = new JLabel();											// 解析結果の出力先ディレクトリをしていてください。
			labelOutputTitle.setBounds(new java.awt.Rectangle(18,251,397,23));
			labelOutputTitle.setForeground(new Color(0, 0, 0));
			labelOutputTitle.setOpaque(true);
			labelOutputTitle.setText("  解析結果の出力先ディレクトリを指定してください。");
			labelOutputTitle.setBackground(new Color(255, 222, 173));
			crucialAnaLogFile = new JLabel();
			crucialAnaLogFile.setBounds(new java.awt.Rectangle(243,157,21,24));
			crucialAnaLogFile.setText("※");
			crucialAnaLogFile.setForeground(Color.red);
			anaLogFile = new JLabel();													// 解析対象アクセスログファイル名：
			anaLogFile.setBounds(new java.awt.Rectangle(31,157,208,24));
			anaLogFile.setText("解析対象アクセスログファイル名：");
			crucialAccessLog = new JLabel();											// 【アクセスログ形式】
			crucialAccessLog.setBounds(new java.awt.Rectangle(161,97,23,22));
			crucialAccessLog.setText("※");
			crucialAccessLog.setForeground(Color.red);
			labelLogFormat = new JLabel();												// アクセスログ形式名：
			labelLogFormat.setBounds(new java.awt.Rectangle(32,97,126,22));
			labelLogFormat.setText("アクセスログ形式：");
			labelInputArea = new JLabel();												// ログフォーマットエリア
			labelInputArea.setBounds(new java.awt.Rectangle(17,84,397,148));
			labelInputArea.setBorder(new javax.swing.border.LineBorder(getColor("title"), 1));
			labelOutputType = new JLabel();												// 画面項目名【出力形式：】
			labelOutputType.setBounds(new java.awt.Rectangle(32,490,130,22));
			labelOutputType.setText("出力形式：");
			crucialOutputType = new JLabel();											// 【出力形式】
			crucialOutputType.setBounds(new java.awt.Rectangle(105,490,21,24));
			crucialOutputType.setText("※");
			crucialOutputType.setForeground(Color.red);
			//解析情報入力画面
			labelDetailTitle = new JLabel();
			labelDetailTitle.setBounds(new java.awt.Rectangle(17,647,397,24));
			labelDetailTitle.setForeground(new Color(0, 0, 0));
			labelDetailTitle.setOpaque(true);
			labelDetailTitle.setText("  詳細内容を指定してください。（任意）");
			labelDetailTitle.setBackground(new Color(255, 222, 173));
			labelDetailArea = new JLabel();
			labelDetailArea.setBorder(new javax.swing.border.LineBorder(getColor("title"), 1));
			labelDetailArea.setSize(new Dimension(397, 215));
			labelDetailArea.setLocation(new Point(17, 671));
			labelDetailAttention = new JLabel();
			labelDetailAttention.setBounds(new java.awt.Rectangle(32,680,371,14));
			labelDetailAttention.setText("＊指定しない場合、解析レベルは「標準」となります。");
			labelDetailAttention.setFont(new Font("Dialog", Font.BOLD, 10));
			labelDetailInfo = new JLabel();
			labelDetailInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelDetailInfo.setText("<html>現在の設定内容<br>　　ログフォーマット：" + " - <br>　　解析対象範囲　　：" + " - <br>　　解析レベル　　　：" + "標準<br><br><br><br></html>");
			labelDetailInfo.setSize(new Dimension(369, 120));
			labelDetailInfo.setLocation(new Point(32, 760));
			labelDetailInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		}

		// With no layout manager every child is placed by its own setBounds; the 1100-pixel height
		// leaves room for the detail section that starts near y 647.
		appletPanel.setLayout(null);
		appletPanel.setBackground(Color.white);
		appletPanel.setSize(new Dimension(416, 1100));
		appletPanel.add(appletScreenInput, null);
		appletPanel.add(crucialMarkTitle,null);
		appletPanel.add(labelInputTitle, null);
		appletPanel.add(labelInputArea, null);
		appletPanel.add(labelLogFormat, null);
		appletPanel.add(crucialAccessLog,null);
		// The getters are called here instead of the fields because they create the widget on
		// first use; the instance they return is the one the checks read later.
		appletPanel.add(getLogFormatData(), null);
		appletPanel.add(anaLogFile, null);
		appletPanel.add(crucialAnaLogFile,null);
		appletPanel.add(getLogFileData(), null);
		appletPanel.add(getAnaLogFileButtom(), null);
		appletPanel.add(labelOutputTitle, null);
		appletPanel.add(labelOutputArea, null);
		appletPanel.add(anaOutput, null);
		appletPanel.add(crucialOutputDir,null);
		appletPanel.add(getOutputPath(), null);
		appletPanel.add(getOutputDirButtom(), null);
		appletPanel.add(labelOutputInfo, null);
		appletPanel.add(labelOutputFileInfo, null);
		appletPanel.add(labelOutputAttention, null);
		appletPanel.add(getExecScanButton(), null);
		appletPanel.add(labelOutputType, null);											// 画面項目名【出力形式：】
		appletPanel.add(crucialOutputType, null);
		appletPanel.add(getOutputTypeData(), null);										// 出力形式一覧
		appletPanel.add(labelDetailTitle, null);
		appletPanel.add(labelDetailArea, null);
		// This getter also paints logFileData and outputPath white, so it has to come after
		// getLogFileData and getOutputPath, which create them.
		appletPanel.add(getExecDetailScanButton(), null);
		appletPanel.add(labelDetailInfo, null);
		appletPanel.add(labelDetailAttention, null);
		// The output chooser is prepared once, pointed at its own current directory and copied
		// into outputPath through printDir, so the output directory field starts filled rather
		// than blank.
		if (outputDirChooser == null) {
			outputDirChooser = new JFileChooser();
			outputDirChooser.setMultiSelectionEnabled(false);
			outputDirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			outputDirChooser.setSelectedFile( outputDirChooser.getCurrentDirectory());
			printDir();
		}
		return appletPanel;
	}
	/**
	 * Logs format drop-down list with method descriptions.
	 */		
	private JComboBox getLogFormatData()
	{
		/**　ログフォーマットコンボボックス　のデータ*/
		String logFormatNames[] = {
				" ",
				"IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ",
				"IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ",
				"Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ"
		};
		// Index 0 is the blank entry that checkCrucial rejects; indices 1, 2 and 3 are the values
		// checkAccessLogType accepts, in the order W3C extended, IIS log, Apache common.
		if (logFormatData == null)
		{
			logFormatData = new JComboBox( logFormatNames );
			logFormatData.setBounds(new java.awt.Rectangle(31,123,323,25));				//　ログフォーマットコンボボックス
		}

		return logFormatData;
	}

	/**
	 * This method initializes logFileData
	 * 	
	 * @return アクセスログデータリスト	
	 */	
	private JTextField getLogFileData() {
		
			// Not editable: the text comes only from printFileNames after a choice in the file
			// chooser, or is emptied when that chooser is cancelled.
			if (logFileData == null) {
				logFileData = new JTextField();
				logFileData.setBounds(new java.awt.Rectangle(33,186,243,23));			// 解析対象アクセスログファイル名テキストボックス
				logFileData.setEditable(false);
			}

		return logFileData;
	}

	/**
	 *  解析対象アクセスログ参照ボタンのメソッド
	 */	
	private JButton getAnaLogFileButtom()
	{
		if (anaLogFileButtom == null)
		{
			anaLogFileButtom = new JButton();										// 解析対象アクセスログファイル名参照ボタン
			anaLogFileButtom.setBounds(new java.awt.Rectangle(280,186,73,23));
			anaLogFileButtom.setText("参照...");
			anaLogFileButtom.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The chooser's selection, not this text field, is what the checks and the
					// scan read later.
					selectFiles();
				}
			});
		}

		return anaLogFileButtom;
	}
	/**
	 * 出力先ディレクトリ　入力項目のメソッド
	 */	
	private JTextField getOutputPath()
	{
		if (outputPath == null)
		{
			outputPath = new JTextField();											// 出力先ディレクトリ名テキストボックス
			outputPath.setBounds(new java.awt.Rectangle(33,317,243,23));
			// Read-only for the same reason as the log file field: printDir fills it from the
			// directory chooser and selectDir empties it on cancel.
			outputPath.setEditable(false);
		}
		return outputPath;
	}
	/**
	 * 出力先ディレクトリ　参照ボタンのメソッド
	 */	
	private JButton getOutputDirButtom()
	{
		if (outputDirButtom == null)
		{
			outputDirButtom = new JButton();										// 出力先ディレクトリ参照ボタン
			outputDirButtom.setBounds(new java.awt.Rectangle(282,316,73,23));
			outputDirButtom.setText("参照...");
			outputDirButtom.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					selectDir();
				}
			});
		}
		return outputDirButtom;
	}
	/**
	 * 出力形式コンボボックス　のメソッド
	 */	
	private JComboBox getOutputTypeData()
	{
		/**　出力形式コンボボックス　のデータ*/
		String strComboboxNames[] = { " ",
				"HTML形式",
				"TEXT形式",
				"XML形式",
				"すべての形式(HTML, XML, TEXT)"};
		if (ComboBoxOutputType == null)
		{
			ComboBoxOutputType = new JComboBox( strComboboxNames );
			ComboBoxOutputType.setBounds(new java.awt.Rectangle(31,520,323,25));			// 出力形式一覧コンボボックス
			// Defaults to index 1, HTML; index 0 is the blank that checkCrucial and
			// detailAnalogButtonVisible treat as unset.
			ComboBoxOutputType.setSelectedIndex(1);
		}

		return ComboBoxOutputType;
	}
	/**
	 * 解析開始ボタンのメソッド
	 */	
	private JButton getExecScanButton()
	{
		if (execScanButton == null) 
		{
			execScanButton = new JButton();											// 解析実行ボタン
			execScanButton.setBounds(new java.awt.Rectangle(265,576,151,53));
			execScanButton.setText("解析開始...");
			execScanButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e){
					// scanStart stays true from the moment a scan thread starts until the result
					// screen's back button clears it, so clicks in between are ignored.
					if(!isScanStart())
					{
						checkStart();
					}
				}
			});
		}

		return execScanButton;
	}
	/**
	 *  詳細設定ボタンのメソッド
	 */
	private JButton getExecDetailScanButton()
	{
		// The button is built once, but every call also resets the two input fields to white,
		// which requires logFileData and outputPath to exist already.
		if (execDetailScanButton == null)
		{
			execDetailScanButton = new JButton();									// 詳細設定ボタン
			execDetailScanButton.setBounds(new java.awt.Rectangle(32,700,151,53));
			execDetailScanButton.setText("詳細設定...");
			execDetailScanButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					if(!isScanStart())
					{
						// getJPanelDetail recomputes the copied input values and the unset list on
						// each call, so the detail screen reflects the input screen at the moment
						// of the click.
						setContentPane(getJPanelDetail());
						LogScannerException.setParentComponent(DetailPanel);
					}
				}
			});
		}
		/* 値のバックグラウンドカラー初期化 */
		logFileData.setBackground(getColor("white"));
		outputPath.setBackground(getColor("white"));
		return execDetailScanButton;
	}

	/**
	 * This method initializes DetailPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	protected JPanel getJPanelDetail() {
		// Started empty on every call because the four input-value getters below append to it;
		// without this reset, entries would accumulate across visits and push the buttons lower
		// each time.
		listMinyuryoku = new ArrayList<String>();
		// Static labels are created once; their texts never change, so reusing them across visits
		// is enough.
		if (DetailPanel == null)
		{
			DetailPanel = new JPanel();

			//入力更新画面
			appletScreenDetailTitle = new JLabel();
			appletScreenDetailTitle.setBounds(new java.awt.Rectangle(7,12,240,19));
			appletScreenDetailTitle.setText("【 詳細内容設定画面 】");
			appletScreenDetailTitle.setFont(new Font("Dialog", Font.BOLD, 14));

			//アクセスログファイル入力画面設定内容
			labelInputInfoTitle = new JLabel();
			labelInputInfoTitle.setBounds(new java.awt.Rectangle(16,44,400,24));		// タイトル
			labelInputInfoTitle.setForeground(new Color(0, 0, 0));
			labelInputInfoTitle.setOpaque(true);
			labelInputInfoTitle.setText("アクセスログファイル入力画面設定内容");
			labelInputInfoTitle.setBackground(new Color(255, 222, 173));
			labelInputInfoArea = new JLabel();											// 入力画面設定内容ＧＵＩ外枠
			labelInputInfoArea.setBounds(new java.awt.Rectangle(16,68,400,190));
			labelInputInfoArea.setBorder(new javax.swing.border.LineBorder(getColor("title"), 1));
			labelInputInfo1 = new JLabel();												// 現在の設定内容
			labelInputInfo1.setBounds(new java.awt.Rectangle(25,74,107,18));
			labelInputInfo1.setText("現在の設定内容");
			labelInputInfo2 = new JLabel();												// アクセスログ形式	：
			labelInputInfo2.setBounds(new java.awt.Rectangle(30,94,130,20));
			labelInputInfo2.setText("アクセスログ形式    ：");
			labelInputInfo3 = new JLabel();												// アクセスログファイル名	：
			labelInputInfo3.setBounds(new java.awt.Rectangle(30,120,160,20));
			labelInputInfo3.setText("アクセスログファイル名：");
			labelInputInfo4 = new JLabel();												// 出力先ディレクトリ：
			labelInputInfo4.setBounds(new java.awt.Rectangle(30,166,160,20));
			labelInputInfo4.setText("出力先ディレクトリ  ：");
			labelInputInfo5 = new JLabel();												// 出力形式：
			labelInputInfo5.setBounds(new java.awt.Rectangle(30,230,160,20));
			labelInputInfo5.setText("出力形式            ：");
			//ログフォーマット入力変更画面
			crucialMarkTitle2 = new JLabel();
			crucialMarkTitle2.setBounds(new java.awt.Rectangle(18,270,153,16));
			crucialMarkTitle2.setText("※は必須項目です");
			crucialMarkTitle2.setForeground(Color.red);
			labelAccessLogFormatTitle = new JLabel();									// タイトル
			labelAccessLogFormatTitle.setBounds(new java.awt.Rectangle(16,290,400,24));
			labelAccessLogFormatTitle.setForeground(new Color(0, 0, 0));
			labelAccessLogFormatTitle.setOpaque(true);
			labelAccessLogFormatTitle.setText("ログフォーマットを指定してください。");
			labelAccessLogFormatTitle.setBackground(new Color(255, 222, 173));
			labelAccessLogFormatArea = new JLabel();									// エリアジア
			labelAccessLogFormatArea.setBounds(new java.awt.Rectangle(16,314,400,150));
			labelAccessLogFormatArea.setText("");
			LabelLogFormatTitle = new JLabel();											// アクセスログフォーマット
			LabelLogFormatTitle.setBounds(new java.awt.Rectangle(25,324,176,20));
			LabelLogFormatTitle.setText("アクセスログフォーマット：");
			labelAccessLogFormatInfo = new JLabel();									// ログフォーマット情報
			labelAccessLogFormatInfo.setBounds(new java.awt.Rectangle(25,370,387,87));
			labelAccessLogFormatInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelAccessLogFormatInfo.setText("<html>標準で定義されているCommon形式の場合、および先頭からの書式が<br>combined形式にて記録している場合は、未入力としてください。<br><br>&nbsp;&nbsp;&nbsp;【例】&nbsp;LogFormat&nbsp;&nbsp;\"%h&nbsp;%l&nbsp;%u&nbsp;%t&nbsp;\"%r\"&nbsp;%>s&nbsp;%b\"&nbsp;common</html>");
			labelAccessLogFormatInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelDateTitle = new JLabel();												// 解析対象とするアクセスログ日付の範囲を指定してください。
			labelDateTitle.setBounds(new java.awt.Rectangle(16,476,400,24));
			labelDateTitle.setText("解析対象とするアクセスログ日付の範囲を指定してください。");
			labelDateTitle.setForeground(new Color(0, 0, 0));
			labelDateTitle.setOpaque(true);
			labelDateTitle.setBackground(new Color(255, 222, 173));
			labelDateInfoArea = new JLabel();
			labelDateInfoArea.setBounds(new java.awt.Rectangle(16,500,400,191));
			labelDateInfoArea.setText("");
			labelStartTitle = new JLabel();												// 開始日（From）
			labelStartTitle.setBounds(new java.awt.Rectangle(25,510,120,20));
			labelStartTitle.setText("開始日（From）：");
			labelStartYear = new JLabel();												// 開始日（From）年
			labelStartYear.setBounds(new java.awt.Rectangle(120,535,20,20));
			labelStartYear.setText("年");
			labelStartMonth = new JLabel();												// 開始日（From）月
			labelStartMonth.setBounds(new java.awt.Rectangle(240,535,20,20));
			labelStartMonth.setText("月");
			labelStartDay = new JLabel();												// 開始日（From）日
			labelStartDay.setBounds(new java.awt.Rectangle(360,535,20,20));
			labelStartDay.setText("日");
			labelDateEndTitle = new JLabel();											// 終了日（To）
			labelDateEndTitle.setBounds(new java.awt.Rectangle(25,570,120,20));
			labelDateEndTitle.setText("終了日（To）：");
			labelEndYear = new JLabel();												// 終了日（To）年
			labelEndYear.setBounds(new java.awt.Rectangle(120,600,20,20));
			labelEndYear.setText("年");
			labelEndMonth = new JLabel();												// 終了日（To）月
			labelEndMonth.setBounds(new java.awt.Rectangle(240,600,20,20));
			labelEndMonth.setText("月");
			labelEndDay = new JLabel();													// 終了日（To）日
			labelEndDay.setBounds(new java.awt.Rectangle(360,600,20,20));
			labelEndDay.setText("日");
			labelDateInfo = new JLabel();												// 解析対象アクセスログ日付の範囲を指定してください。情報
			labelDateInfo.setBounds(new java.awt.Rectangle(25,630,386,51));
			labelDateInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelDateInfo.setText("<html>解析対象とするアクセスログ日付の範囲を設定します。<br>アクセスログファイルのすべてのログを解析対象とする場合、<br>未入力としてください。</html>");
			labelDateInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelAnalogLevelTitle = new JLabel();										// 解析レベルを指定してください。
			labelAnalogLevelTitle.setBounds(new java.awt.Rectangle(16,705,400,24));
			labelAnalogLevelTitle.setText("解析レベルを指定してください。");
			labelAnalogLevelTitle.setForeground(new Color(0, 0, 0));
			labelAnalogLevelTitle.setOpaque(true);
			labelAnalogLevelTitle.setBackground(new Color(255, 222, 173));
			labelAnalogLevelArea = new JLabel();										// 解析レベルエリアジア
			labelAnalogLevelArea.setBounds(new java.awt.Rectangle(16,729,400,141));
			labelAnalogLevelArea.setText("");
			labelAnalogLevel = new JLabel();											// 解析レベル
			labelAnalogLevel.setBounds(new java.awt.Rectangle(25,739,80,25));
			labelAnalogLevel.setText("解析レベル：");
			crucialAnalogLevel = new JLabel();											// 【解析レベル】
			crucialAnalogLevel.setBounds(new java.awt.Rectangle(115,739,29,25));
			crucialAnalogLevel.setText("※");
			crucialAnalogLevel.setForeground(Color.red);
			labelAnalogLevelInfo = new JLabel();										// 解析レベル情報
			labelAnalogLevelInfo.setBounds(new java.awt.Rectangle(25,800,392,70));
			labelAnalogLevelInfo.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			labelAnalogLevelInfo.setText("<html>アクセスログに対する解析の詳細度を設定します。<br>詳細を選択した場合、標準に比べて解析に時間が掛かる場合が<br>ありますので、ご了承ください。</html>");
			labelAnalogLevelInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// Like the input panel, this uses absolute bounds and re-adds its children on each call
		// without duplicating them.
		DetailPanel.setBackground(Color.white);
		DetailPanel.setSize(new Dimension(416, 1100));
		DetailPanel.setLayout(null);
		DetailPanel.add(appletScreenDetailTitle, null);
		DetailPanel.add(labelInputInfoTitle, null);
		DetailPanel.add(labelInputInfoArea, null);
		DetailPanel.add(labelAccessLogFormatTitle, null);
		DetailPanel.add(labelAccessLogFormatArea, null);
		DetailPanel.add(labelInputInfo1, null);
		DetailPanel.add(labelInputInfo2, null);
		DetailPanel.add(labelInputInfo3, null);
		DetailPanel.add(labelInputInfo4, null);
		DetailPanel.add(labelInputInfo5, null);
		// These four getters refresh the copied values and append to listMinyuryoku in the order
		// format, file name, output directory, output type. They must run before
		// getLabelMinyuryoku and the three buttons, which size and place themselves from the list.
		DetailPanel.add(getLabelInputInfoAccessLogFormat(), null);
		DetailPanel.add(getLabelInputInfoAccessLogFileName(), null);
		DetailPanel.add(getTextPaneInputInfoOutputDir(), null);
		DetailPanel.add(getLabelInputInfoOutputType(), null);
		DetailPanel.add(crucialMarkTitle2,null);
		DetailPanel.add(LabelLogFormatTitle, null);
		DetailPanel.add(labelAccessLogFormatInfo, null);
		DetailPanel.add(getTextAccessLogFormat(), null);
		DetailPanel.add(labelDateTitle, null);
		DetailPanel.add(labelDateInfoArea, null);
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
		DetailPanel.add(labelAnalogLevelTitle, null);
		DetailPanel.add(labelAnalogLevelArea, null);
		DetailPanel.add(labelAnalogLevel, null);
		DetailPanel.add(crucialAnalogLevel, null);
		DetailPanel.add(getComboBoxAnalogLevel(), null);
		DetailPanel.add(labelAnalogLevelInfo, null);
		// Example: with the file name and output directory unset, the list holds 2 entries, so the
		// message label becomes 60 pixels high and the buttons move from y 890 to 930.
		DetailPanel.add(getLabelMinyuryoku(), null);
		DetailPanel.add(getButtonClear(), null);
		DetailPanel.add(getButtonBack(), null);
		DetailPanel.add(getButtonDetailAnalog(), null);
		// backgroundClear needs textAccessLogFormat and all six date combos, which the getters
		// above have just created.
		backgroundClear();
		// Runs after getButtonDetailAnalog, so there is a button to enable or disable.
		detailAnalogButtonVisible();
		return DetailPanel;
	}

	/**
	 * ログフォーマットテキストボックス
	 *
	 */
	private JTextField getTextAccessLogFormat(){
		if(textAccessLogFormat == null){
			textAccessLogFormat = new JTextField();
			textAccessLogFormat.setBounds(new java.awt.Rectangle(25,345,388,25));
			// The listener removes an error background as soon as the caret moves. It does so only
			// in the state where backgroundClear makes the field editable: the Apache common type
			// selected and a log file chosen.
			textAccessLogFormat.addCaretListener(new javax.swing.event.CaretListener() {
				public void caretUpdate(javax.swing.event.CaretEvent event) {
					if(getSelectedLogFormatString().equals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ")
							&& logFileData.getText().trim().length() > 0)
					{
						textAccessLogFormat.setBackground(getColor("white"));
					}
				}
            });
		}
		return textAccessLogFormat;
	}
	/**
	 * 開始日（From）年一覧
	 */
	private JComboBox getComboBoxStartYear(){
		if (ComboBoxStartYear == null)
		{
			// The list is a blank entry followed by the years from makeYearList, so index 0 means
			// no year.
			ComboBoxStartYear = new JComboBox(makeYearList().toArray() );
			ComboBoxStartYear.setBounds(new java.awt.Rectangle(25, 535, 85, 20));						// 開始日（From）年リスト
			ComboBoxStartYear.setSelectedIndex(0);
			ComboBoxStartYear.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Item events fire for both the deselected and the newly selected item; only
					// the selection is handled.
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
						int idxMonth =	ComboBoxStartMonth.getSelectedIndex();
						int idxYear = ComboBoxStartYear.getSelectedIndex();
						int idxDay = ComboBoxStartDay.getSelectedIndex();
						// Only February depends on the year. Index 2 holds "2" because index 0 is
						// blank, and idxYear 0 means there is no year to parse.
						if(idxYear > 0 && idxMonth == 2 )
						{
							int nYear = Integer.parseInt((String) ComboBoxStartYear.getSelectedItem());
							JComboBox day = getComboBoxStartDay();
							// Subtracting the blank entry gives the last day currently offered;
							// for example, 29 items mean 28 days.
							int maxDay = day.getItemCount() - 1;
							// Gregorian leap rule: 2024 is a leap year; 1900 is not, being
							// divisible by 100 but not by 400; 2000 is, being divisible by 400.
							if((nYear%4 == 0 && nYear % 100 != 0) || nYear % 400 == 0)
							{
								// The list is rebuilt to 29 days only when it holds 28 days or
								// only the blank entry; a list that already has 29 is left alone.
								if(maxDay == 28 || maxDay == 0)
								{
									makeComboxDay(day, nYear, idxMonth);
								}
							}
							else
							{
								// A 29-day list left over from a leap year is cut back to 28.
								if(maxDay == 29 )
								{
									makeComboxDay(day, nYear, idxMonth);
								}
								// Index 29 is day 29, which a common-year February lacks, so the
								// selection goes back to the blank.
								if(idxDay == 29)
								{
									idxDay = 0;
								}
							}
							// Rebuilding empties and refills the list, so the earlier day index is
							// put back; this also fires the day list's own listener.
							day.setSelectedIndex(idxDay);
						}
						// Any change clears the error colour that checkDetail may have put on the
						// start date.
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
	 * 開始日（From）月一覧
	 */
	private JComboBox getComboBoxStartMonth(){
		if (ComboBoxStartMonth == null)
		{
			// Each month's index equals its number because of the blank entry at 0; makeComboxDay
			// and the year listeners rely on this.
			String startMonth[] = {
					"",
					"1",
					"2",
					"3",
					"4",
					"5",
					"6",
					"7",
					"8",
					"9",
					"10",
					"11",
					"12"
			};
			ComboBoxStartMonth = new JComboBox(startMonth);
			ComboBoxStartMonth.setBounds(new java.awt.Rectangle(160,535,70,20));		// 開始日（From）月リスト
			ComboBoxStartMonth.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
						JComboBox day = getComboBoxStartDay();
						int idxMonth =	ComboBoxStartMonth.getSelectedIndex();
						// With a month chosen the day list is rebuilt for that month; with the
						// blank month it shrinks to a single blank entry.
						if(idxMonth > 0)
						{
							int idxYear = ComboBoxStartYear.getSelectedIndex();
							int idxDay = ComboBoxStartDay.getSelectedIndex();
							// With a year chosen, the leap rule is applied at once; otherwise
							// makeComboxDay gets 0 and gives February 28 days, and the year
							// listener adds the 29th once a leap year is picked.
							if(idxYear > 0)
							{
								int nYear = Integer.parseInt((String) ComboBoxStartYear.getSelectedItem());
								makeComboxDay(day, nYear, idxMonth);
								// A day that the rebuilt month lacks, such as 31 in April or 29
								// February of a common year, is reset to the blank.
								if(idxDay >= day.getItemCount())
								{
									idxDay = 0;
								}
								// Keeps the previous day when the new month has it; for example,
								// day 15 stays 15 when switching from January to April.
								day.setSelectedIndex(idxDay);
							}
							else
							{
								// Here the previous day is not restored; after the rebuild the
								// first added entry, the blank, is the selection.
								makeComboxDay(day, idxYear, idxMonth);
							}
						}
						else
						{
							// removeAllItems leaves the list empty, so the single blank is added
							// back and selected, which keeps index 0 meaning no day.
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
	 * 開始日（From）日一覧
	 */
	private JComboBox getComboBoxStartDay(){
		if (ComboBoxStartDay == null)
		{
			// Starts with only a blank entry; the month and year listeners fill it through
			// makeComboxDay.
			String startDay[] = { "" };
			ComboBoxStartDay = new JComboBox(startDay);
			ComboBoxStartDay.setBounds(new java.awt.Rectangle(280,535,70,20));		// 開始日（From）日リスト
			ComboBoxStartDay.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Picking a day only clears the start date's error colour.
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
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
	 * 終了日（To）年一覧
	 */
	private JComboBox getComboBoxEndYear(){
		if (ComboBoxEndYear == null)
		{
			// Built like the start year list, but no index is set here, so the model's first
			// entry, the blank, stays selected.
			ComboBoxEndYear = new JComboBox(makeYearList().toArray() );
			ComboBoxEndYear.setBounds(new java.awt.Rectangle(25, 600, 85, 20));						// 終了日（To）年リスト
			ComboBoxEndYear.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
						int idxMonth =	ComboBoxEndMonth.getSelectedIndex();
						int idxYear = ComboBoxEndYear.getSelectedIndex();
						int idxDay = ComboBoxEndDay.getSelectedIndex();
						// Same February handling as the start year listener, using the end date
						// combos.
						if(idxYear > 0 && idxMonth == 2 )
						{
							int nYear = Integer.parseInt((String) ComboBoxEndYear.getSelectedItem());
							JComboBox day = getComboBoxEndDay();
							int maxDay = day.getItemCount() - 1;
							if((nYear%4 == 0 && nYear % 100 != 0) || nYear % 400 == 0)
							{
								// Here the rebuild to 29 days happens only from a 28-day list; a
								// list holding only the blank entry is not rebuilt.
								if(maxDay == 28)
								{
									makeComboxDay(day, nYear, idxMonth);
								}
							}
							else
							{
								if(maxDay == 29 )
								{
									makeComboxDay(day, nYear, idxMonth);
								}
								// Day 29 is reset to the blank for a common year, as for the start
								// date.
								if(idxDay == 29)
								{
									idxDay = 0;
								}
							}
							day.setSelectedIndex(idxDay);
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
	 * 終了日（To）月一覧
	 */
	private JComboBox getComboBoxEndMonth(){
		if (ComboBoxEndMonth == null)
		{
			String endMonth[] = {
					"",
					"1",
					"2",
					"3",
					"4",
					"5",
					"6",
					"7",
					"8",
					"9",
					"10",
					"11",
					"12"
			};
			ComboBoxEndMonth = new JComboBox(endMonth);
			ComboBoxEndMonth.setBounds(new java.awt.Rectangle(160,600,70,20));		// 終了日（To）月リスト
			ComboBoxEndMonth.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
						JComboBox day = getComboBoxEndDay();
						int idxMonth =	ComboBoxEndMonth.getSelectedIndex();
						// Same day-list rebuilding as the start month listener, applied to the end
						// date.
						if(idxMonth > 0)
						{
							int idxYear = ComboBoxEndYear.getSelectedIndex();
							int idxDay = ComboBoxEndDay.getSelectedIndex();
							if(idxYear > 0)
							{
								int nYear = Integer.parseInt((String) ComboBoxEndYear.getSelectedItem());
								makeComboxDay(day, nYear, idxMonth);
								if(idxDay >= day.getItemCount())
								{
									idxDay = 0;
								}
								day.setSelectedIndex(idxDay);
							}
							else
							{
								// Without a year, February gets 28 days and the blank becomes the
								// selected day.
								makeComboxDay(day, idxYear, idxMonth);
							}
						}
						else
						{
							day.removeAllItems();
							day.addItem(" ");
							day.setSelectedIndex(0);
						}
					}
					// These three calls sit outside the selection test, so the error colour is
					// cleared on the deselect event as well as on the select event.
					ComboBoxEndYear.setBackground(getColor("white"));
					ComboBoxEndMonth.setBackground(getColor("white"));
					ComboBoxEndDay.setBackground(getColor("white"));
				}
			});
		}
		return ComboBoxEndMonth;
	}
	/**
	 * 終了日（To）日一覧
	 */
	private JComboBox getComboBoxEndDay(){
		if (ComboBoxEndDay == null)
		{
			String endDay[] = { "" };
			ComboBoxEndDay = new JComboBox(endDay);
			ComboBoxEndDay.setBounds(new java.awt.Rectangle(280,600,70,20));		// 終了日（To）日リスト
			ComboBoxEndDay.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if(e.getStateChange()==ItemEvent.SELECTED)
					{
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
	 * 解析レベルコンボボックス
	 */
	private JComboBox getComboBoxAnalogLevel(){
		if (ComboBoxAnalogLevel == null)
		{
			// Index 0 is standard and 1 is detailed; getSelectedAnalogLevel returns this index,
			// and the dialog and result tables add their extra rows when it is 1.
			String anaLevels[] = {"標準", "詳細"};
			ComboBoxAnalogLevel = new JComboBox(anaLevels);
			ComboBoxAnalogLevel.setBounds(new java.awt.Rectangle(25,774,365,20));
			// The stored level is applied only when the combo is first created; after that the
			// combo keeps its own selection between visits.
			ComboBoxAnalogLevel.setSelectedIndex( idxAnaLevel );
		}
		// The level can be changed only when an access log file is chosen; the enabled state is
		// recomputed on every visit to the detail screen.
		if(logFileData.getText().trim().equals(""))
		{
			ComboBoxAnalogLevel.setEnabled(false);
			ComboBoxAnalogLevel.validate();
		}
		else
		{
			ComboBoxAnalogLevel.setEnabled(true);
			ComboBoxAnalogLevel.validate();
		}
		return ComboBoxAnalogLevel;
	}
	/**
	 * クリアボタン
	 */
	private JButton getButtonClear(){
		if(buttonClear == null){
			buttonClear = new JButton();
			buttonClear.setText("標準に戻す");
			buttonClear.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					// The stored dates, format and level index are reset together with the
					// widgets.
					strStartDate = "";
					strEndDate = "";
					strAccessLogFomat = "";
					idxAnaLevel = 0;
					textAccessLogFormat.setText( strAccessLogFomat);
					ComboBoxStartYear.setSelectedIndex(0);
					// Selecting the blank month fires its listener, which shrinks the day list to
					// the blank, so the following day reset to index 0 always finds an entry.
					ComboBoxStartMonth.setSelectedIndex(0);
					ComboBoxStartDay.setSelectedIndex(0);
					ComboBoxEndYear.setSelectedIndex(0);
					ComboBoxEndMonth.setSelectedIndex(0);
					ComboBoxEndDay.setSelectedIndex(0);
					ComboBoxAnalogLevel.setSelectedIndex( idxAnaLevel );
					// Also restores the editable or grey state of the format field and clears the
					// date error colours.
					backgroundClear();
				}
			});
		}
		// Moved 20 pixels lower for each unset input item, so the buttons stay below the message
		// label, which grows by the same step.
		buttonClear.setBounds(new java.awt.Rectangle(16,890 + (listMinyuryoku.size() * 20),120,40));				// 未入力リストによりＹ軸を追加する
		return buttonClear;
	}
	/**
	 * 戻るボタンのメソッド
	 */
	private JButton getButtonBack(){
		if(buttonBack == null){
			buttonBack = new JButton();
			buttonBack.setText("戻る");
			buttonBack.addActionListener( new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					/*　詳細設定画面の入力内容を保持する　*/
					idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();
					strAnaLevel = (String) ComboBoxAnalogLevel.getSelectedItem();
					strAccessLogFomat = textAccessLogFormat.getText().trim();
					strStartDate = getSelectedComboboxStartDate();
					strEndDate = getSelectedComboboxEndDate();
					// The user can leave only with a valid format and date range; on failure
					// checkDetail has already shown a message and coloured the bad input.
					if(checkDetail())
					{
						setContentPane(parentPanel);
						LogScannerException.setParentComponent(parentPanel);
						// Must run after the fields above are updated, since it builds the summary
						// text from them.
						refreshDetailInfo();
						/* 値のバックグラウンドカラー初期化 */
						logFileData.setBackground(getColor("white"));
						outputPath.setBackground(getColor("white"));
						if(logScannerModSecApplet != null)
						{
							logScannerModSecApplet.setFocusExecDetailScanButton();
						}
						// logScannerApplet is set in init, so once init has run this applet's
						// detail button receives focus after going back.
						if(logScannerApplet != null)
						{
							execDetailScanButton.requestFocusInWindow();
						}
					}
				}
			});
		}
		buttonBack.setBounds(new java.awt.Rectangle(153,890+ (listMinyuryoku.size() * 20),120,40));				// 未入力リストによりＹ軸を追加する
		return buttonBack;
	}
	/**
	 * 解析開始ボタンのメソッド
	 */
	private JButton getButtonDetailAnalog(){
		if(buttonDetailAnalog == null)
		{
			buttonDetailAnalog = new JButton();
			buttonDetailAnalog.setText("解析開始...");
			buttonDetailAnalog.addActionListener( new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					if(!isScanStart())
					{
						// The settings are captured exactly as the back button does, and then
						// checkDetailStart validates them and starts the scan.
						strStartDate = getSelectedComboboxStartDate();
						strEndDate = getSelectedComboboxEndDate();
						strAccessLogFomat = textAccessLogFormat.getText().trim();
						idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();
						strAnaLevel = (String) ComboBoxAnalogLevel.getSelectedItem();
						checkDetailStart();
					}
				}
			});
		}
		buttonDetailAnalog.setBounds(new java.awt.Rectangle(290,890 + (listMinyuryoku.size() * 20),120,40));				// 未入力リストによりＹ軸を追加する
		return buttonDetailAnalog;
	}
	/**
	 * 入力画面値の「出力先ディレクトリ」テキストボックス
	 * 未入力すれば未設定を戻る
	 */
	private JTextPane getTextPaneInputInfoOutputDir()
	{
		if(txtInputInfoOutputDir == null)
		{
			txtInputInfoOutputDir = new JTextPane();
			txtInputInfoOutputDir.setBounds(new java.awt.Rectangle(27,186,380,40));
			txtInputInfoOutputDir.setEditable(false);
		}
		// An empty output path shows a red placeholder and is added to the unset list, so the list
		// relies on this getter running once per getJPanelDetail call.
		if("".equals(outputPath.getText()))
		{
			txtInputInfoOutputDir.setText("未設定");
			txtInputInfoOutputDir.setForeground(Color.red);
			listMinyuryoku.add("・出力先ディレクトリ\n");
		}
		else
		{
			txtInputInfoOutputDir.setText(outputPath.getText());
			txtInputInfoOutputDir.setForeground(Color.black);
		}
		return txtInputInfoOutputDir;
	}
	/**
	 * 入力画面値の「アクセスログ形式」ラベル
	 * 未入力すれば未設定を戻る
	 */
	private JLabel getLabelInputInfoAccessLogFormat()
	{
		if(labelInputInfoAccessLogFormat == null)
		{
			labelInputInfoAccessLogFormat = new JLabel();
			labelInputInfoAccessLogFormat.setBounds(new java.awt.Rectangle(165,96,248,20));
			labelInputInfoAccessLogFormat.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		String strLogFormat = getSelectedLogFormatString();
		// The blank first entry " " trims to empty and counts as unset. With no format combo,
		// getSelectedLogFormatString returns the Apache common text, which never counts as unset.
		if(strLogFormat == null || strLogFormat.trim().length() == 0)
		{
			labelInputInfoAccessLogFormat.setText("未設定");
			labelInputInfoAccessLogFormat.setForeground(Color.red);
			listMinyuryoku.add("・アクセスログ形式\n");
		}
		else
		{
			labelInputInfoAccessLogFormat.setText(strLogFormat);
			labelInputInfoAccessLogFormat.setForeground(Color.black);
		}
		return labelInputInfoAccessLogFormat;
	}
	/**
	 * 入力画面値の「アクセスログファイル名」ラベル
	 * 未入力すれば未設定を戻る
	 */
	protected JLabel getLabelInputInfoAccessLogFileName()
	{
		if(labelInputInfoAccessLogFileName == null)
		{
			labelInputInfoAccessLogFileName = new JLabel();
			labelInputInfoAccessLogFileName.setBounds(new java.awt.Rectangle(30,140,380,20));
			labelInputInfoAccessLogFileName.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// The displayed text may be a shortened comma-joined list, but any non-empty value counts
		// as set.
		String strFileName = logFileData.getText();
		if(strFileName == null || strFileName.trim().length() == 0)
		{
			labelInputInfoAccessLogFileName.setText("未設定");
			labelInputInfoAccessLogFileName.setForeground(Color.red);
			listMinyuryoku.add("・アクセスログファイル名\n");
		}
		else
		{
			labelInputInfoAccessLogFileName.setText(strFileName);
			labelInputInfoAccessLogFileName.setForeground(Color.black);
		}
		return labelInputInfoAccessLogFileName;
	}
	/**
	 * 入力画面値の「出力形式」ラベル
	 * 未入力すれば未設定を戻る
	 */
	private JLabel getLabelInputInfoOutputType()
	{
		if(labelInputInfoOutputType == null)
		{
			labelInputInfoOutputType = new JLabel();
			labelInputInfoOutputType.setBounds(new java.awt.Rectangle(165,230,248,20));
			labelInputInfoOutputType.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// Reads the output type combo of the input screen; its blank entry at index 0 counts as
		// unset.
		String selectedText = (String) ComboBoxOutputType.getSelectedItem();
		if(selectedText == null || selectedText.trim().length() == 0)
		{
			labelInputInfoOutputType.setText("未設定");
			labelInputInfoOutputType.setForeground(Color.red);
			listMinyuryoku.add("・出力形式\n");
		}
		else
		{
			labelInputInfoOutputType.setText(selectedText);
			labelInputInfoOutputType.setForeground(Color.black);
		}
		return labelInputInfoOutputType;
	}

	/**
	 * 入力画面で未入力はある場合「入力画面で未入力があります。」のメッセージ表示
	 * リストが空ならままで未入力表示しません。
	 */
	protected JLabel getLabelMinyuryoku()
	{
		if(labelMinyuryoku == null)
		{
			labelMinyuryoku = new JLabel();
			labelMinyuryoku.setForeground(Color.red);
		}
		// Each list entry ends with a newline, and the text is wrapped in a pre element so those
		// newlines become line breaks in the label.
		if(listMinyuryoku.size() > 0)
		{
			String strMinyuryoku = "入力画面で下記の項目が未設定です。\n";
			for(int i = 0; i < listMinyuryoku.size(); i++)
			{
				strMinyuryoku += listMinyuryoku.get(i);
			}
			labelMinyuryoku.setText("<html><pre>" + strMinyuryoku + "</pre></html>");
		}
		else
		{
			labelMinyuryoku.setText("");
		}
		// The height grows 20 pixels per unset item; with none, the text is empty and the label is
		// 20 pixels high.
		labelMinyuryoku.setBounds(20,865,450,20 + listMinyuryoku.size() * 20);		// 未入力リストにより高さを変更する
		return labelMinyuryoku;
	}
	/**
	 * This method initializes scanDlg
	 *
	 * @return javax.swing.JDialog
	 */
	protected JDialog getScanDialog() {
		// The dialog's owner is the nearest enclosing Frame of the applet; if none is found, frame
		// stays null and the JDialog is created without a Frame owner.
		Frame frame = null;
		Container p = getParent();

		while(p != null && !(p instanceof Frame)){
			p = p.getParent();
		}
		frame = (Frame)p;
		// A new dialog and content pane are built for every scan; the cancel button is the only
		// widget carried over from an earlier scan.
		scanDialog = new JDialog(frame);
		scanDialog.setSize(new Dimension(544,351));
		scanDialog.setTitle("解析実行中");
		// Modal: the setVisible(true) call in checkStart or checkDetailStart blocks until the
		// dialog is closed, normally by printScanResult's dispose, so the thread is started before
		// the dialog is shown.
		scanDialog.setModal(true);
		scanDialog.setResizable(false);

		scanDialog.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				try {
					// Closing the window asks for confirmation just as the cancel button does; a
					// SystemException from the message box is ignored.
					cancelDialog();
				} catch (SystemException ex) {
				}
				// JDialog applies its default close operation after the window listeners, so
				// switching it to do-nothing here keeps the dialog open when the user declines to
				// stop.
				if(!isCancelflg()){
					scanDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				}
			}
		});

		// getScanDlgContentPane creates every dialog widget that the scan thread later updates, so
		// it must run before the thread reports progress.
		scanDialog.setContentPane(getScanDlgContentPane());
		return scanDialog;
	}
	/**
	 * This method initializes scanDlgContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getScanDlgContentPane(){
		labelScanningGyou = new JLabel();

		labelScanningGyou.setBounds(new java.awt.Rectangle(220,132,20,20));
		labelScanningGyou.setText("行");

		// This label is replaced by getScanningLines further down; the label created there is the
		// one added to the pane and updated by setScanningLines.
		labelScanningLines = new JLabel();
		labelScanningLines.setText( "0");
		labelScanningLines.setSize(new Dimension(80,20));
		labelScanningLines.setLocation(new Point(140,132));
		labelScanningLines.setHorizontalAlignment(JLabel.RIGHT);

		scanDlgContentPane = new JPanel();
		scanDlgContentPane.setLayout(null);

		labelTotal = new JLabel();
		labelTotal.setBounds(new java.awt.Rectangle(15,9,88,16));
		labelTotal.setText("全体進捗度：");

		labelAccessLogFile = new JLabel();
		labelAccessLogFile.setBounds(new java.awt.Rectangle(15,57,163,16));
		// Goes through the setter, which appends a colon to the caption.
		setLabelAccessLogFile("アクセスログファイル名");

		labelScanning = new JLabel();
		labelScanning.setBounds(new java.awt.Rectangle(19,132,116,20));
		setLabelScanning("解析実行中");

		labelAttack = new JLabel();
		labelAttack.setBounds(new java.awt.Rectangle(19,161,497,26));
		labelAttack.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelAttack.setText("Webサイトへの攻撃があったと思われる件数は下記の通りです。");

		labelHit = new JLabel();
		labelHit.setBounds(new java.awt.Rectangle(19,275,497,34));
		labelHit.setFont(new Font("Dialog", Font.PLAIN, 10));
		labelHit.setText("<html>※Webサイトへの攻撃が成功した可能性の高い件数は解析終了後に出力される解析結果レポートフ" +
				"ァイルを参照ください。</html>");

		scanDlgContentPane.add(labelTotal, null);
		scanDlgContentPane.add(labelAccessLogFile, null);
		scanDlgContentPane.add(labelScanning, null);
		scanDlgContentPane.add(labelAttack, null);
		scanDlgContentPane.add(labelHit, null);
		// The scroll pane is created before getScanDlgScanningName, which copies its background
		// colour, so this order of adds must be kept.
		scanDlgContentPane.add(getScanDlgScrollPane(), null);
		scanDlgContentPane.add(getScancancelButton(), null);
		scanDlgContentPane.add(getScanDlgProgressBarTotal(), null);
		scanDlgContentPane.add(getScanDlgProgressBarFile(), null);
		scanDlgContentPane.add(getScanningLines(), null);
		scanDlgContentPane.add(getScanDlgScanningName(), null);
		scanDlgContentPane.add(labelScanningGyou, null);
		return scanDlgContentPane;
	}

	private JTextField getScanDlgScanningName()
	{
		// A disabled, borderless text field is used for the file name; setDisabledTextColor keeps
		// the text black even though the field is disabled.
		labelFileName = new JTextField();
		labelFileName.setBounds(new java.awt.Rectangle(180,57,340,16));
		labelFileName.setBorder( BorderFactory.createEmptyBorder() );
		labelFileName.setFont(new Font(null,Font.BOLD,12));
		labelFileName.setEnabled(false);
		labelFileName.setDisabledTextColor(Color.black);
		labelFileName.setBackground(scanDlgScrollPane.getBackground());
		return labelFileName;
	}
	/**
	 * 解析中行数ラベルを生成する
	 *
	 * @return javax.swing.JLabel
	 */
	protected JLabel getScanningLines(){
		// Replaces labelScanningLines with a new label reading 0, so each dialog starts its line
		// count from zero.
		labelScanningLines = new JLabel();
		labelScanningLines.setText( "0");
		labelScanningLines.setSize(new Dimension(80,20));
		labelScanningLines.setLocation(new Point(140,132));
		labelScanningLines.setAlignmentX(1.0f);
		return labelScanningLines;
	}
	/**
	 * 解析中件数テーブルのスクロールパネルを生成する
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScanDlgScrollPane(){
		scanDlgScrollPane = new JScrollPane();
		scanDlgScrollPane.setBounds(new java.awt.Rectangle(19,189,497,85));
		scanDlgScrollPane.setViewportView(getScanDlgTable());
		return scanDlgScrollPane;
	}
	/**
	 * 解析中件数テーブルを生成する
	 * @return javax.swing.JTable
	 */
	private JTable getScanDlgTable(){
		/** 詳細解析の場合、高度な攻撃シグネチャーがサポートするため */
		String colNames[] = { "", "" };
		// Five rows for the standard level and eight when idxAnaLevel is 1, so the level has to be
		// set before the dialog is built.
		int nRow = 5;
		if(1 == getSelectedAnalogLevel())
		{
			nRow = 8;
		}
		DefaultTableModel tableModel = new DefaultTableModel(colNames,nRow);
		scanDlgTable = new JTable(tableModel);
		scanDlgTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		scanDlgTable.setShowGrid(false);
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)scanDlgTable.getColumnModel();
		TableColumn column = null;

			// Only the name column gets a preferred width of 300; the count column takes what the
			// auto-resize mode leaves.
			column = columnModel.getColumn(0);
			column.setPreferredWidth(300);

		// Rows 0 to 4 follow ids 1 to 5 of setTableScanData, each id writing to row id minus 1.
		scanDlgTable.setValueAt("0件", 0, 1);
		scanDlgTable.setValueAt("SQLインジェクション", 0, 0);
		scanDlgTable.setValueAt("0件", 1, 1);
		scanDlgTable.setValueAt("OSコマンドインジェクション", 1, 0);
		scanDlgTable.setValueAt("0件", 2, 1);
		scanDlgTable.setValueAt("ディレクトリトラバーサル", 2, 0);
		scanDlgTable.setValueAt("0件", 3, 1);
		scanDlgTable.setValueAt("クロスサイトスクリプティング", 3, 0);
		scanDlgTable.setValueAt("0件", 4, 1);
		scanDlgTable.setValueAt("その他", 4, 0);
		// Rows 5 to 7 exist only in the eight-row table and match ids 6 to 8.
		if(1 == getSelectedAnalogLevel())
		{
			scanDlgTable.setValueAt("同一IPアドレスからの攻撃の可能性", 5, 0);
			scanDlgTable.setValueAt("0個のIPアドレス", 5, 1);
			scanDlgTable.setValueAt("アクセスログに記録されないSQLインジェクションの可能性", 6, 0);
			scanDlgTable.setValueAt("0件", 6, 1);
			scanDlgTable.setValueAt("Webサーバの設定不備を狙った攻撃の可能性", 7, 0);
			scanDlgTable.setValueAt("0件", 7, 1);
		}

		// Disabled so the user cannot edit or select the counts.
		scanDlgTable.setEnabled(false);
		return scanDlgTable;
	}
	/**
	 * 中止ボタンを生成する
	 * @return javax.swing.JButton
	 */
	protected JButton getScancancelButton(){
		// Created once and moved into each new dialog pane by getScanDlgContentPane; its listener
		// runs scanCancel.
		if(scancancelButton == null){
			scancancelButton = new JButton();
			scancancelButton.setBounds(new java.awt.Rectangle(456,102,64,26));
			scancancelButton.setText("中止");
			scancancelButton.addActionListener(new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					try {
						scanCancel();
					} catch (SystemException ex) {
					}
				}
			});
		}
		return scancancelButton;
	}
	/**
	 * 全体進捗バーを生成する
	 *
	 * @return javax.swing.JProgressBar
	 */
	protected JProgressBar getScanDlgProgressBarTotal(){
		// A new bar is made for each dialog; the scan thread reaches it through
		// getScanDlgProgressBarTotalObject.
		progressTotal = new JProgressBar();
		progressTotal.setBounds(new java.awt.Rectangle(15, 31,505,17));
		return progressTotal;
	}

	/**
	 * ファイル進捗バーを生成する
	 *
	 * @return javax.swing.JProgressBar
	 */
	protected JProgressBar getScanDlgProgressBarFile(){
		// A new bar is made for each dialog; the scan thread reaches it through
		// getScanDlgProgressBarFileObject.
		progressFile = new JProgressBar();
		progressFile.setBounds(new java.awt.Rectangle(15, 78,505,17));
		return progressFile;
	}
	/**
	 * 解析結果サマリ画面を生成する
	 * @return javax.swing.JPanel
	 */
	protected JPanel getJPanelResult()
	{
		// Built fresh after every scan; the placeholder texts in labelMatchComment and
		// labelScanStates are replaced by printScanResult.
		resultPanel = new JPanel();
		resultPanel.setBackground(Color.white);
		resultPanel.setSize(new Dimension(452, 495));
		resultPanel.setLayout(null);

		//解析結果サマリ
		labelResultCaption = new JLabel();
		labelResultCaption.setBounds(new java.awt.Rectangle(14,35,379,31));
		labelResultCaption.setFont(new Font("Dialog", Font.BOLD, 14));
		labelResultCaption.setText("【解析結果サマリ画面】");
		labelInfo = new JLabel();
		labelInfo.setBounds(new java.awt.Rectangle(30,282,270,26));
		labelInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		labelInfo.setText("※詳細は下記ファイルを参照ください。");

		labelCancelInfo = new JLabel();
		labelCancelInfo.setBounds(new java.awt.Rectangle(204,158,211,28));
		labelCancelInfo.setText("");
		labelResultReport = new JLabel();
		labelResultReport.setBounds(new java.awt.Rectangle(45,310,203,26));
		labelResultReport.setText("解析結果レポートファイル：");
		labelMatchComment = new JLabel();													// 解析結果コメント
		labelMatchComment.setBounds(new java.awt.Rectangle(30,124,367,29));
		labelMatchComment.setText("MATCHED_COMMENT/NOT_MATCH_COMMENT");
		matchCommentLine = new JLabel();
		matchCommentLine.setBounds(new java.awt.Rectangle(30,154,365,2));
		areaLine = new JLabel();
		areaLine.setBounds(new java.awt.Rectangle(15,110,430,379));
		areaLine.setText("");
		labelScanStates = new JLabel();
		labelScanStates.setBounds(new java.awt.Rectangle(15,87,430,24));
		labelScanStates.setText( "COMPLETED_CAPTION/CANCEL_CAPTION");
		// 解析結果のサマリ情報を登録
		resultPanel.add(labelScanStates, null);
		resultPanel.add(labelResultCaption, null);
		resultPanel.add(labelInfo, null);
		resultPanel.add(labelCancelInfo, null);
		resultPanel.add(labelResultReport, null);
		resultPanel.add(matchCommentLine, null);
		resultPanel.add(areaLine, null);
		resultPanel.add(labelMatchComment, null);
		// getResultTableScrollPane creates resultTable, which printScanResultCount writes to, so
		// this panel must exist before any count is printed.
		resultPanel.add(getReportFileName(), null);
		resultPanel.add(getResultTableScrollPane(), null);
		resultPanel.add(getButtonBack2(), null);

		// Colours are applied after the adds; the two opaque labels form the coloured caption bar
		// and the thin rule under the comment.
		labelScanStates.setBackground(getColor("title"));
		labelScanStates.setOpaque(true);
		areaLine.setBorder(new javax.swing.border.LineBorder(getColor("title"), 1));
		matchCommentLine.setBackground(getColor("title"));
		matchCommentLine.setOpaque(true);
		return resultPanel;
	}

	/**
	 * 実行結果レポートフォルダ名
	 * @return javax.swing.JTextPane
	 */
	protected JTextPane getReportFileName()
	{
		// A non-editable text pane, so a long report path wraps over several lines.
		reportFileName = new JTextPane();
		reportFileName.setBounds(new java.awt.Rectangle(45,335,375,150));
		reportFileName.setEditable(false);
		return reportFileName;
	}
	/**
	 * 解析結果テーブルを生成する
	 * @return javax.swing.JTable
	 */
	private JTable getResultTable(){
		/** 詳細解析の場合、高度な攻撃シグネチャーがサポートするため */
		String colNames[] = { "", "" };
		// Each attack kind takes three rows: a heading, a count and a spacer, except that row 2
		// holds the SQL injection hit count. Five kinds give 15 rows, and the three detailed kinds
		// add 9 more, for 24 in all.
		int nRow = 15;
		if(1 == getSelectedAnalogLevel())
		{
			nRow = 24;
		}
		DefaultTableModel tableModel = new DefaultTableModel(colNames,nRow);
		resultTable = new JTable(tableModel);
		resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		resultTable.setShowGrid(false);
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)resultTable.getColumnModel();
		TableColumn column = null;

		column = columnModel.getColumn(0);
		column.setPreferredWidth(300);
		resultTable.setFont(new Font("Dialog", Font.PLAIN, 10));
		// Count rows 1, 5, 8, 11 and 14 are the rows printScanResultCount writes for ids 1 to 5;
		// row 2 takes the hit count of id 1.
		resultTable.setValueAt("SQLインジェクション：", 0, 0);
		resultTable.setValueAt("　攻撃があったと思われる件数", 1, 0);
		resultTable.setValueAt("0件", 1, 1);
		resultTable.setValueAt("　その内、攻撃が成功した可能性の高い件数", 2, 0);
		resultTable.setValueAt("0件", 2, 1);
		resultTable.setValueAt("OSコマンドインジェクション：", 4, 0);
		resultTable.setValueAt("　攻撃があったと思われる件数", 5, 0);
		resultTable.setValueAt("0件", 5, 1);
		resultTable.setValueAt("ディレクトリトラバーサル：", 7, 0);
		resultTable.setValueAt("　攻撃があったと思われる件数", 8, 0);
		resultTable.setValueAt("0件", 8, 1);
		resultTable.setValueAt("クロスサイトスクリプティング：", 10, 0);
		resultTable.setValueAt("　攻撃があったと思われる件数", 11, 0);
		resultTable.setValueAt("0件", 11, 1);
		resultTable.setValueAt("その他：", 13, 0);
		resultTable.setValueAt("　攻撃があったと思われる件数", 14, 0);
		resultTable.setValueAt("0件", 14, 1);
		// Rows 17, 20 and 23 hold the counts for ids 6 to 8 and exist only in the 24-row table.
		if(1 == getSelectedAnalogLevel())
		{
			resultTable.setValueAt("同一IPアドレスからの攻撃の可能性：", 16, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 17, 0);
			resultTable.setValueAt("0個のIPアドレス", 17, 1);
			resultTable.setValueAt("アクセスログに記録されないSQLインジェクションの可能性：", 19, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 20, 0);
			resultTable.setValueAt("0件", 20, 1);
			resultTable.setValueAt("Webサーバの設定不備を狙った攻撃の可能性：", 22, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 23, 0);
			resultTable.setValueAt("0件", 23, 1);
		}

		resultTable.setEnabled(false);
		return resultTable;
	}
	private JScrollPane getResultTableScrollPane(){
		resultTableScrollPane = new JScrollPane();
		resultTableScrollPane.setBounds(new java.awt.Rectangle(30,189,400,83));
	    resultTableScrollPane.setViewportView(getResultTable());
	    // The vertical bar is always shown, since 15 or 24 rows do not fit the 83-pixel height.
	    resultTableScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		return resultTableScrollPane;
	}

	/**
	 * 解析実行中解析中文字列設定メソッド
	 * @param strTitle
	 */
	public void setLabelScanning(String strTitle)
	{
		if( labelScanning != null )
		{
			// Does nothing until the dialog has built the label; otherwise it appends "..." to the
			// given text.
			labelScanning.setText(strTitle + "...");
		}
	}
	/**
	 * アクセスログファイル名設定メソッド
	 * @param strTitle アクセスログファイル名
	 */
	public void setLabelAccessLogFile(String strTitle)
	{
		if(labelAccessLogFile != null)
		{
			// Does nothing until the dialog has built the label; otherwise it appends ":" to the
			// given text.
			labelAccessLogFile.setText(strTitle + ":");
		}
	}
	/**
	 * 戻るボタンのメソッド
	 */
	protected JButton getButtonBack2(){
		if(buttonBack2 == null){
			buttonBack2 = new JButton();
			buttonBack2.setBounds(new java.awt.Rectangle(325,500,120,40));
			buttonBack2.setText("戻る");
			buttonBack2.addActionListener( new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent e){
					// Returns to the input screen. Because the flags below are cleared, both start
					// buttons accept clicks again.
					setContentPane(parentPanel);
					LogScannerException.setParentComponent(parentPanel);
					refreshDetailInfo();
					/* 値のバックグラウンドカラー初期化 */
					logFileData.setBackground(getColor("white"));
					outputPath.setBackground(getColor("white"));
					// execScanButton exists once getAppletPanel has run, and logScannerApplet is
					// non-null after init.
					if(logScannerApplet != null)
					{
						execScanButton.requestFocusInWindow();
					}
					setScanStart(false); 		// 実行フラグを落とす
					setCancelflg( false );		// 中止フラグを落とす
				}
			});
		}
		return buttonBack2;
	}
	/**
	 * 選択された色を返す
	 * @param selectColor
	 */
	protected Color getColor(String selectColor)
	{
		Color color = null;
		// Any key other than "title" or "error", including "white", yields white.
		if(selectColor.equals("title"))
		{
			color = new Color(255, 222, 173);
		}
		else if(selectColor.equals("error"))
		{
			color = new Color(163, 183, 204);
		}
		else
		{
			color = Color.white;
		}
		return color;
	}
    /**
     * 「バイト数」指定だけ文字列「src」を返す 
     * @param src　元文字列
     * @param len　「バイト数」
     * @return 「バイト数」指定だけ文字列「src」を返す
     */
	protected String getSubStringByte(String src, int len) {
        // Counts display width: ASCII characters count 1 and all others count 2. Example with len
        // 5: "abcd" reaches 4, then "é" brings the count to 6, so "abcdéf" is cut to "abcd".
        int dstlen = 0;
        for (int i = 0; i < src.length(); i++) {
            dstlen += (src.charAt(i) <= 0x7f) ? 1 : 2;
            // Cutting to i shortens src so the loop condition fails on the next pass; the
            // character that crossed the limit is dropped.
            if (dstlen > len)
                src = src.substring(0, i);
        }
        return src;
    }
	/**
	 * 出力先ディレクトリ名に「#」あるかどうかを判断する
	 * @return 戻るフラグ
	 */
	protected boolean checkDirName()
	{
		boolean result = true;
		String name = null;
		Pattern pPattern = null;
		Matcher mMatch = null;
		
		// Reads the chooser's selection rather than outputPath, whose text may have been shortened
		// for display; a '#' anywhere in the path fails the check.
		name = outputDirChooser.getSelectedFile().toString();
	    pPattern = Pattern.compile("#",Pattern.CASE_INSENSITIVE);
	    mMatch = pPattern.matcher(name);
	    if (mMatch.find()){
			result = false;
	    }
		return result;
	}
	/**
	 * 　解析レベル設定詳細ボタンのメソッド
	 */
	protected void detailAnalogButtonVisible()
	{
		// The detail start button is enabled only when all four input-screen values are set: a
		// format, a log file, an output directory and an output type.
		if(logFormatData.getSelectedIndex() == 0)
		{
			bDetailAnalogFlag = false;
		}
		else if(logFileData.getText().trim().length() == 0)
		{
			bDetailAnalogFlag = false;
		}
		else if(outputPath.getText().trim().length() == 0)
		{
			bDetailAnalogFlag = false;
		}
		else if(ComboBoxOutputType.getSelectedIndex() == 0)
		{
			bDetailAnalogFlag = false;
		}
		else
		{
			bDetailAnalogFlag = true;
		}
		// The button does not exist until getJPanelDetail has run; before that only the flag is
		// updated.
		if(buttonDetailAnalog != null)
		{
			buttonDetailAnalog.setEnabled( bDetailAnalogFlag);
			buttonDetailAnalog.validate();
		}
		return;
	}
	/**
	 * 解析実行フラグの設定
	 * @param flg 実行フラグ
	 */
	public void setScanStart(boolean flg){
		scanStart = flg;
	}
	/**
	 * 解析実行フラグの取得
	 * @return 実行フラグ
	 */
	public boolean isScanStart()
	{
		return scanStart;
	}
	/**
	 * 中止フラグの設定
	 * @param flg 中止フラグ
	 */
	public void setCancelflg(boolean flg){
		cancelflg = flg;
	}
	/**
	 * 中止フラグの取得
	 * @return 中止フラグ
	 */
	public boolean isCancelflg()
	{
		return cancelflg;
		}

	/**
	 * ファイル名を選択するリストを開く
	 *
	 */
	protected void selectFiles()
	{
		if (inputFileChooser == null)
		{
			// Created on first use with multi-selection on and reused by later calls.
			inputFileChooser = new JFileChooser();
			inputFileChooser.setMultiSelectionEnabled( true );
        }
		// Cancel empties the displayed names, which makes checkCrucial report the log file as
		// missing.
		if (inputFileChooser.showOpenDialog(appletPanel.getParent()) == JFileChooser.CANCEL_OPTION)
		{
				logFileData.setText("");
		}
		else
		{
			// Only an approved choice stores the selection and refreshes the text; the full paths
			// are read from the chooser later by getFullFileNames and the checks.
			files = inputFileChooser.getSelectedFiles();
			printFileNames();
		}
		logFileData.validate();
	}
	/**
	 * ファイル名をデータフィールドに登録する
	 */	
	protected void printFileNames()
	{
		String name = null;
		StringBuffer sb = new StringBuffer();

		// Names are joined with commas; once the text grows past FILENAME_VIEW_MAX it is cut to
		// that width and later names are skipped. Example with a limit of 10: "access.log" has 10
		// characters, adding ",b.log" gives 16, so the field shows "access.log".
		for (int i = 0; i < files.length; i++)
		{
			if (i != 0)
			{
				sb.append(",");
			}
			sb.append(files[i].getName());
			if(sb.length() > CommonConsts.FILENAME_VIEW_MAX)
			{
				name = getSubStringByte(sb.toString(), CommonConsts.FILENAME_VIEW_MAX);
				break;
			}
			else
			{
				name = sb.toString();
			}
		}
		// Resets the error colour set by checkCrucial or checkFileExist.
		logFileData.setBackground(Color.white);
		logFileData.setText(name);
	}
	/**
	 * 出力先ディレクトリ参照ボタンのメソッド
	 */	
	void selectDir()
	{
		if (outputDirChooser == null)
		{
			outputDirChooser = new JFileChooser();
			outputDirChooser.setMultiSelectionEnabled( false);
			outputDirChooser.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
        }
		if (outputDirChooser.showOpenDialog(appletPanel.getParent()) == JFileChooser.CANCEL_OPTION)
		{
			// The empty text makes checkCrucial report the output directory as unset.
			outputPath.setText( "");		// 解析対象がキャンセルするとき
		}
		else
		{
			printDir();
		}
	}

	/**
	 * ログフォーマット選択メソッド
	 * @return ログフォーマット
	 */	
	public synchronized int getSelectedLogFormat()
	{
		// Index of the format combo: 0 blank, 1 W3C extended, 2 IIS, 3 Apache common. With no
		// combo, the Apache common value 3 is returned.
		int nLogFormat = 3;
		if(logFormatData == null)
		{
			nLogFormat = 3;
		}
		else
		{
			nLogFormat = logFormatData.getSelectedIndex();
		}
		return nLogFormat;
	}
	/**
	 * ログフォーマット選択メソッド　コンボボックスの文字列を返す
	 * @return ログフォーマット
	 */	
	public synchronized String getSelectedLogFormatString()
	{
		// Defaults to the Apache common text when no combo exists, so in that case the format
		// field can be edited once a log file is chosen.
		String strLogFormat = "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
		if(logFormatData != null)
		{
			strLogFormat = (String)logFormatData.getSelectedItem();
		}
		return strLogFormat;
	}
	/**
	 * 出力先ディレクトリを返す
	 * @return 出力先ディレクトリ
	 */	
	public synchronized String getFilePath()
	{
		// Returns the displayed text, which printDir may have shortened with getSubStringByte.
		return outputPath.getText();
	}
	/**
	 * ファイル名に＋全体パスを選択する
	 * @return ファイル名のパス付き配列
	 */	
	public synchronized String[] getFullFileNames()
	{
		File[] selectFiles = null;
		String[] fullFileName = null;
		
		// Reads the chooser, so selectFiles must already have created it; File.toString gives the
		// full path, while getFileNames returns only the bare name.
		selectFiles = inputFileChooser.getSelectedFiles();
		
		fullFileName = new String [ selectFiles.length ];
		
		for(int num = 0; num < selectFiles.length; num++)
		{
			fullFileName[num] = selectFiles[num].toString();
		}
		return fullFileName;
	}

	/**
	 * ファイル名リストを選択する
	 * @return ファイル名リスト
	 * @throws SystemException  
	 */	
	public synchronized String[] getFileNames() throws SystemException
	{
		File[] selectFiles = null;
		String[] fileName = null;
	
			// Bare file names in the order of the chooser's selection; this also requires
			// selectFiles to have run.
			selectFiles = inputFileChooser.getSelectedFiles();
			
			fileName = new String [ selectFiles.length ];
			
			for(int num = 0; num < selectFiles.length; num++)
			{
				fileName[num] = selectFiles[num].getName();
			}
		return fileName;
	}
	/**
	 * ディレクトリ名を表示する
	 */	
	protected void printDir()
	{
		StringBuffer sb = new StringBuffer();
		// The directory comes from the chooser's selection and is shortened to FILENAME_VIEW_MAX
		// width before display.
		sb.append(outputDirChooser.getSelectedFile().toString());
		outputPath.setBackground(Color.white);
		outputPath.setText(getSubStringByte(sb.toString(), CommonConsts.FILENAME_VIEW_MAX));
	}
	
	/**
	 *
	 * 解析開始処理
	 */	
	private void checkStart(){
		
		String[] param = null;
		boolean typeCheck = false;
		String errorFile = null;
		boolean dirCheck = false;

		// Earlier error colours are cleared first, so only the field that fails this attempt is
		// highlighted.
		logFileData.setBackground(getColor("white"));
		outputPath.setBackground(getColor("white"));
		// The log path is set before any check: to the output directory when it exists, otherwise
		// to an empty string.
		dirCheck = FileInfo.isDirExists(outputPath.getText());
		if(dirCheck)
		{
			LogUtil.setLogPath(outputPath.getText());
		}
		else
		{
			LogUtil.setLogPath("");
		}
		try
		{
			// Checks run in a fixed order and stop at the first failure: required fields, input
			// file existence, output directory existence, '#' in the path, write permission, then
			// log-type headers. checkCrucial comes first because it guarantees a log file was
			// chosen, so inputFileChooser exists for checkFileExist.
			if(!checkCrucial())
			{
				MsgInfo.messageBox("CE004", null, appletPanel.getParent());
			}
			else if(!(errorFile = checkFileExist()).equals(""))
			{
				// CE005 receives a caption and the failing names; the same code is reused below
				// for a missing output directory.
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());
			}
			else if(!dirCheck)
			{
				String[] dir = { "出力先", outputPath.getText() };
				//出力先ディレクトリの存在有無
				MsgInfo.messageBox("CE005", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				// Marks the output field as the cause and moves focus to its browse button, as the
				// next two checks also do.
				outputPath.setBackground(getColor("error"));
			}
			else if(!checkDirName())
			{
				String[] dir = { outputPath.getText() };
				//出力先ディレクトリ名に「#」が含まれる
				MsgInfo.messageBox("CE014", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			}
			else if(!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString()))
			{
				//選択した出力先は読み取り専用・実行されたユーザは書き込み権限ない」
				String[] dir = { outputDirChooser.getSelectedFile().toString() };
				MsgInfo.messageBox("CE015", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			}
			else
			{
				typeCheck = checkAccessLogType();
				if(typeCheck)
				{
					// ダイアログを生成し、スレッドオブジェクトを生成
					getScanDialog();
					// The scan thread receives this applet through logScannerApplet; getScanDialog
					// has to run first because the thread updates widgets that the dialog creates.
					threadManage = new LogScannerThreadManage(new LogScannerThread(logScannerApplet));
					threadManage.start();		// 解析実行スレッド処理
					// Set before the modal dialog is shown, since setVisible(true) blocks this
					// handler until the dialog is closed.
					setScanStart(true);
					this.scanDialog.setVisible(true);
				}
			}
		}
		catch(java.lang.VirtualMachineError e)
		{
			try
			{
				// A SystemException is built with the cause, this class number and a position
				// code, and is caught at once, so no error leaves the button handler.
				throw new SystemException(e, LogScannerApplet_CLASSNO, 1);
			}
			catch(Exception ex)
			{
				
			}
		}
		catch(SystemException ex)
		{
		}
		catch(Exception e)
		{
			try
			{
				throw new SystemException(e, LogScannerApplet_CLASSNO, 2);
			}
			catch(Exception ex)
			{
				
			}
		}
	}
	/**
	 * 必須項目チェック
	 * @return 必須項目チェック結果
	 */
	protected boolean checkCrucial()
	{
		boolean result = true;
		// The blank entry is the same string literal " " as in the combo's array, and literals are
		// interned, so this reference comparison detects it. The first unset field, in the order
		// format, log file, output directory, output type, gets focus, and the two text fields
		// also get the error colour.
		if(logFormatData.getSelectedItem() == " ")
		{
			result = false;
			logFormatData.requestFocusInWindow();
		}
		else if(logFileData.getText().equals(""))
		{
			result = false;
			anaLogFileButtom.requestFocusInWindow();
			logFileData.setBackground(getColor("error"));
		}
		else if(outputPath.getText().equals(""))
		{
			result = false;
			outputDirButtom.requestFocusInWindow();
			outputPath.setBackground(getColor("error"));
		}
		else if(ComboBoxOutputType.getSelectedIndex() == 0)
		{
			result = false;
			ComboBoxOutputType.requestFocusInWindow();
		}
		return result;
	}
	/**
	 * ファイル存在確認
	 * 
	 * @return　ファイル存在確認結果
	 */	
	protected String checkFileExist()
	{
		boolean result = false;
		StringBuffer errorFile = null;
		File[] inputFiles = null;
		File inputFile = null;
		// With a format combo, every selected file is checked; without one, the chooser's single
		// selected file is checked instead.
		if(logFormatData != null)
		{
			inputFiles = inputFileChooser.getSelectedFiles();
			errorFile = new StringBuffer();	
			for(int fileNum = 0; fileNum < inputFiles.length; fileNum++)
			{
				result = FileInfo.isFileExists(inputFiles[fileNum].toString());
				if(!result)
				{
					anaLogFileButtom.requestFocusInWindow();
					logFileData.setBackground(getColor("error"));
					errorFile.append(inputFiles[fileNum].getName());
					errorFile.append(CommonConsts.CR);
				}
			}
		}
		else
		{
			inputFile = inputFileChooser.getSelectedFile();
			errorFile = new StringBuffer();	
			result = FileInfo.isFileExists(inputFile.toString());
			if(!result)
			{
				anaLogFileButtom.requestFocusInWindow();
				logFileData.setBackground(getColor("error"));
				errorFile.append(inputFile.getName());
				errorFile.append(CommonConsts.CR);
			}
		}
		// Returns the names of missing files, each followed by CommonConsts.CR; an empty string
		// means every file exists.
		return errorFile.toString();
	}
	/**
	 * アクセスログチェック
	 * @return アクセスログタイ　チェック結果
	 */	
	protected boolean checkAccessLogType() throws SystemException
	{
		StringBuffer versionErrorFile = new StringBuffer();	//バージョン間違いファイル
		StringBuffer columnErrorFile = new StringBuffer();	//カラム間違いファイル
		String[] param = null;
		boolean result = true;
		boolean versionCheck = true;
		boolean columnCheck = true;
		int fileTypeIndex = 0;

		// Created on first use and shared with checkDetail.
		if(accessLog == null)
		{
			accessLog = new AccessLog();
		}
		File[] checkFiles = inputFileChooser.getSelectedFiles();
		fileTypeIndex = getSelectedLogFormat();
		// Index 0, the blank, or any value outside 1 to 3 is rejected at once.
		if((fileTypeIndex != 1)
				 && (fileTypeIndex != 2)
				 && (fileTypeIndex != 3))
		{
			param = new String[1];
			param[0] = "入力ファイルのログタイプ形式".toString();
			MsgInfo.messageBox("CE006", param, appletPanel.getParent());
			result = false;
		}
		else if(fileTypeIndex == 1)
		{
			for(int fileNum = 0; fileNum < checkFiles.length; fileNum++)
			{
				//バージョンのチェック
				if(!accessLog.checkHeadder(checkFiles[fileNum], fileTypeIndex))
				{
					versionCheck = false;
					versionErrorFile.append(checkFiles[fileNum].getName());
					versionErrorFile.append(CommonConsts.CR);
				}
				//カラムのチェック
				else if(!accessLog.existIISColumn())
				{
					// existIISColumn takes no file, so it is asked right after checkHeadder for
					// the same file; a file whose header check fails is not column-checked.
					columnCheck = false;
					columnErrorFile.append(checkFiles[fileNum].getName());
					columnErrorFile.append(CommonConsts.CR);
				}
				
			}
			//バージョンチェックをする
			if(!versionCheck)
			{
				// A version error is reported in preference to a column error, so only one message
				// is shown.
				param = new String[1];
				param[0] = versionErrorFile.toString();
				MsgInfo.messageBox("CE007", param, appletPanel.getParent());
				result = false;
			}
			//バージョンOKの時カラムのチェックをする
			else if(!columnCheck)
			{
				param = new String[1];
				param[0] = columnErrorFile.toString();
				MsgInfo.messageBox("CE008", param, appletPanel.getParent());
				result = false;
			}
		}
		else if(fileTypeIndex == 2)
		{
			// The IIS log type checks headers only; no column check follows.
			for(int fileNum = 0; fileNum < checkFiles.length; fileNum++)
			{
				//バージョンのチェック
				if(!accessLog.checkHeadder(checkFiles[fileNum], fileTypeIndex))
				{
					versionCheck = false;
					versionErrorFile.append(checkFiles[fileNum].getName());
					versionErrorFile.append(CommonConsts.CR);
				}
				
			}
			//CE007だけチェックすればいい
			if(!versionCheck)
			{
				param = new String[1];
				param[0] = versionErrorFile.toString();
				MsgInfo.messageBox("CE007", param, appletPanel.getParent());
				result = false;
			}
			//カラムチェックする必要が無い
		}
		else if(fileTypeIndex == 3)
		{
			// For the Apache common type, the header check result is reported as a column error,
			// CE009.
			for(int fileNum = 0; fileNum < checkFiles.length; fileNum++)
			{
				//カラムのチェック
				if(!accessLog.checkHeadder(checkFiles[fileNum], fileTypeIndex))
				{
					columnCheck = false;
					columnErrorFile.append(checkFiles[fileNum].getName());	
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			//バージョンチェックなし
			if(checkFiles.length == 0 
					&& !accessLog.checkHeadder(inputFileChooser.getSelectedFile(), fileTypeIndex))
			{
				// When the multi-selection is empty, the chooser's single selected file is checked
				// instead.
				columnCheck = false;
				columnErrorFile.append(inputFileChooser.getSelectedFile().getName());
				columnErrorFile.append(CommonConsts.CR);
			}
			//カラムだけチェックする
			if(!columnCheck)
			{
				param = new String[1];
				param[0] = columnErrorFile.toString();
				MsgInfo.messageBox("CE009", param, appletPanel.getParent());
				result = false;
			}
		}
	
		//エラーファイルがあるとき対象に設定する。
		if(!result && (checkFiles.length != 0))
		{
			// The log file field is marked only when the files came from the multi-selection.
			anaLogFileButtom.requestFocusInWindow();
			logFileData.setBackground(getColor("error"));
		}
		return result;
	}
	/**
	 * 詳細設定画面　設定・入力した内容を画面に出力する
	 */
	protected void refreshDetailInfo()
	{
		// An empty format shows " - ", and null dates become empty strings, so an unset range
		// reads " - ". Example: start 2024/1/5 with no end gives "2024/1/5 - ".
		String strFormat = " - ";
		if(strAccessLogFomat != null && !strAccessLogFomat.trim().equals(""))
		{
			strFormat = strAccessLogFomat;
		}
		if(strStartDate == null)
		{
			strStartDate = "";
		}
		if(strEndDate == null)
		{
			strEndDate = "";
		}
		labelDetailInfo.setText("<html>現在の設定内容<br>　　ログフォーマット：" + strFormat + "<br>"
											+ "　　解析対象範囲　　：" + strStartDate + " - " + strEndDate + "<br>"
											+ "　　解析レベル　　　：" + strAnaLevel
											+ "</html>");
		return;
	}
	/**
	 * アクセスログフォーマット、アクセスログフォーマットの背景とテキストボックスQに除去を設定
	 */
	protected void backgroundClear()
	{
		// The format field is editable only for the Apache common type with a log file chosen;
		// otherwise it is grey and read-only.
		if(getSelectedLogFormatString().equals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ")
				&& logFileData.getText().trim().length() > 0)
		{
			textAccessLogFormat.setBackground(getColor("white"));
			textAccessLogFormat.setEditable(true);
		}
		else
		{
			textAccessLogFormat.setBackground(Color.GRAY);
			textAccessLogFormat.setEditable(false);
		}
		textAccessLogFormat.validate();
		// Also clears any error colour on the six date combos.
		ComboBoxStartYear.setBackground(getColor("white"));
		ComboBoxStartMonth.setBackground(getColor("white"));
		ComboBoxStartDay.setBackground(getColor("white"));
		ComboBoxEndYear.setBackground(getColor("white"));
		ComboBoxEndMonth.setBackground(getColor("white"));
		ComboBoxEndDay.setBackground(getColor("white"));
		return;
	}
	/**
	 * アクセスログフォーマット　設は正しいのかをチェックするのメソッド
	 * @return チェック結果
	 */
	protected boolean checkDetail()
	{
		boolean checkFlag = false;
		String[] param = null;
		// Earlier error colours are cleared before checking, so only this attempt's failure is
		// shown.
		backgroundClear();
		try {

			if(accessLog == null)
			{
				accessLog = new AccessLog();
			}
			// The format is checked first; checkAccessLogFormat receives the possibly empty string
			// saved from the text field.
			if(!accessLog.checkAccessLogFormat(strAccessLogFomat))
			{
				param = new String[1];
				param[0] = "入力されたログフォーマット";
				MsgInfo.messageBox("CE006", param, appletPanel.getParent());
				textAccessLogFormat.requestFocusInWindow();
				textAccessLogFormat.setBackground(getColor("error"));
			}
			else
			{
				// Date errors 1 and 2 (a partly filled date) and 3 (start after end) share one
				// message; only the focus and the colouring differ.
				int nErrDate = checkAnalyzeDate();
				if(nErrDate > 0)
				{
					param = new String[1];
					param[0] = "日付の範囲";
					MsgInfo.messageBox("CE006", param, appletPanel.getParent());
					if(nErrDate == 1)
					{
						ComboBoxStartYear.requestFocusInWindow();
						ComboBoxStartYear.setBackground(getColor("error"));
						ComboBoxStartMonth.setBackground(getColor("error"));
						ComboBoxStartDay.setBackground(getColor("error"));
					}
					else
					{
						// Codes 2 and 3 both highlight the end date.
						ComboBoxEndYear.requestFocusInWindow();
						ComboBoxEndYear.setBackground(getColor("error"));
						ComboBoxEndMonth.setBackground(getColor("error"));
						ComboBoxEndDay.setBackground(getColor("error"));
					}
				}
				else
				{
					checkFlag = true;
					// The format reaches setListApacheColumns only after both checks pass, so a
					// rejected format is never stored in AccessLog.
					accessLog.setListApacheColumns( strAccessLogFomat );
				}
			}
		} 
		catch (VirtualMachineError e) 
		{
			try 
			{
				// Any exception leaves checkFlag false, so the caller treats the settings as
				// invalid.
				throw new SystemException(e, LogScannerApplet_CLASSNO, 3);
			} 
			catch (Exception e2)
			{
				
			}
		} 
		catch (SystemException e) 
		{
		} 
		catch (Exception e) 
		{
			try
			{
				throw new SystemException(e, LogScannerApplet_CLASSNO, 4);
			}
			catch(Exception e2)
			{
				
			}
		}
		return	checkFlag;
	}

	/**
	 * 解析開始チェックするのメソッド
	 */
	protected void checkDetailStart()
	{
		String[] param = null;
		String errorFile = null;
		boolean dirCheck = false;
		boolean typeAccessLogCheck = true;
		boolean typeErrorLogCheck = true;

		// The log path is set before the checks, as in checkStart.
		dirCheck = FileInfo.isDirExists(outputPath.getText());
		if(dirCheck)
		{
			LogUtil.setLogPath(outputPath.getText());
		}
		else
		{
			LogUtil.setLogPath("");
		}
		try
		{
			// Unlike checkStart, each input-file check applies only when that file name is filled
			// in. Messages use codes CE019 to CE021, and focus goes back to the detail screen's
			// back button.
			if(logFileData.getText().length() > 0
					&& !(errorFile = checkFileExist()).equals(""))
			{
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				MsgInfo.messageBox("CE019", param, DetailPanel.getParent());
				buttonBack.requestFocusInWindow();
			}
			else if(logFormatData == null
					&& logScannerModSecApplet != null
					&& logScannerModSecApplet.inputErrorLogFileName.getText().length() > 0
					&& !(errorFile = logScannerModSecApplet.checkErrorFileExist()).equals(""))
			{
				// Reachable only when no format combo exists and a ModSecurity applet is linked
				// with an error log name entered.
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				MsgInfo.messageBox("CE019", param, DetailPanel.getParent());
				buttonBack.requestFocusInWindow();
			}
			else if(!dirCheck)
			{
				String[] dir = { "出力先", outputPath.getText() };
				//出力先ディレクトリの存在有無
				MsgInfo.messageBox("CE019", dir, DetailPanel.getParent());
				buttonBack.requestFocusInWindow();
			}
			else if(!checkDirName())
			{
				//出力先ディレクトリ名に「#」が含まれる場合
				String[] dir = { outputPath.getText() };
				MsgInfo.messageBox("CE020", dir, DetailPanel.getParent());
				buttonBack.requestFocusInWindow();
			}
			else if(!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString()))
			{
				//選択した出力先は読み取り専用・実行されたユーザは書き込み権限ない」
				String[] dir = { outputDirChooser.getSelectedFile().toString() };
				MsgInfo.messageBox("CE021", dir, DetailPanel.getParent());
				buttonBack.requestFocusInWindow();
			}
			else if(checkDetail())
			{
				// checkDetail has already validated the format and dates; the log-type checks run
				// only for the sources that were given, and a missing source counts as passing.
				if(logFileData.getText().length() > 0)
				{
					typeAccessLogCheck = checkAccessLogType();
				}
				if(logScannerModSecApplet != null && logScannerModSecApplet.inputErrorLogFileName.getText().length() > 0)
				{
					typeErrorLogCheck = logScannerModSecApplet.checkErrorLogType();
				}
				if(typeAccessLogCheck && typeErrorLogCheck)
				{
					// ダイアログを生成し、スレッドオブジェクトを生成
					if(logFormatData == null)
					{
						// With no format combo, the thread depends on the sources: an error log
						// alone uses the statistics thread with the ModSecurity dialog, while an
						// access log uses ModSecurityLogScannerThread with this class's dialog.
						// With a combo, the plain LogScannerThread is used.
						if(logFileData.getText().trim().equals(""))
						{
							logScannerModSecApplet.getModSecScanDialog();
							threadManage = new LogScannerThreadManage(new ModSecStatisticsLogScannerThread(logScannerModSecApplet));
						}
						else
						{
							getScanDialog();
							threadManage = new LogScannerThreadManage(new ModSecurityLogScannerThread(logScannerModSecApplet));
						}
					}
					else
					{
						getScanDialog();
						threadManage = new LogScannerThreadManage(new LogScannerThread(logScannerApplet));
					}
					threadManage.start();		// 解析実行スレッド処理
					// Set before the modal dialog is shown, since showing it blocks until the
					// dialog is closed.
					setScanStart(true);
					this.scanDialog.setVisible(true);
				}
				else
				{
					buttonBack.requestFocusInWindow();
				}
			}
		}
		catch(java.lang.VirtualMachineError e)
		{
			try
			{
				throw new SystemException(e, LogScannerApplet_CLASSNO, 5);
			}
			catch(Exception ex)
			{
				
			}
		}
		catch(SystemException ex)
		{
		}
		catch(Exception e)
		{
			try
			{
				throw new SystemException(e, LogScannerApplet_CLASSNO, 6);
			}
			catch(Exception ex)
			{
				
			}
		}
	}
	/**
	 * 日付の入力範囲をチェックための
	 * @return 0:OK/1:開始日付が未入力なのエラー/2:終了日付が未入力なのエラー/3:開始日付は終了日付より大きいのエラー
	 */
	protected int checkAnalyzeDate()
	{
		int nCheckFlag = 0;
		String strStartDate = null;
		String strEndDate = null;
		// Each date must be either fully blank or fully chosen. A mix of blank and chosen parts in
		// the start date gives 1, which is tested before the end date's 2.
		if(!(ComboBoxStartYear.getSelectedIndex() < 1
				&& ComboBoxStartMonth.getSelectedIndex() < 1
				&& ComboBoxStartDay.getSelectedIndex() < 1
			)
			&&
			!(ComboBoxStartYear.getSelectedIndex() >= 1
				&& ComboBoxStartMonth.getSelectedIndex() >= 1
				&& ComboBoxStartDay.getSelectedIndex() >= 1
			)
			)
		{
			nCheckFlag = 1;	//開始日付が未入力なのエラー
		}
		else if(!(ComboBoxEndYear.getSelectedIndex() < 1
				&& ComboBoxEndMonth.getSelectedIndex() < 1
				&& ComboBoxEndDay.getSelectedIndex() < 1
			)
			&&
			!(ComboBoxEndYear.getSelectedIndex() >= 1
				&& ComboBoxEndMonth.getSelectedIndex() >= 1
				&& ComboBoxEndDay.getSelectedIndex() >= 1
			)
			)
		{
			nCheckFlag = 2;	//終了日付が未入力なのエラー
		}
		else
		{
			strStartDate = getSelectedComboboxStartDate();
			strEndDate = getSelectedComboboxEndDate();
			// Dates are compared only when both are complete, so a range open on either side
			// passes. Example: start 2024/3/1 and end 2024/2/28 gives 3, while equal dates pass.
			if(strStartDate != null && strEndDate != null)
			{
				Calendar calStart = CommonUtil.changeDate(strStartDate);
				Calendar calEnd = CommonUtil.changeDate(strEndDate);
				if(calStart.compareTo(calEnd) > 0)
				{
					nCheckFlag = 3;	//開始日付は終了日付より大きいのエラー
				}
			}
		}
		return nCheckFlag;
	}
	/**
	 * 日付の表示リスト作成
	 * @param day 日付コンボボックス対象値設定
	 * @param nYear 年
	 * @param nMonth 月
	 */
	private void makeComboxDay(JComboBox day, int nYear , int nMonth)
	{
		int nCount = 1;
		int dayMaxCount = 0;
		if(day == null)
		{
			return;
		}
		// Month 0, or any value outside 1 to 12, leaves dayMaxCount at 0.
		switch(nMonth)
		{
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
			{
				dayMaxCount = 31;
				break;
			}
			case 2:
			{
				// February without a year (nYear 0) gets 28 days; the year listeners extend it to
				// 29 later.
				if(nYear > 0)
				{
					if((nYear%4 == 0 && nYear % 100 != 0) || nYear % 400 == 0)
					{
						dayMaxCount = 29;
					}
					else
					{
						dayMaxCount = 28;
					}
				}
				else
				{
					dayMaxCount = 28;
				}
				break;
			}
			case 4:
			case 6:
			case 9:
			case 11:
			{
				dayMaxCount = 30;
				break;
			}
		}
		// The list always starts with a blank entry, so each day's index equals its number; for
		// example, index 31 is day 31.
		day.removeAllItems();
		day.addItem( " ");
		// With dayMaxCount 0, only the blank entry remains.
		while(dayMaxCount > 0 && nCount < dayMaxCount + 1)
		{
			day.addItem( String.valueOf(nCount));
			nCount++;
		}
	}
	/**
	 * エリアジア「解析日付」年範囲作成
	 * @return 年範囲ArrayList
	 */
	protected ArrayList<String> makeYearList()
	{
		ArrayList<String> yearList = new ArrayList<String>();
		yearList.add(" ");
		// The blank at index 0 means no year; the rest is whatever CommonUtil.getLatest10Years
		// returns, which the year listeners parse with Integer.parseInt.
		yearList.addAll(CommonUtil.getLatest10Years());
		return yearList;
	}
	/**
	 * エリアジア「解析日付」開始年月日の選択した日付文字列（yyyy/MM/dd）を返す
	 * @return 開始日付文字列(未入力時返すNULL）
	 */
	protected String getSelectedComboboxStartDate()
	{
		String startDate = null;
		if(ComboBoxStartYear.getSelectedIndex() >= 1
				&& ComboBoxStartMonth.getSelectedIndex() >= 1
				&& ComboBoxStartDay.getSelectedIndex() >= 1)
		{
			// Parts are joined without zero padding; for example, year 2024, month 3 and day 5
			// give "2024/3/5". Any blank part gives null.
			startDate = ComboBoxStartYear.getSelectedItem() 
			+ "/" + ComboBoxStartMonth.getSelectedItem()
			+ "/" + ComboBoxStartDay.getSelectedItem();
		}
		return startDate;
	}
	/**
	 * エリアジア「解析日付」終了年月日の選択した日付文字列（yyyy/MM/dd）を返す
	 * @return 終了日付文字列(未入力時返すNULL）
	 */
	protected String getSelectedComboboxEndDate()
	{
		String endDate = null;
		if(ComboBoxEndYear.getSelectedIndex() >= 1
				&& ComboBoxEndMonth.getSelectedIndex() >= 1
				&& ComboBoxEndDay.getSelectedIndex() >= 1)
		{
			endDate = ComboBoxEndYear.getSelectedItem() 
			+ "/" + ComboBoxEndMonth.getSelectedItem()
			+ "/" + ComboBoxEndDay.getSelectedItem();
		}
		return endDate;
	}
	/**
	 * 選択された開始日を返す
	 * @return 選択された開始日
	 */	
	public synchronized Calendar getSelectedStartDate()
	{
		// Converts the value saved by the back or start button, not the current combo state.
		return CommonUtil.changeDate(strStartDate);
	}
	/**
	 * 選択された終了日を返す
	 * @return 選択された終了日
	 */
	public synchronized Calendar getSelectedEndDate()
	{
		return CommonUtil.changeDate(strEndDate);
	}
	/**
	 * 選択された開始日付文字列を返す
	 * @return 選択された開始日
	 */	
	public synchronized String getStartDate()
	{
		return strStartDate;
	}
	/**
	 * 選択された終了日付文字列を返す
	 * @return 選択された終了日
	 */
	public synchronized String getEndDate()
	{
		return strEndDate;
	}
	/**
	 * 選択された解析レベルのインデックスを返す
	 * @return 選択された解析レベル 0:標準解析 / 1:詳細解析
	 */	
	public synchronized int getSelectedAnalogLevel()
	{
		// 0 for standard, 1 for detailed; the dialog and result tables size themselves from this
		// value.
		return idxAnaLevel;
	}
	/**
	 * 選択された解析レベル表示文字列を返す
	 * @return 選択された解析レベル表示文字列
	 */	
	public synchronized String getSelectedAnalogLevelNm()
	{
		return strAnaLevel;
	}
	/**
	 * 選択・入力されたアクセスログフォーマット文字列を返す
	 * @return 選択・入力されたアクセスログフォーマット文字列有りや空文字
	 */	
	public String getStrAccessLogFomat() {
		return strAccessLogFomat;
	}
	/**
	 * 出力形式選択メソッド
	 * @return 出力形式インデックス
	 */	
	public synchronized int getSelectedOutputType()
	{
		// Index of the output type combo, with 0 meaning blank; with no combo, 1 (HTML) is
		// returned.
		if(ComboBoxOutputType == null)
		{
			return 1;
		}
		else
		{
			return ComboBoxOutputType.getSelectedIndex();
		}
	}
	/**
	 *
	 * 中止処理
	 */
	private void scanCancel()  throws SystemException{
		// Once cancel is confirmed, the window's close button no longer closes the dialog; the
		// dialog then goes away when printScanResult disposes it.
		cancelDialog();
		if(isCancelflg()){
			scanDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		}
	}
	/**
	 * 中止確認処理
	 */
	void cancelDialog() throws SystemException{
		int cancel = 0;
		// processflg is false while the confirmation box is open, so isProcess reports false for
		// that time; it is set back to true whatever the answer.
		processflg = false;

		// A return value of 0 is the confirming choice; any other answer leaves cancelflg
		// unchanged.
		cancel = MsgInfo.messageBox("CI010", null, scanDlgContentPane);
		if(cancel == 0){
			//中止
			setCancelflg(true);
		}
		processflg = true;
	}
	/**
	 * 全体プログレスオブジェクト設定
	 * 
	 * @return javax.swing.JProgressBar
	 */
	public synchronized JProgressBar getScanDlgProgressBarTotalObject(){
		// Fallback for a caller that asks before any dialog exists; normally getScanDlgContentPane
		// has already created the bar.
		if( progressTotal == null )
		{
			progressTotal = getScanDlgProgressBarTotal();
		}
		return progressTotal;
	}
	/**
	 * 解析実行ファイルプログレスオブジェクト設定
	 * 
	 * @return javax.swing.JProgressBar
	 */
	public synchronized JProgressBar getScanDlgProgressBarFileObject(){
		if( progressFile == null )
		{
			// Same fallback as the total bar, for the per-file bar.
			progressFile = getScanDlgProgressBarFile();
		}
		return progressFile;
	}
	/**
	 * 中止されたかを判断
	 * 
	 * @return 中止フラグ判定結果
	 */	
	public synchronized boolean isScanCancel()
	{
		return isCancelflg();
	}
	/**
	 * スレッドの処理判定
	 * 解析中＝true
	 * 解析終了 、 エラー＝false
	 * 解析中判定
	 * @return スレッドの処理判定
	 */
	public synchronized boolean isProcess() {
		return processflg;
	}
	/**
	 * 解析中ファイル名を設定する
	 * @param name　解析中ファイル名
	 */	
	public synchronized void setScanningFileName( String name )
	{
		// Creating the field here reads scanDlgScrollPane's background, so this fallback works
		// only after a dialog pane has been built.
		if(labelFileName == null)
		{
			labelFileName = getScanDlgScanningName();
		}
		labelFileName.setText(name);
	}
	/**
	 * 解析中行数を設定する
	 * @param lines　解析中行数
	 */
	public synchronized void setScanningLines(int lines)
	{
		if(labelScanningLines == null)
		{
			labelScanningLines = getScanningLines();
		}
		// The line count is shown as a plain number, with the "行" unit coming from the separate
		// labelScanningGyou.
		labelScanningLines.setText(String.valueOf( lines ));
	}
	/**
	　* 画面の攻撃があったと思われる件数を設定する
	 */		
	public synchronized void setTableScanData( int id, String signature, int detect )
	{
		if(scanDlgTable != null)
		{
			// Each id from 1 to 8 writes row id minus 1: the count with its unit in column 1, and
			// the signature text, which replaces the row's caption, in column 0. Id 6 counts IP
			// addresses rather than cases, ids outside 1 to 8 are ignored, and rows 5 to 7 exist
			// only in the detailed-level table.
			switch(id)
			{
				case 1:		// 1:SQLインジェクション
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 0, 1);
					scanDlgTable.setValueAt(signature, 0, 0);
					break;
				}
				case 2:		// 2:OSコマンドインジェクション
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 1, 1);
					scanDlgTable.setValueAt(signature, 1, 0);
					break;
				}
				case 3:		// 3:ディレクトリトラバーサル
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 2, 1);
					scanDlgTable.setValueAt(signature, 2, 0);
					break;
				}
				case 4:		// 4:クロスサイトスクリプティング
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 3, 1);
					scanDlgTable.setValueAt(signature, 3, 0);
					break;
				}
				case 5:		// 5:その他
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 4, 1);
					scanDlgTable.setValueAt(signature, 4, 0);
					break;
				}
				case 6:		// 6:同一IPアドレスからの攻撃の可能性
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "個のIPアドレス", 5, 1);
					scanDlgTable.setValueAt(signature, 5, 0);
					break;
				}
				case 7:		// 7:アクセスログに記録されないSQLインジェクションの可能性
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 6, 1);
					scanDlgTable.setValueAt(signature, 6, 0);
					break;
				}
				case 8:		// 8:Webサーバの設定不備を狙った攻撃の可能性
				{
					scanDlgTable.setValueAt(String.valueOf(detect) + "件", 7, 1);
					scanDlgTable.setValueAt(signature, 7, 0);
					break;
				}
			}
		}
	}
	/**
	 * 解析完了を表示する
	 */	
	public synchronized void printScanResult(int states, int attack, int hit, String report, String log)
	{
		if(scanDialog != null)
		{
			// Disposing the modal dialog releases the start handler that is blocked in
			// setVisible(true).
			scanDialog.dispose();
		}
		// A new result panel replaces the content pane each time; labelScanStates keeps its
		// placeholder text for any state other than 1 (completed) or 2 (cancelled).
		setContentPane(getJPanelResult());
//		分析中が完了か中断か表示する
		if(states == 1)
		{
			labelScanStates.setText("解析が完了しました。");
		}
		else if(states == 2)
		{
			labelScanStates.setText("解析が中止されました。");
			labelCancelInfo.setText("（解析が中止されるまでの結果）");
		}
//		攻撃があったかで表示メッセージの変える
		if(attack < 1)
		{
			// Any attack count of 1 or more selects the detected message; hit is not used here.
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");
		}
		else
		{
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
		}
		// Without a report path, the report caption, label and path pane are hidden.
		if(report == null)
		{
			labelInfo.setVisible(false);
			labelResultReport.setVisible(false);
			reportFileName.setVisible(false);
		}
		else
		{
			reportFileName.setText(report);
		}
	}
	/**
	 * 解析完了を画面に攻撃があったと思われる件数を出力する
	 */	
	public synchronized void printScanResultCount(int id, int attack, int hit)
	{
		// Writes into resultTable, which printScanResult creates through getJPanelResult, so that
		// call must come first. Ids map to rows 1, 5, 8, 11, 14, 17, 20 and 23; only id 1 also
		// writes the hit count, into row 2.
		switch(id)
		{
			case 1:		// 1:SQLインジェクション
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 1, 1 );
				resultTable.setValueAt( String.valueOf( hit ) + "件", 2, 1 );
				break;
			}
			case 2:		// 2:OSコマンドインジェクション
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 5, 1 );
				break;
			}
			case 3:		// 3:　ディレクトリトラバーサル
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 8, 1 );
				break;
			}
			case 4:		// 4:クロスサイトスクリプティング
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 11, 1 );
				break;
			}
			case 5:		// 5:その他
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 14, 1 );
				break;
			}
			case 6:		// 6:同一IPアドレスからの攻撃の可能性
			{
				resultTable.setValueAt( String.valueOf( attack ) + "個のIPアドレス", 17, 1 );
				break;
			}
			case 7:		// 7:アクセスログに記録されないSQLインジェクションの可能性
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 20, 1 );
				break;
			}
			case 8:		// 8:Webサーバの設定不備を狙った攻撃の可能性
			{
				resultTable.setValueAt( String.valueOf( attack ) + "件", 23, 1 );
				break;
			}
		}
	}

}
