/*
 * Base class for the BigSQL filter lookups; subclasses find the connection for a catalog object
 * through the registry and then ask that connection for a filter by key.
 */
package com.ibm.datatools.bigsql.connectionFilter;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;

public abstract class BigSQLConnectionFilter extends ConnectionFilterImpl implements IBigSQLConnectionFilter{

	private static final long serialVersionUID = 8157852973662513730L;

	/**
	 * Resolves through the object's catalog database, so every object in one database maps to that
	 * database's connection info.
	 */
	protected ConnectionInfo getConnectionInfo(ICatalogObject catalogObject){
		return DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(catalogObject.getCatalogDatabase());	
	}
}
