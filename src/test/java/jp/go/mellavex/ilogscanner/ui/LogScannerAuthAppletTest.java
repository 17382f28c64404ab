/*
 * JUnit 4 tests for LogScannerAuthApplet. They create an applet, call its label setters and
 * getColor, and drive the start and end date combo boxes either by selection index or by calling
 * makeComboxDay through reflection, then check item counts, selected indexes and exact colors.
 * Every test that touches the date combos calls init() first, and all but one also click
 * execDetailScanButton before changing selections. Each test builds its own applet, so no object
 * state is shared; what is shared is the file system, because every test ends with delFileDir,
 * which deletes the sample logs and report directories under fixed C: paths whether or not that
 * test created them.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;

import javax.swing.JComboBox;

import org.junit.Assert;
import org.junit.Test;

/**
 * There are no setup or teardown methods: cleanup runs only through the delFileDir call at the end
 * of each test, so a test whose assertion fails before that call leaves its files in place.
 */
public class LogScannerAuthAppletTest {
	/**
	 * Each File here only holds a path; building these constants reads or writes nothing on disk,
	 * and the helpers below construct their own File objects for the same paths.
	 */
	private static final File sshdFile 			= new File("C:\\log\\sshd1.log");
	private static final File sshdIllegalFile 	= new File("C:\\log\\sshd_illegal.log");
	private static final File vsftpdFile 		= new File("C:\\log\\vsftpd.log");
	private static final File wuftpdFile 		= new File("C:\\log\\wuftpd.log");
	/**
	 * One path string made of two quoted names separated by a space, held as a single File rather
	 * than split into two.
	 */
	private static final File files 			= new File("\"a\" \"b\"");
	/**
	 * A relative path with no drive or directory, made of one letter repeated many times.
	 */
	private static final File MaxFilename 		= new File("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
	private static final File reportDir 		= new File("C:\\report");
	private static final File aaaDir 			= new File("C:\\report\\aaa");
	/**
	 * Same '#'-containing directory name that createReportDir and deleteReportDir build.
	 */
	private static final File illegalDir 		= new File("C:\\report\\LogScanner#AppletTest");
	
	@Test
	public void testSetLabelScanning001() {
		// Called with an empty status on an applet that never ran init(); with no assertion, the
		// test passes as long as the call does not throw.
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		String status = "";
		applet.setLabelScanning(status);
		delFileDir();
	}
	
	@Test
	public void testSetLabelAccessLogFile001() {
		// Same pattern: passes only if setLabelAccessLogFile accepts an empty name on an
		// uninitialised applet without throwing.
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		String strFile = "";
		applet.setLabelAccessLogFile(strFile);
		delFileDir();
	}
	
	@Test
	public void testGetColor001() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		String selectColor = "title";
		Color result = null;
		String strRes = null;
		// getColor is called without init(); the result is compared through Color.toString, whose
		// text lists the red, green and blue components, so the assertion pins exact RGB values.
		result = applet.getColor(selectColor);
		strRes = result.toString();
		Assert.assertEquals("java.awt.Color[r=255,g=222,b=173]", strRes);
		delFileDir();
	}
	
