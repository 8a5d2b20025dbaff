// Stand-in for the database client's legacy JDBC driver COM.ibm.db2.jdbc.app (not served): see the module's pom.
package COM.ibm.db2.jdbc.app;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/** The legacy driver of jdbc:db2: URLs; the client's native layer is not here, so it accepts no URL. */
public class DB2Driver implements Driver {

	public Connection connect(String url, Properties info) throws SQLException {
		return null;
	}

	public boolean acceptsURL(String url) {
		return false;
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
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
