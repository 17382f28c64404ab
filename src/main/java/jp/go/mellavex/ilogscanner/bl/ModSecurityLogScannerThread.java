/*
 * Runs a log scan on a worker thread in two phases. First it reads the access log line by line
 * through LogScannerLogic. Each line given a positive signature number is passed to
 * ModSecurityLogScannerLogic, which writes a result log, and the UI table and progress bars are
 * updated. If an error log file was chosen and at least one detection occurred, a second phase
 * reads the error log and, for each error line the logic accepts, searches the result log for a
 * matching record and overwrites its third tab-separated column in place with a mark. Both phases
 * poll the UI for cancel and pause; afterwards a status is set, a report is written if the output
 * directory exists, and final counts go to the UI.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.ui.ModSecLogUI;

/**
 * Apache用ログスキャナスレッドクラス
 */
public class ModSecurityLogScannerThread implements Runnable {

	/** 自クラス番号 */
    private static String ModSecurityLLogScannerThread_CLASSNO = "18";

    /** ランチャ */
    private ModSecLogUI appletObj = null;

    /** スキャン日時 */
    Date scanDate = null;

    /** スキャンロジッククラス */
    LogScannerLogic logic = null;

    /** スキャンロジッククラス（新バージョンクラス） */
    ModSecurityLogScannerLogic modSecLogic = null;

    /**
     * コンストラクタ<br>
     * 引数のオブジェクトをメンバ変数に設定する。
     * 
     * @param obj ランチャ画面オブジェクト
     * @throws SystemException ロジッククラスの生成に失敗した場合
     */
    public ModSecurityLogScannerThread(ModSecLogUI obj) throws SystemException {
        super();
        this.appletObj = obj;
        // Both logic objects share one scanDate and output path. A SystemException is rethrown
        // unchanged, a VirtualMachineError is wrapped with detail code 1 and any other exception
        // with code 2, so callers only ever see SystemException.
        try {
            // 現在日付を取得
            scanDate = new Date();
            // ロジッククラスを生成
            logic = new LogScannerLogic(
                                    scanDate
                                  , appletObj.getFilePath()
                                  , 3
                                  , appletObj.getSelectedAnalogLevel() );

            // Unlike LogScannerLogic, this object also gets the selected error log type, which the
            // error-log phase uses again in executeScanErrorLogInit.
            modSecLogic = new ModSecurityLogScannerLogic(scanDate,
                                                   appletObj.getFilePath(),
                                                   appletObj.getSelectedErrorLogType());
            
        } catch (SystemException e) {
            //呼び出し元に送出
            throw e;
        } catch (java.lang.VirtualMachineError e) {
            //システムエラー
            throw new SystemException(
                                e
                                , ModSecurityLLogScannerThread_CLASSNO
                                , 1);
        } catch (Exception e) {
            //予期せぬエラーハンドリング
            throw new SystemException(
                                e
                                , ModSecurityLLogScannerThread_CLASSNO
                                , 2 );
        }
    }

