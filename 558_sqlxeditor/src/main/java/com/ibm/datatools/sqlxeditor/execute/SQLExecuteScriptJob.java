/*
 * Runs a list of SQL statements on one JDBC connection by creating one SQLExecuteStatementJob per
 * statement, either scheduling and joining it or running it inline, then counting failures and
 * summing the run times of the statements that succeeded. When there is more than one statement,
 * or an alternate parent is set, each child's results are grouped under a parent OperationCommand
 * and a summary is written when the script ends. createStatement builds the JDBC statement for
 * each entry and binds host variables from fVarList for statement fStmtNum. setParameterValues and
 * deserializeBytes convert the variable values it binds. run() and runQueryInForeGround choose
 * background or inline execution before delegating to run(IProgressMonitor).
 */
package com.ibm.datatools.sqlxeditor.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariablePosition;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

/**
 * Executes a list of SQL statements, each one in its own statement job,
 * grouping the results under a common parent when there is more than one.
 */
@SuppressWarnings({"restriction"})

public class SQLExecuteScriptJob extends SQLExecuteAbstractJob {

	// Label of the parent result group; when null, getOperationCommand falls back to the generic
	// run-script text.
	protected String groupDisplayName;
	// Statements to run in order; run returns CANCEL_STATUS when this is null or empty.
	protected List<String> statementList;
	// Parallel to statementList: entry i is the source used to build statement i's JDBC Statement,
	// so it must have at least as many entries.
	protected List<String> statementWithHostVarList;
	protected IConnectionProfile connectionProfile;
	// When true, the loop stops after the first statement whose final status is not succeeded.
	protected boolean stopOnError;
	// Chooses between scheduling each child job and joining it, or calling its run method inline
	// on the caller's thread.
	protected boolean isRunInBackground = true;
	// When set, it replaces the lazily built parent command and becomes every child's parent, even
	// for a single statement.
	protected OperationCommand alternateOpCommandParent = null;
	// When false, a multi-statement run does not create its own parent result instance in the
	// results view.
	protected boolean createResultInstance = true;

	// Minimal constructor; the statement lists and connection stay null, so run cancels
	// immediately unless they are assigned later.
	public SQLExecuteScriptJob(final String name,
			final IConnectionProfile conProfile,
	        final IProgressMonitor monitor) {
        super(name, conProfile.getName(), monitor);
        connectionProfile  = conProfile;
	}

	public SQLExecuteScriptJob(final String name,
			final IConnectionProfile conProfile,
			final IProgressMonitor monitor,
			final String parentName,
			final List<String> script,
			final List<String> stmtWithHostVar,
	        final Connection conn) {
		this(name, conProfile, monitor);
		groupDisplayName = parentName;
		statementList = script;
		statementWithHostVarList = stmtWithHostVar;
        jdbcConnection = conn;
    }

	// Same as the seven-argument constructor, plus the stop-on-error flag that cuts the loop short
	// after a failure.
	public SQLExecuteScriptJob(final String name,
			final IConnectionProfile conProfile,
			final IProgressMonitor monitor,
			final String parentName,
			final List<String> script,
			final List<String> stmtWithHostVar,
	        final Connection conn,
	        final boolean stopOnError) {
		this(name, conProfile,monitor,
        		parentName,
        		script,
        		stmtWithHostVar,
        		conn);
		this.stopOnError = stopOnError;
	}

	// Returns the parent command, creating it once and caching it in operationCommand; an
	// alternate parent, if set, always overwrites the cached value first.
	public OperationCommand getOperationCommand() {
		if(alternateOpCommandParent != null)
			operationCommand = alternateOpCommandParent;
		if(operationCommand == null){
			String grpName = groupDisplayName == null? SQLXEditorResources.getString("ResultsView.task.runSQLScript") : //$NON-NLS-1$
            	groupDisplayName;
			operationCommand = new OperationCommand(getActionType(),
					grpName,
					null,
					profileName, profileName);
		}
        return operationCommand;
    }

	public void setAlternateOpCommandParent(OperationCommand alternateOpCommandParent) {
		this.alternateOpCommandParent = alternateOpCommandParent;
	}

    // Records whether a parent result instance should be created, then runs; the flag keeps this
    // value for later runs too.
    protected IStatus run(final IProgressMonitor monitor, boolean createResultInstance){
    	this.createResultInstance = createResultInstance;
    	return run(monitor);
    }

