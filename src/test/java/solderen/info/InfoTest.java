/*
 * Checks the source text that the solderen.info classes build for class, field, constructor and
 * method descriptions. Whole strings are compared, so any change in spacing, tabs or line breaks
 * in that output breaks these tests. Parts that were never set are expected to vanish: a missing
 * package or import list gives null, and zero modifiers leave only a leading space.
 */
package solderen.info;

import static org.junit.Assert.*;

import java.lang.reflect.Modifier;

import org.junit.Test;

/**
 * 생성할 소스를 설명하는 클래스들을 시험한다.
 */
public class InfoTest {

	@Test
	public void describesAClass() {
		ClassInfo c = new ClassInfo("Sample");
		c.setPackage("demo");
		c.setImports(new String[] { "java.util.List", "java.sql.Connection" });
		c.setModifiers(Modifier.PUBLIC);
		c.setExtends("Base");
		c.setImplements(new String[] { "Runnable", "Cloneable" });
		c.setComments("예제 클래스");
		FieldInfo f = new FieldInfo("int", "count");
		f.setModifiers(Modifier.PRIVATE | Modifier.STATIC);
		c.setFieldsInfo(new FieldInfo[] { f });

		assertEquals("package demo;", c.getPackageString());
		assertArrayEquals(new String[] { "import java.util.List;", "import java.sql.Connection;" },
			c.getImportsString());
		// Class Javadoc is not indented and always carries empty @author, @version, @see and
		// @since lines; the comment line comes first, and only when one was set.
		assertEquals("/**\n * 예제 클래스\n * @author  \n * @version \n * @see   \n * @since   \n */\n",
			c.getCommentsString());
		// toString leaves out the class keyword. It gives modifiers, name, the extends part and a
		// comma-separated implements list.
		assertEquals("public Sample extends Base implements Runnable, Cloneable", c.toString());
		assertEquals("private static int count", c.getFieldsInfo()[0].toString());
	}

	@Test
	public void leavesOutWhatIsNotSet() {
		ClassInfo c = new ClassInfo("Plain");
		assertNull(c.getPackageString());
		assertNull(c.getImportsString());
		// An empty implements array adds nothing, and with no modifiers the text is just the name
		// after one space.
		c.setImplements(new String[0]);
		assertEquals(" Plain", c.toString());
		assertEquals("/**\n * @author  \n * @version \n * @see   \n * @since   \n */\n", c.getCommentsString());

		MethodInfo m = new MethodInfo("run");
		m.setReturnInfo(new ReturnInfo("void"));
		assertEquals(" void run()", m.toString());
		// Method Javadoc is indented one tab and keeps a bare " *" line even without a comment;
		// the @return line carries the return type.
		assertEquals("\t/**\n\t *\n\t * @return\tvoid\n\t */", m.getCommentsString());
		m.setReturnInfo(null);
		// A null return info still prints void in the prototype.
		assertEquals(" void run()", m.toString());
		// A constructor with no comment, parameters or exceptions yields null instead of an empty
		// block.
		assertNull(new ConstructorInfo("Plain").getCommentsString());
	}

	@Test
	public void keepsEveryValueOfATag() {
		ClassInfo c = new ClassInfo("Tagged");
		// addTag keeps repeated tags in the order added. removeTag drops every value, after which
		// getTagValues gives null rather than an empty array.
		c.addTag("@see", "A");
		c.addTag("@see", "B");
		assertArrayEquals(new String[] { "A", "B" }, c.getTagValues("@see"));
		c.removeTag("@see");
		assertNull(c.getTagValues("@see"));
	}

	@Test
	public void describesAConstructor() {
		ConstructorInfo ci = new ConstructorInfo("Sample");
		ci.setModifiers(Modifier.PUBLIC);
		ParameterInfo p = new ParameterInfo("String", "name");
		p.setComments("이름");
		ci.setParametersInfo(new ParameterInfo[] { p });
		ci.setExceptionsInfo(new ExceptionInfo[] { new ExceptionInfo("java.io.IOException") });
		ci.setComments("만든다");

		assertEquals("\t/**\n\t * 만든다\n\t *\n\t * @param\tname - 이름\n\t * @exception\tjava.io.IOException\n\t */",
			ci.getCommentsString());
		// Throws follows the closing parenthesis with no space between, and the constructor form
		// also ends with a trailing space.
		assertEquals("public Sample(String name)throws java.io.IOException ", ci.toString());
	}

	@Test
	public void describesAMethod() {
		MethodInfo m = new MethodInfo("find");
		m.setModifiers(Modifier.PUBLIC | Modifier.STATIC);
		ParameterInfo name = new ParameterInfo("String", "name");
		name.setComments("이름");
		m.setParametersInfo(new ParameterInfo[] { new ParameterInfo("int", "id"), name });
		ReturnInfo r = new ReturnInfo("String");
		r.setComments("찾은 이름");
		m.setReturnInfo(r);
		ExceptionInfo e = new ExceptionInfo("java.sql.SQLException");
		e.setComments("읽지 못할 때");
		m.setExceptionsInfo(new ExceptionInfo[] { e, new ExceptionInfo("java.io.IOException") });
		m.setComments("찾는다");

		// A parameter without a comment gives a bare @param line, and exceptions follow @return in
		// array order.
		assertEquals("\t/**\n\t * 찾는다\n\t *\n\t * @param\tid\n\t * @param\tname - 이름\n"
			+ "\t * @return\tString - 찾은 이름\n\t * @exception\tjava.sql.SQLException - 읽지 못할 때\n"
			+ "\t * @exception\tjava.io.IOException\n\t */", m.getCommentsString());
		assertEquals("public static String find(int id, String name)throws java.sql.SQLException, java.io.IOException",
			m.toString());
	}
}
