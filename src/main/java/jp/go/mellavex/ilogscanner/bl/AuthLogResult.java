package jp.go.mellavex.ilogscanner.bl;

/**
 * 
 * ScannerResultの子クラス<br>
 * 認証系のレポートを作成する際のデータ構造
 */
public class AuthLogResult extends ScannerResult {

	/** 詳細 */
	protected String detial = "";
	
	/**
	 * 詳細の取得メソッド
	 * 
	 * @return String
	 */
	public String getDetail() {
		// The field keeps the spelling detial; the accessors expose it as Detail.
		return this.detial;
	}
	
	/**
	 * 詳細の設定メソッド
	 * 
	 * @param dtl 詳細
	 */
	public void setDetail(String dtl) {
		this.detial = dtl;
	}
	
}
