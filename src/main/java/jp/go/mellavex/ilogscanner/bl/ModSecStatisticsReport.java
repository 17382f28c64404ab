/*
 * Builds the ModSecurity statistics report. The constructor stores the SQL injection, OS command,
 * directory traversal, XSS and other scan results, and picks an XSLT stylesheet: a shared text
 * one, or an inline XHTML one. getData copies the summary fields out of the statistics info and
 * groups the results into five categories keyed "1" to "5". createData turns those categories into
 * a KEKKA XML document whose element names match the paths the stylesheet selects. getData must
 * run before createData, because createData reads the category map and key list that getData
 * builds.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.ModSecurityStatisticstXsltStyleText;
import jp.go.mellavex.ilogscanner.common.XmlUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.w3c.dom.Document;

/**
 * iLogScanner（ModSecurity対応レポート出力）専用クラスです。
 * 
 */
public class ModSecStatisticsReport extends ScannerReport {

	/** 基底クラスに設定するクラス定義番号 */
	private static String ModSecStatisticsReport_CLASSNO = "23";

	/**
	 * iLogScannerでモジュール設定しているスキャン結果クラスです。
	 * 
	 */
	private ModSecStatisticsInfo reportInfo = null;

	/**
	 * Start and end of the dates covered by the error log; getData sets them, turning a null from
	 * the statistics info into "".
	 */
	private String errorLogStartDate = null;
	/**
	 * Set together with errorLogStartDate, and joined with it into ACCESSFILEDATE in createData.
	 */
	private String errorLogEndDate = null;
	/**
	 * Written to the FILES element as is, with no null replacement, unlike the date fields.
	 */
	private String errorFileName = null;

	/**
	 * XSS・その他用のスキャン結果クラスです。
	 * 
	 */
	private ScannerResult[] srArrXss;
	/**
	 * May be null after construction; getData then replaces it with a one-element placeholder so
	 * the "other" category still gets a summary row.
	 */
	private ScannerResult[] srArrOther;

	/**
	 * ScanIDをKeyとしたModSecurityタグ情報です。
	 * 
	 */
	private Map<String, ScannerResult[]> modSecTagInfo = null;

	/**
	 * Mapのインデックス用キー格納変数です。
	 * 
	 */
	private String[] keyId = null;

