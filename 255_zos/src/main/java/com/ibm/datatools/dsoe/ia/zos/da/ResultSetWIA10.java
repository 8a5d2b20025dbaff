package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * The indexes (types B, S, N, X, C, O) on the tables of each given statement, statement by
 * statement, one row each: SID and IID. IDs of -1 (the unused places of a caller's array of 30)
 * and statements with no such index give no rows. Subclasses choose the indexes of a statement
 * otherwise (recommended for the query or the index, linked to its table references) or take all
 * statements of the session.
 */
public class ResultSetWIA10 extends IAResultSet {
	private static final String className = ResultSetWIA10.class.getName();

	int[] stmtIDs;
	int stmtLoc;
	ArrayList indexes;
	int indexLoc;
	IADBIndex index;

	ResultSetWIA10() {
	}

	void initialize(int sessionID, int[] stmtIDs) {
		String methodName = "initialize";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		super.initialize(sessionID);
		this.stmtIDs = stmtIDs;
		stmtLoc = -1;
		indexes = null;
		indexLoc = 0;
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(className, methodName, "End.");
	}

	public void dispose() {
		stmtIDs = null;
		stmtLoc = 0;
		JavaFactory.drop(indexes);
		indexes = null;
		indexLoc = 0;
		index = null;
		super.dispose();
	}

	public boolean next() throws SQLException {
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");
		while (indexes == null || ++indexLoc >= indexes.size()) {
			if (++stmtLoc >= stmtIDs.length)
				return false;
			JavaFactory.drop(indexes);
			indexes = db.getIndexes().getByTable(stmtIDs[stmtLoc], "BSNXCO");
			indexLoc = -1;
		}
		index = (IADBIndex) indexes.get(indexLoc);
		return true;
	}

	public String getString(String columnName) throws SQLException {
		if ("SID".equals(columnName))
			return String.valueOf(stmtIDs[stmtLoc]);
		else if ("IID".equals(columnName))
			return String.valueOf(index.getId());
		return super.getString(columnName);
	}

	public int getInt(String columnName) throws SQLException {
		if ("SID".equals(columnName))
			return stmtIDs[stmtLoc];
		else if ("IID".equals(columnName))
			return index.getId();
		return super.getInt(columnName);
	}
}
