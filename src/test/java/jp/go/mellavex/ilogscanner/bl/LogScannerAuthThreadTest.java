/*
 * End-to-end JUnit tests for the authentication-log scanner. Class setup writes sample vsftpd,
 * wu-ftpd and sshd logs into the working directory. Each test then puts thresholds on the shared
 * Config, builds a CUI panel from command-line style arguments, runs a LogScannerAuthThread
 * through LogScannerAuthThreadManage, and joins it. Per-test setup creates the output directory
 * and a placeholder file inside it, and per-test teardown removes them. A test fails only when a
 * SystemException, invalid parameters or an interruption reaches its catch blocks; scan results
 * are never asserted.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerAuthPanel;
import jp.go.mellavex.ilogscanner.ui.StandaloneMain;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class LogScannerAuthThreadTest {
	/**
	 * Absolute paths of the sample logs, assigned once in setUpBeforeClass and deleted in
	 * tearDownAfterClass.
	 */
	private static String vsftpdFilePath;
	private static String vsftpdFilePath_1Line;
	private static String vsftpdFilePath_nLine;
	private static String wuftpdFilePath1;
	private static String wuftpdFilePath2;
	private static String wuftpdFilePath3;
	private static String wuftpdFilePath4;
	private static String wuftpdFilePath5;
	private static String sshdFilePath1;
	private static String sshdFilePath2;
	private static String sshdFilePath3;
	private static String sshdFilePath4;
	private static String emptyFilePath;
	/**
	 * This file is created before each test and deleted after it, so it exists, empty, while a
	 * test runs.
	 */
	private static String notFoundFilePath = "C:/iLogScanner/notFound.log";
	/**
	 * Output directory passed as outdir= and also the parent of notFoundFilePath.
	 */
	private static String outputDirPath = "C:/iLogScanner";
	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		// The directory must exist first, because createNewFile throws IOException when the parent
		// directory is missing, and createNotFoundFile swallows that exception.
		createDir();
		createNotFoundFile();
	}

	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		// new File(".").getAbsoluteFile() yields "<cwd>/.", and its parent is the working
		// directory itself, so the sample logs land directly in the working directory.
		File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		String filePathInfo = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP;

		vsftpdFilePath = filePathInfo + "vsftpd.log";
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 08:59:59 2014 [pid 649] [vsftp-offtime3] OK LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:07 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:12 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:12 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:41 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:42 2014 [pid 64203] [root] OK LOGIN: Client \"203.0.113.3\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:42 2014 [pid 61769] [vsftp2] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:44 2014 [pid 61762] CONNECT: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:45 2014 [pid 61752] CONNECT: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:52 2014 [pid 649] [vsftp] OK LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:53 2014 [pid 649] [vsftp-ip5] OK LOGIN: Client \"255.255.255.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:56 2014 [pid 649] [vsftp] OK LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:56 2014 [pid 649] [vsftp] OK LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:57 2014 [pid 649] [vsftp] OK LOGIN: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:00:58 2014 [pid 61769] [anonymous] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl2.bin\", 1048576 bytes, 8297.07Kbyte/sec");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 09:01:30 2014 [pid 649] [vsftp] OK LOGIN: Client \"203.0.113.209\"");
		// An empty line placed between ordinary entries, so the parser meets a blank record
		// mid-file.
		FileInfo.writeAppend(vsftpdFilePath, "");
		FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 18:00:01 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"");
		FileInfo.writeAppend(vsftpdFilePath, "Fri Aug 15 18:00:01 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"");

		vsftpdFilePath_1Line = filePathInfo + "vsftpd_1line.log";
		FileInfo.writeAppend(vsftpdFilePath_1Line, "Tue Jul 15 09:00:41 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec");
		vsftpdFilePath_nLine = filePathInfo + "vsftpd_nline.log";
		FileInfo.writeAppend(vsftpdFilePath_nLine, "Tue Jul 15 09:00:44 2014 [pid 61762] CONNECT: Client \"203.0.113.209\"");
		FileInfo.writeAppend(vsftpdFilePath_nLine, "Tue Jul 15 09:00:45 2014 [pid 61752] CONNECT: Client \"203.0.113.209\"");

		wuftpdFilePath1 = filePathInfo + "wuftpd1.log";
		wuftpdFilePath2 = filePathInfo + "wuftpd2.log";
		wuftpdFilePath3 = filePathInfo + "wuftpd3.log";
		wuftpdFilePath4 = filePathInfo + "wuftpd4.log";
		wuftpdFilePath5 = filePathInfo + "wuftpd5.log";
		// Lines in xferlog layout: time, transfer time, host, size, file, type, action flag,
		// direction, access mode (a, r or g), user, then the remaining fields. The first line in
		// each file is anonymous access and the second is a real user, root.
		FileInfo.writeAppend(wuftpdFilePath1, "Tue Jul 15 18:35:48 2014 1 10.216.216.64 3466 /download/sample1.txt b _ o a anonymous@example.com ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath1, "Tue Jul 15 18:35:49 2014 1 10.216.216.64 3466 /download/sample1.txt b _ o r root 0 * c");

		FileInfo.writeAppend(wuftpdFilePath2, "Tue Jul 15 18:35:50 2014 1 10.216.216.64 3466 /download/sample1.txt b _ o a anonymous@example.com ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath2, "Tue Jul 15 18:35:55 2014 1 10.216.216.64 3466 /download/sample1.txt b _ o r root 0 * c");

		// Anonymous and root transfers interleave within 39 seconds in one file, and the first two
		// share the same second, 18:37:01.
		FileInfo.writeAppend(wuftpdFilePath3, "Tue Jul 15 18:37:01 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath3, "Tue Jul 15 18:37:01 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o r root ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath3, "Tue Jul 15 18:37:26 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath3, "Tue Jul 15 18:37:27 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath3, "Tue Jul 15 18:37:40 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o r root ftp 0 * c");

		FileInfo.writeAppend(wuftpdFilePath4, "Tue Jul 15 18:39:55 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o r root ftp 0 * c");
		FileInfo.writeAppend(wuftpdFilePath4, "Tue Jul 15 18:40:01 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o r root ftp 0 * c");

		FileInfo.writeAppend(wuftpdFilePath5, "Tue Jul 15 18:40:48 2014 1 10.216.216.1 3466 /download/sample3.txt b _ o g anonymous@example.com ftp 0 * c");

		sshdFilePath1 = filePathInfo + "sshd1.log";
		sshdFilePath2 = filePathInfo + "sshd2.log";
		sshdFilePath3 = filePathInfo + "sshd3.log";
		sshdFilePath4 = filePathInfo + "sshd4.log";
		FileInfo.writeAppend(sshdFilePath1, "May 14 10:04:34 MyServer sshd[3561]: Accepted password for userX from 10.216.216.64 port 59296 ssh2");
		FileInfo.writeAppend(sshdFilePath1, "May 14 11:00:33 MyServer sshd[3688]: Failed password for userZ from 10.216.216.64 port 60141 ssh2");
		FileInfo.writeAppend(sshdFilePath1, "May 14 11:00:34 MyServer sshd[3689]: Failed password for userA from 10.216.216.64 port 60141 ssh2");
		FileInfo.writeAppend(sshdFilePath1, "May 14 11:00:35 MyServer sshd[3690]: Failed password for userB from 10.216.216.64 port 60141 ssh2");
		FileInfo.writeAppend(sshdFilePath1, "May 14 11:00:36 MyServer sshd[3691]: Failed password for userC from 10.216.216.64 port 60141 ssh2");
		FileInfo.writeAppend(sshdFilePath1, "May 14 11:00:37 MyServer sshd[3692]: Failed password for userZ from 10.216.216.64 port 60141 ssh2");
		// userX was accepted at 10:04:34 and its session closes at 12:01:29, about 1h57m, which is
		// under the LongTimeLoginCount of 3 hours used by the sshd tests.
		FileInfo.writeAppend(sshdFilePath2, "May 14 11:01:29 MyServer su: pam_unix(su:session): session opened for user root by userX(uid=501)");
		FileInfo.writeAppend(sshdFilePath2, "May 14 12:01:29 MyServer sshd[3561]: pam_unix(sshd:session): session closed for user userX");
		// userY's session runs from 12:50:01 to 15:50:01, exactly 3 hours, which sits on the
		// LongTimeLoginCount of 3 hours.
		FileInfo.writeAppend(sshdFilePath3, "May 14 12:50:01 MyServer sshd[3704]: Accepted password for userY from 10.216.216.64 port 59296 ssh2");
		FileInfo.writeAppend(sshdFilePath3, "May 14 15:50:01 MyServer sshd[3704]: pam_unix(sshd:session): session closed for user userY");
		// A single failed login for userV at the same second as the first userZ failure, kept in
		// its own file.
		FileInfo.writeAppend(sshdFilePath4, "May 14 11:00:33 MyServer sshd[3788]: Failed password for userV from 10.216.216.64 port 60141 ssh2");

		// A zero-byte file; createNewFile leaves an existing file untouched and returns false.
		emptyFilePath = filePathInfo + "empty.log";
		File file = new File(emptyFilePath);
		file.createNewFile();
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		// Removes the sample logs by path; each delete's result is ignored, so a file that is
		// still locked simply stays.
		ArrayList<File> fileList = new ArrayList<File>();
		fileList.add(new File(vsftpdFilePath));
		fileList.add(new File(vsftpdFilePath_1Line));
		fileList.add(new File(vsftpdFilePath_nLine));
		fileList.add(new File(wuftpdFilePath1));
		fileList.add(new File(wuftpdFilePath2));
		fileList.add(new File(wuftpdFilePath3));
		fileList.add(new File(wuftpdFilePath4));
		fileList.add(new File(wuftpdFilePath5));
		fileList.add(new File(sshdFilePath1));
		fileList.add(new File(sshdFilePath2));
		fileList.add(new File(sshdFilePath3));
		fileList.add(new File(sshdFilePath4));
		fileList.add(new File(emptyFilePath));
		for (File file : fileList) {
			file.delete();
		}
	}

	/**
	 * Runs after every test, including ones that failed through Assert.fail.
	 */
	@After
	public void tearDown(){
		// The placeholder goes first because File.delete removes only an empty directory; anything
		// else left in outputDirPath keeps the directory in place.
		deleteNotFoundFile();
		deleteDir();
	}

	private void createDir(){
		File newrDir = new File(outputDirPath);
		if(newrDir.exists() == false){
			// mkdirs also creates missing parent directories; its boolean result is not checked.
			newrDir.mkdirs();
		}
	}

	private void deleteDir(){
		File newdir = new File(outputDirPath);
		if(newdir.exists()){
			newdir.delete();
		}
	}

	private void createNotFoundFile(){
		File newFile = new File(notFoundFilePath);
		if(newFile.exists() == false){
			// An IOException here is ignored, which leaves the placeholder absent without any
			// failure being reported.
			try {
				newFile.createNewFile();
			} catch (IOException e) {
			}
		}
	}

	private void deleteNotFoundFile(){
		File newFile = new File(notFoundFilePath);
		if(newFile.exists()){
			newFile.delete();
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread#run()}.
	 */
	@Test
	public void testRunVsftpd_01() {
		// Settings are written onto the object getInstance returns. Each test assigns the whole
		// authLogSection set it depends on instead of relying on values from earlier tests.
		Config config = Config.getInstance();
		try {
			StandaloneMain.CommandParameter params = new StandaloneMain.CommandParameter();
			// Arguments use key=value form, and accesslog names the single vsftpd sample.
			params.loadCommandline(new String[] { "mode=cui", "outdir=" + outputDirPath, "logtype=vsftpd",
					"accesslog=" + vsftpdFilePath });

			// Business hours are HHmm strings. Each threshold pairs a count string with a unit,
			// either Min or Hour.
			config.authLogSection.BusinessHourFrom = "0900";
			config.authLogSection.BusinessHourTo = "1800";
			config.authLogSection.ConcentrateLoginCount = "5";
			config.authLogSection.ConcentrateLoginUnit = "Min";
			config.authLogSection.LongTimeLoginCount = "5";
			config.authLogSection.LongTimeLoginUnit = "Hour";
			config.authLogSection.ManyFileAccessCount = "5";
			config.authLogSection.ManyFileAccessUnit = "Min";
			config.authLogSection.ManyLoginCount = "5";
			config.authLogSection.ManyLoginUnit = "Min";
			// A trailing * pattern; here only addresses beginning 203.0.113. fit it.
			config.authLogSection.PermitIPAddress = "203.0.113.*";
			// Dates are yyyyMMdd; July 2014 covers the Jul 15 lines but not the Aug 15 line.
			config.authLogSection.ScanDateFrom = "20140701";
			config.authLogSection.ScanDateTo = "20140801";

			// createInstance returns a more general type, so the result is cast to
			// CUILogScannerAuthPanel for setScanStart and setCancelflg.
			CUILogScannerAuthPanel panel = (CUILogScannerAuthPanel) CUILogScannerAuthPanel.createInstance(params, config);

			// The scan thread is started before the start flag is set on the panel. join blocks
			// until the thread ends, so tearDown never removes the output directory during a scan.
			LogScannerAuthThreadManage threadManage = new LogScannerAuthThreadManage(new LogScannerAuthThread(panel));
			threadManage.start();
			panel.setScanStart(true);

			threadManage.join();
		} catch (SystemException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (StandaloneMain.InvalidParametersException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread#run()}.
	 */
	@Test
	public void testRunWuftpd() {
		Config config = Config.getInstance();
		try {
			StandaloneMain.CommandParameter params = new StandaloneMain.CommandParameter();
			params.loadCommandline(new String[] { "mode=cui", "outdir=" + outputDirPath, "logtype=wu-ftpd",
					"accesslog=" + wuftpdFilePath1 + "," + wuftpdFilePath2 + ", " + wuftpdFilePath3 + "," + wuftpdFilePath4 + " ," + wuftpdFilePath5 });

			config.authLogSection.BusinessHourFrom = "0900";
			config.authLogSection.BusinessHourTo = "1800";
			config.authLogSection.ConcentrateLoginCount = "5";
			config.authLogSection.ConcentrateLoginUnit = "Min";
			config.authLogSection.LongTimeLoginCount = "5";
			config.authLogSection.LongTimeLoginUnit = "Hour";
			config.authLogSection.ManyFileAccessCount = "5";
			config.authLogSection.ManyFileAccessUnit = "Min";
			config.authLogSection.ManyLoginCount = "5";
			config.authLogSection.ManyLoginUnit = "Min";
			config.authLogSection.PermitIPAddress = "10.216.216.64, 10.216.216.65";
			config.authLogSection.ScanDateFrom = "20140701";
			config.authLogSection.ScanDateTo = "20140801";

			CUILogScannerAuthPanel panel = (CUILogScannerAuthPanel) CUILogScannerAuthPanel.createInstance(params, config);

			LogScannerAuthThreadManage threadManage = new LogScannerAuthThreadManage(new LogScannerAuthThread(panel));
			threadManage.start();
			panel.setScanStart(true);

			threadManage.join();
		} catch (SystemException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (StandaloneMain.InvalidParametersException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread#run()}.
	 */
	@Test
	public void testRunSshd_01() {
		Config config = Config.getInstance();
		try {
			StandaloneMain.CommandParameter params = new StandaloneMain.CommandParameter();
			params.loadCommandline(new String[] { "mode=cui", "outdir=" + outputDirPath, "logtype=ssh",
					"accesslog=" + sshdFilePath1 + "," + sshdFilePath2 + ", " + sshdFilePath3 + "," + sshdFilePath4  });
			// Added straight to the parsed AccessLog list, bypassing loadCommandline, so the scan
			// also reads the empty placeholder from the output directory.
			params.AccessLog.add(new File(notFoundFilePath));

			config.authLogSection.BusinessHourFrom = "0900";
			config.authLogSection.BusinessHourTo = "1800";
			config.authLogSection.ConcentrateLoginCount = "5";
			config.authLogSection.ConcentrateLoginUnit = "Min";
			config.authLogSection.LongTimeLoginCount = "3";
			config.authLogSection.LongTimeLoginUnit = "Hour";
			config.authLogSection.ManyFileAccessCount = "5";
			config.authLogSection.ManyFileAccessUnit = "Min";
			config.authLogSection.ManyLoginCount = "5";
			config.authLogSection.ManyLoginUnit = "Min";
			config.authLogSection.PermitIPAddress = "10.216.216.64, 10.216.216.65";
			// A May 2014 range for sshd lines that carry no year of their own.
			config.authLogSection.ScanDateFrom = "20140501";
			config.authLogSection.ScanDateTo = "20140601";

			CUILogScannerAuthPanel panel = (CUILogScannerAuthPanel) CUILogScannerAuthPanel.createInstance(params, config);

			LogScannerAuthThreadManage threadManage = new LogScannerAuthThreadManage(new LogScannerAuthThread(panel));
			threadManage.start();
			panel.setScanStart(true);

			threadManage.join();
		} catch (SystemException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (StandaloneMain.InvalidParametersException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread#run()}.
	 */
	@Test
	public void testRunSshd_02() {
		Config config = Config.getInstance();
		try {
			StandaloneMain.CommandParameter params = new StandaloneMain.CommandParameter();
			params.loadCommandline(new String[] { "mode=cui", "outdir=" + outputDirPath, "logtype=ssh",
					"accesslog=" + sshdFilePath1 + "," + sshdFilePath2 + ", " + sshdFilePath3 + "," + sshdFilePath4  });
			params.AccessLog.add(new File(notFoundFilePath));

			config.authLogSection.BusinessHourFrom = "0900";
			config.authLogSection.BusinessHourTo = "1800";
			config.authLogSection.ConcentrateLoginCount = "5";
			config.authLogSection.ConcentrateLoginUnit = "Min";
			config.authLogSection.LongTimeLoginCount = "3";
			config.authLogSection.LongTimeLoginUnit = "Hour";
			config.authLogSection.ManyFileAccessCount = "5";
			config.authLogSection.ManyFileAccessUnit = "Min";
			config.authLogSection.ManyLoginCount = "5";
			config.authLogSection.ManyLoginUnit = "Min";
			config.authLogSection.PermitIPAddress = "10.216.216.64, 10.216.216.65";
			config.authLogSection.ScanDateFrom = "20140501";
			config.authLogSection.ScanDateTo = "20140601";

			CUILogScannerAuthPanel panel = (CUILogScannerAuthPanel) CUILogScannerAuthPanel.createInstance(params, config);
			// Identical to testRunSshd_01 except that the cancel flag is already true before the
			// thread starts and before scanning is enabled.
			panel.setCancelflg(true);

			LogScannerAuthThreadManage threadManage = new LogScannerAuthThreadManage(new LogScannerAuthThread(panel));
			threadManage.start();
			panel.setScanStart(true);

			threadManage.join();
		} catch (SystemException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (StandaloneMain.InvalidParametersException e) {
			e.printStackTrace();
			Assert.fail();
		} catch (InterruptedException e) {
			e.printStackTrace();
			Assert.fail();
		}
	}
}
