package com.ibm.datatools.perf.repository.api.profile;

import java.sql.Timestamp;

import com.ibm.datatools.perf.repository.profile.DatabaseType;

/**
 * A database that the performance repository manages.
 */
public interface IManagedDatabase
{
	public DatabaseType getDatabaseType();

	/**
	 * @return the database's version, its parts separated by dots (for example "10.011.200")
	 */
	public String getDatabaseVersion();

	/**
	 * @return the repository's ID of the database
	 */
	public int getUniqueID();

	public String getConnectionName();

	public String getConnectionDescription();

	public String getHostName();

	public int getPort();

	/**
	 * @return the name the database is cataloged under
	 */
	public String getDatabaseName();

	/**
	 * @return the name of the database behind an alias (the database name where it is not aliased)
	 */
	public String getPhysicalDatabaseName();

	/**
	 * @return the remote database name (DB2 for LUW) or location (DB2 for z/OS)
	 */
	public String getLocation();

	public AuthenticationType getAuthenticationType();

	public String getKerberosPrincipal();

	public String getTimeZoneID();

	public Timestamp getModificationTimestamp();

	public String getModificationUser();
}
