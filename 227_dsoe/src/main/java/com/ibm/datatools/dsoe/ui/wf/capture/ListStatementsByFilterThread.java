/*
 * Runs on a worker thread to fetch SQL statements, or plan-table rows, for a capture page
 * according to the filter view's source type, then hands the sorted and trimmed list back to that
 * page. run calls init first, which connects, clones the provider's connection and loads SQLID,
 * member and OPM settings; it then locks the page and branches on view.type. Statement cache
 * sources are explained first on a helper thread under a temporary SQLID and schema. Plan,
 * statement and function tables are read as map rows. SQL procedures, OPM repositories and the
 * remaining filter-based sources are drained through getSQLFromSQLCollection. The result is then
 * sorted locally for some types, cut to view.limit and passed to page.output on the UI thread, and
 * the exit paths written in run unlock the page and release the cloned connection.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DBUtil;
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
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.integration.opm.capture.luw.impl.CapturedFromOPMLUW;
import com.ibm.datatools.dsoe.integration.opm.capture.zos.impl.CapturedFromOPMZOS;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Button;
import org.eclipse.ui.PlatformUI;

/**
 * The thread to retrieve the list of SQL statements under the given connection.
 * 
 */
public class ListStatementsByFilterThread extends OSCUserThread
{
    /**
     * Source tag passed to every trace and log call in this class.
     */
    private static final String CLASS_NAME = ListStatementsByFilterThread.class.getName();
   

    /**
     * Read once in the constructor; its type, filters, conditions, sort columns, qualifier and
     * limit drive every branch of run.
     */
    private View view;

    /**
     * Only tested for null in init, where a missing value stops the run before any connection is
     * made.
     */
    private ConnectionInfo connInfo;

    /**
     * Clone of the provider's connection, created in init; every database call in run uses it, and
     * releaseConnection returns it to ConnectionFactory.
     */
    private Connection conn;

    private ICaptureFromFilterView page;
    


    /**
     * True while setSQLID has changed the current SQLID and resetSQLID has not yet restored it, so
     * repeated set or reset calls do nothing.
     */
    boolean reset;
    /**
     * Schema that was in effect before setCurrentSchema switched it; null means there is nothing
     * for resetCurrentSchema to restore.
     */
    String currentSchema = null;

    private String[] INTEGER_ATTRS = { "STAT_EXEC", "STAT_SORT", "STAT_GPAG", "STAT_INDX",
        "STAT_RSCN" };

    private String[] DOUBLE_ATTRS = { "STAT_ELAP", "STAT_CPU" };

    /**
     * Set when more rows were available than view.limit, either while reading a collection or when
     * run trims the final list.
     */
    boolean notAll = false;
    /**
     * The wrapper's SQLID, loaded in init; it is the default cache qualifier and the value
     * resetSQLID restores.
     */
    private String userName = "";
    /**
     * When true, SQL procedure conditions whose left side is VERSION are dropped before procedures
     * are listed.
     */
    boolean isv8cm = false;

    /**
     * Read in init only for DB2 for z/OS connections and stamped on each statement cache SQL as
     * GROUP_MEMBER; it stays null if the lookup fails.
     */
    private String groupMember;

    private ICacheTracePanelWithDisable cacheTracePanel;

    /**
     * When true, the panel's cache trace is switched off on completion and on most failure paths.
     */
    private boolean isDisableTrace = false;
    private boolean estimate = false; // get estimate cost information or not

    private boolean proceedWithRun = true; // whether the user chose to continue after the estimate warning
    private boolean useClonedConn = false; // the connection is got by clone or not

    /**
     * The OPM profile, connection profile and timeframe are filled in init only when the page is a
     * CaptureFromOPMRepositoryView, and only the OPM branches read them.
     */
    private IConnectionProfile opmProfile;

    private IConnectionProfile connProfile;

    private int timeframeId;
    
    /**
     * Event monitor settings supplied through setProps; the event monitor branch expects them to
     * have been set before run.
     */
    private Properties props;

    /**
     * Constructor of ListStatementsByFilterThread
     * 
     * @param page
     * 
     */
    public ListStatementsByFilterThread(ICaptureFromFilterView page)
    {
        this.page = page;
        // The view is taken once here and reused for the whole run.
        this.view = page.getFilterView();
       
    }

    public void setCacheTracePanel(ICacheTracePanelWithDisable cacheTracePanel)
    {
        this.cacheTracePanel = cacheTracePanel;
        // A disposed SWT widget cannot be queried, so the flag falls back to false; otherwise
        // trace is disabled at the end only when the box is both enabled and checked.
        Button disableWhenFinish = cacheTracePanel.getDisableWhenFinishChBox();
        if (disableWhenFinish.isDisposed())
            this.isDisableTrace = false;
        else
            this.isDisableTrace = cacheTracePanel.getDisableWhenFinishChBox().getEnabled()
                    && cacheTracePanel.getDisableWhenFinishChBox().getSelection();
    }

