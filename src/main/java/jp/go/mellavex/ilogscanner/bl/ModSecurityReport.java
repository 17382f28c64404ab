/*
 * Builds the ModSecurity variant of the scanner's analysis report. The constructor hands every
 * scan result to the base class and picks the XSLT stylesheet: a text one from
 * ModSecurityXsltStyleText, or an inline XHTML one. getData gathers file names, date ranges and
 * the per-category ModSecurity counts. createData turns those fields into a DOM document rooted at
 * KEKKA, whose element names are the XPath targets the stylesheet reads. createData uses
 * modSecDetectCount, modSecTotalDetectCount and the formatted error-log dates, which only getData
 * fills, so getData has to run first on each instance.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.ModSecurityXsltStyleText;
import jp.go.mellavex.ilogscanner.common.XmlUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.w3c.dom.Document;

/**
 * Report subclass that adds error-log data and ModSecurity detection counts to the common report
 * fields of ScannerReport.
 */
public class ModSecurityReport extends ScannerReport {
	/**
	 * Class number passed to SystemException when createData fails, and copied into the inherited
	 * SystemErrorPrint_CLASSNO by the constructor.
	 */
	private static String ModSecurityReport_CLASSNO = "26";

	/**
	 * Same object the constructor passes to super, kept with its ModSecStatisticsInfo type so
	 * getData can call the error-log getters on it.
	 */
	private ModSecStatisticsInfo reportInfo					 = null;

	/**
	 * Error-log date range. getData turns a null from reportInfo into "" before formatting it, and
	 * createData joins the two ends into ERRORFILEDATE.
	 */
	private String errorLogStartDate						= null;
	private String errorLogEndDate						= null;

	/**
	 * Error-log name, emitted as ERRORFILE. The access-log name below is emitted as FILES.
	 */
	private String errorFileName							= null;
	private String accessFileName;

	/**
	 * ModSecurity counts in the order SQL, OS command, traversal, XSS, other. The ITEM loop in
	 * createData pairs slot i with scanId[i] and scanName[i], so this order has to match the first
	 * five entries of those inherited arrays. Slot 4 is also emitted on its own as BESIDES.
	 */
	private int modSecDetectCount[]				= new int[5];
	/**
	 * Sum of the five slots. getData adds into it and never resets it, so the total assumes one
	 * getData call per instance.
	 */
	private int modSecTotalDetectCount			= 0;

