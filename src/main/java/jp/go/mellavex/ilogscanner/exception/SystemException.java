/*
 * Exception whose message is an error code built from a prefix and a number, passed on to
 * LogScannerException for logging and display.
 */
package jp.go.mellavex.ilogscanner.exception;

/**
 * システム例外クラス。
 * 例外固有番号を接頭辞と3桁の番号で組み立てる。
 */
public class SystemException extends LogScannerException {
	
	@SuppressWarnings("unused")
	private SystemException() {
		super();
	}

    @SuppressWarnings("unused")
	private SystemException(Throwable throwable) {
		super(throwable);
	}

	// コンストラクタ（例外固有番号は接頭辞＋3桁の番号）
    public SystemException(Throwable throwable, String prefix, int errcode) {
		// %03d pads to at least three digits, so prefix "CE" and 7 give "CE007". The cast selects
		// the single-String constructor.
		super(prefix+String.format("%03d", errcode), throwable, (String)null);
	}

    public SystemException(Throwable throwable, String prefix, int errcode, String params) {
		super(prefix+String.format("%03d", errcode), throwable, params);
	}

    public SystemException(Throwable throwable, String prefix, int errcode, String[] params) {
		super(prefix+String.format("%03d", errcode), throwable, params);
	}

	/**
	 * シリアルＩＤ
	 */
	private static final long serialVersionUID = 2L;
}
