/*
 * Runs a scan for the command-line tool, with no visible window. createInstance builds the object
 * from the parsed command parameters and the config, and registers it as LogScannerException's
 * parent component. Scan first validates the detail settings and the header of each input file.
 * Only if both pass does it start a LogScannerThread built on this object, wait for it, and return
 * the exit code that printScanResult leaves in scanResult. The other AccessLogUI methods answer
 * from the command parameters and config, or do nothing. The accessLog field is shared by the two
 * checks: the first one to run creates it, and checkDetailInfo loads its Apache columns.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Component;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.bl.AccessLog;
import jp.go.mellavex.ilogscanner.bl.LogScannerThread;
import jp.go.mellavex.ilogscanner.bl.LogScannerThreadManage;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * <p>Description: CUI用ログスキャナPanel</p>
 */

public class CUILogScannerPanel extends Component implements AccessLogUI {
    /** クラス番号 */
    private static String CUILogScannerPanel_CLASSNO = "44";

    /** コマンドパラメータ */
    protected StandaloneMain.CommandParameter commandParameter;
    /**
     * Settings read at startup; accessLogSection supplies the log format string and the scan date
     * range used by the checks and getters below.
     */
    protected Config config;

    /** スキャン結果 */
    protected int scanResult = 0;

    /** アクセスログクラス */
    protected AccessLog accessLog = null;

    /**
     * コンストラクタ
     * @param params コマンドパラメータ
     * @param config 設定情報
     */
    private CUILogScannerPanel( StandaloneMain.CommandParameter params, Config config ) {
        this.commandParameter = params;
        this.config = config;
    }
    /**
     * インスタンスの作成
     * @param params コマンドパラメータ
     * @param config 設定情報
     */
    public static CUILogScannerPanel createInstance( StandaloneMain.CommandParameter params, Config config ) {
        // ダミーのパネルをインスタンス化
        CUILogScannerPanel pnlDummy = new CUILogScannerPanel(params, config);
        // The constructor is private, so createInstance is the only way to get an instance, and
        // each one is handed to LogScannerException as its parent component.
        LogScannerException.setParentComponent(pnlDummy);
        return pnlDummy;
    }

    /**
     * スキャン処理
     * @return ステータス コード（0:正常／1:異常）
     */
    public int Scan(){
        // Preset to failure, so Scan returns 1 on every path that does not end in
        // printScanResult(1, ...), including a failed parameter check and every caught exception.
        scanResult = 1;
        try {
            // A false result logs its reasons and skips the scan, so no thread is created.
            if( this.checkParameter() ){
                // スキャン開始
                LogScannerThreadManage pc = new LogScannerThreadManage( new LogScannerThread(this) );
                // join blocks until the scan thread ends; its printScanResult call sets 0 only when
                // the scan ended normally.
                pc.start();
                pc.join();
            }
           // 任意の例外に対しては、処理を打ち切る
        } catch (VirtualMachineError err) {
            // VirtualMachineError is an Error, not an Exception, so only this clause catches it.
            // It is wrapped in a SystemException with detail number 1, which is caught at once,
            // and the method still returns 1.
            try {
                throw new SystemException(err, CUILogScannerPanel_CLASSNO, 1);
            }catch( Exception e ){
            }
        } catch( SystemException e ){
            // モジュールエラーの場合は処理を打ち切る
        } catch( Exception e ){
            // Any other exception is wrapped the same way but with detail number 2; a
            // SystemException raised by the checks is caught above and not wrapped again.
            try {
                throw new SystemException(e,CUILogScannerPanel_CLASSNO, 2 );
            }catch( Exception ee ){
            }
        }
        return (scanResult);
    }
    /**
     * 入力されたパラメータのチェックを行う
     * @return true 成功／false 失敗
     * @throws SystemException システムエラー
     */
    protected boolean checkParameter() throws SystemException {
        // Both checks always run, so one pass logs the errors of both. checkDetailInfo runs first
        // and, when it succeeds, sets the Apache column list on the shared accessLog.
        boolean ret = true;
        // 起動時に読み込んだ詳細設定ファイルのパラメータチェック
        if (!this.checkDetailInfo()) {
            ret = false;
        }
        // バージョン・カラムの形式をチェックする
        if ( !this.checkAccessLogType() ) {
            ret = false;
        }

        return ret;
    }

