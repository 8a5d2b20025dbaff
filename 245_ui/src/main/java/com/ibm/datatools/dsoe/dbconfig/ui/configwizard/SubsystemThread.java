/*
 * Runs, off the SWT UI thread, the checks that decide whether a connected subsystem has its
 * packages bound and its EXPLAIN, statement cache and table-group tables present in the expected
 * format. It records each result as a status on the shared subsystem object and adds wizard pages
 * such as bind, enable-EXPLAIN or create-table when work remains. When tables are in an older
 * format it drives migration: a confirmation dialog, then a location dialog, then checkExist to
 * confirm or create the database and tablespaces, and finally the table manager migrate calls.
 * Every dialog runs on the UI thread through syncExec, which blocks this thread, so user answers
 * come back through fields such as doMigrate, db, ts and the create flags of the nested check
 * threads. A typical chain is checkPackageStatus, then checkExplainTableStatus, then
 * checkTableStatus, each ending in migrate, migrateWCC or finish; setSQLID and setSchema are
 * paired with resetSQLID and resetSchema.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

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
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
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
 * Abstract worker thread. Subclasses must assign the protected subsystem and page fields before
 * calling any check method, because almost every method here dereferences them, either directly or
 * from a UI runnable.
 */
public abstract class SubsystemThread extends DBCFGUserThread {
    /**
     * Source name passed to every log and trace call in this class, including those made from the
     * nested check threads.
     */
    private static final String className = Subsystem.class.getName();

    /**
     * current subsystem
     */
    protected Subsystem subsystem;

    /**
     * page
     */
    protected ConfigWizardPage page;

    /**
     * table element
     */
    protected ConfigExplainPage.CreateTablespace[] tableElement;

    /**
     * reset sqlid
     */
    protected boolean reset = false;

    /**
     * reset schema
     */
    protected boolean resetSchema = false;

    /**
     * if do migrate
     */
    protected boolean doMigrate = false;

    /**
     * db
     */
    protected String db = null;

    /**
     * ts
     */
    protected String ts = null;

    /**
     * func ts
     */
    protected String funcTs = null;

    /**
     * lob ts
     */
    protected String lobTs = null;

    /**
     * BP 4k 1
     */
    protected String bp4k1 = null;

    /**
     * BP 8k
     */
    protected String bp8k = null;

    /**
     * BP 16k
     */
    protected String bp16k = null;

    /**
     * storage group
     */
    protected String stgroup = null;

    /**
     * second lob ts
     */
    protected String lobTs2 = null;

    /**
     * Constructor
     */
    public SubsystemThread() {
        // Registration with the wizard happens only when a ConfigWizard instance exists at
        // construction time; with none, the thread is created but not registered.
        super();
        ConfigWizard wizard = ConfigWizard.getInstance();
        if (wizard != null)
            wizard.registerRunnable(this);
    }

    /**
     * Check the bind status
     * 
     * @throws DSOEException
     * @throws Exception
     */
    protected void checkPackageStatus() throws DSOEException, Exception {
        // Entry is logged only when logging or tracing is on; this method writes no matching exit
        // trace, including on the early returns below.
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkPackageStatus()",
                    "Enter the method checkPackageStatus()"); //$NON-NLS-1$ //$NON-NLS-2$
        
