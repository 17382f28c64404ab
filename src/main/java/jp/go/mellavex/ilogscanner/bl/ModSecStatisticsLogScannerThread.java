/*
 * Runs one statistics scan of a ModSecurity error log on its own thread and reports the outcome to
 * the calling ModSecLogUI. The constructor builds two logic objects that share one scan timestamp
 * and output path. run() passes each line of the error log to ModSecurityLogScannerLogic, and for
 * each accepted line it takes the tag, adds it to the counts in ModSecStatisticsLogScannerLogic,
 * writes a log entry and refreshes five table rows in the UI. After reading stops, it copies the
 * observed error date range across, settles a status (1 finished, 2 failed or cancelled), writes
 * the report if the output directory exists, and prints the results and the five counts. Each
 * per-line progress update first waits for the UI's isProcess flag, polling every 100 ms.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.ModSecLogUI;

/**
 * ModSecurity診断ログ統計情報スレッドクラス
 */
public class ModSecStatisticsLogScannerThread implements Runnable {
    /** 例外処理クラス識別番号 */
    private static String ModSecStatisticsLogScannerThread_CLASSNO = "21";

    /** 呼び出し元オブジェクト */
    private ModSecLogUI appletObj = null;

    /** ModSecurity診断ログ取込ロジッククラス */
    ModSecurityLogScannerLogic modSecLogic = null;

    /** ModSecurity診断ログ統計情報用ログ取込ロジッククラス */
    ModSecStatisticsLogScannerLogic modSecStatisticsLogic = null;

    /** スキャン日時 */
    Date scanDate = null;


    /**
     * ModSecStatisticsLogScannerThreadクラスの新しいインスタンスを初期化します。
     *
     * @param modSecurityReportLogScannerApplet 呼び出し元オブジェクト
     * @throws SystemException 初期化失敗時例外
     */
    public ModSecStatisticsLogScannerThread(ModSecLogUI modSecurityReportLogScannerApplet)
        throws SystemException {
        // The caller supplies every path, date, option and progress bar used here and in run().
        this.appletObj = modSecurityReportLogScannerApplet;

        try {
            // Both logic objects receive this same Date instance as their scan time.
            this.scanDate = new Date();

            // ログ取込ロジッククラスの初期化
            modSecLogic = new ModSecurityLogScannerLogic(
                this.scanDate,
                this.appletObj.getFilePath(),
                this.appletObj.getSelectedErrorLogType());
            // Unlike the scanning logic, the statistics logic is not given the error log type.
            modSecStatisticsLogic = new ModSecStatisticsLogScannerLogic(
                this.scanDate,
                this.appletObj.getFilePath());

        } catch (VirtualMachineError e) {
            // VirtualMachineError is wrapped with detail number 1 and any other exception with
            // number 2; either way construction fails with a SystemException to the caller.
            throw new SystemException(
                e,
                ModSecStatisticsLogScannerThread_CLASSNO,
                1);

        } catch (Exception e) {
            throw new SystemException(
                e, ModSecStatisticsLogScannerThread_CLASSNO, 2);

        }
    }

