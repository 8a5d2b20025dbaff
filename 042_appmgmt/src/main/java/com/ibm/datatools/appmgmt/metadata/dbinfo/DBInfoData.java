/*
 * Writes and prunes rows of the XTOOL.DBINFO table over a connection the caller supplies and keeps
 * open. An insert stores one statement key with its package root, collection id, token, section
 * number and version. Pruning deletes every row whose statement key has no matching pair of
 * XTOOL.STMT and XTOOL.SRC_STMT rows.
 */
package com.ibm.datatools.appmgmt.metadata.dbinfo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class DBInfoData {

	public int createDBInfo(Connection connection, int stmtKey,
			String databasePackageRoot, String collectionId,
			String conToken, int section, String version) throws SQLException {

		PreparedStatement statement = connection
				.prepareStatement("insert into XTOOL.DBINFO (STMT_KEY, DBPKGROOT, COLLECTIONID, CONTOKEN, SECTIONNUM, VERSION) values( ?, ?, ?, ?, ?, ?)");

		// Parameter indexes follow the column order in the insert text, so reordering columns
		// there means renumbering these calls.
		statement.setInt(1, stmtKey);
		statement.setString(2, databasePackageRoot);
		statement.setString(3, collectionId);
		statement.setString(4, conToken);
		statement.setInt(5, section);
		statement.setString(6, version);
		
		// The statement is closed whether the update returns or throws; the result is the affected
		// row count from executeUpdate.
		try {
			return statement.executeUpdate();
		} finally {
			statement.close();
		}
	}

	public void removeDBInfoNotInAnyProjects(Connection connection) throws SQLException {

		PreparedStatement statement = null;
		try {
			// A key survives only if some SRC_STMT row joins to a STMT row with that same key;
			// rows with any other key are removed.
			StringBuilder sql = new StringBuilder("delete from XTOOL.DBINFO where STMT_KEY not in ");
			sql.append("( select distinct STMT2.STMT_KEY from XTOOL.STMT STMT2, XTOOL.SRC_STMT SRC_STMT ");
			sql.append("   where SRC_STMT.STMT_KEY = STMT2.STMT_KEY)");

			statement = connection.prepareStatement(sql.toString());
			statement.executeUpdate();

		} finally {
			// Stays null if building or preparing the SQL threw, so there is nothing to close.
			if (statement != null) {
				statement.close();
			}
		}
	}
}
