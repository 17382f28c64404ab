/*
 * Base logic for authentication-log analysis, fed one log line at a time through scan(). Each line
 * is parsed by AuthLog, filtered by date range, turned into a Model by createModel, and passed to
 * the detectors. Attack signatures 101-103 are counted over sliding windows of line numbers kept
 * in loginInfo, with the line models held in modelMap. Status signatures 105-112 add notes per
 * line. Every result is written into AttackDetection and LoginDetection objects that the report
 * detail lists also hold, and into logInfos per file, which makeReport later turns into HTML, text
 * or XML reports. setAuthLogScannerCondtion must be called before getScans or scan, and
 * setFilePath must be called before scanning each file, because both read that state.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AttackDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Detail;
import jp.go.mellavex.ilogscanner.xmlreport.entity.LoginDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Note;
import jp.go.mellavex.ilogscanner.xmlreport.entity.SourceLog;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Summary;

/**
 * <PRE>
 * AuthLogScanner（認証ログ解析機能）共通処理部分<br/>
 * </PRE>
 */
public abstract class AuthLogScannerLogic {
	/**
	 * オペレーションタイプ
	 */
	protected enum OperationType {
		/** rootに権限昇格 **/
		TYPE_ROOT,
		/** ログイン **/
		TYPE_LOGIN,
		/** ログアウト **/
		TYPE_LOGOUT
	};
	/** クラス番号 振り分け番号**/
	protected static String AuthLogic_CLASSNO = "33";

	/** 特権アカウント名 */
	protected static String KEY_ROOT = "root";

	/** シグネチャ名パディングサイズ*/
	protected static int SIGNATURE_PAD_SIZE = 30;

	/**
	 *  シグネチャIDにこの値がセットされていると、
	 *  シグネチャ名を「処理対象外」とします
	 */
	protected static int SCAN_ITEM_ID_INVALID_DATE_STRING = -1;
	/**
	 * モデル
	 *
	 */
	protected class Model {
		/** オペレーションタイプ	*/
		public OperationType operationType = null;
		/** 行番号	*/
		public int lineNumber;
		/** ユーザ名		*/
		public String user;
		/** 日時		*/
		public Date timeStamp;
		/**
		 * Path of the accessed file; detectByLoginInfo puts it, together with fileSize, in the
		 * note of every signature other than 101 and 102.
		 */
		public String filePath;
		/** ファイルサイズ		*/
		public String fileSize;
		/** IPアドレス		*/
		public String ipAddress;
		public String processId;
		/** 結果		*/
		public boolean result;
		/** シグネチャID	*/
		public int id;
		/** ログ行（元ログ）	*/
		public String line;
	}

	/**
	 * ログインタイプごとのクラス
	 *
	 */
	protected class LoginInfo {
		/** 成功ログイン行保持用	*/
		public TreeSet<Integer> successMap = new TreeSet<Integer>();
		/** バインドログイン行保持用	*/
		public Map<String, ArrayList<Integer>> bindLineNumber = new HashMap<String, ArrayList<Integer>>() ;
	}

	/** ログインマップ				*/
	protected Map<Integer, LoginInfo> loginInfo = new HashMap<Integer, LoginInfo>();

	/**
	 * ログクラス
	 * 
	 */
	protected class LogInfo {
		/**
		 * Line number within the file that was currentFilePath when this entry was added.
		 */
		public int lineNumber;
		public String line;
		/**
		 * Signature ID; -1 marks a line that is listed as unprocessable, and padRight turns it
		 * into the name 処理対象外.
		 */
		public int id;
		/**
		 * Tri-state: true prints ● in createLog and is copied to SourceLog.Line.success; null and
		 * false both print '-'. Status detections always pass null.
		 */
		public Boolean isSuccessful;
		
		public LogInfo(int lineNumber, String line, int id, Boolean isSuccessful) {
			this.lineNumber = lineNumber;
			this.line = line;
			this.id = id;
			this.isSuccessful = isSuccessful;
		}
	}

	/** ソースログ保持用マップ	*/
	protected Map<String, ArrayList<LogInfo>> logInfos = new LinkedHashMap<String, ArrayList<LogInfo>>();

	/** 対象ログファイルパス(現在処理中のパス)	*/
	protected String currentFilePath;
	/** 出力先パス	*/
	protected String outputPath = null;
	/** 解析結果レポート	*/
	public AuthLogAnalysisReport analysisReport = new AuthLogAnalysisReport();
	/** 検知結果保持配列(攻撃系)	*/
	protected Map<Integer, AttackDetection> attackDetections = new HashMap<Integer, AttackDetection>();
	/** 状態系検知保持配列	*/
	protected Map<Integer, LoginDetection> loginDetections = new HashMap<Integer, LoginDetection>();
	/** モデル保持マップ	*/
	protected Map<Integer, Model> modelMap = new HashMap<Integer, Model>();
	/** 前回スキャンした行の情報	*/
	protected Model latest = new Model();
	/** 認証ログ解析クラス	*/
	protected AuthLog authLog = null;
	/** 認証ログタイプ	*/
	protected int authLogType = 0;
	/** システムログフォーマットタイプ	*/
	protected int systemLogFormatType = 0;
	/** 条件設定	*/
	protected AuthLogScannerCondition condition = null;
	/** 検索項目	*/
	protected List<Integer> scans = new ArrayList<Integer>();
	/** 解析対象IPアドレス（ワイルド・カード式）	*/
	protected List<String> normalizedIpAddresses = new ArrayList<String>();
	/** 解析対象IPアドレス（IPアドレス帯域指定式）	*/
	protected class IpAddressInfo {
		/**
		 * The address is held as a 32-bit value in a long, and the mask has ones in the network
		 * bits. For example, /24 gives -1L << 8, whose low 32 bits are ones except for the last
		 * eight.
		 */
		public IpAddressInfo(Long ipAddress, Long mask) {
			this.ipAddress = ipAddress;
			this.mask = mask;
		}
		/** ビットで表したIPアドレス	*/
		public Long ipAddress = new Long(0);
		/** ビットで表したIPアドレスマスク	*/
		public Long mask = new Long(0);
	}
	/**
	 * 解析対象IPアドレス
	 */
	protected List<IpAddressInfo> IpAddresses = new ArrayList<IpAddressInfo>();
	/** 解析終了フラグ	*/
	protected boolean isEnd = false;
	/** 出力レポートファイル名	*/
	protected List<String> outputReportNames = new ArrayList<String>();
	/** 削除対象登録リスト	*/
	protected List<Integer> removeList = new ArrayList<Integer>();
	/** シグネチャIDシグネチャ名マップ	*/
	protected Map<Integer, String> idToNameMap = new HashMap<Integer, String>();
	/** シグネチャIDレポート・コードマップ	*/
	protected Map<Integer, String> idToCodeMap = new HashMap<Integer, String>();

