/*
 * Runs a routine call as a job on one connection and reports its output, messages and status in
 * the results view. run wraps runRoutine between runStarted, which saves and changes autocommit,
 * current schema and current path, and runCompleted, which puts them back. Subclasses supply the
 * prepared statement and its parameters; runRoutine sets the row limit, executes, walks every
 * result set and keeps each one's metadata. The field result is set by reportResult and, unless
 * the operation is held open, decides in runRoutine's finally block whether the work is committed
 * or rolled back.
 */
package com.ibm.datatools.routines.dbservices.runners;

import com.ibm.datatools.common.util.ProductEditionUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.data.extensions.util.ExtensionsUtility;
import com.ibm.datatools.routines.core.util.OutputViewUtil;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.RunOptions;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteAbstractJob;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Abstract class for an object that runs stored procedures and other routines.
 * Contains functionality common to the derivatives.
 * 
 */
public abstract class Runner extends SQLExecuteAbstractJob {

	private ConnectionInfo connectionInfo;
	private RunOptions runOptions;
	/**
	 * Left null when the vendor is Oracle or Sybase, or when creating the service throws in the
	 * constructor.
	 */
	private DatabaseService dbService;
	/**
	 * Register values read before the run; null means the register was not changed and there is
	 * nothing to restore.
	 */
	private String savedSchema;
	private String savedCurrentPath;
	private String savedCurrentPackageSet;
	/**
	 * Autocommit mode from before the run, written back by restoreAutoCommit.
	 */
	private boolean savedAutoCommit;
	/**
	 * Starts as OK; only reportResult(6) switches it to CANCEL_STATUS, and runRoutine commits only
	 * while it is still OK.
	 */
	private IStatus result = Status.OK_STATUS;
	private String statementText;
	/**
	 * One entry per open result set read by loopThroughResults, in the order the statement
	 * returned them.
	 */
	private List<ResultSetMetaData> metadataList;

