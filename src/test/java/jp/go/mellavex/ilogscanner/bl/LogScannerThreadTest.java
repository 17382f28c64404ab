/*
 * JUnit 4 tests that run LogScannerThread against small IIS and Apache sample logs.
 * setUpBeforeClass writes eight sample files into the working directory once for the whole class.
 * Each test then fills instance fields (log type index, output path, input paths, analysis level,
 * output type) and calls testInit or testInit_02. Those helpers build a LogScannerApplet, replace
 * its private Swing fields by reflection with components preset to those values, and then invoke
 * its private getScanDialog. The run tests wrap a new LogScannerThread in LogScannerThreadManage,
 * call start, set the applet's scan-start flag, join and pause; only the constructor test asserts
 * anything, and tearDownAfterClass deletes the eight files.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.ui.LogScannerApplet;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LogScannerThreadのテストクラス
 */
public class LogScannerThreadTest {

	Date today = null;
	/**
	 * Holds the instance built in testLogScannerThread so that getPrivateMember can read its
	 * private fields afterwards. The run tests do not use this field; each builds its own
	 * LogScannerThread inline and hands it straight to LogScannerThreadManage. JUnit 4 creates a
	 * new instance of this class for every test method, so a value stored here never carries over
	 * from one test to the next.
	 */
	LogScannerThread thread = null;

	/**
	 * Set by setUp before each test and read only as the base of the output path. Despite the
	 * name, it ends up as the working directory itself, not its parent. With a working directory
	 * of /work/app, new File(".").getAbsoluteFile() is /work/app/. and the parent of that is
	 * /work/app, so outputs go next to the sample logs written by setUpBeforeClass.
	 */
	File fileParentDirectory = null;
	//出力先ディレクトリ名
	String path = null;
	//アクセスログの種別
	int accessLogType = 0;
	//アクセスログファイル名
	String [] fullFileName = null;
	String files = null;

	//分析レベル
	String analogLevel = "";
	//出力形式
	String outputType = "";

	/**
	 * Replaced with a fresh applet by every call to testInit or testInit_02, so it is null until
	 * one of them runs. A LogScannerThread must be built after that call, or it receives null. The
	 * run tests also call setScanStart on this same object after starting the managed thread, and
	 * testRunPattern14 calls setCancelflg on it before the thread is built.
	 */
	LogScannerApplet logScannerApplet = null;

	private static String  testIISFileName=null;
	private static String  testIISFileName2=null;
	private static String testIISError1FileName=null;
	private static String testIISError2FileName=null;
	private static String testAPACHEFileName=null;
	private static String testAPACHEFileName2=null;
	private static String testAPACHEFileName3=null;
	private static String testAPACHEErrorFileName=null;

	/**
	 * Reads a private field of a LogScannerThread by name. getDeclaredField searches only fields
	 * declared directly in LogScannerThread, at any access level, and never inherited ones; an
	 * unknown name raises NoSuchFieldException. setAccessible(true) lifts the private check so
	 * that fld.get can return the value, boxed when the field is primitive.
	 */
	private Object getPrivateMember(LogScannerThread obj, String name) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException{
		final Field fld = LogScannerThread.class.getDeclaredField(name);
		fld.setAccessible(true);
		return fld.get(obj);
	}
	/**
	 * Counterpart of getPrivateMember for writing. It uses the same lookup rule and the same
	 * access override. Field.set unboxes the value when the target field is primitive, and it
	 * throws IllegalArgumentException when the value cannot be converted to the field's declared
	 * type.
	 */
	private void setPrivateMember(LogScannerThread obj, String name, Object value) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException{
		final Field fld = LogScannerThread.class.getDeclaredField(name);
		fld.setAccessible(true);
		fld.set(obj, value);
	}

