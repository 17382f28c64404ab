/*
 * Holds the fixed values the scanner shares, as static fields on a class that can't be
 * instantiated. These cover report labels and result-file headers, and small integer codes for log
 * types, output types, time units, run states and scan items. It also keeps column positions for
 * IIS and Apache lines, Apache LogFormat and ErrorLogFormat directives, and the regular
 * expressions that flag attack traces in request text, each with a four-character signature code
 * named after it. No method here reads or changes anything; callers compare against these values
 * or compile them directly. CR, DIR_SEP and OS_NAME are the only values not fixed in source: they
 * are read from system properties once, when the class is initialised.
 */
package jp.go.mellavex.ilogscanner.common;

/**
 * 共通クラス
 *
 */
public class CommonConsts {

    // 共通定数
    // ツールのバージョン
    public static final String TOOL_VERSION = "V4.0.1";
    // オンライン版・オフライン版
    public static final String TOOL_TYPE_ONLINE = "オンライン版";
    public static final String TOOL_TYPE_OFFLINE = "オフライン版";
    // ツール名
    public static final String TOOL_NAME = "iLogScanner";
    /**
     * Title used for the ModSecurity feature; HEADER_COMMENT_MOD_SECURITY and
     * HEADER_COMMENT_MOD_SECURITY_STATISTICS below are its result-file headers.
     */
    public static final String TOOL_NAME_MODSECURITY = "iLogScanner ModSecurity対応機能";
    
    // チェック項目名
    // 攻撃の種別
    public static final String SCAN_ITEM_NAME_SQL = "SQLインジェクション";
    /**
     * Each web attack label pairs by name with a SCAN_ITEM_ID_ value further down; this one with
     * SCAN_ITEM_ID_OSCMD, whose value is 2.
     */
    public static final String SCAN_ITEM_NAME_OSCMD = "OSコマンドインジェクション";
    public static final String SCAN_ITEM_NAME_DT = "ディレクトリトラバーサル";
    public static final String SCAN_ITEM_NAME_XSS = "クロスサイトスクリプティング";
    public static final String SCAN_ITEM_NAME_OTHER = "その他";
    public static final String SCAN_ITEM_NAME_IP_ADDRESS = "同一IPアドレスからの攻撃の可能性";
    public static final String SCAN_ITEM_NAME_NOT_RECORDED_SQL = "アクセスログに記録されないSQLインジェクションの可能性";
    /**
     * The three WEB_SERVER sub-items that follow share this parent label's prefix, and their ids 9
     * to 11 follow the parent's id 8.
     */
    public static final String SCAN_ITEM_NAME_WEB_SERVER = "Webサーバの設定不備を狙った攻撃の可能性";
    public static final String SCAN_ITEM_NAME_WEB_SERVER_PUT = "PUTメソッドの設定不備";
    public static final String SCAN_ITEM_NAME_WEB_SERVER_FRONT_PAGE = "FrontPage Server Extensionsの設定不備";
    public static final String SCAN_ITEM_NAME_WEB_SERVER_TOMCAT = "Tomcatの設定不備";
    
    //その他(ModSecurity)
    public static final String SCAN_ITEM_NAME_OTHER_MODSECURITY = "上記以外の分類（ModSecurity）";
    
    //IDS回避を目的とした攻撃
    public static final String SCAN_ITEM_NAME_IDS = "（IDS回避を目的とした攻撃）";

    // 認証ログ総合解析の攻撃/不正種別(表示名称用)
    public static final String SCAN_ITEM_NAME_AUTH_ATK_LOGIN = "大量のログイン失敗";
    /**
     * Attack labels for the authentication-log analysis, paired by name with ids 101 to 103
     * further down.
     */
    public static final String SCAN_ITEM_NAME_AUTH_ATK_CONCENT = "短時間の集中ログイン";
    public static final String SCAN_ITEM_NAME_AUTH_ATK_FILE = "同一ファイルへの大量アクセス";

    /**
     * Irregular-access labels, paired by name with ids 105 to 112.
     */
    public static final String SCAN_ITEM_NAME_AUTH_STS_LOGIN = "認証試行回数";
    public static final String SCAN_ITEM_NAME_AUTH_STS_OFFWORK = "業務時間外アクセス";
    public static final String SCAN_ITEM_NAME_AUTH_STS_SU = "ルート昇格";
    public static final String SCAN_ITEM_NAME_AUTH_STS_EXIP = "指定IP外からのアクセス";
    public static final String SCAN_ITEM_NAME_AUTH_STS_ADMIN = "特権アカウントでのログイン";
    public static final String SCAN_ITEM_NAME_AUTH_STS_LONGTIME = "長時間ログインの検知";
    public static final String SCAN_ITEM_NAME_AUTH_STS_ANONYMOUS = "匿名アカウントでのログイン";
    public static final String SCAN_ITEM_NAME_AUTH_STS_GUEST = "ゲストアカウントでのログイン";

    // 日付フォーマットが正しくない場合
    public static final String SCAN_ITEM_NAME_INVALID_DATE_STRING = "処理対象外";

    // 解析結果ファイル名頭書き
    public static final String FILENAME_PRE = "iLogScanner_";

    // 解析状態名(ボタンのACTION COMMAND)
    public static final String COMPLETED_CAPTION = "解析が完了しました。";
    /**
     * Per the group comment these double as button action commands, so a handler that compares
     * commands has to use these exact strings, including the trailing Japanese full stop.
     */
    public static final String CANCEL_CAPTION = "解析が中止されました。";

    // 解析結果ファイル内コメント(頭書き)
    public static final String MATCHED_COMMENT = "Webサイトへの攻撃と思われる痕跡が検出されました。";
    /**
     * A result file opens with either MATCHED_COMMENT or this text; CANCEL_COMMENT is the note for
     * results gathered before a run was stopped.
     */
    public static final String NOT_MATCH_COMMENT = "Webサイトへの攻撃と思われる痕跡が検出されませんでした。";
    public static final String CANCEL_COMMENT = "（解析が中止されるまでの結果）";
    //ModSecure対応

    public static final String DETECTION_INTERCEPTED_MODSECURITY = "その内、ModSecurityで検出・遮断した件数";
    /**
     * SEEMS_ATTACK labels the total count, while DETECTION_INTERCEPTED_MODSECURITY starts with
     * "その内" ("of which"), so it reads as a subset of that total.
     */
    public static final String SEEMS_ATTACK = "攻撃があったと思われる件数";
    // 画面表示用
    public static final String LABEL_ACCESSLOG_FILENAME = "アクセスログファイル名";
    public static final String LABEL_ERRORLOG_FILENAME = "エラーログファイル名";
    public static final String LABEL_EXECUTING = "解析実行中";
    public static final String LABEL_MATCHING = "マッチング処理中";
    /**
     * Like DETECTION_INTERCEPTED_MODSECURITY, this label reads as a subset ("その内") of the count
     * labelled by SEEMS_ATTACK.
     */
    public static final String ATTACK_SUCCEEDED = "その内、攻撃が成功した可能性の高い件数";
    public static final String ATTACK_DETECTED_MODSECURITY = "ModSecurityにて検出・遮断した件数";
    public static final String COMPLETED = "完了";
    public static final String CANCEL = "中止";

    // 解析種別表示用
    public static final String SELECT_ANATYPE_SIMPLE = "標準";
    /**
     * Labels for the two analysis modes.
     */
    public static final String SELECT_ANATYPE_DETAIL = "詳細";

