/*
 * Unit tests for FileInfo that write small files into the working directory, check their
 * existence, length and content, then delete them. Expected lengths are computed as the
 * default-charset byte count of each line plus one line separator per write, so they hold on any
 * platform. Two helpers read a file back line by line and join lines with commas for comparison.
 */
package jp.go.mellavex.ilogscanner.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import jp.go.mellavex.ilogscanner.exception.SystemException;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
* ファイル、ディレクトリの操作クラス 	UT<br>
*/ 

public class FileInfoTest {

	private String currentPath			=	null;
	
	private String fileSep				=	null;
	
	private String pathSep				=	null;
	
	/**
	 * 試験準備	<br>
	 * 
	 * @throws Exception 
	 */
	
	@Before
	public void setUp() throws Exception {
		
		// ファイルセパレータ（各OS判定）
		this.fileSep	=	System.getProperty("file.separator");
		// Holds the line separator; the length checks add its length once per written line.
		this.pathSep	=	System.getProperty("line.separator");
		// The absolute form of "." ends in "/.", so its parent is the working directory itself;
		// e.g. /home/u/. gives /home/u, stored as /home/u/ with the separator.
		File fileParentDirectory = new File(".").getAbsoluteFile().getParentFile();
		this.currentPath	=	fileParentDirectory.getAbsolutePath() + this.fileSep;
	}

	/**
	 * 試験メソッド	<br>
	 * 指定されたファイルに一行づつ書き込む。<br>
	 * @throws SystemException 	UT<br>
	 */
	
	@Test
	public void testWriteAppend() throws SystemException{
		String fileName		=	"testWriteAppend.log";
		String[] txtData	=	{	"テストデータ１"
									,"ファイルへの一行書き込みメソッドのテスト"
									,"追記モードでwriteします。"
									,"JUnitTEST"
			};
		
		// Each call appends one line, so four calls should read back as the four strings in order.
		for(int i = 0;i < txtData.length;i++){
			FileInfo.writeAppend(currentPath + fileName, txtData[i]);
		}
		
		// 検査
		Assert.assertEquals(listToString(txtData), listToString(read(currentPath + fileName,4)));
		
		// ファイル削除
		File test = new File(currentPath + fileName);
		test.delete();
		
	}

	/**
	 * 試験メソッド	<br>
	 * 指定されたファイルのファイル情報を取得する。<br>
	 * @throws SystemException 	UT<br>
	 */
	
	@Test
	public void testGetFileInfo() throws SystemException{
		long length				=	0;
		String fileName			=	"testGetFileInfo.log";
		String[] txtData		=	{	 "テストデータ２"
										,"testGetFileInfo'S TEST!."
										,"ファイルの長さは80バイトになります。"
			};
		File fInfo;
		// One separator per line for the three writes; with a one-character separator this starts
		// the count at 3.
		length = length + (pathSep.length() * 3);
		
		for(int i = 0;i < txtData.length;i++){
			FileInfo.writeAppend(currentPath + fileName, txtData[i]);
			// getBytes uses the platform default charset, so this count assumes writeAppend
			// encodes with that same charset.
			length = length + txtData[i].getBytes().length;
		}
		
		fInfo = FileInfo.getFileInfo(currentPath + fileName);
		// 検査
		Assert.assertEquals(length,fInfo.length());
		
		// A null path is expected to give null rather than throw.
		fInfo = FileInfo.getFileInfo(null);
		// 検査
		Assert.assertNull(fInfo);
		
		// ファイル削除
		File test = new File(currentPath + fileName);
		test.delete();
	}

	/**
	 * 試験メソッド	<br>
	 * 指定されたファイルの長さを取得する。<br>
	 * @throws SystemException 	UT<br>
	 */
	
	@Test
	public void testGetFileLength() throws SystemException{
		long length					=	0;
		String fileName			=	"testGetFileLength.log";
		String[] txtData		=	{		"テストデータ３"
											,"testGetFileLength'S TEST!."
											,"AROE LOTION TISSUES"
											,"やさしい空気もつくる箱"
											,"非価値の力を利用して、臭いを分解、空気をきれいに。"
											,"お部屋に置くだけで効果を実感。"
											,"そんな光触媒技術を応用したボックスです。"
											,"Boxティッシュの宣伝より・・・"
			};
		// Eight lines, so eight separators are added before the byte counts.
		length = length + (pathSep.length() * 8);
		
		for(int i = 0;i < txtData.length;i++){
			FileInfo.writeAppend(currentPath + fileName, txtData[i]);
			length = length + txtData[i].getBytes().length;
		}
		
		// 検査
		Assert.assertEquals(length,FileInfo.getFileLength(currentPath + fileName));
		
		// Checks getFileInfo, not getFileLength, with a null path.
		Assert.assertNull(FileInfo.getFileInfo(null));
		
		// ファイル削除
		File test = new File(currentPath + fileName);
		test.delete();
	}

