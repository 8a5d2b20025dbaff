/*
 * Implements the z/OS side of the workload control center. It checks a user's privileges, records
 * which DB2 stored procedures and features a subsystem offers, and creates, lists, imports and
 * deletes workloads along with their capture, explain, analyze, monitor and snapshot tasks.
 * Capability flags go into the shared map WCCConst.connectionProperties under the connection's
 * database alias. initialize and the check methods write them; the is/get methods and the
 * data-sharing checks in task creation read them, so initialize should run on an alias first.
 * Repository reads and writes go through numbered static statements, run by a StaticSQLExecutor
 * that each method obtains and releases in finally.
 */
package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.da.BatchStaticSQLExecutor;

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
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutionException;
import com.ibm.datatools.dsoe.wcc.util.DB2CommandExecutor;
import java.util.ArrayList;
import java.util.Iterator;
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
import java.sql.Timestamp;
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
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import java.util.Arrays;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitor;
import com.ibm.datatools.dsoe.wcc.profile.ProfileConst;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;
import com.ibm.datatools.dsoe.wcc.util.ConnectionFatory;
import com.ibm.datatools.dsoe.wcc.util.ZPARM;
import com.ibm.datatools.dsoe.wcc.util.ZPARMViewer;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitorThread;
import com.ibm.datatools.dsoe.wcc.profile.CheckSnapshotThread;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.wcc.impl.WAPCImportor;
import com.ibm.datatools.dsoe.wcc.util.Zip;
import java.util.Calendar;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.wcc.util.DGTTNameParser;
import com.ibm.datatools.dsoe.wcc.util.Queries2WorkloadSourceDef;
import com.ibm.datatools.dsoe.wcc.util.SaveWorkload;

/**
 * Besides the warnings list, an instance keeps no state of its own. The flags it consults live in
 * the static WCCConst.connectionProperties map, so every instance working on the same database
 * alias reads and overwrites the same entries.
 */
