/*
 * Turns sshd and su lines of an authentication log into models and runs the sshd-specific checks
 * on them. createModel takes the user and address from the space-split content by fixed token
 * positions and marks each model as a login, logout or root (su) operation. storeModel passes on
 * only logins, and each detect method acts only on the operation types it handles. Session length
 * is tracked by process id: detectStatusLongTime pairs a successful login with the logout of the
 * same pid, and checkLongLogin measures open sessions against the latest model. When the system
 * log format type is 1, report dates drop their leading part and timestamps go through the log's
 * year adjustment.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.LoginDetection;

/**
 * sshd の分析モジュール
 *
 */
public class AuthLogSshdScannerLogic extends AuthLogScannerLogic {

	/** ログ種別番号 */
	protected static String AuthLogic_CLASSNO = "34"; //$NON-NLS-1$

	/** sshdを判定する                                                   */
	protected static String KEY_SSHD = "sshd"; //$NON-NLS-1$

	/** su:を判定する                                                    */
	protected static String KEY_SU = "su:"; //$NON-NLS-1$

	/** ログイン成功を判定する<br>                                       */
	/** 判定例：<br>                                                    */
	/** Nov  5 14:24:50 fedora16 sshd[3524]: Accepted password for root */
	/** from 192.168.11.1 port 54070 ssh2                               */
	protected static String KEY_LOGIN_SUCCESS = "Accepted password for";  //$NON-NLS-1$

	/** ログイン失敗を判定する<br>                                       */
	/** 判定例：<br>                                                    */
	/** Nov  7 08:11:29 fedora16 sshd[3632]: Failed password for root   */
	/** from 192.168.11.1 port 45835 ssh2                               */
	protected static String KEY_LOGIN_FAIL = "Failed password for"; //$NON-NLS-1$

	/** ログイン失敗(無効なユーザ)を判定する<br>                           */
	/** 判定例：<br>                                                      */
	/** Nov  7 08:11:29 fedora16 sshd[12332]: Failed password for invalid */
	/** user xxxx from 192.168.11.1 port 45835 ssh2                       */
	protected static String KEY_LOGIN_FAIL_PASSWORD_FOR_INVALID_USER = "Failed password for invalid user"; //$NON-NLS-1$

	/** ログイン失敗(無効なユーザ)を判定する<br>                           */
	/** 判定例：<br>                                                      */
	/** Dec 25 09:34:40 fedora20 sshd[4231]: Failed none for invalid user */
	/** yyyyyy from 192.168.11.1 port 56494 ssh2                          */
	protected static String KEY_LOGIN_FAI_NONE_FOR_INVALID_USER = "Failed none for invalid user"; //$NON-NLS-1$

	/** 権限昇格(su実行)の成功を判定する                                           */
	/** 判定例：<br>                                                             */
	/** Nov 28 12:26:02 fedora16 su: pam_unix(su:session): session opened for    */
	/** user root by xxxx(uid=500)                                               */
	protected static String KEY_SU_SUCCESS = "session opened for user root"; //$NON-NLS-1$

	/** 権限昇格(su実行)の失敗を判定する<br>                                         */
	/** 判定例：<br>                                                             */
	/** Nov 28 12:28:14 fedora16 su: pam_unix(su:auth): authentication failure;  */
	/** logname=xxxx uid=500 euid=500 tty=pts/0 ruser=xxxx rhost=  user=root     */
	protected static String KEY_SU_FAIL = "authentication failure.*user=root"; //$NON-NLS-1$

	/** ログアウトを判定する<br>                                                 */
	/** 判定例：<br>                                                             */
	/** Nov 26 15:20:50 fedora16 sshd[2063]: pam_unix(sshd:session): session     */
	/** closed for user xxxx                                                     */
	protected static String KEY_LOGOUT = "session closed for user"; //$NON-NLS-1$

	/**
	 * コンストラクタ
	 * @param aDate 処理日時
	 * @param aLogDirPath ログのパス
	 * @param systemLogFormatType システムログ形式タイプ
	 * @throws SystemException 本ロジック内部で発生した例外
	 */
	public AuthLogSshdScannerLogic(Date aDate, String aLogDirPath, int systemLogFormatType) throws SystemException {
		// The base class gets a fixed third argument of 1 (the vsftpd logic passes 2); the format
		// type given here is stored separately and drives every branch below.
		super(aDate, aLogDirPath, 1);
		try {
			this.systemLogFormatType = systemLogFormatType;
		}
		catch(java.lang.VirtualMachineError vme) {
			try {
				throw new SystemException(vme, AuthLogic_CLASSNO, 1);
			}
			catch(Exception cve1) {
			}
		}
		catch(Exception e) {
			// Error code 2 of this log type marks an ordinary exception; code 1 above is used for
			// a virtual machine error.
			throw new SystemException(e, AuthLogic_CLASSNO, 2);
		}
	}

