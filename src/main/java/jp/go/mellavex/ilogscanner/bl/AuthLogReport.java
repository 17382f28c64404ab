/*
 * Builds the authentication-log analysis report as an XML document and picks the XSLT stylesheet
 * that renders it, either the text stylesheet or an embedded XHTML one. The constructor keeps the
 * summary object and the per-pattern result list, and it chooses the stylesheet by output type.
 * getData copies those values into inherited per-item arrays and into the fields here. createData
 * then reads those arrays to build a KEKKA document: first the summary, then three ATTACKITEM
 * rows, then eight LOGINITEM rows, and finally the log flag and log text. The element names
 * written in createData must match the XPath paths the stylesheet selects, so a change to one
 * needs the same change to the other.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.go.mellavex.ilogscanner.common.AuthXsltStyleText;
import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.XmlUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.w3c.dom.Document;

/**
 * Report for authentication-log scans, built on ScannerReport. Results at list indices 0 to 2 are
 * treated as attack patterns, and indices 3 to 10 as login-status items.
 */
public class AuthLogReport extends ScannerReport {

    /**
     * Class number "41" is stored in the inherited error-print class number and is also passed to
     * the SystemException raised in createData, so that errors from this report can be identified.
     */
    private static String AuthLogReport_CLASSNO = "41";

    /**
     * 解析サマリ情報
     */
    protected AuthLogReportInfo reportInfo = null;

    /**
     * 各攻撃パターン結果
     */
    protected List<AuthLogResult> results = null;

    /**
     * 各検出内容
     */
    protected String[] details = null;

    /**
     * 解析指定日付
     */
    protected String appointmentPeriod = null;

    /**
     * 解析対象日付
     */
    protected String accessFilePeriod = null;

