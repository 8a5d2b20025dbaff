package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This adds nothing to BasicUDFRunner, so all run behaviour is inherited.
 */
public class GenericUDFRunner extends BasicUDFRunner {

	
	

	public GenericUDFRunner(ConnectionInfo aConInfo, DB2Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
		
	}


}
