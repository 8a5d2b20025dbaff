/*
 * Holds descriptive data about one result field. The field can be a plain name with a type code, a
 * name with a column data type, a qualified table column, or an expression with an alias. Each
 * constructor sets only its own subset of fields and leaves the rest null, zero or false. The
 * getters return the stored values unchanged.
 */
package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

public class FieldInfo {
	
	
	public FieldInfo(String name, int typeCode) {
		this.name = name;
		this.typeCode = typeCode;
	}

	public FieldInfo(
			String name,
			int typeCode,
			DataType dataType) {
		this.name = name;
		this.typeCode = typeCode;
		this.columnDataType = dataType;
	}
	
	/**
	 * Describes a table column. columnName becomes the name, and schema, table, both aliases,
	 * ordinal and key flag are kept, while the column data type stays null.
	 */
	public FieldInfo(
			String tabelSchemaName,
			int ordinal,
			String tableName,
			String tableAlias,
			String columnName,
			String columnAlias,
			int typeCode,
			boolean isKey) {
		this.name = columnName;
		this.ordinal = ordinal;
		this.typeCode = typeCode;
		this.schemaName = tabelSchemaName;
		this.tableName = tableName;
		this.tableAlias = tableAlias;
		this.columnAlias = columnAlias;
		this.isKey = isKey;
	}
	
	/**
	 * Describes a computed expression. The expression text is stored as the name and the alias as
	 * the column alias, so the type code stays 0 and the table fields stay null.
	 */
	public FieldInfo(String exp, String alias, int ordinal, boolean expr) {
		this.name = exp;
		this.ordinal = ordinal;
		this.columnAlias = alias;
		this.isExpr = expr;
	}
	
	

	private String name;

	/**
	 * Returns the ordinal, which only the column and expression constructors set; in every other
	 * case it is 0.
	 */
	public int getIndex() {
		return ordinal;
	}

	private int ordinal;
	private int typeCode;

	private String schemaName;

	private String tableName;

	private String tableAlias;

	private String columnAlias;

	private boolean isExpr = false;

	private boolean isKey = false;

	private DataType columnDataType;

	public String getName() {
		return name;
	}



	public String getSchema() {
		return schemaName;
	}

	/**
	 * @return Returns the table.
	 */
	public String getTable() {
		return tableName;
	}

	
	public String getTableAlias() {
		return this.tableAlias;
	}
	
	public String getAlias() {
		return this.tableAlias;
	}

	/**
	 * @return Returns the typeCode.
	 */
	public int getType() {
		return typeCode;
	}
	
	public boolean isExpression() {
		return isExpr;
	}
	
	public boolean isKey() {
		return isKey;
	}
	
	public DataType getColumnDataType() {
		return this.columnDataType;
	}
	
	public String getColumnAlias() {
		return this.columnAlias;
	}
}
