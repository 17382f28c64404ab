/*
 * Collects ModSecurity detection results by attack category, writes matching error-log lines to a
 * temporary scanner log, and produces HTML, text and XML reports from them. The constructor
 * creates five fixed result holders (SQL, OS command, directory traversal, two XSS variants) plus
 * an ordered map for any other tag. getId maps every tag name to category 1–5 for all of these.
 * Callers feed counts through setLogData and header values through the setReportData* methods, and
 * append lines through makeLog. makeReport then reads that shared state, writes the requested
 * formats, and deletes the temporary log, so it belongs after all makeLog calls.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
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
 * <p>タイトル: ModSecStatisticsLogScannerLogic</p>
 * <p>説明: ModSecurity情報ログ・エラーログスキャン処理の動作を制御するクラスです。</p>
 */
public class ModSecStatisticsLogScannerLogic {

	// クラス内共通
	private static String ModSecStatisticsLogScannerLogic_CLASSNO = "22";

	// レポート情報
	private ModSecStatisticsReport scannerReport = null;
	/**
	 * Holds the report header values and the captured scan-result log text that makeReport and
	 * initializeAnalysisReport read.
	 */
	private ModSecStatisticsInfo reportInfo = null;

	// ログ情報
	private ModSecStatisticsLog scannerLog = null;
	/**
	 * Refilled on each makeLog call and handed to ModSecStatisticsLog when the log is first
	 * created.
	 */
	private ScannerResultDetail scannerDetail = null;

	// スキャン結果
	private ScannerResult scannerResultSql = null;
	private ScannerResult scannerResultOscmd = null;
	private ScannerResult scannerResultDt = null;
	/**
	 * Both elements get scan ID 4, so XSS and UPDF XSS are reported as one category with two tag
	 * names; index 0 is XSS and index 1 is UPDF XSS.
	 */
	private ScannerResult scannerResultXss[] = new ScannerResult[2]; // XSSに対応したスキャンはXSSとUPDF XSSの2つ存在
	/**
	 * LinkedHashMap keeps unmatched tags in the order setLogData first saw them, which is the
	 * order they appear in reports.
	 */
	private Map<String,ScannerResult> scannerResultOtherMap = null;

	private Date scanDate = null;
	private String outputPath = null;

	/**
	 * Per-category counts keyed by getId's ID, kept apart from the ScannerResult counts; only
	 * setDetectCount, addDetectCount and getDetectCount use it.
	 */
	private Map<Integer,Integer> countMap = null;

	/**
	 * Names of the reports written by the most recent makeReport call; that call clears it first.
	 */
	protected List<String> outputReportNames = new ArrayList<String>();

	/**
	 * Filled by initializeAnalysisReport and used only for XML output.
	 */
	AnalysisReport analysisReport = null;

