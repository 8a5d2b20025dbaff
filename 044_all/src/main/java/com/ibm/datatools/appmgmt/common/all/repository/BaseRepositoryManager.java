/*
 * Removes projects and application versions from the repository and finishes incremental loads,
 * all on a connection and schema supplied by the caller. Each removal first deletes the directly
 * owned rows through the schema's writers, then calls removeOrphanedEntries to sweep rows that
 * nothing points to any more. SQLException is wrapped in MetadataException. The static sweep is
 * also called from AppManagerImpl.removeApp.
 */
package com.ibm.datatools.appmgmt.common.all.repository;

import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.datatools.appmgmt.common.all.ResourceLoader;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.AppWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.DBInfoWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.MetadataSourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.ProjectWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.SourceWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StackWriter;
import com.ibm.datatools.appmgmt.common.all.metadata.loader.dataAccess.StmtWriter;

import java.sql.Connection;
import java.sql.SQLException;

public class BaseRepositoryManager {
	/**
	 * Removes a project. If the project has been added
	 * to multiple applications, then project will be
	 * removed from all those apps
	 * 
	 * @throws MetadataException
	 */
	public void removeProject(Connection connection, String metadataSchema, String projectName) throws MetadataException {
		
		try  {
			// The project's statements are deleted while the project row still exists, because
			// StmtWriter_Derby finds them through a join on PROJECT by name; the project row goes
			// afterwards.
			StmtWriter.getInstance(metadataSchema).removeStmtsForProject(connection, projectName);
			ProjectWriter.getInstance(metadataSchema).removeProject(connection, projectName);
			BaseRepositoryManager.removeOrphanedEntries(connection, metadataSchema);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
	}
	

	public int removeAppVersion(Connection connection, String metadataSchema, String appName, String appVersion) throws MetadataException {
		int appsRemoved = 0;
		try  {
			MetadataSourceWriter.getInstance(metadataSchema).removeEntriesForApp(connection, appName, appVersion, false);
			// Returns the AppWriter's removed-row count. Zero means no app matched, and callers
			// must check for it, since unlike AppManagerImpl.removeApp no exception is thrown.
			appsRemoved = AppWriter.getInstance(metadataSchema).removeApp(connection, appName, appVersion);
			BaseRepositoryManager.removeOrphanedEntries(connection, metadataSchema);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
		return appsRemoved;
	}
	
	public int removeAllExplicitVersionsOfApp(Connection connection, String metadataSchema, String appName) throws MetadataException {
		int appsRemoved = 0;
		try {
			// Passes a null version and true, paired with removeAllExplictVersionsOfApp on the
			// next line.
			MetadataSourceWriter.getInstance(metadataSchema).removeEntriesForApp(connection, appName, null, true);
			appsRemoved = AppWriter.getInstance(metadataSchema).removeAllExplictVersionsOfApp(connection, appName);
			BaseRepositoryManager.removeOrphanedEntries(connection, metadataSchema);
		} catch (SQLException e) {
			throw new MetadataException(ResourceLoader.CANNOT_WRITE_METADATA_INFO, e);
		}
		return appsRemoved;
		
	}

	/**
	 * Finalize all the changes made when loading.
	 * This removes orphaned entries left over once the loaded
	 * versions have replaced the old ones.
	 */
	protected void finishIncrementalLoad(Connection connection, String metadataSchema) throws MetadataException {
		try {
			BaseRepositoryManager.removeOrphanedEntries(connection, metadataSchema);
		} catch (Exception e) {
			throw new MetadataException(ResourceLoader.CANNOT_SETUP_REPOSITORY, e);
		}
	}
	
	/**
	 * Order matters: statements are swept first, so DBINFO_T rows, which DBInfoWriter_Derby keeps
	 * only while their key appears in STMT_T, become orphans in the same pass. Throws a raw
	 * SQLException, which the callers wrap.
	 */
	protected static void removeOrphanedEntries(Connection connection, String metadataSchema) throws SQLException {
		StmtWriter.getInstance(metadataSchema).removeOrphanedStmtEntries(connection);
		SourceWriter.getInstance(metadataSchema).removeOrphanedSourceEntries(connection);
		ProjectWriter.getInstance(metadataSchema).removeOrphanedEntries(connection);
		DBInfoWriter.getInstance(metadataSchema).removeOrphanedEntries(connection);
		StackWriter.getInstance(metadataSchema).removeOrphanedEntries(connection);
		MetadataSourceWriter.getInstance(metadataSchema).removeOrphanedEntries(connection);
	}
}
