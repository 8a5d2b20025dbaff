/*
 * Holds one table to convert to column organization. The schema and table name are fixed at
 * construction. Three table space names, for regular data, indexes and large objects, can each be
 * changed later through a setter.
 */
package com.ibm.datatools.administrator.integration.taskassistant;

/**
 * A table to convert to column organization and the table spaces its converted data, indexes and
 * large objects go to (edited in the task assistant's table).
 */
public class LUWConvertTableColumnOrganizationInfo {

	/**
	 * Schema and table name identify the table and have no setters.
	 */
	private final String schemaName;
	private final String tableName;
	/**
	 * Table space names are kept as given, null included; nothing here checks them.
	 */
	private String regularTablespaceName;
	private String indexTablespaceName;
	private String lobTablespaceName;

	public LUWConvertTableColumnOrganizationInfo(String schemaName, String tableName, String regularTablespaceName,
			String indexTablespaceName, String lobTablespaceName) {
		this.schemaName = schemaName;
		this.tableName = tableName;
		this.regularTablespaceName = regularTablespaceName;
		this.indexTablespaceName = indexTablespaceName;
		this.lobTablespaceName = lobTablespaceName;
	}

	public String getSchemaName() {
		return schemaName;
	}

	public String getTableName() {
		return tableName;
	}

	public String getRegularTablespaceName() {
		return regularTablespaceName;
	}

	public void setRegularTablespaceName(String regularTablespaceName) {
		this.regularTablespaceName = regularTablespaceName;
	}

	public String getIndexTablespaceName() {
		return indexTablespaceName;
	}

	public void setIndexTablespaceName(String indexTablespaceName) {
		this.indexTablespaceName = indexTablespaceName;
	}

	public String getLobTablespaceName() {
		return lobTablespaceName;
	}

	public void setLobTablespaceName(String lobTablespaceName) {
		this.lobTablespaceName = lobTablespaceName;
	}
}
