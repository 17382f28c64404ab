/*
 * Drives StandaloneMain.main with command-line argument arrays and checks how it ends. Before each
 * test, setUp writes an ini config file into the working directory. It also creates fixed Windows
 * paths under C:\iLogScanner and C:\iLogScanner#, filling most of the log files with sample lines;
 * tearDown removes them again and restores the security manager saved in sm. Tests that expect
 * main to terminate first call setJVNContinue, which installs a SecurityManager whose checkExit
 * throws ExitException, so System.exit(status) surfaces as an exception carrying the status; each
 * such test then asserts that the status is 1. The GUI tests install no trap and only require main
 * to return without throwing.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.security.Permission;

import junit.framework.TestCase;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

/**
 * Extends JUnit 3's TestCase, so the overridden setUp and tearDown run around every test method.
 * All fixture paths are absolute Windows paths built from string literals, and the same directory
 * literals are repeated in the create and delete helpers.
 */
public class StandaloneMainTest extends TestCase{

	/**
	 * Name of the ini file that createFileNormal writes and DeleteFileNormal removes; both resolve
	 * it against the same directory, so the two must stay in step.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";
	
	/**
	 * Security manager in effect when this test object is constructed, which is before setUp and
	 * before any call to setJVNContinue can replace it; tearDown puts it back so one test's exit
	 * trap does not stay installed for the next.
	 */
	final SecurityManager sm = System.getSecurityManager();

	/**
	 * Both class-level hooks are empty; every fixture is built and removed per test in setUp and
	 * tearDown.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * Builds every fixture before each test, whether or not that test reads it: the config file,
	 * both report directories and all sample logs. No exit trap is installed here; tests that need
	 * one call setJVNContinue themselves after this has run.
	 */
	@Override
	@Before
	public void setUp() throws Exception {
		// Runs first so the config file is on disk before main can look for it; it removes any
		// previous copy before writing fresh values.
		this.createFileNormal();
		// Report directory named by outdir in most CUI tests; mkdirs also creates C:\iLogScanner
		// when it is absent.
		this.createReportDir();
		// Directory whose path contains '#', used as outdir by testmainErrCUI012.
		this.createReportDir_Err001();
		// Each createLog* call makes C:\iLogScanner\log if missing, creates its files when absent
		// and then overwrites them with sample lines, so running setUp again after an interrupted
		// run still leaves known content.
		this.createLogApacheV22File();
		this.createLogApacheV24File();
		this.createLogIisFile();
		this.createLogIisw3cFile();
		this.createLogSshFile();
		this.createLogVsftpdFile();
		this.createLogWuftpdFile();
		// The three Second files give the comma-separated accesslog tests a second file of the
		// same type, with the same sample content as the first.
		this.createLogApacheV22FileSecond();
		this.createLogIisV22FileSecond();
		this.createLogSshV22FileSecond();
		// Creates the '#' log directory and two files in it, but writes no lines into either.
		this.createLogFile_err001();
	}

	/**
	 * Log files go first, then the report directories, then the security manager is restored, and
	 * TestCase's own tearDown runs last.
	 */
	@Override
	@After
	public void tearDown() throws Exception {
		// Each delete helper removes its files and then tries to remove C:\iLogScanner\log;
		// File.delete fails on a non-empty directory and the result is ignored, so the directory
		// only disappears at the call that removes its last remaining file.
		this.deleteLogApacheV22File();
		this.deleteLogApacheV24File();
		this.deleteLogIisFile();
		this.deleteLogIisw3cFile();
		this.deleteLogSshFile();
		this.deleteLogVsftpdFile();
		this.deleteLogWuftpdFile();
		this.deleteLogApacheV22FileSecond();
		this.deleteLogIisV22FileSecond();
		this.deleteLogSshV22FileSecond();
		this.deleteLogFile_err001();
		// Report directories are removed only when empty; if main wrote reports into them, delete
		// returns false and they stay with their contents. The parent C:\iLogScanner is never
		// deleted here.
		this.deleteReportDir();
		this.deleteReportDir_Err001();
		// Runs for every test, trapped or not. While the trap is installed this call still
		// succeeds, because the trap's checkPermission never throws, so the permission check for
		// replacing the manager passes.
		System.setSecurityManager(sm);
		super.tearDown();
	}

	/***
	 * [System.exit]の終了コードを受け取るための例外クラス
	 */
	protected class ExitException extends SecurityException{
		/**
		 * Exit status handed to System.exit, read by the tests after catching. Since the class
		 * extends SecurityException, which is unchecked, checkExit can throw it and it propagates
		 * out of main to the test's catch block unless main catches it on the way.
		 */
		public int state = 0;
		
