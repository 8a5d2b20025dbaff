package com.ibm.datatools.sqlxeditor.execute;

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

/**
 * <p>
 * This class implements the abstract job for the SQLExecuteJobs
 * </p>
 * 
 *
 */
public abstract class SQLExecuteAbstractJob extends Job implements Runnable {
	
	/**
	 * Used to monitor the progress of the Job.
	 * 
	 */
	protected IProgressMonitor progressMonitor;

	/**
	 * 
	 * Used to execute regular SQL statements.
	 *
	 */
	protected Statement statement;
	
	/**
	 * Profile Name
	 */
	protected String profileName;
	
	/**
	 * Job display name.
	 */
	protected String diplayName;

	/**
	 * Single SQL statement.
	 */
	protected String statementSource;

	/**
	 * ResultsViewAPI.
	 */
	protected ResultsViewAPI resultsViewAPI;

	/**
	 * Parent OperationCommand
	 */
	protected OperationCommand parentOperCommand;

	/**
	 * Action type.
	 */
	protected int actionType = -1;

	/**
	 * OperationCommand for the job. Used for outputting results.
	 */
	protected OperationCommand operationCommand = null;

	/**
	 * Flag for execution status.
	 */
	protected boolean terminated = false;

	/**
	 * Flag Informix.
	 */
	protected boolean informixServer;

	/**
	 * JDBC Connection.
	 */
	protected Connection jdbcConnection;

	/**
	 * List of Variables.
	 */
	protected List<SQLXVariable> fVarList;

	/** The number of this statement IN the overall statement - including ALL procs etc. */
	protected int fStmtNum;

	/**
	 * SQLWarning.
	 */
	protected SQLWarning fSQLWarning;

	/**
	 * Runtime of the executed statement(s)
	 */
	protected long runTime;
	
	
	/**
	 * SQLException if any on execution.
	 */
	protected SQLException fSQLException;
	
	
	/**
	 * Progress units split 10 + 10 + 50 + 30 = 100, the total.
	 */
	protected static int TASK_TOTAL = 100;
	protected static int TASK_CONNECTION = 10;
	protected static int TASK_STATEMENT = 10;
	protected static int TASK_RUN = 50;
	protected static int TASK_ITERATE = 30;
	

	

	/**
	 * Constructor for the class.
	 * 
	 * @param name
	 * 		Name of the job.
	 * @param profile
	 * 		ProfileName.
	 * @param monitor
	 * 		Progressmonitor for the job.
	 */
	public SQLExecuteAbstractJob(String name,String profile, IProgressMonitor monitor) {
		// A null name falls back to the resource string for both the job name and the display
		// name.
		super(name==null?SQLXEditorResources.getString("SQLEditor.runAction.displayName"):name); //$NON-NLS-1$
		this.diplayName= name==null?SQLXEditorResources.getString("SQLEditor.runAction.displayName"):name;
		this.profileName = profile;
		this.progressMonitor = monitor;
		resultsViewAPI = ResultsViewAPI.getInstance();
	}

	/** 
	 * runTime.
	 * 
	 * @return run Time of the job.
	 */
	public long getRunTime() {
		return runTime;
	}
	
	protected abstract IStatus run(IProgressMonitor monitor);
	/**
	 * Checks if the server is informix.
	 * @return informixServer 
	 * 		If server is informix.
	 */
	public boolean isInformix() {
		return this.informixServer;
	}

	/**
	 * Set informix flag.
	 * 
	 * @param informixServer
	 * 		Flag indicating if Informix or not.
	 */
	public void setInformix(boolean informixServer) {
		this.informixServer = informixServer;
	}