    // 日付選択範囲
    public static final int DATE_START = 2005;
    /**
     * Year bounds for date selection. DEFAULT_DATE_START and DEFAULT_DATE_END further down lie
     * outside this span and are kept separately from it.
     */
    public static final int DATE_END = 2015;
    // アクセス回数の選択範囲
    public static final int COND_ACCESS_NUM_MIN = 1;
    /**
     * Allowed range for the access-count condition: the floor of 1 keeps zero and negatives out,
     * and the ceiling fits in four digits.
     */
    public static final int COND_ACCESS_NUM_MAX = 9999;
    // 時間範囲の選択範囲
    public static final int COND_TIME_MIN = 1;
    /**
     * Same 1 to 9999 range for the time-span condition, whose unit comes from the TIMEUNIT_ codes.
     */
    public static final int COND_TIME_MAX = 9999;

    // メッセージ出力用
    public static final String LOGFILE_TYPE = "入力ファイルのログタイプ形式";
    /**
     * Labels naming a particular input inside user messages, such as the log type, a log format,
     * the date range or the detection settings.
     */
    public static final String LOGFORMAT = "入力されたログフォーマット";
    public static final String ACSLOG_FORMAT = "入力されたアクセスログフォーマット";
    public static final String ERRLOG_FORMAT = "入力されたエラーログフォーマット";
    public static final String ANA_DATE = "日付の範囲";
    public static final String AUTH_CONDITION = "検出条件の設定値";

    // 日付書式
    public static final String SCAN_DATE_FORMAT = "yyyy/MM/dd HH:mm";
    /**
     * These use java.text.SimpleDateFormat syntax: capital MM is the month and lowercase mm the
     * minutes, so swapping the case gives wrong values rather than an error.
     */
    public static final String DATE_FORMAT = "yyyy/MM/dd";
    /**
     * Produces 15 characters: eight date digits, an underscore and six time digits. It has no
     * slashes or colons, so it can sit in a file name after FILENAME_PRE.
     */
    public static final String FILENAME_FORMAT = "yyyyMMdd_HHmmss";

    // 汎用的に使う文字の定数化
    public static final String LOG = "log";
    /**
     * Extensions without a leading dot, matching the HTML, TEXT and XML output types.
     */
    public static final String HTML = "html";
    public static final String TXT = "txt";
    public static final String XML = "xml";
    public static final String HYPHEN = "-";
    public static final String TAB = "\t";
    public static final String HALF_SPACE = " ";
    public static final String SLASH = "/";
    public static final String COLON = ":";
    /**
     * The dot is regex-escaped for String.split or Pattern; a bare "." would match every
     * character, so "a.b.c".split with it would leave no pieces, while with PERIOD it gives a, b
     * and c.
     */
    public static final String PERIOD = "\\.";
    public static final String DOUBLE_QUOTATION = "\"";
    /**
     * This is a regex, not a literal comma: it matches any run of commas and spaces, so "a, b,,c"
     * splits into a, b and c with no empty pieces between them.
     */
    public static final String COMMA = "[, ]+";
    /**
     * START_BRACKET is escaped because [ opens a character class in a regex; END_BRACKET needs no
     * escape, since Java treats an unpaired ] as a literal.
     */
    public static final String START_BRACKET = "\\[";
    public static final String END_BRACKET = "]";
    public static final String QUESTION = "?";
    
    /**
     * Words seen in Apache error log lines, such as the level and client fields; APACHE_CLIENT
     * holds the same text as ERROR_LOG_CLIENT.
     */
    public static final String APACHE_ERROR = "error";
    public static final String APACHE_CLIENT = "client";

    // 汎用
    public static final String CR = System.getProperty("line.separator");

    // ディレクトリセパレータ(環境別)
    public static final String DIR_SEP = System.getProperty("file.separator");
    
    // 共通メンバ
    public static final String HEADER_COMMENT
            = "#解析結果ログの見方\n"
            + "#----------------------------------------------------------------\n"
            + "#[ログファイル名]\n"
            + "#[行番号] [脆弱性種別] [攻撃が成功した可能性が高い] [該当するアクセスログ] [シグネチャ対応コード]\n"
            + "#----------------------------------------------------------------\n"
            + "#※ 各項目はタブ区切りになります\n"
            + "#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n"
            + "#以下、解析結果ログ\n";
    /**
     * ModSecurity result header: its third column can hold captured or denied, the ● mark and a
     * repeat count. Like the other headers here, each line ends in \n rather than the platform
     * separator held in CR.
     */
    public static final String HEADER_COMMENT_MOD_SECURITY
            = "#ModSecurity対応機能 解析結果ログの見方\n"
            + "#----------------------------------------------------------------\n"
            + "#[ログファイル名]\n"
            + "#[行番号] [脆弱性種別] [{ModSecurityで検知・遮断した}{攻撃が成功した可能性が高い}{パターン攻撃回数}] [該当するアクセスログ] [シグネチャ対応コード]\n"
            + "#----------------------------------------------------------------\n"
            + "#※ 各項目はタブ区切りになります\n"
            + "#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n"
            + "#※ ModSecurityで検知したリクエストの場合、「captured」が、遮断したリクエストの場合、「denied」がつきます\n"
            + "#以下、解析結果ログ\n";
    /**
     * Statistics header: the third column is a fixed hyphen, and an extra empty line comes before
     * the closing "#以下" line, unlike the other result headers.
     */
    public static final String HEADER_COMMENT_MOD_SECURITY_STATISTICS
            = "#ModSecurity対応機能 統計情報ログの見方\n"
            + "#----------------------------------------------------------------\n"
            + "#[ログファイル名]\n"
            + "#[行番号] [ModSecurityエラーログタグ名称] [-] [該当するエラーログ] \n"
            + "#----------------------------------------------------------------\n"
            + "#※ 各項目はタブ区切りになります\n"
            + "\n#以下、解析結果ログ\n";
    
    /**
     * Authentication-log header, with columns in a different order from the web headers: detection
     * kind, application name, the ● mark, then the log line.
     */
    public static final String HEADER_COMMENT_AUTH_LOG_STATISTICS
            = "#認証ログ機能 解析結果ログの見方\n"
            + "#----------------------------------------------------------------\n"
            + "#[ログファイル名]\n"
            + "#[行番号] [検出内容] [アプリケーション名] [攻撃が成功した可能性が高い] [該当する認証ログ]\n"
            + "#----------------------------------------------------------------\n"
            + "#※ 各項目はタブ区切りになります\n"
            + "#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n"
            + "#以下、解析結果ログ\n";


    // 完了マーク
    public static final String COMPLETED_MARK = "●";
    // modsecurity対応
    // ModSecurityで検知・遮断した件数
    public static final String CAPTURED_MARK = "captured";
    /**
     * CAPTURED_MARK and DENIED_MARK are the words HEADER_COMMENT_MOD_SECURITY explains for
     * detected and blocked requests; none of the headers here explains DEFICIENCY_MARK.
     */
    public static final String DENIED_MARK = "denied";
    public static final String DEFICIENCY_MARK = "deficiency";

    // 内部利用定数
    // アクセスログのヘッダ
    public static final String IIS_DATE = "date";
    /**
     * Field names as listed on the W3C extended log "#Fields:" line (IIS_HEADDER4), which lets
     * columns be looked up by name rather than only by the fixed IIS_*_INDEX positions.
     */
    public static final String IIS_TIME = "time";
    public static final String IIS_C_IP = "c-ip";
    public static final String IIS_CS_URI_QUARY = "cs-uri-query";
    public static final String IIS_SC_STATUS = "sc-status";
    public static final String IIS_CS_METHOD = "cs-method";
    public static final String IIS_CS_URI_STEM = "cs-uri-stem";

