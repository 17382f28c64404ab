/*
 * Parses single lines of authentication logs in three shapes: syslog-style sshd lines with a
 * traditional or an RFC3339 timestamp, vsftpd lines carrying a `: Client "ip"` marker, and wu-ftpd
 * xferlog lines with a 24-character timestamp followed by 13 columns. The checkHeader methods read
 * a file's first line through readTopLine and report whether it fits one shape. separateColumn
 * resets every field, fills those belonging to the chosen block type, and returns whether a
 * timestamp was obtained. Traditional timestamps carry no year, so scanDate supplies it.
 * checkHeaderSshd sets scanDate to the current time; before separateColumn with format 1, scanDate
 * must be set, or the parse fails and returns false.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * 認証ログの1行を解析し、各項目の内容を保持、または取得するクラスです
 */
public class AuthLog {

	/**
	 * Class number handed to SystemException together with codes 1 to 4, which tell where
	 * readTopLine failed.
	 */
	private static String AuthLog_CLASSNO = "37";

	public static String FORMAT_TYPE_FTPD_TIMESTAMP = "EEE MMM dd HH:mm:ss yyyy";
	/**
	 * This pattern has no year; traditionalToDate appends the scan year and " yyyy" before
	 * parsing.
	 */
	public static String FORMAT_TYPE_TRADITIONAL_TIMESTAMP = "MMM dd HH:mm:ss";				// Traditional形式のタイムスタンプのみ
	public static String FORMAT_TYPE_RFC3339_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ssZ";

	/**
	 * Length of "MMM dd HH:mm:ss": 3+1+2+1+8 = 15 characters.
	 */
	private static int TRADITIONAL_TIMESTAMP_LEN = 15;
	/**
	 * Length of "EEE MMM dd HH:mm:ss yyyy": 3+1+3+1+2+1+8+1+4 = 24 characters.
	 */
	private static int FTPD_TIMESTAMP_LEN = 24;

	private Date timeStamp = null;
	private String tag = "";
	private String processId = "";
	private String content = "";
	private String result = "";
	private String action = "";
	private String ipAddress = "";
	private String fileSize = "";
	private String filePath = "";
	private String direction = "";
	private String accessMode = "";
	private String user = "";

	/**
	 * True only when a traditional timestamp starting with "Feb 29" failed the strict parse, which
	 * happens when the scan year is not a leap year.
	 */
	private boolean hasParseDateError;
	private Date scanDate = null;

	public Date getTimeStamp() { return timeStamp; }
	public String getTag() { return tag; }
	public String getProcessId() { return processId; }
	public String getContent() { return content; }

	public String getResult() { return result; }
	public String getAction() { return action; }
	public String getIpAddress() { return ipAddress; }
	public String getFileSize() { return fileSize; }
	public String getFilePath() { return filePath; }
	public String getDirection() { return direction; }
	public String getAccessMode() { return accessMode; }
	public String getUser() { return user; }

	/**
	 * Its year is used by traditionalToDate and exchangeYear; a null value makes Calendar.setTime
	 * throw.
	 */
	public void setScanDate(Date scanDate) {this.scanDate = scanDate;	}
	public boolean hasParseDateError() { return hasParseDateError; }

	/**
	 * パラメータで指定された formatType、 dateStr に基づく、日付型に変換するメソッドです
	 *
	 * @param dateStr
	 * @param formatType
	 * @return
	 */
	protected Date toDate(String dateStr, String formatType) {
		// Locale.ENGLISH lets month and day names parse under any default locale; non-lenient
		// parsing rejects out-of-range fields such as Feb 29 in a non-leap year. The ParsePosition
		// form returns null instead of throwing, and it ignores text after the match.
		SimpleDateFormat sdf = new SimpleDateFormat(formatType, Locale.ENGLISH);
		sdf.setLenient(false);
		return sdf.parse(dateStr, new ParsePosition(0));
	}

