/*
 * Runs one log scan on a worker thread and reports it back to the AccessLogUI. The constructor
 * builds a LogScannerLogic from the UI's path, log format and analysis level. run() then reads
 * each selected file line by line and hands each line to the logic. It pushes detections, line
 * counts and progress bars to the UI as it goes. Afterwards it sets a status (1 success, 2 error
 * or cancel), has the logic build the report when the output folder exists, and prints the
 * per-signature totals. The UI is shared state: run() polls its cancel and pause flags between
 * lines, and it uses logic with no null check, so the constructor must have succeeded first.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Date;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.AccessLogUI;

/******************************************************************************/
/* ファイル名 ：LogScannerThread.java                                         */
/* 概要       ：ＬｏｇＳｃａｎｎｅｒの解析処理クラスです。                   */
/*                                                                            */
/******************************************************************************/
public class LogScannerThread implements Runnable {

    /** クラス番号 */
    private static String LogScannerThread_CLASSNO = "10";

    /**
     * Every setting is read from this object and every progress update goes to it; run() also
     * polls its isScanCancel and isProcess flags.
     */
    private AccessLogUI appletObj = null;

    /**
     * Taken once in the constructor and handed to the logic, so it marks when the scanner was
     * built, not when run() starts.
     */
    Date scanDate = null;
    LogScannerLogic logic = null;

    /*** コンストラクタ ***/
    public LogScannerThread(AccessLogUI obj) throws SystemException {
        appletObj = obj;
        try {
            scanDate = new Date();
            // 解析処理ロジック
            logic = new LogScannerLogic(scanDate,
                                        appletObj.getFilePath(),
                                        appletObj.getSelectedLogFormat(),
                                        appletObj.getSelectedAnalogLevel());

        }catch (SystemException sex) {
            // A SystemException passes through unchanged and keeps its own class number and code.
            // Any other error is wrapped with this class's number and code 1 for a
            // VirtualMachineError or 2 for anything else.
            throw sex;
        }catch (VirtualMachineError vme) {
            throw new SystemException(vme, LogScannerThread_CLASSNO, 1);
        }catch(Exception e){
            throw new SystemException(e, LogScannerThread_CLASSNO, 2);
        }
    }

