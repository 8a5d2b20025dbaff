// Stand-in for com.ibm.db2.jcc.DB2Binder of the product maker's JDBC driver (not to be used here):
// binds the driver's own packages on a DB2 server. A database other than the maker's keeps no
// packages, so it reports on System.out that nothing was bound. Through a connection, with the action rebind, it rebinds
// a package of a DB2 LUW stand-in database: the package (option package) of the schema (option collection) and version
// (option version; none is the version '') is marked valid and operative in SYSCAT.PACKAGES (its bind options are not
// kept: the catalog has no place for them); a package not there fails as DB2's does (SQLCODE -805).
package com.ibm.db2.jcc;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Properties;

public class DB2Binder {

	public static void main(String[] args) {
		String url = null;
		for (int i = 0; i + 1 < args.length; i++)
			if ("-url".equals(args[i]))
				url = args[i + 1];
		System.out.println("No packages bound for " + url + ": the database keeps no driver packages.");
	}

	public void runJDBCBinder(DB2Connection conn, Properties options) throws SQLException {
		if ("rebind".equals(options.getProperty("action"))) {
			String name = options.getProperty("collection") + "." + options.getProperty("package");
			try (PreparedStatement rebind = conn.prepareStatement(
					"UPDATE SYSCAT.PACKAGES SET VALID = 'Y', OPERATIVE = 'Y' WHERE PKGSCHEMA = ? AND PKGNAME = ? AND COALESCE(PKGVERSION, '') = ?")) {
				rebind.setString(1, options.getProperty("collection"));
				rebind.setString(2, options.getProperty("package"));
				rebind.setString(3, options.getProperty("version", ""));
				if (rebind.executeUpdate() == 0)
					throw new SQLException("Package \"" + name + "\" was not found. SQLCODE=-805, SQLSTATE=51002", "51002", -805);
			}
			return;
		}
		System.out.println("No packages bound for " + conn.getMetaData().getURL() + ": the database keeps no driver packages.");
	}
}
