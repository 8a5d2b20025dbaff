/*
 * Groups schema names from XTOOL.DEPTAB by project, keeping only schemas whose statement key joins
 * to STMT, SRC_STMT and SRCINFO rows. A null connection argument falls back to Utility's default
 * connection, and SQL or close failures become MetadataException with the cannot-read key.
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

public class SchemaFinder {

	private Connection connection;

	public SchemaFinder() throws MetadataException {
		this(null);
	}

	/**
	 * Connection failures and repository setup failures map to distinct message keys; a non-null
	 * connection is used as given.
	 */
	public SchemaFinder(Connection connection) throws MetadataException {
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

	public Hashtable<String, List<String>> getSchemasWithProjects()
			throws MetadataException {
		PreparedStatement statement = null;
		ResultSet rs = null;
		Hashtable<String, List<String>> table = new Hashtable<String, List<String>>();
		try {
			// distinct applies to the schema and project pair, so a schema is listed once per
			// project even when many statements use it.
			statement = this.connection
					.prepareStatement("select distinct SCHEMANAME, PROJECT "
							+ " from XTOOL.DEPTAB DEPTAB, XTOOL.STMT STMT, XTOOL.SRC_STMT SRC_STMT, XTOOL.SRCINFO SRCINFO "
							+ " where DEPTAB.STMT_KEY = STMT.STMT_KEY and DEPTAB.STMT_KEY = SRC_STMT.STMT_KEY and SRC_STMT.STACK_ID = SRCINFO.STACK_ID"
							+ " and SCHEMANAME IS NOT NULL");

			rs = statement.executeQuery();
			while (rs.next()) {
				String schemaName = rs.getString(1);
				String projectName = rs.getString(2);

				// Creates a project's list on first sight, e.g. rows (S1, A), (S2, A), (S1, B)
				// give A mapped to [S1, S2] and B to [S1].
				List<String> schemaList = table.get(projectName);
				if (schemaList == null) {
					schemaList = new LinkedList<String>();
					table.put(projectName, schemaList);
				}
				schemaList.add(schemaName);
			}
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_READ_REPOSITORY,
					e);
		} finally {
			// The result set is closed before its statement, each close failure reported with the
			// cannot-read key.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new MetadataException(
							ResourceLoader.CANNOT_READ_REPOSITORY, e);
				}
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
		return table;
	}
}
