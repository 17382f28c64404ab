/*
 * Matches ModSecurity error-log entries against result-log entries from an access-log scan, counts
 * the matches per attack category, writes matched lines to a scanner log and turns everything into
 * HTML, text and XML reports. The shared AccessLog parser holds the fields of the current line,
 * and most methods read from it, so each line must be parsed (executeScanErrorLog,
 * separateResultLog) before executeScan or errorLogScan evaluate it. The ScannerResult objects and
 * the Signature come from a LogScannerLogic through setDataClass and setSignature, which must run
 * before executeScan and makeLog, since both dereference them. Counts accumulate in countMap,
 * errorLogCountMap and detectCount across calls. makeReport reads all of this at the end and then
 * deletes the scanner log.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AttackDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Detail;
import jp.go.mellavex.ilogscanner.xmlreport.entity.SourceLog;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Summary;

/**
 * ModSecurity対応 アクセスログ解析クラス
 *
 */
public class ModSecurityLogScannerLogic {

	/** クラス番号 */
	private static String ModSecurityLogScannerLogic_CLASSNO = "19";

	/** クラス：Signature */
	private Signature signature = null;

	/** クラス：ScannerLog */
	private ModSecurityScannerLog modSecurityScannerLog = null;

	/** クラス：LogDetail */
	private ScannerResultDetail scannerDetail = null;

	/** クラス：AccessLog */
	private AccessLog accessLog = null;

	/** クラス：ScannerReport */
	private ModSecurityReport scannerReport = null;

	/** クラス：ScannerDetail(LogScannerLogic) */
	private ModSecStatisticsInfo reportInfo = null;

	/** クラス：ScannerResult[SQLインジェクション] */
	private ScannerResult scannerResultSql = null;

	/** クラス：ScannerResult[OSコマンド] */
	private ScannerResult scannerResultOscmd = null;

	/** クラス：ScannerResult[ディレクトリトラバーサル] */
	private ScannerResult scannerResultDt = null;

	/** クラス：ScannerResult[クロスサイトスクリプティング] */
	private ScannerResult scannerResultXss = null;

	/** クラス：ScannerResult[その他] */
	private ScannerResult scannerResultOther = null;

	/** クラス：ScannerResult[登録されていないIPアドレスからのWebアプリケーションへの攻撃] */
	private ScannerResult scannerResultIpAddress = null;

	/** クラス：ScannerResult[登録されていないSQLが実行された箇所が存在] */
	private ScannerResult scannerResultNotRecordedSql = null;

	/** クラス：ScannerResult[Webサーバ設定] */
	private ScannerResult scannerResultWebServer = null;

	/** クラス：ScannerResult[PUTメソッドが実行されている] */
	private ScannerResult scannerResultWebServerPut = null;

	/** クラス：ScannerResult[FrontPageエクステンションが実行されている] */
	private ScannerResult scannerResultWebServerFrontPage = null;

	/** クラス：ScannerResult[Tomcat関連] */
	private ScannerResult scannerResultWebServerTomcat = null;

	/** スキャン開始日時 */
	private Date scanDate = null;

	/** 出力先 */
	private String outputPath = null;

	/** 総合攻撃検出件数[ErrorLog] */
	private int detectCount = 0;

	/** 攻撃種別件数Map */
	private Map<Integer, Integer> countMap = null;

	/** 攻撃種別件数Map(ErrorLog) */
	private Map<String, Integer> errorLogCountMap = null;

	/** List[アクセスログフォーマット解析対象カラムリスト] */
	private String listApacheColumns = null;

	/** List[Apache エラーログフォーマット解析対象カラムリスト] */
	private String listErrorLogColumns = null;

	/** Integer[Apache エラーログフォーマット種別] */
	int errorLogType = 0;

	/** 出力したレポートファイル名一覧 */
	protected List<String> outputReportNames = new ArrayList<String>();


	/** AnalysisReportオブジェクト */
	AnalysisReport analysisReport = null;


	/**
	 * コンストラクタ
	 *
	 * @param date スキャン開始日時
	 * @param path 出力先
	 * @param type Apache エラーログフォーマット種別
	 * @throws SystemException 共通例外
	 */
	public ModSecurityLogScannerLogic(Date date, String path, int type) throws SystemException {
		// Only the references to the arguments are stored here; the shared helpers and the empty
		// count maps are created once per instance and reused for every scanned line.
		try {
			scanDate = date;
			outputPath = path;

			// Kept for executeScanErrorLog, which passes it to separateErrorLogColumn for every
			// error-log line.
			errorLogType = type;

			// ScannerResultDetailクラスのインスタンス生成
			scannerDetail = new ScannerResultDetail();

			// ScannerDetailクラスのインスタンス生成
			reportInfo = new ModSecStatisticsInfo();

			// スキャン日時設定
			reportInfo.setScanDate(scanDate);

			// スキャンステータス設定(0:正常終了)
			reportInfo.setScanStatus(0);

			// 攻撃種別毎のカウント数初期化
			countMap = new LinkedHashMap<Integer, Integer>();

			// 攻撃種別毎のカウント数初期化(ErrorLog)
			errorLogCountMap = new LinkedHashMap<String, Integer>();

			// AccessLogクラスのインスタンス生成
			accessLog = new AccessLog();

		} catch (VirtualMachineError e) {
			// VirtualMachineError is an Error, not an Exception, so it needs its own catch to be
			// wrapped; it gets detail number 1 while every other exception gets 2.
			throw new SystemException(e, ModSecurityLogScannerLogic_CLASSNO, 1);
		} catch (Exception e) {
			throw new SystemException(e, ModSecurityLogScannerLogic_CLASSNO, 2);
		}
	}

	/**
	 * 解析前処理
	 *
	 * @param type アクセスログフォーマット種別
	 * @param file アクセスログファイル
	 * @throws SystemException 共通例外
	 */
	public synchronized void executeScanInit(int type, File file) throws SystemException {

		// アクセスログの解析対象カラムを設定
		accessLog.setListApacheColumns(listApacheColumns);

		// アクセスログ解析前のカラムインデックス調整処理
		accessLog.setColumnIndexs(file, type);
	}

	/**
	 * エラーログ解析前処理
	 *
	 * @param type エラーログフォーマット種別
	 * @throws SystemException 共通例外
	 */
	public synchronized void executeScanErrorLogInit(int type) throws SystemException {

		// ヘッダ行チェック・・・対象外項目をカラムインデックス対象外とする。
		accessLog.setListApacheErrorColumns(listErrorLogColumns);

		// エラーログ解析前のカラムインデックス調整処理
		accessLog.setErrorLogColumnIndexs(type, listErrorLogColumns);
	}

