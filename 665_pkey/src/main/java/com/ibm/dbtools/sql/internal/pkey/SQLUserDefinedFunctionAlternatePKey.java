package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;

/**
 * Key of a function by its name alone (not its specific name), as a parsed statement gives it, named within its schema.
 */
public class SQLUserDefinedFunctionAlternatePKey extends NamedSQLPkey {

	public SQLUserDefinedFunctionAlternatePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLUserDefinedFunctionAlternatePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLRoutinesPackage.eINSTANCE.getUserDefinedFunction());
	}

	@Override
	protected String getObjectType() {
		return "FA"; //$NON-NLS-1$
	}
}
