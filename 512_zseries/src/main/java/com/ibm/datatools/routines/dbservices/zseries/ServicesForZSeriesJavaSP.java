/*
 * Picks and drives the worker objects that build, drop, run and fetch the source of a Java stored
 * procedure on DB2 for z/OS. setup must run first: it stores the connection and routine and sets
 * useDSNTJSPP from the DB2 version and the build name in the routine's first extended option.
 * build and drop use that flag to choose between the JavaSP390 workers and the JavaSPZOS workers,
 * while bind-copy and drop-package requests take precedence over it. Each operation stores its
 * worker in an inherited field, applies the options, then calls the worker's action method.
 */
package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.makers.GenSP390Runner;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSP390Builder;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSP390Dropper;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSPZOSBindCopyBuilder;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSPZOSBuilder;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSPZOSDropper;
import com.ibm.datatools.routines.dbservices.zseries.java.sp.JavaSPZOSGetter;
import com.ibm.datatools.routines.dbservices.zseries.packages.ZseriesDropPackage;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesForZSeriesJavaSP extends Services implements RoutineServices  {
    
    /**
     * True selects JavaSP390Builder and JavaSP390Dropper, false selects the JavaSPZOS ones; it is
     * assigned only in setup(ConnectionInfo, Routine).
     */
    private boolean useDSNTJSPP;
	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#setup(org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo, org.eclipse.datatools.modelbase.sql.routines.Routine)
	 */
	/** Set up by the routine alone (as the provider registry does): the connection of its database. */
	public void setup(Routine routine) {
		setRoutine(routine);
		setup(myConnectionInfo, routine);
	}

	public void setup(ConnectionInfo conInfo, Routine rtn) {

		setRoutine(conInfo, rtn);
        
        // determine which build utility to use
        if ( myDB2Version.isAtMost(6) )
            useDSNTJSPP = true;
        else {
            // The routine must be a DB2Routine or this cast throws. If the list is null or empty,
            // or its first entry is not ZSeriesRoutineExtOptions, the flag keeps its previous
            // value, which is false on a new object.
            EList list = ((DB2Routine)myRoutine).getExtendedOptions();
            if (list != null && ! list.isEmpty()) {
                Object opts = list.get(0);
                if ( opts instanceof ZSeriesRoutineExtOptions ) {
                    if ( ((ZSeriesRoutineExtOptions)opts).getBuildName() == null ||
                         ((ZSeriesRoutineExtOptions)opts).getBuildName().length() == 0 )
                      useDSNTJSPP = false;
                    else {
                      String trimmedOpts = ((ZSeriesRoutineExtOptions)opts).getBuildName().trim();
                      if ( trimmedOpts.length() == 0 )
                        useDSNTJSPP = false;
                        else
                        useDSNTJSPP = true;
                    }
                }       
            }
        }        
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#build(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception {
		// Null options, or options that are not BuildOptions, make this a silent no-op. Bind copy
		// is checked before the useDSNTJSPP flag.
		if ( aServiceOptions == null || ! (aServiceOptions instanceof BuildOptions) ) return;
        if ( ((BuildOptions)aServiceOptions).isMyBindCopy() )
            builderUsed = new JavaSPZOSBindCopyBuilder(myConnectionInfo, (DB2Routine)myRoutine);
        else {
           if ( useDSNTJSPP ) 
            builderUsed = new JavaSP390Builder(myConnectionInfo, (DB2Routine)myRoutine);
           else
            builderUsed = new JavaSPZOSBuilder(myConnectionInfo, (DB2Routine)myRoutine);
        }
		// Options are applied to the worker before buildIt, so the build sees them.
		setBuilderOptions(builderUsed,aServiceOptions);
		builderUsed.buildIt();

	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#drop(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void drop(ServiceOptions aServiceOptions) throws Exception {
		if ( aServiceOptions == null || ! (aServiceOptions instanceof DropOptions) ) return;
		// set to do drop package
		if ( ((DropOptions)aServiceOptions).isDropPackage() ) {
		    // A drop-package request ignores useDSNTJSPP and passes on the package options taken
		    // from the DropOptions.
		    dropperUsed = new ZseriesDropPackage(myConnectionInfo, (DB2Routine)myRoutine, ((DropOptions)aServiceOptions).getPackageExtOptions() );
		} else {
		  if ( useDSNTJSPP )
		    dropperUsed = new JavaSP390Dropper(myConnectionInfo, (DB2Routine)myRoutine);
		  else
		    dropperUsed = new JavaSPZOSDropper(myConnectionInfo, (DB2Routine)myRoutine);   
		}
		setDropperOptions(dropperUsed,aServiceOptions);
		dropperUsed.dropIt();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#run(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception {
		if ( aServiceOptions == null || ! (aServiceOptions instanceof RunOptions) ) return;
		// The same runner is used whatever useDSNTJSPP is set to.
		runnerUsed = new GenSP390Runner(myConnectionInfo, (DB2Routine)myRoutine);
		setRunnerOptions(runnerUsed,aServiceOptions);
		runnerUsed.runIt();
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.routines.dbservices.RoutineServices#getSource(com.ibm.datatools.routines.dbservices.ServiceOptions)
	 */
	public void getSource(ServiceOptions aServiceOptions) throws Exception {
		// Unlike the other operations, the option type is not checked here, so any ServiceOptions
		// is passed to the getter.
		getterUsed = new JavaSPZOSGetter(myConnectionInfo, (DB2Routine)myRoutine );
		setGetterOptions(getterUsed,aServiceOptions);
		getterUsed.getIt();
	}

}
