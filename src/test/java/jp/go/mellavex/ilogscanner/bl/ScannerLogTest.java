/*
 * JUnit 4 tests for ScannerLog, run against files in the working directory. They cover the log
 * file name built from a Date and a folder, writing detection records described by a
 * ScannerResultDetail plus a list of codes, fixed-width formatting of detection labels, reading
 * the log text back, and deleting the file. The tests follow one call order: construct ScannerLog,
 * call createLogFile, then writeScannerLog, and only then read or delete. Only testgetScannerLog
 * and testDeleteScannerLog fail on SystemException. The other tests print the stack trace and
 * carry on.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.Assert;
import org.junit.Test;

public class ScannerLogTest {
	
	/**
	 * スキャン結果ログファイル名のテストケース
	 */
	@Test
	public void testgetscannerLogFileName(){
		
		String path=null;
		
		// 設定
		Date today = new Date();
		ScannerResultDetail srd = null;
		// Paths come from new File("."), so they keep the trailing "." segment. The expected name
		// below is built from this same string, so both sides share one prefix.
		path = new File(".").getAbsolutePath();
		ScannerLog sl = null;
		try{
			// The detail is null here because this test checks only the file name.
			sl = new ScannerLog(today, path, srd);
		}catch(SystemException e){
			e.printStackTrace();
		}
		// The expected name is the folder, the separator, "iLogScanner_", an 8-digit date, "_", a
		// 6-digit time and ".log". Both sides format the same today object, so their seconds
		// cannot differ.
		String fileName =new  SimpleDateFormat("yyyyMMdd_HHmmss").format(today);
		fileName = path + CommonConsts.DIR_SEP+"iLogScanner_"
				+fileName+"."+"log";
		
		// 結果
		Assert.assertEquals(fileName, sl.getscannerLogFileName());
	}
	
	/**
	 * ログの検知情報によるログの出力テストケース
	 */
	@Test
	public void testGetParam(){
		
		Date today = new Date();
		String path = new File(".").getAbsolutePath();
		ScannerLog sl = null;
		ScannerResultDetail srd = null;

		// This one detail object goes to the constructor and is then refilled before every write
		// below.
		srd = new ScannerResultDetail();
		try{
			// スキャン結果ログの作成
			sl = new ScannerLog(today, path, srd);
			// createLogFile is called before any writeScannerLog call, which is the order the
			// other tests follow too.
			sl.createLogFile();
		}
		catch(SystemException e){
			e.printStackTrace();
		}
		// 文字列生成（コード）
		ArrayList<String> arrayList = new ArrayList<String>();
		// Calling clear through this wrapper empties the same backing arrayList, so one list
		// serves every write.
		List<String> codes=Collections.synchronizedList(arrayList); // 攻撃コード
		
		
		// 正常系
		try {
			// スキャン結果ログの出力
			srd.setAccessLogFileName("exXXXXXX1.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(2);        
			srd.setAttackCompletedlFlag(true);
			codes.add("A001");   
			codes.add("A002");   
			sl.writeScannerLog("アクセスログです。１回目～",codes);
			// After each write the test resets the detail with initialize and clears the codes.
			// This way the next record starts from fresh fields and carries no leftover codes.
			srd.initialize();
			codes.clear();
			
			srd.setAccessLogFileName("exXXXXXX1.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(254);        
			srd.setAttackCompletedlFlag(false);
			codes.add("A003"); 
			sl.writeScannerLog("アクセスログです。２回目～",codes);
			srd.initialize();
			codes.clear();

			srd.setAccessLogFileName("exXXXXXX1.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(6588);        
			srd.setAttackCompletedlFlag(false);
			// This case puts a null element inside a non-empty code list.
			codes.add(null);   
			sl.writeScannerLog("アクセスログです。３回目～",codes);
			srd.initialize();
			codes.clear();
			
			srd.setAccessLogFileName("exXXXXXX2.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(85);        
			srd.setAttackCompletedlFlag(false);
			codes.add("A005");   
			codes.add("A006");   
			codes.add("A007"); 
			sl.writeScannerLog("アクセスログです。４回目～",codes);
			srd.initialize();
			codes.clear();

			srd.setAccessLogFileName("exXXXXXX2.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(357); 
			srd.setAttackCompletedlFlag(true);
			codes.add("B011"); 
			codes.add("B012"); 
			sl.writeScannerLog("アクセスログです。５回目～",codes);
			srd.initialize();
			codes.clear();

			srd.setAccessLogFileName("exXXXXXX2.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(455);       
			srd.setAttackCompletedlFlag(true);
			codes.add("B003"); 
			sl.writeScannerLog("アクセスログです。６回目～",codes);
			srd.initialize();
			codes.clear();
			
			srd.setAccessLogFileName("exXXXXXX3.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(5);        
			srd.setAttackCompletedlFlag(false);
			codes.add("B005");
			codes.add("B006");
			codes.add("B007");
			codes.add("B008");
			codes.add("B009");
			codes.add("B010");
			sl.writeScannerLog("アクセスログです。７回目～",codes);
			srd.initialize();
			codes.clear();

			srd.setAccessLogFileName("exXXXXXX3.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(348);  
			srd.setAttackCompletedlFlag(true);
			codes.add("B010");
			sl.writeScannerLog("アクセスログです。８回目～",codes);
			srd.initialize();
			codes.clear();

			srd.setAccessLogFileName("exXXXXXX3.log"); 
			srd.setScanName(null);  // 検知名無し
			srd.setLine(0);       
			srd.setAttackCompletedlFlag(true);
			
			codes.add("A006"); 
			// null is passed for the whole code list, so the "A006" added just above is not handed
			// over.
			sl.writeScannerLog("アクセスログです。９回目～",null);
						
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		// ログ上書き
		try{
			// The second logger gets the same today and path. Under the naming checked in
			// testgetscannerLogFileName it targets the same file name as sl, and createLogFile
			// runs on it again.
			ScannerLog sl2 = new ScannerLog(today, path, srd);
			sl2.createLogFile();
			
			// 文字列生成（メッセージ）
            srd.initialize();
            // From the clear after the third record onward, codes stays empty. The writes at the
            // end pass an empty list, while two earlier ones pass null, so both forms are
            // exercised. Between those last writes, initialize is not called; each block just sets
            // the four fields again.
            codes.clear();
            srd.setAccessLogFileName("ex上書きしました.log"); 
            srd.setScanName("SQLインジェクション");  
            srd.setLine(2);        
            srd.setAttackCompletedlFlag(false);
            codes.add("B009"); 
            codes.add("B010"); 
            sl2.writeScannerLog("SQLインジェクションです。",codes);
            srd.initialize();
            codes.clear();
            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("SQLインジェクション");  
            srd.setLine(2);        
            srd.setAttackCompletedlFlag(true);
            codes.add("A009"); 
            codes.add("A010"); 
            sl2.writeScannerLog("攻撃が成功してます。",codes);
            srd.initialize();
            codes.clear();
            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("SQLインジェクション");  
            srd.setLine(6578);        
            srd.setAttackCompletedlFlag(false);
            codes.add("C009"); 
            codes.add("C010"); 
            sl2.writeScannerLog("ここにログが出ます。",codes);
            srd.initialize();
            codes.clear();
            
            

            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("同一IPアドレスからの攻撃の可能性");  
            srd.setLine(12312); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",null);
            
            

            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("アクセスログに記録されないSQLインジェクションの可能性");  
            srd.setLine(12313); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",null);

            

            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("Webサーバの設定不備を狙った攻撃の可能性"); 
            srd.setLine(12315); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",codes);
            
        

            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("PUTメソッドの設定不備"); 
            srd.setLine(12317); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",codes);
            
 

            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("FrontPage Server Extensionsの設定不備"); 
            srd.setLine(12319); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",codes);
            

          

           
            srd.setAccessLogFileName("ex上書きしました2.log"); 
            srd.setScanName("Tomcatの設定不備"); 
            srd.setLine(12500); 
            srd.setAttackCompletedlFlag(false);
            sl2.writeScannerLog("ここにログが出ます。",codes);
            
            
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		// The single delete uses sl's name, which by the same naming rule is also the name sl2
		// used.
		File file = new File(sl.getscannerLogFileName());

		// ファイルを削除します。
		file.delete();
		
	}
	
	/**
	 * 検知情報の幅合わせのテストケース
	 */
	@Test
	public void detectedTextFormat(){
		// Every expected value is the input right-padded with spaces to 12 characters. For
		// example, "●denied" is 7 characters, so 5 spaces are added. Both "" and null are expected
		// to give 12 spaces.
		String text = null;
		ScannerLog objSLog = null;
		try{
			// An empty path and a null detail are enough here, since only detectedTextFormat is
			// called.
			objSLog = new ScannerLog(new Date(), "", null);
		}
		catch (SystemException e){
			e.printStackTrace();
		}

		// 文字列セット
		text = "●";

		// 文字列チェック
		Assert.assertEquals("●           ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "●captured";

		// 文字列チェック
		Assert.assertEquals("●captured   ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "●denied";

		// 文字列チェック
		Assert.assertEquals("●denied     ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "●deficiency";

		// 文字列チェック
		Assert.assertEquals("●deficiency ", objSLog.detectedTextFormat(text));

		
		// 文字列セット
		text = "-";

		// 文字列チェック
		Assert.assertEquals("-           ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "-captured";

		// 文字列チェック
		Assert.assertEquals("-captured   ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "-denied";

		// 文字列チェック
		Assert.assertEquals("-denied     ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "-deficiency";

		// 文字列チェック
		Assert.assertEquals("-deficiency ", objSLog.detectedTextFormat(text));


		// 文字列セット
		text = "captured";

		// 文字列チェック
		Assert.assertEquals("captured    ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "denied";

		// 文字列チェック
		Assert.assertEquals("denied      ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "deficiency";

		// 文字列チェック
		Assert.assertEquals("deficiency  ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = "";

		// 文字列チェック
		Assert.assertEquals("            ", objSLog.detectedTextFormat(text));

		// 文字列セット
		text = null;

		// 文字列チェック
		Assert.assertEquals("            ", objSLog.detectedTextFormat(text));
	}
	
	
	/**
	 * スキャン結果ログの文字列取得のテストケース
	 */
	@Test
	public void testgetScannerLog(){
		
		// 設定
		Date today = new Date();
		String path = new File(".").getAbsolutePath();
		ScannerLog sl = null;
		ScannerResultDetail srd = new ScannerResultDetail();
		List<String> codes = new ArrayList<String>();  // 空のリスト
		String result = null; 
		
		
		try {

			// 事前準備
			sl = new ScannerLog(today, path, srd);
			
			// 正常系
			// スキャン結果ログが未作成時
			result = sl.getScannerLog();	
			// Before createLogFile, the log text is expected to be empty rather than an error.
			Assert.assertEquals("",result);
			
			sl.createLogFile();
		
			// スキャン結果ログが作成時
			result = sl.getScannerLog();	
			// Right after createLogFile, with no record written yet, the text is already expected
			// to be non-empty.
			Assert.assertEquals(true, result.length()>0);

			srd.setAccessLogFileName("exXXXXXX1.log"); 
			srd.setScanName("SQLインジェクション");  
			srd.setLine(2);        
			srd.setAttackCompletedlFlag(true);
			codes.clear();
			codes.add("A001");   
			codes.add("A002");   
			sl.writeScannerLog("log",codes);
				
			// 何か表記される	
			result = sl.getScannerLog();	
			Assert.assertEquals(true, result.length()>0);
			
		}
		catch(SystemException e){
			e.printStackTrace();
			Assert.fail(e.toString());
		}
		
	}
	
	/**
	 * スキャン結果ログの削除のテストケース
	 */
	@Test
	public void testDeleteScannerLog(){
		
		// 設定
		Date today = new Date();
		String path = new File(".").getAbsolutePath();
		ScannerLog sl = null;
		ScannerResultDetail srd = new ScannerResultDetail();
		List<String> codes = new ArrayList<String>();
		
		try {
			
			// 初期作成
			sl = new ScannerLog(today, path, srd);

			// ファイルがない場合
			sl.deleteScannerLog();
			// Deleting when no file exists must not raise SystemException, because that would
			// reach Assert.fail.
			File file = new File(sl.getscannerLogFileName());	
			Assert.assertEquals(false, file.exists());
			
			// ファイルがある場合			
			sl.createLogFile();
			
			// Deleting after creation is expected to remove the file from disk.
			sl.deleteScannerLog();
			file = new File(sl.getscannerLogFileName());	
			Assert.assertEquals(false, file.exists());
			
			
		} catch (SystemException e) {
			e.printStackTrace();
			Assert.fail(e.toString());
		}
	}
	
}
