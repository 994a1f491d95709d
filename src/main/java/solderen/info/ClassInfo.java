package solderen.info;

import java.lang.reflect.Modifier;
import java.util.Hashtable;

/**
 * 클래스에 대한 정보를 표현한다.
 *
 */
public class ClassInfo {

	/**
	 * 들여쓰기를 탭으로 하겠다는 타입지정
	 */
	public static final int INDENT_TAB    = 1;
	/**
	 * 들여쓰기를 스페이스로 하겠다는 타입지정
	 */
	public static final int INDENT_SPACE  = 2;

	/**
	 * Defaults are tab indentation with one level. setIndent and setIndentCount accept any int
	 * without checking it.
	 */
	private int    indent    = INDENT_TAB;
	private int    indentCnt = 1;
	private String pkg;
	private String[] imports;
	private String name;
	private String extend;
	private String[] implement;
	private int    modifiers;
	private MethodInfo[] methodInfo;
	private FieldInfo[] fieldInfo;
	private ConstructorInfo[] constructorInfo;
	private String comments;
	/**
	 * Maps a tag name to a String[] of its values, kept in the order addTag received them.
	 */
	private Hashtable tags;


	/**
	 * 들여쓰기 타입값을 반환한다.
	 * 
	 * @return 들여쓰기 타입값
	 * @see ClassInfo#INDENT_TAB
	 * @see ClassInfo#INDENT_SPACE
	 */
	public int getIndent() {
		return(indent);
	}
	
	/**
	 * 들여쓰기 타입값을 지정한다.<p>
	 * <strong>ClassInfo.INDENT_TAB</strong> or <strong>ClassInfo.INDENT_SPACE</strong>
	 * @param i- 들여쓰기 형식 
	 * @see ClassInfo#INDENT_TAB
	 * @see ClassInfo#INDENT_SPACE	 * 
	 */
	public void setIndent(int i) { indent = i;}

	/**
	 * 들여쓰기 횟수를 반환한다.
	 * 
	 * @return 들여쓰기 횟수
	 */
	public int getIndentCount() {
		return(indentCnt);
	}
	
	/**
	 * 들여쓰기 횟수를 지정한다.
	 * @param cnt - 들여쓰기 횟수 
	 */
	public void setIndentCount(int cnt) { indentCnt = cnt;}


	/**
     * 지정된 이름을 가진 클래스 정보를 생성한다.
     * 
     * @param name - 클래스 이름 (패키지 이름을 포함할 수 있다)
     * @exception null값이 될 수 없음
     */
	public ClassInfo(String clsName) {
		// setName runs first and throws NullPointerException on null, so no instance exists with a
		// null name.
		setName(clsName);
		tags = new Hashtable();
	}

	/**
     * 패키지 이름을 포함하지 않은 클래스 이름을 반환한다.
     * 
     * @return 클래스 이름
     */
    public String getName() {
        return name;
    }

    /**
     * 클래스에 이름을 지정한다.
     * 
     * @param name - 클래스 이름
     * @exception null값이 될 수 없음
     */
    public void setName(String nm) {
		if (nm==null) {
			throw(new NullPointerException("Name is null."));
		} //if
        name = nm;
    }

    /**
     * 클래스가 속한 패키지 이름을 문자열로 반환한다.
     * 
     * @return 패키지 이름
     */
    public String getPackage() {
        return pkg;
    }

    /**
     * 클래스가 속한 패키지 이름을 가진 소스 코드를 반환한다.
     * @return 지정한 패키지에 속한 소스 코드<p>
     *         <code>return(null);</code><p>
     *         패키지를 지정하지 않은 경우 
     */
	public String getPackageString() {
		// No package yields null, not an empty string, so callers must skip the package line
		// themselves.
		if (pkg == null) {
			return(null);
		} //if
		
        StringBuffer sb = new StringBuffer();
		sb.append("package ");
		sb.append(pkg);
		sb.append(";");
		
		return(sb.toString());
	}

    /**
     * 클래스에게 패키지 이름을 지정한다.
     * 
     * @param pkg - 패키지 이름<p>
     *              <code>setPackage(null);</code><p>
     *              null값을 지정하면 패키지를 지정하지 않은 것으로 본다.
     */
	public void setPackage(String pkg) {
		this.pkg = pkg;
    }

    /**
     * 임포트된 클래스 이름들을 모두 반환한다.
     * 
     * @return 클래스 이름<p>
     *         <code>return(null)</code><p>
     *         임포트 클래스가 없는 경우
     */
    public String[] getImports() {
        return imports;
    }

