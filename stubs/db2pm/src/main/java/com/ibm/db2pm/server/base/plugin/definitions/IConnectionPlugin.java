// Stand-in for com.ibm.db2pm.server.base.plugin.definitions.IConnectionPlugin of the product maker's performance
// monitor libraries: a plug-in through which the monitor reaches a database's monitoring server.
package com.ibm.db2pm.server.base.plugin.definitions;

import com.ibm.db2pm.server.connection.ConnectionException;

public interface IConnectionPlugin {

	boolean canConnect() throws ConnectionException;
}
