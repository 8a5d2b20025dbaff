/*
 * Runs the configuration wizard's checks of a DB2 subsystem off the UI thread and repairs what it
 * finds, with the user's consent. When checkPackageStatus needs the EXPLAIN check it calls
 * checkExplainTableStatus, which then calls checkTableStatus, which ends in finish when any tables
 * are present. Each step records StatusType values on the shared subsystem and adds the bind,
 * enable-EXPLAIN or create-table page to the wizard's visiblePages when something is missing.
 * Old-format tables go to migrate or migrateWCC, which confirm on the display thread via syncExec
 * and then call the table managers. checkExist runs one database check thread and up to four
 * tablespace check threads, joining each before the next starts. isCanceled is polled between
 * steps so a cancel stops the chain early.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateTablespaceDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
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

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Neither subsystem nor page is assigned in this class; both must be set before any check method
 * runs, because nearly every method dereferences them directly.
 */
public abstract class SubsystemThread extends DBCFGUserThread
{
	/**
	 * Passed as the class tag to the log and trace calls of this class, including the success and
	 * failure traces of CheckTablespaceThread.run.
	 */
	private static final String className = Subsystem.class.getName();

	/**
	 * Shared state read and written by every check: it carries the connection, SQLID, qualifier,
	 * authid list, pending migrations and the package, EXPLAIN and table statuses.
	 */
	protected Subsystem subsystem;

	/**
	 * Supplies the shell for every dialog, the wizard whose visiblePages the checks extend, and
	 * the progress bar and label that showProgressBar and stopProgressBar toggle.
	 */
	protected ConfigWizardPage page;

	protected ConfigExplainPage.CreateTablespace[] tableElement;

	/**
	 * Set by setSQLID when it changed the current SQLID on the connection, so resetSQLID knows a
	 * restore is needed; resetSQLID clears it again.
	 */
	protected boolean reset = false;

	/**
	 * Same pairing as reset, but for setSchema and resetSchema: true only while the current schema
	 * differs from the subsystem's qualifier.
	 */
	protected boolean resetSchema = false;

	/**
	 * Written inside syncExec runnables on the display thread and read afterwards on this thread;
	 * syncExec blocks until the runnable returns, so the read sees the user's answer. Each migrate
	 * method clears it before its prompt.
	 */
	protected boolean doMigrate = false;

	/**
	 * migrate fills db, ts, funcTs and lobTs with the database and tablespace names for the tables
	 * it migrates, and clears all four at the start of every call so values from a previous call
	 * do not carry over.
	 */
	protected String db = null;
	
	protected String ts = null;
	
	protected String funcTs = null;
	
	protected String lobTs = null;

	protected String bp4k1 = null;

	protected String bp8k = null;

	protected String bp16k = null;
	
	protected String stgroup = null;

	protected String lobTs2 = null;
	
	/**
	 * Registers this thread with the wizard singleton when one exists; with no wizard open the
	 * thread is still built but not registered.
	 */
	public SubsystemThread()
	{
		ConfigWizard wizard = ConfigWizard.getInstance();

		if (wizard != null)
		{
			wizard.registerRunnable(this);
		}
	}

	/**
	 * Queries the package status, shows the bind page unless packages are fully bound, and hands
	 * over to the EXPLAIN check only when packages are not absent and the EXPLAIN status has not
	 * been determined yet.
	 */
	protected void checkPackageStatus() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkPackageStatus()";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		// Marked connected before the cancel check, so it stays set even when the user cancels at
		// this point.
		subsystem.setConnected(true);

		if (isCanceled())
		{
			return;
		}

