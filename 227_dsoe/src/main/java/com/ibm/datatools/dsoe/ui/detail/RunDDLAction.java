/*
 * Runs a list of SQL statements on its own thread over a supplied connection, then reports the
 * outcome through a Notification passed to getCaller(). run() gives each non-blank statement,
 * trimmed, to one dynamic executor in list order and collects the warning text each one leaves.
 * The caller then receives a success message, the joined warnings, or the Throwable that stopped
 * the loop. The executor is released on every path.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.sql.Connection;
import java.sql.SQLWarning;
import java.util.List;

public class RunDDLAction extends OSCUserThread {
	private static final String CLASS_NAME = RunDDLAction.class.getName();

	private Connection conn;

	private List<String> sqls;

	public RunDDLAction(Connection conn, List<String> sql) {
		setName("Execute SQL Thread");
		this.conn = conn;
		this.sqls = sql;
	}

	/**
	 * run DDL statement
	 */
	public void run() {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try {
			DynamicSQLExecutorImpl _executorImpl ;
			StringBuilder warningbuilder = new StringBuilder();
			// A null entry throws NullPointerException at trim(), which the catch below reports as
			// a failure; statements that already ran are not undone here.
			for (String sqlStr : sqls) {
				if (sqlStr.trim().isEmpty())
					continue;
				sqlExecutor.setSQLStatement(sqlStr.trim());
				sqlExecutor.executeUpdate();
				
				// Only the head warning's message is kept, because getNextWarning() is never read.
				_executorImpl = (DynamicSQLExecutorImpl)sqlExecutor;
				if (_executorImpl.getStatement() != null) {
					SQLWarning warnings = _executorImpl.getStatement().getWarnings();
					if (warnings != null) {
						warningbuilder.append(warnings.getMessage()).append("\n\n");
					}
				}
			}
			
			// An empty builder means no statement warned; two warning statements give both
			// messages, each followed by a blank line.
			if (warningbuilder.length() == 0)
				notify(OSCUIMessages.DIALOG_WIARUN_SUCCESS);
			else 	// get warnings
			{
				notify(warningbuilder.toString());
			}
		} catch (Throwable e) {
			notify(e);
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * The two overloads differ only in the type put into notification.data, String or Throwable,
	 * which is how the caller tells a message from a failure.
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
