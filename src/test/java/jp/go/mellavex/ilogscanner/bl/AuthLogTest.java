/*
 * Exercises AuthLog. AuthLog splits authentication log lines into fields, checks the first line of
 * a file against a header format and converts the timestamp styles those lines use. It handles
 * sshd lines with a traditional syslog header or an RFC 3339 header, vsftpd lines and wuftpd
 * transfer lines. setUpBeforeClass writes one small sample file per header case into the working
 * directory and fixes the scan year, and tearDownAfterClass deletes those files. Every test shares
 * one static AuthLog, so each separateColumn call replaces the fields that the getters called
 * after it return. Expected strings assume the JVM default time zone is +09:00, printed by
 * Date.toString as JST.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerPanel;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 認証ログを扱うクラスのテストクラスです。
 */
public class AuthLogTest {
	
	/** テスト対象クラスのインスタンスです。*/
	private static AuthLog authLog = new AuthLog();
	
	/** ssh旧ファイル形式のファイルパスです。*/
	private static String sshOldFmtFilePath;
	
	/** ssh新ファイル形式のファイルパスです。*/
	private static String sshNewFmtFilePath;
	
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath2;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath3;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath4;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath5;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath6;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath7;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath8;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath9;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath10;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath11;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath12;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath13;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath14;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath15;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath16;
	/** 他のファイル形式のファイルパスです。*/
	private static String otherFilePath17;
	/** vsftpdファイルのファイルパスです。*/
	private static String vsftpdFilePath;
	/** wuftpdファイルのファイルパスです。*/
	private static String wuftpdFilePath;
	
	/** 2行のみのテストファイルです。*/
	private static String twoLineFilePath;
	
	/** 空ファイルです。*/
	private static String emptyFilePath;
	