	/**
	 * Main body to handle job success.
	 * 
	 * @param moreResult
	 * 			Flag indicating if More result.
	 * @return status
	 * 			Status of job execution.
	 */
	protected boolean handleSuccess(boolean moreResult) {
		try {
			// A terminated or cancelled job reports neither results nor status and returns false.
			if (!isTerminated() && !isCanceled()) {
				// call showStatusMessage at the start to show warnings.
				showStatusMessage(fSQLWarning);

				// loop through the result sets
				loopThroughResults(statement, moreResult);

				// if there are SQLWarnings, change update status to Warning
				if (fSQLWarning != null) {
					// make sure that we execute this in a single thread
					//
					synchronized (getOperationCommand()) {
						// Status 4 is set when warnings exist, 3 otherwise; 6 is set on failure
						// further down.
						resultsViewAPI.updateStatus(
								this.getOperationCommand(),
								4);
					}
				} else {
					// we also need to set the update status so that it
					// disable the remove button etc...
					//
					synchronized (getOperationCommand()) {
						resultsViewAPI.updateStatus(
								this.getOperationCommand(),
								3);
					}

				}

				// success
				return true;

			} else {
				// not successful
				return false;
			}
		} catch (SQLException ex) {
			// looks like there is error, so set update status to failed.
			resultsViewAPI.appendThrowable(
					getOperationCommand(), ex);
			// Results-view updates are locked on the operation command so that this thread and the
			// terminate handler do not update it together.
			synchronized (getOperationCommand()) {
				String msg = ex.getMessage();
				if (isInformix()) {
					msg = ex.getMessage();
				}
				resultsViewAPI.appendStatusMessage(
						getOperationCommand(), msg);
				resultsViewAPI.updateStatus(this.getOperationCommand(),
						6);
			}
		} 
		// success is false
		
		return false;
	}
	
	@Override
	public void run() {
		this.run(null);
	}
	/**
	 * Loops through the Resultset.
	 * 
	 * @param stmt
	 * 			Statement to be processed.
	 * @param moreResult
	 * 			Flag indication if more results.
	 * @throws SQLException
	 */
	public void loopThroughResults(Statement stmt, boolean moreResult)
      throws SQLException {
    boolean hasNext = moreResult;
    // Each pass handles one result of a multi-result execution, until no result set or update count remains.
    do {

      // we will move the getResultSet here so that it is next to
      // getMoreResultSet, so it is easier to see the logic.
      ResultSet rs = stmt.getResultSet();
      
      //  add host variable from the dialog to map for procedure call...
      int parmPos = 0;
      for(int k = 0; k < fVarList.size(); k ++){
    	SQLXVariable sqlxVar = fVarList.get(k);
    	int mode = sqlxVar.getMode();
        List <SQLXVariablePosition> varPosList = sqlxVar.getCount();

        // Only record the value if it applies to this statement
        for (int counter = 0; counter < varPosList.size(); counter++) {
        	SQLXVariablePosition varPos = varPosList.get(counter);
        	if( varPos.getStatement() == fStmtNum ){
        		parmPos = varPos.getPosition();
        		// Only modes 2 and 4 are read back as OUT values, and only from a
        		// CallableStatement.
        		if ( (mode == 2 || mode == 4) && stmt instanceof CallableStatement ) {
        			// Record the OUT value from the callable statement
        			CallableStatement callStmt = (CallableStatement)stmt;

        			// The OUT value is read at the position the variable was bound to.
        			Object outVal = callStmt.getObject(parmPos);
        			sqlxVar.setValueOUT(outVal);
        		}
        	}
        } 
      }
      
      //show parameters into Results View      
      setParameterValues();

      // call ExtensionsUtility to add result to output view
      if (rs != null) {
    	//get values for appendResultToOutputView()
    	int maxRowsRetrieve = ResultsViewAPI.getInstance().getMaxRowPreference();
    	int maxRowsDisplay = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
              
        ExtensionsUtility.appendResultToOutputView(
            this.getOperationCommand(), rs, maxRowsRetrieve, maxRowsDisplay);

        SQLWarning nonfatalResultsetSQLWarning = rs.getWarnings();
        if (nonfatalResultsetSQLWarning != null) {
          showStatusMessage(nonfatalResultsetSQLWarning);
          // The warning is kept so handleSuccess later reports warning status 4 instead of 3.
          this.fSQLWarning = nonfatalResultsetSQLWarning;         
        }
      }
    

      hasNext = stmt.getMoreResults();
    } while (hasNext || stmt.getUpdateCount() != -1);
  }
	