    /**
     * 클래스가 임포트 하는 지정된 이름의 클래스 소스 문장을 반환한다.
     * 
     * @return 지정한 클래스가 임포트된 소스<p>
     *         <code>return(null);</code><p>
     *         임포트 클래스를 지정하지 않은 경우 
     */
	public String[] getImportsString() {
		if (imports == null) {
			return(null);
		} //if

		// One statement per import, in the same order, e.g. {"java.util.List"} gives {"import
		// java.util.List;"}.
		String[] ret = new String[imports.length];
		
		for (int i = 0; i < imports.length; i++) {
			StringBuffer sb = new StringBuffer();

			sb.append("import ");
			sb.append(imports[i]);
			sb.append(";");
		
			ret[i] = sb.toString();
		} //for
		return(ret);
	}

    /**
     * 클래스에 임포트할 클래스들을 지정한다.
     * 
     * @param i - 클래스 이름 목록<p>
     *            <code>setImports(null);</code><p>
     *            null값을 지정하면 임포트 클래스를 지정하지 않은 것으로 본다.
     */
	public void setImports(String[] i) {
		imports = i;
    }

    /**
     * 클래스의 생성자들에 대한 정보를 반환한다.
     * 
     * @return 구성된 생성자 정보
     *         <code>return(null);</code><p>
     *         생성자를 지정하지 않은 경우 
     */
	public ConstructorInfo[] getConstructorsInfo() {
		return(constructorInfo);
	}

    /**
     * 클래스의 생성자에 대한 정보를 지정한다.
     * 
     * @param i - 생성자 정보 목록(<code>ConstructorInfo</code>사용)<p>
     *         <code>setConstructorsInfo(null);</code><p>
     *            null값을 지정하면 생성자 클래스를 지정하지 않은 것으로 본다.
     */
	public void setConstructorsInfo(ConstructorInfo[] i) {
		constructorInfo = i;
	} 

    /**
     * 클래스에서 구현한 메소드들에 대한 정보를 반환한다.
     * 
     * @return 구성된 메소드 정보
     *         <code>return(null);</code><p>
     *         메소드를 지정하지 않은 경우 
     */
	public MethodInfo[] getMethodsInfo() {
		return(methodInfo);
	}

    /**
     * 클래스의 메소드를 모두 지정한다.
     * 
     * @param i - 메소드 정보 목록(<code>MethodInfo</code>사용)<p>
     *         <code>setMethodsInfo(null);</code><p>
     *            null값을 지정하면 메소드를 지정하지 않은 것으로 본다.
     */
	public void setMethodsInfo(MethodInfo[] i) {
		methodInfo = i;
	}

    /**
     * 클래스에서 선언한 변수들에 대한 정보를 반환한다.
     * 
     * @return 구성된 변수 정보
     *         <code>return(null);</code><p>
     *         변수를 지정하지 않은 경우 
     */
	public FieldInfo[] getFieldsInfo() {
		return(fieldInfo);
	}

    /**
     * 클래스의 변수를 모두 지정한다.
     * 
     * @param i - 변수 정보 목록(<code>FieldInfo</code>사용)<p>
     *         <code>setFieldsInfo(null);</code><p>
     *            null값을 지정하면 변수를 지정하지 않은 것으로 본다.
     */
	public void setFieldsInfo(FieldInfo[] i) {
		fieldInfo = i;
	}

	/**
     * 클래스가 갖는 속성을 반환한다.
	 * java.lang.reflect.Modifier 정의값을 이용한다.
     * 
     * @return 클래스의 속성을 결합한 Bit 값<p>
     *        
     * @see java.lang.reflect.Modifier
     */
	public int getModifiers() {
		return(modifiers);
	}

    /**
     * 클래스의 속성을 지정한다.
     * 
     * @param i - 클래스의 속성을 결합한 비트 값
     * @see java.lang.reflect.Modifier
     */
	public void setModifiers(int i) {
		modifiers = i;
	}

    /**
     * 클래스가 상속 받은 클래스 이름을 반환한다.
     * 
     * @return 상속 클래스의 이름<p>
     *         <code>return(null);</code><p>
     *         상속 클래스가 없는 경우
     */
	public String getExtends() {
		return(extend);
	}

    /**
     * 클래스에 상속 클래스를 지정한다.
     * 
     * @param i - 클래스 이름<p>
     *            <code>setExtends(null);</code><p>
     *            null값을 지정하면 상속클래스를 지정하지 않은 것으로 본다.
     */
	public void setExtends(String i) {
		extend = i;
	}

