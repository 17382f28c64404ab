/*
 * Exercises XmlUtil's three document helpers: mapList2Doc builds a DOM Document from a list of
 * maps under the root name KEKKA, doc2XmlStr turns a Document into a String, and doc2Stream writes
 * one to an OutputStream. Every test starts from the same four root entries, wrapped with
 * Collections.synchronizedMap and passed in a one-element list. testDoc2XmlStr is the only test
 * that chains calls, feeding each returned document into the next mapList2Doc call, and the only
 * one that touches the disk, writing under the directory setUp stores and deleting the file
 * afterwards. None of the tests asserts anything, so a test fails only when an exception escapes
 * its catch blocks.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;

/**
 * 内容 :  ILOGスキャン用XMLユーティリティのテストクラス
 */
public class XmlUtilTest {


    /**
     * カレントパス
     */
    private String currentPath = null;
    /**
     * ディレクトリセパレータ
     */
    private String fileSep = null;


    /**
     * Runs before each test. currentPath is used as a raw prefix for file names, so its trailing
     * separator matters in testDoc2XmlStr.
     */
    @Before
    public void setUp() throws Exception {
        // Both fields are set again before every test method, and under JUnit 4 each test also
        // runs on a fresh instance of this class, so no value carries over from one test to the
        // next. If getCurrentDirectory throws, the exception leaves setUp through its throws
        // clause and JUnit reports the affected test as an error without running its body.
        fileSep = CommonConsts.DIR_SEP;

        // カレントパス取得
        currentPath = FileInfo.getCurrentDirectory();
    }

    /**
     * Builds a document from one root map and does not inspect it. The test passes unless
     * mapList2Doc throws an unchecked exception, and a SystemException is only printed.
     */
    @Test
    public void testMapList2Doc() {


        // doc takes the return value of mapList2Doc. It keeps its null when that call throws,
        // because the assignment then never happens.
        Document doc = null;
        // lst is typed List<Map> over the raw Map type and is given a raw ArrayList below. Both
        // compile with only raw-type or unchecked warnings, and nothing checks the element types
        // at run time.
        List<Map> lst = null;
        Map mapData = null;
        // mapData1 is the HashMap that receives the entries, and mapData is the synchronized view
        // placed in the list. Both names reach the same underlying entries.
        HashMap mapData1 = null;


        // Only SystemException is caught here. Any other exception thrown in this block leaves the
        // method, and JUnit then records the test as an error instead of a pass.
        try {

            // The raw HashMap accepts any key and value types. Every entry put below uses a String
            // key and a String value, so the lookups by name further down see plain text.
            mapData1 = new HashMap();

            // These keys match the child names the stylesheet below selects as /KEKKA/STATUS,
            // /KEKKA/SCANDATE and /KEKKA/FILES, and the root argument "KEKKA" matches its root. A
            // key renamed here no longer lines up with those paths.
            mapData1.put("STATUS", "完了");
            // SCANDATE is stored as ready-formatted text, not as a date object, so any change of
            // format has to be made in the string itself. The stylesheet's value-of on
            // /KEKKA/SCANDATE prints whatever text ends up in the document.
            mapData1.put("SCANDATE", "2008/01/22 10:30:00");
            // FILES is one string holding three comma-separated names, all of them the same. The
            // stylesheet prints it whole with value-of.
            mapData1.put("FILES", "test.log, test.log, test.log");
            // TOTALCOUNT is a string, and the stylesheet compares it as text with !='0'. "2" turns
            // on the advice notice and the log section, while "0" would hide both.
            mapData1.put("TOTALCOUNT", "2");

            // Mapを同期化
            mapData = Collections.synchronizedMap(mapData1);

            // A capacity of 1 fits the single map. The list grows if more maps are added.
            lst = new ArrayList(1);
            // The list holds the synchronized wrapper, which reads through to mapData1, so a later
            // put on mapData1 would also show through this entry.
            lst.add(mapData);


            // 各値をDocumentに格納
            doc = XmlUtil.mapList2Doc(null, "KEKKA", "", lst);



        }
        catch (SystemException e) {
            // printStackTrace writes to standard error, and the method then returns normally.
            // Because this catch absorbs the exception, a failed mapList2Doc call leaves a stack
            // trace in the test log but a passing result.
            e.printStackTrace();

        }
    }

