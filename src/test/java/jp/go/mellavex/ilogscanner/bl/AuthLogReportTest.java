/*
 * Drives the authentication-log report path end to end. A ConcreteAuthLogScannerLogic is built and
 * given log lines and report info, and its createLog runs before the test edits analysisReport,
 * builds AuthLogResult lists and writes reports. Each test writes an AuthLogReport with first
 * argument 1 and then 2, plus an XML report through ScannerXmlReport, deleting each file when
 * IS_DELETEFILE is set. testMakeReport01 fills every detection with labelled sample values and
 * source log lines; testMakeReport02 runs the same output steps with an empty log list and a zero
 * total. Neither test asserts anything.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AttackDetection;
import jp.go.mellavex.ilogscanner.xmlreport.entity.LoginDetection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthLogReportTest  {
	
	/**
	 * When true, each report file the tests write is deleted right after it is created; set it to
	 * false to keep the files in outputPath.
	 */
	static final boolean IS_DELETEFILE = true;
	
	/**
	 * new File(".").getAbsoluteFile() is the working directory plus "."; its parent is the working
	 * directory itself.
	 */
	private static File fileParentDirectory = null;

	private static String outputPath = null;
	/**
	 * Set once at class load, so both tests and every report in testMakeReport01 share this
	 * timestamp.
	 */
	private static Date today = new Date();
	
	private AuthLogReport authLogReport = null;
	private ConcreteAuthLogScannerLogic authLogic = null;
	private AuthLogReportInfo reportInfo = null;
	private List<AuthLogResult> results = null;
	
	/**
	 * An instance field: JUnit makes a new test object for each method, and only testMakeReport01
	 * adds entries, so testMakeReport02 sees an empty list.
	 */
	ArrayList<AuthLogScannerLogic.LogInfo> logInfos = new ArrayList<AuthLogScannerLogic.LogInfo>();
	AuthLogScannerLogic.LogInfo logInfo1 = null;
	AuthLogScannerLogic.LogInfo logInfo2 = null;
	AuthLogScannerLogic.LogInfo logInfo3 = null;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		// Reports are written to the working directory.
		outputPath = fileParentDirectory.getAbsolutePath();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {

		reportInfo = new AuthLogReportInfo();
		results = new ArrayList<AuthLogResult>();
		fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		// Points LogUtil's log path at the working directory before each test.
		LogUtil.setLogPath(fileParentDirectory.toString());
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void testMakeReport01() {
		
		// 日時の指定
		Calendar calStart = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();

		try {
			// If construction throws, the trace is printed and authLogic stays null, so the next
			// line ends the test with a NullPointerException.
			authLogic = new ConcreteAuthLogScannerLogic(today, outputPath, 1);
		} catch (SystemException e) {
			e.printStackTrace();
		}

		authLogic.setFilePath("log_sshd001.txt");
		
		// リストのログ情報を設定
		reportInfo.setAccessFileName("解析対象ファイル名.log");
		reportInfo.setApplication("sshd(SSH)aaa");
		reportInfo.setAppointmentPeriod("2014/01/01 - 2014/07/18");
		reportInfo.setScanStatus(2);
		reportInfo.setScanDate(today);

		// LogInfo is an inner class, so each instance is created through authLogic.new; here two
		// failed lines are followed by one accepted line, the only one passed true.
		logInfo1 = this.authLogic.new LogInfo(1, "Jul 18 11:15:30 MyServer sshd[3688]: Failed password for userA from 10.216.216.64 port 60141 ssh2", 101, false);
		logInfo2 = this.authLogic.new LogInfo(2, "Jul 18 11:15:53 MyServer sshd[3688]: Failed password for userA from 10.216.216.64 port 60141 ssh2", 101, false);
		logInfo3 = this.authLogic.new LogInfo(3, "Jul 18 11:16:07 MyServer sshd[3688]: Accepted password for userA from 10.216.216.64 port 60141 ssh2", 101, true);

		logInfos.add(logInfo1);
		logInfos.add(logInfo2);
		logInfos.add(logInfo3);

		// Uses the same name as setAccessFileName, so the log list and the report info refer to
		// one file.
		this.authLogic.logInfos.put("解析対象ファイル名.log", logInfos);

		// Runs before the loops below, which walk analysisReport.detail; the total count and the
		// object period are set only after it.
		this.authLogic.createLog(reportInfo);
		reportInfo.setTotalDetectCount(1234567);
		reportInfo.setObjectPeriod(" - 2014/07/15");

		// 検知結果ごとに詳細情報と元ログを設定
		int cnt = 101;
		for (AttackDetection d : this.authLogic.analysisReport.detail.attackDetections) {
			
			d.attackCount = 1000 + cnt;

			String[] values = null;
			String[] names = null;
			// Compares detectionId with the code idToCodeMap gives for ID 101; only this branch
			// sets successfulCount (3000 + cnt, e.g. 3101 for the first detection) and attaches
			// two source lines.
			if (d.detectionId == this.authLogic.idToCodeMap.get(101)) {
				d.successfulCount = 3000 + cnt;
				values = new String[5];
				names = new String[values.length];
				// Calendar months are zero-based, so this window runs from 2 January 2014 03:04 to
				// 3 April 2014 02:01.
				calStart.set(2014, 0, 2, 3, 4);
				calEnd.set(2014, 3, 3, 2, 1);
				values[0] = "user101";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1) + " - " + this.authLogic.makeTimeString(calEnd.getTime(), 1);
				values[2] = String.valueOf(2101) + "回";
				values[3] = "sshd(SSH)101";
				values[4] = "有101";
				names[0] = "ユーザ名";
				names[1] = "攻撃時間帯";
				names[2] = "認証試行回数";
				names[3] = "アプリケーション名";
				names[4] = "攻撃成功の有無";

				// One failed line and one accepted line are attached to the same detection, one
				// setSourceLogs call each.
				this.authLogic.setSourceLogs(
							d.sourceLog,
							this.authLogic.new LogInfo(1010101, "May 14 11:15:33 MyServer sshd[3688]: Failed password for userZ from 10.216.216.64 port 60141 ssh2", 101, false)
							);
				this.authLogic.setSourceLogs(
						d.sourceLog,
						this.authLogic.new LogInfo(1010102, "May 14 11:15:33 MyServer sshd[3688]: Accepted password for userZ from 10.216.216.64 port 60141 ssh2", 101, true)
						);
			} else if (d.detectionId == this.authLogic.idToCodeMap.get(102)) {
				values = new String[3];
				names = new String[values.length];
				// Zero-based months: 12 November to 11 December 2014.
				calStart.set(2014, 10, 12, 13, 14);
				calEnd.set(2014, 11, 11, 10, 9);
				values[0] = this.authLogic.makeTimeString(calStart.getTime(), 1) + " - " + this.authLogic.makeTimeString(calEnd.getTime(), 1);
				values[1] = "sshd(SSH)102";
				values[2] = String.valueOf(2102) + "回";
				names[0] = "攻撃時間帯";
				names[1] = "アプリケーション名";
				names[2] = "認証試行回数";
				this.authLogic.setSourceLogs(
						d.sourceLog,
						this.authLogic.new LogInfo(10102, "Jun 29 13:15:50 MyServer sshd[2450]: Accepted password for userV from 10.216.200.20 port 66630 ssh2", 102, false)
						);
			} else {
				// Any attack detection not matching 101 or 102 gets file-access labels: file name,
				// file size and access count.
				values = new String[3];
				names = new String[values.length];
				values[0] = "/var/log/fileManyAcsTest.log";
				values[1] = "1234567890byte";
				values[2] = String.valueOf(2103) + "回";
				names[0] = "ファイル名";
				names[1] = "ファイルサイズ";
				names[2] = "アクセス回数";
				this.authLogic.setSourceLogs(
						d.sourceLog,
						this.authLogic.new LogInfo(10103, "Mon Feb 13 16:53:40 2012 [pid 25823] [userZ] OK DOWNLOAD: Client \"xxx.xxx.xxx.xxx\", \"/xxx.doc\", 108 bytes, 78.00Kbyte/sec",
								103, false)
						);
			}

			// In every branch names is created with the length of values, so index i of each
			// describes the same item before both go to createNotes.
			d.notes.add(this.authLogic.createNotes(names, values));
			cnt++;
		}

		// Login detections also count by position, starting at 105, so the first one gets
		// accessCount 1105.
		cnt = 105;
		for (LoginDetection d : this.authLogic.analysisReport.detail.loginDetections) {

			d.accessCount = 1000 + cnt;
			String[] values = null;
			String[] names = null;
			if (d.detectionId == this.authLogic.idToCodeMap.get(105)) {
				d.application.name = "sshd(SSH)105";
				values = new String[3];
				// accessCount is read back right after being set, so for the first login detection
				// this value is "1105".
				values[0] = d.accessCount.toString();
				values[1] = "2105";
				values[2] = "3105";
				names = new String[values.length];
				names[0] = "認証試行回数";
				names[1] = "　　　　　-成功";
				names[2] = "　　　　　-失敗";
				this.authLogic.setSourceLogs(
							d.application.sourceLog,
							this.authLogic.new LogInfo(10105, "May 1 11:15:01 MyServer sshd[2088]: Failed password for userZ from 10.216.216.64 port 60141 ssh2", 105, false)
							);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(106)) {
				d.application.name = "sshd(SSH)106";

				// Zero-based month: 6 May 2014 07:08.
				calStart.set(2014, 4, 6, 7, 8);

				values = new String[3];
				values[0] = "user106";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[2] = "有106";
				names = new String[values.length];
				names[0] = "ユーザ名";
				names[1] = "日時";
				names[2] = "アクセス成功の有無";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10106, "Feb 1 23:58:03 MyServer sshd[1035]: Accepted password for userE from 10.216.155.155 port 78664 ssh2", 106, false)
						);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(107)) {
				d.application.name = "sshd(SSH)107";

				calStart.set(2014, 5, 7, 8, 9);
				values = new String[3];
				values[0] = "user107";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[2] = "有107";
				names = new String[values.length];
				names[0] = "ユーザ名";
				names[1] = "日時";
				names[2] = "ルート昇格成功の有無";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10107, "Aug 23 11:01:29 MyServer su: pam_unix(su:auth): authentication failure; logname=root uid=500 euid=0 tty=pts/1", 107, false)
						);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(108)) {
				d.application.name = "sshd(SSH)108";

				calStart.set(2014, 6, 8, 9, 10);
				values = new String[4];
				values[0] = "user108";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[2] = "11.11.11.11";
				values[3] = "有108";
				names = new String[values.length];
				names[0] = "ユーザ名";
				names[1] = "日時";
				names[2] = "IPアドレス";
				names[3] = "アクセス成功の有無";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10108, "Tue Jul 27 20:08:44 2013 [pid 847] [userA] OK LOGIN: Client \"10.216.201.100\", anon password \"pass\"",
								108, false)
						);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(109)) {
				d.application.name = "sshd(SSH)109";

				calStart.set(2014, 7, 9, 10, 11);
				values = new String[3];
				values[0] = "root109";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[2] = "22.22.22.22";
				names = new String[values.length];
				names[0] = "ユーザ名";
				names[1] = "日時";
				names[2] = "IPアドレス";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10109, "Nov 23 22:05:53 MyServer sshd[8673]: Accepted password for root from 10.216.199.32 port 20141 ssh2", 109, false)
						);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(110)) {
				d.application.name = "sshd(SSH)110";

				calStart.set(2014, 8, 10, 11, 12);
				// 1 hour + 2 minutes + 3 seconds = 3,723,000 ms.
				Long time = 1 * 1 * 60 * 60 * 1000L + 2 * 60 * 1000L + 3 * 1000L;
				// 3,723,000 / 1000 = 3723 s, and 3723 % 60 = 3 seconds; the first modulo is by 60
				// hours in ms and leaves this value unchanged.
				long sec = ((time % (60 * 60 * 60 * 1000L)) / 1000L) % 60L;
				// 3,723,000 % 3,600,000 = 123,000 ms, which is 123 s, then 2 minutes after integer
				// division, and 2 % 60 = 2.
				long min = ((time % (60 * 60 * 1000L)) / 1000L) / 60L % 60L;
				// Integer division of 3,723,000 gives 1 hour; the remainder is dropped.
				long hour = (time / 60 / 60 / 1000);
				values = new String[4];
				values[0] = "user110";
				values[1] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[2] = "33.33.33.33";
				// Hours, minutes and seconds (1, 2 and 3 here) are each printed zero-padded to two
				// digits.
				values[3] = String.format("%1$02d:%02$02d:%3$02d", hour, min, sec);
				names = new String[values.length];
				names[0] = "ユーザ名";
				names[1] = "日時";
				names[2] = "IPアドレス";
				names[3] = "経過時間";
				this.authLogic.setSourceLogs(
							d.application.sourceLog,
							this.authLogic.new LogInfo(10110, "Apr 10 13:15:50 MyServer sshd[3692]: Accepted password for userV from 10.216.200.20 port 35430 ssh2", 110, false)
							);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(111)) {
				d.application.name = "sshd(SSH)111";

				calStart.set(2014, 9, 11, 12, 13);
				values = new String[2];
				values[0] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[1] = "44.44.44.44";
				names = new String[values.length];
				names[0] = "日時";
				names[1] = "IPアドレス";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10111, "Mon Feb 9 10:30:57 2013 [pid 12234] [anonymous] OK LOGIN: Client \"xxx.xxx.xxx.xxx\", anon password \"xxx\"",
								111, false)
						);

			} else if (d.detectionId == this.authLogic.idToCodeMap.get(112)) {
				d.application.name = "sshd(SSH)112";

				calStart.set(2014, 11, 13, 14, 15);
				values = new String[2];
				values[0] = this.authLogic.makeTimeString(calStart.getTime(), 1);
				values[1] = "55.55.55.55";
				names = new String[values.length];
				names[0] = "日時";
				names[1] = "IPアドレス";
				this.authLogic.setSourceLogs(
						d.application.sourceLog,
						this.authLogic.new LogInfo(10112, "Sun Nov 6 15:21:64 2013 223 xxx.xxx.xxx.xxx 552874 /xxx.txt b _ o g guestA ftp 0 * i", 112, false)
						);
			}

			// If detectionId matches none of the codes for 105 to 112, names and values are still
			// null when they reach createNotes.
			d.application.notes.add(this.authLogic.createNotes(names, values));
			cnt++;
		}

		// ログ情報から検索結果を作成する。
		results = this.authLogic.createAuthLogResults();

		try {

			// レポートを作成
			authLogReport = new AuthLogReport(1, today, outputPath, reportInfo, results);
			authLogReport.makeReport();
			if (IS_DELETEFILE) {
				File file = new File(authLogReport.getScannerReportName());
				file.delete();
			}
			authLogReport = new AuthLogReport(2, today, outputPath, reportInfo, results);
			authLogReport.makeReport();
			if (IS_DELETEFILE) {
				File file = new File(authLogReport.getScannerReportName());
				file.delete();
			}


			ScannerXmlReport reporter = new ScannerXmlReport();
			// Summary fields are set directly on analysisReport before it is passed to Output.
			this.authLogic.analysisReport.summary.status = "完了";
			this.authLogic.analysisReport.summary.specifiedPeriod = "2014/01/01 - 2014/07/18";
			this.authLogic.analysisReport.summary.targetPeriod = "- 2014/07/15";
			this.authLogic.analysisReport.summary.attackCountTotal = 1234567;

			reporter.Output(today, outputPath, this.authLogic.analysisReport);
			if (IS_DELETEFILE) {
				// xmlファイル（全件）を削除
				File file = new File(reporter.getScannerReportName());
				file.delete();
			}

		} catch (SystemException e) {
			// A SystemException from any report step is printed, not rethrown, so the test still
			// passes.
			e.printStackTrace();
		}
	}

	@Test
	public void testMakeReport02(){

		try {
			authLogic = new ConcreteAuthLogScannerLogic(today, outputPath, 1);
		} catch (SystemException e) {
			e.printStackTrace();
		}

		authLogic.setFilePath("log_sshd001.txt");
		
		reportInfo.setAccessFileName("解析対象ファイル名.log");
		reportInfo.setApplication("sshd(SSH)aaa");
		reportInfo.setAppointmentPeriod("2014/01/01 - 2014/07/18");
		reportInfo.setScanStatus(1);
		reportInfo.setScanDate(new Date());

		// logInfos is still empty here (see the field), so the file name maps to an empty list.
		this.authLogic.logInfos.put("解析対象ファイル名.log", logInfos);

		this.authLogic.createLog(reportInfo);
		// The total detect count is zero here, while the XML summary below still sets
		// attackCountTotal to 1234567.
		reportInfo.setTotalDetectCount(0);
		reportInfo.setObjectPeriod(" - 2014/07/15");

		// ログ情報から検索結果を作成する。
		results = this.authLogic.createAuthLogResults();

		try {

			Calendar cal = Calendar.getInstance();
			// One second after now, so these reports carry a later time than the class-wide today.
			cal.add(Calendar.SECOND, 1);

			// レポートを作成
			authLogReport = new AuthLogReport(1, cal.getTime(), outputPath, reportInfo, results);
			authLogReport.makeReport();
			if (IS_DELETEFILE) {
				File file = new File(authLogReport.getScannerReportName());
				file.delete();
			}
			authLogReport = new AuthLogReport(2, cal.getTime(), outputPath, reportInfo, results);
			authLogReport.makeReport();
			if (IS_DELETEFILE) {
				File file = new File(authLogReport.getScannerReportName());
				file.delete();
			}


			ScannerXmlReport reporter = new ScannerXmlReport();
			this.authLogic.analysisReport.summary.status = "完了";
			this.authLogic.analysisReport.summary.specifiedPeriod = "2014/01/01 - 2014/07/18";
			this.authLogic.analysisReport.summary.targetPeriod = "- 2014/07/15";
			this.authLogic.analysisReport.summary.attackCountTotal = 1234567;

			reporter.Output(cal.getTime(), outputPath, this.authLogic.analysisReport);
			if (IS_DELETEFILE) {
				// xmlファイル（全件）を削除
				File file = new File(reporter.getScannerReportName());
				file.delete();
			}

		} catch (SystemException e) {
			e.printStackTrace();
		}
	}
}