	/**
	 * コンストラクタ
	 *
	 * @param date 解析日時
	 * @param path 結果出力先パス
	 * @param logType ログタイプ
	 * @throws SystemException
	 */
	public AuthLogScannerLogic(Date date, String path, int logType)
			throws SystemException {
		// The scan date must be set first, because initializeAnalysisReport formats it into the
		// processing date.
		this.analysisReport.scanDate = date;
		this.outputPath = path;
		this.authLogType = logType;
		try {
			// Only the window-based signatures keep line-number lists. detectByLoginInfo looks its
			// id up here, and clearTemporaryData rebuilds the same four entries.
			this.loginInfo.put(101, new LoginInfo());
			this.loginInfo.put(102, new LoginInfo());
			this.loginInfo.put(103, new LoginInfo());
			this.loginInfo.put(110, new LoginInfo());

			// Names must be registered before initializeAnalysisReport, which copies them into the
			// detection titles. -1 labels the lines listed as unprocessable.
			this.idToNameMap.put(101, "大量のログイン失敗");
			this.idToNameMap.put(102, "短時間の集中ログイン");
			this.idToNameMap.put(103, "同一ファイルへの大量アクセス");
			this.idToNameMap.put(105, "認証試行回数");
			this.idToNameMap.put(106, "業務時間外アクセス");
			this.idToNameMap.put(107, "ルート昇格");
			this.idToNameMap.put(108, "指定IP外からのアクセス");
			this.idToNameMap.put(109, "特権アカウントでのログイン");
			this.idToNameMap.put(110, "長時間ログインの検知");
			this.idToNameMap.put(111, "匿名アカウントでのログイン");
			this.idToNameMap.put(112, "ゲストアカウントでのログイン");
			this.idToNameMap.put(-1, "処理対象外");

			// These codes are the only route back to IDs: convertCodeToId searches this map when
			// results are built. -1 has no code.
			this.idToCodeMap.put(101, "AUTH_ATK_LOGIN");
			this.idToCodeMap.put(102, "AUTH_ATK_CONCENT");
			this.idToCodeMap.put(103, "AUTH_ATK_FILE");
			this.idToCodeMap.put(105, "AUTH_STS_LOGIN");
			this.idToCodeMap.put(106, "AUTH_STS_OFFWORK");
			this.idToCodeMap.put(107, "AUTH_STS_SU");
			this.idToCodeMap.put(108, "AUTH_STS_EXIP");
			this.idToCodeMap.put(109, "AUTH_STS_ADMIN");
			this.idToCodeMap.put(110, "AUTH_STS_LONGTIME");
			this.idToCodeMap.put(111, "AUTH_STS_ANONYMOUS");
			this.idToCodeMap.put(112, "AUTH_STS_GUEST");

			// Builds the report skeleton and registers one detection object per ID in
			// attackDetections and loginDetections, so both maps above must already be filled.
			this.initializeAnalysisReport();

			// The parser used by scan, given the same scan date as the report.
			this.authLog = new AuthLog();
			this.authLog.setScanDate(this.analysisReport.scanDate);
		} catch (VirtualMachineError e) {
			throw new SystemException(e, AuthLogic_CLASSNO, 1);
		} catch (Exception e) {
			throw new SystemException(e, AuthLogic_CLASSNO, 2);
		}
	}

	/**
	 * 終了設定
	 *
	 * @param isEnd 終了(真):終了(偽)
	 */
	public void setIsEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	/**
	 * 終了確認
	 *
	 * @return 終了している(真):していない(偽)
	 */
	public boolean isEnd() {
		// Becomes true when checkEnd sees a line dated after the end day, or when setIsEnd sets
		// it.
		return this.isEnd;
	}

	/**
	 * 対象ログファイルパス
	 *
	 * @param filePath ログファイルパス
	 */
	public synchronized void setFilePath(String filePath) {
		// Each file gets its own empty list in logInfos, and LinkedHashMap keeps files in the
		// order they were set, which createLog follows. Setting the same path again replaces its
		// list and drops the entries it held.
		File file = new File(filePath);
		this.analysisReport.SetFileName(file.getName());
		this.logInfos.put(filePath, new ArrayList<LogInfo>());
		// addLogInfo and setSourceLogs key on this path, so it must be set before any line of the
		// file is scanned.
		this.currentFilePath = filePath;
	}

	/**
	 * 長時間ログインチェック
	 *
	 */
	public synchronized void checkLongLogin() {
	}

	/**
	 * 解析結果レポート設定
	 *
	 * @param status ステータス
	 */
	public synchronized void setReportDataStatus(int status) {
		// Status 2 reads as 中止 and any other value as 完了. The raw number is also kept, for
		// createReportInfo.
		this.analysisReport.summary.status = (status == 2 ? "中止"
				: "完了");
		this.analysisReport.status = status;
	}

	/**
	 * 解析結果レポート出力ファイル名
	 *
	 * @return 解析結果レポート出力ファイル名
	 */
	public synchronized String getOutputReportName() {
		// Joins the names produced by the latest makeReport with CommonConsts.CR between them and
		// no trailing separator. Returns an empty string before any report is made.
		StringBuilder sb = new StringBuilder();
		for (int index = 0; index < this.outputReportNames.size(); index++) {
			if (index != 0) {
				sb.append(CommonConsts.CR);
			}
			sb.append(this.outputReportNames.get(index));
		}
		return sb.toString();
	}

	/**
	 * 検出総数
	 *
	 * @return 検出総数
	 */
	public int getDetectTotalCount() {
		// Raised only in scan, by the number of attack signatures each line hits.
		return this.analysisReport.summary.attackCountTotal;
	}

	/**
	 * 認証ログタイプ
	 *
	 * @return 認証ログタイプ
	 */
	public int getAuthLogType() {
		return this.authLogType;
	}

	/**
	 * 検知数
	 *
	 * @param id シグネチャID
	 *
	 * @return 検知数
	 */
	public synchronized int getDetectCount(int id) {
		// Status signatures are looked up first and attack ones second. IDs 101-103 exist only in
		// attackDetections and 105-112 only in loginDetections.
		int count = 0;
		LoginDetection loginDetection = this.loginDetections.get(id);
		if (loginDetection != null) {
			count = loginDetection.accessCount;
		} else {
			AttackDetection attackDetection = this.attackDetections.get(id);
			count = attackDetection.attackCount;
		}
		return count;
	}

	/**
	 * 攻撃成功数
	 *
	 * @param id シグネチャID
	 *
	 * @return 攻撃成功数
	 */
	public synchronized int getAttackCount(int id) {
		// Only signature 101 gets a non-null successfulCount in initializeAnalysisReport, so every
		// other ID returns 0.
		int count = 0;
		AttackDetection detection  = this.attackDetections.get(id);
		if (detection != null && detection.successfulCount != null) {
			count = detection.successfulCount;
		}
		return count;
	}

	/**
	 * シグネチャ名
	 *
	 * @param id シグネチャID
	 *
	 * @return シグネチャ名
	 */
	public synchronized String getSignatureName(int id) {
		return this.idToNameMap.get(id);
	}

	/**
	 * 解析指定日時
	 *
	 * @param strStartDate 開始日時
	 * @param strEndDate 終了日時
	 */
	public synchronized void setReportAppointmentDate(String strStartDate,
	 													String strEndDate) {
		// A null bound leaves its side blank; with only a start date the text ends in " - ".
		String startDateText = "";
		if (strStartDate != null) {
			startDateText = CommonUtil.setFormatDate(strStartDate);
		}
		String endDateText = "";
		if (strEndDate != null) {
			endDateText = CommonUtil.setFormatDate(strEndDate);
		}
		this.analysisReport.summary.specifiedPeriod = startDateText + " - "
				+ endDateText;
	}

	/**
	 * アクセス日時
	 *
	 */
	public synchronized void setReportDataAccessDate() {
		// Uses the earliest and latest in-range days that isWithin recorded, each as yyyy/MM/dd.
		// Either side is empty when no line fell in range.
		this.analysisReport.summary.targetPeriod = getStartDate()
				+ " - " + getEndDate();
	}

	/**
	 * 開始日時
	 *
	 * @return 開始日時
	 */
	protected String getStartDate() {
		String startDate = "";
		if (this.analysisReport.startDate != null) {
			startDate = this.analysisReport.startDate;
		}
		return startDate;
	}

