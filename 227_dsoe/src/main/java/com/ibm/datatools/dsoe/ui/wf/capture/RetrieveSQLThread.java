/*
 * Loads SQL statements or plan-table rows from the database source chosen on a capture page, on a
 * background thread, and hands them to that page for display. run drives the work: init reads the
 * connection and SQLID from the page's connection wrapper, the page content is disposed on the UI
 * thread, and rows are fetched by one branch per view type. The rows are then sorted locally where
 * needed, cut to the view limit, measured for column widths and passed to page.createTable on the
 * UI thread. The caller gets an empty Notification on success, or one carrying the exception on
 * failure, while a cancelled run returns without notifying. setSQLID and resetSQLID share the
 * reset flag, so CURRENT SQLID is switched at most once before it is restored to the user's SQLID.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Procedure;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.plantables.PlanTablesViewer;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.PlatformUI;

public class RetrieveSQLThread extends OSCUserThread {

    private static final String CLASS_NAME = RetrieveSQLThread.class.getName();

    private View view;

    private ConnectionInfo connInfo;

    private Connection conn;

    private CaptureSQL page;

    /**
     * True while CURRENT SQLID has been switched away from userName. setSQLID sets it and
     * resetSQLID clears it, so a second setSQLID before a reset does nothing.
     */
    boolean reset;

    private String[] INTEGER_ATTRS = { "STAT_EXEC", "STAT_SORT", "STAT_GPAG", "STAT_INDX",
            "STAT_RSCN" };

    private String[] DOUBLE_ATTRS = { "STAT_ELAP", "STAT_CPU" };

    /**
     * Set when rows beyond view.limit existed, either inside one collection or across the merged
     * result, and passed to createTable so the page can show that the list is partial.
     */
    boolean notAll = false;

    private String userName = "";

    boolean isv8cm = false;

    /**
     * Decided once in the constructor. Every exit that notifies the caller first calls
     * page.cacheTrace(false) when it is true.
     */
    boolean isDisableTrace = false;

    /**
     * Filled only for DB2ZOS connections and copied into the GROUP_MEMBER attribute of
     * statement-cache rows. It stays null if the lookup fails or the database is another type.
     */
    private String groupMember;

    public RetrieveSQLThread(CaptureSQL page) {

        this.page = page;
        this.view = page.getView();
        // The checkbox counts only when it is visible, enabled and selected all at once, so a
        // hidden or greyed-out box never triggers disabling the trace.
        isDisableTrace = page.disableWhenFinishChBox.isVisible()
                && page.disableWhenFinishChBox.isEnabled()
                && page.disableWhenFinishChBox.getSelection();
    }

    public void run() {

        // init always returns true in the shown code, so this early return does not fire today; it
        // keeps the option of aborting before any UI work.
        if (!init())
            return;

        final String METHOD_NAME = "run";

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.simpleEntry(CLASS_NAME, METHOD_NAME);
        }

        // syncExec blocks this worker until the UI thread has cleared the old content, so the old
        // table is gone before new results arrive.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

            public void run() {

                page.disposeContent();
            }
        });

        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {

            GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME,
                    "Begin to retrieve SQL statement. The source type is " + view.type.toString());
        }

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Get filter");
        }
        // The same filter objects are changed later: the statement-cache branch adds a Qualifier
        // property and the generic branch appends sort conditions.
        final List filters = view.getFilters();

        if (view.type == ViewType.CACHE) {

            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                        "The source type is statement cache, so explain the statement cache tables before retrieving from it.");
            }

            // The qualifier typed in the view wins; an empty or null qualifier falls back to the
            // connection's SQLID, and the same value is later stored on every filter.
            String sqlID = null;
            try {
                if (view.qualifier != null && !"".equals(view.qualifier)) {
                    sqlID = view.qualifier;
                } else {
                    sqlID = userName;
                }
                setSQLID(sqlID);
                // explain the statement cache table
                setSQLID(userName);
                // With view.useSP the explain runs through the SYSPROC.OPT_RUNSQL stored procedure
                // under sqlID; otherwise the plain overload is used on the same connection.
                if (view.useSP) {
                    StatementCacheTableManager.explainStatementCache(conn, sqlID, "SYSPROC",
                            "OPT_RUNSQL", -1);
                } else {
                    StatementCacheTableManager.explainStatementCache(conn);
                }
                // resetSQLID restores CURRENT SQLID here; if the explain throws, the catch
                // restores it before returning.
                resetSQLID();
                // Each filter is told which schema owns the explained cache table. A filter with
                // no properties gets a fresh Properties object so the put cannot fail.
                for (int i = 0; i < filters.size(); i++) {
                    Filter filter = (Filter) filters.get(i);
                    Properties props = filter.getProperties();
                    if (props == null)
                        props = new Properties();
                    props.put("Qualifier", sqlID);
                    filter.setProperties(props);
                }

            } catch (DSOEException e) {

                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
                    GUIUtil.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME,
                            "Failed to explain statement cache table");
                }

                // CURRENT SQLID is restored before the error is reported. A failure here is only
                // logged, so the original explain error is still the one delivered to the caller.
                try {
                    resetSQLID();
                } catch (DSOEException e1) {
                    if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
                        GUIUtil.exceptionLogTrace(e1, CLASS_NAME, METHOD_NAME,
                                "Failed to reset current SQLID");
                    }
                }

                if (e instanceof OSCSQLException) {

                    OSCSQLException ex = (OSCSQLException) e;
                    // For SQL codes -204 and -219 the description is replaced with a message
                    // naming sqlID.DSN_STATEMENT_CACHE_TABLE, pointing the user at the table the
                    // explain needed.
                    if ("-204".equals(ex.getSqlCode()) || "-219".equals(ex.getSqlCode())) {

                        e.setDescription(GUIUtil.getOSCMessage("99010530", new String[] { sqlID
                                + ".DSN_STATEMENT_CACHE_TABLE" }));
                    }
                }

                Notification notify = new Notification();
                notify.data = e;
                if (isDisableTrace)
                    page.cacheTrace(false);
                getCaller().notify(notify);
                return;
            }
        }

        List result = new ArrayList();
        if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
                || view.type == ViewType.FUNCTABLE) {

            // The view's element array is copied into a List because PlanTablesViewer.getRecords
            // takes a List.
            List elements = new ArrayList();
            List tempResult;
            for (int i = 0; i < view.elements.length; i++) {
                elements.add(view.elements[i]);
            }
            // 0: plan table, 1: statement table, 2: function table
            int type = 0;
            if (view.type == ViewType.STMTTABLE) {
                type = 1;
            } else if (view.type == ViewType.FUNCTABLE) {
                type = 2;
            }

            try {
                tempResult = PlanTablesViewer.getRecords(conn, view.qualifier, elements, type);
                // Each record is a HashMap. TABLE_QUALIFIER is added so the displayed rows carry
                // the schema they came from; PlanTableComparator and computeLength read these
                // maps.
                for (int i = 0; i < tempResult.size(); i++) {
                    HashMap tempMap = (HashMap) tempResult.get(i);
                    tempMap.put("TABLE_QUALIFIER", view.qualifier);
                }
                result.addAll(tempResult);
            } catch (DSOEException e) {

                Notification notify = new Notification();
                notify.data = e;
                if (isDisableTrace)
                    page.cacheTrace(false);
                getCaller().notify(notify);
                return;
            }
        } else if (view.type == ViewType.SQLPROC)
        {

            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "The source type is SQLPROC");
            }

            try {

                if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                            "Use FilterManager to retrieve SQL statements");
                }

                // On a V8 compatibility-mode connection any VERSION condition is dropped before
                // procedures are listed; all other conditions pass through unchanged.
                List conditions = new ArrayList();
                for (int i = 0; i < view.conditions.length; ++i) {
                    if (isv8cm && "VERSION".equals(view.conditions[i].getLhs())) {
                        continue;
                    }
                    conditions.add(view.conditions[i]);
                }

                List procs = FilterManager.listSQLProcedures(conn, conditions);

                for (Iterator ritr = procs.iterator(); ritr.hasNext();) {
                    Procedure proc = (Procedure) ritr.next();
                    SQLCollection sqlCol = SQLCollectionGenerator.create(conn, proc);

                    int count;
                    // On an OSCSQLException the collection is closed here and the exception is
                    // rethrown to the outer catch. This is needed because the normal close further
                    // down would be skipped.
                    try {
                        count = getSQLFromSQLCollection(METHOD_NAME, result, sqlCol);
                    } catch (OSCSQLException ex) {
                        sqlCol.close();
                        throw ex;
                    }
                    // A count of -1 means the user cancelled while rows were being read.
                    // getSQLFromSQLCollection has already closed the collection, and the run ends
                    // without notifying the caller.
                    if (count == -1) {
                        return;
                    }
                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                                "Total rows to be get for one SQL procedure is: " + count);
                    }
                    sqlCol.close();
                }

                if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                            "Total rows to be displayed is: " + result.size());
                }

            } catch (DSOEException e) {
                Notification notify = new Notification();
                notify.data = e;
                if (isDisableTrace)
                    page.cacheTrace(false);
                getCaller().notify(notify);
                return;
            }
        }

        else {

            for (int i = 0; i < filters.size(); i++) {
                SQLCollection sqlCol;

                Filter filter = (Filter) filters.get(i);

                if (GUIUtil.isTraceEnabled()) {
                    GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                            "The source type is not catalog, so append the sort columns as filter condition");
                }
                // Catalog results are sorted locally later, so only non-catalog sources receive
                // the sort columns as filter conditions.
                if (view.type != ViewType.CATALOG)
                    appendSortColumnsToFilter(filter);

                trace(filter);

                try {

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                                "Use SQLCollectionGenerator to retrieve SQL statements");
                    }

                    /**
                     * 1. create SQL collection when retrieve from user defined filter
                     */
                    sqlCol = SQLCollectionGenerator.create(conn, filter);

                    int count;
                    try {
                        count = getSQLFromSQLCollection(METHOD_NAME, result, sqlCol);
                    } catch (OSCSQLException ex) {
                        sqlCol.close();
                        throw ex;
                    }
                    if (count == -1) {
                        return;
                    }

                    if (GUIUtil.isTraceEnabled()) {
                        GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME,
                                "Total rows to be displayed is: " + count);
                    }
                    sqlCol.close();
                } catch (DSOEException e) {
                    Notification notify = new Notification();
                    notify.data = e;
                    if (isDisableTrace)
                        page.cacheTrace(false);
                    getCaller().notify(notify);
                    return;
                }
            }
        }

        // Cancellation discards everything gathered so far and returns without updating the page
        // or notifying the caller.
        if (isCanceled()) {

            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
                GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME, "User canceled the thread");
            }

            result.clear();
            return;
        } else {

            if (GUIUtil.isTraceEnabled()) {
                GUIUtil.traceOnly(
                        CLASS_NAME,
                        METHOD_NAME,
                        "The source type is catalog, sort the result locally and get the top limit rows.");
            }

            // Only catalog, SQLPROC and plan-type views are sorted here. Statement cache and other
            // filter-based sources keep their retrieval order, which the appended sort conditions
            // are meant to set.
            if (view.type == ViewType.CATALOG || view.type == ViewType.SQLPROC) {
                Collections.sort(result, new StaticSQLComparator(view.sortColumns));
            } else if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
                    || view.type == ViewType.FUNCTABLE) {
                Collections.sort(result, new PlanTableComparator(view.sortColumns));
            }
        }

        // Each filter or procedure was capped at view.limit on its own, so the merged list can
        // still be longer. For example, with limit 100 and 250 merged rows, size is 100, extra is
        // 150, notAll becomes true and the last 150 rows are removed.
        int size = Math.min(result.size(), view.limit);

        int extra = result.size() - size;
        if (extra > 0) {
            notAll = true;
        }

        // Removing from the tail keeps the first rows of the sorted order, and each removal from
        // the end of an ArrayList takes constant time.
        for (int i = 0; i < extra; i++) {
            result.remove(result.size() - 1);
        }

        // Widths are measured on the worker thread, after truncation, so only the rows that will
        // be displayed count.
        final int[] lens = computeLength(result);

        if (isCanceled()) {

            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
                GUIUtil.infoLogTrace(CLASS_NAME, METHOD_NAME, "User canceled the thread");
            }

            result.clear();
            return;
        }

        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
            GUIUtil.infoLogTrace(
                    CLASS_NAME,
                    METHOD_NAME,
                    "Succeded to retrieve SQL statement. The size of the result is "
                            + result.size());
        }

        // notAll is copied into a final local so the anonymous Runnable can read it.
        final boolean b = notAll;

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Update the table with the given result");
        }

        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

            public void run() {

                // A table is built only when none exists or the current one is disposed, which the
                // disposeContent call at the start is expected to arrange.
                if (page.table == null || page.table.isDisposed())
                    page.createTable(view, b, result, lens);
            }
        });

        if (isDisableTrace)
            page.cacheTrace(false);
        getCaller().notify(new Notification());

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.simpleExit(CLASS_NAME, METHOD_NAME);
        }
    }

    private boolean init() {
        // Connection, SQLID and compatibility-mode flag are read once here and then used by every
        // branch of run and by both SQLID methods.
        connInfo = page.getConnWrapper().getConnProvider().getConnectionInfo();

        conn = page.getConnWrapper().getConnProvider().getConnection();
        userName = page.getConnWrapper().getSqlid();
        isv8cm = page.getConnWrapper().isV8cm();
        if (page.getConnWrapper().getType() == DatabaseType.DB2ZOS) {
            try {
                // A DataAccessException is ignored, leaving groupMember null, so retrieval still
                // proceeds without the member name.
                groupMember = WCCConst.getCurrentMember(page.getConnWrapper()
                        .getConnProvider().getConnection());
            } catch (DataAccessException e) {
            }
        }
        return true;
    }
    
    /**
     * Appends up to view.limit SQL objects from sqlCol to result. The return value is -1 on
     * cancel; otherwise it is the number of rows the loop looked at.
     */
    private int getSQLFromSQLCollection(String METHOD_NAME, List result, SQLCollection sqlCol) throws OSCSQLException {
        SQLIterator itr = sqlCol.iterator();
        int count = 0;

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "The limit is: " + view.limit);
        }

        while (itr.hasNext()) {
            // count is raised before the limit check, so it reaches limit+1 when more rows exist.
            // With limit 50 and 60 rows, 50 are added, count hits 51, notAll is set and 51 is
            // returned. With exactly 50 rows, 50 is returned and notAll is left unchanged.
            count++;

            if (count > view.limit) {
                notAll = true;
                break;
            }

            if (isCanceled()) {
                sqlCol.close();
                return -1;
            }

            SQL sql = (SQL) itr.next();
            // Only statement-cache rows are tagged with the data sharing member; rows from other
            // sources get no GROUP_MEMBER attribute here.
            if (view.type == ViewType.CACHE)
                sql.setAttr("GROUP_MEMBER", groupMember);
            result.add(sql);
        }
        return count;
    }

    /**
     * Returns one display width per view column: the widest of the header name and every row's
     * text for that column.
     */
    private int[] computeLength(List result) {

        String[] columns = view.type.getViewColumns();

        int[] lens = new int[columns.length];
        for (int i = 0; i < lens.length; i++) {
            // Starting from the header length keeps a column at least as wide as its title. For
            // example, STAT_EXEC starts at 9 and grows to 12 if a row holds 123456789012.
            lens[i] = columns[i].length();
        }

        for (int i = 0; i < columns.length; i++) {
            for (int j = 0; j < result.size(); j++) {

                Object obj = result.get(j);

                if (obj instanceof SQL) {
                    SQL sql = (SQL) obj;

                    // SQL rows are read through SQLUtil.getAttrInString, while HashMap rows from
                    // the plan tables are read directly, with a missing or null value counted as
                    // an empty string.
                    String text = SQLUtil.getAttrInString(sql, columns[i]);
                    if (lens[i] < text.length()) {
                        lens[i] = text.length();
                    }
                } else if (obj instanceof HashMap) {
                    HashMap map = (HashMap) obj;
                    Object value = map.get(columns[i]);
                    String text = "";
                    if (value != null) {
                        text = value.toString();
                    }
                    if (lens[i] < text.length()) {
                        lens[i] = text.length();
                    }
                }
            }
        }
        return lens;
    }

    /**
     * Switches CURRENT SQLID on conn only if it is not already switched. It is synchronized with
     * resetSQLID so the reset flag and the database state change together.
     */
    protected synchronized void setSQLID(String sqlid) throws OSCSQLException,
            ConnectionFailException {
        if (!reset) {
            TableManager.setCurrentSQLID(conn, sqlid);
            reset = true;
        }
    }

    /**
     * Restores CURRENT SQLID to the connection's own SQLID. It is safe to call twice, because the
     * second call finds reset false and does nothing.
     */
    protected synchronized void resetSQLID() throws OSCSQLException, ConnectionFailException {
        if (reset) {
            TableManager.setCurrentSQLID(conn, userName);
            reset = false;
        }
    }

    private void trace(Filter filter) {
        // Builds one line per condition in the form "lhs op rhs". The text is written only when
        // tracing is enabled.
        StringBuffer buffer = new StringBuffer();
        buffer.append("The filter's conditions are as following: \r\n");
        List conditions = filter.getConditions();
        for (int i = 0; i < conditions.size(); i++) {
            Condition cond = (Condition) conditions.get(i);
            buffer.append(cond.getLhs() + " " + cond.getOp() + " " + cond.getRhs() + "\r\n");
        }

        if (GUIUtil.isTraceEnabled()) {
            GUIUtil.traceOnly(CLASS_NAME, "trace", buffer.toString());
        }
    }

    /**
     * Each sort column becomes a condition whose left side is its position, whose operator is ASC
     * or DESC and whose right side is the column name. For example, STAT_CPU descending then
     * STAT_EXEC ascending becomes ("0","DESC","STAT_CPU") and ("1","ASC","STAT_EXEC").
     */
    private void appendSortColumnsToFilter(Filter filter) {
        List conditions = new ArrayList();
        for (int i = 0; i < view.sortColumns.length; i++) {
            SortColumn column = view.sortColumns[i];
            if (column.asc) {
                conditions.add(new Condition(String.valueOf(i), "ASC", column.name));
            } else {
                conditions.add(new Condition(String.valueOf(i), "DESC", column.name));
            }
        }
        filter.addConditions(conditions);
    }

    /**
     * Orders plan-table HashMap rows by the view's sort columns in priority order. A later column
     * is checked only when every earlier column compares equal.
     */
    private class PlanTableComparator implements Comparator {

        private SortColumn[] columns;

        public PlanTableComparator(SortColumn[] columns) {
            this.columns = columns;
        }

        public int compare(Object o1, Object o2) {
            if (o1 instanceof HashMap && o2 instanceof HashMap) {
                HashMap sql1 = (HashMap) o1;
                HashMap sql2 = (HashMap) o2;
                for (int i = 0; i < columns.length; i++) {

                    SortColumn column = columns[i];

                    String name = column.name;
                    boolean asc = column.asc;

                    int result = 0;
                    Object obj1 = sql1.get(name);
                    Object obj2 = sql2.get(name);

                    // When only one side holds a Comparable value, that side sorts after the other
                    // in ascending order. So null or missing values come first ascending and last
                    // descending.
                    if (obj1 instanceof Comparable && obj2 instanceof Comparable) {
                        Comparable value1 = (Comparable) obj1;
                        Comparable value2 = (Comparable) obj2;
                        result = value1.compareTo(value2);

                    } else if (obj1 instanceof Comparable) {
                        result = 1;
                    } else if (obj2 instanceof Comparable) {
                        result = -1;
                    }

                    // A descending column flips the sign of the first non-zero difference. Rows
                    // that tie on every column, or any pair that is not two HashMaps, compare as
                    // equal, and Collections.sort keeps their original order.
                    if (result != 0) {
                        if (asc)
                            return result;
                        else
                            return -1 * result;
                    }
                }

                return 0;
            } else {
                return 0;
            }
        }
    }
}
