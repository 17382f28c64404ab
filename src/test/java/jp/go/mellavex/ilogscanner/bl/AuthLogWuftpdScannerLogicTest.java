/*
 * Exercises the WU-FTPD logic through one instance shared by every test, built once in
 * setUpBeforeClass after a one-line sample log is written, and the log file is deleted in
 * tearDownAfterClass. Each test first feeds a sample line to authLog.separateColumn with format 3
 * and only then calls createModel or a detect method, because those read the parser's current row.
 * Since the instance is static, its condition, file path and stored models carry over from one
 * test to the next, so tests that depend on a condition install their own. The unsupported checks
 * are called with a null model and only their false return is asserted.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * {@link AuthLogWuftpdScannerLogic} のテストクラス。
 * 
 * @see AuthLogWuftpdScannerLogic
 * 
 */
public class AuthLogWuftpdScannerLogicTest {

  /** テストファイルパス(Wu-ftpd) */
  private static String wuftpdFilePath;
  /** Wu-ftpd用解析業務ロジック */
  private static AuthLogWuftpdScannerLogic wuftpdLogic;

  /**
   * テスト開始前の処理を行う。
   * 
   * @throws Exception
   */
  @BeforeClass
  public static void setUpBeforeClass() throws Exception {
    // システム日時を取得
    Calendar c = Calendar.getInstance();
    // Keeps the current month, day and time but forces the year to 2014, the year written in the
    // sample lines; this date becomes the constructor's readTime.
    c.setTime(new Date());
    // 年を2014年に変更
    c.set(Calendar.YEAR, 2014);

    // テストファイルを作成
    // ファイルを絶対パスとするための準備
    File fileParentDirectory = new File(".").getAbsoluteFile();
    // new File(".").getAbsoluteFile() ends in "/.", so its parent is the working directory itself,
    // e.g. /work/. becomes /work.
    fileParentDirectory = fileParentDirectory.getParentFile();

    String filePathInfo = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP;
    // The log file therefore lands directly in the working directory as <cwd><DIR_SEP>wuftpd.log.
    wuftpdFilePath = filePathInfo + "wuftpd.log";

    // ログファイル作成
    String statement;

    // Wu-ftpdファイル作成
    statement = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /hoge.txt b _ i a anonymous@example.com ftp 0 * c";

    // writeAppend adds the line after any content already in the file; the file is written before
    // the logic is constructed with its path.
    FileInfo.writeAppend(wuftpdFilePath, statement);

    // Wu-ftpd用業務ロジックのインスタンスを構築
    wuftpdLogic = new AuthLogWuftpdScannerLogic(c.getTime(), wuftpdFilePath);
  }

