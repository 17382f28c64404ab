/*
 * Logs a formatted error, and may show a modal error dialog, while the exception is being built.
 * The constructors that take a message pick a template from the cause's class. They put the
 * message in {0} and any extra parameters in {1} onward, then write the text through LogUtil.
 * Last, they show the text over the static parent component set through setParentComponent, unless
 * that parent is null or a CUI panel.
 */
package jp.go.mellavex.ilogscanner.exception;

import java.awt.Component;

import javax.swing.JOptionPane;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.LogUtil;
import jp.go.mellavex.ilogscanner.ui.AllInOneApplet;
import jp.go.mellavex.ilogscanner.ui.AllInOneStandalone;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerAuthPanel;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerModSecPanel;
import jp.go.mellavex.ilogscanner.ui.CUILogScannerPanel;

/**
 * 例外クラス。
 * エラーメッセージをログ出力し、必要に応じてダイアログを表示する。
 * アプレットからの操作で発生した例外の上位クラス。
 */
public class LogScannerException extends Exception {

	/**
	 * The no-argument and cause-only constructors neither log nor show a dialog.
	 */
	public LogScannerException() {
		super();
	}

    public LogScannerException(Throwable throwable) {
		super(throwable);
	}

	public LogScannerException(String message, Throwable throwable, String[] params) {
		super(message, throwable);
		systemError(message, throwable, params);
	}

	/**
	 * A null param leaves the array null, so only {0} is filled.
	 */
	public LogScannerException(String message, Throwable throwable, String param) {
        super(message, throwable);
        String[] param2 = null;
        if(param!=null) {
            param2 = new String[1];
            param2[0] = param;
        }
        systemError(message, throwable, param2);
    }

    public static void setParentComponent(Component parent) {
        // Once the parent is an AllInOneApplet or AllInOneStandalone it is kept. Until then each
        // call replaces it, so setting a CUI panel and then a frame leaves the frame.
        if(parentCom==null || 
           (!(parentCom instanceof AllInOneApplet) && !(parentCom instanceof AllInOneStandalone))) {
            parentCom = parent;
        }
    }

	/* 例外の種類に応じてメッセージを選択する。
	 * "java.io.FileNotFoundException" の場合
	 * 　存在しないファイルやディレクトリを指定された、または実行中に消された場合のメッセージ
	 * 
	 * "java.lang.OutOfMemoryError" の場合
	 * 　メモリ不足のメッセージ
	 * 
	 * それ以外はシステムエラーのメッセージ
	 */
	private void systemError(String message, Throwable throwable, String[] params) {

		String msgString = CF011;
		String msg = null;
		String[] param = null;

		// The cause must be non-null. Matching is by exact class name, so a subclass of either
		// class gets the system-error text.
		if(throwable.getClass().getName().equals("java.io.FileNotFoundException"))  {
			msgString = CF013;
		}

		if(throwable.getClass().getName().equals("java.lang.OutOfMemoryError"))  {
			msgString = CF012;
		}

		if (params != null && params.length > 0) {
			// Example: message "test001" with params {"a.log"} gives {"test001","a.log"}, so CF013
			// shows test001 in {0} and a.log as the target.
			param = new String[params.length + 1];
			param[0] = message;
			for(int count=0; count<params.length; count++) {
				param[count+1] = params[count];
			}
		} else {
			param = new String[1];
			param[0] = message;
		}

		msg = this.getMessage(msgString, param);

		LogUtil.writeErrorLog(msg);

		//メッセージ出力（CUIパネルが親の場合は表示しない）
		if (parentCom != null && 
		    !(parentCom instanceof CUILogScannerPanel) && 
		    !(parentCom instanceof CUILogScannerModSecPanel) &&
		    !(parentCom instanceof CUILogScannerAuthPanel)) {
			// The dialog is modal, so the constructor returns only after it is closed. The log is
			// already written by then.
			JOptionPane.showConfirmDialog(
				parentCom,
				msg,
				"致命的エラー",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE);
		}
	}

	private String getMessage(String msg,String[] param){

		String buffer = msg;

		for(int count=0; count<param.length; count++)
		{
			// Placeholders are replaced in index order. Any placeholder without a value, such as
			// {1} in CF013 when no params are given, stays as written.
			buffer = buffer.replace("{"+count+"}", param[count]);
		}
        buffer = buffer.replaceAll("\n", CommonConsts.CR);
		return buffer;
	}

	private static Component parentCom = null;

	private static final String CF011 = "処理を中止しました。（{0}）\nシステムエラーが発生しました。\nFAQをご確認ください。";
	private static final String CF012 = "処理を中止しました。（{0}）\nメモリが不足しています。\nFAQをご確認ください。";
	private static final String CF013 = "処理を中止しました。（{0}）\nファイルまたはディレクトリが存在していません。\n実行途中でファイルまたはディレクトリが消された可能性があります。\n対象：\n{1}";

	private static final long serialVersionUID = 1L;
}
