package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.ChildOfDatabase;

import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;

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

	/** The database's schema of this name, or its catalogs' (a Derby database holds its schemas in its catalog). */
	@Override
	public EObject find(Database database) {
		EObject schema = super.find(database);
		if (schema == null && database != null) {
			for (Object catalog : database.getCatalogs()) {
				schema = findChild((Catalog) catalog, SQLSchemaPackage.eINSTANCE.getSchema(), getName());
				if (schema != null) {
					break;
				}
			}
		}
		return schema;
	}

	@Override
	protected String getObjectType() {
		return "S"; //$NON-NLS-1$
	}
}
