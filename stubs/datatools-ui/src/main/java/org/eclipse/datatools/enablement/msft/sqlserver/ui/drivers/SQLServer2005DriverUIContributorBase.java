// Stands in for the data tools SQLServer2005DriverUIContributorBase (enablement.msft.sqlserver.ui): the connection
// UI of the SQL Server 2005 and later JDBC driver (jdbc:sqlserver://host:port;databaseName=db).
package org.eclipse.datatools.enablement.msft.sqlserver.ui.drivers;

public class SQLServer2005DriverUIContributorBase extends SQLServer2000DriverUIContributorBase {
	protected String prefix() {
		return "jdbc:sqlserver://"; //$NON-NLS-1$
	}

	protected String buildURL(String host, String port, String database) {
		return prefix() + host + ":" + port + ";databaseName=" + database; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
