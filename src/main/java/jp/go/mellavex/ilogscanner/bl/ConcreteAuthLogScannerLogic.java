/*
 * Turns each parsed authentication log entry into a Model and runs the per-signature detection
 * checks on it, with behaviour chosen by authLogType: 1 for sshd and su syslog lines, 2 for
 * vsftpd, 3 for wu-ftpd. createModel reads fields from the inherited authLog entry. For syslog
 * lines it splits the message content into space-separated tokens; for the FTP types it uses the
 * entry's getters. It returns null for lines it does not recognise. Each detect method checks
 * whether the current line qualifies for its numeric signature id, then either hands counting to
 * detectByLoginInfo or records a hit with setLoginDetection. detectStatusLongTime pairs sshd
 * logins with later logouts of the same process id to measure session length.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.exception.SystemException;
import jp.go.mellavex.ilogscanner.xmlreport.entity.LoginDetection;

/**
 * 失敗ログスキャン処理ロジック
 * authLogType: 1=sshd, 2=vsftpd, 3=wu-ftpd
 */
public class ConcreteAuthLogScannerLogic extends AuthLogScannerLogic {
    /** 定数情報 */
    protected static String KEY_SSHD = "sshd";
    /**
     * Compared against the whole tag with equalsIgnoreCase, so only a tag that is exactly su: in
     * any case takes the su branch, while KEY_SSHD is matched anywhere within the tag.
     */
    protected static String KEY_SU = "su:";
    // sshdログ
    protected static String KEY_LOGIN_SUCCESS = "Accepted password for";
    protected static String KEY_LOGIN_FAIL    = "Failed password for";
    /**
     * Starts with the same text as KEY_LOGIN_FAIL, so createModel must test this key first;
     * otherwise an invalid-user line would take the plain failure branch and read the word invalid
     * as the user name.
     */
    protected static String KEY_LOGIN_FAIL_INVALID_USER  = "Failed password for invalid user";
    protected static String KEY_SU_SUCCESS    = "session opened for user root";
    /**
     * Unlike the other keys this is a regular expression, so createModel matches it with
     * Pattern.find rather than indexOf; it needs user=root somewhere after authentication failure
     * on the same line.
     */
    protected static String KEY_SU_FAIL       = "authentication failure.*user=root";
    protected static String KEY_LOGOUT        = "session closed for user";

    // vsftpdログ
    protected static String KEY_LOGIN = "LOGIN";
    protected static String KEY_DOWNLOAD = "DOWNLOAD";
    protected static String KEY_ANONYMOUS = "anonymous";
    protected static String KEY_FTP = "ftp";

    /**
     * コンストラクタ
     * @param scanDate スキャン実行日付
     * @param targetPath スキャン対象パス
     * @throws SystemException
     */
    public ConcreteAuthLogScannerLogic(Date scanDate, String targetPath, int logType) throws SystemException {
        super(scanDate, targetPath, logType);
    }

