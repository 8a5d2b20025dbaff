package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.ConnectionException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;

import java.sql.Connection;

/**
 * Abstraction used to set up, connect to, shut down and clean up
 * a particular kind of repository.
 */
public interface RepositorySetup {
	
	/**
	 * Initialize a repository
	 * @param connectionAlias The alias used to identify a particular connection
	 * @param requiredVersion The required version of the repository
	 * @param requiredRelease The required release of the repository
	 * @param requiredMod The required modification level of the repository
	 * @param metadataSchema The metadata schema name to be used
	 * @throws RepositorySetupException If an error is encountered during setup
	 */
	public void setupRepository(String connectionAlias,
			int requiredVersion, int requiredRelease, int requiredMod,
			String metadataSchema) throws RepositorySetupException;

	
	/**
	 * Return a connection using the particular alias
	 * @param connectionAlias The alias used to identify a particular connection
	 * @return The connection
	 */
	public Connection getConnection(String connectionAlias)
			throws ConnectionException;
	
	/**
	 * Close/release resources used by repository
	 */
	public void shutdown();

	/**
	 * Remove the repository metadata.
	 * @return true if the cleanup was successful
	 */
	public boolean cleanup();

}
