package solderen.db;

/**
 * This class represents a table column, to be used by methods in DBScanner.
 *
 * ------------ ------ ----------------------------------------------------------------------------
 * Table        Type   Description
 * ------------ ------ ----------------------------------------------------------------------------
 * catalog      String table catalog (null)
 * schema       String table schema  (user.name)
 * name         String table name
 * type         String table type
 * remarks      String table memo
 * ------------ ------ ----------------------------------------------------------------------------
 *
 * @see         java.sql.DatabaseMetaData#getTables
 * @see         solderen.db.Column
 * @see         solderen.db.Index
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.Comment
 * @see         solderen.db.TableComment
 */
public class Table {
	
	/* Instance Variable */
	public String catalog;
	/**
	 * Public, unchecked fields with no constructor logic. All start as null until a caller assigns
	 * them.
	 */
	public String schema;
	public String name;
	public String type;
	public String remarks;
}

/* End of Table.java */