    /**
     * ログタイプ(Apache／IIS_W3C／IIS）の形式のチェックを行う
     * @return true 成功／false 失敗
     */
    protected boolean checkAccessLogType() throws SystemException {
        // versionOK and columnOK gather failures across all files, so one message lists every bad
        // name, not just the first. For example, if a.log and b.log both fail, a single CE007
        // names both.
        boolean ret = true;
        boolean versionOK = true;
        StringBuffer error1 = new StringBuffer();
        boolean columnOK = true;
        StringBuffer error2 = new StringBuffer();
        // Created here as well, so the method still works when it is called without
        // checkDetailInfo.
        if( this.accessLog == null ){
            this.accessLog = new AccessLog();
        }
        switch (commandParameter.LogType) {
        case IIS_W3C:
            for( final Iterator ite = this.commandParameter.AccessLog.iterator(); ite.hasNext(); ){
                final File file = (File)ite.next();
                // Mode 1 is the W3C code, the same number that getSelectedLogFormat returns for
                // IIS_W3C.
                if ( !this.accessLog.checkHeadder(file, 1) ) {
                    versionOK = false;
                    error1.append(file.getName());
                    error1.append(CommonConsts.CR);
                } else {
                    // existIISColumn takes no file, so it runs straight after checkHeadder for the
                    // same file, and only when that header passed. A file that fails its header
                    // appears only in the CE007 list.
                    if ( !this.accessLog.existIISColumn() ) {
                        columnOK = false;
                        error2.append(file.getName());
                        error2.append(CommonConsts.CR);
                    }
                }
            }
            if (!versionOK) {
                // 入力ログファイルのバージョンが変換形式と不一致なファイルがあります。
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE007",new String[]{error1.toString()},false), true);
                ret = false;
            }
            if (!columnOK) {
                // 入力ログファイルがW3Cフィールドが変換形式と不一致なファイルがあります。
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE008",new String[]{error2.toString()},false), true);
                ret = false;
            }
            break;
        case IIS:
            for( final Iterator ite = this.commandParameter.AccessLog.iterator(); ite.hasNext(); ){
                final File file = (File)ite.next();
                // The IIS type gets only the header check, mode 2, so columnOK stays true and no
                // CE008 is possible here.
                if ( !this.accessLog.checkHeadder(file, 2) ) {
                    versionOK = false;
                    error1.append(file.getName());
                    error1.append(CommonConsts.CR);
                }
            }
            if (!versionOK) {
                // 入力ログファイルのバージョンが変換形式と不一致なファイルがあります。
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE007",new String[]{error1.toString()},false), true);
                ret = false;
            }
            break;
        case Apache:
            for( final Iterator ite = this.commandParameter.AccessLog.iterator(); ite.hasNext(); ){
                final File file = (File)ite.next();
                // For Apache, mode 3 is used, and a failing header is recorded in the column list
                // and reported as CE009, not CE007.
                if ( !this.accessLog.checkHeadder(file, 3) ) {
                    columnOK = false;
                    error2.append(file.getName());
                    error2.append(CommonConsts.CR);
                }
            }
            if (!columnOK) {
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE009",new String[]{error2.toString()},false), true);
                ret = false;
            }
            break;
        default:
            // Reached for any LogType outside the three handled ones; no file is opened.
            LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",new String[]{"入力ファイルのログタイプ形式"},false), true);
            ret = false;
            break;
        }
        return ret;
    }

    /**
     * 起動時に読み込んだ詳細設定情報（フォーマット／スキャン日付範囲）のチェックを行う。
     * @return true 成功／false 失敗
     */
    private boolean checkDetailInfo() throws SystemException {
        boolean ret = true;
        // アクセスログフォーマットのチェックを行う
        if( accessLog == null ){
            accessLog = new AccessLog();
        }
        // The format comes from the config file, not the command line.
        if(!accessLog.checkAccessLogFormat(this.config.accessLogSection.AccessLogFormat)) {
            // 入力されたログフォーマット
            LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",new String[]{"入力されたログフォーマット"},false), true);
            ret = false;
        }
        // スキャン日付範囲のチェックを行う
        if (this.config.accessLogSection.ScanDateFrom.length() > 0 && this.config.accessLogSection.ScanDateTo.length() > 0 ) {
            // The raw strings are compared lexicographically, not as parsed dates. When either
            // bound is empty the check is skipped, so the range is open on that side.
            if ( this.config.accessLogSection.ScanDateFrom.compareTo(this.config.accessLogSection.ScanDateTo)  > 0 ) {
                // 日付の範囲指定が不正です。
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE006",new String[]{"日付の範囲"},false), true);
                ret = false;
            }
        }
        // The column list is only set once every detail check has passed, so a rejected format
        // never reaches accessLog.
        if(ret){
            // form情報設定
            this.accessLog.setListApacheColumns(this.config.accessLogSection.AccessLogFormat);
        }
        return ret;
    }

    public synchronized String getFilePath() {
        // This is the directory path given as OutDir on the command line.
        return this.commandParameter.OutDir.getPath();
    }

    public synchronized String[] getFullFileNames() {
        File[] files = null;
        String[] fileNames = null;

        // Keeps the order of the AccessLog collection, so index i here matches index i in
        // getFileNames.
        files = this.commandParameter.AccessLog.toArray(new File[this.commandParameter.AccessLog.size()]);
        fileNames = new String[files.length];

        for (int i = 0; i < files.length; i++) {
            // File.toString returns the path as it was given, e.g. C:\log\a.log, whereas
            // getFileNames yields only a.log.
            fileNames[i] = files[i].toString();
        }
        return fileNames;
    }

