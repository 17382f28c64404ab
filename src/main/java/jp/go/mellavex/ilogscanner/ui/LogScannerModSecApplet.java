/*
 * Builds and drives the ModSecurity input screen on top of the inherited log scanner applet. The
 * user picks an access log, an Apache error log, or both, plus an output directory and a report
 * format, and can tune formats, date range and level on a detail screen. checkStart validates the
 * input, then starts one of two scanner threads and shows a modal progress dialog. The rule used
 * across the class is that an empty access log field means statistics mode: it decides the dialog
 * wording, the table row counts and the thread class. The threads report back through the
 * ModSecLogUI callbacks, which write counts into fixed rows of scanDlgTable and resultTable, so
 * those row layouts must stay in step with the table builders.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jp.go.mellavex.ilogscanner.bl.AccessLog;
import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread;
import jp.go.mellavex.ilogscanner.bl.ModSecurityLogScannerThread;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * <p>LogScannerModSecApplet:  ModSecurity対応機能用のアップレット画面</p>
 *
 */
public class LogScannerModSecApplet extends LogScannerApplet implements ModSecLogUI {

	/**
	 * シリアルバージョンUID
	 */
	private static final long serialVersionUID = 1L;
	/** クラス固有連番 */
	private static String LogScannerModSecApplet_CLASSNO = "25";

	/**
	 * Red required mark drawn next to the error log file label.
	 */
	protected JLabel crucialErrorLog = null;

	/**
	 * Read-only field showing the chosen error log name, shortened for display. Whether it is
	 * empty decides whether an error log takes part in checks, mode selection and button enabling.
	 */
	protected JTextField inputErrorLogFileName = null;

	protected JButton errorLogFileButtom = null;

	/**
	 * Created on the first click of the error log browse button, so it stays null until then;
	 * getErrorLogFullFileName checks for that.
	 */
	protected JFileChooser inputErrorLogFileChooser = null;

	/**
	 * Red note under the access log field about which access log formats can be read.
	 */
	protected JLabel labelAnaLogAttention = null;

	/**
	 * Small text explaining which analysis runs for each combination of access log and error log.
	 */
	protected JLabel labelInputLogFileInfo = null;

	/**
	 * Red note that only one file can be selected per log.
	 */
	protected JLabel labelInputLogFileAttention = null;

	/**
	 * エラーログ形式の[*]マーク用JLabel
	 */
	protected JLabel crucialErrorLogFormat = null;

	/**
	 * エラーログ形式コンボボックス用JLabel
	 */
	protected JLabel labelErrorLogFormat = null;

	/**
	 * エラーログ形式コンボボックス
	 */
	protected JComboBox ComboBoxErrorLogType = null;

	/** エラーログ形式の詳細設定用JLabel */
	protected JLabel labelErrorLogFormatTitle = null;

	/** エラーログ形式の詳細設定記入例用JLabel */
	protected JLabel labelErrorLogFormatInfo = null;

	/** エラーログ形式の詳細設定テキスト */
	protected JTextField textErrorLogFormat = null;

	/** エラーログフォーマット  */
	protected String strErrorLogFormat = "";


	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	@Override
	public void init() {
		// Kept so checkStart can pass this instance to the scanner thread constructors as their
		// UI.
		logScannerModSecApplet = this;
		try{
			// Builds the whole input screen and makes it the visible content.
			this.setContentPane(getAppletPanel());
			// アップレット画面のルートのパネルを設定
			LogScannerException.setParentComponent(appletPanel);
			// Remembered so the detail screen's back button can put the input screen back.
			parentPanel = appletPanel;
		} catch (VirtualMachineError ve) {
			// Failures are only printed to the console; if getAppletPanel throws, no content pane
			// is set and the screen stays empty.
			System.out.println("仮想マシンエラーが発生しました。");
		} catch (Exception ex) {
			System.out.println("例外が発生しました。");
		}
	}

