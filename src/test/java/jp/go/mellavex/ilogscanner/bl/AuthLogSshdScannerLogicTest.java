/*
 * Checks AuthLogSshdScannerLogic against two sshd log layouts: a syslog line with no year ("May 14
 * 10:04:34") and an ISO-8601 line with year and offset. setUpBeforeClass writes one log line per
 * layout to a file and builds one logic instance per file, passing format code 1 or 2 and a
 * reference date whose year is forced to 2014; tearDownAfterClass deletes both files. Each test
 * fills Model and AuthLogScannerCondition objects by hand, calls one logic method, and reads the
 * logic's internal collections (loginInfo, modelMap, removeList, loginDetections) to see what
 * changed. The two instances are static and shared, so entries left by one test stay visible to
 * the next, which is why several tests clear removeList, modelMap or bindLineNumber before or
 * after use.
 */
package jp.go.mellavex.ilogscanner.bl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.LoginInfo;
import jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model;
import jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.OperationType;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.xmlreport.entity.LoginDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Note;
import jp.go.mellavex.ilogscanner.xmlreport.entity.SourceLog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit 4 test class; the class-level setup and teardown are static, so the log files and both
 * logic instances exist once for every test method here.
 */
public class AuthLogSshdScannerLogicTest {

	/**
	 * Logic built with format code 1; the tests show that this code drops the year from report
	 * dates ("07/01") and fills in 2014 for log lines that carry no year.
	 */
	private static AuthLogSshdScannerLogic oldFmtLogic = null;
	/**
	 * Logic built with format code 2; the tests show that this code keeps four-digit years in
	 * every date string it produces.
	 */
	private static AuthLogSshdScannerLogic newFmtLogic = null;

	// TEST 対象ファイルパス
	private static String sshOldFmtFilePath;
	/**
	 * Both paths are set in setUpBeforeClass and used again in tearDownAfterClass and in the tests
	 * that call setFilePath.
	 */
	private static String sshNewFmtFilePath;


	/**
	 * Runs once before any test; the files it writes must exist before the constructors below
	 * receive their paths.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {

		// CALENDAR用意
		Calendar now = Calendar.getInstance();
		// Starts from the current month, day and time, so only the year is fixed;
		// testConvertToDate builds its expected value the same way.
		now.setTime(new Date());
		// The year 2014 is what createModel's expected timestamps rely on, such as "May 14
		// 11:15:50" becoming "2014/05/14 11:15:50".
		now.set(Calendar.YEAR, 2014);

		// The absolute form of "." ends in "/.", so its parent is the working directory itself,
		// and the log files are written there.
		File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		String filePathInfo = new StringBuilder()
				.append(fileParentDirectory.getAbsolutePath())
				.append(CommonConsts.DIR_SEP)
				.toString();

		// Path of the file holding the syslog-style line without a year.
		sshOldFmtFilePath =  new StringBuilder()
				.append(filePathInfo)
				.append("ssh_traditional_1.log")
				.toString();

		// A single successful password login in the layout that format code 1 parses.
		String[] txtData = {
				 "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2"
		};

		// The lines are added to the file one at a time through FileInfo.writeAppend.
		for (int i = 0; i< txtData.length; i++) {
			FileInfo.writeAppend(sshOldFmtFilePath, txtData[i]);
		}

		// Path of the file holding the ISO-timestamp line.
		sshNewFmtFilePath =  new StringBuilder()
				.append(filePathInfo)
				.append("ssh_file_1.log")
				.toString();

		// The same kind of accepted-password line, but stamped "2014-07-15T18:04:34.074579+09:00",
		// which is the layout format code 2 reads.
		String[] txtData2 = {
				"2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2",
		};

		// TEST用ファイル作成
		for (int i = 0; i< txtData2.length; i++) {
			// Each line of txtData2 is written to the new-format file in order.
			FileInfo.writeAppend(sshNewFmtFilePath, txtData2[i]);
		}

		// Arguments are the 2014 reference date, the log path and the format code; the third
		// argument is the only input that separates the two instances' behaviour in the tests.
		oldFmtLogic = new AuthLogSshdScannerLogic(now.getTime(), sshOldFmtFilePath, 1);
		// Same reference date as the old-format instance, so any difference in output comes from
		// the path and format code 2.
		newFmtLogic = new AuthLogSshdScannerLogic(now.getTime(), sshNewFmtFilePath, 2);
	}


	/**
	 * Runs once after all tests and removes both log files so they do not carry into the next run.
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		// TEST用ファイル削除
		ArrayList<File> fileList = new ArrayList<File>();
		// The same paths built in setUpBeforeClass are collected for deletion.
		fileList.add( new File(sshOldFmtFilePath));
		fileList.add( new File(sshNewFmtFilePath));

		for (File file : fileList) {
			// The boolean result of delete is ignored, so a file that cannot be removed does not
			// fail the run.
			file.delete();
		}
	}

	/**
	 * Sets up a login that never logged out and lets checkLongLogin report it; there are no
	 * assertions, so the test fails only if the detection, note or source-log entry read below is
	 * missing and the lookup throws.
	 */
	@Test
	public void testCheckLongLogin() throws ParseException {
		// Points the shared instance back at the old-format file, because another test may have
		// changed its path.
		oldFmtLogic.setFilePath(sshOldFmtFilePath);
		// Clears line numbers queued by other tests so they are not processed with this scenario.
		oldFmtLogic.removeList.clear();
		// Parses "yyyy/MM/dd HH:mm:ss" strings in the default time zone, the same pattern the
		// other tests use for timestamps.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		// 基準用モデル作成
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Count 3 with unit 1 sets the long-login limit to 3 minutes; in testDetectStatusLongTime
		// unit 2 means hours and unit 3 means days.
		cond.longTimeLoginCount=3;
		cond.longTimeLoginUnit=1;
		oldFmtLogic.setAuthLogScannerCondtion(cond);

		// Model is an inner class of the logic, so it has to be created through an existing
		// instance with the "outer.new" form.
		AuthLogScannerLogic.Model modelOrg =oldFmtLogic. new Model();
		modelOrg.timeStamp = sdf.parse("2014/07/08 09:25:30"); // timeStamp
		modelOrg.user = "testuser"; // user
		modelOrg.lineNumber =12344; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		modelOrg.result=true; // result
		modelOrg.processId = "777"; //processId
		modelOrg.ipAddress = "1.1.1.1";

		// The entry under key 110 is the LoginInfo this class reads and writes in every long-login
		// scenario.
		AuthLogScannerLogic.LoginInfo info = oldFmtLogic.loginInfo.get(110);

		info = oldFmtLogic.loginInfo.get(110);
		// Binds the login's line number to its process id 777, so the open session can be found
		// again from its process id.
		info.bindLineNumber.put(modelOrg.processId, new ArrayList<Integer>());
		info.bindLineNumber.get(modelOrg.processId).add(modelOrg.lineNumber);

		// modelMap is keyed by line number, so 12344 resolves to modelOrg when the binding above
		// is followed.
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);

