/*
 * Lists the tasks of one workload on a background thread and delivers the list to an optional
 * IListTaskListener on the SWT UI thread. run starts the progress timer, calls listTask, then
 * sends the caller an empty Notification on success or one carrying the exception on failure, and
 * its finally block releases the connection cached by WorkloadThread. listTask builds a filtered
 * task list, and lazyLoadTaskInfo starts the optional lazy info getter and then delivers the list.
 * The listener and lazy getter fields are read while the thread runs, so set them before starting
 * it; null values are skipped.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.TaskInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class WorkloadListTaskThread extends WorkloadThread
{
    private final  static String  CLASS_NAME = WorkloadListTaskThread.class.getName();
    /**
     * Workload whose tasks are listed; listTask gives it the subsystem connection when its own is
     * missing or closed.
     */
    protected Workload workload;
    /**
     * Optional; when null, lazy loading of task info is skipped and only the synchronous delivery
     * in lazyLoadTaskInfo happens.
     */
    protected LazyWorkloadInfoGetter lazyInfoGetter;
    /**
     * Optional receiver of the task list; each delivery checks it for null on the UI thread.
     */
    protected IListTaskListener listTaskListener; 
    
    /**
     * @param sub
     */
    public WorkloadListTaskThread(WorkloadSubsystem sub, Workload workload)
    {
        super(sub);
        this.workload = workload;
    }

    protected void listTutorialTask() throws DSOEException, Exception {
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASS_NAME, "listTutorialTask", "Begin to refresh task list");
		
		final List result = new ArrayList();
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
            public void run()
            {
            }
        });
		
		
		if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASS_NAME, "listTutorialTask", "Succeeded to refresh task list");
	}
    
    protected void listTask() throws DSOEException, Exception
    {
        // In tutorial mode no workload is read: the listener gets an empty list synchronously on
        // the UI thread, and the method returns without logging.
        if (subsystem.isTutorial())
        {
            final List result = new ArrayList();
            PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                public void run()
                {
                    if (listTaskListener != null)
                        listTaskListener.handleListTaskFinished(result);
                }
            });
            return;
        }
        if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "Begin to refresh task list");
        //initialize the workload's connection if it is missing or closed
        if(workload.getConnection() == null || workload.getConnection().isClosed())
            workload.setConnection(subsystem.getConnection());
        // Tasks are fetched only after the connection is ensured above. Cancellation is checked
        // after this possibly slow call, and a null collection ends the method without notifying
        // the listener.
        TaskCollection tc = workload.getTasks();
        if(isCanceled())
		{
			if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "User canceled the thread");
			return;
		}
		if(tc == null)
		    return;
		
        final List<Task> result = new ArrayList<Task>();
        TaskIterator itr = tc.iterator();
        while(itr.hasNext())
        {
            // Tasks whose subtype is the embedded workload advisor type are dropped from the
            // result.
            Task task = itr.next();
            
            //Filter out the embedded Workload Advisor analyzer type
            if (((Object) AnalyzeType.EMBED_WORKLOAD_ADVISOR).equals(task.getSubType()))
            {
                continue;
            }
            
            // If the task adapts to TaskScheduleStatus, that status is overwritten with the task's
            // in-memory status before the task is listed.
            TaskScheduleStatus taskStatus = (TaskScheduleStatus) task.getAdapter(TaskScheduleStatus.class);
            if(taskStatus != null)
                taskStatus.setStatus(task.getMemoryTaskStatus());
            
            result.add(task);
            
            // Cancellation is polled after each task. A cancel in mid-iteration discards the
            // partial list, and the listener is not called.
            if(isCanceled())
            {
                if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
                    GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "User canceled the thread");
                return;
            }
        }
        /* Load the task info lazily after the task list is built, then notify the listener.
         */
        lazyLoadTaskInfo(result);
        if(GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
            GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "Succeeded to refresh task list");
    }

    /**
     * @param result
     */
    private void lazyLoadTaskInfo(final List<Task> result)
    {
        // Refresh callback for the lazy getter. It re-sends the same list object asynchronously on
        // the UI thread, so the listener can receive the list more than once: first from the
        // synchronous call below, then each time refresh is invoked.
        IRefreshListener listener = new IRefreshListener() {

            public void refresh()
            {
                Display.getDefault().asyncExec(new Runnable() {
                    public void run()
                    {
                        if (listTaskListener != null) {
                            listTaskListener.handleListTaskFinished(result);
                        }
                    }                    
                });

            }
            
        };
        if(lazyInfoGetter != null)
            lazyInfoGetter.start(result, new TaskInfoLazyLoader(workload), listener);
        
        // syncExec blocks this worker until the UI thread has delivered the list, so the success
        // log in listTask runs only after the listener has returned.
        PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
            public void run()
            {
                //Final result of the job
                if (listTaskListener != null) {
                    listTaskListener.handleListTaskFinished(result);
                }
            }
        });
    }

    public void run()
    {
        try{
            ProgressCenter.startBigAtomicTimer(2000, 1000000);
            listTask();
            // An empty Notification signals success. A canceled listing also ends here, because
            // listTask returns normally when canceled.
            getCaller().notify(new Notification());
        }catch(DSOEException dse){
            Notification notification  = new Notification();
            notification.data = dse;
            getCaller().notify(notification);
            return;
        }catch(Exception exce){
            Notification notification  = new Notification();
            notification.data = exce;
            getCaller().notify(notification);
            return;
        }finally{
            // Runs on success and on failure. It hands back the connection cached by
            // WorkloadThread.getConnection, if one was opened.
            releaseConnection();
        }
    }
    /**
     * @param listTaskListener the listTaskListener to set
     */
    public void setListTaskListener(IListTaskListener listTaskListener)
    {
        this.listTaskListener = listTaskListener;
    }
    
    /**
     * @param lazyInfoGetter the lazyInfoGetter to set
     */
    public void setLazyInfoGetter(LazyWorkloadInfoGetter lazyInfoGetter)
    {
        this.lazyInfoGetter = lazyInfoGetter;
    }
}
