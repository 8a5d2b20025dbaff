/*
 * Handles requests to build, drop, run or fetch the source of a Java stored procedure on iSeries.
 * Each request creates a new maker object from the inherited connection info and routine, applies
 * the options through the matching inherited setter, and then starts it. The object is stored in
 * an inherited field such as builderUsed. The build, drop and get-source requests do nothing
 * unless the server version is at least 5.3. Run has no version check.
 */
package com.ibm.datatools.routines.dbservices.iseries.java;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.iseries.BuildProvider;
import com.ibm.datatools.routines.dbservices.iseries.ISeriesRoutineServicesProvider;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Builder;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Dropper;
import com.ibm.datatools.routines.dbservices.iseries.java.sp.JavaSPAS400Getter;
import com.ibm.datatools.routines.dbservices.makers.GenSPAS400Runner;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Implementation (for iSeries) to handle the service requirements of an Java stored procedure.
 */
public class ServicesForISeriesJavaSP extends Services implements RoutineServices {

	/**
	 * Hands the connection and routine to the inherited setRoutine. The other methods read the
	 * inherited fields myConnectionInfo, myRoutine and myDB2Version.
	 */
	public void setup(ConnectionInfo aConInfo, Routine aRtn) {
    	setRoutine(aConInfo,aRtn);
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.Services#build(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception {
		// If the options are null or of another ServiceOptions subtype, the method returns without
		// building and without any error.
		if (aServiceOptions != null && aServiceOptions instanceof BuildOptions) {
			// On servers below version 5.3 the build is skipped silently.
			if (myDB2Version.isAtLeast(5, 3)) {
				// get provider
		    	BuildProvider provider = ISeriesRoutineServicesProvider.INSTANCE.getProvider(myConnectionInfo,(DB2Routine)myRoutine);
		    	// get builder instance
		    	if(provider!=null){
		    		// A registered provider chooses the builder class for this connection and
		    		// routine, for example JavaSPISeriesBuilder.
		    		builderUsed = provider.getBuilder(myConnectionInfo, myRoutine);
		    	} else {
		    		// With no provider, the default iSeries Java builder is used.
		    		builderUsed = new JavaSPAS400Builder(myConnectionInfo, myRoutine);		    		
		    	}
		    	// set options
		    	this.setBuilderOptions(builderUsed, aServiceOptions);
		    	// build
				builderUsed.buildIt();
			}  
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.Services#drop(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof DropOptions) {
			if ((myDB2Version.isAtLeast(5, 3))) {
				// A dropper is always created here, with no provider lookup.
				dropperUsed = new JavaSPAS400Dropper(myConnectionInfo, myRoutine);
				this.setDropperOptions(dropperUsed, aServiceOptions);
				dropperUsed.dropIt();
			}
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.Services#run(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {
		if (aServiceOptions != null && aServiceOptions instanceof RunOptions) {
	    	// Run uses the generic iSeries stored procedure runner, not a Java-specific one.
	    	runnerUsed = new GenSPAS400Runner(myConnectionInfo, myRoutine);
	    	this.setRunnerOptions(runnerUsed, aServiceOptions);
	    	runnerUsed.runIt();
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.Services#getSource(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void getSource(ServiceOptions aServiceOptions) throws Exception {
		// Unlike the other requests, the options are passed on without a type check.
		if (myDB2Version.isAtLeast(5, 3)) {
			getterUsed = new JavaSPAS400Getter(myConnectionInfo, myRoutine);
	    	this.setGetterOptions(getterUsed, aServiceOptions);
	    	getterUsed.getIt();
		}
	}

}
