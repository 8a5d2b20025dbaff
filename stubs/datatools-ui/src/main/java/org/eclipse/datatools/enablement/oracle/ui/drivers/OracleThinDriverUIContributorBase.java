// Stands in for the data tools OracleThinDriverUIContributorBase (enablement.oracle.ui): the connection UI
// of the Oracle thin driver (jdbc:oracle:thin:@host:port:sid), and the parser of such URLs.
package org.eclipse.datatools.enablement.oracle.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.HostPortDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;

public class OracleThinDriverUIContributorBase extends HostPortDriverUIContributor {
	protected String buildURL(String host, String port, String database) {
		return "jdbc:oracle:thin:@" + host + ":" + port + ":" + database; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	protected String[] parseURL(String url) {
		OracleJDBCURL parsed = new OracleJDBCURL(this, url);
		return new String[] { parsed.getNode(), parsed.getPort(), parsed.getDatabaseName() };
	}

	/** A URL jdbc:oracle:thin:@host:port:sid taken apart. */
	public static class OracleJDBCURL {
		private String node = ""; //$NON-NLS-1$
		private String port = ""; //$NON-NLS-1$
		private String databaseName = ""; //$NON-NLS-1$

		/** @param contributor the connection UI whose URL it is */
		public OracleJDBCURL(IDriverUIContributor contributor, String url) {
			int at = url == null ? -1 : url.indexOf('@');
			if (at < 0) {
				return;
			}
			String[] parts = url.substring(at + 1).split(":", 3); //$NON-NLS-1$
			node = parts[0];
			port = parts.length > 1 ? parts[1] : ""; //$NON-NLS-1$
			databaseName = parts.length > 2 ? parts[2] : ""; //$NON-NLS-1$
		}

		public String getNode() {
			return node;
		}

		public String getPort() {
			return port;
		}

		public String getDatabaseName() {
			return databaseName;
		}
	}
}
