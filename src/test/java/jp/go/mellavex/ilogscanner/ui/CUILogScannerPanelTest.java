/*
 * Tests the panel that runs a log scan from a CommandParameter and a Config. Each test builds its
 * parameters, gets the Config instance, creates a panel with createInstance, then either runs Scan
 * or reads one of the panel's getters. Before every test, setUp writes fixed sample Apache, IIS
 * and IIS W3C logs, plus malformed ones, under C:\iLogScanner\log and makes the report folder, and
 * tearDown removes them again. Most tests first write an iLogScanner.conf into the working
 * directory through ini4j and then call config.load(), picking a normal, dateless, bad-format or
 * reversed-date variant. A second group writes its own Apache lines into a JUnit temporary folder,
 * scans them with an XML report and matches detection counts in the report text.
 */
package jp.go.mellavex.ilogscanner.ui;

import static org.junit.Assert.assertEquals;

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
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.CommandParameter;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.ErrorLogTypeEnum;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.LevelEnum;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.LogTypeEnum;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.ModeEnum;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain.ReportTypeEnum;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * CUI画面のテストクラス
 *
 */
public class CUILogScannerPanelTest {

	/**
	 * Same file name that createFileNormal and its sibling helpers write, by literal, into the
	 * working directory.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";

	/**
	 * JUnit creates a fresh root folder before each test and deletes it afterwards, so the
	 * scanApache helpers keep their logs and reports apart from the fixed C:\iLogScanner tree and
	 * from other tests.
	 */
	@Rule
	public TemporaryFolder tempFolder = new TemporaryFolder();

	/**
	 * コンストラクタ
	 */
	public CUILogScannerPanelTest() {
	}

	/**
	 * クラス開始時イベント
	 *
	 *
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	/**
	 * クラス終了時イベント
	 *
	 *
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * 開始時イベント
	 *
	 *
	 */
	@Before
	public void setUp() throws Exception {
		// The report folder is made first so that the Scan-running tests find
		// C:\iLogScanner\report in place. Each create call below makes the shared log folder
		// itself if it is missing, so the calls do not depend on each other's order.
		createReportDir();
		createLogApacheV22File();
		createLogIisFile();
		createLogIisw3cFile();
		createLogFormatErrFile();
		createLogIisw3cFileError();
		createLogIisw3cFileVerError();
	}

	/**
	 * 終了時イベント
	 *
	 *
	 */
	@After
	public void tearDown() throws Exception {
		// File.delete removes a directory only when it is empty. So while other sample logs
		// remain, each delete call's attempt on C:\iLogScanner\log fails, and the folder normally
		// goes only once the last of these calls has removed the last sample file.
		deleteLogApacheV22File();
		deleteLogIisFile();
		deleteLogIisw3cFile();
		deleteLogFormatErrFile();
		deleteLogIisw3cFileError();
		deleteLogIisw3cFileVerError();
		// Runs last and, by the same File.delete rule, removes the report folder only when no
		// report is left in it.
		deleteReportDir();
	}

	/**
	 * コンストラクタの確認(ログタイプがApache)
	 * 期待値:CUILogScannerPanelのオブジェクトが生成されること
	 */
	@Test
	public void testPanelApache() {
		// パラメータ設定
		createFileNormal();
		// These are Apache common-format parameters aimed at the accessLogApacheV22.log sample
		// that setUp writes, with HTML output into C:\iLogScanner\report.
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		// Called after createFileNormal has written iLogScanner.conf, whose scan dates run from
		// 20140801 to 20140831 with the common LogFormat.
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		// 0 is the code expected for a scan that completes; the tests below that feed bad settings
		// or bad logs expect 1.
		int ret = subTest.Scan();
		Assert.assertEquals(0, ret);
	}
	/**
	 * A command split by an encoded line feed (%0a) is decoded before the signatures are matched,
	 * so it counts as OS command injection.
	 */
	@Test
	public void testPanelApacheEncodedLineFeed() throws IOException {
		// The query holds wget and a URL joined by %0a, so the two parts only read as one command
		// once the encoding is decoded.
		String report = scanApacheToXml(
				"10.0.0.5 - - [10/Dec/2026:10:00:00 +0900] \"GET /p.php?c=wget%0ahttp://e/x HTTP/1.1\" 200 10");
		// (?s) lets .* cross the line breaks of the report. The pattern needs the WEB_ATK_CMD
		// element, then a Title, then an AttackCount of 1 followed directly by '<', so a count of
		// 10 or 12 would not match.
		Assert.assertTrue(report.matches("(?s).*DetectionId=\"WEB_ATK_CMD\">\\s*<Title>[^<]*</Title>\\s*<AttackCount>1<.*"));
	}

	/**
	 * イベントハンドラ名(ondataavailable, onfocusin, onfocusout)を含む行
	 * 期待値:3行ともクロスサイトスクリプティングとして検出されること
	 */
	@Test
	public void testPanelApacheEventHandlerNames() throws IOException {
		// Three lines from three client addresses, each carrying one event-handler name as a plain
		// query value.
		String report = scanApacheToXml(
				"10.0.0.5 - - [10/Dec/2026:10:00:00 +0900] \"GET /p.php?e=ondataavailable HTTP/1.1\" 200 10",
				"10.0.0.6 - - [10/Dec/2026:10:00:01 +0900] \"GET /p.php?e=onfocusin HTTP/1.1\" 200 10",
				"10.0.0.7 - - [10/Dec/2026:10:00:02 +0900] \"GET /p.php?e=onfocusout HTTP/1.1\" 200 10");
		// Same report pattern as the %0a test but with AttackCount 3, so all three lines must be
		// counted under WEB_ATK_XSS; a count of 2 or 30 fails the match.
		Assert.assertTrue(report.matches("(?s).*DetectionId=\"WEB_ATK_XSS\">\\s*<Title>[^<]*</Title>\\s*<AttackCount>3<.*"));
	}

	/**
	 * The output folder is gone when the scan writes its result log for a SQL injection line.
	 * 期待値:スキャンは中止され、Scanが1を返すこと
	 */
	@Test
	public void testPanelApacheScanStopped() throws IOException {
		// The log is written into this fresh folder, but the output directory is its child named
		// gone, which nothing creates, so the scan has no existing folder to write its result
		// into.
		File dir = tempFolder.newFolder();
		Assert.assertEquals(1, scanApache(dir, new File(dir, "gone"),
				"10.0.0.5 - - [10/Dec/2026:10:00:00 +0900] \"GET /p.php?id=1%27+or+1=1-- HTTP/1.1\" 200 10"));
	}

