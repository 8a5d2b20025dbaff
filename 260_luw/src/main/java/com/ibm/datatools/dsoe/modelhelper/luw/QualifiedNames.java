/*
 * An immutable holder of the three name parts, set once in the constructor and only read
 * afterwards. No part is checked for null, so a getter may return null.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

/**
 * A column's fully qualified name: schema, table and column.
 */
public class QualifiedNames {

	private final String schemaName;
	private final String tableName;
	private final String columnName;

	public QualifiedNames(String schemaName, String tableName, String columnName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.columnName = columnName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getColumnName() {
		return columnName;
	}
}