	/**
	 * ログスキャナオブジェクトからシグネチャーを設定
	 *
	 *
	 * @param logic ログスキャナオブジェクト
	 */
	public synchronized void setSignature(LogScannerLogic logic) {

		// signatureクラスインスタンス設定
		signature = logic.getSignature();
	}

	/**
	 * ログスキャナオブジェクトから各攻撃種別の結果クラスを設定
	 *
	 * @param logic ログスキャナオブジェクト
	 */
	public synchronized void setDataClass(LogScannerLogic logic) {

		// scannerResultSqlクラスインスタンス設定
		this.scannerResultSql = logic.getScannerResultSql();

		// scannerResultOscmdクラスインスタンス設定
		this.scannerResultOscmd = logic.getScannerResultOscmd();

		// scannerResultDtクラスインスタンス設定
		this.scannerResultDt = logic.getScannerResultDt();

		// scannerResultXssクラスインスタンス設定
		this.scannerResultXss = logic.getScannerResultXss();

		// scannerResultOtherクラスインスタンス設定
		this.scannerResultOther = logic.getScannerResultOther();


		// scannerResultIpAddressクラスインスタンス設定
		this.scannerResultIpAddress = logic.getScannerResultIpAddress();

		// scannerResultNotRecordedSqlクラスインスタンス設定
		scannerResultNotRecordedSql = logic.getScannerResultNotRecordedSql();

		// scannerResultWebServerクラスインスタンス設定
		scannerResultWebServer = logic.getScannerResultWebServer();

		// scannerResultWebServerPutクラスインスタンス設定
		scannerResultWebServerPut = logic.getScannerResultWebServerPut();

		// scannerResultWebServerFrontPageクラスインスタンス設定
		scannerResultWebServerFrontPage = logic.getScannerResultWebServerFrontPage();

		// scannerResultWebServerTomcatクラスインスタンス設定
		scannerResultWebServerTomcat = logic.getScannerResultWebServerTomcat();



		// 各攻撃種別(Sql)の攻撃検出件数(ModSecurity分)の初期化
		scannerResultSql.setModSecDetectCount(0);

		// 各攻撃種別(Oscmd)の攻撃検出件数(ModSecurity分)の初期化
		scannerResultOscmd.setModSecDetectCount(0);

		// 各攻撃種別(DT)の攻撃検出件数(ModSecurity分)の初期化
		scannerResultDt.setModSecDetectCount(0);

		// 各攻撃種別(Xss)の攻撃検出件数(ModSecurity分)の初期化
		scannerResultXss.setModSecDetectCount(0);

		// 各攻撃種別(Other)の攻撃検出件数(ModSecurity分)の初期化
		scannerResultOther.setModSecDetectCount(0);

	}

	/**
	 * 解析処理
	 *
	 *
	 * @return 検出したシグネチャーID(検出なしは0)
	 * @throws SystemException 共通例外
	 */
	public synchronized int executeScan() throws SystemException {

		// ErrorLogの日時情報保持用
		java.util.Calendar errorLogDate = null;

		// ResultLogの日時情報保持用
		java.util.Calendar resultLogDate = null;

		// Tag値[WEB_ATTACK/SQL_INJECTION]の攻撃種別判定処理用
		String tagSql;

		// Messageに表記される攻撃種別判定処理用
		String msgSql;		// Sql
		// Each message text is compared with the weakness column of the current result-log line,
		// one per category.
		String msgOscmd;	// Oscmd
		String msgDt;		// Dt
		String msgXss;		// Xss
		String msgOther;	// Other

		// ErrorLogとResultLogの解析評価処理用
		int judge = 0;
		// Holds the category id of the match; it is returned only when judge ends at exactly 4.
		int detectSignature = 0;

		// カウント処理用
		if (countMap.get(1) == null) {
			// Seeding categories 1 to 5 with 0 lets the later get(n) + 1 and getModSecDetectCount
			// read them without unboxing null.
			countMap.put(1, 0);
		}
		if (countMap.get(2) == null) {
			countMap.put(2, 0);
		}
		if (countMap.get(3) == null) {
			countMap.put(3, 0);
		}
		if (countMap.get(4) == null) {
			countMap.put(4, 0);
		}
		if (countMap.get(5) == null) {
			countMap.put(5, 0);
		}

		// ErrorLogとResultLogのスキャン処理


		// ######################################################################
		// ### ErrorLogとResultLogの、Host(IPアドレス)を比較する
		// ######################################################################

		if (accessLog.getErrorLogIpAddressString().equals(accessLog.getResultLogIpAddressString())) {
			// judge is a stage counter: 1 after the IP addresses match, 2 after the URIs match, 3
			// after the times fall within the window and 4 after one category matches. Each stage
			// runs only if the previous stage reached its value.
			judge++;
		}

		// ######################################################################
		// ### ErrorLogのURIとResultLogのURIを比較する
		// ######################################################################

		if (judge == 1) {
			// Compared only once the IP addresses are equal; otherwise judge stays at 0 and every
			// later stage is skipped.
			if (accessLog.getErrorLogUri().equals(accessLog.getUriString())) {
				judge++;
			}
		}

		// ######################################################################
		// ### ErrorLogのmessageに記述されたDate/timeと、ResultLogのDate/timeを比較する
		// ######################################################################

		if (judge == 2) {
			// 処理用に日時情報を複製する
			errorLogDate = (Calendar)accessLog.getErrorLogDateTimeString().clone();
			// Both calendars are cloned so the add() calls below shift copies and not the values
			// held by accessLog for the current line.
			resultLogDate = (Calendar)accessLog.getResultLogDateString().clone();
			// 複製した処理用日時情報に対してプラスマイナスの設定を行う(1分)
			errorLogDate.add(Calendar.MINUTE, -1);
			// マイナス1分の比較を行う
			if (errorLogDate.compareTo(resultLogDate) != 1) {
				// プラス2分(マイナス1分＋プラス2分＝プラス1分)の比較を行う
				errorLogDate.add(Calendar.MINUTE, 2);
				// Together with the first check this accepts result times in [error time - 1 min,
				// error time + 1 min], relying on Calendar.compareTo returning -1, 0 or 1.
				// Example: an error at 10:00:30 gives 09:59:30 (not after a result at 10:01:10),
				// then 10:01:30 (not before it), so judge becomes 3; a result at 10:01:40 fails
				// the second test.
				if (errorLogDate.compareTo(resultLogDate) != -1) {
					judge++;
				}
			}
		}

		// ######################################################################
		// ###  Tag値とResultLogの脆弱性種別による攻撃種別の判定
		// ######################################################################

		// Sql系攻撃の判定
		tagSql = "WEB_ATTACK/SQL_INJECTION";
		// Only the SQL tag is held in a variable; the other tag strings are written inline in the
		// checks below.
		msgSql = "SQLインジェクション";

		// Oscmd系攻撃の判定
		msgOscmd = "OSコマンドインジェクション";

		// Dt系攻撃の判定
		msgDt = "ディレクトリトラバーサル";

		// Xss系攻撃の判定
		msgXss = "クロスサイトスクリプティング";

		// Other系攻撃の判定
		msgOther = "その他";


		// The five category checks are separate ifs, not else-ifs, so every one is tested; each
		// one that passes adds to detectCount and its countMap entry and raises judge.
		if (judge == 3) {
			if (tagSql.equals(accessLog.getErrorLogTagString())
				&& msgSql.equals(accessLog.getResultLogWeaknessString())) {

				// detectCount is a field and keeps growing across calls; setReportDetectCount
				// later adds it to the access-log total.
				detectSignature = 1;
				detectCount++;
				countMap.put(1, countMap.get(1) + 1);
				judge++;
			}
			// A category counts only when the error-log tag and the result-log weakness both name
			// it; a matching tag with a different weakness adds nothing.
			if ("WEB_ATTACK/COMMAND_INJECTION".equals(accessLog.getErrorLogTagString()) &&
				msgOscmd.equals(accessLog.getResultLogWeaknessString())) {

				detectSignature = 2;
				detectCount++;
				countMap.put(2, countMap.get(2) + 1);
				judge++;
			}
			if ("WEB_ATTACK/FILE_INJECTION".equals(accessLog.getErrorLogTagString()) &&
				msgDt.equals(accessLog.getResultLogWeaknessString())) {

				detectSignature = 3;
				detectCount++;
				countMap.put(3, countMap.get(3) + 1);
				judge++;
			}
			if ("WEB_ATTACK/XSS".equals(accessLog.getErrorLogTagString())
				|| "WEB_ATTACK/UPDF_XSS".equals(accessLog.getErrorLogTagString()))
			{
				// Both the XSS tag and the UPDF_XSS tag map to category 4, provided the weakness
				// text is the XSS one.
				if (msgXss.equals(accessLog.getResultLogWeaknessString())) {
					detectSignature = 4;
					detectCount++;
					countMap.put(4, countMap.get(4) + 1);
					judge++;
				}
			}
			// その他（ＩＤＳ回避を目的とした攻撃）が対象
			if (msgOther.equals(accessLog.getResultLogWeaknessString())) {
				// Category 5 checks only the weakness text and ignores the error-log tag.
				detectSignature = 5;
				detectCount++;
				countMap.put(5, countMap.get(5) + 1);
				judge++;
			}
		}

		// The running totals are copied into the shared result objects on every call, whether or
		// not this line matched, so the reports always see the current countMap values.
		scannerResultSql.setModSecDetectCount(countMap.get(1));

		scannerResultOscmd.setModSecDetectCount(countMap.get(2));

		scannerResultDt.setModSecDetectCount(countMap.get(3));

		scannerResultXss.setModSecDetectCount(countMap.get(4));

		scannerResultOther.setModSecDetectCount(countMap.get(5));

		// judge is exactly 4 only when all three stages passed and exactly one category matched;
		// no match leaves it at 3 or less and yields 0.
		if (judge == 4) {
			return detectSignature;
		} else {
			return 0;
		}
	}

