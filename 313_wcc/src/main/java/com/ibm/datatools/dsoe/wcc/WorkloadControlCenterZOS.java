package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTableConfigurationException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.profile.MessageType;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

/**
 * z/OS implementation that checks privileges, folders, tables and stored procedures. It records
 * connection settings per database alias in WCCConst.connectionProperties.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

	public void updateConnectionProperties(Connection con, Properties props) throws DataAccessException,
			ResourceNotFoundException
	{
		String methodName = "updateConnectionProperties(Connection con,Properties props)";
		String alias = WCCConst.getDBAlias(con);
		// Settings are kept per database alias in a shared map. The map for an alias is created on
		// first use, so later puts are seen by every caller using that alias.
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null)
		{
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		// Only an exact, case-sensitive "Y" or "N" changes the setting. A null, lowercase or other
		// value leaves the existing per-alias entry untouched.
		String runSqlEnabled = props.getProperty("EXPLAIN_STMTCACHE_SP");
		if (runSqlEnabled != null && runSqlEnabled.equals("Y"))
		{
			// The procedure must exist before "Y" is recorded. If it is missing, the exception is
			// thrown and the map keeps its previous value.
			boolean runSqlExist = this.checkSPExist(con, "SYSPROC", StoredProcedureType.OPT_RUNSQL.toString());
			if (!runSqlExist)
			{
				String[] token = new String[1];
				token[0] = "SYSPROC." + StoredProcedureType.OPT_RUNSQL.toString();

				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"fail to update WCC con props");
				}
				throw rnfe;
			}

			connProperties.put("EXPLAIN_STMTCACHE_SP", "Y");
		}
		else if (runSqlEnabled != null && runSqlEnabled.equals("N"))
		{
			connProperties.put("EXPLAIN_STMTCACHE_SP", "N");
		}
	}

	/**
	 * Checks run in a fixed order, and the first failure throws. Folders and some per-alias
	 * settings may already be written by then.
	 */
	public void initialize(Connection con, Properties initializeProperties) throws DataAccessException,
			IllegalTableConfigurationException, InSufficientPrivilegeException, ResourceNotFoundException
	{
		String methodName = "initialize(Connection con, Properties initializeProperties)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to " + " initialize wcc " + initializeProperties);

		// The privilege check runs before any directory is created or any table is written, so an
		// unauthorized user leaves nothing behind. Either SYSADM or authorization is enough to
		// pass.
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
		if (currentUser.isSysadm() || currentUser.isAuthorized())
		{

		}
		else
		{
			String[] token = new String[1];
			token[0] = currentUser.getName();
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504",
					token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"the current user does not have the privilege to access wcc.");
			throw ispe;
		}

		String path = initializeProperties.getProperty("PATH");
		if (path == null)
		{
			String[] token = new String[1];
			token[0] = "PATH";

			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010109", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize WCC");
			}
			throw rnfe;
		}

		// PATH is joined to "wcc" with no separator, so it must already end in one. For example,
		// "/opt/dsoe/" gives "/opt/dsoe/wcc/temp/zip/", but "/opt/dsoe" would give
		// "/opt/dsoewcc/temp/zip/".
		File tempZipFolder = new File(path + "wcc" + File.separator + "temp" + File.separator + "zip"
				+ File.separator);
		if (!tempZipFolder.exists())
			tempZipFolder.mkdirs();
		// The path is stored as absolute with a trailing separator so that callers can append file
		// names directly.
		WCCConst.setTempZipPath(tempZipFolder.getAbsolutePath() + File.separator);

		File tempFolder = new File(path + "wcc" + File.separator + "temp" + File.separator);
		if (!tempFolder.exists())
			tempFolder.mkdirs();
		WCCConst.setTempPath(tempFolder.getAbsolutePath() + File.separator);

		File taskLogFolder = new File(path + "wcc" + File.separator + "log" + File.separator);
		if (!taskLogFolder.exists())
			taskLogFolder.mkdirs();
		WCCConst.setTaskLogPath(taskLogFolder.getAbsolutePath() + File.separator);

		String alias = WCCConst.getDBAlias(con);
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null)
		{
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		String useEPSP = initializeProperties.getProperty("USE_EXPLAIN_SP");
		String nameEPSP = initializeProperties.getProperty("EXPLAIN_SP_NAME");
		String schemaEPSP = initializeProperties.getProperty("EXPLAIN_SP_SCHEMA");

		// A null value or "n" in any case disables the explain stored procedure. Any other value,
		// including "" or "yes", enables it and requires the procedure to exist.
		if (useEPSP == null || useEPSP.toUpperCase().equals("N"))
		{
			connProperties.put("EXPLAIN_SP_ENABLED", "N");
			// The explain config row is rewritten even when disabled, so the stored setting always
			// matches this initialize call.
			updateExplainConfigForWCCSP(con, "N");
		}
		else
		{
			if (!this.checkExplainSP(con, nameEPSP, schemaEPSP))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"the specified stored procedures do not exist");
				}
				String[] token = new String[1];
				token[0] = schemaEPSP + "." + nameEPSP;

				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"fail to initialize WCC");
				}
				throw rnfe;
			}
			connProperties.put("EXPLAIN_SP_ENABLED", "Y");
			connProperties.put("EXPLAIN_SP_NAME", nameEPSP);
			connProperties.put("EXPLAIN_SP_SCHEMA", schemaEPSP);
			// The stored message has the form "Y:schema:name", for example "Y:SYSPROC:MYEXPLAIN".
			// A disabled setting is stored as just "N".
			updateExplainConfigForWCCSP(con, "Y:" + schemaEPSP + ":" + nameEPSP);
		}

		try
		{
			// The returned mode is not used here. Any failure to read it stops initialization with
			// a data access error before the stored procedure and table checks run.
			ConnectionFactory.getDbMode(con);
		}
		catch (OSCSQLException ose)
		{
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get db2 mode.");
			}
			throw dae;
		}

		// These defaults are reset on every initialize, so values left by an earlier call for the
		// same alias do not carry over. EXPLAIN_STMTCACHE_SP can only turn back to "Y" in the
		// branch below where WCC stored procedures are disabled.
		connProperties.put("ADMIN_SCHEDULER_ENABLED", "N");
		connProperties.put("ADMT_VERSION", "OLD");
		connProperties.put("WCC_SP_ENABLED", "N");
		connProperties.put("EXPLAIN_STMTCACHE_SP", "N");

		String spEnabled = initializeProperties.getProperty("ENABLE_WCC_SP");
		String runSqlEnabled = initializeProperties.getProperty("EXPLAIN_STMTCACHE_SP");
		// ENABLE_WCC_SP is compared case-insensitively, while EXPLAIN_STMTCACHE_SP below must be
		// an exact "Y".
		if (spEnabled != null && spEnabled.equalsIgnoreCase("Y"))
		{
			if (!this.checkAdminScheduler(con))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"wcc stored procedure does not exist");
				}

				String[] token = new String[1];
				token[0] = StoredProcedureType.OPT_EXECUTE_TASK.toString();

				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"fail to initialize WCC");
				}
				throw rnfe;

			}
		}
		else
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"WCC stored procedures are disabled.");
			if (runSqlEnabled != null && runSqlEnabled.equals("Y"))
			{
				boolean runSqlExist = this.checkSPExist(con, "SYSPROC", StoredProcedureType.OPT_RUNSQL.toString());
				if (!runSqlExist)
				{
					String[] token = new String[1];
					token[0] = StoredProcedureType.OPT_RUNSQL.toString();

					ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114",
							token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
								methodName, "fail to initialize WCC");
					}
					throw rnfe;
				}

				connProperties.put("EXPLAIN_STMTCACHE_SP", "Y");
			}
		}

		try
		{
			if (!WCCTableManager.checkEnabled(con))
			{
				IllegalTableConfigurationException itce = new IllegalTableConfigurationException(null, new OSCMessage(
						"14010601"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(itce, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"wcc tables are missing");
				throw itce;
			}
		}
		catch (TableManagerException tme)
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(tme, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to check wcc tables because of JDBC error.");
			}

			throw new DataAccessException(tme, new OSCMessage("14010102"));
		}

		// This must run after the table check. It records DATA_SHARING_ENABLED and, when a member
		// name exists, MEMBER_NAME for this alias.
		checkMemberName(con);
		// Both DSNWZP and DSNACCMD must be present. If not, they are reported together in one
		// token.
		if (!this.checkRequiredStoredProcedures(con))
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"wcc required stored procedures do not exist");

			String[] token = new String[1];
			token[0] = StoredProcedureType.DSNWZP.toString() + ", " + StoredProcedureType.DSNACCMD.toString();

			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize WCC");
			}
			throw rnfe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"succeeds to  initialize wcc");
	}

	/**
	 * Replaces the explain stored procedure config entry for this connection's database. The old
	 * entry is deleted before the new one is inserted, so only one entry of this message type
	 * remains. Both statements use the same executor, which is released in finally on every path.
	 */
	private void updateExplainConfigForWCCSP(Connection con, String message) throws DataAccessException
	{
		String methodName = "updateExplainConfigForWCCSP(Connection con,String epspName,String epspSchema)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to update the explain config for wcc stored procedure");

		StaticSQLExecutor executor = null;
		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType[] hvTyped = new ParaType[1];
			hvTyped[0] = ParaType.INTEGER;

			Object[] hvDatad = new Object[1];
			hvDatad[0] = Integer.valueOf(MessageType.EPLAIN_SP_CONFIG.toInt());

			// remove the old explain config entry; the statement differs for DB2 V8
			if (!WCCConst.isDB2V8(con))
				executor.executeUpdate(4155, hvTyped, hvDatad);
			else
				executor.executeUpdate(4119, hvTyped, hvDatad);

			ParaType[] hvType = new ParaType[2];
			hvType[0] = ParaType.INTEGER;
			hvType[1] = ParaType.VARCHAR;

			Object[] hvData = new Object[2];
			hvData[0] = Integer.valueOf(MessageType.EPLAIN_SP_CONFIG.toInt());
			hvData[1] = message;

			// The parameters are the message type followed by the config text, in the order the
			// statement expects.
			executor.executeUpdate(3017, hvType, hvData);
		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to update the explain config because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"succeeds to update the explain config for wcc stored procedure");
	}

	/**
	 * Looks up the current data sharing member and records it in the per-alias settings. Every
	 * failure, including unexpected runtime exceptions, is rethrown as a DataAccessException
	 * carrying the member lookup message.
	 */
	private void checkMemberName(Connection con) throws DataAccessException
	{
		String methodName = "checkMemberName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to retrieve the member information.");
		String member = null;
		try
		{
			member = WCCConst.getCurrentMember(con);
			String alias = WCCConst.getDBAlias(con);
			HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (connProperties == null)
			{
				connProperties = new HashMap();
				WCCConst.connectionProperties.put(alias, connProperties);
			}

			// A null or whitespace-only member means data sharing is off. A non-blank name is
			// stored untrimmed.
			if (member != null && member.trim().length() != 0)
			{
				connProperties.put("MEMBER_NAME", member);
				connProperties.put("DATA_SHARING_ENABLED", "Y");
			}
			else
			{
				connProperties.put("DATA_SHARING_ENABLED", "N");
			}

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"the subsystem name is " + member);
			}
		}
		catch (DataAccessException dae)
		{
			DataAccessException dae1 = new DataAccessException(dae, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae1, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get member name.");
			}
			throw dae1;
		}
		catch (Exception e)
		{
			DataAccessException dae = new DataAccessException(e, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get member name.");
			}
			throw dae;
		}
		finally
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"succeeds to retrieve the member information.");
		}
	}

	/**
	 * Returns true when the catalog query finds at least one row for the given qualifier and
	 * procedure name. JDBC and executor failures are wrapped as DataAccessException.
	 */
	private boolean checkSPExist(Connection con, String qualifier, String spname) throws DataAccessException
	{
		String methodName = "checkSPExist(Connection con,String qualifier, String spname)";
		StaticSQLExecutor executor = null;

		boolean spExist = false;

		try
		{
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType[] hvType = new ParaType[5];
			hvType[0] = ParaType.VARCHAR;
			hvType[1] = ParaType.VARCHAR;
			hvType[2] = ParaType.VARCHAR;
			hvType[3] = ParaType.VARCHAR;
			hvType[4] = ParaType.VARCHAR;

			Object[] hvData = new Object[5];
			hvData[0] = qualifier;
			// The procedure name fills four parameters after the qualifier, and their order must
			// match statement 1102.
			hvData[1] = spname;
			hvData[2] = spname;
			hvData[3] = spname;
			hvData[4] = spname;

			ResultSet rs = executor.executeQuery(1102, hvType, hvData);
			if (rs.next())
				spExist = true;
			rs.close();
		}
		catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to check stored procedure because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to check stored procedure  because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		finally
		{
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		return spExist;
	}

}