	// Informix detection below changes how each statement is built and how creation errors are
	// reported.
	protected IStatus run(IProgressMonitor monitor) {
		boolean isInformix = false;
		if (jdbcConnection == null ||
				statementList == null ||
				statementList.size() <= 0)
			return Status.CANCEL_STATUS;
		boolean allSucceeded = true;
		// Reset so the total covers only this run, summed from the children that succeeded.
		runTime = 0l;
		int failCount = 0;
		OperationCommand parentCommand = null;
        try{
	        IJobManager manager = Job.getJobManager();
			if (monitor == null)
				monitor = manager.createProgressGroup();
			StringBuffer sb = new StringBuffer();
			sb.append(SQLXEditorResources.getString("ResultsView.task.runSQLScript")); //$NON-NLS-1$
			// A single statement gets no group count in the task name and no separate parent
			// result instance.
			if(statementList.size() > 1)
				sb.append(' ').append(
						statementList.size()).append(' ').append(
								SQLXEditorResources.getString("ResultsView.task.groups")); //$NON-NLS-1$
			monitor.beginTask(sb.toString(), statementList.size());
			if(statementList.size() > 1 && createResultInstance) {
		        resultsViewAPI.createNewInstance(getOperationCommand(), null);
		        resultsViewAPI.getResultInstance(getOperationCommand()).setMayHaveSubResults(true);
			}
			// Connection info comes from the profile when there is one, otherwise from the live
			// connection if it is a ConnectionAdapter; with neither, the script is treated as
			// non-Informix.
			ConnectionInfo connInfo = null;
			if (connectionProfile != null) {
				ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connectionProfile);
				if (connResult != null) {
					connInfo = connResult.connInfo;
				}
			} else {
				// If a live JDBC Connection is passed use its connection info
				if (jdbcConnection instanceof ConnectionAdapter) {
					connInfo = ((ConnectionAdapter) jdbcConnection).getConnectionInfo();
				}
			}
			if (connInfo != null) {
				DatabaseTypeAndVersion dbTypeAndVersion = new DatabaseTypeAndVersion(connInfo);
				if (dbTypeAndVersion.isInformix()) {
					isInformix = true;
				}
			}
			int stmtCount = 0;
			// With stopOnError, three statements and a failing second one, the third is never
			// started and failCount ends at 1; without it, all three run.
			for(int i = 0; (i < statementList.size()) && (stopOnError ? allSucceeded : true); ++i){
				if(alternateOpCommandParent == null)
					parentCommand = statementList.size() > 1 ? getOperationCommand() : null;
				else
					parentCommand = alternateOpCommandParent;
				if(parentCommand != null) {
					showStatusMessage(statementList.get(i));
					StringBuffer subTaskText = new StringBuffer();
					subTaskText.append(SQLXEditorResources.getString("ResultsView.task.groups")).append(' ').append(i); //$NON-NLS-1$
					monitor.subTask(subTaskText.toString());
				}
		        // The child is created even if building its Statement fails, so the failure
		        // appears in its own result entry.
		        SQLExecuteStatementJob currentJob = new SQLExecuteStatementJob(statementList.get(i), connectionProfile.getName(), monitor);
		        try {
		        	stmtCount++;
		        	this.setSequenceNumber(stmtCount);
		        	currentJob.setSequenceNumber(stmtCount);
		            // Statement i is built from the host-variable source at the same index, not
		            // from the display text in statementList.
		            Statement stmt = createStatement(statementWithHostVarList.get(i));
		            if (isInformix) {
		                // Escape processing is turned off for Informix, so the driver sends the
		                // text without translating JDBC escape syntax.
		                stmt.setEscapeProcessing(false);
		            }
		            currentJob.setStatement(stmt);
		            currentJob.setStatementSource(statementWithHostVarList.get(i));
		        } catch (SQLException ex) {
		            String msg = ex.toString();
		            if (isInformix) {
		            	// For Informix only the bare message is kept; other databases get the full
		            	// exception string with its class name.
		            	msg = ex.getMessage();
		            }
		        	// The error is stored on the child instead of aborting the loop, and the child
		        	// is still scheduled or run afterwards.
		        	currentJob.setCreateStatementException(true);
		            currentJob.setExceptionMessage(msg);
		        }
		        currentJob.setInformix(isInformix);
		        currentJob.setConnection(jdbcConnection);
		        currentJob.setVariableList(fVarList);
				currentJob.setParentOperCommand(parentCommand);
				// Each child accounts for one unit of the beginTask total, which equals the
				// statement count.
				currentJob.setProgressGroup(monitor, 1);
		        if(isRunInBackground) {
		        	currentJob.schedule();
		        }
		        else
		        	currentJob.run(monitor);
		        // With a single statement there is no parent group, so the child's command becomes
		        // this job's command and the final status update lands on it.
		        if(statementList.size() == 1)
		        	operationCommand = currentJob.getOperationCommand();
		        try{
		        	// Joining makes background execution sequential: the next statement starts
		        	// only after this one finishes.
		        	if(isRunInBackground)
		        		currentJob.join();
		        } catch (InterruptedException e) {
					resultsViewAPI.appendThrowable(getOperationCommand(), e);
		        	synchronized (currentJob.getOperationCommand()) {
		        		resultsViewAPI.appendStatusMessage(currentJob.getOperationCommand(), e.getLocalizedMessage());
		        		// 6 = terminated
		        		resultsViewAPI.updateStatus(currentJob.getOperationCommand(),
		        				6);
		        	}
		        }
		        monitor.worked(1);
		        // 3 = succeeded
		        if(resultsViewAPI.getCurrentStatus(currentJob.getOperationCommand()) != 3) {
		        	allSucceeded = false;
		        	failCount++;
		        }
		        else {
		        	runTime += currentJob.runTime;
		        }
		        // On cancel, the current child is stopped and the parent's status recalculated
		        // before returning, and the finally block still writes the summary.
		        if (monitor.isCanceled()) {
			        currentJob.terminateExecution();
			        resultsViewAPI.updateStatus(getOperationCommand(),
			        		resultsViewAPI.calculateStatus(getOperationCommand()));
		        	return Status.CANCEL_STATUS;
		        }
		        // Only the most recent child exception is kept, because each failing child
		        // overwrites the previous one.
		        if (currentJob.getSQLException() != null) {
		        	setSQLException(currentJob.getSQLException());
		        }
			}
		} finally {
			monitor.done();
			// The failure count and total time are written only when results were grouped under a
			// parent command.
			if(parentCommand != null) {
				if(allSucceeded == false) {
					showStatusMessage(" "); //$NON-NLS-1$
					showStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.failed_count_lable") + " => " + failCount); //$NON-NLS-1$ //$NON-NLS-2$
				}
				showStatusMessage(" "); //$NON-NLS-1$
				showStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.total_query_execution_time_desc") + " => " + SQLXUtility.getTimeStringFromMilliSec(runTime)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		// The parent's status is derived from its children's results; in the single-statement case
		// this targets the child's command.
		resultsViewAPI.updateStatus(getOperationCommand(),
				resultsViewAPI.calculateStatus(getOperationCommand()));

		// A partly failed script returns an INFO status rather than an error, so the job framework
		// does not report it as a job failure.
		if(allSucceeded)
			return Status.OK_STATUS;
		else {
	        Status status = new Status(IStatus.INFO, "com.ibm.datatools.sqleditorx",	//$NON-NLS-1$
	        		SQLXEditorResources.getString("SQLEditor.runAction.displayName")); //$NON-NLS-1$
			return status;
		}
    }

	// Returns null for a null or empty source. For "  CALL P1(?)", trimming gives "CALL P1(?)",
	// whose first four letters match, so a CallableStatement is prepared.
	protected Statement createStatement(final String sqlSource) throws SQLException {
	    Statement stmt = null;
	    if (sqlSource != null && sqlSource.length() > 0) {
	        boolean isCallStmt = false;
	        String tmpSource = sqlSource.trim();
            // The trimmed source must be longer than four characters before its first four are
            // compared with CALL.
            if (tmpSource.length() > 4) {
                tmpSource = tmpSource.substring(0, 4);
                if (tmpSource.equalsIgnoreCase("CALL")) { //$NON-NLS-1$
                    isCallStmt = true;
                }
            }
	        if (isCallStmt) {
	            stmt = jdbcConnection.prepareCall(sqlSource);
	        } else if (fVarList.size() > 0) {
	            stmt = jdbcConnection.prepareStatement(sqlSource);
	        } else {
	            stmt = jdbcConnection.createStatement();
	        }
	        int maxRowsPrefence = ResultsViewAPI.getInstance().getMaxRowPreference();
	        // A negative maximum-rows preference leaves the driver's row limit unchanged.
	        if(maxRowsPrefence >= 0)
	        	stmt.setMaxRows(maxRowsPrefence);
	        int parmPos = 0;
	        for (int i = 0; i < fVarList.size(); i++) {
	            SQLXVariable sqlxVar = fVarList.get(i);
	            int mode = sqlxVar.getMode();
	            // For type 1 variables the mode decides between binding an input value and
	            // registering an output parameter.
	            if (sqlxVar.getType() == 1) {
	                List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
	                for (int j = 0; j < varPosList.size(); j++) {
	                    SQLXVariablePosition varPos = varPosList.get(j);
	                    // A variable can appear several times across the script; only its
	                    // positions in statement fStmtNum are bound here.
	                    if (varPos.getStatement() == fStmtNum) {
	                        parmPos = varPos.getPosition();
	                        // mode 4 marks an output parameter
	                        if (mode != 4) {
	                            setParameterValues(stmt, sqlxVar, parmPos);
	                        }
	                        else {
	                            // Output registration happens only on a CallableStatement; on any
	                            // other statement type the output variable is skipped.
	                            if (stmt instanceof CallableStatement) {
                                int dataType = sqlxVar.getDataType();
                                ((CallableStatement)stmt).registerOutParameter(parmPos, dataType);
	                        }
	                    }
	                }
	            }
	            }
	            else {
	                List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
	                for (int j = 0; j < varPosList.size(); j++) {
	                    SQLXVariablePosition varPos = varPosList.get(j);
	                    if (varPos.getStatement() == fStmtNum) {
	                        parmPos = varPos.getPosition();
	                        setParameterValues(stmt, sqlxVar, parmPos);
	                    }
	                }
	            }
	        }
	        return stmt;
        }
	    return stmt;
	}

	// Looks up the variable's JDBC type through the profile's database definition, then binds its
	// input string at parmPos.
	private void setParameterValues(Statement stmt, SQLXVariable sqlxVar, int parmPos) throws SQLException {
        int dataTypeValue = -1;
        // Get JDBC type
        ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connectionProfile);
    	DatabaseDefinition databaseDef = connResult.connInfo.getDatabaseDefinition();
        PredefinedDataTypeDefinition typeDefinition = databaseDef.getPredefinedDataTypeDefinition(sqlxVar.getDataTypeName());
        int jdbcEnumTyp = typeDefinition.getJdbcEnumType();
        String parmVal = sqlxVar.getValueIN();

        // Look up the driver-specific data type, used when running on the JCC driver
        Object dataTypeInfo = SQLXDataTypeInfoService.getDataTypeInfo();
    	if (dataTypeInfo != null) {
    		dataTypeValue = ((IDataTypeInfo) dataTypeInfo).getDataType(sqlxVar.getDataTypeName());
    	}

    	try {
	        // A driver-specific type is used only when one was found and the connection is a JCC
	        // connection; otherwise the database definition's JDBC type applies.
	        if (dataTypeValue > -1 && SQLXDBUtils.isJCCDriver(jdbcConnection)) {
	        	((PreparedStatement) stmt).setObject(parmPos, parmVal, dataTypeValue);
	        } else if (jdbcEnumTyp == Types.BLOB          ||
	                jdbcEnumTyp == Types.BINARY       ||		// Need to pass data value as byte array
	                jdbcEnumTyp == Types.VARBINARY    ||
	                jdbcEnumTyp == Types.LONGVARBINARY) {
	            ((PreparedStatement)stmt).setObject(parmPos, deserializeBytes(parmVal), jdbcEnumTyp);
	        } else {
	            ((PreparedStatement) stmt).setObject(parmPos, parmVal, jdbcEnumTyp);
	        }
    	} catch (Exception ex) {
    		// Non-SQL exceptions are wrapped in a SQLException that keeps the original as its
    		// cause, so callers handle a single exception type.
    		if (ex instanceof SQLException)
    			throw (SQLException) ex;
    		SQLException sqlEx = new SQLException(ex.toString());
    		sqlEx.initCause(ex);
    		throw sqlEx;
    	}
	}

    // Decodes hex text two characters per byte: "0aFF" gives two bytes, 0x0A and 0xFF, which is -1
    // as a Java byte.
    protected static byte[] deserializeBytes(final String s) {
        // Text of odd length cannot be split into pairs, so it is rejected before any parsing.
        if(s.length() % 2 == 1)
            throw new IllegalArgumentException("Invalid binary data");	//$NON-NLS-1$
        byte bytes[] = new byte[s.length() / 2];
        for(int i = 0; i < bytes.length; i++)
            bytes[i] = (byte)Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);

        return bytes;
    }

    // Passes a null monitor, so run creates a progress group from the job manager and schedules
    // each child in the background.
    public void run() {
    	isRunInBackground = true;
    	run((IProgressMonitor)null);
    }

    // Runs every child inline on the caller's thread; a NullProgressMonitor is substituted when
    // none is given.
    public IStatus runQueryInForeGround(final IProgressMonitor monitor) {
    	isRunInBackground = false;
    	return run(monitor == null ? new NullProgressMonitor() : monitor);
    }

}
