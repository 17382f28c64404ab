/*
 * Declares the scanner log for the ModSecurity results: it hands the date, output path and result
 * detail to ScannerLog and then fills two fields that ScannerLog declares. Those fields are an
 * error-class number and a header that explains the log's layout. Writing a log line passes
 * straight through to ScannerLog.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * ModSecurityScannerLogクラスでは、ModSecurityの遮断・検知 ログを作成します。
 */
public class ModSecurityScannerLog extends ScannerLog {

    /**
     * Class number written into SystemErrorPrint_CLASSNO so that errors raised by this log carry
     * "20".
     */
    private static String ModSecurityScannerLog_CLASSNO = "20";

    /**
     * コンストラクタ
     * @param date スキャン日付
     * @param path ログ出力パス
     * @param scannerResultDetail 解析情報
     * @throws SystemException システムエラー発生時
     */
    public ModSecurityScannerLog(Date date, String path,
            ScannerResultDetail scannerResultDetail) throws SystemException {

        super(date, path, scannerResultDetail);
        // Java runs the ScannerLog constructor before this line, so both fields are set only after
        // that constructor has finished.
        SystemErrorPrint_CLASSNO = ModSecurityScannerLog_CLASSNO;

        // Describes each result line: tab-separated columns with a "●" mark for a likely
        // successful attack, and "captured" or "denied" for ModSecurity detection or blocking.
        LogFileHeader =
            "#ModSecurity対応機能 解析結果ログの見方\n" +
            "#----------------------------------------------------------------\n" +
            "#[ログファイル名]\n" +
            "#[行番号] [脆弱性種別]" +
            " [{ModSecurityで検知・遮断した}{攻撃が成功した可能性が高い}{パターン攻撃回数}]" +
            " [該当するアクセスログ] [シグネチャ対応コード]\n" +
            "#----------------------------------------------------------------\n" +
            "#※ 各項目はタブ区切りになります\n" +
            "#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n" +
            "#※ ModSecurityで検知したリクエストの場合、「captured」が、" +
            "遮断したリクエストの場合、「denied」がつきます\n" +
            "#以下、解析結果ログ\n";

    }

    /**
     * ModSecurity対応機能結果ログ出力
     * @param accessLog 該当するアクセスログ
     * @param codes  シグネチャ対応コードの配列
     * @throws SystemException システムエラー発生時
     */
    @Override
    public void writeScannerLog(String accessLog,
            List<String> codes) throws SystemException{

        // Adds no behaviour of its own; the accessLog and codes go unchanged to ScannerLog.
        super.writeScannerLog(accessLog, codes);

    }
}
