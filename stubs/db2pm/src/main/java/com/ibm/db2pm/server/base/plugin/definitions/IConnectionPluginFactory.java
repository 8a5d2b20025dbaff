// Stand-in for com.ibm.db2pm.server.base.plugin.definitions.IConnectionPluginFactory of the product maker's
// performance monitor libraries: makes the connection plug-ins of a database type.
package com.ibm.db2pm.server.base.plugin.definitions;

import com.ibm.db2pm.server.base.plugin.MonitoredDatabase;

public interface IConnectionPluginFactory {

	/** The database as reached through the z/OS monitoring server at the host and port given. */
	MonitoredDatabase createZOSMonitoredDatabase(MonitoredDatabase database, String serverHost, int serverPort, String racfGroupId);

	IConnectionPlugin createPlugin(Object context, MonitoredDatabase database, int instanceId, Object properties);
}
