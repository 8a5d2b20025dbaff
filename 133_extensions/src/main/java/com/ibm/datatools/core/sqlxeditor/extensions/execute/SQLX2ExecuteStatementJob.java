/*
 * Runs a single JDBC statement as a job and reports it in the results view under its own operation
 * command, nested under the parent's command when there is one. If creating the statement already
 * failed, run only shows the stored message. Otherwise the monitor advances through the
 * connection, statement, run and iterate steps; a cancel after any step ends the run, and results
 * are handled by handleSuccess. Once the results entry exists, the statement is closed on every
 * path. isSqlStmtException tells a calling script whether the statement failed with an
 * SQLException.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXUtility;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;

/**
 * Runs one statement of a SQLX2ExecuteScriptJob and reports progress, results and errors to the
 * results view under its operation command; the script reads isSqlStmtException to stop on a
 * failed statement.
 */
public class SQLX2ExecuteStatementJob extends SQLX2ExecuteAbstractJob {
	/**
	 * Set by the caller when making the statement failed; run then only reports exceptionMessage.
	 */
	protected boolean createStatementException;
	protected String exceptionMessage;
	/**
	 * Set only when running the statement threw an SQLException.
	 */
	protected boolean sqlStmtException;
	/**
	 * @param name
	 */
	public SQLX2ExecuteStatementJob(String name, String jobName, IProgressMonitor parentProgresMonitor) {
		super(name, jobName, parentProgresMonitor);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
	 */
	protected IStatus run(IProgressMonitor monitor) {
		// The results entry is still created so that the failure appears in the view. Status 6 is
		// the code every failure path in run passes.
		if (createStatementException) {
			if (parentOperCommand == null)
				resultsViewAPI.createNewInstance(getOperationCommand(),this.getTerminateHandler());
			else
				resultsViewAPI.createSubInstance(parentOperCommand,
					getOperationCommand(),this.getTerminateHandler()
				);
			resultsViewAPI.appendStatusMessage(getOperationCommand(),exceptionMessage);
			resultsViewAPI.updateStatus(getOperationCommand(),6);
			return Status.OK_STATUS;
		}
		// With nothing to run, no results entry is made and the job ends normally.
		if (jdbcConnection == null || statement == null)
			return Status.OK_STATUS;
		
		// A null monitor is replaced so the progress calls below need no checks. It is also kept
		// in progressMonitor.
		if (monitor == null)
			monitor = new NullProgressMonitor();
		progressMonitor = monitor;
		monitor.beginTask(SQLXEditorResources.getString("SQLEditor.runAction.displayName"), TASK_TOTAL);
		monitor.subTask(SQLXEditorResources.getString("SQLEditor.runAction.tooltip"));

		// A parent command makes this a sub-entry of a script's results; otherwise it is a
		// top-level entry.
		if (parentOperCommand == null)
			resultsViewAPI.createNewInstance(getOperationCommand(),this.getTerminateHandler());
		else
			resultsViewAPI.createSubInstance(parentOperCommand,
				getOperationCommand(),this.getTerminateHandler()
			);

		try {
			monitor.worked(TASK_CONNECTION);
			// Cancellation is checked after each step, and it ends the execution with
			// CANCEL_STATUS.
			if (monitor.isCanceled()) {
				terminateExecution();
				return Status.CANCEL_STATUS;
			}
			monitor.subTask(SQLXEditorResources.getString("ResultsView.task.statement"));
			boolean moreResult = false;
			try {
				monitor.worked(TASK_STATEMENT);
				if (monitor.isCanceled()) {
					terminateExecution();
					return Status.CANCEL_STATUS;
				}
				monitor.subTask(SQLXEditorResources.getString("ResultsView.task.running"));
			} catch (Throwable e) {
				synchronized (getOperationCommand()) {
					resultsViewAPI.appendThrowable(getOperationCommand(),e);
					resultsViewAPI.appendStatusMessage(getOperationCommand(),e.getMessage());
					resultsViewAPI.updateStatus(getOperationCommand(),6);
				}
				return Status.CANCEL_STATUS;
			}

			try {
				// A PreparedStatement goes through runPreparedStatement and any other statement
				// through runStatement. Both return whether more results follow, which
				// handleSuccess receives.
				if (statement instanceof PreparedStatement)
					moreResult = runPreparedStatement((PreparedStatement)statement);
				else
					moreResult = runStatement(statement);
				monitor.worked(TASK_RUN);

				if (monitor.isCanceled()) {
					terminateExecution();
					return Status.CANCEL_STATUS;
				}
				monitor.subTask(SQLXEditorResources.getString("ResultsView.task.iterate"));
			} catch (Throwable e) {
					resultsViewAPI.appendThrowable(getOperationCommand(),e);

					// Only an SQLException sets sqlStmtException and goes to handleSQLException;
					// other errors are written with status 6. Either way the job returns
					// CANCEL_STATUS.
					if (e instanceof SQLException) {
						sqlStmtException = true;
						handleSQLException((SQLException)e);
					} else {
					    synchronized (getOperationCommand()) {
	                        resultsViewAPI.appendStatusMessage(getOperationCommand(),e.getMessage());
	                        resultsViewAPI.updateStatus(getOperationCommand(),6);
					    }						
					}

					return Status.CANCEL_STATUS;
			}
			boolean success = handleSuccess(moreResult);

			// A false result from handleSuccess ends the job with CANCEL_STATUS; the finally block
			// still closes the statement.
			if (!success)
				return Status.CANCEL_STATUS;

			monitor.worked(TASK_ITERATE);

			// Writes a blank line, then the run time from runTime, formatted by SQLXUtility.
			showStatusMessage(" "); //$NON-NLS-1$
			showStatusMessage(
					SQLXEditorResources.getString("SQLExecuteStatementJob.query_execution_time_desc") //$NON-NLS-1$
						+ " => " //$NON-NLS-1$
						+ SQLXUtility.getTimeStringFromMilliSec(runTime));
		} finally {
			// Errors on close are ignored, so monitor.done still runs.
			try {
				statement.close();
			} catch (SQLException e) {
			}
			monitor.done();
		}
		return Status.OK_STATUS;
	}

	/**
	 * @param exceptionOccur whether creating the statement failed.
	 */
	public void setCreateStatementException(boolean exceptionOccur) {
		this.createStatementException = exceptionOccur;
	}

	/**
	 * @param exceptionMessage The exceptionMessage to set.
	 */
	public void setExceptionMessage(String exceptionMessage) {
		this.exceptionMessage = exceptionMessage;
	}

	/**
	 * @return whether running the statement failed with an SQLException.
	 */
	public boolean isSqlStmtException() {
		return sqlStmtException;
	}

}
