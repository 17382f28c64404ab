/*
 * JUnit 4 tests for ModSecStatisticsLog. One test checks that the log file name is built from the
 * given timestamp and directory. The other creates three loggers with a shared
 * ScannerResultDetail, setting its error file name, scan name and line before each
 * writeScannerLog, and checks only that no exception is thrown. Log files are written to the
 * working directory and deleted afterwards.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
* ModSecStatisticsLogクラスのテストケース
*/
public class ModSecStatisticsLogTest {
    
    // 定数定義
    // ・ログファイルを消すかどうか
    static final boolean IS_DELETEFILE = true;
    
    /**
    * @throws java.lang.Exception
    */
    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    /**
    * @throws java.lang.Exception
    */
    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    /**
    * @throws java.lang.Exception
    */
    @Before
    public void setUp() throws Exception {
    }

    /**
    * @throws java.lang.Exception
    */
    @After
    public void tearDown() throws Exception {
    }

    /**
    * ModSecStatisticsLogのコンストラクタ
    */
    @Test
    public void testModSecStatisticsLog() {
        // 変数宣言
        String LogFileName = null;
        // Only the fields passed to set below are overwritten; milliseconds keep their current
        // value, which the seconds-precision name format ignores.
        Calendar objCalendar = Calendar.getInstance();
        // コンストラクタの第2引数
        String logFilePath = new File(".").getAbsolutePath();
        // コンストラクタの第3引数
        ScannerResultDetail srd = new ScannerResultDetail();

        // The detail object is initialised before it is passed to the constructor.
        srd.initialize();

        //テストデータを作成
        objCalendar.set(1900, Calendar.JANUARY, 1, 10, 0, 0);

        ModSecStatisticsLog scannerLog = null;

        try {
            // createLogFile is called separately after construction; any exception from either
            // step fails the test.
            scannerLog = new ModSecStatisticsLog(objCalendar.getTime(), logFilePath, srd);
            scannerLog.createLogFile();

        } catch (Exception e) {
            // 例外
            Assert.fail("ModSecStatisticsLogコンストラクタにて例外が発生しました");
        }

        // 出力ファイル名を計算
        LogFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(objCalendar.getTime());
        // Expected name is directory + separator + "iLogScanner_" + yyyyMMdd_HHmmss + ".log"; for
        // 1900-01-01 10:00:00 that ends in iLogScanner_19000101_100000.log.
        LogFileName = logFilePath + CommonConsts.DIR_SEP + "iLogScanner_" + LogFileName + "." + "log";
        // Assert.fail throws, so a failed construction never reaches this call with a null logger.
        Assert.assertEquals(LogFileName, scannerLog.getscannerLogFileName());

        // ログファイルを削除
        if (IS_DELETEFILE) {
            // Setting IS_DELETEFILE to false keeps the file for inspection.
            File file = new File(scannerLog.getscannerLogFileName());
            file.delete();
        }
    }

