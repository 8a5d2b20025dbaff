/*
 * Keys a sequence by its name beneath its schema's key; both the string constructor and the
 * factory derive that schema key through SQLSchemaPKey.factory.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * Key of a sequence, named within its schema.
 */
public class SQLSequencePKey extends NamedSQLPkey {

	public SQLSequencePKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLSequencePKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLSchemaPackage.eINSTANCE.getSequence());
	}

	public static SQLSequencePKey factory(Sequence sequence) {
		// A sequence without a schema gets a null parent key.
		return sequence != null ? new SQLSequencePKey(SQLSchemaPKey.factory(sequence.getSchema()), sequence.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "SQ"; //$NON-NLS-1$
	}
}
