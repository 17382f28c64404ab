/*
 * Builds an XSLT 1.0 stylesheet as one string and prints it to standard output, so a run of this
 * test shows the report stylesheet text. The stylesheet has a single template on the document root
 * that writes an XHTML page. The page holds embedded CSS, a summary list and result tables filled
 * from elements under /KEKKA, fixed explanation sections with anchor targets, and a log section.
 * Several xsl:if blocks open in one append call and close many calls later, so the order of the
 * appends carries the nesting. Nothing is parsed, transformed or asserted; the test fails only if
 * an exception is thrown.
 */
package jp.go.mellavex.ilogscanner.common;

import org.junit.Test;

public class ModSecurityXsltStyleTest {

	/**
	 * JUnit 4 finds this method through the annotation. It takes no fixture or input, so the
	 * outcome is judged by reading the printed text rather than by any check in the code.
	 */
	@Test
	public void XsltStyleTest() {
		
		
		// No piece adds a line separator except the one after the closing CSS comment marker, so
		// the printed stylesheet is almost one long line. The spaces at the start of the pieces
		// are what keep attributes and words apart once the pieces are joined.
		final StringBuilder retBuf = new StringBuilder();

		// The XML declaration has to be the very first text of the output for a parser to accept
		// it, so nothing may be appended before this piece. It names shift_jis, but System.out
		// encodes characters with its own charset, which this code does not set. The printed bytes
		// match the declaration only when that charset is shift_jis.
		retBuf.append("<?xml version=\"1.0\" encoding=\"shift_jis\"?>");
		// The stylesheet start tag is split across three appends. The run of spaces at the start
		// of the next two pieces is the only separator between attributes. Trimming it would give
		// version="1.0"xmlns:xsl=..., which an XML parser rejects.
		retBuf.append("<xsl:stylesheet version=\"1.0\"");
		retBuf.append("                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"");
		// The default namespace is XHTML, so every unprefixed literal element below, such as html,
		// div and table, is written into the XHTML namespace in the result.
		retBuf.append("                xmlns=\"http://www.w3.org/1999/xhtml\">");
		// The processor ignores comments inside a stylesheet and does not copy them to the result
		// page. The same holds for the End of block comments further down; writing a comment into
		// the output would need xsl:comment.
		retBuf.append("  <!-- 結果ツリーの出力方法 -->");
		// Output is serialized as indented XML, with the XHTML 1.1 doctype taken from the next two
		// pieces. As with the stylesheet tag, the leading spaces keep these attributes apart.
		retBuf.append("  <xsl:output method=\"xml\" encoding=\"shift_jis\" indent=\"yes\"");
		retBuf.append("              doctype-public=\"-//W3C//DTD XHTML 1.1//EN\"");
		retBuf.append("              doctype-system=\"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\" />");
		// This is the only template, and it matches the document root, so the whole page is
		// produced in one pass and every data lookup below uses an absolute path from /KEKKA.
		// Input whose root is not KEKKA still yields the page, with every value empty, no loop
		// rows, and every xsl:if false.
		retBuf.append("                  <xsl:template match=\"/\">");
		retBuf.append("  <!-- テンプレート -->");
		// From here to the closing html tag, content is copied as literal result elements, with
		// xsl instructions spliced in where data is needed.
		retBuf.append("  <html xml:lang=\"ja\" xmlns=\"http://www.w3.org/1999/xhtml\">");
		retBuf.append("  <head>");
		// The charset here repeats the shift_jis encoding set in xsl:output, so the serializer and
		// the browser read the page the same way only while both say the same.
		retBuf.append("    <meta content=\"text/html; charset=shift_jis\" http-equiv=\"Content-Type\"/>");
		retBuf.append("    <title>iLogScanner 解析結果レポート</title>");
		// This is written as "&lt;" because a bare "<" would make the stylesheet malformed.
		// disable-output-escaping makes the processor emit it as a raw "<". It pairs with the raw
		// "-->" at line 173, which wraps the CSS.
		retBuf.append("    <style type=\"text/css\"><xsl:text disable-output-escaping=\"yes\">&lt;!--</xsl:text>");
		retBuf.append("/*");
		retBuf.append("  * common");
		retBuf.append(" */");
		retBuf.append("* {");
		retBuf.append("   margin: 0px;");
		retBuf.append("   padding: 0px;");
		retBuf.append("}");
		retBuf.append("body {");
		retBuf.append("   background-color:#FFFFFF;");
		retBuf.append("   color:#000000;");
		retBuf.append("   font-family:'Verdana',sans-serif;");
		retBuf.append("}");
		retBuf.append("h1 {");
		retBuf.append("   border-bottom: solid 2px #363;");
		retBuf.append("   padding-left: 5px;");
		retBuf.append("   font-weight: bold;");
		retBuf.append("   color: #363; ");
		retBuf.append("}");
		retBuf.append("h2 {");
		retBuf.append("   border-bottom:1px dotted #FF6633;");
		retBuf.append("   border-left:5px solid #FF6633;");
		retBuf.append("   color:#FF6633;");
		retBuf.append("   font-size:140%;");
		retBuf.append("   font-weight:bold;");
		retBuf.append("   margin:1.5em 0px 1em;");
		retBuf.append("   padding:3px 0pt 3px 3px;");
		retBuf.append("   text-align:left;");
		retBuf.append("}");
		retBuf.append("h3 {");
		retBuf.append("   border-bottom:1px double #FF6633;");
		retBuf.append("   color:#FF6633;");
		retBuf.append("   font-size:100%;");
		retBuf.append("   font-weight:normal;");
		retBuf.append("   margin:0.5em 0px 0em 0.5em;");
		retBuf.append("   padding:3px 0pt 3px 3px;");
		retBuf.append("   text-align:left;");
		retBuf.append("}");
		retBuf.append("p {");
		retBuf.append("   margin:0.5em 1em;");
		retBuf.append("}");
		retBuf.append("/*");
		retBuf.append(" * common class");
		retBuf.append(" */");
		retBuf.append(".font_small {");
		retBuf.append("   font-size:80%;");
		retBuf.append("}");
		// .main gives the 700px column that holds the whole page body; the header, alone and
		// footer blocks all sit inside it.
		retBuf.append(".main { margin-left:1em;");
		retBuf.append("   width: 700px;");
		retBuf.append("}");
		retBuf.append(".header {");
		retBuf.append("   width:100%;");
		retBuf.append("   margin: 0 0 1em;");
		retBuf.append("}");
		retBuf.append(".footer {");
		retBuf.append("   height:50px;");
		retBuf.append("   margin-top: 1em;");
		retBuf.append("   border-top: solid 2px #363;");
		retBuf.append("   padding-left: 5px;");
		retBuf.append("   font-weight: normal;");
		retBuf.append("   font-size:70%;");
		retBuf.append("   color: #363;");
		retBuf.append("   text-align:right; ");
		retBuf.append("}");
		retBuf.append("/*");
		retBuf.append(" * alone page");
		retBuf.append(" */");
		retBuf.append(".alone {");
		retBuf.append("   font-size:80%;");
		retBuf.append("   margin-left:1em;");
		retBuf.append("}");
		retBuf.append("/*");
		retBuf.append(" * alone page result table");
		retBuf.append(" */");
		retBuf.append(".result_summary {");
		retBuf.append("   margin: 0 0 1em;");
		retBuf.append("}");
		retBuf.append(".result_summary li {");
		retBuf.append("   list-style-type: square;");
		retBuf.append("   margin: 0px 20px 0px 0px;");
		retBuf.append("}");
		retBuf.append(".result_table {");
		retBuf.append("   margin-top: 0.2em;");
		retBuf.append("   margin-bottom: 1em;");
		retBuf.append("   border-collapse: collapse;");
		retBuf.append("   border: solid 1px #999;");
		retBuf.append("   font-size: 80%;");
		retBuf.append("   width: 80%;");
		retBuf.append("}");
		retBuf.append(".result_table caption {");
		retBuf.append("   margin-top: 1em;");
		retBuf.append("   margin-bottom: 2em;");
		retBuf.append("   text-align: left;");
		retBuf.append("}");
		retBuf.append(".result_table th {");
		retBuf.append("   height:40px;");
		retBuf.append("   background: #E6E6E6;");
		retBuf.append("   text-align: center;");
		retBuf.append("   white-space: nowrap;");
		retBuf.append("   border: solid 1px #999;");
		retBuf.append("   color: #666;");
		retBuf.append("}");
		retBuf.append(".result_table td {");
		retBuf.append("   border: solid 1px #999;");
		retBuf.append("   padding: 4px 6px;");
		retBuf.append("}");
		retBuf.append(".result_table td.pattern {");
		retBuf.append("   white-space: nowrap;");
		retBuf.append("}");
		// pattern2 indents a name with 50px of left padding. The detail table uses it for the
		// unlinked LINK values 9 to 11, so those names appear indented.
		retBuf.append(".result_table td.pattern2 {");
		retBuf.append("   white-space: nowrap;");
		retBuf.append("   padding: 0px 0px 0px 50px;");
		retBuf.append("}");
		// Both number classes are right-aligned and kept on one line; cnt and attack are the
		// classes set on the count cells in the result tables.
		retBuf.append(".result_table td.cnt, .result_table td.attack {");
		retBuf.append("   text-align: right;");
		retBuf.append("   white-space: nowrap;");
		retBuf.append("}");
		retBuf.append(".result_url {");
		retBuf.append("   margin-left:30px;");
		retBuf.append("}");
		// The warning_box rules style the alert box that the template writes only when one of the
		// three detail flags has the text 1.
		retBuf.append("div.warning_box {");
		retBuf.append("   margin: 0.5em 0;");
		retBuf.append("   border: solid 1px #FF6464;");
		retBuf.append("}");
		retBuf.append(" div.warning_box h3 {");
		retBuf.append("   margin: 0;");
		retBuf.append("   background: #FF6464;");
		retBuf.append("   padding: 5px 15px;");
		retBuf.append("   color: #FFF;");
		retBuf.append("}");
		retBuf.append("div.warning_box p {");
		retBuf.append("   margin: 0.5em;");
		retBuf.append("}");
		retBuf.append("div.warning_box ul {");
		retBuf.append("   margin: 0.5em 0.5em 0.5em 0.5em;");
		retBuf.append("}");
		retBuf.append("div.vulnerability {");
		retBuf.append("   margin: 0 0 20px 0;");
		retBuf.append("}");
		retBuf.append("div.vulnerability ul {");
		retBuf.append("   margin: 0.5em 0.5em 0.5em 2em;");
		retBuf.append("}");
		retBuf.append("div.vulnerability table {");
		retBuf.append("   margin-left: 1.5em;");
		retBuf.append("}");
		// The newline appended here is the only one in the whole string, so the CSS ends on one
		// line and the markup after it starts on the next.
		retBuf.append("<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>\n");
		retBuf.append("    </style>");
		retBuf.append("  </head>");
		retBuf.append("  <body>");
		retBuf.append("  <div class=\"main\">");
		retBuf.append("    <div class=\"header\">");
		retBuf.append("      <h1>iLogScanner ModSecurity対応機能<br/>- 解析結果レポート</h1>");
		retBuf.append("    </div>");
		retBuf.append("    ");
		retBuf.append("    <div class=\"alone\">");
		retBuf.append("      <div class=\"result\">");
		retBuf.append("        <h2>解析結果</h2>");
		retBuf.append("        <div class=\"result_summary\">");
		retBuf.append("          <ul>");
		// Each item prints the string value of one child of KEKKA. When that child is missing,
		// xsl:value-of writes an empty string, so the label appears with nothing after it instead
		// of failing.
		retBuf.append("            <li>終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/></li>");
		retBuf.append("            <li>解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/></li>");
		retBuf.append("            <li>解析対象ファイル：<xsl:value-of select=\"/KEKKA/FILES\"/></li>");
		retBuf.append("            <li>解析対象エラーログファイル：<xsl:value-of select=\"/KEKKA/ERRORFILE\"/></li>");
		retBuf.append("            <li>解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>");
		retBuf.append("            <li>解析対象日付(アクセスログ)：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>");
		retBuf.append("            <li>解析対象日付(エラーログ)：<xsl:value-of select=\"/KEKKA/ERRORFILEDATE\"/></li>");
		retBuf.append("            <li>解析レベル：<xsl:value-of select=\"/KEKKA/LEVEL\"/></li>");
		// Two values go into one item, the overall count and a second count read from
		// MODSECTOTALCOUNT. Each is copied as text, with no arithmetic done here.
		retBuf.append("            <li>検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件（ModSecurityで検出・遮断した件数　計 <xsl:value-of select=\"/KEKKA/MODSECTOTALCOUNT\"/> 件）</li>");
		retBuf.append("          </ul>");
		retBuf.append("        </div>");
		retBuf.append("        ");
		retBuf.append("        <div class=\"result_detail\">");
		retBuf.append("          検出したWebサイトへの攻撃について、下記に詳細を記述します。");
		retBuf.append("          <table class=\"result_table\">");
		retBuf.append("            <tr>");
		retBuf.append("              <th colspan=\"3\">検出対象脆弱性</th>");
		retBuf.append("              <th>攻撃があったと思われる件数</th>");
		retBuf.append("              <th>その内、ModSecurityで<br/>検出・遮断した件数</th>");
		retBuf.append("              <th>その内、攻撃が成功した<br/>可能性が高い件数</th>");
		// The for-each opens in the same piece that closes the header row, and it ends with the
		// row close further down. Each ITEM under KEKKA yields one row in document order, with
		// NAME, COUNT, MODSECCOUNT and ATTACKS read relative to that ITEM.
		retBuf.append("            </tr><xsl:for-each select=\"/KEKKA/ITEM\">");
		retBuf.append("            <tr>");
		retBuf.append("              <td class=\"pattern\" colspan=\"3\">");
		// LINK is compared as a string: 1 picks #sql, 2 #oscmd, 3 #dt, 4 #xss and 5 #other. An
		// ITEM with any other LINK value, or none, still gets its row and counts, but with an
		// empty name cell. Each href must match an id in the explanation sections or the link
		// leads nowhere.
		retBuf.append("                <xsl:if test=\"LINK='1'\">");
		// The stylesheet defines no template for NAME, so apply-templates falls back to the
		// built-in templates and copies the text of every NAME child in order. COUNT, MODSECCOUNT
		// and ATTACKS below are handled the same way.
		retBuf.append("                  <a href=\"#sql\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("                </xsl:if>");
		retBuf.append("                <xsl:if test=\"LINK='2'\">");
		retBuf.append("                  <a href=\"#oscmd\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("                </xsl:if>");
		retBuf.append("                <xsl:if test=\"LINK='3'\">");
		retBuf.append("                   <a href=\"#dt\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("                </xsl:if>");
		retBuf.append("                <xsl:if test=\"LINK='4'\">");
		retBuf.append("                  <a href=\"#xss\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("                </xsl:if>");
		retBuf.append("                <xsl:if test=\"LINK='5'\">");
		// Only LINK 5 adds a fixed suffix after the name inside its link text.
		retBuf.append("                  <a href=\"#other\"><xsl:apply-templates select=\"NAME\"/>（IDS回避を目的とした攻撃）</a>");
		retBuf.append("                </xsl:if>");
		retBuf.append("              </td>");
		retBuf.append("              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>");
		retBuf.append("              <td class=\"cnt\"><xsl:apply-templates select=\"MODSECCOUNT\"/></td>");
		retBuf.append("              <td class=\"attack\"><xsl:apply-templates select=\"ATTACKS\"/></td>");
		retBuf.append("            </tr></xsl:for-each>");
		// A fixed last row follows the loop. It links to #misc, shows only BESIDES and fills the
		// other two count columns with a dash, so it appears even when there are no ITEM elements.
		retBuf.append("             <tr>");
		retBuf.append("              <td class=\"pattern\" colspan=\"3\">");
		retBuf.append("                 <a href=\"#misc\">上記以外の分類（ModSecurity）</a>");
		retBuf.append("               </td>");
		retBuf.append("               <td class=\"cnt\">-</td>");
		retBuf.append("               <td class=\"cnt\"><xsl:value-of select=\"/KEKKA/BESIDES\"/></td>");
		retBuf.append("               <td class=\"attack\">-</td>");
		retBuf.append("             </tr>");
		retBuf.append("          </table>");
		retBuf.append("          ");
		// This xsl:if opens the detail-level block, which stays open until the double end tag
		// after the warning box. It compares LEVEL with a fixed literal, so input that spells the
		// level any other way skips the detail table, the warning box and the optional explanation
		// sections further down.
		retBuf.append("          <br/><xsl:if test=\"/KEKKA/LEVEL='詳細'\">");
		retBuf.append("          詳細レベルで検出したWebサイトへの攻撃について、下記に詳細を記述します。<br/>");
		retBuf.append("          <table class=\"result_table\">");
		retBuf.append("            <tr>");
		retBuf.append("              <th>検出対象項目</th>");
		retBuf.append("              <th>攻撃があったと思われる件数</th>");
		retBuf.append("            </tr>");
		// Each DETAILSITEM gives one row. LINK 6, 7 and 8 give linked names for #ip, #notsql and
		// #web, while 9, 10 and 11 give plain names in the indented pattern2 cell. Comparisons use
		// whole strings, so 10 and 11 match only their own tests, and a LINK outside 6 to 11
		// yields a row with only the count cell.
		retBuf.append("  <xsl:for-each select=\"/KEKKA/DETAILSITEM\">");
		retBuf.append("            <tr>");
		retBuf.append("              <xsl:if test=\"LINK='6'\">");
		retBuf.append("              <td class=\"pattern\">");
		retBuf.append("                <a href=\"#ip\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <xsl:if test=\"LINK='7'\">");
		retBuf.append("              <td class=\"pattern\">");
		retBuf.append("                <a href=\"#notsql\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <xsl:if test=\"LINK='8'\">");
		retBuf.append("              <td class=\"pattern\">");
		retBuf.append("                <a href=\"#web\"><xsl:apply-templates select=\"NAME\"/></a>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <xsl:if test=\"LINK='9'\" >");
		retBuf.append("              <td class=\"pattern2\">");
		retBuf.append("                <xsl:apply-templates select=\"NAME\"/>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <xsl:if test=\"LINK='10'\">");
		retBuf.append("              <td class=\"pattern2\">");
		retBuf.append("                <xsl:apply-templates select=\"NAME\"/>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <xsl:if test=\"LINK='11'\">");
		retBuf.append("              <td class=\"pattern2\">");
		retBuf.append("                <xsl:apply-templates select=\"NAME\"/>");
		retBuf.append("              </td>");
		retBuf.append("              </xsl:if>");
		retBuf.append("              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>");
		retBuf.append("            </tr>");
		retBuf.append("  </xsl:for-each>");
		retBuf.append("          </table>");
		// The box appears when at least one of IPADDRESS, NOTRECORDESQL or WEBSERVER has the text
		// 1, and each bullet inside is tested again on its own. For example, IPADDRESS of 1 with
		// the other two at 0 shows the box with only the first bullet.
		retBuf.append("            <xsl:if test=\"/KEKKA/IPADDRESS='1' or /KEKKA/NOTRECORDESQL='1' or /KEKKA/WEBSERVER='1' \">");
		retBuf.append("          <div class=\"warning_box\">");
		retBuf.append("            <h3>ご確認ください！</h3>");
		retBuf.append("            <ul>");
		retBuf.append("    <xsl:if test=\"/KEKKA/IPADDRESS='1'\">");
		retBuf.append("              ・同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。<br />");
		retBuf.append("    </xsl:if>");
		retBuf.append("    <xsl:if test=\"/KEKKA/NOTRECORDESQL='1'\">");
		retBuf.append("              ・アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。<br />");
		retBuf.append("    </xsl:if>");
		retBuf.append("    <xsl:if test=\"/KEKKA/WEBSERVER='1'\">");
		retBuf.append("              ・Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。<br />");
		retBuf.append("    </xsl:if>");
		retBuf.append("            </ul>");
		retBuf.append("          </div>");
		// This piece closes two blocks at once: the first end tag ends the warning-box test and
		// the second ends the detail-level test. It then opens the footnote test, which compares
		// TOTALCOUNT as text. 3 passes, 0 fails, 00 passes, and a missing TOTALCOUNT fails because
		// an empty node-set never compares true.
		retBuf.append("  </xsl:if></xsl:if><xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">");
		retBuf.append("          <div class=\"font_small\">");
		retBuf.append("            ※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。<br/>");
		retBuf.append("          </div></xsl:if>");
		retBuf.append("        </div>");
		retBuf.append("       </div>");
		retBuf.append("      <!-- End of Class=\"result\" block -->");
		retBuf.append("      ");
		// From here the explanation sections are fixed text. Each h3 anchor id is the target of a
		// link written in the result tables, so renaming an id means changing the matching href
		// too.
		retBuf.append("      <div class=\"vulnerability_box\">");
		retBuf.append("        <h2>検出対象脆弱性の説明と対策</h2>");
		retBuf.append("        ");
		retBuf.append("        <div class=\"vulnerability_basic\">");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"sql\">SQLインジェクション</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。<br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html</a>");
		retBuf.append("            </p>");
		retBuf.append("            <p class=\"font_small\">対策URL:</p>");
		retBuf.append("            <p class=\"result_url font_small\">");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"oscmd\">OSコマンドインジェクション</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサーバを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。<br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html</a>");
		retBuf.append("            </p>");
		retBuf.append("            <p class=\"font_small\">対策URL:</p>");
		retBuf.append("            <p class=\"result_url font_small\">");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"dt\">ディレクトリトラバーサル</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレクトリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。<br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html</a>");
		retBuf.append("            </p>");
		retBuf.append("            <p class=\"font_small\">対策URL:</p>");
		retBuf.append("            <p class=\"result_url font_small\">");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"xss\">クロスサイトスクリプティング</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーションが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスクリプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が行われてしまいます。<br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html</a>");
		retBuf.append("            </p>");
		retBuf.append("            <p class=\"font_small\">対策URL:</p>");
		retBuf.append("            <p class=\"result_url font_small\">");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/vuln/websecurity.html\" target=\"_blank\">http://www.mellavex.go.jp/security/vuln/websecurity.html</a><br/>");
		retBuf.append("              <a href=\"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html\" target=\"_blank\">http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html</a>");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		// The other id is the target only of rows whose LINK is 5.
		retBuf.append("            <h3><a id=\"other\">その他（IDS回避を目的とした攻撃）</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーションの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙ったものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それぞれの攻撃に応じた対策が必要になります。");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          <div class=\"vulnerability\">");
		// The misc id is the target of the fixed last row of the result table. Its tag table below
		// is literal text and is not built from the input.
		retBuf.append("            <h3><a id=\"misc\">上記以外の分類（ModSecurity）</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意ください。");
		retBuf.append("            </p>");
		retBuf.append("            <table class=\"result_table\">");
		retBuf.append("              <tbody><tr>");
		retBuf.append("                <th>検出対象脆弱性</th>");
		retBuf.append("                <th>集計対象とする tag 名称</th>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">SQLインジェクション</td>");
		retBuf.append("                <td class=\"pattern\">WEB_ATTACK/SQL_INJECTION</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">OSコマンドインジェクション</td>");
		retBuf.append("                <td class=\"pattern\">WEB_ATTACK/COMMAND_INJECTION</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">ディレクトリトラバーサル</td>");
		retBuf.append("                <td class=\"pattern\">WEB_ATTACK/FILE_INJECTION</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">クロスサイトスクリプティング</td>");
		retBuf.append("                <td class=\"pattern\">WEB_ATTACK/XSS<br/>WEB_ATTACK/UPDF_XSS</td>");
		retBuf.append("              </tr>");
		retBuf.append("            </tbody></table>");
		retBuf.append("          </div>");
		retBuf.append("        </div>");
		// The optional sections sit inside a second test of the same LEVEL literal. So the #ip,
		// #notsql and #web targets exist only in pages where the detail table that links to them
		// was also written.
		retBuf.append("        <!-- End of Class=\"vulnerability_basic\" block --><xsl:if test=\"/KEKKA/LEVEL='詳細'\">");
		retBuf.append("        <div class=\"vulnerability_optional\">");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"ip\">同一IPアドレスからの攻撃の可能性</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              同一のIPアドレスからの攻撃痕跡が大量に検出されています。念のため、システムが侵入、悪用されていないかご確認下さい。<br/>");
		retBuf.append("              <br/>本項目を検出した基準について、以下に記載します。");
		retBuf.append("            </p>");
		retBuf.append("            <table class=\"result_table\">");
		retBuf.append("              <tr>");
		retBuf.append("                <th>攻撃判定の条件</th>");
		retBuf.append("                <th>基準値</th>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		// The 30 and 100 thresholds in this table are literal page text; nothing here reads them
		// from the input.
		retBuf.append("                <td class=\"pattern\">同一IPアドレスから同一URL（CGI、ASP、JSP等を含むWebアプリケーション全般）<br/>に対する攻撃痕跡が基準値に達している</td>");
		retBuf.append("                <td class=\"cnt\">30件以上</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">同一IPアドレスからの攻撃痕跡が一定件数に達している</td>");
		retBuf.append("                <td class=\"cnt\">100件以上</td>");
		retBuf.append("              </tr>");
		retBuf.append("            </table>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"notsql\">アクセスログに記録されないSQLインジェクションの兆候</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              「アクセスログに記録されないSQLインジェクションの兆候」は、Webサーバが「SQLインジェクション」の攻撃の影響を受けている可能性を示すものです。同一IPアドレスから行われたリクエストに対するWebサーバからのエラー応答が、基準値に達しています。詳細ログより、当該アクセスログが示すWebアプリケーションを参照いただき、問題が生じていないかどうかご確認ください。<br/>");
		retBuf.append("              <br/>本項目の検出基準について、下記に詳細を記述します。");
		retBuf.append("            </p>");
		retBuf.append("            <ul>");
		retBuf.append("              <li>条件1：Webサーバの応答コードが5xx番台である</li>");
		retBuf.append("              <li>条件2：条件1を満たすリクエストが、同一IPアドレスにより行われている</li>");
		// The 30-minute window and the count of 10 are likewise fixed wording, not values taken
		// from KEKKA.
		retBuf.append("              <li>条件3：条件2を満たすリクエストが既定時間(30分)内に既定回数(10回)以上行われている</li>");
		retBuf.append("            </ul>");
		retBuf.append("            <p class=\"font_small\">");
		retBuf.append("              ※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーション側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき、ログに記載された期間にWebサーバが正常稼動していたかどうか等もご確認いただき、問題の有無をご判断ください。");
		retBuf.append("            </p>");
		retBuf.append("          </div>");
		retBuf.append("          ");
		retBuf.append("          <div class=\"vulnerability\">");
		retBuf.append("            <h3><a id=\"web\">Webサーバの設定不備を狙った攻撃の可能性</a></h3>");
		retBuf.append("            <p>");
		retBuf.append("              Webサーバの設定不備を狙った攻撃を受けている可能性があります。念のため、サーバの設定が意図したものになっている事を確認して下さい。<br/>");
		retBuf.append("              <br/>本項目の検出基準について、下記に詳細を記述します。");
		retBuf.append("            </p>");
		retBuf.append("            <table class=\"result_table\">");
		retBuf.append("              <tr>");
		retBuf.append("                <th>対象となる設定不備</th>");
		retBuf.append("                <th>攻撃判定基準</th>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">PUTメソッドの設定不備</td>");
		retBuf.append("                <td class=\"pattern\">Webサーバの応答コード</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">FrontPage Server Extensionsの設定不備</td>");
		retBuf.append("                <td class=\"pattern\">特定ファイルへの要求の有無</td>");
		retBuf.append("              </tr>");
		retBuf.append("              <tr>");
		retBuf.append("                <td class=\"pattern\">Tomcatの設定不備</td>");
		retBuf.append("                <td class=\"pattern\">特定ファイルへの要求の有無</td>");
		retBuf.append("              </tr>");
		retBuf.append("            </table>");
		retBuf.append("          </div>");
		retBuf.append("        </div>");
		retBuf.append("        <!-- End of Class=\"vulnerability_optional\" block --></xsl:if>");
		retBuf.append("      </div>");
		// The log section uses the same TOTALCOUNT text test as the footnote, so it is skipped
		// when the count is 0 or absent.
		retBuf.append("      <!-- End of Class=\"vulnerability_box\" block --><xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">");
		retBuf.append("      <div class=\"vulnerability_box\">");
		retBuf.append("        <h2>解析結果ログ</h2>");
		retBuf.append("        <div class=\"vulnerability_basic\">");
		retBuf.append("          <div class=\"vulnerability\">");
		// value-of copies LOG as text and the serializer escapes markup characters in it, so log
		// lines with angle brackets show as text. The pre element keeps their line breaks and
		// spacing.
		retBuf.append("            <pre><xsl:value-of select=\"/KEKKA/LOG\" /></pre>");
		retBuf.append("          </div>");
		retBuf.append("        </div>");
		retBuf.append("      </div></xsl:if>");
		// This closes the alone block opened after the header, so the footer that follows sits
		// outside it but still inside main.
		retBuf.append("    </div>");
		retBuf.append("    <div class=\"footer\">");
		retBuf.append("      Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved");
		retBuf.append("    </div>");
		retBuf.append("  </div>");
		retBuf.append("  </body>");
		retBuf.append("  </html>");
		retBuf.append("  <!-- テンプレート終了 -->");
		// The template and stylesheet are closed last, which balances the two outer elements.
		// Dropping an append anywhere above would leave the printed text malformed.
		retBuf.append("    </xsl:template>");
		retBuf.append("</xsl:stylesheet>");

		// print adds no line separator, so the output ends right after the closing stylesheet tag.
		System.out.print(retBuf.toString());
	}

}