	/**
	 * Terminate execution.
	 */
	 protected void terminateExecution(){
		 Runnable terminatedRunnable = getTerminateHandler();
		 terminatedRunnable.run();
	 }

	 
	/**
	 * Handle SQLExceptions.
	 * 
	 * @param exception
	 * 			SQLException.
	 */
	protected void handleSQLException(SQLException exception) {
		
	  //set SQLException during procedure execution 
	  fSQLException= exception;

	  // show SQLException
      resultsViewAPI.appendStatusMessage(
          getOperationCommand(), exception.getMessage());

	  if (!isTerminated() && !isCanceled()) {
			try {
				// After an error the remaining results are still read so any output and OUT values
				// are shown.
				boolean more = statement.getMoreResults();
				loopThroughResults(statement,more);
			} catch (SQLException e) {
				// fail silently here since the outer level exception is the
				// cause of the problem.
				
			}

	      //update status accordingly...
	      synchronized (getOperationCommand()) {
	        resultsViewAPI.updateStatus(
	            this.getOperationCommand(), 6);
	      }
	    }
	  }
	
	/**
	 * Handle SQLWarnings.
	 * 
	 * @param warning
	 * 			SQLWarning
	 */
	protected void handleSQLWarning(SQLWarning warning) {
		resultsViewAPI.appendStatusMessage(getOperationCommand(), warning.getMessage());
		if (!isTerminated() && !isCanceled()) {
			try {
				boolean more = statement.getMoreResults();
				loopThroughResults(statement,more);
					} catch (SQLException e) {
					// fail silently here since the outer level exception is the
					// cause of the problem.
					
				}
			
			//update status accordingly...
	      synchronized (getOperationCommand()) {
	        resultsViewAPI.updateStatus(
	            this.getOperationCommand(), 4);
	      }
	    }
	  }
	
