package solderen.db;

/**
 * This class represents a index column, to be used by methods in DBScanner.
 *
 * ---------------- ------ -----------------------------------------------------------------------
 * Index            Type   Description
 * ---------------- ------ -----------------------------------------------------------------------
 * table_cat        String table catalog
 * table_schem      String table schema
 * table_name       String table name
 * non_unique       boolean can index values be non-unique false = false
 * index_qualifier  String index Catalog nil = table {EMPTY string} use statistics
 * index_name       String index name. NULL = statistics
 * type             short  index type
 * ordinal_position short  column sequence / use TYPE statistics
 * column_name      String column name NULL = statistics
 * asc_or_desc      String column sorting order
 * cardinality      int    NUMBER OF ROWS  INDEX unique key number / TABLE number of records
 * pages            int    NUMBER OF PAGES INDEX nunique key number / TABLE number of pages
 * filter_condition String Unique Rows filtering condition No = NULL
 * ---------------- ------ -----------------------------------------------------------------------
 *
 * @see         java.sql.DatabaseMetaData#getIndexInfo
 * @see         solderen.db.Column
 * @see         solderen.db.Table
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.Comment
 * @see         solderen.db.TableComment
 */
public class Index {
    /* Instance Variable */
    public String table_cat;
    public String table_schem;
    public String table_name;
    /**
     * true means duplicate values are allowed in the index.
     */
    public boolean       non_unique; // 중복 허용 여부
    public String index_qualifier; // 인덱스 카달로그
    public String index_name;
    public short         type;
    /**
     * Short, like type. Position of column_name within the index.
     */
    public short         ordinal_position;
    public String column_name;
    public String asc_or_desc;
    /**
     * Primitive ints cannot hold null, so an absent cardinality or pages value reads as 0.
     */
    public int           cardinality;
    public int           pages;
    /**
     * The String fields, including this one, stay null until set. None of the fields are checked.
     */
    public String filter_condition;

}
/* End of Index.java */