	/**
	 * コンストラクタ
	 * スキャン結果の初期化を行います。
	 * @param scanDate          スキャン処理起動日
	 * @param outputPath        スキャン結果ファイル出力先パス
	 * @throws SystemException
	 */
	public ModSecStatisticsLogScannerLogic(Date scanDate, String outputPath) throws SystemException {
		this.scanDate = scanDate;
		this.outputPath = outputPath;

		// Any failure while setting up is wrapped in SystemException with this class number, using
		// code 1 for JVM errors and 2 for everything else.
		try {

			scannerDetail = new ScannerResultDetail();

			reportInfo = new ModSecStatisticsInfo();
			reportInfo.setScanDate(scanDate);
			// Status starts at 0; the XML summary chooses its label only by whether the status
			// equals 2.
			reportInfo.setScanStatus(0);
			
			scannerResultSql = new ScannerResult();
			// Each scan ID equals the ID getId returns for the same tag, which lets setLogData
			// route counts by that ID.
			scannerResultSql.setScanId(1);
			scannerResultSql.setScanName("SQL\u30a4\u30f3\u30b8\u30a7\u30af\u30b7\u30e7\u30f3");
			scannerResultSql.setTagName("WEB_ATTACK/SQL_INJECTION");

			scannerResultOscmd = new ScannerResult();
			scannerResultOscmd.setScanId(2);
			scannerResultOscmd.setScanName("OS\u30b3\u30de\u30f3\u30c9\u30a4\u30f3\u30b8\u30a7\u30af\u30b7\u30e7\u30f3");
			scannerResultOscmd.setTagName("WEB_ATTACK/COMMAND_INJECTION");

			scannerResultDt = new ScannerResult();
			scannerResultDt.setScanId(3);
			scannerResultDt.setScanName("\u30c7\u30a3\u30ec\u30af\u30c8\u30ea\u30c8\u30e9\u30d0\u30fc\u30b5\u30eb");
			scannerResultDt.setTagName("WEB_ATTACK/FILE_INJECTION");

			scannerResultXss[0] = new ScannerResult();
			scannerResultXss[0].setScanId(4);
			scannerResultXss[0].setScanName("\u30af\u30ed\u30b9\u30b5\u30a4\u30c8\u30b9\u30af\u30ea\u30d7\u30c6\u30a3\u30f3\u30b0");
			scannerResultXss[0].setTagName("WEB_ATTACK/XSS");

			scannerResultXss[1] = new ScannerResult();
			scannerResultXss[1].setScanId(4);
			scannerResultXss[1].setScanName("\u30af\u30ed\u30b9\u30b5\u30a4\u30c8\u30b9\u30af\u30ea\u30d7\u30c6\u30a3\u30f3\u30b0");
			scannerResultXss[1].setTagName("WEB_ATTACK/UPDF_XSS");

			scannerResultOtherMap = new LinkedHashMap<String,ScannerResult>();

			countMap = new LinkedHashMap<Integer,Integer>();
		} catch (VirtualMachineError vme) {
			throw new SystemException(vme, ModSecStatisticsLogScannerLogic_CLASSNO, 1);
		} catch (Exception e) {
			throw new SystemException(e, ModSecStatisticsLogScannerLogic_CLASSNO, 2);
		}
	}

	/**
	 * 引数のタグ名からIDが特定の値の場合は、スキャン結果に処理結果の値を設定します。
	 * @param tagName           タグ名
 	 * @param count             処理結果
	 */
	public void setLogData(String tagName, int count) {

		// getId returns only 1–5, so every tag updates exactly one result. For example,
		// "WEB_ATTACK/UPDF_XSS" gives 4, fails the XSS equality test and lands in index 1.
		switch(getId(tagName)) {
		case 1 :
			scannerResultSql.setDetectCount(count);
			break;
		case 2 :
			scannerResultOscmd.setDetectCount(count);
			break;
		case 3 :
			scannerResultDt.setDetectCount(count);
			break;
		case 4 :
			if ("WEB_ATTACK/XSS".equals(tagName)) {
				scannerResultXss[0].setDetectCount(count);;
			} else {
				scannerResultXss[1].setDetectCount(count);;
			}
			break;
		case 5 :
			// An existing entry is reused, so a repeated tag replaces its count instead of adding.
			// setLogData("X",3) then setLogData("X",5) leaves 5. A null tag also reaches this case
			// and is stored under a null key.
			ScannerResult tmpResultOther = null;
			tmpResultOther = scannerResultOtherMap.get(tagName);
			if (tmpResultOther == null) {
				tmpResultOther = new ScannerResult();
			}
			tmpResultOther.setScanId(5);
			tmpResultOther.setScanName("\u305d\u306e\u4ed6");
			tmpResultOther.setTagName(tagName);
			tmpResultOther.setDetectCount(count);
			scannerResultOtherMap.put(tagName, tmpResultOther);
			break;
		}
	}

	/**
	 * IDとログの処理結果を設定します。
	 * @param tagName           タグ名
 	 * @param count             処理結果
	 */
	public synchronized void setDetectCount(String tagName, int count) {
		// Overwrites the category value; since both XSS tags map to 4, the later call wins.
		countMap.put(getId(tagName), count);
	}

	/**
	 * IDとログの処理結果を加算設定します。
	 * @param tagName           タグ名
 	 * @param count             処理結果
	 */
	public synchronized void addDetectCount(String tagName, int count) {
		// Accumulates per category. addDetectCount("WEB_ATTACK/XSS",2) then
		// addDetectCount("WEB_ATTACK/UPDF_XSS",3) leaves ID 4 at 5; int addition wraps on
		// overflow.
		int cnt = 0;
		int id = getId(tagName);
		if (countMap.get(id) != null) {
			cnt = countMap.get(id);
		}
		cnt += count;
		countMap.put(id, cnt);
	}

