/*
 * Exercises DBConnection against one shared H2 in-memory database. A class-level setup creates a
 * dept/emp pair linked by a named foreign key, plus a column comment and an index, and the tests
 * read that fixed content. Most methods are checked in two forms: one takes an open Connection,
 * the other takes driver, URL, user and password and opens its own. Both forms reach the same data
 * because the named database outlives individual connections. Tests that add tables give them
 * their own names, so the shared rows stay as set up.
 */
package solderen.db;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DBConnection 을 Oracle 모드의 H2 메모리 데이터베이스에 대고 시험한다.
 */
public class DBConnectionTest {

	static final String DRIVER = "org.h2.Driver";
	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive even while no connection is open. The
	 * database name in this URL is what the metadata reports as the catalog, which is why DBTEST
	 * is expected below.
	 */
	static final String URL    = "jdbc:h2:mem:dbtest;MODE=Oracle;DB_CLOSE_DELAY=-1";
	static Connection con;

	/**
	 * Runs once before all tests. emp.dept_id references dept.id through fk_emp_dept, which gives
	 * the key lookups exactly one row. The default 'none' and the comment on emp.name feed the
	 * column checks in describesTheDatabase.
	 */
	@BeforeClass
	public static void fill() throws Exception {
		con = DBConnection.getConnection(DRIVER, URL, "sa", "");
		Statement stmt = con.createStatement();
		stmt.execute("create table dept (id int primary key, name varchar(20))");
		stmt.execute("create table emp (id int primary key, name varchar(20) default 'none', dept_id int,"
			+ " constraint fk_emp_dept foreign key (dept_id) references dept(id))");
		stmt.execute("comment on column emp.name is '이름'");
		stmt.execute("create index idx_emp_name on emp(name)");
		stmt.execute("insert into dept values (1, '영업'), (2, '개발')");
		stmt.execute("insert into emp values (10, 'kim', 1), (11, 'lee', 2), (12, 'park', 2)");
		stmt.close();
	}

	@AfterClass
	public static void close() throws Exception {
		con.close();
	}

	@Test
	public void connectsAndNamesABadDriver() throws Exception {
		// isValid waits at most one second. The overload that takes a driver name must let the
		// ClassNotFoundException for an unknown driver class escape rather than wrap it.
		assertTrue(con.isValid(1));
		try {
			DBConnection.selectQuery("no.such.Driver", URL, "sa", "", "select * from dept");
			fail("a missing driver must be thrown");
		} catch (ClassNotFoundException e) {
		}
	}

	@Test
	public void selectQueryGivesHeaderThenRows() throws Exception {
		// Row 0 holds the upper-case column labels, then each record follows with every value as
		// text, so 2 records give 3 rows.
		String[][] res = DBConnection.selectQuery(con, "select id, name from dept order by id");
		assertArrayEquals(new String[][] { { "ID", "NAME" }, { "1", "영업" }, { "2", "개발" } }, res);
		res = DBConnection.selectQuery(DRIVER, URL, "sa", "", "select name from emp where id = 12");
		assertArrayEquals(new String[][] { { "NAME" }, { "park" } }, res);
	}

	@Test(expected = SQLException.class)
	public void selectQueryThrowsOnBadSql() throws Exception {
		DBConnection.selectQuery(con, "select nothing from nowhere");
	}

	@Test
	public void selectAllGivesRowsOnly() throws Exception {
		// Unlike selectQuery, selectAll returns no header row: emp's 3 records give length 3, and
		// res[0][0] is already a record value.
		assertEquals(3, DBConnection.selectAll(con, "emp").length);
		String[][] res = DBConnection.selectAll(DRIVER, URL, "sa", "", "dept");
		assertEquals(2, res.length);
		assertEquals("1", res[0][0]);
	}

