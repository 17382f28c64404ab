/*
 * Exercises ModSecurityLogScannerLogic. This logic reads ModSecurity error-log lines, pairs each
 * one with a tab-separated result-log line and counts the matches by attack category. Before each
 * test, setUp builds a fresh ModSecurity logic and a LogScannerLogic and links them through
 * setSignature; tearDown clears that link with clearSignature. Once for the whole class, a
 * one-line access-log file is written, and it is deleted after all tests. The scanning tests keep
 * a fixed call order: setDataClass and executeScanInit first, then executeScanErrorLog,
 * separateResultLog and executeScan for each case, with dates and counts building up inside the
 * one instance. Private fields and methods are read, replaced or invoked through reflection so
 * that log formats, report names and report data can be set directly.
 */
package jp.go.mellavex.ilogscanner.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for the ModSecurity log scanner logic.
 */
public class ModSecurityLogScannerLogicTest {

  /**
   * Today's datetime (System datetime).
   */
  Date today = null;

  /**
   * Instance of new structure class.
   */
  ModSecurityLogScannerLogic modSecLogic = null;
  /**
   * Instance of class of dependence.
   */
  LogScannerLogic logic = null;
  /**
   * Underlying directory of the program file.
   */
  File fileParentDirectory = null;
  /**
   * Method-return value.
   */
  int result = 0;
  /**
   * Count value.
   */
  int count = 0;

  /**
   * Error log.
   */
  String errorLog = null;
  /**
   * Results of execution (LOG)
   */
  String resultLog = null;
  /**
   * The tag name which specified.
   */
  String tagName = null;
  /**
   * The date which specified.
   */
  String appointmentDate = null;

  /**
   * Name of file for test (Apache).
   */
  private static String testAPACHEFileName = null;

  /**
   * Gets the specified member variables of the class.
   *
   * @param obj
   *          - <code>Object</code><br>
   *          An instance of class.
   * @param name
   *          - <code>String</code><br>
   *          Name of member variable.
   * @exception SecurityException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception NoSuchFieldException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalArgumentException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalAccessException
   *              - <code>Exception</code><br>
   *              Exception.
   * @return Object
   */
  private Object getPrivateMember(final Object obj, final String name)
    throws SecurityException, NoSuchFieldException, IllegalArgumentException,
    IllegalAccessException {

    // Gets the field.
    Field fld = obj.getClass().getDeclaredField(name);
    // getDeclaredField only finds fields declared on the object's runtime class, not inherited
    // ones, so a name declared in a superclass throws NoSuchFieldException. setAccessible lifts
    // the private access check so the value can be read.
    fld.setAccessible(true);
    // A primitive field comes back boxed, so callers cast the result to what they need, for
    // example ScannerReportInfo, ModSecStatisticsInfo or AnalysisReport in
    // testInitializeAnalysisReport.
    return fld.get(obj);
  }

  /**
   * Sets the specified member variables of the class.
   *
   * @param obj
   *          - <code>Object</code><br>
   *          An instance of class.
   * @param name
   *          - <code>String</code><br>
   *          Name of member variable.
   * @param value
   *          - <code>Object</code><br>
   *          Value of member variable.
   * @exception SecurityException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception NoSuchFieldException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalArgumentException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalAccessException
   *              - <code>Exception</code><br>
   *              Exception.
   */
  private void setPrivateMember(final Object obj, final String name,
    final Object value) throws SecurityException, NoSuchFieldException,
    IllegalArgumentException, IllegalAccessException {

    // Gets the field.
    Field fld = obj.getClass().getDeclaredField(name);
    // The lookup is the same as in getPrivateMember: the field must be declared on the concrete
    // class of the object passed in. This is why the tests pass the logic instances themselves.
    fld.setAccessible(true);
    // For a primitive field, Field.set unboxes the wrapper it is given, as with the Integer values
    // passed for errorLogType. A value that cannot be converted to the field's type throws
    // IllegalArgumentException, which the callers let propagate.
    fld.set(obj, value);
  }

