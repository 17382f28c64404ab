/*
 * Runs an authentication log scan on a worker thread. The constructor picks a scanner logic from
 * the UI's selected log format and gives it the detection conditions, and run feeds it every line
 * of each selected file in turn. While reading, it updates the per-file and total progress bars
 * and the detection table, pausing until the UI is ready before counting each line. After each
 * file it finishes the long-login check and clears per-file data. After all files, a cancel or an
 * error, it records a status, writes the report and prints the results back to the UI.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Date;
import java.util.List;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.AuthLogUI;

/**
 * 失敗ログスキャンスレッドクラス
 * 
 */
public class LogScannerAuthThread implements Runnable {

	/** クラス番号 */
	private static String LogScannerAuthThread_CLASSNO = "31";

	/** 失敗ログスキャン画面UIクラスオブジェクト */
	private AuthLogUI appletObj = null;

	/** スキャン実行日付 */
	private Date execDate = null;

	/**
	 * Chosen once by the constructor and reused for every file in run.
	 */
	private AuthLogScannerLogic logic = null;

	/**
	 * コンストラクタ
	 * 
	 * @param parg_Applet
	 *            失敗ログスキャン画面UIクラスオブジェクト
	 * @throws SystemException
	 */
	public LogScannerAuthThread(AuthLogUI parg_Applet) throws SystemException {
		appletObj = parg_Applet;
        // A SystemException passes through unchanged; JVM errors and any other exception are
        // wrapped with codes 1 and 2.
        try {
            execDate = new Date();
            // ログ形式に応じたロジックを生成 (1: sshd, 2: vsftpd, その他: wu-ftpd)
            if (appletObj.getSelectedLogFormat() == 1) {
                // Only the sshd logic also takes the syslog format selection.
                logic = new AuthLogSshdScannerLogic(execDate, appletObj.getFilePath(), appletObj.getSelectedSysLogFormat());
            } else if (appletObj.getSelectedLogFormat() == 2) {
                logic = new AuthLogVsftpdScannerLogic(execDate, appletObj.getFilePath());
            } else {
                logic = new AuthLogWuftpdScannerLogic(execDate, appletObj.getFilePath());
            }
            logic.setAuthLogScannerCondtion(appletObj.getDetectionCondition());
        } catch (SystemException e) {
            throw e;
        } catch (VirtualMachineError ve) {
            throw new SystemException(ve, LogScannerAuthThread_CLASSNO, 1);
        } catch (Exception e) {
            throw new SystemException(e, LogScannerAuthThread_CLASSNO, 2);
        }
	}

