/*
 * Scans web access-log lines one at a time, sorts each hit into numbered detection IDs 1–11, keeps
 * running counts and builds the final reports. The constructor zeroes the counters and result
 * objects, executeScanInit sets the column layout, and the caller then passes each line to
 * executeScan. executeScan extracts the columns and applies the date window. It then runs
 * executeMainScan (IDs 1–5, first match wins) and, at analysis level 1, executeDetailScan (IDs
 * 6–11, whose rules span many lines through two per-IP maps). makeLog appends each hit to a result
 * log. makeReport turns that log and the counters into HTML, text and/or XML reports and then
 * deletes the log.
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
 * ログ解析を行うクラス
 */
public class LogScannerLogic {
	/** クラス番号 */
	private static String LogScannerLogic_CLASSNO = "2";

	/**
	 * Holds the judging state between calls: makeLog reads getAttackCompletedFlag and
	 * getSignatureCodeList from it, so makeLog reflects whatever the latest judge calls on this
	 * object left behind.
	 */
	private Signature signature = null;
	/**
	 * Created by the first makeLog call and null until then, so getOutputLogName returns null and
	 * makeReport skips the log when nothing was ever logged.
	 */
	private ScannerLog scannerLog = null;
	private ScannerResultDetail scannerDetail = null;

	private AccessLog accessLog = null;
	private ScannerReport scannerReport = null;
	private ScannerReportInfo reportInfo = null;

	/**
	 * One result object per detection ID, 1 (SQL) through 11, in declaration order. These same
	 * objects are handed to every report, so their counts must be current before makeReport.
	 */
	private ScannerResult scannerResultSql = null;
	private ScannerResult scannerResultOscmd = null;
	private ScannerResult scannerResultDt = null;
	private ScannerResult scannerResultXss = null;
	private ScannerResult scannerResultOther = null;
	private ScannerResult scannerResultIpAddress = null;
	private ScannerResult scannerResultNotRecordedSql = null;
	private ScannerResult scannerResultWebServer = null;
	private ScannerResult scannerResultWebServerPut = null;
	private ScannerResult scannerResultWebServerFrontPage = null;
	private ScannerResult scannerResultWebServerTomcat = null;

	/**
	 * Set by executeDetailScan when an IP reaches the frequency threshold: the line number and
	 * text of the first URI entry for that IP whose hit count is at least 30.
	 */
	private int startLine = 0;
	private String startTargetLine = null;
	private String listApacheColumns = null;

	/**
	 * Set by executeScan once a parsed line is dated after endDate. executeScan never clears it;
	 * only setbEndFlag does.
	 */
	private boolean bEndFlag = false;
	/**
	 * Cleared at the start of every executeScan and set only when executeDetailScan's final return
	 * value is 6.
	 */
	private boolean ipFlag = false;

	// 解析開始日時
	private Date scanDate = null;
	// 出力先パス
	private String outputPath = null;

	/**
	 * Increased by both scan methods. executeMainScan adds the judge's returned value, while
	 * executeDetailScan adds 1 per rule, so one line can add several.
	 */
	private int detectCount = 0;//検知総数

	// カウント格納用
	private Map<Integer, int[]> countMap = null;
	/**
	 * countMap maps IDs 1–5 to int[2] {detections, successes}; countDetailMap maps IDs 6–11 to a
	 * single count, with 8 holding the sum of 9, 10 and 11.
	 */
	private Map<Integer, Integer> countDetailMap = null;

	// 攻撃成否判断用データ格納用
	private Map<String, Object> confirmationDataMap1 = null;
	/**
	 * Map1 is keyed by IP (column 4) with value [Integer hitCount, then per-URI lists of [uri,
	 * Integer count, first line text, Integer line number]]. Map2 is keyed by IP with value
	 * [Integer count, Calendar time of the first 5xx POST in the current 30-minute window].
	 */
	private Map<String, Object> confirmationDataMap2 = null;

	/**
	 * Filled by initializeAnalysisReport and used only for XML output.
	 */
	AnalysisReport analysisReport = null;

	/**
	 * 1, 2 or 3 selects the date parsers in changeLogDate/changeLogDateTime; any other value gives
	 * null dates, so every line then fails the date window in executeScan.
	 */
	int accessLogType = 0;

	/**
	 * Cleared at the start of each makeReport and filled with one name per report written.
	 */
	protected List<String> outputReportNames = new ArrayList<String>();

	/**
	 * Builds all counters and result objects at zero. Any exception in the try block is rethrown
	 * as SystemException with this class's number and code 1 (VirtualMachineError) or 2 (anything
	 * else).
	 */
	public LogScannerLogic(Date scanDate, String outputPath, int logType, int analysisLevel)
			throws SystemException {

		this.scanDate = scanDate;
		this.outputPath = outputPath;
		this.accessLogType = logType;

		try {
			// 処理結果詳細用VOの生成
			scannerDetail = new ScannerResultDetail();

			// シグネチャの生成
			signature = new Signature();

			// 各処理結果用VOの生成
			scannerResultSql = new ScannerResult();
			scannerResultOscmd = new ScannerResult();
			scannerResultDt = new ScannerResult();
			scannerResultXss = new ScannerResult();
			scannerResultOther = new ScannerResult();
			scannerResultIpAddress = new ScannerResult();
			scannerResultNotRecordedSql = new ScannerResult();
			scannerResultWebServer = new ScannerResult();
			scannerResultWebServerPut = new ScannerResult();
			scannerResultWebServerFrontPage = new ScannerResult();
			scannerResultWebServerTomcat = new ScannerResult();

			// 報告書用情報VOの生成
			reportInfo = new ScannerReportInfo();
			reportInfo.setScanDate(this.scanDate);
			reportInfo.setScanStatus(0);
			reportInfo.setAnalysisLevel(Integer.toString(analysisLevel));

			countMap = new LinkedHashMap<Integer, int[]>();
			countDetailMap = new LinkedHashMap<Integer, Integer>();

			confirmationDataMap1 = new LinkedHashMap<String, Object>();
			confirmationDataMap2 = new LinkedHashMap<String, Object>();

			// SQLインジェクション
			countMap.put(1, new int[2]);
			scannerResultSql.setDetectCount(0);

			// OSコマンドインジェクション
			countMap.put(2, new int[2]);
			// ディレクトリトラバーサル
			countMap.put(3, new int[2]);
			// クロスサイトスクリプティング
			countMap.put(4, new int[2]);
			// その他
			countMap.put(5, new int[2]);

			// IPアドレスからのアクセス頻度が異常に多い
			countDetailMap.put(6, 0);
			// 未記録のSQLインジェクション
			countDetailMap.put(7, 0);
			// Web サーバ標的の攻撃
			countDetailMap.put(8, 0);
			// WebDAV PUTメソッドによるファイルアップロード攻撃
			countDetailMap.put(9, 0);
			// FrontPage 拡張機能の悪用
			countDetailMap.put(10, 0);
			// Tomcat の管理者ページへのアクセス攻撃
			countDetailMap.put(11, 0);

			accessLog = new AccessLog();

		} catch (VirtualMachineError vme) {
			throw new SystemException(vme, LogScannerLogic_CLASSNO, 1);
		} catch (Exception ex) {
			throw new SystemException(ex, LogScannerLogic_CLASSNO, 2);
		}

		// Runs after the try block because it needs signature already built: it stamps each result
		// object with its ID and its name from signature, as well as zero counts.
		setResultData(1, 0, 0);
		setResultData(2, 0, 0);
		setResultData(3, 0, 0);
		setResultData(4, 0, 0);
		setResultData(5, 0, 0);
		setResultData(6, 0, 0);
		setResultData(7, 0, 0);
		setResultData(8, 0, 0);
		setResultData(9, 0, 0);
		setResultData(10, 0, 0);
		setResultData(11, 0, 0);

	}

