package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Task;

/**
 * Cancels a task; {@link #success} tells the waiting thread whether it was cancelled, the cancel
 * task listener (the manage tab's task list) is told once it is.
 */
public class CancelTaskThread extends OSCUserThread
{
    private Task task;
    boolean success = false;
    private ICancelTaskListener cancelTaskListener;

    /** Told when the task is cancelled (the task list refreshes). */
    public interface ICancelTaskListener
    {
        public void handleCancelTaskFinished();
    }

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
            if (cancelTaskListener != null)
                cancelTaskListener.handleCancelTaskFinished();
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

    public void setCancelTaskListener(ICancelTaskListener cancelTaskListener)
    {
        this.cancelTaskListener = cancelTaskListener;
    }
}
