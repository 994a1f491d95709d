/*
 * Holds one row of foreign-key metadata in public fields and has no behaviour of its own. Each
 * field mirrors the column of the same name in the result of DatabaseMetaData.getImportedKeys or
 * getExportedKeys. A key over several columns therefore spreads over several objects that share
 * fk_name and differ in key_seq.
 */
package solderen.db;

/**
 * This class represents a foreign key column, to be used by methods in DBScanner.
 *
 * -----------------  ------ ----------------------------------------------------------------------
 * ForeignKey         Type   Description
 * -----------------  ------ ----------------------------------------------------------------------
 * pktable_cat        String primary key table catalog
 * pktable_schem      String primary key table schema
 * pktable_name       String primary key table name
 * pkcolumn_name      String primary key column name
 * fktable_cat        String foreign key table catalog
 * fktable_schem      String foreign key table schema
 * fktable_name       String foreign key table name
 * fkcolumn_name      String foreign key column name
 * key_seq            short  sequence number within the foreign key (starting with 1)
 * update_rule        short  what happens to the foreign key when the primary key is updated
 * delete_rule        short  what happens to the foreign key when the primary key is deleted
 * fk_name            String foreign key name
 * pk_name            String primary key name
 * deferrability      short  can the evaluation of the constraint be deferred until commit
 * -----------------  ------ ----------------------------------------------------------------------
 *
 * @see         java.sql.DatabaseMetaData#getImportedKeys
 * @see         java.sql.DatabaseMetaData#getExportedKeys
 * @see         solderen.db.PrimaryKey
 * @see         solderen.db.Column
 * @see         solderen.db.Table
 * @see         solderen.db.Index
 */
public class ForeignKey {

	/* Instance Variable */
	public String pktable_cat;
	/**
	 * Like the catalog fields, the schema fields may hold null when the driver reports none, as
	 * JDBC allows for these columns.
	 */
	public String pktable_schem;
	public String pktable_name;
	public String pkcolumn_name;
	public String fktable_cat;
	public String fktable_schem;
	public String fktable_name;
	public String fkcolumn_name;
	/**
	 * Counts from 1 within one key, so a single-column key, such as the emp-to-dept key in the
	 * tests, only ever has 1 here.
	 */
	public short  key_seq;
	/**
	 * Holds one of the DatabaseMetaData.importedKey... rule constants; H2 reports
	 * importedKeyRestrict when no ON UPDATE or ON DELETE clause was given.
	 */
	public short  update_rule;
	public short  delete_rule;
	public String fk_name;
	public String pk_name;
	/**
	 * One of DatabaseMetaData.importedKeyInitiallyDeferred, importedKeyInitiallyImmediate or
	 * importedKeyNotDeferrable.
	 */
	public short  deferrability;
}

/* End of ForeignKey.java */
