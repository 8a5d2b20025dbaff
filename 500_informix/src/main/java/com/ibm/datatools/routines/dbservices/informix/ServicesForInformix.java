/*
 * Routes drop and run requests for an Informix routine to a helper picked by the routine's kind:
 * procedures go to the stored-procedure dropper or runner, and functions go to the UDF ones. setup
 * must be called first, because drop and run read the routine and connection info held by the base
 * class. Each call builds a new helper, passes the options to it, and then starts it.
 */
package com.ibm.datatools.routines.dbservices.informix;

import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericSPDropper;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericSPRunner;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericUDFDropper;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericUDFRunner;
import com.ibm.datatools.routines.dbservices.makers.ServicesForOtherRoutine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForInformix extends ServicesForOtherRoutine implements RoutineServices{
	
	public void setup(ConnectionInfo aConnectionInfo, Routine aRoutine){
		super.setRoutine(aConnectionInfo, aRoutine);
	}
	
	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null) {
			// Null options or options of another type make the call do nothing, and no exception
			// is thrown.
			if (aServiceOptions instanceof DropOptions) {
				if (getRoutine() instanceof Procedure) {
					dropperUsed = new InformixGenericSPDropper(myConnectionInfo,
							myRoutine);
				} else if (getRoutine() instanceof Function) {
					dropperUsed = new InformixGenericUDFDropper(myConnectionInfo,
							myRoutine);
				}
				// The options are applied before dropIt so the dropper starts with them in place.
				setDropperOptions(dropperUsed, aServiceOptions);
				dropperUsed.dropIt();
			}
		}
	}


	public void run(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null) {
			if (aServiceOptions instanceof RunOptions) {
				if (getRoutine() instanceof Procedure) {
					runnerUsed = new InformixGenericSPRunner(myConnectionInfo,
							myRoutine);
				} else if (getRoutine() instanceof Function) {
					runnerUsed = new InformixGenericUDFRunner(myConnectionInfo,
							myRoutine);
				}
				// As in drop, the options are set on the new runner before runIt is called.
				setRunnerOptions(runnerUsed, aServiceOptions);
				runnerUsed.runIt();
			}
		}
	}
}