	/**
	 * 分析期間設定
	 * @param aStrStartDate 分析開始日
	 * @param aStrEndDate 分析終了日
	 */
	public synchronized void setReportAppointmentDate(String aStrStartDate, String aStrEndDate) {
		// For format type 1 the period is built here instead of in the base class, so that each
		// date keeps only the text after its first slash.
		if (this.systemLogFormatType == 1) {
			String strStartDate = "";
			if (aStrStartDate != null && aStrStartDate.length() != 0) {
				// split with limit 2 cuts at the first slash only, so a formatted "yyyy/MM/dd"
				// value becomes "MM/dd".
				strStartDate = CommonUtil.setFormatDate(aStrStartDate).split("/",2)[1];
			}
			String strEndDate = ""; //$NON-NLS-1$
			if (aStrEndDate != null && aStrEndDate.length() != 0) {
				strEndDate = CommonUtil.setFormatDate(aStrEndDate).split("/",2)[1]; //$NON-NLS-1$
			}
			// An empty start or end date leaves its side blank, giving e.g. " - " when both are
			// empty.
			analysisReport.summary.specifiedPeriod = strStartDate + " - " + strEndDate;
		}
		else {
			super.setReportAppointmentDate(aStrStartDate, aStrEndDate);
		}

	}

	/**
	 * レポート出力用の分析開始日時の文字列を返す。<br>
	 * @return 分析開始日時の文字列
	 */
	protected String getStartDate() {
		String strStartDate = "";
		if (this.systemLogFormatType == 1) {
			if (analysisReport.startDate != null) {
				// Same first-slash cut as in setReportAppointmentDate; a null start date yields an
				// empty string.
				strStartDate = analysisReport.startDate.split("/", 2)[1];
			}
		}
		else {
			strStartDate = super.getStartDate();
		}

		return strStartDate;
	}

	/**
	 * レポート出力用の分析終了日時の文字列を返す。<br>
	 * @return 分析終了日時の文字列
	 */
	protected String getEndDate() {
		String strEndDate = "";
		if (this.systemLogFormatType == 1) {
			if (analysisReport.endDate != null) {
				// A null end date yields an empty string.
				strEndDate = analysisReport.endDate.split("/", 2)[1];
			}
		}
		else {
			strEndDate = super.getEndDate();
		}

		return strEndDate;
	}

   /**
    * 一行から値を抽出し、データモデルを構築する。<br>
    *
    * @param aLineNumber 行番号
    * @param aLine 分析ログlog
    * @return Model 抽出したデータモデル
    */
	@Override
	protected Model createModel(int aLineNumber, String aLine) {
		/** 分析するコンテンツ */
		String content = authLog.getContent();
		/** 文字列に対してスペースの任意指定による区切りを行う */
		String[] values = content.split(" ");
		/** 分析するタグ */
		String tag = authLog.getTag();

		boolean isSshd = false;
		boolean result = true;
		boolean isLogout = false;
		int userIndex = -1;
		int ipIndex = -1;
		Matcher m;

		// su lines are matched by an exact, case-insensitive tag, sshd lines by the tag only
		// containing "sshd" (so "sshd[3524]" matches).
		if (tag.equalsIgnoreCase(KEY_SU)) {
			if ((content.indexOf(KEY_SU_SUCCESS) >= 0)
			&& (values.length >= 8)) {
				// For "pam_unix(su:session): session opened for user root by xxxx(uid=500)" the
				// content splits into 8 tokens and token 7 is "xxxx(uid=500)".
				userIndex = 7;

				// Removes the parenthesised uid, so the user becomes "xxxx".
				values[userIndex] = values[userIndex].replaceFirst("\\(.*\\)", "");
			}
			else {
				// KEY_SU_FAIL is a regular expression, so any text may lie between "authentication
				// failure" and "user=root".
				m = Pattern.compile(KEY_SU_FAIL).matcher(content);
				if ((m.find())
				&&  (values.length >= 9)) {
					// In "...authentication failure; logname=xxxx uid=500 euid=500 tty=pts/0
					// ruser=xxxx rhost=  user=root" token 7 is "ruser=xxxx"; the double space
					// after "rhost=" yields an empty token, giving the 9 or more tokens required.
					userIndex = 7;
					result = false;

					values[userIndex] = values[userIndex].replace("ruser=", "");
				}
			}
		}
	    else if (tag.indexOf(KEY_SSHD) >= 0) {
			isSshd = true;
			if ((content.indexOf(KEY_LOGIN_SUCCESS) >= 0)
			&&  (values.length >= 9)) {
				userIndex = 3;
				ipIndex = 5;
			}
			else if (content.indexOf(KEY_LOGIN_FAIL_PASSWORD_FOR_INVALID_USER) >= 0
			&&		 values.length >= 11) {
				userIndex = 5;
				ipIndex = 7;
				result = false;
			}
			else if (content.indexOf(KEY_LOGIN_FAI_NONE_FOR_INVALID_USER) >= 0
			&&		 values.length >= 11) {
				userIndex = 5;
				ipIndex = 7;
				result = false;
			}
			else if ((content.indexOf(KEY_LOGIN_FAIL) >= 0)
			&&  (values.length >= 9)) {
				userIndex = 3;
				ipIndex = 5;
				result = false;
			}
			else if ((content.indexOf(KEY_LOGOUT) >= 0)
			&& 		 (values.length >= 6)) {
				// "pam_unix(sshd:session): session closed for user xxxx" has 6 tokens with the
				// user at 5; logouts carry no address.
				userIndex = 5;
				isLogout = true;
			}
		}
		Model ret = null;
		// userIndex stays -1 for any line no branch recognised, including matches with too few
		// tokens, and those lines yield null.
		if (userIndex != -1) {
			ret = new Model();
			ret.lineNumber = aLineNumber;
			ret.line = aLine;
			ret.user = values[userIndex];
			ret.result = result;
			if (isSshd) {
				if (ipIndex != -1) {
					ret.ipAddress = values[ipIndex];
				}
				// The pid links a login to its later logout in detectStatusLongTime.
				ret.processId = getProcessIdFromTag();
				ret.operationType = isLogout ? OperationType.TYPE_LOGOUT : OperationType.TYPE_LOGIN;
			}
			else {
				// Both successful and failed su lines become root operations; only the result flag
				// tells them apart.
				ret.operationType = OperationType.TYPE_ROOT;
			}
			ret.timeStamp = authLog.getTimeStamp();
			return ret;
		}
		return null;
	}

