/*
 * Exercises LogScannerException through SystemException and setParentComponent, relying on the
 * static parent shared across the JVM.
 */
package jp.go.mellavex.ilogscanner.exception;

import java.io.FileNotFoundException;

import jp.go.mellavex.ilogscanner.ui.AllInOneStandalone;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerAuthPanel;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerModSecPanel;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LogScannerExceptionのテストクラス。
 */
public class LogScannerExceptionTest {

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/*
	 * 対象：public LogScannerException(String message,Throwable throwable,String param)
	 * 異常：例外が発生することを確認
	 */
	@Test
	public void testLogScannerException() {
		
		// With a CUI panel as parent, each constructor logs the FileNotFoundException text but
		// opens no dialog. This holds only while no applet or standalone frame has been registered
		// earlier in the same JVM.
		CUILogScannerPanel p1 = CUILogScannerPanel.createInstance(null,null);
		LogScannerException.setParentComponent(p1);
		new SystemException(new FileNotFoundException(), "test", 1, (String) null);
		
		CUILogScannerModSecPanel p2 = CUILogScannerModSecPanel.createInstance(null,null);
		LogScannerException.setParentComponent(p2);
		new SystemException(new FileNotFoundException(), "test", 1, (String) null);
		
		CUILogScannerAuthPanel p3 = CUILogScannerAuthPanel.createInstance(null,null);
		LogScannerException.setParentComponent(p3);
		new SystemException(new FileNotFoundException(), "test", 1, (String) null);
	}

	/*
	 * 対象：public static void setParentComponent(Component parent){
	 * 異常：無し
	 */
	@Test
	public void testSetParentComponent() {

		CUILogScannerPanel dummyPanel = CUILogScannerPanel.createInstance(null,null); 
		LogScannerException.setParentComponent(dummyPanel);
	
		// Registering the frame after the CUI panel replaces it. The frame then stays as parent
		// for any later test, so exceptions built afterwards would open dialogs.
		AllInOneStandalone appletSA = new AllInOneStandalone();
		LogScannerException.setParentComponent(appletSA);
	}

}