	/**
	 * Traditional形式のタイムスタンプにスキャン日時の年を補って日付型に変換するメソッドです
	 *
	 * @param dateStr
	 * @return
	 */
	protected Date traditionalToDate(String dateStr) {
		Calendar c = Calendar.getInstance();
		c.setTime(scanDate);

		// Appends the scan year, so "MMM dd HH:mm:ss" text becomes "MMM dd HH:mm:ss yyyy" with the
		// current scan year.
		dateStr += " " + c.get(Calendar.YEAR);
		Date d = toDate(dateStr, FORMAT_TYPE_TRADITIONAL_TIMESTAMP + " " + "yyyy");

		if (d == null) {
			// A failure assigns the flag from whether the text starts with "Feb 29", so any other
			// failure clears it; a successful parse leaves the flag unchanged.
			hasParseDateError = dateStr.indexOf("Feb 29") == 0;
		}

		return d;
	}

	/**
	 * RFC3339形式の日付型への変換を行うメソッドです
	 *
	 * @param dateStr
	 * @return
	 */
	protected Date rfc3339toDate(String dateStr) {
		// The pattern stops at seconds, so an offset or trailing "Z" is never parsed; the zone is
		// applied through setTimeZone instead.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

		if (!dateStr.endsWith("Z")) {
			try {
				// Takes the last six characters, such as "+09:00"; a string shorter than six
				// throws, which is caught and yields null.
				String strZone = dateStr.substring(dateStr.length() - 6);	//+00:00を切り出し

				//タイムゾーンの記述チェック
				Pattern ptn = Pattern.compile("^(\\+|\\-)([0-1][0-9]|[2][0-3]):[0-5][0-9]$");
				Matcher m = ptn.matcher(strZone);
				if (!m.find()) {
					return null;
				}

				// Builds a custom zone ID such as "GMT+09:00", so the local time is read at that
				// offset.
				sdf.setTimeZone(TimeZone.getTimeZone("GMT" + strZone));
			} catch (Exception ex) {
				return null;
			}
		} else {
			// A string ending in "Z" is read as UTC.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		}

		return sdf.parse(dateStr, new ParsePosition(0));
	}

	/**
	 * 指定されたファイルのフォーマットタイプが Sshd形式かどうかを判定するメソッドです
	 *
	 * @param target
	 * @param formatType
	 * @return
	 * @throws SystemException
	 */
	public boolean checkHeaderSshd(File target, int formatType) throws SystemException {
		// formatType 1 means a traditional timestamp at column 0; any other value means an RFC3339
		// first token. A null or too-short first line throws inside the try, and the method then
		// returns false.
		Date d = null;
		String s = readTopLine(target);

		try {
			if (1 == formatType) {
				String work = s.substring(0, TRADITIONAL_TIMESTAMP_LEN);

				//前回までの処理で parse エラーが発生していても、今回も parse エラーとは限らないため、ここでフラグを毎回初期化します
				hasParseDateError = false;
				// Overwrites scanDate with the current time, so later separateColumn calls use the
				// current year unless setScanDate is called again.
				scanDate = new Date();
				d = traditionalToDate(work);

				// A failure on Feb 29 may come only from the scan year not being a leap year, so
				// the line still counts as sshd format.
				if (d == null && hasParseDateError) {
					//Feb 29 の parse エラーの場合は true とします
					return true;
				}

				if (d != null) {
					//Traditionalの場合は追加チェック(Hostある程度の書式チェック)を行う（RFC3339は標準の処理で判定）
					work = s.substring(TRADITIONAL_TIMESTAMP_LEN + 1, s.length());
					String[] columns = work.split(" ");
					if (columns.length < 3) {
						d = null;
					}
				}
			} else {
				// Needs at least four space-separated tokens, the first one being an RFC3339
				// timestamp.
				String[] columns = s.split(" ");
				if (columns.length >= 4) {
					 d = rfc3339toDate(columns[0]);
				}
			}
		}
		catch (Exception ex) {
			d = null;
		}
		if (d != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 指定されたファイルのフォーマットタイプが VsftpdのXferLog形式かどうかを判定するメソッドです
	 *
	 * @param target
	 * @return
	 * @throws SystemException
	 */
	public boolean checkHeaderVsftpd(File target) throws SystemException {
		boolean ret = false;
		// readTopLine returns null for an empty file.
		String s = readTopLine(target);
		if (s == null) return ret;

		if (s.length() == 0) return ret;

		// 「: Client "IPアドレス"」の位置で左右に分割
		String[] s1_s2 = s.split(": Client \"\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\"");
		if (s1_s2.length == 1 || s1_s2.length == 2) {
			// Matches "EEE MMM" followed by a day that is either space-padded or two digits; if
			// nothing matches, find returns "", which fails isValidTimeStamp.
			String s1 = find(s1_s2[0], "[a-zA-Z]{3} [a-zA-Z]{3} ( \\d{1}|\\d{2}) \\d{2}:\\d{2}:\\d{2} \\d{4}");
			if (isValidTimeStamp(s1, FORMAT_TYPE_FTPD_TIMESTAMP)) {
				// The left part must also contain a "[pid N]" marker; without it the method
				// returns false.
				String s_work = find(s1_s2[0], "\\[pid [0-9]+\\]");
				if (s_work.length() > 0) {
					ret = true;
				}
				else {
					return ret;
				}
				if (s1_s2.length == 2) {
					String[] s3_s4_s5_s6 = s1_s2[1].split(",");
					if (s3_s4_s5_s6.length >= 1 || s3_s4_s5_s6.length <= 3) {
						ret = true;
					}
					else {
						ret = false;
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 指定されたファイルのフォーマットタイプが WuFTPD形式かどうかを判定するメソッドです
	 *
	 * @param target
	 * @return
	 * @throws SystemException
	 */
	public boolean checkHeaderWuftpd(File target) throws SystemException {
		Date d = null;
		String s = readTopLine(target);

		try {
			// Needs the 24-character ftpd timestamp, one space, then exactly 13 space-separated
			// columns; a null or short line throws and is treated as false.
			String work = s.substring(0, FTPD_TIMESTAMP_LEN);
			d = toDate(work, FORMAT_TYPE_FTPD_TIMESTAMP);
			if (d != null) {
				work = s.substring(FTPD_TIMESTAMP_LEN + 1, s.length());
				String[] columns = work.split(" ");
				if (columns.length != 13) {
					d = null;
				}
			}
		}
		catch (Exception ex) {
			d = null;
		}
		if (d != null) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * 指定されたファイルを開き、その1行目を返すメソッドです
	 * checkHeaderSshd
	 * 					  或いは
	 * checkHeaderVsftpd  或いは
	 * checkHeaderWuftpd
	 * からコールされます。
	 *
	 * @param target
	 * @return
	 * @throws SystemException
	 */
	protected String readTopLine(File target) throws SystemException {
		// Returns the first line, or null when the file is empty; failures opening or reading the
		// file become SystemException code 2, and OutOfMemoryError becomes code 1.
		BufferedReader reader = null;
		String s = null;
		try {
			reader = new BufferedReader(new FileReader(target));
			s = reader.readLine();
		}
		catch (VirtualMachineError vme) {
			if (vme.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				throw new SystemException(vme, AuthLog_CLASSNO, 1);
			}
		}
		catch (Exception ex) {
			throw new SystemException(ex, AuthLog_CLASSNO, 2);
		}
		finally {
			// Closing in finally releases the file on both the success and the failure path; close
			// failures become codes 3 and 4.
			try {
				if (reader != null) {
					reader.close();
				}
			}
			catch (VirtualMachineError vme) {
				throw new SystemException(vme, AuthLog_CLASSNO, 3);
			}
			catch (Exception ex) {
				throw new SystemException(ex, AuthLog_CLASSNO, 4);
			}
		}

		return s;
	}

	public boolean separateColumn(String line, int targetBlockType) {
		// Defaults to formatType 1, the traditional timestamp.
		return separateColumn(line, targetBlockType, 1);
	}

	public boolean separateColumn(String line, int targetBlockType, int formatType) {
		Date d = null;
		// All fields are cleared first because one instance is reused line by line, so values from
		// a previous line must not leak.
		timeStamp = null;
		user = "";
		result = "";
		processId = "";
		action = "";
		ipAddress = "";
		filePath = "";
		fileSize = "";
		tag = "";
		content = "";
		direction = "";
		accessMode = "";

		hasParseDateError = false;

		// This whole-line split is used as-is only by the RFC3339 branch, where the timestamp is
		// columns[0].
		String[] columns = line.split(" ");

		try {
			// Block type 1 is syslog style and 2 is vsftpd; any other value is treated as wu-ftpd
			// xferlog.
			if (targetBlockType == 1) {

				// The traditional branch re-splits after the timestamp into [host, tag, ...], so
				// the tag is at 1; RFC3339 keeps [timestamp, host, tag, ...], so it is at 2.
				int index = 1;	//RFC3339ではtimeStamp分のcolumn数が1増えるため、タグの位置をずらす
				if (formatType == 1) {
					String work = line.substring(0, TRADITIONAL_TIMESTAMP_LEN);
					d = traditionalToDate(work);
					if (d != null) {
						work = line.substring(TRADITIONAL_TIMESTAMP_LEN + 1, line.length());
						columns = work.split(" ");
					}
				} else {
					d = rfc3339toDate(columns[0]);
					index = 2;
				}

				if (d != null) {
					timeStamp = d;
					tag = columns[index];
					// For example, [host, "sshd[12]:", "Accepted", "password"] gives the tag
					// "sshd[12]:" and the content "Accepted password"; when the tag index is out
					// of range, the exception clears timeStamp.
					content = join(columns, " ", index + 1, columns.length - 1);
				}

			}
			else if (targetBlockType == 2) {
				// The left part holds the timestamp, pid, user, result and action, each peeled off
				// by cut; the right part holds comma-separated ip, path and size.
				columns = line.split(": Client ");
				if (columns.length == 2) {
					String[] s1_s2 = cut(columns[0], "[a-zA-Z]{3} [a-zA-Z]{3} ( \\d{1}|\\d{2}) \\d{2}:\\d{2}:\\d{2} \\d{4}");
					d = toDate(s1_s2[0], FORMAT_TYPE_FTPD_TIMESTAMP);
					if (d != null) {
						timeStamp = d;
						// cut drops as many leading characters as the match has, so each marker
						// must start the remaining text.
						s1_s2 = cut(s1_s2[1], "\\[pid [0-9]+\\]");
						if (s1_s2[0].length() != 0) {
							processId = s1_s2[0];
						}
						s1_s2 = cut(s1_s2[1], "\\[.+\\]");
						if (s1_s2[0].length() != 0) {
							// The greedy pattern runs to the last ']' in the text; the brackets
							// are stripped from the user.
							user = s1_s2[0].replace("[", "").replace("]", "");
						}
						s1_s2 = cut(s1_s2[1], "OK|FAIL");
						if (s1_s2[0].length() != 0) {
							result = s1_s2[0];
						}
						// Whatever follows OK or FAIL, trimmed, is the action.
						action = s1_s2[1].trim();

						columns = columns[1].split(",");
						ipAddress = columns[0].replace("\"", "");
						if (columns.length >= 3) {
							filePath = columns[1].replace("\"", "").trim();
							if (result.equalsIgnoreCase("OK")) {
								// Only OK lines take a size from "N bytes"; a missing match or a
								// FAIL result gives "0", and fewer than three columns leave path
								// and size empty.
								s1_s2 = cut(columns[2], "[0-9]+ bytes");
								s1_s2[0] = s1_s2[0].replace(" bytes", "");
								fileSize = s1_s2[0];
								if ("".equals(fileSize)) {
									fileSize = "0";
								}
							} else {
								fileSize = "0";
							}
						}
					}
				}

			}
			else {
				String work = line.substring(0, FTPD_TIMESTAMP_LEN);
				d = toDate(work, FORMAT_TYPE_FTPD_TIMESTAMP);
				if (d != null) {
					work = line.substring(FTPD_TIMESTAMP_LEN + 1, line.length());
					columns = work.split(" ");
					// Only exactly 13 columns are accepted; they are taken by position at 1, 2, 3,
					// 6, 7 and 8.
					if (columns.length == 13) {
						timeStamp = d;
						ipAddress = columns[1];
						fileSize = columns[2];
						filePath = columns[3];
						direction = columns[6];
						accessMode = columns[7];
						user = columns[8];
					}
				}
			}
		}
		catch (VirtualMachineError vme) {
			// Any failure, including an index out of range, leaves timeStamp null so the method
			// returns false; fields filled before the failure keep their values.
			timeStamp = null;
		}
		catch (Exception ex) {
			timeStamp = null;
		}

		if (timeStamp != null) {
			return true;
		}
		else {
			return false;
		}
	}

	protected boolean isValidTimeStamp(String dateStr, String dateFormat) {
		// True exactly when the strict, English-locale parse succeeds.
		Date d = toDate(dateStr, dateFormat);
		if (d != null) {
			return true;
		}
		else {
			return false;
		}
	}

	protected String find(String pStr, String pattern) {
		// Returns the first match, or "" when there is none.
		String ret = "";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(pStr);
		if (m.find()) {
			ret = m.group();
		}
		return ret;
	}

	/**
	 * 指定された文字列内から指定された正規表現パターンを検索し、最初に見つかった文字列の範囲で原文字列内を配列分割するメソッドです
	 *
	 * @param pStr
	 * @param pattern
	 * @return
	 */
	protected String[] cut(String pStr, String pattern) {
		// For example, cut("[pid 12] [ftp] OK LOGIN", "\\[pid [0-9]+\\]") gives ["[pid 12]",
		// "[ftp] OK LOGIN"]; with no match it gives ["", pStr], and pStr is not trimmed.
		String[] ret = new String[2];
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(pStr);
		if (m.find()) {
			ret[0] = m.group();
			// 見つかった文字列の長さ分だけ原文字列を移動
			ret[1] = pStr.substring(m.group().length()).trim();
		} else {
			ret[0] = "";
			ret[1] = pStr;
		}
		return ret;
	}

	/**
	 * 配列文字列の 開始インデックス から 終了インデックスまでの要素を、区切り文字で接合するメソッド
	 *
	 * @param values
	 * @param separator
	 * @param startIndex
	 * @param endIndex
	 * @return
	 */
	protected String join(String[] values, String separator, int startIndex, int endIndex) {
		// Both ends are inclusive: start 2 and end 4 join three items, while end below start
		// returns "".
		int noOfItems = (endIndex - startIndex);
		if (noOfItems < 0) return "";

		StringBuilder sb = new StringBuilder();
		for (int i = startIndex; i <= endIndex; i++) {
			if (i > startIndex) sb.append(separator);
			sb.append(values[i]);
		}

		return sb.toString();
	}

	/**
	 * 日付の年をスキャン日時の年に書換えるメソッドです
	 *
	 * @param d
	 * @return
	 */
	protected Date exchangeYear(Date d) {
		// Keeps the month, day and time but replaces the year; the lenient Calendar rolls Feb 29
		// to Mar 1 in a non-leap year.
		Calendar c1 = Calendar.getInstance();
		c1.setTime(scanDate);		//スキャン日時の年を算出

		Calendar c2 = Calendar.getInstance();
		c2.setTime(d);
		c2.set(Calendar.YEAR, c1.get(Calendar.YEAR));

		return c2.getTime();
	}

}