    /**
     * Needs a result list of at least eleven entries, because createData reads indices 0 through
     * 10 of the arrays that getData fills from it.
     */
    public AuthLogReport(
            final int anOutputType,
            final Date aScanDate,
            final String anAccessFiles,
            final AuthLogReportInfo aReportInfo,
            final List<AuthLogResult> aResults) throws SystemException {

        // Only the output type, scan date, file names and summary reach the superclass. Every
        // other constructor slot gets null, because this report keeps its own summary and result
        // fields.
        super(anOutputType, aScanDate, anAccessFiles, aReportInfo, null, null, null, null, null, null, null, null, null,
                null, null);

        // The summary and the list are kept as references here and read later by getData and
        // createData.
        this.reportInfo = aReportInfo;
        this.results = aResults;
        // Replaces the inherited error-print class number with this report's own "41".
        this.SystemErrorPrint_CLASSNO = AuthLogReport_CLASSNO;

        // A text output type gets the shared text stylesheet. Any other output type gets the XHTML
        // stylesheet built inline below.
        if (anOutputType == CommonConsts.OUTPUTTYPE_TEXT) {
            this.xsltData = AuthXsltStyleText.xsltData;
        } else {
            // The stylesheet reads STATUS, SCANDATE, FILES, APPOINTMENTDATE, ACCESSFILEDATE and
            // TOTALCOUNT under /KEKKA. It draws one table row per ATTACKITEM, where LINK 101 to
            // 103 link to the attack1 to attack3 anchors. It draws one row per LOGINITEM, where
            // LINK 105 to 112 link to login1 to login8. A row whose LINK falls outside those
            // values gets an empty name cell. The advisory note appears only when TOTALCOUNT is
            // not '0', and the log section only when HASLOG is not '0'.
            this.xsltData = "<?xml version=\"1.0\" encoding=\"shift_jis\"?><xsl:stylesheet version=\"1.0\"" +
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
            "    <style type=\"text/css\"><xsl:text disable-output-escaping=\"yes\">&lt;!--</xsl:text>" +
            /*
             * common
             */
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
            "} div.warning_box h3 {" +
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
            "td.pattern pre{" +
            "   margin: 0px; font-family:'Verdana',sans-serif;" +
            "}" +
            "<xsl:text disable-output-escaping=\"yes\">--&gt;</xsl:text>\n" +
            "    </style>" +
            "  </head>" +
            "  <body>" +
            "  <div class=\"main\">" +
            "    <div class=\"header\">" +
            "      <h1>iLogScanner 認証ログ解析機能<br/>- 解析結果レポート</h1>" +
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
            "            <li>解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/></li>" +
            "            <li>解析対象日付：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/></li>" +
            "            <li>検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件</li>" +
            "          </ul>" +
            "        </div>" +
            "        " +
            "        <div class=\"result_detail\">" +
            "          検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
            "          <table class=\"result_table\">" +
            "            <tr>" +
            "              <th colspan=\"3\">検出内容</th>" +
            "              <th>攻撃があったと思われる件数</th>" +
            "              <th>攻撃が成功した可能性が高い件数</th>" +
            "              <th>検出内容詳細</th>" +
            "            </tr><xsl:for-each select=\"/KEKKA/ATTACKITEM\">" +
            "            <tr>" +
            "              <td class=\"pattern\" colspan=\"3\">" +
            "                <xsl:if test=\"LINK='101'\">" +
            "                  <a href=\"#attack1\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='102'\">" +
            "                  <a href=\"#attack2\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='103'\">" +
            "                  <a href=\"#attack3\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "              </td>" +
            "              <td class=\"cnt\"><xsl:apply-templates select=\"COUNT\"/></td>" +
            "              <td class=\"attack\"><xsl:apply-templates select=\"ATTACKS\"/></td>" +
            "              <td class=\"pattern\"><pre><xsl:apply-templates select=\"DETAIL\"/></pre></td>" +
            "            </tr></xsl:for-each>" +
            "          </table>" +
            "          <br/>" +
            "          検出したログイン状況について、下記に詳細を記述します。<br/>" +
            "          <table class=\"result_table\">" +
            "            <tr>" +
            "              <th>ログイン状況</th>" +
            "              <th>アクセス数</th>" +
            "              <th>アプリケーション名</th>" +
            "              <th>検出内容詳細</th>" +
            "            </tr><xsl:for-each select=\"/KEKKA/LOGINITEM\">" +
            "            <tr>" +
            "              <td class=\"pattern\">" +
            "                <xsl:if test=\"LINK='105'\">" +
            "                  <a href=\"#login1\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='106'\">" +
            "                  <a href=\"#login2\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='107'\">" +
            "                  <a href=\"#login3\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='108'\">" +
            "                  <a href=\"#login4\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='109'\">" +
            "                  <a href=\"#login5\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='110'\">" +
            "                  <a href=\"#login6\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='111'\">" +
            "                  <a href=\"#login7\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "                <xsl:if test=\"LINK='112'\">" +
            "                  <a href=\"#login8\"><xsl:apply-templates select=\"NAME\"/></a>" +
            "                </xsl:if>" +
            "              </td>" +
            "              <td class=\"cnt\"><xsl:value-of select=\"COUNT\"/></td>" +
            "              <td class=\"pattern\"><xsl:value-of select=\"APPLICATION\"/></td>" +
            "              <td class=\"pattern\"><pre><xsl:value-of select=\"DETAIL\"/></pre></td>" +
            "            </tr></xsl:for-each>" +
            "          </table>" +
            "          <br/><xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
            "          <div class=\"font_small\">" +
            "            ※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。" +
            "          </div></xsl:if>" +
            "        </div> " +
            "      </div>" +
            "      <!-- End of Class=\"result\" block -->" +
            "      " +
            "      <div class=\"vulnerability_box\">" +
            "        <h2>検出内容の説明と対策</h2>" +
            "        " +
            "        <div class=\"vulnerability_basic\">" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"attack1\">大量のログイン失敗</a></h3>" +
            "            <p>" +
            "              一定時間内に、同一のユーザIDで閾値を越える大量のログイン失敗があったことを検出します。パスワードを総当りで入力するなどの手段で不正アクセスを試みられている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"attack2\">短時間の集中ログイン</a></h3>" +
            "            <p>" +
            "              一定時間内に閾値を越える大量のログイン要求があったことを検出します。同一のパスワードでユーザIDを総当りで入力するなどの手段で不正アクセスを試みられている可能性や、サーバリソースに負荷をかける目的で大量アクセスが行われている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"attack3\">同一ファイルへの大量アクセス</a></h3>" +
            "            <p>" +
            "              一定時間内に同一のファイルに対する大量のアクセスがあったことを検出します。サーバリソースに負荷をかける目的で大量アクセスが行われている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login1\">認証試行回数</a></h3>" +
            "            <p>" +
            "              総認証試行回数、成功数、失敗数を集計します。試行回数が通常時と比べて極端に多い場合、攻撃を受けている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login2\">業務時間外アクセス</a></h3>" +
            "            <p>" +
            "              業務時間外のサーバへのアクセスを検出します。通常アクセスが行われない時間帯にアクセスがあった場合、サーバが不正に利用されようとしている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login3\">ルート昇格</a></h3>" +
            "            <p>" +
            "              ルートに昇格しようとしたユーザとその成否を検出します。許可されていないユーザがルート昇格を試みている場合、サーバを不正に利用しようとしている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login4\">指定IP外からのアクセス</a></h3>" +
            "            <p>" +
            "              指定した範囲外のIPアドレスからのアクセスを検出します。通常利用されないIPアドレスからのアクセスがあった場合、サーバに不正アクセスが試みられている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login5\">特権アカウントでのログイン</a></h3>" +
            "            <p>" +
            "              特権アカウント（ルート）でログインしたユーザを検出します。特権アカウントで直接ログインすることはセキュリティ上好ましくないため、特権アカウントでのログインを無効にすることをご検討ください。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login6\">長時間ログインの検知</a></h3>" +
            "            <p>" +
            "              長時間ログイン状態のユーザを検出します。極端に長時間ログイン状態のユーザが存在する場合、不正アクセスの踏み台などに使用されている可能性があります。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login7\">匿名アカウントでのログイン</a></h3>" +
            "            <p>" +
            "              匿名アカウントでのログインを検出します。匿名アカウントの利用はセキュリティ上好ましくないため、匿名アカウントを無効にすることをご検討ください。<br/>" +
            "            </p>" +
            "          </div>" +
            "          <div class=\"vulnerability\">" +
            "            <h3><a id=\"login8\">ゲストアカウントでのログイン</a></h3>" +
            "            <p>" +
            "              ゲストアカウントでのログインを検出します。ゲストアカウントが適正に管理されており、ゲストアカウントでのログインが正当なものかどうかをご確認ください。<br/>" +
            "            </p>" +
            "          </div>" +
            "        </div>" +
            "        <!-- End of Class=\"vulnerability_basic\" block -->" +
            "      </div>" +
            "      <!-- End of Class=\"vulnerability_box\" block -->" +
            "<xsl:if test=\"/KEKKA/HASLOG!='0'\">" +
            "      <div class=\"vulnerability_box\">" +
            "        <h2>解析結果ログ</h2>" +
            "        <div class=\"vulnerability_basic\">" +
            "          <div class=\"vulnerability\">" +
            "            <pre><xsl:value-of select=\"/KEKKA/LOG\"/></pre>" +
            "          </div>" +
            "        </div>" +
            "      </div>" +
            "</xsl:if>" +
            "    </div>" +
            "    <div class=\"footer\">" +
            "      Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved" +
            "    </div>" +
            "  </div>" +
            "  </body>" +
            "  </html>" +
            "  <!-- テンプレート終了 -->" +
            "    " +
            "</xsl:template>" +
            "</xsl:stylesheet>";
        }
        // Only the first three results carry a success count, so this array has exactly three
        // slots. The loop in getData checks this length before it writes.
        attackCompletedCount = new int[3];
        // One detail slot per result. createData reads slots 0 through 10, so a shorter list would
        // not fill every slot it reads.
        details = new String[results.size()];
    }

