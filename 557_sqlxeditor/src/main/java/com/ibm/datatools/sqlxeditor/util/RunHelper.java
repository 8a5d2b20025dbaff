package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class implements a common way to execute a query, either in the foreground or in the background. Specifying the direction of operation
 * is accomplished by invoking {@link #runStatement(ConnectionInfo, List, Vector)}  or {@link #runStatement(ConnectionInfo, List, Vector, boolean)}
 */
public class RunHelper {
    SQLXVariableSupport variableSupport;

    private JobChangeAdapter jobChangeAdapter = null;
    public void setJobChangeAdapter(JobChangeAdapter adapter) {
        jobChangeAdapter = adapter;
    }
    
    /**
     * This method runs the statements in the foreground.
     */
    public boolean runStatement(ConnectionInfo connInfo,
    							List<String> stmtList,
    							Vector<SQLXVariable> parmMarkers)
    {
    	return runStatement(connInfo, stmtList, parmMarkers, false);
    }
   
    /**
     * This method runs the statements either in the foreground or in the
     * background, depending upon the value of the boolean input value.
     * Host variables in the statements are replaced with their values before
     * the statements are handed to the script job.
     * @return whether execution was started
     */
    public boolean runStatement(ConnectionInfo connInfo,
    							List<String> stmtList,
    							Vector<SQLXVariable> parmMarkers,
    							boolean isRunInBackground,
    							SQLXScriptExecutionException exception) 
    {
    	boolean runContinue = false;
		
		// A null or empty list returns false before any connection is attempted.
		if (stmtList == null || stmtList.isEmpty())	
			return runContinue;
		
		Connection conn = null;
		// The shared connection is used only if reconnecting succeeds; otherwise nothing runs and
		// false is returned.
		if (connInfo != null){
			boolean connected = SQLXDBUtils.reestablishConnection(connInfo);
			if (connected)
				conn = connInfo.getSharedConnection();
		}
		if (conn==null) 
			return runContinue;
		
		// The support object is built once, from the first statement list, and reused. Later calls
		// only update the connection and then rescan the new list through setParameters.
		if (variableSupport == null)
			variableSupport = new SQLXVariableSupport(stmtList, connInfo);
		else
			variableSupport.setConnectionInfo(connInfo);

		// Values supplied by the caller are handed over before the statements are scanned.
		if (parmMarkers!=null && parmMarkers.size()>0){
			variableSupport.setVariableValues(parmMarkers);
		}  
		
		variableSupport.setStatementTerminator(";");
		variableSupport.setParameters(stmtList);
		List<SQLXVariable> variables = variableSupport.getVarList();
		// If variable handling says not to continue, nothing runs and false is returned.
		if (variableSupport.getContinueExecution())
			runContinue = true;
		else
			return runContinue;

		Iterator<String> stmtListIter = stmtList.iterator();
		List<String> stmtWithHost = new ArrayList<String>();
		String sql = "";
		// The rewritten statements keep the order of stmtList. The job receives both lists side by
		// side.
		while(stmtListIter.hasNext()) {
			sql = stmtListIter.next();
			if ( variables.size() > 0) {
				stmtWithHost.add(variableSupport.replaceHostVars(sql));
			}
			else {
				stmtWithHost.add(sql);
			}
		}

		// now get down to running
		boolean stopOnException = false;
		
		IConnectionProfile connProfile = null;
		String displayName = "";
		connProfile = connInfo.getConnectionProfile();
		SQLExecuteScriptJob scriptRunner = new SQLExecuteScriptJob(displayName,
				connProfile,null,groupDisplayName,stmtList,stmtWithHost,conn,stopOnException);
		scriptRunner.setVariableList(variables);
		// In the background, a plain thread is used when there is no adapter. With an adapter the
		// job is scheduled instead, so the listener is notified. The SQL exception is copied back
		// only in the foreground path.
		if (isRunInBackground) {
			if (jobChangeAdapter == null) {
			    new Thread(scriptRunner).start();
			} else {
			    scriptRunner.addJobChangeListener(jobChangeAdapter);
	            scriptRunner.schedule();
			}
  	} else {
    	scriptRunner.runQueryInForeGround(null);
			if (exception!=null) {
				exception.setSQLException(scriptRunner.getSQLException());
			}
		}
		// True means execution was started, not that it succeeded.
		return runContinue;
    }
    
    public boolean runStatement(ConnectionInfo connInfo,
    							List<String> stmtList,
    							Vector<SQLXVariable> parmMarkers,
    							boolean isRunInBackground)
    {
    	return runStatement(connInfo, stmtList, parmMarkers, isRunInBackground, null);
    }
     
    public List<SQLXVariable> getParms() {
    	// Only valid after a runStatement call has got past the connection check; before that
    	// variableSupport is null.
    	return variableSupport.getVariables();
    }

	private String groupDisplayName="";
	public String getGroupDisplayName() {
		return groupDisplayName;
	}

	/**
	 * @param groupDisplayName the groupDisplayName to set
	 */
	public void setGroupDisplayName(String groupDisplayName) {
		this.groupDisplayName = groupDisplayName;
	}
}
