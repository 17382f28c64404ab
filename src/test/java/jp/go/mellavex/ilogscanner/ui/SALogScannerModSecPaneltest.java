/*
 * Test fixtures for the scanner panel. One group writes an INI config into the working directory;
 * the rest create or remove sample log files and report folders under fixed Windows drive paths.
 * Each createFile variant first removes the old config, then creates an empty file. It fills the
 * AccessLog, ModSecurityLog and AuthLog sections through setText and stores the result, swallowing
 * any IOException. Each log builder makes the folder, creates the file if absent, and then has a
 * CreateData method overwrite it with fixed lines. The delete helpers remove each file before its
 * folder.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.ini4j.Wini;

public class SALogScannerModSecPaneltest {

	/**
	 * Every createFile variant and DeleteFileNormal resolve this name against the same directory,
	 * so they all read, replace or remove one shared file.
	 */
	private static final String	CONFIG_FILE	= "iLogScanner.conf";
	
	/**
	 * Baseline config: every date range runs forward from 20140801 to 20140831 in all three
	 * sections, and every Unit key is "Min".
	 */
	private void createFileNormal() {
		
		try {
			
			// get base directory path
			String baseDirectoryPath = new File(".").getAbsoluteFile().getParent();
			File file = new File(baseDirectoryPath, CONFIG_FILE);
			// Removing the old file first lets Wini start from an empty file, so no keys from an
			// earlier variant survive.
			DeleteFileNormal();
			file.createNewFile();
			// ini read
			Wini iniRead = new Wini(file);
			
			setText(iniRead, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "AccessLog", "ScanDateFrom", "20140801");
			setText(iniRead, "AccessLog", "ScanDateTo", "20140831");
			setText(iniRead, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(iniRead, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(iniRead, "ModSecurityLog", "ScanDateTo", "20140831");
			setText(iniRead, "AuthLog", "AuthLogFormat", "RSYSLOG_FileFormat");
			setText(iniRead, "AuthLog", "ScanDateFrom", "20140801");
			setText(iniRead, "AuthLog", "ScanDateTo", "20140831");
			setText(iniRead, "AuthLog", "ManyLoginCount", "1");
			setText(iniRead, "AuthLog", "ManyLoginUnit", "Min");
			setText(iniRead, "AuthLog", "ConcentrateLoginCount", "1");
			setText(iniRead, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(iniRead, "AuthLog", "ManyFileAccessCount", "1");
			setText(iniRead, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(iniRead, "AuthLog", "LongTimeLoginCount", "1");
			setText(iniRead, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(iniRead, "AuthLog", "BusinessHourFrom", "0000");
			setText(iniRead, "AuthLog", "BusinessHourTo", "2355");
			setText(iniRead, "AuthLog", "PermitIPAddress", "203.0.113.41");
			// ini write
			iniRead.store();
		
		}catch (IOException e) {
			
			// do nothing
		
		}
	
	}

	/**
	 * Same keys as createFileNormal, except each ScanDateTo is 20100831, earlier than its
	 * ScanDateFrom of 20140801, and AuthLogFormat is an empty string.
	 */
	private void createFile() {
		
		try {
			
			// get base directory path
			String baseDirectoryPath = new File(".").getAbsoluteFile().getParent();
			File file = new File(baseDirectoryPath, CONFIG_FILE);
			DeleteFileNormal();
			file.createNewFile();
			// ini read
			Wini iniRead = new Wini(file);
			
			setText(iniRead, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "AccessLog", "ScanDateFrom", "20140801");
			setText(iniRead, "AccessLog", "ScanDateTo", "20100831");
			setText(iniRead, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(iniRead, "ModSecurityLog", "ScanDateFrom", "20140801");
			setText(iniRead, "ModSecurityLog", "ScanDateTo", "20100831");
			setText(iniRead, "AuthLog", "AuthLogFormat", "");
			setText(iniRead, "AuthLog", "ScanDateFrom", "20140801");
			setText(iniRead, "AuthLog", "ScanDateTo", "20100831");
			setText(iniRead, "AuthLog", "ManyLoginCount", "1");
			setText(iniRead, "AuthLog", "ManyLoginUnit", "Min");
			setText(iniRead, "AuthLog", "ConcentrateLoginCount", "1");
			setText(iniRead, "AuthLog", "ConcentrateLoginUnit", "Min");
			setText(iniRead, "AuthLog", "ManyFileAccessCount", "1");
			setText(iniRead, "AuthLog", "ManyFileAccessUnit", "Min");
			setText(iniRead, "AuthLog", "LongTimeLoginCount", "1");
			setText(iniRead, "AuthLog", "LongTimeLoginUnit", "Min");
			setText(iniRead, "AuthLog", "BusinessHourFrom", "0000");
			setText(iniRead, "AuthLog", "BusinessHourTo", "2355");
			setText(iniRead, "AuthLog", "PermitIPAddress", "203.0.113.41");
			// ini write
			iniRead.store();
		
		}catch (IOException e) {
			
			// do nothing
		
		}
		
	}

	/**
	 * AccessLog dates have four digits only ("0801"), ModSecurityLog and AuthLog dates use years
	 * 9998 to 9999, every Unit key holds "123" instead of "Min", and AuthLogFormat is empty.
	 */
	private void createFileError001() {
		
		try {
			
			// get base directory path
			String baseDirectoryPath = new File(".").getAbsoluteFile().getParent();
			File file = new File(baseDirectoryPath, CONFIG_FILE);
			DeleteFileNormal();
			file.createNewFile();
			// ini read
			Wini iniRead = new Wini(file);
			
			setText(iniRead, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "AccessLog", "ScanDateFrom", "0801");
			setText(iniRead, "AccessLog", "ScanDateTo", "0831");
			setText(iniRead, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(iniRead, "ModSecurityLog", "ScanDateFrom", "99980309");
			setText(iniRead, "ModSecurityLog", "ScanDateTo", "99990309");
			setText(iniRead, "AuthLog", "AuthLogFormat", "");
			setText(iniRead, "AuthLog", "ScanDateFrom", "99980309");
			setText(iniRead, "AuthLog", "ScanDateTo", "99990309");
			setText(iniRead, "AuthLog", "ManyLoginCount", "1");
			setText(iniRead, "AuthLog", "ManyLoginUnit", "123");
			setText(iniRead, "AuthLog", "ConcentrateLoginCount", "1");
			setText(iniRead, "AuthLog", "ConcentrateLoginUnit", "123");
			setText(iniRead, "AuthLog", "ManyFileAccessCount", "1");
			setText(iniRead, "AuthLog", "ManyFileAccessUnit", "123");
			setText(iniRead, "AuthLog", "LongTimeLoginCount", "1");
			setText(iniRead, "AuthLog", "LongTimeLoginUnit", "123");
			setText(iniRead, "AuthLog", "BusinessHourFrom", "0000");
			setText(iniRead, "AuthLog", "BusinessHourTo", "2355");
			setText(iniRead, "AuthLog", "PermitIPAddress", "203.0.113.41");
			// ini write
			iniRead.store();
		
		}catch (IOException e) {
			
			// do nothing
		
		}
		
	}

	/**
	 * Like createFileError001, except the ModSecurityLog and AuthLog dates are all "99999909";
	 * read as yyyyMMdd, that gives month 99, with From equal to To.
	 */
	private void createFileError002() {
		
		try {
			
			// get base directory path
			String baseDirectoryPath = new File(".").getAbsoluteFile().getParent();
			File file = new File(baseDirectoryPath, CONFIG_FILE);
			DeleteFileNormal();
			file.createNewFile();
			// ini read
			Wini iniRead = new Wini(file);
			
			setText(iniRead, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "AccessLog", "ScanDateFrom", "0801");
			setText(iniRead, "AccessLog", "ScanDateTo", "0831");
			setText(iniRead, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common");
			setText(iniRead, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"");
			setText(iniRead, "ModSecurityLog", "ScanDateFrom", "99999909");
			setText(iniRead, "ModSecurityLog", "ScanDateTo", "99999909");
			setText(iniRead, "AuthLog", "AuthLogFormat", "");
			setText(iniRead, "AuthLog", "ScanDateFrom", "99999909");
			setText(iniRead, "AuthLog", "ScanDateTo", "99999909");
			setText(iniRead, "AuthLog", "ManyLoginCount", "1");
			setText(iniRead, "AuthLog", "ManyLoginUnit", "123");
			setText(iniRead, "AuthLog", "ConcentrateLoginCount", "1");
			setText(iniRead, "AuthLog", "ConcentrateLoginUnit", "123");
			setText(iniRead, "AuthLog", "ManyFileAccessCount", "1");
			setText(iniRead, "AuthLog", "ManyFileAccessUnit", "123");
			setText(iniRead, "AuthLog", "LongTimeLoginCount", "1");
			setText(iniRead, "AuthLog", "LongTimeLoginUnit", "123");
			setText(iniRead, "AuthLog", "BusinessHourFrom", "0000");
			setText(iniRead, "AuthLog", "BusinessHourTo", "2355");
			setText(iniRead, "AuthLog", "PermitIPAddress", "203.0.113.41");
			// ini write
			iniRead.store();
		
		}catch (IOException e) {
			
			// do nothing
		
		}
		
	}

	/**
	 * The log file is created only when absent, and the CreateData call then truncates and
	 * rewrites it, so running this again leaves the same lines instead of appending more.
	 */
	private void createLogApacheV22File() {
		//「C:\log」配下に、アクセスログとエラーログを作成
		File accessLog_h1 = new File("C:\\log");
		if ( !accessLog_h1.exists() ) {
			accessLog_h1.mkdirs();
		}
		File accessLog = new File("C:\\log\\accessLogApacheV22.log");
		if ( !accessLog.exists() ) {
			try {
				accessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CreateDataApacheAccessLog(accessLog);
		File errorLog_h1 = new File("C:\\log");
		if ( !errorLog_h1.exists() ) {
			errorLog_h1.mkdirs();
		}
		File errorLog = new File("C:\\log\\errorLogApacheV22.log");
		if ( !errorLog.exists() ) {
			try {
				errorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CreateDataApacheV22ErrorLog(errorLog);
	}
	
	/**
	 * Same create-then-fill pattern, with a single IIS W3C style log and no error log.
	 */
	private void createLogIisw3cFile() {
		//「C:\log」配下に、アクセスログを作成
		File accessLog_h1 = new File("C:\\log");
		if ( !accessLog_h1.exists() ) {
			accessLog_h1.mkdirs();
		}
		File accessLog = new File("C:\\log\\accessLogIisw3c.log");
		if ( !accessLog.exists() ) {
			try {
				accessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CreateDataIisw3cAccessLog(accessLog);
	}
	
	/**
	 * Both files get the one line "xxxxxxxxxx", which fits neither the Apache nor the W3C sample
	 * layout.
	 */
	private void createLogFormatErrFile() {
		//「C:\log」配下に、アクセスログとエラーログを作成
		File accessLog_h1 = new File("C:\\log");
		if ( !accessLog_h1.exists() ) {
			accessLog_h1.mkdirs();
		}
		File accessLog = new File("C:\\log\\accessLogFormatErr.log");
		if ( !accessLog.exists() ) {
			try {
				accessLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CreateDataFormatErrAccessLog(accessLog);
		File errorLog_h1 = new File("C:\\log");
		if ( !errorLog_h1.exists() ) {
			errorLog_h1.mkdirs();
		}
		File errorLog = new File("C:\\log\\errorLogFormatErr.log");
		if ( !errorLog.exists() ) {
			try {
				errorLog.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		CreateDataFormatErrErrorLog(errorLog);
	}


	/**
	 * mkdirs also creates missing parents, so the nested report folder would appear even without
	 * the first step; C:\aaa is a separate top-level folder.
	 */
	private void createReportDir() {
		//「C:\report」配下に、「コンテンツスキャナ名#実施日時」を作成
		File reportDir_h1 = new File("C:\\report");
		if ( !reportDir_h1.exists() ) {
			reportDir_h1.mkdirs();
		}
		File reportDir_h2 = new File("C:\\report\\LogScanner#AppletTest");
		if ( !reportDir_h2.exists() ) {
			reportDir_h2.mkdirs();
		}
		File reportDir_h3 = new File("C:\\aaa");
		if ( !reportDir_h3.exists() ) {
			reportDir_h3.mkdirs();
		}
	}


	/**
	 * File.delete removes a directory only when it is empty, so this first attempt on C:\log fails
	 * while the error log is still inside. The second attempt, after that file is gone, is the one
	 * that can remove the folder.
	 */
	private void deleteLogApacheV22File() {
		//「C:\log」配下のログファイルを削除
		File accessLog = new File("C:\\log\\accessLogApacheV22.log");
		if ( accessLog.exists() ) {
			accessLog.delete();
		}
		File accessLog_h1 = new File("C:\\log");
		if ( accessLog_h1.exists() ) {
			accessLog_h1.delete();
		}
		File errorLog = new File("C:\\log\\errorLogApacheV22.log");
		if ( errorLog.exists() ) {
			errorLog.delete();
		}
		File errorLog_h1 = new File("C:\\log");
		if ( errorLog_h1.exists() ) {
			errorLog_h1.delete();
		}
	}

	private void deleteLogIisw3cFile() {
		//「C:\log」配下のログファイルを削除
		File accessLog = new File("C:\\log\\accessLogIisw3c.log");
		if ( accessLog.exists() ) {
			accessLog.delete();
		}
		File accessLog_h1 = new File("C:\\log");
		if ( accessLog_h1.exists() ) {
			accessLog_h1.delete();
		}
	}
	
	private void deleteLogFormatErrFile() {
		//「C:\log」配下のログファイルを削除
		File accessLog = new File("C:\\log\\accessLogFormatErr.log");
		if ( accessLog.exists() ) {
			accessLog.delete();
		}
		File accessLog_h1 = new File("C:\\log");
		if ( accessLog_h1.exists() ) {
			accessLog_h1.delete();
		}
		File errorLog = new File("C:\\log\\errorLogFormatErr.log");
		if ( errorLog.exists() ) {
			errorLog.delete();
		}
		File errorLog_h1 = new File("C:\\log");
		if ( errorLog_h1.exists() ) {
			errorLog_h1.delete();
		}
	}


	/**
	 * File.delete returns false rather than throwing when it cannot remove a path, and no result
	 * is checked here.
	 */
	private void deleteReportDir() {
		//「C:\report」配下の「コンテンツスキャナ名#実施日時」を削除
		File reportDir_h1 = new File("C:\\report");
		if ( reportDir_h1.exists() ) {
			reportDir_h1.delete();
		}
		File reportDir_h2 = new File("C:\\report\\LogScanner#AppletTest");
		if ( reportDir_h2.exists() ) {
			reportDir_h2.delete();
		}
		File reportDir_h3 = new File("C:\\aaa");
		if ( reportDir_h3.exists() ) {
			reportDir_h3.delete();
		}
	}

	/**
	 * FileWriter opened without append truncates the file. Nothing is written unless the file
	 * exists, so a failed createNewFile in the caller leaves no data. close() flushes the
	 * BufferedWriter.
	 */
	private void CreateDataApacheAccessLog(File accessLog) {
		if ( accessLog.exists() ) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(accessLog)));
				// Each line has host, two "-" fields, a bracketed time, a quoted request, status
				// 404 and size 1049, the same field order as the %h %l %u %t "%r" %>s %b format
				// stored in the config.
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /b.bngi-channel.jp/psp-haruhi/ HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /japan/sql/default.mspx HTTP/1.1\" 404 1049");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Same truncate-and-write behaviour as CreateDataApacheAccessLog.
	 */
	private void CreateDataIisw3cAccessLog(File accessLog) {
		if ( accessLog.exists() ) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(accessLog)));
				// Header lines start with '#'. The #Fields line names eleven columns, and the data
				// line below has eleven space-separated tokens, with "-" for the empty ones.
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date: 2007-12-11 15:03:47");
				pw.println("#Fields: date time c-ip cs-username s-ip s-port cs-method cs-uri-stem cs-uri-query sc-status cs(User-Agent) ");
				pw.println("2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /products/fu_sup/f_rack.htm - 404 -");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void CreateDataFormatErrAccessLog(File accessLog) {
		if ( accessLog.exists() ) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(accessLog)));
				pw.println("xxxxxxxxxx");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each line is a bracketed timestamp, then a bracketed level, then the message text.
	 */
	private void CreateDataApacheV22ErrorLog(File errorLog) {
		if ( errorLog.exists() ) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(errorLog)));
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: done");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Apache/2.2.14 (Unix) DAV/2 configured -- resuming normal operations");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Overwrites the file with one line that fits no log layout used elsewhere in these fixtures.
	 */
	private void CreateDataFormatErrErrorLog(File errorLog) {
		if ( errorLog.exists() ) {
			try {
				PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(errorLog)));
				pw.println("xxxxxxxxxx");
				pw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The delete result is ignored. If it fails, the caller's createNewFile returns false on the
	 * existing file, Wini loads the old content, and the later puts replace only the keys they
	 * name.
	 */
	private void DeleteFileNormal() {
		
		// get base directory path
		String baseDirectoryPath = new File(".").getAbsoluteFile().getParent();
		File file = new File(baseDirectoryPath, CONFIG_FILE);
		
		if ( file.exists() ) {
			
			file.delete();
		
		}
	
	}
	
	/**
	 * Wini.put adds the section when it is missing and replaces any existing value for the option,
	 * so a repeated key keeps the last value.
	 */
	private void setText(Wini ini, String section, String option, String value) {

		ini.put(section, option, value);

	}

}
