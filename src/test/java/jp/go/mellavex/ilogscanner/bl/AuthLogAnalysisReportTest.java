/*
 * Unit-tests AuthLogAnalysisReport.SetFileName by setting its fields directly and checking
 * summary.targetFile. setUp builds fresh instances before each test.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;

import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;
import jp.go.mellavex.ilogscanner.xmlreport.entity.Summary;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * 認証ログ解析AuthLogAnalysisReportクラスの単体テストです
 *
 */
public class AuthLogAnalysisReportTest {

	AuthLogAnalysisReport authLogAnalysisReport = null;
	AnalysisReport analysisReport = null;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		// Fresh objects for each test, so no state carries over between tests.
		authLogAnalysisReport = new AuthLogAnalysisReport();
		analysisReport = new AnalysisReport();
	}

	@After
	public void tearDown() throws Exception {
        /* 特に何もしない */
	}

	/**
	 * ファイル名の取得のテストです
	 * 以下のケースをテストする
	 *   ・fileNamesに設定がない場合
	 *   ・fileNamesに設定がある場合
	 */
	@Test
	public void testSetFileName() {
		String inputFileName = "C:\\data\\logdata.log";
		String fileName1 = "C:\\data\\logdata2.log";
		String fileName2 = "C:\\data\\logdata3.log";

		/**
		 * 正常テストケース
		 */
		// 正常テスト1 fileNamesが空の場合
		authLogAnalysisReport.summary = new Summary();
		// summary must be set before SetFileName, because the method writes summary.targetFile.
		authLogAnalysisReport.fileNames = new ArrayList<String>();
		authLogAnalysisReport.SetFileName(inputFileName);
		Assert.assertEquals("C:\\data\\logdata.log", authLogAnalysisReport.summary.targetFile);

		// 正常テスト2 fileNamesに1データ設定した場合
		authLogAnalysisReport.fileNames = new ArrayList<String>();
		authLogAnalysisReport.fileNames.add(fileName1);

		authLogAnalysisReport.SetFileName(inputFileName);
		// The expected text lists the fileNames entries in order, then the input name, separated
		// by ", ".
		Assert.assertEquals("C:\\data\\logdata2.log, C:\\data\\logdata.log", authLogAnalysisReport.summary.targetFile);

		// 正常テスト3 fileNamesに2データ設定した場合
		authLogAnalysisReport.fileNames = new ArrayList<String>();
		authLogAnalysisReport.fileNames.add(fileName1);
		authLogAnalysisReport.fileNames.add(fileName2);

		authLogAnalysisReport.SetFileName(inputFileName);
		Assert.assertEquals("C:\\data\\logdata2.log, C:\\data\\logdata3.log, C:\\data\\logdata.log", authLogAnalysisReport.summary.targetFile);
	}
}
