/*
 * Turns finished log-analysis results into one report file. The constructor stores a summary
 * object and eleven per-pattern result objects. It picks a stylesheet: a built-in text one for the
 * text output type, or an inline XHTML one for any other type. It also derives a timestamped
 * report path and log name. makeReport then runs four steps in a fixed order: getData copies
 * values into fields and the parallel arrays, createData builds a DOM rooted at KEKKA, loadXslt
 * compiles the stylesheet into a Transformer, and createHtml writes the transformed result to the
 * report path. Failures are rethrown as SystemException with this class's number and a step
 * number.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.File;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.FileInfo;
import jp.go.mellavex.ilogscanner.common.XmlUtil;
import jp.go.mellavex.ilogscanner.common.XsltStyleText;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.w3c.dom.Document;

/**
 * Web ログ解析結果の出力を行うクラスです。
 * 
 */
public class ScannerReport {

	/***************************************************************************
	 * クラス番号（システムエラー用）
	 **************************************************************************/
	private static String ScannerReport_CLASSNO = "6";
	/**
	 * Class number passed as the second argument of every SystemException raised here. Each throw
	 * site adds its own step number: 1 constructor, 2 createData, 3 and 4 loadXslt, 5 and 6
	 * createHtml, 7 deleteXml.
	 */
	protected String SystemErrorPrint_CLASSNO = null;

	// XSLTデータ
	protected String xsltData;

	// ログ解析設定格納クラス
	private ScannerReportInfo sri = null;

	// 解析パターンSQL
	protected ScannerResult srSql = null;

	// 解析パターンOSコマンド
	protected ScannerResult srOscmd = null;

	// 解析パターンディレクトリトラバーサル
	protected ScannerResult srDt = null;

	// 解析パターンクロスサイトスクリプティング
	protected ScannerResult srXss = null;

	// 解析パターンその他
	protected ScannerResult srOther = null;

	// 解析パターン同一IPアドレス
	protected ScannerResult srIpAddress = null;

	// 解析パターンアクセスログに記録されないSQLインジェクション
	protected ScannerResult srNotRecordedSql = null;

	// 解析パターンWebサーバの設定不備を突いた攻撃
	protected ScannerResult srWebServer = null;

	// 解析パターンPUTメソッド
	protected ScannerResult srWebServerPut = null;

	// 解析パターンFrontPageServerExtensions
	protected ScannerResult srWebServerFrontPage = null;

	// 解析パターンTomcat
	protected ScannerResult srWebServerTomcatCat = null;

	// スキャナー出力ファイル
	private String scannerReportName;

	// 変換定義データ
	protected Transformer trans;

	// 出力フォルダ名
	private String outputPath;

	// スキャン状態
	protected int scanStatus;

	// 解析日時
	private String scanDate;

	// アクセスファイル名
	protected ArrayList<String> accessFileNames;

	// 検出数
	private int totalDetectCount;

	// 解析指定日付（開始）
	protected String appointmentStartDate = null;

	// 解析指定日付（終了）
	protected String appointmentEndDate = null;

	// アクセスファイル日時（開始）
	protected String accessFileStartDate = null;

	// アクセスファイル日時（終了）
	protected String accessFileEndDate = null;

	// 解析レベル
	protected String analysisLevel = null;

	// 解析ログ
	protected String scanResultLog = null;

	// 画面表示＆ログ出力用項目番号
	protected int[] scanId = new int[11];

	// 画面表示＆ログ出力用項目名
	protected String[] scanName = new String[11];

	// 画面表示＆ログ出力用検出数
	protected int[] detectCount = new int[11];

	// 攻撃成功件数
	protected int[] attackCompletedCount = new int[5];

	// 出力項目対象ファイル
	protected String files;

	// ログファイル名
	private String logFileName;

	// 出力タイプ
	protected int outputType;

