/*
 * Static helpers that turn date strings from several log layouts into Calendar values, and back
 * into display text. Each parser splits the input on fixed delimiters and reads the month either
 * as an English abbreviation through getMonth or as a 1-based number. It then sets the fields on a
 * fresh non-lenient Calendar, zeroes the milliseconds and calls getTime so that impossible dates
 * throw. Any exception along the way, including null input or too few fields, is caught, and the
 * method returns null instead of propagating. No parser shares a mutable object with another call;
 * the remaining helpers build a list of recent years and reformat a date string.
 */
package jp.go.mellavex.ilogscanner.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import jp.go.mellavex.ilogscanner.exception.SystemException;

public class CommonUtil {
    private static String COMMONUTIL_CLASSNO = "29"; // CommonUtil

    /**
     * The private constructor keeps the class from being instantiated, so every member is reached
     * statically.
     */
    private CommonUtil() {}

    /**
     * ログファイルの日付を指定されたフォーマットの文字列に変換します。
     *
     * @param  calDate   日付
     * @param  format    日付フォーマット
     * @return String    表示用に変換された日付、変換に失敗した場合は空文字
     */
    public static String changeLogDateString(Calendar calDate, String format) {
        // Starts as the empty string, so a null calDate falls through the if and returns ""
        // without touching the formatter.
        String strCal = "";
        Date dateValue = null;
        try {
            if (calDate != null) {
                dateValue = calDate.getTime();
                // A new SimpleDateFormat is built on each call from the caller's pattern, so no
                // formatter instance is shared between calls. A malformed pattern throws
                // IllegalArgumentException, which the catch below turns into "".
                strCal = new SimpleDateFormat(format).format(dateValue);
            }
            return strCal;
        } catch (Exception e){
        }
        return "";
    }

