/*
 * A plain mutable holder for one DEPTAB row. The key starts at 0 and the strings start as null
 * until the setters fill them; nothing here checks the values.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

/**
 * A row of DEPTAB: a table (and column) a statement depends on.
 */
public class Deptab {

	private int stmt_key;
	private String schemaname;
	private String tablename;
	private String columnname;

	public int getStmt_key() {
		return stmt_key;
	}

	public void setStmt_key(int stmt_key) {
		this.stmt_key = stmt_key;
	}

	public String getSchemaname() {
		return schemaname;
	}

	public void setSchemaname(String schemaname) {
		this.schemaname = schemaname;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getColumnname() {
		return columnname;
	}

	public void setColumnname(String columnname) {
		this.columnname = columnname;
	}
}