	/** 
	 * テストクラス実行前の初期化処理です。
	 * テストファイルの作成を行っています。
	 * @throws Exception 例外が発生した場合
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		//スキャン日時を設定
		Calendar now = Calendar.getInstance();
		// Only the year is overridden; month, day and time of day come from the clock. Traditional
		// sshd headers carry no year, so the year set here is what their parsed timestamps get,
		// and it decides whether a February 29 line is valid.
		now.setTime(new Date());
		now.set(Calendar.YEAR, 2014);
		// testTraditionalToDate and testExchangeYear change the scan date on the same shared
		// instance, but both leave the year at this same value. The year-dependent expectations in
		// testSeparateColumn therefore hold whatever order JUnit runs the methods in.
		authLog.setScanDate(now.getTime());

		// テスト系カレントディレクトリの取得
		File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		
		// new File(".").getAbsoluteFile() ends in a "." segment, so its parent is the working
		// directory itself, not the directory above it. Every sample file is created there, with
		// CommonConsts.DIR_SEP appended as the separator.
		String filePathInfo = new StringBuilder(fileParentDirectory.getAbsolutePath()).append(CommonConsts.DIR_SEP).toString();
			
		
			//ssh旧ファイル形式のテストファイルを作成
			sshOldFmtFilePath = new StringBuilder(filePathInfo).append("ssh_traditional_1.log").toString();
			// A single line with a traditional syslog header: month, day, time, host, then the
			// tag, which includes the trailing colon, followed by the message.
			String[] txtData = {"May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2"};
			for (int i = 0; i < txtData.length; i++) {
				// The tests that read this file expect it to hold exactly one line. They rely on
				// the file not existing before setup, because writeAppend adds to whatever is
				// already there, as the two-line file below shows.
				FileInfo.writeAppend(sshOldFmtFilePath, txtData[i]);
			}
			//ssh新ファイル形式のテストファイルを作成
			sshNewFmtFilePath = new StringBuilder(filePathInfo).append("ssh_file_1.log").toString();
			// An sshd line whose header is an RFC 3339 timestamp with microseconds and a +09:00
			// offset. Parsing keeps the wall-clock time and drops the fraction, so
			// testGetTimeStamp expects 18:04:34.
			String[] txtData2 = {"2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2"};
			for (int i = 0; i < txtData2.length; i++) {
				FileInfo.writeAppend(sshNewFmtFilePath, txtData2[i]);
			}
			
			//ヘッダーが異なるテストファイルを作成
			otherFilePath = new StringBuilder(filePathInfo).append("other.log").toString();
			// Matches none of the sshd, vsftpd or wuftpd headers. It is the negative case for
			// every header check.
			FileInfo.writeAppend(otherFilePath, "[2014/01/01 12:15:00]This is other log format.");
			
			// Files 2 to 7 are sshd traditional-header variants. Each one is tested against both
			// sshd subtypes. Here a single-digit day is padded with two spaces, which the header
			// check must still accept.
			otherFilePath2 = new StringBuilder(filePathInfo).append("test_sshd_traditional6.log").toString();
			FileInfo.writeAppend(otherFilePath2, "Jul  6 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209");
			otherFilePath3 = new StringBuilder(filePathInfo).append("test_sshd_traditional7.log").toString();
			// Only the timestamp is present, with no host, tag or message. Both header checks must
			// reject this for lack of fields.
			FileInfo.writeAppend(otherFilePath3, "Jul  6 23:51:01");
			otherFilePath4 = new StringBuilder(filePathInfo).append("test_sshd_traditional8.log").toString();
			// Writes an empty string, which gives an sshd candidate whose first line has no
			// content. Both subtypes reject it.
			FileInfo.writeAppend(otherFilePath4, "");
			otherFilePath5 = new StringBuilder(filePathInfo).append("test_sshd_traditional9.log").toString();
			FileInfo.writeAppend(otherFilePath5, "Jul 16 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209");
			otherFilePath6 = new StringBuilder(filePathInfo).append("test_sshd_traditional10.log").toString();
			FileInfo.writeAppend(otherFilePath6, "Jul 16 23:51:01");
			otherFilePath7 = new StringBuilder(filePathInfo).append("test_sshd_traditional11.log").toString();
			// February 29 is accepted by checkHeaderSshd even when the scan year is not a leap
			// year. separateColumn, by contrast, fails on this line because the date cannot be
			// built in that year.
			FileInfo.writeAppend(otherFilePath7, "Feb 29 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209");
			
			// Files 8 to 12 repeat the same pattern for vsftpd headers: a full line with a
			// single-digit day, the timestamp alone, empty, a full line with a two-digit day, and
			// the two-digit timestamp alone.
			otherFilePath8 = new StringBuilder(filePathInfo).append("test_vsftpd5.log").toString();
			FileInfo.writeAppend(otherFilePath8, "Sat Jul  5 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"");
			otherFilePath9 = new StringBuilder(filePathInfo).append("test_vsftpd6.log").toString();
			FileInfo.writeAppend(otherFilePath9, "Sat Jul  5 08:59:58 2014");
			otherFilePath10 = new StringBuilder(filePathInfo).append("test_vsftpd7.log").toString();
			FileInfo.writeAppend(otherFilePath10, "");
			otherFilePath11 = new StringBuilder(filePathInfo).append("test_vsftpd8.log").toString();
			FileInfo.writeAppend(otherFilePath11, "Tue Jul 15 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"");
			otherFilePath12 = new StringBuilder(filePathInfo).append("test_vsftpd9.log").toString();
			FileInfo.writeAppend(otherFilePath12, "Tue Jul 15 08:59:58 2014");
			
			// Files 13 to 17 repeat the same pattern for wuftpd transfer lines. The timestamp
			// carries its own four-digit year, unlike the sshd traditional header.
			otherFilePath13 = new StringBuilder(filePathInfo).append("test_wuftpd4.log").toString();
			FileInfo.writeAppend(otherFilePath13, "Fri Jul  4 19:20:49 2014 1 203.0.113.209 1048576 /dl4.bin b _ o r vsftp ftp 0 * c");
			otherFilePath14 = new StringBuilder(filePathInfo).append("test_wuftpd5.log").toString();
			FileInfo.writeAppend(otherFilePath14, "Fri Jul  4 19:20:49 2014");
			otherFilePath15 = new StringBuilder(filePathInfo).append("test_wuftpd6.log").toString();
			FileInfo.writeAppend(otherFilePath15, "");
			otherFilePath16 = new StringBuilder(filePathInfo).append("test_wuftpd7.log").toString();
			FileInfo.writeAppend(otherFilePath16, "Mon Jul 14 19:20:49 2014 1 203.0.113.209 1048576 /dl4.bin b _ o r vsftp ftp 0 * c");
			otherFilePath17 = new StringBuilder(filePathInfo).append("test_wuftpd8.log").toString();
			FileInfo.writeAppend(otherFilePath17, "Mon Jul 14 19:20:49 2014");
			
			//vsftpdのtansferlog形式のテストファイルを作成
			vsftpdFilePath = new StringBuilder(filePathInfo).append("vsftpd.log").toString();
			// vsftpd layout: timestamp with year, bracketed pid, bracketed user, result word,
			// action with a colon, then the quoted client address. A login line has no file path
			// or size, so those getters return empty strings for it.
			FileInfo.writeAppend(vsftpdFilePath, "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"");
	
			//wuftpdのxfferlog形式のテストファイルを作成
			wuftpdFilePath = new StringBuilder(filePathInfo).append("wuftpd.log").toString();
			// wuftpd layout, space separated after the timestamp: a number, client address, byte
			// count, path, then b, _, the direction i, the access mode a, the user, and the
			// remaining fields. The getters read the address, size, path, direction, mode and user
			// from these positions.
			FileInfo.writeAppend(wuftpdFilePath, "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c");
	
			//2行のテストファイルを作成
			twoLineFilePath = new StringBuilder(filePathInfo).append("2line.log").toString();
			// The second call adds a new line rather than joining the text to the first one.
			// testReadTopLine depends on this to show that only the first line is returned.
			FileInfo.writeAppend(twoLineFilePath, "This is 1st line.");
			FileInfo.writeAppend(twoLineFilePath, "This is 2nd line.");
			
			//空ファイルの作成
			emptyFilePath = new StringBuilder(filePathInfo).append("empty.log").toString();
			// createNewFile gives a zero-byte file, which is the case where readTopLine must
			// return null. otherFilePath4 and the other writeAppend files with an empty string are
			// handled separately.
			File file = new File(emptyFilePath);
			file.createNewFile();
			
	}

	/**
	 * テストクラス終了時に作成したテストファイルを削除します。
	 * @throws Exception 例外が発生した場合
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		// Collects every path set in setup so that each sample file is removed after the class
		// finishes.
		ArrayList<File> fileList = new ArrayList<File>();
			fileList.add(new File(sshOldFmtFilePath));
			fileList.add(new File(sshNewFmtFilePath));
			fileList.add(new File(otherFilePath));
			for (String path : new String[] { otherFilePath2, otherFilePath3, otherFilePath4, otherFilePath5,
					otherFilePath6, otherFilePath7, otherFilePath8, otherFilePath9, otherFilePath10, otherFilePath11,
					otherFilePath12, otherFilePath13, otherFilePath14, otherFilePath15, otherFilePath16, otherFilePath17 }) {
				fileList.add(new File(path));
			}
			fileList.add(new File(vsftpdFilePath));
			fileList.add(new File(wuftpdFilePath));
			fileList.add(new File(twoLineFilePath));
			fileList.add(new File(emptyFilePath));

		// The boolean returned by File.delete is not checked, so a file that cannot be removed is
		// silently left behind.
		for (File file : fileList) {
			file.delete();
		}
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getTimeStamp()}のためのテストメソッドです。
	 */
	@Test
	public void testGetTimeStamp() {
		// The pattern has no zone, so it formats in the default time zone. These expectations
		// compare wall-clock values as they are printed in that zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		// The tests use these mode numbers for the formats: 1 with subtype 1 is sshd with a
		// traditional header, 1 with subtype 2 is sshd with an RFC 3339 header, 2 is vsftpd and 3
		// is wuftpd. Each getter then reads the value stored by the last successful split.
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("2014-05-14 10:04:34", sdf.format(authLog.getTimeStamp()));

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("2014-07-15 18:04:34", sdf.format(authLog.getTimeStamp()));

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		// vsftpd lines carry a weekday and a year, so the year comes from the line and not from
		// the scan date.
		authLog.separateColumn(log, 2);
		Assert.assertEquals("2014-07-15 18:37:33", sdf.format(authLog.getTimeStamp()));

		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("2014-07-15 18:35:48", sdf.format(authLog.getTimeStamp()));
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getTag()}のためのテストメソッドです。
	 */
	@Test
	public void testGetTag() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		// The tag keeps the process number in brackets and the trailing colon. Only the message
		// after it goes to getContent.
		Assert.assertEquals("sshd[3561]:", authLog.getTag());
		
		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("sshd[60781]:", authLog.getTag());
		
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// The vsftpd and wuftpd formats have no tag, so the getter returns an empty string. It
		// does so even though the previous call on the same instance had filled the tag, which
		// shows that a split resets the fields a format lacks.
		Assert.assertEquals("", authLog.getTag());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("", authLog.getTag());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getProcessId()}のためのテストメソッドです。
	 */
	@Test
	public void testGetProcessId() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		// For sshd the bracketed process number stays inside the tag, so getProcessId is empty.
		// Only vsftpd fills it, with the whole "[pid N]" text including the brackets.
		Assert.assertEquals("", authLog.getProcessId());
		
		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getProcessId());
		
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("[pid 61224]", authLog.getProcessId());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("", authLog.getProcessId());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getContent()}のためのテストメソッドです。
	 */
	@Test
	public void testGetContent() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		// The content is everything after the tag and its following space, kept verbatim.
		Assert.assertEquals("Accepted password for root from 10.216.216.64 port 59296 ssh2", authLog.getContent());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("Accepted password for root from 10.216.216.64 port 59683 ssh2", authLog.getContent());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// Neither FTP format maps any text to content. Their pieces go to the result, action,
		// user, address and file getters instead.
		Assert.assertEquals("", authLog.getContent());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("", authLog.getContent());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getResult()}のためのテストメソッドです。
	 */
	@Test
	public void testGetResult() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getResult());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getResult());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// The result is the word after the bracketed user, so OK or FAIL. Only vsftpd fills it.
		Assert.assertEquals("OK", authLog.getResult());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("", authLog.getResult());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getAction()}のためのテストメソッドです。
	 */
	@Test
	public void testGetAction() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getAction());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getAction());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// The action is the word before the colon, with the colon removed, for example LOGIN or
		// DOWNLOAD.
		Assert.assertEquals("LOGIN", authLog.getAction());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("", authLog.getAction());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getIpAddress()}のためのテストメソッドです。
	 */
	@Test
	public void testGetIpAddress() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getIpAddress());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getIpAddress());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// For vsftpd the address comes from inside the quotes after Client. For wuftpd it is the
		// third space-separated token after the timestamp.
		Assert.assertEquals("10.216.216.64", authLog.getIpAddress());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("10.216.216.64", authLog.getIpAddress());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getFileSize()}のためのテストメソッドです。
	 */
	@Test
	public void testGetFileSize() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getFileSize());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getFileSize());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getFileSize());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		// For a vsftpd DOWNLOAD line the size is the number before "bytes". The second quoted
		// value, the path, is read by getFilePath. Login lines have neither.
		Assert.assertEquals("1048576", authLog.getFileSize());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		// wuftpd always has a byte count field, here 133, so the size is filled for every transfer
		// line.
		Assert.assertEquals("133", authLog.getFileSize());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getFilePath()}のためのテストメソッドです。
	 */
	@Test
	public void testGetFilePath() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getFilePath());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getFilePath());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getFilePath());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		// vsftpd takes the path from the second quoted value. wuftpd takes it from the token after
		// the byte count.
		Assert.assertEquals("/download/dl3.bin", authLog.getFilePath());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals("/hoge.txt", authLog.getFilePath());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getDirection()}のためのテストメソッドです。
	 */
	@Test
	public void testGetDirection() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getDirection());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getDirection());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getDirection());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getDirection());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		// Only wuftpd has a direction field. It is the single-letter token after b and _, here i.
		Assert.assertEquals("i", authLog.getDirection());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getAccessMode()}のためのテストメソッドです。
	 */
	@Test
	public void testGetAccessMode() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getAccessMode());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getAccessMode());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getAccessMode());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("", authLog.getAccessMode());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		// The access mode is the token right after the direction, here a. It is empty for every
		// other format.
		Assert.assertEquals("a", authLog.getAccessMode());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#getUser()}のためのテストメソッドです。
	 */
	@Test
	public void testGetUser() {
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals("", authLog.getUser());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		Assert.assertEquals("", authLog.getUser());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		// For vsftpd the user is the text in the second pair of brackets, after the pid group.
		// Both the LOGIN and DOWNLOAD lines give ftp.
		Assert.assertEquals("ftp", authLog.getUser());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		Assert.assertEquals("ftp", authLog.getUser());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		// For wuftpd the user is the token after the access mode. Here it is the anonymous
		// password string, not the ftp token that follows it.
		Assert.assertEquals("anonymous@example.com", authLog.getUser());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#hasParseDateError()}のためのテストメソッドです。
	 */
	@Test
	public void testHasParseDateError() {
		// The scan year set in setup is not a leap year, and a traditional header takes that year.
		// So this February 29 cannot be built, and the error flag is set.
		String log = "Feb 29 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";
		authLog.separateColumn(log, 1, 1);
		Assert.assertEquals(true, authLog.hasParseDateError());

		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";
		authLog.separateColumn(log, 1, 2);
		// The flag reads false again right after the failing call. This shows it reflects only the
		// most recent parse and is not sticky across calls.
		Assert.assertEquals(false, authLog.hasParseDateError());

		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";
		authLog.separateColumn(log, 2);
		Assert.assertEquals(false, authLog.hasParseDateError());
		
		log = "Tue Jul 15 21:59:06 2014 [pid 61769] [ftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl3.bin\", 1048576 bytes, 10068.63Kbyte/sec";
		authLog.separateColumn(log, 2);
		Assert.assertEquals(false, authLog.hasParseDateError());
		
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";
		authLog.separateColumn(log, 3);
		Assert.assertEquals(false, authLog.hasParseDateError());
	}
	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#toDate}のためのテストメソッドです。
	 */
	@Test
	public void testToDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// FORMAT_TYPE_FTPD_TIMESTAMPのテスト
		String dateStr = "Fri Jul 26 01:32:35 2013";
		// With the FTP pattern, the year comes from the string itself.
		Assert.assertEquals("2013-07-26 01:32:35", sdf.format(authLog.toDate(dateStr, AuthLog.FORMAT_TYPE_FTPD_TIMESTAMP)));
		// Each format type accepts only its own layout. A mismatch yields null, and no exception
		// is thrown.
		Assert.assertNull(authLog.toDate(dateStr, AuthLog.FORMAT_TYPE_TRADITIONAL_TIMESTAMP));

		// FORMAT_TYPE_TRADITIONAL_TIMESTAMPのテスト
		dateStr = "May 14 11:15:50";
		Assert.assertNull(authLog.toDate(dateStr, AuthLog.FORMAT_TYPE_FTPD_TIMESTAMP));
		// The expected year 1970 shows that toDate leaves a year-less traditional timestamp at the
		// formatter's default year and does not insert the scan year. traditionalToDate, tested
		// next, does insert it.
		Assert.assertEquals("1970-05-14 11:15:50", sdf.format(authLog.toDate(dateStr, AuthLog.FORMAT_TYPE_TRADITIONAL_TIMESTAMP)));
	}
	


	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#traditionalToDate(java.lang.String)}のためのテストメソッドです。
	 */
	@Test
	public void testTraditionalToDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// Calendarのインスタンスを作成
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());

		// A leap year is chosen first so that February 29 converts successfully later in this
		// test.
		now.set(Calendar.YEAR, 2012);
		
		//スキャン日時をセット
		authLog.setScanDate(now.getTime());
		
		// 正常にDateに変換されるか
		Assert.assertEquals("2012-05-14 11:15:50", sdf.format(authLog.traditionalToDate("May 14 11:15:50")));
		// A successful conversion leaves the error flag false.
		Assert.assertFalse(authLog.hasParseDateError());

		// 変換エラーの場合null
		Assert.assertNull(authLog.traditionalToDate("Tue Jul 26 01:32:35 2013"));
		// A string in the wrong layout returns null without setting the flag, and so does the
		// empty string below. The flag is raised only when the layout matches but the date does
		// not exist in the scan year.
		Assert.assertFalse(authLog.hasParseDateError());

		// 変換エラーの場合null
		Assert.assertNull(authLog.traditionalToDate(""));
		Assert.assertFalse(authLog.hasParseDateError());

		
		//2012年は閏年のため2/29も変換される
		Assert.assertEquals("2012-02-29 01:01:01", sdf.format(authLog.traditionalToDate("Feb 29 01:01:01")));
		// Because the scan year is a leap year, February 29 converts normally and no error is
		// recorded.
		Assert.assertFalse(authLog.hasParseDateError());
		
		// スキャン年を2014年（非閏年）に設定
		now.set(Calendar.YEAR, 2014);

		
		// 非閏年の2/29（2/29式ログ）とスキャン日時（2014年）とでエラーが発生した場合
		authLog.setScanDate(now.getTime());
		// The same text under a non-leap scan year returns null and sets the flag. This is the one
		// case where traditionalToDate reports a date error rather than a format mismatch.
		Assert.assertNull(authLog.traditionalToDate("Feb 29 01:01:01"));
		// This is also the last scan-date change in this test. It leaves the year equal to the
		// setup value, so later tests on the shared instance see the expected year.
		Assert.assertTrue(authLog.hasParseDateError());
		
	}


	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#rfc3339toDate(java.lang.String)}のためのテストメソッドです。
	 */
	@Test
	public void testRfc3339toDate() {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		// タイムゾーンがJST
		String rfcDate = "2014-07-10T04:05:06+09:00";
		// The offset +09:00 equals the assumed default zone, so the wall time is unchanged.
		Date actual = authLog.rfc3339toDate(rfcDate);
		Assert.assertEquals("2014-07-10 04:05:06", sdf.format(actual));

		// タイムゾーンがUTC
		rfcDate = "2014-07-10T04:05:06Z";
		actual = authLog.rfc3339toDate(rfcDate);
		// Z means UTC. 04:05:06 UTC plus the nine-hour default offset prints as 13:05:06.
		Assert.assertEquals("2014-07-10 13:05:06", sdf.format(actual));
		
		// 負のオフセット
		rfcDate = "2014-07-10T04:05:06-09:00";
		actual = authLog.rfc3339toDate(rfcDate);
		// With -09:00 the instant is 13:05:06 UTC. Adding nine hours for the default zone gives
		// 22:05:06, so the printed time moves 18 hours from the input.
		Assert.assertEquals("2014-07-10 22:05:06", sdf.format(actual));

		// 指定外フォーマットの日付
		rfcDate = "Tue Jul 26 01:32:35 2013";
		actual = authLog.rfc3339toDate(rfcDate);
		// Any input that is not RFC 3339, including plain text and the empty string below, gives
		// null instead of throwing.
		Assert.assertEquals(null, actual);

		// 日付ではない文字列
		rfcDate = "abc";
		actual = authLog.rfc3339toDate(rfcDate);
		Assert.assertEquals(null, actual);
		
		// 空文字列
		rfcDate = "";
		actual = authLog.rfc3339toDate(rfcDate);
		Assert.assertEquals(null, actual);
		
		// オフセット範囲外
		rfcDate = "2014-07-10T04:05:06-99:99";
		actual = authLog.rfc3339toDate(rfcDate);
		// An offset of -99:99 is beyond the allowed hour and minute ranges, so the whole timestamp
		// is rejected with null even though the layout matches.
		Assert.assertEquals(null, actual);
		
	}

	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#checkHeaderSshd(java.io.File, int)}のためのテストメソッドです。
	 * 各ヘッダー形式sshdファイルのチェックを行います。
	 * @throws Exception 例外発生した場合
	 */
	@Test
	public void testCheckHeaderSshd() throws Exception {

		//sshd旧形式ファイルの場合：true
		Assert.assertTrue(authLog.checkHeaderSshd(new File(sshOldFmtFilePath), 1));

		//sshd形式ファイルでもformatTypeがifと異なる場合：false
		Assert.assertFalse(authLog.checkHeaderSshd(new File(sshOldFmtFilePath), 2));
		
		//sshd新形式ファイルで：true
		Assert.assertFalse(authLog.checkHeaderSshd(new File(sshNewFmtFilePath), 1));
		// The second argument selects the header style. 1 accepts only traditional headers and 2
		// accepts only RFC 3339 headers, so each sshd file passes for exactly one value.
		Assert.assertTrue(authLog.checkHeaderSshd(new File(sshNewFmtFilePath), 2));

		//その他ファイルの場合：false
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath), 1));
		// A line that matches neither sshd header fails for both subtypes.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath), 2));


		//旧形式ファイルかつ日が1桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderSshd(new File(otherFilePath2), 1));
		// The single-digit day padded with two spaces passes only as a traditional header.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath2), 2));
		
		
		//旧形式ファイルかつ不十分なログ内容（項目数不足）：false
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath3), 1));
		// A timestamp alone, without the host, tag and message, fails both subtypes.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath3), 2));

		//旧形式ファイルかつ空のファイル：false
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath4), 1));
		// An empty first line fails both subtypes, and no exception is thrown.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath4), 2));


		//旧形式ファイルかつ日が2桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderSshd(new File(otherFilePath5), 1));
		// The two-digit day variant behaves like the single-digit one: valid only for subtype 1.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath5), 2));

		
		//旧形式ファイルかつ不十分なログ内容（項目数不足）：false
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath6), 1));
		// The two-digit day with no fields after the timestamp is rejected like its single-digit
		// counterpart.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath6), 2));

		
		//旧形式ファイルかつ存在しない日付（2月29日でその年が非閏年）でも有効なヘッダーとしている
		Assert.assertTrue(authLog.checkHeaderSshd(new File(otherFilePath7), 1));
		// The header check does not validate the calendar date, so February 29 in a non-leap scan
		// year passes for subtype 1.
		Assert.assertFalse(authLog.checkHeaderSshd(new File(otherFilePath7), 2));

		

	}


	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#checkHeaderVsftpd(java.io.File)}のためのテストメソッドです。
	 * vsftpdファイルのヘッダーチェックを行います。
	 * @throws SystemException システム例外が発生した場合
	 */
	@Test
	public void testCheckHeaderVsftpd() throws SystemException {

		//有効なvsftpd.logの場合：true
		Assert.assertTrue(authLog.checkHeaderVsftpd(new File(vsftpdFilePath)));

		//vsftpd以外のファイルの場合：false
		Assert.assertFalse(authLog.checkHeaderVsftpd(new File(otherFilePath)));

		
		//vsftpdファイルかつ日が1桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderVsftpd(new File(otherFilePath8)));

		
		//vsftpdファイルかつ項目が不足している場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderVsftpd(new File(otherFilePath9)));
		
		//vsftpdファイルかつヘッダーが空場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderVsftpd(new File(otherFilePath10)));
		
		
		//vsftpdファイルかつ日が2桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderVsftpd(new File(otherFilePath11)));

		//vsftpdファイルかつ日が2桁で項目が不足している場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderVsftpd(new File(otherFilePath12)));
	}

	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#checkHeaderWuftpd(java.io.File)}のためのテストメソッドです。
	 * wuftpdファイルのヘッダーチェックを行います。
	 * @throws SystemException システム例外が発生した場合
	 */
	@Test
	public void testCheckHeaderWuftpd() throws SystemException {

		//有効なwuftpd.logの場合：true
		Assert.assertTrue(authLog.checkHeaderWuftpd(new File(wuftpdFilePath)));

		//wuftpd以外のファイルの場合：false
		Assert.assertFalse(authLog.checkHeaderWuftpd(new File(otherFilePath)));
		
		
		//wuftpdファイルかつ日が1桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderWuftpd(new File(otherFilePath13)));

		//wuftpdファイルかつ項目が不足している場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderWuftpd(new File(otherFilePath14)));
		
		//wuftpdファイルかつヘッダーが空場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderWuftpd(new File(otherFilePath15)));
		
		
		//wuftpdファイルかつ日が2桁の場合：有効なヘッダーとして判断する
		Assert.assertTrue(authLog.checkHeaderWuftpd(new File(otherFilePath16)));

		//wuftpdファイルかつ日が2桁で項目が不足している場合：不足ヘッダーとして判断する
		Assert.assertFalse(authLog.checkHeaderWuftpd(new File(otherFilePath17)));
		

	}

	
	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.AuthLog#readTopLine(java.io.File)}のためのテストメソッドです。
	 * ファイルを開き、ファイルの1行目を読み込みます。ファイルの種類により期待する文字列が取得できているか確認します。
	 * 2行ファイルの場合は2行目以降の内容が読み取られないことを確認します。
	 * 対象が空ファイルの場合は1行目が取得できないことを確認します。
	 * @throws SystemException システム例外が発生した場合
	 */
	@Test
	public void testReadTopLine() throws SystemException {
		
		//wuftpd取得
			// 期待値
			String expected = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";

			// 1行の場合
			Assert.assertEquals(expected, authLog.readTopLine(new File(wuftpdFilePath)));

		// ２行以上の場合
			// 期待値：1行目の文字列のみ
			expected = "This is 1st line.";

			// ２行ファイルの場合
			Assert.assertEquals(expected, authLog.readTopLine(new File(twoLineFilePath)));

		// 空ファイルの場合
			Assert.assertNull(authLog.readTopLine(new File(emptyFilePath)));
	}

	
	/**
	 * {@link AuthLog#readTopLine(java.io.File)}のためのテストメソッドです。
	 * 存在しないファイルに対して呼び出すことでSystemExceptionが発生することを確認する。
	 * @throws SystemException システム例外が発生した場合
	 */
	@Test(expected = SystemException.class)
	public void testReadTopLineException() throws SystemException {

		// 親コンポーネントにインスタンスを渡す
		SystemException.setParentComponent(CUILogScannerPanel.createInstance(null, null));
		// A SystemException parent component is registered before readTopLine is called on a file
		// that does not exist. The test passes only if readTopLine throws SystemException for it.
		authLog.readTopLine(new File("not_exist_file.log"));
	}
	
	
	/**
	 * {@link AuthLog#readTopLine(java.io.File)}のためのテストメソッドです。
	 * 存在しないファイルに対して呼び出すことでSystemExceptionが発生することを確認する。
	 * @throws SystemException システム例外が発生した場合
	 */
	@Test(expected = SystemException.class)
	public void testReadTopLineVMError() throws SystemException {

		// 親コンポーネントにインスタンスを渡す
		SystemException.setParentComponent(CUILogScannerPanel.createInstance(null, null));
		// Repeats the missing-file call with the same setup, and expects the same SystemException.
		authLog.readTopLine(new File("not_exist_file.log"));
	}

	
	/**
	 * {@link AuthLog#separateColumn(String, int, int)}のためのテストメソッドです。
	 * ログの種類を判断して、ログを各フィールドに分割します。
	 * 引数のログ種別と一致した場合のみ分割に成功し、各フィールドに値が入っていることを確認する。
	 */
	@Test
	public void testSeparateColumn() {
			
		//ssh_traditional形式のログ
		String log = "May 14 10:04:34 MyServer sshd[3561]: Accepted password for root from 10.216.216.64 port 59296 ssh2";

		// The boolean result reports whether the line matched the requested format. Here a
		// traditional sshd line succeeds only with mode 1 and subtype 1.
		Assert.assertTrue(authLog.separateColumn(log, 1, 1));

		Assert.assertFalse(authLog.separateColumn(log, 1, 2));
		Assert.assertFalse(authLog.separateColumn(log, 2));
		Assert.assertFalse(authLog.separateColumn(log, 3));
		
		
		//ssh_file形式のログ
		log = "2014-07-15T18:04:34.074579+09:00 MyServer sshd[60781]: Accepted password for root from 10.216.216.64 port 59683 ssh2";

		// An RFC 3339 header fails the traditional subtype, so the two sshd subtypes never accept
		// the same line.
		Assert.assertFalse(authLog.separateColumn(log, 1, 1));

		Assert.assertTrue(authLog.separateColumn(log, 1, 2));
		Assert.assertFalse(authLog.separateColumn(log, 2));
		Assert.assertFalse(authLog.separateColumn(log, 3));

		
		//vsftpd_tms形式のログ
		log = "Tue Jul 15 18:37:33 2014 [pid 61224] [ftp] OK LOGIN: Client \"10.216.216.64\", anon password \"anonymous@example.com\"";

		Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));

		// vsftpd and wuftpd both start with a weekday timestamp that includes the year. They are
		// told apart by what follows it: bracketed groups for vsftpd, space-separated fields for
		// wuftpd.
		Assert.assertTrue(authLog.separateColumn(log, 2));
		Assert.assertFalse(authLog.separateColumn(log, 3));


		//wuftpd_xfl形式のログ
		log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";

		Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));
		Assert.assertFalse(authLog.separateColumn(log, 2));

		Assert.assertTrue(authLog.separateColumn(log, 3));
		
		// The flag is fixed to false, so only the non-leap branches below assert. Those
		// expectations match the non-leap scan year left by setup and by every test that changes
		// it.
		boolean isUruu = false; //閏年判断
		//ssh_traditional形式のログ
		log = "Jul  6 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209";
		Assert.assertTrue(authLog.separateColumn(log, 1, 1));
		if (isUruu) {
			Assert.assertEquals("Fri Jul 06 23:51:01 JST 2012", authLog.getTimeStamp().toString());
		} else {
			// Date.toString prints in the default zone with a zero-padded day. The line carries no
			// year or weekday, so the weekday expected here is the one for that day in the scan
			// year.
			Assert.assertEquals("Sun Jul 06 23:51:01 JST 2014", authLog.getTimeStamp().toString());
		}
		Assert.assertEquals("sshd[4169]:", authLog.getTag());
		Assert.assertEquals("Invalid user user12 from 203.0.113.209", authLog.getContent());
		// Successful traditional lines still fail subtype 2, which confirms the subtype check is
		// strict and not just a fallback.
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));

		log = "Jul  6 23:51:01";
		// A traditional timestamp with nothing after it fails the split as well as the header
		// check.
		Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));

		log = "";
		// The empty string fails the split for both subtypes.
		Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));
		
		log = "Jul 16 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209";
		// Same as the single-digit case, except the day needs no padding.
		Assert.assertTrue(authLog.separateColumn(log, 1, 1));
		if (isUruu) {
			Assert.assertEquals("Mon Jul 16 23:51:01 JST 2012", authLog.getTimeStamp().toString());
		} else {
			Assert.assertEquals("Wed Jul 16 23:51:01 JST 2014", authLog.getTimeStamp().toString());
		}
		Assert.assertEquals("sshd[4169]:", authLog.getTag());
		Assert.assertEquals("Invalid user user12 from 203.0.113.209", authLog.getContent());
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));

		log = "Jul 16 23:51:01";
		Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));
		
		log = "Feb 29 23:51:01 servername sshd[4169]: Invalid user user12 from 203.0.113.209";
		if (isUruu) {
			Assert.assertTrue(authLog.separateColumn(log, 1, 1));
			Assert.assertEquals("Wed Feb 29 23:51:01 JST 2012", authLog.getTimeStamp().toString());
			Assert.assertEquals("sshd[4169]:", authLog.getTag());
			Assert.assertEquals("Invalid user user12 from 203.0.113.209", authLog.getContent());
		} else  {
			// In a non-leap scan year, February 29 makes the whole split fail. The header check
			// still accepts the same line.
			Assert.assertFalse(authLog.separateColumn(log, 1, 1));
		}
		// Subtype 2 rejects the line because of its layout, whatever the scan year.
		Assert.assertFalse(authLog.separateColumn(log, 1, 2));
		
		//vsftpd形式のログ
		log = "Sat Jul  5 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"";
		Assert.assertTrue(authLog.separateColumn(log, 2));
		// Here the year comes from the log line and the padded day prints as 05.
		Assert.assertEquals("Sat Jul 05 08:59:58 JST 2014", authLog.getTimeStamp().toString());
		// The user is taken from the second bracket group whatever it contains, including a hyphen
		// and digits, and FAIL comes through as the result.
		Assert.assertEquals("vsftp-offtime4", authLog.getUser());
		Assert.assertEquals("FAIL", authLog.getResult());
		Assert.assertEquals("[pid 658]", authLog.getProcessId());
		Assert.assertEquals("LOGIN", authLog.getAction());
		Assert.assertEquals("203.0.113.209", authLog.getIpAddress());
		Assert.assertEquals("", authLog.getFilePath());
		// After a login line the path and size are empty strings, not null.
		Assert.assertEquals("", authLog.getFileSize());
		
		log = "Sat Jul  5 09:00:01 2014 [pid 61769] [vsftp] OK DOWNLOAD: Client \"203.0.113.209\", \"/download/dl.bin\", 1048576 bytes, 9928.64Kbyte/sec";
		// This DOWNLOAD line follows a login line on the same instance. The path and size asserted
		// next therefore come from this split.
		Assert.assertTrue(authLog.separateColumn(log, 2));
		Assert.assertEquals("Sat Jul 05 09:00:01 JST 2014", authLog.getTimeStamp().toString());
		Assert.assertEquals("vsftp", authLog.getUser());
		Assert.assertEquals("OK", authLog.getResult());
		Assert.assertEquals("[pid 61769]", authLog.getProcessId());
		Assert.assertEquals("DOWNLOAD", authLog.getAction());
		Assert.assertEquals("203.0.113.209", authLog.getIpAddress());
		Assert.assertEquals("/download/dl.bin", authLog.getFilePath());
		// The size is kept as the digit string from the log and is not converted to a number.
		Assert.assertEquals("1048576", authLog.getFileSize());
		
		log = "Sat Jul  5 08:59:58 2014";
		// A timestamp with no pid, user or action fails the vsftpd split.
		Assert.assertFalse(authLog.separateColumn(log, 2));

		log = "";
		// An empty line fails the vsftpd split.
		Assert.assertFalse(authLog.separateColumn(log, 2));

		log = "Tue Jul 15 08:59:58 2014 [pid 658] [vsftp-offtime4] FAIL LOGIN: Client \"203.0.113.209\"";
		// A two-digit day is parsed like the padded single-digit one.
		Assert.assertTrue(authLog.separateColumn(log, 2));
		Assert.assertEquals("Tue Jul 15 08:59:58 JST 2014", authLog.getTimeStamp().toString());
		Assert.assertEquals("vsftp-offtime4", authLog.getUser());
		Assert.assertEquals("FAIL", authLog.getResult());
		Assert.assertEquals("[pid 658]", authLog.getProcessId());
		Assert.assertEquals("LOGIN", authLog.getAction());
		Assert.assertEquals("203.0.113.209", authLog.getIpAddress());
		Assert.assertEquals("", authLog.getFilePath());
		Assert.assertEquals("", authLog.getFileSize());
		
		//wuftpd形式のログ
		log = "Fri Jul  4 19:20:49 2014 1 203.0.113.209 1048576 /dl4.bin b _ o r vsftp ftp 0 * c";
		// The user is read from its position after the mode letter, so the vsftp token goes to
		// getUser and the ftp token after it does not.
		Assert.assertTrue(authLog.separateColumn(log, 3));
		Assert.assertEquals("Fri Jul 04 19:20:49 JST 2014", authLog.getTimeStamp().toString());
		Assert.assertEquals("vsftp", authLog.getUser());
		Assert.assertEquals("203.0.113.209", authLog.getIpAddress());
		Assert.assertEquals("/dl4.bin", authLog.getFilePath());
		Assert.assertEquals("1048576", authLog.getFileSize());
		Assert.assertEquals("o", authLog.getDirection());
		// o and r are the direction and access mode tokens, read from their fixed positions in the
		// line.
		Assert.assertEquals("r", authLog.getAccessMode());
		
		
	
		
		log = "Fri Jul  4 19:20:49 2014";
		// A wuftpd timestamp alone lacks the address, size and path fields, so the split fails.
		// The empty line below fails as well.
		Assert.assertFalse(authLog.separateColumn(log, 3));

		log = "";
		Assert.assertFalse(authLog.separateColumn(log, 3));

		log = "Mon Jul 14 19:20:49 2014 1 203.0.113.209 1048576 /dl4.bin b _ o r vsftp ftp 0 * c";
		// A two-digit day with full fields gives the same field values as the padded single-digit
		// line.
		Assert.assertTrue(authLog.separateColumn(log, 3));
		Assert.assertEquals("Mon Jul 14 19:20:49 JST 2014", authLog.getTimeStamp().toString());
		Assert.assertEquals("vsftp", authLog.getUser());
		Assert.assertEquals("203.0.113.209", authLog.getIpAddress());
		Assert.assertEquals("/dl4.bin", authLog.getFilePath());
		Assert.assertEquals("1048576", authLog.getFileSize());
		Assert.assertEquals("o", authLog.getDirection());
		Assert.assertEquals("r", authLog.getAccessMode());
	}
	
	
	/**
	 * {@link AuthLog#isValidTimeStamp(String, String)}のためのテストメソッドです。
	 * 日付形式と日付とのチェックを行い、相違している場合に<code>false</code>を返していることを確認する。
	 */
	@Test
	public void testIsValidTimeStamp() {
			
		// ヘッダーと形式が正しい場合はtrue
		Assert.assertTrue(authLog.isValidTimeStamp("Fri Jul 26 01:32:35 2013", "EEE MMM dd HH:mm:ss yyyy"));
		
		// ヘッダーと形式が正しくない場合はfalse
		Assert.assertFalse(authLog.isValidTimeStamp("Fri Jul 26 01:32:35 2013", "MMM dd HH:mm:ss"));

	}
	
	
	/**
	 * {@link AuthLog#find(String, String)}のためのテストメソッドです。
	 * 正規表現に一致する文字列があれば取り出し、無ければ空文字を返していることを確認する。
	 */
	@Test
	public void testFind() {
			
		// テストデータの設定
		String log1 = "Fri Jul 26 01:32:35 2013 [pid 10647] [userZ] OK ";
		// This sshd header has neither the four-digit year nor a pid group, so neither pattern
		// below can match it.
		String log2 = "May 14 11:15:50 MyServer sshd[3688]: Accepted";

		// The pattern needs exactly two digits for the day. Space-padded single-digit days would
		// not match it.
		String regex1 = "[a-zA-Z]{3} [a-zA-Z]{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\d{4}";
		String regex2 = "\\[pid [0-9]+\\]";

		// 正規表現の出力結果（パタンが一致した場合）
		Assert.assertEquals("Fri Jul 26 01:32:35 2013", authLog.find(log1, regex1));
		// find returns the first match as it stands, brackets included.
		Assert.assertEquals("[pid 10647]", authLog.find(log1, regex2));

		// 正規表現の出力結果（パタンが一致しない場合は空文字）
		Assert.assertEquals("", authLog.find(log2, regex1));
		// When nothing matches, find returns an empty string rather than null.
		Assert.assertEquals("", authLog.find(log2, regex2));

	}


	/**
	 * {@link AuthLog#cut(String, String)}のためのテストメソッドです。
	 * 正規表現に一致した部分を分け、それ以外の文字列も取り出していることを確認する。
	 */
	@Test
	public void testCut() {
		
		// テストデータの設定
		String log1 = "Fri Jul 26 01:32:35 2013 [pid 10647] [userZ] OK ";
		// This line has no year after the time, so it does not match regex1.
		String log2 = "May 14 11:15:50 MyServer sshd[3688]: Accepted";

		String regex1 = "[a-zA-Z]{3} [a-zA-Z]{3} \\d{2} \\d{2}:\\d{2}:\\d{2} \\d{4}";

		// （分割した結果）正常系のテスト
		String[] actuals = authLog.cut(log1, regex1);
		Assert.assertEquals("Fri Jul 26 01:32:35 2013", actuals[0]);
		// The second element is the text after the match with its surrounding whitespace removed.
		// The trailing space of the input is gone and no leading space remains.
		Assert.assertEquals("[pid 10647] [userZ] OK", actuals[1]);

		// （分割エラーの）異常系のテスト
		// 引数の正規表現に一致させることができなかった場合、cutメソッドで分割していないことを確認する
		actuals = authLog.cut(log2, regex1);
		Assert.assertEquals("", actuals[0]);
		// When nothing matches, the first element is empty and the second is the whole input,
		// unchanged.
		Assert.assertEquals(log2, actuals[1]);

	}

	
	/**
	 * {@link AuthLog#join(String[], String, int, int)}のためのテストメソッドです。
	 * 文字列配列を分割文字列で結合していることを確認する。
	 */
	@Test
	public void testJoin() {
				
		// 配列のインデックス例外の場合のテスト
		// ０つの配列で、（配列のインデックス0から）連結しようとした場合。
		boolean exceptionOccured = false;
		try {
			// The end index is inclusive. Asking for indexes 0 to 1 on an empty array reads past
			// its end and throws ArrayIndexOutOfBoundsException.
			authLog.join(new String[0], " ", 0, 1);
		} catch (ArrayIndexOutOfBoundsException e) {
			exceptionOccured = true;
		}
		Assert.assertTrue(exceptionOccured);

		// 配列のインデックス例外の場合のテスト
		// １つの配列で、（配列のインデックス0から）連結しようとした場合。
		try {
			exceptionOccured = false;
			// With one element, indexes 0 to 1 still read index 1, which does not exist, so the
			// same exception is expected.
			authLog.join(new String[] { "A" }, " ", 0, 1);
		} catch (ArrayIndexOutOfBoundsException e) {
			exceptionOccured = true;
		}
		Assert.assertTrue(exceptionOccured);

		// A five-element array gives fixed cases for the inclusive-range checks that follow.
		String[] len5Ary = { "A", "B", "C", "D", "E" };

		// 正常に連結できるかの確認
		Assert.assertEquals("A", authLog.join(len5Ary, " ", 0, 0));
		// Indexes 0 to 1 include both ends, giving two elements joined by one separator.
		Assert.assertEquals("A B", authLog.join(len5Ary, " ", 0, 1));
		// Indexes 0 to 4 join all five elements. A start greater than the end returns an empty
		// string without throwing, and the separator may be any length, including zero.
		Assert.assertEquals("A B C D E", authLog.join(len5Ary, " ", 0, 4));

		// 開始インデックスが終了インデックスより大きい場合は空文字
		Assert.assertEquals("", authLog.join(len5Ary, " ", 4, 1));

		// 分割文字列の長さが０ではない場合
		Assert.assertEquals("AabcBabcCabcDabcE", authLog.join(len5Ary, "abc", 0, 4));

		// 分割文字列の長さが０の場合
		Assert.assertEquals("ABCDE", authLog.join(len5Ary, "", 0, 4));

	}

	
	/**
	 * {@link AuthLog#exchangeYear(Date)}のためのテストメソッドです。
	 * Dateの年をスキャン実行年に変更することを確認している。
	 */
	@Test
	public void testExchangeYear() {
		
		// 年月日のみチェックしたいためyyyy-MM-ddとして出力
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// スキャン日時を2014年に設定
		Calendar now = Calendar.getInstance();
		// 要素設定
		now.setTime(new Date());
		// The year is fixed so the expected strings do not depend on the current year. This also
		// restores the same scan year that setup uses.
		now.set(Calendar.YEAR, 2014);

		authLog.setScanDate(now.getTime());

		// 実行年が過去の場合
		Calendar cal = new GregorianCalendar(2010, Calendar.DECEMBER, 16);
		// Only the year is replaced. Month and day pass through, so an earlier year moves forward.
		Assert.assertEquals("2014-12-16", sdf.format(authLog.exchangeYear(cal.getTime())));

		// 実行年が同じ場合
		cal = new GregorianCalendar(2014, Calendar.JULY, 10);
		// A date already in the scan year comes back unchanged.
		Assert.assertEquals("2014-07-10", sdf.format(authLog.exchangeYear(cal.getTime())));

		// 実行年が未来の場合
		cal = new GregorianCalendar(2020, Calendar.MAY, 20);
		// A later year is moved back to the scan year as well. The replacement does not depend on
		// which year is greater.
		Assert.assertEquals("2014-05-20", sdf.format(authLog.exchangeYear(cal.getTime())));

		// 例外の場合
		boolean exceptionOccured = false;
		try {
			// A null date is not handled and surfaces as a NullPointerException.
			authLog.exchangeYear(null);
		} catch (NullPointerException e) {
			exceptionOccured = true;
		}
		Assert.assertTrue(exceptionOccured);

	}

    public void testhogehoge() {
        String hoge = "aaa,,bbb,,";
        String[] array = hoge.split(" ", -1);
        for (String item : array) {
            System.out.println(item);
        }
        
        Date now = new Date();
        System.out.println(now);
        Calendar cal = Calendar.getInstance();
        cal.setTime(now);
        cal.set(Calendar.YEAR,2012 );
        cal.set(Calendar.MONTH,Calendar.FEBRUARY );
        cal.set(Calendar.DAY_OF_MONTH,29 );
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        System.out.println(cal.getTime());
        cal.set(1, 2014);
        System.out.println(cal.getTime());
       
        System.out.println(now);
        
    }

	
}
