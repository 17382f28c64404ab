package jp.go.mellavex.ilogscanner.ui;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.bl.AccessLog;
import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread;
import jp.go.mellavex.ilogscanner.bl.ModSecurityLogScannerThread;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ModSecurity用CUI画面のメイン実装クラス
 */
public class CUILogScannerModSecPanel extends Component implements ModSecLogUI{
	/**
	 * Class number passed to SystemException together with the error numbers 1 and 2 used in Scan.
	 */
	private static String CUILogScannerModSecPanel_CLASSNO = "45";   //クラス番号
	
	// 引数情報から解析されたコマンドライン引数解析情報
	protected StandaloneMain.CommandParameter commandParameter;
	
	// ModSecurityログ用設定情報
	protected Config config;
	
	// スキャン結果(0:正常、1:異常)
	protected int scanResult = 0;
	
	// アクセスログオブジェクト
	protected AccessLog accessLog = null;
	
	/**
	 * プライベートなコンストラクタ（インスタンスはcreateInstanceで生成する）
	 */
	private CUILogScannerModSecPanel(StandaloneMain.CommandParameter params, Config config) {
		commandParameter = params;
		this.config = config;
		
	}
	
	/**
	 * インスタンス生成メソッド
	 * 
	 * @param params コマンドライン引数解析情報
	 * @param config ModSecurityログ用設定情報
	 * @return ModSecurity用CUI画面のメイン実装クラス
	 */
	public static CUILogScannerModSecPanel createInstance(StandaloneMain.CommandParameter params, Config config) {
		// This panel is never shown; it exists so LogScannerException has a Component to use as
		// its parent. The constructor is private, so every instance is registered through here.
		CUILogScannerModSecPanel dummyPanel = new CUILogScannerModSecPanel(params, config);
		LogScannerException.setParentComponent(dummyPanel);
		return dummyPanel;
	}
	/**
	 * CUIモードスキャンメソッド(コントロールクラス)
	 * 
	 * <pre>
	 * <ul>
	 * <li>各処理クラスを呼び出すコントロールクラス。</li>
	 * </ul>
	 *</pre>
	 * @return <p>異常終了...... 1 </p>
	 * <p>正常終了...... 0 </p>
	 */
	public int Scan(){
		//スキャン結果を異常とする。
		scanResult = 1;
		// Any exception, or a failed parameter check, leaves scanResult at 1, so the caller sees
		// 1.
		try{
			//パラメータチェック
			if( checkParameter() == true ){
				//アクセスログ指定ありの場合は、ModSecurityLogScannerThreadを呼び出す。
				LogScannerThreadManage threadManage = null;
				// An empty access log list selects the statistics scanner, which works from the
				// error logs alone.
				if(!commandParameter.AccessLog.isEmpty()){
					threadManage = new LogScannerThreadManage(new ModSecurityLogScannerThread(this));
				} else {
					threadManage = new LogScannerThreadManage(new ModSecStatisticsLogScannerThread(this));
				}
				// Scan blocks on join, so the threads' printScanResult calls, which set 0 only when
				// the scan ended normally, finish before scanResult is returned.
				threadManage.start();
				//Threadの終了を待ち合わせる。
				threadManage.join();
			}
			
		} catch(VirtualMachineError e){
			// The SystemException is thrown and caught at once and never leaves Scan; Scan returns
			// 1 afterwards.
			try { throw new SystemException(e, CUILogScannerModSecPanel_CLASSNO, 1); } catch (Exception e1) { }
		} catch(SystemException e){
			// try-catch文は入れているが、catch文の処理ブロックは記載しない
		} catch(Exception e){
			// Same handling as above, with error number 2 instead of 1 to tell the two cases
			// apart.
			try { throw new SystemException(e, CUILogScannerModSecPanel_CLASSNO, 2); } catch (Exception e1) { }
		}
		//スキャン結果を返す。
		return scanResult;
	}

