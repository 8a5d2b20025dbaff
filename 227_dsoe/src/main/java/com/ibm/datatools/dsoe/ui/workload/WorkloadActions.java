/*
 * Turns user choices on a workload into UI workflow events and dialogs. Tuning and review requests
 * are published as events through the shared IContext service, and unexplained statements are
 * fetched from the database and listed in a dialog. The context supplies the session, the event
 * service, the refresh flag for the workload view, and the database type that decides how explain
 * completion is judged. showUnexplainedStmt relies on the three status checks to decide whether a
 * task's statements are fetched. It sends any retrieval failure to one of the two error dialog
 * overloads and then returns.
 */
package com.ibm.datatools.dsoe.ui.workload;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.InputAndSelectionDialog;
import com.ibm.datatools.dsoe.ui.MessageMapping;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.manage.ManageTaskView;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.widgets.Shell;

public class WorkloadActions {
	
	public static final String CLASS_NAME = WorkloadActions.class.getName();
	/**
	 * Shared workflow context: every action reads the session, the event service or the database
	 * type from it, so it must be non-null before any method runs.
	 */
	private IContext context;

	public WorkloadActions(IContext context)
	{
		this.context = context;
	}
	
	/**
	 * A null workload is ignored; otherwise the workload is stored both as a session attribute and
	 * in the event data, and the workload view is flagged for refresh before the event is sent.
	 */
	public void invokeAdvisorAndTool(Workload selectedWorkload) {
		if (selectedWorkload == null)
			return;
		
		context.getSession().setAttribute("WORKLOAD_TO_TUNE", selectedWorkload);
		context.setRefreshWorkloadView(true);
		Event event = new Event("TUNE_SELECTED_WORKLOAD");
		event.getData().put("WORKLOAD_TO_TUNE", selectedWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * Asks the user which result to review and sends one of two events; nothing happens for a null
	 * workload or when open() returns anything other than 0.
	 */
	public void reviewRecommendations(Workload currentWorkload) {
		if (currentWorkload == null)
			return;
		
	       InputAndSelectionDialog dlg = new InputAndSelectionDialog(GUIUtil.getShell(),
	                OSCUIMessages.MANAGE_REVIEW_RESULTS_DIALOG_TITLE, null, null,
	                null, OSCUIMessages.MANAGE_REVIEW_RESULTS_CHOOSE_ONE, new String[][] { {
	                        OSCUIMessages.MANAGE_REVIEW_WORKLOAD_ADVISOR_RECOMMENDATIONS },
	                        { OSCUIMessages.MANAGE_REVIEW_WORKLOAD_COMPARISON_RESULTS } }, false);

	        if (dlg.open() == 0) {
	            // The option index follows the order of the choice array: 0 is the advisor
	            // recommendations entry and 1 the comparison results entry. Only the
	            // recommendations path sets the workload view refresh flag.
	            if (dlg.getSelectedOpt() == 0) {
	                Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
	                event.getData().put("WORKLOAD_TO_REVIEW", currentWorkload);
	                context.setRefreshWorkloadView(true);
	                context.getService().sendEvent(event);
                                
	            } else if (dlg.getSelectedOpt() == 1) {
	                Event event = new Event("SHOW_COMPARISON_WORKLOAD_HISTORY");
                    event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", currentWorkload);
                    context.getService().sendEvent(event);                           
	                
	            }
	        }
	}
	

	/**
	 * With a task, statements are fetched for that task only when the task qualifies; with no
	 * task, the unexplained statements of the whole workload are fetched. The list dialog opens in
	 * every path that does not fail.
	 */
	public void showUnexplainedStmt(Workload workload, WorkloadSubsystem subsystem, Task task)
	{
		String methodName = "showUnexplainedStatements";
		SQLCollection iter=null;
		// Passed through unchanged as -1 to both retrieval calls.
		int stmtNumber = -1;
		if(task!=null)
		{
			// Java precedence groups this as (finished and not all explained) or canceled, so a
			// canceled explain task qualifies even if all its statements were explained. If the
			// task does not qualify, iter stays null and the dialog below is still created with
			// it.
			if( isSelectedExplainTaskFinished(task) && ( !isAllExplained(task)) || isSelectedExplainTaskCanceled(task)){
				try {
					iter = workload.getStatementsNotExplained(subsystem.getConnection(), task, stmtNumber);
				 } catch (DSOEException e2) {
						if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionLogTrace(e2, CLASS_NAME, methodName, "Failed to retrieve workload statements");
						}
						this.showErrorDialog(e2);
						return;
						
					} catch (Exception e1) {
					if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionLogTrace(e1, CLASS_NAME, methodName, "Failed to retrieve workload statements.");
					}
						this.showErrorDialog(e1);
						return;
					}
			}
		}// end if task!=null
		else { // when task is null, get all SQL statements not explained
			try {
				iter = workload.getStatementsNotExplained(subsystem.getConnection(),stmtNumber);
			 } catch (DSOEException e2) {
					if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionLogTrace(e2, CLASS_NAME, methodName, "Failed to retrieve workload statements");
					}
					this.showErrorDialog(e2);
					return;
					
				} catch (Exception e1) {
				if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e1, CLASS_NAME, methodName, "Failed to retrieve workload statements.");
				}
					this.showErrorDialog(e1);
					return;
				}
		}
		
		
		SQLListDialog sqlListDlg = new SQLListDialog(GUIUtil.getShell(),context, subsystem, workload, iter);
		sqlListDlg.open();
	
	}
	
	
	/**
	 * Check if all statements have been explained for the explain task selected.
	 * For z, the task schedule status decides; for luw, the explained query count
	 * must equal the total query count and be greater than zero.
	 * @param task Explain task selected in Manage view DataTable
	 * @return true if all statements have been explained, otherwise false
	 */
	public boolean isAllExplained(Task task)
	{
		// Defaults to false, which is also the result for any database type other than DB2ZOS or
		// DB2LUW, and for a null task on LUW.
		boolean isAllExplained = false;
		if(context.getDatabaseType().equals(DatabaseType.DB2ZOS))
		{
			// On z the adapter's own flag decides, and a null adapter counts as not explained.
			TaskScheduleStatus taskScheduleStatus =  getTaskScheduleStatus(task);
			isAllExplained =  (taskScheduleStatus!=null && taskScheduleStatus.isAllExplained());
		}
		else if(context.getDatabaseType().equals(DatabaseType.DB2LUW) && task!=null  )
		{
			int explainedQueryCount =0;
			try {
				// The cast requires LUW tasks to be TaskLUWImpl instances. If the count query
				// fails, the error is only logged and the count stays 0, which makes the result
				// false.
				explainedQueryCount = ((TaskLUWImpl)task).getExplainedQueryCount();
			} catch (DataAccessException e) {
				if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionLogTrace(e, "WorkloadActions", "isAllExplained(Task task)", "Failed to retrieve explained queries count.");
				}
				
			}
			int totalQueryCount = ((TaskLUWImpl)task).getTotalQueryCount();
			// Example: 5 explained of 5 gives true, 4 of 5 gives false, and 0 of 0 gives false
			// because of the greater-than-zero test.
			isAllExplained = (explainedQueryCount == totalQueryCount
					&& explainedQueryCount > 0);

		}
		
		return isAllExplained;
		
	}

	/**
	 * Check if the explain task selected  has finished?
	 * @param task Explain task selected in Manage view DataTable
	 * @return true if the explain task is in <i><b>finish, error and abend</b></i>status, otherwise return false.
	 */
	public boolean isSelectedExplainTaskFinished(Task task) {
		String methodName = "isSelectedExplainTaskFinished";
		if(task==null)
		{
			return false;
		}
		EventStatusType type = null;
		try {
			// A failed status read is only logged; type stays null, so the checks below return
			// false.
			type = task.getStatus();
		} catch (DataAccessException e) {
			if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, ManageTaskView.class.getName(), methodName, "Failed to retrieve task status.");
			}
		}
		
		
		// ERROR and ABEND count as finished alongside FINISHED; any task that is not an EXPLAIN
		// task returns false whatever its status.
		if (TaskType.EXPLAIN == task.getType()
				&& (EventStatusType.FINISHED.equals(type)
						|| EventStatusType.ERROR.equals(type) || EventStatusType.ABEND
							.equals(type))) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check if the explain task selected  has been cancelled?
	 * @param task Explain task selected in Manage view DataTable
	 * @return true if the explain task is in <i><b>cancelled</b></i>status, otherwise return false.
	 */
	public boolean isSelectedExplainTaskCanceled(Task task) {
		String methodName = "isSelectedExplainTaskCanceled";
		if(task==null)
		{
			return false;
		}
		EventStatusType type = null;
		try {
			type = task.getStatus();
		} catch (DataAccessException e) {
			if(GUIUtil.isLogEnabled()||GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, ManageTaskView.class.getName(), methodName, "Failed to retrieve task status.");
			}
		}
		
		
		// Only a CANCELLED status on an EXPLAIN task qualifies.
		if (TaskType.EXPLAIN == task.getType()
				&& EventStatusType.CANCELLED.equals(type)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Get task schedule status, only applicable for DB2ZOS
	 * @return TaskScheduleStatus
	 */
	private TaskScheduleStatus getTaskScheduleStatus(Task task) {
		if (task == null)
			return null;
		// Returns whatever the task's adapter yields for TaskScheduleStatus; isAllExplained treats
		// a null result as not explained.
		TaskScheduleStatus taskStatus = (TaskScheduleStatus)task.getAdapter(TaskScheduleStatus.class);
		return taskStatus;
	}	
	
	/**
	 * Show error dialog
	 * @param ex
	 */
    private void showErrorDialog(DSOEException ex) {

        // Without a shell no dialog is shown, and the error goes unreported here.
        Shell shell = GUIUtil.getShell();
        if(shell == null)
            return;
        // An exception without an OSC message shows its raw message. Otherwise MessageMapping
        // turns the message into text; if its resource cannot be read, a trace entry names the
        // resource ID and the raw message is shown instead.
        if (ex.getOSCMessage() == null) {
            ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell,
                    OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
            dialog.open();

        } else {
            try {
                ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell,
                        OSCUIMessages.DIALOG_ERROR, MessageMapping.mapping(ex), ex);
                dialog.open();
            } catch (ResourceReaderException e) {
                if( GUIUtil.isTraceEnabled())
                {
                    GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "showErrorDialog(final DSOEException ex)", new StringBuilder("Failed to load message for ").append(ex.getOSCMessage().getResourceID()).toString());
                }
                ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell,
                        OSCUIMessages.DIALOG_ERROR, ex.getMessage(), ex);
                dialog.open();
            }

        } 

    }
    	
    /**
     * Show error dialog for a general exception.
     * @param ex    
     */
    private void showErrorDialog(Exception ex) {
        // Same null-shell rule as the other overload; this dialog always shows the exception's own
        // message.
        Shell shell =GUIUtil.getShell();
        if(shell == null)
           return;
        ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(shell, OSCUIMessages.DIALOG_ERROR,
                ex.getMessage(), ex);
        dialog.open();
    }
}