    private void releaseConnection()
    {
        // Only a connection obtained by cloneConnection is released, so nothing is released if
        // init stopped before cloning.
        if (useClonedConn)
            ConnectionFactory.releaseConnection(conn);
    }

    /**
     * Run.
     */
    public void run()
    {

        // A ConnectionFailException sends a notification carrying the exception, and a false
        // result sends an empty one; both return before the page is locked.
        boolean initSuccess = false;
        try
        {
            initSuccess = init();
        }
        catch (ConnectionFailException ex)
        {
            Notification notification = new Notification();
            notification.data = ex;
            getCaller().notify(notification);
            return;
        }
        if (!initSuccess)
        {
            Notification notification = new Notification();
            getCaller().notify(notification);
            return;
        }
        // Locked before any work; each return written below unlocks it again.
        page.lockView();
        if (GUIUtil.isTraceEnabled())
        {
            GUIUtil.simpleEntry(CLASS_NAME, "run");

        }
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
        {
            GUIUtil
                    .infoLogTrace(CLASS_NAME, "run",
                            "Begin to retrieve SQL statement. The source type is "
                                    + view.type.toString());
        }
        if (GUIUtil.isTraceEnabled())
        {
            GUIUtil.traceOnly(CLASS_NAME, "run", "Get filter");

        }

        // When the zosVEUseUpperCase preference is set, the cache SQLID and the plan table
        // qualifier are folded to upper case.
        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
        boolean useUpperCase = false;
        if (store != null)
        {
        	useUpperCase = store.getBoolean("zosVEUseUpperCase");
        }
        // Fetched up front because the cache branch stamps them with a qualifier and the generic
        // filter branch later reads them.
        List<Filter> filters = view.getFilters();
        if (view.type == ViewType.CACHE)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.traceOnly(CLASS_NAME, "run",
                        "The source type is statement cache, so explain the statement cache tables before retrieving from it.");
            }

            String sqlID = null;
            try
            {

                // A null or empty qualifier falls back to the connection's SQLID; for example,
                // qualifier "" with SQLID "ADM1" gives "ADM1", and qualifier "qa" with upper
                // casing on gives "QA".
                if (view.qualifier == null || "".equals(view.qualifier))
                {
                    sqlID = userName;
                }
                else
                {
                    sqlID = view.qualifier;
                }
                
                if (useUpperCase)
                {
                	sqlID = sqlID.toUpperCase();
                }

                // SQLID and schema are switched to sqlID before the explain; setSQLID may throw
                // into the catch below, while setCurrentSchema only traces its failures.
                this.setSQLID(sqlID);
                this.setCurrentSchema(sqlID);

                // The explain runs on its own thread so this thread can check for cancellation
                // once a second while it works.
                ExplainStatementCacheThread t = new ExplainStatementCacheThread(view.useSP, conn,
                        sqlID);
                t.start();

                // done is volatile, so this loop sees the helper's final write; the helper sets it
                // whether or not the explain failed.
                while (!t.done)
                {
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    // like regular threads, user has the chance to attempt to stop this thread.
                    if (isCanceled())
                    {
                        // The page is unlocked through syncExec because it must be touched on the
                        // display thread, and that call waits until the unlock has run.
                        Notification notification = new Notification();
                        if (isDisableTrace)
                            cacheTracePanel.cacheTrace(false);
                        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
                        {
                            public void run()
                            {
                                page.unlockView();
                            }
                        });

                        getCaller().notify(notification);

                        releaseConnection();
                        return;
                    }
                }
                // The helper's failure is rethrown here so the catch below reports it in the same
                // way as a local failure.
                if (t.exception != null)
                {
                    throw t.exception;
                }

                // SQLID and schema are put back only after a successful explain.
                this.resetSQLID();
                this.resetCurrentSchema();

