/*
 * Holds, as one string constant, an XSLT 1.0 stylesheet that turns a result document rooted at
 * KEKKA into a plain-text statistics report for ModSecurity error-log analysis. Its single
 * template runs in this order: a header of scan facts (status, date, files, requested and analysed
 * dates, total count), one row per ITEM with a category label and a detection count, and fixed
 * explanations of each tracked vulnerability with its counted tag names. An advisory note and the
 * LOG content appear only when TOTALCOUNT is not '0'. The class keeps no mutable state, since its
 * only field is a final String.
 */
package jp.go.mellavex.ilogscanner.common;

/**
 * In each ITEM row, LINK decides the label. For '0' the row shows NAME: two leading spaces are
 * added, trailing spaces pad it, and the whole is cut to 64 characters, so a NAME longer than 62
 * characters loses its tail. For '1' to '5' it shows a fixed, space-padded label: SQL injection,
 * OS command injection, directory traversal, cross-site scripting, or other. Any other LINK value
 * gives no label. COUNT is padded with trailing spaces and cut to 8 characters, so 15 becomes "15"
 * followed by spaces, and a count with more than 8 digits is truncated.
 */
public class ModSecurityStatisticstXsltStyleText
{

	/**
	 * Kept private and empty so no instance can be created from outside. Everything the class
	 * offers is reached through the static field.
	 */
	private ModSecurityStatisticstXsltStyleText()
	{
	}

