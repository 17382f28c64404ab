/*
 * Exercises AnalysisReportBuilder's caution and reference builders by printing their results to
 * standard output, with no assertions. A single builder created in setUpBeforeClass is shared by
 * all tests, so a test passes whenever no exception is thrown.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.List;

import jp.go.mellavex.ilogscanner.xmlreport.entity.Reference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * AnalysisReportBuilder単体テストクラス
 */
public class AnalysisReportBuilderTest {

	/**
	 * Static and created once in setUpBeforeClass, so every test method uses the same builder.
	 */
	protected static AnalysisReportBuilder tt;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		tt = new AnalysisReportBuilder();
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * 注意点メソッドのtest
	 */
	@Test
	public void testCreateCautionEntity() {
		// Four of the eight flag combinations are tried: all true, all false, and two mixed cases.
		boolean hasIpAddress = true;
		boolean hasNotRecordedSql = true;
		boolean hasWebServerSomething = true;
		System.out.println(String.format("hasIpAddress = %b hasNotRecordedSql = %b hasWebServerSomething = %b", hasIpAddress, hasNotRecordedSql, hasWebServerSomething));
		print(tt.createCautionEntity(hasIpAddress, hasNotRecordedSql, hasWebServerSomething));

		hasIpAddress = false;
		hasNotRecordedSql = false;
		hasWebServerSomething = false;
		System.out.println(String.format("hasIpAddress = %b hasNotRecordedSql = %b hasWebServerSomething = %b", hasIpAddress, hasNotRecordedSql, hasWebServerSomething));
		print(tt.createCautionEntity(hasIpAddress, hasNotRecordedSql, hasWebServerSomething));

		hasIpAddress = true;
		hasNotRecordedSql = false;
		hasWebServerSomething = true;
		System.out.println(String.format("hasIpAddress = %b hasNotRecordedSql = %b hasWebServerSomething = %b", hasIpAddress, hasNotRecordedSql, hasWebServerSomething));
		print(tt.createCautionEntity(hasIpAddress, hasNotRecordedSql, hasWebServerSomething));

		hasIpAddress = false;
		hasNotRecordedSql = true;
		hasWebServerSomething = false;
		System.out.println(String.format("hasIpAddress = %b hasNotRecordedSql = %b hasWebServerSomething = %b", hasIpAddress, hasNotRecordedSql, hasWebServerSomething));
		print(tt.createCautionEntity(hasIpAddress, hasNotRecordedSql, hasWebServerSomething));
	}

	/**
	 * 注意点を出力するテストサポートメソッドです
	 * @param cause_caution
	 */
	protected void print(List<String> cause_caution) {
		// A null list prints "null"; each item is printed tab-indented, followed by one blank
		// line.
		if (cause_caution != null) {
			for (String a_string : cause_caution) {
				System.out.println(String.format("\t%s", a_string));
			}
		} else {
			System.out.println("null");
		}
		System.out.println();
	}

	/**
	 * 参考メソッドのテストです
	 */
	@Test
	public void testCreateReferenceEntityInt() {
		// Only checks that id 0 builds without throwing; the result is discarded.
		tt.createReferenceEntity(0);
	}

	/**
	 * 参考メソッドのテストです
	 */
	@Test
	public void testCreateReferenceEntityIntBoolean() {
		// Ids 0 to 3, each built once with the detail flag true and once with it false.
		for (int i = 0; i < 4; i++) {
			printReferece(tt.createReferenceEntity(i, true), true);
			printReferece(tt.createReferenceEntity(i, false), false);
		}
	}

	/**
	 * 参考を出力するテストサポートメソッドです
	 */
	protected void printReferece(List<Reference> refs, boolean hasDetail) {

		// The header reads "詳細" for detail output and "標準" for standard output.
		System.out.println(String.format("%s", hasDetail ? "詳細" : "標準"));

		if (refs != null) {
			for (Reference a_string : refs) {

				System.out.println(String.format("\tdetectionId=%s", a_string.detectionId));
				System.out.println(String.format("\ttitle=%s", a_string.title));
				System.out.println(String.format("\tdescription=%s", a_string.description));

				// url may be null, and each URL is numbered from 1.
				if (a_string.url != null) {
					int i = 1;
					for (String url : a_string.url) {
						System.out.println(String.format("\t\tUrl[%d]=%s", i, url));
						i++;
					}
				}
				System.out.println();
			}
		} else {
			System.out.println("null");
		}
		System.out.println();
	}

}