public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{

	/**
	 * Updates only the EXPLAIN_STMTCACHE_SP flag for the connection's alias, taking the value from
	 * props. The value must be exactly "Y" or "N"; any other value, including lower case or null,
	 * leaves the stored flag as it was. A request for "Y" first confirms that SYSPROC.OPT_RUNSQL
	 * exists. If it does not, ResourceNotFoundException is thrown and the flag is not changed.
	 */
	public void updateConnectionProperties(Connection con, Properties props) throws DataAccessException,
			ResourceNotFoundException
	{
		String methodName = "updateConnectionProperties(Connection con,Properties props)";
		String alias = WCCConst.getDBAlias(con);
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		// A missing per-alias map is created and registered before any flag is written, so the
		// puts below always reach the shared entry for this alias.
		if (connProperties == null)
		{
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		String runSqlEnabled = props.getProperty("EXPLAIN_STMTCACHE_SP");
		if (runSqlEnabled != null && runSqlEnabled.equals("Y"))
		{
			// Existence is checked by a catalog lookup on qualifier SYSPROC. A JDBC failure there
			// surfaces as DataAccessException rather than as a false result.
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
			// Only an exact "N" clears the flag. A null property skips both branches and changes
			// nothing.
			connProperties.put("EXPLAIN_STMTCACHE_SP", "N");
		}
	}

	/**
	 * Prepares WCC for one connection in a fixed order: privilege check, working folders under
	 * PATH, explain stored-procedure configuration, a DB2 mode probe, reset and recheck of the
	 * stored-procedure flags, the WCC table check, the data-sharing member lookup, and the check
	 * for DSNWZP plus a command procedure. Each step can throw, and nothing done by earlier steps
	 * is undone. A failure late in the sequence therefore leaves the folders, the explain config
	 * entry and some flags already written.
	 */
	public void initialize(Connection con, Properties initializeProperties) throws DataAccessException,
			IllegalTableConfigurationException, InSufficientPrivilegeException, ResourceNotFoundException
	{
		String methodName = "initialize(Connection con, Properties initializeProperties)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to " + " initialize wcc " + initializeProperties);

		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
		// Only a SYSADM user, or one the security manager marks as authorized, may continue.
		// Everyone else gets InSufficientPrivilegeException before any folder or flag is touched.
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

		// PATH is required and is joined to "wcc" by plain concatenation, so it should end with a
		// separator. For example, "/base/" yields "/base/wcc/temp/zip/", while "/base" would yield
		// "/basewcc/temp/zip/".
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

		File tempZipFolder = new File(path + "wcc" + File.separator + "temp" + File.separator + "zip"
				+ File.separator);
		if (!tempZipFolder.exists())
			tempZipFolder.mkdirs();
		// Each folder is created when absent. Its absolute path, with a trailing separator, is
		// published through WCCConst so that import and task code can build file names by
		// appending to it.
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
		// Same get-or-create step as in updateConnectionProperties; the explain flags below are
		// written into this map.
		HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
		if (connProperties == null)
		{
			connProperties = new HashMap();
			WCCConst.connectionProperties.put(alias, connProperties);
		}

		// USE_EXPLAIN_SP counts as off when absent or "N" in any case. Any other value turns it
		// on, and then EXPLAIN_SP_NAME and EXPLAIN_SP_SCHEMA must name an existing procedure.
		String useEPSP = initializeProperties.getProperty("USE_EXPLAIN_SP");
		String nameEPSP = initializeProperties.getProperty("EXPLAIN_SP_NAME");
		String schemaEPSP = initializeProperties.getProperty("EXPLAIN_SP_SCHEMA");

		if (useEPSP == null || useEPSP.toUpperCase().equals("N"))
		{
			connProperties.put("EXPLAIN_SP_ENABLED", "N");
			// The repository config entry is rewritten with just "N". Only EXPLAIN_SP_ENABLED
			// changes in the map; EXPLAIN_SP_NAME and EXPLAIN_SP_SCHEMA from an earlier initialize
			// stay in place.
			updateExplainConfigForWCCSP(con, "N");
		}
		else
		{
			// checkExplainSP returns false for a null or blank name or schema without querying. A
			// missing name therefore also ends here with ResourceNotFoundException, whose token
			// then reads schema.name with the values as given.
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
			// The config message encodes the choice; for example, schema ABC and name PROC1 give
			// "Y:ABC:PROC1".
			updateExplainConfigForWCCSP(con, "Y:" + schemaEPSP + ":" + nameEPSP);
		}

		try
		{
			// The returned mode is not kept. The call only proves the connection can answer, and
			// its failure is reported as DataAccessException.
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

		// All four stored-procedure flags are reset on every initialize, so a "Y" left by an
		// earlier call or by updateConnectionProperties does not survive. The branches below write
		// a "Y" again only after checking.
		connProperties.put("ADMIN_SCHEDULER_ENABLED", "N");
		connProperties.put("ADMT_VERSION", "OLD");
		connProperties.put("WCC_SP_ENABLED", "N");
		connProperties.put("EXPLAIN_STMTCACHE_SP", "N");

		String spEnabled = initializeProperties.getProperty("ENABLE_WCC_SP");
		String runSqlEnabled = initializeProperties.getProperty("EXPLAIN_STMTCACHE_SP");
		// ENABLE_WCC_SP is compared ignoring case, while EXPLAIN_STMTCACHE_SP below needs an exact
		// "Y".
		if (spEnabled != null && spEnabled.equalsIgnoreCase("Y"))
		{
			// checkAdminScheduler rewrites ADMT_VERSION, ADMIN_SCHEDULER_ENABLED and
			// WCC_SP_ENABLED and returns the WCC flag; initialize fails only when that flag is
			// false. On this branch EXPLAIN_STMTCACHE_SP stays at the "N" set above, whatever was
			// requested.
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
			// With WCC stored procedures off, a request for "Y" needs SYSPROC.OPT_RUNSQL to exist.
			// Without it the method throws, and the flag keeps the "N" set above.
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
			// A false answer means the WCC tables are not in place and gives
			// IllegalTableConfigurationException. A TableManagerException from the check itself is
			// reported as DataAccessException instead.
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

		// Records MEMBER_NAME and DATA_SHARING_ENABLED. Task creation and isDataSharing later read
		// these to decide whether data sharing members may be named.
		checkMemberName(con);
		// Last check: DSNWZP plus DSNACCMD or ADMIN_COMMAND_DB2 must exist.
		// checkRequiredStoredProcedures stores the per-procedure flags before initialize reports
		// any failure.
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
	 * Replaces the repository entry of message type EPLAIN_SP_CONFIG with message. A delete by
	 * message type runs first, then the insert, so the new text takes the place of whatever that
	 * delete removed. Every executor, connection and SQL error is rethrown as DataAccessException,
	 * and the executor is released in finally on every path.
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
			// Both statements take the message type as an integer host variable. The delete uses
			// it alone; the insert pairs it with the message text as VARCHAR.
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

			// The insert runs only after the delete returned without an exception, so a failed
			// delete leaves the old entry and writes nothing new.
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
	 * Looks up the current data sharing member and records the result for the alias. A non-blank
	 * member sets MEMBER_NAME and DATA_SHARING_ENABLED="Y". A null or blank one only sets
	 * DATA_SHARING_ENABLED="N" and leaves any earlier MEMBER_NAME in the map. Any failure, checked
	 * or not, becomes a DataAccessException wrapping the cause.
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

			// trim is applied only for the emptiness test; the member is stored exactly as
			// returned, spaces included.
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
			// A DataAccessException from the lookup is wrapped once more, so callers always see
			// this method's message around the original.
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
	 * Reports whether the catalog holds the procedure qualifier.spname. The name fills all four
	 * name slots of statement 1102, so any returned row means it exists and an empty result means
	 * it does not. Errors are never turned into false; they propagate as DataAccessException.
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
			hvData[1] = spname;
			hvData[2] = spname;
			hvData[3] = spname;
			hvData[4] = spname;

			// Only the presence of a first row matters; no column is read.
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

		// Runs two catalog queries. The first asks only for SYSPROC.ADMIN_TASK_ADD; finding it
		// marks the scheduler as new (admtOld false). That result, together with whether this is a
		// V8 subsystem in mode 4 or below, picks the scheduling procedure name for the second
		// query. The second query also asks for OPT_EXECUTE_TASK, ADMIN_TASK_REMOVE and
		// OPT_RUNSQL. The three resulting flags go into the alias map, and only the WCC flag is
		// returned.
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

		boolean isV8 = WCCConst.isRealDB2V8(con);
		boolean isV8CM = false;

		try
		{
			// isV8CM is true only on a real V8 subsystem whose DB2 mode is 4 or lower. At that
			// level OPT_RUNSQL is not required for the WCC procedures to count as enabled.
			isV8CM = isV8 && ConnectionFactory.getDbMode(con) <= 4;

			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hvData = new Object[] { "SYSPROC", StoredProcedureType.ADMIN_TASK_ADD.toString(), StoredProcedureType.ADMIN_TASK_ADD.toString(),
					StoredProcedureType.ADMIN_TASK_ADD.toString(), StoredProcedureType.ADMIN_TASK_ADD.toString() };

			// The name ADMIN_TASK_ADD fills all four name slots, so any row means that procedure
			// exists.
			ResultSet rs = executor.executeQuery(1102, hvType, hvData);

			if (rs.next())
			{
				admtOld = false;
			}
			rs.close();

			String scheduleADMTName = null;
			// Examples: an old scheduler on a non-V8 subsystem looks for ADMIN_TASK_SCHEDULE. An
			// old scheduler on V8 in mode 4 or below, or any new scheduler, looks for
			// ADMIN_TASK_ADD.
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

			// The same five-slot statement is reused with four different names. Every returned
			// NAME is trimmed and collected so the decisions below can use contains.
			hvData = new Object[] { "SYSPROC", StoredProcedureType.OPT_EXECUTE_TASK.toString(), scheduleADMTName,
					StoredProcedureType.ADMIN_TASK_REMOVE.toString(), StoredProcedureType.OPT_RUNSQL.toString() };

			rs = executor.executeQuery(1102, hvType, hvData);

			String spName = null;
			while (rs.next())
			{
				spName = rs.getString("NAME").trim();
				spNames.add(spName);
			}
			rs.close();

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, spNames.toString());
			}

			// The scheduler counts as enabled only when adminEnabled is set below, which also
			// needs OPT_EXECUTE_TASK, and OPT_RUNSQL unless isV8CM. Example: on a non-V8CM system,
			// scheduling and remove procedures plus OPT_EXECUTE_TASK present but no OPT_RUNSQL
			// leave both flags false, even though this branch logs the scheduler as enabled.
			if (spNames.contains(scheduleADMTName) && spNames.contains(StoredProcedureType.ADMIN_TASK_REMOVE.toString()))
			{
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				{
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The admin scheduler is enabled");
				}
				if (spNames.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString()))
				{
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
				// Without the scheduler procedures, WCC_SP_ENABLED can still become "Y" by the
				// same OPT_EXECUTE_TASK and OPT_RUNSQL rules, while ADMIN_SCHEDULER_ENABLED stays
				// "N".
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
			HashMap connProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (connProperties == null)
			{
				connProperties = new HashMap();
				WCCConst.connectionProperties.put(alias, connProperties);
			}
			// Flags are written only after both queries succeed. On an exception, the defaults set
			// by initialize stay in the map.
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
		// Returns false at once, without a query, when the name or schema is null or blank.
		// Otherwise it returns true as soon as the catalog returns a row for schema.name. That
		// return happens inside try, and the finally still releases the executor.
		final String methodName = "checkExplainSP(Connection con,String epspName,String epspSchema)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether the specified explain stored procedure" + epspSchema + "." + epspName
					+ " exist");
		}

		boolean exists = false;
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
			// The schema is the qualifier, and the one name fills all four name slots, as in
			// checkSPExist.
			Object[] hvData = new Object[] { epspSchema, epspName, epspName, epspName, epspName };

			ResultSet rs = executor.executeQuery(1102, hvType, hvData);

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
		// Asks the catalog for DSNWZP, DSNACCMD and ADMIN_COMMAND_DB2 in SYSPROC and records
		// DSNWZP_ENABLED, DSNACCMD_ENABLED and ADMIN_COMMAND_DB2_ENABLED. It returns true only
		// when DSNWZP and at least one of the two command procedures are found. When DSNWZP is
		// found without either command procedure, only DSNWZP_ENABLED is written, and the other
		// two flags keep their earlier values.
		final String methodName = "checkRequiredStoredProcedures(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
		{
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether DSNWZP and DSNACCMD exist");
		}

		boolean exists = false;

		StaticSQLExecutor executor = null;

		ParaType[] hvType = new ParaType[] { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR };
		// Only three names are passed; the last name slot is null.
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

			if (spNames.contains(StoredProcedureType.DSNWZP.toString()))
			{
				connProperties.put("DSNWZP_ENABLED", "Y");
				// Example: DSNWZP and ADMIN_COMMAND_DB2 found but not DSNACCMD gives true,
				// DSNACCMD_ENABLED="N" and ADMIN_COMMAND_DB2_ENABLED="Y".
				if (spNames.contains(StoredProcedureType.DSNACCMD.toString()) || spNames.contains(StoredProcedureType.ADMIN_COMMAND_DB2.toString()))
				{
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
				// Without DSNWZP the result is false, and neither command flag is touched even if
				// those procedures exist.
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
		// Lists data sharing member names parsed from the output of -DISPLAY GROUP. The command is
		// issued only when getCurrentMember returns null or blank; when a member name is already
		// known, the method returns an empty list without running it. Every failure, including a
		// DataAccessException from the member lookup, is rewrapped as DataAccessException.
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
					// Parsing walks the message lines in order. A line starting with MEMBER moves
					// two lines further on and uses that line; a line starting with ---- ends the
					// scan; any other line is used as it stands.
					if (message.startsWith("MEMBER"))
					{
						message = (String) messageIterator.next();
						message = (String) messageIterator.next();
					}
					else if (message.startsWith("----"))
					{
						break;
					}
					// Each used line contributes the four characters at positions 13 to 16; for
					// example, a line holding ABCD there adds "ABCD". A line shorter than 17
					// characters throws, and the generic catch reports that as
					// DataAccessException.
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

  /**
   * List the workloads in WCC repository that the current user may access.
   * 
   * @param con
   *          database connection
   * @return a collection containing the accessible workloads in WCC repository 
   * @throws DataAccessException
   *           if there is any error during the operation
   * @see Workload
   * @see DataAccessException
   */
  public WorkloadCollection listWorkloads(Connection con) throws DataAccessException,
      InSufficientPrivilegeException
  {
    // Builds the list of workloads the caller may see. A SYSADM user gets every row of statement
    // 1054. An authorized user gets the rows of statement 1055 for their own name, followed by the
    // rows granted to PUBLIC. Other users are rejected before any query. Each row becomes a
    // WorkloadImpl through WorkloadGenerator with its ID, name, description, owner, status,
    // analyze count and explain status.
    String methodName = "listWorkloads(Connection con)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to list workloads.");
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    WorkloadCollection workloads = new WorkloadCollectionImpl();

    StaticSQLExecutor executor = null;
    try
    {
      executor = WCCConst.newStaticSQLExecutor(con);
      // SYSADM is tested first, so a SYSADM user who is also authorized always takes the
      // unrestricted query.
      if (user.isSysadm())
      {
        ResultSet rs = executor.executeQuery(1054, null, null);
        while (rs.next())
        {
          WorkloadImpl workload = WorkloadGenerator.generate(con, rs
              .getInt("WLID"), rs.getString("NAME"), rs.getString("DESCRIPTION"), rs
              .getString("OWNER"), rs.getInt("STATUS"), rs.getInt("ANALYZE_COUNT"),
              ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")));
          ((WorkloadCollectionImpl) workloads).add(workload);
        }
        rs.close();
      }
      else if (user.isAuthorized())
      {
        ParaType[] hvType = { ParaType.VARCHAR };
        Object[] hvData = { user.getName() };
        ResultSet rs = executor.executeQuery(1055, hvType,
            hvData);
        // IDs from the user's own rows are remembered, so a workload granted both to the user and
        // to PUBLIC is added only once. The PUBLIC rows themselves are not added to this list.
        ArrayList wlidsFromRS = new ArrayList();
        while (rs.next())
        {
          int wlid = rs.getInt("WLID");
          wlidsFromRS.add(wlid);
          WorkloadImpl workload = WorkloadGenerator.generate(con, wlid, rs
              .getString("NAME"), rs.getString("DESCRIPTION"), rs.getString("OWNER"), rs
              .getInt("STATUS"), rs.getInt("ANALYZE_COUNT"),
              ExplainStatusType.getType(rs.getInt("EXPLAIN_STATUS")));
          ((WorkloadCollectionImpl) workloads).add(workload);
        }
        rs.close();
        ParaType[] hvType1 = { ParaType.VARCHAR };
        Object[] hvData1 = { "PUBLIC" };
        ResultSet rs1 = executor.executeQuery(1055, hvType1,
            hvData1);
        while (rs1.next())
        {
          int wlid = rs1.getInt("WLID");
          // contains boxes wlid to an Integer, which matches the Integers boxed when they were
          // added.
          if (!wlidsFromRS.contains(wlid))
          {
            WorkloadImpl workload = WorkloadGenerator.generate(con, wlid, rs1
                .getString("NAME"), rs1.getString("DESCRIPTION"), rs1.getString("OWNER"), rs1
                .getInt("STATUS"), rs1.getInt("ANALYZE_COUNT"),
                ExplainStatusType.getType(rs1.getInt("EXPLAIN_STATUS")));
            ((WorkloadCollectionImpl) workloads).add(workload);
          }
        }
        rs1.close();
      }
    }
    catch (StaticSQLExecutorException ssee)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst
            .exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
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
        WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      // release the static sql executor
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to list workloads.");
    }

    return workloads;
  }

  /**
   * List all workloads' names in WCC repository.
   * 
   * @param con
   *          database connection
   * @return a list object containing all workloads' names in WCC repository 
   * @throws DataAccessException
   *           if there is any error during the operation
   * @see Workload
   * @see DataAccessException
   */
  public List<String> listWorkloadNames(Connection con) throws DataAccessException,
      InSufficientPrivilegeException
  {
    // Returns every name from statement 1192 for any SYSADM or authorized user; unlike
    // listWorkloads, it does not narrow the list for non-SYSADM users. Other users get
    // InSufficientPrivilegeException. The names come back in the order the statement returns them.
    String methodName = "listWorkloadNames(Connection con)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to list workload names.");
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    List<String> workloadNames = new ArrayList<String>();

    StaticSQLExecutor executor = null;
    try
    {
      executor = WCCConst.newStaticSQLExecutor(con);
      ResultSet rs = executor.executeQuery(1192, null, null);
      while (rs.next())
      {
        String workloadName = rs.getString("NAME");
        workloadNames.add(workloadName);
      }
      rs.close();
    }
    catch (StaticSQLExecutorException ssee)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst
            .exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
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
        WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(ose, new OSCMessage("14010102"));
    }
    catch (SQLException sqle)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve sqls because of JDBC error");
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      // release the static sql executor
      SQLExecutorFactory.releaseSQLExecutor(executor);
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to list workloads.");
    }

    return workloadNames;
  }

  /**
   * Define a new workload with specified filters in WCC repository.
   * 
   * @param con
   *          database connection
   * @param workloadName
   *          workload name
   * @param workloadDesc
   *          workload description
   * @param filters
   *          list of filters which specifies the condition of a workload definition
   * @return the created workload
   * @throws DataAccessException
   *           if there is any error during the operation
   * @throws DuplicateNameException
   *           if the workload with the same name has been defined in WCC repository
   * @see Workload
   * @see DataAccessException
   * @see DuplicateNameException
   */
  public Workload defineWorkload(Connection con, String workloadName, String workloadDesc,
      List filters) throws DataAccessException, DuplicateNameException,
      InSufficientPrivilegeException
  {

    // Creates a workload and its CREATE event in one transaction. Auto-commit is switched off, the
    // workload and event are written, and the work is committed. DataAccessException and
    // DuplicateNameException cause a rollback and are rethrown. In finally, any remaining work is
    // committed and auto-commit is set to true, whatever it was on entry.
    String methodName = "defineWorkload(Connection con, String workloadName, String workloadDesc, List filters)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to define workload "
          + workloadName);
    }

    UserImpl user = (UserImpl) SecurityManager.getCurrentUser(con);
    if (!user.isSysadm() && !user.isAuthorized())
    {
      String[] token = { user.getName() };
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null,
          (new OSCMessage("14010504", token)));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "the current user does not have the privilege to access wcc.");
      }
      throw ispe;
    }
    // A SYSADM user is registered in the WCC user list first. A failure here is only traced and
    // does not stop the definition.
    if (user.isSysadm())
    {
      try
      {
        SecurityManager.registerUser(con, user.getName());
      }
      catch (DSOEException e)
      {
        if (WCCConst.isTraceEnabled())
        {
          WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to add user to WCC user list");
        }
      }
    }
    Workload workload = null;
    try
    {
      // Both timestamps come from the database, so the event's start and end span the generate
      // call in server time.
      Timestamp startTime = WCCConst.getCurrentTimestamp(con);
      con.setAutoCommit(false);
      workload = WorkloadGenerator.generate(con, workloadName, workloadDesc, filters);
      Timestamp endTime = WCCConst.getCurrentTimestamp(con);
      // A DataAccessException from addEvent is handled like one from generate: it triggers the
      // rollback below.
      workload.addEvent(startTime, endTime, EventType.CREATE, "Create workload " + workloadName, EventStatusType.FINISHED);
      // The commit is issued only while auto-commit is still off.
      if (!con.getAutoCommit())
      {
        con.commit();
      }
    }
    catch (DataAccessException dae)
    {
      // Rollback errors are logged and swallowed, so the original exception is the one the caller
      // sees.
      try
      {
        if (!con.getAutoCommit())
        {
          con.rollback();
        }
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to rollback during define workload " + workloadName);
        }
      }
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw dae;
    }
    catch (DuplicateNameException dne)
    {
      try
      {
        if (!con.getAutoCommit())
        {
          con.rollback();
        }
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to rollback during define workload " + workloadName);
        }
      }
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(dne, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw dne;
    }
    catch (SQLException sqle)
    {
      // An SQLException here comes from setting or reading auto-commit or from the commit. It is
      // rethrown as DataAccessException; this handler itself does not roll back.
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "fail to define workload " + workloadName);
      }
      throw new DataAccessException(sqle, new OSCMessage("14010102"));
    }
    finally
    {
      try
      {
        if (!con.getAutoCommit())
        {
          con.commit();
        }
        // Auto-commit is always left on after this method, even if the caller had it off.
        con.setAutoCommit(true);
      }
      catch (SQLException sqle)
      {
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
          WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
              "fail to reset auto commit after define workload " + workloadName);
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to define workload "
          + workloadName);
    }

    return workload;
  }

  /**
   * Check whether the filter conflicts with a monitor source already defined
   * in one of the given profiles with the same scope.
   * @param profiles
   *          list of profiles to check against
   * @param filter
   *          the filter to be add to a profile
   * @throws DuplicateNameException
   *          if a conflicting monitor source is found.
   */
  public void checkMonitorConflict(List profiles, Filter filter) throws DuplicateNameException
  {
    // Splits the filter's conditions into scope keys (AUTHID, IP_ADDRESS, PLAN, COLLECTION,
    // PACKAGE, GROUP_MEMBER) and attribute keys. It then examines each profile for which
    // profile.equals(scope) holds. For such a profile, a MONITOR_TYPE, STMT or TOTAL attribute
    // that the profile already holds raises DuplicateNameException naming the attribute, its
    // source and that source's workload.
    String methodName = "checkMonitorConflict(Connection con, List profiles,Filter filter)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check monitor conflict for filter "
          + filter.getName());
    }

    Iterator profileIterator = null;
    Profile profile = null;
    Map scope = new HashMap();
    Map attributes = new HashMap();

    // The cast means only WCCFilterImpl filters are accepted; any other Filter type throws
    // ClassCastException.
    Map conditionMap = ((WCCFilterImpl) filter).getConditionMap();
    Set conditions = conditionMap.keySet();
    Iterator conditionIterator = conditions.iterator();
    String conditionKey = null;

    while (conditionIterator.hasNext())
    {
      conditionKey = (String) conditionIterator.next();

      if (WCCConst.isTraceEnabled())
      {
        WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "key: " + conditionKey + "  values: "
            + conditionMap.get(conditionKey));
      }

      // Key names are compared exactly, so a lower-case "authid" would be sorted among the
      // attributes, not the scope.
      if (conditionKey.equals("AUTHID")
          || conditionKey.equals("IP_ADDRESS")
          || conditionKey.equals("PLAN")
          || conditionKey.equals("COLLECTION")
          || conditionKey.equals("PACKAGE")
          || conditionKey.equals("GROUP_MEMBER"))
      {
        scope.put(conditionKey, conditionMap.get(conditionKey));
      }
      else
      {
        attributes.put(conditionKey, conditionMap.get(conditionKey));
      }
    }
    // profile.equals receives the whole scope map; only profiles equal to it in that sense have
    // their attributes checked.
    profileIterator = profiles.iterator();
    Set attributeSet = null;
    Iterator attributeIterator = null;
    String attributeName = null;
    ProfileAttribute profileAttribute = null;
    while (profileIterator.hasNext())
    {
      profile = (Profile) profileIterator.next();
      if (profile.equals(scope))
      {

        attributeSet = attributes.keySet();
        attributeIterator = attributeSet.iterator();
        while (attributeIterator.hasNext())
        {

          attributeName = (String) attributeIterator.next();

          if (attributeName.equals("MONITOR_TYPE"))
          {

            // The attribute name is derived from the numeric MONITOR_TYPE value: for example, "1"
            // is parsed to 1 and mapped through MonitorType.getType. The boolean passed is true
            // exactly when the value is the string "1".
            profileAttribute = profile.getAttribute(MonitorType.getType(
                Integer.valueOf((String) attributes.get("MONITOR_TYPE"))).toString(),
                (attributes.get("MONITOR_TYPE")).equals("1"));
          }
          else if (attributeName.equals("STMT")
              || attributeName.equals("TOTAL"))
          {
            profileAttribute = profile.getAttribute(attributeName,
                (attributes.get("MONITOR_TYPE")).equals("1"));
            // Example: attribute STMT with value "3", against a profile attribute of granularity
            // 3, compares "3" with String.valueOf(3) and is cleared. A granularity of 5 would keep
            // the attribute and raise the conflict.
            if (profileAttribute != null
                && attributes.get(attributeName).equals(
                    String.valueOf(profileAttribute.getGranularity())))
            {
              profileAttribute = null; // an unchanged pushed-out limit is not a conflict
              //Just for log
              if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
              {
                WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                    "the defined pushed-out limit is the same as the old one.");
              }
            }
          }

          // The first conflict found ends the whole check; later profiles and attributes are not
          // examined.
          if (profileAttribute != null)
          {
            String[] token = { attributeName, profileAttribute.getSource().getName(),
                profileAttribute.getSource().getWorkload().getName() };
            DuplicateNameException dne = new DuplicateNameException(null, new OSCMessage(
                "14011008", token));

            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
              WCCConst.exceptionLogTrace(dne, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                  "fail to create monitor source");
            }
            throw dne;
          }
        }
      }
    }

    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check monitor conflict for filter "
          + filter.getName());
    }
  }

  public OperationStatus captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)
      throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException, FilterCreateFailException, InSufficientPrivilegeException 
  {
    // Starts a one-off capture of one source in a background thread and returns at once. The
    // returned status object was created as RUNNING, and that same object is handed to
    // CaptureSourceThread. The workload must exist and the user must hold update privilege on it;
    // a missing source gives ResourceNotFoundException. No thread is started when any check fails.
    final String methodName = "captureWorkloadOnce(Connection con, String workloadName, String sourceName, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to capture source " + sourceName + " in workload " + workloadName);
    }
    // The status is created before any check; when a check throws, this object is simply dropped.
    OperationStatusImpl os = new OperationStatusImpl(EventStatusType.RUNNING);
    WorkloadImpl workload = WorkloadGenerator.generate(con, workloadName, true);
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }
    // A null source selects the not-found branch; otherwise the result must be a SourceImpl for
    // the cast to succeed.
    SourceImpl src = (SourceImpl)workload.getSource(sourceName);
    if (src != null)
    {
      CaptureSourceThread capture = new CaptureSourceThread(src, os, consolidateAccessPlan, keepOldStmt);
      Thread captureThread = new Thread(capture);
      // start() returns immediately, and the capture runs on its own thread, outside any
      // transaction or exception handling here.
      captureThread.start();
      
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to capture source " + sourceName + " in workload " + workloadName);
      }
      return os;
    }
    else
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }
  }

  public Task createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    // Creates a consolidation task on one source. Literal consolidation requires the user to pass
    // isInDB2OSCA; other transform types skip that check. The workload needs update privilege and
    // must contain the source. CONSOLIDATE_LITERAL_VALUE yields a CONSOLIDATE_LITERALS task with
    // the literal flag true, NONE yields a CONSOLIDATE_ACCESSPLAN task, and any other transform
    // type returns null.
    final String methodName = "createTransformTask(Connection con, String workloadName, String sourceName, Timestamp startTime, TransformType transformType, ConsolidateAccessPlan consolidateAccessPlan)";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to " + transformType.toString() + " workload: " + workloadName + " source: " + sourceName);
    }
        
    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    if (currentUser.isInDB2OSCA() || TransformType.CONSOLIDATE_LITERAL_VALUE != transformType)
    {
      //ok, user has sufficient privilege
    }
    else
      {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to consolidate literal values in workload " + workloadName);
      }
      throw ispe;
      }    
    WorkloadImpl workload = null;
    try{
      workload = WorkloadGenerator.generate(con,workloadName, true);
    }catch (FilterCreateFailException fcfe)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      // A filter that cannot be rebuilt while the workload is loaded is reported as
      // ResourceNotFoundException.
      throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to transform workload " + workloadName);
      }
      throw ispe;
    }
    SourceImpl source = (SourceImpl)workload.getSource(sourceName);
    if (source == null)
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }
    TaskImpl task = null;
    if (transformType == TransformType.CONSOLIDATE_LITERAL_VALUE)
    {
      task = TaskGenerator.generate(con, source, startTime, null, 0, null, TaskType.CONSOLIDATE_LITERALS, null, false, consolidateAccessPlan, true, false, false, 0, false, null);
    }
    else if (transformType == TransformType.NONE)
    { 
      task = TaskGenerator.generate(con, source, startTime, null, 0, null, TaskType.CONSOLIDATE_ACCESSPLAN, null, false, consolidateAccessPlan, false, false, false, 0, false, null);
    }
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to " + transformType.toString() + " workload: " + workloadName + " source: " + sourceName);
    }
    return task;
  }

  public Task createCaptureTask(Connection con, String workloadName, String sourceName, Timestamp startTime, Timestamp endTime, Timestamp consolidationTime, int interval, CaptureType captureType, boolean consolidateRuntimeInfo, boolean startTraceBeforeCapture, boolean stopTraceAfterCapture, int warmUpTime, ConsolidateAccessPlan consolidateAccessPlan, boolean keepOldStmt, boolean consolidateLiteralValue, List dataSharingMembers)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    // Creates a scheduled capture task on one source after three checks: isInDB2OSCA membership,
    // update privilege on the workload, and the source's presence. The data sharing members are
    // then checked against DATA_SHARING_ENABLED for the alias. All timing, trace and consolidation
    // options go straight to TaskGenerator, and the members are set on the task again afterwards.
    final String methodName = "createCaptureTask()";
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a capture task for source: " + sourceName);
    }    
    Task captureTask;
    
    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    if (currentUser.isInDB2OSCA())
    {
      //ok, user has sufficient privilege
    }
    else{
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }      
    WorkloadImpl workload = null;
    try
    {
      workload = WorkloadGenerator.generate(con, workloadName, true);
    }catch (IllegalArgumentException iae)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      // IllegalArgumentException and FilterCreateFailException from loading the workload both
      // become ResourceNotFoundException, each with its own message.
      throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
    }catch (FilterCreateFailException fcfe)
    { 
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(fcfe,  new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to capture workload " + workloadName);
      }
      throw ispe;
    }
    SourceImpl source = (SourceImpl)workload.getSource(sourceName);
    if (source == null)
    {
      String[] token = new String[]{sourceName, workloadName};
      ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010301", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "source " + sourceName + " cannot be found in the workload " + workloadName + ".");
      }
      throw rnfe;
    }    
    // A null member list becomes an empty one, so the generator and setDataSharingMembers always
    // receive a list.
    if (dataSharingMembers == null)
    {
      dataSharingMembers = new ArrayList();
    }
    else if (!dataSharingMembers.isEmpty())
    {
      // data sharing members are only allowed when the connected subsystem is data sharing enabled
      String alias = WCCConst.getDBAlias(con);
      // If initialize never ran for this alias, there is no map, and named members are accepted
      // without the data sharing check. With a map, anything other than DATA_SHARING_ENABLED="Y"
      // rejects them.
      if (WCCConst.connectionProperties.get(alias) != null)
      {
        HashMap conProperties = (HashMap)WCCConst.connectionProperties.get(alias);
        if (conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y")) 
        {
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          {
            WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
          }
          IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
          if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
          {
            WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
          }
          throw itse;
        }
      }
    }
    // The member list is passed both to generate and to setDataSharingMembers.
    captureTask = TaskGenerator.generate(con, source, startTime, endTime, interval, consolidationTime, TaskType.CAPTURE, captureType, consolidateRuntimeInfo, consolidateAccessPlan, consolidateLiteralValue, keepOldStmt, startTraceBeforeCapture, warmUpTime, stopTraceAfterCapture, dataSharingMembers);
    captureTask.setDataSharingMembers(dataSharingMembers);
    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
    {
      WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to create a capture task for source: " + sourceName);
    }    
    return captureTask;
  }

  @Deprecated
  public Task createExplainTask(Connection con, String workloadName, ExplainType explainType, Timestamp explainThreshold, Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan, Properties explainParameters)
      throws DataAccessException, ResourceNotFoundException, IllegalTaskScheduleException, InSufficientPrivilegeException
  {
    // Older form that loads the workload by name before building an EXPLAIN task. It makes the
    // same isInDB2OSCA and update-privilege checks as the Workload overload, but does not mark the
    // task with setGotFromListTask.
    final String methodName = "createExplainTask(Connection con,String workloadName, ExplainType explainType, Timestamp timestamp,Timestamp startTime)";
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to "+"  create an explain workload task for workload: " + workloadName);
    }

    // check privileges
    UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
    if (currentUser.isInDB2OSCA())
    {
      //ok, user has sufficient privilege
    }
    else
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain workload " + workloadName);
      }
      throw ispe;
    }    
    WorkloadImpl workload = null;
    try
    {
      workload = WorkloadGenerator.generate(con,workloadName, true);
    }catch (IllegalArgumentException iae)
    {
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
    }catch (FilterCreateFailException fcfe)
    { 
      if (WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to create filter in the workload.");        
      }
      throw new ResourceNotFoundException(fcfe,  new OSCMessage("14010702"));
    }
    
    // check privileges on workload
    if (!workload.checkUpdatePrivilege())
    {
      String[] token = new String[]{SecurityManager.getCurrentUser(con).getName(), workloadName};
      InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
      if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
      {
        WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain workload " + workloadName);
      }
      throw ispe;
    }
    // The EXPLAIN task is built on the whole workload, not a source. explainThreshold takes the
    // sixth argument, the position capture tasks use for consolidation time. explainParameters
    // then become the task's properties.
    TaskImpl task = TaskGenerator.generate(con, workload, startTime, null, 0, explainThreshold, TaskType.EXPLAIN, explainType, false, consolidateAccessPlan, false, false, false, 0, false, null);
    task.setProperties(explainParameters);
    if (WCCConst.isTraceEnabled())
    {
      WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to "+"  create an explain workload task for workload: " + workloadName);
    }
    return task;
  }

    /**
     * getWarnings returns this list itself, so every caller on this instance shares and can change
     * the same object.
     */
    private List warnings = new ArrayList<>();

    public Task createExplainTask(Connection con, Workload workload,
    ExplainType explainType, Timestamp explainThreshold, Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan,
    Properties explainParameters)
    throws DataAccessException, ResourceNotFoundException,
    IllegalTaskScheduleException, InSufficientPrivilegeException
    {
        // Builds an EXPLAIN task on a workload object the caller already holds, after the
        // isInDB2OSCA and update-privilege checks. The object must be a WorkloadImpl because it is
        // cast for the privilege check. The new task is marked with setGotFromListTask(true).
        String methodName =
        "createExplainTask(Connection con, Workload workload,"
        + "ExplainType explainType, Timestamp explainThreshold,"
        + "Timestamp startTime, ConsolidateAccessPlan consolidateAccessPlan,"
        + "Properties explainParameters)";
        String	workloadName=workload.getName();
        if (WCCConst.isTraceEnabled())
            WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to  create an explain workload task for workload: "
            +workloadName);
        
        //check user privilege
        UserImpl user = (UserImpl)SecurityManager.getCurrentUser(con);
        if (!user.isInDB2OSCA())
        {         
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010513", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }
        
        WorkloadImpl workloadImpl = (WorkloadImpl)workload;
        if (!workloadImpl.checkUpdatePrivilege())
        {
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }

        // Arguments match the deprecated overload: no end time, interval 0, and explainThreshold
        // in the sixth position.
        TaskImpl task = TaskGenerator.generate(con, workload,
            startTime, null, 0, explainThreshold, TaskType.EXPLAIN, explainType, false, consolidateAccessPlan, false,
            false, false, 0, false, null);
        task.setProperties(explainParameters);
        if(task!=null)
            task.setGotFromListTask(true);
        if (WCCConst.isTraceEnabled())
            WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to  create an explain workload task for workload: "
            +workloadName);
        return task;
    }

    public Task createAnalyzeTask(Connection con, String workloadName,
    Timestamp startTime, WorkloadProcessor processor, Properties parameter)
    throws DataAccessException, ResourceNotFoundException,
    IllegalTaskScheduleException, InSufficientPrivilegeException
    {
        // Builds an ANALYZE task for a workload loaded by name. Only access privilege is checked,
        // not update privilege or isInDB2OSCA. The analyze subtype is derived from the processor's
        // class name, and that class name plus parameter are stored on the task.
        String methodName =
        "createAnalyzeTask(Connection con, String workloadName, "
        + "Timestamp startTime, WorkloadProcessor processor, Properties parameter)";

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to create an analyze task for workload: "
            +workloadName);
        WorkloadImpl workload=null;

        //Retrieve the workload from repository
        try
        {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        
        //check analyze privileges
        if (!workload.checkAccessPrivilege())
        {
            // Access privilege, not update privilege, is what an analyze needs here.
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};          
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to analyze workload " +  workloadName);
            throw ispe;
        }
 
        AnalyzeType analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        // Substrings are tested in order and the first match wins; no match gives QUERY_ADVISOR.
        // For example, a class named pkg.WorkloadIndexAdvisor yields INDEX_ADVISOR, while
        // pkg.MyAdvisor falls through to QUERY_ADVISOR.
        if (processor.getClass().getName().indexOf("WorkloadStatisticsAdvisor")!=-1)
            analyzeType = AnalyzeType.STATISTICS_ADVISOR;
        else if (processor.getClass().getName().indexOf("WorkloadIndexAdvisor")!=-1)
            analyzeType = AnalyzeType.INDEX_ADVISOR;
        else if (processor.getClass().getName().indexOf("WorkloadAccessPathAdvisor")!=-1)
            analyzeType = AnalyzeType.ACCESS_PATH_ADVISOR;
        else if (processor.getClass().getName().indexOf("EmbedTuningAdvisor")!=-1)
            analyzeType = AnalyzeType.EMBED_WORKLOAD_ADVISOR;
        else if (processor.getClass().getName().indexOf("WTAAdvisor")!=-1)
            analyzeType = AnalyzeType.WORKLOAD_ANALYTICS_ACCELERATION;
        else
            analyzeType = AnalyzeType.QUERY_ADVISOR;

        //set the advise class name and parameters
        TaskImpl task = TaskGenerator.generate(con, workload,
            startTime, null, 0, null, TaskType.ANALYZE, analyzeType, false,
            null, false, false, false, 0, false,null);
        // The fully qualified processor class name is stored, so renaming or moving a processor
        // class changes both the stored value and the subtype match above.
        task.setAnalyzeProperties(processor.getClass().getName(), parameter);
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to create a " +
            processor.getClass().getName()
            + " analyze task for workload: "
            +workloadName);
        return task;
    }

    public Workload getWorkload(Connection con, String workloadName)
    throws DataAccessException, ResourceNotFoundException
    {
        // Loads a workload by name with no privilege check. IllegalArgumentException and
        // FilterCreateFailException from WorkloadGenerator both surface as
        // ResourceNotFoundException, each with its own message.
        String methodName = "getWorkload(Connection con, String workloadName)";
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to retrieve workload definition for workload: "
            +workloadName);
        
        Workload workload=null;
        //Retrieve the workload from repository
        try
        {
            workload = WorkloadGenerator.generate(con, workloadName, true);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to retrieve workload definition for workload: "
            +workloadName);
        return workload;
    }

    /**
     * @param con JDBC connection
     * @param workloadName name of the workload to be deleted
     */
    public void deleteWorkload(Connection con, String workloadName)throws DataAccessException, ResourceNotFoundException, ResourceNotAvailableException, InSufficientPrivilegeException
    {
        // Deletes a workload after the update-privilege and status checks. A workload that is
        // analyzing, capturing, consolidating, explaining, in processing, updating or locked is
        // refused with ResourceNotAvailableException. Otherwise its statements are deleted first,
        // and then statement 4088 runs with the workload name. The two steps are not wrapped in a
        // transaction here, so a failure in the second leaves the statements already gone.
        String methodName = "deleteWorkload(Connection con, String workloadName)";
        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to delete workload "+ workloadName);
        WorkloadImpl	workload=null;
        
        //Retrieve the workload from repository
        try
        {
            // This lookup passes false to WorkloadGenerator.generate, where the other lookups in
            // this class pass true.
            workload = WorkloadGenerator.generate(con, workloadName, false);
        }
        catch (IllegalArgumentException iae)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(iae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(iae, new OSCMessage("14010701"));
        }
        catch (FilterCreateFailException fcfe)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to create filter in the workload.");
            throw new ResourceNotFoundException(fcfe, new OSCMessage("14010702"));
        }

        //check user privilege
        if (!workload.checkUpdatePrivilege())
        {
            String	token[] = {SecurityManager.getCurrentUser(con).getName(), workloadName};
            
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010501", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "user " + token[0] + " does not have the privilege to explain workload " +  workloadName);
            throw ispe;
        }
        
        WorkloadStatusType status = workload.getStatus();
        // The status is read once from the loaded workload. A change made elsewhere after this
        // point is not seen before the delete runs.
        if(status==WorkloadStatusType.ANALYZING||
           status==WorkloadStatusType.CAPTURING||
           status==WorkloadStatusType.CONSOLIDATING||
           status==WorkloadStatusType.EXPLAINING||
           status==WorkloadStatusType.IN_PROCESSING||
           status==WorkloadStatusType.UPDATING||
           status==WorkloadStatusType.LOCKED)
        {
            //currently the workload is being ANALYZING/CAPTURING/CONSOLIDATING/EXPLAINING/UPDATING/LOCKED/IN_PROCESSING
            String	token[] = {status.toString()};
            
            ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010202", token));
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "the workload " + workloadName + " is being " + status.toString());
            throw rnae;
        }
        else
        {
            //delete this workload
            workload.deleteStatements();
            // The workload name is the only host variable of the delete.
            ParaType[]  hvType = {ParaType.VARCHAR};
            Object[]    hvData = {  workloadName};
            
            StaticSQLExecutor executor = null;
            try
            {
                executor = WCCConst.newStaticSQLExecutor(con);
                // Runs only after deleteStatements returned without throwing.
                executor.executeUpdate(4088, hvType,hvData);
            }
            catch(StaticSQLExecutorException ssee)
            {
                if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                    "fail to initialize a  sql executor.");
                throw new DataAccessException(ssee, new OSCMessage("14010113"));
            }
            catch (ConnectionFailException cfe)
            {
                if(WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"there is no database connection");
                throw new DataAccessException(cfe, new OSCMessage("14010101"));
            }
            catch (OSCSQLException ose)
            {
                if(WCCConst.isTraceEnabled())
                    WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to delete workload because of JDBC error");
                throw new DataAccessException(ose, new OSCMessage("14010102"));
            }
            finally
            {
                SQLExecutorFactory.releaseSQLExecutor(executor);
            }
            if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
                WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
                "succeeds to delete workload "+ workloadName);
        }
    }

    /**
     * Returns the list object itself, not a copy.
     */
    public List getWarnings()
    {
        return warnings;
    }

    public TaskCollection getTasks(Connection con, List taskIds)
    throws DataAccessException
    {
        // Fetches tasks for a list of task IDs in batches of ten, because statement 1074 takes
        // exactly ten integer host variables. Example with 23 IDs: queries run with IDs 1-10, then
        // 11-20, then 21-23 followed by seven zeros. Rows that cannot be turned into a task are
        // skipped inside the helper, so the collection may hold fewer tasks than IDs.
        String methodName = "TaskCollection getTasks(List taskIds)";

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "starts to get tasks");

        TaskCollectionImpl tasks = new TaskCollectionImpl();
        
        Iterator iter=taskIds.iterator();
        
        int 	maxLoop	= 10;
        
        ParaType[]  hvType  = new ParaType[maxLoop];
        Arrays.fill(hvType, ParaType.INTEGER);
        Object[]    hvData  = new Object[maxLoop];
        // Unused slots hold 0, so the statement always receives ten values.
        Arrays.fill(hvData, new Integer(0));
        
        StaticSQLExecutor executor = null;
        try
        {
            executor = WCCConst.newStaticSQLExecutor(con);
        
        int idx=0;
        while(iter.hasNext())
        {
            // A full array is flushed only when the next ID is about to be read. With an exact
            // multiple of ten, the last batch is therefore left for the check after the loop.
            if(idx<maxLoop)
            {
                hvData[idx]=iter.next();
                idx++;
            }
            else
            {
                // The flush does not consume an ID; the next pass through the loop reads it into
                // slot 0.
                idx=0;
                getTasks(tasks, executor, hvType, hvData);
                Arrays.fill(hvData, new Integer(0));
            }
        }
        
        // the last loop
        if(idx!=0)
        {
            // Also covers a list of exactly ten or twenty IDs, where idx is 10 when the loop ends.
            // An empty list runs no query at all.
            getTasks(tasks, executor, hvType, hvData);
        }
        
        }
        catch (StaticSQLExecutorException ssee)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to initialize  sql executor.");
            throw new DataAccessException(ssee, new OSCMessage("14010113"));
        }
        catch (OSCSQLException ose)
        {
            if(WCCConst.isTraceEnabled())
                WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,"fail to get the db2 mode.");
            throw new DataAccessException(ose, new OSCMessage("14010102"));
        }
        finally
        {
            if (executor != null)
                SQLExecutorFactory.releaseSQLExecutor(executor);
        }

        if(WCCConst.isLogEnabled()||WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
            "succeeds to get tasks");
        return tasks;
    }

	/**
	 * Reads the tasks selected by the given host variables and adds them to the collection
	 * @param tasks
	 * @param executor
	 * @param hvType
	 * @param hvData
	 * @throws DataAccessException 
	 */
	private void getTasks(TaskCollection tasks, StaticSQLExecutor executor, ParaType[] hvType, Object[] hvData)
			throws DataAccessException {
		// Runs statement 1074 with the given IDs and turns each row into a task. Each row's
		// workload is loaded by WLNAME through getWorkload, and its source by SRCNAME; a row whose
		// workload or source cannot be found is logged and skipped. CAPTURE and consolidation
		// tasks are built on the source, EXPLAIN and ANALYZE tasks on the workload. Rows of any
		// other type add nothing.
		final String methodName = "getTask(TaskCollection tasks, ResultSet rs)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to get 10 tasks");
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

					// The lookup uses the executor's connection. An exception from it skips only
					// this row, not the whole batch.
					workload = getWorkload(executor.getConnection(), rs.getString("WLNAME"));

				} catch (DataAccessException dae) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(dae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get workload " + rs.getString("WLNAME"));
					continue;
				} catch (ResourceNotFoundException rnfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get workload " + rs.getString("WLNAME"));
					continue;
				}
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));
				// The flags are declared outside the loop, so they are cleared for every row.
				// Without this, a "Y" from one row would carry into the next row whose column is
				// null.
				consolidateRuntimeInfo = consolidateLiterals = keepStatements = startTrace = stopTrace = false;
				if (rs.getString("CONSOLIDATE_RTINFO") != null)
					consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y");
				// The access plan choice is read as an integer and mapped through
				// ConsolidateAccessPlan, unlike the Y/N flags around it.
				consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
				if (rs.getString("CONSOLIDATE_LITERA") != null)
					consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y");
				if (rs.getString("KEEP_STATEMENTS") != null)
					keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y");
				if (rs.getString("START_TRACE") != null)
					startTrace = rs.getString("START_TRACE").equals("Y");
				if (rs.getString("STOP_TRACE") != null)
					stopTrace = rs.getString("STOP_TRACE").equals("Y");

				try {

					// Only a ResourceNotFoundException from getSource skips the row; the source is
					// looked up for every type, including EXPLAIN and ANALYZE rows that do not use
					// it.
					source = (SourceImpl) workload.getSource(rs.getString("SRCNAME"));

				} catch (ResourceNotFoundException rnfe) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
								"fail to get source " + rs.getString("SRCNAME"));
					continue;
				}

				task = null;
				if (taskType == TaskType.CAPTURE) {
					subType = CaptureType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					// The returned list is not kept here; only the call's effect on the task
					// object remains.
					task.getDataSharingMembers();

				}
				else if (taskType == TaskType.EXPLAIN) {

					// EXPLAIN and ANALYZE rows read SUBTYPE through their own type enums; the
					// consolidation rows below pass no subtype at all.
					subType = ExplainType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					task.getProperties();
				}
				else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(executor.getConnection(), workload, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, subType, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

					task.getProperties();
				}
				else if (taskType == TaskType.CONSOLIDATE_ACCESSPLAN || taskType == TaskType.CONSOLIDATE_LITERALS) {

					task = TaskGenerator.generate(executor.getConnection(), source, rs.getInt("TASKID"),
							rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
									.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs
									.getTimestamp("CONSOLIDATION_TIME"), taskType, null, consolidateRuntimeInfo,
							consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"), stopTrace, rs
									.getTimestamp("LAST_UPDATE_TS"), rs
									.getTimestamp("ACT_START_TIME"), rs
									.getTimestamp("ACT_END_TIME"), rs
									.getInt("SCHEDULED_TASKID"));

				}

				// task is null for any type not handled above, and such rows are left out.
				if (task != null)
					((TaskCollectionImpl) tasks).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve tasks because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to retrieve tasks because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to get 10 tasks");
	}

	/**
	 * Check whether the dynamic statement cache is enable 
	 * @param con
	 */
	private void checkDynamicStatementCache(Connection con) {
		// Reads the subsystem parameters and turns problems into WARNING messages through
		// ProfileConst.addMessage instead of exceptions. The triggers are CACHEDYN not equal to
		// YES in any case, an empty parameter map, or a DataAccessException from ZPARMViewer. A
		// null map produces no message. The method never throws DataAccessException, so monitor
		// creation continues either way.
		final String methodName = "checkDynamicStatementCache()";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to check whether the dynamic statement cache is enabled.");

		try {
			Map zparms = ZPARMViewer.list(con);

			if (zparms != null && zparms.size() != 0) {
				// CACHEDYN is read only when the map is non-empty. Its value is compared ignoring
				// case, so "yes" counts as enabled.
				String cache = ((ZPARM) zparms.get("CACHEDYN")).getValue();
				if (cache.compareToIgnoreCase("YES") != 0) {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "14010103");

					ProfileConst.addMessage(con, MessageType.WARNING,
							"The dynamic statement cache is disabled, the monitor of dynamic statements may be fail.");
				}
			}
			else if (zparms != null && zparms.size() == 0) {
				// An empty map is treated as the user lacking the privilege to view the
				// parameters.
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"fail to check the statement cache, the user don't have the privilege to view the zparm");
				ProfileConst.addMessage(con, MessageType.WARNING,
						"fail to check the statement cache, the user don't have the privilege to view the zparm");
			}
		} catch (DataAccessException e) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "SYSPROC.DSNWZP does not exist.");

			ProfileConst.addMessage(con, MessageType.WARNING, "Fail to check ZPARM with SYSPROC.DSNWZP.");
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to check whether the dynamic statement cache is enabled.");
	}

	/**
	 * Stop monitor
	 * @param monitorTask The monitor task
	 * @param con The connection based on
	 * @throws DataAccessException 
	 */
	private void stopMonitor(Task monitorTask, Connection con) throws DataAccessException {
		// Stops the profile either on the given connection or on each named data sharing member.
		// With members and DATA_SHARING_ENABLED="Y", a connection is opened per member and
		// released in finally after stopProfile. With members but no data sharing, only a warning
		// is logged. With members but no map for the alias, nothing happens. In neither of those
		// last two cases is any profile stopped.
		List SSIDs = monitorTask.getDataSharingMembers();
		if (! (SSIDs.isEmpty())) {
			String alias = WCCConst.getDBAlias(con);
			if (WCCConst.connectionProperties.get(alias) != null) {
				HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
				if (conProperties.get("DATA_SHARING_ENABLED") != null
						&& conProperties.get("DATA_SHARING_ENABLED").equals("Y")) {
					Connection memberCon = null;

					// stop the profile on every data sharing member
					DataSharingMember ssid = null;
					Iterator ssidIterator = SSIDs.iterator();
					while (ssidIterator.hasNext()) {
						ssid = (DataSharingMember) ssidIterator.next();
						// Each member connection is built from the member's host name, location
						// name, port and group member name, with the base connection passed as
						// well.
						memberCon = ConnectionFatory.getConnection(ssid.getHostname(), ssid.getLocationName(), ssid
								.getPort(), ssid.getGroupMemberName(), con);
						// A member whose connection cannot be opened is skipped silently, and the
						// loop moves on to the next member.
						if (memberCon != null) {
							try {
								ProfileManager.stopProfile(memberCon);
							} finally {
								// Released in finally, so a stopProfile failure on one member
								// still frees that member's connection before the exception
								// leaves.
								ConnectionFatory.releaseConnection(memberCon);
							}
						}
					}
				}
				else {
					if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
						WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", "stopMonitor(MonitorTask monitorTask, Connection con)", "The task "
								+ monitorTask.getId()
								+ " is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
				}
			}
		}
		else {
			// No members: the profile is stopped on the connection the caller gave.
			ProfileManager.stopProfile(con);
		}
	}

	/**
	 * @param con The connection based on
	 * @return
	 * @throws DataAccessException 
	 * @throws ResourceNotAvailableException 
	 * @throws InSufficientPrivilegeException 
	 */
	public boolean stopMonitor(Connection con) throws DataAccessException, ResourceNotAvailableException,
			InSufficientPrivilegeException {
		// Stops monitoring according to the current monitor task's status. A profile already OFF
		// is refused with ResourceNotAvailableException. No task: only the profile is stopped.
		// CANCELLING, CANCELLED or FINISHED: the profile is stopped and any admin scheduler task
		// removed. SLEEPING or ABEND: the task is set to CANCELLING and stopped. SCHEDULED:
		// stopped, scheduler task removed, marked CANCELLED. Any other status is polled every
		// minute until it can be cancelled. In finally, the monitor status is set to STOPPED.
		final String methodName = "stopMonitor(Connection con)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to stop profile");

		boolean succeed = false;
		Object[] profileStatus = ProfileManager.displayProfile(con);
		// displayProfile returns an array whose first element is the profile status. A null there
		// is treated as not OFF, and the stop goes ahead.
		if (profileStatus[0] != null && profileStatus[0] == ProfileStatusType.OFF) {
			ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage(
					"14011006"));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnae, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the profile is already stopped.");
			throw rnae;
		}

		StaticSQLExecutor executor = null;

		TaskImpl monitorTask = null;
		EventStatusType taskStatus = null;
		try {
			// This executor serves only the STOPPED status update in finally; the task lookup
			// below opens its own.
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);

			//get monitor task from database
			monitorTask = (TaskImpl) getMonitorTask(con);
			// getMonitorTask prefers the first monitor row not in a terminal status, so taskStatus
			// reflects the task still active if one exists.
			taskStatus = (monitorTask == null) ? null : monitorTask.getStatus();

			if (monitorTask == null) {
				// No monitor task row exists, so only the profile is stopped.
				ProfileManager.stopProfile(con);
				// Without a monitor task row there is no scheduler entry or task status to change.
				succeed = true;
			}
			else if (taskStatus == EventStatusType.CANCELLING || taskStatus == EventStatusType.CANCELLED
					|| taskStatus == EventStatusType.FINISHED) {
				// For these statuses the task row is left as it is; only the profile and any admin
				// scheduler task are cleaned up.
				stopMonitor(monitorTask, con);
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task status is " + taskStatus
							+ " , cannot be cancelled");

				// Only a non-zero admin scheduler task ID leads to removeAdminTask.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				succeed = true;
			}
			else if (taskStatus == EventStatusType.SLEEPING || taskStatus == EventStatusType.ABEND) {
				//set task status to cancelling
				monitorTask.setStatus(EventStatusType.CANCELLING, true);

				((MonitorTask) monitorTask).stopProfile(true);

				// With a scheduler task, the stored procedure runs on this connection before the
				// scheduler entry is removed. Without one, CheckMonitor runs with the task's data
				// sharing members. The task is left in CANCELLING in this branch.
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else {
					CheckMonitor.checkMonitor(con, monitorTask.getDataSharingMembers());
				}

				succeed = true;
			}
			else if (taskStatus == EventStatusType.SCHEDULED) {

				// A scheduled task that has not run yet is stopped and marked CANCELLED directly,
				// without waiting.
				stopMonitor(monitorTask, con);
				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.removeAdminTask();
				}
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
			else {
				// wait, a minute at a time, until the running task can be cancelled
				do {
					try {
						// Waits 60000 ms between polls. An interrupt is logged and polling
						// continues, so this call can block for as long as the task stays in
						// another status.
						Thread.sleep(60000L);
					} catch (InterruptedException e) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(e, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail wait stored procedure finished");
					}
					// getStatus is read again on each pass; the loop ends only on SLEEPING, ABEND
					// or FINISHED.
					taskStatus = monitorTask.getStatus();
				}
				while (!(taskStatus == EventStatusType.SLEEPING || taskStatus == EventStatusType.ABEND || taskStatus == EventStatusType.FINISHED));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the task is ready for cancel");

				stopMonitor(monitorTask, con);

				if (monitorTask.getAdminSchedulerTaskId() != 0) {
					monitorTask.executeStoredProcedure(con);
					monitorTask.removeAdminTask();
				}
				else {
					// Here CheckMonitor receives null for the members, while the SLEEPING branch
					// passes the task's members.
					CheckMonitor.checkMonitor(con, null);
				}
				monitorTask.setStatus(EventStatusType.CANCELLED, true);
				succeed = true;
			}
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to set task status to cancelling because of JDBC error.");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} finally {
			// Runs on every path out of the try block, failures included, so STOPPED is recorded
			// even when cancelling failed. The OFF check above throws before this block and
			// records nothing.
			ProfileManager.setMonitorStatus(executor, MonitorStatusType.STOPPED, true);
			if (executor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to stop profile " + succeed);

		return succeed;
	}

	/**
	 * get status for the monitor task
	 * 
	 * @param sqlExecutor
	 * @return Object[2] 
	 *   [0]: EventStatusType, status for the latest monitor task
	 *   [1]: Integer, taskid for the latest monitor task
	 * @throws DataAccessException
	 */
	private Object[] getMonitorTaskStatus(StaticSQLExecutor sqlExecutor)
			throws DataAccessException
	{
		// Reads the monitor rows of statement 1125 and picks one. The pick is the first row or,
		// when that row is CANCELLED, FINISHED, CANCELLING or ABEND, the first later row in any
		// other status. The result is [status, task ID]; with no rows it stays [RUNNING, 0].
		// Example: rows FINISHED/7 then SLEEPING/5 give [SLEEPING, 5]; rows FINISHED/7 then
		// CANCELLED/6 give [FINISHED, 7].
		final String methodName = "getMonitorTaskStatus(Connection con)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					"starts to get status for monitor task");

		// Defaults returned when the query yields no row.
		Object[] returnValue = new Object[2];
		returnValue[0] = EventStatusType.RUNNING;
		returnValue[1] = new Integer(0);

		try
		{
			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			while (rs.next())
			{
				returnValue[1] = new Integer(rs.getInt("TASKID"));
				EventStatusType status = EventStatusType.getStatus(rs
						.getString("STATUS"));
				returnValue[0] = status;
				if (status == EventStatusType.CANCELLED
						|| status == EventStatusType.FINISHED
						|| status == EventStatusType.CANCELLING
						|| status == EventStatusType.ABEND)
				{
					while (rs.next())
					{
						status = EventStatusType.getStatus(rs.getString("STATUS"));
						if (status != EventStatusType.CANCELLED
								&& status != EventStatusType.FINISHED
								&& status != EventStatusType.CANCELLING
								&& status != EventStatusType.ABEND)
						{
							returnValue[1] = new Integer(rs.getInt("TASKID"));
							returnValue[0] = status;
							break;
						}
					}
				}
				// The outer loop always ends after its first row; the inner loop does any further
				// scanning.
				break;
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",methodName,
					"succeeds to get status for monitor task " + returnValue[1] + 
					" status " + returnValue[0].toString());

		return returnValue;
	}

	/**
	 * get all the monitor tasks
	 * 
	 * @param con
	 *            SQL connection
	 * @return ArrayList<Task> all the monitor tasks
	 * @throws DataAccessException
	 */
	private ArrayList<Task> getAllMonitorTask(Connection con)
			throws DataAccessException
	{
		// Builds a task for every monitor row of statement 1125, in the order returned. Each task
		// has no workload, no consolidation time, ConsolidateAccessPlan.NONE, and its data sharing
		// members loaded. createMonitorTask uses this list to cancel every monitor task still
		// active.
		final String methodName = "getAllMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve all monitor tasks");

		ArrayList<Task> tasks = new ArrayList<Task>();
		Task monitorTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			// isProfiled stays false for every task built here. startProfile and stopProfile are
			// declared outside the loop and change only when their column is non-null.
			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;
			
			while (rs.next())
			{
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				monitorTask = TaskGenerator.generate(con, null,
						rs.getInt("TASKID"), rs.getString("CREATOR"), rs
								.getTimestamp("START_TIME"), rs
								.getTimestamp("END_TIME"), rs
								.getInt("INTERVAL"), null, TaskType.MONITOR,
						null, isProfiled,
						ConsolidateAccessPlan.NONE, false,
						false, rs.getString("STATUS"), startProfile, 0, stopProfile, rs
								.getTimestamp("LAST_UPDATE_TS"), rs
								.getTimestamp("ACT_START_TIME"), rs
								.getTimestamp("ACT_END_TIME"), rs
								.getInt("SCHEDULED_TASKID"));

				// The member list is not kept here; only the call's effect on the task object
				// remains.
				monitorTask.getDataSharingMembers();

				tasks.add(monitorTask);
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current monitor task");

		return tasks;
	}

	public int getNextBatchID(Connection con)
			throws DataAccessException {
		// Returns BATCH_ID from the first row of statement 1015, or 0 when no row comes back.
		final String methodName = "getNextBatchID(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to get next batch id");

		StaticSQLExecutor sqlExecutor = null;
		int batchID = 0;

		try
		{
			// The common executor from WCCConst is cast to BatchStaticSQLExecutor, so it must be
			// of that type, or ClassCastException is thrown outside the handled exceptions.
			sqlExecutor = (BatchStaticSQLExecutor) WCCConst.getCommonStaticSQLExecutor(con);
			
			ResultSet rs = sqlExecutor.executeQuery(1015, null, null);

			if (rs.next())
			{
				batchID = rs.getInt("BATCH_ID");
			}
			
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get next batch id");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get next batch id");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get next batch id");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to get next batch id");

		return batchID;
	}

	public Task getMonitorTask(Connection con)
			throws DataAccessException
	{
		// Returns the current monitor task, chosen as getMonitorTaskStatus chooses: the first row
		// of statement 1125, unless its status is CANCELLED, FINISHED, CANCELLING or ABEND. In
		// that case the first later row in another status replaces it. If every row is terminal,
		// the first row is used; with no rows, the result is null. The task gets no workload,
		// ConsolidateAccessPlan.NONE, and its data sharing members loaded.
		final String methodName = "getMonitorTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve the current monitor task");

		Task monitorTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.MONITOR.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;

			if (rs.next())
			{
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				int monitorTaskId = rs.getInt("TASKID");
				String creator = rs.getString("CREATOR");
				Timestamp startTime = rs.getTimestamp("START_TIME");
				Timestamp endTime = rs.getTimestamp("END_TIME");
				int interval = rs.getInt("INTERVAL");
				EventStatusType status = EventStatusType.getStatus(rs
						.getString("STATUS"));
				Timestamp lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
				int scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
				// kept here because the cursor may move past the last row below
				Timestamp actStartTime = rs.getTimestamp("ACT_START_TIME");
				Timestamp actEndTime = rs.getTimestamp("ACT_END_TIME");

				// a finished task is replaced by the first later one still active
				if (status == EventStatusType.CANCELLED
						|| status == EventStatusType.FINISHED
						|| status == EventStatusType.CANCELLING
						|| status == EventStatusType.ABEND)
				{
					while (rs.next())
					{
						EventStatusType theStatus = EventStatusType.getStatus(rs.getString("STATUS"));
						if (theStatus != EventStatusType.CANCELLED
								&& theStatus != EventStatusType.FINISHED
								&& theStatus != EventStatusType.CANCELLING
								&& theStatus != EventStatusType.ABEND)
						{
							status = theStatus;
							if(rs.getString("START_TRACE")!=null)
								startProfile = rs.getString("START_TRACE").equals("Y");
							if(rs.getString("STOP_TRACE")!=null)
								stopProfile = rs.getString("STOP_TRACE").equals("Y");
							
							monitorTaskId = rs.getInt("TASKID");
							creator = rs.getString("CREATOR");
							startTime = rs.getTimestamp("START_TIME");
							endTime = rs.getTimestamp("END_TIME");
							interval = rs.getInt("INTERVAL");
							lastUpdateTs = rs.getTimestamp("LAST_UPDATE_TS");
							scheduledTaskid = rs.getInt("SCHEDULED_TASKID");
							actStartTime = rs.getTimestamp("ACT_START_TIME");
							actEndTime = rs.getTimestamp("ACT_END_TIME");
							
							break;
						}
					}
				}
				// generate takes the status as a string, so the enum chosen above is converted
				// back with toAbbreviation.
				monitorTask = TaskGenerator.generate(con, null,
						monitorTaskId, creator, startTime, endTime,
						interval, null, TaskType.MONITOR, null, isProfiled,
						ConsolidateAccessPlan.NONE, false, false, status
								.toAbbreviation(), startProfile, 0, stopProfile, lastUpdateTs,
								actStartTime, actEndTime, scheduledTaskid);

				// The member list is not kept here; only the call's effect on the task object
				// remains.
				monitorTask.getDataSharingMembers();
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get monitor task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current monitor task");

		return monitorTask;
	}

	/**
	 * get Snapshot Task
	 * 
	 * @param con
	 *            SQL connection
	 * @return the snapshot task if one is found, null otherwise.
	 */
	public Task getSnapshotTask(Connection con)
			throws DataAccessException
	{
		// Returns a task for the first SNAPSHOT row of statement 1125, or null when there are no
		// rows. Unlike getMonitorTask, it does not skip rows in a terminal status.
		final String methodName = "getSnapshotTask(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to retrieve the current snapshot task");

		Task snapshotTask = null;
		StaticSQLExecutor sqlExecutor = null;

		try
		{
			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(con,
					WCCConst.sqlExecutorV9);

			ParaType hvType[] =
			{ ParaType.INTEGER };
			Object hvData[] =
			{ TaskType.SNAPSHOT.toInt() };

			ResultSet rs = sqlExecutor.executeQuery(
					1125, hvType,
					hvData);

			boolean isProfiled = false;
			boolean startProfile = false;
			boolean stopProfile = false;

			if (rs.next())
			{
				if(rs.getString("START_TRACE")!=null)
					startProfile = rs.getString("START_TRACE").equals("Y");
				if(rs.getString("STOP_TRACE")!=null)
					stopProfile = rs.getString("STOP_TRACE").equals("Y");

				snapshotTask = TaskGenerator.generate(con, null,
						rs.getInt("TASKID"), rs.getString("CREATOR"), rs
								.getTimestamp("START_TIME"), rs
								.getTimestamp("END_TIME"), rs
								.getInt("INTERVAL"), null,
								TaskType.SNAPSHOT, null, isProfiled,
								ConsolidateAccessPlan.NONE, false,
								false, rs.getString("STATUS"), startProfile, 0, stopProfile, rs
										.getTimestamp("LAST_UPDATE_TS"), rs
										.getTimestamp("ACT_START_TIME"), rs
										.getTimestamp("ACT_END_TIME"), rs
										.getInt("SCHEDULED_TASKID"));

				snapshotTask.getDataSharingMembers();
			}
			rs.close();
		} catch (ConnectionFailException cfe)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get snapshot task status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to get snapshot task status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (StaticSQLExecutorException ssee)
		{
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
						"fail to initialize a  sql executor");

			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} finally
		{
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to retrieve the current snapshot task");

		return snapshotTask;
	}

	/**
	 * List all active profiles.
	 * 
	 * @param con Connection to the DB.
	 * @return List of workloads that have active profiles.
	 * @throws DataAccessException If there is any error when access data.
	 */
	public WorkloadCollection listProfiles(Connection con) throws DataAccessException
	{
		// Lists workloads with active profiles. SYSADM gets every name from statement 1111. An
		// authorized user gets the names from statement 1113 for their own name, then for PUBLIC,
		// skipping names already added. Any other user gets an empty collection. Each name is
		// loaded in full, and one workload that cannot be loaded, or whose filter cannot be
		// rebuilt, aborts the listing with DataAccessException.
		final String methodName = "listProfiles(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to list active profiles");
		
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		
		StaticSQLExecutor executor = null;		
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);		
		
		try{
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			
			// SYSADM is tested first, so such a user never takes the per-user query.
			if(currentUser.isSysadm()){
				rs = executor.executeQuery(1111, null, null);
				
				while(rs.next()){
					WorkloadImpl workload = WorkloadGenerator.generate(con, rs.getString("NAME"), true);
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				
				rs.close();
			}else if(currentUser.isAuthorized()){
				ParaType[] hvType2 = {ParaType.VARCHAR};
				Object[] hvData2 = {currentUser.getName()};		
				ResultSet rs2 = executor.executeQuery(1113, hvType2, hvData2);
				// Names from the user's own query are remembered, so a workload granted to both
				// the user and PUBLIC appears once.
				ArrayList wlnamesInRS2 = new ArrayList();
				
				while(rs2.next()){
					String wlName = rs2.getString("NAME");
					wlnamesInRS2.add(wlName);
					WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				
				rs2.close();
				
				// workloads granted to PUBLIC, skipping those already listed for the user
				ParaType[] hvType3 = {ParaType.VARCHAR};
				Object[] hvData3 = {"PUBLIC"};		
				ResultSet rs3 = executor.executeQuery(1113, hvType3, hvData3);	
				
				while(rs3.next()){
					String wlName = rs3.getString("NAME");
					
					if(!wlnamesInRS2.contains(wlName)){		
						WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
						((WorkloadCollectionImpl)workloads).add(workload);			
					}
				}
				
				rs3.close();
			}
		}catch(StaticSQLExecutorException ssee){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));	
		}catch(ConnectionFailException cfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch(OSCSQLException ose){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch(SQLException sqle){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));		
		}catch(ResourceNotFoundException rnfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the workload cannot be found.");
			throw new DataAccessException(rnfe, new OSCMessage("14010102"));		
		}catch(FilterCreateFailException fcfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the filter cannot be created.");
			throw new DataAccessException(fcfe, new OSCMessage("14010102"));		
		}finally{
			if(executor != null){
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to list active profiles");
		
		return workloads;
	}

	public WorkloadCollection listProfiles(Connection con, MonitorType monitorType) throws DataAccessException
	{
		// Uses the same selection as listProfiles(Connection), then filters by monitor type. MIXED
		// keeps all, EXCEPTION keeps every workload not NORMAL, and NORMAL keeps every workload
		// not EXCEPTION. A workload whose own type is MIXED therefore appears under both EXCEPTION
		// and NORMAL. For any other monitorType, including null, nothing is added. The same filter
		// appears in all three loops and must be kept in step.
		final String methodName = "listProfiles(Connection con, MonitorType monitorType)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to list active profiles");
		
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		
		StaticSQLExecutor executor = null;		
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);		
		
		try{
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			WorkloadImpl workload = null;
			MonitorType actualType = null;
			
			if(currentUser.isSysadm()){
				rs = executor.executeQuery(1111, null, null);
				
				while(rs.next()){
					workload = WorkloadGenerator.generate(con, rs.getString("NAME"), true);
					
					if(monitorType == MonitorType.MIXED){
						((WorkloadCollectionImpl)workloads).add(workload);
					}else{
						// Example: asked for EXCEPTION, a workload reporting NORMAL is dropped,
						// while one reporting EXCEPTION or MIXED is kept.
						if(monitorType == MonitorType.EXCEPTION){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.NORMAL){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}else if(monitorType == MonitorType.NORMAL){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.EXCEPTION){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}
					}
				}
				
				rs.close();
			}else if(currentUser.isAuthorized()){
				ParaType[] hvType2 = {ParaType.VARCHAR};
				Object[] hvData2 = {currentUser.getName()};		
				ResultSet rs2 = executor.executeQuery(1113, hvType2, hvData2);
				// As in listProfiles(Connection), only the user's own names are remembered for
				// skipping PUBLIC duplicates.
				ArrayList wlnamesInRS2 = new ArrayList();
				
				while(rs2.next()){
					String wlName = rs2.getString("NAME");
					wlnamesInRS2.add(wlName);
					workload = WorkloadGenerator.generate(con, wlName, true);
					
                    if(monitorType == MonitorType.MIXED){
						((WorkloadCollectionImpl)workloads).add(workload);						
					}else{
						if(monitorType == MonitorType.EXCEPTION){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.NORMAL){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}else if(monitorType == MonitorType.NORMAL){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.EXCEPTION){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}
					}
				}
				
				rs2.close();
				
				// workloads granted to PUBLIC, skipping those already listed for the user
				ParaType[] hvType3 = {ParaType.VARCHAR};
				Object[] hvData3 = {"PUBLIC"};		
				ResultSet rs3 = executor.executeQuery(1113, hvType3, hvData3);	
				
				while(rs3.next()){
					String wlName = rs3.getString("NAME");
					
					// Workloads already seen for the user are not loaded a second time, which also
					// keeps the monitor-type filter from running twice on them.
					if(!wlnamesInRS2.contains(wlName)){		
						workload = WorkloadGenerator.generate(con, wlName, true);
						
						if(monitorType == MonitorType.MIXED){
							((WorkloadCollectionImpl)workloads).add(workload);							
						}else{
							if(monitorType == MonitorType.EXCEPTION){
								actualType = workload.getMonitorType();
								
								if(actualType != MonitorType.NORMAL){
									((WorkloadCollectionImpl)workloads).add(workload);
								}
							}else if(monitorType == MonitorType.NORMAL){
								actualType = workload.getMonitorType();
								
								if(actualType != MonitorType.EXCEPTION){
									((WorkloadCollectionImpl)workloads).add(workload);
								}
							}
						}
					}
				}
				
				rs3.close();
			}
		}catch(StaticSQLExecutorException ssee){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));	
		}catch(ConnectionFailException cfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch(OSCSQLException ose){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch(SQLException sqle){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));		
		}catch(ResourceNotFoundException rnfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the workload cannot be found.");
			throw new DataAccessException(rnfe, new OSCMessage("14010102"));		
		}catch(FilterCreateFailException fcfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the filter cannot be created.");
			throw new DataAccessException(fcfe, new OSCMessage("14010102"));		
		}finally{
			if(executor != null){
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to list active profiles");
		
		return workloads;
	}

	/**
	 * Start checking the snapshots of the given workloads in a background thread.
	 * 
	 * @param con Connection to the DB. 
	 * @param workloadNames Workloads of interest; if empty, all monitor workloads are used.
	 * @return The status of the started operation.
	 * @throws DataAccessException If there is any error when access data.
	 * @throws InSufficientPrivilegeException If the current user lacks the needed privilege.
	 * @throws ResourceNotFoundException If the specified workload cannot be found.
	 */
	public OperationStatus checkSnapshot(Connection con, List workloadNames) 
	throws DataAccessException, InSufficientPrivilegeException, ResourceNotFoundException
	{
		// Checks snapshots asynchronously. After the isInDB2OSCA check, it builds profiles for the
		// named workloads, or for all workloads that listProfiles returns when the list is empty.
		// It then starts CheckSnapshotThread with those profiles and a RUNNING status object,
		// which it returns at once. No profiles means ResourceNotFoundException, and no thread is
		// started.
		final String methodName = "getMonitorResult(Connection con, List workloadNames)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to get the snapshot result for a list of workloads");
		
		OperationStatus status = new OperationStatusImpl(EventStatusType.RUNNING);
				
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		
		// The status object is marked ABEND and given the exception before the throw, but only the
		// exception reaches the caller.
		if(!currentUser.isInDB2OSCA()){
			String[] token = {SecurityManager.getCurrentUser(con).getName()};
			InSufficientPrivilegeException ispe = 
				 new InSufficientPrivilegeException(null, 
						new OSCMessage("14011004", token));
					
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "user " + token[0] + " does not have the privilege to explain monitored statements ");
			
			((OperationStatusImpl)status).setStatus(EventStatusType.ABEND);					    
		    ((OperationStatusImpl)status).addException(ispe);
			
			throw ispe;

		}
		
		WorkloadCollection workloads = null;
		List profiles = null;
		
		// Each name goes through getWorkload, so one unknown name throws ResourceNotFoundException
		// before any profile is built. workloadNames must not be null.
		if(workloadNames.size() != 0){
			Iterator workloadNameIterator = workloadNames.iterator();
			
			while(workloadNameIterator.hasNext()){
				if(workloads == null){
					workloads = new WorkloadCollectionImpl();
				}
				
				((WorkloadCollectionImpl) workloads).add(this.getWorkload(con, (String)workloadNameIterator.next()));
			}
			
			profiles = ProfileManager.createProfile(workloads, null, null);
			
		}else{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "get the snapshot of all monitor workloads");
			
			// With no names, the workloads are whatever listProfiles shows this user: all for
			// SYSADM, own plus PUBLIC for authorized users, none otherwise.
			workloads = listProfiles(con);
			
			profiles = ProfileManager.createProfile(workloads, null, null);
		}
		
		// Raised whenever createProfile returns an empty list, whichever branch produced the
		// workloads.
		if(profiles.size() == 0){
			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14011005"));
						
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "there is no monitor workload found");
			
			throw rnfe;
		}
		
		// The caller's connection is handed to the thread, so it is still used after this method
		// returns.
		CheckSnapshotThread checkSnapshot = new CheckSnapshotThread(con, profiles, status);
	
	    Thread checkSnapshotThread = new Thread(checkSnapshot);
	    
	    checkSnapshotThread.start(); 
	    	    
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to get the snapshot result for a list of workloads");
		
		return status;
	}

	public void checkMonitor(Connection con) throws DataAccessException, InSufficientPrivilegeException
	{
		// Starts CheckMonitorThread on the caller's connection and returns at once. No privilege
		// check is made here, and exceptions raised inside the thread cannot reach the caller.
		final String methodName = "checkMonitor(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to check monitor");
		
		CheckMonitorThread checkMonitor = new CheckMonitorThread(con);
	
	    Thread checkMonitorThread = new Thread(checkMonitor);
	    
	    checkMonitorThread.start(); 

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to check monitor");
	}

	public ProfileStatusType displayProfile(Connection con) throws DataAccessException
	{
		// Returns the profile status from ProfileManager. When it is OFF, two updates through
		// statement 2094 run on the monitor status: first with START_PENDING and "Y", then with
		// STOPPED and "N". Errors in those updates are only traced, and the status is still
		// returned.
		final String methodName = "displayProfile(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to display profile.");		
		
        Object[] status = ProfileManager.displayProfile(con);
        
        if(status[0] != null && status[0] == ProfileStatusType.OFF){
			StaticSQLExecutor executor = null;
              
			try{
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);  
		
				// profiles are off: pending monitors become stopped
				ParaType[] updateMonitorStatusType = {ParaType.INTEGER, ParaType.CHAR};
				Object[] updateMonitorStatusData = {MonitorStatusType.START_PENDING.toInt(), "Y"};
				executor.executeUpdate(2094, updateMonitorStatusType, updateMonitorStatusData);
				// The same arrays are reused for the second update, so the types stay INTEGER and
				// CHAR and only the values change.
				updateMonitorStatusData[0] = MonitorStatusType.STOPPED.toInt();
				updateMonitorStatusData[1] = "N";
				executor.executeUpdate(2094, updateMonitorStatusType, updateMonitorStatusData);
            
        	}catch(StaticSQLExecutorException ssee){
				// Failures are traced and not rethrown, so a caller cannot tell from the return
				// value whether the updates ran.
				if (WCCConst.isTraceEnabled())
		            WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
			            "fail to initialize  sql executor.");
			}catch(ConnectionFailException cfe){
				if (WCCConst.isTraceEnabled())
	        		WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
	        			"the database connection is lost.");
			}catch(OSCSQLException sqle){
				if (WCCConst.isTraceEnabled())
	        		WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
	        			"fail to update monitor workloads status.");
			}finally{
				if(executor != null){
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}          
        }	
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to display profile.");
		
		// status[0] is cast to ProfileStatusType; a null is returned as it is.
		return (ProfileStatusType)status[0];
	}

    public Task createMonitorTask(Connection con, Timestamp startTime, Timestamp endTime, int interval, Properties monitorProperties, List dataSharingMembers) throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException
    {
        // First check the pre-condition. Two to check:
        // 1. the stmt cache
        // 2. whether there are running check capture task
        final String methodName = "createMonitorTask(Connection con, Timestamp startTime,\tTimestamp stopTime, int interval, Properties monitorProperties)";
        // Creates a monitor task. Named data sharing members need DATA_SHARING_ENABLED="Y" when
        // the alias has a map. The statement cache is then checked (warnings only), every monitor
        // task not FINISHED, CANCELLED or ABEND is cancelled for restart and marked CANCELLED, and
        // defaults are filled into the caller's Properties. Finally the new task is generated with
        // NEW_TASK="Y" in its properties. The Properties object is changed in place, so the caller
        // sees the added keys.
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create monitor task");

        Task monitorTask = null;

        // A null list becomes an empty one. As in createCaptureTask, an alias without a map
        // accepts named members unchecked.
        if (dataSharingMembers == null)
            dataSharingMembers = new ArrayList();
        else if (!dataSharingMembers.isEmpty())
        {
            String alias = WCCConst.getDBAlias(con);
            if (WCCConst.connectionProperties.get(alias) != null)
            {
                HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

                if (conProperties.get("DATA_SHARING_ENABLED") == null || !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    throw itse;
                }
            }
        }

        // check the dynamic statement cache
        checkDynamicStatementCache(con);

        // then stop the running check stmt capture
        ArrayList<Task> tasks = getAllMonitorTask(con);
        for (int i = 0; i < tasks.size(); i++)
        {
            MonitorTask oldMonitorTask = (MonitorTask) tasks.get(i);
            EventStatusType monitorStatus = oldMonitorTask.getStatus();
            // CANCELLING counts as still active here and is cancelled again, although
            // getMonitorTask treats it as terminal.
            if (!(monitorStatus == EventStatusType.FINISHED ||
                monitorStatus == EventStatusType.CANCELLED || monitorStatus == EventStatusType.ABEND))
            {
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "there is running check monitor task " + oldMonitorTask.getId());
                // Old tasks are cancelled before the new one is generated, so a failure in
                // generate leaves them cancelled with no replacement.
                oldMonitorTask.cancelForRestart();
                oldMonitorTask.setStatus(EventStatusType.CANCELLED, true);
            }
        }

        // Defaults apply only to missing keys. A caller value such as RESTART_THRESHOLD="60" is
        // kept, while a missing one becomes "80".
        if (!monitorProperties.containsKey("RESTART_PROFILE"))
            monitorProperties.setProperty("RESTART_PROFILE", "Y");
        if (!monitorProperties.containsKey("RESTART_THRESHOLD"))
            monitorProperties.setProperty("RESTART_THRESHOLD", "80");

        // second, generate the new monitor task
        monitorTask = TaskGenerator.generate(con, null, startTime, endTime, interval, null,
            TaskType.MONITOR, null, false, null, false, false, false, 0, false, dataSharingMembers);

        //If this is a new created task, we need to add "NEW_TASK"=Y in the properties
        monitorProperties.setProperty("NEW_TASK", "Y");
        // Properties are attached after generate, so NEW_TASK travels with the task. It is set on
        // every call and overwrites any caller value.
        monitorTask.setProperties(monitorProperties);
        monitorTask.setDataSharingMembers(dataSharingMembers);
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to create monitor task");
        return monitorTask;

    }

    public Task createSnapshotTask(Connection con, Timestamp startTime, List workloadNames, List dataSharingMembers) throws DataAccessException, InSufficientPrivilegeException, IllegalTaskScheduleException
    {
        // Creates a SNAPSHOT task naming the given workloads. All the work, including the
        // isInDB2OSCA check, happens only when a connection-properties map exists for the alias;
        // without one, the method returns null. Named data sharing members require
        // DATA_SHARING_ENABLED="Y". Workload names are stored as numbered properties, and the
        // members are set on the task again after generation.
        final String methodName = "createCheckSnapshotTask(Connection con, Timestamp startTime, List workloadNames)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a check snapshot task");

        Task snapshotTask = null;

        UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
        String alias = WCCConst.getDBAlias(con);

        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);

            if (currentUser.isInDB2OSCA() == false)
            {
                String[] token = { SecurityManager.getCurrentUser(con).getName() };
                InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14011004", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "user " + token[0] + " does not have the privilege to explain monitored statements ");
                throw ispe;
            }

            if (dataSharingMembers == null)
                dataSharingMembers = new ArrayList();
            else if (!dataSharingMembers.isEmpty())
            {
                // Unlike the capture and monitor tasks, the map's presence is already known here,
                // so named members are always checked.
                if ((conProperties.get("DATA_SHARING_ENABLED") == null) ||
                     !conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.warningLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    IllegalTaskScheduleException itse = new IllegalTaskScheduleException(null, new OSCMessage("14010499"));
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.exceptionLogTrace(itse, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "The task is scheduled to be run in a data sharing environment, but the current environment is not a data sharing environment.");
                    throw itse;
                }
                else if (!dataSharingMembers.isEmpty())
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                        WCCConst.traceOnly("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "this is a data-sharing environment.");
                }
            }


            snapshotTask = TaskGenerator.generate(con, null, startTime, null, 0, null,
                TaskType.SNAPSHOT, null, false, null, false, false, false, 0, false, dataSharingMembers);
            Properties snapshotTaskParameter = new Properties();
            Iterator workloadIterator = workloadNames.iterator();
            String NAME = "NAME";
            int counter = 0;

            // Numbering starts at 1 in list order: names ["A", "B"] give NAME1=A and NAME2=B, and
            // an empty list gives empty Properties.
            while (workloadIterator.hasNext())
            {
                counter++;
                snapshotTaskParameter.setProperty((NAME + counter), (String) workloadIterator.next());
            }
            snapshotTask.setProperties(snapshotTaskParameter);
            snapshotTask.setDataSharingMembers(dataSharingMembers);
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to create a check snapshot task");
        return snapshotTask;

    }

    public Workload importWorkload(Connection con, String workloadName, String zipFileName,
            WorkloadGranularityType importGranularity) throws DuplicateNameException,
            DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException, XMLParserFailException
    {
        // Imports a workload from a zip or a plain XML file. An XML file is zipped into the temp
        // path first, so both kinds take the same route: unzip into a fresh folder, parse the
        // workload XML, define the workload and its users, import statements and analysis info as
        // importGranularity allows, and import WAPC data last. The temporary zip and folder are
        // removed on both success and failure. A workload already defined stays in the repository
        // if a later step fails.
        final String methodName = "importWorkload(Connection con, String workloadName,String fileName, WorkloadGranularityType importGranularity)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "starts to import workload " + workloadName + " from file " + zipFileName);

        UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);
        // Same SYSADM-or-authorized rule as defineWorkload; importWLDef calls defineWorkload,
        // which checks it again.
        if (!currentUser.isSysadm() && !currentUser.isAuthorized())
        {
            String[] token = new String[] { currentUser.getName() };
            InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010504", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "the current user does not have the privilege to access wcc.");
            throw ispe;
        }

        // The name as given is kept for error messages, while zipFileName is replaced below by an
        // absolute or temporary path.
        String originalFileName = zipFileName;
        //check if the file exists
        File zipFileFrom = new File(zipFileName);
        if (!zipFileFrom.exists())
        {
            String[] token = new String[] { zipFileName };
            ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010901", token));
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "can't find the specified file to import from.");
            throw rnfe;
        }

        zipFileName = zipFileFrom.getAbsolutePath();
        String xmlName = zipFileFrom.getName();
        boolean fromXML = false;
        // Only the extension decides. For example, "wl.xml" becomes "<temp path>wl.zip", and
        // fromXML makes the cleanup delete that zip.
        if (xmlName.toLowerCase().endsWith(".xml"))
        {
            // a plain XML file is zipped first so it is imported like a zip file
            zipFileName = WCCConst.getTempPath() + xmlName.substring(0, xmlName.lastIndexOf(".")) + ".zip";
            Zip.zipFile(zipFileName, zipFileFrom.getAbsolutePath());
            fromXML = true;
        }

        String tempDirStr = null;
        File tempDir = null;
        Workload wl = null;
        try
        {
            //unzip the input zip file
            //find out the zip file name
            int begin = zipFileName.lastIndexOf(File.separator);
            // zipName is the file name between the last separator and the last dot; for example,
            // "/in/wl.zip" gives "wl".
            int end = zipFileName.lastIndexOf(".");
            String zipName = zipFileName.substring(begin + 1, end);

            Timestamp currentTime = new Timestamp(Calendar.getInstance().getTime().getTime());

            // The folder name appends the current timestamp with dashes, colons and spaces turned
            // into dots, so a value of the form yyyy-mm-dd hh:mm:ss.fff becomes
            // yyyy.mm.dd.hh.mm.ss.fff. Repeated imports of one file therefore get separate folders
            // unless they start within the same timestamp value.
            tempDirStr = WCCConst.getTempPath() + zipName
                +
                String.valueOf(currentTime).replaceAll("-", ".").replaceAll(":", ".")
                    .replaceAll(" ", ".");
            tempDir = new File(tempDirStr);
            tempDir.mkdir();// create the unzip dir
            // Unzipping needs the temp path set by initialize; an exception from it triggers the
            // same cleanup as later failures.
            Zip.unzipFileToDir(zipFileName, tempDirStr);

            //find the xml file.
            String xmlFileStr = tempDirStr + File.separator + "workload.xml";
            File file = new File(xmlFileStr);
            // The XML is looked for as workload.xml first, then as <zipName>.xml; a directory
            // named workload.xml does not count.
            if (!file.exists() || file.isDirectory())
                xmlFileStr = tempDirStr + File.separator + zipName + ".xml";

            File xmlFile = new File(xmlFileStr);

            //import the WL Definition.
            //if the content can't be parsed, throw exception
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setValidating(false); // not to validate the xml but just parse ;

            // parse the XML file
            Document doc = null;
            // The feature settings sit inside the try, so a parser that rejects one of them fails
            // the import with the same XMLParserFailException as a bad file.
            try
            {
                // do not resolve external entities or load external DTDs
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                doc = factory.newDocumentBuilder().parse(xmlFile);
            }
            catch (Exception e)
            {
                String[] token = { originalFileName };
                XMLParserFailException xfe = new XMLParserFailException(null, new OSCMessage("14010902", token));
                if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    WCCConst.exceptionLogTrace(xfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "failed to parse the file" + xmlFileStr);
                throw xfe;
            }

            // Defines the workload itself. zipFileName is passed along with the original name used
            // in messages.
            wl = importWLDef(doc, workloadName, con, zipFileName, originalFileName);

            // import the users recorded in the XML
            ((WorkloadImpl) wl).importUsers(doc);

            HashMap<Integer, Integer> idMap = null;
            // DEFINATION_ONLY stops after the definition. Any other granularity imports statements
            // and returns the ID map that the analyze-info step needs.
            if (importGranularity != WorkloadGranularityType.DEFINATION_ONLY)
            {
                //import the tasks and statements

                idMap = ((WorkloadImpl) wl).importStmts(doc, tempDirStr);
            }

            // Only DEF_STMTS_ANALYZEINFO also imports workload info. idMap is non-null here
            // because the statement step ran for this granularity.
            if (importGranularity == WorkloadGranularityType.DEF_STMTS_ANALYZEINFO)
            {
                ((WorkloadImpl) wl).importWorkloadInfo(doc, tempDirStr, idMap);
            }

            // set the explain_status to be true, when import is successful and this
            // either DEFINATION_ONLY, DEFINATION_STMTS or DEF_STMTS_ANALYZEINFO
            ((WorkloadImpl) wl).setExplainStatus(true);

            // import the WAPC information; failures here are ignored
            WAPCImportor wapc = new WAPCImportor(con, wl.getId(), tempDir, doc);
            // Any Throwable from the WAPC import, errors included, is discarded. The workload
            // status it reports is applied only when it is non-null.
            try
            {
                wapc.importInfo();
            }
            catch (Throwable t)
            {
            }

            if (wapc.getWlStatus() != null)
                ((WorkloadImpl) wl).setStatus(wapc.getWlStatus(), false);
        }
        catch (Throwable e)
        {
            // remove the temp file
            if (fromXML)
            {
                File toDelete = new File(zipFileName);
                if (toDelete.exists())
                    toDelete.delete();
            }

            // remove the temp folder
            if (tempDir != null)
            {
                // Deletes each entry listed directly in the folder, then the folder itself.
                // File.delete removes a subfolder only if it is empty.
                String[] files = tempDir.list();
                for (int i = 0; i < files.length; i++)
                {
                    File thisFile = new File(tempDirStr + File.separator + files[i]);
                    thisFile.delete();
                }
                tempDir.delete();
            }
            // The caught Throwable is rethrown unchanged, so the caller gets the original
            // exception type.
            throw e;
        }

        // remove the temp file
        if (fromXML)
        {
            File toDelete = new File(zipFileName);
            if (toDelete.exists())
                toDelete.delete();
        }

        // remove the temp folder
        if (tempDir != null)
        {
            // Same cleanup as the failure path: only entries directly in the folder, then the
            // folder.
            String[] files = tempDir.list();
            for (int i = 0; i < files.length; i++)
            {
                File thisFile = new File(tempDirStr + File.separator + files[i]);
                thisFile.delete();
            }
            tempDir.delete();
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, "succeeds to import workload " + workloadName + " from file " + zipFileName);

        return wl;

    }

    private Workload importWLDef(Document doc, String workloadName,
			Connection con, String zipFileName, String originalFileName)
			throws XMLParserFailException, DataAccessException,
			DuplicateNameException, InSufficientPrivilegeException {
		// Turns the parsed document into filters and defines the workload. The root must be
		// <workload>, at least one <source> element must exist, and sources named "fake source"
		// are skipped. Each source's <source_detail> elements become conditions, except the
		// granularity and MONITOR_TYPE entries, which are parsed to integers for a monitor filter.
		// Monitor sources are refused on V8, and file sources get default PATH and QUALIFIER
		// conditions. The filters are then passed to defineWorkload, with its privilege check and
		// commit.
		String methodName = "importWLDef(Document doc, String workloadName,Connection con)"
				+ "String fileName, WorkloadGranularityType importGranularity)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to import workload definaton from Document. ");

		Element workloadElement = doc.getDocumentElement();

		// Any other root element name, including a different case, fails the import.
		if (!"workload".equals(workloadElement.getNodeName())) {
			// if not well format, throw XMLParserFailException
			XMLParserFailException xfe = new XMLParserFailException(
					null, new OSCMessage(
							"14010902",
							new String[] { originalFileName }));
			WCCConst.exceptionTraceOnly(xfe,
					"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					methodName);
			throw xfe;
		}

		// get workload description
		NamedNodeMap workloadAttrs = workloadElement.getAttributes();
		String wlDescription = XMLUtility
				.replaceXMLStringToString(workloadAttrs
						.getNamedItem("description"));
		if (wlDescription == null)
			wlDescription = "";

		// iterate all the sources (filters)
		ArrayList filters = new ArrayList();
		// getElementsByTagName finds <source> elements at any depth under the root, not only
		// direct children.
		NodeList srcList = workloadElement
				.getElementsByTagName("source");
		if (srcList.getLength() <= 0) {
			// no source to import, throw XMLParserFailException
			XMLParserFailException xfe = new XMLParserFailException(
					null, new OSCMessage(
							"14010902",
							new String[] { originalFileName }));
			WCCConst.exceptionTraceOnly(xfe,
					"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
					methodName);
			throw xfe;
		}

		for (int i = 0; i < srcList.getLength(); i++) {
			Element thisSrc = (Element) srcList.item(i);
			NamedNodeMap srcAttrs = thisSrc.getAttributes();
			String srcName = XMLUtility
					.replaceXMLStringToString(srcAttrs.getNamedItem("name"));
			// A skipped source adds no filter. If every source is "fake source", defineWorkload
			// receives an empty filter list.
			if(srcName!=null && srcName.equals("fake source"))
				continue;
			
			String srcDesc = XMLUtility
					.replaceXMLStringToString(srcAttrs
							.getNamedItem("description"));
			if (srcDesc == null)
				srcDesc = "";

			String srcType = XMLUtility
					.replaceXMLStringToString(srcAttrs.getNamedItem("type"));
			// Without a type attribute, the source is treated as FILEDIR. A non-numeric type
			// throws NumberFormatException from new Integer.
			int srcTypeInt = SourceType.FILEDIR.toInt().intValue(); // default
			// is file
			// type

			if (srcType != null)
				srcTypeInt = new Integer(srcType).intValue();

			// for file source, we need check whether qualifier is specified
			boolean fileQualifierExist = false;
			// for file source, we need check whether path is specified
			boolean filePathExist = false;

			// iterate all the conditions
			List srcConditions = new ArrayList();

			// Detail elements are also found at any depth below this source.
			NodeList srcDtls = thisSrc
					.getElementsByTagName("source_detail");
			int stmtRuntimeGranularity = 0;
			int objectRuntimeGranularity = 0;
			int explainGranularity = 0;
			int monitorType = 0;

			int srcDtlLength = 0;
			if (srcDtls != null) {
				srcDtlLength = srcDtls.getLength();
			}

			for (int j = 0; j < srcDtlLength; j++) {
				Element thisDtl = (Element) srcDtls.item(j);
				NamedNodeMap thisDtlAttrs = thisDtl.getAttributes();
				// Every detail element needs a condition attribute; a missing one fails the whole
				// import.
				if (thisDtlAttrs.getNamedItem("condition") == null) {
					XMLParserFailException xfe = new XMLParserFailException(
							null, new OSCMessage(
									"14010902",
									new String[] { originalFileName }));
					WCCConst.exceptionTraceOnly(xfe,
							"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							methodName);
					throw xfe;
				}
				String condition = XMLUtility
						.replaceXMLStringToString(
								thisDtlAttrs.getNamedItem("condition"))
						.trim();
				String operator = XMLUtility.replaceXMLStringToString(
						thisDtlAttrs.getNamedItem("operator")).trim();
				String value = XMLUtility
						.replaceXMLStringToString(thisDtlAttrs
								.getNamedItem("value"));

				// Only FILEDIR sources track whether QUALIFIER and PATH were given, because only
				// they get defaults below.
				if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue()
						&& condition.equals("QUALIFIER")) {
					fileQualifierExist = true;
				}

				if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue() && condition.equals("PATH")) {
					filePathExist = true;
				}

				// Granularities are written as binary digit strings: "101" parses to 5 and "11" to
				// 3. A non-binary value throws NumberFormatException.
				if (condition.equals("STMT_RUNTIME_GRANULARITY")) {
					stmtRuntimeGranularity = Integer.valueOf(
							value, 2).intValue();
				} else if (condition.equals("OBJECT_RUNTIME_GRANULARITY")) {
					objectRuntimeGranularity = Integer.valueOf(
							value, 2).intValue();
				} else if (condition.equals("EXPLAIN_GRANULARITY")) {
					explainGranularity = Integer.valueOf(value, 2)
							.intValue();
				} else if (condition.equals("MONITOR_TYPE")) {
					// MONITOR_TYPE, unlike the granularities, is decimal.
					monitorType = new Integer(value).intValue();
				} else {
					// Every other detail becomes a plain Condition with its condition, operator
					// and value.
					Condition thisCondition = new Condition(condition,
							operator, value);
					srcConditions.add(thisCondition);
				}
			}

			// assemble the source conditions
			try {
				// construct filter and add to filter list
				Filter thisFilter = null;

				// for monitor source, construct monitor filter
				if (srcTypeInt == SourceType.MONITOR.toInt()
						.intValue()) {
					// Monitor sources cannot be created on a DB2 V8 connection; the import stops
					// with XMLParserFailException.
					if (WCCConst.isDB2V8(con)) {
						String[] token = new String[] { originalFileName };
						XMLParserFailException xfe = new XMLParserFailException(
								null, new OSCMessage(
										"14010902",
										token));
						if (WCCConst.isLogEnabled()
								|| WCCConst.isTraceEnabled())
							WCCConst.exceptionLogTrace(
									xfe,
									"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
									methodName,
									"can't migrate monitor workload to v8 subsystem");
						throw xfe;

					}
					
					// The integer values collected above are mapped to their enum types; details
					// absent from the file leave them at 0.
					thisFilter = WCCFilterManager.createMonitorFilter(srcName,
							srcDesc, MonitorType.getType(monitorType),
							STMTRuntimeInfoGranularityType
									.getType(stmtRuntimeGranularity),
							ObjectRuntimeInfoGranularityType
									.getType(objectRuntimeGranularity),
							ExplainInfoGranularityType
									.getType(explainGranularity),
							srcConditions);

					filters.add(thisFilter);
				} else if (srcTypeInt == SourceType.FILEDIR.toInt()
						.intValue()) {
					// construct the filter and add to filter list
					if (!filePathExist) {
						// if path such a condition is missing, we set it to a
						// default value, i.e. C:\\TEMP
						// care of the special handling of back slash in
						// Windows platform
						Condition defaultFilePath = new Condition("PATH",
								"=", "C:\\TEMP");
						srcConditions.add(defaultFilePath);
					}

					if (!fileQualifierExist) {
						// if qualifier such a condition is missing, we set it
						// to a
						// default value,i.e.current WCC connected user
						String defaultQualifier = SecurityManager
								.getCurrentUser(con).getName();
						Condition defaultFileQualifier = new Condition(
								"QUALIFIER", "=", defaultQualifier);
						srcConditions.add(defaultFileQualifier);
					}

					// FILEDIR sources always reach createFilter with both PATH and QUALIFIER,
					// whether supplied or defaulted.
					thisFilter = WCCFilterManager.createFilter(srcName, srcDesc,
							SourceType.getSourceType(srcTypeInt),
							srcConditions);
					filters.add(thisFilter);
				} else {
					thisFilter = WCCFilterManager.createFilter(srcName, srcDesc,
							SourceType.getSourceType(srcTypeInt),
							srcConditions);
					filters.add(thisFilter);
				}

			} catch (FilterCreateFailException e) {
				// filters describes source types that are not supported yet
				String[] token = new String[] { originalFileName };
				// A filter that cannot be created is reported as a parse failure of the original
				// file, and no workload is defined.
				XMLParserFailException xfe = new XMLParserFailException(
						null, new OSCMessage(
								"14010902", token));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(xfe,
							"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
							"the source type doesn't supported");

				throw xfe;
			}
		}
		// construct and return the workload
		WorkloadImpl wl = (WorkloadImpl) defineWorkload(con, workloadName,
				wlDescription, filters);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					new StringBuilder(
							"succeeds to import workload defination to workload:")
							.append(workloadName).toString());

		return wl;
	}

    public void unlockStatementCacheTable(Connection con)
			throws DataAccessException {
		// Looks up the task holding DSN_STATEMENT_CACHE_TABLE through statement 1157 and, when the
		// ID is non-zero, runs statement 4002 with it. Only the TASKID of the last row read is
		// used.
		String methodName = "unlockStatementCacheTable(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName, "starts to  unlock statement cache table");
		StaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);
			int taskId = 0;
			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.VARCHAR;
			hvData[0] = "DSN_STATEMENT_CACHE_TABLE";
			ResultSet rs = executor
					.executeQuery(
							1157,
							hvType, hvData);
			// Every row overwrites taskId, so with several rows the last one wins.
			while (rs.next()) {
				taskId = rs.getInt("TASKID");
			}
			rs.close();
			if (taskId != 0) {
				// The same one-slot arrays are reused, switched from the VARCHAR table name to the
				// INTEGER task ID.
				hvType[0] = ParaType.INTEGER;
				hvData[0] = new Integer(taskId);
				executor.executeUpdate(
						4002,
						hvType, hvData);
			}
		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to unlock statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to unlock statement cache table because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName, "succeeds to  unlock statement cache table");

	}

	public Task getTaskLockStatementCacheTable(Connection con)
			throws DataAccessException {
		// Finds the task ID holding DSN_STATEMENT_CACHE_TABLE as unlockStatementCacheTable does,
		// then loads that task through getTasks. Returns null when the ID is not positive or when
		// getTasks skips the row. getTasks opens its own executor while this one is still held.
		String methodName = "getTaskLockStatementCacheTable(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to gets the capture task locking the statement cache table");
		Task captureTask = null;
		int taskId = 0;
		StaticSQLExecutor executor = null;
		try {
			executor = WCCConst.newStaticSQLExecutor(con);

			ParaType[] hvType = new ParaType[1];
			Object[] hvData = new Object[1];
			hvType[0] = ParaType.VARCHAR;
			hvData[0] = "DSN_STATEMENT_CACHE_TABLE";
			ResultSet rs = executor
					.executeQuery(
							1157,
							hvType, hvData);
			while (rs.next()) {
				taskId = rs.getInt("TASKID");
			}
			rs.close();
			if (taskId > 0) {
				List taskIds = new ArrayList();
				taskIds.add(new Integer(taskId));
				TaskCollection tasks = getTasks(con, taskIds);
				TaskIterator taskIterator = tasks.iterator();
				// The last task in the collection is the one returned.
				while (taskIterator.hasNext()) {
					captureTask = taskIterator.next();
				}
			}

		} catch (StaticSQLExecutorException ssee) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to initialize static sql executor.");
			throw new DataAccessException(ssee, new OSCMessage(
					"14010113"));
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));

		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get the capture task locking the statement cache table because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle,
						"com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName,
						"fail to get the capture task locking the statement cache table because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to gets the capture task locking the statement cache table");
		return captureTask;

	}

	public boolean isAdminSchedulerEnabled(Connection con) {
		// True only when the alias map exists and holds ADMIN_SCHEDULER_ENABLED="Y", which only
		// checkAdminScheduler writes. Before initialize, or with ENABLE_WCC_SP off, the answer is
		// false.
		String methodName = "isAdminSchedulerEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether admin scheduler is ready for scheduling wcc stored procedure");
		boolean adminSchedulerEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("ADMIN_SCHEDULER_ENABLED") != null
					&& conProperties.get("ADMIN_SCHEDULER_ENABLED").equals(
							"Y")) {
				adminSchedulerEnabled = true;
			}
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether admin scheduler is ready for scheduling wcc stored procedure");
		return adminSchedulerEnabled;
	}

	public boolean isWCCSPEnabled(Connection con) {
		// True only for WCC_SP_ENABLED="Y" in the alias map. initialize resets it to "N", and only
		// checkAdminScheduler sets it to "Y".
		String methodName = "isWCCSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether wcc stored procedure is installed");
		boolean WCCSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("WCC_SP_ENABLED") != null && conProperties.get("WCC_SP_ENABLED").equals("Y")) {
				WCCSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether wcc stored procedure is installed");
		return WCCSPEnabled;
	}

	public boolean isExplainSPEnabled(Connection con) {
		// Reads EXPLAIN_SP_ENABLED, which initialize sets to "Y" only after the named explain
		// procedure was found.
		String methodName = "isExplainSPEnabled(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to check whether explain stored procedure is installed");
		boolean ExplainSPEnabled = false;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			if (conProperties.get("EXPLAIN_SP_ENABLED") != null && conProperties.get("EXPLAIN_SP_ENABLED").equals("Y")) {
				ExplainSPEnabled = true;
			}
		}

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to check whether explain stored procedure is installed");
		return ExplainSPEnabled;
	}

	public String getExplainSPName(Connection con) {
		// Returns EXPLAIN_SP_NAME from the alias map, or null. The value is not cleared when
		// initialize later turns the explain procedure off, so check isExplainSPEnabled first.
		String methodName = "getExplainSPName(Connection con)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"starts to get the name of explain stored procedure");
		String ExplainSPName = null;
		String alias = WCCConst.getDBAlias(con);
		if (WCCConst.connectionProperties.get(alias) != null) {
			HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
			ExplainSPName  = (String) (conProperties.get("EXPLAIN_SP_NAME"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS",
					methodName,
					"succeeds to get the name of explain stored procedure");
		return ExplainSPName;
	}

    public String getExplainSPSchema(Connection con)
    {
        // Returns EXPLAIN_SP_SCHEMA from the alias map, or null. Like the name, it survives an
        // initialize that turns the explain procedure off.
        String methodName = "getExplainSPSchema(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to get the schema of explain stored procedure");
        }
        String ExplainSPSchema = null;
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            ExplainSPSchema = (String) conProperties.get("EXPLAIN_SP_SCHEMA");
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to get the schema of explain stored procedure");
        }
        return ExplainSPSchema;
    }

    public String getADMTVersion(Connection con)
    {
        String methodName = "getADMTVersion(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to get the version of ADMT");
        }
        // Defaults to "OLD" only when the alias has no map. With a map, the stored value is
        // returned, and null if the key was never set.
        String version = "OLD";
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            version = (String) conProperties.get("ADMT_VERSION");
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to get the version of ADMT");
        }
        return version;
    }

    public Map<Integer, WorkloadCountRuntime> getWorkloadCountRuntime(Connection con) throws DataAccessException
    {
        // Maps each WLID from statement 1191 to its statement count and total CPU and elapsed
        // figures; a later row with the same WLID replaces the earlier one. OSCSQLException and
        // SQLException go through handleException, which always throws, so the map is returned
        // only on success.
        String methodName = "getWorkloadCountRuntime(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "starts to gets workload stmt count and runtime info.");
        }

        StaticSQLExecutor executor = null;
        Map<Integer, WorkloadCountRuntime> runTimeMap = new HashMap<Integer, WorkloadCountRuntime>();
        try
        {
            executor = WCCConst.newStaticSQLExecutor(con);
            ParaType[] hvType = new ParaType[0];
            Object[] hvData = new Object[0];
            ResultSet rs = executor.executeQuery(1191, hvType, hvData);
            while (rs.next())
            {
                // This first read of WLID is discarded; the key is read again for the put.
                rs.getInt("WLID");
                WorkloadCountRuntime wcr = new WorkloadCountRuntime(rs.getInt("STMT_COUNT"), rs
                    .getFloat("TOTAL_STAT_CPU"), rs.getFloat("TOTAL_STAT_ELAP"));
                runTimeMap.put(rs.getInt("WLID"), wcr);
            }
            rs.close();
            if (Tracer.isEnabled())
            {
                if (runTimeMap != null)
                {
                    Tracer.trace(14, className, methodName, runTimeMap.toString());
                }
            }
        }
        catch (StaticSQLExecutorException ssee)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(ssee, className, methodName, "fail to initialize static sql executor.");
            }
            throw new DataAccessException(ssee, new OSCMessage("14010113"));

        }
        catch (ConnectionFailException cfe)
        {
            if (WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");
            }
            throw new DataAccessException(cfe, new OSCMessage("14010101"));

        }
        catch (OSCSQLException ose)
        {
            // handleException always throws, so control never reaches the return after this catch.
            handleException(ose, methodName);
        }
        catch (SQLException sqle)
        {
            handleException(sqle, methodName);
        }
        finally
        {
            if (executor != null)
            {
                SQLExecutorFactory.releaseSQLExecutor(executor);
            }
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "succeeds to gets workload stmt count and runtime info.");
        }
        return runTimeMap;
    }

    /**
     * Always throws: it traces the cause and wraps it in DataAccessException, so callers in a
     * catch block never continue past it.
     */
    private void handleException(Throwable e, String methodName) throws DataAccessException
    {
        if (WCCConst.isTraceEnabled())
        {
            WCCConst.exceptionTraceOnly(e, className, methodName, "failed because of JDBC error");
        }
        throw new DataAccessException(e, new OSCMessage("14010102"));
    }

    public void applyDGTTDefinition(Workload workload, Connection conn, IQTConsole console)
    {
        // Runs each DGTT statement text of the workload on conn with a dynamic executor, echoing
        // the text and the update count to console. A null console is replaced by
        // IQTConsole.FakeConsole. A failing statement is logged, its cause's message is printed as
        // a "--" line, and the loop goes on. No error leaves this method.
        String methodName = "applyDGTTDefinition(Workload workload, Connection conn)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "entry applyDGTTDefinition");
        }
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        try
        {
            List<DGTTInfo> dgttInfos = workload.getDGTTDefinition();
            if (console == null)
            {
                console = new IQTConsole.FakeConsole();
            }
            for (DGTTInfo dgttInfo : dgttInfos)
            {
                // Errors are caught per statement, so one failing statement does not stop the ones
                // after it.
                try
                {
                    executor.setSQLStatement(dgttInfo.getStmtText());
                    console.println(dgttInfo.getStmtText());
                    int result = executor.executeUpdate();
                    console.println("--" + result);
                }
                catch (ConnectionFailException cfe)
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(cfe, className, methodName, "There is no database connection");
                    }
                }
                catch (OSCSQLException ose)
                {
                    // Only an OSCSQLException with a cause prints that cause's message; a
                    // connection failure is logged but not echoed.
                    if (ose.getCause() != null)
                    {
                        console.println("--" + ose.getCause().getMessage());
                    }
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(ose, className, methodName, "Failed to execute DGTT DDL/DML.");
                    }
                }
            }
        }
        catch (DataAccessException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute DGTT DDL/DML.");
            }
        }
        catch (SQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute DGTT DDL/DML.");
            }
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "exit applyDGTTDefinition");
        }
    }

    public void dropDGTTDefinition(Workload workload, Connection conn, IQTConsole console)
    {
        // Drops each DGTT the workload defines. The statement text is parsed for a table name, and
        // on a match DROP TABLE SESSION.<name> is run. Output goes to standard output, not to
        // console. Statements whose text does not match are skipped, and every failure is logged
        // without stopping the loop or leaving the method.
        String methodName = "dropDGTTDefinition(Workload workload, Connection conn)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.entryLogTrace(className, methodName, "entry dropDGTTDefinition");
        }
        DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
        try
        {
            List<DGTTInfo> dgttInfos = workload.getDGTTDefinition();
            if (console == null)
            {
                console = new IQTConsole.FakeConsole();
            }
            for (DGTTInfo dgttInfo : dgttInfos)
            {
                try
                {
                    DGTTNameParser parser = new DGTTNameParser(dgttInfo.getStmtText());
                    parser.parseTableName();
                    if (parser.isMatch())
                    {
                        // Example: a definition whose parsed name is T1 gives "DROP TABLE
                        // SESSION.T1".
                        String dropDDL = "DROP TABLE SESSION." + parser.getTableName();
                        executor.setSQLStatement(dropDDL);

                        System.out.println((dropDDL));
                        int result = executor.executeUpdate();
                        System.out.println("--" + result);
                    }
                }
                catch (ConnectionFailException cfe)
                {
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(cfe, className, methodName, "There is no database connection");
                    }
                }
                catch (OSCSQLException ose)
                {
                    if (ose.getCause() != null)
                    {
                        System.out.println(ose.getCause().getMessage());
                    }
                    if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
                    {
                        WCCConst.exceptionLogTrace(ose, className, methodName, "Failed to execute drop DGTT DDL/DML.");
                    }
                }
            }
        }
        catch (DataAccessException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute drop DGTT DDL/DML.");
            }
        }
        catch (SQLException e)
        {
            if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
            {
                WCCConst.exceptionLogTrace(e, className, methodName, "Failed to execute drop DGTT DDL/DML.");
            }
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(executor);
        }
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst.exitLogTrace(className, methodName, "exit dropDGTTDefinition");
        }
    }

    public boolean isDataSharing(Connection con)
    {
        // True only when checkMemberName stored DATA_SHARING_ENABLED="Y" for this alias, that is,
        // when a non-blank current member was found during initialize.
        String methodName = "isDataSharing(Connection con)";
        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst
                .entryLogTrace(className, methodName, "starts to check whether this is a data sharing environment");
        }
        boolean dataSharingEnabled = false;
        String alias = WCCConst.getDBAlias(con);
        if (WCCConst.connectionProperties.get(alias) != null)
        {
            HashMap conProperties = (HashMap) WCCConst.connectionProperties.get(alias);
            if (conProperties.get("DATA_SHARING_ENABLED") != null && conProperties.get("DATA_SHARING_ENABLED").equals("Y"))
                dataSharingEnabled = true;
        }

        if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
        {
            WCCConst
                .exitLogTrace(className, methodName, "succeeds to check whether this is a data sharing environment");
        }
        return dataSharingEnabled;
    }

    public String saveAsWorkload(Connection con, List<Queries2WorkloadSourceDef> sourceDefs, Properties workloadAttrs)
    {
        // run() is called directly, so the save runs on the caller's thread, and the file name is
        // read only after it finishes.
        SaveWorkload sw = new SaveWorkload(con, sourceDefs, workloadAttrs);
        sw.run();
        return sw.getFileName();
    }

    /**
     * Trace class name used by the later methods; the earlier ones spell the same string inline.
     */
    private static final String className = "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS";

    public Task createCompareTask(Connection con, String workloadName, Timestamp startTime,
			WorkloadProcessor processor, Properties parameter)
			throws DataAccessException, ResourceNotFoundException,
			InSufficientPrivilegeException, IllegalTaskScheduleException {
		// Builds a COMPARE task for a workload loaded by name, after an access-privilege check. A
		// processor whose class name contains "package" in any case gives
		// PACKAGE_ACCESS_PLAN_COMP; otherwise the type is WORKLOAD_ACCESS_PLAN_COMP. The class
		// name and parameter are stored on the task.
		String methodName = "createCompareTask(Connection con, String workloadName, Timestamp startTime, WorkloadProcessor processor, Properties parameter)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className,
					methodName,
					new StringBuilder(
							"starts to create an comparison task for workload: ")
							.append(workloadName).toString());
		}
		WorkloadImpl workload = null;
		try {
			workload = WorkloadGenerator.generate(con,
					workloadName, true);
		} catch (IllegalArgumentException iae) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(iae, className, methodName,
						"fail to create filter in the workload.");
			}
			throw new ResourceNotFoundException(iae,
					new OSCMessage(
							"14010701"));
		} catch (FilterCreateFailException fcfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fcfe, className, methodName,
						"fail to create filter in the workload.");
			}
			throw new ResourceNotFoundException(fcfe,
					new OSCMessage(
							"14010702"));
		}

		// Access privilege is the only check; there is no isInDB2OSCA or update-privilege test
		// here.
		if (!workload.checkAccessPrivilege()) {
			String[] token = { SecurityManager.getCurrentUser(con).getName(),
					workloadName };
			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(
					null, new OSCMessage(
							"14010501",
							token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(
						ispe,
						className,
						methodName,
						new StringBuilder("user ").append(token[0])
								.append(
										" does not have the privilege to analyze workload ")
								.append(workloadName).toString());
			}
			throw ispe;
		}

		// package processors compare package access plans
		AnalyzeType analyzeType = AnalyzeType.WORKLOAD_ACCESS_PLAN_COMP;
		// The whole qualified name is lower-cased and tested. pkg.PackageComparer matches, and so
		// does any class whose package path contains "package".
		if (processor.getClass().getName().toLowerCase().indexOf("package") != -1)
			analyzeType = AnalyzeType.PACKAGE_ACCESS_PLAN_COMP;
		

		TaskImpl task = TaskGenerator.generate(con, workload,
				startTime, null, 0, null,
				TaskType.COMPARE, analyzeType, false, null, false, false, 
				false , 0, false, null);

		task.setAnalyzeProperties(processor.getClass().getName(), parameter);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className,
					methodName,
					new StringBuilder("succeeds to create a ").append(
							processor.getClass().getName()).append(
							" compare task for workload: ").append(workloadName).toString());
		}
		return task;
	}
}