		// The latest log time is set to the current date, years after the 2014-07-08 09:25:30
		// login, so the still-bound login is far past the 3-minute limit when checkLongLogin runs.
		oldFmtLogic.updateLatest(123, "This is latest log", new Date());

		// 長時間ログイン判定処理呼び出し
		oldFmtLogic.checkLongLogin();

		//出力データチェック
		System.out.println("---testCheckLongLogin---");
		// Reads the detection stored under the same key 110 whose LoginInfo was filled above.
		LoginDetection detection = oldFmtLogic.loginDetections.get(110);
		// Prints only the first note's properties, so a detection with no notes throws here.
		Note note = detection.application.notes.get(0);
		for(Note.Property item : note.property) {
			System.out.println(new StringBuilder()
				.append("{key,val}={")
				.append(item.name)
				.append(", ")
				.append(item.value)
				.append("}")
				.toString());
		}
		// Each printed source-log line pairs its line number with the raw log text.
		List<SourceLog.Line> lines = detection.application.sourceLog.get(0).line;
		for(SourceLog.Line line : lines) {
			System.out.println(new StringBuilder().append("no={").append(line.no).append("}, log={").append(line.log).append("}").toString());
		}

		// クリーナップ
		detection.application.notes.get(0).property.clear();
		detection.application.sourceLog.get(0).line.clear();
		// Removing the bindings, queued lines and models leaves the shared instance empty for the
		// long-login state that testDetectStatusLongTime builds from scratch.
		oldFmtLogic.removeList.clear();
		info.bindLineNumber.clear();
		oldFmtLogic.modelMap.clear();
	}

	/**
	 * Checks the " - " joined period text that the report summary shows for every mix of missing
	 * and present bounds.
	 */
	@Test
	public void testSetReportAppointmentDate() {
		// Input dates carry the year; with format code 1 the year is cut off in the output.
		String from = "2013/03/01";
		String to = "2013/04/01";

		// old format
		oldFmtLogic.setReportAppointmentDate(null, null);
		// With both bounds null, each side becomes empty and only the separator " - " is left.
		assertEquals(" - ", oldFmtLogic.analysisReport.summary.specifiedPeriod);

		// A missing start leaves nothing before the separator; the end "2013/04/01" shortens to
		// "04/01".
		oldFmtLogic.setReportAppointmentDate(null, to);
		assertEquals(" - 04/01", oldFmtLogic.analysisReport.summary.specifiedPeriod);

		// A missing end leaves the text after the separator empty, keeping the trailing space.
		oldFmtLogic.setReportAppointmentDate(from, null);
		assertEquals("03/01 - ", oldFmtLogic.analysisReport.summary.specifiedPeriod);

		// Both bounds present: "2013/03/01" and "2013/04/01" become "03/01 - 04/01".
		oldFmtLogic.setReportAppointmentDate(from, to);
		assertEquals("03/01 - 04/01", oldFmtLogic.analysisReport.summary.specifiedPeriod);

		// new format
		newFmtLogic.setReportAppointmentDate(from, to);
		// Format code 2 keeps the years, giving "2013/03/01 - 2013/04/01" for the same inputs.
		assertEquals("2013/03/01 - 2013/04/01", newFmtLogic.analysisReport.summary.specifiedPeriod);
	}

	/**
	 * getStartDate reads analysisReport.startDate and shortens it according to the instance's
	 * format code.
	 */
	@Test
	public void testGetStartDate() {
		// old format
		oldFmtLogic.analysisReport.startDate = "2014/07/01";
		// "2014/07/01" loses its year for format code 1.
		assertEquals("07/01", oldFmtLogic.getStartDate());

		// new format
		newFmtLogic.analysisReport.startDate = "2014/07/01";
		// Format code 2 returns the stored string with the year kept.
		assertEquals("2014/07/01", newFmtLogic.getStartDate());
	}

	/**
	 * Same year handling as getStartDate, applied to analysisReport.endDate.
	 */
	@Test
	public void testGetEndDate() {
		// old format
		oldFmtLogic.analysisReport.endDate = "2014/07/31";
		// "2014/07/31" shortens to "07/31" for format code 1.
		assertEquals("07/31", oldFmtLogic.getEndDate());

		// new format
		newFmtLogic.analysisReport.endDate = "2014/07/31";
		assertEquals("2014/07/31", newFmtLogic.getEndDate());
	}

	/**
	 * Checks both modes of makeTimeString on a fixed moment, 2013-02-01 09:30:59.
	 */
	@Test
	public void testMakeTimeString() {
		// Milliseconds stay at the current value, which has no effect because neither mode prints
		// seconds or finer units.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.YEAR, 2013);
		// Calendar months count from 0, so 1 is February and the expected strings read "02".
		cal.set(Calendar.MONTH, 1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 9);
		cal.set(Calendar.MINUTE, 30);
		cal.set(Calendar.SECOND, 59);

		// 0: 日付のみ, 1: 時刻付き
		assertEquals("2013/02/01", oldFmtLogic.makeTimeString(cal.getTime(), 0));
		// Mode 1 adds hours and minutes and, for format code 1, drops the year; the 59 seconds do
		// not appear.
		assertEquals("02/01 09:30", oldFmtLogic.makeTimeString(cal.getTime(), 1));

		// Mode 0 prints the full date with the year for both format codes.
		assertEquals("2013/02/01", newFmtLogic.makeTimeString(cal.getTime(), 0));
		// Format code 2 keeps the year in mode 1 as well: "2013/02/01 09:30".
		assertEquals("2013/02/01 09:30", newFmtLogic.makeTimeString(cal.getTime(), 1));
	}

	/**
	 * The application label expected in reports from this scanner is "sshd(SSH)".
	 */
	@Test
	public void testGetApplicationName() {
		// application名 比較
		assertEquals("sshd(SSH)", oldFmtLogic.getApplicationName());
	}

	/**
	 * Enables many-login detection and feeds login records under three threshold settings; only
	 * the first case, a TYPE_ROOT record, has an assertion.
	 */
	@Test
	public void testDetectAttackLogin() {
		// 入力ログ Model生成
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Detection is switched on before the first call, so the false result that follows is due
		// to the operation type alone.
		cond.enableManyLoginDetection=true;
		oldFmtLogic.setAuthLogScannerCondtion(cond);
		Model model = oldFmtLogic.new Model();

		// ---------------
		// OPERATION TYPE 非該当
		// ---------------
		model.operationType = OperationType.TYPE_ROOT;

		// A TYPE_ROOT record must return false even with many-login detection enabled.
		assertFalse( oldFmtLogic.detectAttackLogin( model ));


		// ---------------
		// 閾値 1
		// ---------------
		cond.manyLoginCount=10;	// 10 access per 1 min
		// Unit 1 with count 10 reads as 10 logins per minute, as the comment beside the count
		// says.
		cond.manyLoginUnit=1;

		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "userA";
		model.lineNumber = 1;
		model.result = true;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackLogin( model );

		// 内部列変化を確認 TODO

		// ---------------
		// 閾値 2
		// ---------------
		cond.manyLoginCount=50;	//  50 access per 1 hours
		// Unit 2 moves the window to one hour with a count of 50; this time the login is a failure
		// for userB.
		cond.manyLoginUnit=2;

		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "userB";
		model.lineNumber = 2;
		model.result = false;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackLogin( model );

		// 内部列変化を確認 TODO


		// ---------------
		// 閾値 3
		// ---------------
		cond.manyLoginCount=100;	//  100 access per 24 hours
		cond.manyLoginUnit=3;

		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "userB";
		model.lineNumber = 2;
		model.result = false;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackLogin( model );

		// 内部列変化を確認 TODO
	}

	/**
	 * Same three-threshold pattern as testDetectAttackLogin, applied to concentrated connections;
	 * only the TYPE_ROOT case is asserted.
	 */
	@Test
	public void testDetectAttackConnect() {
		// 入力ログ Model生成
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Turns on concentrated-connection detection before the first call, so the assertion below
		// depends only on the record type.
		cond.enableConcentLoginDetection=true;
		oldFmtLogic.setAuthLogScannerCondtion(cond);
		Model model = oldFmtLogic.new Model();


		// ---------------
		// OPERATION TYPE 非該当
		// ---------------
		model.operationType = OperationType.TYPE_ROOT;

		// A TYPE_ROOT record must not be counted as a connection and returns false.
		assertFalse( oldFmtLogic.detectAttackConnect( model ));

		// ---------------
		// 閾値 1
		// ---------------
		cond.concentLoginCount=10;	// 10 access per 1 min
		// 10 connections per minute; unlike the login test, no user or result is set on the model.
		cond.concentLoginUnit=1;

		model.operationType = OperationType.TYPE_LOGIN;
		model.lineNumber = 1;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackConnect( model );

		// 内部列変化を確認 TODO


		// ---------------
		// 閾値 2
		// ---------------
		cond.concentLoginCount=50;	//  50 access per 1 hours
		cond.concentLoginUnit=2;

		model.operationType = OperationType.TYPE_LOGIN;
		model.lineNumber = 2;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackConnect( model );

		// 内部列変化を確認 TODO



		// ---------------
		// 閾値 3
		// ---------------
		cond.concentLoginCount=100;	//  100 access per 24 hours
		cond.concentLoginUnit=3;

		model.operationType = OperationType.TYPE_LOGIN;
		model.lineNumber = 2;

		// 判定処理呼び出し
		oldFmtLogic.detectAttackConnect( model );

		// 内部列変化を確認 TODO
	}

	/**
	 * Checks that an su record is not reported as off-hours activity, then runs one login through
	 * a 0000-2359 business window without asserting the result.
	 */
	@Test
	public void testDetectStatusOffWork() {

		// 入力ログ Model生成
		Model model = oldFmtLogic.new Model();
		// The timestamp is the current time, so any hour-based check sees the time the test runs.
		model.timeStamp = new Date();


		// OPERATION TYPE 非該当
		model.operationType = OperationType.TYPE_ROOT;


		// No condition is set in this test before this call, so it runs with whatever condition an
		// earlier test left on the shared instance.
		assertFalse( oldFmtLogic.detectStatusOffWork(model) );


		// ---------------
		// CONDTION 時間設定
		// ---------------
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Hours are given as four-digit "HHmm" strings; "0000" to "2359" covers the whole day up
		// to 23:59.
		cond.bussnessHourFrom    = "0000";
		cond.bussnessHourTo   = "2359";

		// The new condition replaces the one used for the assertion above.
		oldFmtLogic.setAuthLogScannerCondtion(cond);

		model.operationType = OperationType.TYPE_LOGIN;


		// 判定処理呼び出し
		oldFmtLogic.detectStatusOffWork(model);
	}

	/**
	 * detectStatusSu flags records by operation type: TYPE_ROOT returns true and TYPE_LOGIN
	 * returns false, with only a timestamp set on the model.
	 */
	@Test
	public void testDetectStatusSu() {
		oldFmtLogic.setFilePath(sshOldFmtFilePath);
		// 入力ログ Model生成
		Model model = oldFmtLogic.new Model();


		model.timeStamp = new Date();
		model.operationType = OperationType.TYPE_ROOT;

		// A su (TYPE_ROOT) record is reported.
		assertTrue( oldFmtLogic.detectStatusSu(model) );


		model.operationType = OperationType.TYPE_LOGIN;

		// The same model turned into a login is not reported as su.
		assertFalse( oldFmtLogic.detectStatusSu(model) );
	}

	/**
	 * Checks that logins from addresses outside the permitted list are flagged and that su records
	 * are ignored by this check.
	 */
	@Test
	public void testDetectStatusExIP() {
		// ---------------
		// CONDTION IP設定
		// ---------------

		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		cond.enablePermitIpDetection=true;
		// The "*" in the last position is a wildcard, so the pattern allows any address that
		// begins with "127.0.0.".
		cond.permitIps = new String[] {"127.0.0.*"};

		oldFmtLogic.setAuthLogScannerCondtion(cond);

		// Called after the condition is set so that the permitted list is built from these
		// permitIps; the detectStatusExIP calls below depend on this order.
		oldFmtLogic.makeConditionIpAddress();



		oldFmtLogic.setFilePath(sshOldFmtFilePath);
		// 入力ログ Model生成
		Model model = oldFmtLogic.new Model();


		model.timeStamp = new Date();
		model.ipAddress = "127.0.1.1";
		model.operationType = OperationType.TYPE_LOGIN;

		// A login from an address outside the permitted list is reported.
		assertTrue( oldFmtLogic.detectStatusExIP(model) );


		model.ipAddress = "127.0.0.2";
		model.operationType = OperationType.TYPE_LOGIN;

		// A login from a permitted address is not reported.
		assertFalse( oldFmtLogic.detectStatusExIP(model) );



		model.operationType = OperationType.TYPE_ROOT;

		// With the operation changed to TYPE_ROOT and the same permitted address, the expected
		// result stays false.
		assertFalse( oldFmtLogic.detectStatusExIP(model) );

	}

	/**
	 * Only a successful TYPE_LOGIN by "root" is expected to be flagged; a failed root login, a
	 * failed login by another user and a root TYPE_ROOT record are all expected false.
	 */
	@Test
	public void testDetectStatusAdmin() {
		oldFmtLogic.setFilePath(sshOldFmtFilePath);
		// 入力ログ Model生成
		Model model = oldFmtLogic.new Model();

		model.timeStamp = new Date();

		// -----------------------
		// Admin検知ステータス (正常系TRUE)
		// -----------------------
		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "root";
		model.result = true;

		// A successful login as root returns true.
		assertTrue( oldFmtLogic.detectStatusAdmin(model) );	// TRUE -> 異常状態


		// -----------------------
		// Admin検知ステータス (正常系FALSE)
		// -----------------------
		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "root";
		model.result = false;

		// The same root login that failed returns false, so the check needs both the user and a
		// successful result.
		assertFalse( oldFmtLogic.detectStatusAdmin(model) );	// FALSE -> 正常状態


		// 管理者ユーザではなく認証も失敗しているので正常
		model.operationType = OperationType.TYPE_LOGIN;
		model.user = "foobarbaz";
		model.result = false;

		// A failed login by a user other than root also returns false.
		assertFalse( oldFmtLogic.detectStatusAdmin(model) );	// FALSE -> 正常状態


		// -----------------------
		// Admin検知ステータス (正常系TYPE ROOT判定)
		// -----------------------
		model.operationType = OperationType.TYPE_ROOT;
		model.user = "root";
		model.result = true;


		// A TYPE_ROOT record returns false even with user "root" and a successful result, so only
		// TYPE_LOGIN records are considered.
		assertFalse( oldFmtLogic.detectStatusAdmin(model) );

	}

	/**
	 * Walks detectStatusLongTime through login, repeat login, unmatched logout and logouts just
	 * below and exactly at 3 minutes, 3 hours and 3 days, checking the bindings in loginInfo and
	 * the lines queued in removeList at each step.
	 */
	@Test
	public void testDetectStatusLongTime() throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


		AuthLogScannerLogic.Model modelOrg =oldFmtLogic. new Model();
		modelOrg.timeStamp = sdf.parse("2014/07/08 09:25:30"); // timeStamp
		modelOrg.user = "testuser"; // user
		modelOrg.lineNumber =12344; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		modelOrg.result=true; // result
		// modelOrg is not bound or stored yet; later steps put it into bindLineNumber and modelMap
		// by hand before each timed logout.
		modelOrg.processId = "777"; //processId



		oldFmtLogic.setFilePath(sshOldFmtFilePath);
		// 入力ログ Model生成
		Model model = oldFmtLogic.new Model();

		// One model object is reused and changed for every step, so each step sets all the fields
		// that step depends on.
		model.user = "testuser";

		// ---------------
		// 長時間ログイン検知設定
		// ---------------

		AuthLogScannerCondition cond = new AuthLogScannerCondition();



		// ---------------
		// 検知させないログ1
		// ---------------
		cond.enableLongLoginDetection=true;
		// Long-login detection is enabled, but no limit is set before the first two calls.
		oldFmtLogic.setAuthLogScannerCondtion(cond);


		model.operationType = OperationType.TYPE_ROOT;

		// A TYPE_ROOT record is never treated as a login or logout here and returns false.
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));



		// ---------------
		// 検知させないログ2
		// ---------------
		model.result=false;
		// A failed login (result false) returns false and, per the next steps, is not expected to
		// leave a binding.
		model.operationType = OperationType.TYPE_LOGIN;

		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));


		// ---------------
		// 長時間ログイン判定処理呼び出し(単純ログイン)
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 min
		// Count 3 with unit 1 gives a 3-minute limit.
		cond.longTimeLoginUnit=1;

		// 入力ログ
		model.timeStamp = sdf.parse("2014/07/08 09:25:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; //processId
		model.operationType = OperationType.TYPE_LOGIN;

		// 処理結果 確認 検知していないこと。
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// test登録処理結果 確認
		LoginInfo info = oldFmtLogic.loginInfo.get(110);
		// A successful login returns false but records its line number, 12345, as the first entry
		// in the list bound to process id 777.
		assertEquals(model.lineNumber, info.bindLineNumber.get(model.processId).get(0).intValue());


		// ---------------
		// 長時間ログイン判定処理呼び出し(単純ログイン)２回目
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 min
		cond.longTimeLoginUnit=1;

		// 入力ログ
		model.timeStamp = sdf.parse("2014/07/08 09:25:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; //processId
		model.operationType = OperationType.TYPE_LOGIN;

		// 処理結果 確認 検知していないこと。
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// test登録処理結果 確認
		info = oldFmtLogic.loginInfo.get(110);
		// Logging in again with the same process id adds a second 12345 to the same list; repeated
		// line numbers are kept, not merged.
		assertEquals(model.lineNumber, info.bindLineNumber.get(model.processId).get(1).intValue());

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 未検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 min
		cond.longTimeLoginUnit=1;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/08 09:28:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		// Process id 888 has no bound login, so this logout has nothing to pair with.
		model.processId = "888"; //processId
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// A logout with no matching login returns false.
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// Empties removeList so the next step's check of its first element sees only what that
		// step adds.
		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3分未満、未検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 min
		cond.longTimeLoginUnit=1;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/08 09:28:29"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		// The 777 list still holds the two 12345 entries from the logins above, and modelMap holds
		// this same model object under 12345, so the logout is paired with those entries rather
		// than with modelOrg.
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		// Reads the same LoginInfo entry the method updates, so the assertions below see the
		// method's changes.
		info = oldFmtLogic.loginInfo.get(110);

		// 対応するentryがメモリにはあること
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListに削除対象の行番号が登録されていること
		assertEquals(model.lineNumber, oldFmtLogic.removeList.get(0).intValue());

		// Resets the queue before each timed case so that the first element of removeList belongs
		// to the current case.
		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3分ちょうど、検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 min
		cond.longTimeLoginUnit=1;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/08 09:28:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		info.bindLineNumber.put(model.processId, new ArrayList<Integer>());
		// The list for 777 is replaced by a new one containing only 12344.
		info.bindLineNumber.get(model.processId).add(modelOrg.lineNumber);	// ステータスに対して対応するentryがメモリにあること。

		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// 09:28:30 is exactly 180,000 ms (3 minutes) after 09:25:30 and is detected, so a duration
		// equal to the limit counts as long.
		assertEquals(true,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListにmodelOrgの行番号が登録されていること
		assertEquals(modelOrg.lineNumber, oldFmtLogic.removeList.get(0).intValue());

		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3時間未満、未検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 hours
		// Unit 2 turns count 3 into 3 hours, that is 10,800,000 ms.
		cond.longTimeLoginUnit=2;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/08 12:25:29"); // timeStamp
		// The logout at 12:25:29 is 2 hours 59 minutes 59 seconds after the login, one second
		// under the limit.
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		info.bindLineNumber.put(model.processId, new ArrayList<Integer>());
		info.bindLineNumber.get(model.processId).add(modelOrg.lineNumber);	// ステータスに対して対応するentryがメモリにあること。

		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// Under the limit: false, but the binding for 777 is still removed and 12344 is still
		// queued in removeList.
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListにmodelOrgの行番号が登録されていること
		assertEquals(modelOrg.lineNumber, oldFmtLogic.removeList.get(0).intValue());

		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3時間ちょうど、検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 hours
		cond.longTimeLoginUnit=2;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/08 12:25:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		info.bindLineNumber.put(model.processId, new ArrayList<Integer>());
		info.bindLineNumber.get(model.processId).add(modelOrg.lineNumber);	// ステータスに対して対応するentryがメモリにあること。

		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// A duration of exactly 10,800,000 ms matches the 3-hour limit and is detected.
		assertEquals(true,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListにmodelOrgの行番号が登録されていること
		assertEquals(modelOrg.lineNumber, oldFmtLogic.removeList.get(0).intValue());

		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3日未満、未検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 days
		cond.longTimeLoginUnit=3;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/11 09:25:29"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		info.bindLineNumber.put(model.processId, new ArrayList<Integer>());
		info.bindLineNumber.get(model.processId).add(modelOrg.lineNumber);	// ステータスに対して対応するentryがメモリにあること。

		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// Under the 3-day limit: false, while the binding is still dropped and 12344 is still
		// queued.
		assertEquals(false,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListにmodelOrgの行番号が登録されていること
		assertEquals(modelOrg.lineNumber, oldFmtLogic.removeList.get(0).intValue());

		oldFmtLogic.removeList.clear();

		// ---------------
		// 長時間ログイン判定処理呼び出し(ログイン→ログアウト故にエントリを削除する) 3日ちょうど、検知
		// ---------------

		// 長時間ログインを検知
		cond.longTimeLoginCount=3;	// 3 days
		cond.longTimeLoginUnit=3;

		// ログアウトログ
		model.timeStamp = sdf.parse("2014/07/11 09:25:30"); // timeStamp
		model.lineNumber =12345; // lineNumber, modelMapとの整合を取るためmodelMap.put内で使用される
		model.result=true; // result
		model.processId = "777"; // modelOrgのプロセスIDと合わせる
		model.operationType = OperationType.TYPE_LOGOUT;


		info = oldFmtLogic.loginInfo.get(110);
		info.bindLineNumber.put(model.processId, new ArrayList<Integer>());
		info.bindLineNumber.get(model.processId).add(modelOrg.lineNumber);	// ステータスに対して対応するentryがメモリにあること。

		// modelMapにmodelOrgとmodelを登録
		oldFmtLogic.modelMap.put(modelOrg.lineNumber, modelOrg);
		oldFmtLogic.modelMap.put(model.lineNumber, model);

		// Exactly at the 3-day limit is detected, the same boundary rule as for minutes and hours.
		assertEquals(true,  oldFmtLogic.detectStatusLongTime(model));

		// bindLineNumberからentryが消えていること
		assertEquals(null, info.bindLineNumber.get(model.processId));

		// removeListにmodelOrgの行番号が登録されていること
		assertEquals(modelOrg.lineNumber, oldFmtLogic.removeList.get(0).intValue());
	}

	@Test
	public void testAuthLogSshdScannerLogic() {
	}

	@Test
	public void testGetProcessIdFromTag() {
	}

	@Test
	public void testGetConditionMillSec() {
	}

	/**
	 * Parses raw syslog lines from sshd and su into Model objects and checks every field that
	 * createModel fills in for logins, failures, logouts and su attempts.
	 */
	@Test
	public void testCreateModel() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Model model;
		String log;


		// ---------------------------------------------------------------
		// accept passwordを成功例
		// ---------------------------------------------------------------
		log = "May 14 11:15:50 MyServer sshd[3688]: Accepted password for userZ from 10.216.216.64 port 60141 ssh2";
		// Each case splits the line with authLog.separateColumn using format code 1 before calling
		// createModel on that same line.
		oldFmtLogic.authLog.separateColumn(log, 1);

		// The line number passed in is copied to model.lineNumber, and the raw line is kept in
		// model.line.
		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		assertEquals( "userZ",model.user );
		assertEquals( null,model.filePath );
		assertEquals( "3688",model.processId );
		assertEquals( true,model.result );
		// The log line has no year; 2014 comes from the reference date given to the constructor.
		assertEquals( "2014/05/14 11:15:50",sdf.format(model.timeStamp) );
		assertEquals( "10.216.216.64",model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_LOGIN, model.operationType );
		assertEquals( log, model.line );


		// ---------------------------------------------------------------
		// accept passwordを失敗例
		// ---------------------------------------------------------------
		log = "May 14 11:15:33 MyServer sshd[3688]: Failed password for userZ from 10.216.216.64 port 60141 ssh2";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		assertEquals( "userZ",model.user );
		assertEquals( null,model.filePath );
		assertEquals( "3688",model.processId );
		assertEquals( false,model.result );
		assertEquals( "2014/05/14 11:15:33",sdf.format(model.timeStamp) );
		assertEquals( "10.216.216.64",model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_LOGIN, model.operationType );
		assertEquals( log, model.line );


		// ---------------------------------------------------------------
		// accept passwordを失敗例（バリエーション2 順番前後&Failed none文言含有）
		// ---------------------------------------------------------------
		log = "May 14 11:24:19 MyServer sshd[3729]: Failed none for invalid user foo from 10.216.216.64 port 60141 ssh2";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		// For "Failed none for invalid user foo", the user is the word after "invalid user", not
		// "invalid", and the result is false.
		assertEquals( "foo",model.user );
		assertEquals( null,model.filePath );
		assertEquals( "3729",model.processId );
		assertEquals( false,model.result );
		assertEquals( "2014/05/14 11:24:19",sdf.format(model.timeStamp) );
		assertEquals( "10.216.216.64",model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_LOGIN, model.operationType );
		assertEquals( log, model.line );



		// ---------------------------------------------------------------
		// ログアウト
		// ---------------------------------------------------------------
		log = "Apr 10 16:15:51 MyServer sshd[3692]: pam_unix(sshd:session): session closed for user userV";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		// For "session closed for user userV", the record becomes a TYPE_LOGOUT with result true,
		// the pid from "sshd[3692]" and no IP address.
		assertEquals( "userV",model.user );
		assertEquals( null,model.filePath );
		assertEquals( "3692",model.processId );
		assertEquals( true,model.result );
		assertEquals( "2014/04/10 16:15:51",sdf.format(model.timeStamp) );
		// The IP address stays null because the logout line has no "from" part.
		assertEquals( null,model.ipAddress );
		assertEquals(0, model.id );
		assertEquals( OperationType.TYPE_LOGOUT,model.operationType );
		assertEquals( log, model.line );


		// ---------------------------------------------------------------
		// su成功例
		// ---------------------------------------------------------------


		log = "May 14 11:01:29 MyServer su: pam_unix(su:session): session opened for user root by user03(uid=501)";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		// For a su session, the user is the one after "by", with "(uid=501)" removed, rather than
		// the target user root.
		assertEquals( "user03",model.user );
		assertEquals( null,model.filePath );
		// The process id is null because the "su:" tag has no bracketed number, unlike
		// "sshd[3688]".
		assertEquals( null,model.processId );
		assertEquals( true,model.result );
		assertEquals( "2014/05/14 11:01:29",sdf.format(model.timeStamp) );
		assertEquals( null,model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_ROOT, model.operationType );
		assertEquals( log, model.line );

		// ---------------------------------------------------------------
		// su失敗例
		// ---------------------------------------------------------------


		log = "May 14 11:02:11 MyServer su: pam_unix(su:auth): authentication failure; logname=root uid=500 euid=0 tty=pts/1 ruser=user01 rhost=  user=root";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		assertEquals( "user01",model.user );	// ruser=の値を取得
		assertEquals( null,model.filePath );
		assertEquals( null,model.processId );
		// A su "authentication failure" line gives result false while keeping TYPE_ROOT.
		assertEquals( false,model.result );
		assertEquals( "2014/05/14 11:02:11",sdf.format(model.timeStamp) );
		assertEquals( null,model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_ROOT, model.operationType );
		assertEquals( log, model.line );


		// ---------------------------------------------------------------
		// accept passwordを失敗例（バリエーション）
		// ---------------------------------------------------------------
		log = "May 14 11:24:19 MyServer sshd[3729]: Failed password for invalid user foo from 10.216.216.64 port 60141 ssh2";
		oldFmtLogic.authLog.separateColumn(log, 1);

		model = oldFmtLogic.createModel( 12345, log );

		assertEquals( 12345, model.lineNumber );
		assertEquals( "foo",model.user );
		assertEquals( null,model.filePath );
		assertEquals( "3729",model.processId );
		assertEquals( false,model.result );
		assertEquals( "2014/05/14 11:24:19",sdf.format(model.timeStamp) );
		assertEquals( "10.216.216.64",model.ipAddress );
		assertEquals( 0, model.id );
		assertEquals( OperationType.TYPE_LOGIN, model.operationType );
		assertEquals( log, model.line );

	}

	/**
	 * Checks that convertToDate maps null to null, puts the 2014 reference year on old-format
	 * dates, and returns the calendar's own time for format code 2.
	 */
	@Test
	public void testConvertToDate() {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// The time is captured before the year is changed to 2011, so the old-format expectation
		// can use the original month, day and time.
		Date now = cal.getTime();

		cal.set(Calendar.YEAR,2011);

		// A null Calendar gives a null Date.
		assertEquals(null, oldFmtLogic.convertToDate(null));
		// For the old format, the 2011 set on cal is not kept. The result must equal the date
		// taken before that change, in the scan year 2014 set up in setUpBeforeClass.
		Calendar expected = Calendar.getInstance();
		expected.setTime(now);
		expected.set(Calendar.YEAR, 2014);
		assertEquals(expected.getTime(), oldFmtLogic.convertToDate(cal));

		// Format code 2 keeps the year of the calendar it is given, 2011 here.
		assertEquals(cal.getTime(), newFmtLogic.convertToDate(cal));

	}

	/**
	 * Feeds two models and a fixed duration to setLoginDetectionLongTime and prints the resulting
	 * note properties and source lines; like testCheckLongLogin it has no assertions.
	 */
	@Test
	public void testSetLoginDetectionLongTime() {

		long time = 259200000L;  // 3 days
		time += 10800000L;  // 3 hours
		// The total is 259,200,000 + 10,800,000 + 180,000 = 270,180,000 ms, so the days, hours and
		// minutes are each 3.
		time += 180000L;  // 3 minutes

		// Resets the shared instance to the old-format file in case another test changed the path.
		oldFmtLogic.setFilePath(sshOldFmtFilePath);

		Model model1 = oldFmtLogic.new Model();
		model1.lineNumber = 1;
		model1.user = "user1";
		model1.timeStamp = new Date();
		model1.ipAddress = "1.1.1.1";
		model1.line = "log1";

		Model model2 = oldFmtLogic.new Model();
		model2.lineNumber = 2;
		model2.user = "user2";
		model2.timeStamp = new Date();
		model2.ipAddress = "2.2.2.2";
		model2.line = "log2";

		// The two models go in as one array together with the duration; their line numbers 1 and 2
		// and texts "log1" and "log2" show up in the printed source lines.
		oldFmtLogic.setLoginDetectionLongTime(new Model[]{model1, model2}, time);

		// 出力データチェック
		LoginDetection detection = oldFmtLogic.loginDetections.get(110);
		// Only the first note is printed, so a detection without notes throws here.
		Note note = detection.application.notes.get(0);
		System.out.println("---testSetLoginDetectionLongTime---");
		for(Note.Property item : note.property) {
			System.out.println(new StringBuilder()
			.append("{key,val}={")
			.append(item.name)
			.append(", ")
			.append(item.value)
			.append("}")
			.toString());
		}
		// Source lines are read from the first source log of the same detection, key 110.
		List<SourceLog.Line> lines = detection.application.sourceLog.get(0).line;
		for(SourceLog.Line line : lines) {
			System.out.println(new StringBuilder().append("no={").append(line.no).append("}, log={").append(line.log).append("}").toString());
		}

	}
}