	/**
	 * Passes all eleven scan results to the base class, then sets the class number and the
	 * stylesheet. The inline stylesheet prints the root fields as a summary and the ITEM rows as a
	 * table with anchors for LINK values 1 to 5. It shows DETAILSITEM rows (LINK 6 to 11) and the
	 * detail explanations only when LEVEL equals '詳細'. It shows the warning box when IPADDRESS,
	 * NOTRECORDESQL or WEBSERVER equals '1', and it shows the log section only when TOTALCOUNT is
	 * not '0'.
	 */
	public ModSecurityReport(int analysisType,
			Date scanDate,
			String appointmentFile,
			ModSecStatisticsInfo modSecStaticsInfo,
			ScannerResult srSql,
			ScannerResult srOscmd,
			ScannerResult srDt,
			ScannerResult srXss,
			ScannerResult srOther,
			ScannerResult srIpAddress,
			ScannerResult srNotRecordedSql,
			ScannerResult srWebServer,
			ScannerResult srWebServerPut,
			ScannerResult srWebServerFrontPage,
			ScannerResult srWebServerTomcatCat) throws SystemException {
		// The base constructor receives modSecStaticsInfo and the results first, since a Java
		// constructor must call super before anything else; srSql, srOther and the other results
		// are later read through inherited fields.
		super(analysisType, scanDate, appointmentFile, modSecStaticsInfo, srSql, srOscmd, srDt, srXss, srOther, srIpAddress, srNotRecordedSql, srWebServer, srWebServerPut, srWebServerFrontPage, srWebServerTomcatCat);

		// Setting the class number after super means the base constructor still sees its own value
		// while it runs.
		reportInfo = modSecStaticsInfo;
		//クラス識別名セット
		SystemErrorPrint_CLASSNO = ModSecurityReport_CLASSNO;

		//XSLTスタイルテキストセット
		if(analysisType == CommonConsts.OUTPUTTYPE_TEXT){
			// Only OUTPUTTYPE_TEXT takes the external text stylesheet. Every other analysisType
			// value falls through to the inline XHTML stylesheet, which reads the same KEKKA
			// element names.
			xsltData = ModSecurityXsltStyleText.xsltData;
		}else{
			//XSLTスタイルテキストセット
			xsltData =
				"<?xml version=\"1.0\" encoding=\"shift_jis\"?>" +
				"<xsl:stylesheet version=\"1.0\"" +
				"                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
				"                xmlns=\"http://www.w3.org/1999/xhtml\">" +
				"                  <xsl:template match=\"/\">" +
				"  <!-- 結果ツリーの出力方法 -->" +
				"  <xsl:output method=\"xml\" encoding=\"shift_jis\" indent=\"yes\"" +
				"              doctype-public=\"-//W3C//DTD XHTML 1.1//EN\"" +
				"              doctype-system=\"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\" />" +
				"  <!-- テンプレート -->" +
				"  <html xml:lang=\"ja\" xmlns=\"http://www.w3.org/1999/xhtml\">" +
				"  <head>" +
				"    <meta content=\"text/html; charset=shift_jis\" http-equiv=\"Content-Type\"/>" +
				"    <title>iLogScanner 解析結果レポート</title>" +
				"" +
				"    <style type=\"text/css\"><xsl:text disable-output-escaping=\"yes\">&lt;!--</xsl:text>" +
				"/*" +
				"  * common" +
				" */" +
				"* {" +
				"   margin: 0px;" +
				"   padding: 0px;" +
				"}" +
				"body {" +
				"   background-color:#FFFFFF;" +
				"   color:#000000;" +
				"   font-family:'Verdana',sans-serif;" +
				"}" +
				"h1 {" +
				"   border-bottom: solid 2px #363;" +
				"   padding-left: 5px;" +
				"   font-weight: bold;" +
				"   color: #363; " +
				"}" +
				"h2 {" +
				"   border-bottom:1px dotted #FF6633;" +
				"   border-left:5px solid #FF6633;" +
				"   color:#FF6633;" +
				"   font-size:140%;" +
				"   font-weight:bold;" +
				"   margin:1.5em 0px 1em;" +
				"   padding:3px 0pt 3px 3px;" +
				"   text-align:left;" +
				"}" +
				"h3 {" +
				"   border-bottom:1px double #FF6633;" +
				"   color:#FF6633;" +
				"   font-size:100%;" +
				"   font-weight:normal;" +
				"   margin:0.5em 0px 0em 0.5em;" +
				"   padding:3px 0pt 3px 3px;" +
				"   text-align:left;" +
				"}" +
				"p {" +
				"   margin:0.5em 1em;" +
				"}" +
				"/*" +
				" * common class" +
				" */" +
				".font_small {" +
				"   font-size:80%;" +
				"}" +
				".main { margin-left:1em;" +
				"   width: 700px;" +
				"}" +
				".header {" +
				"   width:100%;" +
				"   margin: 0 0 1em;" +
				"}" +
				".footer {" +
				"   height:50px;" +
				"   margin-top: 1em;" +
				"   border-top: solid 2px #363;" +
				"   padding-left: 5px;" +
				"   font-weight: normal;" +
				"   font-size:70%;" +
				"   color: #363;" +
				"   text-align:right; " +
				"}" +
				"/*" +
				" * alone page" +
				" */" +
				".alone {" +
				"   font-size:80%;" +
				"   margin-left:1em;" +
				"}" +
				"/*" +
				" * alone page result table" +
				" */" +
				".result_summary {" +
				"   margin: 0 0 1em;" +
				"}" +
				".result_summary li {" +
				"   list-style-type: square;" +
				"   margin: 0px 20px 0px 0px;" +
				"}" +
				".result_table {" +
				"   margin-top: 0.2em;" +
				"   margin-bottom: 1em;" +
				"   border-collapse: collapse;" +
				"   border: solid 1px #999;" +
				"   font-size: 80%;" +
				"   width: 80%;" +
				"}" +
				".result_table caption {" +
				"   margin-top: 1em;" +
				"   margin-bottom: 2em;" +
				"   text-align: left;" +
				"}" +
				".result_table th {" +
				"   height:40px;" +
				"   background: #E6E6E6;" +
				"   text-align: center;" +
				"   white-space: nowrap;" +
				"   border: solid 1px #999;" +
				"   color: #666;" +
				"}" +
				".result_table td {" +
				"   border: solid 1px #999;" +
				"   padding: 4px 6px;" +
				"}" +
				".result_table td.pattern {" +
				"   white-space: nowrap;" +
				"}" +
				".result_table td.pattern2 {" +
				"   white-space: nowrap;" +
				"   padding: 0px 0px 0px 50px;" +
				"}" +
				".result_table td.cnt, .result_table td.attack {" +
				"   text-align: right;" +
				"   white-space: nowrap;" +
				"}" +
				".result_url {" +
				"   margin-left:30px;" +
				"}" +
				"div.warning_box {" +
				"   margin: 0.5em 0;" +
				"   border: solid 1px #FF6464;" +
				"}" +
				" div.warning_box h3 {" +
				"   margin: 0;" +
				"   background: #FF6464;" +
				"   padding: 5px 15px;" +
				"   color: #FFF;" +
				"}" +
				"div.warning_box p {" +
				"   margin: 0.5em;" +
				"}" +
				"div.warning_box ul {" +
				"   margin: 0.5em 0.5em 0.5em 0.5em;" +
				"}" +
				"div.vulnerability {" +
				"   margin: 0 0 20px 0;" +
				"}" +
				"div.vulnerability ul {" +
				"   margin: 0.5em 0.5em 0.5em 2em;" +
				"}" +
				"div.vulnerability table {" +
				"   margin-left: 1.5em;" +
				"}" +
				"<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>\n" +
				"    </style>" +
				"  </head>" +
				"  <body>" +
				"  <div class=\"main\">" +
				"" +
				"    <div class=\"header\">" +
				"      <h1>iLogScanner ModSecurity対応機能<br/>- 解析結果レポート</h1>" +
				"    </div>" +
				"    " +
				"    <div class=\"alone\">" +
				"      <div class=\"result\">" +
				"        <h2>解析結果</h2>" +
				"        <div class=\"result_summary\">" +
				"          <ul>" +
				"            <li>終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/></li>" +
				"            <li>解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/></li>" +
				"            <li>解析対象ファイル：<xsl:value-of select=\"/KEKKA/FILES\"/></li>" +
				"            <li>解析対象エラーログファイル：<xsl:value-of select=\"/KEKKA/ERRORFILE\"/></li>" +
				"            <li>解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>" +
				"            <li>解析対象日付(アクセスログ)：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>" +
				"            <li>解析対象日付(エラーログ)：<xsl:value-of select=\"/KEKKA/ERRORFILEDATE\"/></li>" +
				"            <li>解析レベル：<xsl:value-of select=\"/KEKKA/LEVEL\"/></li>" +
				"            <li>検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件（ModSecurityで検出・遮断した件数　計 <xsl:value-of select=\"/KEKKA/MODSECTOTALCOUNT\"/> 件）</li>" +
				"          </ul>" +
				"        </div>" +
				"        " +
//解析結果tableDive
				"        <div class=\"result_detail\">" +
				"          検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
				"          <table class=\"result_table\">" +
				"            <tr>" +
				"              <th colspan=\"3\">検出対象脆弱性</th>" +
				"              <th>攻撃があったと思われる件数</th>" +
				"              <th>その内、ModSecurityで<br/>検出・遮断した件数</th>" +
				"              <th>その内、攻撃が成功した<br/>可能性が高い件数</th>" +
				"            </tr>" +
				"<xsl:for-each select=\"/KEKKA/ITEM\">" +
				"            <tr>" +
				"              <td class=\"pattern\" colspan=\"3\">" +
				"                <xsl:if test=\"LINK='1'\">" +
				"                  <a href=\"#sql\"><xsl:apply-templates select=\"NAME\"/></a>" +
				"                </xsl:if>" +
				"                <xsl:if test=\"LINK='2'\">" +
				"                  <a href=\"#oscmd\"><xsl:apply-templates select=\"NAME\"/></a>" +
				"                </xsl:if>" +
				"                <xsl:if test=\"LINK='3'\">" +
				"                   <a href=\"#dt\"><xsl:apply-templates select=\"NAME\"/></a>" +
				"                </xsl:if>" +
				"                <xsl:if test=\"LINK='4'\">" +
				"                  <a href=\"#xss\"><xsl:apply-templates select=\"NAME\"/></a>" +
				"                </xsl:if>" +
				"                <xsl:if test=\"LINK='5'\">" +
				"                  <a href=\"#other\"><xsl:apply-templates select=\"NAME\"/>（IDS回避を目的とした攻撃）</a>" +
				"                </xsl:if>" +
				"              </td>" +
				"              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>" +
				"              <td class=\"cnt\"><xsl:apply-templates select=\"MODSECCOUNT\"/></td>" +
				"              <td class=\"attack\"><xsl:apply-templates select=\"ATTACKS\"/></td>" +
				"            </tr>" +
				"</xsl:for-each>" +
				" " +
				"            <tr>" +
				"              <td class=\"pattern\" colspan=\"3\">" +
				"                 <a href=\"#misc\">上記以外の分類（ModSecurity）</a>" +
				"               </td>" +
				"               <td class=\"cnt\">-</td>" +
				"               <td class=\"cnt\"><xsl:value-of select=\"/KEKKA/BESIDES\"/></td>" +
				"               <td class=\"attack\">-</td>" +
				"             </tr>" +
				"          </table>" +
				"          " +
				"          <br/>" +
"<xsl:if test=\"/KEKKA/LEVEL='詳細'\">" +
				"          詳細レベルで検出したWebサイトへの攻撃について、下記に詳細を記述します。<br/>" +
				"          <table class=\"result_table\">" +
				"            <tr>" +
				"              <th>検出対象項目</th>" +
				"              <th>攻撃があったと思われる件数</th>" +
				"            </tr>" +
"  <xsl:for-each select=\"/KEKKA/DETAILSITEM\">"+

"            <tr>" +
"              <xsl:if test=\"LINK='6'\">"+
"              <td class=\"pattern\">" +
"                <a href=\"#ip\"><xsl:apply-templates select=\"NAME\"/></a>" +
"              </td>"+
"              </xsl:if>"+
"              <xsl:if test=\"LINK='7'\">"+
"              <td class=\"pattern\">" +
"                <a href=\"#notsql\"><xsl:apply-templates select=\"NAME\"/></a>" +
"              </td>"+
"              </xsl:if>"+
"              <xsl:if test=\"LINK='8'\">"+
"              <td class=\"pattern\">" +
"                <a href=\"#web\"><xsl:apply-templates select=\"NAME\"/></a>" +
"              </td>"+
"              </xsl:if>"+
"              <xsl:if test=\"LINK='9'\" >"+
"              <td class=\"pattern2\">" +
"                <xsl:apply-templates select=\"NAME\"/>" +
"              </td>"+
"              </xsl:if>"+
"              <xsl:if test=\"LINK='10'\">"+
"              <td class=\"pattern2\">" +
"                <xsl:apply-templates select=\"NAME\"/>" +
"              </td>"+
"              </xsl:if>"+
"              <xsl:if test=\"LINK='11'\">"+
"              <td class=\"pattern2\">" +
"                <xsl:apply-templates select=\"NAME\"/>" +
"              </td>"+
"              </xsl:if>"+
"              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>"+
"            </tr>  "+

"</xsl:for-each>"+
				"          </table>" +
//xslタグ開始部「朱書き（継続処理）」
"            <xsl:if test=\"/KEKKA/IPADDRESS='1' or /KEKKA/NOTRECORDESQL='1' or /KEKKA/WEBSERVER='1' \">"+
				"          <div class=\"warning_box\">" +
				"            <h3>ご確認ください！</h3>" +
				"            <ul>" +
		//xslタグ開始部「朱書き（継続処理_IPAddress）」
		"    <xsl:if test=\"/KEKKA/IPADDRESS='1'\">"+
				"              ・同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。<br />" +
		//xslタグ終了部「朱書き（継続処理_IPAddress）」
		"    </xsl:if>"+
		//xslタグ開始部「朱書き（継続処理_NotRecordESql）」
		"    <xsl:if test=\"/KEKKA/NOTRECORDESQL='1'\">"+
				"              ・アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。<br />" +
		//xslタグ終了部「朱書き（継続処理_NotRecordESql）」
		"    </xsl:if>"+
		//xslタグ開始部「朱書き（継続処理_Websvr）」
		"    <xsl:if test=\"/KEKKA/WEBSERVER='1'\">"+
				"              ・Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。<br />" +
		//xslタグ終了部「朱書き（継続処理_Websvr）」
		"    </xsl:if>"+
				"            </ul>" +
				"          </div>" +
//xslタグ終了部「朱書き（継続処理）」
"  </xsl:if>"+
                "</xsl:if>" +
//****XSLTタグ****ヘッダタグ分岐終了
"<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">"+
				"          <div class=\"font_small\">" +
				"            ※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。<br/>" +
				"          </div>" +
//****XSLTタグ****ヘッダタグ分岐終了
"</xsl:if>" +
				"        </div>" +
				"       </div>" +
				"      <!-- End of Class=\"result\" block -->" +
				"        " +
				"    <div class=\"vulnerability_box\">" +
				"        <h2>検出対象脆弱性の説明と対策</h2>" +
				"        " +
				"        <div class=\"vulnerability_basic\">" +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"sql\">SQLインジェクション</a></h3>" +
				"            <p>" +
				"              「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。<br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html</a>" +
				"            </p>" +
				"            <p class=\"font_small\">対策URL:</p>" +
				"            <p class=\"result_url font_small\">" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>" +
				"            </p>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"oscmd\">OSコマンドインジェクション</a></h3>" +
				"            <p>" +
				"              「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサーバを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。<br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html</a>" +
				"            </p>" +
				"            <p class=\"font_small\">対策URL:</p>" +
				"            <p class=\"result_url font_small\">" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>" +
				"            </p>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"dt\">ディレクトリトラバーサル</a></h3>" +
				"            <p>" +
				"              「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレクトリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。<br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html</a>" +
				"            </p>" +
				"            <p class=\"font_small\">対策URL:</p>" +
				"            <p class=\"result_url font_small\">" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>" +
				"            </p>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"xss\">クロスサイトスクリプティング</a></h3>" +
				"            <p>" +
				"              「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーションが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスクリプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が行われてしまいます。<br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html</a>" +
				"            </p>" +
				"            <p class=\"font_small\">対策URL:</p>" +
				"            <p class=\"result_url font_small\">" +
				"              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>" +
				"              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>" +
				"            </p>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"other\">その他（IDS回避を目的とした攻撃）</a></h3>" +
				"            <p>" +
				"              16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーションの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙ったものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それぞれの攻撃に応じた対策が必要になります。" +
				"            </p>" +
				"          </div>" +
"          <div class=\"vulnerability\">"+
"            <h3><a id=\"misc\">上記以外の分類（ModSecurity）</a></h3>"+
"            <p>"+
"              ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意ください。"+
"            </p>" +
"            <table class=\"result_table\">"+
"              <tbody><tr>"+
"                <th>検出対象脆弱性</th>"+
"                <th>集計対象とする tag 名称</th>"+
"              </tr>"+
"              <tr>"+
"                <td class=\"pattern\">SQLインジェクション</td>"+
"                <td class=\"pattern\">WEB_ATTACK/SQL_INJECTION</td>"+
"              </tr>"+
"              <tr>"+
"                <td class=\"pattern\">OSコマンドインジェクション</td>"+
"                <td class=\"pattern\">WEB_ATTACK/COMMAND_INJECTION</td>"+
"              </tr>"+
"              <tr>"+
"                <td class=\"pattern\">ディレクトリトラバーサル</td>"+
"                <td class=\"pattern\">WEB_ATTACK/FILE_INJECTION</td>"+
"              </tr>"+
"              <tr>"+
"                <td class=\"pattern\">クロスサイトスクリプティング</td>"+
"                <td class=\"pattern\">WEB_ATTACK/XSS<br/>"+
"WEB_ATTACK/UPDF_XSS</td>"+
"              </tr>"+
"            </tbody></table>" +
"          </div>" +
"        </div>" +
"        <!-- End of Class=\"vulnerability_basic\" block -->" +
 				"<xsl:if test=\"/KEKKA/LEVEL='詳細'\">"+
				"        <div class=\"vulnerability_optional\">" +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"ip\">同一IPアドレスからの攻撃の可能性</a></h3>" +
				"            <p>" +
				"              同一のIPアドレスからの攻撃痕跡が大量に検出されています。念のため、システムが侵入、悪用されていないかご確認下さい。<br/>" +
				"              <br/>本項目を検出した基準について、以下に記載します。" +
				"            </p>" +
				"            <table class=\"result_table\">" +
				"              <tr>" +
				"                <th>攻撃判定の条件</th>" +
				"                <th>基準値</th>" +
				"              </tr>" +
				"              <tr>" +
				"                <td class=\"pattern\">同一IPアドレスから同一URL（CGI、ASP、JSP等を含むWebアプリケーション全般）<br/>に対する攻撃痕跡が基準値に達している</td>" +
				"                <td class=\"cnt\">30件以上</td>" +
				"              </tr>" +
				"              <tr>" +
				"                <td class=\"pattern\">同一IPアドレスからの攻撃痕跡が一定件数に達している</td>" +
				"                <td class=\"cnt\">100件以上</td>" +
				"              </tr>" +
				"            </table>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"notsql\">アクセスログに記録されないSQLインジェクションの兆候</a></h3>" +
				"            <p>" +
				"              「アクセスログに記録されないSQLインジェクションの兆候」は、Webサーバが「SQLインジェクション」の攻撃の影響を受けている可能性を示すものです。同一IPアドレスから行われたリクエストに対するWebサーバからのエラー応答が、基準値に達しています。詳細ログより、該当アクセスログが示すWebアプリケーションを参照いただき、問題が生じていないかどうかご確認ください。<br/>" +
				"              <br/>本項目の検出基準について、下記に詳細を記述します。" +
				"            </p>" +
				"            <ul>" +
				"              <li>条件1：Webサーバの応答コードが5xx番台である</li>" +
				"              <li>条件2：条件1を満たすリクエストが、同一IPアドレスにより行われている</li>" +
				"              <li>条件3：条件2を満たすリクエストが既定時間(30分)内に既定回数(10回)以上行われている</li>" +
				"            </ul>" +
				"            <p class=\"font_small\">" +
				"              ※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーション側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき、ログに記載された期間にWebサーバが正常稼働していたかどうか等もご確認いただき、問題の有無をご判断ください。" +
				"            </p>" +
				"          </div>" +
				"          " +
				"          <div class=\"vulnerability\">" +
				"            <h3><a id=\"web\">Webサーバの設定不備を狙った攻撃の可能性</a></h3>" +
				"            <p>" +
				"              Webサーバの設定不備を狙った攻撃を受けている可能性があります。念のため、サーバの設定が意図したものになっている事を確認して下さい。<br/>" +
				"              <br/>本項目の検出基準について、下記に詳細を記述します。" +
				"            </p>" +
				"            <table class=\"result_table\">" +
				"              <tr>" +
				"                <th>対象となる設定不備</th>" +
				"                <th>攻撃判定基準</th>" +
				"              </tr>" +
				"              <tr>" +
				"                <td class=\"pattern\">PUTメソッドの設定不備</td>" +
				"                <td class=\"pattern\">Webサーバの応答コード</td>" +
				"              </tr>" +
				"              <tr>" +
				"                <td class=\"pattern\">FrontPage Server Extensionsの設定不備</td>" +
				"                <td class=\"pattern\">特定ファイルへの要求の有無</td>" +
				"              </tr>" +
				"              <tr>" +
				"                <td class=\"pattern\">Tomcatの設定不備</td>" +
				"                <td class=\"pattern\">特定ファイルへの要求の有無</td>" +
				"              </tr>" +
				"            </table>" +
				"          </div>" +
				"        </div>" +
				"        <!-- End of Class=\"vulnerability_optional\" block -->" +
 "</xsl:if>" +

//*****-------------------------ログ埋め込み部分--------------------------*********
				"      </div>" +
				"      <!-- End of Class=\"vulnerability_box\" block -->" +
 "<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">"+
				"      <div class=\"vulnerability_box\">" +
				"        <h2>解析結果ログ</h2>" +
				"        <div class=\"vulnerability_basic\">" +
				"          <div class=\"vulnerability\">" +
				"            <pre><xsl:value-of select=\"/KEKKA/LOG\" /></pre>" +
				"          </div>" +
				"        </div>" +
				"      </div>" +
				//****XSLTタグ****ヘッダタグ分岐終了
  "</xsl:if>"+
				"    </div>" +
				"    <div class=\"footer\">" +
				"      Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved" +
				"    </div>" +
				"  </div>" +
				"  </body>" +
				"  </html>" +
				"  <!-- テンプレート終了 -->" +
				"    </xsl:template>" +
				"</xsl:stylesheet>"
;

			}
		}

