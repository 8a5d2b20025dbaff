package com.ibm.datatools.dsoe.sa.luw.util;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.exception.GetStatsViewDependencyTablesFailureException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public final class StatisticalView
{
	private static String className = StatisticalView.class.getName();

	/*
	 * Private default constructor, make this class could not be instantiated
	 */
	private StatisticalView()
	{
	}

	/**
	 * 
	 * Get base tables of one given table.
	 * 
	 * @param tabschema
	 * @param tabname
	 * @return
	 * @throws DSOEException
	 */
	public static Vector<String> getBaseTables(Connection monDBConn, String tabschema, String tabname) throws DSOEException
	{
		Vector<String> list = new Vector<String>();
		execute(monDBConn, tabschema, tabname, list);
		return list;
	}

	/**
	 * 
	 * Get base tables of one given table, following nested views recursively.
	 * 
	 * @param tabschema
	 * @param tabname
	 * @param list
	 * @throws DSOEException
	 */
	public static void execute(Connection monDBConn, String tabschema, String tabname, Vector<String> list) throws DSOEException
	{
		DynamicSQLExecutor executor = null;
		try
		{
			// Each row found is a dependency of the view; btype 'T' adds a table and 'V' recurses
			// into it, and any other btype is ignored.
			String queryString = "select btype, bschema, bname from syscat.tabdep where dtype = 'V' and tabschema=? and tabname=?";
			executor = SQLExecutorFactory.newDynamicSQLExecutor(monDBConn);
			executor.setSQLStatement(queryString);
			ParaType[] paraTypes = {ParaType.VARCHAR, ParaType.VARCHAR};
			Object[] paras = {tabschema, tabname};
			// The executor is released when this method ends, which closes this result set too.
			ResultSet rs = executor.executeQueryPreparedStmt(paraTypes, paras);	

			while (rs.next())
			{
				String btype = rs.getString("BTYPE").trim();
				String bschema = rs.getString("BSCHEMA").trim();
				String bname = rs.getString("BNAME").trim();

				if (btype.equalsIgnoreCase("T"))
				{
					// A table reached through several paths is added once per path, so the list
					// can hold duplicates.
					list.add(bschema + "." + bname);
				}
				else if (btype.equalsIgnoreCase("V"))
				{
					// Recursion is depth-first into nested views, and a cycle in the view
					// dependencies would never end.
					execute(monDBConn, bschema, bname, list);
				}
			}
		}
		catch (SQLException sqle)
		{
			// Only SQLException is wrapped into this exception; anything else thrown here passes
			// through unchanged.
			DSOEException e = new GetStatsViewDependencyTablesFailureException(sqle, new OSCMessage("07010604"));
			if (Tracer.isEnabled())
				Tracer.exception(7, className, "execute", e);
			throw e;
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}
}
