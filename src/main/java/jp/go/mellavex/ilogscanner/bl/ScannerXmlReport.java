/*
 * Writes an AnalysisReport to a timestamped XML file under a given directory. Output first calls
 * createFilePath to build the name into scannerReportName, then opens that file, writes a
 * Shift_JIS XML declaration and has JAXB marshal the report after it as a fragment. Any failure,
 * including JVM errors, is wrapped in a SystemException tagged with this class number and a step
 * code.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;

public class ScannerXmlReport {

	protected static String ScannerXmlReport_CLASSNO = "42";

	/**
	 * Full path of the last report, which is null until createFilePath runs and is replaced on
	 * each Output call.
	 */
	protected String scannerReportName;

	/*
	 * ファイルフルパス取得
	 */
	public String getScannerReportName() {
		return scannerReportName;
	}

	/*
	 * iLogScannerレポートの出力
	 */
	public void Output(Date date, String outputPath, AnalysisReport report) throws SystemException {

		// XMLの文字エンコード
		final String XML_ENCODING = "shift_jis";
		// XMLヘッダデータ
		final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"shift_jis\"?>\n";
		// Starts as null so the finally block closes the stream only if it was actually opened.
		FileOutputStream writer = null;
		try {

			// ファイル名設定処理
			createFilePath(date, outputPath);

			JAXBContext jc = JAXBContext.newInstance(AnalysisReport.class);
			Marshaller marshaller = jc.createMarshaller();

			// marshallerのプロパティ設定
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
			marshaller.setProperty(Marshaller.JAXB_ENCODING, XML_ENCODING);
			// Fragment mode stops JAXB from writing its own declaration, so the file holds only
			// the header written below.
			marshaller.setProperty(Marshaller.JAXB_FRAGMENT, new Boolean(true));

			writer = new FileOutputStream(scannerReportName);
			// XMLヘッダの出力
			writer.write(XML_HEADER.getBytes(XML_ENCODING));
			// XML詳細データの出力
			marshaller.marshal(report, writer);

		} catch (VirtualMachineError e) {
			// Codes 1 and 2 mark failures while building or writing the file. Codes 3 and 4 below
			// mark failures on close, and those replace any exception already thrown from the try
			// block.
			throw new SystemException(e, ScannerXmlReport_CLASSNO, 1);
		} catch (Exception e) {
			throw new SystemException(e, ScannerXmlReport_CLASSNO, 2);
		} finally {
			// ストリームのクローズ
			try {
				if (writer != null) {
					writer.close();
				}
			} catch (VirtualMachineError e) {
				throw new SystemException(e, ScannerXmlReport_CLASSNO, 3);
			} catch (Exception e) {
				throw new SystemException(e, ScannerXmlReport_CLASSNO, 4);
			}
		}
	}

	/*
	 * 出力ファイル名設定処理
	 */
	protected void createFilePath(Date date, String outputPath) {

		// ファイル名・サフィックス
		final String XML_SUFFIX = "xml";

		// 日時フォーマット設定
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String dateformat = sdf.format(date);

		// 出力ファイル名設定
		StringBuilder sb = new StringBuilder();
		// Builds outputPath, DIR_SEP, "iLogScanner_", the yyyyMMdd_HHmmss stamp and ".xml". Two
		// reports made within the same second get the same name, and the later one overwrites the
		// earlier.
		sb.append(outputPath).append(CommonConsts.DIR_SEP).append("iLogScanner_").append(dateformat).append(".")
				.append(XML_SUFFIX);

		scannerReportName = sb.toString();
	}
}
