package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Task;

/**
 * Cancels a task; {@link #success} tells the waiting thread whether it was cancelled.
 */
class CancelTaskThread extends OSCUserThread
{
    private Task task;
    boolean success = false;

    public CancelTaskThread(Task task)
    {
        this.setName("Cancel Task Thread");
        this.task = task;
    }

    public void run()
    {
        try
        {
            task.cancel();
            success = true;
            getCaller().notify(new Notification());
        }
        catch (DSOEException e)
        {
            success = false;
            Notification notification = new Notification();
            notification.data = e;
            getCaller().notify(notification);
        }
    }
}