	/**
	 * パラメータチェック
	 * <pre>
	 * <ul>
	 * <li>詳細設定値、アクセスログ形式、エラーログ形式をチェックする。</li>
	 * </ul>
	 * </pre>
	 * @return checkResult(チェックNG時→false,チェックOK時→true)
	 */
	protected boolean checkParameter() throws SystemException{
		//パラメータチェックを設定する。
		boolean checkResult = true;
		// All three checks always run, even after one fails, so every problem is written to the
		// error log in one pass. checkDetailInfo runs first and is the only place that calls
		// setListApacheColumns.
		if( checkDetailInfo() == false ){
			checkResult = false;
		}
		// アクセスログ形式チェック
		if( checkAccessLogType() == false ){
			checkResult = false;
		}
		// エラーログ形式チェック
		if( checkErrorLogType() == false ){
			checkResult = false;
		}
		return checkResult;
	}

	/**
	 * アクセスログ形式チェック
	 * @return チェックNG時=false, チェックOK時=true
	 */
	protected boolean checkAccessLogType() throws SystemException{
		boolean result = true;

		boolean columnCheck = true;
		StringBuffer columnErrorFile = new StringBuffer();
		
		// Each check creates the shared AccessLog if it is still null, so it does not matter which
		// check runs first.
		if(accessLog == null)
		{
			accessLog = new AccessLog();
		}

		// Only Apache is accepted here. IIS and IIS_W3C are rejected with CE006, even though
		// getSelectedLogFormat maps them to 2 and 1.
		switch (commandParameter.LogType) {
		case Apache:
			for (File file: commandParameter.AccessLog) {
				// 3 is the Apache code, the same value that getSelectedLogFormat returns.
				if( !accessLog.checkHeadder(file, 3) )
				{
					columnCheck = false;
					// Every failing file is listed, each followed by CommonConsts.CR, so CE009
					// names all bad files at once. An empty file list passes.
					columnErrorFile.append(file.getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			if( columnCheck == false ){
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE009", new String[] { columnErrorFile.toString() }, false), true);
				result = false;
			}
			break;
			
		default:
			LogUtil.writeErrorLog(MsgInfo.getMessage("CE006", new String[] { "入力ファイルのログタイプ形式" }, false), true);
			result = false;
		}

		return result;
	}

	/**
	 * エラーログ形式チェック
	 * @return チェックNG時=false, チェックOK時=true
	 */
	protected boolean checkErrorLogType() throws SystemException{
		boolean result = true;

		boolean columnCheck = true;
		StringBuffer columnErrorFile = new StringBuffer();
		
		if(accessLog == null)
		{
			accessLog = new AccessLog();
		}

		int type;
		// Same mapping as getSelectedErrorLogType: 2.2 gives 1, 2.4 gives 2, anything else falls
		// back to 1.
		switch (commandParameter.ErrorLogType) {
		case Ver2_2:
			type = 1;
			break;
		case Ver2_4:
			type = 2;
			break;
		default:
			type = 1;
			break;
		}

		String format = config.modSecurityLogSection.ErrorLogFormat;
		for (File file: commandParameter.ErrorLog) {
			// Each error log header is checked against the configured ErrorLogFormat. An empty
			// ErrorLog list passes.
			if( !accessLog.checkHeadderErrorLog(file, type, format) )
			{
				columnCheck = false;
				columnErrorFile.append(file.getName());
				columnErrorFile.append(CommonConsts.CR);
			}
		}
		if( columnCheck == false ){
			LogUtil.writeErrorLog(MsgInfo.getMessage("CE018", new String[] { columnErrorFile.toString() }, false), true);
			result = false;
		}
		return result;
	}

	/**
	 * 詳細設定値チェック
	 * @return チェックNG時=false, チェックOK時=true
	 */
	private boolean checkDetailInfo() throws SystemException{
		boolean result = true;

		if(accessLog == null)
		{
			accessLog = new AccessLog();
		}
		
		//アクセスログフォーマット
		if( accessLog.checkAccessLogFormat(config.modSecurityLogSection.AccessLogFormat) == false ){
			LogUtil.writeErrorLog(MsgInfo.getMessage("CE006", new String[] { "入力されたログフォーマット" }, false), true);
			result = false;
		}
		//エラーログフォーマット
		if( accessLog.checkErrorLogFormat(config.modSecurityLogSection.ErrorLogFormat) == false ){
			LogUtil.writeErrorLog(MsgInfo.getMessage("CE006", new String[] { "入力されたエラーログフォーマット" }, false), true);
			result = false;
		}
		//スキャン対象期間の開始日・終了日が両方入力されている場合
		if (config.modSecurityLogSection.ScanDateFrom.length() > 0 && config.modSecurityLogSection.ScanDateTo.length() > 0) {
			//スキャン対象期間チェック
			if (config.modSecurityLogSection.ScanDateFrom.compareTo(config.modSecurityLogSection.ScanDateTo) > 0) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE006", new String[] { "日付の範囲" }, false), true);
				result = false;
			}
		}

		//チェックがOKの場合、ApacheHTTP Serverに対する正しい解析情報を設定する。
		if( result == true ){
			// The column list is set only after every detail check passes, so a bad format is
			// never installed.
			accessLog.setListApacheColumns(config.modSecurityLogSection.AccessLogFormat);
		}
		return result;
	}

	/**
	 * 出力先フォルダパスを取得する。
	 *
	 * @return 出力先フォルダパス
	 */
	@Override
	public synchronized String getFilePath() {
		return commandParameter.OutDir.getPath();
	}

	/**
	 * アクセスログファイルフルパスを取得する。
	 *
	 * @return アクセスログファイルフルパス
	 */
	@Override
	public synchronized String getFullFileName() {
		String fullFileName = null;
		// Only the first file is reported. The result is null when no access log was given.
		if(commandParameter.AccessLog.size() > 0){
			fullFileName = commandParameter.AccessLog.get(0).toString();
		}
		return fullFileName;
	}

	/**
	 * アクセスログファイル名を取得する。
	 *
	 * @return アクセスログファイル名
	 */
	@Override
	public synchronized String getFileName() throws SystemException{
		String fileName = null;
		if(commandParameter.AccessLog.size() > 0){
			fileName = commandParameter.AccessLog.get(0).getName();
		}
		return fileName;
	}

	/**
	 * エラーログファイルフルパスを取得する。
	 *
	 * @return エラーログファイルフルパス
	 */
	@Override
	public synchronized String getErrorLogFullFileName() {
		String fullFileName = null;
		// Only the first file is reported. The result is null when no error log was given.
		if(commandParameter.ErrorLog.size() > 0){
			fullFileName = commandParameter.ErrorLog.get(0).toString();
		}
		return fullFileName;
	}

	/**
	 * エラーログファイル名を取得する。
	 *
	 * @return エラーログファイル名
	 */
	@Override
	public synchronized String getErrorLogFileName() throws SystemException{
		String fileName = null;
		if(commandParameter.ErrorLog.size() > 0){
			fileName = commandParameter.ErrorLog.get(0).getName();
		}
		return fileName;
	}

	/**
	 * 選択されたログフォーマットの種類を取得する（Apache,IIS,IISW3C）
	 *
	 * @return Apache=3, IIS=2, IISW3C=1
	 */
	@Override
	public synchronized int getSelectedLogFormat() {
		switch (commandParameter.LogType) {
		case Apache:
			return 3;
		case IIS:
			return 2;
		case IIS_W3C:
			return 1;
		default:
			// Unknown log types fall back to Apache (3), matching the default in
			// getSelectedLogFormatString.
			return 3;
		}
	}

	/**
	 * 選択されたログフォーマットの文字列を取得する
	 *
	 * @return Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ、IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ、IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ
	 */
	public synchronized String getSelectedLogFormatString(){
		switch (commandParameter.LogType) {
		case Apache:
			return "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
		case IIS:
			return "IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ";
		case IIS_W3C:
			return "IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ";
		default:
			return "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
		}
	}
	/**
	 * 選択された分析レベルを取得する（標準、詳細）
	 *
	 * @return 標準=0, 詳細=1
	 */
	@Override
	public synchronized int getSelectedAnalogLevel() {
		switch (commandParameter.Level) {
		case Standard:
			return 0;
		case Detail:
			return 1;
		default:
			// Unknown levels count as 標準 (0), the same as in getSelectedAnalogLevelNm.
			return 0;
		}
	}

	/**
	 * 選択された分析レベルの文字列を取得する
	 *
	 * @return 選択された分析レベルの文字列(標準、詳細)
	 */
	@Override
	public synchronized String getSelectedAnalogLevelNm(){
		switch (commandParameter.Level) {
		case Standard:
			return "標準";
		case Detail:
			return "詳細";
		default:
			return "標準";
		}
	}
	
	/**
	 * アクセスログフォーマット文字列を取得する
	 *
	 * @return strAccessLogFomat
	 */
	@Override
	public String getStrAccessLogFomat() {
		return config.modSecurityLogSection.AccessLogFormat;
	}

	/**
	 * エラーログフォーマット文字列を取得する
	 *
	 * @return strErrorLogFormat
	 */
	@Override
	public String getStrErrorLogFormat() {
		return config.modSecurityLogSection.ErrorLogFormat;
	}

	/**
	 * 選択されたスキャン対象期間設定の開始日(カレンダークラス)を取得する
	 *
	 * @return 選択された分析開始日(カレンダー)
	 */
	@Override
	public synchronized Calendar getSelectedStartDate() {
		Date date = config.modSecurityLogSection.getScanDateFrom();
		// An unset start date gives null here, but getStartDate gives "" for the same case.
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
	/**
	 * 選択されたスキャン対象期間設定の終了日(カレンダークラス)を取得する
	 *
	 * @return 選択された分析終了日(カレンダー)
	 */
	@Override
	public synchronized Calendar getSelectedEndDate() {
		Date date = config.modSecurityLogSection.getScanDateTo();
		if (date == null) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
	/**
	 * 選択されたスキャン対象期間設定の開始日(テキスト)を取得する
	 *
	 * @return 選択された分析開始日(テキスト)
	 */
	@Override
	public synchronized String getStartDate() {
		Date date = config.modSecurityLogSection.getScanDateFrom();
		if (date == null) {
			return "";
		}
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe.
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		return format.format(date);
	}
	/**
	 * 選択されたスキャン対象期間設定の終了日(テキスト)を取得する
	 *
	 * @return 選択された分析終了日(テキスト)
	 */
	@Override
	public synchronized String getEndDate() {
		Date date = config.modSecurityLogSection.getScanDateTo();
		if (date == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
		return format.format(date);
	}
	/**
	 * 選択されたレポート出力形式を数値で取得する（HTML、TEXT、XML、ALL）
	 *
	 * @return HTML=1, TEXT=2, XML=3, ALL=4
	 */
	@Override
	public synchronized int getSelectedOutputType() {
		switch (commandParameter.ReportType) {
		case HTML:
			return 1;
		case TEXT:
			return 2;
		case XML:
			return 3;
		case ALL:
			return 4;
		default:
			// Unknown report types fall back to HTML (1).
			return 1;
		}
	}

	/**
	 * 選択されたエラーログ形式種別を数値で取得する（2.2系、2.4系）
	 *
	 * @return 2.2系=1, 2.4系=2
	 */
	@Override
	public synchronized int getSelectedErrorLogType() {
		int type;
		switch (commandParameter.ErrorLogType) {
		case Ver2_2:
			type = 1;
			break;
		case Ver2_4:
			type = 2;
			break;
		default:
			type = 1;
			break;
		}
		return type;
	}

	/**
	 * テーブル定義されたスキャンデータを伝播する
	 */
	@Override
	public void setTable() { }

	/**
	 * スキャン中のファイル名を伝播する
	 * @param strFullFileName フルパスのファイル名
	 */
	@Override
	public void setLabelScanning(String strFullFileName) {
		// nop;
	}

	/**
	 * アクセスログファイルを伝播する
	 * @param strAccessFileName アクセスログファイル名
	 */
	@Override
	public void setLabelAccessLogFile(String strAccessFileName) {
		// nop;
	}

	/**
	 * スキャンデータ件数を伝播する
	 * @param id ID
	 * @param signature シグネチャ
	 * @param detect 検出件数
	 */
	@Override
	public synchronized void setTableScanData(int id  ,String signature  ,int detect) {
		// nop;
	}
	/**
	 * スキャンデータ件数を伝播する
	 * @param id ID
	 * @param signature シグネチャ
	 * @param detect 検出件数
	 * @param modSecDetect ModSecurity検出件数
	 */
	@Override
	public synchronized void setTableScanData(int id  ,String signature  ,int detect, int modSecDetect){
		// nop;
	}
	/**
	 * スキャン詳細件数を伝播する
	 * @param ipAddressCount IPアドレス数
	 * @param notRecordedSqlCount SQLインジェクション未記入件数
	 * @param webServerCount WebServer重大件数
	 */
	@Override
	public synchronized void setTableScanDetailsData(int ipAddressCount ,int notRecordedSqlCount  ,int webServerCount) {
		// nop;
	}

	/**
	 * 統計スキャンデータ件数を伝播する
	 * @param id ID
	 * @param signature シグネチャ
	 * @param modSecDetect ModSecurity検出件数
	 */
	@Override
	public synchronized void setTableScanStaticticsDatat(int id  ,String signature  ,int modSecDetect) {
		// nop;
	}

	/**
	 * スキャンファイル名を伝播する
	 * @param fileName ファイル名
	 */
	@Override
	public synchronized void setScanningFileName(String fileName) {
		// nop;
	}
	/**
	 * スキャン中のデータ行目を伝播する
	 * @param lines 解析行数
	 */
	@Override
	public synchronized void setScanningLines(int lines) {
		// nop;
	}

	/**
	 * ログ分析処理の終了(初期化+スレッド終了)
	 * @param states 終了ステータス
	 * @param attack 攻撃検出件数
	 * @param report 分析レポート
	 * @param log エラーログ
	 */
	@Override
	public synchronized void printScanResult(int states ,int attack  ,String report ,String log){
		//終了ステータスが正常(1)の場合に、スキャン結果:正常(0)とする。
		if( states == 1 ){
			// The scanner reports success as 1, which is turned into this class's success code 0.
			scanResult = 0;
		} else{
		//上記以外の場合に、スキャン結果:異常(1)とする。
			scanResult = 1;
		}
	}
	/**
	 * ログ分析処理の終了(初期化+スレッド終了)
	 * @param states 終了ステータス
	 * @param attack 攻撃検出件数
	 * @param hit ヒット件数
	 * @param report 分析レポート
	 * @param log エラーログ
	 */
	@Override
	public synchronized void printScanResult(int states ,int attack  ,int hit  ,String report ,String log){
		//終了ステータスが正常(1)の場合に、スキャン結果:正常(0)とする。
		if( states == 1 ){
			// Same conversion as above: state 1 becomes 0, anything else becomes 1.
			scanResult = 0;
		} else{
		//上記以外の場合に、スキャン結果:異常(1)とする。
			scanResult = 1;
		}
	}

	/**
	 * 統計スキャン結果を伝播する
	 * @param id ID
	 * @param modSecDetect ModSecurity検出件数
	 */
	@Override
	public synchronized void printScanResultStaticticsCount(int id  ,int modSecDetect ){
		// nop;
	}

	/**
	 * スキャン結果を伝播する
	 * @param id ID
	 * @param attack 攻撃検出件数
	 * @param hit ヒット件数
	 */
	@Override
	public synchronized void printScanResultCount(int id  ,int attack  ,int hit){
		// nop;
	}


	/**
	 * スキャン結果を伝播する
	 * @param id ID
	 * @param attack 攻撃検出件数
	 * @param hit ヒット件数
	 * @param modSecDetect ModSecurity検出件数
	 */
	@Override
	public synchronized void printScanResultCount(int id  ,int attack  ,int hit  ,int modSecDetect){
		// nop;
	}
	

	/**
	 * スキャン詳細結果を伝播する
	 * @param ipAddressCount IPアドレス数
	 * @param notRecordedSqlCount SQLインジェクション未記入件数
	 * @param webServerCount WebServer重大件数
	 */
	@Override
	public synchronized void printScanDetailsResultCount(int ipAddressCount  ,int notRecordedSqlCount  ,int webServerCount){
		// nop;
	}
	
	/**
	 * スキャン全体状況表示のための進捗状況バーのオブジェクトを返す
	 * @return null
	 */
	@Override
	public JProgressBar getScanDlgProgressBarTotalObject(){ return null; }

	/**
	 * ファイルごとのスキャン状況表示のための進捗状況バーのオブジェクトを返す
	 * @return null
	 */
	@Override
	public JProgressBar getScanDlgProgressBarFileObject(){ return null; }

	/**
	 * スキャン対象のアクセスログファイルのフルパスの一覧を返す。
	 * @return null
	 */
	@Override
	public String[] getFullFileNames() { return null; }

	/**
	 * スキャンがキャンセルされたかを返す。
	 * @return false
	 */
	@Override
	public boolean isScanCancel() { return false; }

	/**
	 * スキャン対象のアクセスログファイルの一覧を返す。
	 * @return null
	 */
	@Override
	public String[] getFileNames() throws SystemException { return null; }

	/**
	 * 処理を継続するかを返す。
	 * @return true
	 */
	@Override
	public boolean isProcess() { return true; }
}
