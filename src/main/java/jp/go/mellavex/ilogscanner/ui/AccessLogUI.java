package jp.go.mellavex.ilogscanner.ui;

import java.util.Calendar;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ログスキャナのUIクラスから操作を行うためのインターフェース。
 */
public interface AccessLogUI {
	
	/**
	 * ログファイルのディレクトリパスを取得する。
	 * @return ログファイルのディレクトリパス
	 */
	String getFilePath();
	
	/**
	 * ログファイルのフォーマット種類を取得する。
	 * @return ログファイルのフォーマット種類
	 */
    int getSelectedLogFormat();
    int getSelectedAnalogLevel();
	
	/**
	 * 全ファイルの進捗バーを取得する。
	 * @return 全ファイルの進捗バーインスタンス
	 */
    JProgressBar getScanDlgProgressBarTotalObject();

	/**
	 * ファイルの進捗バーを取得する。
	 * @return ファイルの進捗バーインスタンス
	 */
	JProgressBar getScanDlgProgressBarFileObject();
	/**
	 * Unlike getFileNames, this is declared without SystemException, so implementations cannot
	 * throw it here.
	 */
	String[] getFullFileNames();
	String getStrAccessLogFomat();
	
	/**
	 * スキャン処理を中止するかを取得する。
	 * @return true:スキャン処理中止, false:スキャン処理継続
	 */
	boolean isScanCancel();
	
	/**
	 * 解析対象のファイル名の一覧を取得する。
	 * 選択されたログファイルフォーマットに対応したファイルのみリストアップする。
	 * @return ファイル名の一覧
	 */
	String[] getFileNames() throws SystemException;
	
	/**
	 * 解析進捗状況のステータスバーに現在解析中のファイル名を指定する。
	 * @param fname 現在解析中のファイル名
	 */
    void setScanningFileName(String fname);
	
	/**
	 * 解析対象で指定された開始日付を取得する。
	 * ログファイルフォーマットによって取得するロジックを変更する必要がある。
	 * @return 開始日付
	 */
	Calendar getSelectedStartDate();
	
	/**
	 * 解析対象で指定された終了日付を取得する。
	 * ログファイルフォーマットによって取得するロジックを変更する必要がある。
	 * @return 終了日付
	 */
	Calendar getSelectedEndDate();
	
	/**
	 * 対象ファイルのヒット行数とマッチ行数を設定する。
	 * 指定された行と列のデータを設定する。
	 * ０ベースであらわす。
	 * @param id 項目ID
	 * @param signature シグネチャ名
	 * @param detect 検出件数
	 */
    void setTableScanData(int id, String signature, int detect);
	boolean isProcess();
	void setScanningLines(int line);
	String getStartDate();
	String getEndDate();
	String getSelectedAnalogLevelNm();
	int getSelectedOutputType();
	
    void printScanResult(int states, int attack, int hit, String report, String log);
    
    void printScanResultCount(int id, int attack, int hit);

}