	/**
	 * データ項目取得処理
	 */
	@Override
	protected void getData(){
		//共通部データ取得　
		super.getData();

		// Each start or end date that reportInfo returns as null becomes "", so the setFormatDate
		// calls below never receive null for these four fields.
		appointmentStartDate	= (reportInfo.getAppointmentStartDate() != null ? reportInfo.getAppointmentStartDate() : "");
		appointmentEndDate		= (reportInfo.getAppointmentEndDate() != null ? reportInfo.getAppointmentEndDate() : "");
		// Taken as returned, with no null replacement, unlike the dates.
		accessFileName			= reportInfo.getAccessFileLogName();

		errorFileName 			= reportInfo.getErrorFileName();
		errorLogStartDate		= (reportInfo.getErrorStartDate() != null ? reportInfo.getErrorStartDate() : "");
		errorLogEndDate			= (reportInfo.getErrorEndDate() != null ? reportInfo.getErrorEndDate() : "");

		// Formatting runs only after the null replacement above. Doing it in the other order would
		// hand setFormatDate a null for any missing date.
		appointmentStartDate	= setFormatDate(appointmentStartDate);
		appointmentEndDate		= setFormatDate(appointmentEndDate);
		errorLogStartDate		= setFormatDate(errorLogStartDate);
		errorLogEndDate			= setFormatDate(errorLogEndDate);

		//ModSecurity検出数設定
		modSecDetectCount[0]	= srSql.getModSecDetectCount();
		modSecDetectCount[1]	= srOscmd.getModSecDetectCount();
		modSecDetectCount[2]	= srDt.getModSecDetectCount();
		modSecDetectCount[3]	= srXss.getModSecDetectCount();
		modSecDetectCount[4]	= srOther.getModSecDetectCount();

		// Adds all five slots into the running total. For example, counts of 3, 1, 0, 2 and 4 give
		// MODSECTOTALCOUNT 10, which includes the slot-4 value also shown as BESIDES.
		for(int i=0;i<modSecDetectCount.length;i++){
			modSecTotalDetectCount += modSecDetectCount[i];
		}

	}