	@Test
	public void quickBrowseLimitsRows() throws Exception {
		// quickBrowse keeps the header plus at most the given number of records. A limit of 2 on 3
		// records gives 3 rows, while a limit of 0 gives all records plus the header, 4.
		String[][] res = DBConnection.quickBrowse(con, "emp", 2);
		assertEquals(3, res.length);
		assertArrayEquals(new String[] { "ID", "NAME", "DEPT_ID" }, res[0]);
		assertEquals(4, DBConnection.quickBrowse(DRIVER, URL, "sa", "", "emp", 0).length);
		// quickBrowse2 는 만든 문장을 모두 닫는다.
		final List<Statement> made = new ArrayList<Statement>();
		// The proxy forwards every Connection call to con and records each Statement it returns,
		// including PreparedStatement and CallableStatement, since both extend Statement. The test
		// can then count that quickBrowse2 made exactly two statements and check that each was
		// closed.
		Connection counted = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class[] { Connection.class }, (proxy, method, args) -> {
				Object r = method.invoke(con, args);
				if (r instanceof Statement) made.add((Statement) r);
				return r;
			});
		res = DBConnection.quickBrowse2(counted, "emp");
		// quickBrowse2 takes no limit, so it returns the header plus all three emp records.
		assertEquals(4, res.length);
		assertEquals("DEPT_ID", res[0][2]);
		assertEquals("park", res[3][1]);
		assertEquals(2, made.size());
		for (Statement st : made)
			assertTrue(st.isClosed());
	}

	@Test
	public void describesTheDatabase() throws Exception {
		// The types filter uses H2's own table type name BASE TABLE, and a null catalog means the
		// catalog is not used to narrow the search.
		Table[] tables = DBConnection.getTables(con, null, "PUBLIC", "DEPT", new String[] { "BASE TABLE" });
		assertEquals(1, tables.length);
		assertEquals("DEPT", tables[0].name);
		assertEquals("PUBLIC", tables[0].schema);
		assertEquals("BASE TABLE", tables[0].type);
		assertEquals("EMP", DBConnection.getTables(DRIVER, URL, "sa", "", null, "PUBLIC", "EMP", null)[0].name);

		// JDBC orders columns by ordinal position within a table, so cols[1] is NAME, between ID
		// and DEPT_ID.
		Column[] cols = DBConnection.getColumns(con, null, "PUBLIC", "EMP", null);
		assertEquals(3, cols.length);
		Column c = cols[1];
		assertEquals("DBTEST", c.table_cat);
		assertEquals("PUBLIC", c.table_schem);
		assertEquals("EMP", c.table_name);
		assertEquals("NAME", c.column_name);
		assertEquals(Types.VARCHAR, c.data_type);
		// H2 reports varchar(20) under its standard name CHARACTER VARYING, while data_type still
		// holds Types.VARCHAR.
		assertEquals("CHARACTER VARYING", c.type_name);
		assertEquals(20, c.column_size);
		// 1 is DatabaseMetaData.columnNullable; the primary key ID gives 0, columnNoNulls, as the
		// check on cols[0] below shows.
		assertEquals(1, c.nullable);
		assertEquals("이름", c.remarks);
		// column_def keeps the default as SQL text, quotes included.
		assertEquals("'none'", c.column_def);
		assertEquals(20, c.char_octet_length);
		assertEquals(2, c.ordinal_position);
		assertEquals("YES", c.is_nullable);
		assertEquals(0, cols[0].nullable);
		// The last argument is a column-name pattern, so DEPT with ID selects exactly one column.
		assertEquals(1, DBConnection.getColumns(DRIVER, URL, "sa", "", null, "PUBLIC", "DEPT", "ID").length);

		assertTrue(java.util.Arrays.asList(DBConnection.getSchemas(con)).contains("PUBLIC"));
		assertTrue(java.util.Arrays.asList(DBConnection.getSchemas(DRIVER, URL, "sa", "")).contains("PUBLIC"));
	}

	@Test
	public void readsKeysAndIndexes() throws Exception {
		// The primary key was declared without a name, so H2 generates one; only its prefix is
		// predictable and checked.
		PrimaryKey[] pk = DBConnection.getPrimaryKeys(con, null, "PUBLIC", "EMP");
		assertEquals(1, pk.length);
		assertEquals("DBTEST", pk[0].table_catalog);
		assertEquals("PUBLIC", pk[0].table_schema);
		assertEquals("EMP", pk[0].table_name);
		assertEquals("ID", pk[0].column_name);
		assertEquals(1, pk[0].key_seq);
		assertTrue(pk[0].pk_name.startsWith("CONSTRAINT"));

		ForeignKey[] fk = DBConnection.getImportedKeys(con, null, "PUBLIC", "EMP");
		assertEquals(1, fk.length);
		ForeignKey k = fk[0];
		assertEquals("DBTEST", k.pktable_cat);
		assertEquals("PUBLIC", k.pktable_schem);
		assertEquals("DEPT", k.pktable_name);
		assertEquals("ID", k.pkcolumn_name);
		assertEquals("DBTEST", k.fktable_cat);
		assertEquals("PUBLIC", k.fktable_schem);
		assertEquals("EMP", k.fktable_name);
		assertEquals("DEPT_ID", k.fkcolumn_name);
		assertEquals(1, k.key_seq);
		assertEquals(java.sql.DatabaseMetaData.importedKeyRestrict, k.update_rule);
		assertEquals(java.sql.DatabaseMetaData.importedKeyRestrict, k.delete_rule);
		assertEquals("FK_EMP_DEPT", k.fk_name);
		// A foreign key's pk_name is the name of the primary key it references, so it must equal
		// the generated name of dept's key.
		assertEquals(DBConnection.getPrimaryKeys(con, null, "PUBLIC", "DEPT")[0].pk_name, k.pk_name);
		assertEquals(java.sql.DatabaseMetaData.importedKeyNotDeferrable, k.deferrability);
		fk = DBConnection.getExportedKeys(DRIVER, URL, "sa", "", null, "PUBLIC", "DEPT");
		assertEquals("DEPT_ID", fk[0].fkcolumn_name);
		assertEquals("FK_EMP_DEPT", fk[0].fk_name);
		assertEquals(1, DBConnection.getImportedKeys(DRIVER, URL, "sa", "", null, "PUBLIC", "EMP").length);
		assertEquals(1, DBConnection.getExportedKeys(con, null, "PUBLIC", "DEPT").length);

		// The flags are unique=false, meaning every index and not only unique ones, and
		// approximate=false. The primary key's index is returned too, so the loop finds
		// idx_emp_name by name rather than position. If that index were missing, ix would stay
		// null and the next line would throw NullPointerException.
		Index[] idx = DBConnection.getIndexInfo(con, null, "PUBLIC", "EMP", false, false);
		Index ix = null;
		for (int i = 0; i < idx.length; i++)
			if ("IDX_EMP_NAME".equals(idx[i].index_name)) ix = idx[i];
		assertEquals("DBTEST", ix.table_cat);
		assertEquals("PUBLIC", ix.table_schem);
		assertEquals("EMP", ix.table_name);
		assertEquals("DBTEST", ix.index_qualifier);
		// tableIndexOther marks an ordinary index. ordinal_position is the column's place inside
		// the index, 1 for this one-column index, and "A" means ascending.
		assertEquals(java.sql.DatabaseMetaData.tableIndexOther, ix.type);
		assertTrue(ix.non_unique);
		assertEquals(1, ix.ordinal_position);
		assertEquals("NAME", ix.column_name);
		assertEquals("A", ix.asc_or_desc);
		assertEquals(idx.length, DBConnection.getIndexInfo(DRIVER, URL, "sa", "", null, "PUBLIC", "EMP", false, false).length);
	}

	@Test
	public void alterTableChangesTheColumn() throws Exception {
		Statement stmt = con.createStatement();
		stmt.execute("create table memo (txt varchar(10))");
		stmt.close();
		// alterTable returns true on success and passes the type text through as written, here
		// varchar2. For a missing table the SQLException propagates rather than turning into
		// false.
		assertTrue(DBConnection.alterTable(con, "memo", "txt", "varchar2(40)"));
		assertEquals(40, DBConnection.getColumns(con, null, "PUBLIC", "MEMO", "TXT")[0].column_size);
		assertTrue(DBConnection.alterTable(DRIVER, URL, "sa", "", "memo", "txt", "varchar2(60)"));
		assertEquals(60, DBConnection.getColumns(con, null, "PUBLIC", "MEMO", "TXT")[0].column_size);
		try {
			DBConnection.alterTable(con, "no_such_table", "txt", "varchar2(40)");
			fail("a missing table must be thrown");
		} catch (SQLException e) {
		}
	}

	@Test
	public void namesAndTypesForGeneratedCode() {
		// getFileName turns an underscore name into lower camel case and getTextBoxName into upper
		// camel case. rsMethod keeps what follows the last dot and capitalises it, and gives null
		// for null.
		assertEquals("empDeptId", DBConnection.getFileName("EMP_DEPT_ID"));
		assertEquals("EmpDeptId", DBConnection.getTextBoxName("EMP_DEPT_ID"));
		assertEquals("Int", DBConnection.rsMethod("int"));
		assertEquals("String", DBConnection.rsMethod("java.lang.String"));
		assertNull(DBConnection.rsMethod(null));

		Column c = new Column();
		c.data_type = Types.VARCHAR;
		assertEquals("String", DBConnection.getJavaType(c));
		// DECIMAL maps by size and scale: 9 digits with no decimals fit int, 10 digits need long,
		// and decimal_digits 2 gives double.
		c.data_type = Types.DECIMAL;
		c.column_size = 9;
		assertEquals("int", DBConnection.getJavaType(c));
		c.column_size = 10;
		assertEquals("long", DBConnection.getJavaType(c));
		c.decimal_digits = 2;
		assertEquals("double", DBConnection.getJavaType(c));
	}

	@Test
	public void connectsThroughTheContainer() throws Exception {
		Connection jndi = DBConnection.getConnection();
		// The result's row 0 is the header, so [1][0] is the first value; the query relies on the
		// database accepting DUAL.
		assertEquals("1", DBConnection.selectQuery(jndi, "select 1 from dual")[1][0]);
		jndi.close();
		// The argument is a JNDI environment name, so this passes only where something binds
		// java:comp/env/jdbc/oraclePool.
		jndi = DBConnection.getConnection("java:comp/env/jdbc/oraclePool");
		assertTrue(jndi.isValid(1));
		jndi.close();
	}

	@Test
	public void readsOracleComments() throws Exception {
		Connection jndi = DBConnection.getConnection();
		Statement stmt = jndi.createStatement();
		stmt.execute("create table cust (id int, name varchar(20))");
		stmt.execute("comment on column cust.name is '고객 이름'");
		stmt.close();

		// getOracleComments filters by owner, table and column, and a null leaves that filter out.
		// A null column therefore returns a row for each CUST column, commented or not, which
		// gives 2. All nulls return every column, so the loop searches for the comment set here.
		Comment[] cmnt = DBConnection.getOracleComments(jndi, "PUBLIC", "CUST", "NAME");
		assertEquals(1, cmnt.length);
		assertEquals("PUBLIC", cmnt[0].owner);
		assertEquals("CUST", cmnt[0].table_name);
		assertEquals("NAME", cmnt[0].column_name);
		assertEquals("고객 이름", cmnt[0].comments);
		assertEquals(2, DBConnection.getOracleComments(jndi, null, "CUST", null).length);

		boolean found = false;
		cmnt = DBConnection.getOracleComments(jndi, null, null, null);
		for (int i = 0; i < cmnt.length; i++)
			if ("고객 이름".equals(cmnt[i].comments)) found = true;
		assertTrue(found);
		jndi.close();
	}
}
