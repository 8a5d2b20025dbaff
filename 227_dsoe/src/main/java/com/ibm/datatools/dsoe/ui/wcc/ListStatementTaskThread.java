/*
 * Refreshes a workload editor's task and statement tabs from a background thread. The constructor
 * picks the statement and schedule tab handlers out of the editor. listTask and listStatement then
 * read from the workload, or from in-memory tutorial data for a tutorial subsystem, and hand the
 * results to those tabs inside syncExec runnables on the display thread. The created and view
 * fields carry what those runnables find back to the worker thread. Cancellation is checked
 * between steps, so a canceled run returns without setting new input.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.TaskStatusDescription;
import com.ibm.datatools.dsoe.ui.wcc.lazy.TaskInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.capture.StaticSQLComparator;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class ListStatementTaskThread extends WorkloadThread
{
	private static final String			CLASS_NAME		= ListStatementTaskThread.class.getName();
	protected Workload					workload;
	protected TabHandler4Task			taskTab;
	protected boolean 						created;
	protected TabHandler4Statement		stmtTab;
	
	public static final int REFRESH = 0;
	public static final int MANAUALINPUT = 1;
	public static final int MANAUALREMOVE = 2;
	public static final int MANAUALREMOVEALL = 3;
	
	protected int type;
	protected String sql;
	protected String qualifier;
	protected int[] queryInstanceId;

	protected WCCEditor 					parentTabView;
	
	protected View						view;
	
	/**
	 * Constructor
	 * @param subsystem
	 * @param wtv
	 * @param workload
	 */
	public ListStatementTaskThread(Subsystem subsystem, WCCEditor wtv, Workload workload)
	{
		// Each tab field is set only when the editor's handler has the expected class; otherwise
		// it stays null, and the list methods that use it would fail.
		super(subsystem);
		this.parentTabView = wtv;
		if(this.parentTabView!=null)
		{
			WorkloadViewTabHandler handler = parentTabView.getTabHandler(OSCUIMessages.WORKLOADVIEW_STMT);
			if(handler instanceof TabHandler4Statement)
				stmtTab = (TabHandler4Statement)handler;
			handler = parentTabView.getTabHandler(OSCUIMessages.WORKLOADVIEW_SCHEDULE);
			if(handler instanceof TabHandler4Task)
				taskTab = (TabHandler4Task)handler;	
		}
		this.workload = workload;
	}
	
	protected WCCEditor getParentTabView(){
		return this.parentTabView;
	}
	
	/**
	 * Clear the task list of a tutorial workload and show an empty one
	 * @exception DSOEException
	 */
	protected void listTutorialTask() throws DSOEException ,Exception
	{
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "listTutorialTask", "Begin to refresh task list");
		}
		
		// syncExec blocks until the runnable finishes, so created is already set when the worker
		// thread reads it afterwards.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run(){
				if(taskTab.taskTable==null||taskTab.taskTable.isDisposed()){
					created = false;
				}
				else{
					created = true;
					//remove the old task list
					taskTab.allTasks.clear();
			        taskTab.taskTable.removeAll();
				}
			}
		});
		
		// A tutorial workload shows no tasks, so the table is reset to this empty list.
		final List result = new ArrayList();
		
		if(!created)
			return;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run(){
				taskTab.setInput(result);
			}
		});
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "listTutorialTask", "Succeeded to refresh task list");
		}
	}
	
	/**
	 * List the task of a workload
	 * @exception DSOEException
	 */
	protected void listTask() throws DSOEException ,Exception
	{
		if(subsystem.isTutorial()){
			this.listTutorialTask();
			return;
		}
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "Begin to refresh task list");
		}
		
		// Clears the old rows and sets created; a disposed or missing table means the tab is gone
		// and nothing is listed.
		this.cleanTaskTab();

		if(!created)
			return;
		//list tasks
		TaskCollection tc = workload.getTasks();
		
		if(this.isCanceled())
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "User canceled the thread");
				}
				return;
			}
		final List result = new ArrayList();
		//Collect all tasks
		TaskIterator itr = tc.iterator();
		
		while (itr.hasNext()) {
			
			if(this.isCanceled())
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				{
					GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "User canceled the thread");
				}
				return;
			}
			
			Task task = itr.next();
			
			result.add(task);
			// allTasks maps each task to the text description of its status, for the tab to
			// display.
			taskTab.allTasks.put(task, TaskStatusDescription.getDescription(task.getStatus()));
		}
		
		// A monitored workload also shows the subsystem's monitor task, fetched over the editor's
		// current connection rather than from the workload's own task collection.
		if(this.isMonitor())
		{
			Task monitorTask = WorkloadControlCenterFacade.getMonitorTask(parentTabView.getCurrentSubsystem().getConnection());
			if(monitorTask!=null){
				result.add(monitorTask);
				taskTab.allTasks.put(monitorTask, TaskStatusDescription.getDescription(monitorTask.getStatus()));
			}
		}
		
		if(this.isCanceled())
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "User canceled the thread");
			}
			// Clearing here leaves the tab with no tasks rather than a partial set from this run.
			result.clear();
			taskTab.allTasks.clear();
			return;
		}
		
		this.lazyLoadTaskInfo(result);
		
		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASS_NAME, "listTask", "Succeeded to refresh task list");
		}
	}

	private boolean isMonitor() throws DataAccessException, ResourceNotFoundException
	{
		boolean isMonitor = false;
		
		MonitorType type = workload.getMonitorType();
		// A null monitor type is treated the same as NONE.
		if(type!=null&&type!=MonitorType.NONE)
			isMonitor = true;
		
		return isMonitor;
	}
	
	private void cleanTaskTab()
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run(){
				if(taskTab.taskTable==null||taskTab.taskTable.isDisposed()){
					created = false;
				}
				else{
					created = true;
					//remove the old task list
					taskTab.allTasks.clear();
			        taskTab.taskTable.removeAll();
				}
			}
		});
	}
	
	private void lazyLoadTaskInfo(final List result)
	{
		// The lazy loader calls refresh as task details arrive; asyncExec re-sets the same list so
		// the table redraws without blocking the loader.
		IRefreshListener listener = new IRefreshListener()
		{

			public void refresh() {
				Display.getDefault().asyncExec(new Runnable(){
					public void run(){
						taskTab.setInput(result);
					}
				});
			}
			
		};
		taskTab.lazyInfoGetter.start(result, new TaskInfoLazyLoader(workload), listener);
		
		// The tasks are shown right away with their basic fields, before the lazy loader has
		// filled in any details.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run(){
				taskTab.setInput(result);
			}
		});
		
	}
	
	public void inputPara(String sql,String qualifier)
	{
		this.sql = sql;
		this.qualifier = qualifier;
	}
	
	public void inputPara(int[] queryInstanceId){
		this.queryInstanceId = queryInstanceId;
	}
	
	protected void listStatement() throws DSOEException ,Exception
	{	
		// The requested change is made to the workload before the list is read back, so the tab
		// reflects it. REFRESH falls to the default case and only reloads.
		switch(type){
			case MANAUALINPUT:
				workload.addStatement(sql, qualifier);
				
				break;
			case MANAUALREMOVE:
				for(int i=0; i<queryInstanceId.length; i++){
					workload.deleteStatement(queryInstanceId[i]);
				}
				break;
			case MANAUALREMOVEALL:
				workload.deleteStatements();
				break;
			default:
				//do nothing
		}
		
		//get the current view unless the editor is closed
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			// The view is read on the display thread; if the view list widget is disposed, the
			// editor is closed, view is not assigned and the method stops below.
			public void run(){
				if(!isEditorClosed()){
					view = stmtTab.vp.getView();
				}
			}
			
			private boolean isEditorClosed() {
				return stmtTab.vp.viewList.isDisposed();
			}
		});
		
		if(view == null){
			return;
		}
		
		
		boolean cancelable = true;
		
		final List result = new ArrayList();
		SQLCollection sqlCol = null;
		
		// A tutorial fills result and leaves sqlCol null; otherwise result stays empty and the
		// database collection is used, so setInput receives one or the other.
		if(subsystem.isTutorial()){
			TutorialWorkload tw = (TutorialWorkload)workload;
			List<SQL> statements = tw.getAllStatements();
			for(int i=0; i<statements.size(); i++){
				result.add(statements.get(i));
			}
			
			// Orders by INSTID, parsed as an integer; text that does not parse counts as -1. For
			// example "7" against "abc" gives 7 - (-1) = 8, so the unparsable one sorts first.
			Collections.sort(result, new Comparator(){

				public int compare(Object o1, Object o2) {
					SQL s1 = (SQL)o1;
					SQL s2 = (SQL)o2;
					String t1 = com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil.getAttrInString(s1, "INSTID");
					String t2 = com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil.getAttrInString(s2, "INSTID");
					int v1 = -1;
					int v2 = -1;
					try{
						v1 = Integer.parseInt(t1);
					}
					catch(NumberFormatException e){
						//ignore
					}
					try{
						v2 = Integer.parseInt(t2);
					}
					catch(NumberFormatException e){
						//ignore
					}
					return v1 - v2;
				}
				
			});
			
			// Collections.sort is stable, so rows that tie on the view's sort columns keep the
			// INSTID order from the first sort.
			Collections.sort(result, new StaticSQLComparator(view.sortColumns));
		}
		else{
			// Filters, sorts and the row limit come from the statement tab's view settings. The
			// database applies them, not this code.
			sqlCol = workload.getStatements(this.getConnection(), stmtTab.vp.getFilters(), stmtTab.vp.getSorts(), view.limit);
			if(this.isCanceled() && cancelable)
	      	{
				// The collection is closed before returning on cancel, because it is not handed to
				// the tab.
				sqlCol.close();
	      		return;
	      	}
		}
  		
		if(this.isCanceled() && cancelable)
      	{
			if(sqlCol != null)
				sqlCol.close();
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
      		result.clear();
      		return;
      	}
		
      	if(this.isCanceled() && cancelable)
      	{
			if(sqlCol != null)
				sqlCol.close();
      		if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.infoLogTrace(CLASS_NAME, "listStatement", "User canceled the thread");
			}
      		result.clear();
      		return;
      	}
      	
      	final SQLCollection sqlc = sqlCol;
      	// The tab receives the collection or the tutorial list, then reloads its workload summary
      	// on the same display-thread call.
      	PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
					public void run(){
						stmtTab.setInput(sqlc, result);
						stmtTab.reloadWorkloadInfo();
					}
		});
	}
	
	/**
	 * Gives a width, in characters, for each statement column. A width starts at the length of the
	 * column's header message, or 10 when there is none, and grows to the longest cell text among
	 * SQL or HashMap rows. For example, header "Cost" (4) and a cell "12345" give 5.
	 */
	private int[] computeLength(List result)
	{
		String[] columns = TabHandler4Statement.ALL_COLUMNS;
		int[] lens = new int[columns.length];
		for (int i = 0; i < lens.length; i++)
		{
			String msg = TabHandler4Statement.messages.get(columns[i]);
			if (msg == null)
				lens[i] = 10;
			else
				lens[i] = msg.length();
		}
		for (int i = 0; i < columns.length; i++)
		{
			for (int j = 0; j < result.size(); j++)
			{
				Object obj = result.get(j);
				if (obj instanceof SQL)
				{
					SQL sql = (SQL) obj;
					String text = com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil.getAttrInString(sql, columns[i]);
					if (lens[i] < text.length())
					{
						lens[i] = text.length();
					}
				}
				else if (obj instanceof HashMap)
				{
					HashMap map = (HashMap) obj;
					Object value = map.get(columns[i]);
					String text = "";
					if (value != null)
						text = value.toString();
					if (lens[i] < text.length())
					{
						lens[i] = text.length();
					}
				}
			}
		}
		return lens;
	}

}