    /**
     * 入力された日付文字列をCalendarクラスに変換します。
     *
     * @param strDatea 年/月/日の形式の日付を表す文字列
     * @return Calendar 引数の日付を表すCalendar、変換に失敗した場合はnull
     */
    public static Calendar changeDate(String strDatea) {
        String[] splitDate = null;
        int nMonth = 0;
        // The instance uses the default time zone and locale. Every calendar field that matters is
        // overwritten below, so the current time it starts with does not leak into the result.
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Expects year/month/day. A null argument throws NullPointerException, and fewer than
            // three parts throws ArrayIndexOutOfBoundsException. Both are caught, and the method
            // returns null.
            splitDate = strDatea.split("/");
            // 月の部分を数値に変換
            nMonth = getMonth(splitDate[1]);
            // getMonth returns -1 for anything but an exact English abbreviation, so a numeric
            // month is used instead: "Feb" gives 1 from getMonth, and "02" gives 2 - 1 = 1 from
            // parseInt. A non-numeric, non-abbreviated month makes parseInt throw, which yields
            // null.
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            // Non-lenient mode makes out-of-range fields an error rather than rolling them into
            // the next month or year. That is what gives these parsers their strict check.
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[0]), nMonth, Integer
                            .parseInt(splitDate[2]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            // The result is discarded, but the call forces field computation. With leniency off, a
            // day 30 in month index 1 or a month index of -1 throws IllegalArgumentException here
            // and the method returns null. Without this call, the invalid Calendar would be
            // returned and fail only later, when the caller first reads it.
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * IIS W3C拡張ログファイルの日付を変換します。
     * 年-月-日 を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDate 年-月-日 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeIISW3CLogDate(String strDate)
        throws SystemException {

        String[] splitDate = null;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Expects year-month-day with a numeric month only. getMonth is not consulted, so
            // "2007-Jan-10"-style text fails at parseInt and returns null.
            splitDate = strDate.split("-");
            objCalendar.setLenient(false);
            // Month is converted from 1-based text to the 0-based Calendar index, so "12" becomes
            // 11. Hour, minute and second are forced to zero, making the result midnight of that
            // day.
            objCalendar.set(Integer.parseInt(splitDate[0]), Integer
                            .parseInt(splitDate[1]) - 1, Integer
                            .parseInt(splitDate[2]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }

        return objCalendar;
    }

    /**
     * IIS W3C拡張ログファイルの日付・時刻を変換します。
     * 年-月-日 および 時:分:秒 を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDatea 年-月-日 時:分:秒 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeIISW3CLogDateTime(String strDatea)
        throws SystemException {

        String[] splitDate = null;
        String[] splitTime = null;
        String[] splitBuffer = null;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // "yyyy-MM-dd HH:mm:ss" splits into [yyyy, MM, "dd HH:mm:ss"], and the third part is
            // split again on a single space into the day and the time.
            splitDate = strDatea.split("-");
            splitBuffer = splitDate[2].split(" ");
            // The time must have three colon-separated numeric parts. A missing seconds field
            // throws an index error, and the method returns null.
            splitTime = splitBuffer[1].split(":");
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[0]), Integer
                            .parseInt(splitDate[1]) - 1, Integer
                            .parseInt(splitBuffer[0]), Integer
                            .parseInt(splitTime[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * IISログファイルの日付を変換します。
     * 月/日/年(下2桁) を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDate 月/日/年(下2桁) の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeIISLogDate(String strDate)
        throws SystemException {

        String[] splitDate = null;
        Calendar objCalendar = Calendar.getInstance();

        try {
            splitDate = strDate.split("/");
            objCalendar.setLenient(false);
            // The year field is treated as two digits offset from 2000, so 07 becomes 2007 and 99
            // becomes 2099, never 1999. Month comes first and day second, matching month/day/year
            // order.
            objCalendar.set(2000 + Integer.parseInt(splitDate[2]), Integer
                            .parseInt(splitDate[0]) - 1, Integer
                            .parseInt(splitDate[1]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }

        return objCalendar;
    }

    /**
     * IISログファイルの日付・時刻を変換します。
     * 月/日/年(下2桁) および 時:分:秒 を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDatea 月/日/年(下2桁) 時:分:秒 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeIISLogDateTime(String strDatea)
        throws SystemException {

        String[] splitDate = null;
        String[] splitTime = null;
        String[] splitBuffer = null;
        Calendar objCalendar = Calendar.getInstance();

        try {
            splitDate = strDatea.split("/");
            // "MM/dd/yy HH:mm:ss" splits on "/" into [MM, dd, "yy HH:mm:ss"]. The last part is
            // then split on a space into the year and the time, which is why the year is read from
            // splitBuffer and not splitDate.
            splitBuffer = splitDate[2].split(" ");
            splitTime = splitBuffer[1].split(":");
            objCalendar.setLenient(false);
            objCalendar.set(2000 + Integer.parseInt(splitBuffer[0]), Integer
                            .parseInt(splitDate[0]) - 1, Integer
                            .parseInt(splitDate[1]), Integer
                            .parseInt(splitTime[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Apacheアクセスログファイルの日付を変換します。
     * 日/月/年 を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDate 日/月/年 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeAccessLogDate(String strDate)
        throws SystemException {

        String[] splitDate = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Field order is day/month/year, so index 0 is the day and index 2 the year. The month
            // may be an abbreviation such as "Sep" or a number.
            splitDate = strDate.split("/");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[2]), nMonth, Integer
                            .parseInt(splitDate[0]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }
        return objCalendar;
    }

    /**
     * Apacheアクセスログファイルの日付・時刻を変換します。
     * 日/月/年:時:分:秒 を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * @param strDatea 日/月/年:時:分:秒 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeAccessLogDateTime(String strDatea)
        throws SystemException {

        String[] splitDate = null;
        String[] splitTime = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // "dd/Mon/yyyy:HH:mm:ss" splits on "/" into [dd, Mon, "yyyy:HH:mm:ss"]. Splitting the
            // third part on ":" gives [yyyy, HH, mm, ss], so splitTime[0] is the year, not the
            // hour.
            splitDate = strDatea.split("/");
            splitTime = splitDate[2].split(":");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            // Mapping: year from splitTime[0], month from nMonth, day from splitDate[0], then
            // hour, minute and second from splitTime[1..3]. Any text after the seconds in
            // splitTime[3] makes parseInt throw and returns null.
            objCalendar.set(Integer.parseInt(splitTime[0]), nMonth, Integer
                            .parseInt(splitDate[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]), Integer
                            .parseInt(splitTime[3]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Apacheエラーログファイルの日付を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * 形式：曜日 月 日 時:分:秒 年
     * （例：Wed Sep 20 22:30:00 2006）
     *
     * @param strDate 曜日 月 日 時:分:秒 年 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDate(String strDate)
        throws SystemException {

        String[] splitDate = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Splits on exactly one space, so the layout must be [weekday, month, day, time,
            // year]. The weekday token is never checked. A day padded with an extra space produces
            // an empty token, and parsing then fails with null.
            splitDate = strDate.split(" ");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            // Only the year (index 4), month and day (index 2) are used. The time token at index 3
            // is ignored, so the result is midnight of that date.
            objCalendar.set(Integer.parseInt(splitDate[4]), nMonth,
                            Integer.parseInt(splitDate[2]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }
        return objCalendar;
    }

    /**
     * Apacheエラーログファイルの日付・時刻を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * 形式：曜日 月 日 時:分:秒 年
     * （例：Wed Sep 20 22:30:00 2006）
     *
     * @param strDate 曜日 月 日 時:分:秒 年 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDateTime(String strDate)
        throws SystemException {

        String[] splitDate = null;
        String[] splitTime = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            splitDate = strDate.split(" ");
            // The time token at index 3 must be "HH:mm:ss". Any fractional seconds make parseInt
            // fail on the seconds part and return null; changeErrorLogDateTimeU accepts that form.
            splitTime = splitDate[3].split(":");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[4]), nMonth, Integer
                            .parseInt(splitDate[2]), Integer
                            .parseInt(splitTime[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ログファイルの日付を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * 形式：曜日 月 日 時:分:秒 年
     * （例：Wed Jan 10 12:30:00 2007）
     *
     * @param strDate 曜日 月 日 時:分:秒 年 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDateU(String strDate)
        throws SystemException {

        String[] splitDate = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Uses the same token positions as changeErrorLogDate: weekday, month, day, time,
            // year, with the time ignored and the result set to midnight.
            splitDate = strDate.split(" ");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[4]), nMonth,
                            Integer.parseInt(splitDate[2]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }
        return objCalendar;
    }

    /**
     * ログファイルの日付・時刻を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     * 秒の後ろに "." 区切りの小数部がある場合は切り捨てます。
     *
     * 形式：曜日 月 日 時:分:秒[.小数部] 年
     * （例：Wed Jan 10 12:30:00.123456 2007）
     *
     * @param strDate 曜日 月 日 時:分:秒[.小数部] 年 の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDateTimeU(String strDate)
        throws SystemException {

        String[] splitDate = null;
        String[] splitTime = null;
        String[] splitMicroSecond = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            splitDate = strDate.split(" ");
            // split takes a regular expression, so the dot is escaped. An unescaped "." would
            // match every character and leave an empty array. "12:30:00.123456" gives ["12:30:00",
            // "123456"], and the fraction is dropped, not rounded.
            splitMicroSecond = splitDate[3].split("\\.");
            splitTime = splitMicroSecond[0].split(":");
            nMonth = getMonth(splitDate[1]);
            if (nMonth == -1) {
                // A numeric month such as "01" is accepted as well as "Jan"; both map to index 0.
                nMonth = Integer.parseInt(splitDate[1]) - 1;
            }
            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[4]), nMonth, Integer
                            .parseInt(splitDate[2]), Integer
                            .parseInt(splitTime[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * ログファイルの日付を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日付になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     *
     * 形式：Year-Month-Date Time
     * （例：2006-12-31 23:59:59.996）
     *
     * @param strDate Year-Month-Date Time の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDateCU(String strDate)
        throws SystemException {

        String[] splitSpace = null;
        String[] splitDate = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            // Only the part before the first space is used. A missing or malformed time part does
            // not affect the result, and the date is returned at midnight.
            splitSpace = strDate.split(" ");
            splitDate = splitSpace[0].split("-");
            // The month must be numeric here; an abbreviation like "Dec" makes parseInt throw and
            // the method returns null.
            nMonth = Integer.parseInt(splitDate[1]) - 1;

            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[0]), nMonth, Integer
                            .parseInt(splitDate[2]), 0, 0, 0);
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
        } catch (Exception e) {
            return null;
        }

        return objCalendar;
    }

    /**
     * ログファイルの日付・時刻を変換します。
     * 以下の形式を含む文字列をパースし、Calendarとして有効な日時になっているか
     * 厳密なチェックを行った上で型変換をする点が通常のパースメソッドとの大きな違いです。
     * 秒の後ろに "." 区切りの小数部がある場合は切り捨てます。
     *
     * 形式：Year-Month-Date Time
     * （例：2006-12-31 23:59:59.996）
     *
     * @param strDate Year-Month-Date Time の形式の日付
     * @return Calendar 引数値の日付を格納したCalendarクラス、形式が不正な場合はnull
     * @throws SystemException 宣言のみ
     */
    public static Calendar changeErrorLogDateTimeCU(String strDate)
        throws SystemException {

        String[] splitSpace = null;
        String[] splitDate = null;
        String[] splitTime = null;
        String[] splitMicroSecond = null;
        int nMonth = 0;
        Calendar objCalendar = Calendar.getInstance();

        try {
            splitSpace = strDate.split(" ");
            splitDate = splitSpace[0].split("-");
            // The time part is split at the dot, so fractional seconds are truncated: a seconds
            // value of 59.996 keeps 59 and the milliseconds are set to 0 below. Input with no
            // space throws an index error and returns null.
            splitMicroSecond = splitSpace[1].split("\\.");
            splitTime = splitMicroSecond[0].split(":");
            nMonth = Integer.parseInt(splitDate[1]) - 1;

            objCalendar.setLenient(false);
            objCalendar.set(Integer.parseInt(splitDate[0]), nMonth, Integer
                            .parseInt(splitDate[2]), Integer
                            .parseInt(splitTime[0]), Integer
                            .parseInt(splitTime[1]), Integer
                            .parseInt(splitTime[2]));
            objCalendar.set(Calendar.MILLISECOND, 0);
            objCalendar.getTime();
            return objCalendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 文字列月表記を数値月表記に変換します。
     *
     * @param monthString 月を表す文字列（例："Jan", "Feb", ..., "Dec"）
     * @return 変換後の月（Calendarの月の値：0, 1, ... , 11）
     *         引数が不正な場合、-1を返す点に注意が必要です。
     */
    public static int getMonth(String monthString) {
        // Matching is exact and case-sensitive, so "jan" or "JAN" returns -1. A null argument also
        // returns -1, because "Jan".equals(null) is false.
        int Month = -1;

        if ("Jan".equals(monthString))
            Month = Calendar.JANUARY;
        if ("Feb".equals(monthString))
            Month = Calendar.FEBRUARY;
        if ("Mar".equals(monthString))
            Month = Calendar.MARCH;
        if ("Apr".equals(monthString))
            Month = Calendar.APRIL;
        if ("May".equals(monthString))
            Month = Calendar.MAY;
        if ("Jun".equals(monthString))
            Month = Calendar.JUNE;
        if ("Jul".equals(monthString))
            Month = Calendar.JULY;
        if ("Aug".equals(monthString))
            Month = Calendar.AUGUST;
        if ("Sep".equals(monthString))
            Month = Calendar.SEPTEMBER;
        if ("Oct".equals(monthString))
            Month = Calendar.OCTOBER;
        if ("Nov".equals(monthString))
            Month = Calendar.NOVEMBER;
        if ("Dec".equals(monthString))
            Month = Calendar.DECEMBER;

        // Each check runs independently, but at most one literal can equal the argument, so the
        // result is a single index from 0 to 11 or -1.
        return Month;
    }

    /**
     * 今年を含む直近の年（今年の10年前から今年まで）を文字列で返します。
     */
    public static ArrayList<String> getLatest10Years() {
        Calendar now = Calendar.getInstance();
        // Setting the time again to the current moment makes the year reflect the clock at this
        // call in the default time zone.
        now.setTime(new Date());

        int endYear = now.get(Calendar.YEAR);
        // The start year is ten before the current one and the loop bound is inclusive, so the
        // list holds eleven entries in ascending order, ending with the current year.
        int startYear = endYear - 10;

        ArrayList<String> ary = new ArrayList<String>();

        for (int year = startYear; year <= endYear; year++) {
            ary.add(String.valueOf(year));
        }

        return ary;
    }

    /**
     * 日付値文字列が所定の形式になるようにフォーマットします。
     * @param s 日付値文字列
     * @return String フォーマット後の日付値文字列、解析に失敗した場合は空文字
     */
    public static String setFormatDate(String s) {
        try {
            // Null is normalized to empty and then returned as "", so callers never get null back.
            if (s == null) {
                s = "";
            }
            if (s.length() == 0) {
                return s;
            }
            // getDateInstance uses the default style and the default locale, so which inputs parse
            // depends on the platform locale. This formatter is lenient by default, unlike the
            // Calendar parsers above, so out-of-range parts may roll over instead of failing.
            DateFormat df = DateFormat.getDateInstance();
            Date d = df.parse(s);
            // Whatever form parsed, the output is normalized to a four-digit year with two-digit
            // month and day separated by slashes. Unparseable input reaches the catch and yields
            // "".
            SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd");
            return sf.format(d);
        } catch (ParseException pe) {
            return "";
        }
    }

}
