/*
 * Base for a background job that runs one SQL statement over a JDBC connection and reports
 * everything to the Results view under a single operation command. Callers configure the job
 * through setters (connection, statement, SQL text, variable list, sequence number, action type).
 * Subclasses implement run(IProgressMonitor) and execute through runStatement or
 * runPreparedStatement. They then call handleSuccess, handleSQLException or handleSQLWarning,
 * which drain the remaining results and set a final status. loopThroughResults walks each result,
 * copies callable-statement output values into the variables and shows the variables used by the
 * current statement. getTerminateHandler cancels the statement and sets the terminated flag, after
 * which the handlers return early.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.data.extensions.util.ExtensionsUtility;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.TableDataEditorPlugin;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public abstract class SQLX2ExecuteAbstractJob extends Job implements Runnable {
    
    protected IProgressMonitor progressMonitor;
    protected Statement statement;
    protected String profileName;
    protected String diplayName;
    protected String statementSource;
    protected ResultsViewAPI resultsViewAPI;
    protected OperationCommand parentOperCommand;
    /**
     * -1 means unset; getActionType turns it into 1 on first read.
     */
    protected int actionType = -1;
    protected OperationCommand operationCommand = null;
    
    protected boolean terminated = false;
    protected boolean informixServer;//initial to false
    protected Connection jdbcConnection;
    /**
     * Must be set before any result handling, since loopThroughResults and setParameterValues
     * iterate it without a null check.
     */
    protected List<SQLXVariable> fVarList;
    /**
     * Sequence number matched against each variable position's statement number to find the
     * variables this statement uses.
     */
    protected int fStmtNum;
    /**
     * Holds the statement's warnings after execution, replaced by a result set's warnings when one
     * has any; handleSuccess picks its final status from it.
     */
    protected SQLWarning fSQLWarning;
    protected long runTime;
    
    /**
     * Progress weights; connection 10 + statement 10 + run 50 + iterate 30 add up to the total of
     * 100.
     */
    protected static int TASK_TOTAL      	= 100;
    protected static int TASK_CONNECTION 	= 10;
    protected static int TASK_STATEMENT  	= 10;
    protected static int TASK_RUN        	= 50;
    protected static int TASK_ITERATE   = 30;


    
    public SQLX2ExecuteAbstractJob(String name, String profile, IProgressMonitor progressMonitor) {
        // A null name falls back to the same resource string for both the job name and the display
        // name.
        super(name == null ? SQLXEditorResources.getString("SQLEditor.runAction.displayName") : name);
        this.diplayName = name == null ? SQLXEditorResources.getString("SQLEditor.runAction.displayName") : name;
        this.profileName = profile;
        this.progressMonitor = progressMonitor;
        this.resultsViewAPI = ResultsViewAPI.getInstance();
    }
    
    public long getRunTime() {
    	return runTime;
    }
    
    /**
     * Executes the operation.
     *
     * Subclasses should implement this method to do their job instead of <code>run()</code>. 
     *
     * @param monitor the progress monitor, or null when started through <code>run()</code>
     *
     * @return the result of the run
     */
    protected abstract IStatus run(IProgressMonitor monitor);

    
    public boolean isInformix() {
    	return informixServer;
    }
    public void setInformix(boolean b)  {
    	informixServer = b;
    }

  	/**
  	 * Returns false without touching the statement once terminated or canceled. Otherwise it shows
  	 * warnings, drains all results, and sets status 4 if any warning was recorded (results
  	 * included), else 3. A SQLException while draining is reported with status 6 and also yields
  	 * false.
  	 */
  	protected boolean handleSuccess(boolean moreResult) {
		if(isTerminated()||isCanceled()){
			return false;
		} else {
			try {
		        showStatusMessage(fSQLWarning);
		        loopThroughResults(statement, moreResult);
		        
		        if(fSQLWarning != null){
		            synchronized(getOperationCommand()){    	
		    			resultsViewAPI.updateStatus(getOperationCommand(), 4);
		            }
	            } else {
		            synchronized(getOperationCommand()){    	
			            resultsViewAPI.updateStatus(getOperationCommand(), 3);
		            }
	            }	
			} catch  (SQLException ex) {
				resultsViewAPI.appendThrowable(getOperationCommand(), ex);	
				synchronized(getOperationCommand()){
					String msg=ex.getMessage();
					if(isInformix()){
						msg = ex.getMessage();
					}
					resultsViewAPI.appendStatusMessage(getOperationCommand(),msg);
					
					resultsViewAPI.updateStatus(getOperationCommand(), 6);
				}
				
				return false;
			}
			
			return true;
		}
	}
  	
	/**
	 * The Runnable entry point passes a null monitor, so progress can't be reported on this path.
	 */
	public void run() {
    	run(null);
	}
	
	
	/**
	 * The do-while handles the current result before advancing, so moreResult only decides whether
	 * later results are visited.
	 */
	public void loopThroughResults(Statement stmt, boolean moreResult) throws SQLException{
		do {
			ResultSet resultSet = stmt.getResultSet();
			
			// Get any value for OUT/INOUT parameters
			int parmPos = 0;
			for(int i=0 ; i<fVarList.size(); i++) {
				SQLXVariable sqlxVar = fVarList.get(i);
				int mode = sqlxVar.getMode();
				List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
				for(int j=0; j<varPosList.size(); j++) {
					SQLXVariablePosition varPos = varPosList.get(j);
					// Only positions belonging to the current statement count; a variable may
					// appear in several statements.
					if(varPos.getStatement() == fStmtNum) {
						parmPos = varPos.getPosition();
						// Output values can be read only from a callable statement, and only for
						// variables in modes 2 or 4.
						if((mode == 2 || mode == 4) && 
								stmt instanceof CallableStatement) {
							CallableStatement callStmt = (CallableStatement)stmt;
							Object outVal = callStmt.getObject(parmPos);
							sqlxVar.setValueOUT(outVal);
						}
					}
				}
			}
			// Runs once per result, so the parameter display is refreshed after each result's
			// output values are read.
			setParameterValues();
				
			if (resultSet != null) {
				//show the result set in output view.
				int maxRowsRetrieve = 
				    ResultsViewAPI.getInstance().getMaxRowPreference();
				int maxRowsDisplay = 
				    ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
				ExtensionsUtility.appendResultToOutputView(
					getOperationCommand(),
					resultSet,
					maxRowsRetrieve,
					maxRowsDisplay);
				
				// A result set warning replaces fSQLWarning, so the final status of handleSuccess
				// counts it as a warning.
				SQLWarning resultSetWarning = resultSet.getWarnings();
				if(resultSetWarning != null){
					showStatusMessage(resultSetWarning);
					fSQLWarning = resultSetWarning;
				}
			}
			// The loop stops when neither a result set nor an update count remains.
			moreResult = stmt.getMoreResults();
		} while (moreResult || stmt.getUpdateCount() != -1);
	}
		
    /**
     * Runs the handler on the caller's thread, not in the background.
     */
    protected void terminateExecution(){
		//execute the terminate runnable, this will update the status.
    	getTerminateHandler().run();
	}
	
    /**
     * The error message is always shown first. Unless the job was stopped, it then advances past
     * the failing result and drains the rest, ignoring further errors, and ends with status 6.
     */
    protected void handleSQLException(SQLException exception) {
		resultsViewAPI.appendStatusMessage(getOperationCommand(),exception.getMessage());
		
		if(isTerminated() || isCanceled()){
    		return;
    	}else{
    	    boolean moreResult;
	        try {
				moreResult = statement.getMoreResults();
    	    	loopThroughResults(statement, moreResult);
			} catch (SQLException e1) {
			}
			synchronized(getOperationCommand()){
				resultsViewAPI.updateStatus(getOperationCommand(), 6);
			}
    		return;
    	}
	}
	
	/**
	 * Same flow as handleSQLException, but the final status is 4.
	 */
	protected void handleSQLWarning(SQLWarning warning) {
		resultsViewAPI.appendStatusMessage(getOperationCommand(),warning.getMessage());
		if(isTerminated() || isCanceled()){
    		return;
    	}else{
    	    boolean moreResult;
			try {
				moreResult = statement.getMoreResults();
				loopThroughResults(statement, moreResult);
			} catch (SQLException e) {
			}
			synchronized(getOperationCommand()){
				resultsViewAPI.updateStatus(getOperationCommand(), 4);
			}
    		return;
    	}
	}
	
	
    /**
     * Looks only at the progress monitor; with a null monitor this is always false.
     */
    protected boolean isCanceled() {
		if (progressMonitor != null && progressMonitor.isCanceled())
			return true;
		else
			return false;
	}
	
	/**
	 * A new runnable is returned on each call. It does nothing once terminated; otherwise it
	 * cancels the statement, logging any failure, sets the flag and status 5, then cancels the job
	 * if the monitor is not already canceled.
	 */
	protected Runnable getTerminateHandler() {
    	Runnable run = new Runnable() {
		    public void run() {
		    	if (isTerminated())
		    	   return;
		    		
				synchronized(getOperationCommand()){
					if (statement != null) {
						try {
						    // Cancel asks the driver to stop the running statement from another
						    // thread.
						    statement.cancel();
							
						}catch (Exception e){
						    
						    SQLXEditorPluginActivator
						        .getDefault()
						        .writeLog(
						            IStatus.ERROR, 
						            0,
									"ResultsViewSupportRunnable:run",e);
									}
	
						}
					
					
					// Set even when cancel failed, so later handlers stop treating results as
					// live.
					terminated = true;
					
					synchronized(getOperationCommand()){    	
		    			resultsViewAPI.updateStatus(getOperationCommand(), 5);
		    		}					
				}
						
				if(progressMonitor!= null && progressMonitor.isCanceled() == false){
					cancel();
				}
			}
		};
    	return run;
	}
	

	protected boolean isTerminated() {
		return terminated;
	}	


	/**
	 * Created lazily from the action type, display name and profile name, so setActionType must
	 * come before the first call to have any effect.
	 */
	public OperationCommand getOperationCommand() {
		if (operationCommand == null) {
			operationCommand = createDefaultOperationCommand();
		}
		return operationCommand;
	}
	
 
		
	public void setStatement(Statement stmt) {
		this.statement = stmt;
	}
	
	public Statement getStatement() {
		return statement;
	}
	
	
	

	/**
	 * A null statement is not run and gives false. True means the first result is a result set,
	 * per Statement.execute. Both statementSource and jdbcConnection must be set first.
	 */
	public boolean runStatement(Statement stmt) throws SQLException {
		boolean success = false;
		
		if(stmt != null) {
			try {
				runTime = 0;
				long beginningTime = System.currentTimeMillis();
				success = stmt.execute(statementSource);
				
				
				runTime = System.currentTimeMillis() - beginningTime;
                // report at least one millisecond
                if(runTime == 0)
                    runTime = 1;
				fSQLWarning = stmt.getWarnings();
			} catch (SQLException ex) {   		
				// if the connection has been closed, re-connect the profile.
				if(jdbcConnection.isClosed()) {
					// A closed managed connection triggers a reconnect of its profile, but the
					// exception is always rethrown so the caller still sees the failure.
					if(jdbcConnection instanceof ConnectionAdapter)
					{				
					    ConnectionInfo cinfo=((ConnectionAdapter)jdbcConnection).getConnectionInfo();
					    if (cinfo!=null)
					    {
					        cinfo.getConnectionProfile().connect();
					        throw ex;
					    }
					    else 
					    {
					        throw ex;
					    }
					}
					else {
					    throw ex;
					}
				}
				else {
					throw ex;
				}
			}			
		}
		
		return success;
	}
	
	
	
	/**
	 * Same as runStatement, but runs the SQL already bound into the prepared statement;
	 * statementSource is not used.
	 */
	public boolean runPreparedStatement(PreparedStatement stmt) throws SQLException {
		boolean success = false;
		
		if(stmt != null) {
			try {
				runTime = 0;
				long beginningTime = System.currentTimeMillis();
				success = stmt.execute();
				
				
				runTime = System.currentTimeMillis() - beginningTime;
                // report at least one millisecond
				if(runTime == 0)
					runTime = 1;
				fSQLWarning = stmt.getWarnings();
			} catch (SQLException ex) {   		
				// if the connection has been closed, re-connect the profile.
				if(jdbcConnection.isClosed()) {
					if(jdbcConnection instanceof ConnectionAdapter)
					{				
					    ConnectionInfo cinfo=((ConnectionAdapter)jdbcConnection).getConnectionInfo();
					    if (cinfo!=null)
					    {
					        cinfo.getConnectionProfile().connect();
					        throw ex;
					    }
					    else 
					    {
					        throw ex;
					    }
					}
					else {
					    throw ex;
					}
				}
				else {
					throw ex;
				}
			}			
		}
		
		return success;
	}
	
	
	protected OperationCommand createDefaultOperationCommand() {
		OperationCommand oc = new OperationCommand(getActionType(),
												   diplayName,
												   null,
												   profileName,
												   profileName);
												   
		return oc;
	}
	
	public OperationCommand getParentOperationCommand() {
		return parentOperCommand;
	}
	
	public void setParentOperCommand(OperationCommand oper) {
		parentOperCommand = oper;
	}
	
	/**
	 * Any type set to -1, by default or by the setter, reads back as 1.
	 */
	public int getActionType() {
		if (actionType == -1)
		 	actionType = 1;
		    
		return actionType;
	}
	
	public void setActionType(int type) {
		actionType = type;
	}
	
	public void setConnection(Connection conn){
		jdbcConnection = conn;
	}
	
	public Connection getConnection(){
		return jdbcConnection;
	}
	
	public void setVariableList(List<SQLXVariable> varList) {
		fVarList = varList;
	}
	
	public List<SQLXVariable> getVariableList() {
		return fVarList;
	}
	
	public void setSequenceNumber(int stmtNum) {
		fStmtNum = stmtNum;
	}
	
	public int getSequenceNumber() {
		return fStmtNum;
	}
	
	/**
	 * Builds a display entry for each variable with at least one position in the current
	 * statement; the inner loop stops at the first match.
	 */
	private void setParameterValues() {
		List<Parameter> parmList = new ArrayList<Parameter>();
		Iterator<SQLXVariable> varListIter = fVarList.iterator();
		String parmName, parmTypeName, inValue;
		Object outValue;
		int parmMode;
		while(varListIter.hasNext()) {
			SQLXVariable var = varListIter.next();
			List<SQLXVariablePosition> varPosList = var.getCount();
			boolean varUsedInStmt = false;
			Iterator<SQLXVariablePosition> varPosListIter = varPosList.iterator();
			while(varPosListIter.hasNext() && !varUsedInStmt) {
				SQLXVariablePosition varPos = varPosListIter.next();
				if(varPos.getStatement() == fStmtNum) {
					varUsedInStmt = true;
				}
			}
			if(varUsedInStmt) {
				parmName = var.getName();
				parmMode = var.getMode();
				//use data type name, not data type code.
				parmTypeName = var.getDataTypeName();
				inValue = var.getValueIN();
				outValue = var.getValueOUT();
				Parameter parm = ExtensionsUtility.createParameter(parmName, parmMode, parmTypeName,
						inValue, outValue);
				parmList.add(parm);
			}
		}
		// Nothing is sent to the view when no variable belongs to this statement.
		if(parmList.size() > 0) {
			ResultsViewAPI.getInstance().showParameters(getOperationCommand(), parmList);
		}
	}
	
	public void setStatementSource(String stmtSource){
		statementSource = stmtSource;
	}
	
	
	
	
	
	/**
	 * Writes a header line and then one line per chained warning, so a chain of two warnings gives
	 * three lines.
	 */
	public void showStatusMessage(SQLWarning warning){
		if(warning != null){				
			String warningMessage =  TableDataEditorPlugin.getString("_WARN_SQL_WARNINGS_FOUND"); //$NON-NLS-1$
			
			showStatusMessage(warningMessage);

			
			do{
				showStatusMessage("SQLState=" + warning.getSQLState() + " " + warning.getMessage());
				
				
				// Follows the SQLWarning chain until getNextWarning returns null.
				warning = warning.getNextWarning();

			}while(warning != null);
		}
	}

	public void showStatusMessage(String message) {
		resultsViewAPI.appendStatusMessage(getOperationCommand(),message);

	}
	
	public void showMessage(String message) {
		resultsViewAPI.appendPlainMessage(getOperationCommand(),message);
	}
	

	/**
	 * Passes the code through as given; 3 to 6 are the values this class itself sets.
	 */
	public void updateStatus(int status) {
		resultsViewAPI.updateStatus(getOperationCommand(), status);
	}
}
