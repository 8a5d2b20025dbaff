package com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads the PROJECT table of the connection's current schema (the repository schema).
 */
public class ProjectReader {

	/** The key of the named project, or null when the repository has no such project. */
	public static Integer getProjectKeyFor(Connection connection, String projectName) throws SQLException {
		PreparedStatement statement = connection.prepareStatement("select PROJECT_KEY from PROJECT where NAME = ?");
		try {
			statement.setString(1, projectName);
			ResultSet rs = statement.executeQuery();
			try {
				return rs.next() ? Integer.valueOf(rs.getInt(1)) : null;
			} finally {
				rs.close();
			}
		} finally {
			statement.close();
		}
	}
}
