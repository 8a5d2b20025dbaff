package com.ibm.datatools.routines.dbservices;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * A Builder for a Routine. All action are delegated with a set of {@link BuildOptions} or {@link RunOptions}
 * 
 * Implementation of this interface in the providers must provide a public, no-arg constructor
 *
 */
public interface RoutineServices extends IRoutineServices {
	
	/**
	 * Prepare this service for the given routine
	 * @param routine the routine 
	 */
	public void setup(Routine routine);
}
