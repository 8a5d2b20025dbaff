/*
 * Writes and updates the stored rows that tie table references to indexes, with one SQL statement
 * per method. Each method builds matching arrays of parameter types and values and gets a
 * StaticSQLExecutor from SQLExecutorFactory for the given session. It then runs a numbered update
 * through executeUpdate and returns the affected row count, tracing entry and exit when
 * WIATraceLogger has tracing on. insert and delete ask for the WIACIG executor implementation, and
 * the two replace-index updates ask for the WIACIC one. No state is kept between calls apart from
 * the class name used in traces.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACIGStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.ia.zos.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.ia.zos.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.SQLException;

public class WIATabRefIndexDataManager
{
	private static final String CLASS_NAME = WIATabRefIndexDataManager.class.getName();

	/**
	 * Reads the integer ID fields of tabRefIdx rather than its linked objects, so
	 * setForeignKeyValues is needed first if only the objects were set. The recommend type has to
	 * be non-null, because toString() is called on it for the row.
	 */
	public int insert(Connection conn, WIATabRefIndexData tabRefIdx) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "insert(Connection,WIATabRefIndexData)";
		// The trace text is built only when tracing is on, so the string work is skipped
		// otherwise.
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to insert a tabref_idx with index ID ").append(tabRefIdx.getIndexID()).append(" and type ").append(
					tabRefIdx.getRecommendIndexType().toString()).append(" for table reference with ID ").append(tabRefIdx.getTableRefID()).append(
					" in session with ID ").append(tabRefIdx.getSessionID()).toString());
		}
		// Twelve types, ten INTEGER then two VARCHAR, which must stay in the same order as the
		// values in paras.
		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
		// Binds SQL NULL when no GBOBDist object is attached, even if the ID field holds a number.
		// For example, after clear() the field is -1, but NULL is written.
		Integer gbObDistID = (tabRefIdx.getGBOBDistData() == null) ? null : new Integer(tabRefIdx.getGBOBDistID());
		// The values go in this order: session, table reference, index, GBOBDist, the four counts
		// and two locations, then the recommend type text and the constraint name.
		Object paras[] = { new Integer(tabRefIdx.getSessionID()), new Integer(tabRefIdx.getTableRefID()), new Integer(tabRefIdx.getIndexID()),
				gbObDistID, new Integer(tabRefIdx.getNumberOfLocalEqualCols()), new Integer(tabRefIdx.getNumberOfJoinCols()),
				new Integer(tabRefIdx.getRangeColLoc()), new Integer(tabRefIdx.getInColLoc()), new Integer(tabRefIdx.getNumberOfScreeningCols()),
				new Integer(tabRefIdx.getNumberOfSortAvoidCols()), tabRefIdx.getRecommendIndexType().toString(), tabRefIdx.getConstraintName() };
		// Each method obtains an executor for its session and hands it back to the factory after
		// the update, even if executeUpdate throws.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(), tabRefIdx
				.getSessionID());
		int rowCount;
		try
		{
			// Statement 23 runs with the two arrays above, and rowCount is the row count it
			// reports.
			rowCount = sqlExec.executeUpdate(23, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String.valueOf(rowCount)).append(
					" rows inserted for a candidate index with ID ").append(tabRefIdx.getID()).append(" and type ").append(
					tabRefIdx.getRecommendIndexType().toString()).append(" for table reference with ID ").append(tabRefIdx.getTableRefID()).append(
					" in session with ID ").append(tabRefIdx.getSessionID()).toString());
		}
		return rowCount;
	}

	/**
	 * Runs statement 47 with the session ID as its only parameter and returns the number of rows
	 * it reports. Zero is returned as a normal result and is not treated as an error.
	 */
	public int delete(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "delete(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to delete tabref_idx  in session ID ")
					.append(sessionID).toString());
		}
		ParaType paraTypes[] = { ParaType.INTEGER };
		Object paras[] = { new Integer(sessionID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACIGStaticSQLExecutorImpl.class.getName(), sessionID);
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
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String.valueOf(rowCount)).append(
					" rows in tabref_idx deleted in session ID ").append(sessionID).toString());
		}
		return rowCount;
	}

	/**
	 * Binds indexID first and replaceByIndexID second for statement 31. sessionID is not a
	 * statement parameter here and only selects the executor.
	 */
	public int updateReplaceIndexID(Connection conn, int indexID, int replaceByIndexID, int sessionID) throws StaticSQLExecutorException,
			ConnectionFailException, OSCSQLException, SQLException
	{
		final String METHOD_NAME = "updateReplaceIndexID(Connection,int,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder("Starts to update replace by index ID ")
					.append(replaceByIndexID).append(" for index ID ").append(indexID).toString());
		}
		ParaType paraTypes[] = { ParaType.INTEGER, ParaType.INTEGER };
		Object paras[] = { new Integer(indexID), new Integer(replaceByIndexID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
		int rowCount;
		try
		{
			rowCount = sqlExec.executeUpdate(31, paraTypes, paras);
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);
		}
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String.valueOf(rowCount)).append(
					" rows updated with replace index ID ").append(replaceByIndexID).append(" for index ID ").append(indexID).toString());
		}
		return rowCount;
	}

	/**
	 * Statement 45 takes only the session ID. As in the other methods, the connection is passed
	 * through to the factory and is not closed here.
	 */
	public int updateReplaceIndexToNull(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		final String METHOD_NAME = "updateReplaceIndexToNull(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, new StringBuilder(
					"Starts to update replace by index ID to null in sesion ID ").append(sessionID).toString());
		}
		ParaType paraTypes[] = { ParaType.INTEGER };
		Object paras[] = { new Integer(sessionID) };
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName(), sessionID);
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
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, new StringBuilder(String.valueOf(rowCount)).append(
					" rows with replace by index ID is updated to null in session ID  ").append(sessionID).toString());
		}
		return rowCount;
	}
}
