/*
 * Runs, on a worker thread, the checks a subsystem wizard makes against a connected database:
 * package binding, EXPLAIN tables, the other table groups, stats profile tables, and migration of
 * tables found in an older format. Most checks query SubsystemUtil, the Subsystem or a table
 * manager, store the result on the shared Subsystem, and push it to the page's status widget
 * through Display.syncExec. When something is missing, a check adds a wizard page to visiblePages.
 * The checks chain: checkPackageStatus can call checkExplainTableStatus, which calls
 * checkTableStatus, which ends in finish. showProgressBar and stopProgressBar bracket the work by
 * disabling and then re-enabling the page and the wizard buttons, while fields such as db and ts
 * carry migration choices between the worker and the UI-thread runnables.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.ui.util.ExceptionMapper;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.CreateDatabaseThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.CreateTSThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateTablespaceDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.MigrationDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This class is the base class of all subsystem threads. It provides some common fields/methods
 * shared between subclass threads.
 * 
 * 
 */
public abstract class SubsystemThread extends DBCFGUserThread {

	/**
	 * Holds the name of Subsystem, not of this class, so every log and trace entry written here is
	 * filed under that name, including those from CheckTablespaceThread.run.
	 */
	private static final String className = Subsystem.class.getName();

	/**
	 * Nothing in this class assigns this field, so it must be set before any check method runs.
	 * Each check reads its connection and SQLID and writes the statuses it finds back onto it.
	 */
	protected Subsystem subsystem;

	/**
	 * Target of every UI update: status widget, progress bar, indicator label, shell and top
	 * control. Its getWizard() is cast to SubsystemWizard and the wizard's container to
	 * DBCWizardDialog without a check.
	 */
	protected SubsystemWizardPage page;

	protected EnableExplainPage.CreateTablespace[] tableElement;

	// used to reset current SQLID if it is changed
	protected boolean reset = false;

	/**
	 * Carries the user's answer from the UI-thread runnables in migrate and migrateWCC back to the
	 * worker. Each method clears it before asking and again after reading it, so a yes from an
	 * earlier prompt never counts for a later one.
	 */
	protected boolean doMigrate = false;

	/**
	 * Migration target names. migrate and migrateWCC fill them with defaults, show them in
	 * MigrationDialog and replace them with the user's edits on OK. They are fields so that the
	 * anonymous runnables can assign them.
	 */
	protected String db = null;

	protected String ts = null;

	protected String funcTs = null;

	protected String lobTs = null;

	/**
	 * Buffer pool and storage group names. Only migrateWCC sets them, to fixed defaults when WCC
	 * tables need migrating; otherwise they stay null.
	 */
	protected String bp4k1 = null;

	protected String bp8k = null;

	protected String bp16k = null;

	protected String stgroup = null;

	/**
	 * Second LOB tablespace. Only migrateWCC sets it, when WIA tables need migrating, and
	 * checkExist verifies it last.
	 */
	protected String lobTs2 = null;

	/**
	 * Registers this thread with the open SubsystemWizard; when getInstance returns null the
	 * thread is not registered anywhere.
	 */
	public SubsystemThread() {
		SubsystemWizard wizard = SubsystemWizard.getInstance();
		if (wizard != null) {
			wizard.registerRunnable(this);
		}
	}

