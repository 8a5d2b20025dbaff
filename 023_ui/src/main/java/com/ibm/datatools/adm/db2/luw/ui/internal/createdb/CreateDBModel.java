/*
 * Reads the DB2_CREATE_DB_ON_PATH registry variable over a JDBC connection to tell whether a
 * database may be created on a path. isDbOnPath passes a query on SYSIBMADM.REG_VARIABLES to
 * getValues, which runs it through exec, keeps one string and closes the result set and its
 * statement. The connection is given at construction and is not closed here.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.createdb;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.Database;

public class CreateDBModel{
	private Database db;

	public static String copyright() 
	{
		return "Licensed Materials - Property of Acme Works 5724-X85 \u00a9 Copyright Acme Works 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Works."; //$NON-NLS-1$
	}
	
	private static final ContainmentService containment = RDBCorePlugin.getDefault().getContainmentService();
	private Connection connection;
	
	/**
	 * @param db the Database containing the  container.
	 */
	public CreateDBModel(Database db, Connection conn) {
	    this.db=db;
	    this.connection = conn;
	}
	
	/**
	 * Returns true only when the value is exactly "YES", case-sensitive; a null connection, no
	 * matching row, a failed query or any other value all give false.
	 */
	public boolean isDbOnPath() {
		
		String dbOnPath = null;
		boolean isDbOnPath = false;
		
		if (connection != null) {
			dbOnPath = getValues(connection,
					"select reg_var_value from SYSIBMADM.REG_VARIABLES where reg_var_name = 'DB2_CREATE_DB_ON_PATH'"); //$NON-NLS-1$
			if (dbOnPath != null) {
				if (dbOnPath.equals("YES")) //$NON-NLS-1$
					isDbOnPath = true;
			}
		}
		
		return isDbOnPath;
	}
	
	// Returns the first column of the last row, or null if the connection is closed or the query fails.
	public static String getValues(Connection conn, String query) {
		String dbm = null;
		ResultSet rsDbm = null;
		try {
			if (conn.isClosed()) {
				return dbm;
			}
			rsDbm = exec(conn, query);
			// Each row overwrites dbm, so with several rows the last one wins, and with no rows
			// null is returned.
			while (rsDbm.next()) {
				dbm = rsDbm.getString(1);
			}
		} catch (SQLException e) {
		} finally {
			if (rsDbm != null) {
				try {
					// The statement is fetched before the result set is closed so that both can
					// still be closed afterwards.
					Statement stmt = rsDbm.getStatement();
					rsDbm.close();
					if (stmt != null) {
						stmt.close();
					}
				} catch (SQLException e) {
				}
			}
		}
		return dbm;
	}
	
	public static ResultSet exec(Connection conn, String command)
			throws SQLException {
		ResultSet result;
			// The statement stays open with the returned result set; callers close it through
			// ResultSet.getStatement, as getValues does.
			Statement stmt = conn.createStatement();
			result = stmt.executeQuery(command);
		return result;
	}
	
	
}
