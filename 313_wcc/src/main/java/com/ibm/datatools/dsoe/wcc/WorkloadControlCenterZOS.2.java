package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

	/**
	 * <p>
	 * Check if the admin scheduler stored procedures and the WCC stored procedures are available,
	 * and record the result in the connection properties.
	 * </p>
	 * 
	 * @param con the database connection
	 * @return a <code>boolean</code> value indicating if the WCC stored procedures are enabled
	 * @throws DataAccessException if the catalog cannot be queried
	 */
	private boolean checkAdminScheduler(Connection con) throws DataAccessException
	{

		final String methodName = "checkAdminScheduler()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether admin scheduler and wcc stored procedure exists");
		}
		boolean adminEnabled = false;
		boolean wccSPEnabled = false;
		boolean admtOld = true;

		StaticSQLExecutor executor = null;
		final List spNames = new ArrayList();

		// The version is checked before the try block. It feeds both isV8CM and the choice of
		// scheduling procedure name.
		boolean isV8 = WCCConst.isRealDB2V8(con);
		boolean isV8CM = false;

		try
		{
			// This is the same condition that picks ADMIN_TASK_ADD for the old kind below. It also
			// relaxes the OPT_RUNSQL requirement.
			isV8CM = isV8 && ConnectionFactory.getDbMode(con) <= 4;

			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			// ADMIN_TASK_ADD fills all four name slots of query 1102, so any returned row means it
			// exists. That marks the admin task procedures as the new kind (admtOld = false).
			Object[] hvData = new Object[] { "SYSPROC", StoredProcedureType.ADMIN_TASK_ADD.toString(), StoredProcedureType.ADMIN_TASK_ADD.toString(),
					StoredProcedureType.ADMIN_TASK_ADD.toString(), StoredProcedureType.ADMIN_TASK_ADD.toString() };

			ResultSet rs = executor.executeQuery(1102, hvType, hvData);

			if (rs.next())
			{
				admtOld = false;
			}
			rs.close();

			String scheduleADMTName = null;
			// The name of the scheduling procedure depends on the kind found above. Old kind:
			// ADMIN_TASK_SCHEDULE, or ADMIN_TASK_ADD when the connection is V8 with a DB mode of 4
			// or below. New kind: always ADMIN_TASK_ADD.
			if (admtOld)
			{
				scheduleADMTName = StoredProcedureType.ADMIN_TASK_SCHEDULE.toString();

				if (isV8)
				{
					if (ConnectionFactory.getDbMode(con) <= 4)
					{
						scheduleADMTName = StoredProcedureType.ADMIN_TASK_ADD.toString();
					}
				}
			}
			else
			{
				scheduleADMTName = StoredProcedureType.ADMIN_TASK_ADD.toString();
			}

			hvData = new Object[] { "SYSPROC", StoredProcedureType.OPT_EXECUTE_TASK.toString(), scheduleADMTName,
					StoredProcedureType.ADMIN_TASK_REMOVE.toString(), StoredProcedureType.OPT_RUNSQL.toString() };

			// The second query uses the same five slots: the schema, then OPT_EXECUTE_TASK, the
			// chosen scheduling name, ADMIN_TASK_REMOVE and OPT_RUNSQL. Every row found is
			// collected by name.
			rs = executor.executeQuery(1102, hvType, hvData);

			String spName = null;
			while (rs.next())
			{
				// NAME is trimmed so that contains() compares against the enum strings exactly.
				spName = rs.getString("NAME").trim();
				spNames.add(spName);
			}
			rs.close();

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, spNames.toString());
			}

			// The admin scheduler check needs the schedule procedure chosen above plus
			// ADMIN_TASK_REMOVE. adminEnabled becomes true only together with wccSPEnabled. If the
			// scheduler procedures exist but OPT_EXECUTE_TASK is missing, adminEnabled stays
			// false.
			if (spNames.contains(scheduleADMTName) && spNames.contains(StoredProcedureType.ADMIN_TASK_REMOVE.toString()))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The admin scheduler is enabled");
				}
				if (spNames.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString()))
				{
					// When isV8CM holds, OPT_EXECUTE_TASK alone is enough. In every other case
					// OPT_RUNSQL is also required.
					if (isV8CM)
					{
						adminEnabled = true;
						wccSPEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are enabled");
						}
					}
					else if (spNames.contains(StoredProcedureType.OPT_RUNSQL.toString()))
					{
						adminEnabled = true;
						wccSPEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are enabled");
						}
					}
				}
				else
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are not enabled");
					}
				}
			}
			else
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The admin scheduler is not enabled");
				}
				adminEnabled = false;

				if (spNames.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString()))
				{
					if (isV8CM)
					{
						wccSPEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						{
							WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are enabled");
						}
					}
					else
					{
						if (spNames.contains(StoredProcedureType.OPT_RUNSQL.toString()))
						{
							wccSPEnabled = true;
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							{
								WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are enabled");
							}
						}
					}
				}
				else
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "WCC stored procedures are not enabled");
					}
				}
			}

			String alias = WCCConst.getDBAlias(con);
			// Connection properties are shared per database alias, and the map is created on first
			// use. They are written only when all queries succeed. On an exception, earlier values
			// for the alias stay as they were.
			HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (connProperties == null)
			{
				connProperties = new HashMap();
				WCCConst.connectionProperties.put(alias, connProperties);
			}
			// The values are "OLD"/"NEW" and "Y"/"N".
			connProperties.put("ADMT_VERSION", admtOld ? "OLD" : "NEW");
			connProperties.put("ADMIN_SCHEDULER_ENABLED", adminEnabled ? "Y" : "N");
			connProperties.put("WCC_SP_ENABLED", wccSPEnabled ? "Y" : "N");

		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure  because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			// This runs on every path, including when executor creation failed and executor is
			// still null.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"succeeds to check whether admin scheduler and wcc stored procedure exists: admin scheduler " + adminEnabled + " stored procedure "
							+ wccSPEnabled);
		}

		return wccSPEnabled;
	}

	/**
	 * <p>
	 * Check if the specified explain stored procedure exists
	 * </p>
	 * 
	 * @param con the database connection
	 * @param epspName explain stored procedure name
	 * @param epspSchema explain stored procedure schema
	 * @return a <code>boolean</code> indicating if the specified explain stored procedure exists
	 * @throws DataAccessException if the catalog cannot be queried
	 */
	private boolean checkExplainSP(Connection con, String epspName, String epspSchema) throws DataAccessException
	{
		final String methodName = "checkExplainSP(Connection con,String epspName,String epspSchema)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether the specified explain stored procedure" + epspSchema + "." + epspName
					+ " exist");
		}

		boolean exists = false;
		// A null or blank name or schema returns false without querying. The exit trace is not
		// written in that case.
		if (epspName == null || epspSchema == null)
		{
			return exists;
		}
		else if (epspName.trim().equals("") || epspSchema.trim().equals(""))
		{
			return exists;
		}

		StaticSQLExecutor executor = null;

		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			// The procedure name fills all four name slots, so a single row means the
			// schema-qualified procedure exists.
			Object[] hvData = new Object[] { epspSchema, epspName, epspName, epspName, epspName };

			ResultSet rs = executor.executeQuery(1102, hvType, hvData);

			// The method returns true on the first row, before the exit trace.
			if (rs.next())
				return true;
			rs.close();
		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure  because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check whether the specified explain stored procedure " + epspSchema + "." + epspName
					+ " exist:" + exists);
		}

		return exists;

	}

	/**
	 * <p>
	 * Check if the necessary stored procedure DSNWZP and DSNACCMD (or ADMIN_COMMAND_DB2) are available,
	 * and record the result in the connection properties.
	 * </p>
	 * 
	 * @param con the database connection
	 * @return a <code>boolean</code> indicating if DSNWZP and DSNACCMD or ADMIN_COMMAND_DB2 exist
	 * @throws DataAccessException if the catalog cannot be queried
	 */
	private boolean checkRequiredStoredProcedures(Connection con) throws DataAccessException
	{
		final String methodName = "checkRequiredStoredProcedures(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether DSNWZP and DSNACCMD exist");
		}

		boolean exists = false;

		StaticSQLExecutor executor = null;

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		// Only three procedure names are given, and the last name slot is left null.
		Object[] hvData = new Object[] { "SYSPROC", StoredProcedureType.DSNWZP.toString(), StoredProcedureType.DSNACCMD.toString(),
				StoredProcedureType.ADMIN_COMMAND_DB2.toString(), null };

		final List spNames = new ArrayList();

		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);

			ResultSet rs = executor.executeQuery(1102, hvType, hvData);

			while (rs.next())
			{
				String spName = rs.getString("NAME").trim();
				spNames.add(spName);
			}
			rs.close();

			String alias = WCCConst.getDBAlias(con);
			HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (connProperties == null)
			{
				connProperties = new HashMap();
				WCCConst.connectionProperties.put(alias, connProperties);
			}

			// Both command-procedure flags are written only when DSNWZP is found and at least one
			// of DSNACCMD or ADMIN_COMMAND_DB2 is found. Otherwise those two keys keep any earlier
			// value for this alias.
			if (spNames.contains(StoredProcedureType.DSNWZP.toString()))
			{
				connProperties.put("DSNWZP_ENABLED", "Y");
				if (spNames.contains(StoredProcedureType.DSNACCMD.toString()) || spNames.contains(StoredProcedureType.ADMIN_COMMAND_DB2.toString()))
				{
					// The result is true when DSNWZP exists together with either DSNACCMD or
					// ADMIN_COMMAND_DB2.
					exists = true;
					if (spNames.contains(StoredProcedureType.DSNACCMD.toString()))
					{
						connProperties.put("DSNACCMD_ENABLED", "Y");
					}
					else
					{
						connProperties.put("DSNACCMD_ENABLED", "N");
					}

					if (spNames.contains(StoredProcedureType.ADMIN_COMMAND_DB2.toString()))
					{
						connProperties.put("ADMIN_COMMAND_DB2_ENABLED", "Y");
					}
					else
					{
						connProperties.put("ADMIN_COMMAND_DB2_ENABLED", "N");
					}
				}
			}
			else
			{
				connProperties.put("DSNWZP_ENABLED", "N");
			}
		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to check stored procedure  because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check whether DSNWZP and DSNACCMD exist " + exists);
		}

		return exists;

	}

	/**
	 * <p>
	 * Return subsystem member names using DISPLAY GROUP command
	 * </p>
	 * 
	 * @param con the database connection
	 * @return List of retrieved member names
	 * @throws DataAccessException if the group cannot be displayed
	 */
	public List checkSubsystemName(Connection con) throws DataAccessException
	{
		final String methodName = "checkSubsystemName(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to retrieve the subsystem and group information.");
		}

		List members = new ArrayList();

		String member = null;
		String message = null;
		DB2CommandExecutor executor = new DB2CommandExecutor();
		try
		{
			member = WCCConst.getCurrentMember(con);
			// The group is displayed only when there is no current member name. Otherwise the
			// returned list stays empty.
			if (member == null || member.trim().length() == 0)
			{

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "this is not a data sharing environment");
				}

				executor.execute(con, "-DISPLAY GROUP");

				List messages = executor.getMessages();
				Iterator messageIterator = messages.iterator();
				while (messageIterator.hasNext())
				{
					message = (String) messageIterator.next();
					if (message.startsWith("MEMBER"))
					{
						// A line starting with MEMBER is a header. The iterator skips it and the
						// line after it, and the member parse below reads the next line. If the
						// messages end before that line, next() throws NoSuchElementException,
						// which the generic catch wraps as 14010108.
						message = (String) messageIterator.next();
						message = (String) messageIterator.next();
					}
					else if (message.startsWith("----"))
					{
						break;
					}
					// The member name is read by fixed column, characters 13 to 16, so it is
					// always four characters. Any line shorter than 17 characters throws
					// StringIndexOutOfBoundsException, and this is reported the same way.
					member = message.substring(13, 17);
					members.add(member);
				}

			}
		}
		catch (DB2CommandExecutionException dcee)
		{
			DataAccessException dae = new DataAccessException(dcee, new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to display group.");
			}
			throw dae;
		}
		catch (DataAccessException dae)
		{
			DataAccessException dae1 = new DataAccessException(dae, new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae1, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to display group.");
			}
			throw dae1;
		}
		catch (Exception e)
		{
			DataAccessException dae = new DataAccessException(e, new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to display group.");
			}
			throw dae;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to retrieve the subsystem and group information.");
		}

		return members;
	}

}
