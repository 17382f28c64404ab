package jp.go.mellavex.ilogscanner.ui;

import java.util.Calendar;

import javax.swing.JProgressBar;

import jp.go.mellavex.ilogscanner.bl.AuthLogScannerCondition;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * Interface the scan thread calls back for settings, file lists and progress.
 * CUILogScannerAuthPanel implements it for command-line runs: the progress and result methods do
 * nothing, the progress bars are null, isProcess is always true and isScanCancel is always false.
 * The int getters return codes: log format 1 to 3, syslog format 1 or 2, output type 1 to 4. The
 * Calendar getters return null and the String date getters return "" when no date is set.
 */
public interface AuthLogUI {

    /**
     * 選択しているログフォーマット形式を取得
     * @return int
     */
	public abstract int getSelectedLogFormat();

    /**
     * 選択しているログファイルパスを取得
     * @return String
     */
	public abstract String getFilePath();

    /**
     * Syslogファイルの形式を取得
     * @return int
     */
	public abstract int getSelectedSysLogFormat();

    /**
     * 設定ファイルからスキャン条件を取得し、AuthLogScannerCondition を生成する
     *
     * @return AuthLogScannerCondition
     */
	public abstract AuthLogScannerCondition getDetectionCondition();

    /**
     * スキャン進捗ダイアログのScan全体ProgressBarを取得する
     *
     * @return JProgressBar
     */
	public abstract JProgressBar getScanDlgProgressBarTotalObject();

    /**
     * スキャン進捗ダイアログのScanファイル単位のProgressBarを取得する
     *
     * @return JProgressBar
     */
	public abstract JProgressBar getScanDlgProgressBarFileObject();

    /**
     * 選択しているファイルをフルパスで取得
     * @return String[]
     */
	public abstract String[] getFullFileNames();

    /**
     * 選択しているファイル名の全ての名前を取得
     * @return String[]
     * @throws SystemException 
     */
	public abstract String[] getFileNames() throws SystemException;

    /**
     * スキャンキャンセルが指定されたかを取得
     * @return boolean
     */
	public abstract boolean isScanCancel();

    /**
     * スキャン対象のファイル名を設定
     * @param name
     */
	public abstract void setScanningFileName(String name);

    /**
     * スキャン開始日時を取得
     * @return Calendar
     */
	public abstract Calendar getSelectedStartDate();

    /**
     * スキャン終了日時を取得
     * @return Calendar
     */
	public abstract Calendar getSelectedEndDate();

    /**
     * スキャン定義とスキャンステータスを設定する
     * @param index
     * @param sigFilename
     * @param detectCount
     */
	public abstract void setTableScanData(int index, String sigFilename,
			int detectCount);

    /**
     * 処理中フラグを取得
     * @return boolean
     */
	public abstract boolean isProcess();

    /**
     * スキャン中の行NoをUIに設定する
     * @param intLines
     */
	public abstract void setScanningLines(int intLines);

    /**
     * 設定画面で選択している検出開始日付を取得
     * @return String
     */
	public abstract String getStartDate();

    /**
     * 設定画面で選択している検出終了日付を取得
     * @return String
     */
	public abstract String getEndDate();

    /**
     * スキャン報告書出力形式を取得
     * @return int
     */
	public abstract int getSelectedOutputType();

    /**
     * 検出した検出ルール内容を画面に表示する
     *
     * @param kind
     * @param num
     * @param summary
     */
	public abstract void printScanResult(int kind, int num, String summary);

    /**
     * スキャン定義による検出結果の件数を画面に表示する
     *
     * @param index
     * @param sigDetectCntVal
     * @param totalRecordCount
     */
	public abstract void printScanResultCount(int index, int sigDetectCntVal,
			int totalRecordCount);

}
