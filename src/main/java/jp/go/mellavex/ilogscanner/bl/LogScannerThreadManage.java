package jp.go.mellavex.ilogscanner.bl;

/******************************************************************************/
/* ファイル名 ：LogScannerThreadManage.java                                   */
/* 概要       ：スレッド管理                                                  */
/*                                                                            */
/******************************************************************************/
public class LogScannerThreadManage extends Thread{

    /** クラス番号 */
    private static String LogScannerThreadManage_CLASSNO = "11";

    /**
     * 機能名: LogScannerThreadManage
     * 機能名(英): LogScannerThreadManage
     * 概要： コンストラクタ
     */
    public LogScannerThreadManage() {

    }

    /**
     * 機能名: LogScannerThreadManage
     * 機能名(英): LogScannerThreadManage
     * 概要： コンストラクタ<br>
     * 引　数: Runnable target
     */
    public LogScannerThreadManage(Runnable target) {
        // Passing target to Thread makes start() run target.run() on the new thread. The
        // no-argument form runs Thread's empty run() unless a subclass overrides it.
        super(target);
    }
}