	/**
	 * コンストラクタ
	 * 
	 * @param type
	 *            出力タイプ
	 * @param date
	 *            出力日時
	 * @param path
	 *            出力するディレクトリ
	 * @param scannerReportInfo
	 *            解析結果情報オブジェクト
	 * @param scannerResultSql
	 *            解析結果SQLオブジェクト
	 * @param scannerResultOscmd
	 *            解析結果OSコマンドオブジェクト
	 * @param scannerResultDt
	 *            解析結果ディレクトリ・トラバーサルオブジェクト
	 * @param scannerResultXss
	 *            解析結果クロスサイトスクリプティングオブジェクト
	 * @param scannerResultOther
	 *            解析結果その他オブジェクト
	 * @param scannerResultIpAddress
	 *            解析結果同一IPアドレスオブジェクト
	 * @param scannerNotRecordedSql
	 *            解析結果アクセスログに記録されないSQLインジェクションの兆候オブジェクト
	 * @param scannerWebServer
	 *            解析結果Webサーバの設定不備を突いた攻撃の可能性オブジェクト
	 * @param scannerWebServerPut
	 *            解析結果PUTメソッドオブジェクト
	 * @param scannerWebServerFrontPage
	 *            解析結果FrontPageServerExtensionsオブジェクト
	 * @param scannerWebServerTomcatCat
	 *            解析結果Tomcatオブジェクト
	 * @throws SystemException
	 */
	public ScannerReport(int type, Date date, String path,
			ScannerReportInfo scannerReportInfo, ScannerResult scannerResultSql,
			ScannerResult scannerResultOscmd, ScannerResult scannerResultDt,
			ScannerResult scannerResultXss, ScannerResult scannerResultOther,
			ScannerResult scannerResultIpAddress,
			ScannerResult scannerNotRecordedSql,
			ScannerResult scannerWebServer, ScannerResult scannerWebServerPut,
			ScannerResult scannerWebServerFrontPage,
			ScannerResult scannerWebServerTomcatCat) throws SystemException {

		// エラー番号の作成
		if (SystemErrorPrint_CLASSNO == null) {
			// The field starts out null, so this copies in the static class number "6" during
			// construction, before any throw site below can read it; a non-null value would be
			// left in place.
			SystemErrorPrint_CLASSNO = ScannerReport_CLASSNO;
		}

		// The same type value later picks both the stylesheet and the file extension, so the two
		// always agree.
		this.outputType = type;

		// Only stored here; its getters are first called in getData, when makeReport runs, not at
		// construction.
		setSri(scannerReportInfo);
		// The eleven result objects are stored as given, with no null checks. getData calls
		// getters on every one of them, so each must be non-null before makeReport is called.
		this.srSql = scannerResultSql;
		this.srOscmd = scannerResultOscmd;
		this.srDt = scannerResultDt;
		this.srXss = scannerResultXss;
		this.srOther = scannerResultOther;
		// From here on the objects fill indices 5 to 10 in getData, which become detail-table rows
		// rather than main-table rows.
		this.srIpAddress = scannerResultIpAddress;
		this.srNotRecordedSql = scannerNotRecordedSql;
		this.srWebServer = scannerWebServer;
		// These three fill indices 8 to 10; createData raises the WEBSERVER warning flag when any
		// of them has detections, and does not look at index 7 for it.
		this.srWebServerPut = scannerWebServerPut;
		this.srWebServerFrontPage = scannerWebServerFrontPage;
		this.srWebServerTomcatCat = scannerWebServerTomcatCat;

		// The report name first holds only a yyyyMMdd_HHmmss stamp of the given date, 15
		// characters of digits and one underscore. Only VirtualMachineError is caught here, as
		// step 1; a stylesheet with broken markup is not noticed until loadXslt compiles it.
		try {
			// スキャナー出力ファイルの設定
			setScannerReportName(new SimpleDateFormat("yyyyMMdd_HHmmss")
					.format(date));

			// 出力タイプ2はテキスト出力
			if (type == CommonConsts.OUTPUTTYPE_TEXT) {
				// Text output takes its stylesheet from XsltStyleText. Any other type uses the
				// inline XHTML stylesheet, which reads the KEKKA elements built by createData:
				// STATUS, SCANDATE, FILES, both date ranges, LEVEL, TOTALCOUNT, the three warning
				// flags, LOG, and the ITEM and DETAILSITEM rows. In those rows, LINK values '1' to
				// '5' and '6' to '8' link names to explanation anchors, and '9' to '11' are
				// indented.
				xsltData = XsltStyleText.xsltData;
			} else {
				// XSLTファイルの内容
				xsltData = "<?xml version=\"1.0\" encoding=\"shift_jis\"?>"
						+ "<xsl:stylesheet version=\"1.0\"                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"                xmlns=\"http://www.w3.org/1999/xhtml\">"
						+ "                  <xsl:template match=\"/\">  <!-- 結果ツリーの出力方法 -->  <xsl:output method=\"xml\" encoding=\"shift_jis\" indent=\"yes\"              doctype-public=\"-//W3C//DTD XHTML 1.1//EN\"              doctype-system=\"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\" />  <!-- テンプレート -->  <html xml:lang=\"ja\" xmlns=\"http://www.w3.org/1999/xhtml\">  <head>    <meta content=\"text/html; charset=shift_jis\" http-equiv=\"Content-Type\"/>    <title>iLogScanner 解析結果レポート</title>    <style type=\"text/css\"><xsl:text disable-output-escaping=\"yes\">&lt;!--</xsl:text>"
						+ "/*"
						+ "  * common"
						+ " */"
						+ "* {"
						+ "   margin: 0px;"
						+ "   padding: 0px;"
						+ "}"
						+ "body {"
						+ "   background-color:#FFFFFF;"
						+ "   color:#000000;"
						+ "   font-family:'Verdana',sans-serif;"
						+ "}"
						+ "h1 {"
						+ "   border-bottom: solid 2px #363;"
						+ "   padding-left: 5px;"
						+ "   font-weight: bold;"
						+ "   color: #363; }"
						+ "h2 {"
						+ "   border-bottom:1px dotted #FF6633;"
						+ "   border-left:5px solid #FF6633;"
						+ "   color:#FF6633;"
						+ "   font-size:140%;"
						+ "   font-weight:bold;"
						+ "   margin:1.5em 0px 1em;"
						+ "   padding:3px 0pt 3px 3px;"
						+ "   text-align:left;"
						+ "}"
						+ "h3 {"
						+ "   border-bottom:1px double #FF6633;"
						+ "   color:#FF6633;"
						+ "   font-size:100%;"
						+ "   font-weight:normal;"
						+ "   margin:0.5em 0px 0em 0.5em;"
						+ "   padding:3px 0pt 3px 3px;"
						+ "   text-align:left;"
						+ "}"
						+ "p {"
						+ "   margin:0.5em 1em;"
						+ "}"
						+ "/* * common class */"
						+ ".font_small {"
						+ "   font-size:80%;"
						+ "}"
						+ ".main { margin-left:1em;"
						+ "   width: 700px;"
						+ "}"
						+ ".header {"
						+ "   width:100%;"
						+ "   margin: 0 0 1em;"
						+ "}"
						+ ".footer {"
						+ "   height:50px;"
						+ "   margin-top: 1em;"
						+ "   border-top: solid 2px #363;"
						+ "   padding-left: 5px;"
						+ "   font-weight: normal;"
						+ "   font-size:70%;"
						+ "   color: #363;"
						+ "   text-align:right; }"
						+ "/*"
						+ " * alone page"
						+ " */"
						+ ".alone {"
						+ "   font-size:80%;"
						+ "   margin-left:1em;"
						+ "}"
						+ "/* * alone page result table */"
						+ ".result_summary {"
						+ "   margin: 0 0 1em;"
						+ "}"
						+ ".result_summary li {"
						+ "   list-style-type: square;"
						+ "   margin: 0px 20px 0px 0px;"
						+ "}"
						+ ".result_table {"
						+ "   margin-top: 0.2em;"
						+ "   margin-bottom: 1em;"
						+ "   border-collapse: collapse;"
						+ "   border: solid 1px #999;"
						+ "   font-size: 80%;"
						+ "   width: 80%;"
						+ "}"
						+ ".result_table caption {"
						+ "   margin-top: 1em;"
						+ "   margin-bottom: 2em;"
						+ "   text-align: left;"
						+ "}"
						+ ".result_table th {"
						+ "   height:40px;"
						+ "   background: #E6E6E6;"
						+ "   text-align: center;"
						+ "   white-space: nowrap;"
						+ "   border: solid 1px #999;"
						+ "   color: #666;"
						+ "}"
						+ ".result_table td {"
						+ "   border: solid 1px #999;"
						+ "   padding: 4px 6px;"
						+ "}"
						+ ".result_table td.pattern {"
						+ "   white-space: nowrap;"
						+ "}"
						+ ".result_table td.pattern2 {"
						+ "   white-space: nowrap;"
						+ "   padding: 0px 0px 0px 50px;"
						+ "}"
						+ ".result_table td.cnt, .result_table td.attack {"
						+ "   text-align: right;"
						+ "   white-space: nowrap;"
						+ "}"
						+ ".result_url {"
						+ "   margin-left:30px;"
						+ "}"
						+ "div.warning_box {"
						+ "   margin: 0.5em 0;"
						+ "   border: solid 1px #FF6464;"
						+ "} div.warning_box h3 {"
						+ "   margin: 0;"
						+ "   background: #FF6464;"
						+ "   padding: 5px 15px;"
						+ "   color: #FFF;"
						+ "}"
						+ "div.warning_box p {"
						+ "   margin: 0.5em;"
						+ "}"
						+ "div.warning_box ul {"
						+ "   margin: 0.5em 0.5em 0.5em 0.5em;"
						+ "}"
						+ "div.vulnerability {"
						+ "   margin: 0 0 20px 0;"
						+ "}"
						+ "div.vulnerability ul {"
						+ "   margin: 0.5em 0.5em 0.5em 2em;"
						+ "}"
						+ "div.vulnerability table {"
						+ "   margin-left: 1.5em;"
						+ "}"
						+ "<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>"
						+ "\n    </style>  </head>  <body>  <div class=\"main\">    <div class=\"header\">      <h1>iLogScanner - 解析結果レポート</h1>    </div>        <div class=\"alone\">      <div class=\"result\">        <h2>解析結果</h2>        <div class=\"result_summary\">          <ul>            <li>終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/></li>            <li>解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/></li>            <li>解析対象ファイル：<xsl:value-of select=\"/KEKKA/FILES\"/></li>            "
						+ "<li>解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>            "
						+ "<li>解析対象日付：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>            "
						+ "<li>解析レベル：<xsl:value-of select=\"/KEKKA/LEVEL\"/></li>            "
						+ "<li>検出数　　：  計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件</li>          "
						+ "</ul>        </div>                <div class=\"result_detail\">          検出したWebサイトへの攻撃について、下記に詳細を記述します。          "
						+ "<table class=\"result_table\">            <tr>              <th colspan=\"2\">検出対象脆弱性</th>              <th>攻撃があったと思われる件数</th>              <th>攻撃が成功した可能性の<br/>高い件数</th>            </tr><xsl:for-each select=\"/KEKKA/ITEM\">            <tr>              <td class=\"pattern\" colspan=\"2\">                <xsl:if test=\"LINK='1'\">                  <a href=\"#sql\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                <xsl:if test=\"LINK='2'\">                  <a href=\"#oscmd\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                <xsl:if test=\"LINK='3'\">                   <a href=\"#dt\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                <xsl:if test=\"LINK='4'\">                  <a href=\"#xss\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>                <xsl:if test=\"LINK='5'\">                  <a href=\"#other\"><xsl:apply-templates select=\"NAME\"/></a>                </xsl:if>              "
						+ "</td>              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>              "
						+ "<td class=\"attack\"><xsl:apply-templates select=\"ATTACKS\"/></td>            </tr></xsl:for-each>          "
						+ "</table>                    <br/><xsl:if test=\"/KEKKA/LEVEL='詳細'\">          詳細レベルで検出したWebサイトへの攻撃について、下記に詳細を記述します。<br/>          <table class=\"result_table\">            <tr>              <th>検出対象項目</th>              <th>攻撃があったと思われる件数</th>            </tr>  "
						+ "<xsl:for-each select=\"/KEKKA/DETAILSITEM\">            <tr>              <xsl:if test=\"LINK='6'\">              "
						+ "<td class=\"pattern\">                <a href=\"#ip\"><xsl:apply-templates select=\"NAME\"/></a>              "
						+ "</td>              </xsl:if>              <xsl:if test=\"LINK='7'\">              "
						+ "<td class=\"pattern\">                <a href=\"#notsql\"><xsl:apply-templates select=\"NAME\"/></a>              "
						+ "</td>              </xsl:if>              <xsl:if test=\"LINK='8'\">              "
						+ "<td class=\"pattern\">                <a href=\"#web\"><xsl:apply-templates select=\"NAME\"/></a>              "
						+ "</td>              </xsl:if>              <xsl:if test=\"LINK='9'\" >              "
						+ "<td class=\"pattern2\">                <xsl:apply-templates select=\"NAME\"/>              "
						+ "</td>              </xsl:if>              <xsl:if test=\"LINK='10'\">              "
						+ "<td class=\"pattern2\">                <xsl:apply-templates select=\"NAME\"/>              "
						+ "</td>              </xsl:if>              <xsl:if test=\"LINK='11'\">              "
						+ "<td class=\"pattern2\">                <xsl:apply-templates select=\"NAME\"/>              "
						+ "</td>              </xsl:if>              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>            </tr>  </xsl:for-each>          "
						+ "</table>            <xsl:if test=\"/KEKKA/IPADDRESS='1' or /KEKKA/NOTRECORDESQL='1' or /KEKKA/WEBSERVER='1' \">          "
						+ "<div class=\"warning_box\">            <h3>ご確認ください！</h3>            <ul>    <xsl:if test=\"/KEKKA/IPADDRESS='1'\">              "
						+ "・同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。<br />    </xsl:if>    <xsl:if test=\"/KEKKA/NOTRECORDESQL='1'\">              "
						+ "・アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。<br />    </xsl:if>    <xsl:if test=\"/KEKKA/WEBSERVER='1'\">              "
						+ "・Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。<br />    </xsl:if>            </ul>          "
						+ "</div>  </xsl:if></xsl:if><xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">          <div class=\"font_small\">            "
						+ "※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。<br/>          </div></xsl:if>        </div>       </div>      <!-- End of Class=\"result\" block -->            <div class=\"vulnerability_box\">        <h2>検出対象脆弱性の説明と対策</h2>                <div class=\"vulnerability_basic\">          <div class=\"vulnerability\">            <h3><a id=\"sql\">SQLインジェクション</a></h3>            <p>              「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。<br/>              <a href=\"http://www.vendor.example/security/vuln/vuln_contents/sql.html\" target=\"_blank\">http://www.vendor.example/security/vuln/vuln_contents/sql.html</a>            "
						+ "</p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              "
						+ "<a href=\"http://www.vendor.example/security/vuln/websecurity.html\" target=\"_blank\">http://www.vendor.example/security/vuln/websecurity.html</a><br/>              "
						+ "<a href=\"http://www.vendor.example/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.vendor.example/security/awareness/vendor/programmingv2/index.html</a>            "
						+ "</p>          </div>                    <div class=\"vulnerability\">            <h3><a id=\"oscmd\">OSコマンドインジェクション</a></h3>            <p>              "
						+ "「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサーバを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。<br/>              "
						+ "<a href=\"http://www.vendor.example/security/vuln/vuln_contents/oscmd.html\" target=\"_blank\">http://www.vendor.example/security/vuln/vuln_contents/oscmd.html</a>            "
						+ "</p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              "
						+ "<a href=\"http://www.vendor.example/security/vuln/websecurity.html\" target=\"_blank\">http://www.vendor.example/security/vuln/websecurity.html</a><br/>              "
						+ "<a href=\"http://www.vendor.example/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.vendor.example/security/awareness/vendor/programmingv2/index.html</a>            "
						+ "</p>          </div>                    <div class=\"vulnerability\">            <h3><a id=\"dt\">ディレクトリトラバーサル</a></h3>            <p>              「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレクトリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。<br/>              "
						+ "<a href=\"http://www.vendor.example/security/vuln/vuln_contents/dt.html\" target=\"_blank\">http://www.vendor.example/security/vuln/vuln_contents/dt.html</a>            "
						+ "</p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              "
						+ "<a href=\"http://www.vendor.example/security/vuln/websecurity.html\" target=\"_blank\">http://www.vendor.example/security/vuln/websecurity.html</a><br/>              "
						+ "<a href=\"http://www.vendor.example/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.vendor.example/security/awareness/vendor/programmingv2/index.html</a>            "
						+ "</p>          </div>                    <div class=\"vulnerability\">            <h3><a id=\"xss\">クロスサイトスクリプティング</a></h3>            <p>              「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーションが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスクリプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が行われてしまいます。<br/>            "
						+ "  <a href=\"http://www.vendor.example/security/vuln/vuln_contents/xss.html\" target=\"_blank\">http://www.vendor.example/security/vuln/vuln_contents/xss.html</a>            "
						+ "</p>            <p class=\"font_small\">対策URL:</p>            <p class=\"result_url font_small\">              "
						+ "<a href=\"http://www.vendor.example/security/vuln/websecurity.html\" target=\"_blank\">http://www.vendor.example/security/vuln/websecurity.html</a><br/>              "
						+ "<a href=\"http://www.vendor.example/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.vendor.example/security/awareness/vendor/programmingv2/index.html</a>            "
						+ "</p>          </div>                    <div class=\"vulnerability\">            <h3><a id=\"other\">その他</a></h3>            <p>              "
						+ "16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーションの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙ったものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それぞれの攻撃に応じた対策が必要になります。"
						+ "            </p>          </div>        </div>        <!-- End of Class=\"vulnerability_basic\" block -->        "
						+ "<xsl:if test=\"/KEKKA/LEVEL='詳細'\">        <div class=\"vulnerability_optional\">          "
						+ "<div class=\"vulnerability\">            <h3><a id=\"ip\">同一IPアドレスからの攻撃の可能性</a></h3>            <p>              "
						+ "同一のIPアドレスからの攻撃痕跡が大量に検出されています。念のため、システムが侵入、悪用されていないかご確認下さい。<br/>              <br/>本項目を検出した基準について、以下に記載します。            "
						+ "</p>            <table class=\"result_table\">              <tr>                <th>攻撃判定の条件</th>                "
						+ "<th>基準値</th>              </tr>              <tr>                <td class=\"pattern\">同一IPアドレスから同一URL（CGI、ASP、JSP等を含むWebアプリケーション全般）<br/>に対する攻撃痕跡が基準値に達している</td>                <td class=\"cnt\">30件以上</td>              "
						+ "</tr>              <tr>                <td class=\"pattern\">同一IPアドレスからの攻撃痕跡が一定件数に達している</td>                <td class=\"cnt\">100件以上</td>              "
						+ "</tr>            </table>          </div>                    <div class=\"vulnerability\">            <h3><a id=\"notsql\">アクセスログに記録されないSQLインジェクションの兆候</a></h3>            <p>              "
						+ "「アクセスログに記録されないSQLインジェクションの兆候」は、Webサーバが「SQLインジェクション」の攻撃の影響を受けている可能性を示すものです。同一IPアドレスから行われたリクエストに対するWebサーバからのエラー応答が、基準値に達しています。詳細ログより、該当アクセスログが示すWebアプリケーションを参照いただき、問題が生じていないかどうかご確認ください。<br/>              <br/>本項目の検出基準について、下記に詳細を記述します。            </p>            "
						+ "<ul>              <li>条件1：Webサーバの応答コードが5xx番台である</li>              <li>条件2：条件1を満たすリクエストが、同一IPアドレスにより行われている</li>              "
						+ "<li>条件3：条件2を満たすリクエストが既定時間(30分)内に既定回数(10回)以上行われている</li>            </ul>            <p class=\"font_small\">              "
						+ "※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーション側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき、ログに記載された期間にWebサーバが正常稼動していたかどうか等もご確認いただき、問題の有無をご判断ください。"
						+ "            </p>          </div>                    <div class=\"vulnerability\">            "
						+ "<h3><a id=\"web\">Webサーバの設定不備を狙った攻撃の可能性</a></h3>            <p>              "
						+ "Webサーバの設定不備を狙った攻撃を受けている可能性があります。念のため、サーバの設定が意図したものになっている事を確認して下さい。<br/>              <br/>本項目の検出基準について、下記に詳細を記述します。            "
						+ "</p>            <table class=\"result_table\">              <tr>                <th>対象となる設定不備</th>                <th>攻撃判定基準</th>              "
						+ "</tr>              <tr>                <td class=\"pattern\">PUTメソッドの設定不備</td>                <td class=\"pattern\">Webサーバの応答コード</td>              "
						+ "</tr>              <tr>                <td class=\"pattern\">FrontPage Server Extensionsの設定不備</td>                "
						+ "<td class=\"pattern\">特定ファイルへの要求の有無</td>              </tr>              <tr>                <td class=\"pattern\">Tomcatの設定不備</td>                "
						+ "<td class=\"pattern\">特定ファイルへの要求の有無</td>              </tr>            </table>          </div>        </div>        "
						+ "<!-- End of Class=\"vulnerability_optional\" block --></xsl:if>              </div>      "
						+ "<!-- End of Class=\"vulnerability_box\" block --><xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">      "
						+ "<div class=\"vulnerability_box\">        <h2>解析結果ログ</h2>        <div class=\"vulnerability_basic\">          "
						+ "<div class=\"vulnerability\">            <pre><xsl:value-of select=\"/KEKKA/LOG\" /></pre>          </div>        "
						+ "</div>      </div></xsl:if>    </div>    <div class=\"footer\">      "
						+ "Copyright(c) Example Organization. All rights reserved    </div>  </div>  "
						+ "</body>  </html>  <!-- テンプレート終了 -->    "
						+ "</xsl:template></xsl:stylesheet>";
			}

		} catch (VirtualMachineError vme) {
			// メモリ枯渇またはスタックオーバーフローで実行できません。
			throw new SystemException(vme, SystemErrorPrint_CLASSNO, 1);
		}

		// ログファイルの設定
		setLogFileName(getScannerReportName());

		// ファイルパスのセット
		setOutputPath(path);

		// スキャナー出力ファイルの設定
		if (type == CommonConsts.OUTPUTTYPE_TEXT) {
			// The bare stamp must be copied into the log name first, as done just above, because
			// this call replaces it with path + DIR_SEP + the fixed prefix + stamp + ".txt".
			setScannerReportName(path + CommonConsts.DIR_SEP
					+ "iLogScanner_"
					+ getScannerReportName() + "." + "txt");
		} else {
			// Every non-text type gets ".html", matching the XHTML stylesheet chosen above;
			// createHtml later writes to exactly this path.
			setScannerReportName(path + CommonConsts.DIR_SEP
					+ "iLogScanner_"
					+ getScannerReportName() + "." + "html");
		}
	}