	/**
	 * ModSecurity対応ログ解析処理
	 *
	 *
	 * @return タグ値
	 * @throws SystemException 共通例外
	 */
	public String errorLogScan() throws SystemException {

		// Lines without a parsed tag are not counted and return null.
		if (accessLog.getErrorLogTagString() == null) {
			return null;
		}

		// カウント処理用
		if (errorLogCountMap.get("WEB_ATTACK/SQL_INJECTION") == null) {
			// The five known tags are seeded with 0 so getTagCount reports them even if they never
			// occur.
			errorLogCountMap.put("WEB_ATTACK/SQL_INJECTION", 0);
		}
		if (errorLogCountMap.get("WEB_ATTACK/COMMAND_INJECTION") == null) {
			errorLogCountMap.put("WEB_ATTACK/COMMAND_INJECTION", 0);
		}
		if (errorLogCountMap.get("WEB_ATTACK/FILE_INJECTION") == null) {
			errorLogCountMap.put("WEB_ATTACK/FILE_INJECTION", 0);
		}
		if (errorLogCountMap.get("WEB_ATTACK/XSS") == null) {
			errorLogCountMap.put("WEB_ATTACK/XSS", 0);
		}
		if (errorLogCountMap.get("WEB_ATTACK/UPDF_XSS") == null) {
			errorLogCountMap.put("WEB_ATTACK/UPDF_XSS", 0);
		}

		// カウントアップ
		if ("WEB_ATTACK/SQL_INJECTION".equals(accessLog.getErrorLogTagString())) {
			// Only one branch runs per call, so each line adds 1 to exactly one tag.
			errorLogCountMap.put("WEB_ATTACK/SQL_INJECTION", errorLogCountMap.get("WEB_ATTACK/SQL_INJECTION") + 1);
		}
		else if ("WEB_ATTACK/COMMAND_INJECTION".equals(accessLog.getErrorLogTagString())) {
			errorLogCountMap.put("WEB_ATTACK/COMMAND_INJECTION", errorLogCountMap.get("WEB_ATTACK/COMMAND_INJECTION") + 1);
		}
		else if ("WEB_ATTACK/FILE_INJECTION".equals(accessLog.getErrorLogTagString())) {
			errorLogCountMap.put("WEB_ATTACK/FILE_INJECTION", errorLogCountMap.get("WEB_ATTACK/FILE_INJECTION") + 1);
		}
		else if ("WEB_ATTACK/XSS".equals(accessLog.getErrorLogTagString())) {
			errorLogCountMap.put("WEB_ATTACK/XSS", errorLogCountMap.get("WEB_ATTACK/XSS") + 1);
		}
		else if ("WEB_ATTACK/UPDF_XSS".equals(accessLog.getErrorLogTagString())) {
			errorLogCountMap.put("WEB_ATTACK/UPDF_XSS", errorLogCountMap.get("WEB_ATTACK/UPDF_XSS") + 1);
		}
		else {
			// Any other tag gets its own entry on first sight, so errorLogCountMap grows with
			// every distinct unknown tag.
			if (errorLogCountMap.get(accessLog.getErrorLogTagString()) == null) {
				errorLogCountMap.put(accessLog.getErrorLogTagString(), 0);
			}
			errorLogCountMap.put(accessLog.getErrorLogTagString(), errorLogCountMap.get(accessLog.getErrorLogTagString()) + 1);
		}

		return accessLog.getErrorLogTagString();
	}

