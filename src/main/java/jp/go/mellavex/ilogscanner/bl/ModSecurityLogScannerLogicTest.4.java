package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import org.junit.Assert;
import org.junit.Test;

/**
 * Tests for the ModSecurity log scanner logic.
 * Covers the signature names and the counts of detected entries.
 */
public class ModSecurityLogScannerLogicTest {

	ModSecurityLogScannerLogic modSecLogic = null;
	LogScannerLogic logic = null;
	File fileParentDirectory = null;

	int result = 0;
	int count = 0;
	String errorLog = null;
	String resultLog = null;

	/**
	 * This test verifies the names returned for ModSecurity signature IDs.
	 * Different IDs should return their corresponding category names.
	 */
	@Test
	public void testGetSignatureName() {

		// IDs 1 to 4 are attack categories, 5 is the catch-all その他, and 6 to 11 are the
		// "possibility" and misconfiguration labels. The expected strings must match the labels
		// exactly, so any change to a label must be made here too.
		Assert.assertEquals("SQLインジェクション",
				modSecLogic.getSignatureName(1));
		Assert.assertEquals("OSコマンドインジェクション",
				modSecLogic.getSignatureName(2));
		Assert.assertEquals("ディレクトリトラバーサル",
				modSecLogic.getSignatureName(3));
		Assert.assertEquals("クロスサイトスクリプティング",
				modSecLogic.getSignatureName(4));

		Assert.assertEquals("その他",
				modSecLogic.getSignatureName(5));
		Assert.assertEquals("同一IPアドレスからの攻撃の可能性",
				modSecLogic.getSignatureName(6));
		Assert.assertEquals("アクセスログに記録されないSQLインジェクションの可能性",
				modSecLogic.getSignatureName(7));
		Assert.assertEquals("Webサーバの設定不備を狙った攻撃の可能性",
				modSecLogic.getSignatureName(8));
		Assert.assertEquals("PUTメソッドの設定不備",
				modSecLogic.getSignatureName(9));
		Assert.assertEquals("FrontPage Server Extensionsの設定不備",
				modSecLogic.getSignatureName(10));
		Assert.assertEquals("Tomcatの設定不備",
				modSecLogic.getSignatureName(11));
	}

	/**
	 * This test validates that the correct count of detected entries is returned
	 * for various ModSecurity log scenarios.
	 *
	 * @throws SystemException if there's a system error during execution
	 */
	@Test
	public void testGetModSecDetectCount() throws SystemException {

		// The data class is attached and executeScanInit runs once, before all cases, so the state
		// set up here is shared by every case below.
		modSecLogic.setDataClass(logic);
		modSecLogic.executeScanInit(
				3,
				fileParentDirectory);

		System.out.println("case:1");
		try {
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			// The result line is tab separated: a padded number, the category name, "-", the raw
			// access log line, then a trailing token. The category name must equal a
			// getSignatureName label for the error log entry to line up with it.
			resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - - [12/Dec/2009:11:20:50 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			// The range from 1970/01/01 to 2101/1/1 covers every log date used here, so the date
			// filter never excludes an entry.
			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			// count is not reset between cases, so if a call throws, the assertion below checks
			// the value left by the previous case.
			e.printStackTrace();
		}
		// The access entry is at 11:20:50 and the error entry at 11:23:50, 180 seconds apart, and
		// no match is expected. Cases 2 and 3 are only 60 seconds apart and expect one.
		Assert.assertEquals(0, count);


		System.out.println("case:2");
		try {
			errorLog = "[Sat Feb 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			// Here the access entry, at 10:59:02, is 60 seconds before the error entry, at
			// 11:00:02.
			resultLog = "     10002\tSQLインジェクション\t-\t192.168.1.1 - - [12/Feb/2010:10:59:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);


		System.out.println("case:3");
		try {
			// In every case the rule id, msg and data stay the same and only the tag changes, so
			// each case checks that the tag drives the category.
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.1.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			// Here the access entry, at 11:01:02, is 60 seconds after the error entry, so either
			// order within that gap counts.
			resultLog = "     10002\tOSコマンドインジェクション\t-\t192.168.1.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);


		System.out.println("case:4");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tディレクトリトラバーサル\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);



		System.out.println("case:5-1");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tクロスサイトスクリプティング\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);


		System.out.println("case:5-2");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tクロスサイトスクリプティング\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only the tag differs from case 5-1, yet the expected count rises to 2.
		Assert.assertEquals(2, count);

		System.out.println("case:6");
		try {
			errorLog = "[Sat Jan 12 11:00:02 2010] [error] [client 192.168.11.1] ModSecurity: Warning. "
					+ "Pattern match \"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|from\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(? ...\""
					+ " at ARGS:id."
					+ " [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"] [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/OTHER\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"] [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			resultLog = "     10002\tその他\t-\t192.168.11.1 - - [12/Jan/2010:11:01:02 +0900] \"GET /query.php?user=<script HTTP/1.1\" 404 1049\tB958";

			modSecLogic.executeScanErrorLog(errorLog,
					CommonUtil.changeDate("1970/01/01"),
					CommonUtil.changeDate("2101/1/1"));

			modSecLogic.separateResultLog(resultLog);

			result = modSecLogic.executeScan();
			count = modSecLogic.getModSecDetectCount(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Assert.assertEquals(1, count);
	}

}
