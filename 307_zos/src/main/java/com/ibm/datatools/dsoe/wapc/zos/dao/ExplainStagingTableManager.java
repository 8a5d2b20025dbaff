/*
 * Prepares a pair of staging tables, a source and a target, for Explain workload comparison, and
 * drops them again. initStagingTable probes each table with a query and treats SQL code -204 as
 * the table being absent. It then creates only the missing tables through the two create methods,
 * inside one manual transaction. Both create methods build their DDL from a shared template: they
 * pick a V11-and-up variant based on the connection, then fill in the table name and an optional
 * encoding clause. dropStagingTable works on an executor that the caller supplies and leaves its
 * release to the caller, while initStagingTable gets and releases its own.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * 
 *         This class manages staging tables for workload comparison.
 * 
 */
public class ExplainStagingTableManager {

	/** Class name for trace */
	private static final String CLASS_NAME = ExplainStagingTableManager.class.getName();

	/**
	 * Create staging tables for Explain workload comparison.
	 * 
	 * @param conn
	 *            - Connection object
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	public static void initStagingTable(Connection conn) throws ConnectionFailException,
			OSCSQLException {
		final String METHOD_NAME = "public static boolean initStagingTable(Connection conn)";
		// Stays false unless the connection is a real DB2 V8 and its database mode is 4 or lower.
		// For example, mode 5 on V8 gives false, as does any non-V8 server. The flag only decides
		// whether the encoding clause goes into the DDL.
		boolean isV8CM = false;
		if (WCCConst.isRealDB2V8(conn)) {
			if (ConnectionFactory.getDbMode(conn) <= 4) {
				isV8CM = true;
			} else {
				isV8CM = false;
			}
		}

		boolean hasSourceTable = false;
		boolean hasTargetTable = false;
		// One executor serves both existence probes and both creates, so each step sets its own
		// statement before running.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
		try {
			try {
				// String.replace swaps every literal question mark in the template for the table
				// name, so the template is run as plain text rather than as a parameterized
				// statement.
				String dml = StagingTableManagerSQLS.TEST_TABLE_EXIST.replace("?",
						StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME);
				sqlExecutor.setSQLStatement(dml);
				sqlExecutor.executeQuery();
				// Reached only when the query runs without error. The result is not read; success
				// alone shows the table is there.
				hasSourceTable = true;
			} catch (ConnectionFailException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to test the existence of workload staging table.");
				throw e;
			} catch (OSCSQLException e) {
				// Only SQL code -204 is taken as the table not existing. Any other SQL error,
				// including a null code, is traced and rethrown, so initialization stops.
				if (!"-204".equals(e.getSqlCode())) {
					CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
							"Failed to test the existence of workload staging table.");
					throw e;
				}
				CompTracer.traceOnly(CLASS_NAME, METHOD_NAME, "Source workload Table doesn't exist.");
				hasSourceTable = false;
			}

			try {
				String dml = StagingTableManagerSQLS.TEST_TABLE_EXIST.replace("?",
						StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME);
				sqlExecutor.setSQLStatement(dml);
				sqlExecutor.executeQuery();
				hasTargetTable = true;
			} catch (ConnectionFailException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
						"Failed to test the existence of workload staging table.");
				throw e;
			} catch (OSCSQLException e) {
				if (!"-204".equals(e.getSqlCode())) {
					CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
							"Failed to test the existence of workload staging table.");
					throw e;
				}
				CompTracer.traceOnly(CLASS_NAME, METHOD_NAME, "Target workload Table doesn't exist.");
				hasTargetTable = false;
			}

			try {
				// Autocommit is turned off so that both creates are committed together. If the
				// source create fails, the target create is never reached.
				conn.setAutoCommit(false);
				if (!hasSourceTable) {
					createExplainVersionStagingSourceTable(sqlExecutor, isV8CM);
				}
				if (!hasTargetTable) {
					createExplainVersionStagingTargetTable(sqlExecutor, isV8CM);
				}
				
				conn.commit();

			} catch (SQLException e) {
				CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME, "Failed to commit.");
				// Rolls back any DDL already done. If the rollback itself fails, the exception
				// thrown still wraps the original error e, not the rollback error.
				try {
					conn.rollback();
				} catch (SQLException e1) {
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());
				}
				throw new OSCSQLException(e, new OSCMessage(
						"04010201"), e.getErrorCode(), e.getSQLState());
			} finally {
				// Autocommit is restored on every exit from the creation block, whether it
				// committed or threw. A failure here is thrown and replaces any exception already
				// in flight.
				try {
					conn.setAutoCommit(true);				
				} catch (SQLException e) {
					CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
							"Failed to set autocommit to true.");
					throw new OSCSQLException(e, new OSCMessage(
							"04010201"), e.getErrorCode(),
							e.getSQLState());
				}
			}
		} finally {
			// The executor is released on every path, whether the method returns or throws.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Creates the source staging table. isV11Up on the executor's connection picks the DDL
	 * template. The question mark becomes the source table name, and the hash becomes the V8
	 * encoding clause when isV8CM is true or is removed otherwise. Exceptions are traced and
	 * rethrown unchanged.
	 */
	public static void createExplainVersionStagingSourceTable(DynamicSQLExecutor executor, boolean isV8CM)
			throws ConnectionFailException, OSCSQLException {
		final String METHOD_NAME = "public static void createExplainVersionStagingSourceTable(DynamicSQLExecutor executor)";
		try {

			boolean isV11UP = CompUtil.isV11Up(executor.getConnection());
			String ddl = (isV11UP ? StagingTableManagerSQLS.CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP_V11UP :
				StagingTableManagerSQLS.CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP).replace("?",StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME).replace("#", isV8CM ? StagingTableManagerSQLS.SET_ENCODING_FOR_V8CM :"");
			executor.setSQLStatement(ddl);
			executor.executeUpdate();

		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to create explain version staging tables.");
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to create explain version staging tables.");
			throw e;
		}
	}
	
