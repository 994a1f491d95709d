/*
 * Static JDBC helpers that fetch table data and database metadata and turn them into plain Java
 * arrays and record objects. A connection comes either from a JNDI DataSource lookup or from
 * DriverManager with a driver class, URL and credentials. Most operations come in pairs: the
 * Connection overload does the work and leaves the connection open for the caller, and the
 * driver/URL overload opens a connection, delegates to it and closes it in a finally block.
 * Results are String grids or arrays of Index, ForeignKey, PrimaryKey, Column and Table records
 * built from DatabaseMetaData. Small helpers map column metadata to Java type names and ResultSet
 * getter suffixes, and turn underscore names into camel case.
 */
package solderen.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * All members are static and the only shared value is the JNDI name constant, so calls keep no
 * state between them and every method gets what it needs from its arguments.
 */
public class DBConnection
{
    /**
     * Looks up the connection under DEFAULT_DATA_SOURCE, so it behaves exactly like the
     * one-argument overload called with that name.
     */
    public static Connection getConnection() throws NamingException, SQLException
    {
        return getConnection(DEFAULT_DATA_SOURCE);
    }

    /**
     * Looks up for the java Database Connection instance
     * @param   dSource   a JNDI data source
     * @return JDBC connection
     */

    public static Connection getConnection(String dSource) throws NamingException, SQLException
    {
        // A new naming context is built on every call and nothing is cached, so each call repeats
        // the JNDI lookup.
        InitialContext ctx = new InitialContext();
        // Throws NamingException if nothing is bound under the name, and ClassCastException if the
        // bound object is not a javax.sql.DataSource.
        DataSource ds = (DataSource)ctx.lookup(dSource);
        // The caller owns the returned connection and must close it, because this method keeps no
        // reference to it.
        return ds.getConnection();
    }


    /**
     * Opens its own DriverManager connection, runs the query through the Connection overload and
     * always closes that connection before returning or rethrowing.
     */
    public static String[][] selectQuery(String driver, String url,
                                  String user, String password, String sql)
    throws ClassNotFoundException, SQLException
    {
        Connection con = null;
        String[][] res = null;
        try
        {
            // Loads the driver class first, so a missing driver jar surfaces here as
            // ClassNotFoundException before any SQL runs.
            con = getConnection(driver, url, user, password);
            res = selectQuery(con, sql);
        }
        catch(Exception e)
        {
            // The error is printed to standard error and then rethrown unchanged, so the caller
            // still gets the original exception while the finally block closes the connection.
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            // con stays null when opening the connection failed, and this check skips the close in
            // that case.
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (SQLException ex)
                {
                    // A failure to close is only logged, so a result that was already read is
                    // still returned.
                    System.err.println(ex.toString());
                }
            }
        }

