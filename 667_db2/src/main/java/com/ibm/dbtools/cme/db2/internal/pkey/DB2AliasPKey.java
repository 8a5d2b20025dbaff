/*
 * Identifies an alias by its schema's name and its own, with DB2Alias as its kind; finding it is
 * left to NamedSQLPkey.
 */
package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2Alias;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.dbtools.sql.internal.pkey.NamedSQLPkey;
import com.ibm.dbtools.sql.internal.pkey.SQLSchemaPKey;

/**
 * Key of an alias, named within its schema (among its tables).
 */
public class DB2AliasPKey extends NamedSQLPkey {

	public DB2AliasPKey(String schemaName, String name) {
		super(SQLSchemaPKey.factory(schemaName), name, DB2ModelPackage.eINSTANCE.getDB2Alias());
	}

	public static DB2AliasPKey factory(DB2Alias alias) {
		// Null when the alias or its schema is null, so an alias not yet in a schema gets no key.
		return alias != null && alias.getSchema() != null ? new DB2AliasPKey(alias.getSchema().getName(), alias.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "AL"; //$NON-NLS-1$
	}
}