    // エラーログのヘッダ
    public static final String ERROR_LOG_TAG = "tag";
    /**
     * Names of bracketed fields in ModSecurity error log messages; ERROR_LOG_CLIENT has the same
     * text as APACHE_CLIENT.
     */
    public static final String ERROR_LOG_URI = "uri";
    public static final String ERROR_LOG_UNIQUE_ID = "unique_id";
    public static final String ERROR_LOG_CLIENT = "client";

    // 同意チェック
    public static final int NOT_AGREEMENT = 0;
    /**
     * Consent flag values: 0 when not agreed, 1 when agreed.
     */
    public static final int AGREEMENT = 1;

    // メインフラグ
    public static final int PROCFLAG_RUNNING = 0;
    /**
     * Run states: 0 while scanning, 1 when finished and 2 when stopped, matching COMPLETED_CAPTION
     * and CANCEL_CAPTION.
     */
    public static final int PROCFLAG_COMPLETED = 1;
    public static final int PROCFLAG_CANCEL = 2;

    /*
     * ログ種別
     */
    // アクセスログ
    public static final int FILETYPE_NONE = 0;
    /**
     * Access log types start at 1, with 0 meaning no type. The auth and error log groups below
     * reuse 1 to 3 and 1 to 2, so FILETYPE_IIS_W3C, FILETYPE_SSHD and FILETYPE_APACHE_ELOG1 are
     * all 1, and a type value only has meaning once you know which kind of log it describes.
     */
    public static final int FILETYPE_IIS_W3C = 1;
    public static final int FILETYPE_IIS = 2;
    public static final int FILETYPE_APACHE = 3;
    // 認証ログ
    public static final int FILETYPE_SSHD = 1;
    /**
     * VSFTPD is vsftpd's own log format and VSFTPD_WU is its wu-ftpd style format, matching
     * SELECT_FILETYPE_FTP_VSFTPD and SELECT_FILETYPE_FTP_WUFTPD.
     */
    public static final int FILETYPE_VSFTPD = 2;
    public static final int FILETYPE_VSFTPD_WU = 3;
	// # エラーログ
    public static final int FILETYPE_APACHE_ELOG1 = 1;
    /**
     * Per the SELECT_FILETYPE_APACHE_ELOG labels, 1 covers Apache 1.3 to 2.2 error logs and 2
     * covers the 2.4 format.
     */
    public static final int FILETYPE_APACHE_ELOG2 = 2;
    // Syslog
    public static final int SYSLOGFMT_TRADITIONAL_FILE = 1;
    /**
     * These pair with SELECT_SYSLOGFMT_TRFILE and SELECT_SYSLOGFMT_FILE, which are rsyslog
     * template names.
     */
    public static final int SYSLOGFMT_FILE = 2;
    // 時間単位
    public static final int TIMEUNIT_MINIT = 1;
    /**
     * Minute, hour and day units are 1, 2 and 3; the SELECT_TIMEUNIT labels further down are
     * listed in the reverse order.
     */
    public static final int TIMEUNIT_HOUR = 2;
    public static final int TIMEUNIT_DAY = 3;
    // 出力形式
    public static final int OUTPUTTYPE_HTML = 1;
    /**
     * OUTPUTTYPE_ALL (4) stands for writing HTML, XML and TEXT together, as SELECT_OUTPUTTYPE_ALL
     * says; it is not a fourth file kind.
     */
    public static final int OUTPUTTYPE_TEXT = 2;
    public static final int OUTPUTTYPE_XML = 3;
    public static final int OUTPUTTYPE_ALL = 4;
    
    // IIS系
    // ヘッダーワード
    public static final String IIS_HEADDER1 = "#Software:";
    /**
     * W3C extended log directive prefixes, each ending in a colon; lines that begin with # are
     * directives rather than request data.
     */
    public static final String IIS_HEADDER2 = "#Version:";
    public static final String IIS_HEADDER3 = "#Date:";
    public static final String IIS_HEADDER4 = "#Fields:";
    // カラム数
    public static final int IIS_COLUMN_COUNT = 15;
    /**
     * Seven is the number of directives in the Common Log Format, %h %l %u %t "%r" %>s %b. IIS
     * rows have 15 columns, and the IIS index values below all fall within 0 to 14.
     */
    public static final int APACHE_COLUMN_COUNT = 7;
    // 共通：各々のインデックス
    public static final int IIS_DATE_INDEX = 2;
    /**
     * Zero-based IIS columns: IP 0, date 2, time 3, status 10, method 12, URI stem 13 and query
     * 14, which is the last column.
     */
    public static final int IIS_REQUEST_INDEX = 14;
    public static final int IIS_STATUS_INDEX = 10;
    public static final int IIS_IP_INDEX = 0;
    public static final int IIS_METHOD_INDEX = 12;
    public static final int IIS_TIME_INDEX = 3;
    public static final int IIS_URI_INDEX = 13;

    // Apache用
    // 各々のインデックス
    public static final int APACHE_DATE_INDEX = 3;
    /**
     * Apache positions: host 0, date 3, request 4 and status 5. The trailing comments say the
     * quoted request counts as a single field here.
     */
    public static final int APACHE_REQUEST_INDEX = 4; // GET ……等が２つで１つ
    public static final int APACHE_STATUS_INDEX = 5;
    public static final int APACHE_HOST_INDEX = 0;
    public static final int APACHE_METHOD_INDEX = 7; // GET ……等が２つで１つ
    public static final int APACHE_URI_INDEX = 8; // GET ……等が２つで１つ

    // Apache共通固定項目
    // フォーマット指定の言葉
    public static final String APACHE_PRE_FORMAT = "LogFormat";
    /**
     * Words that open and close a format definition in an Apache configuration, as in LogFormat
     * "%h %l %u %t \"%r\" %>s %b" followed by its nickname.
     */
    public static final String APACHE_END_FORMAT = "Common";
    // アクセスログに使われるApacheエスケープ文字

    public static final String APACHE_IP_FORMAT = "%h";
    /**
     * The seven Common Log Format directives, in field order: remote host, identd name, user,
     * time, first request line, final status and bytes sent.
     */
    public static final String APACHE_LOG_FORMAT = "%l";
    public static final String APACHE_CUSTOMERID_FORMAT = "%u";
    public static final String APACHE_REQUESTDATE_FORMAT = "%t";
    public static final String APACHE_FIRSTREQUEST_FORMAT = "%r";
    public static final String APACHE_ENDREQUEST_FORMAT = "%s";
    public static final String APACHE_BYTE_FORMAT = "%b";