	/**
	 * errorLogCountMapのカウント数を取得
	 *
	 * @param tag タグ値
	 * @return カウント数
	 */
	public synchronized int getTagCount(String tag) {

		int count = 0;

		// Tags never seen by errorLogScan give 0.
		if (errorLogCountMap.get(tag) != null) {
			count = errorLogCountMap.get(tag).intValue();
		}
		return count;
	}

	/**
	 * スキャンステータスを変更
	 *
	 * @param status ステータス
	 */
	public synchronized void setReportDataStatus(int status) {
		// makeReport and initializeAnalysisReport read this status; in the XML summary only the
		// value 2 is shown as aborted.
		reportInfo.setScanStatus(status);
	}

	/**
	 * アクセスログファイル名
	 *
	 * @param name ファイル名
	 */
	public synchronized void setReportDataFileName(String name) {
		// Shown as the target file in the XML summary.
		reportInfo.setAccessFileLogName(name);
	}

	/**
	 * エラーログファイル名
	 *
	 * @param name ファイル名
	 */
	public synchronized void setReportDataErrorFileName(String name) {
		// Shown as the target error-log file in the XML summary.
		reportInfo.setErrorFileName(name);
	}

	/**
	 * 集計期間の開始日時
	 *
	 * @param SelectedStartDate：[yyyy/mm/dd]　開始日
	 */
	public synchronized void setReportAppointmentStartDate(String SelectedStartDate) {
		// Passed through CommonUtil.setFormatDate when the XML summary builds its specified
		// period.
		reportInfo.setAppointmentStartDate(SelectedStartDate);
	}

	/**
	 * 集計期間の終了日時
	 *
	 * @param SelectedEndDate：[yyyy/mm/dd] 終了日
	 */
	public synchronized void setReportAppointmentEndDate(String SelectedEndDate) {
		reportInfo.setAppointmentEndDate(SelectedEndDate);
	}

	/**
	 * アクセスログ開始時間
	 *
	 * @param startDate
	 * @throws SystemException
	 */
	public synchronized void setReportDataAccessStartDate(String startDate) throws SystemException {

		if (startDate != null) {
			// Stored as given and later printed unchanged in the XML target period.
			reportInfo.setObjectStartDate(startDate);
		}
		else {
			// Null is stored as an empty string, so the target period in initializeAnalysisReport
			// prints blank rather than "null".
			reportInfo.setObjectStartDate("");
		}
	}

	/**
	 * アクセスログ終了時間
	 *
	 * @param endDate
	 * @throws SystemException
	 */
	public synchronized void setReportDataAccessEndDate(String endDate) throws SystemException {

		if (endDate != null) {
			reportInfo.setObjectEndDate(endDate);
		}
		else {
			// Replaced by an empty string for the same reason as the start date, so the end half
			// of the target period is blank.
			reportInfo.setObjectEndDate("");
		}
	}

	/**
	 * エラーログ開始時間
	 *
	 * @param date
	 */
	public synchronized void setReportDataErrorStartDate(String date) {

		// setObjectDate calls this only when the new date is earlier than the stored one or none
		// is stored yet.
		reportInfo.setErrorStartDate(date);
	}

	/**
	 * エラーログ開始時間
	 *
	 * @return
	 */
	public synchronized String getReportDataErrorStartDate() {

		// setObjectDate reads this to decide whether a line's date is earlier than the current
		// start.
		return reportInfo.getErrorStartDate();
	}

	/**
	 * エラーログ終了時間
	 *
	 * @param date
	 */
	public synchronized void setReportDataErrorEndDate(String date) {

		// setObjectDate calls this only when the new date is later than the stored one or none is
		// stored yet.
		reportInfo.setErrorEndDate(date);
	}

	/**
	 * エラーログ終了時間
	 *
	 * @return
	 */
	public synchronized String getReportDataErrorEndDate() {

		// setObjectDate reads this to decide whether a line's date is later than the current end.
		return reportInfo.getErrorEndDate();
	}

	/**
	 * 集計レベル
	 *
	 * @param level 集計レベル
	 */
	public synchronized void setReportDataAnalysisLevel(String level) {
		// initializeAnalysisReport compares this with "詳細" to decide whether the detail categories
		// 6 to 11 are reported, so it must be set before an XML report is made.
		reportInfo.setAnalysisLevel(level);
	}

	/**
	 * Apacheログとerrorログを合計したカウント数
	 *
	 * @param logic
	 */
	public synchronized void setReportDetectCount(LogScannerLogic logic) {

		// Adds the access-log scanner's own total to the ModSecurity matches counted here, e.g. 12
		// + 3 = 15.
		reportInfo.setTotalDetectCount(logic.getDetectTotalCount() + detectCount);
	}

	/**
	 * ScannerLogファイル名を取得
	 *
	 * @return ログファイル名
	 */
	public synchronized String getOutputLogName() {

		String name = null;

		// The scanner log exists only after makeLog has run once, so with no logged line this
		// returns null.
		if (modSecurityScannerLog != null) {
			name = modSecurityScannerLog.getscannerLogFileName();
		}

		return name;
	}

	/**
	 * レポートファイル名を取得
	 *
	 * @return レポートファイル名
	 */
	public synchronized String getOutputReportName() {

		StringBuilder names = new StringBuilder();

		for (String name: outputReportNames) {
			// Names are joined with CommonConsts.CR without a leading separator; with no reports
			// made the result is an empty string.
			if (names.length() > 0) {
				names.append(CommonConsts.CR);
			}
			names.append(name);
		}

		return names.toString();
	}


	/**
	 * シグネチャー名の取得
	 *
	 * @param id シグネチャーID
	 * @return シグネチャー名
	 */
	public synchronized String getSignatureName(int id) {

		// Creates a Signature of its own if setSignature was never called; later makeLog and
		// clearSignature calls then use this instance.
		if (signature == null) {
			// Signatureクラスインスタンス設定
			signature = new Signature();
		}

		return signature.getSignatureName(id);
	}

