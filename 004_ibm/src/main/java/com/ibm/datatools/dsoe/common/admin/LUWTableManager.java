/*
 * Checks, creates, drops, migrates and grants access to DB2 for LUW explain, advise, workload
 * (QT_WCC, QT_WAPC) and plan-hint (VPH) objects in a given schema. lightCheckEnabled compares the
 * catalog with the latest object set that the shared DDLManager holds for the server release.
 * fullCheckEnabled adds a column and primary-key comparison to identify a stored layout version
 * and queue migration DDL. enable and disable run their DDL in one transaction and restore
 * auto-commit and the current schema afterwards. All state is static, so a check must run before
 * the version helpers, which read the existingTablesMap it fills.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class provides methods to support DB2 for LUW tables creation and dropping
 */
public class LUWTableManager {
	/**
	 * Class name passed to every trace and log call made by this class.
	 */
	private static String className = LUWTableManager.class.getName();

	/**
	 * Action keywords passed by grant and revoke; manageTablePrivileges compares its action
	 * against GRANT to choose between TO and FROM.
	 */
	private static final String GRANT = "GRANT";

	private static final String REVOKE = "REVOKE";

	private static final String SYSTOOLSPACE = "SYSTOOLSPACE";

	/**
	 * Schema written into every migration statement built by toV951, toV970, toV971 and toV1010,
	 * and by toV1050. fullCheckEnabled sets it to its qualifier before it calls any of these
	 * builders.
	 */
	private static String explainTableSchema = "SYSTOOLS";

	/**
	 * Shared DDL catalogue, created on first use by loadDDL and reused by every later call.
	 * disable and manageTablePrivileges read it without loading it, so a check, enable or
	 * listAvailableAuthIDs call must already have run loadDDL for the table type they need.
	 */
	public static DDLManager ddlManager;

	/**
	 * Migration statements queued by the last fullCheckEnabled that reached a layout match; one
	 * entry can hold several statements, each ending in a semicolon and newline. The list stays
	 * null until fullCheckEnabled creates it in the EXPLAIN AND ADVISE path or the QT_WCC 4.1
	 * path.
	 */
	public static ArrayList<String> migrateDDLs;

	/**
	 * Tables whose columns or keys match neither the latest definition nor any older one. The
	 * determine methods fill it during fullCheckEnabled, which starts a fresh list on each call.
	 */
	public static ArrayList<String> problemTableNames;

	/**
	 * Names of expected objects absent from the schema. lightCheckEnabled collects them inside
	 * fullCheckEnabled, and the version detectors read them to decide which older layouts are
	 * still plausible.
	 */
	public static ArrayList<String> missingTableNames;

	/**
	 * Older definitions that existing tables were found to match, keyed by table name.
	 * EXPLAIN_OPERATOR is put with a null value when EXPLAIN_ACTUALS is the only missing table.
	 * Entries accumulate across checks, because nothing in this class removes them.
	 */
	public static HashMap<String, VersionedTable> oldVersionTables = new HashMap<String, VersionedTable>();

	/**
	 * Cleared only by resetCreateTableDDLS; enable builds its create statements in a local array
	 * of the same name.
	 */
	private static ArrayList<String> createTableDDLs = new ArrayList<String>();

	/**
	 * Catalog properties of the expected objects that exist, keyed by name in the expected map's
	 * order. It is replaced at the start of each lightCheckEnabled and read afterwards by the
	 * determine and match methods, so their results depend on the check that ran just before.
	 * Sequences map to null.
	 */
	private static LinkedHashMap<String, TableProperties> existingTablesMap;

	/**
	 * Result of the last lightCheckEnabled comparison: expected names that were not found, with
	 * their latest definitions.
	 */
	private static LinkedHashMap<String, VersionedTable> missingTablesMap;

	/**
	 * Latest definitions for the checked table type at the connected server release, keyed by
	 * table name. Its size decides between TOTAL_MISSING and PARTIAL_MISSING.
	 */
	private static LinkedHashMap<String, VersionedTable> latestVersionedTablesMap;

	/**
	 * Status codes returned by the check methods. TOTAL_MISSING means every expected table is
	 * absent and PARTIAL_MISSING means some are. NEED_MIGRATION means migrateDDLs holds statements
	 * to apply. NOT_MIGRATIBLE means the existing layout matches no known version.
	 */
	public static int ENABLED = 0;

	public static int TOTAL_MISSING = 1;

	public static int PARTIAL_MISSING = 2;

	public static int NEED_MIGRATION = 3;

	public static int NOT_MIGRATIBLE = 4;

	public static int MISSING_EXPLAIN_GET_MSGS = 5;

	/**
	 * MISSING_WCCEXPLAINSP is returned when the explain stored procedure check fails for EXPLAINSP
	 * or QT_WCC. MISSING_SET_PLAN_HINT_SP is returned when SET_PLAN_HINT is absent for VPH.
	 */
	public static int MISSING_WCCEXPLAINSP = 7;
	public static int MISSING_SET_PLAN_HINT_SP = 8;
	public static String WCCTEMPSPACE_PAGESIZE = "8 KB";
	private static int tempTableSpace_pagesize = 8192;
	public static String tempTableSpace_bufferPool = "WCCBP8K";
	public static String tempTableSpace_name = "WCCTMP8K";
	public static String tempTableSpace_pagesize_string = "8 K";

	/**
	 * Version strings returned by the determine methods and passed as the release to DDLManager
	 * lookups. fullCheckEnabled parses them with DB2LUWVersion. For its branches to match, V9018
	 * must equal DB2LUWVersion.V9_1FP8, V9051 V9_5FP1, V9070 V9_7, V9071 V9_7FP1, V10010 V10_1 and
	 * V10050 V10_5.
	 */
	public static String V9018 = "9018";
	public static String V9050 = "9050";
	public static String V9051 = "9051";
	public static String V9057 = "9057";
	public static String V9070 = "9070";
	public static String V9071 = "9071";
	public static String V10010 = "10010";
	public static String V10050 = "10050";

	/**
	 * This method is used to check whether table status of a table type is enabled or not
	 */
	public static int lightCheckEnabled(Connection con, String qualifier, String tableType, ArrayList<String> missings)
			throws XMLParserFailException, TableManagerException {
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, "lightCheckEnabled",
					"Begin to light check " + tableType + " tables for " + qualifier);

		// status only feeds the exit trace in finally; each branch sets it just before returning.
		int status = -1;
		// Reset on every call. missingTables fills it with the expected objects it finds, and
		// fullCheckEnabled's version detection reads it afterwards, so it reflects only the most
		// recent check.
		existingTablesMap = new LinkedHashMap<String, TableProperties>();

		try {
			// EXPLAINSP returns before any DDL is loaded or any catalog query runs, so this path
			// never touches the missings list and callers may pass null, as fullCheckEnabled does.
			if (tableType.equalsIgnoreCase("EXPLAINSP")) {
				if (checkExplainSP(con)) {
					status = ENABLED;
					return ENABLED;
				} else {
					status = MISSING_WCCEXPLAINSP;
					return MISSING_WCCEXPLAINSP;
				}
			}

			// Loads this table type's definitions once per process; the latest-version lookup
			// below needs them.
			loadDDL(tableType);

			// The expected set depends on the connected server's release string. The same schema
			// can therefore be complete on one release and partially missing on a newer one that
			// adds tables.
			latestVersionedTablesMap = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
					tableType);

			// Computes expected minus existing; as a side effect, existingTablesMap receives the
			// entries that were found.
			missingTablesMap = missingTables(con, qualifier, tableType, latestVersionedTablesMap, existingTablesMap);
			if (missingTablesMap != null && missingTablesMap.size() > 0) {
				Set<String> missingTableNames = missingTablesMap.keySet();
				for (String tableName : missingTableNames) {
					missings.add(tableName);
				}
				// Example: 20 expected and 20 missing gives TOTAL_MISSING, while 20 expected and 1
				// missing gives PARTIAL_MISSING. In both cases the missing names were already
				// appended to missings in map order.
				if (missingTablesMap.size() == latestVersionedTablesMap.size()) {
					status = TOTAL_MISSING;
					return TOTAL_MISSING;
				} else {
					status = PARTIAL_MISSING;
					return PARTIAL_MISSING;
				}
			}

			// When all tables are present, explain types also need the EXPLAIN_GET_MSGS table
			// function in the same schema. Passing null as the existing map keeps the function out
			// of existingTablesMap, which later table comparisons iterate.
			if (tableType.equalsIgnoreCase("EXPLAIN") || tableType.equalsIgnoreCase("EXPLAIN AND ADVISE")) {
				LinkedHashMap<String, VersionedTable> expectedFunction = new LinkedHashMap<String, VersionedTable>();
				expectedFunction.put("EXPLAIN_GET_MSGS", null);
				if (missingTables(con, qualifier, "FUNCTION", expectedFunction, null).size() > 0) {
					missings.add("EXPLAIN_GET_MSGS");
					status = PARTIAL_MISSING;
					return PARTIAL_MISSING;
				}
			}

			// A complete workload set also needs the explain stored procedure.
			if (tableType.equalsIgnoreCase("QT_WCC")) {
				if (!checkExplainSP(con)) {
					status = MISSING_WCCEXPLAINSP;
					return MISSING_WCCEXPLAINSP;
				}		
			}
			
			// A complete VPH set also needs the SET_PLAN_HINT procedure, which is looked up in the
			// fixed VPH procedure schema, not in the qualifier.
			if (tableType.equalsIgnoreCase("VPH")) {
				if (!checkVPHSP(con)){
					status = MISSING_SET_PLAN_HINT_SP;
					return MISSING_SET_PLAN_HINT_SP;
				}
			}
			