	/**
	 * ログ解析の初期化処理
	 *
	 * @param nLine
	 * @param targetFile
	 * @throws SystemException
	 */
	public synchronized void executeScanInit(int nLine, File targetFile)
			throws SystemException {

		// Passes on whatever setListApacheColumns last stored (null if it was never called), so
		// that setter must run before this one for the layout to take effect.
		accessLog.setListApacheColumns(listApacheColumns);
		accessLog.setColumnIndexs(targetFile, nLine);

	}

	/**
	 * ログ解析実処理
	 *
	 * @param targetLine
	 * @param startDate
	 * @param endDate
	 * @param analysisLevel
	 * @param scanLine
	 * @return 検知仕様ID
	 * @throws SystemException
	 */
	public synchronized int executeScan(
			/** 対象のログデータ */
			String targetLine,

			/** 対象ログの開始日時 */
			Calendar startDate,

			/** 対象ログの終了日時 */
			Calendar endDate,

			int analysisLevel,

			int scanLine

	) throws SystemException {

		// ローカル変数定義
		int detectSignature = 0; // 結果判定フラグ
		// The return value is 0 for no hit, 1–5 from executeMainScan, or the executeDetailScan ID
		// when the main scan found nothing on this line.
		int detectDetail = 0;

		// シグネチャ単位での結果格納用変数
		int[] countSql = null; // SQLインジェクション検知用
		int[] countOscmd = null; // OSコマンドインジェクション検知用
		int[] countDt = null; // ディレクトリトラバーサル検知用
		int[] countXss = null; // クロスサイトスクリプティング検知用
		int[] countOther = null; // その他サイン検知

		// Single-element arrays serve as mutable ints that executeDetailScan can increment in
		// place.
		int[] countIpAddress = new int[1];// IPアドレスからの不審アクセス検知用
		int[] countNotRecoededSql = new int[1]; // SQLインジェクションの未記録
		int[] countWebServerPut = new int[1]; // WebDAV PUTメソッドによるファイルアップロード攻撃
		int[] countWebServerFrontPage = new int[1]; // FrontPage 拡張機能の悪用攻撃
		int[] countWebServerTomcat = new int[1]; // Tomcat の管理者ページへのアクセス攻撃

		int countWebServer = 0; // 検知結果格納用

		boolean isQueryString = true; // クエリーストリングスフラグ
		boolean detectFlg = false;

		Calendar colDate = null; // ログ集計日時

		ipFlag = false;

		// ログ要素格納用文字列群
		// 0:クエリ 1:ステータス 2:日付 3:時刻 4:IPアドレス 5:メソッド 6:URI
		String[] columnData = new String[7];

		// ログ形式に応じた各要素の抽出
		if (accessLog.separateColumn(targetLine, accessLogType)) {
			// When separateColumn rejects the line, no column is read and nothing is counted; the
			// method still refreshes the total and returns 0.
			columnData[0] = accessLog.getQueryData();
			columnData[1] = accessLog.getStatusData();
			columnData[2] = accessLog
					.getDateStringData();
			columnData[3] = accessLog
					.getTimeStringData();
			columnData[4] = accessLog.getIpStringData();
			columnData[5] = accessLog
					.getmethodStringData();
			columnData[6] = accessLog.getUriString();

			// Only the query is decoded. An empty or absent query skips the main signature scan,
			// but the detail rules below still run for the line.
			if (columnData[0] != null
					&& !columnData[0].equals("")) {
				// ターゲットログ解析準備処理
				columnData[0] = targetDecode(columnData[0]);
			} else {
				// クエリーストリングス無し
				isQueryString = false;
			}

			// ログ集計日時の取得
			colDate = changeLogDate(columnData[2]);

			// Both bounds are inclusive Calendar comparisons, and a null colDate (unparsable date)
			// fails all four branches, so such lines are never counted.
			if (
			// 開始日付、終了日付ともに未選択
			(startDate == null && endDate == null && colDate != null)

					||

					// 開始日付選択済み、終了日付未選択
					(startDate != null && endDate == null && colDate != null && startDate
							.compareTo(colDate) <= 0)

					||

					// 開始日付未選択、終了日付選択済み
					(startDate == null && endDate != null && colDate != null && endDate
							.compareTo(colDate) >= 0)

					||

					// 開始日、終了日とも選択済み
					(startDate != null && endDate != null && colDate != null
							&& startDate.compareTo(colDate) <= 0 && endDate
							.compareTo(colDate) >= 0)) {

				// yyyy/MM/dd strings are fixed-width, so String.compareTo orders them the same as
				// the dates. The observed period widens only when this line falls before the
				// stored start or after the stored end.
				String dateBuff = null;
				dateBuff = CommonUtil.changeLogDateString(colDate,
						"yyyy/MM/dd");
				String strStartBuff = getStartDate();
				if (strStartBuff == null
						|| strStartBuff.compareTo(dateBuff) > 0) {
					// 対象ログ期間の開始日を更新
					setObjectDate(0);
				}
				String strEndBuff = getEndDate();
				if (strEndBuff == null || strEndBuff.compareTo(dateBuff) < 0) {
					// 対象ログ期間の終了日を更新
					setObjectDate(1);
				}

				// The counters are fetched, mutated in place by executeMainScan and put back. The
				// same arrays stay in the map, and the copies below push the new values into the
				// result objects the reports read.
				if (isQueryString) {

					// 登録データ取得
					countSql = countMap.get(1);
					countOscmd = countMap.get(2);
					countDt = countMap.get(3);
					countXss = countMap.get(4);
					countOther = countMap.get(5);

					// シグネチャフィルタ実行
					detectSignature = executeMainScan(targetLine,
							columnData, countSql, countOscmd, countDt,
							countXss, countOther);

					// Lines flagged by IDs 1–5 are the only ones that feed the per-IP frequency
					// rule (ID 6) in executeDetailScan.
					detectFlg = (detectSignature > 0);

					//集計データ格納
					countMap.put(1, countSql);
					countMap.put(2, countOscmd);
					countMap.put(3, countDt);
					countMap.put(4, countXss);
					countMap.put(5, countOther);

					scannerResultSql.setDetectCount(countSql[0]);
					scannerResultSql
							.setAttackCompletedCount(countSql[1]);

					scannerResultOscmd.setDetectCount(countOscmd[0]);
					scannerResultOscmd.setAttackCompletedCount(countOscmd[1]);

					scannerResultDt.setDetectCount(countDt[0]);
					scannerResultDt.setAttackCompletedCount(countDt[1]);

					scannerResultXss.setDetectCount(countXss[0]);
					scannerResultXss.setAttackCompletedCount(countXss[1]);

					scannerResultOther.setDetectCount(countOther[0]);
					scannerResultOther.setAttackCompletedCount(countOther[1]);

				}

				// 攻撃成否判断シグネチャフィルタ実行
				if (analysisLevel == 1) {

					// 登録データ取得
					countIpAddress[0] = countDetailMap.get(6);
					// Copies the stored totals into the holder arrays. ID 8 is not read here
					// because it is recomputed below from 9, 10 and 11.
					countNotRecoededSql[0] = countDetailMap.get(7);
					countWebServerPut[0] = countDetailMap.get(9);
					countWebServerFrontPage[0] = countDetailMap.get(10);
					countWebServerTomcat[0] = countDetailMap.get(11);

					detectDetail = executeDetailScan(targetLine,
							columnData, countIpAddress, countNotRecoededSql,
							countWebServerPut, countWebServerFrontPage,
							countWebServerTomcat, detectFlg, scanLine);

					// ipFlag follows only the final return value. Checks for IDs 9–11 run after
					// the IP rule and overwrite detectSignature, so a line that trips both returns
					// 9, 10 or 11 and leaves ipFlag false.
					if (detectDetail == 6) {
						ipFlag = true;
					} else {
						ipFlag = false;
					}

					// A main-scan ID takes precedence over any detail ID for this line's return
					// value.
					if (!detectFlg) {
						detectSignature = detectDetail;
					}

					// Cumulative totals, not per-line hits: for example, 2 earlier PUT hits plus 1
					// ID-10 hit and 0 ID-11 hits store 3 under ID 8.
					countWebServer = countWebServerPut[0]
							+ countWebServerFrontPage[0]
							+ countWebServerTomcat[0];

					//集計データ格納
					countDetailMap.put(6, countIpAddress[0]);
					countDetailMap.put(7, countNotRecoededSql[0]);
					countDetailMap.put(8, countWebServer);
					countDetailMap.put(9, countWebServerPut[0]);
					countDetailMap.put(10, countWebServerFrontPage[0]);
					countDetailMap.put(11, countWebServerTomcat[0]);
					scannerResultIpAddress.setDetectCount(countIpAddress[0]);
					scannerResultNotRecordedSql
							.setDetectCount(countNotRecoededSql[0]);
					scannerResultWebServer.setDetectCount(countWebServer);
					scannerResultWebServerPut
							.setDetectCount(countWebServerPut[0]);
					scannerResultWebServerFrontPage
							.setDetectCount(countWebServerFrontPage[0]);
					scannerResultWebServerTomcat
							.setDetectCount(countWebServerTomcat[0]);
				}
			}
			// Checked for every parsed line, even one outside the window, as soon as its date is
			// later than endDate.
			if (endDate != null) {
				if(colDate != null && endDate.compareTo(colDate) < 0){
					bEndFlag = true;
				}
			}
		}

		// Refreshed on every call, even for unparsable lines, so the report total always matches
		// detectCount.
		reportInfo.setTotalDetectCount(detectCount);

		return detectSignature;
	}

