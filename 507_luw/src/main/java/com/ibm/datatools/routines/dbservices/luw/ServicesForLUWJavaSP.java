package com.ibm.datatools.routines.dbservices.luw;

import org.eclipse.datatools.modelbase.sql.routines.Routine;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWBuilder;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWDropper;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPLUWGetter;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOBuilder;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNODropper;
import com.ibm.datatools.routines.dbservices.luw.java.sp.JavaSPUNOGetter;
import com.ibm.datatools.routines.dbservices.makers.GenJavaSPUNORunner;
import com.ibm.db.models.db2.DB2Routine;

/**
 * ServicesForLUWJavaSP implements RoutineServices. To deal with Java stored
 * procedures on linux, unix, or windows, it knows how to find the correct
 * service class (one that implements Getter, Builder, Dropper, etc.). This
 * class then delegates to that class to do the actual work.
 */
public class ServicesForLUWJavaSP extends Services implements RoutineServices {

	/**
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#setup(org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */
	public void setup(Routine rtn) {
		setRoutine(rtn); //defined in Services
	}
	
	/**
	 * Determine which builder is needed to create a java sp, given the current
	 * db server. Create that Java-SPBuilder and pass the build request to it.
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#build(ServiceOptions)
	 * @exception Exception 
	 */
	public void build(ServiceOptions buildOpts) throws Exception {		
		// Only BuildOptions are acted on; null or any other option type makes this a silent no-op.
		if (buildOpts != null && buildOpts instanceof BuildOptions) {
			
			// DB2 version 8.2 or later uses the LUW builder.
			if (myDB2Version.isAtLeast(8,2)) {
				builderUsed = new JavaSPLUWBuilder(myConnectionInfo, myRoutine);
			} else {
				builderUsed = new JavaSPUNOBuilder(myConnectionInfo, myRoutine);
			}
			// Options must be applied before buildIt, which starts the work with whatever the
			// builder holds at that moment.
			setBuilderOptions(builderUsed, buildOpts);
			builderUsed.buildIt();
		}
	}

	/**
	 * Determine which dropper is needed to drop a java stored procedure, given
	 * the current db server. Create that dropper and pass the drop request to
	 * it.
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#drop(ServiceOptions)
	 * @exception Exception 
	 */
	public void drop(ServiceOptions dropOpts) throws Exception {
		// Null or non-DropOptions input does nothing and reports nothing.
		if (dropOpts != null && dropOpts instanceof DropOptions) {				
			if (myDB2Version.isAtLeast(8,2)) {
				dropperUsed = new JavaSPLUWDropper(myConnectionInfo, myRoutine);
			} else {
				dropperUsed = new JavaSPUNODropper(myConnectionInfo, myRoutine);
			}
			setDropperOptions(dropperUsed, dropOpts);
			dropperUsed.dropIt();
		}
	}

	/**
	 * Java SP is supported for all servers; no need to figure out the right
	 * runner. 
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#run(ServiceOptions)
	 * @exception Exception 
	 */
	public void run(ServiceOptions runOpts) throws Exception{
		// Every server version uses the same runner, so no version check is made here.
		if (runOpts != null && runOpts instanceof RunOptions) {
			runnerUsed = new GenJavaSPUNORunner(myConnectionInfo, myRoutine);
			setRunnerOptions(runnerUsed, runOpts);	
			runnerUsed.runIt();
		}
	}

	/**
	 * Determine which getter is needed to read source for a java
	 * stored procedure, given the current db server release. 
	 * Create that getter and pass the get request to it.
	 * 
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#getSource(ServiceOptions)
	 * @exception Exception 
	 */
	public void getSource(ServiceOptions getterOpts) throws Exception {
			
		// Java SP is supported for all supported UNO servers.		
		if (myDB2Version.isAtLeast(8,2)) {
			getterUsed  = new JavaSPLUWGetter(myConnectionInfo, (DB2Routine) myRoutine);
		} else {
			getterUsed  = new JavaSPUNOGetter(myConnectionInfo, (DB2Routine) myRoutine);
		}
		setGetterOptions(getterUsed, getterOpts);
		getterUsed.getIt();
	}
}
