package com.ibm.datatools.core.services;

/**
 * A routine that knows whether its version is the active one on its server (z/OS routines with
 * versions): the droppers and the inactive-version views ask it; the Activate Version action makes
 * it the active one, and the package properties show the package of the version.
 */
public interface IRoutineService {
	/** Whether this version of the routine is the active one. */
	boolean isActive();

	/** Makes this version of the routine the active one on its server. */
	void setActive();

	/** The bind time of the package of this version, or null when there is none. */
	String getPackageBindTime();

	/** The user that bound the package of this version, or null when there is none. */
	String getPackageCreator();

	/** The name of the package of this version, or null when there is none. */
	String getPackageID();
}
