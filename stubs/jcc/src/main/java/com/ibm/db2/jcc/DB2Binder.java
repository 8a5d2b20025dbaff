// Stand-in for com.ibm.db2.jcc.DB2Binder of the product maker's JDBC driver (not to be used here):
// binds the driver's own packages on a DB2 server. A database other than the maker's keeps no
// packages, so it reports on System.out that nothing was bound.
package com.ibm.db2.jcc;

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
		System.out.println("No packages bound for " + conn.getMetaData().getURL() + ": the database keeps no driver packages.");
	}
}
