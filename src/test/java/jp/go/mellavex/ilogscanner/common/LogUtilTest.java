/*
 * Calls LogUtil.writeErrorLog with different log path settings and permission states; the tests
 * assert nothing and pass as long as no exception escapes. setUp creates the log directory before
 * each test, and tearDown makes it writable again and removes the log file and the directory.
 * Because the log path is a static field in LogUtil, a path set by one test stays in force for
 * tests that run after it.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
* エラーログ書き込みクラス 	UT<br>
*/ 

public class LogUtilTest {

	/**
	 * On a system without drive letters this is a relative name created in the working directory.
	 */
	String logFilrPath = "C:\\iLogScannerLogUtil";
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		createLogDir();
	}

	@After
	public void tearDown() throws Exception {
		// Writability is restored first so the file inside can be deleted, and the file goes
		// before the directory because delete fails on a non-empty directory.
		new File(logFilrPath).setWritable(true);
		deleteLogFilePath();
		deleteLogDir();
	}


	/**
	 * 試験メソッド	<br>
	 * エラーログを書き込む（上書き、及び、追記モード）<br>
	 */
	
	@Test
	public void testWriteErrorLogStringBoolean(){
		// No path is set here, so the directory used depends on what earlier tests left in
		// LogUtil.
		LogUtil.writeErrorLog("append" ,true);
		LogUtil.writeErrorLog("overwrite", false);
		LogUtil.writeErrorLog("append");
	}
	/**
	 * 試験メソッド	<br>
	 * ログのファイルパスを設定する<br>
	 */
	
	@Test
	public void testWriteSetLogPath(){
		LogUtil.setLogPath(logFilrPath);
		LogUtil.writeErrorLog("append" ,true);
	}
	/**
	 * 試験メソッド	<br>
	 * ログファイルパス設定なし<br>
	 */
	@Test
	public void testWriteSetLogNotFilePath(){
		LogUtil.setLogPath("");
		LogUtil.writeErrorLog("append" ,true);
	}
	/**
	 * 試験メソッド	<br>
	 * ログファイルパス存在しない<br>
	 */
	@Test
	public void testWriteSetLogDummyFilePath(){
		// Unless a directory named dummy exists, the write falls back to the current directory.
		LogUtil.setLogPath("dummy");
		LogUtil.writeErrorLog("append" ,true);
	}
	/**
	 * 試験メソッド	<br>
	 * ログのファイルパスを設定し、ディレクトリのアクセス権限がない<br>
	 */
	@Test
	public void testPermissionErrDirFilePath(){
		createLogFilePath();
		LogUtil.setLogPath(logFilrPath);
		createLogPermissionErrDir();
		LogUtil.writeErrorLog("append" ,true);
	}
	/**
	 * 試験メソッド	<br>
	 * ログのファイルパスを設定し、ファイルのアクセス権限がない<br>
	 */
	@Test
	public void testPermissionErrFilePath(){
		createLogFilePath();
		LogUtil.setLogPath(logFilrPath);
		// A read-only log file sends the message to standard output instead.
		createLogPermissionErrFile();
		LogUtil.writeErrorLog("append" ,true);
	}
	@Test
	public void testWriteSetLogFileErrPath(){
		LogUtil.setLogPath(logFilrPath);
		LogUtil.writeErrorLog("append" ,true);
	}
	private void createLogDir(){
		File newLogDir = new File(logFilrPath);
		if(newLogDir.exists() == false){
			newLogDir.mkdirs();
		}
	}
	private void deleteLogDir(){
		File newLogDir = new File(logFilrPath);
		if(newLogDir.exists() == true){
			newLogDir.delete();
		}
	}
	private void createLogFilePath(){
		File newLogFilePath = new File(logFilrPath + CommonConsts.DIR_SEP + "iLogScanner_error.log");
		if(newLogFilePath.exists() == false){
			try {
				newLogFilePath.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	private void deleteLogFilePath(){
		File newLogFilePath = new File(logFilrPath + CommonConsts.DIR_SEP + "iLogScanner_error.log");
		if(newLogFilePath.exists() == true){
			newLogFilePath.setWritable(true);
			newLogFilePath.delete();
		}
	}
	private void createLogPermissionErrDir(){
		File newLogDir = new File(logFilrPath);
		if(newLogDir.exists() == true){
			newLogDir.setReadOnly();
		}
	}
	private void createLogPermissionErrFile(){
		File newLogFilePath = new File(logFilrPath + CommonConsts.DIR_SEP + "iLogScanner_error.log");
		if(newLogFilePath.exists() == true){
			newLogFilePath.setReadOnly();
		}
	}
}
