/*
 * Declares the service that creates, looks up, saves and deletes monitored databases, and through
 * IConfigurable also their feature configurations. A single database is addressed by its numeric
 * ID or its connection name, while host, port, database name and Feature only narrow the list
 * lookups.
 */
package com.ibm.datatools.perf.repository.api.profile;

import java.util.List;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

/**
 * The profile service of the performance repository: the managed databases (created, saved with their monitoring set
 * up, retrieved by ID, connection name, host, port and name, deleted) and, as an IConfigurable, their feature
 * configurations.
 */
public interface IBasicProfileService extends IConfigurable
{
	/**
	 * Returns an IManagedDatabase for the given type and address; the host, port and name are the
	 * same values the list lookups filter on.
	 */
	public IManagedDatabase createNewDatabase(DatabaseType databaseType, String hostName, int port, String databaseName, String connectionName) throws ProfileBaseException;

	public boolean deleteManagedDatabase(IManagedDatabase managedDatabase, IProgressMonitor progressMonitor) throws ProfileBaseException;

	/**
	 * Deletes by ID, for callers that hold no IManagedDatabase object.
	 */
	public boolean deleteManagedDatabase(int databaseID, IProgressMonitor progressMonitor) throws ProfileBaseException;

	public void dispose();

	public void invalidateCache();

	/**
	 * Clears one cached entry, by ID here or by connection name in the next overload, where
	 * invalidateCache clears them all.
	 */
	public void invalidateCachedManagedDatabase(int databaseID);

	public void invalidateCachedManagedDatabase(String connectionName);

	public boolean isManagedDatabaseExisting(int databaseID) throws ProfileBaseException;

	public boolean isManagedDatabaseExisting(String connectionName) throws ProfileBaseException;

	public boolean isManagedDatabaseConfiguredForMonitoring(int databaseID) throws ProfileBaseException;

	public IManagedDatabase retrieveManagedDatabase(int databaseID) throws ProfileBaseException;

	/**
	 * The cached flag chooses whether a cached copy may be returned.
	 */
	public IManagedDatabase retrieveManagedDatabase(int databaseID, boolean cached) throws ProfileBaseException;

	public IManagedDatabase retrieveManagedDatabase(String connectionName) throws ProfileBaseException;

	public IManagedDatabase retrieveManagedDatabase(String connectionName, boolean cached) throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases() throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases(Feature feature) throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, Feature feature) throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, String databaseName, Feature feature) throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port, String databaseName) throws ProfileBaseException;

	public List<IManagedDatabase> retrieveManagedDatabases(String hostName, int port) throws ProfileBaseException;

	public int retrieveNumManagedDatabases() throws ProfileBaseException;

	/**
	 * The result's hasWarnings checks the message list, so it also counts warnings that were added
	 * only as text.
	 */
	public BasicProfileServiceResult saveManagedDatabase(IManagedDatabase managedDatabase, IProgressMonitor progressMonitor) throws ProfileBaseException;
}