    // 取り扱う可能性があるApacheエスケープ文字
    public static final String APACHE_PERCENT_FORMAT = "%%";
    /**
     * Other mod_log_config directives a custom LogFormat may hold. Several share a letter with a
     * different meaning in ErrorLogFormat further down: %l is the identd name here but the log
     * level there.
     */
    public static final String APACHE_REMOTEIP_FORMAT = "%a";
    public static final String APACHE_LOCALIP_FORMAT = "%A";
    public static final String APACHE_RESPONSE_FORMAT = "%B";
    public static final String APACHE_FOOBAR_COOKIE_FORMAT = "%C";
    public static final String APACHE_REQUEST_FORMAT = "%D";
    public static final String APACHE_ENVIROMENT_VARIABLE_FORMAT = "%e";
    public static final String APACHE_FILE_FORMAT = "%f";
    public static final String APACHE_REQUEST_PROTOCOL_FORMAT = "%H";
    public static final String APACHE_FOOBAR_HEADER_FORMAT = "%i";
    public static final String APACHE_REQUEST_METHOD_FORMAT = "%m";
    public static final String APACHE_FOOBAR_MEMO_FORMAT = "%n";
    public static final String APACHE_FOOBAR_CONTENTS_FORMAT = "%o";
    public static final String APACHE_SERVER_PORT_FORMAT = "%p";
    /**
     * Holds the same string as APACHE_SERVER_PORT_FORMAT; likewise the two %P fields and
     * APACHE_STATUS_FORMAT with APACHE_ENDREQUEST_FORMAT, so comparing a token against these
     * cannot tell the members of a pair apart.
     */
    public static final String APACHE_SERVER_PORT_FORMAT_WITH_TYPE = "%p";
    public static final String APACHE_PROCESS_ID_FORMAT = "%P";
    public static final String APACHE_WORKER_PROCESS_ID_FORMAT = "%P";
    public static final String APACHE_QUESTION_FORMAT = "%q";
    public static final String APACHE_STATUS_FORMAT = "%s";
    public static final String APACHE_TIME_FORMAT = "%T";
    public static final String APACHE_URL_FORMAT = "%U";
    public static final String APACHE_SERVERNAME_FORMAT = "%v";
    public static final String APACHE_SERVER_FORMAT = "%V";
    public static final String APACHE_CONNECT_FORMAT = "%X";

    // 受信・送信バイト数
    public static final String APACHE_RECEIVE_BYTE_FORMAT = "%I";
    /**
     * Received and sent byte counts, which include headers, unlike %b and %B.
     */
    public static final String APACHE_SEND_BYTE_FORMAT = "%O";

    /**
     * Matches one LogFormat directive or the literal %%. A directive is % followed by one letter,
     * with an optional modifier between them: either < or >, or an optional ! with optional
     * three-digit status codes from 100 to 599 and a {...} argument of ASCII characters. %h, %>s,
     * %{Referer}i and %!200,304{User-agent}i each match whole.
     */
    public static final String APACHE_FORMAT_PATTERN = "(%([<>]|(!?([1-5][0-9]{2})?(,[1-5][0-9]{2})*\\{[\\x00-\\x7F]+\\})?)[a-zA-Z])|(%%)";
    /**
     * Same shape, but with no final letter and an argument that stops at the first }, so it
     * matches only a directive's prefix: %{Referer}i gives %{Referer}, %>s gives %>, and %h gives
     * just %.
     */
    public static final String APACHE_FORMAT_PATTERN2 = "(%([<>]|(!?([1-5][0-9]{2})?(,[1-5][0-9]{2})*\\{[^\\}]+\\})?))|(%%)";

    // エラーログ

    public static final String ERRORLOG_HEADER_COMMENT
            = "#エラーメッセージログの見方\n"
            + "#----------------------------------------------------------------\n"
            + "#実行日時\n"
            + "#メッセージ内容\n"
            + "#----------------------------------------------------------------\n"
            + "#※ 最後に発生したエラーメッセージがログ出力されます。\n"
            + "#以下、エラーメッセージログ\n";

    /**
     * Like SCAN_DATE_FORMAT but with seconds added, for timestamps in the tool's own error log.
     */
    public static final String ERRORLOG_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    /**
     * Fixed name of the tool's own error log; per ERRORLOG_HEADER_COMMENT, only the latest error
     * message is written to it.
     */
    public static final String ERRORLOG_FILENAME = "iLogScanner_error.log";

    // エラーログ(共通)
    public static final String ERRORLOG_FORMAT = "ErrorLogFormat";

    //ログフォーマットエスケープ文字定義

    public static final String ERRORLOG_PERCENT_FORMAT = "%%";
    /**
     * ErrorLogFormat directives written as regex source. Braces are escaped, so
     * ERRORLOG_CLIENT_IPADDRESS_C_FORMAT as a pattern matches the text %{c}a, while plain ones
     * such as %a mean the same as text and as a pattern.
     */
    public static final String ERRORLOG_CLIENT_IPADDRESS_FORMAT = "%a";
    public static final String ERRORLOG_CLIENT_IPADDRESS_C_FORMAT = "%\\{c\\}a";
    public static final String ERRORLOG_LOCAL_IPADDRESS_FORMAT = "%A";
    /**
     * The .* inside the braces lets any name match, so the request-header form below matches
     * %{Referer}i and this one matches %{HOME}e.
     */
    public static final String ERRORLOG_ENVIORMENT_VAIRABLES_FORMAT = "%\\{.*\\}e";
    public static final String ERRORLOG_ERROR_STATUS_FORMAT = "%E";
    public static final String ERRORLOG_SOURCE_FORMAT = "%F";
    public static final String ERRORLOG_REQUEST_HEADER_FORMAT = "%\\{.*\\}i";
    public static final String ERRORLOG_KEEP_ALIVE_FORMAT = "%k";
    /**
     * Here %l is the error log level, unlike APACHE_LOG_FORMAT, which uses the same text for the
     * identd name.
     */
    public static final String ERRORLOG_LOGLEVEL_FORMAT = "%l";
    public static final String ERRORLOG_LOGID_REQUEST_FORMAT = "%L";
    public static final String ERRORLOG_LOGID_CONNECTION_FORMAT = "%\\{c\\}L";
    public static final String ERRORLOG_LOGID_CONNECTION_SCOPE_FORMAT = "%\\{C\\}L";
    public static final String ERRORLOG_MODULE_FORMAT = "%m";
    public static final String ERRORLOG_MESSAGE_FORMAT = "%M";
    public static final String ERRORLOG_NOTE_FORMAT = "%\\{.*\\}n";
    public static final String ERRORLOG_PROCESS_ID_FORMAT = "%P";
    public static final String ERRORLOG_THREAD_ID_FORMAT = "%T";
    public static final String ERRORLOG_THREAD_ID_TOP_FORMAT = "%\\{g\\}T";
    public static final String ERRORLOG_TIME_FORMAT = "%t";
    /**
     * Time variants: %t is plain, %{u}t adds microseconds and %{cu}t is the ISO 8601 form, each
     * written with escaped braces so a pattern matches the literal text.
     */
    public static final String ERRORLOG_TIME_MICROSEC_FORMAT = "%\\{u\\}t";
    public static final String ERRORLOG_TIME_ISO8601_FORMAT = "%\\{cu\\}t";
    public static final String ERRORLOG_SERVERNAME_FORMAT = "%v";
    public static final String ERRORLOG_SERVERNAME_USE_CANONICAL_NAME_FORMAT = "%V";
    /**
     * In a Java string "\\ " is backslash-space: as raw text that is Apache's non-delimiting
     * space, and as a regex it matches a single space. The next field, % followed by a space,
     * reads the same either way.
     */
    public static final String ERRORLOG_NONFIELD_DELIMITING_SPACE_FORMAT = "\\ ";
    public static final String ERRORLOG_FIELD_DELIMITING_SPACE_FORMAT = "% ";

    // エラーログ処理ここまで

    // スキャン項目(内部ID), 
    // 攻撃の種別(webScan)
    public static final int SCAN_ITEM_ID_SQL = 1;
    /**
     * Web scan item ids run from 1 to 11 in the same order as the SCAN_ITEM_NAME_ labels. The
     * authentication ids start at 101, so the two groups cannot collide in one int.
     */
    public static final int SCAN_ITEM_ID_OSCMD = 2;
    public static final int SCAN_ITEM_ID_DT = 3;
    public static final int SCAN_ITEM_ID_XSS = 4;
    public static final int SCAN_ITEM_ID_OTHER = 5;
    public static final int SCAN_ITEM_ID_IP_ADDRESS = 6;
    public static final int SCAN_ITEM_ID_NOT_RECORDED_SQL = 7;
    public static final int SCAN_ITEM_ID_WEB_SERVER = 8;
    public static final int SCAN_ITEM_ID_WEB_SERVER_PUT = 9;
    public static final int SCAN_ITEM_ID_WEB_SERVER_FRONT_PAGE = 10;
    public static final int SCAN_ITEM_ID_WEB_SERVER_TOMCAT = 11;

