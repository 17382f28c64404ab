/*
 * Helpers that create and delete sample logs under C:\log for tests of the ModSec applet: one line
 * in a bracketed error-log layout, one line in a common access-log layout, and one line in
 * neither. Each create helper makes C:\log if needed, creates the file if it is absent, then
 * overwrites it with its single line. delFileDir deletes the three files before the directories,
 * and that order matters because File.delete removes only empty directories.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LogScannerModSecAppletTest {
	/**
	 * Each constant holds only a path; building it touches nothing on disk.
	 */
	private static final File ErrorLogV24 		= new File("C:\\log\\ErrorLogV24.log");
	private static final File apacheV24File 	= new File("C:\\log\\apacheV24.log");
	private static final File ErrorFile 		= new File("C:\\log\\Error.log");
	private static final File reportDir 		= new File("C:\\report");
	
	/**
	 * If createNewFile fails, the exception is printed and CreateDataErrorLogV24 then writes
	 * nothing, because it checks for the file first.
	 */
	private void createLogErrorLogV24(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\ErrorLogV24.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataErrorLogV24(newfileAccessLog);
	}
	
	private void createLogApacheV24(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\apacheV24.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataApacheV24(newfileAccessLog);
	}
	
	private void createLogError(){
		File newdirAccessLog = new File("C:\\log");
		if (!newdirAccessLog.exists()) {
            newdirAccessLog.mkdirs();
        }
        File newfileAccessLog = new File("C:\\log\\Error.log");
        if (!newfileAccessLog.exists()) {
            try {
            	newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        CreateDataError(newfileAccessLog);
	}
	
	/**
	 * Creates only C:\report, without the subdirectories the Auth test helpers add.
	 */
	private void createReportDir(){
		File newrReportDir = new File("C:\\report");
		if (!newrReportDir.exists()) {
			newrReportDir.mkdirs();
		}
	}
	
	private void deleteLogErrorLogV24(){
		File newdirAccessLog = new File("C:\\log\\ErrorLogV24.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogApacheV24(){
		File newdirAccessLog = new File("C:\\log\\apacheV24.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	private void deleteLogError(){
		File newdirAccessLog = new File("C:\\log\\Error.log");
		if (newdirAccessLog.exists()) {
			newdirAccessLog.delete();
        }
	}
	
	/**
	 * C:\report and then C:\log are removed only if empty; any file still inside keeps that
	 * directory, and the ignored delete result hides it.
	 */
	private void deleteReportDir(){
		File newrReportDir = new File("C:\\report");
		if (newrReportDir.exists()) {
			newrReportDir.delete();
        }
		
		File newrReportDir2 = new File("C:\\log");
		if (newrReportDir2.exists()) {
			newrReportDir2.delete();
        }
	}
	
	/**
	 * FileWriter without an append flag truncates the file, so the file ends with exactly this one
	 * line.
	 */
	private void CreateDataErrorLogV24(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("[Fri Sep 09 10:42:29.902022 2011] [core:error] [pid 35708:tid 4328636416] [client 203.0.113.2] File does not exist: /usr/local/apache2/htdocs/favicon.ico");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	private void CreateDataApacheV24(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }
	
	/**
	 * The line written matches neither sample layout, for cases where the input is not a log line.
	 */
	private void CreateDataError(File file){
    	if(!file.exists()){
    	}else{
    		 try {
    			 PrintWriter pw =
    			      new PrintWriter(
    			      new BufferedWriter(
    			      new FileWriter(file)));
    			 pw.println("xxxxxxxx");
    			 pw.close();
             } catch (IOException e) {
                 e.printStackTrace();
             }
    	}
    }

	/**
	 * Files are deleted before deleteReportDir so that C:\log can be empty when its own delete is
	 * tried.
	 */
	private void delFileDir(){
		deleteLogErrorLogV24();
		deleteLogApacheV24();
		deleteLogError();
		deleteReportDir();
	}
}
