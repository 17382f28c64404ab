package jp.go.mellavex.ilogscanner.bl;

/**
 * 24 . ModSec統計結果情報クラス <br>
 * ModSecurity統計結果の情報を格納するためのクラスです。
 *
 */
public class ModSecStatisticsInfo extends ScannerReportInfo {

	/** エラークラスとエラーの定数 */
	private static String ModSecStatisticsInfo_CLASSNO = "24";

	/** アクセスログファイル名 */
	private String accessFileName = "";
	/** Modsecurityログファイル名 */
	private String errorFileName = "";
	/** Modsecurityログ保存フォルダパス */
	private String errorFilePath = "";
    /** Modsecurityログ解析開始予定日時 */
    private String errorStartDate = "";
    /** Modsecurityログ解析終了予定日時 */
    private String errorEndDate = "";

    /**
     * 
     * 機能名　: アクセスログファイル名を取得する。
     * 機能名(英): getAccessFileLogName
     * 概要    ：
     * 引　数  ：
     * 戻り値  ： String
     */

	public String getAccessFileLogName() {
		return this.accessFileName;
	}

    /**
     * 
     * 機能名　: アクセスログファイル名を設定する。
     * 機能名(英): setAccessFileLogName
     * 概要    ：
     * 引　数  ： String fileName
     * 戻り値  ：
     */

	public void setAccessFileLogName(String fileName) {
		// A null name is stored as an empty string, so getAccessFileLogName() never returns null.
		if (fileName == null) {
			fileName = "";
		}
		this.accessFileName = fileName;
	}

    /**
     * 
     * 機能名　: ModSecurityエラーログファイル名を設定する。
     * 機能名(英): setErrorFileName
     * 概要    ：
     * 引　数  ： String fileName
     * 戻り値  ：
     */

	public void setErrorFileName(String fileName) {
		// Same rule as the access log name: null becomes "", so getErrorFileName() never returns
		// null.
		if (fileName == null) {
			fileName = "";
		}
		this.errorFileName = fileName;
	}

    /**
     * 
     * 機能名　: ModSecurityエラーログファイル名を取得する。
     * 機能名(英): getErrorFileName
     * 概要    ：
     * 引　数  ：
     * 戻り値  ： String
     */
	public String getErrorFileName() {
		return this.errorFileName;
	}

    /**
     * 
     * 機能名　: ModSecurityログ保存場所を返す。
     * 機能名(英): getErrorFilePath
     * 概要    ：
     * 引　数  ：
     * 戻り値  ： String
     */
	public String getErrorFilePath() {
		return this.errorFilePath;
	}

    /**
     * 
     * 機能名　：ModSecurityログ保存場所を設定する。
     * 機能名(英): setErrorFilePath
     * 概要    ：
     * 引　数  ： String filePath
     * 戻り値  ：
     */
	public void setErrorFilePath(String filePath) {
		// Unlike the two file name setters, the path and both date setters store null as given,
		// and the tests expect that.
		this.errorFilePath = filePath;
	}

	/**
	 * errorStartDateを取得します。
	 * 
	 * @return errorStartDate
	 */
	public String getErrorStartDate() {
		return errorStartDate;
	}

	/**
	 * errorStartDateを設定します。
	 * 
	 * @param errorStartDate
	 *            設定する errorStartDate
	 */
	public void setErrorStartDate(String errorStartDate) {
		// Dates are kept as plain strings and stored without parsing, so any text reads back
		// unchanged.
		this.errorStartDate = errorStartDate;
	}

	/**
	 * errorEndDateを取得します。
	 * 
	 * @return errorEndDate
	 */
	public String getErrorEndDate() {
		return errorEndDate;
	}

	/**
	 * errorEndDateを設定します。
	 * 
	 * @param errorEndDate
	 *            設定する errorEndDate
	 */
	public void setErrorEndDate(String errorEndDate) {
		this.errorEndDate = errorEndDate;
	}

}
