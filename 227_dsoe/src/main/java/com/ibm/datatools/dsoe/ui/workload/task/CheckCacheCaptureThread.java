package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

/**
 * Finds the capture task that holds the lock on the statement cache table, if any. The task is
 * left in {@link #task} (null when the cache is free) for CheckCancelTaskUIThread, which asks the
 * user to cancel it before the capture is defined.
 */
public class CheckCacheCaptureThread extends WorkloadThread
{
    Task task;

    public CheckCacheCaptureThread(WorkloadSubsystem subsystem)
    {
        super(subsystem);
        setName("Check Task Lock Cache Thread");
    }

    public void run()
    {
        Notification notification = new Notification();
        try
        {
            task = WorkloadControlCenterFacade.getTaskLockStatementCacheTable(getConnection());
        }
        catch (Exception e)
        {
            notification.data = e;
        }
        finally
        {
            releaseConnection();
        }
        getCaller().notify(notification);
    }
}
