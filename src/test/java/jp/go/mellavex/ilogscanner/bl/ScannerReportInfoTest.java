/*
 * Unit tests for ScannerReportInfo that check each setter against its getter, including how null
 * and empty values come back. Some getters format or replace what was stored, and the tests pin
 * that behaviour down. For scanResultLog, the reflection helpers read and write the private field
 * directly, so the getter and the setter are each tested on their own. The helper chengeString
 * turns the accumulated file-name list into one string so it can be compared in a single
 * assertion.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScannerReportInfoTest {

	private ScannerReportInfo sRInfo = null;

	/**
	 * Reads a field through reflection. getDeclaredField looks only at the runtime class itself,
	 * so an inherited field name throws NoSuchFieldException.
	 */
	private Object getPrivateMember(Object obj, String name) 
			throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {

		Field fld = obj.getClass().getDeclaredField(name);
		fld.setAccessible(true);

		return fld.get(obj);
	}
	
	/**
	 * Writes a private field without going through the setter, so a getter can be tested against
	 * an exact stored value such as null.
	 */
	private void setPrivateMember(Object obj, String name, Object value) 
			throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {

		Field fld = obj.getClass().getDeclaredField(name);
		fld.setAccessible(true);

		fld.set(obj, value);
	}

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {}

	@Before
	public void setUp() throws Exception {
		// JUnit 4 creates a new test-class instance for each test method, so sRInfo is null here
		// and each test starts from a fresh object.
		if (null == sRInfo) {
			sRInfo = new ScannerReportInfo();
		}
	}

	@After
	public void tearDown() throws Exception {}

	@Test
	public void testGetScanStatus() {

		sRInfo.setScanStatus(1);
		// The long literal selects assertEquals(long, long), matching a numeric getter.
		Assert.assertEquals(1l, sRInfo.getScanStatus());
	}

	@Test
	public void testGetScanDate() {
		
		Date today = new Date();
		sRInfo.setScanDate(today);
		// The getter returns the date as text at minute precision, so the expected value is built
		// with the same pattern.
		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(today);
		Assert.assertEquals(getDay, sRInfo.getScanDate());

		sRInfo.setScanDate(null);
		// A null date comes back as an empty string, not null.
		Assert.assertEquals("", sRInfo.getScanDate());
	}

	@Test
	public void testGetaccessFileName() {
		
		// Each call appends rather than replaces, and the getter returns the names in insertion
		// order.
		sRInfo.setAccessFileName("ファイル名");
		sRInfo.setAccessFileName("ファイル名2");
		sRInfo.setAccessFileName("ファイル名3");
		sRInfo.setAccessFileName("ファイル名4");
		
		// Joining the four names turns the order check into a single string comparison.
		String FileNames = chengeString(sRInfo.getAccessFileName());
		
		Assert.assertEquals("ファイル名,ファイル名2,ファイル名3,ファイル名4", FileNames);
	}

	@Test
	public void testGetAccessFilePath() {
		sRInfo.setAccessFilePath("AccessFilePath");
		Assert.assertEquals("AccessFilePath", sRInfo.getAccessFilePath());
	}

	@Test
	public void testGetTotalDetectCount() {

		sRInfo.setTotalDetectCount(25);
		Assert.assertEquals(25l, sRInfo.getTotalDetectCount());
	}

	@Test
	public void testGetAppointmentStartDate() {

		Date today = new Date();

		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(today);
		sRInfo.setAppointmentStartDate(getDay);
		Assert.assertEquals(getDay, sRInfo.getAppointmentStartDate());

		sRInfo.setAppointmentStartDate(null);
		// Unlike the scan date, these string dates are stored as given, so null comes back as
		// null.
		Assert.assertNull(sRInfo.getAppointmentStartDate());
	}

	@Test
	public void testGetAppointmentEndDate() {

		Date today = new Date();

		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(today);
		sRInfo.setAppointmentEndDate(getDay);
		Assert.assertEquals(getDay, sRInfo.getAppointmentEndDate());

		sRInfo.setAppointmentEndDate(null);
		Assert.assertNull(sRInfo.getAppointmentEndDate());
	}

	@Test
	public void testGetObjectStartDate() {

		Date today = new Date();

		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(today);
		sRInfo.setObjectStartDate(getDay);
		Assert.assertEquals(getDay, sRInfo.getObjectStartDate());

		sRInfo.setObjectStartDate(null);
		Assert.assertNull(sRInfo.getObjectStartDate());
	}

	@Test
	public void testGetObjectEndDate() {

		Date today = new Date();

		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(today);
		sRInfo.setObjectEndDate(getDay);
		Assert.assertEquals(getDay, sRInfo.getObjectEndDate());

		sRInfo.setObjectEndDate(null);
		Assert.assertNull(sRInfo.getObjectEndDate());
	}

	@Test
	public void testGetAnalysisLevel() {

		// Any value, including null and "", is expected back unchanged, with no check against a
		// fixed set of levels.
		sRInfo.setAnalysisLevel(null);
		Assert.assertNull(sRInfo.getAnalysisLevel());
		
		sRInfo.setAnalysisLevel("");
		Assert.assertEquals("", sRInfo.getAnalysisLevel());

		sRInfo.setAnalysisLevel("0");
		Assert.assertEquals("0", sRInfo.getAnalysisLevel());

		sRInfo.setAnalysisLevel("1");
		Assert.assertEquals("1", sRInfo.getAnalysisLevel());

		sRInfo.setAnalysisLevel("2");
		Assert.assertEquals("2", sRInfo.getAnalysisLevel());
	}

	@Test
	public void testGetScanResultLog() {

		String result = null;

		try {
			// null
			setPrivateMember(sRInfo, "scanResultLog", null);
			
			result = sRInfo.getScanResultLog();
			// A null field is turned into "" by the getter.
			Assert.assertEquals("", result);

			// ""
			setPrivateMember(sRInfo, "scanResultLog", "");
			
			result = sRInfo.getScanResultLog();
			Assert.assertEquals("", result);

			// hoge
			setPrivateMember(sRInfo, "scanResultLog", "hoge");
			
			result = sRInfo.getScanResultLog();
			Assert.assertEquals("hoge", result);

		} catch (Exception e) {
			e.printStackTrace();
			// Any reflection failure, such as a renamed field, fails the test instead of being
			// ignored.
			Assert.fail("exception.");
		}
	}

	@Test
	public void testSetScanResultLog() {

		String scanResultLog = null;

		try {
			// null
			scanResultLog = null;
			sRInfo.setScanResultLog(scanResultLog);
			
			// The setter is expected to store null as-is, leaving the null-to-empty step to the
			// getter.
			Assert.assertEquals(null, getPrivateMember(sRInfo, "scanResultLog"));

			// ""
			scanResultLog = "";
			sRInfo.setScanResultLog(scanResultLog);
			
			Assert.assertEquals("", getPrivateMember(sRInfo, "scanResultLog"));

			// hoge
			scanResultLog = "hoge";
			sRInfo.setScanResultLog(scanResultLog);
			
			Assert.assertEquals("hoge", getPrivateMember(sRInfo, "scanResultLog"));

		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("exception.");
		}
		
	}
	
	/**
	 * Joins the list with commas; for example, ["a","b","c"] gives "a,b,c", and a one-element list
	 * returns that element alone. An empty list throws IndexOutOfBoundsException at get(0).
	 */
	public String chengeString(ArrayList<String> test) {
		
		String fileName = null;
		int i = 0;

		fileName =test.get(0);
		
		for(i = 1 ; i < test.size() ; i++){
			fileName = fileName.concat(",").concat(test.get(i));
		}
		
		return fileName;
	}
}
