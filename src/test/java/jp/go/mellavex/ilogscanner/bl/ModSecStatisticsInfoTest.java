/*
 * JUnit 4 tests of ModSecStatisticsInfo's getter and setter pairs and how each handles null.
 * setErrorFileName turns null into an empty string, while the path and date setters store null as
 * given.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ModSecStatisticsInfoTest {

	/**
	 * JUnit 4 creates a new test-class instance for each test, so this field is null in every
	 * setUp and each test gets a fresh object.
	 */
	private ModSecStatisticsInfo mSSInfo = null;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		if (mSSInfo == null) {
			mSSInfo = new ModSecStatisticsInfo();
		}
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testGetErrorFileName() {
		mSSInfo.setErrorFileName("ErrorFileName");
		Assert.assertEquals("ErrorFileName", mSSInfo.getErrorFileName());
		// A null file name is stored as an empty string, not as null.
		mSSInfo.setErrorFileName(null);
		Assert.assertEquals("", mSSInfo.getErrorFileName());
	}

	@Test
	public void testGetErrorFilePath() {
		mSSInfo.setErrorFilePath("ErrorFilePath");
		Assert.assertEquals("ErrorFilePath", mSSInfo.getErrorFilePath());
		mSSInfo.setErrorFilePath(null);
		// Unlike the file name, a null path is kept as null.
		Assert.assertNull(mSSInfo.getErrorFilePath());
	}

	@Test
	public void testGetErrorStartDate() {
		Date today = new Date();
		// Any non-null string works here; the date setters store the text without parsing it.
		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm")
				.format(today);
		mSSInfo.setErrorStartDate(getDay);
		Assert.assertEquals(getDay, mSSInfo.getErrorStartDate());
		mSSInfo.setErrorStartDate(null);
		Assert.assertNull(mSSInfo.getErrorStartDate());
	}

	@Test
	public void testGetErrorEndDate() {
		Date today = new Date();
		String getDay = new SimpleDateFormat("yyyy/MM/dd HH:mm")
				.format(today);
		mSSInfo.setErrorEndDate(getDay);
		Assert.assertEquals(getDay, mSSInfo.getErrorEndDate());
		mSSInfo.setErrorEndDate(null);
		Assert.assertNull(mSSInfo.getErrorEndDate());
	}

}
