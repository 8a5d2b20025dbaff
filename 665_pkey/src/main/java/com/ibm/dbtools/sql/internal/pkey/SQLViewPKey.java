/*
 * Keys a view by name beneath its schema's key, with the view class as its type. Unlike a table
 * key, it does not match a persistent table of the same name.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * Key of a view, named within its schema.
 */
public class SQLViewPKey extends NamedSQLPkey {

	public SQLViewPKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLViewPKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLTablesPackage.eINSTANCE.getViewTable());
	}

	public static SQLViewPKey factory(ViewTable view) {
		return view != null ? new SQLViewPKey(SQLSchemaPKey.factory(view.getSchema()), view.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "V"; //$NON-NLS-1$
	}
}
