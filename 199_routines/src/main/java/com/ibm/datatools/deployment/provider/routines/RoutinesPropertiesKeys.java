package com.ibm.datatools.deployment.provider.routines;

/**
 * The values of the routines' deployment properties kept by name in a server profile: what a
 * deploy does with a routine already on the server, and the external security of a z/OS routine.
 */
public interface RoutinesPropertiesKeys {

	/** A routine already on the server is dropped before the deploy, or the deploy stops with an error. */
	enum DUPLICATE_HANDLING_TYPE {
		DROP, ERROR
	}

	/** The external security of a routine: DB2, the user, or the definer. */
	enum SECURITY_TYPE {
		DB2, USER, DEFINER
	}
}
