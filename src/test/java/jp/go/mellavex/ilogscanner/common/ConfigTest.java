/*
 * Tests the Config singleton in two ways: save and load round trips, and INI files written with
 * ini4j. For each file it checks the parsed fields, the three validate methods, the mapping
 * between unit names and IDs, and the Date getters for scan dates and business hours. A load test
 * calls one private helper, which deletes the config file in the working directory, creates it
 * empty, fills sections and keys through setText and stores it. The test then gets the instance,
 * calls load and asserts. setUp clears the static instance before every test, and the empty
 * tearDown leaves the file in place, so the file on disk is state shared from one test to the
 * next.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ini4j.Wini;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit 4 test class whose tests share one file path and one static Config field, so two runs in
 * the same working directory at once would overwrite each other's file.
 */
public class ConfigTest {

	/**
	 * Every helper joins this name to the working directory. The assertions expect Config to read
	 * and write the same file, since each test checks values that a helper stored under this name.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";	// 設定ファイル
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * Each test gets a fresh Config singleton and builds its own file through a createFile helper.
	 */
	@Before
	public void setUp() throws Exception {
		// getDeclaredField finds the static field named config even if it is private, and
		// setAccessible lifts the access check. set with a null target is how reflection writes a
		// static field. Setting it to null lets the next getInstance call start over, so fields
		// loaded in one test do not carry into the next.
		Field instance = Config.class.getDeclaredField("config");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Round trip with no prepared file: save writes whatever the instance holds and load reads it
	 * back. Every field of the three sections must then be an empty string, so load must parse
	 * what save wrote as empty, not as null.
	 */
	@Test
	// Configファイルの保存が正常に行われること
	public void testSaveNormalDefault001() {
		
		// コンフィグを取得
		Config config = Config.getInstance();
		
		// 保存
		config.save();
		
		// データを再取得
		config.load();
		
		// 値チェック
		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// The raw String fields are compared here rather than the Date getters, so an empty scan
		// date is checked without any date parsing.
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);

		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		// modSecurityLogSection is the only section with two format keys, one for access lines and
		// one for error lines, and both must read back empty.
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);

		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		// This makes twenty-one checked fields in all: three for accessLogSection, four for
		// modSecurityLogSection and fourteen for authLogSection, the same keys the helpers write.
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * The window's three panels save the shared Config from their shutdown hooks at the same time,
	 * so save() must wait while another caller holds the instance.
	 */
	@Test
	public void testSaveOneCallerAtATime() throws Exception {
		// setUp has just cleared the static field, so this is the first instance of the test, and
		// both threads below use the same object.
		Config config = Config.getInstance();
		// config::save runs on its own thread so that this thread can hold the instance's monitor
		// while save is attempted.
		Thread saver = new Thread(config::save);
		// While this block holds config's monitor, save can go on only if it does not need that
		// monitor. The assertion requires it to wait, as it would if save were a synchronized
		// instance method or synchronized on this.
		synchronized (config) {
			saver.start();
			// join(1000) returns after at most one second even if the thread is still running.
			// isAlive being true then shows that save was blocked rather than finished.
			saver.join(1000);
			Assert.assertTrue(saver.isAlive());
		}
		// Leaving the block releases the monitor so save can complete. The untimed join waits for
		// it, so the write ends before the next test deletes or rewrites the same file.
		saver.join();
	}

