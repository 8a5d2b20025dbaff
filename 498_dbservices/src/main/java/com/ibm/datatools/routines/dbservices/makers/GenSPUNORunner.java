/*
 * Stored-procedure runner that only hands its connection info and routine to GenericSPRunner and
 * inherits everything else unchanged.
 */
package com.ibm.datatools.routines.dbservices.makers;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class GenSPUNORunner extends GenericSPRunner {

	public GenSPUNORunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

	}


}
