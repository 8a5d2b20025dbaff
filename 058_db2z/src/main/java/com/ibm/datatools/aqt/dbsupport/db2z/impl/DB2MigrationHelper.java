/*
 * Counts the accelerated tables of one accelerator in SYSACCEL.SYSACCELERATEDTABLES whose support
 * level is below 3. It runs on the caller's connection and closes only the result set and
 * statement, leaving the connection open for the caller.
 */
package com.ibm.datatools.aqt.dbsupport.db2z.impl;

import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.MigrationHelper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class DB2MigrationHelper implements MigrationHelper {

	@Override
	public int getNumberOfV3Tables(String acceleratorName, Connection conn) throws SQLException {
		int v3Count = 0;
		Statement stmt = null;
		ResultSet rs = null;
		
		try {
			stmt = conn.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.CLOSE_CURSORS_AT_COMMIT);

			// single quotes in the name are doubled so it stays inside the SQL literal
			String query = "select count(*) as numtables "
					+ "  from sysaccel.sysacceleratedtables "
					+ "  where supportlevel < 3 "
					+ "    and rtrim(acceleratorname) = '" + String.valueOf(acceleratorName).replace("'", "''") + "'";

			rs = stmt.executeQuery(query);

			// count(*) yields one row; 0 stays the result if none comes back, and a null name is
			// compared as the text "null".
			if (rs.next()) {
				v3Count = rs.getInt(1);
			}
		} finally {
			ConnectionManager.close(rs, stmt, null);
		}

		return v3Count;
	}

}
