/*
 * Static helpers for file and directory work. They write one line of text with or without
 * appending, test for existence, size and write access, and find the working directory. Write
 * failures are wrapped in SystemException, tagged with this class number and a step code. The
 * query methods turn an error into a neutral result (null, 0 or false) instead of throwing.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;

import jp.go.mellavex.ilogscanner.exception.SystemException;

public class FileInfo {

    /**
     * クラスNO
     */
    private static String FILEINFO_CLASSNO = "15";

    /**
     * コンストラクタ(Privateなため作成不可)
     */
    private FileInfo() {
    }

    /**
     * ファイル書き込み処理
     * 
     * @param fileName
     *            取得ファイル名
     * @param txtData
     *            書き込み対象データ
     * @exception SystemException
     *                システム例外(書き込みに失敗した場合)
     * @return なし
     */
    public static void writeAppend(String fileName, String txtData)
            throws SystemException {
        // Calls write with append set to true, so each call adds one line at the end of the file.
        write(fileName, txtData, true);
    }

    /**
     * ファイル書き込み処理
     * 
     * @param fileName
     *            取得ファイル名
     * @param txtData
     *            書き込み対象データ
     * @param append
     *            追記区分 true/false
     * @exception SystemException
     *                システム例外(書き込みに失敗した場合)
     * @return なし
     */
    public static void write(String fileName, String txtData, boolean append)
            throws SystemException {
        BufferedWriter wr = null;
        try {
            // FileWriter uses the platform default charset. With append false, an existing file is
            // truncated, and a missing file is created.
            wr = new BufferedWriter(new FileWriter(fileName, append));
            wr.write(txtData);
            // A line separator follows every write, so each call ends exactly one line.
            wr.newLine();
        } catch (VirtualMachineError err) {
            // Codes 1 and 2 mark failures while opening or writing, and codes 3 and 4 mark
            // failures while closing. Each pair separates JVM errors from ordinary exceptions.
            throw new SystemException(err, FILEINFO_CLASSNO, 1, fileName);
        } catch (Exception ex) {
            throw new SystemException(ex, FILEINFO_CLASSNO, 2, fileName);
        } finally {
            try {
                if (wr != null) {
                    // close flushes the buffer, so the data reaches the file only at this point.
                    // An exception thrown by close replaces any exception already leaving the try
                    // block.
                    wr.close();
                }
            } catch (VirtualMachineError err) {
                throw new SystemException(err, FILEINFO_CLASSNO, 3, fileName);
            } catch (Exception ex) {
                throw new SystemException(ex, FILEINFO_CLASSNO, 4, fileName);
            }
        }
    }

    /**
     * ファイル情報取得処理
     * 
     * @param fileName
     *            取得ファイル名
     * @return ファイル情報
     */
    public static File getFileInfo(String fileName) {
        try {
            // Building a File does not touch the disk. The catches matter only for a null name,
            // which yields null.
            File fileData = new File(fileName);
            return fileData;
        } catch (VirtualMachineError err) {
            return null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * ファイルサイズ取得処理
     * 
     * @param fileName
     *            取得ファイル名
     * @return ファイルサイズ
     */
    public static long getFileLength(String fileName) {
        try {
            File fileData = new File(fileName);
            // File.length gives 0 for a missing file, so a result of 0 cannot tell an empty file
            // from an absent one.
            return fileData.length();
        } catch (VirtualMachineError err) {
            return 0;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * ファイル有無確認処理
     * 
     * @param fileName
     *            取得ファイル名
     * @return ファイルの有無(true/false)
     */
    public static boolean isFileExists(String fileName) {
        try {
            File fileData = new File(fileName);
            // isFile is false for a directory, so a directory path returns false.
            return fileData.isFile();
        } catch (VirtualMachineError err) {
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * ディレクトリ存在確認
     * 
     * @param dirName
     *            取得ディレクトリ名
     * @return true/false
     */
    public static boolean isDirExists(String dirName) {
        try {
            File fileData = new File(dirName);
            return fileData.isDirectory();
        } catch (VirtualMachineError err) {
            return false;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * カレントディレクトリ取得処理
     * 
     * @return カレントディレクトリ
     */
    public static String getCurrentDirectory() {
        // 親ディレクトリ
        File fileParentDirectory = new File(".").getAbsoluteFile()
                .getParentFile();
        // The result always ends with the separator, so callers can append a file name directly.
        return fileParentDirectory.getAbsolutePath() + CommonConsts.DIR_SEP;
    }

    /**
     * 書き込み権限がある場合に true
     * 
     * @param dir
     *            確認対象ディレクトリ
     * @return true/false
     */
    public static boolean isWritePermission(String dir) {
        boolean result = true;
        RandomAccessFile file = null;
        File del = null;
        // Write access is tested by creating a temporary file with a fixed name inside dir.
        String name = dir + CommonConsts.DIR_SEP + "iLogScannerTmp.log";

        try {
            // ファイル作成
            file = new RandomAccessFile(name, "rw");
            // del is set only after the open has succeeded, so a failed open deletes nothing.
            del = new File(name);
        } catch (Exception ex) {
            result = false;
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                if (del != null) {
                    // The temporary file is removed again. The boolean returned by delete is not
                    // checked, so a failed delete does not change the result.
                    del.delete();
                }
            } catch (Exception ex1) {
                result = false;
            }
        }

        return result;
    }

    /**
     * 書き込み権限がある場合に true
     * 
     * @param FileName
     *            確認対象ファイル
     * @return true/false
     */
    public static boolean isFileWritePermission(String FileName) {
        boolean result = true;
        RandomAccessFile file = null;
        String name = FileName;

        // Opening in rw mode creates the file if it does not exist, and the file is left in place
        // afterwards.
        try {
            // ファイル作成
            file = new RandomAccessFile(name, "rw");
        } catch (Exception ex) {
            result = false;
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
            } catch (Exception ex1) {
                result = false;
            }
        }

        return result;
    }
}
