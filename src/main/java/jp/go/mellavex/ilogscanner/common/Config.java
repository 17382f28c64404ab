/*
 * Holds the scanner's settings for three kinds of log and reads and writes them as an INI file
 * named iLogScanner.conf in the process working directory. getInstance hands out one shared
 * instance. That instance carries three nested section objects whose public string fields mirror
 * the file's keys. load fills those fields through ini4j, save writes them back, and the nested
 * getters turn date and time strings into Date objects on demand. Each validate method checks one
 * section's strings, logs every problem as a CE028 message and returns false if any was found.
 * Empty values pass every check, so only values that are filled in but malformed are reported.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.ini4j.InvalidFileFormatException;
import org.ini4j.Wini;

/**
 * The settings are plain public strings that callers read and assign directly. Nothing re-reads
 * the file after load, and changes made in memory reach the file only through save.
 */
public class Config {

    /**
     * AccessLog Data ini保持クラス
     */
    public static class AccessLog {
        /**
         * load reads this value and save writes it, but validateAcsLogConfig never checks it, so
         * any text is kept.
         */
        public String AccessLogFormat;
        /**
         * Stays as raw text and is converted only when getScanDateFrom is called.
         */
        public String ScanDateFrom;
        public String ScanDateTo;

        /**
         * Each field starts as an empty string, the same value load stores for a missing key, so
         * callers never see null here unless they assign it themselves.
         */
        public AccessLog() {
            this.AccessLogFormat = "";
            this.ScanDateFrom = "";
            this.ScanDateTo = "";
        }

        /**
         * 解析開始日取得処理
         *
         * @return 解析開始日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateFrom() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            // Strict mode makes a month 13 or day 32 fail instead of rolling over into a later
            // date.
            sdf.setLenient(false);
            Date date = null;
            try {
                // Empty or malformed text makes parse throw, and the method then returns null, so
                // callers must treat null as either unset or unparsable.
                date = sdf.parse(ScanDateFrom);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }

        /**
         * 解析終了日取得処理
         *
         * @return 解析終了日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateTo() {
            // Same strict yyyyMMdd parse as getScanDateFrom, applied to ScanDateTo.
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(ScanDateTo);
            } catch (ParseException e) {
                // 処理なし
            }
            // Null when ScanDateTo is empty or malformed.
            return date;
        }
    }

    /**
     * load fills this section, save writes it out and validateAcsLogConfig checks it.
     */
    public AccessLog accessLogSection = new AccessLog();

    /**
     * ModSecurityLog Data ini保持クラス
     */
    public static class ModSecurityLog {
        /**
         * save stores both format strings, but validateModSecLogConfig checks only the two dates.
         */
        public String AccessLogFormat;
        public String ErrorLogFormat;
        public String ScanDateFrom;
        public String ScanDateTo;
        
        public ModSecurityLog() {
            this.AccessLogFormat = "";
            this.ErrorLogFormat = "";
            this.ScanDateFrom = "";
            this.ScanDateTo = "";
        }

        /**
         * 解析開始日取得処理
         *
         * @return 解析開始日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateFrom() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            // Strict yyyyMMdd parse as in AccessLog; the result is null when the text is empty or
            // malformed.
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(ScanDateFrom);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }

        /**
         * 解析終了日取得処理
         *
         * @return 解析終了日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateTo() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            // Same strict parse for ScanDateTo; the result is null on empty or malformed text.
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(ScanDateTo);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }
    }

    /**
     * load fills this section, save writes it out and validateModSecLogConfig checks it.
     */
    public ModSecurityLog modSecurityLogSection = new ModSecurityLog();

    /**
     * AuthLog Data ini保持クラス
     */
    public static class AuthLog {
        /**
         * When set, this must exactly equal one of the two syslog format names that
         * validateAuthLogConfig checks against.
         */
        public String AuthLogFormat;
        public String ScanDateFrom;
        public String ScanDateTo;
        /**
         * validateAuthLogConfig range-checks the Count fields with checkInteger.
         * LongTimeLoginCount uses the time bounds and the other three use the access-number
         * bounds.
         */
        public String ManyLoginCount;
        /**
         * When set, a Unit field must be Min, Hour or Day, and getUnitId turns it into the numeric
         * id from CommonConsts.
         */
        public String ManyLoginUnit;
        public String ConcentrateLoginCount;
        public String ConcentrateLoginUnit;
        public String ManyFileAccessCount;
        public String ManyFileAccessUnit;
        public String LongTimeLoginCount;
        public String LongTimeLoginUnit;
        /**
         * Expected as HHmm text and parsed by getBusinessHourFrom.
         */
        public String BusinessHourFrom;
        public String BusinessHourTo;
        /**
         * Loaded and saved, but validateAuthLogConfig does not check it.
         */
        public String PermitIPAddress;