		/***
		 * コンストラクタ
		 * @param state 終了コード
		 */
		public ExitException(int state){
			this.state = state;
		}
	}

	/**
	 * Installs an exit trap for the current test: afterwards, System.exit(n) anywhere in the JVM
	 * throws ExitException(n) instead of ending the process. It must run before
	 * StandaloneMain.main, and the trap stays in force until tearDown restores sm.
	 */
	protected void setJVNContinue() throws Exception {
		// TestCase's setUp is invoked here rather than from the overridden setUp, so it runs only
		// for tests that install the trap.
		super.setUp();
		
		/*****
		* SecurityManagerを使うことでSystem.exit()を禁止する
		*/
		SecurityManager securityManager = new SecurityManager() {
			// Returns without throwing for every permission, so this manager does not block file
			// access, property changes or a later setSecurityManager call; a permission named
			// exactly exitVM only prints a console message.
			@Override
				public void checkPermission(Permission permission) {
					if("exitVM".equals(permission.getName())){
						System.out.println("System.exit["+permission.getName() +"]が呼ばれた");
					}
				}

		// System.exit consults the installed manager's checkExit before halting, so throwing here
		// stops the exit and carries the status back up the stack to the test.
		@Override
				public void checkExit(int status) {
					//例外を出力して終了を強制する
					throw new ExitException(status);
				}
		};
		//SecurityManagerを設定
		System.setSecurityManager(securityManager);
	}

	/**
	 * No trap is installed in the GUI tests, so a System.exit call inside main would stop the
	 * whole JVM; these tests pass only if main returns normally without throwing.
	 */
	@Test
	public void testmainGUI001() {
		//GUIで起動した場合は検証しない
		String[] args = new String[1];
		args[0] = "mode=gui";
		
		// Whatever main opens is not checked; only a thrown exception makes this test fail.
		StandaloneMain.main(args);
		
		// Always true; the outcome is decided entirely by whether the call above throws.
		assertTrue(true);
	}
	
	@Test
	public void testmainGUI002() {
		//GUIで起動した場合は検証しない
		String[] args = new String[1];
		// A single empty string: no key, no '=' and no value.
		args[0] = "";
		
		StandaloneMain.main(args);
		
		assertTrue(true);
	}
	
	@Ignore
	public void testmainGUI003() {
		//GUIで起動した場合は検証しない
		String[] args = new String[1];
		// A bare key with no '=' and no value, otherwise the same shape as testmainGUI001.
		args[0] = "mode";
		
		StandaloneMain.main(args);
		
		assertTrue(true);
	}

	@Test
	public void testmainGUI004() {
		// 引数の値が無いとGUIで起動したか否かなので検証しない
		String[] args = new String[8];
		// Every key used by the CUI tests appears with '=' and nothing after it, including mode;
		// testmainErrCUI009 differs only in passing mode=cui and installing the trap.
		args[0] = "mode=";
		args[1] = "outdir=";
		args[2] = "logtype=";
		args[3] = "accesslog=";
		args[4] = "errorlog=";
		args[5] = "errorlogtype=";
		args[6] = "reporttype=";
		args[7] = "level=";

		// Runs untrapped like the other GUI tests, so it too passes only if main returns without
		// throwing.
		StandaloneMain.main(args);
		
		assertTrue(true);
	}
	
	/**
	 * A single argument whose mode value, Agui, is neither of the values gui and cui used
	 * elsewhere in this class; main is expected to exit with status 1.
	 */
	@Test
	public void testmainErrGUI001() {
		/*
		 * [異常系テスト一覧]
		 * GUIの引数が「gui」以外の場合
		 */
		
		// Main引数の設定
		String[] args = new String[1];
		//GUIの引数が「gui」以外の場合
		args[0] = "mode=Agui";
		
		// The trap must be in place before main runs; if installing it throws, the test fails with
		// that exception's text rather than risking an untrapped exit.
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			// Reached only if main returns normally. fail throws an assertion error, not an
			// ExitException, so the catch below does not swallow it.
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			// A status other than 1 fails here, and any exception from main other than
			// ExitException is not caught and errors the test.
			assertEquals(1, e.state);
		}
		
