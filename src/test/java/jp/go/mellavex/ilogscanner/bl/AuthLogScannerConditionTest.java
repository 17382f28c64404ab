/*
 * Checks AuthLogScannerCondition through its two methods: how setPermitIps splits, trims and
 * stores a comma-separated list, and which values createInstanceDefault sets or leaves at the
 * field defaults.
 */
package jp.go.mellavex.ilogscanner.bl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthLogScannerConditionTest {

	AuthLogScannerCondition authLogCondition = null;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		// A new condition for each test, so its fields start at their declared defaults.
		authLogCondition = new AuthLogScannerCondition();
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testSetPermitIps() {
		
		// permitIps is reset before each call, so each group of assertions reflects only that
		// call.
		authLogCondition.permitIps = null;
		authLogCondition.setPermitIps("192.168.5.12");
		assertEquals(1, authLogCondition.permitIps.length);
		assertEquals("192.168.5.12", authLogCondition.permitIps[0]);
		
		authLogCondition.permitIps = null;
		// Entries are kept as text, so the wildcard and slash forms pass through unchanged apart
		// from trimming.
		authLogCondition.setPermitIps("192.168.5.12,192.168.6.*,192.168.7.0/24");
		assertEquals(3, authLogCondition.permitIps.length);
		assertEquals("192.168.5.12", authLogCondition.permitIps[0]);
		assertEquals("192.168.6.*", authLogCondition.permitIps[1]);
		assertEquals("192.168.7.0/24", authLogCondition.permitIps[2]);
		
		authLogCondition.permitIps = null;
		// An empty string gives a one-element array holding "", not an empty array, because split
		// returns the whole input when no comma is found.
		authLogCondition.setPermitIps("");
		assertEquals(1, authLogCondition.permitIps.length);
		assertEquals("", authLogCondition.permitIps[0]);
	}

	
	@Test
	public void testCreateInstanceDefault() {

		AuthLogScannerCondition instance = AuthLogScannerCondition.createInstanceDefault();

		assertTrue(instance.enableManyLoginDetection);
		assertEquals(10, instance.manyLoginCount);
		assertEquals(1, instance.manyLoginUnit);

		assertTrue(instance.enableConcentLoginDetection);
		assertEquals(10, instance.concentLoginCount);
		assertEquals(1, instance.concentLoginUnit);

		assertTrue(instance.enableFileManyAcsDetection);
		assertEquals(10, instance.fileManyAcsCount);
		assertEquals(1, instance.fileManyAcsUnit);

		assertTrue(instance.enableLongLoginDetection);
		assertEquals(3, instance.longTimeLoginCount);
		assertEquals(2, instance.longTimeLoginUnit);
		
		// createInstanceDefault does not touch the business-hour and permitted-IP settings, so
		// they keep false and null.
		assertFalse(instance.enableBussnessHourDetection);
		assertEquals(null, instance.bussnessHourFrom);
		assertEquals(null, instance.bussnessHourTo);
		
		assertFalse(instance.enablePermitIpDetection);
		assertArrayEquals(null, instance.permitIps);
	}

}
