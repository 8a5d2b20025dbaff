package com.ibm.datatools.core.services;

/**
 * A routine that knows whether its version is the active one on its server (z/OS routines with
 * versions): the droppers and the inactive-version views ask it.
 */
public interface IRoutineService {
	/** Whether this version of the routine is the active one. */
	boolean isActive();
}
