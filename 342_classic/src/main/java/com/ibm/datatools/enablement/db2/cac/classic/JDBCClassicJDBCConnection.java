package com.ibm.datatools.enablement.db2.cac.classic;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.JDBCConnection;

/**
 * <p>
 * This class provides the implemenation of a IBM Classic JDBC Connection object
 * </p>
 * 
 */

public class JDBCClassicJDBCConnection extends JDBCConnection {

	/**
	 * Constructor for this class.
	 * 
	 * @param connectionProfile
	 *            The IConnectionProfile object that is used with this
	 *            connection.
	 * @param factory
	 *            The DriverConnectionFactory implementation that is to be used
	 *            with this connection.
	 */
	public JDBCClassicJDBCConnection(IConnectionProfile connectionProfile,
			Class factory) {
		// The profile and factory class are passed unchanged to JDBCConnection.
		super(connectionProfile, factory);
	}

	/**
	 * The driver's classes are loaded through this plug-in, which requires the driver's bundle,
	 * so the driver finds the bundles it requires in turn (its password encryption).
	 */
	@Override
	protected ClassLoader getParentClassLoader() {
		return getClass().getClassLoader();
	}

}
