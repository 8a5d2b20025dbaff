/*
 * Keys of distinct user defined types, built from a schema name and a type name or from a model
 * type; the parent is the schema key, so find first looks up the schema, then a distinct type of
 * that name among the schema's lists, and the string form ends in .DT(name).
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;

/**
 * Key of a distinct type, named within its schema.
 */
public class SQLDistinctUserDefinedTypePKey extends NamedSQLPkey {

	public SQLDistinctUserDefinedTypePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLDistinctUserDefinedTypePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLDataTypesPackage.eINSTANCE.getDistinctUserDefinedType());
	}

	public static SQLDistinctUserDefinedTypePKey factory(DistinctUserDefinedType type) {
		return type != null ? new SQLDistinctUserDefinedTypePKey(SQLSchemaPKey.factory(type.getSchema()), type.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "DT"; //$NON-NLS-1$
	}
}
