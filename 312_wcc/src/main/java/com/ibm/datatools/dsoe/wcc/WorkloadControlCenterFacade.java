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
import java.util.HashMap;
import java.util.Properties;

/**
 * Static entry points that fill the per-alias property map in WCCConst.connectionProperties. Every
 * method here shares that map by alias, so writes are visible to later calls on any connection to
 * the same database alias.
 */
public class WorkloadControlCenterFacade {

	/**
	 * Updates the cached properties of the connection's database alias.
	 * @param con
	 * @param props
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 */
	public static void updateConnectionProperties(Connection con, Properties props) throws DataAccessException,
			ResourceNotFoundException {
		String methodName = "updateConnectionProperties(Connection con,Properties props)";

		// Create the alias entry on first use so the puts below always have a map to write to.
		// initialize and checkMemberName do the same.
		String alias = WCCConst.getDBAlias(con);
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null) {
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);/*if no props are cached for this alias, create new ones.*/
		}
		// Only the exact values "Y" and "N" change the cache. Null, lowercase or any other value
		// leaves the previous setting in place.
		String runSqlEnabled = props.getProperty("EXPLAIN_STMTCACHE_SP");
		if (runSqlEnabled != null && runSqlEnabled.equals("Y")) {
			// The stored procedure must exist before "Y" is cached, so a missing procedure throws
			// and leaves the earlier value unchanged.
			boolean runSqlExist = checkSPExist(con, "SYSPROC",
					StoredProcedureType.OPT_RUNSQL.toString());
			if (!runSqlExist) {
				String[] token = { "SYSPROC." + StoredProcedureType.OPT_RUNSQL.toString() };
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "fail to update WCC con props");
				}
				throw rnfe;
			}
			connProperties.put("EXPLAIN_STMTCACHE_SP", "Y");

		}
		else if (runSqlEnabled != null && runSqlEnabled.equals("N")) {
			connProperties.put("EXPLAIN_STMTCACHE_SP", "N");
		}
	}

	/**
	 * Initialize
	 * @param con
	 * @param initializeProperties
	 * @throws DataAccessException
	 * @throws IllegalTableConfigurationException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotFoundException
	 */
	public static void initialize(Connection con, Properties initializeProperties) throws DataAccessException,
			IllegalTableConfigurationException, InSufficientPrivilegeException, ResourceNotFoundException {

		String methodName = "initialize(Connection con, Properties initializeProperties)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to  initialize wcc " + initializeProperties);
		}

		// The privilege check runs before any folder, cache or database change, so an unauthorized
		// user leaves no side effects.
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm() && !currentUser.isAuthorized()) {
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504",
					token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"the current user does not have the privilege to access wcc.");
			}
			throw ispe;
		}

		String path = initializeProperties.getProperty("PATH");
		if (path == null) {
			String[] token = { "PATH" };
			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010109", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize WCC");
			}
			throw rnfe;
		}

		/** set zip path **/
		File tempZipFolder = new File(path + "wcc" + File.separator + "temp" + File.separator
				+ "zip" + File.separator);
		if (!tempZipFolder.exists())
			tempZipFolder.mkdirs();
		// The stored paths always end with a separator, so callers can append file names directly.
		WCCConst.setTempZipPath(tempZipFolder.getAbsolutePath() + File.separator);

		/** set temp path **/
		File tempFolder = new File(path + "wcc" + File.separator + "temp" + File.separator);
		if (!tempFolder.exists())
			tempFolder.mkdirs();
		WCCConst.setTempPath(tempFolder.getAbsolutePath() + File.separator);

		/** set task log path **/
		File taskLogFolder = new File(path + "wcc" + File.separator + "log"
				+ File.separator);
		if (!taskLogFolder.exists())
			taskLogFolder.mkdirs();
		WCCConst.setTaskLogPath(taskLogFolder.getAbsolutePath() + File.separator);

		String alias = WCCConst.getDBAlias(con);
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null) {
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		String useEPSP = initializeProperties.getProperty("USE_EXPLAIN_SP");
		String nameEPSP = initializeProperties.getProperty("EXPLAIN_SP_NAME");
		String schemaEPSP = initializeProperties.getProperty("EXPLAIN_SP_SCHEMA");

		// The check is case-insensitive and a missing value counts as "N". Any other value turns
		// explain SP use on and requires the named procedure to exist.
		if (useEPSP == null || useEPSP.toUpperCase().equals("N")) {
			connProperties.put("EXPLAIN_SP_ENABLED", "N");
			// This rewrites the explain config row in the database before the connection, table
			// and procedure checks below. A later failure in initialize does not undo it.
			updateExplainConfigForWCCSP(con, "N");
		}
		else {
			if (!checkExplainSP(con, nameEPSP, schemaEPSP)) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"the specified stored procedures do not exist");
				}
				String[] token = { schemaEPSP + "." + nameEPSP };
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "fail to initialize WCC");
				}
				throw rnfe;
			}
			connProperties.put("EXPLAIN_SP_ENABLED", "Y");
			connProperties.put("EXPLAIN_SP_NAME", nameEPSP);
			connProperties.put("EXPLAIN_SP_SCHEMA", schemaEPSP);
			// The message format is "Y:<schema>:<name>". For schema S1 and name P1 it is
			// "Y:S1:P1".
			updateExplainConfigForWCCSP(con, "Y:" + schemaEPSP + ":" + nameEPSP);

		}

		try {
			// Only a failure matters here. The returned mode is not used.
			ConnectionFactory.getDbMode(con);
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get db2 mode.");
			}
			throw dae;
		}

		// Reset these flags on every initialize so values from an earlier run on the same alias do
		// not persist. Only the branch below can set EXPLAIN_STMTCACHE_SP back to "Y".
		connProperties.put("ADMIN_SCHEDULER_ENABLED", "N");
		connProperties.put("ADMT_VERSION", "OLD");
		connProperties.put("WCC_SP_ENABLED", "N");
		connProperties.put("EXPLAIN_STMTCACHE_SP", "N");

		String spEnabled = initializeProperties.getProperty("ENABLE_WCC_SP");
		String runSqlEnabled = initializeProperties.getProperty("EXPLAIN_STMTCACHE_SP");
		// ENABLE_WCC_SP is compared case-insensitively. EXPLAIN_STMTCACHE_SP must be exactly "Y"
		// and is honoured only when WCC stored procedures are disabled.
		if (spEnabled != null && spEnabled.equalsIgnoreCase("Y")) {
			/* check adminScheduler */
			boolean checkAS = checkAdminScheduler(con);
			if (!checkAS) {
				//if not exist
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"wcc stored procedure does not exist");
				}
				String[] token = { StoredProcedureType.OPT_EXECUTE_TASK.toString() };
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "fail to initialize WCC");
				}
				throw rnfe;
			}
		}
		else {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"WCC stored procedures are disabled.");
			}
			if (runSqlEnabled != null && runSqlEnabled.equals("Y")) {
				boolean runSqlExist = checkSPExist(con, "SYSPROC",
						StoredProcedureType.OPT_RUNSQL.toString());
				if (!runSqlExist) {
					String[] token = { StoredProcedureType.OPT_RUNSQL.toString() };
					ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114",
							token));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "fail to initialize WCC");
					}
					throw rnfe;
				}
				connProperties.put("EXPLAIN_STMTCACHE_SP", "Y");
			}
		}

		try {
			if (!WCCTableManager.checkEnabled(con)) {
				IllegalTableConfigurationException itce = new IllegalTableConfigurationException(null, new OSCMessage(
						"14010601"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(itce, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "wcc tables are missing");
				}
				throw itce;
			}

		} catch (TableManagerException tme) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(tme, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to check wcc tables because of JDBC error.");
			}
			// JDBC errors while checking the tables become a DataAccessException with the same
			// message as the db mode failure.
			throw new DataAccessException(tme, new OSCMessage("14010102"));
		}

		/** check if any member in the data sharing group*/
		checkMemberName(con);

		// The required procedures are checked last, after the member name has been recorded in the
		// cache.
		boolean checkRSP = checkRequiredStoredProcedures(con);

		if (!checkRSP) {
			//if not exist
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"wcc required stored procedures do not exist");
			}
			// The message names both required procedures because the check does not say which one
			// is missing.
			String[] token = { StoredProcedureType.DSNWZP.toString() + ", "
					+ StoredProcedureType.DSNACCMD.toString() };
			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize WCC");
			}
			throw rnfe;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to  initialize wcc");
		}
	}

	/**
	 * Replaces the explain stored procedure config message.
	 * @param con
	 * @param message
	 */
	private static void updateExplainConfigForWCCSP(Connection con, String message) throws DataAccessException {
		String methodName = "updateExplainConfigForWCCSP(Connection con,String epspName,String epspSchema)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to update the explain config for wcc stored procedure");
		}

		StaticSQLExecutor executor = null;

		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			ParaType[] hvTyped;
			Object[] hvDatad;
			hvTyped = new ParaType[] { ParaType.INTEGER };
			hvDatad = new Object[] { MessageType.EPLAIN_SP_CONFIG.toInt() };

			// delete the old message first, with the statement matching the DB2 version
			if (!WCCConst.isDB2V8(con)) {
				executor.executeUpdate(4155, hvTyped, hvDatad);
			}
			else {
				executor.executeUpdate(4119, hvTyped, hvDatad);
			}
			hvTyped = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR };
			hvDatad = new Object[] { MessageType.EPLAIN_SP_CONFIG.toInt(), message };
			executor.executeUpdate(3017, hvTyped, hvDatad);

		} catch (StaticSQLExecutorException ssee) {
			// Failures are traced only and then wrapped. Each failure type maps to its own
			// message.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize static sql executor.");
			}
			DataAccessException dae = new DataAccessException(ssee, new OSCMessage("14010113"));
			throw dae;
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"there is no database connection");
			}
			DataAccessException dae = new DataAccessException(cfe, new OSCMessage("14010101"));
			throw dae;
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to update the explain config because of JDBC error");
			}
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			throw dae;
		} finally {
			// The executor is released on every path, including when an executor error ends the
			// method.
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to update the explain config for wcc stored procedure");
		}
	}

	/**
	 * Records the current member name and whether data sharing is enabled.
	 *
	 * @param con
	 * @throws DataAccessException
	 */
	private static void checkMemberName(Connection con) throws DataAccessException {

		String methodName = "checkMemberName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve the member information.");
		}
		String member = null;
		try {

			member = WCCConst.getCurrentMember(con);
			String alias = WCCConst.getDBAlias(con);
			HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (connProperties == null) {
				connProperties = new HashMap();
				WCCConst.connectionProperties.put(alias, connProperties);
			}
			// A null or blank member means data sharing is off. MEMBER_NAME is not removed in that
			// case, so a value from an earlier call on the same alias stays in the cache.
			if (member == null || member.trim().length() == 0) {
				connProperties.put("DATA_SHARING_ENABLED", "N");
			}
			else {
				connProperties.put("MEMBER_NAME", member);
				connProperties.put("DATA_SHARING_ENABLED", "Y");
			}

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"the subsystem name is " + member);
			}

		} catch (com.ibm.datatools.dsoe.wcc.exception.DataAccessException dae) {
			DataAccessException dae1 = new DataAccessException(dae, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae1, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get member name.");
			}
			throw dae1;
		} catch (Exception e) {
			DataAccessException dae = new DataAccessException(e, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get member name.");
			}
			throw dae;
		} finally {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"succeeds to retrieve the member information.");
			}
		}
	}

}
