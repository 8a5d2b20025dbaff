package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.api.RepositorySetupManager;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The implementation for RepositorySetupManager. The state of the
 * RepositorySetupManager is the SQL Connection used
 * for all database interactions. It is obtained in the
 * constructor.
 * 
 */
public class RepositorySetupManagerImpl implements RepositorySetupManager {
	/*
	 * The Connection from which all database operations are performed.
	 */
	private Connection c = null;

	/**
	 * Constructor
	 * @param c
	 */
	public RepositorySetupManagerImpl(Connection c) {
		this.c = c;
	}

	@Override
	public void createRepository(String schema, boolean forceRecreate)
		throws RepositorySetupException {
		// With forceRecreate, the -1 triple can never equal a stored version, so the repository is
		// always dropped and recreated.
		int[] setupVersion = {-1, -1, -1};
		if (!forceRecreate)
		{
			try {
				setupVersion = RepositoryUtility.getSetupVersion();
			} catch (IOException ex) {
				throw new RepositorySetupException(ResourceLoader.CANNOT_DETERMINE_REPOSITORY, ex);
			}
			
		}
		
		try {			
			if (!repositoryCorrectVersion(c, 
						setupVersion[0], 
						setupVersion[1], 
						setupVersion[2],
						schema)) {
				// Drop and recreate the repository when its version does not match
				removeRepository(schema);
				// Commits the drop before the create script runs. Drop errors are collected by
				// removeRepository rather than thrown, and the returned list is ignored here.
				c.commit();
				SQLUtilities.runScript(c, schema, getCreateScript(), false, null);
				c.commit();
			}

		} catch (Exception e) {
			// Failures from the version check, drop, create or commit are all wrapped as
			// CANNOT_SETUP_REPOSITORY.
			throw new RepositorySetupException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
	}

	@Override
	public List<String> getCreateScript() throws RepositorySetupException, IOException {
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		return configuration.getSetupScript();
	}

	@Override
	public List<String> getDropScript() throws RepositorySetupException, IOException {
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		return configuration.getDropScript();
	}

	@Override
	public List<Exception> removeRepository(String schema)
			throws RepositorySetupException {
		List<Exception> errorList = new ArrayList<Exception>();
		try {
			SQLUtilities.runScript(c, schema, this.getDropScript(), true, errorList);
		} catch (Exception e) {
			throw new RepositorySetupException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);	
		}
		return errorList;
	}
	
	private static boolean repositoryCorrectVersion(Connection connection, int version, int release, int mod, String schema)
	throws SQLException, ConnectionException, IOException
	{
		boolean hasCorrectVersion = false;
			
		// Read the version stored in the repository
		int[] repositoryVersion = null;
		// A null connection counts as a wrong version, which leads to a recreate attempt.
		if (connection!= null)
		{
			try {
				repositoryVersion = RepositoryUtility.getPQRepositoryVersion(connection, schema);
			} catch (SQLException e) {
				// no version table yet: there is no repository to keep
				if (!isUndefinedTable(e)) {
					throw e;
				}
				repositoryVersion = new int[] {-1, -1, -1};
			}
			// A negative major version means no usable stored version, which is treated as a
			// mismatch.
			if (repositoryVersion[0] >= 0)
			{ 
				hasCorrectVersion = (repositoryVersion[0] == version && repositoryVersion[1] == release && repositoryVersion[2] == mod);
			}
			// Rolls back to end the transaction opened by the version read before any drop or
			// create runs.
			connection.rollback();
		}
		
		return hasCorrectVersion;
	}

	/*
	 * True when the SQLState reports an undefined table, object or schema (DB2, Derby).
	 */
	private static boolean isUndefinedTable(SQLException e) {
		String state = e.getSQLState();
		return "42704".equals(state) || "42S02".equals(state) || "42X05".equals(state) || "42Y07".equals(state);
	}
}