    /**
     * 클래스가 구현한 인터페이스 이름을 모두 반환한다.
     * 
     * @return 클래스 이름<p>
     *         <code>return(null)</code><p>
     *         구현이 없는 경우
     */
	public String[] getImplements() {
		return(implement);
	}

    /**
     * 클래스에 구현할 인터페이스를 지정한다.
     * 
     * @param i - 인터페이스 이름 목록<p>
     *            <code>setImplements(null);</code><p>
     *            null값을 지정하면 클래스 정의 시 구현 인터페이스가 없는 것으로 본다.
     */
	public void setImplements(String[] i) {
		implement =  i;
	}

    /**
     * 클래스에 설명 문장을 반환한다.
     * 
     * @return 설명 문장<p>
     *         <code>return(null);</code><p>
     *         설명 문장을 지정하지 않은 경우 
     */
	public String getComments() {
		return(comments);
	}

    /**
     * 클래스에 대한 설명 문장을 생성한다.
     * 
     * @return 클래스 설명 소스 문장<p>
     */
	public String getCommentsString() {
		StringBuffer sb = new StringBuffer();
		sb.append("/**");
		sb.append("\n");
		// The description line is written only when comments is set; the surrounding markers are
		// always written.
		if (comments!=null) {
			sb.append(" * ");
			sb.append(comments);
			sb.append("\n");
		} //if

		sb.append(" * @author  \n");
		sb.append(" * @version \n");
		sb.append(" * @see   \n");
		sb.append(" * @since   \n");
		sb.append(" */");
		sb.append("\n");
		return(sb.toString());
	}

    /**
     * 클래스에 설명 문장을 지정한다.
     * 
     * @param c - 설명 문장<p>
     *            <code>setComments(null);</code><p>
     *            null값을 지정하면 적용하지 않는다.
     */
	public void setComments(String c) {
		comments = c;
	}

    /**
     * 소스의 다른 설명 문장을 반환한다.
     * 
     * @return @tag 이름을 key로 tag 설명이 값으로 저장된 Hash 값.
     */
	public Hashtable getTags() {
		// Returns the field itself, so changes made through it affect this object's tags.
		return(tags);
	}

    /**
     * 지정된 Tag에 대한 설명 문장들을 반환한다.
     * 
     * @param key - 설명문장 Tag(@로 시직한다). 
     * @return key에 대한 설명 문장들<p>
     *         <code>return(null)</code><p>
     *         지정된 tag로 시작하는 메소드가 없는 경우
     */
	public String[] getTagValues(String key) {
		// Only addTag puts values in, always as String[]. A key never added returns null.
		return((String[])tags.get(key));
	}

    /**
     * Tag로 저장된 설명문장을 모두 지운다.
	 *
     * @param key - 설명문장 Tag(@로 시직한다). 
     */
	public void removeTag(String key) {
		tags.remove(key);
	}

    /**
     * 소스의 설명 문장을 추가한다.
     * 
     * @param key   - 설명문장 Tag(@로 시직한다). 
     * @param value - 설명 문장
     */
	public void addTag(String key, String value) {
		String[] tagValue;
		// Each add copies into an array one longer, so duplicates are kept and order is preserved,
		// e.g. {"a"} plus "b" gives {"a","b"}.
		if (tags.containsKey(key)) {
			String[] tmp = getTagValues(key);
			tagValue = new String[tmp.length+1];
			System.arraycopy(tmp, 0, tagValue, 0, tmp.length);
			tagValue[tmp.length] = value;
		} else {
			tagValue = new String[1];
			tagValue[0] = value;
		} //if
		tags.put(key, tagValue);
	}


    /**
     * 지정된 클래스에 선언된 형식을 생성한다.
     * 
     * @return 지정된 클래스가 선언된 형식의 소스 문장
     */
	public String toString() {
		StringBuffer sb = new StringBuffer();

		// With modifiers 0 this appends an empty string, so the result starts with a space before
		// the name.
		sb.append(Modifier.toString(modifiers));
		sb.append(" ");
		sb.append(name);

		if (extend != null)	{
			sb.append(" extends ");
			sb.append(extend);
		}

		// An empty array adds no clause. The last name is appended apart so no trailing ", "
		// remains, e.g. {"A","B"} gives " implements A, B".
		if (implement != null && implement.length>0) {
			sb.append(" implements ");
			int last = implement.length-1;
			for (int i=0; i<last; i++) {
				sb.append(implement[i]);
				sb.append(", ");
			} //for
			sb.append(implement[last]);
		} //if

		return(sb.toString());
	}
}

/* End of ClassInfo.java */
