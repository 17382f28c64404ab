/*
 * Builds the notice texts and the reference sections of a scan report. createCautionEntity turns
 * three detection flags into fixed Japanese notices. createReferenceEntity first picks an ordered
 * list of Step values from the report pattern and the detail flag, then maps each Step to a
 * Reference holding a detection ID, a title and a description, attaching two shared links to four
 * of them. The class holds no fields, so the methods keep no state between calls and may be called
 * in any order.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.List;

import jp.go.mellavex.ilogscanner.xmlreport.entity.Reference;

public class AnalysisReportBuilder {
	/**
	 * Keys for the reference sections. Declaration order has no effect on output: the order of the
	 * sections comes from how createReferenceEntity fills its step list.
	 */
	protected enum Step {
		ATK_SQL
		,ATK_CMD
		,ATK_DT
		,ATK_XSS
		,ATK_OTHER
		,ATK_OTHER_IP
		,ATK_OTHER_SQL
		,ATK_OTHER_SRV
		,ATK_MDSC
		,ATK_OTHER_TOKEI
		,ATK_LOGIN
		,ATK_CONCENT
		,ATK_FILE
		,STS_LOGIN
		,STS_OFFWORK
		,STS_SU
		,STS_EXIP
		,STS_ADMIN
		,STS_LONGTIME
		,STS_ANONYMOUS
		,STS_GUEST
	}
	
	/**
	 * 結果毎の注意喚起文リストを生成する
	 * @param hasIpAddress 同一IPアドレスからの数が基準値を超えている
	 * @param hasNotRecordedSql アクセスログに残らないSQLインジェクションの可能性
	 * @param hasWebServerSomething Webサーバの設定不備を狙った攻撃有無
	 * @return 注意喚起文のリスト
	 */
	public List<String> createCautionEntity(boolean hasIpAddress, boolean hasNotRecordedSql, boolean hasWebServerSomething) {
		// Notices are added in a fixed order (same-IP, unlogged SQL, server misconfiguration), so
		// two set flags always give two entries in that relative order.
		List<String> list = new ArrayList<String>();
		if (hasIpAddress) {
			list.add("同一IPアドレスからの攻撃痕跡が一定件数に達しています。システムが侵入、悪用されていないか至急確認して下さい。");
		}
		if (hasNotRecordedSql) {
			list.add("アクセスログに残らないSQLインジェクション攻撃を受けている可能性があります。");
		}
		if (hasWebServerSomething) {
			list.add("Webサーバの設定不備を狙った攻撃を受けている可能性があります。サーバの設定が意図したものになっている事を確認して下さい。");
		}
		// With all three flags false the caller receives null rather than an empty list, so
		// callers must check for null before iterating.
		if (list.size() == 0) {
			list = null;
		}
		return list;
	}
	
	/**
	 * Delegates with hasDetail false, so patterns 0 and 1 get no detail sections through this
	 * overload.
	 */
	public List<Reference> createReferenceEntity(int patternId){
		return this.createReferenceEntity(patternId, false);
	}
	/**
	 * 結果毎の参考セクションリストを生成する
	 * @param patternId レポートのパターン
	 * @param hasDetail 告知疑いとなるため詳細ロジックの各基準値を超えている
	 * @return 参考セクションのリスト
	 */
	public List<Reference> createReferenceEntity(int patternId, boolean hasDetail){
		// 参考セクション毎のステップリスト
		List<AnalysisReportBuilder.Step> stepList = new ArrayList<AnalysisReportBuilder.Step>();
		// Pattern selection: 0 and 1 give the web-attack sections, 2 gives the statistics variant,
		// and every other value, including negatives, gives the authentication sections.
		if (patternId == 0) {

			stepList.add(Step.ATK_SQL);
			stepList.add(Step.ATK_CMD);
			stepList.add(Step.ATK_DT);
			stepList.add(Step.ATK_XSS);
			stepList.add(Step.ATK_OTHER);

			// Example: pattern 0 yields 5 sections, or 8 with hasDetail; pattern 1 yields 6, or 9
			// with hasDetail, because it also carries ATK_MDSC.
			if (hasDetail) {
				// 告知疑いとなるため詳細ログ出力
				stepList.add(Step.ATK_OTHER_IP);
				stepList.add(Step.ATK_OTHER_SQL);
				stepList.add(Step.ATK_OTHER_SRV);
			}

		} else if (patternId == 1) {
			stepList.add(Step.ATK_SQL);
			stepList.add(Step.ATK_CMD);
			stepList.add(Step.ATK_DT);
			stepList.add(Step.ATK_XSS);
			stepList.add(Step.ATK_OTHER);
			stepList.add(Step.ATK_MDSC);

			if (hasDetail) {
				// 告知疑いとなるため詳細ログ出力
				stepList.add(Step.ATK_OTHER_IP);
				stepList.add(Step.ATK_OTHER_SQL);
				stepList.add(Step.ATK_OTHER_SRV);
			}
		} else if (patternId == 2) {
			// Pattern 2 ignores hasDetail and uses ATK_OTHER_TOKEI in place of ATK_OTHER, so it
			// always yields exactly 5 sections.
			stepList.add(Step.ATK_SQL);
			stepList.add(Step.ATK_CMD);
			stepList.add(Step.ATK_DT);
			stepList.add(Step.ATK_XSS);
			stepList.add(Step.ATK_OTHER_TOKEI);
		} else {
			// The fallback branch also ignores hasDetail and always yields 11 authentication
			// sections, from ATK_LOGIN through STS_GUEST.
			stepList.add(Step.ATK_LOGIN);
			stepList.add(Step.ATK_CONCENT);
			stepList.add(Step.ATK_FILE);
			stepList.add(Step.STS_LOGIN);
			stepList.add(Step.STS_OFFWORK);
			stepList.add(Step.STS_SU);
			stepList.add(Step.STS_EXIP);
			stepList.add(Step.STS_ADMIN);
			stepList.add(Step.STS_LONGTIME);
			stepList.add(Step.STS_ANONYMOUS);
			stepList.add(Step.STS_GUEST);
		}

		// Shared link pair, copied into every section whose hasUrl ends up true.
		String[] url = {"http://www.mellavex.go.jp/security/vuln/websecurity.html","http://www.mellavex.go.jp/security/awareness/vendor/programmingv2/index.html"};
		List<Reference> list = new ArrayList<Reference>();
		
		// Each step becomes exactly one Reference, so the result size and order match stepList
		// exactly.
		for (Step step: stepList)
		{
			String detectionId = null;
			String title = null;
			String description = null;
			// Reset for every step; only the ATK_SQL, ATK_CMD, ATK_DT and ATK_XSS branches set it,
			// so only those four sections get the link list.
			boolean hasUrl = false;
			if (step == Step.ATK_SQL) {
				detectionId = "WEB_ATK_SQL";
				title = "SQLインジェクション"; 
				description = "「SQLインジェクション」は、データベースと連携したWebアプリケーションに問合せ命令文の組み立て方法に問題があるとき、Webアプリケーションへ宛てた要求に、悪意を持って細工されたSQL文を埋め込まれて（Injection）しまうと、データベースを不正に操作されてしまう問題です。これにより、データベースが不正に操作され、Webサイトは重要情報などが盗まれたり、情報が書き換えられたりといった被害を受けてしまう場合があります。";
				// The page address is appended directly onto the description text, in addition to
				// the two shared links added later.
				description += "http://www.mellavex.go.jp/security/vuln/vuln_contents/sql.html";
				hasUrl = true;
			} else if (step == Step.ATK_CMD) {
				detectionId = "WEB_ATK_CMD";
				title = "OSコマンドインジェクション"; 
				description = "「OSコマンドインジェクション」は、Webサーバ上の任意のOSコマンドが実行されてしまう問題です。これにより、Webサーバを不正に操作され、重要情報などが盗まれたり、攻撃の踏み台に悪用される場合があります。";
				description += "http://www.mellavex.go.jp/security/vuln/vuln_contents/oscmd.html";
				hasUrl = true;
			} else if (step == Step.ATK_DT) {
				detectionId = "WEB_ATK_DT";
				title = "ディレクトリトラバーサル"; 
				description = "「ディレクトリトラバーサル」は、相対パス記法を利用して、管理者が意図していないWeｂサーバ上のファイルやディレクトリにアクセスされたり、アプリケーションを実行される問題です。これらにより、本来公開を意図しないファイルが読み出され、重要情報が盗まれたり、不正にアプリケーションを実行されファイルが破壊されるなどの危険があります。";
				description += "http://www.mellavex.go.jp/security/vuln/vuln_contents/dt.html";
				hasUrl = true;
			} else if (step == Step.ATK_XSS) {
				detectionId = "WEB_ATK_XSS";
				title = "クロスサイトスクリプティング"; 
				description = "「クロスサイトスクリプティング」は、Webサイトの訪問者の入力をそのまま画面に表示する掲示板などのWebアプリケーションが、悪意のあるスクリプト（命令）を訪問者のブラウザに送ってしまう問題です。これにより、アンケート、掲示板、サイト内検索など、ユーザからの入力内容をWebページに表示するWebアプリケーションで、適切なセキュリティ対策がされていない場合、悪意を持ったスクリプト(命令)を埋め込まれてしまい、Webページを表示した訪問者のブラウザ環境でスクリプトが実行されてしまう可能性があります。その結果として、cookieなどからの情報の漏洩や意図しないページの参照が行われてしまいます。";
				description += "http://www.mellavex.go.jp/security/vuln/vuln_contents/xss.html";
				hasUrl = true;
			} else if (step == Step.ATK_OTHER) {
				detectionId = "WEB_ATK_OTHER";
				// The title depends on the pattern: pattern 0 gets the short title, while pattern
				// 1, the only other pattern that contains ATK_OTHER, gets the title mentioning IDS
				// evasion.
				if (patternId == 0) {
					title = "その他"; 
				} else {
					title = "その他（IDS回避を目的とした攻撃）"; 
				}
				description = "16進コード、親パス等の特殊文字を使用して、偽装した攻撃用文字列で攻撃が行われています。これにより、アプリケーションの妥当性チェック機構を迂回し、SQLインジェクション、クロスサイトスクリプティング等の攻撃を行うことを狙ったものです。また、ワームなどが悪用する Web サーバの脆弱性を突いた攻撃でも、このような特殊文字が使われます。それぞれの攻撃に応じた対策が必要になります。";
			} else if (step == Step.ATK_OTHER_IP) {
				detectionId = "WEB_ATK_DETAIL_IP";
				title = "同一IPアドレスからの攻撃の可能性"; 
				description = "同一のIPアドレスからの攻撃痕跡が大量に検出されています。念のため、システムが侵入、悪用されていないかご確認下さい。 本項目を検出した基準について、以下に記載します。 <基準1> 攻撃判定の条件：同一IPアドレスから同一URL（CGI、ASP、JSP等を含むWebアプリケーション全般）に対する攻撃痕跡が基準値に達している 基準値 ：30件以上 <基準2> 攻撃判定の条件：同一IPアドレスからの攻撃痕跡が一定件数に達している 基準値 ：100件以上";
			} else if (step == Step.ATK_OTHER_SQL) {
				detectionId = "WEB_ATK_DETAIL_SQL";
				title = "アクセスログに記録されないSQLインジェクションの兆候"; 
				description = "「アクセスログに記録されないSQLインジェクションの兆候」は、Webサーバが「SQLインジェクション」の攻撃の影響を受けている可能性を示すものです。同一IPアドレスから行われたリクエストに対するWebサーバからのエラー応答が、基準値に達しています。詳細ログより、該当アクセスログが示すWebアプリケーションを参照いただき、問題が生じていないかどうかご確認ください。 本項目の検出基準について、下記に詳細を記述します。 ・条件1：Webサーバの応答コードが5xx番台である ・条件2：条件1を満たすリクエストが、同一IPアドレスにより行われている ・条件3：条件2を満たすリクエストが既定時間(30分)内に既定回数(10回)以上行われている ※Webサーバ側のシステム障害（Webサーバとデータベース間の通信障害、データベースの不整合等）やWebアプリケーション側の問題（プログラムが正常動作しない、エラーハンドリングの不足によりプログラムが不正終了している等）にて正常にサービスが提供されていない状態が継続していた場合、本項目が検出される場合があります。詳細ログをご参照いただき、ログに記載された期間にWebサーバが正常稼動していたかどうか等もご確認いただき、問題の有無をご判断ください。";
			} else if (step == Step.ATK_OTHER_SRV) {
				detectionId = "WEB_ATK_DETAIL_SRV";
				title = "Webサーバの設定不備を狙った攻撃の可能性"; 
				description = "Webサーバの設定不備を狙った攻撃を受けている可能性があります。念のため、サーバの設定が意図したものになっている事を確認して下さい。 本項目の検出基準について、下記に詳細を記述します。 <基準1> 対象となる設定不備：PUTメソッドの設定不備 攻撃判定基準：Webサーバの応答コード <基準2> 対象となる設定不備：FrontPage Server Extensionsの設定不備 攻撃判定基準：特定ファイルへの要求の有無 <基準3> 対象となる設定不備：Tomcatの設定不備 攻撃判定基準：特定ファイルへの要求の有無";
			} else if (step == Step.ATK_MDSC) {
				detectionId = "WEB_ATK_MDSC";
				title = "上記以外の分類（ModSecurity）"; 
				description = "ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意ください。";
				
				// The four tag mappings are concatenated onto the fixed text, each item separated
				// by spaces, giving a single-line description.
				description += 
				" <攻撃の内容1> " +
				"検出対象脆弱性：SQLインジェクション " +
				"集計対象とするtag名称：WEB_ATTACK/SQL_INJECTION " +
				"<攻撃の内容2> " +
				"検出対象脆弱性：OSコマンドインジェクション " +
				"集計対象とするtag名称：WEB_ATTACK/COMMAND_INJECTION " +
				"<攻撃の内容3> " +
				"検出対象脆弱性：ディレクトリトラバーサル " +
				"集計対象とするtag名称：WEB_ATTACK/FILE_INJECTION " +
				"<攻撃の内容4> " +
				"検出対象脆弱性：クロスサイトスクリプティング " +
				"集計対象とするtag名称：WEB_ATTACK/XSS, WEB_ATTACK/UPDF_XSS";

			} else if (step == Step.ATK_OTHER_TOKEI) {
				// Reuses the detection ID of ATK_OTHER. The two never appear in the same list,
				// because pattern 2 is the only one with ATK_OTHER_TOKEI and it omits ATK_OTHER,
				// so IDs within one result stay unique.
				detectionId = "WEB_ATK_OTHER";
				title = "その他"; 
				
				description = "ModSecurity Coreルールにて下表の\"tag\"名称を設定していないシグネチャの痕跡を検出した場合、本分類に集計します。下表の\"tag\"名称に合致する攻撃痕跡は、各脆弱性として集計されます。本分類で検出された攻撃の内容につきましては、詳細ログより該当の\"tag\"名称を参照いただき、該当のModSecurityのシグネチャのルールをご確認ください。なお、ModSecurity Coreルールにて\"tag\"名称が未設定のシグネチャが出力するログは、解析対象となりませんのでご注意ください。";
				
				description += 
				" <攻撃の内容1> " +
				"検出対象脆弱性：SQLインジェクション " +
				"集計対象とするtag名称：WEB_ATTACK/SQL_INJECTION " +
				"<攻撃の内容2> " +
				"検出対象脆弱性：OSコマンドインジェクション " +
				"集計対象とするtag名称：WEB_ATTACK/COMMAND_INJECTION " +
				"<攻撃の内容3> " +
				"検出対象脆弱性：ディレクトリトラバーサル " +
				"集計対象とするtag名称：WEB_ATTACK/FILE_INJECTION " +
				"<攻撃の内容4> " +
				"検出対象脆弱性：クロスサイトスクリプティング " +
				"集計対象とするtag名称：WEB_ATTACK/XSS, WEB_ATTACK/UPDF_XSS";
								
			} else if (step == Step.ATK_LOGIN) {
				detectionId = "AUTH_ATK_LOGIN";
				title = "大量のログイン失敗"; 
				description = "一定時間内に、同一のユーザIDで閾値を越える大量のログイン失敗があったことを検出します。パスワードを総当りで入力するなどの手段で不正アクセスを試みられている可能性があります。";
			} else if (step == Step.ATK_CONCENT) {
				detectionId = "AUTH_ATK_CONCENT";
				title = "短時間の集中ログイン"; 
				description = "一定時間内に閾値を越える大量のログイン要求があったことを検出します。同一のパスワードでユーザIDを総当りで入力するなどの手段で不正アクセスを試みられている可能性や、サーバリソースに負荷をかける目的で大量アクセスが行われている可能性があります。"; 
			} else if (step == Step.ATK_FILE) {
				detectionId = "AUTH_ATK_FILE";
				title = "同一ファイルへの大量アクセス"; 
				description = "一定時間内に同一のファイルに対する大量のアクセスがあったことを検出します。サーバリソースに負荷をかける目的で大量アクセスが行われている可能性があります。"; 
			} else if (step == Step.STS_LOGIN) {
				detectionId = "AUTH_STS_LOGIN";
				title = "認証試行回数"; 
				description = "総認証試行回数、成功数、失敗数を集計します。試行回数が通常時と比べて極端に多い場合、攻撃を受けている可能性があります。"; 
			} else if (step == Step.STS_OFFWORK) {
				detectionId = "AUTH_STS_OFFWORK";
				title = "業務時間外アクセス"; 
				description = "業務時間外のサーバへのアクセスを検出します。通常アクセスが行われない時間帯にアクセスがあった場合、サーバが不正に利用されようとしている可能性があります。"; 
			} else if (step == Step.STS_SU) {
				detectionId = "AUTH_STS_SU";
				title = "ルート昇格"; 
				description = "ルートに昇格しようとしたユーザとその成否を検出します。許可されていないユーザがルート昇格を試みている場合、サーバを不正に利用しようとしている可能性があります。"; 
			} else if (step == Step.STS_EXIP) {
				detectionId = "AUTH_STS_EXIP";
				title = "指定IP外からのアクセス"; 
				description = "指定した範囲外のIPアドレスからのアクセスを検出します。通常利用されないIPアドレスからのアクセスがあった場合、サーバに不正アクセスが試みられている可能性があります。"; 
			} else if (step == Step.STS_ADMIN) {
				detectionId = "AUTH_STS_ADMIN";
				title = "特権アカウントでのログイン"; 
				description = "特権アカウント（ルート）でログインしたユーザを検出します。特権アカウントで直接ログインすることはセキュリティ上好ましくないため、特権アカウントでのログインを無効にすることをご検討ください。"; 
			} else if (step == Step.STS_LONGTIME) {
				detectionId = "AUTH_STS_LONGTIME";
				title = "長時間ログインの検知"; 
				description = "長時間ログイン状態のユーザを検出します。極端に長時間ログイン状態のユーザが存在する場合、不正アクセスの踏み台などに使用されている可能性があります。"; 
			} else if (step == Step.STS_ANONYMOUS) {
				detectionId = "AUTH_STS_ANONYMOUS";
				title = "匿名アカウントでのログイン"; 
				description = "匿名アカウントでのログインを検出します。匿名アカウントの利用はセキュリティ上好ましくないため、匿名アカウントを無効にすることをご検討ください。"; 
			} else if (step == Step.STS_GUEST) {
				detectionId = "AUTH_STS_GUEST";
				title = "ゲストアカウントでのログイン"; 
				description = "ゲストアカウントでのログインを検出します。ゲストアカウントが適正に管理されており、ゲストアカウントでのログインが正当なものかどうかをご確認ください。"; 
			}
			
			// The Reference fields are assigned directly. Every Step value has a branch above, so
			// the detection ID, title and description are always non-null here.
			Reference ref = new Reference();
			ref.detectionId = detectionId;
			ref.title = title;
			ref.description = description;
			// When hasUrl is false the url field is not touched and keeps whatever value Reference
			// gives it.
			if (hasUrl) {
				ref.url = new ArrayList<String>();
				// Each Reference gets its own new list holding both shared links in array order,
				// so changing one section's links does not affect another's.
				for(String s : url) ref.url.add(s);
			}
			// The list is never null; even the smallest pattern adds five sections.
			list.add(ref);
		}
		return list;
	}
}