	/**
	 * ログ解析実処理(シグネチャ)
	 *
	 * @param targetLine
	 * @param columnData
	 * @param countSql
	 *            [0]:総検知件数 [1]:攻撃成功件数
	 * @param countOscmd
	 * @param countDt
	 * @param countXss
	 * @param countOther
	 * @return 検知したシグネチャID
	 */
	public synchronized int executeMainScan(
			String targetLine, String[] columnData,
			int[] countSql, int[] countOscmd, int[] countDt, int[] countXss,
			int[] countOther) {

		// 各アタックイン処理用
		int detectSql = 0;//SQLインジェクション
		int detectOscmd = 0;//OSコマンドインジェクション
		int detectDt = 0;//ディレクトリトラバーサル
		int detectXss = 0;//クロスサイトスクリプティング
		int detectOther = 0;//その他サイン

		// シグネチャ判定結果条件フラグ
		int detectSignature = 0;

		try {
			// SQLインジェクションのフィルタリング
			detectSql = signature.judgeForSql(columnData);

			// Judges run in the order SQL, OS command, DT, XSS, other. Once one returns nonzero,
			// detectSignature is no longer 0 and the later judges are not called for this line.
			if (detectSql != 0) {

				// detectCount and countSql[0] grow by the judge's returned value, not by one. The
				// success counter below grows by exactly one per line whatever that value is.
				detectSignature = 1;

				// 検知総件数カウント
				detectCount += detectSql;
				countSql[0] += detectSql;

				// 攻撃成否判断
				if (signature.getAttackCompletedFlag() == true) {
					countSql[1]++;
				}

			}

			// OSコマンドインジェクションのフィルタリング
			if (detectSignature == 0) {

				detectOscmd = signature.judgeForOscmd(columnData);

				if (detectOscmd != 0) {
					detectSignature = 2;
					// 検知総件数カウント
					detectCount += detectOscmd;
					countOscmd[0] += detectOscmd;
				}
			}

			// ディレクトリトラバーサルのフィルタリング
			if (detectSignature == 0) {

				detectDt = signature.judgeForDt(columnData);

				if (detectDt != 0) {

					detectSignature = 3;
					// 検知総件数カウント
					detectCount += detectDt;
					countDt[0] += detectDt;

				}
			}

			// クロスサイトスクリプティングのフィルタリング
			if (detectSignature == 0) {

				detectXss = signature.judgeForXss(columnData);

				if (detectXss != 0) {
					detectSignature = 4;
					// 検知総件数カウント
					detectCount += detectXss;
					countXss[0] += detectXss;
				}
			}

			// その他サインのフィルタリング
			if (detectSignature == 0) {
				detectOther = signature.judgeForOther(columnData);
				if (detectOther != 0) {
					detectSignature = 5;
					detectCount += detectOther;
					countOther[0] += detectOther;

				}
			}
		} catch (VirtualMachineError vme) {
			// An exception ends the scan early and returns the ID found so far. Counts already
			// added stay added.
			return detectSignature;
		} catch (Exception ex) {
			return detectSignature;
		}

		return detectSignature;

	}

