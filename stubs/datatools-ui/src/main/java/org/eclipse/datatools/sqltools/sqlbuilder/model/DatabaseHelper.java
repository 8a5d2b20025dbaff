// Stands in for the data tools SQL builder's DatabaseHelper (sqltools.sqlbuilder): the schemas and tables of a
// database model (its own schemas and those of its catalogs).
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class DatabaseHelper {

	public static List getSchemaList(Database database) {
		List schemas = new ArrayList(database.getSchemas());
		for (Object catalog : database.getCatalogs()) {
			schemas.addAll(((Catalog) catalog).getSchemas());
		}
		return schemas;
	}

	public static List getTableList(Database database) {
		List tables = new ArrayList();
		for (Object schema : getSchemaList(database)) {
			tables.addAll(((Schema) schema).getTables());
		}
		return tables;
	}
}
