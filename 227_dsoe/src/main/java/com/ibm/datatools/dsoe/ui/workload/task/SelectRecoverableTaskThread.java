/*
 * Shows the recoverable tasks gathered by a GetRecoverableTaskThread in a TaskListDialog on the UI
 * thread, keeps the user's selection and then notifies the caller with an empty Notification.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.workload.manage.TaskListDialog;
import com.ibm.datatools.dsoe.wcc.Task;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

public class SelectRecoverableTaskThread extends OSCUserThread {
    private Map<Task, String> taskDescMap;
    private List<Task> tasks;
    
    private List<Task> selectTasks;

    private GetRecoverableTaskThread thread;
    
    public SelectRecoverableTaskThread(GetRecoverableTaskThread thread) {
        this.thread = thread;
        
        // Starts as an empty list, so getSelectTasks returns an empty list rather than null until
        // the dialog has run.
        this.selectTasks = Collections.emptyList();
    }

    public void run() {
        // Reads the other thread's results, so that thread must have finished filling them before
        // this one runs.
        tasks = thread.getTasks();
        taskDescMap = thread.getTaskDescMap();

        // syncExec waits until the runnable finishes on the UI thread, so selectTasks is assigned
        // before the caller is notified.
        Display.getDefault().syncExec(new Runnable() {
            public void run() {
                final TaskListDialog tld = new TaskListDialog(tasks, taskDescMap);
                tld.open();
                
                selectTasks = tld.getSelectTasks();
            }
        });
        
        getCaller().notify(new Notification());
        
    }
    
    public List<Task> getSelectTasks() {
        return this.selectTasks;
    }
}