	/**
	 * ログのスキャン結果を取得します。
	 * @param scanId            スキャンID
	 * @return int    件数
	 */
	public synchronized int getDetectCount(int scanId) {
		// An ID never stored yields 0 rather than null.
		int cnt = 0;
		if (countMap.get(scanId) != null) {
			cnt = countMap.get(scanId);
		}
		return cnt;
	}

	/**
	 * ログ出力名称を取得します。
	 * @return String    ログ出力パス
	 */
	public synchronized String getOutputLogName() {
		String logName = null;
		// Stays null until the first makeLog call creates the log.
		if (scannerLog != null) {
			logName = scannerLog.getscannerLogFileName();
		}
		return logName;
	}

	/**
	 * レポート出力名称を取得します。
	 * @return String    レポート出力パス
	 */
	public synchronized String getOutputReportName() {
		// Joins names with CommonConsts.CR and returns an empty string when no report has been
		// written.
		StringBuilder builder = new StringBuilder();
		for (String reportName : outputReportNames) {
			if (builder.length() > 0) {
				builder.append(CommonConsts.CR);
			}
			builder.append(reportName);
		}
		return builder.toString();
	}
	/**
	 * スキャン結果ファイルに、出力対象の内容を出力するメソッドです。
	 * @param errorLogFileName  対象とするエラーログファイル名
	 * @param scanName          スキャン結果の一時格納対象とするスキャン名（フィルタコード＋Module名）
	 * @param line              対象とするエラーログファイルの行数
	 * @param writeLogData      対象とするエラーログファイルの内容
	 */
	public synchronized void makeLog(String errorLogFileName, String scanName, int line, String writeLogData)
	throws SystemException {

		// The constructor already creates the detail; this only recreates it if it was nulled.
		if (scannerDetail == null) {
			scannerDetail = new ScannerResultDetail();
		}

		// A null file name leaves whatever the detail currently holds for that field.
		if (errorLogFileName != null) {
			scannerDetail.setErrorLogFileName(errorLogFileName);
		}
		scannerDetail.setScanName(scanName);
		scannerDetail.setLine(line);

		// The log file is created lazily on the first call, so no file exists if nothing is
		// logged. Later calls write to the same log.
		if (scannerLog == null) {
			scannerLog = new ModSecStatisticsLog(scanDate, outputPath, scannerDetail);
			scannerLog.createLogFile();
		}

		scannerLog.writeScannerLog(writeLogData);

		// initialize() runs after each write so the next call starts from the detail's reset
		// state.
		scannerDetail.initialize();
	}

	/**
	 * レポートファイルにレポートの内容を出力するメソッドです。
	 * @param outputType     レポート種別
	 */
	public synchronized void makeReport(int outputType)
	throws SystemException {
		// Copies the other-tag results in map order. An empty list becomes null, which
		// initializeAnalysisReport treats as zero child entries.
		ArrayList<Object> scanResultOtherList = new ArrayList<Object>();

		Iterator<String> iterator = scannerResultOtherMap.keySet().iterator();
		while (iterator.hasNext()) {
			String keyValue = iterator.next();
			ScannerResult tmpResultOther = scannerResultOtherMap.get(keyValue);
			scanResultOtherList.add(tmpResultOther);
		}
		ScannerResult scannerResultOther[] = scanResultOtherList.toArray(new ScannerResult [0]);
		if (scannerResultOther.length == 0) {
			scannerResultOther = null;
		}

		outputReportNames.clear();

		// The log text is captured into reportInfo before any report is built; the XML path parses
		// it line by line.
		if (scannerLog != null) {
			reportInfo.setScanResultLog(scannerLog.getScannerLog());
		}

		// ファイル形式
		if (outputType == CommonConsts.OUTPUTTYPE_ALL || outputType == CommonConsts.OUTPUTTYPE_HTML) {
			// scannerReport is replaced by the text report when both are written, so afterward it
			// refers to the last one built.
			scannerReport = new ModSecStatisticsReport(CommonConsts.OUTPUTTYPE_HTML, scanDate, outputPath, reportInfo, scannerResultSql, scannerResultOscmd, scannerResultDt, scannerResultXss, scannerResultOther);
			scannerReport.makeReport();
			outputReportNames.add(scannerReport.getScannerReportName());
		}
		if (outputType == CommonConsts.OUTPUTTYPE_ALL || outputType == CommonConsts.OUTPUTTYPE_TEXT) {
			scannerReport = new ModSecStatisticsReport(CommonConsts.OUTPUTTYPE_TEXT, scanDate, outputPath, reportInfo, scannerResultSql, scannerResultOscmd, scannerResultDt, scannerResultXss, scannerResultOther);
			scannerReport.makeReport();
			outputReportNames.add(scannerReport.getScannerReportName());
		}
		if (outputType == CommonConsts.OUTPUTTYPE_ALL || outputType == CommonConsts.OUTPUTTYPE_XML) {
			ScannerXmlReport reporter = new ScannerXmlReport();
			initializeAnalysisReport(scannerResultOther);
			reporter.Output(scanDate, outputPath, analysisReport);
			outputReportNames.add(reporter.getScannerReportName());
		}

		// 一時ファイル削除
		if (scannerLog != null) {
			scannerLog.deleteScannerLog();
		}
	}

