/*
 * Stores WIATableData rows and reads back their generated IDs through numbered static statements.
 * insert runs a query that returns the new ID and writes that ID into the entity. updateWRC writes
 * the two weight values; when the entity's ID is still negative, it first resolves the ID with
 * getTableID using session, creator and name. selectIDsBySession lists the positive IDs in a
 * session. Each method gets its own executor for the given connection. insert, updateWRC and
 * selectIDsBySession release it, together with any result set, in finally blocks.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.WIAAPAStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.WIACICStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;

/**
 * The persistent manager for WIATableData.
 */
public class WIATableDataManager
{
	private static final String CLASS_NAME = WIATableDataManager.class.getName();

	public WIATableDataManager()
	{
		super();
	}

	/**
	 * Inserts the table and returns the ID read back from the statement's result, storing the same
	 * ID on the entity. If no row comes back, the ID stays -1. If several rows come back, the last
	 * row's ID is used.
	 */
	public int insert(Connection conn, WIATableData table) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "insert(Connection,WIATableData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to insert a new table " + table.getCreator() + "." + table.getName()
					+ " in session with ID " + table.getSessionID());
		}

		// Twelve types that match paras position by position. The volatile flag is passed as a
		// VARCHAR and the two weights as DOUBLEs.
		ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.DOUBLE, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER };

		// The boolean is stored as the single character Y or N.
		String isVolatile = table.isVolatile() ? "Y" : "N";

		Object[] paras = { new Integer(table.getSessionID()), table.getCreator(), table.getName(), isVolatile,
				new Double(table.getCardinality()), new Integer(table.getMaxCandidateIndexNo()), new Integer(table.getNumberOfExistIndex()),
				new Integer(table.getNumberOfWinnerIndex()), new Double(table.getWeightRefCount()),
				new Double(table.getBasicWeightRefCount()), new Integer(table.getColCount()), new Integer(table.getPriority()) };

		int tableID = -1;

		// The nested finally below closes the result set first and then releases the executor,
		// even if closing the result set throws.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());
		ResultSet rs = null;
		try
		{
		// A query is used rather than an update, so that the ID column of the returned row can be
		// read.
		rs = sqlExec.executeQuery(4, paraTypes, paras);
		while (rs.next())
		{
			tableID = rs.getInt("ID");

			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "new table inserted successfully with ID " + tableID);
			}
		}
		}
		finally
		{
			try
			{
				if (rs != null)
					rs.close();
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		// The ID is set even when it is -1, so if no row came back the entity is marked as unknown
		// and does not keep an earlier ID.
		table.setID(tableID);

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns new table ID " + tableID + " for table " + table.getCreator() + "."
					+ table.getName() + " in session with ID " + table.getSessionID());
		}

		return tableID;
	}

	/**
	 * Writes weightRefCount and basicWeightRefCount for the table. It returns the ID it used,
	 * which is also stored on the entity.
	 */
	public int updateWRC(Connection conn, WIATableData table) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "updateWRC(Connection,WIATableData)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to update WRC for table " + table.getCreator() + "." + table.getName()
					+ " in session with ID " + table.getSessionID());
		}

		int tableID = table.getID();

		// A negative ID means the ID is not known yet. The lookup result is saved on the entity,
		// so a found ID is not looked up again on later calls.
		if (tableID < 0)
		{
			tableID = this.getTableID(conn, table);
			table.setID(tableID);
		}

		// The update runs only for a positive ID. If the lookup finds nothing, or the ID is 0, no
		// row is written and that ID is still returned, for example -1.
		if (tableID > 0)
		{
			// Session and table ID come first, then the two weights, in the order given by
			// paraTypes.
			ParaType[] paraTypes = { ParaType.INTEGER, ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE };

			Object[] paras = { new Integer(table.getSessionID()), new Integer(tableID), new Double(table.getWeightRefCount()),
					new Double(table.getBasicWeightRefCount()) };

			StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());
			int updateRow;
			try
			{
				updateRow = sqlExec.executeUpdate(14, paraTypes, paras);
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, updateRow + " row updated for table ID " + tableID + " with WRC "
						+ table.getWeightRefCount() + " and " + table.getBasicWeightRefCount());
			}
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "table " + table.getCreator() + "." + table.getName() + " with ID " + tableID
					+ " updated in session with ID " + table.getSessionID());
		}

		return tableID;

	}

	/**
	 * Returns the IDs of the session's table rows, leaving out any that are 0 or negative. A
	 * session with no rows gives an empty array, not null.
	 */
	public int[] selectIDsBySession(Connection conn, int sessionID) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException,
			SQLException
	{
		String METHOD_NAME = "selectIDsBySession(Connection,int)";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to select table IDs in session ID " + sessionID);
		}

		ParaType[] paraTypes = { ParaType.INTEGER };

		Object[] paras = { new Integer(sessionID) };

		// Unlike the other methods in this class, this one runs on the CIC executor.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIACICStaticSQLExecutorImpl.class.getName());
		LinkedList tableIDList = new LinkedList();
		ResultSet rs = null;

		try
		{
		rs = sqlExec.executeQuery(28, paraTypes, paras);

		while (rs.next())
		{
			int tableID = rs.getInt("ID");
			if (WIATraceLogger.isTraceEnabled())
			{
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "get table ID " + tableID);
			}

			if (tableID > 0)
			{
				tableIDList.add(new Integer(tableID));
			}
		}
		}
		finally
		{
			try
			{
				if (rs != null)
					rs.close();
			}
			finally
			{
				SQLExecutorFactory.releaseSQLExecutor(sqlExec);
			}
		}

		// The IDs are copied into a primitive array in the order the result set returned them. For
		// example, rows 3, 0, 8 give {3, 8}.
		int[] tableIDs = new int[tableIDList.size()];

		for (int i = 0; i < tableIDs.length; i++)
		{
			tableIDs[i] = ((Integer) (tableIDList.get(i))).intValue();
		}

		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + tableIDs.length + " table IDs successfully in session ID " + sessionID);
		}

		return tableIDs;
	}

	/**
	 * Returns the entity's ID unchanged when it is zero or positive. Otherwise it queries by
	 * session, creator and name and returns the last matching row's ID, or the original negative
	 * ID if no row matches. This method does not update the entity; updateWRC stores the result.
	 */
	public int getTableID(Connection conn, WIATableData table) throws ConnectionFailException, OSCSQLException, StaticSQLExecutorException,
			SQLException
	{
		int tableID = table.getID();

		// The executor is created before the branch, and each path releases it before returning.
		StaticSQLExecutor sqlExec = SQLExecutorFactory.newStaticSQLExecutor(conn, WIAAPAStaticSQLExecutorImpl.class.getName());

		// look the ID up by session, creator and name only when it is not known yet
		if (tableID < 0)
		{
			ParaType[] paraTypes = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };

			Object[] paras = { new Integer(table.getSessionID()), table.getCreator(), table.getName() };
			ResultSet rs = sqlExec.executeQuery(55, paraTypes, paras);

			// When several rows match, each one overwrites tableID, so the last row read is the
			// one returned.
			while (rs.next())
			{
				tableID = rs.getInt("ID");

				if (WIATraceLogger.isTraceEnabled())
				{
					WIATraceLogger.traceInfo(CLASS_NAME, "getTableID", "table ID " + tableID + " selected for " + table.getCreator() + "."
							+ table.getName());
				}
			}

			rs.close();

			SQLExecutorFactory.releaseSQLExecutor(sqlExec);

			return tableID;
		}
		else
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExec);

			return tableID;
		}
	}
}
