package com.ibm.datatools.perf.repository.api;

import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;

/**
 * This interface must only be implemented by a class extending
 * com.ibm.datatools.perf.repository.api.profile.ActivatorBase from
 * the com.ibm.datatools.perf.repository.api.profile project.
 *
 */
public interface IExtendedRSConnectionService extends IRSConnectionService {

	/**
	 * Set the connection information for the repository database.
	 * This method is used to connect to the repository database for a profile.
	 * 
	 * @param profileSuffix suffix of the profile name
	 * @param ipHostname IP address or host name of the repository server
	 * @param port port number of the repository server
	 * @param userName user name to connect to the repository server
	 * @param password password to connect to the repository server
	 * @throws ProfileBaseException will be thrown if:
	 *  - port is less than 1
	 *  - any parameter is <code>null</code>.
	 */
	public void setConnectionInformation(String profileSuffix, String ipHostname, Integer port, String userName, String password) throws ProfileBaseException;

	/**
	 * Set the connection information for the repository database.
	 * This method is used to connect to the repository database without
	 * any profile.
	 * 
	 * @param connectionUrl JDBC url to connect to the repository database
	 * @param userName user name to connect to the repository server
	 * @param password password to connect to the repository server
	 * @throws ProfileBaseException will be thrown if:
	 *  - any parameter is <code>null</code>.
	 */
	public void setConnectionInformation(String connectionUrl, String userName, String password) throws ProfileBaseException;
	
	
	/**
	 * Get a connection to the repository database.
	 * Prior to using this method, setConnectionInformation() 
	 * must be called to provide the relevant connection information
	 *
	 * @param databaseName Name that this repository will call the database connection created.
	 * @return Connection
	 * @throws Exception Thrown if a connection is not created.
	 */
	public Connection getConnection(String databaseName) throws Exception;

}
