/*
 * Installs the DB2 LUW Index Advisor stored procedure DB2OE.CALLDB2ADVIS on the database reached
 * through a Subsystem. enableIA drives the whole sequence: it gets a connection, or reestablishes
 * one, and if the jar already exists it drops the procedure and removes the jar. It then refreshes
 * SQLJ classes, installs the jar read from the product install location, refreshes again, creates
 * the procedure and checks that its reported version is 1.1. Each step records its outcome in the
 * shared spStatus and spVersion fields, which callers read through the two getters.
 * grantPrivOnIASP is a separate call that grants EXECUTE on the procedure that enableIA creates.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.IndexAdvisorUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.Platform;

@SuppressWarnings("restriction")
public class IndexAdvisorSP {

	/**
	 * States written into spStatus as the install steps run: enableIA sets created, failed,
	 * incorrect_version or unknown, and the helpers set created, dropped or jar_installed.
	 */
	public static enum iaSpState {
		unknown, // status unknown
		created, // correct sp verison installed
		failed, // sp could not be installed
		incorrect_version, // sp installed, but with wrong version
		dropped, // sp dropped in db
		jar_installed, // sp jar installed in db
		jar_removed // sp jar removed from db
	}

	/**
	 * Source name passed to every log and trace call made by the instance methods.
	 */
	String className = IndexAdvisorSP.class.getName();

	/**
	 * Used as the SQLJ jar id for install, replace and remove, and also as the procedure name in
	 * DROP PROCEDURE; the CREATE PROCEDURE EXTERNAL NAME names the same jar, so all of these must
	 * stay in step.
	 */
	private static final String jarID = "DB2OE.CALLDB2ADVIS";
	/**
	 * Supplies both the JDBC connection and the connection info; only enableIA checks it for null,
	 * and the other methods dereference it directly.
	 */
	private Subsystem db = null;
	/**
	 * Version in "major.minor" form; it stays null until getIASPVersion or enableIA reads a
	 * non-null version.
	 */
	String spVersion = null;
	iaSpState spStatus = iaSpState.unknown;

	public IndexAdvisorSP(Subsystem db) {
		this.db = db;
	}

	/**
	 * Install the Index Advisor jar and stored procedure and check its version.
	 * 
	 * @return true if the stored procedure is created with the correct version
	 */
	public boolean enableIA() throws OSCSQLException, Exception, ConnectionFailException {
		Connection con = null;
		String sqlRefresh = "CALL SQLJ.REFRESH_CLASSES()";
		CallableStatement stmt = null;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "enableIA", "Begin to Enable Index Advisor stored procedure.");
		}
		if (db != null) {
			// If no connection is available, one reestablish attempt is made from the stored
			// connection info, and the connection is then fetched again; a second null makes the
			// method return false without touching the database.
			con = db.getConnection();
			if (con == null) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "enableIA", "Attempt to reconect to database");
				}
				if ((db != null) && (db.getConinfo() != null)) {
					DBConUtil.reestablishConnection(db.getConinfo(), false, true, false);
				}
				con = db.getConnection();
			}
			if (con == null) {
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "enableIA",
							"There is no database connection.");
				}
				return false;
			} else {
				// An existing jar means an earlier install. The procedure is dropped before the
				// jar because its EXTERNAL NAME points into that jar. The boolean result of the
				// drop is ignored, so a missing procedure does not stop the jar removal.
				Boolean indexJarExists = IndexAdvisorUtil.indexJarExists(db.getConinfo());
				if (indexJarExists) {
					dropIndexAdvisorSP();
					removeJar();
				}
				// Refreshing SQLJ classes before the install makes the database JVM let go of
				// classes loaded from the removed jar. A failure here closes the statement and
				// rethrows the SQLException.
				stmt = con.prepareCall(sqlRefresh);
				try {
					stmt.execute();
				} catch (SQLException e) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, className, "enableIA",
								"Failed to refresh SP in database.");
					}
					if (stmt != null) {
						stmt.close();
					}
					throw e;
				}
				stmt.close();
				// install jar
				try {
					installJar();
				} catch (OSCSQLException e) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, className, "enableIA",
								"Failed to install DB2 LUW IA jar.");
					}
					throw e;
				} catch (IOException e) {
					throw e;
				} catch (Exception e) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, className, "enableIA",
								"Failed to install DB2 LUW IA jar.");
					}
					throw e;
				}
				// refresh classes
				stmt = con.prepareCall(sqlRefresh);
				try {
					stmt.execute();
				} catch (SQLException e) {
					// This is the only failure in the method that also shows an error dialog
					// before the exception is rethrown.
					DBCUIUtil.showErrorDialog(e, DBCResource
							.getText("PROGRESS_STATUS_ENABLING_LUWSP"));
					if (Tracer.isEnabled()) {
						Tracer.trace(0, className, "enableIA",
								"Failed to refresh SP in database.");
					}
					throw e;
				} finally {
					stmt.close();
				}
				// installIndexAdvisorSP returns true or throws, so a false runSP only arises if
				// that contract changes; both flags must be true for enableIA to return true.
				Boolean runSP = false;
				boolean correctVersion = false;
				try {
					runSP = installIndexAdvisorSP();
					if (runSP) {
						if (con != null && !con.isClosed()) {
							// The returned array is turned into "major.minor". For example {1,1}
							// gives "1.1", which matches and sets created. {1,0} gives "1.0",
							// which sets incorrect_version and throws an Exception whose message
							// carries "1.0" and the expected "1.1".
							int[] iaVersion = getIASPVersion(con);
							if (iaVersion != null) {
								spVersion = (new Integer(iaVersion[0])).toString() + "."
										+ (new Integer(iaVersion[1])).toString();
								correctVersion = spVersion.equals("1.1");
								if (!correctVersion) {
									spStatus = iaSpState.incorrect_version;
									if (Tracer.isEnabled()) {
										Tracer.trace(
												0,
												className,
												"enableIA",
												"Drop the incorrect version of IA SP: " + spVersion);
									}
									// A plain Exception is not matched by the two catch clauses
									// below, so it reaches the caller unlogged, with spStatus
									// already set.
									throw new Exception(DBCResource.getMessage(
											"CONFIG_DIALOG_LUW_IASP_WRONG_VERSION", //$NON-NLS-1$
											new String[] { spVersion, "1.1" }));
								} else {
									spStatus = iaSpState.created;
									if (Tracer.isEnabled()) {
										Tracer.trace(0, className, "enableIA",
												"Correct version of IA SP is created: " + spVersion);
									}
								}
							} else {
								// A null version does not throw. runSP stays true but
								// correctVersion stays false, so the method returns false with
								// status unknown.
								spStatus = iaSpState.unknown;
								if (Tracer.isEnabled()) {
									Tracer.trace(0, className, "enableIA",
											"IA SP version is null");
								}
							}
						} else {
							spStatus = iaSpState.failed;
							throw new Exception(DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
									new String[] { db.getConnectionInfo().getName() }));
						}
					} else {
						spStatus = iaSpState.failed;
						throw new Exception(DBCResource.getMessage("DB_CONFIGURE_ERROR_IASP",
								new String[] { db.getConnectionInfo().getName() }));
					}
				} catch (ConnectionFailException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.entryLogTrace(className, "enableIA",
								"Failed to Enable Index Advisor stored procedure.");
					}
					throw e;
				} catch (OSCSQLException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.entryLogTrace(className, "enableIA",
								"Failed to Enable Index Advisor stored procedure.");
					}
					throw e;
				}

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.entryLogTrace(className, "enableIA",
							"Exiting to Enable Index Advisor stored procedure.");
				}
				if (runSP && correctVersion) {
					return true;
				} else {
					return false;
				}

			}
		} else {
			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "enableIA",
						"internal error: Subsystem object is null");
			}
			return false;
		}
	}

	/**
	 * Creates the procedure with DDL whose EXTERNAL NAME binds to a class inside the jar installed
	 * under jarID, so installJar and a class refresh must come first. It returns true on success
	 * and otherwise throws; either way the executor is released in finally.
	 */
	private boolean installIndexAdvisorSP() throws ConnectionFailException, OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "installSP",
					"Begin to install Index Advisor stored procedure.");
		}
		// The parameter list and PARAMETER STYLE JAVA must match the signature of the Java method
		// in the jar, or the CREATE or later CALL fails in DB2.
		final String ddl = "CREATE PROCEDURE DB2OE.CALLDB2ADVIS (  INOUT major_version INTEGER, INOUT minor_version INTEGER, IN requested_locale VARCHAR(33), IN xml_input BLOB(32M), IN xml_filter BLOB(4K), OUT xml_output BLOB(4K), OUT xml_message BLOB(64K) ) DYNAMIC RESULT SETS 3 NOT DETERMINISTIC LANGUAGE Java EXTERNAL NAME 'DB2OE.CALLDB2ADVIS:com.ibm.datatools.dsoe.ia.luw.CALLDB2ADVIS.cALLDB2ADVIS' FENCED THREADSAFE PARAMETER STYLE JAVA ";
		// The executor wraps db.getConnection() as it is at call time; enableIA has already made
		// sure that connection exists.
		final DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(db
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Succeeded to install Index Advisor stored procedure.");
			}
			spStatus = iaSpState.created;
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install Index Advisor stored procedure.");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to install Index Advisor stored procedure.");
			}
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return true;
	}

	/**
	 * Drop the Index Advisor stored procedure.
	 * 
	 * @return true if the stored procedure is dropped successfully.
	 */
	private boolean dropIndexAdvisorSP() throws ConnectionFailException, OSCSQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "installSP",
					"Begin to install Index Advisor stored procedure.");
		}
		// The drop names the procedure without a parameter signature, and the name is taken from
		// jarID.
		final String ddl = "DROP PROCEDURE " + jarID;
		final DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(db
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(ddl);
			sqlExecutor.executeUpdate();
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to drop Index Advisor stored procedure.");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to drop Index Advisor stored procedure.");
			}
			if (e instanceof OSCSQLException) {
				OSCSQLException o = (OSCSQLException) e;
				// A null SQL code cannot be classified, so the original exception is rethrown.
				if (o.getSqlCode() == null) {
					throw e;
				}
				// -204 : USER.OBJECTNAME is an undefined name.
				if (o.getSqlCode().equals("-204")) {
					return false;
				} else {
					throw e;
				}
			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installSP",
						"Failed to drop Index Advisor stored procedure.");
			}
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.exitLogTrace(className, "installSP",
					"Succeeded to drop Index Advisor stored procedure.");
		}
		// Reached only when the DROP succeeded.
		spStatus = iaSpState.dropped;
		return true;
	}

	/**
	 * Reads the jar bytes from the install location and passes them as a BLOB to
	 * SQLJ.DB2_INSTALL_JAR under jarID. On success spStatus becomes jar_installed.
	 */
	private void installJar() throws OSCSQLException, IOException, SQLException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "installJar",
					"Begin to install Index Advisor stored procedure jar file.");
		}
		CallableStatement callStmt = null;
		try {
			callStmt = db.getConnection().prepareCall("CALL SQLJ.DB2_INSTALL_JAR(?,?,?)");
			callStmt.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			callStmt.setString(2, jarID);
			callStmt.setInt(3, 0);
			callStmt.execute();

			spStatus = iaSpState.jar_installed;
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "installJar",
						"Succeeded to install Index Advisor stored procedure jar file.");
			}
		} catch (SQLException e) {
			// For the -601 error, which the trace text reports as an existing jar, the method
			// returns normally without setting jar_installed. Any other SQL error is rethrown.
			if (e.getErrorCode() == -601) {
				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "installJar",
							"The jar already existed, try to replace it.");
				}
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exitLogTrace(className, "installJar",
							"Failed to install Index Advisor stored procedure jar file.");
				}
				throw e;
			}
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e1) {
					// An exception thrown from finally replaces any exception already leaving the
					// try block, so a close failure can hide the install error.
					throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(),
							e1.getSQLState());
				}
			}
		}
	}

	/**
	 * Calls SQLJ.REMOVE_JAR with jarID embedded as a literal. Every SQLException is wrapped in an
	 * OSCSQLException carrying the original error code and SQL state, and spStatus is left
	 * unchanged.
	 */
	private void removeJar() throws OSCSQLException, IOException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "removeJAR", "Begin to remove IA SP JAR file.");
		}
		CallableStatement callStmt = null;
		try {
			callStmt = db.getConnection().prepareCall("CALL SQLJ.REMOVE_JAR('" + jarID + "')");
			callStmt.execute();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeJAR",
						"Succeeded to remove Index advisor stored procedure jar file.");
			}
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "removeJAR",
						"Failed to remove Index advisor stored procedure jar file.");
			}

			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
					e.getSQLState());
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e1) {
					throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(),
							e1.getSQLState());
				}
			}
		}
	}

	/**
	 * Same flow as installJar, but SQLJ.DB2_REPLACE_JAR overwrites the jar already stored under
	 * jarID. On success spStatus becomes jar_installed, and SQL errors are always wrapped rather
	 * than filtered.
	 */
	private void replaceJAR() throws OSCSQLException, IOException {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, "replaceJAR",
					"Begin to replace IA stored procedure jar file.");
		}
		CallableStatement callStmt = null;
		try {
			callStmt = db.getConnection().prepareCall("CALL SQLJ.DB2_REPLACE_JAR(?,?)");
			callStmt.setBlob(1, OSCLobFactory.createBlob(convertFile2ByteArray()));
			callStmt.setString(2, jarID);
			callStmt.execute();

			spStatus = iaSpState.jar_installed;
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Succeeded to replace Index advisor stored procedure jar file.");
			}
		} catch (SQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitLogTrace(className, "replaceJAR",
						"Failed to replace Index advisor stored procedure jar file.");
			}

			throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(),
					e.getSQLState());
		} catch (IOException e) {
			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "replaceJAR",
						"Unable to access IA SP jar file.");
			}
			throw e;
		} finally {
			if (callStmt != null) {
				try {
					callStmt.close();
				} catch (SQLException e1) {
					throw new OSCSQLException(e1, new OSCMessage("04010201"), e1.getErrorCode(),
							e1.getSQLState());
				}
			}
		}
	}

	@SuppressWarnings("unused")
	private static byte[] convertFile2ByteArray() throws IOException {

		String className = "IndexAdvisorSP";
		String methodName = "convertFile2ByteArray";

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, methodName, "Begin to Conver FileName to Byte Array.");
		}

		// The jar path starts from the URL path of the Eclipse install location, which uses
		// forward slashes on every OS.
		String root = Platform.getInstallLocation().getURL().getPath();

		// On Windows the URL path looks like "/C:/prog/", so the leading slashes are stripped to
		// give "C:/prog/".
		if (System.getProperty("os.name").startsWith("Windows")) {
			int i = 0;
			while ((i < root.length()) && (root.charAt(i) == '/')) {
				i++;
			}
			root = root.substring(i);
		}

		if (System.getProperty("os.name").startsWith("Windows")) {
			// In replaceAll a backslash in the replacement is an escape, so the separator is
			// doubled to emit one "\". For example "C:/prog/" becomes "C:\prog\". On other systems
			// the slashes are mapped to the separator and one separator is prepended.
			root = root.replaceAll("/", File.separator + File.separator);
		} else {
			root = File.separator + root.replaceAll("/", File.separator);
		}

		// For example, "C:\prog\" gives "C:\prog\serverconfig\LUW\SP\luwsp.jar".
		String jarName = root + "serverconfig" + File.separator + "LUW" + File.separator + "SP"
				+ File.separator + "luwsp.jar";

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, methodName, "The luwsp.jar file is located at: "
					+ jarName);
		}

		File jarFile = new File(jarName);
		FileInputStream inputStream = null;
		// The buffer is sized from File.length, which is 0 for a missing file; in that case the
		// FileInputStream constructor throws FileNotFoundException, an IOException, which is
		// logged and rethrown.
		int length = (int) jarFile.length();
		byte[] jarByteArray = new byte[length];
		try {
			inputStream = new FileInputStream(jarName);
			// A single read call fills the buffer in one pass.
			inputStream.read(jarByteArray);
			inputStream.close();
		} catch (IOException ioe) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ioe, className, methodName,
						"Failed to convert Index Advisor SP file to byte array.");
			}
			throw ioe;
		} finally {
			// This runs after the close in the try block as well; closing an already closed
			// FileInputStream has no effect.
			if (inputStream != null) {
				inputStream.close();
			}
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, methodName, "Exiting method from ConvertFile2ByteArray.");
		}

		return jarByteArray;
	}

	/**
	 * get stored produre version
	 * 
	 * @param conn
	 * @return int array: version and release
	 */
	public int[] getIASPVersion(Connection conn) {
		String methodName = "getIASPVersion(connection)";
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, methodName, "Entering getIASPVersion method.");
		}
		// Elements 0 and 1 of the returned array are read as major and minor. A null result leaves
		// spVersion at its previous value, and the array is returned to the caller as is.
		int[] version = IndexAdvisorUtil.checkIASPVersion(conn);
		if (version != null) {
			spVersion = (new Integer(version[0])).toString() + "."
					+ (new Integer(version[1])).toString();
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.entryLogTrace(className, methodName, "IA SP veresion = "
					+ (spVersion == null ? "null" : spVersion));
		}
		return version;
	}

	public boolean grantPrivOnIASP() throws ConnectionFailException, OSCSQLException,
			SQLException {
		// The GRANT runs only when DBConUtil.isUNO accepts the connection info; otherwise the
		// method returns false without executing anything.
		Boolean grantedPriv = false;
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil
					.entryLogTrace(className, "grantPrivOnIASP",
							"Begin to grant execute privileges on Index Advisor stored procedure to PUBLIC.");
		}

		final DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(db
				.getConnection());
		try {
			// WITH GRANT OPTION lets PUBLIC pass the EXECUTE privilege on to others.
			String grantsql = "GRANT EXECUTE ON PROCEDURE DB2OE.CALLDB2ADVIS TO PUBLIC WITH GRANT OPTION";
			if (DBConUtil.isUNO(db.getConinfo())) {
				if (grantsql != null) {
					executor.setSQLStatement(grantsql);
					executor.executeUpdate();
					grantedPriv = true;
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil
								.exitLogTrace(
										className,
										"grantPrivOnIASP",
										"Succeeded to grant Execute privilege to Index Advisor stored procedure to public.");
					}
				}
			}
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil
						.exitLogTrace(
								className,
								"grantPrivOnIASP",
								"Failed to grant Execute privilege to Index Advisor stored procedure to public.");
			}
			throw e;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil
						.exitLogTrace(
								className,
								"grantPrivOnIASP",
								"Failed to grant Execute privilege to Index Advisor stored procedure to public.");
			}
			throw e;
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(executor);
		}
		return grantedPriv;
	}

	/**
	 * Builds a plist-style XML document in a fixed key order: MAJOR_VERSION 1, MINOR_VERSION 0,
	 * REQUESTED_LOCALE, WORKLOAD_NAME, USER and PASSWORD, then optional keys, then SPACE_LIMIT and
	 * TIME_LIMIT.
	 */
	private String getXMLInput(String query) {
		String tableCreator = "";
		// Each line ends with the platform line separator.
		String lineSeparator = System.lineSeparator();
		StringBuffer sb = new StringBuffer();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + lineSeparator);
		sb.append("<plist version=\"1.0\">" + lineSeparator);
		sb.append("<dict>" + lineSeparator);
		sb.append("<key>");
		sb.append("MAJOR_VERSION");
		sb.append("</key>" + lineSeparator);
		sb.append("<integer>");
		sb.append("1");
		sb.append("</integer>" + lineSeparator);
		sb.append("<key>");
		sb.append("MINOR_VERSION");
		sb.append("</key>" + lineSeparator);
		sb.append("<integer>");
		sb.append("0");
		sb.append("</integer>" + lineSeparator);
		sb.append("<key>");
		sb.append("REQUESTED_LOCALE");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		sb.append("UFT-8");
		sb.append("</string>" + lineSeparator);
		sb.append("<key>");
		sb.append("WORKLOAD_NAME");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		String workloadName = "";
		sb.append(workloadName);
		sb.append("</string>" + lineSeparator);
		sb.append("<key>");
		sb.append("USER");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		String user = "";
		sb.append(user);
		sb.append("</string>" + lineSeparator);
		sb.append("<key>");
		sb.append("PASSWORD");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		String password = "";
		sb.append(password);
		sb.append("</string>" + lineSeparator);
		// The optional SCHEMA, INDEX_CREATOR, SQLID and DB_ALIAS entries are appended only for
		// non-empty values; with the empty locals set here, all four are skipped.
		if (tableCreator != null && tableCreator.length() > 0) {
			sb.append("<key>");
			sb.append("SCHEMA");
			sb.append("</key>" + lineSeparator);
			sb.append("<string>");
			sb.append(tableCreator);
			sb.append("</string>" + lineSeparator);
		}
		String indexCreator = "";
		if (indexCreator != null && indexCreator.length() > 0) {
			sb.append("<key>");
			sb.append("INDEX_CREATOR");
			sb.append("</key>" + lineSeparator);
			sb.append("<string>");
			sb.append(indexCreator);
			sb.append("</string>" + lineSeparator);
		}
		String sqlid = "";
		if (sqlid != null && sqlid.length() > 0) {
			sb.append("<key>");
			sb.append("SQLID");
			sb.append("</key>" + lineSeparator);
			sb.append("<string>");
			sb.append(sqlid);
			sb.append("</string>" + lineSeparator);
		}
		String dbName = "";
		if (dbName != null && dbName.length() > 0) {
			sb.append("<key>");
			sb.append("DB_ALIAS");
			sb.append("</key>" + lineSeparator);
			sb.append("<string>");
			sb.append(dbName);
			sb.append("</string>" + lineSeparator);
		}
		// SPACE_LIMIT and TIME_LIMIT are always written, even as empty strings, unlike the
		// optional keys above.
		sb.append("<key>");
		sb.append("SPACE_LIMIT");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		String indexSpace = "";
		sb.append(indexSpace);
		sb.append("</string>" + lineSeparator);
		sb.append("<key>");
		sb.append("TIME_LIMIT");
		sb.append("</key>" + lineSeparator);
		sb.append("<string>");
		String timeLimit = "";
		sb.append(timeLimit);
		sb.append("</string>" + lineSeparator);
		sb.append("</dict>" + lineSeparator);
		sb.append("</plist>" + lineSeparator);
		return sb.toString();
	}

	/**
	 * Returns the version left by the last enableIA or getIASPVersion call, or null if no version
	 * has been read.
	 */
	public String getSpVersion() {
		return spVersion;
	}

	/**
	 * Returns the state left by the most recent step; it is unknown until enableIA or one of the
	 * helpers updates it.
	 */
	public iaSpState getSpStatus() {
		return spStatus;
	}

}
