/*
 * Writes scan results to a timestamped log file and can read or delete that file again. The
 * constructor fixes the path under the given root directory and the header text. createLogFile
 * must run before entries are written, because its header write replaces whatever the file already
 * held. Each writeScannerLog call copies the current values out of the shared ScannerResultDetail,
 * writes a blank line and a file-name line whenever the access log name differs from the previous
 * call's, then appends one tab-separated entry. Every I/O failure is rethrown as a SystemException
 * carrying the class code and a step number.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * スキャナログの編集を行うクラスです。
 */
public class ScannerLog {
	/**
	 * Default class code, copied into SystemErrorPrint_CLASSNO by the constructor.
	 */
	private static String ScannerLog_CLASSNO = "5";
	/**
	 * Class code actually passed to every SystemException thrown here; it is protected, so
	 * subclasses can reassign it.
	 */
	protected String SystemErrorPrint_CLASSNO = null;
	/** 結果ログの文字コード(ModSecurityLogScannerThreadがShift_JISとして読み書きする) */
	private static final String LOG_CHARSET = "Windows-31J";

	/**
	 * Shared result holder that getParam reads at each write; callers change it between
	 * writeScannerLog calls, so each entry reflects its values at call time.
	 */
	protected ScannerResultDetail srd = null;

	/**
	 * Header text uses \n line ends here; writeHeader converts them to CommonConsts.CR.
	 */
	protected String LogFileHeader;
	private String scannerLogFileName;
	private String accessLogFileName;
	/**
	 * Access log name of the previous entry; it starts null, so the first entry with a non-null
	 * name always gets a file-name line.
	 */
	private String prevLogFileName;
	private String scanName;
	/**
	 * Line number of the current entry, copied from srd by getParam and rendered by makeLineCount.
	 */
	protected int line;
	private boolean attackCompletedlFlag;
	private List<String> sigCode;

	/**
	 * コンストラクタ
	 * @param date
	 * @param rootDir
	 * @param srd
	 * @throws SystemException
	 */
	public ScannerLog(final Date date, final String rootDir, final ScannerResultDetail srd) throws SystemException {
		// The field initializer has just set this to null, so in this class it always becomes "5"
		// here.
		if (SystemErrorPrint_CLASSNO == null) {
			SystemErrorPrint_CLASSNO = ScannerLog_CLASSNO;
		}
		this.srd = srd;

		try {
			// The timestamp is held in scannerLogFileName only until it is turned into the full
			// path below, so two instances built from the same Date and root share one file.
			scannerLogFileName = new SimpleDateFormat ("yyyyMMdd_HHmmss").format(date);
			LogFileHeader =
											"#解析結果ログの見方\n"
						+ 	"#----------------------------------------------------------------\n"
						+	"#[ログファイル名]\n"
						+	"#[行番号] [脆弱性種別] [攻撃が成功した可能性が高い] [該当するアクセスログ] [シグネチャ対応コード]\n"
						+ 	"#----------------------------------------------------------------\n"
						+	"#※ 各項目はタブ区切りになります\n"
						+	"#※ 攻撃が成功した可能性が高い場合、「●」がつきます\n"
						+	"#以下、解析結果ログ\n";
		}
		catch (VirtualMachineError e) {
			throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 1);
		}

