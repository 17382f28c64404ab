package jp.go.mellavex.ilogscanner.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import org.junit.Test;

/**
 * Tests for the ModSecurity log scanner logic: date comparison, result log separation,
 * error log mode, log and report creation, and output report naming.
 */
public class ModSecurityLogScannerLogicTest {

  /* テスト対象のクラス */
  ModSecurityLogScannerLogic modSecLogic = null;

  LogScannerLogic logic = null;

  File fileParentDirectory = null;

  int result = 0;                 // メソッドの戻り値
  String errorLog = null;         // エラーログの一行
  String resultLog = null;        // 結果ログの一行
  String appointmentDate = null;  //指定日時

  private static String testAPACHEFileName = null;

  @Test
  public void testCompareDate() throws SystemException {
    // 指定日時2010/03/15、エラーログが2010/02/12の場合
    appointmentDate = "2010/03/15";
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    // The window from 1970/01/01 to 2101/1/1 covers every log date used here, so each line is
    // scanned and its date becomes the one compareDate checks against.
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // compareDate returns 1 when the given date is after the scanned log date, -1 when it is
    // before, and 0 when both fall on the same day.
    assertEquals(1, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時2010/03/15、エラーログが2010/09/12の場合
    appointmentDate = "2010/03/15";
    errorLog = "[Sat Sep 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    assertEquals(-1, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時2009/12/12、エラーログが2009/12/12の場合
    appointmentDate = "2009/12/12";
    errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    assertEquals(0, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));

    // 指定日時がない場合
    appointmentDate = null;
    errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // With no given date, compareDate returns 0, the same as for an equal date.
    assertEquals(0, modSecLogic.compareDate(CommonUtil.changeDate(appointmentDate)));
  }

  @Test
  public void testSetObjectDate() throws SystemException {
    // Exceptions from the scan or from either setObjectDate call are caught and printed below, so
    // they never fail this test.
    try {
      errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
      modSecLogic.executeScanErrorLog(errorLog,
          CommonUtil.changeDate("1970/01/01"),
          CommonUtil.changeDate("2101/1/1"));
      modSecLogic.setObjectDate(0);
      modSecLogic.setObjectDate(1);
      // 値が返ってこないので呼び出しのみ確認する
    }catch (Exception e) {
      e.printStackTrace();
    }
  }


  @Test
  public void testSeparateResultLog() throws SystemException{
    modSecLogic.executeScanInit(3, this.fileParentDirectory);

    // result書き出しされるべき行はtrueを返すかを検査
    resultLog = "     10002\tクロスサイトスクリプティング\t-\t" +
        "192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET " +
        "/query.php?user=<script HTTP/1.1\" 404 1049\tB958";
    assertTrue(modSecLogic.separateResultLog(resultLog));

    // result書き出しされてはいけない行はfalseを返すかを検査
    resultLog = "     10002\tクロスサイトスクリプティング-" +
        "192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] " +
        "\"GET /query.php?user=<script HTTP/1.1\" 404 1049B958";
    // The fields are the same as above but lack the tabs between the category, "-", the access log
    // and the trailing code, so separateResultLog must reject the line.
    assertFalse(modSecLogic.separateResultLog(resultLog));
  }

  @Test
  public void testCheckErrorLogMode() throws SystemException{
    // Warningの場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    // The argument is the same in every case of this test, so the returned mode follows only the
    // error log most recently passed to executeScanErrorLog: "Warning." gives "captured", "Access
    // denied" gives "denied", and neither gives "deficiency".
    assertEquals("captured",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // ブロックの場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    assertEquals("denied",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // 不備の場合
    errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
    modSecLogic.executeScanErrorLog(errorLog,
        CommonUtil.changeDate("1970/01/01"),
        CommonUtil.changeDate("2101/1/1"));
    assertEquals("deficiency",
        modSecLogic.checkErrorLogMode("-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958"));

    // A line holding only the date, level and client prefix, with no ModSecurity message at all,
    // must also give "deficiency".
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

    File file = new File(testAPACHEFileName);
    String fileName = null;
    String errorFileName = null;
    int id = 0;
    int line = 10;
    String log = null;

    // A failed init is only printed, so makeLog below still runs with whatever state logic already
    // holds.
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

      modSecLogic.setSignature(logic);

      modSecLogic.makeLog(fileName, errorFileName, id, line, log);

      System.out.println(modSecLogic.getOutputLogName());

    }catch (SystemException e) {
      e.printStackTrace();
    }
  }


