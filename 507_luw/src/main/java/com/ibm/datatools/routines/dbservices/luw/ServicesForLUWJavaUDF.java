package com.ibm.datatools.routines.dbservices.luw;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.sql.udf.SqlUDFUNODropper;
import com.ibm.datatools.routines.dbservices.makers.GenericUDFRunner;
import com.ibm.db.models.db2.DB2Routine;

/**
 * ServicesForLUWJavaUDF implements RoutineServices. To deal with Java UDFs on linux, unix, 
 * or windows, it knows how to find the correct service class (one that implements Getter,
 * Builder, Dropper, etc.). This class then delegates to that class to do the actual work.
 * 
 */
public class ServicesForLUWJavaUDF extends Services implements RoutineServices {
	
	/**
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#setup(org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */
	public void setup(Routine rtn) {
		
		// The routine has to be set before any other service call, since every maker is built from
		// myRoutine.
		setRoutine(rtn); //defined in Services	
	}
	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#build(ServiceOptions)
	 */
	public void build(ServiceOptions buildOpts) throws Exception {
		// Building Java UDFs is not handled here; the call returns without doing anything.
		return;
	}

	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#drop(ServiceOptions)
	 * @exception Exception 
	 */
	public void drop(ServiceOptions dropOpts) throws Exception {
		
		// One dropper serves every server version, so no version check is made.
		if (dropOpts != null && dropOpts instanceof DropOptions) {
			// UNO - UDF dropper supports both pre and post v8 server
			dropperUsed = new SqlUDFUNODropper (myConnectionInfo, myRoutine);
			setDropperOptions(dropperUsed, dropOpts);
			dropperUsed.dropIt();
		}
	}
	
	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#getSource(ServiceOptions)
	 * @exception Exception 
	 */
	public void getSource(ServiceOptions getOpts) throws Exception {
		
		// Source retrieval for Java UDFs is a no-op.
		return;
	}
	
	/**
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#run(ServiceOptions)
	 * @exception Exception 
	 */
	public void run(ServiceOptions runOpts) throws Exception {
		// Null or non-RunOptions input is ignored.
		if (runOpts != null && runOpts instanceof RunOptions) {
			// UNO - runner supports both pre and post v8 server
			runnerUsed = new GenericUDFRunner (myConnectionInfo, myRoutine);
			setRunnerOptions(runnerUsed, runOpts);	
			runnerUsed.runIt();
		}
	}
}
