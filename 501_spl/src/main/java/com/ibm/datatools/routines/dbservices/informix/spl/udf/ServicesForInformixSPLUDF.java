package com.ibm.datatools.routines.dbservices.informix.spl.udf;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericSPRunner;
import com.ibm.datatools.routines.dbservices.informix.generic.InformixGenericUDFDropper;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * this is the main class of services for Informix SPL user-defined functions (specific), the actual service functions (build, run, etc) are supported here!
 * 
 */
public class ServicesForInformixSPLUDF extends Services implements RoutineServices { 
	
	public ServicesForInformixSPLUDF() {
		super();
	}
	
	
	/*
	 * (overriding) initialization:
	 * set the connection info and the routine
	 */
	public void setup(Routine routine) {
		this.setRoutine(routine);
	}

	public void setup(ConnectionInfo info, Routine routine) {
		// build, drop and run all read myConnectionInfo and myRoutine, so setup must run before
		// any of them.
		this.setRoutine(info, routine);
	}

	
	/*
	 * (overriding) the build services
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception {
        // validate the params
		if (aServiceOptions == null || !(aServiceOptions instanceof BuildOptions)) {
			// Null or wrongly typed options make this a silent no-op: nothing is built and nothing
			// is thrown.
			return;
		}
		
        // set params to the builder for this routine type
		this.builderUsed = new InformixSPLUDFBuilder(this.myConnectionInfo, this.myRoutine);
		this.setBuilderOptions(this.builderUsed, aServiceOptions);
			
		// call the builderUsed to build
		this.builderUsed.buildIt();

	}
	
	
	/*
	 * (overriding) the drop services
	 */
	public void drop(ServiceOptions aServiceOptions) throws Exception {
        // validate the params
		if (aServiceOptions == null || !(aServiceOptions instanceof DropOptions)) {
			return;
		}		

        // set params to the dropper for this routine type
		this.dropperUsed = new InformixGenericUDFDropper(this.myConnectionInfo, this.myRoutine);
		this.setDropperOptions(this.dropperUsed, aServiceOptions);
			
		// call the dropper to drop
		this.dropperUsed.dropIt();
		
	}

	
	/*
	 * (overriding) the run(exec) services
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {
        // validate the params
		if (aServiceOptions == null || !(aServiceOptions instanceof RunOptions)) {
			return;
		}		

        // set params to the runner for this routine type
		this.runnerUsed = new InformixGenericSPRunner(this.myConnectionInfo, this.myRoutine);
		this.setRunnerOptions(this.runnerUsed, aServiceOptions);

		// call the runner to run
		this.runnerUsed.runIt();
		
	}
	

	/*
	 * (overriding) the get source services
	 */
	public void getSource(ServiceOptions aServiceOptions) throws Exception {
		System.out.println("need to implement: ServicesForInformixSQLUDF.getSource() called");
		return;		
	}

	
}
