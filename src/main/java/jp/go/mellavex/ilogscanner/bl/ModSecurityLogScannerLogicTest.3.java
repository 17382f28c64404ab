package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import org.junit.Assert;
import org.junit.Test;

/**
 * Exercises ModSecurityLogScannerLogic by feeding it one ModSecurity error-log line and one
 * result-log line per case, then checking the code that executeScan returns. Across the cases the
 * expected codes are 0 for no match, 1 for SQL injection, 2 for OS command injection, 3 for
 * directory traversal, 4 for cross-site scripting and 5 for other.
 */
public class ModSecurityLogScannerLogicTest {

	/** ModSecurityログロジッククラス */
	ModSecurityLogScannerLogic modSecLogic = null;

	/** データクラス */
	LogScannerLogic logic = null;

	/** 読み込みファイル親ディレクトリのFile型 */
	File fileParentDirectory = null;

	/** 結果 */
	int result = 0;

	/** 各解析後のエラーログ */
	String errorLog = null;

	/** 各解析後の結果ログ */
	String resultLog = null;

	/**
	 * Every case calls executeScanErrorLog, then separateResultLog, then executeScan, in that
	 * order, and expects executeScan to classify the pair just given. Each case passes the same
	 * date bounds, 1970/01/01 to 2101/1/1, and every timestamp used here falls between them. The
	 * outcome therefore turns on client IP, time gap and attack type.
	 */
	@Test
	public void testExecuteScan() throws SystemException {

		modSecLogic.setDataClass(logic);
		// Initialised only once for the whole method, so state on modSecLogic carries over from
		// case to case. The closing asserts depend on this: they expect the reported date range
		// 2007/12/12 to 2010/02/12, which are the earliest and latest dates among all the lines
		// fed in.
		modSecLogic.executeScanInit(3, fileParentDirectory);

		// Pattern1
		System.out.println("case:1-1");
		// Every Pattern 1 case expects 0. In each one the pair differs in client IP, is more than
		// 60 seconds apart, or has a tag that does not match the result-log category.
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";

			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			// An exception here is only printed. result then keeps the previous case's value, and
			// the assert below checks that value.
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 10.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-3");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:22:51 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	10.10.0.239 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// Same IP and matching types, so the time gap is the only difference. 11:21:50 to 11:22:51
		// is 61 seconds, one past the window that cases 7-6 and 7-7 also reject.
		System.out.println("case:1-4");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:22:51 2007] [error] [client 10.10.0.239] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	10.10.0.239 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// Same IP and identical times, but the SQL_INJECTION tag does not match the cross-site
		// scripting category. A type mismatch alone yields 0.
		System.out.println("case:1-5");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2007] [error] [client 10.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	10.10.0.139 - - [12/Dec/2007:11:20:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		System.out.println("case:1-6");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	10.10.0.139 - - [12/Dec/2007:11:21:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// 23:59:50 on Dec 12 to 00:00:50 on Dec 13 is exactly 60 seconds across a day boundary.
		// The IPs still differ, and COMMAND_INJECTION does not match SQL injection.
		System.out.println("case:1-7");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 13 00:00:50 2007] [error] [client 11.10.0.139] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	10.10.0.239 - - [12/Dec/2007:23:59:50 +0900] \"GET /info.asp?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// Pattern2
		System.out.println("case:2-1");
		/*
		 * 攻撃種別 : SQLインジェクション
		 * 結果ログ : SQLインジェクション
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same IP, with the error log 60 seconds after the result log (10:59:02 to 11:00:02).
		// SQL_INJECTION pairs with SQL injection and gives code 1.
		Assert.assertEquals(1, result);

		// Pattern3
		System.out.println("case:3-1");
		/*
		 * 攻撃種別 : OSコマンドインジェクション
		 * 結果ログ : OSコマンドインジェクション
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	OSコマンドインジェクション	-	192.168.1.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Here the result log is 60 seconds after the error log (11:00:02 to 11:01:02), so the
		// window applies in both directions. COMMAND_INJECTION pairs with OS command injection and
		// gives code 2.
		Assert.assertEquals(2, result);

		// Pattern4
		System.out.println("case:4-1");
		/*
		 * 攻撃種別 : ディレクトリトラバーサル
		 * 結果ログ : ディレクトリトラバーサル
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The FILE_INJECTION tag pairs with the directory traversal category and gives code 3.
		Assert.assertEquals(3, result);

		// Pattern5
		System.out.println("case:5-1");
		/*
		 * 攻撃種別 : クロスサイトスクリプティング
		 * 結果ログ : クロスサイトスクリプティング
		 */
		// 年をまたぐ時刻
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 01 00:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	192.168.1.1 - - [31/Dec/2009:23:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 23:59:02 on 31 Dec 2009 to 00:00:02 on 1 Jan 2010 is 60 seconds across a year boundary,
		// and it still matches. XSS gives code 4.
		Assert.assertEquals(4, result);

		// The UPDF_XSS tag is also expected to pair with cross-site scripting and give code 4.
		System.out.println("case:5-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	クロスサイトスクリプティング	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(4, result);

		// Pattern6
		System.out.println("case:6-1");
		/*
		 * 攻撃種別 : その他
		 * 結果ログ : その他
		 * pattern : 単記
		 */
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/OTHER\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	その他	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The OTHER tag pairs with その他 and gives code 5.
		Assert.assertEquals(5, result);


		// Pattern7
		// エラーログと結果ログの時刻の差による判定
		System.out.println("case:7-1");
		// Pattern 7 keeps IP and type matching and varies only the time gap. Identical clock times
		// are expected to match even though the result log carries +0900 and the error log has no
		// zone.
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Dec 12 11:20:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	SQLインジェクション	-	192.168.1.1 - - [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, result);

		// 10:58:02 to 10:59:02 is exactly 60 seconds, with the result log after the error log, and
		// it is still a match.
		System.out.println("case:7-2");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 10:58:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(3, result);

		// 10:59:02 to 11:00:02 is exactly 60 seconds, with the error log after the result log, and
		// it is still a match.
		System.out.println("case:7-3");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(3, result);

		// 09:59:59 to 10:00:00 is a one-second gap across an hour boundary.
		System.out.println("case:7-4");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 09:59:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:00:00 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(3, result);

		// 23:59:59 on 31 Dec 2009 to 00:00:00 on 1 Jan 2010 is a one-second gap across a year
		// boundary.
		System.out.println("case:7-5");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Jan 01 00:00:00 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [31/Dec/2009:23:59:59 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(3, result);

		// 09:58:59 to 10:00:00 is 61 seconds, which falls outside the window and expects 0.
		// Together with 7-2 this puts the limit at 60 seconds inclusive.
		System.out.println("case:7-6");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 09:58:59 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:10:00:00 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// 11:00:02 to 11:01:03 is 61 seconds with the error log after the result log, so that side
		// is rejected too.
		System.out.println("case:7-7");
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(0, result);

		// エラーログIPアドレスなし
		try {
			// テスト用：エラーログ
			errorLog = "[Sat Feb 12 11:01:03 2010] [error]  ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

			// テスト用：結果ログ
			resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
			// 検査実行
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
			// エラーログを受けて、結果ログで何の攻撃か分類する
			// 結果ログからIPアドレスと分類の種類を読み取り判定する
			modSecLogic.separateResultLog(resultLog);
			// エラーログからの判定結果を受けて、結果配列に追加する
			result = modSecLogic.executeScan();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The error log in this case has no [client ...] field, so there is no IP to pair and the
		// expected code is 0. The cases after this one call the scan outside any try, so an
		// exception there fails the test instead of being printed.
		Assert.assertEquals(0, result);
		// 結果ログIPアドレスなし
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);

		// エラーログ日付なし
		errorLog = " [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// The error log in this case has no leading timestamp. The cases that follow also expect
		// 0:
		Assert.assertEquals(0, result);


		// 結果ログ日付なし
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - -  \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);

		// エラーログ日付なし、攻撃種別タグ不正
		errorLog = " [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJEC\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリトラバーサル	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		Assert.assertEquals(0, result);


		// 結果ログ攻撃種別不正
		errorLog = "[Sat Feb 12 11:01:03 2010] [error] [client 192.168.1.1] ModSecurity: Warning. Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";

		// テスト用：結果ログ
		resultLog = "     10002	ディレクトリ	-	192.168.1.1 - - [12/Feb/2010:11:00:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049	B958";
		// 検査実行
		modSecLogic.executeScanErrorLog(errorLog,
				CommonUtil.changeDate("1970/01/01"), CommonUtil.changeDate("2101/1/1"));
		// エラーログを受けて、結果ログで何の攻撃か分類する
		// 結果ログからIPアドレスと分類の種類を読み取り判定する
		modSecLogic.separateResultLog(resultLog);
		// エラーログからの判定結果を受けて、結果配列に追加する
		result = modSecLogic.executeScan();

		// 結果の検証
		// result件数検証
		Assert.assertEquals(0, result);

		/*
		 * 日付エラーとなったデータの期間の確認
		 * reportDataErrorStartDate : 2007/12/12
		 * reportDataErrorEndDate : 2010/02/12
		 */
		// reportDataErrorStartDateの検証
		Assert.assertEquals("2007/12/12", modSecLogic.getReportDataErrorStartDate());
		// reportDataErrorEndDateの検証
		Assert.assertEquals("2010/02/12", modSecLogic.getReportDataErrorEndDate());
	}
}
