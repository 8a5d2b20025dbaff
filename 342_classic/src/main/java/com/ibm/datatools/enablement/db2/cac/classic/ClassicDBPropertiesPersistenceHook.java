package com.ibm.datatools.enablement.db2.cac.classic;

import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCPasswordPropertyPersistenceHook;

/**
 * <p>
 * This class provides a password persistence hook for Classic JDBC connection
 * profiles.
 * </p>
 * 
 */

public class ClassicDBPropertiesPersistenceHook extends
		JDBCPasswordPropertyPersistenceHook {

	/**
	 * Returns the ID of the Classic connection profile properties page. The string must match that
	 * page's ID character for character.
	 */
	@Override
	public String getConnectionPropertiesPageID() {
		return "com.ibm.datatools.enablement.db2.cac.classic.profileProperties";
	}
}
