package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DropOptions;
import com.ibm.datatools.routines.dbservices.RoutineServices;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceOptions;
import com.ibm.datatools.routines.dbservices.Services;
import com.ibm.datatools.routines.dbservices.util.DBServicesConstants;
import com.ibm.datatools.routines.dbservices.util.DBServicesGenUtil;

import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Routine services for Java user defined functions on Cloudscape; only dropping does any work.
 */
public class ServicesForIBMCloudscapeJavaUDF extends Services implements RoutineServices     
{
    /**
     * Invoked the first time to setup the routine services object.
     */
    public void setup(Routine db2Routine)
    {
        setRoutine(db2Routine);
    }
	

	/**
	 * Building is not supported; does nothing.
	 */
	public void build(ServiceOptions aBuildOptions) throws Exception {}
    
    /**
	 * Running is not supported; only the option type is checked.
	 */
	public void run(ServiceOptions aRunOptions) throws Exception 
    {
	    if (aRunOptions != null) {
	        // The result of the type check is never used, so any non-null options are accepted and
	        // ignored.
	        boolean isRunOptions = (aRunOptions instanceof RunOptions);
	    }
    }
	
    /**
     * Drops the function as the procedure's services drop a procedure (with the jar the drop
     * options name), by DROP FUNCTION.
     */
    public void drop(ServiceOptions aDropOptions) throws Exception 
    {    
        if ((aDropOptions != null) && (aDropOptions instanceof DropOptions)) {
            if (myDB2Version.isAtLeast(10, 0)) {
                dropperUsed = new JavaSPIBMCloudscapeDropper(myConnectionInfo, myRoutine) {
                    protected String genDropDDL() throws Exception {
                        return DBServicesGenUtil.genStmt(DBServicesConstants.STMT_DROP_FUNCTION,
                                DBServicesConstants.QUALIFIED_STMT_DROP_FUNCTION, myRoutine, myConnectionInfo);
                    }
                };
                setDropperOptions(dropperUsed, aDropOptions);
                dropperUsed.dropIt();
            }
        }
    }
    /**
     * Retrieving source is not supported; does nothing.
     */
    public void getSource(ServiceOptions options) throws Exception {}
}
