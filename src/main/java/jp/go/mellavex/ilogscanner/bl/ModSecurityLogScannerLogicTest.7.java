package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Calendar;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;
import org.junit.Assert;
import org.junit.Test;

public class ModSecurityLogScannerLogicTest {

	/** ログのファイルの親ディレクトリ */
	File fileParentDirectory = null;
	
	/**
	 * 
	 * ModSecurityLogScannerLogic.initializeAnalysisReport()のテスト<br>
	 * 
	 */
	@Test
	public void testInitializeAnalysisReport(){
		
		LogScannerLogic logic = null;
		ModSecurityLogScannerLogic modsecLogic = null;
		Calendar objCalendar = Calendar.getInstance();
		
		try{
			// ResultDataにてデータの設定をするため、LogScannerLogic,ModSecurityLogScannerLogicを独自に組み立てている
			File fileParentDirectory = (new File(".")).getAbsoluteFile().getParentFile();
			// Calendar months are zero-based, so month 1 is February and this gives 1910/02/10
			// 00:00, the value the processingDate assertion expects. Milliseconds keep the current
			// time, but the expected string stops at minutes.
			objCalendar.set(1910, 1, 10, 0, 0, 0);
			logic = new LogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1, 1);
			logic.setReportDataStatus(1);
			logic.setReportDataFileName("レポート生成テストファイル");
			logic.setReportAppointmentDate("2005/01/01", "2010/12/31");

			// The lookup needs the exact primitive parameter types; invoke unboxes the int
			// arguments.
			Method methodSetResultData = LogScannerLogic.class.getDeclaredMethod("setResultData", int.class, int.class, int.class);
			methodSetResultData.setAccessible(true);

			methodSetResultData.invoke(logic, 1, 1, 0);
			methodSetResultData.invoke(logic, 2, 2, 1);
			methodSetResultData.invoke(logic, 3, 3, 2);
			
			ScannerReportInfo reportInfo = (ScannerReportInfo) this.getPrivateMember(logic,"reportInfo");
			reportInfo.setObjectStartDate("2014/07/01");
			reportInfo.setObjectEndDate("2014/07/31");
			this.setPrivateMember(logic, "reportInfo", reportInfo);

			// logic is completed before this point because setDataClass and setSignature below
			// take it as their source.
			modsecLogic = new ModSecurityLogScannerLogic(objCalendar.getTime(), fileParentDirectory.getPath(), 1);
			modsecLogic.setReportDataStatus(1);
			modsecLogic.setReportDataFileName("テストアクセスログファイル");
			modsecLogic.setReportDataErrorFileName("テストエラーログファイル");
			modsecLogic.setReportAppointmentStartDate("2005/01/01");
			modsecLogic.setReportAppointmentEndDate("2010/12/31");
			modsecLogic.setReportDataErrorStartDate("2011/01/01");
			modsecLogic.setReportDataErrorEndDate("2012/12/31");
			modsecLogic.setListApacheColumns("AccessLogFormat");
			modsecLogic.setListErrorLogColumns("ErrorLogFormat");
			modsecLogic.setDataClass(logic);
			modsecLogic.setSignature(logic);

			modsecLogic.makeLog("access.log", "error.log", 1, 1, "log1");
			modsecLogic.makeLog("access.log", "error.log", 2, 2, "log2");
			modsecLogic.makeLog("access.log", "error.log", 3, 3, "log3");
			
			ModSecStatisticsInfo modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setObjectStartDate("2014/07/01");
			modsecReportInfo.setObjectEndDate("2014/07/31");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("標準");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			Method method = ModSecurityLogScannerLogic.class.getDeclaredMethod("initializeAnalysisReport");
			method.setAccessible(true);

			// ステータスが中止の場合
			modsecLogic.setReportDataStatus(2);
			// For the aborted status only the status text is checked.
			method.invoke(modsecLogic);
			AnalysisReport analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("中止", analysisReport.summary.status);

			// ステータスが完了の場合
			modsecLogic.setReportDataStatus(1);
			// The same object is invoked again after the aborted case, so analysisReport must be
			// rebuilt. Otherwise the status would still read "中止".
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("iLogScanner ModSecurity対応機能 - 解析結果レポート", analysisReport.title);
			Assert.assertEquals("完了", analysisReport.summary.status);
			Assert.assertEquals("1910/02/10 00:00", analysisReport.summary.processingDate);
			Assert.assertEquals("テストアクセスログファイル", analysisReport.summary.targetFile);
			Assert.assertEquals("テストエラーログファイル", analysisReport.summary.targetErrorLogFile);
			// The three periods come from different sources. specifiedPeriod comes from the
			// appointment dates on modsecLogic, targetPeriod from the reportInfo dates, and
			// errorLogTargetPeriod from the error dates, each joined as "start - end".
			Assert.assertEquals("2005/01/01 - 2010/12/31", analysisReport.summary.specifiedPeriod);
			Assert.assertEquals("2014/07/01 - 2014/07/31", analysisReport.summary.targetPeriod);
			Assert.assertEquals("2011/01/01 - 2012/12/31", analysisReport.summary.errorLogTargetPeriod);
			Assert.assertEquals(new Integer(0), analysisReport.summary.attackCountTotal);

			// 解析レベルが標準の場合
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("標準");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			// From here on, each case changes only the indices it checks, and the others keep
			// their values from earlier cases. Reordering the cases changes what each one really
			// tests.
			methodSetResultData.invoke(logic, 1, 1, 0);
			methodSetResultData.invoke(logic, 2, 2, 0);
			methodSetResultData.invoke(logic, 3, 3, 0);
			methodSetResultData.invoke(logic, 4, 4, 0);
			methodSetResultData.invoke(logic, 5, 5, 0);
			methodSetResultData.invoke(logic, 6, 0, 0);
			methodSetResultData.invoke(logic, 7, 0, 0);
			methodSetResultData.invoke(logic, 8, 0, 0);
			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);

			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("標準", analysisReport.summary.analysisLevel);

