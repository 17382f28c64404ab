/*
 * Runs ModSecurityLogScannerThread end to end against small log files written into the working
 * directory, without going through the applet's on-screen controls. Each test first stores paths
 * and combo-box choices in instance fields. One of the initApplet variants then builds a
 * LogScannerModSecApplet, writes Swing components and strings straight into its non-public fields
 * by reflection, and invokes getScanDialog. The test wraps the scan thread in a
 * LogScannerThreadManage, calls start, setScanStart(true) and join, and deletes its files in
 * finally. The tests assert nothing about the scan output; a failure shows up as an exception that
 * the catch blocks turn into Assert.fail.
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

/**
 * Test input lives in instance fields that the initApplet variants read. JUnit 4 builds a fresh
 * instance of the test class for every test method. Each test therefore starts from the defaults
 * declared below, and a field a test never assigns, such as errorLogFileNames in the
 * access-log-only tests, stays null.
 */
public class ModSecurityLogScannerThreadTest {

    /**
     * The applet under test. Each initApplet variant replaces it with a new instance, and the test
     * then passes it to the ModSecurityLogScannerThread constructor. A test must therefore call an
     * initApplet variant before building the thread; otherwise the constructor receives null.
     */
    LogScannerModSecApplet applet = null;

    ModSecStatisticsLogScannerThread thread = null;

    /**
     * Recomputed by setUp before every test. All log-file paths and the output path are built from
     * it, so every file a test writes ends up in this one directory.
     */
    File fileParentDirectory = null;

    /**
     * Output directory text copied into the applet's outputPath text field. Every test sets it to
     * fileParentDirectory.getPath(), which is absolute because fileParentDirectory comes from
     * getAbsoluteFile.
     */
    String oututPath = null;

    /**
     * Access-log paths selected in the file chooser, kept in the same order. It must hold at least
     * one entry, because every initApplet variant reads element 0 for the file-name field. A null
     * or empty array throws inside the variant's try block and ends in Assert.fail.
     */
    String[] accessLogFileNames = null;

    /**
     * Error-log paths, read by initApplet, initApplet_02 and initApplet_04 under the same
     * at-least-one-entry rule. initApplet_03 never touches it, so testApache2_0_03 and
     * testApache2_0_04, which write no error log, can leave it null.
     */
    String[] errorLogFileNames = null;

    /**
     * Chosen error-log type label. Before the combo selection, any value other than the two
     * non-blank entries of the error-log type list is replaced with the Apache1.3/2.0/2.2 entry.
     * The empty default therefore acts like that entry.
     */
    String errrorLogType = "";

    /**
     * Access-log format string. Only initApplet_02 and initApplet_03 copy it into
     * strAccessLogFomat; initApplet and initApplet_04 leave that applet field as it was after
     * init.
     */
    String accessLogFormat = "";

    /**
     * Error-log format string, copied into strErrorLogFormat by every initApplet variant. It stays
     * empty unless a test assigns a directive, as testApache2_4_Format does.
     */
    String errorLogFormat = "";

    /**
     * Chosen output type label. Any value outside the four non-blank output-type entries falls
     * back to the HTML entry before it is selected.
     */
    String outputType = "";

    /**
     * Chosen analysis level label, read only by initApplet_02, initApplet_03 and initApplet_04. A
     * value other than the two non-blank level entries falls back to the first of them. The last
     * entry is the only one that turns idxAnaLevel into 1.
     */
    String level = "";

    private Object getPrivateMember(Object object, String fieldName) throws SecurityException, 

            NoSuchFieldException,

            IllegalArgumentException, IllegalAccessException {

 Field field = object.getClass().getDeclaredField(fieldName); 

 field.setAccessible(true);

 return field.get(object);

    }

    private void setPrivateMember(Object object, String fieldName, Object value) throws SecurityException, 

              NoSuchFieldException,

               IllegalArgumentException, IllegalAccessException { 

 Field field = object.getClass().getDeclaredField(fieldName); 

 field.setAccessible(true);

 field.set(object, value);

    }

    /**
     * Runs before each test method on that test's fresh instance, so every test computes its own
     * directory.
     */
    @Before
    public void setUp() throws Exception {
        File fileApp = new File(".");
        // new File(".").getAbsoluteFile() is the working directory with a trailing "." component,
        // and getParentFile strips only that component. In working directory /work the absolute
        // file is /work/. and the result is /work itself, not the directory above it.
        fileParentDirectory = fileApp.getAbsoluteFile().getParentFile();
    }

    @After
    public void tearDown() throws Exception {
	}

