// Stands in for the data tools InformixDriverUIContributor (enablement.ibm.informix.ui): the connection UI of the
// Informix JDBC driver (jdbc:informix-sqli://host:port/database:INFORMIXSERVER=server; the database field holds
// the name with its server part).
package org.eclipse.datatools.enablement.ibm.informix.internal.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.HostPortDriverUIContributor;

public class InformixDriverUIContributor extends HostPortDriverUIContributor {
	protected String prefix() {
		return "jdbc:informix-sqli://"; //$NON-NLS-1$
	}

	protected String buildURL(String host, String port, String database) {
		return prefix() + host + ":" + port + "/" + database; //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected String[] parseURL(String url) {
		String host = "", port = "", database = ""; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (url != null && url.startsWith(prefix())) {
			String rest = url.substring(prefix().length());
			int slash = rest.indexOf('/');
			String hostPort = slash < 0 ? rest : rest.substring(0, slash);
			database = slash < 0 ? "" : rest.substring(slash + 1); //$NON-NLS-1$
			int colon = hostPort.indexOf(':');
			host = colon < 0 ? hostPort : hostPort.substring(0, colon);
			port = colon < 0 ? "" : hostPort.substring(colon + 1); //$NON-NLS-1$
		}
		return new String[] { host, port, database };
	}
}
