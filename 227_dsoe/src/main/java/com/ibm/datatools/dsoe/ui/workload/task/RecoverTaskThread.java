package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.Task;

/**
 * Recovers the tasks the user chose in SelectRecoverableTaskThread (the last step of the workload
 * list's Recover Task), in the order chosen. The first failure stops the run and is handed to the
 * caller as the notification's data.
 */
public class RecoverTaskThread extends OSCUserThread
{
    private SelectRecoverableTaskThread thread;

    public RecoverTaskThread(SelectRecoverableTaskThread thread)
    {
        this.thread = thread;
        setName("Recover Task Thread");
    }

    public void run()
    {
        Notification notification = new Notification();
        try
        {
            for (Task task : thread.getSelectTasks())
            {
                task.recover();
            }
        }
        catch (Exception e)
        {
            notification.data = e;
        }
        getCaller().notify(notification);
    }
}
