/*
 * Describes one field of a generated class. Type and name are checked for null in their setters,
 * and the constructor goes through those setters, so both are never null. Modifiers and comments
 * are optional. toString joins modifiers, type and name into a declaration line with no semicolon.
 */
package solderen.info;

import java.lang.reflect.Modifier;

/**
 * 클래스에서 선언한 변수에 대한 정보를 표현한다.
 * 
 */
public class FieldInfo {

	private String type;
	private String name;
	/**
	 * A bit set built from java.lang.reflect.Modifier constants; it stays 0 unless setModifiers is
	 * called, and 0 yields no modifier words.
	 */
	private int modifiers;
	private String comments;

    /**
     * 지정된 타입과 이름을 가진 변수 정보를 생성한다.
     * 
     * @param type - 변수 타입
     * @param name - 변수 이름
     * @exception null값이 될 수 없다.
     */
	public FieldInfo(String type, String name) {
		setType(type);
		setName(name);
	}

    /**
     * 변수 타입을 지정한다.
     * 
     * @param type - 변수 타입
     * @exception null값이 될 수 없다.
     */
	public void setType(String type) {
		if (type==null) {
			throw(new NullPointerException("Type is null."));
		} //if
		this.type = type;
	}

    /**
     * 변수 이름을 지정한다.
     * 
     * @param name - 변수 이름
     * @exception null값이 될 수 없다.
     */
	public void setName(String name) {
		if (name==null) {
			throw(new NullPointerException("Name is null."));
		} //if
		this.name = name;
	}

    /**
     * 변수의 속성을 지정한다.
     * 
     * @param modifiers - 변수의 속성을 결합한 비트 값
     * @see java.lang.reflect.Modifier
     */
	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

    /**
     * 변수에 대한 설명 문장을 지정한다.
     * 
     * @param comments - 변수에 대한 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/*
	* 변수의 선언 형식을 리턴한다.
	*/
	public String toString() {
		StringBuffer sb = new StringBuffer();

		// When modifiers is 0 the declaration starts with a space, so type int and name count give
		// " int count"; with PRIVATE|STATIC the same field gives "private static int count".
		sb.append(Modifier.toString(modifiers));
		sb.append(" ");
		sb.append(type);
		sb.append(" ");
		sb.append(name);

		return(sb.toString());
	}
}

/* End of FieldInfo.java */
