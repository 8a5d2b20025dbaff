/*
 * Queues column reference rows for a session and writes them through a BatchTemplate. insert turns
 * each reference into six values and hands them to addJob. The execute override here sends a
 * collection of queued values as batch update statement 9. finishBatch delegates to the template's
 * own finishBatch.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.BatchTemplate;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.Collection;

/**
 * Purpose: 	This class contains methods for batch inserting column reference records into database.
 */

public class WIAColumnRefDataManager{
	
	private static final String CLASS_NAME = WIAColumnRefDataManager.class.getName();
	private BatchTemplate batch;
	
	public WIAColumnRefDataManager(final BatchStaticSQLExecutor sqlExec){
		// 1000 is passed to the template's constructor, and the executor is captured by the
		// anonymous subclass for use in execute.
		batch = new BatchTemplate(1000) {
			
			// The six paraTypes match the six values insert adds for each row, and the collection
			// is flattened with toArray before binding.
			@Override
			protected void execute(Collection<Object> batchParas) throws ConnectionFailException,
					OSCSQLException, SQLException {
				//sql
				ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
										 ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR};


				//parameters
				sqlExec.executeBatchUpdate(9, paraTypes, batchParas.toArray());
			}
		};
				
		
	}
	
	public void insert(WIAColumnRefData colRef) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAColumnRefData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "");	
		}

		

		// Column, predicate and group-by data are optional, and a missing one becomes a null
		// parameter. Table reference data must be present, or getID throws NullPointerException.
		Integer colID = colRef.getColumnData() == null ? null : colRef.getColumnData().getID();
		Integer predID = colRef.getPredicateData()== null ? null : colRef.getPredicateData().getID();
		Integer gbobID = colRef.getGbOBDistData() == null ? null : colRef.getGbOBDistData().getID();
		String type = colRef.getType().toString();
		int tbRefID = colRef.getTableRefData().getID();
		
		int sessionID = colRef.getSessionID();
		
		// The order matches the paraTypes in execute: session, table reference, column, predicate
		// and group-by IDs, then the type string.
		batch.addJob(new Object[] { sessionID, tbRefID, colID, predID, gbobID, type });

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "");
		}

	}
	
	public void finishBatch() throws ConnectionFailException, OSCSQLException, SQLException{
		batch.finishBatch();
	}	
}