	public Runner(RunOptions options, ConnectionInfo connectionInfo,
			Connection connection, IProgressMonitor monitor) {
		super(options.getJobName(), connectionInfo.getConnectionProfile().getName(),
				monitor);
		metadataList = new ArrayList<ResultSetMetaData>();
		runOptions = options;
		this.connectionInfo = connectionInfo;
		setActionType(13);
		if (options.getParentOperationCommand() != null)
			super.setParentOperCommand(options.getParentOperationCommand());
		try {
			// Element 0 is the vendor; the database service is created only for vendors other than
			// Oracle and Sybase, and a failure is logged without stopping construction.
			String[] vendorVersion = ProductEditionUtility
					.getVendorVersion(connectionInfo.getConnectionProfile());
			if (!ProductEditionUtility.isOracleOrSybaseDB(vendorVersion[0]))
				dbService = ServiceFactory.createDatabaseService(connectionInfo, connection);
		} catch (Exception e) {
			Status status = new Status(IStatus.ERROR, DbservicesPlugin.getPlugin().getBundle().getSymbolicName(), IStatus.ERROR,"###Error..com.ibm.dbtools.routines.dbservics.runners.Runner()", e);
			DbservicesPlugin.getDefault().writeLog(status);			
		}

		// Informix detection uses the connection held by the superclass job.
		DatabaseTypeAndVersion dtTypeVer = new DatabaseTypeAndVersion(super.getConnection());
		if (dtTypeVer.isInformix())
			super.setInformix(true);
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	/**
	 * Run the routine in the calling thread without a progress monitor and
	 * return the resulting status.
	 */
	public IStatus runAndReturnStatus() {
		// With a NullProgressMonitor the monitor's cancel checks in runRoutine are not triggered.
		return run(new NullProgressMonitor());
	}

	/**
	 * Set up the environment, run the routine and restore the environment.
	 * 
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// If runStarted or specialSetup throws, CANCEL_STATUS is returned before runRoutine runs
		// and runCompleted is not called.
		IStatus runStatus = Status.OK_STATUS;
		try {
			runStarted();
			specialSetup();
		} catch (Exception e) {
			return Status.CANCEL_STATUS;
		}
		runStatus = runRoutine(monitor);
		// runRoutine's status is returned only if restoring succeeds; a restore failure replaces
		// it with CANCEL_STATUS.
		try {
			runCompleted();
			return runStatus;
		} catch (Exception e) {
			return Status.CANCEL_STATUS;
		}
	}

	protected void runStarted() throws Exception {
		// Autocommit is saved and switched off first, so the schema and path changes and the call
		// all run with autocommit off.
		setAutoCommitToFalse();
		setCurrentSchema();
		setCurrentPath();
	}

	protected void runCompleted() throws Exception {
		restoreAutoCommit();
		restoreCurrentSchema();
		restoreCurrentPath();
		restoreCurrentPackageSet();
	}

	private void restoreCurrentPackageSet() throws SQLException {
		if (savedCurrentPackageSet == null)
			return;
		// The package set is restored as a quoted string literal, e.g. ABC becomes 'ABC', while
		// the path is set back exactly as read.
		String id = "'" + savedCurrentPackageSet + "'";
		dbService.setSpecialRegister("CURRENT PACKAGESET", id);
	}

	private void restoreCurrentPath() throws SQLException {
		if (savedCurrentPath == null)
			return;
		dbService.setSpecialRegister("CURRENT PATH", savedCurrentPath);
	}

	private void restoreCurrentSchema() throws SQLException {

		if (savedSchema != null)
			dbService.setCurrentSchema(SQLIdentifier.convertAuthID(savedSchema, connectionInfo));

	}

	private void restoreAutoCommit() throws SQLException {
		// Runs on every completed run, since savedAutoCommit is always captured in runStarted.
		super.getConnection().setAutoCommit(savedAutoCommit);
	}

	/**
	 * Implement this in subclasses to perform DBMS-specific setup.
	 */
	protected void specialSetup() throws SQLException {
	};

	/**
	 * Implement this in subclasses to provide the statement.
	 * 
	 * @return the statement to run
	 * @throws SQLException
	 */
	protected abstract PreparedStatement getPreparedStatement()
			throws SQLException;

	/**
	 * Implement this in subclasses to provide the parameters to the statement.
	 * 
	 * @param prepStmt
	 * @throws SQLException
	 */
	protected abstract void setParameters(PreparedStatement prepStmt)
			throws SQLException;

	/**
	 * Run the stored procedure and report the outcome in the results view.
	 * 
	 * @param monitor
	 * @return the status of the run
	 */
	protected IStatus runRoutine(IProgressMonitor monitor) {
		// Every exit below returns CANCEL_STATUS except the successful end, which returns OK or,
		// when a warning was seen, INFO.
		PreparedStatement preparedStatement = null;

		try {
			preparedStatement = getPreparedStatement();
		} catch (SQLException e) {
			// A results view entry is still created so the preparation error has somewhere to be
			// shown; status 6 also marks result as cancelled.
			if (parentOperCommand == null) {
				resultsViewAPI.createNewInstance(getOperationCommand(),
						getTerminateHandler());
			} else {
				resultsViewAPI.createSubInstance(parentOperCommand,
						getOperationCommand(), getTerminateHandler());
			}
			showStatusMessage(e.getLocalizedMessage());
			reportResult(6);
			return Status.CANCEL_STATUS;
		}

		int maxRowsPreference = ResultsViewAPI.getInstance().getMaxRowPreference();
		// A negative preference leaves the driver's row limit unchanged; a failure to set it is
		// only logged and the run goes on.
		if (maxRowsPreference >= 0) {
			try {
				preparedStatement.setMaxRows(maxRowsPreference);
			} catch (SQLException e) {
				Status status = new Status(IStatus.ERROR, DbservicesPlugin.getPlugin().getBundle().getSymbolicName(), IStatus.ERROR,"###Error..com.ibm.dbtools.routines.dbservics.runners.Runner,runRoutine()", e);
				DbservicesPlugin.getDefault().writeLog(status);
			}
		}

		setStatement(preparedStatement);

		boolean hasMoreResults = false;
		Connection connection = super.getConnection();

		monitor.beginTask(SQLXEditorResources
				.getString("SQLEditor.runAction.displayName"), TASK_TOTAL); //$NON-NLS-1$
		monitor.subTask(SQLXEditorResources
				.getString("SQLEditor.runAction.tooltip")); // display task name //$NON-NLS-1$

		// A new top-level entry, or a child of the parent command when the run options supplied
		// one.
		if (parentOperCommand == null)
			resultsViewAPI.createNewInstance(getOperationCommand(),
					getTerminateHandler());
		else
			resultsViewAPI.createSubInstance(parentOperCommand,
					getOperationCommand(), getTerminateHandler());

		//display the call statement in the view.
		showStatusMessage(getStatementText());

		try {
			monitor.worked(TASK_CONNECTION); // Connection established
			// Cancellation is checked after each stage; returning here still runs the finally
			// block below.
			if (monitor.isCanceled()) {
				terminateExecution();
				return Status.CANCEL_STATUS;
			}

			monitor.subTask(SQLXEditorResources
					.getString("ResultsView.task.statement"));

			// CREATE STATEMENT
			try {
				monitor.worked(TASK_STATEMENT); // Generate statement
				if (monitor.isCanceled()) {
					terminateExecution();
					return Status.CANCEL_STATUS;
				} else
					monitor.subTask(SQLXEditorResources
							.getString("ResultsView.task.running"));
			} catch (Throwable th) {
				synchronized (getOperationCommand()) {
					resultsViewAPI.appendThrowable(getOperationCommand(), th);
					showStatusMessage(th.getLocalizedMessage());
					reportResult(6);
				}
				return Status.CANCEL_STATUS;
			}

			// SET PARAMETERS
			try {
				// A parameter failure shows the driver message and the failure text, then marks
				// the run cancelled.
				setParameters(preparedStatement);
			} catch (Exception e) {
				synchronized (getOperationCommand()) {
					showStatusMessage(e.getMessage());
					showStatusMessage(DbServicesMessages.Runner_RunFailed);
					reportResult(6);
				}
				return Status.CANCEL_STATUS;
			}

			try {
				hasMoreResults = runPreparedStatement(preparedStatement);

				monitor.worked(TASK_RUN); // Execute statement
				if (monitor.isCanceled()) {
					terminateExecution();
					return Status.CANCEL_STATUS;
				} else
					monitor.subTask(SQLXEditorResources
							.getString("ResultsView.task.iterate"));
			} catch (Throwable th) {
				this.resultsViewAPI.appendThrowable(getOperationCommand(), th);
				// SQL errors go to handleSQLException, which still tries to show any results
				// produced before the failure.
				if (th instanceof SQLException) {
					handleSQLException((SQLException) th);
				} else {
					synchronized (getOperationCommand()) {
						showStatusMessage(th.getLocalizedMessage());
						reportResult(6);	
					}
					
				}
				return Status.CANCEL_STATUS;
			}

			// False when the job was terminated or cancelled, or when reading the results threw.
			boolean success = handleSuccess(hasMoreResults);
			if (!success) {
				showStatusMessage(DbServicesMessages.Runner_RunFailed);
				return Status.CANCEL_STATUS; 
			}

			monitor.worked(TASK_ITERATE); // Process results

			// The blank message separates the results from the summary lines.
			showStatusMessage(" "); 
			showStatusMessage(DbServicesMessages.Runner_RunSuccess);
			// runTime is the execution time kept by the superclass job.
			showStatusMessage(SQLXEditorResources
					.getString("SQLExecuteStatementJob.query_execution_time_desc")
					+ " => "
					+ SQLXUtility.getTimeStringFromMilliSec(runTime)); 
			

		} finally {
			try {
				if (statement != null)
					statement.close();
				// When the operation is held open neither commit nor rollback happens and the
				// transaction stays open. Otherwise, e.g. commitChanges true but a parameter
				// failure set result to CANCEL_STATUS, the work is rolled back.
				if (!runOptions.getHoldOperationOpen()){
					if(runOptions.getCommitChanges() && result.isOK()){
						connection.commit();
					}else{
						connection.rollback();
						showStatusMessage(NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, ""));
					}
				}
			} catch (SQLException ex) {
				// If closing or committing fails, one more rollback is tried; its own failure is
				// only printed.
				if(connection!=null){
					try{
						connection.rollback();
						showStatusMessage(NLS.bind(DbServicesMessages.ROLLBACK_SUCCESS, ""));
					}catch(SQLException cannotRollbackException){
						cannotRollbackException.printStackTrace();
					}
				}
				DbservicesPlugin.getDefault().writeLog(IStatus.ERROR, 0,"Error cleaning up environment: " + ex.toString(), ex); 
			}
			monitor.done();
		}
		// A warning gives INFO here even though reportResult(4) left result OK, so the work was
		// still committed above.
		if(fSQLWarning != null)
			return new Status(IStatus.INFO, "unknown", IStatus.INFO, "warning", null);
		return Status.OK_STATUS;
	}


