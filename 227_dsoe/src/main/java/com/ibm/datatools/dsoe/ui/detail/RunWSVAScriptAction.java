/*
 * Applies a generated script on a background thread: drop, create and alter statements first, then
 * RUNSTATS commands. The result goes to getCaller() as a success, warning or error Notification.
 * executeStmts runs each list, leaving warning text in warningbuilder and a failure in exp; run()
 * reads these shared fields to decide whether RUNSTATS runs and what to report. runRunsStatsCmd
 * commits all work on the connection, or rolls back and throws. run()'s finally block rolls back
 * whenever isFinished is unset. A static list, shared by every instance, holds RUNSTATS commands
 * converted to profile form.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.ExecuteRunstatsFailureException;
import com.ibm.datatools.dsoe.sa.luw.util.ExecuteRunstatsSP;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.List;

public class RunWSVAScriptAction extends OSCUserThread {
	private static final String CLASS_NAME = RunWSVAScriptAction.class.getName();

	/**
	 * Static, so one value is shared by every instance and thread; setRunStatsStmtList replaces it
	 * for all of them.
	 */
	private static List<String> runStatsStmtList = null;

	private Connection conn;

	private List<String> createSqls;

	private List<String> alterSqls;

	private List<String> runstatsSqls;

	private List<String> dropSqls;

	private StringBuilder warningbuilder;

	/**
	 * Only chooses which of the two success messages is sent.
	 */
	private boolean runandSave = false;
	
	boolean isRunSuccessful = false;

	boolean isFinished = false;

	/**
	 * Holds the same value as CLASS_NAME; it is the name used by the Tracer calls in
	 * runRunsStatsCmd.
	 */
	private static String className = RunWSVAScriptAction.class.getName();
	
	private Throwable exp;

	public RunWSVAScriptAction(Connection conn, List<String> createSqls,
			List<String> alterSqls, List<String> runstatsSqls, List<String> dropSqls,
			boolean runandSave) {
		setName("Execute SQL Thread");
		this.conn = conn;
		this.createSqls = createSqls;
		this.alterSqls = alterSqls;
		this.runstatsSqls = runstatsSqls;
		this.dropSqls = dropSqls;
		this.runandSave = runandSave;
	}

	/**
	 * run DDL statement
	 */
	public void run() {

		warningbuilder = new StringBuilder();
		exp = null;
		isFinished = false;
		// A null connection ends the run with no notification.
		if (conn == null)
			return;
		try {
			// run() does not change auto-commit, so whether a later rollback undoes these
			// statements depends on the connection's mode. A failure in one list does not stop the
			// next list from running. Every list must be non-null, because executeStmts calls
			// size() outside its try block.
			executeStmts(dropSqls);
			executeStmts(createSqls);
			executeStmts(alterSqls);
			// RUNSTATS runs only when the statements produced no errors or warnings, because its
			// commit covers the work done so far on this connection.
			if (warningbuilder.length() == 0 && exp == null)
				isRunSuccessful = runRunsStatsCmd(conn, runstatsSqls);
			// Set early and cleared again on the failure path, so the finally block rolls back
			// only when warnings, a failure or a skipped RUNSTATS left the run unsuccessful.
			isFinished = true;
			if (warningbuilder.length() == 0 && isRunSuccessful && exp == null) {
				if (!runandSave) {
					notify(OSCUIMessages.RunWSVAScriptAction_4);
				} else {
					notify(OSCUIMessages.RunWSVAScriptAction_5);
				}
			} else {
				isFinished = false;
				// When both a failure and warnings exist, only the failure is reported.
				if(exp != null){
					notify(exp);
				}else{
					notify(warningbuilder.toString());
				}
			}
		} catch (DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run()",
						"Failed to execute runstats.");
			notify(e.getDescription());
		} finally {
			// Only rolls back; auto-commit is left as it is.
			if (!isFinished) {
				try {
					conn.rollback();
				} catch (SQLException e) {
					// ignore
				}
			}
		}

	}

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
					"Error when run the scripts");

		Notification notification = new Notification();
		notification.data = e;
		getCaller().notify(notification);
	}

	/**
	 * Walks the list from last to first, so ["a", "b"] runs "b" and then "a". A per-statement
	 * OSCSQLException other than -601 is stored in exp and the loop goes on, so exp ends up
	 * holding the last such failure. Any other Throwable ends the loop.
	 */
	private void executeStmts(List<String> sqls) {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
	
		DynamicSQLExecutorImpl _executorImpl; 
		int length = sqls.size();
		try {
			while (length-- > 0) {
				if (sqls.get(length).trim().equals("")) 
					continue;
				
				sqlExecutor.setSQLStatement(sqls.get(length).trim());
				try{
					sqlExecutor.executeUpdate();
				}catch(OSCSQLException oscsqlEx){
					// SQLCODE -601 (object already exists) is tolerated
					if(!oscsqlEx.getMessage().contains("SQLCODE=-601"))
						exp = oscsqlEx;
					
				}
				
				// Warnings are still read after a tolerated or stored failure; only the head
				// warning's message is kept.
				_executorImpl = (DynamicSQLExecutorImpl)sqlExecutor;
				if (_executorImpl.getStatement() != null) {
					SQLWarning warnings = _executorImpl.getStatement().getWarnings();
					if (warnings != null) {
						warningbuilder.append(warnings.getMessage()).append("\n\n");
					}
				}				
			}
		} catch (Throwable e) {
			exp = e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

	}

	/**
	 * Reads and writes the static list through raw List types.
	 */
	public List getRunStatsStmtList() {
		return runStatsStmtList;
	}

	public void setRunStatsStmtList(List runStatsStmtList) {
		RunWSVAScriptAction.runStatsStmtList = runStatsStmtList;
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
		if (Tracer
				.isEnabled())
			Tracer.entry(24, className, "runRunsStatsCmd",
					"Begin to run the RUNSTATS commands");
		boolean status = false;
		int length = executeList.size();
		// Declared outside the try block so the finally block can restore the setting captured
		// here.
		boolean autoCommitstatus = false;
		synchronized (connection) {
			try {
				autoCommitstatus = connection.getAutoCommit();
				if (autoCommitstatus)
					connection.setAutoCommit(false);
				// Commands run in reverse list order, trimmed, and blank entries are passed on
				// unchanged.
				while (length-- > 0) {
					String runStats = executeList.get(length).trim();
					ExecuteRunstatsSP.execute(connection, runStats);

				}
				connection.commit();
				status = true;
				connection.setAutoCommit(autoCommitstatus);

			} catch (SQLException sqle) {
				// The SQLException is wrapped with a fixed message identifier; the finally block
				// below rolls back before the exception leaves the method.
				ExecuteRunstatsFailureException e = new ExecuteRunstatsFailureException(
						sqle, new OSCMessage("07010601"));
				if (Tracer.isEnabled())
					Tracer.exception(7, className,
							"runConsolidateRecommendation", e);
				status = false;
				throw e;
			} finally {
				// A failed command or commit leaves the connection as it was found: the work is
				// rolled back first, since switching auto-commit back on would commit it.
				if (!status) {
					try {
						connection.rollback();
						connection.setAutoCommit(autoCommitstatus);
					} catch (SQLException ignore) {
						// ignore
					}
				}
			}

		}
		// The exit trace is written only when the method returns normally.
		if (Tracer
				.isEnabled())
			Tracer.exit(24, className, "runRunsStatsCmd",
					"Exit after running the RUNSTATS commands");
		return status;

	}

	/**
	 * Generates profile-only RUNSTATS commands from the RUNSTATS statements
	 * and stores them as the run stats statement list.
	 */
	private List<String> getprofilerunstatscmd() {
		// Converts runstatsSqls from last to first, skipping blanks, so ["r1", "r2"] becomes the
		// converted r2 followed by the converted r1. It then stores the result in the static list
		// and returns that list. Any Throwable, for example from a null runstatsSqls, is
		// swallowed; the static list then keeps its earlier value and that value is returned.
		List<String> tempList = new ArrayList<String>();
		try {
			int length = runstatsSqls.size();
			while (length-- > 0) {

				String stmt2update = runstatsSqls.get(length).trim();
				if (stmt2update.equals(""))
					continue;
				tempList
						.add(GUIUtil.generateRunstatsToSupportProfile(
								stmt2update, "SET PROFILE ONLY"));

			}

			setRunStatsStmtList(tempList);

		} catch (Throwable e) {
			// do nothing
		}
		return getRunStatsStmtList();
	}
}
