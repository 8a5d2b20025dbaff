/*
 * Keys any table, persistent or view, by name beneath its schema's key. The general table class is
 * its type, so a view is matched as well.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Key of a table (of any kind: persistent, view, alias ...), named within its schema.
 */
public class SQLTablePKey extends NamedSQLPkey {

	public SQLTablePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLTablePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLTablesPackage.eINSTANCE.getTable());
	}

	public static SQLTablePKey factory(String schemaName, String name) {
		// Unlike the constructor, this gives null for a null table name; a null schema name still
		// yields a key, one without a parent.
		return name != null ? new SQLTablePKey(schemaName, name) : null;
	}

	public static SQLTablePKey factory(Table table) {
		return table != null ? new SQLTablePKey(SQLSchemaPKey.factory(table.getSchema()), table.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "T"; //$NON-NLS-1$
	}
}
