/*
 * Identifies a module by the name of its owning schema and its own; DB2SchemaObjectPKey finds it
 * by name in the schema's module list, which holds PL/SQL packages too.
 */
package com.ibm.dbtools.cme.db2.internal.pkey;

import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWModule;
import com.ibm.db.models.db2.luw.LUWPackage;
import java.util.Collection;

/**
 * Key of a module (a PL/SQL package too), named within its schema.
 */
public class DB2ModulePKey extends DB2SchemaObjectPKey {

	public DB2ModulePKey(String schemaName, String name) {
		super(schemaName, name, LUWPackage.eINSTANCE.getLUWModule());
	}

	public static DB2ModulePKey factory(LUWModule object) {
		// Reads getOwningSchema rather than getSchema; null when the module or that schema is
		// null.
		return object != null && object.getOwningSchema() != null ? new DB2ModulePKey(object.getOwningSchema().getName(), object.getName()) : null;
	}

	@Override
	protected Collection<?> getObjects(DB2Schema schema) {
		return schema.getModules();
	}

	@Override
	protected String getObjectType() {
		return "MOD"; //$NON-NLS-1$
	}
}
