package solderen.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 엑셀 테이블과 관련된 데이터베이스 정보를 제공한다.
 * 
 */
public class Excel { 

    /**
     * Worksheet connections always use this ODBC bridge with null credentials; url only has the
     * data source name appended, so "jdbc:odbc:" + "sales" gives "jdbc:odbc:sales".
     */
    static final String driver = "sun.jdbc.odbc.JdbcOdbcDriver";
    static final String url    = "jdbc:odbc:";
    static final String user   = null;
    static final String password = null;

	/**
     * 엑셀 테이블(워크시트)의 컬럼 정보를 구해온다.(ODBC JDBC-ODBC || OLE JDBC)
     * 
     * @param dataSource 엑셀이 등록된 ODBC 데이터 소스명
     * @param tableName  엑셀 테이블(워크시트 이름)<P>
     * @return           컬럼 정보를 담고 있는 배열
	 *
	 * @see solderen.db.DBConnection#getConnection
	 * @see solderen.db.DBConnection#getColumns
	 */
	public static Column[] getColumns(String dataSource, String tableName) throws ClassNotFoundException, SQLException {
		Connection        con = null;
		Column[]  columns = null;

		try {
			con = DBConnection.getConnection(driver, url + dataSource, user, password);
			// The sheet name is wrapped in double quotes so it is passed as a quoted identifier,
			// e.g. Sheet1 becomes "Sheet1". Any exception is printed and rethrown.
			columns  = DBConnection.getColumns(con, null, null, "\"" + tableName + "\"", null);
		} catch (Exception se) {
			System.err.println(se.toString());
			throw se;
		} finally {
			try {
				if (con != null)  con.close();
			} catch (SQLException se) {
				System.err.println(se.toString());
			}
		}

		return columns;
	}

	/**
     * 엑셀 테이블(워크시트)의 일부 내용을 보여준다.(ODBC JDBC-ODBC || OLE JDBC)
     * 
     * @param dataSource 엑셀이 등록된 ODBC 데이터 소스명
     * @param tableName  엑셀 테이블(워크시트 이름)<P>
     * @param num        보여줄 데이터 행의 개수
     * @return           테이블 데이터가 저장된 2차원 배열
	 *
	 * @see solderen.db.DBConnection#getConnection
	 * @see solderen.db.DBConnection#quickBrowse
	 */
	public static String[][] preView(String dataSource, String tableName, int num) {

		Connection con = null;
		String[][] result = null;

		try {
			con = DBConnection.getConnection(driver, url + dataSource, user, password);
			// Same quoting as getColumns. On failure the error is only printed, and null is
			// returned.
			result = DBConnection.quickBrowse(con, "\"" + tableName + "\"", num);
		} catch (Exception se) {
			System.err.println(se.toString());
		} finally {
			try {
				if (con != null)  con.close();
			} catch (SQLException se) {
				System.err.println(se.toString());
			}
		}

		return result;
	}

	/**
     * 엑셀 테이블(워크시트)의 이름들을 가져온다.(ODBC JDBC-ODBC || OLE JDBC)
     * 
     * @param dataSource 엑셀이 등록된 ODBC 데이터 소스명
     * @return           테이블(워크시트) 이름을 담은 배열
	 *
	 * @see solderen.db.DBConnection#getConnection
	 * @see java.sql.DatabaseMetaData#getTables
	 */
	public static String[] getWorksheet(String dataSource) throws ClassNotFoundException, SQLException{
        Connection               con = null;
        String[]              result = null;
		DatabaseMetaData         dmd = null;
		ResultSet                rs  = null;

        try {
            con = DBConnection.getConnection(driver, url + dataSource, user, password);

			dmd = con.getMetaData();
			// All filters are null, so every table the data source reports is listed, not only
			// worksheets.
			rs  = dmd.getTables(null, null, null, null);
			
			List tables = new ArrayList();
			while (rs.next()) {
				tables.add(rs.getString("table_name"));
			}
			
			result = new String[tables.size()];
			tables.toArray(result);
			tables.clear();

		} catch (Exception se) {
			System.err.println(se.toString());
			throw se;
		} finally {
			try {
				if (rs != null)	 rs.close();
			} catch (Exception se) {
				System.err.println(se.toString());
			}

			try {
				if (con != null)	con.close();
			} catch (Exception se) {
				System.err.println(se.toString());
			}
		}

		return result;
	}

