/*
 * Runs, on a background thread, the wizard step that creates or validates EXPLAIN and statement
 * cache tables on a subsystem under the SQLID and qualifier chosen on a ConfigExplainPage. run
 * switches the connection's SQLID and schema to the page's SQLID, validates storage groups and
 * buffer pools, calls doEnable, and resets SQLID and schema before finishing. doEnable turns table
 * manager outcomes into a StatusType, records it against the qualifier in the subsystem's authid
 * list, and passes it to updateStatus, which stores any failure in statusError for doEnable to
 * rethrow. The caller learns of success or failure through a Notification. checkExist runs
 * database and table space check threads one after another.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionConstants;
import com.ibm.datatools.dsoe.common.admin.exception.DBCFGExceptionMapper;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class EnableExplainThread extends SubsystemThread {
	private static final String className = EnableExplainThread.class.getName();
	/**
	 * Read only in updateStatus; while it is false, a qualifier that differs from the subsystem's
	 * SQLID is not adopted by the subsystem.
	 */
	private boolean check = false;
	/**
	 * May be null, since the first constructor leaves it unset; each use is guarded, and after a
	 * cancel it is set to null so later checks skip it.
	 */
	private IProgressMonitor monitor;
	/**
	 * Button code from the inactive buffer pool dialog, written inside the UI-thread runnable; it
	 * stays 0 when no dialog was shown, so only an explicit Cancel stops the run.
	 */
	private int msgvalue = 0;
	/**
	 * Holds the exception caught in updateStatus so that doEnable can rethrow it once the status
	 * work is done.
	 */
	private Exception statusError = null;

	/**
	 * Only this constructor names the thread; it leaves monitor and tableElement unset.
	 */
	public EnableExplainThread(Subsystem subsystem, ConfigExplainPage page) {
		this.setName("Enable Explain Thread");
		this.subsystem = subsystem;
		this.page = page;
	}

	/**
	 * Stores the table space definitions that checkExist reads by index, plus the progress
	 * monitor; the thread keeps its default name.
	 */
	public EnableExplainThread(Subsystem subsystem, ConfigExplainPage page,
			ConfigExplainPage.CreateTablespace[] tableElement, IProgressMonitor monitor) {
		this.subsystem = subsystem;
		this.page = page;
		this.tableElement = tableElement;
		this.monitor = monitor;
	}

	public EnableExplainThread(Subsystem subsystem, ConfigExplainPage page, IProgressMonitor monitor) {
		this.subsystem = subsystem;
		this.page = page;
		this.monitor = monitor;
	}

	/**
	 * Enables the tables and derives a StatusType. Some table manager failures are not errors
	 * here: they are sorted into name lists that decide the status. Any other failure propagates
	 * to run.
	 */
	private void doEnable() throws DSOEException, Exception {

		ConfigExplainPage p = (ConfigExplainPage) page;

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

		// Table names collected from the outcomes: migrated need migration, errorFormat are in an
		// unsupported old format, existed were already present when enable ran.
		List migrated = new ArrayList();
		List errorFormat = new ArrayList();
		List existed = new ArrayList();

		int explainFormat = 0; // 0: no migration or error
		// 1. migration
		// 2. unsupported old format.

		try {
			ExplainTableManager.clearWarning();

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Begin to enable explain tables");

			ExplainTableManager.enable(subsystem.getConnection(), p.getDbName(), p.getStgName(),
					p.getBp4Name(), p.getBp8Name(), p.getBp16Name(), p.getBp32Name(),
					p.getStgIndName(), p.getBp4IndName(), p.getQualifier());

			// The warning left by enable is turned into a list of tables that already existed; it
			// only drives the message built later when no migration or format problem occurred.
			constructTableList(getExistingTables(ExplainTableManager.getWarning()), existed,
					p.getQualifier());

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "doEnable", "Succeeded to enable explain tables");

		} catch (TableManagerException tme) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
						"Failed to enable explain tables");

			// The resource ID classifies the failure; only the first message token, when present,
			// is passed to constructTableList as the table list.
			String id = tme.getOSCMessage().getResourceID();
			Object[] tokens = tme.getOSCMessage().getToken();
			String token = null;
			if (tokens != null && tokens.length >= 1)
				token = (String) tokens[0];

			// 17020116 sends tables to the migration list and 17020115 to the unsupported format
			// list; any other ID is rethrown and ends doEnable.
			if ("17020116".equals(id)) {
				constructTableList(token, migrated, p.getQualifier());
				explainFormat = 1;
			} else if ("17020115".equals(id)) {
				constructTableList(token, errorFormat, p.getQualifier());
				explainFormat = 2;
			} else
				throw tme;
		}

		int cacheFormat = 0; // 0: no migration or error
		// 1. migration
		// 2. unsupported old format.

		// enable statement cache tables
		if (subsystem.getVersion() >= 8
				&& !(subsystem.getVersion() == 8 && subsystem.isCmMode())) {
			// Statement cache tables are handled only for version 8 and above, excluding version 8
			// in CM mode: version 9 runs this block, while version 8 with isCmMode true, or
			// version 7, skips it and leaves cacheFormat at 0.
			try {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Begin to enable statement cache tables");

				StatementCacheTableManager.enable(subsystem.getConnection(), p.getDbName(),
						p.getStgIndName(), p.getQualifier());

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "doEnable",
							"Succeeded to enable statement cache tables");

			} catch (TableManagerException tme) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exceptionLogTrace(tme, className, "doEnable",
							"Failed to enable statement cache tables");

				// Same ID mapping as for the EXPLAIN tables, but the fixed name
				// DSN_STATEMENT_CACHE_TABLE is recorded instead of parsing a token.
				String id = tme.getOSCMessage().getResourceID();

				if ("17020116".equals(id)) {
					migrated.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 1;
				} else if ("17020115".equals(id)) {
					errorFormat.add("DSN_STATEMENT_CACHE_TABLE");
					cacheFormat = 2;
				} else
					throw tme;
			}
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "Cache table format: " + cacheFormat);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "doEnable", "EXPLAIN table format: " + explainFormat);

		// Unsupported format wins over migration: if the EXPLAIN tables need migration (1) but the
		// cache table is unsupported (2), the status is UNKNOWN_FORMAT and migrate is never
		// called. The existing-tables warning is built only when neither problem occurred.
		String warning = null;
		StatusType type = StatusType.YES;

		if (cacheFormat == 2
				|| explainFormat == 2) {

			type = StatusType.UNKNOWN_FORMAT;

			errorFormat(errorFormat);

		} else if (cacheFormat == 1
				|| explainFormat == 1) {

			type = StatusType.INCORRECT_VERSION;

			// migrate gets the page's SQLID, the qualifier and the collected names; only a true
			// result raises the status to YES.
			boolean b = migrate(p.getSqlid(), p.getQualifier(), migrated);

			if (b)
				type = StatusType.YES;

		} else if (existed.size() > 0) {

			warning = DBCResource.getMessage("99010138", new String[] { toString(appendTableQualifier(
					existed, p.getQualifier())) });

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "doEnable", warning);
		}

		// Refreshes the subsystem's authid list before the qualifier's entry is looked up below.
		SubsystemUtil.listExplainAuthIDs(subsystem);

		// type is only ever assigned YES, INCORRECT_VERSION or UNKNOWN_FORMAT above, so this block
		// runs on each path that reaches it.
		if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
				|| type == StatusType.UNKNOWN_FORMAT) {
			List result = subsystem.getAuthIDs();

			boolean found = false;

			for (int i = 0; i < result.size(); i++) {
				Authid authid = (Authid) result.get(i);

				// Matching is case-insensitive; the first matching entry gets the new status and
				// the loop stops.
				if (authid.id.equalsIgnoreCase(p.getQualifier())) {
					found = true;

					authid.status = type;
					break;
				}
			}

			// With no match, a new entry for the qualifier is appended and the list is set back on
			// the subsystem.
			if (!found) {
				Authid authid = new Authid();

				authid.id = p.getQualifier();
				authid.status = type;

				result.add(authid);

				subsystem.setAuthIDs(result);
			}
		}

		// updateStatus catches its own failures into statusError; rethrowing here hands them to
		// run's handlers, and the exit trace is then skipped.
		updateStatus(warning, type);
		if (statusError != null)
			throw statusError;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleExit(className, "doEnable");
	}

	/**
	 * Outcomes are reported through getCaller().notify rather than thrown: a completion string on
	 * success, a mapped DSOEException, or the raw exception otherwise.
	 */
	@Override
	public void run() {

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.simpleEntry(className, "run");
		ConfigExplainPage p = (ConfigExplainPage) page;
		try {
			// SQLID and schema are set to the page's SQLID before the storage group checks. Both
			// paths through the if below reset them. If an exception is thrown, the catch blocks
			// reset them.
			setSQLID(p.sqlid);
			// checkStGrpExists returns only true or throws, so a missing data or index storage
			// group ends in the catch blocks below.
			setSchema(p.sqlid);

			// check the storage groups exist
			if (!checkStGrpExists(p.getStgName())
					|| !checkStGrpExists(p.getStgIndName())) {
				//reset the sqlid and quit early because the storage group user entered isn't correct.
				resetSQLID();
				resetSchema();
			} else {
				// check the buffer pools
				checkBP(4, p.bp4Name);
				// checkBP takes the page size first; the index pool bp4IndName is checked with
				// size 4, like bp4Name.
				checkBP(4, p.bp4IndName);
				checkBP(8, p.bp8Name);
				checkBP(16, p.bp16Name);
				checkBP(32, p.bp32Name);

				//check buffer pool exist or not
				checkBPExists();

				//Reset the SQLID to the parameters provided by user.
				setSQLID(p.sqlid);
				// Reaching here means checkBPExists did not throw, so either all pools were active
				// or the user chose OK in its dialog.
				setSchema(p.sqlid);
				//update the progress
				if (monitor != null)
					monitor.setTaskName(DBCConstants.ENABLE_EXPLAIN_PROGRESS_LABEL);
				// doEnable runs with the page's SQLID current; the resets follow so it is not left
				// in place after success.
				doEnable();
				resetSQLID();
				resetSchema();
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");
			Notification not = new Notification();
			not.data = "Enabling explain completed successfully";
			this.getCaller().notify(not);
		} catch (DSOEException dsoe) {
			// Reset failures are swallowed so the failure notification is still sent.
			try {
				resetSQLID();
				resetSchema();
			} catch (Exception e1) {

			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to enable tables");
			// The DSOEException is mapped with user action message 17020150 and a description
			// token for explain tables before it reaches the caller.
			Properties additionalMessage = DBCFGExceptionMapper
					.addUserActionMessage("17020150");

			additionalMessage.put("DESCRIPTION_TOKEN",
					DBCFGExceptionConstants.DESCRIPTION_EXPLAIN_TABLE);
			DSOEException mappedException = DBCFGExceptionMapper.mapException(dsoe,
					additionalMessage);
			Notification not = new Notification();
			not.data = mappedException;
			this.getCaller().notify(not);

		} catch (Exception ex) {
			try {
				resetSQLID();
				resetSchema();
			} catch (Exception e1) {

			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, "run", "Failed to enable tables");
			Notification not = new Notification();
			not.data = ex;
			this.getCaller().notify(not);
		}
	}

	/**
	 * When the subsystem's SQLID equals the qualifier (case-sensitive), the status is applied
	 * directly. Otherwise the connection's current SQLID is switched to the qualifier, and only if
	 * check is true does the subsystem adopt the qualifier as its SQLID and qualifier. Failures
	 * are stored in statusError, not thrown.
	 */
	private void updateStatus(final String warning, final StatusType type) {
		ConfigExplainPage p = (ConfigExplainPage) page;

		try {

			if (subsystem.getSQLID().equals(p.getQualifier())) {
				showWarning(warning);

				subsystem.setExplainStatus(type);
				addCurrentSQLIDIntoAuthIds();
				// Cancellation is checked two ways: the thread's own flag returns quietly, while a
				// cancelled monitor also cancels the thread and releases the monitor.
				if (isCanceled()) {
					return;
				}
				if (monitor != null && monitor.isCanceled()) {
					//abort the thread when cancel button was pressed.
					cancelThread();
					//Call done to clear the monitor
					monitor.done();
					//monitor is now null.
					monitor = null;
					return;
				}
				// Table status is checked only after the status and authid updates, and only when
				// no cancel is pending.
				checkTableStatus();

			} else {
				// The connection runs as the qualifier from here on, before the warning is shown.
				TableManager.setCurrentSQLID(subsystem.getConnection(), p.getQualifier());

				showWarning(warning);
				if (isCanceled()) {
					return;
				}
				if (monitor != null && monitor.isCanceled()) {
					//abort the thread when cancel button was pressed.
					cancelThread();
					//Call done to clear the monitor
					monitor.done();
					//monitor is now null.
					monitor = null;
					return;
				}
				// With check at its initial false, the connection is set back to the subsystem's
				// SQLID, any failure doing so is ignored, and the subsystem keeps its SQLID,
				// qualifier and explain status.
				if (!check) {
					try {
						TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
					} catch (DSOEException e) {

					}
					return;
				}

				// Adopting the qualifier also re-evaluates SYSADM authority for the new SQLID.
				subsystem.setSQLID(p.getQualifier());
				subsystem.setQualifier(p.getQualifier());
				subsystem.setSysadm(SubsystemUtil.isSysadm(subsystem));
				subsystem.setExplainStatus(type);
				addCurrentSQLIDIntoAuthIds();
				if (isCanceled()) {
					return;
				}
				if (monitor != null && monitor.isCanceled()) {
					//abort the thread when cancel button was pressed.
					cancelThread();
					//Call done to clear the monitor
					monitor.done();
					//monitor is now null.
					monitor = null;
					return;
				}
				checkTableStatus();
			}
		} catch (DSOEException e) {
			// The error is kept for doEnable rather than thrown; a failure to restore the
			// connection's SQLID is dropped so the original error survives.
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			} catch (DSOEException e1) {

			}
			statusError = e;
		} catch (Exception e) {
			try {
				TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			} catch (DSOEException e1) {

			}
			statusError = e;
		}
	}

	/**
	 * Checks the database and then each table space in order, each on its own thread joined before
	 * the next starts. A step runs only if every earlier one reported create true and its name is
	 * not null; the result is the last create value reached. tableElement needs at least four
	 * entries, five on version 10. progress is only traced.
	 */
	protected boolean checkExist(String progress, String sqlid, String db,
			ConfigExplainPage.CreateTablespace[] tableElement) throws DSOEException, Exception {
		String ts = tableElement[0].getTbspname();
		String funcTs = tableElement[1].getTbspname();
		String lobTs = tableElement[2].getTbspname();
		String lobTs2 = tableElement[3].getTbspname();
		// The empty default means the fifth table space is skipped on versions other than 10,
		// since its check below also requires a non-empty name.
		String lobTs3 = "";
		if (subsystem.getVersion() == 10)
			lobTs3 = tableElement[4].getTbspname();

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

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil
					.traceOnly(className, "checkExist", "(only for v10 support: lobTs3: " + lobTs3);

		CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);

		cdt.start();

		cdt.join();

		boolean b = cdt.create;

		// For example, if the database check gives create false, no table space thread starts and
		// false is returned.
		if (b && ts != null) {
			CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, ts,
					tableElement[0].getPriqty(), tableElement[0].getSecqty(),
					tableElement[0].bpool, tableElement[0].getFreePage(),
					tableElement[0].getPctFree(), tableElement[0].getSegSize(),
					tableElement[0].getStorGroup(), tableElement[0].getEncoding(),
					4);

			ctt.start();

			ctt.join();

			b = ctt.create;
		}
		if (b && funcTs != null) {
			CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, funcTs,
					tableElement[1].getPriqty(), tableElement[1].getSecqty(),
					tableElement[1].bpool, tableElement[1].getFreePage(),
					tableElement[1].getPctFree(), tableElement[1].getSegSize(),
					tableElement[1].getStorGroup(), tableElement[1].getEncoding(),
					8);

			ctt.start();

			ctt.join();

			b = ctt.create;
		}

		if (b && lobTs != null) {
			CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs,
					tableElement[2].getPriqty(), tableElement[2].getSecqty(),
					tableElement[2].bpool, tableElement[2].getFreePage(),
					tableElement[2].getPctFree(), tableElement[2].getSegSize(),
					tableElement[2].getStorGroup(), tableElement[2].getEncoding(),
					32);

			ctt.start();

			ctt.join();

			b = ctt.create;
		}

		if (b && lobTs2 != null) {
			CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs2,
					tableElement[3].getPriqty(), tableElement[3].getSecqty(),
					tableElement[3].bpool, tableElement[3].getFreePage(),
					tableElement[3].getPctFree(), tableElement[3].getSegSize(),
					tableElement[3].getStorGroup(), tableElement[3].getEncoding(),
					32);

			ctt.start();

			ctt.join();

			b = ctt.create;
		}

		if (b && subsystem.getVersion() == 10 && lobTs3 != null && !lobTs3.isEmpty()) {
			CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs3,
					tableElement[4].getPriqty(), tableElement[4].getSecqty(),
					tableElement[4].bpool, tableElement[4].getFreePage(),
					tableElement[4].getPctFree(), tableElement[4].getSegSize(),
					tableElement[4].getStorGroup(), tableElement[4].getEncoding(),
					32);

			ctt.start();

			ctt.join();

			b = ctt.create;
		}

		return b;
	}

	/**
	 * Asks TableManager whether each of the five buffer pools exists and is active; a pool whose
	 * check throws DSOEException is logged and counts as not active. If any fails, a warning
	 * dialog is shown; Cancel throws TableManagerException, OK lets the run continue. Returns
	 * whether all five passed, which run does not use.
	 */
	private boolean checkBPExists() throws TableManagerException {
		boolean exists = false; 
		ConfigExplainPage p = (ConfigExplainPage) page; 
		boolean b4 = false;
		boolean b4Ind = false;
		boolean b8 = false;
		boolean b16 = false;
		boolean b32 = false;
		try {
			b4 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp4Name());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists", "The specified buffer pool "
						+ p.getBp4Name() + " could not be checked. " + e.getMessage());
		}
		try {
			b4Ind = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp4IndName()) ;
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists", "The specified buffer pool "
						+ p.getBp4IndName() + " could not be checked. " + e.getMessage());
		}
		try {
			b8 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp8Name());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists", "The specified buffer pool "
						+ p.getBp8Name() + " could not be checked. " + e.getMessage());
		}
		try {
			b16 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp16Name());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists", "The specified buffer pool "
						+ p.getBp16Name() + " could not be checked. " + e.getMessage());
		}
		try {
			b32 = TableManager.isBPoolExistActivated(subsystem.getConnection(), p.getBp32Name());
		} catch (DSOEException e) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "checkBPExists", "The specified buffer pool "
						+ p.getBp32Name() + "could not be checked. " + e.getMessage());
		}
			
		if (!b4 || !b4Ind || !b8 || !b16 || !b32 ) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className,
					"checkBPExists",
					"The buffer pool statuses are: "
							+ p.getBp4Name()
							+ ":"
							+ (b4 ? " exists" : " does not exist,")
							+ p.getBp4IndName()
							+ ":"
							+ (b4Ind ? " exists" : " does not exist,")
							+ p.getBp8Name()
							+ ":"
							+ (b8 ? " exists" : " does not exist,")
							+ p.getBp16Name()
							+ ":"
							+ (b16 ? " exists" : " does not exist,")
							+ p.getBp32Name()
							+ ":"
							+ (b32 ? " exists" : " does not exist,"));

			// syncExec runs the dialog on the display thread and blocks until it closes, so
			// msgvalue is set before it is read below.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

