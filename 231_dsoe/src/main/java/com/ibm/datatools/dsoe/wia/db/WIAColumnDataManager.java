/*
 * Persists column rows for a session and updates their weight and WRC values in one batch. insert
 * runs query statement 5 with 23 parameters, reads the generated ID from the result and caches it,
 * keyed by table ID and column number. updateWRC fills in a missing ID from that cache and, for a
 * positive ID, appends fifteen values to a pending list. commitChange then sends the whole list as
 * batch statement 15 and clears it. So commitChange must follow the updateWRC calls, and only
 * columns inserted through the same instance can be resolved from the cache.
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
import java.util.LinkedList;

/**
 * Purpose: 	This class contains methods for inserting column records into database and updating their WRC.
 */

public class WIAColumnDataManager{
	
	/**
	 * Flat parameter list shared by updateWRC and commitChange. Each queued column adds exactly
	 * fifteen values in the order of commitChange's paraTypes, so its length stays a multiple of
	 * fifteen.
	 */
	private LinkedList<Object> paraList = new LinkedList<Object>();
	/**
	 * Maps table ID times 1024 plus column number to column ID, and is filled only by insert
	 * through putColumn.
	 */
	private HashMap<Integer,Integer> colCollection = new HashMap<Integer,Integer>();
	private static final String CLASS_NAME = WIAColumnDataManager.class.getName();	
	private BatchStaticSQLExecutor sqlExec;

	public WIAColumnDataManager(BatchStaticSQLExecutor sqlExec) { 
		this.sqlExec = sqlExec;
	}

	public  int insert(WIAColumnData column) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAColumnData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new column " + column.getName() + " with table ID " + column.getTableID() 
					+ " and COL_NO "+ column.getColumnNo() + " in session with ID " + column.getSessionID());	
		}

		//sql
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.INTEGER, 
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.INTEGER,
				ParaType.CHAR,ParaType.CHAR, ParaType.CHAR, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.DOUBLE};

		//parameters
		String isNullable = column.isNullable() ? "Y" : "N";
		// The nullable and varying-length flags are bound as CHAR values Y or N, in the positions
		// just after the column type.
		String isVaryLength = column.isVaryLength() ? "Y" : "N";

		Object[] paras = new Object[] { 
				new Integer(column.getSessionID()), new Integer(column.getTableID()), column.getName(), 
				new Integer(column.getColumnNo()), 
				new Double(column.getEqualPredWeight()), new Double(column.getRangePredWeight()), new Double(column.getInPredWeight()),
				new Double(column.getGBOBDistWeight()), new Double(column.getJoinPredWeight()), new Double(column.getSelectWeight()),
				new Double(column.getBasicEqualWRC()), new Double(column.getBasicRangeWRC()),
				new Double(column.getBasicInWRC()), new Double(column.getBasicJoinWRC()),
				new Double(column.getBasicGBOBDistWRC()), new Double(column.getBasicSelectWRC()),
				new Integer(column.getLength()),
				column.getColumnType().toString(), isNullable, isVaryLength, new Double(column.getStage1PredWeight()), new Double(column.getStage2PredWeight()), new Double(column.getCardinality())};

		//  Execute query
		int columnID = -1;
		// With no result row the ID stays -1, and that value is still set on the column and
		// cached.
		ResultSet rs = sqlExec.executeQuery(5, paraTypes, paras);
		try {
			while (rs.next()) {
				columnID = rs.getInt("ID");
				if(WIATraceLogger.isTraceEnabled()){
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new column inserted successfully with ID " + columnID);
				}
			}
		} finally {
			// Closing in finally releases the result set even when reading the ID throws.
			rs.close();
		}

		column.setID(columnID);
		
		//we cache the column to avoid the extra sql to get columnID
		putColumn(column);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new column ID " + columnID + " for column " + column.getName() + " with table ID " + column.getTableID()
					+ " in session with ID " + column.getSessionID());
		}
		return columnID;
	}

	public int updateWRC(WIAColumnData column) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		String METHOD_NAME = "updateWRC(Connection,WIAColumnData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update WRC for column no." + column.getColumnNo() + " of table ID " + column.getTableID() 
					+ " in session with ID " + column.getSessionID());	
		}
		
		int colID = column.getID();
		
		// A negative ID means the object has no ID yet. The cache lookup fills it in and writes it
		// back, or yields -1 when the column was never inserted through this instance.
		if (colID<0){
			//get columnID by tableID and colNo
			colID = getColumnID(column);
			column.setID(colID);
		}
		
		// Only positive IDs are queued; a column with ID 0 or an unresolved -1 is skipped, yet its
		// ID is still returned.
		if (colID > 0){
			paraList.add(column.getEqualPredWeight());
			paraList.add(column.getRangePredWeight());
			paraList.add(column.getInPredWeight());
			paraList.add(column.getGBOBDistWeight());
			paraList.add(column.getJoinPredWeight());
			paraList.add(column.getSelectWeight());
			paraList.add(column.getBasicEqualWRC());
			paraList.add(column.getBasicRangeWRC());
			paraList.add(column.getBasicInWRC());
			paraList.add(column.getBasicJoinWRC());
			paraList.add(column.getBasicGBOBDistWRC());
			paraList.add(column.getBasicSelectWRC());
			paraList.add(column.getStage1PredWeight());
			paraList.add(column.getStage2PredWeight());
			// The ID goes last because it pairs with the INTEGER that follows the fourteen DOUBLE
			// types in commitChange; reordering these adds breaks that pairing.
			paraList.add(column.getID());
		}

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, " Returns column ID " + colID + " for column no." + column.getColumnNo() + " in table ID " + column.getTableID()
					+ " which is updated by WRC (" + column.getEqualPredWeight()+ "," + column.getRangePredWeight() + "," + column.getInPredWeight() + "," + column.getGBOBDistWeight()+ "," + column.getJoinPredWeight() + "," + column.getStage1PredWeight() + "," + column.getStage2PredWeight()+ "," + column.getSelectWeight() + ","
					+ column.getBasicEqualWRC()+ "," + column.getBasicRangeWRC() + "," + column.getBasicInWRC() + "," + column.getBasicJoinWRC()+ "," + column.getBasicGBOBDistWRC() + "," + column.getBasicSelectWRC()
					+ ") in session with ID " + column.getSessionID());
		}
		return colID;
	}

	public  void commitChange() throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException{
		//batch update of the WRC values collected by updateWRC
		ParaType[] paraTypes = {
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE,ParaType.DOUBLE,ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.INTEGER};
		// Every value queued since the last successful commit goes into one array, which is empty
		// when nothing was queued.
		Object[] paras = paraList.toArray();
		// If this throws, the clear below is skipped, so the same values are sent again by the
		// next commitChange together with any new ones.
		sqlExec.executeBatchUpdate(15, paraTypes, paras);
		
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceInfo(CLASS_NAME, "commitChange", "WRC updated");
		}
		//empty the list
		paraList.clear();
	}
	
	public int getColumnID(WIAColumnData column){
		// Worked example: table ID 3 and column number 5 give 3*1024+5 = 3077. putColumn builds
		// the same key, so the two formulas must change together.
		int key = column.getTableID()*1024 + column.getColumnNo();
		if(colCollection.containsKey(key)){
			return colCollection.get(key);
		}else{
			// -1 marks a column absent from the cache.
			return -1;
		}
	}
	
	private void putColumn(WIAColumnData column){
		int key = column.getTableID()*1024 + column.getColumnNo();
		colCollection.put(key, column.getID());
	}
}