                // set table qualifier to each Filter
                for (int i = 0; i < filters.size(); i++)
                {
                    Filter filter = filters.get(i);
                    Properties props = filter.getProperties();
                    if (props == null)
                    {
                        props = new Properties();
                    }
                    props.put("Qualifier", sqlID);
                    filter.setProperties(props);
                }

            }
            catch (DSOEException e)
            {
                if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run",
                            "Failed to explain statement cache table");
                }

                if (e instanceof OSCSQLException)
                {
                    OSCSQLException ex = (OSCSQLException) e;
                    // SQL codes -204 and -219 get a description, from message 99010530, that names
                    // sqlID.DSN_STATEMENT_CACHE_TABLE; any other error keeps its own text.
                    if ("-204".equals(ex.getSqlCode()) || "-219".equals(ex.getSqlCode()))
                    {
                        e.setDescription(GUIUtil.getOSCMessage("99010530",
                                new String[] { sqlID
                                        + ".DSN_STATEMENT_CACHE_TABLE" }));
                    }
                }
                Notification notification = new Notification();
                notification.data = e;
                if (isDisableTrace)
                   cacheTracePanel.cacheTrace(false);
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }

        }

        // Holds SQL objects for collection-based sources and HashMap rows for table sources;
        // computeLength and the comparators handle both kinds.
        List result = new ArrayList();
        if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
                || view.type == ViewType.FUNCTABLE)
        {
            List elements = new ArrayList();
            for (int i = 0; i < view.elements.length; i++)
            {
                elements.add(view.elements[i]);
            }

            // Code passed to PlanTablesViewer: 0 for the plan table, 1 for the statement table, 2
            // for the function table.
            int type = 0;

            if (view.type == ViewType.STMTTABLE)
            {
                type = 1;
            }
            else if (view.type == ViewType.FUNCTABLE)
            {
                type = 2;
            }

            try
            {
            	String qualifier = view.qualifier;
            	// The qualifier may be null, so it is upper-cased only when present.
            	if (useUpperCase && qualifier != null)
            	{
            		qualifier = qualifier.toUpperCase();
            	}
                List tempResult = PlanTablesViewer.getRecords(conn, qualifier, elements, type);
                
                // add table qualifier to each result entry
                for (int i = 0; i < tempResult.size(); i++)
				{
                	HashMap tempMap = (HashMap) tempResult.get(i);
					tempMap.put("TABLE_QUALIFIER", qualifier);
				}
                
                result.addAll(tempResult);
            }
            catch (DSOEException e)
            {
                Notification notification = new Notification();
                notification.data = e;
                if (isDisableTrace)
                    cacheTracePanel.cacheTrace(false);
                getCaller().notify(notification);

                page.unlockView();

                releaseConnection();
                return;
            }
        }
        else if (view.type == ViewType.SQLPROC)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.traceOnly(CLASS_NAME, "run", "The source type is SQLPROC");
            }
            try
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run", "Use FilterManager to retrieve SQL statements");
                }

                List<Condition> conditions = new ArrayList<Condition>();
                for (int i = 0; i < view.conditions.length; i++)
                {
                    // For V8 compatibility mode the VERSION condition is skipped; every other
                    // condition is passed through unchanged.
                    if (isv8cm && "VERSION".equals(view.conditions[i].getLhs()))
                    {
                        continue;
                    }

                    conditions.add(view.conditions[i]);
                }

                // Each procedure gets its own collection, and the limit is checked per collection,
                // so the combined list can exceed view.limit until it is trimmed after sorting.
                List<Procedure> procList = FilterManager.listSQLProcedures(conn, conditions);
                Iterator iterator = procList.iterator();
                while (iterator.hasNext())
                {
                    Procedure proc = (Procedure) iterator.next();
                    SQLCollection sqlCol = SQLCollectionGenerator.create(conn, proc);
                    int count;
                    try
                    {
                        count = getSQLFromSQLCollection("run", result, sqlCol);
                    }
                    catch (OSCSQLException e)
                    {
                        // The collection is closed before the exception is rethrown, so it is not
                        // left open when the outer catch reports it.
                        sqlCol.close();
                        throw e;
                    }
                    // -1 means the user cancelled; getSQLFromSQLCollection has already closed the
                    // collection, and no notification is sent.
                    if (count == -1)
                    {
                        page.unlockView();

                        releaseConnection();
                        return;
                    }
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.traceOnly(CLASS_NAME, "run",
                                "Total rows to be get for one SQL procedure is: " + count);
                    }
                    sqlCol.close();
                }

                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil
                            .traceOnly(CLASS_NAME, "run", "Total rows to be displayed is: "
                                    + result.size());
                }
            }
            catch (DSOEException e)
            {
                Notification notification = new Notification();
                notification.data = e;
                if (isDisableTrace)
                    cacheTracePanel.cacheTrace(false);
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }
        }
        else if (view.type == ViewType.OPM_LUW)
        {
            CapturedFromOPMLUW opmCoreService = new CapturedFromOPMLUW();

            // Sort order is passed as conditions: left side is the position, operator is ASC or
            // DESC, right side is the column. For example, a single descending STAT_CPU column
            // becomes ("0", "DESC", "STAT_CPU").
            List<Condition> sortConditions = new ArrayList<Condition>();
            for (int i = 0; i < view.sortColumns.length; i++)
            {
                String columnName = view.sortColumns[i].name;
                boolean asc = Boolean.valueOf(view.sortColumns[i].asc);
                String operator = asc ? "ASC" : "DESC";
                Condition sortCondition = new Condition();
                sortCondition.setLhs(String.valueOf(i));
                sortCondition.setOp(operator);
                sortCondition.setRhs(columnName);
                sortConditions.add(sortCondition);
            }

            List<Condition> conditions = new ArrayList<Condition>();
            for (int i = 0; i < view.conditions.length; i++)
            {
                conditions.add(view.conditions[i]);
            }

            try
            {
                // The profiles and timeframe come from init; if the page is not an OPM repository
                // view they are still null and 0 here.
                SQLCollection sqlCol = opmCoreService.getSQLCollection(opmProfile, connProfile,
                        timeframeId, conditions, sortConditions, view.limit);
                int count;
                try
                {
                    count = getSQLFromSQLCollection("run", result, sqlCol);
                }
                catch (OSCSQLException e)
                {
                    sqlCol.close();
                    throw e;
                }
                if (count == -1)
                {
                    page.unlockView();

                    releaseConnection();
                    return;
                }

                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run",
                            "Total rows to be get for one SQL procedure is: " + count);
                }

                if (sqlCol != null)
                {
                    sqlCol.close();
                }
            }
            catch (DSOEException ex)
            {
                // Both catch clauses report the failure in the notification, unlock the page and
                // release the connection; the second one covers any non-DSOE exception from the
                // OPM service.
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(ex, CLASS_NAME, "run()",
                            "failed to capture SQLs from OPM LUW");
                }

                Notification notification = new Notification();
                notification.data = ex;
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }
            catch (Exception ex)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(ex, CLASS_NAME, "run()",
                            "failed to capture SQLs from OPM LUW");
                }

                Notification notification = new Notification();
                notification.data = ex;
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }

            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil
                        .traceOnly(CLASS_NAME, "run", "Total rows to be displayed is: "
                                + result.size());
            }
        }
        else if (view.type == ViewType.OPM_ZOS)
        {       
            // Same flow as the LUW branch, using the z/OS OPM service and its own trace text.
            CapturedFromOPMZOS opmCoreServiceZOS = new CapturedFromOPMZOS();
            
            List<Condition> sortConditions = new ArrayList<Condition>();
            for (int i = 0; i < view.sortColumns.length; i++)
            {
                String columnName = view.sortColumns[i].name;
                boolean asc = Boolean.valueOf(view.sortColumns[i].asc);
                String operator = asc ? "ASC" : "DESC";
                Condition sortCondition = new Condition();
                sortCondition.setLhs(String.valueOf(i));
                sortCondition.setOp(operator);
                sortCondition.setRhs(columnName);
                sortConditions.add(sortCondition);
            }

            List<Condition> conditions = new ArrayList<Condition>();
            for (int i = 0; i < view.conditions.length; i++)
            {
                conditions.add(view.conditions[i]);
            }
            
            
            try
            {
                SQLCollection sqlCol = opmCoreServiceZOS.getSQLCollection(opmProfile, connProfile,
                        timeframeId, conditions, sortConditions, view.limit);
                int count;
                try
                {
                    count = getSQLFromSQLCollection("run", result, sqlCol);
                }
                catch (OSCSQLException e)
                {
                    sqlCol.close();
                    throw e;
                }
                if (count == -1)
                {
                    page.unlockView();

                    releaseConnection();
                    return;
                }

                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run",
                            "Total rows to be get for one SQL procedure is: " + count);
                }

                if (sqlCol != null)
                {
                    sqlCol.close();
                }
            }
            catch (DSOEException ex)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(ex, CLASS_NAME, "run()",
                            "failed to capture SQLs from OPM ZOS");
                }

                Notification notification = new Notification();
                notification.data = ex;
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }
            catch (Exception ex)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(ex, CLASS_NAME, "run()",
                            "failed to capture SQLs from OPM ZOS");
                }

                Notification notification = new Notification();
                notification.data = ex;
                getCaller().notify(notification);
                page.unlockView();

                releaseConnection();
                return;
            }

            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil
                        .traceOnly(CLASS_NAME, "run", "Total rows to be displayed is: "
                                + result.size());
            }
        }
        else
        {
            // Generic path: each filter yields one SQLCollection whose statements are appended to
            // result, with type-specific properties attached to the filter first.
            for (int i = 0; i < filters.size(); i++)
            {
                Filter filter = filters.get(i);
                trace(filter);
                try
                {
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.traceOnly(CLASS_NAME, "run",
                                "Use SQLCollectionGenerator to retrieve SQL statements");
                    }

                    if (view.type == ViewType.CATALOG)
                    {
                        // Read for each filter; doEstimate can return a warning, and the question
                        // dialog runs through syncExec, which waits for the answer, so
                        // proceedWithRun is set before it is checked below.
                        estimate = store.getBoolean("ESTIMATE_COST_INFORMATION");

                        if (estimate)
                        {
                            OSCMessage warning = GUIUtil.doEstimate(conn, filter);
                            if (warning != null)
                            {
                                final String message = warning.getString();
                                PlatformUI.getWorkbench().getDisplay().syncExec(
                                        new Runnable()
                                        {
                                            public void run()
                                            {
                                                proceedWithRun = MessageDialog.openQuestion(GUIUtil
                                                        .getShell(),
                                                        OSCUIMessages.CAPTURE_SQL_CONFIRM_CAPTURE_FROM_ESTIMATE,
                                                        message);
                                            }
                                        });
                            }
                        }

                        // Declining the estimate warning ends the run with an empty notification.
                        if (proceedWithRun == false)
                        {
                            Notification notification = new Notification();
                            getCaller().notify(notification);
                            page.unlockView();

                            releaseConnection();
                            return;
                        }
                    }
                    if (view.type == ViewType.QM)
                    {
                        Properties props = filter.getProperties();
                        if (props == null)
                        {
                            props = new Properties();
                        }

                        // Query monitor sources receive qualifier and release under lower-case
                        // keys.
                        props.put("qualifier", view.qualifier);
                        props.put("release", view.release);
                        filter.setProperties(props);
                    }

                    if (view.type == ViewType.APPLSRC)
                    {
                        Properties props = filter.getProperties();
                        if (props == null)
                        {
                            props = new Properties();
                        }
                        props.put("colmap", view.colmap);
                        filter.setProperties(props);
                    }

                    IContext con = null;
                    if (view.type == ViewType.LUWEXPLAINTABLE)
                    {
                        // The explain table schema comes from the page context's cached database
                        // info, and the limit is passed as text, so limit 500 becomes "500".
                        con = page.getContext();   
                        String explainTableSchema = con.getDBConfigCacheManager()
                                .getDbinfo().getExplainTableSchema();
                        Properties props = filter.getProperties();
                        if (props == null)
                        {
                            props = new Properties();
                        }
                        props.setProperty("EXPLAIN_TABLE_SCHEMA", explainTableSchema);
                        props.setProperty("LIMIT", new StringBuilder().append(view.limit).toString());
                        filter.setProperties(props);
                    }
                    
                    if (view.type == ViewType.EVENTMONITORTABLE || view.type == ViewType.EVENTMONITORTABLEV95)
                    {
                        Properties props = filter.getProperties();
                        // With no filter properties, the shared props object itself is used, so
                        // LIMIT and INMEMORYMONITORING are written into it; otherwise only the
                        // three logical group entries and the monitor name are copied across.
                        if (props == null)
                        {
                            props = this.props;
                        }
                        else
                        {
                        	props.put(DSOEConstants.evmActivityLogicalGroup, 
                        			this.props.get(DSOEConstants.evmActivityLogicalGroup));
                        	
                        	props.put(DSOEConstants.evmActivitystmtLogicalGroup, 
                        			this.props.get(DSOEConstants.evmActivitystmtLogicalGroup));
                        	
                        	props.put(DSOEConstants.evmActivityMetricsLogicalGroup, 
                        			this.props.get(DSOEConstants.evmActivityMetricsLogicalGroup));
                        	
                        	props.put(DSOEConstants.evmName, 
                        			this.props.get(DSOEConstants.evmName));
                        }
                        
                        props.put("LIMIT", new StringBuilder().append(view.limit).toString());
                        
                        // The in-memory monitoring check is made on the cloned connection for each
                        // filter.
                        props.put("INMEMORYMONITORING", 
                        		DBUtil.isINMemoryMonitoring(conn));
                        filter.setProperties(props);
                    }

                    SQLCollection sqlCol = SQLCollectionGenerator.create(conn, filter);
                    
                    int count;
                    try
                    {
                        count = getSQLFromSQLCollection("run", result, sqlCol);
                    }
                    catch (OSCSQLException e)
                    {
                        sqlCol.close();
                        throw e;
                    }
                    if (count == -1)
                    {
                        page.unlockView();

                        releaseConnection();
                        return;
                    }
                    if (GUIUtil.isTraceEnabled())
                    {
                        GUIUtil.traceOnly(CLASS_NAME, "run",
                                "Total rows to be displayed is: " + count);
                    }
                    sqlCol.close();
                }
                catch (DSOEException e)
                {
                    if (Tracer.isEnabled())
                    {
                        Tracer.exception(0, CLASS_NAME, "run", e);
                    }
                    Notification notification = new Notification();
                    // A -204 anywhere in the message text of an explain-table source is replaced
                    // by the string of message 14120000; if that message cannot be read, the
                    // notification data stays null.
                    if (e.getMessage().contains("-204")
                            && view.type == ViewType.LUWEXPLAINTABLE)
                    {
                        try
                        {
                            notification.data = new OSCMessage(
                                    "14120000").getString();
                        }
                        catch (ResourceReaderException e1)
                        { }
                    }
                    else
                    {
                        notification.data = e;
                    }
                    if (isDisableTrace)
                        cacheTracePanel.cacheTrace(false);
                    getCaller().notify(notification);
                    page.unlockView();

                    releaseConnection();
                    return;

                }
                catch (Throwable t)
                {
                    if (Tracer.isEnabled())
                    {
                        Tracer.exception(0, CLASS_NAME, "run", t);
                    }
                    Notification notification = new Notification();
                    notification.data = t;
                    if (isDisableTrace)
                        cacheTracePanel.cacheTrace(false);
                    getCaller().notify(notification);

                    page.unlockView();

                    releaseConnection();
                    return;
                }
            }
        }

        // A cancel seen after fetching drops the result, unlocks the page and returns without
        // notifying the caller.
        if (isCanceled())
        {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.infoLogTrace(CLASS_NAME, "run", "User canceled the thread");
            }
            result.clear();
            page.unlockView();

            releaseConnection();
            return;

        }
        if (GUIUtil.isTraceEnabled())
        {
            GUIUtil
                    .traceOnly(
                            CLASS_NAME,
                            "run",
                            "The source type is " + view.type.toString()
                                    + ", sort the result locally and get the top limit rows.");
        }
        // Only catalog, procedure and table sources are sorted here; other sources keep the order
        // in which their collection returned them.
        if (view.type == ViewType.CATALOG || view.type == ViewType.SQLPROC)
        {
            Collections.sort(result, new StaticSQLComparator(view.sortColumns));

        }
        else if (view.type == ViewType.PLANTABLE || view.type == ViewType.STMTTABLE
                || view.type == ViewType.FUNCTABLE)
        {
            Collections.sort(result, new PlanTableComparator(view.sortColumns));
        }
        // The list is trimmed after sorting, so the lowest-ranked rows are dropped; for example,
        // 120 rows with limit 100 give extra 20, set notAll and remove the last 20.
        int size = Math.min(result.size(), view.limit);
        int extra = result.size() - size;
        if (extra > 0)
        {
            notAll = true;
        }
        for (int i = 0; i < extra; i++)
        {
            result.remove(result.size() - 1);
        }
        computeLength(result);

        if (isCanceled())
        {
            if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            {
                GUIUtil.infoLogTrace(CLASS_NAME, "run", "User canceled the thread");
            }
            result.clear();
            page.unlockView();

            releaseConnection();
            return;

        }
        if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
        {
            GUIUtil.infoLogTrace(CLASS_NAME, "run",
                    "Succeded to retrieve SQL statement. The size of the result is "
                            + result.size());
        }
        if (GUIUtil.isTraceEnabled())
        {
            GUIUtil.traceOnly(CLASS_NAME, "run", "Update the table with the given result");
        }
        // syncExec blocks until the page has shown the result, and only then is the caller
        // notified and the page unlocked.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
        {

            public void run()
            {
                page.output(result, view);
            }

        });
        if (isDisableTrace)
           cacheTracePanel.cacheTrace(false);
        // An empty notification signals success to the caller.
        getCaller().notify(new Notification());
        page.unlockView();

        releaseConnection();

        if (GUIUtil.isTraceEnabled())
        {
            GUIUtil.simpleExit(CLASS_NAME, "run");
        }
    }

    /**
     * The schema is switched only when it differs, and the old one is remembered; for example,
     * schema "ADM1" and sqlID "QA" set QA and store "ADM1". When they are equal, currentSchema
     * stays null. Failures are only traced, so the explain still runs.
     */
    private void setCurrentSchema(String sqlID) {
        final String METHOD_NAME = "setCurrentSchema(String sqlID)";
        try
        {
            String schema = TableManager.getCurrentSchema(conn);
            if (!sqlID.equals(schema))
            {
                TableManager.setCurrentSchema(conn, sqlID);
                this.currentSchema = schema;
            }
        }
        catch (OSCSQLException ex)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Fail to set current schema");
            }
        }
        catch (ConnectionFailException ex)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Fail to set current schema");
            }
        }
    }

    /**
     * Restores the remembered schema and clears it; if restoring fails, the old value stays
     * stored.
     */
    private void resetCurrentSchema() {
        final String METHOD_NAME = "resetCurrentSchema()";
        if (this.currentSchema != null) {
            try
            {
                TableManager.setCurrentSchema(conn, currentSchema);
                this.currentSchema = null;
            }
            catch (OSCSQLException ex)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Fail to reset current schema");
                }
            }
            catch (ConnectionFailException ex)
            {
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "Fail to reset current schema");
                }
            }
        }
    }

    /**
     * Init the fields.
     * 
     * Return false if the connection info is null.
     * 
     * @return boolean
     * @throws ConnectionFailException
     */
    private boolean init() throws ConnectionFailException
    {
        // A null connection info returns false, which makes run send an empty notification; a
        // failed connect throws instead.
        connInfo = page.getConnectionWrapper().getConnProvider().getConnectionInfo();
        if (connInfo == null)
        {
            return false;
        }

        if (!page.getConnectionWrapper().getConnProvider().connect())
        {
            throw new ConnectionFailException();
        }

        // clone connection
        conn = ConnectionFactory.cloneConnection(page.getConnectionWrapper().getConnProvider()
                .getConnection());
        // Marks the connection as a clone so releaseConnection returns it; run never works on the
        // provider's own connection.
        useClonedConn = true;

        userName = page.getConnectionWrapper().getSqlid();
        isv8cm = page.getConnectionWrapper().isV8cm();

        // get member name for zos cache
        if (page.getConnectionWrapper().getType() == DatabaseType.DB2ZOS)
        {
            try
            {
                // The member is read from the provider's connection, not the clone; a
                // DataAccessException is ignored and groupMember stays null.
                groupMember = WCCConst.getCurrentMember(page.getConnectionWrapper()
                        .getConnProvider().getConnection());
            }
            catch (DataAccessException e)
            {

            }
        }

        // Only OPM repository pages carry a profile and timeframe; for other pages these fields
        // keep their defaults.
        if (page instanceof CaptureFromOPMRepositoryView)
        {
            opmProfile = ((CaptureFromOPMRepositoryView) page).opmProfile;

            connProfile = page.getConnectionWrapper().getConnProvider().getConnectionProfile();
            timeframeId = ((CaptureFromOPMRepositoryView) page).timeframe;
        }

        return true;
    }

    /**
     * Appends the collection's statements to result and returns how many were counted; a null
     * collection returns 0 and a cancellation returns -1 after closing the collection.
     */
    private int getSQLFromSQLCollection(String METHOD_NAME, List result, SQLCollection sqlCol)
            throws OSCSQLException
    {
        int count = 0;
        if (sqlCol != null)
        {

            SQLIterator itr = sqlCol.iterator();
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.traceOnly(CLASS_NAME, METHOD_NAME, "The limit is:   " + view.limit);
            }

            while (itr.hasNext())
            {

                // count is incremented before the limit test, so hitting the limit returns limit +
                // 1 while only limit items were added; with limit 2 and three statements, the
                // third pass sets notAll and returns 3.
                count++;
                if (count > view.limit)
                {
                    notAll = true;
                    return count;
                }
                // Cancellation is checked only after the limit test, once per statement.
                if (isCanceled())
                {
                    sqlCol.close();
                    return -1;
                }
                SQL sql = itr.next();

                // Statement cache rows are tagged with the z/OS member they came from.
                if (view.type == ViewType.CACHE)
                {
                    sql.setAttr("GROUP_MEMBER", groupMember);
                }
                result.add(sql);

            }
        }

        return count;
    }

    /**
     * Calculate the length for the view columns and the result, return an array of integers,
     * each integers denotes the the length of the column with the same index.
     * 
     * @param result
     * @return
     */
    private int[] computeLength(List result)
    {

        // Widths start at each header's length and grow to the longest value in that column; for
        // example, header STAT_CPU (8) with the value "123456789.5" (11) gives 11.
        String[] columns = view.type.getViewColumns(view.db2Version);

        int[] lens = new int[columns.length];

        for (int i = 0; i < lens.length; i++)
        {
            lens[i] = columns[i].length();
        }

        for (int i = 0; i < columns.length; i++)
        {
            for (int j = 0; j < result.size(); j++)
            {
                Object obj = result.get(j);
                if (obj instanceof SQL)
                {
                    SQL sql = (SQL) obj;
                    String text = SQLUtil.getAttrInString(sql, columns[i]);
                    if (lens[i] < text.length())
                        lens[i] = text.length();
                }
                else if (obj instanceof HashMap)
                {
                    HashMap map = (HashMap) obj;
                    // Map rows with a missing or null value count as length 0; elements that are
                    // neither SQL nor HashMap are ignored.
                    Object value = map.get(columns[i]);
                    String text = "";
                    if (value != null)
                    {
                        text = value.toString();
                    }
                    if (lens[i] < text.length())
                        lens[i] = text.length();
                }
            }
        }

        return lens;
    }

    /**
     * Only the first call changes the SQLID until resetSQLID runs; synchronized keeps the reset
     * flag consistent between callers.
     */
    protected synchronized void setSQLID(String sqlid) throws OSCSQLException,
            ConnectionFailException
    {
        if (!reset)
        {
            TableManager.setCurrentSQLID(conn, sqlid);

            reset = true;
        }
    }

    protected synchronized void resetSQLID() throws OSCSQLException, ConnectionFailException
    {
        if (reset)
        {
            // The SQLID is restored to the wrapper's SQLID read in init, not to the value current
            // before setSQLID.
            TableManager.setCurrentSQLID(conn, this.userName);
            reset = false;
        }
    }

    /**
     * Builds one "lhs op rhs" line per condition and logs it only when trace is enabled.
     */
    private void trace(Filter filter)
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("The filter's conditions are as following: \r\n");
        List conditions = filter.getConditions();
        for (int i = 0; i < conditions.size(); i++)
        {
            Condition cond = (Condition) conditions.get(i);
            buffer.append(cond.getLhs() + " " + cond.getOp() + " " + cond.getRhs() + "\r\n");
        }
        if (GUIUtil.isTraceEnabled())
        {

            GUIUtil.traceOnly(CLASS_NAME, "trace", buffer.toString());
        }
    }

    /**
     * Orders map rows by the sort columns in turn, so the first column that differs decides the
     * order.
     */
    private class PlanTableComparator implements Comparator
    {
        private SortColumn[] columns;

        /**
         * 
         * Constructor of PlanTableComparator
         * 
         * @param columns
         *        -- the sorting columns, as well the order information
         */
        public PlanTableComparator(SortColumn[] columns)
        {
            this.columns = columns;
        }

        public int compare(Object o1, Object o2)
        {
            // if one of them is not a map, then can not compare, just leave the order unchanged
            if (!(o1 instanceof HashMap) || !(o2 instanceof HashMap))
                return 0;

            HashMap sql1 = (HashMap) o1;
            HashMap sql2 = (HashMap) o2;

            for (int i = 0; i < columns.length; i++)
            {
                SortColumn column = columns[i];
                String name = column.name;
                boolean asc = column.asc;

                int result = 0;

                Object obj1 = sql1.get(name);
                Object obj2 = sql2.get(name);
                // A Comparable value sorts after a missing one in ascending order; for example,
                // STAT_CPU 5 against null gives 1, and a descending column flips it to -1.
                if (obj1 instanceof Comparable && obj2 instanceof Comparable)
                {
                    Comparable value1 = (Comparable) obj1;
                    Comparable value2 = (Comparable) obj2;
                    result = value1.compareTo(value2);
                }
                else if (obj1 instanceof Comparable)
                {
                    result = 1;
                }
                else if (obj2 instanceof Comparable)
                {
                    result = -1;
                }

                if (result != 0)
                {
                    if (asc)
                    {
                        return result;
                    }
                    else
                    {
                        return -1 * result;
                    }
                }
            }
            return 0;
        }
    }

    /**
     * Performs the statement cache explain so run can keep polling done and checking for
     * cancellation; run reads exception after done turns true.
     */
    class ExplainStatementCacheThread extends Thread
    {

        private boolean isSP;
        private Connection conn;
        private volatile boolean done = false;
        private String sqlID;
        private DSOEException exception;

        public ExplainStatementCacheThread(boolean isSP, Connection conn, String sqlID)
        {
            this.isSP = isSP;
            this.conn = conn;
            this.sqlID = sqlID;
        }

        public void run()
        {
            done = false;
            try
            {
                // With the stored procedure option, the explain goes through SYSPROC.OPT_RUNSQL
                // with sqlID and -1; otherwise it runs directly on the connection.
                if (isSP)
                {
                    StatementCacheTableManager.explainStatementCache(conn, sqlID,
                            "SYSPROC", "OPT_RUNSQL", -1);
                }
                else
                {
                    StatementCacheTableManager.explainStatementCache(conn);
                }
            }
            catch (OSCSQLException e)
            {
                exception = e;
                done = true;
            }
            catch (ConnectionFailException e)
            {
                exception = e;
                done = true;
            }
            // done is set true after the try as well, so it ends true on success and on either
            // caught failure.
            done = true;
        }

    }

	public void setProps(Properties props)
	{
		// Must be called before run for event monitor sources, whose branch reads or reuses this
		// object.
		this.props = props;
	}
}
