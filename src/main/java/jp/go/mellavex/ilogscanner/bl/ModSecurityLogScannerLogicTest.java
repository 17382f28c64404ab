package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for the ModSecurity log scanner logic.
 */
public class ModSecurityLogScannerLogicTest {

  /**
   * Today's datetime (System datetime).
   */
  Date today = null;

  /**
   * Instance of new structure class.
   */
  ModSecurityLogScannerLogic modSecLogic = null;
  /**
   * Instance of class of dependence.
   */
  LogScannerLogic logic = null;
  /**
   * Underlying directory of the program file.
   */
  File fileParentDirectory = null;
  /**
   * Method-return value.
   */
  int result = 0;
  /**
   * Count value.
   */
  int count = 0;

  /**
   * Error log.
   */
  String errorLog = null;
  /**
   * Results of execution (LOG)
   */
  String resultLog = null;
  /**
   * The tag name which specified.
   */
  String tagName = null;
  /**
   * The date which specified.
   */
  String appointmentDate = null;

  /**
   * Name of file for test (Apache).
   */
  private static String testAPACHEFileName = null;

  /**
   * Gets the specified member variables of the class.
   *
   * @param obj
   *          - <code>Object</code><br>
   *          An instance of class.
   * @param name
   *          - <code>String</code><br>
   *          Name of member variable.
   * @exception SecurityException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception NoSuchFieldException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalArgumentException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalAccessException
   *              - <code>Exception</code><br>
   *              Exception.
   * @return Object
   */
  private Object getPrivateMember(final Object obj, final String name)
    throws SecurityException, NoSuchFieldException, IllegalArgumentException,
    IllegalAccessException {

    // Gets the field.
    Field fld = obj.getClass().getDeclaredField(name);
    // getDeclaredField finds fields declared on the runtime class only. An inherited field raises
    // NoSuchFieldException, and setAccessible is needed to reach a private one.
    fld.setAccessible(true);
    // A primitive field comes back boxed, so callers cast to the wrapper type.
    return fld.get(obj);
  }

  /**
   * Sets the specified member variables of the class.
   *
   * @param obj
   *          - <code>Object</code><br>
   *          An instance of class.
   * @param name
   *          - <code>String</code><br>
   *          Name of member variable.
   * @param value
   *          - <code>Object</code><br>
   *          Value of member variable.
   * @exception SecurityException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception NoSuchFieldException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalArgumentException
   *              - <code>Exception</code><br>
   *              Exception.
   * @exception IllegalAccessException
   *              - <code>Exception</code><br>
   *              Exception.
   */
  private void setPrivateMember(final Object obj, final String name,
    final Object value) throws SecurityException, NoSuchFieldException,
    IllegalArgumentException, IllegalAccessException {

    // Gets the field.
    Field fld = obj.getClass().getDeclaredField(name);
    fld.setAccessible(true);
    // The value must fit the field's type. A primitive field unboxes it, and a mismatch or null
    // raises IllegalArgumentException.
    fld.set(obj, value);
  }

  /**
   * Initializes the static members.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @BeforeClass
  public static void setUpBeforeClass() throws Exception {
    // Get the underlying directory of the program file.
    File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set test file names for APACHE.
    testAPACHEFileName =
      fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP
        + "AccessLogAPACHETest.log";

    // Each element becomes one line of the test log, and this file is shared by every test in the
    // class.
    String[] txtData4 =
      {
        "10.10.0.139 - - [12/Dec/2007:00:04:14 +0900] \"GET /answer2.asp?Keyword=10'|24|"
          + "80040e14|"
          + "[Microsoft][ODBC_SQL_Server_Driver][SQL_Server]_'10''_?O?p???B' HTTP/1.1\" 500 600"
        /* CHECKSTYLE:OFF */
      };/* CHECKSTYLE:ON */

    // Nothing here empties the file first, so lines are written in array order after whatever the
    // file already holds.
    for (int i = 0; i < txtData4.length; i++) {
      FileInfo.writeAppend(testAPACHEFileName, txtData4[i]);
    }
  }

  /**
   * Terminates the static members.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @AfterClass
  public static void tearDownAfterClass() throws Exception {
    // Delete the data-files.
    File test1 = new File(testAPACHEFileName);
    // This runs once after all tests. The boolean result of delete is ignored.
    test1.delete();
  }

  /**
   * Is called before each test.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @Before
  public void setUp() throws Exception {
    // Get the date & time (Current) of System.
    today = new Date();
    // Instance of class your tests execute
    modSecLogic = null;
    // Get the underlying directory of the program file.
    fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set a path of log-output directory.
    LogUtil.setLogPath(fileParentDirectory.toString());
    // Instance of class your tests execute
    modSecLogic =
      new ModSecurityLogScannerLogic(today, fileParentDirectory.getPath(), 1);

    // Instance of class of dependence.
    logic = null;
    // fileParentDirectory is the working directory itself. For a working directory /work, new
    // File(".").getAbsoluteFile() is /work/. and its parent is /work, so scanner output and logs
    // land there.
    logic =
      new LogScannerLogic(today, fileParentDirectory.getPath(), 3, 1);
    // tearDown calls clearSignature after every test, so each test starts with only this signature
    // registered.
    modSecLogic.setSignature(logic);

  }

  /**
   * Is called after each test.
   *
   * @exception Exception
   *              - <code>Exception</code><br>
   *              Anytime.
   */
  @After
  public void tearDown() throws Exception {
    // Clear the signature.
    modSecLogic.clearSignature();
  }

  /**
   * Tests <code>setDataClass()</code>.
   *
   * @exception SystemException
   *              - <code>SystemException</code><br>
   *              System-exception.
   */
  @Test
  public void testSetDataClass() throws SystemException {
    // Get the date & time (Current) of System.
    today = new Date();
    // Instance of class of dependence.
    LogScannerLogic logic = null;
    // Get the underlying directory of the program file.
    fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
    // Set a path of log-output directory.
    LogUtil.setLogPath(fileParentDirectory.toString());
    // This local variable shadows the field. The instance from setUp stays registered through
    // setSignature, and the test passes as long as setDataClass throws nothing.
    logic =
      new LogScannerLogic(today, fileParentDirectory.getPath(), 3, 1);
    // Call method to be tested.
    modSecLogic.setDataClass(logic);
  }
}