    // 認証ログ総合解析の攻撃/不正種別決定用内部ID
    // 攻撃
    public static final int SCAN_ITEM_ID_AUTH_ATK_LOGIN = 101;
    /**
     * Attack ids are 101 to 103 and irregular-access ids 105 to 112; 104 is not assigned in this
     * class.
     */
    public static final int SCAN_ITEM_ID_AUTH_ATK_CONCENT = 102;
    public static final int SCAN_ITEM_ID_AUTH_ATK_FILE = 103;
    // 不正アクセス
    public static final int SCAN_ITEM_ID_AUTH_STS_LOGIN = 105;
    public static final int SCAN_ITEM_ID_AUTH_STS_OFFWORK = 106;
    public static final int SCAN_ITEM_ID_AUTH_STS_SU = 107;
    public static final int SCAN_ITEM_ID_AUTH_STS_EXIP = 108;
    public static final int SCAN_ITEM_ID_AUTH_STS_ADMIN = 109;
    public static final int SCAN_ITEM_ID_AUTH_STS_LONGTIME = 110;
    public static final int SCAN_ITEM_ID_AUTH_STS_ANONYMOUS = 111;
    public static final int SCAN_ITEM_ID_AUTH_STS_GUEST = 112;
    //色

    public static final int TITLE_COLOR_RED = 255;
    /**
     * RGB components, each within 0 to 255, for title and error coloring; a red, green, blue
     * triple such as the TITLE_COLOR_ values gives one color, for example through java.awt.Color.
     */
    public static final int TITLE_COLOR_GREEN = 222;
    public static final int TITLE_COLOR_BLUE = 173;
    public static final int ERROR_COLOR_RED = 163;
    public static final int ERROR_COLOR_GREEN = 183;
    public static final int ERROR_COLOR_BLUE = 204;

    // プルダウンのリスト設定値
    // アクセスログの種別
    public static final String SELECT_FILETYPE_IIS_W3C = "IIS6.0/7.0/7.5/8.0/8.5のW3C拡張ログファイルタイプ";
    /**
     * Pull-down labels for access log types, in the same order as FILETYPE_IIS_W3C, FILETYPE_IIS
     * and FILETYPE_APACHE (1 to 3).
     */
    public static final String SELECT_FILETYPE_IIS = "IIS6.0/7.0/7.5/8.0/8.5のIISログファイルタイプ";
    public static final String SELECT_FILETYPE_APACHE = "Apache1.3系/2.0系/2.2系/2.4系のcommonタイプ";
    
    // エラーログの種別
    public static final String SELECT_FILETYPE_APACHE_ELOG1 = "Apache1.3系/2.0系/2.2系のエラーログタイプ";
    /**
     * Labels for FILETYPE_APACHE_ELOG1 and FILETYPE_APACHE_ELOG2, in that order.
     */
    public static final String SELECT_FILETYPE_APACHE_ELOG2 = "Apache2.4系のエラーログタイプ";
    
    // 認証ログの種別
    public static final String SELECT_FILETYPE_SSH = "CentOS6系/RHEL6系 sshd(SSH/SFTP)のログ(シスログ)";
    /**
     * Labels for FILETYPE_SSHD, FILETYPE_VSFTPD and FILETYPE_VSFTPD_WU, in that order.
     */
    public static final String SELECT_FILETYPE_FTP_VSFTPD = "CentOS6系/RHEL6系 vsftpd(FTP)のvsftpd形式ログ";
    public static final String SELECT_FILETYPE_FTP_WUFTPD = "CentOS6系/RHEL6系 vsftpd(FTP)のwu-ftpd形式ログ";
    //syslogの種別
    public static final String SELECT_SYSLOGFMT_TRFILE = "RSYSLOG_TraditionalFileFormat";
    /**
     * Labels for SYSLOGFMT_TRADITIONAL_FILE and SYSLOGFMT_FILE; they are the exact rsyslog
     * template names.
     */
    public static final String SELECT_SYSLOGFMT_FILE = "RSYSLOG_FileFormat";
    // 出力形式
    public static final String SELECT_OUTPUTTYPE_HTML = "HTML形式";
    /**
     * Labels for OUTPUTTYPE_HTML to OUTPUTTYPE_ALL, in the same 1 to 4 order.
     */
    public static final String SELECT_OUTPUTTYPE_TEXT = "TEXT形式";
    public static final String SELECT_OUTPUTTYPE_XML = "XML形式";
    public static final String SELECT_OUTPUTTYPE_ALL = "すべての形式(HTML, XML, TEXT)";
  public static final String SELECT_TIMEUNIT_DAY = "日";
    public static final String SELECT_TIMEUNIT_HOUR = "時間";
    public static final String SELECT_TIMEUNIT_MINIT = "分";

    //Regex
    // アクセスログ用
    // 攻撃種別:SQL
    public static final String SQL_1 = "500";
    /**
     * The SQL signatures are regex source strings. Whether they are applied case-insensitively is
     * set wherever they are compiled, not here; SQL_2 itself is a plain literal.
     */
    public static final String SQL_2 = "ODBC_SQL_Server_Driver";
    /**
     * The keyword must be followed by exactly one character that is not a letter, & or =, then any
     * text free of & and =, which keeps a match inside one query parameter. "delete from t"
     * matches; "deleted from" does not, because d follows the keyword; "delete=1&from=2" does not,
     * because = and & sit between the words.
     */
    public static final String SQL_3 = "delete[^a-zA-Z&=]{1}[^&=]*from";
    public static final String SQL_4 = "drop[^a-zA-Z&=]{1}[^&=]*table";
    public static final String SQL_5 = "create[^a-zA-Z&=]{1}[^&=]*table";
    public static final String SQL_6 = "exec[^a-zA-Z&=]{1}[^&=]*sp_";
    public static final String SQL_7 = "exec[^a-zA-Z&=]{1}[^&=]*xp_";
    /**
     * There are no word guards, so this literal matches anywhere, including inside longer words.
     */
    public static final String SQL_8 = "oacreate";
    public static final String SQL_9 = "update[^a-zA-Z&=]{1}[^&=]*set";
    /**
     * The dots are escaped so that master..syslogins is literal; unescaped, each dot would match
     * any character.
     */
    public static final String SQL_10 = "master\\.\\.syslogins";
    public static final String SQL_11 = "sysadmin";
    public static final String SQL_12 = "is_srvrolemember";
    /**
     * Matches a standalone and or or, then text without & or =, then a comparison: >, <, =, or
     * like or in as whole words. "1 or 1=1" matches through or, " 1" and =, while "order=1" does
     * not, because the lookahead after or rejects the following d.
     */
    public static final String SQL_13 = "(?<![a-zA-Z_0-9])(and|or)(?![a-zA-Z_0-9])[^&=]+(>|<|=|(?<![a-zA-Z_0-9])like(?![a-zA-Z_0-9])|(?<![a-zA-Z_0-9])in(?![a-zA-Z_0-9]))";
    public static final String SQL_14 = "openrowset";
    public static final String SQL_15 = "systypes";
    public static final String SQL_16 = "sysobjects";
    public static final String SQL_17 = "sysdatabases";
    public static final String SQL_18 = "syscolumns";
    /**
     * Each keyword pair is joined like SQL_3: "wait for delay" matches, but "waitfor delay" does
     * not, because the character after wait is the letter f.
     */
    public static final String SQL_19 = "wait[^a-zA-Z&=]{1}[^&=]*for[^a-zA-Z&=]{1}[^&=]*delay";
    /**
     * The gap may hold other words, so "union all select" matches: the first character after union
     * is a space and " all " contains no & or =.
     */
    public static final String SQL_20 = "union[^a-zA-Z&=]{1}[^&=]*select";
    /**
     * sys\\. escapes the dot. SQL_25 (sys.tab) has nothing after tab, so it also matches inside
     * sys.tables.
     */
    public static final String SQL_21 = "sys\\.all_tables";
    public static final String SQL_22 = "sys\\.user_tables";
    public static final String SQL_23 = "sys\\.user_views";
    public static final String SQL_24 = "sys\\.user_tab_columns";
    public static final String SQL_25 = "sys\\.tab";
    public static final String SQL_26 = "sys\\.user_catalog";
    public static final String SQL_27 = "sys\\.user_constraints";
    public static final String SQL_28 = "sys\\.user_objects";
    public static final String SQL_29 = "sys\\.user_triggers";
    public static final String SQL_30 = "alter[^a-zA-Z&=]{1}[^&=]*table";
    public static final String SQL_31 = "oamethod";
    public static final String SQL_32 = "insert[^a-zA-Z&=]{1}[^&=]*into";
    /**
     * ORDER BY, GROUP BY and SELECT ... FROM are ordinary query words, so these match any
     * parameter text holding the pair in that order without & or = between them.
     */
    public static final String SQL_33 = "order[^a-zA-Z&=]{1}[^&=]*by";
    public static final String SQL_34 = "group[^a-zA-Z&=]{1}[^&=]*by";
    public static final String SQL_35 = "select[^a-zA-Z&=]{1}[^&=]*from";
    public static final String SQL_36 = "declare";
    public static final String SQL_37 = "@@version";
    /**
     * Matches char( followed by one or more digits, such as char(123 in char(123); the parenthesis
     * is escaped, so it is literal.
     */
    public static final String SQL_38 = "(char\\()[0-9]+";
    public static final String SQL_39 = "concat";
    public static final String SQL_40 = "terminate_process";

