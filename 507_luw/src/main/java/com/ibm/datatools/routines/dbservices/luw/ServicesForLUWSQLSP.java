package com.ibm.datatools.routines.dbservices.luw;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.luw.sql.sp.SqlSPUNOGetter;
import com.ibm.datatools.routines.dbservices.makers.GenSPUNORunner;
import com.ibm.datatools.routines.dbservices.makers.SqlSPUNODropper;
import com.ibm.db.models.db2.DB2Routine;

/**
 * Services of SQL procedures on DB2 for Linux, UNIX and Windows: built, dropped, run and read back
 * with the UNO makers. Options of the wrong kind, or null, are ignored.
 */
public class ServicesForLUWSQLSP extends Services implements RoutineServices {

	public ServicesForLUWSQLSP() {
	}

	/**
	 * setup(Routine) must be called before any method to set up the object to be worked with
	 */
	public void setup(org.eclipse.datatools.modelbase.sql.routines.Routine routine) {
		setRoutine(routine);
	}

	public void build(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof BuildOptions)) {
			builderUsed = new SqlSPUNOBuilder(myConnectionInfo, myRoutine);
			setBuilderOptions(builderUsed, aServiceOptions);
			builderUsed.buildIt();
		}
	}

	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof DropOptions)) {
			dropperUsed = new SqlSPUNODropper(myConnectionInfo, (DB2Routine) myRoutine);
			setDropperOptions(dropperUsed, aServiceOptions);
			dropperUsed.dropIt();
		}
	}

	public void run(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof RunOptions)) {
			runnerUsed = new GenSPUNORunner(myConnectionInfo, myRoutine);
			setRunnerOptions(runnerUsed, aServiceOptions);
			runnerUsed.runIt();
		}
	}

	public void getSource(ServiceOptions aServiceOptions) throws Exception {
		getterUsed = new SqlSPUNOGetter(myConnectionInfo, (DB2Routine) myRoutine);
		setGetterOptions(getterUsed, aServiceOptions);
		getterUsed.getIt();
	}
}