	/** 
	 * Check for Canceled.
	 * 
	 * @return Flag
	 * 			boolean flag..
	 */
	protected boolean isCanceled() {
		if (progressMonitor != null && progressMonitor.isCanceled()) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Returns a runnable that can be used to stop execution.
	 *
	 * <p>It cancels the running statement, marks the job as terminated and
	 * cancels the job.
	 * @return the runnable
	 */
	protected Runnable getTerminateHandler() {
		Runnable run = new Runnable() {
		      public void run() {	    			
	    	  	// Calling the handler again after termination has no effect.
	    	  	if(isTerminated()) return;
	    	  	  	
		        synchronized (getOperationCommand()) {		          
		          if(statement !=null  ){
		                    
			          try {
			        	  // cancel can fail on some drivers; the failure is logged and termination
			        	  // continues.
			        	  statement.cancel();
			          }catch (Exception exc) {
			                SQLXEditorPluginActivator.getDefault().writeLog(
			                		IStatus.ERROR, 0,
					                        "ResultsViewSupportRunnable:run", exc);  //$NON-NLS-1$
	
			          }

		          }
		        
		        terminated = true;
		        
		        synchronized (getOperationCommand()) {
			        resultsViewAPI.updateStatus(
		        		  getOperationCommand(), 5);
		        }
		      }
		      
		      // The job is cancelled only when a monitor exists and is not already cancelled.
		      if(progressMonitor != null && !progressMonitor.isCanceled()){
				    SQLExecuteAbstractJob.this.cancel();
				} 
		    }

		  };
		return run;
	}
	
	/**
	 * Check for Termination.
	 * 
	 * @return Flag
	 * 			Boolean indicating if execution status.
	 */
	protected boolean isTerminated() {
		return terminated;
	}
	
	/**
	 * Gets the Operation command.
	 * 
	 * @return OperationCommand
	 *   			OperationCommand
	 */
	public OperationCommand getOperationCommand() {
		// Created lazily, so every caller and every lock uses one command object per job.
		if (operationCommand == null
				)
			operationCommand = createDefaultOperationCommand();
		return operationCommand;
	}

	/**
	 * Set Statement.
	 * 
	 * @param stmt
	 * 			The statement to set.
	 */
	public void setStatement(Statement stmt) {
		statement = stmt;
	}

	/**
	 * Get Statement.
	 * 
	 * @return statement
	 * 			Statement.
	 */
	public Statement getStatement() {
		return statement;
	}

	/**
	 * Run Statement.
	 * 
	 * @param stmt
	 * 			Statement.
	 * @return 	Flag.
	 * 			Flag indicating if Successful or Not.
	 * @throws SQLException
	 */
	public boolean runStatement(Statement stmt) throws SQLException {

		boolean results = false;
		if (stmt != null) {
			try {
				// A null statement leaves runTime unchanged and returns false.
				runTime = 0;
				long start = System.currentTimeMillis();
				results = stmt.execute(this.statementSource);
				this.runTime = System.currentTimeMillis() - start;
				
				// report at least one millisecond
				if (this.runTime == 0) {
					// Runs faster than the clock resolution still show as 1 ms.
					this.runTime = 1;
				}
				
				fSQLWarning = stmt.getWarnings();
			} catch (SQLException ex) {
				// If the connection has been closed, reconnect through its
				// profile before passing the exception on.

				if (jdbcConnection.isClosed()
						&& (jdbcConnection instanceof ConnectionAdapter)) {
					ConnectionInfo connInfo = ((ConnectionAdapter) jdbcConnection)
							.getConnectionInfo();
					if (connInfo != null) {
						connInfo.getConnectionProfile().connect();
						throw ex;
					} else {
						throw ex;
					}

				} else {
					throw ex;

				}

			}

		}
		return results;
	}

	/**
	 * Run Prepared Statement.
	 * 
	 * @param stmt
	 * 			Prepared Statement.
	 * @return Flag
	 * 			Flag indicating if Successful or Not.
	 * @throws SQLException
	 */
	public boolean runPreparedStatement(PreparedStatement stmt) throws SQLException {

		boolean results = false;
		if (stmt != null) {
			try {
				runTime = 0;
				long start = System.currentTimeMillis();
				results = stmt.execute();
				this.runTime = System.currentTimeMillis() - start;
				
				// report at least one millisecond
				if (this.runTime == 0) {
					this.runTime = 1;
				}
				
				fSQLWarning = stmt.getWarnings();
			} catch (SQLException ex) {
				// If the connection has been closed, reconnect through its
				// profile before passing the exception on.

				if (jdbcConnection.isClosed()
						&& (jdbcConnection instanceof ConnectionAdapter)) {
					ConnectionInfo connInfo = ((ConnectionAdapter) jdbcConnection)
							.getConnectionInfo();
					if (connInfo != null) {
						connInfo.getConnectionProfile().connect();
						throw ex;
					} else {
						throw ex;
					}

				} else {
					throw ex;

				}

			}

		}
		return results;
	}

	
	/**
	 * Creates a default operationcommand for this job.
	 * 
	 * @return Operation Command 
	 */
	protected OperationCommand createDefaultOperationCommand() {
		OperationCommand operaCommand = new OperationCommand(getActionType(),
				this.diplayName, null, this.profileName, this.profileName);
		return operaCommand;
	}

	public OperationCommand getParentOperationCommand() {
		return parentOperCommand;
	}

	public void setParentOperCommand(OperationCommand operCommand) {
		this.parentOperCommand = operCommand;
	}

	/**
	 * Get Action Type.
	 * 
	 * @return The action type
	 */
	public int getActionType() {
		// An unset type of -1 becomes 1 the first time it is read.
		if (actionType == -1) {
			actionType = 1;
		}
		return actionType;
	}

	/**
	 * Set Action Type.
	 * 
	 * @param actionType
	 * 			The action type.
	 */
	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	/**
	 * Set Connection.
	 * 
	 * @param conn
	 * 			The connection.
	 */
	public void setConnection(Connection conn) {
		this.jdbcConnection = conn;
	}

	/**
	 * Get Connection.
	 * 
	 * @return The connection
	 */
	public Connection getConnection() {
		return jdbcConnection;
	}



	/**
	 * Sets the variable list.
	 * 
	 * @param list
	 * 			List of variables.
	 */
	public void setVariableList(List<SQLXVariable> list) {
		this.fVarList = list;
	}

	/**
	 * Gets the variable list.
	 * 
	 * @return fVarList
	 * 			List of variables.
	 */
	public List<SQLXVariable>  getVariableList() {
		return this.fVarList;
	}
	
	/**
	 * Set sequence number.
	 * 
	 * @param stmtNum
	 * 			Statement number.
	 */
	public void setSequenceNumber(int stmtNum) {
	    this.fStmtNum = stmtNum;
	}
	
	/**
	 * Get sequence number.
	 * 
	 * @return fStmtNum
	 *      Statementnumber.
	 */
	public int getSequenceNumber() {
	    return this.fStmtNum;
	}
	
 /**
 * Set values from the dialog into Results view...
 */
private void setParameterValues(){
    	
      List<Parameter> parmList = new ArrayList<Parameter >();
      for (Iterator<SQLXVariable> varIter = fVarList.iterator(); varIter.hasNext();) {
    	  SQLXVariable var = varIter.next();
          List<SQLXVariablePosition> varPosList = var.getCount();
          // Only record the value if it applies to this statement
          boolean varUsedInStmt = false;
          // The inner loop stops at the first position in this statement, so a variable used
          // several times is listed once.
          for (Iterator<SQLXVariablePosition> posIter = varPosList.iterator(); posIter.hasNext() && ! varUsedInStmt; ) {
          	SQLXVariablePosition varPos = posIter.next();
          	if( varPos.getStatement() == fStmtNum ){
          		varUsedInStmt = true;
          	}
          }
          
          if (varUsedInStmt) {
              String parmName = var.getName();
              int parmMode = var.getMode();
              String parmTypeName = var.getDataTypeName();
              String inValue = var.getValueIN();
              Object outValue = var.getValueOUT();
              
              Parameter parm = ExtensionsUtility.createParameter(parmName, parmMode, 
            		  parmTypeName, inValue, outValue);
              parmList.add(parm);              
          }
      }
        //showing values into Results View.
          if(parmList.size() > 0)
            ResultsViewAPI.getInstance().showParameters(this.getOperationCommand(),  parmList);
  }
  
	/**
	 * Sets the statement.
	 * 
	 * @param source
	 * 			Statement.
	 */
	public void setStatementSource(String source) {
		statementSource = source;
	}
	
	/**
	 * Show Statusmessage.
	 * 
	 * @param warning
	 * 			SQLWarning.
	 */
	 public void showStatusMessage(SQLWarning warning) {
		    if (warning != null) {
		      String warningMessage = TableDataEditorPlugin.getString("_WARN_SQL_WARNINGS_FOUND"); //$NON-NLS-1$
		      
		      // A heading line comes first, then one line per warning in the chain.
		      showStatusMessage(warningMessage);
		      
		      do {
		        
		            showStatusMessage("SQLState=" + warning.getSQLState() + " " +warning.getMessage());  //$NON-NLS-1$ //$NON-NLS-2$ 
		          
		        warning = warning.getNextWarning();
		      } while(warning != null);
		    }
		  }
		  
	/**
	 * Display Status message.
	 * 
	 * @param message
	 * 			Message to be shown.
	 */
	 public void showStatusMessage(String message) {
		    resultsViewAPI.appendStatusMessage(this.getOperationCommand(), 
		        message);
		  }
	 
	/**
	 * Show messages.
	 * 
	 * @param message
	 * 			Message to be shown.
	 */
	 public void showMessage(String message) {
		    resultsViewAPI.appendPlainMessage(this.getOperationCommand(), 
		        message);
		  }
	    
	/**
	 * Update status.
	 * 
	 * @param status
	 * 			Status.
	 */
	public void updateStatus(int status) {
		resultsViewAPI.updateStatus(
				this.getOperationCommand(), status);
		
	}

	
	/**
	 * 
	 * @return fSQLException
	 * 				SQLException
	 */
	public SQLException getSQLException(){
		return this.fSQLException;
	}

	/**
	 * Set SQLException.
	 * 
	 * @param fSQLException
	 * 			SQL Exception .
	 */
	public void setSQLException(SQLException fSQLException) {
		this.fSQLException = fSQLException;
	}
	
}
