/*
 * Writes and updates the rows that link a table reference to a recommended index, using numbered
 * static statements run by executors from SQLExecutorFactory. Each method gets an executor for the
 * given connection and binds a ParaType array and a value array that match position by position.
 * It then runs one statement, or a batch and then a statement, and releases the executor in a
 * finally block, so the release also happens when a statement throws. insert and delete use the
 * CIG executor; the two replace-index updates use the CIC executor.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.AbstractCollection;
import java.util.LinkedList;

/**
 * The persistent manager for WIATabRefIndexData
 */
public class WIATabRefIndexDataManager
{
	/**
	 * Class name passed to each trace call in this class.
	 */
	private static final String CLASS_NAME = WIATabRefIndexDataManager.class.getName();

	/**
	 * Inserts one row for the given entity and returns the update count the executor reports. The
	 * entity's recommended index type must be non-null, because its toString is called for the
	 * parameter list as well as for tracing.
	 */
	public int insert(Connection conn, WIATabRefIndexData tabRefIdx) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "insert(Connection,WIATabRefIndexData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a tabref_idx with index ID " + tabRefIdx.getIndexID()
					+ " and type " + tabRefIdx.getRecommendIndexType().toString() + " for table reference with ID " + tabRefIdx.getTableRefID()
					+ " in session with ID " + tabRefIdx.getSessionID());

		}

		// Twelve types, one per entry in paras below and in the same order: ten integers, then the
		// index type and the constraint name as VARCHARs. If a column is added or removed, both
		// arrays must change together.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		// the group-by/order-by distribution ID is stored as null when there is no distribution data
		Integer gbObDistID = tabRefIdx.getGBOBDistData() == null ? null : new Integer(tabRefIdx.getGBOBDistID());

		Object[] paras = { new Integer(tabRefIdx.getSessionID()), new Integer(tabRefIdx.getTableRefID()), new Integer(tabRefIdx.getIndexID()),
				gbObDistID, new Integer(tabRefIdx.getNumberOfLocalEqualCols()), new Integer(tabRefIdx.getNumberOfJoinCols()),
				new Integer(tabRefIdx.getRangeColLoc()), new Integer(tabRefIdx.getInColLoc()), new Integer(tabRefIdx.getNumberOfScreeningCols()),
				new Integer(tabRefIdx.getNumberOfSortAvoidCols()), tabRefIdx.getRecommendIndexType().toString(), tabRefIdx.getConstraintName() };

		// A new executor is taken for each call and is released in the finally block even when
		// executeUpdate throws.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName());
		int rowCount;
		try
		{
			rowCount = sqlExec.executeUpdate(23, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount + " rows inserted for a candidate index with ID " + tabRefIdx.getID()
					+ " and type " + tabRefIdx.getRecommendIndexType().toString() + " for table reference with ID " + tabRefIdx.getTableRefID()
					+ " in session with ID " + tabRefIdx.getSessionID());
		}

		return rowCount;

	}

	/**
	 * Removes the rows of the given session by running one statement with sessionID as its only
	 * integer parameter. It returns the count the executor reports.
	 */
	public int delete(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "delete(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to delete tabref_idx  in session ID " + sessionID);
		}

		ParaType[] paraTypes = { ParaType.INTEGER };

		Object[] paras = { new Integer(sessionID) };

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName());
		int rowCount;
		try
		{
			rowCount = sqlExec.executeUpdate(47, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount + " rows in tabref_idx deleted in session ID " + sessionID);
		}

		return rowCount;

	}

	/**
	 * Records, in one batch, that indexID is replaced by replaceByIndexID for each listed table
	 * reference. It then runs a second update for the same pair. Both statements share one
	 * executor, which is released once after both have run. The cast throws ClassCastException if
	 * the factory returns an executor that is not a BatchStaticSQLExecutor.
	 */
	public int updateReplaceIndexID(Connection conn, int indexID, int replaceByIndexID, AbstractCollection<Integer> tableRefIDs)
			throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		String METHOD_NAME = "updateReplaceIndexID(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update replace by index ID " + replaceByIndexID + " for index ID "
					+ indexID);
		}

		BatchStaticSQLExecutor sqlExec = (BatchStaticSQLExecutor) SQLExecutorFactory.newStaticSQLExecutor(conn,
				WIACICStaticSQLExecutorImpl.class.getName());
		try
		{

		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER };

		// one (indexID, replaceByIndexID, tableRefID) triple per table reference
		LinkedList<Integer> paraList = new LinkedList<Integer>();
		// The values are flattened so the batch reads three per row. For example, tableRefIDs {5,
		// 9} with indexID 2 and replacement 7 give the list 2,7,5,2,7,9, which is two batch rows.
		// An empty collection gives an empty array.
		for (Integer tbRefId : tableRefIDs)
		{
			paraList.add(Integer.valueOf(indexID));
			paraList.add(Integer.valueOf(replaceByIndexID));
			paraList.add(tbRefId);
		}
		// paraTypes describes a single row; the flattened array holds three values per table
		// reference.
		sqlExec.executeBatchUpdate(31, paraTypes, paraList.toArray());
		ParaType[] updateParaTypes = { ParaType.INTEGER, ParaType.INTEGER };
		Object[] updateParas = { new Integer(indexID), new Integer(replaceByIndexID) };
		// This runs after the batch on the same executor and binds only indexID and
		// replaceByIndexID, so it is not limited to the listed table references.
		sqlExec.executeUpdate(70, updateParaTypes, updateParas);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, " rows updated with replace index ID " + replaceByIndexID + " for index ID "
					+ indexID);
		}

		// The result is always 0 and does not depend on how many rows either statement changed.
		return 0;
	}

	/**
	 * Sets the replace-by index to null for the session by running one statement bound to
	 * sessionID. It returns the executor's update count.
	 */
	public int updateReplaceIndexToNull(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException,
			OSCSQLException, SQLException
	{
		String METHOD_NAME = "updateReplaceIndexToNull(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update replace by index ID to null in sesion ID " + sessionID);
		}

		ParaType[] paraTypes = { ParaType.INTEGER };
		Object[] paras = { new Integer(sessionID) };

		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName());
		int rowCount;
		try
		{
			rowCount = sqlExec.executeUpdate(45, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, rowCount
					+ " rows with replace by index ID is updated to null in session ID  " + sessionID);
		}

		return rowCount;
	}

}
