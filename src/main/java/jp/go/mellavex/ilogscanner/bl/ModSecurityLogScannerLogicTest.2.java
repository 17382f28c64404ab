package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import org.junit.Assert;
import org.junit.Test;

/**
 * Each case feeds one log line to executeScanErrorLog and checks its return code. 0 means the line
 * is accepted. -1 means it is skipped: it starts with '#' or has no error-level tag. -2 means a
 * required bracketed field is missing. -3 means it falls after the end date, and -4 means it falls
 * before the start date.
 */
public class ModSecurityLogScannerLogicTest {
    //テストケースで使用するmodSecLogic
    ModSecurityLogScannerLogic modSecLogic = null;

    /**
     * Handed to modSecLogic through setDataClass before the scan is initialised.
     */
    LogScannerLogic logic = null;

    //テストケースで使用する親ディレクトリ
    File fileParentDirectory = null;

    /**
     * Reused by every case, so each assertion reads the result of the call just above it.
     */
    int result = 0;

    /**
     * Reassigned before every call; no case depends on the previous line's text.
     */
    String errorLog = null;

    @Test
    public void testexecuteScanErrorLog() throws SystemException {

        //modSecLogicを初期化
        modSecLogic.setDataClass(logic);

        // This runs outside the try block, so a SystemException here propagates from the test
        // instead of reaching the catch and Assert.fail.
        modSecLogic.executeScanInit(3, fileParentDirectory);

        // Anything thrown from here on becomes a plain test failure, not an error.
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

            // The weekday token does not have to match the date: "Sat" goes with days that are
            // other weekdays, and the line is still accepted.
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

            // These three accepted lines are in April, January and August, in that order. The
            // report span checked below therefore has to be the minimum and maximum dates, not the
            // first and last lines seen.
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

            // The start date is inclusive: a line on 2010/02/12 with start 2010/02/12 returns 0.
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

            // The end date covers the whole day: 09:58:59 on 2010/02/12 is still inside an end of
            // 2010/02/12, so only the date part is compared.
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

            // One day after the line's date as start gives -4.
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

            // One day before the line's date as end gives -3.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2010/02/11"));

            Assert.assertEquals(result , -3);


            //#から始まるログ行
            errorLog = "#[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1]";

            // This short line lacks most fields, yet it returns -1 and not -2. The '#' check
            // therefore runs before the format check.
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

            // The [tag] field is removed here and everything else is kept, so a missing tag alone
            // makes a type-0 line malformed.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));

            Assert.assertEquals(result , -2);

            // The span is read before the 2014 lines below are scanned. With the type-0 lines
            // above, January 12 is the earliest and August 12 the latest, formatted yyyy/MM/dd.
            Assert.assertEquals("2010/01/12", modSecLogic.getReportDataErrorStartDate());
            Assert.assertEquals("2010/08/12", modSecLogic.getReportDataErrorEndDate());


            //-----------errorLogType 1
            setPrivateMember(modSecLogic, "errorLogType", 1);

            // フォーマットチェック
            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // With errorLogType 1 the line has no [id] field and is still accepted. Null start and
            // end dates mean no period limit.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // Only [error] is dropped. The line is skipped with -1, not reported as malformed.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-1, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"]";

            // Only the trailing [unique_id] is dropped. This alone gives -2 for type 1.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-2, result);

            // 期間チェック
            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // Start and end on the same day accept a line from that day, even just after midnight.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // The range is inverted, start after end. It is not rejected as a whole; the line is
            // simply before the start, so -4.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/16"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(-4, result);

            errorLog = "[Tue Jul 15 00:04:31 2014] [error] [client 10.10.0.142] ModSecurity: " +
                    "Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] " +
                    "[data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] " +
                    "[uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]";

            // The range is inverted the other way. The line is on the start day but after the end,
            // so -3. Each bound is checked on its own.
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
            // The errorLogType 2 layout has a fractional-second timestamp, a [:error] tag and a
            // [pid ...:tid ...] field before [client].
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // Without the [:error] tag a type-2 line is skipped with -1, as in type 1.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-1, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"]";

            // A missing [unique_id] gives -2 for type 2 as well.
            result = modSecLogic.executeScanErrorLog(errorLog, null, null);
            Assert.assertEquals(-2, result);

            // 期間チェック
            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // The same one-day window as in type 1. The microseconds in the timestamp do not
            // affect the date comparison.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(0, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // Start after end again. Only the start bound is violated, so -4.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/16"), CommonUtil.changeDate("2014/07/15"));
            Assert.assertEquals(-4, result);

            errorLog = "[Tue Jul 15 17:20:37.272752 2014] [:error] [pid 5232:tid 1824] [client 127.0.0.1] " +
                    "ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. " +
                    "[file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] " +
                    "[severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] " +
                    "[unique_id \"U8TkVan@WQcAABRwPJEAAACU\"]";

            // The line is after the end bound only, so -3.
            result = modSecLogic.executeScanErrorLog(errorLog, CommonUtil.changeDate("2014/07/15"), CommonUtil.changeDate("2014/07/14"));
            Assert.assertEquals(-3, result);
        } catch (Exception e) {
            // The stack trace is the only detail kept, because the failure message below is fixed.
            e.printStackTrace();
            // Any exception from parsing a line or from CommonUtil.changeDate ends the whole test
            // here. Later cases are not run.
            Assert.fail("exception.");
        }
    }

}
