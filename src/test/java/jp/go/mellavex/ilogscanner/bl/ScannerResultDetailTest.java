/*
 * JUnit 4 tests for ScannerResultDetail. Each test builds a fresh instance, sets one field and
 * checks that its getter returns the same value, and the last test checks what initialize() leaves
 * behind. The setup and teardown hooks are empty, so the tests share no state.
 */
package jp.go.mellavex.ilogscanner.bl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScannerResultDetailTest {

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
	 * 解析対象ファイル名の確認
	 */
	@Test
	public void testGetAccessLogFileName() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();
		SRDetail.setAccessLogFileName("解析対象ファイル名");

		Assert.assertEquals("解析対象ファイル名", SRDetail.getAccessLogFileName());
	}

	/*
	 * 解析対象エラーログファイル名の確認
	 */
	@Test
	public void testGetErrorLogFileName() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();

		SRDetail.setErrorLogFileName("解析対象エラーログファイル名");

		Assert.assertEquals("解析対象エラーログファイル名", SRDetail.getErrorLogFileName());
	}

	/*
	 * 検査項目名の確認
	 */
	@Test
	public void testGetScanName() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();

		SRDetail.setScanName("SQLインジェクション");

		Assert.assertEquals("SQLインジェクション", SRDetail.getScanName());
	}

	/*
	 * 行番号
	 */
	@Test
	public void testGetLine() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();

		SRDetail.setLine(5);

		Assert.assertEquals(5, SRDetail.getLine());
	}

	/*
	 * 攻撃成功フラグ
	 */
	@Test
	public void testGetAttackCompletedlFlag() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();

		// Setting true and then false catches a getter that always returns one constant.
		SRDetail.setAttackCompletedlFlag(true);
		Assert.assertEquals(true, SRDetail.getAttackCompletedlFlag());

		SRDetail.setAttackCompletedlFlag(false);
		Assert.assertEquals(false, SRDetail.getAttackCompletedlFlag());
	}

	/*
	 * インスタンス変数の初期化
	 */
	@Test
	public void testInitialize() {
		ScannerResultDetail SRDetail = new ScannerResultDetail();
		// Called on a new instance, so the test shows that initialize() replaces the null string
		// defaults with empty strings.
		SRDetail.initialize();

		// errorLogFileName is not asserted, since initialize() does not reset it.
		Assert.assertEquals("", SRDetail.getAccessLogFileName());
		Assert.assertEquals("", SRDetail.getScanName());
		Assert.assertEquals(0, SRDetail.getLine());
		Assert.assertEquals(false, SRDetail.getAttackCompletedlFlag());
	}

}