	/**
	 * getScannerReportNameメソッド
	 * 
	 * @return スキャナ出力ファイル
	 */
	public String getScannerReportName() {
		// During construction this is the bare timestamp; once the constructor returns it is the
		// full report path that createHtml writes to.
		return scannerReportName;
	}

	/**
	 * スキャン結果を出力します。
	 */
	public void makeReport() throws SystemException {

		// getData must run first, because createData reads the fields and arrays it fills.
		// loadXslt does not depend on the document. Both the document and the Transformer in trans
		// must exist before createHtml.
		Document doc;

		// Without this step, createData would see default zeros and nulls, and getFiles would fail
		// on a null accessFileNames list.
		getData();

		// The returned document is handed only to createHtml; no file is written in this step.
		doc = createData();

		// Sets trans from xsltData, so each report compiles its stylesheet afresh.
		loadXslt();

		// HTML生成
		createHtml(doc);
	}

	/**
	 * データの取得
	 */
	protected void getData() {
		// スキャンステータス
		this.scanStatus = getSri().getScanStatus();

		// スキャン日時
		setScanDate(getSri().getScanDate());

		// スキャン対象ファイル名
		this.accessFileNames = getSri().getAccessFileName();

		// 解析指定日付（開始）
		this.appointmentStartDate = getSri().getAppointmentStartDate();

		// 解析指定日付（終了）
		this.appointmentEndDate = getSri().getAppointmentEndDate();

		// アクセスファイル日時（開始）
		this.accessFileStartDate = getSri().getObjectStartDate();

		// アクセスファイル日時（終了）
		this.accessFileEndDate = getSri().getObjectEndDate();

		// 解析レベル
		this.analysisLevel = getSri().getAnalysisLevel();

		// 解析ログ
		this.scanResultLog = getSri().getScanResultLog();

		// トータル検出数
		setTotalDetectCount(getSri().getTotalDetectCount());

		// 項番の設定
		this.scanId[0] = this.srSql.getScanId();
		// Index order must stay as written. createData turns 0 to 4 into ITEM rows and 5 to 10
		// into DETAILSITEM rows, and checks indices 5, 6, 8, 9 and 10 by position for the warning
		// flags.
		this.scanId[1] = this.srOscmd.getScanId();
		this.scanId[2] = this.srDt.getScanId();
		this.scanId[3] = this.srXss.getScanId();
		this.scanId[4] = this.srOther.getScanId();
		this.scanId[5] = this.srIpAddress.getScanId();
		this.scanId[6] = this.srNotRecordedSql.getScanId();
		this.scanId[7] = this.srWebServer.getScanId();
		this.scanId[8] = this.srWebServerPut.getScanId();
		this.scanId[9] = this.srWebServerFrontPage.getScanId();
		this.scanId[10] = this.srWebServerTomcatCat.getScanId();

		// 項目の設定
		this.scanName[0] = this.srSql.getScanName();
		// Names go into the NAME element that each table row prints.
		this.scanName[1] = this.srOscmd.getScanName();
		this.scanName[2] = this.srDt.getScanName();
		this.scanName[3] = this.srXss.getScanName();
		this.scanName[4] = this.srOther.getScanName();
		this.scanName[5] = this.srIpAddress.getScanName();
		this.scanName[6] = this.srNotRecordedSql.getScanName();
		this.scanName[7] = this.srWebServer.getScanName();
		this.scanName[8] = this.srWebServerPut.getScanName();
		this.scanName[9] = this.srWebServerFrontPage.getScanName();
		this.scanName[10] = this.srWebServerTomcatCat.getScanName();

		// 検出数の設定
		this.detectCount[0] = this.srSql.getDetectCount();
		// Besides filling COUNT, the counts at 5, 6 and 8 to 10 decide the IPADDRESS,
		// NOTRECORDESQL and WEBSERVER flags.
		this.detectCount[1] = this.srOscmd.getDetectCount();
		this.detectCount[2] = this.srDt.getDetectCount();
		this.detectCount[3] = this.srXss.getDetectCount();
		this.detectCount[4] = this.srOther.getDetectCount();
		this.detectCount[5] = this.srIpAddress.getDetectCount();
		this.detectCount[6] = this.srNotRecordedSql.getDetectCount();
		this.detectCount[7] = this.srWebServer.getDetectCount();
		this.detectCount[8] = this.srWebServerPut.getDetectCount();
		this.detectCount[9] = this.srWebServerFrontPage.getDetectCount();
		this.detectCount[10] = this.srWebServerTomcatCat.getDetectCount();

		// 攻撃成功件数
		this.attackCompletedCount[0] = this.srSql.getAttackCompletedCount();
		// This array has five slots, so only the five basic patterns are read; detail rows have no
		// attack column.
		this.attackCompletedCount[1] = this.srOscmd.getAttackCompletedCount();
		this.attackCompletedCount[2] = this.srDt.getAttackCompletedCount();
		this.attackCompletedCount[3] = this.srXss.getAttackCompletedCount();
		this.attackCompletedCount[4] = this.srOther.getAttackCompletedCount();
	}

