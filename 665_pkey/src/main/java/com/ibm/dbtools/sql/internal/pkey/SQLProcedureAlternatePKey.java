package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;

/**
 * Key of a procedure by its name alone (not its specific name), as a parsed statement gives it, named within its schema.
 */
public class SQLProcedureAlternatePKey extends NamedSQLPkey {

	public SQLProcedureAlternatePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLProcedureAlternatePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLRoutinesPackage.eINSTANCE.getProcedure());
	}

	@Override
	protected String getObjectType() {
		return "PA"; //$NON-NLS-1$
	}
}