	/**
	 * Works the same way as the source variant but fills in the target table name, so both tables
	 * come from the same template.
	 */
	public static void createExplainVersionStagingTargetTable(DynamicSQLExecutor executor, boolean isV8CM)
			throws ConnectionFailException, OSCSQLException {
		final String METHOD_NAME = "public static void createExplainVersionStagingTargetTable(DynamicSQLExecutor executor)";
		try {
			boolean isV11UP = CompUtil.isV11Up(executor.getConnection());

			String ddl = (isV11UP ? StagingTableManagerSQLS.CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP_V11UP :
				StagingTableManagerSQLS.CREATE_EXPLAIN_VERSION_AOC_WAPC_COMP_TEMP).replace("?",StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME).replace("#", isV8CM ? StagingTableManagerSQLS.SET_ENCODING_FOR_V8CM :"");

			executor.setSQLStatement(ddl);
			executor.executeUpdate();

		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to create explain version staging tables.");
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to create explain version staging tables.");
			throw e;
		}
		
	}

	/**
	 * Drops the source table, then the target. A failure on the first drop throws before the
	 * second is tried. The caller keeps ownership of the executor and must release it.
	 */
	public static void dropStagingTable(DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		final String METHOD_NAME = "public static void dropStagingTable(DynamicSQLExecutor executor)";
		try {
			String dml = StagingTableManagerSQLS.DROP_TEMP_TABLE.replace("?",
					StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME);
			executor.setSQLStatement(dml);
			executor.executeUpdate();

			dml = StagingTableManagerSQLS.DROP_TEMP_TABLE.replace("?",
					StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME);
			executor.setSQLStatement(dml);
			executor.executeUpdate();
		} catch (ConnectionFailException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to drop Explain staging tables.");
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to drop Explain staging tables.");
			throw e;
		}
	}
}