    /**
     * Types 2 and 3 go to their own builders; every other type is parsed as syslog content whose
     * tag selects su or sshd handling. Fields are taken from fixed token positions after splitting
     * on single spaces, and each branch first checks the token count so the index is in range;
     * repeated spaces create empty tokens and shift those positions. When no branch matches,
     * userIndex stays -1 and null is returned.
     */
    @Override
    protected Model createModel(int lineNumber, String inputData) {
        if (authLogType == 2) {
            return createModel_vsftpd(lineNumber, inputData);
        } else  if (authLogType == 3) {
            return createModel_wuftpd(lineNumber, inputData);
        }

        String line = authLog.getContent();
        String[] temp = line.split(" ");
        String tag = authLog.getTag();
        boolean isSshd = false;
        boolean result = true;
        boolean isLogout = false;
        int userIndex = -1;
        int ipIndex = -1;

        // タグの種類を判定して必要な項目を抜き出す
        if (tag.equalsIgnoreCase(KEY_SU)) {
            // Success: token 7 holds the user with a parenthesised suffix, which replaceFirst
            // strips, so a token alice(uid=1000) becomes alice.
            if (line.indexOf(KEY_SU_SUCCESS) >= 0 && temp.length >= 8) {
                userIndex = 7;
                temp[userIndex] = temp[userIndex].replaceFirst("\\(.*\\)", "");
            } else if ((Pattern.compile(KEY_SU_FAIL).matcher(line)).find() && temp.length >= 9) {
                userIndex = 7;
                result = false;
                temp[userIndex] = temp[userIndex].replace("ruser=", "");
            } 
        } else if (tag.indexOf(KEY_SSHD) >= 0) {
            isSshd = true;
            if (line.indexOf(KEY_LOGIN_SUCCESS) >= 0 && temp.length >= 9) {
                userIndex = 3;
                ipIndex = 5;
            } else if (line.indexOf(KEY_LOGIN_FAIL_INVALID_USER) >= 0 && temp.length >= 11) {
                userIndex = 5;
                ipIndex = 7;
                result = false;
            } else if (line.indexOf(KEY_LOGIN_FAIL) >= 0 && temp.length >= 9) {
                userIndex = 3;
                ipIndex = 5;
                result = false;
            } else if (line.indexOf(KEY_LOGOUT) >= 0 && temp.length >= 5) {
                userIndex = 4;
                isLogout = true;
            } 
        }
        Model m = null;
        if (userIndex != -1) {
            m = new Model();
            m.lineNumber = lineNumber;
            m.line = inputData;
            m.user = temp[userIndex];
            m.result = result;
            if (isSshd) {
                if (ipIndex != -1) {
                    m.ipAddress = temp[ipIndex];
                }
                // The process id ties an sshd login to its later logout in detectStatusLongTime.
                m.processId = getProcessIdFromTag();
            }
            // sshd lines become login or logout; su lines, the only other way to reach here,
            // become TYPE_ROOT.
            m.operationType = isSshd ? 
                    isLogout ? OperationType.TYPE_LOGOUT  : OperationType.TYPE_LOGIN 
                  : OperationType.TYPE_ROOT;
            m.timeStamp = authLog.getTimeStamp();
        }
        return m;
    }

    /**
     * Only LOGIN and DOWNLOAD actions produce a model; other actions return null. result is true
     * only for an OK result, and operationType is left unset, which is why the type 2 checks below
     * test authLog.getAction() instead.
     */
    protected Model createModel_vsftpd(int lineNumber, String inputData) {
        boolean doHandle = (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
                         || authLog.getAction().equalsIgnoreCase(KEY_DOWNLOAD));
        Model m = null;
        if (doHandle) {
            m = new Model();
            m.lineNumber = lineNumber;
            m.user = authLog.getUser();
            m.result = authLog.getResult().equalsIgnoreCase("OK");
            m.ipAddress = authLog.getIpAddress();
            m.filePath = authLog.getFilePath();
            m.fileSize = authLog.getFileSize();
            m.timeStamp = authLog.getTimeStamp();
            m.line = inputData;
        }
        return m;
    }
    
    /**
     * Every wu-ftpd line yields a model, with result fixed to true and no operationType.
     */
    protected Model createModel_wuftpd(int lineNumber, String inputData) {
        Model m = new Model();
        m.lineNumber = lineNumber;
        m.user = authLog.getUser();
        m.result = true;
        m.ipAddress = authLog.getIpAddress();
        m.filePath = authLog.getFilePath();
        m.fileSize = authLog.getFileSize();
        m.timeStamp = authLog.getTimeStamp();
        m.line = inputData;
        return m;
    }
    
    
    /**
     * Returns the first run of digits in the tag, e.g. 4321 from a tag such as sshd[4321]:. If the
     * tag has no digits, find fails and group() throws IllegalStateException.
     */
    protected String getProcessIdFromTag() {
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(authLog.getTag());
        m.find();
        return m.group();
    }

