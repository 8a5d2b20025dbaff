/*
 * Holds one dependency of an SQL statement as mutable fields, filled in through the constructor or
 * the setters. The dependency kind starts as Table, and the privacy information is an untyped
 * object that stays null until set. toString joins the names with dots and leaves the column off
 * when it is null.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

/**
 * A database object an SQL statement depends on: schema, table (or procedure) and column, with
 * the kind of dependency and the column's privacy information when known.
 */
public class ColumnInfo {

	public enum DependencyType {
		Table, StoredProcedure
	}

	private String schemaName;
	private String tableName;
	private String columnName;
	/**
	 * Table unless set, whichever constructor was used.
	 */
	private DependencyType dependencyType = DependencyType.Table;
	private Object privacyInfo;

	public ColumnInfo() {
	}

	public ColumnInfo(String schemaName, String tableName, String columnName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.columnName = columnName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public void setSchemaName(String schemaName) {
		this.schemaName = schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public DependencyType getDependencyType() {
		return dependencyType;
	}

	public void setDependencyType(DependencyType dependencyType) {
		this.dependencyType = dependencyType;
	}

	public Object getPrivacyInfo() {
		return privacyInfo;
	}

	public void setPrivacyInfo(Object privacyInfo) {
		this.privacyInfo = privacyInfo;
	}

	public String toString() {
		// E.g. ("S","T",null) gives "S.T" and ("S","T","C") gives "S.T.C"; a null schema or table
		// prints as "null".
		return schemaName + "." + tableName + (columnName == null ? "" : "." + columnName);
	}
}
