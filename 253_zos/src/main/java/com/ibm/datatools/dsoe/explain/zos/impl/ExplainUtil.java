package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.da.sqljs4NoBind.ExplainerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.sqljs4NoBind.ExplainerStaticSQLExecutorImplV10;
import com.ibm.datatools.dsoe.common.da.sqljs4NoBind.ExplainerStaticSQLExecutorImplV9;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Query;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.Table;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlockIterator;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;

/**
 * ExplainUtil , useful utility for explain
 * 
 */
public class ExplainUtil
{

	private static final String className = ExplainUtil.class.getName();

	public static final String USER = "USER";
	public static final String SESSION_USER = "SESSION_USER";
	public static final String DEFAULT = "DEFAULT";
	public static String unAvailablePredText = "predicate text is not available";
	/**
	 * This is the fallback value used when a column's text cannot be parsed by Timestamp.valueOf.
	 */
	public static final String DEFAULT_VALID_TIMESTAMP = "9999-12-31 23:59:59.999999";

	/**
	 * Get table statistics from catalog tables, <b>please call "disposeTable(Table table)"
	 * after using it, otherwise it will caused memory leak.</b>
	 * 
	 * @param tableCreator
	 *            - the creator of the table
	 * @param tableName
	 *            - the name of the table
	 * @param conn
	 *            - the java.sql.Connection to catalog
	 * @return Table , reference from table details
	 * @throws DSOEException
	 *             if failed to build the object from catalog for the table
	 * @throws SQLException
	 *             if failed to extract information from database
	 */
	public static Table getCatalogInfo(String tableCreator, String tableName, Connection conn)
			throws DSOEException, SQLException
	{
		final String methodName = "getCatalogInfo(String tableCreator, String tableName, Connection conn)";

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to extract the catalog infomation for table: " + tableCreator + "."
							+ tableName);