	/**
	 * XML作成 検索結果文字列をもとにXMLデータを作成します。
	 * 
	 * @throws SystemException
	 */
	protected Document createData() throws SystemException {
		// Builds the document in three stages through XmlUtil.mapList2Doc, each time handing it a
		// one-element list. First come the root values under KEKKA with an empty child name. Next
		// come five ITEM rows and six DETAILSITEM rows. Last comes a map holding only LOGFILE,
		// again with an empty child name. Keys and element names must match the XPath expressions
		// in the stylesheet.
		String status = null;
		Document doc = null;
		// One list is reused for every call; it is cleared and refilled so each call sees exactly
		// one map.
		List<Map> list = null;
		HashMap mapDataRoot = null;
		HashMap mapDataItem = null;
		HashMap mapDataItemDetails = null;
		Map mapData = null;
		int i = 0;

		// Only VirtualMachineError is caught, as step 2; other runtime exceptions thrown inside
		// pass through unchanged.
		try {
			// XMLデータ用のMapを生成
			mapDataRoot = new HashMap();
			// The two item maps are reused across loop passes. Every key they hold is overwritten
			// on each pass, so no value carries from one row into the next.
			mapDataItem = new HashMap();
			mapDataItemDetails = new HashMap();
			list = new ArrayList<Map>(1);

			// 終了ステータスの項目取得
			status = getscanStatusItem();
			// 項目名を取り出す結果のセット
			getFiles();

			// ルート要素を定義 レコード変数:キーnamesで取り出す文字列を登録
			mapDataRoot.put("STATUS", status);
			// STATUS, fetched just above, is null when the scan status is neither 1 nor 2.
			// getFiles also ran just above, so files is filled here, and the log name has gained
			// its prefix and ".log".
			mapDataRoot.put("SCANDATE", getScanDate());
			mapDataRoot.put("FILES", files);

			// Null dates become empty strings, so setFormatDate always gets a string and the range
			// prints blanks rather than the word null.
			if (this.appointmentStartDate == null) {
				this.appointmentStartDate = "";
			}
			if (this.appointmentEndDate == null) {
				this.appointmentEndDate = "";
			}

			// Overwrites the fields themselves with the reformatted text. A date that cannot be
			// parsed turns into an empty string.
			this.appointmentStartDate = setFormatDate(this.appointmentStartDate);
			this.appointmentEndDate = setFormatDate(this.appointmentEndDate);

			// The range is start + " - " + end. Both dates empty gives " - ", and a start date
			// alone gives that date followed by " - ".
			mapDataRoot.put("APPOINTMENTDATE", this.appointmentStartDate + " "
					+ "-" + " " + this.appointmentEndDate);

			// Same null-to-empty rule as the requested dates, for the dates found in the access
			// files.
			if (this.accessFileStartDate == null) {
				this.accessFileStartDate = "";
			}
			if (this.accessFileEndDate == null) {
				this.accessFileEndDate = "";
			}

			// Same reformatting; a failed parse leaves an empty side in the range.
			this.accessFileStartDate = setFormatDate(this.accessFileStartDate);
			this.accessFileEndDate = setFormatDate(this.accessFileEndDate);

			// Built as start + " - " + end, exactly like APPOINTMENTDATE.
			mapDataRoot.put("ACCESSFILEDATE", this.accessFileStartDate + " "
					+ "-" + " " + this.accessFileEndDate);

			// The stylesheet compares LEVEL with a fixed Japanese word for detailed. Only that
			// exact text shows the detail table, the warning box and the optional explanations.
			mapDataRoot.put("LEVEL", this.analysisLevel);
			// Written as text. The stylesheet shows its advisory note and the log section only
			// when this is not "0".
			mapDataRoot.put("TOTALCOUNT", Integer
					.toString(getTotalDetectCount()));

			// Each flag is "1" or empty. The stylesheet tests for '1' inside the detail-level
			// block, so an empty value just omits that warning line.
			if (this.detectCount[5] > 0) {
				mapDataRoot.put("IPADDRESS", "1");
			} else {
				mapDataRoot.put("IPADDRESS", "");
			}

			// Detections at index 6 alone decide this flag.
			if (this.detectCount[6] > 0) {
				mapDataRoot.put("NOTRECORDESQL", "1");
			} else {
				mapDataRoot.put("NOTRECORDESQL", "");
			}

			// Any detection at index 8, 9 or 10 sets WEBSERVER. For example, counts 0, 2 and 0
			// give "1", while all zeros give empty.
			if (this.detectCount[8] > 0 || this.detectCount[9] > 0
					|| this.detectCount[10] > 0) {
				mapDataRoot.put("WEBSERVER", "1");
			} else {
				mapDataRoot.put("WEBSERVER", "");
			}

			// 解析結果ログの追加
			mapDataRoot.put("LOG", this.scanResultLog);

			// HashMap を同期化します。
			mapData = Collections.synchronizedMap(mapDataRoot);

			// データセット
			list.add(mapData);

			// データを埋め込んだXML文字列を作成します。
			doc = XmlUtil.mapList2Doc(null, "KEKKA", "",
					list);

			// 検出数の入力
			for (i = 0; i < 5; i++) {
				// Each basic pattern becomes one ITEM. LINK carries its scanId as text, which the
				// stylesheet matches against '1' to '5' to pick the anchor.
				mapDataItem.put("LINK", Integer.toString(this.scanId[i]));
				mapDataItem.put("NAME", this.scanName[i]);
				mapDataItem
						.put("COUNT", Integer.toString(this.detectCount[i]));
				// 項目1以外で攻撃成功件数が0件の場合は「-」を表示する
				if (this.scanId[i] == 1
						|| this.attackCompletedCount[i] != 0) {
					// The number is shown when the id is 1 or the count is nonzero, otherwise a
					// dash. For example, id 3 with 0 gives "-", id 1 with 0 gives "0", and id 2
					// with 4 gives "4".
					mapDataItem.put("ATTACKS", Integer
							.toString(this.attackCompletedCount[i]));
				} else {
					mapDataItem.put("ATTACKS", "-");
				}

				// HashMap を同期化します。
				mapData = Collections.synchronizedMap(mapDataItem);

				// データセット
				list.clear();
				// The document returned by each call is passed into the next, together with this
				// single row.
				list.add(mapData);

				// ITEM要素を定義して結果コードXMLデータを追加します。
				doc = XmlUtil.mapList2Doc(doc, "KEKKA",
						"ITEM", list);
			}

			// Indices 5 to 10 become DETAILSITEM rows, shown only at the detailed level.
			for (i = 5; i < 11; i++) {
				mapDataItemDetails.put("LINK", Integer.toString(this.scanId[i]));
				mapDataItemDetails.put("NAME", this.scanName[i]);
				// 項目8（Webサーバの設定不備）は件数を表示しない
				if (this.scanId[i] != 8) {
					// The row whose id is 8 gets an empty COUNT, so its count cell is blank. Every
					// other detail row shows its count, including zero.
					mapDataItemDetails.put("COUNT", Integer
							.toString(this.detectCount[i]));
				} else {
					mapDataItemDetails.put("COUNT", "");
				}

				// HashMap を同期化します。
				mapData = Collections.synchronizedMap(mapDataItemDetails);

				// データセット
				list.clear();
				list.add(mapData);

				// DETAILSITEM要素を定義して結果コードXMLデータを追加します。
				doc = XmlUtil.mapList2Doc(doc, "KEKKA",
						"DETAILSITEM", list);
			}

			// Cleared after the root values were used, so the last call carries only LOGFILE.
			mapDataRoot.clear();

			// ログファイルの名前設定
			mapDataRoot.put("LOGFILE", getLogFileName());

			// HashMap を同期化します。
			mapData = Collections.synchronizedMap(mapDataRoot);

			// データセット
			list.clear();
			list.add(mapData);

			// LOGFILE goes in after all rows; no template in the inline stylesheet selects it.
			doc = XmlUtil.mapList2Doc(doc, "KEKKA", "", list);

		} catch (VirtualMachineError vme) {
			// メモリ枯渇またはスタックオーバーフローで実行できません。
			throw new SystemException(vme, SystemErrorPrint_CLASSNO, 2);
		}
		return doc;
	}