	/**
	 * ログ解析実処理(詳細)
	 *
	 * @param targetLine
	 * @param columnData
	 * @param countIpAddress
	 * @param countNotRecoededSql
	 * @param countWebServerPut
	 * @param countWebServerFrontPage
	 * @param countWebServerTomcat
	 * @param detectFlg
	 * @param scanLine
	 * @return 検知したシグネチャID
	 * @throws SystemException
	 */
	public synchronized int executeDetailScan(
			String targetLine, String[] columnData,
			int[] countIpAddress,
			int[] countNotRecoededSql,
			int[] countWebServerPut,
			int[] countWebServerFrontPage,
			int[] countWebServerTomcat,
			boolean detectFlg,
			int scanLine)
			throws SystemException {

		int detectFrontPage = 0;//FrontPage 拡張機能の悪用攻撃
		int detectTomcat = 0;//Tomcat の管理者ページへのアクセス攻撃
		int totalCount = 0;
		int status = 0;

		int countDetectIpAddress = 0;//総件数
		int countDetectNotRecordedSql = 0;
		int affirmationIpAddress = 0;
		int affirmationDetectIpAddress = 0;
		int affirmationNotRecordedSql = 0;// 攻撃成否判断用

		int startLineInt = 0;
		String startTargetLineString = null;

		// シグネチャ判定結果条件フラグ
		int detectSignature = 0;

		ArrayList<Object> confilmationList = null;
		ArrayList<Object> confilmationList2 = null;

		boolean isURLFlag = false;

		try {
			// Per-IP frequency is tracked only for lines that executeMainScan already flagged.
			if (detectFlg) {
				// IPアドレスからのアクセス頻度の異常に多い件数カウント
				@SuppressWarnings("unchecked")
				ArrayList<Object> arrayList = (ArrayList<Object>) confirmationDataMap1
						.get(columnData[4]);
				// Index 0 is the IP's hit count, incremented in place. URI entries start at index
				// 1, so the search loop starts at 1 and is skipped entirely when the URI column is
				// null.
				if (arrayList != null) {
					countDetectIpAddress = (int) arrayList.get(0);
					arrayList.set(0, ++countDetectIpAddress);

					affirmationIpAddress = (int) arrayList.get(0);

					@SuppressWarnings("unchecked")
					ArrayList<Object> arrayList2 = null;
					// 同一URIへのアクセス件数をカウント
					for (int nCount = 1; ((columnData[6]) != null)
							&& (nCount < arrayList.size()); nCount++) {
						arrayList2 = (ArrayList<Object>) arrayList.get(nCount);
						if ((arrayList2.get(1)) != null) {
							if ((arrayList2.get(0))
									.equals((columnData[6]))) {
								totalCount = (int) arrayList2.get(1);
								arrayList2.set(1, ++totalCount);
								isURLFlag = true;
								break;
							}
						}
					}
					// A URI not yet seen for this IP gets a new entry starting at count 1, which
					// records the text and number of the line where it first appeared.
					if (isURLFlag == false) {
						confilmationList2 = new ArrayList<Object>();
						confilmationList2.add((columnData[6]));
						confilmationList2.add(Integer.valueOf(1));
						confilmationList2.add(targetLine);
						confilmationList2.add(Integer.valueOf(scanLine));
						arrayList.add(confilmationList2);
					}

					// 既登録データまたは攻撃成否判断からの追加分をカウント
					if (affirmationIpAddress >= 100) {
						detectSignature = 6;
						// 検知総件数カウント
						detectCount++;
						countIpAddress[0]++;

						@SuppressWarnings("unchecked")
						ArrayList<Object> arrayList3 = null;
						// Takes the first URI entry in insertion order whose count is at least 30.
						// If none qualifies, startLine and startTargetLine keep their earlier
						// values.
						for (int nCount = 1; ((columnData[6]) != null)
								&& (nCount < arrayList.size()); nCount++) {
							arrayList3 = (ArrayList<Object>) arrayList
									.get(nCount);
							if ((arrayList3.get(1)) != null) {
								affirmationDetectIpAddress = (int) arrayList3
										.get(1);
								if (affirmationDetectIpAddress >= 30) {
									startTargetLineString = (String) arrayList3
											.get(2);
									setStartTargetLine(startTargetLineString);
									startLineInt = (int) arrayList3.get(3);
									setStartLine(startLineInt);
									break;
								}
							}
						}
						confirmationDataMap1.remove(columnData[4]);
					}
				} else {
					// IPアドレスが未登録の場合、データを生成
					confilmationList2 = new ArrayList<Object>();
					confilmationList2.add((columnData[6]));
					confilmationList2.add(Integer.valueOf(1));
					confilmationList2.add(targetLine);
					confilmationList2.add(Integer.valueOf(scanLine));
					confilmationList = new ArrayList<Object>();
					confilmationList.add(Integer.valueOf(1));
					confilmationList.add(confilmationList2);
					confirmationDataMap1
							.put((columnData[4]),
									confilmationList);
				}
			}

			// SQLインジェクションの未記録件数カウント
			if ((columnData[5]).equals("POST")) {
				// A non-numeric status throws NumberFormatException, which the catch below turns
				// into an early return that also skips the PUT, ID-10 and ID-11 checks for this
				// line.
				status = Integer.valueOf((columnData[1]));
				// ステータスコード 5xx
				if ((500 <= status)
						&& (status < 600)) {
					@SuppressWarnings("unchecked")
					ArrayList<Object> arrayList = (ArrayList<Object>) confirmationDataMap2
							.get(columnData[4]);
					if (arrayList != null) {

						// The window is anchored at the first 5xx POST. Example: a first hit at
						// time t and a 10th at t+25 minutes reaches 10, which counts ID 7 and
						// removes the entry.
						Calendar startDate = (Calendar) arrayList.get(1);

						// ３０分以内のSQL
						Calendar checkDate = (Calendar) startDate.clone();
						checkDate.add(Calendar.MINUTE, 30);

						if ((checkDate)
								.compareTo(changeLogDateTime(columnData[2]
										+ " "
										+ columnData[3])) >= 0) {

							countDetectNotRecordedSql = (int) arrayList.get(0);

							arrayList.set(0, ++countDetectNotRecordedSql);

							affirmationNotRecordedSql = (int) arrayList.get(0);
							// 既登録データまたは攻撃成否判断からの追加分をカウント
							if (affirmationNotRecordedSql >= 10) {
								detectSignature = 7;
								// 検知総件数カウント
								detectCount++;
								countNotRecoededSql[0]++;
								confirmationDataMap2
										.remove(columnData[4]);
							}
						} else {

							// A 5xx POST more than 30 minutes after the window start drops the
							// entry without recording itself, so the next 5xx POST from that IP
							// opens a new window.
							confirmationDataMap2
									.remove(columnData[4]);
						}

					} else {
						// SQLインジェクションの未記録リストに存在しない場合、データを生成
						confilmationList = new ArrayList<Object>();
						confilmationList.add(Integer.valueOf(1));
						confilmationList
								.add(changeLogDateTime(columnData[2]
										+ " "
										+ columnData[3]));
						confirmationDataMap2
								.put(columnData[4],
										confilmationList);
					}
				}
			}
			// Runs for every line, whatever its method, and drops any IP whose window started more
			// than 30 minutes before this line's time. It iterates over a copied key array, so
			// removing entries does not disturb the loop.
			if (confirmationDataMap2.size() > 0) {
				String[] keys = confirmationDataMap2.keySet()
						.toArray(new String[0]);
				for (int nCount = 0; (keys != null) && (nCount < keys.length); nCount++) {
					@SuppressWarnings("unchecked")
					ArrayList<Object> value = (ArrayList<Object>) confirmationDataMap2
							.get(keys[nCount]);
					Calendar logDate = (Calendar) ((Calendar) value.get(1))
							.clone();

					// ３０分以内のSQL
					Calendar checkDate = (Calendar) logDate.clone();
					checkDate.add(Calendar.MINUTE, 30);

					if ((checkDate)
							.compareTo(changeLogDateTime(columnData[2]
									+ " "
									+ columnData[3])) < 0) {
						confirmationDataMap2.remove(keys[nCount]);
					}

				}
			}

			// WebDAV PUTメソッドによるファイルアップロード攻撃検知
			if (((columnData[5]).equals("PUT"))
					&& ((columnData[1]).equals("201"))) {
				detectSignature = 9;
				// 検知総件数カウント
				detectCount++;
				countWebServerPut[0]++;
			}

			// FrontPage 拡張機能の悪用攻撃検知
			detectFrontPage = signature.judgeForFrontPage(columnData);

			// Tomcat の管理者ページへのアクセス攻撃検知
			detectTomcat = signature.judgeForTomcat(columnData);

			// FrontPage 拡張機能の悪用攻撃検知
			if ((detectFrontPage != 0)
					&& ((columnData[5]).equals("POST"))) {
				detectSignature = 10;
				// 検知総件数カウント
				detectCount++;
				countWebServerFrontPage[0]++;
			}

			// Tomcat の管理者ページへのアクセス攻撃検知
			if ((detectTomcat != 0)
					&& ((columnData[5]).equals("POST"))) {
				detectSignature = 11;
				// 検知総件数カウント
				detectCount++;
				countWebServerTomcat[0]++;

			}

		} catch (VirtualMachineError vme) {
			// 例外はなにもしない
			return detectSignature;
		} catch (Exception ex) {
			// 例外はなにもしない
			return detectSignature;
		}

		return detectSignature;
	}

