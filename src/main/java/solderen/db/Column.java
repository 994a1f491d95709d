package solderen.db;

/**
 * This class represents a table column, to be used by methods in DBScanner.
 * <P>
 * -------------  ------ ---------------------------------------------------------------------------
 * Column         Type   Description
 * -------------  ------ ---------------------------------------------------------------------------
 * table_cat      String argument of getColumns() => DriverManager.getConnection(CATALOG, ...)
 * table_schem    String argument of getColumns() => user.name
 * table_name     String argument of getColumns()
 * column_name    String column name
 * data_type      short  SQL type from Types
 * type_name      String SQL type name
 * column_size    int
 * buffer_length  int    byte length of data (get)
 * decimal_digits int    digits to right decimal points
 * num_prec_radix int    number of decimal/berberry
 * nullable       int    0 - NULL not allowed
 *                       1 - NULL is allowed
 *                       2 - IS_NULLABLE is unclear
 * remarks        String column comment
 * column_def     String column default values number
 * sql_data_type  int    the data type
 * sql_datetime_sub int  date-time reflection
 * char_octet_length int no use
 * ordinal_position int  index value beginning with 1
 * is_nullable    String "NO"  - must not include "NOT NULL" columns
 *                       "YES" - be sure to include "NULL" or be empty
 *                       ""    - do not know nativedriver
 * -------------  ------ ---------------------------------------------------------------------------
 * ------------- ----------------------------------------------------------------------------
 * 
 * @see         java.sql.DatabaseMetaData#getColumns
 * @see         solderen.db.Table
 * @see         solderen.db.Index
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.Comment
 * @see         solderen.db.TableComment
 */
public class Column {
	
	/* Instance Variable */
    public String table_cat;
    public String table_schem;
    public String table_name;
    public String column_name;
    /**
     * Holds a java.sql.Types code; Excel.insert tests it for 93 to bind a Timestamp instead of a
     * String.
     */
    public short  data_type;
    public String type_name;
    public int    column_size;
    public int    buffer_length;
    public int    decimal_digits;
    public int    num_prec_radix;
    /**
     * Primitive int: holds 0, 1 or 2 as listed above, and is 0 until set.
     */
    public int    nullable;
    public String remarks;
    public String column_def;
    public int    sql_data_type;
    public int    sql_datetime_sub;
    public int    char_octet_length;
    /**
     * Starts at 1, so the first column is 1, not 0.
     */
    public int    ordinal_position;
    /**
     * Text counterpart of nullable. Unlike the int fields, it stays null until set.
     */
    public String is_nullable;
}

/* End of Column.java */
