/*
 * Scans request text against regular-expression signatures for several attack types and records a
 * code for each match. The constructor fills two maps keyed by attack-type ID: one holds pattern
 * lists and the other holds code lists in the same order. Each public judgeFor* method resets the
 * per-call fields, tests its patterns in list order against one element of the caller's array, and
 * stops at the first counted match. It appends that pattern's code to signatureCodeList, which
 * builds up across calls until signatureCodeListClear runs. getSignatureName and getSignatureID
 * convert between numeric IDs and display names.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * No method is synchronized, and every judgeFor* call writes the same fields (detectCount,
 * detectFlag, signatureCodeList). Because of this, one instance should serve one caller at a time,
 * and a result should be read before the next judge call.
 */
public class Signature {

  /**
   * Passed as the second argument to every SystemException this class creates; the third argument
   * is 1 on the virtual-machine-error path and 2 on the general-exception path.
   */
  private static String Signature_CLASSNO = "3";

  // SQLインジェクションで完全に成功しているかどうかを判定。
  private boolean attackCompletedFlag = false;

  // 攻撃のシグネチャに一致するかどうか
  private boolean detectFlag = false;

  // 検知した攻撃の個数
  private int detectCount = 0;

  // 攻撃内容毎のSignatureMap
  Map<Integer, ArrayList<String>> signatureMap = null;

  // シグネチャに該当する攻撃種別毎のシグネチャコードMap
  Map<Integer, ArrayList<String>> signatureCodeMap = null;

  // シグネチャに該当するシグネチャコードを格納しておくリスト
  private ArrayList<String> signatureCodeList = null;

  /**
   *
   * コンストラクタ
   *
   */
  public Signature(){

    // 攻撃シグネチャMapを取得
    getSignature();

    // 攻撃シグネチャに該当するシグネチャコードMapを取得
    getSignatureCode();

    // シグネチャに該当するシグネチャコードを格納しておくリストのインスタンス化
    signatureCodeList =  new ArrayList<String>();

  }

  /**
   *
   * 攻撃内容毎のSignatureを取得
   *
   */
  private void getSignature(){

    // The keys 1–5, 10 and 11 are the IDs that getSignatureName knows. IDs 6–9 have names but no
    // pattern list, so signatureMap.get returns null for them and no judge method reads them.
    signatureMap = new LinkedHashMap<Integer, ArrayList<String>>();

    // Each list is tested from index 0 upward, and the loop stops at the first counted match.
    // Moving a pattern earlier in its list therefore changes which code is recorded when several
    // patterns would match.
    signatureMap.put(1, this.makeSqlSignature());
    signatureMap.put(2, this.makeOscmdSignature());
    signatureMap.put(3, this.makeDtSignature());
    signatureMap.put(4, this.makeXssSignature());
    signatureMap.put(5, this.makeOtherSignature());
    signatureMap.put(10, this.makeFrontPageSignature());
    signatureMap.put(11, this.makeTomcatSignature());

  }

  /**
   *
   * 攻撃内容毎のSignatureに該当するシグネチャコードを取得
   *
   */
  private void getSignatureCode(){

    // Has the same keys as signatureMap. The code at index i of each list labels the pattern at
    // index i, so a pattern added or reordered without the matching code shifts every later label.
    // A missing code also makes get(patternNum) throw, and the caller turns that exception into a
    // SystemException.
    signatureCodeMap = new LinkedHashMap<Integer, ArrayList<String>>();

    signatureCodeMap.put(1, this.makeSqlSignatureCode());
    signatureCodeMap.put(2, this.makeOscmdSignatureCode());
    signatureCodeMap.put(3, this.makeDtSignatureCode());
    signatureCodeMap.put(4, this.makeXssSignatureCode());
    signatureCodeMap.put(5, this.makeOtherSignatureCode());
    signatureCodeMap.put(10, this.makeFrontPageSignatureCode());
    signatureCodeMap.put(11, this.makeTomcatSignatureCode());

  }

