/*
 * Keys a trigger by its name beneath its schema's key rather than its table's; factory2 builds
 * that key from the trigger itself.
 */
package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * Key of a trigger, named within its schema.
 */
public class SQLTriggerPKey extends NamedSQLPkey {

	public SQLTriggerPKey(String schemaName, String name) {
		this(SQLSchemaPKey.factory(schemaName), name);
	}

	protected SQLTriggerPKey(PKey schemaPKey, String name) {
		super(schemaPKey, name, SQLTablesPackage.eINSTANCE.getTrigger());
	}

	public static SQLTriggerPKey factory2(Trigger trigger) {
		// Gives null for a null trigger; a trigger without a schema gets a null parent key.
		return trigger != null ? new SQLTriggerPKey(SQLSchemaPKey.factory(trigger.getSchema()), trigger.getName()) : null;
	}

	@Override
	protected String getObjectType() {
		return "TR"; //$NON-NLS-1$
	}
}