        /** コンストラクタ */
        public AuthLog() {
            this.AuthLogFormat = "";
            this.ScanDateFrom = "";
            this.ScanDateTo = "";
            this.ManyLoginCount = "";
            this.ManyLoginUnit = "";
            this.ConcentrateLoginCount = "";
            this.ConcentrateLoginUnit = "";
            this.ManyFileAccessCount = "";
            this.ManyFileAccessUnit = "";
            this.LongTimeLoginCount = "";
            this.LongTimeLoginUnit = "";
            this.BusinessHourFrom = "";
            this.BusinessHourTo = "";
            this.PermitIPAddress = "";
        }

        /**
         * 解析開始日取得処理
         *
         * @return 解析開始日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateFrom() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(ScanDateFrom);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }

        /**
         * 解析終了日取得処理
         *
         * @return 解析終了日(引数の文字列をyyyyMMdd型でパースした値)
         */
        public Date getScanDateTo() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_DATE_FORMAT);
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(ScanDateTo);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }

        /**
         * 業務開始時間取得処理
         *
         * @return 業務開始時間(引数の文字列をHHmm型でパースした値)
         */
        public Date getBusinessHourFrom() {
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_TIME_FORMAT);
            // Parsing HHmm gives a Date on the formatter's epoch day in the default time zone, so
            // only the hour and minute carry meaning. Strict mode makes hour 24 or minute 60 fail.
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(BusinessHourFrom);
            } catch (ParseException e) {
                // 処理なし
            }
            // Null when BusinessHourFrom is empty or malformed.
            return date;
        }

        /**
         * 業務終了時間取得処理
         *
         * @return 業務終了時間(引数の文字列をHHmm型でパースした値)
         */
        public Date getBusinessHourTo() {
            // Same HHmm strict parse as getBusinessHourFrom, applied to BusinessHourTo.
            SimpleDateFormat sdf = new SimpleDateFormat(CONFIG_TIME_FORMAT);
            sdf.setLenient(false);
            Date date = null;
            try {
                date = sdf.parse(BusinessHourTo);
            } catch (ParseException e) {
                // 処理なし
            }
            return date;
        }
    }

    /**
     * load fills this section, save writes it out and validateAuthLogConfig checks it.
     */
    public AuthLog authLogSection = new AuthLog();

    /** RSYSLOG_TraditionalFileFormat */
    public final static String CONFIG_SYSLOGFMT_TRFILE = "RSYSLOG_TraditionalFileFormat";
    /** RSYSLOG_FileFormat */
    public final static String CONFIG_SYSLOGFMT_FILE = "RSYSLOG_FileFormat";
    /** 時間単位(分) */
    public final static String CONFIG_TIMEUNIT_MINUTE = "Min";
    /** 時間単位(時) */
    public final static String CONFIG_TIMEUNIT_HOUR = "Hour";
    /** 時間単位(日) */
    public final static String CONFIG_TIMEUNIT_DAY = "Day";
    /** 日付型(yyyyMMdd) */
    public final static String CONFIG_DATE_FORMAT = "yyyyMMdd";
    /** 時刻型(HHmm) */
    public final static String CONFIG_TIME_FORMAT = "HHmm";

    /** AccessLog セクション */
    public static final String SECTION_ACCESS = "AccessLog";
    /** ModSecurityLog セクション */
    public static final String SECTION_MODSEC = "ModSecurityLog";
    /** AuthLog セクション */
    public static final String SECTION_AUTH = "AuthLog";

    /** iLogScanner.confファイル名 */
    private static final String CONFIG_FILE = "iLogScanner.conf";

    /**
     * The one shared instance, created lazily by getInstance. The private constructor keeps any
     * other instance from being made.
     */
    private static Config config = null;
    /**
     * Reflects only the most recent load, which sets it on every call.
     */
    private boolean existFile;

    private Config() {
        // Starts true, so isExistFile reports true before load has run.
        existFile = true;
    }

    /**
     * インスタンス取得処理
     *
     * @return インスタンス
     */
    public static Config getInstance() {
        // The first call creates the instance with every section empty, and load must then be
        // called to fill the sections.
        if (config == null) {
            config = new Config();
        }
        return config;
    }

    /**
     * ファイル有無取得処理
     *
     * @return ファイル有無(true:ファイルが存在, false:ファイルが存在しない)
     */
    public boolean isExistFile() {
        return this.existFile;
    }

    /**
     * 時間単位ID取得処理
     *
     * @return 時間単位ID (1:分, 2:時, 3:日, 0:エラー)
     */
    public int getUnitId(String configVal) {
        // Matching is exact and case-sensitive: "Hour" gives TIMEUNIT_HOUR, while "hour" or null
        // gives 0. Calling equals on the constant keeps a null argument from throwing.
        if (CONFIG_TIMEUNIT_MINUTE.equals(configVal)) {
            return CommonConsts.TIMEUNIT_MINIT;
        } else if (CONFIG_TIMEUNIT_HOUR.equals(configVal)) {
            return CommonConsts.TIMEUNIT_HOUR;
        } else if (CONFIG_TIMEUNIT_DAY.equals(configVal)) {
            return CommonConsts.TIMEUNIT_DAY;
        } else {
            return 0;
        }
    }

    /**
     * 時間単位取得処理
     *
     * @return 時間単位 (Min, Hour, Day)
     */
    public String getUnitName(int unitId) {
        // Inverse of getUnitId, so getUnitName(getUnitId("Day")) returns "Day". An id that matches
        // no case gives an empty string.
        switch (unitId) {
            case CommonConsts.TIMEUNIT_MINIT:
                return CONFIG_TIMEUNIT_MINUTE;
            case CommonConsts.TIMEUNIT_HOUR:
                return CONFIG_TIMEUNIT_HOUR;
            case CommonConsts.TIMEUNIT_DAY:
                return CONFIG_TIMEUNIT_DAY;
            default:
                return "";
        }
    }

    /**
     * iLogScanner.confファイル読み込み処理
     *
     * @return なし
     */
    public void load() {
        Wini ini;
        try {
            // iLogScanner.confファイルを取得
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            // The absolute form of "." ends in a "." entry, so its parent is the working directory
            // itself. The file is therefore looked up wherever the process was started.
            File configFile = new File(currentDirectory, CONFIG_FILE);
            
            // iLogScanner.confファイルが存在しない場合
            if (!configFile.exists()) {
                // A missing file is not an error here: the flag is cleared and every section keeps
                // its current values.
                this.existFile = false;
                return;
            }
            // Set again in case an earlier load found no file.
            this.existFile = true;
            
            // Wini parses the whole file here. A malformed file or a read error jumps to the catch
            // below before any field is assigned, so all sections keep their earlier values.
            ini = new Wini(configFile);

            // 各種ログセクションからデータを取得
            accessLogSection.AccessLogFormat = getText(ini, SECTION_ACCESS, "AccessLogFormat");
            // Each key is read on its own. A missing section or key becomes an empty string
            // through getText, and validation treats that as unset.
            accessLogSection.ScanDateFrom = getText(ini, SECTION_ACCESS, "ScanDateFrom");
            accessLogSection.ScanDateTo = getText(ini, SECTION_ACCESS, "ScanDateTo");
            modSecurityLogSection.AccessLogFormat = getText(ini, SECTION_MODSEC, "AccessLogFormat");
            modSecurityLogSection.ErrorLogFormat = getText(ini, SECTION_MODSEC, "ErrorLogFormat");
            modSecurityLogSection.ScanDateFrom = getText(ini, SECTION_MODSEC, "ScanDateFrom");
            modSecurityLogSection.ScanDateTo = getText(ini, SECTION_MODSEC, "ScanDateTo");
            authLogSection.AuthLogFormat = getText(ini, SECTION_AUTH, "AuthLogFormat");
            authLogSection.ScanDateFrom = getText(ini, SECTION_AUTH, "ScanDateFrom");
            authLogSection.ScanDateTo = getText(ini, SECTION_AUTH, "ScanDateTo");
            authLogSection.ManyLoginCount = getText(ini, SECTION_AUTH, "ManyLoginCount");
            authLogSection.ManyLoginUnit = getText(ini, SECTION_AUTH, "ManyLoginUnit");
            authLogSection.ConcentrateLoginCount = getText(ini, SECTION_AUTH, "ConcentrateLoginCount");
            authLogSection.ConcentrateLoginUnit = getText(ini, SECTION_AUTH, "ConcentrateLoginUnit");
            authLogSection.ManyFileAccessCount = getText(ini, SECTION_AUTH, "ManyFileAccessCount");
            authLogSection.ManyFileAccessUnit = getText(ini, SECTION_AUTH, "ManyFileAccessUnit");
            authLogSection.LongTimeLoginCount = getText(ini, SECTION_AUTH, "LongTimeLoginCount");
            authLogSection.LongTimeLoginUnit = getText(ini, SECTION_AUTH, "LongTimeLoginUnit");
            authLogSection.BusinessHourFrom = getText(ini, SECTION_AUTH, "BusinessHourFrom");
            authLogSection.BusinessHourTo = getText(ini, SECTION_AUTH, "BusinessHourTo");
            authLogSection.PermitIPAddress = getText(ini, SECTION_AUTH, "PermitIPAddress");
        } catch (InvalidFileFormatException e) {
            // 処理なし

        } catch (IOException e) {
            // 処理なし
        }
    }

    /**
     * iLogScanner.confファイル出力処理
     *
     * @return なし
     */
    public synchronized void save() {
        // save is synchronized on the instance, so two concurrent saves cannot interleave their
        // writes. load is not synchronized.
        Wini ini;
        
        try {
            // iLogScanner.confファイルを取得
            String currentDirectory = new File(".").getAbsoluteFile().getParent();
            // Same working-directory path that load uses.
            File configFile = new File(currentDirectory, CONFIG_FILE);
            if (!configFile.exists()) {
                // Wini(File) reads the file while it is being built, so an absent file is first
                // created empty.
                configFile.createNewFile();
            }            
            // Because the model is built from the existing file, content already there is kept,
            // and the puts below replace only the listed keys.
            ini = new Wini(configFile);

            // 各種ログセクションにデータを設定し、ファイルに出力
            setText(ini, SECTION_ACCESS, "AccessLogFormat", accessLogSection.AccessLogFormat);
            setText(ini, SECTION_ACCESS, "ScanDateFrom", accessLogSection.ScanDateFrom);
            setText(ini, SECTION_ACCESS, "ScanDateTo", accessLogSection.ScanDateTo);
            setText(ini, SECTION_MODSEC, "AccessLogFormat", modSecurityLogSection.AccessLogFormat);
            setText(ini, SECTION_MODSEC, "ErrorLogFormat", modSecurityLogSection.ErrorLogFormat);
            setText(ini, SECTION_MODSEC, "ScanDateFrom", modSecurityLogSection.ScanDateFrom);
            setText(ini, SECTION_MODSEC, "ScanDateTo", modSecurityLogSection.ScanDateTo);
            setText(ini, SECTION_AUTH, "AuthLogFormat", authLogSection.AuthLogFormat);
            setText(ini, SECTION_AUTH, "ScanDateFrom", authLogSection.ScanDateFrom);
            setText(ini, SECTION_AUTH, "ScanDateTo", authLogSection.ScanDateTo);
            setText(ini, SECTION_AUTH, "ManyLoginCount", authLogSection.ManyLoginCount);
            setText(ini, SECTION_AUTH, "ManyLoginUnit", authLogSection.ManyLoginUnit);
            setText(ini, SECTION_AUTH, "ConcentrateLoginCount", authLogSection.ConcentrateLoginCount);
            setText(ini, SECTION_AUTH, "ConcentrateLoginUnit", authLogSection.ConcentrateLoginUnit);
            setText(ini, SECTION_AUTH, "ManyFileAccessCount", authLogSection.ManyFileAccessCount);
            setText(ini, SECTION_AUTH, "ManyFileAccessUnit", authLogSection.ManyFileAccessUnit);
            setText(ini, SECTION_AUTH, "LongTimeLoginCount", authLogSection.LongTimeLoginCount);
            setText(ini, SECTION_AUTH, "LongTimeLoginUnit", authLogSection.LongTimeLoginUnit);
            setText(ini, SECTION_AUTH, "BusinessHourFrom", authLogSection.BusinessHourFrom);
            setText(ini, SECTION_AUTH, "BusinessHourTo", authLogSection.BusinessHourTo);
            setText(ini, SECTION_AUTH, "PermitIPAddress", authLogSection.PermitIPAddress);
            
            // Writes the whole INI model back to the same file. An IOException here or earlier is
            // caught, and the method returns without reporting it.
            ini.store();
            
            
        } catch (IOException e) {
            // 処理なし
        }
    }

    /**
     * 文字列取得処理
     *
     * @param ini ini保持クラス
     * @param section セクション名
     * @param key キー名
     * @return 文字列
     */
    private static String getText(Wini ini, String section, String key) {
        // Wini.get returns null when the section or key is absent. Both that case and an empty
        // value map to an empty string, so callers never receive null.
        String text = ini.get(section, key);
        if (text == null || text.length() == 0) {
            text = "";
        }
        
        return text;
    }

    /**
     * 文字列設定処理
     *
     * @param ini ini保持クラス
     * @param section セクション名
     * @param key キー名
     * @param value 設定する値
     * @return なし
     */
    private static void setText(Wini ini, String section, String key, String value) {
        // Replaces any value the key already holds in that section.
        ini.put(section, key, value);
    }

    /**
     * ACCESS LOG 構成ファイルの項目値未設定チェック処理
     *
     * @return チェック結果(true:適正, false:不正)
     */
    public boolean validateAcsLogConfig() {
        try {
            // Every failing key is collected before anything is logged, so one call reports all
            // bad dates at once instead of stopping at the first.
            ArrayList<String> errMsgs = new ArrayList<String>();
            // [CE028]解析開始日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(accessLogSection.ScanDateFrom, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_ACCESS, "ScanDateFrom" }, false));
            // [CE028]解析終了日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(accessLogSection.ScanDateTo, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_ACCESS, "ScanDateTo" }, false));
            
            if (errMsgs.size() > 0) {
                // エラーメッセージ出力
                for (String errMsg : errMsgs) {
                    // A SystemException from message lookup or from logging jumps to the catch,
                    // and the method then returns false as if a check had failed.
                    LogUtil.writeErrorLog(errMsg, true);
                }                
                return false;
            }
            return true;
        } catch (SystemException e) {

        }
        // Reached only after a SystemException, in which case the section counts as invalid.
        return false;
    }    

    /**
     * Mod Security Log 構成ファイルの項目値未設定チェック処理
     *
     * @return チェック結果(true:適正, false:不正)
     */
    public boolean validateModSecLogConfig() {
        try {
            // Same collect-then-log flow as validateAcsLogConfig, applied to the ModSecurityLog
            // dates.
            ArrayList<String> errMsgs = new ArrayList<String>();
            // [CE028]解析開始日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(modSecurityLogSection.ScanDateFrom, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_MODSEC, "ScanDateFrom" }, false));
            // [CE028]解析終了日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(modSecurityLogSection.ScanDateTo, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_MODSEC, "ScanDateTo" }, false));
            
            if (errMsgs.size() > 0) {
                // エラーメッセージ出力
                for (String errMsg : errMsgs) {
                    LogUtil.writeErrorLog(errMsg, true);
                }                
                return false;
            }
            return true;
        } catch (SystemException e) {

        }
        // Reached only after a SystemException, in which case the section counts as invalid.
        return false;
    }         
    
    /**
     * AUTH LOG 構成ファイルの項目値未設定チェック処理
     *
     * @return チェック結果(true:適正, false:不正)
     */
    public boolean validateAuthLogConfig() {
        try {
            ArrayList<String> errMsgs = new ArrayList<String>();
            // [CE028]Auth Log 形式が入力されたログ形式ではありません。
            String[] syslogFmts = new String[] {CONFIG_SYSLOGFMT_FILE, CONFIG_SYSLOGFMT_TRFILE};
            // AuthLogFormat must exactly equal one of the two syslog names. An empty value passes
            // because checkText accepts it.
            if (!checkText(authLogSection.AuthLogFormat, syslogFmts))
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "AuthLogFormat" }, false));
            // [CE028]解析開始日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(authLogSection.ScanDateFrom, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ScanDateFrom" }, false));
            // [CE028]解析完了日西暦年月日(yyyymmdd形式で入力してください。)
            if (checkDateTime(authLogSection.ScanDateTo, CONFIG_DATE_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ScanDateTo" }, false));
            // [CE028]1～9999の間で入力してください
            if (checkInteger(authLogSection.ManyLoginCount, CommonConsts.COND_ACCESS_NUM_MIN, CommonConsts.COND_ACCESS_NUM_MAX) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ManyLoginCount" }, false));
            // [CE028]1～9999の間で入力してください
            if (checkInteger(authLogSection.ConcentrateLoginCount, CommonConsts.COND_ACCESS_NUM_MIN, CommonConsts.COND_ACCESS_NUM_MAX) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ConcentrateLoginCount" }, false));
            // [CE028]1～9999の間で入力してください
            if (checkInteger(authLogSection.ManyFileAccessCount, CommonConsts.COND_ACCESS_NUM_MIN, CommonConsts.COND_ACCESS_NUM_MAX) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ManyFileAccessCount" }, false));
            // [CE028]1～9999の間で入力してください
            if (checkInteger(authLogSection.LongTimeLoginCount, CommonConsts.COND_TIME_MIN, CommonConsts.COND_TIME_MAX) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "LongTimeLoginCount" }, false));
            // [CE028]Min, Hour, Dayから入力してください
            String[] timeUnits = new String[]{CONFIG_TIMEUNIT_MINUTE, CONFIG_TIMEUNIT_HOUR, CONFIG_TIMEUNIT_DAY};            
            // The four unit fields share one allowed list, and each failure adds its own message
            // naming its key.
            if (!checkText(authLogSection.ManyLoginUnit, timeUnits))
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ManyLoginUnit" }, false));
            if (!checkText(authLogSection.ConcentrateLoginUnit, timeUnits))
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ConcentrateLoginUnit" }, false));
            if (!checkText(authLogSection.ManyFileAccessUnit, timeUnits))        
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "ManyFileAccessUnit" }, false));
            if (!checkText(authLogSection.LongTimeLoginUnit, timeUnits))
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "LongTimeLoginUnit" }, false));
            
            // [CE028]時刻(HHMM形式で入力してください。例：1348→13時48分、8→8時)
            if (checkDateTime(authLogSection.BusinessHourFrom, CONFIG_TIME_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "BusinessHourFrom" }, false));
            // Business hours are checked as HHmm, so "1348" passes and "1360" fails on the minute.
            if (checkDateTime(authLogSection.BusinessHourTo, CONFIG_TIME_FORMAT) == false )
                errMsgs.add(MsgInfo.getMessage("CE028", new String[] { SECTION_AUTH, "BusinessHourTo" }, false));
            
            // Every message is logged, in the order the checks ran, before false is returned.
            if (errMsgs.size() > 0) {
                // エラーメッセージ出力
                for (String errMsg : errMsgs) {
                    LogUtil.writeErrorLog(errMsg, true);
                }                
                return false;
            }
            return true;
        } catch (SystemException e) {

        }
        // Reached only after a SystemException, in which case the section counts as invalid.
        return false;
    }

    /**
     * 整数型チェック処理
     *
     * @param strVal チェック対象文字列
     * @param min 正常範囲下限(含む)
     * @param max 正常範囲上限(含む)
     * @return チェック結果(true:適正, false:不正)
     */
    private static boolean checkInteger(String strVal, int min, int max) {
        // Null or empty text counts as valid, so unset keys never fail validation.
        if (strVal == null || strVal.length() == 0)
            return true;
        try {
            // A value beyond int range, such as "99999999999", also throws here and is reported
            // the same way as non-numeric text.
            int num = Integer.parseInt(strVal);
            // Out-of-range values reuse the parse-failure path. Both bounds are inclusive, so with
            // min 1 and max 9999, "0" and "10000" return false while "1" and "9999" pass.
            if (num < min || num > max)
                throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * 日付型チェック処理
     *
     * @param strVal チェック対象文字列
     * @param fmt 日付/時刻フォーマット(yyyyMMdd or HHmm)
     * @return チェック結果(true:適正, false:不正)
     */
    private static boolean checkDateTime(String strVal, String fmt) {
        // Null or empty text is valid, as in checkInteger.
        if (strVal == null || strVal.length() == 0)
            return true;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            // Strict mode rejects impossible values such as day 32 or minute 60, which lenient
            // mode would roll over.
            sdf.setLenient(false);
            // Only whether parse throws matters here; the resulting Date is discarded.
            sdf.parse(strVal);
            
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * 選択項目チェック処理
     *
     * @param strVal チェック対象文字列
     * @param items 選択項目
     * @return チェック結果(true:選択項目内, false:選択項目外)
     */
    private static boolean checkText(String strVal, String[] items) {
        // Empty text passes, as with the other checks.
        if (strVal == null || strVal.length() == 0)
            return true;
        // With no allowed items, any non-empty value fails.
        if (items == null || items.length <= 0)
            return false;
        for (String item : items) {
            // Comparison is exact and case-sensitive, so "min" does not match "Min".
            if (strVal.equals(item)) {
                return true;
            }
        }
        return false;
    }
}