	public void run() {
		String input = null;
		BufferedReader br = null;
		long byteLengthRead = 0;
		int cntTotal = 0;
		int fileCnt = -1;
		// 0 while running, 1 after a normal finish, 2 after a cancel or any error; the finally
		// block turns 0 into 1.
		int status = 0;

		// プログレスバーの上限値をそれぞれ設定
		JProgressBar total = appletObj.getScanDlgProgressBarTotalObject();
		JProgressBar cur = appletObj.getScanDlgProgressBarFileObject();
		String[] files = appletObj.getFullFileNames();
		if (total != null) {
		    // The total bar counts files and is advanced to fileCnt + 1 as each file finishes.
		    total.setMaximum(files.length);
		}

		List<Integer> scans = logic.getScans();
		// 各種チェック処理
		try {
            for (fileCnt = 0; fileCnt < files.length; fileCnt++) {
                // スキャンキャンセルボタンが押されていたら中断
                if (appletObj.isScanCancel()) {
                    // ステータスを異常終了に
                    status = 2;
                    break;
                }

                // 処理中のファイル名を画面に表示
                String displayFileName = appletObj.getFileNames()[fileCnt];
                appletObj.setScanningFileName(displayFileName);
                logic.setFilePath(files[fileCnt]);

                // ファイル容量取得
                long fileSize = FileInfo.getFileLength(files[fileCnt]);
                if (cur != null) {
                    // The file bar is measured in bytes. byteLengthRead adds each line's encoded
                    // length without line terminators, so it falls short and is set to fileSize
                    // once the file ends.
                    cur.setMaximum((int)fileSize);
                }
                // Clears an end flag left by a previous file so this file is not cut short.
                logic.setIsEnd(false);
                int lineCnt = 1;
                // ファイル読出し用バッファ
                br = new BufferedReader(new FileReader(files[fileCnt]));

                readLoop:
                while (((input = br.readLine()) != null) && (!appletObj.isScanCancel())) {
                    int cnt = logic.scan(input, appletObj.getSelectedStartDate(), appletObj.getSelectedEndDate(), lineCnt);
                    // The table is refreshed only when this line produced detections.
                    if (cnt > 0) {
                        cntTotal += cnt;
                        for (Integer i : scans) {
                            appletObj.setTableScanData(i, logic.getSignatureName(i), logic.getDetectCount(i));
                        }
                    }

                    // プログレスバーを１行分づつ加算 排他制御用によるスレッド処理待機
                    for (;;) {
                        if (appletObj.isProcess()) {
                            byteLengthRead += input.getBytes().length;
                            if (cur != null) {
                                cur.setValue((int) byteLengthRead);
                            }
                            appletObj.setScanningLines(lineCnt);
                            // 終了指示があればこのファイルの読込みを打ち切る
                            if (logic.isEnd()) {
                                if (cur != null) {
                                    cur.setValue((int) fileSize);
                                }
                                break readLoop;
                            }
                            lineCnt++;
                            break;
                        }
                        // スレッドを100ミリ秒待機
                        waitExec(100);
                    }
                }
                // Runs per file, before the logic's temporary data is cleared, so no state carries
                // into the next file.
                logic.checkLongLogin();
                logic.clearTemporaryData();
                // プログレスバーを加算件数分セット
                if (cur != null) {
                    cur.setValue((int) fileSize);
                }
                if (total != null) {
                    total.setValue(fileCnt + 1);
                }
                // バイト長カウント変数をクリアして次の処理に移る
                byteLengthRead = 0;

                // バッファリーダークローズ
                if (br != null) {
                    br.close();
                    // Set to null so the finally block does not close it a second time.
                    br = null;
                }
            }
        } catch (SystemException e) {
            status = 2;
        } catch (VirtualMachineError ve) {
            status = 2;
            try {
                throw new SystemException(ve, LogScannerAuthThread_CLASSNO, 3);
            } catch (SystemException e) {
            }
        } catch (Exception e) {
            status = 2;
            try {
                throw new SystemException(e, LogScannerAuthThread_CLASSNO, 4, files[fileCnt]);
            } catch (SystemException e2) {
            }
        } finally {
            try {
                // A scan that neither failed nor was cancelled is marked 1 here.
                if (status != 2) {
                    status = 1;
                }
                if (br != null) {
                    br.close();
                }
            } catch (VirtualMachineError ve) {
                status = 2;
                try {
                    throw new SystemException(ve, LogScannerAuthThread_CLASSNO, 5);
                } catch (SystemException e) {
                }
            } catch (Exception e) {
                status = 2;
                try {
                    throw new SystemException(e, LogScannerAuthThread_CLASSNO, 6);
                } catch (SystemException e2) {
                }
            }
        }
		// A cancel noticed after the loop, for example during the last file, still counts as
		// abnormal.
		if (appletObj.isScanCancel()) {
		    status = 2;
		}
		logic.setReportDataStatus(status);
		try {
		    logic.setReportAppointmentDate(appletObj.getStartDate(), appletObj.getEndDate());
		    logic.setReportDataAccessDate();
		    // The report is written only when FileInfo.isDirExists accepts the UI's path. A
		    // failure here sets status 2 for the printed result, after the logic has already
		    // stored the earlier status.
		    if (FileInfo.isDirExists(appletObj.getFilePath())) {
		        logic.makeReport(appletObj.getSelectedOutputType());
		    }
		} catch (VirtualMachineError ve) {
	         status = 2;
		    try {
		        throw new SystemException(ve, LogScannerAuthThread_CLASSNO, 7);
		    } catch (SystemException e) {
		    }
		} catch (Exception e) {
		    status = 2;
		}
		// Prints the overall status, total detections and report name, then each scanned
		// signature's detection and attack counts.
		appletObj.printScanResult(status, cntTotal, logic.getOutputReportName());
        for (Integer i : scans) {
            appletObj.printScanResultCount(i, logic.getDetectCount(i), logic.getAttackCount(i));
        }
	}

	/**
	 * スレッドの実行を待機します
	 * 
	 * @param waitTime
	 *            待機時間（ミリ秒）
	 * @throws SystemException
	 */
	private synchronized void waitExec(int waitTime) throws SystemException {
		// synchronized is required because Object.wait needs this object's monitor. The wait ends
		// after waitTime ms or earlier on notify, and an interruption is wrapped with code 8.
		try {
			this.wait(waitTime);
		} catch (Exception e) {
			throw new SystemException(e, LogScannerAuthThread_CLASSNO, 8);
		}
	}

}