  /**
   * テスト終了後の処理を行う。
   * 
   * @throws Exception
   */
  @AfterClass
  public static void tearDownAfterClass() throws Exception {

    // ファイルリスト作成
    ArrayList<File> fileList = new ArrayList<File>();
    // Wu-ftpdファイルを追加
    fileList.add(new File(wuftpdFilePath));

    // ファイル削除
    for (File file : fileList) {
      file.delete();
    }
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectAttackFile(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。
   */
  @Test
  public void testDetectAttackFile() {

    // テスト用検出条件
    AuthLogScannerCondition cond = new AuthLogScannerCondition();
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // 不正ｱｸｾｽﾌｧｲﾙ検知の利用有無
    cond.enableFileManyAcsDetection = true;
    // 利用条件を設定
    wuftpdLogic.setAuthLogScannerCondtion(cond);

    // モデルを作成
    model = wuftpdLogic.new Model();
    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 133 /upload/sample1.txt i _ x a anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // 実行
    boolean result = wuftpdLogic.detectAttackFile(model);
    // 結果検証
    Assert.assertFalse(result);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 3466 /download/sample1.txt b _ o a anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);

    // 条件の設定(第一単位)
    cond.fileManyAcsCount = 10;
    // From here direction is "o", so detectByLoginInfo is reached, with count 10 and unit 1;
    // filePath and lineNumber are set on the reused model because the detector reads them from m,
    // not from authLog.
    cond.fileManyAcsUnit = 1;
    model.filePath = "/download/sample1.txt";
    model.lineNumber = 1;
    // 実行
    result = wuftpdLogic.detectAttackFile(model);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.216.216.64 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);

    // 条件の設定
    cond.fileManyAcsCount = 50;
    // Second download row on another path, with count 50 and unit 2.
    cond.fileManyAcsUnit = 2;
    model.filePath = "/download/sample2.txt";
    model.lineNumber = 2;
    // 実行
    result = wuftpdLogic.detectAttackFile(model);

    // 条件の設定(第二単位)
    cond.fileManyAcsCount = 100;
    // Same path and line number as the previous call, so the same row is evaluated again, now with
    // count 100 and unit 3.
    cond.fileManyAcsUnit = 3;
    model.filePath = "/download/sample2.txt";
    model.lineNumber = 2;
    // 実行
    result = wuftpdLogic.detectAttackFile(model);
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectStatusLogin(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。(サポートなし)
   * 戻り値をチェックするだけとする
   */
  @Test
  public void testDetectStatusLogin() {

    // テスト用モデル
    AuthLogScannerLogic.Model model = null;

    // A null model works here because detectStatusLogin never reads its argument.
    boolean b = wuftpdLogic.detectStatusLogin(model);
    Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(b));

  }

  /**
   * {@link AuthLogWuftpdScannerLogic} のためのテスト・メソッド。(permitIps)
   */
  @Test
  public void testDetectStatusExIP() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // IPアドレス制限
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // テスト用検出条件
    AuthLogScannerCondition cond = new AuthLogScannerCondition();

    // 利用有無を設定
    cond.enablePermitIpDetection = true;
    // 利用条件を設定
    cond.permitIps = new String[] { "10.216.*.*" };
    // Installs the condition carrying permitIps before makeConditionIpAddress runs on the next
    // step.
    wuftpdLogic.setAuthLogScannerCondtion(cond);
    // IPアドレスの条件を追加
    wuftpdLogic.makeConditionIpAddress();

    // モデルを作成
    model = wuftpdLogic.new Model();
    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.216.217.64 3466 /download/sample1.txt b _ o a anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(1, log);

    // 実行
    boolean result = wuftpdLogic.detectStatusExIP(model);
    // 結果検証（IPアドレス制限内）
    Assert.assertFalse(result);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.217.0.1 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c";
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(2, log);

    // 実行
    result = wuftpdLogic.detectStatusExIP(model);
    // 結果検証（IPアドレス制限外）
    Assert.assertTrue(result);

  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectStatusAdmin(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。
   */
  @Test
  public void testDetectStatusAdmin() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // ファイル設定
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // 対象となる行情報を設定
    log = "Tue Jul 15 17:19:18 2014 1 10.216.216.209 1048576 /dl4.bin b _ i r root ftp 0 * c";
    // This upload row has user root, so detectStatusAdmin returns true even though direction is
    // "i"; unlike storeModel, it ignores direction.
    wuftpdLogic.authLog.separateColumn(log, 3);

    // モデルを作成
    model = wuftpdLogic.createModel(1, log);

    // 実行
    boolean result = wuftpdLogic.detectStatusAdmin(model);
    // 結果検証
    Assert.assertTrue(result);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.217.0.1 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c";
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(2, log);

    // 実行
    result = wuftpdLogic.detectStatusAdmin(model);
    // 結果検証
    Assert.assertFalse(result);
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectStatusLongTime(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。(サポートなし)
   * 戻り値をチェックするだけとする
   */
  @Test
  public void testDetectStatusLongTime() {

    // テスト用モデル
    AuthLogScannerLogic.Model model = null;

    // As with the login check, the argument is not read, so null is passed.
    boolean b = wuftpdLogic.detectStatusLongTime(model);
    Assert.assertEquals(Boolean.valueOf(false), Boolean.valueOf(b));
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectStatusAnonymous(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。
   */
  @Test
  public void testDetectStatusAnonymous() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // ファイル設定
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // 対象となる行情報を設定
    log = "Tue Jul 15 17:19:18 2014 1 10.216.216.209 1048576 /dl4.bin b _ i r root ftp 0 * c";
    // Access mode in this row is "r", neither "a" nor "g", so the anonymous check gives false; the
    // next row has mode "a" and expects true.
    wuftpdLogic.authLog.separateColumn(log, 3);

    // モデルを作成
    model = wuftpdLogic.createModel(1, log);

    // 実行
    boolean result = wuftpdLogic.detectStatusAnonymous(model);
    // 結果検証
    Assert.assertFalse(result);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.217.0.1 3466 /download/sample2.txt b _ o a anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(2, log);

    // 実行
    result = wuftpdLogic.detectStatusAnonymous(model);
    // 結果検証
    Assert.assertTrue(result);
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#detectStatusGuest(jp.go.mellavex.ilogscanner.bl.AuthLogScannerLogic.Model)} のためのテスト・メソッド。
   */
  @Test
  public void testDetectStatusGuest() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // ファイル設定
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // 対象となる行情報を設定
    log = "Tue Jul 15 17:19:18 2014 1 10.216.216.209 1048576 /dl4.bin b _ i r root ftp 0 * c";
    // Mode "r" gives false here; the second row has mode "g" and expects true.
    wuftpdLogic.authLog.separateColumn(log, 3);

    // モデルを作成
    model = wuftpdLogic.createModel(1, log);

    // 実行
    boolean result = wuftpdLogic.detectStatusGuest(model);
    // 結果検証
    Assert.assertFalse(result);

    // 対象となる行情報を設定
    log = "Tue Jul 15 18:35:48 2014 1 10.217.0.1 3466 /download/sample2.txt b _ o g anonymous@example.com ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(2, log);

    // 実行
    result = wuftpdLogic.detectStatusGuest(model);
    // 結果検証
    Assert.assertTrue(result);
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#createModel(int, java.lang.String)} のためのテスト・メソッド。
   */
  @Test
  public void testCreateModel() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;

    // ファイル設定
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // 1.Sample1
    log = "Mon Apr 8 08:44:32 2013 223 10.216.201.56 552874 /xxx.txt b _ o r userX ftp 0 * i";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // 実行
    model = wuftpdLogic.createModel(12345, log);

    // Only prints the fields with nothing asserted, so this test passes as long as parsing and
    // createModel do not throw.
    printModel(model);
    System.out.println("----------------");

    // 2.Sample2
    log = "Tue Jul 15 17:19:18 2014 1 10.216.216.209 1048576 /dl4.bin b _ i r root ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // 実行
    model = wuftpdLogic.createModel(12345, log);

    // The second sample is an upload row, and createModel copies it all the same, since direction
    // is checked only in storeModel and detectAttackFile.
    printModel(model);
    System.out.println("----------------");

  }

  /**
   * モデル情報を表示する。
   * @param model モデル情報
   */
  public void printModel(AuthLogScannerLogic.Model model) {
    System.out.println("行数={" + model.lineNumber + "}");
    System.out.println("ユーザ名={" + model.user + "}");
    System.out.println("ファイルパス={" + model.filePath + "}");
    // processId and id are printed although createModel does not set them, so they show the
    // Model's initial values.
    System.out.println("プロセスID={" + model.processId + "}");
    System.out.println("成否={" + model.result + "}");
    System.out.println("時間={" + model.timeStamp + "}");
    System.out.println("IPアドレス={" + model.ipAddress + "}");
    System.out.println("検知ID={" + model.id + "}");
    System.out.println("対象行={" + model.line + "}");
  }

  /**
   * {@link AuthLogWuftpdScannerLogic#storeModel(AuthLogScannerLogic.Model)} のためのテスト・メソッド。
   */
  @Test
  public void testStoreModel() {
    // テスト用モデル
    AuthLogScannerLogic.Model model;
    // テスト用行情報
    String log;
    // テスト用検出条件
    AuthLogScannerCondition cond;

    // ファイル設定
    wuftpdLogic.setFilePath(wuftpdFilePath);

    // 条件
    cond = new AuthLogScannerCondition();
    // Enables many-login detection on a fresh condition before storing; the assertions below look
    // up modelMap by line number.
    cond.enableManyLoginDetection = true;
    wuftpdLogic.setAuthLogScannerCondtion(cond);

    // 1.Sample1 アップロードを設定 ⇒ Mapに登録されないことを確認
    log = "Tue Jul 15 17:19:18 2014 1 10.216.216.209 1048576 /dl4.bin b _ i r root ftp 0 * c";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(1, log);
    // 実行
    wuftpdLogic.storeModel(model);
    // 行番号「1」のレコードが登録されていないことを検証
    Assert.assertNull(wuftpdLogic.modelMap.get(new Integer(1)));

    // 2.Sample2 ダウンロードを設定 ⇒ Mapに登録されることを確認
    log = "Mon Apr 8 08:44:32 2013 223 10.216.201.56 552874 /xxx.txt b _ o r userX ftp 0 * i";
    // ログ解析エンジンに行情報を設定
    wuftpdLogic.authLog.separateColumn(log, 3);
    // モデルを作成
    model = wuftpdLogic.createModel(2, log);
    // 実行
    wuftpdLogic.storeModel(model);
    // 行番号「2」のレコードが登録されていることを検証
    Assert.assertNotNull(wuftpdLogic.modelMap.get(new Integer(2)));
  }

  /**
   * {@link jp.go.mellavex.ilogscanner.bl.AuthLogWuftpdScannerLogic#AuthLogWuftpdScannerLogic(java.util.Date, java.lang.String)} のためのテスト・メソッド。
   */
  @Test
  public void testAuthLogWuftpdScannerLogic() {
    // テストNOP
  }

}
