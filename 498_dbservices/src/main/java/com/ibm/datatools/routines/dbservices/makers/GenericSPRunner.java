/*
 * Stored-procedure runner that forwards its connection info and routine to BasicSPRunner and
 * inherits all other behaviour from it.
 */
package com.ibm.datatools.routines.dbservices.makers;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class GenericSPRunner extends BasicSPRunner {
	
	public GenericSPRunner(ConnectionInfo aConInfo, Routine aRoutine)
		throws Exception {
		super(aConInfo, aRoutine);
		
	}


}
