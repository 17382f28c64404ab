/*
 * Tests CUILogScannerAuthPanel as driven from the command line. Each test writes an INI config
 * file into the working directory through ini4j and fills a fresh StandaloneMain.CommandParameter
 * with fixed log and report paths. It then loads Config, builds the panel with createInstance and
 * checks one return value or getter. Before each test, the fixture methods write one-line sample
 * authentication logs and a malformed log into a fixed log directory, and they remove these files
 * afterwards. Scan is expected to return 0 for accepted input and 1 when the log type, syslog
 * format, date interval, permitted address or log content is rejected.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Calendar;

import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * CUILogScannerAuthPanelのテストクラス
 *
 */
public class CUILogScannerAuthPanelTest {

    /**
     * 設定ファイル名
     */
    private static final String CONFIG_FILE = "iLogScanner.conf";

    /**
     * @throws Exception
     */
    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    /**
     * @throws Exception
     */
    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    /**
     * @throws Exception
     */
    @Before
    public void setUp() throws Exception {
        // The report directory is created first. Each log-file creator below makes the shared log
        // directory itself if it is missing, so the order of the four creators does not matter.
        // Only access-log files are written here; nothing is created at the error-log paths that
        // the command parameters also name.
        createReportDir();
        createLogSshV22File();
        createLogVsftpdV22File();
        createLogWuftpdV22File();
        createLogFormatErrFile();
    }

    /**
     * @throws Exception
     */
    @After
    public void tearDown() throws Exception {
        // Files are removed before the directories that hold them, because File.delete returns
        // false for a directory that is not empty. Each delete method also tries to remove the
        // shared log directory. That attempt can succeed only once no file is left in it, which in
        // this sequence is at the earliest inside deleteLogFormatErrFile. The report directory is
        // removed last.
        deleteLogSshV22File();
        deleteLogVsftpdV22File();
        deleteLogWuftpdV22File();
        deleteLogFormatErrFile();
        deleteReportDir();
    }

