/*
 * Runs, on its own thread, the wizard step that creates EXPLAIN tables for the qualifier chosen on
 * an EnableExplainPage and, on subsystems at version 8 or later except version 8 in CM mode, the
 * statement cache table too. run first calls checkExist, which starts and joins a database check
 * thread and then up to four table space check threads in turn, and calls doEnable only when that
 * returns true. doEnable sorts manager failures by message resource ID into tables to migrate and
 * tables of unknown format, and derives a StatusType from them. It records that status in the
 * subsystem's object cache and authorization ID list, then hands it to updateStatus. updateStatus
 * shows the status on the page through the UI thread and sets the connection's current SQLID back
 * when the qualifier differs or a step fails.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

/**
 * Uses the subsystem, page and tableElement fields and the SQLID, progress bar, warning and cancel
 * helpers inherited from SubsystemThread; run, doEnable and updateStatus cast page to
 * EnableExplainPage, so it must hold one.
 */
public class EnableExplainThread extends SubsystemThread {

	/**
	 * Source class name passed to every trace and log call in this class.
	 */
	private static final String className = EnableExplainThread.class
			.getName();
	
	/**
	 * Chooses the updateStatus branch taken when the qualifier differs from the subsystem's SQLID:
	 * false sets the subsystem's SQLID back on the connection, true adopts the qualifier as the
	 * subsystem's SQLID and qualifier.
	 */
	private boolean check = false;

	/**
	 * Constructor
	 * 
	 * @param subsystem
	 * @param page
	 */
	public EnableExplainThread(Subsystem subsystem, EnableExplainPage page) {
		this.setName("Enable Explain Thread");
		this.subsystem = subsystem;
		this.page = page;

	}

	/**
	 * Constructor
	 * 
	 * @param subsystem
	 * @param page
	 * @param tableElement
	 */
	public EnableExplainThread(Subsystem subsystem, EnableExplainPage page,
			EnableExplainPage.CreateTablespace[] tableElement) {
		// Unlike the first constructor, this one stores tableElement, which run passes to
		// checkExist; that method reads elements 0 to 3, so the array needs at least four entries.
		this.subsystem = subsystem;
		this.page = page;
		this.tableElement = tableElement;

	}

