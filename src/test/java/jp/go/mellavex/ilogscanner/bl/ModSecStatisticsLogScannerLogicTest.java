/*
 * Unit tests for the ModSecurity statistics logic class: each test builds its own instance from a
 * fixed 1910 date and the parent of the working directory, feeds it tag strings with counts, and
 * checks detect-count buckets, log and report file names, and the analysis report summary. Detect
 * counts are kept per bucket index: SQL_INJECTION, COMMAND_INJECTION and FILE_INJECTION map to 1,
 * 2 and 3, XSS and UPDF_XSS share 4, and any other tag, with or without the WEB_ATTACK/ prefix,
 * lands in 5. The report tests follow one call order: status, error file name and error period,
 * log data, detect counts, setReportDataDetectCount, then makeReport or initializeAnalysisReport.
 * Two reflection helpers read and replace private fields so the tests can control report names and
 * period strings that have no public setter.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * iLogScanner ModSecurity統計情報レポート クラスのテスト
 *
 */
public class ModSecStatisticsLogScannerLogicTest {

	/** 生成したファイルを削除する場合true */
	static final boolean IS_DELETEFILE = true;

	/**
	 * Reads a private field through reflection; getDeclaredField looks only at fields declared on
	 * the runtime class itself, so a field inherited from a superclass throws NoSuchFieldException
	 * instead of being found.
	 */
	private Object getPrivateMember(Object obj, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		Field fld = obj.getClass().getDeclaredField(name);
		fld.setAccessible(true);
		return fld.get(obj);
	}

