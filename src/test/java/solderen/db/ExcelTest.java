/*
 * Tests Excel by pointing the ODBC data source name book at a temporary folder of CSV files. The
 * JdbcOdbcDriver on the test classpath reads the JDBC URL from the system property odbc.book and
 * hands the connection to the CSV driver, so each file acts as one worksheet. The setup must run
 * before any Excel call, because the property is read when connecting.
 */
package solderen.db;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Excel 을 ODBC 브리지 대역(stubs/)과 CSV 파일 책 하나로 시험한다.
 */
public class ExcelTest {

	static final String DRIVER = "org.h2.Driver";
	static final String URL    = "jdbc:h2:mem:exceltest;DB_CLOSE_DELAY=-1";

	@BeforeClass
	public static void makeBook() throws Exception {
		Path book = Files.createTempDirectory("book");
		// Sheet1's third record leaves CREATED empty, which is read back as null after insert. In
		// Bad.csv the first record is new, but the second repeats ID 1, which breaks xl's primary
		// key once Sheet1 is loaded.
		Files.write(book.resolve("Sheet1.csv"),
			"ID,NAME,CREATED\n1,kim,2024-01-02 03:04:05\n2,lee,2024-02-03 04:05:06\n3,park,\n".getBytes("UTF-8"));
		Files.write(book.resolve("Bad.csv"),
			"ID,NAME,CREATED\n4,choi,2024-01-02 03:04:05\n1,kim,2024-02-03 04:05:06\n".getBytes("UTF-8"));
		// columnTypes lists the CSV column types in order, which is what makes getColumns report
		// INTEGER, VARCHAR and TIMESTAMP.
		System.setProperty("odbc.book", "jdbc:relique:csv:" + book + "?columnTypes=Int,String,Timestamp");
	}

	@Test
	public void listsWorksheets() throws Exception {
		String[] sheets = Excel.getWorksheet("book");
		assertEquals(2, sheets.length);
		assertTrue(Arrays.asList(sheets).containsAll(Arrays.asList("Sheet1", "Bad")));
	}

	@Test
	public void givesWorksheetColumns() throws Exception {
		Column[] cols = Excel.getColumns("book", "Sheet1");
		assertEquals(3, cols.length);
		assertEquals("ID", cols[0].column_name);
		assertEquals(Types.INTEGER, cols[0].data_type);
		assertEquals("NAME", cols[1].column_name);
		assertEquals(Types.VARCHAR, cols[1].data_type);
		assertEquals(Types.TIMESTAMP, cols[2].data_type);
	}

	@Test
	public void previewsHeaderAndRows() {
		// preView keeps the header plus at most n records, with 0 meaning all, so 1 gives 2 rows
		// and 0 gives 4.
		String[][] res = Excel.preView("book", "Sheet1", 1);
		assertEquals(2, res.length);
		assertArrayEquals(new String[] { "ID", "NAME", "CREATED" }, res[0]);
		assertEquals("kim", res[1][1]);
		assertEquals(4, Excel.preView("book", "Sheet1", 0).length);
	}

	@Test
	public void insertCopiesAllRowsOrNone() throws Exception {
		Connection con = DBConnection.getConnection(DRIVER, URL, "sa", "");
		Statement stmt = con.createStatement();
		stmt.execute("create table xl (id int primary key, name varchar(20), created timestamp)");
		stmt.close();
		String[] columns = { "id", "name", "created" };

		assertTrue(Excel.insert("book", "Sheet1", new String[] { "ID" }, DRIVER, URL, "sa", "", "xl", columns));
		String[][] res = DBConnection.selectQuery(con, "select id, name, created from xl order by id");
		assertEquals(4, res.length);
		assertEquals("lee", res[2][1]);
		assertEquals("2024-02-03 04:05:06", res[2][2]);
		assertNull(res[3][2]);

		// Bad.csv's first record (ID 4) would insert before the duplicate ID 1 fails, yet xl still
		// holds 3 rows afterwards. insert must therefore undo the whole sheet and rethrow the
		// SQLException.
		try {
			Excel.insert("book", "Bad", new String[] { "ID" }, DRIVER, URL, "sa", "", "xl", columns);
			fail("a row that fails must be rethrown");
		} catch (SQLException e) {
			assertEquals(3, DBConnection.selectAll(con, "xl").length);
		}
		con.close();
	}
}
