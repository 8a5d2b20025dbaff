/*
 * Creates, checks, migrates and drops the Monitor tables under the SYSIBM and DB2OSC qualifiers,
 * together with the SYSIBM EXPLAIN tables, handing the per-table work to TableManagerUtil,
 * GenericTableManager and ExplainTableManager. enable first checks the database and the table
 * spaces still needed, then runs enableInternal for each qualifier and then the EXPLAIN step. It
 * collects out-of-date and unknown-format table names so that one step's format problem does not
 * stop the next. checkEnabled follows the same three-step shape with read-only checks. The public
 * methods are synchronized on the class, which guards the static warnings list that enableInternal
 * and migrate append to and that callers read through getWarning and reset through clearWarning.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MonitorTableManager {

	/**
	 * Class name passed to the trace and log calls as the source of each entry.
	 */
	private static String className = MonitorTableManager.class.getName();
	/**
	 * Shared list of OSCMessage warnings kept across calls; entries build up until clearWarning
	 * runs, so a caller that wants one operation's warnings alone clears it first.
	 */
	private static List warnings = new ArrayList();

	/**
	 * Disable(delete) the EXPLAIN tables for SYSIBM and the Monitor tables for SYSIBM and DB2OSC.
	 * 
	 * @throws TableManagerException
	 */

	public synchronized static boolean disable(Connection connection) throws TableManagerException {
		String methodName = "boolean disable(Connection connection)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
			AdminConst.entryLogTrace(className, methodName, "Began to disable the Monitor tables .");

		// The three drops run in this order and the first failure stops the rest, so a failure on
		// DB2OSC leaves the SYSIBM tables already dropped; each caught type is rewrapped with
		// message 17020102 naming Monitor Tables.
		try {
			// disable SYSIBM EXPLAIN tables
			ExplainTableManager.disable(connection, "SYSIBM");
			// disable Monitor tables in SYSIBM
			TableManagerUtil.disable(connection, TableType.MONITOR, "SYSIBM");

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst
						.exitLogTrace(className, methodName,
								"Succeeded to disable the Monitor tables for SYSIBM.");

			// disable OSC monitor tables
			TableManagerUtil.disable(connection, TableType.MONITOR, "DB2OSC");

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst
						.exitLogTrace(className, methodName,
								"Succeeded to disable the Monitor tables for DB2OSC.");

			// Reached only after all three drops succeed; the method never returns false, and
			// failures surface as TableManagerException.
			return true;
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlE, className, methodName,
						"Failed to disable the Monitor tables.");
			throw new TableManagerException(oscSqlE, new OSCMessage("17020102", "Monitor Tables"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(conFailE, className, methodName,
						"Failed to disable the Monitor tables.");
			throw new TableManagerException(conFailE, new OSCMessage("17020102", "Monitor Tables"));
		} catch (TableManagerException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to disable the Monitor tables.");
			// A TableManagerException from a drop is wrapped again rather than rethrown, so
			// callers always see 17020102, with the original as the cause.
			throw new TableManagerException(e, new OSCMessage("17020102", "Monitor Tables"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to disable the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020102", "Monitor Tables"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to disable the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020102", "Monitor Tables"));
		}

	}

	/**
	 * Enable(create) the Monitor tables for SYSIBM and DB2OSC and the EXPLAIN tables for SYSIBM.
	 * Tables of an unknown or out-of-date format are collected and reported together.
	 * 
	 * @throws TableManagerException
	 */
	public synchronized static boolean enable(Connection connection, String db_name,
			String stgGroup, String bp4k, String bp8k, String bp16k, String bp32k,
			String stgGroup_idx, String bp4k_idx) throws TableManagerException {
		String methodName = "boolean enable(Connection connection,String db_name,"
				+ "String stgGroup,String bp4k, String bp8k, String bp16k, String bp32k,"
				+ "String stgGroup_idx,String bp4k_idx)";
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.traceOnly(className, methodName, "Began to create Monitor tables.");
		// Each flag records one of the three create steps; all three must be true for the method
		// to return true.
		boolean isSYSIBMEnabled = false;
		boolean isUserEnabled = false;
		boolean isSYSIBMExplanTableEnabled = false;

		// Comma-separated names gathered from 17020115 (unknown format) and 17020116 (out of date)
		// failures across the three steps, reported together at the end.
		String wrongFormatTbs = "";
		String wrongVersionTbs = "";



		try {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.traceOnly(
								className,
								methodName,
								"db_name: " + db_name + "; stgGroup: " + stgGroup + "; bp4k: "
										+ bp4k + "; bp8k: " + bp8k + "; bp16k: " + bp16k
										+ "; bp32k: " + bp32k + "; stgGroup_idx: " + stgGroup_idx
										+ "; bp4k_idx: " + bp4k_idx);

			// Version and mode select which Monitor table spaces the precheck expects.
			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);

			// If this precheck throws, none of the create steps below run.
			checkDBAndTSAfterRemoveTsForExistingTb(connection, db_name, stgGroup, bp4k, bp8k,
					bp16k, bp32k, bp4k_idx, dbVersion, dbMode, methodName);
		} catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName,
						"Failed to create Monitor tables.");
			// The helper wraps its own failures in TableManagerException with 17020101, so an
			// OSCSQLException here comes from reading the version or mode.
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "Monitor TABLES"));
		}

		// create Monitor tables for SYSIBM
		try {

			// enableInternal can create tables and then throw on its format check, so the catch
			// below records the names and lets the DB2OSC and EXPLAIN steps still run.
			isSYSIBMEnabled = enableInternal(connection, db_name, "SYSIBM", stgGroup_idx);
		} catch (TableManagerException e) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to check whether the Monitor tables are created.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			// tokens[0] is appended without a separator because both lists are still empty at this
			// first step; any other message id is rethrown and skips the remaining steps.
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0)
					wrongVersionTbs = wrongVersionTbs + (String) tokens[0];

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0)
					wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
			} else {
				throw e;
			}
		}

		// create Monitor tables for user
		try {

			// Same handling as the SYSIBM step, except that a comma and space separate new names
			// from earlier ones; e.g. SYSIBM.A from the first step plus DB2OSC.B here gives
			// "SYSIBM.A, DB2OSC.B".
			isUserEnabled = enableInternal(connection, db_name, "DB2OSC", stgGroup_idx);
		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongVersionTbs.length() > 0) {
						wrongVersionTbs = wrongVersionTbs + ", " + (String) tokens[0];
					} else {
						wrongVersionTbs = wrongVersionTbs + (String) tokens[0];
					}
				}

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongFormatTbs.length() > 0) {
						wrongFormatTbs = wrongFormatTbs + ", " + (String) tokens[0];
					} else {
						wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
					}
				}
			} else {
				throw e;
			}
		}

		// create explain table for SYSIBM
		try {
			// The EXPLAIN step receives every table space and buffer pool argument, while the
			// Monitor steps above only use the database name and the index storage group.
			isSYSIBMExplanTableEnabled = ExplainTableManager.enable(connection, db_name, stgGroup,
					bp4k, bp8k, bp16k, bp32k, stgGroup_idx, bp4k_idx, "SYSIBM");
		} catch (TableManagerException e) {
			AdminConst.exceptionLogTrace(e, className, methodName,
					"Failed to create Monitor tables.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongVersionTbs.length() > 0) {
						wrongVersionTbs = wrongVersionTbs + ", " + (String) tokens[0];
					} else {
						wrongVersionTbs = wrongVersionTbs + (String) tokens[0];
					}
				}

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongFormatTbs.length() > 0) {
						wrongFormatTbs = wrongFormatTbs + ", " + (String) tokens[0];
					} else {
						wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
					}
				}
			} else {
				throw e;
			}
		}


		// Unknown-format tables take precedence: when both lists are filled, only 17020115 is
		// thrown and the out-of-date names are not part of the message.
		if (wrongFormatTbs.length() > 0) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitTraceOnly(className, methodName, "The format of the following tables "
						+ wrongFormatTbs + " is unknown.");

			throw new TableManagerException(null, new OSCMessage("17020115", wrongFormatTbs));
		} else if (wrongVersionTbs.length() > 0) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitTraceOnly(className, methodName, "The format of the following tables "
						+ wrongVersionTbs + " is out of date.");

			throw new TableManagerException(null, new OSCMessage("17020116", wrongVersionTbs));
		}

		// Reached only with no format problems; false means at least one step returned false, e.g.
		// enableInternal on a database version other than 9.
		if (isSYSIBMEnabled && isUserEnabled && isSYSIBMExplanTableEnabled) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Creates each missing Monitor table for one qualifier, then validates the formats of the
	 * whole set. Only database version 9 is handled; any other version logs and returns false
	 * without creating anything. Tables that already exist are reported through a 17020117 warning
	 * rather than an error. The finally block saves the table status on every exit, so the status
	 * as updated by the creates so far is written even when a later step throws.
	 */
	private synchronized static boolean enableInternal(Connection connection, String db_name,
			String qualifier, String stgGroup_idx) throws TableManagerException {
		String methodName = "boolean enableInternal(Connection connection, String qualifier,String stgGroup_idx)";
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.entryLogTrace(className, methodName, "Began to create Monitor tables.");
		String tablespace = null;
		TableStatus ts = null;
		try {
			// false forces a fresh read from the database rather than the cached status, since the
			// missing list decides which tables get created.
			ts = getTableStatus(connection, qualifier, false);
			List missingTb = ts.getMissingTables();


			List existingTbs = ts.getExistingTables();
			ArrayList existingTbNames = ts.getExistingTableNames();

			int dbVersion = ConnectionFactory.getDBVersion(connection);
			int dbMode = ConnectionFactory.getDbMode(connection);
			// Other versions take the else branch, and the method ends with false after the
			// finally block.
			if (dbVersion == 9) {
				// Builds one token of qualified names and adds a single warning for the whole set;
				// e.g. SYSIBM with existing A and B gives "SYSIBM.A, SYSIBM.B".
				if (existingTbNames.size() > 0) {
					Iterator itr = existingTbNames.iterator();
					boolean first = true;
					String existingTbName = "";
					while (itr.hasNext()) {
						String eTbName = (String) itr.next();
						if (first) {
							existingTbName = qualifier + "." + eTbName;
							first = false;
						} else {
							existingTbName = existingTbName + ", " + qualifier + "." + eTbName;
						}
					}
					if (AdminConst.isTraceEnabled()
							)
						AdminConst.traceOnly(className, methodName, "existing table: "
								+ existingTbName);
					String warning_token[] = { existingTbName };
					warnings.add(new OSCMessage("17020117", warning_token));
				}

				Iterator itr = missingTb.iterator();

				while (itr.hasNext()) {
					String missingTbName = (String) itr.next();

					// profile tables are only created for SYSIBM
					if (qualifier.equalsIgnoreCase("SYSIBM") == false
							&& (missingTbName.equalsIgnoreCase("DSN_PROFILE_TABLE")
									|| missingTbName.equalsIgnoreCase("DSN_PROFILE_HISTORY")
									|| missingTbName
											.equalsIgnoreCase("DSN_PROFILE_ATTRIBUTES") || missingTbName
									.equalsIgnoreCase("DSN_PROFILE_ATTRIBUTES_HISTORY"))) {
						// Skipped profile tables stay in the missing list, unlike the tables
						// created below.
						continue;
					}



					if (AdminConst.isTraceEnabled()
							)
						AdminConst.infoLogTrace(className, methodName, "Missed table: "
								+ missingTbName);
					VersionedTable table = null;
					String[] aux_ts = null;
					GenericTableManager tableManager = GenericTableManager
							.getTableManager(TableType.MONITOR);
					// Picks the newest definition for this version and mode; when none is found,
					// tablespace is not reassigned in this pass and aux_ts stays null.
					table = tableManager.getLatestVersionedTable(dbVersion, dbMode, missingTbName);
					if (table != null) {
						// The table space name is derived from the qualified table name, and each
						// auxiliary table gets its own name from its qualified auxiliary table
						// name.
						tablespace = TableManagerUtil.getTsName(qualifier + "." + missingTbName);
						// one LOB table space for each auxiliary table
						aux_ts = new String[table.getAuxTableList().size()];
						for (int a = 0; a < aux_ts.length; a++)
							aux_ts[a] = TableManagerUtil.getTsName(qualifier + "."
									+ table.getAuxTableList().get(a).getAuxTableName());
					}

					// Read before the special case so the original auto-commit setting can be
					// restored afterwards.
					boolean isAutoCommit = connection.getAutoCommit();
					// DSN_STATEMENT_RUNTIME_INFO is the one table created with its auxiliary table
					// spaces, inside an explicit transaction.
					if (missingTbName.equalsIgnoreCase("DSN_STATEMENT_RUNTIME_INFO")) {
						// Locks the connection object, so other code synchronizing on it cannot
						// interleave with the auto-commit switch, the commit or the rollback.
						synchronized (connection) {
							// Turning auto-commit off, or committing earlier work when it is
							// already off, makes the create, alias and grant below one unit that
							// the rollback can undo without touching earlier work.
							if (isAutoCommit) {
								connection.setAutoCommit(false);
							} else {
								connection.commit();
							}
							try {
								// created with its auxiliary tablespace in one transaction
								tableManager.createTable(connection, qualifier, missingTbName,
										db_name, tablespace, aux_ts, stgGroup_idx);
								// For DB2OSC an alias under DB2OSCA is created and ALL privileges
								// are granted to DB2OSCA in the same transaction as the table.
								if (qualifier.equalsIgnoreCase("DB2OSC")) {
									ArrayList privileges = new ArrayList();
									privileges.add("ALL");
									TableManager.createAlias(connection,
											"DB2OSCA.DSN_STATEMENT_RUNTIME_INFO",
											"DB2OSC.DSN_STATEMENT_RUNTIME_INFO");
									TableManager.grantTable(connection,
											"DB2OSC.DSN_STATEMENT_RUNTIME_INFO", privileges,
											"DB2OSCA");
								}
								connection.commit();
							} catch (OSCSQLException e) {
								if (AdminConst.isTraceEnabled()
										)
									AdminConst.exceptionLogTrace(e, className, methodName,
											"Failes to create the object, the transaction is rollback.");
								// Rolls back the table, alias and grant together before reporting
								// 17020101.
								connection.rollback();
								throw new TableManagerException(e, new OSCMessage("17020101",
										"MONITOR TABLES"));
							} finally {
								// Restores auto-commit only if it was on at entry; a connection
								// that started in manual mode stays manual.
								if (isAutoCommit) {
									connection.setAutoCommit(true);
								}
							}
						}
					} else {
						// Other tables get no auxiliary table spaces (null) and are created under
						// the connection's current commit mode.
						tableManager.createTable(connection, qualifier, missingTbName, db_name,
								tablespace, null, stgGroup_idx);
						if (qualifier.equalsIgnoreCase("DB2OSC")
								&& missingTbName.equalsIgnoreCase("DSN_OBJECT_RUNTIME_INFO")) {
							ArrayList privileges = new ArrayList();
							privileges.add("ALL");
							TableManager.createAlias(connection,
									"DB2OSCA.DSN_OBJECT_RUNTIME_INFO",
									"DB2OSC.DSN_OBJECT_RUNTIME_INFO");
							TableManager.grantTable(connection,
									"DB2OSC.DSN_OBJECT_RUNTIME_INFO", privileges, "DB2OSCA");
						}
						// With auto-commit on, each statement commits itself; otherwise each
						// created table is committed here before the next one starts.
						if (!isAutoCommit) {
							connection.commit();
						}
					}

					// Moves the table from the missing list to the existing list of ts so that
					// validFormat and the saved status reflect the create; removing through the
					// iterator keeps the loop valid.
					itr.remove();
					TableProperties tp = new TableProperties();
					tp.setName(missingTbName);
					tp.setQualifier(qualifier);
					existingTbs.add(tp);
				}
				// Can throw 17020116 or 17020115 after all creates, which enable collects instead
				// of stopping.
				validFormat(ts);
				if (AdminConst.isTraceEnabled()
						)
					AdminConst.exitLogTrace(className, methodName,
							"Succeeded to create Monitor tables.");

				return true;
			} else {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled())
					AdminConst
							.exitLogTrace(className, methodName,
									"Failed to create Monitor tables because the version is not supported.");
			}
		} catch (SQLException sqlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(sqlE, className, methodName,
						"Failed to create Monitor tables.");
			// JDBC failures from reading or changing auto-commit, commit or rollback arrive here
			// and become 17020101.
			throw new TableManagerException(sqlE, new OSCMessage("17020101", "Monitor TABLES"));

		} catch (OSCSQLException oscSqlEx) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(oscSqlEx, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(oscSqlEx, new OSCMessage("17020101", "Monitor TABLES"));

		} catch (ConnectionFailException conFailEx) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(conFailEx, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(conFailEx, new OSCMessage("17020101", "Monitor Tables"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(xmlE, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(xmlE, new OSCMessage("17020101", "Monitor Tables"));

		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");

			// Already a TableManagerException, e.g. from validFormat or the rollback path, so it
			// is rethrown unchanged and keeps the message id that enable inspects.
			throw e;

		} finally {
			// Runs on success, on failure and on the unsupported-version path alike.
			TableStatusManager.saveTableStatus(connection, ts);
		}
		return false;
	}

	/**
	 * Check whether the Monitor tables for SYSIBM and DB2OSC and the EXPLAIN tables for SYSIBM
	 * are created.
	 * 
	 * @throws TableManagerException
	 */
	public synchronized static boolean checkEnabled(Connection connection)
			throws TableManagerException {

		String methodName = "boolean checkEnabled(Connection connection)";
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.entryLogTrace(className, methodName,
					"Began to check whether the Monitor tables are created .");

		// The same three steps as enable, but read-only: each reports whether its tables exist,
		// and format problems are collected the same way.
		boolean isSysibmEnabled = false;
		boolean isUserEnabled = false;

		String wrongFormatTbs = "";
		String wrongVersionTbs = "";

		// check if the given Monitor tables have been enabled/created for SYSIBM
		try {

			// Format failures here are collected so DB2OSC and EXPLAIN are still checked; any
			// other TableManagerException stops the whole check.
			isSysibmEnabled = checkEnabledInternal(connection, "SYSIBM");
		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to check whether the Monitor tables are created.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0)
					wrongVersionTbs = wrongVersionTbs + (String) tokens[0];

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0)
					wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
			} else {
				throw e;
			}
		}

		// check if the given Monitor tables have been enabled/created for a user

		try {

			isUserEnabled = checkEnabledInternal(connection, "DB2OSC");
		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			// Joins with ", " when earlier names exist, as enable does.
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongVersionTbs.length() > 0) {
						wrongVersionTbs = wrongVersionTbs + ", " + (String) tokens[0];
					} else {
						wrongVersionTbs = wrongVersionTbs + (String) tokens[0];
					}
				}

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongFormatTbs.length() > 0) {
						wrongFormatTbs = wrongFormatTbs + ", " + (String) tokens[0];
					} else {
						wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
					}
				}
			} else {
				throw e;
			}
		}

		// check explain table for SYSIBM

		int sysibmExplainTableStatus = 0;
		try {
			// Returns an int status rather than a boolean; only the value 1 counts as enabled
			// below.
			sysibmExplainTableStatus = ExplainTableManager.checkEnabled(connection, "SYSIBM");
		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			String srcId = e.getOSCMessage().getResourceID();
			String[] tokens = (String[]) e.getOSCMessage().getToken();
			if (srcId.equals("17020116")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongVersionTbs.length() > 0) {
						wrongVersionTbs = wrongVersionTbs + ", " + (String) tokens[0];
					} else {
						wrongVersionTbs = wrongVersionTbs + (String) tokens[0];
					}
				}

			} else if (srcId.equals("17020115")) {
				if (tokens[0] != null && tokens[0].length() > 0) {
					if (wrongFormatTbs.length() > 0) {
						wrongFormatTbs = wrongFormatTbs + ", " + (String) tokens[0];
					} else {
						wrongFormatTbs = wrongFormatTbs + (String) tokens[0];
					}
				}
			} else {
				throw e;
			}
		}

		// As in enable, unknown-format names win over out-of-date ones when both are present.
		if (wrongFormatTbs.length() > 0) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitTraceOnly(className, methodName, "The format of the following tables "
						+ wrongFormatTbs + " is unknown.");
			throw new TableManagerException(null, new OSCMessage("17020115", wrongFormatTbs));
		} else if (wrongVersionTbs.length() > 0) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitTraceOnly(className, methodName, "The format of the following tables "
						+ wrongVersionTbs + " is out of date.");
			throw new TableManagerException(null, new OSCMessage("17020116", wrongVersionTbs));
		}

		if (AdminConst.isTraceEnabled()
				)
			AdminConst.infoLogTrace(className, methodName, "Profile tables for SYSIBM enabled:"
					+ isSysibmEnabled);
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.infoLogTrace(className, methodName, "Profile tables for DB2OSC enabled:"
					+ isUserEnabled);
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.infoLogTrace(className, methodName, "Explain tables for SYSIBM enabled:"
					+ sysibmExplainTableStatus);

		// True only when both qualifiers have all their Monitor tables and the EXPLAIN status is
		// 1.
		if (isSysibmEnabled && isUserEnabled && (sysibmExplainTableStatus == 1)) {
			return true;
		} else {
			return false;
		}

	}



	/**
	 * Removes the tablespaces of tables that already exist (Monitor tables for SYSIBM and DB2OSC,
	 * EXPLAIN tables for SYSIBM) from the Monitor tablespace list, then checks the database and
	 * the remaining tablespaces.
	 * 
	 * @throws TableManagerException
	 */
	private static void checkDBAndTSAfterRemoveTsForExistingTb(Connection connection,
			String db_name, String stgGroup, String bp4k, String bp8k, String bp16k, String bp32k,
			String bp4k_idx, int dbVersion, int dbMode, String methodName)
			throws TableManagerException {
		try {

			TableStatus ts = null;
			// Starts from every Monitor table space expected for this version and mode; the three
			// loops below remove the entries whose table already exists.
			List<TableSpace> tablespaces = TableManagerUtil.getTablespaces(TableType.MONITOR,
					dbVersion, dbMode);
			// Monitor tables for SYSIBM
			ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.MONITOR, "SYSIBM");

			ArrayList<String> existingTbNames = ts.getExistingTableNames();
			// Matching ignores case, and each existing name removes every entry carrying that
			// table name.
			for (String tbNameTemp : existingTbNames) {
				Iterator<TableSpace> tsIt = tablespaces.iterator();
				while (tsIt.hasNext()) {
					TableSpace ts1 = tsIt.next();
					if (ts1.getTableName().equalsIgnoreCase(tbNameTemp)) {
						tsIt.remove();
					}
				}
			}

			// Monitor tables for DB2OSC
			ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.MONITOR, "DB2OSC");

			// The same list is filtered again, so a table that exists under either qualifier
			// removes its table space from the check.
			existingTbNames = ts.getExistingTableNames();
			for (String tbNameTemp : existingTbNames) {
				Iterator<TableSpace> tsIt = tablespaces.iterator();
				while (tsIt.hasNext()) {
					TableSpace ts1 = tsIt.next();
					if (ts1.getTableName().equalsIgnoreCase(tbNameTemp)) {
						tsIt.remove();
					}
				}
			}

			// SYSIBM EXPLAIN tables
			ts = TableManagerUtil.getTableStatusFromDB(connection, TableType.EXPLAIN, "SYSIBM");

			// EXPLAIN table names are matched against the Monitor table space list too, so an
			// entry whose table name equals an existing SYSIBM EXPLAIN table is also dropped.
			existingTbNames = ts.getExistingTableNames();
			for (String tbNameTemp : existingTbNames) {
				Iterator<TableSpace> tsIt = tablespaces.iterator();
				while (tsIt.hasNext()) {
					TableSpace ts1 = tsIt.next();
					if (ts1.getTableName().equalsIgnoreCase(tbNameTemp)) {
						tsIt.remove();
					}
				}
			}

			// Only the remaining table spaces, those for tables still to be created, are checked;
			// e.g. with entries for A, B and C where A exists under SYSIBM and B under DB2OSC,
			// only C's entry reaches this call.
			TableManagerUtil.checkDbAndTs(connection, db_name, stgGroup, bp4k, bp8k, bp16k, bp32k,
					bp4k_idx, tablespaces, TableType.MONITOR);


		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(staticSqlE, className, methodName,
						"Failed to create Monitor tables.");
			// All four failure types map to 17020101, the same id enable uses for create failures.
			throw new TableManagerException(staticSqlE, new OSCMessage("17020101", "Monitor TABLES"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020101", "Monitor TABLES"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020101", "Monitor TABLES"));
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to create Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020101", "Monitor TABLES"));
		}

	}

	/**
	 * Reports whether every expected Monitor table exists for one qualifier, using getTableStatus
	 * with the cache flag on. Missing tables give false without a format check or a status save.
	 * Otherwise validFormat may throw 17020116 or 17020115, and only a set that passes is saved
	 * and returns true.
	 */
	private synchronized static boolean checkEnabledInternal(Connection connection, String qualifier)
			throws TableManagerException {
		String methodName = "boolean checkEnabledInternal(Connection connection,String qualifier)";
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.entryLogTrace(className, methodName,
					"Began to check whether the Monitor tables are created .");

		TableStatus ts = null;
		try {
			ts = getTableStatus(connection, qualifier, true);

			List missingTb = ts.getMissingTables();

			// profile tables are not expected for qualifiers other than SYSIBM
			if (qualifier.equalsIgnoreCase("SYSIBM") == false) {
				// Profile tables are removed from the missing list for qualifiers other than
				// SYSIBM, so their absence alone does not make DB2OSC report false.
				Iterator itr = missingTb.iterator();
				String missingTbName = null;
				while (itr.hasNext()) {
					missingTbName = (String) itr.next();

					if (missingTbName.equalsIgnoreCase("DSN_PROFILE_TABLE")
							|| missingTbName.equalsIgnoreCase("DSN_PROFILE_HISTORY")
							|| missingTbName.equalsIgnoreCase("DSN_PROFILE_ATTRIBUTES")
							|| missingTbName.equalsIgnoreCase("DSN_PROFILE_ATTRIBUTES_HISTORY")) {
						itr.remove();
					}
				}
			}
			if (missingTb.size() > 0) {

				// Builds the list for the trace only; e.g. missing A and B give "A, B", with no
				// qualifier prefixed.
				String missingTable = "";
				for (int i = 0; i < missingTb.size(); i++) {

					if (i == 0) {
						missingTable = missingTable + (String) missingTb.get(i);
					} else {
						missingTable = missingTable + ", " + (String) missingTb.get(i);
					}

				}

				if (AdminConst.isTraceEnabled()
						)
					AdminConst.exitLogTrace(className, methodName,
							"Succeeded to check whether the Monitor tables are created. "
									+ missingTable + " are missing.");

				// Missing tables are a normal false result, not an exception.
				return false;

			} else {

				if (AdminConst.isTraceEnabled()
						)
					AdminConst.traceOnly(className, methodName,
							"All monitor tables are created.");
			}

			validFormat(ts);
			TableStatusManager.saveTableStatus(connection, ts);
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitLogTrace(className, methodName,
						"All monitor tables are created and the format is correct.");
			return true;
		} catch (TableManagerException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to check whether the Monitor tables are created.");
			throw e;
		}
	}


	public synchronized static boolean maintain(Connection connection, String creator,
			Timestamp timestamp) throws TableManagerException {

		return false;
	}

	/**
	 * Upgrades each out-of-date SYSIBM Monitor table through GenericTableManager, passing the
	 * backup database, table space and auxiliary table space names. It then migrates the SYSIBM
	 * EXPLAIN tables and moves their warnings into this class's list.
	 */
	public synchronized static void migrate(Connection con, String bakDbName, String bakTsName,
			String bakFuncTsName, String bakQryAuxTs) throws TableManagerException {
		String methodName = "migrate(Connection con, String bakDbName, String bakTsName, String bakFuncTsName,"
				+ "String bakQryAuxTs)";

		TableStatus ts = null;
		try {

			// Reads the status straight from the database so the old-version map reflects the
			// current tables.
			ts = TableManagerUtil.getTableStatusFromDB(con, TableType.MONITOR, "SYSIBM");

			HashMap oldVerTabs = ts.getOldVersionTables();

			if (oldVerTabs.size() > 0) {
				Iterator<String> iterator = oldVerTabs.keySet().iterator();
				while (iterator.hasNext()) {
					String tabName = iterator.next();
					// Map values are the version id each table has now, which is passed to the
					// migration.
					int versionID = ((Integer) oldVerTabs.get(tabName)).intValue();

					if (AdminConst.isTraceEnabled()
							)
						AdminConst.traceOnly(className, methodName, "old version table: " + tabName
								+ " version is: " + versionID);
					GenericTableManager tableManager = GenericTableManager
							.getTableManager(TableType.MONITOR);
					tableManager.migrate(con, "SYSIBM", tabName, versionID, bakDbName, bakTsName,
							bakQryAuxTs, false);

					// Removing through the key-set iterator removes the entry from the map, so the
					// map no longer lists migrated tables when validFormat runs.
					iterator.remove();
				}
				// Throws 17020116 or 17020115 if a table is still old or unknown, which skips the
				// status save and the EXPLAIN migration.
				validFormat(ts);
				TableStatusManager.saveTableStatus(con, ts);
			}

			// Clearing first means the warnings copied below come only from this EXPLAIN
			// migration.
			ExplainTableManager.clearWarning();

			// the explain tables' migration finds their table spaces itself
			ExplainTableManager.migrate(con, "SYSIBM");

			// Commits explicitly when auto-commit is off, so the migrated tables persist before
			// the warnings are collected.
			if (con.getAutoCommit() == false)
				con.commit();

			warnings.addAll(ExplainTableManager.getWarning());
			ExplainTableManager.clearWarning();

			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitLogTrace(className, methodName,
						"Finished to migrate the Monitor tables.");
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			// Each failure type is reported as 17020104 with the token PROFILE.
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to migrate Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		}
	}

	/**
	 * Same sequence as the five-argument overload, but each table is migrated with only the
	 * connection, qualifier, table name and version id.
	 */
	public synchronized static void migrate(Connection con) throws TableManagerException {
		String methodName = "migrate(Connection con)";

		TableStatus ts = null;
		try {

			ts = TableManagerUtil.getTableStatusFromDB(con, TableType.MONITOR, "SYSIBM");

			HashMap oldVerTabs = ts.getOldVersionTables();

			if (oldVerTabs.size() > 0) {
				Iterator<String> iterator = oldVerTabs.keySet().iterator();
				while (iterator.hasNext()) {
					String tabName = iterator.next();
					int versionID = ((Integer) oldVerTabs.get(tabName)).intValue();

					if (AdminConst.isTraceEnabled()
							)
						AdminConst.traceOnly(className, methodName, "old version table: " + tabName
								+ " version is: " + versionID);
					GenericTableManager tableManager = GenericTableManager
							.getTableManager(TableType.MONITOR);
					tableManager.migrate(con, "SYSIBM", tabName, versionID);

					iterator.remove();
				}
				validFormat(ts);
				TableStatusManager.saveTableStatus(con, ts);
			}

			ExplainTableManager.clearWarning();

			ExplainTableManager.migrate(con, "SYSIBM");

			if (con.getAutoCommit() == false)
				con.commit();

			warnings.addAll(ExplainTableManager.getWarning());
			ExplainTableManager.clearWarning();
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitLogTrace(className, methodName,
						"Finished to migrate the Monitor tables.");
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionLogTrace(e, className, methodName,
						"Failed to migrate Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		} catch (XMLParserFailException e) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst
						.exceptionTraceOnly(e, className, methodName,
								"Failed to migrat the Monitor tables.");
			throw new TableManagerException(e, new OSCMessage("17020104", "PROFILE"));
		}
	}

	/**
	 * Empties the shared list; warnings from enable and migrate otherwise keep accumulating across
	 * calls.
	 */
	public synchronized static void clearWarning() {
		warnings.clear();
	}

	/**
	 * Returns a copy of the list, taken while no enable or migrate adds to it.
	 */
	public synchronized static List getWarning() {
		// The copy lets callers iterate after the lock is released while later calls keep
		// appending to the original.
		return new ArrayList(warnings);
	}


	/**
	 * Loads the status of one qualifier's Monitor tables, through TableManagerUtil.getTableStatus
	 * when isUsingCache is true and through a direct database read otherwise. The four checked
	 * failure types are each mapped to 17020106.
	 */
	private synchronized static TableStatus getTableStatus(Connection connection, String qualifier,
			boolean isUsingCache) throws TableManagerException {
		String methodName = "TableStatus getTableStatus(Connection connection, String qualifier)";
		if (AdminConst.isTraceEnabled()
				)
			AdminConst.entryTraceOnly(className, methodName,
					"Began to get the status of the Monitor tables of " + qualifier + ".");


		TableStatus ts = null;
		try {

			if (isUsingCache) {
				ts = TableManagerUtil.getTableStatus(connection, TableType.MONITOR, qualifier);
			} else {
				ts = TableManagerUtil
						.getTableStatusFromDB(connection, TableType.MONITOR, qualifier);
			}
		} catch (OSCSQLException oscSqlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"Failed to check whether the Monitor tables are created for "
								+ qualifier + '.');
			throw new TableManagerException(oscSqlE, new OSCMessage("17020106", "Monitor"));
		} catch (ConnectionFailException conFailE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionTraceOnly(conFailE, className, methodName,
						"Failed to check whether the Monitor tables are created for "
								+ qualifier + '.');
			throw new TableManagerException(conFailE, new OSCMessage("17020106", "Monitor"));
		} catch (XMLParserFailException xmlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionTraceOnly(xmlE, className, methodName,
						"Failed to check whether the Monitor tables are created for "
								+ qualifier + '.');
			throw new TableManagerException(xmlE, new OSCMessage("17020106", "Monitor"));
		} catch (StaticSQLExecutorException staticSqlE) {
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exceptionTraceOnly(staticSqlE, className, methodName,
						"Failed to check whether the Monitor tables are created for "
								+ qualifier + '.');
			throw new TableManagerException(staticSqlE, new OSCMessage("17020106", "Monitor"));
		}

		if (AdminConst.isTraceEnabled()
				)
			AdminConst.exitTraceOnly(className, methodName,
					"Succeeded to get the status of Monitor tables of " + qualifier + ".");
		return ts;
	}

	/**
	 * Refreshes the status classification first, then throws on the first class of problem found:
	 * out-of-date tables (17020116) are checked before unknown tables (17020115). It returns
	 * normally only when both sets are empty. Callers rely on these two ids to collect names
	 * instead of failing outright.
	 */
	private static void validFormat(TableStatus ts) throws TableManagerException {

		String methodName = "validFormat(TableStatus ts)";

		TableStatusManager.updateTableStatusType(ts);

		HashMap oldTb = ts.getOldVersionTables();
		List otherTb = ts.getUnknownTables();
		String qualifier = ts.getQualifier();

		if (oldTb.size() > 0) {
			String errorToken = "";
			// Out-of-date names are joined with a bare comma; e.g. qualifier SYSIBM with old
			// tables A and B gives "SYSIBM.A,SYSIBM.B".
			Iterator oldVerTabsIt = ts.getOldVersionTables().keySet().iterator();
			while (oldVerTabsIt.hasNext()) {
				if (errorToken.length() > 0) {
					errorToken = errorToken + "," + qualifier + "." + (String) oldVerTabsIt.next();
				} else {
					errorToken = errorToken + qualifier + "." + (String) oldVerTabsIt.next();
				}

			}
			if (AdminConst.isTraceEnabled()
					)
				AdminConst.exitLogTrace(className, methodName, "Tabls are out of date: "
						+ errorToken);
			throw new TableManagerException(null, new OSCMessage("17020116", errorToken));
		}

		if (otherTb.size() > 0) {

			String errorToken = "";
			// Unknown names are joined with a comma and space; e.g. tables X and Y under DB2OSC
			// give "DB2OSC.X, DB2OSC.Y".
			for (int i = 0, length = otherTb.size(); i < length; i++) {
				if (i == 0) {
					errorToken = errorToken + qualifier + "." + (String) otherTb.get(i);
				} else {
					errorToken = errorToken + ", " + qualifier + "." + (String) otherTb.get(i);
				}
			}

			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()
					)
				AdminConst.exitLogTrace(className, methodName, "Unsupported table: " + errorToken);
			throw new TableManagerException(null, new OSCMessage("17020115", errorToken));
		}


	}
}