	/**
	 * 対象アクセスログファイル名の設定
	 *
	 * @param fileName
	 */
	public synchronized void setReportDataFileName(String fileName) {
		// Stores the name passed in for the report's target-file list.
		reportInfo.setAccessFileName(fileName);
	}

	/**
	 * 中止の場合は、ステータスを2に設定
	 */
	public synchronized void setReportDataStatus(int status) {
		// A status of 2 shows up as stopped in the XML summary, and any other value as completed.
		reportInfo.setScanStatus(status);
	}

	/**
	 * ログ解析結果ログファイルの出力先ファイル名を返す
	 *
	 * @return 出力先ファイル名
	 */
	public synchronized String getOutputLogName() {
		String fileName = null;

		if (scannerLog != null) {
			fileName = scannerLog.getscannerLogFileName();
		}

		return fileName;
	}

	/**
	 * ログ解析結果レポートの出力先ファイル名を返す
	 *
	 * @return 出力先ファイル名
	 */
	public synchronized String getOutputReportName() {
		// Joins the names with CommonConsts.CR, so this returns an empty string when no report has
		// been made yet.
		StringBuilder outputReportNames = new StringBuilder();

		for(String file : this.outputReportNames) {
			if(outputReportNames.length() > 0) {
				outputReportNames.append(CommonConsts.CR);
			}
			outputReportNames.append(file);
		}

		return outputReportNames.toString();
	}

	/**
	 * ログ解析結果の検知件数を返す
	 *
	 * @param id
	 * @return
	 */
	public synchronized int getDetectCount(int id) {
		// IDs 1–5 read index 0 of countMap; IDs 6–11 read countDetailMap; any other ID gives 0.
		// IDs 6–11 change only when executeScan runs at analysis level 1.
		int count = 0;

		if (countMap.get(id) != null) {
			count = countMap.get(id)[0];
		} else {
			if (countDetailMap.get(id) != null) {
				count = countDetailMap.get(id);
			}
		}
		return count;
	}

	/**
	 * ログ解析結果の攻撃成功件数を返す
	 *
	 * @param id
	 *            分析シグネチャ
	 * @return
	 */
	public synchronized int getAttackCount(int id) {
		// Only IDs 1–5 have a success slot, so any other ID returns 0.
		int count = 0;

		if (countMap.get(id) != null) {
			count = countMap.get(id)[1];

		}

		return count;
	}

	/**
	 * シグネチャ名の判定処理
	 *
	 * @param SignatureID
	 *            シグネチャID
	 * @return シグネチャ名
	 */
	public synchronized String getSignatureName(int SignatureID) {

		// Recreates signature if it is null, so names are still available after the field has been
		// cleared.
		if (signature == null) {
			signature = new Signature();
		}

		return signature.getSignatureName(SignatureID);
	}

	/**
	 * ログ解析結果ログの作成処理
	 *
	 * @param targetFilePath
	 * @param scanID
	 * @param lineNo
	 * @param targetLine
	 * @throws SystemException
	 */
	public synchronized void makeLog(String targetFilePath, int scanID,
			int lineNo, String targetLine) throws SystemException {

		// 処理結果詳細VOの作成と設定項目の追加
		if (scannerDetail == null) {
			scannerDetail = new ScannerResultDetail();

		}

		scannerDetail.setAccessLogFileName(targetFilePath);
		scannerDetail.setScanName(signature.getSignatureName(scanID));
		scannerDetail.setLine(lineNo);
		// The success flag comes from the last judge call on signature, so makeLog must follow the
		// scan of the same line to record the right flag.
		scannerDetail.setAttackCompletedlFlag(signature
				.getAttackCompletedFlag());

		// ログ解析結果ログの新規作成・ログ書き出し
		if (scannerLog == null) {

			// The log file is created once, with the details of the first hit; later calls only
			// append to it.
			scannerLog = new ScannerLog(scanDate, outputPath, scannerDetail);

			scannerLog.createLogFile();
		}

		// ID 6 lines are written without signature codes; every other ID writes the current code
		// list.
		if (scanID == 6) {
			scannerLog.writeScannerLog(targetLine, null);
		} else {
			scannerLog.writeScannerLog(targetLine,
					signature.getSignatureCodeList());
		}

		scannerDetail.initialize();
	}

	/**
	 * Signatureクラスのシグネチャ文字配列内容のリセット
	 *
	 * @throws SystemException
	 */
	public synchronized void clearSignature() throws SystemException {
		signature.signatureCodeListClear();
	}

	/**
	 * 指定フォーマットでログ解析結果レポートを作成し、ログ解析結果ログを削除
	 *
	 * @param outputType
	 * @throws SystemException
	 */
	public synchronized void makeReport(int outputType) throws SystemException {

		// レポート作成
		outputReportNames.clear();

		// 解析結果ログを格納
		if (scannerLog != null) {
			reportInfo.setScanResultLog(scannerLog.getScannerLog());
		}

		// Output type 1 is HTML, 2 is text, 3 is XML, and 4 produces all three.
		if ((outputType == CommonConsts.OUTPUTTYPE_ALL) || (outputType == CommonConsts.OUTPUTTYPE_HTML)) {
			// HTMLファイルレポート
			scannerReport = new ScannerReport(CommonConsts.OUTPUTTYPE_HTML, scanDate, outputPath,
					reportInfo, scannerResultSql, scannerResultOscmd,
					scannerResultDt, scannerResultXss, scannerResultOther,
					scannerResultIpAddress, scannerResultNotRecordedSql,
					scannerResultWebServer, scannerResultWebServerPut,
					scannerResultWebServerFrontPage, scannerResultWebServerTomcat);

			scannerReport.makeReport();
			outputReportNames.add(scannerReport.getScannerReportName());
		}

		if ((outputType == CommonConsts.OUTPUTTYPE_ALL) || (outputType == CommonConsts.OUTPUTTYPE_TEXT)) {
			// テキストファイルレポート
			scannerReport = new ScannerReport(CommonConsts.OUTPUTTYPE_TEXT, scanDate, outputPath,
					reportInfo, scannerResultSql, scannerResultOscmd,
					scannerResultDt, scannerResultXss, scannerResultOther,
					scannerResultIpAddress, scannerResultNotRecordedSql,
					scannerResultWebServer, scannerResultWebServerPut,
					scannerResultWebServerFrontPage, scannerResultWebServerTomcat);

			scannerReport.makeReport();
			outputReportNames.add(scannerReport.getScannerReportName());
		}

		if ((outputType == CommonConsts.OUTPUTTYPE_ALL) || (outputType == CommonConsts.OUTPUTTYPE_XML)) {
			ScannerXmlReport reporter = new ScannerXmlReport();

			// The XML report is built from analysisReport, which initializeAnalysisReport rebuilds
			// from reportInfo and the result objects on each call.
			initializeAnalysisReport();
			reporter.Output(scanDate, outputPath, analysisReport);

			outputReportNames.add(reporter.getScannerReportName());
		}

		// ログ解析結果ログを削除
		if (scannerLog != null) {
			// Deleted only after every selected report has been written, since the reports read
			// its contents first.
			scannerLog.deleteScannerLog();
		}
	}