	/**
	 * 試験メソッド	<br>
	 * 指定されたディレクトリにファイルが存在するかを調べる。<br>
	 */
	
	@Test
	public void testIsFileExists() throws SystemException{
		String fileName			=	"testIsFileExists.log";
		
		FileInfo.writeAppend(currentPath + fileName, "test");
		
		// 検査
		Assert.assertEquals(true,Boolean.valueOf(FileInfo.isFileExists(currentPath + fileName)));
		Assert.assertEquals(false,Boolean.valueOf(FileInfo.isFileExists(currentPath + "hogehoge.txt")));
		// A directory is expected to count as not a file.
		Assert.assertEquals(false,Boolean.valueOf(FileInfo.isFileExists(currentPath)));
		Assert.assertEquals(false, Boolean.valueOf(FileInfo.isFileExists(null)));
		
		// ファイル削除
		File test = new File(currentPath + fileName);
		test.delete();
		
	}

	/**
	 * 試験メソッド	<br>
	 * 指定されたディレクトリの存在を確認する。<br>
	 */
	
	@Test
	public void testIsDirExists() {
		
		// 検査
		Assert.assertEquals(true,Boolean.valueOf(FileInfo.isDirExists(currentPath)));
		// Assumes no drive m: exists on the test machine.
		Assert.assertEquals(false,Boolean.valueOf(FileInfo.isDirExists("m:\\")));
		Assert.assertEquals(false,Boolean.valueOf(FileInfo.isDirExists(currentPath + "test.log")));
		Assert.assertEquals(false,Boolean.valueOf(FileInfo.isDirExists(null)));
		
	}
	
	/**
	 * 試験メソッド	<br>
	 * 指定されたファイルに一度で書き込む。<br>
	 * @throws SystemException 	UT<br>
	 */
	
	@Test
	public void testWrite() throws SystemException{
		long length					=	0;
		String fileName			=	"testWrite.log";
		String[] txtData		=	{	 "テストデータ１"
										,"テストデータ２"
										,"テストデータ３"
			};
		
		// Every write with append false replaces the file, so only the third string and its
		// separator remain.
		length = txtData[2].getBytes().length + pathSep.length();
		for(int i = 0;i < txtData.length;i++){
			FileInfo.write(currentPath + fileName, txtData[i],false);
		}
		
		// 検査
		Assert.assertEquals(length, FileInfo.getFileLength(currentPath + fileName));
		
		// ファイル削除
		File test = new File(currentPath + fileName);
		test.delete();
		
		// Append mode keeps all three lines: three separators plus every line's bytes.
		length = pathSep.length() * 3;
		for(int i = 0;i < txtData.length;i++){
			FileInfo.write(currentPath + fileName, txtData[i],true);
			length = length + txtData[i].getBytes().length;
		}
		
		// 検査
		Assert.assertEquals(length,FileInfo.getFileLength(currentPath + fileName));
		
		// ファイル削除
		test = new File(currentPath + fileName);
		test.delete();
		
	}

	// --------------------------------------------------------
	/**
	 * 試験のため、指定のファイルを読み込む。<br>
	 */
	private String[] read(String fileName,int lineCounts){
		String[] lineData	=	null;
		int count				=	0;
		
		// Slots past the last line read stay null; on IOException the stack trace is printed and
		// the partly filled array is returned.
		lineData = new String[lineCounts];
		
		try{
			FileReader input		=			new FileReader(fileName);
			BufferedReader br	=			new BufferedReader(input);
			
			String data	=	null;
			while((data = br.readLine()) != null && count < lineCounts){
				lineData[count] = data;
				count++;
			}
			
			// ファイル、ストリームの閉じる
			br.close();
		}catch(IOException e){
			e.printStackTrace();
		}
		
		return lineData;
	}
	
	private String listToString(String[] listData){
		// Starts from null, so the joined text begins with "null"; e.g. {"a","b"} gives "nulla,b".
		// Both sides of the comparison get the same prefix.
		String returnData	=	null;
		
		for(int i=0;i<listData.length;i++){
			if(i != 0){
				returnData = returnData +",";
			}
			returnData = returnData + listData[i];
		}
		return returnData; 
	}
}