	/**
	 * Scans the given Apache lines from the command line with an XML report and returns that
	 * report.
	 */
	private String scanApacheToXml(String... lines) throws IOException {
		// Log and report share one fresh folder, so the .xml filter below sees only this scan's
		// output and skips access.log.
		File dir = tempFolder.newFolder();
		// Asserting success here makes a failed scan show up as an assertion error instead of as a
		// report that cannot be found.
		Assert.assertEquals(0, scanApache(dir, dir, lines));
		// listFiles promises no order, so reports[0] is only well defined when the scan leaves a
		// single .xml file; when there is none, the index access throws.
		File[] reports = dir.listFiles((d, name) -> name.endsWith(".xml"));
		// The report bytes are decoded as Shift_JIS before the callers apply their regular
		// expressions to the text.
		return new String(Files.readAllBytes(reports[0].toPath()), "Shift_JIS");
	}

	/**
	 * Writes the given Apache lines into logDir, scans them from the command line with an XML
	 * report into outDir and returns Scan's result.
	 */
	private int scanApache(File logDir, File outDir, String... lines) throws IOException {
		// The name is always access.log, so two calls with the same logDir would overwrite each
		// other; every caller here passes a new folder.
		File accessLog = new File(logDir, "access.log");
		// Files.write with a list writes the lines as UTF-8, puts the platform line separator
		// after each, and creates or truncates the file.
		Files.write(accessLog.toPath(), Arrays.asList(lines));
		CommandParameter p = new CommandParameter();
		// This starts from the XML Apache parameters, whose AccessLog list holds exactly one
		// entry. So set(0, ...) below swaps that fixed sample path for the file just written
		// instead of adding a second log.
		createCommandParamApacheXml(p);
		p.AccessLog.set(0, accessLog);
		// Output goes wherever the caller says; testPanelApacheScanStopped passes a folder that
		// does not exist.
		p.OutDir = outDir;
		Config config = Config.getInstance();
		// iLogScanner.conf is not loaded here. Instead, the access-log section of the Config
		// instance is replaced by a newly built Config.AccessLog, so any access-log settings an
		// earlier config.load() put into that instance are not used for these scans.
		config.accessLogSection = new Config.AccessLog();
		// Scan's code is passed straight back: 0 after a completed scan, and 1 in the case the
		// stopped-scan test checks.
		return CUILogScannerPanel.createInstance(p, config).Scan();
	}