    /**
     * Builds one document in three mapList2Doc calls, each passing the previous doc back in. It
     * then serializes the document, writes it under currentPath, compiles the report stylesheet
     * and deletes the file. Only SystemException is caught here, so an unchecked exception from
     * XmlUtil fails the test.
     */
    @Test
    public void testDoc2XmlStr() {

        // buffer holds the string returned by doc2XmlStr. It is the exact content handed to
        // FileInfo.writeAppend, and nothing else in this method reads it.
        String buffer = null;

        // doc is threaded through three mapList2Doc calls. The first passes null, the second and
        // third pass the current doc, and each return value replaces doc, so doc2XmlStr sees only
        // the result of the last call.
        Document doc = null;
        // One ArrayList instance serves all three calls. It is cleared and refilled between them,
        // so it holds exactly one map at each call.
        List<Map> lst = null;

        // Each mapList2Doc call gets its own HashMap, which keeps the root, ITEM and LOGFILE
        // entries apart. The three sets of data meet only through the doc passed from call to
        // call.
        HashMap mapData1 = null;
        // mapData2 holds the four keys that the stylesheet reads relative to each /KEKKA/ITEM
        // node, namely LINK, NAME, COUNT and ATTACKS.
        HashMap mapData2 = null;
        // mapData3 holds the single LOGFILE entry for the third call.
        HashMap mapData3 = null;
        // mapData is reassigned three times, each time to a new synchronized view of the map about
        // to be passed. After each clear and add, the list therefore never holds a view of an
        // earlier map.
        Map mapData = null;

        // Everything from building the maps to deleting the file sits in this block. The first
        // SystemException jumps straight to the catch at the end, so a failure in the first
        // mapList2Doc call also skips the ITEM and LOGFILE calls.
        try {

            // The root map gets the same four entries as in the other tests, so the first
            // mapList2Doc call here receives the same input as the one in testMapList2Doc.
            mapData1 = new HashMap();

            // STATUS feeds the first line of the stylesheet's summary list through /KEKKA/STATUS.
            mapData1.put("STATUS", "完了");
            // SCANDATE and FILES feed the second and third lines of the same summary list.
            mapData1.put("SCANDATE", "2008/01/22 10:30:00");
            // The summary list also selects APPOINTMENTDATE, ACCESSFILEDATE and LEVEL, which none
            // of the three maps supplies. In XSLT 1.0 a value-of over an empty node-set yields an
            // empty string, so those lines would show only their label text.
            mapData1.put("FILES", "test.log, test.log, test.log");
            // TOTALCOUNT also fills the count line of the summary. As an edge case, if TOTALCOUNT
            // were missing, /KEKKA/TOTALCOUNT!='0' would compare an empty node-set and be false,
            // so the notice and the log section would be hidden just as with "0".
            mapData1.put("TOTALCOUNT", "2");

            // Mapを同期化
            mapData = Collections.synchronizedMap(mapData1);

            // Capacity 1 again. The same list is reused for all three calls, and ArrayList.clear
            // leaves its backing array in place, so the later single adds fit without growing it.
            lst = new ArrayList(1);
            // For the first call the list holds only the root map, which goes in with an empty
            // element name.
            lst.add(mapData);


            // 各値をDocumentに格納
            doc = XmlUtil.mapList2Doc(null, "KEKKA", "", lst);


            // The second call adds entries under the name ITEM, which is the element the
            // stylesheet loops over as /KEKKA/ITEM to build one table row each.
            mapData2 = new HashMap();

            // LINK "1" selects the branch that links NAME to the #sql anchor. Values "1" to "5"
            // each pick one anchor, and any other value leaves the name cell empty.
            mapData2.put("LINK", "1");
            // NAME becomes the link text. apply-templates on NAME finds no template for it in this
            // stylesheet, so XSLT's built-in rules copy its text content into the cell.
            mapData2.put("NAME", "SQLインジェクション");
            // COUNT and ATTACKS fill the cnt and attack columns of the same row and are read as
            // text.
            mapData2.put("COUNT", "2");
            // The stylesheet reads LINK, NAME, COUNT and ATTACKS with paths relative to the
            // current /KEKKA/ITEM node. A row can show all four only when they are children of the
            // same ITEM element.
            mapData2.put("ATTACKS", "1");

            // Mapを同期化
            mapData = Collections.synchronizedMap(mapData2);

            // Clearing drops the root map, so the second call receives only the ITEM row. Without
            // it the root values would be passed in again.
            lst.clear();;
            // After this add the list holds only the ITEM map. The root data from the first call
            // reaches this call only through the doc argument.
            lst.add(mapData);

            // 各値をDocumentに格納(ITEM)
            doc = XmlUtil.mapList2Doc(doc, "KEKKA", "ITEM", lst);


            // The third call reuses the empty element name from the first call and adds LOGFILE to
            // the same document.
            mapData3 = new HashMap();

            // The Java literal holds one backslash, so the stored value is c:\test.log.
            mapData3.put("LOGFILE", "c:\\test.log");

            // Mapを同期化
            mapData = Collections.synchronizedMap(mapData3);

            // Cleared again so that only the LOGFILE map goes into the third call.
            lst.clear();;
            // Only the LOGFILE map is in the list now. The root and ITEM data take part in the
            // next call only through the doc passed as its first argument.
            lst.add(mapData);

            // 各値をDocumentに格納(LOGFILE)
            doc = XmlUtil.mapList2Doc(doc, "KEKKA", "", lst);


            // The document is serialized only after all three mapList2Doc calls. An exception here
            // skips both the file write and the delete.
            buffer = XmlUtil.doc2XmlStr(doc);

            // currentPath is joined to the file name with no separator between them, so it must
            // already end with one. String.valueOf turns a null currentPath into the text "null"
            // instead of throwing, which would give a relative path starting with "null".
            FileInfo.writeAppend(new StringBuilder(String.valueOf(currentPath)).append("testDoc2XmlStr.xml").toString(), buffer);


            // This inner try keeps a stylesheet failure from skipping the file delete that
            // follows.
            try {

                // The stylesheet is read through a StringReader, so its characters are already
                // decoded and the shift_jis in its XML declaration plays no part in parsing it.
                // The fragments are joined with no line breaks, so only spaces inside a fragment
                // separate tokens. The comment markers around the CSS are written as &lt; and &gt;
                // to keep the string well-formed XML, and disable-output-escaping writes them out
                // unescaped.
                TransformerFactory trfactory = TransformerFactory.newInstance();
                // The Transformer built here is neither kept nor applied to doc, so this step only
                // shows that the report stylesheet compiles. Any exception from it is printed and
                // the test goes on to the delete below, so a stylesheet error never fails the
                // test.
                trfactory.newTransformer(new StreamSource(new StringReader(
                        "<?xml version=\"1.0\" encoding=\"shift_jis\"?>" +
                        "<xsl:stylesheet version=\"1.0\"" +
                        "                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
                        "                xmlns=\"http://www.w3.org/1999/xhtml\">" +
                        "" +
                        "  <!-- 結果ツリーの出力方法 -->" +
                        "  <xsl:output method=\"xml\" encoding=\"shift_jis\" indent=\"yes\"" +
                        "              doctype-public=\"-//W3C//DTD XHTML 1.1//EN\"" +
                        "              doctype-system=\"http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd\" />" +
                        "                  <xsl:template match=\"/\">" +
                        "" +
                        "  <!-- テンプレート -->" +
                        "  <html xml:lang=\"ja\" xmlns=\"http://www.w3.org/1999/xhtml\">" +
                        "  <head>" +
                        "    <meta content=\"text/html; charset=shift_jis\" http-equiv=\"Content-Type\"/>" +
                        "    <title>iLogScanner 解析結果レポート</title>" +
                        "    <style type=\"text/css\">" +
                        "<xsl:text disable-output-escaping=\"yes\">&lt;!--</xsl:text>" +
                        "/* " +
                        " * common" +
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
                        "} " +
                        "div.warning_box h3 {" +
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
                        "<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>" +
                        "\n" +
                        "    </style>" +
                        "  </head>" +
                        "  <body>" +
                        "  <div class=\"main\">" +
                        "    <div class=\"header\">" +
                        "" +
                        "      <h1>iLogScanner - 解析結果レポート</h1>" +
                        "" +
                        "    </div>" +
                        "    " +
                        "    <div class=\"alone\">" +
                        "" +
                        "      <div class=\"result\">" +
                        "" +
                        "        <h2>解析結果</h2>" +
                        "        <div class=\"result_summary\">" +
                        "          <ul>" +
                        "            <li>終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/></li>" +
                        "            <li>解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/></li>" +
                        "            <li>解析対象ファイル：<xsl:value-of select=\"/KEKKA/FILES\"/></li>" +
                        "            <li>解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>" +
                        "            <li>解析対象日付：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>" +
                        "" +
                        "            <li>解析レベル：<xsl:value-of select=\"/KEKKA/LEVEL\"/></li>" +
                        "            <li>検出数　　：  計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件</li>" +
                        "          </ul>" +
                        "        </div>" +
                        "        " +
                        "        <div class=\"result_detail\">" +
                        "          検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
                        "          <table class=\"result_table\">" +
                        "            <tr>" +
                        "              <th colspan=\"2\">検出対象脆弱性</th>" +
                        "              <th>攻撃があったと思われる件数</th>" +
                        "              <th>攻撃が成功した可能性の<br/>高い件数</th>" +
                        "            </tr>" +
                        "<xsl:for-each select=\"/KEKKA/ITEM\">" +
                        "            <tr>" +
                        "              <td class=\"pattern\" colspan=\"2\">" +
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
                        "                  <a href=\"#other\"><xsl:apply-templates select=\"NAME\"/></a>" +
                        "                </xsl:if>" +
                        "              </td>" +
                        "              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>" +
                        "              <td class=\"attack\"><xsl:apply-templates select=\"ATTACKS\"/></td>" +
                        "            </tr>" +
                        "</xsl:for-each>" +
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
                        "  <xsl:for-each select=\"/KEKKA/DETAILSITEM\">" +
                        "            <tr>" +
                        "              <xsl:if test=\"LINK='6'\">" +
                        "              <td class=\"pattern\">" +
                        "                <a href=\"#ip\"><xsl:apply-templates select=\"NAME\"/></a>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <xsl:if test=\"LINK='7'\">" +
                        "              <td class=\"pattern\">" +
                        "                <a href=\"#notsql\"><xsl:apply-templates select=\"NAME\"/></a>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <xsl:if test=\"LINK='8'\">" +
                        "              <td class=\"pattern\">" +
                        "                <a href=\"#web\"><xsl:apply-templates select=\"NAME\"/></a>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <xsl:if test=\"LINK='9'\" >" +
                        "              <td class=\"pattern2\">" +
                        "                <xsl:apply-templates select=\"NAME\"/>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <xsl:if test=\"LINK='10'\">" +
                        "              <td class=\"pattern2\">" +
                        "                <xsl:apply-templates select=\"NAME\"/>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <xsl:if test=\"LINK='11'\">" +
                        "              <td class=\"pattern2\">" +
                        "                <xsl:apply-templates select=\"NAME\"/>" +
                        "              </td>" +
                        "              </xsl:if>" +
                        "              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>" +
                        "            </tr>" +
                        "  </xsl:for-each>" +
                        "          </table>" +
                        "          " +
                        "  <xsl:if test=\"/KEKKA/IPADDRESS='1' or /KEKKA/NOTRECORDESQL='1' or /KEKKA/WEBSERVER='1' \">" +
                        "          <div class=\"warning_box\">" +
                        "            <h3>ご確認ください！</h3>" +
                        "            <ul>" +
                        "    <xsl:if test=\"/KEKKA/IPADDRESS='1'\">" +
                        "              ・同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。<br />" +
                        "    </xsl:if>" +
                        "    <xsl:if test=\"/KEKKA/NOTRECORDESQL='1'\">" +
                        "              ・アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。<br />" +
                        "    </xsl:if>" +
                        "    <xsl:if test=\"/KEKKA/WEBSERVER='1'\">" +
                        "              ・Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。<br />" +
                        "    </xsl:if>" +
                        "            </ul>" +
                        "          </div>" +
                        "  </xsl:if></xsl:if>" +
                        "<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
                        "          <div class=\"font_small\">" +
                        "            ※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。<br/>" +
                        "          </div></xsl:if>" +
                        "        </div>" +
                        "       </div>" +
                        "      <!-- End of Class=\"result\" block -->" +
                        "      " +
                        "      <div class=\"vulnerability_box\">" +
                        "        <h2>検出対象脆弱性の説明と対策</h2>" +
                        "        " +
                        "        <div class=\"vulnerability_basic\">" +
                        "          <div class=\"vulnerability\">" +
                        "            <h3><a id=\"sql\">SQLインジェクション</a></h3>" +
                        "            <p>" +
                        "              「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）してしまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。<br/>" +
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
                        "            <h3><a id=\"other\">その他</a></h3>" +
                        "            <p>" +
                        "              16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーションの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙ったものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それぞれの攻撃に応じた対策が必要になります。" +
                        "            </p>" +
                        "          </div>" +
                        "        </div>" +
                        "        <!-- End of Class=\"vulnerability_basic\" block -->" +
                        "        <xsl:if test=\"/KEKKA/LEVEL='詳細'\">" +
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
                        "              ※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーション側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき、ログに記載された期間にWebサーバが正常稼動していたかどうか等もご確認いただき、問題の有無をご判断ください。" +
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
                        "        <!-- End of Class=\"vulnerability_optional\" block --></xsl:if>" +
                        "        " +
                        "      </div>" +
                        "      <!-- End of Class=\"vulnerability_box\" block -->" +
                        "<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
                        "      <div class=\"vulnerability_box\">" +
                        "        <h2>解析結果ログ</h2>" +
                        "        <div class=\"vulnerability_basic\">" +
                        "          <div class=\"vulnerability\">" +
                        "            <pre><xsl:value-of select=\"/KEKKA/LOG\" /></pre>" +
                        "          </div>" +
                        "        </div>" +
                        "      </div></xsl:if>" +
                        "    </div>" +
                        "    <div class=\"footer\">" +
                        "      Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved" +
                        "    </div>" +
                        "  </div>" +
                        "" +
                        "  </body>" +
                        "  </html>" +
                        "  <!-- テンプレート終了 -->" +
                        "" +
                        "    </xsl:template>" +
                        "</xsl:stylesheet>"
                        )));
            }
            catch (Exception e) {
                // This catch is reached by a TransformerConfigurationException when the string
                // fails to parse or compile as XSLT. TransformerFactory.newInstance reports a
                // missing or broken factory with TransformerFactoryConfigurationError instead,
                // which is an Error, not an Exception. That case is not taken here and would leave
                // the method before the delete.
                e.printStackTrace();

            }



            // テストデータ削除
            File test = new File(new StringBuilder(String.valueOf(currentPath)).append("testDoc2XmlStr.xml").toString());
            // File.delete reports failure by returning false, and that result is ignored. This
            // line runs only when nothing above threw a SystemException, so a failure in
            // doc2XmlStr or writeAppend leaves testDoc2XmlStr.xml on disk.
            test.delete();


        }
        catch (SystemException e) {
            // This catch is reached by a SystemException from any call above that throws one. The
            // trace goes to standard error and the method ends normally, so JUnit counts the test
            // as passed even though the steps after the failing call did not run.
            e.printStackTrace();

        }
    }

