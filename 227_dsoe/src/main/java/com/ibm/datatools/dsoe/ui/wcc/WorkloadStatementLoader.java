/*
 * Loads a workload's SQL statements into a paged view and keeps a per-workload cache of them in
 * the editor context. listStatement either reuses a cached list or collection for the workload,
 * unless a refresh is asked for, or runs a WorkloadListStatementThread in a background job.
 * Results pass through handleListStatementFinished, which closes the replaced collection, clears
 * the old list, stores the new data, fills the page part and updates the statement count. That
 * count is also written into the workload list panel's runtime map and shown on the display
 * thread. loadRuntimeInfo separately loads runtime info on its own thread and sets the result as
 * input of every table viewer; the context must be a WorkflowEditorContext because of the casts.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.wcc.lazy.RuntimeInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;

/**
 *  A statement loader for Workload SQL
 */
public class WorkloadStatementLoader implements WorkloadListStatementThread.IListStatementListener,
		RuntimeInfoLazyLoader.IRuntimeInfoLoadedListener {

	private IContext context;

	private WorkloadSubsystem subSystem;

	private List<TableViewer> tableViewerList;
	
	private com.ibm.datatools.dsoe.ui.workload.manage.PagePart pp;
	
	private Workload currentWorkload;
	
	private WorkloadListStatementThread.IListStatementListener listStatementListener = null;
	
	//used to handle late runtime info load again.
	private RuntimeInfoLazyLoader lastRuntimeInfoLazyLoader;

	public WorkloadStatementLoader(IContext context, WorkloadSubsystem subSystem,List<TableViewer> tableViewerList,com.ibm.datatools.dsoe.ui.workload.manage.PagePart pp){
		this.context = context;
		this.subSystem = subSystem;
		this.tableViewerList = tableViewerList;
		this.pp = pp;

	}
	
	/**
	 * Start list statement thread  
	 * @param stmtNumLimit limit statement number to load
	 * @param wl current workload
	 * @param refresh true indicate refresh statement, will not load statement from DE.
	 * 				  else will check if statement already in DE.
	 */
	public void listStatement(ArrayList sortConditions,int stmtNumLimit, Workload wl,boolean refresh) {
		if(wl==null) return;
		// The page part is reset when the workload object changes; the check is by identity, so a
		// different object for the same workload also resets it.
		if(this.currentWorkload==null ||this.currentWorkload!=wl){
			this.pp.reset();
		}
		this.currentWorkload=wl;
		GUIUtil.refreshConnection( currentWorkload, context);
		// Without refresh, a cached list or a cached collection for this workload is enough to
		// skip the query and show the stored data.
		if(!refresh){
			List<SQL> sqlList = ((WorkflowEditorContext) this.context).getWLSQLListMap(wl.getId());
			if (sqlList != null) {
				handleListStatementFinished();
				return;
			}
			SQLCollection sqlCollection = ((WorkflowEditorContext) this.context).getWLSQLCollectionMap(wl.getId());
			if (sqlCollection != null) {
				handleListStatementFinished();
				return;
			}
		}
		
		// Otherwise the statements are queried in a background job. This loader is registered
		// first, for results of the workload still current, then the optional extra listener.
		WorkloadListStatementThread thread = new WorkloadListStatementThread(this.subSystem, wl,sortConditions,stmtNumLimit);
		// Captured so the callback can tell whether the user switched workloads before the job
		// finished.
		final Workload loadingWl = wl;
		thread.addListStatementListener(new WorkloadListStatementThread.IListStatementListener() {
			public void handleListStatementFinished(SQLCollection sqlc, List<SQL> tutorialSQLs) {
				// Locks the same monitor as the synchronized handleListStatementFinished, so the
				// staleness check and the caching happen as one step.
				synchronized (WorkloadStatementLoader.this) {
					if (WorkloadStatementLoader.this.currentWorkload != loadingWl) {
						// A stale collection is closed here because it is never stored in the
						// context.
						if (sqlc != null) {
							try {
								sqlc.close();
							} catch (OSCSQLException e) {
								e.printStackTrace();
							}
						}
						return;
					}
					WorkloadStatementLoader.this.handleListStatementFinished(sqlc, tutorialSQLs);
				}
			}
		});
		if(this.listStatementListener != null)
			thread.addListStatementListener(this.listStatementListener);
		OSCJobHandler job = new OSCJobHandler(this.context.getService(), OSCUIMessages.PROGRESS_LIST_STATEMENT,thread);
		job.setUser(true);
		job.setMonitorUnknown(false);
		job.schedule();
	}
    
	public void loadRuntimeInfo(final List<SQL> input){
		// Only the latest loader is kept, so the next call can cancel it before starting another.
		if (lastRuntimeInfoLazyLoader != null){//if another runtimeInfo is being loaded, cancel it first
			lastRuntimeInfoLazyLoader.cancel();
		}
		final RuntimeInfoLazyLoader runtimeLoader = new RuntimeInfoLazyLoader(context.getDatabaseType(), context.getConnection());
		
		Thread loadRuntimeInfoThread = new Thread() {
			public void run() {
				// The listener is registered inside the new thread, just before loading begins.
				runtimeLoader.addRuntimeInfoLoadedListener(WorkloadStatementLoader.this);
				runtimeLoader.lazyLoadRunTimeInfo(input);
			}
		};
		// Assigned before the thread starts so a following call already sees this loader to
		// cancel.
		lastRuntimeInfoLazyLoader = runtimeLoader;
		loadRuntimeInfoThread.start();
	}

	public synchronized void handleListStatementFinished(SQLCollection sqlc, List<SQL> tutorialSQLs) {
		
		if(this.currentWorkload==null)return;
		
		int wlID = this.currentWorkload.getId();
		SQLCollection oldSQLC = ((WorkflowEditorContext) this.context).getWLSQLCollectionMap(wlID);
		// The replaced collection is closed before the new one is stored; a close failure is
		// printed and the replacement still goes on.
		if(oldSQLC!=null){
			try {
				oldSQLC.close();
				oldSQLC=null;
			} catch (OSCSQLException e) {
				e.printStackTrace();
			}
		}
		List<SQL> SQLs = ((WorkflowEditorContext) this.context).getWLSQLListMap(wlID);
		if(SQLs!=null){
			SQLs.clear();
			SQLs=null;
		}
		((WorkflowEditorContext) this.context).setWLSQLCollectionMap(wlID, sqlc);
		((WorkflowEditorContext) this.context).setWLSQLListMap(wlID, tutorialSQLs);
		this.pp.initData(sqlc, tutorialSQLs, this.currentWorkload);

		
		updateStatementList();
	}
	/**
	 * Cache-hit path: shows the data already stored for the current workload without replacing
	 * anything; listStatement sets currentWorkload before calling it.
	 */
	private void handleListStatementFinished() {
		List<SQL> sqlList = ((WorkflowEditorContext) this.context).getWLSQLListMap(this.currentWorkload.getId());
		SQLCollection sqlCollection = ((WorkflowEditorContext) this.context).getWLSQLCollectionMap(this.currentWorkload.getId());
		this.pp.initData(sqlCollection, sqlList, this.currentWorkload);		

		updateStatementList();
	}

	/**
	 * Called from the loading thread; the viewers are updated on the display thread and each
	 * non-null viewer gets the same input list.
	 */
	public void handleRuntimeInfoLoaded(final List input) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (tableViewerList != null){
					for (int i = 0; i < tableViewerList.size(); i++) {
						TableViewer viewer = tableViewerList.get(i);
						if (viewer != null) {
							viewer.setInput(input);				
						}
					}
				}
			}
		});	
	}	
	private void updateStatementList() {

		int tempNumStmts;
		// A failed count read, like a missing workload, gives a count of 0.
		try {
			if(this.currentWorkload!=null)
				tempNumStmts = this.currentWorkload.getQueryCount();
			else
				tempNumStmts = 0;
		} catch (DataAccessException e) {
			e.printStackTrace();
			tempNumStmts = 0;
		}

		final int numStmts = tempNumStmts;
				
		WorkloadListTablePanel wlp = (WorkloadListTablePanel)this.context.getSession().getAttribute("WORKLOAD_LIST_TABLE_PANEL");
		// The shared runtime entry is updated only when the panel, its map and an entry for this
		// workload all exist.
		if(wlp != null && wlp.WorkloadIDCountRuntimeMap !=null){
			WorkloadCountRuntime runtimeInfoObject = wlp.WorkloadIDCountRuntimeMap.get(this.currentWorkload.getId());
			if(runtimeInfoObject != null){
				runtimeInfoObject.setQueryCount(numStmts);
			}
		}
		
		// The count is final so the display-thread Runnable can read it.
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				WorkloadStatementLoader.this.pp.updateUI(numStmts);				
			}
		});	
	}

	/**
	 * Affects only list threads created after this call.
	 */
	public void setListStatementListener(WorkloadListStatementThread.IListStatementListener listStatementListener) {
		this.listStatementListener = listStatementListener;
	}
}