@Override
public void run() {
MessageBox msgbox = new MessageBox(DBCUIUtil.getShell(), SWT.OK | SWT.CANCEL | SWT.ICON_WARNING);
msgbox.setText(DBCConstants.MENU_ITEM + " " + DBCConstants.WARNING_DIALOG_TITLE);
String errmsg = DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_WARNING");
msgbox.setMessage(errmsg);
msgvalue = msgbox.open();
}
});			
		}
		// msgvalue is only set by the dialog, so with all pools active it stays 0 and nothing is
		// thrown.
		if (msgvalue == SWT.CANCEL){
			throw new TableManagerException(null, new OSCMessage(
					DBCResource.getText("CONFIGURE_ZOS_BUFFERPOOL_INACTIVE_DONTCONFIGURE_WARNING")));			
		}
		exists = b4 && b4Ind && b8 && b16 && b32;

		return exists;


	}
	
	
	// checks that the storage group used for enabling the explain tables exists
	private boolean checkStGrpExists(String stgName) throws TableManagerException {
		// Returns true or throws: a missing group and each SQL, connection or static SQL failure
		// all become TableManagerException with message 17020134 and the group name. The catch
		// blocks log under the label createDB.
		boolean exists = false;
		ConfigExplainPage page = (ConfigExplainPage) this.page; 
		try {
			exists = TableManager.isStgExist(subsystem.getConnection(), stgName);
			if (!exists) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "checkStGrpExists",
							"The specified storage group " + stgName + " does not exist.");

				throw new TableManagerException(null, new OSCMessage("17020134", stgName));
			}
			return exists;
		} catch (OSCSQLException e) {
			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB",
						"Failed to check storage group for DB");

			throw new TableManagerException(e, new OSCMessage("17020134", stgName));
		} catch (ConnectionFailException e) {
			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB",
						"Failed to check storage group for DB");

			throw new TableManagerException(e, new OSCMessage("17020134", stgName));
		} catch (StaticSQLExecutorException e) {
			if (DBCUIUtil.isLogEnabled() || AdminConst.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(e, className, "createDB",
						"Failed to check storage group for DB");

			throw new TableManagerException(e, new OSCMessage("17020134", stgName));
		}
	}
}
