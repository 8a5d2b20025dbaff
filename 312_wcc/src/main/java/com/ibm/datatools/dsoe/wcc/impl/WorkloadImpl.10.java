package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.Explainer;
import com.ibm.datatools.dsoe.wcc.util.Parser;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * Workload backed by a JDBC connection; reads explain and parse data for its statements and
 * updates per-query statistics, with statement texts selected by number through the executor.
 */
public class WorkloadImpl implements Workload
{
	private Connection con = null;

	/**
	 * When false, getExplainInfo loads each query's CREATION_TS before explaining.
	 */
	private boolean isV8 = true;

	private String name = null;

	private WorkloadStatusType status = null;

	private StaticSQLExecutor executor = null;

	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";



	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getAvailableOperations()
	 */
	public List getAvailableOperations()
	{
		String methodName = "getAvailableOperations()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  get the available operations.");


		List operations = new ArrayList();

		try
		{
			// A failed refresh is only traced, so the operations below follow the last known
			// status.
			this.refreshStatus();
		}
		catch (DataAccessException dae)
		{

			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(dae, this.className, methodName, "fail to refresh workload status because of JDBC error.");

			}
		}

		// Any status not listed here, including null, yields an empty list.
		if (this.status == WorkloadStatusType.DEFINED)
		{

			operations.add(EventType.UPDATE);
			operations.add(EventType.CAPTURE);
			operations.add(EventType.LOCK);

		}
		else if (this.status == WorkloadStatusType.CAPTURED || this.status == WorkloadStatusType.CONSOLIDATED || this.status == WorkloadStatusType.EXPLAINED
				|| this.status == WorkloadStatusType.MIXED)
		{

			operations.add(EventType.UPDATE);
			operations.add(EventType.CAPTURE);
			operations.add(EventType.CONSOLIDATE);
			operations.add(EventType.CONSOLIDATE_ACCESSPLAN);
			operations.add(EventType.CONSOLIDATE_LITERALS);
			operations.add(EventType.EXPLAIN);
			operations.add(EventType.ANALYZE);
			operations.add(EventType.LOCK);

		}
		else if (this.status == WorkloadStatusType.ANALYZING)
		{

			operations.add(EventType.ANALYZE);

		}
		else if (this.status == WorkloadStatusType.LOCKED)
		{

			operations.add(EventType.UNLOCK);

		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  get the available operations.");

		return operations;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#listExplainTimestamp(com.ibm.datatools.dsoe.common.input
	 * .SQL)
	 */
	public List listExplainTimestamp(SQL sql) throws DataAccessException
	{

		// Without INSTID, timestamps are looked up for query number 0; a null SQL throws
		// NullPointerException.
		int queryNo = 0;

		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		String methodName = "listExplainTimestamp(SQL sql)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  get the explain timestamps for query " + queryNo);

		List explainTimestamps = new ArrayList();

		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = {new Integer(queryNo)};

		try
		{

			ResultSet rs = executor.executeQuery(1071, hvType, hvData);
			// The list keeps the order the query returns and is empty when no explain exists.
			while (rs.next())
			{
				explainTimestamps.add(rs.getTimestamp(1));
			}
			rs.close();

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to retrieve explain timestamp for query " + queryNo
						+ " because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to retrieve explain timestamp for query " + queryNo
						+ " because of JDBC error.");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  get the explain timestamps for query " + queryNo);

		return explainTimestamps;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getExplainInfo(com.ibm.datatools.dsoe.common.input.
	 * SQL, java.sql.Timestamp)
	 */
	public ExplainInfo getExplainInfo(SQL sql, Timestamp explainTimestamp)
	{

		String methodName = "getExplainInfo(SQL sql, Timestamp explainTimestamp)";
		// A null SQL returns null at once; the other methods here dereference sql without this
		// check.
		if (sql == null)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.infoLogTrace(this.className, methodName, "the sql object is null");
			}

			return null;
		}

		int queryNo = 0;

		// A missing INSTID leaves the query number 0; a non-numeric value throws
		// NumberFormatException.
		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(this.className, methodName, "starts to  retrieve explain info for query " + queryNo);
		}

		// SOURCE is cleared only while explaining and restored in the finally block, so the
		// caller's SQL keeps its value even when explaining fails.
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);
		ExplainInfoImpl epInfo = null;
		// A null timestamp falls back to the SQL's LAST_EXPLAIN_TS attribute.
		if (explainTimestamp == null)
		{
			explainTimestamp = (Timestamp) sql.getAttr("LAST_EXPLAIN_TS");
		}

		ParaType[] hvType = {ParaType.INTEGER};
		Object[] hvData = {new Integer(queryNo)};

		try
		{


			// Only when isV8 is false is CREATION_TS read and set on the SQL before explaining;
			// with the default of true this step is skipped.
			if (!this.isV8)
			{
				ResultSet rs = executor.executeQuery(1124, hvType, hvData);
				if (rs.next())
				{
					sql.setAttr("CREATION_TS", rs.getTimestamp(1));
				}
				rs.close();
			}

			// Errors are logged and swallowed, so callers get null instead of an exception and
			// must check for it.
			Explainer.explainSQL(con, sql, explainTimestamp, false);
			epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
		}
		catch (DSOEException OSE)
		{
			epInfo = null;

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(OSE, this.className, methodName, "fail to generate explaininfo xm for query: "
						+ sql.getAttr("INSTID"));
		}
		catch (SQLException sqle)
		{
			epInfo = null;

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to generate explaininfo xml for query: "
						+ sql.getAttr("INSTID"));
		}
		finally
		{
			sql.setAttr("SOURCE", srcType);
		}

		if (epInfo == null)
		{
			if (!WCCConst.isLogEnabled() && !WCCConst.isTraceEnabled())
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exitLogTrace(this.className, methodName, "succeeds to  retrieve explain info for query " + queryNo);
				}
			}
			else
			{
				WCCConst.exitLogTrace(this.className, methodName, "fail to get explain info for query " + queryNo);
			}
		}

		return epInfo;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.wcc.Workload#getParseInfo(com.ibm.datatools.dsoe.common.input.SQL,
	 * java.sql.Timestamp)
	 */
	public ParseInfo getParseInfo(SQL sql, Timestamp explainTimestamp)
	{

		int queryNo = 0;

		if (sql.getAttr("INSTID") != null)
		{
			queryNo = Integer.parseInt(sql.getAttr("INSTID").toString());
		}

		String methodName = "getParseInfo(SQL, Timestamp)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to  retrieve parse info for query " + queryNo);

		// SOURCE is cleared for the same reason and span as in getExplainInfo and restored in
		// finally.
		Object srcType = sql.getAttr("SOURCE");
		sql.setAttr("SOURCE", null);

		ParseInfo parseInfo = null;


		// An ExplainInfo already attached to the SQL is reused, so the statement is explained only
		// when none exists yet.
		ExplainInfo epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());

		if (explainTimestamp == null)
		{
			explainTimestamp = (Timestamp) sql.getAttr("LAST_EXPLAIN_TS");
		}
		try
		{
			if (epInfo == null)
			{
				Explainer.explainSQL(con, sql, explainTimestamp, false);
				epInfo = (ExplainInfoImpl) sql.getInfo(ExplainInfo.class.getName());
			}

			// Parsing needs explain data; if explaining produced none, null is returned.
			if (epInfo != null)
			{
				Parser.parseSQL(con, sql, explainTimestamp);
				parseInfo = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
			}

		}
		catch (DataAccessException dae)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, this.className, methodName, "fail to generate parseInfo xm for query: "
						+ sql.getAttr("INSTID"));
			}

			parseInfo = null;
		}
		catch (OSCSQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to generate parseInfo xm for query: "
						+ sql.getAttr("INSTID"));
			}

			parseInfo = null;
		}
		finally
		{
			sql.setAttr("SOURCE", srcType);
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to  retrieve parse info for query " + queryNo);

		return parseInfo;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setExecutionCount(int, int)
	 */
	public void setExecutionCount(int queryInstanceId, int executionCount) throws DataAccessException, InSufficientPrivilegeException
	{
		String methodName = "setExecutionCount(int queryInstanceId, int executionCount)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to set execution count for query " + queryInstanceId);

		// The privilege check runs before any statement, so a refused user never changes a row.
		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			// This is logged whatever the log and trace settings are.
			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] hvType = {ParaType.INTEGER, ParaType.INTEGER};
		// Execution count comes before the query id, and the insert below receives the same array,
		// so both statements must bind in this order.
		Object[] hvData = {new Integer(executionCount), new Integer(queryInstanceId)};
		int updateCount = 0;

		try
		{

			updateCount = executor.executeUpdate(2069, hvType, hvData);

			// no existing row was updated, so insert one
			if (updateCount == 0)
				executor.executeUpdate(3011, hvType, hvData);


		}

		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update execution count for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set execution count for query " + queryInstanceId);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedCPUTime(int, float)
	 */
	public void setAccumulatedCPUTime(int queryInstanceId, float cpuTime) throws DataAccessException, InSufficientPrivilegeException
	{

		String methodName = "setAccumulatedCPUTime(int queryInstanceId, float cpuTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(this.className, methodName, "starts to set accumulated CPU time for query " + queryInstanceId);

		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] updateCPUType = {ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER};
		Object[] updateCPUData = {new Float(cpuTime), new Float(cpuTime), new Integer((queryInstanceId))};

		int updateCount = 0;
		int executionCount = 0;

		try
		{
			ParaType[] retrieveStatExecType = {ParaType.INTEGER};
			Object[] retrieveStatExecData = {new Integer((queryInstanceId))};

			ResultSet rs = executor.executeQuery(1017, retrieveStatExecType, retrieveStatExecData);
			// If the query returns several rows, the last STAT_EXEC read wins.
			while (rs.next())
			{
				executionCount = rs.getInt("STAT_EXEC");
			}
			rs.close();

			// STAT_EXEC of zero, or no row for the query, counts as one execution, so the stored
			// value is never a division by zero, which for a float would give Infinity or NaN
			// rather than throw.
			if (executionCount == 0)
				executionCount = 1;

			// update CPU_TIME
			updateCPUData[1] = new Float(cpuTime / executionCount);

			updateCount = executor.executeUpdate(2083, updateCPUType, updateCPUData);

			// When no row was updated, the insert reuses the same three parameters, so both
			// statements must take total, average and query id in this order.
			if (updateCount == 0)
				executor.executeUpdate(3002, updateCPUType, updateCPUData);

		}

		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update accumulated CPU time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to update accumulated CPU time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set accumulated CPU time for query " + queryInstanceId);


	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.wcc.Workload#setAccumulatedElapseTime(int, float)
	 */
	public void setAccumulatedElapseTime(int queryInstanceId, float elapseTime) throws DataAccessException, InSufficientPrivilegeException
	{

		String methodName = "setAccumulatedElapseTime(int queryInstanceId, float elapseTime)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(this.className, methodName, "starts to set accumulated elapse time for query " + queryInstanceId);
		}

		if (!checkUpdatePrivilege())
		{
			String[] token = {com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName(), this.name};
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512",
					token));

			WCCConst.exceptionLogTrace(ispe, this.className, methodName, "user " + token[0] + " does not have the privilege to update workload "
					+ this.name + " description");
			throw ispe;
		}

		ParaType[] updateETType = {ParaType.FLOAT, ParaType.FLOAT, ParaType.INTEGER};
		Object[] updateETData = {new Float(elapseTime), new Float(elapseTime), new Integer((queryInstanceId))};

		int updateCount = 0;

		int executionCount = 0;

		try
		{
			ParaType[] retrieveStatExecType = {ParaType.INTEGER};
			Object[] retrieveStatExecData = {new Integer((queryInstanceId))};

			ResultSet rs = executor.executeQuery(1017, retrieveStatExecType, retrieveStatExecData);
			while (rs.next())
			{
				executionCount = rs.getInt("STAT_EXEC");
			}
			rs.close();

			// As with CPU time, zero or missing STAT_EXEC becomes one; for example, elapseTime
			// 10.0 with STAT_EXEC 0 stores 10.0 and 10.0.
			if (executionCount == 0)
				executionCount = 1;

			// update ELAPSE_TIME
			updateETData[1] = new Float(elapseTime / executionCount);

			updateCount = executor.executeUpdate(2084, updateETType, updateETData);

			// Same update-then-insert pattern as for CPU time, with the same parameter order.
			if (updateCount == 0)
				executor.executeUpdate(3003, updateETType, updateETData);

		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())

				WCCConst.exceptionLogTrace(cfe, this.className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, this.className, methodName, "fail to update accumulated elapse time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, this.className, methodName, "fail to update accumulated elapse time for query " + queryInstanceId
						+ " because of JDBC error.");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}


		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(this.className, methodName, "succeeds to set accumulated elapse time for query " + queryInstanceId);


	}


}
