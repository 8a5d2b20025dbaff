/*
 * Inserts one column reference row through a static SQL executor obtained for the row's session,
 * and reads back the ID the database assigns. insert builds six typed parameters from the data
 * object, runs statement 9 as a query whose result holds the new ID, stores that ID on the object
 * and returns it. The column, predicate and GBOBDist keys are sent as SQL NULL when the matching
 * linked object is absent, so the integer field alone is not enough to send a key.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

public class WIAColumnRefDataManager {
	private static final String CLASS_NAME = WIAColumnRefDataManager.class.getName();

	public WIAColumnRefDataManager() {
	}

	public int insert(Connection conn, WIAColumnRefData colRef) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "insert(Connection,WIAColumnRefData)";
		// The type must be non-null: its toString is called here when tracing and always when
		// building the parameters.
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to insert a new column reference in table reference ID ").append(
					colRef.getTableRefID()).append(" with column ID ").append(
					colRef.getColumnID()).append(" and type ").append(colRef.getType().toString()).append(
					" in session with ID ").append(colRef.getSessionID()).toString());
		}

		ParaType[] paraTypes = new ParaType[6];
		paraTypes[0] = ParaType.INTEGER; //SESSION_ID
		paraTypes[1] = ParaType.INTEGER; //TABLEREF_ID
		paraTypes[2] = ParaType.INTEGER; //COLUMN_ID
		paraTypes[3] = ParaType.INTEGER; //PREDICATE_ID
		paraTypes[4] = ParaType.INTEGER; //GB_OB_DISTINCT_ID
		paraTypes[5] = ParaType.CHAR; //TYPE
		// Whether a key is sent depends on the linked object, but its value comes from the integer
		// field; e.g. predicateData null with predicateID 7 sends NULL, and predicateData set with
		// a stale predicateID sends the stale value unless setForeignKeyValues ran first.
		Integer predID = colRef.getPredicateData() == null ? null : new Integer(colRef.getPredicateID());
		Integer gbObDistID = colRef.getGbOBDistData() == null ? null : new Integer(colRef.getGbOBDistID());
		Integer columnID = colRef.getColumnData() == null? null : new Integer(colRef.getColumnID());
		// Order must match paraTypes and the parameter markers of statement 9; session and table
		// reference IDs are always sent, and the type goes as its toString text.
		Object[] paras = new Object[] { new Integer(colRef.getSessionID()),
				new Integer(colRef.getTableRefID()), columnID, predID, gbObDistID,  colRef.getType().toString()};

		// Stays -1, and is returned as such, if the query yields no row.
		int colRefID = -1;
		// The executor is tied to this connection and session and must be handed back through
		// releaseSQLExecutor, which the finally block below does.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), colRef.getSessionID());
		// statement 9: insert column reference
		ResultSet rs = null;
		try {
			rs = sqlExec.executeQuery(9, paraTypes, paras);
			// Each row overwrites colRefID, so if several rows came back the last one's ID is
			// kept.
			while (rs.next()) {
				colRefID = rs.getInt("ID");
				if(WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("new column reference inserted successfully with ID ").append(colRefID).toString());			
				}
			}
		} finally {
			// The result set is closed and the executor returned even when executeQuery or next throws.
			try {
				if (rs != null) {
					rs.close();
				}
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}
		
		// Written back even when it is still -1, so an ID the object held before is replaced.
		colRef.setID(colRefID);

		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("Returns new column reference ID ").append(colRefID).append(" for column reference with column ID ").append(colRef.getColumnID()).append(" and type ").append(colRef.getType().toString()).append(" in table reference ID ").append(colRef.getTableRefID()).append(" in session with ID ").append(colRef.getSessionID()).toString());
		}
		return colRefID;
	}
}
