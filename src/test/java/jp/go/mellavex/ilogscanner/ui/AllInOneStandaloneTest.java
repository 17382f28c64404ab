/*
 * JUnit 4 tests for AllInOneStandalone that call init, fetch the error panel and text pane, and
 * check checkJREVersion and checkVista after changing the java.version and os.name system
 * properties. The setup and teardown hooks are empty, so properties set by one test stay set for
 * later tests in the same JVM.
 */
package jp.go.mellavex.ilogscanner.ui;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;

public class AllInOneStandaloneTest {

	public class ThrowException extends AllInOneStandalone{
		
        /**
         * Prints the stack trace of an exception it throws on purpose, then still calls init.
         */
        public void main() {
            try {
            	throwException();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.init();
        }
        
        private void throwException() throws Exception{
        	 throw new Exception();
        }
    }
	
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

	@Test
	public void testinit001(){
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();

        app.getErrorTextPane(null);
        app.getErrorPanel(null);
        app.getErrorPanel(null);
		
	}
	
	@Test
	public void testCheckJREVersion001(){
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        System.setProperty("java.version", "1.6");
        // Together with the next two tests this expects "1.6" and "2.5" to be accepted and "1.5"
        // to be rejected.
        Assert.assertEquals(true,AllInOneStandalone.checkJREVersion());
	}
	
	@Test
	public void testCheckJREVersion002(){
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        System.setProperty("java.version", "1.5");
        Assert.assertEquals(false,AllInOneStandalone.checkJREVersion());
	}
	
	@Test
	public void testCheckJREVersion003(){
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        System.setProperty("java.version", "2.5");
        Assert.assertEquals(true,AllInOneStandalone.checkJREVersion());
	}
	
	@Test
	public void testCheckVista001() throws Exception{
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        // os.name is not set here, so the result depends on the running JVM or on a value left by
        // an earlier test.
        Assert.assertEquals(true,app.checkVista());
	}
	
	@Test
	public void testCheckVista002() throws Exception{
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        System.setProperty("os.name", "Windows Vista");
        Assert.assertEquals(true,app.checkVista());
	}
	
	@Ignore
	public void testCheckVista003() throws Exception{
		AllInOneStandalone app = new AllInOneStandalone();
        app.init();
        System.setProperty("os.name", "Windows Vista");
        Assert.assertEquals(false,app.checkVista());
	}
	
}
