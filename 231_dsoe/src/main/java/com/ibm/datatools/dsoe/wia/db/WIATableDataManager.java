/*
 * Writes and reads per-session table rows through a BatchStaticSQLExecutor and remembers the
 * database ID each inserted table received. insert runs a query that returns the new ID and stores
 * it on the WIATableData and in a cache keyed by full name. updateWRC and getTableID fall back to
 * that cache when a table object has no ID yet. The cache belongs to one instance and only insert
 * fills it, so lookups succeed only for tables inserted through the same manager.
 * selectIDsBySession reads IDs, creators and names back without touching the cache.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;

public class WIATableDataManager {
	private static final String CLASS_NAME = WIATableDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec;
	
	public WIATableDataManager(BatchStaticSQLExecutor sqlExec){
		this.sqlExec = sqlExec;
	}
	
	/**
	 * Maps full table name to generated ID; a second insert of the same full name overwrites the
	 * earlier ID.
	 */
	private HashMap<String, Integer> tbIdMap = new HashMap<String, Integer>();

	public int insert(WIATableData table) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		final String METHOD_NAME = "insert(Connection,WIATableData)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to insert a new table ").append(table.getCreator())
							.append(".").append(table.getName()).append(" in session with ID ")
							.append(table.getSessionID()).toString());
		}
		
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.INTEGER, ParaType.INTEGER };
		
		// The volatile flag is sent as a one-character VARCHAR, Y or N.
		String isVolatile = table.isVolatile() ? "Y" : "N";

		Object[] paras = new Object[] { new Integer(table.getSessionID()), table.getCreator(),
				table.getName(), isVolatile, new Double(table.getCardinality()),
				new Integer(table.getMaxCandidateIndexNo()),
				new Integer(table.getNumberOfExistIndex()),
				new Integer(table.getNumberOfWinnerIndex()), new Double(table.getWeightRefCount()),
				new Double(table.getBasicWeightRefCount()), new Integer(table.getColCount()),
				new Integer(table.getPriority()) };
		// This stays -1 if the query returns no row; if it returns several, the last ID read wins.
		int tableID = -1;
		ResultSet rs = sqlExec.executeQuery(4, paraTypes, paras);
		try {
		while(rs.next()){
			tableID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder("new table inserted successfully with ID ")
								.append(tableID).toString());
			}	
		}
		} finally {
			// Closing in finally releases the result set even when reading the ID throws.
			rs.close();
		}
		
		// The ID is cached and set on the table even when it is still -1.
		tbIdMap.put(table.getFullName(), tableID);
		table.setID(tableID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Returns new table ID ").append(tableID)
							.append(" for table ").append(table.getCreator()).append(".")
							.append(table.getName()).append(" in session with ID ")
							.append(table.getSessionID()).toString());
		}

		return tableID;
	}

	public int updateWRC(WIATableData table) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException {
		final String METHOD_NAME = "updateWRC(Connection,WIATableData)";

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					new StringBuilder("Starts to update WRC for table ").append(table.getCreator())
							.append(".").append(table.getName()).append(" in session with ID ")
							.append(table.getSessionID()).toString());
		}

		int tableID = table.getID();
		// A negative ID means the object was never given one. The cache is tried, and if the name
		// is absent the negative value comes back unchanged.
		if (tableID < 0) {
			tableID = getTableID(table);
			table.setID(tableID);
		}
		// Zero and negative IDs skip the update, so the method then only returns the ID without
		// writing. The count from executeUpdate is traced, not returned.
		if (tableID > 0) {

			ParaType[] wrcParaTypes = new ParaType[] { ParaType.DOUBLE, ParaType.DOUBLE,
					ParaType.INTEGER, ParaType.INTEGER };
			Object[] wrcParas = new Object[] { new Double(table.getWeightRefCount()),
					new Double(table.getBasicWeightRefCount()), new Integer(table.getSessionID()),
					new Integer(tableID) };
			int updateRow = sqlExec.executeUpdate(14, wrcParaTypes, wrcParas);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
						new StringBuilder(String.valueOf(updateRow)).append(" row updated for table ID ").append(
								tableID).append(" with WRC ").append(table.getWeightRefCount()).append(" and ")
								.append(table.getBasicWeightRefCount()).toString());
			}
		}

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					new StringBuilder("table ").append(table.getCreator()).append(".").append(
							table.getName()).append(" with ID ").append(tableID).append(
							" updated in session with ID ").append(table.getSessionID()).toString());

		}
		return tableID;
	}

	public HashMap<Integer, WIATableData> selectIDsBySession(int sessionID)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException {

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER };
		Object[] paras = new Object[] { new Integer(sessionID) };

		ResultSet rs = sqlExec.executeQuery(28, paraTypes,
				paras);

		HashMap<Integer, WIATableData> tbMap = new HashMap<Integer, WIATableData>();
		try {
		while (rs.next()) {
			int tableID = rs.getInt("ID");
			String creator = rs.getString("CREATOR");
			String name = rs.getString("NAME");
			// Only creator, name and ID are set on these objects. A duplicate ID in the result
			// overwrites the earlier map entry.
			WIATableData tb = new WIATableData();
			tb.setCreator(creator);
			tb.setName(name);
			tb.setID(tableID);
			tbMap.put(tableID, tb);
		}
		} finally {
			rs.close();
		}
		return tbMap;
	}
	
	public int getTableID(WIATableData table) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException, SQLException {
		
		int tableID = table.getID();
		// A non-negative ID is returned as it is. Only a negative ID triggers the cache lookup,
		// which also writes the found ID back to the table.
		if (tableID < 0 ){
			if (tbIdMap.containsKey(table.getFullName())){
				tableID = tbIdMap.get(table.getFullName());
				table.setID(tableID);
			}
		}
		
		return tableID;
	}
}
