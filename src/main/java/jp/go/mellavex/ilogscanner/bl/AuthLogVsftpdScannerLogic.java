/*
 * Builds models from vsftpd log entries whose action is LOGIN or DOWNLOAD, copying user, result,
 * address, file path, size and time from the current authLog entry. Every check decides its
 * applicability from authLog's action rather than from the model, so storeModel and the detect
 * methods must run while authLog still holds the line the model came from. Logins feed the
 * per-user, shared-count, relay, off-hours, address, root and anonymous checks; downloads feed the
 * per-file count.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.Date;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * vsftpd の分析モジュール
 *
 */
public class AuthLogVsftpdScannerLogic extends AuthLogScannerLogic {
	/** ログ種別番号 */
	protected static String AuthLogic_CLASSNO = "35";	//$NON-NLS-1$

    /*** ログイン判定キー値   */
	protected static String KEY_LOGIN = "LOGIN"; //$NON-NLS-1$

    /*** ファイルダウンロード判定キー値   */
	protected static String KEY_DOWNLOAD = "DOWNLOAD"; //$NON-NLS-1$

	/*** ログインユーザ(anonymous)判定キー値   */
	protected static String KEY_ANONYMOUS = "anonymous"; //$NON-NLS-1$

	/*** ログインユーザ(ftp)判定キー値   */
	protected static String KEY_FTP = "ftp"; //$NON-NLS-1$

	/*** ログインユーザ(guest)判定キー値   */
	protected static String KEY_GUEST = "guest"; //$NON-NLS-1$

	/**
	 * コンストラクタ
	 * @param aDate 処理日時
	 * @param aLogDirPath ログのパス
	 * @throws SystemException システム内で発生した例外
	 */
	public AuthLogVsftpdScannerLogic(Date aDate, String aLogDirPath) throws SystemException {
		// Passes 2 as the base-class third argument, where the sshd logic passes 1.
		super(aDate, aLogDirPath, 2);

	}

	/**
	 * データモデルを生成する。<br>
	 * @param aLineNumber 行番号
	 * @param aLine 分析ログ
	 * @return データモデル
	 */
	protected Model createModel(int aLineNumber, String aLine) {
		// Any other action yields null, so only logins and downloads become models.
		boolean register = authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
					|| authLog.getAction().equalsIgnoreCase(KEY_DOWNLOAD);
		Model ret = null;
		if (register) {
			ret = new Model();
			ret.lineNumber = aLineNumber;
			ret.user = authLog.getUser();
			// The result is true only for "OK" in any letter case; every other value counts as a
			// failure.
			ret.result = authLog.getResult().equalsIgnoreCase("OK"); //$NON-NLS-1$
			ret.ipAddress = authLog.getIpAddress();
			ret.filePath = authLog.getFilePath();
			ret.fileSize = authLog.getFileSize();
			ret.timeStamp = authLog.getTimeStamp();
			ret.line = aLine;
		}
		return ret;
	}

	protected void storeModel(Model aModel) {
		if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
		|| authLog.getAction().equalsIgnoreCase(KEY_DOWNLOAD)) {
			super.storeModel(aModel);
		}
	}

    /**
     * ログインの総数のしきい値判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectAttackLogin(Model aModel) {
		boolean ret = false;
		// Detection 101 counts logins per user name along with their result; downloads are
		// skipped.
		if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
			ret = detectByLoginInfo(
							101,
							aModel.user,
							aModel.lineNumber,
							aModel.result,
							condition.manyLoginCount,
							condition.manyLoginUnit);
		}
		return ret;
	}

    /**
     * ログインの連続のしきい値判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectAttackConnect(Model aModel) {
		boolean ret = false;
		if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
			// Detection 102 counts all logins under the one key "102", regardless of user or
			// result.
			ret = detectByLoginInfo(
							102,
							String.valueOf(102),
							aModel.lineNumber,
							false,
							condition.concentLoginCount,
							condition.concentLoginUnit);
		}
		return ret;
	}

    /**
     * ファイルの連続のしきい値判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectAttackFile(Model aModel) {
		boolean ret = false;
		if (authLog.getAction().equalsIgnoreCase(KEY_DOWNLOAD)) {
			// Detection 103 keys the count by file path, so repeated downloads of the same file
			// add up, e.g. several downloads of one path within the configured unit.
			ret = detectByLoginInfo(
							103,
							aModel.filePath,
							aModel.lineNumber,
							false,
							condition.fileManyAcsCount,
							condition.fileManyAcsUnit);
		}
		return ret;
	}

    /**
     * ログイン中継の総数の判定
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusLogin(Model aModel) {
		boolean ret = authLog.getAction().equalsIgnoreCase(KEY_LOGIN);
		if (ret) {
			// Every login, successful or not, is passed to the relay-login detection.
			setLoginDetectionForStationLogin(aModel);
		}
		return ret;
	}

    /**
     * 勤務時間外の判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusOffWork(Model aModel) {
		boolean ret = false;
		if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
			ret = super.detectStatusOffWork(aModel);
		}
		return ret;
	}

    /**
     * IPアドレス例外状態の判定
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusExIP(Model aModel) {
		boolean ret = false;
		if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
			ret = !isMatchIpAddress(aModel.ipAddress);
			if (ret) {
				// Detection 108 is recorded for a login whose address does not match per
				// isMatchIpAddress.
				setLoginDetection(
							108,
							aModel);
			}
		}
		return ret;
	}

	/**
	 * ルート権限取得の判定を実施
	 *
	 * @param aModel
	 * @return
	 */
	protected boolean detectStatusAdmin(Model aModel) {
		// Detection 109 needs a successful login whose user equals KEY_ROOT, ignoring case.
		boolean ret = authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
					&& aModel.result
				&& aModel.user.equalsIgnoreCase(KEY_ROOT);
		if (ret) {
			setLoginDetection(
						109,
						aModel);
		}
		return ret;
	}

    /**
     * 匿名ユーザ(anonymous,ftp)ログインの判定
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusAnonymous(Model aModel) {
		// Detection 111 needs a successful login as "anonymous" or "ftp", ignoring case.
		boolean ret = authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
					&& aModel.result
				&& (aModel.user.equalsIgnoreCase(KEY_ANONYMOUS)
				||	aModel.user.equalsIgnoreCase(KEY_FTP));
		if (ret) {
			setLoginDetection(
						111,
						aModel);
		}
		return ret;
	}

}
