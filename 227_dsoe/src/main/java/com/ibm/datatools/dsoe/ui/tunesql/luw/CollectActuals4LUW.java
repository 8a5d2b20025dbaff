/*
 * Runs one statement to collect observed performance figures by handing it to the SQL editor's run
 * helper on the workbench UI thread. It then commits and turns any reported SQL error into an
 * OSCSQLException. runSQL stores the connection info and a one-statement list in fields so the
 * UI-thread runnable can read them, and each call replaces them. It returns 0 after a run, -1 when
 * the inherited collection flag is off, and -3 when running the runnable throws.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.impl.CollectActuals;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.sqlxeditor.util.RunHelper;
import com.ibm.datatools.sqlxeditor.util.SQLXScriptExecutionException;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * The implementaion for collection observed performance statistics function, which just make use of
 * the SQLXEditor component for SQL running and do nothing else.
 * 
 *
 */
@SuppressWarnings("restriction")

public class CollectActuals4LUW extends CollectActuals {
	private static final String className = CollectActuals4LUW.class.getName();

	List<String> stmtList = null;
	Boolean isRunOk = false;
	ConnectionInfo connInfo = null;


	public CollectActuals4LUW(Connection conn, SQL sql, Properties env) {
		super(conn, sql, env);
	}

	public Integer runSQL(String sqlstmt) throws DSOEException {

		Integer returnval = 0;
		String methodName = "runSQL";
		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.entryTraceOnly(className, methodName, new StringBuilder("Start of ")
					.append(methodName).toString());
		}

		// When collection is off, nothing is run or committed, and the caller sees -1.
		if (!isCollectionSet) {
			// Check if we are allowed to do Actual Collection
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Collection not allowed");
			}
			
			return -1;
		}

		connInfo = ConnectionFactory.getConnectionInfo(conn);
		stmtList = new ArrayList<String>();
		stmtList.add(sqlstmt);

		// The run helper fills this holder with any SQL error. It is read after syncExec returns,
		// and syncExec blocks until the runnable has finished.
		final SQLXScriptExecutionException ex = new SQLXScriptExecutionException();
		try {
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					RunHelper runHelper = new RunHelper();
					isRunOk = runHelper.runStatement(connInfo, stmtList, null, false, ex);
				}

			});
		} catch (Exception e) {
			// A failure here is shown to the user and traced, and the method returns -3 without
			// committing.
			e.printStackTrace();
			OSCMessageDialog.showErrorDialog(e);
			GUIUtil.exceptionTraceOnly(e, className, methodName,
					"Bad exception found in running the SQL statement");
			return -3;
		}
		
		//commit unless the connection auto-commits
		try {
			// Commit errors are only traced, so a failed commit does not skip the SQL error check
			// below.
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
		} catch (Exception e) {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(className, methodName, "Bad commit of sqlStmt");
			}
		}
		
		//throw exception
		if (ex != null) {
			SQLException se = ex.getSQLException();
			if (se != null) {
				// The wrapped exception keeps the original error code and SQLState for the caller.
				OSCSQLException ose = new OSCSQLException(se, new OSCMessage("04010201"), se
						.getErrorCode(), se.getSQLState());
				throw ose;
			}
		}

		if (EPLogTracer.isTraceEnabled()) {
			EPLogTracer.exitTraceOnly(className, methodName, new StringBuilder("End of ").append(
					methodName).toString());
		}

		return returnval;

	}

}