	/**
	 * コンストラクタの確認(ログタイプがIIS)
	 * 期待値:CUILogScannerPanelのオブジェクトが生成されること
	 */
	@Test
	public void testPanelIis() {
		// パラメータ設定
		createFileNormal();
		// The IIS parameters point at accessLogIis.log, the comma-separated sample from setUp; the
		// same normal config is written first.
		CommandParameter p = new CommandParameter();
		createCommandParamIis(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		int ret = subTest.Scan();
		Assert.assertEquals(0, ret);
	}
	/**
	 * コンストラクタの確認(ログタイプがIIS6.0/7.5/8.x)
	 * 期待値:CUILogScannerPanelのオブジェクトが生成されること
	 */
	@Test
	public void testPanelIisw3c() {
		// パラメータ設定
		createFileNormal();
		// The IIS_W3C parameters point at accessLogIisw3c.log, whose header lists the fields of
		// its single record.
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int ret = subTest.Scan();
		Assert.assertEquals(0, ret);
	}
	/**
	 * コンストラクタの確認(エラーログタイプが間違っている場合。)
	 * 期待値:Scanの戻り値が1であること
	 */
	@Test
	public void testPanelApacheErrLogType() {
		// パラメータ設定
		createFileNormal();
		// LogType is SSH while the logs are the Apache samples, and Scan is expected to return 1
		// for that combination.
		CommandParameter p = new CommandParameter();
		createCommandParamApacheErrLogType(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);
	}

	/**
	 * コンストラクタの確認(ログファイル内容が間違っている場合。)
	 * 期待値:ログファイルが存在しません。ログフォーマットを自動的に判定できない場合、ログフォーマットを必ず正しく設定してください
	 */
	@Test
	public void testPanelApacheErrLogFormat() {
		// パラメータ設定
		createFileErrLogFormat();
		// These are the normal Apache parameters, but the config from createFileErrLogFormat has a
		// LogFormat without the trailing common nickname and an ErrorLogFormat without its
		// directive name.
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);

	}
	/**
	 * コンストラクタの確認(日付の前後管理が間違っている場合)
	 * 期待値:Scanの戻り値が1であること
	 */
	@Test
	public void testPanelApacheErrDateInterval() {
		// パラメータ設定
		createFileErrDateInterval();
		// createFileErrDateInterval sets ScanDateTo to 20140731, one day before ScanDateFrom
		// 20140801, so the scan window is reversed.
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();

		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);
	}
	/**
	 * コンストラクタの確認(アクセスログフォーマットが間違っている場合)
	 * 期待値:ログフォーマットを自動的に判定できない場合、ログフォーマットを必ず正しく設定してください
	 */
	@Test
	public void testPanelApacheErrLogFormatFile() {
		// パラメータ設定
		createFileNormal();
		// The config is normal, but the access log is accessLogFormatErr.log, whose only line is a
		// run of x characters that fits no log layout.
		CommandParameter p = new CommandParameter();
		createCommandParamApacheErrLogFormat(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);
	}
	/**
	 * コンストラクタの確認(IISアクセスログフォーマットが間違っている場合)
	 * 期待値:ログフォーマットが正しくないため、レポートが作成できません音が発生されること
	 */
	@Test
	public void testPanelIisErrLogFormatFile() {
		// パラメータ設定
		createFileNormal();
		// The same single-line x sample, this time scanned with LogType IIS.
		CommandParameter p = new CommandParameter();
		createCommandParamIisErrLogFormat(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);
	}
	/**
	 * コンストラクタの確認(IIS6.0/7.5/8.xアクセスログフォーマットが間違っている場合)
	 * 期待値:レポート対象ログ無しとなる。
	 */
	@Test
	public void testPanelIisw3cErrLogFormatFile() {
		// パラメータ設定
		createFileNormal();
		// accessLogIisw3cError.log has W3C header lines whose #Date and #Fields carry no values,
		// and no record follows them.
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3cErrLogFormat(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int ret = subTest.Scan();
		Assert.assertEquals(1, ret);
	}
	/**
	 * アクセスログフォマット保存先を取得する。
	 * 期待値:アクセスログフォマット保存先が正しく取得すること
	 */
	@Test
	public void testgetFilePath(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		// Expected to equal, as a plain string, the OutDir path that createCommandParamApache
		// sets.
		String str = subTest.getFilePath();
		Assert.assertEquals("C:\\iLogScanner\\report", str);
	}
	/**
	 * アクセスログのフォルダ名（フルパス）を取得する。
	 * 期待値:アクセスログのフォルダのフルパスが正しく取得すること
	 */
	@Test
	public void testgetFullFileName(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		// Returns one full path per AccessLog entry; index 0 is the single Apache sample.
		String[] str = subTest.getFullFileNames();
		Assert.assertEquals("C:\\iLogScanner\\log\\accessLogApacheV22.log", str[0]);
	}
	/**
	 * アクセスログのファイル名を取得する。
	 * 期待値:アクセスログのファイル名が正しく取得すること
	 */
	@Test
	public void testgetFileName(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		// Rebuilds the same path with File.separatorChar between the parts; getFileNames is then
		// expected to give back only the last name component.
		p.AccessLog.set(0, new File("C:" + File.separatorChar + "iLogScanner" + File.separatorChar + "log" + File.separatorChar + "accessLogApacheV22.log"));
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		String[] str = null;

		// getFileNames declares SystemException. If it throws, the trace is printed and str stays
		// null, so the failure surfaces as a NullPointerException at the assertion.
		try {
			str = subTest.getFileNames();
		} catch (SystemException e) {
			e.printStackTrace();
		}

		Assert.assertEquals("accessLogApacheV22.log", str[0]);
	}
	/**
	 * 選択したログタイプ（Apache）を取得する。
	 * 期待値:ログタイプ（Apache）が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		// Log format codes seen in these tests are Apache 3, IIS 2 and IIS_W3C 1.
		int i = subTest.getSelectedLogFormat();
		Assert.assertEquals(3, i);
	}
	/**
	 * 選択したログタイプ（IIS）を取得する。
	 * 期待値:ログタイプ（IIS）が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatIis(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIis(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		int i =subTest.getSelectedLogFormat();
		Assert.assertEquals(2, i);
	}
	/**
	 * 選択したログタイプ（IIS6.0/7.5/8.x）を取得する。
	 * 期待値:ログタイプ（IIS6.0/7.5/8.x）が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatIisw3c(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);


		// The W3C extended type gives code 1, the lowest of the three format codes checked here.
		int i =subTest.getSelectedLogFormat();
		Assert.assertEquals(1, i);
	}
	/**
	 * 何も選択ないとき
	 * 期待値:何も選択ないとき、AE（Apache）が返すこと
	 */
	@Test
	public void testgetSelectedLogFormatNoLogtype(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamNoLogtype(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// SSH is not one of the three access-log formats, and the expected fallback is the Apache
		// code 3.
		int i = subTest.getSelectedLogFormat();
		Assert.assertEquals(3, i);
	}
	/**
	 * 選択したログタイプ（Apache）名称を取得する。
	 * 期待値:ログタイプ（Apache）名称が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatStringApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// The name returned follows LogType. The expected strings below name the Apache common
		// type, the IIS log file type and the W3C extended type.
		String str =subTest.getSelectedLogFormatString();
		Assert.assertEquals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ", str);
	}
	/**
	 * 選択したログタイプ（IIS）名称を取得する。
	 * 期待値:ログタイプ（IIS）名称が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatStringIis(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIis(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		String str =subTest.getSelectedLogFormatString();
		Assert.assertEquals("IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ", str);
	}
	/**
	 * 選択したログタイプ（IIS6.0/7.5/8.x）名称を取得する。
	 * 期待値:ログタイプ（IIS6.0/7.5/8.x）名称が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatStringIisw3c(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		String str =subTest.getSelectedLogFormatString();
		Assert.assertEquals("IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ", str);
	}
	/**
	 * 何も選択ないとき
	 * 期待値:何も選択ないとき、AE（Apache）が返すこと
	 */
	@Test
	public void testgetSelectedLogFormatStringNoLogtype(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamNoLogtype(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// For SSH the name falls back to the Apache one, matching the fallback to code 3 above.
		String str =subTest.getSelectedLogFormatString();
		Assert.assertEquals("Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ", str);
	}
	/**
	 * 選択した解析レベル（Apache標準）を取得する。
	 * 期待値:選択した解析レベル（Apache標準）が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatApacheStandard(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Analysis level codes are 0 for Standard and 1 for Detail.
		int i = subTest.getSelectedAnalogLevel();
		Assert.assertEquals(0, i);
	}
	/**
	 * 選択した解析レベル（Apache詳細）を取得する。
	 * 期待値:選択した解析レベル（Apache詳細）が正しく取得すること
	 */
	@Test
	public void testgetSelectedLogFormatApacheDetail(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheDetail(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i = subTest.getSelectedAnalogLevel();
		Assert.assertEquals(1, i);
	}
	/**
	 * 何も選択ないとき
	 * 期待値:何も選択ないとき、AE（標準）が返すこと
	 */
	@Test
	public void testgetSelectedLogFormatApacheNoLevel(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		// createCommandParamApacheNoLevel sets Level through LevelEnum.getEnum("standard"), and
		// the expected 0 is the same code that LevelEnum.Standard gives.
		createCommandParamApacheNoLevel(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i =subTest.getSelectedAnalogLevel();
		Assert.assertEquals(0, i);
	}
	/**
	 * 選択した解析レベル（Apache標準）を名称を取得する。
	 * 期待値:選択した解析レベル（Apache標準）名称が正しく取得すること
	 */
	@Test
	public void testgetSelectedAnalogLevelNmApacheStandard(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Standard is expected to map to the name 標準, and Detail to 詳細.
		String str =subTest.getSelectedAnalogLevelNm();
		Assert.assertEquals("標準", str);
	}
	/**
	 * 選択した解析レベル（Apache詳細）を名称を取得する。
	 * 期待値:選択した解析レベル（Apache詳細）名称が正しく取得すること
	 */
	@Test
	public void testgetSelectedAnalogLevelNmApacheDetail(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheDetail(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		String str = subTest.getSelectedAnalogLevelNm();
		Assert.assertEquals("詳細", str);
	}
	/**
	 * 何も選択ないとき
	 * 期待値:何も選択ないとき、標準名称が返すこと
	 */
	@Test
	public void testgetSelectedAnalogLevelNmApacheNoLogType(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheNoLevel(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		String str = subTest.getSelectedAnalogLevelNm();
		Assert.assertEquals("標準", str);
	}
	/**
	 * アクセスログフォーマット（Apache）を取得する。
	 * 期待値:アクセスログフォーマット（Apache）が正しく取得すること
	 */
	@Test
	public void testgetStrAccessLogFomatApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Expected to return the AccessLogFormat value of the written config unchanged, inner
		// quotes and the common nickname included.
		String str = subTest.getStrAccessLogFomat();
		Assert.assertEquals("LogFormat \"%h %l %u %t \"%r\" %>s %b\" common", str);
	}
	/**
	 * 解析対象開始日付Dateを取得する。
	 * 期待値:解析対象開始日付Dateが正しく取得すること
	 */
	@Test
	public void testgetSelectedStartDateApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Built from ScanDateFrom 20140801. Calendar counts months from 0, so August is checked as
		// 7, alongside YEAR 2014 and DATE 1.
		Calendar str = subTest.getSelectedStartDate();
		assertEquals(2014 , str.get(Calendar.YEAR));
		assertEquals(7 , str.get(Calendar.MONTH));
		assertEquals(1 , str.get(Calendar.DATE));
	}
	/**
	 * 日付項目が空白場合
	 * 期待値:解析対処開始日付が存在しない場合、nullが返すこと
	 */
	@Test
	public void testgetSelectedStartDateApacheNoDate(){
		// パラメータ設定
		createFileNoDate();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// createFileNoDate stores empty ScanDateFrom and ScanDateTo, and the Calendar getter is
		// expected to give null instead of some default date.
		Calendar str = subTest.getSelectedStartDate();
		assertEquals(null , str);
	}
	/**
	 * 解析対象終了日付Dateを取得する。
	 * 期待値:解析対象終了日付Dateが正しく取得すること
	 */
	@Test
	public void testgetSelectedEndDateApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// ScanDateTo 20140831 gives YEAR 2014, MONTH 7 (August, counted from 0) and DATE 31.
		Calendar str = subTest.getSelectedEndDate();
		assertEquals(2014 , str.get(Calendar.YEAR));
		assertEquals(7 , str.get(Calendar.MONTH));
		assertEquals(31 , str.get(Calendar.DATE));

	}
	/**
	 * 終了日付項目が空白場合
	 * 期待値:解析対処終了日付が存在しない場合、nullが返すこと
	 */
	@Test
	public void testgetSelectedEndDateApacheNoDate(){
		// パラメータ設定
		createFileNoDate();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		Calendar str = subTest.getSelectedEndDate();
		assertEquals(null , str);
	}
	/**
	 * 解析対象開始日付を「yyyy/MM/dd」規則で取得する。
	 * 期待値:解析対象開始日付が正しく取得すること
	 */
	@Test
	public void testgetStartDateApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		// The string form is yyyy/MM/dd with a month counted from 1 and padded to two digits, so
		// 20140801 becomes 2014/08/01.
		String str =subTest.getStartDate();
		Assert.assertEquals("2014/08/01", str);
	}
	/**
	 * 日付項目が空白場合
	 * 期待値:解析対処開始日付が存在しない場合、空白が返すこと
	 */
	@Test
	public void testgetStartDateApacheNoDate(){
		// パラメータ設定
		createFileNoDate();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// With an empty ScanDateFrom, the string getter gives the empty string, while
		// getSelectedStartDate gives null for the same config.
		String str = subTest.getStartDate();
		Assert.assertEquals("", str);
	}
	/**
	 * 解析対象終了日付を「yyyy/MM/dd」規則で取得する。
	 * 期待値:解析対象終了日付が正しく取得すること
	 */
	@Test
	public void testgetEndDateApache(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// By the same rule, 20140831 becomes 2014/08/31.
		String str =subTest.getEndDate();
		Assert.assertEquals("2014/08/31", str);
	}
	/**
	 * 終了日付項目が空白場合
	 * 期待値:解析対処終了日付が存在しない場合、空白が返すこと
	 */
	@Test
	public void testgetEndDateApacheNoDate(){
		// パラメータ設定
		createFileNoDate();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		String str = subTest.getEndDate();
		Assert.assertEquals("", str);
	}
	/**
	 * 選択された出力形式（HTML形式） を取得する。
	 * 期待値:選択された出力形式（HTML形式）が正しく取得すること
	 */
	@Test
	public void testgetSelectedOutputTypeApacheHtml(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Output type codes are HTML 1, TEXT 2, XML 3 and ALL 4.
		int i = subTest.getSelectedOutputType();
		Assert.assertEquals(1, i);
	}
	/**
	 * 選択された出力形式（TEXT形式） を取得する。
	 * 期待値:選択された出力形式（TEXT形式）が正しく取得すること
	 */
	@Test
	public void testgetSelectedOutputTypeApacheText(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheText(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i = subTest.getSelectedOutputType();
		Assert.assertEquals(2, i);
	}
	/**
	 * 選択された出力形式（XML形式） を取得する。
	 * 期待値:選択された出力形式（XML形式）が正しく取得すること
	 */
	@Test
	public void testgetSelectedOutputTypeApacheXml(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheXml(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i = subTest.getSelectedOutputType();
		Assert.assertEquals(3, i);
	}
	/**
	 * 選択された出力形式（ALL形式） を取得する。
	 * 期待値:選択された出力形式（ALL形式）が正しく取得すること
	 */
	@Test
	public void testgetSelectedOutputTypeApacheAll(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApacheAll(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i = subTest.getSelectedOutputType();
		Assert.assertEquals(4, i);
	}
	/**
	 *出力形式設定できない場合。
	 * 期待値:出力形式を設定しない場合、HTML形式が返すこと
	 */
	@Test
	public void testgetSelectedOutputTypeApacheNoReportType(){
		// パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		// ReportType comes from ReportTypeEnum.getEnum("html") and is expected to give the HTML
		// code 1.
		createCommandParamApacheNoOutputType(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		int i = subTest.getSelectedOutputType();
		Assert.assertEquals(1, i);
	}
	/**
	 * アクセスログの形式チェックにおける例外 (ヘッダー-Date未設定)
	 * 期待値:falseが返ること
	 */
	@Test
	public void testCheckAccessLogType001() throws Exception {
		//パラメータ設定
		createLogIisw3cFileError();
		// The log written by this helper has #Date: and #Fields: lines with nothing after them,
		// followed by a blank line.
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3cErrLogFormat(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// The first call's result is thrown away; the assertion covers only the second call on the
		// same panel.
		subTest.checkAccessLogType();
		boolean res = subTest.checkAccessLogType();
		Assert.assertEquals(false, res);
	}
	/**
	 * アクセスログの形式チェックにおける例外 (ヘッダー-Fields未設定)
	 * 期待値:falseが返ること
	 */
	@Test
	public void testCheckAccessLogType002() throws Exception {
		//パラメータ設定
		createLogIisw3cFileVerError();
		// This sample has no #Fields line at all, only #Software, #Version, an empty #Date and a
		// blank line.
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3cErrLogVerFormat(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		subTest.checkAccessLogType();
		boolean res = subTest.checkAccessLogType();
		Assert.assertEquals(false, res);
	}
	/**
	 * detail情報が正しく取得されるかを確認する。
	 */
	@Test
	public void testCheckDetailInfo(){
		//パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// Scan runs twice on one panel, and the second run must still return 0, so the test
		// demands that a panel can be scanned again after a completed scan.
		subTest.Scan();
		int result = subTest.Scan();
		Assert.assertEquals(0, result);
	}
	/**
	 * signatureにより静的メソッドがcallされることを確認
	 */
	@Test
	public void testSetTableScanData(){
		//パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		// After a scan, setTableScanData gets line count 0, a plain signature string and 0. There
		// is no assertion, so the test passes as long as nothing is thrown.
		subTest.Scan();
		String signature = "signature";
		int linecnt = 0;
		subTest.setTableScanData(linecnt, signature, 0);
	}
	/**
	 * 静的メソッドが正しくcallされることを確認する。
	 */
	@Test
	public void testPrintScanResult(){
		//パラメータ設定
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamIisw3c(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);
		subTest.Scan();
		// Also free of assertions: printScanResult with zero counts and the strings a and b must
		// simply not throw.
		subTest.printScanResult(0, 0, 0, "a", "b");
	}
	/**
	 * 日付が未設定の場合はログをスキップすることを確認、ダミーデータ内のログは本日以外=スキップ
	 */
	@Test
	public void testCheckDetailInfo001() throws Exception {
		//parameters
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		//日付のみnullを確認
		config.accessLogSection.ScanDateFrom = null;
		// The field is cleared after createInstance, so the panel already exists when ScanDateFrom
		// becomes null; the test only requires Scan not to throw.
		subTest.Scan();
	}
	@Test
	public void testCheckDetailInfo002() throws Exception {
		//parameters
		createFileNormal();
		CommandParameter p = new CommandParameter();
		createCommandParamApache(p);
		Config config = Config.getInstance();
		config.load();
		CUILogScannerPanel subTest = CUILogScannerPanel.createInstance(p, config);

		//日付のみnullを確認
		config.accessLogSection.ScanDateTo = null;
		// Same pattern with ScanDateTo cleared instead, while ScanDateFrom keeps 20140801.
		subTest.Scan();

	}
	/**
	 * Writes the baseline iLogScanner.conf into the working directory, which is the parent of the
	 * absolute form of ".". The old file is deleted first, the new empty one is loaded into a
	 * Wini, each key is put, and store writes them all back at once. An IOException is swallowed,
	 * so the test then runs with whatever file is or is not present.
	 */
	private void createFileNormal() {
		// 設定ファイルを作成
		try {
			// 現在のディレクトリ取得
			String dirName = new File(".").getAbsoluteFile().getParent();
			// 作成するオブジェクトの完全パスを持ったオブジェクトを生成
			File file = new File(dirName,"iLogScanner.conf");
			// 既存のファイルは削除
			DeleteFileNormal();
			// ファイルを作成
			file.createNewFile();
			// iniファイルのオブジェクトを生成
			Wini ini = new Wini(file);
			// APACHEログの項目を設定
			setText(ini,"AccessLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// Dates are yyyyMMdd strings; the getter tests expect them back as 2014/08/01 and
			// 2014/08/31.
			setText(ini,"AccessLog","ScanDateFrom","20140801");
			setText(ini,"AccessLog","ScanDateTo","20140831");
			// mod_securityログの項目を設定
			setText(ini,"ModSecurityLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// ErrorLogFormat keeps both its directive name and its quotes here;
			// createFileErrLogFormat drops the name.
			setText(ini,"ModSecurityLog","ErrorLogFormat","ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(ini,"ModSecurityLog","ScanDateFrom","20140801");
			setText(ini,"ModSecurityLog","ScanDateTo","20140831");
			// 認証ログの項目を設定
			setText(ini,"AuthLog","AuthLogFormat","RSYSLOG_TraditionalFileFormat");
			setText(ini,"AuthLog","ScanDateFrom","20140801");
			setText(ini,"AuthLog","ScanDateTo","20140831");
			// Each AuthLog threshold is a count paired with a unit, here 1 with Min.
			setText(ini,"AuthLog","ManyLoginCount","1");
			setText(ini,"AuthLog","ManyLoginUnit","Min");
			setText(ini,"AuthLog","ConcentrateLoginCount","1");
			setText(ini,"AuthLog","ConcentrateLoginUnit","Min");
			setText(ini,"AuthLog","ManyFileAccessCount","1");
			setText(ini,"AuthLog","ManyFileAccessUnit","Min");
			setText(ini,"AuthLog","LongTimeLoginCount","1");
			setText(ini,"AuthLog","LongTimeLoginUnit","Min");
			// Business hours are four-digit times running from 0000 to 2355.
			setText(ini,"AuthLog","BusinessHourFrom","0000");
			setText(ini,"AuthLog","BusinessHourTo","2355");
			setText(ini,"AuthLog","PermitIPAddress","111.222.333.444");
			// 情報をSave
			ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Same layout as createFileNormal, except that every ScanDateFrom and ScanDateTo is an empty
	 * string; the NoDate getter tests expect these to come back as null or the empty string.
	 */
	private void createFileNoDate() {
		// 設定ファイルを作成
		try {
			// 現在のディレクトリ取得
			String dirName = new File(".").getAbsoluteFile().getParent();
			// 作成するオブジェクトの完全パスを持ったオブジェクトを生成
			File file = new File(dirName,"iLogScanner.conf");
			// 既存のファイルは削除
			DeleteFileNormal();
			// ファイルを作成
			file.createNewFile();
			// iniファイルのオブジェクトを生成
			Wini ini = new Wini(file);
			// APACHEログの項目を設定
			setText(ini,"AccessLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// Empty values are still put, so the keys exist in the file with nothing as their
			// value.
			setText(ini,"AccessLog","ScanDateFrom","");
			setText(ini,"AccessLog","ScanDateTo","");
			// mod_securityログの項目を設定
			setText(ini,"ModSecurityLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini,"ModSecurityLog","ErrorLogFormat","ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(ini,"ModSecurityLog","ScanDateFrom","");
			setText(ini,"ModSecurityLog","ScanDateTo","");
			// 認証ログの項目を設定
			setText(ini,"AuthLog","AuthLogFormat","RSYSLOG_TraditionalFileFormat");
			setText(ini,"AuthLog","ScanDateFrom","");
			setText(ini,"AuthLog","ScanDateTo","");
			setText(ini,"AuthLog","ManyLoginCount","1");
			setText(ini,"AuthLog","ManyLoginUnit","Min");
			setText(ini,"AuthLog","ConcentrateLoginCount","1");
			setText(ini,"AuthLog","ConcentrateLoginUnit","Min");
			setText(ini,"AuthLog","ManyFileAccessCount","1");
			setText(ini,"AuthLog","ManyFileAccessUnit","Min");
			setText(ini,"AuthLog","LongTimeLoginCount","1");
			setText(ini,"AuthLog","LongTimeLoginUnit","Min");
			setText(ini,"AuthLog","BusinessHourFrom","0000");
			setText(ini,"AuthLog","BusinessHourTo","2355");
			setText(ini,"AuthLog","PermitIPAddress","111.222.333.444");
			// 情報をSave
			ini.store();
		} catch (IOException e) {
		}
	}
	/**
	 * Same sections and dates as createFileNormal, but both access-log formats lack the trailing
	 * common nickname and the ErrorLogFormat lacks its directive name.
	 */
	private void createFileErrLogFormat() {
		// 設定ファイルを作成
		try {
			// 現在のディレクトリ取得
			String dirName = new File(".").getAbsoluteFile().getParent();
			// 作成するオブジェクトの完全パスを持ったオブジェクトを生成
			File file = new File(dirName,"iLogScanner.conf");
			// 既存のファイルは削除
			DeleteFileNormal();
			// ファイルを作成
			file.createNewFile();
			// iniファイルのオブジェクトを生成
			Wini ini = new Wini(file);
			// APACHEログの項目を設定
			setText(ini,"AccessLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
			setText(ini,"AccessLog","ScanDateFrom","20140801");
			setText(ini,"AccessLog","ScanDateTo","20140831");
			// mod_securityログの項目を設定
			setText(ini,"ModSecurityLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\"");
			// Only the quoted error-log pattern is left, without the ErrorLogFormat word in front.
			setText(ini,"ModSecurityLog","ErrorLogFormat","\"%{u}t %l %P %T %M\"");
			setText(ini,"ModSecurityLog","ScanDateFrom","20140801");
			setText(ini,"ModSecurityLog","ScanDateTo","20140831");
			// 認証ログの項目を設定
			setText(ini,"AuthLog","AuthLogFormat","RSYSLOG_TraditionalFileFormat");
			setText(ini,"AuthLog","ScanDateFrom","20140801");
			setText(ini,"AuthLog","ScanDateTo","20140831");
			setText(ini,"AuthLog","ManyLoginCount","1");
			setText(ini,"AuthLog","ManyLoginUnit","Min");
			setText(ini,"AuthLog","ConcentrateLoginCount","1");
			setText(ini,"AuthLog","ConcentrateLoginUnit","Min");
			setText(ini,"AuthLog","ManyFileAccessCount","1");
			setText(ini,"AuthLog","ManyFileAccessUnit","Min");
			setText(ini,"AuthLog","LongTimeLoginCount","1");
			setText(ini,"AuthLog","LongTimeLoginUnit","Min");
			setText(ini,"AuthLog","BusinessHourFrom","0000");
			setText(ini,"AuthLog","BusinessHourTo","2355");
			setText(ini,"AuthLog","PermitIPAddress","111.222.333.444");
			// 情報をSave
			ini.store();
		} catch (IOException e) {
		}
	}
	/**
	 * Writes a config whose scan windows are reversed in all three sections; the rest matches
	 * createFileNormal except for the points noted below.
	 */
	private void createFileErrDateInterval() {
		// 設定ファイルを作成
		try {
			// 現在のディレクトリ取得
			String dirName = new File(".").getAbsoluteFile().getParent();
			// 作成するオブジェクトの完全パスを持ったオブジェクトを生成
			File file = new File(dirName,"iLogScanner.conf");
			// 既存のファイルは削除
			DeleteFileNormal();
			// ファイルを作成
			file.createNewFile();
			// iniファイルのオブジェクトを生成
			Wini ini = new Wini(file);
			// APACHEログの項目を設定
			setText(ini,"AccessLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(ini,"AccessLog","ScanDateFrom","20140801");
			// One day before ScanDateFrom, so From comes after To.
			setText(ini,"AccessLog","ScanDateTo","20140731");
			// mod_securityログの項目を設定
			setText(ini,"ModSecurityLog","AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// Unlike in the normal file, this ErrorLogFormat value has no closing quote.
			setText(ini,"ModSecurityLog","ErrorLogFormat","ErrorLogFormat \"%{u}t %l %P %T %M");
			setText(ini,"ModSecurityLog","ScanDateFrom","20140801");
			setText(ini,"ModSecurityLog","ScanDateTo","20140731");
			// 認証ログの項目を設定
			setText(ini,"AuthLog","AuthLogFormat","RSYSLOG_TraditionalFileFormat");
			setText(ini,"AuthLog","ScanDateFrom","20140801");
			setText(ini,"AuthLog","ScanDateTo","20140731");
			setText(ini,"AuthLog","ManyLoginCount","1");
			setText(ini,"AuthLog","ManyLoginUnit","Min");
			setText(ini,"AuthLog","ConcentrateLoginCount","1");
			setText(ini,"AuthLog","ConcentrateLoginUnit","Min");
			setText(ini,"AuthLog","ManyFileAccessCount","1");
			setText(ini,"AuthLog","ManyFileAccessUnit","Min");
			setText(ini,"AuthLog","LongTimeLoginCount","1");
			setText(ini,"AuthLog","LongTimeLoginUnit","Min");
			setText(ini,"AuthLog","BusinessHourFrom","0000");
			// BusinessHourFrom and BusinessHourTo are both 0000 in this variant.
			setText(ini,"AuthLog","BusinessHourTo","0000");
			setText(ini,"AuthLog","PermitIPAddress","111.222.333.444");
			// 情報をSave
			ini.store();
		} catch (IOException e) {
		}
	}
	/**
	 * Fills p for an Apache common-format CUI run at Standard level with HTML output, using the
	 * access and error logs that setUp writes. Each helper appends to the AccessLog and ErrorLog
	 * lists, so it needs a fresh CommandParameter to leave exactly one entry in each.
	 */
	private void createCommandParamApache(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		// add appends; the getters checked above and the set(0, ...) in scanApache rely on this
		// being the only entry.
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Same shape as the Apache helper, with LogType IIS and the comma-separated IIS sample as the
	 * access log.
	 */
	private void createCommandParamIis(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogIisV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.IIS;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Same shape, with LogType IIS_W3C and the W3C sample, whose header declares its columns.
	 */
	private void createCommandParamIisw3c(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3c.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogIisw3cV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.IIS_W3C;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Like the Apache helper, but LogType is SSH, which none of the three access-log format codes
	 * covers, so the getter tests can check the fallbacks.
	 */
	private void createCommandParamNoLogtype(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.SSH;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Differs from the Apache helper only in Level, which is Detail, giving code 1 and the name
	 * 詳細.
	 */
	private void createCommandParamApacheDetail(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Detail;
	}
	/**
	 * Level is obtained through LevelEnum.getEnum with the lower-case text "standard" instead of
	 * the constant.
	 */
	private void createCommandParamApacheNoLevel(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.getEnum("standard");
	}
	/**
	 * Differs from the Apache helper only in ReportType, which is TEXT, giving code 2.
	 */
	private void createCommandParamApacheText(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.TEXT;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * XML output, giving code 3. scanApache starts from this helper and then replaces the access
	 * log and the output folder.
	 */
	private void createCommandParamApacheXml(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.XML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * ReportType ALL, giving output code 4.
	 */
	private void createCommandParamApacheAll(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.ALL;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * ReportType is obtained through ReportTypeEnum.getEnum with the lower-case text "html".
	 */
	private void createCommandParamApacheNoOutputType(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.getEnum("html");
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Every field matches createCommandParamNoLogtype, including LogType SSH; this one serves the
	 * test that expects Scan to return 1.
	 */
	private void createCommandParamApacheErrLogType(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.SSH;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Apache type pointed at the single-line x samples for both the access and error logs.
	 */
	private void createCommandParamApacheErrLogFormat(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.Apache;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * The same x samples, but with LogType IIS.
	 */
	private void createCommandParamIisErrLogFormat(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.IIS;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * IIS_W3C pointed at the sample whose #Date and #Fields headers are empty.
	 */
	private void createCommandParamIisw3cErrLogFormat(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cError.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.IIS_W3C;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}

	/**
	 * IIS_W3C pointed at the sample that has no #Fields header.
	 */
	private void createCommandParamIisw3cErrLogVerFormat(CommandParameter p) {
		//ログファイルのパスを設定
		File accessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cVerError.log");
		File errorLog = new File("C:\\iLogScanner\\log\\errorLogIisw3cV22.log");
		//出力ファイルのパスを設定
		File outDir = new File("C:\\iLogScanner\\report");
		p.Mode = ModeEnum.CUI;
		p.AccessLog.add(accessLog);
		p.ErrorLog.add(errorLog);
		p.LogType = LogTypeEnum.IIS_W3C;
		p.ErrorLogType = ErrorLogTypeEnum.Ver2_2;
		p.OutDir = outDir;
		p.ReportType = ReportTypeEnum.HTML;
		p.Level = LevelEnum.Standard;
	}
	/**
	 * Makes the shared log folder if needed, creates accessLogApacheV22.log and
	 * errorLogApacheV22.log if they are absent, then fills each with sample lines. The data
	 * writers skip a file that still does not exist, so if createNewFile fails, nothing is
	 * written.
	 */
	private void createLogApacheV22File() {
		// アクセスログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			// mkdirs also creates C:\iLogScanner when it is absent.
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataApacheAccessLog(newfileAccessLog);
		// エラーログファイルを作成
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirErrorLog.exists() == false) {
			// The folder check repeats for the error log; the step above has normally made the
			// folder already.
			newdirErrorLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//ファイル存在チェック
		if (newfileErrorLog.exists() == false) {
			try {
				//ファイルを作成
				newfileErrorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataApacheV22ErrorLog(newfileErrorLog);
	}
	/**
	 * Creates accessLogIis.log in the shared folder if needed and overwrites it with the
	 * comma-separated IIS sample.
	 */
	private void createLogIisFile() {
		// ログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataIisAccessLog(newfileAccessLog);
	}
	/**
	 * Creates accessLogIisw3c.log if needed and overwrites it with the valid W3C sample.
	 */
	private void createLogIisw3cFile() {
		// ログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3c.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataIisw3cAccessLog(newfileAccessLog);
	}
	/**
	 * Creates the access and error log samples that hold only a line of x characters, in the same
	 * order as the Apache helper.
	 */
	private void createLogFormatErrFile() {
		// ログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataFormatErrAccessLog(newfileAccessLog);
		// エラーログファイルを作成
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirErrorLog.exists() == false) {
			newdirErrorLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
		//ファイル存在チェック
		if (newfileErrorLog.exists() == false) {
			try {
				//ファイルを作成
				newfileErrorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataFormatErrErrorLog(newfileErrorLog);
	}
	/**
	 * Creates accessLogIisw3cError.log and writes the W3C header with empty #Date and #Fields
	 * values.
	 */
	private void createLogIisw3cFileError() {
		// ログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cError.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataIisw3cAccessLogError(newfileAccessLog);
	}
	/**
	 * Creates accessLogIisw3cVerError.log and writes the W3C header without a #Fields line.
	 */
	private void createLogIisw3cFileVerError() {
		// ログファイルを作成
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// ディレクトリ存在チェック
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cVerError.log");
		//ファイル存在チェック
		if (newfileAccessLog.exists() == false) {
			try {
				//ファイルを作成
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// データ作成
		CreateDataIisw3cAccessLogVerError(newfileAccessLog);
	}
	/**
	 * Deletes the Apache access log, then tries the log folder, which still holds other files and
	 * so stays. It then deletes the error log and tries the folder again, which succeeds only if
	 * no other sample is left.
	 */
	private void deleteLogApacheV22File() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
		//ファイルパスを設定
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileErrorLog.exists()) {
			newfileErrorLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}
	/**
	 * Deletes the IIS sample, then tries the shared folder, which stays while any other file
	 * remains.
	 */
	private void deleteLogIisFile() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	/**
	 * Deletes the valid W3C sample and tries the shared folder under the same empty-only rule.
	 */
	private void deleteLogIisw3cFile() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3c.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	/**
	 * Deletes both x samples, trying the shared folder after each, as in the Apache delete helper.
	 */
	private void deleteLogFormatErrFile() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogFormatErr.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
		//ファイルパスを設定
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogFormatErr.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileErrorLog.exists()) {
			newfileErrorLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if (newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}
	/**
	 * Deletes the W3C sample with empty headers and tries the shared folder.
	 */
	private void deleteLogIisw3cFileError() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cError.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	/**
	 * Runs last among the log deletes in tearDown, so its folder attempt is normally the one that
	 * succeeds.
	 */
	private void deleteLogIisw3cFileVerError() {
		//ファイルパスを設定
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3cVerError.log");
		//ファイルが存在する場合、ファイルを削除
		if (newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		//ログディレクトリが存在する場合、ログディレクトリを削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}

	/**
	 * Makes C:\iLogScanner\report, together with any missing parent, only when it does not yet
	 * exist.
	 */
	private void createReportDir() {
		// レポート出力ディレクトリを作成
		File newrReportDir = new File("C:\\iLogScanner\\report");
		//ディレクトリが存在しない場合、ディレクトリを作成
		if (newrReportDir.exists() == false) {
			newrReportDir.mkdirs();
		}
	}
	/**
	 * Removes the report folder only if it exists, and File.delete leaves it in place while it
	 * still holds reports.
	 */
	private void deleteReportDir() {
		// レポート出力ディレクトリを削除
		File newrReportDir = new File("C:\\iLogScanner\\report");
		if (newrReportDir.exists()) {
			newrReportDir.delete();
		}
	}
	/**
	 * Writes three common-format lines from one client at the same second, each a GET answered
	 * with 404 and 1049 bytes. FileWriter truncates the file, so earlier content is replaced. The
	 * lines are dated 2007, outside the 2014 window that createFileNormal sets.
	 */
	private void CreateDataApacheAccessLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
				// The remaining lines differ from the first only in the request path.
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /b.bngi-channel.jp/psp-haruhi/ HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /japan/sql/default.mspx HTTP/1.1\" 404 1049");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Each line has 15 comma-separated fields. Field 1 is the client address, fields 3 and 4 are
	 * the date and time, field 7 is the server address, field 11 is status 404, field 13 is the
	 * method GET and field 14 is the path.
	 */
	private void CreateDataIisAccessLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/products/fu_sup/f_rack.htm,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/b.bngi-channel.jp/psp-haruhi/,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/japan/sql/default.mspx,-");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * #Fields names 11 columns, and the single record gives 11 space-separated values in the same
	 * order, from the date and time through sc-status 404 to a '-' for the user agent.
	 */
	private void CreateDataIisw3cAccessLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date: 2007-12-11 15:03:47");
				// The #Fields line ends with a space after cs(User-Agent).
				pw.println("#Fields: date time c-ip cs-username s-ip s-port cs-method cs-uri-stem cs-uri-query sc-status cs(User-Agent) ");
				pw.println("2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /products/fu_sup/f_rack.htm - 404 -");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The sole line is a run of x characters with no separators, so it matches none of the
	 * supported layouts.
	 */
	private void CreateDataFormatErrAccessLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("xxxxxxxxxx");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Three notice-level lines in the bracketed date-and-level form, for the Ver2_2 error-log type
	 * that every parameter helper sets.
	 */
	private void CreateDataApacheV22ErrorLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: done");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Apache/2.2.14 (Unix) DAV/2 configured -- resuming normal operations");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * The error-log counterpart of the x sample, with the same single line.
	 */
	private void CreateDataFormatErrErrorLog(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("xxxxxxxxxx");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Same #Software and #Version lines as the valid W3C sample, but #Date: and #Fields: have no
	 * values, and a blank line stands where records would be.
	 */
	private void CreateDataIisw3cAccessLogError(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date:");
				pw.println("#Fields: ");
				pw.println("");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Like the previous sample, but with the #Fields line left out altogether.
	 */
	private void CreateDataIisw3cAccessLogVerError(File file) {
		if (file.exists()) {
			try {
				//ライターのオブジェクトを作成
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				//ログを書き込み
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date:");
				pw.println("");
				//ファイルを閉じる
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Removes iLogScanner.conf from the working directory. This matters because createNewFile does
	 * not truncate an existing file: without the delete, the new Wini would start from the old
	 * keys.
	 */
	private void DeleteFileNormal() {
		//ファイルパスを設定
		// 現在のディレクトリ取得
		String dirName = new File(".").getAbsoluteFile().getParent();
		// 作成するオブジェクトの完全パスを持ったオブジェクトを生成
		File file = new File(dirName,"iLogScanner.conf");

		//ファイルが存在する場合、ファイルを削除
		if (file.exists()) {
				file.delete();
		}
	}
	/**
	 * Puts one value under section and key in the in-memory ini; nothing reaches disk until the
	 * caller runs ini.store().
	 */
	private void setText(Wini ini, String section, String key, String value) {
		String appendText;
		appendText = value;
		ini.put(section, key, appendText);
	}

}
