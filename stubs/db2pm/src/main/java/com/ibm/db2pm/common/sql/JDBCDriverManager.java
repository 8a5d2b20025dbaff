// Stand-in for com.ibm.db2pm.common.sql.JDBCDriverManager of the product maker's performance monitor libraries:
// connections by URL from the JDBC driver registered for it, and the workarounds that the data sources of the
// maker's driver get (none here); the provider of connections to monitored databases by alias.
package com.ibm.db2pm.common.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public final class JDBCDriverManager {

	public static final List<DB2JdbcWorkaround> REGISTERED_DB2_WORKAROUNDS = Collections.emptyList();

	private static final JDBCDriverManager INSTANCE = new JDBCDriverManager();

	private JDBCDriverManager() {
	}

	public static JDBCDriverManager getInstance() {
		return INSTANCE;
	}

	public Connection getConnection(String url, String user, String password) throws SQLException {
		return DriverManager.getConnection(url, user, password);
	}

	private volatile IDataSourceProvider dataSourceProvider;

	/** The provider of connections to monitored databases by their local alias. */
	public void setDataSourceProvider(IDataSourceProvider dataSourceProvider) {
		this.dataSourceProvider = dataSourceProvider;
	}
}
