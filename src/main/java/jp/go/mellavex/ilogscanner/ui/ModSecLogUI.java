package jp.go.mellavex.ilogscanner.ui;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ModSecurityログ解析処理と画面との連携情報クラス<br>
 *
 */
public interface ModSecLogUI extends AccessLogUI {
	
	/**
	 * 選択されたエラーログ種類<br>
	 * @return エラーログ種類<br>
	 */
	public int getSelectedErrorLogType();
	
	/**
	 * 解析ログファイルのフルパス名<br>
	 * @return 解析ログのフルパス名<br>
	 */
	public String getFullFileName();
	
	/**
	 * エラーログファイルのフルパス名<br>
	 * @return エラーログのフルパス名<br>
	 */
	public String getErrorLogFullFileName();
	
	/**
	 * ログファイル名を取得<br>
	 * @return ログファイルのフルパス<br>
	 * @throws SystemException 
	 */
	public String getFileName() throws SystemException;
	
	/**
	 * エラーログファイル名を取得<br>
	 * @return エラーログファイルのフルパス<br>
	 * @throws SystemException 
	 */
	public String getErrorLogFileName() throws SystemException;
	
	/**
	 * アクセスログファイル名を設定<br>
	 * @param strFile アクセスログファイル名<br>
	 */
	public void setLabelAccessLogFile(String strFile);
	
	/**
	 * エラーログのフォーマットを取得<br>
	 * @return エラーログのフォーマット<br>
	 */
	public String getStrErrorLogFormat();
	
	/**
	 * テーブルを設定<br>
	 */
	public void setTable();
	
	/**
	 * スキャン状況を設定<br>
	 * @param status スキャン状況<br>
	 */
	public void setLabelScanning(String status);
	
	/**
	 * スキャン結果情報を出力<br/>
	 * @param logType ログ種別ID
	 * @param itemCount 項目ID
	 * @param list スキャン結果のリスト情報
	 * @param logName ログ種別名
	 */
	public void printScanResult(int logType, int itemCount, String list, String logName);
	
	/**
	 * スキャン結果統計情報を出力<br/>
	 * @param logType ログ種別ID
	 * @param total ログの総件数
	 * @param logMatches  比較一致したログ数
	 * @param timeMatches 時間が範囲内にあったログ数
	 */
	public void printScanResultCount(int logType, int total, int logMatches, int timeMatches);
	
	/**
	 * スキャン結果統計情報を出力<br/>
	 * @param logType ログ種別ID
	 * @param total ログの総件数
	 * @param logMatches 検索条件一致したログ数
	 */
	public void printScanDetailsResultCount(int logType, int total, int logMatches);
	
	/**
	 * 統計スキャンデータを設定<br/>
	 * @param rowID 明細番号
	 * @param fileName ファイル名
	 * @param total 対象件数
	 * @param count 一致件数
	 */
	public void setTableScanData(int rowID, String fileName, int total, int count);
	
	/**
	 * 詳細スキャンデータを設定<br/>
	 * @param rowID 明細番号
	 * @param total 対象件数
	 * @param count 一致件数
	 */
	public void setTableScanDetailsData(int rowID, int total, int count);
	
	/**
	 * Table　に統計スキャンデータを設定<br/>
	 * @param rowID 明細番号
	 * @param fileName ファイル名
	 * @param count 一致件数
	 */
	public void setTableScanStaticticsDatat(int rowID, String fileName, int count);
	
	/**
	 * スキャン統計結果情報を出力<br/>
	 * @param total 対象件数
	 * @param count 一致件数
	 */
	public void printScanResultStaticticsCount(int total, int count);
}
