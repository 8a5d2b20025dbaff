/*
 * Writes column rows and updates their weights and cardinality through static SQL executors
 * obtained from SQLExecutorFactory. insert binds every attribute of a WIAColumnData and reads the
 * new row's ID back from the result. updateWRC first looks up the column's ID by session, table ID
 * and column number, then runs an update with the weights only when that lookup finds a row.
 * updateCardinality sends one update keyed by column ID. insert and updateWRC use the
 * WIAAPAStaticSQLExecutorImpl class, while updateCardinality uses WIACIGStaticSQLExecutorImpl.
 * Each call releases its executor in a finally block.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAColumnDataManager {
	/**
	 * Class label passed to every trace call.
	 */
	private static final String CLASS_NAME = WIAColumnDataManager.class.getName();

	/**
	 * add a new column
	 * 
	 * @param conn
	 * @param column
	 * @throws SQLException
	 */
	public int insert(Connection conn, WIAColumnData column)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIAColumnData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new column " + column.getName()
					+ " with table ID " + column.getTableID() + " in session with ID " + column.getSessionID());
		}
		// Twenty-two types matching paras by position. They are session and table IDs, name,
		// column number, the six weights, the six basic WRC values, length, three CHAR flags for
		// type, nullability and vary length, and finally the two stage weights.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.INTEGER,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.INTEGER, ParaType.CHAR, ParaType.CHAR, ParaType.CHAR, ParaType.DOUBLE, // Stage1PredWeight
				ParaType.DOUBLE // Stage2PredWeight
		};
		// Booleans go to the CHAR slots as "Y" or "N". The empty initial value is always replaced.
		String isNullable = "";
		if (column.isNullable()) {
			isNullable = "Y";
		} else {
			isNullable = "N";
		}
		String isVaryLength = "";
		if (column.isVaryLength()) {
			isVaryLength = "Y";
		} else {
			isVaryLength = "N";
		}
		// The column type must be set before insert, because toString is called on it. The stage
		// weights sit last, after the flags, matching the type list above.
		Object[] paras = { new Integer(column.getSessionID()), new Integer(column.getTableID()), column.getName(),
				new Integer(column.getColumnNo()), new Double(column.getEqualPredWeight()),
				new Double(column.getRangePredWeight()), new Double(column.getInPredWeight()),
				new Double(column.getGBOBDistWeight()), new Double(column.getJoinPredWeight()),
				new Double(column.getSelectWeight()), new Double(column.getBasicEqualWRC()),
				new Double(column.getBasicRangeWRC()), new Double(column.getBasicInWRC()),
				new Double(column.getBasicJoinWRC()), new Double(column.getBasicGBOBDistWRC()),
				new Double(column.getBasicSelectWRC()), new Integer(column.getLength()),
				column.getColumnType().toString(), isNullable, isVaryLength,
				new Double(column.getStage1PredWeight()),
				new Double(column.getStage2PredWeight()) };

		// Stays -1 when the query returns no row.
		int columnID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), column.getSessionID());
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(5, paraTypes, paras);
		// If more than one row is returned, the last ID is kept.
		while (rs.next()) {
			columnID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"new column inserted successfully with ID " + columnID);
			}
		}
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		// Written back even when it is -1, replacing any earlier ID in the object.
		column.setID(columnID);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new column ID " + columnID
					+ " for column " + column.getName() + " with table ID " + column.getTableID()
					+ " in session with ID " + column.getSessionID());
		}
		return columnID;
	}

	/**
	 * update WRC of the column found by sessionID, tableID, and column Number
	 * 
	 * @param conn
	 * @param column
	 * @return the column ID which has been updated, if not found, return -1
	 * @throws SQLException
	 */
	public int updateWRC(Connection conn, WIAColumnData column) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "updateWRC(Connection,WIAColumnData)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update WRC for column no." + column.getColumnNo() + " of table ID "
							+ column.getTableID() + " in session with ID " + column.getSessionID());
		}
		// The lookup key is session ID, table ID and column number, so tableID must already be
		// filled in.
		ParaType[] paraTypes1 = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };
		Object[] paras1 = { new Integer(column.getSessionID()), new Integer(column.getTableID()),
				new Integer(column.getColumnNo()) };

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), column.getSessionID());
		// Stays -1 when no column matches, and the caller gets that value back.
		int colID = -1;
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(56, paraTypes1,
				paras1);
		while (rs.next()) {
			colID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"get column ID " + colID 
						+ " for column no."+ column.getColumnNo()+" in table ID " + column.getTableID()
								+ " in session ID " + column.getSessionID());
			}
		}
		// Closed early and nulled so the finally block does not close it again, and so the same
		// executor can run the update next.
		rs.close();
		rs = null;
		int updateRow = 0;
		// The update runs only for a positive ID. On a miss the column's own ID is left as it was.
		if (colID > 0) {
			// Set before building paras2, whose first entry is read from getID().
			column.setID(colID);
			// An ID followed by fourteen doubles: the six weights, the six basic WRC values, then
			// the two stage weights. This order differs from insert, where the stage weights come
			// after the flags.
			ParaType[] paraTypes2 = { ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
					ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE,
					ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE, // Stage1PredWeight
					ParaType.DOUBLE // Stage2PredWeight
			}; 
			Object[] paras2 = { new Integer(column.getID()), new Double(column.getEqualPredWeight()),
					new Double(column.getRangePredWeight()), new Double(column.getInPredWeight()),
					new Double(column.getGBOBDistWeight()), new Double(column.getJoinPredWeight()),
					new Double(column.getSelectWeight()), new Double(column.getBasicEqualWRC()),
					new Double(column.getBasicRangeWRC()), new Double(column.getBasicInWRC()),
					new Double(column.getBasicJoinWRC()), new Double(column.getBasicGBOBDistWRC()),
					new Double(column.getBasicSelectWRC()), new Double(column.getStage1PredWeight()),
					new Double(column.getStage2PredWeight()) };

			// The row count feeds only the trace line. The method returns the looked-up ID, not
			// this count.
			updateRow = sqlExec.executeUpdate(15, paraTypes2,
					paras2);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						"WRC updated for " + updateRow + " column");
			}
		}
		} finally {
			// The result set and the executor are released whether or not an exception is thrown.
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, " Returns column ID " + colID + " for column no."
					+ column.getColumnNo() + " in table ID " + column.getTableID() 
					+ " which is updated by WRC (" + column.getEqualPredWeight()+","
					+ column.getRangePredWeight()+","+column.getInPredWeight()+","+ column.getGBOBDistWeight()
					+ ","+column.getJoinPredWeight()+","+column.getStage1PredWeight()+","
					+ column.getStage2PredWeight()+","+column.getSelectWeight()+","+column.getBasicEqualWRC()+","
					+ column.getBasicRangeWRC()+","+column.getBasicInWRC()+","+column.getBasicJoinWRC()+","
					+ column.getBasicGBOBDistWRC()+","+column.getBasicSelectWRC()+")" 
					+ " in session with ID " + column.getSessionID());
		}
		// Returns -1 when not found. Otherwise it returns the found ID, whatever number of rows
		// the update reported.
		return colID;
	}
	
	
	/**
	 * update cardinality of column
	 * 
	 * @param conn
	 * @param columnID
	 * @param cardinality
	 * @throws SQLException
	 */
	public int updateCardinality(Connection conn, int columnID, double cardinality,int sessionID) throws SQLException,
			StaticSQLExecutorException, ConnectionFailException, OSCSQLException {

		final String METHOD_NAME = "updateCardinality(Connection,int,double)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to update cardinality to " + cardinality + " for column with ID " + columnID);
		}
		// Column ID first, then cardinality. No session ID is bound, although sessionID is passed
		// when the executor is created.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.DOUBLE };
		Object[] paras = { new Integer(columnID), new Double(cardinality) };
		
		 // Unlike the other methods, the executor class here is WIACIGStaticSQLExecutorImpl.
		 StaticSQLExecutor sqlExec =SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(),
					sessionID);
		int row;
		try {
			// The return value is the count reported by executeUpdate, passed through unchanged.
			row = sqlExec.executeUpdate(50, paraTypes, paras);
		} finally {
			// Only the executor needs releasing here, since no result set is opened.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					row + " row updated to cardinality " + cardinality + " for column ID " + columnID);
		}
		return row;

	}
}