		// A new ExplainThread is created for each call. The Table it returns holds catalog data
		// that stays referenced until disposeTable is called on it.
		Table table = new ExplainThread().extractTableForCache(tableCreator,
				tableName, conn);

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to extract the catalog infomation for table: " + tableCreator + "."
							+ tableName);

		return table;

	}

	/**
	 * Release the catalog information got from the explan information to avoid memory leak.
	 * 
	 * 
	 * @param table
	 *            - Table , from table details, which contains catalog inforamtion (please make sure
	 *            the object is obtained by calling the method "getCatalogInfo", we
	 *            do not support for the object got by other interfaces now)
	 */
	public void disposeTable(Table table)
	{

		((TableImpl) table).dispose();

		return;
	}

	/**
	 * Get APG XML string from an explain meta data object.
	 * 
	 * @param epInfo
	 *            - explain data, which contains apg tables' data
	 * @return the XML string for APG tree
	 * @throws ExplainException
	 *             when failed to get access path graph (XML string) representing the explain result
	 */
	public static String getApgXml(ExplainInfo epInfo) throws ExplainException
	{
		final String methodName = "getApgXml(ExplainInfo epInfo)";
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.entryTraceOnly(className, methodName,
					"Starts to get the XML string for APG");

		String xml = ((ExplainInfoImpl) epInfo).getApgXml();

		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.exitTraceOnly(className, methodName,
					"Succeeds to get the XML string for APG");

		return xml;
	}

	/**
	 * Get the table type from catalog. If any error happens during getting, will just trace an
	 * error message and return space.
	 * 
	 * @param conn
	 * @param tbCreator
	 * @param tbName
	 * @return the table type, a space if any error happens during getting
	 */
	public static char getTableType(Connection conn, String tbCreator, String tbName)
	{
		final String methodName = "getTableType";
		char type = ' ';
		StaticSQLExecutor executor = null;
		boolean autoCommit = true;
		boolean restore = false;
		try
		{
			executor = createStaticExecutor(conn);
			if (executor != null)
			{

				ParaType[] paraType = { ParaType.VARCHAR, ParaType.VARCHAR };
				Object[] paraData = { tbCreator, tbName };
				// Auto-commit is turned off around the static query and the caller's setting is
				// put back after the commit. On the normal path the connection is returned in the
				// same mode it arrived in.
				autoCommit = conn.getAutoCommit();
				conn.setAutoCommit(false);
				restore = true;
				// static statement 2 selects the table type
				ResultSet rs = executor
						.executeQuery(2, paraType, paraData);
				rs.next();
				// Only the first character of BTYPE is kept. If any of the caught exceptions
				// occurs, type keeps its initial space.
				type = rs.getString("BTYPE").charAt(0);

				conn.commit();
				conn.setAutoCommit(autoCommit);
				restore = false;
			}
		}
		catch (SQLException e)
		{
			EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
		}
		catch (ConnectionFailException e)
		{
			EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
		}
		catch (OSCSQLException e)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
		}
		catch (StaticSQLExecutorException e)
		{
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.exceptionTraceOnly(e, className, methodName, "");

		}
		finally
		{
			if (restore)
				restoreConnection(conn, autoCommit);
		}

		// The executor is released after the try on every path. It is null if createStaticExecutor
		// threw an exception.
		SQLExecutorFactory.releaseSQLExecutor(executor);
		return type;
	}

	private static void restoreConnection(Connection conn, boolean autoCommit)
	{
		try
		{
			conn.rollback();
		}
		catch (SQLException e)
		{
			EPLogTracer.exceptionTraceOnly(e, className, "getTableType", "");
		}
		try
		{
			conn.setAutoCommit(autoCommit);
		}
		catch (SQLException e)
		{
			EPLogTracer.exceptionTraceOnly(e, className, "getTableType", "");
		}
	}

	/**
	 * Creates a StaticSQLExecutor that uses a specific connection.
	 * 
	 * @param conn
	 *            with which the executor will execute queries.
	 * @return the StaticSQLExecutor.
	 * @throws StaticSQLExecutorException
	 */
	public static StaticSQLExecutor createStaticExecutor(Connection conn)
			throws StaticSQLExecutorException
	{
		return createStaticExecutor(conn, false);
	}

	/**
	 * create static executor based on the current db version
	 * 
	 * @param conn
	 * @param isFakeStatic
	 *            the flag about whether use fake static sql executor
	 * @return
	 * @throws StaticSQLExecutorException
	 */
	public static StaticSQLExecutor createStaticExecutor(Connection conn, boolean isFakeStatic)
			throws StaticSQLExecutorException
	{
		StaticSQLExecutor executor = null;
		// The version selects the executor class: 10 and above, exactly 9, or anything below 9,
		// which falls back to the base implementation.
		int version = ConnectionFactory.getDBVersion(conn);
		if (executor == null)
		{
			if (version >= 10)
			{
				// When isFakeStatic is set, the sqljs4NoBind variant is used. Otherwise the class
				// of the same name in the da package is used.
				if (isFakeStatic)
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							ExplainerStaticSQLExecutorImplV10.class.getName());
				else
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV10.class.getName());
			}
			else if (version == 9)
			{
				if (isFakeStatic)
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							ExplainerStaticSQLExecutorImplV9.class.getName());
				else
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImplV9.class.getName());
			}
			else
			{
				if (isFakeStatic)
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							ExplainerStaticSQLExecutorImpl.class.getName());
				else
					executor = SQLExecutorFactory.newStaticSQLExecutor(conn,
							com.ibm.datatools.dsoe.common.da.ExplainerStaticSQLExecutorImpl.class.getName());
			}
		}
		return executor;
	}

	/**
	 * Returns HINT_USED for a Query (first query block only), a QueryBlock, a Plan or an
	 * IndexOperation. Other types, and a Query with no blocks, give "". A query block with no
	 * non-empty hint gives null.
	 */
	public static String getHintUsed(Object obj)
	{

		if (obj instanceof Query)
		{
			Query query = (Query) obj;
			if (query == null)
				return "";

			QueryBlocks qbs = query.getQueryBlocks();
			QueryBlockIterator qbit = qbs.iterator();
			if (qbit.hasNext())
			{
				// Take the first QueryBlock into account only.
				QueryBlock qb = qbit.next();
				return getQBHintUsed(qb);
			}
		}
		else if (obj instanceof QueryBlock)
			return getQBHintUsed((QueryBlock) obj);
		else if (obj instanceof Plan)
		{
			Plan p = (Plan) obj;
			return getPlanTableObject(p, "HINT_USED");
		}
		else if (obj instanceof IndexOperation)
		{
			// The IndexOperation must be an IndexOperationImpl because of this cast. The hint is
			// read from the row of its owning plan.
			IndexOperationImpl ixo = (IndexOperationImpl) obj;
			return getPlanTableObject(ixo.getParentPlan(), "HINT_USED");
		}

		return "";

	}

	/**
	 * Returns null when the column is null or cannot be read. Text that is not in JDBC timestamp
	 * escape format yields DEFAULT_VALID_TIMESTAMP instead.
	 */
	public static Timestamp getValidTimestampFromResultset(ResultSet rs, String columnName)
	{
		Timestamp validStatstime = null;
		try
		{
			String tStr = rs.getString(columnName);
			if (tStr != null)
				validStatstime = Timestamp.valueOf(tStr);
		}
		catch (IllegalArgumentException e)
		{
			validStatstime = (Timestamp) Timestamp.valueOf(DEFAULT_VALID_TIMESTAMP);
		}
		catch (SQLException e)
		{

		}
		return validStatstime;
	}

	/**
	 * Plan rows are scanned in list order and the first non-empty HINT_USED is returned. The
	 * result is null if no row has one.
	 */
	private static String getQBHintUsed(QueryBlock qb)
	{

		List list = qb.getPlanList();
		int planNum = list.size();

		for (int i = 0; i < planNum; i++)
		{
			HashMap map = (HashMap) list.get(i);
			String hintUsed = (String) map.get("HINT_USED");
			if (hintUsed != null && !hintUsed.isEmpty())
				return hintUsed;
		}
		return null;
	}

	private static String getPlanTableObject(Object obj, String key)
	{
		HashMap np = null;
		if (obj instanceof Plan)
		{
			Plan p = (Plan) obj;
			QueryBlock qb = p.getQueryBlock();
			List pList = qb.getPlanList();
			for (int i = 0; i < pList.size(); i++)
			{
				np = (HashMap) pList.get(i);
				// PLANNO is compared as text against the plan number. For example, a stored
				// Integer 2 and plan number 2 both become "2" and match.
				if (String.valueOf(np.get("PLANNO")).equals((new StringBuilder(String.valueOf(
						(p).getNo()))).toString()))
					return (String) (np.get(key) == null ? null : np.get(key).toString());
			}
		}
		else if (obj instanceof List)
		{
		}
		return null;

	}

	/**
	 * True only for "MX", "DX" and "MH". A null accessType throws NullPointerException.
	 */
	static boolean isIndexAccessOperation(String accessType)
	{
		if (!accessType.equals("MX") && !accessType.equals("DX") && !accessType.equals("MH"))
			return false;
		return true;
	}

}
