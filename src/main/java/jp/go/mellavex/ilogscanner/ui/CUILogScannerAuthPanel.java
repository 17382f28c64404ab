/*
 * Runs an authentication-log scan from the command line, answering the AuthLogUI queries the scan
 * thread makes from the command parameters and the config file, while the display and progress
 * callbacks do nothing. createInstance builds the object and registers it with LogScannerException
 * as parent component, which is possible because the class extends Component. Scan first validates
 * the config and the input-file headers, then runs a LogScannerAuthThread over this object inside
 * LogScannerAuthThreadManage and waits for it. Most getters are synchronized and turn enum choices
 * from the command line into the integer codes the scanner expects. Scan returns 0 only when the
 * checks pass and the thread finishes without an exception; otherwise it returns 1.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.bl.AuthLog;
import jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition;
import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerAuthThreadManage;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * 認証ログスキャン処理クラス
 *
 *
 */
public class CUILogScannerAuthPanel extends Component implements AuthLogUI{
	
	// クラス番号 
	private static String CUILogScannerAuthPanel_CLASSNO = "46";
	/**
	 * commandParameter supplies the log type, input files (AccessLog), output directory and report
	 * type; config supplies authLogSection with the date range, syslog format, permitted IPs and
	 * detection thresholds.
	 */
	protected StandaloneMain.CommandParameter commandParameter;
	protected Config config;
	
	// スキャン結果を保持する。
	protected int scanResult =0;
	
	// 認証ログ
	protected AuthLog authLog = null;
	
	/**
	 * コンストラクタ
	 * 
	 * @param params
	 * @param config 
	 */
	private CUILogScannerAuthPanel(StandaloneMain.CommandParameter params, Config config){
		// The constructor is private, so instances come only from createInstance, which also
		// performs the parent-component registration.
		commandParameter=params;
		this.config = config;
	}
	
	public static CUILogScannerAuthPanel createInstance(StandaloneMain.CommandParameter params, Config config)
	{
		CUILogScannerAuthPanel dummyPanel = new CUILogScannerAuthPanel(params, config);
		// The instance is registered before it is returned, so exceptions raised during the scan
		// already have it as their parent component.
		LogScannerException.setParentComponent(dummyPanel);
		return dummyPanel;
	}
		
	/**
	 * スキャン処理を実行する
	 *
	 * @return int
	 */
	public int Scan(){
		// Starts at 1 and becomes 0 only after join returns, so failed parameter checks and every
		// caught exception leave the result at 1.
		scanResult=1;
		
		try {
			// 実行前パラメータチェック処理
			if(checkParameter()){
				// 処理開始
				LogScannerAuthThreadManage lstm_thread = new LogScannerAuthThreadManage(
						new LogScannerAuthThread(this));
				lstm_thread.start();
				setScanStart(true);
				// join blocks until the scan thread ends, which makes Scan synchronous; without it
				// scanResult would be set to 0 while the scan was still running.
				lstm_thread.join();
				scanResult=0;
			}
		} catch (VirtualMachineError e2)
		{
			// JVMエラー
			try {
				// The JVM error is wrapped in a SystemException with this class number and code 1;
				// the throw is caught right here, so Scan returns 1 instead of propagating it.
				throw new SystemException(e2,CUILogScannerAuthPanel_CLASSNO,1);
			} catch (Exception e) {
			}
		} catch (SystemException e) {
		} catch (Exception e) {
			// その他システムエラー
			try {
				// Any other exception is wrapped the same way with code 2.
				throw new SystemException(e,CUILogScannerAuthPanel_CLASSNO,2);
			} catch (Exception e1) {
			}
		}
		return scanResult;
	}
	
	/**
	 * スキャン開始状態を設定する（本クラスでは処理なし）
	 *
	 * @param sss_flg
	 */
	public void setScanStart(boolean sss_flg) {}
	
	/**
	 * キャンセルフラグを設定する（本クラスでは処理なし）
	 * 
	 * @param sc
	 */
	public void setCancelflg(boolean sc) {}
	