	/**
	 * Sets the counts, ID and name on the result object for scanID. An ID outside 1–11 matches no
	 * branch and changes nothing.
	 */
	private void setResultData(int scanID, int detectCount, int attackCount) {

		if (1 == scanID) {

			scannerResultSql.setDetectCount(detectCount);
			scannerResultSql.setAttackCompletedCount(attackCount);
			scannerResultSql.setScanId(scanID);
			scannerResultSql.setScanName(signature.getSignatureName(scanID));

		}

		if (2 == scanID) {

			scannerResultOscmd.setDetectCount(detectCount);
			scannerResultOscmd.setAttackCompletedCount(attackCount);
			scannerResultOscmd.setScanId(scanID);
			scannerResultOscmd.setScanName(signature.getSignatureName(scanID));
		}

		if (3 == scanID) {

			scannerResultDt.setDetectCount(detectCount);
			scannerResultDt.setAttackCompletedCount(attackCount);
			scannerResultDt.setScanId(scanID);
			scannerResultDt.setScanName(signature.getSignatureName(scanID));
		}

		if (4 == scanID) {

			scannerResultXss.setDetectCount(detectCount);
			scannerResultXss.setAttackCompletedCount(attackCount);
			scannerResultXss.setScanId(scanID);
			scannerResultXss.setScanName(signature.getSignatureName(scanID));
		}

		if (5 == scanID) {

			scannerResultOther.setDetectCount(detectCount);
			scannerResultOther.setAttackCompletedCount(attackCount);
			scannerResultOther.setScanId(scanID);
			scannerResultOther.setScanName(signature.getSignatureName(scanID));
		}

		if (6 == scanID) {

			scannerResultIpAddress.setDetectCount(detectCount);
			scannerResultIpAddress.setAttackCompletedCount(attackCount);
			scannerResultIpAddress.setScanId(scanID);
			scannerResultIpAddress
					.setScanName(signature.getSignatureName(scanID));

		}

		if (7 == scanID) {

			scannerResultNotRecordedSql.setDetectCount(detectCount);
			scannerResultNotRecordedSql.setAttackCompletedCount(attackCount);
			scannerResultNotRecordedSql.setScanId(scanID);
			scannerResultNotRecordedSql.setScanName(signature
					.getSignatureName(scanID));

		}

		if (8 == scanID) {

			scannerResultWebServer.setDetectCount(detectCount);
			scannerResultWebServer.setAttackCompletedCount(attackCount);
			scannerResultWebServer.setScanId(scanID);
			scannerResultWebServer.setScanName(signature.getSignatureName(scanID));

		}

		if (9 == scanID) {

			scannerResultWebServerPut.setDetectCount(detectCount);
			scannerResultWebServerPut.setAttackCompletedCount(attackCount);
			scannerResultWebServerPut.setScanId(scanID);
			scannerResultWebServerPut.setScanName(signature
					.getSignatureName(scanID));

		}

		if (10 == scanID) {

			scannerResultWebServerFrontPage.setDetectCount(detectCount);
			scannerResultWebServerFrontPage.setAttackCompletedCount(attackCount);
			scannerResultWebServerFrontPage.setScanId(scanID);
			scannerResultWebServerFrontPage.setScanName(signature
					.getSignatureName(scanID));

		}

		if (11 == scanID) {

			scannerResultWebServerTomcat.setDetectCount(detectCount);
			scannerResultWebServerTomcat.setAttackCompletedCount(attackCount);
			scannerResultWebServerTomcat.setScanId(scanID);
			scannerResultWebServerTomcat.setScanName(signature
					.getSignatureName(scanID));

		}

	}

	/**
	 * ログ日付取得
	 *
	 * @param strDate
	 * @return
	 */
	private Calendar changeLogDate(String strDate) {

		Calendar cal = null;
		String[] values = null;

		try {

			// A parse failure (SystemException) yields null, which the date window in executeScan
			// rejects.
			if (1 == accessLogType) {
				// W3C
				cal = CommonUtil.changeIISW3CLogDate(strDate);
			}
			if (2 == accessLogType) {
				// IIS
				cal = CommonUtil.changeIISLogDate(strDate);
			}

			if (3 == accessLogType) {
				// Apache
				values = strDate.split(" ");
				// For type 3 the date is the text before the first space and then before the first
				// colon, so "dd/Mon/yyyy:hh:mm:ss +zone" becomes "dd/Mon/yyyy".
				values = values[0].split(":");

				cal = CommonUtil.changeAccessLogDate(values[0]);

			}

		} catch (SystemException e) {
			cal = null;
		}

		return cal;

	}

	/**
	 * ログ日時取得
	 *
	 * @param strDateTime
	 * @return
	 */
	private Calendar changeLogDateTime(String strDateTime) {

		Calendar cal = null;
		String[] values = null;

		try {

			if (1 == accessLogType) {
				// W3C
				cal = CommonUtil.changeIISW3CLogDateTime(strDateTime);
			}
			if (2 == accessLogType) {
				// IIS
				cal = CommonUtil.changeIISLogDateTime(strDateTime);
			}

			if (3 == accessLogType) {
				// Apache
				values = strDateTime.split(" ");

				// For type 3 only the text before the first space is parsed, so the time column
				// appended by the caller is dropped.
				cal = CommonUtil.changeAccessLogDateTime(values[0]);

			}

		} catch (SystemException e) {
			cal = null;
		}

		return cal;

	}

	/**
	 * ターゲットログの検知のためのデコード処理
	 * 半角(0x20～0xfe)のみを対象とする。
	 *
	 * @param txt
	 * @return
	 */
	private String targetDecode(String txt) {

		String strEncodedChar = null;
		String strDecodedChar = null;
		// 小文字に統一
		txt = txt.toLowerCase();
		// '+'を' 'に置き換え
		txt = txt.replace("+", " ");
		// 半角 デコード
		for (int nCount = 0x20; nCount <= 0xfe; nCount++) {
			// One ascending pass means a decoded '%' can join the following characters and be
			// decoded again by a later, higher code. For example, "%2541" becomes "%41" at 0x25
			// and then "a" at 0x41. "%2520" stays "%20" because 0x20 has already been processed.
			strEncodedChar = String.format("%%%02x", nCount);
			strDecodedChar = String.format("%c", nCount);
			txt = txt.replace(strEncodedChar, strDecodedChar);
		}

		// Bytes below 0x20 are not in the loop; only CR and LF are decoded here. Bytes 0x80–0xfe
		// become single chars, not combined multi-byte sequences.
		txt = txt.replace("%0d", "\r");
		txt = txt.replace("%0a", "\n");

		return txt;
	}

