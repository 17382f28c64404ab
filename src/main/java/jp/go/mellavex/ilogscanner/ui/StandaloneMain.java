/*
 * Starts the scanner from the command line, either as a Swing window or as a one-shot console scan
 * whose exit status reports the outcome. main checks that the ini4j library can be loaded, then
 * has CommandParameter turn the key=value arguments into typed fields, using the nested enums to
 * match values case-insensitively. It then loads Config and hands those fields to the matching
 * console scan panel. Parameter errors are collected into one InvalidParametersException rather
 * than stopping at the first. Every console and failure path ends in System.exit, so the process
 * status is 0 only when a scan returns 0.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;

import jp.go.mellavex.ilogscanner.common.Config;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * iLogScannerアプリケーションのエントリポイント.
 */
public class StandaloneMain {
    /**
     * Passed to SystemException together with the sequence numbers 1 and 2 used in main, so the
     * two wrapped failure paths of this class can be told apart.
     */
    private static String StandaloneMain_CLASSNO = "43";
    private static final String MAIN_TITLE = "iLogScanner(オフライン版) V4.0.1";

    /**
     * 指定した引数でiLogScannerを起動する.
     *
     * @param args 各種パラメータ
     */
    public static void main(String[] args) {
        try {
            // ##### ini4jクラス存在確認 #####
            try {
                // Probes for the ini4j class by reflection before anything else runs, so a missing
                // library gives message CE030 and exit status 1 rather than a later
                // NoClassDefFoundError.
                Class.forName("org.ini4j.Wini");
            } catch (ClassNotFoundException e) {
                LogUtil.writeErrorLog(MsgInfo.getMessage("CE030", new String[]{"ini4j"}), false);
                System.exit(1);
            }

            // ##### コマンドラインチェック #####
            CommandParameter commandParameter = new CommandParameter();
            try {
                // The exception is thrown only after every argument has been checked, so the
                // fields of commandParameter are already filled as far as parsing got.
                commandParameter.loadCommandline(args);
            } catch (InvalidParametersException e) {
                String[] errMsgs = e.getMessages();
                // Parse errors are dropped when the mode is GUI, and the window opens anyway. With
                // no mode argument only format errors (CE027) can arise, because the other checks
                // run only in console mode. An invalid mode value leaves Mode null, which is not
                // GUI, so those errors are printed and the process exits with 1.
                if (commandParameter.Mode != ModeEnum.GUI) {
                    for (String errMsg : errMsgs) {
                        LogUtil.writeErrorLog(errMsg, true);
                    }
                    System.exit(1);
                }
            }

            // ##### バージョン表示 #####
            if (commandParameter.versionCmd) {
                // Reached only when loadCommandline returned early on a bare "version" argument.
                // Config is not loaded and no other argument is checked.
                System.out.println("V4.0.1");
                System.exit(0);
            }

            // ##### 設定ファイル読み込み #####
            Config config = Config.getInstance();
            // Config is loaded after the version check and before either mode branch, because the
            // console validators below and the panel factories read it.
            config.load();

            // ##### 画面表示 #####
            if (commandParameter.Mode == ModeEnum.GUI) {
                // Once setVisible returns, main finishes and the Swing event thread keeps the
                // process alive. EXIT_ON_CLOSE ends the process when the window is closed.
                AllInOneStandalone app = new AllInOneStandalone();
                app.init();
                app.setTitle(MAIN_TITLE);
                app.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                app.setVisible(true);
            } else {  // Cui
                // Starts as failure, so a log type whose config validation fails, or the default
                // branch, still exits with status 1.
                int scanresult = 1;

                // Java実行環境のバージョンチェック
                if (!AllInOneStandalone.checkJREVersion()) {
                    LogUtil.writeErrorLog(MsgInfo.getMessage("CE001", null), true);
                    System.exit(1);
                }

                switch (commandParameter.LogType) {
                    // Apache Http Serverログ
                    case Apache: {
                        // The ModSecurity panel is chosen when no access log was given or when an
                        // error log was given. For example, accesslog=a.log errorlog=e.log goes to
                        // the ModSecurity panel, while accesslog=a.log,b.log alone goes to the
                        // access-log panel. loadCommandline has already rejected an error log
                        // paired with more than one access log.
                        if (commandParameter.AccessLog.isEmpty() || !commandParameter.ErrorLog.isEmpty()) {  // modsecurityログ
                            if (config.validateModSecLogConfig()) {
                                CUILogScannerModSecPanel panel = CUILogScannerModSecPanel.createInstance(commandParameter, config);
                                scanresult = panel.Scan();
                            }
                        } else {    // acsLog
                            if (config.validateAcsLogConfig()) {
                                CUILogScannerPanel panel = CUILogScannerPanel.createInstance(commandParameter, config);
                                scanresult = panel.Scan();
                            }
                        }
                        break;
                    }

                    // IISログ
                    case IIS:
                    case IIS_W3C: {
                        // Both IIS formats share the access-log panel and its config check, and
                        // the format difference is carried in commandParameter.LogType.
                        if (config.validateAcsLogConfig()) {
                            CUILogScannerPanel panel = CUILogScannerPanel.createInstance(commandParameter, config);
                            scanresult = panel.Scan();
                        }
                        break;
                    }

                    // Authログ
                    case SSH:
                    case VSFTPD:
                    case WUFTPD: {
                        // The three authentication log types share one panel and are told apart
                        // inside it through commandParameter.LogType.
                        if (config.validateAuthLogConfig()) {
                            CUILogScannerAuthPanel panel = CUILogScannerAuthPanel.createInstance(commandParameter, config);
                            scanresult = panel.Scan();
                        }
                        break;
                    }

                    default: {
                        break;
                    }
                }

                // Return値
                if (scanresult == 0) {
                    System.exit(0);
                } else {
                    System.exit(1);
                }
            }

        } catch (SystemException e) {
            System.exit(1);
        } catch (VirtualMachineError e) {
            try {
                // Wraps the error in a SystemException with sequence number 1 and throws it. The
                // inner catch takes it at once and exits with 1, so the throw only serves to build
                // the exception.
                throw new SystemException(e, StandaloneMain_CLASSNO, 1);
            } catch (Exception e1) {
                System.exit(1);
            }
        } catch (Exception e) {
            try {
                // Same wrapping as above with sequence number 2, for any other unexpected
                // exception, followed by exit status 1.
                throw new SystemException(e, StandaloneMain_CLASSNO, 2);
            } catch (Exception e1) {
                System.exit(1);
            }
        }
    }

