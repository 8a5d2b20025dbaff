package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of an index made from its names alone (as a parsed statement gives them), named within its schema.
 */
public class SQLIndexAlternatePKey extends NamedSQLPkey {

	public SQLIndexAlternatePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLIndexAlternatePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLConstraintsPackage.eINSTANCE.getIndex());
	}

	@Override
	protected String getObjectType() {
		return "IA"; //$NON-NLS-1$
	}
}
