/*
 * Checks MsgInfo's private helpers by looking each one up through reflection and calling it with
 * the class object as the receiver, which invoke ignores because the helpers are static. The
 * htmlTransferForPanel cases cover a message with no label line, one with the label line, null and
 * empty input. The setParam cases place {n} at the start, middle and end of the message and out of
 * order. htmlTagPlus is also tested alone, where tags stay unescaped. The setup and teardown hooks
 * are empty, so each test builds its own input.
 */
package jp.go.mellavex.ilogscanner.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Tests for MsgInfo.
 */
public class MsgInfoTest {

    /**
     * @throws Exception
     */
    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    /**
     * @throws Exception
     */
    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    /**
     * @throws Exception
     */
    @Before
    public void setUp() throws Exception {
    }

    /**
     * @throws Exception
     */
    @After
    public void tearDown() throws Exception {
    }
    
    /**
     * htmlTransferForPanel escapes tags in a message.
     */
    @Test
    public void htmlTransferForPanelTest1() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, InstantiationException {
        Method test = MsgInfo.class.getDeclaredMethod("htmlTransferForPanel", String.class);
        // The helper is private, so without setAccessible the invoke call would throw
        // IllegalAccessException.
        test.setAccessible(true);

        String target;

        target = "<html><h1><s>XSS";

        // The first '<' is at index 0, so the whole string is escaped. With no label line,
        // htmlTagPlus finds no match and adds no <HTML> marker.
        Assert.assertEquals("&lt;html&gt;&lt;h1&gt;&lt;s&gt;XSS", test.invoke(MsgInfo.class, target));
    }

    /**
     * htmlTransferForPanel escapes tags and inserts the HTML tag after the target label.
     */
    @Test
    public void htmlTransferForPanelTest2() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, InstantiationException {
        Method test = MsgInfo.class.getDeclaredMethod("htmlTransferForPanel", String.class);
        test.setAccessible(true);

        String target;

        // htmlTagPlus looks for the label followed by CommonConsts.CR. The text "aaaaaa" comes
        // before the first '<', so it is copied without escaping.
        target = "\u5bfe\u8c61\uff1a"+CommonConsts.CR+"aaaaaa<html><h1><s>XSS";

        // The marker comes right after the label line and before "aaaaaa". It stays a raw tag
        // because it is added after the escaping step.
        Assert.assertEquals("\u5bfe\u8c61\uff1a"+CommonConsts.CR+"<HTML>aaaaaa&lt;html&gt;&lt;h1&gt;&lt;s&gt;XSS", test.invoke(MsgInfo.class, target));
    }
    
    /**
     * htmlTransferForPanel returns null for null.
     */
    @Test
    public void htmlTransferForPanelTest3() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, InstantiationException {
        Method test = MsgInfo.class.getDeclaredMethod("htmlTransferForPanel", String.class);
        test.setAccessible(true);

        String target;

        target = null;

        // A null message skips the pattern match entirely, so the method returns null.
        Assert.assertEquals(null, test.invoke(MsgInfo.class, target));
    }

    /**
     * htmlTransferForPanel returns an empty string unchanged.
     */
    @Test
    public void htmlTransferForPanelTest4() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException, InstantiationException {
        Method test = MsgInfo.class.getDeclaredMethod("htmlTransferForPanel", String.class);
        test.setAccessible(true);

        String target;

        target = "";

        // An empty string contains no '<', so it comes back unchanged and gets no marker.
        Assert.assertEquals("", test.invoke(MsgInfo.class, target));
    }
    
    /**
     * setParam fills in {n} placeholders.
     */
    @Test
    public void setParamTest() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException {
        Method test;
        String strMsg;

        Object[] args;
        String[] param;
        String[] param2;
        String ret;
        // The types must match the declared order (String[], String) exactly, or getDeclaredMethod
        // throws NoSuchMethodException.
        Class[] argTypes = {String[].class, String.class};

        test = MsgInfo.class.getDeclaredMethod("setParam", argTypes);
        test.setAccessible(true);

        // one parameter
        param = new String[1];
        param[0] = "hogehoge";
        strMsg = "{0}\u304c\u4e0d\u6b63\u3067\u3059\u3002";
        args = new Object[2];
        args[0] = param;
        args[1] = strMsg;

        // invoke spreads the elements of args into the two parameters, so args[0] is the param
        // array and args[1] is the message.
        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("hogehoge\u304c\u4e0d\u6b63\u3067\u3059\u3002", ret);

        strMsg = "\u4e0d\u6b63\u306a\u306e\u306f{0}\u3067\u3059\u3002";
        // args[0] still holds the one-element param array, so only the message text changes
        // between these cases.
        args[1] = strMsg;

        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("\u4e0d\u6b63\u306a\u306e\u306fhogehoge\u3067\u3059\u3002", ret);

        strMsg = "\u4e0d\u6b63\u3067\u3059\u3002{0}";
        args[1] = strMsg;

        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("\u4e0d\u6b63\u3067\u3059\u3002hogehoge", ret);

        // two parameters
        param = new String[2];
        param[0] = "\u5165\u529b\u5024";
        param[1] = "hogehoge";

        args[0] = param;
        strMsg = "{0}{1}\u304c\u4e0d\u6b63\u3067\u3059\u3002";
        args[1] = strMsg;

        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("\u5165\u529b\u5024hogehoge\u304c\u4e0d\u6b63\u3067\u3059\u3002", ret);

        // setParam reads the digits between the braces as the array index, whatever their
        // position. Here {1} is met first and becomes param[1] "hogehoge", then {0} becomes
        // param[0].
        strMsg = "\u4e0d\u6b63\u306a{1}\u306f{0}\u3067\u3059\u3002";
        args[1] = strMsg;

        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("\u4e0d\u6b63\u306ahogehoge\u306f\u5165\u529b\u5024\u3067\u3059\u3002", ret);

        strMsg = "\u4e0d\u6b63\u3067\u3059\u3002{0}{1}";
        // When two placeholders are adjacent, the search resumes one character past the first '}',
        // which lands on the '{' of {1}, so both are replaced.
        args[1] = strMsg;

        ret = (String)test.invoke(MsgInfo.class, args);
        Assert.assertEquals("\u4e0d\u6b63\u3067\u3059\u3002\u5165\u529b\u5024hogehoge", ret);
        
    }
    
    /**
     * htmlTagPlus inserts the HTML tag after the target label.
     */
    @Test
    public void htmlTagPlusTest() throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException {
        Method method = MsgInfo.class.getDeclaredMethod("htmlTagPlus", String.class);
        method.setAccessible(true);

        String target;
        String result;
        
        String ret;
        
        target = "\u5bfe\u8c61\uff1a"+CommonConsts.CR+"aaaaaa<html><h1><s>XSS";
        // On its own, htmlTagPlus escapes nothing. It only inserts <HTML> after the label line, so
        // the original tags stay raw.
        result = "\u5bfe\u8c61\uff1a"+CommonConsts.CR+"<HTML>"+"aaaaaa<html><h1><s>XSS";

        ret = (String)method.invoke(MsgInfo.class, target);
        Assert.assertEquals(result,ret);
        
        // null input
        target = null;

        // With null input, result keeps its initial null value through the else branch.
        ret = (String)method.invoke(MsgInfo.class, target);
        Assert.assertEquals(null, ret);
        


    }

}
