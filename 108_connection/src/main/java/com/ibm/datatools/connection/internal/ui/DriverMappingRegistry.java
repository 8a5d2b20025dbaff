package com.ibm.datatools.connection.internal.ui;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;
import com.ibm.datatools.connection.URLGeneratorRegistry;

import java.util.Hashtable;
import java.util.Map;

/**
 * The connection profile kind of a database vendor (as connection configurations name it: "DB2 UDB",
 * "DB2 UDB zSeries", "Informix" ...) and the URL generator of a driver template.
 */
public final class DriverMappingRegistry {
	private static final String GENERIC_CONNECTION_PROFILE_ID = "org.eclipse.datatools.connectivity.db.generic.connectionProfile"; //$NON-NLS-1$

	private static DriverMappingRegistry instance;

	private final Map<String, String> profileIdByVendor = new Hashtable<String, String>();

	public static synchronized DriverMappingRegistry getInstance() {
		if (instance == null) {
			instance = new DriverMappingRegistry();
		}
		return instance;
	}

	private DriverMappingRegistry() {
		profileIdByVendor.put("DB2 UDB", "org.eclipse.datatools.enablement.ibm.db2.luw.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("DB2 UDB iSeries", "org.eclipse.datatools.enablement.ibm.db2.iseries.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("DB2 UDB zSeries", "org.eclipse.datatools.enablement.ibm.db2.zseries.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("Informix", "org.eclipse.datatools.enablement.ibm.informix.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("Oracle", "org.eclipse.datatools.enablement.oracle.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("SQL Server", "org.eclipse.datatools.enablement.msft.sqlserver.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
		profileIdByVendor.put("Derby", "org.eclipse.datatools.connectivity.db.derby.embedded.connectionProfile"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** @return the connection profile kind for the vendor (the generic JDBC one for another vendor) */
	public String getConnectionProfileID(String vendor) {
		String id = vendor == null ? null : profileIdByVendor.get(vendor);
		return id == null ? GENERIC_CONNECTION_PROFILE_ID : id;
	}

	/** @return the URL generator registered for the driver template, or null */
	public IDatabaseConnectionURLGenerator getDatabaseConnectionURLGenerator(String driverTemplateID) {
		return driverTemplateID == null ? null : URLGeneratorRegistry.getInstance().getDatabaseConnectionURLGenerator(driverTemplateID);
	}
}