	/**
	 * Format codes: 0 means created or already present, 1 means incorrect format (tables collected
	 * for migration) and 2 means unknown format (tables collected in errorFormat).
	 */
	private void doEnable() throws DSOEException, Exception {
		EnableExplainPage p = (EnableExplainPage) page;
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "doEnable");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "qualifier: " + p.getQualifier());
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "dbName: " + p.dbName);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts4Name: " + p.ts4Name);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts8Name: " + p.ts8Name);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "ts32Name: " + p.ts32Name);

		List migrated = new ArrayList(); // to store migrated table names
		List errorFormat = new ArrayList(); // to store format error table names
		List existed = new ArrayList(); // to store table existed warning
		int explainFormat = 0;
		try {
			// Resets the manager's warning before enabling; the warning read back after enable
			// supplies the pre-existing table names that go into existed.
			ExplainTableManager.clearWarning();
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to enable explain tables");
			// the managers create the table spaces of the tables in the database named on the page
			// (default storage group and buffer pools); the page's table space names are traced only
			ExplainTableManager.enable(subsystem.getConnection(), p.getDbName(), null, null, null,
					null, null, null, null, p.getQualifier());
			constructTableList(getExistingTables(ExplainTableManager.getWarning()), existed, p.getQualifier());
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to enable explain tables");
		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
						"Failed to enable explain tables");
			// ID and first token of the failure message; token stays null when the message has no
			// tokens, and is handed to constructTableList together with the target list.
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1) {
				token = (String) tokens[0];
			}
			// Only the two format IDs are absorbed; any other failure is rethrown, skips the cache
			// table step and reaches run's handler.
			if ("17020116".equals(id)) {
				//incorrect format
				constructTableList(token, migrated, p.getQualifier());
				explainFormat = 1;
			} else if ("17020115".equals(id)) {
				//unknown format
				constructTableList(token, errorFormat, p.getQualifier());
				explainFormat = 2;
			} else {
				throw tme;
			}
		}

		int cacheFormat = 0;
		// Examples: version 9 creates the cache table, version 8 in CM mode skips it, version 8
		// outside CM mode creates it, version 7 skips it.
		if (subsystem.getVersion() >= 8
				&& !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
			try {
				// create the statement cache table
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Begin to enable statement cache tables");
				StatementCacheTableManager.enable(subsystem.getConnection(), p.getDbName(), null,
						p.getQualifier());
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Succeeded to enable statement cache tables");
			} catch (TableManagerException te) {
				//incorrect format or unknown format
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(te, className, "doEnable",
							"Failed to enable statement cache tables");
				String id = te.getOSCMessage().getResourceID();
				// The cache table has a fixed name, so it is added directly rather than built from
				// a message token.
				if ("17020116".equals(id)) {
					//incorrect format
					migrated.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 1;
				} else if ("17020115".equals(id)) {
					//unknown format
					errorFormat.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 2;
				} else {
					throw te;
				}
			}
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "Cache table format: " + cacheFormat);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "EXPLAIN table format: " + explainFormat);

		String warning = null;
		StatusType type = StatusType.YES;

		// Unknown format outranks incorrect format: with explainFormat 1 and cacheFormat 2 the
		// status is UNKNOWN_FORMAT, no migration is tried and the migrated list is not used.
		if (cacheFormat == 2 || explainFormat == 2) {
			type = StatusType.UNKNOWN_FORMAT;
			// update the cache
			SubsystemUtil.updateDBInfoCache(subsystem, "EXPLAIN-" + p.getQualifier(),
					DBObjectType.TABLE, DBObjectStatusType.OLD_VERSION, errorFormat);
			errorFormat(errorFormat);
		} else if (cacheFormat == 1
				|| explainFormat == 1) {
			type = StatusType.INCORRECT_VERSION;
			// migrate runs with the page SQLID; on success the tables are cached as CORRECT and
			// the status returns to YES, otherwise the migrated list is cached as INCORRECT and
			// the status stays INCORRECT_VERSION.
			boolean b = migrate(p.getSqlid(), p.getQualifier(), migrated);
			if (b) {
				type = StatusType.YES;
				// update the cache
				SubsystemUtil.updateDBInfoCache(subsystem, "EXPLAIN-" + p.getQualifier(),
						DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
			}else{
				// update the cache
				SubsystemUtil.updateDBInfoCache(subsystem, "EXPLAIN-" + p.getQualifier(),
						DBObjectType.TABLE, DBObjectStatusType.INCORRECT, migrated);
			}
		} else {
			// update the cache
			SubsystemUtil.updateDBInfoCache(subsystem, "EXPLAIN-" + p.getQualifier(),
					DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
			// The warning naming pre-existing tables, passed through appendTableQualifier, is
			// built only when nothing needed migration or had an unknown format.
			if (existed.size() > 0) {
				warning = DBCResource.getMessage("99010138",
						new String[] { toString(appendTableQualifier(existed, p.getQualifier())) });
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "doEnable", warning);
			}
		}
		// Refreshes the subsystem's authorization ID list before it is searched below.
		SubsystemUtil.listExplainAuthIDs(subsystem);
		if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
				|| type ==  StatusType.UNKNOWN_FORMAT) {
			//insert the current qualifier into table
			List result = subsystem.getAuthIDs();
			boolean found = false;
			// Case-insensitive match on the qualifier; only the first matching entry gets the
			// status, and when none matches a new entry is added and the list stored back on the
			// subsystem.
			for (int i = 0; i < result.size(); i++) {
				Authid authid = (Authid) result.get(i);
				if (authid.id.equalsIgnoreCase(p.getQualifier())) {
					found = true;
					authid.status = type;
					break;
				}
			}
			if (!found) {
				//in case the qualifier is not in the AuthID table
				Authid authid = new Authid();
				authid.id = p.getQualifier();
				authid.status = type;
				result.add(authid);
				subsystem.setAuthIDs(result);
			}
		}
		// warning is null here unless the existed branch set it.
		updateStatus(warning, type);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "doEnable");

	}

	/**
	 * Order: progress bar, page SQLID, existence checks, then doEnable; exceptions from any step
	 * are reported through error.
	 */
	public void run() {

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");
		EnableExplainPage p = (EnableExplainPage) page;
		try {

			//set the message
			showProgressBar(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL);

			// The page SQLID is set before the existence checks and again before doEnable;
			// resetSQLID runs on both branches when no exception escapes.
			setSQLID(p.sqlid);
			if (checkExist(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL, p.sqlid, p.dbName,
					tableElement)) {
				setSQLID(p.sqlid);
				showProgressBar(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL);
				doEnable();
				resetSQLID();
			} else {
				resetSQLID();
				stopProgressBar();
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");

		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to enable tables");
			// A message carrying SQLCODE -601 and SQLSTATE 42710 is also logged with that code
			// before the error is reported.
			if(e.getLocalizedMessage().contains("SQLCODE=-601, SQLSTATE=42710,")) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(e, className, "run", "Failed to enable Explain, failed with ERROR: SQLCODE=-601, SQLSTATE=42710");
				error(e);
			}
			error(e);
		} catch (Exception e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to enable tables");
			
			error(e);
		} 
	}

	/**
	 * The SQLID test below is case-sensitive, unlike the Authid match in doEnable. Any failure
	 * stops the progress bar and sets the subsystem's SQLID back on the connection, ignoring a
	 * failure of that reset.
	 */
	private void updateStatus(final String warning, final StatusType type) {
		EnableExplainPage p = (EnableExplainPage) page;

		try {
			// The qualifier already is the subsystem's SQLID, so no switch is needed; cancelling
			// after the status is recorded skips the page refresh and the table check.
			if ((subsystem.getSQLID().equals(p.getQualifier()))) {

				showWarning(warning);

				subsystem.setExplainStatus(type);
				addCurrentSQLIDIntoAuthIds();
				if (isCanceled())
					return;

				// Page widgets are touched only on the UI thread; syncExec blocks this thread
				// until the status is shown, so checkTableStatus runs after it.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (page.status != null)
							page.status.setExplainStatus(subsystem);
					}
				});

				// check the table status
				checkTableStatus();
			} else {

				// The current SQLID is switched to the qualifier before the warning is shown;
				// cancel, check false and every exception set it back to the subsystem's SQLID,
				// and only check true keeps it.
				TableManager.setCurrentSQLID(subsystem.getConnection(), p.getQualifier());

				stopProgressBar();
				showWarning(warning);
				if (isCanceled()) {
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
					} catch (DSOEException e) {
					}
					return;
				}

				if (!check) {
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem
								.getSQLID());
					} catch (DSOEException e) {
					}
				}
				else {

					// The qualifier becomes the subsystem's SQLID and qualifier, and sysadm is
					// worked out again for that ID before the status is stored.
					subsystem.setSQLID(p.getQualifier());
					subsystem.setQualifier(p.getQualifier());
					subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
					subsystem.setExplainStatus(type);

					addCurrentSQLIDIntoAuthIds();

					if (isCanceled())
						return;

					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (page.getStatus() != null)
								page.getStatus().setExplainStatus(subsystem);
						}
					});

					// check the table status
					checkTableStatus();
				}
			}
		} catch (DSOEException e) {
			// Errors here are not rethrown, so run reports nothing for them.
			stopProgressBar();
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			} catch (DSOEException e1) {
			}
		} catch (Exception e) {
			stopProgressBar();
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			} catch (DSOEException e1) {
			}
		}
	}
	
	/**
	 * Check if object created is existed
	 * 
	 * @param progress
	 * @param sqlid
	 * @param db
	 * @param tableElement
	 * @return
	 * @throws DSOEException
	 */
	protected boolean checkExist(String progress, String sqlid, String db, EnableExplainPage.CreateTablespace[] tableElement)
			throws DSOEException, Exception {
		// Names are read before anything else, so a null array or one with fewer than four
		// elements fails here.
		String ts = tableElement[0].getTbspname();
		String funcTs = tableElement[1].getTbspname();
		String lobTs = tableElement[2].getTbspname();
		String lobTs2 = tableElement[3].getTbspname();
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "checkExist", "Enter the method");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExist", "progress: " + progress);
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
		showProgressBar(progress);

		// Each check runs on its own thread but is joined at once, so checks run strictly in order
		// and a false create flag skips every later stage; for example, database true and first
		// table space false leaves the other three unchecked and returns false.
		CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);

		cdt.start();
		cdt.join();

		boolean b = cdt.create;

		// go ahead if database is not existed
		if (b) {
			// check if tablespace is existed
			if (ts != null) {
				CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, ts, tableElement[0].getPriqty(), tableElement[0].getSecqty(),
						tableElement[0].bpool, tableElement[0].getFreePage(), tableElement[0].getPctFree(), 
						tableElement[0].getSegSize(), tableElement[0].getStorGroup(), tableElement[0].getEncoding(), 4);
				ctt.start();
				ctt.join();
				b = ctt.create;
			}

			// go ahead if tablespace is not existed
			if (b) {
				// A null table space name skips only its own check and keeps the result so far.
				if (funcTs != null) {
					// check if tablespace is existed
					CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, funcTs, tableElement[1].getPriqty(), tableElement[1].getSecqty(),
							tableElement[1].bpool, tableElement[1].getFreePage(), tableElement[1].getPctFree(), 
							tableElement[1].getSegSize(), tableElement[1].getStorGroup(), tableElement[1].getEncoding(), 8);
					ctt.start();
					ctt.join();
					b = ctt.create;
				}

				// go ahead if tablespace is not existed
				if (b) {
					if (lobTs != null) {
						// check if tablespace is existed
						CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs, tableElement[2].getPriqty(), tableElement[2].getSecqty(),
								tableElement[2].bpool, tableElement[2].getFreePage(), tableElement[2].getPctFree(), 
								tableElement[2].getSegSize(), tableElement[2].getStorGroup(), tableElement[2].getEncoding(), 32);
						ctt.start();
						ctt.join();
						b = ctt.create;
					}

					if (b) {
						if (lobTs2 != null) {
							// check if tablespace is existed
							CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs2, tableElement[3].getPriqty(), tableElement[3].getSecqty(),
									tableElement[3].bpool, tableElement[3].getFreePage(), tableElement[3].getPctFree(), 
									tableElement[3].getSegSize(), tableElement[3].getStorGroup(), tableElement[3].getEncoding(), 32);
							ctt.start();
							ctt.join();
							b = ctt.create;
						}
					}
				}
			}
		}

		// True only when the database check and every non-null table space check set create;
		// database true with all four names null also gives true.
		return b;
	}

}