    /**
     * Normal SSH path. The config names RSYSLOG_FileFormat, and the SSH sample uses an ISO 8601
     * style timestamp; with these, Scan is expected to return 0. The steps here (config file,
     * parameters, load, createInstance, then the call under test) repeat in the tests below, with
     * one input varied each time.
     */
    @Test
    public void testPanelSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        // load runs after the config file has been written, because the expected results depend on
        // the values in that file. The loaded Config is then handed to createInstance together
        // with the parameters.
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(0, test01);

    }

    /**
     * Same steps with LogTypeEnum.VSFTPD, which points the access log at accessLogVsftpd.log. That
     * file's single line is in vsftpd transfer form, and a 0 return means the panel accepted it.
     */
    @Test
    public void testPanelVsftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamVsftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(0, test01);

    }

    /**
     * The WUFTPD variant reads accessLogWuftpd.log, whose line is a space-separated wu-ftpd
     * transfer record. Scan must return 0 for it as well.
     */
    @Test
    public void testPanelWuftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(0, test01);
    }

    /**
     * The parameters name LogTypeEnum.Apache while the config and files are the valid SSH ones,
     * and Scan is expected to return 1. The same parameter set still maps to the SSH code in
     * testgetSelectedLogFormatNoLogtype, so the getter's fallback does not make the scan accept
     * the type.
     */
    @Test
    public void testPanelSshErrLogType() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshErrLogType(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);

    }


    /**
     * createFileOtherLogFormat switches AuthLogFormat to RSYSLOG_TraditionalFileFormat, while the
     * SSH sample keeps its ISO 8601 style timestamp. With that pairing, Scan is expected to return
     * 1.
     */
    @Test
    public void testPanelSshErrLogFormat() {

        createFileOtherLogFormat();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);

    }


    /**
     * createFileErrDateInterval stores an AuthLog ScanDateTo that falls before ScanDateFrom, and
     * Scan with the SSH parameters is expected to return 1.
     */
    @Test
    public void testPanelSshErrDateInterval() {

        createFileErrDateInterval();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);

    }

    /**
     * createFileErrIpAddress stores a PermitIPAddress that is not a four-part dotted value, and
     * Scan with the SSH parameters is expected to return 1.
     */
    @Test
    public void testPanelSshErrIpAddress() {

        createFileErrIpAddress();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);

    }


    /**
     * The config is valid, but the parameters point at accessLogFormatErr.log, whose single line
     * matches no log layout. Scan must return 1 for SSH here and for the vsftpd and wu-ftpd cases
     * that follow.
     */
    @Test
    public void testPanelSshErrLogFormatFile() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshErrLogFormat(arg);

        Config config = Config.getInstance();
        config.load();

        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);
    }

    /**
     * The VSFTPD counterpart differs from the previous parameter set only in LogType. It reads the
     * same malformed file and again expects 1.
     */
    @Test
    public void testPanelVsftpdErrLogFormatFile() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamVsftpdErrLogFormat(arg);

        Config config = Config.getInstance();
        config.load();

        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);
    }

    /**
     * The WUFTPD counterpart reads the same malformed file and expects 1, so all three
     * authentication log types reject content they cannot parse.
     */
    @Test
    public void testPanelWuftpdErrLogFormatFile() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpdErrLogFormat(arg);

        Config config = Config.getInstance();
        config.load();

        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.Scan();

        Assert.assertEquals(1, test01);
    }

    /**
     * getFilePath is expected to return the directory given as arg.OutDir, in the backslash form
     * that createCommandParamSsh writes.
     */
    @Test
    public void testgetFilePath() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getFilePath();

        Assert.assertEquals("C:\\iLogScanner\\report", test01);
    }


    /**
     * getFullFileNames is expected to hold, at index 0, the full path of the single access log
     * added by createCommandParamSsh.
     */
    @Test
    public void testgetFullFileName() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01[] = target.getFullFileNames();

        Assert.assertEquals("C:\\iLogScanner\\log\\accessLogSsh.log", test01[0]);

    }

    /**
     * getFileNames declares SystemException; here it is caught and printed. If it throws, test01
     * stays null, and indexing it below fails the test with a NullPointerException instead of an
     * assertion message.
     */
    @Test
    public void testgetFileName() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        // Index 0 is replaced with the same path built from File.separatorChar rather than literal
        // backslashes. On Windows both forms give the same File; on other platforms only this form
        // has accessLogSsh.log as its last path component.
        arg.AccessLog.set(0, new File("C:" + File.separatorChar + "iLogScanner" + File.separatorChar + "log" + File.separatorChar + "accessLogSsh.log"));
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01[] = null;

        try {
            test01 = target.getFileNames();
        } catch (SystemException e) {
            e.printStackTrace();
        }

        Assert.assertEquals("accessLogSsh.log", test01[0]);

    }


    /**
     * getSelectedLogFormat codes are checked by the next four tests: SSH gives 1, VSFTPD 2 and
     * WUFTPD 3, and a type outside that set, such as Apache, also gives 1.
     */
    @Test
    public void testgetSelectedLogFormatSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedLogFormat();

        Assert.assertEquals(1, test01);

    }


    /**
     * LogTypeEnum.VSFTPD is expected to map to format code 2.
     */
    @Test
    public void testgetSelectedLogFormatVsftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamVsftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedLogFormat();

        Assert.assertEquals(2, test01);

    }

    /**
     * LogTypeEnum.WUFTPD is expected to map to format code 3.
     */
    @Test
    public void testgetSelectedLogFormatWuftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedLogFormat();

        Assert.assertEquals(3, test01);

    }


    /**
     * createCommandParamNoLogtype sets LogTypeEnum.Apache with the SSH file paths. The getter is
     * expected to fall back to code 1, the same code as SSH.
     */
    @Test
    public void testgetSelectedLogFormatNoLogtype() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamNoLogtype(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedLogFormat();

        Assert.assertEquals(1, test01);

    }

    /**
     * getSelectedLogFormatString returns the display text for the selected format. Each expected
     * value joins a platform-and-daemon prefix with a log-kind suffix, so both halves must match.
     */
    @Test
    public void testgetSelectedLogFormatStringSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getSelectedLogFormatString();

        Assert.assertEquals("CentOS6系/RHEL6系 sshd(SSH/SFTP)の" + "ログ(シスログ)", test01);

    }


    /**
     * For VSFTPD the prefix names the FTP daemon and the suffix names the vsftpd log form.
     */
    @Test
    public void testgetSelectedLogFormatStringVsftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamVsftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getSelectedLogFormatString();

        Assert.assertEquals("CentOS6系/RHEL6系 vsftpd(FTP)の" + "vsftpd形式ログ", test01);

    }


    /**
     * WUFTPD keeps the same FTP-daemon prefix as VSFTPD and differs only in the suffix, which
     * names the wu-ftpd log form.
     */
    @Test
    public void testgetSelectedLogFormatStringWuftpd() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getSelectedLogFormatString();

        Assert.assertEquals("CentOS6系/RHEL6系 vsftpd(FTP)の" + "wu-ftpd形式ログ", test01);

    }

    /**
     * As with the numeric code, the Apache type falls back to the SSH text.
     */
    @Test
    public void testgetSelectedLogFormatStringNoLogtype() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamNoLogtype(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getSelectedLogFormatString();

        Assert.assertEquals("CentOS6系/RHEL6系 sshd(SSH/SFTP)の" + "ログ(シスログ)", test01);

    }

    /**
     * getSelectedSysLogFormat maps AuthLogFormat from the config. RSYSLOG_FileFormat, written by
     * createFileNormal, gives 2.
     */
    @Test
    public void testgetStrSystemLogFomatRSYSLOG() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedSysLogFormat();

        Assert.assertEquals(2, test01);

    }

    /**
     * RSYSLOG_TraditionalFileFormat, written by createFileOtherLogFormat, gives 1 for the same SSH
     * parameters.
     */
    @Test
    public void testgetStrSystemLogFomatOther() {

        createFileOtherLogFormat();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedSysLogFormat();

        Assert.assertEquals(1, test01);

    }

    /**
     * getSelectedStartDate reads the AuthLog ScanDateFrom stored as eight digits in yyyyMMdd
     * order. Calendar.MONTH is zero-based, so the asserted month is one less than the stored month
     * digits, while the year and day compare directly.
     */
    @Test
    public void testgetSelectedStartDateSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        Calendar test01 = target.getSelectedStartDate();
        Assert.assertEquals(2014, test01.get(Calendar.YEAR));
        Assert.assertEquals(7, test01.get(Calendar.MONTH));
        Assert.assertEquals(1, test01.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * With both dates blank in createFileNoDate, the Calendar getter returns null. The string
     * getters tested below return an empty string for the same input.
     */
    @Test
    public void testgetSelectedStartDateSshNoDate() {

        createFileNoDate();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        Calendar test01 = target.getSelectedStartDate();
        Assert.assertEquals(null, test01);
    }


    /**
     * The end date comes from ScanDateTo by the same rule: the month index is one less than the
     * stored month digits, and the day is the last two digits.
     */
    @Test
    public void testgetSelectedEndDateSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        Calendar test01 = target.getSelectedEndDate();
        Assert.assertEquals(2014, test01.get(Calendar.YEAR));
        Assert.assertEquals(7, test01.get(Calendar.MONTH));
        Assert.assertEquals(31, test01.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * A blank ScanDateTo gives a null end Calendar.
     */
    @Test
    public void testgetSelectedEndDateSshNoDate() {

        createFileNoDate();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        Calendar test01 = target.getSelectedEndDate();
        Assert.assertEquals(null, test01);

    }

    /**
     * getStartDate returns the stored value with slashes inserted after the four year digits and
     * the two month digits, so the eight-digit value becomes ten characters.
     */
    @Test
    public void testgetStartDateSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getStartDate();
        Assert.assertEquals("2014/08/01", test01);

    }


    /**
     * A blank start date yields an empty string rather than null.
     */
    @Test
    public void testgetStartDateSshNoDate() {

        createFileNoDate();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getStartDate();
        Assert.assertEquals("", test01);

    }

    /**
     * The end date is formatted the same way, with slashes after the year and the month.
     */
    @Test
    public void testgetEndDateSsh() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getEndDate();
        Assert.assertEquals("2014/08/31", test01);

    }


    /**
     * A blank end date yields an empty string, matching the start-date case.
     */
    @Test
    public void testgetEndDateSshNoDate() {

        createFileNoDate();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        String test01 = target.getEndDate();
        Assert.assertEquals("", test01);

    }

    /**
     * getSelectedOutputType returns codes from arg.ReportType. HTML gives 1 here, and TEXT, XML
     * and ALL are expected to give 2, 3 and 4 in the next three tests.
     */
    @Test
    public void testgetSelectedOutputTypeSshHtml() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSsh(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedOutputType();
        Assert.assertEquals(1, test01);

    }

    /**
     * ReportTypeEnum.TEXT is expected to map to code 2.
     */
    @Test
    public void testgetSelectedOutputTypeSshText() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshText(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedOutputType();
        Assert.assertEquals(2, test01);

    }

    /**
     * ReportTypeEnum.XML is expected to map to code 3.
     */
    @Test
    public void testgetSelectedOutputTypeSshXml() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshXml(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedOutputType();
        Assert.assertEquals(3, test01);

    }


    /**
     * ReportTypeEnum.ALL is expected to map to code 4.
     */
    @Test
    public void testgetSelectedOutputTypeSshAll() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshAll(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        int test01 = target.getSelectedOutputType();
        Assert.assertEquals(4, test01);

    }

    /**
     * Every AuthLog key is filled in createFileNormal, so all six detections are on. Each count of
     * 1 reads back as 1, and each Min unit reads back as code 1. The business hours come back as
     * the stored four-digit strings, and the one configured address is permitIps[0].
     */
    @Test
    public void testgetDetectionConditionAllNormal() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshNoOutputType(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition test01 = target.getDetectionCondition();
        Assert.assertEquals(true, test01.enableLongLoginDetection);
        Assert.assertEquals(true, test01.enableConcentLoginDetection);
        Assert.assertEquals(true, test01.enableManyLoginDetection);
        Assert.assertEquals(true, test01.enableFileManyAcsDetection);
        Assert.assertEquals(true, test01.enableBussnessHourDetection);
        Assert.assertEquals(true, test01.enablePermitIpDetection);
        Assert.assertEquals(1, test01.manyLoginCount);
        Assert.assertEquals(1, test01.manyLoginUnit);
        Assert.assertEquals(1, test01.concentLoginCount);
        Assert.assertEquals(1, test01.concentLoginUnit);
        Assert.assertEquals(1, test01.fileManyAcsCount);
        Assert.assertEquals(1, test01.fileManyAcsUnit);
        Assert.assertEquals(1, test01.longTimeLoginCount);
        Assert.assertEquals(1, test01.longTimeLoginUnit);
        Assert.assertEquals("0000", test01.bussnessHourFrom);
        Assert.assertEquals("2355", test01.bussnessHourTo);
        Assert.assertEquals("11.21.31.41", test01.permitIps[0]);
    }

    /**
     * createFileNoCount clears every count but keeps the Min units, clears BusinessHourFrom but
     * keeps BusinessHourTo, and clears PermitIPAddress. All flags come back false, all numbers 0
     * and the string and array fields null. So a detection needs both its count and its unit, and
     * the business-hour check needs both ends.
     */
    @Test
    public void testgetDetectionConditionNoCount() {

        createFileNoCount();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshNoOutputType(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition test01 = target.getDetectionCondition();
        Assert.assertEquals(false, test01.enableLongLoginDetection);
        Assert.assertEquals(false, test01.enableConcentLoginDetection);
        Assert.assertEquals(false, test01.enableManyLoginDetection);
        Assert.assertEquals(false, test01.enableFileManyAcsDetection);
        Assert.assertEquals(false, test01.enableBussnessHourDetection);
        Assert.assertEquals(false, test01.enablePermitIpDetection);
        Assert.assertEquals(0, test01.manyLoginCount);
        Assert.assertEquals(0, test01.manyLoginUnit);
        Assert.assertEquals(0, test01.concentLoginCount);
        Assert.assertEquals(0, test01.concentLoginUnit);
        Assert.assertEquals(0, test01.fileManyAcsCount);
        Assert.assertEquals(0, test01.fileManyAcsUnit);
        Assert.assertEquals(0, test01.longTimeLoginCount);
        Assert.assertEquals(0, test01.longTimeLoginUnit);
        Assert.assertNull(test01.bussnessHourFrom);
        Assert.assertNull(test01.bussnessHourTo);
        Assert.assertNull(test01.permitIps);
    }

    /**
     * This is the mirror case: counts are kept at 1, but the units and BusinessHourTo are blank.
     * The four count-and-unit detections and the business-hour detection are off, and their counts
     * read 0 even though 1 was stored. The permitted address is still set, so that detection alone
     * stays on.
     */
    @Test
    public void testgetDetectionConditionNoUnit() {

        createFileNoUnit();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshNoOutputType(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition test01 = target.getDetectionCondition();
        Assert.assertEquals(false, test01.enableLongLoginDetection);
        Assert.assertEquals(false, test01.enableConcentLoginDetection);
        Assert.assertEquals(false, test01.enableManyLoginDetection);
        Assert.assertEquals(false, test01.enableFileManyAcsDetection);
        Assert.assertEquals(false, test01.enableBussnessHourDetection);
        Assert.assertEquals(true, test01.enablePermitIpDetection);
        Assert.assertEquals(0, test01.manyLoginCount);
        Assert.assertEquals(0, test01.manyLoginUnit);
        Assert.assertEquals(0, test01.concentLoginCount);
        Assert.assertEquals(0, test01.concentLoginUnit);
        Assert.assertEquals(0, test01.fileManyAcsCount);
        Assert.assertEquals(0, test01.fileManyAcsUnit);
        Assert.assertEquals(0, test01.longTimeLoginCount);
        Assert.assertEquals(0, test01.longTimeLoginUnit);
        Assert.assertNull(test01.bussnessHourFrom);
        Assert.assertNull(test01.bussnessHourTo);
        Assert.assertEquals("11.21.31.41", test01.permitIps[0]);
    }


    /**
     * Every key in every section is present but empty. The result is the same all-off, all-zero,
     * all-null condition as in the no-count case.
     */
    @Test
    public void testgetDetectionConditionAllNoData() {

        createFileNoData();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshNoOutputType(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition test01 = target.getDetectionCondition();
        Assert.assertEquals(false, test01.enableLongLoginDetection);
        Assert.assertEquals(false, test01.enableConcentLoginDetection);
        Assert.assertEquals(false, test01.enableManyLoginDetection);
        Assert.assertEquals(false, test01.enableFileManyAcsDetection);
        Assert.assertEquals(false, test01.enableBussnessHourDetection);
        Assert.assertEquals(false, test01.enablePermitIpDetection);
        Assert.assertEquals(0, test01.manyLoginCount);
        Assert.assertEquals(0, test01.manyLoginUnit);
        Assert.assertEquals(0, test01.concentLoginCount);
        Assert.assertEquals(0, test01.concentLoginUnit);
        Assert.assertEquals(0, test01.fileManyAcsCount);
        Assert.assertEquals(0, test01.fileManyAcsUnit);
        Assert.assertEquals(0, test01.longTimeLoginCount);
        Assert.assertEquals(0, test01.longTimeLoginUnit);
        Assert.assertNull(test01.bussnessHourFrom);
        Assert.assertNull(test01.bussnessHourTo);
        Assert.assertNull(test01.permitIps);
    }


    /**
     * With no config file, the defaults asserted below apply. The file is written first by
     * createFileNoUnit and deleted just before load.
     */
    @Test
    public void testgetDetectionConditionNoConfig() {

        // The file is written only so that an existing file is deleted; its contents are gone
        // before load runs.
        createFileNoUnit();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamSshNoOutputType(arg);
        // Deleting the file in the working folder before load means load finds no config file. The
        // asserted values are the defaults then expected: counts 10, 10, 10 and 3, units 1 except
        // longTimeLoginUnit 2, and business hours and permitted addresses off.
        File delFile = new File("iLogScanner.conf");
        Config config = Config.getInstance();

        // The relative name resolves against the working directory, the same directory the create
        // methods use, so this removes the file just written.
        delFile.delete();

        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        // Failing assertions raise AssertionError, which is an Error and not an Exception, so the
        // catch below does not absorb them. It absorbs only exceptions thrown by the getter or by
        // the array access.
        try {
            jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition test01 = target.getDetectionCondition();
            Assert.assertEquals(true, test01.enableLongLoginDetection);
            Assert.assertEquals(true, test01.enableConcentLoginDetection);
            Assert.assertEquals(true, test01.enableManyLoginDetection);
            Assert.assertEquals(true, test01.enableFileManyAcsDetection);
            Assert.assertEquals(false, test01.enableBussnessHourDetection);
            Assert.assertEquals(false, test01.enablePermitIpDetection);
            Assert.assertEquals(10, test01.manyLoginCount);
            Assert.assertEquals(1, test01.manyLoginUnit);
            Assert.assertEquals(10, test01.concentLoginCount);
            Assert.assertEquals(1, test01.concentLoginUnit);
            Assert.assertEquals(10, test01.fileManyAcsCount);
            Assert.assertEquals(1, test01.fileManyAcsUnit);
            Assert.assertEquals(3, test01.longTimeLoginCount);
            Assert.assertEquals(2, test01.longTimeLoginUnit);
            Assert.assertNull(test01.bussnessHourFrom);
            Assert.assertNull(test01.bussnessHourTo);
            Assert.assertNull(test01.permitIps[0]);
        } catch (Exception e) {
        }
    }

    /**
     * Runs Scan twice on one panel instance. There is no assertion, so the test passes as long as
     * the second scan on the same object, like the first, does not throw.
     */
    @Test
    public void testCheckAuthLogType() {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        target.Scan();
        target.Scan();

    }

    /**
    * @throws Exception
    */
    @Test
    public void testCheckDetailInfo001() throws Exception {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        // ログ検知日付FROMと許可IPアドレスをNullに
        config.authLogSection.ScanDateFrom = null;
        config.authLogSection.PermitIPAddress = null;

        // The config fields were changed after createInstance and before this call.
        // checkDetailInfo is expected to return true with a null start date and a null permitted
        // address.
        boolean test01 = target.checkDetailInfo();

        Assert.assertEquals(true, test01);

    }

    /**
    * @throws Exception
    */
    @Test
    public void testCheckDetailInfo002() throws Exception {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        // ログ検知日付TOをNullに、許可IPアドレスを空に
        config.authLogSection.ScanDateTo = null;
        config.authLogSection.PermitIPAddress = "";

        // Here the end date is null and the permitted address is an empty string, and the check
        // must still return true.
        boolean test01 = target.checkDetailInfo();

        Assert.assertEquals(true, test01);

    }

    /**
    * @throws Exception
    */
    @Test
    public void testSetCancelflg() throws Exception {

        createFileNormal();
        StandaloneMain.CommandParameter arg = new StandaloneMain.CommandParameter();
        createCommandParamWuftpd(arg);
        Config config = Config.getInstance();
        config.load();
        CUILogScannerAuthPanel target = CUILogScannerAuthPanel.createInstance(arg, config);

        // ログ検知日付TOをNullに、許可IPアドレスを空に
        config.authLogSection.ScanDateTo = null;
        config.authLogSection.PermitIPAddress = "";

        // Sets the cancel flag on a freshly built panel. No assertion follows, so the test passes
        // if the call does not throw.
        target.setCancelflg(false);

    }

    /*------------------------------------------------------------------------*
    * 以下private
    *------------------------------------------------------------------------*/

    /**
     * ファイルの作成
     */
    private void createFileNormal() {

        // The config is placed in the JVM working directory. new File(".").getAbsoluteFile() is
        // that directory plus a trailing dot segment, and getParent strips the dot; for a working
        // directory /work/app, the file is /work/app/iLogScanner.conf. If creating or storing
        // throws IOException, the catch is empty and the test runs against whatever file exists.
        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            // The old file is removed first because createNewFile does nothing when the file
            // exists. Wini would then load the old contents, and any keys not overwritten below
            // would carry over into this test.
            DeleteFileNormal();

            // An empty file must exist before new Wini(configFile), which reads it. store later
            // writes back to this same file.
            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            // The AccessLog and ModSecurityLog sections are written in the same file as AuthLog.
            // The getters asserted in this class report values drawn from the AuthLog keys.
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            setText(ini, "AccessLog", "ScanDateTo",          "20140831");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140831");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_FileFormat");
            // These AuthLog dates are what testgetStartDateSsh and testgetEndDateSsh expect back
            // with slashes inserted.
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140831");

            // Each detection is a count paired with a unit. A count of 1 with unit Min yields 1
            // and 1 for the pair and turns that detection on.
            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            // The business hours are four-digit hour-minute strings, returned unchanged as
            // bussnessHourFrom and bussnessHourTo.
            setText(ini, "AuthLog", "BusinessHourFrom",    "0000");
            setText(ini, "AuthLog", "BusinessHourTo",      "2355");
            // This single permitted address comes back as permitIps[0].
            setText(ini, "AuthLog", "PermitIPAddress",    "11.21.31.41");

            // store writes the in-memory sections to the file given to the Wini constructor; until
            // this call, the file on disk is the empty one created above.
            ini.store();

        } catch (IOException e) {
        }

    }

    /**
     * ファイルの作成
     */
    private void createFileNoData() {

        // Every key is written with an empty value rather than left out, so this file has the same
        // sections and keys as createFileNormal. It shows how empty strings are read: detections
        // off, numbers 0, and the strings and address array null.
        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "");
            setText(ini, "AccessLog", "ScanDateFrom",        "");
            setText(ini, "AccessLog", "ScanDateTo",          "");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "");
            setText(ini, "AuthLog", "ScanDateFrom",        "");
            setText(ini, "AuthLog", "ScanDateTo",          "");

            setText(ini, "AuthLog", "ManyLoginCount",      "");
            setText(ini, "AuthLog", "ManyLoginUnit",       "");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
            setText(ini, "AuthLog", "ManyFileAccessCount", "");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "");
            setText(ini, "AuthLog", "BusinessHourFrom",    "");
            setText(ini, "AuthLog", "BusinessHourTo",      "");
            setText(ini, "AuthLog", "PermitIPAddress",      "");

            ini.store();

        } catch (IOException e) {
        }

    }

    /**
     * ファイルの作成
     */
    private void createFileNoUnit() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            setText(ini, "AccessLog", "ScanDateTo",          "20140831");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140831");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_FileFormat");
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140831");

            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            // The units are blank but the counts stay at 1. testgetDetectionConditionNoUnit
            // expects those counts to read 0 and the detections to be off.
            setText(ini, "AuthLog", "ManyLoginUnit",       "");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "");
            setText(ini, "AuthLog", "BusinessHourFrom",    "0000");
            // BusinessHourTo is cleared while BusinessHourFrom keeps its value, so the
            // business-hour detection is off and both hour fields read null.
            setText(ini, "AuthLog", "BusinessHourTo",      "");
            // PermitIPAddress stays set, which keeps the permit-address detection on while the
            // other detections are off.
            setText(ini, "AuthLog", "PermitIPAddress",    "11.21.31.41");

            ini.store();

        } catch (IOException e) {
        }

    }

    /**
     * ファイルの作成
     */
    private void createFileNoCount() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            setText(ini, "AccessLog", "ScanDateTo",          "20140831");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140831");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_FileFormat");
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140831");

            // The counts are blank and the units are kept at Min, the opposite split from
            // createFileNoUnit. testgetDetectionConditionNoCount expects the same all-off result.
            setText(ini, "AuthLog", "ManyLoginCount",      "");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            // The From end is cleared and the To end kept, the reverse of createFileNoUnit; either
            // missing end turns the business-hour detection off.
            setText(ini, "AuthLog", "BusinessHourFrom",    "");
            setText(ini, "AuthLog", "BusinessHourTo",      "2355");
            // An empty address list gives a null permitIps array and turns the permit detection
            // off.
            setText(ini, "AuthLog", "PermitIPAddress",    "");

            ini.store();

        } catch (IOException e) {
        }

    }


    /**
     * ファイルの作成
     */
    private void createFileNoDate() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "AccessLog", "ScanDateFrom",        "");
            setText(ini, "AccessLog", "ScanDateTo",          "");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_FileFormat");
            // The start and end dates are blank in every section, and every other AuthLog key
            // matches createFileNormal, so only the date getters see a change.
            setText(ini, "AuthLog", "ScanDateFrom",        "");
            setText(ini, "AuthLog", "ScanDateTo",          "");

            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            setText(ini, "AuthLog", "BusinessHourFrom",    "");
            setText(ini, "AuthLog", "BusinessHourTo",      "");
            setText(ini, "AuthLog", "PermitIPAddress",    "11.21.31.41");

            ini.store();

        } catch (IOException e) {
        }

    }

    /**
     * ファイルの作成
     */
    private void createFileOtherLogFormat() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            setText(ini, "AccessLog", "ScanDateTo",          "20140831");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
            // The access-log formats drop the trailing nickname, and the error-log format drops
            // its leading directive word. The tests that use this file assert on the AuthLog
            // syslog format.
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "\"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140831");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_TraditionalFileFormat");
            // RSYSLOG_TraditionalFileFormat on the line above is the only AuthLog value that
            // differs from createFileNormal. getSelectedSysLogFormat maps it to 1, and the SSH
            // scan returns 1 with it.
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140831");

            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            setText(ini, "AuthLog", "BusinessHourFrom",    "0000");
            setText(ini, "AuthLog", "BusinessHourTo",      "2355");
            setText(ini, "AuthLog", "PermitIPAddress",    "11.21.31.41");

            ini.store();

        } catch (IOException e) {
        }

    }


    /**
     * ファイルの作成
     */
    private void createFileErrDateInterval() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            // ScanDateTo falls before ScanDateFrom in all three sections, so every interval ends
            // before it starts.
            setText(ini, "AccessLog", "ScanDateTo",          "20140731");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140731");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_TraditionalFileFormat");
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140731");

            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",   "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            setText(ini, "AuthLog", "BusinessHourFrom",    "0000");
            // BusinessHourTo equals BusinessHourFrom here, giving a business window of zero
            // length.
            setText(ini, "AuthLog", "BusinessHourTo",      "0000");
            setText(ini, "AuthLog", "PermitIPAddress",    "11.21.31.41");

            ini.store();

        } catch (IOException e) {
        }

    }

    /**
     * ファイルの作成
     */
    private void createFileErrIpAddress() {

        try {
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            File configFile = new File(currentDirectory, CONFIG_FILE);

            DeleteFileNormal();

            configFile.createNewFile();

            // INIファイルにアクセスするためのオブジェクトを作成
            Wini ini = new Wini(configFile);

            // アクセスログセクション
            setText(ini, "AccessLog", "AccessLogFormat",     "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "AccessLog", "ScanDateFrom",        "20140801");
            setText(ini, "AccessLog", "ScanDateTo",          "20140831");

            // ModSecurityログセクション
            setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
            setText(ini, "ModSecurityLog", "ErrorLogFormat",   "ErrorLogFormat \"%{u}t %l %P %T %M\"");
            setText(ini, "ModSecurityLog", "ScanDateFrom",        "20140801");
            setText(ini, "ModSecurityLog", "ScanDateTo",          "20140831");

            // 認証ログセクション
            setText(ini, "AuthLog", "AuthLogFormat",       "RSYSLOG_TraditionalFileFormat");
            setText(ini, "AuthLog", "ScanDateFrom",        "20140801");
            setText(ini, "AuthLog", "ScanDateTo",          "20140831");

            setText(ini, "AuthLog", "ManyLoginCount",      "1");
            setText(ini, "AuthLog", "ManyLoginUnit",       "Min");
            setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
            setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
            setText(ini, "AuthLog", "ManyFileAccessCount", "1");
            setText(ini, "AuthLog", "ManyFileAccessUnit",  "Min");
            setText(ini, "AuthLog", "LongTimeLoginCount",  "1");
            setText(ini, "AuthLog", "LongTimeLoginUnit",   "Min");
            setText(ini, "AuthLog", "BusinessHourFrom",    "0000");
            setText(ini, "AuthLog", "BusinessHourTo",      "2355");
            // The permitted address has three dot-separated parts instead of four;
            // testPanelSshErrIpAddress expects Scan to reject this value.
            setText(ini, "AuthLog", "PermitIPAddress",    "111.222.333444");

            ini.store();

        } catch (IOException e) {
        }

    }


    /**
     * コマンド引数の作成
     */
    private void createCommandParamSsh(StandaloneMain.CommandParameter arg) {

        // These paths match the files that setUp writes, so the panel reads real input. AccessLog
        // and ErrorLog are lists and add appends to them, so calling this twice on one object
        // would leave two entries; each test therefore builds a fresh CommandParameter.
        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        // testgetSelectedOutputTypeSshHtml expects ReportType HTML as code 1.
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * コマンド引数の作成
     */
    private void createCommandParamVsftpd(StandaloneMain.CommandParameter arg) {

        // This set matches createCommandParamSsh except for the vsftpd file names and
        // LogTypeEnum.VSFTPD.
        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogVsftpd.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogVsftpd.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.VSFTPD;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * コマンド引数の作成
     */
    private void createCommandParamWuftpd(StandaloneMain.CommandParameter arg) {

        // This set matches createCommandParamSsh except for the wu-ftpd file names and
        // LogTypeEnum.WUFTPD.
        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogWuftpd.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogWuftpd.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.WUFTPD;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * It uses the SSH files but LogTypeEnum.Apache. The getters fall back to the SSH code and text
     * for this type, and the field values match createCommandParamSshErrLogType line for line.
     */
    private void createCommandParamNoLogtype(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.Apache;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * It differs from createCommandParamSsh only in ReportType TEXT, which is expected as output
     * code 2.
     */
    private void createCommandParamSshText(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.TEXT;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * It differs from createCommandParamSsh only in ReportType XML, which is expected as output
     * code 3.
     */
    private void createCommandParamSshXml(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.XML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * It differs from createCommandParamSsh only in ReportType ALL, which is expected as output
     * code 4.
     */
    private void createCommandParamSshAll(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.ALL;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * ReportType is obtained from getEnum with a lowercase name rather than a constant. The
     * detection-condition tests that use this set do not assert on the report type.
     */
    private void createCommandParamSshNoOutputType(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.getEnum("html");
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }


    /**
     * The field values match createCommandParamNoLogtype; this set is used where Scan must reject
     * the Apache log type.
     */
    private void createCommandParamSshErrLogType(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.Apache;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * Both logs point at the format-error names, but setUp writes only accessLogFormatErr.log,
     * whose content matches no layout.
     */
    private void createCommandParamSshErrLogFormat(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.SSH;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * The same malformed files as the SSH set, read with LogTypeEnum.VSFTPD.
     */
    private void createCommandParamVsftpdErrLogFormat(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.VSFTPD;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }

    /**
     * The same malformed files as the SSH set, read with LogTypeEnum.WUFTPD.
     */
    private void createCommandParamWuftpdErrLogFormat(StandaloneMain.CommandParameter arg) {

        File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
        File fileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
        File fileOutDir = new File("C:\\iLogScanner\\report");

        arg.Mode = StandaloneMain.ModeEnum.CUI;
        arg.AccessLog.add(fileAccessLog);
        arg.ErrorLog.add(fileErrorLog);
        arg.LogType = StandaloneMain.LogTypeEnum.WUFTPD;
        arg.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
        arg.OutDir = fileOutDir;
        arg.ReportType = StandaloneMain.ReportTypeEnum.HTML;
        arg.Level = StandaloneMain.LevelEnum.Standard;
    }


    /**
     * アクセスログファイルを作成(AuthLog解析Test Ver.2.2 SSH/SFTP 正常
     */
    private void createLogSshV22File() {

        // mkdirs creates the log directory and any missing parent. An existing file is kept rather
        // than recreated, because CreateDataSshAccessLog overwrites its content anyway.
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == false) {
            newdirAccessLog.mkdirs();
        }

        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        if (newfileAccessLog.exists() == false) {
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The data writer checks exists itself. If createNewFile failed with an IOException, the
        // file stays absent and no data is written.
        CreateDataSshAccessLog(newfileAccessLog);

    }

    /**
     * アクセスログファイルを作成(AuthLog解析Test Ver.2.2 VSFTPD 正常
     */
    private void createLogVsftpdV22File() {

        // This is the same pattern as the SSH creator, for accessLogVsftpd.log.
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == false) {
            newdirAccessLog.mkdirs();
        }

        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogVsftpd.log");
        if (newfileAccessLog.exists() == false) {
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataVsftpdAccessLog(newfileAccessLog);

    }

    /**
     * アクセスログファイルを作成(AuthLog解析Test Ver.2.2 WUFTPD 正常
     */
    private void createLogWuftpdV22File() {

        // This is the same pattern as the SSH creator, for accessLogWuftpd.log.
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == false) {
            newdirAccessLog.mkdirs();
        }

        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogWuftpd.log");
        if (newfileAccessLog.exists() == false) {
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataWuftpdAccessLog(newfileAccessLog);

    }

    /**
     * 各ログのログ形式間違いファイルを作成
     */
    private void createLogFormatErrFile() {

        // This is the same pattern again; the file it fills is the one the ErrLogFormatFile tests
        // read.
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == false) {
            newdirAccessLog.mkdirs();
        }

        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
        if (newfileAccessLog.exists() == false) {
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataFormatErrAccessLog(newfileAccessLog);

    }


    /**
     * アクセスログファイルを削除
     */
    private void deleteLogSshV22File() {

        // The access file goes first so that the directory delete after it can succeed. While
        // other log files remain, that delete returns false and the directory stays. The error-log
        // file is removed only if something created it, and the directory is then tried again.
        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
        if (newfileAccessLog.exists() == true) {
            newfileAccessLog.delete();
        }
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == true) {
            newdirAccessLog.delete();
        }

        File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogSsh.log");
        if (newfileErrorLog.exists() == true) {
            newfileErrorLog.delete();
        }
        File newdirErrorLog = new File("C:\\iLogScanner\\log");
        if (newdirErrorLog.exists() == true) {
            newdirErrorLog.delete();
        }
    }


    /**
     * アクセスログファイルを削除
     */
    private void deleteLogVsftpdV22File() {

        // This follows the same order as deleteLogSshV22File, for the vsftpd names.
        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogVsftpd.log");
        if (newfileAccessLog.exists() == true) {
            newfileAccessLog.delete();
        }
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == true) {
            newdirAccessLog.delete();
        }

        File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogVsftpd.log");
        if (newfileErrorLog.exists() == true) {
            newfileErrorLog.delete();
        }
        File newdirErrorLog = new File("C:\\iLogScanner\\log");
        if (newdirErrorLog.exists() == true) {
            newdirErrorLog.delete();
        }
    }

    /**
     * アクセスログファイルを削除
     */
    private void deleteLogWuftpdV22File() {

        // This follows the same order as deleteLogSshV22File, for the wu-ftpd names.
        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogWuftpd.log");
        if (newfileAccessLog.exists() == true) {
            newfileAccessLog.delete();
        }
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == true) {
            newdirAccessLog.delete();
        }

        File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogWuftpd.log");
        if (newfileErrorLog.exists() == true) {
            newfileErrorLog.delete();
        }
        File newdirErrorLog = new File("C:\\iLogScanner\\log");
        if (newdirErrorLog.exists() == true) {
            newdirErrorLog.delete();
        }
    }

    /**
     * 各ログのログ形式間違いファイルを削除
     */
    private void deleteLogFormatErrFile() {

        // This runs last in tearDown, so its directory deletes are the first that can find the log
        // directory empty.
        File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
        if (newfileAccessLog.exists() == true) {
            newfileAccessLog.delete();
        }
        File newdirAccessLog = new File("C:\\iLogScanner\\log");
        if (newdirAccessLog.exists() == true) {
            newdirAccessLog.delete();
        }

        File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
        if (newfileErrorLog.exists() == true) {
            newfileErrorLog.delete();
        }
        File newdirErrorLog = new File("C:\\iLogScanner\\log");
        if (newdirErrorLog.exists() == true) {
            newdirErrorLog.delete();
        }
    }


    /**
     * It creates the directory that arg.OutDir names, including missing parents; exists guards the
     * call, so an existing directory is left alone.
     */
    private void createReportDir() {

        File newrReportDir = new File("C:\\iLogScanner\\report");
        if (newrReportDir.exists() == false) {
            newrReportDir.mkdirs();
        }
    }

    /**
     * File.delete removes a directory only when it is empty, so anything written into it keeps it
     * in place. Its parent directory is not touched.
     */
    private void deleteReportDir() {

        File newrReportDir = new File("C:\\iLogScanner\\report");
        if (newrReportDir.exists() == true) {
            newrReportDir.delete();
        }
    }

    /**
     * アクセスログにデータ入力(AuthLog解析Test Ver.2.2 SSH/SFTP 正常
     */
    private void CreateDataSshAccessLog(File file) {

        // FileWriter without an append flag truncates the file, so after each setUp it holds
        // exactly one line. If an IOException occurs, the trace is printed and the file keeps
        // whatever it had.
        if (file.exists() == true) {

            PrintWriter pw;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

                // The line starts with an ISO 8601 style timestamp that has milliseconds and a Z
                // zone, followed by host, program and a session message. testPanelSsh accepts this
                // layout with RSYSLOG_FileFormat, and testPanelSshErrLogFormat rejects it with the
                // traditional format.
                pw.println("2014-08-01T20:00:00.000Z MyServer su: pam_unix(su:session): session closed for user user01");

                pw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * アクセスログにデータ入力(AuthLog解析Test Ver.2.2 VSFTPD 正常
     */
    private void CreateDataVsftpdAccessLog(File file) {

        if (file.exists() == true) {

            PrintWriter pw;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

                // A vsftpd transfer line: a ctime-style timestamp, pid, bracketed user, result and
                // action, client, path, byte count and rate. It is split across two literals only
                // for length.
                pw.println("Fri Aug 01 09:30:00 2014 [pid 10649] [userZ] OK DOWNLOAD: Client \"111.111.111.111\", "  + "\"/test_attack_file.html\", 9808 bytes, 78.74Kbyte/sec");

                pw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * アクセスログにデータ入力(AuthLog解析Test Ver.2.2 WUFTPD 正常
     */
    private void CreateDataWuftpdAccessLog(File file) {

        if (file.exists() == true) {

            PrintWriter pw;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

                // A wu-ftpd transfer record of space-separated fields after a ctime-style
                // timestamp. testPanelWuftpd expects Scan to return 0 with this line.
                pw.println("Wed Jan 31 17:06:55 2007 1 192.168.10.19 275138 /home/user/filename.dat b _ i r user ftp 0 * c");

                pw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 各ログの形式間違いファイルに入力
     */
    private void CreateDataFormatErrAccessLog(File file) {

        if (file.exists() == true) {

            PrintWriter pw;
            try {
                pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));

                // A run of letters with no timestamp or field separators, so it fits none of the
                // three log types.
                pw.println("xxxxxxxxxx");

                pw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 設定ファイルの削除
     */
    private void DeleteFileNormal() {

        // It uses the same working-directory resolution as the create methods, so it removes
        // exactly the file they write. A missing file is skipped.
        String currentDirectory = new File(".").getAbsoluteFile().getParent();
        File configFile = new File(currentDirectory, CONFIG_FILE);

        if (configFile.exists()) {
            configFile.delete();
        }
    }

    /**
     * A thin wrapper over Wini.put, which sets the key in the section and creates the section if
     * it is absent. The change stays in memory until store is called.
     */
    private void setText(Wini ini, String section, String key, String value) {
        ini.put(section, key, value);
    }
}
