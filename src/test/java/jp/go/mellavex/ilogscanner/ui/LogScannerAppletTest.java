/*
 * One JUnit test drives a LogScannerApplet's date combo boxes. It picks a late day, switches to
 * another month, and expects the day choice to reset to index 0, once for the start date and once
 * for the end date. The private helpers create and remove sample Apache logs under C:\log, one
 * well-formed and one malformed, plus a C:\report directory. The static File constants name the
 * same fixed Windows paths.
 */
package jp.go.mellavex.ilogscanner.ui;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.junit.Assert;
import org.junit.Test;

/**
 * ログ解析テスト用のサンプルファイル・ディレクトリを生成・削除する。
 */
public class LogScannerAppletTest {
    /**
     * These are absolute Windows paths, so the helpers that use them write to the C: drive itself.
     */
    private static final File apacheV24File = new File("C:\\log\\apacheV24.log");
    private static final File apacheV24Error = new File("C:\\log\\apacheV24Error.log");;
    private static final File reportDir = new File("C:\\report");;

    /**
     * 31日を選んだ後に短い月へ変更した場合
     * 期待値:開始日・終了日とも日の選択が空欄に戻ること
     */
    @Test
    public void testMakeComboxDayShorterMonth() {
        LogScannerApplet applet = new LogScannerApplet();
        // init must run first, because it builds the combo boxes that the test then reads and
        // sets.
        applet.init();
        applet.execDetailScanButton.doClick();
        applet.ComboBoxStartYear.setSelectedIndex(1);
        applet.ComboBoxStartMonth.setSelectedIndex(1);
        // Index 31 is picked first so that the later month change has a day it can reject.
        applet.ComboBoxStartDay.setSelectedIndex(31);
        applet.ComboBoxStartMonth.setSelectedIndex(4);
        // Index 0 is taken as the blank entry that the javadoc says the day box returns to.
        Assert.assertEquals(0, applet.ComboBoxStartDay.getSelectedIndex());
        applet.ComboBoxEndYear.setSelectedIndex(1);
        applet.ComboBoxEndMonth.setSelectedIndex(1);
        // The end date repeats the check with day index 30 and month index 2.
        applet.ComboBoxEndDay.setSelectedIndex(30);
        applet.ComboBoxEndMonth.setSelectedIndex(2);
        Assert.assertEquals(0, applet.ComboBoxEndDay.getSelectedIndex());
    }

    /**
     * ログ解析に使用するApache V2.4のサンプルログファイル(common)を作成する。
     */
    private void createLogApacheV24(){
        File newdirAccessLog = new File("C:\\log");
        if(!newdirAccessLog.exists()){
            // mkdirs also creates any missing parent directories and leaves an existing directory
            // alone.
            newdirAccessLog.mkdirs();
        }
        
        File newfileAccessLog = new File("C:\\log\\apacheV24.log");
        if(!newfileAccessLog.exists()){
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                // On failure the trace is printed and the method goes on; CreateDataApacheV24 then
                // writes nothing, because it checks that the file exists.
                e.printStackTrace();
            }      
        }

        // The data is written even when the file already existed.
        this.CreateDataApacheV24(newfileAccessLog);
    }

    /**
     * 不正な形式のApache V2.4のログファイルを作成する。
     */
    private void createLogApacheV24Error(){
        File newdirAccessLog = new File("C:\\log");
        if(!newdirAccessLog.exists()){
            newdirAccessLog.mkdirs();
        }

        File newfileAccessLog = new File("C:\\log\\apacheV24Error.log");
        if(!newfileAccessLog.exists()){
            try {
                newfileAccessLog.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        this.CreateDataApacheV24Error(newfileAccessLog);
    }

    /**
     * レポート出力用ディレクトリを作成する。
     */
    private void createReportDir(){
        File newrReportDir = new File("C:\\report");
        if(!newrReportDir.exists()){
            // The directory is only created when absent; an existing one is kept as it is.
            newrReportDir.mkdirs();
        }     
    }

    /**
     * サンプルファイル削除(Apache V2.4)
     */
    private void deleteLogApacheV24(){
        File newdirAccessLog = new File("C:\\log\\apacheV24.log");
        if(newdirAccessLog.exists()){
            newdirAccessLog.delete();
        }
    }

    /**
     * サンプルファイル削除(Apache V2.4 Error用)
     */
    private void deleteLogApacheV24Error(){
        File newdirAccessLog = new File("C:\\log\\apacheV24Error.log");
        if(newdirAccessLog.exists()){
            newdirAccessLog.delete();
        }
    }

    /**
     * ディレクトリ削除(Report用、ログ用)
     */
    private void deleteReportDir(){
        // File.delete removes a directory only when it is empty, which is why delFileDir deletes
        // both log files before calling this.
        File newrReportDir = new File("C:\\report");
        if(newrReportDir.exists()){
            newrReportDir.delete();
        }

        File newrReportDir2 = new File("C:\\log");
        if(newrReportDir2.exists()){
            newrReportDir2.delete();
        }
    }
    
    /**
     * Apache V2.4のサンプルログファイルを作成する。
     */
    private void CreateDataApacheV24(File file){
        if(file.exists()){
            try {
                // FileWriter opens without append, so any earlier content is replaced and the file
                // ends up with exactly one line.
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                // The line uses the Apache common layout: client address, identity, user,
                // bracketed time, quoted request, status code and response size.
                pw.println("10.10.0.139 - - [12/Dec/2007:00:04:02 +0900] \"GET /products/fu_sup/f_rack.htm HTTP/1.1\" 404 1049");
                pw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 不正な形式のApache V2.4のログファイルを作成する。
     */
    private void CreateDataApacheV24Error(File file){
        if(file.exists()){
            try {
                PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
                // This line has none of the common-format fields, so it should fail a format
                // check.
                pw.println("xxxxxxxx");
                pw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 生成したファイル・ディレクトリを削除する。
     */
    private void delFileDir(){
        // 作成したファイル削除(Apache Ver2.4)
        this.deleteLogApacheV24();
        
        // 作成したファイル削除(Apache Ver2.4のエラー用)
        this.deleteLogApacheV24Error();

        // 作成したディレクトリ削除(Report用)
        this.deleteReportDir();
    }
}