		// Always true; the try block above has already decided the outcome.
		assertTrue(true);
	}
	
	/**
	 * Full eight-argument Apache run: V22 access and error logs, errorlogtype 2.2, HTML report and
	 * standard level, all pointing at files and directories setUp creates. Like every trapped
	 * test, it passes only if main calls System.exit(1).
	 */
	@Test
	public void testmainCUI001() {
		/*
		 * [正常系テスト一覧]
		 * Apache2.2のスキャンを実行する
		 * LogApacheV22のスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		// Points at the three-line Apache sample written by CreateDataApacheAccessLog.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			// Runs only after setJVNContinue succeeded, so an exit inside main becomes an
			// ExitException here instead of ending the JVM.
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI002() {
		/*
		 * [正常系テスト一覧]
		 * IISのスキャンを実行する
		 * LogIisのスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=iis";
		// logtype=iis reads the comma-separated sample, fifteen fields per line.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogIis.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogIisV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI003() {
		/*
		 * [正常系テスト一覧]
		 * IIS拡張形式のスキャンを実行する
		 * LogIisw3cのスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=iis_w3c";
		// logtype=iis_w3c reads the space-separated sample whose #Fields header names the column
		// order.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogIisw3c.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogIisw3c.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI004() {
		/*
		 * [正常系テスト一覧]
		 * sshのスキャンを実行する
		 * LogSshのスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=ssh";
		// logtype=ssh reads a single syslog-style line dated inside the config's scan window.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogSsh.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogSsh.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI005() {
		/*
		 * [正常系テスト一覧]
		 * vsftpdのスキャンを実行する
		 * LogVsftpdのスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=vsftpd";
		// logtype=vsftpd reads a single transfer line dated inside the config's scan window.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogVsftpd.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogVsftpd.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI006() {
		/*
		 * [正常系テスト一覧]
		 * wu-ftpdのスキャンを実行する
		 * LogWuftpdのスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=wu-ftpd";
		// logtype=wu-ftpd reads a single transfer line from 2007.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogWuftpd.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogWuftpd.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI007() {
		/*
		 * [正常系テスト一覧]
		 * Apache2.4のスキャンを実行する
		 * LogApacheV24のスキャンを実行して終了する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV24.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV24.log";
		// Only the V24 file paths and errorlogtype=2.4 change from testmainCUI001; the V24 error
		// sample carries sub-second time, a module:level tag and pid:tid fields.
		args[5] = "errorlogtype=2.4";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI008() {
		/*
		 * [正常系テスト一覧]
		 * Text形式のレポートを出力する
		 * レポートはText形式で出力する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		// Only reporttype differs from testmainCUI001.
		args[6] = "reporttype=text";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI009() {
		/*
		 * [正常系テスト一覧]
		 * XML形式のレポートを出力する
		 * レポートはXML形式で出力する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		// Only reporttype differs from testmainCUI001.
		args[6] = "reporttype=xml";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI010() {
		/*
		 * [正常系テスト一覧]
		 * すべての形式のレポートを出力する
		 * レポートはHTML形式で出力する
		 * 		XML形式で出力する
		 * 		Text形式で出力する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		// Only reporttype differs from testmainCUI001; this value is the one meant to produce
		// every report format at once.
		args[6] = "reporttype=all";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}

	@Test
	public void testmainCUI011() {
		/*
		 * [正常系テスト一覧]
		 * 詳細なチェックレベルを設定する
		 * 対象ログファイルのスキャンを開始する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		// Only level differs from testmainCUI001.
		args[7] = "level=detail";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	/*******************************************
	 * 3種類のログスキャンを検証 ( apache)
	 ******************************************/
	@Test
	public void testmainCUI012() {
		/*
		 * [正常系テスト一覧]
		 * エラーログ・レポート形式・レベルを指定しない
		 * 対象ログファイルのスキャンを開始する
		 */
		
		// Main引数の設定
		String[] args = new String[4];
		// Just four arguments: errorlog, errorlogtype, reporttype and level are absent altogether,
		// not passed with empty values.
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI013() {
		/*
		 * [正常系テスト一覧]
		 * エラーログファイルの指定を省略してスキャンする
		 */
		
		// Main引数の設定
		String[] args = new String[7];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		// errorlog is left out while errorlogtype is still passed, giving seven arguments.
		args[4] = "errorlogtype=2.2";
		args[5] = "reporttype=html";
		args[6] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI014() {
		/*
		 * [正常系テスト一覧]
		 * アクセスログファイルの指定を省略してスキャンする
		 */
		
		// Main引数の設定
		String[] args = new String[7];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		// accesslog is left out and errorlog is given instead; seven arguments.
		args[3] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[4] = "errorlogtype=2.2";
		args[5] = "reporttype=html";
		args[6] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainCUI015() {
		/*
		 * [正常系テスト一覧]
		 * 複数のアクセスログファイルからスキャンする
		 * アクセスログファイルが複数設定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[7];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		// One argument holds two paths joined by a comma; both files exist after setUp with
		// identical Apache sample lines.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log,C:\\iLogScanner\\log\\accessLogApacheV22Second.log";
		args[4] = "errorlogtype=2.2";
		args[5] = "reporttype=html";
		args[6] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	/*******************************************
	 * 3種類のログスキャンを検証 ( iis)
	 ******************************************/
	@Test
	public void testmainCUI016() {
		/*
		 * [正常系テスト一覧]
		 * 複数のアクセスログファイルからスキャンする
		 * アクセスログファイルが複数設定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[7];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=iis";
		// Two IIS paths joined by a comma; both files hold the same comma-separated sample.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogIis.log,C:\\iLogScanner\\log\\accessLogIisSecond.log";
		args[4] = "errorlogtype=2.2";
		args[5] = "reporttype=html";
		args[6] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	/*******************************************
	 * 3種類のログスキャンを検証 ( ssh)
	 ******************************************/
	@Test
	public void testmainCUI017() {
		/*
		 * [正常系テスト一覧]
		 * 複数のアクセスログファイルからスキャンする
		 * アクセスログファイルが複数設定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[7];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=ssh";
		// Two SSH paths joined by a comma; both files hold the same single line.
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogSsh.log,C:\\iLogScanner\\log\\accessLogSshSecond.log";
		args[4] = "errorlogtype=2.2";
		args[5] = "reporttype=html";
		args[6] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI001() {
		/*
		 * [異常系テスト一覧]
		 * GUIの引数が「cui」以外の場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		//GUIの引数が「cui」以外の場合
		args[0] = "mode=Agui";
		// Identical to testmainCUI001 apart from the first argument, so any difference in main's
		// behaviour comes from the mode value alone.
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI002() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないレポート出力先のディレクトリが指定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		//存在していないレポート出力先のディレクトリが指定された場合
		args[1] = "outdir=C:\\tmp";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI003() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないログの種類が指定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		//存在していないログの種類が指定された場合
		args[2] = "logtype=Aapache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI004() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないアクセスログのファイルが指定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		//存在していないアクセスログのファイルが指定された場合
		args[3] = "accesslog=C:\\tmp\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI005() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないエラーログのファイルが指定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		//存在していないエラーログのファイルが指定された場合
		args[4] = "errorlog=C:\\tmp\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI006() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないエラーログの種類が指定された場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		//存在していないエラーログの種類が指定された場合
		args[5] = "errorlogtype=2.5";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI007() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないログの種類が指定される
		 * 存在していないアクセスログのファイルのパスを指定する
		 * 存在していないレポートの種類を指定する場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		// Three values are bad at once: logtype, the access log path and reporttype.
		args[1] = "outdir=C:\\iLogScanner\\report";
		//存在していないログの種類が指定される
		args[2] = "logtype=Aapache";
		//存在していないアクセスログのファイルのパスを指定する
		args[3] = "accesslog=C:\\tmp\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		//存在していないレポートの種類を指定する場合
		args[6] = "reporttype=AAA";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI008() {
		/*
		 * [異常系テスト一覧]
		 * 存在していないログの種類が指定される
		 * 存在していないアクセスログのファイルのパスを指定する
		 * レベルを誤って指定する場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		// Like testmainErrCUI007, but the third bad value is level, and reporttype is valid.
		args[1] = "outdir=C:\\iLogScanner\\report";
		//存在していないログの種類が指定される
		args[2] = "logtype=Aapache";
		//存在していないアクセスログのファイルのパスを指定する
		args[3] = "accesslog=C:\\tmp\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		//レベルを誤って指定する場合
		args[7] = "level=AAA";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI009() {
		/*
		 * [異常系テスト一覧]
		 * 引数の値を指定しない場合
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		//引数の値を指定しない場合
		args[0] = "mode=cui";
		// mode=cui while every other key has '=' with nothing after it.
		args[1] = "outdir=";
		args[2] = "logtype=";
		args[3] = "accesslog=";
		args[4] = "errorlog=";
		args[5] = "errorlogtype=";
		args[6] = "reporttype=";
		args[7] = "level=";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI010() {
		/*
		 * [異常系テスト一覧]
		 * 引数のフォーマットが不正（引数の数が異なる）
		 * すべての引数を指定しない場合
		 */
		
		// Main引数の設定
		String[] args = new String[1];
		//すべての引数を指定しない場合
		args[0] = "mode=cui";
		
		// Only mode is passed, so outdir, logtype and both log keys are absent.
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI011() {
		/*
		 * [異常系テスト一覧]
		 * すべての違法な値をコマンドライン引数で指定する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		// Every value but mode is outside what the normal tests pass: a directory setUp does not
		// create, an unknown log type, log files under that directory, errorlogtype 2.5 and
		// unknown report type and level.
		args[1] = "outdir=C:\\tmp";
		//すべての違法な値
		args[2] = "logtype=Bapache";
		args[3] = "accesslog=C:\\tmp\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\tmp\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.5";
		args[6] = "reporttype=AAA";
		args[7] = "level=AAA";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI012() {
		/*
		 * [異常系テスト一覧]
		 * すべての違法な値をコマンドライン引数で指定する
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		// Paths contain '#'. setUp creates C:\iLogScanner#\report and C:\iLogScanner#\log, but in
		// that log directory createLogFile_err001 creates only accessLogIis.log and
		// errorLogIis.log, not the Apache V22 names used here.
		args[1] = "outdir=C:\\iLogScanner#\\report";
		//すべての違法な値
		args[2] = "logtype=Bapache";
		args[3] = "accesslog=C:\\iLogScanner#\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner#\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.5";
		args[6] = "reporttype=AAA";
		args[7] = "level=AAA";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI013() {
		/*
		 * [異常系テスト一覧]
		 * 引数のフォーマットが不正（引数の数が異なる）
		 * アクセスログ・エラーログを指定しない場合
		 */
		
		// Main引数の設定
		String[] args = new String[6];
		//アクセスログ・エラーログを指定しない場合
		args[0] = "mode=cui";
		// Neither accesslog nor errorlog is passed; six arguments.
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "errorlogtype=2.2";
		args[4] = "reporttype=html";
		args[5] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI014() {
		/*
		 * [異常系テスト一覧]
		 * カンマで区切る複数アクセスログファイルパスを指定
		 */
		
		// Main引数の設定
		String[] args = new String[8];
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		//カンマで区切る複数アクセスログファイルパスを指定
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log,C:\\iLogScanner\\log\\accessLogApacheV22Second.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	@Test
	public void testmainErrCUI015() {
		/*
		 * [異常系テスト一覧]
		 * 対応バージョン以外のバージョンでツールを実行する場合
		 */
		System.setProperty("java.version", "1.5");

		// Main引数の設定
		String[] args = new String[8];
		// java.version was overwritten just above, and tearDown restores only the security
		// manager, so the value 1.5 stays in place for later tests in the same JVM. The arguments
		// themselves match testmainCUI001.
		args[0] = "mode=cui";
		args[1] = "outdir=C:\\iLogScanner\\report";
		args[2] = "logtype=apache";
		args[3] = "accesslog=C:\\iLogScanner\\log\\accessLogApacheV22.log";
		args[4] = "errorlog=C:\\iLogScanner\\log\\errorLogApacheV22.log";
		args[5] = "errorlogtype=2.2";
		args[6] = "reporttype=html";
		args[7] = "level=standard";
		
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			assertEquals(1, e.state);
		}
		
		assertTrue(true);
	}
	
	/**
	 * The only argument is the bare word version, with no key=value form. Like the other tests, it
	 * expects main to exit with status 1.
	 */
	@Test
	public void testLoadCommandline(){
	
		// Main引数の設定
		String[] args = new String[1];
		//バージョンの表示
		args[0] = "version";
		// The trap goes in before main, exactly as in the other trapped tests.
		try {
			this.setJVNContinue();
		} catch (Exception e1) {
			fail("exit trap not installed: " + e1);
		}
		try{
			StandaloneMain.main(args);
			fail("main returned without calling System.exit");
		}catch(ExitException e){
			// No trailing assertTrue follows; the outcome rests on this check and on the fail
			// above.
			assertEquals(1, e.state);
		}
		
	}
	
	/*******************************************
	共通設定ファイルの作成
	******************************************/
	private void createFileNormal() {
		try {
			// The absolute form of "." ends in the dot itself, e.g. C:\work\proj\., and getParent
			// strips that, giving C:\work\proj, so the config lands in the working directory
			// itself.
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// Deleting first means the file starts empty, so keys from an earlier run cannot
			// survive into this one.
			this.DeleteFileNormal();
			
			configFile.createNewFile();
			// Wini loads the just-created empty file; the puts below build it up in memory, and
			// nothing reaches disk until store.
			Wini ini = new Wini(configFile);
			
			// アクセスログ
			this.setText(ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// The same window, 20140801 to 20140831, is written for all three sections. The SSH
			// and vsftpd samples are dated 1 August 2014 and fall inside it; the Apache, IIS and
			// wu-ftpd samples carry 2007 dates and fall outside it.
			this.setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			this.setText(ini, "AccessLog", "ScanDateTo", "20140831");
			
			// mod_security
			this.setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			// The error-log format sits in the ModSecurityLog section beside a copy of the same
			// access-log format used above.
			this.setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			this.setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			this.setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");
			
			// AuthLog
			this.setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_FileFormat");
			// Each count in this section is set to 1 with unit Min.
			this.setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			this.setText(ini, "AuthLog", "ScanDateTo", "20140831");
			this.setText(ini, "AuthLog", "ManyLoginCount", "1");
			this.setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			this.setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			this.setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			this.setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			this.setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			this.setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			this.setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			this.setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			this.setText(ini, "AuthLog", "BusinessHourTo", "2355");
			this.setText(ini, "AuthLog", "PermitIPAddress", "11.21.31.41");

			// store writes the whole ini back to configFile. An IOException from any step is
			// swallowed, so setUp carries on with whatever config is on disk.
			ini.store();
		} catch (IOException e) {
		}
	}
	
	/*******************************************
	3種類のログスキャンを検証するための事前データ作成
	******************************************/
	// 1.アクセスログ・エラーログ (apache V2.2）
	private void createLogApacheV22File() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		// mkdirs creates C:\iLogScanner too when needed; its result is not checked, and if the
		// directory cannot be made, createNewFile below throws and only a stack trace is printed.
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		// Existing files are kept rather than recreated; the writer below truncates them anyway.
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes only if the file exists, so a failed create leaves nothing written and the method
		// carries on.
		CreateDataApacheAccessLog(newfileAccessLog);
		
		// error.log
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		// Same directory as above, so after the first block this check finds it present and does
		// nothing.
		if(!newdirErrorLog.exists()){
			newdirErrorLog.mkdirs();
		}
		// 事前データ用エラーログファイルの作成
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		if(!newfileErrorLog.exists()) {
			try {
				newfileErrorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Three notice lines in the bracketed-timestamp style of the V22 error log.
		CreateDataApacheV22ErrorLog(newfileErrorLog);

	}
	
	// 2.アクセスログ・エラーログ (apache V2.4）
	private void createLogApacheV24File() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV24.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reuses the Apache access sample written for V22; only the error log differs between the
		// two variants.
		CreateDataApacheAccessLog(newfileAccessLog);
		
		// error.log
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if(!newdirErrorLog.exists()){
			newdirErrorLog.mkdirs();
		}
		// 事前データ用エラーログファイルの作成
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV24.log");
		if(!newfileErrorLog.exists()) {
			try {
				newfileErrorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// One line in the V24 error style, with sub-second time and a pid:tid field.
		CreateDataApacheV24ErrorLog(newfileErrorLog);

	}
	
	// 3.アクセスログ (iis)
	private void createLogIisFile() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes the fifteen-field comma-separated IIS sample.
		CreateDataIisAccessLog(newfileAccessLog);

	}
	
	// 4.アクセスログ (iis w3c)
	private void createLogIisw3cFile() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3c.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes the header block and one data line of the space-separated format.
		CreateDataIisw3cAccessLog(newfileAccessLog);

	}
	
	// 5.アクセスログ (ssh)
	private void createLogSshFile() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes the single syslog-style line.
		CreateDataSshAccessLog(newfileAccessLog);

	}
	
	// 6.アクセスログ (vsftpd)
	private void createLogVsftpdFile() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogVsftpd.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes the single vsftpd transfer line.
		CreateDataVsftpdAccessLog(newfileAccessLog);

	}
	
	// 7.アクセスログ (wu-ftpd)
	private void createLogWuftpdFile() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogWuftpd.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Writes the single wu-ftpd transfer line.
		CreateDataWuftpdAccessLog(newfileAccessLog);

	}
	
	//（apache V2.2）ログ2個目
	private void createLogApacheV22FileSecond() {
		// access.log
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLogSecond.exists()){
			newdirAccessLogSecond.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogApacheV22Second.log");
		if(!newfileAccessLogSecond.exists()) {
			try {
				newfileAccessLogSecond.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Same content as accessLogApacheV22.log, so the comma-joined tests read two identical
		// files.
		CreateDataApacheAccessLog(newfileAccessLogSecond);
	}
	
	//（iis）ログ2個目
	private void createLogIisV22FileSecond() {
		// access.log
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLogSecond.exists()){
			newdirAccessLogSecond.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogIisSecond.log");
		if(!newfileAccessLogSecond.exists()) {
			try {
				newfileAccessLogSecond.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Same content as accessLogIis.log.
		CreateDataIisAccessLog(newfileAccessLogSecond);
	}
	
	//（ssh）ログ2個目
	private void createLogSshV22FileSecond() {
		// access.log
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(!newdirAccessLogSecond.exists()){
			newdirAccessLogSecond.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogSshSecond.log");
		if(!newfileAccessLogSecond.exists()) {
			try {
				newfileAccessLogSecond.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Same content as accessLogSsh.log.
		CreateDataSshAccessLog(newfileAccessLogSecond);
	}
	
	/**
	 * Builds only empty files; no CreateData* writer is called for this directory.
	 */
	private void createLogFile_err001() {
		// access.log
		File newdirAccessLog = new File("C:\\iLogScanner#\\log");
		if(!newdirAccessLog.exists()){
			newdirAccessLog.mkdirs();
		}
		// 事前データ用アクセスログファイルの作成
		File newfileAccessLog = new File("C:\\iLogScanner#\\log\\accessLogIis.log");
		if(!newfileAccessLog.exists()) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// error.log
		File newdirErrorLog = new File("C:\\iLogScanner#\\log");
		if(!newdirErrorLog.exists()){
			newdirErrorLog.mkdirs();
		}
		// 事前データ用エラーログファイルの作成
		File newfileErrorLog = new File("C:\\iLogScanner#\\log\\errorLogIis.log");
		if(!newfileErrorLog.exists()) {
			try {
				newfileErrorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Works in file, directory, file, directory order. The first directory delete fails while
	 * errorLogApacheV22.log is still inside, so only the second attempt can remove the directory,
	 * and only if every other log file is already gone.
	 */
	private void deleteLogApacheV22File() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV22.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
		// エラーログ削除
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV22.log");
		if(newfileErrorLog.exists()) {
			newfileErrorLog.delete();
		}
		// エラーログクトリ削除
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if(newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}
	
	/**
	 * Same order and behaviour as deleteLogApacheV22File, for the V24 pair.
	 */
	private void deleteLogApacheV24File() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogApacheV24.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
		// エラーログ削除
		File newfileErrorLog = new File("C:\\iLogScanner\\log\\errorLogApacheV24.log");
		if(newfileErrorLog.exists()) {
			newfileErrorLog.delete();
		}
		// エラーログクトリ削除
		File newdirErrorLog = new File("C:\\iLogScanner\\log");
		if(newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}
	
	/**
	 * Removes one file, then tries the shared log directory, which stays while any other sample
	 * file remains in it.
	 */
	private void deleteLogIisFile() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIis.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	
	/**
	 * Same as deleteLogIisFile, for the w3c sample.
	 */
	private void deleteLogIisw3cFile() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogIisw3c.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	
	/**
	 * Same as deleteLogIisFile, for the SSH sample.
	 */
	private void deleteLogSshFile() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogSsh.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	
	/**
	 * Same as deleteLogIisFile, for the vsftpd sample.
	 */
	private void deleteLogVsftpdFile() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogVsftpd.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	
	/**
	 * Same as deleteLogIisFile, for the wu-ftpd sample.
	 */
	private void deleteLogWuftpdFile() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner\\log\\accessLogWuftpd.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
	}
	
	//（apache V2.2）ログ2ファイル目、の後処理
	private void deleteLogApacheV22FileSecond() {
		// アクセスログ2ファイル目 削除
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogApacheV22Second.log");
		if(newfileAccessLogSecond.exists()) {
			newfileAccessLogSecond.delete();
		}
		// アクセスログ2ファイル目 ディレクトリ削除
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(newdirAccessLogSecond.exists()) {
			newdirAccessLogSecond.delete();
		}
	}
	
	//iis ログ2ファイル目、の後処理
	private void deleteLogIisV22FileSecond() {
		// アクセスログ2ファイル目 削除
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogIisSecond.log");
		if(newfileAccessLogSecond.exists()) {
			newfileAccessLogSecond.delete();
		}
		// アクセスログ2ファイル目 ディレクトリ削除
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(newdirAccessLogSecond.exists()) {
			newdirAccessLogSecond.delete();
		}
	}
	
	//（ssh） ログ2ファイル目、の後処理
	private void deleteLogSshV22FileSecond() {
		// アクセスログ2ファイル目 削除
		File newfileAccessLogSecond = new File("C:\\iLogScanner\\log\\accessLogSshSecond.log");
		if(newfileAccessLogSecond.exists()) {
			newfileAccessLogSecond.delete();
		}
		// アクセスログ2ファイル目 ディレクトリ削除
		File newdirAccessLogSecond = new File("C:\\iLogScanner\\log");
		if(newdirAccessLogSecond.exists()) {
			newdirAccessLogSecond.delete();
		}
	}
	
	/**
	 * Mirrors createLogFile_err001: both empty files, each followed by an attempt on
	 * C:\iLogScanner#\log, which succeeds only once both are gone.
	 */
	private void deleteLogFile_err001() {
		// アクセスログ削除
		File newfileAccessLog = new File("C:\\iLogScanner#\\log\\accessLogIis.log");
		if(newfileAccessLog.exists()) {
			newfileAccessLog.delete();
		}
		// アクセスログディレクトリ削除
		File newdirAccessLog = new File("C:\\iLogScanner#\\log");
		if(newdirAccessLog.exists()) {
			newdirAccessLog.delete();
		}
		// エラーログ削除
		File newfileErrorLog = new File("C:\\iLogScanner#\\log\\errorLogIis.log");
		if(newfileErrorLog.exists()) {
			newfileErrorLog.delete();
		}
		// エラーログクトリ削除
		File newdirErrorLog = new File("C:\\iLogScanner#\\log");
		if(newdirErrorLog.exists()) {
			newdirErrorLog.delete();
		}
	}
	
	// レポートに関連
	
	private void createReportDir() {
		// mkdirs also creates any missing parent; an existing directory is left as it is.
		File newrReportDir = new File("C:\\iLogScanner\\report");
		if(!newrReportDir.exists()) {
			newrReportDir.mkdirs();
		}
	}
	
	private void deleteReportDir() {
		// Removes only an empty directory; the outcome is not checked.
		File newrReportDir = new File("C:\\iLogScanner\\report");
		if(newrReportDir.exists()) {
			newrReportDir.delete();
		}
	}

	private void createReportDir_Err001() {
		// Same as createReportDir, for the path containing '#'.
		File newrReportDir = new File("C:\\iLogScanner#\\report");
		if(!newrReportDir.exists()) {
			newrReportDir.mkdirs();
		}
	}
	
	private void deleteReportDir_Err001() {
		// Same as deleteReportDir, for the path containing '#'.
		File newrReportDir = new File("C:\\iLogScanner#\\report");
		if(newrReportDir.exists()) {
			newrReportDir.delete();
		}
	}
	
	/*******************************************
	3種類のデータファイルをダミーデータで初期化
	******************************************/
	// access.log
	private void CreateDataApacheAccessLog(File file)  {
		// FileWriter without an append flag truncates, so each setUp rewrites the same three lines
		// whatever the file held before. PrintWriter reports write errors only through checkError,
		// so only a failure to open the file reaches the catch.
		if(file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /b.bngi-channel.jp/psp-haruhi/ HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /japan/sql/default.mspx HTTP/1.1\" 404 1049");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void CreateDataIisAccessLog(File file)  {
		if(file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/products/fu_sup/f_rack.htm,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/b.bngi-channel.jp/psp-haruhi/,-");
				pw.println("10.10.0.139,-,12/11/07,15:03:47,-,-,192.168.50.245,-,-,-,404,-,GET,/japan/sql/default.mspx,-");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void CreateDataIisw3cAccessLog(File file)  {
		if(file.exists()) {	
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date: 2007-12-11 15:03:47");
				pw.println("#Fields: date time c-ip cs-username s-ip s-port cs-method cs-uri-stem cs-uri-query sc-status cs(User-Agent) ");
				pw.println("2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /products/fu_sup/f_rack.htm - 404 -");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * One line: ISO timestamp 2014-08-01T20:00:00.000Z, host name, program su, then the session
	 * message.
	 */
	private void CreateDataSshAccessLog(File file)  {
		if(file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("2014-08-01T20:00:00.000Z MyServer su: pam_unix(su:session): session closed for user user01");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * One line dated Fri Aug 01 2014, then a pid, a user in brackets, the result and the transfer
	 * details.
	 */
	private void CreateDataVsftpdAccessLog(File file)  {
		if(file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("Fri Aug 01 09:30:00 2014 [pid 10649] [userZ] OK DOWNLOAD: Client \"111.111.111.111\", \"/test_attack_file.html\", 9808 bytes, 78.74Kbyte/sec");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void CreateDataWuftpdAccessLog(File file)  {
		if(file.exists()) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("Wed Jan 31 17:06:55 2007 1 192.168.10.19 275138 /home/user/filename.dat b _ i r user ftp 0 * c");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	// error.log
	private void CreateDataApacheV22ErrorLog(File file)  {
		// Same write pattern as CreateDataApacheAccessLog: truncate, then three lines.
		if(file.exists()) {
			
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: done");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Apache/2.2.14 (Unix) DAV/2 configured -- resuming normal operations");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same write pattern, one line.
	 */
	private void CreateDataApacheV24ErrorLog(File file)  {
		if(file.exists()) {
			
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("[Fri Sep 09 10:42:29.902022 2011] [core:error] [pid 35708:tid 4328636416] [client 72.15.99.187] File does not exist: /usr/local/apache2/htdocs/favicon.ico");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Resolves the path exactly as createFileNormal does; if the two ever differed, the delete
	 * would miss the file and the old keys would be kept.
	 */
	private void DeleteFileNormal() {
		String currentDirectory = new File(".").getAbsoluteFile().getParent();
		File configFile = new File(currentDirectory, CONFIG_FILE);
		
		if(configFile.exists()){
			configFile.delete();
		}
	}

	/*
	 * iniファイルパラメータ設定
	 */
	private void setText(Wini ini, String section, String key, String value) {
		// Thin wrapper over Wini.put so each config line in createFileNormal reads as section, key
		// and value.
		ini.put(section, key, value);
	}
	
}