		// The false argument is passed straight through; with trace on, the resulting status is
		// logged just below.
		StatusType pkgStatus = SubsystemUtil.checkPackageStatus(subsystem, false);

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkPackageStatus()";
			DBCUIUtil.traceOnly(className, method, "OSC Package status is: "
					+ pkgStatus.toString());
		}

		if (isCanceled())
		{
			return;
		}

		// Any status other than YES, including NO and UNKNOWN, adds the bind page; the contains
		// check keeps the page from being added twice when the check runs again.
		if (pkgStatus != StatusType.YES)
		{
			// bind page should show
			ConfigWizard wizard = (ConfigWizard) page.getWizard();

			if (!wizard.visiblePages.contains(wizard.bindPage))
			{
				wizard.visiblePages.add(wizard.bindPage);
			}
		}

		// start to check EXPLAIN table
		if (pkgStatus != StatusType.NO && subsystem.getExplainStatus() == StatusType.UNKNOWN)
		{
			// Reached for every status except NO, so a partially bound status both shows the bind
			// page and continues into the EXPLAIN and table checks, but only while the EXPLAIN
			// status is still UNKNOWN.
			checkExplainTableStatus();
		}
	}

	/**
	 * Skips every database query and treats the subsystem as fully configured: packages, EXPLAIN
	 * tables and tables are all YES, every package is marked bound and every table group created,
	 * then finish runs.
	 */
	protected void checkPackageStatus2() throws DSOEException, Exception
	{
		// assume the packages and EXPLAIN tables are good
		subsystem.setPkgStatus(StatusType.YES);
		// Must precede addCurrentSQLIDIntoAuthIds, which copies the EXPLAIN status into the
		// SQLID's authid entry; the entry therefore gets YES.
		subsystem.setExplainStatus(StatusType.YES);

		// add current sqlid into authid list if it is not there yet
		addCurrentSQLIDIntoAuthIds();

		subsystem.setTableStatus(StatusType.YES);

		// don't migrate any package, bound them all
		String[] pkgs = DBCFGUtil.getPackageList(subsystem);

		// Uses the package list DBCFGUtil derives for this subsystem, so only packages it names
		// are flagged bound.
		for (int i = 0; i < pkgs.length; i++)
		{
			subsystem.setPkgBound(pkgs[i], true);
		}

		// don't migrate any tables, update state
		String[] grps = DBCFGUtil.getTableGroups(subsystem);

		// Likewise only the groups DBCFGUtil returns are marked created; groups outside that list
		// keep whatever state they had.
		for (int i = 0; i < grps.length; i++)
		{
			subsystem.setTableCreated(grps[i], StatusType.YES);
		}

		finish();
	}

	/**
	 * Asks SubsystemUtil for the EXPLAIN table status, reports tables of unknown format or offers
	 * to migrate old ones, registers the SQLID as an authid, and then always continues with
	 * checkTableStatus unless canceled.
	 */
	protected void checkExplainTableStatus() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		// Output lists filled by the status call: otherTb is what errorFormat reports for
		// UNKNOWN_FORMAT and migrated is what migrate receives for INCORRECT_VERSION.
		List otherTb = new ArrayList();
		List migrated = new ArrayList();
		boolean findSQLIDBySchema = false;
		StatusType type = SubsystemUtil.checkExplainTableStatus(subsystem, findSQLIDBySchema, migrated,
				otherTb);

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			DBCUIUtil.traceOnly(className, method, "EXPLAIN table status: " + type.toString());
		}

		if (isCanceled())
		{
			return;
		}

		// NO and UNKNOWN skip all format handling and the authid update but still reach
		// checkTableStatus below.
		if (type != StatusType.NO && type != StatusType.UNKNOWN)
		{
			// set qualifier if necessary
			String qualifier = subsystem.getQualifier();

			// An empty qualifier defaults to the SQLID, so later migrate and resetSchema calls
			// have a schema to work with.
			if (qualifier.equals(""))
			{
				subsystem.setQualifier(subsystem.getSQLID());
			}

			if (type == StatusType.UNKNOWN_FORMAT)
			{
				// Unqualified names get the SQLID as prefix: with SQLID ADM, the entry
				// DSN_FUNCTION_TABLE is reported as ADM.DSN_FUNCTION_TABLE.
				errorFormat(appendTableQualifier(otherTb, subsystem.getSQLID()));
			}
			else if (type == StatusType.INCORRECT_VERSION)
			{
				// SQLID is passed as both sqlid and qualifier, so a successful run also sets the
				// EXPLAIN status to YES. The boolean result is ignored; the table check runs
				// whether the user accepted or not.
				migrate(subsystem.getSQLID(), subsystem.getSQLID(), migrated);
			}
			// add current sqlid into authid list if it is not there yet
			addCurrentSQLIDIntoAuthIds();
		}

		// start to check tables
		checkTableStatus();

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			String message = "Exit the method " + method;
			DBCUIUtil.exitLogTrace(className, method, message);
		}
	}

	/**
	 * Variant that reads integer format codes from the subsystem: -1 means the table group is
	 * missing, 0 means the expected format, 2 means an unknown format, and any other value is
	 * treated as an old format to migrate.
	 */
	protected void checkExplainTableStatus2() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		// Refreshes the authid list first, so addCurrentSQLIDIntoAuthIds below works on current
		// data.
		SubsystemUtil.listExplainAuthIDs(subsystem);

		int statementCacheStatus = -1;
		int explainStatus = -1;
		List otherTb1 = new ArrayList();
		List migrated1 = new ArrayList();
		// Both migrated1 and otherTb1 belong to the cache table check; the EXPLAIN check fills its
		// own pair, and the two are merged only when a dialog needs them.
		statementCacheStatus = subsystem.checkCacheTableFormat(subsystem.getSQLID(), migrated1,
				otherTb1);

		List otherTb2 = new ArrayList();
		List migrated2 = new ArrayList();
		// The EXPLAIN format is checked only when the cache table exists; otherwise explainStatus
		// stays -1 and the missing path below is taken.
		if (statementCacheStatus != -1)
		{
			explainStatus = subsystem.checkExplainTableFormat(subsystem.getSQLID(), migrated2,
					otherTb2);
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			DBCUIUtil.traceOnly(className, method, "Cache table format: " + statementCacheStatus);
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			DBCUIUtil.traceOnly(className, method, "Explain table format: " + explainStatus);
		}

		// Either group missing is enough to show the enable-EXPLAIN page and set EXPLAIN status to
		// NO, even when the other group exists in the right format.
		if (statementCacheStatus == -1 || explainStatus == -1)
		{
			// explain table not exist
			ConfigWizard wizard = (ConfigWizard) page.getWizard();

			if (!wizard.visiblePages.contains(wizard.enableExplainPage))
			{
				wizard.visiblePages.add(wizard.enableExplainPage);
			}
			subsystem.setExplainStatus(StatusType.NO);

			if (isCanceled())
			{
				return;
			}
			// start to check tables
			checkTableStatus();
		}
		else
		{
			// The qualifier is overwritten with the SQLID here, unlike checkExplainTableStatus,
			// which sets it only when empty.
			subsystem.setQualifier(subsystem.getSQLID());
			subsystem.setExplainStatus(StatusType.YES);
			// add current sqlid into authid list if it is not there yet
			addCurrentSQLIDIntoAuthIds();

			if (isCanceled())
			{
				return;
			}

			// Example: cache 0 and EXPLAIN 0 skip this block; cache 2 and EXPLAIN 0 show the
			// format error; cache 0 and EXPLAIN 1 go to migrate. An unknown format in either group
			// wins over migration.
			if (!(statementCacheStatus == 0 && explainStatus == 0))
			{
				// so, format is different from that expected

				// if any of them in "unknown" format
				if (statementCacheStatus == 2 || explainStatus == 2)
				{
					// Merging into one list makes a single error dialog name the tables of both
					// groups.
					otherTb2.addAll(otherTb1);
					errorFormat(appendTableQualifier(otherTb2, subsystem.getSQLID()));
				}
				else
				{
					// both of them are of old format
					migrated2.addAll(migrated1);
					// The cache table, if listed, rides along with the EXPLAIN tables; migrate
					// detects it by name and migrates it after them.
					migrate(subsystem.getSQLID(), subsystem.getSQLID(), migrated2);
				}
			}

			// start to check tables
			checkTableStatus();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExplainTableStatus";
			String message = "Exit the method " + method;
			DBCUIUtil.exitLogTrace(className, method, message);
		}
	}

	/**
	 * Checks whether the stats profile tables are enabled, stores YES or NO on the subsystem and
	 * calls finish.
	 */
	protected void checkStatsProfileTableStatus() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkStatsProfileTableStatus()";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		subsystem.setConnected(true);
		// The table manager cache is switched off just for the checkEnabled call; the old setting
		// is restored in the finally block even when the call throws, and the exception still
		// propagates to the caller.
		boolean oldCache = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(false);

		boolean enabled = false;

		try
		{
			enabled = SATableManager.checkEnabled(subsystem.getConnection());
		}
		catch (Exception e)
		{

			throw e;
		}
		finally
		{
			TableManager.setCacheEnabled(oldCache);
		}

		StatusType status = enabled ? StatusType.YES : StatusType.NO;

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkStatsProfileTableStatus()";
			DBCUIUtil.traceOnly(className, method, "Stats Profile Table status is: "
					+ status.toString());
		}
		// With trace on, the status is logged just above before it is stored; nothing else in this
		// method reads it.
		subsystem.setStatsProfileTableStatus(status);

		StatusType wqaStatus = StatusType.YES;

		finish();
	}

	/**
	 * Shows one error dialog listing tables whose format is not recognised. It blocks the calling
	 * thread until the user closes the dialog and returns silently when canceled.
	 */
	protected void errorFormat(final List tableList)
	{
		// The list is joined with toString into a single comma-separated argument, for example
		// "ADM.T1, ADM.T2".
		final String message = DBCResource.getMessage("99010137", new String[]
		{ toString(tableList) });

		if (isCanceled())
		{
			return;
		}
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "errorFormat(List tableList)";
			DBCUIUtil.traceOnly(className, method, message);
		}
		// show error dialog
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				// Runs on the display thread, where SWT requires widgets such as the page shell to
				// be accessed.
				MessageDialog.openError(page.getShell(),
						DBCConstants.ERROR_DIALOG_TITLE, message);
			}
		});
	}

	/**
	 * Builds a new list without changing the input: each entry is trimmed and prefixed with the
	 * qualifier when it has no dot and the qualifier is non-empty. Example with qualifier ADM: ["
	 * T1 ", "S.T2"] becomes ["ADM.T1", "S.T2"]; with a null or empty qualifier the trimmed names
	 * are kept unqualified. Entries must be Strings or the cast fails.
	 */
	public static List appendTableQualifier(List tableList, String qualifier)
	{
		List result = new ArrayList();

		for (int i = 0; i < tableList.size(); i++)
		{
			String table = ((String) tableList.get(i)).trim();

			if (table.indexOf(".") == -1 && qualifier != null && qualifier.length() > 0)
			{
				result.add(qualifier + "." + table);
			}
			else
			{
				result.add(table);
			}
		}

		return result;
	}

	/**
	 * Joins the entries with ", " and no trailing separator: ["A", "B"] gives "A, B"; an empty
	 * list gives "". Entries are not trimmed here.
	 */
	public static String toString(List tableList)
	{
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < tableList.size(); i++)
		{
			String table = (String) tableList.get(i);

			if (i > 0)
			{
				buffer.append(", ");
			}

			buffer.append(table);
		}

		return buffer.toString();
	}

	/**
	 * Splits a comma-separated token and appends each trimmed name to the caller's list,
	 * qualifying names without a dot. Example with qualifier ADM: "T1, S.T2" appends ADM.T1 and
	 * S.T2. A null token adds nothing, and StringTokenizer skips empty pieces, so "A,,B" adds two
	 * names.
	 */
	protected void constructTableList(String token, List list, String qualifier)
	{
		if (token == null)
		{
			return;
		}

		StringTokenizer stn = new StringTokenizer(token, ",");

		while (stn.hasMoreTokens())
		{
			String value = stn.nextToken().trim();

			if (qualifier != null && !"".equals(qualifier) && value.indexOf(".") == -1)
			{
				list.add(qualifier + "." + value);
			}
			else
			{
				list.add(value);
			}
		}
	}

	/**
	 * Asks the user to migrate old-format EXPLAIN and statement cache tables under the qualifier,
	 * then migrates them. Returns true only when the migration ran. Exceptions are logged, shown
	 * in an error dialog and turned into false, not rethrown.
	 */
	protected boolean migrate(final String sqlid, final String qualifier, List tables)
			throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "migrate(String sqlid, String qualifier, List tables)";
			String message = "Enter the method";
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "migrate(String sqlid, String qualifier, List tables)";
			DBCUIUtil.traceOnly(className, method, "sqlid: " + sqlid);
		}
		try
		{
			// Qualified with the qualifier argument, not the SQLID, so the name removals below
			// only match entries carrying that same prefix.
			List localList = appendTableQualifier(tables, qualifier);
			// The confirmation text is built before the removals below, so it names every table,
			// including the cache, function and query tables.
			final String message = DBCResource.getMessage("MIGRATE_99010134",
					new String[]
					{ toString(localList) });

			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "migrate(String sqlid, String qualifier, List tables)";
				DBCUIUtil.traceOnly(className, method, message);
			}
			
			// List.remove reports whether the cache table was present; what is left after removal
			// decides whether any EXPLAIN tables remain. Example: [Q.DSN_STATEMENT_CACHE_TABLE]
			// alone gives migrateCache true and migrateEXPLAIN false.
			boolean migrateCache = localList.remove(qualifier + "." + "DSN_STATEMENT_CACHE_TABLE");
			boolean migrateEXPLAIN = localList.size() > 0;
			// Clears the answer and the four location fields so a declined or canceled run leaves
			// no values from an earlier call.
			doMigrate = false;
			db = null;
			ts = null;
			funcTs = null;
			lobTs = null;

			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "migrate(String sqlid, String qualifier, List tables)";
				DBCUIUtil.traceOnly(className, method, "Migrate statement cache table: "
						+ migrateCache);
			}

			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "migrate(String sqlid, String qualifier, List tables)";
				DBCUIUtil.traceOnly(className, method, "Migrate EXPLAIN tables: " + migrateEXPLAIN);
			}

			if (migrateEXPLAIN)
			{
				boolean migrateFunc = localList
						.remove(qualifier + "." + "DSN_FUNCTION_TABLE");

				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "migrate(String sqlid, String qualifier, List tables)";
					DBCUIUtil.traceOnly(className, method, "Migrate DSN_FUNCTION_TABLE: "
							+ migrateFunc);
				}

				// The function table gets its tablespace from a lookup in DSNDB04 with "QT8K"; a
				// null result or a DSOEException both fall back to FXNTS, so funcTs is never null
				// on this path.
				if (migrateFunc)
				{
					db = "DSNDB04";
				
					try
					{
						funcTs = SubsystemUtil.getTsName(subsystem
								.getConnection(), db, "QT8K");
						
						if (funcTs == null)
						{
							funcTs = "FXNTS";
						}
					}
					catch (DSOEException e)
					{
						funcTs = "FXNTS";
					}
				}

				// Each removal shrinks localList, so the size test further down counts only
				// EXPLAIN tables other than the function and query tables.
				boolean migrateQuery = localList.remove(qualifier + "." + "DSN_QUERY_TABLE");

				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "migrate(String sqlid, String qualifier, List tables)";
					DBCUIUtil.traceOnly(className, method, "Migrate DSN_QUERY_TABLE: "
							+ migrateQuery);
				}

				if (migrateQuery)
				{
					// DSNDB04 is assigned only if the function-table branch did not already set
					// it; all lookups use the same database.
					if (db == null)
					{
						db = "DSNDB04";
					}

					try
					{
						lobTs = SubsystemUtil.getTsName(subsystem.getConnection(), db,
								"LOB");
						
						if (lobTs == null)
						{
							// Falling back to an empty string keeps lobTs non-null whenever
							// DSN_QUERY_TABLE is in the list, unlike the null left when the query
							// table is not migrated.
							lobTs = "";
						}
					}
					catch (DSOEException e)
					{
						lobTs = "";
					}
				}

				// Any EXPLAIN table still left needs the tablespace found with "QT4K", defaulting
				// to DSNSUMTS on a null result or a DSOEException.
				if (localList.size() > 0)
				{
					if (db == null)
					{
						db = "DSNDB04";
					}

					try
					{
						ts = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT4K");
						if(ts ==null)
						{
							ts = "DSNSUMTS";
						}
							
					}
					catch (DSOEException e)
					{
						ts = "DSNSUMTS";
					}
				}
			}

			// Cancel is checked after the tablespace lookups and before the prompt, so a canceled
			// run never shows the confirmation dialog.
			if (isCanceled())
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					String method = "migrate(String sqlid, String qualifier, List tables)";
					String exitmsg = "User canceled, exit the method";
					DBCUIUtil.exitLogTrace(className, method, exitmsg);
				}
				return false;
			}

			// syncExec blocks this thread until the confirmation dialog closes; doMigrate then
			// holds the answer.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					if (MessageDialog.openConfirm(page.getShell(),
							DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE, message))
					{
						doMigrate = true;
					}
				}
			});

			if (doMigrate)
			{

				if (migrateEXPLAIN)
				{
					// firstly, migrate EXPLAIN tables
					if (doMigrate)
					{
						doMigrate = false;

						// show migrate progress bar
						showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);

						if (DBCUIUtil.isTraceEnabled())
						{
							String method = "migrate(String sqlid, String qualifier, List tables)";
							DBCUIUtil.traceOnly(className, method,
									"Begin to migrate EXPLAIN tables");
						}

						if (DBCUIUtil.isTraceEnabled())
						{
							String method = "migrate(String sqlid, String qualifier, List tables)";
							DBCUIUtil.traceOnly(className, method, "qualifier: " + qualifier);
						}

						// EXPLAIN tables are migrated before the statement cache table; an
						// exception here skips the cache migration and goes to the catch block.
						ExplainTableManager.migrate(subsystem.getConnection(), qualifier);

						if (DBCUIUtil.isTraceEnabled())
						{
							String method = "migrate(String sqlid, String qualifier, List tables)";
							DBCUIUtil.traceOnly(className, method,
									"Succeeded to migrate EXPLAIN tables");
						}

						// and then migrate statement cache table
						if (migrateCache)
						{
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrate(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Begin to migrate statement cache tables");
							}

							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrate(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method, "qualifier: "
										+ qualifier);
							}

							StatementCacheTableManager.migrate(subsystem.getConnection(), qualifier);

							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrate(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Succeeded to migrate statement cache tables");
							}
						}
					}
					else
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							String method = "migrate(String sqlid, String qualifier, List tables)";
							String exitmsg = "User choosed not to migrate. Exit the method";
							DBCUIUtil.exitLogTrace(className, method, exitmsg);
						}
						return false;
					}
				}
				else
				{// only migrate statement cache table

					// show migrate progress bar
					showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);

					if (DBCUIUtil.isTraceEnabled())
					{
						String method = "migrate(String sqlid, String qualifier, List tables)";
						DBCUIUtil.traceOnly(className, method,
								"Begin to migrate statement cache tables");
					}

					if (DBCUIUtil.isTraceEnabled())
					{
						String method = "migrate(String sqlid, String qualifier, List tables)";
						DBCUIUtil.traceOnly(className, method, "qualifier: " + qualifier);
					}

					// Only the cache table was listed, so just the statement cache table is
					// migrated under the qualifier.
					StatementCacheTableManager.migrate(subsystem.getConnection(), qualifier);

					if (DBCUIUtil.isTraceEnabled())
					{
						String method = "migrate(String sqlid, String qualifier, List tables)";
						DBCUIUtil.traceOnly(className, method,
								"Succeeded to migrate statement cache tables.");
					}
				}

				// list the authids again in case tables in the new schema belong to current
				// user
				SubsystemUtil.listExplainAuthIDs(subsystem);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					String method = "migrate(String sqlid, String qualifier, List tables)";
					String exitmsg = "Succeeded to migrate. Exit the method.";
					DBCUIUtil.exitLogTrace(className, method, exitmsg);
				}

			}
			else
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					String method = "migrate(String sqlid, String qualifier, List tables)";
					String exitmsg = "User choosed not to migrate. Exit the method.";
					DBCUIUtil.exitLogTrace(className, method, exitmsg);
				}
				return false;
			}

			// EXPLAIN status becomes YES only for the SQLID's own schema. checkTableStatus2 passes
			// DB2OSC as qualifier, so that call leaves the EXPLAIN status alone unless the SQLID
			// is DB2OSC.
			if (subsystem.getSQLID().equals(qualifier))
			{
				subsystem.setExplainStatus(StatusType.YES);
			}

			return true;
		}
		catch (Exception e)
		{
			// Any exception from the lookups, the prompt or a table manager ends here; the method
			// falls through to return false.
			DBCUIPlugin.writeLog(e);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			{
				String method = "migrate(String sqlid, String qualifier, List tables)";
				DBCUIUtil.errorLogTrace(className, method, e.getMessage());
			}

			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_ERROR_TITLE
					+ " " + DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE);
		}
		finally
		{
			// Runs on every exit of the try block, including the returns, so the progress bar is
			// hidden after success, decline and failure alike, unless the run was canceled.
			stopProgressBar();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "migrate(String sqlid, String qualifier, List tables)";
			String exitmsg = "User choosed not to migrate. Exit the method.";
			DBCUIUtil.exitLogTrace(className, method, exitmsg);
		}
		return false;
	}

	/**
	 * Migrates the pending tables of the WCC, Monitor, WSA and WIA groups after one confirmation.
	 * Each group runs only when its pending list on the subsystem is non-empty, and is then marked
	 * created. Failures are logged and shown, and the method returns false instead of throwing.
	 */
	protected boolean migrateWCC(String sqlid) throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "migrateWCC(String sqlid, String qualifier, List tables)";
			String message = "Enter the method";
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "migrateWCC(String sqlid, String qualifier, List tables)";
			DBCUIUtil.traceOnly(className, method, "sqlid: " + sqlid);
		}

		try
		{
			// Gathers the pending lists of every table group DBCFGUtil returns, so the single
			// confirmation message names all tables that will change.
			List localList = new ArrayList();
			String[] tgs = DBCFGUtil.getTableGroups(subsystem);

			for (int i = 0; i < tgs.length; i++)
			{
				List list = subsystem.getMigrate(tgs[i]);

				if (list != null && list.size() > 0)
				{
					localList.addAll(list);
				}
			}

			// The sqlid parameter is only traced; the table managers below take just the
			// connection, plus the DB2OSC schema for the cache table.
			final String message = DBCResource.getMessage("MIGRATE_99010134",
					new String[]
					{ toString(localList) });

			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "migrateWCC(String sqlid, String qualifier, List tables)";
				DBCUIUtil.traceOnly(className, method, message);
			}

			// Cleared before the cancel check, so a cancel also leaves doMigrate false.
			doMigrate = false;

			if (isCanceled())
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					String method = "migrateWCC(String sqlid, String qualifier, List tables)";
					String exitmsg = "User canceled, exit the method";
					DBCUIUtil.exitLogTrace(className, method, exitmsg);
				}
				return false;
			}

			// Blocks until the user answers; only a confirmed answer sets doMigrate.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
			{
				public void run()
				{
					if (MessageDialog.openConfirm(page.getShell(),
							DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE, message))
					{
						doMigrate = true;
					}
				}
			});

			if (doMigrate)
			{
				// show migrate progress bar
				showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);

				// Flags are taken before any migration runs, because the removeMigrate calls below
				// change the lists they are read from.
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
				
				if(doMigrate)
				{
					doMigrate = false;

					{
						// show migrate progress bar
						showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);

						if (migrateWCC)
						{
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Begin to migrate WCC tables");
							}

							// Warnings are cleared first so only those from this migration are
							// examined.
							WCCTableManager.clearWarning();
							WCCTableManager.migrate(subsystem.getConnection());
							List unrepaired = new ArrayList();
							// Null or empty warnings skip the unrepaired report entirely.
							List messages = WCCTableManager.getWarning();

							if (messages != null && messages.size() > 0)
							{
								for (Iterator i = messages.iterator(); i.hasNext();)
								{
									OSCMessage msg = (OSCMessage) i.next();
									String id = msg.getResourceID();

									// Only warnings with resource id "17020138" and exactly one
									// token contribute; their tokens are collected and reported in
									// one warning whose argument is the list's toString form, for
									// example "[A, B]".
									if ("17020138".equals(id))
									{
										Object[] tokens = msg.getToken();

										if (tokens != null && tokens.length == 1)
										{
											String t = (String) tokens[0];
											unrepaired.add(t);
										}
									}
								}

								if (unrepaired.size() > 0)
								{
									OSCMessage warning = new OSCMessage("17020138",
											new String[]
											{ unrepaired.toString() });
									showWarning(warning.getString());
								}
							}

							// The DB2OSC statement cache table is migrated separately only when
							// the WCC pending list names it.
							List temp = subsystem.getMigrate("WCC");

							if (temp != null
									&& temp.contains("DB2OSC.DSN_STATEMENT_CACHE_TABLE"))
							{
								if (DBCUIUtil.isTraceEnabled())
								{
									String method = "migrateWCC(String sqlid, String qualifier, List tables)";
									DBCUIUtil.traceOnly(className, method,
											"Begin to migrate DB2OSC statement cache table");
								}

								StatementCacheTableManager.migrate(subsystem.getConnection(),
										"DB2OSC");

								if (DBCUIUtil.isTraceEnabled())
								{
									String method = "migrateWCC(String sqlid, String qualifier, List tables)";
									DBCUIUtil.traceOnly(className, method,
											"Succeeded to migrate DB2OSC statement cache table");
								}
							}

							// Clears the WCC entry after its migration succeeded; an exception
							// above leaves it pending.
							subsystem.removeMigrate("WCC");

							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Succeeded to migrate WCC tables");
							}
						}
						
						if (migrateMONITOR)
						{
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Begin to migrate Monitor tables");
							}

							MonitorTableManager.migrate(subsystem.getConnection());
							subsystem.removeMigrate("MONITOR");

							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Succeeded to migrate Monitor tables");
							}
						}
						
						// WCC is marked created only when its tables or the Monitor tables, which
						// count toward the WCC status, were migrated.
						if (migrateWCC || migrateMONITOR)
						{
							subsystem.setTableCreated("WCC", StatusType.YES);
						}
						
						// WSA, like WIA below, is marked created and cleared from the pending list
						// only after its own migrate call returns.
						if (migrateWSA)
						{
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Begin to migrate WSA tables");
							}
							
							WSATableManager.migrate(subsystem.getConnection(), null, null);
							
							subsystem.removeMigrate("WSA");
							subsystem.setTableCreated("WSA", StatusType.YES);
							
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Succeeded to migrate WSA tables");
							}
						}

						if (migrateWIA)
						{
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method,
										"Begin to migrate WIA tables");
							}
							
							WIATableManager.migrate(subsystem.getConnection(), null, null, null);
							subsystem.setTableCreated("WIA", StatusType.YES);
							subsystem.removeMigrate("WIA");
							
							if (DBCUIUtil.isTraceEnabled())
							{
								String method = "migrateWCC(String sqlid, String qualifier, List tables)";
								DBCUIUtil.traceOnly(className, method, "Succeeded to migrate WIA tables");
							}
						}

						// Set only when every selected group migrated without an exception; a
						// failure jumps to the catch block and leaves the table status unchanged.
						subsystem.setTableStatus(StatusType.YES);

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						{
							String method = "migrateWCC(String sqlid, String qualifier, List tables)";
							String exitmsg = "Succeeded to migrate. Exit the method.";
							DBCUIUtil.exitLogTrace(className, method, exitmsg);
						}
						return true;
					}
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						String method = "migrateWCC(String sqlid, String qualifier, List tables)";
						String exitmsg = "User choosed not to migrate. Exit the method";
						DBCUIUtil.exitLogTrace(className, method, exitmsg);
					}
					return false;
				}
			}
			else
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				{
					String method = "migrateWCC(String sqlid, String qualifier, List tables)";
					String exitmsg = "User choosed not to migrate. Exit the method.";
					DBCUIUtil.exitLogTrace(className, method, exitmsg);
				}

				return false;
			}
		}
		catch (Exception e)
		{
			DBCUIPlugin.writeLog(e);

			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			{
				String method = "migrateWCC(String sqlid, String qualifier, List tables)";
				DBCUIUtil.errorLogTrace(className, method, "Error while migrating OQWT tables: "
						+ e.getMessage());
			}

			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_ERROR_TITLE
					+ " " + DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE);
		}
		finally
		{
			stopProgressBar();
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "migrateWCC(String sqlid, String qualifier, List tables)";
			String exitmsg = "User choosed not to migrate. Exit the method.";
			DBCUIUtil.exitLogTrace(className, method, exitmsg);
		}
		return false;
	}

	/**
	 * Shows a warning dialog and blocks until it is closed; null or empty text and a canceled run
	 * show nothing.
	 */
	protected void showWarning(final String warning)
	{
		if (warning == null || warning.length() == 0)
		{
			return;
		}

		if (isCanceled())
		{
			return;
		}

		// show warning dialog
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				MessageDialog.openWarning(page.getShell(), DBCConstants.WARNING_DIALOG_TITLE,
						warning);
			}
		});
	}

	/**
	 * Returns the single token of the first message with resource id "17020117" that has exactly
	 * one token; messages with other ids are skipped. Returns null for a null or empty list or
	 * when no message matches.
	 */
	protected String getExistingTables(List messages)
	{
		if (messages == null || messages.size() <= 0)
		{
			return null;
		}

		for (int i = 0; i < messages.size(); i++)
		{
			OSCMessage msg = (OSCMessage) messages.get(i);
			String id = msg.getResourceID();

			if ("17020117".equals(id))
			{
				Object[] tokens = msg.getToken();

				if (tokens != null && tokens.length == 1)
				{
					return (String) tokens[0];
				}
			}
		}

		return null;
	}

	/**
	 * Asks SubsystemUtil for the table status and, unless the tables are absent, reports unknown
	 * formats or migrates old ones before calling finish.
	 */
	protected void checkTableStatus() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkTableStatus()";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		List otherTb = new ArrayList();
		List migrated = new ArrayList();
		boolean findSQLIDBySchema = false;
		StatusType type = SubsystemUtil.checkTableStatus(subsystem, findSQLIDBySchema, migrated,
				otherTb);

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkTableStatus()";
			DBCUIUtil.traceOnly(className, method, "OSC table status: " + type.toString());
		}

		if (isCanceled())
		{
			return;
		}

		// NO returns without calling finish; every other status, including UNKNOWN, reaches finish
		// after any format handling.
		if (type != StatusType.NO)
		{
			if (type == StatusType.UNKNOWN_FORMAT)
			{
				errorFormat(otherTb);
			}
			else if (type == StatusType.INCORRECT_VERSION)
			{
				// The result of migrateWCC is ignored; finish runs whether the user migrated,
				// declined or hit an error.
				migrateWCC(subsystem.getSQLID());
			}

			finish();
		}
	}

	/**
	 * Variant that checks each table group itself. It runs only while the table status is still
	 * UNKNOWN and sets it to YES when every group is found, PARTIAL when some are, and NO when
	 * none are.
	 */
	protected void checkTableStatus2() throws DSOEException, Exception
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "checkTableStatus()";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		// A status already decided by an earlier check is kept, and the whole method returns
		// without logging its exit.
		if (subsystem.getTableStatus() != StatusType.UNKNOWN)
		{
			return;
		}

		// are all required tables good?
		String[] grps = DBCFGUtil.getTableGroups(subsystem);

		// found stays true only if every group is found; someFound turns true as soon as any one
		// is. Example: WCC found and WSA not gives found false and someFound true, so PARTIAL.
		boolean found = true;
		boolean someFound = false;
		List tables1 = new ArrayList();
		List otherTb = new ArrayList();
		boolean wccEnabled = true;

		for (int i = 0; i < grps.length; i++)
		{
			boolean toFind = true;
			int status = -1;

			if ("WCC".equals(grps[i]))
			{
				// WCC counts as found only when the DB2OSC cache table, the WCC tables and, on
				// version 9 subsystems, the monitor tables all exist; each check runs only if the
				// previous one did not return -1. tables1 and otherTb gather old-format and
				// unknown-format names across all of them.
				status = subsystem.checkCacheTableFormat("DB2OSC", tables1, otherTb);

				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "checkTableStatus()";
					DBCUIUtil.traceOnly(className, method, "WCC cache table format: " + status);
				}
				if (status == -1)
				{// db2osc.DSN_STATEMENT_CACHE_TABLE not exist
					toFind = false;
				}
				else
				{
					status = subsystem.checkWCCTableFormat(tables1, otherTb);

					if (DBCUIUtil.isTraceEnabled())
					{
						String method = "checkTableStatus()";
						DBCUIUtil.traceOnly(className, method, "WCC table format: " + status);
					}
					if (status == -1)
					{
						toFind = false;
					}
					else if(subsystem.getVersion()>=9 && subsystem.getVersion()<10)
					{
						status = subsystem.checkMonitorTableFormat(tables1, otherTb);
					
						if (DBCUIUtil.isTraceEnabled())
						{
							String method = "checkTableStatus()";
							DBCUIUtil.traceOnly(className, method, "monitor table format: " + status);
						}
						if (status == -1)
						{// all the monitor tables not exist
							toFind = false;
						}
					}
				}
				// A missing WCC group also disables the format handling further down, since
				// tables1 and otherTb would then be incomplete.
				if (!toFind)
				{
					wccEnabled = false;
				}
				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "checkTableStatus()";
					DBCUIUtil.traceOnly(className, method, "WCC enabled: " + toFind);
				}
			}
			else if ("WSA".equals(grps[i]))
			{
				// WSA and WIA are judged only by their managers' checkEnabled results, with no
				// format check.
				toFind = WSATableManager.checkEnabled(subsystem.getConnection());
				
				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "checkTableStatus()";
					DBCUIUtil.traceOnly(className, method, "WSA enabled: " + toFind);
				}
			}
			else if ("WIA".equals(grps[i]))
			{
				toFind =  WIATableManager.checkEnabled(subsystem.getConnection());
				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "checkTableStatus()";
					DBCUIUtil.traceOnly(className, method, "WIA enabled: " + toFind);
				}
			}
			else if ("WQA".equals(grps[i]))
			{
				// WQA is always counted as found; any other group name also leaves toFind true and
				// counts as found.
				toFind = true;
				if (DBCUIUtil.isTraceEnabled())
				{
					String method = "checkTableStatus()";
					DBCUIUtil.traceOnly(className, method, "WQA enabled: " + toFind);
				}
			}

			if (toFind)
			{
				someFound = true;
			}
			else
			{
				found = false;
			}
		}

		// True when at least one group is present; with no groups at all found stays true and the
		// status becomes YES.
		if (found || someFound)
		{
			if (found)
			{
				subsystem.setTableStatus(StatusType.YES);
			}
			else
			{
				subsystem.setTableStatus(StatusType.PARTIAL);
				ConfigWizard wizard = (ConfigWizard) page.getWizard();

				if (!wizard.visiblePages.contains(wizard.createTablePage))
				{
					wizard.visiblePages.add(wizard.createTablePage);
				}
			}

			if (isCanceled())
			{
				return;
			}

			// Unknown formats win over migration; old-format WCC tables are migrated under the
			// DB2OSC schema, not the SQLID.
			if (wccEnabled)
			{
				if (otherTb.size() > 0)
				{
					errorFormat(otherTb);
				}
				else if (tables1.size() > 0)
				{
					migrate(subsystem.getSQLID(), "DB2OSC", tables1);
				}
			}

			// Called only when at least one group exists; the none-found path below ends without
			// finish.
			finish();
		}
		else
		{
			// the tables are not present yet
			ConfigWizard wizard = (ConfigWizard) page.getWizard();

			if (!wizard.visiblePages.contains(wizard.createTablePage))
			{
				wizard.visiblePages.add(wizard.createTablePage);
			}

			// The create-table page was added just above, so the wizard can offer to create the
			// missing tables.
			subsystem.setTableStatus(StatusType.NO);

			if (isCanceled())
			{
				return;
			}
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkTableStatus()";
			String exitmsg = "Exit the method " + method;
			DBCUIUtil.exitTraceOnly(className, method, exitmsg);
		}
	}

	/**
	 * Only writes entry and exit log lines here; the check methods call it as their last step.
	 */
	protected void finish()
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "finish()";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "finish()";
			String message = "Exit the method " + method;
			DBCUIUtil.exitLogTrace(className, method, message);
		}
	}

	/**
	 * Enables or disables a control and all its descendants, skipping null and disposed controls.
	 */
	protected void setEnabled(Control control, boolean enabled)
	{
		if (control == null || control.isDisposed())
		{
			return;
		}

		// The progress bar and its label are left untouched, and so are their children, because
		// the method returns before recursing.
		if (control == page.indicatorLabel || control == page.bar)
		{
			return;
		}

		control.setEnabled(enabled);

		if (control instanceof Composite)
		{
			Composite comp = (Composite) control;
			Control[] children = comp.getChildren();

			for (int i = 0; i < children.length; i++)
			{
				setEnabled(children[i], enabled);
			}
		}
	}

	/**
	 * Enables or disables the buttons with ids 14, 15 and 16 on the wizard dialog, skipping any
	 * the dialog does not return. The container must be a DBCWizardDialog or the cast fails.
	 */
	protected void setWizardButtonEnabled(boolean b)
	{
		DBCWizardDialog dialog = (DBCWizardDialog) page.getWizard().getContainer();
		Button button = dialog.getButton(14);

		if (button != null)
		{
			button.setEnabled(b);

			// While the current page is a ConfigStepsPage, button 14 ends up disabled even when b
			// is true.
			if (dialog.getCurrentPage() instanceof ConfigStepsPage)
			{
				button.setEnabled(false);
			}
		}

		button = dialog.getButton(15);

		if (button != null)
		{
			button.setEnabled(b);
		}

		button = dialog.getButton(16);

		if (button != null)
		{
			button.setEnabled(b);
		}
	}

	/**
	 * Reports a DSOEException: restores the SQLID, shows the error dialog and marks monitoring as
	 * not completed on the wizard.
	 */
	protected void error(DSOEException e, String title)
	{
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "error(DSOEException e)";
			String message = "Enter the method " + method;
			DBCUIUtil.entryLogTrace(className, method, message);
		}

		// restore the current sqlid before showing the error
		try
		{
			// A failed restore is only logged, so the original error is still shown.
			resetSQLID();
		}
		catch (DSOEException ex)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			{
				String method = "error(DSOEException e)";
				DBCUIUtil.exceptionLogTrace(ex, className, method,
						"Failed to reset current SQLID");
			}
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "error(DSOEException e)";
			String m = "Exception occurs. Stop the progress bar and show an error dialog to user";
			DBCUIUtil.exceptionLogTrace(e, className, method, m);
		}

		DBCFGMessageDialog.showErrorDialog(e, title);

		// Only this overload clears monitorCompleted; the Exception overload below leaves it
		// unchanged.
		if (ConfigWizard.getInstance() != null)
		{
			ConfigWizard.getInstance().monitorCompleted = false;
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "error(DSOEException e)";
			String message = "Exit the method " + method;
			DBCUIUtil.exitLogTrace(className, method, message);
		}
	}

	/**
	 * Same sequence as the DSOEException overload, but shows the dialog through DBCUIUtil and does
	 * not touch monitorCompleted.
	 */
	protected void error(Exception e, String title)
	{
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "error(Exception e)";
			String message = "Enter the method " + method;
			DBCUIUtil.entryTraceOnly(className, method, message);
		}

		// restore the current sqlid before showing the error
		try
		{
			resetSQLID();
		}
		catch (DSOEException ex)
		{
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
			{
				String method = "error(Exception e)";
				DBCUIUtil.exceptionLogTrace(ex, className, method,
						"Failed to reset current SQLID");
			}
		}

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "error(Exception e)";
			String m = "Exception occurs. Stop the progress bar and show an error dialog to user";
			DBCUIUtil.exceptionLogTrace(e, className, method, m);
		}

		DBCUIUtil.showErrorDialog(e, title);

		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
		{
			String method = "error(Exception e)";
			String message = "Exit the method " + method;
			DBCUIUtil.exitLogTrace(className, method, message);
		}
	}

	/**
	 * Changes the connection's current SQLID and remembers that a restore is needed. An empty
	 * string leaves the SQLID as it is and disarms resetSQLID.
	 */
	protected synchronized void setSQLID(String sqlid) throws OSCSQLException,
			ConnectionFailException
	{
		// If setCurrentSQLID throws, reset keeps its previous value.
		if ("".equals(sqlid))
		{
			reset = false;
		}
		else
		{
			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "setSQLID";
				DBCUIUtil.traceOnly(className, method, "Set current sqlid to " + sqlid);
			}
			TableManager.setCurrentSQLID(subsystem.getConnection(), sqlid);
			reset = true;
		}
	}

	/**
	 * Restores the subsystem's own SQLID only when setSQLID changed it; a second call does
	 * nothing.
	 */
	protected synchronized void resetSQLID() throws OSCSQLException, ConnectionFailException
	{
		if (reset)
		{
			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "resetSQLID";
				DBCUIUtil.traceOnly(className, method, "Reset current sqlid to "
						+ subsystem.getSQLID());
			}
			TableManager.setCurrentSQLID(subsystem.getConnection(), subsystem.getSQLID());
			reset = false;
		}
	}

	/**
	 * Changes the current schema unless it already matches the qualifier, ignoring case, or is
	 * empty; in those cases no reset is needed.
	 */
	protected synchronized void setSchema(String schema) throws OSCSQLException,
			ConnectionFailException
	{
		if (subsystem.getQualifier().equalsIgnoreCase(schema) || "".equals(schema))
		{
			resetSchema = false;
		}
		else
		{
			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "setSchema";
				DBCUIUtil.traceOnly(className, method, "Set current schema to " + schema);
			}
			TableManager.setCurrentSchema(subsystem.getConnection(), schema);
			resetSchema = true;
		}
	}

	/**
	 * Restores the qualifier as current schema only when setSchema changed it, then disarms
	 * itself.
	 */
	protected synchronized void resetSchema() throws OSCSQLException, ConnectionFailException
	{
		if (resetSchema)
		{
			if (DBCUIUtil.isTraceEnabled())
			{
				String method = "resetSchema";
				DBCUIUtil.traceOnly(className, method, "Reset current schema to "
						+ subsystem.getQualifier());
			}
			TableManager.setCurrentSchema(subsystem.getConnection(), subsystem.getQualifier());
			resetSchema = false;
		}
	}

	/**
	 * Keeps exactly one authid entry for the current SQLID: an existing entry, matched ignoring
	 * case, gets the current EXPLAIN status, otherwise a new one is appended.
	 */
	protected void addCurrentSQLIDIntoAuthIds()
	{
		List result = subsystem.getAuthIDs();
		boolean found = false;

		for (int i = 0; i < result.size(); i++)
		{
			Authid authid = (Authid) result.get(i);

			// Stops at the first match, so an earlier duplicate entry would be updated and later
			// ones left as they are.
			if (authid.id.equalsIgnoreCase(subsystem.getSQLID()))
			{
				found = true;
				authid.status = subsystem.getExplainStatus();
				break;
			}
		}

		// Only the append path calls setAuthIDs; the update path changes the Authid object already
		// in the list.
		if (!found)
		{
			Authid authid = new Authid();
			authid.id = subsystem.getSQLID();
			authid.status = subsystem.getExplainStatus();
			result.add(authid);
			subsystem.setAuthIDs(result);
		}
	}

	/**
	 * Validates a buffer pool name for a page size, ignoring case. Accepted names: size 4 takes
	 * BP0 to BP49, size 8 takes BP8K0 to BP8K9, size 16 takes BP16K0 to BP16K9, size 32 takes
	 * BP32K and BP32K1 to BP32K9. Any other size rejects every name. Example: (8, "bp8k3") passes,
	 * (4, "BP50") throws.
	 */
	public static void checkBP(int size, String bp) throws InvalidBPException
	{
		String temp = bp.toUpperCase();
		boolean result = false;

		// check 4K bp
		if (size == 4)
		{
			for (int i = 0; i < 50; i++)
			{
				if (("BP" + i).equals(temp))
				{
					result = true;
					break;
				}
			}
		}
		else
		// check 8K bp
		if (size == 8)
		{
			for (int i = 0; i < 10; i++)
			{
				if (("BP8K" + i).equals(temp))
				{
					result = true;
					break;
				}
			}
		}
		else
		// check 16K bp
		if (size == 16)
		{
			for (int i = 0; i < 10; i++)
			{
				if (("BP16K" + i).equals(temp))
				{
					result = true;
					break;
				}
			}
		}
		else
		// check 32K bp
		if (size == 32)
		{
			// Plain BP32K is accepted directly; otherwise only suffixes 1 to 9 match, so BP32K0 is
			// rejected.
			if (!"BP32K".equals(temp))
			{
				for (int i = 1; i < 10; i++)
				{
					if (("BP32K" + i).equals(temp))
					{
						result = true;
						break;
					}
				}
			}
			else
			{
				result = true;
			}
		}

		// The message receives the name as given, not upper-cased, and the size with a K suffix,
		// e.g. "32K".
		if (!result)
		{
			throw new InvalidBPException(null, new OSCMessage("99010140", new String[]
			{ bp, size + "K" }));
		}
	}

	/**
	 * Private, so code outside this class can catch it only as a DSOEException.
	 */
	private static class InvalidBPException extends DSOEException
	{
		public InvalidBPException(Throwable cause, OSCMessage message)
		{
			super(cause, message);
		}
	}

	/**
	 * Makes sure the database and each named tablespace exist, offering to create any that are
	 * missing. The checks run one after another, each joined before the next, and stop at the
	 * first that returns false; a null tablespace name skips its check. progress is only traced.
	 */
	protected boolean checkExist(String progress, String sqlid, String db, String ts, String funcTs, String lobTs, String lobTs2 )
			throws DSOEException, Exception
	{
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.entryTraceOnly(className, method, "Enter the method");
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "progress: " +progress);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "sqlid: " + sqlid);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "db: " + db);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "ts: " + ts);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "funcTs: " + funcTs);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "lobTs: " + lobTs);
		}
		
		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "checkExist";
			DBCUIUtil.traceOnly(className, method, "lobTs2: " + lobTs2);
		}

		// The database is checked first; if it does not exist and is not created, no tablespace is
		// checked.
		CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);
		cdt.start();
		cdt.join();

		boolean b = cdt.create;

		if (b)
		{
			
			// Page sizes passed on: 4 for ts, 8 for funcTs and 32 for both LOB tablespaces; each
			// size picks the default buffer pool in CheckTablespaceThread.run.
			if (ts != null)
			{
				CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, ts, 4);
				ctt.start();
				ctt.join();
				b = ctt.create;
			}
			
			if (b)
			{
				if (funcTs != null)
				{
					CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, funcTs, 8);
					ctt.start();
					ctt.join();
					b = ctt.create;
				}

				
				if (b)
				{
					if (lobTs != null)
					{
						CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs, 32);
						ctt.start();
						ctt.join();
						b = ctt.create;
					}
					
					// Example: the database exists and ts fails to create, so b is false and
					// funcTs, lobTs and lobTs2 are never checked.
					if (b && lobTs2 != null)
					{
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
	 * Inner thread that uses the outer subsystem and page; checkExist reads create after joining
	 * it.
	 */
	protected class CheckDatabaseThread extends DBCFGUserThread
	{
		private final String CLASS_NAME = CheckDatabaseThread.class.getName();

		/**
		 * Defaults to true, so a database that already exists counts as success; a check that
		 * ends in an exception sets it to false.
		 */
		boolean create = true;

		CreateDatabaseDialog dialog;

		private String db;

		private String sqlid;

		public CheckDatabaseThread(String db, String sqlid)
		{
			setName("Check Database Thread");
			this.db = db;
			this.sqlid = sqlid;
		}

		/**
		 * Asks whether to create a missing database, collects its settings in
		 * CreateDatabaseDialog, and runs CreateDatabaseThread to completion; create ends as that
		 * thread's success flag.
		 */
		public void run()
		{
			String method = "run";

			try
			{
				// nothing to do if the database already exists
				if (!TableManager.isNewDatabase(subsystem.getConnection(), db))
				{
					// An existing database leaves create at true, as does a cancel further down.
					return;
				}

				// create db
				DBCFGMessage message = new DBCFGMessage("99010124", new String[]
				{ db });
				// If the message cannot be loaded, the failure is logged and the question is shown
				// with empty text.
				String msg = "";

				try
				{
					msg = ResourceReader.getResource(message);
				}
				catch (ResourceReaderException e)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, method,
								"Failed to load message for 99010124");
					}
				}

				final String msgg = msg;

				if (isCanceled())
				{
					return;
				}

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						// Written on the display thread and read on this thread after syncExec
						// returns; declining the question or the dialog leaves it false.
						create = MessageDialog.openQuestion(page.getShell(),
								DBCConstants.CONFIRMATION_DIALOG_TITLE, msgg);

						if (create)
						{
							dialog = new CreateDatabaseDialog(page.top, db, subsystem);
							// The dialog is kept in a field so CreateDatabaseThread receives the
							// settings the user entered.
							create = dialog.open() == Window.OK;
						}
					}
				});

				if (create)
				{
					CreateDatabaseThread t = new CreateDatabaseThread(subsystem, page, sqlid,
							dialog);
					t.start();
					t.join();
					create = t.isSucceeded();
				}
			}
			catch (DSOEException e)
			{
				// Both catch blocks report through the outer error method, which also restores the
				// SQLID.
				create = false;
				SubsystemThread.this.error(e, DBCConstants.CREATEDB_DLG_DBNAME);
			}
			catch (InterruptedException e)
			{
				create = false;
				SubsystemThread.this.error(e, DBCConstants.CREATEDB_DLG_DBNAME);
			}
		}
	}

	/**
	 * Checks one tablespace and, with consent, creates it. The defaults below apply when the
	 * four-argument constructor is used.
	 */
	protected class CheckTablespaceThread extends DBCFGUserThread
	{
		private final String CLASS_NAME = CheckTablespaceThread.class.getName();

		/**
		 * Starts true, so an existing tablespace or cancel counts as success; a check that ends in
		 * an exception sets it to false.
		 */
		boolean create = true;

		private CreateTablespaceDialog dialog;

		private String ts;

		private int size;

		private String sqlid;

		private String db;

		/**
		 * Creation defaults: primary and secondary quantity 720, no free pages, zero percent free,
		 * segment size 32, storage group SYSDEFLT and UNICODE encoding. An empty bp is replaced in
		 * run by a default chosen from the page size.
		 */
		private String priqty = "720";

		private String secqty = "720";

		private String bp = "";

		private String freePage = "0";

		private String pctFree = "0";

		private String segSize = "32";

		private String storage = "SYSDEFLT";

		private String ccsid = "UNICODE";

		public CheckTablespaceThread(String sqlid, String db, String ts, int size)
		{
			setName("Check Tablespace Thread");
			this.sqlid = sqlid;
			this.db = db;
			this.ts = ts;
			this.size = size;
		}

		/**
		 * Replaces every default with the caller's values; an empty bpool still gets the page-size
		 * default in run.
		 */
		public CheckTablespaceThread(String sqlid, String db, String ts, String priqty,
				String secqty, String bpool, String fpage, String pctfree, String segsize,
				String storGroup, String encoding, int size)
		{
			setName("Create Tablespace Thread");
			this.sqlid = sqlid;
			this.size = size;
			this.db = db;
			this.ts = ts;

			try
			{
				this.priqty = priqty;
				this.secqty = secqty;
				this.bp = bpool;
				freePage = fpage;
				pctFree = pctfree;
				segSize = segsize;
				storage = storGroup;
				ccsid = encoding;
			}
			catch (Exception e)
			{
				if (Tracer.isEnabled())
				{
					Tracer.exception(0, className, "checkTablespaceThread()", e);
				}
			}
		}

		/**
		 * Declining the question returns with create false, so checkExist stops there; otherwise
		 * CreateTSThread runs to completion and its success becomes create.
		 */
		public void run()
		{
			String method = "run";

			try
			{
				// nothing to do if the tablespace already exists
				if (!TableManager.isNewTablespace(subsystem.getConnection(), db, ts))
				{
					return;
				}

				DBCFGMessage message = new DBCFGMessage("99010125", new String[]
				{ db, ts });
				String msg = "";

				try
				{
					msg = ResourceReader.getResource(message);
				}
				catch (ResourceReaderException e)
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, method,
								"Failed to load message for 99010125");
					}
				}

				if (isCanceled())
				{
					return;
				}

				final String msgg = msg;

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						create = MessageDialog.openQuestion(page.getShell(),
								DBCConstants.CONFIRMATION_DIALOG_TITLE, msgg);
					}
				});

				// openQuestion returned false, so create is false and no tablespace is created.
				if (!create)
				{
					return;
				}

				// default buffer pool by page size
				if (bp.equals(""))
				{
					// Defaults: 4 gives BP0, 8 gives BP8K0, and any other size, including 16 and
					// 32, gives BP32K. Example: checkExist passes 32 for LOB tablespaces, so they
					// get BP32K.
					if (size == 4)
					{
						bp = "BP0";
					}
					else if (size == 8)
					{
						bp = "BP8K0";
					}
					else
					{
						bp = "BP32K";
					}
				}

				// Create a new tablespace
				CreateTSThread t = new CreateTSThread(subsystem, page, sqlid, db, ts, priqty,
						secqty, bp, freePage, pctFree, segSize, storage, ccsid, size);
				t.start();
				t.join();
				// Set only after join returns, so checkExist sees the final result of the
				// creation.
				create = t.isSucceeded();

				if (create)
				{
					if (DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.traceOnly(className, method, "Successfully created tablespace: "
								+ ts);
					}
				}
				else
				{
					if (DBCUIUtil.isTraceEnabled())
					{
						DBCUIUtil.traceOnly(className, method, "Failed to create tablespace: "
								+ ts);
					}
				}

			}
			catch (DSOEException e)
			{
				// Errors here, including a failed existence query, set create to false and are
				// shown with the check-tablespace progress text as title.
				create = false;
				SubsystemThread.this.error(e, DBCResource.getText("PROGRESS_CHECK_TABLESPACE"));
			}
			catch (InterruptedException e)
			{
				create = false;
				SubsystemThread.this.error(e, DBCResource.getText("PROGRESS_CHECK_TABLESPACE"));
			}
		}
	}

	/**
	 * Shows the progress bar with the given label and blocks until the display thread has applied
	 * it; does nothing once canceled.
	 */
	protected void showProgressBar(final String name)
	{
		if (isCanceled())
		{
			return;
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "showProgressBar";
			DBCUIUtil.traceOnly(className, method, "Show progress bar: " + name);
		}

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				// Updates both the wizard's current page and this thread's page, which may differ,
				// so the bar is visible wherever the user is. The current page must be a
				// ConfigWizardPage.
				ConfigWizard wizard = ConfigWizard.getInstance();

				((ConfigWizardPage) wizard.getContainer().getCurrentPage()).bar.setVisible(true);
				((ConfigWizardPage) wizard.getContainer().getCurrentPage()).indicatorLabel
						.setText(name);
				page.bar.setVisible(true);
				page.indicatorLabel.setText(name);
			}
		});
	}

	/**
	 * Hides the bar and clears the label on both pages, the reverse of showProgressBar; does
	 * nothing once canceled.
	 */
	protected void stopProgressBar()
	{
		if (isCanceled())
		{
			return;
		}

		if (DBCUIUtil.isTraceEnabled())
		{
			String method = "stopProgressBar";
			DBCUIUtil.traceOnly(className, method, "");
		}

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				ConfigWizard wizard = ConfigWizard.getInstance();

				((ConfigWizardPage) wizard.getContainer().getCurrentPage()).bar.setVisible(false);
				((ConfigWizardPage) wizard.getContainer().getCurrentPage()).indicatorLabel
						.setText("");
				page.indicatorLabel.setText("");
				page.bar.setVisible(false);
			}
		});
	}
}
