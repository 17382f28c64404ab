/*
 * Holds one XSLT 1.0 stylesheet as a Java string constant. Applied to a result document whose root
 * is KEKKA, it writes a plain-text Japanese report rather than markup. The report has header
 * values copied from KEKKA child elements, then a fixed-width table built from each ITEM. When
 * LEVEL is 詳細 a second table is built from each DETAILSITEM, followed by fixed explanatory
 * paragraphs and finally the LOG text. Numeric LINK codes inside each item pick the row label, and
 * flag elements equal to '1' switch warning lines on. The class has no state or behaviour beyond
 * the constant, so xsltData is its whole interface.
 */
package jp.go.mellavex.ilogscanner.common;

/**
 * 診断結果ツリーの出力フォーマットを作成するXSLTファイルを保持するクラス
 */
public class XsltStyleText {

	/**
	 * Private and empty so the class cannot be instantiated; only the static constant is reached
	 * through the class.
	 */
	private XsltStyleText() {
	}

	/**
	 * Each header value is the string value of a KEKKA child element. A missing element yields an
	 * empty node-set, which prints as nothing after its ■ label instead of stopping the transform.
	 */
	public static final String xsltData =
	// ヘッダー部(XML定義)
			"<?xml version=\"1.0\" encoding=\"shift_jis\"?>" +
					"<xsl:stylesheet version=\"1.0\"" +
					"                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
					"                xmlns=\"http://www.w3.org/1999/xhtml\">" +
					"                <xsl:template match=\"/\">" +
					"<!-- 結果ツリーの出力方法 -->" +
					"<xsl:output method=\"xml\" encoding=\"shift_jis\" omit-xml-declaration=\"yes\" />" +
					"<!-- テンプレート -->" +
					"iLogScanner - 解析結果レポート" +
					CommonConsts.CR +
					// ヘッダー部(1)
					CommonConsts.CR +
					CommonConsts.CR +
					"解析結果" +
					CommonConsts.CR +
					"■終了ステータス：<xsl:value-of select=\"/KEKKA/STATUS\"/>" +
					CommonConsts.CR +
					"■解析日時：<xsl:value-of select=\"/KEKKA/SCANDATE\"/>" +
					CommonConsts.CR +
					"■解析対象ファイル：<xsl:value-of select=\"/KEKKA/FILES\"/>" +
					CommonConsts.CR +
					"■解析指定日付：<xsl:value-of select=\"/KEKKA/APPOINTMENTDATE\"/>" +
					CommonConsts.CR +
					"■解析対象日付：<xsl:value-of select=\"/KEKKA/ACCESSFILEDATE\"/>" +
					CommonConsts.CR +
					"■解析レベル：<xsl:value-of select=\"/KEKKA/LEVEL\"/>" +
					CommonConsts.CR +
					"■検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// 本文(1)
					"検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
					CommonConsts.CR +
					"検出対象脆弱性<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
					"攻撃があったと思われる件数<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
					"攻撃が成功した可能性の高い件数" +
					"<xsl:for-each select=\"/KEKKA/ITEM\">" +
					// テーブルと見出し(2)
					CommonConsts.CR +
					"--------------------------------------------------------------------------------------------------------------" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='1'\">SQLインジェクション                                             </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='2'\">OSコマンドインジェクション                                      </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='3'\">ディレクトリトラバーサル                                        </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='4'\">クロスサイトスクリプティング                                    </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='5'\">その他                                                          </xsl:if>" +
					CommonConsts.CR +
					// 結果(2)
					"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
					CommonConsts.CR +
					"<xsl:value-of select=\"substring(concat(COUNT, '        '), 1, 8)\"/>" +
					CommonConsts.CR +
					"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
					CommonConsts.CR +
					"<xsl:value-of select=\"substring(concat(ATTACKS, '        '), 1, 8)\"/>" +
					CommonConsts.CR +
					"</xsl:for-each>" +
					CommonConsts.CR +
					// テーブルの底(2)
					"--------------------------------------------------------------------------------------------------------------" +
					CommonConsts.CR +
					CommonConsts.CR +
					// 本文(2)
					// 解析レベルでテーブルを書き分けを行う
					"<xsl:if test=\"/KEKKA/LEVEL='詳細'\">" +
					CommonConsts.CR +
					"詳細レベルで検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
					CommonConsts.CR +
					"検出対象項目<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>攻撃があったと思われる件数" +
					// テーブルと見出し(3)
					"<xsl:for-each select=\"/KEKKA/DETAILSITEM\">" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='6' or LINK='7' or LINK='8'\" >" +
					CommonConsts.CR +
					"--------------------------------------------------------------------------------------------------------------" +
					"</xsl:if>" +
					// 見出し(3)
					CommonConsts.CR +
					"<xsl:text disable-output-escaping=\"no\">" +
					CommonConsts.CR +
					"</xsl:text>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='6'\" >同一IPアドレスからの攻撃の可能性                                </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='7'\" >アクセスログに記録されないSQLインジェクションの可能性           </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='8'\" >Webサーバの設定不備を狙った攻撃の可能性                         </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='9'\" >  PUTメソッドの設定不備                                         </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='10'\">  FrontPage Server Extensionsの設定不備                         </xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"LINK='11'\">  Tomcatの設定不備                                              </xsl:if>" +
					// 結果(3)
					CommonConsts.CR +
					"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
					CommonConsts.CR +
					"<xsl:value-of select=\"substring(concat(COUNT, '        '), 1, 8)\" />" +
					CommonConsts.CR +
					"</xsl:for-each>" +
					// テーブルの底(3)
					CommonConsts.CR +
					"--------------------------------------------------------------------------------------------------------------" +
					// 本文(3)
					CommonConsts.CR +
					// 確認を促すメッセージ
					CommonConsts.CR +
					"<xsl:if test=\"/KEKKA/IPADDRESS='1' or /KEKKA/NOTRECORDESQL='1' or /KEKKA/WEBSERVER='1' \">" +
					"ご確認ください！" +
					CommonConsts.CR +
					"<xsl:if test=\"/KEKKA/IPADDRESS='1'\">" +
					"・同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"/KEKKA/NOTRECORDESQL='1'\">" +
					"・アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					"<xsl:if test=\"/KEKKA/WEBSERVER='1'\">" +
					"・Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認" +
					CommonConsts.CR +
					"  して下さい。" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					CommonConsts.CR +
					"<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
					CommonConsts.CR +
					"※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					CommonConsts.CR +
					"検出対象脆弱性の説明と対策" +
					CommonConsts.CR +
					"SQLインジェクション" +
					CommonConsts.CR +
					// 説明文(1)
					"「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があると" +
					CommonConsts.CR +
					// 説明文(2)
					"き、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データ" +
					CommonConsts.CR +
					// 説明文(3)
					"ベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗" +
					CommonConsts.CR +
					// 説明文(4)
					"まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。" +
					CommonConsts.CR +
					// 参照URL
					"http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html" +
					CommonConsts.CR +
					// 対策URL
					"対策URL:" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/vuln/websecurity.html" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// 説明文(1)
					"OSコマンドインジェクション" +
					CommonConsts.CR +
					"「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサー" +
					CommonConsts.CR +
					"バを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。" +
					CommonConsts.CR +
					// 参照URL
					"http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html" +
					CommonConsts.CR +
					// 対策URL
					"対策URL:" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/vuln/websecurity.html" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// 説明文(1)
					"ディレクトリトラバーサル" +
					CommonConsts.CR +
					"「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレク" +
					CommonConsts.CR +
					// 説明文(2)
					"トリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み" +
					CommonConsts.CR +
					// 説明文(3)
					"出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。" +
					CommonConsts.CR +
					// 参照URL
					"http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html" +
					CommonConsts.CR +
					// 対策URL
					"対策URL:" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/vuln/websecurity.html" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// 説明文(1)
					"クロスサイトスクリプティング" +
					CommonConsts.CR +
					"「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーシ" +
					CommonConsts.CR +
					// 説明文(2)
					"ョンが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、" +
					CommonConsts.CR +
					// 説明文(3)
					"サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされ" +
					CommonConsts.CR +
					// 説明文(4)
					"ていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスク" +
					CommonConsts.CR +
					// 説明文(5)
					"リプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が" +
					CommonConsts.CR +
					// 説明文(6)
					"行われてしまいます。" +
					CommonConsts.CR +
					// 参照URL
					"http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html" +
					CommonConsts.CR +
					// 対策URL
					"対策URL:" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/vuln/websecurity.html" +
					CommonConsts.CR +
					"http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// 説明文(1)
					"その他" +
					CommonConsts.CR +
					"16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーシ" +
					CommonConsts.CR +
					// 説明文(2)
					"ョンの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙った" +
					CommonConsts.CR +
					// 説明文(3)
					"ものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それ" +
					CommonConsts.CR +
					// 説明文(4)
					"ぞれの攻撃に応じた対策が必要になります。" +
					CommonConsts.CR +
					CommonConsts.CR +
					// 分析 同一IPアドレスからの攻撃の可能性
					"<xsl:if test=\"/KEKKA/LEVEL='詳細'\">" +
					CommonConsts.CR +
					"同一IPアドレスからの攻撃の可能性" +
					CommonConsts.CR +
					// 説明文(1)
					"同一のIPアドレスからの攻撃痕跡が大量に検出されています。念のため、システムが侵入、悪用されていないかご確認下さ" +
					CommonConsts.CR +
					// 説明文(2)
					"い。" +
					CommonConsts.CR +
					// 説明文(3)
					"本項目を検出した基準について、以下に記載します。" +
					CommonConsts.CR +
					// 基準1
					"<xsl:text disable-output-escaping=\"yes\">&lt;基準1&gt;</xsl:text>" +
					CommonConsts.CR +
					// 説明文(4)
					"  攻撃判定の条件：同一IPアドレスから同一URL（CGI、ASP、JSP等を含むWebアプリケーション全般）に対する攻撃痕跡が" +
					CommonConsts.CR +
					// 説明文(5)
					"                  基準値に達している" +
					CommonConsts.CR +
					// 説明文(6)
					"  基準値        ：30件以上" +
					CommonConsts.CR +
					// 基準2
					"<xsl:text disable-output-escaping=\"yes\">&lt;基準2&gt;</xsl:text>" +
					CommonConsts.CR +
					// 説明文(7)
					"  攻撃判定の条件：同一IPアドレスからの攻撃痕跡が一定件数に達している" +
					CommonConsts.CR +
					// 説明文(8)
					"  基準値        ：100件以上 " +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// アクセスログに記録されないSQLインジェクションの兆候
					"アクセスログに記録されないSQLインジェクションの兆候" +
					CommonConsts.CR +
					// 説明文(1)
					"「アクセスログに記録されないSQLインジェクションの兆候」は、Webサーバが「SQLインジェクション」の攻撃の影響を受" +
					CommonConsts.CR +
					// 説明文(2)
					"けている可能性を示すものです。同一IPアドレスから行われたリクエストに対するWebサーバからのエラー応答が、基準値" +
					CommonConsts.CR +
					// 説明文(3)
					"に達しています。詳細ログより、該当アクセスログが示すWebアプリケーションを参照いただき、問題が生じていないかど" +
					CommonConsts.CR +
					// 説明文(4)
					"うかご確認ください。" +
					CommonConsts.CR +
					// 説明文(5)
					"本項目の検出基準について、下記に詳細を記述します。" +
					CommonConsts.CR +
					// 基準
					"・条件1：Webサーバの応答コードが5xx番台である" +
					CommonConsts.CR +
					"・条件2：条件1を満たすリクエストが、同一IPアドレスにより行われている" +
					CommonConsts.CR +
					"・条件3：条件2を満たすリクエストが既定時間(30分)内に既定回数(10回)以上行われている" +
					CommonConsts.CR +
					// 説明文(6)
					"※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーショ" +
					CommonConsts.CR +
					// 説明文(7)
					"ン側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常" +
					CommonConsts.CR +
					// 説明文(8)
					"にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき" +
					CommonConsts.CR +
					// 説明文(9)
					"、ログに記載された期間にWebサーバが正常稼動していたかどうか等もご確認いただき、問題の有無をご判断ください。" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// Webサーバの設定不備を狙った攻撃の可能性
					"Webサーバの設定不備を狙った攻撃の可能性" +
					CommonConsts.CR +
					// 説明文(1)
					"Webサーバの設定不備を狙った攻撃を受けている可能性があります。念のため、サーバの設定が意図したものになっている" +
					CommonConsts.CR +
					// 説明文(2)
					"事を確認して下さい。" +
					CommonConsts.CR +
					// 説明文(3)
					"本項目の検出基準について、下記に詳細を記述します。" +
					CommonConsts.CR +
					// 基準1
					"<xsl:text disable-output-escaping=\"yes\">&lt;基準1&gt;</xsl:text>" +
					CommonConsts.CR +
					// 説明文(4)
					"  対象となる設定不備：PUTメソッドの設定不備" +
					CommonConsts.CR +
					// 説明文(5)
					"  攻撃判定基準      ：Webサーバの応答コード" +
					CommonConsts.CR +
					// 基準2
					"<xsl:text disable-output-escaping=\"yes\">&lt;基準2&gt;</xsl:text>" +
					CommonConsts.CR +
					// 説明文(6)
					"  対象となる設定不備：FrontPage Server Extensionsの設定不備" +
					CommonConsts.CR +
					// 説明文(7)
					"  攻撃判定基準      ：特定ファイルへの要求の有無" +
					CommonConsts.CR +
					// 基準3
					"<xsl:text disable-output-escaping=\"yes\">&lt;基準3&gt;</xsl:text>" +
					CommonConsts.CR +
					// 説明文(8)
					"  対象となる設定不備：Tomcatの設定不備" +
					CommonConsts.CR +
					// 説明文(9)
					"  攻撃判定基準      ：特定ファイルへの要求の有無" +
					CommonConsts.CR +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					CommonConsts.CR +
					CommonConsts.CR +
					// ログ部分
					"<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
					CommonConsts.CR +
					"解析結果ログ" +
					CommonConsts.CR +
					"<xsl:value-of select=\"/KEKKA/LOG\" disable-output-escaping=\"yes\" />" +
					CommonConsts.CR +
					"</xsl:if>" +
					CommonConsts.CR +
					CommonConsts.CR +
					// フッタ部分
					"Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved" +
					CommonConsts.CR +
					// テンプレートの終了
					"<!-- テンプレート終了 -->" +
					// XSLTファイルの終了
					"</xsl:template>" +
					"</xsl:stylesheet>";
}