	protected void setCurrentSchema() throws SQLException, Exception {
		String runCurrentSchema = runOptions.getCurrentSchema();
		// Runs only when a schema was requested; the current value is read first so runCompleted
		// can put it back.
		if (runCurrentSchema != null) {

			// Store original schema
			savedSchema = dbService.getSpecialRegister("CURRENT SCHEMA");

			dbService.setCurrentSchema(SQLIdentifier.convertAuthID(runCurrentSchema, connectionInfo));
		}
	}

	protected void setCurrentPath() throws SQLException, Exception {
		String currentPath = runOptions.getCurrentPath();
		

		// Guards each step of the chain so a missing definition or product skips the iSeries
		// rewrite.
		boolean checkVendor = (connectionInfo != null
				&& connectionInfo.getDatabaseDefinition() != null && connectionInfo
				.getDatabaseDefinition().getProduct() != null);
		// On iSeries each comma-separated entry is trimmed, and a quoted entry whose name starts
		// with an asterisk loses its quotes. For "*LIBL", MYLIB: "*LIBL" has length 7, deleting
		// index 0 gives *LIBL" of length 6, deleting index 5 gives *LIBL, and the result is
		// *LIBL,MYLIB.
		if (checkVendor && connectionInfo.getDatabaseDefinition().getProduct().contains("iSeries")
				&& currentPath != null) {
			
			StringBuilder newCurrentPath = new StringBuilder();
			String []schemas = currentPath.split(",");
			for (String element : schemas) {
				element = element.trim();
				if(element.startsWith("\"") && element.endsWith("\"") && (element.charAt(1) == '*' )){
					StringBuilder sb = new StringBuilder(element);
					sb.deleteCharAt(0);
					sb.deleteCharAt(element.length()-2);
					element = sb.toString();
				}
				newCurrentPath.append(element + ",");
			}
			// Removes the comma appended after the last entry.
			newCurrentPath.deleteCharAt(newCurrentPath.lastIndexOf(","));
			currentPath = newCurrentPath.toString();
		}
		
		// The current path is read before it is set, so runCompleted can restore it.
		if (currentPath != null) {

			// Store original path
			savedCurrentPath = dbService.getSpecialRegister("CURRENT PATH");

			dbService.setSpecialRegister("CURRENT PATH", currentPath);
		}
	}