	/**
	 * 終了日時
	 *
	 * @return 終了日時
	 */
	protected String getEndDate() {
		String endDate = "";
		if (this.analysisReport.endDate != null) {
			endDate = this.analysisReport.endDate;
		}
		return endDate;
	}

	/**
	 * 検索項目取得(スキャン項目)
	 *
	 * @return 検索項目(スキャン項目)
	 */
	public List<Integer> getScans() {
		// Rebuilds the shared scans list on each call, so a list returned earlier changes too.
		// Type 1 always lists 105, 107 and 109. Type 2 always lists 105, 109 and 111. Any other
		// type always lists 109, 111 and 112. The remaining IDs depend on condition flags, so
		// condition must be set first.
		this.scans.clear();
		if (this.authLogType == 1) {
			if (this.condition.enableManyLoginDetection) {
				this.scans.add(101);
			}
			if (this.condition.enableConcentLoginDetection) {
				this.scans.add(102);
			}
			this.scans.add(105);
			if (this.condition.enableBussnessHourDetection) {
				this.scans.add(106);
			}
			this.scans.add(107);
			if (this.condition.enablePermitIpDetection) {
				this.scans.add(108);
			}
			this.scans.add(109);
			if (this.condition.enableLongLoginDetection) {
				this.scans.add(110);
			}
		} else if (this.authLogType == 2) {
			if (this.condition.enableManyLoginDetection) {
				this.scans.add(101);
			}
			if (this.condition.enableConcentLoginDetection) {
				this.scans.add(102);
			}
			if (this.condition.enableFileManyAcsDetection) {
				this.scans.add(103);
			}
			this.scans.add(105);
			if (this.condition.enableBussnessHourDetection) {
				this.scans.add(106);
			}
			if (this.condition.enablePermitIpDetection) {
				this.scans.add(108);
			}
			this.scans.add(109);
			this.scans.add(111);
		} else {
			if (this.condition.enableFileManyAcsDetection) {
				this.scans.add(103);
			}
			if (this.condition.enableBussnessHourDetection) {
				this.scans.add(106);
			}
			if (this.condition.enablePermitIpDetection) {
				this.scans.add(108);
			}
			this.scans.add(109);
			this.scans.add(111);
			this.scans.add(112);
		}
		return this.scans;
	}

	/**
	 * 認証ログ解析条件設定
	 *
	 * @param authLogScannerCondition 認証ログ解析条件設定
	 */
	public void setAuthLogScannerCondtion(
			AuthLogScannerCondition authLogScannerCondition) {
		// The IP lists are derived from the condition, so replacing the condition rebuilds them.
		this.condition = authLogScannerCondition;
		makeConditionIpAddress();
	}

	/**
	 * 解析結果の初期化
	 */
	protected void initializeAnalysisReport() {
		this.analysisReport.title = "iLogScanner 認証ログ解析機能 - 解析結果レポート";
		this.analysisReport.summary = new Summary();
		this.analysisReport.summary.processingDate = makeTimeString(
				this.analysisReport.scanDate, 1);
		// The total starts at zero and is increased only by scan.
		this.analysisReport.summary.attackCountTotal = new Integer(0);
		this.analysisReport.detail = new Detail();

		// Each AttackDetection is added to the report detail and also stored in attackDetections.
		// Counts updated through the map therefore appear directly in the report.
		int[] attackIds = {101,
							102,
							103};
		this.analysisReport.detail.attackDetections = new ArrayList<AttackDetection>();
		for (int id : attackIds) {
			AttackDetection attackDetection = new AttackDetection();
			this.analysisReport.detail.attackDetections.add(attackDetection);
			attackDetection.detectionId = this.idToCodeMap.get(id);
			attackDetection.title = getSignatureName(id);
			attackDetection.attackCount = new Integer(0);
			// A non-null successfulCount marks the one signature that tracks successes.
			// detectByLoginInfo and createAuthLogResults both test it for null.
			if (id == 101) {
				attackDetection.successfulCount = new Integer(0);
			}
			attackDetection.notes = new ArrayList<Note>();
			attackDetection.sourceLog = new ArrayList<SourceLog>();
			this.attackDetections.put(id, attackDetection);
		}

		// The status IDs get the same shared registration as the attack IDs, in loginDetections.
		int[] loginIds = {105,
							106,
							107,
							108,
							109,
							110,
							111,
							112};

		this.analysisReport.detail.loginDetections = new ArrayList<LoginDetection>();
		for (int id : loginIds) {
			LoginDetection loginDetection = new LoginDetection();
			this.analysisReport.detail.loginDetections.add(loginDetection);
			loginDetection.detectionId = this.idToCodeMap.get(id);
			loginDetection.title = getSignatureName(id);
			loginDetection.accessCount = new Integer(0);
			this.loginDetections.put(id, loginDetection);
		}
		// Every status detection gets its own Application with empty notes and source-log lists.
		// The name comes from getApplicationName, which a subclass may override.
		for (int index = 0; index < this.analysisReport.detail.loginDetections.size(); index++) {
			LoginDetection.Application application = new LoginDetection.Application();
			application.notes = new ArrayList<Note>();
			application.sourceLog = new ArrayList<SourceLog>();
			application.name = getApplicationName();
			this.analysisReport.detail.loginDetections.get(index).application = application;
		}
		// リファレンス
		AnalysisReportBuilder builder = new AnalysisReportBuilder();
		this.analysisReport.references = builder.createReferenceEntity(3);
	}

	/**
	 * 前処理（解析条件設定での「条件設定」より IPアドレスの前処理)
	 *
	 */
	protected void makeConditionIpAddress() {

		// Clearing first makes a new condition replace the lists rather than extend them. Both
		// stay empty when IP detection is off or permitIps is null, and isMatchIpAddress then
		// returns false for every address.
		this.normalizedIpAddresses.clear();
		this.IpAddresses.clear();

		if (this.condition.enablePermitIpDetection == true && this.condition.permitIps != null) {
			for (String permitIp : this.condition.permitIps) {
				String[] parts = permitIp.split("/");
				// Example: '10.0.*.1' becomes ^10\.0\.[0-9]+\.1$. The anchors stop a pattern from
				// matching part of a longer address.
				if (parts.length == 1) {
					// 「192.168.0.*」の場合
					// 「.」をエスケープし、「*」を数字列にマッチさせる
					parts[0] = "^" + parts[0].replace(".", "\\.").replace("*", "[0-9]+") + "$";
					this.normalizedIpAddresses.add(parts[0]);
				} else {
					// 「192.168.0.0/24」の場合
					this.IpAddresses.add(new IpAddressInfo(convertIpAddressToLong(parts[0]), -1L << (32L - Long.parseLong(parts[1]))));
				}
			}
		}
	}

	/**
	 * IPアドレスをビットで表したIPアドレスを返す
	 *
	 * @param strIpAddress IPアドレス
	 *
	 * @return ビットで表したIPアドレス
	 */
	protected Long convertIpAddressToLong(String strIpAddress) {
		String[] octets = strIpAddress.split("\\.");
		Long l = (Long.valueOf(octets[0]) << 24 | Long.valueOf(octets[1]) << 16
				| Long.valueOf(octets[2]) << 8 | Long.valueOf(octets[3]));
		return l;
	}

