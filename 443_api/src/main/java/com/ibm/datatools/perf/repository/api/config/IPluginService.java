package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Tests connections to an OMPE database. Every overload returns false when the connection does not
 * work, and throws for bad arguments or profile errors. In the eight-argument overload,
 * databaseName comes before port, unlike the five-argument overload, and
 * filePathEnvironmentVariable and osType are ignored.
 */
public interface IPluginService {
	
	/**
	 * This method provides functionality to test the connection to the given PluginFeatureConfiguration
	 * 
	 * @param managedDatabase a managed database with the credentials to be tested
	 * @param pluginFeatureConfiguration an existing PluginFeatureConfiguration
	 * @return true if the connection works, false otherwise
	 * @throws IllegalArgumentException
	 * @throws ProfileBaseException
	 */
	public boolean testOMPEConnection(IManagedDatabase managedDatabase, IPluginFeatureConfiguration pluginFeatureConfiguration) throws IllegalArgumentException, ProfileBaseException;

	/**
	 * This method provides functionality to test the connection to an OMPE database using the transferred parameters
	 * 
	 * @param databaseHostname host or IP of the OMPE database
	 * @param port the listener port of the OMPE database
	 * @param databaseName name of the OMPE database
	 * @param userName the user name for the connection
	 * @param password the password for the connection
	 * @return true if the connection works, false otherwise
	 * @throws IllegalArgumentException
	 * @throws ProfileBaseException
	 */
	public boolean testOMPEConnection(String databaseHostname, int port, String databaseName, String userName, String password) throws IllegalArgumentException, ProfileBaseException;

	/**
	 * This method provides functionality to test the connection to an OMPE database using the transferred parameters
	 * 
	 * @param databaseHostname host or IP of the OMPE database
	 * @param databaseName name of the OMPE database
	 * @param port the listener port of the OMPE database
	 * @param userName the user name for the connection
	 * @param osUserTimeout the user timeout to be used for the operating system
	 * @param filePathEnvironmentVariable not used
	 * @param password the password for the connection
	 * @param osType not used
	 * @return true if the connection works, false otherwise
	 * @throws IllegalArgumentException
	 * @throws ProfileBaseException
	 */
	public boolean testOMPEConnection(String databaseHostname, String databaseName, int port, String userName, int osUserTimeout, String filePathEnvironmentVariable, String password, String osType) throws IllegalArgumentException, ProfileBaseException;
}
