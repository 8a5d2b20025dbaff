/*
 * Frees a set of bound database packages on a worker thread and keeps the subsystem model, the
 * object cache and the bind page in step. run walks names from last to first, skips any package
 * the subsystem reports as unbound, and drops each bound one through PackageManager; for WCC_SP it
 * also drops the stored procedure and clears the subsystem's WCC flag. After each drop the package
 * is marked unbound in the subsystem and in the cache, its authorization IDs are cleared, and the
 * page's package status is refreshed on the UI thread. A DSOEException ends the loop and is passed
 * to error.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.PackageManager;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.ArrayList;

import org.eclipse.ui.PlatformUI;

public class FreePackageThread extends SubsystemThread
{
    private final static String className = FreePackageThread.class.getName();

    /**
     * Package names to free, as given by the bind page; each entry is checked with isPkgBound
     * before anything is dropped.
     */
    private String[] names;

    private static final String jarID = "SYSPROC.DB2OSCWCC";

    /**
     * Stores the target subsystem and page in the fields inherited from SubsystemThread.
     */
    public FreePackageThread(Subsystem subsystem, BindPackagePage page, String[] names)
    {
        this.setName("Free Package Thread");

        this.subsystem = subsystem;
        this.page = page;
        this.names = names;
    }

    public void run()
    {
        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.entryTraceOnly(className, "run()", "Enter the method run()");
        }

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.traceOnly(className, "run()", "Disable the free button, and show progress bar");
        }

        try
        {
            // Runs back to front, so packages are freed in the reverse of their order in names.
            for (int i = names.length - 1; i >= 0; i--)
            {
                if (subsystem.isPkgBound(names[i]))
                {
                    showProgressBar(DBCConstants.FREEPKG_PROGRESS_LABEL + " "
                            + DBCFGUtil.getComponentName(names[i]));
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run()", "Begin to free package " + names[i]);
                    }

                    // The drop comes first; flags and cache are updated only if it returns without
                    // throwing, so a failed drop leaves the package still recorded as bound.
                    PackageManager.drop(subsystem.getAlias(), subsystem.getConnection(), names[i]);

                    // Only WCC_SP also drops OSC_EXECUTE_TASK; if removeSP throws, setWccSpExist
                    // and the unbound bookkeeping below are skipped.
                    if ("WCC_SP".equals(names[i]))
                    {
                        removeSP();
                        subsystem.setWccSpExist(false);
                    }

                    subsystem.setPkgBound(names[i], false);
                    // The cache entry is keyed by the package name plus PACKAGE_SUFFIX and set to
                    // UNBOUND.
                    SubsystemUtil.updateDBInfoCache(subsystem, names[i] + DBCConstants.PACKAGE_SUFFIX, DBObjectType.PACKAGE,
                            DBObjectStatusType.UNBOUND, null);
                    // An empty list replaces the package's authorization IDs, matching its unbound
                    // state.
                    subsystem.setPkgAuthIds(names[i], new ArrayList<String>());
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run()", "Succeeded to free package " + names[i]);
                    }
                    // Cancellation is checked after each freed package and before the page is
                    // touched; returning here leaves later names unprocessed.
                    if (isCanceled())
                        return;
                    // syncExec runs the refresh on the UI thread and blocks this thread until it
                    // finishes, so the page shows each package's new status before the next drop
                    // starts.
                    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                        public void run()
                        {
                            ((BindPackagePage) page).refreshPkgStatus();
                        }
                    });
                }
                else
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run()", "Package " + names[i] + " is not bound.");
                    }
                }
            }
            // Stopping the progress bar and refreshing the buttons happen only when the loop
            // completes without an exception or cancellation.
            stopProgressBar();

            if (isCanceled())
                return;
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run()
                {
                    ((BindPackagePage) page).refreshButtonStatus();
                }
            });
        }
        catch (DSOEException e)
        {
            error(e);
        }

        if (DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.exitTraceOnly(className, "run()", "Exit the method run()");
        }
    }

    /**
     * Drops SYSPROC.OSC_EXECUTE_TASK through a dynamic SQL executor on the subsystem connection,
     * then records the procedure as absent with PackageManager.updateSPStatus. Either exception
     * type is logged and rethrown unchanged to run, and the executor is released in the finally
     * block on every path.
     */
    private void removeSP() throws ConnectionFailException, OSCSQLException
    {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.entryLogTrace(className, "removeSP", "Begin to remove WCC stored procedure.");
        }

        String ddl = "DROP PROCEDURE SYSPROC.OSC_EXECUTE_TASK";

        DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(subsystem.getConnection());

        try
        {
            sqlExecutor.setSQLStatement(ddl);
            sqlExecutor.executeUpdate();

            PackageManager.updateSPStatus(subsystem.getAlias(), subsystem.getConnection(), "SYSPROC", "OSC_EXECUTE_TASK",
                    false);

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exitLogTrace(className, "removeSP", "Succeeded to remove WCC stored procedure.");
            }
        }
        catch (ConnectionFailException e)
        {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exitLogTrace(className, "removeSP", "Failed to remove WCC stored procedure.");
            }
            throw e;
        }
        catch (OSCSQLException e)
        {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exitLogTrace(className, "removeSP", "Failed to remove WCC stored procedure.");
            }
            throw e;
        }
        finally
        {
            SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
        }

    }

    private void removeJar() throws OSCSQLException
    {
        if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
        {
            DBCUIUtil.entryLogTrace(className, "removeJar", "Begin to remove WCC stored procedure jar file.");
        }
        CallableStatement callStmt = null;

        try
        {
            callStmt = subsystem.getConnection().prepareCall("CALL SQLJ.REMOVE_JAR(?,?)");
            callStmt.setString(1, jarID);
            callStmt.setInt(2, 0);

            callStmt.execute();

            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exitLogTrace(className, "removeJar", "Succeeded to remove WCC stored procedure jar file.");
            }
        }
        catch (SQLException e)
        {
            if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.exitLogTrace(className, "removeJar", "Failed to remove WCC stored procedure jar file.");
            }
            throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
        }
        finally
        {
            if (callStmt != null)
            {
                try
                {
                    callStmt.close();
                }
                catch (SQLException e)
                {
                    throw new OSCSQLException(e, new OSCMessage("04010201"), e.getErrorCode(), e.getSQLState());
                }
            }
        }
    }
}
