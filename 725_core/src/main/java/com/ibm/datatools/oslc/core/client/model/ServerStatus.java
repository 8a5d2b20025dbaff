package com.ibm.datatools.oslc.core.client.model;

/**
 * Whether the client publishes to the server.
 */
public enum ServerStatus {
	ACTIVE,
	/** No user is registered for the client: nothing is published. */
	INACTIVE_MISSING_REGISTRATION,
	/** The server refused or could not be reached. */
	INACTIVE_UNREACHABLE
}
