/*
 * Walks the indexes of the given statements, one row per index, using the "BSNXCO"/"QUERY" lookup
 * for each statement and skipping statements whose list is empty. next sets the inherited index
 * field for the getters. Example: IDs [5, 8, 9] with list sizes 2, 0, 1 give rows 5/0, 5/1, 9/0,
 * then false.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;

public class ResultSetWIA17 extends ResultSetWIA10 {

	private static final String className = ResultSetWIA17.class.getName();

	ResultSetWIA17() {

	}

	void initialize(int sessionID, int[] stmtIDs) {
		
		String methodName = "initialize";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceEntry(className, methodName, "Start...");
		super.initialize(sessionID);
		this.stmtIDs = stmtIDs;
		stmtLoc = 0;
		indexLoc = -1;
		// indexLoc acts as a found flag here: it becomes 0 when a non-empty list is loaded, which
		// ends the loop.
		while (indexLoc < 0 && stmtLoc < stmtIDs.length) {
			JavaFactory.drop(indexes);
			indexes = db.getIndexes().get(stmtIDs[stmtLoc], "BSNXCO", "QUERY");
			if (indexes.size() > 0)
				indexLoc = 0;
			else
				stmtLoc++;
		}
		// Reset so the first next increments it to 0 and returns the list's first index.
		indexLoc = -1;
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public boolean next() throws SQLException {
		
		String methodName = "next";
		if(WIATraceLogger.isTraceEnabled())
		    WIATraceLogger.traceInfo(className, methodName, "next");
		indexLoc++;
		// When no list was ever loaded, indexes is null, and the end check below decides the
		// result.
		if (indexes != null && indexLoc >= indexes.size()) {
			stmtLoc++;
			indexLoc = -1;
			while (indexLoc < 0 && stmtLoc < stmtIDs.length) {
				JavaFactory.drop(indexes);
				indexes = db.getIndexes().get(stmtIDs[stmtLoc], "BSNXCO",
						"QUERY");
				if (indexes.size() > 0)
					indexLoc = 0;
				else
					stmtLoc++;
			}
		}
		if (stmtLoc >= stmtIDs.length)
			return false;
		index = (IADBIndex) indexes.get(indexLoc);
		return true;
	}
}