	/**
	 * XMLデータをファイルに出力します。
	 * 
	 * @param doc
	 *            XMLデータ
	 * @throws SystemException
	 */
	private void createXml(Document doc) throws SystemException {
		// Serialises the document with XmlUtil and passes it to FileInfo.writeAppend for
		// DocXmlStr.xml in the output directory. deleteXml removes a file of that same name.
		String buffer = null;

		// データを埋め込んだXML文字列を作成します。
		buffer = XmlUtil.doc2XmlStr(doc);

		// 結果XMLをファイルに追記します。
		FileInfo.writeAppend(getOutputPath() + CommonConsts.DIR_SEP
				+ "DocXmlStr.xml", buffer);
	}

	/**
	 * XSLTを読み込みます。
	 */
	protected void loadXslt() throws SystemException {
		// TransformerFactoryを生成
		TransformerFactory trfactory = TransformerFactory.newInstance();

		// The stylesheet is compiled from the in-memory string. Any Exception, malformed markup
		// included, becomes step 3 with a fixed stylesheet file name, and VirtualMachineError
		// becomes step 4.
		try {
			// XSLTの読み込み
			StringReader strReader = new StringReader(xsltData);
			// Kept in trans for createHtml; every call replaces it with a new Transformer.
			this.trans = trfactory.newTransformer(new StreamSource(strReader));
			strReader.close();
		} catch (Exception e) {
			// XSL情報の読み込みに失敗しました。
			throw new SystemException(e, SystemErrorPrint_CLASSNO, 3,
					"ipalogscanner_result.xsl");

		} catch (VirtualMachineError vme) {
			// メモリ枯渇またはスタックオーバーフローで実行できません。
			throw new SystemException(vme, SystemErrorPrint_CLASSNO, 4);
		}
	}