    /**
     * スレッドを実行します。<br>
     * run()メソッドはStartメソッドにより呼ばれます。<br>
     *
     */
    @Override
    public void run() {
        // 0 while running, set to 1 in the finally block unless an error has already set 2; a
        // cancellation later forces 2.
        int scanStatus = 0;

        BufferedReader errLogFile = null;

        // Either bar may be null, so every use below is guarded.
        JProgressBar barTotal = null;
        JProgressBar barFile = null;
        Calendar appointmentStartDate = null;
        Calendar appointmentEndDate = null;

        String reportFileName = null;
        String resultLogFileName = null;

        String errorLogFileName = null;

        String errorLogLine = null;

        String tagName = null;

        long fileSize = 0;
        long scanCompletedSize = 0;

        int scanLine = 0;

        // Holds only the per-tag count for the tag of the last accepted line, and that single
        // value goes to printScanResult; it stays 0 if no line is accepted.
        int detectCount = 0;
        int resultScanErrorLog = 0;

        barTotal = this.appletObj.getScanDlgProgressBarTotalObject();
        barFile = this.appletObj.getScanDlgProgressBarFileObject();

        if (barTotal != null) {
            // A single file is scanned, so the total bar runs from 0 to 1 and is set to 1 only
            // when the scan completes without an exception.
            barTotal.setMaximum(1);
        }

        //レポート出力範囲を取り込ロジックに設定
        modSecStatisticsLogic.setReportDataAppointmentStartDate(this.appletObj.getSelectedStartDate());
        // The statistics logic gets the selected dates as they are, possibly null; the defaults
        // substituted below are used only for the per-line range check.
        modSecStatisticsLogic.setReportDataAppointmentEndDate(this.appletObj.getSelectedEndDate());

        try {
            // レポートの出力範囲の開始日
            appointmentStartDate = this.appletObj.getSelectedStartDate();
            if (appointmentStartDate == null) {
                // A null start date is replaced by a fixed early date, so the range has no
                // effective lower bound.
                appointmentStartDate = CommonUtil.changeDate("1970/01/01");
            }
            // レポートの出力範囲の終了日
            appointmentEndDate = this.appletObj.getSelectedEndDate();
            if (appointmentEndDate == null) {
                // A null end date is likewise replaced by a fixed late date.
                appointmentEndDate = CommonUtil.changeDate("2101/01/01");
            }

            // The short file name is shown in the UI, while the full path obtained next is the one
            // opened.
            this.appletObj.setScanningFileName(this.appletObj.getErrorLogFileName());

            //ロジッククラスのエラーファイル名を設定
            modSecStatisticsLogic.setReportDataErrorFileName(this.appletObj.getErrorLogFileName());

            //スキャン対象ファイルを解析する準備
            errorLogFileName = this.appletObj.getErrorLogFullFileName();
            // The byte length becomes the file bar's maximum, cast to int.
            fileSize = FileInfo.getFileLength(errorLogFileName);

            if (barFile != null) {
                barFile.setMaximum((int) fileSize);
            }

            // The format string is applied only when it is non-null and non-empty; otherwise
            // setListErrorLogColumns is not called.
            if (this.appletObj.getStrErrorLogFormat() != null
                && !this.appletObj.getStrErrorLogFormat().equals("")) {
                // ModSecurityのログフォーマットをlogic側に設定
                modSecLogic.setListErrorLogColumns(this.appletObj.getStrErrorLogFormat());
            }
            // Initialisation with the selected log type is done before any line is passed to
            // executeScanErrorLog.
            modSecLogic.executeScanErrorLogInit(this.appletObj.getSelectedErrorLogType());

            //----------------------------------------------
            //診断ログをスキャン
            //----------------------------------------------

            scanLine = 0;

            // FileReader decodes with the platform default charset.
            errLogFile = new BufferedReader(new FileReader(errorLogFileName));

            // readLine runs before the cancel check, so after cancellation one more line may be
            // read and then dropped without being scanned.
            while (((errorLogLine = errLogFile.readLine()) != null)
                && !this.appletObj.isScanCancel()) {

                // A 1-based line number, passed to makeLog for each entry.
                scanLine++;

                // 診断ログの内容による取込処理
                resultScanErrorLog = modSecLogic.executeScanErrorLog(
                    errorLogLine,
                    appointmentStartDate,
                    appointmentEndDate);
                // 0 means the line was accepted and is counted; -3 ends the scan at once; any
                // other value skips counting but still advances progress below.
                if (resultScanErrorLog == 0) {
                    // The tag returned here keys both the per-tag count and the statistics counts.
                    tagName = modSecLogic.errorLogScan();

                    detectCount = modSecLogic.getTagCount(tagName);

                    // 検知件数を加算
                    modSecStatisticsLogic.addDetectCount(tagName, 1);

                    //----------------------------------------------
                    //診断ログ解析の途中結果を設定
                    //----------------------------------------------
                    modSecStatisticsLogic.setLogData(tagName, detectCount);
                    // ログディレクトリにログファイルを出力
                    // 引数：
                    // errFileName 診断ログファイル名
                    // TagName 診断ログ内で検知した脆弱性タグ
                    // readLine 診断ログの読込み行数
                    // data 読み込んだ診断ログ行のデータ
                    modSecStatisticsLogic.makeLog(
                        appletObj.getErrorLogFileName(), tagName, scanLine, errorLogLine);

                    //スキャン集計結果された内容を設定
                    appletObj.setTableScanStaticticsDatat(
                        1,
                        modSecLogic.getSignatureName(1),
                        modSecStatisticsLogic.getDetectCount(1));
                    // All five rows are rewritten after every accepted line, each row's count
                    // coming from the statistics logic.
                    appletObj.setTableScanStaticticsDatat(
                        2,
                        modSecLogic.getSignatureName(2),
                        modSecStatisticsLogic.getDetectCount(2));
                    appletObj.setTableScanStaticticsDatat(
                        3,
                        modSecLogic.getSignatureName(3),
                        modSecStatisticsLogic.getDetectCount(3));
                    appletObj.setTableScanStaticticsDatat(
                        4,
                        modSecLogic.getSignatureName(4),
                        modSecStatisticsLogic.getDetectCount(4));
                    appletObj.setTableScanStaticticsDatat(
                        5,
                        modSecLogic.getSignatureName(5),
                        modSecStatisticsLogic.getDetectCount(5));


                } else if (resultScanErrorLog == -3) {
                    // -3の場合はスキャンを終了
                    break;
                }

                // Blocks until the UI reports isProcess, polling every 100 ms, so each line's
                // progress is applied exactly once; a -3 result breaks out before reaching this.
                while (true) {
                    if (this.appletObj.isProcess()) {
                        //非同期処理
                        //プログレスバー・スキャン途中結果更新処理
                        scanCompletedSize += errorLogLine.getBytes().length;

                        // The running total adds each line's byte length in the default charset
                        // without its line terminator, so it can end below fileSize; the bar is
                        // set to full after the loop.
                        if (barFile != null) {
                            barFile.setValue((int) scanCompletedSize);
                        }

                        this.appletObj.setScanningLines(scanLine);

                        break;
                    } else {
                        // If the wait is interrupted, waitExec throws a SystemException, which
                        // ends the scan with status 2.
                        waitExec(100);
                    }
                } //end of while (true)
            } //end of while

            // The date range seen in the log is copied even when the loop ended early through
            // cancellation or a -3 result.
            modSecStatisticsLogic.setReportDataErrorStartDate(
                modSecLogic.getReportDataErrorStartDate());
            modSecStatisticsLogic.setReportDataErrorEndDate(
                modSecLogic.getReportDataErrorEndDate());

            if (barFile != null) {
                barFile.setValue((int) fileSize);
            }

            if (barTotal != null) {
                barTotal.setValue(1);
            }

        } catch (SystemException e) {
            // The failure is recorded only as status 2; the report and the UI results are still
            // produced below.
            scanStatus = 2;
        } catch (VirtualMachineError e) {
            scanStatus = 2;
            // The SystemException is built with detail number 3 and caught at once, so nothing
            // propagates out of run().
            try {
                throw new SystemException(
                    e,
                    ModSecStatisticsLogScannerThread_CLASSNO,
                    3);

            } catch (SystemException e1) {
            }
        } catch (Exception e) {
            scanStatus = 2;
            try {
                // Detail number 4 also carries the file path that was being read.
                throw new SystemException(
                    e,
                    ModSecStatisticsLogScannerThread_CLASSNO,
                    4,
                    errorLogFileName);

            } catch (SystemException e1) {
            }

        } finally {
            try {
                // Any path that did not set 2 counts as finished, including a -3 stop.
                if (scanStatus != 2) {
                    scanStatus = 1;
                }

                if (errLogFile != null) {
                    // Closing here covers normal, cancelled and failed scans alike.
                    errLogFile.close();
                    errLogFile = null;
                }

            } catch (VirtualMachineError e) {
                scanStatus = 2;
                try {
                    throw new SystemException(
                        e,
                        ModSecStatisticsLogScannerThread_CLASSNO,
                        5);

                } catch (SystemException e1) {
                }
            } catch (Exception e) {
                scanStatus = 2;
                try {
                    throw new SystemException(
                        e,
                        ModSecStatisticsLogScannerThread_CLASSNO,
                        6);

                } catch (SystemException e1) {
                }
            }
        }

        // Cancellation gives status 2 even if the whole file was read.
        if (this.appletObj.isScanCancel()) {
            scanStatus = 2;
        }

        try {
            // レポートの出力
            modSecStatisticsLogic.setReportDataStatus(scanStatus);
            modSecStatisticsLogic.setReportDataDetectCount();

            // Without an existing output directory no report is made, and both file names reach
            // printScanResult as null.
            if (FileInfo.isDirExists(this.appletObj.getFilePath())) {
                modSecStatisticsLogic.makeReport(this.appletObj.getSelectedOutputType());
                reportFileName = modSecStatisticsLogic.getOutputReportName();
                resultLogFileName = modSecStatisticsLogic.getOutputLogName();
            }

        } catch (VirtualMachineError e) {
            scanStatus = 2;
            try {
                throw new SystemException(
                    e,
                    ModSecStatisticsLogScannerThread_CLASSNO,
                    7);

            } catch (SystemException e1) {
                scanStatus = 2;
            }
        } catch (Exception e) {
            // A report failure only changes the status; the UI calls below still run.
            scanStatus = 2;
        }

        // Always reached, so the UI receives a result whether the scan succeeded, failed or was
        // cancelled.
        appletObj.printScanResult(scanStatus, detectCount, reportFileName, resultLogFileName);

        // Final statistics counts for the five rows, read after the report step.
        appletObj.printScanResultStaticticsCount(1, modSecStatisticsLogic.getDetectCount(1));
        appletObj.printScanResultStaticticsCount(2, modSecStatisticsLogic.getDetectCount(2));
        appletObj.printScanResultStaticticsCount(3, modSecStatisticsLogic.getDetectCount(3));
        appletObj.printScanResultStaticticsCount(4, modSecStatisticsLogic.getDetectCount(4));
        appletObj.printScanResultStaticticsCount(5, modSecStatisticsLogic.getDetectCount(5));

    }

    /**
     * wait()をexceptionをキャッチして手続き化します。
     *
     * @param milliSec ミリ秒 Sleep時間
     * @throws SystemException 例外
     */
    private synchronized void waitExec(int milliSec)
        throws SystemException {

        try {
            // wait needs this object's monitor, which the synchronized modifier provides; it
            // returns after the timeout or a notify, and an InterruptedException is wrapped with
            // detail number 8.
            wait(milliSec);

        } catch (Exception e) {
            throw new SystemException(
                e,
                ModSecStatisticsLogScannerThread_CLASSNO,
                8);
        }
    }

}
