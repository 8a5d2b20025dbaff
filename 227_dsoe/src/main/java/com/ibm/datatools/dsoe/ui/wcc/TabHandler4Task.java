/*
 * Builds and runs a tab that lists a workload's tasks in a sortable table, with a toolbar and
 * menus to define capture, consolidate, explain and analyze tasks and to reschedule, cancel or
 * refresh them. update() compares the cached subsystem, connection and workload with the parent
 * editor's current ones; when any differs it clears the table and allTasks and calls listTasks(),
 * which runs a ListTaskThread as a background job, and rows reach the viewer through setInput().
 * updateStatus() recomputes which actions are enabled from the subsystem state, the workload's
 * monitor type, a cached bIsDB2OSCA flag and the selected row's status text in allTasks. Defining,
 * rescheduling and cancelling each schedule a non-cancelable user job, all but cancel only after a
 * dialog or wizard returns OK. Demo projects get fixed TutorialTask rows instead of Task objects.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SQLListDialog;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.wizard.DefineCaptureTaskThread;
import com.ibm.datatools.dsoe.ui.wcc.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.util.TaskScheduleStatus;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class handles the task tab.
 */
public class TabHandler4Task extends WorkloadViewTabHandler
{
	/**
	 * Class name passed to the trace and log helpers.
	 */
	private static final String CLASS_NAME = TabHandler4Task.class.getName();
	private Composite top;
	private Section viewTaskSection;
	private Composite viewTaskFrame; /** Composite which saves the toolitems and the table
	 * viewer */
	
	    private TableViewer taskTableViewer; /** table viewer for task list */
	 Table taskTable; /** table for task list */
	 private TaskViewerSorter ts1; /** task sorter 1 */
	 private TaskViewerSorter ts2; /** task sorter 2 */
	 private TaskViewerSorter ts3; /** task sorter 3 */
	 private TaskViewerSorter ts4; /** task sorter 4 */
	 private TaskViewerSorter ts5; /** task sorter 5 */
						   /** table column names */
	private static final String[] COLUMN_NAMES =
	{
		OSCUIMessages.WORKLOAD_TASKTAB_TABLE_TASK, OSCUIMessages.WORKLOAD_TASKTAB_TABLE_OWNER,
				OSCUIMessages.WORKLOAD_TASKTAB_TABLE_START, OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STOP,
				OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS, OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS_DES
	};

	private ToolBar taskToolbar;
	private ToolItem newToolItem; /** tool bar item for new task */
	private ToolItem rescheduleToolItem; /** tool bar item for reschedule */
	private ToolItem cancelToolItem; /** tool bar item for cancel */
	private Menu newMenu; /** popup menu for new task */
	private MenuItem captureMenuItem;
	private MenuItem consolidateMenuItem;
	/**
	 * Snapshot of the editor's subsystem, compared by update() with the current one to decide
	 * whether the task list must be reloaded.
	 */
	private Subsystem subsystem;
	/**
	 * Connection that the last reload used; update() compares it with the subsystem's current
	 * connection so that a changed connection also triggers a reload.
	 */
	private Connection connection;
	/**
	 * Connection for which bIsDB2OSCA was last looked up successfully; updateStatus re-queries
	 * only when the subsystem's connection is a different object.
	 */
	private Connection oldConn = null;
	private UserImpl currentUser = null;
	/**
	 * Gates capture, explain, advisors, reschedule and cancel in updateStatus; it starts true and
	 * is replaced on the first updateStatus that sees a connection, or set false when there is
	 * none.
	 */
	private boolean bIsDB2OSCA = true;
	Workload workload;
	/**
	 * Maps each Task to its status text; updateStatus, the status column and the STATUS sorter
	 * read values from it as Strings, and update() clears it whenever the task list is reloaded.
	 */
	HashMap allTasks = new HashMap();
	private MenuItem explainMenuItem;
	private ToolItem refreshToolItem;

	private ToolItem showUnexplainedStmtToolItem;

	private MenuItem advisorsMenuItem;

	/**
	 * updateStatus calls loadFirst on it with the newly selected task.
	 */
	LazyWorkloadInfoGetter lazyInfoGetter = new LazyWorkloadInfoGetter();

	private Menu contextMenu;

	private MenuItem showUnexplainedStmtMenuItem;

	private MenuItem refreshMenuItem;

	/**
	 * Create the frame of task tab.
	 * 
	 * @param parent
	 * @param parentpart
	 * @param pModel
	 * @return
	 */
	public Composite createPartControl(Composite parent, WCCEditor parentpart,
			ProjectModelWCC pModel)
	{
		// Model and parent editor are stored first because the listeners built below, and every
		// later update, reach the current subsystem and workload through parentTabView.
		this.projectModel = pModel;
		this.parentTabView = parentpart;
		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		// 1. build the "View task" frame
		viewTaskSection = new Section(top, 262);
		viewTaskFrame = new Composite(viewTaskSection, SWT.NONE);
		// The frame is filled with its label, toolbar and table before being handed to
		// createSection together with the section.
		createTaskFrame(viewTaskFrame);
		GUIUtil.createSection(viewTaskSection, OSCUIMessages.WORKLOAD_TASKTAB_TITLE, viewTaskFrame);

		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		viewTaskSection.setLayoutData(data);

		// Attaches the tab's context help id to the top composite so the workbench help system can
		// find it.
		parentTabView.getSite().getWorkbenchWindow().getWorkbench().getHelpSystem()
				.setHelp(top, "com.ibm.datatools.dsoe.ui.schedule");//$NON-NLS-1$
		return top;

	}

