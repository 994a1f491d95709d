/*
 * Runs the library end to end on an in-memory H2 database. DBConnection opens the database,
 * creates one table and fills it. It then reads the table back twice: as metadata (tables, and
 * columns with their mapped Java types) and as rows of text. The column metadata read before the
 * connection closes is then reused to describe one method with MethodInfo, ParameterInfo and
 * ReturnInfo, and the method's Javadoc text and prototype are printed.
 */
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.Statement;

import solderen.db.Column;
import solderen.db.DBConnection;
import solderen.db.Table;
import solderen.info.MethodInfo;
import solderen.info.ParameterInfo;
import solderen.info.ReturnInfo;

/**
 * README 의 예제: H2 메모리 데이터베이스에 표 하나를 만들어 읽고, 메소드 하나를 설명한다.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Connection con = DBConnection.getConnection("org.h2.Driver", "jdbc:h2:mem:example", "sa", "");
		Statement stmt = con.createStatement();
		stmt.execute("create table member (member_id int primary key, member_name varchar(20))");
		stmt.execute("insert into member values (1, '홍길동'), (2, '임꺽정')");
		stmt.close();

		// H2 stores unquoted names in upper case, so the schema and table patterns are written as
		// PUBLIC and MEMBER; the pattern "%" matches every table name.
		Table[] tables = DBConnection.getTables(con, null, "PUBLIC", "%", null);
		for (int i = 0; i < tables.length; i++)
			System.out.println("table:  " + tables[i].name + " (" + tables[i].type + ")");

		Column[] cols = DBConnection.getColumns(con, null, "PUBLIC", "MEMBER", null);
		for (int i = 0; i < cols.length; i++)
			System.out.println("column: " + cols[i].column_name + " " + cols[i].type_name
				+ "(" + cols[i].column_size + ") -> " + DBConnection.getJavaType(cols[i]));

		// selectQuery puts the column labels in the first row, so this loop prints a header line
		// before the two data rows.
		String[][] rows = DBConnection.selectQuery(con, "select * from member order by member_id");
		for (int i = 0; i < rows.length; i++)
			System.out.println("row:    " + String.join(" | ", rows[i]));
		con.close();

		// cols is a plain array, so it is still usable after the connection closed. The parameter
		// name comes from getFileName, which turns MEMBER_ID into memberId by the same camel-case
		// rule the tests show for EMP_DEPT_ID.
		MethodInfo m = new MethodInfo("getMemberName");
		m.setModifiers(Modifier.PUBLIC);
		ParameterInfo p = new ParameterInfo(DBConnection.getJavaType(cols[0]), DBConnection.getFileName("MEMBER_ID"));
		p.setComments("회원 번호");
		m.setParametersInfo(new ParameterInfo[] { p });
		m.setReturnInfo(new ReturnInfo(DBConnection.getJavaType(cols[1])));
		m.setComments("회원 이름을 구한다.");
		System.out.println(m.getCommentsString());
		System.out.println(m.toString());
	}
}
