/*
 * Exercises ScannerReport in two ways: whether the report file name is built from the output
 * directory, a fixed prefix and the scan timestamp, and whether makeReport completes for a series
 * of scenarios. setUp gives each test a fresh ScannerReportInfo and eleven fresh ScannerResult
 * objects. Each scenario changes these same objects with setters and passes them to a new
 * ScannerReport, together with a leading number, a Date and the output directory. Because the
 * objects are shared, values set in one scenario carry into later ones unless they are
 * overwritten. The makeReport scenarios contain no assertions, so they fail only if an exception
 * escapes their catch blocks.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScannerReportTest {

	/**
	 * Milliseconds since the epoch, used for every Date in this class. It is static, so it
	 * outlives the per-test instances, and setUpBeforeClass sets it once per class run.
	 * testMakeReport raises it and JUnit does not fix test order, so testGetScannerReportName may
	 * see 65000 or a later value. That test computes its expected name from the same Date it
	 * passes in, so it passes either way.
	 */
	private static long mi;

	/**
	 * Replaced by each successful construction. A constructor that throws leaves the previous
	 * value, or null in a fresh test instance.
	 */
	private ScannerReport sReport = null;
	private ScannerReportInfo sReportInfo = null;

	/**
	 * One result per detection category, always passed to the constructor in this order.
	 * testMakeReport gives them scan IDs 1 to 11 in the same order as declared here.
	 */
	private ScannerResult sResultSql = null;
	private ScannerResult sResultOscom = null;
	private ScannerResult sResultDt = null;
	private ScannerResult sResultXss = null;
	private ScannerResult sResultOther = null;
	private ScannerResult sResultIpAddress = null;
	private ScannerResult sNotRecordedSql = null;
	private ScannerResult sWebServer = null;
	private ScannerResult sWebServerPut = null;
	private ScannerResult sWebServerFrontPage = null;
	private ScannerResult sWebServerTomcatCat = null;

	/**
	 * Holds the analysis log text joined from an array of lines. It is cleared with setLength(0)
	 * before being filled.
	 */
	private StringBuilder scanResultLog = new StringBuilder();


	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		mi = 65000;
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		// Recreated before each test, so the two tests share no setter state; only the static mi
		// carries over between them.
		sReportInfo = new ScannerReportInfo();

		sResultSql = new ScannerResult();
		sResultOscom = new ScannerResult();
		sResultDt = new ScannerResult();
		sResultXss = new ScannerResult();
		sResultOther = new ScannerResult();
		sResultIpAddress = new ScannerResult();
		sNotRecordedSql = new ScannerResult();
		sWebServer = new ScannerResult();
		sWebServerPut = new ScannerResult();
		sWebServerFrontPage = new ScannerResult();
		sWebServerTomcatCat = new ScannerResult();
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception {
	}

	/**
	 * public String getScannerReportName
	 */
	@Test
	public void testGetScannerReportName() {
		// A fixed epoch-based Date rather than the current time, so the expected name can be
		// computed exactly within the run.
		Date today = new Date(mi);
		// File(".") makes the absolute path end in a "." segment. The expected name below reuses
		// this same string, so the check does not depend on what the directory looks like.
		String path = new File(".").getAbsolutePath();
		try {
			// The result objects are still empty and the info object has default values. The name
			// check needs only the Date and the path to appear in the name.
			sReport = new ScannerReport(
					1,
					today,
					path,
					sReportInfo,
					sResultSql,
					sResultOscom,
					sResultDt,
					sResultXss,
					sResultOther,
					sResultIpAddress,
					sNotRecordedSql,
					sWebServer,
					sWebServerPut,
					sWebServerFrontPage,
					sWebServerTomcatCat);
		} catch (SystemException e) {
			// The exception is only printed. After a failed construction sReport is still null, so
			// the assertion below would throw a NullPointerException instead.
			e.printStackTrace();
		}

		// Formats in the JVM default time zone. With mi = 65000 this gives 19700101_000105 in UTC
		// and 19700101_090105 in a zone nine hours ahead.
		String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(today);
		// Expected form is path, CommonConsts.DIR_SEP, "iLogScanner_", the timestamp, then
		// ".html", e.g. <path><sep>iLogScanner_19700101_000105.html in UTC.
		fileName = path + CommonConsts.DIR_SEP + "iLogScanner_"
				+ fileName + "." + "html";
		Assert.assertEquals(fileName, sReport.getScannerReportName());
	}

	/**
	 * public void makeReport
	 */
	@Test
	public void testMakeReport() {
		Date today = new Date(mi);
		// This test takes its output directory from FileInfo.getCurrentDirectory(), not from new
		// File(".") as the name test does.
		String path = FileInfo.getCurrentDirectory();

		sReportInfo.setAccessFileName("対象ファイル名.log");
		
		// -------------------------------------------------------------
		// 1.正常系のレポート出力
		// -------------------------------------------------------------
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		// scanDate and the constructor's Date receive the same today value in every scenario.
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(1);
		sReportInfo.setAnalysisLevel("詳細");
		sReportInfo.setAppointmentStartDate("2009/1/1");
		sReportInfo.setAppointmentEndDate("2010/2/25");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		sReportInfo.setTotalDetectCount(10);
		
		// 検知結果ログの読込み処理の代わりに、解析結果ログをここで組み立てる
		String[] lines = new String[]{
				"#ModSecurity対応機能 解析結果ログの見方",
				"#----------------------------------------------------------------",
				"#[ログファイル名]",
				"#[行番号] [脆弱性種別] [{ModSecurityで検知・遮断した}{攻撃が成功した可能性が高い}{パターン攻撃回数}] [該当するアクセスログ] [シグネチャ対応コード]",
				"#----------------------------------------------------------------",
				"#※ 各項目はタブ区切りになります",
				"#※ 攻撃が成功した可能性が高い場合、「●」がつきます",
				"#※ ModSecurityで検知したリクエストの場合、「captured」が、遮断したリクエストの場合、「denied」がつきます",
				"#以下、解析結果ログ",
				"",
				"testLog_Apache_COMP2.log/testLog_ApacheError_COMP2.log",
				"     10003\tOSコマンドインジェクション\t-           \t10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /example.php?test=;killall%20%2d9'=' HTTP/1.1\" 404 1049\tE844",
				"     10013\tSQLインジェクション\t●           \t10.10.0.139 - - [12/Dec/2007:00:04:08 +0900] \"GET /example.php?test=;tftp%20127.0.0.1;nht=1&num=96842'%20and%20char(124)%2Buser%2Bchar(124)=0%20and%20' HTTP/1.1\" 500 1049\tA999\tA495",
				"     10100\tディレクトリトラバーサル\t-           \t10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /cgi-bin/faq.php?user=about:id=|../../etc/passwd* HTTP/1.1\" 404 1049\tC446"
		};
		// Clears any earlier content so the joined text starts empty.
		scanResultLog.setLength(0);
		for(String line :lines){
			// Adds CommonConsts.CR only between entries, never before the first or after the last.
			// The blank array entry therefore sits between two CRs, leaving an empty line between
			// the header block and the file-name line.
			if(scanResultLog.length() > 0){
				scanResultLog.append(CommonConsts.CR);
			}
			scanResultLog.append(line);
		}
		// This is the only place the scan result log is set. Every later scenario reuses this
		// three-entry log while its counts, dates and status change.
		sReportInfo.setScanResultLog(scanResultLog.toString());
		
		// In this scenario SQL is the only category with a nonzero attack-completed count, 2 of 3.
		// In the log above, the SQL line is also the only one marked ●.
		sResultSql.setScanId(1);
		sResultSql.setScanName("SQLインジェクション");
		sResultSql.setDetectCount(3);
		sResultSql.setAttackCompletedCount(2);

		sResultOscom.setScanId(2);
		sResultOscom.setScanName("OSコマンドインジェクション");
		sResultOscom.setDetectCount(4);
		sResultOscom.setAttackCompletedCount(0);

		sResultDt.setScanId(3);
		sResultDt.setScanName("ディレクトリトラバーサル");
		sResultDt.setDetectCount(5);
		sResultDt.setAttackCompletedCount(0);

		sResultXss.setScanId(4);
		sResultXss.setScanName("クロスサイトスクリプティング");
		sResultXss.setDetectCount(6);
		sResultXss.setAttackCompletedCount(0);

		sResultOther.setScanId(5);
		sResultOther.setScanName("その他");
		sResultOther.setDetectCount(7);
		sResultOther.setAttackCompletedCount(0);

		sResultIpAddress.setScanId(6);
		// No other result here gets a tag name; the rest keep whatever ScannerResult gives by
		// default.
		sResultIpAddress.setTagName("a");
		sResultIpAddress.setScanName("同一IPアドレスからの攻撃の可能性");
		sResultIpAddress.setDetectCount(2);
		sResultIpAddress.setAttackCompletedCount(0);
		
		sNotRecordedSql.setScanId(7);
		sNotRecordedSql.setScanName("アクセスログに記録されないSQLインジェクションの兆候");
		sNotRecordedSql.setDetectCount(7);
		sNotRecordedSql.setAttackCompletedCount(0);
		
		sWebServer.setScanId(8);
		sWebServer.setScanName("Webサーバの設定不備を狙った攻撃の可能性");
		sWebServer.setDetectCount(3);
		sWebServer.setAttackCompletedCount(0);
		
		sWebServerPut.setScanId(9);
		sWebServerPut.setScanName("PUTメソッドの設定不備");
		sWebServerPut.setDetectCount(4);
		sWebServerPut.setAttackCompletedCount(0);
		
		sWebServerFrontPage.setScanId(10);
		sWebServerFrontPage.setScanName("FrontPage Server Extensionsの設定不備");
		sWebServerFrontPage.setDetectCount(5);
		sWebServerFrontPage.setAttackCompletedCount(0);
		
		sWebServerTomcatCat.setScanId(11);
		sWebServerTomcatCat.setScanName("Tomcatの設定不備");
		sWebServerTomcatCat.setDetectCount(6);
		sWebServerTomcatCat.setAttackCompletedCount(0);

		// 対応レベル詳細、
		// 攻撃が成功する可能性がある、
		// 検知件数0件以外、
		// 言語ID 1
		try {
			// Scenario 1 builds three reports from identical inputs and the same Date, with the
			// leading argument set to 1, 2 and 3. Each call has its own try block, so a failure
			// for one number still lets the next one run.
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			// Both the constructor and makeReport are inside the try. If the constructor throws,
			// makeReport is skipped for that number.
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 同じ内容を言語ID 2で出力
		try {
			sReport = new ScannerReport(2,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 同じ内容を言語ID 3で出力
		try {
			sReport = new ScannerReport(3,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// -------------------------------------------------------------
		// 2.対応レベル標準の場合のレポート出力
		// -------------------------------------------------------------
		// 解析結果は詳細と同じ
		mi += 10000;
		// mi becomes 75000, ten seconds after scenario 1, so this scenario has a new timestamp.
		// Later scenarios reach 85000, 95000, 105000, 115000 and 125000.
		today = new Date(mi);

		sReportInfo.setAccessFileName("exXXXXXX01.log");
		sReportInfo.setAccessFileName("exXXXXXX02.log");
		sReportInfo.setAccessFileName("exXXXXXX03.log");
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(1);
		sReportInfo.setAnalysisLevel("標準");
		// Appointment dates are empty strings here. Scenario 1 gave explicit dates and scenario 3
		// passes nulls.
		sReportInfo.setAppointmentStartDate("");
		sReportInfo.setAppointmentEndDate("");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		sReportInfo.setTotalDetectCount(10);

		// 対応レベル標準、
		// 攻撃が成功する可能性がある、
		// 検知件数0件以外、
		try {
			// The result objects still hold scenario 1's IDs, names and counts, because nothing
			// since then has changed them. Only SystemException is caught here, so an unchecked
			// exception from the constructor or makeReport fails the test.
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (SystemException e) {
			e.printStackTrace();
		}

		// -------------------------------------------------------------
		// 3.対象ファイル名と日付がNullのレポート出力
		// -------------------------------------------------------------
		mi += 10000;
		today = new Date(mi);

		// The file name and all four date strings are null, while scanDate stays non-null. The
		// results still carry scenario 1's counts, and the analysis level is back to 詳細.
		sReportInfo.setAccessFileName(null);
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(1);
		sReportInfo.setAnalysisLevel("詳細");
		sReportInfo.setAppointmentStartDate(null);
		sReportInfo.setAppointmentEndDate(null);
		sReportInfo.setObjectStartDate(null);
		sReportInfo.setObjectEndDate(null);
		sReportInfo.setTotalDetectCount(10);

		// 対応レベル詳細、
		// 攻撃が成功する可能性がある、
		// 検知件数0件以外、
		try {
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// -------------------------------------------------------------
		// 4.攻撃が成功する可能性が無い場合のレポート出力
		// -------------------------------------------------------------
		mi += 10000;
		today = new Date(mi);

		sReportInfo.setAccessFileName("対象ファイル名.log");
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(1);
		sReportInfo.setAnalysisLevel("標準");
		sReportInfo.setAppointmentStartDate("");
		sReportInfo.setAppointmentEndDate("");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		// The total is zeroed, and so is every category's detection and attack-completed count
		// below. The report therefore sees no detections and no completed attacks.
		sReportInfo.setTotalDetectCount(0);

		// Only the counts are reset. The IDs, names and the IpAddress tag name set in scenario 1
		// are kept.
		sResultSql.setDetectCount(0);
		sResultSql.setAttackCompletedCount(0);

		sResultOscom.setDetectCount(0);
		sResultOscom.setAttackCompletedCount(0);

		sResultDt.setDetectCount(0);
		sResultDt.setAttackCompletedCount(0);

		sResultXss.setDetectCount(0);
		sResultXss.setAttackCompletedCount(0);

		sResultOther.setDetectCount(0);
		sResultOther.setAttackCompletedCount(0);

		sResultIpAddress.setDetectCount(0);
		sResultIpAddress.setAttackCompletedCount(0);
		
		sNotRecordedSql.setDetectCount(0);
		sNotRecordedSql.setAttackCompletedCount(0);
		
		sWebServer.setDetectCount(0);
		sWebServer.setAttackCompletedCount(0);
		
		sWebServerPut.setDetectCount(0);
		sWebServerPut.setAttackCompletedCount(0);
		
		sWebServerFrontPage.setDetectCount(0);
		sWebServerFrontPage.setAttackCompletedCount(0);
		
		sWebServerTomcatCat.setDetectCount(0);
		sWebServerTomcatCat.setAttackCompletedCount(0);
		
		// 対応レベル標準、
		// 攻撃が成功する可能性がない、
		// 検知件数0件、
		try {
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// -------------------------------------------------------------
		// 5.チェック件数0件のレポート出力
		// -------------------------------------------------------------
		mi += 10000;
		today = new Date(mi);

		sReportInfo.setAccessFileName("対象ファイル名.log");
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		sReportInfo.setScanDate(today);
		// Scan status 2 instead of the 1 used so far. The all-zero counts from scenario 4 are set
		// again explicitly below, so this scenario does not depend on scenario 4 having run.
		sReportInfo.setScanStatus(2);
		sReportInfo.setAnalysisLevel("詳細");
		sReportInfo.setAppointmentStartDate("");
		sReportInfo.setAppointmentEndDate("");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		sReportInfo.setTotalDetectCount(0);
		
		sResultSql.setDetectCount(0);
		sResultSql.setAttackCompletedCount(0);
		
		sResultOscom.setDetectCount(0);
		sResultOscom.setAttackCompletedCount(0);
		
		sResultDt.setDetectCount(0);
		sResultDt.setAttackCompletedCount(0);
		
		sResultXss.setDetectCount(0);
		sResultXss.setAttackCompletedCount(0);
		
		sResultOther.setDetectCount(0);
		sResultOther.setAttackCompletedCount(0);
		
		sResultIpAddress.setDetectCount(0);
		sResultIpAddress.setAttackCompletedCount(0);
		
		sNotRecordedSql.setDetectCount(0);
		sNotRecordedSql.setAttackCompletedCount(0);
		
		sWebServer.setDetectCount(0);
		sWebServer.setAttackCompletedCount(0);
		
		sWebServerPut.setDetectCount(0);
		sWebServerPut.setAttackCompletedCount(0);
		
		sWebServerFrontPage.setDetectCount(0);
		sWebServerFrontPage.setAttackCompletedCount(0);
		
		sWebServerTomcatCat.setDetectCount(0);
		sWebServerTomcatCat.setAttackCompletedCount(0);
		
		// 対応レベル詳細、
		// 攻撃が成功する可能性がない、
		// チェック件数0件、
		try {
			// This scenario differs from scenario 4 only in scan status and analysis level. The
			// dates, file name and zero counts are the same.
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// -------------------------------------------------------------
		// 6.対応レベル詳細、攻撃が成功する可能性がある、検知件数0件以外
		// -------------------------------------------------------------
		mi += 10000;
		today = new Date(mi);

		sReportInfo.setAccessFileName("exXXXXXX01.log");
		sReportInfo.setAccessFileName("exXXXXXX02.log");
		sReportInfo.setAccessFileName("exXXXXXX03.log");
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(2);
		sReportInfo.setAnalysisLevel("詳細");
		sReportInfo.setAppointmentStartDate("");
		sReportInfo.setAppointmentEndDate("");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		// Totals are set to 100, and the category counts below are 11, 5, 2, 7, 16, 14, 44, 1, 0,
		// 2, 0 in constructor order. Put and Tomcat stay at zero while the categories around them
		// do not.
		sReportInfo.setTotalDetectCount(100);

		// SQL is again the only category with completed attacks, 3 out of 11.
		sResultSql.setDetectCount(11);
		sResultSql.setAttackCompletedCount(3);

		sResultOscom.setDetectCount(5);
		sResultOscom.setAttackCompletedCount(0);

		sResultDt.setDetectCount(2);
		sResultDt.setAttackCompletedCount(0);

		sResultXss.setDetectCount(7);
		sResultXss.setAttackCompletedCount(0);

		sResultOther.setDetectCount(16);
		sResultOther.setAttackCompletedCount(0);

		sResultIpAddress.setDetectCount(14);
		sResultIpAddress.setAttackCompletedCount(0);
		
		sNotRecordedSql.setDetectCount(44);
		sNotRecordedSql.setAttackCompletedCount(0);
		
		sWebServer.setDetectCount(1);
		sWebServer.setAttackCompletedCount(0);
		
		sWebServerPut.setDetectCount(0);
		sWebServerPut.setAttackCompletedCount(0);
		
		sWebServerFrontPage.setDetectCount(2);
		sWebServerFrontPage.setAttackCompletedCount(0);
		
		sWebServerTomcatCat.setDetectCount(0);
		sWebServerTomcatCat.setAttackCompletedCount(0);
		
		try {
			// As in scenario 2, only SystemException is caught, so unchecked exceptions propagate
			// and fail the test.
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			sReport.makeReport();
		} catch (SystemException e) {
			e.printStackTrace();
		}

		// -------------------------------------------------------------
		// 7.SQLインジェクション検知した場合
		// -------------------------------------------------------------
		mi += 10000;
		today = new Date(mi);

		// The file name returns to the single Japanese name after scenario 6's ex-prefixed names.
		sReportInfo.setAccessFileName("対象ファイル名.log");
		sReportInfo.setAccessFilePath("解析対象ファイル名path");
		// This case gets its own date, 10 seconds after case 6.
		sReportInfo.setScanDate(today);
		sReportInfo.setScanStatus(1);
		sReportInfo.setTotalDetectCount(25);

		sReportInfo.setAnalysisLevel("標準");
		sReportInfo.setAppointmentStartDate("");
		sReportInfo.setAppointmentEndDate("");
		sReportInfo.setObjectStartDate("2009/03/15");
		sReportInfo.setObjectEndDate("2010/02/25");
		sReportInfo.setTotalDetectCount(30);

		// Only the first five categories are reset to their scenario 1 values. IpAddress,
		// NotRecordedSql, WebServer, Put, FrontPage and Tomcat keep scenario 6's counts of 14, 44,
		// 1, 0, 2 and 0, so this report mixes values from two scenarios.
		sResultSql.setScanId(1);
		sResultSql.setScanName("SQLインジェクション");
		sResultSql.setDetectCount(3);
		sResultSql.setAttackCompletedCount(2);

		sResultOscom.setScanId(2);
		sResultOscom.setScanName("OSコマンドインジェクション");
		sResultOscom.setDetectCount(4);
		sResultOscom.setAttackCompletedCount(0);

		sResultDt.setScanId(3);
		sResultDt.setScanName("ディレクトリトラバーサル");
		sResultDt.setDetectCount(5);
		sResultDt.setAttackCompletedCount(0);

		sResultXss.setScanId(4);
		sResultXss.setScanName("クロスサイトスクリプティング");
		sResultXss.setDetectCount(6);
		sResultXss.setAttackCompletedCount(0);

		sResultOther.setScanId(5);
		sResultOther.setScanName("その他");
		sResultOther.setDetectCount(7);
		sResultOther.setAttackCompletedCount(0);

		try {
			// Uses mi = 125000, sixty seconds after the first scenario. mi is not restored
			// afterwards, so a testGetScannerReportName run later in the same class run builds its
			// Date from 125000.
			sReport = new ScannerReport(1,today, path,
										sReportInfo,
										sResultSql,
										sResultOscom,
										sResultDt,
										sResultXss,
										sResultOther,
										sResultIpAddress,
										sNotRecordedSql,
										sWebServer,
										sWebServerPut,
										sWebServerFrontPage,
										sWebServerTomcatCat);
			// This is the last makeReport call. The test then ends without any assertion on the
			// reports it produced.
			sReport.makeReport();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
}
