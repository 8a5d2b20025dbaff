// Stand-in for com.ibm.db2pm.server.base.plugin.OPMPluginUtilities of the product maker's performance monitor
// libraries: the monitor's plug-in implementations by interface and database type. The z/OS monitoring server that the
// connection plug-ins reach is not here: the connection plug-in factory's plug-ins answer that they cannot connect.
package com.ibm.db2pm.server.base.plugin;

import com.ibm.db2pm.server.base.plugin.definitions.IConnectionPlugin;
import com.ibm.db2pm.server.base.plugin.definitions.IConnectionPluginFactory;
import com.ibm.db2pm.server.connection.ConnectionException;

public final class OPMPluginUtilities {

	private OPMPluginUtilities() {
	}

	/** The implementation of the plug-in interface for the database type, or null where there is none. */
	public static Object getOPMPluginImplementation(Class<?> pluginInterface, Object databaseType) {
		if (pluginInterface != IConnectionPluginFactory.class) {
			return null;
		}
		return new IConnectionPluginFactory() {
			public MonitoredDatabase createZOSMonitoredDatabase(MonitoredDatabase database, String serverHost, int serverPort,
					String racfGroupId) {
				return database;
			}

			public IConnectionPlugin createPlugin(Object context, final MonitoredDatabase database, int instanceId, Object properties) {
				return new IConnectionPlugin() {
					public boolean canConnect() throws ConnectionException {
						throw new ConnectionException("The monitoring server of " + database.getDbName() + " is not available"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				};
			}
		};
	}
}