    // 攻撃種別:OSコマンド
    public static final String OSCMD_1 = "(?>(?<![a-zA-Z_0-9])useradd(?![\\-_\\+_a-zA-Z_0-9]+))(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)";
    /**
     * Same shape as OSCMD_1. The atomic group needs the word to stand alone on the left and not
     * run on into -, + or word characters. The outer lookahead then rejects the match when a run
     * of spaces, hyphens and ASCII word characters ends at a non-ASCII character. "userdel bob"
     * matches, but userdel followed by Japanese text does not.
     */
    public static final String OSCMD_2 = "(?>(?<![a-zA-Z_0-9])userdel(?![\\-_\\+_a-zA-Z_0-9]+))(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)";
    /**
     * The lookbehind stops the command from being the tail of a longer word, so "xuname -a" does
     * not match; most of the command patterns below use the same guard.
     */
    public static final String OSCMD_3 = "(?<![a-zA-Z_0-9])uname\\s+\\-a";
    /**
     * At least one whitespace character is needed between the words, so a literal %20 between wget
     * and http: does not match.
     */
    public static final String OSCMD_4 = "(?<![a-zA-Z_0-9])wget\\s+http:";
    public static final String OSCMD_5 = "(?<![a-zA-Z_0-9])wget\\s+ftp:";
    public static final String OSCMD_6 = "(?<![a-zA-Z_0-9])curl\\s+\\-O\\s+http:";
    public static final String OSCMD_7 = "(?<![a-zA-Z_0-9])fetch\\s+http:";
    /**
     * The pattern text spells GET in capitals; only the compile flags decide whether "get http:"
     * also matches.
     */
    public static final String OSCMD_8 = "(?<![a-zA-Z_0-9])GET\\s+http:";
    public static final String OSCMD_9 = "(?<![a-zA-Z_0-9])lwp\\-download\\s+http:";
    public static final String OSCMD_10 = "(?<![a-zA-Z_0-9])lynx\\s+\\-source\\s+http:";
    /**
     * Matches rm -rf or rm -fr followed by whitespace; "rm -r -f" and "rm -rf" at the very end of
     * the text do not match.
     */
    public static final String OSCMD_11 = "(?<![a-zA-Z_0-9])rm\\s+\\-(rf|fr)\\s";
    /**
     * "cd /tmp" and "cd /tmp/" match, but "cd /tmpdir" and "cd /tmp/x" do not, because the
     * lookaheads refuse a word character right after tmp, or after any run of slashes.
     */
    public static final String OSCMD_12 = "(?<![a-zA-Z_0-9])cd\\s+/tmp(?![a-zA-Z_0-9])(?!/+[a-zA-Z_0-9])";
    public static final String OSCMD_13 = "(?<![a-zA-Z_0-9])cd\\s+/var/tmp(?![a-zA-Z_0-9])(?!/+[a-zA-Z_0-9])";
    /**
     * chmod must stand alone, then comes either whitespace, optional -cfvR flags and whitespace,
     * or just whitespace, then +x not followed by a word character or hyphen. "chmod +x a.sh" and
     * "chmod -R +x dir" match; "chmod +xy f" does not.
     */
    public static final String OSCMD_14 = "(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))\\+x(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)";
    /**
     * Same shape as OSCMD_14 with the mode 744; OSCMD_16 uses 755, so "chmod -R 755 dir" matches
     * that one.
     */
    public static final String OSCMD_15 = "(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))744(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)";
    public static final String OSCMD_16 = "(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))755(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)";
    /**
     * A whitespace character must follow, so killall at the very end of the text does not match.
     */
    public static final String OSCMD_17 = "(?<![a-zA-Z_0-9])killall\\s";
    public static final String OSCMD_18 = "(?<![a-zA-Z_0-9])tftp\\s";
    /**
     * perl must be followed by whitespace, then the same non-ASCII check as useradd, so that prose
     * containing the word in Japanese text is skipped.
     */
    public static final String OSCMD_19 = "(?>(?<![a-zA-Z_0-9])perl(?![\\-_\\+_a-zA-Z_0-9]+))\\s+(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)";
    public static final String OSCMD_20 = "(?<![a-zA-Z_0-9])reboot\\s";
    public static final String OSCMD_21 = "(?<![a-zA-Z_0-9])shutdown\\s";
    public static final String OSCMD_22 = "(?<![a-zA-Z_0-9])setenforce\\s";
    /**
     * "tftp x" does not match here, because the lookbehind sees the t before ftp; OSCMD_18 covers
     * that case.
     */
    public static final String OSCMD_23 = "(?<![a-zA-Z_0-9])ftp\\s";
    /**
     * The hyphen in apt-get is outside any character class, so it is a literal hyphen.
     */
    public static final String OSCMD_24 = "(?<![a-zA-Z_0-9])apt-get\\s+install";
    public static final String OSCMD_25 = "(?<![a-zA-Z_0-9])apt-get\\s+update";
    public static final String OSCMD_26 = "(?<![a-zA-Z_0-9])yum\\s+install";
    public static final String OSCMD_27 = "(?<![a-zA-Z_0-9])yum\\s+update";
    /**
     * "sshd " does not match, because d is not whitespace.
     */
    public static final String OSCMD_28 = "(?<![a-zA-Z_0-9])ssh\\s";
    public static final String OSCMD_29 = "(?<![a-zA-Z_0-9])tcpdump\\s";
    public static final String OSCMD_30 = "(?<![a-zA-Z_0-9])insmod\\s";
    public static final String OSCMD_31 = "(?<![a-zA-Z_0-9])modprobe\\s";
    public static final String OSCMD_32 = "(?<![a-zA-Z_0-9])rmmod\\s";

