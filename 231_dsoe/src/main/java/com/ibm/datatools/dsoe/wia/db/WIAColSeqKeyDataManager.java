/*
 * Writes one column sequence key row through a shared batch static SQL executor. insert turns a
 * key object into five parameters, runs update statement 11 and returns the affected row count,
 * tracing entry and exit only when tracing is on.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.SQLException;

public class WIAColSeqKeyDataManager {

	private static final String CLASS_NAME = WIAColSeqKeyDataManager.class.getName();
	private BatchStaticSQLExecutor sqlExec;

	public WIAColSeqKeyDataManager(BatchStaticSQLExecutor sqlExec) {
		this.sqlExec = sqlExec;
	}

	public int insert(WIAColSeqKeyData colSeqKey) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException {
		String METHOD_NAME = "insert(Connection,WIAColSeqKeyData)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new column sequence key in column sequence ID " + colSeqKey.getColSeqID() + " with column ID " + colSeqKey.getColumnID()
					+ " in session with ID " + colSeqKey.getSessionID());
		}

		// The types pair with the paras array position by position: session, sequence ID, sequence
		// number and column ID as integers, then the order as a short string, so changing one
		// array means changing the other in the same place.
		ParaType[] paraTypes = {ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR};

		Object[] paras = new Object[] {
				new Integer(colSeqKey.getSessionID()),
				new Integer(colSeqKey.getColSeqID()),
				new Integer(colSeqKey.getSequence()),
				new Integer(colSeqKey.getColumnID()),
				colSeqKey.getOrder().toShortString()};

		// The count is returned exactly as the executor reports it, and nothing checks that it is
		// 1.
		int rowCount = sqlExec.executeUpdate(11, paraTypes, paras);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount + " rows inserted for column sequence key in column sequence ID " + colSeqKey.getColSeqID() + " with column ID " + colSeqKey.getColumnID()
					+ " in session with ID " + colSeqKey.getSessionID());
		}
		return rowCount;
	}
}