  /**
   *
   * SQLインジェクションの攻撃シグネチャを生成
   *
   * @return SQLインジェクションの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeSqlSignature(){

    // Index 0 ("500") and index 1 (the ODBC driver message) have fixed roles in judgeForSql, so
    // new entries must go after them.
    ArrayList<String> patternSql = null;
    // The form keyword[^a-zA-Z&=]{1}[^&=]* needs a non-letter right after the first keyword, and
    // allows no & or = before the second keyword, so both words must fall inside one parameter
    // value. For example, "delete%20from" and "delete from" match, "deleted from" does not, and
    // "delete=1&from" does not.
    patternSql = new ArrayList<String>();


    // エラーコード
    patternSql.add("500");
    
    
    // SQLインジェクションの成功判断のためのODBCのエラーメッセージ
    patternSql.add("ODBC_SQL_Server_Driver");
    // delete文
    patternSql.add("delete[^a-zA-Z&=]{1}[^&=]*from");
    // drop文
    patternSql.add("drop[^a-zA-Z&=]{1}[^&=]*table");
    // create文
    patternSql.add("create[^a-zA-Z&=]{1}[^&=]*table");
    // sp_コマンド
    patternSql.add("exec[^a-zA-Z&=]{1}[^&=]*sp_");
    // xp_コマンド
    patternSql.add("exec[^a-zA-Z&=]{1}[^&=]*xp_");
    // oacreate
    patternSql.add("oacreate");
    // update文
    patternSql.add("update[^a-zA-Z&=]{1}[^&=]*set");
    // syslogins
    patternSql.add("master\\.\\.syslogins");
    // sysadmin
    patternSql.add("sysadmin");
    
	// is_srvrolemember関数
    patternSql.add("is_srvrolemember");
    // AND, OR条件
    patternSql.add("(?<![a-zA-Z_0-9])(and|or)(?![a-zA-Z_0-9])[^&=]+(>|<|=|(?<![a-zA-Z_0-9])like(?![a-zA-Z_0-9])|(?<![a-zA-Z_0-9])in(?![a-zA-Z_0-9]))");
    // openrowset
    patternSql.add("openrowset");
    // systypes
    patternSql.add("systypes");
    // sysobjects
    patternSql.add("sysobjects");
    // sysdatabases
    patternSql.add("sysdatabases");
    // syscolumns
    patternSql.add("syscolumns");
    // wait for delay
    patternSql.add("wait[^a-zA-Z&=]{1}[^&=]*for[^a-zA-Z&=]{1}[^&=]*delay");
    // union select
    patternSql.add("union[^a-zA-Z&=]{1}[^&=]*select");
    // sys.all_tables
    patternSql.add("sys\\.all_tables");
    // sys.user_tables
    patternSql.add("sys\\.user_tables");
    // sys.user_views
    patternSql.add("sys\\.user_views");
    // sys.user_tab_columns
    patternSql.add("sys\\.user_tab_columns");
    // sys.tab
    patternSql.add("sys\\.tab");
    // sys.user_catalog
    patternSql.add("sys\\.user_catalog");
    // sys.user_constraints
    patternSql.add("sys\\.user_constraints");
    // sys.user_objects
    patternSql.add("sys\\.user_objects");
    // sys.user_triggers
    patternSql.add("sys\\.user_triggers");
    // alter table
    patternSql.add("alter[^a-zA-Z&=]{1}[^&=]*table");
    // oaMethod
    patternSql.add("oamethod");
    // insert into
    patternSql.add("insert[^a-zA-Z&=]{1}[^&=]*into");
    // order by
    patternSql.add("order[^a-zA-Z&=]{1}[^&=]*by");
    // group by
    patternSql.add("group[^a-zA-Z&=]{1}[^&=]*by");
    // select from
    patternSql.add("select[^a-zA-Z&=]{1}[^&=]*from");
    // declare
    patternSql.add("declare");
    // @@version
    patternSql.add("@@version");
    // char(xx)
    patternSql.add("(char\\()[0-9]+");
    // concat
    patternSql.add("concat");
    // terminate_process
    patternSql.add("terminate_process");


    // In the and/or entry, the lookarounds require "and" or "or" to stand as a whole word followed
    // by a comparison. For example, "' or 1=1" matches through " or", " 1" and "=", but "order=5"
    // does not, because the "d" after "or" fails the lookahead.
    return patternSql;

  }

  /**
   *
   * OSコマンドインジェクションの攻撃シグネチャを生成
   *
   * @return OSコマンドインジェクションの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeOscmdSignature(){

    // The (?<![a-zA-Z_0-9]) prefix keeps a command name from matching inside a longer word. For
    // example, "myssh x" does not match the ssh entry, but ";ssh x" does.
    ArrayList<String> patternOscmd = null;
    // For useradd, userdel and perl, the atomic group first rejects a name followed by -, + or
    // word characters, such as "useradd-x". The final lookahead then drops the match when the run
    // of ASCII letters, digits, spaces and hyphens after the name ends in a non-ASCII character.
    // "useradd bob" matches, while "useradd" followed by Japanese text does not.
    patternOscmd = new ArrayList<String>();

    //useradd(後続に非ASCII文字が無いか調べる)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])useradd(?![\\-_\\+_a-zA-Z_0-9]+))(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)");
    
    //userdel(後続に非ASCII文字が無いか調べる)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])userdel(?![\\-_\\+_a-zA-Z_0-9]+))(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)");
    // uname -a
    patternOscmd.add("(?<![a-zA-Z_0-9])uname\\s+\\-a");
    // wget http://
    patternOscmd.add("(?<![a-zA-Z_0-9])wget\\s+http:");
    // wget ftp://
    patternOscmd.add("(?<![a-zA-Z_0-9])wget\\s+ftp:");
    // curl -O http://
    patternOscmd.add("(?<![a-zA-Z_0-9])curl\\s+\\-O\\s+http:");
    // fetch
    patternOscmd.add("(?<![a-zA-Z_0-9])fetch\\s+http:");
    // GET
    patternOscmd.add("(?<![a-zA-Z_0-9])GET\\s+http:");
    //lwp-download
    patternOscmd.add("(?<![a-zA-Z_0-9])lwp\\-download\\s+http:");
    //lynx -source
    patternOscmd.add("(?<![a-zA-Z_0-9])lynx\\s+\\-source\\s+http:");
    // rm -rf
    patternOscmd.add("(?<![a-zA-Z_0-9])rm\\s+\\-(rf|fr)\\s");
    // cd /tmp
    patternOscmd.add("(?<![a-zA-Z_0-9])cd\\s+/tmp(?![a-zA-Z_0-9])(?!/+[a-zA-Z_0-9])");
    // cd /var/tmp
    patternOscmd.add("(?<![a-zA-Z_0-9])cd\\s+/var/tmp(?![a-zA-Z_0-9])(?!/+[a-zA-Z_0-9])");
    //chmod (-- +x)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))\\+x(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)");
    //chmod (-- 744)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))744(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)");
    //chmod (-- 755)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])chmod(?![-a-zA-Z_0-9]+))((\\s+[-cfvR]*\\s+)|(\\s+))755(?![-_0-9_a-zA-Z]+)(?![\\s_a-zA-Z_0-9_/]*[^\\x00-\\x7F]+)");
    //killall
    patternOscmd.add("(?<![a-zA-Z_0-9])killall\\s");
    //tftp
    patternOscmd.add("(?<![a-zA-Z_0-9])tftp\\s");
    
    //perl(後続に非ASCII文字が無いか調べる)
    patternOscmd.add("(?>(?<![a-zA-Z_0-9])perl(?![\\-_\\+_a-zA-Z_0-9]+))\\s+(?![\\-_\\s_a-zA-Z_0-9]*[^\\x00-\\x7F]+)");

    //reboot
    patternOscmd.add("(?<![a-zA-Z_0-9])reboot\\s");
    //shutdown
    patternOscmd.add("(?<![a-zA-Z_0-9])shutdown\\s");
    //setenforce
    patternOscmd.add("(?<![a-zA-Z_0-9])setenforce\\s");
    //ftp
    patternOscmd.add("(?<![a-zA-Z_0-9])ftp\\s");
    //apt-get install
    patternOscmd.add("(?<![a-zA-Z_0-9])apt-get\\s+install");
    //apt-get update
    patternOscmd.add("(?<![a-zA-Z_0-9])apt-get\\s+update");
    //yum install
    patternOscmd.add("(?<![a-zA-Z_0-9])yum\\s+install");
    //yum update
    patternOscmd.add("(?<![a-zA-Z_0-9])yum\\s+update");
    //ssh
    patternOscmd.add("(?<![a-zA-Z_0-9])ssh\\s");
    //tcpdump
    patternOscmd.add("(?<![a-zA-Z_0-9])tcpdump\\s");
    //insmod
    patternOscmd.add("(?<![a-zA-Z_0-9])insmod\\s");
    //modprobe
    patternOscmd.add("(?<![a-zA-Z_0-9])modprobe\\s");
    //rmmod
    patternOscmd.add("(?<![a-zA-Z_0-9])rmmod\\s");

    // In the chmod entries, optional flags from [-cfvR] may come before the mode, and the mode
    // must not be followed by a word character. "chmod -R +x f" and "chmod 755 f" match, but
    // "chmod 7555" does not. The cd entries accept "/tmp" and "/tmp/" but reject "/tmp/a" and
    // "/tmpx".
    return patternOscmd;

  }

  /**
   *
   * ディレクトリトラバーサルの攻撃シグネチャを生成
   *
   * @return ディレクトリトラバーサルの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeDtSignature(){

    ArrayList<String> patternDt = null;
    // Only runs of two or more steps count. "../../etc" and "..\..\x" match, but a single "../"
    // does not.
    patternDt = new ArrayList<String>();

    // ../
    patternDt.add("(\\.\\./){2,}");
    // ..\
    patternDt.add("(\\.\\.\\\\){2,}");

    return patternDt;

  }

  /**
   *
   * クロスサイトスクリプティングの攻撃シグネチャを生成
   *
   * @return クロスサイトスクリプティングの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeXssSignature(){

    ArrayList<String> patternXss = null;
    // judge compiles every pattern with CASE_INSENSITIVE, so "onmouseover" and "<SCRIPT" match
    // too. The empty alternative in the onDrag and onFocus entries lets the bare names "onDrag"
    // and "onFocus" match.
    patternXss = new ArrayList<String>();

    // <script
    patternXss.add("<script(?![a-zA-Z_0-9])");
    //JavaScript:
    patternXss.add("(?<![a-zA-Z_0-9])javascript:");
    // alert（
    patternXss.add("alert\\(.*\\)");
    // <style
    patternXss.add("<style(?![a-zA-Z_0-9])");
    // about:
    patternXss.add("(?<![a-zA-Z_0-9])about:");
    // onMouseOver
    patternXss.add("(?<![a-zA-Z_0-9])onMouseOver(?![a-zA-Z_0-9])");
    // onMouseDown
    patternXss.add("(?<![a-zA-Z_0-9])onMouseDown(?![a-zA-Z_0-9])");
    // onMouseEnter
    patternXss.add("(?<![a-zA-Z_0-9])onMouseEnter(?![a-zA-Z_0-9])");
    // onMouseLeave
    patternXss.add("(?<![a-zA-Z_0-9])onMouseLeave(?![a-zA-Z_0-9])");
    // onMouseMove
    patternXss.add("(?<![a-zA-Z_0-9])onMouseMove(?![a-zA-Z_0-9])");
    // onMouseOut
    patternXss.add("(?<![a-zA-Z_0-9])onMouseOut(?![a-zA-Z_0-9])");
    // onMouseUp
    patternXss.add("(?<![a-zA-Z_0-9])onMouseUp(?![a-zA-Z_0-9])");
    // onMouseWheel
    patternXss.add("(?<![a-zA-Z_0-9])onMouseWheel(?![a-zA-Z_0-9])");
    // vbscript:
    patternXss.add("(?<![a-zA-Z_0-9])vbscript:");
    // onSubmit
    patternXss.add("(?<![a-zA-Z_0-9])onSubmit(?![a-zA-Z_0-9])");
    // FSCommand
    patternXss.add("(?<![a-zA-Z_0-9])FSCommand(?![a-zA-Z_0-9])");
    // style = expression
    patternXss.add("(?<![a-zA-Z_0-9])style\\s*=.*:\\s*expression(?![a-zA-Z_0-9])");
    // onBefore
    patternXss.add("(?<![a-zA-Z_0-9])onBefore(Activate|Copy|Cut|Deactivate|EditFocus|Paste|Print|Unload)(?![a-zA-Z_0-9])");
    // onData
    patternXss.add("(?<![a-zA-Z_0-9])onData(Available|SetChanged|SetComplete)(?![a-zA-Z_0-9])");
    // onDrag
    patternXss.add("(?<![a-zA-Z_0-9])onDrag(|Drop|End|Enter|Leave|Over)(?![a-zA-Z_0-9])");
    // onFocus
    patternXss.add("(?<![a-zA-Z_0-9])onFocus(|In|Out)(?![a-zA-Z_0-9])");
    // onKey
    patternXss.add("(?<![a-zA-Z_0-9])onKey(Down|Press|Up)(?![a-zA-Z_0-9])");

    return patternXss;

  }

  /**
   *
   * その他の攻撃の攻撃シグネチャを生成
   *
   * @return その他の攻撃の攻撃シグネチャ
   *
   */
  private ArrayList<String> makeOtherSignature(){

    ArrayList<String> patternOther = null;
    // Java string escaping doubles each backslash, so "\\\\x90" in source becomes the regex \\x90,
    // which matches the literal text \x90 rather than the byte it names. The 0x entry matches any
    // run such as "0x1f", and the &# entry needs at least one character after the "&#".
    patternOther = new ArrayList<String>();

    // \x90
    patternOther.add("\\\\x90");
    // 0x
    patternOther.add("0x[a-zA-Z0-9]+");
    // \.\./
    patternOther.add("\\\\.\\\\./");
    // &#
    patternOther.add("&#.+");

    return patternOther;

  }