	protected void storeModel(Model aModel) {
		// Logout and su models are not handed to the base store; only login models are.
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN)) {
			super.storeModel(aModel);
		}
	}

	protected Date convertToDate(Calendar date) {
		Date ret = null;
		if (date != null) {
			if (systemLogFormatType == 1) {
				// For format type 1 the parsed date goes through authLog.exchangeYear; a null
				// calendar gives null.
				ret = authLog.exchangeYear(date.getTime());
			}
			else {
				ret = date.getTime();
			}
		}
		return ret;
	}

	/**
	 * Model の日時からそのフォーマットで文字列を生成する。<br>
	 * @param date 日時のデータモデル
	 * @param target 出力するフォーマット (0: yyyy/MM/dd,1: MM/dd HH:mm)
	 * @return フォーマットされた文字列
	 */
	protected String makeTimeString(Date date, int target) {
		if (this.systemLogFormatType == 1) {
			String dateformat = "yyyy/MM/dd";
			// Target 1 gives "MM/dd HH:mm"; any other target gives "yyyy/MM/dd".
			if (target == 1) {
				dateformat = "MM/dd HH:mm";
			}
			SimpleDateFormat dateFormat = new SimpleDateFormat(dateformat, Locale.US);
			return dateFormat.format(date);
		} else {
			return super.makeTimeString(date, target);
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
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN)) {
			// Detection 101 counts logins per user name, passing the login result to the count.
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
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN)) {
			// Detection 102 uses one shared key, the text "102", so logins of every user fall into
			// a single count, with the result always passed as false.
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
     * 勤務時間外の判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusOffWork(Model aModel) {
		boolean ret = false;
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN)) {
			ret = super.detectStatusOffWork(aModel);
		}
		return ret;
	}

	/**
	 * su使用の判定を実施
	 *
	 * @param aModel
	 * @return
	 */
	protected boolean detectStatusSu(Model aModel) {
		// Detection 107 is recorded for every su model, whether the su succeeded or failed.
		boolean ret = aModel.operationType.equals(OperationType.TYPE_ROOT);
		if (ret) {
			setLoginDetection(107, aModel);
		}
		return ret;
	}

	/**
	 * IPアドレス例外状態の判定を実施
	 *
	 * @param aModel
	 * @return
	 */
	protected boolean detectStatusExIP(Model aModel) {
		boolean ret = false;
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN)) {
			// Detection 108 is recorded when the login address does not match per
			// isMatchIpAddress; logout and su models are never checked.
			ret = !isMatchIpAddress(aModel.ipAddress);
			if (ret) {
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
		boolean ret = aModel.operationType.equals(OperationType.TYPE_LOGIN)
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
     * ログインの長時間のしきい値判定を実施
     *
     * @param aModel
     * @return
     */
	protected boolean detectStatusLongTime(Model aModel) {
		boolean ret = false;
		LoginInfo info = loginInfo.get(110);
		if (aModel.operationType.equals(OperationType.TYPE_LOGIN) && aModel.result) {
			// A successful login appends its line number to the list for its pid; the first entry
			// is the session start.
			if (!info.bindLineNumber.containsKey(aModel.processId)) {
				info.bindLineNumber.put(aModel.processId, new ArrayList<Integer>());
			}
			info.bindLineNumber.get(aModel.processId).add(aModel.lineNumber);
		}
		else if (aModel.operationType.equals(OperationType.TYPE_LOGOUT)) {
			String key = aModel.processId;
			ArrayList<Integer> values = info.bindLineNumber.get(key);
			if (values != null) {
				// The start model is fetched from modelMap by the first bound line number, and the
				// logout model is the end.
				Model from = modelMap.get(values.get(0));
				Model to = aModel;
				long difference = to.timeStamp.getTime() - from.timeStamp.getTime();
				// E.g. with a limit of 2 hours, a logout 7,200,000 ms or more after the login is
				// reported.
				if (difference >= getConditionMillSec()) {
					setLoginDetectionLongTime(new Model[]{from, to}, difference);
					ret = true;
				}
				// The pid binding is removed and the start line is queued for deletion whether or
				// not the limit was reached, so a second logout with the same pid finds no
				// binding.
				info.bindLineNumber.remove(key);
				registToDelete(values.get(0));
			}
		}
		return ret;
	}

	/**
	 * タグからプロセスIDを抽出する。<br>
	 * @return プロセスID
	 */
	protected String getProcessIdFromTag() {
		// The pid is the first run of digits in the tag, e.g. "3524" from "sshd[3524]"; a tag
		// without digits makes group() throw IllegalStateException.
		Matcher matcher = Pattern.compile("[0-9]+").matcher(authLog.getTag());
		matcher.find();
		return matcher.group();
	}

	protected long getConditionMillSec() {
		// Unit 1 means minutes, 2 hours and any other value days; e.g. a count of 30 with unit 1
		// gives 1,800,000 ms.
		long conditionMillSec = condition.longTimeLoginCount;
		if (condition.longTimeLoginUnit == 1) {
			conditionMillSec *= 60*1000;
		}
		else if (condition.longTimeLoginUnit == 2) {
			conditionMillSec *= 60*60*1000;
		}
		else {
			conditionMillSec *= 60*60*24*1000;
		}
		return conditionMillSec;
	}

	protected void setLoginDetectionLongTime(Model[] values, Long difference) {
		int num = 110;
		LoginDetection detection = loginDetections.get(num);
		detection.accessCount += 1;
		String[] notesValue = null;
		String[] notesName = null;
		// Splits the duration into hours, minutes and seconds: 7,384,000 ms gives 2 hours, 3
		// minutes and 4 seconds.
		long seconds = (difference % (1000*60*60*60))/1000%60;
		long minutes = (difference % (1000*60*60))/1000/60%60;
		long hours = difference/(1000*60*60);

		notesValue = new String[] {
				values[0].user,
				makeTimeString(values[0].timeStamp, 1),
				values[0].ipAddress,
				String.format("%1$02d:%02$02d:%3$02d", hours, minutes, seconds)
		};
		notesName = new String[notesValue.length];
		notesName[0] = "ユーザ名"; //$NON-NLS-1$
		notesName[1] = "日時"; //$NON-NLS-1$
		notesName[2] = "IPアドレス"; //$NON-NLS-1$
		notesName[3] = "経過時間"; //$NON-NLS-1$

		detection.application.notes.add(createNotes(notesName, notesValue));

		// Both the start and end lines are added as source logs of detection 110.
		for (int i = 0; i < values.length; i++) {
			LogInfo log = new LogInfo(values[i].lineNumber, values[i].line, num, null);
			addLogInfo(log);
			setSourceLogs(detection.application.sourceLog, log);
		}
	}

	/**
	 * 定期的に長時間ログインの判定を行う
	 */
	public synchronized void checkLongLogin() {
		// Runs only after some model has set latest; every still-bound session is measured against
		// latest's timestamp.
		if (latest.timeStamp != null) {
			LoginInfo info = loginInfo.get(110);
			for (Map.Entry<String, ArrayList<Integer>> e : info.bindLineNumber.entrySet()) {
				ArrayList<Integer> values = e.getValue();
				if (values != null) {
					Model from = modelMap.get(values.get(0));
					long difference = latest.timeStamp.getTime() - from.timeStamp.getTime();
					// Bindings are not removed here, so an open session over the limit is reported
					// again on each later call.
					if (difference >= getConditionMillSec()) {
						setLoginDetectionLongTime(new Model[]{from, latest}, difference);
					}
				}
			}
		}
	}

	/**
	 * アプリケーション名を取得する
	 * @return アプリケーション名
	 */
	protected String getApplicationName() {
		return "sshd(SSH)";
	}

}
