package com.ibm.datatools.appmgmt.repository;

import com.ibm.datatools.appmgmt.common.all.ConnectionException;
import com.ibm.datatools.appmgmt.ResourceLoader;
import com.ibm.datatools.appmgmt.Utility;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.repository.BaseRepositoryManager;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCache;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.MetadataCacheLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.RepositorySetupException;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Manages a metadata repository. Provides functions for loading, querying and
 * incrementally updating data.
 */
public class RepositoryManager extends BaseRepositoryManager {

    private static  RepositoryManager defaultInstance;
	/**
	 * Get the shared manager instance, creating it on first use.
	 * 
	 * @return The repository manager
	 */
	public static RepositoryManager getDefaultInstance() {
		// Created on first call and shared by all callers.
		if (defaultInstance == null)
			defaultInstance = new RepositoryManager();
		return defaultInstance;
	}

	private RepositoryManager() {
		
	}

	/**
	 * Removes all data for a particular application. This method should be used
	 * with care.
	 * 
	 * @param projectName
	 *            A unique name representing the application which will be unloaded
	 * @throws MetadataException
	 *             If the project cannot be unloaded
	 */
	public void removeProject(String projectName) throws MetadataException{
		try{

            Connection c;
            // Always uses the default connection for schema "IBMPDQ". The removal is committed
            // only if removeProject returns without throwing.
            c = Utility.getDefaultConnection("IBMPDQ");
			removeProject(c, "IBMPDQ", projectName);
			c.commit();
		}catch(ConnectionException e){
			// Connection failures are reported with the commit message, the same as SQL failures.
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		}catch(RepositorySetupException e){
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		}
	}
	
	/**
	 * Removes explain data loaded into repository for 
	 * a specified projectName 
	 * @param projectName The name of the project for which explain data will be
	 *             removed from the repository.
	 * @throws MetadataException
	 *             If the explain_data cannot be removed from metadata
	 */
	public void removeProjectExplainData(String projectName) throws MetadataException {
		try {
			// The commit happens inside the private overload, after the explain data is removed.
			removeProjectExplainData(Utility.getDefaultConnection("IBMPDQ"), projectName);
		} catch (ConnectionException e) {
			throw new MetadataException(
					ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		} catch (RepositorySetupException e) {
			throw new MetadataException(
					ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		} catch (SQLException e) {
			throw new MetadataException(
					ResourceLoader.CANNOT_COMMIT_REPOSITORY, e);
		}
	}
	
	/**
	 * Removes explain data loaded into repository for a specified
	 * projectName and commits.
	 * 
	 * @param projectName
	 *            A unique name representing the application the data for which
	 *            needs to be removed from metadata tables.
	 * @throws MetadataException
	 *             If the explain data cannot be removed from metadata
	 */
	private void removeProjectExplainData(Connection connection, String projectName)
			throws MetadataException, SQLException {
		// Schema "IBMPDQ" is fixed here, whatever schema the project was loaded into.
		StmtWriter.getInstance("IBMPDQ")
				.removeProjectExplainData(connection, projectName);
		connection.commit();
	}

	/**
	 * <p>
	 * Prepares the repository for incremental loading, and returns a
	 * <code>MetadataLoader</code> which can be used to perform the
	 * incremental load. Existing source entries for the project are
	 * removed at the start of an incremental load.
	 * </p>
	 * 
	 * @param connection
	 *            An open connection to the repository, or <code>null</code> if
	 *            the default repository connection should be used
	 * @param metadataSchema
	 *            The repository schema
	 * @param projectName
	 *            The name of the project to load
	 * @param connectionInfo
	 *            Connection information providing the shared database model,
	 *            may be <code>null</code>
	 * @param defaultSchema
	 *            The default schema
	 * @return A loader which may be used to perform the incremental load
	 * @throws MetadataException
	 *             If incremental load processing cannot begin
	 */
	public MetadataLoader startIncrementalLoad(Connection connection, String metadataSchema,
			String projectName, ConnectionInfo connectionInfo, String defaultSchema)
			throws MetadataException {
		// With a null connection, both the loader and this method fall back to the default
		// repository connection.
		MetadataLoader loader = new MetadataLoader(connection, connectionInfo,
				metadataSchema, null, null, projectName);
		try {
			if (connection == null) {
				connection = Utility.getDefaultConnection("IBMPDQ");
			}
			MetadataCache cache = loader.getMetadataCache();
			// Project values are loaded only for a named project. Statement values and database
			// info are loaded even when projectName is null.
			if(projectName!= null){
			    MetadataCacheLoader.loadProjectValues(cache, projectName, connection, metadataSchema);
			}
			MetadataCacheLoader.loadStatementValues(cache, projectName, connection, metadataSchema, false);
			cache.getDbInfoCache()
					.load(connection, metadataSchema);

			// Remove all existing source data for this particular project
			MetadataSourceWriter.getInstance(metadataSchema).removeEntriesForProject(connection, projectName);
		} catch (Exception e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY,
					e);
		}
		return loader;
	}

	/**
	 * Finish an incremental load
	 * 
	 * @throws MetadataException
	 *             If the incremental load cannot complete
	 */
	public void finishLoad() throws MetadataException {
		// Uses the default connection and schema "IBMPDQ".
		finishLoad(null, "IBMPDQ");
	}
	
	public void finishLoad(Connection connection, String metadataSchema) throws MetadataException {
		try {
			if (connection == null) {
				connection = Utility.getDefaultConnection(metadataSchema);
			}

			finishIncrementalLoad(connection, metadataSchema);
			// Commits only after finishIncrementalLoad succeeds. Any failure skips the commit and
			// is reported as a setup failure.
			connection.commit();
		} catch (Exception e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
	}

}