	/**
	 * 攻撃種別毎のカウント数取得
	 *
	 * @param id シグネチャーID
	 * @return 攻撃検出件数
	 */
	public synchronized int getModSecDetectCount(int id) {

		int count = 0;

		// Before the first executeScan, or for ids outside 1 to 5, there is no entry and 0 is
		// returned.
		if (countMap.get(id) != null) {
			count = countMap.get(id);
		}

		return count;
	}

	/**
	 * ModSecurity対応ログファイル出力
	 *
	 * @param accessLogFileName アクセスログファイル名
	 * @param errorLogFileName エラーログファイル名
	 * @param id シグネチャーID
	 * @param line 行番号
	 * @param log アクセスログの各行
	 * @throws SystemException 共通例外
	 */
	public synchronized void makeLog(String accessLogFileName, String errorLogFileName, int id, int line, String log) throws SystemException {

		if (scannerDetail == null) {
			// ScannerResultDetailクラスのインスタンス生成
			scannerDetail = new ScannerResultDetail();
		}

		// With both names the file column becomes "access/error" joined by "/"; with only the
		// access name it is used alone; with no access name setAccessLogFileName is not called.
		if (accessLogFileName != null && errorLogFileName != null) {
			scannerDetail.setAccessLogFileName(accessLogFileName + "/" + errorLogFileName);
		}
		else if (accessLogFileName != null && errorLogFileName == null) {
			scannerDetail.setAccessLogFileName(accessLogFileName);
		}

		// signature is dereferenced here, so setSignature or getSignatureName must have run first.
		scannerDetail.setScanName(signature.getSignatureName(id));
		scannerDetail.setLine(line);

		// 攻撃成功フラグを設定
		scannerDetail.setAttackCompletedlFlag(signature.getAttackCompletedFlag());

		// The log file is created once, on the first call, with the scannerDetail instance at that
		// moment; every later call writes to the same file.
		if (modSecurityScannerLog == null) {
			modSecurityScannerLog = new ModSecurityScannerLog(scanDate, outputPath, scannerDetail);
			// ログファイル作成
			modSecurityScannerLog.createLogFile();
		}

		// Id 6, the id that initializeAnalysisReport maps to WEB_ATK_DETAIL_IP, is written without
		// the signature code list; every other id gets the current list.
		if (id == 6) {
			modSecurityScannerLog.writeScannerLog(log, null);
		}
		else {
			modSecurityScannerLog.writeScannerLog(log, signature.getSignatureCodeList());
		}

		// Reset after each write so the next line's name, line number and flag start empty.
		scannerDetail.initialize();
	}

	/**
	 * シグネチャーログクリア
	 *
	 * @throws SystemException 共通例外
	 */
	public synchronized void clearSignature() throws SystemException {

		// Empties the signature code list that makeLog writes, so codes from one line are not
		// carried into the next; signature must be set.
		signature.signatureCodeListClear();
	}

	/**
	 * レポート作成
	 *
	 * @param outputType レポート出力形式
	 * @throws SystemException 共通例外
	 */
	public synchronized void makeReport(int outputType) throws SystemException {

		// Cleared first so getOutputReportName lists only the files written by this call.
		outputReportNames.clear();

		// The collected scanner log text is handed to reportInfo, where the report classes and
		// initializeAnalysisReport read it.
		if (modSecurityScannerLog != null) {
			// ScannerLogクラスからScanLogを取得し、設定
			reportInfo.setScanResultLog(modSecurityScannerLog.getScannerLog());
		}

		// HTML形式出力指定されているか判断
		if (outputType == CommonConsts.OUTPUTTYPE_ALL ||
			outputType == CommonConsts.OUTPUTTYPE_HTML) {

			// ScannerReportクラスインスタンス生成
			scannerReport = new ModSecurityReport(CommonConsts.OUTPUTTYPE_HTML, scanDate, outputPath,
					reportInfo, scannerResultSql, scannerResultOscmd, scannerResultDt, scannerResultXss,
					scannerResultOther,
					scannerResultIpAddress, scannerResultNotRecordedSql, scannerResultWebServer,
					scannerResultWebServerPut, scannerResultWebServerFrontPage, scannerResultWebServerTomcat);

			// レポート作成
			scannerReport.makeReport();

			// 出力したレポートファイル名を保持
			outputReportNames.add(scannerReport.getScannerReportName());
		}
		// TEXT形式出力指定されているか判断
		if (outputType == CommonConsts.OUTPUTTYPE_ALL ||
			outputType == CommonConsts.OUTPUTTYPE_TEXT) {

			// ScannerReportクラスインスタンス生成
			scannerReport = new ModSecurityReport(CommonConsts.OUTPUTTYPE_TEXT, scanDate, outputPath,
					reportInfo, scannerResultSql, scannerResultOscmd, scannerResultDt, scannerResultXss,
					scannerResultOther,
					scannerResultIpAddress, scannerResultNotRecordedSql, scannerResultWebServer,
					scannerResultWebServerPut, scannerResultWebServerFrontPage, scannerResultWebServerTomcat);

			// レポート作成
			scannerReport.makeReport();

			// 出力したレポートファイル名を保持
			outputReportNames.add(scannerReport.getScannerReportName());
		}
		// XML形式出力指定されているか判断
		if (outputType == CommonConsts.OUTPUTTYPE_ALL ||
			outputType == CommonConsts.OUTPUTTYPE_XML) {

			// 解析結果レポート出力クラスインスタンス生成
			ScannerXmlReport reporter = new ScannerXmlReport();

			// The XML model is rebuilt from the current counts and scanner log on every call.
			initializeAnalysisReport();

			// レポートを出力する
			reporter.Output(scanDate, outputPath, analysisReport);

			// 出力したレポートファイル名を保持
			outputReportNames.add(reporter.getScannerReportName());
		}

		// The scanner log is deleted only after every requested format has been written, because
		// each one reads its contents through reportInfo.
		if (modSecurityScannerLog != null) {
			modSecurityScannerLog.deleteScannerLog();
		}
	}

	/**
	 * 引数の日付とエラーログの日付を比較する。
	 *
	 * @param appointmentDate 解析対象日
	 * @return 評価値
	 * @throws SystemException 共通例外
	 */
	public int compareDate(java.util.Calendar appointmentDate) throws SystemException {

		// Uses the error-log date (getErrorLogDateString), not the date-time used by executeScan.
		java.util.Calendar errorLogDateCalendar = null;

		// 引数の日付情報が無い場合は何もしない
		if (appointmentDate == null) {
			// A missing bound returns 0, which executeScanErrorLog treats as inside the range.
			return 0;
		}

		// ErrorLogのMessageから取得した日時情報を取得
		errorLogDateCalendar = accessLog.getErrorLogDateString();

		// Positive when the bound is after the line's date, negative when it is before.
		// executeScanErrorLog uses this to tell lines before the start from lines after the end.
		return appointmentDate.compareTo(errorLogDateCalendar);
	}