    // 攻撃種別:ディレクトリトラバーサル
    public static final String DT_1 = "(\\.\\./){2,}";
    /**
     * Backslash form of DT_1: two or more "..\" in a row. DT_1 matches "../../etc" but not a
     * single "../".
     */
    public static final String DT_2 = "(\\.\\.\\\\){2,}";

    // 攻撃種別:XSS
    public static final String XSS_1 = "<script(?![a-zA-Z_0-9])";
    /**
     * The lookbehind rejects a word character before the scheme, so "xjavascript:" does not match.
     */
    public static final String XSS_2 = "(?<![a-zA-Z_0-9])javascript:";
    /**
     * The greedy .* runs to the last ) in the text, so "alert(1)" matches but "alert 1" does not.
     */
    public static final String XSS_3 = "alert\\(.*\\)";
    public static final String XSS_4 = "<style(?![a-zA-Z_0-9])";
    public static final String XSS_5 = "(?<![a-zA-Z_0-9])about:";
    /**
     * Event handler names are matched as whole words, with the mixed-case spelling written here;
     * XSS_7 to XSS_13 follow the same shape.
     */
    public static final String XSS_6 = "(?<![a-zA-Z_0-9])onMouseOver(?![a-zA-Z_0-9])";
    public static final String XSS_7 = "(?<![a-zA-Z_0-9])onMouseDown(?![a-zA-Z_0-9])";
    public static final String XSS_8 = "(?<![a-zA-Z_0-9])onMouseEnter(?![a-zA-Z_0-9])";
    public static final String XSS_9 = "(?<![a-zA-Z_0-9])onMouseLeave(?![a-zA-Z_0-9])";
    public static final String XSS_10 = "(?<![a-zA-Z_0-9])onMouseMove(?![a-zA-Z_0-9])";
    public static final String XSS_11 = "(?<![a-zA-Z_0-9])onMouseOut(?![a-zA-Z_0-9])";
    public static final String XSS_12 = "(?<![a-zA-Z_0-9])onMouseUp(?![a-zA-Z_0-9])";
    public static final String XSS_13 = "(?<![a-zA-Z_0-9])onMouseWheel(?![a-zA-Z_0-9])";
    public static final String XSS_14 = "(?<![a-zA-Z_0-9])vbscript:";
    public static final String XSS_15 = "(?<![a-zA-Z_0-9])onSubmit(?![a-zA-Z_0-9])";
    public static final String XSS_16 = "(?<![a-zA-Z_0-9])FSCommand(?![a-zA-Z_0-9])";
    /**
     * style, then optional spaces, =, any text, a colon, optional spaces and the word expression;
     * for example style=x:expression(.
     */
    public static final String XSS_17 = "(?<![a-zA-Z_0-9])style\\s*=.*:\\s*expression(?![a-zA-Z_0-9])";
    public static final String XSS_18 = "(?<![a-zA-Z_0-9])onBefore(Activate|Copy|Cut|Deactivate|EditFocus|Paste|Print|Unload)(?![a-zA-Z_0-9])";
    public static final String XSS_19 = "(?<![a-zA-Z_0-9])onData(Available|SetChanged|SetComplete)(?![a-zA-Z_0-9])";
    /**
     * The empty first alternative lets a bare onDrag match as well as onDragDrop, onDragEnd and
     * the rest; XSS_21 does the same for onFocus, onFocusIn and onFocusOut.
     */
    public static final String XSS_20 = "(?<![a-zA-Z_0-9])onDrag(|Drop|End|Enter|Leave|Over)(?![a-zA-Z_0-9])";
    public static final String XSS_21 = "(?<![a-zA-Z_0-9])onFocus(|In|Out)(?![a-zA-Z_0-9])";
    public static final String XSS_22 = "(?<![a-zA-Z_0-9])onKey(Down|Press|Up)(?![a-zA-Z_0-9])";
    // 攻撃種別:その他
    public static final String other_1 = "\\\\x90";
    /**
     * Matches 0x followed by letters or digits, so hex-looking values in ordinary parameters also
     * match.
     */
    public static final String other_2 = "0x[a-zA-Z0-9]+";
    /**
     * As a regex this is a backslash, any character, a backslash, any character, then a slash, so
     * "\.\./" matches, and so does any other text of that shape.
     */
    public static final String other_3 = "\\\\.\\\\./";
    /**
     * &# followed by at least one character, which is how an HTML numeric character reference
     * begins.
     */
    public static final String other_4 = "&#.+";

    // FrontPageパターン
    public static final String WEB_SRVER_FRONT_PAGE_1 = "/_vti_bin.*/_vti_aut.*/author.dll(?![a-zA-Z_0-9])";
    /**
     * .* allows any extra path between the segments. The dot in author.dll and author.exe is
     * unescaped, so it matches any single character.
     */
    public static final String WEB_SRVER_FRONT_PAGE_2 = "/_vti_bin.*/_vti_aut.*/author.exe(?![a-zA-Z_0-9])";

    // Tomcatパターン
    public static final String WEB_SERVER_TOMCAT_1 = "/manager.*/html.*/upload(?![a-zA-Z_0-9])";
    // Regex(ここまで)

    // シグネチャIDの対応コード設定
    // 攻撃種別：SQL(1)
    public static final String SQL_Code_1 = "A495";
    /**
     * Signature codes written in the last column of a result line, per HEADER_COMMENT. Each name
     * shares its number with a pattern above, and all SQL codes start with A.
     */
    public static final String SQL_Code_2 = "A965";
    public static final String SQL_Code_3 = "A123";
    public static final String SQL_Code_4 = "A761";
    public static final String SQL_Code_5 = "A321";
    public static final String SQL_Code_6 = "A872";
    public static final String SQL_Code_7 = "A494";
    public static final String SQL_Code_8 = "A091";
    public static final String SQL_Code_9 = "A534";
    public static final String SQL_Code_10 = "A353";
    public static final String SQL_Code_11 = "A410";
    public static final String SQL_Code_12 = "A487";
    public static final String SQL_Code_13 = "A999";
    public static final String SQL_Code_14 = "A848";
    public static final String SQL_Code_15 = "A265";
    public static final String SQL_Code_16 = "A336";
    public static final String SQL_Code_17 = "A620";
    public static final String SQL_Code_18 = "A743";
    public static final String SQL_Code_19 = "A229";
    public static final String SQL_Code_20 = "A905";
    public static final String SQL_Code_21 = "A133";
    public static final String SQL_Code_22 = "A475";
    public static final String SQL_Code_23 = "A605";
    public static final String SQL_Code_24 = "A169";
    public static final String SQL_Code_25 = "A343";
    public static final String SQL_Code_26 = "A612";
    public static final String SQL_Code_27 = "A575";
    public static final String SQL_Code_28 = "A895";
    public static final String SQL_Code_29 = "A301";
    public static final String SQL_Code_30 = "A311";
    public static final String SQL_Code_31 = "A012";
    public static final String SQL_Code_32 = "A688";
    public static final String SQL_Code_33 = "A092";
    public static final String SQL_Code_34 = "A360";
    public static final String SQL_Code_35 = "A971";
    public static final String SQL_Code_36 = "A300";
    public static final String SQL_Code_37 = "A216";
    public static final String SQL_Code_38 = "A850";
    public static final String SQL_Code_39 = "A156";
    public static final String SQL_Code_40 = "A424";

