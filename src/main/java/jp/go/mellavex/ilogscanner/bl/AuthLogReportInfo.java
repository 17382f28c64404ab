/*
 * Holds the values for the authentication-log check report on top of what ScannerReportInfo
 * provides: the log, the application, and the requested and actual scan periods as strings, each
 * with a plain getter and setter.
 */
package jp.go.mellavex.ilogscanner.bl;

/**
 * 認証ログチェックのレポート作成時に使用する情報を保持するクラスです
 */
public class AuthLogReportInfo extends ScannerReportInfo {

	/**
	 * Every field starts as "", so its getter returns null only after a setter has passed null.
	 */
	protected String log = "";

	protected String application = "";
	private String appointmentPeriod = "";		// スキャン指定時間
	private String objectPeriod = "";			// スキャン対象時間

	public String getLog() { return log; }
	public void setLog(String log) { this.log = log; }

	public String getApplication() { return application; }
	public void setApplication(String application) { this.application = application; }

	public String getAppointmentPeriod() { return appointmentPeriod; }
	public void setAppointmentPeriod(String appointmentPeriod) { this.appointmentPeriod = appointmentPeriod; }

	public String getObjectPeriod() { return objectPeriod; }
	public void setObjectPeriod(String objectPeriod) { this.objectPeriod = objectPeriod; }


}
