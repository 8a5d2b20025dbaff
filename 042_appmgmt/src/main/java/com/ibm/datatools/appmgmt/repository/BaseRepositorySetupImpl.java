/*
 * Abstract base for repository setup that checks a repository's schema version and installs it
 * from the configured setup script. Subclasses supply connections by alias through getConnection.
 * repositoryCorrectVersion only reads and then rolls back. runSetupRepository writes and then
 * commits.
 */
package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.SchemaDoesNotExistException;
import com.ibm.datatools.appmgmt.common.all.metadata.RepositoryUtility;
import com.ibm.datatools.appmgmt.common.all.util.SQLUtilities;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

public abstract class BaseRepositorySetupImpl {

    public abstract Connection getConnection(String connectionAlias) throws ConnectionException;

    /**
     * Returns true only when SCHEMA_VERSION_T exists in repositorySchema and its version, release
     * and mod all equal the required values. A null connection returns false without touching the
     * database.
     */
    protected boolean repositoryCorrectVersion(Connection connection, int requiredVersion,
			int requiredRelease, int requiredMod, String repositorySchema)
			throws SQLException, ConnectionException, IOException {
		boolean correctVersion = false;
		if (connection != null) {
			DatabaseMetaData metadata = connection.getMetaData();
			// A null catalog and a null type filter match a table of any type named
			// SCHEMA_VERSION_T in repositorySchema, so one returned row is enough to count it as
			// present.
			ResultSet resultSet = metadata.getTables(null, repositorySchema, "SCHEMA_VERSION_T", null);
			boolean hasVersionTable = resultSet.next();
			resultSet.close();
			if (hasVersionTable) {
				int[] repositoryVersion = RepositoryUtility
						.getPQRepositoryVersion(connection, repositorySchema);
				// Slots 0, 1 and 2 hold version, release and mod; for example, a repository at
				// 2.1.0 checked against 2.1.1 gives false.
				correctVersion = (repositoryVersion[0] == requiredVersion
						&& repositoryVersion[1] == requiredRelease && repositoryVersion[2] == requiredMod);
			} 
			// Ends the transaction opened by the metadata and version reads, whether or not the
			// table was found, so no read locks stay held.
			connection.rollback();
		}
		return correctVersion;
	}
    
    protected void runSetupRepository(Connection connection, String repositorySchema) throws IOException, SQLException, ConnectionException, SchemaDoesNotExistException{
		RepositoryConfiguration configuration = RepositoryConfiguration.getInstance();
		// The script lines come from the singleton configuration, so a setup script URL must have
		// been set there first.
		SQLUtilities.runScript(connection, repositorySchema, configuration
				.getSetupScript(), false, null);
		// Makes the script's changes durable; if runScript throws, this commit is skipped.
		connection.commit();
    }
}
