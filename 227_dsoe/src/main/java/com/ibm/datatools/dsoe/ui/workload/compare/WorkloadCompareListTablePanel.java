/*
 * Adds explain and comparison actions to the workload list panel it extends: extra menu items,
 * toolbar handlers and enablement rules driven by the selected workload's status. Explain requests
 * go through a database-specific dialog and then run as a thread or a scheduled job; an explain
 * left pending after cancellation can be resumed or restarted. Comparisons are built at run time
 * from component ids through ExternalComponentManager. Each comparison is wired to the subsystem
 * connection, the selected workload and a listener, then scheduled as a job. A successful job
 * offers to open the result by sending an event through the context's service and then reloads the
 * workload list.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainTableException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.invoke.DefineExplainTaskDialog4LUW;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadView;
import com.ibm.datatools.dsoe.ui.wf.invoke.WLExplainResumeDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.WorkloadExplainStatusNoneDialog;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IContextAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerListener;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.ui.workload.manage.DefineExplainTaskDialog4ZOS;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatusChecker;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadTaskTablePanel;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskCenter;
import com.ibm.datatools.dsoe.ui.workload.task.ListWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.ResumeExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.ITaskStatusChangedListener;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Every handler reads the first selected workload and the inherited context, subsystem and menu
 * fields. Most handlers dereference the selected workload without a null check, so they rely on
 * updateMenuStatus having disabled their controls when exactly one workload is not selected.
 */
@SuppressWarnings("restriction")
public class WorkloadCompareListTablePanel extends WorkloadListTablePanel {
	private static final String SCHEMA = "SCHEMA";
	/**
	 * Appended to the fixed prefix in createToolbar to form the context help id registered for the
	 * workload group.
	 */
	private static final String HELP_ID = "wapc_db2_zos_mngwrkldsec";

	/**
	 * Component id resolved by ExternalComponentManager into a comparison thread.
	 * prepareInvokeComparison uses it for workloads that are already in a compare status.
	 */
	private static final String INVOKE_PACKAGE_COMPARISON_THREAD_ID = "com.ibm.datatools.dsoe.wapc.ui.package0.service.InvokeComparisonThread";
	/**
	 * Component id for the single-workload comparison thread created in
	 * invokeSingleWorkloadComparisonTask.
	 */
	private static final String INVOKE_WORKLOAD_COMPARISON_THREAD_ID = "com.ibm.datatools.dsoe.wapc.ui.workload.service.InvokeComparisonThread";
	/**
	 * Component id for the multi-workload comparison thread. Unlike the other two, that thread
	 * also has the context registered on it.
	 */
	private static final String INVOKE_WORKLOADS_COMPARISON_THREAD_ID = "com.ibm.datatools.dsoe.wapc.ui.workload.service.InvokeWLsComparisonThread";

	/**
	 * The three menu items stay null until addMenu runs, which is why updateMenuStatus checks each
	 * one before use.
	 */
	private MenuItem invokeComparisonMenuItem;
	private MenuItem invokeExplainMenuItem;
	private MenuItem comparisonResultMenuItem;
	/**
	 * -1 means no workload id was found in the latest task list.
	 */
	private int wlid = -1;

	/**
	 * Add the explain and comparison menu items.
	 */