	/**
	 * レポートの[ステータス]の記載に使用する項目を設定します。
	 * @param scanStatus	スキャンステータス
	 */
	public synchronized void setReportDataStatus(int scanStatus) {
		reportInfo.setScanStatus(scanStatus);
	}

	/**
	 * レポートの[対象エラーログファイル]の記載に使用する項目を設定します。
	 * @param errorFileName		エラーログファイル
	 */
	public synchronized void setReportDataErrorFileName(String errorFileName) {
		reportInfo.setErrorFileName(errorFileName);
	}
	/**
	 * レポートの[指定期間]（開始日）の記載に使用する項目を設定します。
	 * @param calendar					指定期間（開始日）
	 */
	public synchronized void setReportDataAppointmentStartDate(Calendar calendar) {
		reportInfo.setAppointmentStartDate(CommonUtil.changeLogDateString(calendar, "yyyy/MM/dd"));
	}

	/**
	 * レポートの[指定期間]（終了日）の記載に使用する項目を設定します。
	 * @param calendar					指定期間（終了日）
	 */
	public synchronized void setReportDataAppointmentEndDate(Calendar calendar) {
		reportInfo.setAppointmentEndDate(CommonUtil.changeLogDateString(calendar, "yyyy/MM/dd"));
	}

	/**
	 * レポートの[対象エラーログ期間]（開始日）の記載に使用する項目を設定します。
	 * @param errorStartDate	エラーログの開始日時
	 */
	public synchronized void setReportDataErrorStartDate(String errorStartDate) {
		reportInfo.setErrorStartDate(errorStartDate);
	}
	/**
	 * レポートの[対象エラーログ期間]（終了日）の記載に使用する項目を設定します。
	 * @param errorEndDate	エラーログの終了日時
	 */
	public synchronized void setReportDataErrorEndDate(String errorEndDate) {
		reportInfo.setErrorEndDate(errorEndDate);
	}

	/**
	 * レポートの[ModSecurity件数合計]の記載に使用する項目を設定します。
	 */
	public synchronized void setReportDataDetectCount() {

		// Totals the five fixed results and every other-tag result, taking counts from the
		// ScannerResult objects, not from countMap. For example, SQL 2, XSS 1, UPDF XSS 3 and one
		// other tag at 4 give 10. Call it after the setLogData calls.
		Integer totalDetectCount = 0;

		totalDetectCount = totalDetectCount + scannerResultSql.getDetectCount();
		totalDetectCount = totalDetectCount + scannerResultOscmd.getDetectCount();
		totalDetectCount = totalDetectCount + scannerResultDt.getDetectCount();
		totalDetectCount = totalDetectCount + scannerResultXss[0].getDetectCount();
		totalDetectCount = totalDetectCount + scannerResultXss[1].getDetectCount();

		Iterator<String> iterator = scannerResultOtherMap.keySet().iterator();
		while (iterator.hasNext()) {
			String keyValue = iterator.next();
			ScannerResult tmpResultOther = scannerResultOtherMap.get(keyValue);
			totalDetectCount = totalDetectCount + tmpResultOther.getDetectCount();
		}
		reportInfo.setTotalDetectCount(totalDetectCount);
	}