	/**
	 * シグネチャSQLインジェクション vo変数へのゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultSql() {
		return scannerResultSql;
	}

	/**
	 * シグネチャOSコマンドインジェクション のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultOscmd() {
		return scannerResultOscmd;
	}

	/**
	 * シグネチャディレクトリトラバーサル のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultDt() {
		return scannerResultDt;
	}

	/**
	 * シグネチャクロスサイトスクリプティング のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultXss() {
		return scannerResultXss;
	}

	/**
	 * シグネチャその他サイン のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultOther() {
		return scannerResultOther;
	}

	/**
	 * IPアドレスからの不審アクセス のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultIpAddress() {
		return scannerResultIpAddress;
	}

	/**
	 * 未記録のSQLインジェクション攻撃 のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultNotRecordedSql() {
		return scannerResultNotRecordedSql;
	}

	/**
	 * Web サーバ標的の攻撃 のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultWebServer() {
		return scannerResultWebServer;
	}

	/**
	 * WebDAV PUTメソッドによるファイルアップロード攻撃 のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultWebServerPut() {
		return scannerResultWebServerPut;
	}

	/**
	 * FrontPage 拡張機能の悪用攻撃 のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultWebServerFrontPage() {
		return scannerResultWebServerFrontPage;
	}

	/**
	 * Tomcat の管理者ページへのアクセス攻撃 のゲッタ
	 *
	 * @return ScannerResult
	 */
	public ScannerResult getScannerResultWebServerTomcat() {
		return scannerResultWebServerTomcat;
	}

	/**
	 * シグネチャ のゲッタ
	 *
	 * @return Signature
	 */
	public Signature getSignature() {
		return signature;
	}

	/**
	 * 日付関連のデータを取得した対象ログで補填
	 *
	 * @param dateFlag
	 *            0:開始日 それ以外:終了日
	 * @throws SystemException
	 */
	public void setObjectDate(int dateFlag) throws SystemException {
		String dateBuff = null;

		// Re-reads the date of the line accessLog parsed most recently, so it must be called while
		// that line is still current. A dateFlag of 0 sets the start date, and any other value
		// sets the end date.
		dateBuff = CommonUtil.changeLogDateString(
				changeLogDate(accessLog.getDateStringData()), "yyyy/MM/dd");

		if (dateFlag == 0) {
			accessLog.setStartDate(dateBuff);
		} else {
			accessLog.setEndDate(dateBuff);
		}
	}

	/**
	 * 指定期間の開始日・終了日を設定
	 *
	 * @param strStartDate
	 * @param strEndDate
	 */
	public synchronized void setReportAppointmentDate(String strStartDate,
			String strEndDate) {

		// A null bound is stored as an empty string, so the report always has a value to format.
		if (strStartDate == null) {
			reportInfo.setAppointmentStartDate("");
		} else {
			reportInfo.setAppointmentStartDate(strStartDate);
		}

		if (strEndDate == null) {
			reportInfo.setAppointmentEndDate("");
		} else {
			reportInfo.setAppointmentEndDate(strEndDate);
		}
	}

	/**
	 * 開始日付のゲッタ
	 *
	 * @return
	 */
	public String getStartDate() {

		// Stays null until the first line inside the date window is seen.
		return accessLog.getStartDate();
	}

	/**
	 * 終了日付のゲッタ
	 *
	 * @return
	 */
	public String getEndDate() {

		return accessLog.getEndDate();
	}

	/**
	 * 対象ログ期間の開始日を設定
	 */
	public synchronized void setReportDataAccessStartDate() {
		reportInfo.setObjectStartDate(accessLog.getStartDate());
	}

	/**
	 * 対象ログ期間の終了日を設定
	 */
	public synchronized void setReportDataAccessEndDate() {
		reportInfo.setObjectEndDate(accessLog.getEndDate());
	}

	/**
	 * 解析レベルを設定
	 *
	 * @param analysisLevel
	 */
	public synchronized void setReportDataAnalysisLevel(String analysisLevel) {
		reportInfo.setAnalysisLevel(analysisLevel);
	}

	/**
	 * 開始の行数のゲッタ
	 *
	 * @return
	 */
	public int getStartLine() {

		return startLine;

	}

	/**
	 * 開始の行数のセッタ
	 *
	 */
	public void setStartLine(int startLine) {

		this.startLine = startLine;

	}

	/**
	 * 開始行のログデータのゲッタ
	 *
	 * @return
	 */
	public String getStartTargetLine() {

		return startTargetLine;

	}

	/**
	 * 開始行のログデータセッタ
	 *
	 */
	public void setStartTargetLine(String strStartTargetLine) {

		this.startTargetLine = strStartTargetLine;

	}

	/**
	 * 検知総数 取得
	 *
	 * @return
	 */
	public int getDetectTotalCount() {
		return this.detectCount;
	}

	/**
	 * apacheログ情報設定
	 *
	 * @param strListApacheColumns
	 */
	public void setListApacheColumns(String strListApacheColumns) {

		this.listApacheColumns = strListApacheColumns;
	}

	/**
	 * This setter is the only way to clear the end flag once executeScan has set it.
	 */
	public void setbEndFlag(boolean bEndFlag) {
		this.bEndFlag = bEndFlag;
	}

	public boolean isbEndFlag() {
		return bEndFlag;
	}

	public boolean isIpFlag() {
		return ipFlag;
	}

