// Stands in for the data tools DB2LUWDriverUIContributorBase (enablement.ibm.db2.luw.ui): the connection UI
// of the universal driver for DB2 for Linux, UNIX and Windows (jdbc:db2://host:port/database), and the
// parser of such URLs.
package org.eclipse.datatools.enablement.ibm.db2.luw.ui.drivers;

import org.eclipse.datatools.connectivity.ui.wizards.HostPortDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;

public class DB2LUWDriverUIContributorBase extends HostPortDriverUIContributor {
	protected String buildURL(String host, String port, String database) {
		return "jdbc:db2://" + host + ":" + port + "/" + database; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	protected String[] parseURL(String url) {
		DB2JDBCURL parsed = new DB2JDBCURL(this, url);
		return new String[] { parsed.getNode(), parsed.getPort(), parsed.getDatabaseName() };
	}

	/** A URL jdbc:db2://host[:port]/database[:property=value;...] taken apart. */
	public static class DB2JDBCURL {
		private String node = ""; //$NON-NLS-1$
		private String port = ""; //$NON-NLS-1$
		private String databaseName = ""; //$NON-NLS-1$

		/** @param contributor the connection UI whose URL it is */
		public DB2JDBCURL(IDriverUIContributor contributor, String url) {
			int start = url == null ? -1 : url.indexOf("//"); //$NON-NLS-1$
			if (start < 0) {
				return;
			}
			String rest = url.substring(start + 2);
			int slash = rest.indexOf('/');
			String server = slash < 0 ? rest : rest.substring(0, slash);
			int colon = server.indexOf(':');
			node = colon < 0 ? server : server.substring(0, colon);
			port = colon < 0 ? "" : server.substring(colon + 1); //$NON-NLS-1$
			if (slash >= 0) {
				String database = rest.substring(slash + 1);
				int properties = database.indexOf(':');
				databaseName = properties < 0 ? database : database.substring(0, properties);
			}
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
