/*
 * Walks one statement's table references as a result set. Each next() moves to the following
 * reference and runs SQL 803 for that reference's query block and table number. The getters then
 * read that query's current row, except TID, which is answered from the reference itself.
 * initialize must run before next(), and dispose closes the open query and releases the reference
 * list.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.IASQLs;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;

public class ResultSetWIA3 extends IAResultSet {
	private final static String className = ResultSetWIA3.class.getName();

	/**
	 * Number passed to IASQLs.getSQL for the per-reference query, whose four integer parameters
	 * are the query number twice, then the block number and the table number.
	 */
	private int sqlNo = 803;

	private ArrayList tabRefs;

	private IADBTabRef tabRef;

	private int tabRefLoc;

	// The current query no
	private int queryNo;

	private ResultSet rs;

	DynamicSQLExecutor dExecutor;

	ResultSetWIA3() {
	}

	void initialize(int sessionID, int stmtID, int queryNo, DynamicSQLExecutor dExecutor) {
		super.initialize(sessionID);
		tabRefs = db.getTabRefs().getByStmtID(stmtID);
		// Starts one before the first element so that the first next() lands on index 0.
		tabRefLoc = -1;
		this.queryNo = queryNo;
		this.dExecutor = dExecutor;
	}

	public void dispose() {
		JavaFactory.drop(tabRefs);
		tabRefLoc = 0;
		tabRef = null;
		if (rs != null)
			try {
				rs.close();
			} catch (SQLException e) {
			}
		rs = null;
		queryNo = 0;
		super.dispose();
		this.dExecutor = null;
	}

	public boolean next() throws SQLException {
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceInfo(className, methodName, "next");

		tabRefLoc++;
		if (tabRefLoc >= tabRefs.size())
			return false;

		tabRef = (IADBTabRef) tabRefs.get(tabRefLoc);

		// The previous reference's query is closed before the next one replaces it, so at most one
		// cursor is open at a time.
		if (rs != null)
			rs.close();
		rs = null;
		try {
			dExecutor.setSQLStatement(IASQLs.getSQL(sqlNo));
			rs = dExecutor.executeQueryPreparedStmt(new ParaType[] { ParaType.INTEGER,
					ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER }, new Object[] {
					new Integer(queryNo), new Integer(queryNo),
					new Integer(tabRef.getQblockno()), new Integer(tabRef.getTabno()) });
		} catch (Throwable e) {
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceException(e, className, methodName,
						"ERROR: Exception thrown. " + e.getMessage());
			// Any failure, runtime errors included, reaches the caller as an SQLException that
			// carries only the message.
			throw new SQLException(e.getMessage());
		}

		// Positions on the first row only, so the result says whether this reference's query
		// returned a row.
		return rs.next();
	}

	public String getString(String columnName) throws SQLException {
		// TID comes from the current reference's id, so next() must already have set tabRef.
		if ("TID".equals(columnName))
			return String.valueOf(tabRef.getId());

		if (rs == null)
			throw new SQLException("rs = null");
		return rs.getString(columnName);
	}

	public int getInt(String columnName) throws SQLException {
		if ("TID".equals(columnName))
			return tabRef.getId();

		if (rs == null)
			throw new SQLException("rs = null");
		return rs.getInt(columnName);
	}

	public Timestamp getTimestamp(String columnName) throws SQLException {
		if ("TID".equals(columnName))
			return super.getTimestamp(columnName);

		if (rs == null)
			throw new SQLException("rs = null");
		return rs.getTimestamp(columnName);
	}
}