	/**
	 * Create the schedule table.
	 * 
	 */
	private void createTaskFrame(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		GridData data;

		// 1. create task description label
		GUIUtil.createLabel(parent, OSCUIMessages.WORKLOAD_TASKTAB_DESC);

		// 2. create task toolbar
		taskToolbar = new ToolBar(parent, SWT.FLAT | SWT.RIGHT);
		taskToolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(taskToolbar));

		// A DROP_DOWN item; every selection goes to doDropDownOperation, which pops newMenu below
		// the item, so createNewMenu must run here before the first click.
		newToolItem = new ToolItem(taskToolbar, SWT.DROP_DOWN);
		newToolItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_NEW);
		newToolItem.setToolTipText(OSCUIMessages.WORKLOAD_TASKTAB_NEW_TOOLTIP);
		newToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDropDownOperation(e);
			}
		});
		newToolItem.setImage(ImageEntry.createImage("new_task.gif"));
		createNewMenu();

		new ToolItem(taskToolbar, SWT.SEPARATOR);

		// Acts on the selected row without checking for an empty selection; updateStatus keeps
		// this item disabled when no row is selected.
		rescheduleToolItem = new ToolItem(taskToolbar, SWT.FLAT);
		rescheduleToolItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_RESCHEDULE); 
		rescheduleToolItem.addSelectionListener(new SelectionAdapter()	
		{
			public void widgetSelected(SelectionEvent e)
			{
				rescheduleTask();
			}
		});
		rescheduleToolItem.setImage(ImageEntry.createImage("reschedule.gif"));
		rescheduleToolItem.setToolTipText(OSCUIMessages.WORKLOAD_TASKTAB_RESCHEDULE_TOOLTIP);

		new ToolItem(taskToolbar, SWT.SEPARATOR);

		// Like reschedule, reads the selected row directly, so it relies on updateStatus disabling
		// it when nothing is selected or the task has already ended.
		cancelToolItem = new ToolItem(taskToolbar, SWT.FLAT);
		cancelToolItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_CANCEL); 
		cancelToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				cancelTask();
			}
		});
		cancelToolItem.setImage(ImageEntry.createImage("cancel.gif"));
		cancelToolItem.setToolTipText(OSCUIMessages.WORKLOAD_TASKTAB_CANCEL_TOOLTIP);

		new ToolItem(taskToolbar, SWT.SEPARATOR);

		refreshToolItem = new ToolItem(taskToolbar, SWT.FLAT);
		refreshToolItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH); 
		refreshToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Rows are removed before listTasks schedules the reload, so stale rows do not
				// stay visible while the job runs.
				taskTable.removeAll();
				listTasks();
			}
		});
		refreshToolItem.setImage(ImageEntry.createImage("Refresh.gif"));
		refreshToolItem.setToolTipText(OSCUIMessages.WORKLOAD_TASKTAB_REFRESH_TOOLTIP);
		
		new ToolItem(taskToolbar, SWT.SEPARATOR);

		showUnexplainedStmtToolItem = new ToolItem(taskToolbar, SWT.FLAT);
		showUnexplainedStmtToolItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_SHOW_UNEXPLAINED_STATEMENT); 
		showUnexplainedStmtToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showUnexplainedStatements();
			}
		});
		showUnexplainedStmtToolItem.setImage(ImageEntry.createImage("details.gif"));
		
		// 3. create the task list table
		taskTableViewer = new TableViewer(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER);
		taskTableViewer.setLabelProvider(new WTaskLabelProvider());
		taskTableViewer.setContentProvider(new WTaskContentProvider());
		// One sorter per sortable column, indexed like COLUMN_NAMES; the sixth column (status
		// description) has none, so clicking it falls into the default branch and sorts by the
		// task column.
		ts1 = new TaskViewerSorter(TaskViewerSorter.TASK);
		ts2 = new TaskViewerSorter(TaskViewerSorter.OWNER);
		ts3 = new TaskViewerSorter(TaskViewerSorter.START);
		ts4 = new TaskViewerSorter(TaskViewerSorter.STOP);
		ts5 = new TaskViewerSorter(TaskViewerSorter.STATUS);
		// 4. create table and set properties of table.
		taskTable = taskTableViewer.getTable();
		taskTable.setToolTipText("");
		taskTable.setHeaderVisible(true);
		taskTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		// Minimum height of four rows; FILL_BOTH lets the table grow beyond that.
		data.heightHint = taskTable.getItemHeight() * 4;
		taskTable.setLayoutData(data);
		// Each selection change re-evaluates which toolbar and menu items apply to the new row.
		taskTable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateStatus();
			}
		});
		// Double-click has the same effect as the toolbar item; showUnexplainedStatements itself
		// checks that the row is a finished explain task, so other rows do nothing.
		taskTable.addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{
				showUnexplainedStatements();
			}
		});
		
		//5.create columns for the taskTable
		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			TableColumn column = new TableColumn(taskTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			// Final copy of the loop index so each column's listener knows which column it belongs
			// to.
			final int j = i;
			column.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					//set sort, refresh table
					TaskViewerSorter currentSorter = (TaskViewerSorter) taskTableViewer.getSorter();
					// currentSorter is never null here because ts1 is installed at the end of
					// createTaskFrame, before any header can be clicked.
					TableColumn[] columns = taskTable.getColumns();
					switch (j)
					{
					case 0:
						process(currentSorter, ts1, columns[j]);
						break;
					case 1:
						process(currentSorter, ts2, columns[j]);
						break;
					case 2:
						process(currentSorter, ts3, columns[j]);
						break;
					case 3:
						process(currentSorter, ts4, columns[j]);
						break;
					case 4:
						process(currentSorter, ts5, columns[j]);
						break;
					default:
						process(currentSorter, ts1, columns[0]);
					}
				}
				// Clicking the active column flips its direction sign and arrow, e.g. Owner
				// clicked twice gives direction 1 with UP, then -1 with DOWN. Clicking another
				// column installs its sorter ascending with the arrow moved to it, and resets the
				// old sorter to 1 so it starts ascending next time it is chosen.
				private void process(TaskViewerSorter currentSorter, TaskViewerSorter newSorter,
						TableColumn newColumn)
				{
					if (currentSorter.equals(newSorter))
					{
						newSorter.setDirection(newSorter.getDirection() * -1);
						if (taskTable.getSortDirection() == SWT.UP)
						{
							taskTable.setSortDirection(SWT.DOWN);
						} else
						{
							taskTable.setSortDirection(SWT.UP);
						}
						taskTableViewer.setSorter(newSorter);
					} else
					{
						newSorter.setDirection(1);
						taskTableViewer.setSorter(newSorter);
						taskTable.setSortDirection(SWT.UP);
						taskTable.setSortColumn(newColumn);
						currentSorter.setDirection(1);
					}
					// The viewer only re-sorts its rows on refresh, so this is needed after every
					// sorter or direction change.
					taskTableViewer.refresh();
				}
			});
			// Task and Owner columns are 100 pixels wide; the time, status and description columns
			// get 200.
			if ((i == 0) || (i == 1))
			{
				column.setWidth(100);
			} else
			{
				column.setWidth(200);
			}

		}
		// Initial state: sorted ascending by the task column, matching the header arrow set just
		// after.
		taskTableViewer.setSorter(ts1);
		taskTable.setSortColumn(taskTable.getColumn(0));//set default: task column
		taskTable.setSortDirection(SWT.UP);
		createContextMenu();

	}

	private void createContextMenu()
	{
		// Context menu mirrors the show-unexplained and refresh toolbar items; updateStatus keeps
		// their enabled state in step with the toolbar.
		contextMenu = new Menu(taskTable.getShell(), SWT.POP_UP);
		showUnexplainedStmtMenuItem = new MenuItem(contextMenu, SWT.CASCADE);
		showUnexplainedStmtMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_SHOW_UNEXPLAINED_STATEMENT); 
		showUnexplainedStmtMenuItem.setImage(ImageEntry.createImage("details.gif"));
		showUnexplainedStmtMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showUnexplainedStatements();
			}
		});
		new MenuItem(contextMenu, SWT.SEPARATOR);
		refreshMenuItem = new MenuItem(contextMenu, SWT.CASCADE);
		refreshMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshMenuItem.setImage(ImageEntry.createImage("Refresh.gif"));
		refreshMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				taskTable.removeAll();
				listTasks();
			}
		});
		
		this.taskTable.setMenu(contextMenu);
	}
	
	private void showUnexplainedStatements()
	{
		String methodName="showUnexplainedStatements";

		// Only a finished explain task whose schedule status does not report every statement
		// explained has anything to show.
		if (isSelectedExplainTaskFinished() && !isAllExplained())
		{
			// Uses the editor's current workload and subsystem connection rather than this
			// handler's cached fields.
			Workload workload = parentTabView.getCurrentWorkload();
			Task task = getSelectedTask();
			SQLCollection iter = null;
			try
			{
				iter = workload.getStatementsNotExplained(parentTabView.getCurrentSubsystem()
						.getConnection(), task, 100);
			} catch (Exception e1)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				{
					GUIUtil
							.exceptionLogTrace(e1, TabHandler4Task.class.getName(), methodName,
									"Failed to retrieve workload statements.");
				}
				OSCMessageDialog.showErrorDialog(e1);
				return;
			}catch (Throwable e2)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				{
					GUIUtil
							.exceptionLogTrace(e2, TabHandler4Task.class.getName(), methodName,
									"Failed to retrieve workload statements");
				}
				OSCMessageDialog.showErrorDialog(e2);
				return;
			}
			// If the fetch failed, an error is shown and the dialog is not opened.
			SQLListDialog sqlListDlg = new SQLListDialog(GUIUtil.getShell(), iter);
			sqlListDlg.open();
		}
	}
	/**
	 * True only when a row is selected, its task type is EXPLAIN and its status is FINISHED; if
	 * getStatus throws DataAccessException the failure is logged, type stays null and the result
	 * is false.
	 */
	private boolean isSelectedExplainTaskFinished()
	{
		String methodName = "isSelectedExplainTaskFinished";
		if (getSelectedTask() == null)
		{
			return false;
		}

		Task task = (Task) this.taskTable.getItem(taskTable.getSelectionIndex()).getData();
		EventStatusType type = null;
		try
		{
			type = task.getStatus();
		} catch (DataAccessException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
			{
				GUIUtil.exceptionLogTrace(e, TabHandler4Task.class.getName(), methodName,
						"Failed to retrieve task status.");
			}
		}
		if ((TaskType.EXPLAIN == task.getType()) && EventStatusType.FINISHED.equals(type))
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns null when there is no selection (index -1), otherwise the object stored as the
	 * selected row's data.
	 */
	private Task getSelectedTask()
	{
		if (taskTable.getSelectionIndex() == -1)
		{
			return null;
		}
		Task task = (Task) this.taskTable.getItem(taskTable.getSelectionIndex()).getData();
		return task;
	}

	/**
	 * Execute reschedule task.
	 * 
	 */
	protected void rescheduleTask()
	{
		// A row must be selected; the dialog edits the task's schedule and, on OK,
		// RescheduleThread applies it in a job that gets the editor and the workload list view.
		Task task = (Task) taskTable.getItem(taskTable.getSelectionIndex()).getData();
		RescheduleDialog dialog = new RescheduleDialog(taskTable, task, subsystem);
		if (dialog.open() == Window.OK)
		{
			RescheduleThread t = new RescheduleThread(subsystem, parentTabView, workload, task,
					dialog);
			List views = new ArrayList();
			views.add(parentTabView);
			views.add(WorkloadListView.getDefault());
			// The job is not cancelable and is marked as a user job; the same setup is used by
			// every task-changing action in this class.
			OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_RESCHEDULE_TASK, t);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}

	}

	/**
	 * Execute cancel selected task.
	 * 
	 */
	protected void cancelTask()
	{
		// Cancels without a confirmation dialog; the selected task is read when the button is
		// pressed.
		OSCUserThread t = new CancelTaskThread(subsystem, parentTabView, workload, (Task) taskTable
				.getItem(taskTable.getSelectionIndex()).getData());
		List views = new ArrayList();
		views.add(parentTabView);
		views.add(WorkloadListView.getDefault());
		OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_CANCEL_TASK, t);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Define capture task
	 * 
	 * @param type
	 * @param schedule
	 */
	public void defineCapture(ViewType type, boolean schedule)
	{
		// The wizard is built from the editor's current subsystem, while the tutorial check and
		// the job use the cached subsystem field, which update() keeps equal to it.
		WorkloadWizard ss = new WorkloadWizard(parentTabView.getCurrentSubsystem(), workload,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTUREWIZARD, 3,
				type, null, schedule);
		WizardDialog dlg = new OSCWizardDialog(top.getShell(), ss);

		if (dlg.open() == Window.OK)
		{
			// Tutorial subsystems stop after the wizard closes, so nothing is written for them.
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			OSCUserThread thread = new DefineCaptureTaskThread(subsystem, workload, ss, parentTabView);
			List views = new ArrayList();
			views.add(parentTabView);
			views.add(WorkloadListView.getDefault());
			OSCJobHandler job = new OSCJobHandler(views,
					OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * create <b>New Task</b> popup menu .
	 */
	private void createNewMenu()
	{
		// Popup shown by the New drop-down; its items' enablement is set in updateStatus.
		newMenu = new Menu(taskToolbar.getShell(), SWT.POP_UP);
		// create menu items
		
		captureMenuItem = new MenuItem(newMenu, SWT.PUSH);
		captureMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_NEW_CAPTURE); 
		captureMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Capture is always defined from the CACHE view type with scheduling turned on.
				defineCapture(ViewType.CACHE, true);
			}
		});
		captureMenuItem.setImage(ImageEntry.createImage("capture.gif"));

		consolidateMenuItem = new MenuItem(newMenu, SWT.CASCADE);
		consolidateMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_NEW_CONSOLIDATE); 
		consolidateMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				consolidate();
			}
		});
		consolidateMenuItem.setImage(ImageEntry.createImage("consolidate.gif"));
		
		explainMenuItem = new MenuItem(newMenu, SWT.PUSH);
		explainMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_EXPLAIN);
		explainMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				explain();
			}
		});
		explainMenuItem.setImage(ImageEntry.createImage("explain.gif"));
		
		advisorsMenuItem = new MenuItem(newMenu, SWT.CASCADE);
		advisorsMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_NEW_ADVISOR); 
		advisorsMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				analyze();
			}
		});
		advisorsMenuItem.setImage(ImageEntry.createImage("advisor.gif"));

	}

	protected void analyze()
	{
		DefineAnalyzeTaskDialog dialog = new DefineAnalyzeTaskDialog(top, subsystem);
		if (dialog.open() == Window.OK)
		{
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			// A job is scheduled only when at least one of the dialog's sa, ia or qa flags is set;
			// OK with none of them set does nothing.
			if (dialog.sa || dialog.ia || dialog.qa)
			{
				OSCUserThread thread = new DefineAnalyzeTaskThread(subsystem, parentTabView, workload, dialog);
				List views = new ArrayList();
				views.add(parentTabView);
				views.add(WorkloadListView.getDefault());
				OSCJobHandler job = new OSCJobHandler(views,	OSCUIMessages.PROGRESS_DEFINE_ANALYZE_TASK,	thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
				
			}
		}
		
	}
	
	protected void explain()
	{
		// The dialog gets the table as its parent; on OK, a non-tutorial subsystem gets a
		// DefineExplainTaskThread job built from the dialog.
		DefineExplainTaskDialog dialog = new DefineExplainTaskDialog(taskTable, subsystem);
		if (dialog.open() == Window.OK)
		{
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			OSCUserThread thread = new DefineExplainTaskThread(subsystem, workload, dialog, parentTabView);
			List views = new ArrayList();
			views.add(parentTabView);
			views.add(WorkloadListView.getDefault());
			OSCJobHandler job = new OSCJobHandler(views,	OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK,	thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}
	
	/**
	 * Consolidate
	 * 
	 */
	protected void consolidate()
	{
		Map sources = new HashMap();
		try
		{
			// If the sources cannot be found the failure is logged and the empty map is kept, so
			// the dialog opens with an empty name list.
			sources = workload.getSources();
		} catch (ResourceNotFoundException e)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
			{
				GUIUtil.exceptionLogTrace(e, TabHandler4Task.class.getName(), "consolidate",
						"Failed to retrieve workload sources.");
			}
		}
		// get the combined source names
		java.util.List names = CatalogUtil.getCombinedNameSet(sources);
		// Combined source names become the dialog's choices, and the subsystem's current timestamp
		// is passed in as well.
		DefineConsolidateTaskDialog dialog = new DefineConsolidateTaskDialog(top, (String[]) names
				.toArray(new String[names.size()]), DateTimeUtil.getCurrentTimestamp(subsystem),
				subsystem);
		if (dialog.open() == Window.OK)
		{
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			// Sources matching the chosen sourceName are turned into a list of their names, which
			// is the input of the consolidate job.
			java.util.List list = CatalogUtil.getSources(sources, dialog.sourceName);
			List input = new ArrayList();
			for (int i = 0; i < list.size(); i++)
			{
				input.add(((Source) list.get(i)).getName());
			}
			OSCUserThread thread = new DefineConsolidateTaskThread(subsystem, workload, dialog,
					input, parentTabView);
			List views = new ArrayList();
			views.add(parentTabView);
			views.add(WorkloadListView.getDefault());
			OSCJobHandler job = new OSCJobHandler(views,
					OSCUIMessages.PROGRESS_DEFINE_CONSOLIDATE_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}
	
	/**
	 * Handles what happens when clicking on Pop up menu button.
	 * 
	 * @param e
	 */
	protected void doDropDownOperation(SelectionEvent e)
	{
		// Places the menu at the item's bottom-left in display coordinates: the item's top-left is
		// converted with toDisplay and its height added to y, so an item 22 pixels tall opens the
		// menu 22 pixels below its top edge.
		if (e.getSource() == newToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			newMenu.setLocation(pt.x, pt.y + rect.height);
			newMenu.setVisible(true);
		}
	}
	public void update()
	{
		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.traceOnly(CLASS_NAME, "update", "Update task tab");
		}
		top.setFocus();
		// The project model is re-read from the editor each time; without one, neither the buttons
		// nor the table are touched.
		this.projectModel = parentTabView.pModel;
		if (projectModel == null)
		{
			return;
		}
		// Buttons are refreshed even when no reload follows, so a changed selection or workload
		// content is reflected.
		updateStatus();
		// Reload when the subsystem object changed, its connection differs from the cached one, no
		// subsystem remains but a connection is still cached, or the workload changed.
		if (this.subsystem != parentTabView.getCurrentSubsystem()
				|| (this.subsystem != null && connection != subsystem.getConnection())
				|| (this.subsystem == null && connection != null)
				|| workload != parentTabView.getCurrentWorkload())
		{
			this.subsystem = parentTabView.getCurrentSubsystem();
			this.workload = parentTabView.getCurrentWorkload();
			// The connection is recorded only when tasks are actually listed; otherwise it stays
			// null, so a later update that finds a connection reloads.
			connection = null;
			this.taskTable.removeAll();
			this.allTasks.clear();
			if (subsystem != null && subsystem.isEnabled() && subsystem.isEnabled("WCC") && workload != null) //$NON-NLS-1$
			{
				connection = subsystem.getConnection();
				listTasks();
			}
		}
	}

	/**
	 * Drops model, subsystem, connection and workload references only; widgets are not disposed
	 * here.
	 */
	public void dispose()
	{
		this.projectModel = null;
		this.subsystem = null;
		this.connection = null;
		this.workload = null;
	}

	/**
	 * parentTabView is cleared only when flag is true; the other references are always dropped.
	 */
	public void dispose(boolean flag)
	{
		if (flag)
		{
			this.parentTabView = null;
		}
		dispose();
	}

	/**
	 * List all tasks asynchronously.
	 * 
	 */
	public void listTasks()
	{
		// The job runs in the background, so the updateStatus call below sees the table as it is
		// now; setInput, when it receives the rows, runs updateStatus again outside demo projects.
		OSCUserThread thread = new ListTaskThread(subsystem,parentTabView,workload);
		List views = new ArrayList();
		views.add(this.parentTabView);
		views.add(WorkloadListView.getDefault());
		OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_LIST_TASK, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		updateStatus();
	}
	public void refreshWorkloadAndlistTasks()
	{
		List views = new ArrayList();
		views.add(this.parentTabView);
		views.add(WorkloadListView.getDefault());
		// First job reloads the workload list for the current project name, refreshing the
		// workload objects the editor holds.
		OSCUserThread refreshWorkloadthread = new ListWorkloadThread(subsystem, true,
				this.parentTabView.pModel.getName());
		OSCJobHandler refreshWorkloadJob = new OSCJobHandler(views,
				OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE, refreshWorkloadthread);
		refreshWorkloadJob.setCancelable(false);
		refreshWorkloadJob.setUser(true);
		refreshWorkloadJob.schedule();
		// The task list job uses the workload field as it is now, is flagged as a refresh and is
		// given this handler, so it can report back here.
		ListTaskThread thread = new ListTaskThread(subsystem, parentTabView,workload);
		thread.setRefresh(true);
		thread.setTabHandler4Task(this);
		views = new ArrayList();
		views.add(this.parentTabView);
		OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_LIST_TASK,thread);
		// Chained to the workload job through setPreviousJob; unlike listTasks, this job is given
		// only the editor view.
		job.setPreviousJob(refreshWorkloadJob);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	public void setInput(List input)
	{
		// Demo projects ignore the given list and show createDemoData rows; only the other branch
		// calls updateStatus.
		if (this.projectModel.isDemoProject())
		{
			ArrayList list = createDemoData();
			this.taskTableViewer.setInput(list);
			this.taskTable.layout();
		} else
		{
			this.taskTableViewer.setInput(input);
			this.taskTable.layout();
			updateStatus();
		}
	}

	/**
	 * Builds seven rows: three finished ANALYZE rows, two SCHEDULED rows with start times relative
	 * to now and no end time, then two finished EXPLAIN rows.
	 */
	private ArrayList createDemoData()
	{
		ArrayList list = new ArrayList();
		TutorialTask task = new TutorialTask("ANALYZE", "SYSADM", "2009-04-06 11:56:09.790434",
				"2009-04-06 11:56:09.052629", "FINISHED");
		list.add(task);
		task = new TutorialTask("ANALYZE", "SYSADM", "2009-04-06 11:56:09.111722",
				"2009-04-06 11:56:09.484745", "FINISHED");
		list.add(task);
		task = new TutorialTask("ANALYZE", "SYSADM", "2009-04-06 11:56:09.113126",
				"2009-04-06 11:56:09.345804", "FINISHED");
		list.add(task);

		// make time in future for demo
		String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS"; //$NON-NLS-1$
		// With this pattern SimpleDateFormat pads milliseconds to six digits, so 790 ms prints as
		// 000790 after the seconds.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Calendar c1 = java.util.Calendar.getInstance(); // today
		c1.add(Calendar.DATE, 1); // Adding 1 day

		task = new TutorialTask("EXPLAIN", "SYSADM", sdf.format(c1.getTime()).toString(), "",
				"SCHEDULED");
		list.add(task);

		// The calendar already holds now plus one day, so adding two more puts the second
		// scheduled row three days ahead.
		c1.add(Calendar.DATE, 2); // Adding 2 days
		task = new TutorialTask("ANALYZE", "SYSADM", sdf.format(c1.getTime()).toString(), "",
				"SCHEDULED");
		list.add(task);

		task = new TutorialTask("EXPLAIN", "SYSADM", "2009-04-06 11:54:09.482962",
				"2009-04-06 11:55:09.907687", "FINISHED");
		list.add(task);
		task = new TutorialTask("EXPLAIN", "SYSADM", "2009-04-06 12:53:21.091445",
				"2009-04-06 12:55:18.573833", "FINISHED");
		list.add(task);

		return list;
	}

	// task row shown in the demo project
	private class TutorialTask
	{
		String type;
		String owner;
		String startTime;
		String endTime;
		String status;

		public TutorialTask(String type, String owner, String startTime, String endTime,
				String status)
		{
			this.type = type;
			this.owner = owner;
			this.startTime = startTime;
			this.endTime = endTime;
			this.status = status;
		}
	}

	/**
	 * Update the status of the action buttons.
	 * 
	 */
	protected void updateStatus()
	{
		//check if the current subsystem is ready
		Subsystem sub = parentTabView.getCurrentSubsystem();
		// wccAvailable needs a workload in the editor and a subsystem that is enabled, including
		// for "WCC"; wccWritable further excludes tutorial subsystems.
		boolean wccAvailable = parentTabView.getCurrentWorkload() != null && sub != null && sub.isEnabled() && sub.isEnabled("WCC"); //$NON-NLS-1$
		boolean wccWritable = wccAvailable && !sub.isTutorial();

		// Stays false when the monitor type cannot be read, which disables capture and consolidate
		// below.
		boolean noMonitorType = false;
		if (workload != null)
		{
			try
			{
				MonitorType type = workload.getMonitorType();
				noMonitorType = (type == null) || (type == MonitorType.NONE);
			} catch (DataAccessException e1)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				{
					GUIUtil.exceptionLogTrace(e1, CLASS_NAME, "updateStatus",
							"Failed to get the monitor type of the workload."); //$NON-NLS-1$
				}
			} catch (ResourceNotFoundException e1)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
				{
					GUIUtil.exceptionLogTrace(e1, CLASS_NAME, "updateStatus",
							"Failed to get the monitor type of the workload."); //$NON-NLS-1$
				}
			}
		}
		this.newToolItem.setEnabled(wccAvailable);
		// V8CM subsystems cannot define capture tasks.
		boolean isV8CM = sub != null && sub.isV8CM();
		if (sub != null && sub.getConnection() != null)
		{
			java.sql.Connection newConn = sub.getConnection();
			// The user's group membership is looked up once per connection object and cached in
			// bIsDB2OSCA; it is re-queried when the connection changes or the last lookup failed.
			if (this.oldConn == null || this.oldConn != newConn)
			{
				try
				{
					bIsDB2OSCA = ((UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager
							.getCurrentUser(newConn)).isInDB2OSCA();
					this.oldConn = newConn;
				} catch (DataAccessException e)
				{
					bIsDB2OSCA = false;
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) 
					{
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "updateStatus",
								"failed to get current user"); //$NON-NLS-1$
					}
				}
			}
		} else
			bIsDB2OSCA = false;

		// Without a statement tab the workload counts as empty, which disables explain, advisors
		// and consolidate.
		TabHandler4Statement tab4STMT = (TabHandler4Statement) parentTabView
				.getTabHandler(OSCUIMessages.WORKLOADVIEW_STMT);
		boolean isWorkloadEmpty = true;
		if (tab4STMT != null)
		{
			isWorkloadEmpty = tab4STMT.isWorkloadEmpty();
		}
		// E.g. capture is enabled only when the workload is writable, has no monitor type, the
		// subsystem is not V8CM and bIsDB2OSCA holds; consolidate does not need bIsDB2OSCA but
		// needs a non-empty workload.
		captureMenuItem.setEnabled(wccWritable && noMonitorType && !isV8CM && bIsDB2OSCA);
		explainMenuItem.setEnabled(wccAvailable && bIsDB2OSCA && !isWorkloadEmpty);
		advisorsMenuItem.setEnabled(wccAvailable && bIsDB2OSCA && !isWorkloadEmpty);
		consolidateMenuItem.setEnabled(wccWritable && noMonitorType && !isWorkloadEmpty);
		this.refreshToolItem.setEnabled(wccAvailable);
		this.refreshMenuItem.setEnabled(wccAvailable);
		// Tutorial subsystems get all four New items and both refresh items enabled, overriding
		// the checks above; this uses the cached subsystem field, not sub.
		if (subsystem != null && subsystem.isTutorial())
		{
			captureMenuItem.setEnabled(true);
			explainMenuItem.setEnabled(true);
			advisorsMenuItem.setEnabled(true);
			consolidateMenuItem.setEnabled(true);
			this.refreshToolItem.setEnabled(true);
			this.refreshMenuItem.setEnabled(true);
		}
		// Row actions need a selection, wccAvailable and bIsDB2OSCA; otherwise reschedule and
		// cancel are disabled.
		int index = taskTable.getSelectionIndex();
		if (index != -1 && wccAvailable && bIsDB2OSCA)
		{
			Task t = (Task) taskTable.getItem(index).getData();
			String taskStatus = (String) allTasks.get(t);
			// Status comes from allTasks, not from the Task, so it reflects the last loaded list;
			// a FINISHED explain task gets neither reschedule nor cancel.
			boolean isTaskFinish = EventStatusType.FINISHED.toString().equals(taskStatus);
			// Monitor tasks can be cancelled but never rescheduled.
			boolean isMonitorTask = TaskType.MONITOR.equals(t.getType());
			this.rescheduleToolItem.setEnabled(!isTaskFinish && !isMonitorTask);
			// Tasks that ended abnormally, were cancelled, are being cancelled or finished cannot
			// be cancelled again.
			if (EventStatusType.ABEND.toString().equals(taskStatus)
					|| EventStatusType.CANCELLED.toString().equals(taskStatus)
					|| EventStatusType.CANCELLING.toString().equals(taskStatus)
					|| EventStatusType.FINISHED.toString().equals(taskStatus))
			{
				this.cancelToolItem.setEnabled(false);
			} else
				this.cancelToolItem.setEnabled(true);
			// preload the details of the selected task
			lazyInfoGetter.loadFirst(t);
		} else
		{
			this.rescheduleToolItem.setEnabled(false);
			this.cancelToolItem.setEnabled(false);
		}
		
		// Show-unexplained applies only to a finished explain task with statements still
		// unexplained; the context item copies the toolbar item's state.
		boolean isExplainTaskFinished = isSelectedExplainTaskFinished();
		boolean isAllExplained = isAllExplained();
		this.showUnexplainedStmtToolItem.setEnabled(isExplainTaskFinished && !isAllExplained);
		this.showUnexplainedStmtMenuItem.setEnabled(showUnexplainedStmtToolItem.isEnabled());
	}

	private boolean isAllExplained()
	{
		// False when no row is selected or the task has no TaskScheduleStatus adapter.
		TaskScheduleStatus taskScheduleStatus = getTaskScheduleStatus(getSelectedTask());
		boolean isAllExplained = (taskScheduleStatus != null && taskScheduleStatus.isAllExplained());
		return isAllExplained;
	}

	private TaskScheduleStatus getTaskScheduleStatus(Task task)
	{
		if (task == null)
		{
			return null;
		}
		// Schedule details such as proper start and end times and explain counts come from the
		// task's adapter; the result is null for a null task.
		TaskScheduleStatus taskStatus = (TaskScheduleStatus) task
				.getAdapter(TaskScheduleStatus.class);
		return taskStatus;
	}

	/**
	 * Does nothing; the task list is reloaded by listTasks().
	 * 
	 */
	public void refresh()
	{
	}

	/**
	 * Viewer sorter for tasks.
	 * 
	 */
	class TaskViewerSorter extends ViewerSorter
	{
		static final int TASK = 0;
		static final int OWNER = 1;
		static final int START = 2;
		static final int STOP = 3;
		static final int STATUS = 4;

		private int type;

		private int direction;

		/**
		 * TaskViewerSorter
		 * 
		 * @param type
		 */
		public TaskViewerSorter(int type)
		{
			this.type = type;
			direction = 1;
		}

		/**
		 * set direction
		 * 
		 * @param direction
		 */
		public void setDirection(int direction)
		{
			this.direction = direction;
		}

		/**
		 * get direction
		 * 
		 * @return
		 */
		public int getDirection()
		{
			return direction;
		}
		
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer,
		 *      java.lang.Object, java.lang.Object)
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if ((e1 instanceof Task) && (e2 instanceof Task))
			{
				Task t1 = (Task) e1;
				Task t2 = (Task) e2;
				switch (type)
				{
				// Sorts by type name ignoring case, although the task column shows the subtype
				// when a task has one.
				case TASK:
					return t1.getType().toString().compareToIgnoreCase(t2.getType().toString())
							* direction;
				case OWNER:
					return t1.getOwner().compareToIgnoreCase(t2.getOwner()) * direction;
				case START:
					Timestamp time1 = getTaskScheduleStatus(t1).getProperStartTime();
					// The null checks return without applying direction, so tasks without a start
					// time come first both ascending and descending; e.g. descending gives no
					// time, then later, then earlier.
					if (time1 == null)
					{
						// Two tasks that both have no start time compare as equal.
						return (getTaskScheduleStatus(t2).getProperStartTime() == null) ? 0 : -1;
					}
					Timestamp time2 = getTaskScheduleStatus(t2).getProperStartTime();
					if (time2 == null)
					{
						return 1;
					}
					return time1.compareTo(time2) * direction;
				case STOP:
					// Same rule for end times: tasks without one always sort first, the rest by
					// timestamp times direction.
					Timestamp time3 = getTaskScheduleStatus(t1).getProperEndTime();
					if (time3 == null)
					{
						return (getTaskScheduleStatus(t2).getProperEndTime() == null) ? 0 : -1;
					}
					Timestamp time4 = getTaskScheduleStatus(t2).getProperEndTime();
					if (time4 == null)
					{
						return 1;
					}
					return time3.compareTo(time4) * direction;
				case STATUS:
					// Compares the status texts stored in allTasks, ignoring case.
					return ((String) allTasks.get(t1)).compareToIgnoreCase((String) allTasks
							.get(t2))
							* direction;
				}
			} else if ((e1 instanceof HashMap) && (e2 instanceof HashMap))
			{
				HashMap prop1 = (HashMap) e1;
				HashMap prop2 = (HashMap) e2;
				// Map rows are keyed by Integer column index; a row whose value is not Comparable,
				// including a missing one, sorts before a row with a Comparable value when
				// ascending.
				Object obj1 = prop1.get(new Integer((int) type));
				Object obj2 = prop2.get(new Integer((int) type));
				int rc = 0;
				if ((obj1 instanceof Comparable) && (obj2 instanceof Comparable))
				{
					Comparable value1 = (Comparable) obj1;
					Comparable value2 = (Comparable) obj2;
					rc = value1.compareTo(value2);
				} else if (obj1 instanceof Comparable)
				{
					rc = 1;
				} else if (obj2 instanceof Comparable)
				{
					rc = -1;
				}
				return rc * direction;
			}
			// Rows of any other kind, such as TutorialTask, use ViewerSorter's default comparison,
			// still reversed by direction.
			return super.compare(viewer, e1, e2) * direction;
		}
	}

	class WTaskContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			// Only ArrayList input yields rows; any other input gives null.
			if (inputElement instanceof ArrayList)
			{
				if (inputElement == null)
				{
					return null;
				}
				ArrayList list = (ArrayList) inputElement;
				int size = list.size();
				// The element type follows the project: demo lists are copied as TutorialTask,
				// others as Task, so each list must hold only the type its project expects.
				if (projectModel.isDemoProject())
				{
					TutorialTask[] result = new TutorialTask[size];
					// Copies from the end: size-- > 0 visits indexes size-1 down to 0, e.g. 2, 1,
					// 0 for three rows.
					while (size-- > 0)
					{
						result[size] = (TutorialTask) list.get(size);
					}
					return result;

				}
				Task[] result = new Task[size];
				while (size-- > 0)
				{
					result[size] = (Task) list.get(size);
				}
				return result;
			} else
				return null;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			// nothing to do in this way
		}

		public void dispose()
		{

		}

		public void updateElement(int index)
		{
			List result = (List) taskTable.getData();
			if (index >= 0 && index < result.size())
			{
				taskTableViewer.replace(result.get(index), index);
			} else
				return;

		}

	}

	/**
	 * TaskLabelProvider.
	 * 
	 */
	class WTaskLabelProvider implements ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		/**
		 * Column 0 shows the subtype when there is one, else the type; 2 and 3 show the proper
		 * start and end timestamps or an empty string; 4 shows allTasks' status text; 5 is filled
		 * only for explain tasks, every other case falls through to the empty string.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof Task)
			{
				Task task = (Task) element;
				if (columnIndex == 0)
				{
					return (task.getSubType() == null) ? task.getType().toString() : task
							.getSubType().toString();
				} else if (columnIndex == 1)
				{
					return task.getOwner();
				} else if (columnIndex == 2)
				{
					TaskScheduleStatus taskStatus = getTaskScheduleStatus(task);
					Timestamp time = taskStatus.getProperStartTime();
					if (time != null)
					{
						return time.toString();
					} else
					{
						return ""; //$NON-NLS-1$
					}
				} else if (columnIndex == 3)
				{
					TaskScheduleStatus taskStatus = getTaskScheduleStatus(task);
					Timestamp time = taskStatus.getProperEndTime();
					if (time != null)
					{
						return time.toString();
					} else
					{
						return ""; //$NON-NLS-1$
					}
				} else if (columnIndex == 4)
				{
					return (String) allTasks.get(task);
				} else if (columnIndex == 5)
				{
					if(TaskType.EXPLAIN.equals(task.getType()))
					{
						return getDesciption(task);
					}
				}
			} else if (element instanceof TutorialTask)
			{
				TutorialTask task = (TutorialTask) element;
				if (columnIndex == 0)
				{
					return task.type;
				} else if (columnIndex == 1)
				{
					return task.owner;
				} else if (columnIndex == 2)
				{
					return task.startTime;
				} else if (columnIndex == 3)
				{
					return task.endTime;
				} else if (columnIndex == 4)
				{
					return task.status;
				}

			} else if (element instanceof HashMap)
			{
				// Map rows hold cell values keyed by Integer column index; a missing value shows
				// as an empty string.
				HashMap prop = (HashMap) element;
				Object obj = prop.get(new Integer(columnIndex));
				return (obj == null) ? "" : obj.toString(); //$NON-NLS-1$
			}
			return ""; //$NON-NLS-1$
		}

		/**
		 * Empty until the schedule status reports finished; then either the all-explained text or
		 * a message filled with the explained and total counts, e.g. "40" and "50" for 40 of 50
		 * statements.
		 */
		private String getDesciption(Task task)
		{
			TaskScheduleStatus taskStatus = getTaskScheduleStatus(task);
			String desc = ""; //$NON-NLS-1$
			if (!taskStatus.isFinish())
			{
				return desc;
			}
			if (taskStatus.isAllExplained())
			{
				desc = OSCUIMessages.WORKLOAD_TASKTAB_ALL_EXPLAINED;
			} else
			{
				desc = GUIUtil.getOSCMessage("99010529", new String[]
				{					
						String.valueOf(taskStatus.getExplainedQueryCount()),
						String.valueOf(taskStatus.getTotalQueryCount())					
				});
			}
			return desc;
		}
		
		public void addListener(ILabelProviderListener listener)
		{

		}

		public void dispose()
		{

		}

		/**
		 * Returning false means a property change alone never relabels a row; a viewer refresh is
		 * needed to update its text.
		 */
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{

		}

	}
}
