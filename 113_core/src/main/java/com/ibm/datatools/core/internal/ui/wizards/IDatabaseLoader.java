package com.ibm.datatools.core.internal.ui.wizards;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;

/**
 * Interface for loading the databases of a connection.
 */
public interface IDatabaseLoader {

	/**
	 * Get the databases associated with the specified connection.
	 * 
	 * @param connection the connection to load the databases from
	 * @return an EList of Database
	 */
	EList getDatabases(ConnectionInfo connection);

}
