/*
 * Frame entry point that sizes the window, checks the JRE version, and either shows a red error
 * panel or builds three analysis tabs from the stand-alone panels. Once the tabs are in place, the
 * frame registers itself as the dialog parent for LogScannerException, which then keeps it against
 * later calls. The version check, Vista check and error-panel helpers mirror those of the applet
 * entry point, with a wider error text pane.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;

import jp.go.mellavex.ilogscanner.common.CommonConsts;
import jp.go.mellavex.ilogscanner.common.MsgInfo;
import jp.go.mellavex.ilogscanner.exception.LogScannerException;
import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * スタンドアローンエントリポイント。
 * 3つの解析クラスを格納する。
 * アクセスログ解析
 * (ModSecurity)ログ解析
 * 認証ログ解析
 */
public class AllInOneStandalone
extends JFrame
{
	//エラーメッセージ印刷用テキストエリア
	private JTextPane errorTextPane = null;

	//エラーメッセージパネル
	private JPanel errorPanel = null;

	//エラーラベル	
	private JLabel errorLabel = null;
	
	
	/**
	 * 画面を初期化する。
	 */
	public void init()
    {
		// Failures are printed to standard output only. The frame keeps whatever content pane it
		// had.
		try
		{
			// Fixed 1024 by 730 frame size, applied whether or not the version check passes.
			setSize(new Dimension(1024,730));
			//JREバージョン判定
			if(!checkJREVersion())
			{
				setContentPane(getErrorPanel(MsgInfo.getMessage("CE001", null)));
			}
			else{
				
				JTabbedPane tabbedpane = new JTabbedPane();
		
				tabbedpane.addTab("アクセスログ解析",createLogScannerPanel());
				tabbedpane.addTab("ModSecurityログ解析",createLogScannerModSecPanel());
				tabbedpane.addTab("認証ログ解析",createLogScannerAuthPanel());
				
		   		setContentPane(tabbedpane);
		
				// 親コンポーネントを設定する。
				LogScannerException.setParentComponent(this);
			}
		}
		catch(VirtualMachineError e)
		{
			System.out.println("仮想マシンエラーが発生しました。");
		}
		catch(Exception e)
		{
			System.out.println("例外が発生しました。");
		}
	}


	/**
	 * アクセスログ解析パネルを作成する。
	 */
	public SALogScannerPanel createLogScannerPanel()
	{
    	// Each panel's init runs before it is returned and added as a tab.
    	SALogScannerPanel panel = new SALogScannerPanel();
    	panel.init();
        
    	return panel;
    }

	/**
	 * ModSecurityログ解析パネルを作成する。
	 */
    public SALogScannerModSecPanel createLogScannerModSecPanel()
    {
    	SALogScannerModSecPanel panel = new SALogScannerModSecPanel();
    	panel.init();
        
    	return panel;
    }

	/**
	 * 認証ログ解析パネルを作成する。
	 */
	public SALogScannerAuthPanel createLogScannerAuthPanel()
	{
		SALogScannerAuthPanel panel = new SALogScannerAuthPanel();
		panel.init();
	    
		return panel;
	}
    
    // JREのバージョンをチェックする
	protected static boolean checkJREVersion()
	{
		boolean result = true;
		// JREバージョン取得
		String version = System.getProperty("java.version");
		if(version != null)
		{
			String []strVersion = version.split("\\.");
			// Same rule as the applet: "1.5" gives false, "1.6" and "2.1" give true, and a missing
			// property passes. The method is static, so it can be called without a frame.
			if((strVersion[0].compareTo("1") == 0) && (strVersion[1].compareTo("5") <= 0))
			{
				result = false;
			}
		}
		
		return result;
		
	}

	/**
	 * Windows Vistaの場合警告表示する。
	 * 
	 * @return 警告ダイアログOKボタンを選択した場合、trueを返す。
	 */
	protected boolean checkVista() throws SystemException
	{
		boolean result = false;
		int value = -1;
		
		if(isWindowsVista())
		{
			// OSがVistaの場合、警告ダイアログ
			value = MsgInfo.messageBox("CW016", null, this);
			// The frame is the dialog's owner, and only OK_OPTION passes.
			if(value==JOptionPane.OK_OPTION)
			{
				result = true;
			}
			else
			{
				result = false;
			}
		}
		else
		{
			result = true;
		}

		return result;
	}

	/**
	 * ＯＳがWindows Vistaか判定
	 * 
	 * @return 判定が真実の場合、trueを返す。
	 */
	private boolean isWindowsVista()
	{
		boolean result = false;
		// Compares CommonConsts.OS_NAME exactly with "Windows Vista", so it must be non-null.
		String os = CommonConsts.OS_NAME;
		
		// Windowsの場合true、VISTA判断
		if(os.equals("Windows Vista")){
			result = true;
		}
		
		return result;
	}

	/**
	 * 読み取り専用のエラーテキストペインを取得する。
	 * 
	 * @return エラーテキストペインを返す。
	 */
	protected JTextPane getErrorTextPane(String msg)
	{
		// Created once and disabled with red disabled text so it cannot be edited; each call only
		// replaces the text. Its width is 500, wider than the applet's 384.
		if (errorTextPane == null)
		{
			errorTextPane = new JTextPane();
			errorTextPane.setBounds(new Rectangle(11, 86, 500, 84));
			errorTextPane.setEnabled(false);
			errorTextPane.setDisabledTextColor(Color.red);
		}
		
		errorTextPane.setText(msg);
		return errorTextPane;
	}

	/**
	 * エラーパネルを取得する。
	 * 
	 * @return errorPanelを返す。
	 */
	protected JPanel getErrorPanel(String msg)
	{
		// The panel is built on the first call only, so msg reaches the text pane just then. Later
		// calls reset the red "Error." label and return the same panel.
		if (errorPanel == null)
		{
			errorLabel = new JLabel();
			errorLabel.setBounds(new Rectangle(5, 45, 198, 28));
			
			errorPanel = new JPanel();
			errorPanel.setLayout(null);
			errorPanel.setBackground(Color.white);
			errorPanel.setBounds(new Rectangle(437, 23, 100, 100));
			errorPanel.add(errorLabel, null);
			errorPanel.add(getErrorTextPane(msg), null);
		}

		errorLabel.setText("Error.");
		errorLabel.setForeground(Color.red);
		return errorPanel;
	}

}
