package solderen.info;

/**
 * 메소드 예외 정보를 표현한다.
 * 
 */
public class ExceptionInfo {

	private String type;
	private String comments;

    /**
     * 지정된 이름을 가진 예외 정보를 생성한다.
     * 
     * @param name - 예외 이름
     * @exception null값이 될 수 없다.
     */
	public ExceptionInfo(String type) {
		// setType rejects null, so every instance carries a type.
		setType(type);
	}

    /**
     * 메소드의 예외 타입을 반환한다.
     * 
     * @return 예외 타입
     */
	public String getType() {
		return(type);
	}

    /**
     * 메소드의 예외 타입을 지정한다.
     * 
     * @param type - 예외 타입
     * @exception null값이 될 수 없다.
     */
	public void setType(String type) {
		if (type==null) {
			throw(new NullPointerException("Type is null."));
		} //if
		this.type = type;
	}

    /**
     * 예외의 설명을 반환한다.
     * 
     * @return 예외에 대한 설명 문장<p>
     *         <code>return(null);</code><p>
     *         설명 문장을 지정하지 않은 경우 
     */
	public String getComments() {
		return(comments);
	}

    /**
     * 예외에 대한 설명 문장을 생성한다.
     * 
     * @return 예외의 설명 소스 문장<p>
     */
	public String getCommentsString() {
		StringBuffer sb = new StringBuffer();
		// indent
		sb.append("\t * @exception\t");
		sb.append(type);
		if (comments != null) {
			sb.append(" - ");
			sb.append(comments);
		} //if

		return(sb.toString());
	}

    /**
     * 예외에 대한 설명 문장을 지정한다.
     * 
     * @param comments - 예외에 대한 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String comments) {
		this.comments = comments;
	}
}

/* End of ExceptionInfo.java */