	/**
	 * レポートに出力する日時の設定(yyyy/MM/dd HH:mm,yyyy/MM/dd)
	 *
	 * @param date 日時
	 * @param nType 1= yyyy/MM/dd HH:mm , それ以外= yyyy/MM/dd
	 *
	 * @return フォーマットした日時
	 */
	protected String makeTimeString(final Date date, int nType) {
		// nType 1 adds hours and minutes; any other value gives the date only, as isWithin uses
		// with 0. A new formatter is made on each call, in the default time zone.
		String fmt = "yyyy/MM/dd";
		if (nType == 1){
			fmt = "yyyy/MM/dd HH:mm";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.US);
		return sdf.format(date);
	}

	/**
	 * 検知情報設定（状態系）
	 *
	 * @param id シグネチャID
	 * @param model モデル
	 */
	protected void setLoginDetection(int id, Model model) {
		// accessCount rises before the note is added, so for these IDs it equals the number of
		// notes. Each call also adds one output-log entry and one source line under the current
		// file.
		LoginDetection detection = this.loginDetections.get(id);
		detection.accessCount++;
		String[] values = null;
		String[] names = null;
		if (id == 106) {
			values = new String[3];
			values[0] = model.user;
			values[1] = makeTimeString(model.timeStamp, 1);
			// The model's result flag is shown as 有 or 無.
			values[2] = (model.result ? "有" : "無");
			names = new String[values.length];
			names[0] = "ユーザ名";
			names[1] = "日時";
			names[2] = "アクセス成功の有無";
		} else if (id == 107) {
			values = new String[3];
			values[0] = model.user;
			values[1] = makeTimeString(model.timeStamp, 1);
			values[2] = (model.result ? "有" : "無");
			names = new String[values.length];
			names[0] = "ユーザ名";
			names[1] = "日時";
			names[2] = "ルート昇格成功の有無";
		} else if (id == 108) {
			values = new String[4];
			values[0] = model.user;
			values[1] = makeTimeString(model.timeStamp, 1);
			values[2] = model.ipAddress;
			values[3] = (model.result ? "有" : "無");
			names = new String[values.length];
			names[0] = "ユーザ名";
			names[1] = "日時";
			names[2] = "IPアドレス";
			names[3] = "アクセス成功の有無";
		} else if (id == 109) {
			values = new String[3];
			values[0] = model.user;
			values[1] = makeTimeString(model.timeStamp, 1);
			values[2] = model.ipAddress;
			names = new String[values.length];
			names[0] = "ユーザ名";
			names[1] = "日時";
			names[2] = "IPアドレス";
		} else if (id == 111 | id == 112) {
			values = new String[2];
			values[0] = makeTimeString(model.timeStamp, 1);
			values[1] = model.ipAddress;
			names = new String[values.length];
			names[0] = "日時";
			names[1] = "IPアドレス";
		}
		detection.application.notes.add(createNotes(names, values));

		// null success, so status detections never show the ● mark in the output log.
		LogInfo loginfo = new LogInfo(model.lineNumber, model.line, id, null);
		addLogInfo(loginfo);

		setSourceLogs(detection.application.sourceLog, loginfo);
	}

	/**
	 * ログ情報追加
	 * 
	 * @param logInfo
	 */
	protected void addLogInfo(LogInfo logInfo) {
		// Appends to the list that setFilePath created for the current file.
		List<LogInfo> list = this.logInfos.get(this.currentFilePath);
		list.add(logInfo);
	}

	/**
	 * アプリケーション名取得(VSFTPDの場合は"vsftpd(FTP)"固定値)
	 *
	 * @return アプリケーション名
	 */
	protected String getApplicationName(){
		// Fixed name used in notes, results and every Application.
		return "vsftpd(FTP)";
	}

	/**
	 * 大量のログイン失敗(FTPの場合、無効)
	 *
	 * @return 大量のログイン失敗
	 */
	protected boolean detectAttackLogin(Model obj) {
		// Returns false with this body, so scan never counts signature 101 from it.
		return false;
	}

	/**
	 * 短時間の集中ログイン検知(FTPの場合、無効)
	 *
	 * @return 短時間の集中ログイン検知
	 */
	protected boolean detectAttackConnect(Model obj) {
		// Returns false with this body, so scan never counts signature 102 from it.
		return false;
	}

	/**
	 * 同一ファイルへの大量アクセス検出
	 *
	 * @return 同一ファイルへの大量アクセス
	 */
	protected boolean detectAttackFile(Model obj) {
		// Returns false with this body, so scan never counts signature 103 from it.
		return false;
	}

	/**
	 * 認証試行回数　検知
	 *
	 * @param model モデル
	 *
	 * @return 認証試行回数
	 */
	protected boolean detectStatusLogin(Model model) {
		// Every login line counts once for 105, whether it succeeded or failed; logout and
		// root-elevation lines do not count.
		boolean ret = model.operationType.equals(OperationType.TYPE_LOGIN);
		if (ret) {
			setLoginDetectionForStationLogin(model);
		}
		return ret;
	}

	/**
	 * 認証試行回数の状態系検知
	 *
	 * @param model モデル
	 */
	protected void setLoginDetectionForStationLogin(Model model) {
		// Unlike the other status IDs, 105 keeps one note that is updated in place. The first call
		// creates the total, success and failure properties, and later calls rewrite the total and
		// increment one of the other two. Example: a success and then a failure give total 2,
		// success 1, failure 1.
		int id = 105;
		LoginDetection detection = this.loginDetections.get(id);
		detection.accessCount++;
		boolean doCreate = detection.application.notes.size() == 0;
		String[] values = null;
		String[] names = null;
		if (doCreate) {
			values = new String[3];
			values[0] = detection.accessCount.toString();
			values[1] = (model.result ? "1" : "0");
			values[2] = (model.result ? "0" : "1");
			names = new String[values.length];
			names[0] = "認証試行回数";
			names[1] = "          -成功";
			names[2] = "          -失敗";
			detection.application.notes.add(createNotes(names, values));
		} else {
			detection.application.notes.get(0).property.get(0).value = detection.accessCount.toString();
			int index = 2;
			if (model.result) {
				index = 1;
			}
			// The counts are stored as strings in the note, so they are parsed, incremented and
			// written back.
			Long l = Long.valueOf(detection.application.notes.get(0).property.get(index).value);
			l++;
			detection.application.notes.get(0).property.get(index).value = l.toString();
		}

		// Each attempt still gets its own output-log entry and source line, even though the note
		// is shared.
		LogInfo logInfo = new LogInfo(model.lineNumber, model.line, id, null);
		addLogInfo(logInfo);

		setSourceLogs(detection.application.sourceLog, logInfo);
	}

	/**
	 * 業務時間外アクセス検知
	 *
	 * @param model モデル
	 *
	 * @return 業務時間外(真):業務時間内(偽)
	 */
	protected boolean detectStatusOffWork(Model model) {
		// Flags any model whose time falls outside business hours; the date is ignored.
		boolean ret = !isOnWork(model.timeStamp);
		if (ret) {
			setLoginDetection(106, model);
		}
		return ret;
	}

