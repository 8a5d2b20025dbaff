/*
 * Writes index key rows and reads them back for one index through static SQL executors obtained
 * from SQLExecutorFactory. insert binds a key's session, index, column, sequence and order to a
 * numbered update, and selectByIndexID runs a numbered query and builds a pooled WIAKeyData from
 * each row. Each method releases its executor in a finally block, and selectByIndexID also returns
 * to the pool any key objects it built but did not hand to the caller.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.impl.WIAObjectFactory;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.ListIterator;

public class WIAKeyDataManager {

	private static final String CLASS_NAME = WIAKeyDataManager.class.getName();

	/**
	 * Returns the update count reported by the executor. getOrder must be non-null, or building
	 * the parameters throws NullPointerException before any executor is obtained.
	 */
	public int insert(Connection conn, WIAKeyData key) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "insert(Connection,WIAKeyData)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to insert a new index key with column ID " + key.getColumnID()
							+ " of index ID " + key.getIndexID() + " in session with ID "
							+ key.getSessionID());

		// The five types line up by position with the five values below, and the order is passed
		// as its one-letter code.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.CHAR };
		Object[] paras = { new Integer(key.getSessionID()), new Integer(key.getIndexID()),
				new Integer(key.getColumnID()), new Integer(key.getSequence()),
				key.getOrder().toString() };

		// The executor is keyed by the key's session ID; insert uses the APA executor class, while
		// selectByIndexID uses the CIC one.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIAAPAStaticSQLExecutorImpl.class.getName(), key.getSessionID());

		int rowCount;
		try {
			// statement 7: insert index key
			rowCount = sqlExec.executeUpdate(7, paraTypes, paras);
		}
		finally {
			// The executor is released whether or not the update succeeds.
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows inserted for index key with column ID " + key.getColumnID()
					+ " of index ID " + key.getIndexID() + " in session with ID "
					+ key.getSessionID());

		return rowCount;
	}

	/**
	 * Returns an empty array when no rows match. Each element's indexID is the argument rather
	 * than a value read from the row, and sessionId only selects the executor, because the query
	 * binds just indexID.
	 */
	public WIAKeyData[] selectByIndexID(Connection conn, int indexID, int sessionId)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "selectByIndexID(Connection,int)";

		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME,
					"Starts to select keys by index ID " + indexID);

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(indexID) };

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACICStaticSQLExecutorImpl.class.getName(), sessionId);

		// Collects keys as they are built, so that the finally block can find them if an exception
		// occurs.
		LinkedList keyList = new LinkedList();

		try {

			// statement 51: select index keys by index ID
			ResultSet rs = sqlExec.executeQuery(51, paraTypes, paras);

			while (rs.next())
			{
				int sessionID = rs.getInt("SESSION_ID");
				int columnID = rs.getInt("COLUMN_ID");
				int sequence = rs.getInt("SEQUENCE");
				String order = rs.getString("ORDER");
				int columnNo = rs.getInt("COL_NO");
				// Objects come from the factory pool and are returned to it in the finally block if
				// reading fails.
				WIAKeyData key = (WIAKeyData) WIAObjectFactory.generate(WIAKeyData.class.getName());
				key.setSessionID(sessionID);
				key.setIndexID(indexID);
				key.setColumnID(columnID);
				key.setSequence(sequence);
				// The stored order code is turned back into a ColumnOrder constant.
				key.setOrder(ColumnOrder.valueOf(order));
				key.setColumnNo(columnNo);

				keyList.add(key);

				if (WIATraceLogger.isTraceEnabled())
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME,
							"generate a key with SESSION_ID: " + sessionID + ", COLUMN_ID: " //$NON-NLS-1$ //$NON-NLS-2$
									+ columnID + ", SEQUENCE: " + sequence + ", ORDER: " + order + ", COL_NO: "
									+ columnNo);

			}

			WIAKeyData[] keys = new WIAKeyData[keyList.size()];
			// The returned objects belong to the caller, so they are removed from the list and not
			// pooled below.
			keys = (WIAKeyData[]) keyList.toArray(keys);
			keyList.clear();

			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + keys.length
						+ " keys by index ID " + indexID);

			return keys;
		}
		finally {
			if (sqlExec != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);

			// Generated keys still listed here were not returned to the caller and are dropped back
			// to the pool.
			if (!keyList.isEmpty())
			{
				// Reached only when an exception stops the loop or the copy. For example, if
				// reading the third row fails, the two keys built so far are dropped.
				for (ListIterator itr = keyList.listIterator(); itr.hasNext();)
				{
					WIAObjectFactory.drop(itr.next());
				}
			}
		}
	}
}
