package jp.go.mellavex.ilogscanner.common;

import java.awt.Component;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JOptionPane;

import jp.go.mellavex.ilogscanner.exception.SystemException;

/**
 * Looks up messages, fills in their parameters and shows them in dialogs.
 */
public class MsgInfo {
    
    
    /**
     * Passed, together with a separate number for each throw site (1 and 2 here), to every
     * SystemException this class raises.
     */
    private static String MSGINFO_CLASSNO = "14";

    /**
     * Not instantiable.
     */
    private MsgInfo() {
    }
    
    /**
     * Returns the message for the given number and writes errors to the log.
     * <p> </p>
     * @param msgNo message number
     * @param param values for the {n} placeholders
     * @return the message text
     */
    public static String getMessage(String msgNo, String[] param) throws SystemException {
        // Always logs, so a number whose second character is 'E' always reaches the error log.
        return getMessage(msgNo, param, true);
    }
    
    /**
     * Returns the message for the given number.
     * <p> </p>
     * @param msgNo message number
     * @param param values for the {n} placeholders
     * @param outputLog whether error messages are written to the log
     * @return the message text
     */
    public static String getMessage(String msgNo, String[] param, boolean outputLog) throws SystemException {
        String msg = null;
        
        // Only null is checked here, but writeErr and showDialog read msgNo.charAt(1). A number
        // shorter than two characters throws StringIndexOutOfBoundsException there.
        if (msgNo == null) {
            throw new SystemException(new NullPointerException(), MSGINFO_CLASSNO, 1);
        }
        
        msg = MessageProperties.getMessage(msgNo);

        msg = chengeCR(msg);
        // A null message makes chengeCR return null. Null is then returned with no parameters
        // filled in and nothing logged.
        if (msg != null) {
            msg = setParam(param, msg);
            if (outputLog) {
                writeErr(msgNo, msg);
            }
        }

        return msg;
    }

    /**
     * Shows the message for the given number in a dialog.
     * <p> </p>
     * @param msgNo message number
     * @param param values for the {n} placeholders
     * @param parentCom parent component of the dialog
     * @return the value returned by the dialog
     * @throws SystemException 
     */
    public static int messageBox(String msgNo, String[] param, Component parentCom) throws SystemException {
        int reDialog = -1;
        String msg = null;
        
        if (msgNo == null) {
            throw new SystemException(new NullPointerException(), MSGINFO_CLASSNO, 2);
        }

        msg = MessageProperties.getMessage(msgNo);
        
        msg = chengeCR(msg);

        msg = setParam(param, msg);

        // The message is logged before the modal dialog opens. The log gets the raw text, not the
        // HTML-escaped text that is shown.
        writeErr(msgNo, msg);

        reDialog = showDialog(msgNo, msg, parentCom);
        return reDialog;
    }

