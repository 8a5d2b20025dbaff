package com.ibm.datatools.db2.databasepackage.bind;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

/** The JDBC driver of a connection profile. */
public class DriverUtilities {

	private static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$

	private DriverUtilities() {
	}

	/** The class path (its jars, separated as the driver definition lists them) of the profile's driver; null where the profile names no known driver. */
	public static String getDriverPath(IConnectionProfile profile) {
		String id = profile.getBaseProperties().getProperty(DRIVER_DEFINITION_ID);
		DriverInstance driver = id == null ? null : DriverManager.getInstance().getDriverInstanceByID(id);
		return driver == null ? null : driver.getJarList();
	}
}
