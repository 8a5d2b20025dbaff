/*
 * Grants a list of privileges on existing explain tables, and optionally on statement cache
 * tables, to the grantee chosen on an EnableExplainPage, working on a worker thread. The page
 * supplies qualifier, grantee, SQL ID and the cache choice through its fields; the SQL ID is set
 * before the grants and reset after, then the page lists authorization IDs again. On a
 * DSOEException the error is reported and the page is cleared on the UI thread.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;

import java.util.List;

import org.eclipse.ui.PlatformUI;

/*
 * A thread for grant access
 */
public class GrantAccessThread extends SubsystemThread
{
    private final static String className = GrantAccessThread.class.getName();

    private List access;

    public GrantAccessThread(Subsystem subsystem, EnableExplainPage page, List access)
    {
        this.setName("Grant Access Thread");

        this.subsystem = subsystem;
        this.page = page;
        this.access = access;
    }

    public void run()
    {
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.simpleEntry(className, "run");
        final EnableExplainPage p = (EnableExplainPage) page;
        try
        {
            if (DBCUIUtil.isTraceEnabled())
            {
                DBCUIUtil.traceOnly(className, "run", "Disable the grant access button and show progress bar");
            }
            showProgressBar(DBCConstants.GRANT_ACCESS_EXPLAIN_PROGRESS_LABEL);

            setSQLID(p.sqlid);
            // With an empty access list no grant runs, but the SQL ID is still reset and the page
            // still relists authorization IDs.
            if (access.size() > 0)
            {
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                {
                    DBCUIUtil.infoLogTrace(className, "run", "Begin to grant access to existing explain tables");
                }
                ExplainTableManager.grant(subsystem.getConnection(), p.qualifier, p.grantee,
                        access);
                if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                {
                    DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant access to existing explain tables");
                }

                // Cache tables are granted only from version 8 up, not for version 8 when isCmMode
                // is true, and only if the page asked for them: version 8 with isCmMode skips,
                // while version 8 otherwise or version 9 in any mode grants.
                if (subsystem.getVersion() >= 8 && (subsystem.getVersion() != 8 || !subsystem.isCmMode())
                        && p.includeCache)
                {
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run", "Begin to grant access to existing statement cache tables");
                    }
                    StatementCacheTableManager.grant(subsystem.getConnection(), p.qualifier, p.grantee,
                            access);
                    if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
                    {
                        DBCUIUtil.infoLogTrace(className, "run", "Succeeded to grant access to existing statement cache tables");
                    }
                }
            }

            resetSQLID();
            stopProgressBar();
            p.listAuthids();
        }
        catch (DSOEException e)
        {
            error(e);

            // clear runs on the UI thread through syncExec, which blocks this thread until it
            // completes.
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
                public void run()
                {
                    p.clear();
                }
            });
        }
        if (DBCUIUtil.isTraceEnabled())
            DBCUIUtil.simpleExit(className, "run");
    }

}
