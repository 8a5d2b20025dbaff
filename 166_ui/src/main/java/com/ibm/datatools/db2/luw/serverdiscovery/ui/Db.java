package com.ibm.datatools.db2.luw.serverdiscovery.ui;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A connection to a database named on the command line (DbUse): its JDBC URL, then optionally the
 * user and password.
 */
class Db {

	private Connection con;

	Db(String[] argv) throws SQLException {
		if (argv == null || argv.length < 1) {
			throw new IllegalArgumentException("Usage: DbUse <JDBC URL> [user password]"); //$NON-NLS-1$
		}
		con = argv.length >= 3 ? DriverManager.getConnection(argv[0], argv[1], argv[2]) : DriverManager.getConnection(argv[0]);
	}

	void disconnect() throws SQLException {
		con.close();
	}
}
