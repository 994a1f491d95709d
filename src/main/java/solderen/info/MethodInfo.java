package solderen.info;

import java.lang.reflect.Modifier;

/**
 * 클래스에서 구현한 메소드들에 대한 정보를 표현한다.
 * 
 */
public class MethodInfo {

	private String name;
	private ParameterInfo[] parameterInfo;
	private ReturnInfo returnInfo;
	private ExceptionInfo[] exceptionInfo;
	private int modifiers;
	private String comments;

    /**
     * 지정된 이름을 가진 메소드 정보를 생성한다.
     * 
     * @param name - 메소드 이름
     * @exception null값이 될 수 없다.
     */
	public MethodInfo(String name) {
		// setName rejects null, so a method name is always present.
		setName(name);
	}

    /**
     * 메소드 이름을 패키지 명을 포함하지 않은 문자열을 반환한다.
     * 
     * @return 메소드 이름
     */
	public String getName() {
		return(name);
	}

    /**
     * 메소드 이름을 지정한다.
     * 
     * @param name - 메소드 이름
     * @exception null값이 될 수 없다.
     */
	public void setName(String name) {
		if (name==null) {
			throw(new NullPointerException("Name is null."));
		} //if
		this.name = name;
	}

    /**
     * 메소드의 인자 정보를 반환한다.
     * 
     * @return 구성된 인자 정보
     *         <code>return(null);</code><p>
     *         인자를 지정하지 않은 경우 
     */
	public ParameterInfo[] getParametersInfo() {
		return(parameterInfo);
	}

    /**
     * 메소드가 갖는 인자 정보들을 지정한다.
     * 
     * @param i - 인자 정보 목록(<code>ParameterInfo</code>사용)<p>
     *         <code>setParametersInfo(null);</code><p>
     *            null값을 지정하면 인자를 지정하지 않은 것으로 본다.
     */
	public void setParametersInfo(ParameterInfo[] parameterInfo) {
		this.parameterInfo = parameterInfo;
	}

    /**
     * 메소드의 반환 값 정보를 반환한다.
     * 
     * @return 구성된 반환값 정보<p>
     */
	public ReturnInfo getReturnInfo() {
		return(returnInfo);
	}

    /**
     * 메소드의 반환 값 정보를 지정한다.
     * 
     * @param i - 반환값 정보<p>
     *         <code>setReturnInfo(null);</code><p>
     *            null값을 지정하면 반환 타입을 지정하지 않은 것으로 본다.
     */
	public void setReturnInfo(ReturnInfo returnInfo) {
		this.returnInfo = returnInfo;
	}

    /**
     * 메소드에 선언된 예외 정보를 모두 반환한다.
     * 
     * @return 구성된 예외 정보
     *         <code>return(null);</code><p>
     *         예외를 지정하지 않은 경우 
     */
	public ExceptionInfo[] getExceptionsInfo() {
		return(exceptionInfo);
	}

    /**
     * 메소드에 예외 정보들을 지정한다.
     * 
     * @param i - 예외 정보 목록(<code>ExceptionInfo</code>사용)<p>
     *         <code>setExceptionsInfo(null);</code><p>
     *            null값을 지정하면 예외를 지정하지 않은 것으로 본다.
     */
	public void setExceptionsInfo(ExceptionInfo[] exceptionInfo) {
		this.exceptionInfo = exceptionInfo;
	}

	/**
     * 메소드가 갖는 속성을 반환한다.
	 * java.lang.reflect.Modifier 정의값을 이용한다.
     * 
     * @return 메소드의 속성을 결합한 Bit 값<p>
     *         java.lang.reflect.Modifier의 정의 값<p
     * @see java.lang.reflect.Modifier
     */
	public int getModifiers() {
		return(modifiers);
	}

    /**
     * 메소드의 속성을 지정한다.
     * 
     * @param i - 메소드의 속성을 결합한 비트 값
     * @see java.lang.reflect.Modifier
     */
	public void setModifiers(int i) {
		modifiers = i;
	}

    /**
     * 메소드의 설명을 반환한다.
     * 
     * @return 메소드에 대한 설명 문장<p>
     *         <code>return(null);</code><p>
     *         설명 문장을 지정하지 않은 경우 
     */
	public String getComments() {
		return(comments);
	}

    /**
     * 메소드에 대한 설명 문장을 생성한다.
     * 
     * @return 메소드의 설명 소스 문장<p>
     */
	public String getCommentsString() {
		StringBuffer sb = new StringBuffer();
		// indent
		sb.append("\t");
		sb.append("/**\n");
		// Unlike ConstructorInfo, a missing comment only drops this line. The block is still
		// produced.
		if (comments != null) {
			sb.append("\t * ");
			sb.append(comments);
			sb.append("\n");
		} //if
		sb.append("\t *\n");

        	if (parameterInfo!=null) {
			for (int i = 0; i < parameterInfo.length; i++) {
				sb.append(parameterInfo[i].getCommentsString());
				sb.append("\n");
			} //for
		} //if

		// Output order is parameters, then the return line, then exceptions. A null returnInfo
		// simply omits its line.
		if (returnInfo!=null) {
            sb.append(returnInfo.getCommentsString());
			sb.append("\n");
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
     * 메소드에 대한 설명 문장을 지정한다.
     * 
     * @param c - 메소드에 대한 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String c) {
		comments = c;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(Modifier.toString(modifiers));
		sb.append(" ");
		// 반환 타입을 지정하지 않았으면(null) void 로 쓴다.
		sb.append(returnInfo == null ? "void" : returnInfo.getType());
		sb.append(" ");
		sb.append(name);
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
			// Exception types are joined the same way. The clause is skipped when the array is
			// null or empty.
			sb.append("throws ");
			int last = exceptionInfo.length-1;
			for (int i=0; i<last; i++) {
				sb.append(exceptionInfo[i].getType());
				sb.append(", ");
			} //for
			sb.append(exceptionInfo[last].getType());
		} //if

		return(sb.toString());
	}

}

/* End of MethodInfo.java */