	@Test
	public void testGetColor002() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		String selectColor = "error";
		Color result = null;
		String strRes = null;
		// The "error" key gives a different RGB triple from "title"; both are checked by the exact
		// string.
		result = applet.getColor(selectColor);
		strRes = result.toString();
		Assert.assertEquals("java.awt.Color[r=163,g=183,b=204]", strRes);
		delFileDir();
	}
	
	@Test
	public void testGetColor003() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		String selectColor = "White";
		Color result = null;
		String strRes = null;
		// Key "White" gives 255 for every channel.
		result = applet.getColor(selectColor);
		strRes = result.toString();
		Assert.assertEquals("java.awt.Color[r=255,g=255,b=255]", strRes);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay001() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		int result = 0;
		// init() comes first so the combo box fields are set up before the test drives them.
		applet.init();
		applet.execDetailScanButton.doClick();
		// Month is set before year here; the day count checked below depends on both selections,
		// as the differing results across these tests show.
		applet.ComboBoxStartMonth.setSelectedIndex(1);
		applet.ComboBoxStartYear.setSelectedIndex(1);
		applet.ComboBoxStartDay.setSelectedIndex(0);
		// The count includes a leading blank entry, so 32 items means 31 selectable days.
		result = applet.ComboBoxStartDay.getItemCount();
		Assert.assertEquals(32, result);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay002() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		int result = 0;
		applet.init();
		applet.execDetailScanButton.doClick();
		applet.ComboBoxStartMonth.setSelectedIndex(2);
		applet.ComboBoxStartYear.setSelectedIndex(1);
		applet.ComboBoxStartDay.setSelectedIndex(0);
		result = applet.ComboBoxStartDay.getItemCount();
		// Month index 2 with year index 1 gives 30 items: 29 days plus the blank.
		Assert.assertEquals(30, result);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay003() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		int result = 0;
		applet.init();
		applet.execDetailScanButton.doClick();
		applet.ComboBoxStartMonth.setSelectedIndex(2);
		applet.ComboBoxStartYear.setSelectedIndex(11);
		applet.ComboBoxStartDay.setSelectedIndex(0);
		result = applet.ComboBoxStartDay.getItemCount();
		// Same month index as the previous test, but year index 11 gives 29 items, one fewer, so
		// the day list follows the chosen year as well as the month.
		Assert.assertEquals(29, result);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay004() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		int result = 0;
		applet.init();
		applet.execDetailScanButton.doClick();
		applet.ComboBoxStartMonth.setSelectedIndex(4);
		applet.ComboBoxStartYear.setSelectedIndex(11);
		applet.ComboBoxStartDay.setSelectedIndex(0);
		result = applet.ComboBoxStartDay.getItemCount();
		// Month index 4 with year index 11 gives 31 items: 30 days plus the blank.
		Assert.assertEquals(31, result);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay005() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		int result = 0;
		applet.init();
		applet.execDetailScanButton.doClick();
		applet.ComboBoxStartMonth.setSelectedIndex(0);
		applet.ComboBoxStartYear.setSelectedIndex(11);
		applet.ComboBoxStartDay.setSelectedIndex(0);
		result = applet.ComboBoxStartDay.getItemCount();
		// With month index 0 the day list holds a single entry, the blank one.
		Assert.assertEquals(1, result);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay006() throws Exception{
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		applet.init();
		// getDeclaredMethod needs the exact parameter types; int.class, not Integer.class, is
		// required for the two int parameters to be found.
		Method method = LogScannerAuthApplet.class.getDeclaredMethod("makeComboxDay", JComboBox.class, int.class,int.class);
		// setAccessible(true) turns off Java access checks so the test can invoke the method
		// whatever its declared visibility.
		method.setAccessible(true);
		// Passes a null combo with zero for both ints; an exception inside would reach the test
		// wrapped in InvocationTargetException and fail it, so this checks that makeComboxDay
		// tolerates these arguments.
		method.invoke(applet, null, 0, 0);
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay007() throws Exception{
		JComboBox test01 = null;
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		applet.init();
		applet.execDetailScanButton.doClick();
		Method method = LogScannerAuthApplet.class.getDeclaredMethod("makeComboxDay", JComboBox.class, int.class,int.class);
		// getComboBoxStartDay is fetched the same way, so the test works on the very combo the
		// applet holds and can inspect it after makeComboxDay fills it.
		Method method2 = LogScannerAuthApplet.class.getDeclaredMethod("getComboBoxStartDay");
		method.setAccessible(true);
		method2.setAccessible(true);
		test01 = (JComboBox) method2.invoke(applet);
		method.invoke(applet, test01, 0, 0);
		// Zero for both ints leaves only the blank entry, the same single item seen with month
		// index 0 in testMakeComboxDay005.
		Assert.assertEquals(1, test01.getItemCount());
		delFileDir();
	}

	/**
	 * 31日を選んだ後に短い月へ変更した場合
	 * 期待値:開始日・終了日とも日の選択が空欄に戻ること
	 */
	@Test
	public void testMakeComboxDayShorterMonth() {
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		applet.init();
		applet.execDetailScanButton.doClick();
		// Year and month are chosen before the day so the list already has 32 entries and index
		// 31, the last day, exists to be selected.
		applet.ComboBoxStartYear.setSelectedIndex(1);
		applet.ComboBoxStartMonth.setSelectedIndex(1);
		applet.ComboBoxStartDay.setSelectedIndex(31);
		// Switching to month index 4 is expected to reset the start-day selection to the blank
		// entry at index 0 rather than keep the earlier day.
		applet.ComboBoxStartMonth.setSelectedIndex(4);
		Assert.assertEquals(0, applet.ComboBoxStartDay.getSelectedIndex());
		applet.ComboBoxEndYear.setSelectedIndex(1);
		applet.ComboBoxEndMonth.setSelectedIndex(1);
		// The end-date combos repeat the check: day index 30, then month index 2, expecting the
		// same reset to index 0.
		applet.ComboBoxEndDay.setSelectedIndex(30);
		applet.ComboBoxEndMonth.setSelectedIndex(2);
		Assert.assertEquals(0, applet.ComboBoxEndDay.getSelectedIndex());
		delFileDir();
	}
	
	@Test
	public void testMakeComboxDay008() throws Exception{
		JComboBox test01 = null;
		LogScannerAuthApplet applet = new LogScannerAuthApplet();
		applet.init();
		applet.execDetailScanButton.doClick();
		Method method = LogScannerAuthApplet.class.getDeclaredMethod("makeComboxDay", JComboBox.class, int.class,int.class);
		Method method2 = LogScannerAuthApplet.class.getDeclaredMethod("getComboBoxStartDay");
		method.setAccessible(true);
		method2.setAccessible(true);
		test01 = (JComboBox) method2.invoke(applet);
		method.invoke(applet, test01, 2000, 2);
		// Called with 2000 and 2, the combo ends with 30 entries, that is 29 days plus the blank
		// entry.
		Assert.assertEquals(30, test01.getItemCount());
		delFileDir();
	}
	
	/**
	 * Ensures C:\log exists, creates sshd1.log if absent, then hands it to CreateDataSshdLog; an
	 * IOException from createNewFile is only printed, after which the writer finds no file and
	 * writes nothing.
	 */
	private void createLogSshdFile(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\sshd1.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataSshdLog(newfileAccessLog);
	}
	
	/**
	 * Same sequence for sshd_illegal.log, whose single line is not a log entry.
	 */
	private void createLogSshdIllegalFile(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\sshd_illegal.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataSshdIllegalLog(newfileAccessLog);
	}
	
	/**
	 * Same sequence for sshd_Format.log, filled by CreateDataSshdFormatLog.
	 */
	private void createLogSshdFormatFile(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\sshd_Format.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataSshdFormatLog(newfileAccessLog);
	}
	
	private void createLogVsftpdFile(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\vsftpd.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataVsftpdLog(newfileAccessLog);
	}
	
	private void createLogWuftpdFile(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\wuftpd.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataWuftpdLog(newfileAccessLog);
	}
	
	/**
	 * Same sequence for sshd_no_atk_0_80000.log, which CreateDataSshd80000 fills with 80000 lines.
	 */
	private void createLogSshdsshd80000File(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\sshd_no_atk_0_80000.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataSshd80000(newfileAccessLog);
	}
	
	/**
	 * Creates C:\report and two subdirectories in it; mkdirs also creates missing parents and
	 * returns false, without throwing, when a directory cannot be made.
	 */
	private void createReportDir(){
		File newrReportDir = new File("C:\\report");
		if (!newrReportDir.exists()) {
			newrReportDir.mkdirs();
		}
		
		File newrReportDir2 = new File("C:\\report\\LogScanner#AppletTest");
		if (!newrReportDir2.exists()) {
			newrReportDir2.mkdirs();
		}
		
		File newrReportDir3 = new File("C:\\report\\aaa");
		if (!newrReportDir3.exists()) {
			newrReportDir3.mkdirs();
		}
	}
	
	/**
	 * The boolean result of delete is ignored, so a failed delete goes unnoticed.
	 */
	private void deleteLogSshdFile(){
		File newdirAccessLog = new File("C:\\log\\sshd1.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogSshdFormatFile(){
		File newdirAccessLog = new File("C:\\log\\sshd_Format.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogSshdIllegalFile(){
		File newdirAccessLog = new File("C:\\log\\sshd_illegal.log");
		if (newdirAccessLog.delete()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogVdftpdFile(){
		File newdirAccessLog = new File("C:\\log\\vsftpd.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogWuftpdFile(){
		File newdirAccessLog = new File("C:\\log\\wuftpd.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogSshd80000File(){
		File newdirAccessLog = new File("C:\\log\\sshd_no_atk_0_80000.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	/**
	 * Subdirectories are removed before C:\report because File.delete removes a directory only
	 * when it is empty; if anything else remains inside, C:\report stays.
	 */
	private void deleteReportDir(){
		File newrReportDir = new File("C:\\report\\log");
		if (newrReportDir.exists()) {
			newrReportDir.delete();
        }
		
		File newrReportDir2 = new File("C:\\report\\LogScanner#AppletTest");
		if (newrReportDir2.exists()) {
			newrReportDir2.delete();
        }
		
		File newrReportDir3 = new File("C:\\report\\aaa");
		if (newrReportDir3.exists()) {
			newrReportDir3.delete();
        }
		
		File newrReportDir4 = new File("C:\\report");
		if (newrReportDir4.exists()) {
			newrReportDir4.delete();
        }
	}
	
	/**
	 * Writes only when the file already exists; the empty if branch makes a missing file a no-op.
	 */
	private void CreateDataSshdLog(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 // FileWriter without an append flag truncates the file, so a second call replaces
    			 // the content rather than adding to it; close flushes the buffered text to disk.
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("Jun 6 16:47:16 loghost.example: Invalid user admin from 10.216.216.209");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataSshdFormatLog(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("Wed 31 17:06:55 1 192.168.10.19 275138 /home/user/filename.dat b _ i r user ftp 0 * c");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataSshdIllegalLog(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("XXXXXX");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataVsftpdLog(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("Fri Aug 01 09:30:00 2014 [pid 10647] [guest] FAIL LOGIN: Client \"203.0.113.1\"\", anon password \"testGuest1\"");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataWuftpdLog(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("Wed Jan 31 17:06:55 2007 1 203.0.113.1 275138 /home/user/filename.dat b _ i a user ftp 0 * c");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataSshd80000(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 // All 80000 identical lines go through one buffered writer and reach the file
    			 // when close flushes it.
    			 for(int i = 0 ; i < 80000 ; i++){
    				 pw.println("Jun 6 16:47:16 loghost.example: Invalid user admin from 10.216.216.209");
    			 }
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	/**
	 * Deletes every sample log file first and the report directories last; the C:\log directory
	 * itself is not removed here.
	 */
	private void delFileDir(){
		deleteLogSshdFile();
		deleteLogSshdIllegalFile();
		deleteLogSshdFormatFile();
		deleteLogVdftpdFile();
		deleteLogWuftpdFile();
		deleteLogSshd80000File();
		deleteReportDir();
	}

}
