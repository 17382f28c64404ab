/*
 * Builds models from parsed WU-FTPD transfer log lines and runs this format's per-line checks,
 * passing format code 3 to the parent. Every method reads the row the inherited authLog parser
 * currently holds, so separateColumn must run on a line before createModel, storeModel or any
 * detect call for it. Only download rows (direction "o") are stored or checked for file access,
 * and the login-status and long-time checks always return false.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.Date;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * WU-FTPD 形式のファイル内容を検出エンジンする業務ロジック
 * 
 * @see jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic
 * 
 */
public class AuthLogWuftpdScannerLogic extends AuthLogScannerLogic {

  /** 分岐番号 */
  protected static String AuthLogic_CLASSNO = "36";

  /**
   * コンストラクタ
   * 
   * @param readTime 読み込み行のタイムスタンプ
   * @param filePath ファイルパス
   * @throws SystemException
   */
  public AuthLogWuftpdScannerLogic(Date readTime, String filePath) throws SystemException {
    // 3 = WU-FTPD 形式
    super(readTime, filePath, 3);
  }

  /**
   * 引数を元にMapに格納するモデルを作成する。
   */
  @Override
  protected Model createModel(int lineNumber, String text) {
    // Copies the fields the parser extracted for the current line; result is set to true for every
    // row whatever its content.
    Model m = new Model();
    // 行番号
    m.lineNumber = lineNumber;
    // ユーザ名
    m.user = authLog.getUser();
    // 成否
    m.result = true;
    // IPアドレス
    m.ipAddress = authLog.getIpAddress();
    // ファイルパス
    m.filePath = authLog.getFilePath();
    // ﾌｧｲﾙｻｲｽﾞ
    m.fileSize = authLog.getFileSize();
    // タイムスタンプ
    m.timeStamp = authLog.getTimeStamp();

    // 対象行
    m.line = text;

    return m;
  }

  /**
   * 引数で渡されたモデルをログインマップに格納する。
   * 注：このログファイルにおいて、ダウンロード（サーバ→クライアント）以外（＝アップロード）はチェック対象外とする
   */
  @Override
  protected void storeModel(Model m) {
    // ダウンロード（サーバ→クライアント）のログレコードのみ格納
    if (authLog.getDirection().equalsIgnoreCase("o")) {
      // Direction is read from authLog, not from m, so it reflects the last parsed line; a row
      // with "i" is dropped.
      super.storeModel(m);
    }
  }

  /**
   * 不正ファイルアクセスを検知する。
   */
  @Override
  protected boolean detectAttackFile(Model m) {
    // Non-download rows return false without reaching detectByLoginInfo; for downloads the
    // thresholds come from condition.fileManyAcsCount and fileManyAcsUnit.
    boolean ret = false;

    // ダウンロード（サーバ→クライアント）のみチェック
    if (authLog.getDirection().equalsIgnoreCase("o")) {
      // ログインログの解析結果より、不正ファイルアクセスを検知する
      ret = detectByLoginInfo(103, m.filePath, m.lineNumber, false, condition.fileManyAcsCount, condition.fileManyAcsUnit);
    }

    return ret;
  }

  /**
   * サポート外
   * 戻り値はfalseを返却する。
   */
  @Override
  protected boolean detectStatusLogin(Model m) {

    // m is never read, so a null model is accepted.
    boolean ret = false;

    return ret;
  }

  /**
   * 想定外IPアドレスからのアクセスを検知する。
   */
  @Override
  protected boolean detectStatusExIP(Model m) {
    // True when the address fails isMatchIpAddress, that is, lies outside the permit list; only
    // then is the hit registered with 108.
    boolean ret = !isMatchIpAddress(m.ipAddress);

    if (ret) {
      // 該当した場合、登録処理を行う
      setLoginDetection(108, m);
    }

    return ret;
  }

  /**
   * 管理IDで侵入検知する。
   * 管理系IDはroot とする
   */
  @Override
  protected boolean detectStatusAdmin(Model m) {
    boolean ret = false;

    // m.user must be non-null here; the comparison with KEY_ROOT ignores case.
    ret = m.user.equalsIgnoreCase(KEY_ROOT);

    if (ret) {
      // 登録処理を行う
      setLoginDetection(109, m);
    }
    return ret;
  }

  /**
   * サポート外
   * 戻り値はfalseを返却する。
   */
  @Override
  protected boolean detectStatusLongTime(Model m) {
    boolean ret = false;

    return ret;
  }

  /**
   * 匿名アクセス検出
   */
  @Override
  protected boolean detectStatusAnonymous(Model m) {
    // Access mode comes from the current authLog row; "a" in either case counts as anonymous.
    boolean ret = false;

    // 匿名アクセスチェック
    ret = authLog.getAccessMode().equalsIgnoreCase("a");

    if (ret) {
      setLoginDetection(111, m);
    }

    return ret;
  }

  /**
   * ゲストアクセス検出
   */
  @Override
  protected boolean detectStatusGuest(Model m) {
    boolean ret = false;

    // ゲストアクセスチェック
    ret = authLog.getAccessMode().equalsIgnoreCase("g");

    if (ret) {
      setLoginDetection(112, m);
    }

    return ret;
  }

}