	/**
	 * Start of the chained check. It marks the subsystem connected, shows the package-check label,
	 * asks SubsystemUtil for the package status, and then either moves on to the EXPLAIN check or
	 * stops the progress bar. Each cancel test sits before a UI update, so nothing is drawn after
	 * a cancel.
	 */
	protected void checkPackageStatus() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkPackageStatus()", "Enter the method checkPackageStatus()");
		subsystem.setConnected(true);
		if (isCanceled()) {
			return;
		}
		// syncExec blocks the worker until the UI thread has applied the update, so the label is
		// showing before the package query starts.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// page.status may be null, in which case only the indicator label changes.
				if (page.status != null) {
					page.status.setConnectedStatus(true);
				}
				page.indicatorLabel.setText(DBCConstants.SUBSYSTEM_WIZARD_CHECK_PKG);
			}
		});

		// The second argument is the inverse of the wizard's refreshStatus flag, which the other
		// checks call cache. A refresh passes false.
		final StatusType type = SubsystemUtil.checkPackageStatus(subsystem, !((SubsystemWizard) page.getWizard()).refreshStatus);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkPackageStatus()", "OSC Package status is: " + type.toString());
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setPkgStatus(type);
				}
			}
		});
		// Any result other than YES, UNKNOWN included, adds the bind-package page. The contains
		// test stops repeated checks from adding it twice.
		if (type != StatusType.YES) {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.bindPackagePage)) {
				wizard.visiblePages.add(wizard.bindPackagePage);
			}
		}
		// The EXPLAIN check runs only when packages are not known to be absent and the EXPLAIN
		// status is still UNKNOWN. A package status of UNKNOWN therefore still continues, while
		// NO, or an EXPLAIN status that is already known, ends the chain here.
		if (type != StatusType.NO && subsystem.getExplainStatus() == StatusType.UNKNOWN) {
			checkExplainTableStatus();
		} else {
			stopProgressBar();
		}
	}

	/**
	 * Set pkg and table status as YES no matter what is the real status
	 */
	protected void checkPackageStatus2() throws DSOEException, Exception {
		System.out.println(System.currentTimeMillis());
		// Every status is forced to YES before the widget update, so the EXPLAIN status pushed to
		// the page is the YES just set. The current SQLID is also recorded among the auth IDs with
		// that YES.
		subsystem.setPkgStatus(StatusType.YES);
		subsystem.setExplainStatus(StatusType.YES);
		addCurrentSQLIDIntoAuthIds();
		subsystem.setTableStatus(StatusType.YES);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setPkgStatus(StatusType.YES);
					page.status.setExplainStatus(subsystem);
					page.status.setTableStatus(StatusType.YES);
				}
			}
		});

		// Each package listed for the subsystem is marked bound and each table group is marked
		// created, with no query against the database. finish then adds the user page if the
		// wizard asks for it and stops the bar.
		String[] ids = DBCFGUtil.getPackageList(subsystem);
		for (int i = 0; i < ids.length; i++) {
			subsystem.setPkgBound(ids[i], true);
		}

		ids = DBCFGUtil.getTableGroups(subsystem);
		for (int i = 0; i < ids.length; i++) {
			subsystem.setTableCreated(ids[i], StatusType.YES);
		}

		finish();
	}

	/**
	 * Queries the EXPLAIN table status at the current SQLID, collecting tables of an older version
	 * into migrated and unrecognised ones into otherTb. Any result other than NO or UNKNOWN makes
	 * the SQLID the qualifier and may raise a format error or offer migration; NO or UNKNOWN adds
	 * the enable-explain page instead. Unless cancelled after the query, it always continues to
	 * checkTableStatus.
	 */
	protected void checkExplainTableStatus() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus", "Enter the method checkExplainTableStatus");
		List migrated = new ArrayList();
		List otherTb = new ArrayList();
		// final so the value can be read from inner classes. true means results cached earlier may
		// be used.
		final boolean cache = !((SubsystemWizard) page.getWizard()).refreshStatus;
		showProgressBar(DBCConstants.SUBSYSTEM_WIZARD_CHECK_EXPLAIN_TABLE);
		final StatusType type = SubsystemUtil.checkExplainTableStatus(subsystem, cache, migrated, otherTb);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "EXPLAIN table status: " + type.toString());
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setExplainStatus(subsystem);
				}
			}
		});

		// UNKNOWN_FORMAT and INCORRECT_VERSION both pass this test, so the SQLID becomes the
		// qualifier even when the tables cannot be used as they are.
		if (type != StatusType.NO && type != StatusType.UNKNOWN) {
			subsystem.setQualifier(subsystem.getSQLID());
			if (type == StatusType.UNKNOWN_FORMAT) {
				// Names without a dot are prefixed with the SQLID before they are listed; for
				// example T1 with SQLID ABC is shown as ABC.T1.
				errorFormat(appendTableQualifier(otherTb, subsystem.getSQLID()));
			} else if (type == StatusType.INCORRECT_VERSION) {
				// The SQLID serves as both the current ID and the qualifier. The check continues
				// whether or not the user agrees to migrate.
				migrate(subsystem.getSQLID(), subsystem.getSQLID(), migrated);
			}
			// Records the SQLID in the auth ID list with the status the subsystem now holds.
			addCurrentSQLIDIntoAuthIds();
		} else {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.enableExplainPage)) {
				wizard.visiblePages.add(wizard.enableExplainPage);
			}
		}
		checkTableStatus();
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus", "Exit the method checkExplainTableStatus");
	}

	/**
	 * Check the statement cache table first and the EXPLAIN tables only if the cache table exists.
	 */
	protected void checkExplainTableStatus2() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus", "Enter the method checkExplainTableStatus");
		showProgressBar(DBCConstants.SUBSYSTEM_WIZARD_CHECK_EXPLAIN_TABLE);

		SubsystemUtil.listExplainAuthIDs(subsystem);

		// -1 from either format check means the tables were not found. explainFormat stays -1 when
		// the cache table is missing, so a missing cache table alone leads to the NO branch.
		int explainFormat = -1;

		List migratedC = new ArrayList();
		List otherTbC = new ArrayList();
		int cacheFormat = subsystem.checkCacheTableFormat(subsystem.getSQLID(), migratedC, otherTbC);
		List migrated = new ArrayList();
		List otherTb = new ArrayList();
		if (cacheFormat != -1) { // cache table exist
			explainFormat = subsystem.checkExplainTableFormat(subsystem.getSQLID(), migrated, otherTb);
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Cache table format: " + cacheFormat);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkExplainTableStatus", "Explain table format: " + explainFormat);
		// Both the cache table and the EXPLAIN tables must exist for the status to become YES.
		// Both collected lists stay available for the format handling below.
		if (cacheFormat != -1 && explainFormat != -1) {
			subsystem.setQualifier(subsystem.getSQLID());
			subsystem.setExplainStatus(StatusType.YES);
			addCurrentSQLIDIntoAuthIds();
			if (isCanceled()) {
				return;
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (page.status != null) {
						page.status.setExplainStatus(subsystem);
					}
				}
			});

			// Format 0 from both checks needs nothing more. A 2 from either check is reported as
			// an unknown format. Any other mix, such as cache 1 with explain 0, merges the two
			// migrated lists and offers migration.
			if (!(cacheFormat == 0 && explainFormat == 0)) {
				if (cacheFormat == 2 || explainFormat == 2) {
					// The cache check's names are merged in so that one error dialog lists the
					// tables from both checks.
					otherTb.addAll(otherTbC);
					errorFormat(appendTableQualifier(otherTb, subsystem.getSQLID()));
				} else {
					migrated.addAll(migratedC);
					migrate(subsystem.getSQLID(), subsystem.getSQLID(), migrated);
				}
			}
			checkTableStatus();
		} else {
			// Either table set is missing, so the enable-explain page is added and the status set
			// to NO. The table check still follows.
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.enableExplainPage)) {
				wizard.visiblePages.add(wizard.enableExplainPage);
			}
			subsystem.setExplainStatus(StatusType.NO);
			if (isCanceled()) {
				return;
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (page.status != null) {
						page.status.setExplainStatus(subsystem);
					}
				}
			});
			checkTableStatus();
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus", "Exit the method checkExplainTableStatus");
	}

	/**
	 * Marks the subsystem connected and asks SATableManager whether stats profile tables are
	 * enabled on the connection. It stores YES or NO on the subsystem and the page, adds the stats
	 * profile page when the answer is not YES, and calls finish. It does not chain into the other
	 * checks.
	 */
	protected void checkStatsProfileTableStatus() throws DSOEException, Exception {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkStatsProfileTableStatus()", "Enter the method checkStatsProfileTableStatus()");
		subsystem.setConnected(true);
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setConnectedStatus(true);
				}
				page.indicatorLabel.setText(DBCConstants.SUBSYSTEM_WIZARD_CHECK_STATSPROFILETABLE);
			}
		});

		StatusType temp;
		Boolean status = SATableManager.checkEnabled(subsystem.getConnection());
		if (status) {
			temp = StatusType.YES;
		} else {
			temp = StatusType.NO;
		}

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkStatsProfileTableStatus()", "Stats Profile Table status is: " + temp.toString());
		// The status is stored on the subsystem before the cancel test, so a cancel here still
		// keeps the result.
		subsystem.setStatsProfileTableStatus(temp);
		final StatusType type = temp;
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setStatsProfileTablesStatus(type);
				}
			}
		});
		// Only NO can reach this branch, since the status is built from a boolean; the contains
		// test prevents a duplicate page.
		if (type != StatusType.YES) {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.statsProfileTablePage)) {
				wizard.visiblePages.add(wizard.statsProfileTablePage);
			}
		}

		finish();
	}

	/**
	 * Shows the table-check label, returns on cancel, and asks SubsystemUtil for the plan
	 * comparison table status, which is written to the trace. The method stops no progress bar and
	 * changes no page or subsystem state itself.
	 */
	protected void checkPlanComparisonTableStatus() throws Exception, DSOEException {

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkStatsProfileTableStatus()", "Enter the method checkStatsProfileTableStatus()");
		showProgressBar(DBCConstants.CHECK_TABLE_PROGRESS_LABEL);
		if (isCanceled()) {
			return;
		}
		Boolean s = SubsystemUtil.checkPlanComparisonTableStatus(subsystem);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkStatsProfileTableStatus()", "Stats Profile Table status is: " + s.toString());

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "checkStatsProfileTableStatus()", "Exit the method checkStatsProfileTableStatus()");
	}

	/**
	 * Stops the progress bar, then shows a modal error that names every table in the list as one
	 * comma-separated string. The message is built before the cancel test, and nothing is shown
	 * after a cancel. syncExec keeps the worker waiting until the user closes the dialog.
	 */
	protected void errorFormat(List tableList) {
		stopProgressBar();
		final String message = DBCResource.getMessage("99010137", new String[] { toString(tableList) });
		if (isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "errorFormat(List tableList)", message);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openError(page.getShell(), DBCConstants.ERROR_DIALOG_TITLE, message);
			}
		});
	}

	/**
	 * Returns a new list in which each name is trimmed and, when it has no dot and the qualifier
	 * is non-empty, prefixed with the qualifier and a dot. For example [" T1", "X.T2"] with ABC
	 * gives [ABC.T1, X.T2]. The input list is left unchanged, and every element must be a String.
	 */
	public static List appendTableQualifier(List tableList, String qualifier) {
		List result = new ArrayList();
		for (int i = 0; i < tableList.size(); i++) {
			String table = ((String) tableList.get(i)).trim();
			if (table.indexOf(".") == -1 && qualifier != null && qualifier.length() > 0) {
				result.add(qualifier + "." + table);
			} else {
				result.add(table);
			}
		}
		return result;
	}

	/**
	 * Joins the names with a comma and a space, so [A, B, C] becomes "A, B, C". An empty list
	 * gives an empty string.
	 */
	public static String toString(List tableList) {
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < tableList.size(); i++) {
			String table = (String) tableList.get(i);
			if (i > 0) {
				buffer.append(", ");
			}
			buffer.append(table);
		}
		return buffer.toString();
	}

	/**
	 * Splits a comma-separated string and appends each trimmed piece to list, qualifying pieces
	 * that have no dot. For example "T1, X.T2" with ABC adds ABC.T1 and X.T2. A null token adds
	 * nothing, and StringTokenizer drops empty pieces such as the one in "A,,B".
	 */
	protected void constructTableList(String token, List list, String qualifier) {
		if (token == null) {
			return;
		}
		StringTokenizer stn = new StringTokenizer(token, ",");
		while (stn.hasMoreTokens()) {
			String value = stn.nextToken().trim();
			if (qualifier != null && !"".equals(qualifier) && value.indexOf(".") == -1) {
				list.add(qualifier + "." + value);
			} else {
				list.add(value);
			}
		}
	}

	/**
	 * Confirms migration of the listed tables under qualifier, asks for a database and tablespaces
	 * when EXPLAIN tables are involved, checks or creates those objects, then migrates. Returns
	 * true only when a migration ran; it returns false on cancel, on either decline, or when
	 * checkExist fails. On success it refreshes the EXPLAIN auth IDs.
	 */
	protected boolean migrate(String sqlid, String qualifier, List tables) throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", "Enter the method");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "sqlid: " + sqlid);
		// The confirmation text lists every qualified table. It is built before the cache and
		// EXPLAIN entries are removed below.
		final List tablesWithQualifier = appendTableQualifier(tables, qualifier);
		final String message = DBCResource.getMessage("MIGRATE_99010134", new String[] { toString(tablesWithQualifier) });
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", message);
		// remove both tests for the cache table and drops it, so whatever is left decides whether
		// any EXPLAIN table needs migrating. The match is exact, qualifier included; a list
		// holding only the cache table migrates only that table.
		boolean migrateCache = tablesWithQualifier.remove(qualifier + ".DSN_STATEMENT_CACHE_TABLE");
		boolean migrateEXPLAIN = tablesWithQualifier.size() > 0;

		// Clearing the fields keeps defaults from an earlier call out of this dialog. A tablespace
		// whose tables are not listed stays null, and checkExist skips null tablespaces.
		doMigrate = false;
		db = null;
		ts = null;
		funcTs = null;
		lobTs = null;

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)",
					"Migrate statement cache table: " + migrateCache);
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "Migrate EXPLAIN tables: " + migrateEXPLAIN);
		if (migrateEXPLAIN) {
			boolean migrateFunc = tablesWithQualifier.remove(qualifier + ".DSN_FUNCTION_TABLE");
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "Migrate DSN_FUNCTION_TABLE: " + migrateFunc);
			// The function table gets a tablespace looked up in DSNDB04 by the QT8K key. When the
			// lookup returns null or throws DSOEException, the fixed name FXNTS is used instead.
			if (migrateFunc) {
				db = "DSNDB04";
				try {
					funcTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT8K");
					if (funcTs == null) {
						funcTs = "FXNTS";
					}
				} catch (DSOEException e) {
					funcTs = "FXNTS";
				}
			}
			boolean migrateQuery = tablesWithQualifier.remove(qualifier + ".DSN_QUERY_TABLE");
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "Migrate DSN_QUERY_TABLE: " + migrateQuery);
			// The query table gets a LOB tablespace whose fallback is an empty string, not null.
			// An empty string is therefore still passed to checkExist and checked there.
			if (migrateQuery) {
				if (db == null) {
					db = "DSNDB04";
				}
				try {
					lobTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOB");
					if (lobTs == null) {
						lobTs = "";
					}
				} catch (DSOEException e) {
					lobTs = "";
				}
			}

			// Any EXPLAIN table still in the list needs the general tablespace. db is set here
			// only if neither branch above set it.
			if (tablesWithQualifier.size() > 0) {
				if (db == null) {
					db = "DSNDB04";
				}
				try {
					ts = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT4K");
					if (ts == null) {
						ts = "DSNSUMTS";
					}
				} catch (DSOEException e) {
					ts = "DSNSUMTS";
				}
			}
		}
		// The bar is stopped before the modal prompt so the page is enabled while the user
		// answers.
		stopProgressBar();
		if (isCanceled()) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", "User canceled, exit the method");
			return false;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (MessageDialog.openConfirm(page.getShell(), DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE, message)) {
					doMigrate = true;
				}
			}
		});
		// Cleared right after it is read so that it can now carry the MigrationDialog result.
		if (doMigrate) {
			doMigrate = false;
			if (migrateEXPLAIN) {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						// The dialog opens with the defaults gathered above. Only on OK are the
						// fields replaced, and the worker reads them after syncExec returns.
						MigrationDialog dialog = new MigrationDialog(page.top, subsystem, db, ts, funcTs, lobTs);
						if (dialog.open() == Window.OK) {
							doMigrate = true;
							db = dialog.getDb();
							ts = dialog.getTs();
							funcTs = dialog.getFuncTs();
							lobTs = dialog.getLobTs();
						}
					}
				});
				if (!doMigrate) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)",
								"User choosed not to migrate. Exit the method");
					return false;
				}
				doMigrate = false;
				// checkExist may create the database and each non-null tablespace. The nulls are
				// then replaced with empty strings, but a false result ends the method before any
				// migration.
				boolean b = checkExist(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, sqlid, db, ts, funcTs, lobTs, null);
				if (db == null)
					db = "";
				if (ts == null)
					ts = "";
				if (funcTs == null)
					funcTs = "";
				if (lobTs == null)
					lobTs = "";
				if (!b)
					return false;

				showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "Begin to migrate EXPLAIN tables");
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "qualifier: " + qualifier);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "db: " + db);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "ts: " + ts);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "funcTs: " + funcTs);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "lobTs: " + lobTs);
				// EXPLAIN tables are migrated first, by qualifier. The statement cache table
				// follows with the same qualifier if it was listed.
				ExplainTableManager.migrate(subsystem.getConnection(), qualifier);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "Succeeded to migrate EXPLAIN tables");

				if (migrateCache) {
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)",
								"Begin to migrate statement cache tables");
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "qualifier: " + qualifier);
					StatementCacheTableManager.migrate(subsystem.getConnection(), qualifier);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)",
								"Succeeded to migrate statement cache tables");
				}
			} else {
				// Only the statement cache table was listed, so no dialog or existence check runs
				// before it is migrated.
				showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)",
							"Begin to migrate statement cache tables");
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", "qualifier: " + qualifier);
				StatementCacheTableManager.migrate(subsystem.getConnection(), qualifier);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)",
							"Succeeded to migrate statement cache tables.");
			}
			// Refreshes the subsystem's EXPLAIN auth IDs after a migration that ran.
			SubsystemUtil.listExplainAuthIDs(subsystem);
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", "Succeeded to migrate. Exit the method.");
			// The EXPLAIN status turns YES only when the migrated tables belong to the subsystem's
			// own SQLID. A call from checkTableStatus2 with qualifier DB2OSC leaves it unchanged
			// unless the SQLID is DB2OSC.
			if (subsystem.getSQLID().equals(qualifier)) {
				subsystem.setExplainStatus(StatusType.YES);
			}
			return true;
		} else {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)",
						"User choosed not to migrate. Exit the method.");
			return false;
		}
	}

	/**
	 * Collects the pending migration lists of all table groups from the subsystem, confirms with
	 * the user, then migrates each of WCC, MONITOR, WSA, WIA and WQA whose list has entries. Only
	 * WCC and WIA need target objects, so only they open MigrationDialog and run checkExist.
	 * Returns false on cancel or when the user declines a prompt.
	 */
	protected boolean migrateWCC(String sqlid) throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Enter the method");
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "sqlid: " + sqlid);
		List tables = new ArrayList();
		// Groups with a null or empty pending list are skipped. Names are listed as stored, with
		// no qualifier added.
		String[] ids = DBCFGUtil.getTableGroups(subsystem);
		for (int i = 0; i < ids.length; i++) {
			List list = subsystem.getMigrate(ids[i]);
			if (list != null && list.size() > 0) {
				tables.addAll(list);
			}
		}
		final String message = DBCResource.getMessage("MIGRATE_99010134", new String[] { toString(tables) });
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", message);

		// All nine migration fields are cleared so that values from a previous call cannot reach
		// this dialog.
		doMigrate = false;
		db = null;
		ts = null;
		funcTs = null;
		lobTs = null;
		lobTs2 = null;
		bp4k1 = null;
		bp8k = null;
		bp16k = null;
		stgroup = null;

		stopProgressBar();
		if (isCanceled()) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", "User canceled, exit the method");
			return false;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (MessageDialog.openConfirm(page.getShell(), DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE, message)) {
					doMigrate = true;
				}
			}
		});

		if (doMigrate) {
			doMigrate = false;
			// A group needs migrating when its pending list is non-empty. The keys are fixed
			// strings and must match those under which the lists were recorded.
			List list = subsystem.getMigrate("WCC");
			boolean migrateWCC = list != null && list.size() > 0;
			list = subsystem.getMigrate("MONITOR");
			boolean migrateMONITOR = list != null && list.size() > 0;
			list = subsystem.getMigrate("WSA");
			boolean migrateWSA = list != null && list.size() > 0;
			list = subsystem.getMigrate("WIA");
			boolean migrateWIA = list != null && list.size() > 0;
			list = subsystem.getMigrate("WQA");
			boolean migrateWQA = list != null && list.size() > 0;
			// WCC and WIA share one database, DB2OSC, and one 4K tablespace, which is looked up
			// first and falls back to a fixed name.
			if (migrateWCC || migrateWIA) {
				db = "DB2OSC";
				try {
					ts = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT4K");
					if (ts == null) {
						ts = "DSNSUMTS";
					}
				} catch (DSOEException e) {
					ts = "DSNSUMTS";
				}
			}
			if (migrateWCC) {
				try {
					funcTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT8K");
					if (funcTs == null) {
						funcTs = "FXNTS";
					}
				} catch (DSOEException e) {
					funcTs = "FXNTS";
				}
				try {
					lobTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOBA");
					if (lobTs == null) {
						lobTs = "LOBWCC01";
					}
				} catch (DSOEException e) {
					lobTs = "LOBWCC01";
				}
				// Buffer pools and the storage group get fixed defaults only for WCC. For WIA
				// alone they stay null when handed to the dialog.
				bp4k1 = "BP0";
				bp8k = "BP8K0";
				bp16k = "BP16K0";
				stgroup = "SYSDEFLT";
			}
			if (migrateWIA) {
				try {
					lobTs2 = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOBB");
					if (lobTs2 == null) {
						lobTs2 = "LOBWIA01";
					}
				} catch (DSOEException e) {
					lobTs2 = "LOBWIA01";
				}
			}
			boolean check = true;
			// With neither WCC nor WIA pending, no target objects are needed. The dialog and
			// checkExist are skipped and migration goes ahead as if OK had been pressed.
			if (!migrateWCC && !migrateWIA) {
				check = false;
				doMigrate = true;
			} else {
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MigrationDialog dialog = new MigrationDialog(page.top, subsystem, db, ts, funcTs, lobTs, lobTs2, bp4k1, bp8k, bp16k, stgroup);
						if (dialog.open() == Window.OK) {
							doMigrate = true;
							db = dialog.getDb();
							ts = dialog.getTs();
							funcTs = dialog.getFuncTs();
							lobTs = dialog.getLobTs();
							lobTs2 = dialog.getLobTs2();
							bp4k1 = dialog.getBp_4k1();
							bp8k = dialog.getBp_8k();
							bp16k = dialog.getBp_16k();
							stgroup = dialog.getStgroup();
						}
					}
				});
			}
			// Cleared after reading, as in migrate.
			if (doMigrate) {
				doMigrate = false;
				boolean b = true;
				if (check) {
					// check is false when the dialog was skipped, in which case b stays true and
					// the existence check does not run.
					b = checkExist(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, sqlid, db, ts, funcTs, lobTs, lobTs2);
				}
				if (b) {
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "db: " + db);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "ts: " + ts);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "funcTs: " + funcTs);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "lobTs: " + lobTs);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "lobTs2: " + lobTs2);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "bp4k1: " + bp4k1);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "bp8k: " + bp8k);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "bp16k: " + bp16k);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "stgroup: " + stgroup);

					showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
					if (migrateWCC) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Begin to migrate WCC tables");
						// Warnings are cleared before the migration so that getWarning returns
						// only this run's warnings. Each warning with the given resource ID and
						// exactly one token adds that token to a single combined warning.
						WCCTableManager.clearWarning();
						WCCTableManager.migrate(subsystem.getConnection());
						List wccUnrepaired = new ArrayList();
						List wccWarnings = WCCTableManager.getWarning();
						if (wccWarnings != null && wccWarnings.size() > 0) {
							for (Iterator i = wccWarnings.iterator(); i.hasNext();) {
								OSCMessage msg = (OSCMessage) i.next();
								String id = msg.getResourceID();
								if ("17020138".equals(id)) {
									Object[] tokens = msg.getToken();
									if (tokens != null && tokens.length == 1) {
										String t = (String) tokens[0];
										wccUnrepaired.add(t);
									}
								}
							}
							if (wccUnrepaired.size() > 0) {
								// The names are formatted with List.toString, so the warning shows
								// them in brackets, for example [A, B].
								OSCMessage wccWarning = new OSCMessage("17020138", new String[] { wccUnrepaired.toString() });
								showWarning(wccWarning.getString());
							}
						}

						List temp = subsystem.getMigrate("WCC");
						// The DB2OSC statement cache table is migrated separately, and only when
						// its fully qualified name was recorded in the WCC list.
						if (temp != null && temp.contains("DB2OSC.DSN_STATEMENT_CACHE_TABLE")) {
							if (DBCUIUtil.isTraceEnabled())
								DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
										"Begin to migrate DB2OSC statement cache table");
							StatementCacheTableManager.migrate(subsystem.getConnection(), "DB2OSC");
							if (DBCUIUtil.isTraceEnabled())
								DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
										"Succeeded to migrate DB2OSC statement cache table");
						}
						// Removing the pending list stops a later migrateWCC call from offering
						// these tables again.
						subsystem.removeMigrate("WCC");
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
									"Succeeded to migrate WCC tables");
					}
					if (migrateMONITOR) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Begin to migrate Monitor tables");
						// Monitor tables take the WCC database and tablespaces. Those are set
						// above only when WCC or WIA is pending; otherwise they are still null
						// here.
						MonitorTableManager.migrate(subsystem.getConnection(), db, ts, funcTs, lobTs);
						subsystem.removeMigrate("MONITOR");
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
									"Succeeded to migrate Monitor tables");
					}
					// This runs whenever migration goes ahead, after the WCC and MONITOR steps.
					// The page refresh runs on the UI thread and only when the page is a
					// CreateTablePage.
					subsystem.setTableCreated("WCC", StatusType.YES);
					SubsystemUtil.updateDBInfoCache(subsystem, "WCC", DBObjectType.TABLE, DBObjectStatusType.CORRECT, new ArrayList());
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							if (page instanceof CreateTablePage) {
								((CreateTablePage) page).refreshTableStatus();
							}
						}
					});

					if (migrateWSA) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Begin to migrate WSA tables");
						// WSA migration receives null for both extra arguments.
						WSATableManager.migrate(subsystem.getConnection(), null, null);
						subsystem.removeMigrate("WSA");
						subsystem.setTableCreated("WSA", StatusType.YES);
						SubsystemUtil.updateDBInfoCache(subsystem, "WSA", DBObjectType.TABLE, DBObjectStatusType.CORRECT, new ArrayList());
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (page instanceof CreateTablePage) {
									((CreateTablePage) page).refreshTableStatus();
								}
							}
						});
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
									"Succeeded to migrate WSA tables");
					}
					if (migrateWIA) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Begin to migrate WIA tables");
						// WIA tables use the shared database and 4K tablespace plus the second LOB
						// tablespace.
						WIATableManager.migrate(subsystem.getConnection(), db, ts, lobTs2);
						subsystem.setTableCreated("WIA", StatusType.YES);
						SubsystemUtil.updateDBInfoCache(subsystem, "WIA", DBObjectType.TABLE, DBObjectStatusType.CORRECT, new ArrayList());
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (page instanceof CreateTablePage) {
									((CreateTablePage) page).refreshTableStatus();
								}
							}
						});
						subsystem.removeMigrate("WIA");
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
									"Succeeded to migrate WIA tables");
					}
					if (migrateWQA) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", "Begin to migrate WQA tables");
						WQATableManager.migrate(subsystem.getConnection());
						subsystem.setTableCreated("WQA", StatusType.YES);
						SubsystemUtil.updateDBInfoCache(subsystem, "WQA", DBObjectType.TABLE, DBObjectStatusType.CORRECT, new ArrayList());
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
							public void run() {
								if (page instanceof CreateTablePage) {
									((CreateTablePage) page).refreshTableStatus();
								}
							}
						});
						subsystem.removeMigrate("WQA");
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
									"Succeeded to migrate WQA tables");
					}
				}

				// The overall table status becomes YES on the subsystem and on the page once the
				// user has agreed to migrate.
				subsystem.setTableStatus(StatusType.YES);
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						if (page.status != null) {
							page.status.setTableStatus(StatusType.YES);
						}
					}
				});

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)",
							"Succeeded to migrate. Exit the method.");
				return true;
			} else {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)",
							"User choosed not to migrate. Exit the method");
				return false;
			}
		} else {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)",
						"User choosed not to migrate. Exit the method.");
			return false;
		}
	}

	/**
	 * Shows a modal warning after stopping the progress bar. Null or empty text returns at once
	 * and leaves the bar as it is, and nothing is shown after a cancel.
	 */
	protected void showWarning(String warning) {
		if (warning == null || warning.length() == 0) {
			return;
		}
		stopProgressBar();
		final String message = warning;
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openWarning(page.getShell(), DBCConstants.WARNING_DIALOG_TITLE, message);
			}
		});
	}

	/**
	 * Scans the messages in order and returns the only token of the first message with the given
	 * resource ID that has exactly one token. Returns null for a null or empty list, or when no
	 * message matches. Every element must be an OSCMessage.
	 */
	protected String getExistingTables(List messages) {
		if (messages == null || messages.size() == 0) {
			return null;
		}
		for (int i = 0; i < messages.size(); i++) {
			OSCMessage msg = (OSCMessage) messages.get(i);
			String id = msg.getResourceID();
			if ("17020117".equals(id)) {
				Object[] tokens = msg.getToken();
				if (tokens != null && tokens.length == 1) {
					return (String) tokens[0];
				}
			}
		}
		return null;
	}

	/**
	 * Queries the combined status of the other table groups, shows it, and adds the create-table
	 * page for PARTIAL or NO. It then reports an unknown format or offers migration. NO only stops
	 * the progress bar; any other status ends with finish, which may add the user page.
	 */
	protected void checkTableStatus() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkTableStatus()", "Enter the method checkTableStatus()");
		List migrated = new ArrayList();
		List otherTb = new ArrayList();
		final boolean cache = !((SubsystemWizard) page.getWizard()).refreshStatus;
		showProgressBar(DBCConstants.CHECK_TABLE_PROGRESS_LABEL);
		StatusType type = SubsystemUtil.checkTableStatus(subsystem, cache, migrated, otherTb);

		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "checkTableStatus()", "OSC table status: " + type.toString());
		if (isCanceled()) {
			return;
		}
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				if (page.status != null) {
					page.status.setTableStatus(subsystem.getTableStatus());
				}
			}
		});

		// PARTIAL and NO both mean some group is missing. UNKNOWN_FORMAT and INCORRECT_VERSION do
		// not add the page.
		if (type == StatusType.PARTIAL || type == StatusType.NO) {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.createTablePage)) {
				wizard.visiblePages.add(wizard.createTablePage);
			}
		}

		if (type == StatusType.NO) { // not created at all
			stopProgressBar();
		} else {
			// Migration goes through migrateWCC, which reads the pending lists recorded on the
			// subsystem rather than the migrated list gathered here.
			if (type == StatusType.UNKNOWN_FORMAT) {
				errorFormat(otherTb);
			} else if (type == StatusType.INCORRECT_VERSION) {
				migrateWCC(subsystem.getSQLID());
			}
			finish();
		}
	}

	/**
	 * Check the table successively no matter whether they exist or not.
	 */
	protected void checkTableStatus2() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "checkTableStatus()", "Enter the method checkTableStatus()");
		// A status that is already known ends the check at once. Only UNKNOWN leads to the queries
		// below.
		if (subsystem.getTableStatus() != StatusType.UNKNOWN) {
			stopProgressBar();
			return;
		}
		showProgressBar(DBCConstants.CHECK_TABLE_PROGRESS_LABEL);

		String[] ids = DBCFGUtil.getTableGroups(subsystem);

		// all starts true and turns false when any group is missing, and partial turns true when
		// any group is present. all true gives YES, all false with partial true gives PARTIAL, and
		// both false gives NO. For example WCC present and WSA missing gives PARTIAL, and an empty
		// group list leaves all true and gives YES.
		boolean all = true;
		boolean partial = false;
		List migrated = new ArrayList();
		List otherTb = new ArrayList();
		// Stays true when WCC is not among the groups. The lists are then empty and the format
		// handling below does nothing.
		boolean wccEnabled = true;
		int cacheFormat;
		int wccFormat;
		int monitorFormat;
		boolean wsaEnabled;
		boolean wiaEnabled;
		boolean wqaEnabled;
		for (int i = 0; i < ids.length; i++) {
			if ("WCC".equals(ids[i])) { // $NON-NLS-1$
				// WCC counts as present only when the DB2OSC cache table, the WCC tables and, for
				// version 9 or later, the monitor tables all return a format other than -1. Each
				// of these checks adds to the shared migrated and otherTb lists.
				cacheFormat = subsystem.checkCacheTableFormat("DB2OSC", migrated, otherTb);
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "checkTableStatus()", "WCC cache table format: " + cacheFormat);
				if (cacheFormat == -1) {
					wccEnabled = false;
				} else {
					wccFormat = subsystem.checkWCCTableFormat(migrated, otherTb);
					if (DBCUIUtil.isTraceEnabled())
						DBCUIUtil.traceOnly(className, "checkTableStatus()", "WCC table format: " + wccFormat);
					if (wccFormat == -1) {
						wccEnabled = false;
					} else {
						if (subsystem.getVersion() >= 9) {
							monitorFormat = subsystem.checkMonitorTableFormat(migrated, otherTb);
							if (DBCUIUtil.isTraceEnabled())
								DBCUIUtil.traceOnly(className, "checkTableStatus()", "monitor table format: " + monitorFormat);
							if (monitorFormat == -1) {
								wccEnabled = false;
							}
						}
					}
				}
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "checkTableStatus()", "WCC enabled: " + wccEnabled);
				if (wccEnabled) {
					partial = true;
				} else {
					all = false;
				}
			} else if ("WSA".equals(ids[i])) {
				// WSA, WIA and WQA are each a plain enabled test on the connection, and their
				// results do not touch the format lists.
				wsaEnabled = WSATableManager.checkEnabled(subsystem.getConnection());
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "checkTableStatus()", "WSA enabled: " + wsaEnabled);
				if (wsaEnabled) {
					partial = true;
				} else {
					all = false;
				}
			} else if ("WIA".equals(ids[i])) {
				wiaEnabled = WIATableManager.checkEnabled(subsystem.getConnection());
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "checkTableStatus()", "WIA enabled: " + wiaEnabled);
				if (wiaEnabled) {
					partial = true;
				} else {
					all = false;
				}
			} else if ("WQA".equals(ids[i])) {
				wqaEnabled = WQATableManager.checkEnabled(subsystem.getConnection());
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "checkTableStatus()", "WQA enabled: " + wqaEnabled);
				if (wqaEnabled) {
					partial = true;
				} else {
					all = false;
				}
			}
		}

		// No group is present, so the status is NO and the create-table page is added. The chain
		// ends here without finish.
		if (!all && !partial) {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.createTablePage)) {
				wizard.visiblePages.add(wizard.createTablePage);
			}
			subsystem.setTableStatus(StatusType.NO); // not created at all
			if (isCanceled()) {
				return;
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (page.status != null) {
						page.status.setTableStatus(subsystem.getTableStatus());
					}
				}
			});
			stopProgressBar();
		} else {
			// YES needs every group present. Any present group with another missing gives PARTIAL
			// and also adds the create-table page.
			if (all) {
				subsystem.setTableStatus(StatusType.YES);
			} else {
				subsystem.setTableStatus(StatusType.PARTIAL);
				SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
				if (!wizard.visiblePages.contains(wizard.createTablePage)) {
					wizard.visiblePages.add(wizard.createTablePage);
				}
			}
			if (isCanceled()) {
				return;
			}
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					if (page.status != null) {
						page.status.setTableStatus(subsystem.getTableStatus());
					}
				}
			});
			// When WCC exists, any unknown-format table is reported and migration is skipped.
			// Otherwise the collected tables are offered for migration under the DB2OSC qualifier.
			if (wccEnabled) { // WCC table is already created
				if (otherTb.size() > 0) {
					errorFormat(otherTb);
				} else {
					if (migrated.size() > 0) {
						migrate(subsystem.getSQLID(), "DB2OSC", migrated);
					}
				}
			}
			finish();
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitTraceOnly(className, "checkTableStatus()", "Exit the method checkTableStatus()");
	}

	/**
	 * Common end of the check chains. It adds the user page when the wizard's showPage flag is set
	 * and always stops the progress bar.
	 */
	protected void finish() {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "finish()", "Enter the method finish()");
		boolean b = ((SubsystemWizard) page.getWizard()).showPage;
		if (b) {
			SubsystemWizard wizard = (SubsystemWizard) page.getWizard();
			if (!wizard.visiblePages.contains(wizard.userPage)) {
				wizard.visiblePages.add(wizard.userPage);
			}
		}
		stopProgressBar();
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "finish()", "Exit the method finish()");
	}

	/**
	 * Disables the page's controls and the Back, Next and Finish buttons, then shows the bar with
	 * the given label. Nothing happens after a cancel.
	 */
	protected void showProgressBar(final String name) {
		if (isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + name);
		// syncExec runs the update on the UI thread while the worker waits, so the controls are
		// disabled before the slow work that follows.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				Control top = page.getControl();
				if (top != null) {
					setEnabled(top, false);
				}
				setWizardButtonEnabled(false);

				page.bar.setVisible(true);
				page.indicatorLabel.setText(name);
			}
		});
	}

	/**
	 * Recursively sets the enabled state of a control and all of its descendants. Disposed
	 * controls are skipped, and the indicator label and bar, together with anything inside them,
	 * keep their state so progress stays visible.
	 */
	protected void setEnabled(Control control, boolean enabled) {
		if (control == null || control.isDisposed()) {
			return;
		}
		if (control == page.indicatorLabel || control == page.bar) {
			return;
		}
		control.setEnabled(enabled);
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				setEnabled(children[i], enabled);
			}
		}
	}

	/**
	 * Applies b to the Back, Next and Finish buttons of the DBCWizardDialog and skips any button
	 * that is missing. Back is disabled again whenever the current page is a ConnectPage, even
	 * when b is true.
	 */
	protected void setWizardButtonEnabled(boolean b) {
		DBCWizardDialog dialog = (DBCWizardDialog) page.getWizard().getContainer();
		Button button = dialog.getButton(IDialogConstants.BACK_ID);
		if (button != null) {
			button.setEnabled(b);
			if (dialog.getCurrentPage() instanceof ConnectPage) {
				button.setEnabled(false);
			}
		}
		button = dialog.getButton(IDialogConstants.NEXT_ID);
		if (button != null) {
			button.setEnabled(b);
		}
		button = dialog.getButton(IDialogConstants.FINISH_ID);
		if (button != null) {
			button.setEnabled(b);
		}
	}

	/**
	 * Undoes showProgressBar: it re-enables controls and buttons, clears the label, hides the bar,
	 * and refreshes the page unless it is a ConnectPage.
	 */
	protected void stopProgressBar() {
		// this can be called when user cancels the whole operation
		if (isCanceled()) {
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(className, "stopProgressBar", "");
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				Control top = page.getControl();
				if (top != null) {
					setEnabled(top, true);
				}
				setWizardButtonEnabled(true);
				page.indicatorLabel.setText("");
				page.bar.setVisible(false);
				if (!(page instanceof ConnectPage)) {
					page.refresh();
				}
			}
		});
	}

	/**
	 * Handle the exception which can be handled by the SubsystemWizard.
	 * 
	 * @param e
	 */
	protected void error(DSOEException e) {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryLogTrace(className, "error(DSOEException e)", "Enter the method error(DSOEException e)");
		// The current SQLID is restored first. A failure there is only logged, so the original
		// error is still shown to the user.
		try {
			resetSQLID();
		} catch (DSOEException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, "error(DSOEException e)", "Failed to reset current SQLID");
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exceptionLogTrace(e, className, "error(DSOEException e)", "Exception occurs. Stop the progress bar and show an error dialog to user");
		stopProgressBar();
		// This overload shows the error through DBCFGMessageDialog under the wizard title; the
		// Exception overload uses DBCUIUtil instead.
		DBCFGMessageDialog.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_TITLE);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "error(DSOEException e)", "Exit the method error(DSOEException e)");
	}

	/**
	 * Handle error which cannot be handled by the Subsystem Wizard.
	 * 
	 * @param e
	 */
	protected void error(Exception e) {
		if (DBCUIUtil.isTraceEnabled())
			DBCUIUtil.entryTraceOnly(className, "error(Exception e)", "Enter the method error(Exception e)");
		try {
			// The SQLID is restored as in the DSOEException overload, and a failure is likewise
			// only logged.
			resetSQLID();
		} catch (DSOEException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil.exceptionLogTrace(ex, className, "error(Exception e)", "Failed to reset current SQLID");
		}
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exceptionLogTrace(e, className, "error(Exception e)", "Exception occurs. Stop the progress bar and show an error dialog to user");
		stopProgressBar();
		DBCUIUtil.showErrorDialog(e);
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			DBCUIUtil.exitLogTrace(className, "error(Exception e)", "Exit the method error(Exception e)");
	}

	/**
	 * Set current SQLID to sqlid
	 * 
	 * @param sqlid
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	protected synchronized void setSQLID(String sqlid) throws OSCSQLException, ConnectionFailException {
		// Switches the connection's SQLID only when sqlid differs from the subsystem's, ignoring
		// case, and is not empty, and records in reset whether a switch happened. For example abc
		// against ABC leaves reset false and sends nothing. Both this method and resetSQLID are
		// synchronized, so the flag and the switch change together.
		if (!subsystem.getSQLID().equalsIgnoreCase(sqlid) && !"".equals(sqlid)) {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "setSQLID", "Set current sqlid to " + sqlid);
			TableManager.setCurrentSQLID(subsystem.getConnection(), sqlid);
			reset = true;
		} else {
			reset = false;
		}
	}

	/**
	 * Reset current SQLID to subsystem's SQLID. Do nothing if no need to change.
	 * 
	 * @throws OSCSQLException
	 * @throws ConnectionFailException
	 */
	protected synchronized void resetSQLID() throws OSCSQLException, ConnectionFailException {
		// Sends a statement only after a setSQLID that really switched the ID. Clearing reset
		// makes a second call do nothing.
		if (reset) {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "resetSQLID", "Reset current sqlid to " + subsystem.getSQLID());
			TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			reset = false;
		}
	}

	/**
	 * Gives the auth ID matching the current SQLID, ignoring case, the subsystem's EXPLAIN status,
	 * or appends a new entry when none matches. setAuthIDs is called only on append; an update
	 * changes the Authid inside the list that getAuthIDs returned.
	 */
	protected void addCurrentSQLIDIntoAuthIds() {
		List result = subsystem.getAuthIDs();
		boolean found = false;
		for (int i = 0; i < result.size(); i++) {
			Authid authid = (Authid) result.get(i);
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID())) {
				found = true;
				authid.status = subsystem.getExplainStatus();
				break;
			}
		}
		if (!found) {
			Authid authid = new Authid();
			authid.id = subsystem.getSQLID();
			authid.status = subsystem.getExplainStatus();
			result.add(authid);
			subsystem.setAuthIDs(result);
		}
	}

	/**
	 * Accepts, ignoring case, a buffer pool name that suits the page size: BP0–BP49 for 4,
	 * BP8K0–BP8K9 for 8, BP16K0–BP16K9 for 16, and BP32K or BP32K1–BP32K9 for 32. Any other size
	 * or name throws InvalidBPException, whose message carries the name and the size with a K
	 * suffix. For example 8 with bp8k3 passes, while 4 with BP50 throws.
	 */
	public static void checkBP(int size, String bp) throws InvalidBPException {
		String temp = bp.toUpperCase();
		boolean result = false;
		if (size == 4) {
			for (int i = 0; i < 50; i++) {
				if (("BP" + i).equals(temp)) {
					result = true;
					break;
				}
			}
		} else if (size == 8) {
			for (int i = 0; i < 10; i++) {
				if (("BP8K" + i).equals(temp)) {
					result = true;
					break;
				}
			}
		} else if (size == 16) {
			for (int i = 0; i < 10; i++) {
				if (("BP16K" + i).equals(temp)) {
					result = true;
					break;
				}
			}
		} else if (size == 32) {
			if ("BP32K".equals(temp)) {
				result = true;
			} else {
				// Starts at 1 because the plain name BP32K, with no digit, was accepted just
				// above.
				for (int i = 1; i < 10; i++) {
					if (("BP32K" + i).equals(temp)) {
						result = true;
						break;
					}
				}
			}
		}

		if (!result) {
			throw new InvalidBPException(null, new OSCMessage("99010140", new String[] { bp, size + "K" }));
		}
	}

	/**
	 * Because the class is private, code outside this class can catch it only as DSOEException.
	 */
	private static class InvalidBPException extends DSOEException {
		public InvalidBPException(Throwable t, OSCMessage message) {
			super(t, message);
		}
	}

	/**
	 * Runs CheckDatabaseThread for db, then a CheckTablespaceThread for each non-null tablespace
	 * in the order ts (size 4), funcTs (8), lobTs and lobTs2 (both 32), stopping at the first
	 * false. Each helper is joined before the next starts, so the worker waits while the user
	 * answers any prompt. Returns true when every object exists or was created.
	 */
	protected boolean checkExist(String progress, String sqlid, String db, String ts, String funcTs, String lobTs, String lobTs2) throws DSOEException,
			Exception {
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
		// The bar is shown again before each step because CheckDatabaseThread stops it before
		// prompting.
		CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);
		cdt.start();
		cdt.join();
		boolean b = cdt.create;
		if (b) {
			if (ts != null) {
				showProgressBar(progress);
				CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, ts, 4);
				ctt.start();
				ctt.join();
				b = ctt.create;
			}
			if (b) {
				if (funcTs != null) {
					showProgressBar(progress);
					CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, funcTs, 8);
					ctt.start();
					ctt.join();
					b = ctt.create;
				}
				if (b) {
					if (lobTs != null) {
						showProgressBar(progress);
						CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs, 32);
						ctt.start();
						ctt.join();
						b = ctt.create;
					}
					// lobTs2 is checked only when the earlier checks succeeded; migrate passes
					// null for it, so it is skipped there.
					if (b && lobTs2 != null) {
						showProgressBar(progress);
						CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs2, 32);
						ctt.start();
						ctt.join();
						b = ctt.create;
					}
				}
			}
		}
		return b;
	}

	/**
	 * Checks whether db is new and, if so, asks the user, opens CreateDatabaseDialog and runs
	 * CreateDatabaseThread, leaving the outcome in create. create stays true when the database
	 * exists or the run is cancelled, and becomes false on a decline, a cancelled dialog, a failed
	 * creation or an exception.
	 */
	protected class CheckDatabaseThread extends DBCFGUserThread {

		private final String CLASS_NAME = CheckDatabaseThread.class.getName();

		/**
		 * checkExist reads this after join, and join makes the value written on this thread
		 * visible to the caller.
		 */
		boolean create = true;

		private String db;

		private String sqlid;

		/**
		 * Set on the UI thread by the prompt and passed to CreateDatabaseThread. It stays null
		 * when the user says no.
		 */
		CreateDatabaseDialog dialog;

		public CheckDatabaseThread(String db, String sqlid) {
			super();
			setName("Check Database Thread");
			this.db = db;
			this.sqlid = sqlid;
		}

		public void run() {
			try {
				if (!TableManager.isNewDatabase(subsystem.getConnection(), db)) {
					return;
				}
				// The bar is stopped before the question so that the page is enabled while the
				// dialogs are open.
				SubsystemThread.this.stopProgressBar();
				DBCFGMessage message = new DBCFGMessage("99010124", new String[] { db });
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Failed to load message for 99010124");
				}
				final String msgg = msg;
				if (!isCanceled()) {
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {
							// A no answer sets create to false and skips the creation dialog. A
							// dialog closed without OK also leaves it false.
							create = MessageDialog.openQuestion(page.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msgg);
							if (create) {
								dialog = new CreateDatabaseDialog(page.top, db, subsystem);
								create = (dialog.open() == Window.OK);
							}
						}
					});
					if (create) {
						// Joined so that create holds the creation result before this thread ends
						// and checkExist reads it.
						CreateDatabaseThread t = new CreateDatabaseThread(subsystem, page, sqlid, dialog);
						t.start();
						t.join();
						create = t.isSucceeded();
					}
				}
			} catch (DSOEException e) {
				create = false;
				// The mapped exception goes to the outer thread's error handler, which also
				// restores the SQLID and stops the progress bar.
				DSOEException e1 = (DSOEException) ExceptionMapper.mapException(e);
				SubsystemThread.this.error(e1);
			} catch (InterruptedException e) {
				create = false;
				SubsystemThread.this.error(e);
			}
		}
	}

	/**
	 * Checks whether tablespace ts exists in db. If it is new and the run has not been cancelled,
	 * it creates the tablespace through CreateTSThread without asking. create ends true when the
	 * tablespace exists, was created, or the run was cancelled.
	 */
	protected class CheckTablespaceThread extends DBCFGUserThread {

		private final String CLASS_NAME = CheckTablespaceThread.class.getName();

		boolean create = true;

		private String db;

		private String ts;

		private int size;

		private String sqlid;

		private CreateTablespaceDialog dialog;

		/**
		 * Creation defaults used with the four-argument constructor. The longer constructor
		 * overwrites all of them.
		 */
		private String priqty = "720";

		private String secqty = "720";

		/**
		 * When left empty, run replaces this with a pool for the size: BP0 for 4, BP8K0 for 8, and
		 * BP32K for any other size, 16 included.
		 */
		private String bp = "";

		private String freePage = "0";

		private String pctFree = "0";

		private String segSize = "32";

		private String storage = "SYSDEFLT";

		private String ccsid = "UNICODE";

		public CheckTablespaceThread(String sqlid, String db, String ts, int size) {
			super();
			setName("Check Tablespace Thread");
			this.sqlid = sqlid;
			this.db = db;
			this.ts = ts;
			this.size = size;
		}

		/**
		 * Takes every creation setting from the caller instead of the defaults and names the
		 * thread differently.
		 */
		public CheckTablespaceThread(String sqlid, String db, String ts, String priqty, String secqty, String bpool, String fpage, String pctfree,
				String segsize, String storGroup, String encoding, int size) {
			super();
			setName("Create Tablespace Thread");
			this.sqlid = sqlid;
			this.size = size;

			this.db = db;
			this.ts = ts;

			try {
				this.priqty = priqty;
				this.secqty = secqty;
				bp = bpool;
				freePage = fpage;
				pctFree = pctfree;
				segSize = segsize;
				storage = storGroup;
				ccsid = encoding;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void run() {
			try {
				// An existing tablespace returns at once and leaves create true.
				if (!TableManager.isNewTablespace(subsystem.getConnection(), db, ts)) {
					return;
				}
				DBCFGMessage message = new DBCFGMessage("99010125", new String[] { db, ts });
				String msg = "";
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Failed to load message for 99010125");
				}
				if (!isCanceled()) {
					if (bp.equals("")) {
						if (size == 4) {
							bp = "BP0";
						} else if (size == 8) {
							bp = "BP8K0";
						} else {
							bp = "BP32K";
						}
					}

					// Joined so that create holds CreateTSThread's result before checkExist reads
					// it.
					CreateTSThread t = new CreateTSThread(subsystem, page, sqlid, db, ts, priqty, secqty, bp, freePage, pctFree, segSize, storage,
							ccsid, size);
					t.start();
					t.join();
					create = t.isSucceeded();
					if (create) {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "run", "Successfully created tablespace: " + ts);
					} else {
						if (DBCUIUtil.isTraceEnabled())
							DBCUIUtil.traceOnly(className, "run", "Failed to create tablespace: " + ts);
					}
				}
			} catch (DSOEException e) {
				// Exceptions end with create false, and the error is handed to the outer thread's
				// handler as in CheckDatabaseThread.
				create = false;
				DSOEException e1 = (DSOEException) ExceptionMapper.mapException(e);
				SubsystemThread.this.error(e1);
			} catch (InterruptedException e) {
				create = false;
				SubsystemThread.this.error(e);
			}
		}
	}
}
