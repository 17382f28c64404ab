/*
 * Test fixtures for the authentication-log panel. They write INI configuration files and one-line
 * sample log files to disk, and remove them again. Each createFile variant writes the same 21 keys
 * to a config in the working directory: 3 under AccessLog, 4 under ModSecurityLog and 14 under
 * AuthLog. Only the values change between variants, from valid to empty, malformed or out of
 * range. The log and report helpers use fixed paths under the C: drive. delFileDir undoes them all
 * in an order that lets the directories be removed.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.ini4j.Wini;

public class SALogScannerAuthPanelTest {
	/**
	 * File name only, with no directory. Each createFile method and DeleteFileNormal resolve it
	 * against the process working directory, so all of them read and write the same file.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";

	/**
	 * Writes the all-valid baseline config: well-formed format strings, a From/To scan range in
	 * eight-digit form, count 1 with unit Min for every threshold, and business hours spanning the
	 * whole day. Any IOException is swallowed, which can leave the file missing or partly written
	 * with no sign to the caller.
	 */
	private void createFileNormal() {
		try {
			// The absolute form of "." is the working directory plus a trailing ".", so its parent
			// is the working directory itself. Example: run from C:\work, this gives "C:\work\."
			// and then "C:\work".
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			// Removes any config left by an earlier variant, so keys from that run cannot survive
			// into this one.
			DeleteFileNormal();

			// The empty file must exist before the Wini constructor, which loads from the given
			// file. Creating it first means the loader finds an existing, empty file.
			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			 setText(ini, "AccessLog", "ScanDateTo", "20140831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "20140831");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "RSYSLOG_FileFormat");
			 setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			 setText(ini, "AuthLog", "ScanDateTo", "20140831");
			 setText(ini, "AuthLog", "ManyLoginCount", "1");
			 setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			 // Hours are four-digit hour-and-minute strings. With 0000 as the start and 2355 as
			 // the end, nearly the full day counts as business hours.
			 setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			 setText(ini, "AuthLog", "BusinessHourTo", "2355");
			 setText(ini, "AuthLog", "PermitIPAddress", "203.0.113.41");

			 // Writes every put made so far to the file the Wini was built from. Nothing reaches
			 // disk before this call.
			 ini.store();
		} catch (IOException e) {
		}
	}
	/**
	 * Variant in which every one of the 21 keys is present but empty. This exercises the "required
	 * field missing" path for every field at once, rather than the "key absent" path.
	 */
	private void createFileError001() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","");
			 setText(ini, "AccessLog", "ScanDateFrom", "");
			 setText(ini, "AccessLog", "ScanDateTo", "");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "");
			 setText(ini, "AuthLog", "ScanDateTo", "");
			 setText(ini, "AuthLog", "ManyLoginCount", "");
			 setText(ini, "AuthLog", "ManyLoginUnit", "");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "");
			 setText(ini, "AuthLog", "BusinessHourFrom", "");
			 setText(ini, "AuthLog", "BusinessHourTo", "");
			 setText(ini, "AuthLog", "PermitIPAddress", "");

			 ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Variant mixing several kinds of bad input. Counts are letters, units are a single letter
	 * rather than Min, business hours are letters, and the address has a letter in one octet. For
	 * ModSecurityLog and AuthLog, the ScanDateTo is one month earlier than ScanDateFrom.
	 * AuthLogFormat is empty.
	 */
	private void createFileError002() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			 setText(ini, "AccessLog", "ScanDateTo", "20140831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			 // Here To sorts before From, which tests the ordering check for the range rather than
			 // the date format.
			 setText(ini, "ModSecurityLog", "ScanDateTo", "20140731");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			 setText(ini, "AuthLog", "ScanDateTo", "20140731");
			 setText(ini, "AuthLog", "ManyLoginCount", "a");
			 setText(ini, "AuthLog", "ManyLoginUnit", "M");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "c");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "M");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "b");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "M");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "a");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "M");
			 setText(ini, "AuthLog", "BusinessHourFrom", "aaaa");
			 setText(ini, "AuthLog", "BusinessHourTo", "aaaa");
			 // Has the four-part dotted shape of an address, but the third part is not a number.
			 setText(ini, "AuthLog", "PermitIPAddress", "11.21.A.41");

			 ini.store();
		} catch (IOException e) {
		}
	}
	/**
	 * Everything is well formed except AuthLogFormat, which is empty, and the ModSecurityLog and
	 * AuthLog ranges, where To lies years before From. A validator that checks only the format of
	 * each field would accept this file.
	 */
	private void createFileError003() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "AccessLog", "ScanDateFrom", "20140801");
			 setText(ini, "AccessLog", "ScanDateTo", "20140831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "20140801");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "20100831");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "20140801");
			 setText(ini, "AuthLog", "ScanDateTo", "20100831");
			 setText(ini, "AuthLog", "ManyLoginCount", "1");
			 setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			 setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			 setText(ini, "AuthLog", "BusinessHourTo", "2355");
			 setText(ini, "AuthLog", "PermitIPAddress", "203.0.113.41");

			 ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Variant testing date and unit format. AccessLog dates are cut to four digits, the other
	 * dates carry day 99, the AuthLog ScanDateTo has six digits, and every unit is the digits 123
	 * instead of a word.
	 */
	private void createFileError004() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 // Four digits, so the year part is missing. Any parse that expects eight digits fails
			 // on length before it checks the value.
			 setText(ini, "AccessLog", "ScanDateFrom", "0801");
			 setText(ini, "AccessLog", "ScanDateTo", "0831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "20140899");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "20140899");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "20140899");
			 // Six digits, shorter than the eight used elsewhere, while ScanDateFrom on the line
			 // above has eight with an impossible day.
			 setText(ini, "AuthLog", "ScanDateTo", "201499");
			 setText(ini, "AuthLog", "ManyLoginCount", "1");
			 // A number in a field that the valid variants fill with a unit word. This shows
			 // whether the unit is matched against a fixed set or only tested for being non-empty.
			 setText(ini, "AuthLog", "ManyLoginUnit", "123");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "123");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "123");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "123");
			 setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			 setText(ini, "AuthLog", "BusinessHourTo", "2355");
			 setText(ini, "AuthLog", "PermitIPAddress", "203.0.113.41");

			 ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Builds on createFileError004's bad dates. The four counts and PermitIPAddress are empty, the
	 * units are back to Min, and BusinessHourTo has letters in the hour part.
	 */
	private void createFileError005() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "AccessLog", "ScanDateFrom", "0801");
			 setText(ini, "AccessLog", "ScanDateTo", "0831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "20140899");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "20140899");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "20140899");
			 setText(ini, "AuthLog", "ScanDateTo", "201499");
			 setText(ini, "AuthLog", "ManyLoginCount", "");
			 setText(ini, "AuthLog", "ManyLoginUnit", "Min");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "Min");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "Min");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "Min");
			 setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			 // Letters in the hour part only, with valid minute digits, so a check that looks only
			 // at the last two characters would pass it.
			 setText(ini, "AuthLog", "BusinessHourTo", "bb55");
			 setText(ini, "AuthLog", "PermitIPAddress", "");

			 ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Like createFileError004 but with an eight-digit year far in the future. The ModSecurityLog
	 * dates keep day 99, while the AuthLog dates have a valid-looking month and day. This tests
	 * the upper bound on dates, not just their shape.
	 */
	private void createFileError006() {
		try {
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory, CONFIG_FILE);
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			 //AccessLog
			 setText(ini, "AccessLog", "AccessLogFormat","LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "AccessLog", "ScanDateFrom", "0801");
			 setText(ini, "AccessLog", "ScanDateTo", "0831");

			 //ModSecurityLog
			 setText(ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			 setText(ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			 setText(ini, "ModSecurityLog", "ScanDateFrom", "99980899");
			 setText(ini, "ModSecurityLog", "ScanDateTo", "99990899");

			 //AuthLog
			 setText(ini, "AuthLog", "AuthLogFormat", "");
			 setText(ini, "AuthLog", "ScanDateFrom", "99980309");
			 setText(ini, "AuthLog", "ScanDateTo", "99990309");
			 setText(ini, "AuthLog", "ManyLoginCount", "1");
			 setText(ini, "AuthLog", "ManyLoginUnit", "123");
			 setText(ini, "AuthLog", "ConcentrateLoginCount", "1");
			 setText(ini, "AuthLog", "ConcentrateLoginUnit", "123");
			 setText(ini, "AuthLog", "ManyFileAccessCount", "1");
			 setText(ini, "AuthLog", "ManyFileAccessUnit", "123");
			 setText(ini, "AuthLog", "LongTimeLoginCount", "1");
			 setText(ini, "AuthLog", "LongTimeLoginUnit", "123");
			 setText(ini, "AuthLog", "BusinessHourFrom", "0000");
			 setText(ini, "AuthLog", "BusinessHourTo", "2355");
			 setText(ini, "AuthLog", "PermitIPAddress", "203.0.113.41");

			 ini.store();
		} catch (IOException e) {
		}
	}

	/**
	 * Makes C:\log if needed and the sshd1.log file if absent, then fills it with a single
	 * sshd-style line. An existing file is kept and rewritten by CreateDataSshdLog. If
	 * createNewFile fails, the trace is printed and the writer then skips the file because it does
	 * not exist.
	 */
	private void createLogSshdFile() {
		File newdirAccessLog = new File("C:\\log");
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\sshd1.log");
		if (newfileAccessLog.exists() == false) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		CreateDataSshdLog(newfileAccessLog);
	}

	/**
	 * Same steps as createLogSshdFile, but for sshd_Format.log, filled with a space-separated
	 * record whose layout differs from the sshd sample.
	 */
	private void createLogSshdFormatFile() {
		File newdirAccessLog = new File("C:\\log");
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\sshd_Format.log");
		if (newfileAccessLog.exists() == false) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		CreateDataSshdFormatLog(newfileAccessLog);
	}

	/**
	 * Same steps for sshd_illegal.log, filled with a line that has no log structure at all.
	 */
	private void createLogSshdIllegalFile() {
		File newdirAccessLog = new File("C:\\log");
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\sshd_illegal.log");
		if (newfileAccessLog.exists() == false) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		CreateDataSshdIllegalLog(newfileAccessLog);
	}

	/**
	 * Same steps for vsftpd.log, filled with one vsftpd-style failed-login line.
	 */
	private void createLogVsftpdFile() {
		File newdirAccessLog = new File("C:\\log");
		if (newdirAccessLog.exists() == false) {
			newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\vsftpd.log");
		if (newfileAccessLog.exists() == false) {
			try {
				newfileAccessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		CreateDataVsftpdLog(newfileAccessLog);

	}

	/**
	 * Creates the report directories. mkdirs makes missing parents too, so the nested directory
	 * would appear even without the first call.
	 */
	private void createReportDir() {
		File newrReportDir = new File("C:\\report");
		if (newrReportDir.exists() == false) {
			newrReportDir.mkdirs();
		}
		// The '#' is part of the directory name and must match the name used by deleteReportDir.
		File newrReportDir2 = new File("C:\\report\\LogScanner#AppletTest");
		if (newrReportDir2.exists() == false) {
			newrReportDir2.mkdirs();
		}
		File newrReportDir3 = new File("C:\\aaa");
		if (newrReportDir3.exists() == false) {
			newrReportDir3.mkdirs();
		}
	}

	/**
	 * Each single-file delete removes a fixed path only if it exists. A missing file is not an
	 * error.
	 */
	private void deleteLogSshdFile() {
		File newdirAccessLog = new File("C:\\log\\sshd1.log");
		if (newdirAccessLog.exists() == true) {
			newdirAccessLog.delete();
		}
	}

	private void deleteLogSshdFormatFile() {
		File newdirAccessLog = new File("C:\\log\\sshd_Format.log");
		if (newdirAccessLog.exists() == true) {
			newdirAccessLog.delete();
		}
	}

	private void deleteLogSshdIllegalFile() {
		File newdirAccessLog = new File("C:\\log\\sshd_illegal.log");
		if (newdirAccessLog.delete() == true) {
			newdirAccessLog.delete();
		}
	}

	private void deleteLogVdftpdFile() {
		File newdirAccessLog = new File("C:\\log\\vsftpd.log");
		if (newdirAccessLog.exists() == true) {
			newdirAccessLog.delete();
		}
	}

	private void deleteLogWuftpdFile() {
		File newdirAccessLog = new File("C:\\log\\wuftpd.log");
		if (newdirAccessLog.exists() == true) {
			newdirAccessLog.delete();
		}
	}

	/**
	 * File.delete removes a directory only when it is empty. The nested report directory therefore
	 * goes before C:\report, and if either still holds files, its delete fails quietly.
	 */
	private void deleteReportDir() {
		File newrReportDir = new File("C:\\report\\LogScanner#AppletTest");
		if (newrReportDir.exists() == true) {
			newrReportDir.delete();
		}
		File newrReportDir2 = new File("C:\\report");
		if (newrReportDir2.exists() == true) {
			newrReportDir2.delete();
		}
		File newrReportDir3 = new File("C:\\aaa");
		if (newrReportDir3.exists() == true) {
			newrReportDir3.delete();
		}
		// C:\log can only be removed after the log files inside it are gone, which is why
		// delFileDir calls the file deletions first.
		File newrReportDir4 = new File("C:\\log");
		if (newrReportDir4.exists() == true) {
			newrReportDir4.delete();
		}
	}

	/**
	 * Full teardown: the four log files plus wuftpd.log, then the directories, then the config.
	 * Reordering so that deleteReportDir runs first would leave C:\log in place, because it would
	 * still hold files.
	 */
	private void delFileDir() {
		deleteLogSshdFile();
		deleteLogSshdFormatFile();
		deleteLogSshdIllegalFile();
		deleteLogVdftpdFile();
		deleteLogWuftpdFile();
		deleteReportDir();
		DeleteFileNormal();

	}

	/**
	 * Writes the sample only when the file exists. The exists check ties this to the create helper
	 * having succeeded.
	 */
	private void CreateDataSshdLog(File file) {
		if (file.exists()== true) {

			try {
				// FileWriter without an append flag truncates the file, so after this call it
				// holds exactly the one line below, whatever it held before.
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("Jun 6 16:47:16 logserver.example: Invalid user admin from 10.216.216.209");
				// close flushes the BufferedWriter. Without it the line might never reach the
				// file.
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same write-once pattern as CreateDataSshdLog, using the format sample line.
	 */
	private void CreateDataSshdFormatLog(File file) {
		if (file.exists()== true) {

			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("Wed 31 17:06:55 1 192.168.10.19 275138 /home/user/filename.dat b _ i r user ftp 0 * c");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same pattern, writing a single structureless token as the whole file.
	 */
	private void CreateDataSshdIllegalLog(File file) {
		if (file.exists()== true) {

			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				pw.println("XXXXXX");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Same pattern, writing one vsftpd failed-login record.
	 */
	private void CreateDataVsftpdLog(File file) {
		if (file.exists()== true) {

			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
				// The backslash escapes give the written line literal quote characters, including
				// two quote characters in a row after the client address.
				pw.println("Fri Aug 01 09:30:00 2014 [pid 10647] [guest] FAIL LOGIN: Client \"203.0.113.111\"\", anon password \"testGuest1\"");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes the config in the working directory if present. The createFile variants call it
	 * before writing, and delFileDir calls it at the end.
	 */
	private void DeleteFileNormal() {
		 String currentDirectory = new File(".").getAbsoluteFile().getParent();
		 File configFile = new File(currentDirectory, CONFIG_FILE);
		 if (configFile.exists() == true) {
			 configFile.delete();
		 }
	}

	/**
	 * Thin wrapper over Wini.put, which creates the section on first use and replaces any earlier
	 * value for the same key.
	 */
	private void setText(Wini ini, String section, String key, String value) {
		ini.put(section, key, value);
	}

}