	/**
	 * 業務時間内かどうか
	 *
	 * @param date 日時
	 *
	 * @return 業務時間内(真):業務時間外(偽)
	 */
	protected boolean isOnWork(Date date) {
		// Compares time of day only. The timestamp is reduced to HH:mm:ss and parsed again, so it
		// and the HHmm bounds fall on the same epoch day and compare as milliseconds. The bounds
		// have minute precision, so with a To of 1800 the time 18:00:30 is already outside.
		boolean ret = false;
		try {
			SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.US);
			long t = f.parse(f.format(date)).getTime();
			f = new SimpleDateFormat("HHmm", Locale.US);
			long st = f.parse(this.condition.bussnessHourFrom).getTime();
			f = new SimpleDateFormat("HHmm", Locale.US);
			long et = f.parse(this.condition.bussnessHourTo).getTime();
			// Equal bounds make every time off-work. st < et is an ordinary range, inclusive at
			// both ends. st > et wraps past midnight, so 2200-0600 matches 23:30 and 05:00.
			if (st == et) {
				ret = false;
			} else if (st < et) {
				ret = (st <= t && t <= et);
			} else
			{
				ret = (st <= t || t <= et);
			}
		} catch (ParseException e) {
			// A bound that cannot be parsed counts as on-work, so no off-work detection is raised.
			ret = true;
		}
		return ret;
	}

	/**
	 * スーパーユーザへの切り替え
	 * @param model
	 *
	 * @return 非対象の為に常にfalse
	 */
	protected boolean detectStatusSu(Model model) {
		// Returns false with this body, so signature 107 stays at zero here.
		return false;
	}

	/**
	 * IP アドレス範囲外からのアクセス
	 *
	 * @param model モデル
	 *
	 * @return 常にfalse
	 */
	protected boolean detectStatusExIP(final Model model) {
		// Returns false with this body, so signature 108 is never raised here.
		return false;
	}

	/**
	 * IPアドレスが解析対象IPアドレスに一致するか
	 *
	 * @return 一致する(真):一致しない(偽)
	 */
	protected boolean isMatchIpAddress(String ipAddress) {
		for (String regex : this.normalizedIpAddresses) {
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(ipAddress);
			if (matcher.find()) {
				return true;
			}
		}
		for (IpAddressInfo ipAddressInfo : this.IpAddresses) {
			if ((ipAddressInfo.ipAddress & ipAddressInfo.mask) == (convertIpAddressToLong(ipAddress) & ipAddressInfo.mask)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 特権アカウントでの認証状況
	 *
	 * @param model モデル
	 *
	 * @return 特権アカウントでの認証状況
	 */
	protected boolean detectStatusAdmin(Model model) {
		// Only successful logins whose user equals 'root', ignoring case, count for 109. Failed
		// root attempts do not.
		boolean ret = model.operationType.equals(OperationType.TYPE_LOGIN)
				&& model.result && model.user.equalsIgnoreCase(KEY_ROOT);
		if (ret) {
			setLoginDetection(109,
					model);
		}
		return ret;
	}

	/**
	 * 長時間ログイン検知
	 *
	 * @param model モデル
	 *
	 * @return 長時間ログイン検知
	 */
	protected boolean detectStatusLongTime(Model model) {
		return false;
	}

	/**
	 * 匿名アカウントでの認証状況
	 *
	 * @param model モデル
	 *
	 * @return 常にfalse
	 */
	protected boolean detectStatusAnonymous(Model model) {
		return false;
	}

	/**
	 * ゲストアカウントでの認証状況
	 *
	 * @param model モデル
	 *
	 * @return 常にfalse
	 */
	protected boolean detectStatusGuest(Model model) {
		return false;
	}

	/**
	 * ログイン情報による検知
	 *
	 * @param id - シグネチャID
	 * @param key (例：ユーザ名)
	 * @param lineNumber - 現在読んでいる行
	 * @param isSuccess - 現在読んでいる行の動作ログがアタックに成功しているかどうか
	 * @param times 試行回数
	 * @param interval 攻撃間隔
	 * @return
	 */
	protected boolean detectByLoginInfo(int id, String key, int lineNumber, boolean isSuccess, int times, int interval) {
		// Keeps, per signature and key, the line numbers of matching lines in arrival order,
		// forming a window of size times. When the window fills, the first and last lines are
		// compared against interval. Example with times 3 and interval 1: lines at 12:00:00,
		// 12:00:20 and 12:00:50 span 50 s, so a detection is made and all three lines leave the
		// window. If the last line were at 12:01:30 (90 s), only the oldest line would be dropped.
		boolean ret = false;
		// Only the ids placed in loginInfo (101, 102, 103 and 110) have an entry here.
		LoginInfo info = this.loginInfo.get(id);
		ArrayList<Integer> list;
		list = info.bindLineNumber.get(key);
		if (list == null) {
			list = new ArrayList<Integer>();
		}
		list.add(lineNumber);
		info.bindLineNumber.put(key, list);

		// successMap is shared by every key of this signature and is indexed by line number.
		if (isSuccess) {
			info.successMap.add(lineNumber);
		}
		// The window is trimmed every time it reaches times, so it never grows beyond that size
		// and == is enough.
		if (list.size() == times) {
			int removeCount = list.size();
			int fromKey = list.get(0);
			int toKey = list.get(list.size() - 1);
			// Both timestamps are read from modelMap, which storeModel fills only while a
			// window-based detection is enabled.
			if (!isTimeOver(fromKey, toKey, interval)) {
				ret = true;
				Model from = this.modelMap.get(fromKey);
				Model to = this.modelMap.get(toKey);
				AttackDetection detection  = this.attackDetections.get(id);
				detection.attackCount++;
				boolean isSuccessful = false;
				// Only 101 tracks success. A window counts as successful if any of its lines
				// succeeded, and successfulCount rises by at most one per detection.
				if (detection.successfulCount != null) {
					for (int value : list) {
						if (info.successMap.contains(value)) {
							detection.successfulCount++;
							isSuccessful = true;
							break;
						}
					}
				}

				String[] values = null;
				String[] names = null;
				if (id == 101) {
					values = new String[5];
					names = new String[values.length];
					values[0] = from.user;
					values[1] = makeTimeString(from.timeStamp, 1) + " - "
												+ makeTimeString(to.timeStamp, 1);
					values[2] = times + "回";
					values[3] = getApplicationName();
					values[4] = (isSuccessful ? "有" : "無");
					names[0] = "ユーザ名";
					names[1] = "攻撃時間帯";
					names[2] = "認証試行回数";
					names[3] = "アプリケーション名";
					names[4] = "攻撃成功の有無";
				} else if (id == 102) {
					values = new String[3];
					names = new String[values.length];
					values[0] = makeTimeString(from.timeStamp, 1)
							+ " - " + makeTimeString(to.timeStamp, 1);
					values[1] = getApplicationName();
					values[2] = (times + "回");
					names[0] = "攻撃時間帯";
					names[1] = "アプリケーション名";
					names[2] = "認証試行回数";
				} else {
					values = new String[3];
					names = new String[values.length];
					values[0] = from.filePath;
					values[1] = from.fileSize + "byte";
					values[2] = (times + "回");
					names[0] = "ファイル名";
					names[1] = "ファイルサイズ";
					names[2] = "アクセス回数";
				}
				detection.notes.add(createNotes(names, values));

				// Every line of the window goes to the output log and the source log. For 101 a
				// successful line is marked true and every other line null.
				for (int index = 0; index < removeCount; index++) {
					Model model = this.modelMap.get(list.get(index));
					LogInfo logInfo = new LogInfo(model.lineNumber, model.line, id,
							 	id == 101 ?
													(model.result ? true : null) : null);
					addLogInfo(logInfo);

					setSourceLogs(detection.sourceLog, logInfo);
				}

			} else {
				// The span was too long, so only the oldest line is dropped and the window slides
				// forward by one.
				removeCount = 1;
			}
			// Dropped lines are queued for removeModel, which deletes their models only when no
			// window still lists them.
			for (int index = 0; index < removeCount; index++) {
				registToDelete(list.get(0));
				info.successMap.remove(list.get(0));
				list.remove(0);
			}
			// Empty keys are removed so bindLineNumber holds only keys with pending lines.
			if (list.size() == 0) {
				info.bindLineNumber.remove(key);
			}
		}
		return ret;
	}

	/**
	 * モデル生成(FTPの場合 無効)
	 *
	 * @param lineNumber - 現在読んでいる行
	 * @param line - 現在読んでいる行の内容
	 *
	 * @return モデル
	 */
	protected Model createModel(int lineNumber, String line) {
		// Returns null with this body, so scan skips all detection for the line.
		return null;
	}

	/**
	 *  モデル格納
	 *  条件によって解析する項目が変わるため。
	 *
	 * @param Model モデル
	 */
	protected void storeModel(Model model) {
		// Past models are needed only by the window-based detections, which read their timestamps,
		// users and files. Models are keyed by line number, so a repeated number replaces the
		// earlier model.
		if (this.condition.enableManyLoginDetection
				|| this.condition.enableConcentLoginDetection
				|| this.condition.enableFileManyAcsDetection
				|| this.condition.enableLongLoginDetection) {
			this.modelMap.put(model.lineNumber, model);
		}
	}

	/**
	 * ログイン情報削除対象登録
	 *
	 * @param no 行番号
	 */
	protected void registToDelete(int no) {
		// Duplicates are skipped, so a line freed by several windows is queued once.
		if (!this.removeList.contains(no)) {
			this.removeList.add(no);
		}
	}

	/**
	 * ログイン情報の削除
	 */
	protected void removeModel() {
		// A line's model stays while any window of any signature still lists it. removeList keeps
		// its entries after this pass until clearTemporaryData empties it, so each call rechecks
		// every number queued so far.
		for (int no : this.removeList) {
			boolean canRemove = true;
			for (Map.Entry<Integer, LoginInfo> e : this.loginInfo.entrySet()) {
				for (Map.Entry<String, ArrayList<Integer>> e2 : e.getValue().bindLineNumber.entrySet()) {
					if (e2.getValue().contains(no)) {
						canRemove = false;
						break;
					}
				}
			}
			if (canRemove) {
				this.modelMap.remove(no);
			}
		}
	}

	/**
	 * ログ内容解析(スキャン呼び出し)
	 *
	 * @param line 解析ログ行
	 * @param start [スキャン開始日時)(年/月/日[Yyyy/MM/dd])
	 * @param end [スキャン終了日時(年/月/日[Yyyy/MM/dd])
	 * @param lineNumber 行番号
	 *
	 * @return 検出されたログの数
	 * @throws SystemException 例外内容
	 */
	public synchronized int scan(String line, Calendar start, Calendar end, int lineNumber)
			throws SystemException {
		// Returns how many attack signatures (0 to 3) this line hits. Status detections add
		// nothing to the count.
		ArrayList<Integer> detectId = new ArrayList<Integer>();
		try {
			// The timestamp is read from authLog only after a successful separateColumn, so the
			// two calls must stay in this order.
			boolean separateColumnResult = this.authLog.separateColumn(line, this.authLogType, this.systemLogFormatType);
			if (separateColumnResult) {
				Date timeStamp = this.authLog.getTimeStamp();
				if (isWithin(start, end, timeStamp)) {
					// latest is updated for every in-range line, even when createModel returns
					// null.
					Model model = createModel(lineNumber, line);
					updateLatest(lineNumber, line, timeStamp);

					if (model != null) {
						storeModel(model);
						// Attack detectors run only when their flag is on. Detectors 105, 107,
						// 109, 111 and 112 run on every model and decide for themselves.
						if (this.condition.enableManyLoginDetection
								&& detectAttackLogin(model)) {
							detectId.add(Integer.valueOf(101));
						}
						if (this.condition.enableConcentLoginDetection
								&& detectAttackConnect(model)) {
							detectId.add(Integer.valueOf(102));
						}
						if (this.condition.enableFileManyAcsDetection
								&& detectAttackFile(model)) {
							detectId.add(Integer.valueOf(103));
						}
						detectStatusLogin(model);
						if (this.condition.enableBussnessHourDetection) {
							detectStatusOffWork(model);
						}
						detectStatusSu(model);
						if (this.condition.enablePermitIpDetection) {
							detectStatusExIP(model);
						}
						detectStatusAdmin(model);
						if (this.condition.enableLongLoginDetection) {
							detectStatusLongTime(model);
						}
						detectStatusAnonymous(model);
						detectStatusGuest(model);
						// Runs after all the detectors, so a freed line leaves modelMap only once
						// no window holds it.
						removeModel();
					}
				}
				// Also runs for out-of-range lines, so the first line dated after the end day sets
				// isEnd.
				checkEnd(end, timeStamp);
			} else if (this.authLog.hasParseDateError()) {
				// When parsing failed and authLog reports a date error, the line is still listed
				// in the output log under ID -1.
				addLogInfo(new LogInfo(lineNumber, line, -1, null));
			}
		} catch (VirtualMachineError e) {

		} catch (Exception e) {

		}
		// The count is added even if an exception stopped the line midway, using the IDs collected
		// up to that point.
		this.analysisReport.summary.attackCountTotal += detectId.size();
		return detectId.size();
	}

	/**
	 * 登録されたログ間の時間(分、時間、日単位で)が設定された時間を超えたかどうか
	 *
	 * @param fromKey 開始登録位置
	 * @param toKey 終了登録位置
	 * @param interval 設定された時間
	 *
	 * @return 超えた(真) ： 超えなかった(偽)
	 */
	protected boolean isTimeOver(int fromKey, int toKey, int interval) {
		// interval 1 means a minute, 2 an hour and any other value a day. A span exactly at the
		// limit is not over; for example, 60000 ms with interval 1 is still within.
		boolean ret = false;
		// Both line numbers must still be present in modelMap.
		Model from = this.modelMap.get(fromKey);
		Model to = this.modelMap.get(toKey);
		long l = to.timeStamp.getTime() - from.timeStamp.getTime();
		if (interval == 1) { // minute
			ret = (l > 1000 * 60 * 1);
		} else if (interval == 2) {  // hour
			ret = (l > 1000 * 60 * 60);
		} else {						// day
			ret = (l > 1000 * 60 * 60 * 24);
		}
		return ret;
	}

	/**
	 * ノートの生成
	 *
	 * @param names 名前の総称
	 * @param values 値の総称
	 *
	 * @return ノート
	 */
	protected Note createNotes(final String[] names,
			final String[] values) {
		// One property per name, paired by index; values must be at least as long as names and may
		// contain nulls.
		Note note = new Note();
		note.property = new ArrayList<Note.Property>();
		for (int index = 0; index < names.length; index++) {
			Note.Property property = new Note.Property();
			property.name = names[index];
			property.value = values[index];
			note.property.add(property);
		}
		return note;
	}

	/**
	 * ソースログ情報設定
	 *
	 * @param sourceLogs ソースログ情報
	 * @param logInfo ログ情報
	 */
	protected void setSourceLogs(List<SourceLog> sourceLogs, final LogInfo logInfo) {
		// Groups lines by file: it reuses the SourceLog whose fileName equals currentFilePath,
		// ignoring case, or appends a new one. The match uses full paths, so it relies on names
		// that suitAnalysisReportForOutput has not yet shortened.
		if (sourceLogs == null) {
			sourceLogs = new ArrayList<SourceLog>();
		}
		int index = -1;
		for (int i = 0; i < sourceLogs.size(); i++) {
			if (sourceLogs.get(i).fileName.equalsIgnoreCase(this.currentFilePath)) {
				index = i;
				break;
			}
		}
		SourceLog sourceLog = null;
		if (index == -1) {
			sourceLog = new SourceLog();
			sourceLog.fileName = this.currentFilePath;
			sourceLogs.add(sourceLog);
		} else {
			sourceLog = sourceLogs.get(index);
		}
		if (sourceLog.line == null) {
			sourceLog.line = new ArrayList<SourceLog.Line>();
		}
		SourceLog.Line line = new SourceLog.Line();
		line.no = new Integer(logInfo.lineNumber);
		line.log = logInfo.line;
		line.success = logInfo.isSuccessful;
		sourceLog.line.add(line);
	}

	/**
	 * 日時（カレンダー）を日時（Date）に変換
	 *
	 * @param cal 日時（カレンダー）
	 *
	 * @return 日時（Date）
	 */
	protected Date convertToDate(Calendar cal) {
		// A null Calendar stays null, which isWithin and checkEnd treat as an open bound.
		Date date = null;
		if (cal != null) {
			date = cal.getTime();
		}
		return date;
	}

	/**
	 * 範囲チェック
	 *
	 * @param startCal [スキャン開始日時(年/月/日[Yyyy/MM/dd])
	 * @param endCal [スキャン終了日時(年/月/日[Yyyy/MM/dd])
	 * @param timeStamp 日時
	 * @return 指定された範囲の場合、true:範囲外の場合、false
	 */
	protected boolean isWithin(Calendar startCal, Calendar endCal, Date timeStamp) {
		// Works by day: the timestamp is reduced to midnight before comparing, and both bounds are
		// inclusive. A null bound is open, and a null result is never in range.
		boolean ret = false;
		Date startDate = convertToDate(startCal);
		Date endDate = convertToDate(endCal);
		timeStamp = clearTime(timeStamp);

		if ((startDate == null && endDate == null && timeStamp != null)
				|| (startDate != null && endDate == null && timeStamp != null && startDate.compareTo(timeStamp) <= 0)
				|| (startDate == null && endDate != null && timeStamp != null && endDate.compareTo(timeStamp) >= 0)
				|| (startDate != null && endDate != null && timeStamp != null && startDate.compareTo(timeStamp) <= 0 && endDate.compareTo(timeStamp) >= 0)) {
			ret = true;
			// Tracks the earliest and latest in-range day as yyyy/MM/dd strings. The fixed-width
			// format makes string order match date order.
			String dateString = makeTimeString(timeStamp, 0);
			if (this.analysisReport.startDate == null || this.analysisReport.startDate.compareTo(dateString) > 0) {
				this.analysisReport.startDate = dateString;
			}
			if (this.analysisReport.endDate == null || this.analysisReport.endDate.compareTo(dateString) < 0) {
				this.analysisReport.endDate = dateString;
			}
		}
		return ret;
	}

	/**
	 * timestampから時刻を削除し、年月日だけにして返す
	 *
	 * @param date 日時（Date）
	 *
	 * @return 日時（Date）時刻を取り除いた
	 */
	private Date clearTime(Date date) {
		// Clears every time field, including AM_PM, HOUR and HOUR_OF_DAY, so the Calendar
		// recomputes the date at midnight in the default time zone.
		final Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.clear(Calendar.AM_PM);
		cal.clear(Calendar.HOUR);
		cal.clear(Calendar.HOUR_OF_DAY);
		cal.clear(Calendar.MINUTE);
		cal.clear(Calendar.SECOND);
		cal.clear(Calendar.MILLISECOND);
		return cal.getTime();
	}

	/**
	 * 最新の情報を更新
	 *
	 * @param lineNumber 行番号
	 * @param line 解析ログ行
	 * @param timeStamp 日時
	 */
	protected void updateLatest(int lineNumber, String line, Date timeStamp) {
		this.latest.lineNumber = lineNumber;
		this.latest.line = line;
		// The clone keeps latest independent of the Date object passed in.
		this.latest.timeStamp = (Date) timeStamp.clone();
	}

	/**
	 * 解析をやめるかどうかチェック
	 *
	 * @param endCal [スキャン終了日時(年/月/日[Yyyy/MM/dd])
	 * @param timeStamp 日時
	 */
	protected void checkEnd(Calendar endCal, Date timeStamp) {
		// Ends only when a line's day is after the end day; lines on the end day itself keep the
		// scan going.
		Date endDate = convertToDate(endCal);
		timeStamp = clearTime(timeStamp);
		if (endDate != null && endDate.compareTo(timeStamp) < 0) {
			this.isEnd = true;
		}
	}

	/**
	 * 日付をStringからDateに変換
	 *
	 * @param dateString 日付文字列
	 * @param pattern 形式
	 *
	 * @return Date型の変換した日付
	 */
	protected Date parseDateString(String dateString, String pattern) {
		// The ParsePosition overload returns null instead of throwing when the text does not
		// match. English locale is used for month and day names.
		SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
		return format.parse(dateString, new ParsePosition(0));
	}

	/**
	 * レポートの内容情報取扱のインスタンスを生成
	 *
	 * @return 内容情報取扱のインスタンス
	 */
	protected AuthLogReportInfo createReportInfo() {
		// createLog must run here because it writes the log text into reportInfo. The total and
		// target period are read from the summary as it stands at this point.
		AuthLogReportInfo reportInfo = new AuthLogReportInfo();
		reportInfo.setAccessFileName(this.analysisReport.summary.targetFile);
		reportInfo.setApplication(getApplicationName());
		reportInfo.setAppointmentPeriod(this.analysisReport.summary.specifiedPeriod);
		reportInfo.setScanStatus(this.analysisReport.status);
		reportInfo.setScanDate(this.analysisReport.scanDate);
		createLog(reportInfo);
		reportInfo.setTotalDetectCount(this.analysisReport.summary.attackCountTotal);
		reportInfo.setObjectPeriod(this.analysisReport.summary.targetPeriod);
		
		return reportInfo;
	}

	/**
	 * ログ作成
	 *
	 * @param reportInfo レポート内容情報
	 */
	protected void createLog(AuthLogReportInfo reportInfo) {
		// Header lines are joined with CommonConsts.CR instead of the '\n' used to build them.
		StringBuilder sb = new StringBuilder();
		// ヘッダ作成
		final String headerAll = "#認証ログ機能 解析結果ログの見方\n";
		final String headerLine1 = "#----------------------------------------------------------------\n";
		final String headerLine2 = "#[ログファイル名]\n";
		final String headerLine3 = "#[行番号] [検出内容] [アプリケーション名] [攻撃が成功した可能性が高い] [該当する認証ログ]\n";
		final String headerLine4 = "#----------------------------------------------------------------\n";
		final String headerLine5 = "#※ 各項目はタブ区切りになります\n";
		final String headerLine6 = "#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n";
		final String headerLine7 = "#以下、解析結果ログ\n";
		final String strAll = headerAll + headerLine1 + headerLine2 + headerLine3
				+ headerLine4 + headerLine5 + headerLine6 + headerLine7;

		for (final String headerline : strAll.split("\n")) {
			if (sb.length() > 0) {
				sb.append(CommonConsts.CR);
			}
			sb.append(headerline);
		}
		sb.append(CommonConsts.CR);

		// Files without entries are skipped. Each other file gets a blank line, its bare name,
		// then one tab-separated row per entry in the order added: the line number right-aligned
		// in 10 columns, the padded signature name, ● or '-' padded to 12, then the raw line.
		for (final Map.Entry<String, ArrayList<LogInfo>> e : this.logInfos.entrySet()) {
			if (e.getValue().size() == 0) {
				continue;
			}
			sb.append(CommonConsts.CR);
			sb.append(new File(e.getKey()).getName());
			sb.append(CommonConsts.CR);
			for (final LogInfo info : e.getValue()) {
				sb.append(String.format("%1$10d", info.lineNumber)).append("\t")
				.append(padRight(info.id, SIGNATURE_PAD_SIZE)).append("\t")
				.append(String.format("%-12s", (info.isSuccessful != null && info.isSuccessful ? "●" : "-"))).append("\t")
				.append(info.line)
				.append(CommonConsts.CR);
			}
		}

		reportInfo.setLog(sb.toString());
	}

	/**
	 * シグネチャ名の右側を指定バイト数までスペースで埋める
	 *
	 * @param id シグネチャID
	 * @param size 数
	 *
	 * @return シグネチャ名
	 */
	protected String padRight(int id, int size) {
		// Padding counts bytes in the platform default charset, so multibyte names get fewer
		// spaces than their character count suggests. Under UTF-8 the 9-character name of 101
		// takes 27 bytes and gets 3 spaces. A name already at or over size gets none.
		String name = getSignatureName(id);
		StringBuilder sb = new StringBuilder();
		sb.append(name);
		int len = size - name.getBytes().length;
		for (int i = 0; i < len; i++) {
			sb.append(" ");
		}
		return sb.toString();
	}

	/**
	 * コードをIDに変換
	 *
	 * @param code 変換したいコード
	 *
	 * @return シグネチャID
	 */
	protected int convertCodeToId(String code) {
		// Linear search over the ID-to-code map; an unknown code returns -1. The assert fires only
		// when assertions are enabled.
		int ret = -1;
		for(Map.Entry<Integer, String> e : this.idToCodeMap.entrySet()) {
			if (code.equals(e.getValue())) {
				ret = e.getKey();
				return ret;
			}
		}
		assert(false);
		return ret;
	}

	/**
	 * 認証ログ結果を作成
	 *
	 * @return 認証ログ結果
	 */
	protected ArrayList<AuthLogResult> createAuthLogResults() {
		// One result per detection object, in report order, attack signatures first. Notes are
		// flattened into 'name：value' lines, with CR between properties and a blank line between
		// notes.
		ArrayList<AuthLogResult> results = new ArrayList<AuthLogResult>();
		for (final AttackDetection d : this.analysisReport.detail.attackDetections) {
			AuthLogResult result = new AuthLogResult();
			result.setScanId(convertCodeToId(d.detectionId));
			result.setScanName(d.title);
			// Signatures without success tracking report 0 completed attacks.
			result.setAttackCompletedCount(d.successfulCount == null ? 0 : d.successfulCount);
			result.setDetectCount(d.attackCount);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < d.notes.size(); i++) {
				for (int j = 0; j < d.notes.get(i).property.size(); j++) {
					sb.append(d.notes.get(i).property.get(j).name).append("：")
							.append(d.notes.get(i).property.get(j).value);
					if (j != d.notes.get(i).property.size() - 1) {
						sb.append(CommonConsts.CR);
					}
				}
				if (i != d.notes.size() - 1) {
					sb.append(CommonConsts.CR)
						.append(CommonConsts.CR);
				}
			}
			result.setDetail(sb.toString());
			results.add(result);
		}
		// Status results get no attack-completed count; their detail comes from the Application
		// notes.
		for (final LoginDetection d : this.analysisReport.detail.loginDetections) {
			AuthLogResult result = new AuthLogResult();
			result.setScanId(convertCodeToId(d.detectionId));
			result.setScanName(d.title);
			result.setDetectCount(d.accessCount);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < d.application.notes.size(); i++) {
				for (int j = 0; j < d.application.notes.get(i).property.size(); j++) {
					sb.append(d.application.notes.get(i).property.get(j).name).append("：")
							.append(d.application.notes.get(i).property.get(j).value);
					if (j != d.application.notes.get(i).property.size() - 1) {
						sb.append(CommonConsts.CR);
					}
				}
				if (i != d.application.notes.size() - 1) {
					sb.append(CommonConsts.CR)
						.append(CommonConsts.CR);
				}
			}
			result.setDetail(sb.toString());
			results.add(result);
		}
		return results;
	}

	/**
	 * 解析結果のレポートについて、ソースログのファイル名をパスからファイル名のみに整える。
	 */
	protected void suitAnalysisReportForOutput() {
		// Rewrites the names in place, so the report keeps only base names afterwards. Calling it
		// again leaves bare names unchanged.
		for (final AttackDetection d : this.analysisReport.detail.attackDetections) {
			for (SourceLog log : d.sourceLog) {
				log.fileName = new File(log.fileName).getName();
			}
		}
		for (final LoginDetection d : this.analysisReport.detail.loginDetections) {
			for (SourceLog log : d.application.sourceLog) {
				log.fileName = new File(log.fileName).getName();
			}
		}
	}

	/**
	 * 解析結果のレポートを出力
	 *
	 *  出力タイプ	概要
	 *	1,2	各形式のレポートで出力
	 *	3	XML形式で出力
	 *	4	全ての形式で出力
	 *
	 * @param outputType - 出力タイプ
	 */
	public synchronized void makeReport(final int outputType) throws SystemException {
		suitAnalysisReportForOutput();

		AuthLogReportInfo reportInfo = null;
		ArrayList<AuthLogResult> results = null;
		// Report info and results are built only for non-XML output; the XML report reads
		// analysisReport directly.
		if (outputType != CommonConsts.OUTPUTTYPE_XML) {
			reportInfo = createReportInfo();
			results = createAuthLogResults();
		}
		// Cleared so getOutputReportName reflects only this call. With the all-formats type the
		// names are added as HTML, text, then XML.
		this.outputReportNames.clear();
		if (outputType == CommonConsts.OUTPUTTYPE_HTML
				|| outputType == CommonConsts.OUTPUTTYPE_ALL) {
			AuthLogReport scannerReport = new AuthLogReport(
					CommonConsts.OUTPUTTYPE_HTML, this.analysisReport.scanDate,
					this.outputPath, reportInfo, results);
			scannerReport.makeReport();
			this.outputReportNames.add(scannerReport.getScannerReportName());
		}
		if (outputType == CommonConsts.OUTPUTTYPE_TEXT
				|| outputType == CommonConsts.OUTPUTTYPE_ALL) {
			AuthLogReport scannerReport = new AuthLogReport(
					CommonConsts.OUTPUTTYPE_TEXT, this.analysisReport.scanDate,
					this.outputPath, reportInfo, results);
			scannerReport.makeReport();
			this.outputReportNames.add(scannerReport.getScannerReportName());
		}
		if (outputType == CommonConsts.OUTPUTTYPE_XML
				|| outputType == CommonConsts.OUTPUTTYPE_ALL) {
			ScannerXmlReport reporter = new ScannerXmlReport();
			reporter.Output(this.analysisReport.scanDate, this.outputPath,
					this.analysisReport);
			this.outputReportNames.add(reporter.getScannerReportName());
		}
		reportInfo = null;
		results = null;
	}
	
	/**
	 * 解析に使用した一時的なデータを初期化
	 */
	protected void clearTemporaryData() {
		// Resets the window state (the same four LoginInfo entries as the constructor), the stored
		// models and the pending removals. Report detections, logInfos and latest are kept.
		this.loginInfo.clear();
		this.loginInfo.put(101, new LoginInfo());
		this.loginInfo.put(102, new LoginInfo());
		this.loginInfo.put(103, new LoginInfo());
		this.loginInfo.put(110, new LoginInfo());
		this.modelMap.clear();
		this.removeList.clear();
	}
}