	/**
	 * データ作成
	 */
	@Override
	protected Document createData() throws SystemException{
		// Locals start as null and are all assigned inside the try, so a VirtualMachineError at
		// any step leaves nothing half-returned.
		Document doc = null;
		List<Map<String,String>> list = null;
		HashMap<String,String> mapDataRoot = null;
		HashMap<String,String> mapDataItem = null;
		HashMap<String,String> mapDataItemDetails = null ;
		Map<String,String> mapData = null;

		try{
			// Three separate maps for the three kinds of element written: root fields, ITEM rows
			// and DETAILSITEM rows. Each map is reused across its own loop passes.
			mapDataRoot = new HashMap<String,String>();
			mapDataItem	 = new HashMap<String,String>();
			mapDataItemDetails   = new HashMap<String,String>();
			// Capacity 1 because every mapList2Doc call below is given a list holding exactly one
			// map; the list is cleared before each add.
			list = new ArrayList<Map<String,String>>(1);

			// Called before any field is read into the root map.
			getFiles();

			// Each key becomes a child name under KEKKA and must match the /KEKKA/... paths in the
			// stylesheet, or that value will not appear in the report.
			mapDataRoot.put("STATUS", getscanStatusItem());
			mapDataRoot.put("SCANDATE", getScanDate());
			mapDataRoot.put("FILES", accessFileName);
			mapDataRoot.put("ERRORFILE", errorFileName);
			// Each range is rendered as start, " - ", end. For example, a start of A and an end of
			// B give "A - B".
			mapDataRoot.put("APPOINTMENTDATE", appointmentStartDate + " " + "-" + " " + appointmentEndDate);
			mapDataRoot.put("ACCESSFILEDATE", accessFileStartDate + " " + "-" + " " + accessFileEndDate);
			mapDataRoot.put("ERRORFILEDATE", errorLogStartDate + " " + "-" + " " + errorLogEndDate);

			mapDataRoot.put("LEVEL", analysisLevel);
			// The stylesheet compares this string with '0' to hide both the consultation note and
			// the log section, so it must stay a plain decimal count.
			mapDataRoot.put("TOTALCOUNT", Integer.toString(getTotalDetectCount()));
			mapDataRoot.put("MODSECTOTALCOUNT", Integer.toString(modSecTotalDetectCount));
			// When the fifth entry's scanId is 5, its ITEM row shows "-" for MODSECCOUNT. This
			// value, shown in the separate "other classification" row, is where that count
			// appears.
			mapDataRoot.put("BESIDES", Integer.toString(modSecDetectCount[4]));

			//一番上のヘッダ　
			if(detectCount[5] > 0){
				// Flags are "1" or "" because the stylesheet tests each one with ='1'. Any other
				// non-empty value would also hide the matching warning line.
				mapDataRoot.put("IPADDRESS","1");
			}else{
				mapDataRoot.put("IPADDRESS","");
			}
			// Uses detectCount index 6; the IP flag above uses index 5.
			if(detectCount[6] > 0){
				mapDataRoot.put("NOTRECORDESQL","1");
			}else{
				mapDataRoot.put("NOTRECORDESQL","");
			}
			//Webサーバ関連の検出数がすべて0の場合はWEBSERVER値を空にする
			if(detectCount[8] > 0 || detectCount[9] > 0 || detectCount[10] > 0){
				// Set when any of detectCount indexes 8, 9 or 10 is positive. Index 7 is not
				// tested here.
				mapDataRoot.put("WEBSERVER","1");
			}else{
				mapDataRoot.put("WEBSERVER","");
			}
			// The stylesheet writes LOG through xsl:value-of inside pre, so the log is output as
			// text and its line breaks are kept.
			mapDataRoot.put("LOG", scanResultLog);

			// Collections.synchronizedMap returns a view backed by mapDataRoot, not a copy, so the
			// later clear and put on mapDataRoot also change what mapData sees.
			mapData = Collections.synchronizedMap(mapDataRoot);

			list.clear();
			list.add(mapData);
			// The first call passes null as the document and "" as the child name. Every later
			// call passes the returned doc back and assigns the result to doc again, so each call
			// builds on the previous one.
			doc = XmlUtil.mapList2Doc(null,"KEKKA","",list);


			//ITEM内データ作成
			for(int i=0;i<5;i++){
				// Five category rows. Every pass puts all five keys (LINK, NAME, COUNT,
				// MODSECCOUNT, ATTACKS), so no value from the previous category remains in the
				// reused map.
				mapDataItem.put("LINK", Integer.toString(scanId[i]));
				mapDataItem.put("NAME", scanName[i]);
				mapDataItem.put("COUNT", Integer.toString(detectCount[i]));
				//MODSECCOUNT
				if(scanId[i] != 5){
					mapDataItem.put("MODSECCOUNT", Integer.toString(modSecDetectCount[i]));
				}else{
					mapDataItem.put("MODSECCOUNT", "-");
				}
				//攻撃が成功した可能性が高い件数
				if(scanId[i] == 1 || attackCompletedCount[i] != 0){
					mapDataItem.put("ATTACKS", Integer.toString(attackCompletedCount[i]));
				}else{
					mapDataItem.put("ATTACKS", "-");
				}

				mapData = Collections.synchronizedMap(mapDataItem);

				list.clear();
				list.add(mapData);
				// Appended as an ITEM element under KEKKA, the node set the first xsl:for-each in
				// the stylesheet iterates.
				doc = XmlUtil.mapList2Doc(doc,"KEKKA","ITEM",list);
			}

			// Detail rows are emitted only at the '詳細' level, matching the stylesheet's own LEVEL
			// test. Calling equals on the literal also gives false rather than an exception when
			// analysisLevel is null.
			if("詳細".equals(analysisLevel)){
				//コンテンツ部作成
				for(int i=5;i<11;i++){

					// Indexes 5 through 10 give six rows, and the stylesheet expects LINK values 6
					// to 11 among them. All three keys are put on every pass, so the reused map
					// carries nothing over.
					mapDataItemDetails.put("LINK",Integer.toString(scanId[i]));
					mapDataItemDetails.put("NAME", scanName[i]);
					// The row with scanId 8 gets an empty COUNT; in the stylesheet LINK 8 is the
					// web-server link row. Other rows carry detectCount[i].
					if(scanId[i] != 8){
						mapDataItemDetails.put("COUNT", Integer.toString(detectCount[i]));
					}else{
						mapDataItemDetails.put("COUNT", "");
					}
					mapData = Collections.synchronizedMap(mapDataItemDetails);
					list.clear();
					list.add(mapData);
					// Appended as a DETAILSITEM element, the node set the stylesheet's detail
					// table iterates.
					doc = XmlUtil.mapList2Doc(doc,"KEKKA","DETAILSITEM",list);
				}
			}
			// Cleared so that this last call adds only LOGFILE under KEKKA, instead of writing all
			// the root fields again. The earlier mapData view of this map is also empty now, but
			// those fields are already in the document.
			mapDataRoot.clear();
			mapDataRoot.put("LOGFILE", getLogFileName());
			mapData = Collections.synchronizedMap(mapDataRoot);
			list.clear();
			list.add(mapData);
			doc = XmlUtil.mapList2Doc(doc,"KEKKA","",list);
			// The returned document holds the root fields, five ITEM elements, the DETAILSITEM
			// elements (six at the '詳細' level, otherwise none) and LOGFILE.
			return doc;
		}catch(VirtualMachineError e){
			// Only VirtualMachineError, such as running out of memory, is wrapped here, with this
			// class number and code 2. Other runtime exceptions leave the method unwrapped.
			throw new SystemException(e,ModSecurityReport_CLASSNO,2);
		}
	}
}