	/**
	 * タグ名からIDを採番します。
	 * @param tagName
	 * @return int 種別ID
	 */
	private int getId(String tagName) {
		// Matching is exact and case-sensitive; null or any unlisted tag gets 5.
		int id = 0;
		if ("WEB_ATTACK/SQL_INJECTION".equals(tagName)) {
			id = 1;
		} else if ("WEB_ATTACK/COMMAND_INJECTION".equals(tagName)) {
			id = 2;
		} else if ("WEB_ATTACK/FILE_INJECTION".equals(tagName)) {
			id = 3;
		} else if ("WEB_ATTACK/XSS".equals(tagName)) {
			id = 4;
		} else if ("WEB_ATTACK/UPDF_XSS".equals(tagName)) {
			id = 4;
		} else {
			id = 5;
		}
		return id;
	}


    /**
     * Builds the XML report model. A summary comes from reportInfo; the scanner log text is parsed
     * into lines grouped by tag and file; then one parent detection per category is built, with a
     * child per ScannerResult carrying its count and source lines.
     */
    protected void initializeAnalysisReport(ScannerResult[] scannerResultOthers) {
        // codeForModSec is indexed in parallel with results. For ID 4, index 0 pairs with the XSS
        // result and index 1 with UPDF XSS.
        final class ConvertInfo {
            public ConvertInfo(String code, String[] codeForModSec, ScannerResult[] results) {
                this.code = code;
                this.codeForModSec = codeForModSec;
                this.results = results;
            }
            public String code = null;
            public String[] codeForModSec = null;
            public ScannerResult[] results = null;
        }
        Map<Integer, ConvertInfo> convertInfos = new HashMap<Integer, ConvertInfo>();
        convertInfos.put(1, new ConvertInfo("WEB_ATK_SQL",
                new String[]{"MDSC_ATK_SQL"},
                new ScannerResult[]{scannerResultSql}));
        convertInfos.put(2, new ConvertInfo("WEB_ATK_CMD",
                new String[]{"MDSC_ATK_CMD"},
                new ScannerResult[]{scannerResultOscmd}));
        convertInfos.put(3, new ConvertInfo("WEB_ATK_DT",
                new String[]{"MDSC_ATK_DT"},
                new ScannerResult[]{scannerResultDt}));
        convertInfos.put(4, new ConvertInfo("WEB_ATK_XSS",
                new String[]{"MDSC_ATK_XSS", "MDSC_ATK_UPDF_XSS"},
                scannerResultXss));
        // ID 5 has a single code, but may have any number of results; the child loop skips
        // codeForModSec for ID 5, so the array is never indexed past its one element.
        convertInfos.put(5, new ConvertInfo("WEB_ATK_OTHER",
                new String[]{""},
                scannerResultOthers)); // マッチしなかったルール。

        Signature signature = new Signature();

        this.analysisReport = new AnalysisReport();
        this.analysisReport.title = "iLogScanner ModSecurity\u5bfe\u5fdc\u6a5f\u80fd - \u7d71\u8a08\u60c5\u5831\u30ec\u30dd\u30fc\u30c8";
        this.analysisReport.summary = new Summary();
        // A status of 2 selects the first label; any other status selects the second.
        this.analysisReport.summary.status = 
                reportInfo.getScanStatus() == 2 
                ? "\u4e2d\u6b62" 
                : "\u5b8c\u4e86";
        this.analysisReport.summary.processingDate = reportInfo.getScanDate();
        this.analysisReport.summary.targetErrorLogFile = reportInfo.getErrorFileName();
        this.analysisReport.summary.specifiedPeriod = String.format("%s - %s"
                , CommonUtil.setFormatDate(reportInfo.getAppointmentStartDate())
                , CommonUtil.setFormatDate(reportInfo.getAppointmentEndDate()));
        this.analysisReport.summary.errorLogTargetPeriod = String.format("%s - %s"
                , reportInfo.getErrorStartDate(), reportInfo.getErrorEndDate());
        this.analysisReport.summary.modSecCountTotal = new Integer(reportInfo.getTotalDetectCount());
        this.analysisReport.detail = new Detail();


       // The HashMap has no iteration order, so this list fixes the detail order as categories 1
       // through 5.
       List<Integer> idList = new ArrayList<Integer>();

        idList.add(1);
        idList.add(2);
        idList.add(3);
        idList.add(4);
        idList.add(5);

        // タグ名ごと・ファイルごとにログ行をまとめたMAPを構築。
        // <TagName, Map<ファイル番号, Map<filename, ArrayList<Line>>>>
        Map<String, LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>> logs = new LinkedHashMap<String, LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>>();
        int filecount = 0;
        String filename = null;
        // A line holding one tab-separated field is a file name and increments filecount. A line
        // with at least four fields is an entry: field 0 is the line number, field 1 the tag,
        // field 3 the log text. Blank lines, '#' lines and entries before the first file name are
        // skipped. For example, "app.log" then "12\tWEB_ATTACK/XSS\tx\ttext" stores
        // Line(12,"text") under WEB_ATTACK/XSS, file 1, "app.log".
        for (String line : reportInfo.getScanResultLog().split(CommonConsts.CR)) {
            line = line.trim();
            if(line.length() == 0 || line.charAt(0) == '#')
                continue;
            String[] values = line.split("\t");

            // Lines with two or three fields are neither file names nor entries and are dropped by
            // the next check.
            if (values.length == 1) {
                // ファイル名。ファイルごとのカウントアップ
                filecount++;
                filename = values[0];
            }

            if (values.length < 4 || filecount == 0)
                continue;

            String tag = values[1];

            if (!logs.containsKey(tag)) {
                logs.put(tag, new LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>>());
            }
            LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs.get(tag);

            if (!maplist.containsKey(filecount)) {
                maplist.put(filecount, new LinkedHashMap<String, ArrayList<SourceLog.Line>>());
            }
            LinkedHashMap<String, ArrayList<SourceLog.Line>> map = maplist.get(filecount);

            if (!map.containsKey(filename)) {
                map.put(filename, new ArrayList<SourceLog.Line>());
            }
            ArrayList<SourceLog.Line> list = map.get(filename);

            SourceLog.Line l = new SourceLog.Line();
            // A non-numeric first field throws NumberFormatException, which is unchecked and
            // leaves makeReport.
            l.no = Integer.parseInt(values[0]);
            l.log = values[3];
            list.add(l);
        }

        // Each parent's count is the sum of its children's counts, starting from 0.
        for (int id : idList) {
            AttackDetection parent = new AttackDetection();
            parent.detectionId = convertInfos.get(id).code;
            parent.title = signature.getSignatureName(id);
            parent.modSecCount = new Integer(0);
            // When no other tags exist, ID 5's results are null, so that parent has count 0 and
            // its attackDetection list stays null.
            int len = convertInfos.get(id).results == null ? 0 : convertInfos.get(id).results.length;
            for (int i = 0; i < len; i++) {
                AttackDetection child = new AttackDetection();
                if (id != 5) {//その他は個別フィルタコードを持たない。
                    child.detectionId = convertInfos.get(id).codeForModSec[i];
                }
                child.title = convertInfos.get(id).results[i].getTagName();
                child.modSecCount = convertInfos.get(id).results[i].getDetectCount();
                parent.modSecCount = parent.modSecCount + child.modSecCount;
                child.sourceLog = new ArrayList<SourceLog>();
                // child.title is the tag name, so this finds the lines logged under that tag. One
                // SourceLog is added per file number and file name pair, so a file name appearing
                // twice in the log yields two entries.
                LinkedHashMap<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> maplist = logs.get(child.title);
                if (maplist != null) {
                    for(Map.Entry<Integer, LinkedHashMap<String, ArrayList<SourceLog.Line>>> mapentry : maplist.entrySet()) {
                        for (Map.Entry<String, ArrayList<SourceLog.Line>> e : mapentry.getValue().entrySet()) {

                            SourceLog sourceLog = new SourceLog();
                            sourceLog.line = new ArrayList<SourceLog.Line>();

                            sourceLog.fileName = e.getKey();
                            sourceLog.line.addAll(e.getValue());
                            child.sourceLog.add(sourceLog);
                        }
                    }
                }
                if (parent.attackDetection == null) {
                    parent.attackDetection = new ArrayList<AttackDetection>();
                }
                parent.attackDetection.add(child);
            }
            if (analysisReport.detail.attackDetections == null) {
                analysisReport.detail.attackDetections = new ArrayList<AttackDetection>();
            }
            analysisReport.detail.attackDetections.add(parent);
        }

        AnalysisReportBuilder builder = new AnalysisReportBuilder();
        this.analysisReport.references = builder.createReferenceEntity(2);
    }
}
