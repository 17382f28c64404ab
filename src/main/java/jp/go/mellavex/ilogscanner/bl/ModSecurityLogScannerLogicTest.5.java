package jp.go.mellavex.ilogscanner.bl;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import org.junit.Assert;
import org.junit.Test;

/**
 * Tests ModSecurityLogScannerLogic by feeding it single ModSecurity error log lines. It checks the
 * tag errorLogScan reports and the per-tag count getTagCount returns.
 */
public class ModSecurityLogScannerLogicTest {
	
	/**
	 * These fields are shared by all cases in a test method. tagName keeps the value from the last
	 * completed scan until the next one overwrites it.
	 */
	ModSecurityLogScannerLogic modSecLogic = null;
	String errorLog = null;
	String tagName = null;

	/**
	 * Each case scans one log line and expects the [tag] value to be reported unchanged, including
	 * the part before the slash.
	 */
	@Test
	public void testErrorLogScan() throws SystemException {
		
		
		//SQ-INJECTION
		System.out.println("case:2");
		try {
			
			// Every case in this class uses the same line apart from the [tag] value. msg, id and
			// data still describe SQL injection, so the expected result follows the tag field
			// alone.
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			// The window from 1970/01/01 to 2101/1/1 encloses the entry's 2009 timestamp, so the
			// date range does not decide the result here.
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			// The exception is only printed, so the assertion below still runs. It still fails
			// then, because tagName holds null or the previous case's tag, and every expected tag
			// differs from the one before it.
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/SQL_INJECTION", tagName);
		
		
		//command inject
		System.out.println("case:3");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/COMMAND_INJECTION", tagName);
		
		//file inject
		System.out.println("case:4");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/FILE_INJECTION", tagName);
		
		//xss
		System.out.println("case:5-1");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/XSS", tagName);
		
		//updf xss
		System.out.println("case:5-2");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/UPDF_XSS", tagName);
		
		//php inject
		System.out.println("case:6-1");
		try {
			
			errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
						+"ModSecurity: Warning. Pattern match "
						+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
						+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
						+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
						+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
						+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
						+" [tag \"WEB_ATTACK/PHP_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
						+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
			modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
			tagName = modSecLogic.errorLogScan();
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		Assert.assertEquals("WEB_ATTACK/PHP_INJECTION", tagName);
		
		//test inject
		System.out.println("case:6-2");
		// This case has no try block, so an exception from the scan propagates and fails the test
		// instead of being printed.
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
					+"ModSecurity: Warning. Pattern match "
					+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
					+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
					+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
					+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
					+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
					+" [tag \"WEB_ATTACK/TEST_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
					+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals("WEB_ATTACK/TEST_INJECTION", tagName);

	}

	/**
	 * These counts rely on the scanner keeping its tallies across calls on the same instance
	 * within this method. Each new tag reads 1 on its first appearance, and only a second entry
	 * with an already seen tag raises it.
	 */
	@Test
	public void testGetTagCount() throws SystemException {

		//SQL injection
		System.out.println("case:2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		// getTagCount is passed the tag errorLogScan just returned, so the count is looked up
		// under the same string the scan produced.
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//command inject
		System.out.println("case:3");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/COMMAND_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//file inject
		System.out.println("case:4");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//xss
		System.out.println("case:5-1");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//updf xss
		System.out.println("case:5-2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/UPDF_XSS\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();
		
		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//php inject
		System.out.println("case:6-1");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/PHP_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		//test inject
		System.out.println("case:6-2");
		errorLog = "[Sat Dec 12 11:23:50 2009] [error] [client 192.168.1.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/TEST_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		Assert.assertEquals(1, modSecLogic.getTagCount(tagName));

		
		//2つ以上
		//SQL injection
		System.out.println("case:2");
		// This entry repeats the SQL injection tag with a later time and another client address
		// but the same unique_id. The expected count of 2 means a repeated unique_id is still
		// counted as a new hit.
		errorLog = "[Sat Dec 12 11:24:50 2009] [error] [client 192.168.11.1] "
			+"ModSecurity: Warning. Pattern match "
			+"\"(?:\\b(?:(?:s(?:elect\\b(?:.{1,100}?\\b(?:(?:length|count|top)\\b.{1,100}?\\bfrom|fr"
			+"om\\b.{1,100}?\\bwhere)|.*?\\b(?:d(?:ump\\b.*\\bfrom|ata_type)|(?:to_(?:numbe|cha)|inst)r"
			+"))|p_(?:(?:addextendedpro|sqlexe)c|(?:oacreat|prepar)e|execute(?:sql)?|makewebtask)|ql_(?"
			+" ...\" at ARGS:id. [file \"/usr/local/apache2/conf/modsec2/modsecurity_crs_40_generic_attacks.conf\"]"
			+" [line \"66\"] [id \"950001\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"]"
			+" [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"centos5.localdomain\"] [uri \"/query.php\"]"
			+" [unique_id \"Sjr2An8AAAEAABJlx2kAAAAJ\"]";
		modSecLogic.executeScanErrorLog(errorLog,CommonUtil.changeDate("1970/01/01"),CommonUtil.changeDate("2101/1/1"));
		tagName = modSecLogic.errorLogScan();

		// 2 is the SQL injection entry fed at the start of this method plus this one. The five
		// other tags fed in between leave the SQL injection count unchanged.
		Assert.assertEquals(2, modSecLogic.getTagCount(tagName));
		
		
		
	}

}