    /**
     * Fills the fields and inherited arrays that createData reads. The summary comes from
     * reportInfo, and scanId, scanName, detectCount, attackCompletedCount and details come from
     * each result, index for index.
     */
    @Override
    protected void getData() {
        // 解析サマリ情報
        scanStatus = reportInfo.getScanStatus();
        // The scan date and total detect count go through inherited setters, and createData reads
        // them back through the matching getters.
        setScanDate(reportInfo.getScanDate());
        accessFileNames = reportInfo.getAccessFileName();
        appointmentPeriod = reportInfo.getAppointmentPeriod();
        accessFilePeriod = reportInfo.getObjectPeriod();
        setTotalDetectCount(reportInfo.getTotalDetectCount());

        // Index i of every array refers to the same result, so createData can read scanId[i],
        // scanName[i], detectCount[i] and details[i] together as one row.
        for (int i = 0; i < results.size(); i++) {
            scanId[i] = results.get(i).getScanId();
            scanName[i] = results.get(i).getScanName();
            detectCount[i] = results.get(i).getDetectCount();
            // Guards the three-slot array. With eleven results, i from 0 to 2 store a success
            // count, while i from 3 to 10 skip this step and keep only the other values.
            if (attackCompletedCount.length > i) {
                attackCompletedCount[i] = results.get(i).getAttackCompletedCount();
            }
            details[i] = results.get(i).getDetail();
        }
    }

