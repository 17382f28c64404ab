/*
 * Exercises the vsftpd scanner logic by feeding it single vsftpd log lines and checking which
 * detections report a hit. One logic instance is built once against a temporary log file and
 * shared by every test. Each test parses a line into the instance's authLog with separateColumn,
 * then passes a Model to one detect or store method; the Model is either filled by hand or built
 * by createModel. Settings travel through an AuthLogScannerCondition installed with
 * setAuthLogScannerCondtion, and the IP test calls makeConditionIpAddress after each change to the
 * permit list before matching. Several threshold calls carry no assertion and only show that
 * detection runs to completion.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests share one static logic instance, so the condition, file path and parsed line that one test
 * leaves in it are still there when the next test runs; several tests install a fresh condition
 * before detecting.
 */
public class AuthLogVsftpdScannerLogicTest {

	/**
	 * Created once in setUpBeforeClass and reused by every test; its authLog holds whichever line
	 * was parsed last, and each test parses its own line before detecting.
	 */
	private static AuthLogVsftpdScannerLogic vsftpdLogic;
	/**
	 * Absolute path of the temporary vsftpd.log, which tearDownAfterClass removes.
	 */
	private static String vsftpdFilePath;
	
	/**
	 * Runs once before any test: it builds the reference date, appends a sample login line to the
	 * temporary log and constructs the shared logic from both.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

		// 条件の初期化
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		// Keeps the current month, day and clock time but forces the year to 2014, the year
		// carried by most sample lines in these tests.
		now.set(Calendar.YEAR, 2014);

		// ファイル初期化
		File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		// getAbsoluteFile on "." yields a path ending in "/.", so its parent is the working
		// directory itself; the separator is appended so the file name can be concatenated
		// directly.
		String filePathInfo = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP;
		vsftpdFilePath = filePathInfo + "vsftpd.log";

		// writeAppend adds to any existing content, so a file left behind by an earlier run keeps
		// collecting lines until the class-level teardown deletes it.
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"");
		// テストオブジェクト生成
		vsftpdLogic = new AuthLogVsftpdScannerLogic(now.getTime(), vsftpdFilePath);
	}

	/**
	 * Runs once after all tests and deletes every file collected in the list, here only the
	 * temporary vsftpd.log.
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		ArrayList<File> fileList = new ArrayList<File>();
		// テスト用ファイル削除
		fileList.add(new File(vsftpdFilePath));

		for(File file : fileList){
			file.delete();
		}
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectAttackLogin()}.
	 */
	@Test
	public void testDetectAttackLogin() {
		// Only many-login detection is switched on; later lines change cond's count and unit after
		// it has been installed, without installing it again.
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		cond.enableManyLoginDetection = true;
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		// Model is an inner class of AuthLogScannerLogic, so creating one needs an enclosing
		// instance, here the shared logic.
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		// separateColumn splits the line into columns held by the shared authLog; every detect
		// call in these tests follows a parse of its line.
		vsftpdLogic.authLog.separateColumn(log,2);
		// A RENAME entry is not a login, so with a fresh model many-login detection must report
		// nothing.
		Assert.assertFalse(vsftpdLogic.detectAttackLogin(model));
		
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		cond.manyLoginCount = 10;
		cond.manyLoginUnit = 1;
		model.user = "userA";
		model.lineNumber = 1;
		model.result = true;
		vsftpdLogic.detectAttackLogin(model);
		cond.manyLoginCount = 50;
		cond.manyLoginUnit = 2;
		model.user = "userB";
		model.lineNumber = 2;
		model.result = false;
		vsftpdLogic.detectAttackLogin(model);
		cond.manyLoginCount = 100;
		cond.manyLoginUnit = 3;
		model.user = "userB";
		model.lineNumber = 2;
		model.result = false;
		vsftpdLogic.detectAttackLogin(model);
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectAttackConnect()}.
	 */
	@Test
	public void testDetectAttackConnect() {
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Only concentrated-login detection is enabled; as in the login test, the RENAME line must
		// not be reported, and the three threshold variations afterwards run without assertions.
		cond.enableConcentLoginDetection = true;
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		Assert.assertFalse(vsftpdLogic.detectAttackConnect(model));
		
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		cond.concentLoginCount = 10;
		cond.concentLoginUnit = 1;
		model.lineNumber = 1;
		vsftpdLogic.detectAttackConnect(model);
		cond.concentLoginCount = 50;
		cond.concentLoginUnit = 2;
		model.lineNumber = 2;
		vsftpdLogic.detectAttackConnect(model);
		cond.concentLoginCount = 100;
		cond.concentLoginUnit = 3;
		model.lineNumber = 2;
		vsftpdLogic.detectAttackConnect(model);
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectAttackFile()}.
	 */
	@Test
	public void testDetectAttackFile() {
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Enables many-access detection per file; the second and third calls parse a FAIL DOWNLOAD
		// line, so both a successful and a failed download reach the check.
		cond.enableFileManyAcsDetection = true;
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		Assert.assertFalse(vsftpdLogic.detectAttackFile(model));
		
		log = "Tue Jul 15 21:59:40 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"10.216.216.209\", \"/download/sample1.txt\", 1048576 bytes, 11374.49Kbyte/sec";
		vsftpdLogic.authLog.separateColumn(log,2);
		cond.fileManyAcsCount = 10;
		cond.fileManyAcsUnit = 1;
		// The path is set on the model by hand to match the quoted path in the parsed DOWNLOAD
		// line.
		model.filePath = "/download/sample1.txt";
		model.lineNumber = 1;
		vsftpdLogic.detectAttackFile(model);
		log = "Tue Jul 15 21:59:40 2014 [pid 61769] [vsftp] FAIL DOWNLOAD: Client \"10.216.216.209\", \"/download/sample2.txt\", 0.00Kbyte/sec";
		vsftpdLogic.authLog.separateColumn(log,2);
		cond.fileManyAcsCount = 50;
		cond.fileManyAcsUnit = 2;
		model.filePath = "/download/sample2.txt";
		model.lineNumber = 2;
		vsftpdLogic.detectAttackFile(model);
		cond.fileManyAcsCount = 100;
		cond.fileManyAcsUnit = 3;
		model.filePath = "/download/sample2.txt";
		model.lineNumber = 2;
		vsftpdLogic.detectAttackFile(model);
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectStatusLogin()}.
	 */
	@Test
	public void testDetectStatusLogin() {
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		// No condition is installed here, so this test runs with whatever condition the shared
		// instance last received.
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();
		
		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		// A RENAME line is not a login, so it must not be reported.
		Assert.assertFalse(vsftpdLogic.detectStatusLogin(model));
		
		// 正常にログインできた場合
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model.lineNumber = 1;
		Assert.assertTrue(vsftpdLogic.detectStatusLogin(model));
	}
	
	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectStatusOffWork()}.
	 */
	@Test
	public void testDetectStatusOffWork() {
		
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		Assert.assertFalse(vsftpdLogic.detectStatusOffWork(model));
		
		// 勤務時間外でログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model.lineNumber = 1;
		// The model's timestamp is copied from the parsed line so the model carries that line's
		// time.
		model.timeStamp = vsftpdLogic.authLog.getTimeStamp();
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		cond.enableBussnessHourDetection = true;
		// With both bounds at 0000, the test expects the 18:37 login to count as outside business
		// hours.
		cond.bussnessHourFrom = "0000";
		cond.bussnessHourTo = "0000";
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		Assert.assertTrue(vsftpdLogic.detectStatusOffWork(model));

		// 勤務時間外でログイン成功
		log = "Tue Jul 15 05:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model.lineNumber = 2;
		model.timeStamp = vsftpdLogic.authLog.getTimeStamp();
		cond = new AuthLogScannerCondition();
		cond.enableBussnessHourDetection = true;
		// 05:37 lies before the 0900 start of the 0900 to 1800 window, so the login is expected to
		// count as off-work.
		cond.bussnessHourFrom = "0900";
		cond.bussnessHourTo = "1800";
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		Assert.assertTrue(vsftpdLogic.detectStatusOffWork(model));
		
		// 勤務時間外で接続失敗
		log = "Tue Jul 15 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		// 08:59:58 is two seconds before 0900, and the expected true shows that a FAIL LOGIN is
		// flagged as well; createModel builds this model from the line instead of from hand-set
		// fields.
		model = vsftpdLogic.createModel(3, log);
		cond = new AuthLogScannerCondition();
		cond.enableBussnessHourDetection = true;
		cond.bussnessHourFrom = "0900";
		cond.bussnessHourTo = "1800";
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		Assert.assertTrue(vsftpdLogic.detectStatusOffWork(model));
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectStatusExIP()}.
	 */
	@Test
	public void testDetectStatusExIP() {
		
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// 許可IPアドレスがCIDRの場合
		cond.enablePermitIpDetection = true;
		cond.setPermitIps("10.10.10.1/24");
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		vsftpdLogic.makeConditionIpAddress();
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.1"));
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.8"));
		Assert.assertFalse(vsftpdLogic.isMatchIpAddress("10.10.11.1"));
		cond.setPermitIps("10.10.10.144/28");
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		vsftpdLogic.makeConditionIpAddress();
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.151"));
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.144"));
		Assert.assertFalse(vsftpdLogic.isMatchIpAddress("10.10.10.143"));
		Assert.assertFalse(vsftpdLogic.isMatchIpAddress("10.10.11.176"));

		// 許可IPアドレスが任意の場合
		cond.setPermitIps("10.10.10.*");
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		vsftpdLogic.makeConditionIpAddress();
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.1"));
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.8"));
		Assert.assertFalse(vsftpdLogic.isMatchIpAddress("10.10.11.1"));

		// 許可IPアドレスが複数の場合
		cond.setPermitIps("10.10.10.1, 10.10.11.1");
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		vsftpdLogic.makeConditionIpAddress();
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.10.1"));
		Assert.assertFalse(vsftpdLogic.isMatchIpAddress("10.10.10.8"));
		Assert.assertTrue(vsftpdLogic.isMatchIpAddress("10.10.11.1"));

		vsftpdLogic.setFilePath(vsftpdFilePath);

		cond = new AuthLogScannerCondition();
		cond.enablePermitIpDetection = true;
		// Here permitIps is assigned directly as an array instead of through setPermitIps; the
		// assertions below expect makeConditionIpAddress to build the matcher from it all the
		// same.
		cond.permitIps = new String[]{"127.0.0.*"};
		vsftpdLogic.setAuthLogScannerCondtion(cond);
		
		// 許可IPアドレスの生成
		vsftpdLogic.makeConditionIpAddress();
		
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// 通常の処理
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		// With an empty model and a RENAME line, nothing is reported.
		Assert.assertFalse(vsftpdLogic.detectStatusExIP(model));
		
		// 許可IP以外で接続成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model.timeStamp = vsftpdLogic.authLog.getTimeStamp();
		model.ipAddress = "127.0.1.1";
		Assert.assertTrue(vsftpdLogic.detectStatusExIP(model));

		// 許可IPで接続成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"127.0.0.2\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model.timeStamp = vsftpdLogic.authLog.getTimeStamp();
		model.ipAddress = "127.0.0.2";
		Assert.assertFalse(vsftpdLogic.detectStatusExIP(model));
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectStatusAdmin()}.
	 */
	@Test
	public void testDetectStatusAdmin() {
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		// createModel builds the model from the given line number and the parsed line; RENAME is
		// not a login, so admin detection stays false.
		model = vsftpdLogic.createModel(1, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAdmin(model));
		
		// 管理者アカウントでログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [root] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log, 2);
		model = vsftpdLogic.createModel(2, log);
		// A successful root login is reported, while the next two cases show that a failed root
		// login and a successful login by user01 are not.
		Assert.assertTrue(vsftpdLogic.detectStatusAdmin(model));
		
		// 管理者アカウントで接続失敗
		log = "Tue Jul 15 15:33:51 2014 [pid 60187] [root] FAIL LOGIN: Client \"10.216.216.64\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(3, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAdmin(model));
		
		// 一般アカウントでログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [user01] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(4, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAdmin(model));
	}
	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#detectStatusAnonymous()}.
	 */
	@Test
	public void testDetectStatusAnonymous() {
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// Even under the anonymous account a RENAME entry is not reported.
		String log = "Thu Jul 17 10:22:41 2014 [pid 3319] [anonymous] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(1, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAnonymous(model));
		
		// ゲストアカウントでログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [anonymous] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log, 2);
		model = vsftpdLogic.createModel(2, log);
		// The anonymous and ftp account names both count as guest logins when the login succeeds;
		// the failed anonymous login between them is not reported.
		Assert.assertTrue(vsftpdLogic.detectStatusAnonymous(model));
		
		// ゲストアカウントで接続失敗
		log = "Tue Jul 15 15:33:51 2014 [pid 60187] [anonymous] FAIL LOGIN: Client \"10.216.216.64\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(3, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAnonymous(model));
		
		// ゲストアカウント(ftp)でログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(4, log);
		Assert.assertTrue(vsftpdLogic.detectStatusAnonymous(model));

		// 一般アカウントでログイン成功
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [user01] OK LOGIN: Client \"127.0.1.1\", anon password \"anonymous@example.com\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(4, log);
		Assert.assertFalse(vsftpdLogic.detectStatusAnonymous(model));
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#createModel(int, String)}.
	 */
	@Test
	public void testCreateModel() {
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		// Each sample is parsed, turned into a model and printed for inspection; only the final
		// case is asserted, where createModel returns null for a RENAME line.
		String log = "Fri Jul 26 01:32:35 2013 [pid 10647] [userZ] OK LOGIN: Client \"10.74.99.178\", anon password \"myPassword\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(12345, log);
		printModel(model);
		System.out.println("----------------");

		log = "Fri Jul 26 01:32:28 2013 [pid 10647] [userZ] FAIL LOGIN: Client \"10.74.99.178\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(12345, log);
		printModel(model);
		System.out.println("----------------");

		log = "Mon Feb 13 16:53:40 2012 [pid 25823] [userZ] OK DOWNLOAD: Client \"10.74.99.178\", \"/xxx.doc\", 108 bytes, 78.00Kbyte/sec";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(12345, log);
		printModel(model);
		System.out.println("----------------");

		log = "Mon Feb 13 16:53:40 2012 [pid 25823] [userZ] OK RENAME: Client \"10.74.99.178\", \"/xxx.doc\", 108 bytes, 78.00Kbyte/sec";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(12345, log);
		Assert.assertNull(model);
	}
	
	/**
	 * Prints every model field plus the action of the line last parsed into authLog, so it has to
	 * follow the parse of the same line for the two to agree; a null model would throw on the
	 * first field read.
	 */
	public void printModel(AuthLogScannerLogic.Model model) {
		System.out.println( "行数={" + model.lineNumber + "}" );
		System.out.println( "ユーザ名={" + model.user + "}" );
		System.out.println( "ファイルパス={" + model.filePath + "}" );
		System.out.println( "プロセスID={" + model.processId + "}" );
		System.out.println( "成否={" + model.result + "}" );
		System.out.println( "時間={" + model.timeStamp + "}" );
		System.out.println( "IPアドレス={" + model.ipAddress + "}" );
		System.out.println( "検知ID={" + model.id + "}" );
		System.out.println( "Action={" + vsftpdLogic.authLog.getAction() + "}" );
		System.out.println( "対象行={" + model.line + "}" );
	}

	/**
	 * Test method for {@link AuthLogVsftpdScannerLogic#storeModel(Model)}.
	 */
	@Test
	public void testStoreModel() {
		// 検知対象ファイルのセット
		vsftpdLogic.setFilePath(vsftpdFilePath);
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		cond.enableManyLoginDetection = true;
		vsftpdLogic.setAuthLogScannerCondtion(cond);

		// storeModel keeps models in modelMap under the line number given to createModel, and the
		// lookups below use boxed Integer keys, so an equal value finds the entry.
		AuthLogScannerLogic.Model model = vsftpdLogic.new Model();

		String log = "Fri Jul 26 01:32:35 2013 [pid 10647] [userZ] OK LOGIN: Client \"10.74.99.178\", anon password \"myPassword\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(1, log);
		vsftpdLogic.storeModel(model);
		Assert.assertNotNull(vsftpdLogic.modelMap.get(new Integer(1)));

		log = "Mon Feb 13 16:53:40 2012 [pid 25823] [userZ] OK DOWNLOAD: Client \"10.74.99.178\", \"/xxx.doc\", 108 bytes, 78.00Kbyte/sec";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(2, log);
		vsftpdLogic.storeModel(model);
		Assert.assertNotNull(vsftpdLogic.modelMap.get(new Integer(2)));
		
		// 検知対象外のログ（検知モデルがnull）の場合は保存しない
		log = "Thu Jul 17 10:22:41 2014 [pid 3319] [vsftp] OK RENAME: Client \"10.216.216.209\", \"/download/tmp/dl.bin /download/tmp/dl5.bin\"";
		vsftpdLogic.authLog.separateColumn(log,2);
		model = vsftpdLogic.createModel(3, log);
		vsftpdLogic.storeModel(model);
		Assert.assertNull(vsftpdLogic.modelMap.get(new Integer(3)));
	}

	/**
	 * Placeholder for the constructor test; it has an empty body, so it always passes.
	 */
	@Test
	public void testAuthLogVsftpdScannerLogic() {
	}

}
