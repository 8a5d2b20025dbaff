/*
 * Runs on a background thread to create EXPLAIN tables and, when the subsystem version allows,
 * statement cache tables under the qualifier chosen on a ConfigExplainPage. run sets the SQLID and
 * schema, then calls checkExist, which starts and joins a CheckDatabaseThread and then one
 * CheckTablespaceThread per non-null table space, stopping at the first that reports create as
 * false. doEnable runs only when every check passes. It sorts enable failures by message ID into
 * migrate and unknown-format lists, picks a StatusType, records it on the subsystem's authid list,
 * and calls updateStatus, whose errors are parked in statusError and rethrown. The outcome,
 * success text or exception, reaches the caller through a Notification.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/*
 * This class is to enable EXPLAIN tables on the subsystem. It checks the database and
 * table spaces, enables the EXPLAIN and statement cache tables and updates the subsystem status.
 */
public class EnableExplainThread extends SubsystemThread {
	/**
	 * Class name passed to every trace and log call in this class.
	 */
	private static final String className = EnableExplainThread.class
			.getName();

	/**
	 * Read by updateStatus. While false, the branch for a qualifier other than the subsystem's
	 * SQLID restores the connection SQLID and returns before any subsystem state is changed.
	 */
	private boolean check = false;

	/**
	 * May be null, and the first constructor leaves it so. When a cancel is seen, updateStatus
	 * calls done on it and then clears it, so later checks skip it.
	 */
	private IProgressMonitor monitor;

	/**
	 * Set by updateStatus's catch blocks instead of throwing, so that doEnable can rethrow the
	 * error after the status work has ended.
	 */
	private Exception statusError = null;

	/**
	 * To construct the EnableExplainThread instance.
	 * 
	 * @param subsystem
	 * @param page
	 */
	public EnableExplainThread(Subsystem subsystem, ConfigExplainPage page) {
		super();
		// Only this constructor names the thread. It leaves tableElement and monitor unset.
		this.setName("Enable Explain Thread");
		this.subsystem = subsystem;
		this.page = page;
	}

	/**
	 * tableElement holds the table space settings that checkExist reads by index: 0 to 3 always,
	 * and 4 on version 10. The monitor receives the task name and is polled for cancellation.
	 */
	public EnableExplainThread(Subsystem subsystem, ConfigExplainPage page,
			ConfigExplainPage.CreateTablespace[] tableElement, IProgressMonitor moni) {
		super();
		this.subsystem = subsystem;
		this.page = page;
		this.tableElement = tableElement;
		this.monitor = moni;
	}

