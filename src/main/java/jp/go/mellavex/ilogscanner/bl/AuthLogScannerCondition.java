/*
 * Holds, for each detection rule, an on/off flag and the values its check uses, as public fields
 * that callers read and write directly. setPermitIps turns a comma-separated string into the
 * permitIps array. createInstanceDefault returns an instance with four rules enabled and given
 * counts and units, leaving the business-hour and permitted-IP settings at false and null.
 */
package jp.go.mellavex.ilogscanner.bl;

/**
 * 各検知ルールの検知方法を管理するクラス。
 *
 * 検知ルールの使用有無、使用する場合の条件(検知条件)に使用する値を管理する。
 *
 *
 */
public class AuthLogScannerCondition {

	public boolean enableManyLoginDetection = false;
	public int manyLoginCount = 0;
	public int manyLoginUnit = 0;
	
	public boolean enableConcentLoginDetection = false;
	public int concentLoginCount = 0;
	public int concentLoginUnit = 0;
	
	public boolean enableFileManyAcsDetection = false;
	public int fileManyAcsCount = 0;
	public int fileManyAcsUnit = 0;
	
	public boolean enableLongLoginDetection = false;
	public int longTimeLoginCount = 0;
	public int longTimeLoginUnit = 0;

	public boolean enableBussnessHourDetection = false;
	public String bussnessHourFrom = null;
	public String bussnessHourTo = null;
	
	public boolean enablePermitIpDetection = false;
	public String[] permitIps = null;
	

	
	/**
	 * 許可IPの設定メソッド
	 * 
	 * @param ipList カンマ区切りの許可IP
	 */
	public void setPermitIps(String ipList) {
		// split drops trailing empty strings, so "a,b," gives two entries, while "" gives a single
		// empty entry; a null argument throws NullPointerException.
		String[] ips = ipList.split(",");
		for (int i = 0 ; i < ips.length ; i ++) {
			ips[i] = ips[i].trim();
		}
		this.permitIps = ips;
	}
	
	
	/**
	 * このクラスのインスタンスを標準設定値で作成して返す。
	 * 
	 * @return AuthLogScannerCondition
	 */
	public static AuthLogScannerCondition createInstanceDefault() {

		AuthLogScannerCondition instance = new AuthLogScannerCondition();
		
		// 複数ログイン検知
		instance.enableManyLoginDetection = true;
		instance.manyLoginCount = 10;
		instance.manyLoginUnit = 1;

		// 同時ログイン検知
		instance.enableConcentLoginDetection = true;
		instance.concentLoginCount = 10;
		instance.concentLoginUnit = 1;
		
		// ファイル多数アクセス検知
		instance.enableFileManyAcsDetection = true;
		instance.fileManyAcsCount = 10;
		instance.fileManyAcsUnit = 1;
		
		// 長時間ログイン状態検知
		instance.enableLongLoginDetection = true;
		instance.longTimeLoginCount = 3;
		instance.longTimeLoginUnit = 2;

		return instance;
	}
}