        // Part 1, check OSC package.
        this.subsystem.setConnected(true);
        // The subsystem is marked connected before the cancel check, so a canceled run still
        // leaves it marked connected but skips every database query.
        if (this.isCanceled())
            return;
        // Queries the package status for the current subsystem; the boolean argument is passed as
        // false here and its effect is decided inside SubsystemUtil.
        StatusType status = SubsystemUtil.checkPackageStatus(this.subsystem, false);
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkPackageStatus()", //$NON-NLS-1$
                    "OSC Package status is: " + status.toString()); //$NON-NLS-1$
        
        // A second cancel check follows the query so that no wizard page is added after the user
        // has canceled.
        if (this.isCanceled())
            return;
        // Any result other than YES, including NO and UNKNOWN, makes the bind page visible; the
        // contains check keeps the page from being listed twice when the check is run again.
        if (status != StatusType.YES) {
            // The cast assumes the page belongs to a ConfigWizard; a different wizard type would
            // throw ClassCastException here.
            ConfigWizard wizard = (ConfigWizard) this.page.getWizard();
            if (!wizard.visiblePages.contains(wizard.bindPage))
                wizard.visiblePages.add(wizard.bindPage);
        }
        
        // With packages missing the EXPLAIN check is skipped entirely; for YES and any other
        // status it runs, but only while the EXPLAIN status is still UNKNOWN, so a status found
        // earlier is not recomputed.
        if (status == StatusType.NO)
            return;
        
        // Part 2, check EXPLAIN tables.
        if (this.subsystem.getExplainStatus() == StatusType.UNKNOWN)
            checkExplainTableStatus();
    }

    /**
     * Marks the subsystem fully configured without querying its tables: package, EXPLAIN and table
     * status become YES, every listed package is marked bound and every table group created, then
     * finish runs.
     */
    protected void checkPackageStatus2() throws DSOEException, Exception {
        this.subsystem.setPkgStatus(StatusType.YES);
        this.subsystem.setExplainStatus(StatusType.YES);
        // Called after the EXPLAIN status is set to YES, because addCurrentSQLIDIntoAuthIds copies
        // the current EXPLAIN status into the auth ID entry it updates or adds.
        addCurrentSQLIDIntoAuthIds();
        this.subsystem.setTableStatus(StatusType.YES);
        String[] ids = DBCFGUtil.getPackageList(this.subsystem);
        for (int i = 0; i < ids.length; i++) {
            this.subsystem.setPkgBound(ids[i], true);
        }

        // The ids array is reused here for table group names; its earlier content, the package
        // list, is no longer needed.
        ids = DBCFGUtil.getTableGroups(this.subsystem);
        for (int i = 0; i < ids.length; i++) {
            this.subsystem.setTableCreated(ids[i], StatusType.YES);
        }
        // finish is the common end point of the check chains; subclasses can override it to react
        // when checking is done.
        finish();
    }

    /**
     * Check EXPLAIN table status
     * 
     * @throws DSOEException
     * @throws Exception
     */
    protected void checkExplainTableStatus() throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus", //$NON-NLS-1$
                    "Enter the method checkExplainTableStatus");//$NON-NLS-1$
        // Both lists start empty and are handed to the status check; afterwards migrated supplies
        // the tables to migrate and otherTb the tables reported in the format error dialog.
        List migrated = new ArrayList();
        List otherTb = new ArrayList();
        // statementCache is always false here, so the check is made with that flag off.
        boolean statementCache = false;
        StatusType status = null;
        status = SubsystemUtil.checkExplainTableStatus(this.subsystem, statementCache, migrated, otherTb);
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExplainTableStatus", //$NON-NLS-1$
                    "EXPLAIN table status: " + status.toString());//$NON-NLS-1$
        
        // After cancellation neither the qualifier nor the auth ID list is changed and
        // checkTableStatus is not reached.
        if (this.isCanceled())
            return;
        // NO and UNKNOWN skip straight to the table check; YES, UNKNOWN_FORMAT and
        // INCORRECT_VERSION all first fill an empty qualifier and register the current SQLID as an
        // EXPLAIN auth ID.
        if (status != StatusType.NO && status != StatusType.UNKNOWN) {
            // An empty qualifier is replaced by the current SQLID so that later schema handling,
            // such as setSchema and resetSchema, compares against a real schema name.
            if (this.subsystem.getQualifier().equals(""))
                this.subsystem.setQualifier(this.subsystem.getSQLID());
            // Table names in the error dialog are qualified with the SQLID; names that already
            // contain a dot are shown as they are, for example PLAN_TABLE becomes
            // SQLID.PLAN_TABLE.
            if (status == StatusType.UNKNOWN_FORMAT) {
                errorFormat(appendTableQualifier(otherTb, this.subsystem.getSQLID()));
            } else if (status == StatusType.INCORRECT_VERSION)
                migrate(this.subsystem.getSQLID(), this.subsystem.getSQLID(), migrated);
            // Runs after a possible migration, which can set the EXPLAIN status to YES, so the
            // auth ID entry picks up the updated status.
            addCurrentSQLIDIntoAuthIds();
        }
        // The table check follows for every EXPLAIN status, including after a declined or failed
        // migration, since migrate reports failure only through its return value.
        checkTableStatus();
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus", "Exit the method checkExplainTableStatus");//$NON-NLS-1$//$NON-NLS-2$
    }

    /**
     * Alternative EXPLAIN check that reads the table formats directly from the subsystem. Each
     * format call returns an int: -1 is treated as tables not enabled, 0 as correct, 2 as an
     * unknown format and any other value as needing migration.
     */
    protected void checkExplainTableStatus2() throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkExplainTableStatus", //$NON-NLS-1$
                    "Enter the method checkExplainTableStatus");//$NON-NLS-1$

        // Refreshes the subsystem's list of EXPLAIN auth IDs before the formats are read.
        SubsystemUtil.listExplainAuthIDs(this.subsystem);

        int cacheStatus = -1;
        int explainStatus = -1;
        List migratedC = new ArrayList();
        List otherTbC = new ArrayList();
        // The cache table format is checked first under the current SQLID; its own migrated and
        // other lists are merged later only for the branch that uses them.
        cacheStatus = this.subsystem.checkCacheTableFormat(this.subsystem.getSQLID(), migratedC, otherTbC);

        List migrated = new ArrayList();
        List otherTb = new ArrayList();
        // The EXPLAIN format is read only when the cache table is present; otherwise explainStatus
        // stays -1 and the else branch below runs.
        if (cacheStatus != -1)
            explainStatus = this.subsystem.checkExplainTableFormat(this.subsystem.getSQLID(), migrated, otherTb);

        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExplainTableStatus", //$NON-NLS-1$
                    "Cache table format: " + cacheStatus);//$NON-NLS-1$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExplainTableStatus", //$NON-NLS-1$
                    "Explain table format: " + explainStatus);//$NON-NLS-1$

        // Both formats readable: the SQLID becomes the qualifier and EXPLAIN counts as enabled
        // even if migration is still needed.
        if (cacheStatus != -1 && explainStatus != -1) {
            this.subsystem.setQualifier(this.subsystem.getSQLID());
            this.subsystem.setExplainStatus(StatusType.YES);
            addCurrentSQLIDIntoAuthIds();
            if (this.isCanceled())
                return;
            // Example: cacheStatus 1 and explainStatus 0 migrate the union of both migrated lists;
            // cacheStatus 2 with explainStatus 1 shows only the format error, because a 2 on
            // either side takes precedence over migration.
            if (cacheStatus != 0 || explainStatus != 0) {
                if (cacheStatus == 2 || explainStatus == 2) {
                    otherTb.addAll(otherTbC);
                    errorFormat(appendTableQualifier(otherTb, this.subsystem.getSQLID()));
                } else {
                    migrated.addAll(migratedC);
                    migrate(this.subsystem.getSQLID(), this.subsystem.getSQLID(), migrated);
                }
            }
            // The table check runs whether or not the migration or error path was taken.
            checkTableStatus();
        } else {
            // When either format is -1 the enable-EXPLAIN page is added once and the status set to
            // NO before the table check continues.
            ConfigWizard wizard = (ConfigWizard) this.page.getWizard();
            if (!wizard.visiblePages.contains(wizard.enableExplainPage))
                wizard.visiblePages.add(wizard.enableExplainPage);
            this.subsystem.setExplainStatus(StatusType.NO);
            if (this.isCanceled())
                return;
            checkTableStatus();
        }
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "checkExplainTableStatus", "Exit the method checkExplainTableStatus");//$NON-NLS-1$//$NON-NLS-2$

    }

    /**
     * Check statistics profile table status
     * 
     * @throws DSOEException
     * @throws Exception
     */
    protected void checkStatsProfileTableStatus() throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkStatsProfileTableStatus()",
                    "Enter the method checkStatsProfileTableStatus()"); //$NON-NLS-1$ //$NON-NLS-2$
        this.subsystem.setConnected(true);
        // The TableManager cache is turned off for this check; finally restores the previous
        // setting whether the check returns or throws, and the exception is passed on to the
        // caller.
        boolean isCache = TableManager.isCacheEnabled();
        TableManager.setCacheEnabled(false);
        StatusType status = null;
        // Starts as false so the status defaults to NO; it is replaced only by a successful check.
        Boolean statsProfileTableStatus = Boolean.valueOf(false);
        try {
            statsProfileTableStatus = SATableManager.checkEnabled(this.subsystem.getConnection());

        } catch (Exception e) {
            throw e;
        } finally {
            TableManager.setCacheEnabled(isCache);
        }
        // The Boolean result is mapped to YES or NO and stored on the subsystem, then finish ends
        // the chain.
        if (statsProfileTableStatus.booleanValue())
            status = StatusType.YES;
        else
            status = StatusType.NO;
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkStatsProfileTableStatus()", //$NON-NLS-1$
                    "Stats Profile Table status is: " + status.toString()); //$NON-NLS-1$
        this.subsystem.setStatsProfileTableStatus(status);
        StatusType planStabilityTableStatus = StatusType.YES;
        finish();
    }

    protected void checkPlanComparisonTableStatus() throws Exception, DSOEException {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkStatsProfileTableStatus()",
                    "Enter the method checkStatsProfileTableStatus()"); //$NON-NLS-1$ //$NON-NLS-2$
        // A canceled run returns before the database is queried; the status obtained below is
        // written to the trace only and not stored on the subsystem.
        if (this.isCanceled())
            return;
        Boolean s = SubsystemUtil.checkPlanComparisonTableStatus(subsystem);
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkStatsProfileTableStatus()", //$NON-NLS-1$
                    "Stats Profile Table status is: " + s.toString()); //$NON-NLS-1$
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "checkStatsProfileTableStatus()", //$NON-NLS-1$
                    "Exit the method checkStatsProfileTableStatus()"); //$NON-NLS-1$
    }

    /**
     * Error
     * 
     * @param tableList
     */
    protected void errorFormat(final List tableList) {
        // The message is built before the cancel check; when the run is canceled no dialog is
        // shown and the message is only discarded.
        final String message = DBCResource.getMessage("99010137", new String[] { toString(tableList) }); //$NON-NLS-1$
        if (this.isCanceled())
            return;
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "errorFormat(List tableList)", message); //$NON-NLS-1$
        // syncExec blocks this worker until the user closes the error dialog, so the check chain
        // resumes only after the dialog is dismissed.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
                MessageDialog.openError(page.getShell(), DBCConstants.ERROR_DIALOG_TITLE, message);
            }
        });
    }

    /**
     * Append table qualifier
     * 
     * @param tableList
     * @param qualifier
     * @return
     */
    public static List appendTableQualifier(List tableList, String qualifier) {
        // Returns a new list and leaves the input unchanged. Example: ["T1 ", "S.T2"] with
        // qualifier "Q" gives ["Q.T1", "S.T2"]; a null or empty qualifier only trims the names.
        // Every element must be a String.
        List result = new ArrayList();
        for (int i = 0; i < tableList.size(); i++) {
            String table = ((String) tableList.get(i)).trim();
            if (table.indexOf(".") == -1 && qualifier != null && qualifier.length() > 0) //$NON-NLS-1$
                result.add(qualifier + "." + table); //$NON-NLS-1$
            else
                result.add(table);
        }
        return result;
    }

    /**
     * To string
     * 
     * @param tableList
     * @return
     */
    public static String toString(List tableList) {
        // Joins the names with comma and space, for example ["A", "B"] gives "A, B"; an empty list
        // gives an empty string. Elements must be Strings.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < tableList.size(); i++) {
            String table = (String) tableList.get(i);
            if (i > 0)
                buffer.append(", "); //$NON-NLS-1$
            buffer.append(table);
        }
        return buffer.toString();
    }

    /**
     * Construct table list
     * 
     * @param token
     * @param list
     * @param qualifier
     */
    protected void constructTableList(String token, List list, String qualifier) {
        // A null token leaves the list untouched; results are appended to the caller's list rather
        // than returned.
        if (token == null)
            return;
        // Splits on commas; StringTokenizer skips empty pieces, so "A,,B" adds only two names.
        // Example: "A, S.B" with qualifier "Q" adds "Q.A" and "S.B".
        StringTokenizer stn = new StringTokenizer(token, ","); //$NON-NLS-1$
        String value = null;
        while (stn.hasMoreTokens()) {
            value = (stn.nextToken()).trim();
            if (qualifier != null && !"".equals(qualifier) && value.indexOf(".") == -1) //$NON-NLS-1$ //$NON-NLS-2$
                list.add(qualifier + "." + value); //$NON-NLS-1$
            else
                list.add(value);
        }
    }

    /**
     * Migrate
     * 
     * @param sqlid
     * @param qualifier
     * @param tables
     * @return
     * @throws Exception
     */
    protected boolean migrate(String sqlid, String qualifier, List tables) throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "Enter the method");//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "sqlid: " + sqlid); //$NON-NLS-1$
        try {
            // Qualifying first lets the removals below match exact names such as
            // qualifier.DSN_FUNCTION_TABLE; the parameter is reassigned to a new list, so the
            // caller's list is not changed.
            tables = appendTableQualifier(tables, qualifier);
            // The confirmation text is built from the full qualified list before any removals, so
            // it names every table, including the statement cache and function tables.
            final String message = DBCResource.getMessage("MIGRATE_99010134", new String[] { toString(tables) }); //$NON-NLS-1$
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        message);
            // The statement cache table is taken out of the list because
            // StatementCacheTableManager migrates it separately from the EXPLAIN tables.
            boolean migrateCache = tables.remove(qualifier + ".DSN_STATEMENT_CACHE_TABLE"); //$NON-NLS-1$
            // EXPLAIN migration is needed when anything remains after removing the cache table;
            // with only the cache table, no location dialog is shown and the else branch near the
            // end runs.
            boolean migrateEXPLAIN = (tables.size() > 0) ? true : false;
            // These fields are shared with the UI runnables and prefill the location dialog, so
            // they are cleared so that values from an earlier call do not carry over.
            doMigrate = false;
            db = null;
            ts = null;
            funcTs = null;
            lobTs = null;
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        "Migrate statement cache table: " + migrateCache); //$NON-NLS-1$
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        "Migrate EXPLAIN tables: " + migrateEXPLAIN); //$NON-NLS-1$
            if (migrateEXPLAIN) {
                // DSN_FUNCTION_TABLE
                boolean migrateFunc = tables.remove(qualifier + ".DSN_FUNCTION_TABLE");//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Migrate DSN_FUNCTION_TABLE: " + migrateFunc); //$NON-NLS-1$
                // Only a function table needs a function tablespace; the lookup default is used,
                // and a null result or a DSOEException falls back to a fixed name instead of
                // failing.
                if (migrateFunc) {
                    db = "DSNDB04"; //$NON-NLS-1$
                    try {
                        funcTs = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "QT8K"); //$NON-NLS-1$
                        if (funcTs == null)
                            funcTs = "FXNTS"; //$NON-NLS-1$
                    } catch (DSOEException e) {
                        funcTs = "FXNTS"; //$NON-NLS-1$
                    }
                }
                // DSN_QUERY_TABLE
                boolean migrateQuery = tables.remove(qualifier + ".DSN_QUERY_TABLE");//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Migrate DSN_QUERY_TABLE: " + migrateQuery);//$NON-NLS-1$
                if (migrateQuery) {
                    // db is set only if the function branch has not already set it; every branch
                    // uses the same database default.
                    if (db == null)
                        db = "DSNDB04"; //$NON-NLS-1$
                    try {
                        lobTs = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "LOB"); //$NON-NLS-1$
                        // For the query table a missing or failed lookup leaves an empty LOB
                        // tablespace name rather than a fixed default.
                        if (lobTs == null)
                            lobTs = ""; //$NON-NLS-1$
                    } catch (DSOEException e) {
                        lobTs = ""; //$NON-NLS-1$
                    }
                }
                // other tables
                if (tables.size() > 0) {
                    if (db == null)
                        db = "DSNDB04"; //$NON-NLS-1$
                    try {
                        ts = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "QT4K"); //$NON-NLS-1$
                        if (ts == null)
                            ts = "DSNSUMTS"; //$NON-NLS-1$
                    } catch (DSOEException e) {
                        ts = "DSNSUMTS"; //$NON-NLS-1$
                    }
                }
            }
            // Checked after the lookups and before any dialog, so a canceled run returns without
            // asking the user; the finally block still runs stopProgressBar.
            if (this.isCanceled()) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "User canceled, exit the method");//$NON-NLS-1$
                return false;
            }
            // doMigrate carries the answer out of the runnable, because an anonymous class cannot
            // assign a local variable of the enclosing method.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run() {
                    if (MessageDialog.openConfirm(page.getShell(), DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE,
                            message))
                        doMigrate = true;
                }
            });
            // Declining the confirmation returns false; the finally block still calls
            // stopProgressBar even though the bar was never shown.
            if (!doMigrate) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "User choosed not to migrate. Exit the method.");//$NON-NLS-1$
                return false;
            }
            // Reset so the flag can carry the answer of the second dialog as well.
            doMigrate = false;
            if (migrateEXPLAIN) {
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        // The dialog starts with the defaults found above; only when OK is pressed
                        // do the fields take the user's values.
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
                        DBCUIUtil
                                .exitLogTrace(
                                        className,
                                        "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                                        "User choosed not to migrate. Exit the method");//$NON-NLS-1$
                    return false;
                }
                doMigrate = false;

                // Runs before nulls are turned into empty strings, because checkExist skips only
                // null names; normalizing first would make it check empty tablespace names.
                boolean b = checkExist(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, sqlid, db, ts, funcTs, lobTs, null);
                // ExplainTableManager.migrate receives empty strings rather than null for any
                // location left unset.
                if (db == null)
                    db = ""; //$NON-NLS-1$
                if (ts == null)
                    ts = ""; //$NON-NLS-1$
                if (funcTs == null)
                    funcTs = ""; //$NON-NLS-1$
                if (lobTs == null)
                    lobTs = ""; //$NON-NLS-1$
                // When the user declines or fails to create a missing database or tablespace,
                // nothing is migrated; the return passes through the finally block.
                if (!b)
                    return false;
                showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Begin to migrate EXPLAIN tables");//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "qualifier: " + qualifier);//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "db: " + db);//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "ts: " + ts);//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "funcTs: " + funcTs);//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "lobTs: " + lobTs);//$NON-NLS-1$
                // All remaining EXPLAIN tables under the qualifier are migrated into the chosen
                // locations; any exception jumps to the catch block and leaves the cache table
                // unmigrated.
                ExplainTableManager.migrate(this.subsystem.getConnection(), qualifier, db, ts, funcTs, lobTs);
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Succeeded to migrate EXPLAIN tables");//$NON-NLS-1$
                // The cache table is migrated only after the EXPLAIN tables succeed.
                if (migrateCache) {
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                                "Begin to migrate statement cache tables");//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                                "qualifier: " + qualifier);//$NON-NLS-1$
                    StatementCacheTableManager.migrate(this.subsystem.getConnection(), qualifier);
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                                "Succeeded to migrate statement cache tables");//$NON-NLS-1$
                }
            } else {
                // Cache-only path: no location dialog and no checkExist, only the statement cache
                // table is migrated.
                showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Begin to migrate statement cache tables");//$NON-NLS-1$
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "qualifier: " + qualifier);//$NON-NLS-1$
                StatementCacheTableManager.migrate(this.subsystem.getConnection(), qualifier);
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Succeeded to migrate statement cache tables.");//$NON-NLS-1$
            }
            // Auth IDs are listed again so the subsystem reflects the migrated tables.
            SubsystemUtil.listExplainAuthIDs(this.subsystem);
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        "Succeeded to migrate. Exit the method."); //$NON-NLS-1$

            // EXPLAIN is marked YES only when the migrated qualifier is the current SQLID;
            // migrating under DB2OSC from checkTableStatus2 leaves it unchanged unless the SQLID
            // is DB2OSC.
            if (this.subsystem.getSQLID().equals(qualifier))
                this.subsystem.setExplainStatus(StatusType.YES);
            return true;
        } catch (Exception e) {
            // Failures are logged and shown in an error dialog, not rethrown, so callers learn of
            // them only through the false result.
            DBCUIPlugin.writeLog(e);
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.errorLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        e.getMessage());
            DBCFGMessageDialog.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_ERROR_TITLE + " "
                    + DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE);
        } finally {
            // Runs on every exit from the try block, including the early returns and the success
            // return.
            stopProgressBar();
        }
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "migrate(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "User choosed not to migrate. Exit the method.");//$NON-NLS-1$
        return false;
    }

    /**
     * Migrate WCC tables
     * 
     * @param sqlid
     * @return
     * @throws Exception
     */
    protected boolean migrateWCC(String sqlid) throws DSOEException, Exception {
        // Migrates every table group the subsystem has marked for migration, with WCC, MONITOR,
        // WSA, WIA and WQA each handled by its own table manager. Returns true only after all
        // flagged groups migrated; declining, cancel or a failed checkExist returns false, and
        // exceptions are logged and shown instead of rethrown.
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "Enter the method");//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "sqlid: " + sqlid); //$NON-NLS-1$
        try {
            List tables = new ArrayList();
            // The confirmation message lists the migrate lists of every table group, skipping
            // groups whose list is null or empty.
            String[] ids = DBCFGUtil.getTableGroups(this.subsystem);
            for (int i = 0; i < ids.length; i++) {
                List list = subsystem.getMigrate(ids[i]);
                if (list != null && list.size() > 0) {
                    tables.addAll(list);
                }
            }
            final String message = DBCResource.getMessage("MIGRATE_99010134", new String[] { toString(tables) }); //$NON-NLS-1$
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        message);
            // All location fields shared with the dialog runnable are cleared so an earlier call
            // does not prefill them.
            this.doMigrate = false;
            db = null;
            ts = null;
            funcTs = null;
            lobTs = null;
            lobTs2 = null;
            bp4k1 = null;
            bp8k = null;
            bp16k = null;
            stgroup = null;
            if (this.isCanceled()) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "User canceled, exit the method");//$NON-NLS-1$
                return false;
            }
            // Blocks until the user answers; the answer reaches this thread through doMigrate.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run() {
                    if (MessageDialog.openConfirm(page.getShell(), DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE,
                            message))
                        doMigrate = true;
                }
            });
            if (!doMigrate) {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "User choosed not to migrate. Exit the method");//$NON-NLS-1$
                return false;
            }
            this.doMigrate = false;
            // The progress bar is shown before the tablespace lookups, which query the database.
            showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
            // A group counts as needing migration only when its list is non-null and non-empty.
            List list = subsystem.getMigrate("WCC");
            boolean migrateWCC = (list != null && list.size() > 0) ? true : false;
            list = subsystem.getMigrate("MONITOR");
            boolean migrateMONITOR = (list != null && list.size() > 0) ? true : false;
            list = subsystem.getMigrate("WSA");
            boolean migrateWSA = (list != null && list.size() > 0) ? true : false;
            list = subsystem.getMigrate("WIA");
            boolean migrateWIA = (list != null && list.size() > 0) ? true : false;
            list = subsystem.getMigrate("WQA");
            boolean migrateWQA = (list != null && list.size() > 0) ? true : false;
            // The database default and the 4K tablespace lookup are needed only by WCC and WIA; a
            // null result or DSOEException falls back to a fixed name.
            if (migrateWCC || migrateWIA) {
                db = "DB2OSC"; //$NON-NLS-1$
                try {
                    ts = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "QT4K"); //$NON-NLS-1$
                    if (ts == null)
                        ts = "DSNSUMTS"; //$NON-NLS-1$
                } catch (DSOEException e) {
                    ts = "DSNSUMTS"; //$NON-NLS-1$
                }
            }

            // DSN_FUNCTION_TABLE
            if (migrateWCC) {
                try {
                    funcTs = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "QT8K");//$NON-NLS-1$
                    if (funcTs == null)
                        funcTs = "FXNTS"; //$NON-NLS-1$
                } catch (DSOEException e) {
                    funcTs = "FXNTS"; //$NON-NLS-1$
                }
            }

            // DSN_QUERY_TABLE
            if (migrateWCC) {
                try {
                    lobTs = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "LOBA");//$NON-NLS-1$
                    if (lobTs == null)
                        lobTs = "LOBWCC01"; //$NON-NLS-1$
                } catch (DSOEException e) {
                    lobTs = "LOBWCC01"; //$NON-NLS-1$
                }
                bp4k1 = "BP0";
                bp8k = "BP8K0";
                bp16k = "BP16K0";
                stgroup = "SYSDEFLT";
            }

            // WIA uses its own second LOB tablespace, looked up separately from the WCC one.
            if (migrateWIA) {
                try {
                    lobTs2 = SubsystemUtil.getTsName(this.subsystem.getConnection(), db, "LOBB");//$NON-NLS-1$
                    if (lobTs2 == null)
                        lobTs2 = "LOBWIA01"; //$NON-NLS-1$
                } catch (DSOEException e) {
                    lobTs2 = "LOBWIA01"; //$NON-NLS-1$
                }
            }

            // check records whether the location dialog was shown; checkExist runs only in that
            // case.
            boolean check = true;
            // Example: if only WSA is flagged, no dialog appears, doMigrate is set directly and
            // WSA is migrated without any database or tablespace check.
            if (migrateWCC || migrateWIA) {
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        MigrationDialog dialog = new MigrationDialog(page.top, subsystem, db, ts, funcTs, lobTs,
                                lobTs2, bp4k1, bp8k, bp16k, stgroup);
                        // On OK all nine location values are replaced by the user's choices;
                        // Cancel leaves doMigrate false and the method returns false further down.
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
            } else {
                check = false;
                doMigrate = true;
            }
            // Reached also on the no-dialog path, where doMigrate was forced to true.
            if (doMigrate) {
                doMigrate = false;
                boolean b = true;
                // Unlike migrate, nulls are not normalized first, so any location still null is
                // skipped by checkExist and passed to the managers as null.
                if (check)
                    b = checkExist(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, sqlid, db, ts, funcTs, lobTs, lobTs2);
                if (b) {
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "db: " + db);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "ts: " + ts);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "funcTs: " + funcTs);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "lobTs: " + lobTs);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "lobTs2: " + lobTs2);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "bp4k1: " + bp4k1);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "bp8k: " + bp8k);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "bp16k: " + bp16k);//$NON-NLS-1$
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                "stgroup: " + stgroup);//$NON-NLS-1$
                    // Shown again because checkExist can display dialogs and run create threads
                    // before this point.
                    showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES);
                    if (migrateWCC) {
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Begin to migrate WCC tables");//$NON-NLS-1$
                        // Warnings are cleared before the call and read after it, so the warnings
                        // collected below come from this migration.
                        WCCTableManager.clearWarning();
                        WCCTableManager.migrate(this.subsystem.getConnection(), db, ts, funcTs, lobTs, bp4k1, bp4k1, bp8k,
                                bp16k, stgroup);
                        // Collects the single token of each warning with resource ID 17020138 and
                        // shows one combined warning whose token is the list's toString, for
                        // example "[A, B]"; warnings with other IDs are ignored.
                        List<String> wccUnrepaired = new ArrayList<String>();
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
                                OSCMessage wccWarning = new OSCMessage("17020138", new String[] { wccUnrepaired.toString() });
                                this.showWarning(wccWarning.getString());
                            }
                        }
                        // The WCC list is read again before removeMigrate, and the DB2OSC
                        // statement cache table is migrated only when that exact name is in it.
                        list = subsystem.getMigrate("WCC");
                        if (list != null && list.contains("DB2OSC.DSN_STATEMENT_CACHE_TABLE")) {
                            if (DBCUIUtil.isTraceEnabled())
                                DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                        "Begin to migrate DB2OSC statement cache table");//$NON-NLS-1$
                            StatementCacheTableManager.migrate(this.subsystem.getConnection(), "DB2OSC");
                            if (DBCUIUtil.isTraceEnabled())
                                DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                        "Succeeded to migrate DB2OSC statement cache table");//$NON-NLS-1$ 
                        }
                        // Clearing the group's migrate list keeps a later call from migrating it
                        // again.
                        this.subsystem.removeMigrate("WCC");
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Succeeded to migrate WCC tables");//$NON-NLS-1$
                    }
                    // MONITOR tables are migrated into the same locations as WCC.
                    if (migrateMONITOR) {
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Begin to migrate Monitor tables");//$NON-NLS-1$
                        MonitorTableManager.migrate(this.subsystem.getConnection(), db, ts, funcTs, lobTs);
                        this.subsystem.removeMigrate("MONITOR");
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Succeeded to migrate Monitor tables");//$NON-NLS-1$
                    }
                    // WCC is marked created and cached as correct only when its tables or the
                    // MONITOR tables, which count toward the WCC status, were migrated.
                    if (migrateWCC || migrateMONITOR) {
                        this.subsystem.setTableCreated("WCC", StatusType.YES);
                        SubsystemUtil.updateDBInfoCache(this.subsystem, "WCC", DBObjectType.TABLE, DBObjectStatusType.CORRECT,
                                new ArrayList());
                    }
                    // WSA migration passes nulls for its two location arguments and does not use
                    // the dialog values.
                    if (migrateWSA) {
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Begin to migrate WSA tables");//$NON-NLS-1$
                        WSATableManager.migrate(this.subsystem.getConnection(), null, null);
                        this.subsystem.removeMigrate("WSA");
                        this.subsystem.setTableCreated("WSA", StatusType.YES);
                        SubsystemUtil.updateDBInfoCache(this.subsystem, "WSA", DBObjectType.TABLE,
                                DBObjectStatusType.CORRECT, new ArrayList());
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Succeeded to migrate WSA tables");//$NON-NLS-1$
                    }
                    // WIA uses the shared db and ts and its own LOB tablespace.
                    if (migrateWIA) {
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Begin to migrate WIA tables");//$NON-NLS-1$
                        WIATableManager.migrate(this.subsystem.getConnection(), db, ts, lobTs2);
                        this.subsystem.setTableCreated("WIA", StatusType.YES);
                        SubsystemUtil.updateDBInfoCache(this.subsystem, "WIA", DBObjectType.TABLE,
                                DBObjectStatusType.CORRECT, new ArrayList());
                        this.subsystem.removeMigrate("WIA");
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Succeeded to migrate WIA tables");//$NON-NLS-1$
                    }
                    // WQA migration needs only the connection.
                    if (migrateWQA) {
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Begin to migrate WQA tables");//$NON-NLS-1$
                        WQATableManager.migrate(this.subsystem.getConnection());
                        this.subsystem.setTableCreated("WQA", StatusType.YES);
                        SubsystemUtil.updateDBInfoCache(this.subsystem, "WQA", DBObjectType.TABLE,
                                DBObjectStatusType.CORRECT, new ArrayList());
                        this.subsystem.removeMigrate("WQA");
                        if (DBCUIUtil.isTraceEnabled())
                            DBCUIUtil.traceOnly(className, "migrateWCC(String sqlid, String qualifier, List tables)",
                                    "Succeeded to migrate WQA tables");//$NON-NLS-1$
                    }
                }
                // When checkExist returned false, nothing was migrated and the method returns false.
                if (!b)
                    return false;
                // Table status becomes YES only after every flagged group was migrated without an
                // exception.
                this.subsystem.setTableStatus(StatusType.YES);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                            "Succeeded to migrate. Exit the method."); //$NON-NLS-1$

                return true;
            }
            // Reached when the location dialog was canceled.
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        "User choosed not to migrate. Exit the method");//$NON-NLS-1$
            return false;
        } catch (Exception e) {
            // a failed migration is reported as not migrated
            DBCUIPlugin.writeLog(e);
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.errorLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                        e.getMessage());
            DBCFGMessageDialog.showErrorDialog(e, DBCConstants.SUBSYSTEM_WIZARD_ERROR_TITLE + " "
                    + DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE);
        } finally {
            // The progress bar is hidden on every exit from the try block, including the early
            // returns and after errors.
            stopProgressBar();
        }
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "migrateWCC(String sqlid, String qualifier, List tables)", //$NON-NLS-1$
                    "User choosed not to migrate. Exit the method.");//$NON-NLS-1$
        return false;
    }

    /**
     * Null or empty text and a canceled run show nothing; otherwise the worker blocks until the
     * warning dialog is closed.
     */
    protected void showWarning(final String warning) {
        if (warning == null || warning.length() == 0)
            return;
        if (this.isCanceled())
            return;
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
                MessageDialog.openWarning(page.getShell(), DBCConstants.WARNING_DIALOG_TITLE, warning);
            }
        });
    }

    /**
     * Returns the single token of the first message whose resource ID is 17020117 and that carries
     * exactly one token; null when the list is null or empty or no message matches. Elements must
     * be OSCMessage instances.
     */
    protected String getExistingTables(List messages) {
        if (messages == null || messages.size() <= 0)
            return null;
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
     * Check table status
     * 
     * @throws DSOEException
     * @throws Exception
     */
    protected void checkTableStatus() throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkTableStatus()", "Enter the method checkTableStatus()"); //$NON-NLS-1$ //$NON-NLS-2$

        List migrated = new ArrayList();
        List otherTb = new ArrayList();
        boolean statementCache = false;
        StatusType status = null;
        // The status check fills migrated and otherTb, which are used below for the migration or
        // the error dialog.
        status = SubsystemUtil.checkTableStatus(this.subsystem, statementCache, migrated, otherTb);
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                    "OSC table status: " + status.toString());//$NON-NLS-1$
        if (this.isCanceled())
            return;
        if (status != StatusType.PARTIAL) {
            StatusType tableStatus = StatusType.NO;
        }

        // NO ends the method without finish; every other status calls finish, even after a
        // declined or failed migration. otherTb is shown unqualified here, unlike the EXPLAIN
        // check.
        if (status != StatusType.NO) {
            if (status == StatusType.UNKNOWN_FORMAT) {
                errorFormat(otherTb);
            } else if (status == StatusType.INCORRECT_VERSION)
                migrateWCC(this.subsystem.getSQLID());
            finish();
        }
    }

    protected void checkTableStatus2() throws DSOEException, Exception {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "checkTableStatus()", "Enter the method checkTableStatus()"); //$NON-NLS-1$ //$NON-NLS-2$
        // Runs only while the table status is still UNKNOWN, so a status set earlier, for example
        // by checkPackageStatus2, is kept.
        if (this.subsystem.getTableStatus() != StatusType.UNKNOWN)
            return;
        String[] ids = DBCFGUtil.getTableGroups(this.subsystem);
        // all starts true and drops when any group is not enabled; partial rises when any group is
        // enabled. Example: WCC enabled and WSA not gives all false and partial true, so the
        // status becomes PARTIAL.
        boolean all = true;
        boolean partial = false;
        List migrated = new ArrayList();
        List otherTb = new ArrayList();
        // wccTableFlag starts true, so without a WCC group the format handling below still runs on
        // empty lists and does nothing.
        boolean wccTableFlag = true;
        for (int i = 0; i < ids.length; i++) {
            boolean enabled = false;
            if ("WCC".equals(ids[i])) {
                // WCC readiness needs the DB2OSC cache table, the WCC tables and, on version 9,
                // the monitor tables all to be found; any -1 marks WCC as not enabled.
                int cacheStatus = this.subsystem.checkCacheTableFormat("DB2OSC", migrated, otherTb);
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                            "WCC cache table format: " + cacheStatus);//$NON-NLS-1$
                if (cacheStatus == -1)
                    wccTableFlag = false;
                else {
                    int wccStatus = this.subsystem.checkWCCTableFormat(migrated, otherTb);
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                                "WCC table format: " + wccStatus);//$NON-NLS-1$
                    if (wccStatus == -1)
                        wccTableFlag = false;
                    else {
                        // The monitor format is checked only for versions from 9 up to but not
                        // including 10.
                        if (this.subsystem.getVersion() >= 9 && this.subsystem.getVersion() < 10) {
                            int monitorStatus = this.subsystem.checkMonitorTableFormat(migrated, otherTb);
                            if (DBCUIUtil.isTraceEnabled())
                                DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                                        "monitor table format: " + monitorStatus);//$NON-NLS-1$
                            if (monitorStatus == -1)
                                wccTableFlag = false;
                        }
                    }
                }
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                            "WCC enabled: " + wccTableFlag);//$NON-NLS-1$
                enabled = wccTableFlag;
                if (enabled)
                    partial = true;
                else
                    all = false;
            } else if ("WSA".equals(ids[i])) {
                // WSA, WIA and WQA report a plain enabled flag with no format or migration
                // information.
                enabled = WSATableManager.checkEnabled(this.subsystem.getConnection());
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                            "WSA enabled: " + enabled);//$NON-NLS-1$
                if (enabled)
                    partial = true;
                else
                    all = false;
            } else if ("WIA".equals(ids[i])) {
                enabled = WIATableManager.checkEnabled(this.subsystem.getConnection());
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                            "WIA enabled: " + enabled);//$NON-NLS-1$
                if (enabled)
                    partial = true;
                else
                    all = false;
            } else if ("WQA".equals(ids[i])) {
                enabled = WQATableManager.checkEnabled(this.subsystem.getConnection());
                if (DBCUIUtil.isTraceEnabled())
                    DBCUIUtil.traceOnly(className, "checkTableStatus()", //$NON-NLS-1$
                            "WQA enabled: " + enabled);//$NON-NLS-1$
                if (enabled)
                    partial = true;
                else
                    all = false;
            }
        }
        // An empty group list leaves all true and partial false, which still sets the status to
        // YES.
        if (all || partial) {
            if (all)
                this.subsystem.setTableStatus(StatusType.YES);
            else {
                // PARTIAL also makes the create-table page visible so the missing groups can be
                // created.
                this.subsystem.setTableStatus(StatusType.PARTIAL);
                ConfigWizard wizard = (ConfigWizard) this.page.getWizard();
                if (!wizard.visiblePages.contains(wizard.createTablePage))
                    wizard.visiblePages.add(wizard.createTablePage);
            }
            if (this.isCanceled())
                return;
            // Format problems are acted on only when WCC was found; an unknown format wins over
            // migration, and migration uses DB2OSC as the qualifier.
            if (wccTableFlag) {
                if (otherTb.size() > 0)
                    errorFormat(otherTb);
                else if (migrated.size() > 0)
                    migrate(this.subsystem.getSQLID(), "DB2OSC", migrated);
            }
            finish();
        } else {
            // No group enabled: the create-table page is added once, the status set to NO and
            // finish is not called.
            ConfigWizard wizard = (ConfigWizard) this.page.getWizard();
            if (!wizard.visiblePages.contains(wizard.createTablePage))
                wizard.visiblePages.add(wizard.createTablePage);
            this.subsystem.setTableStatus(StatusType.NO);
            if (this.isCanceled())
                return;
        }
        // The exit trace is skipped by the early returns above.
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitTraceOnly(className, "checkTableStatus()", "Exit the method checkTableStatus()"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Finish
     */
    protected void finish() {
        // This base version only writes entry and exit traces.
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "finish()", "Enter the method finish()"); //$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "finish()", "Exit the method finish()"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * set enabled
     * 
     * @param control
     * @param enabled
     */
    protected void setEnabled(Control control, boolean enabled) {
        // Null and disposed controls are skipped, which keeps the recursion safe while the page is
        // being torn down.
        if (control == null || control.isDisposed())
            return;
        // The page's progress bar and indicator label, and any children they have, keep their
        // state, since this return comes before the recursion into children.
        if (control == this.page.indicatorLabel || control == this.page.bar)
            return;
        control.setEnabled(enabled);
        // Composites are walked depth-first so every descendant gets the same enabled state.
        if (control instanceof Composite) {
            Composite composite = (Composite) control;
            Control[] children = composite.getChildren();
            for (int i = 0; i < children.length; i++) {
                setEnabled(children[i], enabled);
            }
        }
    }

    /**
     * Set wizard button enabled
     * 
     * @param b
     */
    protected void setWizardButtonEnabled(boolean b) {
        // The cast assumes the wizard runs in a DBCWizardDialog; buttons the dialog does not have
        // are skipped through the null checks.
        DBCWizardDialog dialog = (DBCWizardDialog) this.page.getWizard().getContainer();
        Button button = dialog.getButton(IDialogConstants.BACK_ID);
        if (button != null) {
            button.setEnabled(b);
            // Back is forced off on ConfigStepsPage even when b is true, overriding the line
            // above.
            if (dialog.getCurrentPage() instanceof ConfigStepsPage)
                button.setEnabled(false);
        }
        button = dialog.getButton(IDialogConstants.NEXT_ID);
        if (button != null)
            button.setEnabled(b);
        button = dialog.getButton(IDialogConstants.FINISH_ID);
        if (button != null)
            button.setEnabled(b);
    }

    /**
     * error
     * 
     * @param e
     */
    protected void error(DSOEException e, String title) {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryLogTrace(className, "error(DSOEException e)", //$NON-NLS-1$
                    "Enter the method error(DSOEException e)"); //$NON-NLS-1$
        try {
            // The SQLID is restored first; a failure there is only logged so the error dialog is
            // still shown.
            resetSQLID();
        } catch (DSOEException ex) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.exceptionLogTrace(ex, className, "error(DSOEException e)", "Failed to reset current SQLID");//$NON-NLS-1$ //$NON-NLS-2$
        }
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil
                    .exceptionLogTrace(
                            e,
                            className,
                            "error(DSOEException e)", //$NON-NLS-1$
                            "Exception occurs. Stop the progress bar and show an error dialog to user"); //$NON-NLS-1$
        DBCFGMessageDialog.showErrorDialog(e, title);
        // Marks the monitor as not completed on the wizard instance; the Exception overload below
        // does not do this.
        ConfigWizard.getInstance().monitorCompleted = false;
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "error(DSOEException e)", //$NON-NLS-1$
                    "Exit the method error(DSOEException e)"); //$NON-NLS-1$
    }

    /**
     * error
     * 
     * @param e
     */
    protected void error(Exception e, String title) {
        // Chosen for InterruptedException and other non-DSOE exceptions; overload choice follows
        // the static type at the call, so catch blocks typed DSOEException reach the other
        // overload.
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryTraceOnly(className, "error(Exception e)", //$NON-NLS-1$
                    "Enter the method error(Exception e)"); //$NON-NLS-1$
        try {
            resetSQLID();
        } catch (DSOEException ex) {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                DBCUIUtil.exceptionLogTrace(ex, className, "error(Exception e)", "Failed to reset current SQLID");//$NON-NLS-1$ //$NON-NLS-2$
        }
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil
                    .exceptionLogTrace(
                            e,
                            className,
                            "error(Exception e)", //$NON-NLS-1$
                            "Exception occurs. Stop the progress bar and show an error dialog to user"); //$NON-NLS-1$
        // Shown through DBCUIUtil instead of DBCFGMessageDialog.
        DBCUIUtil.showErrorDialog(e, title);
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            DBCUIUtil.exitLogTrace(className, "error(Exception e)", //$NON-NLS-1$
                    "Exit the method error(Exception e)"); //$NON-NLS-1$
    }

    /**
     * Set sqlid
     * 
     * @param sqlid
     * @throws DSOEException
     */
    protected synchronized void setSQLID(String sqlid) throws OSCSQLException, ConnectionFailException {
        // An empty SQLID changes nothing on the connection and clears reset, so a later resetSQLID
        // does nothing; null is not treated like empty and is passed on.
        if ("".equals(sqlid)) //$NON-NLS-1$
            reset = false;
        else {
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "setSQLID", "Set current sqlid to " + sqlid); //$NON-NLS-1$ //$NON-NLS-2$
            TableManager.setCurrentSQLID(this.subsystem.getConnection(), sqlid);
            // reset records that the connection now uses a different SQLID, which resetSQLID later
            // restores to the subsystem's own SQLID.
            reset = true;
        }
    }

    /**
     * Reset sqlid
     * 
     * @throws DSOEException
     */
    protected synchronized void resetSQLID() throws OSCSQLException, ConnectionFailException {
        // Does nothing unless setSQLID changed the SQLID; synchronized with setSQLID on this
        // instance so the flag and the connection setting change together.
        if (reset) {
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "resetSQLID", //$NON-NLS-1$
                        "Reset current sqlid to " + this.subsystem.getSQLID()); //$NON-NLS-1$
            TableManager.setCurrentSQLID(this.subsystem.getConnection(), this.subsystem.getSQLID());
            reset = false;
        }
    }

    /**
     * Set schema
     * 
     * @param schema
     * @throws DSOEException
     */
    protected synchronized void setSchema(String schema) throws OSCSQLException, ConnectionFailException {
        // The schema is left alone when it equals the subsystem qualifier, compared ignoring case,
        // or is empty; in that case resetSchema will do nothing.
        if (this.subsystem.getQualifier().equalsIgnoreCase(schema) || "".equals(schema)) { //$NON-NLS-1$
            resetSchema = false;
        } else {
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "setSchema", "Set current schema to " + schema); //$NON-NLS-1$ //$NON-NLS-2$
            TableManager.setCurrentSchema(this.subsystem.getConnection(), schema);
            resetSchema = true;
        }
    }

    /**
     * Reset schema
     * 
     * @throws DSOEException
     */
    protected synchronized void resetSchema() throws OSCSQLException, ConnectionFailException {
        // Restores the qualifier as current schema only after setSchema changed it, then clears
        // the flag so a second call does nothing.
        if (resetSchema) {
            if (DBCUIUtil.isTraceEnabled())
                DBCUIUtil.traceOnly(className, "resetSchema", //$NON-NLS-1$
                        "Reset current schema to " + this.subsystem.getQualifier()); //$NON-NLS-1$
            TableManager.setCurrentSchema(this.subsystem.getConnection(), this.subsystem.getQualifier());
            resetSchema = false;
        }
    }

    protected void addCurrentSQLIDIntoAuthIds() {
        // Matching ignores case and stops at the first hit, so only the first matching entry gets
        // the current EXPLAIN status.
        List result = this.subsystem.getAuthIDs();
        boolean found = false;
        for (int index = 0; index < result.size(); index++) {
            Authid authid = (Authid) result.get(index);
            if (authid.id.equalsIgnoreCase(this.subsystem.getSQLID())) {
                found = true;
                authid.status = this.subsystem.getExplainStatus();
                break;
            }
        }
        // A new entry with the current SQLID and EXPLAIN status is appended and the list stored
        // back on the subsystem.
        if (!found) {
            Authid authid = new Authid();
            authid.id = this.subsystem.getSQLID();
            authid.status = this.subsystem.getExplainStatus();
            result.add(authid);
            this.subsystem.setAuthIDs(result);
        }
    }

    /**
     * The internal error for not find bp
     * 
     * {@link DSOEException}
     */
    private static class InvalidBPException extends DSOEException {
        /**
         * Constructor
         * 
         * @param t
         * @param message
         */
        public InvalidBPException(Throwable t, OSCMessage message) {
            // Carries only a cause and a message; checkBP passes a null cause.
            super(t, message);
        }
    }

    /**
     * Check for bp
     * 
     * @param size
     * @param bp
     * @throws InvalidBPException
     */
    public static void checkBP(int size, String bp) throws InvalidBPException {
        // Matching ignores case through toUpperCase; a null name throws NullPointerException.
        // Example: size 8 and "bp8k3" match BP8K3.
        String temp = bp.toUpperCase();
        boolean result = false;
        // Accepted names: size 4 allows BP0 to BP49, sizes 8 and 16 allow BP8K0 to BP8K9 and
        // BP16K0 to BP16K9, size 32 allows BP32K and BP32K1 to BP32K9; any other size never
        // matches.
        if (size == 4) {
            for (int i = 0; i < 50; i++) {
                String t = "BP" + i; //$NON-NLS-1$
                if (t.equals(temp)) {
                    result = true;
                    break;
                }
            }
        } else if (size == 8) {
            for (int i = 0; i < 10; i++) {
                String t = "BP8K" + i; //$NON-NLS-1$
                if (t.equals(temp)) {
                    result = true;
                    break;
                }
            }
        } else if (size == 16) {
            for (int i = 0; i < 10; i++) {
                String t = "BP16K" + i; //$NON-NLS-1$
                if (t.equals(temp)) {
                    result = true;
                    break;
                }
            }
        } else if (size == 32) {
            if ("BP32K".equals(temp)) //$NON-NLS-1$
                result = true;
            else {
                for (int i = 1; i < 10; i++) {
                    String t = "BP32K" + i; //$NON-NLS-1$
                    if (t.equals(temp)) {
                        result = true;
                        break;
                    }
                }
            }
        }
        // The message tokens are the name as given and the size with K appended, for example
        // "BP50" and "4K".
        if (!result) {
            throw new InvalidBPException(null, new OSCMessage("99010140", new String[] { //$NON-NLS-1$
                    bp, size + "K" })); //$NON-NLS-1$
        }
    }

    protected boolean checkExist(String progress, String sqlid, String db, String ts, String funcTs, String lobTs,
            String lobTs2) throws DSOEException, Exception {
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.entryTraceOnly(className, "checkExist", //$NON-NLS-1$
                    "Enter the method");//$NON-NLS-1$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "progress: " + progress);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "sqlid: " + sqlid);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "db: " + db);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "ts: " + ts);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "funcTs: " + funcTs);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "lobTs: " + lobTs);//$NON-NLS-1$ //$NON-NLS-2$
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "checkExist", "lobTs2: " + lobTs2);//$NON-NLS-1$ //$NON-NLS-2$
        
        // Each step runs in its own thread and is joined at once, so the checks are strictly
        // sequential and this thread waits through every dialog; the first false result stops the
        // chain.
        boolean b = true;
        // The database is always checked, even when db is null.
        CheckDatabaseThread cdt = new CheckDatabaseThread(db, sqlid);
        cdt.start();
        cdt.join();
        b = cdt.create;
        if (b) {
            if (ts != null) {
                // Page sizes follow the role: 4 for the main tablespace, 8 for the function
                // tablespace and 32 for both LOB tablespaces; null names are skipped.
                CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, ts, 4);
                ctt.start();
                ctt.join();
                b = ctt.create;
            }
            if (b) {
                if (funcTs != null) {
                    CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, funcTs, 8);
                    ctt.start();
                    ctt.join();
                    b = ctt.create;
                }
                if (b) {
                    if (lobTs != null) {
                        CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs, 32);
                        ctt.start();
                        ctt.join();
                        b = ctt.create;
                    }
                    if (b && lobTs2 != null) {
                        CheckTablespaceThread ctt = new CheckTablespaceThread(sqlid, db, lobTs2, 32);
                        ctt.start();
                        ctt.join();
                        b = ctt.create;
                    }
                }
            }
        }
        // true means every needed database and tablespace already existed or was created.
        return b;
    }

    /**
     * Check database thread
     * 
     * 
     */
    protected class CheckDatabaseThread extends DBCFGUserThread {
        private final String CLASS_NAME = CheckDatabaseThread.class.getName();
        /**
         * create starts true, so an existing database, or a run canceled before the question,
         * leaves it true and checkExist goes on.
         */
        boolean create = true;
        /**
         * Assigned on the UI thread inside syncExec and read here afterwards to pass the user's
         * input to the create thread.
         */
        CreateDatabaseDialog dialog;
        private String db;

        private String sqlid;

        /**
         * Constructor
         * @param db database name
         * @param sqlid current sqlid
         */
        public CheckDatabaseThread(String db, String sqlid) {
            super();
            setName("Check Database Thread");
            this.db = db;
            this.sqlid = sqlid;
        }

        public void run() {
            try {
                // Only a database reported as new triggers the question and the create dialog.
                if (!TableManager.isNewDatabase(subsystem.getConnection(), db))
                    return;
                DBCFGMessage message = new DBCFGMessage("99010124", new String[] { db }); //$NON-NLS-1$
                String msg = ""; //$NON-NLS-1$
                try {
                    // If the message cannot be loaded the failure is only logged and the question
                    // is shown with empty text.
                    msg = ResourceReader.getResource(message);
                } catch (ResourceReaderException e) {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                        DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Failed to load message for 99010124"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
                final String messageText = msg;
                if (isCanceled()) {
                    return;
                }
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        // Both the question and the create dialog must be accepted; declining
                        // either sets create to false.
                        create = MessageDialog.openQuestion(page.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE,
                                messageText);
                        if (create) {
                            dialog = new CreateDatabaseDialog(page.top, db, subsystem);
                            create = (dialog.open() == Window.OK);
                        }
                    }
                });
                if (create) {
                    // The creation thread is joined, and its success becomes the result read by
                    // checkExist.
                    CreateDatabaseThread t = new CreateDatabaseThread(subsystem, page, sqlid, dialog);
                    t.start();
                    t.join();
                    create = t.isSucceeded();
                }
            } catch (DSOEException e) {
                // Errors from the check or the create thread, and interrupts, count as not created
                // and are shown to the user.
                create = false;
                error(e, DBCConstants.CREATEDB_DLG_DBNAME);
            } catch (InterruptedException e) {
                create = false;
                error(e, DBCConstants.CREATEDB_DLG_DBNAME);
            }
        }
    }

    /**
     * Check tablespace thread
     * 
     * 
     */
    protected class CheckTablespaceThread extends DBCFGUserThread {
        private final String CLASS_NAME = CheckTablespaceThread.class.getName();
        /**
         * Like the database check, create starts true, so an existing tablespace or a canceled run
         * counts as success.
         */
        boolean create = true;
        private CreateTablespaceDialog dialog;
        private String ts, db, sqlid;
        /**
         * Defaults used by the short constructor; the long constructor replaces every one of them.
         */
        private String priqty = "720", secqty = "720", bp = "", freePage = "0", pctFree = "0",
                segSize = "32", storage = "SYSDEFLT", ccsid = "UNICODE";
        private int size;

        /**
         * Constructor
         * @param sqlid current sqlid
         * @param db database name
         * @param ts tablespace name
         * @param size page size in KB
         */
        public CheckTablespaceThread(String sqlid, String db, String ts, int size) {
            super();
            setName("Check Tablespace Thread");
            this.sqlid = sqlid;
            this.db = db;
            this.ts = ts;
            this.size = size;
        }

        /**
         * Constructor
         * @param sqlid current sqlid
         * @param db database name
         * @param ts tablespace name
         * @param priqty 
         * @param secqty
         * @param bpool
         * @param fpage free page
         * @param pctfree pctfree
         * @param segSize seg size
         * @param storGroup storage group
         * @param encoding ASCII or UNICODE
         * @param size page size in KB
         */
        public CheckTablespaceThread(String sqlid, String db, String ts, String priqty, String secqty,
                String bpool, String fpage, String pctfree, String segSize, String storGroup,
                String encoding, int size) {
            super();
            // This constructor names its thread differently from the short one.
            setName("Create Tablespace Thread");
            this.sqlid = sqlid;
            this.size = size;
            this.db = db;
            this.ts = ts;
            try {
                this.priqty = priqty;
                this.secqty = secqty;
                this.bp = bpool;
                this.freePage = fpage;
                this.pctFree = pctfree;
                this.segSize = segSize;
                this.storage = storGroup;
                this.ccsid = encoding;
            } catch (Exception e) {
                if (Tracer.isEnabled())
                    Tracer.exception(0, className, "checkTablespaceThread()", e);
            }
        }

        public void run() {
            try {
                // Only a tablespace reported as new in the given database triggers the question
                // and the creation.
                if (!TableManager.isNewTablespace(subsystem.getConnection(), db, ts))
                    return;
                DBCFGMessage message = new DBCFGMessage("99010125", new String[] { db, ts }); //$NON-NLS-1$
                String msg = ""; //$NON-NLS-1$
                try {
                    msg = ResourceReader.getResource(message);
                } catch (ResourceReaderException e) {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
                        DBCUIUtil.exceptionLogTrace(e, CLASS_NAME, "run", "Failed to load message for 99010125"); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
                final String messageText = msg;
                if (isCanceled()) {
                    return;
                }
                PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                    public void run() {
                        create = MessageDialog.openQuestion(page.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE,
                                messageText);
                    }
                });
                // A declined question leaves create false and nothing is created.
                if (!this.create)
                    return;
                // An unset name is chosen by page size: 4 gives BP0, 8 gives BP8K0, and any other
                // size, 32 included, gives BP32K.
                if (bp.equals("")) {
                    if (size == 4)
                        bp = "BP0"; //$NON-NLS-1$
                    else if (size == 8)
                        bp = "BP8K0"; //$NON-NLS-1$
                    else
                        bp = "BP32K";
                }
                // The creation thread is joined so create holds its result before run ends.
                CreateTSThread t = new CreateTSThread(subsystem, page, sqlid, db, ts, priqty, secqty,
                        bp, freePage, pctFree, segSize, storage, ccsid, size);
                t.start();
                t.join();
                this.create = t.isSucceeded();
                if (this.create) {
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "run", "Successfully created tablespace: " + ts);
                } else {
                    if (DBCUIUtil.isTraceEnabled())
                        DBCUIUtil.traceOnly(className, "run", "Failed to create tablespace: " + ts);
                }
            } catch (DSOEException e) {
                // Check and creation errors, and interrupts, set create to false and show an error
                // titled with the check-tablespace text.
                this.create = false;
                error(e, DBCResource.getText("PROGRESS_CHECK_TABLESPACE"));//$NON-NLS-1$
            } catch (InterruptedException e) {
                this.create = false;
                error(e, DBCResource.getText("PROGRESS_CHECK_TABLESPACE"));//$NON-NLS-1$
            }
        }
    }

    /**
     * show progress bar
     * 
     * @param name
     */
    protected void showProgressBar(final String name) {
        // Does nothing after cancellation; otherwise blocks until the UI thread has updated the
        // widgets.
        if (this.isCanceled())
            return;
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "showProgressBar", "Show progress bar: " + name);
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
                // Both the wizard's current page and this thread's page are updated, since the
                // user may have moved to a different page while the work runs.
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
     * stop progress bar
     */
    protected void stopProgressBar() {
        // Like showProgressBar, it does nothing after cancellation; otherwise the bar is hidden
        // and the label cleared on both pages.
        if (this.isCanceled())
            return;
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.traceOnly(className, "stopProgressBar", "");
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
            public void run() {
                ConfigWizard wizard = ConfigWizard.getInstance();
                ((ConfigWizardPage) wizard.getContainer().getCurrentPage()).bar.setVisible(false);
                ((ConfigWizardPage) wizard.getContainer().getCurrentPage()).indicatorLabel
                        .setText(""); //$NON-NLS-1$
                page.indicatorLabel.setText(""); //$NON-NLS-1$
                page.bar.setVisible(false);
            }
        });
    }
}
