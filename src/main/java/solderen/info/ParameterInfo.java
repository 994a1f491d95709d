/*
 * Describes one parameter of a generated method or constructor. The constructor goes through the
 * checking setters, so type and name are never null. An optional comment feeds the @param line,
 * and toString gives the "type name" text used inside a prototype.
 */
package solderen.info;

/**
 * 메소드와 생성자의 인자 정보를 표현한다.
 * 
 */
public class ParameterInfo {

	private String type;
	private String name;
	private String comments;

    /**
     * 지정된 타입과 이름을 가진 인자 정보를 생성한다.
     * 
     * @param type - 인자 타입
     * @param name - 인자 이름
     * @exception null값이 될 수 없다.
     */
	public ParameterInfo(String type, String name) {
		setType(type);
		setName(name);
	}

    /**
     * 인자 타입을 지정한다.
     * 
     * @param type - 인자 타입
     * @exception null값이 될 수 없다.
     */
	public void setType(String type) {
		if (type==null) {
			throw(new NullPointerException("Type is null."));
		} //if
		this.type = type;
	}

    /**
     * 인자 이름을 지정한다.
     * 
     * @param name - 인자 이름
     * @exception null값이 될 수 없다.
     */
	public void setName(String name) {
		if (name==null) {
			throw(new NullPointerException("Name is null."));
		} //if
		this.name = name;
	}

    /**
     * 인자에 대한 설명 문장을 생성한다.
     * 
     * @return 인자의 설명 소스 문장<p>
     */
	public String getCommentsString() {
		StringBuffer sb = new StringBuffer();
		// indent
		sb.append("\t * @param\t");
		sb.append(name);
		// With no comment only the tag and name remain, e.g. "\t * @param\tid"; otherwise " - "
		// and the text follow the name.
		if (comments != null) {
			sb.append(" - ");
			sb.append(comments);
		} //if

		return(sb.toString());
	}

    /**
     * 인자에 대한 설명 문장을 지정한다.
     * 
     * @param comments - 인자에 대한 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/*
	* 프로토타입에 쓰이는 인자 선언을 리턴한다.
	*/
	public String toString() {
		// Both parts were checked by the setters, so this always yields two words, e.g. "int id".
		return(type + " " + name);
	}
}

/* End of ParameterInfo.java */
