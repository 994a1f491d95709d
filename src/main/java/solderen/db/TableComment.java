package solderen.db;

/**
 * This class represents a table comment column, to be used by 
 * methods in DBScanner.
 *
 * ---------------- ------ ---------------------------------------------------------------------------
 * TableComment     Type   Description
 * ---------------- ------ ---------------------------------------------------------------------------
 * owner            String table owner
 * table_name       String table name
 * table_type       String table - "TABLE" or View - "VIEW"
 * comments         String table comment
 * ---------------- ------ ---------------------------------------------------------------------------
 * ---------------- ------ -------------------------------
 *
 * @see         solderen.db.Column
 * @see         solderen.db.Table
 * @see         solderen.db.Index
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.Comment
 */
public class TableComment {

	/* Instance Variable */
	public String owner;
	/**
	 * Public, unchecked fields. table_type is meant to hold "TABLE" or "VIEW", but any string is
	 * accepted.
	 */
	public String table_name;
	public String table_type;
	public String comments;
}

/* End of TableComment.java */
