package solderen.db;

/**
 * This class represents a comment column, to be used by methods in DBScanner.
 *
 * ---------------  ------ ---------------------------------------------------------------------------
 * Comment          Type   Description
 * ---------------  ------ ---------------------------------------------------------------------------
 * owner            String table owner
 * table_name       String table name
 * column_name      String column name
 * comments         String column comment
 * ---------------  ------ ---------------------------------------------------------------------------
 *
 * @see         solderen.db.Column
 * @see         solderen.db.Table
 * @see         solderen.db.Index
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.TableComment
 */
public class Comment {
    /* Instance Variable */
    public String owner;
    /**
     * Plain holder with public, unchecked fields. Each one is null until a caller fills it.
     */
    public String table_name;
    public String column_name;
    public String comments;
}

/* End of Comment.java */