	/**
	 * Enables the tables, turns known failures into a StatusType, updates the matching authid
	 * entry and then the subsystem status. Errors with unknown message IDs, and any error stored
	 * by updateStatus, are thrown to run.
	 */
	private void doEnable() throws DSOEException, Exception {
		final ConfigExplainPage p = (ConfigExplainPage) page;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "doEnable");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "qualifier: "
					+ p.getQualifier());
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "dbName: " + p.dbName);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts4Name: " + p.ts4Name);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts8Name: " + p.ts8Name);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts32Name: "
					+ p.ts32Name);
		// Both format codes use 0 for normal, 1 for migrate and 2 for error. An error in either
		// one outranks a migrate in the other when the status is chosen below.
		int cacheFormat = 0; // 0: normal, 1: migrate, 2: error

		int explainFormat = 0;
		// migrated and errorFormat gather table names from failures. existed gathers names from
		// the warning of a successful enable, and those only produce a warning message.
		List<String> migrated = new ArrayList<String>();
		List<String> errorFormat = new ArrayList<String>();
		List<String> existed = new ArrayList<String>();
		try {
			// Clearing first means getWarning below reads only what this enable call left.
			ExplainTableManager.clearWarning();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable",
						"Begin to enable explain tables");
			// Version 10 passes one more 32K table space, getTs32_3Name, matching the fifth
			// tableElement entry that checkExist checks.
			if (subsystem.getVersion() == 10) {
				ExplainTableManager.enable(subsystem.getConnection(),
						p.getQualifier(), p.getDbName(), p.getTs4Name(), p
								.getTs8Name(), p.getTs32Name(), p
								.getTs32_3Name());
			} else
				ExplainTableManager.enable(subsystem.getConnection(),
						p.getQualifier(), p.getDbName(), p.getTs4Name(), p
								.getTs8Name(), p.getTs32Name());

			// The warning text is reduced by getExistingTables and then parsed by
			// constructTableList into qualified table names that already existed.
			String msg = ExplainTableManager.getWarning();
			msg = getExistingTables(msg);
			constructTableList(msg, existed, p.getQualifier());

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable",
						"Succeeded to enable explain tables");
		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
						"Failed to enable explain tables");

			String oscMsgID = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			// The first token carries the table list text. When there are no tokens, msg stays
			// null and is still passed to constructTableList.
			String msg = null;
			if (tokens != null && tokens.length >= 1)
				msg = (String) tokens[0];

			// 17020116 marks tables that need migration and 17020115 marks an unknown format. Any
			// other error is rethrown, so the statement cache step is skipped.
			if ("17020116".equals(oscMsgID)) {
				constructTableList(msg, migrated, p.getQualifier());
				explainFormat = 1;
			} else if ("17020115".equals(oscMsgID)) {
				constructTableList(msg, errorFormat, p.getQualifier());
				explainFormat = 2;
			} else {
				throw tme;
			}
		}

		// Example: version 8 with isCmMode true skips this block, version 8 without CM mode runs
		// it, and version 9 runs it whatever isCmMode returns.
		if (subsystem.getVersion() >= 8
				&& !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Begin to enable statement cache tables");

				// Uses the 4K table space and the second 32K table space, not the ones the EXPLAIN
				// tables use.
				StatementCacheTableManager.enable(subsystem.getConnection(), p
						.getQualifier(), p.getDbName(), p.getTs4Name(), p
						.getTs32_2Name());

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(
							className,
							"doEnable",
							"Succeeded to enable statement cache tables");
			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
							"Failed to enable statement cache tables");

				String oscMsgID = tme.getOSCMessage().getResourceID();
				// Same message IDs as above, but here the single cache table name is added
				// directly rather than parsed from a token.
				if ("17020116".equals(oscMsgID)) {
					migrated.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 1;
				} else if ("17020115"
						.equals(oscMsgID)) {
					errorFormat.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 2;
				} else {
					throw tme;
				}
			}
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "Cache table format: "
					+ cacheFormat);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable",
					"EXPLAIN table format: " + explainFormat);

		// Example: explainFormat 1 with cacheFormat 2 gives UNKNOWN_FORMAT and no migration is
		// tried. Both at 1 gives INCORRECT_VERSION, which becomes YES only if migrate returns
		// true. Both at 0 with existing tables keeps YES and builds warning 99010138.
		StatusType type = StatusType.YES;
		String warning = null; // warning message for performing enable
		// explain
		if (cacheFormat == 2 || explainFormat == 2) { // error format
			type = StatusType.UNKNOWN_FORMAT;
			errorFormat(errorFormat);
		} else if (cacheFormat == 1 || explainFormat == 1) { // migrate
			type = StatusType.INCORRECT_VERSION;
			boolean b = this.migrate(p.getSqlid(), p.getQualifier(), migrated);
			if (b)
				type = StatusType.YES;
		} else if (existed.size() > 0) {
			warning = DBCResource.getMessage("99010138",
					new String[] { this.toString(appendTableQualifier(existed,
							p.getQualifier())) });
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "doEnable", warning);
		}

		// Refreshes the subsystem's authid list before it is searched for the qualifier.
		SubsystemUtil.listExplainAuthIDs(subsystem);

		// type is only ever set to one of these three values above, so this block runs on every
		// path that reaches it.
		if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
				|| type == StatusType.UNKNOWN_FORMAT) {
			List result = subsystem.getAuthIDs();
			boolean found = false;
			for (int i = 0; i < result.size(); i++) {
				Authid authid = (Authid) result.get(i);
				// The match ignores case and only the first match is updated. When none matches, a
				// new entry is appended and the list is stored back on the subsystem.
				if (authid.id.equalsIgnoreCase(p.getQualifier())) {
					found = true;
					authid.status = type;
					break;
				}
			}
			if (!found) {
				Authid authid = new Authid();
				authid.id = p.getQualifier();
				authid.status = type;
				result.add(authid);
				subsystem.setAuthIDs(result);
			}
		}

		// updateStatus does not throw. Its error is rethrown here so run reports it, and the exit
		// trace is then skipped.
		updateStatus(warning, type);
		if (statusError != null)
			throw statusError;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "doEnable");
	}

	public void run() {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");
		ConfigExplainPage p = (ConfigExplainPage) page;

		try {
			// The SQLID and schema are set to the page's sqlid before the checks, and set again
			// after checkExist returns true, before doEnable.
			setSQLID(p.sqlid);
			setSchema(p.sqlid);

			// When checkExist returns false, nothing is enabled. The SQLID and schema are only
			// reset, and the success notification below is still sent.
			if (this.checkExist(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL,
					p.sqlid, p.dbName, tableElement)) {
				setSQLID(p.sqlid);
				setSchema(p.sqlid);
				if (monitor != null)
					monitor.setTaskName(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL);
				this.doEnable();
				// Reset here only on a normal return. The catch blocks below reset on failure.
				resetSQLID();
				resetSchema();
			} else {
				resetSQLID();
				resetSchema();
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");

			// notification.data is a String on success and the exception object on failure.
			Notification notification = new Notification();
			notification.data = "Enabling explain completed successfully";
			getCaller().notify(notification);
		}

		catch (DSOEException e) {
			// Failures while resetting are ignored so that the original exception is the one
			// reported.
			try {
				resetSQLID();
				resetSchema();
			} catch (Exception e1) {

			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run",
						"Failed to enable tables");
			// DSOEExceptions are mapped with user action message 17020150 before notifying. Other
			// exceptions are passed on unmapped.
			e = DBCFGExceptionMapper
					.mapException(e, DBCFGExceptionMapper
							.addUserActionMessage("17020150"));
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}

		catch (Exception e) {
			try {
				resetSQLID();
				resetSchema();
			} catch (Exception e1) {

			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run",
						"Failed to enable tables");
			Notification notification = new Notification();
			notification.data = e;
			getCaller().notify(notification);
		}
		return;
	}

	/**
	 * Shows the warning, sets the explain status and refreshes the table status under the chosen
	 * qualifier. Cancellation is checked before each table status refresh.
	 */
	private void updateStatus(final String warning, final StatusType type) {
		ConfigExplainPage p = (ConfigExplainPage) page;

		try {
			// When the qualifier is already the subsystem's SQLID, the status is updated directly.
			// Otherwise the connection's SQLID is switched to the qualifier first.
			if (subsystem.getSQLID().equals(p.getQualifier())) {
				this.showWarning(warning);
				subsystem.setExplainStatus(type);
				this.addCurrentSQLIDIntoAuthIds();

				if (isCanceled())
					return;
				else {
					// A cancel on the monitor cancels this thread, finishes the monitor and nulls
					// it, so it is acted on only once.
					if ((monitor != null) && (monitor.isCanceled())) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				}
				this.checkTableStatus();
			} else {

				TableManager.setCurrentSQLID(subsystem.getConnection(), p
						.getQualifier());

				this.showWarning(warning);
				if (isCanceled())
					return;
				else {
					if ((monitor != null) && (monitor.isCanceled())) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					}
				}
				// With check false, the connection SQLID goes back to the subsystem's SQLID, and a
				// DSOEException during that restore is ignored.
				if (!check)
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(),
								subsystem.getSQLID());
						return;
					} catch (DSOEException e) {
						return;
					}

				// The subsystem takes the qualifier as both its SQLID and its qualifier, and its
				// sysadm flag is computed again for the new SQLID.
				subsystem.setSQLID(p.getQualifier());
				subsystem.setQualifier(p.getQualifier());
				subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
				subsystem.setExplainStatus(type);
				this.addCurrentSQLIDIntoAuthIds();

				if (isCanceled())
					return;
				else

					if ((monitor != null) && (monitor.isCanceled())) {
						this.cancelThread();
						monitor.done();
						monitor = null;
						return;
					} else
						this.checkTableStatus();
			}
		} catch (DSOEException e) {
			// On any failure the connection's SQLID goes back to the subsystem's SQLID, and the
			// error is kept for doEnable to throw.
			statusError = e;
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(),
						subsystem.getSQLID());
				return;
			} catch (DSOEException e1) {
				return;
			}
		} catch (Exception e) {
			// Same handling as the DSOEException branch above, for any other exception type.
			statusError = e;
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(),
						subsystem.getSQLID());
				return;
			} catch (DSOEException e1) {
				return;
			}
		}
	}

	/**
	 * Returns true only when the database check and every attempted table space check report
	 * create as true. A false result makes run skip doEnable.
	 */
	protected boolean checkExist(final String progress, final String sqlid,
			final String db, final ConfigExplainPage.CreateTablespace[] tableElement)
			throws DSOEException, Exception {

		// Entries 0 to 3 are always read, so the array needs at least four entries, and five on
		// version 10.
		final String ts = tableElement[0].getTbspname();
		final String funcTs = tableElement[1].getTbspname();
		final String lobTs = tableElement[2].getTbspname();
		final String lobTs2 = tableElement[3].getTbspname();
		// lobTs3 is checked only on version 10, and only when it is non-null and non-empty. The
		// other names are skipped only when null.
		String lobTs3 = "";
		if (subsystem.getVersion() == 10)
			lobTs3 = tableElement[4].getTbspname();
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "checkExist", "Enter the method");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "progress: "
					+ progress);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "sqlid: " + sqlid);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "db: " + db);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "ts: " + ts);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "funcTs: " + funcTs);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "lobTs: " + lobTs);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "lobTs2: " + lobTs2);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist",
					"(only for v10 support: lobTs3: " + lobTs3);

		boolean b = true;

		// Each check runs on its own thread but is joined at once. The checks therefore run one at
		// a time in order, and create is read only after the thread has finished.
		CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);

		cdt.start();
		cdt.join();
		b = cdt.create;

		if (b) {
			if (ts != null) {
				// The last argument is the page size: 4 for entry 0, 8 for entry 1, and 32 for
				// entries 2, 3 and 4.
				CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid,
						db, ts, tableElement[0].getPriqty(), tableElement[0]
								.getSecqty(), tableElement[0].bpool,
						tableElement[0].getFreePage(),
						tableElement[0].getPctFree(),
						tableElement[0].getSegSize(), tableElement[0]
								.getStorGroup(), tableElement[0].getEncoding(),
						4);

				ctt.start();
				ctt.join();
				b = ctt.create;
			}
			// Each later check runs only while b is still true. Example: if the database check
			// passes and the 8K check fails, the 32K checks are skipped and false is returned.
			if (b) {
				if (funcTs != null) {
					CheckTablespaceThread ctt = new CheckTablespaceThread(
							sqlid, db, funcTs, tableElement[1].getPriqty(),
							tableElement[1].getSecqty(), tableElement[1].bpool,
							tableElement[1].getFreePage(),
							tableElement[1].getPctFree(), tableElement[1]
									.getSegSize(), tableElement[1]
									.getStorGroup(),
							tableElement[1].getEncoding(), 8);

					ctt.start();
					ctt.join();
					b = ctt.create;
				}
				if (b) {
					if (lobTs != null) {
						CheckTablespaceThread ctt = new CheckTablespaceThread(
								sqlid, db, lobTs, tableElement[2].getPriqty(),
								tableElement[2].getSecqty(),
								tableElement[2].bpool, tableElement[2]
										.getFreePage(), tableElement[2]
										.getPctFree(), tableElement[2]
										.getSegSize(), tableElement[2]
										.getStorGroup(), tableElement[2]
										.getEncoding(), 32);

						ctt.start();
						ctt.join();
						b = ctt.create;
					}
					if (b) {
						if (lobTs2 != null) {
							CheckTablespaceThread ctt = new CheckTablespaceThread(
									sqlid, db, lobTs2, tableElement[3]
											.getPriqty(),
									tableElement[3].getSecqty(),
									tableElement[3].bpool, tableElement[3]
											.getFreePage(), tableElement[3]
											.getPctFree(), tableElement[3]
											.getSegSize(), tableElement[3]
											.getStorGroup(), tableElement[3]
											.getEncoding(), 32);

							ctt.start();
							ctt.join();
							b = ctt.create;
						}

						if (b && subsystem.getVersion() == 10) {
							if (lobTs3 != null && !"".equals(lobTs3)) {
								CheckTablespaceThread ctt = new CheckTablespaceThread(
										sqlid, db, lobTs3, tableElement[4]
												.getPriqty(), tableElement[4]
												.getSecqty(),
										tableElement[4].bpool, tableElement[4]
												.getFreePage(), tableElement[4]
												.getPctFree(), tableElement[4]
												.getSegSize(), tableElement[4]
												.getStorGroup(), tableElement[4]
												.getEncoding(), 32);
								ctt.start();
								ctt.join();
								b = ctt.create;
							}

						}
					}
				}
			}
		}
		return b;
	}
}
