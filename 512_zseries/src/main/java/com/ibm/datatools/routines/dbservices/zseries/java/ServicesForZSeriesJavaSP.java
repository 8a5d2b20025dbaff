package com.ibm.datatools.routines.dbservices.zseries.java;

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

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.common.util.EList;

/** * This implementation of RoutineServices handles Routine Services on
 * z/series for Java stored procedures. **/

public class ServicesForZSeriesJavaSP extends Services
implements RoutineServices 
{
        
 public ServicesForZSeriesJavaSP() 
{
  super();
 }

 
 /** * Set up everything needed prior to running the Build/Drop/Run/Get. **/
	/** Set up by the routine alone (as the provider registry does): the connection of its database. */
	public void setup(Routine routine) {
		setRoutine(routine);
		setup(myConnectionInfo, routine);
	}

 public void setup(ConnectionInfo aConInfo, Routine aSp) 
{

        // Set up reference to routine based on parms passed in
        setRoutine(aConInfo, aSp);
        
        // V6 and below always use the JSPP architecture; above that,
        // the build name in the extended options decides
        if (myDB2Version.isAtMost(6)) 
        {
            // Version 6 and earlier take the JSPP path whatever the extended options say, so the
            // build name is never consulted there.
            useDSNTJSPP = true;
        } else 
        {
            // Only the first extended options entry is examined; a null or empty list leaves
            // useDSNTJSPP at its prior value, which is false on a fresh instance.
            EList list = ((DB2Routine) myRoutine).getExtendedOptions();
            if (list != null && !list.isEmpty()) 
            {

                // Get ZSeriesRoutineExtOptions out of the list
                Object opts = list.get(0);
                // An entry of any other type also leaves the flag unchanged.
                if (opts instanceof ZSeriesRoutineExtOptions) 
                {
                    // No build name specified, so the JSPP build utility is not used
                    if (((ZSeriesRoutineExtOptions) opts).getBuildName() == null || ((ZSeriesRoutineExtOptions) opts).getBuildName().length() == 0) 
                    {
                    	// We are not a freestanding SP
                        useDSNTJSPP = false;
                    } else 
                    {
                        // Determine if the name that was set has any trimmed characters
                        String trimmedOpts = ((ZSeriesRoutineExtOptions) opts).getBuildName().trim();
                        // A build name of only blanks counts as no name, so "   " selects the
                        // non-JSPP path just like null or "".
                        if (trimmedOpts.length() == 0) 
                        {
                        	// Just blanks, we are a freestanding SP
                            useDSNTJSPP = false;
                        } else 
                        {
                        	// Not just blanks, so we are a Routine that used to use the other
                        	// invocation
                            useDSNTJSPP = true;
                        }
                    }
                }
            }
        }
}
 
 
 public void build(ServiceOptions aServiceOptions) 
throws Exception
 {
  // Options of the wrong type, or null, make this a silent no-op; no builder is created and
  // nothing is thrown.
  if (aServiceOptions != null && (Object) aServiceOptions instanceof BuildOptions) 
  {

        // Bind copy takes precedence over the JSPP choice made in setup.
        if (((BuildOptions) (Object) aServiceOptions).isMyBindCopy()) 
        {
            // Does the Java profile need to be copied into an install dataset
            builderUsed = new JavaSPZOSBindCopyBuilder(myConnectionInfo, (DB2Routine) myRoutine);
        } else if (useDSNTJSPP) 
        {
            // Use the JSPP build utility
            builderUsed = new JavaSP390Builder(myConnectionInfo, (DB2Routine) myRoutine);
        } else 
        {
            // Use RS to drive the build processing, like is done in the SQL arena,
            // but for OS390-driven behavior, since we are still in Java
            builderUsed = new JavaSPZOSBuilder(myConnectionInfo, (DB2Routine) myRoutine);
        }
        // Set builder-specific options
        setBuilderOptions(builderUsed, aServiceOptions);
        // Relies on setup having run first, since the builder choice reads useDSNTJSPP and
        // myRoutine.
        builderUsed.buildIt();
  
  }
 }
 

 public void drop(ServiceOptions aServiceOptions) 
throws Exception
 {
  // A null or non-DropOptions argument makes the drop a silent no-op.
  if (aServiceOptions != null && (Object) aServiceOptions instanceof DropOptions) 
  {

        // Dropping the package alone takes precedence over the JSPP choice.
        if (((DropOptions) (Object) aServiceOptions).isDropPackage()) 
        {
            // Only the package is dropped, no JSPP processing is needed
            dropperUsed =
            new ZseriesDropPackage(
            myConnectionInfo,
            myRoutine,
            ((DropOptions) (Object) aServiceOptions).getPackageExtOptions());
        } else if (useDSNTJSPP) 
        {
        	// Use the JSPP drop utility
            dropperUsed = new JavaSP390Dropper(myConnectionInfo, (DB2Routine) myRoutine);
        } else 
        {
            // Use RS to drive the drop processing, like is done in the SQL arena,
            // but for OS390-driven behavior, since we are still in Java
            dropperUsed = new JavaSPZOSDropper(myConnectionInfo, (DB2Routine) myRoutine);
        }
        // Set drop-specific options
        setDropperOptions(dropperUsed, aServiceOptions);
        dropperUsed.dropIt();
 
  }
 }

	/**
	 * Run a Java stored procedure on z/series.
	 */
	public void run(ServiceOptions aServiceOptions) 
throws Exception
	{
		// A null or non-RunOptions argument makes the run a silent no-op; the same runner is used
		// whether or not JSPP is in play.
		if (aServiceOptions != null && (Object) aServiceOptions instanceof RunOptions) 
		{
            // Use RS to drive the Run processing, like is done in the SQL arena,
            // for OS390-driven behavior
			runnerUsed = new GenSP390Runner(myConnectionInfo, (DB2Routine) myRoutine);
            // Set runner-specific options
            setRunnerOptions(runnerUsed, aServiceOptions);
            runnerUsed.runIt();
		}
	}
	
	/**
	 * Get the source for a Java Routine already built up in the database
     * on z/series.
	 */
	public void getSource(ServiceOptions aServiceOptions) 
throws Exception
	{
        // Build up the getter that should be used to construct a Java SP
        // for z/series.
        getterUsed = new JavaSPZOSGetter(myConnectionInfo, (DB2Routine) myRoutine);
        // Set getter-specific options
        setGetterOptions(getterUsed, aServiceOptions);
        // Unlike the other services, the options type is not checked here, so any ServiceOptions,
        // including null, is handed to the getter.
        getterUsed.getIt();
	}
	
	/**
	 * Set only in setup; false until then.
	 */
	private boolean useDSNTJSPP;
}