	/**
	 * エラーログから日時情報を設定する。
	 *
	 * @param dateFlag 0:開始時間 1:終了時間
	 * @throws SystemException 共通例外
	 */
	public void setObjectDate(int dateFlag) throws SystemException {

		// Because the strings are zero-padded yyyy/MM/dd, comparing them as text gives
		// chronological order, so the kept start is the earliest date and the kept end the latest.
		String dateBuff = null;
		java.util.Calendar errorLogDateCalendar = null;

		// ErrorLogのMessageから取得した日時情報を取得
		errorLogDateCalendar = accessLog.getErrorLogDateTimeString();

		// 開始時間
		if (dateFlag == 0) {

			// Read before the null and empty checks; the condition below tests reportInfo first,
			// so compareTo is reached only when a start is stored.
			String strStartBuff = getReportDataErrorStartDate();

			// 年月日の情報を文字列としてセット
			dateBuff = CommonUtil.changeLogDateString(errorLogDateCalendar, "yyyy/MM/dd");

			// 既に開始時間が設定されているか判断
			if (reportInfo.getErrorStartDate() == null || reportInfo.getErrorStartDate().length() == 0 ||
				strStartBuff.compareTo(dateBuff) > 0) {

				setReportDataErrorStartDate(dateBuff);
			}
		}
		// 終了時間
		else {
			String strEndBuff = getReportDataErrorEndDate();

			// 年月日の情報を文字列としてセット
			dateBuff = CommonUtil.changeLogDateString(accessLog.getErrorLogDateString(), "yyyy/MM/dd");

			// 既に終了時間が設定されているか判断
			if (strEndBuff == null || strEndBuff.trim().length() == 0 || (strEndBuff.compareTo(dateBuff) < 0)) {

				setReportDataErrorEndDate(dateBuff);
			}
		}
	}

	/**
	 * ResultLogを解析する。
	 *
	 * @param targetLine 解析対象行文字列
	 * @return 正常 true: 異常 false
	 */
	public boolean separateResultLog(String targetLine) {

		// Mirrors the parser's result: false when the result-log line could not be split into
		// columns.
		boolean retuened = true;

		if (accessLog.separateResultLogColumn(targetLine) == false) {
			retuened = false;
		}

		return retuened;
	}

	/**
	 * ErrorLog Mark確認
	 *
	 * @param mark 解析対象文字列
	 * @return ModSecurityマーク + 攻撃成功フラグ
	 */
	public String checkErrorLogMode(String mark) {

		// Stays empty unless the mark has exactly 13 bytes in Shift_JIS, in which case "●" is
		// appended to the ModSecurity mark.
		String attackCompletedlMark = "";

		try {
			// Shift_JISでのバイト数をチェック
			if (13 == mark.getBytes("Shift_JIS").length) {
				// initializeAnalysisReport later treats a "●" in a scanner-log line's third column
				// as a successful attack.
				attackCompletedlMark = "●";
			}
		} catch (Exception e) {

			// システム例外
			return null;
		}
		// Mark + 攻撃成功フラグ
		return accessLog.getModSecurityMark() + attackCompletedlMark;
	}

	/**
	 * エラーログの行解析処理
	 *
	 *
	 * @param strLogLine 解析対象行
	 * @param startDate 解析開始日
	 * @param endDate 解析終了日
	 * @return 0: 正常 -1: カラム解析不良 -2: メッセージ解析不良 -3: 期間外(未来) -4: 期間外(過去)
	 * @throws SystemException 共通例外
	 */
	public synchronized int executeScanErrorLog(String strLogLine, java.util.Calendar startDate,
												java.util.Calendar endDate) throws SystemException {

		// エラーログ分析処理
		String[] column = null;

		// Errorログから[time]、[ErrorCode]、[Message]を解析
		column = accessLog.separateErrorLogColumn(strLogLine, this.errorLogType);

		// -1: the line could not be split into time, error code and message.
		if (column == null) {
			return -1;
		}

		// compareDate(start) > 0 means the line is before the start bound and compareDate(end) < 0
		// means it is after the end bound. The end test runs first, so a line failing both bounds
		// returns -3.
		if (compareDate(startDate) > 0 || compareDate(endDate) < 0) {

			if (compareDate(endDate) < 0) {
				return -3;
			}
			else {
				return -4;
			}
		}

		// 開始／終了時間設定
		setObjectDate(0);
		setObjectDate(1);

		// Messageから[rule.msgタグ]、[Tag]、[Version]、[uri]を解析する
		String[] modColumn = null;

		// Message(AccessLogから記録されたイベントに関する詳細な情報)を取得
		modColumn = accessLog.separateModSecurityErrorMessage(accessLog.getErrorLogMessageString());

		// The dates above are already updated at this point, so a line whose message cannot be
		// parsed still extends the error-log period before -2 is returned.
		if (modColumn == null) {
			return -2;
		}

		return 0;
	}

	/**
	 * アクセスログ解析対象カラムリストを設定
	 *
	 * @param listApacheColumns
	 */
	public void setListApacheColumns(String listApacheColumns) {

		// Must be set before executeScanInit, which passes this value to accessLog.
		this.listApacheColumns = listApacheColumns;
	}

	/**
	 * エラーログ解析対象カラムリストを設定
	 * @param listErrorLogColumns
	 */
	public void setListErrorLogColumns(String listErrorLogColumns) {

		// Must be set before executeScanErrorLogInit, which passes this value to accessLog twice.
		this.listErrorLogColumns = listErrorLogColumns;
	}