	/**
	 * 実行前パラメータチェック処理
	 *
	 * @return boolean
	 * @throws SystemException
	 */
	protected boolean checkParameter() throws SystemException{
		
		// 戻り値
		boolean re = true;
		
		// 詳細情報未設定チェック処理
		if(!checkDetailInfo()){
			re = false;
		}
		
		// Both checks run even when the first fails, so a single run logs every detail error and
		// every header error.
		if(!checkAuthLogType()){
			re = false;
		}
		
		return re;
	}
	
	/**
	 * Checks the header of each input file against the selected log type; names of failing files
	 * are collected and reported in one error message, e.g. if a.log and b.log both fail, the
	 * parameter is "a.log" CR "b.log" CR.
	 */
	protected boolean checkAuthLogType() throws SystemException {
		
		// 戻り値
		boolean re = true;

		// 全ファイルのヘッダチェックが成功した場合、trueのままとなる。
		boolean columnCheck = true;

		StringBuffer columnErrorFile = new StringBuffer();
		// authLog is created on first use and reused by later calls.
		if (authLog == null) {
			
			authLog = new AuthLog();
		}
		
		switch (commandParameter.LogType)
		{
		case SSH:
			for (File logFile : commandParameter.AccessLog) {
				// Only the sshd check also needs the syslog format code: 2 for RSYSLOG_FileFormat,
				// 1 for anything else.
				if (!authLog.checkHeaderSshd(logFile,
						getSelectedSysLogFormat())) {
					columnCheck = false;
					columnErrorFile.append(logFile.getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			
			if (!columnCheck) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE022",new String[] {
						columnErrorFile.toString()}, false), true);
				re = false;
			}
			break;
		case VSFTPD:
			for (File logFile : commandParameter.AccessLog) {
				if (!authLog.checkHeaderVsftpd(logFile)) {
					columnCheck = false;
					columnErrorFile.append(logFile.getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			
			if (!columnCheck) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE023",new String[] {
						columnErrorFile.toString()}, false), true);
				re = false;
			}
			break;
		case WUFTPD:
			for (File logFile : commandParameter.AccessLog) {
				if (!authLog.checkHeaderWuftpd(logFile)) {
					columnCheck = false;
					columnErrorFile.append(logFile.getName());
					columnErrorFile.append(CommonConsts.CR);
				}
			}
			