		// Full path is rootDir, the separator, "iLogScanner_", the yyyyMMdd_HHmmss timestamp and
		// ".log".
		this.scannerLogFileName = rootDir + CommonConsts.DIR_SEP+"iLogScanner_"+scannerLogFileName+"."
		+"log";

	}

	 /**
	  *スキャナログファイルを作成します
	  */
	protected void createLogFile() throws SystemException {
	// 新規スキャナ_結果ファイルの作成
		try{
			File scannerLogFileNameObj = new File (scannerLogFileName);
			// createNewFile leaves an existing file untouched, but the header write that follows
			// still empties it.
			scannerLogFileNameObj.createNewFile();
	    }
		catch (VirtualMachineError e) {
	      throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 2 );
	    }
		catch (Exception e) {
		      throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 3 );
		}

		writeHeader();
	}
	/**
	 * スキャナログファイルのファイル名を取得します。
	 *
	 * @return スキャナログファイル名
	 */
	public String getscannerLogFileName(){
		return this.scannerLogFileName;
	}

	/**
	   * スキャナログ書き込み
	   * @param log:アクセスログ
	   * @param sigCode:シグネチャーコード
	 * @throws SystemException
	   */
	public void writeScannerLog(final String log, final List<String> sigCode)throws SystemException {
		// getParam must run first, because writeFileName and logTextFormat read the fields it
		// fills.
		getParam();		// 引数を取得
        this.sigCode        = sigCode;
        // アクセスログファイル名が変更された場合、ファイル名を出力
        if(writeFileName()==1){
        	File accessLogFile = new File(this.accessLogFileName);
        	String showFileName = this.accessLogFileName;

        	// If the name points at an existing regular file, only its base name is shown;
        	// otherwise the stored string is written as is.
        	if(accessLogFile.exists()&& accessLogFile.isFile()) {
        			showFileName = accessLogFile.getName();
        	}

        	// A blank line separates groups of entries that come from different access logs.
        	writeLog("");
            writeLog(showFileName);
        }


		String lineStr = logTextFormat(log);
        writeLog(lineStr);
	}

    /**
     * スキャナログを取得します。
     *
     * @return スキャナログ
     * @throws SystemException
     */
    public String getScannerLog() throws SystemException {
        StringBuilder buffer = new StringBuilder();
        BufferedReader br = null;
        String line = null;
        File scannerLogFileNameObj = new File(scannerLogFileName);
        try{
        	if(scannerLogFileNameObj.exists()&&scannerLogFileNameObj.isFile()) {
        		// The file is decoded with the same charset that writeLog and writeHeader use, so
        		// Japanese text reads back unchanged.
        		br = new BufferedReader(new InputStreamReader(new FileInputStream(scannerLogFileNameObj), LOG_CHARSET));
                // 1行ずつ読み込む
                while ((line = br.readLine()) != null) {
                	// Lines are rejoined with CommonConsts.CR whatever separator the file used; a
                	// missing file yields an empty string.
                	buffer.append(line).append(CommonConsts.CR);
                }
        	}
        }
		catch (VirtualMachineError e) {
			throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 7, scannerLogFileNameObj.getName());
		}
	    catch (Exception e) {
	        throw new SystemException(e, this.SystemErrorPrint_CLASSNO , 8, scannerLogFileNameObj.getName());
	    }
        finally {
        	// Closing in finally runs even after a read failure; a close failure gets its own
        	// codes 9 and 10.
        	try {
	        	if (br != null) {
	                br.close();
	            }
        	}
        	catch (VirtualMachineError e) {
	        	throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 9, scannerLogFileNameObj.getName());
       		}
       		catch (Exception e) {
        	    throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 10, scannerLogFileNameObj.getName());
       	    }
        }
        return buffer.toString();
    }

    /**
     *  スキャナログファイルを削除します。
     * @throws SystemException
     */
	public void deleteScannerLog() throws SystemException{
        File scannerLogFileNameObj = new File(scannerLogFileName);
        try{
        	if(scannerLogFileNameObj.exists()&&scannerLogFileNameObj.isFile()) {
        		scannerLogFileNameObj.delete();
        	}
        }
	    catch (VirtualMachineError e) {
			throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 7, scannerLogFileNameObj.getName());
	    }
	    catch (Exception e) {
	        throw new SystemException(e, this.SystemErrorPrint_CLASSNO , 8, scannerLogFileNameObj.getName());
	    }
	}

	 /** 引数を取得
	  * @return なし
	  */
	private void getParam() {
		// A fresh snapshot of srd is taken on every write, so later changes to srd do not alter
		// entries already written.
		accessLogFileName		= srd.getAccessLogFileName();		// アクセスログファイル名
		scanName				= srd.getScanName();				// スキャン名
		line = srd.getLine();										// 行カウント
		attackCompletedlFlag	= srd.getAttackCompletedlFlag();	// 攻撃成功可能性フラグ
	}

	/**
	 * ヘッダー出力
	 * @throws SystemException
	 */
	private void writeHeader() throws SystemException
	{
		// スキャナログのヘッダーを出力
		final String header = LogFileHeader.replace("\n", CommonConsts.CR);
		try {
			BufferedWriter	wr = null;
			// Opening without the append flag truncates the file, so any earlier entries are lost.
			wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(scannerLogFileName), LOG_CHARSET));
		    // After the replace above, header lines end in CommonConsts.CR, while entries added by
		    // writeLog end in the platform separator from newLine.
		    wr.write(header);
		    wr.close();
		}
		catch (VirtualMachineError e) {
		    throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 4);
		}
		catch (Exception e) {
		    throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 5);
		}
	}

	 /** ファイル名出力
	 * @return 1:アクセスログファイル名と今までのファイル名が違う -1:未実装 0:アクセスログファイル名と今までのファイル名が同じ
	 * @throws SystemException
	  */
	 private int writeFileName() throws SystemException {
		 // Only 1 or 0 is ever returned, because both branches overwrite -1; a failure in the
		 // comparison becomes SystemException code 6.
		 int nameJudgComp = -1;
			 try {
				 // equals is called on the current name, so a null current name throws and ends as
				 // code 6, while a null previous name simply counts as different.
				 if(!accessLogFileName.equals(prevLogFileName)){	// 1つ前に書き込んだファイル名と異なれば
					prevLogFileName = accessLogFileName;		// ファイル名を保持
					nameJudgComp = 1;
				 }
				 else{
					 nameJudgComp = 0;
				 }
		        }
				catch (Exception e) {
					throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 6);
					}
			return nameJudgComp;
		}

	 /** 出力文字列の整形
	   * @param log:アクセスログ
	   * @return 出力文字列
	   */
	private String logTextFormat(final String log) {
		String lineStr;

		// The default "-" becomes "100" for the same-IP scan name and "●" when the success flag is
		// set; the flag is checked last, so it wins over "100".
		String resultStr		= "-";									// 攻撃成功の可能性に関する文字列のダミー文字列

		// 差異分析
		if(scanName!=null)
			if(scanName.equals("同一IPアドレスからの攻撃の可能性")) 			// 同一IPアドレスからの攻撃を行う可能性交換文字列(差異分析)
				resultStr = "100";										// 攻撃成功の可能性が高い

		// 攻撃成功時記号付与
		if(attackCompletedlFlag)
			resultStr = "●";

			lineStr = makeLineCount()																// 行カウント
					+ "\t" + scanName 													// 脆弱性名称
					+ "\t" + detectedTextFormat(resultStr) 								// 攻撃成功の可能性に関する文字列
					+ "\t" + log														// アクセスログ
					+ signatureCodeFormat();									// 対応するシグネチャコード

		return lineStr;
	}


	 /**
	 * スキャナログを書き込みます。
	 *
	 * @param log スキャナログを書き込む文字列
	 * @throws SystemException
	 */
	protected void writeLog(final String log) throws SystemException {
		// The file is opened in append mode and closed on every call, so each line is on disk when
		// the method returns.
		try (BufferedWriter wr = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(scannerLogFileName, true), LOG_CHARSET))) {
			wr.write(log);
			wr.newLine();
		}
		catch (VirtualMachineError e) {
			throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 11);
		}
		catch (Exception e) {
			throw new SystemException(e, this.SystemErrorPrint_CLASSNO, 12);
		}
	}

	/*
	 * 攻撃成功かどうかの文字列作成
	 */
	public String detectedTextFormat(String resultStr)
	{
		if (resultStr == null) {
			resultStr = "";
		}

		// Left-aligns the text in a 12-character field, so "-" becomes "-" followed by 11 spaces;
		// longer strings are not cut.
		return String.format("%-12s", resultStr);
	}


	/**
	 * 行カウントの作成
	 * @return 行カウント文字列
	 */
	protected String makeLineCount() {
		String lineStr = Integer.toString(line);
		// Pads on the left to a width of 10, so 254 becomes seven spaces then 254; a value already
		// 10 or more characters long is left unchanged.
		while (lineStr.length() < 10) {
			lineStr = " " + lineStr;
		}
		return lineStr;
	}

	/**
	 * 対応するシグネチャコードの編集
	 * @return 対応するシグネチャコード列
	 */
	public String signatureCodeFormat(){
		String codes = "";

		// Each non-empty code gets a leading tab, so the result is either empty or starts with a
		// tab; null and empty codes are skipped.
		for (int i =0; i < getSignatureCodesSize(); i++) {
			String sc = getSignatureCodes(i);
			if (sc != null && sc.length()>0) {
				codes += "\t" + sc;
			}
		}
		return codes;

	}
	private int getSignatureCodesSize(){
		// A null list counts as having no codes.
		if(sigCode==null) return 0;
		else return sigCode.size();
	}
	private String getSignatureCodes(int i){
		if(i<0 || sigCode==null || i>sigCode.size()) return null;
		else return sigCode.get(i);
	}
}
