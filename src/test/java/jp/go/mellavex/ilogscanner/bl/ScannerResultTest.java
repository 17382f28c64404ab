/*
 * JUnit 4 tests for ScannerResult, one per field. Each test builds a fresh instance, calls one
 * setter and asserts that the matching getter returns that value, and the lifecycle hooks are
 * empty.
 */
package jp.go.mellavex.ilogscanner.bl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScannerResultTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
	}

	@After
	public void tearDown() throws Exception {
	}

	/*
	 * 検査IDの確認
	 */
	@Test
	public void testGetScanId() {
		ScannerResult SResult = new ScannerResult();
		// Each test sets only one field while the rest stay at 0 or null, so a getter reading the
		// wrong field returns that default and fails. The nonzero values also differ from test to
		// test.
		SResult.setScanId(11);

		Assert.assertEquals(11, SResult.getScanId());
	}

	/*
	 * 検査項目名の確認
	 */
	@Test
	public void testGetScanName() {
		ScannerResult SResult = new ScannerResult();
		SResult.setScanName("検査項目名");

		Assert.assertEquals("検査項目名", SResult.getScanName());
	}

	/*
	 * 検出数の確認
	 */
	@Test
	public void testGetDetectCount() {
		ScannerResult SResult = new ScannerResult();
		SResult.setDetectCount(12);

		Assert.assertEquals(12, SResult.getDetectCount());
	}

	/*
	 * 攻撃成功数の確認
	 */
	@Test
	public void testGetAttackCompletedCount() {
		ScannerResult SResult = new ScannerResult();
		SResult.setAttackCompletedCount(36);

		Assert.assertEquals(36, SResult.getAttackCompletedCount());
	}

	/*
	 * ModSecの検出数の確認
	 */
	@Test
	public void testGetModSecDetectCount() {
		ScannerResult SResult = new ScannerResult();
		SResult.setModSecDetectCount(13);

		Assert.assertEquals(13, SResult.getModSecDetectCount());
	}

	/*
	 * tag項目名の確認
	 */
	@Test
	public void testGetTagName() {
		ScannerResult SResult = new ScannerResult();
		// This accessor pair is backed by modSecTagName despite its shorter name.
		SResult.setTagName("tag項目名");

		Assert.assertEquals("tag項目名", SResult.getTagName());
	}

}
