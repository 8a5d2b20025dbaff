/*
 * Collects, as strings and in statement order, the IDs of the session's statements whose index
 * lookup with "BSNXCO" and "IDX" returns a non-empty list; loc -1 then precedes the first entry.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.util.ArrayList;

public class ResultSetWIA16 extends ResultSetOneColumn {

	private static final String className = ResultSetWIA16.class.getName();

	ResultSetWIA16() {

	}

	void initialize(int sessionID) {
		
		String methodName = "initialize";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceEntry(className, methodName, "Start...");
		super.initialize(sessionID);
		IADBStmts stmts = db.getStmts();
		for (int i = 0; i < stmts.size(); i++) {
			ArrayList indexes = db.getIndexes().get(
					stmts.getRealElement(i).getId(), "BSNXCO", "IDX");
			if (indexes.size() > 0)
				data.add(String.valueOf(stmts.getRealElement(i).getId()));
			// Only the list's size matters here, so the list is handed back to JavaFactory at
			// once.
			JavaFactory.drop(indexes);
		}
		loc = -1;
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceExit(className, methodName, "End.");
	}
}
