/*
 * Runs the scan result log end to end, with no assertions: the test passes unless the constructor
 * or createLogFile throws. One instance writes entries while the shared ScannerResultDetail and
 * code list are refilled before each call. The calls cover repeated and changed access log names,
 * the success flag on and off, several, null and absent codes, and a null scan name, log text and
 * file name. A second instance built from the same Date and path then rewrites the file and adds
 * two entries. The file is deleted at the end.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.Test;

public class ModSecurityScannerLogTest {
	@Test
	public void testGetParam(){
		Date today = new Date();
		// The current working directory becomes the root, so the log file is created there.
		String path = new java.io.File(".").getAbsolutePath();
		ModSecurityScannerLog	sl	= null;
		ScannerResultDetail srd = null;
		srd = new ScannerResultDetail();

		try {
			sl = new ModSecurityScannerLog(today,path,srd);
			sl.createLogFile();
		} catch (SystemException e1) {
			e1.printStackTrace();
			throw new RuntimeException(e1);
		}

		List<String> sigCode = new ArrayList<String>();
		// One list object is passed to every write and cleared afterwards; ScannerLog only reads
		// it during each call.
		sigCode = Collections.synchronizedList(sigCode);

		try{
			srd.setAccessLogFileName("exXXXXXX1.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(2);
			srd.setAttackCompletedlFlag(true);
			sigCode.add("A001");
			sigCode.add("A002");
			// A new access log name, so a blank line and the name are written before this entry;
			// the true flag gives ●.
			sl.writeScannerLog("アクセスログです。１回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX1.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(254);
			srd.setAttackCompletedlFlag(false);
			sigCode.add("A003");
			// Same access log name as the previous call, so no file-name line is written.
			sl.writeScannerLog("アクセスログです。２回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX1.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(6588);
			srd.setAttackCompletedlFlag(false);
			// signatureCodeFormat skips the null code, so this entry has no code column.
			sigCode.add(null);
			sl.writeScannerLog("アクセスログです。３回目～",sigCode);
			srd.initialize();sigCode.clear();

			// Switching to exXXXXXX2.log starts a new group with a blank line and the name.
			srd.setAccessLogFileName("exXXXXXX2.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(85);
			srd.setAttackCompletedlFlag(false);
			sigCode.add("A005");
			sigCode.add("A006");
			sigCode.add("A007");
			sl.writeScannerLog("アクセスログです。４回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX2.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(357);
			srd.setAttackCompletedlFlag(true);
			sigCode.add("B011");
			sigCode.add("B012");
			sl.writeScannerLog("アクセスログです。５回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX2.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(455);
			srd.setAttackCompletedlFlag(true);
			sigCode.add("B003");
			sl.writeScannerLog("アクセスログです。６回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX3.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(5);
			srd.setAttackCompletedlFlag(false);
			sigCode.add("B005");
			sigCode.add("B006");
			sigCode.add("B007");
			sigCode.add("B008");
			sigCode.add("B009");
			sigCode.add("B010");
			sl.writeScannerLog("アクセスログです。７回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX3.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(348);
			srd.setAttackCompletedlFlag(true);
			sigCode.add("B010");
			sl.writeScannerLog("アクセスログです。８回目～",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("exXXXXXX3.log");
			// A null scan name is written as the text null and skips the same-IP check.
			srd.setScanName(null);
			srd.setLine(0);
			srd.setAttackCompletedlFlag(true);
			// A null list yields no code columns.
			sl.writeScannerLog("アクセスログです。９回目～",null);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName(null);
			srd.setScanName(null);
			srd.setLine(4);
			srd.setAttackCompletedlFlag(false);
			sigCode.add(null);
			sl.writeScannerLog(null,sigCode);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The same Date and path give the same file name as sl, so createLogFile rewrites that
			// file with only the header and drops the earlier entries.
			ScannerLog	sl2	= new ModSecurityScannerLog(today,path,srd);
			sl2.createLogFile();

			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("ex上書きしました.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(2);
			srd.setAttackCompletedlFlag(false);
			sigCode.add("B009");
			sigCode.add("B010");
			sl2.writeScannerLog("SQLインジェクションです。",sigCode);
			srd.initialize();sigCode.clear();

			srd.setAccessLogFileName("ex上書きしました.log");
			srd.setScanName("SQLインジェクション");
			srd.setLine(2);
			srd.setAttackCompletedlFlag(true);
			// The list was cleared just before, so this entry has no codes.
			sl2.writeScannerLog("攻撃が成功してます。",sigCode);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// sl's name also locates sl2's file, so this one delete removes the shared log.
		File deletescannerLog = new File(sl.getscannerLogFileName());
		deletescannerLog.delete();

	}
}
