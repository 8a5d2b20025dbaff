/*
 * Manages an embedded Derby database used as scratch storage. The first connection sets Derby
 * system properties, fixes a database directory name in shared static state, and opens it with
 * create=true. initOqtEnv then gives each component session its own timestamped schema and runs
 * that component's table DDL. cleanUp later drops those tables and the schema on a background
 * thread. shutdown stops the database, and deletePreviousDb removes a leftover workspace database.
 * setDerbyPath only affects the directory if it is called before the first connection.
 */
package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.derbysql.SqlLoader;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.util.EnvUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class DerbyConnectionUtils {
	private static final String className = DerbyConnectionUtils.class
			.getName();

	/**
	 * After the first connection this holds the path with a trailing separator appended by
	 * getCreateURL.
	 */
	private static String derbyPath = null;

	/**
	 * Stays null until the first connection; getNewConnection and shutdown use null as "no
	 * database opened yet".
	 */
	private static String derbyDbName = null;

	public static void setDerbyPath(String path) {
		derbyPath = path;
	}

	public static String getDerbyPath() {
		return derbyPath;
	}

	/**
	 * Builds the name once and reuses it. Example: derbyPath "/tmp" (not the workspace) becomes
	 * "/tmp/" and the name becomes "/tmp/OQTWCC" followed by the current millis. The workspace
	 * path gets the fixed name "OQTWCC", which is what deletePreviousDb looks for.
	 */
	private static String getCreateURL() {
		if (derbyDbName == null) {
			boolean createDbInWorkspace = false;

			if (derbyPath == null) {
				derbyPath = DSOEConstants.WORKSPACE_PATH;
				createDbInWorkspace = true;
			} else if (derbyPath.equals(DSOEConstants.WORKSPACE_PATH)) {
				createDbInWorkspace = true;
			}

			// Both separators are accepted so a path written either way gets no doubled separator.
			if (!(derbyPath.endsWith("/") || derbyPath.endsWith("\\"))) {
				derbyPath += File.separator;
			}

			if (createDbInWorkspace) {
				derbyDbName = derbyPath + "OQTWCC";
			} else {
				derbyDbName = derbyPath + "OQTWCC"
						+ System.currentTimeMillis();
			}
		}
		return "jdbc:derby:" + derbyDbName + ";" + "create=true";
	}

	private static String getShutdownURL() {
		return "jdbc:derby:" + derbyDbName + ";" + "shutdown=true";
	}

	private static Connection getNewConnection()
			throws ConnectionFailException {
		final String methodName = "intiOqtEnv";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");

		// Properties are set only before the first connection, since Derby reads them when the
		// embedded driver starts.
		if (derbyDbName == null) {
			Properties derbyProps = new Properties();
			derbyProps.setProperty("derby.system.home",
					DSOEConstants.WORKSPACE_PATH);
			String derbyErrFile = DSOEConstants.WORKSPACE_PATH + "derby.log";
			derbyProps.setProperty("derby.stream.error.file", derbyErrFile);

			InputStream is;
			try {
				is = DerbyConnectionUtils.class
						.getResourceAsStream("derby.props");
				// Loaded after the two defaults, so entries in derby.props override them.
				derbyProps.load(is);
				is.close();
			} catch (IOException e) {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(e, className, methodName, e
							.getLocalizedMessage());
			}

			if (DAConst.isTraceEnabled()) {
				DAConst.traceOnly(className, methodName, derbyProps
						.toString());
			}

			// Pushed into system properties before the driver class is loaded below.
			System.getProperties().putAll(derbyProps);

		}
		try {
			Class.forName("org.apache.derby.jdbc.EmbeddedDriver");

			Connection conn = DriverManager.getConnection(getCreateURL());

			conn.setAutoCommit(true);

			if (DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(className, methodName, "");

			return conn;
		} catch (Exception e) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, methodName, e
						.getLocalizedMessage());
			// The cause is only traced; callers get a ConnectionFailException without it.
			throw new ConnectionFailException();
		}

	}

	// Create or open the derby database and create the component's tables.
	public static synchronized Connection initOqtEnv(int componet)
			throws SQLException, IOException, ConnectionFailException,
			OSCSQLException {

		final String methodName = "intiOqtEnv";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");

		Connection con = getNewConnection();
		String componetName = getComponetName(componet);
		// Unknown component codes get a plain connection with no schema or tables.
		if (componetName == null) {
			return con;
		}
		con.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);

		// A per-call schema, e.g. "WSA" plus the millis, upper-cased below, keeps each session's
		// tables apart in the shared database.
		String schema = componetName + System.currentTimeMillis();

		DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(con,
				"common");
		boolean ok = false;
		try {

		ParaType type[] = { ParaType.VARCHAR };
		Object paras[] = { schema.toUpperCase() };

		// create schema
		exec.executeUpdate(1001, type, paras);

		// set current schema
		exec
				.executeUpdate(1, type,
						paras);

		//create tables
		String createScript = componetName + "_createTables.ddl";
		// The script name comes from the component name, e.g. "WSA_createTables.ddl".
		executeSqls(exec, createScript);

		//derby tuning
		if (EnvUtils.isOptionEnabled(EnvUtils.DebugOptions.DERBY_TUNING))
		{
			exec.executeStroredProcedure(11, null, null,
					null, null);
			exec.executeStroredProcedure(12, null, null,
					null, null);
		}
		ok = true;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(exec);
			// On any failure the connection is closed before the exception propagates; the
			// executor is released either way.
			if (!ok) {
				con.close();
			}
		}
		
		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");
		return con;

	}

	/**
	 * Public and mutable; getComponetName compares against its current value at call time.
	 */
	public static int CACHE = -1;

	/**
	 * Returns the prefix used for schema and script names, or null for any other code.
	 */
	public static String getComponetName(int componet) {

		if (componet == 20) {
			return "WIA";
		}

		if (componet == 19) {
			return "WSA";
		}

		if (componet == CACHE) {
			return "cache";
		}

		if (componet == 22) {
			return "TAM";
		}

		return null;

	}

	/**
	 * Returns at once; the caller must not use con afterwards, because the thread closes it.
	 */
	public static void cleanUp(final Connection con, final int componet) {
		Thread t = new Thread("Clean up derby db") {
			public void run() {

				try {

					final String methodName = "cleanUp";
					if (DAConst.isTraceEnabled())
						DAConst.entryTraceOnly(className, methodName, "");

					String componetName = getComponetName(componet);
					if (componetName == null) {
						return;
					}
					con.setAutoCommit(true);
					DerbyExecutor exec = SQLExecutorFactory.newDerbyExecutor(con,
							"common");
					String dropScript = componetName + "_dropTables.ddl";

					executeSqls(exec, dropScript);

					//also need to remove the current schema
					dropCurrentSchema(exec);

					SQLExecutorFactory.releaseSQLExecutor(exec);

					con.close();

					if (DAConst.isTraceEnabled())
						DAConst.exitTraceOnly(className, methodName, "");
				} catch (Throwable e) {
					if (DAConst.isTraceEnabled())
						DAConst.exceptionTraceOnly(e, className,
								"executeSqls", "ignore");
				} finally {
					try {
						con.close();
					} catch (Throwable ce) {
						if (DAConst.isTraceEnabled())
							DAConst.exceptionTraceOnly(ce, className,
									"cleanUp", "ignore");
					}
				}

			}

		};
		t.start();

	}

	public static void shutdown() {
		// Nothing to stop if no connection was ever opened.
		if (derbyDbName == null) {
			return;
		}

		try {
			DriverManager.getConnection(getShutdownURL());
		} catch (SQLException e) {
			if (DAConst.isTraceEnabled())
				DAConst.traceOnly(className, "shutdown", e
						.getLocalizedMessage());
			// Deleting the directory happens only here, the path a Derby shutdown request reports
			// through an SQLException.
			deleteAllFile(new File(derbyDbName));
		}
	}

	/**
	 * Targets only the fixed-name workspace database; timestamped databases under other paths are
	 * not touched.
	 */
	public static void deletePreviousDb() {
		if (DSOEConstants.WORKSPACE_PATH == null) {
			return;
		}

		String path = DSOEConstants.WORKSPACE_PATH;
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}

		String dbPath = path + "OQTWCC";

		File f = new File(dbPath);
		if (f.exists() && f.isDirectory()) {
			deleteAllFile(f);
		}

		String perfLogPath = path + "derby_perf.log";
		File f2 = new File(perfLogPath);
		if (f2.exists()) {
			deleteAllFile(f2);
		}

	}

	public static void dropCurrentSchema(StaticSQLExecutor exec)
			throws SQLException, ConnectionFailException, OSCSQLException {
		final String methodName = "dropCurrentSchema";
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(className, methodName, "");

		// Reads the connection's current schema, which initOqtEnv set, and expects exactly one
		// row.
		ResultSet rs = exec.executeQuery(2,
				null, null);
		rs.next();
		String schema = rs.getString(1);
		rs.close();

		ParaType type[] = { ParaType.VARCHAR };
		Object paras[] = { schema };
		exec.executeUpdate(1002, type, paras);

		if (DAConst.isTraceEnabled())
			DAConst.exitTraceOnly(className, methodName, "");
	}

	/**
	 * Runs each statement on its own, so one failing statement is traced and the rest still run;
	 * only reading the script can throw.
	 */
	public static void executeSqls(DynamicSQLExecutor exec, String fn)
			throws IOException {
		String sqls[] = SqlLoader.readStringList(fn);
		for (String sql : sqls) {
			// Blank entries from the script are skipped rather than sent to Derby.
			if (sql == null || sql.trim().length() == 0) {
				continue;
			}
			try {
				exec.setSQLStatement(sql);
				exec.executeUpdate();
			} catch (Throwable e) {
				if (DAConst.isTraceEnabled())
					DAConst.traceOnly(className, "executeSqls", e
							.getLocalizedMessage());
			}

		}

	}

	/**
	 * Deletes depth-first, files before their directory, because File.delete fails on a non-empty
	 * directory.
	 */
	private static void deleteAllFile(File f) {
		try {
			if (!f.exists()) {
				return;
			}
			if (!f.isFile()) {
				File delFile[] = f.listFiles();
				for (int i = 0, count = delFile.length; i < count; i++) {
					deleteAllFile(delFile[i]);

				}
				f.delete();
			} else {
				f.delete();
			}

		} catch (Throwable e) {
			// Errors are only traced, so a partial delete is silent.
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(e, className, "deleteAllFile",
						e.getLocalizedMessage());
		}
	}

}
