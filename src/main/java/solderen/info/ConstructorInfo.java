package solderen.info;

import java.lang.reflect.Modifier;

/**
 * 생성자에 대한 정보를 표현한다.
 *
 */
public class ConstructorInfo {

	private String name;
	private ParameterInfo[] parameterInfo;
	private ExceptionInfo[] exceptionInfo;
	private int modifiers;
	private String comments;

    /**
     * 지정된 이름을 가진 생성자 정보를 생성한다.
     * 
     * @param name - 생성자 이름
     * @exception null값이 될 수 없다.
     */
	public ConstructorInfo(String name) {
		// setName rejects null, so a constructor name is always present.
		setName(name);
	}

    /**
     * 생성자의 이름을 반환한다.
     * 
     * @return 생성자 이름
     */
	public String getName() {
		return(name);
	}

    /**
     * 생성자의 이름을 지정한다.
     * 
     * @param name - 생성자 이름
     * @exception null값이 될 수 없다.
     */
	public void setName(String name) {
		if (name==null) {
			throw(new NullPointerException("Name is null."));
		} //if
		this.name = name;
	}

    /**
     * 생성자에 선언된 모든 인자 정보를 반환한다.
     * 
     * @return 구성된 인자 정보
     *         <code>return(null);</code><p>
     *         인자를 지정하지 않은 경우 
     */
	public ParameterInfo[] getParametersInfo() {
		return(parameterInfo);
	}

    /**
     * 생성자가 갖는 인자 정보들을 지정한다.
     * 
     * @param i - 인자 정보 목록(<code>ParameterInfo</code>사용)<p>
     *         <code>setParametersInfo(null);</code><p>
     *            null값을 지정하면 인자를 지정하지 않은 것으로 본다.
     */
	public void setParametersInfo(ParameterInfo[] parameterInfo) {
		this.parameterInfo = parameterInfo;
	}

    /**
     * 생성자에 선언된 예외 정보를 모두 반환한다.
     * 
     * @return 구성된 예외 정보
     *         <code>return(null);</code><p>
     *         예외를 지정하지 않은 경우 
     */
	public ExceptionInfo[] getExceptionsInfo() {
		return(exceptionInfo);
	}

    /**
     * 생성자에 예외 정보들을 지정한다.
     * 
     * @param i - 예외 정보 목록(<code>ExceptionInfo</code>사용)<p>
     *         <code>setExceptionsInfo(null);</code><p>
     *            null값을 지정하면 예외를 지정하지 않은 것으로 본다.
     */
	public void setExceptionsInfo(ExceptionInfo[] exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}

	/**
     * 생성자가 갖는 속성을 반환한다.
	 * java.lang.reflect.Modifier 정의값을 이용한다.
     * 
     * @return 생성자의 속성을 결합한 Bit 값<p>
     *         java.lang.reflect.Modifier의 정의 값<p
     * @see java.lang.reflect.Modifier
     */
	public int getModifiers() {
		return(modifiers);
	}

    /**
     * 생성자의 속성을 지정한다.
     * 
     * @param i - 생성자의 속성을 결합한 비트 값
     * @see java.lang.reflect.Modifier
     */
	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

    /**
     * 생성자의 설명을 반환한다.
     * 
     * @return 생성자에 대한 설명 문장<p>
     *         <code>return(null);</code><p>
     *         설명 문장을 지정하지 않은 경우 
     */
	public String getComments() {
		return(comments);
	}

    /**
     * 생성자에 대한 설명 문장을 생성한다.
     * 
     * @return 생성자의 설명 소스 문장<p>
     */
	public String getCommentsString() {
		StringBuffer sb = new StringBuffer();
		// indent
		sb.append("\t");
		sb.append("/**\n");
		if (comments == null) {
			return(null);
		} //if
		sb.append("\t * ");
		sb.append(comments);
		sb.append("\n");
		sb.append("\t *\n");

        // One line per parameter, then one per exception, each followed by a newline. Null arrays
        // are skipped.
        if (parameterInfo!=null) {
			for (int i = 0; i < parameterInfo.length; i++) {
				sb.append(parameterInfo[i].getCommentsString());
				sb.append("\n");
			} //for
		} //if
            
        if (exceptionInfo!=null) {
			for (int i = 0; i < exceptionInfo.length; i++) {
				sb.append(exceptionInfo[i].getCommentsString());
				sb.append("\n");
			} //for
		} //if

		sb.append("\t */");
		return(sb.toString());
	}

    /**
     * 생성자에 대한 설명 문장을 지정한다.
     * 
     * @param c - 생성자에 대한 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String comments) {
		this.comments = comments;
	}

	/*
	* 생성자의 프로토타입을 리턴한다.	
	*/
	public String toString() {
		StringBuffer sb = new StringBuffer();

		// Modifiers 0 gives an empty string, so the prototype then starts with a space.
		sb.append(Modifier.toString(modifiers));
		sb.append(" ");
		sb.append(getName());
		sb.append("(");

		// 인자 지정
		if (parameterInfo!=null && parameterInfo.length>0) {
			int last = parameterInfo.length-1;
			for (int i=0; i<last; i++) {
				sb.append(parameterInfo[i].toString());
				sb.append(", ");
			} //for
			sb.append(parameterInfo[last].toString());
        } //if
		
		sb.append(")");

		// 예외지정
		if (exceptionInfo!=null && exceptionInfo.length>0) {
			sb.append("throws ");
			int last = exceptionInfo.length-1;
			for (int i=0; i<last; i++) {
				sb.append(exceptionInfo[i].getType());
				sb.append(", ");
			} //for
			sb.append(exceptionInfo[last].getType());
        	sb.append(" ");
        } //if

		return(sb.toString());
	}
}

/* End of ConstructorInfo.java */
