/*
 * Tests ModSecStatisticsLogScannerThread end to end. Each test writes a small error log of
 * ModSecurity entries into the working directory and records its inputs in the test fields. It
 * then calls one of the initApplet variants, which builds a LogScannerModSecApplet and uses
 * reflection to swap in Swing components that already hold those inputs. Finally it runs the
 * scanner thread through LogScannerThreadManage and joins it. Each test's only assertion is
 * Assert.fail in a catch block, so a test fails only when an exception reaches this class; each
 * finally block deletes the log file it wrote.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.ui.LogScannerApplet;
import jp.go.mellavex.ilogscanner.ui.LogScannerModSecApplet;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ModSecStatisticsLogScannerThreadTest {

	/**
	 * Built fresh by each initApplet variant and then passed to the
	 * ModSecStatisticsLogScannerThread constructor, so a test must call an initApplet variant
	 * before it creates the thread.
	 */
	LogScannerModSecApplet		applet = null;

	ModSecStatisticsLogScannerThread	thread = null;	//解析スレッド

	/**
	 * Set in setUp; despite its name it holds the working directory, and every test writes both
	 * its input log and its scan output there.
	 */
	File fileParentDirectory = null;	//親ﾃﾞｨﾚｸﾄﾘ

	/**
	 * Copied into the text field that replaces the applet's outputPath; each test sets it to
	 * fileParentDirectory's path before calling initApplet or initApplet_02.
	 */
	String oututPath = null;

	/**
	 * Each path becomes a File selected in the replacement chooser; the initApplet variants read
	 * files[0], so an empty array throws inside the try and ends in Assert.fail.
	 */
	String[] errorLogFiles = null;
								//エラーログファイル
	String errrorLogType = "";	//エラーログタイプ

	/**
	 * Stored unchanged into the applet's strErrorLogFormat; JUnit 4 builds a new test instance per
	 * test method, so it starts as "" unless a test assigns it.
	 */
	String errorLogFormat = "";	//エラーログフォーマット

	/**
	 * Must match one of the output combo entries; any other value, including the default "", is
	 * rewritten to "HTML形式" by the initApplet variants.
	 */
	String outputType = "";		//出力種類

	/**
	 * privateなメンバを取得する。
	 */
	private Object getPrivateMember(Object obj, String name)
		throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		// getDeclaredField searches only the runtime class of obj, not its superclasses, so a
		// field declared on LogScannerApplet is not found through an applet instance here.
		Field fld = obj.getClass().getDeclaredField(name);
		// Lifts the private access check so get can read the field.
		fld.setAccessible(true);
		return fld.get(obj);
	}

	/**
	 * privateなメンバを設定する
	 */
	private void setPrivateMember(Object obj, String name, Object value)
		throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		// Same lookup rule as getPrivateMember: only fields declared directly on obj's own class
		// can be set.
		Field fld = obj.getClass().getDeclaredField(name);
		fld.setAccessible(true);
		fld.set(obj, value);
	}

	/**
	 * The absolute form of "." ends in a "." segment, so getParentFile returns the working
	 * directory itself, not its parent.
	 */
	@Before
	public void setUp() throws Exception {
		//親ディレクトリのパスを取得
		fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();

	}

	@After
	public void tearDown() throws Exception {
	}

	/**
	 * Builds the applet and overwrites its private components with ones holding the test fields'
	 * values, then invokes getScanDialog last. The test fields must be assigned before this call,
	 * because they are read here and not again.
	 */
	private void initApplet () {
		try {
			applet = new LogScannerModSecApplet();
			applet.init();

			//出力先設定
			JTextField textOutputPath= new JTextField();
			textOutputPath.setText(oututPath);
			// outputPath is declared on LogScannerApplet, so the lookup starts from that class;
			// fields of LogScannerModSecApplet below use that class instead, because
			// getDeclaredField does not search superclasses.
			Field field = LogScannerApplet.class.getDeclaredField("outputPath");
			field.setAccessible(true);
			field.set(applet, textOutputPath);

			// 解析対象のエラーログファイルを設定する。
			File[] files = new File[errorLogFiles.length];
			for (int i = 0; i < errorLogFiles.length; i++) {
				files[i] = new File(errorLogFiles[i]);
			}
			// The chooser is never shown; setSelectedFiles alone sets what the applet reads as the
			// chosen files.
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setSelectedFiles(files);
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooser);

			//入力ファイル名を表示
			JTextField textErrorLogFileName = new JTextField();
			// Only the first file's name goes into the name field, even when several files are
			// selected.
			textErrorLogFileName.setText(files[0].getName());
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);

			// ログのタイプを設定する。
			String[] logFormatNames = {" ",
					"Apache1.3系/2.0系/2.2系のエラーログタイプ",
					"Apache2.4系のエラーログタイプ"};
			// Item 0 is a blank entry, so a type is always chosen explicitly below rather than
			// left at the blank default.
			JComboBox comboboxErrorLogType = new JComboBox<String>(logFormatNames);
			// Only the two Apache entries are accepted; anything else, for example "", is replaced
			// with the 1.3/2.0/2.2 type. The test field itself is overwritten, so it keeps that
			// fallback value afterward.
			if (errrorLogType.equals(
					"Apache1.3系/2.0系/2.2系のエラーログタイプ") || errrorLogType.equals(
							"Apache2.4系のエラーログタイプ")) {
				// 何もしない。
			} else {
				errrorLogType = "Apache1.3系/2.0系/2.2系のエラーログタイプ";
			}
			// The value passed is always one of the list's entries, so setSelectedItem selects it.
			comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			// The format is injected as a plain string, not through a component; "" is passed
			// through unchanged.
			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

			//出力種類
			String[] outputtypes = {" ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)"};
			// Index 0 is blank, the same layout as the log type list.
			JComboBox comboboxoutputtype = new JComboBox<String>(outputtypes);
			// Four of the list entries are accepted; any other value, for example "", is rewritten
			// to "HTML形式" and that value is kept in the test field.
			if (outputType.equals("すべての形式(HTML, XML, TEXT)")
					|| outputType.equals("XML形式")
					|| outputType.equals("TEXT形式")
					|| outputType.equals("HTML形式")) {
				// 何もしない。
			} else {
				outputType = "HTML形式";
			}
			comboboxoutputtype.setSelectedItem(outputType);
			// ComboBoxOutputType is looked up on LogScannerApplet, like outputPath.
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			// getScanDialog takes no arguments and runs after every field swap. If it throws,
			// invoke wraps the exception in InvocationTargetException, which the catch below turns
			// into a failure.
			Method method = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
			method.setAccessible(true);
			method.invoke(applet);


		} catch (Exception e) {
			// A wrong field or method name, an injected value of the wrong type, or an error
			// thrown inside an invoked method all end here.
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		}
	}

	/**
	 * Does what initApplet does and first injects a date range. The start is 2012/12/11 and the
	 * end 2011/12/16, so the end falls a year before the start. It then invokes checkAnalyzeDate
	 * before getScanDialog.
	 */
	private void initApplet_02 () {
		try {
			applet = new LogScannerModSecApplet();
			applet.init();

			//開始日時
			String[] yearValue = {"2010", "2011", "2012"};
			String[] monthValue = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
			String[] dayValue = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
				"17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

			// The year list covers only 2010 through 2012; "2012" is in it, so it becomes the
			// selection.
			JComboBox comboBoxStartYear = new JComboBox<String>(yearValue);
			comboBoxStartYear.setSelectedItem("2012");
			Field field = LogScannerApplet.class.getDeclaredField("ComboBoxStartYear");
			field.setAccessible(true);
			field.set(applet, comboBoxStartYear);

			JComboBox comboBoxStartMonth = new JComboBox<String>(monthValue);
			comboBoxStartMonth.setSelectedItem("12");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxStartMonth");
			field.setAccessible(true);
			field.set(applet, comboBoxStartMonth);

			JComboBox comboBoxStartDay = new JComboBox<String>(dayValue);
			comboBoxStartDay.setSelectedItem("11");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxStartDay");
			field.setAccessible(true);
			field.set(applet, comboBoxStartDay);

			// Spells out the start combo selections in year/month/day order: 2012, 12 and 11 give
			// "2012/12/11".
			String startDate = "2012/12/11";
			field = LogScannerApplet.class.getDeclaredField("strStartDate");
			field.setAccessible(true);
			field.set(applet, startDate);

			//終了日時
			JComboBox comboBoxEndYear = new JComboBox<String>(yearValue);
			// The end year 2011 combined with month 12 and day 16 gives 2011/12/16, which is
			// earlier than the start date 2012/12/11.
			comboBoxEndYear.setSelectedItem("2011");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndYear");
			field.setAccessible(true);
			field.set(applet, comboBoxEndYear);

			JComboBox comboBoxEndMonth = new JComboBox<String>(monthValue);
			comboBoxEndMonth.setSelectedItem("12");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndMonth");
			field.setAccessible(true);
			field.set(applet, comboBoxEndMonth);

			JComboBox comboBoxEndDay = new JComboBox<String>(dayValue);
			comboBoxEndDay.setSelectedItem("16");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndDay");
			field.setAccessible(true);
			field.set(applet, comboBoxEndDay);

			// Matches the end combo selections in the same year/month/day order as strStartDate.
			String endDate = "2011/12/16";
			field = LogScannerApplet.class.getDeclaredField("strEndDate");
			field.setAccessible(true);
			field.set(applet, endDate);

			//出力先設定
			JTextField textOutputPath = new JTextField();
			textOutputPath.setText(oututPath);
			field = LogScannerApplet.class.getDeclaredField("outputPath");
			field.setAccessible(true);
			field.set(applet, textOutputPath);

			// 解析対象のエラーログファイルを設定する。
			File[] files = new File[errorLogFiles.length];
			for (int i = 0; i < errorLogFiles.length; i++) {
				files[i] = new File(errorLogFiles[i]);
			}
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setSelectedFiles(files);
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooser);

			//入力ファイル名を表示
			JTextField textErrorLogFileName = new JTextField();
			textErrorLogFileName.setText(files[0].getName());
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);

			// ログのタイプを設定する。
			String[] logFormatNames = {" ",
					"Apache1.3系/2.0系/2.2系のエラーログタイプ",
					"Apache2.4系のエラーログタイプ"};
			JComboBox comboboxErrorLogType = new JComboBox<String>(logFormatNames);
			if (errrorLogType.equals(
					"Apache1.3系/2.0系/2.2系のエラーログタイプ") || errrorLogType.equals(
							"Apache2.4系のエラーログタイプ")) {
				// 何もしない。
			} else {
				errrorLogType = "Apache1.3系/2.0系/2.2系のエラーログタイプ";
			}
			comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

			//出力種類
			String[] outputtypes = {" ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)"};
			JComboBox comboboxoutputtype = new JComboBox<String>(outputtypes);
			if (outputType.equals("すべての形式(HTML, XML, TEXT)")
					|| outputType.equals("XML形式")
					|| outputType.equals("TEXT形式")
					|| outputType.equals("HTML形式")) {
				// 何もしない。
			} else {
				outputType = "HTML形式";
			}
			comboboxoutputtype.setSelectedItem(outputType);
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			//解析日時の範囲が正しいかチェックする。
			Method method1 = LogScannerApplet.class.getDeclaredMethod("checkAnalyzeDate");
			method1.setAccessible(true);
			method1.invoke(applet);

			Method method3 = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
			method3.setAccessible(true);
			method3.invoke(applet);


		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		}
	}

	/**
	 * Uses the same reversed date range as initApplet_02, but does not replace outputPath, leaving
	 * the component that init created. It invokes getSelectedComboboxStartDate and
	 * getSelectedComboboxEndDate instead of checkAnalyzeDate.
	 */
	private void initApplet_03 () {
		try {
			applet = new LogScannerModSecApplet();
			applet.init();

			//開始日時
			String[] yearValue = {"2010", "2011", "2012"};
			String[] monthValue = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
			String[] dayValue = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16",
				"17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31"};

			JComboBox comboBoxStartYear = new JComboBox<String>(yearValue);
			comboBoxStartYear.setSelectedItem("2012");
			Field field = LogScannerApplet.class.getDeclaredField("ComboBoxStartYear");
			field.setAccessible(true);
			field.set(applet, comboBoxStartYear);

			JComboBox comboBoxStartMonth = new JComboBox<String>(monthValue);
			comboBoxStartMonth.setSelectedItem("12");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxStartMonth");
			field.setAccessible(true);
			field.set(applet, comboBoxStartMonth);

			JComboBox comboBoxStartDay = new JComboBox<String>(dayValue);
			comboBoxStartDay.setSelectedItem("11");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxStartDay");
			field.setAccessible(true);
			field.set(applet, comboBoxStartDay);

			String startDate = "2012/12/11";
			field = LogScannerApplet.class.getDeclaredField("strStartDate");
			field.setAccessible(true);
			field.set(applet, startDate);

			//終了日時
			JComboBox comboBoxEndYear = new JComboBox<String>(yearValue);
			comboBoxEndYear.setSelectedItem("2011");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndYear");
			field.setAccessible(true);
			field.set(applet, comboBoxEndYear);

			JComboBox comboBoxEndMonth = new JComboBox<String>(monthValue);
			comboBoxEndMonth.setSelectedItem("12");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndMonth");
			field.setAccessible(true);
			field.set(applet, comboBoxEndMonth);

			JComboBox comboBoxEndDay = new JComboBox<String>(dayValue);
			comboBoxEndDay.setSelectedItem("16");
			field = LogScannerApplet.class.getDeclaredField("ComboBoxEndDay");
			field.setAccessible(true);
			field.set(applet, comboBoxEndDay);

			String endDate = "2011/12/16";
			field = LogScannerApplet.class.getDeclaredField("strEndDate");
			field.setAccessible(true);
			field.set(applet, endDate);

			// 解析対象のエラーログファイルを設定する。
			File[] files = new File[errorLogFiles.length];
			for (int i = 0; i < errorLogFiles.length; i++) {
				files[i] = new File(errorLogFiles[i]);
			}
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setSelectedFiles(files);
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooser);

			//入力ファイル名を表示
			JTextField textErrorLogFileName = new JTextField();
			textErrorLogFileName.setText(files[0].getName());
			field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);

			// ログのタイプを設定する。
			String[] logFormatNames = {" ",
					"Apache1.3系/2.0系/2.2系のエラーログタイプ",
					"Apache2.4系のエラーログタイプ"};
			JComboBox comboboxErrorLogType = new JComboBox<String>(logFormatNames);
			if (errrorLogType.equals(
					"Apache1.3系/2.0系/2.2系のエラーログタイプ") || errrorLogType.equals(
							"Apache2.4系のエラーログタイプ")) {
				// 何もしない。
			} else {
				errrorLogType = "Apache1.3系/2.0系/2.2系のエラーログタイプ";
			}
			comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

			//出力種類
			String[] outputtypes = {" ", "HTML形式", "TEXT形式", "XML形式", "すべての形式(HTML, XML, TEXT)"};
			JComboBox comboboxoutputtype = new JComboBox<String>(outputtypes);
			if (outputType.equals("すべての形式(HTML, XML, TEXT)")
					|| outputType.equals("XML形式")
					|| outputType.equals("TEXT形式")
					|| outputType.equals("HTML形式")) {
				// 何もしない。
			} else {
				outputType = "HTML形式";
			}
			comboboxoutputtype.setSelectedItem(outputType);
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			// Called after the date combos are replaced, so it operates on the injected
			// selections; the results are discarded.
			Method method1 = LogScannerApplet.class.getDeclaredMethod("getSelectedComboboxStartDate");
			method1.setAccessible(true);
			method1.invoke(applet);

			Method method2 = LogScannerApplet.class.getDeclaredMethod("getSelectedComboboxEndDate");
			method2.setAccessible(true);
			method2.invoke(applet);


			Method method3 = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
			method3.setAccessible(true);
			method3.invoke(applet);


		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		}
	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread#run()}.
	 */
	@Test
	public void testApache2_0_01() {
		// The file name is shared with testApache2_0_02; the finally block deletes the file, so
		// the next test that uses this name starts without these lines.
		String	errorLogFile =
				fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

		try {
			// Holds one notice line and two ModSecurity warnings in the bracketed 1.3/2.0/2.2
			// layout, dated 30 and 31 March 2010, with different tags.
			String[]	lines = {
				"[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ...",
				"[Tue Mar 30 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]",
				"[Wed Mar 31 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
			};
			for (String line: lines) {
				FileInfo.writeAppend(errorLogFile, line);
			}

			// Output goes to the same directory as the input log.
			oututPath = fileParentDirectory.getPath();

			errorLogFiles = new String[1];
			errorLogFiles[0] = errorLogFile;

			// Both values are list entries, so the fallbacks in initApplet leave them unchanged.
			errrorLogType =  "Apache1.3系/2.0系/2.2系のエラーログタイプ";
			outputType = "すべての形式(HTML, XML, TEXT)";

			initApplet();

			// ｽﾚｯﾄﾞを設定する。
			LogScannerThreadManage threadManage = new LogScannerThreadManage(
					new ModSecStatisticsLogScannerThread(applet));
			// Unlike the other tests, setScanStart(true) is not called after start here.
			threadManage.start();

			// join blocks until the manager thread ends, so the log file is not deleted while the
			// scan may still be reading it.
			threadManage.join();

			// Adds a fixed one-second pause after join, before the finally block deletes the
			// input.
			Thread.sleep(1000);

		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		} finally {
			// Runs whether the test passes or fails; the boolean result of delete is ignored, so a
			// file that cannot be removed goes unreported.
			try {
				File file = new File(errorLogFile);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread#run()}.
	 */
	@Test
	public void testApache2_0_02() {
		// Uses the same file name as testApache2_0_01, so it depends on that test's cleanup when
		// both run.
		String	errorLogFile =
				fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

		try {
			// The entries are the same as in testApache2_0_01 except for the year 2210, which lies
			// outside the 2010 to 2012 year lists and after both configured dates.
			String[]	lines = {
				"[Tue Mar 30 00:04:31 2210] [notice] Digest: generating secret for digest authentication ...",
				"[Tue Mar 30 00:04:31 2210] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]",
				"[Wed Mar 31 00:04:31 2210] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
			};
			for (String line: lines) {
				FileInfo.writeAppend(errorLogFile, line);
			}

			oututPath = fileParentDirectory.getPath();

			errorLogFiles = new String[1];
			errorLogFiles[0] = errorLogFile;

			errrorLogType =  "Apache1.3系/2.0系/2.2系のエラーログタイプ";
			outputType = "すべての形式(HTML, XML, TEXT)";

			// Uses the variant with the reversed date range, so this test runs the scanner with
			// end 2011/12/16 before start 2012/12/11.
			initApplet_02();

			// ｽﾚｯﾄﾞを設定する。
			LogScannerThreadManage threadManage = new LogScannerThreadManage(
					new ModSecStatisticsLogScannerThread(applet));
			threadManage.start();

			// The flag is set after threadManage.start(), so the thread may already be running
			// when the flag changes.
			applet.setScanStart(true);
			threadManage.join();

			Thread.sleep(1000);

		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		} finally {
			try {
				File file = new File(errorLogFile);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread#run()}.
	 */
	@Test
	public void testApache2_4() {
		// A separate file name keeps this test's file apart from the 2.0 tests.
		String	errorLogFile =
				fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache24.log";

		try {
			// Entries follow the Apache 2.4 layout, with microsecond timestamps, a
			// module-qualified level such as [:error] and a [pid:tid] field; two of them are
			// ModSecurity denials.
			String[]	lines = {
				"[Fri Jul 18 18:05:18.999237 2014] [:notice] [pid 3828:tid 228] ModSecurity for Apache/2.8.0 (http://www.modsecurity.org/) configured.",
				"[Fri Jul 18 18:05:37.721237 2014] [:error] [pid 6400:tid 1812] [client 127.0.0.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] [unique_id \"U8jjYan@WQcAABkAlZkAAACS\"]",
				"[Fri Jul 18 18:05:44.861237 2014] [:error] [pid 6400:tid 1812] [client 127.0.0.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:test. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] [unique_id \"U8jjaKn@WQcAABkAlZ8AAACS\"]"
			};
			for (String line: lines) {
				FileInfo.writeAppend(errorLogFile, line);
			}

			oututPath = fileParentDirectory.getPath();

			errorLogFiles = new String[1];
			errorLogFiles[0] = errorLogFile;

			// Selects the 2.4 log type, which passes the accepted-value check unchanged.
			errrorLogType =  "Apache2.4系のエラーログタイプ";
			outputType = "すべての形式(HTML, XML, TEXT)";
			// An explicit empty format means no custom ErrorLogFormat is supplied for the 2.4
			// entries above.
			errorLogFormat = "";

			initApplet();

			// ｽﾚｯﾄﾞを設定する。
			LogScannerThreadManage threadManage = new LogScannerThreadManage(
					new ModSecStatisticsLogScannerThread(applet));
			// Started before the scan flag is set, in the same order as testApache2_0_02.
			threadManage.start();

			applet.setScanStart(true);
			threadManage.join();

			Thread.sleep(1000);

		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		} finally {
			try {
				File file = new File(errorLogFile);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Test method for {@link jp.go.mellavex.ilogscanner.bl.ModSecStatisticsLogScannerThread#run()}.
	 */
	@Test
	public void testApache2_4_Format() {
		// Uses its own file name, distinct from the default-layout 2.4 test.
		String	errorLogFile =
				fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache24Format.log";

		try {
			// Each line is the comma-separated layout produced by the directive below, with "-"
			// for empty items. For example, the first line has "%" in field 1 from "%%",
			// mod_security2.c(724) in field 7 from %-F, notice in field 10 from %-l, and the
			// message in field 15 from %-M.
			String[]	lines = {
				"%,-,-,-,-,-,mod_security2.c(724),-,-,notice,-,-,-,-,ModSecurity for Apache/2.8.0 (http://www.modsecurity.org/) configured.,-,7520,228,228,Thu Jul 10 19:30:01 2014,Thu Jul 10 19:30:01.999302 2014,2014-07-10 19:30:01.999302,localhost,-, ,",
				"%,-,-,-,-,-,apache2_util.c(271),-,-,error,-,-,-,-,[client 127.0.0.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:hoge. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] [unique_id \"U7519Kn@WQcAAB@k41IAAACR\"],-,8100,1800,1800,Thu Jul 10 20:16:04 2014,Thu Jul 10 20:16:04.685408 2014,2014-07-10 20:16:04.685408,localhost,-, ,",
				"%,-,-,-,-,-,apache2_util.c(271),-,-,error,-,-,-,-,[client 127.0.0.1] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:hoge. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/xampp/\"] [unique_id \"U752eqn@WQcAAB@k41sAAACU\"],-,8100,1824,1824,Thu Jul 10 20:18:18 2014,Thu Jul 10 20:18:18.494408 2014,2014-07-10 20:18:18.494408,localhost,-, ,"
			};
			// Lines are written in order, so the notice entry comes first in the file.
			for (String line: lines) {
				FileInfo.writeAppend(errorLogFile, line);
			}

			oututPath = fileParentDirectory.getPath();

			errorLogFiles = new String[1];
			errorLogFiles[0] = errorLogFile;

			errrorLogType =  "Apache2.4系のエラーログタイプ";
			outputType = "すべての形式(HTML, XML, TEXT)";
			// The whole directive, including the ErrorLogFormat keyword and its outer quotes, is
			// passed as the format string. Its comma-separated items line up one for one with the
			// fields of the lines above.
			errorLogFormat =
				"ErrorLogFormat \"%%,%-a,%-{c}a,%-A,%-{name}e,%-E,%-F,%-{name}i,%-k,%-l,%-L,%-{c}L,%-{C}L,%-m,%-M,%-{name}n,%-P,%-T,%-{g}T,%-t,%-{u}t,%-{cu}t,%-v,%-V,\\ ,% \"";

			// Uses initApplet, which sets no date range, so only the type, format and output type
			// differ from the default-layout 2.4 test.
			initApplet();

			// ｽﾚｯﾄﾞを設定する。
			LogScannerThreadManage threadManage = new LogScannerThreadManage(
					new ModSecStatisticsLogScannerThread(applet));
			threadManage.start();

			// Set after start, as in the other 2.4 test, before join waits for the manager to
			// finish.
			applet.setScanStart(true);
			threadManage.join();

			Thread.sleep(1000);

		} catch (Exception e) {
			e.printStackTrace();
			Assert.fail("Exception Occured.");

		} finally {
			try {
				File file = new File(errorLogFile);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
