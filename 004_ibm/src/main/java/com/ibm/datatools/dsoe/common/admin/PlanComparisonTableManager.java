/*
 * Creates, checks, migrates and drops the Plan Comparison tables under the DB2OSC schema, driving
 * one shared MigrationManager that compares the tables found in the database with those defined in
 * an XML DDL file. checkEnabled, enable, disable and migrate each first call setupManager, which
 * binds the manager to the given connection and reloads the database and table state. checkEnabled
 * reports whether all required tables exist at the current version and throws when some are old or
 * unknown; enable creates missing tables, migrate applies per-table migration actions, and disable
 * drops what exists. Non-fatal conditions are collected in a static warnings list that callers
 * read with getWarning and reset with clearWarning. checkPlanComparisonTableStatus ties these
 * together, creating the database, tablespace and tables when checkEnabled returns false.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * The utility class to enable/migrate/disable Plan Comparison tables.
 */
public class PlanComparisonTableManager {
	/**
	 * Database name used when checkPlanComparisonTableStatus creates the database and when
	 * checkEnabled renames tables; it holds the same text as QUALIFIER.
	 */
	public static final String DATABASE = "DB2OSC";
	/**
	 * Schema qualifier for table lookups, creation, drops and the renames in migrate, and the
	 * prefix placed before table names in the error text built by checkEnabled.
	 */
	public static final String QUALIFIER = "DB2OSC";

	private static String className = PlanComparisonTableManager.class.getName();
	private static final String GRANT_PLAN_CMPR_TBL = "GRANT ALL ON DB2OSC.PLAN_CMPR_TBL TO PUBLIC";
	/**
	 * Warnings added by enable and migrate; being static, entries from earlier calls stay until
	 * clearWarning empties it.
	 */
	private static List warnings = new ArrayList();
	private static final String DDL_PATH = AdminConst.DDL_PATH;
	/**
	 * Built once by setupManager and reused afterwards; only its connection and loaded state
	 * change between calls, and the public methods that use it are synchronized on the class.
	 */
	private static MigrationManager mManager = null;

	/**
	 * Check if all the Plan Comparison tables exist in DB2OSC and are of the
	 * current version.
	 * 
	 * @param conn
	 * @throws TableManagerException
	 */
	public synchronized static boolean checkEnabled(Connection conn)
			throws TableManagerException {
		String methodName = "boolean checkEnabled(Connection connection)";
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst.entryLogTrace(className, methodName,
					"Checking for existence of Plan Comparison tables.");
		}

		// Reloads the manager's view of the database on this connection, so the two lists below
		// describe its current state.
		setupManager(conn);

		List<String> requiredTableNames = mManager.getRequiredTableNames();
		List<String> existingTableNames = mManager.getExistingTableNames();

		// A ListIterator is used so a renamed table's new name can replace the old one in
		// existingTableNames, letting the containsAll test below count it as present.
		for (ListIterator<String> existing_i = existingTableNames.listIterator(); existing_i
				.hasNext();) {
			String name = existing_i.next();

			/*
			 * A table that is not required may still carry an old name; apply
			 * its pending rename actions.
			 */
			if (!requiredTableNames.contains(name)) {
				try {
					for (MigrationAction action : mManager
							.getMigrationActions(name)) {
						// Only rename actions run here; other action types for the table are left
						// to migrate. Example: existing [X_OLD], required [X], and an action
						// renaming X_OLD to X turns the list into [X].
						if (action.getType() == -1) {
							TableManager.renameTable(conn, DATABASE,
									(String) action.getArg1(),
									(String) action.getArg2());
							existing_i.set((String) action.getArg2());
						}
					}
				} catch (OSCSQLException e) {
					// Each failure kind is reported with the same message naming the table; the
					// caught exception is not handed to TableManagerException.
					throw new TableManagerException(null, new OSCMessage(
							"17020106", name));
				} catch (ConnectionFailException e) {
					throw new TableManagerException(null, new OSCMessage(
							"17020106", name));
				} catch (StaticSQLExecutorException e) {
					throw new TableManagerException(null, new OSCMessage(
							"17020106", name));
				}

			}

		}

