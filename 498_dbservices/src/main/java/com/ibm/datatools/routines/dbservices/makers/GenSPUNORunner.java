package com.ibm.datatools.routines.dbservices.makers;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.models.sql.routines.Routine;

/**
 * This adds nothing to GenericSPRunner, so all run behaviour is inherited.
 */
public class GenSPUNORunner extends GenericSPRunner {

	public GenSPUNORunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

	}


}
