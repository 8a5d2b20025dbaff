package com.ibm.datatools.aqt.factories;

import com.ibm.datatools.aqt.utilities.ConnectionManager;

/**
 * The database utilities of the accelerator tools for each database product: the Informix or the
 * DB2 one, chosen for a connection profile, database or database cache through FACTORY.
 */
public class DatabaseUtilityFactory {

	public static final DatabaseFactoryProvider<DatabaseUtilityFactory> FACTORY =
			new DatabaseFactoryProvider<DatabaseUtilityFactory>(new DatabaseUtilityFactory(), new DatabaseUtilityFactory());

	private final ConnectionManager mConnectionManager = new ConnectionManager();

	/**
	 * @return the connection manager of this database product
	 */
	public ConnectionManager getConnectionManager() {
		return mConnectionManager;
	}
}
