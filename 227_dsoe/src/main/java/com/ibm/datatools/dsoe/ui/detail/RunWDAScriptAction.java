/*
 * Runs a script of SQL statements and then RUNSTATS commands as one transaction on a background
 * thread, and reports the result to getCaller() as a Notification. run() turns auto-commit off and
 * calls executeStmts. That method does not throw: it leaves warning text in warningbuilder and any
 * failure in exp, and run() reads both fields afterwards. If either is set, run() reports it and
 * skips RUNSTATS; otherwise runRunsStatsCmd runs the commands and run() commits and reports
 * success. While isFinished is false, the finally block rolls back and turns auto-commit back on.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.List;

public class RunWDAScriptAction extends OSCUserThread {
	private static final String CLASS_NAME = RunWDAScriptAction.class.getName();

	private Connection conn;

	private List<String> sqls;

	private List<String> runstatsSqls;

	private StringBuilder warningbuilder;

	private Throwable exp;

	/**
	 * Set only on the success path, just before the commit; the finally block rolls back whenever
	 * it is still false.
	 */
	boolean isFinished = false;

	boolean isRunSuccessful = false;

	public RunWDAScriptAction(Connection conn, List<String> sql,
			List<String> runstatsSqls) {
		setName("Execute SQL Thread");
		this.conn = conn;
		this.sqls = sql;
		this.runstatsSqls = runstatsSqls;
	}

	/**
	 * run DDL statement
	 */
	public void run() {

		// Reset on each call to run() so that warnings or a failure from an earlier call cannot
		// leak into this one.
		warningbuilder = new StringBuilder();
		exp = null;
		isFinished = false;
		// A null connection ends the run with no notification at all.
		if (conn == null)
			return;
		try {
			// With auto-commit off, the script and the RUNSTATS commands form one unit of work
			// that the finally block can still roll back.
			conn.setAutoCommit(false);
			if (sqls != null && !sqls.isEmpty()) {
				executeStmts(sqls);
			}
			// exp is checked before warnings; warnings alone also stop the run before RUNSTATS,
			// and the return still passes through the finally block, which rolls the statements
			// back.
			if (exp != null) {
				notify(exp);
				return;
			} else if (warningbuilder.length() != 0) {
				notify(warningbuilder.toString());
				return;
			}

			// A null or empty RUNSTATS list counts as success.
			if (runstatsSqls != null && !runstatsSqls.isEmpty()) {				
				isRunSuccessful = runRunsStatsCmd(conn, runstatsSqls);				
			} else
				isRunSuccessful = true;

			if (isRunSuccessful) {
				isFinished = true;
				conn.commit();
				conn.setAutoCommit(true);
				notify(OSCUIMessages.DIALOG_WIARUN_SUCCESS);
			}
		} catch (DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()",
						"Failed to execute runstats.");
			notify(e.getDescription());
		} catch (SQLException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()",
						"Failed to execute runstats.");
			notify(e.getMessage());
		} finally {
			if (!isFinished) {
				try {
					conn.rollback();
					conn.setAutoCommit(true);
				} catch (SQLException e1) {
					// ignore the exception
				}
			}
		}

	}

	/**
	 * Executes the non-blank statements, trimmed, from first to last. The first Throwable ends the
	 * loop and is stored in exp rather than thrown, so run() decides what to report.
	 */
	private void executeStmts(List<String> sqls) {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try {
			DynamicSQLExecutorImpl _executorImpl ;	
			int length = 0;
			while (length < sqls.size()) {
				if (sqls.get(length).trim().equals("")) {
					length++;
					continue;
				}

				sqlExecutor.setSQLStatement(sqls.get(length).trim());
				sqlExecutor.executeUpdate();
				
				// Only the head warning's message is appended; later warnings in the chain are
				// ignored.
				_executorImpl = (DynamicSQLExecutorImpl)sqlExecutor;
				if (_executorImpl.getStatement() != null) {
					SQLWarning warnings = _executorImpl.getStatement().getWarnings();
					if (warnings != null) {
						this.warningbuilder.append(warnings.getMessage()).append("\n\n");
					}
				}	
				
				length++;
			}
		} catch (Throwable e) {
			exp = e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Run a list of RUNSTATS commands, return if commands run successfully
	 * 
	 * @param connection
	 *            db2 connection
	 * @return status if commands run successfully
	 * @throws DSOEException
	 */
	public boolean runRunsStatsCmd(Connection connection,
			List<String> executeList) throws DSOEException {
		// Commands run from last to first: for a list of three the loop visits indexes 2, 1 and 0.
		// Blank entries are not skipped here.
		boolean status = false;
		int length = executeList.size();
		synchronized (connection) {
			try {
				// When called from run(), auto-commit is already off, so the saved value is false;
				// the commit below then also makes the script's statements permanent.
				boolean autoCommitstatus = connection.getAutoCommit();
				if (autoCommitstatus)
					connection.setAutoCommit(false);
				while (length-- > 0) {
					String runStats = executeList.get(length).trim();
					ExecuteRunstatsSP.execute(connection, runStats);
				}
				connection.commit();
				status = true;
				connection.setAutoCommit(autoCommitstatus);
			} catch (SQLException sqle) {
				DSOEException e = new DSOEException(sqle);
				status = false;
				throw e;
			}

		}
		return status;

	}

	/**
	 * The overloads differ only in whether notification.data holds a String or a Throwable.
	 */
	private void notify(String message) {
		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASS_NAME, "notify", "success run");

		Notification notification = new Notification();
		notification.data = message;
		getCaller().notify(notification);
	}

	private void notify(Throwable e) {
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.exceptionLogTrace(e, CLASS_NAME, "notify",
					"Error when run ddl");

		Notification notification = new Notification();
		notification.data = e;
		getCaller().notify(notification);
	}

}
