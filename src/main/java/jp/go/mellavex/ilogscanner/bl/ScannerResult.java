/*
 * Holds one scan item's summary: its ID and name, how many entries were detected, how many attacks
 * succeeded, the ModSec detection count and a tag name. Each value is stored and returned through
 * plain setters and getters with no checks, so counts start at 0 and strings at null until they
 * are set.
 */
package jp.go.mellavex.ilogscanner.bl;

public class ScannerResult {
	private static String ScannerResult_CLASSNO = "8";

	// 検査ID
	private int scanId;

	// 検査項目名
	private String scanName;

	// 検出数
	private int detectCount;

	// 攻撃成功数
	private int attackCompletedCount;

	// ModSec検出数
	private int ModSecDetectCount;

	// tag項目名
	private String modSecTagName;

	// getter setter
	public int getScanId() {
		return scanId;
	}

	public void setScanId(int id) {
		this.scanId = id;
	}

	public String getScanName() {
		return this.scanName;
	}

	public void setScanName(String name) {
		this.scanName = name;
	}

	public int getDetectCount() {
		return this.detectCount;
	}

	public void setDetectCount(int count) {
		this.detectCount = count;
	}

	public int getAttackCompletedCount() {
		return this.attackCompletedCount;
	}

	public void setAttackCompletedCount(int completedCount) {
		this.attackCompletedCount = completedCount;
	}

	public int getModSecDetectCount() {
		return this.ModSecDetectCount;
	}

	public void setModSecDetectCount(int count) {
		this.ModSecDetectCount = count;
	}

	/**
	 * Returns modSecTagName, because the tag accessors are named without the ModSec prefix.
	 */
	public String getTagName() {
		return this.modSecTagName;
	}

	public void setTagName(String name) {
		this.modSecTagName = name;
	}

}
