package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Routine services for Java stored procedures on Cloudscape; building and dropping need a DB2
 * version of at least 10.0.
 */
public class ServicesForIBMCloudscapeJavaSP extends Services implements RoutineServices     
{
    /**
     * Invoked the first time to setup the routine services object.
     */
    public void setup(Routine db2Routine)
    {
        setRoutine(db2Routine);
    }
	
	
	/**
	 * Use this method to build the routine using the connection
	 * information provided by the ConnectionInfo object.
	 */
	public void build(ServiceOptions aServiceOptions) throws Exception
    {
        if ((aServiceOptions!=null) && (aServiceOptions instanceof BuildOptions)) {
            // On older versions the build is skipped silently, with no error.
            if (myDB2Version.isAtLeast(10, 0)) {
	            // The routine is cast to DB2Routine, so setup must have been given a DB2Routine.
	            builderUsed = new JavaSPIBMCloudscapeBuilder(myConnectionInfo, (DB2Routine)myRoutine);
	            setBuilderOptions(builderUsed, aServiceOptions);
	            builderUsed.buildIt();
            }
        }
    }
    
    /**
     * Use this method to drop the routine using the connection
     * information provided by the ConnectionInfo object.
     */
    public void drop(ServiceOptions aServiceOptions) throws Exception
    {
        if ((aServiceOptions!=null) && (aServiceOptions instanceof DropOptions)) {
            // As with build, dropping on a version below 10.0 quietly does nothing.
            if (myDB2Version.isAtLeast(10, 0)) {
	            dropperUsed = new JavaSPIBMCloudscapeDropper(myConnectionInfo, myRoutine);
	            setDropperOptions(dropperUsed, aServiceOptions);
	            dropperUsed.dropIt();
            }
        }
    }
	
    
    /**
	 * Use this method to run the routine using the connection
	 * information provided by the ConnectionInfo object.
	 */
	public void run(ServiceOptions aServiceOptions) throws Exception
    {
        if ((aServiceOptions!=null) && (aServiceOptions instanceof RunOptions)) {
            // Running is not version-gated and uses the generic UNO Java SP runner.
            runnerUsed = new GenJavaSPUNORunner (myConnectionInfo, myRoutine);
            setRunnerOptions(runnerUsed, aServiceOptions);
            runnerUsed.runIt();
        }
    }
    /**
     * Retrieving source is not supported; does nothing.
     */
    public void getSource(ServiceOptions aServiceOptions) throws Exception {}
}
