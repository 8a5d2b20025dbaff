package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.ReportCondition;
import com.ibm.datatools.dsoe.wcc.ReportType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class WorkloadImpl implements Workload
{
	private int id = 0;
	private String name = null;
	private StaticSQLExecutor executor = null;
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * {@inheritDoc}
	 * 
	 * @throws IllegalArgumentException
	 */
	@Override
	public SQLCollection getStatements(final Connection conLocal, final List conditions,
			final List reportOrder, final int stmtNumber) throws DataAccessException,
			ResourceNotFoundException, InSufficientPrivilegeException, IllegalArgumentException
	{
		String methodName = "getStatements(Connection con, List conditions)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace(className, methodName, "starts to retrieve queries already captured by workload "
					+ name);
		}
		boolean isV10 = WCCConst.isDB2V10(conLocal);

		getSources();
		boolean isV8CMLocal = false;
		try
		{
			if (ConnectionFactory.getDbMode(conLocal) <= 4)
			{
				if (WCCConst.isRealDB2V8(conLocal))
				{
					isV8CMLocal = true;
				}
			}
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to check if the database connection is V8CM");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}

		boolean monitorWorkload = false;
		if (getMonitorType() != MonitorType.NONE)
			monitorWorkload = true;

		StringBuffer reportSQL = new StringBuffer();
		// conditions for the aggregated branch of the union query
		StringBuffer reportSQLB = new StringBuffer();
		List objectReport = new ArrayList();
		List accessPathReport = new ArrayList();
		List costReport = new ArrayList();
		boolean noTb = false;

		Iterator conditionIterator = conditions.iterator();
		ReportCondition condition = null;
		ReportCondition dbCondition = null;
		ReportCondition tsCondition = null;

		while (conditionIterator.hasNext())
		{
			condition = (ReportCondition) conditionIterator.next();

			if (isV8CMLocal)
			{
				if (condition.getReportType() == ReportType.STMT_OBJECT_DB
						|| condition.getReportType() == ReportType.STMT_OBJECT_TS
						|| condition.getReportType() == ReportType.STMT_OBJECT_TB
						|| condition.getReportType() == ReportType.STMT_OBJECT_TBC)
				{
					if (condition.getReportType() == ReportType.STMT_OBJECT_DB)
						dbCondition = condition;

					if (condition.getReportType() == ReportType.STMT_OBJECT_TS)
						tsCondition = condition;

					if (condition.getReportType() == ReportType.STMT_OBJECT_TB
							&& condition.isValidReportCondition())
					{
						objectReport.add(condition);
					}

					if (condition.getReportType() == ReportType.STMT_OBJECT_TBC
							&& condition.isValidReportCondition())
					{
						objectReport.add(condition);
					}
				}
				else if (condition.isValidReportCondition())
				{
					if (condition.getReportCategory().equals("OBJECT"))
					{
						objectReport.add(condition);
					}
					else if (condition.getReportCategory().equals("ACCESS_PATH"))
					{
						accessPathReport.add(condition);
					}
					else if (condition.getReportCategory().equals("COST"))
					{
						costReport.add(condition);
					}
				}
				else
				{
					String token[] = { "REPORT TYPE" };
					OSCMessage message = new OSCMessage("14011007", token);
					IllegalArgumentException iae = new IllegalArgumentException(
							message.getEnglishString());
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(iae, className, methodName,
								"fail to generate workload statements report.");
					}
					throw iae;
				}
			}
			else
			{
				if (condition.isValidReportCondition())
				{
					if (condition.getReportCategory().equals("OBJECT"))
					{
						objectReport.add(condition);
						if (condition.getReportType() == ReportType.STMT_OBJECT_DB)
							dbCondition = condition;
						if (condition.getReportType() == ReportType.STMT_OBJECT_TS)
							tsCondition = condition;
					}
					else if (condition.getReportCategory().equals("ACCESS_PATH"))
					{
						accessPathReport.add(condition);
					}
					else if (condition.getReportCategory().equals("COST"))
					{
						costReport.add(condition);
					}
				}
				else
				// invalid condition
				{
					String token[] = { "REPORT TYPE" };
					OSCMessage message = new OSCMessage("14011007", token);

					IllegalArgumentException iae = new IllegalArgumentException(
							message.getEnglishString());
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(iae, className, methodName,
								"fail to generate workload statements report.");
					}
					throw iae;
				}
			}
		}

		// on V8 compatibility mode, DB/TS conditions are resolved into lists of table names
		if (isV8CMLocal)
		{
			StringBuffer tbName = new StringBuffer();
			ParaType[] hvType =
			{ ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR };
			Object[] hvData = new Object[10];
			ResultSet rs = null;
			String operator = null;

			try
			{
				if (dbCondition != null)
				{
					operator = dbCondition.getOperator();
					if (operator.equalsIgnoreCase("="))
					{
						hvData[0] = dbCondition.getValue();
						rs = executor.executeQuery(1002, hvType, hvData);
						while (rs.next())
						{
							if (tbName.length() == 0)
								tbName.append(rs.getString("NAME").trim());
							else
								tbName.append(",").append(rs.getString("NAME").trim());
						}

						rs.close();
						hvData[0] = null;
					}
					else if (operator.equalsIgnoreCase("LIKE"))
					{
						hvData[0] = dbCondition.getValue();
						rs = executor.executeQuery(1003, hvType, hvData);
						while (rs.next())
						{
							if (tbName.length() == 0)
								tbName.append(rs.getString("NAME").trim());
							else
								tbName.append(",").append(rs.getString("NAME").trim());
						}
						rs.close();
						hvData[0] = null;
					}
					else if (operator.equalsIgnoreCase("IN"))
					{
						StringTokenizer st = new StringTokenizer(dbCondition.getValue(), ",");
						int dbNameCount = 0;
						// names are queried in batches of ten host variables
						while (st.hasMoreTokens())
						{
							hvData[dbNameCount] = st.nextToken();
							dbNameCount++;
							if (dbNameCount == 10)
							{
								rs = executor.executeQuery(1002, hvType,
										hvData);
								while (rs.next())
								{
									if (tbName.length() == 0)
										tbName.append(rs.getString("NAME").trim());
									else
										tbName.append(",").append(rs.getString("NAME").trim());
								}
								rs.close();
								dbNameCount = 0;
								Arrays.fill(hvData, " ");
							}

						}

						if (dbNameCount > 0)
						{
							rs = executor.executeQuery(1002, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}
							rs.close();
						}
					}

					if (tbName.length() > 0)
					{
						ReportCondition newTbCondition = new ReportCondition(
								ReportType.STMT_OBJECT_TB, "IN", tbName.toString());
						newTbCondition.isValidReportCondition();
						objectReport.add(newTbCondition);

					}
					else
					{
						noTb = true;
					}

				}
				tbName = new StringBuffer();
				if (!noTb)
				{
					Arrays.fill(hvData, " ");
					if (tsCondition != null)
					{
						operator = tsCondition.getOperator();
						if (operator.equalsIgnoreCase("="))
						{
							hvData[0] = tsCondition.getValue();
							rs = executor.executeQuery(1004, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}

							rs.close();
							hvData[0] = null;
						}
						else if (operator.equalsIgnoreCase("LIKE"))
						{
							hvData[0] = tsCondition.getValue();
							rs = executor.executeQuery(1005, hvType,
									hvData);
							while (rs.next())
							{
								if (tbName.length() == 0)
									tbName.append(rs.getString("NAME").trim());
								else
									tbName.append(",").append(rs.getString("NAME").trim());
							}
							rs.close();
							hvData[0] = null;
						}
						else if (operator.equalsIgnoreCase("IN"))
						{
							StringTokenizer st = new StringTokenizer(tsCondition.getValue(), ",");
							int dbNameCount = 0;
							// names are queried in batches of ten host variables
							while (st.hasMoreTokens())
							{
								hvData[dbNameCount] = st.nextToken();
								dbNameCount++;
								if (dbNameCount == 10)
								{
									rs = executor.executeQuery(1004,
											hvType, hvData);
									while (rs.next())
									{
										if (tbName.length() == 0)
											tbName.append(rs.getString("NAME").trim());
										else
											tbName.append(",").append(rs.getString("NAME").trim());
									}
									rs.close();
									dbNameCount = 0;
									Arrays.fill(hvData, " ");
								}

							}

							if (dbNameCount > 0)
							{
								rs = executor.executeQuery(1004, hvType,
										hvData);
								while (rs.next())
								{
									if (tbName.length() == 0)
										tbName.append(rs.getString("NAME").trim());
									else
										tbName.append(",").append(rs.getString("NAME").trim());
								}
								rs.close();
							}
						}

						if (tbName.length() > 0)
						{
							ReportCondition newTbCondition = new ReportCondition(
									ReportType.STMT_OBJECT_TB, "IN", tbName.toString());
							newTbCondition.isValidReportCondition();
							objectReport.add(newTbCondition);
						}
						else
						{
							noTb = true;
						}
					}
				}

			}
			catch (OSCSQLException ose)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(ose, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}
			catch (ConnectionFailException cfe)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(cfe, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(cfe, new OSCMessage("14010102"));
			}
			catch (SQLException sqle)
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(sqle, className, methodName,
							"fail to get table names on V8CM");
				}
				throw new DataAccessException(sqle, new OSCMessage("14010102"));
			}

		}// v8
		reportSQL.append(" WLID = " + id + " ");

		if (noTb)
			reportSQL.append(" AND 1=0 ");

		// combine all kind of conditions

		if (!objectReport.isEmpty())
		{
			conditionIterator = objectReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();
				reportSQL.append(" AND ").append(condition.getReportType()).append(" ").append(
						condition.getOperator()).append(" ").append(condition.getValue());
			}
		}

		boolean firstAPReport = true;

		if (!accessPathReport.isEmpty())
		{
			conditionIterator = accessPathReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();
				if (firstAPReport)
				{
					firstAPReport = false;
					reportSQL.append(" AND (");

					if (condition.getReportType() == ReportType.STMT_ACCESSPATH_SORT)
					{
						reportSQL.append(condition.getValue());
					}
					else
					{
						reportSQL.append(condition.getReportType() + " " + condition.getOperator()
								+ " " + condition.getValue());
					}
				}
				else
				{
					if (condition.getReportType() == ReportType.STMT_ACCESSPATH_SORT)
					{
						reportSQL.append(" OR ").append(condition.getValue());
					}
					else
					{
						reportSQL.append(" OR ").append(condition.getReportType()).append(" ")
								.append(condition.getOperator()).append(" ").append(
										condition.getValue());
					}
				}
			}
		}

		if (!firstAPReport)
			reportSQL.append(" ) ");

		reportSQLB.append(reportSQL);
		if (!costReport.isEmpty())
		{
			conditionIterator = costReport.iterator();
			while (conditionIterator.hasNext())
			{
				condition = (ReportCondition) conditionIterator.next();

				if (condition.getReportType() == ReportType.STMT_ACCUM_EXEC && isV10)
				{
					reportSQL.append(" AND STAT_EXECB ").append(condition.getOperator())
							.append(" ").append(condition.getValue());
					reportSQLB.append(" AND R.STAT_EXECB ").append(condition.getOperator()).append(
							" ").append(condition.getValue());
				}
				else
				{

					reportSQL.append(" AND ").append(condition.getReportType()).append(" ").append(
							condition.getOperator()).append(" ")
							.append(condition.getValue());
					reportSQLB.append(" AND R.").append(condition.getReportType()).append(" ")
							.append(condition.getOperator()).append(
									" ").append(condition.getValue());

				}
			}
		}

		// get the workload size
		int workloadSize = 0;

		StaticSQLExecutor staExecutor = null;
		ParaType[] hvType =
		{ ParaType.INTEGER };
		Object[] hvData =
		{ new Integer(id) };

		ResultSet rs = null;

		try
		{
			staExecutor = WCCConst.newStaticSQLExecutor(conLocal);
			rs = staExecutor.executeQuery(1147, hvType, hvData);

			if (rs.next())
				workloadSize = rs.getInt(1);
			rs.close();
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to get the workload size because of jdbc error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException e)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to get the workload size because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		catch (SQLException e)
		{
			if (WCCConst.isTraceEnabled() || WCCConst.isLogEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to get the workload size because of JDBC error");
			throw new DataAccessException(e, new OSCMessage("14010102"));
		}
		finally
		{
			if (staExecutor != null)
			{
				SQLExecutorFactory.releaseSQLExecutor(staExecutor);
			}
		}

		// only statement instances with a positive id are reported
		reportSQL.append(" AND V.INSTID > 0");
		reportSQLB.append(" AND V.INSTID > 0");

		// generate report order
		StringBuffer reportOrderClause = new StringBuffer();
		if (reportOrder != null && !reportOrder.isEmpty())
		{
			reportOrderClause.append(" ORDER BY ");
			Iterator reportOrderIterator = reportOrder.iterator();
			ReportCondition reportOrderCondition = null;
			boolean first = true;
			while (reportOrderIterator.hasNext())
			{
				reportOrderCondition = (ReportCondition) reportOrderIterator.next();
				if (!first)
					reportOrderClause.append(", ");

				reportOrderClause.append(reportOrderCondition.getReportType().toString()).append(
						" ").append(reportOrderCondition.getRhs()).append(" ");
				if (first)
					first = false;
			}
		}

		reportOrderClause.append(" OPTIMIZE FOR 100 ROWS");
		SQLCollection sqls = null;

		String sql;
		if (monitorWorkload)
		{
			sql = new StringBuilder()
					.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
					.append(
							"V.STAT_EXEC AS STAT_EXEC, V.STAT_GPAG AS STAT_GPAG, V.STAT_SYNR AS STAT_SYNR, V.STAT_WRIT AS STAT_WRIT, V.STAT_EROW AS STAT_EROW, V.STAT_PROW AS STAT_PROW, V.STAT_SORT AS STAT_SORT, V.STAT_INDX AS STAT_INDX, V.STAT_RSCN AS STAT_RSCN, V.STAT_PGRP AS STAT_PGRP, V.STAT_ELAP AS STAT_ELAP, V.STAT_CPU AS STAT_CPU, V.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, V.STAT_SUS_LOCK AS STAT_SUS_LOCK, V.STAT_SUS_SWIT AS STAT_SUS_SWIT, V.STAT_SUS_GLCK AS STAT_SUS_GLCK, V.STAT_SUS_OTHR AS STAT_SUS_OTHR, V.STAT_SUS_OTHW AS STAT_SUS_OTHW, V.STAT_RIDLIMT AS STAT_RIDLIMT, V.STAT_RIDSTOR AS STAT_RIDSTOR, ")
					.append(
							"V.AVG_STAT_GPAG AS AVG_STAT_GPAG, V.AVG_STAT_SYNR AS AVG_STAT_SYNR, V.AVG_STAT_WRIT AS AVG_STAT_WRIT, V.AVG_STAT_EROW AS AVG_STAT_EROW, V.AVG_STAT_PROW AS AVG_STAT_PROW, V.AVG_STAT_SORT AS AVG_STAT_SORT, V.AVG_STAT_INDX AS AVG_STAT_INDX, V.AVG_STAT_RSCN AS AVG_STAT_RSCN, V.AVG_STAT_PGRP AS AVG_STAT_PGRP, V.AVG_STAT_ELAP AS AVG_STAT_ELAP, V.AVG_STAT_CPU AS AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO AS AVG_STAT_SUS_SYNIO, V.AVG_STAT_SUS_LOCK AS AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT AS AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK AS AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR AS AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW AS AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT AS AVG_STAT_RIDLIMT, V.AVG_STAT_RIDSTOR AS AVG_STAT_RIDSTOR, V.EXCEPTION_COUNT, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD ")
					.append("FROM DB2OSC.DSN_WCC_STMT_VIEW V ").append("WHERE V.SEQNO IS NULL AND  ")
					.append(reportSQL.toString())
					.append(" UNION ALL ")
					.append("SELECT V.SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, ")
					.append(
							"R.STAT_EXEC AS STAT_EXEC, R.STAT_GPAG AS STAT_GPAG, R.STAT_SYNR AS STAT_SYNR, R.STAT_WRIT AS STAT_WRIT, R.STAT_EROW AS STAT_EROW, R.STAT_PROW AS STAT_PROW, R.STAT_SORT AS STAT_SORT, R.STAT_INDX AS STAT_INDX, R.STAT_RSCN AS STAT_RSCN, R.STAT_PGRP AS STAT_PGRP, R.STAT_ELAP AS STAT_ELAP, R.STAT_CPU AS STAT_CPU, R.STAT_SUS_SYNIO AS STAT_SUS_SYNIO, R.STAT_SUS_LOCK AS STAT_SUS_LOCK, R.STAT_SUS_SWIT AS STAT_SUS_SWIT, R.STAT_SUS_GLCK AS STAT_SUS_GLCK, R.STAT_SUS_OTHR AS STAT_SUS_OTHR, R.STAT_SUS_OTHW AS STAT_SUS_OTHW, R.STAT_RIDLIMT AS STAT_RIDLIMT, R.STAT_RIDSTOR AS STAT_RIDSTOR, ")
					.append(
							"R.STAT_GPAG/R.STAT_EXEC AS AVG_STAT_GPAG, R.STAT_SYNR/R.STAT_EXEC AS AVG_STAT_SYNR, R.STAT_WRIT/R.STAT_EXEC AS AVG_STAT_WRIT, R.STAT_EROW/R.STAT_EXEC AS AVG_STAT_EROW, R.STAT_PROW/R.STAT_EXEC AS AVG_STAT_PROW, R.STAT_SORT/R.STAT_EXEC AS AVG_STAT_SORT, R.STAT_INDX/R.STAT_EXEC AS AVG_STAT_INDX, R.STAT_RSCN/R.STAT_EXEC AS AVG_STAT_RSCN, R.STAT_PGRP/R.STAT_EXEC AS AVG_STAT_PGRP, R.STAT_ELAP/R.STAT_EXEC AS AVG_STAT_ELAP, R.STAT_CPU/R.STAT_EXEC AS AVG_STAT_CPU, R.STAT_SUS_SYNIO/R.STAT_EXEC AS AVG_STAT_SUS_SYNIO, R.STAT_SUS_LOCK/R.STAT_EXEC AS AVG_STAT_SUS_LOCK, R.STAT_SUS_SWIT/R.STAT_EXEC AS AVG_STAT_SUS_SWIT, R.STAT_SUS_GLCK/R.STAT_EXEC AS AVG_STAT_SUS_GLCK, R.STAT_SUS_OTHR/R.STAT_EXEC AS AVG_STAT_SUS_OTHR, R.STAT_SUS_OTHW/R.STAT_EXEC AS AVG_STAT_SUS_OTHW, R.STAT_RIDLIMT/R.STAT_EXEC AS AVG_STAT_RIDLIMT, R.STAT_RIDSTOR/R.STAT_EXEC AS AVG_STAT_RIDSTOR, R.EXCEPTION_COUNT, ")
					.append("V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.METHOD")
					.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V, TABLE ( ")
					.append("SELECT SEQNO, MAX(INSTID) AS INSTID, SUM(STAT_EXEC) AS STAT_EXEC, SUM(STAT_GPAG) AS STAT_GPAG , ")
					.append(
							"SUM(STAT_SYNR) AS STAT_SYNR, SUM(STAT_WRIT) AS STAT_WRIT, SUM(STAT_EROW) AS STAT_EROW, SUM(STAT_PROW) AS STAT_PROW , ")
					.append(
							"SUM(STAT_SORT) AS STAT_SORT, SUM(STAT_INDX) AS STAT_INDX, SUM(STAT_RSCN) AS STAT_RSCN, SUM(STAT_PGRP) AS STAT_PGRP , ")
					.append(
							"SUM(STAT_ELAP) AS STAT_ELAP, SUM(STAT_CPU) AS STAT_CPU, SUM(STAT_SUS_SYNIO) AS STAT_SUS_SYNIO, SUM(STAT_SUS_LOCK) AS STAT_SUS_LOCK , ")
					.append(
							"SUM(STAT_SUS_SWIT) AS STAT_SUS_SWIT, SUM(STAT_SUS_GLCK) AS STAT_SUS_GLCK, SUM(STAT_SUS_OTHR) AS STAT_SUS_OTHR , ")
					.append(
							"SUM(STAT_SUS_OTHW) AS STAT_SUS_OTHW, SUM(STAT_RIDLIMT) AS STAT_RIDLIMT, SUM(STAT_RIDSTOR) AS STAT_RIDSTOR, SUM(EXCEPTION_COUNT) AS EXCEPTION_COUNT ")
					.append(" FROM TABLE")
					.append(
							"( SELECT DISTINCT SEQNO, INSTID,    STAT_EXEC  , STAT_GPAG    , STAT_SYNR    , STAT_WRIT    , STAT_EROW    , STAT_PROW    , STAT_SORT    , STAT_INDX    , STAT_RSCN    , STAT_PGRP   , STAT_ELAP    , STAT_CPU    , STAT_SUS_SYNIO    , STAT_SUS_LOCK    , STAT_SUS_SWIT    , STAT_SUS_GLCK    , STAT_SUS_OTHR    , STAT_SUS_OTHW    , STAT_RIDLIMT    , STAT_RIDSTOR    , EXCEPTION_COUNT")
					.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW").append(" ) AS R2  ")
					.append("WHERE SEQNO IS NOT NULL GROUP BY SEQNO \t ) AS R ").append(
							"WHERE V.SEQNO IS NOT NULL AND V.INSTID = R.INSTID ").append(" AND ")
					.append(reportSQLB.toString()).append(reportOrderClause.toString()).toString();
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sql,
					stmtNumber);
		}
		else
		{
			StringBuffer sb = new StringBuffer();
			if (isV10)
			{
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, ")
						.append(
								"V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, ")
						.append(
								"V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, ")
						.append(
								"V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, ")
						.append(
								"V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
						.append(
								"V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, ")
						.append(
								"V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, ")
						.append(
								"V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO , ")
						.append(
								"V.INST_GROUP_MEMBER AS GROUP_MEMBER, V.LITERAL_REPL, V.STAT_EXECB, V.STAT_GPAGB, V.STAT_SYNRB, V.STAT_WRITB, V.STAT_EROWB, V.STAT_PROWB, ")
						.append(
								"V.STAT_SORTB, V.STAT_INDXB, V.STAT_RSCNB, V.STAT_PGRPB, V.STAT_RIDLIMTB, V.STAT_RIDSTORB, V.STAT_SUS_LATCH, V.STAT_SUS_PLATCH, ")
						.append("V.STAT_SUS_DRAIN, V.STAT_SUS_CLAIM, V.STAT_SUS_LOG, V.STMT_TOKEN ");
			}
			else
			{
				sb.append("SELECT V.SRCTYPE AS SRCTYPE, V.QUALIFIER, V.TEXT, V.STMT_TEXT_LONG, V.LITERALS, V.PLANNAME, V.COLLID, V.PKGNAME, V.VERSION, V.SECTNOI, ")
						.append(
								"V.REOPT, V.PRIMAUTH, V.CURSQLID, V.BIND_ISO, V.BIND_CDATA, V.BIND_DYNRL, V.BIND_DEGRE, V.BIND_SQLRL, V.BIND_CHOLD, V.CACHED_TS, ")
						.append(
								"V.LAST_UPDATE_TS, V.LAST_EXPLAIN_TS, V.STAT_EXEC, V.STAT_GPAG, V.STAT_SYNR, V.STAT_WRIT, V.STAT_EROW, V.STAT_PROW, V.STAT_SORT, V.STAT_INDX, ")
						.append(
								"V.STAT_RSCN, V.STAT_PGRP, V.STAT_ELAP, V.STAT_CPU, V.STAT_SUS_SYNIO, V.STAT_SUS_LOCK, V.STAT_SUS_SWIT, V.STAT_SUS_GLCK, V.STAT_SUS_OTHR, ")
						.append(
								"V.STAT_SUS_OTHW, V.STAT_RIDLIMT, V.STAT_RIDSTOR, V.AVG_STAT_GPAG, V.AVG_STAT_SYNR, V.AVG_STAT_WRIT, V.AVG_STAT_EROW, V.AVG_STAT_PROW, ")
						.append(
								"V.AVG_STAT_SORT, V.AVG_STAT_INDX, V.AVG_STAT_RSCN, V.AVG_STAT_PGRP, V.AVG_STAT_ELAP, V.AVG_STAT_CPU, V.AVG_STAT_SUS_SYNIO, ")
						.append(
								"V.AVG_STAT_SUS_LOCK, V.AVG_STAT_SUS_SWIT, V.AVG_STAT_SUS_GLCK, V.AVG_STAT_SUS_OTHR, V.AVG_STAT_SUS_OTHW, V.AVG_STAT_RIDLIMT, ")
						.append(
								"V.AVG_STAT_RIDSTOR, V.SRCNAME, V.INSTID, V.EXPLAIN_STATUS, V.SEQNO, V.STMT_TOKEN ");

			}

			if (objectReport.isEmpty() && accessPathReport.isEmpty())
			{
				sb.append(" FROM DB2OSC.DSN_WCC_STMT_V2 V ").append("WHERE ");
			}
			else
			{
				sb.append(" FROM DB2OSC.DSN_WCC_STMT_VIEW V ").append("WHERE ");
			}

			sb.append(reportSQL);
			sb.append(reportOrderClause);
			sqls = new WCCSQLCollectionImpl(this, workloadSize, null, null, conLocal, sb
					.toString(), stmtNumber);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to retrieve queries already captured by workload " + name);
		}
		return sqls;
	}

}