	/**
	 * 結果をHTML生成します。
	 * 
	 * @param doc
	 *            XMLデータ
	 */
	protected void createHtml(Document doc) throws SystemException {

		// StreamResult(String) treats the report path as a system id, so output goes to that file.
		// trans must already be set by loadXslt. Failures become step 5 with the path, and
		// VirtualMachineError becomes step 6.
		try {
			// 構造化データを変換して、結果ツリーを作成します。
			this.trans.transform(new DOMSource(doc), new StreamResult(
					getScannerReportName()));
		} catch (Exception e) {
			// HTML情報の生成に失敗しました。スキャナ出力ファイル：
			throw new SystemException(e, SystemErrorPrint_CLASSNO, 5,
					getScannerReportName());

		} catch (VirtualMachineError vme) {
			// メモリ枯渇またはスタックオーバーフローで実行できません。
			throw new SystemException(vme, SystemErrorPrint_CLASSNO, 6);
		}
	}

	/**
	 * XMLファイルを削除します。
	 */
	private void deleteXml() throws SystemException {
		// File.delete reports a missing file by returning false rather than throwing, and that
		// result is not checked. Only VirtualMachineError is caught, as step 7.
		try {
			File file = new File(getOutputPath() + CommonConsts.DIR_SEP
					+ "DocXmlStr.xml");
			// ファイルの削除
			file.delete();
		} catch (VirtualMachineError vme) {
			// メモリ枯渇またはスタックオーバーフローで実行できません。
			throw new SystemException(vme, SystemErrorPrint_CLASSNO, 7);
		}

	}

