/*
 * Gives PL/SQL stored procedures on DB2 LUW their own build and run. Each call makes a new PL/SQL
 * builder or runner from the inherited connection info and routine, applies the options through
 * the inherited setters and starts it. Calls with null or mismatched options do nothing.
 */
package com.ibm.datatools.routines.dbservices.luw.plsql.services;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.luw.ServicesForLUWSQLSP;
import com.ibm.datatools.routines.dbservices.luw.plsql.sp.PLSQLSPLUWBuilder;
import com.ibm.datatools.routines.dbservices.luw.plsql.sp.PLSQLSPLUWRunner;

public class ServicesForLUWPLSQLSP extends ServicesForLUWSQLSP {
	public ServicesForLUWPLSQLSP() {
		super();
	}

	
	public void build(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof BuildOptions) {
			this.builderUsed = new PLSQLSPLUWBuilder(this.myConnectionInfo, this.myRoutine);
			setBuilderOptions(builderUsed, aServiceOptions);
			builderUsed.buildIt();
		}

	}
	/**
	 * Only RunOptions start a runner; the runner is kept in runnerUsed so the inherited setter
	 * configures it before runIt.
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof RunOptions) {
			this.runnerUsed = new PLSQLSPLUWRunner(this.myConnectionInfo, this.myRoutine);
			setRunnerOptions(runnerUsed, aServiceOptions);
			runnerUsed.runIt();
		}

	}
	 
}
