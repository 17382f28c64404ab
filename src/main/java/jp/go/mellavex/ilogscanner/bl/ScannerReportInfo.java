/*
 * Holds the values for one scan's report: scan status, scan time as text, the access log file
 * names, their folder, the total detection count, the filter and log date ranges, the analysis
 * level and the result log text. Nearly every member is a plain getter or setter over one field.
 * The file-name list grows with each setAccessFileName call instead of being replaced. setScanDate
 * turns a Date into fixed-format text, and getScanResultLog gives "" in place of null.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScannerReportInfo {
    private static String ScannerReportInfo_CLASSNO = "7";
    
    /**
     * スキャン結果
     */
    private int scanStatus;
    
    /**
     * スキャン日付
     */
    private String scanDate;
    
    /**
     * アクセスログファイル名
     */
    private ArrayList<String> accessFileName = null;

    /**
     * アクセスログのパス
     */
    private String accessFilePath;
    
    /**
     * 総検知数
     */
    private int totalDetectCount;
    
    /**
     * フィルタ指定開始日時
     */
    private String appointmentStartDate;
    
    /**
     * フィルタ指定終了日時
     */
    private String appointmentEndDate;
    
    /**
     * ログ最古日時
     */
    private String objectStartDate;
    
    /**
     * ログ最新日時
     */
    private String objectEndDate;
    
    /**
     * 解析レベル
     */
    private String analysisLevel;
    
    /**
     * スキャン結果ログ
     */
    private String scanResultLog;

    /**
     * コンストラクタ
     */
    public ScannerReportInfo() {
        // The list is created here, so setAccessFileName can append without a null check. A new
        // report starts with an empty list, while scanStatus and totalDetectCount start at 0 and
        // the String fields start as null.
        accessFileName = new ArrayList<>();
    }
    
    /**
     * スキャンステータス取得
     * 
     * @return スキャンステータス
     */
    public int getScanStatus() {
        return scanStatus;
    }
    
    /**
     * スキャンステータスのセット
     * 
     * @param status スキャンステータス
     */
    public void setScanStatus(int status) {
        scanStatus = status;
    }
    
    /**
     * スキャン日付の取得
     * 
     * @return スキャン日付
     */
    public String getScanDate() {
        return scanDate;
    }
    
    /**
     * スキャン日付のセット
     * 
     * @param date スキャン日付
     */
    public void setScanDate(Date date) {
        // A null date stores "" rather than null. getScanDate still returns null if setScanDate
        // has never been called.
        if (date == null){
            scanDate = "";
        }else{
            // The pattern keeps minutes and drops seconds. Month, day and hour are zero-padded to
            // two digits, hours run 0 to 23, and the JVM default time zone is used. A new
            // formatter is built on each call, so no formatter state is shared between calls.
            scanDate = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(date);
        }
    }
    
    /**
     * アクセスファイル名のセット
     * 
     * @param fileName アクセスファイル名
     */
    public void setAccessFileName(String fileName) {
        // Despite the setter name, this appends one entry in call order. Repeated names are kept
        // as duplicates, and a null argument is added as a null element.
        accessFileName.add(fileName);
    }
     
    /**
     * アクセスファイル名の取得
     * 
     * @return アクセスファイル名の配列
     */
    public ArrayList<String> getAccessFileName() {
    	// Returns the internal list itself, so anything a caller adds or removes through it
    	// changes this report.
    	return accessFileName;
    }
    
    /**
     * アクセスログフォルダの取得
     * 
     * @return アクセスログフォルダ名
     */
    public String getAccessFilePath() {
        return accessFilePath;
    }

    /**
     * アクセスログフォルダのセット
     * 
     * @param filePath アクセスログフォルダ名
     */
    public void setAccessFilePath(String filePath) {
        accessFilePath = filePath;
    }

    /**
     * 検知総数の取得
     * 
     * @return 検知総数
     */
    public int getTotalDetectCount() {
        return totalDetectCount;
    }
    
    /**
     * 検知総数のセット
     * 
     * @param detectCount 検知総数
     */
    public void setTotalDetectCount(int detectCount) {
        totalDetectCount = detectCount;
    }
  
    /**
     * 対象開始日時の取得
     * 
     * @return 対象開始日時
     */
    public String getAppointmentStartDate() {
        return appointmentStartDate;
    }

    /**
     * 対象開始日時のセット
     * 
     * @param appointmentStartDate 対象開始日時
     */
    public void setAppointmentStartDate(String appointmentStartDate) {
        this.appointmentStartDate = appointmentStartDate;
    }

    /**
     * 対象終了日時の取得
     * 
     * @return 対象終了日時
     */
    public String getAppointmentEndDate() {
        return appointmentEndDate;
    }

    /**
     * 対象終了日時のセット
     * 
     * @param appointmentEndDate 対象終了日時
     */
    public void setAppointmentEndDate(String appointmentEndDate) {
        this.appointmentEndDate = appointmentEndDate;
    }
    
    /**
     * ログの開始日時の取得
     * 
     * @return ログの開始日時
     */
    public String getObjectStartDate() {
        return objectStartDate;
    }

    /**
     * ログの開始日時のセット
     * 
     * @param objectStartDate ログの開始日時
     */
    public void setObjectStartDate(String objectStartDate) {
        this.objectStartDate = objectStartDate;
    }

    /**
     * ログの終了日時の取得
     * 
     * @return ログの終了日時
     */
    public String getObjectEndDate() {
        return objectEndDate;
    }

    /**
     * ログの終了日時のセット
     * 
     * @param objectEndDate ログの終了日時
     */
    public void setObjectEndDate(String objectEndDate) {
        this.objectEndDate = objectEndDate;
    }

    /**
     * 解析レベルの取得
     * 
     * @return 解析レベル
     */
    public String getAnalysisLevel() {
        return analysisLevel;
    }

    /**
     * 解析レベルのセット
     * 
     * @param analysisLevel 解析レベル
     */
    public void setAnalysisLevel(String analysisLevel) {
        this.analysisLevel = analysisLevel;
    }
    
    /**
     * スキャン結果ログの取得
     * 
     * @return スキャン結果ログ
     */
    public String getScanResultLog(){
        // Callers always get a non-null String, both when the field was never set and when it was
        // set to null.
        if(scanResultLog == null){
            return "";
        }else{
            return scanResultLog;
        }
    }
    
    
    /**
     * スキャン結果ログのセット
     * 
     * @param scanResultLog スキャン結果ログ
     */
    public void setScanResultLog(String scanResultLog) {
        this.scanResultLog = scanResultLog;
    }
}