    /**
     * Run mode selected by the mode argument and matched against the lowercase text without regard
     * to case.
     */
    public enum ModeEnum {

        GUI("gui"), CUI("cui");
        private String text;

        ModeEnum(String text) {
            this.text = text;
        }

        /**
         * Case-insensitive membership test on the enum text, used before getEnum so that getEnum's
         * null result for an unknown value is never stored.
         */
        public static boolean Contains(String text) {
            for (ModeEnum value : ModeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return true;
                }
            }
            return false;
        }

        public static ModeEnum getEnum(String text) {
            for (ModeEnum value : ModeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Log type selected by the logtype argument. Note the hyphen in "wu-ftpd", which the user must
     * type exactly apart from case.
     */
    public enum LogTypeEnum {

        Apache("apache"), IIS("iis"), IIS_W3C("iis_w3c"), SSH("ssh"), VSFTPD("vsftpd"), WUFTPD("wu-ftpd");
        private String text;

        LogTypeEnum(String text) {
            this.text = text;
        }

        public static boolean Contains(String text) {
            for (LogTypeEnum value : LogTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return true;
                }
            }
            return false;
        }

        public static LogTypeEnum getEnum(String text) {
            for (LogTypeEnum value : LogTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * CUIパラメータ.
     */
    public static class CommandParameter {

        /**
         * Public fields filled by loadCommandline and read directly by main and the console
         * panels. Values not given keep null or an empty list, and console mode replaces some of
         * them with defaults.
         */
        public ModeEnum Mode = null;
        public LogTypeEnum LogType = null;
        public List<File> AccessLog = new ArrayList<File>();
        public List<File> ErrorLog = new ArrayList<File>();
        public ErrorLogTypeEnum ErrorLogType = null;
        public File OutDir = null;
        public ReportTypeEnum ReportType = null;
        public LevelEnum Level = null;
        
        public boolean versionCmd = false;

        /**
         * Splits each argument on '=' into a lowercase key and a trimmed value. It then validates
         * the values needed for console mode, adding one message per problem to errMsgList and
         * throwing them all together at the end. A repeated key keeps its last value because
         * HashMap.put overwrites.
         */
        public void loadCommandline(String[] args) throws SystemException, InvalidParametersException {

            ArrayList<String> errMsgList = new ArrayList<String>();
            HashMap<String, String> params = new HashMap<String, String>();

            for (String arg : args) {
                // Only exactly two parts are accepted. " Mode = CUI" gives key "mode" and value
                // "CUI". "a=b=c" gives three parts and "a=" gives one, because split drops the
                // trailing empty string, so both fall to the default branch.
                String[] param = arg.split("=");
                switch (param.length) {
                    case 2: {
                        params.put(param[0].trim().toLowerCase(), param[1].trim());
                        break;
                    }
                    default: {
                        // A bare "version" returns at once without throwing, which discards any
                        // errors already collected and leaves every argument after it unread.
                        if ("version".equals(arg)) {
                            versionCmd = true;
                            return;
                        }
                        errMsgList.add(MsgInfo.getMessage("CE027", new String[]{arg}, false));
                    }
                }
            }
            if (!params.containsKey("mode")) {
                // No mode argument means GUI, and in that case none of the console checks below
                // run.
                Mode = ModeEnum.GUI;
            } else if (!ModeEnum.Contains(params.get("mode"))) {
                errMsgList.add(MsgInfo.getMessage("CE026", new String[]{"mode"}, false));
            } else {
                Mode = ModeEnum.getEnum(params.get("mode"));
            }

            if (Mode == ModeEnum.CUI) {
                if (!params.containsKey("outdir")) {
                    errMsgList.add(MsgInfo.getMessage("CE025", new String[]{"outdir"}, false));
                } else {
                    File outdir = new File(params.get("outdir"));
                    if (!outdir.isDirectory()) {
                        // The directory must exist, be writable according to FileInfo and contain
                        // no '#'. Only when all three hold is OutDir set.
                        errMsgList.add(MsgInfo.getMessage("CE005", new String[]{"出力先", outdir.getPath()}, false));
                    } else if (!FileInfo.isWritePermission(outdir.getPath())) {
                        errMsgList.add(MsgInfo.getMessage("CE015", new String[]{outdir.getPath()}, false));
                    } else {
                        // Looks for a literal '#' anywhere in the path, so a path such as out#1 is
                        // rejected with CE014. The case-insensitive flag has no effect on this
                        // pattern.
                        Pattern pattern = Pattern.compile("#", Pattern.CASE_INSENSITIVE);
                        Matcher match = pattern.matcher(outdir.getPath());
                        if (match.find()) {
                            errMsgList.add(MsgInfo.getMessage("CE014", new String[]{outdir.getPath()}, false));
                        } else {
                            OutDir = outdir;
                            // Error logging is redirected into the output directory as soon as it
                            // is accepted, before the remaining parameters are checked.
                            LogUtil.setLogPath(OutDir.getPath());
                        }
                    }
                }

                if (!params.containsKey("logtype")) {
                    errMsgList.add(MsgInfo.getMessage("CE025", new String[]{"logtype"}, false));
                } else if (!LogTypeEnum.Contains(params.get("logtype"))) {
                    errMsgList.add(MsgInfo.getMessage("CE026", new String[]{"logtype"}, false));
                } else {
                    LogType = LogTypeEnum.getEnum(params.get("logtype"));
                }

                if (LogType == LogTypeEnum.Apache) {
                    // Apache needs at least one of accesslog or errorlog, unlike the other types,
                    // which require accesslog.
                    if (!params.containsKey("accesslog") && !params.containsKey("errorlog")) {
                        errMsgList.add(MsgInfo.getMessage("CE025", new String[]{"accesslogまたはerrorlog"}, false));
                    } else {
                        if (params.containsKey("accesslog")) {
                            // Several access logs may be given separated by commas. Each one is
                            // trimmed and kept only if it is an existing file, and a missing one
                            // adds CE005 with its untrimmed text.
                            String[] values = params.get("accesslog").split(",");
                            for (String value : values) {
                                File accesslog = new File(value.trim());
                                if (!accesslog.isFile()) {
                                    errMsgList.add(MsgInfo.getMessage("CE005", new String[]{"入力ファイル", value}, false));
                                } else {
                                    AccessLog.add(accesslog);
                                }
                            }
                        }
                        if (params.containsKey("errorlog")) {
                            // The error log value is not split on commas, so only one error log
                            // file can be given.
                            File errorlog = new File(params.get("errorlog"));
                            if (!errorlog.isFile()) {
                                errMsgList.add(MsgInfo.getMessage("CE005", new String[]{"入力ファイル", params.get("errorlog")}, false));
                            } else {
                                ErrorLog.add(errorlog);
                            }
                        }
                        // An error log may be combined with at most one access log. For example,
                        // accesslog=a.log,b.log errorlog=e.log yields CE029 because
                        // AccessLog.size() is 2.
                        if (ErrorLog.size() > 0 && AccessLog.size() > 1) {
                            errMsgList.add(MsgInfo.getMessage("CE029", null, false));
                        }
                    }
                } else {
                    // This branch also runs when LogType is null after an invalid logtype, so a
                    // missing accesslog is reported as well. Any errorlog argument is ignored
                    // here.
                    if (params.containsKey("accesslog")) {
                        String[] values = params.get("accesslog").split(",");
                        for (String value : values) {
                            File accesslog = new File(value.trim());
                            if (!accesslog.isFile()) {
                                errMsgList.add(MsgInfo.getMessage("CE005", new String[]{"入力ファイル", value}, false));
                            } else {
                                AccessLog.add(accesslog);
                            }
                        }
                    } else {
                        errMsgList.add(MsgInfo.getMessage("CE025", new String[]{"accesslog"}, false));
                    }
                }

                // errorlogtype, reporttype and level are checked for every log type. Each defaults
                // when absent, to Ver2_2, HTML and Standard respectively.
                if (!params.containsKey("errorlogtype")) {
                    ErrorLogType = ErrorLogTypeEnum.Ver2_2;
                } else if (!ErrorLogTypeEnum.Contains(params.get("errorlogtype"))) {
                    errMsgList.add(MsgInfo.getMessage("CE026", new String[]{"errorlogtype"}, false));
                } else {
                    ErrorLogType = ErrorLogTypeEnum.getEnum(params.get("errorlogtype"));
                }

                if (!params.containsKey("reporttype")) {
                    ReportType = ReportTypeEnum.HTML;
                } else if (!ReportTypeEnum.Contains(params.get("reporttype"))) {
                    errMsgList.add(MsgInfo.getMessage("CE026", new String[]{"reporttype"}, false));
                } else {
                    ReportType = ReportTypeEnum.getEnum(params.get("reporttype"));
                }

                if (!params.containsKey("level")) {
                    Level = LevelEnum.Standard;
                } else if (!LevelEnum.Contains(params.get("level"))) {
                    errMsgList.add(MsgInfo.getMessage("CE026", new String[]{"level"}, false));
                } else {
                    Level = LevelEnum.getEnum(params.get("level"));
                }
            }

            if (errMsgList.size() > 0) {
                // All collected messages are thrown at once so the user sees every problem in one
                // run, and main prints each one.
                throw new InvalidParametersException(errMsgList.toArray(new String[0]));
            }
        }
    }

    /**
     * Carries the list of already formatted error messages from loadCommandline to main.
     */
    public static class InvalidParametersException extends Exception {

        private String[] msgs;

        public InvalidParametersException(String[] msgs) {
            this.msgs = msgs;
        }

        public String[] getMessages() {
            return msgs;
        }
    }

    /**
     * Error log format given by errorlogtype as "2.2" or "2.4". It defaults to Ver2_2 when the
     * argument is absent.
     */
    public enum ErrorLogTypeEnum {

        Ver2_2("2.2"), Ver2_4("2.4");
        private String text;

        ErrorLogTypeEnum(String text) {
            this.text = text;
        }

        public static boolean Contains(String text) {
            for (ErrorLogTypeEnum value : ErrorLogTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return true;
                }
            }
            return false;
        }

        public static ErrorLogTypeEnum getEnum(String text) {
            for (ErrorLogTypeEnum value : ErrorLogTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Report format chosen by reporttype. It defaults to HTML in console mode when the argument is
     * absent.
     */
    public enum ReportTypeEnum {

        HTML("html"), TEXT("text"), XML("xml"), ALL("all");
        private String text;

        ReportTypeEnum(String text) {
            this.text = text;
        }

        public static boolean Contains(String text) {
            for (ReportTypeEnum value : ReportTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return true;
                }
            }
            return false;
        }

        public static ReportTypeEnum getEnum(String text) {
            for (ReportTypeEnum value : ReportTypeEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * Scan level chosen by the level argument. It defaults to Standard in console mode when the
     * argument is absent.
     */
    public enum LevelEnum {

        Standard("standard"), Detail("detail");
        private String text;

        LevelEnum(String text) {
            this.text = text;
        }

        public static boolean Contains(String text) {
            for (LevelEnum value : LevelEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return true;
                }
            }
            return false;
        }

        public static LevelEnum getEnum(String text) {
            for (LevelEnum value : LevelEnum.values()) {
                if (text.equalsIgnoreCase(value.text)) {
                    return value;
                }
            }
            return null;
        }
    }
}
