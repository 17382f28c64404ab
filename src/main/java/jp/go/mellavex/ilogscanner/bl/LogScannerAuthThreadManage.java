/*
 * Thread that runs the Runnable it is given, such as a LogScannerAuthThread.
 */
package jp.go.mellavex.ilogscanner.bl;

/**
 * 失敗ログスキャンスレッド生成クラス
 * 
 */
public class LogScannerAuthThreadManage extends Thread {
	/**
	 * コンストラクタ
	 * 
	 * @param target
	 *            LogScannerAuthThreadクラスオブジェクト
	 */
	public LogScannerAuthThreadManage(Runnable target) {
		super(target);
	}
}
