package jp.go.mellavex.ilogscanner.bl;

import java.util.Date;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/*****************************************************************************/
/* ファイル名 ：ModSecStatisticsLog.java                                     */
/* 概要　　   ：ModSecurity統計情報ログ                                      */
/*****************************************************************************/
public class ModSecStatisticsLog extends ScannerLog {
	/** クラス番号 */
	private static String ModSecStatisticsLog_CLASSNO = "27";

	/** ログファイル名の書き込み状況 */
	private boolean isOutputFileName = false;

	/***
	 * 
	 * 機能名: ModSecStatisticsLog 機能名(英): ModSecStatisticsLog
	 * 概要 ： コンストラクタ <br>
	 * 引数 ： 日付 ： Date date 走査結果保存フォルダパス ： String path 機能 ：
	 * ScannerResultDetail scannerResultDetail
	 * **/
	public ModSecStatisticsLog(Date date, String path,
			ScannerResultDetail scannerResultDetail) throws SystemException {
		super(date, path, scannerResultDetail);

		// Set after super() returns, so the inherited field holds this class's number from here
		// on. Code run by super()'s own constructor cannot see this value or the header below.
		SystemErrorPrint_CLASSNO = ModSecStatisticsLog_CLASSNO;

		/** ログのヘッダーを設定 **/
		LogFileHeader = "#ModSecurity\u5bfe\u5fdc\u6a5f\u80fd \u7d71\u8a08\u60c5\u5831\u30ed\u30b0\u306e\u898b\u65b9\n#----------------------------------------------------------------\n#[\u30ed\u30b0\u30d5\u30a1\u30a4\u30eb\u540d]\n#[\u884c\u756a\u53f7] [ModSecurity\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30b0\u540d\u79f0] [-] [\u8a72\u5f53\u3059\u308b\u30a8\u30e9\u30fc\u30ed\u30b0] \n#----------------------------------------------------------------\n#\u203b \u5404\u9805\u76ee\u306f\u30bf\u30d6\u533a\u5207\u308a\u306b\u306a\u308a\u307e\u3059\n\n#\u4ee5\u4e0b\u3001\u89e3\u6790\u7d50\u679c\u30ed\u30b0\n";

	}

	/***
	 * 機能名 ： writeScannerLog 機能名(英) ： writeScannerLog 概要 ： ログ作成
	 * 引数 ： String accessLog ：解析結果
	 * **/
	public void writeScannerLog(String accessLog) throws SystemException {
		// 初回のみ空行とエラーログファイル名を出力
		if (!isOutputFileName) {
			// isOutputFileName belongs to each instance, so the empty entry and the error log file
			// name are written once per instance, before its first record.
			writeLog("");
			writeLog(srd.getErrorLogFileName());
			isOutputFileName = true;
		}

		// 出力形式に整形
		String text = logTextFormat(accessLog);

		writeLog(text);
	}

	/**********************************************************
	 * 機能名: logTextFormat 機能名(英): logTextFormat 概要： 出力ログ形式設定 <br>
	 * 引数 ：String log
	 **********************************************************/
	private String logTextFormat(String log) {
		String scanName = srd.getScanName();
		// line is refreshed from srd on every call, before makeLineCount() builds the first field
		// in the next statement.
		line = srd.getLine();

		/** ModSecurityのログ情報を出力 **/
		String text = makeLineCount() + "\t" + scanName
				+ "\t" + "-"
				+ "\t" + log;

		// Fields are tab-separated: line count, scan name, a fixed "-", then the log text. For
		// example, scan name "TAG" and log "msg" give "<count>\tTAG\t-\tmsg".
		return text;
	}
}
