package com.ibm.datatools.adm.expertassistant.db2.luw.helper;

import com.ibm.datatools.adm.expertassistant.db2.luw.Activator;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Statistics profiles of tables, as the database's catalog keeps them (SYSCAT.TABLES.STATISTICS_PROFILE).
 */
public class LUWRunstatsUtil {

	private static final String PROFILE_QUERY =
		"SELECT STATISTICS_PROFILE FROM SYSCAT.TABLES WHERE TABSCHEMA = ? AND TABNAME = ?"; //$NON-NLS-1$

	/**
	 * The statistics profile of each table that has one, by its key; tables without one (or not
	 * found) have no entry. With no connection the map is empty.
	 */
	public static Map<SQLTablePKey, String> getRunstatsProfileSettings(List<SQLTablePKey> tables, Connection connection) {
		Map<SQLTablePKey, String> profiles = new HashMap<SQLTablePKey, String>();
		if (connection == null || tables == null) return profiles;
		try (PreparedStatement statement = connection.prepareStatement(PROFILE_QUERY)) {
			for (SQLTablePKey table : tables) {
				statement.setString(1, table.getSchemaName());
				statement.setString(2, table.getName());
				try (ResultSet result = statement.executeQuery()) {
					if (result.next()) {
						String profile = result.getString(1);
						if (profile != null && profile.trim().length() > 0) {
							profiles.put(table, profile.trim());
						}
					}
				}
			}
		} catch (SQLException e) {
			Activator.getDefault().log(org.eclipse.core.runtime.IStatus.ERROR, 0, "Unable to read the statistics profiles " + e.getMessage(), e); //$NON-NLS-1$
		}
		return profiles;
	}
}