	/**
	 *
	 * This method initializes appletPanel and its input screen components.
	 *
	 * @return JPanel the appletPanel JPanel.
	 */
	@Override
	protected JPanel getAppletPanel() {
		// Components are created only on the first call; the layout settings and add calls after
		// this block run on every call.
		if (appletPanel == null) {
			appletPanel = new JPanel();
			labelInputTitle = new JLabel();
			// Every component uses absolute bounds because the panel has a null layout.
			labelInputTitle.setBounds(new java.awt.Rectangle(17,60,397,24));
			labelInputTitle.setForeground(new Color(0, 0, 0));
			labelInputTitle.setOpaque(true);
			labelInputTitle.setText("  解析したいアクセスログファイルを指定してください。");
			labelInputTitle.setBackground(new Color(255, 222, 173));
			crucialMarkTitle = new JLabel();
			crucialMarkTitle.setBounds(new java.awt.Rectangle(18,42,104,16));
			crucialMarkTitle.setText("※は必須項目です");
			crucialMarkTitle.setForeground(Color.red);
			appletScreenInput = new JLabel();
			appletScreenInput.setBounds(new java.awt.Rectangle(7,12,240,19));
			appletScreenInput.setText("【アクセスログファイル入力画面】");
			appletScreenInput.setFont(new Font("Dialog", Font.BOLD, 14));
			labelOutputAttention = new JLabel();
			labelOutputAttention.setBounds(new java.awt.Rectangle(37,585,260,15));
			labelOutputAttention.setText("注意：同じ名称のファイルがある場合は上書きされます。");
			labelOutputAttention.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelOutputFileInfo = new JLabel();
			labelOutputFileInfo.setBounds(new java.awt.Rectangle(32,525,372,60));
			labelOutputFileInfo.setDisplayedMnemonic(0);
			// The HTML body lets the label wrap over three lines inside its 60 px high box.
			labelOutputFileInfo.setText("<html>・解析結果レポートファイル(iLogScanner_年月日_時分秒)<br>&nbsp;&nbsp;&nbsp;&nbsp;※拡張子は出力形式により異なります<br>&nbsp;&nbsp;&nbsp;【例】&nbsp;iLogScanner_20141217_121212.html</html>");
			labelOutputFileInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelOutputInfo = new JLabel();
			labelOutputInfo.setBounds(new java.awt.Rectangle(31,475,374,50));
			labelOutputInfo.setText("<html>下記ファイルの出力先ディレクトリを設定します。<br>出力するファイルは、実行日をもとにしたファイル名称となります。</html>");
			labelOutputInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
			crucialOutputDir = new JLabel();
			crucialOutputDir.setBounds(new java.awt.Rectangle(165,430,21,20));
			crucialOutputDir.setText("※");
			crucialOutputDir.setForeground(Color.red);
			anaOutput = new JLabel();
			anaOutput.setBounds(new java.awt.Rectangle(32,430,130,20));
			anaOutput.setText("出力先ディレクトリ：");
			anaOutput.setForeground(new Color(54, 54, 54));
			labelOutputArea = new JLabel();
			// An empty bordered label that only draws a frame around the output section, from y
			// 419 to 684.
			labelOutputArea.setBounds(new java.awt.Rectangle(17,419,397,265));
			labelOutputArea.setBorder(new LineBorder(getColor("title"), 1));
			labelOutputTitle = new JLabel();
			labelOutputTitle.setBounds(new java.awt.Rectangle(17,395,397,24));
			labelOutputTitle.setForeground(new Color(0, 0, 0));
			labelOutputTitle.setOpaque(true);
			labelOutputTitle.setText("  解析結果の出力先ディレクトリを指定してください。");
			labelOutputTitle.setBackground(new Color(255, 222, 173));
			anaLogFile = new JLabel();
			anaLogFile.setBounds(new java.awt.Rectangle(30,95,208,20));
			anaLogFile.setText("解析対象アクセスログファイル名：");
			crucialAccessLog = new JLabel();
			crucialAccessLog.setBounds(new java.awt.Rectangle(248,95,23,20));
			crucialAccessLog.setText("※");
			crucialAccessLog.setForeground(Color.red);
			crucialErrorLog = new JLabel();
			crucialErrorLog.setBounds(new java.awt.Rectangle(360,170,23,20));
			crucialErrorLog.setText("※");
			crucialErrorLog.setForeground(Color.red);
			labelLogFormat = new JLabel();
			labelLogFormat.setBounds(new java.awt.Rectangle(30,170,331,20));
			labelLogFormat.setText("解析対象 Apache HTTP Server エラーログファイル名：");
			labelInputArea = new JLabel();
			// Frame around the input section, 300 px high (y 84 to 384), so it also covers the
			// error log controls and the error log type combo box that ends at y 370.
			labelInputArea.setBounds(new java.awt.Rectangle(17,84,397,300));
			labelInputArea.setBorder(new LineBorder(getColor("title"), 1));
			labelInputLogFileAttention = new JLabel();
			labelInputLogFileAttention.setBounds(new Rectangle(31, 300, 385, 20));
			labelInputLogFileAttention.setText("<html>＊iLogScanner ModSecurity対応機能では、複数ファイルの選択は出来ません。</html>");
			labelInputLogFileAttention.setVerticalTextPosition(SwingConstants.TOP);
			labelInputLogFileAttention.setVerticalAlignment(SwingConstants.TOP);
			labelInputLogFileAttention.setForeground(Color.red);
			labelInputLogFileAttention.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelInputLogFileInfo = new JLabel();
			labelInputLogFileInfo.setBounds(new Rectangle(31, 225, 385, 80));
			labelInputLogFileInfo.setDisplayedMnemonic(0);
			labelInputLogFileInfo.setVerticalTextPosition(SwingConstants.TOP);
			labelInputLogFileInfo.setVerticalAlignment(SwingConstants.TOP);
			// Describes the three modes that checkStart actually chooses between: both logs, error
			// log only, or access log only.
			labelInputLogFileInfo.setText("<html>アクセスログ、エラーログのどちらも指定した場合は、アクセスログの解析結果とエラーログのマッチング機能を実行します。"+
									"<br>エラーログファイルのみ設定した場合は、攻撃の統計情報を集計する機能[MofSecurityが出力するエラーログの統計]を実行します。<br>アクセスログのみ指定した場合は、iLogScannerと同様の解析を実行します。</html>");
			labelInputLogFileInfo.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelAnaLogAttention = new JLabel();
			labelAnaLogAttention.setBounds(new Rectangle(30, 145, 370, 17));
			labelAnaLogAttention.setHorizontalTextPosition(SwingConstants.LEFT);
			labelAnaLogAttention.setVerticalTextPosition(SwingConstants.TOP);
			labelAnaLogAttention.setText("Apache 1.3系/2.0系/2.2系/2.4系のcommonタイプのみ解析可能です。");
			labelAnaLogAttention.setForeground(Color.red);
			labelAnaLogAttention.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelDetailTitle = new JLabel();
			labelDetailTitle.setBounds(new Rectangle(16, 766, 397, 24));
			labelDetailTitle.setForeground(new Color(0, 0, 0));
			labelDetailTitle.setOpaque(true);
			labelDetailTitle.setText("  詳細内容を指定してください。（任意）");
			labelDetailTitle.setBackground(new Color(255, 222, 173));
			//エラーログ形式の設定　*マーク追加
			crucialErrorLogFormat = new JLabel();
			// Required mark for the error log type combo box; checkCrucial treats a blank
			// selection as missing only when an error log file is given.
			crucialErrorLogFormat.setBounds(new Rectangle(145, 322, 23, 22));
			crucialErrorLogFormat.setText("※");
			crucialErrorLogFormat.setForeground(Color.red);
			//エラーログ形式コンボボックス用JLabel設定
			labelErrorLogFormat = new JLabel();
			labelErrorLogFormat.setBounds(new Rectangle(32, 322, 140, 22));
			labelErrorLogFormat.setText("エラーログ形式：");
			//出力種別のラベル
			labelOutputType = new JLabel();
			labelOutputType.setBounds(new Rectangle(32, 610, 130, 22));
			labelOutputType.setText("出力形式：");
			//出力種別の[*]マーク
			crucialOutputType = new JLabel();
			crucialOutputType.setBounds(new Rectangle(105, 610, 21, 24));
			crucialOutputType.setText("※");
			crucialOutputType.setForeground(Color.red);
			labelDetailArea = new JLabel();
			// Frame around the detail section, from y 790 to 1005.
			labelDetailArea.setBounds(new Rectangle(16, 790, 397, 215));
			labelDetailArea.setBorder(new LineBorder(getColor("title"), 1));
			labelDetailAttention = new JLabel();
			labelDetailAttention.setBounds(new Rectangle(31, 799, 371, 14));
			labelDetailAttention.setText("＊指定しない場合、解析レベルは「標準」となります。");
			labelDetailAttention.setFont(new Font("Dialog", Font.BOLD, 10));
			labelDetailInfo = new JLabel();
			labelDetailInfo.setBounds(new Rectangle(30, 875, 369, 120));
			labelDetailInfo.setDisplayedMnemonic(0);
			// Placeholder summary; refreshDetailInfo replaces this text with the stored detail
			// settings when the detail screen is left.
			labelDetailInfo.setText("<html>現在の設定内容<br>　　アクセスログフォーマット： - <br>　　エラーログフォーマット　： - <br>　　解析対象範囲　　　　　　： - <br>　　解析レベル　　　　　　　：標準</html>");
			labelDetailInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		// The null layout is needed for the setBounds calls to take effect; a height of 1100
		// leaves room for the detail section, which ends at y 1005.
		appletPanel.setLayout(null);
		appletPanel.setBackground(Color.white);
		appletPanel.setSize(new java.awt.Dimension(416,1100));
		appletPanel.add(appletScreenInput, null);
		appletPanel.add(crucialMarkTitle, null);
		appletPanel.add(labelInputTitle, null);
		appletPanel.add(labelInputArea, null);
		appletPanel.add(labelLogFormat, null);
		appletPanel.add(crucialAccessLog, null);
		appletPanel.add(crucialErrorLog, null);
		appletPanel.add(anaLogFile, null);
		// The getters below create each control on first use and return the same instance
		// afterwards.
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
		appletPanel.add(getExecScanButton(), null);
		appletPanel.add(labelDetailTitle, null);
		appletPanel.add(labelDetailArea, null);
		appletPanel.add(getExecDetailScanButton(), null);
		appletPanel.add(labelDetailInfo, null);
		appletPanel.add(labelDetailAttention, null);
		//エラーログファイル名入力フィールド追加
		appletPanel.add(getInputErrorLogFileName(), null);
		//エラーログファイル参照ボタン追加
		appletPanel.add(getErrorLogFileButtom(), null);
		//Apache 1.3系/2.0系/2.2系/2.4系common指定注意書き追加
		appletPanel.add(labelAnaLogAttention, null);
		//アクセスログ、エラーログ指定時の説明表示追加
		appletPanel.add(labelInputLogFileInfo, null);
		//複数ファイル選択不可の注意書き追加
		appletPanel.add(labelInputLogFileAttention, null);
		//エラーログ形式の[*]マーク追加
		appletPanel.add(crucialErrorLogFormat, null);
		//エラーログ形式コンボボックス用JLabel追加
		appletPanel.add(labelErrorLogFormat, null);
		//エラーログ形式コンボボックス
		appletPanel.add(getErrorLogTypeData(), null);
		//出力種別のラベル追加
		appletPanel.add(labelOutputType, null);
		//出力種別の[*]マーク追加
		appletPanel.add(crucialOutputType, null);
		//出力種別コンボボックス
		appletPanel.add(getOutputTypeData(), null);

		// The output directory chooser is created once. Its selected file defaults to the current
		// directory, and printDir is called with that default selection in place.
		if (outputDirChooser == null) {
			outputDirChooser = new JFileChooser();
			outputDirChooser.setMultiSelectionEnabled(false);
			outputDirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			outputDirChooser.setSelectedFile(outputDirChooser.getCurrentDirectory());
			printDir();
		}
		return appletPanel;
	}

	/**
	 *
	 * This method initializes logFileData.
	 * Creates a new JTextField object.
	 *
	 * @return JTextField
	 */
	private JTextField getLogFileData() {
		// Not editable, so the only way to fill it is selectFiles.
		if (logFileData == null) {
			logFileData = new JTextField();
			logFileData.setBounds(new java.awt.Rectangle(32,125,295,20));
			logFileData.setEditable(false);
		}
		return logFileData;
	}

	/**
	 *
	 * This method initializes anaLogFileButtom.
	 * Creates a new JButton object.
	 *
	 * @return JButton
	 */
	private JButton getAnaLogFileButtom() {
		// The browse button's listener delegates to selectFiles, which this class overrides.
		if (anaLogFileButtom == null) {
			anaLogFileButtom = new JButton();
			anaLogFileButtom.setBounds(new java.awt.Rectangle(332,125,73,20));
			anaLogFileButtom.setText("参照...");
			anaLogFileButtom.addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectFiles();
					}
				});
		}
		return anaLogFileButtom;
	}

	/**
	 *
	 * エラーログファイル名入力フィールド
	 *
	 * @return JTextField
	 */
	private JTextField getInputErrorLogFileName() {
		// Not editable, so only selectErrorLogFiles writes to it.
		if (inputErrorLogFileName == null) {
			inputErrorLogFileName = new JTextField();
			inputErrorLogFileName.setBounds(new java.awt.Rectangle(32,195,295,20));
			inputErrorLogFileName.setEditable(false);

		}
		return inputErrorLogFileName;
	}

	/**
	 *
	 * エラーログ参照ボタン
	 *
	 * @return JButton
	 */
	private JButton getErrorLogFileButtom() {
		// Opens the error log chooser through selectErrorLogFiles.
		if (errorLogFileButtom == null) {
			errorLogFileButtom = new JButton();
			errorLogFileButtom.setBounds(new java.awt.Rectangle(332,195,73,20));
			errorLogFileButtom.setText("参照...");
			errorLogFileButtom.addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectErrorLogFiles();
					}
				});
		}
		return errorLogFileButtom;
	}

	/**
	 * エラーログコンボボックス
	 *
	 * @return JComboBox
	 */
	private JComboBox getErrorLogTypeData() {
		// Index 0 is a blank entry meaning not chosen. checkCrucial and detailAnalogButtonVisible
		// reject it when an error log is given, getSelectedErrorLogType maps it to 1, and only
		// index 2 unlocks the error log format field.
		String[] logFormatNames = { " ","Apache1.3系/2.0系/2.2系のエラーログタイプ", "Apache2.4系のエラーログタイプ" };
		if (ComboBoxErrorLogType == null) {
			//コンボボックス作成
			ComboBoxErrorLogType = new JComboBox(logFormatNames);
			ComboBoxErrorLogType.setBounds(new java.awt.Rectangle(31, 345, 323, 25));
		}
		return ComboBoxErrorLogType;
	}

	/**
	 *
	 * This method initializes outputPath.
	 * Creates a new JTextField object.
	 *
	 * @return JTextField
	 */
	private JTextField getOutputPath() {
		if (outputPath == null) {
			outputPath = new JTextField();
			outputPath.setBounds(new java.awt.Rectangle(32,455,295,20));
			outputPath.setEditable(false);
		}
		return outputPath;
	}

	/**
	 *
	 * This method initializes outputDirButtom.
	 * Creates a new JButton object.
	 *
	 * @return JButton
	 */
	private JButton getOutputDirButtom() {
		if (outputDirButtom == null) {
			outputDirButtom = new JButton();
			outputDirButtom.setBounds(new java.awt.Rectangle(332,455,73,20));
			outputDirButtom.setText("参照...");
			outputDirButtom.addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						selectDir();
					}
				});
		}
		return outputDirButtom;
	}

	/**
	 *
	 * 出力形式コンボボックス
	 *
	 * @return JComboBox
	 */
	private JComboBox getOutputTypeData() {
		// Index 0 is a blank entry that checkCrucial and detailAnalogButtonVisible reject.
		String[] items = { " ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)" };
		if (ComboBoxOutputType == null) {
			//コンボボックス作成
			ComboBoxOutputType = new JComboBox(items);
			ComboBoxOutputType.setBounds(new java.awt.Rectangle(31, 640, 323, 25));
			// Defaults to index 1 so the format check passes unless the user picks the blank
			// entry.
			ComboBoxOutputType.setSelectedIndex(1);
		}
		return ComboBoxOutputType;
	}

	/**
	 *
	 * This method initializes execScanButton.
	 * Creates a new JButton object.
	 *
	 * @return JButton
	 */
	private JButton getExecScanButton() {
		if (execScanButton == null) {
			execScanButton = new JButton();
			execScanButton.setBounds(new java.awt.Rectangle(264,695,151,53));
			execScanButton.setText("解析開始...");
			execScanButton.addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// The isScanStart guard keeps a second click from starting another scan;
						// checkStart sets the flag once a thread is started.
						if (!isScanStart()){
							checkStart();
						}
					}
				});
		}
		return execScanButton;
	}

	/**
	 *
	 * This method initializes execDetailScanButton.
	 * Creates a new JButton object.
	 *
	 * @return JButton
	 */
	private JButton getExecDetailScanButton() {
		if (execDetailScanButton == null) {
			execDetailScanButton = new JButton();
			execDetailScanButton.setBounds(new java.awt.Rectangle(31,820,151,53));
			execDetailScanButton.setText("詳細設定...");
			execDetailScanButton.addActionListener(
				new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) {
						// getJPanelDetail rebuilds parts of the detail screen on every click, so
						// no state is kept between visits apart from the stored string and index
						// fields.
						if (!isScanStart()){
							setContentPane(getJPanelDetail());
							// Makes the exception class use the detail panel as its parent
							// component while that screen is shown.
							LogScannerException.setParentComponent(DetailPanel);
						}
					}
				});
		}
		return execDetailScanButton;
	}

	/**
	 * [詳細設定]ボタンにフォーカスを設定する。
	 */
	protected void setFocusExecDetailScanButton() {
		// Assumes the input screen has been built, since execDetailScanButton is created in
		// getAppletPanel.
		execDetailScanButton.requestFocusInWindow();
	}

	/**
	 *
	 * This method overrides the getJPanelDetail() method.
	 * This method initializes DetailPanel.
	 *
	 * @return JPanel
	 */
	@Override
	protected JPanel getJPanelDetail() {
		// Takes the inherited detail panel, inserts the error log format rows at y 460 to 582,
		// then moves the inherited date, level and button blocks further down to make room.
		DetailPanel = super.getJPanelDetail();

		//エラーログフォーマットを追加
		labelErrorLogFormatTitle = new JLabel();
		// These two labels are created anew on every call, while the text field from
		// getTextErrorLogFormat is created once and reused.
		labelErrorLogFormatTitle.setBounds(new java.awt.Rectangle(25,460,176,20));
		labelErrorLogFormatTitle.setText("エラーログフォーマット：");
		//エラーログフォーマット記入例
		labelErrorLogFormatInfo = new JLabel();
		labelErrorLogFormatInfo.setBounds(new java.awt.Rectangle(25,495,387,87));
		labelErrorLogFormatInfo.setDisplayedMnemonic(0);
		labelErrorLogFormatInfo.setText("<html>Apache2.4系ではエラーログフォーマットを設定できます。<br><br>"+
							"&nbsp;&nbsp;&nbsp;【例】&nbsp;ErrorLogFormat&nbsp;&nbsp;\"%{u}t&nbsp;%l&nbsp;%P&nbsp;%T&nbsp;%M\"</html>");
		labelErrorLogFormatInfo.setFont(new Font("Dialog", Font.PLAIN, 12));
		//エラーログフォーマットの詳細設定追加
		DetailPanel.add(labelErrorLogFormatTitle, null);
		//エラーログフォーマット記入例追加
		DetailPanel.add(labelErrorLogFormatInfo, null);
		//エラーログフォーマットの詳細設定用テキスト追加
		DetailPanel.add(getTextErrorLogFormat(), null);

		/* 詳細設定画面のロケーション調整 */
		//解析対象範囲
		labelDateTitle.setBounds(new java.awt.Rectangle(16,586,400,24));
		// Everything from here to the buttons keeps its inherited layout but is shifted down below
		// the error log format block.
		labelDateInfoArea.setBounds(new java.awt.Rectangle(16,610,400,191));
		//開始日
		labelStartTitle.setBounds(new java.awt.Rectangle(25,620,120,20));
		ComboBoxStartYear.setBounds(new java.awt.Rectangle(25,645,85,20));
		labelStartYear.setBounds(new java.awt.Rectangle(120,645,20,20));
		ComboBoxStartMonth.setBounds(new java.awt.Rectangle(160,645,70,20));
		labelStartMonth.setBounds(new java.awt.Rectangle(240,645,20,20));
		ComboBoxStartDay.setBounds(new java.awt.Rectangle(280,645,70,20));
		labelStartDay.setBounds(new java.awt.Rectangle(360,645,20,20));
		//終了日
		labelDateEndTitle.setBounds(new java.awt.Rectangle(25,680,120,20));
		ComboBoxEndYear.setBounds(new java.awt.Rectangle(25,710,85,20));
		labelEndYear.setBounds(new java.awt.Rectangle(120,710,20,20));
		ComboBoxEndMonth.setBounds(new java.awt.Rectangle(160,710,70,20));
		labelEndMonth.setBounds(new java.awt.Rectangle(240,710,20,20));
		ComboBoxEndDay.setBounds(new java.awt.Rectangle(280,710,70,20));
		labelEndDay.setBounds(new java.awt.Rectangle(360,710,20,20));
		labelDateInfo.setBounds(new java.awt.Rectangle(25,740,386,51));
		//解析レベル
		labelAnalogLevelTitle.setBounds(new java.awt.Rectangle(16,815,400,24));
		labelAnalogLevelArea.setBounds(new java.awt.Rectangle(16,839,400,141));
		labelAnalogLevel.setBounds(new java.awt.Rectangle(25,849,80,25));
		crucialAnalogLevel.setBounds(new java.awt.Rectangle(115,849,29,25));
		ComboBoxAnalogLevel.setBounds(new java.awt.Rectangle(25,884,365,20));
		labelAnalogLevelInfo.setBounds(new java.awt.Rectangle(25,910,392,70));
		//入力された不備情報
		labelMinyuryoku.setBounds(20,975,450,20+listMinyuryoku.size()*20);
		//クリアボタン
		buttonClear.setBounds(new java.awt.Rectangle(16,1000+listMinyuryoku.size()*20,120,40));
		// In the previous lines the missing-input label grows 20 px per entry in listMinyuryoku,
		// and the buttons start at 1000 plus the same amount; with two entries the label is 60 px
		// high and the buttons sit at y 1040. getLabelInputInfoAccessLogFileName in this class
		// adds entries to that list.
		modifyClearButtonActionListener();
		//戻るボタン
		buttonBack.setBounds(new java.awt.Rectangle(153,1000+listMinyuryoku.size()*20,120,40));
		// Swaps in a back handler that also stores the error log format.
		modifyBackButtonActionListener();
		//詳細解析ボタン
		buttonDetailAnalog.setBounds(new java.awt.Rectangle(290,1000+listMinyuryoku.size()*20,120,40));
		// Swaps in a detail-scan handler that also stores the error log format before starting.
		modifyDetailAnalogButtonActionListener();

		// 入力画面から保持しているデータを背景色に反映する
		backgroundClear();
		//詳細解析ボタンの使用可否判断および表示
		detailAnalogButtonVisible();
		// Before this return, backgroundClear sets the error format field's editability and
		// detailAnalogButtonVisible enables or disables buttonDetailAnalog; both need the
		// components built above.
		return DetailPanel;
	}

	/**
	 *
	 * エラーログフォーマットの詳細設定テキスト
	 *
	 * @return JTextField
	 */
	private JTextField getTextErrorLogFormat() {
		// The field is created only once, so text typed into it survives when the detail screen is
		// rebuilt.
		if (textErrorLogFormat == null) {
			textErrorLogFormat = new JTextField();
			textErrorLogFormat.setBounds(new java.awt.Rectangle(25,481,388,25));
			// Any caret movement resets the error color that checkDetail may have set, but only
			// while the field is editable (type index 2 with an error log given).
			textErrorLogFormat.addCaretListener(new javax.swing.event.CaretListener() {
				@Override
				public void caretUpdate(javax.swing.event.CaretEvent e) {
					if(ComboBoxErrorLogType.getSelectedIndex() == 2 && inputErrorLogFileName.getText().trim().length() > 0) {
						textErrorLogFormat.setBackground(getColor("white"));
					}
				}
			});

		}
		return textErrorLogFormat;
	}

	/**
	 *
	 * This method overrides the getLabelInputInfoAccessLogFileName() method.
	 * This method initializes labelInputInfoAccessLogFileName.
	 *
	 * @return JLabel
	 */
	@Override
	protected JLabel getLabelInputInfoAccessLogFileName() {
		// The label is created once, but its text and color are recomputed on every call, and a
		// missing-item entry is appended to listMinyuryoku each time a problem is found.
		if (labelInputInfoAccessLogFileName == null) {
			labelInputInfoAccessLogFileName = new JLabel();
			labelInputInfoAccessLogFileName.setBounds(new java.awt.Rectangle(30,140,380,20));
			labelInputInfoAccessLogFileName.setFont(new Font("Dialog", Font.PLAIN, 12));
		}
		String strFileName = logFileData.getText();
		String strErrorFile = inputErrorLogFileName.getText();
		int selectedErrlogType = ComboBoxErrorLogType.getSelectedIndex();

		// No access log and no error log: the label shows the not-set text in red and records that
		// one of the two files is missing.
		if (strFileName == null || strFileName.trim().length() == 0 ) {
			if (strErrorFile == null || strErrorFile.trim().length() == 0) {
				labelInputInfoAccessLogFileName.setText("未設定");
				labelInputInfoAccessLogFileName.setForeground(java.awt.Color.red);
				listMinyuryoku.add("・アクセスログファイル名またはエラーログファイル名\n");
			} else {
				// An error log without an access log is accepted, but a blank error log type
				// (index 0) is recorded as missing; in both sub-cases the label is left empty in
				// black.
				if( selectedErrlogType == 0) {
					listMinyuryoku.add("・エラーログ形式\n");
					labelInputInfoAccessLogFileName.setText("");
					labelInputInfoAccessLogFileName.setForeground(java.awt.Color.black);
				} else {
					labelInputInfoAccessLogFileName.setText("");
					labelInputInfoAccessLogFileName.setForeground(java.awt.Color.black);
				}
			}
		} else {
			// With an access log, its displayed (shortened) name is shown, whatever the error log
			// state.
			labelInputInfoAccessLogFileName.setText(strFileName);
			labelInputInfoAccessLogFileName.setForeground(java.awt.Color.black);
		}
		return labelInputInfoAccessLogFileName;
	}

	/**
	 *
	 * クリアボタンのアクションを差し替える。
	 *
	 * @return void
	 */
	private void modifyClearButtonActionListener() {
		// Removes only the first registered listener, so the replacement below is the one that
		// handles clicks.
		buttonClear.removeActionListener(buttonClear.getActionListeners()[0]);
		buttonClear.addActionListener(
			new java.awt.event.ActionListener() { /**
			 * クリアボタンのアクションを実行する。<BR>
			 *
			 * @param e ActionEvent
			 */
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				//背景色以外クリア処理
				strStartDate = "";
				// Resets all stored detail values, the error log format included, then pushes them
				// into the controls. idxAnaLevel 0 selects the first entry of the analysis level
				// box.
				strEndDate = "";
				strAccessLogFomat = "";
				strErrorLogFormat = "";
				idxAnaLevel = 0;
				textAccessLogFormat.setText(strAccessLogFomat );
				textErrorLogFormat.setText(strErrorLogFormat );
				ComboBoxStartYear.setSelectedIndex(0);
				ComboBoxStartMonth.setSelectedIndex(0);
				ComboBoxStartDay.setSelectedIndex(0);
				ComboBoxEndYear.setSelectedIndex(0);
				ComboBoxEndMonth.setSelectedIndex(0);
				ComboBoxEndDay.setSelectedIndex(0);
				ComboBoxAnalogLevel.setSelectedIndex(idxAnaLevel);
				//背景色のクリア処理
				backgroundClear();
			}
		});
	}

	/**
	 *
	 * 戻るボタンのアクションを差し替える。
	 *
	 * @return void
	 */
	private void modifyBackButtonActionListener() {
		// Replaces the first registered back listener with one that also handles the error log
		// format.
		buttonBack.removeActionListener(buttonBack.getActionListeners()[0]);
		buttonBack.addActionListener(
			new java.awt.event.ActionListener() { /*
			 * [戻る]ボタン押下、入力画面へ戻る処理
			 */
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				//詳細解析設定内容を保持
				idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();
				// All detail values are copied into the fields before validation, so they are kept
				// even when checkDetail rejects them and the screen stays open.
				strAnaLevel = (String) ComboBoxAnalogLevel.getSelectedItem();
				strAccessLogFomat = textAccessLogFormat.getText().trim();
				strErrorLogFormat = textErrorLogFormat.getText().trim();
				strStartDate = getSelectedComboboxStartDate();
				strEndDate = getSelectedComboboxEndDate();
				// checkDetail shows its own message and marks the faulty control, so returning
				// here is enough to keep the user on the detail screen.
				if (!checkDetail()) {
					/* 詳細設定画面を閉じない */
					return;
				}
				// Restores the saved input screen and points the exception class back at it as the
				// parent component.
				setContentPane(parentPanel);
				LogScannerException.setParentComponent(parentPanel);
				// Rewrites the summary label on the input screen from the stored values.
				refreshDetailInfo();
				// Resets the error color on the two input fields; the error log field is not reset
				// here.
				logFileData.setBackground(getColor("white"));
				outputPath.setBackground(getColor("white"));
				execDetailScanButton.requestFocusInWindow();
			}
		});
	}

	/**
	 *
	 * 詳細解析ボタンのアクションを差し替える。
	 *
	 * @return void
	 */
	private void modifyDetailAnalogButtonActionListener() {
		// Replaces the first registered detail-analysis listener with one that stores the current
		// detail values first, because checkDetailStart reads them from the fields.
		buttonDetailAnalog.removeActionListener(buttonDetailAnalog.getActionListeners()[0]);
		buttonDetailAnalog.addActionListener(
			new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				// The same isScanStart guard as the main scan button, so the detail path cannot
				// start a parallel scan either.
				if (!isScanStart()){
					//解析日付、解析レベルを設定
					strStartDate = getSelectedComboboxStartDate();
					strEndDate = getSelectedComboboxEndDate();
					strAccessLogFomat = textAccessLogFormat.getText().trim();
					strErrorLogFormat = textErrorLogFormat.getText().trim();
					idxAnaLevel = ComboBoxAnalogLevel.getSelectedIndex();
					strAnaLevel = (String) ComboBoxAnalogLevel.getSelectedItem();
					checkDetailStart();
				}
			}
		});
	}

	/**
	 *
	 * This method initializes scanDialog.
	 * Creates a new JDialog object.
	 *
	 * @return JDialog
	 */
	public JDialog getModSecScanDialog() {
		// Walks up the container chain to find the enclosing Frame. If none is found the loop ends
		// with null, and the dialog gets no owner frame.
		Frame parentFrame = null;
		Container parent = this.getParent();
		while (parent != null) {
			if (parent instanceof Frame) {
				break;
			}
			parent = parent.getParent();
		}
		parentFrame = (Frame)parent;
		// A new dialog is created on every call and replaces whatever scanDialog held before.
		scanDialog = new JDialog(parentFrame);
		scanDialog.setSize(new java.awt.Dimension(544,351));
		scanDialog.setTitle("解析実行中");
		// Being modal, the dialog's setVisible(true) in checkStart blocks until printScanResult
		// disposes it.
		scanDialog.setModal(true);
		scanDialog.setResizable(false);
		scanDialog.addWindowListener(new java.awt.event.WindowAdapter() {
			@Override
			public void windowClosing(java.awt.event.WindowEvent e) {
				try {
					cancelDialog();
				} catch (SystemException e1) {
					//解析を終了するため処理はない
				}
				if (!isCancelflg()) {
					scanDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				}
			}
		});
		// The content pane is rebuilt for each dialog, so progress labels and the table start
		// fresh.
		scanDialog.setContentPane(getScanDlgContentPane());

		return scanDialog;
	}

	/**
	 *
	 * This method initializes scanDlgContentPane.
	 * Creates a new JPanel object.
	 *
	 * @return JPanel
	 */
	private JPanel getScanDlgContentPane() {
		// Line counter shown as right-aligned digits followed by the unit label.
		labelScanningGyou = new JLabel();
		labelScanningGyou.setBounds(new java.awt.Rectangle(220,132,20,20));
		labelScanningGyou.setText("行");
		labelScanningLines = new JLabel();
		labelScanningLines.setText("0");
		labelScanningLines.setSize(new java.awt.Dimension(80,20));
		labelScanningLines.setLocation(new java.awt.Point(140,132));
		labelScanningLines.setHorizontalAlignment(SwingConstants.RIGHT);
		scanDlgContentPane = new JPanel();
		scanDlgContentPane.setLayout(null);
		labelTotal = new JLabel();
		labelTotal.setBounds(new java.awt.Rectangle(15,9,88,16));
		labelTotal.setText("全体進捗度：");
		labelAccessLogFile = new JLabel();
		labelAccessLogFile.setBounds(new java.awt.Rectangle(15,57,163,16));
		// In this dialog the file label reads as the error log file name, because only the
		// statistics path uses this dialog.
		labelAccessLogFile.setText("エラーログファイル名：");
		labelScanning = new JLabel();
		labelScanning.setBounds(new java.awt.Rectangle(19,132,116,20));
		labelScanning.setText("解析実行中...");
		// Without an access log the dialog wording is about ModSecurity detections, and labelHit
		// is an empty label with no bounds that is still added below.
		if(logFileData.getText().length() == 0){
			labelAttack = new JLabel();
			labelAttack.setBounds(new java.awt.Rectangle(19,161,497,26));
			labelAttack.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelAttack.setText("ModSecurityで検出・遮断した件数は下記の通りです。");
			labelHit = new JLabel();
		} else {
			// With an access log the dialog shows attack counts plus a note that the
			// likely-successful count is only in the report.
			labelAttack = new JLabel();
			labelAttack.setBounds(new java.awt.Rectangle(19,161,497,26));
			labelAttack.setFont(new Font("Dialog", Font.PLAIN, 12));
			labelAttack.setText("Webサイトへの攻撃があったと思われる件数は下記の通りです。");
			labelHit = new JLabel();
			labelHit.setBounds(new java.awt.Rectangle(19,275,497,34));
			labelHit.setFont(new Font("Dialog", Font.PLAIN, 10));
			labelHit.setText("<html>※Webサイトへの攻撃が成功した可能性の高い件数は解析終了後に出力される解析結果レポートファイルを参照ください。</html>");
		}
		scanDlgContentPane.add(labelTotal, null);
		scanDlgContentPane.add(labelAccessLogFile, null);
		scanDlgContentPane.add(labelScanning, null);
		scanDlgContentPane.add(labelAttack, null);
		scanDlgContentPane.add(labelHit, null);
		// Must run before getScanDlgScanningName, which copies scanDlgScrollPane's background
		// color.
		scanDlgContentPane.add(getScanDlgScrollPane(), null);
		scanDlgContentPane.add(getScancancelButton(), null);
		// The progress bars and line counter come from inherited getters.
		scanDlgContentPane.add(getScanDlgProgressBarTotal(), null);
		scanDlgContentPane.add(getScanDlgProgressBarFile(), null);
		scanDlgContentPane.add(getScanningLines(), null);
		scanDlgContentPane.add(getScanDlgScanningName(), null);
		scanDlgContentPane.add(labelScanningGyou, null);

		return scanDlgContentPane;
	}

	/**
	 *
	 * This method initializes labelFileName.
	 *
	 * @return JTextField
	 */
	private JTextField getScanDlgScanningName() {
		// A disabled, borderless text field acting as a label: the disabled text color is set to
		// black and its background matches the scroll pane so it looks like plain text.
		labelFileName = new JTextField();
		labelFileName.setBounds(new java.awt.Rectangle(180,57,340,16));
		labelFileName.setBorder(BorderFactory.createEmptyBorder());
		labelFileName.setFont(new Font(null, Font.BOLD, 12));
		labelFileName.setEnabled(false);
		labelFileName.setDisabledTextColor(Color.black);
		labelFileName.setBackground(scanDlgScrollPane.getBackground());
		return labelFileName;
	}

	/**
	 *
	 * This method initializes scanDlgScrollPane.
	 * Creates a new JScrollPane object.
	 * This method returns JScrollPane.
	 *
	 * @return JScrollPane
	 */
	private JScrollPane getScanDlgScrollPane() {
		// A new scroll pane per dialog; setTable later reuses this same pane to swap tables.
		scanDlgScrollPane = new JScrollPane();
		scanDlgScrollPane.setBounds(new java.awt.Rectangle(19,189,497,85));
		scanDlgScrollPane.setViewportView(getScanDlgTable());
		return scanDlgScrollPane;
	}

	/**
	 *
	 * This method overrides the setTable() method.
	 * This method initializes scanDlgTable.
	 *
	 * @return void
	 */
	@Override
	public void setTable() {
		// Discards the current table and builds a new one for the current mode and level, so all
		// counts written earlier go back to their initial values.
		scanDlgTable = null;
		scanDlgScrollPane.setViewportView(getScanDlgTable());
	}

	/**
	 *
	 * This method initializes scanDlgTable. <BR>
	 *
	 * @return JTable
	 */
	private JTable getScanDlgTable() {
		//テーブルのヘッダタイトル列を設定
		String[] columnNames = {"", ""};
		// Rows: 12 at the standard level, 15 when level 1 is selected, and 5 without an access log
		// (this overrides both). For example, access log plus level 1 gives 15 rows, where
		// setTableScanData fills rows 0 to 11 and setTableScanDetailsData fills rows 12 to 14.
		int lineCount = 12;
		if( 1 == getSelectedAnalogLevel() ) {
			lineCount = 15;
		}
		//アクセスログ指定なしの場合
		if( logFileData.getText().length() == 0 ) {
			lineCount = 5;
		}
		// The model starts with the given number of rows, every cell null, and two untitled
		// columns.
		DefaultTableModel tableModel = new DefaultTableModel(columnNames, lineCount);
		scanDlgTable = new JTable(tableModel);

		//レイアウト用の調整
		scanDlgTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		scanDlgTable.setShowGrid(false);
		// The default JTable column model is a DefaultTableColumnModel, so this cast holds for a
		// table created this way.
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)scanDlgTable.getColumnModel();
		//column= ← TableColumn型の変数を宣言する
		TableColumn column = null;
		//一列目のセルの幅指定
		column = columnModel.getColumn(0);
		//幅指定
		column.setPreferredWidth(300);
		//件数の初期値格納処理
		if(logFileData.getText().length() == 0) {
			// Statistics mode: rows 0 to 4 match the ids 1 to 5 that setTableScanStaticticsDatat
			// writes into.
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
		} else {
			// With an access log the first five rows start with these labels; once
			// setTableScanData runs, it relabels rows in pairs and rewrites them.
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

			//レベルの高い解析の場合
			if(1 == getSelectedAnalogLevel() ) {

				// The level 1 labels start in rows 5 to 7, which setTableScanData later
				// overwrites, while the detailed counts are written to rows 12 to 14.
				scanDlgTable.setValueAt("0個のIPアドレス", 5, 1);
				scanDlgTable.setValueAt("同一IPアドレスからの攻撃の可能性", 5, 0);

				scanDlgTable.setValueAt("0件", 6, 1);
				scanDlgTable.setValueAt("アクセスログに記録されないSQLインジェクションの可能性", 6, 0);

				scanDlgTable.setValueAt("0件", 7, 1);
				scanDlgTable.setValueAt("Webサーバの設定不備を狙った攻撃の可能性", 7, 0);

			}
		}
		// A disabled table cannot be edited or selected, which keeps the dialog display-only.
		scanDlgTable.setEnabled(false);
		return scanDlgTable;
	}

	/**
	 *
	 * This method initializes resultPanel.
	 * Creates a new JPanel object.
	 *
	 * @return JPanel
	 */
	protected JPanel getJPanelResultModSec() {
		//解析結果サマリの部品編集
		resultPanel = new JPanel();
		// The result panel is built anew on every printScanResult call, along with its table.
		resultPanel.setBackground(Color.white);
		resultPanel.setSize(new java.awt.Dimension(452,495));
		resultPanel.setLayout(null);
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
		labelMatchComment = new JLabel();
		labelMatchComment.setBounds(new java.awt.Rectangle(30,124,367,29));
		// Placeholder text; printScanResult always replaces it according to the attack count.
		labelMatchComment.setText("MATCHED_COMMENT/NOT_MATCH_COMMENT");
		matchCommentLine = new JLabel();
		matchCommentLine.setBounds(new java.awt.Rectangle(30,154,365,2));
		areaLine = new JLabel();
		areaLine.setBounds(new java.awt.Rectangle(15,110,430,379));
		areaLine.setText("");
		labelScanStates = new JLabel();
		labelScanStates.setBounds(new java.awt.Rectangle(15,87,430,24));
		// Placeholder text that printScanResult replaces only when states is 1 or 2.
		labelScanStates.setText("COMPLETED_CAPTION/CANCEL_CAPTION");
		resultPanel.add(labelScanStates, null);
		resultPanel.add(labelResultCaption, null);
		resultPanel.add(labelInfo, null);
		resultPanel.add(labelCancelInfo, null);
		resultPanel.add(labelResultReport, null);
		resultPanel.add(matchCommentLine, null);
		resultPanel.add(areaLine, null);
		resultPanel.add(labelMatchComment, null);
		// reportFileName comes from the inherited getter and must exist before printScanResult
		// sets or hides it.
		resultPanel.add(getReportFileName(), null);
		// Builds resultTable, which the print callbacks write into after this panel exists.
		resultPanel.add(getResultTableScrollPane(), null);
		resultPanel.add(getButtonBack2(), null);
		//背景色を設定
		labelScanStates.setBackground(getColor("title"));
		labelScanStates.setOpaque(true);
		areaLine.setBorder(new LineBorder(getColor("title"), 1));
		matchCommentLine.setBackground(getColor("title"));
		matchCommentLine.setOpaque(true);

		return resultPanel;
	}

	/**
	 *
	 * This method initializes resultTable.
	 * Creates a new JTable object.
	 *
	 * @return JTable
	 */
	private JTable getResultTable() {
		//テーブルのヘッダタイトル列を設定
		String[] columnNames = {"", ""};
		// Rows: 24 at the standard level, 33 at level 1, and 14 without an access log. In access
		// log mode each category uses title, attack and ModSecurity rows (SQL also has a hit row)
		// followed by a blank row, so SQL spans rows 0 to 4 and OS command rows 5 to 8.
		int lineCount = 24;
		if( 1 == getSelectedAnalogLevel() ) {
			lineCount = 33;
		}
		//アクセスログ指定なしの場合
		if( logFileData.getText().length() == 0 ) {
			lineCount = 14;
		}
		DefaultTableModel tableModel = new DefaultTableModel(columnNames, lineCount);
		resultTable = new JTable(tableModel);

		//レイアウト用の調整
		resultTable.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
		resultTable.setShowGrid(false);
		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)resultTable.getColumnModel();
		//column= ← TableColumn型の変数を宣言する
		TableColumn column = null;
		//一列目のセルの幅指定
		column = columnModel.getColumn(0);
		//幅指定
		column.setPreferredWidth(300);
		//フォント設定
		resultTable.setFont(new Font("Dialog", Font.PLAIN, 10));

		//件数の初期値格納処理
		//アクセスログ指定なしの場合はModSecurityの検出件数のみ表示する。
		if(logFileData.getText().length() == 0) {
			// Statistics layout uses three rows per category: title, count, blank. The counts
			// therefore sit in rows 1, 4, 7, 10 and 13, which printScanResultStaticticsCount
			// writes to.
			resultTable.setValueAt("SQLインジェクション：", 0, 0);
			resultTable.setValueAt("　ModSecurityにて検出・遮断した件数", 1, 0);
			resultTable.setValueAt("0件", 1, 1);
			resultTable.setValueAt("OSコマンドインジェクション：", 3, 0);
			resultTable.setValueAt("　ModSecurityにて検出・遮断した件数", 4, 0);
			resultTable.setValueAt("0件", 4, 1);
			resultTable.setValueAt("ディレクトリトラバーサル：", 6, 0);
			resultTable.setValueAt("　ModSecurityにて検出・遮断した件数", 7, 0);
			resultTable.setValueAt("0件", 7, 1);
			resultTable.setValueAt("クロスサイトスクリプティング：", 9, 0);
			resultTable.setValueAt("　ModSecurityにて検出・遮断した件数", 10, 0);
			resultTable.setValueAt("0件", 10, 1);
			resultTable.setValueAt("その他：", 12, 0);
			resultTable.setValueAt("　ModSecurityにて検出・遮断した件数", 13, 0);
			resultTable.setValueAt("0件", 13, 1);
		} else {
			// Rows 1 to 3 hold the SQL attack, ModSecurity and hit counts, the rows
			// printScanResultCount fills for id 1.
			resultTable.setValueAt("SQLインジェクション：", 0, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 1, 0);
			resultTable.setValueAt("0件", 1, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 2, 0);
			resultTable.setValueAt("0件", 2, 1);
			resultTable.setValueAt("　その内、攻撃が成功した可能性の高い件数", 3, 0);
			resultTable.setValueAt("0件", 3, 1);
			resultTable.setValueAt("OSコマンドインジェクション：", 5, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 6, 0);
			resultTable.setValueAt("0件", 6, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 7, 0);
			resultTable.setValueAt("0件", 7, 1);
			resultTable.setValueAt("ディレクトリトラバーサル：", 9, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 10, 0);
			resultTable.setValueAt("0件", 10, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 11, 0);
			resultTable.setValueAt("0件", 11, 1);
			resultTable.setValueAt("クロスサイトスクリプティング：", 13, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 14, 0);
			resultTable.setValueAt("0件", 14, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 15, 0);
			resultTable.setValueAt("0件", 15, 1);
			resultTable.setValueAt("その他（IDS回避を目的とした攻撃）：", 17, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 18, 0);
			resultTable.setValueAt("0件", 18, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 19, 0);
			resultTable.setValueAt("0件", 19, 1);
			resultTable.setValueAt("上記以外の分類（ModSecurity）：", 21, 0);
			resultTable.setValueAt("　攻撃があったと思われる件数", 22, 0);
			resultTable.setValueAt("0件", 22, 1);
			resultTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 23, 0);
			resultTable.setValueAt("0件", 23, 1);

			//レベルの高い解析の場合
			if(1 == getSelectedAnalogLevel() ) {
				resultTable.setValueAt("同一IPアドレスからの攻撃の可能性：", 25, 0);
				resultTable.setValueAt("　攻撃があったと思われる件数", 26, 0);
				resultTable.setValueAt("0個のIPアドレス", 26, 1);

				resultTable.setValueAt("アクセスログに記録されないSQLインジェクションの可能性：", 28, 0);
				resultTable.setValueAt("　攻撃があったと思われる件数", 29, 0);
				resultTable.setValueAt("0件", 29, 1);

				resultTable.setValueAt("Webサーバの設定不備を狙った攻撃の可能性：", 31, 0);
				resultTable.setValueAt("　攻撃があったと思われる件数", 32, 0);
				resultTable.setValueAt("0件", 32, 1);
			}
		}
		resultTable.setEnabled(false);
		return resultTable;
	}

	/**
	 *
	 * 解析結果テーブルを表示するスクロールペインを取得
	 *
	 * @return JScrollPane
	 */
	private JScrollPane getResultTableScrollPane() {
		resultTableScrollPane = new JScrollPane();
		resultTableScrollPane.setBounds(new java.awt.Rectangle(30,189,400,83));
		resultTableScrollPane.setViewportView(getResultTable());
		// The view is only 83 px high, so the vertical scrollbar is always shown to make the
		// remaining rows reachable.
		resultTableScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		return resultTableScrollPane;
	}

	/**
	 *
	 * This method overrides the getFullFileName() method.
	 * This method gets the full path-name of the
	 * selected file in JFileChooser object.
	 *
	 * @return String
	 */
	@Override
	public synchronized String getFullFileName() {
		// Returns the full path of the chooser's selection, not the shortened name shown in
		// logFileData; it needs inputFileChooser to exist, which only selectFiles ensures.
		File selectFile = null;
		String fullFileName = null;

		selectFile = inputFileChooser.getSelectedFile();
		fullFileName = selectFile.toString();

		return fullFileName;
	}

	/**
	 *
	 * This method overrides the getFileName() method.
	 * This method gets the name of the
	 * selected file in JFileChooser object.
	 *
	 * @return String
	 */
	@Override
	public synchronized String getFileName() throws SystemException {
		File selectFiles = null;
		String fileName = null;

		// Returns the bare file name without directories.
		selectFiles = inputFileChooser.getSelectedFile();
		fileName = selectFiles.getName();

		return fileName;
	}

	/**
	 *
	 * This method gets the full path-name of the
	 * selected error log file in JFileChooser object.
	 *
	 * @return String
	 */
	@Override
	public synchronized String getErrorLogFullFileName() {

		// Returns null when the chooser was never opened or the field is empty. Cancelling the
		// chooser clears the field but leaves the chooser's old selection, so the field check is
		// what keeps that stale path from being returned.
		if(inputErrorLogFileChooser==null || inputErrorLogFileName.getText().equals("")) {
			//エラーファイルパスは返却しない
			return null;
		}

		File selectFile = null;
		String fullFileName = null;

		// Full path as produced by File.toString.
		selectFile = inputErrorLogFileChooser.getSelectedFile();
		fullFileName = selectFile.toString();

		return fullFileName;
	}
	/**
	 *
	 * This method gets the name of the
	 * selected error log file in JFileChooser object.
	 *
	 * @return String
	 */
	@Override
	public synchronized String getErrorLogFileName() throws SystemException {
		File selectFiles = null;
		String fileName = null;

		// No guard here, so callers must make sure an error log has been chosen first.
		selectFiles = inputErrorLogFileChooser.getSelectedFile();
		fileName = selectFiles.getName();

		return fileName;
	}

	/**
	 *
	 * This method overrides the selectFiles() method.
	 * This method opens a file selection dialog and shows the name
	 * of the selected file.
	 *
	 * @return void
	 */
	@Override
	protected void selectFiles() {
		// Created lazily with single selection, matching the note that only one file can be
		// chosen.
		if (inputFileChooser == null) {
			inputFileChooser = new javax.swing.JFileChooser();
			inputFileChooser.setMultiSelectionEnabled(false);
		}
		int selection = inputFileChooser.showOpenDialog(appletPanel.getParent());
		// Cancelling clears the displayed name, so the access log counts as not given even though
		// the chooser keeps its previous selection.
		if (selection == javax.swing.JFileChooser.CANCEL_OPTION) {
			logFileData.setText("");
		} else {
			File accessLogFile = inputFileChooser.getSelectedFile();
			logFileData.setBackground(java.awt.Color.white);
			// Only the displayed name is shortened to CommonConsts.FILENAME_VIEW_MAX through
			// getSubStringByte; the scan uses the full path from the chooser.
			logFileData.setText(getSubStringByte(accessLogFile.getName(), CommonConsts.FILENAME_VIEW_MAX));
		}
		// The access log field is revalidated after the change; the error log variant below does
		// not do this.
		logFileData.validate();
	}
	/**
	 *
	 *	エラーログ参照ボタン
	 */
	protected void selectErrorLogFiles() {
		// Same flow as selectFiles but for the error log, with its own chooser instance.
		if (inputErrorLogFileChooser == null) {
			inputErrorLogFileChooser = new JFileChooser();
			inputErrorLogFileChooser.setMultiSelectionEnabled(false);
		}
		int selection = inputErrorLogFileChooser.showOpenDialog(appletPanel.getParent());

		if (selection == JFileChooser.CANCEL_OPTION) {
			// Cancelling empties the field, which switches the error log out of checks and out of
			// getErrorLogFullFileName.
			inputErrorLogFileName.setText("");
		} else {
			File errorLogFiles = inputErrorLogFileChooser.getSelectedFile();
			inputErrorLogFileName.setBackground(java.awt.Color.white);
			// Shortened for display only; the full file is read from inputErrorLogFileChooser.
			inputErrorLogFileName.setText(getSubStringByte(errorLogFiles.getName(), CommonConsts.FILENAME_VIEW_MAX));
		}
	}
	/**
	 *
	 * This method checks the input before scanning when the
	 * [Scan] button is clicked.
	 * This method creates a new LogScannerThreadManage object and
	 * a new scanner thread object.
	 *
	 * @return void
	 */
	private void checkStart()
	{
		// 引数を定義
		String[] param = null;
		//アクセスログ判定フラグを初期化(trueの場合は正常)
		boolean typeAccessLogCheck = true;
		//エラーログ判定フラグを初期化(trueの場合は正常)
		boolean typeErrorLogCheck = true;
		//エラー発生ファイル格納用変数
		String errorFile = null;
		//指定された出力先ディレクトリが存在するか保持
		boolean dirCheck =false;

		//背景色変更
		logFileData.setBackground(getColor("white"));
		// All three input fields lose any earlier error color first, so only the checks of this
		// attempt leave a mark.
		outputPath.setBackground(getColor("white"));
		inputErrorLogFileName.setBackground(java.awt.Color.white);

		// The log path is set to the output directory when it exists and to an empty string
		// otherwise, before any check runs.
		dirCheck = FileInfo.isDirExists(outputPath.getText());
		if (dirCheck) {
			LogUtil.setLogPath(outputPath.getText());
		} else {
			LogUtil.setLogPath("");
		}

		//解析開始前チェック
		try {
			// A chain of checks where the first failure shows one message and ends the attempt.
			// The order is: required items, access log exists, error log exists, output directory
			// exists, directory name, write permission, and then the file contents.
			if (!checkCrucial()) {
				/* 必須項目が入力されていない場合(メッセージ：CE004) */
				MsgInfo.messageBox("CE004", null, appletPanel.getParent());
			//指定のファイルが存在するかチェック
			} else if(logFileData.getText().length()>0 &&
					!(errorFile = checkFileExist()).equals("")) {
				// Thanks to the && short-circuit, checkFileExist runs only when an access log is
				// shown. A non-empty result holds the missing file names and is passed as the
				// second message parameter.
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				/* 指定されたファイルが存在しない場合(メッセージ：CE005) */
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());
			} else if(inputErrorLogFileName.getText().length()>0 &&
					!(errorFile=checkErrorFileExist()).equals("")) {
				// Runs only when an error log is shown, which also guarantees the error log
				// chooser exists for checkErrorFileExist.
				param = new String[2];
				param[0] = "入力ファイル";
				param[1] = errorFile;
				/* 指定されたファイルが存在しない場合(メッセージ：CE005) */
				MsgInfo.messageBox("CE005", param, appletPanel.getParent());
			//指定された出力先ディレクトリが存在するかチェック
			} else if (!dirCheck) {
				// The output path text is passed as the directory that does not exist.
				String[] dir = new String[]{"出力先", outputPath.getText()};
				/* 指定されたディレクトリが存在しない場合(メッセージ：CE005) */
				MsgInfo.messageBox("CE005", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			//指定された出力先ディレクトリのディレクトリ名チェック
			} else if (!checkDirName()) {
				// checkDirName rejects the directory name; the path is passed as the message
				// parameter.
				String[] dir = new String[]{outputPath.getText()};
				/* 指定されたディレクトリ名が不正な場合(メッセージ：CE014) */
				MsgInfo.messageBox("CE014", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			//指定された出力先ディレクトリの書き込み権限チェック
			} else if (!FileInfo.isWritePermission(outputDirChooser.getSelectedFile().toString())) {
				// Write permission is checked on the chooser's selected directory rather than the
				// text field.
				String[] dir = new String[]{outputDirChooser.getSelectedFile().toString()};
				/* 指定されたディレクトリに書き込み権限がない場合(メッセージ：CE015) */
				MsgInfo.messageBox("CE015", dir, appletPanel.getParent());
				outputDirButtom.requestFocusInWindow();
				outputPath.setBackground(getColor("error"));
			} else {
				/* 入力チェックが正常に終了した場合 */
				//アクセスログが指定されている場合は、ログファイルの整合性をチェック
				if(logFileData.getText().length() > 0){
					// Both content checks run even if the first fails, so each bad file gets its
					// own message and marking; the scan starts only when both pass.
					typeAccessLogCheck = checkAccessLogType();
					if(!typeAccessLogCheck){
						anaLogFileButtom.requestFocusInWindow();
						logFileData.setBackground(getColor("error"));
					}
				}
				//エラーログが指定されている場合は、ログファイルの整合性をチェック
				if(inputErrorLogFileName.getText().length()> 0){
					// Only the error log check shows its own message and marks its field; the
					// access log field is marked just above.
					typeErrorLogCheck = checkErrorLogType();
				}
				if(typeAccessLogCheck && typeErrorLogCheck){
					// An empty access log field selects the statistics thread with this class's
					// dialog. Otherwise the inherited scan dialog and the ModSecurity thread are
					// used. Both paths leave the dialog to show in scanDialog.
					if(logFileData.getText().length() == 0){
						//アクセスログ未指定の場合は統計解析スレッドを呼び出し
						getModSecScanDialog();
						threadManage = new LogScannerThreadManage(new ModSecStatisticsLogScannerThread(logScannerModSecApplet));
					} else{
						//superのscanDialogを利用
						super.getScanDialog();
						//アクセスログ指定の場合はModSecurity解析スレッドを呼び出し
						threadManage = new LogScannerThreadManage(new ModSecurityLogScannerThread(logScannerModSecApplet));
					}
					// The thread is started and the scan flag is set before the modal dialog is
					// shown, because setVisible(true) blocks until the dialog is disposed.
					threadManage.start();
					setScanStart(true);
					scanDialog.setVisible(true);
				}
			}
		} catch (VirtualMachineError ve) {
			try {
				// The error is wrapped in a SystemException tagged with this class number and
				// detail 1. The throw is caught at once, so checkStart always returns normally.
				throw new SystemException(ve, LogScannerModSecApplet_CLASSNO, 1);
			} catch (Exception ex) {
			}
		} catch (SystemException se) {
			/* 解析開始前チェックにおいて例外が発生した場合 */
		} catch (Exception ex) {
			try {
				// Same wrapping for other exceptions, with detail 2.
				throw new SystemException(ex, LogScannerModSecApplet_CLASSNO, 2);
			} catch (Exception e1) {
			}
		}
	}

	/**
	 *
	 * This method overrides the checkCrucial() method.
	 * This method checks if the corresponding parameter fields are filled.
	 *
	 * @return boolean SUCCESS
	 */
	@Override
	protected boolean checkCrucial() {
		// Checks in order: at least one log, an error log type when an error log is given, an
		// output directory, and an output format; focus moves to the first control that fails.
		boolean result = true;

		if (logFileData.getText().equals("")
		         && inputErrorLogFileName.getText().equals("") ) {
			// Both log fields are marked and focus goes to the access log browse button.
			result = false;
			anaLogFileButtom.requestFocusInWindow();
			logFileData.setBackground(getColor("error"));
			inputErrorLogFileName.setBackground(getColor("error"));
		} else if (inputErrorLogFileName.getText().length() > 0 &&
		            ComboBoxErrorLogType.getSelectedIndex() == 0) {
			// Example: an error log is chosen but the type box is left at index 0. The result is
			// false and focus moves to the combo box, with no background change.
			result = false;
			ComboBoxErrorLogType.requestFocusInWindow();
		} else if (outputPath.getText().equals("")) {
			// The output field is marked red and focus goes to its browse button.
			result = false;
			outputDirButtom.requestFocusInWindow();
			outputPath.setBackground(getColor("error"));
		} else if (ComboBoxOutputType.getSelectedIndex() == 0) {
			// Rejects the blank format entry at index 0.
			result = false;
			ComboBoxOutputType.requestFocusInWindow();
		}
		return result;
	}

	/**
	 *
	 * This method checks if the selected error log file exists.
	 *
	 * @return String name of the missing file, or an empty string
	 */
	public String checkErrorFileExist() {

		// Returns an empty string when the file exists; otherwise it returns the file name
		// followed by CommonConsts.CR, which checkStart shows in the message.
		boolean result=false;
		//エラーファイル
		StringBuffer errorFile = null;
		//入力ファイル
		File inputFile = null;

		// The chooser exists here, because checkStart calls this only when the error log field is
		// non-empty, and only selectErrorLogFiles fills that field after creating the chooser.
		inputFile = inputErrorLogFileChooser.getSelectedFile();
		errorFile = new StringBuffer();

		result = FileInfo.isFileExists(inputFile.toString());
		if (!result){
			//ファイルが存在しないので、エラー発生ファイルを追加する。
			errorLogFileButtom.requestFocusInWindow();
			inputErrorLogFileName.setBackground(getColor("error"));
			// Marks the field and moves focus to the error log browse button as a side effect of
			// the check.
			errorFile.append(inputFile.getName()).append(CommonConsts.CR);
		}

		return errorFile.toString();
	}

	/**
	 *
	 * This method checks the header of the selected error log file
	 * against the selected error log type and format.
	 *
	 * @return boolean SUCCESS
	 */
	protected boolean checkErrorLogType()throws SystemException {
		// Validates the error log's header lines against the chosen type and the format stored
		// from the detail screen.
		StringBuffer columnErrorFile = new StringBuffer();
		String[] param = null;
		boolean result = true;
		boolean columnCheck = true;

		// accessLog is created lazily and shared with checkDetail, which also stores column lists
		// in it.
		if (accessLog == null) {
			accessLog = new AccessLog();
		}

		File checkFile = inputErrorLogFileChooser.getSelectedFile();
		// A blank selection is read as type 1 through getSelectedErrorLogType. The format is the
		// value last stored by the detail screen, which can be empty.
		int type = getSelectedErrorLogType();
		String format = getStrErrorLogFormat();

		//ヘッダーチェック処理
		if (!accessLog.checkHeadderErrorLog(checkFile,type,format)) {
			//ヘッダーチェックがNGの場合はカラム形式をエラー
			columnCheck = false;
			// The failing file's name is collected for the message parameter.
			columnErrorFile.append(checkFile.getName());
			columnErrorFile.append(CommonConsts.CR);
		}

		if(!columnCheck) {
			param = new String[1];
			param[0] = columnErrorFile.toString();
			// Only CE018 is shown here; the caller shows no further message for this case.
			MsgInfo.messageBox("CE018", param, appletPanel.getParent());
			result = false;
		}

		if (!result) {
			// Focus and the error color move to the error log controls whenever the header check
			// fails.
			errorLogFileButtom.requestFocusInWindow();
			inputErrorLogFileName.setBackground(getColor("error"));
		}

		return result;
	}

	/**
	 *
	 * This method overrides the detailAnalogButtonVisible() method.
	 * This method enables or disables the detail scan button
	 * according to the current input.
	 *
	 * @return void
	 */
	@Override
	protected void detailAnalogButtonVisible() {
		//アクセスログ、エラーログ同時未指定時の詳細ボタン非活性化
		if(logFileData.getText().trim().length() == 0 && inputErrorLogFileName.getText().trim().length() == 0) {
			// Uses the same rules as checkCrucial, but on trimmed text and without messages or
			// focus changes; it only decides whether the detail scan button may be used.
			bDetailAnalogFlag = false;
		} else if(inputErrorLogFileName.getText().trim().length() != 0 && ComboBoxErrorLogType.getSelectedIndex() == 0) {
			//エラーログ指定時は、形式指定必須
			bDetailAnalogFlag = false;
		} else if(outputPath.getText().trim().length() == 0 ) {
			//出力先ディレクトリが未入力の場合も解析不可
			bDetailAnalogFlag = false;
		} else if(ComboBoxOutputType.getSelectedIndex() == 0 ) {
			//出力形式が未選択の場合も解析不可
			bDetailAnalogFlag = false;
		} else {
			//詳細設定ボタンの活性化許可
			bDetailAnalogFlag = true;
		}
		//詳細設定画面オブジェクトが生成されていれば、処理
		if (buttonDetailAnalog != null) {
			//詳細設定ボタンの活性/非活性設定
			buttonDetailAnalog.setEnabled(bDetailAnalogFlag);
			// buttonDetailAnalog is null until the detail screen has been built once, so the flag
			// may be computed without a button to update.
			buttonDetailAnalog.validate();
		}
	}

	/**
	 *
	 * This method overrides the refreshDetailInfo() method.
	 * This method refreshes [Detail Information] label
	 * text with current parameter information.
	 *
	 * @return void
	 */
	@Override
	protected void refreshDetailInfo() {
		// Empty or null formats show as " - " in the summary.
		String strFormat = " - ";
		if (strAccessLogFomat != null && !strAccessLogFomat.trim().equals("")) {
			strFormat = strAccessLogFomat;
		}
		String strErrorFormat = " - ";
		if (strErrorLogFormat != null && !strErrorLogFormat.trim().equals("")) {
			strErrorFormat = strErrorLogFormat;
		}
		// Null dates become empty strings, so an unset range shows only the " - " separator.
		if (strStartDate == null) {
			strStartDate = "";
		}
		if (strEndDate == null) {
			strEndDate = "";
		}
		// The analysis level text is shown as stored, so it reflects the combo box item captured
		// when the detail screen was left.
		labelDetailInfo.setText(
						"<html>現在の設定内容<br>　　アクセスログフォーマット："            + strFormat
						+ "<br>　　エラーログフォーマット　：" + strErrorFormat
						+ "<br>　　解析対象範囲　　　　　　："            + strStartDate + " - "    + strEndDate
						+ "<br>　　解析レベル　　　　　　　：" + strAnaLevel
						+ "</html>");
	}

	/**
	 *
	 * This method synchronizes the method that gets
	 * the value of [ErrorLogFormat].
	 *
	 * @return java.lang.String
	 */
	@Override
	public synchronized String getStrErrorLogFormat() {
		// Synchronized so scanner threads read the same value the UI stores through the detail
		// screen's handlers.
		return strErrorLogFormat;
	}

	/**
	 *
	 * This method synchronizes the method that gets
	 * the value of [ErrorLogFormat Type].
	 *
	 * @return int
	 */
	@Override
	public synchronized int getSelectedErrorLogType() {
		//デフォルトを1にする。
		if (ComboBoxErrorLogType == null) {
			//未設定の場合のデフォルト
			return 1;
		} else {
			// Index 0, the blank entry, is treated as 1; indexes 1 and 2 are returned unchanged.
			// For example, Apache 2.4 selected gives 2.
			int selectedIdx = ComboBoxErrorLogType.getSelectedIndex();
			return (selectedIdx==0)?1:selectedIdx;
		}
	}

	/**
	 *	背景色と入力可否を初期状態に戻す
	 */
	@Override
	protected void backgroundClear() {
		// The inherited reset runs first; the error log format field is then set according to the
		// current selection.
		super.backgroundClear();
		//初期画面以外
		if (textErrorLogFormat == null) {
			// Before the detail screen has been opened the format field does not exist, so there
			// is nothing more to reset.
			return;
		}
		//エラーログフォーマットは Apache2.4系かつエラーログ指定時のみ入力可能
		if (ComboBoxErrorLogType.getSelectedIndex() == 2  && inputErrorLogFileName.getText().trim().length() > 0) {
			// The field is editable only for type index 2 with an error log given; otherwise it is
			// grayed and locked, but any text already in it is kept.
			textErrorLogFormat.setBackground(getColor("white"));
			textErrorLogFormat.setEditable(true);
		} else {
			textErrorLogFormat.setBackground(Color.GRAY);
			textErrorLogFormat.setEditable(false);
		}

		// validate is called on the field after its background and editable state change.
		textErrorLogFormat.validate();
	}

	/**
	 * This method overrides the checkDetail() method.
	 * This method checks the detail settings
	 * when the back button is pressed.
	 *
	 * @return boolean
	 */
	@Override
	protected boolean checkDetail() {
		// チェック結果格納
		boolean checkFlag = false;
		// 引数を定義
		String[] param = null;

		// 背景色クリア
		backgroundClear();
		// backgroundClear runs first, so earlier error colors are gone before the access format,
		// error format and date range are checked in that order.
		try {
			if (accessLog == null) {
				accessLog = new AccessLog();
			}
			//アクセスログのcheckAccessLogFormat()を呼び出し
			if (!(accessLog.checkAccessLogFormat(strAccessLogFomat))) {
				// アクセスログフォーマットエラーの場合(メッセージ：CE006)
				param = new String[1];
				param[0] = "入力されたアクセスログフォーマット";
				MsgInfo.messageBox("CE006", param, appletPanel.getParent());
				textAccessLogFormat.requestFocusInWindow();
				textAccessLogFormat.setBackground(getColor("error"));
			} else if (!(accessLog.checkErrorLogFormat(strErrorLogFormat))) {
				// エラーログフォーマットエラーの場合(メッセージ：CE006)
				param = new String[1];
				param[0] = "入力されたエラーログフォーマット";
				MsgInfo.messageBox("CE006", param, appletPanel.getParent());
				textErrorLogFormat.requestFocusInWindow();
				textErrorLogFormat.setBackground(getColor("error"));
			} else {
				// 分析日付範囲チェック
				int nErrDate = checkAnalyzeDate();
				// checkAnalyzeDate returns 0 when the range is valid; 1 marks the start date
				// combos, and any other positive value marks the end date combos.
				if ((nErrDate > 0)) {
					param = new String[1];
					param[0] = "日付の範囲";
					MsgInfo.messageBox("CE006", param, appletPanel.getParent());
					// コンボボックスに点を置き、カーソルを見せる
					if (1 == nErrDate) {
						// 年コンボボックスにカーソルを置く
						ComboBoxStartYear.requestFocusInWindow();
						ComboBoxStartYear.setBackground(getColor("error"));
						ComboBoxStartMonth.setBackground(getColor("error"));
						ComboBoxStartDay.setBackground(getColor("error"));
					} else {
						// 年コンボボックスにカーソルを置く
						ComboBoxEndYear.requestFocusInWindow();
						ComboBoxEndYear.setBackground(getColor("error"));
						ComboBoxEndMonth.setBackground(getColor("error"));
						ComboBoxEndDay.setBackground(getColor("error"));
					}
				} else {
					// チェックが正常な場合はフォーマットをセットする。
					checkFlag = true;
					// The parsed column lists are stored in accessLog only when every check
					// passed.
					accessLog.setListApacheColumns(strAccessLogFomat);
					accessLog.setListApacheErrorColumns(strErrorLogFormat);
				}
			}
		} catch (VirtualMachineError ve) {
			try {
				// Wrapped in a SystemException with detail 3 and caught at once, leaving checkFlag
				// false.
				throw new SystemException(ve, LogScannerModSecApplet_CLASSNO, 3);
			} catch (Exception ex) {
			}
		} catch (SystemException se) {
			/* 詳細設定において例外が発生した場合 */
		} catch (Exception ex) {
			try {
				// Same handling for other exceptions, with detail 4.
				throw new SystemException(ex, LogScannerModSecApplet_CLASSNO, 4);
			} catch (Exception e1) {
			}
		}
		// False after any failed check or caught exception, which keeps the detail screen open in
		// the back handler.
		return checkFlag;
	}

	/**
	 *
	 * 解析中ダイアログのテーブルに件数を設定
	 *
	 */
	@Override
	public synchronized void setTableScanData(int id, String signature, int detect, int modSecDetect) {

		// Ids 1 to 4 each write a label and count pair into rows 2*id-2 and 2*id-1; for example,
		// id 3 writes rows 4 and 5. Other ids and a null table leave the table untouched.
		if(scanDlgTable != null){

			if(id == 1) {
				scanDlgTable.setValueAt(detect+"件", 0, 1);
				scanDlgTable.setValueAt(signature, 0, 0);
				scanDlgTable.setValueAt(modSecDetect+"件", 1, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 1, 0 );
			} else if( id == 2 ) {
				scanDlgTable.setValueAt(detect+"件", 2, 1);
				scanDlgTable.setValueAt(signature, 2, 0);
				scanDlgTable.setValueAt(modSecDetect+"件", 3, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 3, 0 );
			} else if( id == 3 ) {
				scanDlgTable.setValueAt(detect+"件", 4, 1);
				scanDlgTable.setValueAt(signature, 4, 0);
				scanDlgTable.setValueAt(modSecDetect+"件", 5, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 5, 0 );
			} else if( id == 4 ) {
				scanDlgTable.setValueAt(detect+"件", 6, 1);
				scanDlgTable.setValueAt(signature, 6, 0);
				scanDlgTable.setValueAt(modSecDetect+"件", 7, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 7, 0 );
			} else if( id == 5 ) {
				// Id 5 fills four rows: rows 9 and 10 always get "0件", and the ModSecurity count
				// goes into row 11 under the other-category label.
				scanDlgTable.setValueAt(detect+"件", 8, 1);
				scanDlgTable.setValueAt(signature + "（IDS回避を目的とした攻撃）", 8, 0);
				scanDlgTable.setValueAt("0件", 9, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 9, 0 );
				scanDlgTable.setValueAt("0件", 10, 1);
				scanDlgTable.setValueAt("上記以外の分類（ModSecurity）", 10, 0 );
				scanDlgTable.setValueAt(modSecDetect+"件", 11, 1);
				scanDlgTable.setValueAt("　その内、ModSecurityで検出・遮断した件数", 11, 0 );
			}
		}
	}

	/**
	 *
	 * 解析オプション分のテーブルデータ生成
	 *
	 */
	@Override
	public synchronized void setTableScanDetailsData(int ipAddressCount, int notRecordedSqlCount, int webServerCount) {

		// Writes rows 12 to 14 without a null check, so it needs the 15-row table built when level
		// 1 is selected with an access log.
		scanDlgTable.setValueAt("同一IPアドレスからの攻撃の可能性", 12, 0);
		scanDlgTable.setValueAt(ipAddressCount + "個のIPアドレス", 12, 1);
		scanDlgTable.setValueAt("アクセスログに記録されないSQLインジェクションの可能性", 13, 0);
		scanDlgTable.setValueAt(notRecordedSqlCount + "件", 13, 1);
		scanDlgTable.setValueAt("Webサーバの設定不備を狙った攻撃の可能性", 14, 0);
		scanDlgTable.setValueAt(webServerCount + "件", 14, 1);
	}

	/**
	 *
	 * 統計解析時の解析中ダイアログのテーブルに件数を設定
	 *
	 */
	@Override
	public synchronized void setTableScanStaticticsDatat(int id, String signature, int modSecDetect) {

		// Statistics mode: id 1 to 5 maps to row id-1 of the 5-row table.
		if(id == 1) {
			scanDlgTable.setValueAt(modSecDetect+"件", 0, 1);
			scanDlgTable.setValueAt(signature, 0, 0);
		} else if( id == 2 ) {
			scanDlgTable.setValueAt(modSecDetect+"件", 1, 1);
			scanDlgTable.setValueAt(signature, 1, 0);
		} else if( id == 3 ) {
			scanDlgTable.setValueAt(modSecDetect+"件", 2, 1);
			scanDlgTable.setValueAt(signature, 2, 0);
		} else if( id == 4 ) {
			scanDlgTable.setValueAt(modSecDetect+"件", 3, 1);
			scanDlgTable.setValueAt(signature, 3, 0);
		} else if( id == 5 ) {
			scanDlgTable.setValueAt(modSecDetect+"件", 4, 1);
			scanDlgTable.setValueAt(signature, 4, 0);
		}

	}

	/**
	 *
	 * 解析終了時の件数を解析結果テーブルに設定
	 *
	 */
	@Override
	public synchronized void printScanResultCount(int id, int attack, int hit, int modSecDetect) {

		// Id 1 fills the SQL attack, ModSecurity and hit rows 1 to 3. Ids 2 to 4 fill only the
		// attack and ModSecurity rows, for example id 3 writes rows 10 and 11.
		if( id == 1 ) {
			resultTable.setValueAt(attack+"件", 1, 1);
			resultTable.setValueAt(modSecDetect+"件", 2, 1);
			resultTable.setValueAt(hit+"件", 3, 1);
		} else if ( id == 2 ) {
			resultTable.setValueAt(attack+"件", 6, 1);
			resultTable.setValueAt(modSecDetect+"件", 7, 1);
		} else if ( id == 3 ) {
			resultTable.setValueAt(attack+"件", 10, 1);
			resultTable.setValueAt(modSecDetect+"件", 11, 1);
		} else if ( id == 4 ) {
			resultTable.setValueAt(attack+"件", 14, 1);
			resultTable.setValueAt(modSecDetect+"件", 15, 1);
		} else if ( id == 5 ) {
			// Id 5 writes its attack count to row 18 and its ModSecurity count to row 23, in the
			// other-category section.
			resultTable.setValueAt(attack+"件", 18, 1);
			resultTable.setValueAt(modSecDetect+"件", 23, 1);
		}
	}

	/**
	 * 解析終了時の件数の詳細解析処理
	 */
	@Override
	public synchronized void printScanDetailsResultCount(int ipAddressCount, int notRecordedSqlCount, int webServerCount) {

		// Rows 26, 29 and 32 exist only in the 33-row table built for level 1 with an access log.
		resultTable.setValueAt(ipAddressCount+"個のIPアドレス", 26, 1);
		resultTable.setValueAt(notRecordedSqlCount+"件", 29, 1);
		resultTable.setValueAt(webServerCount+"件", 32, 1);

	}

	/**
	 * Statistics result counts: id 1 to 5 goes to row 3*id-2, so id 1 writes row 1 and id 5 writes
	 * row 13.
	 */
	@Override
	public synchronized void printScanResultStaticticsCount(int id, int modSecDetect) {
		if( id == 1 ) {
			resultTable.setValueAt( modSecDetect+"件", 1, 1);
		} else if ( id == 2 ) {
			resultTable.setValueAt( modSecDetect+"件", 4, 1);
		} else if ( id == 3 ) {
			resultTable.setValueAt( modSecDetect+"件", 7, 1);
		} else if ( id == 4 ) {
			resultTable.setValueAt( modSecDetect+"件", 10, 1);
		} else if ( id == 5 ) {
			resultTable.setValueAt( modSecDetect+"件", 13, 1);
		}
	}

	/**
	 * This method overrides the printScanResult() method.
	 * This method sets the JPanel object [resultPanel] contents.
	 *
	 * @return void
	 */
	@Override
	public synchronized void printScanResult(int states,int attack, String report, String log) {
		//superのscanDialog
		if (scanDialog != null) {
			// Disposing the modal dialog lets the blocked setVisible(true) call in checkStart
			// return.
			scanDialog.dispose();
		}
		//解析完了の画面へ遷移
		setContentPane(getJPanelResultModSec());

		//ラベルの表示切替
		if(states==1) {
			// states 1 means completed and 2 means cancelled; any other value leaves the
			// placeholder caption and an empty cancel note.
			labelScanStates.setText("解析が完了しました。");
		} else if(states==2) {
			labelScanStates.setText("解析が中止されました。");
			labelCancelInfo.setText("（解析が中止されるまでの結果）");
		}
		//攻撃件数に応じたメッセージを表示
		if(attack < 1){
			// An attack count of zero or below gives the no-traces message.
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されませんでした。");
		} else {
			labelMatchComment.setText("Webサイトへの攻撃と思われる痕跡が検出されました。");
		}

		//レポート出力がなかった場合
		if (report==null) {
			// Without a report, the note, caption and file name are hidden rather than left empty.
			labelInfo.setVisible(false);
			labelResultReport.setVisible(false);
			reportFileName.setVisible(false);
		} else {
			// Shows the report string passed in by the caller.
			reportFileName.setText(report);
		}
	}
}