  /**
   * Initializes the static members.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @BeforeClass
  public static void setUpBeforeClass() throws Exception {
    // Get the underlying directory of the program file.
    File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set test file names for APACHE.
    testAPACHEFileName =
      fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP
        + "AccessLogAPACHETest.log";

    // A single access-log request line is kept as test data. It is written to the file named by
    // testAPACHEFileName, which testMakeLog and testMakeReport later pass to the dependent logic's
    // executeScanInit.
    String[] txtData4 =
      {
        "10.10.0.139 - - [12/Dec/2007:00:04:14 +0900] \"GET /answer2.asp?Keyword=10'|24|"
          + "80040e14|"
          + "[Microsoft][ODBC_SQL_Server_Driver][SQL_Server]_'10''_?O?p???B' HTTP/1.1\" 500 600"
        /* CHECKSTYLE:OFF */
      };/* CHECKSTYLE:ON */

    // The entries are written in array order through FileInfo.writeAppend into the one file named
    // in testAPACHEFileName. That name was built from the working directory, because new
    // File(".").getAbsoluteFile() for a working directory /work is /work/. and its parent is /work
    // itself.
    for (int i = 0; i < txtData4.length; i++) {
      FileInfo.writeAppend(testAPACHEFileName, txtData4[i]);
    }
  }

  /**
   * Terminates the static members.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @AfterClass
  public static void tearDownAfterClass() throws Exception {
    // Delete the data-files.
    File test1 = new File(testAPACHEFileName);
    // File.delete reports failure by returning false instead of throwing. The result is not
    // checked, so the class run ends the same way whether or not the file is removed.
    test1.delete();
  }

  /**
   * Is called before each test.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @Before
  public void setUp() throws Exception {
    // Get the date & time (Current) of System.
    today = new Date();
    // Instance of class your tests execute
    modSecLogic = null;
    // Get the underlying directory of the program file.
    fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set a path of log-output directory.
    LogUtil.setLogPath(fileParentDirectory.toString());
    // Instance of class your tests execute
    modSecLogic =
      new ModSecurityLogScannerLogic(today, fileParentDirectory.getPath(), 1);

    // Instance of class of dependence.
    logic = null;
    // JUnit 4 makes a new instance of the test class for every test method, so result, count and
    // these logic fields start fresh in each test. The LogScannerLogic built here shares the date
    // and directory of the ModSecurity logic and is the data class the scanning tests later pass
    // to setDataClass.
    logic =
      new LogScannerLogic(today, fileParentDirectory.getPath(), 3, 1);
    // The dependent logic is handed to the ModSecurity logic as its signature. tearDown undoes
    // this with clearSignature after every test, so each test starts from a newly linked pair.
    modSecLogic.setSignature(logic);

  }

  /**
   * Is called after each test.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @After
  public void tearDown() throws Exception {
    // Clear the signature.
    modSecLogic.clearSignature();
  }

  /**
   * Tests <code>setDataClass()</code>.
   *
   * @exception SystemException
   *              - <code>SystemException</code><br>
   *              System-exception.
   */
  @Test
  public void testSetDataClass() throws SystemException {
    // Get the date & time (Current) of System.
    today = new Date();
    // Instance of class of dependence.
    LogScannerLogic logic = null;
    // Get the underlying directory of the program file.
    fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set a path of log-output directory.
    LogUtil.setLogPath(fileParentDirectory.toString());
    // This local logic shadows the field of the same name, so setDataClass receives a newly built
    // instance and the one from setUp is left alone. No assertion follows, so the test passes as
    // long as setDataClass does not throw.
    logic =
      new LogScannerLogic(today, fileParentDirectory.getPath(), 3, 1);
    // Call method to be tested.
    modSecLogic.setDataClass(logic);
  }

    /**
     * Drives executeScanErrorLog through three error-log formats. It runs first with whatever
     * errorLogType the instance starts with, then with 1 and with 2. The expected codes are 0 for
     * an accepted line, -1 for a comment or a line without the expected level token, -2 for a line
     * lacking a required bracketed field, -4 for a line before the start day and -3 for a line
     * after the end day.
     */
    @Test
    public void testexecuteScanErrorLog() throws SystemException {

        //modSecLogicを初期化
        modSecLogic.setDataClass(logic);

        // executeScanInit runs once with the working directory before any line is scanned, and
        // every case in this test uses that same initialised instance.
        modSecLogic.executeScanInit(3, fileParentDirectory);

        // All cases share one try block, so the first unexpected exception jumps to the catch and
        // fails the test, and the remaining cases are not run.
        try {
          //正常系

            //期間内のログ行
            errorLog = "[Sat Apr 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match " +
            "\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)" +
            "|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|" +
            "execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/" +
            "modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] " +
            "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                               "[uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // The range 1970/01/01 to 2101/1/1 covers every date used here, so only the format of
            // the line decides the result. A complete Warning line gives 0.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , 0);

            //期間内のログ行
            errorLog = "[Sat Jan 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Access denied with code 403 " +
                    "(phase 2). Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?" +
                    "\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_" +
                    "(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id." +
                    " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] " +
                    "[id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] " +
                    "[tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                                                         "[uri \"/query.php\"] " +
                    "[unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // An Access denied line with the same fields is accepted as well, so both action texts
            // after ModSecurity: pass the format check.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , 0);

            //期間内のログ行
            errorLog = "[Sat Aug 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"" +
            "(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere" +
            ")|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|" +
            "prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40" +
            "_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"" +
            "] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                               "[uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // A line with no action word before Pattern match is also accepted. Together with the
            // two cases above, this covers the three forms that checkErrorLogMode later labels
            // captured, denied and deficiency.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , 0);

            //開始日と同日のログ行
            errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect\\b" +
                    "(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*" +
                    "\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)" +
                    "?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks." +
                    "conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] " +
                    "[tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                                                       "[uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // The start date is the line's own day, 2010/02/12, and the line at 09:58:59 that day
            // returns 0, so the lower bound includes its whole day.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2010/02/12"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , 0);

            //終了日と同日のログ行
            errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect\\b" +
                    "(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump" +
                    "\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute" +
                    "(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_" +
                    "attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"" +
                    "] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                               "[uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // The end date is the same day, 2010/02/12, and the line at 09:58:59 still returns 0.
            // The upper bound therefore covers the whole day and does not stop at that day's
            // midnight.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2010/02/12"));

            Assert.assertEquals(result , 0);

            //開始日より前のログ行
            errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect" +
                    "\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d" +
                    "(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e" +
                    "|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_" +
                    "40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity" +
                    " \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                                        "[uri \"/query.php\"] [unique_id " +
                    "\"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // A start of 2010/02/13 is one day after the line, which gives -4, the code for a line
            // earlier than the range.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2010/02/13"), CommonUtil.changeDate("2101/01/01"));

            Assert.assertEquals(result , -4);

            //終了日より後のログ行
            errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect" +
                    "\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d" +
                    "(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e" +
                    "|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_" +
                    "40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity" +
                    " \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] " +
                                                                        "[uri \"/query.php\"] [unique_id " +
                    "\"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // An end of 2010/02/11 is one day before the line, which gives -3, the code for a line
            // later than the range.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2010/02/11"));

            Assert.assertEquals(result , -3);


            //#から始まるログ行
            errorLog = "#[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1]";

            // A line beginning with # is rejected with -1. Its date lies inside the wide range, so
            // the rejection comes from the leading # and not from the date.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , -1);

            //異常系 フォーマット異常
            errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match " +
            "\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)" +
            "|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|" +
            "execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/" +
            "modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] " +
            "[data \"or 1=\"] [severity \"CRITICAL\"] " +
                                                               "[hostname \"centos5.localdomain\"] " +
                                                               "[uri \"/query.php\"] " +
                                                              "[unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

            // Compared with the first case, this line lacks only the [tag ...] field, and the
            // scanner answers -2.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , -2);

            // The error-log start and end dates follow the earliest and latest accepted lines. The
            // accepted ones fall on Apr 12, Jan 12, Aug 12 and Feb 12 of 2010, so the span is
            // 2010/01/12 to 2010/08/12. The rejected lines are all on Feb 12, which lies inside
            // that span either way.
            Assert.assertEquals("2010/01/12", modSecLogic.getReportDataErrorStartDate());
            // Both dates come back as yyyy/MM/dd strings with month and day padded to two digits,
            // for example 2010/08/12.
            Assert.assertEquals("2010/08/12", modSecLogic.getReportDataErrorEndDate());


            //-----------errorLogType 1
            setPrivateMember(modSecLogic, "errorLogType", 1);

            // フォーマットチェック
            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // The private errorLogType was switched to 1 by reflection just above. In this format
            // the line has no [id] field. With both bounds null, a complete line returns 0, so a
            // null bound sets no limit on that side.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // The same line without the [error] level token gives -1, the code that the first
            // format used for a # line.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-1, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"]";

            // Dropping the trailing [unique_id ...] field gives -2 in this format, whereas in the
            // first format the missing [tag] field gave -2.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-2, result);

            // 期間チェック
            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // Start and end are both 2014/07/15, the day of the 00:04:31 line, and it is accepted,
            // so a one-day range includes that whole day.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // Start 2014/07/16 is after end 2014/07/15, an inverted range. The line is before the
            // start day, and -4 comes back just as in the first format.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/16"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(-4, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // Here the range 2014/07/15 to 2014/07/14 is inverted the other way. The line is on
            // the start day but after the end day, so -3 is returned.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/14"));
            Assert.assertEquals(-3, result);

            //-----------errorLogType 2
            setPrivateMember(modSecLogic, "errorLogType", 2);
            // フォーマットチェック
            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";
            // errorLogType 2 selects the third format: the timestamp has microseconds, the level
            // reads [:error] and a [pid ...] field follows it. A complete line with null bounds
            // returns 0.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // Without the [:error] token the line gives -1, the same way type 1 treated a missing
            // [error].
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-1, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"]";

            // Without the trailing [unique_id ...] field the result is -2, as for type 1.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-2, result);

            // 期間チェック
            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // The line at 17:20:37.272752 lies inside the one-day range 2014/07/15 to 2014/07/15.
            // The fractional seconds and the late hour do not push it past the end day.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // This is an inverted range with the line before the start day, so the result is -4.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/16"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(-4, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // This is an inverted range with the line after the end day, so the result is -3.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/14"));
            Assert.assertEquals(-3, result);
        } catch (Exception e) {
            // Any exception from parsing, date conversion or the reflective field change is
            // printed first and then turned into a failure by the next line.
            e.printStackTrace();
            Assert.fail("exception.");
        }
    }

	/**
	 * Checks executeScan. Each case feeds in one error-log line and one result-log line, then
	 * calls executeScan, which returns the matched category number or 0 when the two lines do not
	 * pair. The numbers are 1 SQL injection, 2 OS command injection, 3 directory traversal, 4
	 * cross-site scripting and 5 other, the same numbering as getSignatureName. Across the cases,
	 * a match needs the same client IP, a result-log category that agrees with the error-log tag,
	 * and timestamps no more than 60 seconds apart in either direction.
	 */
	@Test
	public void testExecuteScan() throws SystemException {

		// The setup matches testexecuteScanErrorLog: the data class and the scan initialisation
		// are in place before the first case, and all cases then run on the same instance.
		modSecLogic.setDataClass(logic);
		modSecLogic.executeScanInit(3, fileParentDirectory);

		// Pattern1
		System.out.println("case:1-1");
		// Each early case has its own try block. An exception is only printed, and the assertion
		// after the block then checks whatever result holds, which may still be the value from the
		// previous case.
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";

			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 10.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 1-2: the IP now agrees, but the error line is dated 2009/12/12 against 2007/12/12,
		// and a SQL_INJECTION tag meets a cross-site scripting category, so 0 is expected.
		Assert.assertEquals(0, result);

		System.out.println("case:1-3");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:22:51 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	10.10.0.239 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-4");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:22:51 2007] [error] [client 10.10.0.239] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	10.10.0.239 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-5");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2007] [error] [client 10.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:11:20:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 1-5: IP and time agree exactly, but the tag is SQL_INJECTION while the result
		// category is cross-site scripting. The categories alone disagree, and 0 comes back.
		Assert.assertEquals(0, result);

		System.out.println("case:1-6");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	10.10.0.139 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-7");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 13 00:00:50 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	10.10.0.239 - - [12/Dec/2007:23:59:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// Pattern2
		System.out.println("case:2-1");
		/*
		 * 攻撃種別 : SQLインジェクション
		 * 結果ログ : SQLインジェクション
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 2-1: the IP matches, SQL_INJECTION meets the SQL injection category, and error
		// 11:00:02 minus result 10:59:02 is 60 seconds, at the edge of the window. The pair
		// matches and category 1 is returned.
		Assert.assertEquals(1, result);

		// Pattern3
		System.out.println("case:3-1");
		/*
		 * 攻撃種別 : OSコマンドインジェクション
		 * 結果ログ : OSコマンドインジェクション
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	192.168.1.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 3-1: the result line at 11:01:02 is 60 seconds after the error line at 11:00:02, so
		// the window also holds when the error line comes first. COMMAND_INJECTION maps to
		// category 2.
		Assert.assertEquals(2, result);

		// Pattern4
		System.out.println("case:4-1");
		/*
		 * 攻撃種別 : ディレクトリトラバーサル
		 * 結果ログ : ディレクトリトラバーサル
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 4-1: a FILE_INJECTION tag pairs with the directory traversal category and gives 3,
		// with the same 60-second gap as case 2-1.
		Assert.assertEquals(3, result);

		// Pattern5
		System.out.println("case:5-1");
		/*
		 * 攻撃種別 : クロスサイトスクリプティング
		 * 結果ログ : クロスサイトスクリプティング
		 */
		// 年をまたぐ時刻
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 01 00:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	192.168.1.1 - - [31/Dec/2009:23:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(4, result);

		System.out.println("case:5-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 5-2: the UPDF_XSS tag also gives 4, so two different tags share the cross-site
		// scripting category.
		Assert.assertEquals(4, result);

		// Pattern6
		System.out.println("case:6-1");
		/*
		 * 攻撃種別 : その他
		 * 結果ログ : その他
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/OTHER\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	その他	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 6-1: the OTHER tag pairs with the catch-all result category and gives 5, the last
		// of the attack categories.
		Assert.assertEquals(5, result);


		// Pattern7
		// エラーログと結果ログの時刻の差による判定
		System.out.println("case:7-1");
		// Cases 7-1 to 7-7 keep IP and category fixed and vary only the time gap. Gaps of 0, 1 and
		// 60 seconds match, and 61 seconds in either direction does not.
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	192.168.1.1 - - [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-1: identical timestamps, a gap of 0 seconds, match as SQL injection, giving 1.
		Assert.assertEquals(1, result);

		System.out.println("case:7-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 10:58:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-2: the error line at 10:58:02 is 60 seconds before the result line at 10:59:02,
		// and the pair still matches as directory traversal, giving 3.
		Assert.assertEquals(3, result);

		System.out.println("case:7-3");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-3: error 11:00:02 is 60 seconds after result 10:59:02, with the same outcome, 3.
		Assert.assertEquals(3, result);

		System.out.println("case:7-4");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 09:59:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:00:00 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-4: error 09:59:59 against result 10:00:00 is a one-second gap across the hour and
		// matches with 3.
		Assert.assertEquals(3, result);

		System.out.println("case:7-5");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 01 00:00:00 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [31/Dec/2009:23:59:59 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-5: error 2010/01/01 00:00:00 against result 2009/12/31 23:59:59 is one second
		// across the year boundary and matches with 3.
		Assert.assertEquals(3, result);

		System.out.println("case:7-6");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:00:00 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-6: error 09:58:59 against result 10:00:00 is 61 seconds, just outside the window,
		// so the result is 0.
		Assert.assertEquals(0, result);

		System.out.println("case:7-7");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 7-7: error 11:01:03 against result 11:00:02 is 61 seconds the other way, so the
		// result is also 0.
		Assert.assertEquals(0, result);

		// エラーログIPアドレスなし
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:01:03 2010] [error]  ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without a [client ...] field the error line has no address to compare, and 0 is
		// expected. From here on the calls sit outside any try block, so an exception fails the
		// test directly.
		Assert.assertEquals(0, result);
		// 結果ログIPアドレスなし
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);

		// エラーログ日付なし
		errorLog = " [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// An error line without its leading timestamp gives 0. The cases below also expect 0 for a
		// result line without a date, a truncated FILE_INJEC tag and a truncated result category.
		// The closing check expects error dates 2007/12/12 to 2010/02/12: the earliest lines in
		// this test, cases 1-3 to 1-6, fall on 2007/12/12, and the latest on 2010/02/12.
		Assert.assertEquals(0, result);


		// 結果ログ日付なし
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - -  \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);

		// エラーログ日付なし、攻撃種別タグ不正
		errorLog = " [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJEC\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);


		// 結果ログ攻撃種別不正
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリ	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		// result件数検証
		Assert.assertEquals(0, result);

		/*
		 * 日付エラーとなったデータの期間の確認
		 * reportDataErrorStartDate : 2007/12/12
		 * reportDataErrorEndDate : 2010/02/12
		 */
		// reportDataErrorStartDateの検証
		Assert.assertEquals("2007/12/12", modSecLogic.getReportDataErrorStartDate());
		// reportDataErrorEndDateの検証
		Assert.assertEquals("2010/02/12", modSecLogic.getReportDataErrorEndDate());
	}

  /*
   * Tests for the ModSecurity log scanner logic.
   * Covers the signature names and the counts of detected entries.
   */
	/**
	 * This test verifies the names returned for ModSecurity signature IDs.
	 * Different IDs should return their corresponding category names.
	 */
	@Test
	public void testGetSignatureName() {

		// getSignatureName maps the numbers 1 to 11 to fixed Japanese names. Numbers 1 to 5 are
		// the attack categories that executeScan returns, here SQL injection first, then OS
		// command injection, directory traversal and cross-site scripting.
		Assert.assertEquals("SQLインジェクション",
				modSecLogic.getSignatureName(1));
		Assert.assertEquals("OSコマンドインジェクション",
				modSecLogic.getSignatureName(2));
		Assert.assertEquals("ディレクトリトラバーサル",
				modSecLogic.getSignatureName(3));
		Assert.assertEquals("クロスサイトスクリプティング",
				modSecLogic.getSignatureName(4));

		// Number 5 is the catch-all category that the OTHER tag reaches in testExecuteScan.
		Assert.assertEquals("その他",
				modSecLogic.getSignatureName(5));
		// From 6 on the names describe warnings instead of tag categories: 6 is a possible attack
		// from the same IP address and 7 a possible SQL injection that the access log does not
		// record.
		Assert.assertEquals("同一IPアドレスからの攻撃の可能性",
				modSecLogic.getSignatureName(6));
		Assert.assertEquals("アクセスログに記録されないSQLインジェクションの可能性",
				modSecLogic.getSignatureName(7));
		// Number 8 names a possible attack aimed at web-server misconfiguration in general, and 9
		// to 11 name specific misconfigurations, starting with the PUT method. In
		// testInitializeAnalysisReport, slots 9, 10 and 11 each raise one shared misconfiguration
		// caution.
		Assert.assertEquals("Webサーバの設定不備を狙った攻撃の可能性",
				modSecLogic.getSignatureName(8));
		Assert.assertEquals("PUTメソッドの設定不備",
				modSecLogic.getSignatureName(9));
		Assert.assertEquals("FrontPage Server Extensionsの設定不備",
				modSecLogic.getSignatureName(10));
		Assert.assertEquals("Tomcatの設定不備",
				modSecLogic.getSignatureName(11));
	}

	/**
	 * This test validates that the correct count of detected entries is returned
	 * for various ModSecurity log scenarios.
	 *
	 * @throws SystemException if there's a system error during execution
	 */
	@Test
	public void testGetModSecDetectCount() throws SystemException {

		// getModSecDetectCount(category) returns how many matches this instance has recorded for
		// that category, and the totals build up across cases, as case 5-2 shows.
		modSecLogic.setDataClass(logic);
		modSecLogic.executeScanInit(
				3,
				fileParentDirectory);

		System.out.println("case:1");
		try {
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - - [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			// The count is read for the category just returned, and for a non-matching pair that
			// category is 0.
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 1: the error line at 11:23:50 and the result line at 11:20:50 are 180 seconds
		// apart, so executeScan returns 0 and the count for 0 is expected to be 0.
		Assert.assertEquals(0, count);


		System.out.println("case:2");
		try {
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 2: a SQL injection match 60 seconds apart gives 1, and that category's count
		// becomes 1.
		Assert.assertEquals(1, count);


		System.out.println("case:3");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tOSコマンドインジェクション\t-\t192.168.1.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 3: a command-injection match gives 2. Its count is 1 because category 2 has not
		// matched before in this instance.
		Assert.assertEquals(1, count);


		System.out.println("case:4");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tディレクトリトラバーサル\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);



		System.out.println("case:5-1");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tクロスサイトスクリプティング\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 5-1: an XSS match brings category 4 to a count of 1.
		Assert.assertEquals(1, count);


		System.out.println("case:5-2");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tクロスサイトスクリプティング\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 5-2: a UPDF_XSS match lands in the same category 4 and lifts its count to 2, so the
		// count is kept per category and not per tag.
		Assert.assertEquals(2, count);

		System.out.println("case:6");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/OTHER\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tその他\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Case 6: OTHER gives category 5, counted once.
		Assert.assertEquals(1, count);
	}

	/**
	 * errorLogScan returns the whole quoted value of the last scanned line's [tag ...] field,
	 * WEB_ATTACK/ prefix included. This includes tags such as PHP_INJECTION and TEST_INJECTION
	 * that no case of testExecuteScan maps to a category. This test calls neither setDataClass nor
	 * executeScanInit.
	 */
	@Test
	public void testErrorLogScan() throws SystemException {
		
		
		//SQ-INJECTION
		System.out.println("case:2");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			// Every case reuses the same error line with only the tag changed, so each assertion
			// isolates the tag extraction.
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/SQL_INJECTION", tagName);
		
		
		//command inject
		System.out.println("case:3");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/COMMAND_INJECTION", tagName);
		
		//file inject
		System.out.println("case:4");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/FILE_INJECTION", tagName);
		
		//xss
		System.out.println("case:5-1");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/XSS", tagName);
		
		//updf xss
		System.out.println("case:5-2");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		// UPDF_XSS comes back as its own string, although executeScan folds it into the cross-site
		// scripting category together with XSS.
		Assert.assertEquals("WEB_ATTACK/UPDF_XSS", tagName);
		
		//php inject
		System.out.println("case:6-1");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/PHP_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/PHP_INJECTION", tagName);
		
		//test inject
		System.out.println("case:6-2");
		// This last case is outside a try block, so an exception here fails the test.
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
					+"ModSecurity: Warning. Pattern match "
					+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
					+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
					+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
					+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
					+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
					+" [tag \"WEB_ATTACK/TEST_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
					+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		// TEST_INJECTION is returned exactly as written, so the extracted text is not limited to
		// the tags that map to categories.
		Assert.assertEquals("WEB_ATTACK/TEST_INJECTION", tagName);

	}

	/**
	 * getTagCount(tag) returns how many scanned error lines in this instance carried that exact
	 * tag. Each of the seven tags is first seen once, so each count is 1. XSS and UPDF_XSS are
	 * counted apart here, unlike the category counts of getModSecDetectCount.
	 */
	@Test
	public void testGetTagCount() throws SystemException {

		//SQL injection
		System.out.println("case:2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		// Only setUp runs before this, and the tag counts are read without setDataClass or
		// executeScanInit.
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//command inject
		System.out.println("case:3");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//file inject
		System.out.println("case:4");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//xss
		System.out.println("case:5-1");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//updf xss
		System.out.println("case:5-2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//php inject
		System.out.println("case:6-1");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/PHP_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//test inject
		System.out.println("case:6-2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/TEST_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		
		//2つ以上
		//SQL injection
		System.out.println("case:2");
		// A second SQL_INJECTION line, from another client and a minute later, raises that tag's
		// count to 2 regardless of the different address and time.
		errorLog = "[Sat Dec 12 11:24:50 2009] [error] [client 192.168.11.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals(2, modSecLogic.getTagCount(tagName));
		
		
		
	}

  /*
   * Tests for the ModSecurity log scanner logic: date comparison, result log separation,
   * error log mode, log and report creation, and output report naming.
   */
  @Test
  public void testCompareDate() throws SystemException {
    // 指定日時2010/03/15、エラーログが2010/02/12の場合
    appointmentDate = "2010/03/15";
    // compareDate compares the day of the last scanned error line with the given date. It returns
    // 1 when the line is earlier, -1 when it is later and 0 on the same day.
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // 2010/02/12 is before 2010/03/15, so the result is 1.
    assertEquals(1, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時2010/03/15、エラーログが2010/09/12の場合
    appointmentDate = "2010/03/15";
    errorLog = "[Sat Sep 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // 2010/09/12 is after 2010/03/15, so the result is -1.
    assertEquals(-1, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時2009/12/12、エラーログが2009/12/12の場合
    appointmentDate = "2009/12/12";
    errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // The line at 11:20:50 on 2009/12/12, compared with 2009/12/12, gives 0, so the time of day
    // does not count in the comparison.
    assertEquals(0, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時がない場合
    appointmentDate = null;
    errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // changeDate is handed null here, and compareDate is expected to return 0 for whatever that
    // yields.
    assertEquals(0, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));
  }

  @Test
  public void testSetObjectDate() throws SystemException {
    try {
      errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
      modSecLogic.executeScanErrorLog(errorLog,
          CommonUtil.changeDate("1970/01/01"),
          CommonUtil.changeDate("2101/1/1"));
      // setObjectDate returns nothing. It is called with 0 and then 1 after one line has been
      // scanned, and any exception is only printed.
      modSecLogic.setObjectDate(0);
      modSecLogic.setObjectDate(1);
      // 値が返ってこないので呼び出しのみ確認する
    }catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Test
  public void testSeparateResultLog() throws SystemException{
    // executeScanInit runs first so that separateResultLog works on an initialised instance.
    // separateResultLog returns true for lines that split into their tab-separated fields.
    modSecLogic.executeScanInit(3, this.fileParentDirectory);

    // result書き出しされるべき行はtrueを返すかを検査
    resultLog = "     10002\tクロスサイトスクリプティング\t-\t" +
        "192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET " +
        "/query.php?user=<script HTTP/1.1\" 404 1049\tB958";
    // This is the tab-separated form: a leading number, the category, a dash, the request line and
    // a trailing token. It is accepted.
    assertTrue(modSecLogic.separateResultLog(resultLog));

    // result書き出しされてはいけない行はfalseを返すかを検査
    resultLog = "     10002\tクロスサイトスクリプティング-" +
        "192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] " +
        "\"GET /query.php?user=<script HTTP/1.1\" 404 1049B958";
    // The same text with every tab but the first removed, so category, dash and request run
    // together, and separateResultLog returns false.
    assertFalse(modSecLogic.separateResultLog(resultLog));
  }

  @Test
  public void testCheckErrorLogMode() throws SystemException{
    // Warningの場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    // checkErrorLogMode labels the last scanned error line by its action text. The result-log tail
    // passed in is the same in all four cases, so only the error line changes the answer.
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // A line with Warning. after ModSecurity: is labelled captured.
    assertEquals("captured",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // ブロックの場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // A line with Access denied with code 403 is labelled denied.
    assertEquals("denied",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // 不備の場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // With no action word before Pattern match, the label is deficiency.
    assertEquals("deficiency",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // A line that ends right after the [client ...] field also comes out as deficiency, the label
    // given here to anything that is neither captured nor denied.
    errorLog="[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // 処理するエラーログが無い場合
    assertEquals("deficiency",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));
  }

  @Test
  public void testMakeLog() throws SystemException {

    // The access-log file written in setUpBeforeClass goes to the dependent logic's
    // executeScanInit with 3, and a SystemException there is printed without stopping the test.
    File file = new File(testAPACHEFileName);
    String fileName = null;
    String errorFileName = null;
    int id = 0;
    int line = 10;
    String log = null;

    try {
      logic.executeScanInit(3,file);
    } catch (SystemException e1) {
      e1.printStackTrace();
    }

    try {
      fileName = "test1.txt";
      errorFileName = "error.txt";
      id = 1;
      line = 10;
      log = "10.10.0.139 - - [12/Dec/2007:00:04:14" +
          " +0900] \"GET /answer2.asp?Keyword=10'|24|80040e14|[Microsoft]" +
          "[ODBC_SQL_Server_Driver][SQL_Server]_'10''_?O?p???B' " +
          "HTTP/1.1\" 500 600";

      // The signature link from setUp is set again, now after executeScanInit has run on the
      // dependent logic.
      modSecLogic.setSignature(logic);

      modSecLogic.makeLog(fileName, errorFileName, id, line, log);

      System.out.println(modSecLogic.getOutputLogName());

    }catch (SystemException e) {
      e.printStackTrace();
    }
  }


  /**
   * Builds reports in three stages: with only report fields set, after a matched SQL injection
   * pair and makeLog calls, and after one more match on the same instance. Output names are
   * printed instead of asserted.
   */
  @Test
  public void testMakeReport() throws SystemException {

    File file = new File(testAPACHEFileName);

    String name = null;
    int status = 0;

    try {

      // The dependent logic is initialised here with 1 instead of the 3 used in testMakeLog, and a
      // failure is only printed.
      logic.executeScanInit(1,file);

    } catch (SystemException e1) {
      e1.printStackTrace();
    }

    // setDataClass links the dependent logic before any report field is set on the ModSecurity
    // logic.
    modSecLogic.setDataClass(logic);

    System.out.println("case:1");
    name = "testReport1";
    status = 1;

    // ログ収集状態
    modSecLogic.setReportDataStatus(status);

    modSecLogic.setReportDataFileName("testAccess");
    modSecLogic.setReportDataErrorFileName("testError");

    // Both appointment dates are null in this first report, while the access and error spans are
    // given as yyyy/MM/dd strings.
    modSecLogic.setReportAppointmentStartDate(null);
    modSecLogic.setReportAppointmentEndDate(null);
    modSecLogic.setReportDataAccessStartDate("2009/12/12");
    modSecLogic.setReportDataAccessEndDate("2009/12/12");

    modSecLogic.setReportDataErrorStartDate("2009/12/12");
    modSecLogic.setReportDataErrorEndDate("2010/12/12");

    // This is the same level string, 標準 (standard), that testInitializeAnalysisReport reads back
    // from summary.analysisLevel.
    modSecLogic.setReportDataAnalysisLevel("標準");

    // The first report is made with 1 before any error or result line has been scanned.
    modSecLogic.makeReport(1);

    System.out.println(modSecLogic.getOutputReportName());

    System.out.println("case:2");

    try {

      errorLog="[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] " +
          "ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"]" +
          " [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

      resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - -" +
          " [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\"" +
          " 404 1049\tB958";

      modSecLogic.executeScanErrorLog(
          errorLog,
          CommonUtil.changeDate("1970/01/01"),
          CommonUtil.changeDate("2101/1/1")
      );

      modSecLogic.separateResultLog(resultLog);

      // This pair is identical to case 7-1 of testExecuteScan, which expects 1 for it.
      result = modSecLogic.executeScan();

      name = "testReport2";
      status = 1;
      modSecLogic.setReportDataFileName(name);

      // ログ収集状態
      modSecLogic.setReportDataStatus(status);

      Integer id = 1;
      Integer line = 10;
      String log = "192.168.1.1 - - [12/Dec/2009:11:20:50 +0900] \"GET" +
          " /query.php?user=<script HTTP/1.1\" 404 1049";

      // makeLog is called with the same arguments before each makeReport, and makeReport runs with
      // 1, 2, 3, 4 and then 0.
      modSecLogic.makeLog("access.log", "error.log", id, line, log);

      modSecLogic.makeReport(1);

      modSecLogic.makeLog("access.log", "error.log", id, line, log);
      modSecLogic.makeReport(2);

      modSecLogic.makeLog("access.log", "error.log", id, line, log);
      modSecLogic.makeReport(3);

      modSecLogic.makeLog("access.log", "error.log", id, line, log);
      modSecLogic.makeReport(4);


      modSecLogic.makeLog("access.log", "error.log", id, line, log);
      modSecLogic.makeReport(0);

    } catch(Exception e) {
      e.printStackTrace();
    }


    System.out.println("case:3");

    // Case 3 scans the same pair once more into this instance, so the state left by case 2 is
    // still there before the final report.
    try {

      errorLog="[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] " +
          "ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

      resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - -" +
          " [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\"" +
          " 404 1049\tB958";

      modSecLogic.executeScanErrorLog(
          errorLog,
          CommonUtil.changeDate("1970/01/01"),
          CommonUtil.changeDate("2101/1/1")
      );

      modSecLogic.separateResultLog(resultLog);

      result = modSecLogic.executeScan();

    } catch(Exception e) {
      e.printStackTrace();
    }

    name = "testReport3";
    status = 1;
    modSecLogic.setReportDataFileName(name);

    // ログ収集状態
    modSecLogic.setReportDataStatus(status);

    // The last report uses 1 again, now with the file name testReport3.
    modSecLogic.makeReport(1);
  }


  /**
   * getOutputReportName joins the entries of the private outputReportNames list with
   * CommonConsts.CR between them. An empty list gives an empty string and one entry gives that
   * entry alone. Three entries give foo.html, CR, bar.txt, CR, hoge.xml, with no separator at the
   * end.
   */
  @Test
  public void testGetOutputReportName() throws SystemException {
    ModSecurityLogScannerLogic logic = null;
    File fileParentDirectory = null;
    Calendar objCalendar = Calendar.getInstance();

    try {
      fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
      // Calendar months start at zero, so month 1 is February and the date is 1910-02-06 00:00:01.
      // set leaves the milliseconds from getInstance as they were.
      objCalendar.set(1910,1,6,0,0,1);
      logic = new ModSecurityLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1);

      // outputReportNameの値をセットし、戻り値を確認する
      List<String> list = new ArrayList<String>();
      // The same list object is stored each time and then grown, so the later setPrivateMember
      // calls put back a list the instance already refers to.
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("", logic.getOutputReportName());
      list.add("foo.html");
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("foo.html", logic.getOutputReportName());
      list.add("bar.txt");
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("foo.html" +CommonConsts.CR+"bar.txt", logic.getOutputReportName());
      list.add("hoge.xml");
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("foo.html" +CommonConsts.CR+"bar.txt"+CommonConsts.CR+"hoge.xml", logic.getOutputReportName());
    } catch (Exception e) {
      // Any exception, including a NoSuchFieldException for outputReportNames, fails the test.
      fail("Exception");
     }
  }

	/**
	 * 
	 * ModSecurityLogScannerLogic.initializeAnalysisReport()のテスト<br>
	 * 
	 */
	@Test
	public void testInitializeAnalysisReport(){
		
		// Both logic objects are built by hand with a fixed 1910 date so that the processing date
		// can be asserted. The private initializeAnalysisReport is then called by reflection after
		// each change.
		LogScannerLogic logic = null;
		ModSecurityLogScannerLogic modsecLogic = null;
		Calendar objCalendar = Calendar.getInstance();
		
		try{
			// ResultDataにてデータの設定をするため、LogScannerLogic,ModSecurityLogScannerLogicを独自に組み立てている
			File fileParentDirectory = (new File(".")).getAbsoluteFile().getParentFile();
			// Month index 1 is February, so this is 1910-02-10 00:00, which later shows up as the
			// processing date 1910/02/10 00:00.
			objCalendar.set(1910, 1, 10, 0, 0, 0);
			// This LogScannerLogic is built with 1 and 1, unlike the 3 and 1 used in setUp.
			logic = new LogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1, 1);
			logic.setReportDataStatus(1);
			logic.setReportDataFileName("レポート生成テストファイル");
			logic.setReportAppointmentDate("2005/01/01", "2010/12/31");

			// setResultData(int, int, int) is private on LogScannerLogic, so it is looked up by
			// its exact parameter types and opened with setAccessible. invoke boxes the int
			// arguments and unboxes them for the call.
			Method methodSetResultData = LogScannerLogic.class.getDeclaredMethod("setResultData", int.class, int.class, int.class);
			methodSetResultData.setAccessible(true);

			// The first argument runs over the numbers used by getSignatureName. The later blocks
			// set slots 6, 7, 9, 10 and 11 to 0 or 1 in the second argument to switch report
			// cautions on and off.
			methodSetResultData.invoke(logic, 1, 1, 0);
			methodSetResultData.invoke(logic, 2, 2, 1);
			methodSetResultData.invoke(logic, 3, 3, 2);
			
			// reportInfo is private. Its object period is set in place to 2014/07/01 through
			// 2014/07/31, and the same object is stored back into the field.
			ScannerReportInfo reportInfo = (ScannerReportInfo) this.getPrivateMember(logic,"reportInfo");
			reportInfo.setObjectStartDate("2014/07/01");
			reportInfo.setObjectEndDate("2014/07/31");
			this.setPrivateMember(logic, "reportInfo", reportInfo);

			// The ModSecurity logic gets the same 1910 date, and its processing date prints as
			// 1910/02/10 00:00.
			modsecLogic = new ModSecurityLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1);
			modsecLogic.setReportDataStatus(1);
			modsecLogic.setReportDataFileName("テストアクセスログファイル");
			modsecLogic.setReportDataErrorFileName("テストエラーログファイル");
			// The assertions below show the specified period built from these two appointment
			// dates and the error-log period from the error start and end, each pair joined as
			// start - end.
			modsecLogic.setReportAppointmentStartDate("2005/01/01");
			modsecLogic.setReportAppointmentEndDate("2010/12/31");
			modsecLogic.setReportDataErrorStartDate("2011/01/01");
			modsecLogic.setReportDataErrorEndDate("2012/12/31");
			// Both column formats are given as plain strings in this test.
			modsecLogic.setListApacheColumns("AccessLogFormat");
			modsecLogic.setListErrorLogColumns("ErrorLogFormat");
			// setDataClass is called again after each later change to the dependent data and
			// before initializeAnalysisReport runs. setSignature links the same object.
			modsecLogic.setDataClass(logic);
			modsecLogic.setSignature(logic);

			// Three makeLog calls with ids 1 to 3 put entries in place before the report is first
			// initialised.
			modsecLogic.makeLog("access.log", "error.log", 1, 1, "log1");
			modsecLogic.makeLog("access.log", "error.log", 2, 2, "log2");
			modsecLogic.makeLog("access.log", "error.log", 3, 3, "log3");
			
			// On this class reportInfo is read as ModSecStatisticsInfo. It receives the period
			// 2014/07/01 to 2014/07/31, which the assertions read back as targetPeriod.
			ModSecStatisticsInfo modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setObjectStartDate("2014/07/01");
			modsecReportInfo.setObjectEndDate("2014/07/31");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("標準");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			// initializeAnalysisReport is private and takes no arguments, so it is called through
			// reflection, and its output is read from the private analysisReport field.
			Method method = ModSecurityLogScannerLogic.class.getDeclaredMethod("initializeAnalysisReport");
			method.setAccessible(true);

			// ステータスが中止の場合
			modsecLogic.setReportDataStatus(2);
			// With status 2 the summary status is 中止 (aborted).
			method.invoke(modsecLogic);
			AnalysisReport analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("中止", analysisReport.summary.status);

			// ステータスが完了の場合
			modsecLogic.setReportDataStatus(1);
			// With status 1 it is 完了 (completed), and the remaining summary fields are checked
			// against the values set above.
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("iLogScanner ModSecurity対応機能 - 解析結果レポート", analysisReport.title);
			Assert.assertEquals("完了", analysisReport.summary.status);
			// processingDate shows the construction date as yyyy/MM/dd HH:mm, so zero-based month
			// 1 appears as 02.
			Assert.assertEquals("1910/02/10 00:00", analysisReport.summary.processingDate);
			Assert.assertEquals("テストアクセスログファイル", analysisReport.summary.targetFile);
			Assert.assertEquals("テストエラーログファイル", analysisReport.summary.targetErrorLogFile);
			// specifiedPeriod joins the appointment start and end with a spaced dash.
			Assert.assertEquals("2005/01/01 - 2010/12/31", analysisReport.summary.specifiedPeriod);
			Assert.assertEquals("2014/07/01 - 2014/07/31", analysisReport.summary.targetPeriod);
			// errorLogTargetPeriod comes from the dates passed to setReportDataErrorStartDate and
			// setReportDataErrorEndDate, 2011/01/01 and 2012/12/31.
			Assert.assertEquals("2011/01/01 - 2012/12/31", analysisReport.summary.errorLogTargetPeriod);
			// attackCountTotal is expected to be 0 even though setResultData gave the dependent
			// logic nonzero values, and no executeScan has run on this instance.
			Assert.assertEquals(new Integer(0), analysisReport.summary.attackCountTotal);

			// 解析レベルが標準の場合
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("標準");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			// All eleven slots are set before the level checks, and slots 6 to 11 get 0 in the
			// second argument.
			methodSetResultData.invoke(logic, 1, 1, 0);
			methodSetResultData.invoke(logic, 2, 2, 0);
			methodSetResultData.invoke(logic, 3, 3, 0);
			methodSetResultData.invoke(logic, 4, 4, 0);
			methodSetResultData.invoke(logic, 5, 5, 0);
			methodSetResultData.invoke(logic, 6, 0, 0);
			methodSetResultData.invoke(logic, 7, 0, 0);
			methodSetResultData.invoke(logic, 8, 0, 0);
			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);

			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			// The level string stored on reportInfo is copied to summary.analysisLevel.
			Assert.assertEquals("標準", analysisReport.summary.analysisLevel);

			// 解析レベルが詳細の場合
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("詳細");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			// For the detailed level, every slot gets a nonzero second argument, from 2 for slot 1
			// up to 12 for slot 11.
			methodSetResultData.invoke(logic, 1, 2, 0);
			methodSetResultData.invoke(logic, 2, 3, 0);
			methodSetResultData.invoke(logic, 3, 4, 0);
			methodSetResultData.invoke(logic, 4, 5, 0);
			methodSetResultData.invoke(logic, 5, 6, 0);
			methodSetResultData.invoke(logic, 6, 7, 0);
			methodSetResultData.invoke(logic, 7, 8, 0);
			methodSetResultData.invoke(logic, 8, 9, 0);
			methodSetResultData.invoke(logic, 9, 10, 0);
			methodSetResultData.invoke(logic, 10, 11, 0);
			methodSetResultData.invoke(logic, 11, 12, 0);

			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			// 詳細 (detailed) comes back exactly as it was set.
			Assert.assertEquals("詳細", analysisReport.summary.analysisLevel);

			// 同一IPアドレスからの攻撃痕跡フラグなし
			methodSetResultData.invoke(logic, 6, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(false, analysisReport.detail.caution.contains("同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。"));

			// 同一IPアドレスからの攻撃痕跡フラグあり
			methodSetResultData.invoke(logic, 6, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			// With slot 6 at 1, the caution list contains the same-IP message.
			Assert.assertEquals(true, analysisReport.detail.caution.contains("同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。"));

			// アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。フラグなし
			methodSetResultData.invoke(logic, 7, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			// With slot 7 at 0 there is no message about SQL injection missing from the access
			// log.
			Assert.assertEquals(false, analysisReport.detail.caution.contains("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。"));

			// アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。フラグあり
			methodSetResultData.invoke(logic, 7, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			// Setting slot 7 to 1 adds that message to the caution list.
			Assert.assertEquals(true, analysisReport.detail.caution.contains("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。"));
			
			// Webサーバの設定不備を狙った攻撃
			methodSetResultData.invoke(logic, 9, 0, 0);
			// With slots 9, 10 and 11 all at 0, the web-server misconfiguration caution is absent.
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(false, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));
			
			// The next blocks set each of 9, 10 and 11 to 1 on its own and then all three at once.
			// Each time the same caution appears, so any one of those slots is enough to raise it.
			methodSetResultData.invoke(logic, 9, 1, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 1, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 1, 0);
			methodSetResultData.invoke(logic, 10, 1, 0);
			methodSetResultData.invoke(logic, 11, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

		}catch(Exception e){
			// Any exception from reflection or from building the report is printed and then turned
			// into a failure.
			e.printStackTrace();
			Assert.fail("Exception");
		}
	}
}