	/**
	 * @throws java.lang.Exception
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
        // This is a local variable, unrelated to the instance field of the same name, because a
        // static method cannot reach instance fields. It resolves to the working directory, by the
        // same reasoning given on the instance field. All eight sample paths below are built as
        // that directory, then CommonConsts.DIR_SEP, then a fixed file name.
        File fileParentDirectory =  new File(".").getAbsoluteFile().getParentFile();
        // The paths are absolute strings, so they keep pointing at the same files even if
        // something later changes the relative resolution. The same strings are reused in
        // tearDownAfterClass to find the files to delete and in testInit to build the File objects
        // handed to the file chooser.
        testIISFileName = fileParentDirectory.getAbsolutePath()  + CommonConsts.DIR_SEP + "AccessLogIISTest.log";
        testIISError1FileName = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogIISError1Test.log";
        testIISError2FileName = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogIISError2Test.log";
        testAPACHEFileName = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogAPACHETest.log";
        testAPACHEErrorFileName = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogAPACHEErrorTest.log";
        // The second IIS file and the second and third Apache files are assigned after the first
        // five paths. All eight paths must be set before any writeAppend call below, because each
        // loop passes one of these static fields as its destination.
        testIISFileName2=fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "AccessLogIISTest2.log";
        testAPACHEFileName2 = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogAPACHETest2.log";
        testAPACHEFileName3 = fileParentDirectory.getAbsolutePath()
                        + CommonConsts.DIR_SEP + "AccessLogAPACHETest3.log";

        // Content for testIISFileName. It has four lines beginning with '#': software, version,
        // date and a field list. These are followed by three request lines that share one
        // timestamp, client address and server address and differ in path, query and status (404,
        // 404, 200). testRunPattern1, 2 and 6 read this file through the IIS log type index.
        String[] txtData = {
                "#Software: Microsoft Internet Information Services 5.0 ",
                "#Version: 1.0",
                "#Date: 2005-03-16 15:00:00 ",
                "#Fields: date time c-ip cs-username s-ip s-port /sample/victim.asp cs-uri-stem cs-uri-query sc-status sc-bytes http://www.victim.com/samplelog.html",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /security/index/serial.html - 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info.asp user=onDeactivate|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /iisstart.asp - 200 -",};
        // Writes the content with one FileInfo.writeAppend call per array element, in array order.
        // The file's line order therefore follows the array order, and the header lines are handed
        // over before the request lines. The same pattern repeats for every sample file below.
        for (int i = 0; i < txtData.length; i++) {
                FileInfo.writeAppend(testIISFileName, txtData[i]);
        }

        // Content for testIISError1FileName. It differs from the first IIS sample in three ways:
        // an extra line "JUnitTEST" comes before the '#' headers, the software line names version
        // 4.0, and the field list stops early at "sc-st +". The three request lines are the same
        // as in the first sample. testRunPattern3 scans this file.
        String[] txtData2 = {
                "JUnitTEST",
                "#Software: Microsoft Internet Information Services 4.0 ",
                "#Version: 1.0",
                "#Date: 2005-03-16 15:00:00 ",
                "#Fields: date time c-ip cs-username s-ip s-port /sample/victim.asp cs-uri-stem cs-uri-query sc-st +",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /security/index/serial.html - 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info.asp user=onDeactivate|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /iisstart.asp - 200 -",};
        for (int i = 0; i < txtData2.length; i++) {
                FileInfo.writeAppend(testIISError1FileName, txtData2[i]);
        }

        // Content for testIISError2FileName. It holds only the three IIS request lines, with none
        // of the '#' header lines, so a reader meets request data on the first line.
        // testRunPattern4 scans this file with the IIS log type index.
        String[] txtData3 = {
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /security/index/serial.html - 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info.asp user=onDeactivate|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /iisstart.asp - 200 -",};
        for (int i = 0; i < txtData3.length; i++) {
                FileInfo.writeAppend(testIISError2FileName, txtData3[i]);
        }
        // Content for testAPACHEFileName, in the common Apache layout: client address, two dash
        // fields, a bracketed timestamp with a +0900 offset, a quoted request line, status and
        // byte count. All three lines are 404 responses of 1049 bytes. testRunPattern7 and
        // testRunPattern16 use this file, and so does testRunPattern8 together with the second
        // Apache sample.
        String[] txtData4 = {
                "10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /jp/howto/basic/basic04.html HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /security/index/serial.html HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /info.asp?user=onDeactivate HTTP/1.1\" 404 1049",};
        for (int i = 0; i < txtData4.length; i++) {
                FileInfo.writeAppend(testAPACHEFileName, txtData4[i]);
        }
        // Content for testAPACHEErrorFileName. These are the same headerless IIS-layout lines as
        // txtData3, not Apache-layout lines. testRunPattern9 scans this file with accessLogType 3,
        // which selects the Apache entry, so the thread is given lines that do not match the
        // chosen format.
        String[] txtData5 = {
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /security/index/serial.html - 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info.asp user=onDeactivate|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /iisstart.asp - 200 -",};
        for (int i = 0; i < txtData5.length; i++) {
                FileInfo.writeAppend(testAPACHEErrorFileName, txtData5[i]);
        }
        // Content for testIISFileName2. It uses the same four '#' header lines as the first IIS
        // sample. Its request lines carry query strings with single quotes, percent-encoded spaces
        // and SQL keywords, and the last line has a later timestamp and status 500.
        // testRunPattern2 scans it after testIISFileName.
        String[] txtData6 = {
                "#Software: Microsoft Internet Information Services 5.0 ",
                "#Version: 1.0",
                "#Date: 2005-03-16 15:00:00 ",
                "#Fields: date time c-ip cs-username s-ip s-port /sample/victim.asp cs-uri-stem cs-uri-query sc-status sc-bytes http://www.victim.com/samplelog.html",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info/infomational.asp user=182'%20and%20char(124)%2Buser%2Bchar(124)=0%20and%20''='|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:03:47 10.10.0.139 - 192.168.50.245 80 GET /info.asp Keyword=10%20and%20select%20*%20from%20master.dbo.sysxlogins|-|0|404_Object_Not_Found 404 -",
                "2007-12-11 15:04:00 10.10.0.139 - 192.168.50.245 80 GET /answer2.asp Keyword=10'|24|80040e14|[Microsoft][ODBC_SQL_Server_Driver][SQL_Server]_'10''_?O?p???B 500 -", };
        for (int i = 0; i < txtData6.length; i++) {
                FileInfo.writeAppend(testIISFileName2, txtData6[i]);
        }
        // Content for testAPACHEFileName2. It holds three Apache common lines at different
        // seconds: a 404 for an index page, a 404 whose query string holds SQL keywords, and a
        // final request with a single quote that answers with status 500 and 600 bytes.
        // testRunPattern8 scans it after testAPACHEFileName.
        String[] txtData7 = {
                "10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /fortune/rack/index.asp HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:14 +0900] \"GET /answer2.asp?Keyword=10' HTTP/1.1\" 500 600"};
        for (int i = 0; i < txtData7.length; i++) {
                FileInfo.writeAppend(testAPACHEFileName2, txtData7[i]);
        }
        // Content for testAPACHEFileName3. It has one leading 404 line, then a long run of
        // identical 404 lines with the same second and the same query string, and then one
        // trailing 500 line. testRunPattern12 and testRunPattern13 scan this file with the
        // detailed analysis level and all output formats, so the repeated line gives that setting
        // a large, uniform input.
        String[] txtData8 = {
                "10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /fortune/rack/index.asp HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:03 +0900] \"GET /info.asp?Keyword=10%20union%20select%20*%20from%20master.dbo.sysxlogins HTTP/1.1\" 404 1049",
                "10.10.0.139 - - [12/Dec/2007:00:04:14 +0900] \"GET /answer2.asp?Keyword=10' HTTP/1.1\" 500 600", };
        // Writes the large repeated block, again with one writeAppend call per element. This loop
        // accounts for most of the file output done in setUpBeforeClass, because txtData8 is far
        // longer than any other array.
        for (int i = 0; i < txtData8.length; i++) {
            FileInfo.writeAppend(testAPACHEFileName3, txtData8[i]);
        }
	}

	/**
	 * @throws java.lang.Exception
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
		// Removes each sample file by the path built in setUpBeforeClass. The boolean result of
		// File.delete is ignored, so a file that is already gone or cannot be removed does not
		// fail the class. Only these eight input files are deleted here; nothing else written
		// under the working directory is removed by this method.
		File test1 = new File(testIISFileName);
		test1.delete();
		File test2 = new File(testIISError1FileName);
		test2.delete();
		File test3 = new File(testIISError2FileName);
		test3.delete();

		File test4 = new File(testAPACHEFileName);
		test4.delete();
		File test5 = new File(testAPACHEErrorFileName);
		test5.delete();

		File test6 = new File(testIISFileName2);
		test6.delete();
		File test7 = new File(testAPACHEFileName2);
		test7.delete();

		// The third Apache file is deleted last, but the order does not matter, because each
		// delete call stands alone and none depends on another.
		File test8 = new File(testAPACHEFileName3);
		test8.delete();
	}

	/**
	 * @throws java.lang.Exception
	 */
	@Before
	public void setUp() throws Exception {
		// Runs before every test method on the fresh instance JUnit creates for it. The tests need
		// this value because they build path from it before calling testInit. Without it,
		// fileParentDirectory.toString() would throw a NullPointerException at the start of each
		// test.
		this.fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
	}