	/**
	 * getscanStatusItemメソッド
	 * 
	 * @return 項目名
	 */
	protected String getscanStatusItem() {
		// Status 1 maps to the word for completed and 2 to the word for aborted. Any other value
		// leaves null, which createData puts into STATUS as is.
		String statusItem = null;
		// 表示項目名のセット
		switch (this.scanStatus) {
		// 完了
		case 1:
			statusItem = "完了";
			break;
		// 中止
		case 2:
			statusItem = "中止";
			break;
		default:
			break;
		}
		return statusItem;
	}

	/**
	 * getFilesメソッド
	 */
	public void getFiles() {
		// Starts from an empty string, so an empty list, or a null first entry, gives an empty
		// files value.
		files = "";
		// 項目名をセットする
		if (this.accessFileNames.size() > 0
				&& this.accessFileNames.get(0) != null) {
			// Joins every entry with ", ". For example, a.log, b.log and c.log give "a.log, b.log,
			// c.log".
			files = this.accessFileNames.get(0).toString();
			for (int i = 1; i < this.accessFileNames.size(); i++) {
				// The log name is then wrapped as prefix + current name + ".log". The wrap applies
				// to whatever the name already holds, so each call adds another prefix and
				// extension; createData makes the one call per report.
				files = files.concat(", " + this.accessFileNames.get(i));
			}
		}

		// ログファイル名の設定
		setLogFileName("iLogScanner_" + getLogFileName()
				+ "." + "log");
	}

