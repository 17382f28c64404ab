/*
 * Reads IIS W3C, comma-separated IIS and Apache access logs, and Apache error logs, and splits
 * single lines into the values the getters return. A caller first checks a file with checkHeadder
 * or checkHeadderErrorLog. It then fixes column positions with setColumnIndexs or
 * setErrorLogColumnIndexs, and only after that passes lines to separateColumn,
 * separateErrorLogColumn or separateResultLogColumn. The column index fields, the Apache directive
 * strings and the error log key list are instance state shared by all these steps. So one instance
 * serves one log layout at a time, and each parsed line overwrites what the getters return. A
 * LogFormat or ErrorLogFormat directive string, when set, switches Apache parsing from fixed
 * positions to positions worked out from the directive.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.CommonUtil;
import jp.go.mellavex.ilogscanner.exception.SystemException;

public class AccessLog {

	/**
	 * Class number passed to every SystemException thrown here, together with a code that tells
	 * the throwing site apart.
	 */
	private static String AccessLog_CLASSNO = "4";

	/**
	 * Values taken from the last access log line given to separateColumn. They are assigned in
	 * order, so a line that fails part way leaves some fields new and some from the line before.
	 */
	private String dateString = null;
	private String timeString = null;
	private String queryString = null;
	private String statusString = null;
	private String ipString = null;
	private String methodString = null;
	private String uriString = null;
	/**
	 * Values from the last error log line or ModSecurity message. The parse methods clear several
	 * of them before matching, so a rejected line does not leave those holding the previous line's
	 * data.
	 */
	private String errorLogMessageString = null;
	private Calendar errorLogDateString = null;
	private Calendar errorLogDateTimeString = null;
	/**
	 * Set by separateResultLogColumn from the access line embedded in a result log row.
	 */
	private Calendar resultLogDateString = null;
	private String errorLogIpAddressString = null;
	private String resultLogIpAddressString = null;
	private String errorLogTagString = null;
	private String resultLogWeaknessString = null;
	/**
	 * Set by separateModSecurityErrorMessage to one of "captured", "denied" or "deficiency".
	 */
	private String modSecurityMark = null;
	private String errorLogUri = null;
	/**
	 * Only stored and returned through the getters and setters; no parsing method here reads them.
	 */
	private String startDate = null;
	private String endDate = null;
	/**
	 * Positions of each wanted value in the array a line is split into; -1 means not found. When
	 * separateColumn uses a -1 index, the array access throws and the call returns false. On the
	 * LogFormat path, csMethodIndex and csUriStemIndex are rewritten for every line by
	 * separateAPACHEFormatColumn.
	 */
	private int dateIndex = -1;
	private int timeIndex = -1;
	private int csuriQueryIndex = -1;
	private int scStatusIndex = -1;
	private int cIpIndex = -1;
	private int csMethodIndex = -1;
	private int csUriStemIndex = -1;
	/**
	 * Positions of the timestamp and message in the error log key list; -1 means the format lacks
	 * them.
	 */
	private int errorLogTimeIndex = -1;
	private int errorLogMessageIndex = -1;

	/**
	 * Picks the timestamp converter for the error log time value: T for %t, UT for %{u}t, CUT for
	 * %{cu}t. Each selects its own family of CommonUtil conversions below.
	 */
	private static enum ErrorLogTimeMode {
		T,
		UT,
		CUT
	}
	private ErrorLogTimeMode errorLogTimeMode = ErrorLogTimeMode.T;
	/**
	 * Tokens of the ErrorLogFormat directive as built by separateErrorlogFormat: literal text
	 * pieces and % directives, in their original order. Null until a format is applied, and also
	 * when the format could not be parsed.
	 */
	private String[] errorLogFormatKeys = null;

	/**
	 * Raw LogFormat and ErrorLogFormat directive lines. A non-blank value routes parsing to the
	 * format-driven methods.
	 */
	private String listApacheColumns = null;
	private String listApacheErrorColumns = null;
	/**
	 * Lookup tables of known directive tokens, built lazily on first use and then reused.
	 */
	private String[] apacheFormatEtc = null;
	private String[] apacheFormatRequired = null;
	private String[] apacheErrorlogFormat = null;

	/**
	 * Maximum number of lines read when probing an error log against a custom ErrorLogFormat; the
	 * first line that passes stops the scan.
	 */
	private static int CheckErrorlogHeaderCount = 10;

	public String getQueryData(){
		return this.queryString;
	}
	public String getStatusData(){
		return this.statusString;
	}
	public String getDateStringData(){
		return this.dateString;
	}
	public String getTimeStringData(){
		return this.timeString;
	}
	public String getUriString(){
		return this.uriString;
	}
	public String getIpStringData(){
		return this.ipString;
	}
	public String getmethodStringData(){
		return this.methodString;
	}
	public Calendar getErrorLogDateString(){
		return this.errorLogDateString;
	}
	public Calendar getErrorLogDateTimeString(){
		return this.errorLogDateTimeString;
	}
	public String getErrorLogMessageString(){
		return this.errorLogMessageString;
	}
	public Calendar getResultLogDateString(){
		return this.resultLogDateString;
	}
	public String getErrorLogIpAddressString(){
		return this.errorLogIpAddressString;
	}
	public String getResultLogIpAddressString(){
		return this.resultLogIpAddressString;
	}
	public String getErrorLogTagString(){
		return this.errorLogTagString;
	}
	public String getResultLogWeaknessString(){
		return this.resultLogWeaknessString;
	}
	public String getModSecurityMark(){
		return this.modSecurityMark;
	}
	public String getErrorLogUri(){
		return this.errorLogUri;
	}
	public void setListApacheColumns(String listApacheColumns){
		this.listApacheColumns = listApacheColumns;
	}
	public void setListApacheErrorColumns(String listApacheErrorColumns){
		this.listApacheErrorColumns = listApacheErrorColumns;
	}
	public String getStartDate(){
		return this.startDate;
	}
	public String getEndDate(){
		return this.endDate;
	}
	public void setStartDate(String startDate){
		this.startDate = startDate;
	}
	public void setEndDate(String endDate){
		this.endDate = endDate;
	}
	/**
	 * Descripton : アクセスログの1行を各列に分ける
	 * @param data : アクセスログデータ
	 * @param mode : アクセスログの型
	 * @return boolean true:正常
	 */
	public boolean separateColumn(String data, int mode){
		/* 戻り値 */
		boolean retuened = true;
		/* データ整理用 */
		String[] datas = null;

		// A mode other than 1–3 leaves datas null, and any index of -1 or beyond the split array
		// throws. Either way the catch turns the failure into false.
		try{
			/* IIS形式 */
			if(mode == 1){
				/* データを分割 */
				datas = data.split(" ");
				// In the W3C layout, lines starting with # are header directives rather than
				// requests, so they are rejected before any index lookup.
				if(datas[0].startsWith("#")){
					return false;
				}
			}
			/* ASC形式 */
			if(mode == 2){
				/* データを分割 */
				datas = data.split("[, ]+");
			}
			/* APACHE形式 */
			if(mode == 3){
				// The directive path sets csMethodIndex and csUriStemIndex as a side effect, which
				// is why the extractions below must run after the split.
				if(this.listApacheColumns != null && this.listApacheColumns.trim().length() > 0){
					datas = separateAPACHEFormatColumn(data);
				}
				else{
					datas = separateAPACHEColumn(data);
				}
			}

			/* 各種データ抽出 */
			this.queryString = datas[this.csuriQueryIndex];
			// For Apache, a rejected line comes back as the one-element array [line], so any index
			// above 0 throws here and the line counts as not parsed.
			this.statusString = datas[this.scStatusIndex];
			this.dateString = datas[this.dateIndex];
			this.ipString = datas[this.cIpIndex];
			this.uriString = datas[this.csUriStemIndex];
			this.methodString = datas[this.csMethodIndex];
			// Only layouts with a separate time column set timeIndex. When it is -1, timeString
			// keeps whatever an earlier call stored.
			if(this.timeIndex >= 0){
				this.timeString = datas[this.timeIndex];
			}
		}
		catch(VirtualMachineError err){
			// Errors are handled like exceptions here: the line is simply reported as not parsed.
			retuened = false;
		}
		catch(Exception e){
			retuened = false;
		}
		return retuened;
	}
	/**
	 * Description : 　アクセスログを行毎に分け、配列に格納
	 * @param data : アクセスログ
	 * @return String[] : 配列
	 */
	private String[] separateAPACHEColumn(String data){

		/* 戻り値 */
		String[] resultData = null;
		/* 時間データ */
		String dateData;
		/* URIデータ */
		String uri;

		// Works on the fixed layout: host ident user [time] "request" status bytes. For example, h
		// - - [T Z] "GET /p?q=1 HTTP/1.1" 200 5 gives h, -, -, T, q=1, 200, 5, GET, /p. So
		// positions 3, 4, 7 and 8 hold the date, query, method and path.
		try{
			/* 時間データを切り出し */
			dateData = data.substring(data.indexOf("[") + 1, data.indexOf("]"));

			/* URIデータを切り出し */
			uri = "";
			// The request starts after the first double quote and is cut at quote-plus-space.
			// While the text so far ends in a backslash, the quote was escaped, so the loop adds
			// the next piece back with the removed quote-space restored. For example, GET /a\" b"
			// 200 first gives GET /a\ and then GET /a\" b.
			String str1 = data.substring(data.indexOf("\"")+1);
			String[] strbuff = str1.split("\" ");

			String lastChar = "\\";
			for(int i = 0; lastChar.equals("\\") && i < strbuff.length; ++i){
				if(i > 0){
					uri = uri.concat("\" ");
				}
				uri = uri.concat(strbuff[i]);
				lastChar = uri.substring(uri.length() - 1);
			}

			/* その他のデータを切り出し */
			String buff = data.replace(data.substring(data.indexOf("[") + 1, data.indexOf("]")), "");
			buff = buff.replace(uri, "");
			String[] fields = buff.split(" ");
			/* レコードがない場合、アクセスログ以外のファイルと判断 */
			if(7 > fields.length
					|| !fields[3].equals("[]")
					|| !fields[4].equals("\"\"" )){
				resultData = new String[1];
				resultData[0] = data;
				return resultData;
			}

			/* 日付形式チェック */
			String[] strDatebuff = dateData.split(" ");
			// Keeps only the text before the first space, dropping the zone offset, so
			// CommonUtil.changeAccessLogDateTime sees the bare timestamp.
			if(strDatebuff.length > 0){
				dateData = strDatebuff[0];
			}
			// A timestamp that cannot be converted also marks the line as foreign; it is returned
			// whole.
			if (CommonUtil.changeAccessLogDateTime(dateData) == null) {
				resultData = new String[1];
				resultData[0] = data;
				return resultData;
			}

			/* 再編集 */
			String method = "";
			// The first space separates the method from the target. A request with no space keeps
			// an empty method and uses the whole text as the URI.
			int index = uri.indexOf(" ");
			if(index != -1){
				method = uri.substring(0, index);
				uri = uri.substring(index + 1);
			}

			/* 日付データ、その他のデータを配列に追加 */
			fields[3] = dateData;

			/* クエリデータ */
			String queryString = null;
			// Cuts off the protocol suffix before looking for the query. The dot in the pattern
			// matches any character, so HTTP/1.1 and HTTP/2x0 are both removed.
			Pattern pPattern = Pattern.compile("\\sHTTP/[0-9].[0-9]");
			Matcher mMatch = pPattern.matcher(uri);
			if(mMatch.find()){
				uri = uri.substring(0, mMatch.start());
			}
			// The query is everything after the first '?'. Without one, the query slot becomes
			// null, and separateColumn passes that null on through getQueryData.
			index = uri.indexOf("?");
			if(index != -1){
				queryString = uri.substring(index + 1);
				uri = uri.substring(0, index);
			}

			/* 再編集 */
			fields[4] = queryString;

			/* データを配列に格納 */
			ArrayList<String> list = new ArrayList<String>(8);
			// Only the first seven fields are copied, so trailing quoted fields such as extra
			// headers are dropped. The method and path always land at positions 7 and 8.
			for(int i = 0; i < 7; i++){
				list.add(i, fields[i]);
			}
			list.add(7, method);
			list.add(8, uri);
			resultData =  list.toArray(new String[0]);
		}

		catch(VirtualMachineError err){
			// Input without brackets or quotes makes substring throw, and the method returns null.
			// Its callers then fail on the null while indexing it.
			resultData = null;
		}
		catch(Exception e){
			resultData = null;
		}
		return resultData;
	}

	/**
	 * Splits a line according to a LogFormat directive. splitCommonLogFormat yields one field per
	 * bare, quoted or bracketed token, and dateIndex and csuriQueryIndex from
	 * setAPACHEFormatIndexs pick out the date and request fields. The request is broken into
	 * query, method and path as in separateAPACHEColumn, and the method and path are appended
	 * after the original fields, with their positions stored in csMethodIndex and csUriStemIndex.
	 * Lines that fail to split, have fewer than seven fields or carry an unconvertible date are
	 * returned whole as one element; exceptions give null.
	 */
	private String[] separateAPACHEFormatColumn(String data){

		/* 戻り値 */
		String[] resultData = null;
		/* 時間データ */
		String dateData;
		/* URIデータ */
		String uri;

		try{
			/* データの分離 */
			String[] fields = splitCommonLogFormat(data);
			if(fields == null){
				resultData = new String[1];
				resultData[0] = data;
				return resultData;
			}
			// Seven is the number of mandatory directives checkAccessLogFormat requires, so a
			// shorter line cannot hold them all.
			if(7 > fields.length){
				resultData = new String[1];
				resultData[0] = data;
				return resultData;
			}

			/* 日付データ */
			dateData = fields[this.dateIndex];

			/* 日付形式チェック */
			String[] strDatebuff = dateData.split(" ");
			if(strDatebuff.length > 0){
				dateData = strDatebuff[0];
			}
			// The trimmed date is written back so that separateColumn later reads it without the
			// zone.
			fields[this.dateIndex] = dateData;
			if (CommonUtil.changeAccessLogDateTime(dateData) == null) {
				resultData = new String[1];
				resultData[0] = data;
				return resultData;
			}

			/* URIデータ */
			uri = fields[this.csuriQueryIndex];

			/* 再編集 */
			String method = "";
			int index = uri.indexOf(" ");
			if(index != -1){
				method = uri.substring(0, index);
				uri = uri.substring(index + 1);
			}

			/* クエリデータ */
			String queryString = null;
			Pattern pPattern = Pattern.compile("\\sHTTP/[0-9].[0-9]");
			Matcher mMatch = pPattern.matcher(uri);
			if(mMatch.find()){
				uri = uri.substring(0, mMatch.start());
			}
			index = uri.indexOf("?");
			if(index != -1){
				queryString = uri.substring(index + 1);
				uri = uri.substring(0, index);
			}

			/* 再編集 */
			fields[this.csuriQueryIndex] = queryString;

			/* データを配列に格納 */
			ArrayList<String> list = new ArrayList<String>();
			int i = 0;
			for(i = 0; i < fields.length; i++){
				list.add(fields[i]);
			}
			list.add(method);
			list.add(uri);
			// After the loop, i equals fields.length. So for a 7-field line the method sits at 7
			// and the path at 8.
			this.csMethodIndex = i;
			this.csUriStemIndex = i + 1;
			resultData =  list.toArray(new String[0]);
		}

		catch(VirtualMachineError err){
			resultData = null;
		}
		catch(Exception e){
			resultData = null;
		}
		return resultData;
	}

	/**
	 * Tokenises a line with a small state machine. In NORMAL a space ends a bare token, a double
	 * quote opens a QUOTING token and '[' opens an IN_DATE_PART token, each closed by the matching
	 * quote or ']'. start marks where pending raw text begins; text before a backslash is moved
	 * into buffer so escapes can be dropped. For example, h - - [d z] "GET /a HTTP/1.0" 200 7
	 * gives h, -, -, d z, GET /a HTTP/1.0, 200, 7.
	 */
	private String[] splitCommonLogFormat(String lineString){

		/* 戻り値 */
		ArrayList<String> fields = new ArrayList<String>();
		/* StringBuilder */
		StringBuilder buffer = new StringBuilder(1024);

		/* 初期化 */
		buffer.setLength(0);
		int length = lineString.length();
		boolean isEscaping = false;
		Mode mode = Mode.NORMAL;
		int pos = 0;
		int start = 0;

		try{
			for (pos = 0; pos < length; pos++) {
				char letter = lineString.charAt(pos);

				// The character after a backslash is taken literally: it is never treated as a
				// delimiter and becomes the start of the next raw slice. For example, a\"b inside
				// quotes yields a"b, because a backslash before a quote is dropped while any other
				// backslash is kept.
				if (isEscaping) {
					isEscaping = false;
					start = pos;
				} else if (letter == '\\') {
					isEscaping = true;
					if(pos - start > 0){
						buffer.append(lineString, start, pos);
					}
					if(pos + 1 < length){
						char nextLetter = lineString.charAt(pos + 1);
						if(nextLetter != '"'){
							buffer.append(letter);
						}
					}
					start = pos + 1;

				} else if (mode == Mode.NORMAL) {

					if (letter == ' ') {
						// Runs of spaces add no empty tokens, because pos equals start after the
						// first space.
						if (pos > start) {
							String token = fullFieldValue(buffer, lineString, start, pos);
							fields.add(token);
						}
						start = pos + 1;
					} else if (letter == '"') {
						mode = Mode.QUOTING;
						start = pos + 1;
					} else if (letter == '[') {
						mode = Mode.IN_DATE_PART;
						start = pos + 1;
					}

				} else if (mode == Mode.QUOTING) {

					if (letter == '"') {
						mode = Mode.NORMAL;
						// An empty quoted string yields an empty token, unlike an empty bare
						// token, which is skipped.
						String token = fullFieldValue(buffer, lineString, start, pos);
						fields.add(token);
						start = pos + 1;
					}

				} else if (mode == Mode.IN_DATE_PART) {

					if (letter == ']') {
						mode = Mode.NORMAL;
						String token = fullFieldValue(buffer, lineString, start, pos);
						fields.add(token);
						start = pos + 1;
					}
				}
			}
			// An unclosed quote or bracket means the line is cut off or in another layout, so the
			// whole split fails.
			if (mode != Mode.NORMAL){
				return null;
			}
			// Adds a final bare token that has no space after it.
			if (pos > start) {
				String token = fullFieldValue(buffer, lineString, start, pos);
				fields.add(token);
			}
		}
		catch(VirtualMachineError err){
			return null;
		}
		catch(Exception e){
			return null;
		}
		return fields.toArray(new String[0]);
	}

	/**
	 * If escapes already moved text into buffer, the raw slice start..pos is appended and the
	 * buffer is emptied for the next token. Otherwise the slice itself is returned without copying
	 * into the buffer.
	 */
	private static String fullFieldValue(StringBuilder buffer, String lineString, int start, int pos) {
		String value;
		if (buffer.length() > 0) {
			if(pos - start > 0){
				buffer.append(lineString, start, pos);
			}
			value = buffer.toString();
			buffer.setLength(0);
		} else {
			value = lineString.substring(start, pos);
		}
		return value;
	}

	/**
	 * Description : アクセスログの列位置の設定
	 * @param accessLog : アクセスログ
	 * @param mode : アクセスログの型
	 */
	public void setColumnIndexs(File accessLog, int mode) throws SystemException {
		// Modes are compared against CommonConsts file types one by one. A mode matching none of
		// them leaves every index unchanged.
		if(mode == CommonConsts.FILETYPE_IIS_W3C){
			setIISW3CColumnIndexs(accessLog);
		}
		if(mode == CommonConsts.FILETYPE_IIS){
			/* CSV形式*/
			this.csuriQueryIndex = CommonConsts.IIS_REQUEST_INDEX;
			this.scStatusIndex = CommonConsts.IIS_STATUS_INDEX;
			this.dateIndex = CommonConsts.IIS_DATE_INDEX;
			this.cIpIndex = CommonConsts.IIS_IP_INDEX;
			this.csMethodIndex = CommonConsts.IIS_METHOD_INDEX;
			this.timeIndex = CommonConsts.IIS_TIME_INDEX;
			this.csUriStemIndex = CommonConsts.IIS_URI_INDEX;
		}
		if(mode == CommonConsts.FILETYPE_APACHE){
			// With a directive, only the request, status, date and host positions come from it.
			// The method and path positions are filled in per line by separateAPACHEFormatColumn.
			if(this.listApacheColumns != null && this.listApacheColumns.trim().length() > 0){
				setAPACHEFormatIndexs(accessLog, this.listApacheColumns);
			}
			else{
				/* APACHE形式 */
				this.csuriQueryIndex = CommonConsts.APACHE_REQUEST_INDEX;
				this.scStatusIndex = CommonConsts.APACHE_STATUS_INDEX;
				this.dateIndex = CommonConsts.APACHE_DATE_INDEX;
				this.cIpIndex = CommonConsts.APACHE_HOST_INDEX;
				this.csMethodIndex = CommonConsts.APACHE_METHOD_INDEX;
				this.csUriStemIndex = CommonConsts.APACHE_URI_INDEX;
			}
		}
	}
	/**
	 * Reads up to the fourth line and takes the indexes from it only if it starts with "#Fields:".
	 * Otherwise the indexes keep their earlier values. Read failures become SystemException codes
	 * 1 and 2, and close failures become codes 3 and 4.
	 */
	private void setIISW3CColumnIndexs(File accessLog) throws SystemException{

		BufferedReader readbuff = null;
		/* アクセスログデータ */
		String lineData = null;
		/* 行カウント */
		int lineCount = 1;

		try{

			readbuff = new BufferedReader(new FileReader(accessLog));

			while( (lineData = readbuff.readLine()) != null){
				if(lineCount < 5){
					if(4 == lineCount){
						// getDataIndex subtracts one because "#Fields:" takes position 0 in the
						// header but not in data lines.
						String[] column = lineData.split(" ");
						if(column[0].equals("#Fields:")){
							this.csuriQueryIndex = getDataIndex(column, "cs-uri-query");
							this.scStatusIndex = getDataIndex(column, "sc-status");
							this.dateIndex = getDataIndex(column, "date");
							this.timeIndex = getDataIndex(column, "time");
							this.cIpIndex = getDataIndex(column, "c-ip");
							this.csMethodIndex = getDataIndex(column, "cs-method");
							this.csUriStemIndex = getDataIndex(column, "cs-uri-stem");
							break;
						}

					}
				}
				else{
					break;
				}
				lineCount++;
			}
		}
		catch(VirtualMachineError err){
			/* 異常終了 */
			throw new SystemException(err, AccessLog_CLASSNO, 1, accessLog.getName());
		}
		catch(Exception e){
			/* 異常終了 */
			throw new SystemException(e, AccessLog_CLASSNO, 2, accessLog.getName());
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 3, accessLog.getName());
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 4, accessLog.getName());
			}
		}
	}

	/**
	 * Turns the directive into tokens, drops blank ones and strips modifiers, so %>s becomes %s
	 * and %{Referer}i becomes %i. The position of each wanted directive in this list must match
	 * the field order produced by splitCommonLogFormat.
	 */
	private void setAPACHEFormatIndexs(File accessLog, String listApacheColumns) throws SystemException{

		BufferedReader readbuff = null;
		/* アクセスログデータ */
		String[] column = null;
		ArrayList<String> values = null;

		try{

			if(listApacheColumns != null && listApacheColumns.trim().length() > 0){
				column = separateFormat(listApacheColumns);
				values = new ArrayList<String>();
				for(int i = 0; i < column.length; i++ ){
					if(column[i].trim().length() > 0){
						values.add(column[i].replaceAll("(%([<>]|(!?([1-5][0-9]{2})?(,[1-5][0-9]{2})*\\{[^\\}]+\\})?))|(%%)", "%"));
					}
				}
				column = values.toArray(new String[0]);

				// getStrIndex returns the first token that contains the directive text, counting
				// only the non-blank tokens kept above.
				this.csuriQueryIndex = getStrIndex(column, "%r");
				this.scStatusIndex = getStrIndex(column, "%s");
				this.dateIndex = getStrIndex(column, "%t");
				this.cIpIndex = getStrIndex(column, "%h");
			}
		}
		catch(VirtualMachineError err){
			/* 異常終了 */
			throw new SystemException(err, AccessLog_CLASSNO, 1, accessLog.getName());
		}
		catch(Exception e){
			/* 異常終了 */
			throw new SystemException(e, AccessLog_CLASSNO, 2, accessLog.getName());
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 3, accessLog.getName());
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 4, accessLog.getName());
			}
		}
	}

	/**
	 * Type 1 uses time position 0 and message position 3 with the %t converter. Type 2 without a
	 * format uses 0 and 5 with the %{u}t converter. Type 2 with a format derives all three from
	 * the directive. Only the format-driven methods read these fields; the fixed regex parsers use
	 * their own groups.
	 */
	public void setErrorLogColumnIndexs(int type, String format) throws SystemException {
		if (type == 1) {
			this.errorLogTimeIndex = 0;
			this.errorLogMessageIndex = 3;
			this.errorLogTimeMode = ErrorLogTimeMode.T;
		}
		if (type == 2) {
			if (format != null && format.length() > 0) {
				setErrorLogFormatIndexs(format);
			}
			else{
				this.errorLogTimeIndex = 0;
				this.errorLogMessageIndex = 5;
				this.errorLogTimeMode = ErrorLogTimeMode.UT;
			}
		}
	}
	/**
	 * State is reset first, so a format that fails to parse leaves the keys null and both indexes
	 * -1, which makes the later format checks and splits fail. A later match replaces an earlier
	 * one, so %{cu}t wins over %{u}t, which wins over %t. For example, [%{u}t] [%-m:%l] %M gives a
	 * time index of 1 in UT mode and a message index of 7.
	 */
	private void setErrorLogFormatIndexs(String format) throws SystemException {
		int idx = -1;

		errorLogFormatKeys = null;
		errorLogTimeIndex = -1;
		errorLogMessageIndex = -1;
		errorLogTimeMode = ErrorLogTimeMode.T;

		String[] keys = separateErrorlogFormat(format);
		if(keys == null){
			return;
		}
		errorLogFormatKeys = keys.clone();

		idx = getMatchIndex(keys, "%t");
		if(idx != -1){
			errorLogTimeIndex = idx;
			errorLogTimeMode = ErrorLogTimeMode.T;
		}

		idx = getMatchIndex(keys, "%\\{u\\}t");
		if(idx != -1){
			errorLogTimeIndex = idx;
			errorLogTimeMode = ErrorLogTimeMode.UT;
		}

		idx = getMatchIndex(keys, "%\\{cu\\}t");
		if(idx != -1){
			errorLogTimeIndex = idx;
			errorLogTimeMode = ErrorLogTimeMode.CUT;
		}

		idx = getMatchIndex(keys, "%M");
		if (idx != -1) {
			errorLogMessageIndex = idx;
		}
	}

	/**
	 * Mode 1 is W3C, 2 the comma-separated IIS layout and 3 Apache; any other mode returns false.
	 */
	public boolean checkHeadder(File accesslog, int mode) throws SystemException{
		/* 戻り値 */
		boolean returned = false;
		if(mode == 1){
			returned = checkIISW3CHeadder(accesslog);
		}
		if(mode == 2){
			returned = checkIISHeadder(accesslog);
		}
		if(mode == 3){
			returned = checkApacheHeadder(accesslog);
		}
		return returned;
	}
	/**
	 * Description : アクセスログ形式の確認
	 * @param accesslog : アクセスログ
	 * @return boolean : IIS(W3C)形式ならtrue
	 */
	private boolean checkIISW3CHeadder(File accesslog) throws SystemException{

		/* 戻り値 */
		boolean returned = false;

		BufferedReader readbuff = null;
		/* アクセスログデータ */
		String lineData = null;
		/* 行カウント */
		int lineCount = 1;

		// The first four lines must start with #Software:, #Version: 1.0, #Date: and #Fields:, in
		// that order, and any mismatch exits with false. On success, the column indexes are read
		// from the #Fields: line as a side effect; csUriStemIndex is not among them.
		try{

			readbuff = new BufferedReader(new FileReader(accesslog));

			while( (lineData = readbuff.readLine()) != null){
				if(lineCount < 5){
					String[] column = lineData.split(" ");
					if(1 == lineCount){
						if(!column[0].equals("#Software:")){
							break;
						}
					}
					else if(2 == lineCount){
						if(column[0].equals("#Version:")){
							if(!column[1].equals("1.0")){
								break;
							}
						}
						else{
							break;
						}
					}
					else if(3 == lineCount){
						if(!column[0].equals("#Date:")){
							break;
						}
					}
					else if(4 == lineCount){
						if(column[0].equals("#Fields:")){
							this.csuriQueryIndex = getDataIndex(column, "cs-uri-query");
							this.scStatusIndex = getDataIndex(column, "sc-status");
							this.dateIndex = getDataIndex(column, "date");
							this.timeIndex = getDataIndex(column, "time");
							this.cIpIndex = getDataIndex(column, "c-ip");
							this.csMethodIndex = getDataIndex(column, "cs-method");
							returned = true;
							break;
						}
						else{
							break;
						}
					}
				}
				else{
					break;
				}
				lineCount++;
			}
		}
		catch(VirtualMachineError err){
			/* 異常終了 */
			returned = false;
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			// Read failures above have already become false. Only a failure to close the reader
			// escapes, as SystemException code 5 or 6.
			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 5);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 6);
			}
		}
		return returned;
	}

	private boolean checkIISHeadder(File accesslog) throws SystemException{

		/* 戻り値 */
		boolean returned = false;

		BufferedReader readbuff = null;
		/* アクセスログデータ */
		String lineData = null;
		/* 列データ */
		String[] column = null;

		try{

			readbuff = new BufferedReader(new FileReader(accesslog));

			lineData = readbuff.readLine();
			if(lineData != null && !lineData.equals("")){
				// Only the first line is checked. It must split into exactly 15 tokens on runs of
				// commas and spaces.
				column = lineData.split("[, ]+");
				if(15 == column.length){
					returned = true;
				}
			}
		}
		catch(VirtualMachineError err){
			// OutOfMemoryError is rethrown inside a SystemException; any other VirtualMachineError
			// counts as a file that does not match.
			if (err.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				/* 異常終了 */
				throw new SystemException(err, AccessLog_CLASSNO, 7);
			} else {
				/* 異常終了 */
				returned = false;
			}
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 5);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 6);
			}
		}
		return returned;
	}

	private boolean checkApacheHeadder(File accesslog) throws SystemException{

		/* 戻り値 */
		boolean returned = false;

		BufferedReader readbuff = null;
		/* アクセスログデータ */
		String lineData = null;
		/* 列データ */
		String[] column = null;

		try{

			readbuff = new BufferedReader(new FileReader(accesslog));

			// Only the first line is tested, using the same splitter separateColumn will use
			// later.
			lineData = readbuff.readLine();
			if(lineData != null && !lineData.equals("")){
				// setAPACHEFormatIndexs must run first, because separateAPACHEFormatColumn reads
				// dateIndex and csuriQueryIndex.
				if(this.listApacheColumns != null && this.listApacheColumns.trim().length() > 0){
					setAPACHEFormatIndexs(accesslog, this.listApacheColumns);
					column = separateAPACHEFormatColumn(lineData);
				}
				else{
					column = separateAPACHEColumn(lineData);
				}

				// A rejected line comes back as one element and fails this test. A null result
				// throws NullPointerException, which the catch turns into false.
				if(7 <= column.length){
					returned = true;
				}
			}
		}
		catch(VirtualMachineError err){
			if (err.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				/* 異常終了 */
				throw new SystemException(err, AccessLog_CLASSNO, 8);
			} else {
				/* 異常終了 */
				returned = false;
			}
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 9);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 10);
			}
		}
		return returned;
	}

	/**
	 * Description : エラーログ形式の確認
	 * @param errorlog : エラーログ
	 * @return boolean : true or false
	 */
	public boolean checkHeadderErrorLog(File errorlog, int type, String format) throws SystemException {
		boolean returned = false;
		// Type 1 uses the fixed [time] [level] layout. Type 2 uses the directive when one is
		// given, otherwise the [time] [module:level] layout. Other types give false.
		if (type == 1) {
			returned = checkErrorLogHeadder_2_0(errorlog);
		}
		else if (type == 2) {
			if (format != null && format.trim().length() > 0) {
				returned = checkErrorLogFormatHeadder_2_4(errorlog, format);
			}
			else {
				returned = checkErrorLogHeadder_2_4(errorlog);
			}
		}
		return returned;
	}
	/**
	 * Starts from true and clears it on each failed check. The first line must look like [time]
	 * [level] message, with a time that changeErrorLogDateTime can convert and one of the eight
	 * level names. If the line is null or the pattern does not match, reading the groups throws
	 * and the catch returns false.
	 */
	private boolean checkErrorLogHeadder_2_0(File errorlog) throws SystemException {
		/* 戻り値 */
		boolean returned = true;

		BufferedReader readbuff = null;
		/* エラーログデータ */
		String lineData = null;
		/* 列データ */
		String[] column = new String[2];
		String pattern = "\\[([^\\]]+)\\] \\[([^\\]]+)\\] (.+)";

		try{

			readbuff = new BufferedReader(new FileReader(errorlog));

			lineData = readbuff.readLine();
			Matcher m = Pattern.compile(pattern).matcher(lineData);
			if(!m.matches()){
				returned = false;
			}

			/* 正規表現で日時、エラーレベル、メッセージを取得 */
			column[0] = m.group(1);
			column[1] = m.group(2);

			if (CommonUtil.changeErrorLogDateTime(column[0]) == null) {
				returned = false;
			}

			/* エラーレベルが範囲内でないとエラーログとみなさない */
			if (!column[1].matches("(error|emerg|alert|crit|warn|notice|info|debug)")) {
				returned = false;
			}
		}
		catch(VirtualMachineError err){
			if (err.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				/* 異常終了 */
				throw new SystemException(err, AccessLog_CLASSNO, 11);
			} else {
				/* 異常終了 */
				returned = false;
			}
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 1);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 2);
			}
		}
		return returned;
	}

	/**
	 * Same check as the fixed-layout one above, except that the second bracket holds module:level
	 * and the time uses changeErrorLogDateTimeU. The pid/tid bracket is only required later, by
	 * separateErrorLogColumn_2_4.
	 */
	private boolean checkErrorLogHeadder_2_4(File errorlog) throws SystemException {
		/* 戻り値 */
		boolean returned = true;

		BufferedReader readbuff = null;
		/* エラーログデータ */
		String lineData = null;
		/* 列データ */
		String[] column = new String[3];
		String pattern = "\\[([^\\]]+)\\] \\[([^\\:]*)\\:([^\\]]+)\\] (.+)";

		try{

			readbuff = new BufferedReader(new FileReader(errorlog));

			lineData = readbuff.readLine();
			Matcher m = Pattern.compile(pattern).matcher(lineData);
			if(!m.matches()){
				returned = false;
			}

			/* 正規表現で日時、エラーレベル、メッセージを取得 */
			column[0] = m.group(1);
			column[1] = m.group(2);
			column[2] = m.group(3);

			if (CommonUtil.changeErrorLogDateTimeU(column[0]) == null) {
				returned = false;
			}

			/* エラーレベルが範囲内でないとエラーログとみなさない */
			if (!column[2].matches("(error|emerg|alert|crit|warn|notice|info|debug)")) {
				returned = false;
			}

		}
		catch(VirtualMachineError err){
			if (err.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				/* 異常終了 */
				throw new SystemException(err, AccessLog_CLASSNO, 11);
			} else {
				/* 異常終了 */
				returned = false;
			}
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 1);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 2);
			}
		}

		return returned;
	}

	/**
	 * Applies the format to instance state, so after this call the keys and indexes stay set for
	 * separateErrorLogFormatColumn_2_4. It then reads up to CheckErrorlogHeaderCount lines and
	 * returns true at the first one whose time converts and whose message is non-empty.
	 */
	private boolean checkErrorLogFormatHeadder_2_4(File errorlog, String format) throws SystemException {
		/* 戻り値 */
		boolean returned = false;

		/* 文字ストリーム */
		BufferedReader readbuff = null;
		/* エラーログデータ */
		String lineData = null;
		int lineCount = 0;
		String buffer = null;
		ArrayList<String> values = new ArrayList<String>();

		setErrorLogFormatIndexs(format);
		if (errorLogFormatKeys == null || errorLogTimeIndex == -1 || errorLogMessageIndex == -1) {
			return false;
		}

		try{

			readbuff = new BufferedReader(new FileReader(errorlog));

			while((lineData = readbuff.readLine()) != null
					&& lineCount < CheckErrorlogHeaderCount){
				lineCount++;

				buffer = lineData;
				values.clear();
				// Walks the keys the same way separateErrorLogFormatColumn_2_4 does. Here, though,
				// a mismatch only breaks out of the walk, and the partial values are still tested,
				// so a line passes if the time and message slots were filled before the mismatch.
				for (int i = 0; i < errorLogFormatKeys.length; ++i) {
					String key = errorLogFormatKeys[i];
					if (key.length() == 0) {
						values.add("");
					}
					else if (key.charAt(0) != '%') {
						// A literal key is searched for anywhere ahead, and any text skipped
						// before it is discarded.
						int start = buffer.indexOf(key);
						if (start == -1) {
							break;
						}
						values.add(buffer.substring(start, start + key.length()));
						buffer = buffer.substring(start + key.length());
					}
					else {
						if (key.matches("%t")) {
							// Time directives take a fixed 24, 31 or 26 characters for %t, %{u}t
							// and %{cu}t. A shorter remainder ends the walk.
							if (buffer.length() < 24) {
								break;
							}
							values.add(buffer.substring(0, 24));
							buffer = buffer.substring(24);
						}
						else if (key.matches("%\\{u\\}t")) {
							if (buffer.length() < 31) {
								break;
							}
							values.add(buffer.substring(0, 31));
							buffer = buffer.substring(31);
						}
						else if (key.matches("%\\{cu\\}t")) {
							if (buffer.length() < 26) {
								break;
							}
							values.add(buffer.substring(0, 26));
							buffer = buffer.substring(26);
						}
						else {
							// Any other directive takes the text up to the next literal key after
							// it. The scan starts at i, which is itself a directive and so is
							// skipped.
							String nextkey = "";
							for (int j = i; j < errorLogFormatKeys.length; ++j) {
								if (errorLogFormatKeys[j].length() <= 0
										|| errorLogFormatKeys[j].charAt(0) == '%') {
									continue;
								}
								nextkey = errorLogFormatKeys[j];
								break;
							}
							// With no later literal, the directive takes the rest of the line.
							// Later directives other than time ones then get empty strings.
							if (nextkey.length() == 0) {
								values.add(buffer.substring(0, buffer.length()));
								buffer = "";
								continue;
							}

							int end = buffer.indexOf(nextkey);
							if (end == -1) {
								break;
							}
							values.add(buffer.substring(0, end));
							buffer = buffer.substring(end);
						}
					}
				}

				/* 日時が正常か調べる */
				boolean checkDateTime = false;
				// The slot must exist, and the converter chosen by errorLogTimeMode must return
				// non-null.
				if (values.size() > errorLogTimeIndex) {
					String timetext = values.get(errorLogTimeIndex);
					switch (errorLogTimeMode) {
					case T:
						if (CommonUtil.changeErrorLogDateTime(timetext) != null) {
							checkDateTime = true;
						}
						break;
					case UT:
						if (CommonUtil.changeErrorLogDateTimeU(timetext) != null) {
							checkDateTime = true;
						}
						break;
					case CUT:
						if (CommonUtil.changeErrorLogDateTimeCU(timetext) != null) {
							checkDateTime = true;
						}
						break;
					}
				}

				/* メッセージが存在するか */
				boolean checkMessage = false;
				if (values.size() > errorLogMessageIndex) {
					String messagetext = values.get(errorLogMessageIndex);
					if (messagetext.length() > 0) {
						checkMessage = true;
					}
				}

				if (checkDateTime && checkMessage) {
					returned = true;
					break;
				}
			}
		}
		catch(VirtualMachineError err){
			if (err.getClass().getName().equals("java.lang.OutOfMemoryError")) {
				/* 異常終了 */
				throw new SystemException(err, AccessLog_CLASSNO, 11);
			} else {
				/* 異常終了 */
				returned = false;
			}
		}
		catch(Exception e){
			/* 異常終了 */
			returned = false;
		}
		finally{

			try{
				if(readbuff != null){
					readbuff.close();
				}
			}

			catch(VirtualMachineError err){
				throw new SystemException(err, AccessLog_CLASSNO, 1);
			}
			catch(Exception e){
				throw new SystemException(e, AccessLog_CLASSNO, 2);
			}
		}

		return returned;
	}

	/**
	 * Description : LogFormatのチェック
	 * @param strFormat : LogFormat
	 * @return boolean : true or false
	 */
	public boolean checkAccessLogFormat(String strFormat) throws SystemException {

		/* 戻り値 */
		boolean bReturned = true;
		String[] strKeys = null;
		String[] strKeysCheck1 = null;
		String[] strKeysCheck2 = null;
		ArrayList<String> values = new ArrayList<String>();

		// A blank directive means the default layout, so it is accepted.
		if(strFormat == null || strFormat.trim().equals("")){
			return bReturned;
		}

		// Needs at least three space tokens: LogFormat first and Common last, both compared
		// without case.
		strKeys = strFormat.split(" ");
		if(strKeys.length < 3){
			return false;
		}

		if(!strKeys[0].equalsIgnoreCase("LogFormat")
				|| !strKeys[strKeys.length-1].equalsIgnoreCase("Common")){
			return false;
		}

		// For example, LogFormat "%h %l %u %t \"%r\" %>s %b" Common gives the tokens %h, %l, %u,
		// %t, %r, %>s, %b.
		strKeysCheck1 = separateFormat(strFormat);
		if(strKeysCheck1 == null){
			return false;
		}

		for(int i = 0; i < strKeysCheck1.length; i++){
			if(strKeysCheck1[i].trim().length() <= 0){
				continue;
			}
			// Each token must be a bare directive: % with an optional < or >, or an optional ! and
			// status-code list with an {argument}, then one letter; %% is also allowed. A token
			// with text around a directive, such as [%t], fails.
			if(!strKeysCheck1[i].matches("(%([<>]|(!?([1-5][0-9]{2})?(,[1-5][0-9]{2})*\\{[\\x00-\\x7F]+\\})?)[a-zA-Z])|(%%)")){
				return false;
			}
		}

		for(int i = 0; i < strKeysCheck1.length; i++){
			if(strKeysCheck1[i].trim().length() > 0){
				// Uses the same modifier stripping as setAPACHEFormatIndexs, so the checks below
				// see %s rather than %>s.
				values.add(strKeysCheck1[i].replaceAll("(%([<>]|(!?([1-5][0-9]{2})?(,[1-5][0-9]{2})*\\{[^\\}]+\\})?))|(%%)", "%"));
			}
		}
		strKeysCheck2 = values.toArray(new String[0]);

		// All seven of %h %l %u %t %r %s %b must appear, in any order.
		if(!existApacheColumn(strKeysCheck2)){
			return false;
		}

		// Every stripped token must start with a known directive.
		for(int nCount=0; nCount < strKeysCheck2.length; nCount++){
			if(!isApacheFormatString(strKeysCheck2[nCount])){
				bReturned = false;
				break;
			}
		}
		return bReturned;
	}

	/**
	 * Description : LogFormatの分離
	 * @param col : APACHE形式からLogFormatからパラメータを一つずつ分割
	 * @return String[] : 配列
	 */
	private String[] separateFormat(String col){
		/* 戻り値 */
		ArrayList<String> values = new ArrayList<String>();	/* 文字列分離した値 */
		String[] strValues = null;
		String strBuff = col;
		int startIdx = 0;
		int endIdx = 0;
		int nCount = 0;

		strBuff = col;
		// The leading and trailing words are cut off by length, not by content. Then every
		// backslash is removed, so escaped quotes become plain quotes.
		strBuff = strBuff.substring("LogFormat".length(), strBuff.length() - "Common".length());
		strBuff = strBuff.replace("\\", "");

		/* "を含むかのチェック */
		startIdx = strBuff.indexOf("\"");
		endIdx = strBuff.lastIndexOf("\"");
		// Needs at least two quotes; only the text between the first and last quote is kept.
		if(startIdx <= -1 || endIdx <= -1 || (!(endIdx > startIdx))){
			return null;
		}

		/* 対象文字列の抽出 */
		strBuff = strBuff.substring(startIdx+1, endIdx);

		/* モジュール等のチェック */
		endIdx = 0;
		// Each {...} argument is replaced by @n (n counting from 1), so that spaces or quotes
		// inside an argument survive the split; the arguments are put back at the end.
		while(endIdx > -1){
			startIdx = strBuff.indexOf("{");
			endIdx = strBuff.indexOf("}", startIdx);
			if(startIdx > -1 && endIdx > -1 && endIdx > startIdx){
				nCount++;
				values.add(strBuff.substring(startIdx, endIdx+1));
				strBuff = strBuff.replace(strBuff.substring(startIdx, endIdx+1), "@"+Integer.toString(nCount));
			}
			else{
				break;
			}
		}

		/* 対象文字列の抽出 */
		endIdx = 0;
		// Remaining quote pairs are unwrapped, for example "%r" becomes %r. The loop ends once
		// fewer than two quotes remain.
		while(endIdx > -1){
			startIdx = strBuff.indexOf("\"");
			endIdx = strBuff.indexOf("\"", startIdx+1);
			if(startIdx > -1 && endIdx > -1 && endIdx > startIdx){
				strBuff = strBuff.replace(strBuff.substring(startIdx, endIdx+1), strBuff.substring(startIdx+1, endIdx));
			}
		}

		/* 半角スペースで分割 */
		strValues = strBuff.split(" ");

		/* 復元 */
		for(int i =0; i < strValues.length; i++){
			// Each @n placeholder is replaced by the argument saved for it.
			for(int index = 0; index < values.size(); index++){
				int pos = strValues[i].indexOf("@"+Integer.toString(index+1));
				if(pos > -1){
					strValues[i] = strValues[i].replace("@"+Integer.toString(index+1), values.get(index));
				}
			}
		}

		return strValues;
	}

	/**
	 * Description : APACHE形式の書式解析
	 * @return void
	 */
	private void setApacheFormatStr(){
		/* 必須なもの */
		if(this.apacheFormatRequired == null) {
			// Prefix tables for isApacheFormatString; a token passes if it starts with any entry.
			this.apacheFormatRequired = new String[]{
					"%h",		/* $CLIENT_ADDRESS */
					"%l",		/* $RLOG */
					"%u",		/* $USER_AUTHENTICATION */
					"%t",		/* $DATE_TIME */
					"%r",		/* $REQUEST */
					"%s",		/* $STATUS */
					"%b"		/* $CONTENT_SIZE */
			};
		}
		/* その他 */
		if(this.apacheFormatEtc == null) {
			this.apacheFormatEtc = new String[]{
					"%%",		/* $PERCENT */
					"%a",		/* $REMOTE_IP_ADDRESS */
					"%A",		/* $LOCAL_IP_ADDRESS */
					"%B",		/* $BYTES */
					"%C",		/* $COOKIE */
					"%D",		/* $RESPONSE_TIME_MICRO */
					"%e",		/* $ENV */
					"%f",		/* $FILE */
					"%H",		/* $REQUEST_PROTOCOL */
					"%i",		/* $HEADER */
					"%m",		/* $REQUEST_METHOD */
					"%n",		/* $NOTES */
					"%o",		/* $RESPONSE_HEADER */
					"%p",		/* $SERVER_PORT */
					"%P",		/* $PID */
					"%P",		/* $PID_STATUS */
					"%q",		/* $QUERY_STRING */
					"%s",		/* $STATUS */
					"%T",		/* $RESPONSE_TIME */
					"%U",		/* $REQUEST_URIPATH */
					"%v",		/* $SERVER_NAME_CANONICAL */
					"%V",		/* $SERVER_NAME_USER_SETTING */
					"%X",		/* $CONNECTION_STATUS */
					"%I",		/* $MORE_BYTES_RECEIVED */
					"%O"		/* $MORE_BYTES_SENT */
			};
		}
	}

	/**
	 * Description : Apacheの情報が有るか
	 * @param strFormats : 書式名
	 * @return boolean : 必須項目が全て有ればtrue
	 */
	private boolean existApacheColumn(String[] strFormats){

		boolean returned = false;
		int idxQuery = 0;
		int idxStatus = 0;
		int idxDate = 0;
		int idxIP = 0;
		int idxRLog = 0;
		int idxUserId = 0;
		int idxByte = 0;

		/* IPアドレス */
		idxIP = getStrIndex(strFormats, "%h");
		/* RLOG */
		idxRLog = getStrIndex(strFormats, "%l");
		/* ユーザーID */
		idxUserId = getStrIndex(strFormats, "%u");
		/* 日時 */
		idxDate = getStrIndex(strFormats, "%t");
		/* URL */
		idxQuery = getStrIndex(strFormats, "%r");
		/* ステータス */
		idxStatus = getStrIndex(strFormats, "%s");
		/* サイズ */
		idxByte = getStrIndex(strFormats, "%b");
		// Only presence counts, not position; getStrIndex matches the directive text anywhere
		// inside a token.
		if (idxIP != -1
				&& idxRLog != -1
				&& idxUserId != -1
				&& idxDate != -1
				&& idxQuery != -1
				&& idxStatus != -1
				&& idxByte != -1 ){
			returned = true;
		}
		return returned;
	}

	/**
	 * Description : 書式名の確認
	 * @param strValue : 書式名
	 * @return boolean : 既知の書式名ならtrue
	 */
	private boolean isApacheFormatString(String strValue){

		/* 戻り値 */
		boolean returned = false;
		int nCount = 0;

		// Fills the tables on first use. The required list is tried first, then the others; for
		// example, %s passes and %Z fails.
		setApacheFormatStr();
		for(nCount=0; nCount < this.apacheFormatRequired.length; nCount++){
			if(strValue.indexOf(this.apacheFormatRequired[nCount]) == 0){
				returned = true;
				break;
			}
		}
		if(!returned){
			for(nCount=0; nCount < this.apacheFormatEtc.length; nCount++){
				if(strValue.indexOf(this.apacheFormatEtc[nCount]) == 0){
					returned = true;
					break;
				}
			}
		}
		return returned;
	}

	public boolean checkErrorLogFormat(String strFormat) throws SystemException {
		String[] keys = null;

		/* ErrorLogFormatが未設定の場合は標準のエラーフォーマットを使用する */
		if(strFormat == null || strFormat.trim().equals("")){
			// A blank value means the standard error layout is used, so it is accepted.
			return true;
		}

		keys = separateErrorlogFormat(strFormat);
		if(keys == null){
			return false;
		}

		// %M must exist, with some time directive somewhere before it.
		if (!existApacheErrorlogColumn(keys)) {
			return false;
		}

		// Only % tokens are checked; literal text between directives is accepted as is.
		for (String key : keys) {
			if (key.length() == 0 || key.charAt(0) != '%') {
				continue;
			}
			if (!isApacheErrorlogFormatString(key)) {
				return false;
			}
		}

		return true;
	}

	private String[] separateErrorlogFormat(String strErrorlogFormat) {
		ArrayList<String> fields = new ArrayList<String>();
		StringBuilder buffer = new StringBuilder(1024);
		String format = strErrorlogFormat;

		// For example, ErrorLogFormat "[%{u}t] [%-m:%l] %M" gives [, %{u}t, ] [, %m, :, %l, ] ,
		// %M.
		if (format == null) {
			return null;
		}
		// At least two space tokens, the first being ErrorLogFormat in any case.
		String[] keys = format.split(" ");
		if (keys.length < 2 || !keys[0].equalsIgnoreCase("ErrorLogFormat")) {
			return null;
		}

		/* 先頭のErrorLogFormatを 取り出す */
		format = format.substring("ErrorLogFormat".length(), format.length());

		/* 前後の空白、引用符を取り除く */
		format = format.trim();
		// Shorter than two characters leaves no room for any content.
		if (format.length() < 2) {
			return null;
		}
		// One leading and one trailing quote of either kind are removed, each on its own.
		if (format.charAt(0) == '"' || format.charAt(0) == '\'') {
			format = format.substring(1, format.length());
		}
		if (format.charAt(format.length()-1) == '"' || format.charAt(format.length()-1) == '\'') {
			format = format.substring(0, format.length()-1);
		}

		/* 一部のエスケープをほどく */
		format = format.replace("\\t", "\t");
		// Along with the line above, \t becomes a tab and a backslash-space becomes a space; every
		// other backslash is dropped.
		format = format.replace("\\ ", " ");
		format = format.replace("\\", "");

		int length = format.length();
		ErrorLogFormatMode mode = ErrorLogFormatMode.NORMAL;
		int pos = 0;
		buffer.setLength(0);
		char letter;
		try {
			for (pos = 0; pos < length; pos++) {
				letter = format.charAt(pos);

				// Literal text builds up in buffer until a % starts a directive, which first
				// flushes the text as its own token.
				if (mode == ErrorLogFormatMode.NORMAL) {
					if (letter == '%') {
						mode = ErrorLogFormatMode.PERCENT;
						if (buffer.length() > 0) {
							fields.add(buffer.toString());
							buffer.setLength(0);
						}
						buffer.append(letter);
					}
					else {
						buffer.append(letter);
					}
				}
				else if (mode == ErrorLogFormatMode.PERCENT) {
					// Flag and width characters after % are skipped, so %-m and %10m both become
					// %m.
					if (letter == '-' || letter == '+' || letter == '0' || letter == '1' || letter == '2'
							|| letter == '3' || letter == '4' || letter == '5' || letter == '6' || letter == '7'
							|| letter == '8' || letter == '9') {
						/* 修飾子は読み飛ばす */
					}
					else if (letter == '{') {
						// A {...} argument stays attached to its directive; after the closing
						// brace the state goes back to PERCENT to read the directive letter.
						mode = ErrorLogFormatMode.PERCENT_VARIABLE;
						buffer.append(letter);
					}
					else {
						mode = ErrorLogFormatMode.NORMAL;
						buffer.append(letter);
						fields.add(buffer.toString());
						buffer.setLength(0);
					}
				}
				else if (mode == ErrorLogFormatMode.PERCENT_VARIABLE) {
					if (letter == '}') {
						mode = ErrorLogFormatMode.PERCENT;
						buffer.append(letter);
					}
					else {
						buffer.append(letter);
					}
				}
			}
			if (buffer.length() > 0) {
				// A format that ends inside a directive, such as a trailing % or an unclosed %{x,
				// gives null.
				if (mode != ErrorLogFormatMode.NORMAL) {
					return null;
				}
				fields.add(buffer.toString());
				buffer.setLength(0);
			}
		} catch(VirtualMachineError err) {
			return null;
		} catch(Exception e) {
			return null;
		}

		return fields.toArray(new String[0]);
	}

	/**
	 * States of the ErrorLogFormat splitter: plain text, after %, and inside a {...} argument.
	 */
	private enum ErrorLogFormatMode {
		NORMAL,
		PERCENT,
		PERCENT_VARIABLE
	}

	/**
	 * States of splitCommonLogFormat: bare token, inside double quotes, inside square brackets.
	 */
	private enum Mode {
		NORMAL,
		QUOTING,
		IN_DATE_PART
	}

	private boolean existApacheErrorlogColumn(String[] strFormats){

		boolean returned = false;
		int idxTime = 0;
		int idxUTime = 0;
		int idxCUTime = 0;
		int idxMessage = 0;

		/* Time */
		idxTime = getMatchIndex(strFormats, "%t");
		idxUTime = getMatchIndex(strFormats, "%\\{u\\}t");
		idxCUTime = getMatchIndex(strFormats, "%\\{cu\\}t");
		/* Message */
		idxMessage = getMatchIndex(strFormats, "%M");
		// Each time directive is tested on its own, so one that comes before %M is enough.
		if (idxMessage != -1) {
			if (idxTime != -1 && idxTime < idxMessage) {
				returned = true;
			}
			if (idxUTime != -1 && idxUTime < idxMessage) {
				returned = true;
			}
			if (idxCUTime != -1 && idxCUTime < idxMessage) {
				returned = true;
			}
		}
		return returned;
	}

	private boolean isApacheErrorlogFormatString(String strValue){

		/* 戻り値 */
		boolean returned = false;

		if (this.apacheErrorlogFormat == null) {
			// Each entry is a regex that must match the whole token; entries with .* accept any
			// argument, so %{User-Agent}i passes.
			this.apacheErrorlogFormat = new String[]{
					"%%",
					"%a",
					"%\\{c\\}a",
					"%A",
					"%\\{.*\\}e",
					"%E",
					"%F",
					"%\\{.*\\}i",
					"%k",
					"%l",
					"%L",
					"%\\{c\\}L",
					"%\\{C\\}L",
					"%m",
					"%M",
					"%\\{.*\\}n",
					"%P",
					"%T",
					"%\\{g\\}T",
					"%t",
					"%\\{u\\}t",
					"%\\{cu\\}t",
					"%v",
					"%V",
					"% ",
			};
		}

		for(String format : this.apacheErrorlogFormat){
			if(strValue.matches(format)){
				returned = true;
				break;
			}
		}
		return returned;
	}

	/**
	 * Description : IISの情報が有るか
	 * @return boolean : 必要な列が全て有ればtrue
	 */
	public boolean existIISColumn(){

		boolean returned = false;

		// Only the six indexes the W3C header check fills are tested; csUriStemIndex is not.
		if (this.csuriQueryIndex >= 0
				&& this.scStatusIndex >= 0
				&& this.dateIndex >= 0
				&& this.timeIndex >= 0
				&& this.cIpIndex >= 0
				&& this.csMethodIndex >= 0 ){
			returned = true;
		}
		return returned;
	}

	/**
	 * Description : Indexの取得
	 * @param columns : 					この配列からindexを探す
	 * @param columnName : 					indexを探すキー
	 * @return int :返却値、この値がindexになる
	 */
	private int getDataIndex(String[] columns, String columnName){
		/* 戻り値：指定した列のIndex */
		int returned = -1;
		/* カウント用 */
		int count = 1;

		// The search starts at 1 to skip "#Fields:" and subtracts one. For example, in "#Fields:
		// date time c-ip", c-ip is at 3 and maps to data column 2.
		for(count = 1; count < columns.length; count++){
			if(columns[count].equals(columnName)){
				returned = count - 1;
				break;
			}
		}
		return returned;
	}

	/**
	 * Description : Indexの取得
	 * @param columns : 					この配列からindexを探す
	 * @param columnName : 					indexを探すキー
	 * @return int :返却値、この値がindexになる
	 */
	private int getStrIndex(String[] columns, String columnName){
		/* 戻り値：指定した列のIndex */
		int returned = -1;
		/* カウント用 */
		int count = 0;

		// Matches by substring and returns the first token that contains the text. For example, in
		// %h %l %u %t %r %s %b, the lookup for %s gives 5.
		for(count = 0; count < columns.length; count++){
			returned = columns[count].indexOf(columnName);
			if(returned != -1){
				returned = count;
				break;
			}
		}
		return returned;
	}

	/**
	 * Description : Indexの取得(正規表現)
	 * @param columns : 					この配列からindexを探す
	 * @param columnName : 					indexを探すキー
	 * @return int :返却値、この値がindexになる
	 */
	private int getMatchIndex(String[] columns, String columnName) {
		/* 戻り値：指定した列のIndex */
		int returned = -1;
		/* カウント用 */
		int count = 0;

		for(count = 0; count < columns.length; count++){
			// The pattern must match the whole token, which is why callers escape the braces, as
			// in %\{u\}t.
			if (columns[count].matches(columnName)) {
				returned = count;
				break;
			}
		}
		return returned;
	}

	/**
	 * Description : 攻撃ログ(Result.log)の各列の取得
	 * @param data : 					切れ目が\tのデータ
	 * @return boolean :切り分けの成功の有無
	 */
	public boolean separateResultLogColumn(String data){
		/* 列区切り用 */
		String[] datas = null;
		// The row is split on tabs and needs at least five columns. Column 1 is stored as it is,
		// and column 3 is an Apache access line parsed in mode 3 with the current index state, so
		// setColumnIndexs must already have run for Apache.
		boolean returned = true;
		try{
			datas = data.split("\t");

			if(datas.length < 5){
				returned = false;
			}
			else{
				this.resultLogWeaknessString = datas[1];
				if(!separateColumn(datas[3], 3)){
					returned = false;
				}
				else{
					this.resultLogDateString = CommonUtil.changeAccessLogDateTime(getDateStringData());
					this.resultLogIpAddressString = getIpStringData();
				}
			}
		}
		catch(Exception e){
			returned = false;
		}

		return returned;
	}
	/**
	 * Description : APACHE形式のエラーログの各列の取得
	 * @param strLogLine : 					エラーログの1行
	 * @param errorLogType : 				エラーログの型
	 * @return String[] :切り分け後の配列
	 */
	public String[] separateErrorLogColumn(String strLogLine, int errorLogType) {
		String[] resultData = null;

		if (errorLogType == 1) {
			resultData = separateErrorLogColumn_2_0(strLogLine);
		}
		else if (errorLogType == 2) {
			// The directive string only picks the path. The split itself uses the keys applied
			// earlier by setErrorLogColumnIndexs or checkHeadderErrorLog.
			if(listApacheErrorColumns != null && listApacheErrorColumns.trim().length() > 0){
				resultData = separateErrorLogFormatColumn_2_4(strLogLine);
			}
			else{
				resultData = separateErrorLogColumn_2_4(strLogLine);
			}
		}

		return resultData;
	}
	public String[] separateErrorLogColumn_2_0(String strLogLine){

		/* 戻り値 */
		String[] resultData = null;
		/* 列データ */
		String[] column = new String[3];
		/* パターン：ログから列データを切り出す */
		String pattern = "\\[([^\\]]+)\\] \\[([^\\]]+)\\] (.+)";

		// The date fields are cleared and the address set to "" before matching. The message is
		// not cleared, so a rejected line leaves the previous message in place.
		this.errorLogDateTimeString = null;
		this.errorLogDateString = null;
		this.errorLogIpAddressString = "";
		try{
			/* 日時、エラーレベル、メッセージに分ける */
			Matcher m = Pattern.compile(pattern).matcher(strLogLine);

			if(!m.matches()){
				return null;
			}
			column[0] = m.group(1);
			column[1] = m.group(2);
			column[2] = m.group(3);

			/* エラーレベルが範囲内でないとエラーログとみなさない */
			if (!column[1].matches("(error|emerg|alert|crit|warn|notice|info|debug)")) {
				return null;
			}

			/* 日時データを変換 */
			this.errorLogDateTimeString = CommonUtil.changeErrorLogDateTime(column[0]);
			this.errorLogDateString = CommonUtil.changeErrorLogDate(column[0]);
			this.errorLogMessageString = column[2];

			resultData = column.clone();
		}
		catch(Exception e){
			resultData = null;
		}
		return resultData;
	}

	/**
	 * Splits [time] [module:level] [pid P:tid T] message into six elements; the module may be
	 * empty. For example, [X] [core:error] [pid 12:tid 34] msg gives X, core, error, 12, 34, msg.
	 */
	public String[] separateErrorLogColumn_2_4(String strLogLine){

		/* 戻り値 */
		String[] resultData = null;
		/* 列データ */
		String[] column = new String[6];
		/* パターン：ログから列データを切り出す */
		String pattern = "\\[([^\\]]+)\\] \\[([^\\:]*)\\:([^\\]]+)\\] \\[pid ([^\\:]+)\\:tid ([^\\]]+)\\] (.+)";

		this.errorLogDateTimeString = null;
		this.errorLogDateString = null;
		this.errorLogIpAddressString = "";
		try{
			/* 日時、モジュール名、エラーレベル、pid、tid、メッセージに分ける */
			Matcher m = Pattern.compile(pattern).matcher(strLogLine);

			if(!m.matches()){
				return null;
			}
			column[0] = m.group(1);
			column[1] = m.group(2);
			column[2] = m.group(3);
			column[3] = m.group(4);
			column[4] = m.group(5);
			column[5] = m.group(6);

			/* エラーレベルが範囲内でないとエラーログとみなさない */
			if (!column[2].matches("(error|emerg|alert|crit|warn|notice|info|debug)")) {
				return null;
			}

			/* 日時データを変換 */
			this.errorLogDateTimeString = CommonUtil.changeErrorLogDateTimeU(column[0]);
			this.errorLogDateString = CommonUtil.changeErrorLogDateU(column[0]);
			this.errorLogMessageString = column[5];

			resultData = column.clone();
		}
		catch(Exception e){
			resultData = null;
		}
		return resultData;
	}

	/**
	 * Splits a line by the applied ErrorLogFormat keys. The result holds one value per key, at the
	 * key's own position, so the time and message slots are the stored indexes. Unlike the probing
	 * method, any mismatch rejects the line with null.
	 */
	public String[] separateErrorLogFormatColumn_2_4(String strLogLine) {
		/* 戻り値 */
		String[] resultData = null;

		String buffer = null;
		ArrayList<String> values = new ArrayList<String>();

		if (errorLogFormatKeys == null || errorLogTimeIndex == -1 || errorLogMessageIndex == -1) {
			return null;
		}

		try{
			buffer = strLogLine;
			for (int i = 0; i < errorLogFormatKeys.length; ++i) {
				String key = errorLogFormatKeys[i];
				if (key.length() == 0) {
					values.add("");
				}
				else if (key.charAt(0) != '%') {
					// Text skipped before a literal key is discarded, and the key text itself is
					// kept as that slot's value.
					int start = buffer.indexOf(key);
					if (start == -1) {
						return null;
					}
					values.add(buffer.substring(start, start + key.length()));
					buffer = buffer.substring(start + key.length());
				}
				else {
					// Time directives take a fixed 24, 31 or 26 characters.
					if (key.matches("%t")) {
						if (buffer.length() < 24) {
							return null;
						}
						values.add(buffer.substring(0, 24));
						buffer = buffer.substring(24);
					}
					else if (key.matches("%\\{u\\}t")) {
						if (buffer.length() < 31) {
							return null;
						}
						values.add(buffer.substring(0, 31));
						buffer = buffer.substring(31);
					}
					else if (key.matches("%\\{cu\\}t")) {
						if (buffer.length() < 26) {
							return null;
						}
						values.add(buffer.substring(0, 26));
						buffer = buffer.substring(26);
					}
					else {
						// Takes the text up to the next literal key, or the rest of the line when
						// no literal follows. In that case buffer becomes empty, so later non-time
						// directives get "".
						String nextkey = "";
						for (int j = i; j < errorLogFormatKeys.length; ++j) {
							if (errorLogFormatKeys[j].length() <= 0
									|| errorLogFormatKeys[j].charAt(0) == '%') {
								continue;
							}
							nextkey = errorLogFormatKeys[j];
							break;
						}
						if (nextkey.length() == 0) {
							values.add(buffer.substring(0, buffer.length()));
							buffer = "";
							continue;
						}

						int end = buffer.indexOf(nextkey);
						if (end == -1) {
							return null;
						}
						values.add(buffer.substring(0, end));
						buffer = buffer.substring(end);
					}
				}
			}

			if (values.size() < errorLogTimeIndex || values.size() < errorLogMessageIndex) {
				return null;
			}

			// The converter family follows errorLogTimeMode, which setErrorLogFormatIndexs chose.
			String timetext = values.get(errorLogTimeIndex);
			switch (errorLogTimeMode) {
			case T:
				this.errorLogDateTimeString = CommonUtil.changeErrorLogDateTime(timetext);
				this.errorLogDateString = CommonUtil.changeErrorLogDate(timetext);
				break;
			case UT:
				this.errorLogDateTimeString = CommonUtil.changeErrorLogDateTimeU(timetext);
				this.errorLogDateString = CommonUtil.changeErrorLogDateU(timetext);
				break;
			case CUT:
				this.errorLogDateTimeString = CommonUtil.changeErrorLogDateTimeCU(timetext);
				this.errorLogDateString = CommonUtil.changeErrorLogDateCU(timetext);
				break;
			}
			// Both the date-time and the date conversions must succeed.
			if (this.errorLogDateTimeString == null || this.errorLogDateString == null) {
				return null;
			}

			// An empty message rejects the line even when the time was valid.
			this.errorLogMessageString = values.get(errorLogMessageIndex);
			if (this.errorLogMessageString == null || this.errorLogMessageString.length() == 0) {
				return null;
			}

			resultData = values.toArray(new String[values.size()]);
		}
		catch(Exception e){
			resultData = null;
		}
		return resultData;
	}

	/**
	 * Description : ModSecurityのエラーメッセージの各列の取得
	 * @param strErrorMessage : 				ModSecurityのエラーメッセージ
	 * @return String[] :切り分け後の配列
	 */
	public String[] separateModSecurityErrorMessage(String strErrorMessage){
		String pattern = "\\[([^ ]+) \"?([^\"]+)\"?\\]";
		Pattern p = null;
		Matcher m = null;
		String[] modColumn = new String[5];
		String element="";
		String value="";
		this.errorLogTagString = null;
		this.errorLogUri = null;
		this.errorLogIpAddressString=null;
		try{
			// The mark is chosen by the message text: Warning gives captured, Access denied gives
			// denied, and anything else gives deficiency.
			if(strErrorMessage.matches(".*ModSecurity: Warning.*")){
				modColumn[0]="captured";
			}
			else if(strErrorMessage.matches(".*ModSecurity: Access denied.*")){
				modColumn[0]="denied";
			}
			else{
				modColumn[0]="deficiency";
			}
			this.modSecurityMark = modColumn[0];
			p = Pattern.compile(pattern);
			m = p.matcher(strErrorMessage);
			while(m.find()){
				element = m.group(1);
				value = m.group(2);
				if("tag".equals(element)){
					// Only the first tag is kept. Later uri, unique_id or client pairs overwrite
					// earlier ones.
					if(this.errorLogTagString == null){
						this.errorLogTagString = value;
						modColumn[1]=value;
					}
				}else if("uri".equals(element)){
					this.errorLogUri = value;
					modColumn[2]=value;
				}else if("unique_id".equals(element)){
					modColumn[3]=value;
				}else if("client".equals(element)){
					this.errorLogIpAddressString = value;
					modColumn[4]=value;
				}
			}
			// All four of tag, uri, unique_id and client must appear; otherwise the message is
			// rejected. The mark and any matched fields stay set even then.
			if( modColumn[1]==null || modColumn[2] == null || modColumn[3]==null|| modColumn[4]==null){
				return null;
			}
		}
		catch(Exception e){
			return null;
		}
		return modColumn;
	}

}
