package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;

/**
 * Key of a column, named within the table of its parent key.
 */
public class SQLColumnPKey extends NamedSQLPkey {

	private SQLColumnPKey(PKey tablePKey, String name) {
		super(tablePKey, name, SQLTablesPackage.eINSTANCE.getColumn());
	}

	public static SQLColumnPKey factory(String schemaName, String tableName, String name) {
		return factory(SQLTablePKey.factory(schemaName, tableName), name);
	}

	public static SQLColumnPKey factory(PKey tablePKey, String name) {
		return tablePKey != null && name != null ? new SQLColumnPKey(tablePKey, name) : null;
	}

	public static SQLColumnPKey factory(Column column) {
		return column != null ? factory(SQLTablePKey.factory(column.getTable()), column.getName()) : null;
	}

	/** @return the name of the column's table */
	public String getTableName() {
		return getParentPKey() != null ? getParentPKey().getName() : null;
	}

	/** @return the same column in the table of the given key (a renamed or moved table) */
	public SQLColumnPKey reparent(SQLTablePKey tablePKey) {
		return (SQLColumnPKey) super.reparent(tablePKey);
	}

	@Override
	protected String getObjectType() {
		return "C"; //$NON-NLS-1$
	}
}