			if (!columnCheck) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE024",new String[] {
						columnErrorFile.toString()}, false), true);
				re = false;
			}
			break;
		// Any log type other than the three handled cases is rejected with the generic CE006
		// message.
		default:
			LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",new String[] {
				"入力ファイルのログタイプ形式"}, false), true);
			re = false;
			break;
		}
		
		return re;
	}
	
	/**
	 * 詳細情報未設定チェック処理
	 *
	 * @return boolean
	 * @throws SystemException
	 */
	protected boolean checkDetailInfo() throws SystemException {
		
		// 戻り値
		boolean re = true;
			
		// 検出日付範囲 
		// 何れかの文字列がnullまたは長さが0の場合、チェックはスキップする
		if ((config.authLogSection.ScanDateFrom != null) && (config.authLogSection.ScanDateFrom.length() > 0)
				&& (config.authLogSection.ScanDateTo != null) && (config.authLogSection.ScanDateTo.length() > 0)) {
			// compareTo orders the strings character by character, so a "from" value that sorts
			// after the "to" value is reported as an invalid date range.
			if (config.authLogSection.ScanDateFrom.compareTo(config.authLogSection.ScanDateTo) > 0) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",
						new String[] { "日付の範囲" }, false), true);
				re = false;
			}
		}
		
		// A null or empty permitted-IP setting skips validation; otherwise the whole string is
		// checked by LogScannerAuthApplet.checkPermitIp.
		if ((config.authLogSection.PermitIPAddress != null)
				&& (config.authLogSection.PermitIPAddress.length() > 0)) {
			if (!LogScannerAuthApplet.checkPermitIp(config.authLogSection.PermitIPAddress)) {
				LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",
						new String[] { "アクセス許可IPアドレス" }, false), true);
				re = false;
			}
		}
		
		return re;
	}
	
	/**
	 * 出力先ディレクトリのパスを取得する
	 *
	 * @return String
	 */
	public synchronized String getFilePath() {
		// Returns the output directory, not an input log path.
		return commandParameter.OutDir.getPath();
	}

	public synchronized String[] getFullFileNames() {
		
		File selectFiles[]	= null;	
		String fullFileName[]	= null;
		
		// The array follows the iteration order of AccessLog; an empty list yields an empty array.
		selectFiles = commandParameter.AccessLog.toArray(new File[commandParameter.AccessLog.size()]);
		
		fullFileName = new String[selectFiles.length];
		
		for(int num=0; num < selectFiles.length; num++ ){
			// toString gives the path as the File was built, so it stays relative if it was given
			// that way.
			fullFileName[num] = selectFiles[num].toString();
		}
		
		return fullFileName;
	}

	public synchronized String[] getFileNames() throws SystemException {
		
		File selectFiles[]	= null;	
		String fileName[]	= null;
		
		selectFiles = commandParameter.AccessLog.toArray(new File[commandParameter.AccessLog.size()]);
		
		fileName = new String[selectFiles.length];
		
		for(int num=0; num < selectFiles.length; num++ ){
			// getName keeps only the last path element, e.g. logs/secure becomes secure.
			fileName[num] = selectFiles[num].getName();
		}
		
		return fileName;
	}
	
	/**
	 * Codes: SSH 1, VSFTPD 2, WUFTPD 3; any other value falls back to 1, the same as SSH.
	 */
	public synchronized int getSelectedLogFormat() {
		
		switch (commandParameter.LogType)
		{
		case SSH:
			return 1;
		case VSFTPD:
			return 2;
		case WUFTPD:
			return 3;
		default:
			return 1;
		}
	}
	
	/**
	 * Display labels in the same order as the codes above; the default also matches SSH.
	 */
	public synchronized String getSelectedLogFormatString() {
		
		switch (commandParameter.LogType)
		{
		case SSH:
			return "CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)";
		case VSFTPD:
			return "CentOS6系/RHEL6系 vsftpd(FTP)のvsftpd形式ログ";
		case WUFTPD:
			return "CentOS6系/RHEL6系 vsftpd(FTP)のwu-ftpd形式ログ";
		default:
			return "CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)";
		}
	}
	
	public synchronized int getSelectedSysLogFormat(){
		// AuthLogFormat must be non-null here, because equals is called on it.
		if(config.authLogSection.AuthLogFormat.equals("RSYSLOG_FileFormat")){
			return 2;
		}
		return 1;
	}
	
	public synchronized Calendar getSelectedStartDate() {
		
		// Returns null when no start date is configured, so callers must accept a null Calendar.
		Date date = config.authLogSection.getScanDateFrom();
		if(date == null){
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	public synchronized Calendar getSelectedEndDate() {
		
		Date date = config.authLogSection.getScanDateTo();
		if(date == null){
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}
	
	public synchronized String getStartDate() {
		
		Date date = config.authLogSection.getScanDateFrom();
		if(date == null){
			return "";
		}
		// A new formatter is made on each call, so no SimpleDateFormat instance is shared between
		// threads; an unset date gives "".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		return dateFormat.format(date);
	}

	public synchronized String getEndDate() {
		
		Date date = config.authLogSection.getScanDateTo();
		if(date == null){
			return "";
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		return dateFormat.format(date);
	}
	
	public synchronized int getSelectedOutputType() {
		
		// Codes: HTML 1, TEXT 2, XML 3, ALL 4; any other value falls back to 1.
		switch (commandParameter.ReportType)
		{
		case HTML:
			return 1;
		case TEXT:
			return 2;
		case XML:
			return 3;
		case ALL:
			return 4;
		default:
			return 1;
		}
	}
	
	public synchronized AuthLogScannerCondition getDetectionCondition() {
		
		AuthLogScannerCondition cond = new AuthLogScannerCondition();
		// Without a config file the built-in default condition is returned; otherwise each
		// detection is enabled only when both of its settings are non-empty.
		if (!config.isExistFile()) {
			return AuthLogScannerCondition.createInstanceDefault();
		} else {
			//多数ログインの検出
			if (!"".equals(config.authLogSection.ManyLoginCount) && !"".equals(config.authLogSection.ManyLoginUnit)) {
				cond.enableManyLoginDetection = true;
				// Values are trimmed before parsing, e.g. " 5 " becomes 5; non-numeric text makes
				// Integer.parseInt throw NumberFormatException to the caller.
				cond.manyLoginCount = Integer.parseInt(config.authLogSection.ManyLoginCount.trim());
				cond.manyLoginUnit = config.getUnitId(config.authLogSection.ManyLoginUnit.trim());
			} 
			//集中ログインの検出
			if (!"".equals(config.authLogSection.ConcentrateLoginCount) && !"".equals(config.authLogSection.ConcentrateLoginUnit)) {
				cond.enableConcentLoginDetection = true;
				cond.concentLoginCount  = Integer.parseInt(config.authLogSection.ConcentrateLoginCount.trim());
				cond.concentLoginUnit = config.getUnitId(config.authLogSection.ConcentrateLoginUnit.trim());
			} 
			//多量ファイルアクセス
			if (!"".equals(config.authLogSection.ManyFileAccessCount) && !"".equals(config.authLogSection.ManyFileAccessUnit)) {
				cond.enableFileManyAcsDetection = true;
				cond.fileManyAcsCount = Integer.parseInt(config.authLogSection.ManyFileAccessCount.trim());
				cond.fileManyAcsUnit = config.getUnitId(config.authLogSection.ManyFileAccessUnit.trim());
			} 
			//ログイン時間長の検出
			if (!"".equals(config.authLogSection.LongTimeLoginCount) && !"".equals(config.authLogSection.LongTimeLoginUnit)) {
				cond.enableLongLoginDetection = true;
				cond.longTimeLoginCount = Integer.parseInt(config.authLogSection.LongTimeLoginCount.trim());
				cond.longTimeLoginUnit = config.getUnitId(config.authLogSection.LongTimeLoginUnit.trim());
			} 
			//ログイン時間外の検出
			if (!"".equals(config.authLogSection.BusinessHourFrom) && !"".equals(config.authLogSection.BusinessHourTo)) {
				cond.enableBussnessHourDetection = true;
				// Business hours are kept as trimmed strings, not parsed here.
				cond.bussnessHourFrom = config.authLogSection.BusinessHourFrom.trim();
				cond.bussnessHourTo = config.authLogSection.BusinessHourTo.trim();
			} 
			//アクセス許可IPアドレスによる検出
			if (!"".equals(config.authLogSection.PermitIPAddress)) {
				cond.enablePermitIpDetection = true;
				// The whole permitted-IP string is passed to setPermitIps for splitting.
				cond.setPermitIps(config.authLogSection.PermitIPAddress);
			}
			return cond;
		}
	}

	/**
	 * Result and progress callbacks are empty because command-line mode shows nothing while
	 * scanning.
	 */
	public synchronized void printScanResult(int kind, int num, String summary) {}
	
	public synchronized void printScanResultCount(int index, int sigDetectCntVal,
			int totalRecordCount) {}

	public synchronized void setScanningFileName(String fileName) {}

	public synchronized void setScanningLines(int intLines) {}

	public synchronized void setTableScanData(int index, String sigFilename,
			int detectCount) {}
	
	/**
	 * Always reports that processing is active.
	 */
	public boolean isProcess() {
		return true;
	}
	
	public JProgressBar getScanDlgProgressBarTotalObject() {
		// No progress bars exist in this mode, so callers must handle null.
		return null;
	}

	public JProgressBar getScanDlgProgressBarFileObject() {
		return null;
	}

	public boolean isScanCancel() {
		// Always false, so the scan thread is never asked to cancel.
		return false;
	}

}
