/*
 * Keys of indexes parented by a schema key, built from names or from a model index.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;

/**
 * Key of an index, named within its schema.
 */
public class SQLIndexPKey extends NamedSQLPkey {

	public SQLIndexPKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLIndexPKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLConstraintsPackage.eINSTANCE.getIndex());
	}

	public static SQLIndexPKey factory(String schemaName, String name) {
		// A null index name gives no key; the schema name is handed on as it is.
		return name != null ? new SQLIndexPKey(schemaName, name) : null;
	}

	public static SQLIndexPKey factory(Index index) {
		// The parent comes from the index's schema, not from its table.
		return index != null ? new SQLIndexPKey(SQLSchemaPKey.factory(index.getSchema()), index.getName()) : null;
	}

	/**
	 * Since equals also compares classes, this key never equals an alternate index key of the same
	 * names, whose code is IA.
	 */
	@Override
	protected String getObjectType() {
		return "I"; //$NON-NLS-1$
	}
}