			// 解析レベルが詳細の場合
			modsecReportInfo = (ModSecStatisticsInfo) this.getPrivateMember(modsecLogic, "reportInfo");
			modsecReportInfo.setAnalysisLevel("詳細");
			this.setPrivateMember(modsecLogic, "reportInfo", modsecReportInfo);

			methodSetResultData.invoke(logic, 1, 2, 0);
			methodSetResultData.invoke(logic, 2, 3, 0);
			methodSetResultData.invoke(logic, 3, 4, 0);
			methodSetResultData.invoke(logic, 4, 5, 0);
			methodSetResultData.invoke(logic, 5, 6, 0);
			methodSetResultData.invoke(logic, 6, 7, 0);
			methodSetResultData.invoke(logic, 7, 8, 0);
			methodSetResultData.invoke(logic, 8, 9, 0);
			methodSetResultData.invoke(logic, 9, 10, 0);
			methodSetResultData.invoke(logic, 10, 11, 0);
			methodSetResultData.invoke(logic, 11, 12, 0);

			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals("詳細", analysisReport.summary.analysisLevel);

			// 同一IPアドレスからの攻撃痕跡フラグなし
			methodSetResultData.invoke(logic, 6, 0, 0);
			// Index 6 at 0 must leave out the same-IP caution; the next case sets it to 1 and
			// expects it.
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(false, analysisReport.detail.caution.contains("同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。"));

			// 同一IPアドレスからの攻撃痕跡フラグあり
			methodSetResultData.invoke(logic, 6, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。"));

			// アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。フラグなし
			methodSetResultData.invoke(logic, 7, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(false, analysisReport.detail.caution.contains("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。"));

			// アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。フラグあり
			methodSetResultData.invoke(logic, 7, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。"));
			
			// Webサーバの設定不備を狙った攻撃
			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(false, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));
			
			// Any one of indices 9, 10 and 11 at 1 must add the server-configuration caution, and
			// all three at 0 must not. The next cases move the 1 across them and finally set all
			// three.
			methodSetResultData.invoke(logic, 9, 1, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 1, 0);
			methodSetResultData.invoke(logic, 11, 0, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 0, 0);
			methodSetResultData.invoke(logic, 10, 0, 0);
			methodSetResultData.invoke(logic, 11, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

			methodSetResultData.invoke(logic, 9, 1, 0);
			methodSetResultData.invoke(logic, 10, 1, 0);
			methodSetResultData.invoke(logic, 11, 1, 0);
			modsecLogic.setDataClass(logic);
			method.invoke(modsecLogic);
			analysisReport = (AnalysisReport)this.getPrivateMember(modsecLogic,"analysisReport");
			Assert.assertEquals(true, analysisReport.detail.caution.contains("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。"));

		}catch(Exception e){
			// AssertionError is an Error, not an Exception, so failed assertions skip this catch.
			// Only setup and reflection failures land here, including exceptions thrown inside the
			// invoked private methods, which arrive wrapped in InvocationTargetException.
			e.printStackTrace();
			Assert.fail("Exception");
		}
	}

}
