package com.ibm.db.parsers.sql.query.postparse;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Resolves the table references of a parsed query against a database model (the served resolver,
 * under this name).
 */
public class TableReferenceResolver extends org.eclipse.datatools.sqltools.parsers.sql.query.postparse.TableReferenceResolver {

	public TableReferenceResolver() {
		super();
	}

	public TableReferenceResolver(Database database, String defaultSchemaName) {
		super(database, defaultSchemaName);
	}
}
