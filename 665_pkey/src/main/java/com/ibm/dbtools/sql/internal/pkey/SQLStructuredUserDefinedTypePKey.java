/*
 * Keys a structured user-defined type by name beneath its schema's key, with the model's
 * structured type class as its type.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;

/**
 * Key of a structured type, named within its schema.
 */
public class SQLStructuredUserDefinedTypePKey extends NamedSQLPkey {

	public SQLStructuredUserDefinedTypePKey(String schemaName, String name) {
		// A null schema name gives a null parent key, since SQLSchemaPKey.factory returns null for
		// it.
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLStructuredUserDefinedTypePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLDataTypesPackage.eINSTANCE.getStructuredUserDefinedType());
	}

	public static SQLStructuredUserDefinedTypePKey factory(StructuredUserDefinedType type) {
		// Gives null for a null type; a type without a schema gets a null parent key.
		return type != null ? new SQLStructuredUserDefinedTypePKey(SQLSchemaPKey.factory(type.getSchema()), type.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "ST"; //$NON-NLS-1$
	}
}
