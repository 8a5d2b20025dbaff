/*
 * Declares, empties and drops the source and target staging tables of a package comparison.
 * initStagingTable must run before the tables are filled. It probes each table with a query and
 * declares the missing ones, choosing the DDL by DB2 level and adding an encoding clause for real
 * DB2 V8 at a mode of at most 4. The clear and drop methods run on an executor the caller owns,
 * with the table name put in place of '?'.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;

/**
 * The declared temporary staging tables of a package comparison (the source and target packages'
 * statements of an owner), with their indexes.
 */
public class StagingTableManager {

	private static final String CLASS_NAME = StagingTableManager.class.getName();

	/**
	 * Declares the source and target staging tables (with their indexes) that the connection does
	 * not have yet.
	 */
	public static void initStagingTable(Connection conn) throws ConnectionFailException, OSCSQLException {
		// Computed once and passed to create for both tables.
		boolean isV8CM = WCCConst.isRealDB2V8(conn) && ConnectionFactory.getDbMode(conn) <= 4;
		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		// The finally releases the executor even when a probe or a DDL statement fails.
		try {
			for (String table : new String[] { StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME,
					StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME }) {
				if (!exists(executor, table))
					create(executor, table, isV8CM);
			}
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
	}

	private static boolean exists(DynamicSQLExecutor executor, String table) throws ConnectionFailException, OSCSQLException {
		try {
			executor.setSQLStatement(StagingTableManagerSQLS.TEST_TABLE_EXIST.replace("?", table));
			// Only whether the query runs matters; its result set is closed at once.
			executor.executeQuery().close();
			return true;
		} catch (OSCSQLException e) {
			// -204: the name is undefined
			if (!"-204".equals(e.getSqlCode())) {
				// Any other SQL code is traced and rethrown, so initStagingTable stops there.
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, "exists", "Failed to test the existence of package staging table.");
				throw e;
			}
			return false;
		} catch (java.sql.SQLException e) {
			// A plain SQLException is taken as the table existing, so no declare is tried.
			return true;
		}
	}

	private static void create(DynamicSQLExecutor executor, String table, boolean isV8CM) throws ConnectionFailException,
			OSCSQLException {
		boolean v11 = CompUtil.isV11Up(executor.getConnection());
		String ddl = (v11 ? StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_V11UP
				: StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP).replace("?", table);
		// The encoding clause goes before every " ON COMMIT" in the DDL.
		if (isV8CM)
			ddl = ddl.replace(" ON COMMIT", StagingTableManagerSQLS.SET_ENCODING_FOR_V8CM + " ON COMMIT");
		// Run in this order: the table first, then its three indexes, which need the table to
		// exist.
		String[] statements = { ddl, StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX,
				StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_BT,
				v11 ? StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_OPT_V11
						: StagingTableManagerSQLS.CREATE_PACKAGE_AOC_WAPC_COMP_TEMP_INDEX_OPT };
		for (String sql : statements) {
			// Index statements get the table name here; in the DDL the name is already in place.
			executor.setSQLStatement(sql.replace("?", table));
			executor.executeUpdate();
		}
	}

	public static void clearPackageStagingSourceTable(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		clear(executor, StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME);
	}

	public static void clearPackageStagingTargetTable(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		clear(executor, StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME);
	}

	private static void clear(DynamicSQLExecutor executor, String table) throws ConnectionFailException, OSCSQLException {
		executor.setSQLStatement(StagingTableManagerSQLS.CLEAR_TEMP_TABLE.replace("?", table));
		executor.executeUpdate();
	}

	/** Drops the source table, then the target. */
	public static void dropStagingTable(DynamicSQLExecutor executor) throws ConnectionFailException, OSCSQLException {
		for (String table : new String[] { StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME,
				StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME }) {
			// If the source drop fails, the target drop is not attempted.
			executor.setSQLStatement(StagingTableManagerSQLS.DROP_TEMP_TABLE.replace("?", table));
			executor.executeUpdate();
		}
	}
}
