package solderen.db;

/**
 * This class represents a primary key column, to be used by methods in DBScanner.
 *
 * -----------------  ------ ----------------------------------------------------------------------
 * PrimaryKey         Type   Description
 * -----------------  ------ ----------------------------------------------------------------------
 * table_catalog      String table catalog
 * table_schema       String table schema
 * table_name         String table name
 * column_name        String column name
 * key_seq            short  column sequence number (starting with 1)
 * pk_name            String primary key name
 * -----------------  ------ ----------------------------------------------------------------------
 *
 * @see         java.sql.DatabaseMetaData#getPrimaryKeys
 * @see         solderen.db.Column
 * @see         solderen.db.Table
 * @see         solderen.db.Index
 * @see         solderen.db.Comment
 * @see         solderen.db.TableComment
 */
public class PrimaryKey {
	
	/* Instance Variable */
	public String table_catalog;
	public String table_schema;
	public String table_name;
	public String column_name;
	/**
	 * Starts at 1; rows sharing pk_name with ascending key_seq give the column order of a
	 * composite key.
	 */
	public short  key_seq;
	/**
	 * Public, unchecked fields. Strings are null and key_seq is 0 until set.
	 */
	public String pk_name;
}

/* End of PrimaryKey.java */
