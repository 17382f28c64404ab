/*
 * Holds one XSLT 1.0 stylesheet as a string constant that turns an analysis-result XML document
 * rooted at KEKKA into a Shift_JIS plain-text report of authentication-log analysis. The template
 * prints summary fields, then loops over ATTACKITEM and then LOGINITEM elements to emit
 * tab-separated rows, then fixed explanatory text, and finally an optional log section. The string
 * takes effect only when an XSLT processor compiles it, so every element path it selects (STATUS,
 * COUNT, DETAIL and so on) is a contract with whatever builds the input XML.
 */
package jp.go.mellavex.ilogscanner.common;

/******************************************
 * 変換スタイル
 ******************************************/
public class AuthXsltStyleText {
	/**
	 * The private constructor stops instantiation, so the class serves only as a holder for the
	 * static stylesheet text.
	 */
	private AuthXsltStyleText(){
	}

	/**
	 * Each tab is written through xsl:text, because a whitespace-only text node in a stylesheet is
	 * stripped. Counts go through substring(concat(value, spaces), 1, width) to pad or cut to a
	 * fixed width: a COUNT of "12" becomes "12" plus six spaces, and "123456789" becomes
	 * "12345678". APPLICATION is padded or cut the same way to 16 characters. LINK codes 101–103
	 * pick attack labels and 105–112 pick login labels, and a row whose LINK matches none prints
	 * no label. DETAIL and LOG are output with escaping disabled, so any markup in them appears
	 * raw. The advice line and log section use string comparisons: they are skipped when
	 * TOTALCOUNT or HASLOG is "0" or missing, but a value of "00" still shows them.
	 */
	public static final String xsltData =
	"<?xml version=\"1.0\" encoding=\"shift_jis\"?>" +
	"<xsl:stylesheet version=\"1.0\"" +
	"                xmlns:xsl=\"http://www.w3.org/1999/XSL/Transform\"" +
	"                xmlns=\"http://www.w3.org/1999/xhtml\">" +
	"                <xsl:template match=\"/\">" +
	"<!-- 結果ツリーの出力方法 -->" +
	"<xsl:output method=\"xml\" encoding=\"shift_jis\" omit-xml-declaration=\"yes\" />" +
	"<!-- テンプレート -->" +
	"iLogScanner 認証ログ解析機能 - 解析結果レポート" +
	CommonConsts.CR +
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
	"■検出数： 計 <xsl:value-of select=\"/KEKKA/TOTALCOUNT\"/> 件" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"検出したWebサイトへの攻撃について、下記に詳細を記述します。" +
	CommonConsts.CR +
	"検出内容<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>攻撃があったと思われる件数<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>攻撃が成功した可能性が高い件数<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>検出内容詳細<xsl:for-each select=\"/KEKKA/ATTACKITEM\">" +
	CommonConsts.CR +
	"--------------------------------------------------------------------------------------------------------------" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='101'\">大量のログイン失敗              </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='102'\">短時間の集中ログイン            </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='103'\">同一ファイルへの大量アクセス    </xsl:if>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"substring(concat(COUNT, '        '), 1, 8)\"/>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"substring(concat(ATTACKS, '        '), 1, 8)\"/>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"DETAIL\" disable-output-escaping=\"yes\" />" +
	CommonConsts.CR +
	"</xsl:for-each>" +
	CommonConsts.CR +
	"--------------------------------------------------------------------------------------------------------------" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"検出したログイン状況について、下記に詳細を記述します。" +
	CommonConsts.CR +
	"ログイン状況<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>アクセス数<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>アプリケーション名<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>検出内容詳細<xsl:for-each select=\"/KEKKA/LOGINITEM\">" +
	CommonConsts.CR +
	"--------------------------------------------------------------------------------------------------------------" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='105'\">認証試行回数                    </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='106'\">業務時間外アクセス              </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='107'\">ルート昇格                      </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='108'\">指定IP外からのアクセス          </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='109'\">特権アカウントでのログイン      </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='110'\">長時間ログインの検知            </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='111'\">匿名アカウントでのログイン      </xsl:if>" +
	CommonConsts.CR +
	"<xsl:if test=\"LINK='112'\">ゲストアカウントでのログイン    </xsl:if>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"substring(concat(COUNT, '        '), 1, 8)\"/>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"substring(concat(APPLICATION, '                '), 1, 16)\"/>" +
	CommonConsts.CR +
	"<xsl:text disable-output-escaping=\"yes\">\t</xsl:text>" +
	CommonConsts.CR +
	"<xsl:value-of select=\"DETAIL\" disable-output-escaping=\"yes\" />" +
	CommonConsts.CR +
	"</xsl:for-each>" +
	CommonConsts.CR +
	"--------------------------------------------------------------------------------------------------------------" +
	CommonConsts.CR +
	CommonConsts.CR +
	"<xsl:if test=\"/KEKKA/TOTALCOUNT!='0'\">" +
	CommonConsts.CR +
	"※痕跡が検出された場合は製作者またはセキュリティベンダーに相談することをお勧めします。" +
	CommonConsts.CR +
	"</xsl:if>" +
	CommonConsts.CR +
	CommonConsts.CR +
	"検出内容の説明と対策" +
	CommonConsts.CR +
	"大量のログイン失敗" +
	CommonConsts.CR +
	"一定時間内に、同一のユーザIDで閾値を越える大量のログイン失敗があったことを検出します。パスワードを総当りで入力" +
	CommonConsts.CR +
	"するなどの手段で不正アクセスを試みられている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"短時間の集中ログイン" +
	CommonConsts.CR +
	"一定時間内に閾値を越える大量のログイン要求があったことを検出します。同一のパスワードでユーザIDを総当りで入力す" +
	CommonConsts.CR +
	"るなどの手段で不正アクセスを試みられている可能性や、サーバリソースに負荷をかける目的で大量アクセスが行われてい" +
	CommonConsts.CR +
	"る可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"同一ファイルへの大量アクセス" +
	CommonConsts.CR +
	"一定時間内に同一のファイルに対する大量のアクセスがあったことを検出します。サーバリソースに負荷をかける目的で大" +
	CommonConsts.CR +
	"量アクセスが行われている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"認証試行回数" +
	CommonConsts.CR +
	"総認証試行回数、成功数、失敗数を集計します。試行回数が通常時と比べて極端に多い場合、攻撃を受けている可能性があ" +
	CommonConsts.CR +
	"ります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"業務時間外アクセス" +
	CommonConsts.CR +
	"業務時間外のサーバへのアクセスを検出します。通常アクセスが行われない時間帯にアクセスがあった場合、サーバが不正" +
	CommonConsts.CR +
	"に利用されようとしている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"ルート昇格" +
	CommonConsts.CR +
	"ルートに昇格しようとしたユーザとその成否を検出します。許可されていないユーザがルート昇格を試みている場合、サー" +
	CommonConsts.CR +
	"バを不正に利用しようとしている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"指定IP外からのアクセス" +
	CommonConsts.CR +
	"指定した範囲外のIPアドレスからのアクセスを検出します。通常利用されないIPアドレスからのアクセスがあった場合、サ" +
	CommonConsts.CR +
	"ーバに不正アクセスが試みられている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"特権アカウントでのログイン" +
	CommonConsts.CR +
	"特権アカウント（ルート）でログインしたユーザを検出します。特権アカウントで直接ログインすることはセキュリティ上" +
	CommonConsts.CR +
	"好ましくないため、特権アカウントでのログインを無効にすることをご検討ください。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"長時間ログインの検知" +
	CommonConsts.CR +
	"長時間ログイン状態のユーザを検出します。極端に長時間ログイン状態のユーザが存在する場合、不正アクセスの踏み台な" +
	CommonConsts.CR +
	"どに使用されている可能性があります。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"匿名アカウントでのログイン" +
	CommonConsts.CR +
	"匿名アカウントでのログインを検出します。匿名アカウントの利用はセキュリティ上好ましくないため、匿名アカウントを" +
	CommonConsts.CR +
	"無効にすることをご検討ください。" +
	CommonConsts.CR +
	CommonConsts.CR +
	CommonConsts.CR +
	"ゲストアカウントでのログイン" +
	CommonConsts.CR +
	"ゲストアカウントでのログインを検出します。ゲストアカウントが適正に管理されており、ゲストアカウントでのログイン" +
	CommonConsts.CR +
	"が正当なものかどうかをご確認ください。" +
	CommonConsts.CR +
	CommonConsts.CR +
	"<xsl:if test=\"/KEKKA/HASLOG!='0'\">" +
	CommonConsts.CR +
	"解析結果ログ" +
	CommonConsts.CR +
	"<xsl:value-of select=\"/KEKKA/LOG\" disable-output-escaping=\"yes\" />" +
	CommonConsts.CR +
	"</xsl:if>" +
	CommonConsts.CR +
	CommonConsts.CR +
	"Copyright(c) Information-technology Promotion Agency, Japan. All rights reserved" +
	CommonConsts.CR +
	"<!-- テンプレート終了 -->" +
	"</xsl:template>" +
	"</xsl:stylesheet>";
}
