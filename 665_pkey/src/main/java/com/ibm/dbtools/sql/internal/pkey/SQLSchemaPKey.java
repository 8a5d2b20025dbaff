package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.ChildOfDatabase;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * Key of a schema, named within the database.
 */
public class SQLSchemaPKey extends NamedSQLPkey implements ChildOfDatabase {

	private SQLSchemaPKey(String name) {
		super(null, name, SQLSchemaPackage.eINSTANCE.getSchema());
	}

	public static SQLSchemaPKey factory(Schema schema) {
		return schema != null ? factory(schema.getName()) : null;
	}

	public static SQLSchemaPKey factory(String name) {
		return name != null ? new SQLSchemaPKey(name) : null;
	}

	@Override
	protected String getObjectType() {
		return "S"; //$NON-NLS-1$
	}
}