	/**
	 * @throws java.lang.Exception
	 */
	@After
	public void tearDown() throws Exception {
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#LogScannerThread(jp.go.mellavex.ilogscanner.ui.LogScannerApplet)} のためのテスト・メソッド。
	 */
	@Test
	public void testLogScannerThread() {

		// The catch below takes Exception only. A failed assertion throws AssertionError, which is
		// an Error, so it still propagates and fails the test. Other exceptions raised in this
		// block are printed and then rethrown as an AssertionError, so they fail it too.
		try{
			// The value is used as an index into logFormatNames inside testInit. Index 2 selects
			// the "IIS...のIISログファイルタイプ" entry, while 3 would select the Apache common entry. Index
			// 0 is a single space, and any value outside 0 to 3 makes setSelectedIndex throw an
			// IllegalArgumentException.
			this.accessLogType = 2;

			// Becomes the text of the injected outputPath field. Here it is the working directory,
			// the same directory that holds the sample logs.
			this.path = this.fileParentDirectory.toString();
			this.fullFileName = new String[1];
			this.fullFileName[0] = testIISFileName;
			this.files = "IIS1";
			// Must run before the LogScannerThread constructor, because it is what creates
			// logScannerApplet. It reads accessLogType, path and fullFileName, so those three
			// fields are set first.
			this.testInit();

			// The constructor receives the applet after all of its Swing fields have been replaced
			// and getScanDialog has run. The three assertions below then check that construction
			// left the named private fields non-null.
			thread = new LogScannerThread(this.logScannerApplet);
			// The names passed here must match fields declared directly on LogScannerThread.
			// Otherwise getPrivateMember throws, and the catch below fails the test.
			Assert.assertNotNull( getPrivateMember(thread, "appletObj" ) );
			Assert.assertNotNull( getPrivateMember(thread, "scanDate" ) );
			Assert.assertNotNull( getPrivateMember(thread, "logic" ) );
		}catch (Exception e){
			e.printStackTrace();
			// AssertionError(Object) makes a Throwable argument its cause. The original exception
			// and its stack trace therefore stay attached to the failure that JUnit reports, after
			// printStackTrace has already written them to standard error.
			throw new AssertionError(e);
		}
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern1() throws Exception {

		// Base run case: one well-formed IIS file, the IIS log type index, output to the working
		// directory, and the default analysis level and output type. Those defaults are the empty
		// strings that testInit turns into "標準" and "HTML形式".
		this.accessLogType = 2;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testIISFileName;
		this.files="IIS1";
		this.testInit();

		// The scanner thread is built only after testInit, so it receives the fully prepared
		// applet. It is then handed directly to LogScannerThreadManage, which is the object this
		// test starts and joins.
		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		// start is called before the scan-start flag is set on the applet. The managed object is
		// therefore already started when setScanStart(true) runs on the test's thread.
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		// The test's thread waits here for the managed object, then pauses for 1000 ms before the
		// method returns. None of the run tests assert anything; one fails only if code running on
		// the test's own thread throws.
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern2() throws Exception {

		this.accessLogType = 2;

		this.path = this.fileParentDirectory.toString();
		// Two input paths in a fixed order: the well-formed IIS sample first and the IIS sample
		// with quoted query strings second. testInit copies them into the chooser's selected files
		// in that same order.
		this.fullFileName = new String[2];
		this.fullFileName[0] = testIISFileName;
		this.fullFileName[1] = testIISFileName2;
		this.files="IIS1,IIS2";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern3() throws Exception {

		this.accessLogType = 2;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		// Scans the IIS sample that has an extra first line before the '#' headers and a shortened
		// field list, again with the IIS log type index. The setup is otherwise the same as
		// testRunPattern1.
		this.fullFileName[0] = testIISError1FileName;
		this.files="IISerror1";
		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern4() throws Exception {

		this.accessLogType = 2;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		// Scans the IIS sample that has no '#' header lines at all, so the first line the thread
		// sees is a request line. The setup is otherwise the same as testRunPattern1.
		this.fullFileName[0] = testIISError2FileName;
		this.files="IISerror2";
		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern6() throws Exception {

		this.accessLogType = 2;
		// The output path names a testDir subdirectory of the working directory. Nothing in this
		// class creates that directory, so the thread is given an output location that is not
		// prepared in advance. The input is the well-formed IIS sample.
		this.path = this.fileParentDirectory.toString() + CommonConsts.DIR_SEP + "testDir";
		this.fullFileName = new String[1];
		this.fullFileName[0] = testIISFileName;
		this.files = "noSuchDir";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern7() throws Exception {

		// Index 3 selects the "Apache...のcommonタイプ" entry in logFormatNames. The input is the
		// three-line Apache common sample, so here the chosen format matches the file.
		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testAPACHEFileName;
		this.files = "Apache1";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern8() throws Exception {

		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		// Two Apache files, the plain sample first and then the sample with a quoted query and a
		// 500 response. Both are handed to the chooser in this order under the Apache log type
		// index.
		this.fullFileName = new String[2];
		this.fullFileName[0] = testAPACHEFileName;
		this.fullFileName[1] = testAPACHEFileName2;
		this.files = "Apache1,Apache2";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern9() throws Exception {

		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		// Pairs the Apache log type index with a file whose lines use the IIS layout. The output
		// path and defaults match testRunPattern7.
		this.fullFileName[0] = testAPACHEErrorFileName;
		files="ApacheError1";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern11() throws Exception {

		this.accessLogType = 3;
		// Same testDir output path as testRunPattern6, this time with the Apache log type index
		// and the three-line Apache sample as input.
		this.path = this.fileParentDirectory.toString()+ CommonConsts.DIR_SEP + "testDir";
		this.fullFileName = new String[1];
		this.fullFileName[0] = testAPACHEFileName;
		files="noSuchDir";

		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern12() throws Exception {

		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testAPACHEFileName3;
		files="Apache3";

		// Must be set before testInit, because testInit reads analogLevel to pick the selected
		// level, to fill strAnaLevel and to derive idxAnaLevel. "詳細" passes the check there
		// unchanged and gives idxAnaLevel 1.
		analogLevel="詳細";
		// Also read by testInit. This label is one of the four accepted values, so it is kept as
		// it is and becomes the selected item of the injected output type combo box.
		outputType="すべての形式(HTML, XML, TEXT)";
		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern13() throws Exception {

		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testAPACHEFileName3;
		files="Apache3";

		// Uses the same input, analysis level and output type as testRunPattern12: the large
		// repeated Apache sample, "詳細" and all formats.
		analogLevel="詳細";
		outputType="すべての形式(HTML, XML, TEXT)";
		this.testInit();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern14() throws Exception {

		this.accessLogType = 2;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testIISFileName;
		files="IIS1";

		this.testInit();
		// The cancel flag is set on the applet after testInit has prepared it, and before the
		// scanner thread is built and started. The thread therefore receives an applet whose flag
		// is already true; the rest of the setup matches testRunPattern1.
		this.logScannerApplet.setCancelflg(true);

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * {@link jp.go.mellavex.ilogscanner.bl.LogScannerThread#run()} のためのテスト・メソッド。
	 */
	@Test
	public void testRunPattern16() throws Exception {

		this.accessLogType = 3;

		this.path = this.fileParentDirectory.toString();
		this.fullFileName = new String[1];
		this.fullFileName[0] = testAPACHEFileName;
		this.files = "Apache1";

		// Uses testInit_02 instead of testInit. It prepares the same fields and additionally
		// injects start and end date combo boxes and the strStartDate and strEndDate strings. The
		// input file and log type match testRunPattern7.
		this.testInit_02();

		LogScannerThreadManage threadManage = new LogScannerThreadManage(new LogScannerThread(this.logScannerApplet) );
		threadManage.start();
		this.logScannerApplet.setScanStart(true);
		threadManage.join();
		Thread.sleep(1000);
	}

	/**
	 * Prepares logScannerApplet from the instance fields: path, accessLogType, fullFileName,
	 * analogLevel and outputType. fullFileName must be non-null, or reading its length throws
	 * NullPointerException. accessLogType must lie in 0 to 3. Every field name looked up must be
	 * declared directly in LogScannerApplet, or getDeclaredField throws NoSuchFieldException,
	 * which propagates to the calling test.
	 */
	private void testInit() throws Exception, NoSuchFieldException {
		// A new applet on every call. The injected components are therefore always the ones built
		// in this call.
		logScannerApplet = new LogScannerApplet();

		// outputPath
		Field nameField = logScannerApplet.getClass().getDeclaredField(
				"outputPath");
		// getClass() is LogScannerApplet here, because the object was just created with that exact
		// class. Without setAccessible(true), the Field.set call below would throw
		// IllegalAccessException for a private field.
		nameField.setAccessible(true);
	    // A fresh text field whose only content is the test's output path. It replaces whatever
	    // outputPath held after the applet was constructed.
	    JTextField outputPath = new JTextField();
	    outputPath.setText(this.path);
		nameField.set(logScannerApplet, outputPath);
		// logFormatData
		nameField = logScannerApplet.getClass().getDeclaredField(
				"logFormatData");
		nameField.setAccessible(true);
	    // Four labels indexed 0 to 3, which is the range accessLogType must fall in. Index 0 is a
	    // single space, 1 and 2 are IIS entries, and 3 is the Apache common entry.
	    String[] logFormatNames = new String[] { " ", "IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ", "IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ", "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ" };
        JComboBox<String> format = new JComboBox<String>(logFormatNames);
        // setSelectedIndex throws IllegalArgumentException for an index below -1 or at or above
        // the item count, here 4. For the values the tests use, 2 selects the second IIS label and
        // 3 selects the Apache label.
        format.setSelectedIndex(this.accessLogType);
	    nameField.set(logScannerApplet, format);
	    // fileChooser
	    File[] file = null;
		// One File per input path, in the same order as fullFileName. new File does not check
		// whether the path exists, so even a missing path would produce an entry. An empty
		// fullFileName gives an empty array.
		file = new File[this.fullFileName.length];
		for (int num = 0; num < this.fullFileName.length; num++) {
			file[num] = new File(this.fullFileName[num]);
		}
		nameField = logScannerApplet.getClass().getDeclaredField(
				"inputFileChooser");
		nameField.setAccessible(true);
		// A fresh chooser whose selected files are set directly, without opening any dialog. The
		// injected chooser reports exactly the File objects built above.
		JFileChooser fileChooser = new JFileChooser();
	    fileChooser.setSelectedFiles(file);
		nameField.set(logScannerApplet, fileChooser);
	    // ComboBoxAnalogLevel
        String[] anaLevels = new String[] { "標準", "詳細" };
        // A JComboBox built from an array starts with the first item selected, here "標準".
        // setSelectedItem below changes the selection only when the label equals one of the two
        // items.
        JComboBox<String> comboboxanaloglevel = new JComboBox<String>(anaLevels);
		// Any value other than the two labels, including the field's default empty string, is
		// replaced with "標準". The replacement is written back to the instance field, so
		// strAnaLevel and idxAnaLevel below are built from the normalized value.
		if ( !(analogLevel.equals("標準") || analogLevel.equals("詳細")) ) {
			analogLevel = "標準";
		}
		comboboxanaloglevel.setSelectedItem(analogLevel);
		nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxAnalogLevel");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboboxanaloglevel);
		// strAnaLevel
		nameField = logScannerApplet.getClass().getDeclaredField("strAnaLevel");
		nameField.setAccessible(true);
		// strAnaLevel receives the same normalized label as the combo box selection, so the string
		// field and the selected item always agree.
		nameField.set(logScannerApplet, analogLevel);
		// idxAnaLevel
		int idxAnaLevel = 0;
		// The index mirrors the label's position in anaLevels: "標準" at 0 and "詳細" at 1. Because of
		// the normalization above, no other value can reach this point.
		if (analogLevel.equals("詳細")) {
			idxAnaLevel = 1;
		}
		nameField = logScannerApplet.getClass().getDeclaredField("idxAnaLevel");
		nameField.setAccessible(true);
		// The int is boxed to Integer for Field.set. For a primitive int field, Field.set unboxes
		// it, while for a field of an incompatible type it throws IllegalArgumentException.
		nameField.set(logScannerApplet, idxAnaLevel);
		// ComboBoxOutputType
        String[] outputtypes = new String[] { " ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)" };
        // Five labels with a single space at index 0, which is the selection a new combo box built
        // from this array starts with. The check below does not accept the space as a value.
        JComboBox<String> comboboxoutputtype = new JComboBox<String>(outputtypes);
		// Only the four non-blank labels are accepted. Anything else, such as the default empty
		// string or a single space, becomes "HTML形式". As with the analysis level, the normalized
		// value is written back to the instance field.
		if ( !(outputType.equals("すべての形式(HTML, XML, TEXT)") || outputType.equals("XML形式") || outputType.equals("TEXT形式") || outputType.equals("HTML形式") ) ) {
			outputType = "HTML形式";
		}
		comboboxoutputtype.setSelectedItem(outputType);
		nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxOutputType");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboboxoutputtype);

		// Invoked last, after every injected field is in place. getDeclaredMethod with no
		// parameter types finds a zero-argument method declared directly in LogScannerApplet. If
		// that method throws, invoke wraps the exception in InvocationTargetException, which
		// reaches the calling test through the throws clause.
		Method method = LogScannerApplet.class
				.getDeclaredMethod("getScanDialog");
		method.setAccessible(true);
		method.invoke(logScannerApplet);
	}

	/**
	 * Variant of testInit used by testRunPattern16. It injects the same output path, log format,
	 * file chooser, analysis level and output type fields in the same way, and before them it adds
	 * start and end date combo boxes together with the strStartDate and strEndDate strings. The
	 * same preconditions on path, accessLogType and fullFileName apply.
	 */
	private void testInit_02() throws Exception, NoSuchFieldException {

		// Option lists shared by the start and end combo boxes. Each JComboBox gets its own model
		// built from the array. The month and day lists hold their numbers as strings without
		// leading zeros.
		String[] yearValue = new String [] {"2010", "2011", "2012"};
		String[] monthValue = new String [] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
		String[] dayValue = new String [] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16","17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

		logScannerApplet = new LogScannerApplet();

		// outputPath
		Field nameField = logScannerApplet.getClass().getDeclaredField(
				"outputPath");
		nameField.setAccessible(true);
	    JTextField outputPath = new JTextField();
	    outputPath.setText(this.path);
		nameField.set(logScannerApplet, outputPath);
		// ComboBoxStartYear
        JComboBox<String> comboBoxStartYear = new JComboBox<String>(yearValue);
        comboBoxStartYear.setSelectedItem("2004");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxStartYear");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxStartYear);
		// ComboBoxStartMonth
        JComboBox<String> comboBoxStartMonth = new JComboBox<String>(monthValue);
        // "12" equals the last entry of monthValue, so this call changes the selection from the
        // default first item "1" to index 11.
        comboBoxStartMonth.setSelectedItem("12");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxStartMonth");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxStartMonth);
		// ComboBoxStartDay
        JComboBox<String> comboBoxStartDay = new JComboBox<String>(dayValue);
        // "11" is in dayValue at index 10 and becomes the selected day. The strStartDate string
        // injected below uses the same month and day.
        comboBoxStartDay.setSelectedItem("11");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxStartDay");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxStartDay);
		// strStartDate
		String startDate = "2004/12/11";
		// Injected directly as a string with slash separators, separately from the combo boxes.
		// The month and day selected above, 12 and 11, agree with its second and third parts.
		nameField = logScannerApplet.getClass().getDeclaredField("strStartDate");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, startDate);
		// ComboBoxEndYear
        JComboBox<String> comboBoxEndYear = new JComboBox<String>(yearValue);
        comboBoxEndYear.setSelectedItem("2005");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxEndYear");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxEndYear);
		// ComboBoxEndMonth
        JComboBox<String> comboBoxEndMonth = new JComboBox<String>(monthValue);
        comboBoxEndMonth.setSelectedItem("12");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxEndMonth");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxEndMonth);
		// ComboBoxEndDay
        JComboBox<String> comboBoxEndDay = new JComboBox<String>(dayValue);
        // "16" is in dayValue at index 15 and becomes the selected end day. The strEndDate string
        // injected below uses the same month and day, 12 and 16.
        comboBoxEndDay.setSelectedItem("16");
        nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxEndDay");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboBoxEndDay);
		// strEndDate
		String endDate = "2005/12/16";
		// Injected directly, with the same slash layout as strStartDate.
		nameField = logScannerApplet.getClass().getDeclaredField("strEndDate");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, endDate);
		// logFormatData
		nameField = logScannerApplet.getClass().getDeclaredField(
				"logFormatData");
		nameField.setAccessible(true);
	    // From this point the method repeats testInit step for step: the format index from
	    // accessLogType, the chooser files from fullFileName, and the normalized analysis level
	    // and output type. The two helpers therefore leave these fields in the same state.
	    String[] logFormatNames = new String[] { " ", "IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ", "IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ", "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ" };
        JComboBox<String> format = new JComboBox<String>(logFormatNames);
        format.setSelectedIndex(this.accessLogType);
	    nameField.set(logScannerApplet, format);
	    // fileChooser
	    File[] file = null;
		file = new File[this.fullFileName.length];
		for (int num = 0; num < this.fullFileName.length; num++) {
			file[num] = new File(this.fullFileName[num]);
		}
		nameField = logScannerApplet.getClass().getDeclaredField(
				"inputFileChooser");
		nameField.setAccessible(true);
		JFileChooser fileChooser = new JFileChooser();
	    fileChooser.setSelectedFiles(file);
		nameField.set(logScannerApplet, fileChooser);
	    // ComboBoxAnalogLevel
        String[] anaLevels = new String[] { "標準", "詳細" };
        JComboBox<String> comboboxanaloglevel = new JComboBox<String>(anaLevels);
		// Same normalization as in testInit. In testRunPattern16 analogLevel is still its default
		// empty string, so it becomes "標準" and idxAnaLevel stays 0.
		if ( !(analogLevel.equals("標準") || analogLevel.equals("詳細")) ) {
			analogLevel = "標準";
		}
		comboboxanaloglevel.setSelectedItem(analogLevel);
		nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxAnalogLevel");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboboxanaloglevel);
		// strAnaLevel
		nameField = logScannerApplet.getClass().getDeclaredField("strAnaLevel");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, analogLevel);
		// idxAnaLevel
		int idxAnaLevel = 0;
		if (analogLevel.equals("詳細")) {
			idxAnaLevel = 1;
		}
		nameField = logScannerApplet.getClass().getDeclaredField("idxAnaLevel");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, idxAnaLevel);
		// ComboBoxOutputType
        String[] outputtypes = new String[] { " ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)" };
        JComboBox<String> comboboxoutputtype = new JComboBox<String>(outputtypes);
		// Same rule as in testInit. The default empty string becomes "HTML形式" for
		// testRunPattern16.
		if ( !(outputType.equals("すべての形式(HTML, XML, TEXT)") || outputType.equals("XML形式") || outputType.equals("TEXT形式") || outputType.equals("HTML形式") ) ) {
			outputType = "HTML形式";
		}
		comboboxoutputtype.setSelectedItem(outputType);
		nameField = logScannerApplet.getClass().getDeclaredField("ComboBoxOutputType");
		nameField.setAccessible(true);
		nameField.set(logScannerApplet, comboboxoutputtype);

		// As in testInit, the private getScanDialog is invoked only after every field, including
		// the date fields, has been injected.
		Method method = LogScannerApplet.class
				.getDeclaredMethod("getScanDialog");
		method.setAccessible(true);
		method.invoke(logScannerApplet);
	}
}
