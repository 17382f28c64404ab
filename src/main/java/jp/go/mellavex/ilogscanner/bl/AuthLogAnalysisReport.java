/*
 * Keeps scan-time state for an authentication-log report beside the inherited AnalysisReport
 * fields, with each added field marked XmlTransient so only the inherited elements reach the XML.
 */
package jp.go.mellavex.ilogscanner.bl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlTransient;

import jp.go.mellavex.ilogscanner.xmlreport.entity.AnalysisReport;

/**
 * 認証ログ解析の解析結果レポートです
 * XMLには AnalysisReport の要素だけを出力し、ここで追加した項目は解析中の保持用です
 */
public class AuthLogAnalysisReport extends AnalysisReport {

	/** スキャン日時 */
	@XmlTransient
	public Date scanDate;

	/** 対象ログの最初の日付(yyyy/MM/dd) */
	@XmlTransient
	public String startDate;

	/** 対象ログの最後の日付(yyyy/MM/dd) */
	@XmlTransient
	public String endDate;

	/** ステータス */
	@XmlTransient
	public int status;

	/** 対象ファイル名 */
	@XmlTransient
	public List<String> fileNames = new ArrayList<String>();

	/**
	 * 対象ファイル名を追加し、これまでのファイル名を", "でつないで対象ファイルに設定する
	 *
	 * @param fileName ファイル名
	 */
	public void SetFileName(String fileName) {
		// Names are appended in call order and duplicates are kept.
		this.fileNames.add(fileName);
		// The whole list is rejoined on each call, so after a.log then b.log targetFile reads
		// "a.log, b.log".
		this.summary.targetFile = String.join(", ", this.fileNames);
	}
}
