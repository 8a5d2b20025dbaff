/*
 * Lists table names from XTOOL.DEPTAB grouped by schema name, with no join to project tables, so
 * every table recorded there is returned. A null connection argument falls back to Utility's
 * default connection, and SQL or close failures become MetadataException with the cannot-read key.
 */
package com.ibm.datatools.appmgmt.metadata.finder;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.repository.RepositorySetupException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;

public class TableFinder {

	private Connection connection;

	public TableFinder() throws MetadataException {
		this(null);
	}

	public TableFinder(Connection connection) throws MetadataException {

		if (connection == null) {
			try {
				this.connection = Utility.getDefaultConnection();
			} catch (ConnectionException e) {
				throw new MetadataException(
						ResourceLoader.CANNOT_CONNECT_RESPOSITORY, e);
			} catch (RepositorySetupException e) {
				throw new MetadataException(
						ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
			}
		} else {
			this.connection = connection;
		}
	}

	public Hashtable<String, List<String>> getTables()
			throws MetadataException {

		PreparedStatement statement = null;
		ResultSet rs = null;
		Hashtable<String, List<String>> tableList = new Hashtable<String, List<String>>();

		try {
			statement = this.connection
					.prepareStatement("select distinct SCHEMANAME, TABLENAME from XTOOL.DEPTAB");
			rs = statement.executeQuery();

			while (rs.next()) {

				String schemaName = rs.getString(1);
				String tableName = rs.getString(2);

				// Rows with a null schema are skipped because they cannot be grouped under a
				// Hashtable key.
				if (schemaName != null) {
					// Builds each schema's list on first sight, e.g. rows (S1, T1), (S1, T2), (S2,
					// T1) give S1 mapped to [T1, T2] and S2 to [T1].
					List<String> list = tableList.get(schemaName);
					if (list == null) {
						list = new LinkedList<String>();
						tableList.put(schemaName, list);
					}
					list.add(tableName);
				}
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY,
					e);
		} finally {
			// The result set is closed before its statement, each close failure reported with the
			// cannot-read key.
			if (rs != null)
				try {
					rs.close();
				} catch (SQLException e) {
					throw new MetadataException(
							ResourceLoader.CANNOT_READ_REPOSITORY, e);
				}
			if (statement != null) {
				try {
					statement.close();
				} catch (SQLException e) {
					throw new MetadataException(
							ResourceLoader.CANNOT_READ_REPOSITORY, e);
				}
			}
		}
		return tableList;
	}

}