	protected void addMenu() {
		// The base menu must be built first, because the insert positions below are computed from
		// its final item count.
		super.addMenu();

		//Insert menu items before -- compare result
		int totalMenuItemCount = menu.getItemCount();
		// Positions are counted back from the end of the base menu, so the base menu needs at
		// least eight items or SWT rejects the index. Example with 12 base items: tokenIndex is 3
		// and explain goes in at 4. Comparison is then inserted at 4, pushing explain to 5. The
		// result item goes in at 5, pushing explain to 6. The final order is comparison, result,
		// explain.
		int tokenIndex = totalMenuItemCount - (7 + 2);
		// Inserting at an index shifts every later item down one place, so the two inserts that
		// follow move this item further down.
		invokeExplainMenuItem = new MenuItem(menu, SWT.PUSH, tokenIndex + 1);
		invokeExplainMenuItem.setText(OSCUIMessages.WORKLOADVIEW_REEXPLAIN);
		invokeExplainMenuItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				explainWorkload();
			}
		});
		invokeExplainMenuItem.setImage(ImageEntry.createImage("explain.gif"));

		//Insert menu items before -- compare result
		invokeComparisonMenuItem = new MenuItem(menu, SWT.PUSH, tokenIndex + 1);
		invokeComparisonMenuItem.setText(OSCUIMessages.MANAGE_COMPARE_WORKLOAD);
		invokeComparisonMenuItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				prepareInvokeComparison();
			}
		});
		invokeComparisonMenuItem.setImage(ImageEntry.createImage("InvokeComparisonTask.gif"));

		// tokenIndex + 2 falls just after the comparison item inserted at tokenIndex + 1, so the
		// result item sits between comparison and explain.
		comparisonResultMenuItem = new MenuItem(menu, SWT.PUSH, tokenIndex + 2);
		comparisonResultMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT);
		comparisonResultMenuItem.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				viewComparisonResult();
			}
		});
		comparisonResultMenuItem.setImage(ImageEntry.createImage("ViewComparisonResultList.gif"));
	}

	protected ToolBar createToolbar(FormToolkit toolkit, Composite workloadGroup) {
		// The base toolbar creates the buttons used below. invokeComparisonButton may not exist,
		// so it gets a listener only when present, while reviewResultsButton is used directly.
		ToolBar bar = super.createToolbar(toolkit, workloadGroup);

		if (this.invokeComparisonButton != null) {
			this.invokeComparisonButton.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					prepareInvokeComparison();
				}

			});
		}

		// This replaces what Review Results does from the toolbar. Compared workloads open their
		// comparison history, other workloads open recommendations, and a selection of several
		// workloads only gets recommendations when the result item is enabled.
		reviewResultsButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Workload selectedWorkload = getFirstSelectedWorkload();
				boolean workloadSelected = (getSelectedWorkloads().size() > 0 ) ?  true : false;
				boolean onlyOneWorkloadSelected = (selectedWorkload != null && getSelectedWorkloads().size() == 1) ? true : false;
				String status = null;
				// A status in uiWorkloadInfoMap takes precedence. The Workload's own status is
				// read only when the map is absent, has no entry, or holds a null status.
				if (uiWorkloadInfoMap != null) {
					if(uiWorkloadInfoMap.get(selectedWorkload) != null)
						status = uiWorkloadInfoMap.get(selectedWorkload).getStatus();
				}
				if(status==null && selectedWorkload != null)
					status = selectedWorkload.getStatus().toString();
				boolean compared = WorkloadStatusType.COMPARED.toString().equals(status);
				if (workloadSelected) {
					// The result item's enabled flag was set by updateMenuStatus for the current
					// selection. For a multi-selection it is false, so that case falls to the
					// branch below and shows the warning.
					if (comparisonResultMenuItem != null && comparisonResultMenuItem.isEnabled()) {
						if(compared)							
							viewComparisonResult();
						else
							reviewRecommendations();
					}
					else {
						if(onlyOneWorkloadSelected)
							reviewRecommendations();		
						else{
							MessageDialog
									.openWarning(
											GUIUtil.getShell(),
											OSCUIMessages.MANAGE_REVIEW_RESULTS_DIALOG_TITLE,
											OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_RESULT);
						}
					}
				} else {
					MessageDialog.openWarning(GUIUtil.getShell(),
							OSCUIMessages.MANAGE_REVIEW_RESULTS_DIALOG_TITLE,
							OSCUIMessages.MUST_SELECT_A_WORKLOAD);
				}
			}

		});
		// Help is attached to the whole workload group rather than to a single control, under the
		// prefix plus HELP_ID.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(workloadGroup, "com.ibm.datatools.dsoe.ui."+HELP_ID);
		return bar;
	}

	/**
	 * Update the permissions of the object of current selection
	 */
	public void updateMenuStatus() {
		// The base class sets its own items first. The rest of this method then overrides the
		// explain and comparison items, and for compare statuses some base items as well.
		super.updateMenuStatus();
		Workload selectedWorkload = getFirstSelectedWorkload();
		boolean onlyOneWorkloadSelected = (selectedWorkload != null && getSelectedWorkloads().size() == 1) ? true
				: false;
		// With zero or several workloads selected, the four explain and comparison controls are
		// switched off. The method returns before any status is read, leaving the base settings
		// for the other items untouched.
		if (!onlyOneWorkloadSelected) {
			if (this.invokeExplainMenuItem != null)
				this.invokeExplainMenuItem.setEnabled(false);

			if (this.invokeComparisonMenuItem != null)
				this.invokeComparisonMenuItem.setEnabled(false);
			
			if (this.invokeComparisonButton != null)
				this.invokeComparisonButton.setEnabled(false);

			if (this.comparisonResultMenuItem != null)
				this.comparisonResultMenuItem.setEnabled(false);

			return;
		}
		// Same status resolution as the Review Results handler: the map entry first, then the
		// workload's own status.
		String status = null;
		if (uiWorkloadInfoMap != null) {
			if (uiWorkloadInfoMap.get(selectedWorkload) != null)
				status = uiWorkloadInfoMap.get(selectedWorkload).getStatus();
		}
		if (status == null)
			status = selectedWorkload.getStatus().toString();
		// The DEFINED test uses the resolved status string, while the compare-state test uses the
		// Workload object's own status. When the two sources differ, each condition is judged
		// against a different value.
		boolean explainable = !WorkloadStatusType.DEFINED.toString().equals(status)
				&& !selectedWorkload.getStatus().isCompareState();
		boolean compared = WorkloadStatusType.COMPARED.toString().equals(status);
		boolean preComared = WorkloadStatusType.PRE_COMPARED.toString().equals(status);
		boolean comparing = WorkloadStatusType.COMPARING.toString().equals(status);
		boolean explained = (WorkloadStatusType.EXPLAINED.toString().equals(status) || WorkloadStatusType.ANALYZING
				.toString().equals(status));//for compare, both explained and analyzing count as explained
		// Example: an ANALYZING workload counts as explained, so comparable is true.
		// query_workload is also true, so the result item below is enabled too. For PRE_COMPARED,
		// comparable is true but the result item stays off.
		boolean comparable = (preComared || compared || comparing || explained);
		boolean query_workload = preComared == false && compared == false && comparing == false;

		if (this.invokeExplainMenuItem != null)
			this.invokeExplainMenuItem.setEnabled(explainable);

		if (this.invokeComparisonButton != null)
			this.invokeComparisonButton.setEnabled(comparable);
		
		if (this.invokeComparisonMenuItem != null)
			this.invokeComparisonMenuItem.setEnabled(comparable);
		
		if (this.comparisonResultMenuItem != null) {
			//only display the comparison results when compared or explained and querying the workload
			this.comparisonResultMenuItem.setEnabled(compared || (query_workload && explained));
		}
		// A workload in any compare status cannot be invoked, reviewed, serviced, shown or have
		// its history opened, so those inherited items and the advisor button are turned off.
		if (compared || preComared || comparing) {
			this.invokeMenuItem.setEnabled(false);
			this.reviewMenuItem.setEnabled(false);
			this.serviceWorkloadMenuItem.setEnabled(false);
			this.showStmtMenuItem.setEnabled(false);
			this.historyMenuItem.setEnabled(false);
			this.invokeAdvisorButton.setEnabled(false);
		}
		// Runs after the block above. For PRE_COMPARED or COMPARING this also turns off the result
		// item and the Review Results button, so no comparison output can be opened while one is
		// pending or running.
		if (preComared||comparing) {
			this.comparisonResultMenuItem.setEnabled(false);
			this.reviewResultsButton.setEnabled(false);
		}
	}

	protected void drillDown() {
		// Assumes a selection exists. COMPARED and COMPARING workloads open the package comparison
		// history, PRE_COMPARED does nothing, and all other statuses fall back to the base
		// statement view.
		Workload selectedWorkload = getFirstSelectedWorkload();
		WorkloadStatusType workloadStatus = selectedWorkload.getStatus();
		if (workloadStatus.equals(WorkloadStatusType.COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARING)) {
			viewPackageComparisonResult(selectedWorkload);
		} else if (workloadStatus.equals(WorkloadStatusType.PRE_COMPARED)) {
			//does nothing for the time being
		} else {
			super.showStatement(selectedWorkload);
		}
	}

	private void explainLUWWorkkload(Workload selectedWorkload) {
		// Builds the explain dialog used for DB2LUW workloads.
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(),
				subsystem, false);

		if (dialog.open() == Dialog.OK) {
			// In tutorial mode the dialog is shown but no explain thread is started.
			if (subsystem != null && subsystem.isTutorial())
				return;

			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem,
					selectedWorkload, dialog);
			// No user prompt and no advisor actions, so this thread only explains. Task status
			// changes are routed to explainTasksSartEndTimeChangeHandler, which updates the task
			// panel and reacts to FINISHED, ERROR and ABEND.
			thread.setUserPrompt(false);
			thread.setAdvisorActions(null);
			thread.setTaskStatusChangedListener(new ITaskStatusChangedListener() {
				public void handleTaskStatusChanged(Task task, EventStatusType updatedStatus) {
					explainTasksSartEndTimeChangeHandler(task);
				}
			});
			// Started as a plain thread, unlike the DB2ZOS path, which wraps its thread in a
			// scheduled OSCJobHandler.
			thread.start();
		}
	}

	/**
	 * Listener handed to the DB2ZOS explain dialog. The task list may arrive on a non-UI thread,
	 * so all work is posted to the display thread. There it finds the workload id and forwards the
	 * list to that workload's task panel, if one is registered in the session.
	 */
	IListTaskListener listTasklistener = new IListTaskListener() {
		public void handleListTaskFinished(final List tasks) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (context == null) //the context may already be closed
						return;
					//update tasks on WorkloadTaskTablePanel if the WorkloadTaskTablePanel still there.
					Iterator it = tasks.iterator();
					// Reset on every call, so an id found in an earlier list is never reused for a
					// list with no matching task.
					wlid = -1;
					while (it.hasNext()) {
						Task task = (Task) it.next();
						if (task instanceof TaskLUWImpl) {
							// The id comes from the first task that identifies a workload. LUW
							// tasks carry it directly, while other tasks carry it only when their
							// object is a Workload. A list with no matching task goes to no panel.
							wlid = ((TaskLUWImpl) task).getWorkload().getId();
							break;
						} else if (task instanceof TaskImpl && task.getObject() instanceof Workload) {
							wlid = ((Workload) task.getObject()).getId();
							break;
						}
					}

					// Example: a list whose first matching task belongs to workload 42 is
					// forwarded to the session attribute "WORKLOAD_INVOKE_TO_TASK_PANEL_42". If no
					// such panel was registered, nothing happens.
					if (wlid != -1) {
						WorkloadTaskTablePanel panel = (WorkloadTaskTablePanel) context.getSession()
								.getAttribute(
										"WORKLOAD_INVOKE_TO_TASK_PANEL_"
												+ String.valueOf(wlid));
						if (panel != null) {
							panel.handleListTaskFinished(tasks);
						}
					}
				}
			});
		}
	};

	private void explainZOSWorkload(Workload selectedWorkload) {

		// Builds the explain dialog used for every non-LUW database type.
		DefineExplainTaskDialog4ZOS dialog = new DefineExplainTaskDialog4ZOS(GUIUtil.getShell(),
				subsystem, selectedWorkload, context);
		// The run-advisor checkbox is hidden because this action only explains. Task lists
		// reported by the dialog go to listTasklistener.
		dialog.setIsShowRunAdvisorCheckBox(false);
		dialog.setListTaskListener(listTasklistener);
		dialog.setLazyInfoGetter(new LazyWorkloadInfoGetter());

		if (dialog.open() == Dialog.OK) {
			if (subsystem != null && subsystem.isTutorial())
				return;

			// Copies the dialog's choices into the task parameters. Notification and the admin
			// scheduler are both switched off, so the explain runs immediately in this client.
			ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
			expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
			expTaskPara.setExplainType(dialog.explainType);
			expTaskPara.setNotify(false);
			String password = dialog.password;
			expTaskPara.setPassword(password);
			Properties props = dialog.props;
			expTaskPara.setProps(props);
			expTaskPara.setStartTime(dialog.startTime);
			expTaskPara.setTimestamp(dialog.timestamp);
			expTaskPara.setUseAdminScheduler(false);
			expTaskPara.setUserid(dialog.userid);

			DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem,
					selectedWorkload, expTaskPara, context);
			// Status changes reach the same handler as the LUW path, so both database types update
			// the task panel the same way.
			thread.setService(context.getService());
			thread.setImmediateExplain(true);
			thread.setTaskStatusChangedListener(new ITaskStatusChangedListener() {
				public void handleTaskStatusChanged(Task task, EventStatusType updatedStatus) {
					explainTasksSartEndTimeChangeHandler(task);
				}
			});

			// Runs as a non-cancelable user job, so the explain shows in the progress UI and
			// cannot be stopped from there.
			OSCJobHandler job = new OSCJobHandler(context.getService(),
					OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	protected void explainWorkload() {
		// Assumes a selection exists. Workloads in a compare status return silently. DEFINED shows
		// an error naming the workload. EXPLAIN_PENDING goes to the resume handlers, and every
		// other status leads to a new explain for the database type.
		final Workload selectedWorkload = getFirstSelectedWorkload();
		DatabaseType dbt = context.getDatabaseType();

		boolean canContinueExplain = false;
		WorkloadStatusType status = selectedWorkload.getStatus();
		if (status.isCompareState())
			return;

		if (status.equals(WorkloadStatusType.DEFINED)) {
			String msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					new MessageFormat(msg).format(new Object[] { selectedWorkload.getName() }));
			return;
		}

		if (status.equals(WorkloadStatusType.DEFINED))
			return;
		else if (status.equals(WorkloadStatusType.EXPLAIN_PENDING)) {
			// Only DB2LUW takes the LUW handler; any other database type is treated as DB2ZOS.
			if (DatabaseType.DB2LUW.equals(dbt)) {
				handleExplainPending4DB2LUW(selectedWorkload);
			} else {
				handleExplainPending4DB2ZOS(selectedWorkload, canContinueExplain);
			}
		} else {
			if (DatabaseType.DB2LUW.equals(dbt)) {
				//check the ING status before explaining
				if (status.isINGState()) {
					canContinueExplain = GUIUtil.handleINGState4LUW(subsystem.getConnection(),
							selectedWorkload, WorkloadActionType.EXPLAIN_WL);
					if (canContinueExplain)
						explainLUWWorkkload(selectedWorkload);
				} else {
					canContinueExplain = true;
					explainLUWWorkkload(selectedWorkload);
				}
			} else {
				//check the ING status before explaining
				if (status.isINGState()) {
					// Same gate as the LUW branch, using the DB2ZOS variant of the ING-state
					// check.
					canContinueExplain = GUIUtil.handleINGState4ZOS(subsystem.getConnection(),
							selectedWorkload, WorkloadActionType.EXPLAIN_WL);
					if (canContinueExplain)
						explainZOSWorkload(selectedWorkload);
				} else {
					canContinueExplain = true;
					explainZOSWorkload(selectedWorkload);
				}
			}
		}

	}

	private void handleExplainPending4DB2LUW(Workload selectedWorkload) {
		// Resumes or restarts an LUW explain that was cancelled. The last cancelled explain task
		// is restored from the connection, and its status record drives which dialog appears.
		TaskLUWImpl task = null;
		try {
			task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
					selectedWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);
			if (task != null) {
				WorkloadLastExplainTaskStatus explainStatus = WCCExplainerLUW
						.createWorkloadExplainStatus(context.getConnection(), task);
				// Each value is wrapped in single quotes before it is formatted into the messages.
				// Example: a workload named PAYROLL is shown as 'PAYROLL'. These are arguments
				// rather than the pattern, so MessageFormat prints the quotes literally.
				String workloadName = "'" + explainStatus.getWorkloadName() + "'";
				String originalCreator = "'" + explainStatus.getOriginalTaskCreator() + "'";
				String taskEndTS = "'" + explainStatus.getTaskEndTS().toString() + "'";
				String workloadOwner = "'" + explainStatus.getWorkloadOwner() + "'";
				try {
					// Without update privilege on the cancelled task, an error naming the
					// workload, original creator and owner is shown, and the method stops before
					// anything is resumed.
					task.checkUpdatePrivilege();
				} catch (InSufficientPrivilegeException e) {
					String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING)
							.format(new Object[] { workloadName, originalCreator, workloadOwner });
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
					e.printStackTrace();
					return;
				}
				try {
					// When the explain cannot be resumed but the explain schema still matches, the
					// user may restart the whole explain. Declining ends the method.
					if (!explainStatus.checkExplainStatusForResume()
							&& explainStatus.isExplainSchemaMatched()) {
						String message = new MessageFormat(
								OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN)
								.format(new Object[] { workloadName });
						boolean isOk = MessageDialog
								.openQuestion(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION,
										message);
						if (!isOk) {
							return;
						}
						explainLUWWorkkload(selectedWorkload);
					}
				} catch (TableManagerException e) {
					e.printStackTrace();
				} catch (XMLParserFailException e) {
					e.printStackTrace();
				} catch (ExplainTableException e) {
					e.printStackTrace();
				} catch (DSOEException e) {
					e.printStackTrace();
				}
				// These counts come from the status record and feed both the resume message and
				// the resume thread, which continues with leftToBeExplainedCount statements.
				int leftToBeExplainedCount = explainStatus.getLeftToBeExplainedCount();
				int explainFailedCount = explainStatus.getExplainFailedCount();
				// A server-side failure opens the resume dialog with its flag set to true; the
				// same true flag is then passed to the resume thread. A client-side failure below
				// passes false to both. Any other status shows no dialog.
				if (explainStatus.isServerSideFail()) {
					String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
							.format(new Object[] { workloadName, originalCreator, taskEndTS,
									String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(
							GUIUtil.getShell(), msg1, subsystem, selectedWorkload, context, true);
					// Analysis is not offered after the resume, because this panel only explains.
					resumeDialog.setContinueToAnalyze(false);
					if (resumeDialog.open() == Dialog.OK) {
						if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.continue2Explain)) {
							// continue2Explain resumes the cancelled task in place, while
							// reExplain opens the explain dialog for a fresh run. Closing the
							// dialog any other way does nothing.
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(
									context, subsystem, selectedWorkload, (ExplainTask) task, true,
									leftToBeExplainedCount);
							thread.start();
						} else if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.reExplain)) {
							explainLUWWorkkload(selectedWorkload);
						}
					}
				} else if (explainStatus.isClientSideFail()) {
					String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME2)
							.format(new Object[] { workloadName, originalCreator, taskEndTS,
									String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(
							GUIUtil.getShell(), msg1, subsystem, selectedWorkload, context, false);
					resumeDialog.setContinueToAnalyze(false);
					if (resumeDialog.open() == Dialog.OK) {
						if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.continue2Explain)) {
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(
									context, subsystem, selectedWorkload, (ExplainTask) task, false,
									leftToBeExplainedCount);
							thread.start();
						} else if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.reExplain)) {
							explainLUWWorkkload(selectedWorkload);
						}
					}
				}

			} else {//no cancelled task found, offer to explain the workload again
				// No cancelled explain task exists, so the only choice offered is a full
				// re-explain, which runs if the user confirms.
				String message = new MessageFormat(
						OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN)
						.format(new Object[] { selectedWorkload.getName() });
				boolean isOk = MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.DIALOG_COMFIRM, message);
				if (isOk) {
					explainLUWWorkkload(selectedWorkload);
				}
			}
		} catch (DataAccessException e) {
			// A failure while restoring the task or reading its status is shown to the user, and
			// nothing is explained.
			OSCMessageDialog.showErrorDialog(e);
			e.printStackTrace();
		}

	}

	private void handleExplainPending4DB2ZOS(Workload selectedWorkload, boolean canContinueExplain) {
		try {
			// DB2ZOS counterpart: restores the last cancelled explain task through WCCUtil. If
			// none exists, the method returns without any message.
			com.ibm.datatools.dsoe.wcc.task.ExplainTask lastCancelledTask = (com.ibm.datatools.dsoe.wcc.task.ExplainTask) WCCUtil
					.restoreLastTask(subsystem.getConnection(), selectedWorkload,
							EventStatusType.CANCELLED, TaskType.EXPLAIN);

			if (lastCancelledTask == null)
				return;
			try {
				// Listeners are attached before the privilege check, so a resumed task reports
				// status and start/end times to the task center for this workload id.
				lastCancelledTask.addStatusChangedListener(new DefineTaskCenter.TaskStatusChangedListener(context,
						selectedWorkload.getId()));
				lastCancelledTask.setStartEndTimeChangedListener(new DefineTaskCenter.TaskStartEndTimeChangedListener(
						context, selectedWorkload.getId()));
				// Without update privilege, the exception is caught below, an error is shown and
				// the method ends.
				lastCancelledTask.checkUpdatePrivilege();

				// The last explain result supplies the not-explained and failed counts shown in
				// the resume message.
				ExplainTaskResult expTaskResult = WCCUtil.getLastExplainTaskResult(
						subsystem.getConnection(), selectedWorkload.getId());
				String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
						.format(new Object[] {
								selectedWorkload.getName(),
								lastCancelledTask.getOwner(),
								lastCancelledTask.getActualEndTS(),
								String.valueOf(expTaskResult.getQueryCountNotExplained()),
								String.valueOf(expTaskResult.getQueryCountFailExplained()) });
				WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(),
						msg1, subsystem, selectedWorkload, context, true);
				if (resumeDialog.open() == Dialog.OK) {
					// The restored task is prepared for resuming. It is bound to this workload and
					// connection, marked RUNNING, limited to the statements not yet explained, and
					// set to explain all of them.
					if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain)) {
						canContinueExplain = false;
						lastCancelledTask.setObject(selectedWorkload);
						lastCancelledTask.setResume(true);
						lastCancelledTask.setTaskConnection(subsystem.getConnection());
						lastCancelledTask.setExecutor(subsystem.getConnection());
						lastCancelledTask.setStatus(EventStatusType.RUNNING, true);
						//just rely on the last ExplainTaskResult info
						lastCancelledTask.setQueryCountToExplain(expTaskResult
								.getQueryCountNotExplained());
						lastCancelledTask.setSubType(ExplainType.EXPLAIN_ALL);

						if (subsystem != null && subsystem.isTutorial())
							return;

						// The fixed parameters replace dialog input, since no explain dialog is
						// shown when resuming: no plan consolidation, explain all statements, no
						// notification.
						ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
						expTaskPara.setConsolidateAccessPlan(ConsolidateAccessPlan.NONE);
						expTaskPara.setExplainType(ExplainType.EXPLAIN_ALL);
						expTaskPara.setNotify(false);

						DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem,
								selectedWorkload, expTaskPara, context);
						thread.setService(context.getService());
						thread.setImmediateExplain(true);
						// setResume and setLastExplainTask make the thread carry on the prepared
						// cancelled task instead of defining a new one.
						thread.setResume(true);
						thread.setLastExplainTask(lastCancelledTask);

						OSCJobHandler job = new OSCJobHandler(context.getService(),
								OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
						job.setCancelable(false);
						job.setUser(true);
						job.schedule();
						return;
					} else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain)) {
						// reExplain ignores the cancelled task and opens the normal DB2ZOS explain
						// dialog.
						explainZOSWorkload(selectedWorkload);
					}
				}
				return;
			} catch (InSufficientPrivilegeException e) {
				// Missing update privilege is reported with the exception's own message, and no
				// resume dialog appears.
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, e.getMessage());
				e.printStackTrace();
			}

		} catch (DataAccessException e) {
			OSCMessageDialog.showErrorDialog(e);
			e.printStackTrace();
			canContinueExplain = true;
			return;
		}
		canContinueExplain = true;
	}

	private void explainTasksSartEndTimeChangeHandler(final Task task) {
		// The task id and status are read on the calling thread. If reading the status fails, the
		// exception is printed and nothing is dispatched to the UI.
		final int lastId = task.getId();
		final Task updatedTask = task;
		EventStatusType status;
		try {
			status = task.getStatus();
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// The workload is the panel's current first selection at the time the runnable
					// runs; it is not taken from the task. With no selection, the update is
					// dropped.
					Workload selectedWorkload = getFirstSelectedWorkload();
					if (selectedWorkload == null)
						return;
					if (selectedWorkload.getId() != -1) {
						WorkloadTaskTablePanel panel = (WorkloadTaskTablePanel) context.getSession()
								.getAttribute(
										"WORKLOAD_INVOKE_TO_TASK_PANEL_"
												+ String.valueOf(selectedWorkload.getId()));
						if (panel != null) {
							panel.handleTaskStatusChanged(updatedTask, status);
						}
					}
					// On FINISHED, the list is reloaded in the background only if
					// WorkloadStatusChecker accepts the workload's new status. ERROR and ABEND
					// instead open a dialog tied to this task id, reporting that no statements
					// were explained.
					if (EventStatusType.FINISHED.equals(status)) {
						Composite mainPanel = (Composite) getPanel().getParent();
						WorkloadStatusChecker checker = new WorkloadStatusChecker(selectedWorkload,
								context, subsystem, mainPanel, false);
						if (checker.checkStatus()) {
							refreshWorkload(true);
						}
					} else if (EventStatusType.ERROR.equals(status)
							|| EventStatusType.ABEND.equals(status)) {
						WorkloadExplainStatusNoneDialog dialog = new WorkloadExplainStatusNoneDialog(
								GUIUtil.getShell(), OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED,
								subsystem, selectedWorkload, context, lastId, false);
						dialog.open();
					}
				}
			});
		} catch (DataAccessException e) {
			e.printStackTrace();
		}

	}

	private void prepareInvokeComparison() {

		//create workload comparison thread
		final Workload selectedWorkload = getFirstSelectedWorkload();

		//make sure the connection is ready before comparing workloads
		if (!GUIUtil.isWorkloadConnectionReady(subsystem))
			return;

		// The connection must be ready, and is refreshed, before any comparison component is
		// built.
		GUIUtil.refreshConnection(selectedWorkload, context);

		WorkloadStatusType workloadStatus = selectedWorkload.getStatus();
		// Workloads already in a compare status skip the options dialog and go straight to package
		// comparison. On success, the user is offered the package comparison history.
		if (workloadStatus.equals(WorkloadStatusType.PRE_COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARING)) {
			IJobHandlerListener packageComparisonThreadListener = createComparisonJobHandlerListener("SHOW_COMPARISON_PACKAGE_HISTORY");
			OSCUserThread packageComparisonThread = createComparisonProgress(
					INVOKE_PACKAGE_COMPARISON_THREAD_ID, selectedWorkload,
					packageComparisonThreadListener);
			scheduleComparisonJob(packageComparisonThread);
		} else {
			// Option 0 compares the single workload and option 1 compares several. When re-explain
			// is chosen, the option is carried into explainAndCompare so the comparison runs after
			// the explain. Any other option value does nothing.
			InvokeOptionsDialog dlg = new InvokeOptionsDialog(getParent().getShell(), dbType);
			if (dlg.open() == Dialog.OK) {
				if (dlg.isReExplain()) {
					explainAndCompare(dlg.getSelectedOpt());
				} else if (dlg.getSelectedOpt() == 1) {
					invokeMultiWorkloadComparisonTask();
				} else if (dlg.getSelectedOpt() == 0) {
					invokeSingleWorkloadComparisonTask();
				}
			}
		}

	}

	private void explainAndCompare(final int comparisonOpt) {
		// Explains the selected workload and then runs the chosen comparison action. Database
		// types other than DB2LUW and DB2ZOS do nothing.
		final Workload selectedWorkload = getFirstSelectedWorkload();
		if (context.getDatabaseType().equals(DatabaseType.DB2LUW)) {
			final DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(
					GUIUtil.getShell(), subsystem);

			//make sure the connection is ready before comparing workloads
			if (!GUIUtil.isWorkloadConnectionReady(subsystem))
				return;

			if (dialog.open() == Dialog.OK) {
				if (subsystem != null && subsystem.isTutorial())
					return;

				DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context,
						subsystem, selectedWorkload, dialog);
				thread.setUserPrompt(dialog.prompt);
				// On LUW the comparison action is passed to the explain thread as its advisor
				// action, so the thread runs it after explaining. The user prompt follows the
				// dialog's choice.
				thread.setAdvisorActions(constructionAction(selectedWorkload, comparisonOpt));
				thread.start();
			}

		} else if (context.getDatabaseType().equals(DatabaseType.DB2ZOS)) {
			DefineExplainTaskDialog4ZOS dialog = new DefineExplainTaskDialog4ZOS(
					GUIUtil.getShell(), subsystem, selectedWorkload, context);

			// The dialog's advisor checkbox is relabelled to offer running the comparison after
			// the explain.
			dialog.setRunAdvisorCheckBoxMessage(OSCUIMessages.EXPLAIN_DIALOG_CB_LABEL_RUNCOMP);
			if (dialog.open() == Dialog.OK) {
				if (subsystem != null && subsystem.isTutorial())
					return;

				ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
				expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
				expTaskPara.setExplainType(dialog.explainType);
				expTaskPara.setNotify(false);
				final boolean prompt = dialog.prompt;
				expTaskPara.setPassword(dialog.password);
				Properties props = dialog.props;
				expTaskPara.setProps(props);
				expTaskPara.setStartTime(dialog.startTime);
				expTaskPara.setTimestamp(dialog.timestamp);
				expTaskPara.setUseAdminScheduler(false);
				expTaskPara.setUserid(dialog.userid);

				DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem,
						selectedWorkload, expTaskPara, context);
				thread.setService(context.getService());
				thread.setImmediateExplain(true);
				// Final copies let the anonymous listener below read these values; workload and
				// checkWorkload are the same object.
				final Workload workload = selectedWorkload;
				final int option = comparisonOpt;
				final Shell shell = GUIUtil.getShell();
				final Workload checkWorkload = selectedWorkload;

				// Fired by the explain thread once explaining is done. The action is built and run
				// on the UI thread; when prompt was chosen it runs only if WorkloadStatusChecker
				// accepts the workload status.
				thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener() {
					public void fireAdvisorActions() {
						final WorkloadStatusChecker checker = new WorkloadStatusChecker(
								checkWorkload, context, subsystem, shell);

						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								if (prompt) {
									if (checker.checkStatus()) {
										Action ac = constructionAction(workload, option);
										if (ac != null) {
											ac.run();
										}
									}
								} else {
									Action ac = constructionAction(workload, option);
									if (ac != null) {
										ac.run();
									}
								}
							}
						});
					}
				});

				// Same non-cancelable user job setup as explainZOSWorkload.
				OSCJobHandler job = new OSCJobHandler(context.getService(),
						OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}
	}

	private Action constructionAction(final Workload selectedWorkload, final int opt) {
		// Option 0 builds the single-workload comparison action and any other value builds the
		// multi-workload one. The method returns null when the component cannot be created, and
		// callers skip running it.
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();
		Object o = null;
		if (opt == 0) {
			o = externalComponentManager
					.createComponent("com.ibm.datatools.dsoe.wapc.ui.workload.action.InvokeComparisonAction");
		} else {
			o = externalComponentManager
					.createComponent("com.ibm.datatools.dsoe.wapc.ui.workload.action.InvokeMultiComparisonAction");
		}
		if (o == null)
			return null;
		// The created component must be an Action and implement all three adapter interfaces, or
		// one of these casts throws ClassCastException. Context, connection and workload are
		// registered before the action is returned to run.
		Action ac = (Action) o;
		((IContextAdapter) o).registerContext(context);
		((IConnectionAdapter) o).registerConnection(subsystem.getConnection());
		((IWorkloadAdapter) o).registerWorkload(selectedWorkload);
		return ac;
	}

	/**
	 * Load workloads in the workload table.
	 */
	public void refreshWorkload(boolean background) {
		// This panel listens for the loaded workloads. A background reload runs as a system job,
		// while a foreground reload (background false) appears as a user job.
		ListWorkloadThread thread = new ListWorkloadThread(subsystem);
		thread.addListWorkloadListener(this);
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE,
				thread);
		job.setCancelable(false);
		job.setUser(!background); //set it user job if only the workload is loading manually 
		job.setMonitorUnknown(false); //must be false for the show progress monitor option shown in the popup window
		job.schedule();
	}

	public OSCJobHandler getRefreshWorkloadJob() {
		// Builds the same reload as refreshWorkload but with the context's service, always as a
		// user job. It is returned unscheduled, so the caller must call schedule.
		ListWorkloadThread thread = new ListWorkloadThread(subsystem);
		thread.addListWorkloadListener(this);
		OSCJobHandler job = new OSCJobHandler(context.getService(),
				OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE, thread);
		job.setCancelable(false);
		job.setUser(true); //set it user job if only the workload is loading manually 
		job.setMonitorUnknown(false); //must be false for the show progress monitor option shown in the popup window
		return job;
	}

	private void invokeExplain(Workload workload, int option) {

	}

	private void invokeSingleWorkloadComparisonTask() {
		//create workload comparison thread
		final Workload selectedWorkload = getFirstSelectedWorkload();

		//make sure the connection is ready before comparing workloads
		if (!GUIUtil.isWorkloadConnectionReady(subsystem))
			return;

		// Compares the selected workload on its own. On success, the result dialog can open the
		// workload comparison history.
		GUIUtil.refreshConnection(selectedWorkload, context);

		IJobHandlerListener packageComparisonThreadListener = createComparisonJobHandlerListener("SHOW_COMPARISON_WORKLOAD_HISTORY");
		OSCUserThread workloadComparisonThread = createComparisonProgress(
				INVOKE_WORKLOAD_COMPARISON_THREAD_ID, selectedWorkload,
				packageComparisonThreadListener);
		scheduleComparisonJob(workloadComparisonThread);
	}

	public static void scheduleComparisonJob(OSCUserThread comparisonThread) {
		// Does nothing when the component was unavailable. The thread's prepare step must report
		// prepared, or no job is scheduled.
		if (comparisonThread == null)
			return;
		((IJobHandlerAdapter) comparisonThread).prepare();
		if (((IJobHandlerAdapter) comparisonThread).isPrepared()) {
			OSCJobHandler invokeJob = new OSCJobHandler(OSCUIMessages.INVOKE_COMPARISON_JOB_NAME,
					comparisonThread);
			// Unlike the explain jobs, a comparison job can be cancelled from the progress UI.
			invokeJob.setCancelable(true);
			invokeJob.setMonitorUnknown(false);
			invokeJob.setUser(true);
			invokeJob.schedule();
		}
	}

	private void viewComparisonResult() {
		// Needs a ready connection and a selection. Compare-status workloads open the package
		// comparison history, and every other workload opens the workload comparison history.
		if (!GUIUtil.isWorkloadConnectionReady(subsystem))
			return;

		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
			return;
		WorkloadStatusType workloadStatus = selectedWorkload.getStatus();
		if (workloadStatus.equals(WorkloadStatusType.PRE_COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARING)) {
			viewPackageComparisonResult(selectedWorkload);
		} else {
			viewWorkloadComparisonResult(selectedWorkload);
		}
	}

	private void viewPackageComparisonResult(Workload workload) {
		// Both history views receive the workload under the same data key,
		// "WORKLOAD_FOR_SHOW_COMPARISON"; only the event type differs.
		Event event = new Event("SHOW_COMPARISON_PACKAGE_HISTORY");
		event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", workload);
		context.getService().sendEvent(event);
	}

	private void viewWorkloadComparisonResult(Workload workload) {
		Event event = new Event("SHOW_COMPARISON_WORKLOAD_HISTORY");
		event.getData().put("WORKLOAD_FOR_SHOW_COMPARISON", workload);
		context.getService().sendEvent(event);
	}

	/**
	 * Create the comparison thread component with the given id, or null if it is not available.
	 */
	private OSCUserThread createComparisonProgress(String threadId, Workload workload,
			IJobHandlerListener listener) {
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();
		// Casting a null component yields null, so the null check after the cast still catches an
		// unavailable component. Unlike createMultComparisonProgress, no context is registered
		// here.
		Object o = externalComponentManager.createComponent(threadId);

		OSCUserThread comparisonThread = (OSCUserThread) o;
		if (comparisonThread == null)
			return null;
		((IConnectionAdapter) comparisonThread).registerConnection(subsystem.getConnection());
		((IWorkloadAdapter) comparisonThread).registerWorkload(workload);
		((IJobHandlerAdapter) comparisonThread).addJobHandlerListener(listener);
		return comparisonThread;
	}

	/**
	 * create the compare job listener
	 * 
	 * @param eventType
	 * @return
	 */
	private IJobHandlerListener createComparisonJobHandlerListener(final String eventType) {
		//create listener
		IJobHandlerListener listener = new IJobHandlerListener() {
			public void jobFinished() {

			}

			// Runs on the UI thread and asks whether to show the result. Confirming sends the
			// event with the job's result object as its data and reloads the list as a system job.
			// Declining reloads it as a user job. Either way, the list picks up the workload's new
			// status.
			public void jobSuccess(final Object data) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						Shell shell = GUIUtil.getShell();
						boolean showResult = MessageDialog.openConfirm(shell,
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG,
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG_DESC);
						if (showResult) {
							Event event = new Event(eventType);
							event.getData().put(
									"WORKLOAD_FOR_SHOW_COMPARISON", data);
							context.getService().sendEvent(event);
						}
						//update the workload status in memory to be compared
						if (showResult) {
							refreshWorkload(true);
						} else {
							refreshWorkload(false);
						}
					}
				});
			}

			// On failure, the workload list is loaded again through listWorkload on the UI thread.
			public void jobFail(Throwable t) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						listWorkload(true);
					}
				});
			}
		};
		return listener;
	}

	private void invokeMultiWorkloadComparisonTask() {
		//create workload comparison thread
		final Workload selectedWorkload = getFirstSelectedWorkload();

		//make sure the connection is ready before comparing workloads
		if (!GUIUtil.isWorkloadConnectionReady(subsystem))
			return;

		// Same connection checks as the single comparison, but using the multi-workload component
		// and listener.
		GUIUtil.refreshConnection(selectedWorkload, context);

		IJobHandlerListener mulComparisonThreadListener = createMultWkComparisonJobHandlerListener("SHOW_COMPARISON_WORKLOAD_HISTORY");
		OSCUserThread workloadComparisonThread = createMultComparisonProgress(
				INVOKE_WORKLOADS_COMPARISON_THREAD_ID, selectedWorkload, mulComparisonThreadListener);
		scheduleComparisonJob(workloadComparisonThread);
	}

	/**
	 * @param threadId
	 * @param workload
	 * @return
	 */
	private OSCUserThread createMultComparisonProgress(String threadId, Workload workload,
			IJobHandlerListener listener) {
		// Same wiring as createComparisonProgress, plus the context registered on the thread.
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();
		Object o = externalComponentManager.createComponent(threadId);

		OSCUserThread comparisonThread = (OSCUserThread) o;
		if (comparisonThread == null)
			return null;
		((IConnectionAdapter) comparisonThread).registerConnection(subsystem.getConnection());
		((IWorkloadAdapter) comparisonThread).registerWorkload(workload);
		((IJobHandlerAdapter) comparisonThread).addJobHandlerListener(listener);
		((IContextAdapter) comparisonThread).registerContext(context);

		return comparisonThread;
	}

	/**
	 * @param eventType
	 * @return
	 */
	private IJobHandlerListener createMultWkComparisonJobHandlerListener(final String eventType) {
		//create listener
		IJobHandlerListener listener = new IJobHandlerListener() {
			public void jobFinished() {

			}

			// Same result prompt as the single-workload listener, but no workload list reload
			// follows a success.
			public void jobSuccess(final Object data) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						Shell shell = GUIUtil.getShell();
						boolean showResult = MessageDialog.openConfirm(shell,
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG,
								OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_RESULT_DIALOG_DESC);
						if (showResult) {
							Event event = new Event(eventType);
							event.getData().put(
									"WORKLOAD_FOR_SHOW_COMPARISON", data);
							context.getService().sendEvent(event);
						}
					}
				});
			}

			// A failed multi-workload comparison also reloads the list through listWorkload.
			public void jobFail(Throwable t) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						listWorkload(true);
					}
				});
			}
		};
		return listener;
	}

	/**
	 * Returns this panel. The anonymous runnables use it to reach the panel's parent composite.
	 */
	public WorkloadCompareListTablePanel getPanel() {
		return this;
	}

}
