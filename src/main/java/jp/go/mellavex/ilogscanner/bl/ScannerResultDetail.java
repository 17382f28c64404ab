/*
 * Records one detection: the access and error log file names it came from, the scan item name, the
 * line number and whether the attack succeeded, using plain setters and getters. initialize() puts
 * most fields back to empty values so an instance can be reused.
 */
package jp.go.mellavex.ilogscanner.bl;

public class ScannerResultDetail {
	private static String ScannerResultDetail_CLASSNO = "9";

	// 解析対象ファイル名
	private String accessLogFileName;

	// 解析対象エラーログファイル名
	private String errorLogFileName;

	// 検査項目名
	private String scanName;

	// 行番号
	private int line;

	// 攻撃成功フラグ
	private boolean attackCompletedlFlag;

	// set/getter
	public void setAccessLogFileName(String logFileName) {
		this.accessLogFileName = logFileName;
	}

	public String getAccessLogFileName() {
		return this.accessLogFileName;
	}

	public void setErrorLogFileName(String logFileName) {
		this.errorLogFileName = logFileName;
	}

	public String getErrorLogFileName() {
		return this.errorLogFileName;
	}

	public void setScanName(String Name) {
		this.scanName = Name;
	}

	public String getScanName() {
		return this.scanName;
	}

	public void setLine(int lineCount) {
		this.line = lineCount;
	}

	public int getLine() {
		return this.line;
	}

	public void setAttackCompletedlFlag(boolean flag) {
		this.attackCompletedlFlag = flag;
	}

	public boolean getAttackCompletedlFlag() {
		return this.attackCompletedlFlag;
	}

	/**
	 * Resets the fields to "", 0 and false, but errorLogFileName is not touched and keeps any
	 * earlier value.
	 */
	public void initialize() {
		this.accessLogFileName = "";
		this.scanName = "";
		this.line = 0;
		this.attackCompletedlFlag = false;
	}
}