	/**
	 * setFormatDateメソッド
	 * 
	 * @return dateString 日付
	 */
	public String setFormatDate(String dateString) {
		// Parses with the default locale's default date style and rewrites the result as
		// yyyy/MM/dd. Empty input comes back unchanged and unparseable input comes back empty, so
		// ParseException never reaches the caller. createData swaps null for empty before calling.
		Date date;
		try {
			if (!"".equals(dateString)) {
				date = DateFormat.getDateInstance().parse(dateString);
				dateString = new SimpleDateFormat("yyyy/MM/dd")
						.format(date);
			}
			return dateString;
		} catch (ParseException e) {
			return "";
		}
	}

	/**
	 * setScannerReportNameメソッド
	 * 
	 * @param scannerReportName
	 *            結果ファイル名
	 */
	public void setScannerReportName(String scannerReportName) {
		// Holds the bare stamp during construction and the full report path after it.
		this.scannerReportName = scannerReportName;
	}

	/**
	 * setLogFileNameメソッド
	 * 
	 * @param logFileName
	 *            結果ログファイル名
	 */
	public void setLogFileName(String logFileName) {
		// Set twice per report: to the bare stamp by the constructor, then to the wrapped name by
		// getFiles.
		this.logFileName = logFileName;
	}

	/**
	 * getLogFileName メソッド
	 * 
	 * @return 結果ログファイル名
	 */
	public String getLogFileName() {
		return logFileName;
	}

	/**
	 * setOutputPath メソッド
	 * 
	 * @param outputPath 出力パス
	 */
	public void setOutputPath(String outputPath) {
		// Both the report path and the DocXmlStr.xml path are built from this directory plus
		// DIR_SEP.
		this.outputPath = outputPath;
	}

	/**
	 * getOutputPath メソッド
	 * 
	 * @return path 出力パス
	 */
	public String getOutputPath() {
		return this.outputPath;
	}

	/**
	 * setSri メソッド
	 * 
	 * @param sri 解析結果情報
	 */
	public void setSri(ScannerReportInfo sri) {
		this.sri = sri;
	}

	/**
	 * getSri メソッド
	 * 
	 * @return sri 解析結果情報
	 */
	public ScannerReportInfo getSri() {
		// getData reads every summary value through this getter, so it must not return null by
		// then.
		return this.sri;
	}

	/**
	 * setScanDate メソッド
	 * 
	 * @param scanDate スキャン日時
	 */
	public void setScanDate(String scanDate) {
		this.scanDate = scanDate;
	}

	/**
	 * getScanDate メソッド
	 * 
	 * @return scanDate スキャン日時
	 */
	public String getScanDate() {
		// Copied from the summary object in getData and written to SCANDATE as given, without
		// reformatting.
		return this.scanDate;
	}

	/**
	 * setTotalDetectCount メソッド
	 * 
	 * @param totalDetectCount 検出数
	 */
	public void setTotalDetectCount(int totalDetectCount) {
		this.totalDetectCount = totalDetectCount;
	}

	/**
	 * getTotalDetectCount メソッド
	 * 
	 * @return totalDetectCount 検出数
	 */
	public int getTotalDetectCount() {
		// Copied from the summary object in getData, not summed from detectCount, so it can differ
		// from the row totals.
		return this.totalDetectCount;
	}

}