	/**
	 * Same round trip as testSaveNormalDefault001, but the file is deleted first. save therefore
	 * has to create the file from nothing, and load has to find it and read back an empty string
	 * for every field.
	 */
	@Test
	// Configファイルの保存が正常に行われること（INIファイルが無い場合）
	public void testSaveNormalDefault002() {
		// ファイルを一度削除する
		DeleteFileNormal();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// 保存
		config.save();
		
		// データを再取得
		config.load();
		
		// 値チェック
		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// Scan dates are again compared as raw strings, so an empty value is expected to survive
		// save and load unchanged rather than turning into a default date.
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);

		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);

		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * createFileNormalDefault001 writes a file and DeleteFileNormal removes it at once, so load
	 * meets a missing file. isExistFile must report false, and every field must still be an empty
	 * string, never null.
	 */
	@Test
	// Configファイル読み込みが正常に行われること（INIファイルが無い場合）
	public void testloadAbNormal001() {
		// 設定ファイルが無い場合を想定
		createFileNormalDefault001();
		// Deleting here is what turns this into the missing-file case: the contents the helper
		// stored are never read by the load below.
		DeleteFileNormal();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		// Expected false because the file is absent at the moment this load runs, even though the
		// helper created one earlier in the same test.
		Assert.assertEquals(false, config.isExistFile());
		
		// 値チェック 値の部分がすべて空で返ってくること
		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// With no file at all, the scan date strings still read as empty, the same result an empty
		// key gives in testloadNormal001.
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		// Each of the four rules has a count and a unit, stored as two string fields, and all
		// eight must be empty when there is no file.
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Fully valid file: every section has every key, so all three validations pass and each value
	 * reads back as written. This is the baseline the later load tests vary one part at a time.
	 */
	@Test
	// Configファイル読み込みが正常に行われること
	public void testloadNormal000() {
		
		// ファイル作成
		createFileNormal000();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		// True because the helper stored the file before getInstance and load ran here.
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが正常
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// The validate methods judge the values the preceding load stored, so they must be called
		// after load; called before it, they would see whatever the instance held earlier.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(true, bAuthLog);

		// Access.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.accessLogSection.AccessLogFormat);
		// getScanDateFrom turns the stored yyyyMMdd string into a Date. Formatting it back with
		// the same pattern must give the same eight digits, which shows year, month and day were
		// parsed with no shift.
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		// The error-log format key of modSecurityLogSection is read independently of its
		// access-log format key; both hold the same format name only because the helper wrote the
		// same text to each.
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		// Counts stay text in the fields: the assertion compares the string 1, not an int. The
		// unit Min is the one getUnitId maps to 1.
		Assert.assertEquals("1", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Min", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("1", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Min", config.authLogSection.LongTimeLoginUnit);
		// getBusinessHourFrom parses a four-digit HHmm value. 0000 and 2359 are the first and last
		// minutes of a day, and formatting back with HHmm must reproduce them exactly.
		Assert.assertEquals("0000", getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals("2359", getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		// The permitted address is compared as the exact string the helper wrote, character for
		// character.
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}
	
	/**
	 * Every key present but empty: all three validations must pass, so an empty value counts as
	 * not set rather than invalid, and each field reads back as an empty string.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　数値指定が未指定の場合、単位未設定の場合
	public void testloadNormal001() {
		// ファイル作成
		createFileNormal001();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		// The file exists even though every value in it is empty, so isExistFile depends on the
		// file being there, not on its content.
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが正常
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// Because these pass with every value empty, any later test that fails validation must
		// fail on a value it actually sets.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(true, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// The raw ScanDateFrom string is checked rather than the getter, since there is no date to
		// parse from an empty value.
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		// Empty counts and empty units are accepted together; testloadNormal008 shows the outcome
		// changes once a unit name is filled in.
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Scan dates and business hours set; formats, counts, units and address empty. Validation
	 * still passes, so valid dates and hours need no format or count beside them.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　時間帯の設定だけをしなかった場合
	public void testloadNormal002() {
		// ファイル作成
		createFileNormal002();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが正常
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// accessLogSection here has only its two dates set, and they are valid, so
		// validateAcsLogConfig must return true.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(true, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// Formatting the parsed Date back must give the same eight digits that the helper wrote
		// for the start of the range.
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		// The helper copied these counts from a load of the freshly created, empty file, so they
		// hold whatever load gives for an absent key. This assertion pins that value to an empty
		// string.
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		// Business hours parse even though the count and unit keys beside them are empty: each
		// field is read on its own.
		Assert.assertEquals("0000", getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals("2359", getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Out-of-range values: a day part of 00 or 32 in every scan date, and business hours of 300
	 * and 2400. All three validations must fail. Each Date getter must return null, which the
	 * formatting helpers pass on as null.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　時間帯の設定値に不正な設定があった場合
	public void testloadNormal003() {
		// ファイル作成
		createFileNormal003();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		// The access section's format is empty here, which testloadNormal001 showed passes, so
		// this false result comes from the scan dates alone.
		Assert.assertEquals(false, bAcsLog);
		Assert.assertEquals(false, bModSecLog);
		// The auth counts and units are empty, which testloadNormal002 accepted, so the failure
		// comes from the dates or the business hours.
		Assert.assertEquals(false, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// Null means the stored string did not become a Date. Day 00 must be rejected rather than
		// rolled back to the last day of the previous month, as a lenient SimpleDateFormat would
		// do.
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		// Format fields stay empty strings even when the dates in the same section fail, so a bad
		// date does not blank or alter its neighbours.
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		// authLogSection parses its dates the same way as the other two sections: day 00 at the
		// start and day 32 at the end both give null.
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		// 300 has only three digits for the four-digit HHmm form, and 2400 uses hour 24, outside
		// 00 to 23. Both must yield null rather than a wrapped time.
		Assert.assertEquals(null, getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals(null, getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Non-numeric values: letters where month and day belong in every scan date, and letters for
	 * both business hours. The outcome must match testloadNormal003: every validation fails and
	 * every Date getter returns null.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　スキャン日付の設定値に不正な値が設定されていた場合
	public void testloadNormal004() {
		// ファイル作成
		createFileNormal004();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// Letters fail validation in all three sections alike, as the out-of-range numbers did in
		// testloadNormal003.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(false, bAcsLog);
		Assert.assertEquals(false, bModSecLog);
		Assert.assertEquals(false, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// Four year digits followed by letters cannot form a yyyyMMdd date, so the getter must
		// return null.
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("", config.authLogSection.AuthLogFormat);
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals(null, getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginUnit);
		// abcd contains no digits for an HHmm time, so both business hour getters must return
		// null.
		Assert.assertEquals(null, getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals(null, getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		Assert.assertEquals("", config.authLogSection.PermitIPAddress);
		
	}
	
	/**
	 * Count 0 with unit Min in every rule: the access and modSecurityLogSection validations pass,
	 * but validateAuthLogConfig must fail. The test also pins the unit mapping from Min to ID 1
	 * and back.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　単位IDから単位名が正しく取得されること　単位名から単位IDが正しく取得されること
	public void testloadNormal005() {
		// ファイル作成
		createFileNormal005();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// Only authLogSection differs from the passing file of testloadNormal000. Its dates and
		// hours are empty, which testloadNormal001 accepted, so the 0 counts are what make it
		// fail.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(false, bAuthLog);

		// 単位IDのチェック
		Assert.assertEquals(1, config.getUnitId("Min"));
		
		// 単位名のチェック
		Assert.assertEquals("Min", config.getUnitName(1));
		
		// Access.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.accessLogSection.AccessLogFormat);
		// Scan dates written empty stay empty strings; no date is substituted for a blank range.
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		// The count is kept as the text 0 even though validation rejects it, so load stores values
		// without judging them and only validate does the checking.
		Assert.assertEquals("0", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("0", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("0", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Min", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("0", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Min", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}
	
	/**
	 * Count 10000 with unit Hour in every rule: the other sections validate, but the auth section
	 * must fail, so the pair 10000 per Hour is rejected.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　単位IDから単位名が正しく取得されること　単位名から単位IDが正しく取得されること
	public void testloadNormal006() {
		// ファイル作成
		createFileNormal006();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		// As in testloadNormal005, formats and empty dates pass, and only the auth section reports
		// a problem.
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(false, bAuthLog);

		// 単位IDのチェック
		Assert.assertEquals(2, config.getUnitId("Hour"));
		
		// 単位名のチェック
		Assert.assertEquals("Hour", config.getUnitName(2));
		
		// Access.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.accessLogSection.AccessLogFormat);
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		// 10000 is read back as the exact text written: load neither caps nor rounds it, even
		// though validation refuses it.
		Assert.assertEquals("10000", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Hour", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("10000", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Hour", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("10000", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Hour", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("10000", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Hour", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Count 0 with unit Day in every rule: as in testloadNormal005, only the auth validation
	 * fails, and Day maps to ID 3 and back.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　単位IDから単位名が正しく取得されること　単位名から単位IDが正しく取得されること
	public void testloadNormal007() {
		// ファイル作成
		createFileNormal007();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		// The count is 0 again, which testloadNormal005 already showed fails with Min; here it
		// fails with Day as well.
		Assert.assertEquals(false, bAuthLog);

		// 単位IDのチェック
		Assert.assertEquals(3, config.getUnitId("Day"));
		
		// 単位名のチェック
		Assert.assertEquals("Day", config.getUnitName(3));
		
		// Access.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.accessLogSection.AccessLogFormat);
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		// The zero count and the Day unit are both kept as written, whatever validation concluded
		// about them.
		Assert.assertEquals("0", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Day", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("0", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Day", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("0", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Day", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("0", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Day", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}

	/**
	 * Unknown values: the format text abcde in every section, and unit Year with empty counts. The
	 * access and modSecurityLogSection validations still pass, so any format text is accepted
	 * there. The auth validation must fail, getUnitId gives 0 for Year, and getUnitName(0) gives
	 * an empty string.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　単位IDから単位名が正しく取得されること　単位名から単位IDが正しく取得されること
	public void testloadNormal008() {
		// ファイル作成
		createFileNormal008();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを取得
		config.load();
		
		// 値チェック
		// INIファイルのバリデーションが警告のため
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		// The auth validation must fail with Year as every unit, even though every count is empty.
		Assert.assertEquals(false, bAuthLog);

		// 単位IDのチェック
		Assert.assertEquals(0, config.getUnitId("Year"));
		
		// 単位名のチェック
		Assert.assertEquals("", config.getUnitName(0));
		
		// Access.log情報
		Assert.assertEquals("abcde", config.accessLogSection.AccessLogFormat);
		Assert.assertEquals("", config.accessLogSection.ScanDateFrom);
		Assert.assertEquals("", config.accessLogSection.ScanDateTo);
		
		// ModSecurity.log情報
		Assert.assertEquals("abcde", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("abcde", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateFrom);
		Assert.assertEquals("", config.modSecurityLogSection.ScanDateTo);
		
		// auth.log情報
		Assert.assertEquals("abcde", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("", config.authLogSection.ScanDateFrom);
		Assert.assertEquals("", config.authLogSection.ScanDateTo);
		
		Assert.assertEquals("", config.authLogSection.ManyLoginCount);
		// Each unit field keeps the unknown name Year; only getUnitId turns it into 0.
		Assert.assertEquals("Year", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Year", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Year", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Year", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("", config.authLogSection.BusinessHourFrom);
		Assert.assertEquals("", config.authLogSection.BusinessHourTo);
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}

	/**
	 * AccessLogFormat is written under a section named AccessALog rather than AccessLog, so the
	 * AccessLog section lacks that key. load must skip the unknown section, leave
	 * accessLogSection.AccessLogFormat empty and still read every other value, and all validations
	 * pass.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　独自のセクション名があっても読み込めること
	public void testloadNormal009() {
		
		// ファイル作成
		createFileNormal009();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを再取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());

		// 値チェック
		// INIファイルのバリデーションが正常
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		// An empty access format next to valid dates passes, as in testloadNormal002, so the stray
		// section changes nothing in validation.
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(true, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		// The auth dates are still read in full, so the unknown section does not stop load from
		// reaching later sections.
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		Assert.assertEquals("1", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Min", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("1", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Min", config.authLogSection.LongTimeLoginUnit);
		Assert.assertEquals("0000", getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals("2359", getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}
	
	/**
	 * Same as testloadNormal009, except that the stray item is a key, AccessLogBFormat, inside the
	 * AccessLog section. load must skip the unknown key, leave AccessLogFormat empty and read
	 * everything else.
	 */
	@Test
	// Configファイル読み込みが正常に行われること　無関係な設定項目、セクションがあっても問題ないこと
	public void testloadNormal010() {
		
		// ファイル作成
		createFileNormal010();
		
		// コンフィグを取得
		Config config = Config.getInstance();

		// データを再取得
		config.load();
		
		Assert.assertEquals(true, config.isExistFile());

		// 値チェック
		// INIファイルのバリデーションが正常
		boolean bAcsLog = true;
		boolean bModSecLog = true;
		boolean bAuthLog = true;
		
		bAcsLog = config.validateAcsLogConfig();
		bModSecLog = config.validateModSecLogConfig();
		bAuthLog = config.validateAuthLogConfig();
		
		Assert.assertEquals(true, bAcsLog);
		Assert.assertEquals(true, bModSecLog);
		Assert.assertEquals(true, bAuthLog);

		// Access.log情報
		Assert.assertEquals("", config.accessLogSection.AccessLogFormat);
		// The scan dates in the same section as the unknown key still parse, so the extra key does
		// not disturb its neighbours.
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.accessLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.accessLogSection.getScanDateTo()));
		
		// ModSecurity.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.AccessLogFormat);
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.modSecurityLogSection.ErrorLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.modSecurityLogSection.getScanDateTo()));
		
		// auth.log情報
		Assert.assertEquals("RSYSLOG_TraditionalFileFormat", config.authLogSection.AuthLogFormat);
		Assert.assertEquals("20140801", getYYYYMMDDFromDate(config.authLogSection.getScanDateFrom()));
		Assert.assertEquals("20140831", getYYYYMMDDFromDate(config.authLogSection.getScanDateTo()));
		
		Assert.assertEquals("1", config.authLogSection.ManyLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ManyLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ConcentrateLoginCount);
		Assert.assertEquals("Min", config.authLogSection.ConcentrateLoginUnit);
		Assert.assertEquals("1", config.authLogSection.ManyFileAccessCount);
		Assert.assertEquals("Min", config.authLogSection.ManyFileAccessUnit);
		Assert.assertEquals("1", config.authLogSection.LongTimeLoginCount);
		Assert.assertEquals("Min", config.authLogSection.LongTimeLoginUnit);
		// Business hours read back as written, confirming that the unknown key had no effect on
		// the auth section either.
		Assert.assertEquals("0000", getHHMMFromDate(config.authLogSection.getBusinessHourFrom()));
		Assert.assertEquals("2359", getHHMMFromDate(config.authLogSection.getBusinessHourTo()));
		Assert.assertEquals("111.222.333.444", config.authLogSection.PermitIPAddress);
	}
		
	//-------------------------------------------------------------------------
	// ヘルパメソッド
	//-------------------------------------------------------------------------
	
	// INI設定ファイルを作成　存在しないセクションも設定するテスト用
	private void createFileNormalDefault001() {

		// Resolving "." gives the working directory plus a dot, for example /work/., and getParent
		// removes the dot, giving /work/iLogScanner.conf. Any old file is deleted before
		// createNewFile, because createNewFile leaves an existing file untouched and would keep
		// its content. The load below then runs on the new empty file, and its values are written
		// back for every key.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();
			
			// ファイルを作成
			configFile.createNewFile();
			
			// new Wini(configFile) reads the file as it is constructed, which is why the file is
			// created empty first. put only changes the in-memory copy until store writes it back
			// to the same file.
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			
			// コンフィグデータを取得する
			config.load();
			
			// セクション、キーに設定値を設定していく
			setText(ini, "AccessALog", "AccessLogFormat", config.accessLogSection.AccessLogFormat);
			setText(ini, "AccessLog", "ScanDateFrom", config.accessLogSection.ScanDateFrom);
			setText(ini, "AccessLog", "ScanDateTo", config.accessLogSection.ScanDateTo);
			setText(ini, "ModSecurityLog", "AccessLogFormat", config.modSecurityLogSection.AccessLogFormat);
			setText(ini, "ModSecurityLog", "ErrorLogFormat", config.modSecurityLogSection.ErrorLogFormat);
			setText(ini, "ModSecurityLog", "ScanDateFrom", config.modSecurityLogSection.ScanDateFrom);
			setText(ini, "ModSecurityLog", "ScanDateTo", config.modSecurityLogSection.ScanDateTo);
			setText(ini, "AuthLog", "AuthLogFormat", config.authLogSection.AuthLogFormat);
			setText(ini, "AuthLog", "ScanDateFrom", config.authLogSection.ScanDateFrom);
			setText(ini, "AuthLog", "ScanDateTo", config.authLogSection.ScanDateTo);
			// Counts and units come from the load of the empty file, so they are whatever Config
			// holds for absent keys.
			setText(ini, "AuthLog", "ManyLoginCount", config.authLogSection.ManyLoginCount);
			setText(ini, "AuthLog", "ManyLoginUnit", config.authLogSection.ManyLoginUnit);
			setText(ini, "AuthLog", "ConcentrateLoginCount", config.authLogSection.ConcentrateLoginCount);
			setText(ini, "AuthLog", "ConcentrateLoginUnit", config.authLogSection.ConcentrateLoginUnit);
			setText(ini, "AuthLog", "ManyFileAccessCount", config.authLogSection.ManyFileAccessCount);
			setText(ini, "AuthLog", "ManyFileAccessUnit", config.authLogSection.ManyFileAccessUnit);
			setText(ini, "AuthLog", "LongTimeLoginCount", config.authLogSection.LongTimeLoginCount);
			setText(ini, "AuthLog", "LongTimeLoginUnit", config.authLogSection.LongTimeLoginUnit);
			setText(ini, "AuthLog", "BusinessHourFrom", config.authLogSection.BusinessHourFrom);
			setText(ini, "AuthLog", "BusinessHourTo", config.authLogSection.BusinessHourTo);
			setText(ini, "AuthLog", "PermitIPAddress", config.authLogSection.PermitIPAddress);

			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　NORMAL
	private void createFileNormal000() {

		// Builds the all-valid file for testloadNormal000: every section and key present, a known
		// format name, scan dates spanning one month, count 1 with unit Min for each rule,
		// business hours covering the whole day and a permitted address.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();
			
			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			
			// コンフィグデータを取得する
			config.load();
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140831");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140831");
			
			// Count and unit are separate keys for each rule; Min is the unit name mapped to ID 1.
			setText(ini, "AuthLog", "ManyLoginCount", "1");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			// Four-digit HHmm values; the start of 0000 and the end of 2359 must both round-trip
			// through the Date getters in testloadNormal000.
			setText(ini, "AuthLog", "BusinessHourTo", "2359");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}
	
	// INI設定ファイルを作成　数値指定が未指定の場合、単位未設定の場合
	private void createFileNormal001() {

		// Writes every key with an empty value and never calls load, so the file holds all
		// twenty-one keys for testloadNormal001, each with nothing after it.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "AuthLogFormat", "");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			
			// Empty count and unit strings are written as real keys, so load finds them present
			// but blank, unlike the missing-file case.
			setText(ini, "AuthLog", "ManyLoginCount", "");
			setText(ini, "AuthLog", "ManyLoginUnit", "");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
			setText(ini, "AuthLog", "ManyFileAccessCount", "");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "");
			setText(ini, "AuthLog", "LongTimeLoginCount", "");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "");
			setText(ini, "AuthLog", "BusinessHourTo", "");
			
			setText(ini, "AuthLog", "PermitIPAddress", "");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　時間帯の設定だけをしなかった場合
	private void createFileNormal002() {

		// Builds the file for testloadNormal002: dates and business hours set, formats, units and
		// address empty, and counts taken from the instance.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			// This load reads the file just created empty, so the four counts copied below hold
			// what load gives for absent keys; testloadNormal002 expects them back as empty
			// strings.
			config.load();

			// 各セクションの値をセットする（一部項目が空の値になったINIファイルになるよう意図的に設定）
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			setText(ini, "AccessLog", "ScanDateTo", "20140831");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");
			
			setText(ini, "AuthLog", "AuthLogFormat", "");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			setText(ini, "AuthLog", "ScanDateTo", "20140831");
			
			// Copying a field value here makes the written count depend on the load above, which
			// is why that load must come before these calls.
			setText(ini, "AuthLog", "ManyLoginCount", config.authLogSection.ManyLoginCount);
			setText(ini, "AuthLog", "ManyLoginUnit", "");
			setText(ini, "AuthLog", "ConcentrateLoginCount", config.authLogSection.ConcentrateLoginCount);
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
			setText(ini, "AuthLog", "ManyFileAccessCount", config.authLogSection.ManyFileAccessCount);
			setText(ini, "AuthLog", "ManyFileAccessUnit", "");
			setText(ini, "AuthLog", "LongTimeLoginCount", config.authLogSection.LongTimeLoginCount);
			setText(ini, "AuthLog", "LongTimeLoginUnit", "");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			// Valid first and last minutes of the day, so this file differs from
			// testloadNormal001's only by its dates and hours.
			setText(ini, "AuthLog", "BusinessHourTo", "2359");
			
			setText(ini, "AuthLog", "PermitIPAddress", "");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　時間帯の設定値に不正な設定があった場合
	private void createFileNormal003() {

		// Builds the file for testloadNormal003: day parts of 00 and 32 in every scan date, and
		// business hours of 300 and 2400, with formats, units and address empty.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			// As in createFileNormal002, this load over the empty file supplies the counts copied
			// further down.
			config.load();

			// 各セクションの値をセットする（一部項目が空の値になったINIファイルになるよう意図的に設定）
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "20140800");
			// 00 is below and 32 above any day of a month, so neither end of the range can parse.
			setText(ini, "AccessLog", "ScanDateTo", "20140832");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140800");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140832");
			
			setText(ini, "AuthLog", "AuthLogFormat", "");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "20140800");
			setText(ini, "AuthLog", "ScanDateTo", "20140832");
			
			setText(ini, "AuthLog", "ManyLoginCount", config.authLogSection.ManyLoginCount);
			setText(ini, "AuthLog", "ManyLoginUnit", "");
			setText(ini, "AuthLog", "ConcentrateLoginCount", config.authLogSection.ConcentrateLoginCount);
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
			setText(ini, "AuthLog", "ManyFileAccessCount", config.authLogSection.ManyFileAccessCount);
			setText(ini, "AuthLog", "ManyFileAccessUnit", "");
			setText(ini, "AuthLog", "LongTimeLoginCount", config.authLogSection.LongTimeLoginCount);
			setText(ini, "AuthLog", "LongTimeLoginUnit", "");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "300");
			// 300 is one digit short of HHmm, and 2400 names hour 24, outside the 00 to 23 range.
			setText(ini, "AuthLog", "BusinessHourTo", "2400");
			
			setText(ini, "AuthLog", "PermitIPAddress", "");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}
	
	// INI設定ファイルを作成　スキャン日付の設定値に不正な値が設定されていた場合
	private void createFileNormal004() {

		// Builds the file for testloadNormal004: letters in place of month and day in every scan
		// date, and letters for both business hours.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			config.load();

			// 各セクションの値をセットする（一部項目が空の値になったINIファイルになるよう意図的に設定）
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "2014abcd");
			// Four year digits followed by four letters: long enough for yyyyMMdd, but with no
			// valid month or day.
			setText(ini, "AccessLog", "ScanDateTo", "2014abcd");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "2014abcd");
			setText(ini, "ModSecurityLog", "ScanDateTo", "2014abcd");
			
			setText(ini, "AuthLog", "AuthLogFormat", "");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "2014abcd");
			setText(ini, "AuthLog", "ScanDateTo", "2014abcd");
			
			setText(ini, "AuthLog", "ManyLoginCount", config.authLogSection.ManyLoginCount);
			setText(ini, "AuthLog", "ManyLoginUnit", "");
			setText(ini, "AuthLog", "ConcentrateLoginCount", config.authLogSection.ConcentrateLoginCount);
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
			setText(ini, "AuthLog", "ManyFileAccessCount", config.authLogSection.ManyFileAccessCount);
			setText(ini, "AuthLog", "ManyFileAccessUnit", "");
			setText(ini, "AuthLog", "LongTimeLoginCount", config.authLogSection.LongTimeLoginCount);
			setText(ini, "AuthLog", "LongTimeLoginUnit", "");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "abcd");
			// Letters only, so no HHmm time can be read from either business hour key.
			setText(ini, "AuthLog", "BusinessHourTo", "abcd");
			
			setText(ini, "AuthLog", "PermitIPAddress", "");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　分単位設定
	private void createFileNormal005() {

		// Builds the file for testloadNormal005: a known format in each section, empty dates and
		// hours, count 0 with unit Min for every rule, and a permitted address. No load runs here.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			
			// A count of 0 paired with a known unit; testloadNormal005 expects this pair to fail
			// the auth validation.
			setText(ini, "AuthLog", "ManyLoginCount", "0");
			setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "0");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(ini, "AuthLog", "ManyFileAccessCount", "0");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(ini, "AuthLog", "LongTimeLoginCount", "0");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "");
			setText(ini, "AuthLog", "BusinessHourTo", "");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　時間単位設定
	private void createFileNormal006() {

		// Builds the file for testloadNormal006: same as createFileNormal005, but each rule has
		// count 10000 with unit Hour.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			
			// 10000 per Hour is the pair testloadNormal006 expects the auth validation to refuse.
			setText(ini, "AuthLog", "ManyLoginCount", "10000");
			setText(ini, "AuthLog", "ManyLoginUnit", "Hour");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "10000");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Hour");
			setText(ini, "AuthLog", "ManyFileAccessCount", "10000");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Hour");
			setText(ini, "AuthLog", "LongTimeLoginCount", "10000");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Hour");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "");
			setText(ini, "AuthLog", "BusinessHourTo", "");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　日単位設定
	private void createFileNormal007() {

		// Builds the file for testloadNormal007: same layout, with count 0 and unit Day for every
		// rule.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "ManyLoginCount", "0");
			// Day is the unit name mapped to ID 3.
			setText(ini, "AuthLog", "ManyLoginUnit", "Day");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "0");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Day");
			setText(ini, "AuthLog", "ManyFileAccessCount", "0");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Day");
			setText(ini, "AuthLog", "LongTimeLoginCount", "0");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Day");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "");
			setText(ini, "AuthLog", "BusinessHourTo", "");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}
	
	// INI設定ファイルを作成　単位名に不正な値　単位IDは0
	private void createFileNormal008() {

		// Builds the file for testloadNormal008: the format text abcde in every section, unit Year
		// for every rule, and empty counts, dates and hours.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 表示フォーマット
			setText(ini, "AccessLog", "AccessLogFormat", "abcde");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "");
			setText(ini, "AccessLog", "ScanDateTo", "");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "abcde");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "abcde");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			setText(ini, "ModSecurityLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "AuthLogFormat", "abcde");
			
			// 対象期間
			setText(ini, "AuthLog", "ScanDateFrom", "");
			setText(ini, "AuthLog", "ScanDateTo", "");
			
			setText(ini, "AuthLog", "ManyLoginCount", "");
			// Year is outside the names getUnitId knows, so it maps to 0.
			setText(ini, "AuthLog", "ManyLoginUnit", "Year");
			setText(ini, "AuthLog", "ConcentrateLoginCount", "");
			setText(ini, "AuthLog", "ConcentrateLoginUnit", "Year");
			setText(ini, "AuthLog", "ManyFileAccessCount", "");
			setText(ini, "AuthLog", "ManyFileAccessUnit", "Year");
			setText(ini, "AuthLog", "LongTimeLoginCount", "");
			setText(ini, "AuthLog", "LongTimeLoginUnit", "Year");
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "");
			setText(ini, "AuthLog", "BusinessHourTo", "");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}
	
	// INI設定ファイルを作成　独自のセクション名を含む場合
	private void createFileNormal009() {

		// Builds the file for testloadNormal009: the valid contents of createFileNormal000, except
		// that the access format key goes into a section named AccessALog.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			
			// コンフィグデータを取得する
			config.load();
			
			// 表示フォーマット　セクション名を独自のものにしてみる
			setText(ini, "AccessALog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			// The AccessLog section gets only its two scan dates, so it has no AccessLogFormat key
			// at all.
			setText(ini, "AccessLog", "ScanDateTo", "20140831");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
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
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2359");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを作成　無関係な設定項目、セクションがあっても問題ないこと
	private void createFileNormal010() {

		// Builds the file for testloadNormal010: the valid contents of createFileNormal000, except
		// that the access format is stored under the key AccessLogBFormat.
		try {
			// ワーキングフォルダ直下にINIファイルを作成する（テストとして）
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			
			// 対象ファイルのオブジェクトを作成
			File configFile = new File(currentDirectory, CONFIG_FILE);
			
			// 既存ファイルがある場合は削除
			DeleteFileNormal();

			// ファイルを作成
			configFile.createNewFile();
			
			Wini ini = new Wini(configFile);
			
			// 設定値を読み込む
			Config config = Config.getInstance();
			
			// コンフィグデータを取得する
			config.load();
			
			// 表示フォーマット　設定項目名を独自の設定項目にしてみる
			setText(ini, "AccessLog", "AccessLogBFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			// Apart from the unknown key above, the AccessLog section holds just these two dates.
			setText(ini, "AccessLog", "ScanDateTo", "20140831");
			
			setText(ini, "ModSecurityLog", "AccessLogFormat", "RSYSLOG_TraditionalFileFormat");
			setText(ini, "ModSecurityLog", "ErrorLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
			setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");
			
			setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_TraditionalFileFormat");
			
			// 対象期間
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
			
			// 業務時間帯
			setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			setText(ini, "AuthLog", "BusinessHourTo", "2359");
			
			setText(ini, "AuthLog", "PermitIPAddress", "111.222.333.444");
			
			// 設定値出力
			ini.store();
			
		} catch (IOException e) {
		}
	}

	// INI設定ファイルを削除
	private void DeleteFileNormal(){
		// ワーキングフォルダ直下のINIファイルを対象とする
		String currentDirectory = new File(".").getAbsoluteFile().getParent();
		
		// 対象ファイルのオブジェクトを作成
		File configFile = new File(currentDirectory, CONFIG_FILE);

		// Builds the same working-directory path as the create helpers. exists is checked first so
		// that delete only runs when there is a file. Tests call this directly to make sure the
		// next step starts without one.
		boolean bExist = configFile.exists();
		
		if(bExist){
			configFile.delete();
		}
	}
	
	// セクションに項目を設定
	private void setText(Wini ini, String section, String key, String value) {
		// Ini.put adds the section when it is missing and then sets the key inside it; nothing
		// reaches the disk until store.
		ini.put(section, key, value);
	}

	// 日付から文字列YYYYMMDDを取得
	private String getYYYYMMDDFromDate(Date date) {
		// yyyyMMdd gives four year digits, then two month and two day digits, so a Date on day 1
		// of month 8 ends in 0801. A null Date stays null, so tests can assert that a getter
		// rejected its input.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		
		String str = null;

		if(date != null){
			str = sdf.format(date);
		}
		
		return str;
	}

	// 日付から文字列HHMMを取得
	private String getHHMMFromDate(Date date) {
		// HH is the hour from 00 to 23 and mm the minute, so 23:59 formats as 2359 and midnight as
		// 0000. A null Date passes through as null.
		SimpleDateFormat sdf = new SimpleDateFormat("HHmm");

		String str = null;

		if(date != null){
			str = sdf.format(date);
		}
		
		return str;
	}
}
