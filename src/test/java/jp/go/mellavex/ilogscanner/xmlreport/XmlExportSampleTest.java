package jp.go.mellavex.ilogscanner.xmlreport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assert;
import org.junit.Test;

/**
 * XmlExportSampleの単体テストです
 */
public class XmlExportSampleTest {

	/**
	 * The sample writes its report as Shift_JIS XML to AnalysisReport.xml in the working folder.
	 */
	@Test
	public void testMain() throws Exception {
		File file = new File("AnalysisReport.xml");
		file.delete();

		XmlExportSample.main(new String[0]);

		String xml = new String(Files.readAllBytes(file.toPath()), "Shift_JIS");
		Assert.assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"shift_jis\"?>\n<AnalysisReport>"));
		Assert.assertTrue(xml.contains("<AttackDetection DetectionId=\"WEB_ATK_SQL\">"));
		Assert.assertTrue(xml.contains("<AttackCountTotal>15</AttackCountTotal>"));
	}
}
