package com.ibm.datatools.routines.dbservices.makers;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.db.models.db2.DB2Routine;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class GenJavaSPUNORunner extends GenSPUNORunner implements Runner {

	

	public GenJavaSPUNORunner(ConnectionInfo aConInfo, Routine aRoutine)
			throws Exception {
		super(aConInfo, aRoutine);
	}

	/**
	 * Run the routine associated with this runner.
	 */
	public void run() {
		
		try {
		
			// If build before run preference is set and the routine has
			// changes, then build before running the SP.
			if (buildBeforeRun && myRoutine instanceof DB2Routine && (((DB2Routine) myRoutine).getChangeState() == 2 || ((DB2Routine) myRoutine).getChangeState() == 1)) {
				
				// Build the routine; if the build failed then just end the run.
				buildRoutine();
				// If the build fails, the run is reported as not started and ends here, but the
				// finally block still restores the schema and autocommit and releases the
				// connection.
				if (buildFailed)  { 
					runNotStarted();
					return;
				}
			}
			runStarted();
			setAutoCommitToFalse();
			
			setCurrentSchema();
			
			// Insert the debugging code (if appropriate)	
			if ("DEBUG".equals(myAction)) {
				insertJavaDebugger();					
			}
			
			// Run any pre execution actions.
			executeActions(myPreExecution, DbServicesMessages.R_PRE_EXEC, true);		

			// Run the routine.
			runRoutine();
		
			// Run any post execution actions
			executeActions(myPostExecution, DbServicesMessages.R_POST_EXEC, false);
				
            // If we did do a debug, remove the debugging code.
			if ("DEBUG".equals(myAction)) {
				removeJavaDebugger();
			}

		
			// Run is complete.			
			runCompleted();
	
			
		} catch (Exception e)	{
			// SP call failed.
			runFailed(e);
		} finally {
    		// This cleanup runs on success and on failure. An SQLException while restoring is
    		// ignored so that it cannot replace the run's outcome.
    		try {
    			restoreCurrentSchema();
        		restoreAutoCommit();
    		} catch (SQLException se) {
    		}
            
    		// After a successful debug run the debugger removal is done a second time here. Errors
    		// are ignored so that releaseConnection is always reached.
    		if ("DEBUG".equals(myAction)) {
    			try {
    				removeJavaDebugger();
    			} catch (Exception e) {
    			}
        	}
			releaseConnection();
	    	
		}
	}
	
	/**
	 * This is a subclass hook and is empty here, as is removeJavaDebugger.
	 */
	protected void insertJavaDebugger() throws Exception {
	}
	
	protected void removeJavaDebugger() throws Exception {
	}
	

	
}
