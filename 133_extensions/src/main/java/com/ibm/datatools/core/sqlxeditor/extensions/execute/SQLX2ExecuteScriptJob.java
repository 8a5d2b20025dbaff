/*
 * Runs a list of SQL statements as one script on a new connection opened from the profile, handing
 * each statement to its own SQLX2ExecuteStatementJob, which is either scheduled and joined or run
 * inline. run commits the caller's old connection and opens the new one. It sets autocommit from
 * the UI info and detects Informix. It then loops, building each JDBC statement with
 * createStatement and binding host variables from fVarList, while it counts failures and sums run
 * time. Afterwards it commits or rolls back per the UI info, or applies the stop options on
 * cancellation, and finally restores autocommit, closes the connection and reports totals.
 * statementList and statementWithHostVarList are read by the same index.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2UIinfo;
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
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;

public class SQLX2ExecuteScriptJob extends SQLX2ExecuteAbstractJob {

	protected String groupDisplayName;
	/**
	 * Statement text per script entry, used for the child job's name and status messages; its size
	 * drives the loop.
	 */
	protected List<String> statementList;
	/**
	 * Host-variable form of each statement, used to build the JDBC statement and as the source
	 * shown in the results view.
	 */
	protected List<String> statementWithHostVarList;
	protected IConnectionProfile connectionProfile;
	protected boolean stopOnError;
	protected SQLXEditor2UIinfo sqlX2EditorUIInfo;
	/**
	 * run() and runQueryInForeGround set this before each run, choosing schedule-and-join or an
	 * inline run for each statement job.
	 */
	protected boolean isRunInBackground = true;
	/**
	 * Autocommit value the new connection had when opened, restored just before that connection is
	 * closed.
	 */
	protected boolean saveAutoCommit;
	/**
	 * Caller's connection; run only commits it and then works on a separate connection.
	 */
	protected Connection oldJdbcConnection;

	public SQLX2ExecuteScriptJob(String name, IConnectionProfile conProfile, IProgressMonitor monitor) {
		super(name, conProfile.getName(), monitor);
		connectionProfile = conProfile;
	}

	public SQLX2ExecuteScriptJob(String name, IConnectionProfile conProfile, IProgressMonitor monitor,
			String parentName, List<String> script, List<String> stmtWithHostVar, Connection conn) {
		this(name, conProfile, monitor);
		groupDisplayName = parentName;
		statementList = script;
		statementWithHostVarList = stmtWithHostVar;
		oldJdbcConnection = conn;
	}

	/**
	 * The only constructor that sets sqlX2EditorUIInfo, which run reads for autocommit, commit,
	 * rollback and stop choices.
	 */
	public SQLX2ExecuteScriptJob(String name, IConnectionProfile conProfile, IProgressMonitor monitor,
			String parentName, List<String> script, List<String> stmtWithHostVar, Connection conn,
			SQLXEditor2UIinfo sqlX2EditorUIInfo) {
		this(name, conProfile, monitor, parentName, script, stmtWithHostVar, conn);
		this.sqlX2EditorUIInfo = sqlX2EditorUIInfo;

	}

	/**
	 * Built once and then reused; the name falls back to the run-script resource string when no
	 * group name was given, and the profile name fills both profile arguments.
	 */
	@Override
	public OperationCommand getOperationCommand() {
		if (operationCommand == null) {
			String grpName = (groupDisplayName == null) ? SQLXEditorResources.getString("ResultsView.task.runSQLScript")
					: groupDisplayName;
			operationCommand = new OperationCommand(this.getActionType(), grpName, null, this.profileName,
					this.profileName);
		}
		return operationCommand;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		NewConnection newConn = new NewConnection();
		try {
			// If this commit throws, opening the new connection is skipped too, because the
			// exception is only printed and run goes on to check jdbcConnection.
			oldJdbcConnection.commit();
			jdbcConnection = (Connection) newConn.createConnections(connectionProfile);
			saveAutoCommit = jdbcConnection.getAutoCommit();
			// Autocommit is only ever turned off here; with autocommit chosen in the UI the
			// connection keeps its own default.
			if (!sqlX2EditorUIInfo.isAutoCommit()) {
				jdbcConnection.setAutoCommit(false);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		boolean isInformix = false;
		// An empty or null statement list also ends in CANCEL_STATUS, after the new connection
		// is closed.
		if (jdbcConnection != null && statementList != null && statementList.size() > 0) {
			boolean allSucceeded = true;
			this.runTime = 0L;
			int failCount = 0;
			try {
				IJobManager manager = Job.getJobManager();
				// run() passes a null monitor, so a progress group from the job manager is used in
				// that case.
				if (monitor == null) {
					monitor = manager.createProgressGroup();
				}

				StringBuffer sb = new StringBuffer();
				sb.append(SQLXEditorResources.getString("ResultsView.task.runSQLScript"));
				// For three statements the task reads as the run-script text followed by " 3 " and
				// the groups text; a single statement gets the plain text.
				if (statementList.size() > 1) {
					sb.append(' ').append(statementList.size()).append(' ')
							.append(SQLXEditorResources.getString("ResultsView.task.groups"));
				}

				monitor.beginTask(sb.toString(), statementList.size());
				// With several statements a parent result instance is created that may hold sub
				// results; with one, the child job's command becomes this job's command instead.
				if (statementList.size() > 1) {
					resultsViewAPI.createNewInstance(getOperationCommand(), null);

					resultsViewAPI.getResultInstance(getOperationCommand()).setMayHaveSubResults(true);
				}
				ConnectionInfo connInfo = null;
				// Informix detection reads connection info from the profile, or from a
				// ConnectionAdapter when there is no profile.
				if (connectionProfile != null) {
					ConnectionResult connResult = SQLXDBUtils.getConnectionInfoFromConnectionProfile(connectionProfile);
					if (connResult != null) {
						connInfo = connResult.connInfo;
					}
				} else if (jdbcConnection instanceof ConnectionAdapter) {
					connInfo = ((ConnectionAdapter) jdbcConnection).getConnectionInfo();
				}
				if (connInfo != null) {
					DatabaseTypeAndVersion dtTypeVer = new DatabaseTypeAndVersion(connInfo);
					if (dtTypeVer.isInformix()) {
						isInformix = true;
					}
				}
				int stmtCount = 0;
				// With stopOnError false every statement runs; with it true the loop ends after
				// the first one counted as failed.
				for (int i = 0; (i < statementList.size()) && (!stopOnError || allSucceeded); i++) {
					// with several statements, all of them are grouped under
					// one parent operation command in the results view

					OperationCommand parentCommand = (statementList.size() > 1) ? getOperationCommand() : null;
					if (statementList.size() > 1) {
						showStatusMessage(statementList.get(i));
						StringBuffer sb2 = new StringBuffer();
						// The subtask shows the zero-based index, so the second statement is
						// labelled with the groups text and 1.
						sb2.append(SQLXEditorResources.getString("ResultsView.task.groups")).append(' ').append(i);
						monitor.subTask(sb2.toString());
					}

					SQLX2ExecuteStatementJob currentJob = new SQLX2ExecuteStatementJob(statementList.get(i),
							connectionProfile.getName(), monitor);
					try {
						// Prepare the statement.
						stmtCount++;
						// Both this job and the child get the same one-based sequence number.
						this.setSequenceNumber(stmtCount);
						currentJob.setSequenceNumber(stmtCount);
						Statement stmt = createStatement(statementWithHostVarList.get(i));
						// Driver escape processing is turned off for Informix.
						if (isInformix) {
							stmt.setEscapeProcessing(false);
						}
						currentJob.setStatement(stmt);
						// want to show suitable statement to show in Results
						// view
						currentJob.setStatementSource(statementWithHostVarList.get(i));

					} catch (SQLException ex) {
						// When the statement can't be built, the child job is still configured and
						// run, flagged with the error; Informix keeps only the message, without
						// the class name that toString adds.
						String msg = ex.toString();
						if (isInformix) {
							msg = ex.getMessage();
						}
						currentJob.setCreateStatementException(true);
						currentJob.setExceptionMessage(msg);

					}
					currentJob.setInformix(isInformix);
					currentJob.setConnection(jdbcConnection);
					currentJob.setVariableList(this.fVarList);
					currentJob.setParentOperCommand(parentCommand);
					currentJob.setProgressGroup(monitor, 1);

					if (isRunInBackground) {
						currentJob.schedule();
					} else {
						currentJob.run(monitor);
					}
					if (statementList.size() == 1) {
						operationCommand = currentJob.getOperationCommand();
					}
					try {
						if (isRunInBackground) {
							// Joining waits for the background job, so statements run one at a
							// time and in order, and its status is final before it is read below.
							currentJob.join();
						}
					} catch (InterruptedException e) {
						// An interrupted wait is reported on the parent command and on the child's
						// command, whose status is set to 6.
						resultsViewAPI.appendThrowable(getOperationCommand(), e);
						synchronized (currentJob.getOperationCommand()) {
							resultsViewAPI.appendStatusMessage(currentJob.getOperationCommand(), e
									.getLocalizedMessage());
							resultsViewAPI.updateStatus(currentJob.getOperationCommand(), 6);
						}
					}
					monitor.worked(1);
					// Any status other than 3 counts as a failure; only successful run times are
					// summed, e.g. three statements where two succeed in 100 and 250 ms give
					// runTime 350 and failCount 1.
					if (resultsViewAPI.getCurrentStatus(currentJob.getOperationCommand()) != 3) {
						allSucceeded = false;
						failCount++;
					} else {
						this.runTime += currentJob.runTime;
					}

					// a failed statement stops the script unless the user chose to continue
					if (currentJob.getResult() == Status.CANCEL_STATUS && currentJob.isSqlStmtException()
							&& !sqlX2EditorUIInfo.isContinueBtn()) {
						// Caught by the outer handler, which skips the normal commit or rollback
						// and applies the stop options instead.
						throw new OperationCanceledException();
					}
					// Returning here still runs the finally block, so the connection is closed,
					// but the status update after the try is skipped.
					if (monitor.isCanceled()) {
						currentJob.terminateExecution();
						resultsViewAPI.updateStatus(getOperationCommand(), resultsViewAPI
								.calculateStatus(getOperationCommand()));
						return Status.CANCEL_STATUS;
					}
				}

				try {
					// Commit takes precedence when both commit and rollback are chosen; with
					// neither, nothing is ended explicitly before close.
					if (sqlX2EditorUIInfo.isCommit()) {
						jdbcConnection.commit();
					} else if (sqlX2EditorUIInfo.isRollBack()) {
						jdbcConnection.rollback();
					}
				} catch (SQLException ex) {
					allSucceeded = false;
					resultsViewAPI.appendThrowable(getOperationCommand(), ex);
				}
			} catch (OperationCanceledException e) {

				try {
					// On a stop, the chosen commit or rollback is applied; with stop-and-rollback
					// the work is rolled back only when commit was chosen.
					if (sqlX2EditorUIInfo.isStop()) {
						if (sqlX2EditorUIInfo.isCommit()) {
							jdbcConnection.commit();
						} else if (sqlX2EditorUIInfo.isRollBack()) {
							jdbcConnection.rollback();
						}
					} else if (sqlX2EditorUIInfo.isStopAndRollBack() && sqlX2EditorUIInfo.isCommit()) {
						jdbcConnection.rollback();
					}

				} catch (SQLException ex) {
					allSucceeded = false;
					resultsViewAPI.appendThrowable(getOperationCommand(), ex);
				}
			} finally {
				try {
					// Runs on every path out of the try, including the cancel return, so the
					// connection is always reset and closed.
					jdbcConnection.setAutoCommit(saveAutoCommit);
					jdbcConnection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				monitor.done();
				// The failed count and total execution time are shown only for multi-statement
				// scripts.
				if ((this.statementList.size() > 1)) {
					if (!allSucceeded) {
						showStatusMessage(" ");
						showStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.failed_count_lable")
								+ " => " + failCount);
					}
					// show total Query execution time along with failed count;
					showStatusMessage(" ");
					showStatusMessage(SQLXEditorResources.getString("SQLExecuteScriptJob.total_query_execution_time_desc")
							+ " => "
							+ SQLXUtility.getTimeStringFromMilliSec(this.runTime));
				}

			}
			resultsViewAPI.updateStatus(getOperationCommand(), resultsViewAPI.calculateStatus(getOperationCommand()));

			// When any statement fails, the job still ends with an INFO status rather than an
			// error.
			if (allSucceeded) {
				return Status.OK_STATUS;
			}
			Status status = new Status(IStatus.INFO, "com.ibm.datatools.sqleditorx",
					SQLXEditorResources.getString("SQLEditor.runAction.displayName"));
			return status;
		}
		// Reached when the statement list is empty or null, or when no connection was obtained.
		if (jdbcConnection != null) {
			try {
				jdbcConnection.setAutoCommit(saveAutoCommit);
				jdbcConnection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return Status.CANCEL_STATUS;
	}

	/**
	 * Picks the statement kind from the source: one that, after trimming, is longer than four
	 * characters and starts with CALL in any case (e.g. "call p(?)") gets a CallableStatement;
	 * otherwise a PreparedStatement when host variables exist, else a plain Statement. A null or
	 * empty source returns null.
	 */
	private Statement createStatement(String sqlSource) throws SQLException {
		Statement stmt = null;
		if (sqlSource != null && sqlSource.length() > 0) {
			boolean isCallStmt = false;
			String tmpSource = sqlSource.trim();
			if ((tmpSource != null) && (tmpSource.length() > 4)) {
				tmpSource = tmpSource.substring(0, 4);
				if (tmpSource.equalsIgnoreCase("CALL")) {
					isCallStmt = true;
				}
			}
			if (isCallStmt) {
				stmt = jdbcConnection.prepareCall(sqlSource);
			} else if (this.fVarList.size() > 0) {
				stmt = jdbcConnection.prepareStatement(sqlSource);
			} else {
				stmt = jdbcConnection.createStatement();
			}

			// A negative max-rows preference leaves the driver's default row limit in place.
			int maxRowsPrefence = ResultsViewAPI.getInstance().getMaxRowPreference();
			if (maxRowsPrefence >= 0) {
				stmt.setMaxRows(maxRowsPrefence);
			}
			int parmPos = 0;
			// Only variable positions that belong to the current statement number fStmtNum are
			// bound; parmPos is the position recorded for that statement.
			for (int i = 0; i < this.fVarList.size(); i++) {
				SQLXVariable sqlxVar = this.fVarList.get(i);
				int mode = sqlxVar.getMode();
				// Type 1 variables bind their input value with its data type, except mode 4, which
				// only registers an out parameter and only on a CallableStatement; other types
				// bind the value without a type.
				if (sqlxVar.getType() == 1) {
					List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
					for (int j = 0; j < varPosList.size(); j++) {
						SQLXVariablePosition varPos = varPosList.get(j);
						if (varPos.getStatement() == this.fStmtNum) {
							parmPos = varPos.getPosition();
							if (mode != 4) {
								String parmVal = sqlxVar.getValueIN();
								((PreparedStatement) stmt).setObject(parmPos, parmVal, sqlxVar.getDataType());
							} else {
								if (stmt instanceof CallableStatement) {
									int dataType = sqlxVar.getDataType();
									((CallableStatement) stmt).registerOutParameter(parmPos, dataType);
								}
							}
						}
					}
				} else {
					List<SQLXVariablePosition> varPosList = sqlxVar.getCount();
					for (int j = 0; j < varPosList.size(); j++) {
						SQLXVariablePosition varPos = varPosList.get(j);
						if (varPos.getStatement() == this.fStmtNum) {
							parmPos = varPos.getPosition();
							String parmVal = sqlxVar.getValueIN();

							((PreparedStatement) stmt).setObject(parmPos, parmVal);
						}
					}
				}
			}
			return stmt;
		}

		return stmt;
	};

	/**
	 * Run this job, scheduling each statement job in the background.
	 */
	@Override
	public void run() {
		// A null monitor makes run create a progress group from the job manager.
		this.isRunInBackground = true;
		run(null);
	}

	/**
	 * Run this job in the foreground.
	 * 
	 * @param monitor
	 *            IProgressMonitor
	 */
	public void runQueryInForeGround(IProgressMonitor monitor) {
		this.isRunInBackground = false;
		// A NullProgressMonitor is used here, so no progress group is created for a foreground
		// run.
		if (monitor == null) {
			monitor = new NullProgressMonitor();
		}
		run(monitor);
	}

}