	protected void initializeAnalysisReport() {
		// レポート用VOの作成
		final class ConvertInfo {

			public ConvertInfo(String code, ScannerResult result) {
				this.code = code;
				this.result = result;
			}

			public String code = null;
			public ScannerResult result = null;
		}

		// Maps each ID to its XML code and to the result object whose counts the report shows.
		Map<Integer, ConvertInfo> convertInfos = new HashMap<Integer, ConvertInfo>();

		convertInfos.put(1, new ConvertInfo("WEB_ATK_SQL",
				this.scannerResultSql));
		convertInfos.put(2, new ConvertInfo("WEB_ATK_CMD",
				this.scannerResultOscmd));
		convertInfos.put(3, new ConvertInfo("WEB_ATK_DT", this.scannerResultDt));
		convertInfos.put(4, new ConvertInfo("WEB_ATK_XSS",
				this.scannerResultXss));
		convertInfos.put(5, new ConvertInfo("WEB_ATK_OTHER",
				this.scannerResultOther));
		convertInfos.put(6, new ConvertInfo("WEB_ATK_DETAIL_IP",
				this.scannerResultIpAddress));
		convertInfos.put(7, new ConvertInfo("WEB_ATK_DETAIL_SQL",
				this.scannerResultNotRecordedSql));
		convertInfos.put(8, new ConvertInfo("WEB_ATK_DETAIL_SRV",
				this.scannerResultWebServer));
		convertInfos.put(9, new ConvertInfo("WEB_ATK_DETAIL_SRV_PUT",
				this.scannerResultWebServerPut));
		convertInfos.put(10, new ConvertInfo("WEB_ATK_DETAIL_SRV_FP",
				this.scannerResultWebServerFrontPage));
		convertInfos.put(11, new ConvertInfo("WEB_ATK_DETAIL_SRV_TOM",
				this.scannerResultWebServerTomcat));


		// Compares against the literal label "詳細". The constructor stores the level as a digit
		// string, so IDs 6–11 appear only if setReportDataAnalysisLevel later stored that label.
		boolean isDetail = this.reportInfo.getAnalysisLevel()
				.equals("詳細");

		StringBuilder sb = new StringBuilder();

		this.analysisReport = new AnalysisReport();
		this.analysisReport.title = "iLogScanner - 解析結果レポート";

		this.analysisReport.summary = new Summary();
		// A status of 2 shows as stopped ("中止"); any other value shows as completed ("完了").
		this.analysisReport.summary.status = this.reportInfo.getScanStatus() == 2 ? "中止"
				: "完了";

		this.analysisReport.summary.processingDate = this.reportInfo
				.getScanDate();

		sb.setLength(0);
		// At least one file name must be present: with none, lastIndexOf returns -1 and
		// deleteCharAt throws. Trimming removes the trailing space left after the last comma is
		// deleted.
		for (String s : this.reportInfo.getAccessFileName()) {
			sb.append(s).append(", ");
		}
		sb.deleteCharAt(sb.lastIndexOf(","));
		this.analysisReport.summary.targetFile = sb.toString().trim();

		this.analysisReport.summary.specifiedPeriod = String.format("%s - %s",
				CommonUtil
						.setFormatDate(this.reportInfo.getAppointmentStartDate()),
				CommonUtil
						.setFormatDate(this.reportInfo.getAppointmentEndDate()));

		this.analysisReport.summary.targetPeriod = String.format("%s - %s",
				this.reportInfo.getObjectStartDate(),
				this.reportInfo.getObjectEndDate());

		this.analysisReport.summary.analysisLevel = this.reportInfo
				.getAnalysisLevel();

		this.analysisReport.summary.attackCountTotal = this.reportInfo
				.getTotalDetectCount();

		this.analysisReport.detail = new Detail();

		List<Integer> idList = new ArrayList<Integer>();

		idList.add(1);
		idList.add(2);
		idList.add(3);
		idList.add(4);
		idList.add(5);
		if (isDetail) {
			idList.add(6);
			idList.add(7);
			idList.add(8);
			idList.add(9);
			idList.add(10);
			idList.add(11);
		}

		Map<Integer, LinkedHashMap<Integer, java.util.LinkedHashMap<String, ArrayList<SourceLog.Line>>>> logs = new java.util.LinkedHashMap<Integer, java.util.LinkedHashMap<Integer, java.util.LinkedHashMap<String, ArrayList<SourceLog.Line>>>>();
		int filecount = 0;
		String filename = null;
		StringBuilder signatureCode = new StringBuilder();

		// Lines in the result log are split on CommonConsts.CR, trimmed, and skipped when blank or
		// starting with '#'. A single-column line is a file-name header; a row of 4 or more
		// tab-separated columns read before any header is ignored.
		for (String line : this.reportInfo.getScanResultLog().split(
				CommonConsts.CR)) {

			line = line.trim();
			if (line.length() == 0 || line.charAt(0) == '#') {
				continue;
			}

			String[] values = line.split("\t");

			// 1列のみの行はファイル名
			if (values.length == 1) {

				filecount++;
				filename = values[0];
			}

			if (values.length >= 4 && filecount != 0) {

				// Column layout: [0] line number, [1] signature name (mapped back to its ID), [2]
				// marks, [3] log text, [4..] signature codes.
				int id = this.signature.getSignatureID(values[1]);

				Boolean success = null;
				// "●" in column 2 marks success, and "100" marks the IP-frequency rule. Any other
				// case leaves the field null rather than false.
				if (values[2].indexOf("●") != -1) {
					success = true;
				}

				Integer sameIPCount = null;
				if (values[2].indexOf("100") != -1) {
					sameIPCount = 100;
				}

				signatureCode.setLength(0);
				// Codes are joined with commas and blank ones skipped; with none, the field is
				// null.
				for (int i = 4; i < values.length; i++) {
					if (values[i].trim().length() == 0) {
						continue;
					}
					if (signatureCode.length() > 0) {
						signatureCode.append(',');
					}
					signatureCode.append(values[i]);
				}

				// Rows are grouped as ID → header ordinal → file name. Because the key is the
				// ordinal, the same file name under two separate headers forms two groups.
				if (!logs.containsKey(id)) {
					logs.put(id,
							new LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>());
				}

				LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs
						.get(id);

				if (!maplist.containsKey(filecount)) {
					maplist.put(filecount,
							new LinkedHashMap<String, ArrayList<SourceLog.Line>>());
				}

				LinkedHashMap<String, ArrayList<SourceLog.Line>> map = maplist
						.get(filecount);

				if (!map.containsKey(filename)) {
					map.put(filename, new ArrayList<SourceLog.Line>());
				}

				ArrayList<SourceLog.Line> list = map.get(filename);

				SourceLog.Line l = new SourceLog.Line();

				// A non-numeric first column throws NumberFormatException here.
				l.no = Integer.parseInt(values[0]);
				l.success = success;
				l.sameIPCount = sameIPCount;
				l.signatureCode = signatureCode.length() == 0 ? null
						: signatureCode.toString();
				l.log = values[3];

				list.add(l);

			}

		}

		Map<Integer, AttackDetection> detectionMap = new HashMap<Integer, AttackDetection>();

		for (int id : idList) {

			AttackDetection attackDetection = new AttackDetection();
			attackDetection.detectionId = convertInfos.get(id).code;
			attackDetection.title = this.getSignatureName(id);

			// ID 8 gets no attack count of its own; its breakdown is the nested ID 9–11 entries
			// attached below.
			if (id != 8) {
				attackDetection.attackCount = convertInfos.get(id).result
						.getDetectCount();
			}

			// Only SQL has a success count in the report.
			if (id == 1) {
				attackDetection.successfulCount = new Integer(convertInfos
						.get(id).result.getAttackCompletedCount());
			}

			attackDetection.sourceLog = new ArrayList<SourceLog>();

			LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs
					.get(id);

			if (maplist != null) {

				for (Map.Entry<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> mapentry : maplist
						.entrySet()) {

					for (Map.Entry<String, ArrayList<SourceLog.Line>> e : mapentry
							.getValue().entrySet()) {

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

		List<AttackDetection> targetList = null;

		for (int id : idList) {

			// Web サーバ標的の攻撃の内訳は ID 8 の配下に格納
			if (id == 9 || id == 10 || id == 11) {

				if (detectionMap.get(8).attackDetection == null) {
					detectionMap.get(8).attackDetection = new ArrayList<AttackDetection>();
				}

				targetList = detectionMap.get(8).attackDetection;
			} else {
				if (this.analysisReport.detail.attackDetections == null) {
					this.analysisReport.detail.attackDetections = new ArrayList<AttackDetection>();
				}

				targetList = this.analysisReport.detail.attackDetections;
			}

			targetList.add(detectionMap.get(id));
		}

		// Each caution flag is true only when its result object has a count above zero; ID 8 is
		// covered by checking 9, 10 and 11 directly.
		boolean hasIpAddress = this.scannerResultIpAddress.getDetectCount() > 0;

		boolean hasNotRecordedSql = this.scannerResultNotRecordedSql
				.getDetectCount() > 0;

		boolean hasWebServerSomething = (this.scannerResultWebServerPut
				.getDetectCount() > 0
				|| this.scannerResultWebServerFrontPage.getDetectCount() > 0 || this.scannerResultWebServerTomcat
				.getDetectCount() > 0);

		AnalysisReportBuilder builder = new AnalysisReportBuilder();

		this.analysisReport.detail.caution = builder
				.createCautionEntity(hasIpAddress, hasNotRecordedSql,
						hasWebServerSomething);

		this.analysisReport.references = builder.createReferenceEntity(0,
				isDetail);
	}
}
