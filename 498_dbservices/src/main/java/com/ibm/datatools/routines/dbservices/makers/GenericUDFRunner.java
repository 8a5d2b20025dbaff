/*
 * User-defined-function runner that takes a plain Routine, passes it with the connection info to
 * BasicUDFRunner and inherits all behaviour.
 */
package com.ibm.datatools.routines.dbservices.makers;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class GenericUDFRunner extends BasicUDFRunner {

	
	

	public GenericUDFRunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		
	}


}