    /**
    * ModSecStatisticsLogのログ書き込み
    */
    @Test
    public void testWriteScannerLog() {
        Calendar objCalendar = Calendar.getInstance();
        // コンストラクタの第2引数
        String logFilePath = new File(".").getAbsolutePath();
        // コンストラクタの第3引数
        ScannerResultDetail srd = new ScannerResultDetail();

        srd.initialize();

        // 初期化
        // 日付を変えてnewを呼び出しログファイルを分ける
        //テストデータを作成
        objCalendar.set(1900, Calendar.JANUARY, 2, 10, 0, 0);

        // January 2 gives this logger a different file name from the other test's.
        ModSecStatisticsLog scannerLog = null;
        try {
            scannerLog = new ModSecStatisticsLog(objCalendar.getTime(), logFilePath, srd);
            scannerLog.createLogFile();

        } catch (SystemException e1) {
            e1.printStackTrace();
            Assert.fail("ModSecStatisticsLogコンストラクタにて例外が発生しました");
        }

        try {
            // The logger was given this same srd object in its constructor; its fields are changed
            // here before each write.
            srd.setErrorLogFileName("errorlog_new.log");
            srd.setScanName("WEB_ATTACK/SQL_INJECTION");
            srd.setLine(1);

            scannerLog.writeScannerLog("[新規] 1回目書き込み");

            // 2度に分けて書き込み
            srd.setScanName("WEB_ATTACK/COMMAND_INJECTION");
            // A line number close to the int maximum of 2,147,483,647.
            srd.setLine(1234567890);
            scannerLog.writeScannerLog("[新規] 2回目書き込み");

            // シグネチャが存在しない場合
            srd.setScanName("WEB_ATTACK/NEWTAG-1");
            srd.setLine(0);
            scannerLog.writeScannerLog("[新規] 3回目書き込み");

            // シグネチャが存在しない場合で2度に分けて書き込み
            srd.setScanName("NEWTAG-2");
            srd.setLine(0);
            scannerLog.writeScannerLog("[新規] 4回目書き込み");

        } catch (Exception e) {
            // 例外
            e.printStackTrace();
            Assert.fail("ログ出力処理時に例外が発生しました");
        }

        // ログファイルを削除
        File file = new File(scannerLog.getscannerLogFileName());
        // Deleted here regardless of IS_DELETEFILE.
        file.delete();


        ///////////////////////////////////////////////////////////////////
        // 未作成のログファイルに対する書き込み
        ///////////////////////////////////////////////////////////////////
        srd.initialize();

        // 初期化
        objCalendar.set(1900, Calendar.JANUARY, 3, 10, 0, 0);

        // January 3 gives this block a fresh file name.
        ModSecStatisticsLog scannerLog2 = null;
        try {
            scannerLog2 = new ModSecStatisticsLog(objCalendar.getTime(), logFilePath, srd);
            scannerLog2.createLogFile();

        } catch (SystemException e1) {
            e1.printStackTrace();
            Assert.fail("ModSecStatisticsLogコンストラクタにて例外が発生しました");
        }

        try {
            // コンストラクタの呼び出し後、初めてのログ出力

            srd.setErrorLogFileName("errorlog_new.log");
            srd.setScanName("WEB_ATTACK/SQL_INJECTION");
            srd.setLine(1);

            scannerLog2.writeScannerLog("[新規] 1回目書き込み");

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("ログ出力処理時に例外が発生しました");
        }

        ///////////////////////////////////////////////////////////////////////////////////////////
        // 日付を変えずに既存ログがあるものに対する書き込み
        ///////////////////////////////////////////////////////////////////////////////////////////
        srd.initialize();

        // The calendar still holds January 3 10:00:00, so by the naming rule asserted in the first
        // test this logger targets the same file as scannerLog2 and writes to an existing log.
        ModSecStatisticsLog scannerLog3 = null;
        try {
            scannerLog3 = new ModSecStatisticsLog(objCalendar.getTime(), logFilePath, srd);
            scannerLog3.createLogFile();

        } catch (SystemException e1) {
            e1.printStackTrace();
            Assert.fail("ModSecStatisticsLogコンストラクタにて例外が発生しました");
        }

        try {
            // 既存ファイルに対してファイル名を変えて書き込むパターン

            // 1度に1回書き込み
            srd.setErrorLogFileName("errorlog_update.log");
            srd.setScanName("WEB_ATTACK/XSS");
            srd.setLine(9);
            scannerLog3.writeScannerLog("[上書き] 1回目書き込み");

            // 2度に分けて書き込み
            srd.setScanName("WEB_ATTACK/UPDF_XSS");
            srd.setLine(987654321);
            scannerLog3.writeScannerLog("[上書き] 2回目書き込み");

            // シグネチャが存在しない場合
            srd.setScanName("WEB_ATTACK/NEWTAG-1");
            srd.setLine(0);
            scannerLog3.writeScannerLog("[上書き] 3回目書き込み");

            // シグネチャが存在しない場合で2度に分けて書き込み
            srd.setScanName("NEWTAG-2");
            srd.setLine(0);
            scannerLog3.writeScannerLog("[上書き] 4回目書き込み");

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("ログ出力処理時に例外が発生しました");
        }

        // ログファイルを削除
        File file1 = new File(scannerLog3.getscannerLogFileName());
        // scannerLog2's file has the same name, so this single delete also removes it.
        file1.delete();
    }

}
