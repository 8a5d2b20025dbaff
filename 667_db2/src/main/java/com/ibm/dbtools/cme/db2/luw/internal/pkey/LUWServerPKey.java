/*
 * Identifies a federated server by its name alone; LUWDatabaseObjectPKey finds it by name in the
 * LUW database's server list.
 */
package com.ibm.dbtools.cme.db2.luw.internal.pkey;

import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;

import java.util.Collection;

/**
 * Key of a federated server, named within the database.
 */
public class LUWServerPKey extends LUWDatabaseObjectPKey {

	public LUWServerPKey(String name) {
		super(name, LUWPackage.eINSTANCE.getLUWServer());
	}

	public static LUWServerPKey factory(LUWServer object) {
		// No schema is needed, so only a null server gives a null key.
		return object != null ? new LUWServerPKey(object.getName()) : null;
	}

	@Override
	protected Collection<?> getObjects(LUWDatabase database) {
		return database.getServers();
	}

	@Override
	protected String getObjectType() {
		return "SRV"; //$NON-NLS-1$
	}
}
