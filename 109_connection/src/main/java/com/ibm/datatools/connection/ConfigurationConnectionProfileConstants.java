/*
 * Declares five string keys that name properties, all under one shared prefix; as interface fields
 * they are implicitly public and static, so callers reference them through the interface name.
 */
package com.ibm.datatools.connection;

public interface ConfigurationConnectionProfileConstants {
	/**
	 * The explicit final modifier adds nothing, since interface fields are always final.
	 */
	final String IS_ASSOCIATED_WITH_CONNECTION_CONFIGURATION_PROPERTY_ID = "com.ibm.datatools.connection.repository.IsAssociatedWithConnectionConfiguration";
	final String CONNECTION_CONFIGURATION_PATH_PROPERTY_ID = "com.ibm.datatools.connection.repository.ConfigurationPath";
	final String REPOSITORY_URL_PROPERTY_ID = "com.ibm.datatools.connection.repository.RepositoryURL";
	final String REPOSITORY_CONNECTION_NAME_PROPERTY_ID = "com.ibm.datatools.connection.repository.RepositoryConnectionName";
	final String REPOSITORY_DATABASE_NAME_PROPERTY_ID = "com.ibm.datatools.connection.repository.RepositoryDatabaseName";
}
