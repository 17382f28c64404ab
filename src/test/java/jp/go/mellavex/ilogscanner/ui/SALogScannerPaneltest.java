/*
 * Builds and removes the on-disk fixtures for scanner panel tests: an ini config file in the
 * working directory, plus sample log files and report directories on drive C. Each config builder
 * deletes any old config, creates an empty file, fills the AccessLog, ModSecurityLog and AuthLog
 * sections through setText, and stores the result. The builders differ only in the dates, units
 * and auth log format they write. The log builders create C:\log when needed, create each file and
 * hand it to a CreateData method that overwrites it with fixed lines. Each delete method uses the
 * same hard-coded paths as its matching create method, so it undoes that method's work.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.ini4j.Wini;

/**
 * Holds no state apart from the config file name, so each helper acts only on the file system and
 * can be called in any order.
 */
public class SALogScannerPaneltest {

	/**
	 * This name is resolved against the working directory in the config builders and in
	 * DeleteFileNormal, so all of them touch the same file.
	 */
	private static final String CONFIG_FILE = "iLogScanner.conf";

	/**
	 * ini
	 */
	//----------------------------------------------------------------------
	//	( 正常系 )
	//----------------------------------------------------------------------
	
	// iLogScanner.conf を作り直し、正常な設定値を書き込む
	private void createFileNormal(){
		try{
			// The absolute form of "." ends in the "." component, so its parent is the working
			// directory itself, and the config lands there.
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory,CONFIG_FILE);
			
			// Deleting first means the new file holds only the keys written below; an old file
			// would otherwise be loaded by Wini and keep its extra keys.
			DeleteFileNormal();
			
			// Wini(File) reads the file when it is constructed, so the file must exist; a freshly
			// created empty file gives an empty ini to fill.
			configFile.createNewFile();
			Wini ini = new Wini(configFile);
			
			// The value is an Apache common LogFormat line with its own embedded quotes; the
			// access log written by CreateDataApacheAccessLog follows this field order.
			setText( ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			// Dates are written as eight digits, year then month then day, so this range covers
			// the whole of one month (the 1st to the 31st).
			setText( ini, "AccessLog", "ScanDateFrom", "20140801" );
			setText( ini, "AccessLog", "ScanDateTo", "20140831" );
			setText( ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			setText( ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"" );
			setText( ini, "ModSecurityLog", "ScanDateFrom", "20140801" );
			setText( ini, "ModSecurityLog", "ScanDateTo", "20140831" );
			setText( ini, "AuthLog", "AuthLogFormat", "RSYSLOG_FileFormat" );
			setText( ini, "AuthLog", "ScanDateFrom", "20140801" );
			setText( ini, "AuthLog", "ScanDateTo", "20140831" );
			// Each Count/Unit pair here uses count 1 and unit Min, the smallest threshold, so any
			// matching record in a log would count.
			setText( ini, "AuthLog", "ManyLoginCount", "1" );
			setText( ini, "AuthLog", "ManyLoginUnit", "Min" );
			setText( ini, "AuthLog", "ConcentrateLoginCount", "1" );
			setText( ini, "AuthLog", "ConcentrateLoginUnit", "Min" );
			setText( ini, "AuthLog", "ManyFileAccessCount", "1" );
			setText( ini, "AuthLog", "ManyFileAccessUnit", "Min" );
			setText( ini, "AuthLog", "LongTimeLoginCount", "1" );
			setText( ini, "AuthLog", "LongTimeLoginUnit", "Min" );
			// Business hours run from 0000 to 2355 as four-digit hour-minute values, which covers
			// almost the whole day.
			setText( ini, "AuthLog", "BusinessHourFrom", "0000" );
			setText( ini, "AuthLog", "BusinessHourTo", "2355" );
			setText( ini, "AuthLog", "PermitIPAddress", "203.0.113.41" );
			// Nothing reaches the file until store() runs; an IOException thrown earlier skips
			// this call and is swallowed by the empty catch, so the test then runs with no config
			// or an empty one.
			ini.store();
		}
		catch (IOException e){
		}
	}
	// 開始日付が終了日付より後の設定で iLogScanner.conf を作成
	private void createFile(){
		try{
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory,CONFIG_FILE);
			
			DeleteFileNormal();

			configFile.createNewFile();
			Wini ini = new Wini(configFile);

			setText( ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			setText( ini, "AccessLog", "ScanDateFrom", "20140801" );
			// To (20100831) falls four years before From (20140801), which sets up an inverted
			// date range for each log type.
			setText( ini, "AccessLog", "ScanDateTo", "20100831" );
			setText( ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			setText( ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"" );
			setText( ini, "ModSecurityLog", "ScanDateFrom", "20140801" );
			setText( ini, "ModSecurityLog", "ScanDateTo", "20100831" );
			// An empty auth log format is stored here too, unlike the RSYSLOG_FileFormat value in
			// createFileNormal.
			setText( ini, "AuthLog", "AuthLogFormat", "" );
			setText( ini, "AuthLog", "ScanDateFrom", "20140801" );
			setText( ini, "AuthLog", "ScanDateTo", "20100831" );
			setText( ini, "AuthLog", "ManyLoginCount", "1" );
			setText( ini, "AuthLog", "ManyLoginUnit", "Min" );
			setText( ini, "AuthLog", "ConcentrateLoginCount", "1" );
			setText( ini, "AuthLog", "ConcentrateLoginUnit", "Min" );
			setText( ini, "AuthLog", "ManyFileAccessCount", "1" );
			setText( ini, "AuthLog", "ManyFileAccessUnit", "Min" );
			setText( ini, "AuthLog", "LongTimeLoginCount", "1" );
			setText( ini, "AuthLog", "LongTimeLoginUnit", "Min" );
			setText( ini, "AuthLog", "BusinessHourFrom", "0000" );
			setText( ini, "AuthLog", "BusinessHourTo", "2355" );
			setText( ini, "AuthLog", "PermitIPAddress", "203.0.113.41" );
			ini.store();
		}
		catch (IOException e){
		}
	}
	
	
	//----------------------------------------------------------------------
	//	( 異常系 )
	//----------------------------------------------------------------------
	//--------------
	//	日付
	//--------------
	// 遠い未来の日付と不正な単位を設定
	private void createFileError001(){
		try{
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory,CONFIG_FILE);
			
			DeleteFileNormal();
			
			configFile.createNewFile();
			Wini ini = new Wini(configFile);
			
			setText( ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			// From and To are both well formed and in order but lie far in the future, so no
			// sample log line falls inside the range.
			setText( ini, "AccessLog", "ScanDateFrom", "99980309" );
			setText( ini, "AccessLog", "ScanDateTo", "99990309" );
			setText( ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			setText( ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"" );
			setText( ini, "ModSecurityLog", "ScanDateFrom", "99980309" );
			setText( ini, "ModSecurityLog", "ScanDateTo", "99990309" );
			setText( ini, "AuthLog", "AuthLogFormat", "" );
			setText( ini, "AuthLog", "ScanDateFrom", "99980309" );
			setText( ini, "AuthLog", "ScanDateTo", "99990309" );
			setText( ini, "AuthLog", "ManyLoginCount", "1" );
			// Each unit is "123" instead of "Min" in this builder, so every unit field is invalid
			// while the counts stay at 1.
			setText( ini, "AuthLog", "ManyLoginUnit", "123" );
			setText( ini, "AuthLog", "ConcentrateLoginCount", "1" );
			setText( ini, "AuthLog", "ConcentrateLoginUnit", "123" );
			setText( ini, "AuthLog", "ManyFileAccessCount", "1" );
			setText( ini, "AuthLog", "ManyFileAccessUnit", "123" );
			setText( ini, "AuthLog", "LongTimeLoginCount", "1" );
			setText( ini, "AuthLog", "LongTimeLoginUnit", "123" );
			setText( ini, "AuthLog", "BusinessHourFrom", "0000" );
			setText( ini, "AuthLog", "BusinessHourTo", "2355" );
			setText( ini, "AuthLog", "PermitIPAddress", "203.0.113.41" );
			ini.store();
		}
		catch (IOException e){
		}
	}
	// 存在しない日付(99月)と不正な単位を設定
	private void createFileError002(){
		try{
			String currentDirectory = new File(".").getAbsoluteFile().getParent();
			File configFile = new File(currentDirectory,CONFIG_FILE);
			
			DeleteFileNormal();
			
			configFile.createNewFile();
			Wini ini = new Wini(configFile);
			
			setText( ini, "AccessLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			// From and To are the same value, with 99 as the month digits, so the range is empty
			// and the date itself cannot exist.
			setText( ini, "AccessLog", "ScanDateFrom", "99999909" );
			setText( ini, "AccessLog", "ScanDateTo", "99999909" );
			setText( ini, "ModSecurityLog", "AccessLogFormat", "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common" );
			setText( ini, "ModSecurityLog", "ErrorLogFormat", "ErrorLogFormat \"%{u}t %l %P %T %M\"" );
			setText( ini, "ModSecurityLog", "ScanDateFrom", "99999909" );
			setText( ini, "ModSecurityLog", "ScanDateTo", "99999909" );
			setText( ini, "AuthLog", "AuthLogFormat", "" );
			setText( ini, "AuthLog", "ScanDateFrom", "99999909" );
			setText( ini, "AuthLog", "ScanDateTo", "99999909" );
			setText( ini, "AuthLog", "ManyLoginCount", "1" );
			// The same invalid units as createFileError001 are written, so this case differs from
			// it only in the dates.
			setText( ini, "AuthLog", "ManyLoginUnit", "123" );
			setText( ini, "AuthLog", "ConcentrateLoginCount", "1" );
			setText( ini, "AuthLog", "ConcentrateLoginUnit", "123" );
			setText( ini, "AuthLog", "ManyFileAccessCount", "1" );
			setText( ini, "AuthLog", "ManyFileAccessUnit", "123" );
			setText( ini, "AuthLog", "LongTimeLoginCount", "1" );
			setText( ini, "AuthLog", "LongTimeLoginUnit", "123" );
			setText( ini, "AuthLog", "BusinessHourFrom", "0000" );
			setText( ini, "AuthLog", "BusinessHourTo", "2355" );
			setText( ini, "AuthLog", "PermitIPAddress", "203.0.113.41" );
			ini.store();
		}
		catch (IOException e){
		}
	}
	
	
	
	/**
	 * ファイル作成・削除
	 */
	//----------------------------------------------------------------------
	//	accessLogApacheV22.log
	//----------------------------------------------------------------------
	private void createLogApacheV22File(){
		// mkdirs also creates any missing parents; its result is not checked, so a failure only
		// shows up later in createNewFile.
		File newdirAccessLog = new File("C:\\log");
		if(!newdirAccessLog.exists()){
		    newdirAccessLog.mkdirs();
		}

		// An existing file is reused and not recreated; the CreateData call below overwrites its
		// contents in either case.
		File newfileAccessLog = new File("C:\\log\\accessLogApacheV22.log");
		if(!newfileAccessLog.exists()){
		    try {
		        newfileAccessLog.createNewFile();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		// CreateDataApacheAccessLog writes only when the file exists, so if createNewFile failed
		// above, the log is left absent and no error is raised here.
		CreateDataApacheAccessLog(newfileAccessLog);
		
	    //----------------------------------------------------------------------
		//	errorLogApacheV22.log
		//----------------------------------------------------------------------
		File newdirErrorLog = new File("C:\\log");
		// C:\log already exists by now from the access log step, so this check normally does
		// nothing.
		if(!newdirErrorLog.exists()){
		    newdirErrorLog.mkdirs();
		}

		File newfileErrorLog = new File("C:\\log\\errorLogApacheV22.log");
		if(!newfileErrorLog.exists()){
		    try {
		        newfileErrorLog.createNewFile();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		// The error log content must exist alongside the access log, because the ModSecurityLog
		// section of the config names both an access and an error format.
		CreateDataApacheV22ErrorLog(newfileErrorLog);
	}
	
	//----------------------------------------------------------------------
	//	accessLogIisw3c.log
	//----------------------------------------------------------------------
	private void createLogIisw3cFile(){
		File newdirAccessLog = new File("C:\\log");
		if(!newdirAccessLog.exists()){
		    newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\accessLogIisw3c.log");
		if(!newfileAccessLog.exists()){
		    try {
		        newfileAccessLog.createNewFile();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		// Only an access log is produced for IIS; no error log is created in this builder.
		CreateDataIisw3cAccessLog(newfileAccessLog);
	}
	
	//----------------------------------------------------------------------
	//	accessLogFormatErr.log
	//	errorLogFormatErr.log
	//----------------------------------------------------------------------
	private void createLogFormatErrFile(){
		File newdirAccessLog = new File("C:\\log");
		if(!newdirAccessLog.exists()){
		    newdirAccessLog.mkdirs();
		}
		File newfileAccessLog = new File("C:\\log\\accessLogFormatErr.log");
		if(!newfileAccessLog.exists()){
		    try {
		        newfileAccessLog.createNewFile();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		// The access and error logs built here each hold one line that matches no format, for
		// tests that expect a parse failure.
		CreateDataFormatErrAccessLog(newfileAccessLog);
		
	    //----------------------------------------------------------------------
		//	errorLogFormatErr.log
		//----------------------------------------------------------------------
		File newdirErrorLog = new File("C:\\log");
		if(!newdirErrorLog.exists()){
		    newdirErrorLog.mkdirs();
		}
		File newfileErrorLog = new File("C:\\log\\errorLogFormatErr.log");
		if(!newfileErrorLog.exists()){
		    try {
		        newfileErrorLog.createNewFile();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		CreateDataFormatErrErrorLog(newfileErrorLog);
	}
	
	
	//----------------------------------------------------------------------
	//	ReportDir
	//----------------------------------------------------------------------
	private void createReportDir(){
		// The three directories are created independently; mkdirs on the second one would also
		// create C:\report if the first step had not.
		File newrReportDir = new File("C:\\report");
		if(!newrReportDir.exists()){
		    newrReportDir.mkdirs();
		}
		// The subdirectory name contains '#', which is legal in a Windows path and is passed to
		// mkdirs unchanged.
		File newrReportDir2 = new File("C:\\report\\LogScanner#AppletTest");
		if(!newrReportDir2.exists()){
		    newrReportDir2.mkdirs();
		}
		File newrReportDir3 = new File("C:\\aaa");
		if(!newrReportDir3.exists()){
		    newrReportDir3.mkdirs();
		}

	}
	//=========================================================================
	/**
	 * ファイル削除
	 * 
	 */
	//----------------------------------------------------------------------
	//	accessLogApacheV22.log
	//	errorLogApacheV22.log
	//----------------------------------------------------------------------
	private void deleteLogApacheV22File(){
		//----------------------------------------------------------------------
		//	accessLogApacheV22.log
		//----------------------------------------------------------------------
		File newfileAccessLog = new File("C:\\log\\accessLogApacheV22.log");
		// File.delete returns false instead of throwing, and the result is ignored, so a locked
		// file stays in place without any error.
		if(newfileAccessLog.exists()){
			newfileAccessLog.delete();
		}
		// A directory delete succeeds only when the directory is empty, so this attempt fails
		// while errorLogApacheV22.log still exists; the second attempt below removes C:\log once
		// both files are gone.
		File newdirAccessLog = new File("C:\\log");
		if(newdirAccessLog.exists()){
			newdirAccessLog.delete();
		}
			
	    //----------------------------------------------------------------------
		//	errorLogApacheV22.log
		//----------------------------------------------------------------------
		File newfileErrorLog = new File("C:\\log\\errorLogApacheV22.log");
		if(newfileErrorLog.exists()){
			newfileErrorLog.delete();
		}
		File newdirErrorLog = new File("C:\\log");
		if(newdirErrorLog.exists()){
			newdirErrorLog.delete();
		}
		
	}
	//----------------------------------------------------------------------
	//	accessLogIisw3c.log
	//----------------------------------------------------------------------
	private void deleteLogIisw3cFile(){
		// Only accessLogIisw3c.log is removed; if other files remain in C:\log, the directory
		// delete below quietly leaves the directory in place.
		File newfileAccessLog = new File("C:\\log\\accessLogIisw3c.log");
		if(newfileAccessLog.exists()){
			newfileAccessLog.delete();
		}
		File newdirAccessLog = new File("C:\\log");
		if(newdirAccessLog.exists()){
			newdirAccessLog.delete();
		}
	}
	//----------------------------------------------------------------------
	//	accessLogFormatErr.log
	//	errorLogFormatErr.log
	//----------------------------------------------------------------------
	private void deleteLogFormatErrFile(){
		//----------------------------------------------------------------------
		//	accessLogFormatErr.log
		//----------------------------------------------------------------------
		File newfileAccessLog = new File("C:\\log\\accessLogFormatErr.log");
		if(newfileAccessLog.exists()){
			newfileAccessLog.delete();
		}
		// As in deleteLogApacheV22File, this first attempt cannot remove C:\log while the error
		// log remains; the attempt after the error log is deleted can.
		File newdirAccessLog = new File("C:\\log");
		if(newdirAccessLog.exists()){
			newdirAccessLog.delete();
		}
			
	    //----------------------------------------------------------------------
		//	errorLogFormatErr.log
		//----------------------------------------------------------------------
		File newfileErrorLog = new File("C:\\log\\errorLogFormatErr.log");
		if(newfileErrorLog.exists()){
			newfileErrorLog.delete();
		}
		// This removes C:\log only if every other log file in it is already gone, for example
		// files left there by createLogApacheV22File.
		File newdirErrorLog = new File("C:\\log");
		if(newdirErrorLog.exists()){
			newdirErrorLog.delete();
		}
		
	}
	
	//----------------------------------------------------------------------
	//	report
	//----------------------------------------------------------------------
	private void deleteReportDir(){
		// 子ディレクトリを先に削除しないと C:\report は削除できない
		File newrReportDir2 = new File("C:\\report\\LogScanner#AppletTest");
		if(newrReportDir2.exists()){
			newrReportDir2.delete();
		}
		File newrReportDir = new File("C:\\report");
		if(newrReportDir.exists()){
			newrReportDir.delete();
		}
		// C:\aaa is independent of C:\report, so it can be deleted in any order relative to the
		// other two.
		File newrReportDir3 = new File("C:\\aaa");
		if(newrReportDir3.exists()){
			newrReportDir3.delete();
		}

	}
	//----------------------------------------------------------------------
	/**
	 * Apache(v2.2)のアクセスログ作成
	 * 
	 */
	private void CreateDataApacheAccessLog(File file){
		//----------------------------------------------------------------------
		//	accessLogApacheV22.log
		//----------------------------------------------------------------------
		if(file.exists()){
			// Content is written only when the file exists, so a file that could not be created is
			// never made here by FileWriter.
			try{
				// FileWriter in its default mode truncates the file, so each call replaces earlier
				// content instead of appending to it.
				PrintWriter pw = new PrintWriter(new BufferedWriter ( new FileWriter(file) ));
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /b.bngi-channel.jp/psp-haruhi/ HTTP/1.1\" 404 1049");
				pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /japan/sql/default.mspx HTTP/1.1\" 404 1049");
				// close() flushes the buffered lines to disk; PrintWriter does not throw
				// IOException from println or close, so the catch handles only failures from
				// opening the FileWriter.
				pw.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	
	//----------------------------------------------------------------------
	/**
	 * IIS(w3c)のアクセスログ作成
	 * 
	 */
	private void CreateDataIisw3cAccessLog(File file){
		//----------------------------------------------------------------------
		//	accessLogIisw3c.log
		//----------------------------------------------------------------------
		if(file.exists()){
			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter ( new FileWriter(file) ));
				pw.println("#Software: Microsoft Internet Information Services 5.0");
				pw.println("#Version: 1.0");
				pw.println("#Date: 2007-12-11 15:03:47");
				// The #Fields directive lists eleven fields, and the data line below gives exactly
				// eleven space-separated values in the same order. Its trailing space is part of
				// the string.
				pw.println("#Fields: date time c-ip cs-username s-ip s-port cs-method cs-uri-stem cs-uri-query sc-status cs(User-Agent) ");
				// Tracing the values: date, time, client IP, username -, server IP, port 80,
				// method GET, URI stem, query -, status 404, user agent -.
				pw.println("2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /products/fu_sup/f_rack.htm - 404 -");
				pw.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	//----------------------------------------------------------------------
	/**
	 * (Formatエラー)アクセスログ作成
	 * 
	 */
	private void CreateDataFormatErrAccessLog(File file){
		//----------------------------------------------------------------------
		//	accessLogFormatErr.log
		//----------------------------------------------------------------------
		if(file.exists()){
			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter ( new FileWriter(file) ));
				// A single token with no spaces, brackets or quotes, so it cannot match the
				// configured access log format.
				pw.println("xxxxxxxxxx");
				pw.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	//----------------------------------------------------------------------
	/**
	 * Apache(v2.2)のエラーログ作成
	 * 
	 */
	private void CreateDataApacheV22ErrorLog(File file){
		//----------------------------------------------------------------------
		//	errorLogApacheV22.log
		//----------------------------------------------------------------------
		if(file.exists()){
			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter ( new FileWriter(file) ));
				// Each line starts with a bracketed day-of-week timestamp, followed by a bracketed
				// level and the message, in the Apache 2.2 error log layout.
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Digest: done");
				pw.println("[Tue Mar 30 00:04:31 2010] [notice] Apache/2.2.14 (Unix) DAV/2 configured -- resuming normal operations");
				pw.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	
	//----------------------------------------------------------------------
	/**
	 * (Formatエラー)エラーログ作成
	 * 
	 */
	private void CreateDataFormatErrErrorLog(File file){
		//----------------------------------------------------------------------
		//	errorLogFormatErr.log
		//----------------------------------------------------------------------
		if(file.exists()){
			try{
				PrintWriter pw = new PrintWriter(new BufferedWriter ( new FileWriter(file) ));
				// This is the same unparseable line as in the access log variant, so both logs
				// fail format checks in the same way.
				pw.println("xxxxxxxxxx");
				pw.close();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
	}
	//----------------------------------------------------------------------
	/**
	 * iLogScanner.conf 削除
	 * 
	 */

	private void DeleteFileNormal(){
		
		// This resolves to the same path as the config builders, so it removes exactly the file
		// they create.
		String currentDirectory = new File(".").getAbsoluteFile().getParent();
		File configFile = new File(currentDirectory,CONFIG_FILE);
		
		
		// An absent file is ignored, and a failed delete returns false without notice; a builder
		// that follows would then reload the old contents through Wini.
		if(configFile.exists()){
			configFile.delete();
		}
		
	}
	
	//ini に値を設定
	private void setText(Wini ini,String section,String key,String value){
		// Wini.put creates the section if it is missing and replaces any earlier value for the
		// same key, so writing a key twice keeps only the second value.
		ini.put(section,key,value);
	}
	

}