    // 攻撃種別：OSコマンド
    public static final String OSCMD_Code_1 = "E409";
    /**
     * All OS command codes start with E.
     */
    public static final String OSCMD_Code_2 = "E970";
    public static final String OSCMD_Code_3 = "E378";
    public static final String OSCMD_Code_4 = "E349";
    public static final String OSCMD_Code_5 = "E829";
    public static final String OSCMD_Code_6 = "E511";
    public static final String OSCMD_Code_7 = "E204";
    public static final String OSCMD_Code_8 = "E450";
    public static final String OSCMD_Code_9 = "E197";
    public static final String OSCMD_Code_10 = "E647";
    public static final String OSCMD_Code_11 = "E274";
    public static final String OSCMD_Code_12 = "E985";
    public static final String OSCMD_Code_13 = "E889";
    public static final String OSCMD_Code_14 = "E419";
    public static final String OSCMD_Code_15 = "E914";
    public static final String OSCMD_Code_16 = "E756";
    public static final String OSCMD_Code_17 = "E844";
    public static final String OSCMD_Code_18 = "E638";
    public static final String OSCMD_Code_19 = "E340";
    public static final String OSCMD_Code_20 = "E492";
    public static final String OSCMD_Code_21 = "E213";
    public static final String OSCMD_Code_22 = "E735";
    public static final String OSCMD_Code_23 = "E567";
    public static final String OSCMD_Code_24 = "E312";
    public static final String OSCMD_Code_25 = "E536";
    public static final String OSCMD_Code_26 = "E630";
    public static final String OSCMD_Code_27 = "E424";
    public static final String OSCMD_Code_28 = "E250";
    public static final String OSCMD_Code_29 = "E542";
    public static final String OSCMD_Code_30 = "E293";
    public static final String OSCMD_Code_31 = "E519";
    public static final String OSCMD_Code_32 = "E779";
    // 攻撃種別：ディレクトリトラバーサル
    public static final String DT_Code_1 = "C446";
    /**
     * Directory traversal codes start with C.
     */
    public static final String DT_Code_2 = "C739";

    // 攻撃種別：XSS
    public static final String XSS_Code_1 = "B958";
    /**
     * XSS codes start with B.
     */
    public static final String XSS_Code_2 = "B939";
    public static final String XSS_Code_3 = "B308";
    public static final String XSS_Code_4 = "B709";
    public static final String XSS_Code_5 = "B491";
    public static final String XSS_Code_6 = "B071";
    public static final String XSS_Code_7 = "B838";
    public static final String XSS_Code_8 = "B296";
    public static final String XSS_Code_9 = "B203";
    public static final String XSS_Code_10 = "B435";
    public static final String XSS_Code_11 = "B373";
    public static final String XSS_Code_12 = "B883";
    public static final String XSS_Code_13 = "B793";
    public static final String XSS_Code_14 = "B068";
    public static final String XSS_Code_15 = "B684";
    public static final String XSS_Code_16 = "B565";
    public static final String XSS_Code_17 = "B784";
    public static final String XSS_Code_18 = "B819";
    public static final String XSS_Code_19 = "B240";
    public static final String XSS_Code_20 = "B597";
    public static final String XSS_Code_21 = "B542";
    public static final String XSS_Code_22 = "B618";
    // 攻撃種別：その他
    public static final String other_Code_1 = "D828";
    /**
     * Other-category codes start with D.
     */
    public static final String other_Code_2 = "D053";
    public static final String other_Code_3 = "D875";
    public static final String other_Code_4 = "D818";

    /**
     * FrontPage codes start with F, and the Tomcat code below starts with G.
     */
    public static final String WEB_SERVER_FRONT_PAGE_CODE_1 = "F251";
    public static final String WEB_SERVER_FRONT_PAGE_CODE_2 = "F238";

    public static final String WEB_SERVER_TOMCAT_CODE_1 = "G143";


    // ファイルパス用で、表示上限を付ける際に使う
    public static final int FILENAME_VIEW_MAX = 255;
    // ディレクトリ禁止文字
    public static final String DIR_ERROR_CHAR = "#";
    // HTMLエンコード
    public static final String ENCORDING_TARGET_LITTLE = "<";
    /**
     * HTML escaping pairs: < becomes ENCORD_LITTLE (&lt;) and > becomes ENCORD_GREAT (&gt;).
     */
    public static final String ENCORDING_TARGET_GREAT = ">";
    public static final String TAG_HTML = "<HTML>";
    public static final String ENCORD_LITTLE = "&lt;";
    public static final String ENCORD_GREAT = "&gt;";
    // パーミション確認
    public static final String PERMISSION_CHECK_FILE = "iLogScannerTmp.log";
    // パーミッションの設定：１つだけ
    public static final String PERMISSION_READWRITE = "rw";
    // OS種別  
    public static final String OS_WINDOWS_VISTA = "Windows Vista";
    /**
     * The JVM's os.name property, read once when the class loads; it can be compared with
     * OS_WINDOWS_VISTA above.
     */
    public static final String OS_NAME = System.getProperty("os.name");
    // ModSecurity
    // TAG名称
    public static final String TAG_SCAN_ITEM_NAME_SQL = "WEB_ATTACK/SQL_INJECTION";
    /**
     * ModSecurity tag names for the attack kinds; UPDF_XSS is the only one with no SCAN_ITEM_NAME
     * label of its own.
     */
    public static final String TAG_SCAN_ITEM_NAME_OSCMD = "WEB_ATTACK/COMMAND_INJECTION";
    public static final String TAG_SCAN_ITEM_NAME_DT = "WEB_ATTACK/FILE_INJECTION";
    public static final String TAG_SCAN_ITEM_NAME_XSS = "WEB_ATTACK/XSS";
    public static final String TAG_SCAN_ITEM_NAME_UPDF_XSS = "WEB_ATTACK/UPDF_XSS";
    public static final String TAG_SCAN_ITEM_NAME_OTHER = "WEB_ATTACK/OTHER";

    //文字コード（定数化）
    public static final String CHARACTER_CODE_SHIFT_JIS = "Shift_JIS";
    /**
     * Charset names Java accepts: ISO_8859_1 is an alias of ISO-8859-1, and Windows-31J is Java's
     * name for the Windows variant of Shift_JIS.
     */
    public static final String CHARACTER_CODE_ISO_8859_1 = "ISO_8859_1";
    public static final String CHARACTER_CODE_WINDOWS_31J = "Windows-31J";

    // 日付範囲の既定値
    public static final String DEFAULT_DATE_START = "1970/01/01";
    /**
     * Default date bounds written in DATE_FORMAT's yyyy/MM/dd pattern; they lie outside the
     * DATE_START to DATE_END year span.
     */
    public static final String DEFAULT_DATE_END = "2101/01/01";

    //定数
    public static final int DEFAULT_BUFFER_SIZE = 1024;
    /**
     * Characters for scanning Common Log Format lines by hand. A space separates fields, double
     * quotes and square brackets enclose the request line and the time, which contain spaces, and
     * a backslash escapes a quote inside the quoted request.
     */
    public static final char LETTER_ESCAPE = '\\';
    public static final char LETTER_CLF_SEPARATOR = ' ';
    public static final char LETTER_DOUBLE_QUOTATION = '\"';
    public static final char LETTER_START_BRACKET = '[';
    public static final char LETTER_END_BRACKET = ']';

    /**
     * The private constructor keeps the class from being instantiated, since it only groups static
     * values.
     */
    private CommonConsts() {}
}