	private void setAutoCommitToFalse() throws SQLException {
		// Read before switching it off so restoreAutoCommit can write the caller's mode back.
		savedAutoCommit = super.getConnection().getAutoCommit();

		// Set autoCommit to false so commit is not done.
		super.getConnection().setAutoCommit(false);
	}

	/**
	 * Record a failed status and, unless the operation is held open, update
	 * the status shown in the results view.
	 * 
	 */
	protected void reportResult(int status) {
		// Only status 6 changes result; 3 (success) and 4 (warning), as passed by handleSuccess,
		// leave it OK.
		if (status == 6)
			result = Status.CANCEL_STATUS;
		if (!runOptions.getHoldOperationOpen())
			resultsViewAPI.updateStatus(getOperationCommand(), status);
	}

	/**
	 * Deferred result, get it here after running the procedure.
	 * 
	 * @return the severity of the result
	 */
	public int getDeferredResult() {
		// Severity of OK_STATUS, or of CANCEL_STATUS once a failure was reported.
		return result.getSeverity();
	}

	public OperationCommand getOperationCommand() {
		// Created lazily and stored in the run options, so later calls and the synchronized blocks
		// all use the same command object.
		if (runOptions.getOperationCommand() == null)
			runOptions
			.setOperationCommand(createDefaultOperationCommand());
		return runOptions.getOperationCommand();
	}

	protected RunOptions getRunOptions() {
		return runOptions;
	}

	/**
	 *
	 * @param registerName
	 * @param value
	 * @throws SQLException
	 */
	public void setSpecialReigster(String registerName, String value) throws SQLException{
		dbService.setSpecialRegister(registerName, value);
	}

