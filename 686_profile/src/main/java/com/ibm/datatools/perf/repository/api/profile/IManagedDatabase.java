package com.ibm.datatools.perf.repository.api.profile;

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
}