	/**
	 * AnalysisReportを初期化する
	 */
	protected void initializeAnalysisReport() {

		// 攻撃種別IDと検出ID・結果クラスの対応
		final class ConvertInfo {
			/**
			 * Pairs the detection code written to the XML report with the result object whose
			 * counts fill it.
			 */
			public ConvertInfo(String code, ScannerResult result) {
				this.code = code;
				this.result = result;
			}

			public String code = null;
			public ScannerResult result = null;
		}

		// Id -1 shares scannerResultOther with id 5 but has its own code WEB_ATK_MDSC, and the
		// loop below fills the two entries with different counts.
		Map<Integer, ConvertInfo> convertInfos = new HashMap<Integer, ConvertInfo>();
		// ModSecurityのその他分類用ID
		int SCAN_ITEM_ID_OTHER2 = -1;
		convertInfos.put(1,                   new ConvertInfo("WEB_ATK_SQL",        this.scannerResultSql));
		convertInfos.put(2,                   new ConvertInfo("WEB_ATK_CMD",        this.scannerResultOscmd));
		convertInfos.put(3,                   new ConvertInfo("WEB_ATK_DT",         this.scannerResultDt));
		convertInfos.put(4,                   new ConvertInfo("WEB_ATK_XSS",        this.scannerResultXss));
		convertInfos.put(5,                   new ConvertInfo("WEB_ATK_OTHER",      this.scannerResultOther));
		convertInfos.put(6,                   new ConvertInfo("WEB_ATK_DETAIL_IP",  this.scannerResultIpAddress));
		convertInfos.put(7,                   new ConvertInfo("WEB_ATK_DETAIL_SQL", this.scannerResultNotRecordedSql));
		convertInfos.put(8,                   new ConvertInfo("WEB_ATK_DETAIL_SRV", this.scannerResultWebServer));
		convertInfos.put(9,                   new ConvertInfo("WEB_ATK_DETAIL_SRV_PUT", this.scannerResultWebServerPut));
		convertInfos.put(10,                  new ConvertInfo("WEB_ATK_DETAIL_SRV_FP", this.scannerResultWebServerFrontPage));
		convertInfos.put(11,                  new ConvertInfo("WEB_ATK_DETAIL_SRV_TOM", this.scannerResultWebServerTomcat));
		convertInfos.put(SCAN_ITEM_ID_OTHER2, new ConvertInfo("WEB_ATK_MDSC",       this.scannerResultOther));

		// Detail level adds ids 6 to 11 to the report; getAnalysisLevel must not return null here.
		boolean isDetail = this.reportInfo.getAnalysisLevel().equals("詳細");

		this.analysisReport = new AnalysisReport();

		// 概要（Summary）
		{
			this.analysisReport.title                   = "iLogScanner ModSecurity対応機能 - 解析結果レポート";

			this.analysisReport.summary                 = new Summary();

			// Only status 2 is shown as aborted; every other value, including 0 set by the
			// constructor, is shown as complete.
			this.analysisReport.summary.status          = (this.reportInfo.getScanStatus() == 2 ?
			                                                   "中止" :
			                                                   "完了");

			this.analysisReport.summary.processingDate  = this.reportInfo.getScanDate();

			this.analysisReport.summary.targetFile      = this.reportInfo.getAccessFileLogName();

			this.analysisReport.summary.targetErrorLogFile  = this.reportInfo.getErrorFileName();

			this.analysisReport.summary.specifiedPeriod  = String.format("%s - %s"
			                                                             , CommonUtil.setFormatDate(this.reportInfo.getAppointmentStartDate())  // 選択開始日付
			                                                             , CommonUtil.setFormatDate(this.reportInfo.getAppointmentEndDate()));  // 選択終了日付

			this.analysisReport.summary.targetPeriod = String.format("%s - %s"
			                                                         , this.reportInfo.getObjectStartDate()  // 対象開始日付
			                                                         , this.reportInfo.getObjectEndDate());  // 対象終了日付

			// Unlike the access-log dates, these are not replaced by empty strings in this class,
			// so a null value is printed by String.format as "null".
			this.analysisReport.summary.errorLogTargetPeriod = String.format("%s - %s"
			                                                                 , this.reportInfo.getErrorStartDate()           // 対象エラー開始日付
			                                                                 , this.reportInfo.getErrorEndDate());           // 対象エラー終了日付

			this.analysisReport.summary.analysisLevel   = this.reportInfo.getAnalysisLevel();

			this.analysisReport.summary.attackCountTotal = this.reportInfo.getTotalDetectCount();

			ScannerResult[] results = new ScannerResult[]{ this.scannerResultSql
			                                             , this.scannerResultOscmd
			                                             , this.scannerResultDt
			                                             , this.scannerResultXss
			                                             , this.scannerResultOther };

			// Sum of the ModSecurity counts of categories 1 to 5, e.g. 2 + 0 + 1 + 0 + 3 = 6.
			this.analysisReport.summary.modSecCountTotal = new Integer(0);
			for (ScannerResult r : results) {
				this.analysisReport.summary.modSecCountTotal += r.getModSecDetectCount();
			}
		}

		this.analysisReport.detail = new Detail();

		// This order fixes the order of the report entries: categories 1 to 5, then -1, then the
		// detail ids when requested.
		List<Integer> idList = new ArrayList<Integer>();
		idList.add(1);
		idList.add(2);
		idList.add(3);
		idList.add(4);
		idList.add(5);
		idList.add(SCAN_ITEM_ID_OTHER2);
		if (isDetail) {
			idList.add(6);
			idList.add(7);
			idList.add(8);
			idList.add(9);
			idList.add(10);
			idList.add(11);
		}

		// <攻撃種別ID, <ファイルindex, <ファイル名, 行リスト>>>
		Map<Integer, LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>> logs
			= new LinkedHashMap<Integer, LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>>();

		// ファイル名のみの行ごとにファイルindexを進める
		int filecount = 0;
		String filename = null;
		StringBuilder signatureCode = new StringBuilder();
		// A line with a single tab-separated field names a file and starts a new file index. A
		// data line has at least four fields: line number, signature name, mark column, log text,
		// then optional signature codes.
		for (String line : this.reportInfo.getScanResultLog().split(CommonConsts.CR)) {

			// 行の前後の空白を削除
			line = line.trim();

			// コメント行・空行は無視する
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}

			String[] values = line.split("\t");

			// The file-name line itself then has fewer than 4 fields and is skipped by the next
			// check.
			if (values.length == 1){
				filecount++;
				filename = values[0];
			}

			// Data lines before the first file name (filecount 0) are also dropped.
			if (values.length < 4 || filecount == 0) {
				// データが足りない行は無視する
				continue;
			}

			// Maps the signature name in the second column back to its numeric id, which picks the
			// report entry the line belongs to.
			int id = this.signature.getSignatureID(values[1]);

			Boolean success = null;
			// success stays null, not false, when no "●" is present, so the field is only set for
			// successful attacks.
			if (values[2].indexOf("●") !=  -1) {
				success = true;
			}

			Integer sameIPCount = null;
			// Any "100" anywhere in the mark column sets the count to 100.
			if (values[2].indexOf("100") != -1) {
				sameIPCount = 100;
			}

			String modSecBehavior = null;
			if (values[2].indexOf("captured") != -1) {
				modSecBehavior = "captured";
			}
			// The checks are not exclusive, so when several words appear "deficiency" wins over
			// "denied", which wins over "captured".
			if (values[2].indexOf("denied") != -1) {
				modSecBehavior = "denied";
			}
			if (values[2].indexOf("deficiency") != -1) {
				modSecBehavior = "deficiency";
			}

			// Codes from the fifth column onward are joined with commas and blank ones are
			// skipped, e.g. ["A", "", "B"] gives "A,B"; with none the line gets null.
			signatureCode.setLength(0);
			for (int i = 4; i < values.length; i++) {
				if (values[i].trim().length() != 0) {
					if (signatureCode.length() > 0) {
						signatureCode.append(',');
					}
					signatureCode.append(values[i]);
				}
			}

			// Lines are grouped by id, then file index, then file name. LinkedHashMap keeps
			// first-seen order, and the file index keeps a file name that appears twice as two
			// separate groups.
			if (! logs.containsKey(id)) {
				logs.put(id, new LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>());
			}
			LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs.get(id);

			if (! maplist.containsKey(filecount)) {
				maplist.put(filecount, new LinkedHashMap<String, ArrayList<SourceLog.Line>>());
			}
			LinkedHashMap<String, ArrayList<SourceLog.Line>> map = maplist.get(filecount);

			if (! map.containsKey(filename)) {
				map.put(filename, new ArrayList<SourceLog.Line>());
			}
			ArrayList<SourceLog.Line> list = map.get(filename);


			SourceLog.Line l = new SourceLog.Line();

			// A non-numeric first column throws NumberFormatException, which is not caught in this
			// method.
			l.no                  = Integer.parseInt(values[0]);
			l.success             = success;
			l.sameIPCount         = sameIPCount;
			l.modSecBehavior      = modSecBehavior;
			l.signatureCode       = signatureCode.length() == 0 ? null : signatureCode.toString();
			l.log                 = values[3];

			list.add(l);
		}