    /**
     * Replaces line feeds with the platform line separator.
     * <p> </p>
     * @param msg message
     * @return the converted message, or null if it could not be converted
     */
    private static String chengeCR(String msg) {
        // Any exception, including the NullPointerException from a null msg, turns into a null
        // result.
        try {
            msg = msg.replaceAll("\n", CommonConsts.CR);
            return msg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Replaces each {n} in the message with param[n].
     * <p> </p>
     * @param param replacement values
     * @param msg message
     * @return the message with its parameters filled in
     */
    private static String setParam(String[] param, String msg) {
        int count1 = 0, count2 = 0;
        String txt = "";
        // With param null, txt stays empty and the check below returns msg unchanged.
        if (param != null) {
            txt = msg;
            for (int i = 0; true; i++) {
                // The loop ends once either brace is no longer found. An unmatched '{' sets count2
                // to -1, which stops the loop on the next pass.
                if ((count1 == -1) || (count2 == -1)) {
                    break;
                }
                // Brace positions are searched in the original msg while replacements go into txt,
                // so braces inside a parameter value are never read as placeholders.
                count1 = msg.indexOf('{', count1);
                count2 = msg.indexOf('}', count1);
                if ((count1 != -1) && (count2 != -1)) {
                    String strIndex = msg.substring(count1 + 1, count2);
                    // The text between the braces must be a decimal index within param. Otherwise
                    // NumberFormatException or ArrayIndexOutOfBoundsException is thrown.
                    int index = Integer.parseInt(strIndex);
                    // Replaces every occurrence at once. For example, "{1} {0}" with {"a", "b"}
                    // gives "b a".
                    txt = txt.replace('{' + strIndex + '}', param[index]); 
                    // continue searching after the closing brace
                    count1 = count2 + 1;
                }
            }
        }
        if (txt.equals("")) {
            txt = msg;
        }
        return txt;
    }

    /**
     * Shows a dialog whose kind depends on the second character of the message number.
     * <p> </p>
     * @param msgNo message number
     * @param msg message
     * @return the value returned by the dialog
     */
    private static int showDialog(String msgNo, String msg, Component parentCom) {
        int value = 0;
        
        // Only the text shown in the dialog is converted. The value returned to the caller is the
        // dialog result.
        msg = htmlTransferForPanel(msg);


        // CW016 gets its own two buttons, with options[1] as the default. The result is the chosen
        // index, 0 or 1, or -1 if the dialog is closed.
        if (msgNo.equals("CW016")) {
            String[] options = { "\u5b9f\u884c\u3059\u308b", "\u4e2d\u6b62\u3059\u308b" };
            value = JOptionPane.showOptionDialog(
                    parentCom,
                    msg, "\u8b66\u544a",
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.WARNING_MESSAGE, null,
                    options, options[1]);

        } else {

            // The second character selects the dialog. Any letter other than W, E or F gets the
            // same yes/no question dialog as 'I'.
            char messageType = msgNo.charAt(1);
            switch (messageType) {
            case 'W':
                value = JOptionPane.showConfirmDialog(parentCom, msg, "\u8b66\u544a",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE);
                break;
            case 'E':
                value = JOptionPane.showConfirmDialog(parentCom, msg, "\u30a8\u30e9\u30fc",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                break;
            case 'I':
                value = JOptionPane.showConfirmDialog(parentCom, msg, "\u78ba\u8a8d",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                break;
            case 'F':
                value = JOptionPane.showConfirmDialog(parentCom, msg, "\u81f4\u547d\u7684\u30a8\u30e9\u30fc",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE);
                break;
            default:
                value = JOptionPane.showConfirmDialog(parentCom, msg, "\u78ba\u8a8d",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE);
                break;
            }
        }
        return value;
    }

    /**
     * Writes error messages to the error log.
     * <p> </p>
     * @param msgNo message number
     * @param msg message
     */
    private static void writeErr(String msgNo, String msg) {
        // Only numbers whose second character is 'E' are logged; 'F' and all others are not.
        if (msgNo.charAt(1) == 'E') {
            LogUtil.writeErrorLog(msg);
        }
    }

    /**
     * Escapes everything from the first '<' on and marks the rest of the message as HTML.
     * <p> </p>
     * @param strData message
     * @return the converted message
     */
    private static String htmlTransferForPanel(String strData){
        String result = null;
        Pattern pPattern = null;
        Matcher mMatch = null;
        
        pPattern = Pattern.compile("<");
        
        if (strData != null) {
            mMatch = pPattern.matcher(strData);
            if (mMatch.find()) {
                // text before the first '<' stays as it is
                result = (strData.substring(0, mMatch.start(0)));
                result = result + (htmlEntitiesSimpleEncording(strData.substring(mMatch.start(0))));
                // The marker is added after escaping, so it is the only '<' left. Swapping the two
                // steps would turn it into &lt;HTML&gt;.
                result = htmlTagPlus(result);
                
            } else {
                // Without any '<' the message comes back as is, and no marker is added even if the
                // label is present.
                result = strData;
            }
        }
        return result;
    }
    
    /**
     * Escapes '<' and '>' as HTML entities.
     * <p> </p>
     * @param strData text to escape
     * @return the escaped text
     */
    private static String htmlEntitiesSimpleEncording(String strData){
        // Only '<' and '>' are escaped; '&' and quotes pass through unchanged.
        strData = strData.replaceAll("<","&lt;");
        strData = strData.replaceAll(">","&gt;");
        return strData;
    }

    /**
     * Inserts an &lt;HTML&gt; tag after the target label line.
     * <p> </p>
     * @param msg message
     * @return the message with the tag inserted
     */
    private static String htmlTagPlus(String msg) {
        String result = msg;
        Pattern pPattern = null;
        Matcher mMatch = null;
        String str1 = null;
        String str2 = null;
        
        pPattern = Pattern.compile("\u5bfe\u8c61\uff1a"+CommonConsts.CR);

        if (msg != null){
            mMatch = pPattern.matcher(msg);
            // Only the first match gets the marker. If the label is absent, the message is
            // returned unchanged.
            if (mMatch.find()) {
                str1 = msg.substring(0, mMatch.end());
                str2 = msg.substring(mMatch.end());
                result = str1 + "<HTML>" + str2;
                
            }
        }else{
            result = msg;
        }
        return result;
    }

}
