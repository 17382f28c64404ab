package jp.go.mellavex.ilogscanner.exception;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SystemExceptionのテストクラス。
 */
public class SystemExceptionTest {

	/**
	 * Constructing a SystemException logs and may open a modal dialog, depending on the static
	 * parent set through LogScannerException.setParentComponent.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	/*
	 * 対象：public SystemException(Throwable throwable, String prefix, int errcode)
	 * 異常：例外が発生した場合
	 */
	@Test
	public void systemExceptionTest1() {

	}

	/*
	 * 対象：public SystemException(Throwable throwable, String prefix, int errcode, String params)
	 * 異常：例外が発生した場合
	 */
	@Test
	public void systemExceptionTest2() {

	}

	/*
	 * 対象：public SystemException(Throwable throwable, String prefix, int errcode, String[] params)
	 * 異常：例外が発生した場合
	 */
	@Test
	public void systemExceptionTest3() {

	}
	/*
	 * 対象：public SystemException(Throwable throwable)
	 * 異常：例外が発生した場合
	 */
	@Test
	public void systemExceptionTest4() {

	}

	/*
	 * 対象：public SystemException(Throwable throwable, String prefix, int errcode)
	 */
	@Test
	public void systemExceptionTest5() {
		
	}

}