    /**
     * Builds the XML in four stages, and each stage passes the document back into
     * XmlUtil.mapList2Doc with one map. The stages are the root summary, the three attack items,
     * the eight login items, and a final root-level HASLOG/LOG pair. Only a VirtualMachineError is
     * caught and wrapped here.
     */
    @Override
    protected Document createData() throws SystemException {
        Document doc = null;

        try {
            Map<String, String> mapData = null;
            Map<String, String> mapDataRoot = null;
            List<Map<String, String>> list = null;

            // This single-element list is cleared and refilled before every mapList2Doc call, so
            // each call sees exactly one map.
            list = new ArrayList<Map<String, String>>(1);

            // 解析サマリ情報

            mapDataRoot = new HashMap<String, String>();
            // getFiles() is called before the FILES entry reads the files field.
            getFiles();

            mapDataRoot.put("STATUS", getscanStatusItem());
            mapDataRoot.put("SCANDATE", getScanDate());
            mapDataRoot.put("FILES", files);
            mapDataRoot.put("APPOINTMENTDATE", appointmentPeriod);
            mapDataRoot.put("ACCESSFILEDATE", accessFilePeriod);
            mapDataRoot.put("TOTALCOUNT", Integer.toString(getTotalDetectCount()));

            // Collections.synchronizedMap returns a view backed by mapDataRoot, not a separate
            // map, so any later change to mapDataRoot also shows through this wrapper.
            mapData = Collections.synchronizedMap(mapDataRoot);
            list.clear();
            list.add(mapData);

            // Documentの作成
            doc = XmlUtil.mapList2Doc(null, "KEKKA", "", list);

            // A single map is reused for every row. Within the attack loop, each iteration
            // overwrites all five keys, so no value from the previous row carries over.
            Map<String, String> map = new HashMap<String, String>();
            int i;

            // 各攻撃項目別のデータ取得
            for (i = 0; i < 3; i++) {
                map.put("LINK", Integer.toString(scanId[i]));
                map.put("NAME", scanName[i]);
                map.put("COUNT", Integer.toString(detectCount[i]));
                String detail = details[i];
                if (this.outputType == CommonConsts.OUTPUTTYPE_TEXT) {
                    // In text output, every newline in the detail is followed by spaces and tabs,
                    // so that continuation lines are indented under the detail column. HTML output
                    // keeps the raw newlines inside its pre element.
                    detail = detail.replaceAll("\n", "\n                                \t        \t        \t");
                }
                map.put("DETAIL", detail);
                // Only pattern 101 reports a success count, and every other pattern shows "-". For
                // example, scanId 102 gives ATTACKS "-", while scanId 101 with
                // attackCompletedCount[0] = 4 gives "4". Index i stays within 0 to 2 here, inside
                // the three-slot array.
                if (scanId[i] != 101) {
                    map.put("ATTACKS", "-");
                } else {
                    map.put("ATTACKS", Integer.toString(attackCompletedCount[i]));
                }

                mapData = Collections.synchronizedMap(map);
                list.clear();
                list.add(mapData);
                doc = XmlUtil.mapList2Doc(doc, "KEKKA", "ATTACKITEM", list);
            }

            // 各ログイン状況項目別のデータ取得
            int detectLoginCount = 0;
            // Clearing the map removes the ATTACKS key left over from the attack rows, because
            // login rows never set ATTACKS.
            map.clear();
            // Indices 3 through 10 give eight login rows, matching the eight LINK values 105 to
            // 112 that the stylesheet turns into anchors.
            for (i = 3; i < 11; i++) {
                map.put("LINK", Integer.toString(scanId[i]));
                map.put("NAME", scanName[i]);
                map.put("COUNT", Integer.toString(detectCount[i]));
                detectLoginCount += detectCount[i];
                // Every login row gets the same application name, taken from the summary rather
                // than from the individual result.
                map.put("APPLICATION", reportInfo.getApplication());
                String detail = details[i];
                if (this.outputType == CommonConsts.OUTPUTTYPE_TEXT) {
                    // The padding differs from the attack rows because the login table in the text
                    // layout has a different column layout before the detail column.
                    detail = detail.replaceAll("\n", "\n                                \t        \t                \t");
                }
                map.put("DETAIL", detail);

                // As above, the wrapper is a view over map, so the map can be filled again on the
                // next iteration. Only the single map in the list is passed to each call.
                mapData = Collections.synchronizedMap(map);
                list.clear();
                list.add(mapData);
                doc = XmlUtil.mapList2Doc(doc, "KEKKA", "LOGINITEM", list);
            }

            // Clearing mapDataRoot drops the summary keys, so the final call carries only HASLOG
            // and LOG.
            mapDataRoot.clear();
            // HASLOG is "1" when the login detections plus the total detect count are above zero.
            // For example, a total of 0 with login counts summing to 0 gives "0", and the
            // stylesheet then omits the log section. A total of 0 with login counts summing to 2
            // gives "1".
            mapDataRoot.put("HASLOG", 
                    detectLoginCount + getTotalDetectCount() > 0 ? "1" : "0");
            // The log text is added even when HASLOG is "0". The stylesheet decides from HASLOG
            // whether to show it.
            mapDataRoot.put("LOG", reportInfo.getLog());
            mapData = Collections.synchronizedMap(mapDataRoot);
            list.clear();
            list.add(mapData);
            doc = XmlUtil.mapList2Doc(doc, "KEKKA", "", list);
        } catch (VirtualMachineError vme) {
            throw new SystemException(vme, AuthLogReport_CLASSNO, 2);
        }

        // The returned document includes every element added by the calls above.
        return doc;
    }
}
