/*
 * Identifies a table space by its name alone, with no parent key; LUWDatabaseObjectPKey finds it
 * by name in the LUW database's table space list.
 */
package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.Collection;

/**
 * Key of a table space, named within the database.
 */
public class LUWTableSpaceAlternatePKey extends LUWDatabaseObjectPKey {

	public LUWTableSpaceAlternatePKey(String name) {
		super(name, LUWPackage.eINSTANCE.getLUWTableSpace());
	}

	public static LUWTableSpaceAlternatePKey factory(LUWTableSpace object) {
		// Only a null table space gives a null key; its name is taken as it is.
		return object != null ? new LUWTableSpaceAlternatePKey(object.getName()) : null;
	}

	@Override
	protected Collection<?> getObjects(LUWDatabase database) {
		return database.getTablespaces();
	}

	@Override
	protected String getObjectType() {
		return "TS"; //$NON-NLS-1$
	}
}
