// Stand-in for com.ibm.db2.jcc.DB2Driver of the product maker's JDBC driver (not to be used here):
// hands each connection on to the JDBC driver registered for the URL (no DB2 driver is here, so a
// "jdbc:db2:" URL finds none and is refused).
package com.ibm.db2.jcc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class DB2Driver implements Driver {

	public Connection connect(String url, Properties info) throws SQLException {
		return DriverManager.getConnection(url, info);
	}

	public boolean acceptsURL(String url) throws SQLException {
		return DriverManager.getDriver(url) != null;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 4;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