  @Test
  public void testMakeReport() throws SystemException {

    File file = new File(testAPACHEFileName);

    String name = null;
    int status = 0;

    try {

      logic.executeScanInit(1,file);

    } catch (SystemException e1) {
      e1.printStackTrace();
    }

    modSecLogic.setDataClass(logic);

    // Report names are printed rather than asserted, so these case labels show which output
    // belongs to which case.
    System.out.println("case:1");
    name = "testReport1";
    status = 1;

    // ログ収集状態
    modSecLogic.setReportDataStatus(status);

    modSecLogic.setReportDataFileName("testAccess");
    modSecLogic.setReportDataErrorFileName("testError");

    // Case 1 leaves both appointment dates null; the access range is the single day 2009/12/12,
    // while the error range runs for a year, up to 2010/12/12.
    modSecLogic.setReportAppointmentStartDate(null);
    modSecLogic.setReportAppointmentEndDate(null);
    modSecLogic.setReportDataAccessStartDate("2009/12/12");
    modSecLogic.setReportDataAccessEndDate("2009/12/12");

    modSecLogic.setReportDataErrorStartDate("2009/12/12");
    modSecLogic.setReportDataErrorEndDate("2010/12/12");

    modSecLogic.setReportDataAnalysisLevel("標準");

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

      // makeLog is called again before each makeReport, which gets the arguments 1 to 4 and then
      // 0, all on the same scanned data.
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

    // These steps are outside any try, so an exception from this makeReport fails the test, as in
    // case 1 and unlike case 2 and the scan just above.
    name = "testReport3";
    status = 1;
    modSecLogic.setReportDataFileName(name);

    // ログ収集状態
    modSecLogic.setReportDataStatus(status);

    modSecLogic.makeReport(1);
  }


  @Test
  public void testGetOutputReportName() throws SystemException {
    ModSecurityLogScannerLogic logic = null;
    File fileParentDirectory = null;
    Calendar objCalendar = Calendar.getInstance();

    try {
      // new File(".").getAbsoluteFile() ends in "/.", so its parent is the working directory
      // itself, not the directory above it; for "/work/." the result is "/work".
      fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
      // Calendar months count from zero, so 1 means February: the time set here is 6 Feb 1910
      // 00:00:01.
      objCalendar.set(1910,1,6,0,0,1);
      logic = new ModSecurityLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1);

      // outputReportNameの値をセットし、戻り値を確認する
      List<String> list = new ArrayList<String>();
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("", logic.getOutputReportName());
      list.add("foo.html");
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("foo.html", logic.getOutputReportName());
      list.add("bar.txt");
      setPrivateMember(logic, "outputReportNames", list);
      // Names are joined with CommonConsts.CR between entries and none after the last; an empty
      // list gives "", and one entry gives just that entry.
      assertEquals("foo.html" +CommonConsts.CR+"bar.txt", logic.getOutputReportName());
      list.add("hoge.xml");
      setPrivateMember(logic, "outputReportNames", list);
      assertEquals("foo.html" +CommonConsts.CR+"bar.txt"+CommonConsts.CR+"hoge.xml", logic.getOutputReportName());
    } catch (Exception e) {
      // Any exception in the block ends as fail("Exception"), and its cause is not reported.
      fail("Exception");
     }
  }
}
