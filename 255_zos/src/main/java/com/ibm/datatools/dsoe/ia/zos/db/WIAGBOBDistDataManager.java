/*
 * Inserts one GBOBDist row by running statement 13 as a query on a static SQL executor for the
 * row's session, reads the generated ID from the result, stores it on the data object and returns
 * it. The column sequence ID is sent as SQL NULL when no column sequence object is attached;
 * session, query block number and statement ID are always sent. The executor is released, and the
 * result set closed if it was opened, even when the query, the loop or the close throws.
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

public class WIAGBOBDistDataManager {
	private static final String CLASS_NAME = WIAGBOBDistDataManager.class.getName();

	public WIAGBOBDistDataManager() {
	}

	public int insert(Connection conn, WIAGBOBDistData gbObDist) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "insert(Connection,WIAGBOBDistData)";
		// The type must be non-null: its toString is called here when tracing and always when
		// building the parameters.
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to insert a new gb_ob_distinct in query block no.").append(
					gbObDist.getQBlockNo()).append(" with type ").append(
					gbObDist.getType().toString()).append(" for statement ID ").append(
					gbObDist.getStmtID()).append(" in session with ID ").append(gbObDist.getSessionID()).toString());
		}

		ParaType[] paraTypes = new ParaType[5];
		paraTypes[0] = ParaType.INTEGER; //SESSION_ID
		paraTypes[1] = ParaType.INTEGER; //COLUMN_SEQUENCE_ID
		paraTypes[2] = ParaType.INTEGER; //QBLOCKNO
		paraTypes[3] = ParaType.INTEGER; //STATEMENT_ID
		paraTypes[4] = ParaType.CHAR; //TYPE
		// Whether the key is sent depends on colSeqData, its value on colSeqID; e.g. colSeqData
		// null with colSeqID 5 sends NULL.
		Integer colSeqID = gbObDist.getColSeqData() == null ? null : new Integer(gbObDist.getColSeqID());
		// Order must match paraTypes and the parameter markers of statement 13.
		Object[] paras = new Object[] { new Integer(gbObDist.getSessionID()),
				colSeqID, new Integer(gbObDist.getQBlockNo()),
				new Integer(gbObDist.getStmtID()), gbObDist.getType().toString() };
		// Stays -1, and is returned as such, if the query yields no row.
		int gbObDistID = -1;
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), gbObDist.getSessionID());
		// statement 13: insert gb_ob_distinct
		ResultSet rs = null;
		try {
		rs = sqlExec.executeQuery(13, paraTypes, paras);
		// Each row overwrites gbObDistID, so with several rows the last one's ID is kept.
		while (rs.next()) {
			gbObDistID = rs.getInt("ID");
			if(WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, new StringBuilder("new gb_ob_distinct inserted successfully with ID ").append(gbObDistID).toString());			
			}
		}
		} finally {
		// Runs also when the query or the loop throws, so the executor is released then too.
		try {
			if (rs != null) {
				rs.close();
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		}
		
		// Written back even when still -1, replacing any ID the object held before.
		gbObDist.setID(gbObDistID);
		
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, 
					new StringBuilder("Returns new gb_ob_distinct ID ").append(gbObDistID).append(" for gb_ob_distinct in query block no.").append(gbObDist.getQBlockNo()).append(" with type ").append(gbObDist.getType().toString()).append(" for statement ID ").append(gbObDist.getStmtID()).append(" in session with ID ").append(gbObDist.getSessionID()).toString());	
		}
		return gbObDistID;
	}
}