    /**
     * Counts login attempts per user under id 101, passing the success flag and the manyLogin
     * count and unit to detectByLoginInfo. For sshd only login lines qualify, for vsftpd only
     * LOGIN actions, and wu-ftpd never does.
     */
    protected boolean detectAttackLogin(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            if (m.operationType.equals(OperationType.TYPE_LOGIN)) {
                ret = detectByLoginInfo(101, m.user, m.lineNumber, 
                        m.result, condition.manyLoginCount, condition.manyLoginUnit);
            }
        } else if (authLogType == 2) {
            if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
                ret = detectByLoginInfo(101, m.user, m.lineNumber, 
                        m.result, condition.manyLoginCount, condition.manyLoginUnit);
            }
        }
        return ret;
    }
    
    protected boolean detectAttackConnect(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            if (m.operationType.equals(OperationType.TYPE_LOGIN)) {
                // The key is always the text 102, so every login is counted against the same key
                // regardless of user, using the concentLogin count and unit.
                ret = detectByLoginInfo(102, String.valueOf(102), 
                        m.lineNumber, false, condition.concentLoginCount, condition.concentLoginUnit);
            }
        } else if (authLogType == 2) {
            if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
                ret = detectByLoginInfo(102, String.valueOf(102), 
                        m.lineNumber, false, condition.concentLoginCount, condition.concentLoginUnit);
            }
        }
        return ret;
    }
    
    /**
     * Counts accesses per file path under id 103: never for sshd, on DOWNLOAD for vsftpd, and for
     * wu-ftpd only when the direction is o.
     */
    protected boolean detectAttackFile(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
        } else if (authLogType == 2) {
            if (authLog.getAction().equalsIgnoreCase(KEY_DOWNLOAD)) {
                ret = detectByLoginInfo(103, m.filePath, 
                        m.lineNumber, false, condition.fileManyAcsCount, condition.fileManyAcsUnit);
            }
        } else {
            if (authLog.getDirection().equalsIgnoreCase("o")) {
                ret = detectByLoginInfo(103, m.filePath, 
                        m.lineNumber, false, condition.fileManyAcsCount, condition.fileManyAcsUnit);
            }
        }
        return ret;
    }
    
    /**
     * Limits the inherited off-hours check to login lines for sshd and LOGIN actions for vsftpd;
     * every wu-ftpd line is passed through.
     */
    protected boolean detectStatusOffWork(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            if (m.operationType.equals(OperationType.TYPE_LOGIN)) {
                ret = super.detectStatusOffWork(m);
            }
        } else if (authLogType == 2) {
            if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
                ret = super.detectStatusOffWork(m);
            }
        } else {
            ret = super.detectStatusOffWork(m);
        }
        return ret;
    }

    /**
     * Any su line that produced a model, successful or failed, is recorded under id 107; other log
     * types never match.
     */
    protected boolean detectStatusSu(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            ret = m.operationType.equals(OperationType.TYPE_ROOT);
            if (ret) {
                setLoginDetection(107, m);
            }
        }
        return ret;
    }
    
    protected boolean detectStatusExIP(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            if (m.operationType.equals(OperationType.TYPE_LOGIN)) {
                // Flags a login line, successful or not, whose address isMatchIpAddress does not
                // accept, under id 108.
                ret = (!isMatchIpAddress(m.ipAddress));
                if (ret) {
                    setLoginDetection(108, m);
                }
            }
        } else if (authLogType == 2) {
            if (authLog.getAction().equalsIgnoreCase(KEY_LOGIN)) {
                ret = (!isMatchIpAddress(m.ipAddress));
                if (ret) {
                    setLoginDetection(108, m);
                }
            }
        } else {
            ret = (!isMatchIpAddress(m.ipAddress));
            if (ret) {
                setLoginDetection(108, m);
            }
        }
        return ret;
    }
    
    /**
     * Id 109 marks root logins, comparing KEY_ROOT ignoring case: successful sshd logins,
     * successful vsftpd LOGINs, or any wu-ftpd line for root, whose result is always true.
     */
    protected boolean detectStatusAdmin(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            ret = m.operationType.equals(OperationType.TYPE_LOGIN)
                    && m.result
                    && m.user.equalsIgnoreCase(KEY_ROOT);
            if (ret) {
                setLoginDetection(109, m);
            }
        } else if (authLogType == 2) {
            ret =  authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
                && m.result
                && m.user.equalsIgnoreCase(KEY_ROOT);
            if (ret) {
                setLoginDetection(109, m);
            }
        } else {
            ret = m.user.equalsIgnoreCase(KEY_ROOT);
            if (ret) {
                setLoginDetection(109, m);
            }
        }
        return ret;
    }

    /**
     * Measures sshd session length under id 110. A successful login appends its line number to a
     * list keyed by process id. A logout with the same process id takes the first line in that
     * list, looks its model up in modelMap and computes logout minus login time. The pair is then
     * forgotten and the login line registered for deletion, so a second logout for that process,
     * or one with no recorded login, is ignored.
     */
    protected boolean detectStatusLongTime(Model m) {
        boolean ret = false;
        LoginInfo info = loginInfo.get(110);
        if (m.operationType.equals(OperationType.TYPE_LOGIN)
                && m.result) {
            if (!info.bindLineNumber.containsKey(m.processId)) {
                info.bindLineNumber.put(m.processId, new ArrayList<Integer>());
            }
            info.bindLineNumber.get(m.processId).add(Integer.valueOf(m.lineNumber));
        } else if (m.operationType.equals(OperationType.TYPE_LOGOUT)) {
            String key = m.processId;
            ArrayList<Integer> list = info.bindLineNumber.get(key);
            if (list != null) {
                Model from = this.modelMap.get(list.get(0));
                Model to = m;
                long diff = (to.timeStamp.getTime() - from.timeStamp.getTime());
                // Example: with longTimeLoginCount 3 and unit 2 the threshold is 10,800,000 ms, so
                // a session of exactly three hours is reported.
                if (diff >= this.getConditionMillSec()) {
                    setLoginDetectionLongTime(new Model[]{from,to}, diff);
                    ret = true;
                }
                info.bindLineNumber.remove(key);
                this.registToDelete(list.get(0).intValue());
            }
            
        }
        return ret;
    }
    
    /**
     * Converts the long-session threshold to milliseconds: unit 1 is minutes, unit 2 is hours, and
     * any other value is days. The count is already a long before multiplying, so the products do
     * not overflow int; e.g. 2 days gives 172,800,000.
     */
    protected long getConditionMillSec() {
        long value = condition.longTimeLoginCount;
        if (condition.longTimeLoginUnit == 1) {
            value = value * 60 * 1000;
        } else if (condition.longTimeLoginUnit == 2) {
            value = value * 60 * 60 * 1000;
        } else {
            value = value * 60 * 60 * 24 * 1000 ;
        }
        return value;
    }

    /**
     * Adds one id 110 hit. The note holds the login's user, time and address, plus the elapsed
     * time as hours, minutes and seconds. Both the login and the logout lines are then added as
     * source logs, in that order.
     */
    protected void setLoginDetectionLongTime(Model[] array, Long diff) {
        int id = 110;
        LoginDetection ld = loginDetections.get(id);
        ld.accessCount += 1;
        String[] names = null;
        String[] vals = null;
        // Hours are not wrapped at 24: a diff of 90,061,000 ms gives h=25, mi=1, sec=1, shown as
        // 25:01:01.
        long sec = ((diff % (1000 * 60 * 60 )) / 1000) % 60;
        long mi= (((diff % (1000 * 60 * 60 )) / 1000) / 60) % 60;
        long h = (((diff / 1000) / 60) / 60);
        vals = new String[]{
                array[0].user,
                makeTimeString(array[0].timeStamp, 1),
                array[0].ipAddress,
                String.format("%1$02d:%02$02d:%3$02d",h, mi, sec)
        };
        // The four labels pair by position with the four values above.
        names = new String[vals.length];
        names[0] = "\u30e6\u30fc\u30b6\u540d";
        names[1] = "\u65e5\u6642";
        names[2] = "IP\u30a2\u30c9\u30ec\u30b9";
        names[3] = "\u7d4c\u904e\u6642\u9593";
        ld.application.notes.add(createNotes(names, vals));
        for (int i = 0; i < array.length; i++) {
            LogInfo li = new LogInfo(array[i].lineNumber, array[i].line, id, null);
            this.addLogInfo(li);
            setSourceLogs(ld.application.sourceLog, li);
        }
    }
    
    /**
     * Id 111 marks successful vsftpd LOGINs under the anonymous or ftp user names; sshd never
     * matches and wu-ftpd uses the inherited check.
     */
    protected boolean detectStatusAnonymous(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
        } else if (authLogType == 2) {
            ret = authLog.getAction().equalsIgnoreCase(KEY_LOGIN)
                && m.result
                && (m.user.equalsIgnoreCase(KEY_ANONYMOUS)
                || m.user.equalsIgnoreCase(KEY_FTP));
            if (ret) {
                setLoginDetection(111, m);
            }
        } else {
            ret = super.detectStatusAnonymous(m);
        }
        return ret;
    }

    /**
     * For vsftpd every LOGIN action counts, whatever its result; wu-ftpd never matches.
     */
    protected boolean detectStatusLogin(Model m) {
        boolean ret = false;
        if (authLogType == 1) {
            ret = super.detectStatusLogin(m);
        } else if (authLogType == 2) {
            ret = authLog.getAction().equalsIgnoreCase(KEY_LOGIN);
            if (ret) {
                setLoginDetectionForStationLogin(m);
            }
        }
        return ret;
    }
    
    /**
     * Only wu-ftpd entries are checked for an access mode; mode g is recorded under id 112.
     */
    protected boolean detectStatusGuest(Model m) {
        boolean ret = false;
        if (authLogType == 3) {
            ret = authLog.getAccessMode().equalsIgnoreCase("g");
            if (ret) {
                setLoginDetection(112, m);
            }
        }
        return ret;
    }

}
