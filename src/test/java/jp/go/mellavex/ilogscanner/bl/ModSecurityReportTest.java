/*
 * JUnit 4 tests for ModSecurityReport, which is built from a scan number, a Date, an output
 * directory, one ModSecStatisticsInfo and eleven ScannerResult objects. One test checks the report
 * file name. It rebuilds that name from the same Date as "iLogScanner_" plus a yyyyMMdd_HHmmss
 * stamp plus ".html" under the path. The other test makes reports several times in a row from the
 * same info and result objects. Between runs it changes their fields, so each setting stays in
 * force for every later run until it is overwritten. The static mi gives each report's Date and is
 * moved forward between runs.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModSecurityReportTest {

    /**
     * When true, the last two testMakeReport runs delete the HTML file they wrote. Reports from
     * the earlier runs stay in the working directory.
     */
    static final boolean IS_DELETEFILE = true;

    /**
     * Milliseconds since the epoch used to build each report Date. It is static, so every advance
     * made in testMakeReport carries over to any test that runs after it.
     */
    private static long mi = 0;
    private ModSecurityReport mReport = null;
    private ModSecStatisticsInfo mReportInfo = null;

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
     * Holds the scan result log text that testMakeReport joins from its lines array.
     */
    private StringBuilder scanResultLog = new StringBuilder();

    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    	// Starts the report time 65 seconds after the epoch; the file-name stamp is formatted in
    	// the default time zone.
    	mi = 65000;
    }

    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    @Before
    public void setUp() throws Exception {

        // A fresh info object and eleven fresh results per test, so each test starts from their
        // default values.
        mReportInfo = new ModSecStatisticsInfo();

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

    @After
    public void tearDown() throws Exception {
    }

    @Test
    public void testGetScannerReportName() {

        Date today = new Date(mi);
        // The absolute form of "." is the current working directory, so reports are written there.
        String path = new File(".").getAbsolutePath();
        try {
			mReport = new ModSecurityReport(
					1, today, path,
					mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
		} catch (SystemException e) {
			e.printStackTrace();
		}

        // Uses the same pattern and the same Date as the report, so the expected stamp matches
        // whatever the default time zone is.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").
                                format(today);

        fileName = path
                + CommonConsts.DIR_SEP
                + "iLogScanner_"
                + fileName
                + "." + "html";

        // getScannerReportName returns the whole path and not only the file name, so it is
        // compared against the path-prefixed string.
        Assert.assertEquals(fileName, mReport.getScannerReportName());
    }

    @Test
    public void testMakeReport() {

        Date today = new Date(mi);
        String path = new File(".").getAbsolutePath();

        // These values describe a run at the standard analysis level with ten detections in total.
        this.mReportInfo.setAccessFileLogName("対象ファイル名.log");
        this.mReportInfo.setErrorFileName("testエラーログファイル.log");
        this.mReportInfo.setAccessFilePath("解析対象ファイル名path");
        this.mReportInfo.setScanDate(today);
        this.mReportInfo.setScanStatus(1);
        this.mReportInfo.setAnalysisLevel("標準");
        this.mReportInfo.setAppointmentStartDate("2002/12/12");
        this.mReportInfo.setAppointmentEndDate("2003/12/12");
        this.mReportInfo.setObjectStartDate("2004/12/12");
        this.mReportInfo.setObjectEndDate("2005/12/12");
        this.mReportInfo.setErrorStartDate("2006/12/12");
        this.mReportInfo.setErrorEndDate("2007/12/12");
        this.mReportInfo.setTotalDetectCount(10);

        // Nine header lines matching the ScannerLog header, a blank line, the log-file-name line,
        // then three tab-separated result lines ending in signature codes.
        String[] lines = {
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

        // Empties the builder so the log holds only the lines below.
        scanResultLog.setLength(0);
        for (String line : lines) {
            // A separator goes only before lines after the first, so the 14 lines give 13 CR
            // separators and no trailing one. The "" entry becomes an empty line between two
            // separators.
            if(scanResultLog.length() > 0){
                scanResultLog.append(CommonConsts.CR);
            }
            scanResultLog.append(line);
        }
        this.mReportInfo.setScanResultLog(scanResultLog.toString());


        // The five basic categories get ids 1 to 5 with detect counts 3 to 7. Only these five get
        // ModSecurity detection counts (1 to 5), and only SQL injection has completed attacks (2).
        sResultSql.setScanId(1);
        sResultSql.setScanName("SQLインジェクション");
        sResultSql.setDetectCount(3);
        sResultSql.setAttackCompletedCount(2);
        sResultSql.setModSecDetectCount(1);

        sResultOscom.setScanId(2);
        sResultOscom.setScanName("OSコマンドインジェクション");
        sResultOscom.setDetectCount(4);
        sResultOscom.setAttackCompletedCount(0);
        sResultOscom.setModSecDetectCount(2);

        sResultDt.setScanId(3);
        sResultDt.setScanName("ディレクトリトラバーサル");
        sResultDt.setDetectCount(5);
        sResultDt.setAttackCompletedCount(0);
        sResultDt.setModSecDetectCount(3);

        sResultXss.setScanId(4);
        sResultXss.setScanName("クロスサイトスクリプティング");
        sResultXss.setDetectCount(6);
        sResultXss.setAttackCompletedCount(0);
        sResultXss.setModSecDetectCount(4);

        sResultOther.setScanId(5);
        sResultOther.setScanName("その他");
        sResultOther.setDetectCount(7);
        sResultOther.setAttackCompletedCount(0);
        sResultOther.setModSecDetectCount(5);

        try {

            // 正常系
			mReport = new ModSecurityReport(
					1, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();


			mReport = new ModSecurityReport(
					2, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();

			mReport = new ModSecurityReport(
					3, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();

        } catch (Exception e) {
            // Exceptions are printed and fail the test.
            e.printStackTrace();
            Assert.fail(e.toString());
        }
        // Moves the time forward 10000 ms, which changes the seconds-resolution stamp so the next
        // report gets a different file name.
        mi += 10000;
        today = new Date(mi);


        // Detailed level: the six extra results below are filled only from here on. Through this
        // point they kept their default values.
        this.mReportInfo.setAnalysisLevel("詳細");

        sResultIpAddress.setScanId(6);
        sResultIpAddress.setTagName("a");
        sResultIpAddress.setScanName("同一IPアドレスからの攻撃の可能性");
        sResultIpAddress.setDetectCount(1);
        sResultIpAddress.setAttackCompletedCount(0);

        sNotRecordedSql.setScanId(7);
        sNotRecordedSql.setScanName("アクセスログに記録されないSQLインジェクションの兆候");
        sNotRecordedSql.setDetectCount(2);
        sNotRecordedSql.setAttackCompletedCount(0);

        // The parent web-server category has a detect count of 0, while its three sub-items (PUT,
        // FrontPage, Tomcat) have 3, 4 and 5.
        sWebServer.setScanId(8);
        sWebServer.setScanName("Webサーバの設定不備を狙った攻撃の可能性");
        sWebServer.setDetectCount(0);
        sWebServer.setAttackCompletedCount(0);

        sWebServerPut.setScanId(9);
        sWebServerPut.setScanName("PUTメソッドの設定不備");
        sWebServerPut.setDetectCount(3);
        sWebServerPut.setAttackCompletedCount(0);

        sWebServerFrontPage.setScanId(10);
        sWebServerFrontPage.setScanName("FrontPage Server Extensionsの設定不備");
        sWebServerFrontPage.setDetectCount(4);
        sWebServerFrontPage.setAttackCompletedCount(0);

        sWebServerTomcatCat.setScanId(11);
        sWebServerTomcatCat.setScanName("Tomcatの設定不備");
        sWebServerTomcatCat.setDetectCount(5);
        sWebServerTomcatCat.setAttackCompletedCount(0);

        try {

            // 正常系
			mReport = new ModSecurityReport(
					1, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail(e.toString());
        }
        mi += 10000;
        today = new Date(mi);


        // Clears the log names and every date range to check that the report is made with these
        // values null.
        this.mReportInfo.setAccessFileLogName(null);
        this.mReportInfo.setErrorFileName(null);
        this.mReportInfo.setAppointmentStartDate(null);
        this.mReportInfo.setAppointmentEndDate(null);
        this.mReportInfo.setObjectStartDate(null);
        this.mReportInfo.setObjectEndDate(null);
        this.mReportInfo.setErrorStartDate(null);
        this.mReportInfo.setErrorEndDate(null);

        try {

            // 正常系
			mReport = new ModSecurityReport(
					1, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail(e.toString());
        }
        mi += 10000;
        today = new Date(mi);


        // The first time the scan date is updated since it was first set; the runs before kept the
        // original time while their report Date moved on.
        this.mReportInfo.setScanDate(today);

        // Sets every count to zero, ModSecurity counts included, for a report with no detections.
        sResultSql.setDetectCount(0);
        sResultSql.setAttackCompletedCount(0);
        sResultSql.setModSecDetectCount(0);
        sResultOscom.setDetectCount(0);
        sResultOscom.setAttackCompletedCount(0);
        sResultOscom.setModSecDetectCount(0);
        sResultDt.setDetectCount(0);
        sResultDt.setAttackCompletedCount(0);
        sResultDt.setModSecDetectCount(0);
        sResultXss.setDetectCount(0);
        sResultXss.setAttackCompletedCount(0);
        sResultXss.setModSecDetectCount(0);
        sResultOther.setDetectCount(0);
        sResultOther.setAttackCompletedCount(0);
        sResultOther.setModSecDetectCount(0);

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

        try {

            // 正常系
			mReport = new ModSecurityReport(
					1, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            mReport.makeReport();

            // Deletes the file by the full name from getScannerReportName; the result of
            // File.delete is not checked.
            if(IS_DELETEFILE){
                File file = new File(mReport.getScannerReportName());
                file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail(e.toString());
        }
        mi += 10000;
        today = new Date(mi);


        this.mReportInfo.setScanDate(today);
        // Scan status 2 together with a total of zero detections, on top of the zeroed counts left
        // from the run before.
        this.mReportInfo.setScanStatus(2);
        this.mReportInfo.setTotalDetectCount(0);

        try {

			mReport = new ModSecurityReport(
					1, today, path,
					this.mReportInfo,
					sResultSql, sResultOscom, sResultDt, sResultXss,
					sResultOther,
					    sResultIpAddress, sNotRecordedSql, sWebServer,
					    sWebServerPut, sWebServerFrontPage, sWebServerTomcatCat);
            // The last run also creates its report and deletes the file when IS_DELETEFILE is set.
            mReport.makeReport();

            if(IS_DELETEFILE){
                File file = new File(mReport.getScannerReportName());
                file.delete();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail(e.toString());
        }

    }

}
