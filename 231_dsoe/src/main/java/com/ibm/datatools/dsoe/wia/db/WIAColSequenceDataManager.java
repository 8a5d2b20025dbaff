/*
 * Stores and looks up column sequence rows for a session. Both methods turn the hex text of the
 * key column numbers into a byte array. They bind it with the session, table creator, table name
 * and key column order, run a query, and copy the ID column of the result into the data object
 * through setID. insert runs statement 10 and also binds the weight, while selectByTableAndColumns
 * runs statement 16 without it. Each returns -1, and sets it on the object, when no row comes
 * back.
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

public class WIAColSequenceDataManager {
	
	private static final String CLASS_NAME = WIAColSequenceDataManager.class.getName();	
	private BatchStaticSQLExecutor sqlExec;

	public WIAColSequenceDataManager(BatchStaticSQLExecutor sqlExec) { 
		this.sqlExec = sqlExec;
	}

	public  int insert(WIAColSequenceData colSeq) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAColumnSequenceData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new column sequence  in session with ID " + colSeq.getSessionID());	
		}

		// Six types for six parameters; the key column bytes sit in the fifth position, after the
		// weight.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE ,ParaType.VARCHAR ,ParaType.VARCHAR};
		
		//change string key column nos to byte array
		String strKeyColNos = colSeq.getKeyColumnNos();
		// Two hex digits make one byte, so the array is half the string length; with an odd length
		// the last digit is dropped by integer division.
		byte[] keyColNoBytes = new byte[strKeyColNos.length()/2];					
		for(int i = 0 ; i< keyColNoBytes.length ; i++){
			// Worked example: "0A1F" gives 10 and 31, and "FF" parses to 255, which byteValue
			// narrows to -1. A non-hex pair makes Integer.valueOf throw NumberFormatException
			// before any SQL runs.
			keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i*2,i*2+2),16).byteValue();
		}

		Object[] paras = new Object[] { 
				new Integer(colSeq.getSessionID()), colSeq.getTableCreator(), colSeq.getTableName(), new Double(colSeq.getWeight()), keyColNoBytes, colSeq.getKeyColumnOrder()};

		//  Execute query
		int colSeqID = -1;
		ResultSet rs = sqlExec.executeQuery(10, paraTypes, paras);
		// If several rows come back the loop keeps the last ID; with none, colSeqID stays -1.
		while (rs.next()) {
			colSeqID = rs.getInt("ID");
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new column sequence inserted successfully with ID " + colSeqID);
			}
		}
		rs.close();

		// The ID is written back even when it is -1.
		colSeq.setID(colSeqID);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new column sequence ID " + colSeqID + " in session with ID " + colSeq.getSessionID());
		}
		return colSeqID;
	}

	public  int selectByTableAndColumns(WIAColSequenceData colSeq)  throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "selectByTableAndColumns(Connection,WIAColumnSequenceData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select a column sequence by table " + colSeq.getTableCreator() + "." + colSeq.getTableName() 
					+ " and column Nos in session with ID " + colSeq.getSessionID());	
		}

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,ParaType.VARCHAR};
		
		//change string key column nos to byte array
		String strKeyColNos = colSeq.getKeyColumnNos();
		byte[] keyColNoBytes = new byte[strKeyColNos.length()/2];					
		for(int i = 0 ; i< keyColNoBytes.length ; i++){
			// This is the same hex-pair conversion as in insert, so both methods bind the same
			// bytes for the same string.
			keyColNoBytes[i] = Integer.valueOf(strKeyColNos.substring(i*2,i*2+2),16).byteValue();
		}
		
		Object[] paras = new Object[] { 
				new Integer(colSeq.getSessionID()), colSeq.getTableCreator(), colSeq.getTableName(),keyColNoBytes, colSeq.getKeyColumnOrder()};

		//  Execute query
		int colSeqID = -1;
		// Statement 16 takes one parameter fewer than statement 10 because no weight is bound.
		ResultSet rs = sqlExec.executeQuery(16, paraTypes, paras);
		while (rs.next()) {
			colSeqID = rs.getInt("ID");
			if(WIATraceLogger.isTraceEnabled()){
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "column sequence selected successfully with ID " + colSeqID);
			}
		}
		rs.close();

		// -1 means no row matched, and it overwrites any ID already on the object.
		colSeq.setID(colSeqID);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns column sequence ID " + colSeqID + " for table " + colSeq.getTableCreator() + "." + colSeq.getTableName() 
					+ " in session with ID " + colSeq.getSessionID());
		}
		return colSeqID;
	}
}