    /**
     * スキャン処理を実行<br>
     * <br>
     * @param なし
     * @return なし
     */
    public void run(){
        // リーダーオブジェクト
        BufferedReader accessLogFileReader = null;
        BufferedReader errorLogFileReader = null;
        // RandomAccessFile opened in "rw" mode, because the error-log phase both reads result
        // lines and writes a mark back into the same file at computed byte offsets.
        RandomAccessFile resultLogFileReader = null;

        // 入力ファイル
        String accessLogFile = null;
        String errorLogFile = null;

        // 出力ファイル
        String resultLogFile = null;

        // 入力ファイル名
        String tmpAccessLogFileName = null;
        String tmpErrorLogFileName = null;

        // 出力ファイル名
        String reportName = null;

        // 処理中のレコード行を格納するバッファ
        String accessLogLine = null;

        // 処理中のエラーログ行を格納するバッファ
        String errorLogLine = null;

        // 処理中の結果ログ行を格納するバッファ
        String resultLogLine = null;

        // 結果ログの開始バイト位置
        long resultLogStartByte = 0;

        // 処理中の結果ログ1つ前のバイト数を格納するバッファ
        long resultLogBeforeByte = 0;

        // 処理行数
        int scanLine = 0;

        // 結果ログ行カウント
        int resultLogLineCount = 0;

        // 全体進捗表示バー
        JProgressBar barTotal = null;
        
        // ファイル進捗表示バー
        JProgressBar barFile = null;
                
        // シグネチャ番号を格納するバッファ
        int detectSigID = 0;
    
        //ファイルサイズ
        long scanCompletedSize = 0L;
        // Holds the access log size first and is then reused for the error log size; the file
        // progress bar measures bytes.
        long fileSize = 0L;
        
        // 検出数
        int detectCount = 0;

        //タブのバイト数
        int tabByte = 1;
        
        //エラーログのスキャン結果
        int resultScanErrorLog = 0;
        // Tab-split columns of the matched result line, used to compute the byte offset of the
        // third column.
        String[] splitResultLogLine = null;
        String modSecurityMark = null;
        
        //開始予約日付
        Calendar appointmentStartDate = null;
        //終了予約日付
        Calendar appointmentEndDate = null;

        // ログ類処理ステータス
        int scanStatus = 0;
        
        //ModSecurityエラーログのスキャン有無
        boolean ModSecScanFlag = true;

        try {
            // These dates are only defaulted and used in the error-log phase; the access-log scan
            // reads the selected dates from the UI again on every line.
            appointmentStartDate = appletObj.getSelectedStartDate();
            appointmentEndDate = appletObj.getSelectedEndDate();
            accessLogFile = appletObj.getFullFileName();
            errorLogFile = appletObj.getErrorLogFullFileName();
            tmpAccessLogFileName = appletObj.getFileName();
            barTotal = appletObj.getScanDlgProgressBarTotalObject();
            // With no error log there is only one phase, so the total bar's maximum is 1;
            // otherwise it is 2, one step for each file.
            if(null == errorLogFile){
                ModSecScanFlag = false;
                if(null != barTotal)
                    barTotal.setMaximum(1);
             }else{
                if(null != barTotal)
                    barTotal.setMaximum(2);
            	tmpErrorLogFileName = appletObj.getErrorLogFileName();
            	// The error log file name is stored only when one was chosen, so
            	// tmpErrorLogFileName stays null in the access-only case and is passed as null to
            	// makeLog.
            	modSecLogic.setReportDataErrorFileName(tmpErrorLogFileName);
            }

            barFile = appletObj.getScanDlgProgressBarFileObject();
            
            // The UI labels start in access-log mode; the error-log phase later switches them.
            appletObj.setLabelAccessLogFile("アクセスログファイル名");
            appletObj.setScanningFileName(tmpAccessLogFileName);
            
            // Report header data is set before scanning so makeReport at the end has file names,
            // date range and analysis level.
            modSecLogic.setReportDataFileName(tmpAccessLogFileName);
            modSecLogic.setReportAppointmentStartDate(appletObj.getStartDate());
            modSecLogic.setReportAppointmentEndDate(appletObj.getEndDate());
            modSecLogic.setReportDataAnalysisLevel(appletObj.getSelectedAnalogLevelNm());
            
            // 開始予約日付がnullの場合は、１９７０年１月１日をセットする。
            if(null == appointmentStartDate)
                appointmentStartDate = CommonUtil.changeDate("1970/01/01");
            // 終了予約日付がnullの場合は、２１０１年１月１日をセットする。
            if(null == appointmentEndDate)
            	appointmentEndDate = CommonUtil.changeDate("2101/01/01");
            
            //ファイルの最大サイズ値のセット
            fileSize = FileInfo.getFileLength(accessLogFile);
            // The bar range is the byte length of the access log; per-line byte counts are added
            // against it below.
            if(null != barFile)
               barFile.setMaximum((int)fileSize);
            
            // スキャン終了フラグを初期化
            logic.setbEndFlag(false);
            // 行数カウンタを初期化
            scanLine = 0;

            // A column format is applied only when non-null and non-empty; otherwise both logic
            // objects keep whatever column list they already hold.
            if(appletObj.getStrAccessLogFomat() != null &&
            	!appletObj.getStrAccessLogFomat().equals(""))
            {
	            logic.setListApacheColumns(appletObj.getStrAccessLogFomat());
	            modSecLogic.setListApacheColumns(appletObj.getStrAccessLogFomat());
            }

            // スキャン初期化処理
            logic.executeScanInit( 3,  FileInfo.getFileInfo(accessLogFile)  );
            // Both logic objects are initialised with the same mode value 3 and the same file
            // information, so their later state matches before the loop starts.
            modSecLogic.executeScanInit( 3,  FileInfo.getFileInfo(accessLogFile)  );
            // 入力ファイルをオープンする
            accessLogFileReader = new BufferedReader(new FileReader(accessLogFile));

            // readLine runs before the cancel check, so on cancel the line just read is dropped
            // unprocessed.
            while(((accessLogLine = accessLogFileReader.readLine()) != null) &&
                    appletObj.isScanCancel() == false ) {//アクセスログ単位読み込み
                
                // The counter is 1-based and is passed as the line number of the current record.
                scanLine++;
                
                // A return value above zero is the detected signature number; zero or less means
                // this line needs no further handling.
                detectSigID = logic.executeScan(  accessLogLine
                                            , appletObj.getSelectedStartDate()
                                            , appletObj.getSelectedEndDate()
                                            , appletObj.getSelectedAnalogLevel()
                                            , scanLine );
                // シグネチャでの検知有り?
                if(detectSigID > 0) {
                    // 現在の検出件数
               	    detectCount++;
               	    
               	    // setSignature, makeLog and clearSignature must run in this order so each
               	    // result entry is built from this line's detection only and nothing carries
               	    // over to the next.
               	    modSecLogic.setSignature(logic);

               	    // When logic reports the IP flag, an extra entry with signature number 6 is
               	    // written first, using the start line number and target line logic holds, and
               	    // then the entry for the current line.
               	    if(logic.isIpFlag()){
	               	    modSecLogic.makeLog(tmpAccessLogFileName, tmpErrorLogFileName, 6, logic.getStartLine(), logic.getStartTargetLine());
               	    }
               	    // The result log name is only known after makeLog, so resultLogFile stays null
               	    // until the first detection.
               	    modSecLogic.makeLog(tmpAccessLogFileName, tmpErrorLogFileName, detectSigID, scanLine, accessLogLine);
               	    modSecLogic.clearSignature();
                    // 出力ログ名を取得
                    resultLogFile = modSecLogic.getOutputLogName();

                    // Rows 1 to 5 are refreshed on every detection, whatever the analysis level.
                    appletObj.setTableScanData(1, logic.getSignatureName(1), logic.getDetectCount(1));
                    appletObj.setTableScanData(2, logic.getSignatureName(2), logic.getDetectCount(2));
                    appletObj.setTableScanData(3, logic.getSignatureName(3), logic.getDetectCount(3));
                    appletObj.setTableScanData(4, logic.getSignatureName(4), logic.getDetectCount(4));
                    appletObj.setTableScanData(5, logic.getSignatureName(5), logic.getDetectCount(5));

                    // At analysis level 1, rows 6 and 7 are also shown, and row 8 shows signature
                    // 8's name with the sum of counts 9, 10 and 11; for example counts 2, 0 and 3
                    // display 5.
                    if(appletObj.getSelectedAnalogLevel() == 1){
                        appletObj.setTableScanData(6, logic.getSignatureName(6), logic.getDetectCount(6));
                    	appletObj.setTableScanData(7, logic.getSignatureName(7), logic.getDetectCount(7));

                         appletObj.setTableScanData(8, logic.getSignatureName(8)
                     		, logic.getDetectCount(9)
                     		+ logic.getDetectCount(10)
                     		+logic.getDetectCount(11));
	
                    }
                                
                }

                // スレッドの実行が許可されているかをチェックし、待ちを行う
                while(appletObj.isProcess() == false ) {
                    // While the UI reports that processing is paused, the thread waits in 100 ms
                    // steps; it never leaves this loop until processing is resumed.
                    waitExec(100);
                }
                
               	// Line terminators are not counted and the default charset decides the byte
               	// length, so the total can stay below fileSize at end of file; the bar is forced
               	// to full after the loop.
               	scanCompletedSize += accessLogLine.getBytes().length;
               	if(null != barFile)
           			barFile.setValue((int)scanCompletedSize);
               	
               	appletObj.setScanningLines(scanLine);
                
                // LogScannerLogic can end the scan early through its end flag; the bar then jumps
                // to full and reading stops.
                if( logic.isbEndFlag() ) {
               		if(null != barFile)
           				barFile.setValue((int)fileSize);
                    break;
                }
            }
            // The first and last record dates that logic collected become the report's access
            // period.
            modSecLogic.setReportDataAccessStartDate(logic.getStartDate());
            modSecLogic.setReportDataAccessEndDate(logic.getEndDate());

            if(null != barFile)
           		barFile.setValue((int)fileSize);
            
            // With detections the total bar stops at step 1, because the error-log phase may still
            // run; with none it goes to 2, because that phase is skipped.
            if(detectCount!=0){
                if(null != barTotal)
                	barTotal.setValue(1);
            }else{
                if(null != barTotal)
                	barTotal.setValue(2);
            }
            // Hands logic's collected data to modSecLogic before any error-log matching or report
            // output.
            modSecLogic.setDataClass(logic);

            if( accessLogFileReader != null ) {
                // ログファイルをクローズする
                accessLogFileReader.close();
                // Setting the field to null after closing stops the finally block from closing the
                // reader twice.
                accessLogFileReader = null;
            }

            // スキャンが中断された場合はステータスを上書き
            if(  appletObj.isScanCancel() == true ) {
                // Status 2 marks a cancelled or failed scan; only a run that ends without it is
                // set to 1 in the finally block.
                scanStatus = 2;
            }

        	if(ModSecScanFlag){
                // The error phase needs detections, which also guarantees resultLogFile was set by
                // getOutputLogName.
                if(detectCount != 0){
	                //------------------------------------------------------------
	                // エラーログ
	                //------------------------------------------------------------					
					//ファイルの最大サイズ値のセット
					fileSize = FileInfo.getFileLength(errorLogFile);
		       		// The same file bar is reset to 0 with the error log's byte length as its new
		       		// range.
		       		if(null != barFile){
		                barFile.setMaximum((int)fileSize);
		           		barFile.setValue(0);
		       		}

		       		// The byte and line counters restart so progress reflects the error log alone.
		       		scanCompletedSize = 0L;
		       		// 行数カウンタを初期化
		       		scanLine = 0;

		            // As with the access log, an empty or null error log format keeps the logic's
		            // existing column list.
		            if( (appletObj.getStrErrorLogFormat() != null) && !(appletObj.getStrErrorLogFormat().equals("")) )
		            {
			            modSecLogic.setListErrorLogColumns(appletObj.getStrErrorLogFormat());
		            }

		            // ファイル初期化処理
		            modSecLogic.executeScanErrorLogInit(appletObj.getSelectedErrorLogType());

		            // The UI table and labels switch to error-log mode, and the table is filled at
		            // once with the counts gathered so far.
		            appletObj.setTable();
		            appletObj.setLabelAccessLogFile("エラーログファイル名");
		            appletObj.setScanningFileName(tmpErrorLogFileName);
		            appletObj.setLabelScanning("マッチング処理中");
		            appletObj.setScanningLines(scanLine);
					  
					setTableScanData();

					// The result log written in the access phase is reopened for reading and
					// in-place writing.
					resultLogFileReader  = new RandomAccessFile(resultLogFile, "rw");

					//結果ログの読み込みループ(11行目以降の開始位置を記録する)
					while( ((resultLogLine = resultLogFileReader.readLine()) != null) ) {
							resultLogLineCount++;
							if(resultLogLineCount == 11){
								resultLogStartByte = resultLogFileReader.getFilePointer();
								resultLogBeforeByte = resultLogStartByte;
								break;
							}
					}
					
					// The error log is opened only after the result log offsets are known.
					errorLogFileReader = new BufferedReader(new FileReader(errorLogFile));
					
					//エラー監査ログ単位読み込み
					while(((errorLogLine = errorLogFileReader.readLine()) != null) &&
							appletObj.isScanCancel() == false )  {

						scanLine++;
						    
						// A result of 0 means this error line should be matched against the result
						// log, and -3 ends the whole error phase; any other value skips the line.
						resultScanErrorLog = modSecLogic.executeScanErrorLog(errorLogLine,appointmentStartDate, appointmentEndDate);
						// シグネチャでの検知有り?
						if(resultScanErrorLog == 0){
							//結果ログファイルの読み込み
							if(resultLogLine == null){
								resultLogBeforeByte = resultLogStartByte;
								resultLogFileReader.seek(resultLogStartByte);
							}
							while( ((resultLogLine = resultLogFileReader.readLine()) != null) &&
									appletObj.isScanCancel() == false ) {
	
								//取得データの分割
								if(modSecLogic.separateResultLog(new String(resultLogLine.getBytes("ISO_8859_1"), "Shift_JIS"))){
									// Uses the record just separated; a positive signature number
									// counts as a match.
									detectSigID = modSecLogic.executeScan();
									if(detectSigID > 0) {
										//エラーverは取ってこない
										if(detectSigID != 5){
											splitResultLogLine = resultLogLine.split("\t");
											// The third column starts after two columns and two
											// tabs, for example a line at offset 500 with columns
											// "12" and "abc" gives 500 + 2 + 1 + 3 + 1 = 507.
											// After the write the pointer sits just past the mark,
											// and the next search resumes from there.
											resultLogFileReader.seek(resultLogBeforeByte + (splitResultLogLine[0]).getBytes("Shift_JIS").length + tabByte + (splitResultLogLine[1]).getBytes("Shift_JIS").length + tabByte);
											modSecurityMark = modSecLogic.checkErrorLogMode(splitResultLogLine[2]);
											resultLogFileReader.write((modSecurityMark).getBytes("Windows-31J"));
										}else{
											resultLogBeforeByte = resultLogFileReader.getFilePointer();
										}
	
										// Each match refreshes the table with both access and
										// ModSecurity counts.
										setTableScanData();
										// Matches add to the same detectCount as access-log
										// detections, so the final count shown covers both phases.
										detectCount++;
										// Only the first matching result line is used for this
										// error line.
										break;//一致が取れたのですぐぬける
									}
								}
								// After each unmatched line this offset is the start of the next
								// line, which the column offset formula above relies on.
								resultLogBeforeByte = resultLogFileReader.getFilePointer();
							}
							
						}else if(resultScanErrorLog == -3){
							// -3 ends error log reading at once, without pause handling or further
							// progress updates.
							break;
						}
						
						// スレッドの実行が許可されているかをチェックし、待ちを行う
						while(appletObj.isProcess() == false  ) {
							// Same pause handling as in the access-log phase.
							waitExec(100);
						}
						
						// As in the first phase, terminators are not counted, so the bar is set to
						// full after the loop.
						scanCompletedSize += errorLogLine.getBytes().length;
						if(null != barFile)
							barFile.setValue((int)scanCompletedSize);
	
						appletObj.setScanningLines(scanLine);
					}

					if(null != barFile)
						barFile.setValue((int)fileSize);
                    // Both phases are done, so the total bar reaches its maximum of 2.
                    if(null != barTotal)
                    	barTotal.setValue(2);
				}
        	}
            
            
        } catch(SystemException e) {
            // A SystemException ends the scan and marks it failed, and nothing propagates from
            // run.
            scanStatus = 2;
        } catch(java.lang.VirtualMachineError e) {
            // A SystemException with detail code 3 is built and caught at once, so only the status
            // change survives and run never throws.
            try {
                scanStatus = 2;
                //システムエラー
                throw new SystemException(e
                                          , ModSecurityLLogScannerThread_CLASSNO
                                          , 3);
            } catch (SystemException e1) {
                //ここでは何もしない
            }
        } catch(Exception e) {
            // The unexpected-error wrapper carries detail code 4 and the error log file name, then
            // is swallowed like the one above.
            try {
                scanStatus = 2;
                //予期せぬエラーの場合
                throw new SystemException(  e
                                            , ModSecurityLLogScannerThread_CLASSNO
                                            , 4
                                            , errorLogFile );
            } catch (SystemException e1) {
                //ここでは何もしない
            }
        } finally {
            // Sets the default success status and closes all three readers, whether the scan
            // succeeded, was cancelled or failed.
            try{
                // スキャンが途中で終了していない場合は、ステータスを更新
                if(scanStatus != 2 )
                    scanStatus = 1;

                // ログファイルのクローズ
                if( accessLogFileReader != null ) {
                    // Each reader is closed only if still open, and nulled afterwards.
                    accessLogFileReader.close();
                    accessLogFileReader = null;
                }
                if( errorLogFileReader != null ) {
                    errorLogFileReader.close();
                    errorLogFileReader = null;
                }
                if( resultLogFileReader != null ) {
                    resultLogFileReader.close();
                    resultLogFileReader = null;
                }
            }  catch(java.lang.VirtualMachineError e) {
                // Failures while closing mark the scan failed with detail codes 5 or 6 but never
                // propagate.
                try {
                    scanStatus = 2;
                    //システムエラー
                    throw new SystemException(e
                                              , ModSecurityLLogScannerThread_CLASSNO
                                              , 5);
                } catch (SystemException e1) {
                    //ここでは何もしない
                }
            } catch(Exception e) {
                try {
                    scanStatus = 2;
                    //予期せぬエラーの場合
                    throw new SystemException(  e
                                                , ModSecurityLLogScannerThread_CLASSNO
                                                , 6);
                } catch (SystemException e1) {
                    //ここでは何もしない
                }
            }
        }

            // Cancel is checked again because the finally block may have set status 1 after a
            // cancel during the error-log phase.
            if(  appletObj.isScanCancel() == true ) {
                scanStatus = 2;
            }

            // The final status is stored before makeReport so the report records it.
            modSecLogic.setReportDataStatus(scanStatus);

            try {
                // The report is written only when the output directory exists; otherwise
                // reportName stays null and is passed to the UI as null.
                if( FileInfo.isDirExists(appletObj.getFilePath())) {
                    // レポート出力前に値のセットを行う
                    modSecLogic.setReportDetectCount(logic);
                    // レポート出力処理
                    modSecLogic.makeReport(appletObj.getSelectedOutputType());
                    reportName = modSecLogic.getOutputReportName();
                }
            } catch(java.lang.VirtualMachineError e) {
                // A failure during report output marks the scan failed (detail code 7) but does
                // not stop the result display below.
                try {
                    scanStatus = 2;
                    //システムエラー
                    throw new SystemException(e
                                              , ModSecurityLLogScannerThread_CLASSNO
                                              , 7);
                } catch (SystemException e1) {
                    scanStatus = 2;
                }
            } catch(Exception e) {
                //NOP:予期せぬエラーの場合
                scanStatus = 2;
            }
            // 処理件数の表示を更新
            if(ModSecScanFlag){
                // With an error log, results include ModSecurity counts: printScanResult gets no
                // attack count, and each module row gets a fourth count from modSecLogic.
                appletObj.printScanResult(scanStatus
                        , detectCount
                        , reportName
                        , resultLogFile);

		    // タブ「◎モジュール」の結果件数を更新する
            appletObj.printScanResultCount( 1
            								, logic.getDetectCount(1)
            								, logic.getAttackCount(1)
            								, modSecLogic.getModSecDetectCount(1)
											);
            appletObj.printScanResultCount( 2
            								, logic.getDetectCount(2)
            								, logic.getAttackCount(2)
            								, modSecLogic.getModSecDetectCount(2)
            								);							
            appletObj.printScanResultCount( 3
            								, logic.getDetectCount(3)
            								, logic.getAttackCount(3)
            								, modSecLogic.getModSecDetectCount(3)
            								);							
            appletObj.printScanResultCount( 4
            								, logic.getDetectCount(4)
            								, logic.getAttackCount(4)
            								, modSecLogic.getModSecDetectCount(4)
            								);							
            appletObj.printScanResultCount( 5
            								, logic.getDetectCount(5)
            								, logic.getAttackCount(5)
            								, modSecLogic.getModSecDetectCount(5)
            								);						
            // 拡張モードの場合
            //タブ「◎詳細」の結果を表示
            if(1 == appletObj.getSelectedAnalogLevel()) {
                // At level 1 the details tab gets counts 6 and 7 and the sum of 9, 10 and 11, as
                // in the table above.
                appletObj.printScanDetailsResultCount( logic.getDetectCount(6),
                        logic.getDetectCount(7),
                        logic.getDetectCount(9)
                        + logic.getDetectCount(10)
                        + logic.getDetectCount(11));
            }
            }else{
                // Without an error log, the summary also gets signature 1's attack count, and
                // module rows get only detection and attack counts.
                appletObj.printScanResult(scanStatus
                        , detectCount
                        , logic.getAttackCount(1)
                        , reportName
                        , resultLogFile);

            // タブ「◎モジュール」の結果件数を更新する
            appletObj.printScanResultCount(1
											, logic.getDetectCount(1)
											, logic.getAttackCount(1)
											);
            appletObj.printScanResultCount(2
											, logic.getDetectCount(2)
											, logic.getAttackCount(2)
											);
            appletObj.printScanResultCount(3
											, logic.getDetectCount(3)
											, logic.getAttackCount(3)
											);
            appletObj.printScanResultCount(4
											, logic.getDetectCount(4)
											, logic.getAttackCount(4)
											);
            appletObj.printScanResultCount(5
											, logic.getDetectCount(5)
											, logic.getAttackCount(5)
											);
            // 拡張モードの場合
            //タブ「◎詳細」の結果を表示
            if(1 == appletObj.getSelectedAnalogLevel()) {
                // At level 1, rows 6 and 7 are added, and row 8 pairs the summed counts 9 to 11
                // with signature 8's attack count.
                appletObj.printScanResultCount(6,
                        logic.getDetectCount(6),
                        logic.getAttackCount(6));
                appletObj.printScanResultCount(7,
                        logic.getDetectCount(7),
                        logic.getAttackCount(7));
                appletObj.printScanResultCount(8,
                        logic.getDetectCount(9)
                        + logic.getDetectCount(10)
                        + logic.getDetectCount(11)
                        , logic.getAttackCount(8));
            }
            }
    }
    /**
     * Refreshes table rows 1 to 5 with access-log and ModSecurity counts side by side, plus the
     * details row at analysis level 1. It is synchronized on this instance, the same monitor
     * waitExec uses.
     */
    private synchronized void setTableScanData() throws SystemException {
		appletObj.setTableScanData(1, logic.getSignatureName(1), logic.getDetectCount(1), modSecLogic.getModSecDetectCount(1));
		appletObj.setTableScanData(2, logic.getSignatureName(2), logic.getDetectCount(2), modSecLogic.getModSecDetectCount(2));
		appletObj.setTableScanData(3, logic.getSignatureName(3), logic.getDetectCount(3), modSecLogic.getModSecDetectCount(3));
		appletObj.setTableScanData(4, logic.getSignatureName(4), logic.getDetectCount(4), modSecLogic.getModSecDetectCount(4));
		appletObj.setTableScanData(5, logic.getSignatureName(5), logic.getDetectCount(5), modSecLogic.getModSecDetectCount(5));
		
		// 拡張モードの場合表示する。
		if( 1 == appletObj.getSelectedAnalogLevel() ) {
			// The third value is again the sum of detection counts 9, 10 and 11.
			appletObj.setTableScanDetailsData( logic.getDetectCount(6),
											   logic.getDetectCount(7),
											   logic.getDetectCount(9)
											   + logic.getDetectCount(10)
											   + logic.getDetectCount(11) );
		}
    }
    /**
     * 一定時間待ち<br>
     * <br>
     * 【説明】<br>
     * 引数で受け取ったミリ秒を待って処理を再開する<br>
     * 待ち時間内であっても、別スレッドによってnotifyを用いて復帰<br>
     * させられた場合は、待ち時間を終了し、処理に戻る
     * 
     * @param n
     *            待ち時間(ミリ秒)
     * @return なし
     * @throws SystemException 例外が発生した場合
     */
    private synchronized void waitExec(int n) throws SystemException {
        try{
            // wait needs this object's monitor, which the synchronized modifier provides. It
            // returns after about n milliseconds or earlier when notify is called on this object.
            // An interruption is wrapped as a SystemException with detail code 8, which makes run
            // mark the scan failed.
            wait(n);
        }catch (Exception e) {
            throw new SystemException(e, ModSecurityLLogScannerThread_CLASSNO, 8);
        }
    }
}
