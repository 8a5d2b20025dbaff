/*
 * Walks the workload's tasks once and keeps those isRecoverable accepts. The list keeps the tasks
 * in iterator order, and the map holds each task's status text. The getters hand out these
 * collections themselves, so they are meant to be read once the caller has been notified. If the
 * walk fails partway, the tasks found so far stay in both collections and the exception goes out
 * as the notification's data.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the tasks of a workload that can be recovered: those left in an active state (scheduled,
 * running, sleeping, cancelling, or a numeric status), the states a task's recover accepts. They
 * are kept, with the full word of each one's status, for SelectRecoverableTaskThread.
 */
public class GetRecoverableTaskThread extends OSCUserThread
{
    private Workload workload;

    private List<Task> tasks = new ArrayList<Task>();

    /**
     * Keyed by the Task object itself, so lookups depend on Task's equals and hashCode.
     */
    private Map<Task, String> taskDescMap = new HashMap<Task, String>();

    public GetRecoverableTaskThread(Workload workload)
    {
        this.workload = workload;
        setName("Get Recoverable Task Thread");
    }

    public void run()
    {
        Notification notification = new Notification();
        try
        {
            TaskCollection tc = workload.getTasks();
            // A workload with no task collection yields empty results and no error.
            if (tc != null)
            {
                for (TaskIterator itr = tc.iterator(); itr.hasNext();)
                {
                    Task task = itr.next();
                    EventStatusType status = task.getStatus();
                    if (isRecoverable(status))
                    {
                        tasks.add(task);
                        taskDescMap.put(task, status.toString());
                    }
                }
            }
        }
        catch (Exception e)
        {
            notification.data = e;
        }
        getCaller().notify(notification);
    }

    private static boolean isRecoverable(EventStatusType status)
    {
        if (status == null)
            return false;
        try
        {
            // Any status whose abbreviation parses as an int counts as recoverable. A null
            // abbreviation also ends in NumberFormatException, which falls through to the named
            // checks.
            Integer.parseInt(status.toAbbreviation());
            return true;
        }
        catch (NumberFormatException e)
        {
            // Every other non-numeric status, such as a finished one, is left out.
            return status == EventStatusType.SCHEDULED || status == EventStatusType.RUNNING
                || status == EventStatusType.CANCELLING || status == EventStatusType.SLEEPING;
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller are seen here too.
     */
    public List<Task> getTasks()
    {
        return tasks;
    }

    public Map<Task, String> getTaskDescMap()
    {
        return taskDescMap;
    }
}
