/*
 * Tests the applet entry point in three ways. It drives the init check chain through a stub that
 * supplies the agreement parameter, checks JRE version parsing by overriding the java.version
 * property, and creates each analysis panel. The java.version changes are JVM-wide and are not put
 * back.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.net.URL;
import java.security.AccessController;
import java.security.Permission;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import jp.go.mellavex.ilogscanner.common.MsgInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AllInOneApplettest
extends AllInOneApplet
{
	
	private String cmd_Param = "cmd /c \"C:\\Program Files\\Internet Explorer\\IEXPLORE.EXE\" "
			+ "C:\\pleiades\\workspace\\iLogScanner\\bin\\package.html";


	@BeforeClass
	public static void setUpBeforeClass() throws Exception
	{

	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception
	{
	}

	@Before
	public void setUp() throws Exception
	{
	}

	@After
	public void tearDown() throws Exception
	{
	}

	/*
	 * 対象：public void init()
	 * The page's agreement parameter and then the signed applet's permission are checked
	 * before the three tabs are built.
	 */
	@Test
	public void testInitChecks() throws Exception
	{
		// Without the parameter, checkAgree fails, so the error pane holds CW002. This assumes the
		// running JRE passes the version check.
		Assert.assertEquals(MsgInfo.getMessage("CW002", null), errorText(initApplet(null)));
		// With agreement but the default policy, reading user.dir is expected to be denied, giving
		// CW003.
		Assert.assertEquals(MsgInfo.getMessage("CW003", null), errorText(initApplet("true")));

		Policy policy = Policy.getPolicy();
		// A policy implying every permission lets checkSign pass, so init should reach the three
		// tabs. The finally block restores the old policy for other tests.
		Policy.setPolicy(new Policy() {
			@Override
			public boolean implies(ProtectionDomain domain, Permission permission) {
				return true;
			}
		});
		try {
			JTabbedPane tabs = (JTabbedPane) initApplet("true").getContentPane();
			Assert.assertEquals(3, tabs.getTabCount());
		} finally {
			Policy.setPolicy(policy);
		}
	}

	private static AllInOneApplet initApplet(String agree)
	{
		AllInOneApplet app = new AllInOneApplet();
		// The stub must be set before init, since the applet's getParameter reads through it. Only
		// "param" returns a value.
		app.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public String getParameter(String name) { return "param".equals(name) ? agree : null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		app.init();
		return app;
	}

	private static String errorText(AllInOneApplet app)
	{
		// Assumes init left the error panel as the content pane. Returns the first direct
		// JTextPane's text, or null when there is none.
		for (Component component : ((JPanel) app.getContentPane()).getComponents()) {
			if (component instanceof JTextPane) {
				return ((JTextPane) component).getText();
			}
		}
		return null;
	}

	/*
	 * 対象：public void checkJREVersionError
	 * 異常：
	 * 　　　（１）１．５かそれ以下
	 */
	@Test
	public void testCheckJREVersionError()
	{
		AllInOneApplet app = new AllInOneApplet();

		// Splits "1.5" into {"1","5"}, so the check returns false. The property stays changed for
		// later tests.
		System.setProperty("java.version", "1.5");

		Assert.assertEquals(Boolean.valueOf(false),Boolean.valueOf(app.checkJREVersion()));
	}

	/*
	 * 対象：public void checkJREVersionNormal
	 * 正常：
	 * 　　　（１）１．５より上
	 * 　　　（２）２以上
	 */
	@Test
	public void testCheckJREVersionNormal001()
	{
		AllInOneApplet app = new AllInOneApplet();

		// Major "2" is not "1", so the minor part is not checked and the result is true.
		System.setProperty("java.version", "2.1");
		
		Assert.assertEquals(Boolean.valueOf(true),Boolean.valueOf(app.checkJREVersion()));

	}
	@Test
	public void testCheckJREVersionNormal002()
	{
		AllInOneApplet app = new AllInOneApplet();

		// "6" sorts after "5", so the result is true.
		System.setProperty("java.version", "1.6");
		
		Assert.assertEquals(Boolean.valueOf(true),Boolean.valueOf(app.checkJREVersion()));

	}

	/*
	 * 対象：protected JPanel createLogScannerPanel()
	 * 異常：
	 * 　　　（１）Exceptionが発生
	 */
	@Test
	public void testCreateLogScannerPanel()
	{

		AllInOneApplet app = new AllInOneApplet();

		try
		{
			// The panel is built on an applet whose own init was never run. The test passes as
			// long as no exception escapes.
			app.createLogScannerPanel();
		}
		catch(Exception e)
		{
			e.getStackTrace();
			Assert.fail();
		}

		Assert.assertTrue(true);

	}

	/*
	 * 対象：protected JPanel createLogScannerModSecPanel()
	 * 異常：
	 * 　　　（１）Exceptionが発生
	 */
	@Test
	public void testCreateLogScannerModSecPanel()
	{

		AllInOneApplet app = new AllInOneApplet();

		try
		{
			app.createLogScannerModSecPanel();
		}
		catch(Exception e)
		{
			e.getStackTrace();
			Assert.fail();
		}

		Assert.assertTrue(true);

	}

	/*
	 * 対象：protected JPanel createLogScannerAuthPanel()
	 * 異常：
	 * 　　　（１）Exceptionが発生
	 */
	@Test
	public void testCreateLogScannerAuthPanel()
	{

		AllInOneApplet app = new AllInOneApplet();

		try
		{
			app.createLogScannerAuthPanel();
		}
		catch(Exception e)
		{
			e.getStackTrace();
			Assert.fail();
		}

		Assert.assertTrue(true);

	}

	public class SecuritySetProperty
	{
		public void setHighProperty(final String key,final String value)
		{
			// doPrivileged makes the property write depend only on this code's own permissions,
			// not on those of its callers.
			AccessController.doPrivileged(new PrivilegedAction<Object>()
			{
				@Override
				public Object run()
				{
					System.setProperty(key, value);
					return null;
				}
			});
		}

		public void setProperty(String key, String value)
		{
			// Plain write, subject to the permissions of every caller on the stack.
			System.setProperty(key, value);
		}
	}

}
