/*
 * Unit tests for the command-line ModSecurity scan panel. Each test writes an ini config file into
 * the working directory, fills a fresh StandaloneMain.CommandParameter from one of the fixed
 * parameter builders, loads the Config, builds a panel through
 * CUILogScannerModSecPanel.createInstance, and then checks one getter, one check method or the
 * return code of Scan. Before every test, setUp writes small Apache, IIS, IIS W3C and malformed
 * log files under C:\iLogScanner\log and creates C:\iLogScanner\report; tearDown deletes them
 * again. Inside a test, the config file is written before config.load and the parameter set is
 * filled before createInstance. The tests expect Scan to return 0 for a finished scan and 1 when
 * input or settings are refused.
 */
package jp.go.mellavex.ilogscanner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CUILogScannerModSecPanelTest {
	/**
	 * Name of the ini file that every create-file helper writes into the working directory. Each
	 * helper deletes and recreates the file first, so no key written for an earlier test carries
	 * over into the next one.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";

	/**
	 * JUnit makes a new empty folder for each test through this rule and removes it with its
	 * contents after the test. Only the two ModSecurity report tests use it, so their logs and
	 * reports never touch the fixed C:\ paths the other tests share.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		// The fixed output folder C:\iLogScanner\report is made first so it exists before any scan
		// writes there. Each log builder below creates C:\iLogScanner\log if needed, creates its
		// file if missing, and overwrites it with fixed lines, so a file left over from an aborted
		// run is reset to known content.
		createReportDir();
		createLogApacheV22File();
		createLogIisFile();
		createLogIisw3cFile();
		createLogFormatErrFile();
		createLogApacheV22File();
		// The 2.4 error log is needed by the tests whose parameter set pairs errorLogApacheV24.log
		// with ErrorLogTypeEnum.Ver2_4.
		createLogApacheV24File();
	}

	@After
	public void tearDown() throws Exception {
		// Each delete helper removes its files and then tries to remove C:\iLogScanner\log.
		// File.delete removes a directory only when it is empty, so the folder goes away only
		// after the last log file in it is gone, whichever helper happens to delete that file.
		deleteLogApacheV22File();
		deleteLogIisFile();
		deleteLogIisw3cFile();
		deleteLogFormatErrFile();
		deleteLogApacheV24File();
		// This runs after the log helpers. Like the log folder, the report folder is removed only
		// when empty, so any report a scan left in C:\iLogScanner\report keeps the folder in place
		// after the test.
		deleteReportDir();
	}

	@Test
	public void testPanelApache() {
		// This is the standard config: the common access format, an ErrorLogFormat line, and a
		// scan window from 1 to 31 August 2014 in every section. Most getter tests below start
		// from it.
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This is an Apache access log with a 2.2 error log, an HTML report and the standard
		// level, both pointing at the files setUp just wrote.
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		// createInstance receives the parameter set and the loaded config. Nothing in this test
		// changes either one between building the panel and calling Scan.
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		// 0 is the code these tests treat as a finished scan. The tests below that supply a broken
		// format, a reversed date window, an unsupported log type or an empty access path all
		// expect 1.
		assertEquals(0L, result);
	}

	/**
	 * An access log and its ModSecurity 2.2 error log with the same client, URI and second for a
	 * SQL injection and an XSS line: the report counts both as detected by ModSecurity, whatever
	 * the platform's default charset.
	 */
	@Test
	public void testPanelApacheModSecurityMatches() throws IOException {
		File dir = tempFolder.newFolder();
		// One temporary folder serves as both input and output, so the report is written next to
		// the two log files and is removed with them.
		assertEquals(0L, scanWithModSecurity(dir, dir));
		// The logs end in .log, so only a report can match the .txt filter. A length of exactly 1
		// shows that one TEXT report was written.
		File[] reports = dir.listFiles((d, name) -> name.endsWith(".txt"));
		assertEquals(1, reports.length);
		// The raw bytes are decoded with a named charset rather than the JVM default, so the
		// Japanese expected line compares the same way on every machine. The report is therefore
		// expected to be written in Shift_JIS.
		String report = new String(Files.readAllBytes(reports[0].toPath()), "Shift_JIS");
		// The total in the expected line is 2, one for each of the two requests written by
		// scanWithModSecurity.
		assertTrue(report.contains("ModSecurityで検出・遮断した件数　計 2 件"));
	}

	/**
	 * The same logs, but the output folder is gone when the scan writes its result log: the scan
	 * stops, and Scan returns 1.
	 */
	@Test
	public void testPanelApacheModSecurityScanStopped() throws IOException {
		File dir = tempFolder.newFolder();
		// newFolder creates only dir. Its child "gone" is never made, so the result log has no
		// folder to go into, and Scan is expected to report that as 1 instead of throwing.
		assertEquals(1L, scanWithModSecurity(dir, new File(dir, "gone")));
	}

	/**
	 * Writes an access log and its ModSecurity 2.2 error log into dir, scans them from the
	 * command line with a text report into outDir and returns Scan's result.
	 */
	private int scanWithModSecurity(File dir, File outDir) throws IOException {
		// Both logs are placed in dir, the same folder the caller may also pass as outDir.
		File accessLog = new File(dir, "access.log");
		File errorLog = new File(dir, "error.log");
		Files.write(accessLog.toPath(), Arrays.asList(
				"10.10.0.142 - - [10/Dec/2026:10:16:01 +0900] \"GET /item.php?id=1%27%20UNION%20SELECT%20password%20FROM%20users-- HTTP/1.1\" 403 512",
				"10.10.0.144 - - [10/Dec/2026:10:18:45 +0900] \"GET /search.php?q=%3Cscript%3Ealert(1)%3C/script%3E HTTP/1.1\" 403 734"));
		// The error lines use the 2.2 layout, day name, month, day, time, year, while the access
		// lines use day/month/year:time with a +0900 offset. Both still name 10:16:01 and 10:18:45
		// on 10 Dec 2026. The uri field holds only the path, /item.php or /search.php, without the
		// query string.
		Files.write(errorLog.toPath(), Arrays.asList(
				"[Thu Dec 10 10:16:01 2026] [error] [client 10.10.0.142] ModSecurity: Access denied with code 403 (phase 2). [id \"950001\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [uri \"/item.php\"] [unique_id \"AAAA1\"]",
				"[Thu Dec 10 10:18:45 2026] [error] [client 10.10.0.144] ModSecurity: Access denied with code 403 (phase 2). [id \"958051\"] [tag \"WEB_ATTACK/XSS\"] [uri \"/search.php\"] [unique_id \"AAAA3\"]"));
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This starts from the standard Apache parameter set, which fixes the mode, log type, 2.2
		// error type and level. Its C:\ paths are then replaced below.
		createCommandParamApache(commandParameter);
		// set(0, ...) overwrites the single entry that createCommandParamApache added to each
		// list. The index exists only because that builder ran first on this new parameter set.
		commandParameter.AccessLog.set(0, accessLog);
		commandParameter.ErrorLog.set(0, errorLog);
		commandParameter.OutDir = outDir;
		// TEXT makes the scan write the .txt report that testPanelApacheModSecurityMatches reads
		// back.
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.TEXT;
		Config config = Config.getInstance();
		// Instead of calling config.load, the ModSecurity section is replaced by a newly
		// constructed one. That way no config file left in the working directory by another test
		// supplies this scan's ModSecurity settings.
		config.modSecurityLogSection = new Config.ModSecurityLog();
		// Scan's code is returned unchanged, so each caller asserts its own expected value: 0 for
		// the matching test, 1 for the missing output folder.
		return CUILogScannerModSecPanel.createInstance(commandParameter, config).Scan();
	}

	@Test
	public void testPanelApacheErrLogType() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This parameter set differs from the Apache one only in LogType, which is SSH. With that
		// type the ModSecurity scan is expected to stop with 1, even though getSelectedLogFormat
		// still yields 3 for SSH in a test further down.
		createCommandParamApacheErrLogType(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelApacheErrLogFormatAccessLog() {
		// The config from this builder drops the trailing nickname common from AccessLogFormat in
		// both the AccessLog and ModSecurityLog sections. Everything else matches the standard
		// file, so the access format alone makes Scan return 1.
		createFileErrLogFormatAccessLog();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelApacheErrLogFormatErrorLog() {
		// Only the ModSecurityLog ErrorLogFormat changes here: the value starts with the quoted
		// format and lacks the leading ErrorLogFormat keyword. Scan is expected to refuse it with
		// 1.
		createFileErrLogFormatErrorLog();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelApacheErrDateInterval() {
		// In every section, ScanDateTo is 20140731, one day before ScanDateFrom 20140801. Scan is
		// expected to refuse this reversed window with 1.
		createFileErrDateInterval();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelApacheErrLogFormatFile() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This test and the next two build the general CUILogScannerPanel rather than the
		// ModSecurity panel. Their parameter sets point at the two files holding only the line
		// xxxxxxxxxx, which fits no access log layout, so Scan is expected to return 1 for Apache,
		// IIS and W3C alike.
		createCommandParamApacheErrLogFormat(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel panel = CUILogScannerPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelIisErrLogFormatFile() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This is the same malformed files, read as an IIS log file type.
		createCommandParamIisErrLogFormat(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel panel = CUILogScannerPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testPanelIisw3cErrLogFormatFile() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This is the same malformed files, read as an IIS W3C extended log.
		createCommandParamIisw3cErrLogFormat(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel panel = CUILogScannerPanel.createInstance(commandParameter, config);
		int result = panel.Scan();
		assertEquals(1L, result);
	}

	@Test
	public void testgetFilePath001() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getFilePath();
		// The expected string is the OutDir path set by createCommandParamApache, with its
		// backslashes exactly as written. getFilePath returns the output folder and not a report
		// file.
		assertEquals("C:\\iLogScanner\\report", result);
	}

	@Test
	public void testgetFullFileName002() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// createCommandParamError001 never adds an access or error log, so the panel has no file
		// to name. getFullFileName is expected to return null rather than throw.
		createCommandParamError001(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		result = panel.getFullFileName();
		assertEquals(null, result);
	}

	@Test
	public void testgetFullFileName() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		result = panel.getFullFileName();
		// The full name is the access log path from the parameter set, unchanged.
		assertEquals("C:\\iLogScanner\\log\\accessLogApacheV22.log", result);
	}

	@Test
	public void testgetFileName001() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		// The path is joined with File.separatorChar so that it splits into folder and name on the
		// running platform, not only on Windows. The expected result keeps only the last
		// component, accessLogApacheV22.log.
		commandParameter.AccessLog.set(0, new File("C:" + File.separatorChar + "iLogScanner" + File.separatorChar + "log" + File.separatorChar + "accessLogApacheV22.log"));
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		try {
			result = panel.getFileName();
		} catch (SystemException e) {
			// A SystemException is only printed, so result stays null and the assertion below
			// fails instead of the test ending in an error.
			e.printStackTrace();
		}
		assertEquals("accessLogApacheV22.log", result);
	}

	@Test
	public void testgetFileName002() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// With no access log entry, getFileName is expected to give null without throwing
		// SystemException.
		createCommandParamError001(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		try {
			result = panel.getFileName();
		} catch (SystemException e) {
			e.printStackTrace();
		}
		assertEquals(null, result);
	}

	@Test
	public void testgetFullErrorLogFileName001() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		result = panel.getErrorLogFullFileName();
		// For the error log, the full name is likewise the path from the parameter set, unchanged.
		assertEquals("C:\\iLogScanner\\log\\errorLogApacheV22.log", result);
	}

	@Test
	public void testgetFullErrorLogFileName002() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// Error001 leaves the error log list empty, so the full error log name is expected to be
		// null.
		createCommandParamError001(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		result = panel.getErrorLogFullFileName();
		assertEquals(null, result);
	}

	@Test
	public void testgetErrorLogFileName001() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		// As in the access log test, separatorChar keeps the name split portable. Only
		// errorLogApacheV22.log is expected back.
		commandParameter.ErrorLog.set(0, new File("C:" + File.separatorChar + "iLogScanner" + File.separatorChar + "log" + File.separatorChar + "errorLogApacheV22.log"));
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		try {
			result = panel.getErrorLogFileName();
		} catch (SystemException e) {
			e.printStackTrace();
		}
		assertEquals("errorLogApacheV22.log", result);
	}

	@Test
	public void testgetErrorLogFileName002() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// With no error log entry, getErrorLogFileName is expected to give null without throwing.
		createCommandParamError001(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = null;
		try {
			result = panel.getErrorLogFileName();
		} catch (SystemException e) {
			e.printStackTrace();
		}
		assertEquals(null, result);
	}

	@Test
	public void testgetSelectedLogFormatApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		// The Apache type selects format 3. The IIS and IIS W3C tests below expect 2 and 1, so the
		// three types map onto 3, 2 and 1.
		int result = panel.getSelectedLogFormat();
		assertEquals(3L, result);
	}

	@Test
	public void testgetSelectedLogFormatIis() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIis(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedLogFormat();
		// The IIS log file type maps to 2.
		assertEquals(2L, result);
	}

	@Test
	public void testgetSelectedLogFormatIisw3c() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIisw3c(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedLogFormat();
		// IIS W3C maps to 1.
		assertEquals(1L, result);
	}

	@Test
	public void testgetSelectedLogFormatNoLogtype() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// The NoLogtype builder sets LogType to SSH, which is neither Apache nor an IIS type.
		createCommandParamNoLogtype(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedLogFormat();
		// For SSH the selected format still comes out as 3, the same value as Apache.
		assertEquals(3L, result);
	}

	@Test
	public void testgetSelectedLogFormatStringApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedLogFormatString();
		// Each format label belongs to the number above: the Apache label goes with 3, and the SSH
		// case yields the same label.
		assertEquals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ", result);
	}

	@Test
	public void testgetSelectedLogFormatStringIis() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIis(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedLogFormatString();
		// This is the label for format 2.
		assertEquals("IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ", result);
	}

	@Test
	public void testgetSelectedLogFormatStringIisw3c() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIisw3c(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedLogFormatString();
		// This is the label for format 3's W3C counterpart, format 1.
		assertEquals("IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ", result);
	}

	@Test
	public void testgetSelectedLogFormatStringNoLogtype() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamNoLogtype(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedLogFormatString();
		// SSH gets the Apache label, in line with getSelectedLogFormat returning 3 for it.
		assertEquals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ", result);
	}

	@Test
	public void testgetSelectedLogFormatApacheStandard() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedAnalogLevel();
		// The Standard level maps to 0 and the Detail level to 1, as the next test shows.
		assertEquals(0L, result);
	}

	@Test
	public void testgetSelectedLogFormatApacheDetail() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheDetail(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedAnalogLevel();
		// The Detail level maps to 1.
		assertEquals(1L, result);
	}

	@Test
	public void testgetSelectedLogFormatApacheNoLevel() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This builder gets its level through LevelEnum.getEnum("standard") instead of the
		// constant.
		createCommandParamApacheNoLevel(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedAnalogLevel();
		// The parsed level gives the same 0 as LevelEnum.Standard.
		assertEquals(0L, result);
	}

	@Test
	public void testgetSelectedAnalogLevelNmApacheStandard() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedAnalogLevelNm();
		// This label pairs with level 0. The next test pairs the other label with level 1.
		assertEquals("標準", result);
	}

	@Test
	public void testgetSelectedAnalogLevelNmApacheDetail() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheDetail(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedAnalogLevelNm();
		assertEquals("詳細", result);
	}

	@Test
	public void testgetSelectedAnalogLevelNmApacheNoLogType() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheNoLevel(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getSelectedAnalogLevelNm();
		// The level parsed from "standard" produces the same label as the Standard constant.
		assertEquals("標準", result);
	}

	@Test
	public void testgetStrAccessLogFomatApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getStrAccessLogFomat();
		// The format comes back exactly as the config file stores it, including the inner quotes
		// around %r.
		assertEquals("LogFormat \"%h %l %u %t \"%r\" %>s %b\" common", result);
	}

	@Test
	public void testgetSelectedStartDateApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		Calendar result = panel.getSelectedStartDate();
		// Calendar.MONTH counts from 0, so ScanDateFrom 20140801 reads back as year 2014, month 7
		// and day 1.
		assertEquals(2014, result.get(Calendar.YEAR));
		assertEquals(7L, result.get(Calendar.MONTH));
		assertEquals(1L, result.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void testgetSelectedStartDateApacheNoDate() {
		createFileNoDate();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		Calendar result = panel.getSelectedStartDate();
		// With empty date values in the config, the selected start date is null rather than a
		// default date.
		assertEquals(null, result);
	}

	@Test
	public void testgetSelectedEndDateApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		Calendar result = panel.getSelectedEndDate();
		assertEquals(2014, result.get(Calendar.YEAR));
		// The end date 20140831 gives month 7 again, for August, and day 31.
		assertEquals(7L, result.get(Calendar.MONTH));
		assertEquals(31L, result.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void testgetSelectedEndDateApacheNoDate() {
		createFileNoDate();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		Calendar result = panel.getSelectedEndDate();
		// An empty ScanDateTo likewise yields a null end date.
		assertEquals(null, result);
	}

	@Test
	public void testgetStartDateApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getStartDate();
		// The same date is formatted as yyyy/MM/dd: 20140801 becomes 2014/08/01.
		assertEquals("2014/08/01", result);
	}

	@Test
	public void testgetStartDateApacheNoDate() {
		createFileNoDate();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getStartDate();
		// With no date set, the string form is empty rather than null, unlike
		// getSelectedStartDate.
		assertEquals("", result);
	}

	@Test
	public void testgetEndDateApache() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getEndDate();
		// 20140831 becomes 2014/08/31.
		assertEquals("2014/08/31", result);
	}

	@Test
	public void testgetEndDateApacheNoDate() {
		createFileNoDate();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIisw3cErrLogFormat(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		String result = panel.getEndDate();
		// Only the config file matters here: createFileNoDate leaves ScanDateTo empty, so the end
		// date string is empty.
		assertEquals("", result);
	}

	@Test
	public void testgetSelectedOutputTypeApacheHtml() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedOutputType();
		// The output types map as HTML 1, TEXT 2, XML 3 and ALL 4, as the next three tests show.
		assertEquals(1L, result);
	}

	@Test
	public void testgetSelectedOutputTypeApacheText() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheText(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedOutputType();
		assertEquals(2L, result);
	}

	@Test
	public void testgetSelectedOutputTypeApacheXml() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheXml(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedOutputType();
		assertEquals(3L, result);
	}

	@Test
	public void testgetSelectedOutputTypeApacheAll() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedOutputType();
		assertEquals(4L, result);
	}

	@Test
	public void testgetSelectedOutputTypeApacheNoReportType() {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This builder gets its report type through ReportTypeEnum.getEnum("html") instead of the
		// constant.
		createCommandParamApacheNoOutputType(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		int result = panel.getSelectedOutputType();
		// The parsed type gives the same 1 as the HTML constant.
		assertEquals(1L, result);
	}

	@Test
	public void testgetCheckAccessLogType()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// The NoAccessLog builder sets the access log to new File(""), an empty path, while the
		// error log stays the valid 2.2 file.
		createCommandParamNoAccessLog(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		boolean result = panel.checkAccessLogType();
		// checkAccessLogType is expected to refuse the empty access path with false.
		assertEquals(Boolean.valueOf(false), Boolean.valueOf(result));
	}

	@Ignore
	public void testGetCheckParameter()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamNoErrorLog(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		boolean result = panel.checkParameter();
		assertEquals(Boolean.valueOf(false), Boolean.valueOf(result));
	}

	@Test
	public void testCheckErrorLogType001()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamNoAccessLog(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		// With the same parameter set, the error log is the 2.2 file written by setUp, and the
		// error log check still passes.
		boolean result = panel.checkErrorLogType();
		assertEquals(Boolean.valueOf(true), Boolean.valueOf(result));
	}

	@Test
	public void testCheckErrorLogType002()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		// This builder pairs errorLogApacheV24.log with ErrorLogTypeEnum.Ver2_4.
		createCommandParamErrorLogV24(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		boolean result = panel.checkErrorLogType();
		// The check accepts the 2.4 file and type as well.
		assertEquals(Boolean.valueOf(true), Boolean.valueOf(result));
	}

	@Test
	public void testScan001()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamNoAccessLog(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		int result = panel.Scan();
		// The empty access path alone makes the whole scan stop with 1, even though the error log
		// check passes for this same parameter set.
		assertEquals(1L, result);
	}

	@Test
	public void testScan002()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamErrorLogV24(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// Nothing is asserted here. A test like this one passes whenever Scan returns without
		// throwing, whatever its code.
		panel.Scan();
	}

	@Test
	public void testScan003()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamIisw3cErrLogFormat(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// Scan runs here on the one-line malformed files with the W3C type, and must not throw.
		panel.Scan();
	}

	@Test
	public void testScan004()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamError001(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// Scan runs here with no log files at all in the parameter set, and must not throw.
		panel.Scan();
	}

	@Test
	public void testCheckDetailInfo001()
			throws Exception {
		// In this config the ModSecurityLog dates are passed as null, while the AccessLog and
		// AuthLog windows are reversed.
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.Scan();
		int result = panel.Scan();
		// Scan runs twice on the same panel, and the second run must still return 0. A finished
		// scan therefore has to leave the panel ready for another run, with this config's null
		// ModSecurity dates in place.
		assertEquals(0L, result);
	}

	@Test
	public void testSetTable001()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This test and the following calls run table, label and print methods with small literal
		// arguments straight after createInstance, with no Scan before them. Each test only
		// requires that the call does not throw.
		panel.setTable();
	}

	@Test
	public void testSetLabelScanning001()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.setLabelScanning("test");
	}

	@Test
	public void testSetTableScanData001()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This is the three-argument setTableScanData: an index, a signature name and a count.
		panel.setTableScanData(1, "signature", 1);
	}

	@Test
	public void testSetTableScanData()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This is the four-argument overload of setTableScanData with one more trailing number.
		panel.setTableScanData(1, "signature", 1, 1);
	}

	@Test
	public void testSetTableScanDetailsData()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// setTableScanDetailsData gets three ints, all 1.
		panel.setTableScanDetailsData(1, 1, 1);
	}

	@Test
	public void testSetTableScanStaticticsDatat()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.setTableScanStaticticsDatat(1, "signature", 1);
	}

	@Test
	public void testPrintScanResul()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This is the four-argument printScanResult, with two ints and two strings.
		panel.printScanResult(0, 0, "a", "b");
	}

	@Test
	public void testPrintScanResult001()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This is the five-argument printScanResult, which takes an extra int before the strings.
		panel.printScanResult(0, 0, 1, "a", "b");
	}

	@Test
	public void testPrintScanResult002()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		// This is the same overload as the previous test, with the first argument 1 instead of 0.
		panel.printScanResult(1, 0, 1, "a", "b");
	}

	@Test
	public void testPrintScanResultStaticticsCount()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.printScanResultStaticticsCount(0, 0);
	}

	@Test
	public void testPrintScanResultCount()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.printScanResultCount(0, 0, 1);
	}

	@Test
	public void testPrintScanDetailsResultCount()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		panel.printScanDetailsResultCount(0, 0, 1);
	}

	@Test
	public void testGetStrErrorLogFormat()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		String test = panel.getStrErrorLogFormat();
		// The expected value is the ErrorLogFormat line exactly as createFileErrDateIntervalNull
		// stores it, ending at %M with no closing quote, so the getter passes the stored text
		// through unchanged.
		assertEquals("ErrorLogFormat \"%{u}t %l %P %T %M", test);
	}

	@Test
	public void testGetFullFileNames()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		String[] test = panel.getFullFileNames();
		// Before any scan, the array of full access log names is expected to be null, even though
		// the parameter set holds one access log.
		assertNull(test);
	}

	@Test
	public void testGetFileNames()
			throws Exception {
		createFileErrDateIntervalNull();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApacheAll(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);

		String[] test = panel.getFileNames();
		// The plain-name array is likewise null before a scan.
		assertNull(test);
	}

	@Test
	public void testCheckDetailInfo003()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		
		// The start date is cleared on the same Config object that was passed to createInstance,
		// after the panel is built. The scan then runs with no ModSecurity start date and only has
		// to finish without an exception.
		config.modSecurityLogSection.ScanDateFrom = null; 
		panel.Scan();
	}

	@Test
	public void testCheckDetailInfo004()
			throws Exception {
		createFileNormal();
		StandaloneMain.CommandParameter commandParameter = new StandaloneMain.CommandParameter();
		createCommandParamApache(commandParameter);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
		
		// This time the end date is cleared, with the same timing and the same pass condition as
		// the previous test.
		config.modSecurityLogSection.ScanDateTo = null; 
		panel.Scan();
	}

	private void createFileNormal() {

		// An IOException from creating, reading or storing the file is swallowed, so a failed
		// write leaves the test running on whatever config file exists.
		try {
			// new File(".").getAbsoluteFile() is the working directory with "." appended; for
			// /work that is /work/., and getParent drops the last part, so the file lands at
			// /work/iLogScanner.conf.
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			// The old file is deleted first because the Wini constructor reads an existing file.
			// Without this step, keys from the previous test's file would be loaded and stored
			// again.
			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			// Three sections are written. ModSecurityLog carries both AccessLogFormat and
			// ErrorLogFormat, and AuthLog fills every key it uses: counts with Min units, business
			// hours and a permitted address.
			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// Dates are written as yyyyMMdd: 20140801 to 20140831 is the window that the date
			// getter tests read back as 1 and 31 August 2014.
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140831");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// This is the one value here with both the ErrorLogFormat keyword and a closing quote.
			// Other builders vary it to test format checks.
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140831");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2355");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * This builder is identical to createFileNormal except that every ScanDateFrom and ScanDateTo
	 * is empty. It backs the tests that expect null dates and empty date strings.
	 */
	private void createFileNoDate() {

		try {
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			// Both ModSecurityLog dates are empty, which is what the panel's date getters read.
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2355");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * This matches createFileNormal except that both AccessLogFormat values end at the format
	 * string and lack the common nickname.
	 */
	private void createFileErrLogFormatAccessLog() {

		try {
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			// There is no nickname after the closing quote, which is the only change in the
			// AccessLog section.
			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140831");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140831");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2355");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * This matches createFileNormal except for the ModSecurityLog ErrorLogFormat value.
	 */
	private void createFileErrLogFormatErrorLog() {

		try {
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140831");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// The value holds only the quoted format, without the ErrorLogFormat keyword at its
			// start.
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "\"%{u}t %l %P %T %M\"");
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140831");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2355");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * Every section's window runs from 20140801 to 20140731, one day backwards. BusinessHourTo is
	 * 0000, and the ErrorLogFormat value ends at %M with no closing quote.
	 */
	private void createFileErrDateInterval() {

		try {
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			// The To date lies before the From date. Each section is reversed the same way.
			setText(ini, "AccessLog", "ScanDateTo", "20140731");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M");
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140731");

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140731");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "0000");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * This is like createFileErrDateInterval, except that both ModSecurityLog dates are passed as
	 * null instead of a reversed pair.
	 */
	private void createFileErrDateIntervalNull() {

		try {
			String currentDirectory = new File(".").getAbsoluteFile()
					.getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);

			DeleteFileNormal();

			// ファイルが存在しない場合は新規作成
			configFile.createNewFile();

			// 設定ファイルを設定
			Wini ini = new Wini(configFile);

			setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140731");

			setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M");
			// null is handed straight to ini.put for both ModSecurityLog dates, so this section
			// has no date string of its own.
			setText(ini, "ModSecurityLog", "ScanDateFrom", null);
			setText(ini, "ModSecurityLog", "ScanDateTo", null);

			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140731");
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "0000");
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");

			// 設定を保存
			ini.store();

		} catch (IOException e) {
		}
	}

	/**
	 * This fills a parameter set the way a command-line Apache scan would: CUI mode, one access
	 * log, one 2.2 error log, the fixed report folder, HTML output and standard level. The lists
	 * are appended to, so each test passes a newly constructed CommandParameter to get exactly one
	 * entry in each.
	 */
	private void createCommandParamApache(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This is the IIS log file type counterpart, with the access log written by createLogIisFile.
	 */
	private void createCommandParamIis(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogIisV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.IIS;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This is the IIS W3C counterpart, with the access log written by createLogIisw3cFile.
	 */
	private void createCommandParamIisw3c(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogIisw3c.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogIisw3cV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.IIS_W3C;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This is the Apache set with LogType SSH, used to see how the format getters treat a type
	 * that is not an access log format.
	 */
	private void createCommandParamNoLogtype(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.SSH;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This matches the Apache set except for LevelEnum.Detail.
	 */
	private void createCommandParamApacheDetail(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Detail;
	}

	/**
	 * The level comes from getEnum("standard"), so the tests check that parsing gives the same
	 * level as the constant.
	 */
	private void createCommandParamApacheNoLevel(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.getEnum("standard");
	}

	/**
	 * This matches the Apache set with TEXT output.
	 */
	private void createCommandParamApacheText(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.TEXT;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This matches the Apache set with XML output.
	 */
	private void createCommandParamApacheXml(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.XML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This matches the Apache set with ALL output. Most of the table and print tests start from
	 * it.
	 */
	private void createCommandParamApacheAll(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.ALL;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * The report type comes from getEnum("html") rather than the HTML constant.
	 */
	private void createCommandParamApacheNoOutputType(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum
				.getEnum("html");
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This matches createCommandParamNoLogtype field for field: Apache log paths with LogType SSH.
	 * It backs the Scan test that expects 1.
	 */
	private void createCommandParamApacheErrLogType(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.SSH;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This points at the two one-line malformed files, read as an Apache access log with a 2.2
	 * error log.
	 */
	private void createCommandParamApacheErrLogFormat(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogFormatErr.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogFormatErr.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * These are the same malformed files, read as an IIS log file type.
	 */
	private void createCommandParamIisErrLogFormat(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogFormatErr.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogFormatErr.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.IIS;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * These are the same malformed files, read as an IIS W3C log.
	 */
	private void createCommandParamIisw3cErrLogFormat(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogFormatErr.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogFormatErr.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.IIS_W3C;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * new File("") gives an empty path, so the access log entry exists in the list but names no
	 * file.
	 */
	private void createCommandParamNoAccessLog(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This is the mirror of the previous builder: a valid access log and an empty error log path.
	 */
	private void createCommandParamNoErrorLog(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_2;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This pairs the 2.2 access log with the 2.4 error log file and ErrorLogTypeEnum.Ver2_4.
	 */
	private void createCommandParamErrorLogV24(
			StandaloneMain.CommandParameter commandParameter) {

		File fileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File fileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV24.log");
		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.AccessLog.add(fileAccessLog);
		commandParameter.ErrorLog.add(fileErrorLog);
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_4;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * No access or error log is added, so both lists stay empty. Tests using this builder expect
	 * null file names, and a Scan that does not throw.
	 */
	private void createCommandParamError001(
			StandaloneMain.CommandParameter commandParameter) {

		File fileOutDir = new File("C:\\iLogScanner\\report");

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.LogType = StandaloneMain.LogTypeEnum.Apache;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_4;
		commandParameter.OutDir = fileOutDir;
		commandParameter.ReportType = StandaloneMain.ReportTypeEnum.HTML;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	private void createCommandParamError002(
			StandaloneMain.CommandParameter commandParameter) {

		commandParameter.Mode = StandaloneMain.ModeEnum.CUI;
		commandParameter.ErrorLogType = StandaloneMain.ErrorLogTypeEnum.Ver2_4;
		commandParameter.Level = StandaloneMain.LevelEnum.Standard;
	}

	/**
	 * This writes the Apache access log and 2.2 error log that most parameter sets point at,
	 * making the folder and files before writing their lines.
	 */
	private void createLogApacheV22File() {
		/* directory */
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// mkdirs also creates C:\iLogScanner when it is missing.
		if (!newdirAccessLog.exists()) {
			newdirAccessLog.mkdirs();
		}

		/* File */
		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		// The file must exist before CreateDataApacheAccessLog runs, because that method writes
		// only to an existing file.
		if (!newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileAccessLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				// If creation fails, the trace is printed and the following write step finds no
				// file and writes nothing.
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataApacheAccessLog(newfileAccessLog);

		/* directory */
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		// The folder is checked again before the error log. By now it exists, so nothing more is
		// made.
		if (!newdirErrorLog.exists()) {
			newdirErrorLog.mkdirs();
		}

		/* File */
		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		if (!newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileErrorLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataApacheV22ErrorLog(newfileErrorLog);
	}

	/**
	 * This writes only an access log. No error log is created for the IIS type.
	 */
	private void createLogIisFile() {
		/* directory */
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (!newdirAccessLog.exists()) {
			newdirAccessLog.mkdirs();
		}

		/* File */
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		if (!newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileAccessLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataIisAccessLog(newfileAccessLog);
	}

	/**
	 * This writes only an access log, in W3C extended format.
	 */
	private void createLogIisw3cFile() {
		/* directory */
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (!newdirAccessLog.exists()) {
			newdirAccessLog.mkdirs();
		}

		/* File */
		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogIisw3c.log");
		if (!newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileAccessLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataIisw3cAccessLog(newfileAccessLog);
	}

	/**
	 * This writes only the 2.4 error log, sharing the log folder with the other files.
	 */
	private void createLogApacheV24File() {
		/* directory */
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (!newdirErrorLog.exists()) {
			newdirErrorLog.mkdirs();
		}

		/* File */
		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV24.log");
		if (!newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileErrorLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataApacheV24ErrorLog(newfileErrorLog);
	}

	/**
	 * This writes the one-line malformed access and error logs used by the format error tests.
	 */
	private void createLogFormatErrFile() {
		/* directory */
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (!newdirAccessLog.exists()) {
			newdirAccessLog.mkdirs();
		}

		/* File */
		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogFormatErr.log");
		if (!newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileAccessLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataFormatErrAccessLog(newfileAccessLog);

		/* directory */
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (!newdirErrorLog.exists()) {
			newdirErrorLog.mkdirs();
		}

		/* File */
		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogFormatErr.log");
		if (!newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			try {
				newfileErrorLog.createNewFile(); // ファイルの新規作成
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/* create contents */
		CreateDataFormatErrErrorLog(newfileErrorLog);
	}

	/**
	 * Each file is deleted only if present, so running tearDown after a setUp that failed partway
	 * does not fail.
	 */
	private void deleteLogApacheV22File() {

		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogApacheV22.log");
		if (newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			newfileAccessLog.delete(); // ファイルの削除
		}

		// While errorLogApacheV22.log and the other logs remain, this delete returns false and the
		// folder stays. It is repeated after each file so that the last file removed lets the
		// folder go.
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}

		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV22.log");
		if (newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			newfileErrorLog.delete(); // ファイルの削除
		}

		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}

	private void deleteLogIisFile() {

		// The IIS access log is removed, and then the shared folder if it is now empty.
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		if (newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			newfileAccessLog.delete(); // ファイルの削除
		}

		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}

	private void deleteLogIisw3cFile() {

		// The W3C access log is removed, with the same attempt at the shared folder.
		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogIisw3c.log");
		if (newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			newfileAccessLog.delete(); // ファイルの削除
		}

		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}

	}

	private void deleteLogFormatErrFile() {
		File newfileAccessLog = new File(
				"C:\\iLogScanner\\log\\accessLogFormatErr.log");
		// The malformed access log is removed first, then the malformed error log, each followed
		// by a try at the folder.
		if (newfileAccessLog.exists()) // ファイルが存在しているかチェック
		{
			newfileAccessLog.delete(); // ファイルの削除
		}

		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}

		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogFormatErr.log");
		if (newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			newfileErrorLog.delete(); // ファイルの削除
		}

		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}

	private void deleteLogApacheV24File() {

		// This helper runs last in tearDown, so its folder delete is the one that succeeds once
		// every other log file is gone.
		File newfileErrorLog = new File(
				"C:\\iLogScanner\\log\\errorLogApacheV24.log");
		if (newfileErrorLog.exists()) // ファイルが存在しているかチェック
		{
			newfileErrorLog.delete(); // ファイルの削除
		}

		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}

	}

	/**
	 * mkdirs creates the parent folders too, so the report folder can be made before any log
	 * folder exists.
	 */
	private void createReportDir() {
		/* directory */
		File newrReportDir = new File("C:\\iLogScanner\\report");
		if (!newrReportDir.exists()) {
			newrReportDir.mkdirs();
		}

	}

	private void deleteReportDir() {

		// A report written by a scan keeps this folder non-empty, and then the delete leaves it in
		// place.
		File newrReportDir = new File("C:\\iLogScanner\\report");
		if (newrReportDir.exists()) // ファイルが存在しているかチェック
		{
			newrReportDir.delete(); // ファイルの削除
		}

	}

	/**
	 * Each CreateData method writes only when the file exists. FileWriter without the append flag
	 * truncates the file, so every run starts from the same lines. close flushes the
	 * BufferedWriter; without it the lines could remain unwritten.
	 */
	private void CreateDataApacheAccessLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /b.bngi-channel.jp/psp-haruhi/ HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /japan/sql/default.mspx HTTP/1.1\" 404 1049");
				pw.close();
			} catch (IOException e) {
				// Only the FileWriter constructor throws IOException here. PrintWriter keeps later
				// write errors to itself instead of throwing them.
				e.printStackTrace();
			}

		}
	}

	private void CreateDataIisAccessLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/products/fu_sup/f_rack.htm,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/b.bngi-channel.jp/psp-haruhi/,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/japan/sql/default.mspx,-");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void CreateDataIisw3cAccessLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				// W3C logs begin with # directive lines. #Fields gives the column order that the
				// data line follows.
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date: 2007-12-11 15:03:47");
				pw.println("#Fields: date time c-ip cs-username s-ip s-port cs-method cs-uri-stem cs-uri-query sc-status cs(User-Agent) ");
				// This line has 11 space-separated values for the 11 fields: date, time, client,
				// user -, server, port 80, GET, path, query -, status 404 and agent -.
				pw.println("2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /products/fu_sup/f_rack.htm - 404 -");

				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void CreateDataFormatErrAccessLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				// This single line fits no access log layout, which is what the format error tests
				// rely on.
				pw.println("xxxxxxxxxx");

				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * These are three notice lines in the 2.2 layout, bracketed time then bracketed level, dated
	 * March 2010. None of them contains a ModSecurity entry.
	 */
	private void CreateDataApacheV22ErrorLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: done");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Apache/2.2.14 (Unix) DAV/2 configured -- resuming normal operations");

				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void CreateDataFormatErrErrorLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				// This is the same single unmatched line, used as a malformed error log.
				pw.println("xxxxxxxxxx");

				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	private void CreateDataApacheV24ErrorLog(File file) {
		if (file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(
						new FileWriter(file)));

				// This 2.4 line carries a microsecond timestamp, module and level as core:error,
				// pid and tid, and a client address before the message.
				pw.println("[Fri Sep 09 10:42:29.902022 2011] [core:error] [pid 35708:tid 4328636416] [client 203.0.113.187] File does not exist: /usr/local/apache2/htdocs/favicon.ico");

				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * The path is built the same way as in the create-file helpers, so the same working-directory
	 * file is found. If the delete fails, its false result is ignored, and the Wini constructor
	 * then reads the old file.
	 */
	private void DeleteFileNormal() {
		String currentDirectory = new File(".").getAbsoluteFile().getParent();
		File configFile = new File(currentDirectory, CONFIG_FILE);

		// ファイルが存在する場合は削除
		if (configFile.exists() == true) {

			configFile.delete();
		}
	}

	// iniファイル書き込み用
	private void setText(Wini ini, String section, String key, String value) {
		// 設定ファイルの設定
		ini.put(section, key, value);
	}

}
