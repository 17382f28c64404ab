/*
 * Writes an error message to iLogScanner_error.log, in the directory given through setLogPath or
 * otherwise in the current directory. The directory is kept in one static field shared by every
 * caller, so a path set once applies to all later writes. A write may first put a commented
 * header, then appends a timestamp line and the message. Errors caught while writing are reported
 * on standard output instead of being thrown.
 */
package jp.go.mellavex.ilogscanner.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
* エラーログ書き込みクラス	<br>
*/ 
public class LogUtil {

	/**
	 * Prefix put in brackets before each message printed to standard output.
	 */
	private static String	LOGUTIL_CLASSNO						=	"28";
	
	private static String	logPath	=	"";		// ログファイルのパス
	/**
	* コンストラクタ	<br>
	*/ 
	private LogUtil() {
		super();
	}
	/**
	* エラーログを出力する。※上書き	<br>
	*
	*
	* @param		data			書き込み文字列
	* @return	なし	※このメソッドは処理を停止させない
	*/
	public static void writeErrorLog(String data){
		// Passes false, so every call through this overload writes the header again in overwrite
		// mode.
		writeErrorLog(data, false);
	}

	/**
	* エラーログを出力する。	<br>
	*
	*
	* @param		data		書き込み文字列
	* @param		append		追記判断フラグ
	 * 															true:追記
	 * 															false:上書き
	 * 	
	 * @return	なし	※このメソッドは処理を停止させない
	 */
	public static void writeErrorLog(String data,boolean append) {
		
		try{
			
			String fileName =	null;
			String logDate		=	null;
			Pattern pPattern = null;
			Matcher mMatch	=	null;
			
			pPattern = Pattern.compile("#",Pattern.CASE_INSENSITIVE);
			// A null path is matched as empty, so find() reports no # and the null check in the
			// condition below decides.
			mMatch	=	pPattern.matcher(logPath == null ? "" : logPath);
			
			// The set path is used only if it is non-empty, names an existing directory and has no
			// # anywhere; e.g. setLogPath("logs#1") falls back to the current directory.
			if((logPath != null && !logPath.equals("")) && FileInfo.isDirExists(logPath) && ! mMatch.find()){
				fileName = logPath;
			}else{
				fileName = FileInfo.getCurrentDirectory();
			}
			
			// ファイルの書き込み権限がない場合は、処理を実行しない。
			if (!FileInfo.isWritePermission(fileName)) {
				return;
			}
			
			fileName = fileName + CommonConsts.DIR_SEP + "iLogScanner_error.log";
			logDate =	new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
			
			// An existing read-only log file is not touched; the message goes to standard output
			// instead.
			if ( FileInfo.isFileExists(fileName) == true && FileInfo.isFileWritePermission(fileName) == false) {

				System.out.print("[" + LOGUTIL_CLASSNO + "]" + "ErrorLogFile WritePermission false:" + data);
				
			} else {
				
				
				// ファイルが存在しない場合、または上書きの場合は、ヘッダーを出力
				if(FileInfo.isFileExists(fileName) == false || append == false ){
					String	headerData =	"#エラーメッセージログの見方\n" 
												+ "#----------------------------------------------------------------\n"
												+ "#実行日時\n"
												+ "#メッセージ内容\n"
												+ "#----------------------------------------------------------------\n"
												+ "#※ 最後に発生したエラーメッセージがログ出力されます。\n"
												+ "#以下、エラーメッセージログ\n";

					headerData	=	headerData.replace("\n", CommonConsts.CR); 
					
					FileInfo.write(fileName, headerData, append);
					
				}

				FileInfo.writeAppend(fileName, logDate);
				FileInfo.writeAppend(fileName, data);
				
			}
		}catch(VirtualMachineError e){
			System.out.print("[" + LOGUTIL_CLASSNO + "]" + "VirtualMachineError WriteErrorLog:" + data);
		}catch (SystemException e) {
			System.out.print("[" + LOGUTIL_CLASSNO + "]" + "SystemException WriteErrorLog:" + data);
		}
	}
	
	/**
	 * 動作中のログパスの設定<br>
	 * 
	 * @param logPath
	 *            	ログ出力先パス
	 * 
	 * @return なし
	 * 
	 */
	public static void setLogPath(String logPath) {
		LogUtil.logPath = logPath;
	}
}