	/**
	 * コンストラクタです。
	 * 
	 * @param type
	 * @param date
	 * @param logFileName
	 * @param modSecStatisticsInfo
	 * @param scannerResultSql
	 * @param scannerResultOscmd
	 * @param scannerResultDt
	 * @param scannerResultXss
	 * @param scannerResultOther
	 * @throws SystemException
	 */
	public ModSecStatisticsReport(int type, Date date, String logFileName,
			ModSecStatisticsInfo modSecStatisticsInfo,
			ScannerResult scannerResultSql,
			ScannerResult scannerResultOscmd,
			ScannerResult scannerResultDt,
			ScannerResult[] scannerResultXss,
			ScannerResult[] scannerResultOther
	) throws SystemException
	{
		// The base-class data arguments are passed as null because this report supplies its own
		// data through reportInfo and the sr fields assigned below.
		super(type, date, logFileName, null, null, null,
			null, null, null, null, null, null, null, null, null);
		// Every value getData reads comes from this object, so it has to be non-null by the time
		// getData runs.
		reportInfo = modSecStatisticsInfo;
        // SQLパラメータの検知情報設定
		srSql = scannerResultSql;
        // OSコマンドパラメータの検知情報設定
		srOscmd = scannerResultOscmd;
        // DTパラメータの検知情報設定
		srDt = scannerResultDt;
        // XSSの検知情報設定
		srArrXss = scannerResultXss;
        // その他の検知情報設定
		srArrOther = scannerResultOther;
		// Replaces the base class's number with "23", so errors raised by this class are tagged
		// with its own class number.
		SystemErrorPrint_CLASSNO = ModSecStatisticsReport_CLASSNO;
    	// Only the text output type uses the shared stylesheet; every other type falls through to
    	// the inline XHTML stylesheet below.
    	if (type == CommonConsts.OUTPUTTYPE_TEXT) {
        	xsltData =
        		ModSecurityStatisticstXsltStyleText
        		.xsltData;
    	}
    	else{
    		 // The stylesheet renders /KEKKA/STATUS, SCANDATE, FILES, APPOINTMENTDATE,
    		 // ACCESSFILEDATE, TOTALCOUNT and LOG, plus one table row per ITEM. An ITEM with LINK
    		 // '0' is shown indented and unlinked, while LINK '1' to '5' link to the sql, oscmd,
    		 // dt, xss and misc sections. The advice note and the log section appear only when
    		 // TOTALCOUNT is not '0'.
    		 xsltData = new StringBuffer(
    				 		"<?xml version=\"1.0\" encoding=\"shift_jis\"?>")
    		.append("<xsl:stylesheet version=\"1.0\"")
    		.append("                ")
    		.append("xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"")
    		.append("                ")
    		.append("xmlns=\"http://www.w3.org/1999/xhtml\">")
    		.append("                  ")
    		.append("<xsl:template match=\"/\">  <!-- 結果ツリーの出力方法 -->  <xsl:output method=\"xml\" encoding=\"shift_jis\" indent=\"yes\"              doctype-public=\"-//W3C//DTD XHTML 1.1//EN\"              doctype-system=\"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\" />  <!-- テンプレート -->  <html xml:lang=\"ja\" xmlns=\"http://www.w3.org/1999/xhtml\">  <head>    <meta content=\"text/html; charset=shift_jis\" http-equiv=\"Content-Type\"/>    <title>iLogScanner ModSecurity対応機能 統計情報レポート</title>    <style type=\"text/css\"><xsl:text disable-output-escaping=\"yes\">&lt;!--")
    		.append("</xsl:text>")
    		.append(
    		 "/*  * common */"
    		).append(
    		 "* {   margin: 0px;   padding: 0px;}"
    		).append(
    		 "body {   background-color:#FFFFFF;   color:#000000;   font-family:'Verdana',sans-serif;}"
    		).append(
    		 "h1 {   border-bottom: solid 2px #363;   padding-left: 5px;   font-weight: bold;   color: #363; }"
    		).append(
    		 "h2 {   border-bottom:1px dotted #FF6633;   border-left:5px solid #FF6633;   color:#FF6633;   font-size:140%;   font-weight:bold;   margin:1.5em 0px 1em;   padding:3px 0pt 3px 3px;   text-align:left;}"
    		).append(
    		 "h3 {   border-bottom:1px double #FF6633;   color:#FF6633;   font-size:100%;   font-weight:normal;   margin:0.5em 0px 0em 0.5em;   padding:3px 0pt 3px 3px;   text-align:left;}"
    		).append(
    		 "p {   margin:0.5em 1em;}"
    		).append(
    		 "/* * common class */"
    		).append(
    		 ".font_small {   font-size:80%;}"
    		).append(
    		 ".main { margin-left:1em;   width: 700px;}"
    		).append(
    		 ".header {   width:100%;   margin: 0 0 1em;}"
    		).append(
    		 ".footer {   height:50px;   margin-top: 1em;   border-top: solid 2px #363;   padding-left: 5px;   font-weight: normal;   font-size:70%;   color: #363;   text-align:right; }"
    		).append(
    		 "/* * alone page */"
    		).append(
    		 ".alone {   font-size:80%;   margin-left:1em;}"
    		).append(
    		 "/* * alone page result table */"
    		).append(
    		 ".result_summary {   margin: 0 0 1em;}"
    		).append(
    		 ".result_summary li {   list-style-type: square;   margin: 0px 20px 0px 0px;}"
    		).append(
    		 ".result_table {   margin-top: 0.2em;   margin-bottom: 1em;   border-collapse: collapse;   border: solid 1px #999;   font-size: 80%;   width: 80%;}"
    		).append(
    		 ".result_table caption {   margin-top: 1em;   margin-bottom: 2em;   text-align: left;}"
    		).append(
    		 ".result_table th {   height:40px;   background: #E6E6E6;   text-align: center;   white-space: nowrap;   border: solid 1px #999;   color: #666;}"
    		).append(
    		 ".result_table td {   border: solid 1px #999;   padding: 4px 6px;}"
    		).append(
    		 ".result_table td.pattern {   white-space: nowrap;}"
    		).append(
    		 ".result_table td.pattern2 {   white-space: nowrap;   padding: 0px 0px 0px 50px;}"
    		).append(
    		 ".result_table td.cnt, .result_table td.attack {   text-align: right;   white-space: nowrap;}"
    		).append(
    		 ".result_url {   margin-left:30px;}"
    		).append(
    		 "div.warning_box {   margin: 0.5em 0;   border: solid 1px #FF6464;} div.warning_box h3 {   margin: 0;   background: #FF6464;   padding: 5px 15px;   color: #FFF;}div.warning_box p {   margin: 0.5em;}div.warning_box ul {   margin: 0.5em 0.5em 0.5em 0.5em;}div.vulnerability {   margin: 0 0 20px 0;}div.vulnerability ul {   margin: 0.5em 0.5em 0.5em 2em;}div.vulnerability table {   margin-left: 1.5em;}"
    		).append(
    				"<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>"
    		).append(
        "\n    </style>  </head>  <body>  <div class=\"main\">    <div class=\"header\">      <h1>iLogScanner ModSecurity対応機能<br/>- 統計情報レポート</h1>    </div>        <div class=\"alone\">      <div class=\"result\">        <h2>解析結果</h2>        <div class=\"result_summary\">          <ul>            <li>終了ステータス："
        ).append(
        "<xsl:value-of select=\"/KEKKA/STATUS\"/></li>            <li>解析日時："
        ).append(
        "<xsl:value-of select=\"/KEKKA/SCANDATE\"/></li>            <li>解析対象エラーログファイル："
        ).append(
        "<xsl:value-of select=\"/KEKKA/FILES\"/></li>            <li>解析指定日付："
        ).append(
        "<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>            <li>解析対象日付："
        ).append(
        "<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>            <li>検出数　　："
        ).append(
        "  計 "
        ).append(
        "<xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件</li>          </ul>        </div>                "
        ).append(
        "<div class=\"result_detail\">          検出したWebサイトへの攻撃について、下記に詳細を記述します。          <table class=\"result_table\">            <tr>              <th>検出対象脆弱性/ModSecurityエラーログのタグ名称</th>              <th>ModSecurityで<br />検出・遮断した件数</th>            </tr>"
        ).append(
        "<xsl:for-each select=\"/KEKKA/ITEM\">            <tr>              <td class=\"pattern\">                "
        ).append(
        "<xsl:if test=\"LINK='0'\">                  　　"
        ).append(
        "<xsl:apply-templates select=\"NAME\"/>                </xsl:if>                "
        ).append(
        "<xsl:if test=\"LINK='1'\">                  <a href=\"#sql\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                "
        ).append(
        "<xsl:if test=\"LINK='2'\">                  <a href=\"#oscmd\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                "
        ).append(
        "<xsl:if test=\"LINK='3'\">                   <a href=\"#dt\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                "
        ).append(
        "<xsl:if test=\"LINK='4'\">                  <a href=\"#xss\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                "
        ).append(
        "<xsl:if test=\"LINK='5'\">                  <a href=\"#misc\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>              </td>              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>            </tr></xsl:for-each>          </table>"
    		).append(
        "<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">          <div class=\"font_small\">            ※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。<br/>          </div></xsl:if>        </div>       </div>      <!-- End of Class=\"result\" block -->            <div class=\"vulnerability_box\">        <h2>検出対象脆弱性の説明と対策</h2>                <div class=\"vulnerability_basic\">          "
        ).append(
        "<div class=\"vulnerability\">            <h3><a id=\"sql\">SQLインジェクション</a></h3>            <p>              「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。<br/>              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html</a>"
        ).append(
        "            </p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>            </p>          </div>                    "
        ).append(
        "<div class=\"vulnerability\">            <h3><a id=\"oscmd\">OSコマンドインジェクション</a></h3>            <p>              「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサーバを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。<br/>              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html</a>"
        ).append(
        "            </p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>            </p>          </div>                    "
        ).append(
        "<div class=\"vulnerability\">            <h3><a id=\"dt\">ディレクトリトラバーサル</a></h3>            <p>              「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレクトリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。<br/>              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html</a>"
    		).append(
        "            </p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>            </p>          </div>                    "
    		).append(
    		 "<div class=\"vulnerability\">            <h3><a id=\"xss\">クロスサイトスクリプティング</a></h3>            <p>              「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーションが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスクリプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が行われてしまいます。<br/>              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html</a>"
    		).append(
        "            </p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>            </p>          </div>                    "
    		).append(
        "<div class=\"vulnerability\">          <h3><a id=\"misc\">その他</a></h3>          <p>"
    		).append(
    		  "             ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。"
    		).append(
    		  "<br/>"
    		).append(
    		  "なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意ください。"
    		).append(
    		  "              <br/><br/>"
    		).append(
    		  "            </p>            <table class=\"result_table\">              <tr>                <th>検出対象脆弱性</th>                <th>集計対象とする tag 名称</th>             </tr>"
    		).append(
    		  "             <tr>               <td class=\"pattern\">SQLインジェクション</td>               <td class=\"pattern\">WEB_ATTACK/SQL_INJECTION</td>"
    		).append(
    		  "             </tr>                      "
    		).append(
    		  " <tr>               <td class=\"pattern\">OSコマンドインジェクション</td>               <td class=\"pattern\">WEB_ATTACK/COMMAND_INJECTION</td>"
    		).append(
    		  "            </tr>           "
    		).append(
    		  " <tr>              <td class=\"pattern\">ディレクトリトラバーサル</td>"
    		).append(
    		  "             <td class=\"pattern\">WEB_ATTACK/FILE_INJECTION</td>                       </tr>"
    		).append(
    		  "             <tr>              <td class=\"pattern\">クロスサイトスクリプティング</td>               <td class=\"pattern\">WEB_ATTACK/XSS<br/>WEB_ATTACK/UPDF_XSS</td>"
    		).append(
    		  "            </tr>           </table>          </div>        </div>        <!-- End of Class=\"vulnerability_basic\" block -->      </div>      <!-- End of Class=\"vulnerability_box\" block -->"
		).append(
				  "<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">      <div class=\"vulnerability_box\">        <h2>解析結果ログ</h2>        <div class=\"vulnerability_basic\">          <div class=\"vulnerability\">            <pre><xsl:value-of select=\"/KEKKA/LOG\" /></pre>          </div>        </div>      </div>"
		).append(
				  "</xsl:if>"
		).append(
        "    </div>    <div class=\"footer\">      Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved    </div>  </div>  </body>  </html>  <!-- テンプレート終了 -->    </xsl:template></xsl:stylesheet>"
        ).toString();
    	}
	}

	/**
	 * Copies the report header values from reportInfo into the inherited fields, then builds
	 * modSecTagInfo and keyId, which createData walks in order.
	 */
	@Override
	protected void getData() {
		// Status, scan date and total count are taken as is; only the date strings get a null
		// check.
		scanStatus = reportInfo.getScanStatus();
		setScanDate(reportInfo.getScanDate());
		// A missing date becomes "" so that createData's joined range shows a blank side instead
		// of the text "null".
		appointmentStartDate = reportInfo.
			getAppointmentStartDate() != null ? reportInfo.
				getAppointmentStartDate() : "";
		appointmentEndDate = reportInfo.
			getAppointmentEndDate() != null ? reportInfo.
				getAppointmentEndDate() : "";
		setTotalDetectCount(reportInfo.getTotalDetectCount());
		// Unlike the dates, the file name is not defaulted, so a null here reaches the FILES
		// element unchanged.
		errorFileName = reportInfo.getErrorFileName();
		errorLogStartDate = reportInfo.
			getErrorStartDate() != null ? reportInfo.
			getErrorStartDate(): "";
		errorLogEndDate = reportInfo.
			getErrorEndDate() != null ? reportInfo.
			getErrorEndDate(): "";
		// This text feeds the LOG element, which the XHTML stylesheet prints inside a pre block
		// only when something was detected.
		scanResultLog = reportInfo.getScanResultLog();

		// A fresh map on each call, so running getData again does not keep stale categories.
		modSecTagInfo = new HashMap<String, ScannerResult[]>();

		// SQLインジェクション
		ScannerResult[] sqlValues = new ScannerResult[1];
		// The single results for SQL, OS command and directory traversal are each wrapped in a
		// one-element array, so all five categories share the array shape that createData sums
		// over.
		sqlValues[0] = srSql;
		// Keys are the decimal strings "1" to "5", matching the entries of keyId built below.
		modSecTagInfo.put(Integer.toString(1), sqlValues);

		// OSコマンドインジェクション
		ScannerResult[] cmdValues = new ScannerResult[1];
		cmdValues[0] = srOscmd;
		modSecTagInfo.put(Integer.toString(2), cmdValues);

		// ディレクトリトラバーサル
		ScannerResult[] dtValues = new ScannerResult[1];
		dtValues[0] = srDt;
		modSecTagInfo.put(Integer.toString(3), dtValues);

		// クロスサイトスクリプティング
		modSecTagInfo.put(Integer.toString(4), srArrXss);
		
		// その他
		if(srArrOther == null) {
			// The placeholder gets scan id 5, so its summary row links to the misc section of the
			// XHTML stylesheet.
			srArrOther = new ScannerResult[1];
			srArrOther[0] = new ScannerResult();
			// createData writes values[0].getScanId() as LINK, so this id decides the anchor of
			// the "other" row.
			srArrOther[0].setScanId(5);
			srArrOther[0].setScanName("その他");
		}

		// The XSS array is stored as passed, while "other" always has at least one element after
		// the null check above.
		modSecTagInfo.put(Integer.toString(5), srArrOther);

		// A HashMap gives no iteration order, so createData walks this array instead of the map to
		// emit rows in the fixed order SQL, OS command, directory traversal, XSS, other.
		keyId = new String[5];
		keyId[0] = Integer.toString(1);
		keyId[1] = Integer.toString(2);
		keyId[2] = Integer.toString(3);
		keyId[3] = Integer.toString(4);
		keyId[4] = Integer.toString(5);
	}

	/**
	 * Builds the XML in three steps: root summary elements, then the ITEM rows for each category,
	 * then LOGFILE. Each step passes a one-map list to XmlUtil.mapList2Doc together with the
	 * document built so far.
	 */
	@Override
	protected Document createData() throws SystemException {
		Map<String, String> mapDataRoot = null;
		Map<String, String> mapDataItem = null;
		Map<String, String> mapData = null;
		Document doc = null;
		List<Map<String, String>> list = null;
		try {
			mapDataRoot = new HashMap<String, String>();
			mapDataItem = new HashMap<String, String>();
			list = new ArrayList<Map<String, String>>(1);

			// Rewrites the log file name before it is read as LOGFILE at the end of this method.
			getFiles();
			// These keys match the /KEKKA/... names the XHTML stylesheet selects, so renaming one
			// here also means changing the stylesheet.
			mapDataRoot.put("STATUS", getscanStatusItem());
			mapDataRoot.put("SCANDATE", getScanDate());
			mapDataRoot.put("FILES", errorFileName);
			// Joins start and end with " - "; when getData found neither date, the result is just
			// " - ".
			mapDataRoot.put("APPOINTMENTDATE", 
					new StringBuilder(String.valueOf(appointmentStartDate))
					.append(" ").append(
					"-").append(
					" ").append(appointmentEndDate).toString());
			// Built the same way as APPOINTMENTDATE, from the error log's own date range.
			mapDataRoot.put("ACCESSFILEDATE", 
					new StringBuilder(String.valueOf(errorLogStartDate))
					.append(" ").append(
					"-").append(
					" ").append(errorLogEndDate).toString());
			// Stored as a string because the stylesheet compares it with the literal '0'.
			mapDataRoot.put("TOTALCOUNT", Integer.toString(getTotalDetectCount()));
			mapDataRoot.put("LOG", scanResultLog);
			// The same wrapping, clear and add pattern repeats for every call below, so the list
			// always holds exactly one map when passed on.
			mapData = Collections.synchronizedMap(mapDataRoot);
			list.clear();
			list.add(mapData);
			// A null document makes this the first call; the later calls pass doc back in to add
			// more elements under KEKKA.
			doc = XmlUtil.mapList2Doc(null, "KEKKA", "", list);

			// The bound is the map size, which getData always sets to 5; it must equal keyId's
			// length, or keyId[nIndex] would run past the end of the array.
			for (int nIndex = 0; nIndex < modSecTagInfo.size(); nIndex++) {
				// keyId gives the output order; the lookup then finds the array that getData
				// stored under that key.
				String keyValue = keyId[nIndex];
				ScannerResult[] values = modSecTagInfo.get(keyValue);
				// The summary row takes its LINK and NAME from the first result, so each array
				// needs at least one element, and its scan id picks the stylesheet anchor.
				mapDataItem.put("LINK", Integer.toString(values[0].getScanId()));
				mapDataItem.put("NAME", values[0].getScanName());
				// COUNT is the sum over every result in the category; for example, XSS results
				// with detect counts 3 and 4 give a summary COUNT of 7.
				int total = 0;
				for (int nCount = 0; nCount < values.length; nCount++) {
					total = total + values[nCount].getDetectCount();
				}
				// mapDataItem is reused for every row, but LINK, NAME and COUNT are all
				// overwritten each time, so no value carries over from the previous row.
				mapDataItem.put("COUNT", Integer.toString(total));
				mapData = Collections.synchronizedMap(mapDataItem);
				list.clear();
				list.add(mapData);
				// Adds the category's summary ITEM before its per-tag rows, so in the table each
				// tag row follows its category.
				doc = XmlUtil.mapList2Doc(doc, "KEKKA", "ITEM", list);

				// After the summary, each result that has a tag name gets its own row with its own
				// count.
				for (int nCount = 0; nCount < values.length; nCount++) {
					// Results without a tag name add only to the summary total and get no row of
					// their own.
					if(values[nCount].getTagName() != null){
						// LINK 0 makes the stylesheet show the tag name indented and without a
						// link, marking it as a detail under the summary row above it.
						mapDataItem.put("LINK", Integer.toString(0));
						mapDataItem.put("NAME", values[nCount].getTagName());
						mapDataItem.put("COUNT", Integer.toString(values[nCount]
								.getDetectCount()));
						mapData = Collections.synchronizedMap(mapDataItem);
						list.clear();
						list.add(mapData);
						doc = XmlUtil.mapList2Doc(doc, "KEKKA", "ITEM", list);
						}
				}
			}

			// Clearing the root map drops all the summary keys, so this last call adds only
			// LOGFILE to the document.
			mapDataRoot.clear();
			// This is the name getFiles rewrote at the start of this method.
			mapDataRoot.put("LOGFILE", getLogFileName());
			mapData = Collections.synchronizedMap(mapDataRoot);
			list.clear();
			list.add(mapData);
			// The last document update; doc now holds the summary elements, every ITEM row and
			// LOGFILE.
			doc = XmlUtil.mapList2Doc(doc, "KEKKA", "", list);
		} catch (VirtualMachineError e) {
			// Only VirtualMachineError, such as running out of memory, is caught and rethrown as
			// SystemException with this class's number and code 2; other unchecked exceptions
			// propagate unchanged.
			throw new SystemException(e, ModSecStatisticsReport_CLASSNO, 2);
		}
		// Returns the document built by the last mapList2Doc call.
		return doc;
	}

	/**
	 * Wraps the current log file name as "iLogScanner_" + name + ".log", so "access" becomes
	 * "iLogScanner_access.log". The result depends on whatever name is set at the time of the
	 * call.
	 */
	@Override
	public void getFiles() {
    	// Reads the current name and writes the wrapped form back into the same field.
    	setLogFileName(
    			new StringBuilder("iLogScanner_")
    			.append(getLogFileName()).append(".")
    			.append("log").toString());
	}
}
