/*
 * Runs monitor work for a subsystem on a separate thread and reports the result to its caller
 * through a Notification. The type set at construction chooses the work: listing workloads, or
 * stopping the monitor and then listing. A Notification with no data signals success, while a
 * failure puts the exception into its data. Stopping records its outcome in the MonitorView's
 * stopMonitorSuccessful field.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

public class MonitorTasksThread extends ListWorkloadThread {

    protected MonitorView monitorview;

    protected boolean refreshWorkloadView;

    protected String workloadProjectName;

    protected Subsystem subsystem;
    
    public static final int LIST_MONITOR = 0;
    public static final int STOP_MONITOR = 1;
    public static final int RESTART_MONITOR = 2;
    
    private int type;
    
	/**
	 * Defaults to the list task.
	 */
	public MonitorTasksThread(MonitorView monitor, Subsystem subsystem) {
		super(subsystem);
		monitorview = monitor;
		this.subsystem = subsystem;
		this.refreshWorkloadView = true;
		this.workloadProjectName = "";
        type = LIST_MONITOR;
	}
	
	/**
	 * The type should be one of the constants above; any value other than list or stop only lists.
	 */
	public MonitorTasksThread(MonitorView monitor, Subsystem subsystem, int type) {
		super(subsystem);
		this.setName("List Monitor Thread");
		monitorview = monitor;
		this.subsystem = subsystem;
		this.refreshWorkloadView = true;
		this.workloadProjectName = "";
        this.type = type;
	}
	
    public MonitorTasksThread(MonitorView monitorview, Subsystem subsystem, boolean refreshWorkloadView, String workloadProjectName) {
        super(subsystem);
        this.monitorview = monitorview;
        this.subsystem = subsystem;
        this.refreshWorkloadView = refreshWorkloadView;
        this.workloadProjectName = workloadProjectName;
        type = LIST_MONITOR;
    }
    
    @Override
    public void run(){
    	try{
    		// Stop falls through to default, so it both stops and lists; restart and unknown types
    		// only list.
    		switch(type){
    			case LIST_MONITOR:
    				listWorkload();    	
    				break;
    			case STOP_MONITOR:
    				// after stopping, falls through to list the workloads again
    				this.stopMonitor();
    			default:
    				listWorkload();
    		}
    		
    		// Sent only after all work finishes; any exception skips it and is reported by the
    		// handlers below instead.
    		this.getCaller().notify(new Notification());
    	}catch(DSOEException e){
    		Notification notification = new Notification();
            notification.data = e;
            this.getCaller().notify(notification);
    	}catch(Exception e){
    		Notification notification = new Notification();
            notification.data = e;
            this.getCaller().notify(notification);
    	}
    }

    /**
     * A failed stop sets the view's flag to false and rethrows the exception, so that run()
     * reports it to the caller.
     */
    private void stopMonitor() throws DSOEException, Exception{
    	try{
			monitorview.stopMonitorSuccessful = WorkloadControlCenterFacade.stopMonitor(subsystem.getConnection());
    	}catch(DSOEException e){
    		monitorview.stopMonitorSuccessful = false;
    		throw e;
    	}catch(Exception e){
    		monitorview.stopMonitorSuccessful = false;
    		throw e;
    	}
    }
    
}