    /**
     * Prepares the applet for tests that need an access log and an error log but no date range or
     * analysis level. It stores the output path, both file choosers and file-name fields, the
     * error-log type combo, the error-log format and the output type combo, then invokes
     * getScanDialog. It reads oututPath, accessLogFileNames, errorLogFileNames, errrorLogType,
     * errorLogFormat and outputType, and may rewrite the last two type fields to their fallback
     * labels. It writes no date fields, no strAccessLogFomat and no level fields, so those keep
     * the values they had after init.
     */
    private void initApplet() {
        try {
            applet = new LogScannerModSecApplet();
            // init runs before any reflective write. Whatever it stores in the same fields is then
            // overwritten by the components built here, rather than the other way round.
            applet.init();

            JTextField textOutputPath = new JTextField();
            // The text field is never added to a window; it only carries the string.
            // JTextField.setText treats null as empty, so a null oututPath gives an empty field
            // instead of an exception.
            textOutputPath.setText(oututPath);

            // outputPath
            Field field = LogScannerApplet.class.getDeclaredField("outputPath");
            // getDeclaredField looks only at the class it is called on, not at superclasses or
            // subclasses, so outputPath is fetched from LogScannerApplet, the class that declares
            // it. setAccessible(true) lets the following set succeed even when the field is not
            // visible from this package.
            field.setAccessible(true);

            // Field.set needs applet to be an instance of the declaring class, LogScannerApplet. A
            // mismatch throws IllegalArgumentException, which the catch block below turns into a
            // test failure.
            field.set(applet, textOutputPath);

        	// Building a File object does not touch the disk, so a path that does not exist is not
        	// noticed here. The array keeps the order of accessLogFileNames.
        	File[] accessLogfiles = new File[accessLogFileNames.length];
            for (int i=0; i<accessLogFileNames.length; i++) {
            	accessLogfiles[i] = new File(accessLogFileNames[i]);
            }
            JFileChooser fileChooserAccessLog = new JFileChooser();
            // JFileChooser.setSelectedFiles copies the array and also makes its first element the
            // chooser's selected file. The chooser is never shown, so the applet reads back
            // exactly these paths from it.
            fileChooserAccessLog.setSelectedFiles(accessLogfiles);
            // inputFileChooser is declared on LogScannerApplet, so the lookup goes through that
            // class, like outputPath above.
            field = LogScannerApplet.class.getDeclaredField("inputFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserAccessLog);

            JTextField textAcessLogFile = new JTextField();
            // Only the bare file name from getName goes into logFileData. For
            // /work/TestAccessLogApache20.log the field shows TestAccessLogApache20.log. The [0]
            // index throws ArrayIndexOutOfBoundsException on an empty list.
            textAcessLogFile.setText(accessLogfiles[0].getName());
            field = LogScannerApplet.class.getDeclaredField("logFileData");
			field.setAccessible(true);
			field.set(applet, textAcessLogFile);


		    // Error-log paths get the same File conversion as the access logs, with no check that
		    // the files exist.
		    File[] files = new File[errorLogFileNames.length];
		    for (int i=0; i<errorLogFileNames.length; i++) {
		    	files[i] = new File(errorLogFileNames[i]);
		    }
		    JFileChooser fileChooserErrorLog = new JFileChooser();
		    fileChooserErrorLog.setSelectedFiles(files);
		    // The error-log chooser is declared on LogScannerModSecApplet, so from here the
		    // lookups switch to that class. getDeclaredField does not search up or down the class
		    // hierarchy.
		    field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserErrorLog);

            JTextField textErrorLogFileName = new JTextField();
            // Like the access log, only the first error-log path's bare name is shown, in
            // inputErrorLogFileName.
            textErrorLogFileName.setText(files[0].getName());
            field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);


            // The list is a blank entry followed by two error-log type labels. The check below
            // compares against copies of the same literals, so the labels in both places and in
            // the tests must match character for character, or the fallback replaces the test's
            // choice.
            String[] logFormatNames = { " ", "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7", "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7" };
            JComboBox comboboxErrorLogType;
            comboboxErrorLogType = new JComboBox<Object>(logFormatNames);

            // Fallback rule: a value matching neither non-blank label, such as the empty default
            // or the blank first entry, becomes the Apache1.3/2.0/2.2 label. The rewritten value
            // stays in errrorLogType for the rest of the test.
            if ((errrorLogType.equals("Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)
                    && (errrorLogType.equals("Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)) {
                errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            }

            // setSelectedItem on a non-editable JComboBox selects the equal item in the model. The
            // value was normalized above, so it is always one of the list's labels.
            comboboxErrorLogType.setSelectedItem(errrorLogType);
			// getDeclaredField matches names exactly, including case, so the lookup uses
			// ComboBoxErrorLogType as declared. Renaming the field in the applet would make this
			// throw NoSuchFieldException and fail the test.
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			// This variant passes on only the error-log format; strAccessLogFomat is left
			// untouched here.
			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

            // comboboxOutputType

            String[] outputtypes = { " ",
                                     "HTML\u5f62\u5f0f",
                                     "TEXT\u5f62\u5f0f",
                                     "XML\u5f62\u5f0f",
                                     "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)" };
            // Output-type list: a blank entry, then HTML, TEXT and XML entries, then one entry
            // naming all three formats together.
            JComboBox comboboxoutputtype = new JComboBox<Object>(outputtypes);

            // Any outputType outside the four non-blank entries, the empty default included,
            // becomes the HTML entry. Every test here assigns the last entry, which names HTML,
            // XML and TEXT together, so the fallback is not taken.
            if ((outputType.equals("\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)") == false)
                    && (outputType.equals("XML\u5f62\u5f0f") == false)
                    && (outputType.equals("TEXT\u5f62\u5f0f") == false)
                    && (outputType.equals("HTML\u5f62\u5f0f") == false)) {
            	outputType = "HTML\u5f62\u5f0f";
            }

            comboboxoutputtype.setSelectedItem(outputType);
			// ComboBoxOutputType is declared on LogScannerApplet, so the lookup returns to that
			// class after the error-log fields.
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

	        // getScanDialog is looked up on LogScannerApplet and invoked only after every field
	        // above has been written, so any of those fields it reads already hold the test's
	        // values. Method.invoke wraps anything the method throws in InvocationTargetException,
	        // which also reaches the catch block.
	        Method method = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
	        method.setAccessible(true);
	        method.invoke(applet);

        } catch (Exception e) {
            e.printStackTrace();
            // Assert.fail throws AssertionError, an Error rather than an Exception. The calling
            // test's catch (Exception) therefore does not intercept it; the test's finally block
            // still deletes the files and the test fails.
            Assert.fail("Exception Occured.");
        }
    }

    /**
     * Like initApplet, but it first fixes a start and end date in both combos and strings.
     * Afterwards it also writes strAccessLogFomat, the level combo, strAnaLevel and idxAnaLevel.
     * Tests use it when they need both log files plus an access-log format and a chosen analysis
     * level.
     */
    private void initApplet_02() {
        try {
            applet = new LogScannerModSecApplet();
            applet.init();

            // All three date lists hold strings, so combo selection below depends on exact string
            // equality, for example "12" rather than "012".
            String[] yearValue = new String[] {"2010", "2011", "2012"};
            String[] monthValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12" };
            String[] dayValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                    "16", "17", "18", "19", "20", "21", "22", "23", "24",
                    "25", "26", "27", "28", "29", "30", "31" };

            JComboBox comboBoxStartYear = new JComboBox<Object>(yearValue);
            // The start year given here is not in yearValue. setSelectedItem on a non-editable
            // JComboBox ignores a value absent from its model, so this box keeps its first year
            // selected. strStartDate, written below, carries the start date as a string.
            comboBoxStartYear.setSelectedItem("2008");
            Field field = LogScannerApplet.class.getDeclaredField("ComboBoxStartYear");
            field.setAccessible(true);
            field.set(applet, comboBoxStartYear);

            JComboBox comboBoxStartMonth = new JComboBox<Object>(monthValue);
            // Month and day values are in their lists, so these selections take effect as given.
            comboBoxStartMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxStartMonth);

            JComboBox comboBoxStartDay = new JComboBox<Object>(dayValue);
            comboBoxStartDay.setSelectedItem("11");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartDay");
            field.setAccessible(true);
            field.set(applet, comboBoxStartDay);

            // The start date is stored separately as a slash-separated year/month/day string. Its
            // year is the one the year combo could not select.
            String startDate = "2008/12/11";
            field = LogScannerApplet.class.getDeclaredField("strStartDate");
            field.setAccessible(true);
            field.set(applet, startDate);

            JComboBox comboBoxEndYear = new JComboBox<Object>(yearValue);
            // The end year is in yearValue, so unlike the start year it is actually selected.
            comboBoxEndYear.setSelectedItem("2012");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndYear");
            field.setAccessible(true);
            field.set(applet, comboBoxEndYear);

            JComboBox comboBoxEndMonth = new JComboBox<Object>(monthValue);
            comboBoxEndMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxEndMonth);

            JComboBox comboBoxEndDay = new JComboBox<Object>(dayValue);
            comboBoxEndDay.setSelectedItem("16");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndDay");
            field.setAccessible(true);
            field.set(applet, comboBoxEndDay);

            // The string form of the end date, in the same year/month/day layout as strStartDate,
            // agrees with the three end combos.
            String endDate = "2012/12/16";
            field = LogScannerApplet.class.getDeclaredField("strEndDate");
            field.setAccessible(true);
            field.set(applet, endDate);


            JTextField textOutputPath = new JTextField();
            // From here to the output-type combo the steps match initApplet. The additions are the
            // access-log format and the level fields further down.
            textOutputPath.setText(oututPath);

            // outputPath
            field = LogScannerApplet.class.getDeclaredField("outputPath");
            field.setAccessible(true);
            field.set(applet, textOutputPath);

        	File[] accessLogfiles = new File[accessLogFileNames.length];
            for (int i=0; i<accessLogFileNames.length; i++) {
            	accessLogfiles[i] = new File(accessLogFileNames[i]);
            }
            JFileChooser fileChooserAccessLog = new JFileChooser();
            fileChooserAccessLog.setSelectedFiles(accessLogfiles);
            field = LogScannerApplet.class.getDeclaredField("inputFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserAccessLog);

            JTextField textAcessLogFile = new JTextField();
            textAcessLogFile.setText(accessLogfiles[0].getName());
            field = LogScannerApplet.class.getDeclaredField("logFileData");
			field.setAccessible(true);
			field.set(applet, textAcessLogFile);


		    File[] files = new File[errorLogFileNames.length];
		    for (int i=0; i<errorLogFileNames.length; i++) {
		    	files[i] = new File(errorLogFileNames[i]);
		    }
		    JFileChooser fileChooserErrorLog = new JFileChooser();
		    fileChooserErrorLog.setSelectedFiles(files);
		    field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserErrorLog);

            JTextField textErrorLogFileName = new JTextField();
            textErrorLogFileName.setText(files[0].getName());
            field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);


            String[] logFormatNames = { " ", "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7", "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7" };
            JComboBox comboboxErrorLogType;
            comboboxErrorLogType = new JComboBox<Object>(logFormatNames);

            if ((errrorLogType.equals("Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)
                    && (errrorLogType.equals("Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)) {
                errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            }

            comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			// initApplet_02 also writes the access-log format. The lookup uses the field name
			// exactly as declared on LogScannerApplet, strAccessLogFomat, because getDeclaredField
			// takes no near matches.
			field = LogScannerApplet.class.getDeclaredField("strAccessLogFomat");
			field.setAccessible(true);
			field.set(applet, accessLogFormat);

			// The error-log format is written right after the access-log format, so both strings
			// are in place before getScanDialog runs.
			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

            // comboboxOutputType

            String[] outputtypes = { " ",
                                     "HTML\u5f62\u5f0f",
                                     "TEXT\u5f62\u5f0f",
                                     "XML\u5f62\u5f0f",
                                     "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)" };
            JComboBox comboboxoutputtype = new JComboBox<Object>(outputtypes);

            // Same fallback as in initApplet: an unknown outputType becomes the HTML entry.
            if ((outputType.equals("\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)") == false)
                    && (outputType.equals("XML\u5f62\u5f0f") == false)
                    && (outputType.equals("TEXT\u5f62\u5f0f") == false)
                    && (outputType.equals("HTML\u5f62\u5f0f") == false)) {
            	outputType = "HTML\u5f62\u5f0f";
            }

            comboboxoutputtype.setSelectedItem(outputType);
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			// ComboBoxAnalysisLevel
            String[] levels = { " ", "\u6a19\u6e96", "\u8a73\u7d30" };
            // The level list is a blank entry followed by two level labels. The code below treats
            // the last label as the one that sets idxAnaLevel to 1.
            JComboBox comboboxlevel = new JComboBox<Object>(levels);

            // Fallback rule for level: any value other than the two labels, such as the empty
            // default, becomes the first label. The rewritten value is also what strAnaLevel and
            // idxAnaLevel are computed from.
            if ((level.equals("\u6a19\u6e96") == false)
                    && (level.equals("\u8a73\u7d30") == false)) {
            	level = "\u6a19\u6e96";
            }

            comboboxlevel.setSelectedItem(level);

			// The level combo is stored in the field declared as ComboBoxAnalogLevel. The lookup
			// has to use that exact name.
			field = LogScannerApplet.class.getDeclaredField("ComboBoxAnalogLevel");
			field.setAccessible(true);
			field.set(applet, comboboxlevel);

			// strAnaLevel receives the same label the combo selects, so the string and the combo
			// agree.
			field = LogScannerApplet.class.getDeclaredField("strAnaLevel");
			field.setAccessible(true);
			field.set(applet, level);

			// idxAnaLevel is derived from the label: 0 for the first label, 1 for the last.
			// testApache2_0_02 sets level to the last label, so it stores 1. The int is boxed to
			// Integer, and Field.set unwraps it when the target field is a primitive int.
			int idxAnaLevel = 0;
			if (level.equals("\u8a73\u7d30")) {
				idxAnaLevel = 1;
			}
			field = LogScannerApplet.class.getDeclaredField("idxAnaLevel");
			field.setAccessible(true);
			field.set(applet, idxAnaLevel);


	        // Invoked after the level fields, so getScanDialog sees the dates, formats and level
	        // together.
	        Method method = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
	        method.setAccessible(true);
	        method.invoke(applet);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");
        }
    }

    /**
     * Same as initApplet_02, but it selects no error-log files and sets no error-log file name, so
     * it never reads errorLogFileNames. testApache2_0_03 and testApache2_0_04, which write only an
     * access log, rely on this and leave that field null. The error-log type combo and
     * strErrorLogFormat are still written.
     */
    private void initApplet_03() {
        try {
            applet = new LogScannerModSecApplet();
            applet.init();

            String[] yearValue = new String[] {"2010", "2011", "2012"};
            String[] monthValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12" };
            String[] dayValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                    "16", "17", "18", "19", "20", "21", "22", "23", "24",
                    "25", "26", "27", "28", "29", "30", "31" };

            JComboBox comboBoxStartYear = new JComboBox<Object>(yearValue);
            // The same start year missing from yearValue as in initApplet_02, so this combo also
            // stays on its first year while strStartDate holds the intended date.
            comboBoxStartYear.setSelectedItem("2008");
            Field field = LogScannerApplet.class.getDeclaredField("ComboBoxStartYear");
            field.setAccessible(true);
            field.set(applet, comboBoxStartYear);

            JComboBox comboBoxStartMonth = new JComboBox<Object>(monthValue);
            comboBoxStartMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxStartMonth);

            JComboBox comboBoxStartDay = new JComboBox<Object>(dayValue);
            comboBoxStartDay.setSelectedItem("11");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartDay");
            field.setAccessible(true);
            field.set(applet, comboBoxStartDay);

            String startDate = "2008/12/11";
            field = LogScannerApplet.class.getDeclaredField("strStartDate");
            field.setAccessible(true);
            field.set(applet, startDate);

            JComboBox comboBoxEndYear = new JComboBox<Object>(yearValue);
            comboBoxEndYear.setSelectedItem("2012");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndYear");
            field.setAccessible(true);
            field.set(applet, comboBoxEndYear);

            JComboBox comboBoxEndMonth = new JComboBox<Object>(monthValue);
            comboBoxEndMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxEndMonth);

            JComboBox comboBoxEndDay = new JComboBox<Object>(dayValue);
            comboBoxEndDay.setSelectedItem("16");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndDay");
            field.setAccessible(true);
            field.set(applet, comboBoxEndDay);

            String endDate = "2012/12/16";
            field = LogScannerApplet.class.getDeclaredField("strEndDate");
            field.setAccessible(true);
            field.set(applet, endDate);


            JTextField textOutputPath = new JTextField();
            // A null oututPath would give an empty field here as well; the tests that use this
            // variant always assign it first.
            textOutputPath.setText(oututPath);

            // outputPath
            field = LogScannerApplet.class.getDeclaredField("outputPath");
            field.setAccessible(true);
            field.set(applet, textOutputPath);

        	// Only the access-log chooser and file-name field are filled. No error-log chooser
        	// follows before the type combo.
        	File[] accessLogfiles = new File[accessLogFileNames.length];
            for (int i=0; i<accessLogFileNames.length; i++) {
            	accessLogfiles[i] = new File(accessLogFileNames[i]);
            }
            JFileChooser fileChooserAccessLog = new JFileChooser();
            fileChooserAccessLog.setSelectedFiles(accessLogfiles);
            field = LogScannerApplet.class.getDeclaredField("inputFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserAccessLog);

            JTextField textAcessLogFile = new JTextField();
            textAcessLogFile.setText(accessLogfiles[0].getName());
            field = LogScannerApplet.class.getDeclaredField("logFileData");
			field.setAccessible(true);
			field.set(applet, textAcessLogFile);


            // The error-log type combo is written even though no error-log file is selected, so
            // errrorLogType still goes through the fallback and may be rewritten.
            String[] logFormatNames = { " ", "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7", "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7" };
            JComboBox comboboxErrorLogType;
            comboboxErrorLogType = new JComboBox<Object>(logFormatNames);

            if ((errrorLogType.equals("Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)
                    && (errrorLogType.equals("Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)) {
                errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            }

            comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			// accessLogFormat is copied into strAccessLogFomat as in initApplet_02.
			// testApache2_0_03 and testApache2_0_04 give it the common-layout LogFormat directive.
			field = LogScannerApplet.class.getDeclaredField("strAccessLogFomat");
			field.setAccessible(true);
			field.set(applet, accessLogFormat);

			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

            // comboboxOutputType

            String[] outputtypes = { " ",
                                     "HTML\u5f62\u5f0f",
                                     "TEXT\u5f62\u5f0f",
                                     "XML\u5f62\u5f0f",
                                     "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)" };
            JComboBox comboboxoutputtype = new JComboBox<Object>(outputtypes);

            if ((outputType.equals("\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)") == false)
                    && (outputType.equals("XML\u5f62\u5f0f") == false)
                    && (outputType.equals("TEXT\u5f62\u5f0f") == false)
                    && (outputType.equals("HTML\u5f62\u5f0f") == false)) {
            	outputType = "HTML\u5f62\u5f0f";
            }

            comboboxoutputtype.setSelectedItem(outputType);
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			// ComboBoxAnalysisLevel
            String[] levels = { " ", "\u6a19\u6e96", "\u8a73\u7d30" };
            JComboBox comboboxlevel = new JComboBox<Object>(levels);

            // Level fallback as before: a value other than the two labels becomes the first label.
            if ((level.equals("\u6a19\u6e96") == false)
                    && (level.equals("\u8a73\u7d30") == false)) {
            	level = "\u6a19\u6e96";
            }

            comboboxlevel.setSelectedItem(level);

			field = LogScannerApplet.class.getDeclaredField("ComboBoxAnalogLevel");
			field.setAccessible(true);
			field.set(applet, comboboxlevel);

			field = LogScannerApplet.class.getDeclaredField("strAnaLevel");
			field.setAccessible(true);
			field.set(applet, level);

			// Same mapping as in initApplet_02: 1 only for the last level label, else 0.
			int idxAnaLevel = 0;
			if (level.equals("\u8a73\u7d30")) {
				idxAnaLevel = 1;
			}
			field = LogScannerApplet.class.getDeclaredField("idxAnaLevel");
			field.setAccessible(true);
			field.set(applet, idxAnaLevel);


	        // getScanDialog runs with the access-log chooser set and the error-log chooser left as
	        // it was after init.
	        Method method = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
	        method.setAccessible(true);
	        method.invoke(applet);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");
        }
    }

    /**
     * Sets the date range, both logs, the error-log type and format, the output type and the level
     * combo like initApplet_02. It writes neither strAccessLogFomat, strAnaLevel nor idxAnaLevel.
     * It also calls checkAnalyzeDate before getScanDialog. testApache2_0_06 uses it with an access
     * log that receives no request lines.
     */
    private void initApplet_04() {
        try {
            applet = new LogScannerModSecApplet();
            applet.init();

            String[] yearValue = new String[] {"2010", "2011", "2012"};
            String[] monthValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12" };
            String[] dayValue = new String[] { "1", "2", "3", "4", "5",
                    "6", "7", "8", "9", "10", "11", "12", "13", "14", "15",
                    "16", "17", "18", "19", "20", "21", "22", "23", "24",
                    "25", "26", "27", "28", "29", "30", "31" };

            JComboBox comboBoxStartYear = new JComboBox<Object>(yearValue);
            // The same unlisted start year as the other dated variants, so the start-year combo
            // keeps its first entry.
            comboBoxStartYear.setSelectedItem("2008");
            Field field = LogScannerApplet.class.getDeclaredField("ComboBoxStartYear");
            field.setAccessible(true);
            field.set(applet, comboBoxStartYear);

            JComboBox comboBoxStartMonth = new JComboBox<Object>(monthValue);
            comboBoxStartMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxStartMonth);

            JComboBox comboBoxStartDay = new JComboBox<Object>(dayValue);
            comboBoxStartDay.setSelectedItem("11");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxStartDay");
            field.setAccessible(true);
            field.set(applet, comboBoxStartDay);

            String startDate = "2008/12/11";
            field = LogScannerApplet.class.getDeclaredField("strStartDate");
            field.setAccessible(true);
            field.set(applet, startDate);

            JComboBox comboBoxEndYear = new JComboBox<Object>(yearValue);
            comboBoxEndYear.setSelectedItem("2012");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndYear");
            field.setAccessible(true);
            field.set(applet, comboBoxEndYear);

            JComboBox comboBoxEndMonth = new JComboBox<Object>(monthValue);
            comboBoxEndMonth.setSelectedItem("12");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndMonth");
            field.setAccessible(true);
            field.set(applet, comboBoxEndMonth);

            JComboBox comboBoxEndDay = new JComboBox<Object>(dayValue);
            comboBoxEndDay.setSelectedItem("16");
            field = LogScannerApplet.class.getDeclaredField("ComboBoxEndDay");
            field.setAccessible(true);
            field.set(applet, comboBoxEndDay);

            String endDate = "2012/12/16";
            field = LogScannerApplet.class.getDeclaredField("strEndDate");
            field.setAccessible(true);
            field.set(applet, endDate);


            JTextField textOutputPath = new JTextField();
            textOutputPath.setText(oututPath);

            // outputPath
            field = LogScannerApplet.class.getDeclaredField("outputPath");
            field.setAccessible(true);
            field.set(applet, textOutputPath);

        	// Access-log setup matches initApplet_02; the file named here may hold no request
        	// lines, as in testApache2_0_06.
        	File[] accessLogfiles = new File[accessLogFileNames.length];
            for (int i=0; i<accessLogFileNames.length; i++) {
            	accessLogfiles[i] = new File(accessLogFileNames[i]);
            }
            JFileChooser fileChooserAccessLog = new JFileChooser();
            fileChooserAccessLog.setSelectedFiles(accessLogfiles);
            field = LogScannerApplet.class.getDeclaredField("inputFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserAccessLog);

            JTextField textAcessLogFile = new JTextField();
            textAcessLogFile.setText(accessLogfiles[0].getName());
            field = LogScannerApplet.class.getDeclaredField("logFileData");
			field.setAccessible(true);
			field.set(applet, textAcessLogFile);


		    // Error-log chooser and file name are filled, so errorLogFileNames must be non-null
		    // and non-empty for this variant.
		    File[] files = new File[errorLogFileNames.length];
		    for (int i=0; i<errorLogFileNames.length; i++) {
		    	files[i] = new File(errorLogFileNames[i]);
		    }
		    JFileChooser fileChooserErrorLog = new JFileChooser();
		    fileChooserErrorLog.setSelectedFiles(files);
		    field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileChooser");
			field.setAccessible(true);
			field.set(applet, fileChooserErrorLog);

            JTextField textErrorLogFileName = new JTextField();
            textErrorLogFileName.setText(files[0].getName());
            field = LogScannerModSecApplet.class.getDeclaredField("inputErrorLogFileName");
			field.setAccessible(true);
			field.set(applet, textErrorLogFileName);


            String[] logFormatNames = { " ", "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7", "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7" };
            JComboBox comboboxErrorLogType;
            comboboxErrorLogType = new JComboBox<Object>(logFormatNames);

            if ((errrorLogType.equals("Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)
                    && (errrorLogType.equals("Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7") == false)) {
                errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            }

            comboboxErrorLogType.setSelectedItem(errrorLogType);
			field = LogScannerModSecApplet.class.getDeclaredField("ComboBoxErrorLogType");
			field.setAccessible(true);
			field.set(applet, comboboxErrorLogType);

			// Only the error-log format string is written. strAccessLogFomat keeps the value it
			// had after init.
			field = LogScannerModSecApplet.class.getDeclaredField("strErrorLogFormat");
			field.setAccessible(true);
			field.set(applet, errorLogFormat);

            // comboboxOutputType

            String[] outputtypes = { " ",
                                     "HTML\u5f62\u5f0f",
                                     "TEXT\u5f62\u5f0f",
                                     "XML\u5f62\u5f0f",
                                     "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)" };
            JComboBox comboboxoutputtype = new JComboBox<Object>(outputtypes);

            if ((outputType.equals("\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)") == false)
                    && (outputType.equals("XML\u5f62\u5f0f") == false)
                    && (outputType.equals("TEXT\u5f62\u5f0f") == false)
                    && (outputType.equals("HTML\u5f62\u5f0f") == false)) {
            	outputType = "HTML\u5f62\u5f0f";
            }

            comboboxoutputtype.setSelectedItem(outputType);
			field = LogScannerApplet.class.getDeclaredField("ComboBoxOutputType");
			field.setAccessible(true);
			field.set(applet, comboboxoutputtype);

			// ComboBoxAnalysisLevel
            String[] levels = { " ", "\u6a19\u6e96", "\u8a73\u7d30" };
            JComboBox comboboxlevel = new JComboBox<Object>(levels);

            // The level label is normalized as in the other variants. It only reaches the combo,
            // because this variant writes no strAnaLevel or idxAnaLevel.
            if ((level.equals("\u6a19\u6e96") == false)
                    && (level.equals("\u8a73\u7d30") == false)) {
            	level = "\u6a19\u6e96";
            }

            comboboxlevel.setSelectedItem(level);

			// With the combo stored, strAnaLevel and idxAnaLevel keep the values they had after
			// init; only the level combo reflects the test's level.
			field = LogScannerApplet.class.getDeclaredField("ComboBoxAnalogLevel");
			field.setAccessible(true);
			field.set(applet, comboboxlevel);


	        // checkAnalyzeDate is looked up on LogScannerApplet and invoked after all date combos
	        // and date strings are written, so it sees the test's range. getScanDialog follows it.
	        Method method1 = LogScannerApplet.class.getDeclaredMethod("checkAnalyzeDate");
	        method1.setAccessible(true);
	        method1.invoke(applet);

	        // getScanDialog is the last step, as in the other variants. An exception from either
	        // reflective call reaches the catch block below.
	        Method method = LogScannerApplet.class.getDeclaredMethod("getScanDialog");
	        method.setAccessible(true);
	        method.invoke(applet);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");
        }
    }


    /**
     * Scans one access log and one error log in the older Apache error layout through initApplet,
     * with the all-formats output type. The test sets no date range, access-log format or analysis
     * level.
     */
    @Test
    public void testApache2_0_01() {

        // Both paths are absolute and sit in the working directory, joined with
        // CommonConsts.DIR_SEP. The Apache 2.0 tests reuse these file names, and writeAppend
        // appends. Each test therefore deletes its files in finally so the next test does not find
        // earlier lines in them.
        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

        try {

            // Three common-layout request lines. The last two share their client with the
            // error-log lines below and fall on the same two days.
            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                // Lines are appended one call at a time in array order, so the file's line order
                // matches the array.
                FileInfo.writeAppend(accessLogFile, line);
            }

        	// One notice line and two error lines from the security module, in the bracketed older
        	// error-log layout that the Apache1.3/2.0/2.2 type selects.
        	String[] errorloglines = { "[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ..."
        			                 , "[Tue Mar 30 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]"
        			                 , "[Wed Mar 31 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
        			                 };
            for (String line : errorloglines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            // These assignments must come before initApplet, which reads them. errorLogFileNames
            // must also be a non-empty array here, because initApplet indexes its first element.
            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            errorLogFileNames[0] = errorLogFile;
            // Chooses the older error-log layout explicitly. The empty default would reach the
            // same label through initApplet's fallback.
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            // The last output-type entry, the one naming HTML, XML and TEXT together.
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            initApplet();

            // The thread is built only after initApplet has replaced applet with a configured
            // instance, and it receives that instance.
            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            // setScanStart(true) is called after start. The finally block's deletion happens only
            // after join returns.
            applet.setScanStart(true);
            threadManage.join();

            // A further one-second pause after join, before the catch and finally blocks run.
            Thread.sleep(1000);


        } catch (Exception e) {
            // Any Exception, including InterruptedException from Thread.sleep, prints its stack
            // trace and fails the test.
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            // Runs whether or not the scan succeeded. File.delete returns false instead of
            // throwing when a file is absent, and that result is ignored, so cleanup never fails
            // the test.
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();
                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Same two logs as testApache2_0_01, but set up through initApplet_02. That adds a fixed date
	 * range, the common access-log format and an analysis level.
	 */
	@Test
    public void testApache2_0_02() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

        try {

            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                FileInfo.writeAppend(accessLogFile, line);
            }

        	String[] errorloglines = { "[Tue Mar 30 00:04:31 2010] [notice] Digest: generating secret for digest authentication ..."
        			                 , "[Tue Mar 30 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]"
        			                 , "[Wed Mar 31 00:04:31 2010] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
        			                 };
            for (String line : errorloglines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            errorLogFileNames[0] = errorLogFile;
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            // A LogFormat directive for the common layout, matching the request lines above.
            // initApplet_02 stores it in strAccessLogFomat.
            accessLogFormat = "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common";
            // The last level label, for which initApplet_02 stores idxAnaLevel as 1.
            level = "\u8a73\u7d30";


            // Reads every field assigned above, along with the date range it fixes itself.
            initApplet_02();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);


        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();
                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans only an access log. No error log is written, and initApplet_03 selects no error-log
     * files, so errorLogFileNames stays null in this fresh test instance without causing an
     * exception.
     */
    @Test
    public void testApache2_0_03() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";

        try {

            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                FileInfo.writeAppend(accessLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            // The error-log type is still assigned, because initApplet_03 writes the type combo
            // even without an error-log file.
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            // The same common-layout directive as testApache2_0_02, since the request lines follow
            // that layout.
            accessLogFormat = "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common";
            level = "\u8a73\u7d30";


            // initApplet_03 is the variant that does not index errorLogFileNames, which is null
            // here.
            initApplet_03();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                // Only the access log was written, so only it is deleted.
                File delFile = new File(accessLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like testApache2_0_03, but with a long access log in which every line comes from one client.
     * This gives the scanner many matching entries from a single source.
     */
    @Test
    public void testApache2_0_04() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";

        try {

            // After the first ordinary request, the lines repeat the same request from the same
            // client, with only the day alternating between two values.
            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.139 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                // As in the shorter tests, each append adds one line in array order.
                FileInfo.writeAppend(accessLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            accessLogFormat = "LogFormat \"%h %l %u %t \"%r\" %>s %b\" common";
            level = "\u8a73\u7d30";


            // initApplet_03 again, because this test has no error log and leaves errorLogFileNames
            // null.
            initApplet_03();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Same log contents as testApache2_0_01, set up through initApplet_02, but every timestamp
	 * lies in a year far past the end date that initApplet_02 writes, so all entries fall after
	 * the selected range. accessLogFormat is not assigned and keeps its empty default.
	 */
	@Test
    public void testApache2_0_05() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

        try {

            // Both these request lines and the error lines below carry the later year, so neither
            // log has an entry inside the range.
            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2110:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2110:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2110:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                FileInfo.writeAppend(accessLogFile, line);
            }

        	String[] errorloglines = { "[Tue Mar 30 00:04:31 2110] [notice] Digest: generating secret for digest authentication ..."
        			                 , "[Tue Mar 30 00:04:31 2110] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]"
        			                 , "[Wed Mar 31 00:04:31 2110] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
        			                 };
            for (String line : errorloglines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            // Both path arrays are assigned, as initApplet_02 indexes each of them.
            errorLogFileNames[0] = errorLogFile;
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            // The last level label, so initApplet_02 stores idxAnaLevel as 1.
            level = "\u8a73\u7d30";


            initApplet_02();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);


        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();
                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Pairs an access log that receives only an empty string with a three-line error log. It goes
	 * through initApplet_04, which also invokes checkAnalyzeDate.
	 */
	@Test
    public void testApache2_0_06() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache20.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache20.log";

        try {

            // Only an empty string is appended, so no request lines are written. The path still
            // goes into accessLogFileNames, because initApplet_04 indexes it.
            FileInfo.writeAppend(accessLogFile, "");

        	// The error lines use the later year as in testApache2_0_05, outside the range that
        	// initApplet_04 writes.
        	String[] errorloglines = { "[Tue Mar 30 00:04:31 2110] [notice] Digest: generating secret for digest authentication ..."
        			                 , "[Tue Mar 30 00:04:31 2110] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"7889\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/SQL_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@X4X8AAAEAAAkbBccAAAAB\"]"
        			                 , "[Wed Mar 31 00:04:31 2110] [error] [client 10.10.0.142] ModSecurity: Warning. Operator GE matched 5 at TX:anomaly_score. [file \"/usr/local/apache2/modsecurity/modsecurity_crs_60_correlation.conf\"] [line \"8136\"] [msg \"SQL Injection Attack\"] [data \"or 1=\"] [severity \"CRITICAL\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"S2@vIH8AAAEAAAkdCeQAAAAD\"]"
        			                 };
            for (String line : errorloglines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            errorLogFileNames[0] = errorLogFile;
            errrorLogType = "Apache1.3\u7cfb/2.0\u7cfb/2.2\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";

            level = "\u8a73\u7d30";


            // initApplet_04 leaves strAccessLogFomat, strAnaLevel and idxAnaLevel untouched. The
            // level chosen above reaches only the level combo.
            initApplet_04();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);


        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();
                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scans an access log with an error log in the newer layout through initApplet. It selects the
     * Apache2.4 error-log type and assigns errorLogFormat explicitly before setup.
     */
    @Test
    public void testApache2_4() {

        // These file names differ from the 2.0 tests' names, and this test deletes them in finally
        // like the others.
        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache24.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache24.log";

        try {

            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                FileInfo.writeAppend(accessLogFile, line);
            }

        	// Each error line opens with a timestamp that includes fractions of a second, then a
        	// level tag and a process/thread tag, before the client and module message. This is
        	// the layout of the Apache2.4 type chosen below.
        	String[] lines = { "[Fri Mar 03 00:04:02.999237 2010] [:notice] [pid 3828:tid 228] ModSecurity for Apache/2.8.0 (http://www.modsecurity.org/) configured."
        			                 , "[Fri Mar 30 00:04:31.721237 2010] [:error] [pid 6400:tid 1812] [client 10.10.0.142] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:a. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"U8jjYan@WQcAABkAlZkAAACS\"]"

        			                 , "[Fri Mar 31 00:04:31.861237 2010] [:error] [pid 6400:tid 1812] [client 10.10.0.142] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:test. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"U8jjaKn@WQcAABkAlZ8AAACS\"]"
        			                 };
            for (String line : lines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            errorLogFileNames[0] = errorLogFile;

            // The second non-blank error-log type label. It passes initApplet's fallback check
            // unchanged.
            errrorLogType = "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";
            // Assigned before initApplet, which copies the value into strErrorLogFormat.
            errorLogFormat = "";


            // initApplet writes no date range, access-log format or level for this test.
            initApplet();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();

                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as testApache2_4, but the error log uses a custom comma-separated layout, and
     * errorLogFormat carries the ErrorLogFormat directive for that layout.
     */
    @Test
    public void testApache2_4_Format() {

        String accessLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestAccessLogApache24.log";
        String errorLogFile = fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP + "TestErrorLogApache24.log";

        try {

            String[] accessloglines = { "10.10.0.139 - - [03/Mar/2010:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049"
                    , "10.10.0.142 - - [30/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    , "10.10.0.142 - - [31/Mar/2010:00:04:31 +0900] \"GET /cgi-bin/faq.php?action=&type=view&s=&id=|../../etc/passwd|\" 404 1049"
                    };

            for (String line : accessloglines) {
                FileInfo.writeAppend(accessLogFile, line);
            }

        	// Each line begins with a literal percent sign, followed by comma-separated fields in
        	// the order of the items in errorLogFormat, with '-' where a field is empty. The
        	// module message fills one field, and several timestamp forms appear near the end.
        	String[] lines = { "%,-,-,-,-,-,mod_security2.c(724),-,-,notice,-,-,-,-,ModSecurity for Apache/2.8.0 (http://www.modsecurity.org/) configured.,-,7520,228,228,Thu Jul 10 19:30:01 2014,Thu Jul 10 19:30:01.999302 2014,2014-07-10 19:30:01.999302,localhost,-, ,"

        						, "%,-,-,-,-,-,apache2_util.c(271),-,-,error,-,-,-,-,[client 10.10.0.142] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:hoge. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"U7519Kn@WQcAAB@k41IAAACR\"],-,8100,1800,1800,Thu Mar 30 00:04:31 2010,Thu Mar 30 00:04:31.685408 2010,2010-03-30 00:04:31.685408,localhost,-, ,"

        						, "%,-,-,-,-,-,apache2_util.c(271),-,-,error,-,-,-,-,[client 10.10.0.142] ModSecurity: Access denied with code 403 (phase 2). Pattern match \"\\\\.\\\\./\" at ARGS:hoge. [file \"C:/xampp/apache/conf/extra/httpd-modsec2.conf\"] [line \"9\"] [id \"50904\"] [msg \"Drive Access\"] [severity \"WARNING\"] [tag \"WEB_ATTACK/FILE_INJECTION\"] [hostname \"localhost\"] [uri \"/cgi-bin/faq.php\"] [unique_id \"U752eqn@WQcAAB@k41sAAACU\"],-,8100,1824,1824,Thu Mar 31 00:04:31 2010,Thu Mar 31 00:04:31.494408 2010,2010-03-31 00:04:31.494408,localhost,-, ,"

        			                 };
            // The comma-separated lines are appended one by one into the same error-log file name
            // that testApache2_4 uses.
            for (String line : lines) {
                FileInfo.writeAppend(errorLogFile, line);
            }

            oututPath = fileParentDirectory.getPath();
            accessLogFileNames = new String[1];
            accessLogFileNames[0] = accessLogFile;
            errorLogFileNames = new String[1];
            errorLogFileNames[0] = errorLogFile;

            errrorLogType = "Apache2.4\u7cfb\u306e\u30a8\u30e9\u30fc\u30ed\u30b0\u30bf\u30a4\u30d7";
            outputType = "\u3059\u3079\u3066\u306e\u5f62\u5f0f(HTML, XML, TEXT)";
            // The directive's items are comma-separated to match the lines above. The backslash
            // and quote escapes are Java string escapes, so the stored value contains a
            // backslash-space item and plain double quotes.
            errorLogFormat = "ErrorLogFormat \"%%,%-a,%-{c}a,%-A,%-{name}e,%-E,%-F,%-{name}i,%-k,%-l,%-L,%-{c}L,%-{C}L,%-m,%-M,%-{name}n,%-P,%-T,%-{g}T,%-t,%-{u}t,%-{cu}t,%-v,%-V,\\ ,% \"";


            // initApplet copies this directive into strErrorLogFormat. That is the only setup
            // difference from testApache2_4.
            initApplet();


            LogScannerThreadManage threadManage= new LogScannerThreadManage(new ModSecurityLogScannerThread(applet));
            threadManage.start(); // 新しいスレッド
            applet.setScanStart(true);
            threadManage.join();

            Thread.sleep(1000);

        } catch (Exception e) {
            e.printStackTrace();
            Assert.fail("Exception Occured.");

        } finally {
            try {
                File delFile = new File(accessLogFile);
                delFile.delete();

                delFile = new File(errorLogFile);
                delFile.delete();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
