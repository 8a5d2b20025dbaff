package com.ibm.datatools.connection.internal.repository.preferences;

/**
 * Preference store keys for repository connection behaviour; each key string equals its constant
 * name, so stored preferences depend on these exact values.
 */
public interface RepositoryConnectionsPreferencesConstants {
	/**
	 * The {@link String} preference store key used to store the result of a user selecting to automatically 
	 * validate repository connections on startup
	 */
	public static final String VALIDATE_ON_STARTUP_PREFERENCE = "VALIDATE_ON_STARTUP_PREFERENCE";
	/**
	 * The {@link String} preference store key used to store the result of a user selecting to automatically 
	 * validate repository connections on connect
	 */
	public static final String VALIDATE_ON_CONNECT_PREFERENCE = "VALIDATE_ON_CONNECT_PREFERENCE";
	/**
	 * The {@link String} preference store key used to store the result of a user selecting to automatically 
	 * refresh repository connections on startup
	 */
	public static final String REFRESH_ON_STARTUP_PREFERENCE = "REFRESH_ON_STARTUP_PREFERENCE";
}
