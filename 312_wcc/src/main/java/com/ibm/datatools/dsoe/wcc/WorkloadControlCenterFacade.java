/*
 * Static entry points that set up and drive workload capture, explain, analysis and monitoring
 * against a DB2 for z/OS connection. initialize checks the caller's privileges, creates the local
 * temp and log folders, probes the catalog for required and optional stored procedures, and caches
 * what it finds per database alias in WCCConst.connectionProperties. The is* and get* accessors
 * near the end only read that cache back. Workload, task and monitor methods check the user
 * through SecurityManager, build objects through WorkloadGenerator and TaskGenerator, and run
 * numbered static statements through a StaticSQLExecutor, which each opening method releases in
 * finally. Three operations hand their work to a background thread.
 */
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.profile.Profile;
import com.ibm.datatools.dsoe.wcc.profile.ProfileAttribute;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.impl.CaptureSourceThread;
import com.ibm.datatools.dsoe.wcc.impl.OperationStatusImpl;
import com.ibm.datatools.dsoe.wcc.impl.SourceImpl;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.profile.ProfileConst;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;
import java.util.Arrays;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitorThread;
import com.ibm.datatools.dsoe.wcc.profile.CheckSnapshotThread;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import com.ibm.datatools.dsoe.wcc.util.Zip;
import java.util.Calendar;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * Every member is static and no instance is ever made. Shared state lives in the WCCConst property
 * cache and in the static warnings list.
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
		// Unlike initialize, this revisits only the EXPLAIN_STMTCACHE_SP flag. "Y" is stored only
		// after the SYSPROC catalog lookup finds the OPT_RUNSQL procedure, and "N" is stored as
		// given. A missing value or any other value, such as "y", leaves the cached flag
		// untouched, because equals compares case and all.
		String methodName = "updateConnectionProperties(Connection con,Properties props)";

		String alias = WCCConst.getDBAlias(con);
		// Properties are cached per database alias, so two connections to the same alias share one
		// map and overwrite each other's flags. The map is created here if initialize has not yet
		// run for this alias.
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null) {
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);/*if no props are cached for this alias, create new ones.*/
		}
		String runSqlEnabled = props.getProperty("EXPLAIN_STMTCACHE_SP");
		if (runSqlEnabled != null && runSqlEnabled.equals("Y")) {
			boolean runSqlExist = checkSPExist(con, "SYSPROC",
					StoredProcedureType.OPT_RUNSQL.toString());
			if (!runSqlExist) {
				String[] token = { "SYSPROC." + StoredProcedureType.OPT_RUNSQL.toString() };
				// This token names the procedure with its SYSPROC qualifier, while initialize
				// reports the same failure with the bare name.
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010114", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "fail to update WCC con props");
				}
				// The throw comes before the put, so an earlier "Y" or "N" stays in the cache
				// instead of a flag for a procedure that was not found.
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

		// The order of steps matters. The privilege check and the PATH check come first, so
		// nothing is created or written for a caller who fails them. Then come the folders, the
		// cached properties and the stored explain-config row, and only after those the db mode,
		// stored procedure, table and member checks. A failure partway through leaves the earlier
		// folders, cache entries and config row in place.
		String methodName = "initialize(Connection con, Properties initializeProperties)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to  initialize wcc " + initializeProperties);
		}

		// A user passes with either the SYSADM flag or the authorized flag. Only a user with
		// neither is refused.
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

		// PATH is required, and it is joined to "wcc" with no separator added, so it must already
		// end with one. A PATH of "/work/" gives "/work/wcc/temp/zip/", while "/work" would give
		// "/workwcc/temp/zip/".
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
		// mkdirs builds the whole chain, so creating the zip folder also creates its parent temp
		// folder. Its boolean result is not checked.
		if (!tempZipFolder.exists())
			tempZipFolder.mkdirs();
		// Each cached path ends with a separator so callers can append a file name directly.
		// importWorkload does this with getTempPath.
		WCCConst.setTempZipPath(tempZipFolder.getAbsolutePath() + File.separator);

		/** set temp path **/
		File tempFolder = new File(path + "wcc" + File.separator + "temp" + File.separator);
		if (!tempFolder.exists())
			tempFolder.mkdirs();
		// The temp folder is the parent of the zip folder. importWorkload writes its generated
		// zips here and unpacks archives into new subfolders of it.
		WCCConst.setTempPath(tempFolder.getAbsolutePath() + File.separator);

		/** set task log path **/
		File taskLogFolder = new File(path + "wcc" + File.separator + "log"
				+ File.separator);
		if (!taskLogFolder.exists())
			taskLogFolder.mkdirs();
		WCCConst.setTaskLogPath(taskLogFolder.getAbsolutePath() + File.separator);

		String alias = WCCConst.getDBAlias(con);
		// This is the same per-alias map as in updateConnectionProperties. Later steps of this
		// method, and checkMemberName, checkAdminScheduler and checkRequiredStoredProcedures, all
		// add keys to this one map.
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null) {
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		String useEPSP = initializeProperties.getProperty("USE_EXPLAIN_SP");
		String nameEPSP = initializeProperties.getProperty("EXPLAIN_SP_NAME");
		String schemaEPSP = initializeProperties.getProperty("EXPLAIN_SP_SCHEMA");

		// Any USE_EXPLAIN_SP value other than a case-insensitive "N" turns the explain procedure
		// on, so "Y", "yes" or "1" all enable it. Only a missing value, "n" or "N" disables it,
		// and disabling still rewrites the stored config message, as the single letter "N".
		if (useEPSP == null || useEPSP.toUpperCase().equals("N")) {
			connProperties.put("EXPLAIN_SP_ENABLED", "N");
			updateExplainConfigForWCCSP(con, "N");
		}
		else {
			// checkExplainSP answers false for a null or blank name or schema without querying, so
			// asking to enable the procedure without both properties fails here with the not-found
			// error.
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
			// The stored config message packs the values with colons: schema "S1" and name "EXPL"
			// give "Y:S1:EXPL". It is written only after the procedure has been found in the
			// catalog.
			updateExplainConfigForWCCSP(con, "Y:" + schemaEPSP + ":" + nameEPSP);

		}

		try {
			// The mode is fetched only to prove the connection can answer the call, and the value
			// is thrown away. checkAdminScheduler asks for it again when it needs it.
			ConnectionFactory.getDbMode(con);
		} catch (OSCSQLException ose) {
			DataAccessException dae = new DataAccessException(ose, new OSCMessage("14010102"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get db2 mode.");
			}
			throw dae;
		}

		// These four flags are reset on every initialize, so values from an earlier run on the
		// same alias cannot survive. The branch below sets them again only when its own checks
		// pass.
		connProperties.put("ADMIN_SCHEDULER_ENABLED", "N");
		connProperties.put("ADMT_VERSION", "OLD");
		connProperties.put("WCC_SP_ENABLED", "N");
		connProperties.put("EXPLAIN_STMTCACHE_SP", "N");

		// ENABLE_WCC_SP is compared ignoring case, while EXPLAIN_STMTCACHE_SP must be exactly "Y".
		// When the WCC procedures are enabled, the stored-cache option is not looked at and its
		// flag stays "N".
		String spEnabled = initializeProperties.getProperty("ENABLE_WCC_SP");
		String runSqlEnabled = initializeProperties.getProperty("EXPLAIN_STMTCACHE_SP");
		if (spEnabled != null && spEnabled.equalsIgnoreCase("Y")) {
			/* check adminScheduler */
			boolean checkAS = checkAdminScheduler(con);
			// checkAdminScheduler writes ADMT_VERSION, ADMIN_SCHEDULER_ENABLED and WCC_SP_ENABLED
			// into the cache whenever its catalog queries succeed, even when it returns false. So
			// the flags are already up to date when this error is thrown.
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
			// Without the WCC procedures, the stored-cache explain option can still be switched on
			// by itself, but only if SYSPROC holds the runsql procedure.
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
			// A false answer from checkEnabled is reported as a table-configuration problem, while
			// a failure of the check itself is wrapped as DataAccessException. Callers can tell
			// the two cases apart by exception type.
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
			throw new DataAccessException(tme, new OSCMessage("14010102"));
		}

		/** check if any member in the data sharing group*/
		checkMemberName(con);

		// This check runs last and is fatal. DSNWZP must exist together with DSNACCMD or
		// ADMIN_COMMAND_DB2. The per-procedure flags it caches are written before its answer is
		// tested, so they stay in the map even when initialize fails here.
		boolean checkRSP = checkRequiredStoredProcedures(con);

		if (!checkRSP) {
			//if not exist
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"wcc required stored procedures do not exist");
			}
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
		// The old message of the explain-config type is deleted before the new one is inserted,
		// with both statements keyed by that message type. So a repeated initialize replaces the
		// message instead of adding one more. The text is either "N" or "Y:schema:name", as built
		// by initialize.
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
			// The only host variable for the delete is the enum's integer code. The statement
			// numbers are fixed identifiers that the executor resolves.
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
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize static sql executor.");
			}
			// Each failure kind gets its own message code and is recorded by trace output only.
			// initialize logs its own failures at log level as well.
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
			// finally releases the executor both on success and on each of the wrapped failures
			// above.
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

		// Data sharing is inferred from the current member name. A null, empty or blank name
		// records DATA_SHARING_ENABLED "N", and any other value records the name and "Y".
		// isDataSharing, createCaptureTask, createMonitorTask, createSnapshotTask and the private
		// stopMonitor read this flag later.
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
			// A blank answer rewrites only the flag, so a MEMBER_NAME stored by an earlier run on
			// this alias stays in the map.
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
			// A DataAccessException from the member lookup is caught first and wrapped once with
			// the member-name message code. Otherwise it would reach the generic handler below.
			DataAccessException dae1 = new DataAccessException(dae, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae1, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get member name.");
			}
			throw dae1;
		} catch (Exception e) {
			// Any other exception, runtime ones included, also becomes DataAccessException. So
			// initialize sees only that one type from this step.
			DataAccessException dae = new DataAccessException(e, new OSCMessage("14010116"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to get member name.");
			}
			throw dae;
		} finally {
			// The exit trace is in finally, so it is written on the failure paths as well.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"succeeds to retrieve the member information.");
			}
		}
	}


	private static boolean checkSPExist(Connection connection, String schema,
			String spname) throws DataAccessException {
		// The catalog query takes a schema and four procedure names, as checkAdminScheduler shows
		// by passing four different ones. Repeating the single name in all four slots asks about
		// that one procedure, and the first returned row is enough to answer true.
		String methodName = "checkSPExist(Connection con,String qualifier, String spname)";

		StaticSQLExecutor ssExe = null;
		boolean spExist = false;
		try {
			ssExe = WCCConst.newStaticSQLExecutor(
					connection);

			ParaType[] pts = { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
			Object[] pvs = { schema, spname, spname, spname, spname };
			// statement 1102 looks up stored procedures by schema and name
			ResultSet rs = ssExe.executeQuery(
					1102, pts, pvs);

			while (rs.next()) {
				spExist = true;
				break;// one record is enough
			}
			rs.close();
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								cfe,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								ose,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								sqle,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure  because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
				SQLExecutorFactory.releaseSQLExecutor(ssExe);
	}
		// spExist stays false only when the lookup returns no rows. Every failure leaves through
		// an exception instead, so false always means the procedure was not found.
		return spExist;
	}

	/**
	 * Checks whether the admin scheduler and WCC stored procedure are enabled.
	 * 
	 * @param connection
	 *            , the database connection
	 * @return whether the WCC stored procedures are enabled
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	private static boolean checkAdminScheduler(Connection connection)
			throws DataAccessException {
		// One catalog probe decides two cached flags. WCC_SP_ENABLED is "Y" when OPT_EXECUTE_TASK
		// exists and either the V8 mode test holds or OPT_RUNSQL exists. ADMIN_SCHEDULER_ENABLED
		// also needs the chosen scheduler procedure and ADMIN_TASK_REMOVE. Only the WCC procedure
		// flag is returned, so initialize accepts a setup in which the scheduler procedures are
		// missing.
		String methodName = "checkAdminScheduler()";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.entryLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"starts to check whether admin scheduler and wcc stored procedure exists");
		}
		/** the admin scheduler is enabled or disabled */
		boolean instanceAdminEnabled = false;
		/** the WCC stored procedure is enabled or disabled */
		boolean instanceSpEnabled = false;
		/** whether the ADMT is old version or enhanced version */
		boolean adtmOld = true;
		/** the storedprocedure executor */
		StaticSQLExecutor ssExe = null;
		/** the stored procedure names */
		List<String> spList = new ArrayList<String>();
		/** check whether it is db2 v8 */
		boolean dbisV8 = WCCConst.isRealDB2V8(connection);
		// dbisV8CMorNFM is true only when isRealDB2V8 reports V8 and the db mode is at most 4. On
		// any other version it is false, so those systems also need OPT_RUNSQL.
		boolean dbisV8CMorNFM = false;
		try {
			dbisV8CMorNFM = dbisV8
					&& (ConnectionFactory.getDbMode(connection) <= 4);

			ssExe = WCCConst.newStaticSQLExecutor(connection);
			/** check whether old ADMT or enhance ADMT is enabled */
			ParaType[] pts = { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
			// The first probe asks only for ADMIN_TASK_ADD. Finding it marks the ADMT as the newer
			// kind, and not finding it leaves adtmOld true.
			Object[] pvs = { "SYSPROC", StoredProcedureType.ADMIN_TASK_ADD.toString(),StoredProcedureType.ADMIN_TASK_ADD.toString(),
					StoredProcedureType.ADMIN_TASK_ADD.toString(),StoredProcedureType.ADMIN_TASK_ADD.toString()};
			ResultSet rs = ssExe.executeQuery(1102, pts, pvs);
			while (rs.next()) {
				adtmOld = false;
				break;// one record is enough
			}
			rs.close();
			String adminTaskShedulerSPName = null;
			// The scheduler procedure to look for depends on both results. The newer ADMT uses
			// ADMIN_TASK_ADD. The older ADMT uses ADMIN_TASK_SCHEDULE, except on V8 with db mode
			// at most 4, which also uses ADMIN_TASK_ADD. This is the same condition dbisV8CMorNFM
			// holds, evaluated again.
			if (adtmOld) {
				adminTaskShedulerSPName = StoredProcedureType.ADMIN_TASK_SCHEDULE.toString();
				if (dbisV8
						&& (ConnectionFactory.getDbMode(connection) <= 4)) {
					adminTaskShedulerSPName = StoredProcedureType.ADMIN_TASK_ADD.toString();
				}
			} else {
				adminTaskShedulerSPName = StoredProcedureType.ADMIN_TASK_ADD.toString();
			}

			/** check which of the scheduler and WCC stored procedures exist */
			Object[] pvs2 = { "SYSPROC", StoredProcedureType.OPT_EXECUTE_TASK.toString(),adminTaskShedulerSPName,
					StoredProcedureType.ADMIN_TASK_REMOVE.toString(),StoredProcedureType.OPT_RUNSQL.toString()};
			// The second probe asks for four names at once and gathers every NAME returned,
			// trimmed, into spList. The decisions below are membership tests on that list.
			// Example: a list holding OPT_EXECUTE_TASK and OPT_RUNSQL but no scheduler procedures
			// gives scheduler "N" and WCC procedure "Y".
			ResultSet rs2 = ssExe.executeQuery(1102, pts, pvs2);
			while (rs2.next()) {
				spList.add(rs2.getString("NAME").trim());
			}
			rs2.close();
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, spList.toString());
			// The scheduler path needs both the chosen add-or-schedule procedure and
			// ADMIN_TASK_REMOVE before the scheduler counts as enabled.
			if (spList.contains(adminTaskShedulerSPName)
						&& spList.contains(StoredProcedureType.ADMIN_TASK_REMOVE.toString())) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst
							.infoLogTrace(
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "The admin scheduler is enabled");
				if (spList.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString())) {
					// On V8 with db mode at most 4, OPT_RUNSQL is not required. Everywhere else it
					// must also be in the list, or both flags stay false.
					if (dbisV8CMorNFM) {
						instanceAdminEnabled = true;
						instanceSpEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst
							.infoLogTrace(
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "WCC stored procedures are enabled");
					} else { 
						if (spList.contains(StoredProcedureType.OPT_RUNSQL.toString())) {
						instanceAdminEnabled = true;
						instanceSpEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst
									.infoLogTrace(
											"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
											methodName, "WCC stored procedures are enabled");
						}
					}
				} else {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst
								.infoLogTrace(
										"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
										methodName,
										"WCC stored procedures are not enabled");
				}
			} else {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst
							.infoLogTrace(
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName,
									"The admin scheduler is not enabled");
				// Without the scheduler, the WCC procedures can still be enabled by the same rule,
				// but ADMIN_SCHEDULER_ENABLED is always "N" on this path.
				instanceAdminEnabled = false;
				if (spList.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString())) {
					if (dbisV8CMorNFM) {
						instanceSpEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst
							.infoLogTrace(
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "WCC stored procedures are enabled");
					} else {  
						if (spList.contains(StoredProcedureType.OPT_RUNSQL.toString())){
						instanceSpEnabled = true;
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst
									.infoLogTrace(
											"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
											methodName, "WCC stored procedures are enabled");
						}
					}
				} else {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst
								.infoLogTrace(
										"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
										methodName,
										"WCC stored procedures are not enabled");
				}

			}

			String connAlias = WCCConst.getDBAlias(connection);
			HashMap<String, String> dbConnectionMetaData = (HashMap) WCCConst.connectionProperties.get(connAlias);
			if (dbConnectionMetaData == null) {
				dbConnectionMetaData = new HashMap<String, String>();
				WCCConst.connectionProperties.put(connAlias,
						dbConnectionMetaData);
			}
			// The three flags are written only after both probes succeed. A failure leaves through
			// the catches below, so the "N" and "OLD" defaults that initialize set just before the
			// call stay in place.
			dbConnectionMetaData.put("ADMT_VERSION", adtmOld ? "OLD" : "NEW");
			dbConnectionMetaData.put("ADMIN_SCHEDULER_ENABLED",
					instanceAdminEnabled ? "Y" : "N");
			dbConnectionMetaData.put("WCC_SP_ENABLED", instanceSpEnabled ? "Y"
					: "N");

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								cfe,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								ose,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								sqle,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure  because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
				SQLExecutorFactory.releaseSQLExecutor(ssExe);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.exitLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							new StringBuilder(
									"succeeds to check whether admin scheduler and wcc stored procedure exists: admin scheduler ")
									.append(instanceAdminEnabled).append(
											" stored procedure ").append(
											instanceSpEnabled).toString());
		}

		// Only the WCC procedure flag is returned. Callers read the scheduler flag back through
		// isAdminSchedulerEnabled.
		return instanceSpEnabled;
	}

	/**
	 * Checks whether the explain stored procedure exists in the RDBMS.
	 * 
	 * @param connection
	 *            , the db connection
	 * @return whether the explain procedure exists.
	 * @throws DataAccessException
	 */
	private static boolean checkExplainSP(Connection connection, String epspName, String epspSchema)
			throws DataAccessException {
		// Looks up one explicitly named procedure in the given schema with the same catalog query
		// as checkSPExist. Null or blank names are refused locally, without a query.
		String methodName ="checkExplainSP(Connection con,String epspName,String epspSchema)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.entryLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							new StringBuilder(
									"starts to check whether the specified explain stored procedure")
									.append(epspSchema).append(".")
									.append(epspName).append(" exist").toString());
		}
		/** the explain procedure exisits or not */
		boolean instanceExisits = false;
		// This early return comes after the entry trace and before any executor is made, so no
		// exit trace is written for it.
		if (epspName == null || epspSchema == null
				|| epspName.trim().equals("") || epspSchema.trim().equals("")) {
			return false;
		}

		StaticSQLExecutor ssExe = null;
		try {
			ssExe = WCCConst.newStaticSQLExecutor(connection);
			ParaType[] pts = { ParaType.VARCHAR, ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
			Object[] pvs = { epspSchema, epspName,epspName,epspName,epspName};
			ResultSet rs = ssExe.executeQuery(1102, pts, pvs);
			while (rs.next()) {
				// A found row returns true straight from inside the try. The finally block still
				// releases the executor, but the exit trace below is skipped on this path.
				return true;// found one.
			}
			rs.close();

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								cfe,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								ose,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								sqle,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure  because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
				SQLExecutorFactory.releaseSQLExecutor(ssExe);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.exitLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							new StringBuilder(
									"succeeds to check whether the specified explain stored procedure ")
									.append(epspSchema).append(".").append(
											epspName).append(" exist:").append(
											instanceExisits).toString());
		}
		// This line is reached only when the lookup returned no rows, so the method answers false
		// here.
		return instanceExisits;
	}

	/**
	 * Checks whether DSNWZP and DSNACCMD or ADMIN_COMMAND_DB2 exist in the RDBMS.
	 * 
	 * @param connection
	 *            , the db connection
	 * @return whether the required stored procedures exist.
	 * @throws DataAccessException
	 */
	@SuppressWarnings("unchecked")
	private static boolean checkRequiredStoredProcedures(Connection connection)
			throws DataAccessException {
		// Caches DSNWZP_ENABLED, and when DSNWZP exists also DSNACCMD_ENABLED and
		// ADMIN_COMMAND_DB2_ENABLED. It returns true only for DSNWZP plus at least one of the two
		// command procedures. Example: a catalog with DSNWZP and ADMIN_COMMAND_DB2 gives true,
		// with DSNACCMD_ENABLED "N" and ADMIN_COMMAND_DB2_ENABLED "Y".
		String methodName = "checkRequiredStoredProcedures(Connection con)";
		boolean dsnwzpDsnaccmd = false;
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "starts to check whether DSNWZP and DSNACCMD exist");
		}		
		StaticSQLExecutor ssExe = null;
		ParaType[] pts2 = { ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
		// only three names are looked up, the last parameter stays null
		Object[] pvs2 = { "SYSPROC", StoredProcedureType.DSNWZP.toString(),StoredProcedureType.DSNACCMD.toString(),
			StoredProcedureType.ADMIN_COMMAND_DB2.toString(), null};
		/** the stored procedure names */
		List<String> spList = new ArrayList<String>();
		try {
			ssExe = WCCConst.newStaticSQLExecutor(connection);
			ResultSet rs = ssExe.executeQuery(1102, pts2, pvs2);
			
			while (rs.next()) {
				// NAME values are trimmed before they go into the list, so trailing blanks in the
				// column do not spoil the contains tests below.
				spList.add(rs.getString("NAME").trim());
			}
			
			rs.close();
			/** save the SP info */
			String connAlias = WCCConst.getDBAlias(connection);
			HashMap<String, String> dbConnectionMetaData = (HashMap) WCCConst.connectionProperties.get(connAlias);
			if (dbConnectionMetaData == null) {
				dbConnectionMetaData = new HashMap<String, String>();
				WCCConst.connectionProperties.put(connAlias,dbConnectionMetaData);
			}
			if (spList.contains(StoredProcedureType.DSNWZP.toString()))
			{
				
				dbConnectionMetaData.put("DSNWZP_ENABLED", "Y");
				// When DSNWZP exists but neither command procedure does, the two command flags are
				// not written at all, so values from an earlier check on this alias remain.
				if (spList.contains(StoredProcedureType.DSNACCMD.toString())
						|| spList.contains(StoredProcedureType.ADMIN_COMMAND_DB2.toString()))
				{
					dsnwzpDsnaccmd = true;
					if(spList.contains(StoredProcedureType.DSNACCMD.toString()))
					{
						dbConnectionMetaData.put("DSNACCMD_ENABLED", "Y");
					}
					else
					{
						dbConnectionMetaData.put("DSNACCMD_ENABLED", "N");
					}
					
					if(spList.contains(StoredProcedureType.ADMIN_COMMAND_DB2.toString()))
					{
						dbConnectionMetaData.put("ADMIN_COMMAND_DB2_ENABLED", "Y");
					}
					else
					{
						dbConnectionMetaData.put("ADMIN_COMMAND_DB2_ENABLED", "N");
					}
				}
			}
			else
			{
				dbConnectionMetaData.put("DSNWZP_ENABLED", "N");//If DSNWZP is unavailable, even if DSNACCMD or ADMIN_COMMAND_DB2 exists treat it as uninstalled
			}			

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								cfe,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								ose,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst
						.exceptionTraceOnly(
								sqle,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName,
								"fail to check stored procedure  because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
				SQLExecutorFactory.releaseSQLExecutor(ssExe);
		}		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							new StringBuilder("succeeds to check whether DSNWZP and DSNACCMD exist ")
									.append(dsnwzpDsnaccmd).toString());
		}
		
		// The flags are cached even when this returns false. initialize then throws and leaves
		// them in the map.
		return dsnwzpDsnaccmd;
	}

	/**
	 * To retrieve the list of members that belong to a name group attachment.
	 * 
	 * @param con
	 * @return the list of members
	 * @throws DataAccessException
	 */
	public static List checkSubsystemName(Connection con)
			throws DataAccessException {
		// Member names are parsed from the output of the -DISPLAY GROUP command, but only when the
		// current member name is null or blank. When a member name is known, the list comes back
		// empty and no command is run.
		String methodName = "checkSubsystemName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst
					.entryLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"starts to retrieve the subsystem and group information.");

		List members = new ArrayList();
		String message = null;
		String member = null;
		DB2CommandExecutor executor = new DB2CommandExecutor();

		try {
			member = WCCConst.getCurrentMember(con);
			if (member == null || member.trim().length() == 0) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "this is not a data sharing environment");
				}
				// The command runs on the given connection through DB2CommandExecutor, and its
				// output is read back as a list of text lines.
				executor.execute(con, "-DISPLAY GROUP");
				List messages = executor.getMessages();
				Iterator messageIterator = messages.iterator();
				// Parsing is positional. A line starting with "MEMBER" counts as a header: the two
				// lines after it are consumed and the second of them is parsed. A line starting
				// with "----" ends the scan, and any other line is parsed directly. Lines consumed
				// after a header are never tested against the "----" check.
				while (messageIterator.hasNext()) {
					message = (String)messageIterator.next();
					// skip the member table header lines
					if (message.startsWith("MEMBER")) {
						message = (String)messageIterator.next();
						message = (String)messageIterator.next();
					} else if (message.startsWith("----"))
						break;
					// the member name sits at a fixed column of the output line
					member = message.substring(13, 17);
					// substring(13, 17) takes the four characters at positions 13 to 16. A line
					// shorter than 17 characters, or a header with fewer than two lines after it,
					// throws a runtime exception, and the generic catch below turns it into
					// DataAccessException.
					members.add(member);
				}
			}
		} catch (DB2CommandExecutionException dcee) {
			// All three catches rethrow DataAccessException with the same message code. A failed
			// command and a parse error can be told apart only by the wrapped cause.
			DataAccessException dae = new DataAccessException(dcee,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae;
		} catch (DataAccessException dae) {
			DataAccessException dae1 = new DataAccessException(dae,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae1,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae1;
		} catch (Exception e) {
			DataAccessException dae = new DataAccessException(e,
					new OSCMessage("14010108"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to display group.");
			throw dae;
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst
					.exitLogTrace(
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"succeeds to retrieve the subsystem and group information.");
		// The list holds the four-character names in output order, and duplicates are not removed.
		return members;
	}

	/**
	 * Lists all defined workloads for a specific user.
	 * 
	 * @param con
	 *            database connection provided by the callers.
	 * @return a collection of workloads, sub-type of a general collection.
	 * @throws InSufficientPrivilegeException
	 *             No unprivileged user has WCC access.
	 * @throws DataAccessException
	 *             WCC provides data through this exception if any problem is
	 *             encountered during inspecting the input Connection object or
	 *             performing actual SQL operations.
	 */
	public static WorkloadCollection listWorkloads(Connection con)
			throws DataAccessException, InSufficientPrivilegeException {
		// Sysadm users see every workload from one query. Other authorized users get the workloads
		// listed for their own name, then those listed for PUBLIC, with duplicates dropped by
		// WLID. Example: user rows with WLIDs 3 and 7 and PUBLIC rows with 7 and 9 give workloads
		// 3, 7 and 9 in that order.
		String methodName = "listWorkloads(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list workloads.");
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm() && !currentUser.isAuthorized()) {
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"the current user does not have "
								+ "the privilege to access wcc.");
			}
			throw ispe;
		}
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		StaticSQLExecutor executor = null;

		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			if (currentUser.isSysadm()) {
				ResultSet rs = executor.executeQuery(
						1054, null, null);
				while (rs.next()) {
					WorkloadImpl workload = WorkloadGenerator
							.generate(con, rs.getInt("WLID"), rs
									.getString("NAME"), rs
									.getString("DESCRIPTION"), rs
									.getString("OWNER"), rs.getInt("STATUS"),
									rs.getInt("ANALYZE_COUNT"),
									ExplainStatusType.getType(rs
											.getInt("EXPLAIN_STATUS")));
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				rs.close();
			} else if (currentUser.isAuthorized()) {
				ParaType[] hvType = { ParaType.VARCHAR };
				Object[] hvData = { currentUser.getName() };
				ResultSet rs = executor.executeQuery(
						1055,
						hvType, hvData);
				// Records the WLIDs from the user query so the PUBLIC pass can skip workloads that
				// were already added.
				ArrayList wlidsFromRS = new ArrayList();
				while (rs.next()) {
					int wlid = rs.getInt("WLID");
					wlidsFromRS.add(Integer.valueOf(wlid));
					WorkloadImpl workload = WorkloadGenerator
							.generate(con, wlid, rs.getString("NAME"), rs
									.getString("DESCRIPTION"), rs
									.getString("OWNER"), rs.getInt("STATUS"),
									rs.getInt("ANALYZE_COUNT"),
									ExplainStatusType.getType(rs
											.getInt("EXPLAIN_STATUS")));
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				rs.close();

				ParaType[] hvType1 = { ParaType.VARCHAR };
				Object[] hvData1 = { "PUBLIC" };
				// The same statement runs again on the same executor with the literal owner
				// "PUBLIC", after the first result set has been closed.
				rs = executor.executeQuery(
						1055,
						hvType1, hvData1);
				while (rs.next()) {
					int wlid = rs.getInt("WLID");
					if (!wlidsFromRS.contains(Integer.valueOf(wlid))) {
						WorkloadImpl workload = WorkloadGenerator
								.generate(con, wlid, rs.getString("NAME"), rs
										.getString("DESCRIPTION"), rs
										.getString("OWNER"), rs
										.getInt("STATUS"), rs
										.getInt("ANALYZE_COUNT"),
										ExplainStatusType.getType(rs
												.getInt("EXPLAIN_STATUS")));
						((WorkloadCollectionImpl)workloads).add(workload);
					}
				}
				rs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"fail to retrieve sqls because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list workloads.");
		// The collection may be empty, and no exception marks that case.
		return workloads;
	}

	/**
	 * Defines a new workload.
	 * 
	 * @param con
	 *            database connection provided by the callers.
	 * @param workloadName
	 *            name of the workload to be created.
	 * @param workloadDesc
	 *            description of the workload to be created.
	 * @param filters
	 *            list of filters to be attached to the workload to be created.
	 * @throws DuplicateNameException
	 *             Creating a workload with a name that already exists is not
	 *             allowed.
	 * @throws InSufficientPrivilegeException
	 *             No unprivileged user has WCC access.
	 * @throws DataAccessException
	 *             WCC provides data through this exception if any problem is
	 *             encountered during inspecting the input Connection object or
	 *             performing actual SQL operations.
	 */
	public static Workload defineWorkload(Connection con, String workloadName,
			String workloadDesc, List filters) throws DataAccessException,
			DuplicateNameException, InSufficientPrivilegeException {
		// Creates the workload and its creation event in one transaction on the caller's
		// connection. Auto-commit is switched off, generation and the event are committed
		// together, and auto-commit is always switched back on in finally. Sysadm users are first
		// added to the WCC user list, and a failure there is only traced and does not stop the
		// definition.
		String methodName = "defineWorkload(Connection con, String workloadName, String workloadDesc, List filters)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to define workload " + workloadName);
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		if (!currentUser.isSysadm() && !currentUser.isAuthorized()) {
			String[] token = { currentUser.getName() };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage("14010504", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"the current user does not have "
								+ "the privilege to access wcc.");
			}
			throw ispe;
		}
		if (currentUser.isSysadm()) {
			try {
				SecurityManager.registerUser(con, currentUser.getName());
			} catch (DSOEException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to add user to " + "WCC user list");
			}
		}

		Workload workload = null;
		try {
			// The timestamps come from the database, not the local clock, and bracket the
			// generation call. startTime is read while auto-commit is still on.
			Timestamp startTime = WCCConst.getCurrentTimestamp(con);
			con.setAutoCommit(false);
			workload = WorkloadGenerator.generate(con, workloadName,
					workloadDesc, filters);
			Timestamp endTime = WCCConst.getCurrentTimestamp(con);
			workload.addEvent(startTime, endTime,
					EventType.CREATE, "Create workload " + workloadName,
					EventStatusType.FINISHED);
			if (!con.getAutoCommit()) {
				con.commit();
			}

		} catch (DataAccessException dae) {
			try {
				// A failed definition is rolled back so that a half-created workload, for example
				// one whose event insert failed, is not kept. A failing rollback is logged, and
				// the original exception is still thrown.
				if (!con.getAutoCommit())
					con.rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to rollback during define workload "
									+ workloadName);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw dae;
		} catch (DuplicateNameException dne) {
			try {
				if (!con.getAutoCommit())
					con.rollback();
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to rollback during define workload "
									+ workloadName);
			}
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(dne, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw dne;
		} catch (SQLException sqle) {
			// A plain SQLException, from the auto-commit calls or the commit, is wrapped as
			// DataAccessException without a rollback call in this branch. The finally block below
			// runs next.
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to define workload " + workloadName);
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		} finally {
			try {
				// finally commits anything still pending while auto-commit is off, then turns
				// auto-commit back on. So the connection goes back to the caller in auto-commit
				// mode whatever happened above. Failures here are only logged.
				if (!con.getAutoCommit())
					con.commit();
				con.setAutoCommit(true);
			} catch (SQLException sqle) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst
							.exceptionLogTrace(
									sqle,
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName,
									"fail to reset auto commit after define workload "
											+ workloadName);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to define workload " + workloadName);
		return workload;
	}

	/**
	 * Checkes if the monitoring source conflicts any existing monitoring
	 * sources.
	 * 
	 * @param profiles
	 *            existing profiles within the parent workload.
	 * @param filter
	 *            input filter for the new monitoring source.
	 * @throws DuplicateNameException
	 *             Reported when a defining a new monitoring source with the
	 *             filter that matches with that for any existing monitoring
	 *             source in the parent workload is not allowed.
	 */
	public static void checkMonitorConflict(List profiles, Filter filter)
			throws DuplicateNameException {
		String methodName = "checkMonitorConflict(Connection con, List profiles,Filter filter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to check monitor conflict for filter "
							+ filter.getName());

		Iterator profileIterator = null;
		Profile profile = null;
		Map scope = new HashMap();
		Map attributes = new HashMap();
		Map conditionMap = ((WCCFilterImpl)filter).getConditionMap();
		Set conditions = conditionMap.keySet();
		Iterator conditionIterator = conditions.iterator();
		String conditionKey = null;
		// split the filter conditions into profile scope keys and attributes
		while (conditionIterator.hasNext()) {
			conditionKey = (String)conditionIterator.next();
			if (WCCConst.isTraceEnabled())
				WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"key: " + conditionKey + "  values: "
								+ conditionMap.get(conditionKey));
			// Six keys make up the scope: AUTHID, IP_ADDRESS, PLAN, COLLECTION, PACKAGE and
			// GROUP_MEMBER. Every other key, such as MONITOR_TYPE, STMT or TOTAL, is treated as a
			// monitor attribute.
			if (!conditionKey.equals("AUTHID")
					&& !conditionKey.equals("IP_ADDRESS")
					&& !conditionKey.equals("PLAN")
					&& !conditionKey.equals("COLLECTION")
					&& !conditionKey.equals("PACKAGE")
					&& !conditionKey.equals("GROUP_MEMBER")) {
				attributes.put(conditionKey, conditionMap.get(conditionKey));
			} else {
				scope.put(conditionKey, conditionMap.get(conditionKey));
			}
		}

		profileIterator = profiles.iterator();
		Set attributeSet = null;
		Iterator attributeIterator = null;
		String attributeName = null;
		ProfileAttribute profileAttribute = null;
		while (profileIterator.hasNext()) {
			profile = (Profile)profileIterator.next();
			// Each profile is compared with the scope map through Profile.equals. Profiles with a
			// different scope are never checked for attribute clashes.
			if (profile.equals(scope)) {
				attributeSet = attributes.keySet();
				attributeIterator = attributeSet.iterator();
				while (attributeIterator.hasNext()) {
					attributeName = (String)attributeIterator.next();
					// For MONITOR_TYPE, the stored string is parsed as an integer, mapped to a
					// MonitorType, and that type's name is used as the attribute key. The second
					// argument says whether the monitor type is "1". Example: the value "1" looks
					// up the name of MonitorType.getType(1), with true.
					if (attributeName.equals("MONITOR_TYPE")) {
						profileAttribute = profile
								.getAttribute(
										MonitorType.getType(
												Integer.valueOf((String)attributes
														.get("MONITOR_TYPE")))
												.toString(),
										attributes.get("MONITOR_TYPE").equals(
												"1"));
					} else if (attributeName.equals("STMT")
							|| attributeName.equals("TOTAL")) {
						// STMT and TOTAL read MONITOR_TYPE from the attributes as well, so a
						// filter carrying either of them must also carry MONITOR_TYPE, or this
						// fails with a NullPointerException.
						profileAttribute = profile.getAttribute(attributeName,
								attributes.get("MONITOR_TYPE").equals("1"));
						// An existing attribute with the same granularity is not treated as a
						// clash: the lookup result is cleared, so setting a limit to its current
						// value is accepted. Example: a new STMT value "5" against an existing
						// attribute with granularity 5 passes.
						if ((profileAttribute != null)
								&& attributes.get(attributeName).equals(
										String.valueOf(profileAttribute
												.getGranularity()))) {
							profileAttribute = null;
							if (WCCConst.isLogEnabled()
									|| WCCConst.isTraceEnabled()) {
								WCCConst
										.infoLogTrace(
												"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
												methodName,
												"the defined pushed-out limit "
														+ "is the same as the old one.");
							}
						}
					}
					if (profileAttribute != null) {
						// The error names the clashing attribute, the source that owns it and that
						// source's workload.
						String[] token = { attributeName,
								profileAttribute.getSource().getName(),
								profileAttribute.getSource().getWorkload()
										.getName() };
						DuplicateNameException dne = new DuplicateNameException(
								null, new OSCMessage("14011008", token));
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(dne,
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
									"fail to create monitor source");
						throw dne;
					}
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to check monitor conflict for filter "
							+ filter.getName());
	}

    /**
     * Starts a capture of the given source of the workload in a background thread.
     *
     * @return the status of the running capture
     */
    public static OperationStatus captureWorkloadOnce(Connection con, String workloadName,
            String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)
            throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException,
            FilterCreateFailException, InSufficientPrivilegeException {
        // Runs one capture of a named source in a new thread and returns at once. The returned
        // status starts as RUNNING and is the same object handed to CaptureSourceThread. The
        // workload load, the privilege check and the source lookup all run on the calling thread,
        // so their errors are thrown here. Errors inside the thread cannot reach this caller as
        // exceptions.
        String methodName =
                "captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to capture source " + sourceName + " in workload " + workloadName);

        OperationStatusImpl os = new OperationStatusImpl(EventStatusType.RUNNING);
        // Loading the workload can fail with the declared data, not-found or filter exceptions
        // before the privilege check is reached.
        WorkloadImpl workload = WorkloadGenerator.generate(con, workloadName, true);
        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010512", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl src = (SourceImpl) workload.getSource(sourceName);
        if (src != null) {
            CaptureSourceThread capture =
                    new CaptureSourceThread(src, os, consolidateAccessPlan, keepOldStmt);
            Thread captureThread = new Thread(capture);
            // The thread is started and not kept, so nothing here joins it or interrupts it.
            captureThread.start();
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "succeeds to capture source " + sourceName + " in workload "
                                + workloadName);
            return os;
        } else {
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName
                                + " cannot be found in the workload " + workloadName + ".");
            }
            throw rnfe;
        }
    }

    public static Task createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime,
            TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan) throws DataAccessException,
            ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {

        // Schedules a consolidation task for one source. Only CONSOLIDATE_LITERAL_VALUE requires
        // DB2OSCA membership, and both handled types also need update privilege on the workload. A
        // transform type other than CONSOLIDATE_LITERAL_VALUE or NONE passes every check and
        // returns null.
        String methodName =
                "createTransformTask"
                        + "(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to " + transformType.toString() + " workload: " + workloadName + " source: "
                            + sourceName);

        // check the privilege to consolidate literal values
        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        // A literal-consolidation request from a user outside DB2OSCA is refused before the
        // workload is loaded.
        if(!currentUser.isInDB2OSCA() && TransformType.CONSOLIDATE_LITERAL_VALUE == transformType) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to consolidate literal values in workload "
                                + workloadName);
            }
            throw ispe;           
        }
        WorkloadImpl workload = null;
        try{
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            // A filter that cannot be built is reported as a missing resource. This method does
            // not catch IllegalArgumentException, unlike the capture and explain variants.
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010512", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0] + " does not have the privilege to transform workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl source = (SourceImpl) workload.getSource(sourceName);
        if (source == null) {
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName + " cannot be found in the workload "
                                + workloadName + ".");
            }
            throw rnfe;
        }
        TaskImpl task=null;
        // The two generate calls differ only in the task type and in the boolean after
        // consolidateAccessPlan, which is true for literal consolidation. Both pass interval 0, no
        // end or consolidation time, and no data sharing members.
        if(transformType == TransformType.CONSOLIDATE_LITERAL_VALUE)
            task = TaskGenerator.generate(con, source, startTime, null, 0, null,
                    TaskType.CONSOLIDATE_LITERALS, null, false, consolidateAccessPlan,true, false,false,
                    0, false,null);
        else if(transformType == TransformType.NONE)
            task = TaskGenerator.generate(con, source, startTime, null, 0, null,
                    TaskType.CONSOLIDATE_ACCESSPLAN, null, false, consolidateAccessPlan, false, false,false,
                    0,false,null);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to " + transformType.toString() + " workload: " + workloadName + " source: "
                            + sourceName);

        return task;

    }

    public static Task createCaptureTask(Connection con, String workloadName, String sourceName,
            Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, int interval,
            CaptureType captureType, boolean consolidateRuntimeInfo, 
            boolean startTraceBeforeCapture, boolean stopTraceAfterCapture, 
            int warmUpTime,
            ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, 
            boolean consolidateLiteralValue,List dataSharingMembers)
            throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException {

        // Creates a scheduled capture task for one source after three gates: DB2OSCA membership,
        // update privilege on the workload, and, when data sharing members are given, a cached
        // DATA_SHARING_ENABLED of "Y" for the connection's alias. A null member list is replaced
        // by an empty one, so the generated task always gets a list.
        String methodName = "createCaptureTask()";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to create a capture task for source: " + sourceName);

        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        if(!currentUser.isInDB2OSCA()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;           
        }

        WorkloadImpl workload = null;
        try{
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(IllegalArgumentException iae){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to capture workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
        SourceImpl source = (SourceImpl) workload.getSource(sourceName);
        if (source == null) {
            String[] token = { sourceName, workloadName };
            ResourceNotFoundException rnfe =
                    new ResourceNotFoundException(null, new OSCMessage(
                            "14010301", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "source " + sourceName + " cannot be found in the workload "
                                + workloadName + ".");
            }
            throw rnfe;
        }

        // data sharing members may only be given when the connected database is data sharing enabled
        if(dataSharingMembers == null )
            dataSharingMembers = new ArrayList();
        else if( !dataSharingMembers.isEmpty() ){
            Connection dbCon = con;
            String alias = WCCConst.getDBAlias(dbCon);

            // The data sharing check needs cached properties. If initialize never ran for this
            // alias, the map is absent and the members are accepted without any check.
            if(WCCConst.connectionProperties.get(alias) != null)
            {
                HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
                if( conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y")){
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                                "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    
                    IllegalTaskScheduleException itse =
                            new IllegalTaskScheduleException(null, new OSCMessage(
                                    "14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                        WCCConst.exceptionLogTrace(itse, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                                methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    }
                    throw itse;
                }
            }
        }
        
         
        // The generator's argument order differs from this method's parameters.
        // startTraceBeforeCapture, warmUpTime and stopTraceAfterCapture come near the end, just
        // before the member list.
        Task captureTask = TaskGenerator.generate(con, source, startTime, endTime, interval,
                consolidationTime, TaskType.CAPTURE, captureType, consolidateRuntimeInfo,
                consolidateAccessPlan, consolidateLiteralValue, keepOldStmt, startTraceBeforeCapture, warmUpTime,stopTraceAfterCapture,dataSharingMembers);
        captureTask.setDataSharingMembers(dataSharingMembers);

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to create a capture task for source: " + sourceName);

        return captureTask;

    }

    public static Task createExplainTask(Connection con, String workloadName, ExplainType explainType,
            Timestamp explainThreshold, Timestamp startTime,
            ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters)
            throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {
        // Builds a workload-level explain task. DB2OSCA membership and update privilege are both
        // required. The explain threshold goes into the consolidation-time slot of the generator,
        // and the caller's explain parameters are attached afterwards as task properties.
        String methodName =
                "createExplainTask(Connection con,String workloadName, ExplainType explainType, Timestamp timestamp,Timestamp startTime)";

        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "starts to  create an explain workload task for workload: "+workloadName);
        
        UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
        if(!currentUser.isInDB2OSCA()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010513", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            }
            throw ispe;           
        }
        
        WorkloadImpl workload = null;
        try{
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch(IllegalArgumentException iae){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch(FilterCreateFailException fcfe){
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        
        // check the action privilege
        if (!workload.checkUpdatePrivilege()) {
            String[] token = { SecurityManager.getCurrentUser(con).getName(), workloadName };
            InSufficientPrivilegeException ispe =
                    new InSufficientPrivilegeException(null, new OSCMessage(
                            "14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
                WCCConst.exceptionLogTrace(ispe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                        methodName, "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            }
            throw ispe;
        } // end of the privilege
       
        // The task has no source, no end time and an interval of 0. The explain type fills the
        // subtype slot that a capture task uses for its CaptureType.
        TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, explainThreshold, TaskType.EXPLAIN,
                explainType, false, consolidateAccessPlan, false, false,false,0, false,null);
        task.setProperties(explainParameters);

        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                    "succeeds to  create an explain workload task for workload: "+workloadName);

        return task;
    }

    /**
     * Static list returned by getWarnings. Every caller gets this same instance.
     */
    private static List warnings = new ArrayList();

    /**
     * create a WorkloadProcessor task
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     */
    public static Task createAnalyzeTask(Connection con, String workloadName, Timestamp startTime,
            WorkloadProcessor processor, Properties parameter) throws DataAccessException,
            ResourceNotFoundException, IllegalTaskScheduleException,
            InSufficientPrivilegeException {
        // Creates a workload-level analyze task. Unlike the capture and explain variants, it asks
        // only for access privilege, not update privilege or DB2OSCA membership. It records the
        // processor's class name and the parameters on the task.
        String methodName =
                "createAnalyzeTask(Connection con, String workloadName, Timestamp startTime, WorkloadProcessor processor, Properties parameter)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "starts to create an analyze task for workload: " + workloadName);
        WorkloadImpl workload = null;
        try {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if (!workload.checkAccessPrivilege()) {
            String[] token = {
                SecurityManager.getCurrentUser(con).getName(), workloadName};
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
                    new OSCMessage("14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "user " + token[0]
                                + " does not have the privilege to analyze workload "
                                + workloadName);
            throw ispe;
        }

        // The analyze subtype is chosen by substring of the processor's class name, with
        // statistics checked first. A name containing WorkloadIndexAdvisor gives INDEX_ADVISOR,
        // and a class matching neither substring gives QUERY_ADVISOR. So the initial
        // STATISTICS_ADVISOR value only stands when the statistics substring matches.
        AnalyzeType analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        if (processor.getClass().getName()
                .indexOf("WorkloadStatisticsAdvisor") != -1)
            analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        else if (processor.getClass().getName()
                .indexOf("WorkloadIndexAdvisor") != -1)
            analyzeType = AnalyzeType.INDEX_ADVISOR;
        else
            analyzeType = AnalyzeType.QUERY_ADVISOR;

        TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, null,
                TaskType.ANALYZE, analyzeType, false, null, false, false, false, 0, false, null);
        // The processor object itself is not stored. Only its fully qualified class name and the
        // parameters go onto the task.
        task.setAnalyzeProperties(processor.getClass().getName(), parameter);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "succeeds to create a " + processor.getClass().getName()
                            + " analyze task for workload: " + workloadName);
        return task;
    }

    /**
     * creates Workload instance.
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     */
    public static Workload getWorkload(Connection con, String workloadName)
            throws DataAccessException, ResourceNotFoundException {
        // Loads one workload with no privilege check. The two filter-related failures become
        // ResourceNotFoundException with different message codes, while DataAccessException and
        // ResourceNotFoundException from the generator pass through unchanged.
        String methodName = "getWorkload(Connection con, String workloadName)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "starts to retrieve workload definition for workload: " + workloadName);
        Workload workload = null;
        try {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName,
                    "succeeds to retrieve workload definition for workload: " + workloadName);
        return workload;
    }

    /**
     * deletes a workload.
     * 
     * @throws DataAccessException
     * @throws ResourceNotFoundException
     * @throws ResourceNotAvailableException
     */
    public static void deleteWorkload(Connection con, String workloadName)
            throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException,
            InSufficientPrivilegeException {
        // Deletes a workload only after checking update privilege and that the workload is idle. A
        // workload that is analyzing, capturing, consolidating, explaining, in processing,
        // updating or locked is refused, with its status named in the message.
        String methodName = "deleteWorkload(Connection con, String workloadName)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to delete workload " + workloadName);
        WorkloadImpl workload = null;
        try {
            // This is the only workload load in this class that passes false to
            // WorkloadGenerator.generate.
            workload = WorkloadGenerator.generate(con, workloadName, false);
        } catch (IllegalArgumentException iae) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        } catch (FilterCreateFailException fcfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if (!workload.checkUpdatePrivilege()) {
            String[] token = {
                SecurityManager.getCurrentUser(con).getName(), workloadName};
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
                    new OSCMessage("14010501", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "user " + token[0]
                                + " does not have the privilege to explain workload "
                                + workloadName);
            throw ispe;
        }
        WorkloadStatusType status = workload.getStatus();
        if (status == WorkloadStatusType.ANALYZING || status == WorkloadStatusType.CAPTURING
                || status == WorkloadStatusType.CONSOLIDATING
                || status == WorkloadStatusType.EXPLAINING
                || status == WorkloadStatusType.IN_PROCESSING
                || status == WorkloadStatusType.UPDATING
                || status == WorkloadStatusType.LOCKED) {
            String[] token = {status.toString()};
            ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
                    new OSCMessage("14010202", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnae,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "the workload " + workloadName + " is being " + status.toString());
            throw rnae;
        }
        // The statements go first, through the workload object, and the workload row is removed
        // afterwards by the name-keyed statement. The two are separate calls, and this method does
        // no transaction handling around them.
        workload.deleteStatements();

        ParaType[] hvType = {
            ParaType.VARCHAR};
        Object[] hvData = {
            workloadName};
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            executor.executeUpdate(4088, hvType, hvData);
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize a static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to delete workload because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } finally {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to delete workload " + workloadName);
    }

    /**
     * gets the warnings.
     */
    public static List getWarnings() {
        // Returns the shared list itself, so a change made through one caller's reference is seen
        // by every caller.
        return warnings;
    }

    /**
     * Runs the workload's DGTT statements on the connection (through the z/OS control center),
     * so that its statements can be explained and analyzed there.
     */
    public static void applyDGTTDefinition(Workload workload, Connection con,
            com.ibm.datatools.dsoe.common.trace.IQTConsole console) {
        // Each delegating method below creates a new WorkloadControlCenterZOS and forwards its
        // arguments unchanged. The facade keeps no reference to the instance.
        new WorkloadControlCenterZOS().applyDGTTDefinition(workload, con, console);
    }

    /**
     * Drops the global temporary tables the workload's DGTT statements declared on the connection.
     */
    public static void dropDGTTDefinition(Workload workload, Connection con,
            com.ibm.datatools.dsoe.common.trace.IQTConsole console) {
        new WorkloadControlCenterZOS().dropDGTTDefinition(workload, con, console);
    }

    /**
     * Saves the statements of the given sources as a workload file (through the z/OS control
     * center) and gives the file's path, for importWorkload.
     */
    public static String saveAsWorkload(Connection con,
            List<com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef> sourceDefs, Properties workloadAttrs) {
        return new WorkloadControlCenterZOS().saveAsWorkload(con, sourceDefs, workloadAttrs);
    }

    /**
     * The statement count and the accumulated CPU and elapsed times of each workload, by its ID
     * (through the z/OS control center).
     */
    public static Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(Connection con) throws DataAccessException {
        return new WorkloadControlCenterZOS().getWorkloadCountRuntime(con);
    }

    /**
     * The names of the workloads (through the z/OS control center).
     */
    public static List<String> listWorkloadNames(Connection con) throws DataAccessException,
            InSufficientPrivilegeException {
        return new WorkloadControlCenterZOS().listWorkloadNames(con);
    }

    /**
     * The next batch ID of the z/OS workload tuning runs (an index advisor run of the invoke tab
     * takes it as its version), 0 when none is given.
     */
    public static int getNextBatchID(Connection con) throws DataAccessException {
        return new WorkloadControlCenterZOS().getNextBatchID(con);
    }

    /**
     * 
     * Unlock statement cache table.
     * 
     * @throws DataAccessException
     */
    public static void unlockStatementCacheTable(Connection con) throws DataAccessException {
        // Finds the task recorded against DSN_STATEMENT_CACHE_TABLE and, if there is one, runs the
        // update keyed by that task ID. With no row, or a TASKID of 0, nothing is changed and no
        // error is raised.
        String methodName = "unlockStatementCacheTable(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to  unlock statement cache table");
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            int taskId = 0;
            ParaType[] hvType = {
                ParaType.VARCHAR};
            Object[] hvData = {
                "DSN_STATEMENT_CACHE_TABLE"};
            ResultSet rs = executor.executeQuery(1157, hvType, hvData);
            // If the query returns several rows, each one overwrites taskId, so the last row's
            // TASKID is the one used.
            while (rs.next())
                taskId = rs.getInt("TASKID");
            rs.close();
            if (taskId != 0) {
                hvType = new ParaType[] {
                    ParaType.INTEGER};
                hvData = new Object[] {
                    new Integer(taskId)};
                executor.executeUpdate(4002, hvType, hvData);
            }
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to unlock statement cache table because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(sqle,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to unlock statement cache table because of JDBC error");
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            // The null check matters because executor is still null when newStaticSQLExecutor
            // throws.
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to  unlock statement cache table");
    }

    /**
     * 
     * Gets the capture task holding the lock of statement cache table.
     * 
     * @throws DataAccessException
     */
    public static Task getTaskLockStatementCacheTable(Connection con) throws DataAccessException {
        // Uses the same lookup as unlockStatementCacheTable, then loads that task through
        // getTasks. It returns null when no positive TASKID is found, or when getTasks drops the
        // row because its workload or source could not be loaded or its type is not one getTasks
        // builds.
        String methodName = "getTaskLockStatementCacheTable(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "starts to gets the capture task locking the statement cache table");
        Task captureTask = null;
        int taskId = 0;
        StaticSQLExecutor executor = null;
        try {
            executor = WCCConst.newStaticSQLExecutor(con);
            ParaType[] hvType = {
                ParaType.VARCHAR};
            Object[] hvData = {
                "DSN_STATEMENT_CACHE_TABLE"};
            ResultSet rs = executor.executeQuery(1157, hvType, hvData);
            while (rs.next())
                taskId = rs.getInt("TASKID");
            rs.close();
            // Only a positive ID counts here, while the unlock method acts on any nonzero one.
            if (taskId > 0) {
                List taskIds = new ArrayList();
                taskIds.add(new Integer(taskId));
                TaskCollection tasks = getTasks(con, taskIds);
                // The loop keeps the last task the collection yields. For a single ID that is the
                // only one.
                for (TaskIterator taskIterator = tasks.iterator(); taskIterator.hasNext();) {
                    captureTask = taskIterator.next();
                }
            }
        } catch (StaticSQLExecutorException ssee) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to initialize static sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        } catch (ConnectionFailException cfe) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(cfe,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "there is no database connection");
            throw new DataAccessException(cfe, new OSCMessage("14010101"));
        } catch (OSCSQLException ose) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to get the capture task locking the statement cache table because of JDBC error");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        } catch (SQLException sqle) {
            if (WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(sqle,
                        "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
                        "fail to get the capture task locking the statement cache table because of JDBC error");
            throw new DataAccessException(sqle, new OSCMessage("14010102"));
        } finally {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
                    methodName, "succeeds to gets the capture task locking the statement cache table");
        return captureTask;
    }

  /**
   * Get tasks by task IDs
   * 
   * @param con contains all information required to connect to the DB2 subsystem 
   * 
   * @param taskIds all task IDs need to be retrieved
   * 
   * @throws DataAccessException Fail to access the properties or metadata
   *  
   * @return TaskCollection
   */
  public static TaskCollection getTasks(Connection con, List taskIds) throws DataAccessException {
    // Loads tasks in batches of ten IDs, because the task query takes exactly ten integer host
    // variables and unused slots hold the Integer 0. Example: 23 IDs run the query three times,
    // with 10, 10 and 3 real IDs. An empty list never runs it and returns an empty collection.
    String methodName = "TaskCollection getTasks(List taskIds)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to get tasks");
    TaskCollection tasks = new TaskCollectionImpl();
    Iterator taskIDIterator = taskIds.iterator();
    StaticSQLExecutor executor = null;
    // Both arrays are sized to the query's ten parameters. The types never change, only the
    // values.
    ParaType[] hvType = new ParaType[10];
    Arrays.fill(hvType, ParaType.INTEGER);
    Object[] hvData = new Object[10];
    Arrays.fill(hvData, new Integer(0));
    try {
      executor = WCCConst.newStaticSQLExecutor(con);
      int i = 0;
      while (taskIDIterator.hasNext()) {
        // When an eleventh ID is waiting, the else branch runs the full batch and resets the
        // slots. next() was not called in that branch, so the loop picks up the same ID on its
        // next pass. Exactly ten IDs leave i at 10, and that batch runs after the loop.
        if (i < 10) {
          hvData[i] = taskIDIterator.next();
          i++;
        } else {
          i = 0;
          getTasks(tasks, executor, hvType, hvData);
          // Clearing the slots to 0 keeps IDs from the previous batch out of a shorter final
          // batch.
          Arrays.fill(hvData, new Integer(0));
        }
      }
      if (i != 0)
        getTasks(tasks, executor, hvType, hvData);
    } catch (StaticSQLExecutorException ssee) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to initialize static sql executor.");
      throw new DataAccessException(ssee, new OSCMessage("14010113"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isTraceEnabled())
        WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get the db2 mode.");
      // Only executor-level errors are caught here. The private overload already wraps its own
      // failures in DataAccessException, which passes straight through.
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } finally {
      if (executor != null)
        SQLExecutorFactory.releaseSQLExecutor(executor);
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to get tasks");
    return tasks;

  }

  /**
   * Get the tasks for a batch of up to 10 task IDs and add them to the collection
   * 
   * @param tasks collection the retrieved tasks are added to
   * @param executor executor used to run the query
   * @param hvType host variable types
   * @param hvData host variable values (task IDs)
   * 
   * @throws DataAccessException Fail to access the properties or metadata
   */
  private static void getTasks(TaskCollection tasks, StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData) throws DataAccessException {
    // Turns each row of the ten-ID task query into a TaskImpl and adds it to the collection. Rows
    // whose workload or source cannot be loaded are logged and skipped, and so are rows of types
    // other than capture, explain, analyze and the two consolidation types. So the collection can
    // hold fewer tasks than IDs asked for.
    String methodName = "getTask(TaskCollection tasks, ResultSet rs)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to get 10 tasks");
    try {
      ResultSet rs = executor.executeQuery(1074, hvType, hvData);
      TaskImpl task = null;
      TaskType taskType = null;
      Workload workload = null;
      SourceImpl source = null;
      Object subType = null;
      boolean consolidateRuntimeInfo = false;
      ConsolidateAccessPlan consolidateExplainInfo = null;
      boolean consolidateLiterals = false;
      boolean keepStatements = false;
      boolean startTrace = false;
      boolean stopTrace = false;
      while (rs.next()) {
        try {
          // The workload is loaded by name through getWorkload on the executor's own connection,
          // once per row, even when several rows share a workload.
          workload = getWorkload(executor.getConnection(), rs.getString("WLNAME"));
        } catch (DataAccessException dae) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(dae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get workload " + rs.getString("WLNAME"));
          continue;
        } catch (ResourceNotFoundException rnfe) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get workload " + rs.getString("WLNAME"));
          continue;
        }
        taskType = TaskType.getTaskType(rs.getInt("TYPE"));
        // All five flags are reset for each row, so a "Y" from the previous row cannot carry over
        // when this row's column is null.
        consolidateRuntimeInfo = consolidateLiterals = keepStatements = startTrace = stopTrace = false;
        // Each flag column counts as true only when it is exactly "Y". Null, "N" or any other
        // value gives false.
        if (rs.getString("CONSOLIDATE_RTINFO") != null)
          consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y");
        // Unlike the flags, the access-plan setting is an integer column mapped through
        // ConsolidateAccessPlan.
        consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
        if (rs.getString("CONSOLIDATE_LITERA") != null) {
          consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y");
        }
        if (rs.getString("KEEP_STATEMENTS") != null)
          keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y");
        if (rs.getString("START_TRACE") != null) {
          startTrace = rs.getString("START_TRACE").equals("Y");
        }
        if (rs.getString("STOP_TRACE") != null) {
          stopTrace = rs.getString("STOP_TRACE").equals("Y");
        }
        try {
          // getSource runs for every row, including explain and analyze rows that only use the
          // workload. So a row whose source lookup throws is skipped whatever its type.
          source = (SourceImpl) workload.getSource(rs.getString("SRCNAME"));
        } catch (ResourceNotFoundException rnfe) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exceptionLogTrace(rnfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to get source " + rs.getString("SRCNAME"));
          continue;
        }

        // Resetting task to null keeps the previous row's task from being added again when this
        // row's type matches none of the branches.
        task = null;
        if (taskType == TaskType.CAPTURE) {
          subType = CaptureType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"),
              rs.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo,
              consolidateLiterals, keepStatements, rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"),
              rs.getInt("SCHEDULED_TASKID"));
          // The member list is requested for its effect on the task, and the returned list is not
          // used here.
          task.getDataSharingMembers();
        } else if (taskType == TaskType.EXPLAIN) {
          subType = ExplainType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
          // Same pattern for the task properties: the call's result is discarded.
          task.getProperties();
        } else if (taskType == TaskType.ANALYZE) {
          subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
          task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
          task.getProperties();
        } else if (taskType == TaskType.CONSOLIDATE_ACCESSPLAN || taskType == TaskType.CONSOLIDATE_LITERALS)
          task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"),
              rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, null, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements,
              rs.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs.getTimestamp("LAST_UPDATE_TS"), rs.getInt("SCHEDULED_TASKID"));
        if (task != null)
          ((TaskCollectionImpl) tasks).add(task);
      }
      // The result set is closed after the last row. The executor belongs to the caller, which
      // releases it.
      rs.close();
    } catch (ConnectionFailException cfe) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "there is no database connection");
      throw new DataAccessException(cfe, new OSCMessage("14010101"));
    } catch (OSCSQLException ose) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to retrieve tasks because of JDBC error");
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    } catch (SQLException sqle) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.exceptionLogTrace(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "fail to retrieve tasks because of JDBC error");
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to get 10 tasks");
  }

  /**
   * Check if dynamic statement cache is enabled in dsnzparm
   */
  private static void checkDynamicStatementCache(Connection con) {
    // Warns but never fails. It reads the subsystem parameters through ZPARMViewer and records a
    // WARNING message through ProfileConst when CACHEDYN is not YES, when the parameter map is
    // empty, or when reading the parameters raises DataAccessException. A null map records
    // nothing. createMonitorTask calls it before cancelling old monitor tasks.
    String methodName = "checkDynamicStatementCache()";
    if (WCCConst.isTraceEnabled())
      WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "starts to check whether the dynamic statement cache is enabled.");

    try {
      Map zparms = ZPARMViewer.list(con);
      if (zparms != null && zparms.size() != 0) {
        // The comparison ignores case, so "yes" and "YES" both count as enabled. Any other value,
        // such as "NO", triggers the warning.
        String cache = ((ZPARM) zparms.get("CACHEDYN")).getValue();
        if (cache.compareToIgnoreCase("YES") != 0) {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "14010103");
          ProfileConst.addMessage(con, MessageType.WARNING, "The dynamic statement cache is disabled, the monitor of dynamic statements may be fail.");
        }
      } else if (zparms != null && zparms.size() == 0) {
        // An empty map is treated as missing privilege to view the parameters, not as an empty
        // configuration.
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
              "fail to check the statement cache, the user don't have the privilege to view the zparm");
        ProfileConst.addMessage(con, MessageType.WARNING, "fail to check the statement cache, the user don't have the privilege to view the zparm");
      }
    } catch (DataAccessException e) {
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "SYSPROC.DSNWZP does not exist.");
      ProfileConst.addMessage(con, MessageType.WARNING, "Fail to check ZPARM with SYSPROC.DSNWZP.");
    }
    if (WCCConst.isTraceEnabled())
      WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName, "succeeds to check whether the dynamic statement cache is enabled.");
  }

  /**
   * Stop the real time monitor task
   * 
   * @param monitorTask contains all information about monitor task
   * @throws DataAccessException
   */

  private static void stopMonitor(Task monitorTask, Connection con) throws DataAccessException {
    // Stops the profile wherever the monitor task runs. With no data sharing members, the profile
    // on the given connection is stopped. With members, and only when the cached
    // DATA_SHARING_ENABLED is "Y", each member gets its own connection built from its host,
    // location, port and group member name. The profile is stopped there and the connection is
    // released in finally. Nothing is stopped when the alias has no cached properties.
    List SSIDs = monitorTask.getDataSharingMembers();
    if (!SSIDs.isEmpty()) {
      String alias = WCCConst.getDBAlias(con);
      if (WCCConst.connectionProperties.get(alias) != null) {
        HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
        if (conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y")) {
          Connection memberCon = null;
          DataSharingMember ssid = null;
          Iterator ssidIterator = SSIDs.iterator();
          while (ssidIterator.hasNext()) {
            ssid = (DataSharingMember) ssidIterator.next();
            // A member whose connection comes back null is skipped. An exception from stopProfile
            // propagates after that member's connection is released, so later members in the list
            // are not reached.
            memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid.getPort(), ssid.getGroupMemberName(), con);
            if (memberCon != null) {
              try {
                ProfileManager.stopProfile(memberCon);
              } finally {
                ConnectionFatory.releaseConnection(memberCon);
              }
            }
          }
        } else {
          // Members on an alias without data sharing only produce a warning, and no profile is
          // stopped on any connection in that case.
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", "stopMonitor(MonitorTask monitorTask, Connection con)", "The task "
                + monitorTask.getId()
                + " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
        }
      }
    } else
      ProfileManager.stopProfile(con);
  }

	/* This method is implemented for stop command. */
	public static boolean stopMonitor(Connection con) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Stops the monitor according to the state of the current monitor task. Every branch that
		// completes sets succeed, so a normal return is always true and failures surface as
		// exceptions. An already OFF profile is refused up front. The finally block records the
		// monitor status as STOPPED on every path.
		final String methodName = "stopMonitor(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to stop profile");
		boolean succeed = false;
		// Only element 0 of the display result is used, and only the value OFF stops the call
		// here.
		Object[] profileStatus = ProfileManager.displayProfile(con);
		if ((profileStatus[0] != null) && (profileStatus[0] == ProfileStatusType.OFF)) {
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null,
					new OSCMessage("14011006"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "the profile is already stopped.");
			throw rnae;
		}
		StaticSQLExecutor executor = null;
		TaskImpl monitorTask = null;
		EventStatusType taskStatus = null;
		try {
			// This executor is not used for the task queries below, because getMonitorTask opens
			// its own. It serves the STOPPED status update in finally.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			// make sure the data collector is running or not
			monitorTask = (TaskImpl) getMonitorTask(con);
			taskStatus = (monitorTask == null) ? null : monitorTask.getStatus();
			if (monitorTask == null) {
				// No monitor task row exists, so only the profile is stopped.
				ProfileManager.stopProfile(con);
				succeed = true;
			}
			else if ((taskStatus == EventStatusType.CANCELLING) || (taskStatus == EventStatusType.CANCELLED)
					|| (taskStatus == EventStatusType.FINISHED)) {
				// A task that is final or already cancelling needs no status change. The profile
				// is stopped, the admin scheduler entry is removed if the task has one, and the
				// task status is left as it is.
				stopMonitor(monitorTask, con);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"The task status is " + taskStatus + " , cannot be cancelled");
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				succeed = true;
			}
			else if ((taskStatus == EventStatusType.SLEEPING) || (taskStatus == EventStatusType.ABEND)) {
				// need to check the stored procedure returns "SLEEPING" or
				// "FINISHED"
				monitorTask.setStatus(EventStatusType.CANCELLING, true);
				((MonitorTask)monitorTask).stopProfile(true);
				// A sleeping or abended task is first marked CANCELLING and told to stop its
				// profile. If it was scheduled through the admin scheduler, the stored procedure
				// runs once and the scheduler entry is removed. Otherwise CheckMonitor runs
				// directly with the task's data sharing members. This branch does not set the
				// status to CANCELLED.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else
					CheckMonitor.checkMonitor(con, monitorTask.getDataSharingMembers());
				succeed = true;
			}
			else if (taskStatus == EventStatusType.SCHEDULED) {
				// A task that has not started yet is stopped, removed from the admin scheduler if
				// it is there, and marked CANCELLED at once.
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
			else {
				// the stored procedure is still executing;
				// wait until the task status changes to a steady status.
				do {
					try {
						// Any other status means the procedure is in the middle of a run, so the
						// call blocks. It polls every 60 seconds until the status reaches
						// SLEEPING, ABEND or FINISHED, with no limit on the number of polls. An
						// interrupt is only logged, and polling goes on.
						Thread.sleep(60000); // sleep for one minute
					}
					catch (InterruptedException e) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "fail wait stored procedure finished");
					}
					taskStatus = monitorTask.getStatus();
				} while (taskStatus != EventStatusType.SLEEPING && taskStatus != EventStatusType.ABEND
						&& taskStatus != EventStatusType.FINISHED);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"the task is ready for cancel");
				// After the wait, the same stop steps run as for a sleeping task, except that
				// CheckMonitor gets no member list and the task ends as CANCELLED.
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else
					CheckMonitor.checkMonitor(con, null);
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}

		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to set task status to cancelling because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		finally {
			ProfileManager.setMonitorStatus(executor, MonitorStatusType.STOPPED, true);
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to stop profile " + succeed);
		return succeed;
	}

	/**
	 * Returns a two-element array: the EventStatusType at index 0 and the task ID as an Integer at
	 * index 1. With no rows it gives RUNNING and 0.
	 */
	private static Object[] getMonitorTaskStatus(StaticSQLExecutor executor)
			throws DataAccessException {
		final String methodName = "getMonitorTaskStatus(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to get status for monitor task");
		Object[] returnValue = new Object[2];
		returnValue[0] = EventStatusType.RUNNING;
		returnValue[1] = new Integer(0);
		try {
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			// The first row is taken unless its status is CANCELLED, FINISHED, CANCELLING or
			// ABEND. In that case the first later row with any other status replaces it, and if
			// there is none the first row's values stay. Example: rows FINISHED 5 then SLEEPING 8
			// give SLEEPING and 8; rows CANCELLED 5 then FINISHED 6 give CANCELLED and 5.
			if (rs.next()) {
				returnValue[1] = new Integer(rs.getInt("TASKID"));
				EventStatusType status = EventStatusType.getStatus(rs.getString("STATUS"));
				returnValue[0] = status;
				// skip finished tasks and take the first one that is still active, if any
				if ((status == EventStatusType.CANCELLED) || (status == EventStatusType.FINISHED)
						|| (status == EventStatusType.CANCELLING)
						|| (status == EventStatusType.ABEND)) {
					while (rs.next()) {
						status = EventStatusType.getStatus(rs.getString("STATUS"));
						if ((status != EventStatusType.CANCELLED)
								&& (status != EventStatusType.FINISHED)
								&& (status != EventStatusType.CANCELLING)
								&& (status != EventStatusType.ABEND)) {
							returnValue[1] = new Integer(rs.getInt("TASKID"));
							returnValue[0] = status;
							break;
						}
					}
				}
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to get status for monitor task " + returnValue[1] + " status "
							+ returnValue[0].toString());
		return returnValue;
	}

	/**
	 * Builds a task for every monitor row the query returns, in query order and whatever its
	 * status. createMonitorTask uses the list to cancel the unfinished ones. Each task has no
	 * source, takes its times and interval from its row, and has consolidation turned off.
	 */
	private static ArrayList<Task> getAllMonitorTask(Connection con) throws DataAccessException {
		final String methodName = "getAllMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve all monitor tasks");
		ArrayList<Task> tasks = new ArrayList<Task>();
		Task monitorTask = null;
		StaticSQLExecutor executor = null;
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			boolean startProfile = false, stopProfile = false;
			while (rs.next()) {
				if (rs.getString("START_TRACE") != null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");
				// The raw STATUS string goes to the generator here, while getMonitorTask passes
				// the abbreviation of a parsed status.
				monitorTask = TaskGenerator.generate(con, null, rs
						.getInt("TASKID"), rs
						.getString("CREATOR"), rs
						.getTimestamp("START_TIME"), rs
						.getTimestamp("END_TIME"), rs
						.getInt("INTERVAL"), null, TaskType.MONITOR,
						null, false, ConsolidateAccessPlan.NONE, false, false, rs
								.getString("STATUS"), startProfile, 0,
						stopProfile, rs.getTimestamp("LAST_UPDATE_TS"),
						rs.getInt("SCHEDULED_TASKID"));
				// The member list is requested for its effect on the task, and the result is
				// discarded, as elsewhere in this class.
				monitorTask.getDataSharingMembers();
				tasks.add(monitorTask);
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to retrieve the current monitor task");
		return tasks;
	}

	/**
	 * Returns the current monitor task, or null when the monitor query yields no row. It picks the
	 * row the same way as getMonitorTaskStatus: the first row unless that row is final or
	 * cancelling, then the first active row after it. The task is built from whichever row was
	 * chosen.
	 */
	public static Task getMonitorTask(Connection con) throws DataAccessException {
		final String methodName = "getMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve the current monitor task");
		Task monitorTask = null;
		StaticSQLExecutor executor = null;
		try {
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ParaType[] hvType = { ParaType.INTEGER };
			Object[] hvData = { TaskType.MONITOR.toInt() };

			ResultSet rs = executor.executeQuery(1125, hvType, hvData);
			boolean startProfile = false, stopProfile = false;
			if (rs.next()) {
				if (rs.getString("START_TRACE") != null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");
				int monitorTaskId = rs.getInt("TASKID");
				String creator = rs.getString("CREATOR");
				Timestamp startTime = rs.getTimestamp("START_TIME");
				Timestamp endTime = rs.getTimestamp("END_TIME");
				int interval = rs.getInt("INTERVAL");

				EventStatusType status = EventStatusType.getStatus(rs.getString("STATUS"));
				Timestamp lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				// Every field is copied from the first row before the choice is made. If no active
				// row follows, the task is built from that first, finished row.
				int scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
				// skip finished tasks and take the first one that is still active, if any
				if ((status == EventStatusType.CANCELLED) || (status == EventStatusType.FINISHED)
						|| (status == EventStatusType.CANCELLING)
						|| (status == EventStatusType.ABEND)) {
					EventStatusType theStatus;
					while (rs.next()) {
						theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						if ((theStatus != EventStatusType.CANCELLED)
								&& (theStatus != EventStatusType.FINISHED)
								&& (theStatus != EventStatusType.CANCELLING)
								&& (theStatus != EventStatusType.ABEND)) {
							// When an active row is found, the ID, creator, times, interval and
							// scheduling fields are all reread from it, so those values do not mix
							// two rows.
							status = theStatus;

							if (rs.getString("START_TRACE") != null)
								startProfile = rs.getString("START_TRACE").equals("Y");
							if (rs.getString("STOP_TRACE") != null)
								stopProfile = rs.getString("STOP_TRACE").equals("Y");
							monitorTaskId = rs.getInt("TASKID");
							creator = rs.getString("CREATOR");
							startTime = rs.getTimestamp("START_TIME");
							endTime = rs.getTimestamp("END_TIME");
							interval = rs.getInt("INTERVAL");
							lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
							scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
							break;
						}
					}
				}
				// toAbbreviation turns the parsed status back into the string form the generator
				// takes. The other builders pass the STATUS column directly.
				monitorTask = TaskGenerator.generate(con, null, monitorTaskId, creator, startTime,
						endTime, interval, null, TaskType.MONITOR, null, false,
						ConsolidateAccessPlan.NONE, false, false, status.toAbbreviation(),
						startProfile, 0, stopProfile, lastUpdateTs, scheduledTaskid);
				monitorTask.getDataSharingMembers();
			}
			rs.close();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}
		catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to get monitor task status because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		}
		finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to retrieve the current monitor task");
		return monitorTask;
	}

	/**
	 * Retrieve the current snapshot task.
	 * 
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static Task getSnapshotTask(Connection con) throws DataAccessException {
		// Unlike getMonitorTask, this takes the first snapshot row as it is, without skipping
		// finished or cancelled rows. It returns null when there is no row.
		String methodName = "getSnapshotTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to retrieve the current snapshot task");
		}

		// snapshot task
		Task snapshotTask = null;

		// sql executor
		StaticSQLExecutor executor = null;

		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			// query the snapshot task
			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.INTEGER;
			hvData[0] = TaskType.SNAPSHOT.toInt();
			ResultSet rs = executor.executeQuery(
					1125, hvType, hvData);

			// retrieve active task state
			boolean startProfile = false;
			boolean stopProfile = false;

			// process query result
			if (rs.next()) {
				// transfer start and stop profile
				if (rs.getString("START_TRACE") != null) {
					startProfile = rs.getString("START_TRACE")
							.equals("Y");
				}
				if (rs.getString("STOP_TRACE") != null) {
					stopProfile = rs.getString("STOP_TRACE")
							.equals("Y");
				}

				// generate snapshot task
				snapshotTask = TaskGenerator.generate(con,
						null,
						rs.getInt("TASKID"),
						rs.getString("CREATOR"),
						rs.getTimestamp("START_TIME"),
						rs.getTimestamp("END_TIME"),
						rs.getInt("INTERVAL"),
						null,
						TaskType.SNAPSHOT,
						null,
						false,
						ConsolidateAccessPlan.NONE,
						false,
						false,
						rs.getString("STATUS"), startProfile,
						0,
						stopProfile,
						rs.getTimestamp("LAST_UPDATE_TS"),
						rs.getInt("SCHEDULED_TASKID"));
				
				snapshotTask.getDataSharingMembers();
				
			}

			// clear rs
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"fail to get snapshot task status because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"fail to get snapshot task status because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize a static sql executor");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to retrieve the current snapshot task");
		}

		return snapshotTask;
	}

	/**
	 * List all the active profiles in the data set
	 * 
	 * @param con
	 * @return
	 * @throws DataAccessException
	 */
	public static WorkloadCollection listProfiles(Connection con) throws DataAccessException {
		// Lists the workloads behind profiles with the same owner pattern as listWorkloads. Sysadm
		// users get every name from one query, and other authorized users their own names then
		// PUBLIC ones, with duplicates dropped by name. A user with neither flag gets an empty
		// collection, not an exception. Each name is loaded in full through WorkloadGenerator.
		String methodName = "listProfiles(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list active profiles");
		}

		// create profile WorkloadCollection
		WorkloadCollection workloads = new WorkloadCollectionImpl();

		// sql executor
		StaticSQLExecutor executor = null;

		// user of the current connection
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);

		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ResultSet rs = null;

			// evaluate the workload name group of profiles
			if (currentUser.isSysadm()) {
				rs = executor.executeQuery(1111, null,
						null);
				// add all profile workloads
				while (rs.next()) {
					// generate workload
					WorkloadImpl workload = WorkloadGenerator.generate(con,rs.getString("NAME"),true);
					((WorkloadCollectionImpl) workloads).add(workload);
				}
				rs.close();
			} else if (currentUser.isAuthorized()) {
				// retrieve a list of profiles for non-admin users
				ParaType[] userType = { ParaType.VARCHAR };
				Object[] userData = { currentUser.getName() };
				ResultSet userRs = executor.executeQuery(1113, userType,
						userData);

				ArrayList userWorkloadNames = new ArrayList();
				// add Workload that owned by current user
				while (userRs.next()) {
					String wlName = userRs.getString("NAME");
					userWorkloadNames.add(wlName);
					// generate workload
					WorkloadImpl workload = WorkloadGenerator.generate(con,wlName,true);
					((WorkloadCollectionImpl) workloads).add(workload);
				}

				userRs.close();

				// find ALL profiles belong to 'PUBLIC'
				ParaType[] publicType = { ParaType.VARCHAR };
				Object[] publicData = { "PUBLIC" };
				ResultSet publicRs = executor.executeQuery(1113, publicType,
						publicData);
				while (publicRs.next()) {
					String wlName = publicRs.getString("NAME");

					// Names already added from the user's own query are skipped, so a workload
					// that is both owned and listed for PUBLIC appears once.
					if (!userWorkloadNames.contains(wlName)) {
						// generate workload
						WorkloadImpl workload = WorkloadGenerator.generate(con,wlName,true);
						((WorkloadCollectionImpl) workloads).add(workload);
					}
				}
				publicRs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (ResourceNotFoundException rnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the workload cannot be found.");
			}
			// A workload that cannot be found, or whose filter fails while loading, fails the
			// whole listing and is reported as a data access error.
			throw new DataAccessException(rnfe, new OSCMessage(
					"14010102"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the filter cannot be created.");
			}
			throw new DataAccessException(fcfe, new OSCMessage(
					"14010102"));
		}

		finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list active profiles");
		}

		return workloads;
	}

	/**
	 * List the active profiles in the data set by monitor type
	 * 
	 * @param con
	 * @param monitorType
	 * @return WorkloadCollection 
	 * @throws DataAccessException
	 */
	public static WorkloadCollection listProfiles(Connection con, MonitorType monitorType)
			throws DataAccessException {

		// Runs the same queries as listProfiles(Connection), then keeps or drops each loaded
		// workload by its monitor type. MIXED keeps every workload, EXCEPTION keeps all but NORMAL
		// ones, and NORMAL keeps all but EXCEPTION ones, so a MIXED workload shows up under both.
		// Any other requested type keeps nothing, though every workload is still loaded.
		String methodName = "listProfiles(Connection con, MonitorType monitorType)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to list active profiles");
		}

		// create profile WorkloadCollection
		WorkloadCollection workloads = new WorkloadCollectionImpl();

		// sql executor
		StaticSQLExecutor executor = null;

		// user of the current connection
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);

		try {
			// create a sql executor
			executor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			MonitorType actualType = null; 
			// evaluate the workload name group of profiles
			if (currentUser.isSysadm()) {
				rs = executor.executeQuery(1111, null,null);

				// add all profile workloads of the requested monitor type
				while (rs.next()) {
					// generate workload
					 WorkloadImpl workload = WorkloadGenerator.generate(con,rs.getString("NAME"),true);
					 // The type filter runs after loading, so every workload is generated even
					 // when it is dropped.
					 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
						 ((WorkloadCollectionImpl) workloads).add(workload);
					 } else {
						 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
							actualType = workload.getMonitorType(); 
							 if (actualType !=(MonitorType.NORMAL)){
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 }
						 } else {
							 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
								 actualType = workload.getMonitorType(); 
								 if (actualType !=(MonitorType.EXCEPTION)){
									 ((WorkloadCollectionImpl) workloads).add(workload);
								 }
							 }
						 }
					 }
				}
				rs.close();
			}else if (currentUser.isAuthorized()) {
				// retrieve a list of profiles for non-admin users
				ParaType[] userType = { ParaType.VARCHAR };
				Object[] userData = { currentUser.getName() };
				ResultSet userRs = executor.executeQuery(1113, userType,
						userData);

				ArrayList userWorkloadNames = new ArrayList();
				// add Workload that owned by current user
				while (userRs.next()) {
					String wlName = userRs.getString("NAME");
					userWorkloadNames.add(wlName);

					// generate workload
					 WorkloadImpl workload = WorkloadGenerator.generate(con,wlName, true);
					 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
						 ((WorkloadCollectionImpl) workloads).add(workload);
					 } else {
						 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
							 actualType = workload.getMonitorType(); 
							 if (actualType !=(MonitorType.NORMAL)){
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 }
						 } else {
							 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
								 actualType = workload.getMonitorType(); 
								 if (actualType !=(MonitorType.EXCEPTION)){
									 ((WorkloadCollectionImpl) workloads).add(workload);
								 }
							 }
						 }
					 }
				}
				userRs.close();

				// find ALL profiles belong to 'PUBLIC'
				ParaType[] publicType = { ParaType.VARCHAR };
				Object[] publicData = { "PUBLIC" };
				ResultSet publicRs = executor.executeQuery(1113, publicType,
						publicData);
				while (publicRs.next()) {
					String wlName = publicRs.getString("NAME");

					// PUBLIC names seen in the user pass are skipped before the type filter runs.
					// userWorkloadNames holds every owned name, whether it was kept or dropped, so
					// a dropped owned workload is not picked up again as a PUBLIC one.
					if (!userWorkloadNames.contains(wlName)) {
						// generate workload
						 WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
						 if (monitorType == MonitorType.MIXED){			// for MIXED monitorType
								 ((WorkloadCollectionImpl) workloads).add(workload);
							 } else {
								 if (monitorType == MonitorType.EXCEPTION){			// for Exception monitorType
									 actualType = workload.getMonitorType(); 
									 if (actualType !=(MonitorType.NORMAL)){
										 ((WorkloadCollectionImpl) workloads).add(workload);
									 }
								 } else {
									 if (monitorType == MonitorType.NORMAL){			// for NORMAL type
										 actualType = workload.getMonitorType(); 
										 if (actualType !=(MonitorType.EXCEPTION)){
											 ((WorkloadCollectionImpl) workloads).add(workload);
										 }
									 }
								 }
							 }
					}
				}
				publicRs.close();
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to initialize static sql executor.");
			}
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workload names because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (ResourceNotFoundException rnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the workload cannot be found.");
			}
			throw new DataAccessException(rnfe, new OSCMessage(
					"14010102"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "fail to retrieve profile workloads because of "
								+ "the filter cannot be created.");
			}
			throw new DataAccessException(fcfe, new OSCMessage(
					"14010102"));
		}

		finally {
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"succeeds to list active profiles");
		}

		return workloads;
	}

	/**
	 * Explains workloads by getting the snapshot of current monitored statements.
	 * The work is done in a background thread.
	 * 
	 * @param con
	 *            database connection. Do not close the connection while the snapshot is checked.
	 * 
	 * @param workloadNames
	 *            Names of the workloads to be explained; all monitor workloads if empty.
	 * @return An readable <code>OperationStatus</code> object allowing access to the progress
	 *         information of this operation
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 *             Throws if the current user is not in DB2OSCA
	 * @throws ResourceNotFoundException
	 *             Throws if no monitor workload is found
	 */
	public static OperationStatus checkSnapshot(Connection con, List workloadNames)
			throws DataAccessException, InSufficientPrivilegeException, ResourceNotFoundException
	{

		// Checks the snapshot of monitored statements in a background thread and returns its
		// status at once. Only DB2OSCA members may call it. The listed workloads are loaded one by
		// one, or, for an empty list, every profile workload from listProfiles is taken. If no
		// profiles come out of them, ResourceNotFoundException is thrown and no thread starts.
		String methodName = "getMonitorResult(Connection con, List workloadNames)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(
					"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
					"starts to get the snapshot result for a list of workloads");

		OperationStatus status = new OperationStatusImpl(EventStatusType.RUNNING);

		Iterator it_workload;

		// Check security
		UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);

		// only DB2OSCA has the privilege
		if (!user.isInDB2OSCA())
		{
			String[] token =
				{ SecurityManager.getCurrentUser(con).getName() };

			InSufficientPrivilegeException ee =
					new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(
						ee,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName,
						"user "
								+ token[0]
								+ " does not have the privilege to explain monitored statements ");

			((OperationStatusImpl) status).setStatus(EventStatusType.ABEND);
			((OperationStatusImpl) status).addException(ee);

			// The status is marked ABEND and given the exception before the throw, but on this
			// path it is a local object the caller never receives.
			throw ee;
		}

		WorkloadCollection workloads = null;

		List profiles = null;

		// workloadNames must not be null, since size() is called on it directly.
		if (workloadNames.size() != 0)
		{
			it_workload = workloadNames.iterator();

			while (it_workload.hasNext())
			{
				if (workloads == null)
				{
					workloads = new WorkloadCollectionImpl();
				}

				((WorkloadCollectionImpl) workloads).add(getWorkload(con,
						(String) it_workload.next()));
			}

			// getWorkload makes no privilege check of its own and lets its exceptions out, so one
			// unknown name ends the call before any profile is built.
			profiles = ProfileManager.createProfile(workloads, null, null);

		}
		else
		{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, "get the snapshot of all monitor workloads");
			workloads = listProfiles(con);

			profiles = ProfileManager.createProfile(workloads, null, null);
		}
		// An empty profile list stops the call with ResourceNotFoundException before any thread is
		// created.
		if (profiles.size() == 0)
		{
			ResourceNotFoundException rnfe =
					new ResourceNotFoundException(null, new OSCMessage("14011005"));

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnfe,
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
						"there is no monitor workload found");

			throw rnfe;

		}
		else
		{
			// The thread shares the caller's connection and the returned status object, and
			// nothing here waits for it to finish.
			CheckSnapshotThread checkSnapshot = new CheckSnapshotThread(con, profiles, status);

			Thread checkSnapshotThread = new Thread(checkSnapshot);
			checkSnapshotThread.start();
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to get the snapshot result for a list of workloads");
		}

		return status;
	}

	/**
	 * Starts a background thread that checks the monitor.
	 * 
	 * 
	 * @param con
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * 
	 */
	public static void checkMonitor(Connection con) throws DataAccessException,
			InSufficientPrivilegeException
	{
		String methodName = "checkMonitor(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check monitor");

		// The thread gets the caller's connection and is not tracked. The method returns right
		// after starting it, and nothing in this body throws the declared exceptions.
		CheckMonitorThread checkMonitor = new CheckMonitorThread(con);

		Thread checkMonitorThread = new Thread(checkMonitor);
		checkMonitorThread.start();

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check monitor");

	}

	/**
	 * Displays the profile status; if it is OFF, the status of all monitor workloads in the
	 * database is updated to STOPPED
	 * 
	 * @throws DataAccessException
	 * 
	 */

	public static ProfileStatusType displayProfile(Connection con) throws DataAccessException
	{
		// Returns the profile status, the first element of ProfileManager.displayProfile. When
		// that status is OFF it also updates the stored monitor statuses by running the same
		// statement twice. Errors in those updates are only traced, so the status is returned even
		// when the database could not be updated.
		String methodName = "displayProfile(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to display profile.");

		Object[] status = ProfileManager.displayProfile(con);

		if (status[0] != null && status[0] == ProfileStatusType.OFF)
		{
			StaticSQLExecutor executor = null;
			try
			{
				// set the status of all monitor workloads
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

				ParaType[] updateMonitorStatusType =
					{ ParaType.INTEGER, ParaType.CHAR };

				Object[] updateMonitorStatusData =
					{ MonitorStatusType.START_PENDING.toInt(), "Y" };

				// set all monitor to be start pending
				executor.executeUpdate(2094,
						updateMonitorStatusType, updateMonitorStatusData);

				// update monitor workload status as STOP, and RESTART N
				updateMonitorStatusData[0] = MonitorStatusType.STOPPED.toInt();
				updateMonitorStatusData[1] = "N";

				executor.executeUpdate(2094,
						updateMonitorStatusType, updateMonitorStatusData);

			}
			catch (StaticSQLExecutorException ssee)
			{
				// StaticSqlExecutor get error

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(
							ssee,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"fail to initialize static sql executor.");
			}
			catch (ConnectionFailException cfe)
			{
				// get connection failed

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"the database connection is lost.");
			}
			catch (OSCSQLException sqle)
			{
				// fail to update the repository tables

				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqle,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade", methodName,
							"fail to update monitor workloads status.");

			}
			finally
			{
				if (executor != null)
				{
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to display profile.");

		// Returns null when the display result held no status.
		return (ProfileStatusType) status[0];
	}

	/**
	 * creates a monitor task.
	 * 
	 * Any monitor task that is not yet in a final state is cancelled before the new one is
	 * generated.
	 * 
	 * 
	 * @param con
	 *            db connection
	 * 
	 * @param startTime
	 *            start time
	 * @param endTime
	 *            end time
	 * @param interval
	 *            interval
	 * 
	 * @param monitorProperties
	 *            a group of monitor properties includes restart_threshold and restart_profile
	 *                                  
	 * @param dataSharingMembers
	 *            the data sharing members indicates where the task should run in a data sharing environment
	 *               
	 * @return a Task
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalTaskScheduleException
	 *             Throws if data sharing members are given but the current environment is not
	 *             a data sharing environment
	 */

	public static Task createMonitorTask(Connection con, Timestamp startTime, Timestamp endTime,
			int interval, Properties monitorProperties, List dataSharingMembers)
			throws DataAccessException, InSufficientPrivilegeException,
			IllegalTaskScheduleException
	{
		// entry trace
		String methodName =
				"createMonitorTask(Connection con, Timestamp startTime,"
						+ "\tTimestamp stopTime, int interval, Properties monitorProperties)";
		// Checks the data sharing members, warns about the statement cache, cancels every monitor
		// task not yet FINISHED, CANCELLED or ABEND, fills in restart defaults, and only then
		// generates the new task. Old tasks are cancelled before the new one is created.
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create monitor task");

		Task monitorTask = null;

		// If a task is scheduled to be run in a data sharing environment,
		// the current DB2 subsystem must be a data sharing db2 subsystem.
		// The process does not allow a task is scheduled to be run in a data sharing
		// env, but the current DB2 subsystem is not a data sharing db2 subsystem.
		if (dataSharingMembers == null)
		{
			dataSharingMembers = new ArrayList();
		}
		else if (!dataSharingMembers.isEmpty())
		{
			String alias = WCCConst.getDBAlias(con);

			// As in createCaptureTask, the check needs cached properties. With none for this
			// alias, the members are accepted.
			if (WCCConst.connectionProperties.get(alias) != null)
			{
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

				// not enabled
				if (conProperties.get("DATA_SHARING_ENABLED") == null
						|| !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "The task is scheduled to be run "
										+ "in a data sharing environment, but the current environment is "
										+ "not a data sharing environment.");

					// exception
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010499"));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse,
								"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
								methodName, "The task is scheduled to be run "
										+ "in a data sharing environment, but the current environment is "
										+ "not a data sharing environment.");
					throw itse;
				}
			}
		}

		/*
		 * check dynamic statement cache status
		 */
		checkDynamicStatementCache(con);

		/*
		 * If there is a running monitor task, cancel it when I add this new one.
		 */
		ArrayList<Task> tasks = getAllMonitorTask(con);

		// Each old task is cast to MonitorTask, so everything getAllMonitorTask yields must be
		// one. CANCELLING counts as unfinished here, so such tasks are cancelled again.
		for (int i = 0; i < tasks.size(); i++)
		{
			MonitorTask oldMonitorTask = (MonitorTask) tasks.get(i);

			EventStatusType monitorStatus = oldMonitorTask.getStatus();

			// if it is not in the final state
			if (!(monitorStatus == EventStatusType.FINISHED
					|| monitorStatus == EventStatusType.CANCELLED || monitorStatus == EventStatusType.ABEND))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "there is running check monitor task "
									+ oldMonitorTask.getId());

				// cancel the old task so that the new one replaces it
				oldMonitorTask.cancelForRestart();

				//set CANCELLED but force to write table
				oldMonitorTask.setStatus(EventStatusType.CANCELLED, true);

			}
		}

		// add property: restart_profile is Y by default and restart_threshold is defaulted to 80
		if (!monitorProperties.containsKey("RESTART_PROFILE"))
			monitorProperties.setProperty("RESTART_PROFILE", "Y");
		// These setProperty calls, like the NEW_TASK one below, change the caller's own Properties
		// object. So a reused object already carries the defaults and NEW_TASK on the next call,
		// and a null monitorProperties fails here.
		if (!monitorProperties.containsKey("RESTART_THRESHOLD"))
			monitorProperties.setProperty("RESTART_THRESHOLD", "80");

		monitorTask = TaskGenerator.generate(con, null, startTime, endTime /*endTime*/,
				interval /*interval*/, null, TaskType.MONITOR, null, false, null, false, false,
				false, 0,
				false, dataSharingMembers);

		// NEW_TASK is set after generation and before setProperties, so it reaches the new task as
		// "Y" whatever the caller passed.
		monitorProperties.setProperty("NEW_TASK", "Y");
		monitorTask.setProperties(monitorProperties);

		monitorTask.setDataSharingMembers(dataSharingMembers);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to create monitor task");

		return monitorTask;
	}

	/**
	 * creates a check snapshot task.
	 * 
	 * The task is only created if connection properties are known for the connection's
	 * database alias; otherwise null is returned.
	 * 
	 * 
	 * @param con
	 *            db connection
	 * @param startTime
	 *            start time
	 * @param workloadNames
	 *            names of the workloads to be checked
	 * @param dataSharingMembers
	 *            the data sharing members indicates where the task should run in a data sharing environment
	 * @return a check snapshot task
	 * 
	 * @throws DataAccessException
	 * 
	 * @throws InSufficientPrivilegeException
	 *             Throws if the current user is not in DB2OSCA
	 * @throws IllegalTaskScheduleException
	 *             Throws if data sharing members are given but the current environment is not
	 *             a data sharing environment
	 */

	public static Task createSnapshotTask(Connection con, Timestamp startTime, List workloadNames, List dataSharingMembers)
			throws DataAccessException, InSufficientPrivilegeException,
			IllegalTaskScheduleException
	{
		// entry trace
		String methodName =
				"createCheckSnapshotTask(Connection con, Timestamp startTime, List workloadNames)";
		// Everything, including the DB2OSCA check, runs only when properties are cached for the
		// connection's alias. Otherwise no check is made and null is returned. The workload names
		// become numbered properties on the task.
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create a check snapshot task");

		Task snapshotTask = null;

		UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);

		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
		    HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			// Check security: only DB2OSCA has the privilege
			if (!user.isInDB2OSCA())
			{
				String[] token =
					{ SecurityManager.getCurrentUser(con).getName() };

				InSufficientPrivilegeException ee =
						new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(
							ee,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName,
							"user "
									+ token[0]
									+ " does not have the privilege to explain monitored statements ");

				throw ee;
			}

			// If a task is scheduled to be run in a data sharing environment,
			// the current DB2 subsystem must be a data sharing db2 subsystem.
			// The process does not allow a task is scheduled to be run in a data sharing
			// env, but the current DB2 subsystem is not a data sharing db2 subsystem.
			if (dataSharingMembers == null)
			{
				dataSharingMembers = new ArrayList();
			}
			else if (!dataSharingMembers.isEmpty())
			{
				// not enabled
				if (conProperties.get("DATA_SHARING_ENABLED") == null
						|| !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
				{
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "The task is scheduled to be run "
									+ "in a data sharing environment, but the current environment is "
									+ "not a data sharing environment.");

					// exception
					IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null,
							new OSCMessage("14010499"));
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(itse,
							"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "The task is scheduled to be run "
									+ "in a data sharing environment, but the current environment is "
									+ "not a data sharing environment.");
					throw itse;
				}
				else
				{
					// this is a data sharing env
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.traceOnly("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
							methodName, "this is a data-sharing environment.");
				}
			}

		// The snapshot task has only a start time: no end time, interval 0, and the validated
		// member list.
		snapshotTask =
				TaskGenerator.generate(con, null, startTime, null /*endTime*/, 0 /*interval*/,
						null, TaskType.SNAPSHOT, null, false, null, false, false, false, 0, false,
						dataSharingMembers);

		Properties snapshotTaskParameter = new Properties();

		Iterator workloadIterator = workloadNames.iterator();
		int counter = 0;
		// Numbering starts at 1 in list order, so names A and B give NAME1=A and NAME2=B. An empty
		// list gives no properties, and a null one fails here.
		String NAME = "NAME";
		// the properties are like NAME1=xx, NAME2=yy, NAME3=zz......
		while (workloadIterator.hasNext())
		{
			counter++;
			snapshotTaskParameter
					.setProperty(NAME + counter, (String) workloadIterator.next());
		}

		snapshotTask.setProperties(snapshotTaskParameter);

		snapshotTask.setDataSharingMembers(dataSharingMembers);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to create a check snapshot task");

		return snapshotTask;
	}

	/**
	 * Whether Admin Scheduler is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isAdminSchedulerEnabled(Connection con)
	{
		// Reads only the cached flag. It is "Y" only after checkAdminScheduler found the scheduler
		// procedures during initialize, and the answer is false when nothing is cached for the
		// alias.
		String methodName = "isAdminSchedulerEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether admin scheduler is "
							+ "ready for scheduling wcc stored procedure");

		boolean adminSchedulerEnabled = false;

		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
					&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals("Y"))
			{
				adminSchedulerEnabled = true;
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether admin scheduler is "
							+ "ready for scheduling wcc stored procedure");

		return adminSchedulerEnabled;
	}

	/**
	 * Whether WCC stored procedure is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isWCCSPEnabled(Connection con)
	{
		// The flag is cached by checkAdminScheduler when ENABLE_WCC_SP was "Y", and every other
		// initialize resets it to "N". No catalog query runs here.
		String methodName = "isWCCSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether wcc stored procedure is installed");

		boolean WCCSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			if (conProperties.get("WCC_SP_ENABLED") != null
					&& conProperties.get("WCC_SP_ENABLED").equals("Y"))
			{
				WCCSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether wcc stored procedure is installed");

		return WCCSPEnabled;
	}

	/**
	 * Whether explain stored procedure is successfully enabled
	 * 
	 * @param con
	 * @return
	 * 
	 */

	public static boolean isExplainSPEnabled(Connection con)
	{
		// Reflects the USE_EXPLAIN_SP choice of the last initialize for this alias. That run
		// stored "Y" only after the named procedure had been found.
		String methodName = "isExplainSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "starts to check whether explain stored procedure is installed");

		boolean ExplainSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);

		if (WCCConst.connectionProperties.get(alias) != null)
		{
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

			if (conProperties.get("EXPLAIN_SP_ENABLED") != null
					&& conProperties.get("EXPLAIN_SP_ENABLED").equals("Y"))
			{
				ExplainSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
					methodName, "succeeds to check whether explain stored procedure is installed");

		return ExplainSPEnabled;
	}

  /**
   * get the explain store procedure name defined for DB2 of a specific version. 
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the explain store procedure name defined for DB2 subsystem.
   */  
  public static String getExplainSPName(Connection con) 
  {
	  // Null when nothing is cached, or when no enabled run has stored a name, because only the
	  // enabled path writes it. A name stored by an earlier enabled run stays after a later run
	  // that disables the procedure.
	  String methodName = "getExplainSPName(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the name of explain stored procedure");
   
     String ExplainSPName = null;    
     String alias = WCCConst.getDBAlias(con);
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	 ExplainSPName = (String)conProperties.get("EXPLAIN_SP_NAME");
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the name of explain stored procedure");
    return ExplainSPName;
  }

  /**
   * get the explain store procedure schema defined for DB2 of a specific version. 
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the explain store procedure schema defined for DB2 subsystem.
   */  
  public static String getExplainSPSchema(Connection con) 
  {
	  // Same rules as getExplainSPName, applied to the schema key.
	  String methodName = "getExplainSPSchema(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the schema of explain stored procedure");
   
     String ExplainSPSchema = null;    
     String alias = WCCConst.getDBAlias(con);
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	 ExplainSPSchema = (String)conProperties.get("EXPLAIN_SP_SCHEMA");
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the schema of explain stored procedure");
    return ExplainSPSchema;
  }

  /**
   * Get ADMT version
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return the ADMT version, "OLD" if no properties are known for the subsystem.
   */
  public static String getADMTVersion(Connection con){
	  // Defaults to "OLD" only when the alias has no cached map. With a map, the stored value is
	  // returned as it is. initialize always writes "OLD", and checkAdminScheduler changes it to
	  // "NEW" when it finds ADMIN_TASK_ADD.
	  String methodName = "getADMTVersion(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to get the version of ADMT");
	  String version = "OLD";
	  String alias = WCCConst.getDBAlias(con);
	  if (WCCConst.connectionProperties.get(alias) != null){
		  HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
		  version = (String)conProperties.get("ADMT_VERSION");
	  }
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to get the version of ADMT");
	  return version;
  }

  /**
   * To check if the DB2 is in a data sharing environment
   * @param con The <code>java.sql.Connection</code> that defines the connection and uniquely identifies a DB subsystem.
   * @return boolean indicates if it is running under a data sharing environment.
   */ 
  public static boolean isDataSharing(Connection con) {
	  // Answers from the flag checkMemberName cached during initialize, and false when nothing is
	  // cached for the alias.
	  String methodName = "isDataSharing(Connection con)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to check whether this is a data sharing environment");
   
     boolean dataSharingEnabled = false;    
     String alias = WCCConst.getDBAlias(con);
     if (WCCConst.connectionProperties.get(alias) != null)
     {
    	 HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
    	if(conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
    		dataSharingEnabled = true;
     } 
     if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to check whether this is a data sharing environment");
    return dataSharingEnabled;
  }

  /**
   * Import a workload from a file, with the specified import granularity.
   *
   * @param  con the <code>java.sql.Connection</code> that defines the connection.
   * @param  workloadName name of the importing workload.
   * @param  zipFileName file path and name, either a ".xml" file or a zip file.
   * @param  importGranularity The <code>WorkloadGranularityType</code> the import granularity type for this workload.
   * @return the imported workload if succeed.
   * @throws DuplicateNameException if a workload with the same name exits. 
   * @throws DataAccessException if underline SQL execution failes. 
   * @throws ResourceNotFoundException if system can't find the specified resource. 
   * @throws InSufficientPrivilegeException if the current user does not have the privilege to import the workload from the file. 
   * @throws XMLParserFailException if XML parsing action fails. 
   */
  public static Workload importWorkload(Connection con, String workloadName,String zipFileName, WorkloadGranularityType importGranularity)
          throws DuplicateNameException, DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
          XMLParserFailException
  {
	  // Imports a workload from an archive or a bare XML file. A bare XML file is zipped first so
	  // both inputs take one path: the archive is unpacked into a new temp folder, its workload
	  // XML is parsed, and the definition is created through importWLDef. Users, statements and
	  // analysis info follow according to the granularity. Temporary files are removed on both the
	  // success path and the failure path.
	  String methodName = "importWorkload(Connection con, String workloadName,String fileName, WorkloadGranularityType importGranularity)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to import workload "+workloadName +" from file "+zipFileName);
   
	  UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);   
	 	  
	  if (!(currentUser.isSysadm() || currentUser.isAuthorized()))
	  {
		  String[] token = { currentUser.getName() };
		  InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504", token));
		  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			  WCCConst.exceptionLogTrace(ispe, className, methodName, "the current user does not have the privilege to access wcc.");
		  throw ispe;
	  }
	  
	  
	  // The caller's path is kept for error messages, because zipFileName is replaced below by an
	  // absolute path or by the generated zip.
	  String originalFileName = zipFileName;
	  
      File zipFileFrom = new File(zipFileName);
      
      if(!zipFileFrom.exists()){
    	  String[] token = { zipFileName };
          ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010901", token));
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        	  WCCConst.exceptionLogTrace(rnfe, className, methodName, "can't find the specified file to import from.");
          throw rnfe;	      
      }
      zipFileName = zipFileFrom.getAbsolutePath();
      
      String xmlName = zipFileFrom.getName();
      boolean fromXML = false;
      
      // Only a .xml suffix, in any case, triggers zipping, and any other file is treated as a zip
      // archive whatever its extension. Example: "wl.XML" is zipped into the temp path as
      // "wl.zip".
      if(xmlName.toLowerCase().endsWith(".xml")){
    	//xml file, so we need to zip the file
    	  zipFileName = WCCConst.getTempPath() + xmlName.substring(0,xmlName.lastIndexOf(".")) + ".zip";
    	  Zip.zipFile(zipFileName, zipFileFrom.getAbsolutePath());
    	  // fromXML marks the zip as this method's own, so the cleanup deletes it. An archive
    	  // supplied by the caller is never deleted.
    	  fromXML = true;
      }

      String tempDirStr = null;
      File tempDir = null;
      Workload wl = null;
      
      
	  try {
		  
		  //create temporary extracting directory
		  int begin = Math.max(zipFileName.lastIndexOf("\\"), zipFileName.lastIndexOf(File.separator));
		  int end = zipFileName.lastIndexOf(".");
		  String zipName = zipFileName.substring(begin+1, end);
		  
		  Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime()); 
		  // The folder name is the base name plus the current local time, with dashes, colons and
		  // spaces turned into dots. So repeated imports of the same archive get separate folders.
		  tempDirStr = WCCConst.getTempPath() + zipName + String.valueOf(currentTime).replaceAll("-",".").replaceAll(":",".").replaceAll(" ", ".");
		  tempDir = new File(tempDirStr);
		  tempDir.mkdir();
		  
		  //decompress file
		  Zip.unzipFileToDir(zipFileName, tempDirStr);
		  
		  // The XML entry is looked for as workload.xml first, then as the archive's base name
		  // with .xml. The second name is used without checking that it exists, so a missing file
		  // shows up as a parse failure below.
		  String xmlFileStr = tempDirStr + File.separator + "workload.xml";
		  File file = new File(xmlFileStr);
		  if (!file.exists() || file.isDirectory())
		  {
			  xmlFileStr = tempDirStr + File.separator + zipName + ".xml";
		  }
		  File xmlFile = new File(xmlFileStr);	  
		  	  
		  // import wl def
		  DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		  // Validation is off, and external entities, external DTD loading, XInclude and entity
		  // expansion are all turned off before parsing. Any failure, including a parser that
		  // rejects one of these features, becomes XMLParserFailException with the caller's file
		  // name.
		  factory.setValidating(false);
		  Document doc = null;
		  try {
			  factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			  factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			  factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			  factory.setXIncludeAware(false);
			  factory.setExpandEntityReferences(false);
			  doc = factory.newDocumentBuilder().parse(xmlFile);
		  } catch (Exception e) {
			  String[] token = { originalFileName };
			  XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
			  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				  WCCConst.exceptionLogTrace(xfe, className, methodName, "failed to parse the file"+xmlFileStr);
			  throw xfe;
		  }
		  // importWLDef creates the workload row through defineWorkload. A later failure while
		  // importing users or statements leaves that workload defined, because the catch below
		  // only removes temporary files.
		  wl = importWLDef(doc, workloadName, con, zipFileName, originalFileName);
		  
		  // import user and role
		  ((WorkloadImpl)wl).importUsers(doc);
	
		  // import statements
		  HashMap idMap = null;
		  // Statements are imported for every granularity except DEFINATION_ONLY, and analysis
		  // info only for DEF_STMTS_ANALYZEINFO. idMap carries the ID mapping from the statement
		  // import to the analysis import and stays null otherwise.
		  if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY)
		  {
			  idMap = ((WorkloadImpl)wl).importStmts(doc, tempDirStr);
		  }
		
		  // import workload analysis info
		  if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO)
		  {
			  ((WorkloadImpl)wl).importWorkloadInfo(doc, tempDirStr, idMap);
		  }
		  
		  //set explain status to true
		  ((WorkloadImpl)wl).setExplainStatus(true);
	  } catch(Throwable e){	// to delete extracted file
			  
		  // The catch takes any Throwable only to clean up, then rethrows it. The compiler accepts
		  // the rethrow because e is effectively final and only the declared checked exceptions
		  // can reach it.
		  if(fromXML){
	    	  File toDelete = new File(zipFileName);
	    	  if(toDelete.exists())
	    		  toDelete.delete();
	      }
		  
		  if(tempDir != null){
			  String[] files = tempDir.list();
			  
			  // Files are removed one level deep, then the folder itself. File.delete returns
			  // false instead of throwing, so a leftover file cannot hide the original error.
			  for (int i = 0; i < files.length; i++) {
			      File thisFile = new File(tempDirStr + File.separator + files[i]);
			      thisFile.delete();
			  }
			  tempDir.delete();
		  }
		  
		  throw e;
	  }

	  // There is no finally block, so the success path repeats the same cleanup after the try.
	  if(fromXML){
    	  File toDelete =  new File(zipFileName);
    	  if(toDelete.exists())
    		  toDelete.delete();
      }
    
	  if(tempDir != null){
		  String[] files = tempDir.list();
		  
		  for (int i = 0; i < files.length; i++) {
		      File thisFile = new File(tempDirStr + File.separator + files[i]);
		      thisFile.delete();
		  }
		  tempDir.delete();
	  } 
	  
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to import workload " +workloadName+" from file "+zipFileName);
	  
	  return wl;
  }

  private static Workload importWLDef(Document doc, String workloadName, Connection con, String zipFileName, String originalFileName)
		  throws XMLParserFailException, DataAccessException, DuplicateNameException, InSufficientPrivilegeException
  {
	  // Builds one filter for each source element in the parsed XML, then defines the workload
	  // with them. Every filter is built before defineWorkload runs, so a bad source anywhere in
	  // the file stops the import before any workload is written.
	  String methodName = "importWLDef(Document doc, String workloadName,Connection con)" +
	        "String fileName, WorkloadGranularityType importGranularity)";
	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.entryLogTrace(className, methodName, "starts to import workload definaton from Document. ");
	  
	  Element workloadElement = doc.getDocumentElement();
	  
	  // The root element must be named workload. Any other root is reported as a parse failure of
	  // the original file.
	  if (!"workload".equals(workloadElement.getNodeName()))
	  {
	  	XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", new String[] { originalFileName }));
	  	WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
	  	throw xfe;
	  }
	  
	  // get wl def info
	  NamedNodeMap workloadAttrs = workloadElement.getAttributes();
	  
	  String wlDescription = XMLUtility.replaceXMLStringToString(workloadAttrs.getNamedItem("description"));
	  if (wlDescription == null) wlDescription = "";
	  
	  // get filter list
	  ArrayList filters = new ArrayList();
      
      // getElementsByTagName searches all descendants in document order, so source elements at any
      // depth under the root count. A file with none is rejected.
      NodeList srcList = workloadElement.getElementsByTagName("source");
      if (srcList.getLength() <= 0)
      {
      	XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", new String[] { originalFileName }));
      	WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
      	throw xfe;
      }
      
      for (int i = 0; i< srcList.getLength(); i++)
      {
      	Element thisSrc = (Element)srcList.item(i);
      	NamedNodeMap srcAttrs = thisSrc.getAttributes();
      	
      	String srcName = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
      	// A source named exactly "fake source" is skipped and gets no filter.
      	if(srcName.equals("fake source")) continue;
      	String srcDesc = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("description"));
      	if (srcDesc == null) srcDesc = "";
      	String srcType = XMLUtility.replaceXMLStringToString(srcAttrs.getNamedItem("type"));
      	// A missing type attribute defaults to FILEDIR, and a present one must be a decimal
      	// integer.
      	int srcTypeInt = SourceType.FILEDIR.toInt();
        if (srcType != null) srcTypeInt = new Integer(srcType);
      	
        boolean fileQualifierExist = false;
        boolean filePathExist = false;
      	List srcConditions = new ArrayList();
      	NodeList srcDtls = thisSrc.getElementsByTagName("source_detail");
        int stmtRuntimeGranularity = 0;
        int objectRuntimeGranularity = 0;
        int explainGranularity = 0;
        int monitorType = 0;
        int srcDtlLength = 0;
      	if(srcDtls != null) srcDtlLength = srcDtls.getLength();
      	for (int j=0; j<srcDtlLength; j++)
      	{
      		Element thisDtl = (Element)srcDtls.item(j);
          	NamedNodeMap thisDtlAttrs = thisDtl.getAttributes();
      		
          	// Every source_detail needs a condition attribute, and it is the only detail attribute
          	// whose absence is checked explicitly here.
          	if (thisDtlAttrs.getNamedItem("condition") == null)
          	{
          	  XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", new String[] { originalFileName }));
          	  WCCConst.exceptionTraceOnly(xfe, className, methodName, methodName);
          	  throw xfe;
          	}
          	String condition = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("condition")).trim();
          	String operator = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("operator")).trim();
          	String value = XMLUtility.replaceXMLStringToString(thisDtlAttrs.getNamedItem("value"));
          	
            if(srcTypeInt == SourceType.FILEDIR.toInt() && condition.equals("QUALIFIER")) fileQualifierExist = true;
            if(srcTypeInt == SourceType.FILEDIR.toInt() && condition.equals("PATH")) filePathExist = true;
          	// The three granularity values are read as binary strings, so "101" gives 5 and "11"
          	// gives 3, while MONITOR_TYPE is decimal. These four conditions are kept out of the
          	// condition list and passed to the filter separately.
          	if(condition.equals("STMT_RUNTIME_GRANULARITY")){
          		stmtRuntimeGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("OBJECT_RUNTIME_GRANULARITY")){
          		objectRuntimeGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("EXPLAIN_GRANULARITY")){
          		explainGranularity = Integer.valueOf(value, 2);
          	}else if(condition.equals("MONITOR_TYPE")){
          		monitorType  = new Integer(value);
          	}else{
          		Condition thisCondition = new Condition(condition, operator, value);
          		srcConditions.add(thisCondition);
          	}
      	}
      	
      	try {
      	  if (srcTypeInt == SourceType.MONITOR.toInt()){
          	// A monitor source cannot be imported into a V8 subsystem, and it fails the whole
          	// import.
          	if(WCCConst.isDB2V8(con)){
        	  String[] token = { originalFileName };
        	  XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
        	  if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        		  WCCConst.exceptionLogTrace(xfe, className, methodName, "can't migrate monitor workload to v8 subsystem");
        	  throw xfe;
          	}
      		// Granularity numbers default to 0 when the source has no matching detail. They are
      		// mapped to their enum types here.
      		Filter thisFilter =  WCCFilterManager.createMonitorFilter(srcName, srcDesc, MonitorType.getType(monitorType), 
      				STMTRuntimeInfoGranularityType.getType(stmtRuntimeGranularity),
      				ObjectRuntimeInfoGranularityType.getType(objectRuntimeGranularity),
      				ExplainInfoGranularityType.getType(explainGranularity), srcConditions);
      		filters.add(thisFilter);
      	  } else if(srcTypeInt == SourceType.FILEDIR.toInt()){   //set default file path & file qualifier for un-exist attributes
      		// These defaults make sure every file source filter carries both a PATH and a
      		// QUALIFIER condition, even when the XML gave neither.
      		if(!filePathExist){
      			Condition defaultFilePath = new Condition("PATH", "=", "C:\\TEMP");		
      			srcConditions.add(defaultFilePath);
      		}
      		
      		if(!fileQualifierExist){
      			String defaultQualifier = SecurityManager.getCurrentUser(con).getName();
      			Condition defaultFileQualifier = new Condition("QUALIFIER", "=", defaultQualifier);
      			srcConditions.add(defaultFileQualifier);
      		}
      		Filter thisFilter =  WCCFilterManager.createFilter(srcName, srcDesc, SourceType.getSourceType(srcTypeInt), srcConditions);
      		filters.add(thisFilter);
      	  } else{
      		  Filter thisFilter =  WCCFilterManager.createFilter(srcName, srcDesc, SourceType.getSourceType(srcTypeInt), srcConditions);
        	  filters.add(thisFilter);
      	   }
      	} catch (FilterCreateFailException e){
      		String[] token = { originalFileName };
      		// A filter creation error is reported as a parse failure, naming the caller's original
      		// file.
      		XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
      	    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      		  WCCConst.exceptionLogTrace(xfe, className, methodName, "the source type doesn't supported");
      	    throw xfe;
      	}
      }
      
      // defineWorkload checks privilege again, raises DuplicateNameException for a name that
      // already exists, and commits the new workload before this returns.
      WorkloadImpl wl = (WorkloadImpl)defineWorkload(con, workloadName, wlDescription, filters);
      
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		   WCCConst.exitLogTrace(className, methodName, "succeeds to import workload defination to workload:"+ workloadName);
	  
      return wl;
  }

  /**
   * Class name string passed to the log and trace calls in the methods above it. It holds the same
   * literal the earlier methods write out inline.
   */
  private static final String className = "com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade";
}
