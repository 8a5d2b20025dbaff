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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkloadControlCenterFacade {

	/**
	 * Returns true when statement 1102 finds at least one row for the schema and name. Every
	 * failure is rethrown as DataAccessException, and the executor is released on every exit path.
	 */
	private static boolean checkSPExist(Connection connection, String schema,
			String spname) throws DataAccessException {
		String methodName = "checkSPExist(Connection con,String qualifier, String spname)";

		StaticSQLExecutor ssExe = null;
		boolean spExist = false;
		try {
			ssExe = WCCConst.newStaticSQLExecutor(
					connection);

			ParaType[] pts = { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
			// Statement 1102 takes a schema and four names; repeating spname in every name slot
			// makes it a single-name lookup.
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
			// Executor setup failures map to 14010113, connection failures to 14010101, and both
			// SQL exception types to 14010102; the other checks in this class use the same
			// mapping.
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
				// Runs on success and on each rethrow above.
				SQLExecutorFactory.releaseSQLExecutor(ssExe);
	}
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
		boolean dbisV8CMorNFM = false;
		try {
			// True only for a V8 connection whose db mode is 4 or less; on such a connection
			// OPT_RUNSQL is not required below.
			dbisV8CMorNFM = dbisV8
					&& (ConnectionFactory.getDbMode(connection) <= 4);

			ssExe = WCCConst.newStaticSQLExecutor(connection);
			/** check whether old ADMT or enhance ADMT is enabled */
			ParaType[] pts = { ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR,ParaType.VARCHAR,ParaType.VARCHAR };
			Object[] pvs = { "SYSPROC", StoredProcedureType.ADMIN_TASK_ADD.toString(),StoredProcedureType.ADMIN_TASK_ADD.toString(),
					StoredProcedureType.ADMIN_TASK_ADD.toString(),StoredProcedureType.ADMIN_TASK_ADD.toString()};
			// A row for ADMIN_TASK_ADD marks the enhanced ADMT; no row leaves adtmOld true.
			ResultSet rs = ssExe.executeQuery(1102, pts, pvs);
			while (rs.next()) {
				adtmOld = false;
				break;// one record is enough
			}
			rs.close();
			String adminTaskShedulerSPName = null;
			// The scheduling procedure name depends on the ADMT version. The enhanced ADMT uses
			// ADMIN_TASK_ADD. The old one uses ADMIN_TASK_SCHEDULE, except on V8 with db mode 4 or
			// less, which also uses ADMIN_TASK_ADD.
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
			// One query covers all four names; every returned name is collected and the decisions
			// below only test membership in spList.
			ResultSet rs2 = ssExe.executeQuery(1102, pts, pvs2);
			while (rs2.next()) {
				// Trimmed so that contains() matches the enum names exactly.
				spList.add(rs2.getString("NAME").trim());
			}
			rs2.close();
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(
						"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
						methodName, spList.toString());
			// The admin scheduler counts as enabled only when both the scheduling procedure and
			// ADMIN_TASK_REMOVE exist. Even then, instanceAdminEnabled is set only together with
			// instanceSpEnabled, so a scheduler without the WCC procedures is recorded as N.
			if (spList.contains(adminTaskShedulerSPName)
						&& spList.contains(StoredProcedureType.ADMIN_TASK_REMOVE.toString())) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst
							.infoLogTrace(
									"com.ibm.db2zos.osc.dc.wcc.WorkloadControlCenterFacade",
									methodName, "The admin scheduler is enabled");
				// WCC procedures need OPT_EXECUTE_TASK, plus OPT_RUNSQL unless dbisV8CMorNFM
				// holds.
				if (spList.contains(StoredProcedureType.OPT_EXECUTE_TASK.toString())) {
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
				instanceAdminEnabled = false;
				// Same WCC procedure rules as above, but here only instanceSpEnabled can become
				// true.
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

			// Results are cached per database alias in the shared connectionProperties map. The
			// map for an alias is created on first use, and these three keys are overwritten on
			// every call.
			String connAlias = WCCConst.getDBAlias(connection);
			HashMap<String, String> dbConnectionMetaData = (HashMap) WCCConst.connectionProperties.get(connAlias);
			if (dbConnectionMetaData == null) {
				dbConnectionMetaData = new HashMap<String, String>();
				WCCConst.connectionProperties.put(connAlias,
						dbConnectionMetaData);
			}
			// ADMT_VERSION is stored as OLD or NEW, and the two enabled flags as Y or N.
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

		// Only the WCC stored procedure flag is returned; the admin scheduler result reaches
		// callers only through connectionProperties.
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
		// A null or blank name or schema returns false without querying and without the exit
		// trace.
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
				// Returns on the first row; the finally block still releases the executor.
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
		// Only reached when no row matched, so instanceExisits is false here.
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
			// The result is true only when DSNWZP exists together with DSNACCMD or
			// ADMIN_COMMAND_DB2.
			if (spList.contains(StoredProcedureType.DSNWZP.toString()))
			{
				
				dbConnectionMetaData.put("DSNWZP_ENABLED", "Y");
				// When DSNWZP exists but neither command procedure does, DSNACCMD_ENABLED and
				// ADMIN_COMMAND_DB2_ENABLED are not written and keep any earlier value for this
				// alias. The same holds on the branch where DSNWZP is missing.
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
		
		return dsnwzpDsnaccmd;
	}
}