	/**
	 * Checks for additional results from the stored procedure or other
	 * statement run.
	 * 
	 * @param stmt
	 * @param moreResult
	 */
	public void loopThroughResults(Statement stmt,
			boolean moreResult) throws SQLException {

		// Each pass reads the current result set, then getMoreResults moves on; in JDBC it returns
		// false for an update count as well as at the end, so the loop stops at the first update
		// count.
		while (moreResult) {

			ResultSet resultSet = stmt.getResultSet();
			// A null or closed result set adds nothing, but the loop still advances.
			if (resultSet != null && !resultSet.isClosed()) {

				//keep the meta data of ResulSets in this List to be used by the viewer.
				metadataList.add(resultSet.getMetaData());

				// Rows are fetched up to the retrieve limit and shown up to the display limit.
				int maxRowsRetrieve = ResultsViewAPI.getInstance().getMaxRowPreference(); 
				int maxRowsDisplay = ResultsViewAPI.getInstance().getMaxRowDisplayPreference();
				ExtensionsUtility.appendResultToOutputView(getOperationCommand(),
						resultSet, maxRowsRetrieve, maxRowsDisplay);
				
				SQLWarning resultSetWarning = resultSet.getWarnings();
				if (resultSetWarning != null) {
					showStatusMessage(resultSetWarning);
					// Only the last warning found is kept; a later one replaces an earlier one.
					fSQLWarning = resultSetWarning;
				}
			}
			moreResult = stmt.getMoreResults();

		}
	}

	/**
	 * This returns the ResultSetMetadata of the ResultSets for the Statement executed.
	 * If the Statement did not produce any result then empty list is returned.
	 * 
	 * @return List<ResultSetMetaData>
	 */
	public List<ResultSetMetaData> getResultSetMetaData(){
		// The list itself is returned, not a copy, and it grows with each call to
		// loopThroughResults.
		return metadataList;		
	}

	/**
	 * Get the CALL statement, with all ?'s intact.
	 * 
	 * @return String
	 */
	protected String getStatementText() {
		return statementText;
	}

	/**
	 * Set the CALL statement, with all ?'s intact.
	 * 
	 * @param statementText
	 */
	protected void setStatementText(String statementText) {
		this.statementText = statementText;
	}

	/**
	 * Any warning already held is shown first, then every result is read; status 4 is reported
	 * when a warning exists and 3 otherwise. A failure while reading appends the error, reports 6
	 * and returns false.
	 */
	protected boolean handleSuccess(boolean moreResult) {
		if (isTerminated() || isCanceled())
			return false;
		try {
			showStatusMessage(fSQLWarning);
			loopThroughResults(statement,  moreResult);
			if (fSQLWarning != null) {
				synchronized (getOperationCommand()) {
					reportResult(4);					
				}
			} else {
				synchronized (getOperationCommand()) {
					reportResult(3);
				}
			}
		} catch (SQLException ex) {
			resultsViewAPI.appendThrowable(getOperationCommand(), ex);
			synchronized (getOperationCommand()) {
				String msg = ex.getMessage(); 
				if(isInformix()) 
					msg = ex.getMessage();
				resultsViewAPI.appendStatusMessage(getOperationCommand(), msg);
				reportResult(6);
			}

			return false;
		}
		return true;
	}

	/**
	 * The driver message is always shown; when not terminated or cancelled, results produced
	 * before the failure are still read, with errors from that ignored, and the run is reported as
	 * failed.
	 */
	protected void handleSQLException(SQLException exception) {
		resultsViewAPI.appendStatusMessage(getOperationCommand(), exception.getMessage());
		if (isTerminated() || isCanceled())
			return;
		try {
			loopThroughResults(statement, statement.getMoreResults());
		} catch (SQLException ex2) {
			// Don't report errors here.
		}
		showStatusMessage(DbServicesMessages.Runner_RunFailed);
		synchronized (getOperationCommand()) {
			reportResult(6);
		}
	}

	/**
	 * The debug prefix replaces the run prefix when the options ask for debugging, and the
	 * routine's unique id follows it.
	 */
	protected String getOperationCommandDisplayName(Routine routine) {
		String uniqueID = OutputViewUtil.getUniqueIdWithVersion(routine, connectionInfo.getConnectionProfile());	
		String cmdPrefix = DbServicesMessages.SPRunner_RunPrefix;
		if (getRunOptions().isDebug()){
			cmdPrefix = DbServicesMessages.SPRunner_DebugPrefix;
		}
		return cmdPrefix + uniqueID;		
	}

	/**
	 * The routine parameters come from the run options, for subclasses to use in setParameters.
	 */
	protected EList<Parameter> getParameters(){
		return runOptions.getParameters();
	}

}