    /**********************************************************
     * 機能名: run()
     * 機能名(英): run
     * 概要： スレッド開始時に呼び出される。<br>
     * 		             引数は無し
     * 戻り値： 無し
     **********************************************************/
    public void run() {
        // 全体のプログレスバー
        JProgressBar barTotal = null;
        // ファイルのプログレスバー
        JProgressBar barFile = null;
        // 対象ファイル名
        String[] targetFile = null;
        // 読み込んだ行
        String targetLine       = null;
        // ファイル読込用リーダー
        BufferedReader buf      = null;
        // 検出したシグネチャID
        int detectSigID  = 0;
        // スキャン済容量
        long scanCompletedSize = 0;
        // ファイルサイズ、走査行数、検知件数
        long fileSize         = 0;
        // Reset to 0 before each file, so line numbers given to the logic are 1-based within each
        // file.
        int  scanLine         = 0;
        // Never reset between files. It counts lines whose executeScan result was positive across
        // the whole run, not individual signature hits.
        int  detectCount      = 0;
        // PNG,XLS,ZIP名
        String reportName = null;
        // Both stay null unless makeReport is reached, and printScanResult receives them as they
        // are.
        String logName = null;

        // 走査対象ファイル指定添字
        int fileNum = -1;
        
        // スキャン対象のファイル名
        String tmpFileName = null;
        // スキャン結果ステータス
        //   0:初期値(何もせず終了など)
        //   1:正常終了
        //   2:エラー
        int scanStatus = 0;
        
        // 実行
        barTotal = appletObj.getScanDlgProgressBarTotalObject();
        barFile  = appletObj.getScanDlgProgressBarFileObject();
        // Full paths to read. getFileNames() is indexed with the same fileNum below, so both
        // arrays must be in the same order and that one at least this long.
        targetFile = appletObj.getFullFileNames();
        if(barTotal != null){
            // The total bar counts files and is set to fileNum + 1 after each file; with 3 files
            // it shows 1, 2, then 3.
            barTotal.setMaximum(targetFile.length);
        }

        // Set once, before any file is scanned, so every file is parsed with the same column
        // layout.
        logic.setListApacheColumns(appletObj.getStrAccessLogFomat());

        try {
            // Cancel is checked here before each file and again in the read loop before each line.
            for(fileNum = 0; fileNum < targetFile.length; fileNum++) {
                if(appletObj.isScanCancel()){
                    // 走査キャンセル（エラー扱いとする）
                    scanStatus = 2;
                    // Leaves the remaining files unread. Status stays 2, and the check after the
                    // finally block would force 2 anyway.
                    break;
                }

                //スキャン対象のファイル名を取得
                tmpFileName = appletObj.getFileNames()[fileNum];
                //スキャン対象ファイル名を表示
                appletObj.setScanningFileName(tmpFileName);
                // 解析対象ログのファイル名をロジックへセットする
                logic.setReportDataFileName(tmpFileName);
                // The file bar is measured in bytes. Its maximum is this length cast to int,
                // matching the int casts used for setValue below.
                fileSize = FileInfo.getFileLength(targetFile[fileNum]);
                if(barFile != null){
                    barFile.setMaximum((int)fileSize);
                }

                // 解析終了フラグの初期化
                logic.setbEndFlag(false);
                // Restarts numbering for the new file; detectCount and the logic's own counts
                // carry over.
                scanLine = 0;
                // 解析処理(Analyze)の初期化
                logic.executeScanInit(appletObj.getSelectedLogFormat(),
                                      FileInfo.getFileInfo(targetFile[fileNum]));

                // readLine in the loop runs before the cancel test, so on cancel one more line is
                // read but not scanned. FileReader decodes with the platform default charset.
                buf = new BufferedReader(new FileReader(targetFile[fileNum]));
                // ファイルから一行ずつ読み込む
                while( ( targetLine = buf.readLine() ) != null && !appletObj.isScanCancel()) {
                    // スキャン中の行をインクリメントします。
                    scanLine ++;
                    // ログ解析
                    detectSigID = logic.executeScan(targetLine,
                                                    appletObj.getSelectedStartDate(),
                                                    appletObj.getSelectedEndDate(),
                                                    appletObj.getSelectedAnalogLevel(), scanLine);
                    // 検知ありの場合に以降の処理を行う
                    if (detectSigID > 0){
                        // 検知件数のカウント
                        detectCount += 1;
                        //検知したログの表示
                        if (logic.isIpFlag()){
                            // When the logic sets its IP flag, an extra entry with signature ID 6
                            // is written first, using the start line and text the logic saved.
                            // Only then is the current line's own entry written.
                            logic.makeLog(appletObj.getFullFileNames()[fileNum], 6,
                                          logic.getStartLine(),
                                          logic.getStartTargetLine());
                        }
                        // clearSignature runs after both entries are written, once per detecting
                        // line.
                        logic.makeLog(appletObj.getFullFileNames()[fileNum], detectSigID,
                                      scanLine, targetLine);
                        logic.clearSignature();

                        // 検知結果テーブルデータの設定
                        appletObj.setTableScanData(1, logic.getSignatureName(1),
                                                   logic.getDetectCount(1));
                        // Rows 1 to 5 of the result table are refreshed on every detection with
                        // the logic's running names and counts.
                        appletObj.setTableScanData(2, logic.getSignatureName(2),
                                                   logic.getDetectCount(2));
                        appletObj.setTableScanData(3, logic.getSignatureName(3),
                                                   logic.getDetectCount(3));
                        appletObj.setTableScanData(4, logic.getSignatureName(4),
                                                   logic.getDetectCount(4));
                        appletObj.setTableScanData(5, logic.getSignatureName(5),
                                                   logic.getDetectCount(5));
                        // Rows 6 to 8 are filled only when the analysis level is 1, matching the
                        // final summary block further down.
                        if(appletObj.getSelectedAnalogLevel() == 1){
                            appletObj.setTableScanData(6, logic.getSignatureName(6),
                                                       logic.getDetectCount(6));
                            appletObj.setTableScanData(7, logic.getSignatureName(7),
                                                       logic.getDetectCount(7));
                            appletObj.setTableScanData(8, logic.getSignatureName(8),
                                                       logic.getDetectCount(8));
                        }
                    }

                    // Pause: while isProcess is false the thread waits 100 ms per turn after the
                    // current line is already scanned. Cancel is not checked in this loop, so a
                    // paused scan stays here until isProcess turns true. An interrupt during
                    // waitExec ends the scan with status 2.
                    while (!appletObj.isProcess()) {
                        // 一時停止
                        this.waitExec(100);
                        // 画面処理からの一時停止リクエスト処理
                    }

                    // スキャン済容量加算
                    scanCompletedSize += targetLine.getBytes().length;
                    // The byte count uses getBytes() in the default charset and excludes line
                    // terminators, so it usually stays below fileSize. For a file of three "abc\n"
                    // lines, fileSize is 12 but the bar reaches 9, then is set to 12 after the
                    // loop.
                    if(barFile != null){
                        // ファイルのプログレスバー更新
                        barFile.setValue((int)scanCompletedSize);
                    }

                    // 走査中の行
                    appletObj.setScanningLines(scanLine);

                    // The logic can end a file early through this flag. It is cleared before each
                    // file, so only the current file is cut short.
                    if (logic.isbEndFlag()) {
                        // 解析終了フラグTrueでファイルスキャンを終了
                        if(barFile != null){
                            // ファイルのプログレスバー更新
                            barFile.setValue((int)fileSize);
                        }
                        // Leaves only the line loop; the next file is still scanned.
                        break;
                    }
                }
                // Fills the file bar whether the loop ended at end of file, on cancel, or through
                // the end flag.
                if(barFile != null){
                    // ファイルのプログレスバー更新
                    barFile.setValue((int)fileSize);
                }

                // Advances the total bar even when the file was cut short.
                if(barTotal != null){
                    // 全体のプログレスバー更新
                    barTotal.setValue(fileNum + 1);
                }


                //スキャン結果記録の初期化
                scanCompletedSize = 0;

                // Closing and nulling here means the finally block only closes a reader left open
                // by an exception.
                if (buf != null) {
                    buf.close();
                    buf = null;
                }
            }
        }catch(SystemException se) {
            // スキャン結果エラー
            scanStatus = 2;
        }catch(VirtualMachineError e) {
            // スキャン結果エラー
            scanStatus = 2;
            // The SystemException with code 3 is built, thrown and caught at once. Status 2 is
            // set, and the error is not propagated from run(), so the report and result steps
            // below still run.
            try {
                throw new SystemException(e, LogScannerThread_CLASSNO, 3);
            } catch (SystemException e1) {/** 握りつぶし **/}
        }catch(Exception e) {
            // スキャン結果エラー
            scanStatus = 2;
            try {
                // Same pattern with code 4, plus the path of the file being read when the error
                // occurred.
                throw new SystemException(e, LogScannerThread_CLASSNO, 4,
                                          targetFile[fileNum]);
            } catch (SystemException e1) {/** 握りつぶし **/}
        } finally {
            try {
                // Any outcome not marked 2 becomes 1, including a run over zero files.
                if(scanStatus != 2){
                    // スキャン成功
                    scanStatus = 1;
                }

                // Covers a reader left open when an exception skipped the close inside the loop.
                if(buf != null) {
                    buf.close();
                }
            } catch (VirtualMachineError e) {
                // スキャン結果エラー
                scanStatus = 2;
                try {
                    // Code 5 for a VirtualMachineError while closing; code 6 below for any other
                    // exception.
                    throw new SystemException(e, LogScannerThread_CLASSNO, 5);
                } catch (SystemException e1) {/** 握りつぶし **/}
            } catch(Exception ex){
                // スキャン結果エラー
                scanStatus = 2;
                try {
                    throw new SystemException(ex, LogScannerThread_CLASSNO, 6);
                } catch (SystemException e1) {/** 握りつぶし **/}
            }
        }

        // スキャンキャンセルされていたら失敗扱いとします
        if (appletObj.isScanCancel()) {
            // Cancel wins over success even if it arrives after the last line; cancelling while
            // the last file finishes still reports 2.
            scanStatus = 2;
        }

        // ロジックへ結果をセット
        logic.setReportDataStatus(scanStatus);

        // The report step runs after errors and cancels too, since the status was already handed
        // to the logic.
        try {
            // 出力するレポートに指定された期間をセットする。
            logic.setReportAppointmentDate(appletObj.getStartDate(),
                                           appletObj.getEndDate());
            logic.setReportDataAccessEndDate();
            logic.setReportDataAccessStartDate();
            logic.setReportDataAnalysisLevel(appletObj.getSelectedAnalogLevelNm());

            // レポート用データの作成を行う。
            if (FileInfo.isDirExists(appletObj.getFilePath())) {
                // makeReport is called only when the directory from getFilePath() exists;
                // otherwise no report is made and both names stay null.
                logic.makeReport(appletObj.getSelectedOutputType());
                reportName = logic.getOutputReportName();
                logName = logic.getOutputLogName();
            }
        } catch (VirtualMachineError e) {
            // スキャン結果エラー
            scanStatus = 2;
            try {
                // Code 7 for a VirtualMachineError. Other exceptions in this block only set status
                // 2 and are not wrapped.
                throw new SystemException(e, LogScannerThread_CLASSNO, 7);
            } catch (SystemException e1) {
                // スキャン結果エラー
                scanStatus = 2;
            }
        } catch(Exception ex){
            // スキャン結果エラー
            scanStatus = 2;
        }

        // 終了メッセージ
        appletObj.printScanResult(scanStatus, detectCount, logic.getAttackCount(1), reportName, logName);

        // スキャン件数(シグネチャ名、検知件数、総リクエスト数)
        appletObj.printScanResultCount(1, logic.getDetectCount(1),
                                       logic.getAttackCount(1));
        // Signatures 2 to 5 are always printed; 6 to 8 are printed only at analysis level 1, as in
        // the table updates.
        appletObj.printScanResultCount(2, logic.getDetectCount(2),
                                       logic.getAttackCount(2));
        appletObj.printScanResultCount(3, logic.getDetectCount(3),
                                       logic.getAttackCount(3));
        appletObj.printScanResultCount(4, logic.getDetectCount(4),
                                       logic.getAttackCount(4));
        appletObj.printScanResultCount(5, logic.getDetectCount(5),
                                       logic.getAttackCount(5));
        if(appletObj.getSelectedAnalogLevel() == 1){
            appletObj.printScanResultCount(6, logic.getDetectCount(6),
                                           logic.getAttackCount(6));
            appletObj.printScanResultCount(7, logic.getDetectCount(7),
                                           logic.getAttackCount(7));
            appletObj.printScanResultCount(8, logic.getDetectCount(8),
                                           logic.getAttackCount(8));
        }
    }



    /**********************************************************
     * 機能名: waitExec
     * 機能名(英): waitExec
     * 概要： スレッドをスリープ(停止状態)させる。<br>
     * 		   設定時間が経過すると停止状態から通常の状態となる。
     * 引　数： スリープする時間(ms)
     * 戻り値：
     **********************************************************/
    private synchronized void waitExec(int time)  throws SystemException {
        // Needs the synchronized modifier because wait() requires holding this object's monitor.
        // It returns after the given milliseconds, or earlier if notified. An InterruptedException
        // is wrapped with code 8.
        try {
            /* 一時停止 */
            this.wait(time);
        } catch (Exception e) {
            throw new SystemException(e,LogScannerThread_CLASSNO,8);
        }
    }
}
