package com.ibm.pdq.runtime.internal.repository.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The managers of a metadata repository reached through a connection, and the preparing of that
 * connection for a unit of work.
 */
public class ManagerFactory {

	/** The schema of the repository when none is named. */
	public static final String DEFAULT_SCHEMA = "IBMPDQ"; //$NON-NLS-1$

	private static final Map<Connection, Boolean> autoCommits = Collections.synchronizedMap(new WeakHashMap<Connection, Boolean>());

	public static RuntimeGroupManager getRuntimeGroupManager(Connection c) {
		return getRuntimeGroupManager(c, DEFAULT_SCHEMA);
	}

	public static RuntimeGroupManager getRuntimeGroupManager(Connection c, String mdSchema) {
		return new RuntimeGroupManagerImpl(c, mdSchema);
	}

	public static DataManager getDataManager(Connection c, String mdSchema) {
		return new DataManagerImpl(c, mdSchema);
	}

	public static IncrementalDataManager getIncrementalDataManager(Connection c, String mdSchema) {
		return new IncrementalDataManagerImpl(c, mdSchema);
	}

	public static RepositorySetupManager getRepositorySetupManager(Connection c) {
		return RepositorySetupManager.of(c);
	}

	/** The connection's work becomes one transaction, which the caller commits or rolls back. */
	public static void prepareConnection(Connection c) throws SQLException {
		autoCommits.put(c, c.getAutoCommit());
		c.setAutoCommit(false);
	}

	/** Gives the connection back its commit mode of before prepareConnection. */
	public static void restoreConnection(Connection c) throws MetadataException, SQLException {
		Boolean autoCommit = autoCommits.remove(c);
		if (autoCommit != null) {
			c.setAutoCommit(autoCommit);
		}
	}
}
