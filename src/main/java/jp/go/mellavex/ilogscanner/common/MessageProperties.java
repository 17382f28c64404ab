/*
 * Looks up user-facing Japanese message text by message code from a fixed table of code and text
 * pairs. Each getMessage call first copies the table into a hash map and then reads the requested
 * code from it, so the table and the map are the only shared state. Texts are returned as stored,
 * with placeholders such as {0} and {1} left in place.
 */
package jp.go.mellavex.ilogscanner.common;

import java.util.HashMap;

/**
 * メッセージ出力用クラス
 */

public class MessageProperties {



	/**
	 * The constructor is private, so the class cannot be instantiated and is used only through its
	 * static method.
	 */
	private MessageProperties() {

	};

	// メッセージ番号とメッセージ文言の対応表
	private static String[][] msgString = {

			{"CE001", "JREのバージョンが6.0より前になっています。\n当ツールを実行するには、JREのバージョンが6.0である必要があります。"},

			{"CW002", "利用規約に同意をされている場合に、当ツールは実行されます。"},
			{"CW003", "当ツールを実行する許可が取消しされました。"},
			{"CE004", "必須入力項目に値が設定されておりません。" },
			{"CE005", "指定された{0}がみつかりません。\n対象：\n{1}"},
			{"CE006", "{0}が不正です。"},

			{"CE007", "入力ファイルがIIS6.0/IIS7.0/IIS7.5/IIS8.0/IIS8.5のアクセスログではありません。\n"
					+ "IIS6.0/IIS7.0/IIS7.5/IIS8.0/IIS8.5のアクセスログについては、\n"
					+ "ホームページの「解析対象アクセスログ詳細」をご確認下さい。\n" + "対象ファイル：\n{0}"},
			{"CE008", "入力ファイルに必須のカラムデータが存在していません。\n"
					+ "アクセスログの必須カラムデータについては、\n"
					+ "ホームページの「解析対象アクセスログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
			},
			{"CE009", "入力ファイルが指定されたApacheのアクセスログ形式ではありません。\n"
					+ "Apacheのアクセスログ形式については、\n"
					+ "ホームページの「解析対象アクセスログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
            },
            {"CI010","解析を中止しますか？"},

			{"CF011", "処理を中止しました。（{0}）\n"
					+ "システムエラーが発生しました。\n"
					+ "FAQをご確認ください。"},
			{"CF012", "処理を中止しました。（{0}）\n"
					+ "メモリが不足しています。\n"
					+ "FAQをご確認ください。"},
			{"CF013", "処理を中止しました。（{0}）\n"
					+ "ファイルまたはディレクトリが存在していません。\n"
					+ "実行途中でファイルまたはディレクトリが消された可能性があります。\n"
					+ "対象：\n" + "{1}" },
			{"CE014", "指定された出力先には特殊な記号（#）が使用されています。\n"
					+ "特殊な記号（#）を使用していない出力先を指定してください。\n"
					+ "対象：\n" + "{0}"
			},
			{"CE015", "指定されたディレクトリは、存在しないか書き込み権限がありません。\n"
					+ "対象：\n" + "{0}"
				},
			//IE7,ProtectedModeがTRUEの場合に出力する
			{"CW016","Windows Vista上のInternet Explorer 7では、\n保護モードが有効の場合iLogScannerは正常に動作しません。\nFAQをご確認ください。\n\n実行しますか？"},
			//上記メッセージでやめるを選択した場合
			{"CW017","実行を中止しました。\nWindows Vista上のInternet Explorer 7では、\n保護モードが有効の場合iLogScannerは正常に動作しません。\nFAQをご確認ください。"},
			{"CE018", "入力ファイルが指定されたApacheのエラーログ形式ではありません。\n"
					+ "Apacheのエラーログ形式については、\n"
					+ "ホームページの「解析対象エラーログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
			},
			{"CE019", "指定された{0}がみつかりません。\n"
					+ "前の画面に戻って、設定しなおして下さい。\n"
					+ "対象：\n{1}"},

			{"CE020", "指定された出力先には特殊な記号（#）が使用されています。\n"
					+ "前の画面に戻って、殊な記号（#）を使用していない出力先を指定してください。\n"
					+ "対象：\n" + "{0}"
			},
			{"CE021", "指定されたディレクトリは、存在しないか書き込み権限がありません。\n"
					+ "前の画面に戻って、設定しなおして下さい。\n"
					+ "対象：\n" + "{0}"
				},
			{"CE022", "入力ファイルが指定されたCentOS6系/RHEL6系 sshdのログ形式ではありません。\n"
					+ "詳細設定のシスログフォーマットが入力ファイルと同一であることを確認してください。\n"
					+ "CentOS6系/RHEL6系 sshdのログ形式については、\n"
					+ "ホームページの「解析対象認証ログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
			},
			{"CE023", "入力ファイルが指定されたCentOS6系/RHEL6系 vsftpd(vsftpdスタイル)のログ形式ではありません。\n"
					+ "CentOS6系/RHEL6系 vsftpd(vsftpdスタイル)のログ形式については、\n"
					+ "ホームページの「解析対象認証ログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
			},
			{"CE024", "入力ファイルが指定されたCentOS6系/RHEL6系 vsftpd(wu-ftpdスタイル)のログ形式ではありません。\n"
					+ "CentOS6系/RHEL6系 vsftpd(wu-ftpdスタイル)のログ形式については、\n"
					+ "ホームページの「解析対象認証ログ詳細」をご確認下さい。\n"
					+ "対象ファイル：\n{0}"
			},
			//コマンドライン引数用のエラーメッセージ
			{"CE025", "コマンドライン引数の必須パラメータに値が設定されておりません。パラメータ：{0}" },
			{"CE026", "コマンドライン引数のパラメータが不正です。パラメータ：{0}" },
			{"CE027", "コマンドライン引数のフォーマットが不正です。パラメータ：{0}" },
			{"CE028", "設定ファイルのパラメータが不正です。セクション：{0} パラメータ：{1}" },
			{"CE029", "パラメータ(errorlog)を指定する場合は、accesslogに複数ファイルを指定できません。" },
			{"CE030", "実行に必要なライブラリが見つかりません。ライブラリ名：{0}"},
			//ダミー
			{"dummy", " "}


	};


	/**
	 * Stays null until the first getMessage call, then holds the map built by the latest
	 * initialize call.
	 */
	private static HashMap msgMap = null;

	/**
	 * Builds a fresh map from msgString, taking column 0 of each row as the key and column 1 as
	 * the text.
	 */
	private static void initialize() {

		msgMap = new HashMap();
		// If two rows shared a code, the later row's text would replace the earlier one, because
		// put overwrites the existing key.
		for (int count = 0; count < msgString.length; count++) {
			msgMap.put(msgString[count][0], msgString[count][1]);
		}
	}

	/**
	 * Returns the text for msgNo, for example "CE006" gives "{0}が不正です。" with {0} unfilled.
	 */
	public static String getMessage(String msgNo) {
		// Runs on every call, so the map is rebuilt from the table before each lookup.
		initialize();
		// HashMap.get returns null for a code that is not in the table; the cast is needed because
		// the map is a raw type.
		return (String)msgMap.get(msgNo);
	}

}