	/**
	 * Replaces a private field through reflection, with the same rule: the field must be declared
	 * on the runtime class of obj. The tests use it to swap in their own list of report names.
	 */
	private void setPrivateMember(Object obj, String name, Object value) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		Field fld = obj.getClass().getDeclaredField(name);
		fld.setAccessible(true);
		fld.set(obj, value);
	}

	/**
	 * No shared fixture is needed, because every test constructs its own logic instance with a
	 * distinct date.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * Left empty because nothing carries over between tests except files written to disk, which
	 * some tests delete themselves.
	 */
	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#ModSecStatisticsLogScannerLogic(java.util.Date, java.lang.String)}.
	 */
	@Test
	public void testModSecStatisticsLogScannerLogic() {
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setLogData(java.lang.String, int)}.
	 * @throws SystemException
	 */
	@Test
	public void testSetLogData() throws SystemException {
		// Declared outside the try so the instance stays usable after it. If construction throws,
		// Assert.fail raises an AssertionError, so the null value is never dereferenced below.
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			// 出力先ディレクトリ
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			// getInstance starts at the current time. The set call then overrides year through
			// second but leaves the milliseconds untouched.
			Calendar objCalendar = Calendar.getInstance();
			// Calendar months are zero-based, so 2 - 1 selects February. Together with the other
			// fields this gives 1910-02-01 00:00:00.
			objCalendar.set(1910, 2 - 1, 1, 0, 0, 0);
			// ログデータ設定の入力値となるインスタンス初期化
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			// The constructor can throw a checked exception, so the test converts any failure into
			// an assertion failure instead of declaring it.
			Assert.fail("Exception");
		}

		// ログデータ設定 通常データ(集計対象)のテスト
		modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
		// This test makes no assertions. It passes as long as none of these setLogData calls
		// throws, covering the defined tags, two unknown WEB_ATTACK tags and a tag without the
		// prefix.
		modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
		// NEWTAG-1 and NEWTAG-2 are not among the defined tags, so they exercise the fallback path
		// for unknown names.
		modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
		// ログデータ設定 WEB_ATTACK以外のタグのテスト
		modSecStatisticsLogic.setLogData("NEWTAG-3", 8);
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setDetectCount(java.lang.String, int)}.
	 */
	@Test
	public void testSetDetectCount() {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			// 出力先ディレクトリ
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			// Each test picks a different day in February 1910, so each instance has its own date.
			// Here the day is 2.
			Calendar objCalendar = Calendar.getInstance();
			objCalendar.set(1910, 2 - 1, 2, 0, 0, 0);
			// ログデータ設定の入力値となるインスタンス初期化
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			// Same guard as in the other tests: the instance must exist before any setDetectCount
			// call below.
			Assert.fail("Exception");
		}

		// ---------------------------------------------------
		// 新規設定のテスト
		// ---------------------------------------------------

		// 通常設定(集計対象/新規)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
		// On a fresh instance, SQL_INJECTION is read back through bucket index 1, so the tag
		// string is what selects the index.
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(1));
		// 通常設定(集計対象/新規)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
		// COMMAND_INJECTION maps to index 2 and FILE_INJECTION to index 3. Each bucket is checked
		// right after its own write.
		Assert.assertEquals(2, modSecStatisticsLogic.getDetectCount(2));
		// 通常設定(集計対象/新規)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
		Assert.assertEquals(3, modSecStatisticsLogic.getDetectCount(3));
		// 複数回に分けて設定される場合のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
		Assert.assertEquals(4, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
		// XSS and UPDF_XSS share index 4, and setDetectCount replaces the bucket value rather than
		// adding to it. After 4 then 5, the bucket reads 5, not 9.
		Assert.assertEquals(5, modSecStatisticsLogic.getDetectCount(4));
		// 未定義のmodsectag(NEWTAG1)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
		// An unknown tag under WEB_ATTACK/ goes to index 5, the catch-all bucket.
		Assert.assertEquals(6, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
		// A second unknown tag also writes index 5 and replaces the 6 with 7.
		Assert.assertEquals(7, modSecStatisticsLogic.getDetectCount(5));
		// WEB_ATTACK以外のタグの出力先のテスト
		modSecStatisticsLogic.setDetectCount("NEWTAG-3", 8);
		// A tag with no WEB_ATTACK/ prefix still lands in index 5. This write replaces 7 with 8.
		Assert.assertEquals(8, modSecStatisticsLogic.getDetectCount(5));
		// 上書きのテスト
		// 通常設定(集計対象)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 10);
		// The second pass writes values ten times larger to show that a set replaces the earlier
		// value: index 1 goes from 1 to 10.
		Assert.assertEquals(10, modSecStatisticsLogic.getDetectCount(1));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 20);
		Assert.assertEquals(20, modSecStatisticsLogic.getDetectCount(2));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 30);
		Assert.assertEquals(30, modSecStatisticsLogic.getDetectCount(3));
		// 複数回に分けて設定される場合のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 40);
		// Index 4 first takes 40 from XSS, then 50 from UPDF_XSS. Each write replaces the bucket
		// value, as in the first pass.
		Assert.assertEquals(40, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 50);
		Assert.assertEquals(50, modSecStatisticsLogic.getDetectCount(4));
		// 未定義のmodsectag(NEWTAG1)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 60);
		// Index 5 goes 60, then 70, then 80 across the three catch-all tags. It ends at the last
		// value written.
		Assert.assertEquals(60, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 70);
		Assert.assertEquals(70, modSecStatisticsLogic.getDetectCount(5));
		// WEB_ATTACK以外のタグの出力先のテスト(上書き)
		modSecStatisticsLogic.setDetectCount("NEWTAG-3", 80);
		Assert.assertEquals(80, modSecStatisticsLogic.getDetectCount(5));
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#addDetectCount(java.lang.String, int)}.
	 */
	@Test
	public void testAddDetectCount() {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			// 出力先ディレクトリ
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			Calendar objCalendar = Calendar.getInstance();
			objCalendar.set(1910, 2 - 1, 3, 0, 0, 0);
			// ログデータ設定の入力値となるインスタンス初期化
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// 通常加算(集計対象)のテスト
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
		// addDetectCount on an untouched bucket starts from 0, so adding 1 gives 1.
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(1));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
		Assert.assertEquals(2, modSecStatisticsLogic.getDetectCount(1));
		// Negative deltas are accepted and simply added: 1 + 1 + (-2) = 0. The same pattern
		// repeats for indexes 2 and 3.
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/SQL_INJECTION", -2);
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(1));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/COMMAND_INJECTION", 1);
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(2));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/COMMAND_INJECTION", 1);
		Assert.assertEquals(2, modSecStatisticsLogic.getDetectCount(2));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/COMMAND_INJECTION", -2);
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(2));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/FILE_INJECTION", 1);
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(3));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/FILE_INJECTION", 1);
		Assert.assertEquals(2, modSecStatisticsLogic.getDetectCount(3));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/FILE_INJECTION", -2);
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(3));
		// 複数のMODSEC_TAGの設定のテスト
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/XSS", 1);
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/UPDF_XSS", 1);
		// Unlike set, add accumulates across the tags that share a bucket: XSS adds 1 and UPDF_XSS
		// adds 1, so index 4 reads 2.
		Assert.assertEquals(2, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/XSS", -2);
		// Subtracting through XSS reduces the shared total that UPDF_XSS also contributed to: 2 +
		// (-2) = 0.
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(4));
		// 未定義のmodsectag(NEWTAG1)のテスト
		modSecStatisticsLogic.addDetectCount("NEWTAG-1", 1);
		// Unprefixed NEWTAG-1 adds into catch-all index 5, which starts at 0 and becomes 1.
		Assert.assertEquals(1, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/NEWTAG-2", 2);
		// A prefixed unknown tag adds into the same index: 1 + 2 = 3. Subtracting 3 through the
		// unprefixed tag then brings it back to 0.
		Assert.assertEquals(3, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.addDetectCount("NEWTAG-1", -3);
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(5));
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#getDetectCount(int)}.
	 * @throws SystemException
	 */
	@Test
	public void testGetDetectCount() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			// 出力先ディレクトリ
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			Calendar objCalendar = Calendar.getInstance();
			// Day 4 keeps this instance's date apart from the other tests.
			objCalendar.set(1910, 2 - 1, 4, 0, 0, 0);
			// ログデータ設定の入力値となるインスタンス初期化
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// 定義済みmodsectag(SQLインジェクションのみテスト)の確認のみのテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 10);
		// Set and add are mixed on one bucket: set to 10, then add 1, gives 11.
		Assert.assertEquals(10, modSecStatisticsLogic.getDetectCount(1));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
		Assert.assertEquals(11, modSecStatisticsLogic.getDetectCount(1));
		// 複数のSCANNER_COUNT_INDEXの設定のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 20);
		Assert.assertEquals(20, modSecStatisticsLogic.getDetectCount(2));
		// The same set-then-add check on index 2 (20 + 2 = 22) and index 3 (30 + 3 = 33).
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
		Assert.assertEquals(22, modSecStatisticsLogic.getDetectCount(2));
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 30);
		Assert.assertEquals(30, modSecStatisticsLogic.getDetectCount(3));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
		Assert.assertEquals(33, modSecStatisticsLogic.getDetectCount(3));
		// 複数のMODSEC_TAGの設定のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 40);
		Assert.assertEquals(40, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/XSS", 4);
		// Index 4 is set to 40 through XSS and then raised by 4 to 44.
		Assert.assertEquals(44, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/UPDF_XSS", 5);
		// Adding through UPDF_XSS raises the shared bucket: 44 + 5 = 49. A further XSS add gives
		// 49 + 4 = 53.
		Assert.assertEquals(49, modSecStatisticsLogic.getDetectCount(4));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/XSS", 4);
		Assert.assertEquals(53, modSecStatisticsLogic.getDetectCount(4));
		// 未定義のmodsectag(NEWTAG1)のテスト
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 60);
		Assert.assertEquals(60, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/NEWTAG-1", 6);
		// In the catch-all bucket, 60 + 6 = 66. The unprefixed NEWTAG-2 then adds 7 for 73, and
		// another NEWTAG-1 add gives 79. An index outside the buckets, -1, is checked next.
		Assert.assertEquals(66, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.addDetectCount("NEWTAG-2", 7);
		Assert.assertEquals(73, modSecStatisticsLogic.getDetectCount(5));
		modSecStatisticsLogic.addDetectCount("WEB_ATTACK/NEWTAG-1", 6);
		Assert.assertEquals(79, modSecStatisticsLogic.getDetectCount(5));
		// 範囲外の値をとるテスト 実装上は0を返す
		Assert.assertEquals(0, modSecStatisticsLogic.getDetectCount(-1));
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#getOutputLogName()}.
	 * @throws SystemException
	 */
	@Test
	public void testGetOutputLogName() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			Calendar objCalendar = Calendar.getInstance();
			objCalendar.set(1910, 2 - 1, 5, 0, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// Before any makeLog call, no log file name has been recorded, so the getter returns null.
		Assert.assertNull("ログファイル名がnullではありません。", modSecStatisticsLogic.getOutputLogName());

		// ログのためのファイル生成
		modSecStatisticsLogic.makeLog("getOutPutLogName_TEST", "WEB_ATTACK/SQL_INJECTION", 1, "ログファイル名の取得テスト");

		// 値のテスト
		Assert.assertNotNull("ファイル生成後のログファイル名がnullです。", modSecStatisticsLogic.getOutputLogName());

		// 出力ログファイル
		File file = new File(modSecStatisticsLogic.getOutputLogName());
		// The File is built from whatever name makeLog recorded. delete's boolean result is
		// ignored, so a file that could not be removed does not fail the test.
		if (IS_DELETEFILE) {
			file.delete();
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#getOutputReportName()}.
	 * @throws SystemException
	 */
	@Test
	public void testGetOutputReportName() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;
		Calendar objCalendar = Calendar.getInstance();

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 6, 0, 0, 0);
			// Day 6 at midnight. test2GetOutputReportName uses the same day one second later.
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// 初期化時の空文字のテスト
		Assert.assertEquals("", modSecStatisticsLogic.getOutputReportName());

		// 準備
		modSecStatisticsLogic.setReportDataStatus(1);
		// The error file name and error period are stored as given; the strings are not parsed
		// here.
		modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
		modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
		modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

		// Every tag is given the same value through setLogData and then setDetectCount. NEWTAG-1
		// appears twice with an equal value, so both orders give the same final numbers.
		modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
		modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
		// 二度目の同じタグ
		modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
		modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
		// 二度目の同じタグ
		modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
		modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

		// In every report test this call comes after all counts are set and before the report is
		// built.
		modSecStatisticsLogic.setReportDataDetectCount();

		// ファイル生成
		modSecStatisticsLogic.makeReport(1);

		// 値のテスト
		Assert.assertNotNull("ファイル生成後のレポートファイル名がnullです。", modSecStatisticsLogic.getOutputReportName());
	}

	/**
	 * 複数のレポートファイル名を連結して返すgetOutputReportNameのテスト.
	 *
	 * @throws SystemException
	 */
	@Test
	public void test2GetOutputReportName() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;
		Calendar objCalendar = Calendar.getInstance();

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			// The seconds field is 1 here, unlike the 00:00:00 used by testGetOutputReportName on
			// the same day.
			objCalendar.set(1910, 2 - 1, 6, 0, 0, 1);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			List<String> outputReportNames = new ArrayList<String>();
			// This replaces the private name list with one the test owns, so getOutputReportName
			// reports only the names added below.
			setPrivateMember(modSecStatisticsLogic, "outputReportNames", outputReportNames);

			// 初期化時の空文字のテスト
			Assert.assertEquals("", modSecStatisticsLogic.getOutputReportName());

			// ファイル名１つ
			outputReportNames.add("foo.html");
			// The same list object is set again after each add. The field already refers to it, so
			// this only reassigns the same reference.
			setPrivateMember(modSecStatisticsLogic, "outputReportNames", outputReportNames);
			Assert.assertEquals("foo.html", modSecStatisticsLogic.getOutputReportName());

			// ファイル名2つ
			outputReportNames.add("bar.txt");
			setPrivateMember(modSecStatisticsLogic, "outputReportNames", outputReportNames);
			// Names are joined in insertion order with CommonConsts.CR between them and no
			// trailing separator. Two names give foo.html, CR, bar.txt.
			Assert.assertEquals("foo.html" + CommonConsts.CR + "bar.txt", modSecStatisticsLogic.getOutputReportName());

			// ファイル名3つ
			outputReportNames.add("hoge.xml");
			setPrivateMember(modSecStatisticsLogic, "outputReportNames", outputReportNames);
			Assert.assertEquals("foo.html" + CommonConsts.CR + "bar.txt" + CommonConsts.CR + "hoge.xml", modSecStatisticsLogic.getOutputReportName());
		} catch (Exception e) {
			// Only Exception is caught here. An AssertionError from a failed assertEquals is an
			// Error, so it propagates as a normal test failure instead of being reported as
			// "Exception".
			Assert.fail("Exception");
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#makeLog(String, String, int, String)}.
	 * @throws SystemException
	 */
	@Test
	public void testMakeLog() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			Calendar objCalendar = Calendar.getInstance();
			objCalendar.set(1910, 2 - 1, 7, 0, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// A bare relative name. getOutputLogName is read afterwards to find the path that was
		// actually written, for deletion.
		String logfile = "iLogScanner_test.log";

		// ログファイルの生成と書き込み
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/SQL_INJECTION", 1, "[新規] SQLインジェクション");
		// Every call passes the same log file name, so later calls go to the file the first call
		// created. The count goes up to 1234567890, which still fits in an int.
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/COMMAND_INJECTION", 12, "[上書き] OSコマンドインジェクション");
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/FILE_INJECTION", 123, "[上書き] ディレクトリトラバーサル");
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/XSS", 1234, "[上書き] クロスサイトスクリプティング");
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/UPDF_XSS", 12345, "[上書き] UPDFクロスサイトスクリプティング");
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/NEWTAG-1", 1234567890, "[上書き] 規定以外の tag 名称");
		modSecStatisticsLogic.makeLog(logfile, "NEWTAG-2", 1234567890, "[上書き] 規定以外の tag 名称");
		// 追記のテスト
		modSecStatisticsLogic.makeLog(logfile, "WEB_ATTACK/SQL_INJECTION", 1, "[上書き] SQLインジェクション");

		// 値のテスト
		Assert.assertNotNull("ファイル生成後のログファイル名がnullです。", modSecStatisticsLogic.getOutputLogName());

		// 出力ログファイル
		File file = new File(modSecStatisticsLogic.getOutputLogName());
		// The log file is removed only when IS_DELETEFILE is true. Report files written by the
		// report tests are never deleted here.
		if (IS_DELETEFILE) {
			file.delete();
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#makeReport(int)}.
	 * @throws SystemException
	 */
	@Test
	public void testMakeReport() throws SystemException {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;
		// One Calendar is reused for all five blocks. Only the hour changes, from 0 to 4 on 8
		// February, so each instance gets its own date.
		Calendar objCalendar = Calendar.getInstance();

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 8, 0, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// 処理開始ステータス設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataStatus(1);
			// 対象エラーログファイル設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			// 査定対象期間(開始) 査定対象期間(終了)設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			// Each block repeats the full setup on a new instance, so one output format's result
			// cannot leak into the next.
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

			// Three entries are logged to error.log before the report is built, so the log file
			// exists alongside the report.
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// 集計情報設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataDetectCount();

			//html指定時
			modSecStatisticsLogic.makeReport(1);
			// Format 1 yields html only. The checks run indexOf against the joined name string, so
			// a substring anywhere in any path would count.
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("html") != -1)); // htmlがあることを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("txt") == -1)); // txtがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("xml") == -1)); // xmlがないことを確認、true
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			// Hour 1 gives this block's instance a date different from the html block.
			objCalendar.set(1910, 2 - 1, 8, 1, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// 処理開始ステータス設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataStatus(1);
			// 対象エラーログファイル設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			// 査定対象期間(開始) 査定対象期間(終了)設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// 集計情報設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataDetectCount();

			//txt指定時
			modSecStatisticsLogic.makeReport(2);
			// Format 2 yields a txt name and neither html nor xml.
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("html") == -1)); // htmlがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("txt") != -1)); // txtがあることを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("xml") == -1)); // xmlがないことを確認、true
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 8, 2, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// 処理開始ステータス設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataStatus(1);
			// 対象エラーログファイル設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			// 査定対象期間(開始) 査定対象期間(終了)設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// 集計情報設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataDetectCount();

			//xml指定時
			modSecStatisticsLogic.makeReport(3);
			// Format 3 yields an xml name and neither html nor txt.
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("html") == -1)); // htmlがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("txt") == -1)); // txtがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("xml") != -1)); // xmlがあることを確認、true
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 8, 3, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// 処理開始ステータス設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataStatus(1);
			// 対象エラーログファイル設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			// 査定対象期間(開始) 査定対象期間(終了)設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// 集計情報設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataDetectCount();

			//すべて
			modSecStatisticsLogic.makeReport(4);
			// Format 4 produces all three. The joined string therefore contains each extension,
			// CR-separated.
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("html") != -1)); // htmlがあることを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("txt") != -1)); // txtがあることを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("xml") != -1)); // xmlがあることを確認、true
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 8, 4, 0, 0);
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// 処理開始ステータス設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataStatus(1);
			// 対象エラーログファイル設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			// 査定対象期間(開始) 査定対象期間(終了)設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");

			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);

			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			// 二度目の同じタグ
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);

			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// 集計情報設定(Java版モジュールのmainからの呼び出しを想定)
			modSecStatisticsLogic.setReportDataDetectCount();

			// それ以外の出力形式
			modSecStatisticsLogic.makeReport(0);
			// Format 0 is outside 1 to 4, and the joined name contains none of the three
			// extensions.
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("html") == -1)); // htmlがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("txt") == -1)); // txtがないことを確認、true
			Assert.assertEquals(true, (modSecStatisticsLogic.getOutputReportName().indexOf("xml") == -1)); // xmlがないことを確認、true
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// A separate instance on 9 February gets no log data or counts. It checks that a report is
		// still produced from status and period data alone.
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic2 = null;
		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 9, 0, 0, 0);
			modSecStatisticsLogic2 = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());
		} catch (Exception e) {
			Assert.fail("Exception");
		}

		// 準備
		modSecStatisticsLogic2.setReportDataStatus(1);
		modSecStatisticsLogic2.setReportDataErrorFileName("レポート生成テストファイル");
		modSecStatisticsLogic2.setReportDataErrorStartDate("2005/01/01");
		modSecStatisticsLogic2.setReportDataErrorEndDate("2010/12/31");

		// The same Calendar, now holding 1910-02-09 00:00:00, is passed as both start and end,
		// giving a one-day specified period.
		modSecStatisticsLogic2.setReportDataAppointmentStartDate(objCalendar);
		modSecStatisticsLogic2.setReportDataAppointmentEndDate(objCalendar);

		// Even with every bucket untouched, the call keeps its place just before makeReport.
		modSecStatisticsLogic2.setReportDataDetectCount();

		// ファイル生成
		modSecStatisticsLogic2.makeReport(1);

		// 値のテスト
		Assert.assertNotNull("ファイル生成後のレポートファイル名がnullです。", modSecStatisticsLogic2.getOutputReportName());
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#initializeAnalysisReport(ScannerResult[])}.
	 */
	@Test
	public void testInitializeAnalysisReport() {
		ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;
		Calendar objCalendar = Calendar.getInstance();

		try {
			File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
			objCalendar.set(1910, 2 - 1, 10, 0, 0, 0);
			// Day 10 at 00:00. This date reappears below as the expected processing date string.
			modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath());

			// Java版モジュールのmainからの呼び出しを想定
			modSecStatisticsLogic.setReportDataStatus(1);
			modSecStatisticsLogic.setReportDataErrorFileName("レポート生成テストファイル");
			modSecStatisticsLogic.setReportDataErrorStartDate("2005/01/01");
			modSecStatisticsLogic.setReportDataErrorEndDate("2010/12/31");
			// The same inputs as the report tests, so the total asserted below follows from these
			// values.
			modSecStatisticsLogic.setLogData("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-2", 7);
			modSecStatisticsLogic.setLogData("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setLogData("NEWTAG-3", 10);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/SQL_INJECTION", 1);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/COMMAND_INJECTION", 2);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/FILE_INJECTION", 3);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/XSS", 4);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/UPDF_XSS", 5);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-2", 7);
			modSecStatisticsLogic.setDetectCount("WEB_ATTACK/NEWTAG-1", 6);
			modSecStatisticsLogic.setDetectCount("NEWTAG-3", 10);
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/SQL_INJECTION", 1, "log1");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/COMMAND_INJECTION", 2, "log2");
			modSecStatisticsLogic.makeLog("error.log", "WEB_ATTACK/FILE_INJECTION", 3, "log3");

			// Assert用のTARGET DATE BEGIN END設定は以下。
			ModSecStatisticsInfo reportInfo = (ModSecStatisticsInfo) getPrivateMember(modSecStatisticsLogic, "reportInfo");
			// The period strings are written directly into the private ModSecStatisticsInfo, which
			// bypasses the Calendar-based setters and gives predictable text for specifiedPeriod.
			reportInfo.setAppointmentStartDate("2014/07/01");
			reportInfo.setAppointmentEndDate("2014/07/31");

			// Runs after the direct period edit and before the private method is called, matching
			// the order used in the report tests.
			modSecStatisticsLogic.setReportDataDetectCount();

			// 指定
			Method method = ModSecStatisticsLogScannerLogic.class.getDeclaredMethod("initializeAnalysisReport", ScannerResult[].class);
			// initializeAnalysisReport is private, so it can only be reached through reflection.
			method.setAccessible(true);

			// 処理開始ステータス→中止 Assert確認
			modSecStatisticsLogic.setReportDataStatus(2);
			// A one-element Object array containing null passes a single null ScannerResult[]
			// argument. Passing a bare null would be read as the argument array itself instead.
			method.invoke(modSecStatisticsLogic, new Object[1]); // 引数はnull
			// The report field is read again after each call, so the assertions see the object
			// state that call left behind.
			AnalysisReport analysisReport = (AnalysisReport) getPrivateMember(modSecStatisticsLogic, "analysisReport");
			Assert.assertEquals("iLogScanner ModSecurity対応機能 - 統計情報レポート", analysisReport.title);
			// Status 2 produces the summary status 中止. The other summary fields are not checked
			// for this case.
			Assert.assertEquals("中止", analysisReport.summary.status);
			// emptyは確認しない。

			// 処理開始ステータス→完了 Assert確認
			modSecStatisticsLogic.setReportDataStatus(1);
			// Status is switched to 1 on the same instance and the method runs again, rebuilding
			// the summary.
			method.invoke(modSecStatisticsLogic, new Object[1]); // 引数はnull
			analysisReport = (AnalysisReport) getPrivateMember(modSecStatisticsLogic, "analysisReport");
			Assert.assertEquals("iLogScanner ModSecurity対応機能 - 統計情報レポート", analysisReport.title);
			Assert.assertEquals("完了", analysisReport.summary.status);
			// The processing date is the constructor date formatted as year/month/day hour:minute.
			// 1910-02-10 00:00:00 becomes "1910/02/10 00:00".
			Assert.assertEquals("1910/02/10 00:00", analysisReport.summary.processingDate);
			Assert.assertEquals("レポート生成テストファイル", analysisReport.summary.targetErrorLogFile);
			// Start and end are joined with " - ", using the strings set directly on reportInfo
			// above.
			Assert.assertEquals("2014/07/01 - 2014/07/31", analysisReport.summary.specifiedPeriod);
			// The error period is joined the same way. The total of 38 that follows matches the
			// latest value per distinct tag: 1+2+3+4+5+6+7+10. The repeated NEWTAG-1 value 6 is
			// counted once.
			Assert.assertEquals("2005/01/01 - 2010/12/31", analysisReport.summary.errorLogTargetPeriod);
			// 検出数の合計
			Assert.assertEquals(new Integer(38), analysisReport.summary.modSecCountTotal);
		} catch (Exception e) {
			// InvocationTargetException and reflection exceptions from getPrivateMember also end
			// up here.
			Assert.fail("Exception");
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataStatus(int)}.
	 */
	@Test
	public void testSetReportDataStatus() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataErrorFileName(java.lang.String)}.
	 */
	@Test
	public void testSetReportDataErrorFileName() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataAppointmentStartDate(java.util.Calendar)}.
	 */
	@Test
	public void testSetReportDataAppointmentStartDate() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataAppointmentEndDate(java.util.Calendar)}.
	 */
	@Test
	public void testSetReportDataAppointmentEndDate() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataErrorStartDate(java.lang.String)}.
	 */
	@Test
	public void testSetReportDataErrorStartDate() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataErrorEndDate(java.lang.String)}.
	 */
	@Test
	public void testSetReportDataErrorEndDate() {
		// レポート生成ファイルにて確認
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerLogic#setReportDataDetectCount()}.
	 */
	@Test
	public void testSetReportDataDetectCount() {
		// レポート生成ファイルにて確認
	}
}
