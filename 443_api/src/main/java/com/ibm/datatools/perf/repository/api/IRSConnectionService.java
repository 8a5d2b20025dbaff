package com.ibm.datatools.perf.repository.api;

import java.sql.Connection;

import javax.sql.DataSource;

/**
 * This interface can be implemented by a class implementing
 * com.ibm.datatools.perf.repository.api.profile.IConnectionService
 * from the com.ibm.datatools.perf.repository.api.profile project.
 *
 */
public interface IRSConnectionService {
	
	/**
	 * Get the datasource for the repository database.
	 * 
	 * @return <code>DataSource</code>
	 */
	public DataSource getRepositoryServerDataSource();
	
	/**
	 * Get a connection to the repository database for the given user name 
	 * with the given password.
	 * 
	 * @param repositoryServer the name of the repository server
	 * @param userName user name to connect to the repository database
	 * @param password password to connect to the repository database
	 * @return Connection
	 * @throws Exception will be thrown if no connection is established 
	 */
	public Connection getConnection(String repositoryServer, String userName, String password) throws Exception;
	
	/**
	 * Get the profile name of the repository database.
	 * 
	 * @return the profile name
	 */
	public String getRepositoryProfileName();
}
