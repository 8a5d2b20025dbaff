package com.ibm.dbtools.cme.changemgr;

import com.ibm.dbtools.changecmd.Activator;
import com.ibm.dbtools.changecmd.internal.ConnectionService;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Hands out the change managers of database products and versions, and the connections
 * changes are made on.
 */
public class ChangeServices {

	private static final Map<String, ChangeManager> managers = new HashMap<String, ChangeManager>();

	/** @return the change manager of the product and version, null if the data tools do not define them */
	public static synchronized ChangeManager getChangeManager(String product, String version) {
		String key = product + "/" + version; //$NON-NLS-1$
		if (!managers.containsKey(key)) {
			managers.put(key, ChangeManager.create(product, version));
		}
		return managers.get(key);
	}

	/** @return the change manager of the default product and version */
	public static ChangeManager getChangeManager() {
		return getChangeManager(Activator.DEFAULT_DATABASE_PRODUCT, Activator.DEFAULT_DATABASE_VERSION);
	}

	public static ConnectionInfo getConnectionInfo(String name) {
		return ConnectionService.getConnectionInfo(name);
	}

	public static ConnectionInfo[] getAllNamedConnectionInfo() {
		return ConnectionService.getAllNamedConnectionInfo();
	}
}
