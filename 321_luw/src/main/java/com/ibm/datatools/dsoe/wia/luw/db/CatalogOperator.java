package com.ibm.datatools.dsoe.wia.luw.db;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Date;

/**
 * Reads what the workload index advisor needs of the DB2 for LUW catalog.
 */
public class CatalogOperator
{
	private static final String className = CatalogOperator.class.getName();

	private static final String INDEX_LAST_USED = "SELECT LASTUSED FROM SYSCAT.INDEXES WHERE INDSCHEMA = ? AND INDNAME = ?";

	private final DynamicSQLExecutor dExec;

	public CatalogOperator(DynamicSQLExecutor dExec)
	{
		this.dExec = dExec;
	}

	/**
	 * The date the index was last used (SYSCAT.INDEXES.LASTUSED); null when the catalog has none
	 * or cannot be read, as the date only informs the review.
	 */
	public Date getIndexLastUsedTime(CommonIndex index)
	{
		try
		{
			dExec.setSQLStatement(INDEX_LAST_USED);
			ResultSet rs = dExec.executeQueryPreparedStmt(new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR },
					new Object[] { index.getCreator(), index.getName() });
			try
			{
				return rs.next() ? rs.getDate(1) : null;
			}
			finally
			{
				rs.close();
			}
		}
		catch (ConnectionFailException e)
		{
			trace(e);
		}
		catch (OSCSQLException e)
		{
			trace(e);
		}
		catch (SQLException e)
		{
			trace(e);
		}
		return null;
	}

	private static void trace(Exception e)
	{
		if (WIATraceLogger.isTraceEnabled())
			WIATraceLogger.traceException(e, className, "getIndexLastUsedTime", "Cannot read the index's last used date.");
	}
}