		// AttackDetectionリスト
		Map<Integer, AttackDetection> detectionMap = new HashMap<Integer, AttackDetection>();

		// 各IDに対するSourceLogデータ
		for (int id : idList) {

			// Each id in idList gets exactly one AttackDetection, even when no log line was
			// grouped under it.
			AttackDetection attackDetection = new AttackDetection();
			attackDetection.detectionId = convertInfos.get(id).code;
			// Ids 5 and -1 get fixed titles; every other id takes its title from the signature
			// name.
			if (id == 5) {
				attackDetection.title = "その他（IDS回避を目的とした攻撃）";
			}
			else if (id == SCAN_ITEM_ID_OTHER2) {
				attackDetection.title = "上記以外の分類（ModSecurity）";
			}
			else {
				attackDetection.title = this.getSignatureName(id);
			}
			// Id 8 only groups the server sub-entries and id -1 only reports ModSecurity counts,
			// so neither gets an attack count.
			if (id != 8
				&& id != SCAN_ITEM_ID_OTHER2)
			{
				attackDetection.attackCount = convertInfos.get(id).result.getDetectCount();
			}

			// Only the SQL category reports how many attacks succeeded.
			if (id == 1) {
				attackDetection.successfulCount =
					new Integer(convertInfos.get(id).result.getAttackCompletedCount());
			}

			// Category 5 is left out here, so its shared result object's ModSecurity count appears
			// only under id -1.
			if (id == 1
				|| id == 2
				|| id == 3
				|| id == 4
				|| id == SCAN_ITEM_ID_OTHER2)
			{
				attackDetection.modSecCount = convertInfos.get(id).result.getModSecDetectCount();
			}

			attackDetection.sourceLog = new ArrayList<SourceLog>();

			// Ids with no grouped lines keep an empty sourceLog list; otherwise one SourceLog is
			// added per file group, in log order.
			LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs.get(id);
			if (maplist != null) {
				for (Map.Entry<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> mapentry : maplist.entrySet()) {
					for (Map.Entry<String, ArrayList<SourceLog.Line>> e : mapentry.getValue().entrySet()) {
						SourceLog sourceLog = new SourceLog();
						sourceLog.line = new ArrayList<SourceLog.Line>();

						sourceLog.fileName = e.getKey();
						sourceLog.line.addAll(e.getValue());

						attackDetection.sourceLog.add(sourceLog);
					}
				}
			}

			detectionMap.put(id, attackDetection);
		}

		// 各IDのAttackDetectionを設定する(Webサーバ設定の下位項目はWebサーバ設定の配下に置く)
		List<AttackDetection> targetList = null;
		// Ids 9 to 11 are nested under id 8, which is added to the top-level list before them; all
		// four are present only at detail level, so detectionMap.get(8) exists whenever one of
		// them is reached.
		for (int id : idList) {
			if (id == 9
				|| id == 10
				|| id == 11)
			{
				if (detectionMap.get(8).attackDetection == null) {
					detectionMap.get(8).attackDetection =
						new ArrayList<AttackDetection>();
				}
				targetList = detectionMap.get(8).attackDetection;
			}
			else {
				if (this.analysisReport.detail.attackDetections == null) {
					this.analysisReport.detail.attackDetections = new ArrayList<AttackDetection>();
				}
				targetList = this.analysisReport.detail.attackDetections;
			}

			targetList.add(detectionMap.get(id));
		}

		// 注意喚起情報
		boolean hasIpAddress = this.scannerResultIpAddress.getDetectCount() > 0;          // 「攻撃が含まれたIPアドレスからのアクセス」
		boolean hasNotRecordedSql = this.scannerResultNotRecordedSql.getDetectCount() > 0; // 「登録されていないSQLの実行箇所」
		// The server flag uses only the PUT, FrontPage and Tomcat results, not the count of the
		// parent server-setting result.
		boolean hasWebServerSomething =                    // 「Webサーバの設定に関わる事項」
			   this.scannerResultWebServerPut.getDetectCount() > 0
			|| this.scannerResultWebServerFrontPage.getDetectCount() > 0
			|| this.scannerResultWebServerTomcat.getDetectCount() > 0;

		AnalysisReportBuilder builder = new AnalysisReportBuilder();
		// The same builder then creates the reference section, using isDetail to choose its
		// content.
		this.analysisReport.detail.caution = builder.createCautionEntity(
			hasIpAddress,
			hasNotRecordedSql,
			hasWebServerSomething);

		// 参考情報
		this.analysisReport.references = builder.createReferenceEntity(1, isDetail);
	}
}
