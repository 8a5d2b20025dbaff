/*
 * Sets up and tears down a Derby environment for comparison work. initDerbyEnv opens a connection,
 * creates a new time-stamped schema and runs a create-tables DDL file whose name comes from the
 * database type and an optional suffix. cleanUp later runs the matching drop-tables file, drops
 * the schema and closes the connection, all on a background thread. Both methods build the file
 * name the same way, so cleanUp must receive the same dbType and first argument that initDerbyEnv
 * received.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.DerbyConnectionUtils;
import com.ibm.datatools.dsoe.common.da.DerbyExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.util.EnvUtils;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

public class WAPCDerbyConnectionUtils {
	public static final String CLASS_NAME = WAPCDerbyConnectionUtils.class.getName();

	/**
	 * Synchronized, so only one thread runs this setup at a time. Only args[0] is used: for a type
	 * that prints as T and args {"A"}, the file is WAPC_T_A_createTables.ddl. On any failure the
	 * executor is still released and the connection is closed before the exception propagates. On
	 * success the caller owns the open connection.
	 */
	public static synchronized Connection initDerbyEnv(DatabaseType dbType, String... args)
			throws SQLException, IOException, ConnectionFailException, OSCSQLException {
		Connection con = DerbyConnectionUtils.initOqtEnv(32);
		con.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
		String componentName = "";
		String schemaName = "";

		String appendix = "";
		if (args != null && args.length > 0) {
			appendix = "_" + args[0];
		}
		componentName = "WAPC_" + dbType.toString() + appendix;
		// a fresh, time-stamped schema per environment
		schemaName = "WAPC_" + dbType.toString() + System.currentTimeMillis();
		DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(con, "common");
		boolean ok = false;
		try {
			ParaType[] paraTypes = new ParaType[] { ParaType.VARCHAR };
			Object[] paras = new Object[] { schemaName };
			exec.executeUpdate(1001, paraTypes, paras);
			exec.executeUpdate(1, paraTypes, paras);
			String targetFileName = componentName + "_createTables.ddl";
			DerbyConnectionUtils.executeSqls(exec, targetFileName);

			if (EnvUtils.isOptionEnabled(EnvUtils.DebugOptions.DERBY_TUNING)) {
				exec.executeStroredProcedure(11, null, null, null, null);
				exec.executeStroredProcedure(12, null, null, null, null);
			}
			ok = true;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(exec);
			if (!ok) {
				try {
					con.close();
				} catch (SQLException e) {
					CompTracer.exceptionTraceOnly(e, CLASS_NAME, "initDerbyEnv", "Failed to close connection");
				}
			}
		}
		return con;
	}

	/**
	 * Returns at once, because the work runs on a new thread. Any failure there is only traced, so
	 * the caller gets no signal about it.
	 */
	public static void cleanUp(final Connection con, final DatabaseType dbType, final String... args) {
		Thread t = new Thread("Clean up derby db") {
			public void run() {
				try {
					String componentName = "";

					String appendix = "";
					if (args != null && args.length > 0) {
						appendix = "_" + args[0];
					}
					componentName = "WAPC_" + dbType.toString() + appendix;
					con.setAutoCommit(true);
					DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(con, "common");
					DerbyConnectionUtils.executeSqls(exec, componentName + "_dropTables.ddl");
					DerbyConnectionUtils.dropCurrentSchema(exec);
					SQLExecutorFactory.releaseSQLExecutor(exec);

					con.close();
				} catch (Throwable e) {
					CompTracer.exceptionTraceOnly(e, CLASS_NAME, "cleanUp", "Failed to clean up environment");
				}
			}
		};
		t.start();

	}
}