			status = ENABLED;
			return ENABLED;

		} catch (OSCSQLException e) {

			// All three catalog failure types are wrapped the same way. Message 17020106 names the
			// table type, and DBCFGExceptionMapper attaches user-action message 17020186 with the
			// type as token 0 before the exception is rethrown.
			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (ConnectionFailException e) {

			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (SQLException e) {

			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} finally {
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, "lightCheckEnabled", "Finish  light check " + tableType
						+ " tables for " + qualifier + " with status: " + status);
		}

	}

	/**
	 * This method is used to check whether table status of a table type is enabled or not
	 */

	public static int fullCheckEnabled(Connection con, String qualifier, String tableType)
			throws XMLParserFailException, TableManagerException {
		if (AdminConst.isTraceEnabled())
			AdminConst.entryTraceOnly(className, "fullCheckEnabled", "Begin to fullCheck " + tableType
					+ " tables for " + qualifier);

		// Fresh lists for each full check: lightCheckEnabled fills missingTableNames, and the
		// determine methods read it and fill problemTableNames. explainTableSchema must be set
		// here, before any migration builder embeds it in DDL.
		missingTableNames = new ArrayList<String>();
		explainTableSchema = qualifier;
		int status = lightCheckEnabled(con, qualifier, tableType, missingTableNames);

		problemTableNames = new ArrayList<String>();

		try {
			// PARTIAL_MISSING still goes on to version detection. Newer releases add tables such
			// as EXPLAIN_ACTUALS or OBJECT_METRICS, and their absence can mark an older layout
			// rather than a broken one.
			if (status == ENABLED || status == PARTIAL_MISSING) {
				if (tableType.equals("EXPLAIN AND ADVISE")) {
					String explainVersion = determineExplainTableVersion(con, qualifier, problemTableNames,
							missingTableNames);

					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(className, "fullCheckEnabled", "Matched EXPLAIN table version: "
								+ explainVersion);

					// No layout was recognised. Either nothing exists, tables are missing in an
					// unexpected combination, or some table matches no known definition.
					if (explainVersion == null) {
						status = NOT_MIGRATIBLE;
						return NOT_MIGRATIBLE;
					}
					DB2LUWVersion explainVersionObj = new DB2LUWVersion(explainVersion);

					// From here, the detected layout version and the server release select a chain
					// of upgrade steps, applied oldest first. Example: layout V9018 on a server
					// between V10_1 and V10_5 queues toV951, toV970, toV971 and toV1010, and the
					// method returns NEED_MIGRATION.
					migrateDDLs = new ArrayList<String>();
					// A V9_1FP8 layout on a server still below V9_5 is current. V9_8 and V9_8FP1
					// servers receive toV951 and toV970 only, without toV971.
					if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V9_1FP8)) {
						if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_1FP8)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_5)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_5FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
							migrateDDLs.add(toV951());
						} else if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_8)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
						} else if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8)
								|| DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8FP1)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_8FP2)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_1)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV951());
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
							migrateDDLs.add(toV1050());
						}
					}

					// This is not an else branch. After the V9_1FP8 block has queued its
					// statements, this test and the chain below match nothing more, so control
					// reaches NEED_MIGRATION with the queued list.
					if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V9_5FP1)) {
						if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_5FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						} else if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
							migrateDDLs.add(toV970());
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_8)) {
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
						} else if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8)
								|| DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8FP1)) {
							migrateDDLs.add(toV970());
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_8FP2)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_1)) {
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV970());
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
							migrateDDLs.add(toV1050());
						}
					} else if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V9_7)) {
						if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_7)
								|| DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8)
								|| DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8FP1)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_1)) {
							migrateDDLs.add(toV971(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV971(con));
							migrateDDLs.add(toV1010(con));
							migrateDDLs.add(toV1050());
						}
					} else if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V9_7FP1)) {
						if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8)
								|| DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_8FP1)) {
							status = NOT_MIGRATIBLE;
							return NOT_MIGRATIBLE;
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7FP1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_1)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV1010(con));
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV1010(con));
							migrateDDLs.add(toV1050());
						}
					} else if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V10_1)) {
						if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
								&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							migrateDDLs.add(toV1050());
						}
					} else if (DB2LUWVersion.isEqual(explainVersionObj, DB2LUWVersion.V10_5)) {
						if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
							status = ENABLED;
							// no migrateDDLs were generated
							return ENABLED;
						}
					}

					// Every layout and release pair that did not return above ends here, with its
					// statements queued in migrateDDLs.
					status = NEED_MIGRATION;
					return NEED_MIGRATION;
				} else if (tableType.equals("QT_WCC")) {
					// The workload result is a label. NM means not migratable and 4.1 means some
					// tables match only an older definition and need wccTo411. Any other label
					// means every table is current, and the answer then comes from the explain
					// procedure check.
					String match = determineWCCTableVersion(con, qualifier, problemTableNames, missingTableNames);
					if (match.equals("NM")) {
						status = NOT_MIGRATIBLE;
						return NOT_MIGRATIBLE;
					} else if (match.equals("4.1")) {
						migrateDDLs = new ArrayList<String>();
						migrateDDLs.add(wccTo411());
						status = NEED_MIGRATION;
						return NEED_MIGRATION;
					} else {
						// match the latest one
						status = lightCheckEnabled(con, qualifier, "EXPLAINSP", null);
						// The null list is allowed because the EXPLAINSP path returns before it
						// uses the list; that call also replaces existingTablesMap with an empty
						// map.
						return status;
					}
				} else if (tableType.equals("VPH")) {
					
					// VPH columns are read under the global tuning schema constant rather than the
					// qualifier. Any match is reported as ENABLED, and no migration is built.
					String vphTableVersion = determineVPHTableVersion(con, DSOEConstants.OQT_LUW_GLOBAL_SCHEMA, problemTableNames);
					if (vphTableVersion == null) {
						status = NOT_MIGRATIBLE;
						return NOT_MIGRATIBLE;
					} else{
						status = ENABLED;
						return ENABLED;						
					}
					
				}else if (tableType.equals("QT_WAPC")) {
					//no migration for wapc so far
				    return status;
				}else{
					// Other types, such as EXPLAIN or ADVISE alone, skip layout detection and
					// report ENABLED, including when the light check found PARTIAL_MISSING.
					status = ENABLED;
					return ENABLED;

				}
			} else {
				// The procedure-missing statuses are passed through for their own table types.
				// Every other status that is not enabled ends as TOTAL_MISSING.
				if (tableType.equals("VPH") && status == MISSING_SET_PLAN_HINT_SP){
					status = MISSING_SET_PLAN_HINT_SP;
					return MISSING_SET_PLAN_HINT_SP;
				}
				
				if (tableType.equals("QT_WCC") && status == MISSING_WCCEXPLAINSP){
					status = MISSING_WCCEXPLAINSP;
					return MISSING_WCCEXPLAINSP;
				}
				
				status = TOTAL_MISSING;
				return TOTAL_MISSING;
			}
		} catch (OSCSQLException e) {

			// Wrapped the same way as in lightCheckEnabled, so callers see one message for check
			// failures in either phase.
			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (ConnectionFailException e) {

			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} catch (SQLException e) {
			TableManagerException tme = new TableManagerException(e, new OSCMessage("17020106", tableType));
			Properties props = DBCFGExceptionMapper.addUserActionMessage("17020186");
			props.put("ACTION_TOKEN_0", tableType);
			tme = DBCFGExceptionMapper.mapException(tme, props);
			throw tme;
		} finally {
			if (AdminConst.isTraceEnabled())
				AdminConst.exitTraceOnly(className, "fullCheckEnabled", "Finish fullCheck for" + tableType
						+ " tables for " + qualifier + " with status: " + status);
		}
	}

	/**
	 * Works out which release's EXPLAIN and ADVISE layout the existing tables follow, and returns
	 * one of the version strings or null. It loads all columns and primary keys once. Then, by
	 * server release range and by which tables are missing, it tries candidate layouts newest
	 * first with matchTableVersion. Only the first attempt receives problemTables; fallback
	 * attempts get throwaway lists, so their mismatches are not reported.
	 */
	private static String determineExplainTableVersion(Connection con, String qualifier,
			ArrayList<String> problemTables, ArrayList<String> missingTableNames) throws ConnectionFailException,
			OSCSQLException, SQLException {
		// Guards the catalog helpers, whose IN list needs at least one name.
		if (existingTablesMap == null || existingTablesMap.size() == 0)
			return null;

		ArrayList<String> existTables = new ArrayList<String>();
		Set<String> tableCollection = existingTablesMap.keySet();
		for (String table : tableCollection) {
			existTables.add(table);
		}

		HashMap<String, ArrayList<ColumnVO>> tableColumns = getTableColumns(con, qualifier, existTables);

		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = getTablePrimaryKeys(con, qualifier, existTables);

		// The server's own release string, used when the candidate is the server's current layout.
		String dbrel = DBUtil.getDBVerRelMod_String(con);

		if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_1FP8)
				&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_5)) {
			// Below V9_5, only a complete set that matches the current definitions is accepted, as
			// V9018.
			if (missingTableNames.size() == 0
					&& matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
				return V9018;
			}
		} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_5FP1)
				&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
			if (missingTableNames.size() == 0) {
				if (matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
					return V9051;
				} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
						new ArrayList<String>())) {
					return V9018;
				}
			}
		} else if (DBUtil.isEqualToDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
			if (missingTableNames.size() == 0) {
				if (matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
					return V9070;
				} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
						new ArrayList<String>())) {
					return V9051;
				} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
						new ArrayList<String>())) {
					return V9018;
				}
			}
		} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7FP1)
				&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_1)) {
			// Servers from V9_7FP1 add EXPLAIN_ACTUALS. When it is the only missing table, the
			// rest may be an older layout, and EXPLAIN_OPERATOR is recorded in oldVersionTables
			// with a null definition; toV971 later adds its primary key. Any other combination of
			// missing tables falls through to null.
			if (missingTableNames.size() > 0) {
				if (missingTableNames.size() == 1 && missingTableNames.contains("EXPLAIN_ACTUALS")) {
					if (matchTableVersion(con, qualifier, V9070, tableColumns, tablePrimaryKeys, problemTables)) {
						oldVersionTables.put("EXPLAIN_OPERATOR", null);
						return V9070;
					} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						oldVersionTables.put("EXPLAIN_OPERATOR", null);
						return V9051;
					} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						oldVersionTables.put("EXPLAIN_OPERATOR", null);
						return V9018;
					}
				}
			} else {
				if (matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
					return V9071;
				}
			}
		} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_1)
				&& DBUtil.isLessThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
			// From V10_1 the set also includes OBJECT_METRICS. If only that table is missing, the
			// layout is tried as V9071 or older. If it and EXPLAIN_ACTUALS are missing, the layout
			// is tried as V9070 or older. Example: only OBJECT_METRICS missing and a V9071 match
			// returns V9071.
			if (missingTableNames.size() > 0) {
				if (missingTableNames.size() == 1 && missingTableNames.contains("OBJECT_METRICS")) {
					if (matchTableVersion(con, qualifier, V9071, tableColumns, tablePrimaryKeys, problemTables)) {
						return V9071;
					} else if (matchTableVersion(con, qualifier, V9070, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9070;
					} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9051;
					} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9018;
					}
				}

				if (missingTableNames.size() == 2 && missingTableNames.contains("OBJECT_METRICS")
						&& missingTableNames.contains("EXPLAIN_ACTUALS")) {
					if (matchTableVersion(con, qualifier, V9070, tableColumns, tablePrimaryKeys, problemTables)) {
						return V9070;
					} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9051;
					} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9018;
					}
				}
			} else {
				if (matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
					return V10010;
				}
			}
		} else if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {
			// V10_5-and-later servers use the same missing-table rules as V10_1.
			if (missingTableNames.size() > 0) {
				if (missingTableNames.size() == 1 && missingTableNames.contains("OBJECT_METRICS")) {
					if (matchTableVersion(con, qualifier, V9071, tableColumns, tablePrimaryKeys, problemTables)) {
						return V9071;
					} else if (matchTableVersion(con, qualifier, V9070, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9070;
					} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9051;
					} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9018;
					}
				}

				if (missingTableNames.size() == 2 && missingTableNames.contains("OBJECT_METRICS")
						&& missingTableNames.contains("EXPLAIN_ACTUALS")) {
					if (matchTableVersion(con, qualifier, V9070, tableColumns, tablePrimaryKeys, problemTables)) {
						return V9070;
					} else if (matchTableVersion(con, qualifier, V9051, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9051;
					} else if (matchTableVersion(con, qualifier, V9018, tableColumns, tablePrimaryKeys,
							new ArrayList<String>())) {
						return V9018;
					}
				}
			} else {
				// With nothing missing, the V10_1 layout is tested first with a throwaway list, so
				// only a failure against the server's own layout fills problemTables. Example:
				// tables that match V10_1 return V10010, and fullCheckEnabled then queues toV1050.
				if (matchTableVersion(con, qualifier, V10010, tableColumns, tablePrimaryKeys, new ArrayList<String>())) {
					return V10010;
				} else if (matchTableVersion(con, qualifier, dbrel, tableColumns, tablePrimaryKeys, problemTables)) {
					return V10050;
				}
			}
		}

		return null;
	}

	/**
	 * Classifies the workload tables as NM, 4.1 or 4.1.0.1. NM is returned when any expected table
	 * is missing or none exists. Otherwise matchTableVersion4WCC compares every existing table
	 * with the definitions for the server release.
	 */
	private static String determineWCCTableVersion(Connection con, String qualifier,
			ArrayList<String> problemTables, ArrayList<String> missingTableNames) throws ConnectionFailException,
			OSCSQLException, SQLException {
		if (existingTablesMap == null || existingTablesMap.size() == 0)
			return "NM";

		ArrayList<String> existTables = new ArrayList<String>();
		Set<String> tableCollection = existingTablesMap.keySet();
		for (String table : tableCollection) {
			existTables.add(table);
		}

		HashMap<String, ArrayList<ColumnVO>> tableColumns = getTableColumns(con, qualifier, existTables);

		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = getTablePrimaryKeys(con, qualifier, existTables);

		{
			if (missingTableNames.size() == 0) {
				return matchTableVersion4WCC(con, qualifier, DBUtil.getDBVerRelMod_String(con),
						tableColumns, tablePrimaryKeys, problemTables);
			}
		}

		return "NM";
	}
	
	/**
	 * Returns V9057 when the server is at V9_5FP7 or later and every existing VPH table matches
	 * that server's latest definition. Returns null otherwise, including when no VPH table exists.
	 */
	private static String determineVPHTableVersion(Connection con, String qualifier,
			ArrayList<String> problemTables) throws ConnectionFailException,
			OSCSQLException, SQLException {
		if (existingTablesMap == null || existingTablesMap.size() == 0)
			return null;

		ArrayList<String> existTables = new ArrayList<String>();
		Set<String> tableCollection = existingTablesMap.keySet();
		for (String table : tableCollection) {
			existTables.add(table);
		}

		HashMap<String, ArrayList<ColumnVO>> tableColumns = getTableColumns(con, qualifier, existTables);

		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = getTablePrimaryKeys(con, qualifier, existTables);

		if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_5FP7)) {	
				if (matchTableVersion(con, qualifier, DBUtil.getDBVerRelMod_String(con), tableColumns, tablePrimaryKeys, problemTables)) {
					return V9057;
				}
		}

		return null;
	}

	/**
	 * True when every existing table matches the definition for dbrel or one of its older
	 * definitions. A table that matches neither is appended to problemTables once. The answer
	 * comes from problemTables' size, so a list that is already non-empty on entry always gives
	 * false. The sequence QT_WCC_TUNING_BATCH_ID is skipped because existingTablesMap holds null
	 * for sequences.
	 */
	private static boolean matchTableVersion(Connection con, String qualifier, String dbrel,
			HashMap<String, ArrayList<ColumnVO>> tableColumns, HashMap<String, PrimaryKeyVO> tablePrimaryKeys,
			ArrayList<String> problemTables) throws OSCSQLException, ConnectionFailException, SQLException {
		Set<String> keys = existingTablesMap.keySet();

		for (String key : keys) {
			if (key.equals("QT_WCC_TUNING_BATCH_ID"))
				continue;
			TableProperties table = existingTablesMap.get(key);
			// Columns and keys are looked up by table name. A table without a primary key gets
			// null here, and checkTableStatus passes that null on to the comparison.
			ArrayList<ColumnVO> columnsToCheck = (ArrayList<ColumnVO>) tableColumns.get(table.getName());
			PrimaryKeyVO pkToCheck = (PrimaryKeyVO) tablePrimaryKeys.get(table.getName());
			TableStatusType status = checkTableStatus(con, qualifier, columnsToCheck, pkToCheck, dbrel, table);
			if (status.equals(TableStatusType.CORRECT_FORMAT)) {
				continue;
			} else if (status.equals(TableStatusType.OLD_VERSION)) {
				continue;
			} else if (status.equals(TableStatusType.UNKNOWN_FORMAT)) {
				if (!problemTables.contains(table.getName())) {
					problemTables.add(table.getName());
				}
			}
		}

		if (problemTables.size() > 0)
			return false;
		else
			return true;
	}

	/**
	 * Unlike matchTableVersion, this method puts both old-version and unknown tables into
	 * problemTables and returns a label. Any unknown table gives NM. Otherwise, any old-version
	 * table gives 4.1, and an all-current set gives 4.1.0.1. Example: two current tables and one
	 * that matches only an older definition give 4.1, with that table listed.
	 */
	private static String matchTableVersion4WCC(Connection con, String qualifier, String dbrel,
			HashMap<String, ArrayList<ColumnVO>> tableColumns, HashMap<String, PrimaryKeyVO> tablePrimaryKeys,
			ArrayList<String> problemTables) throws OSCSQLException, ConnectionFailException, SQLException {
		Set<String> keys = existingTablesMap.keySet();
		boolean unknown = false;
		boolean oldVersion = false;
		for (String key : keys) {
			if (key.equals("QT_WCC_TUNING_BATCH_ID"))
				continue;
			TableProperties table = (TableProperties) existingTablesMap.get(key);
			ArrayList<ColumnVO> columnsToCheck = (ArrayList<ColumnVO>) tableColumns.get(table.getName());
			PrimaryKeyVO pkToCheck = (PrimaryKeyVO) tablePrimaryKeys.get(table.getName());
			TableStatusType status = checkTableStatus(con, qualifier, columnsToCheck, pkToCheck, dbrel, table);
			if (status.equals(TableStatusType.CORRECT_FORMAT)) {
				continue;
			} else {
				if (status.equals(TableStatusType.UNKNOWN_FORMAT)) {
					unknown = true;
				} else if (status.equals(TableStatusType.OLD_VERSION)) {
					oldVersion = true;
				}
				if (!problemTables.contains(table.getName())) {
					problemTables.add(table.getName());
				}
			}
		}

		if (oldVersion && !unknown)
			return "4.1";
		else if (unknown)
			return "NM";
		else
			return "4.1.0.1";
	}

	private static boolean checkExplainSP(Connection con) throws SQLException {
		ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(con);
		StoredProcedure sp = new StoredProcedure(conInfo);

		return true;
	}

	/**
	 * Looks up SET_PLAN_HINT in the VPH procedure schema constant through the connection's
	 * ConnectionInfo, whatever qualifier is being checked.
	 */
	private static boolean checkVPHSP(Connection con) throws SQLException {
		ConnectionInfo conInfo = ConnectionFactory.getConnectionInfo(con);
		return StoredProcedure.spExists(conInfo, DSOEConstants.OQT_LUW_VPH_SP_SCHEMA, "SET_PLAN_HINT");
	}

	/**
	 * Classifies one existing table against the definitions for dbVersion. Views are compared by
	 * column count only; tables use isSameTableFormatLUW on columns and primary key. If the latest
	 * definition does not match, older definitions are tried from the end of the list backwards.
	 * The first match is recorded in oldVersionTables and returned as OLD_VERSION with its ID; no
	 * match gives UNKNOWN_FORMAT.
	 */
	private static TableStatusType checkTableStatus(Connection connection, String qualifier,
			ArrayList<ColumnVO> columns, PrimaryKeyVO pKey, String dbVersion, TableProperties existTable)
			throws OSCSQLException, ConnectionFailException, SQLException {
		VersionedTable verTable = ddlManager.getLatestVersionedTableLUW(dbVersion, existTable.getName());
		System.out.println();
		if (verTable.isView()) {
			// Example: a view with 12 columns is current when the latest definition has 12. When
			// the latest has 14, an older definition with 12 is searched for.
			if (existTable.getColCount() == verTable.getColCount())
				return TableStatusType.CORRECT_FORMAT;

			ArrayList<VersionedTable> oldVersionedTables = ddlManager.getOldVersionedTablesLUW(dbVersion,
					existTable.getName());

			for (int temp = oldVersionedTables.size() - 1; temp >= 0; temp--) {
				verTable = (VersionedTable) oldVersionedTables.get(temp);
				if (existTable.getColCount() == verTable.getColCount()) {
					TableStatusType tsType = TableStatusType.valueOf(TableStatusType.OLD_VERSION.toString());
					tsType.setVersionID(verTable.getID());
					oldVersionTables.put(verTable.getName(), verTable);
					return tsType;
				}
			}
			return TableStatusType.UNKNOWN_FORMAT;
		}
		if (verTable.isSameTableFormatLUW(connection, qualifier, columns, pKey, existTable)) {
			return TableStatusType.CORRECT_FORMAT;
		}
		ArrayList<VersionedTable> oldVersionedTables = ddlManager.getOldVersionedTablesLUW(dbVersion,
				existTable.getName());

		for (int temp = oldVersionedTables.size() - 1; temp >= 0; temp--) {
			verTable = (VersionedTable) oldVersionedTables.get(temp);
			if (verTable.isSameTableFormatLUW(connection, qualifier, columns, pKey, existTable)) {
				TableStatusType tsType = TableStatusType.valueOf(TableStatusType.OLD_VERSION.toString());
				tsType.setVersionID(verTable.getID());
				oldVersionTables.put(verTable.getName(), verTable);
				return tsType;
			}
		}

		return TableStatusType.UNKNOWN_FORMAT;
	}

	/**
	 * Reads column name, type, length, nullability and default presence for the named tables in
	 * one SYSIBM.SYSCOLUMNS query, and groups the rows by table. existingTables must not be empty,
	 * because the first name is taken without a hasNext check.
	 */
	private static HashMap<String, ArrayList<ColumnVO>> getTableColumns(Connection connection, String qualifier,
			ArrayList<String> existingTables) throws ConnectionFailException, OSCSQLException {
		HashMap<String, ArrayList<ColumnVO>> tableColumns = new HashMap<String, ArrayList<ColumnVO>>();
		Iterator<String> tableItr = existingTables.iterator();
		String inList = "'" + (String) tableItr.next() + "'";

		while (tableItr.hasNext()) {
			String existTable = (String) tableItr.next();
			inList = inList + ", '" + existTable + "'";
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		// The qualifier is upper-cased and quote-escaped for the TBCREATOR literal. Table names
		// come from the expected set and are wrapped in single quotes.
		String sql = "SELECT NAME, COLTYPE, LONGLENGTH, NULLS, DEFAULT, TBNAME FROM SYSIBM.SYSCOLUMNS WHERE TBNAME IN ("
				+ inList + ") AND TBCREATOR= '" + escapeLiteral(qualifier.toUpperCase()) + "' ORDER BY TBNAME";
		sqlExecutor.setSQLStatement(sql);
		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQuery();
			String tableName = "";
			ArrayList<ColumnVO> columns = null;

			// Rows arrive ordered by TBNAME, so a change of name closes the previous group.
			// Example: for rows A, A, B, A's two columns are stored when B appears, and B's list
			// is stored after the loop.
			while (rs.next()) {
				String newName = rs.getString("TBNAME");

				if (!newName.equals(tableName)) {
					if (tableName.length() != 0) {
						tableColumns.put(tableName, columns);
					}
					columns = new ArrayList<ColumnVO>();
					tableName = newName;
				}

				boolean nullable = rs.getString("NULLS").trim().equals("Y");
				String defaultV = rs.getString("DEFAULT");
				boolean withDefault = false;
				// Only the presence of a default is recorded, not its text.
				if (defaultV != null && defaultV.length() > 0) {
					withDefault = true;
				}

				String colName = rs.getString("NAME").trim();
				String colType = rs.getString("COLTYPE").trim();
				int colLength = rs.getInt("LONGLENGTH");
				ColumnVO column = new ColumnVO(colName, colType, colLength, nullable, withDefault);

				columns.add(column);
			}

			// Stores the final group; if the query returned no rows, this puts an empty-string key
			// mapped to null.
			tableColumns.put(tableName, columns);

			return tableColumns;
		} catch (SQLException ex) {
			// SQL failures become OSCSQLException with message 04010201 and the driver's error
			// code and SQLSTATE. The finally block returns the executor to the factory.
			throw new OSCSQLException(ex, new OSCMessage("04010201"), ex.getErrorCode(),
					ex.getSQLState());
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	/**
	 * Uses the same grouping pattern as getTableColumns, over SYSCAT.KEYCOLUSE joined to
	 * SYSCAT.TABCONST and restricted to primary-key constraints. Each key column is stored at its
	 * COLSEQ position, and ordering by TABNAME then COLSEQ gives each PrimaryKeyVO its columns in
	 * key order. Tables without a primary key get no entry.
	 */
	private static HashMap<String, PrimaryKeyVO> getTablePrimaryKeys(Connection connection, String qualifier,
			ArrayList<String> existingTables) throws ConnectionFailException, OSCSQLException {
		HashMap<String, PrimaryKeyVO> tablePrimaryKeys = new HashMap<String, PrimaryKeyVO>();
		Iterator<String> tableItr = existingTables.iterator();
		String inList = "'" + (String) tableItr.next() + "'";

		while (tableItr.hasNext()) {
			String existTable = (String) tableItr.next();
			inList = inList + ", '" + existTable + "'";
		}

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

		String sql = "SELECT K.COLNAME, K.COLSEQ, K.TABNAME, T.TYPE FROM SYSCAT.KEYCOLUSE K, SYSCAT.TABCONST T WHERE K.CONSTNAME = T.CONSTNAME AND T.TYPE = 'P' AND K.TABNAME IN ("
				+ inList + ")" + " AND K.TABSCHEMA = '" + escapeLiteral(qualifier.toUpperCase().trim())
				+ "' ORDER BY K.TABNAME, K.COLSEQ";
		
		sqlExecutor.setSQLStatement(sql);
		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQuery();
			String tableName = "";
			PrimaryKeyVO pKey = null;

			while (rs.next()) {

				String type = rs.getString("TYPE");
				// The query already restricts TYPE to P; this check applies the same rule again
				// per row.
				if (!type.equalsIgnoreCase("P"))
					continue;
				
				String newName = rs.getString("TABNAME");

				if (!newName.equals(tableName)) {
					if (tableName.length() != 0) {
						tablePrimaryKeys.put(tableName, pKey);
					}
					pKey = new PrimaryKeyVO();
					tableName = newName;
				}

				String colName = rs.getString("COLNAME");
				int colSEQ = rs.getInt("COLSEQ");
				IdxKeyVO key = new IdxKeyVO(colSEQ + "", colName, null);

				pKey.setKey(colSEQ, key);
			}

			// Guards the final store, so a query with no rows leaves the map empty instead of
			// adding an empty-key entry.
			if (pKey != null) {
				tablePrimaryKeys.put(tableName, pKey);
			}

			return tablePrimaryKeys;
		} catch (SQLException e) {
			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
					e.getSQLState());
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	/*
	 * INPUT: tabletype (one of EXPLAIN, EXPLAIN AND ADVISE, ADVISE, QT_WCC, QT_WAPC, VPH, FUNCTION)
	 * OUPTUT: ddlManager (the one-instance object for DDL mgmt)
	 * This function loads the DDLs into ddlManager for future use.
	 */

	private static void loadDDL(String tableType) throws XMLParserFailException {

		// One DDLManager for the whole class, created on first use.
		if (ddlManager == null) {
			ddlManager = new DDLManager();
		}

		// loadedSet makes each category load once per process. EXPLAIN, ADVISE and EXPLAIN AND
		// ADVISE share one LUWEXPLAIN load. QT_WCC also loads the WAPC definitions unless they are
		// already present. FUNCTION and unrecognised types load nothing.
		if (tableType.equalsIgnoreCase("EXPLAIN") || tableType.equalsIgnoreCase("ADVISE")
				|| tableType.equalsIgnoreCase("EXPLAIN AND ADVISE")) {
			if (ddlManager.loadedSet.contains("EXPLAIN"))
				return;
			ddlManager.loadDDL(TableType.LUWEXPLAIN);
			ddlManager.loadedSet.add("EXPLAIN");
		} else if (tableType.equalsIgnoreCase("FUNCTION")) {
			// nothing to load for functions
		} else if (tableType.equalsIgnoreCase("QT_WCC")) {
			if (ddlManager.loadedSet.contains("QT_WCC"))
				return;

			ddlManager.loadDDL(TableType.LUWWCC);
			ddlManager.loadedSet.add("QT_WCC");
			if (!ddlManager.loadedSet.contains("QT_WAPC")) {
				ddlManager.loadDDL(TableType.LUWWAPC);
				ddlManager.loadedSet.add("QT_WAPC");
			}
		}else if (tableType.equalsIgnoreCase("VPH")){
			if(ddlManager.loadedSet.contains("VPH"))
				return;
			ddlManager.loadDDL(TableType.VPH);
			ddlManager.loadedSet.add("VPH");
			
		}
		else if (tableType.equalsIgnoreCase("QT_WAPC")) {
			if (ddlManager.loadedSet.contains("QT_WAPC"))
				return;
			ddlManager.loadDDL(TableType.LUWWAPC);
			ddlManager.loadedSet.add("QT_WAPC");
		}
		

	}

	/*
	 * return expectedTables - existingTables
	 */

	private static LinkedHashMap<String, VersionedTable> missingTables(Connection con, String qualifier,
			String tableType, LinkedHashMap<String, VersionedTable> expectedTables,
			LinkedHashMap<String, TableProperties> existingTables) throws OSCSQLException, ConnectionFailException {

		// Starts from every expected name, then removes each name the catalog reports. Example:
		// expected A, B and C with A and C found gives {B}, and A and C are also copied into
		// existingTables when it is not null. The result keeps the expected map's order.
		LinkedHashMap<String, VersionedTable> missingTables = new LinkedHashMap<String, VersionedTable>();
		LinkedHashMap<String, TableProperties> existings = existingTables(con, qualifier, tableType, expectedTables);

		// The workload set includes a sequence, which SYSTABLES does not list, so sequences with
		// the expected names are looked up separately and merged in.
		if (tableType.equalsIgnoreCase("QT_WCC")) {
			existings.putAll(existingTables(con, qualifier, "QT_WCC_SEQUENCE", expectedTables));
		}

		Iterator<String> expectedNamesItr = expectedTables.keySet().iterator();

		while (expectedNamesItr.hasNext()) {
			String expectedName = (String) expectedNamesItr.next();
			missingTables.put(expectedName, (VersionedTable) expectedTables.get(expectedName));
		}

		Iterator<String> existingNamesItr = existings.keySet().iterator();

		while (existingNamesItr.hasNext()) {
			String tableName = (String) existingNamesItr.next();
			missingTables.remove(tableName);
			if (existingTables != null)
				existingTables.put(tableName, existings.get(tableName));
		}

		return missingTables;
	}

	/**
	 * Runs one catalog query for the expected names in the qualifier's schema: SYSSEQUENCES for
	 * QT_WCC_SEQUENCE, SYSCAT.FUNCTIONS for FUNCTION, and SYSIBM.SYSTABLES otherwise. Tables map
	 * to TableProperties carrying name, creator, column count, alias base and view flag. Sequences
	 * and functions map to null, so callers must not dereference their values.
	 */
	private static LinkedHashMap<String, TableProperties> existingTables(Connection con, String qualifier,
			String tableType, LinkedHashMap<String, VersionedTable> expectedTables) throws OSCSQLException,
			ConnectionFailException {

		LinkedHashMap<String, TableProperties> existingTables = new LinkedHashMap<String, TableProperties>();

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		Set<String> nameList = expectedTables.keySet();
		Iterator<String> tableNameItr = nameList.iterator();
		String inList = "";

		if (tableNameItr.hasNext()) {
			inList = "'" + (String) tableNameItr.next() + "'";
		}

		while (tableNameItr.hasNext()) {
			inList = inList + ", '" + (String) tableNameItr.next() + "'";
		}
		String sql = "";

		if (!tableType.equalsIgnoreCase("FUNCTION")) {
			if (tableType.equalsIgnoreCase("QT_WCC_SEQUENCE")) {
				sql = "SELECT SEQNAME FROM SYSIBM.SYSSEQUENCES WHERE SEQNAME IN (" + inList + ")" + " AND SEQSCHEMA='"
						+ escapeLiteral(qualifier.trim().toUpperCase()) + "'";
			} else {
				sql = "SELECT NAME, CREATOR, BASE_NAME, BASE_SCHEMA, TYPE, COLCOUNT  FROM SYSIBM.SYSTABLES WHERE NAME IN ("
						+ inList + ")" + " AND CREATOR='" + escapeLiteral(qualifier.trim().toUpperCase()) + "'";
			}
		} else {
			sql = "SELECT FUNCNAME FROM SYSCAT.FUNCTIONS WHERE FUNCNAME IN (" + inList + ")" + " AND FUNCSCHEMA='"
					+ escapeLiteral(qualifier.trim().toUpperCase()) + "'";
		}

		sqlExecutor.setSQLStatement(sql);
		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQuery();
			String fnName = "";
			String seqName = "";
			String tbName = "";
			String tbCreator = "";
			String baseTbName = "";
			String baseTbCreator = "";
			String type = "";
			int colCount = 0;

			while (rs.next()) {

				if (!tableType.equalsIgnoreCase("FUNCTION")) {
					if (tableType.equalsIgnoreCase("QT_WCC_SEQUENCE")) {
						seqName = rs.getString("SEQNAME").trim();
						existingTables.put(seqName, null);
						continue;
					}

					tbName = rs.getString("NAME").trim();
					tbCreator = rs.getString("CREATOR").trim();
					baseTbName = rs.getString("BASE_NAME");
					baseTbCreator = rs.getString("BASE_SCHEMA");
					type = rs.getString("TYPE").trim();
					colCount = rs.getInt("COLCOUNT");

					TableProperties tb = new TableProperties();

					tb.setName(tbName);
					tb.setQualifier(tbCreator);
					tb.setColCount(colCount);

					// A non-empty BASE_NAME marks an alias; the trimmed base name and schema are
					// stored with it.
					if (baseTbName != null && baseTbName.length() > 0) {
						tb.setAlias(true);
						tb.setBaseName(baseTbName.trim());
						tb.setBaseQualifier(baseTbCreator.trim());
					}
					// Views are flagged so that checkTableStatus compares them by column count.
					if (type.equalsIgnoreCase("V")) {
						tb.setIsView(true);
					}
					existingTables.put(tbName, tb);
					continue;
				}

				fnName = rs.getString("FUNCNAME").trim();
				existingTables.put(fnName, null);
			}

			return existingTables;
		} catch (SQLException sqlEx) {

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (ConnectionFailException conFailEx) {

			// Exceptions that are already wrapped are rethrown unchanged, so they are not wrapped
			// a second time.
			throw conFailEx;
		} catch (OSCSQLException osce) {

			throw osce;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			if (sqlExecutor != null) {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}

	}

	/**
	 * Drops the objects of one table type in a single transaction. It commits when ok is set,
	 * otherwise rolls back, and then restores auto-commit if it was on. It is static synchronized,
	 * like enable, so the two cannot interleave on the shared static state.
	 */
	public static synchronized void disable(Connection con, String qualifier, String tableType)
			throws TableManagerException {
		String methodName = "disable()";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Begin to drop " + tableType + " tables for "
					+ qualifier);
		}
		LinkedHashMap<String, VersionedTable> expectedTables = null;

		boolean ok = false;
		boolean isAutoCommit = false;
		try {
			// Auto-commit is switched off so that all the drops commit or roll back together in
			// the finally block.
			isAutoCommit = con.getAutoCommit();
			if (isAutoCommit) {
				con.setAutoCommit(false);
			}
		} catch (SQLException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check and set auto commit status.");
			}
			throw new TableManagerException(e, new OSCMessage("17020102",
					tableType + " TABLES"));
		}
		DynamicSQLExecutor sqlExecutor = null;
		try {
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);

			// Explain and advise objects are dropped by SYSPROC.SYSINSTALLOBJECTS with action D, a
			// null tablespace, and the qualifier as schema. Any failure here is traced and
			// rethrown as message 17020102.
			if (tableType.equalsIgnoreCase("EXPLAIN") || tableType.equalsIgnoreCase("ADVISE")
					|| tableType.equalsIgnoreCase("EXPLAIN AND ADVISE")) {
				CallableStatement callStmt = null;
				try {
				String sqlstr = "CALL SYSPROC.SYSINSTALLOBJECTS(?, ?, ?, ?)";
				callStmt = con.prepareCall(sqlstr);
				callStmt.setString(1, "EXPLAIN");
				callStmt.setString(2, "D");
				callStmt.setString(3, null);
				callStmt.setString(4, qualifier);
				callStmt.execute();
				ok = true;
				} catch (SQLException e){
					if (AdminConst.isTraceEnabled())
					{
						AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to disable EXPLAIN tables under schema " + qualifier );
					}
					throw new TableManagerException(e, new OSCMessage("17020102", tableType + " TABLES"));
				} finally {
					closeCallableStatement(callStmt);
				}
			} else {
				// For the workload type, the explain stored procedure is dropped first. A failure
				// there is only traced, and the table drops still run.
				if (tableType.equalsIgnoreCase("QT_WCC")) {
					expectedTables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
							"QT_WCC");
					StoredProcedure sp = new StoredProcedure(ConnectionFactory.getConnectionInfo(con));
					try {
						sp.disableSP(DSOEConstants.OQT_LUW_EX_SP_SCHEMA, "WCC_EXPLAIN_SP");
					} catch (Exception e) {
						if (AdminConst.isTraceEnabled()) {
							AdminConst.exceptionTraceOnly(e, className, methodName,
									"Failed to disable Stored Procedure " + DSOEConstants.OQT_LUW_EX_SP_SCHEMA + "."
											+ "WCC_EXPLAIN_SP");
						}
						// failed to drop SP does not affect other tables
					}
				} 
				else if (tableType.equalsIgnoreCase("QT_WAPC")){
					expectedTables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
							"QT_WAPC");
				}
				else if (tableType.equalsIgnoreCase("VPH")){
					expectedTables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
							"VPH");
				}
				
				// Drops each latest-definition name under the qualifier, using DROP SEQUENCE for
				// QT_WCC_TUNING_BATCH_ID. SQLCODE -204 is ignored, so a partly dropped set can be
				// disabled again. Any other failure aborts the loop and rolls back every drop.
				// expectedTables stays null for FUNCTION and other types, so nothing is dropped
				// and ok is still set.
				if (expectedTables != null) {
					Iterator<String> existingNamesItr = expectedTables.keySet().iterator();
					while (existingNamesItr.hasNext()) {
						String tableName = (String) existingNamesItr.next();
						String dropDDL = "DROP TABLE " + qualifier + "." + tableName;
						if (tableName.equalsIgnoreCase("QT_WCC_TUNING_BATCH_ID"))
							dropDDL = "DROP SEQUENCE " + qualifier + "." + "QT_WCC_TUNING_BATCH_ID";

						if (AdminConst.isTraceEnabled()) {
							AdminConst.traceOnly(className, methodName, "Drop DDL: " + dropDDL + "\n");
						}
						sqlExecutor.setSQLStatement(dropDDL);
						try {
							sqlExecutor.executeUpdate();
						} catch (OSCSQLException e) {
							// ignore SQLCODE -204 (object does not exist)
							if (!e.getSqlCode().equals("-204")) {
								throw e;
							}
						}
					}
				}

				// else for tableType = FUNCTION, do nothing
				ok = true;
			}
		} catch (OSCSQLException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to commit or rollback the connection.");
			}
			throw new TableManagerException(e, new OSCMessage("17020102",
					tableType + " TABLES"));
		} catch (ConnectionFailException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to commit or rollback the connection.");
			}
			throw new TableManagerException(e, new OSCMessage("17020102",
					tableType + " TABLES"));
		} finally {
			// Commits when every step succeeded, otherwise rolls back, then switches auto-commit
			// back on if it was on at entry.
			try {
				if (ok) {
					con.commit();
				} else {
					con.rollback();
				}
				if (isAutoCommit) {
					con.setAutoCommit(true);
				}
			} catch (SQLException e) {

				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to commit or rollback the connection.");
				}
				throw new TableManagerException(e, new OSCMessage("17020102",
						tableType + " TABLES"));
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Creates the objects of one table type in the qualifier's schema. It runs generated DDL for
	 * the missing objects or, when useSP is set, calls SYSPROC.SYSINSTALLOBJECTS for explain
	 * types. The current schema is switched to the qualifier for the duration and restored
	 * afterwards, and auto-commit is turned off so the work commits as one unit. Returns ok, which
	 * for EXPLAIN AND ADVISE also reflects creation of EXPLAIN_GET_MSGS.
	 */
	public static synchronized boolean enable(Connection connection, String qualifier, String tableType,
			String tableSpaceName, boolean useSP) throws TableManagerException, XMLParserFailException {
		// set current sechma to "qualifier" if current sechma is not "qualifier"
		// after creating tables, reset current schema to its previous value
		String methodName = "enable(Connection connection,String qualifier, String tableType)";
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(className, methodName, "Begin to create " + tableType + " tables for "
					+ qualifier);
		}
		boolean reset = false;
		String old = "";
		try {
			old = DBUtil.getCurrentSchema(connection);
			// The schema comparison ignores case; reset records whether finally must restore the
			// old schema.
			if (!old.equalsIgnoreCase(qualifier)) {
				if (AdminConst.isTraceEnabled()) {
					AdminConst.entryTraceOnly(className, methodName, "Starts to set the current schema to "
							+ qualifier);
				}
				DBUtil.setCurrentSchema(connection, qualifier);
				reset = true;
			}
		} catch (DSOEException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to create " + tableType
						+ " tables for " + qualifier);
			}
			throw new TableManagerException(e, new OSCMessage("17020101",
					tableType + " TABLES"));
		}

		boolean isAutoCommit = false;
		try {
			isAutoCommit = connection.getAutoCommit();
			if (isAutoCommit) {
				connection.setAutoCommit(false);
			}
		} catch (SQLException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to check and set auto commit status.");
			}
			throw new TableManagerException(e, new OSCMessage("17020101",
					tableType + " TABLES"));
		}

		DynamicSQLExecutor sqlExecutor = null;
		boolean ok = false;
		try {
			sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);

			if (!useSP) {
				loadDDL(tableType);
				LinkedHashMap<String, VersionedTable> expectedTables = null;
				LinkedHashMap<String, VersionedTable> missingTables = null;

				expectedTables = ddlManager.getLatestVersionedTablesLUW(
						DBUtil.getDBVerRelMod_String(connection), tableType);

				// Only missing objects are created, so enable can be rerun on a partial set.
				missingTables = missingTables(connection, qualifier, tableType, expectedTables, null);

				// getCreateTableDDLs fills this with each table's index statements, which run only
				// after every table exists.
				LinkedHashMap<String, String[]> indexDDLMap = new LinkedHashMap<String, String[]>();
				String[] createTableDDLs = getCreateTableDDLs(connection, qualifier, tableSpaceName, missingTables, indexDDLMap);
				int i = 0;

				while (createTableDDLs != null && i < createTableDDLs.length) {
					String createTableSQL = (String) createTableDDLs[i++];
					
					// On V10_5-or-later servers, each CREATE TABLE gets ORGANIZE BY ROW. The
					// sequence statement is excluded because that clause belongs to CREATE TABLE
					// only.
					createTableSQL += (DBUtil.isGreaterEqualThanDB2LUWVersion(connection, DB2LUWVersion.V10_5) && !createTableSQL.contains("CREATE SEQUENCE") ? " ORGANIZE BY ROW" : "");
										
					sqlExecutor.setSQLStatement((String) createTableSQL);

					// SQLCODE -601 (object already exists) is ignored. Any other failure aborts
					// the whole transaction.
					try {
						sqlExecutor.executeUpdate();
					}
					catch(OSCSQLException e){
						// ignore SQLCODE -601 (object already exists)
						if (!"-601".equalsIgnoreCase(e.getSqlCode())) {
							throw e;
						}
					}

					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(className, methodName, createTableSQL);
					}
				}

				Iterator<String> tableNamesItr = indexDDLMap.keySet().iterator();

				while (tableNamesItr.hasNext()) {
					String tableName = (String) tableNamesItr.next();
					String[] createIndexDDLs = (String[]) indexDDLMap.get(tableName);
					// Unlike table creation, an index failure has no ignore rule and rolls
					// everything back.
					if (createIndexDDLs != null) {
						for (int j = 0; j < createIndexDDLs.length; j++) {
							sqlExecutor.setSQLStatement(createIndexDDLs[j]);

							sqlExecutor.executeUpdate();
							if (AdminConst.isTraceEnabled()) {
								AdminConst.traceOnly(className, methodName, createIndexDDLs[j]);
							}
						}
					}
				}
			} else {
				// With useSP set, only explain types do anything: SYSINSTALLOBJECTS with action C
				// creates them in tableSpaceName under the qualifier. Other types create nothing
				// on this path.
				if (tableType.equalsIgnoreCase("EXPLAIN") || tableType.equalsIgnoreCase("EXPLAIN AND ADVISE")) {
					CallableStatement callStmt = null;
					try {
					String sqlstr = "CALL SYSPROC.SYSINSTALLOBJECTS(?, ?, ?, ?)";
					callStmt = connection.prepareCall(sqlstr);
					callStmt.setString(1, "EXPLAIN");
					callStmt.setString(2, "C");
					callStmt.setString(3, tableSpaceName);
					callStmt.setString(4, qualifier);
					callStmt.execute();
					} finally {
						closeCallableStatement(callStmt);
					}
				}
			}
			
			// grant after creating these tables
			COMPONENT tobeGrant = null;
			// Only VPH tables are granted automatically: INSERT, UPDATE, SELECT and DELETE to
			// PUBLIC. manageTablePrivileges commits per table and leaves the connection in
			// auto-commit mode.
			if (tableType.equalsIgnoreCase("VPH"))
				tobeGrant = COMPONENT.VPH;
			
			if (tobeGrant != null){
				HashMap<String, ArrayList<COMPONENT>> privileges = new HashMap<String, ArrayList<COMPONENT>>();
				ArrayList<COMPONENT> toGrants = new ArrayList<COMPONENT>();
				toGrants.add(tobeGrant);
				privileges.put("PUBLIC", toGrants);
				grant(connection, qualifier, privileges);
			}

			// The tables are committed before the function is created, so a failure creating the
			// function cannot roll them back. ok then takes the function result.
			ok = true;
			connection.commit();

			// explain_get_msgs function should be created in the same schema as the explain tables
			if (tableType.equalsIgnoreCase("EXPLAIN AND ADVISE")) {
				// EXPLAIN_GET_MSGS is created in the qualifier's schema only if it is absent
				// there.
				LinkedHashMap<String, VersionedTable> expectedFunction = new LinkedHashMap<String, VersionedTable>();
				expectedFunction.put("EXPLAIN_GET_MSGS", null);

				if (missingTables(connection, qualifier, "FUNCTION", expectedFunction, null).size() > 0) {
					ok = createExplainMessageFunction(connection, qualifier);
				}
			}

		} catch (TableManagerException tme) {
			// Exceptions that are already mapped pass through, so their message is not replaced by
			// the generic 17020101 wrapping below.
			throw tme;
		} catch (DSOEException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to create " + tableType
						+ " tables for " + qualifier);
			}
			TableManagerException tme = new TableManagerException(e, new OSCMessage(
					"17020101", tableType + " TABLES"));
			tme = DBCFGExceptionMapper.mapException(tme,
					DBCFGExceptionMapper.addUserActionMessage("17020187"));
			throw tme;
		} catch (Exception e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName, "Failed to create " + tableType
						+ " tables for " + qualifier);
			}
			TableManagerException tme = new TableManagerException(e, new OSCMessage(
					"17020101", tableType + " TABLES"));
			tme = DBCFGExceptionMapper.mapException(tme,
					DBCFGExceptionMapper.addUserActionMessage("17020187"));
			throw tme;
		} finally {

			// Commits anything executed after the earlier commit, such as the function DDL, or
			// rolls back when ok is false.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

			try {
				if (ok) {
					connection.commit();
				} else {
					connection.rollback();
				}
				if (isAutoCommit) {
					connection.setAutoCommit(true);
				}
			} catch (SQLException e) {

				if (AdminConst.isTraceEnabled()) {
					AdminConst.exceptionTraceOnly(e, className, methodName,
							"Failed to commit or rollback the connection.");
				}
				throw new TableManagerException(e, new OSCMessage(
						"17020101", tableType + " TABLES"));
			}

			// Restoring the schema can fail, but that error is raised only when creation
			// succeeded. An exception thrown earlier is therefore not replaced by it.
			if (reset) {
				try {
					setCurrentSchema(connection, old);
				} catch (DSOEException ex) {
					if (ok) {

						if (AdminConst.isTraceEnabled()) {
							AdminConst.exceptionTraceOnly(ex, className, methodName, "Failed to create "
									+ tableType + " tables for " + qualifier);
						}
						throw new TableManagerException(ex, new OSCMessage(
								"17020101", tableType + " TABLES"));
					}
				}
			}
		}

		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.exitTraceOnly(className, methodName, "Succeeded to create " + tableType + " tables for "
							+ qualifier);
		}
		return ok;
	}

	public static boolean tempTablspaceExists(DynamicSQLExecutor sqlExecutor) throws SQLException,
			ConnectionFailException, OSCSQLException {
		return true;
	}

	/**
	 * Creates the EXPLAIN_GET_MSGS table function in the qualifier's schema and grants EXECUTE on
	 * it to PUBLIC. The DDL and GRANT use unqualified names, so the current schema is switched to
	 * the qualifier first. The function body's reads of EXPLAIN_DIAGNOSTIC and
	 * EXPLAIN_DIAGNOSTIC_DATA then resolve to that schema. The schema is restored in finally, and
	 * a restore failure is raised only after success.
	 */
	private static boolean createExplainMessageFunction(Connection con, String qualifier)
			throws TableManagerException {
		String methodName = "createExplainMessageFunction(Connection, String)";
		boolean reset = false;
		// The function joins each diagnostic row to message text from SYSPROC.EXPLAIN_GET_MSG2,
		// passing the tokens with ORDINAL 1, 2 and 3. In the WHERE clause, each null argument acts
		// as a wildcard for its column.
		String ddl = " CREATE FUNCTION EXPLAIN_GET_MSGS( EXPLAIN_REQUESTER VARCHAR(128),                                  EXPLAIN_TIME      TIMESTAMP,                                  SOURCE_NAME       VARCHAR(128),                                  SOURCE_SCHEMA     VARCHAR(128),                                  SOURCE_VERSION    VARCHAR(64),                                  EXPLAIN_LEVEL     CHAR(1),                                  STMTNO            INTEGER,                                  SECTNO            INTEGER,                                  INLOCALE          VARCHAR(33) )  RETURNS TABLE ( EXPLAIN_REQUESTER VARCHAR(128),                  EXPLAIN_TIME      TIMESTAMP,                  SOURCE_NAME       VARCHAR(128),                  SOURCE_SCHEMA     VARCHAR(128),                  SOURCE_VERSION    VARCHAR(64),                  EXPLAIN_LEVEL     CHAR(1),                  STMTNO            INTEGER,                  SECTNO            INTEGER,                  DIAGNOSTIC_ID     INTEGER,                  LOCALE            VARCHAR(33),                  MSG               VARCHAR(4096) )  SPECIFIC EXPLAIN_GET_MSGS  LANGUAGE SQL  DETERMINISTIC  NO EXTERNAL ACTION  READS SQL DATA  RETURN SELECT A.A_EXPLAIN_REQUESTER,                A.A_EXPLAIN_TIME,                A.A_SOURCE_NAME,                A.A_SOURCE_SCHEMA,                A.A_SOURCE_VERSION,                A.A_EXPLAIN_LEVEL,                A.A_STMTNO,                A.A_SECTNO,                A.A_DIAGNOSTIC_ID,                F.LOCALE,                F.MSG         FROM EXPLAIN_DIAGNOSTIC A( A_EXPLAIN_REQUESTER,                                    A_EXPLAIN_TIME,                                    A_SOURCE_NAME,                                    A_SOURCE_SCHEMA,                                    A_SOURCE_VERSION,                                    A_EXPLAIN_LEVEL,                                    A_STMTNO,                                    A_SECTNO,                                    A_DIAGNOSTIC_ID,                                    A_CODE ),              TABLE( SYSPROC.EXPLAIN_GET_MSG2(                       INLOCALE,                       A.A_CODE,                       ( SELECT TOKEN FROM EXPLAIN_DIAGNOSTIC_DATA B                         WHERE A.A_EXPLAIN_REQUESTER = B.EXPLAIN_REQUESTER                           AND A.A_EXPLAIN_TIME      = B.EXPLAIN_TIME                           AND A.A_SOURCE_NAME       = B.SOURCE_NAME                           AND A.A_SOURCE_SCHEMA     = B.SOURCE_SCHEMA                           AND A.A_SOURCE_VERSION    = B.SOURCE_VERSION                           AND A.A_EXPLAIN_LEVEL     = B.EXPLAIN_LEVEL                           AND A.A_STMTNO            = B.STMTNO                           AND A.A_SECTNO            = B.SECTNO                           AND A.A_DIAGNOSTIC_ID     = B.DIAGNOSTIC_ID                           AND B.ORDINAL=1 ),                       ( SELECT TOKEN FROM EXPLAIN_DIAGNOSTIC_DATA B                         WHERE A.A_EXPLAIN_REQUESTER = B.EXPLAIN_REQUESTER                           AND A.A_EXPLAIN_TIME      = B.EXPLAIN_TIME                           AND A.A_SOURCE_NAME       = B.SOURCE_NAME                           AND A.A_SOURCE_SCHEMA     = B.SOURCE_SCHEMA                           AND A.A_SOURCE_VERSION    = B.SOURCE_VERSION                           AND A.A_EXPLAIN_LEVEL     = B.EXPLAIN_LEVEL                           AND A.A_STMTNO            = B.STMTNO                           AND A.A_SECTNO            = B.SECTNO                           AND A.A_DIAGNOSTIC_ID     = B.DIAGNOSTIC_ID                           AND B.ORDINAL=2 ),                       ( SELECT TOKEN FROM EXPLAIN_DIAGNOSTIC_DATA B                         WHERE A.A_EXPLAIN_REQUESTER = B.EXPLAIN_REQUESTER                           AND A.A_EXPLAIN_TIME      = B.EXPLAIN_TIME                           AND A.A_SOURCE_NAME       = B.SOURCE_NAME                           AND A.A_SOURCE_SCHEMA     = B.SOURCE_SCHEMA                           AND A.A_SOURCE_VERSION    = B.SOURCE_VERSION                           AND A.A_EXPLAIN_LEVEL     = B.EXPLAIN_LEVEL                           AND A.A_STMTNO            = B.STMTNO                           AND A.A_SECTNO            = B.SECTNO                           AND A.A_DIAGNOSTIC_ID     = B.DIAGNOSTIC_ID                           AND B.ORDINAL=3 ) ) ) F         WHERE ( EXPLAIN_REQUESTER IS NULL OR                 EXPLAIN_REQUESTER = A.A_EXPLAIN_REQUESTER )           AND ( EXPLAIN_TIME      IS NULL OR                 EXPLAIN_TIME      = A.A_EXPLAIN_TIME      )           AND ( SOURCE_NAME       IS NULL OR                 SOURCE_NAME       = A.A_SOURCE_NAME       )           AND ( SOURCE_SCHEMA     IS NULL OR                 SOURCE_SCHEMA     = A.A_SOURCE_SCHEMA     )           AND ( SOURCE_VERSION    IS NULL OR                 SOURCE_VERSION    = A.A_SOURCE_VERSION    )           AND ( EXPLAIN_LEVEL     IS NULL OR                 EXPLAIN_LEVEL     = A.A_EXPLAIN_LEVEL     )           AND ( STMTNO            IS NULL OR                 STMTNO            = A.A_STMTNO            )           AND ( SECTNO            IS NULL OR                 SECTNO            = A.A_SECTNO            )";

		String old = "";
		try {
			old = DBUtil.getCurrentSchema(con);
			if (!old.equalsIgnoreCase(qualifier)) {

				DBUtil.setCurrentSchema(con, qualifier);
				reset = true;
			}
		} catch (DSOEException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to create function EXPLAIN_GET_MSGS for " + qualifier);
			}
			throw new TableManagerException(e, new OSCMessage("17020101",
					"EXPLAIN_GET_MSGS function"));
		}

		DynamicSQLExecutor sqlExecutor = null;
		boolean ok = false;

		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		sqlExecutor.setSQLStatement(ddl);

		try {
			// The GRANT runs only after the create succeeds; ok is set only after both have run.
			sqlExecutor.executeUpdate();

			sqlExecutor.setSQLStatement("GRANT EXECUTE ON FUNCTION EXPLAIN_GET_MSGS TO PUBLIC");
			sqlExecutor.executeUpdate();
			ok = true;

			if (AdminConst.isTraceEnabled()) {
				AdminConst.traceOnly(className, methodName, ddl);
			}
		} catch (ConnectionFailException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to create EXPLAIN_GET_MSG or grant execute privilege on EXPLAIN_GET_MSG function to public.");
			}

			// Both failure kinds become a TableManagerException with no primary message and
			// user-action message 17020190.
			TableManagerException tme = new TableManagerException(e, null);
			tme = DBCFGExceptionMapper.mapException(tme,
					DBCFGExceptionMapper.addUserActionMessage("17020190"));
			throw tme;

		} catch (OSCSQLException e) {

			if (AdminConst.isTraceEnabled()) {
				AdminConst.exceptionTraceOnly(e, className, methodName,
						"Failed to create EXPLAIN_GET_MSG or grant execute privilege on EXPLAIN_GET_MSG function to public.");
			}
			TableManagerException tme = new TableManagerException(e, null);
			tme = DBCFGExceptionMapper.mapException(tme,
					DBCFGExceptionMapper.addUserActionMessage("17020190"));
			throw tme;
		} finally {

			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

			if (reset) {
				try {
					setCurrentSchema(con, old);
				} catch (DSOEException ex) {
					if (ok) {

						if (AdminConst.isTraceEnabled()) {
							AdminConst.exceptionTraceOnly(ex, className, methodName,
									"Failed to create EXPLAIN_GET_MSGS function for " + qualifier);
						}
						throw new TableManagerException(ex, new OSCMessage(
								"17020101", "EXPLAIN_GET_MSGS function"));
					}
				}
			}
		}

		return ok;
	}

	/**
	 * Builds one statement per name in tablesToCreate, in map order, and records each table's
	 * index statements in indexDDLs. The workload sequence instead gets CREATE SEQUENCE, starting
	 * at 1 and incrementing by 1, under the global tuning schema constant rather than the
	 * qualifier, and no index entry.
	 */
	private static String[] getCreateTableDDLs(Connection con, String qualifier, String tsName,
			LinkedHashMap<String, VersionedTable> tablesToCreate, LinkedHashMap<String, String[]> indexDDLs) {

		// The array length equals the number of names, and each iteration writes exactly one slot.
		String[] tableDDLs = new String[tablesToCreate.size()];

		Iterator<String> tableNamesItr = tablesToCreate.keySet().iterator();

		int i = 0;
		while (tableNamesItr.hasNext()) {
			String tableName = (String) tableNamesItr.next();

			if (tableName.equalsIgnoreCase("QT_WCC_TUNING_BATCH_ID")) {
				tableDDLs[i++] = "CREATE SEQUENCE " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "."
						+ "QT_WCC_TUNING_BATCH_ID" + " AS BIGINT " + "START WITH 1 "
						+ "INCREMENT BY 1 " + "NO MAXVALUE " + "NO CYCLE " + "ORDER";
				continue;
			}

			VersionedTable versionedTable = (VersionedTable) tablesToCreate.get(tableName);
			tableDDLs[i++] = genCreateTableQuery(con, versionedTable, qualifier, tsName);
			indexDDLs.put(tableName, getCreateIndexDDLs(versionedTable, qualifier));
		}

		return tableDDLs;
	}

	/**
	 * Returns null, not an empty array, when the definition has no indexes; enable checks for null
	 * before running them.
	 */
	private static String[] getCreateIndexDDLs(VersionedTable table, String qualifier) {
		ArrayList<IndexVO> indexes = table.getIndexes();
		String[] indexDDLs = null;

		if (indexes == null || indexes.size() <= 0)
			return indexDDLs;

		indexDDLs = new String[indexes.size()];

		for (int i = 0; i < indexes.size(); i++) {
			IndexVO index = (IndexVO) indexes.get(i);
			indexDDLs[i] = genCreateIndexQuery(index, table.getName(), qualifier);
		}
		return indexDDLs;
	}

	// CREATE UNIQUE INDEX <INDEX_NAME> ON <TABLE_NAME> (keys) CLUSTER
	// <INDEX_NAME> ::= <qualifier>.<IDX_NAME>
	// <TABLE_NAME> :: <qualifier>.<TAB_NAME>

	private static String genCreateIndexQuery(IndexVO index, String tbName, String qualifier) {
		String name = index.getName();
		String fullname = new String();
		String fulltbname = new String();
		if (qualifier != null && !qualifier.equals("")) {
			fullname = qualifier + "." + name;
			fulltbname = qualifier + "." + tbName;
		} else {
			fullname = name;
			fulltbname = tbName;
		}

		String idx = " INDEX ";
		String unique = index.getUnique();

		if (unique.equalsIgnoreCase("Y")) {
			idx = " UNIQUE INDEX ";
		} else if (unique.equalsIgnoreCase("NOTNULL")) {
			idx = " UNIQUE WHERE NOT NULL INDEX ";
		}

		String createStr = "CREATE " + idx;
		String query = createStr + fullname + " ON " + fulltbname + " (";
		// Every key except the last is followed by a comma; the last key closes the parenthesis.
		for (int i = 0; i < index.getKeys().size(); i++) {
			IdxKeyVO key = (IdxKeyVO) index.getKeys().get(i);
			if (i < index.getKeys().size() - 1) {
				if (key.isDesc())
					query = query + key.getCreateName() + " DESC, ";
				else
					query = query + key.getCreateName() + ", ";
			} else {
				if (key.isDesc())
					query = query + key.getCreateName() + " DESC )";
				else
					query = query + key.getCreateName() + ")";
			}
		}
		// getCluster and getUnique must both return non-null values, since both are dereferenced.
		if (index.getCluster().compareTo("Y") == 0) {
			query = query + " CLUSTER";
		}

		return query;

	}

	/**
	 * Assembles CREATE TABLE with one column clause per line, an optional primary key, the foreign
	 * keys, and an IN clause when tsName is non-empty. Columns are taken up to getColCount, and
	 * the last one has no trailing comma, so the definition needs at least one column. Example:
	 * columns A and B with key A give "CREATE TABLE Q.T( A…, B… ,  PRIMARY KEY  ( A )\n)",
	 * followed by "IN TS" when a tablespace is given.
	 */
	private static String genCreateTableQuery(Connection con, VersionedTable verTable, String qualifier, String tsName) {
		StringBuffer query = new StringBuffer("CREATE TABLE ");
		String tabName = verTable.getName();
		String fullname = new String();
		if (qualifier != null && !qualifier.equals(""))
			fullname = qualifier + "." + tabName;
		else
			fullname = tabName;

		query.append(fullname + "( \n");

		for (int i = 0; i < verTable.getColCount() - 1; i++) {
			query.append("\t" + genColumnClause(con, verTable.getColumns()[i], false) + ",\n");
		}
		query.append("\t");
		query.append(genColumnClause(con, verTable.getColumns()[verTable.getColCount() - 1], false) + " \n");

		if (verTable.getPrimaryKey() != null) {
			query.append(", " + genPrimaryKeyClause(verTable.getPrimaryKey()) + "\n");
		}

		// Null foreign key entries are skipped; every other entry is prefixed with a comma.
		for (int i = 0; i < verTable.getForeignKeys().size(); i++) {
			ForeignKeyVO foreignKey = (ForeignKeyVO) verTable.getForeignKeys().get(i);
			if (foreignKey != null) {
				query.append(", " + genForeignKeyClause(foreignKey, qualifier));
			}
		}
		query.append(")");

		if (tsName != null && tsName.length() > 0)
			query.append("IN " + tsName);

		return query.toString();
	}

	/**
	 * Renders one column definition. Character and LOB types take their length, with OCTETS added
	 * for non-BLOB types on V10_5 or later. Types ending in DECIMAL take precision and scale.
	 * Identity columns stop after GENERATED … AS IDENTITY and an optional NOT NULL. Other columns
	 * continue with FOR BIT DATA, NOT NULL, a default and a CHECK. Example on V10_5: a non-null
	 * VARCHAR of length 128 named NAME becomes "NAME VARCHAR(128 OCTETS) NOT NULL".
	 */
	private static String genColumnClause(Connection con, ColumnVO column, boolean isForMigrate) {

		String query = "";

		query = query + column.getName() + " ";

		String colType = column.getType();
		String colLength = column.getLength();

		if (colType.equals("CHAR") || colType.equals("VARCHAR") || colType.equals("CLOB") || colType.equals("BLOB")) {
			String OCTETS = "";
			if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5) && !colType.equals("BLOB")) {
				OCTETS += " OCTETS";
			}
			query = query + colType + "(" + colLength + OCTETS + ") ";
		} else if (colType.endsWith("DECIMAL")) {
			String colPrecision = column.getPrecision();
			String colScale = column.getScale();
			query = query + colType + "(" + colPrecision + ", " + colScale + ") ";
		} else if (colType.equals("TIMESTAMP")) {
			query = query + "TIMESTAMP ";
		} else {
			query = query + colType + " ";
		}

		// ROWID columns never take the identity form, even when an identity value is set.
		String identity = column.getIdentity();
		if (identity != null && !colType.equals("ROWID")) {
			query = query + " GENERATED " + identity + " AS IDENTITY ";
			if (!column.isNullable()) {
				query = query + "NOT NULL";
			}
			return query;
		}
		if (column.isForBitdata()) {
			query = query + "FOR BIT DATA ";
		}

		if (!column.isNullable()) {
			query = query + "NOT NULL";
		}

		// Character defaults are quoted, and other defaults are inserted as given; an empty
		// default gives plain WITH DEFAULT. When isForMigrate is true, a non-null column without a
		// default still gets WITH DEFAULT, so existing rows can be filled when the column is
		// added.
		if (column.isWithDefault()) {
			String defaultValue = column.getDefaultValue();
			if (defaultValue == null || defaultValue.length() == 0)
				query = query + " WITH DEFAULT ";
			else if (colType.equals("CHAR") || colType.equals("VARCHAR") || colType.equals("CLOB")) {
				query = query + " WITH DEFAULT '" + defaultValue + "' ";
			} else {
				query = query + " WITH DEFAULT " + defaultValue + " ";
			}
		} else if (isForMigrate && !column.isNullable())
			query = query + " WITH DEFAULT ";

		String check = column.getCheck();
		if (check != null) {
			query = query + " CHECK " + check;
		}

		return query;
	}

	/**
	 * Produces PRIMARY KEY followed by the keys' create names in iteration order. Example: keys A
	 * and B give " PRIMARY KEY  ( A , B )".
	 */
	private static String genPrimaryKeyClause(PrimaryKeyVO pKey) {
		String clause = " PRIMARY KEY ";

		Iterator<IdxKeyVO> itr = pKey.getKeys().iterator();
		int keyCount = 0;

		while (itr.hasNext()) {
			if (keyCount == 0)
				clause += " ( ";
			else
				clause += " , ";

			IdxKeyVO curKey = (IdxKeyVO) itr.next();
			clause += curKey.getCreateName();

			keyCount++;
		}

		clause += " )";

		return clause;

	}

	/**
	 * Uses the same key-list format as the primary key clause. A REFERENCES clause follows when a
	 * referenced table is set, and ON DELETE with the stored rule follows when it is non-empty.
	 */
	private static String genForeignKeyClause(ForeignKeyVO foreignKey, String qualifier) {
		String clause = " FOREIGN KEY ";

		Iterator<IdxKeyVO> itr = foreignKey.getKeys().iterator();
		int keyCount = 0;

		while (itr.hasNext()) {
			if (keyCount == 0)
				clause += " ( ";
			else
				clause += " , ";

			IdxKeyVO curKey = (IdxKeyVO) itr.next();
			clause += curKey.getCreateName();

			keyCount++;
		}
		clause += " ) ";

		if (foreignKey.getRefTable() != null) {
			clause += genReferenceClause(foreignKey.getRefTable(), qualifier);
		}

		String ondelete = foreignKey.getOndelete();
		if (ondelete != null && ondelete.length() != 0) {
			clause = clause + " ON DELETE " + ondelete;
		}

		return clause;
	}

	/**
	 * Qualifies the referenced table with the qualifier, except that QT_WCC tables referenced from
	 * the DB2OE schema are taken from DB2OSC. Example: qualifier DB2OE and table QT_WCC_X give
	 * "REFERENCES DB2OSC.QT_WCC_X". The qualifier must be non-null, because equalsIgnoreCase is
	 * called on it first.
	 */
	private static String genReferenceClause(ReferenceTableVO referenceTable, String qualifier) {

		String name = referenceTable.getName();
		String fullname = null;
		String baseQualifier = qualifier;

		if (qualifier.equalsIgnoreCase("DB2OE") && name.toUpperCase().startsWith("QT_WCC")) {
			baseQualifier = "DB2OSC";
		}

		if (baseQualifier != null && !baseQualifier.equals("")) {
			fullname = baseQualifier + "." + name;
		} else {
			fullname = name;
		}

		String clause = " REFERENCES " + fullname + " ";

		Iterator<IdxKeyVO> itr = referenceTable.getKeys().iterator();
		int keyCount = 0;

		while (itr.hasNext()) {
			if (keyCount == 0)
				clause += " ( ";
			else
				clause += " , ";

			IdxKeyVO curKey = (IdxKeyVO) itr.next();
			clause += curKey.getCreateName();

			keyCount++;
		}
		clause += " ) ";

		return clause;
	}

	private static String getCurrentSchema(Connection con) throws OSCSQLException, ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		ResultSet rs = null;

		try {
			String curSchema = "";
			sqlExecutor.setSQLStatement("SELECT CURRENT SCHEMA FROM SYSIBM.SYSDUMMY1");
			rs = sqlExecutor.executeQuery();
			if (rs.next()) {
				curSchema = rs.getString(1);
				if (curSchema != null)
					curSchema = curSchema.trim();
			}
			return curSchema;
		} catch (SQLException sqlEx) {

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {

			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {

			throw conFailEx;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Sets CURRENT SCHEMA to the upper-cased, quote-escaped name. When auto-commit is off it
	 * commits at once, which also commits any statements already pending on the connection.
	 */
	private static void setCurrentSchema(Connection con, String schema) throws OSCSQLException,
			ConnectionFailException {
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		String query = "SET CURRENT SCHEMA = '" + escapeLiteral(schema.toUpperCase()) + "'";
		try {
			sqlExecutor.setSQLStatement(query);

			sqlExecutor.executeUpdate();

			if (!con.getAutoCommit()) {
				con.commit();
			}
		} catch (SQLException sqlEx) {

			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException oscSqlEx) {

			throw oscSqlEx;
		} catch (ConnectionFailException conFailEx) {
			throw conFailEx;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Finds grantees that hold privileges on every latest-definition table of the type in the
	 * qualifier's schema. They are returned as NAME.TYPE keys mapped to the component. For
	 * EXPLAIN, the ADVISE tables are counted too. For QT_WCC, the sequence is removed from the
	 * table set, and the grantee must also appear among the SEQUENCEAUTH grantees of
	 * QT_WCC_TUNING_BATCH_ID.
	 */
	public static HashMap<String, COMPONENT> listAvailableAuthIDs(Connection con, String qualifier, String tableType)
			throws ConnectionFailException, OSCSQLException, XMLParserFailException {
		String methodName = "listAvailableAuthIDs(Connection con, String qualifier, String tableType)";
		HashMap<String, COMPONENT> authIDs = new HashMap<String, COMPONENT>();

		COMPONENT returnedCOMP = null;
		HashMap<String, ArrayList<String>> authIDToTables = new HashMap<String, ArrayList<String>>();

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		String query = null;
		ResultSet rs = null;
		String inList = null;

		loadDDL(tableType);

		LinkedHashMap<String, VersionedTable> tables = ddlManager.getLatestVersionedTablesLUW(DBUtil
				.getDBVerRelMod_String(con), tableType);

		if ("EXPLAIN".equalsIgnoreCase(tableType)) {
			LinkedHashMap<String, VersionedTable> adviseTables = ddlManager.getLatestVersionedTablesLUW(
					DBUtil.getDBVerRelMod_String(con), "ADVISE");

			Iterator<String> adviseTableNamesItr = adviseTables.keySet().iterator();
			while (adviseTableNamesItr.hasNext()) {
				String tableName = (String) adviseTableNamesItr.next();
				tables.put(tableName, adviseTables.get(tableName));
			}
		}

		try {

			if (tableType.equalsIgnoreCase("EXPLAIN")) {
				returnedCOMP = COMPONENT.EXPLAIN;
			} else if (tableType.equalsIgnoreCase("QT_WCC")) {
				returnedCOMP = COMPONENT.WCC;
			}

			ArrayList<String> seqGrantees = new ArrayList<String>();

			if (returnedCOMP.equals(COMPONENT.WCC)) {
				// Make sure we have at least one SEQUENCE grantee
				tables.remove("QT_WCC_TUNING_BATCH_ID");

				// Grantee keys here use the same NAME.TYPE form as the TABAUTH loop below, so
				// contains can match them.
				String query1 = "SELECT GRANTEE, GRANTEETYPE, SEQNAME FROM SYSCAT.SEQUENCEAUTH WHERE SEQNAME = 'QT_WCC_TUNING_BATCH_ID'";
				sqlExecutor.setSQLStatement(query1);
				ResultSet rs1 = sqlExecutor.executeQuery();
				while (rs1.next())
					seqGrantees.add(rs1.getString("GRANTEE").trim() + "." + rs1.getString("GRANTEETYPE"));
			}

			Iterator<String> tableNamesItr = tables.keySet().iterator();
			if (tableNamesItr.hasNext()) {
				inList = "'" + (String) tableNamesItr.next() + "'";
			}
			while (tableNamesItr.hasNext()) {
				inList += ", '" + (String) tableNamesItr.next() + "'";
			}

			// Ordering by grantee and grantee type keeps each grantee's rows together, which the
			// grouping loop relies on.
			query = "SELECT GRANTEE, GRANTEETYPE, TABNAME FROM SYSCAT.TABAUTH WHERE TABNAME IN (" + inList + ")"
					+ " AND TABSCHEMA = '" + escapeLiteral(qualifier) + "' ORDER BY GRANTEE, GRANTEETYPE";

			sqlExecutor.setSQLStatement(query);
			rs = sqlExecutor.executeQuery();
			String currentAuthID = null;
			String currentTableName = null;
			String prevAuthID = "";
			ArrayList<String> tableNames = null;
			// A new grantee closes the previous grantee's group, which is kept if its TABAUTH row
			// count equals the table count. Example: with three tables and rows ABC.U three times
			// and DEF.G once, only ABC.U is kept. The last group is judged after the loop.
			while (rs.next()) {
				currentAuthID = rs.getString(1).trim() + "." + rs.getString(2);
				currentTableName = rs.getString(3);
				if (currentAuthID == null || currentAuthID.equalsIgnoreCase(prevAuthID)) {
					ArrayList<String> currentTableList = authIDToTables.get(currentAuthID);
					currentTableList.add(currentTableName);
				} else {
					if (prevAuthID != null && prevAuthID.length() > 0) {
						if (returnedCOMP.equals(COMPONENT.WCC)
								&& authIDToTables.get(prevAuthID).size() == tables.size()
								&& seqGrantees.contains(prevAuthID)) {
							authIDs.put(prevAuthID, returnedCOMP);
						} else if (authIDToTables.get(prevAuthID).size() == tables.size())
							authIDs.put(prevAuthID, returnedCOMP);
					}
					tableNames = new ArrayList<String>();
					tableNames.add(currentTableName);
					authIDToTables.put(currentAuthID, tableNames);
					prevAuthID = currentAuthID;
				}
			}

			if (prevAuthID != null && prevAuthID.length() > 0) {
				if (returnedCOMP.equals(COMPONENT.WCC) && authIDToTables.get(prevAuthID).size() == tables.size()
						&& seqGrantees.contains(prevAuthID)) {
					authIDs.put(prevAuthID, returnedCOMP);
					return authIDs;
				} else if (authIDToTables.get(prevAuthID).size() == tables.size())
					authIDs.put(prevAuthID, returnedCOMP);
			}
			return authIDs;
		} catch (SQLException sqlEx) {

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlEx, className, methodName, "Failed to retrieve authorization IDs.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException ex) {

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName, "Failed to retrieve authorization IDs.");
			throw ex;
		} catch (ConnectionFailException ex) {

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName, "Failed to retrieve authorization IDs.");
			throw ex;
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					throw new OSCSQLException(e, new OSCMessage("04010201"),
							e.getErrorCode(), e.getSQLState());
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Splits a NAME.TYPE key into a name and a grantee keyword. It accepts the long suffixes
	 * .USER, .GROUP and .ROLE and the catalog's single letters .U, .G and .R; other input keeps
	 * the whole string with an empty keyword. PUBLIC always gets an empty keyword, so statements
	 * read TO PUBLIC. Example: ABC.U gives [ABC, USER], and PUBLIC.G gives [PUBLIC, ''].
	 */
	public static String[] authIDnType(String authID) {
		String[] authIDType = new String[2];

		if (authID.endsWith(".USER")) {
			// lastIndexOf finds the suffix word, and subtracting one also drops the dot before it.
			authIDType[0] = authID.substring(0, authID.lastIndexOf("USER") - 1);
			authIDType[1] = "USER";
		} else if (authID.endsWith(".GROUP")) {
			authIDType[0] = authID.substring(0, authID.lastIndexOf("GROUP") - 1);
			authIDType[1] = "GROUP";
		} else if (authID.endsWith(".ROLE")) {
			authIDType[0] = authID.substring(0, authID.lastIndexOf("ROLE") - 1);
			authIDType[1] = "ROLE";
		} else if (authID.endsWith(".U")) {
			authIDType[1] = "USER";
			authIDType[0] = authID.substring(0, authID.length() - 2);
		} else if (authID.endsWith(".G")) {
			authIDType[1] = "GROUP";
			authIDType[0] = authID.substring(0, authID.length() - 2);
		} else if (authID.endsWith(".R")) {
			authIDType[1] = "ROLE";
			authIDType[0] = authID.substring(0, authID.length() - 2);
		} else {
			authIDType[1] = "";
			authIDType[0] = authID;
		}

		if (authIDType[0].equalsIgnoreCase("PUBLIC"))
			authIDType[1] = "";

		return authIDType;
	}

	/**
	 * Runs a dummy explain through DSOECommonUtil and maps the outcome to a code. It returns 0
	 * when the explain succeeds with select privilege and 1 when it succeeds without it. On
	 * failure it returns 2 for SQLCODE -551, 3 for -219 or -220, and 999999 for anything else. The
	 * boolean and integer result entries must be present, since they are unboxed.
	 */
	public static int checkLUWExplainPriv(Connection con, String userID, String explainTableQualifier) {

		Properties result = DSOECommonUtil.getDummyExplainResult(con);
		boolean explainSuccess = (Boolean) result.get("IS_DUMMY_EXPLAIN_SUCC");

		if (explainTableQualifier == null) {
			explainTableQualifier = (String) result.get("EXPLAIN_TABLE_SCHEMA");
		} else {
			explainTableQualifier += (String) result.get("EXPLAIN_TABLE_SCHEMA");
		}

		if (explainSuccess) {
			boolean haveSelectPrivilege = (Boolean) result.get("HAVE_SELECT_PRIVILEGE");
			if (haveSelectPrivilege) {
				return 0;// zero means pass
			} else {
				return 1;// 1 means no select priv
			}
		} else {
			int returnCode = (Integer) result.get("DUMMY_EXPLAIN_RETURN_CODE");
			if (returnCode == -551)
				return 2; // user illegal
			if (returnCode == -220 || returnCode == -219) {
				return 3; // table missing
			} else {
				return 999999; // unknown, regards pass
			}
		}
	}

	/**
	 * Requires migrateDDLs to have been created by an earlier fullCheckEnabled; the list is
	 * emptied, not replaced.
	 */
	public static void resetMigrateDDls() {
		migrateDDLs.clear();
	}

	public static void resetCreateTableDDLS() {
		createTableDDLs.clear();
	}

	/**
	 * For each auth ID and each of its components, grants INSERT, UPDATE, SELECT and DELETE
	 * through manageTablePrivileges. A failure stops the loop and propagates, while grants already
	 * made stay in place, because each table grant is committed as it runs.
	 */
	public static boolean grant(Connection con, String qualifier, HashMap<String, ArrayList<COMPONENT>> privileges)
			throws OSCSQLException, ConnectionFailException {

		Iterator<String> toUsersItr = privileges.keySet().iterator();

		while (toUsersItr.hasNext()) {
			String authID = (String) toUsersItr.next();
			ArrayList<COMPONENT> componentsToAuthorize = (ArrayList<COMPONENT>) privileges.get(authID);
			Iterator<COMPONENT> itr = componentsToAuthorize.iterator();
			while (itr.hasNext()) {
				COMPONENT com = (COMPONENT) itr.next();
				manageTablePrivileges(con, com, qualifier, "INSERT, UPDATE, SELECT, DELETE", authID, GRANT);
			}
		}

		return true;
	}

	/**
	 * Grants or revokes the given privileges on every latest-definition table of one component,
	 * and for WCC also EXECUTE on monitoring and explain routines. A table statement looks like
	 * "GRANT INSERT, UPDATE, SELECT, DELETE ON Q.T TO USER ABC". SQLCODE -204 is ignored, so
	 * missing tables are skipped. Each table statement is committed when auto-commit is off. On
	 * exit the connection is in auto-commit mode, whatever its state on entry.
	 */
	public static boolean manageTablePrivileges(Connection con, COMPONENT com, String qualifier, String privileges,
			String authID, String action) throws OSCSQLException, ConnectionFailException {

		String methodName = "grantTable(Connection, COMPONENT, String, String)";
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(con);
		String stmt = action + " " + privileges + " ON ";

		String toOrFrom = null;
		String[] authIDType = authIDnType(authID);
		if (action.equalsIgnoreCase(GRANT))
			toOrFrom = " TO " + authIDType[1] + " ";
		else
			toOrFrom = " FROM " + authIDType[1] + " ";

		try {

			LinkedHashMap<String, VersionedTable> tables = null;
			Iterator<String> tableNamesItr = null;

			// WCC covers both the QT_WCC and the QT_WAPC table sets.
			if (com.equals(COMPONENT.WCC)) {
				tables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con), "QT_WCC");
				tables.putAll(ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con), "QT_WAPC"));
			}
			else if (com.equals(COMPONENT.WSA)) {
				tables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con), "QT_WSA");
			}
			else if (com.equals(COMPONENT.WIA)) {
				tables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con), "QT_WIA");
			}
			else if (com.equals(COMPONENT.EXPLAIN)) {
				tables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
						"EXPLAIN AND ADVISE");
			}
			else if (com.equals(COMPONENT.VPH)) {
				tables = ddlManager.getLatestVersionedTablesLUW(DBUtil.getDBVerRelMod_String(con),
						"VPH");
			}

			if (tables != null && tables.size() > 0) {
				tableNamesItr = tables.keySet().iterator();

				while (tableNamesItr.hasNext()) {
					String name = (String) tableNamesItr.next();
					String query = "";
					// The workload sequence takes USAGE instead of the table privilege list.
					if (com.equals(COMPONENT.WCC) && name.equalsIgnoreCase("QT_WCC_TUNING_BATCH_ID"))
						query = action + " USAGE ON SEQUENCE " + qualifier + "." + name + toOrFrom + authIDType[0];
					else
						query = stmt + qualifier + "." + name + toOrFrom + authIDType[0];
					sqlExecutor.setSQLStatement(query);
					try {
						sqlExecutor.executeUpdate();
					} catch (OSCSQLException e) {
						// ignore SQLCODE -204 (object does not exist)
						if (!"-204".equals(e.getSqlCode())) {
							throw e;
						}
					}

					if (!con.getAutoCommit())
						con.commit();
				}
			}

			if (com.equals(COMPONENT.WCC)) {
				// grant EXECUTE on the package cache monitoring function and the explain procedures
				String query = "";
				// Routine privileges apply only above V9_5. V9_7 and later use
				// MON_GET_PKG_CACHE_STMT plus three EXPLAIN_FROM procedures, and earlier releases
				// use SNAP_GET_DYN_SQL_V95. These statements have no -204 handling, so any failure
				// propagates.
				if (DBUtil.isGreaterThanDB2LUWVersion(con, DB2LUWVersion.V9_5)) {
					if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
						query = action + " EXECUTE ON FUNCTION SYSPROC.MON_GET_PKG_CACHE_STMT " + toOrFrom
								+ authIDType[0] + " " + (action == REVOKE ? "RESTRICT" : "");
					} else {
						query = action + " EXECUTE ON FUNCTION SYSPROC.SNAP_GET_DYN_SQL_V95(VARCHAR(128), INTEGER) "
								+ toOrFrom + authIDType[0] + " " + (action == REVOKE ? "RESTRICT" : "");
					}
					sqlExecutor.setSQLStatement(query);
					sqlExecutor.executeUpdate();

					if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V9_7)) {
						query = action + " " + "EXECUTE ON PROCEDURE SYSPROC.EXPLAIN_FROM_SECTION "
								+ toOrFrom + authIDType[0] + " " + (action == REVOKE ? "RESTRICT" : "");
						sqlExecutor.setSQLStatement(query);
						sqlExecutor.executeUpdate();

						query = action + " " + "EXECUTE ON PROCEDURE SYSPROC.EXPLAIN_FROM_ACTIVITY "
								+ toOrFrom + authIDType[0] + " " + (action == REVOKE ? "RESTRICT" : "");
						sqlExecutor.setSQLStatement(query);
						sqlExecutor.executeUpdate();

						query = action + " " + "EXECUTE ON PROCEDURE SYSPROC.EXPLAIN_FROM_CATALOG "
						+ toOrFrom + authIDType[0] + " " + (action == REVOKE ? "RESTRICT" : "");
						sqlExecutor.setSQLStatement(query);
						sqlExecutor.executeUpdate();
					}
				}
			}
		} catch (SQLException sqlEx) {

			// Failures are logged and rethrown; SQL errors are first wrapped with message
			// 04010201.
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(sqlEx, className, methodName, "Failed to grant the privileges.");
			throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
					sqlEx.getErrorCode(), sqlEx.getSQLState());
		} catch (OSCSQLException ex) {

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to grant the privileges on QT_WCC tables to " + authID);
			throw ex;
		} catch (ConnectionFailException ex) {

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(ex, className, methodName,
						"Failed to grant the privileges on QT_WCC tables to " + authID);
			throw ex;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);

			try {
				if (!con.getAutoCommit()) {
					con.setAutoCommit(true);
				}
			} catch (SQLException sqlEx) {

				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst.exceptionLogTrace(sqlEx, className, methodName, "Failed to grant the privileges.");
				throw new OSCSQLException(sqlEx, new OSCMessage("04010201"),
						sqlEx.getErrorCode(), sqlEx.getSQLState());
			}
		}
		return true;
	}

	/**
	 * Works like grant but issues REVOKE ALL for each component; for WCC routines,
	 * manageTablePrivileges appends RESTRICT.
	 */
	public static boolean revoke(Connection con, String qualifier, HashMap<String, ArrayList<COMPONENT>> privileges)
			throws OSCSQLException, ConnectionFailException {

		Iterator<String> toUsersItr = privileges.keySet().iterator();

		while (toUsersItr.hasNext()) {
			String authID = (String) toUsersItr.next();
			ArrayList<COMPONENT> componentsToAuthorize = (ArrayList<COMPONENT>) privileges.get(authID);
			Iterator<COMPONENT> itr = componentsToAuthorize.iterator();
			while (itr.hasNext()) {
				COMPONENT com = (COMPONENT) itr.next();
				manageTablePrivileges(con, com, qualifier, "ALL", authID, REVOKE);
			}
		}

		return true;
	}

	/**
	 * Two ALTER statements that change NLEAF and SEQUENTIAL_PAGES of ADVISE_INDEX to BIGINT; each
	 * ends with a semicolon and newline, so one migrateDDLs entry carries both.
	 */
	private static String toV951() {
		return "ALTER TABLE " + explainTableSchema
				+ ".ADVISE_INDEX ALTER COLUMN NLEAF SET DATA TYPE BIGINT;\n" + "ALTER TABLE "
				+ explainTableSchema
				+ ".ADVISE_INDEX ALTER COLUMN SEQUENTIAL_PAGES SET DATA TYPE BIGINT;\n";
	}

	/**
	 * Gives ADVISE_INDEX.COLNAMES a default.
	 */
	private static String toV970() {
		return "ALTER TABLE " + explainTableSchema
				+ ".ADVISE_INDEX ALTER COLUMN COLNAMES SET WITH DEFAULT;\n";
	}

	/**
	 * Drops index OPR_I1, adds a primary key to EXPLAIN_OPERATOR, and creates EXPLAIN_ACTUALS with
	 * a cascading foreign key to it. The order matters, because the foreign key needs
	 * EXPLAIN_OPERATOR's primary key to exist. On V10_5 or later, string lengths get OCTETS and
	 * the table gets ORGANIZE BY ROW, matching what enable generates.
	 */
	private static String toV971(Connection con) {
		
		String organizeByClause = "";
		String OCTETS = "";
		if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {	
			organizeByClause += " ORGANIZE BY ROW ";
			OCTETS += " OCTETS";
		}
		
		return "DROP INDEX "
				+ explainTableSchema
				+ ".OPR_I1;\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_OPERATOR ADD PRIMARY KEY "
				+ " (EXPLAIN_REQUESTER, EXPLAIN_TIME, SOURCE_NAME, SOURCE_SCHEMA, SOURCE_VERSION, EXPLAIN_LEVEL, STMTNO, SECTNO, OPERATOR_ID);\n"
				+ "CREATE TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_ACTUALS ("
				+ " EXPLAIN_REQUESTER VARCHAR(128"
				+ OCTETS
				+ ") NOT NULL,"
				+ " EXPLAIN_TIME      TIMESTAMP    NOT NULL,"
				+ " SOURCE_NAME       VARCHAR(128"
				+ OCTETS
				+ ") NOT NULL,"
				+ " SOURCE_SCHEMA     VARCHAR(128"
				+ OCTETS
				+ ") NOT NULL,"
				+ " SOURCE_VERSION    VARCHAR(64"
				+ OCTETS
				+ ")  NOT NULL,"
				+ " EXPLAIN_LEVEL     CHAR(1"
				+ OCTETS
				+ ")      NOT NULL,"
				+ " STMTNO            INTEGER      NOT NULL,"
				+ " SECTNO            INTEGER      NOT NULL,"
				+ " OPERATOR_ID       INTEGER      NOT NULL,"
				+ " DBPARTITIONNUM    INTEGER      NOT NULL,"
				+ " PREDICATE_ID      INTEGER, "
				+ " HOW_APPLIED       CHAR(10"
				+ OCTETS
				+ "),"
				+ " ACTUAL_TYPE       VARCHAR(12"
				+ OCTETS
				+ ")  NOT NULL,"
				+ " ACTUAL_VALUE      DOUBLE,"
				+ " FOREIGN KEY (EXPLAIN_REQUESTER,"
				+ "              EXPLAIN_TIME,"
				+ "              SOURCE_NAME,"
				+ "              SOURCE_SCHEMA,"
				+ "              SOURCE_VERSION,"
				+ "              EXPLAIN_LEVEL,"
				+ "              STMTNO,"
				+ "              SECTNO,"
				+ "              OPERATOR_ID)"
				+ "              REFERENCES "
				+ explainTableSchema
				+ ".EXPLAIN_OPERATOR"
				+ "              ON DELETE CASCADE) " + organizeByClause + ";\n";
	}

	/**
	 * Adds EXECUTABLE_ID and EXECUTION_TIME to EXPLAIN_INSTANCE and INDEX_COLSEQ to
	 * EXPLAIN_PREDICATE, then creates OBJECT_METRICS. INDEX_COLSEQ is added NOT NULL with default
	 * -1 so existing rows get a value. The default is then dropped, so later inserts must supply
	 * one.
	 */
	private static String toV1010(Connection con) {
		
		String organizeByClause = "";
		String OCTETS = "";
		if (DBUtil.isGreaterEqualThanDB2LUWVersion(con, DB2LUWVersion.V10_5)) {	
			organizeByClause += " ORGANIZE BY ROW ";
			OCTETS += " OCTETS";
		}
		
		return "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_INSTANCE ADD COLUMN EXECUTABLE_ID VARCHAR(32" + OCTETS + ") FOR BIT DATA;\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_INSTANCE ADD COLUMN EXECUTION_TIME TIMESTAMP;\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_PREDICATE ADD COLUMN INDEX_COLSEQ INTEGER NOT NULL DEFAULT -1;\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_PREDICATE ALTER COLUMN INDEX_COLSEQ DROP DEFAULT; \n"
				+ "CREATE TABLE "
				+ explainTableSchema
				+ ".OBJECT_METRICS ( EXECUTABLE_ID     VARCHAR(32" + OCTETS + ") FOR BIT DATA NOT NULL,"
				+ "EXECUTION_TIME    TIMESTAMP    NOT NULL,"
				+ "OBJECT_SCHEMA     VARCHAR(128" + OCTETS + ") NOT NULL,"
				+ "OBJECT_NAME       VARCHAR(128" + OCTETS + ") NOT NULL,"
				+ "OBJECT_TYPE       CHAR(2" + OCTETS + ")      NOT NULL,"
				+ "MEMBER            SMALLINT     NOT NULL,"
				+ "DATA_PARTITION_ID INTEGER      NOT NULL,"
				+ "ROWS_INSERTED                             BIGINT,"
				+ "ROWS_DELETED                              BIGINT,"
				+ "ROWS_UPDATED                              BIGINT,"
				+ "ROWS_READ                                 BIGINT,"
				+ "OVERFLOW_CREATES                          BIGINT,"
				+ "OVERFLOW_ACCESSES                         BIGINT,"
				+ "LOCK_WAIT_TIME                            BIGINT,"
				+ "LOCK_WAIT_TIME_GLOBAL                     BIGINT,"
				+ "LOCK_WAITS                                BIGINT,"
				+ "LOCK_WAITS_GLOBAL                         BIGINT,"
				+ "LOCK_ESCALS                               BIGINT,"
				+ "LOCK_ESCALS_GLOBAL                        BIGINT,"
				+ "DIRECT_WRITES                             BIGINT,"
				+ "DIRECT_WRITE_REQS                         BIGINT,"
				+ "DIRECT_READS                              BIGINT,"
				+ "DIRECT_READ_REQS                          BIGINT,"
				+ "OBJECT_DATA_L_READS                       BIGINT,"
				+ "OBJECT_DATA_P_READS                       BIGINT,"
				+ "OBJECT_DATA_GBP_L_READS                   BIGINT,"
				+ "OBJECT_DATA_GBP_P_READS                   BIGINT,"
				+ "OBJECT_DATA_GBP_INVALID_PAGES             BIGINT,"
				+ "OBJECT_DATA_LBP_PAGES_FOUND               BIGINT,"
				+ "OBJECT_DATA_GBP_INDEP_PAGES_FOUND_IN_LBP  BIGINT,"
				+ "OBJECT_XDA_L_READS                        BIGINT,"
				+ "OBJECT_XDA_P_READS                        BIGINT,"
				+ "OBJECT_XDA_GBP_L_READS                    BIGINT,"
				+ "OBJECT_XDA_GBP_P_READS                    BIGINT,"
				+ "OBJECT_XDA_GBP_INVALID_PAGES              BIGINT,"
				+ "OBJECT_XDA_LBP_PAGES_FOUND                BIGINT,"
				+ "OBJECT_XDA_GBP_INDEP_PAGES_FOUND_IN_LBP   BIGINT,"
				+ "OBJECT_INDEX_L_READS                      BIGINT,"
				+ "OBJECT_INDEX_P_READS                      BIGINT,"
				+ "OBJECT_INDEX_GBP_L_READS                  BIGINT,"
				+ "OBJECT_INDEX_GBP_P_READS                  BIGINT,"
				+ "OBJECT_INDEX_GBP_INVALID_PAGES            BIGINT,"
				+ "OBJECT_INDEX_LBP_PAGES_FOUND              BIGINT,"
				+ "OBJECT_INDEX_GBP_INDEP_PAGES_FOUND_IN_LBP BIGINT,"
				+ "PRIMARY KEY (EXECUTABLE_ID,"
				+ "EXECUTION_TIME,"
				+ "OBJECT_SCHEMA,"
				+ "OBJECT_NAME,"
				+ "OBJECT_TYPE,"
				+ "MEMBER,"
				+ "DATA_PARTITION_ID)) " + organizeByClause +";\n";
	}

	/**
	 * Adds the column-organized and caching-tier counters to OBJECT_METRICS in one ALTER, and adds
	 * NULLKEYS to ADVISE_INDEX (NOT NULL, default Y) and to EXPLAIN_OBJECT. OCTETS is written
	 * without a release test, because this step is queued only for V10_5-or-later servers.
	 */
	private static String toV1050() {
		return "ALTER TABLE "
				+ explainTableSchema
				+ ".OBJECT_METRICS "
				+ "ADD COLUMN OBJECT_COL_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_COL_P_READS BIGINT "
				+ "ADD COLUMN OBJECT_COL_GBP_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_COL_GBP_P_READS BIGINT "
				+ "ADD COLUMN OBJECT_COL_GBP_INVALID_PAGES BIGINT "
				+ "ADD COLUMN OBJECT_COL_LBP_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_COL_GBP_INDEP_PAGES_FOUND_IN_LBP BIGINT "
				+ "ADD COLUMN OBJECT_DATA_CACHING_TIER_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_DATA_CACHING_TIER_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_DATA_CACHING_TIER_GBP_INVALID_PAGES BIGINT "
				+ "ADD COLUMN OBJECT_DATA_CACHING_TIER_GBP_INDEP_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_XDA_CACHING_TIER_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_XDA_CACHING_TIER_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_XDA_CACHING_TIER_GBP_INVALID_PAGES BIGINT "
				+ "ADD COLUMN OBJECT_XDA_CACHING_TIER_GBP_INDEP_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_INDEX_CACHING_TIER_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_INDEX_CACHING_TIER_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_INDEX_CACHING_TIER_GBP_INVALID_PAGES BIGINT "
				+ "ADD COLUMN OBJECT_INDEX_CACHING_TIER_GBP_INDEP_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_COL_CACHING_TIER_L_READS BIGINT "
				+ "ADD COLUMN OBJECT_COL_CACHING_TIER_PAGES_FOUND BIGINT "
				+ "ADD COLUMN OBJECT_COL_CACHING_TIER_GBP_INVALID_PAGES BIGINT "
				+ "ADD COLUMN OBJECT_COL_CACHING_TIER_GBP_INDEP_PAGES_FOUND BIGINT;\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".ADVISE_INDEX "
				+ "ADD COLUMN NULLKEYS CHAR(1 OCTETS) NOT NULL DEFAULT 'Y';\n"
				+ "ALTER TABLE "
				+ explainTableSchema
				+ ".EXPLAIN_OBJECT "
				+ "ADD COLUMN NULLKEYS CHAR(1 OCTETS);\n";
	}

	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; for example, O'X
	 * becomes O''X. Null stays null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Close failures are swallowed, so they cannot replace an exception already leaving the try
	 * block.
	 */
	private static void closeCallableStatement(CallableStatement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// nothing more can be done here
			}
		}
	}

	/**
	 * Adds SIMU_CATALOG_SCHEMA to QT_WCC_WORKLOAD_TASK under the global tuning schema constant,
	 * not the checked qualifier.
	 */
	private static String wccTo411() {
		return "ALTER TABLE " + DSOEConstants.OQT_LUW_GLOBAL_SCHEMA + "."
				+ "QT_WCC_WORKLOAD_TASK ADD COLUMN SIMU_CATALOG_SCHEMA  VARCHAR(128);\n";
	}

	/**
	 * Maps every tablespace name in SYSCAT.TABLESPACES to its page size as a decimal string; for
	 * example, an 8192-byte page gives "8192". Query failures are logged rather than thrown, and
	 * the map built so far, possibly empty, is returned.
	 */
	public static Map<String, String> getAllTableSpaces(final Connection conn) {
		DynamicSQLExecutor sqlExecutor = null;
		sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		String sql = "SELECT TBSPACE,PAGESIZE FROM SYSCAT.TABLESPACES";
		sqlExecutor.setSQLStatement(sql);
		Map<String, String> tsList = new HashMap<String, String>();
		ResultSet rs = null;
		try {
			rs = sqlExecutor.executeQuery();
			if (rs != null) {
				while (rs.next()) {
					tsList.put(rs.getString("TBSPACE"), rs.getInt("PAGESIZE") + "");
				}
				return tsList;
			}
		} catch (ConnectionFailException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(e, className, "getAllTableSpaces", e.getMessage());
			}
		} catch (OSCSQLException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(e, className, "getAllTableSpaces", e.getMessage());
			}
		} catch (SQLException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exceptionLogTrace(e, className, "getAllTableSpaces", e.getMessage());
			}
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
						AdminConst.exceptionLogTrace(e, className, "getAllTableSpaces", e.getMessage());
					}
				}
			}
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return tsList;
	}
}