        return res;
    }


    /**
     * Runs any SELECT on the caller's connection and returns a grid whose row 0 holds the column
     * names and whose later rows hold the data, with every value as a String.
     */
    public static String[][] selectQuery(Connection con, String sql)
    throws SQLException
    {
        List resultList = new ArrayList();
        ResultSet rs = null;
        ResultSetMetaData rsmeta = null;
        PreparedStatement stmt = null;
        int numCols;
        String[][] res;

        try
        {
            // The SQL text is prepared exactly as passed and no parameters are bound, so the query
            // must be complete as given.
            stmt = con.prepareStatement(sql);
            rs = stmt.executeQuery();
            rsmeta = rs.getMetaData();
            // Insert header row
            numCols = rsmeta.getColumnCount();
            // Header cells come from the result set metadata, so the header is filled even when
            // the query returns no rows; JDBC columns are 1-based, hence i+1.
            String[] header = new String[numCols];
            for (int i = 0; i < header.length; i++)
                header[i] = rsmeta.getColumnName(i+1);
            resultList.add(header);

            // Insert data
            while (rs.next())
            {
                // Each cell is read with getString, so numbers and dates come back in the driver's
                // text form and SQL NULL becomes a null entry.
                String[] arr = new String[numCols];
                for (int i = 0; i < numCols; i++)
                    arr[i] = rs.getString(i+1);
                resultList.add(arr);
            }

            // Row count is the header plus one per data row; for a query returning 3 rows of 2
            // columns the result is 4 by 2, and an empty result gives a 1 by 2 grid holding only
            // the header. The inner arrays made here are all replaced by the stored rows in the
            // loop below.
            res = new String[resultList.size()][numCols];
            for (int i = 0; i < resultList.size(); i++)
                res[i] = (String[]) resultList.get(i);

            // Emptying the list drops its references but does not touch res, which already holds
            // the same row arrays.
            resultList.clear();

            return res;
        }
        catch (SQLException e)
        {
            // The SQLException is passed on untouched, and the finally block still closes the
            // result set and statement.
            throw e;
        }
        finally
        {
            // The result set is closed before its statement, each in its own try so a failure
            // closing one does not skip the other; the connection is never closed here because the
            // caller owns it.
            if (rs != null)
                try { rs.close(); } catch (final Exception e) { System.err.println(e); }
            if (stmt != null)
                try { stmt.close(); } catch (final Exception e) { System.err.println(e); }
        }
    }


    /**
     * Same open, delegate and close wrapper as selectQuery, but for a whole table through the
     * Connection overload of selectAll.
     */
    public static String[][]
    selectAll(String driver, String url, String user, String password, String table)
    throws ClassNotFoundException, SQLException
    {
        Connection con = null;
        String[][] res = null;
        try
        {
            con = getConnection(driver, url, user, password);
            res = selectAll(con, table);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (SQLException ex)
                {
                    System.err.println(ex.toString());
                }
            }
        }

        return res;
    }

    /**
     * Returns every row of a table as Strings and, unlike selectQuery and quickBrowse, adds no
     * header row, so row 0 is the first data row.
     */
    public static String[][] selectAll(Connection con, String table)
    throws ClassNotFoundException, SQLException
    {
        String[][] res = null;
        ResultSet rs = null;
        String sql = null;
        List resultList = new ArrayList();
        PreparedStatement stmt = null;

        int numCols;
        // The table name is joined straight into the SQL text, so whatever is passed, such as a
        // schema-qualified name, is sent to the database as written.
        sql = "select * from " + table;
        try
        {
            stmt = con.prepareStatement(sql);
            // Run the query
            rs = stmt.executeQuery();
            // Insert data
            numCols = rs.getMetaData().getColumnCount();
            while (rs.next())
            {
                String[] arr = new String[numCols];
                for (int i = 0; i < numCols; i++)
                    arr[i] = rs.getString(i + 1);

                resultList.add(arr);
            }
            // Outer length equals the number of data rows read; the inner arrays made by this
            // allocation are all replaced in the loop that follows.
            res = new String[resultList.size()][numCols];
            for (int i = 0; i < resultList.size(); i++)
                res[i] = (String[]) resultList.get(i);

            resultList.clear();
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
                try { rs.close(); } catch (final Exception e) { System.err.println(e); }
            if (stmt != null)
                try { stmt.close(); } catch (final Exception e) { System.err.println(e); }
        }

        return res;
    }


    /**
     * Opens a connection, delegates to the Connection overload of quickBrowse with the same row
     * cap and closes the connection afterwards, logging any close failure.
     */
    public static String[][]
    quickBrowse(String driver, String url, String user, String password, String table, int maxRows)
    throws ClassNotFoundException, SQLException
    {
        Connection con = null;
        String[][] res = null;
        try
        {
            con = getConnection(driver, url, user, password);
            res = quickBrowse(con, table, maxRows);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (SQLException ex)
                {
                    System.err.println(ex.toString());
                }
            }
        }

        return res;
    }



    /**
     * Reads a whole table like selectAll but puts a header row of column names first and can cap
     * how many data rows the driver returns.
     */
    public static String[][]
    quickBrowse(Connection con, String table, int maxRows)
    throws ClassNotFoundException, SQLException
    {
        String[][] res = null;
        ResultSet rs = null;
        String sql = null;
        List resultList = new ArrayList();
        PreparedStatement stmt = null;
        ResultSetMetaData rsmeta = null;
        int numCols;

        sql = "select * from " + table;
        try
        {
            stmt = con.prepareStatement(sql);
            // Only a positive cap is applied; zero or a negative value leaves the statement at the
            // JDBC default of no limit. With maxRows 50 the result holds at most 51 rows, the
            // header included.
            if (maxRows > 0)
                stmt.setMaxRows(maxRows);
            // Run the query
            rs = stmt.executeQuery();
            rsmeta = rs.getMetaData();
            // Insert header row
            numCols = rsmeta.getColumnCount();
            String[] header = new String[numCols];
            for (int i = 0; i < header.length; i++)
                header[i] = rsmeta.getColumnName(i+1);
            // The header goes in before any data row, so it is always row 0 and is present even
            // when the cap or an empty table leaves no data rows.
            resultList.add(header);
            // Insert data
            while (rs.next())
            {
                String[] arr = new String[numCols];
                for (int i = 0; i < numCols; i++)
                    arr[i] = rs.getString(i + 1);

                resultList.add(arr);
            }
            res = new String[resultList.size()][numCols];
            for (int i = 0; i < resultList.size(); i++)
                res[i] = (String[]) resultList.get(i);

            resultList.clear();
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
                try { rs.close(); } catch (final Exception e) { System.err.println(e); }
            if (stmt != null)
                try { stmt.close(); } catch (final Exception e) { System.err.println(e); }
        }

        return res;
    }


    /**
     * Gets the row count first and sizes the result grid from it, instead of collecting rows into
     * a list; row 0 holds the column names.
     */
    public static String[][] quickBrowse2(Connection con, String table)
    throws ClassNotFoundException, SQLException
    {
        String[][] res = null;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        ResultSetMetaData rsmeta = null;
        String sql = null;
        int count = 0;

        // Counts rows with a separate query before the data query runs, so the two reads are not
        // made from one result.
        sql = "select count(*) from " + table;
        try
        {
            stmt = con.prepareStatement(sql);
            rs = stmt.executeQuery();

            // count(*) always returns exactly one row, so the return value of next() is not
            // checked before reading the count.
            rs.next();
            count = rs.getInt(1);
            // The count result set and statement are closed here because the same variables are
            // reused below, and the finally block then closes only the second pair.
            rs.close();
            stmt.close();

            sql = "select * from " + table;
            stmt = con.prepareStatement(sql);
            // Run the query
            rs = stmt.executeQuery();
            rsmeta = rs.getMetaData();
            // Insert header row, then data
            int numCols = rsmeta.getColumnCount();
            // One extra row holds the header; every inner array starts out filled with nulls.
            res = new String[count+1][numCols];
            for (int i = 0; i < numCols; i++)
                res[0][i] = rsmeta.getColumnName(i+1);

            int row = 1;
            // Reading stops after count data rows even if more rows arrive; if fewer rows come
            // back than counted, the trailing rows stay all null. With a count of 3, data goes
            // into rows 1 to 3 and the loop ends when row reaches 4.
            while (row <= count && rs.next())
            {
                for (int i = 0; i < numCols; i++)
                    res[row][i] = rs.getString(i + 1);

                row++;
            }
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
                try { rs.close(); } catch (final Exception e) { System.err.println(e); }
            if (stmt != null)
                try { stmt.close(); } catch (final Exception e) { System.err.println(e); }
        }

        return res;
    }

    /**
     * Retrieve the information about the indexes
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the database
     * @param unique when true, return only indices for unique values;
     * when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect approximate
     * or out of data values; when false, results are requested to be accurate
     * @return an array of index records
     */
    public static Index[]
        getIndexInfo(String driver, String url, String user, String password,
                     String catalog, String schema, String table,
                     boolean unique, boolean approximate)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, delegates to the Connection overload and closes it; any failure to
        // close is ignored without logging.
        Connection con = null;
        Index[] idx = null;
        try
        {
            con = getConnection(driver, url, user, password);
            idx = getIndexInfo(con, catalog, schema, table,
                                unique, approximate);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return idx;
    }



    /**
     * Retrieve the information about the indexes
     * @param con database connection
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the database
     * @param unique when true, return only indices for unique values;
     * when false, return indices regardless of whether unique or not
     * @param approximate when true, result is allowed to reflect approximate
     * or out of data values; when false, results are requested to be accurate
     * @return an array of index records
     */
    public static Index[]
        getIndexInfo(Connection con,
                     String catalog, String schema, String table,
                     boolean unique, boolean approximate)
        throws SQLException
    {
        // Turns each row of DatabaseMetaData.getIndexInfo into one Index record, so a multi-column
        // index yields one record per column and the array keeps the driver's row order.
        Index[] idx = null;
        Index ix = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // The unique and approximate flags are passed straight to the driver, which decides
            // how to honour them.
            rs = dbmd.getIndexInfo(catalog, schema, table, unique, approximate);
            List list = new Vector();
            while (rs.next())
            {
                ix = new Index();
                // Values are read by position in the column order JDBC defines for getIndexInfo;
                // getShort and getInt return 0 and getBoolean returns false when the database
                // value is SQL NULL.
                ix.table_cat = rs.getString(1);
                ix.table_schem = rs.getString(2);
                ix.table_name = rs.getString(3);
                ix.non_unique = rs.getBoolean(4);
                ix.index_qualifier = rs.getString(5);
                ix.index_name = rs.getString(6);
                ix.type = rs.getShort(7);
                ix.ordinal_position = rs.getShort(8);
                ix.column_name = rs.getString(9);
                ix.asc_or_desc = rs.getString(10);
                ix.cardinality = rs.getInt(11);
                ix.pages = rs.getInt(12);
                ix.filter_condition = rs.getString(13);
                list.add(ix);
            }
            // The array is sized to the list, so toArray fills it in place instead of allocating a
            // new one.
            idx = new Index[list.size()];
            list.toArray(idx);
            list.clear();

        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            // Only the metadata result set is closed here; the connection stays open for the
            // caller.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return idx;
    }


    /**
     * Get the comments information from the Oracle data dictionary
     * for a given column.
     * @param owner a String specifying the owner name of the table
     * @param table_name a String specifying the table that the column belongs to
     * @param column_name a String specifying the column name
     * @return an array of Comment instances containing the comment info
     */
    public static Comment[]
        getOracleComments(String driver, String url, String user, String password,
                          String owner, String table_name, String column_name)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, runs the comment lookup through the Connection overload and closes
        // it, ignoring any failure to close.
        Connection con = null;
        Comment[] cmnt = null;
        try
        {
            con = getConnection(driver, url, user, password);
            cmnt = getOracleComments(con, owner, table_name, column_name);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return cmnt;
    }


    /**
     * Get the comments information from the Oracle data dictionary
     * for a given column.
     * @param con database connection
     * @param owner a String specifying the owner name of the table
     * @param table_name a String specifying the table that the column belongs to
     * @param column_name a String specifying the column name
     * @return an array of Comment instances containing the comment info
     */
    public static Comment[]
        getOracleComments(Connection con,
                          String owner, String table_name, String column_name)
        throws SQLException
    {
        // Builds a query on all_col_comments with a WHERE clause made only from the filters that
        // are not null, binds those filters as parameters and maps each row to a Comment.
        Comment[] cmnt = null;
        Comment cmt = null;
        ResultSet rs = null;
        PreparedStatement pstmt = null;
        // first records whether a condition has been written yet, so the first one is prefixed
        // with where and each later one with and.
        boolean first = true;

        String sql = "select " +
            "owner, table_name, column_name, comments " +
            "from all_col_comments ";

        // A null owner leaves the owner condition out, so that filter does not narrow the result;
        // the same rule holds for the table and column filters below.
        if (owner != null)
        {
            if (first)
            {
                sql = sql + "where ";
                first = false;
            }
            else
                sql = sql + "and ";
            sql = sql + "owner = ? ";
        }

        if (table_name != null)
        {
            if (first)
            {
                sql = sql + "where ";
                first = false;
            }
            else
                sql = sql + "and ";
            sql = sql + "table_name = ? ";
        }

        if (column_name != null)
        {
            if (first)
            {
                sql = sql + "where ";
                first = false;
            }
            else
                sql = sql + "and ";
            sql = sql + "column_name = ? ";
        }

        try
        {
            pstmt = con.prepareStatement(sql);
            // Placeholders are numbered in the order the conditions were added, and the binds
            // below follow that same order. With owner null, table EMP and column ENAME, the text
            // ends with where table_name = ? and column_name = ?, and index 1 gets EMP and index 2
            // ENAME.
            int idx = 1;

            if (owner != null)
            {
                pstmt.setString(idx, owner);
                idx++;
            }

            if (table_name != null)
            {
                pstmt.setString(idx, table_name);
                idx++;
            }

            if (column_name != null)
            {
                pstmt.setString(idx, column_name);
                idx++;
            }

            // With all three filters null there is no WHERE clause, so every row the view returns
            // for this connection is read.
            rs = pstmt.executeQuery();
            List list = new Vector();
            while (rs.next())
            {
                cmt = new Comment();
                // Columns are read by label, which works because the select list names these four
                // columns explicitly.
                cmt.owner = rs.getString("owner");
                cmt.table_name = rs.getString("table_name");
                cmt.column_name = rs.getString("column_name");
                cmt.comments = rs.getString("comments");
                list.add(cmt);
            }
            cmnt = new Comment[list.size()];
            list.toArray(cmnt);
            list.clear();

        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
            // The prepared statement is closed after its result set and in a separate try, so one
            // failed close does not stop the other.
            if (pstmt != null)
            {
                try
                {
                    pstmt.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return cmnt;
    }

    /**
     * Retrieve the information about the primary key columns
     * of the foreign key columns in the specified table
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the database
     * @return an array of foreign key records
     */
    public static ForeignKey[]
        getImportedKeys(String driver, String url, String user, String password,
                       String catalog, String schema, String table)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, delegates to the Connection overload of getImportedKeys and closes
        // it, ignoring any failure to close.
        Connection con = null;
        ForeignKey[] fk = null;
        try
        {
            con = getConnection(driver, url, user, password);
            fk = getImportedKeys(con, catalog, schema, table);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return fk;
    }



    /**
     * Retrieve the information about the primary key columns
     * of the foreign key columns in the specified table
     * @param con database connection
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the database
     * @return an array of foreign key records
     */
    public static ForeignKey[]
        getImportedKeys(Connection con,
                       String catalog, String schema, String table)
        throws SQLException
    {
        ForeignKey[] fk = null;
        ForeignKey fKey = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // Asks the driver for the primary key columns that this table's foreign keys refer to,
            // one row per referencing column.
            rs = dbmd.getImportedKeys(catalog, schema, table);
            Vector vector = new Vector();
            while (rs.next())
            {
                fKey = new ForeignKey();
                // Fields are filled by position in the 14-column layout JDBC defines for key
                // metadata; key_seq is the column's 1-based place within a multi-column key, and
                // the update rule, delete rule and deferrability are short codes matching
                // DatabaseMetaData constants.
                fKey.pktable_cat = rs.getString(1);
                fKey.pktable_schem = rs.getString(2);
                fKey.pktable_name = rs.getString(3);
                fKey.pkcolumn_name = rs.getString(4);
                fKey.fktable_cat = rs.getString(5);
                fKey.fktable_schem = rs.getString(6);
                fKey.fktable_name = rs.getString(7);
                fKey.fkcolumn_name = rs.getString(8);
                fKey.key_seq = rs.getShort(9);
                fKey.update_rule = rs.getShort(10);
                fKey.delete_rule = rs.getShort(11);
                fKey.fk_name = rs.getString(12);
                fKey.pk_name = rs.getString(13);
                fKey.deferrability = rs.getShort(14);
                vector.addElement(fKey);
            }
            // The array is sized to the vector, and copyInto copies the records across in order.
            fk = new ForeignKey[vector.size()];
            vector.copyInto(fk);
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return fk;
    }



    /**
     * Retrieve the information about which foreign key columns refer to
     * the primary key columns in the specified table.
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the JDBC
     * @return an array of foreign key columns records
     */
    public static ForeignKey[]
        getExportedKeys(String driver, String url, String user, String password,
                       String catalog, String schema, String table)
        throws ClassNotFoundException, SQLException
    {
        // Same wrapper pattern as the other metadata calls, except that a failure to close the
        // connection is printed rather than ignored.
        Connection con = null;
        ForeignKey[] fk = null;
        try
        {
            con = getConnection(driver, url, user, password);
            fk = getExportedKeys(con, catalog, schema, table);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (SQLException ex)
                {
                    System.err.println(ex);
                }
            }
        }

        return fk;
    }



    /**
     * Retrieve the information about which foreign key columns refer to
     * the primary key columns in the specified table.
     * @param con database connection
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema a schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table a table name; must match the table name as it is stored in the JDBC
     * @return an array of foreign key columns records
     */
    public static ForeignKey[]
        getExportedKeys(Connection con,
                       String catalog, String schema, String table)
        throws SQLException
    {
        ForeignKey[] fk = null;
        ForeignKey fKey = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // Returns the foreign key columns in other tables that refer to this table's primary
            // key; the rows use the same 14-column layout as imported keys, so the ForeignKey
            // mapping below is the same.
            rs = dbmd.getExportedKeys(catalog, schema, table);
            Vector vector = new Vector();
            while (rs.next())
            {
                fKey = new ForeignKey();
                fKey.pktable_cat = rs.getString(1);
                fKey.pktable_schem = rs.getString(2);
                fKey.pktable_name = rs.getString(3);
                fKey.pkcolumn_name = rs.getString(4);
                fKey.fktable_cat = rs.getString(5);
                fKey.fktable_schem = rs.getString(6);
                fKey.fktable_name = rs.getString(7);
                fKey.fkcolumn_name = rs.getString(8);
                fKey.key_seq = rs.getShort(9);
                fKey.update_rule = rs.getShort(10);
                fKey.delete_rule = rs.getShort(11);
                fKey.fk_name = rs.getString(12);
                fKey.pk_name = rs.getString(13);
                fKey.deferrability = rs.getShort(14);
                vector.addElement(fKey);
            }
            fk = new ForeignKey[vector.size()];
            vector.copyInto(fk);
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return fk;
    }


    /**
     * Get the primary key information for a given table
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means that the catalog name should not be used to narrow the search;
     * @param schema a schema name; must match the schema name as it is stored in the database
     * @param table a table; must match the table name as it is stored in the database
     * @return an array of primary key instances
     */
    public static PrimaryKey[]
        getPrimaryKeys(String driver, String url, String user, String password,
                       String catalog, String schema, String table)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, delegates to the Connection overload of getPrimaryKeys and closes
        // it, ignoring any failure to close.
        Connection con = null;
        PrimaryKey[] pk = null;
        try
        {
            con = getConnection(driver, url, user, password);
            pk = getPrimaryKeys(con, catalog, schema, table);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return pk;
    }



    /**
     * Get the primary key information for a given table
     * @param con database connection
     * @param catalog a catalog name; must match the catalog name
     * as it is stored in the database; "" retrieves those without a catalog;
     * null means that the catalog name should not be used to narrow the search;
     * @param schema a schema name; must match the schema name as it is stored in the database
     * @param table a table; must match the table name as it is stored in the database
     * @return an array of primary key instances
     */
    public static PrimaryKey[]
        getPrimaryKeys(Connection con, String catalog, String schema, String table)
        throws SQLException
    {
        PrimaryKey[] pk = null;
        PrimaryKey pKey = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // The driver returns one row per primary key column, so a two-column key yields two
            // PrimaryKey records.
            rs = dbmd.getPrimaryKeys(catalog, schema, table);
            Vector vector = new Vector();
            while (rs.next())
            {
                pKey = new PrimaryKey();
                pKey.table_catalog = rs.getString(1);
                pKey.table_schema = rs.getString(2);
                pKey.table_name = rs.getString(3);
                pKey.column_name = rs.getString(4);
                // key_seq gives the column's 1-based place within the key, so callers can restore
                // column order whatever order the driver returns the rows in.
                pKey.key_seq = rs.getShort(5);
                pKey.pk_name = rs.getString(6);
                vector.addElement(pKey);
            }
            pk = new PrimaryKey[vector.size()];
            vector.copyInto(pk);
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return pk;
    }

    /**
     * Retrieve the column description for all the columns
     * in a given table
     * @param catalog A catalog name; must match the catalog name as
     * it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema A schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table A table name pattern; must match the table name
     * as it is stored in the database
     * @param columnNamePattern A column name pattern; must match the column name
     * as it is stored in the database
     */
    public static
        Column[] getColumns(String driver, String url, String user, String password,
                                  String catalog, String schema, String table, String columnNamePattern)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, delegates to the Connection overload of getColumns and closes it,
        // ignoring any failure to close.
        Connection con = null;
        Column[] columns = null;
        try
        {
            con = getConnection(driver, url, user, password);
            columns = getColumns(con, catalog, schema, table, columnNamePattern);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return columns;
    }



    /**
     * Retrieve the column description for all the columns
     * in a given table
     * @param con Database connection
     * @param catalog A catalog name; must match the catalog name as
     * it is stored in the database; "" retrieves those without a catalog;
     * null means drop catalog name from the selection criteria
     * @param schema A schema name pattern; must match the schema name
     * as it is stored in the database; "" retrieves those without a schema;
     * null means drop schema name from the selection criteria
     * @param table A table name pattern; must match the table name
     * as it is stored in the database
     * @param columnNamePattern A column name pattern; must match the column name
     * as it is stored in the database
     */
    public static
        Column[] getColumns(Connection con, String catalog, String schema, String table, String columnNamePattern)
        throws SQLException
    {
        Column[] columns = null;
        Column column = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // The table and column arguments are passed as name patterns, so the result can cover
            // several tables and columns at once.
            rs = dbmd.getColumns(catalog, schema, table, columnNamePattern);
            Vector vector = new Vector();
            while (rs.next())
            {
                column = new Column();
                column.table_cat = rs.getString(1);
                column.table_schem = rs.getString(2);
                column.table_name = rs.getString(3);
                column.column_name = rs.getString(4);
                // data_type holds the java.sql.Types code that getJavaType switches on, and
                // type_name holds the database's own type name.
                column.data_type = rs.getShort(5);
                column.type_name = rs.getString(6);
                column.column_size = rs.getInt(7);
                column.buffer_length = rs.getInt(8);
                // getInt returns 0 for SQL NULL, so a column with no reported scale reads as 0
                // decimal digits, which getJavaType then treats as an integer DECIMAL.
                column.decimal_digits = rs.getInt(9);
                column.num_prec_radix = rs.getInt(10);
                column.nullable = rs.getInt(11);
                column.remarks = rs.getString(12);
                column.column_def = rs.getString(13);
                column.sql_data_type = rs.getInt(14);
                column.sql_datetime_sub = rs.getInt(15);
                column.char_octet_length = rs.getInt(16);
                column.ordinal_position = rs.getInt(17);
                // is_nullable is the text form of nullability from column 18, while nullable above
                // is the numeric code from column 11.
                column.is_nullable = rs.getString(18);
                vector.addElement(column);
            }
            columns = new Column[vector.size()];
            vector.copyInto(columns);
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return columns;
    }



    /**
     * Retrieve a list of table names for a given database
     * @param driver database driver
     * @param url database connection URL
     * @param user database user on whose behalf the connection is being made
     * @param password user's password
     * @param schema a schema name pattern; "" retrieves those without a schema;
     * null means that the schema name should not be used to narrow the search
     * @param types a list of table types to include; null returns all types
     * @param catalog a catalog name; must match the catalog name as it is stored
     * in the database; "" retrieves those without a catalog;  null means
     * that the catalog name should not be used to narrow the search
     */

    public static Table[]
        getTables(String driver, String url, String user, String password,
                  String catalog, String schema, String namePattern, String[] types)
        throws ClassNotFoundException, SQLException
    {
        Connection con = null;
        Table[] tables = null;
        try
        {
            // Opens a connection, delegates to the Connection overload of getTables and closes it,
            // ignoring any failure to close.
            con = getConnection(driver, url, user, password);
            tables = getTables(con, catalog, schema, namePattern, types);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return tables;
    }


    /**
     * Retrieve a list of table names for a given database
     * @param con database connection
     * @param schema a schema name pattern; "" retrieves those without a schema;
     * null means that the schema name should not be used to narrow the search
     * @param types a list of table types to include; null returns all types
     * @param catalog a catalog name; must match the catalog name as it is stored
     * in the database; "" retrieves those without a catalog;  null means
     * that the catalog name should not be used to narrow the search
     */


    public static Table[]
        getTables(Connection con,
                  String catalog, String schema, String namePattern, String[] types)
        throws SQLException
    {
        Table[] tables = null;
        Table table = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // A null types array asks the driver for tables of every type; namePattern is matched
            // as a pattern, not as an exact name.
            rs = dbmd.getTables(catalog, schema, namePattern, types);
            List list = new ArrayList();
            while (rs.next())
            {
                table = new Table();
                // Only the first five metadata columns are read; any further columns the driver
                // returns are ignored.
                table.catalog = rs.getString(1);
                table.schema = rs.getString(2);
                table.name = rs.getString(3);
                table.type = rs.getString(4);
                table.remarks = rs.getString(5);
                list.add(table);
            }
            tables = new Table[list.size()];
            list.toArray(tables);
            list.clear();

        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return tables;
    }



    /**
     * Retrieve the database connection for a given database
     * @param driver java.sql.Driver
     * @param url database connection URL
     * @param user database user on whose behalf the connection is being made
     * @param password user's password
     * @returns a Java Connection
     */

    public static Connection getConnection(String driver, String url, String user, String password)
        throws ClassNotFoundException, SQLException
    {
        // Loading the driver class lets DriverManager find the driver for the URL, and throws
        // ClassNotFoundException when the class is not on the classpath.
        Class.forName(driver);
        // The caller owns the new connection; every driver/URL wrapper here closes it in its
        // finally block.
        return DriverManager.getConnection(url, user, password);
    }


    /**
     * Retrieve the schema names available in this database.
     * @param driver java.sql.Driver
     * @param url database connection URL
     * @param user database user on whose behalf the connection is being made
     * @param password user's password
     */

    public static String[] getSchemas(String driver, String url, String user, String password)
        throws ClassNotFoundException, SQLException
    {
        // Opens a connection, delegates to the Connection overload of getSchemas and closes it,
        // ignoring any failure to close.
        Connection con = null;
        String[] schemas = null;
        try
        {
            con = getConnection(driver, url, user, password);
            schemas = getSchemas(con);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return schemas;
    }


    /**
     * Retrieve the schema names available in this database.
     * @param con database connection
     */

    public static String[] getSchemas(Connection con)
        throws SQLException
    {
        String[] schemas = null;
        ResultSet rs = null;

        try
        {
            DatabaseMetaData dbmd = con.getMetaData();
            // Only the first column, the schema name, is read from each row; an empty result gives
            // a zero-length array.
            rs = dbmd.getSchemas();
            Vector vector = new Vector();
            while (rs.next())
            {
                vector.addElement(rs.getString(1));
            }
            schemas = new String[vector.size()];
            vector.copyInto(schemas);
        }
        catch (Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return schemas;
    }



    /**
     * Opens a connection, runs the column change through the Connection overload and closes it,
     * ignoring any failure to close.
     */
    public static boolean alterTable(String driver, String url, String user, String password, String table, String column, String type)
        throws ClassNotFoundException, SQLException
    {
        Connection con = null;
        boolean ok = false;
        try
        {
            con = getConnection(driver, url, user, password);
            ok = alterTable(con, table, column, type);
        }
        catch(Exception e)
        {
            System.err.println(e.toString());
            throw e;
        }
        finally
        {
            try
            {
                if (con != null)
                    con.close();
            }
            catch (SQLException ex)
            {
            }
        }

        return ok;
    }



    /**
     * Changes one column's definition with a statement built from the three strings. Table EMP,
     * column NAME and type VARCHAR2(100) give alter table EMP modify (NAME VARCHAR2(100)).
     */
    public static boolean alterTable(Connection con, String table, String column, String type)
        throws SQLException
    {
        boolean ok = false;
        Statement stmt = null;
        StringBuffer query = new StringBuffer();
        query.append("alter table ");
        query.append(table);
        query.append(" modify (");
        query.append(column);
        query.append(" ");
        query.append(type);
        query.append(")");

        try
        {
            // A plain Statement is used because the whole command is built as text and nothing is
            // bound.
            stmt = con.createStatement();
            stmt.executeUpdate(query.toString());
            // ok becomes true only after executeUpdate returns, and any failure is rethrown, so
            // the method either returns true or throws.
            ok = true;
        }
        catch (final Exception e)
        {
            System.err.println(e);
            throw e;
        }
        finally
        {
            if (stmt != null)
            {
                try
                {
                    stmt.close();
                }
                catch (final Exception e)
                {
                    System.err.println(e);
                }
            }
        }

        return ok;
    }

    /**
     * Joins underscore-separated words into lower camel case: ORDER_LINE_ITEM becomes
     * orderLineItem.
     */
    public static String getFileName(String s)
    {
        StringBuffer fName = new StringBuffer();

        // StringTokenizer skips empty tokens, so repeated, leading or trailing underscores add
        // nothing; A__B gives aB and an empty string gives an empty result.
        StringTokenizer st = new StringTokenizer(s,"_");
        if (st.hasMoreTokens())
        {
                fName.append(st.nextToken().toLowerCase());
        }

        while (st.hasMoreTokens())
        {
            String s1 = st.nextToken();
            // Tokens are never empty, so substring(0,1) always has a character to upper-case; a
            // one-letter token adds only that capital letter.
            fName.append(s1.substring(0,1).toUpperCase()).append(s1.substring(1).toLowerCase());
        }

        return fName.toString();
    }

    /**
     * Like getFileName but also capitalises the first word: ORDER_LINE_ITEM becomes OrderLineItem.
     */
    public static String getTextBoxName(String s)
    {
        StringBuffer fName = new StringBuffer();

        StringTokenizer st = new StringTokenizer(s,"_");
        while (st.hasMoreTokens())
        {
            String s1 = st.nextToken();
            fName.append(s1.substring(0,1).toUpperCase()).append(s1.substring(1).toLowerCase());
        }

        return fName.toString();
    }

    /**
     * Maps a Java type name to the suffix of the matching ResultSet getter or PreparedStatement
     * setter, so int gives Int for getInt and byte[] gives Bytes for getBytes.
     */
    public static String rsMethod(String typeName)
    {
        // A null name returns null straight away, which also covers a null result from
        // getJavaType.
        if (typeName == null)
            return null;

        String rsType = null;
        if (typeName.equals("boolean"))
            rsType = "Boolean";
        else if (typeName.equals("byte"))
            rsType = "Byte";
        else if (typeName.equals("short"))
            rsType = "Short";
        else if (typeName.equals("int"))
            rsType = "Int";
        else if (typeName.equals("long"))
            rsType = "Long";
        else if (typeName.equals("float"))
            rsType = "Float";
        else if (typeName.equals("double"))
            rsType = "Double";
        else if (typeName.equals("byte[]"))
            rsType = "Bytes";
        else if (typeName.equals("BigDecimal"))
            rsType = "BigDecimal";
        else if (typeName.equals("java.math.BigDecimal"))
            rsType = "BigDecimal";
        else if (typeName.equals("String"))
            rsType = "String";
        else if (typeName.equals("java.lang.String"))
            rsType = "String";
        else if (typeName.equals("Date"))
            rsType = "Date";
        else if (typeName.equals("java.sql.Date"))
            rsType = "Date";
        else if (typeName.equals("Time"))
            rsType = "Time";
        else if (typeName.equals("java.sql.Time"))
            rsType = "Time";
        else if (typeName.equals("Timestamp"))
            rsType = "Timestamp";
        else if (typeName.equals("java.sql.Timestamp"))
            rsType = "Timestamp";

        // Any name not listed returns null.
        return rsType;
    }

    /**
     * Picks a Java type name for a column from its java.sql.Types code; types not listed in the
     * switch return null.
     */
    public static String getJavaType(Column colInfo)
    {
        String javaType = null;

        switch (colInfo.data_type)
        {
        case Types.BIT          : javaType = "boolean"; break;
        case Types.TINYINT      : javaType = "byte"; break;
        case Types.SMALLINT     : javaType = "short"; break;
        case Types.INTEGER      : javaType = "int"; break;
        case Types.BIGINT       : javaType = "long"; break;
        case Types.REAL         : javaType = "float"; break;
        // JDBC FLOAT maps to double like DOUBLE, while REAL is the one that maps to float.
        case Types.FLOAT        : javaType = "double"; break;
        case Types.DOUBLE       : javaType = "double"; break;
        case Types.NUMERIC      : javaType = "java.math.BigDecimal"; break;
        // For DECIMAL the scale and precision decide the type: 0 digits with size 8 gives int, 0
        // digits with size 12 gives long, and 2 digits gives double.
        case Types.DECIMAL      : if (colInfo.decimal_digits == 0)
                                  {
                                      // A size below 10 means at most nine digits, whose largest
                                      // value 999,999,999 fits under the int maximum of
                                      // 2,147,483,647, while ten or more digits can exceed it.
                                      if (colInfo.column_size < 10)
                                          javaType = "int";
                                      else
                                          javaType = "long";
                                  }
                                  else
                                      javaType = "double";
                                  break;
        case Types.BINARY       : javaType = "byte[]"; break;
        case Types.VARBINARY    : javaType = "byte[]"; break;
        case Types.LONGVARBINARY: javaType = "byte[]"; break;
        case Types.CHAR         : javaType = "String"; break;
        case Types.VARCHAR      : javaType = "String"; break;
        case Types.LONGVARCHAR  : javaType = "String"; break;
        case Types.DATE         : javaType = "java.sql.Date"; break;
        case Types.TIME         : javaType = "java.sql.Time"; break;
        case Types.TIMESTAMP    : javaType = "java.sql.Timestamp"; break;
        }

        return javaType;
    }

    /**
     * JNDI name that the no-argument getConnection looks up.
     */
    static final String DEFAULT_DATA_SOURCE = "java:comp/env/jdbc/oraclePool";

}