		// Extra tables are allowed; only that every required name is present matters. If any is
		// missing the method returns false rather than throwing, which is how
		// checkPlanComparisonTableStatus decides to create the tables.
		if (existingTableNames.size() >= requiredTableNames.size()
				&& existingTableNames.containsAll(requiredTableNames)) {
			List<String> unknownTables = new ArrayList<String>();
			List<String> oldTables = new ArrayList<String>();

			try {
				for (Iterator<String> i = existingTableNames.iterator(); i
						.hasNext();) {
					String name = i.next();
					// Status 1 is logged as an old version, 2 as an unknown version and 0 as
					// current; any other value is ignored.
					int status = mManager.getTableStatus(name);
					if (status == 1) {
						if (AdminConst.isLogEnabled()
								|| AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(
									className,
									methodName,
									"Old table version found: "
											+ name);
						}
						oldTables.add(name);
					} else if (status == 2) {
						if (AdminConst.isLogEnabled()
								|| AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(
									className,
									methodName,
									"Unknown table version found: "
											+ name);
						}
						unknownTables.add(name);
					} else if (status == 0) {
						if (AdminConst.isLogEnabled()
								|| AdminConst.isTraceEnabled()) {
							AdminConst.infoLogTrace(
									className,
									methodName,
									"Current version found: "
											+ name);
						}
					}

				}
			} catch (OSCSQLException e) {
				throw new TableManagerException(
						null,
						new OSCMessage("17020106", "Plan Comparison"));
			} catch (ConnectionFailException e) {
				throw new TableManagerException(
						null,
						new OSCMessage("17020106", "Plan Comparison"));
			} catch (StaticSQLExecutorException e) {
				throw new TableManagerException(
						null,
						new OSCMessage("17020106", "Plan Comparison"));
			}

			// Unknown versions are checked before old ones, so a mix of both throws only the
			// unknown-version message.
			if (unknownTables.size() > 0) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(className, methodName,
							"Unsupported tables: "
									+ unknownTables.toString());
				}
				// Builds a comma-separated list of qualified names, e.g. tables T1 and T2 give
				// DB2OSC.T1,DB2OSC.T2.
				String tables = "";
				for (int i = 0; i < unknownTables.size(); i++) {
					if (i > 0)
						tables += ",";
					tables += QUALIFIER + "." + (String) unknownTables.get(i);
				}
				throw new TableManagerException(null, new OSCMessage(
						"17020115", tables));
			} else if (oldTables.size() > 0) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(className, methodName,
							"Tables are out of date: "
									+ oldTables.toString());
				}
				String tables = "";
				for (int i = 0; i < oldTables.size(); i++) {
					if (i > 0)
						tables += ",";
					tables += QUALIFIER + "." + (String) oldTables.get(i);
				}
				throw new TableManagerException(
						null,
						new OSCMessage(
								"17020116",
								tables));
			} else {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst.exitLogTrace(className, methodName,
							"All required Plan Comparison tables exist.");
				}
				// Reached only when no existing table, required or extra, had an old or unknown
				// status.
				return true;
			}
		} else {
			if (AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, methodName,
						"The required Plan Comparison tables do not exist. "
								+ "Existing: "
								+ existingTableNames.toString() + " Required: "
								+ requiredTableNames.toString());
			}
			return false;
		}

	}

	/**
	 * Create the Plan Comparison tables.
	 * 
	 * @param conn
	 * @param db_name
	 * @param ts_name
	 * @param auxTsName
	 * @throws TableManagerException
	 */
	public synchronized static boolean enable(Connection conn,
			String db_name, String ts_name, String auxTsName) throws TableManagerException {
		boolean success = false;
		if (AdminConst.isTraceEnabled()) {
			AdminConst.entryTraceOnly(
					className,
					"enable(Connection connection, String db_name, String ts_name, String auxTsName)",
					"Going to enable database " + db_name
							+ " for PlanComparison.");
		}

		// Refreshes the manager's table information on this connection before the required-table
		// list is read.
		setupManager(conn);

		try {
			String existingMsg = "";
			// Required tables come with their definitions, so the missing ones can be created from
			// them.
			List<DSOETable> tables = mManager.getRequiredTables();
			for (Iterator<DSOETable> i = tables.iterator(); i.hasNext();) {
				DSOETable t = i.next();
				// Tables that already exist are skipped, not replaced, and only noted for the
				// warning added after the loop.
				if (TableManager.isTableExist(conn, t.getTableName(),
						QUALIFIER)) {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										className,
										"enable(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Table already exists: "
												+ t.getTableName());
					}
					// Each name is followed by a comma and space, so the warning text keeps a
					// trailing separator, e.g. "T1, T2, ".
					existingMsg += t.getTableName() + ", ";
				} else {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										className,
										"enable(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Enabling Plan Comparison table: "
												+ t.getTableName());
					}
					OSCTable table = t.getTable();
					// The volatile setting comes from the table definition; an auxiliary table,
					// when the definition names one, goes into auxTsName instead of ts_name.
					table.createTable(conn, QUALIFIER, db_name, ts_name,
							table.isVolatile());
					if (table.getAuxTable() != null
							&& table.getAuxTable().length() > 0) {
						table.createAuxTable(conn, QUALIFIER, db_name, auxTsName);
					}
					// With autocommit off each created table is committed before the next, so a
					// later failure leaves earlier tables in place.
					if (!conn.getAutoCommit()) {
						conn.commit();
					}
				}
			}
			// Reached only when every required table was found or created; a failure inside the
			// loop throws instead of returning false.
			success = true;

			// At most one warning is added per call, listing every table that was already present.
			if (existingMsg.length() > 0)
				warnings.add(new OSCMessage(
						"17020117",
						new String[] { existingMsg }));
		} catch (OSCSQLException e) {
			// All four failure kinds map to the same message, without passing on the caught
			// exception.
			throw new TableManagerException(
					null,
					new OSCMessage("17020101", "Plan Comparison"));
		} catch (ConnectionFailException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020101", "Plan Comparison"));
		} catch (StaticSQLExecutorException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020101", "Plan Comparison"));
		} catch (SQLException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020101", "Plan Comparison"));
		}

		// checkEnabled reloads the manager and re-checks versions; it can throw if a table is old
		// or unknown, and otherwise its result only decides whether the exit trace is written,
		// while the returned value stays success.
		if (success && checkEnabled(conn)) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst
						.exitLogTrace(
								className,
								"enable(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Plan Comparison tables were enabled successfully.");
			} else if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst
						.exitLogTrace(
								className,
								"enable(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Plan Comparison tables were not enabled.");
			}
		}

		return success;
	}

	/**
	 * Drop all the Plan Comparison tables.
	 * 
	 * @param conn
	 * @throws TableManagerException
	 */
	public synchronized static boolean disable(Connection conn)
			throws TableManagerException {
		setupManager(conn);
		boolean success = false;
		// Taken right after setupManager, so it lists what exists now, aliases included.
		List<OSCTableProperties> list = mManager.getExistingTableProperties();
		try {
			for (Iterator<OSCTableProperties> i = list.iterator(); i.hasNext();) {
				OSCTableProperties tbp = i.next();
				// Aliases and tables are removed through different TableManager calls.
				if (tbp.isAlias()) {
					TableManager.dropAlias(conn, QUALIFIER, tbp.getName());
				} else {
					TableManager.dropTB(conn, QUALIFIER, tbp.getName(), true);
				}

			}
			// One commit covers all drops; with autocommit off, drops made before a failure are
			// not committed by this method.
			if (!conn.getAutoCommit()) {
				conn.commit();
			}
			// Reloads the table list so the shared manager no longer reports the dropped tables.
			mManager.loadTables();
			success = true;
		} catch (StaticSQLExecutorException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020102", "Plan Comparison"));
		} catch (OSCSQLException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020102", "Plan Comparison"));
		} catch (ConnectionFailException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020102", "Plan Comparison"));
		} catch (SQLException e) {
			throw new TableManagerException(
					null,
					new OSCMessage("17020102", "Plan Comparison"));
		}

		if (success) {
			if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, "disable(Connection connection)",
						"Plan Comparison tables were disabled successfully.");
			} else if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
				AdminConst.exitLogTrace(className, "disable(Connection connection)",
						"Plan Comparison tables were not disabled.");
			}
		}

		return success;
	}

	/**
	 * If the Plan Comparison tables are out of date, migrate them.
	 * 
	 * @param conn
	 * @param dbname
	 * @param tsname
	 * @param auxTsName
	 * @throws TableManagerException
	 */
	public synchronized static void migrate(Connection conn, String dbname,
			String tsname, String auxTsName) throws TableManagerException {
		if (AdminConst.isTraceEnabled()) {
			AdminConst
					.entryTraceOnly(
							className,
							"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
							"Going to migrate the Plan Comparison tables.");
		}

		setupManager(conn);
		List<String> existingTableNames = mManager.getExistingTableNames();
		List<String> unknownTables = new ArrayList<String>();
		List<String> oldTables = new ArrayList<String>();
		List<String> migratedTables = new ArrayList<String>();
		// Created before the try so the finally block can release it on every path; it runs the
		// SQL of type 6 actions.
		DynamicSQLExecutor executor = SQLExecutorFactory
				.newDynamicSQLExecutor(conn);
		try {
			for (Iterator<String> i = existingTableNames.iterator(); i
					.hasNext();) {
				String name = i.next();
				// Tables are sorted by status as in checkEnabled; tables already at the current
				// version go straight into migratedTables.
				int status = mManager.getTableStatus(name);
				if (status == 1) {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										className,
										"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Old table version found: "
												+ name);
					}
					oldTables.add(name);
				} else if (status == 2) {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										className,
										"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Unknown table version found: "
												+ name);
					}
					unknownTables.add(name);
				} else if (status == 0) {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										className,
										"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Current table version found: "
												+ name);
					}
					migratedTables.add(name);
				}
			}
			// Any unknown-version table aborts before a single action runs, so nothing is changed
			// in that case.
			if (unknownTables.size() > 0) {
				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst
							.exitLogTrace(
									className,
									"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
									"Unsupported tables: "
											+ unknownTables.toString());
				}
				throw new TableManagerException(
						null,
						new OSCMessage("17020115", unknownTables.toString()));
			} else {
				// Actions run table by table in the order the manager returns them; any thrown
				// failure stops all later actions and tables.
				for (Iterator<String> i = oldTables.iterator(); i.hasNext();) {
					String name = (String) i.next();
					List<MigrationAction> actions = mManager
							.getMigrationActions(name);
					for (Iterator<MigrationAction> actioni = actions.iterator(); actioni
							.hasNext();) {
						MigrationAction action = (MigrationAction) actioni
								.next();
						// Action types other than -1, 1, 6 and 5 match no case and have no effect.
						switch (action.getType()) {
						case -1: {
							// rename
							migratedTables.add((String) action.getArg2());
							try {
								TableManager.renameTable(conn, QUALIFIER,
										(String) action.getArg1(),
										(String) action.getArg2());
							} catch (OSCSQLException e) {
								// SQL code -601 is the case the trace describes as the target name
								// already existing; it becomes a warning naming the target and the
								// remaining actions continue. Any other code is rethrown and ends
								// the migration through the outer handler.
								if (e.getSqlCode().equals("-601")) {
									if (AdminConst.isLogEnabled()
											|| AdminConst.isTraceEnabled()) {
										AdminConst
												.infoLogTrace(
														className,
														"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
														"Unable to rename "
																+ (String) action
																		.getArg1()
																+ " to "
																+ (String) action
																		.getArg2()
																+ " because it already exists.");
									}

									warnings.add(new OSCMessage(
											"17020117",
											new String[] { (String) action
													.getArg2() }));
								} else {
									throw e;
								}
							}
							break;
						}
						case 1: {
							// drop
							if (AdminConst.isLogEnabled()
									|| AdminConst.isTraceEnabled()) {
								AdminConst.infoLogTrace(className,
										"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
										"Dropping table: "
												+ (String) action.getArg1());
							}
							// Drops the table named by the first argument; nothing is added to
							// migratedTables for it.
							TableManager.dropTB(conn, QUALIFIER,
									(String) action.getArg1());
							break;
						}
						case 6: {
							// run migration SQL
							migratedTables.add((String) action.getArg1());
							if (AdminConst.isTraceEnabled()) {
								AdminConst
										.entryTraceOnly(
												className,
												"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
												"Migrating table "
														+ (String) action
																.getArg1()
														+ ": "
														+ (String) action
																.getArg2());
							}
							// The statement text is the action's second argument; the same
							// executor is reused for every such action.
							executor.setSQLStatement((String) action.getArg2());
							executor.executeUpdate();
							break;
						}
						case 5: {
							// commit
							if (!conn.getAutoCommit()) {
								conn.commit();
							}
							break;
						}
						}
					}
				}

				if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
					AdminConst
							.infoLogTrace(
									className,
									"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
									"Plan Comparison tables were migrated successfully!");
				}
			}
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Failed to migrate the Plan Comparison tables.");
			}
			// Unlike enable and disable, the caught exception is handed to TableManagerException
			// along with the message.
			throw new TableManagerException(
					e,
					new OSCMessage("17020104", "Plan Comparison"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Failed to migrate the Plan Comparison tables.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020104", "Plan Comparison"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Failed to migrate the Plan Comparison tables.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020104", "Plan Comparison"));
		} catch (SQLException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"migrate(Connection connection, String db_name, String ts_name, String auxTsName)",
								"Failed to migrate the Plan Comparison tables.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020104", "Plan Comparison"));
		} finally {
			// Releases the executor whether the migration finished or threw.
			if (executor != null) {
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
	}

	/**
	 * Clear warnings list
	 */
	public synchronized static void clearWarning() {
		// The list is static, so this clears warnings gathered by every earlier call.
		warnings.clear();
	}

	/**
	 * Get warnings
	 * 
	 * @return the collected warning messages
	 */
	public synchronized static List getWarning() {
		// Returns a copy of the shared list, taken while no enable or migrate adds to it.
		return new ArrayList(warnings);
	}

	/**
	 * Initialize the migration manager to prepare to load information about the
	 * database.
	 * 
	 * @param conn
	 */
	private static void setupManager(Connection conn)
			throws TableManagerException {

		try {
			// The manager and its parsed DDL are built once and reused with each new connection.
			// It is stored in mManager only after loadDDL succeeds, so a failed load leaves the
			// field null and the next call tries again.
			if (mManager == null) {
				MigrationManager manager = new MigrationManager(QUALIFIER,
						"2.2");
				manager.loadDDL(DDL_PATH + File.separator
						+ "PlanComparison_ddl.xml");
				mManager = manager;
			}
			// Runs on every call: rebinding and reloading lets the one manager serve whichever
			// connection is passed in.
			mManager.setConnection(conn);
			mManager.loadDatabaseInfo();
			mManager.loadTables();
		} catch (OSCSQLException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"setupManager(Connection conn)",
								"Failed to load Plan Comparison table status.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020106", "Plan Comparison"));
		} catch (ConnectionFailException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"setupManager(Connection conn)",
								"Failed to load Plan Comparison table status.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020106", "Plan Comparison"));
		} catch (StaticSQLExecutorException e) {
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"setupManager(Connection conn)",
								"Failed to load Plan Comparison table status.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020106", "Plan Comparison"));
		} catch (Exception e) {
			// Any other exception, including one thrown while building the manager or reading the
			// DDL file, maps to the same message.
			if (AdminConst.isTraceEnabled()) {
				AdminConst
						.exceptionTraceOnly(
								e,
								className,
								"setupManager(Connection conn)",
								"Failed to load Plan Comparison table status.");
			}
			throw new TableManagerException(
					e,
					new OSCMessage("17020106", "Plan Comparison"));
		}

	}

	/*
	 * Checks the Plan Comparison table status and creates the database,
	 * tablespace and tables when they do not exist.
	 */
	public static Boolean checkPlanComparisonTableStatus(Connection conn)
			throws DSOEException, Exception {
		boolean planCompTableExists;
		if (AdminConst.isLogEnabled() || AdminConst.isTraceEnabled()) {
			AdminConst
					.entryLogTrace(className, "checkPlanComparisonTableStatus",
							"Enter the method checkPlanComparisonTableStatus");
		}
		
		// The cache setting is saved so the finally block can restore it however the method exits.
		boolean cacheEnabled = TableManager.isCacheEnabled();
		
		try
		{			
			// DB2OSC is both the database created below and the schema the tables are created
			// under.
			String db = PlanComparisonTableManager.DATABASE;
			String pcTbsp = "PlanCT0";
			Boolean checkEnabled;
			planCompTableExists = false;
			
			// read the current database state instead of cached information
			TableManager.setCacheEnabled(false);
			
			// Check the plan comparison table status
			checkEnabled = checkEnabled(conn);
			
			// False means a required table is missing; old or unknown versions make checkEnabled
			// throw instead, and that exception leaves this method without any creation attempt.
			if (!checkEnabled) {
				// create database DB2OSC if necessary
				if (TableManager.isNewDatabase(conn, db)) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(
								PlanComparisonTableManager.class.getName(),
								"checkPlanComparisonTableStatus",
								"Database " + db + " does not exist.");
					}
					TableManager.createDB(conn, db, "", "", null, "UNICODE");
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(
								PlanComparisonTableManager.class.getName(),
								"checkPlanComparisonTableStatus",
								"Succeeded to Database: "
										+ db + ".");
					}
				} else {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(
								PlanComparisonTableManager.class.getName(),
								"checkPlanComparisonTableStatus",
								"Database " + db
										+ "already exists.");
					}
				}

				// create Plan Comparison tablespace PlanCT0
				if (TableManager.isNewTablespace(conn, db, pcTbsp)) {
					if (AdminConst.isTraceEnabled()) {
						AdminConst.traceOnly(
								PlanComparisonTableManager.class.getName(),
								"checkPlanComparisonTableStatus",
								"Tablespace " + pcTbsp + " does not exist.");
					}
					// The new tablespace is the one passed to enable for the tables; an empty
					// auxiliary tablespace name is passed there.
					TableManager.createTS(conn, db, pcTbsp, 32, "SYSDEFLT",
							720, 720, 20, 10, "BP0", "");

					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst
								.infoLogTrace(
										PlanComparisonTableManager.class
												.getName(),
										"checkPlanComparisonTableStatus",
										"Succeeded to create tablespace "
												+ pcTbsp + ".");
					}
				} else {
					if (AdminConst.isLogEnabled()
							|| AdminConst.isTraceEnabled()) {
						AdminConst.infoLogTrace(
								PlanComparisonTableManager.class.getName(),
								"checkPlanComparisonTableStatus",
								"Tablespace " + pcTbsp
										+ "already exists.");
					}
				}

				// Enable the plan comparison tables of DB2OSC
				planCompTableExists = PlanComparisonTableManager.enable(conn,
						db, pcTbsp, "");

				if (AdminConst.isTraceEnabled()) {
					AdminConst
							.exitTraceOnly(
									className,
									"checkPlanComparisonTableStatus",
									"Plan Comparison table created successfullycheckPlanComparisonTableStatus");
				}

				// assign grant
				if (planCompTableExists) {
					// The grant runs only when enable returns true; its executor is released in
					// the finally block even when the grant fails.
					DynamicSQLExecutor dynamicExecutor = SQLExecutorFactory
							.newDynamicSQLExecutor(conn);
					try {
						dynamicExecutor.setSQLStatement(GRANT_PLAN_CMPR_TBL);
						dynamicExecutor.executeUpdate();
					} catch (ConnectionFailException cfe) {
						throw cfe;
					} catch (OSCSQLException ose) {
						throw ose;
					} finally {
						SQLExecutorFactory.releaseSQLExecutor(dynamicExecutor);
					}
				}

				// Returns enable's result, which is also true when some or all tables were found
				// already present.
				return planCompTableExists;
			} else {
				if (AdminConst.isTraceEnabled()) {
					AdminConst
							.exitTraceOnly(
									className,
									"checkPlanComparisonTableStatus",
									"Exit the method checkPlanComparisonTableStatus");
				}

				// checkEnabled returned true here, so all required tables already existed at the
				// current version and nothing was created.
				return checkEnabled;
			}
				
		}
		catch(Exception e){
			// The exception passes through unchanged after the finally block restores the cache
			// setting.
			throw e;
		}
		finally{
			//restore setting
			TableManager.setCacheEnabled(cacheEnabled);
		}

	}

}
