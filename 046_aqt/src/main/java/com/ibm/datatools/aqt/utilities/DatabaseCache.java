package com.ibm.datatools.aqt.utilities;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * The database objects of one connection as the data tools platform's SQL model holds them: its
 * schemas and their tables, looked up by name.
 */
public class DatabaseCache {

	private final Database database;

	public DatabaseCache(Database database) {
		this.database = database;
	}

	public Database getDatabase() {
		return database;
	}

	public Schema getSchemaWithName(String schemaName) {
		if (database == null) {
			return null;
		}
		for (Iterator<?> i = database.getSchemas().iterator(); i.hasNext();) {
			Schema schema = (Schema) i.next();
			if (schema.getName().equals(schemaName)) {
				return schema;
			}
		}
		return null;
	}

	public BaseTable getTableWithName(String schemaName, String tableName) {
		Schema schema = getSchemaWithName(schemaName);
		if (schema == null) {
			return null;
		}
		for (Iterator<?> i = schema.getTables().iterator(); i.hasNext();) {
			Object table = i.next();
			if (table instanceof BaseTable && ((BaseTable) table).getName().equals(tableName)) {
				return (BaseTable) table;
			}
		}
		return null;
	}
}
