/*
 * Runs the ResultSetWIA19 getByTabRefIDX walk over every statement of the session: initialize
 * copies the statement IDs in list order into an array and passes it to the two-argument
 * initialize.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class ResultSetWIA20 extends ResultSetWIA19 {

	private static final String className = ResultSetWIA20.class.getName();

	ResultSetWIA20() {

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