    public synchronized String[] getFileNames() throws SystemException {
        File[] files = null;
        String[] fileNames = null;

        files = this.commandParameter.AccessLog.toArray(new File[this.commandParameter.AccessLog.size()]);
        fileNames = new String[files.length];

        for (int i = 0; i < files.length; i++) {
            fileNames[i] = files[i].getName();
        }
        return fileNames;
    }

    public synchronized int getSelectedLogFormat() {
        // These are the codes used as checkHeadder modes; any other type falls back to 3, the
        // Apache code.
        switch(commandParameter.LogType) {
        case IIS_W3C:
            return 1;
        case IIS:
            return 2;
        case Apache:
            return 3;
        default:
            return 3;
        }
    }

    public synchronized String getSelectedLogFormatString() {
        // The branches mirror getSelectedLogFormat, so unknown types are also described as Apache.
        switch(commandParameter.LogType) {
        case IIS_W3C:
            return "IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ";
        case IIS:
            return "IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ";
        case Apache:
            return "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
        default:
            return "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
       }
    }

    /**
     * 解析レベルを返します。
     */
    public synchronized int getSelectedAnalogLevel() {
        // Standard maps to 0 and Detail to 1; any other level falls back to 0.
        switch( commandParameter.Level){
            case Standard:
                return 0;
            case Detail:
                return 1;
            default:
                return 0;
        }
    }

    /**
     * 解析レベル名を返します。
     */
    public synchronized String getSelectedAnalogLevelNm() {
        switch( commandParameter.Level){
            case Standard:
                return "標準";
            case Detail:
                return "詳細";
            default:
                return "標準";
        }
    }

    /**
     * アクセスログフォーマットを返します。
     */
    public String getStrAccessLogFomat(){
        return this.config.accessLogSection.AccessLogFormat;
    }

    /**
     * ログ解析対象開始日付を返します。
     */
    public synchronized Calendar getSelectedStartDate() {
        // Returns null when no start date is configured; otherwise a new Calendar in the default
        // time zone, so callers may change it freely.
        Date date = this.config.accessLogSection.getScanDateFrom();
        if( date == null ){
            return null;
        }
        Calendar ret = Calendar.getInstance();
        ret.setTime( date );
        return ret;
    }

    /**
     * ログ解析対象終了日付を返します。
     */
    public synchronized Calendar getSelectedEndDate() {
        Date date = this.config.accessLogSection.getScanDateTo();
        if( date == null ){
            return null;
        }
        Calendar ret = Calendar.getInstance();
        ret.setTime( date );
        return ret;
    }

    /**
     * ログ解析対象開始日付を返します。
     */
    public synchronized String getStartDate() {
        Date date = this.config.accessLogSection.getScanDateFrom();
        if( date == null ){
            return "";
        }

        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. An
        // unset date yields an empty string instead.
        SimpleDateFormat simple = new SimpleDateFormat("yyyy/MM/dd");
        return simple.format(date);
    }

    /**
     * ログ解析対象終了日付を返します。
     */
    public synchronized String getEndDate() {
        Date date = this.config.accessLogSection.getScanDateTo();
        if( date == null ){
            return "";
        }

        SimpleDateFormat simple = new SimpleDateFormat("yyyy/MM/dd");
        return simple.format(date);
    }

    /**
     * 出力レポート形式を返します。
     */
    public synchronized int getSelectedOutputType() {
        // HTML=1, TEXT=2, XML=3, ALL=4; any other value falls back to HTML.
        switch( commandParameter.ReportType ){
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

    /**
     * CUIでは何もしない。
     */
    public synchronized void setTableScanData(int fileNumInit, String strFileName, int scanLine) {
    }
    /**
     * CUIでは何もしない。
     */
    public synchronized void setScanningFileName(String strFileName) {
    }
    /**
     * CUIでは何もしない。
     */
    public synchronized void setScanningLines(int addLine) {
    }

    /**
     * スキャン結果を受け取り、終了コードを設定する
     * @param states スキャン状態（1:正常終了）
     */
    public synchronized void printScanResult(int states,int attack,int hit,String report,String log){
        // 終了と同時に呼び出される
        if( states == 1 ){
            // Only states 1 gives exit code 0; the counts and the report and log arguments are
            // ignored.
            this.scanResult = 0;
        }else{
            this.scanResult = 1;
        }
    }
    /**
     * CUIでは何もしない。
     */
    public synchronized void printScanResultCount(int id,int attack,int hit){
    }

    /**
     * No progress bars exist here, so callers of both getters receive null.
     */
    public JProgressBar getScanDlgProgressBarTotalObject(){
        return null;
    }

    public JProgressBar getScanDlgProgressBarFileObject(){
        return null;
    }

    /**
     * A run from the command line is never cancelled through this interface.
     */
    public boolean isScanCancel(){
        return false;
    }

    @Override
    public boolean isProcess() {
        return true;
    }
}
