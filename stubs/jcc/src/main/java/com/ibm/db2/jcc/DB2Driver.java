// Stand-in for com.ibm.db2.jcc.DB2Driver of the product maker's JDBC driver (not to be used here):
// a "jdbc:db2://host:port/NAME" URL (no DB2 server is here) opens the local stand-in database NAME, an
// embedded H2 database in DB2 mode in the folder db2standin of the user's home (or -Ddb2standin.dir),
// with the DB2 LUW catalog views of syscat.sql, or, where the URL carries the z/OS driver property
// emulateParameterMetaDataForZCalls=1 (as the DB2 for z/OS driver template's URL does), with the DB2 for z/OS
// catalog of zos.sql; any other URL is handed on to the JDBC driver registered for it.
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
		if (url.startsWith("jdbc:db2://")) { //$NON-NLS-1$
			String name = url.substring(url.indexOf('/', "jdbc:db2://".length()) + 1).split("[:;/]")[0]; //$NON-NLS-1$ //$NON-NLS-2$
			String folder = System.getProperty("db2standin.dir", System.getProperty("user.home") + "/db2standin"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			String catalog = url.contains("emulateParameterMetaDataForZCalls=1") ? "zos.sql" : "syscat.sql"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			synchronized (DB2Driver.class) { // each connection runs the catalog script: two at once clash on its objects
				return new org.h2.Driver().connect("jdbc:h2:" + folder + "/" + name //$NON-NLS-1$ //$NON-NLS-2$
						+ ";MODE=DB2;NON_KEYWORDS=DEFAULT,TYPE,VALUE;INIT=RUNSCRIPT FROM 'classpath:/" + catalog + "'", info); //$NON-NLS-1$
			}
		}
		return DriverManager.getConnection(url, info);
	}

	public boolean acceptsURL(String url) throws SQLException {
		return url.startsWith("jdbc:db2://") || DriverManager.getDriver(url) != null; //$NON-NLS-1$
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
