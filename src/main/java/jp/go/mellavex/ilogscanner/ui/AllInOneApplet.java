/*
 * Applet entry point that runs a chain of start-up checks. It either shows the first failing
 * check's message in a red error panel or builds three analysis tabs. The checks run in order: JRE
 * version, the page's agreement parameter, read permission on the working directory, then a Vista
 * confirmation dialog. Only after all of them pass are the tabs built and the applet registered as
 * the dialog parent for LogScannerException.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.io.FilePermission;
import java.security.AccessControlException;
import java.security.AccessController;

import javax.swing.JApplet;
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
 * アプレットエントリポイント。
 * 3つの解析パネルを格納する。
 * アクセスログ解析
 * (ModSecurity)ログ解析
 * 認証ログ解析
 */
public class AllInOneApplet
extends JApplet
{

    /**
     * アプレットを初期化する。
     */
	@Override
	public void init()
	{
		// Any exception or VM error from the checks or from panel building is only printed to
		// standard output, leaving the content pane as it was.
		try
		{
			// JREバージョン判定
			if(!checkJREVersion())
			{
				setContentPane(getErrorPanel(MsgInfo.getMessage("CE001", null)));
			}
			
			// 同意済みフラグ判定
			else if(!checkAgree())
			{
				setContentPane(getErrorPanel(MsgInfo.getMessage("CW002", null)));
			}

			// 署名判定
			else if(!checkSign())
			{
				setContentPane(getErrorPanel(MsgInfo.getMessage("CW003", null)));
			}
			// Windows Vistaの場合警告
			else if(!checkVista())
			{
				// Reached when the Vista warning is declined. This check comes last in the chain
				// because it may open a modal dialog.
				setContentPane(getErrorPanel(MsgInfo.getMessage("CW017", null)));
			}

			// 正常の場合
			else
			{
			
				JTabbedPane tabbedpane = new JTabbedPane();
		
				tabbedpane.addTab("アクセスログ解析",createLogScannerPanel());
				tabbedpane.addTab("ModSecurityログ解析",createLogScannerModSecPanel());
				tabbedpane.addTab("認証ログ解析",createLogScannerAuthPanel());
				
		   		// The applet is registered only after the tabs exist, so a failed start does not
		   		// register it. Once registered, setParentComponent keeps this applet against later
		   		// calls.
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
    protected JPanel createLogScannerPanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        // The embedded LogScannerApplet is initialised by hand here. It is wrapped in a white
        // JPanel, whose default flow layout honours the 450 by 1200 preferred size.
        LogScannerApplet logScannerPanel = new LogScannerApplet();
        logScannerPanel.init();
        logScannerPanel.setPreferredSize(new Dimension(450,1200));
        panel.add(logScannerPanel);
        
    	return panel;
    }

	/**
	 * ModSecurityログ解析パネルを作成する。
	 */
    protected JPanel createLogScannerModSecPanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        LogScannerModSecApplet logScannerModSecPanel = new LogScannerModSecApplet();
        logScannerModSecPanel.init();
        logScannerModSecPanel.setPreferredSize(new Dimension(450,1200));
        panel.add(logScannerModSecPanel);
        
    	return panel;
    }

	/**
	 * 認証ログ解析パネルを作成する。
	 */
    protected JPanel createLogScannerAuthPanel()
    {
        JPanel panel = new JPanel();
        panel.setBackground(Color.white);
        LogScannerAuthApplet logScannerAuthPanel = new LogScannerAuthApplet();
        logScannerAuthPanel.init();
        logScannerAuthPanel.setPreferredSize(new Dimension(450,1200));
        panel.add(logScannerAuthPanel);
        
    	return panel;
    }

    // JREのバージョンをチェックする
	protected boolean checkJREVersion()
	{
		boolean result = true;
		// JREバージョン取得
		String version = System.getProperty("java.version");
		if(version != null)
		{
			String []strVersion = version.split("\\.");
			// Fails only when the major part is "1" and the minor part sorts at or below "5" as
			// text. For example, "1.5.0_22" gives false, while "1.6.0" or "2.1" gives true. A
			// missing property passes.
			if((strVersion[0].compareTo("1") == 0) && (strVersion[1].compareTo("5") <= 0))
			{
				result = false;
			}
		}
		
		return result;
		
	}

	// 署名をチェックする
	protected final boolean checkSign()
	{
		boolean result = true;

		try {
			// 読み取り
			FilePermission perm1 = new FilePermission(System
					.getProperty("user.dir"),"read");
			// Throws AccessControlException when the current access context does not grant read on
			// user.dir, which yields false.
			AccessController.checkPermission(perm1);
		} catch(AccessControlException e1) {
			result = false;
		}

		return result;

	}

	// 同意済みフラグ判定
	protected boolean checkAgree()
	{
		boolean result = false;
		String agree = getParameter("param");

		// Only the exact value "true" counts. A missing parameter or any other text, such as
		// "TRUE", fails.
		if(agree!=null && agree.equals("true"))
		{
			result = true;
		}
		
		return result;
	}

	// Windows Vistaの場合警告
	protected boolean checkVista() throws SystemException
	{
		boolean result = false;
		int value = -1;
		
		if(isWindowsVista())
		{
			// OSがVistaの場合、警告ダイアログ
			value = MsgInfo.messageBox("CW016", null, this);
			// Non-Vista systems pass without a dialog. On Vista only an OK answer passes.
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

	// ＯＳがWindows Vistaか判定
	protected boolean isWindowsVista()
	{
		boolean result = false;
		// Exact match on CommonConsts.OS_NAME, which must be non-null.
		String os = CommonConsts.OS_NAME;
		
		// Windowsの場合true、VISTA判断
		if(os.equals("Windows Vista"))
		{
			result = true;
		}
		
		return result;
	}
    
	//エラーメッセージ印刷用テキストエリア
	private JTextPane errorTextPane = null;

	//エラーメッセージパネル
	private JPanel errorPanel = null;

	//エラーラベル	
	private JLabel errorLabel = null;
	
	//エラーテキストペインを取得する。
	protected JTextPane getErrorTextPane(String msg)
	{
		// Built once, disabled so it cannot be edited, and given red disabled text. The text is
		// replaced on every call.
		if (errorTextPane == null)
		{
			errorTextPane = new JTextPane();
			errorTextPane.setBounds(new Rectangle(11, 86, 384, 84));
			errorTextPane.setEnabled(false);
			errorTextPane.setDisabledTextColor(Color.red);
		}
		
		errorTextPane.setText(msg);
		return errorTextPane;
	}
	
	//エラーパネルを取得する。
	protected JPanel getErrorPanel(String msg)
	{
		// Built once with a null layout so the fixed bounds apply. msg reaches the text pane only
		// on this first build; later calls just reset the label.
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
