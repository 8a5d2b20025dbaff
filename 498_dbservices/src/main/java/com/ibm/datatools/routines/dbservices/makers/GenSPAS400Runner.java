/*
 * Stored-procedure runner for a DB2Routine that adds nothing of its own; all running behaviour
 * comes from BasicSPRunner.
 */
package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class GenSPAS400Runner extends BasicSPRunner {

	public GenSPAS400Runner(ConnectionInfo aConInfo, DB2Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);

	}

}
