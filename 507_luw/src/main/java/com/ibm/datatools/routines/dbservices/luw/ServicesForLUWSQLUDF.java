/*
 * Builds, drops, runs and fetches the source of a DB2 SQL user-defined function. Each operation
 * creates a worker from the inherited connection info and the routine given to setup, hands it the
 * caller's options, invokes it, and keeps it in a field such as builderUsed. build, drop and run
 * act only when given the matching options subclass (BuildOptions, DropOptions, RunOptions) and
 * return silently otherwise.
 */
package com.ibm.datatools.routines.dbservices.luw;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNOBuilder;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNODropper;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNOGetter;
import com.ibm.datatools.routines.dbservices.makers.GenericTableUDFRunner;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Routine;

public class ServicesForLUWSQLUDF extends Services implements RoutineServices {

	public ServicesForLUWSQLUDF() {}

   /**
    * setup(Routine) must be called before any method to set up the object to be worked with
    * @param  a routine object
    */
    public void setup(org.eclipse.datatools.modelbase.sql.routines.Routine db2Routine) {
        setRoutine((org.eclipse.datatools.modelbase.sql.routines.Routine) db2Routine);
	}

	/**
	 * build(ServiceOptions aServiceOptions) requires a BuildOptions object
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof BuildOptions)) {
			// myRoutine must be a DB2Routine, or this cast throws ClassCastException.
			builderUsed = new SqlUDFUNOBuilder(myConnectionInfo, (DB2Routine) myRoutine);
			setBuilderOptions(builderUsed, aServiceOptions);
			builderUsed.buildIt();
		}
	}

	/**
	 * drop(ServiceOptions aServiceOptions) requires a DropOptions object
	 */
	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof DropOptions)) {
			dropperUsed = new SqlUDFUNODropper( myConnectionInfo, (DB2Routine) myRoutine);
			setDropperOptions(dropperUsed, aServiceOptions);
			dropperUsed.dropIt();
		}
	}

	/**
	 * run(ServiceOptions aServiceOptions) requires a RunOptions object
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {
		if ((aServiceOptions != null) && (aServiceOptions instanceof RunOptions)) {
			// This cast requires the routine set in setup to be a DB2Function.
			String functionType = ((DB2Function) myRoutine).getFunctionType();

			// "T" marks a table function
			if (functionType.equalsIgnoreCase("T")) {
				// The table runner is picked for "T" or "t", since the comparison ignores case.
				runnerUsed = new GenericTableUDFRunner(myConnectionInfo, (DB2Routine) myRoutine);
				           
			} else {
				// Every other function type value goes to the general UDF runner.
				runnerUsed = new GenericUDFRunner(myConnectionInfo, (DB2Routine) myRoutine);
			}
			// Options are set only after the runner is chosen, so both runner kinds receive them
			// the same way.
			setRunnerOptions(runnerUsed, aServiceOptions);
			runnerUsed.runIt();
		}
	}

	/**
	 * Unlike build, drop and run, there is no null or type check, so any options object, or null,
	 * is passed straight to setGetterOptions.
	 */
	public void getSource(ServiceOptions aServiceOptions) throws Exception {
		getterUsed = new SqlUDFUNOGetter(myConnectionInfo, (DB2Routine) myRoutine);
		setGetterOptions(getterUsed, aServiceOptions);
		getterUsed.getIt();
	}

}
