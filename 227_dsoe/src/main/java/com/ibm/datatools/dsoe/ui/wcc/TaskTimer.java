package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;

import java.io.File;

/**
 * This class is a task timer for the task status checking and notification.
 */
public class TaskTimer extends OSCUserThread
{
    private static final String CLASS_NAME = TaskTimer.class.getName();
    
    private TaskNotifyThread thread;
    
    public TaskTimer()
    {
        this.setName("Task Timer Thread");
        // This initial thread is never started, so isAlive() is false on the first round and the
        // first poll can start.
        this.thread = new TaskNotifyThread();
    }
    
    /**
     * The task timer will sleep for an interval time (which could be set by user).
     * Afterward, it will try to start a task status checking thread. Before the start, it will check if there 
     * is a task file, which is a kickoff file to start the checking thread, on the client. 
     * If there is not such file, it proceeds sleeping for another interval to check whether there is a task file 
     * after that for the starting of the checking thread; otherwise, it will start the checking thread.
     */
    public void run()
    {
        while (true)
        {
            try
            {   
                // The preference is in minutes and is read again every round, so a change applies
                // from the next sleep. For example, 5 gives 300000 ms.
                long time = PrefConfiguration.getTaskNotificationInterval() * 60 * 1000;
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run", "Begin to sleep " + time + " millis.");
                }
                Thread.sleep(time);
            }
            catch (InterruptedException e)
            {              
                // An interrupt during the sleep ends the timer for good. No further polling rounds
                // run.
                break;
            }

            // Checked again after waking, because a cancel can arrive while the thread sleeps.
            if (this.isInterrupted() || this.isCanceled())
            {
                break;
            }

            // At most one TaskNotifyThread runs at a time. A round that finds the previous one
            // still alive is skipped.
            if (this.thread.isAlive())
            {         
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run",
                        "The polling thread is still working, kick off this round of polling.");
                }
                continue;
            }
            
            // The task file is the trigger. Without it the timer just waits another interval.
            File file = new File(TaskNotifyManager.TASK_PATH);
            if (!file.exists())
            {   
                continue;
            }
            else
            {  
                if (GUIUtil.isTraceEnabled())
                {
                    GUIUtil.traceOnly(CLASS_NAME, "run",
                        "Start the polling thread to check task status, and show notification.");
                }          
                // A new thread is created each round because a finished Thread cannot be started
                // again.
                this.thread = new TaskNotifyThread();
                this.thread.start();
            }
        }
    }
    
    
}