  /**
   *
   * FrontPageの攻撃シグネチャを生成
   *
   * @return FrontPageの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeFrontPageSignature(){

    ArrayList<String> patternFrontPage = null;
    patternFrontPage = new ArrayList<String>();

    // The .* parts let any path text sit between the directory names. Unlike most other types,
    // these patterns are tested against target[6] (see judgeForFrontPage).
    patternFrontPage.add("/_vti_bin.*/_vti_aut.*/author.dll(?![a-zA-Z_0-9])");

    patternFrontPage.add("/_vti_bin.*/_vti_aut.*/author.exe(?![a-zA-Z_0-9])");

    return patternFrontPage;

  }

  /**
   *
   * Tomcatの攻撃シグネチャを生成
   *
   * @return Tomcatの攻撃シグネチャ
   *
   */
  private ArrayList<String> makeTomcatSignature(){

    ArrayList<String> patternTomcat = null;
    patternTomcat = new ArrayList<String>();

    // For example, "/manager/html/upload" matches, while "/manager/html/uploads" does not because
    // of the trailing lookahead. Like FrontPage, this pattern is tested against target[6].
    patternTomcat.add("/manager.*/html.*/upload(?![a-zA-Z_0-9])");

    return patternTomcat;

  }

  /**
   *
   * SQLインジェクションのシグネチャコードを生成
   *
   * @return SQLインジェクション攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeSqlSignatureCode(){

    ArrayList<String> patternSqlCode = null;
    // Holds 40 codes, one for each of the 40 SQL patterns, in the same order. The code at index 0
    // is recorded only through the separate check on target[1] in judgeForSql.
    patternSqlCode = new ArrayList<String>();

    // SQLインジェクションの種別毎のシグネチャコードの設定
    patternSqlCode.add("A495");
    patternSqlCode.add("A965");
    patternSqlCode.add("A123");
    patternSqlCode.add("A761");
    patternSqlCode.add("A321");
    patternSqlCode.add("A872");
    patternSqlCode.add("A494");
    patternSqlCode.add("A091");
    patternSqlCode.add("A534");
    patternSqlCode.add("A353");
    patternSqlCode.add("A410");
    patternSqlCode.add("A487");
    patternSqlCode.add("A999");
    patternSqlCode.add("A848");
    patternSqlCode.add("A265");
    patternSqlCode.add("A336");
    patternSqlCode.add("A620");
    patternSqlCode.add("A743");
    patternSqlCode.add("A229");
    patternSqlCode.add("A905");
    patternSqlCode.add("A133");
    patternSqlCode.add("A475");
    patternSqlCode.add("A605");
    patternSqlCode.add("A169");
    patternSqlCode.add("A343");
    patternSqlCode.add("A612");
    patternSqlCode.add("A575");
    patternSqlCode.add("A895");
    patternSqlCode.add("A301");
    patternSqlCode.add("A311");
    patternSqlCode.add("A012");
    patternSqlCode.add("A688");
    patternSqlCode.add("A092");
    patternSqlCode.add("A360");
    patternSqlCode.add("A971");
    patternSqlCode.add("A300");
    patternSqlCode.add("A216");
    patternSqlCode.add("A850");
    patternSqlCode.add("A156");
    patternSqlCode.add("A424");

    return patternSqlCode;

  }

  /**
   *
   * OSコマンドインジェクションのシグネチャコードを生成
   *
   * @return OSコマンドインジェクション攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeOscmdSignatureCode(){

    ArrayList<String> patternOscmdCode = null;
    // Holds 32 codes, matching the 32 OS command patterns position by position.
    patternOscmdCode = new ArrayList<String>();

        // OSコマンドインジェクションの種別毎のシグネチャコードの設定
    patternOscmdCode.add("E409");
    patternOscmdCode.add("E970");
    patternOscmdCode.add("E378");
    patternOscmdCode.add("E349");
    patternOscmdCode.add("E829");
    patternOscmdCode.add("E511");
    patternOscmdCode.add("E204");
    patternOscmdCode.add("E450");
    patternOscmdCode.add("E197");
    patternOscmdCode.add("E647");
    patternOscmdCode.add("E274");
    patternOscmdCode.add("E985");
    patternOscmdCode.add("E889");
    patternOscmdCode.add("E419");
    patternOscmdCode.add("E914");
    patternOscmdCode.add("E756");
    patternOscmdCode.add("E844");
    patternOscmdCode.add("E638");
    patternOscmdCode.add("E340");
    patternOscmdCode.add("E492");
    patternOscmdCode.add("E213");
    patternOscmdCode.add("E735");
    patternOscmdCode.add("E567");
    patternOscmdCode.add("E312");
    patternOscmdCode.add("E536");
    patternOscmdCode.add("E630");
    patternOscmdCode.add("E424");
    patternOscmdCode.add("E250");
    patternOscmdCode.add("E542");
    patternOscmdCode.add("E293");
    patternOscmdCode.add("E519");
    patternOscmdCode.add("E779");

    return patternOscmdCode;

  }

  /**
   *
   * ディレクトリトラバーサルのシグネチャコードを生成
   *
   * @return ディレクトリトラバーサル攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeDtSignatureCode(){

    ArrayList<String> patternDtCode = null;
    // Holds 2 codes, for "../" and "..\" in that order.
    patternDtCode = new ArrayList<String>();

        // ディレクトリトラバーサルの種別毎のシグネチャコードの設定
    patternDtCode.add("C446");
    patternDtCode.add("C739");

    return patternDtCode;

  }

  /**
   *
   * クロスサイトスクリプティングのシグネチャコードを生成
   *
   * @return クロスサイトスクリプティング攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeXssSignatureCode(){

    ArrayList<String> patternXssCode = null;
    // Holds 22 codes, one for each cross-site scripting pattern in list order.
    patternXssCode = new ArrayList<String>();

        // クロスサイトスクリプティングの種別毎のシグネチャコードの設定
    patternXssCode.add("B958");
    patternXssCode.add("B939");
    patternXssCode.add("B308");
    patternXssCode.add("B709");
    patternXssCode.add("B491");
    patternXssCode.add("B071");
    patternXssCode.add("B838");
    patternXssCode.add("B296");
    patternXssCode.add("B203");
    patternXssCode.add("B435");
    patternXssCode.add("B373");
    patternXssCode.add("B883");
    patternXssCode.add("B793");
    patternXssCode.add("B068");
    patternXssCode.add("B684");
    patternXssCode.add("B565");
    patternXssCode.add("B784");
    patternXssCode.add("B819");
    patternXssCode.add("B240");
    patternXssCode.add("B597");
    patternXssCode.add("B542");
    patternXssCode.add("B618");

    return patternXssCode;

  }

  /**
   *
   * その他の攻撃のシグネチャコードを生成
   *
   * @return その他の攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeOtherSignatureCode(){

    ArrayList<String> patternOtherCode = null;
    // Holds 4 codes, matching the 4 "other" patterns in order.
    patternOtherCode = new ArrayList<String>();

        // その他の攻撃の種別毎のシグネチャコードの設定
    patternOtherCode.add("D828");
    patternOtherCode.add("D053");
    patternOtherCode.add("D875");
    patternOtherCode.add("D818");

    return patternOtherCode;

  }

  /**
   *
   * FrontPageのシグネチャコードを生成
   *
   * @return FrontPage攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeFrontPageSignatureCode(){

    ArrayList<String> patternFrontPageCode = null;
    // Holds 2 codes, for the author.dll and author.exe patterns in order.
    patternFrontPageCode = new ArrayList<String>();

        // FrontPageの種別毎のシグネチャコードの設定
    patternFrontPageCode.add("F251");
    patternFrontPageCode.add("F238");

    return patternFrontPageCode;

  }

  /**
   *
   * Tomcatのシグネチャコードを生成
   *
   * @return Tomcat攻撃シグネチャのシグネチャコード
   *
   */
  private ArrayList<String> makeTomcatSignatureCode(){

    ArrayList<String> patternTomcatCode = null;
    // Holds a single code for the single Tomcat pattern.
    patternTomcatCode = new ArrayList<String>();

        // Tomcatの種別毎のシグネチャコードの設定
    patternTomcatCode.add("G143");

    return patternTomcatCode;

  }

  /**
   *
   * 攻撃判定メソッド
   *
   * @param signature 攻撃シグネチャ
   * @param target 判定対象となるHTTPヘッダーorボディ
   * @return 判定結果
   *
   */
  private boolean judge(String signature, String target){

    boolean result = false;
    Pattern pPattern = null;
    // Pattern.compile runs on every call, so an invalid pattern fails here with
    // PatternSyntaxException. The calling judgeFor* method then wraps that exception in a
    // SystemException with code 2.
    Matcher mMatch = null;

    // シグネチャ文字列から正規表現パターンを生成
    pPattern = Pattern.compile(signature, Pattern.CASE_INSENSITIVE);
    // マッチャを生成
    mMatch = pPattern.matcher(target);


    // 攻撃判定の実行
    if (mMatch.find()){

      // find() succeeds on a match anywhere in target, so a pattern does not need to cover the
      // whole string.
      result = true;
      // A match on "500" returns true but leaves detectCount unchanged. As a result, the check
      // that judgeForSql runs against target[1] never adds to the count or ends its loop by
      // itself.
      if(!((signature).equals("500"))){
        detectCount += 1;
      }

    }

    return result;

  }

  /**
   *
   * SignatureIDに対応する攻撃種別名を取得
   *
   * @param id SignatureID
   * @return 攻撃種別名
   *
   */
  public String getSignatureName(int id){

    String name = null;

    // Any ID outside 1–11 falls through every case and returns null.
    switch(id){

      case 1:
        name = "SQLインジェクション";
        break;

      case 2:
        name = "OSコマンドインジェクション";
        break;

      case 3:
        name = "ディレクトリトラバーサル";
        break;

      case 4:
        name = "クロスサイトスクリプティング";
        break;

      case 5:
        name = "その他";
        break;

      case 6:
        name = "同一IPアドレスからの攻撃の可能性";
        break;

      case 7:
        name = "アクセスログに記録されないSQLインジェクションの可能性";
        break;

      case 8:
        name = "Webサーバの設定不備を狙った攻撃の可能性";
        break;

      case 9:
        name = "PUTメソッドの設定不備";
        break;

      case 10:
        name = "FrontPage Server Extensionsの設定不備";
        break;

      case 11:
        name = "Tomcatの設定不備";
        break;

    }

    return name;

  }

  /**
   *
   * 攻撃種別名に対応するSignatureIDを取得
   *
   * @param name 攻撃種別名
   * @return SignatureID
   *
   */
  public int getSignatureID(String name){

    // Uses exact, case-sensitive equals against the same strings that getSignatureName returns.
    // Null or any other text gives 0, an ID that no case uses.
    int id = 0;

    if(name==null){
      id = 0;
    }else if(name.equals("SQLインジェクション")){
      id = 1;
    }else if(name.equals("OSコマンドインジェクション")){
      id = 2;
    }else if(name.equals("ディレクトリトラバーサル")){
      id = 3;
    }else if(name.equals("クロスサイトスクリプティング")){
      id = 4;
    }else if(name.equals("その他")){
      id = 5;
    }else if(name.equals("同一IPアドレスからの攻撃の可能性")){
      id = 6;
    }else if(name.equals("アクセスログに記録されないSQLインジェクションの可能性")){
      id = 7;
    }else if(name.equals("Webサーバの設定不備を狙った攻撃の可能性")){
      id = 8;
    }else if(name.equals("PUTメソッドの設定不備")){
      id = 9;
    }else if(name.equals("FrontPage Server Extensionsの設定不備")){
      id = 10;
    }else if(name.equals("Tomcatの設定不備")){
      id = 11;
    }

    return id;

  }

  /**
   *
   * SQLインジェクション攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForSql(String[] target) throws SystemException{

    ArrayList<String> patternSql = null;
    ArrayList<String> patternSqlCode = null;
    boolean result = false;
    // These resets make the return value and flags describe only this call. attackCompletedFlag is
    // cleared only here, so other judge methods leave the last SQL result in place.
    detectFlag = false;
    attackCompletedFlag = false;
    detectCount = 0;

    patternSql = signatureMap.get(1);
    patternSqlCode = signatureCodeMap.get(1);

    try {

      // Starts at 1 so that "500" is never tested against target[0]; it is tested only in the
      // block further down, against target[1].
      for(int patternNum=1;patternNum<patternSql.size();patternNum++){

        result = judge(patternSql.get(patternNum), target[0]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternSqlCode.get(patternNum));
          // Comparing the matched pattern with the one at index 1 sets the flag only when the ODBC
          // driver message was found.
          if(patternSql.get(patternNum).equals(patternSql.get(1))){
            attackCompletedFlag = true;
          }
        }
        
        
        
        // detectFlag becomes true only together with a counted match, so this check runs at most
        // once, just before the loop breaks. For example, if "union select" matches in target[0]
        // and "500" appears in target[1], both the union-select code and the index-0 code are
        // recorded, and the flag is set.
        if(detectFlag==true){
          result = judge(patternSql.get(0), target[1]);
          if(result){
            attackCompletedFlag = true;
          
            // 500エラーが検知されなかった場合は、シグネチャリストへ記録しない。
            signatureCodeList.add(patternSqlCode.get(0));
          }
        } 
        
        // After the first counted match detectCount is 1, so the loop stops. The method therefore
        // returns 0 or 1 and records at most one pattern code, plus the index-0 code when
        // target[1] matches.
        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        // The error is wrapped and the wrapper is discarded by the inner catch, so the method goes
        // on to return whatever detectCount held when the error happened.
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      // For example, an index out of range from a target array with fewer than 2 elements, or a
      // pattern without a matching code, reaches this point and is rethrown as code 2.
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * OSコマンドインジェクション攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForOscmd(String[] target) throws SystemException{

    ArrayList<String> patternOscmd = null;
    ArrayList<String> patternOscmdCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternOscmd = signatureMap.get(2);
    patternOscmdCode = signatureCodeMap.get(2);

    try {


      // Unlike judgeForSql, this loop starts at index 0 and has no second check, so a match
      // records exactly one code.
      for(int patternNum=0;patternNum<patternOscmd.size();patternNum++){

        // Only target[0] is read, so a one-element array is enough for this method.
        result = judge(patternOscmd.get(patternNum), target[0]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternOscmdCode.get(patternNum));
        }
        
        // Stops at the first matching pattern in list order. For example, "wget http:" records the
        // code for the wget entry even if a later entry would also match.
        if(detectCount!=0){
          break;
        }
        
      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * ディレクトリトラバーサル攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForDt(String[] target) throws SystemException{

    ArrayList<String> patternDt = null;
    ArrayList<String> patternDtCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternDt = signatureMap.get(3);
    patternDtCode = signatureCodeMap.get(3);

    try {


      // With two patterns, at most two judge calls run. A target containing both "../../" and
      // "..\..\" records only the "../" code.
      for(int patternNum=0;patternNum<patternDt.size();patternNum++){

        result = judge(patternDt.get(patternNum), target[0]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternDtCode.get(patternNum));
        }
        
        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * クロスサイトスクリプティング攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForXss(String[] target) throws SystemException{

    ArrayList<String> patternXss = null;
    ArrayList<String> patternXssCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternXss = signatureMap.get(4);
    patternXssCode = signatureCodeMap.get(4);

    try {


      // Because list order decides the winner, "<script>alert(1)</script>" records the "<script"
      // code and stops before the alert entry.
      for(int patternNum=0;patternNum<patternXss.size();patternNum++){

        result = judge(patternXss.get(patternNum), target[0]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternXssCode.get(patternNum));
        }
        

        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * その他の攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForOther(String[] target) throws SystemException{

    ArrayList<String> patternOther = null;
    ArrayList<String> patternOtherCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternOther = signatureMap.get(5);
    patternOtherCode = signatureCodeMap.get(5);

    try {

      // Like the other single-target methods, this reads only target[0] and returns 0 or 1.
      for(int patternNum=0;patternNum<patternOther.size();patternNum++){

        result = judge(patternOther.get(patternNum), target[0]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternOtherCode.get(patternNum));
        }
        
        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * FrontPage攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForFrontPage(String[] target) throws SystemException{

    ArrayList<String> patternFrontPage = null;
    ArrayList<String> patternFrontPageCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternFrontPage = signatureMap.get(10);
    patternFrontPageCode = signatureCodeMap.get(10);

    try {


      for(int patternNum=0;patternNum<patternFrontPage.size();patternNum++){

        // Reads target[6], so the caller's array needs at least 7 elements; a shorter array raises
        // an index exception that is rethrown as code 2.
        result = judge(patternFrontPage.get(patternNum), target[6]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternFrontPageCode.get(patternNum));
        }
        
        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * Tomcat攻撃検知メソッド
   *
   * @param target 判定対象となるHTTPヘッダーorボディ
   *
   */
  public int judgeForTomcat(String[] target) throws SystemException{

    ArrayList<String> patternTomcat = null;
    ArrayList<String> patternTomcatCode = null;
    boolean result = false;
    detectFlag = false;
    detectCount = 0;

    patternTomcat = signatureMap.get(11);
    patternTomcatCode = signatureCodeMap.get(11);

    try {


      for(int patternNum=0;patternNum<patternTomcat.size();patternNum++){

        // Also reads target[6], with the same minimum array length of 7 as judgeForFrontPage.
        result = judge(patternTomcat.get(patternNum), target[6]);

        if(result){
          detectFlag = true;
          // シグネチャに一致した場合、シグネチャリストへ記録しておく
          signatureCodeList.add(patternTomcatCode.get(patternNum));
        }

        if(detectCount!=0){
          break;
        }

      }
    } catch (VirtualMachineError e) {
      // VMエラーは呼び出し元へ通知しない
      try {
        throw new SystemException(e, Signature_CLASSNO, 1);
      } catch (Exception e1) {
      }

    } catch (java.lang.Exception e) {
      throw new SystemException(e, Signature_CLASSNO, 2);
    }

    return detectCount;

  }

  /**
   *
   * SQLインジェクション攻撃成功フラグ取得メソッド
   *
   * @return SQLインジェクション攻撃が成功しているかどうか
   *
   */
  public boolean getAttackCompletedFlag(){

    // Reflects only the most recent judgeForSql call, because no other method sets or clears this
    // field.
    return attackCompletedFlag;

  }

  /**
   *
   * 攻撃シグネチャリストクリアメソッド
   *
   *
   */
  public void signatureCodeListClear(){

    // The judge methods only append to this list, so callers clear it before each new record to
    // keep codes from earlier records out.
    signatureCodeList.clear();

  }

  /**
   *
   * 攻撃シグネチャリスト取得メソッド
   *
   * @return 保存されているすべての攻撃シグネチャリスト
   *
   */
  public ArrayList<String> getSignatureCodeList(){

    // Returns the field itself, so later judge calls and signatureCodeListClear change the list
    // the caller is holding.
    return signatureCodeList;

  }

}