    /**
     * Serializes a root-only document into memory and copies it to standard output. Unlike the
     * other tests this one catches every Exception, so even an unchecked failure in XmlUtil is
     * printed and the test passes.
     */
    @Test
    public void testDoc2Stream() {


        String buffer = null;

        // doc gets the root-only document from a single mapList2Doc call, with the same input that
        // testMapList2Doc uses.
        Document doc = null;
        // lst carries that one synchronized map into mapList2Doc.
        List<Map> lst = null;

        // mapData1 receives the four root entries before being wrapped.
        HashMap mapData1 = null;
        HashMap mapData2 = null;
        HashMap mapData3 = null;
        // mapData is the synchronized view of mapData1 that goes into the list.
        Map mapData = null;

        // ByteArrayOutputStream.writeTo declares IOException. The broad catch at the end of this
        // block also covers that checked exception, which is why the method needs no throws
        // clause.
        try {

            // A new map is built for this test, so nothing is shared with the maps of the other
            // tests.
            mapData1 = new HashMap();

            // These four entries match testMapList2Doc, so this test differs from it only in the
            // serialization steps taken after the document is built.
            mapData1.put("STATUS", "完了");
            mapData1.put("SCANDATE", "2008/01/22 10:30:00");
            mapData1.put("FILES", "test.log, test.log, test.log");
            mapData1.put("TOTALCOUNT", "2");

            // Mapを同期化
            mapData = Collections.synchronizedMap(mapData1);

            // A one-element list, as in the other tests, because only the root map is passed.
            lst = new ArrayList(1);
            lst.add(mapData);


            // 各値をDocumentに格納
            doc = XmlUtil.mapList2Doc(null, "KEKKA", "", lst);

            

            // The bytes stay in memory. Closing a ByteArrayOutputStream has no effect, so leaving
            // it open holds no resource.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();

            // doc2Stream writes into the in-memory buffer, so no file is opened and the array
            // grows as needed to fit the output. The bytes keep whatever encoding doc2Stream
            // produces, and the writeTo below copies them to the console without re-encoding.
            XmlUtil.doc2Stream(doc, bos);

            // writeTo copies the whole buffer into System.out without closing System.out. The
            // output is not compared with anything.
            bos.writeTo(System.out);

        }
        catch(Exception e) {
            // catch(Exception) takes both checked and unchecked exceptions but not Errors such as
            // OutOfMemoryError or AssertionError. Those still leave the method and fail the test.
            // Everything else is printed to standard error, and the test ends normally.
            e.printStackTrace();

        }
    }

}