	/**
	 * The fragments are joined with nothing between them, and CommonConsts.CR is appended wherever
	 * a line break is wanted. The leading spaces before the xmlns attributes therefore keep the
	 * stylesheet element parseable, and dropping them would glue attributes together. Literal
	 * angle brackets in the attack headings are written as &lt; and &gt; so the stylesheet stays
	 * well-formed, and disable-output-escaping turns them back into brackets in the output. The
	 * tab cell and LOG use the same setting, so any markup in LOG is passed through unescaped.
	 * TOTALCOUNT!='0' compares strings, so only the exact text '0' hides those sections.
	 */
	public static final String xsltData = new StringBuilder(
		"<?xml version=\"1.0\" encoding=\"shift_jis\"?>").append(
		"<xsl:stylesheet version=\"1.0\"").append(
		"                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"").append(
		"                xmlns=\"http://www.w3.org/1999/xhtml\">").append(
		"                <xsl:template match=\"/\">").append(
		"<!-- 結果ツリーの出力方法 -->").append("<xsl:output method=\"xml\" encoding=\"shift_jis\" omit-xml-declaration=\"yes\" />").append(
		"<!-- テンプレート -->").append("iLogScanner ModSecurity対応機能 - 統計情報レポート").append(
		CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"解析結果").append(CommonConsts.CR).append(
		"■終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/>").append(
		CommonConsts.CR).append(
		"■解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/>").append(
		CommonConsts.CR).append(
		"■解析対象エラーログファイル：<xsl:value-of select=\"/KEKKA/FILES\"/>").append(
		CommonConsts.CR).append(
		"■解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/>").append(
		CommonConsts.CR).append(
		"■解析対象日付：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/>").append(
		CommonConsts.CR).append(
		"■検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件").append(
		CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"検出したWebサイトへの攻撃について、下記に詳細を記述します。").append(CommonConsts.CR).append(
		"検出対象脆弱性/ModSecurityエラーログのタグ名称").append("<xsl:text disable-output-escaping=\"yes\">").append(
		"\t").append("</xsl:text>").append("ModSecurityで検出・遮断した件数").append(
		"<xsl:for-each select=\"/KEKKA/ITEM\">").append(CommonConsts.CR).append(
		"--------------------------------------------------------------------------------------------------------------").append(
		CommonConsts.CR).append("<xsl:if test=\"LINK='0'\">").append(
		"<xsl:value-of select=\"substring(concat('  ', NAME, '                                                                '), 1, 64)\"/>").append(
		"</xsl:if>").append(CommonConsts.CR).append("<xsl:if test=\"LINK='1'\">").append("SQLインジェクション                                             </xsl:if>").append(CommonConsts.CR).append(
		"<xsl:if test=\"LINK='2'\">").append("OSコマンドインジェクション                                      </xsl:if>").append(
		CommonConsts.CR).append("<xsl:if test=\"LINK='3'\">").append("ディレクトリトラバーサル                                        </xsl:if>").append(
		CommonConsts.CR).append("<xsl:if test=\"LINK='4'\">").append("クロスサイトスクリプティング                                    </xsl:if>").append(
		CommonConsts.CR).append("<xsl:if test=\"LINK='5'\">").append("その他                                                          </xsl:if>").append(
		CommonConsts.CR).append("<xsl:text disable-output-escaping=\"yes\">").append("\t").append("</xsl:text>").append(
		CommonConsts.CR).append("<xsl:value-of select=\"substring(concat(COUNT, '        '), 1, 8)\"/>").append(
		CommonConsts.CR).append("</xsl:for-each>").append(CommonConsts.CR).append(
		"--------------------------------------------------------------------------------------------------------------").append(
		CommonConsts.CR).append(CommonConsts.CR).append("<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">").append(
		CommonConsts.CR).append(
		"※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。").append(CommonConsts.CR).append("</xsl:if>").append(
		CommonConsts.CR).append(CommonConsts.CR).append(
		"検出対象脆弱性の説明と対策").append(CommonConsts.CR).append(
		"SQLインジェクション").append(CommonConsts.CR).append("「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があると").append(
		CommonConsts.CR).append("き、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データ").append(CommonConsts.CR).append("ベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗").append(
		CommonConsts.CR).append("まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html").append(CommonConsts.CR).append("対策URL:").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/websecurity.html").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html").append(CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"OSコマンドインジェクション").append(CommonConsts.CR).append("「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサー").append(CommonConsts.CR).append(
		"バを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html").append(CommonConsts.CR).append("対策URL:").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/websecurity.html").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html").append(CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"ディレクトリトラバーサル").append(CommonConsts.CR).append("「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレク").append(CommonConsts.CR).append(
		"トリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み").append(CommonConsts.CR).append(
		"出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html").append(CommonConsts.CR).append("対策URL:").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/websecurity.html").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html").append(CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"クロスサイトスクリプティング").append(CommonConsts.CR).append("「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーシ").append(CommonConsts.CR).append(
		"ョンが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、").append(CommonConsts.CR).append(
		"サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされ").append(CommonConsts.CR).append(
		"ていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスク").append(CommonConsts.CR).append(
		"リプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が").append(CommonConsts.CR).append(
		"行われてしまいます。").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html").append(CommonConsts.CR).append("対策URL:").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/vuln/websecurity.html").append(CommonConsts.CR).append(
		"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html").append(CommonConsts.CR).append(CommonConsts.CR).append(CommonConsts.CR).append(
		"その他").append(CommonConsts.CR).append(
		"ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。").append(CommonConsts.CR).append(
		"下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、").append(CommonConsts.CR).append(
		"詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。").append(CommonConsts.CR).append(
		"なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意").append(CommonConsts.CR).append(
		"ください。").append(CommonConsts.CR).append(
		"<xsl:text disable-output-escaping=\"yes\">&lt;攻撃の内容1&gt;</xsl:text>").append(CommonConsts.CR).append(
		"  検出対象脆弱性       ：SQLインジェクション").append(CommonConsts.CR).append(
		"  集計対象とするtag名称：WEB_ATTACK/SQL_INJECTION").append(CommonConsts.CR).append(
		"<xsl:text disable-output-escaping=\"yes\">&lt;攻撃の内容2&gt;</xsl:text>").append(CommonConsts.CR).append(
		"  検出対象脆弱性       ：OSコマンドインジェクション").append(CommonConsts.CR).append(
		"  集計対象とするtag名称：WEB_ATTACK/COMMAND_INJECTION ").append(CommonConsts.CR).append(
		"<xsl:text disable-output-escaping=\"yes\">&lt;攻撃の内容3&gt;</xsl:text>").append(CommonConsts.CR).append(
		"  検出対象脆弱性       ：ディレクトリトラバーサル").append(CommonConsts.CR).append(
		"  集計対象とするtag名称：WEB_ATTACK/FILE_INJECTION").append(CommonConsts.CR).append(
		"<xsl:text disable-output-escaping=\"yes\">&lt;攻撃の内容4&gt;</xsl:text>").append(CommonConsts.CR).append(
		"  検出対象脆弱性       ：クロスサイトスクリプティング").append(CommonConsts.CR).append(
		"  集計対象とするtag名称：WEB_ATTACK/XSS, WEB_ATTACK/UPDF_XSS").append(CommonConsts.CR).append(CommonConsts.CR).append(
		"<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">").append(CommonConsts.CR).append(
		"解析結果ログ").append(CommonConsts.CR).append(
		"<xsl:value-of select=\"/KEKKA/LOG\" disable-output-escaping=\"yes\" />").append(CommonConsts.CR).append(
		"</xsl:if>").append(CommonConsts.CR).append(CommonConsts.CR).append(
		"Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved").append(
		CommonConsts.CR).append("<!-- テンプレート終了 -->").append(
		"</xsl:template>").append("</xsl:stylesheet>").toString();

}
