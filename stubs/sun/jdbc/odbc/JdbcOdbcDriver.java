/*
 * 대역(stand-in): JDK 8 부터 빠진 JDBC-ODBC 브리지 sun.jdbc.odbc.JdbcOdbcDriver 를 대신한다.
 * 테스트 클래스패스에만 있다.
 *
 * ODBC 드라이버 관리자처럼 "jdbc:odbc:<이름>" 의 데이터 소스 이름을 설정(시스템 속성
 * odbc.<이름> 에 든 JDBC URL)으로 바꾸어, 그 URL 을 맡는 드라이버(여기서는 csvjdbc: 폴더
 * 하나가 엑셀 책 하나, CSV 파일 하나가 워크시트 하나)에 연결을 넘긴다.
 * ODBC 가 따옴표 친 식별자를 받듯, 메타데이터의 getColumns 는 "Sheet1" 을 Sheet1 로 받는다.
 */
package sun.jdbc.odbc;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

	static final String PREFIX = "jdbc:odbc:";

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			System.err.println(e.toString());
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) return null;

		String dsn    = url.substring(PREFIX.length());
		// The data source name is resolved from the system property odbc.<name> here, whereas the
		// real bridge resolves it through the operating system's ODBC driver manager.
		String target = System.getProperty("odbc." + dsn);
		if (target == null) {
			throw new SQLException("Data source name not found: " + dsn, "IM002");
		}
		return (Connection) wrap(Connection.class, DriverManager.getConnection(target, info));
	}

	/**
	 * 연결과 그 메타데이터를 감싼다. getColumns 의 따옴표 친 테이블 이름만 바꾸어 넘긴다.
	 */
	static Object wrap(Class type, final Object target) {
		return Proxy.newProxyInstance(JdbcOdbcDriver.class.getClassLoader(), new Class[] { type },
			new InvocationHandler() {
				public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
					if (method.getName().equals("getColumns") && args[2] instanceof String) {
						String table = (String) args[2];
						if (table.length() > 1 && table.startsWith("\"") && table.endsWith("\""))
							args[2] = table.substring(1, table.length() - 1);
					}
					try {
						Object result = method.invoke(target, args);
						if (result instanceof DatabaseMetaData)
							return wrap(DatabaseMetaData.class, result);
						return result;
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
			});
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() { return 1; }

	public int getMinorVersion() { return 0; }

	public boolean jdbcCompliant() { return false; }

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}

/* End of JdbcOdbcDriver.java */
