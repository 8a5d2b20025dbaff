/*
 * Feeds every statement of the session into the ResultSetWIA10 cursor: initialize copies the
 * statement IDs, in list order, into an array and passes it to the parent's two-argument
 * initialize.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class ResultSetWIA11 extends ResultSetWIA10 {

	private static final String className = ResultSetWIA11.class.getName();

	ResultSetWIA11() {

	}

	void initialize(int sessionID) {
		
		String methodName = "initialize";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceEntry(className, methodName, "Start...");
		// Runs before db is read below.
		super.initialize(sessionID);
		IADBStmts stmts = db.getStmts();
		int[] stmtIDs = new int[stmts.size()];
		for (int i = 0; i < stmtIDs.length; i++)
			stmtIDs[i] = stmts.getRealElement(i).getId();
		super.initialize(sessionID, stmtIDs);
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceExit(className, methodName, "End.");
	}
}
