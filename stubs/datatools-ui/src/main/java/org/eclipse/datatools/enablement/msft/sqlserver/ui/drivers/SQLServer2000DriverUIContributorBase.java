// Stands in for the data tools SQLServer2000DriverUIContributorBase (enablement.msft.sqlserver.ui): the connection
// UI of the SQL Server 2000 JDBC driver (jdbc:microsoft:sqlserver://host:port;DatabaseName=db).
package org.eclipse.datatools.enablement.msft.sqlserver.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.HostPortDriverUIContributor;

public class SQLServer2000DriverUIContributorBase extends HostPortDriverUIContributor {
	protected String prefix() {
		return "jdbc:microsoft:sqlserver://"; //$NON-NLS-1$
	}

	protected String buildURL(String host, String port, String database) {
		return prefix() + host + ":" + port + ";DatabaseName=" + database; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String[] parseURL(String url) {
		String host = "", port = "", database = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (url != null && url.startsWith(prefix())) {
			String[] parts = url.substring(prefix().length()).split(";"); //$NON-NLS-1$
			String[] hostPort = parts[0].split(":", 2); //$NON-NLS-1$
			host = hostPort[0];
			port = hostPort.length > 1 ? hostPort[1] : ""; //$NON-NLS-1$
			for (int i = 1; i < parts.length; i++) {
				int eq = parts[i].indexOf('=');
				if (eq > 0 && parts[i].substring(0, eq).trim().equalsIgnoreCase("databaseName")) { //$NON-NLS-1$
					database = parts[i].substring(eq + 1).trim();
				}
			}
		}
		return new String[] { host, port, database };
	}
}