	/**
     * 엑셀 테이블(워크시트)의 데이터를 다른 DB로  삽일한다.
     * 
     * @param dataSource   엑셀이 등록된 ODBC 데이터 소스명
     * @param tableName    엑셀 테이블(워크시트 이름)
     * @param key          엑셀 테이블(워크시트)의 PK 컬럼이름
     * @param driver       삽입할 DB의 드라이버
     * @param url          삽입할 DB의 Connection String
     * @param user         삽입할 DB의 Account
     * @param password     삽입할 DB의 Password
     * @param targetTable  삽입할 DB의 테이블 이름
     * @param columns      삽입할 DB 테이블의 column 이름<P>
     * @return             true:성공 (실패 시 예외 발생)
	 *
	 * @see solderen.db.DBConnection#getConnection
	 * @see java.sql.Connection#prepareStatement
	 * @see java.sql.PreparedStatement#setString
	 * @see java.sql.PreparedStatement#executeUpdate
	 * @see java.sql.Connection#commit
	 *      @see java.sql.Connection#rollback
	 * @see java.sql.PreparedStatement#close
	 *      @see java.sql.Connection#close
     */
	public static boolean insert(String dataSource, String tableName, String[] key, String driver, String url, String user, String password, String targetTable, String[] columns) throws Exception {

		Connection               con = null;
		PreparedStatement   pstmt   = null;
		String[][]           table  = null;
		Column[]             cols   = null;
		SimpleDateFormat     sdate  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);

		// insert into targetTable ( column[0], column[1], column[2] ) values ( ?, ?, ? )
		String                   sql = "insert into " + targetTable + " ( ";
		// Builds the statement from columns, e.g. {"a","b","c"} gives "insert into T ( a, b, c )
		// values ( ?, ?, ? )". columns must hold at least one name, or index -1 throws before the
		// try block.
		for (int i = 0; i < columns.length-1; i++) 	sql += columns[i] + ", ";
		sql += columns[columns.length-1] + " ) values ( ";
		for (int i = 0; i < columns.length-1; i++) 	sql += "?, ";
		sql += "? )";

		try {

			// 기존 테이블 불러오기 (엑셀 ODBC 접속 정보 사용)
			table = DBConnection.selectAll(Excel.driver, Excel.url + dataSource, Excel.user, Excel.password, 	"\"" + tableName + "\"");
			cols  = getColumns(dataSource, tableName);

			// 데이터 삽입
			con = DBConnection.getConnection(driver, url, user, password);
			// With auto-commit off, all rows are committed together or rolled back together.
			con.setAutoCommit(false);
			pstmt = con.prepareStatement(sql);
			for (int i = 0; i < table.length; i++) {
				// Binding is by position: worksheet column j goes to placeholder j+1 and is typed
				// by cols[j]. Worksheet column order must match columns.
				for (int j = 0; j < table[i].length; j++) {
					if (table[i][j] != null) table[i][j] = table[i][j].trim();
					// TIMESTAMP(93) 타입 값 체크하여 입력
					if(cols[j].data_type == Types.TIMESTAMP && table[i][j] != null) {
						pstmt.setTimestamp(j+1, new Timestamp(sdate.parse(table[i][j]).getTime()));
					} else {
						pstmt.setString(j+1, table[i][j]);
					}
					System.out.println(table[i][j]);
				}

				System.out.println("==================================");
				pstmt.executeUpdate();
			}

			con.commit();

		} catch (Exception se) {
			System.err.println(se.toString());
			try {
				if (con != null) con.rollback();
			} catch (Exception se2) {
				System.err.println(se2.toString());
			}
			// The error is rethrown after the rollback, so true is returned only when every row
			// was inserted and committed.
			throw se;
		} finally {
			try {
				if (pstmt != null)	pstmt.close();
			} catch (Exception se) {
				System.err.println(se.toString());
			}
			try {
				if (con != null)	con.close();
			} catch (Exception se) {
				System.err.println(se.toString());
			}
		}
		return true;
	}

}

/* End of Excel.java */
