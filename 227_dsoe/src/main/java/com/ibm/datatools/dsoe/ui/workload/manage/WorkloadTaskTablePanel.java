/*
 * Shows the scheduled tasks of one workload in a sortable SWT table, with a refresh and cancel
 * toolbar and a context menu. On DB2 for z/OS it adds buttons and a drop-down that define explain,
 * advisor, compare, consolidate and capture tasks. Each action opens a dialog or wizard on the UI
 * thread, then hands a task thread to an OSCJobHandler that runs as a background job. The threads
 * report back through the list-task and define-task listener methods, which either re-list the
 * tasks or patch the table's input list. The allTasks map is shared by the label provider and the
 * five sorters, and createViewFrame must run before any method that touches the table, toolbar or
 * menu fields.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.wcc.CatalogUtil;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.WorkloadActions;
import com.ibm.datatools.dsoe.ui.workload.compare.ExternalComponentManager;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IPromptUserInput;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadSubsystemAdapter;
import com.ibm.datatools.dsoe.ui.workload.task.CancelTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineAnalyzeTaskDialog;
import com.ibm.datatools.dsoe.ui.workload.task.DefineAnalyzeTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineCaptureTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineConsolidateTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.RescheduleDialog;
import com.ibm.datatools.dsoe.ui.workload.task.RescheduleTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListTaskThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskScheduleStatus;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.TutorialTask;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WorkloadTaskTablePanel extends WorkloadInfoPanelBase implements IListTaskListener,
		DefineTaskThread.IDefineTaskListener, DefineCaptureTaskThread.IDefineCaptureTaskListener {
	/**
	 * Header texts in display order; a column's index picks its width and its sorter. Only indexes
	 * 0 to 4 have their own sorter, so a click on the sixth, status-description header is handled
	 * by the default branch of handleSortEvent.
	 */
	private static final String[] COLUMN_NAMES = new String[] { OSCUIMessages.WORKLOAD_TASKTAB_TABLE_TASK,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_OWNER, OSCUIMessages.WORKLOAD_TASKTAB_TABLE_START,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STOP, OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS_DES };

	/**
	 * Passed to the GUIUtil log and trace helpers so that entries name this class.
	 */
	private static final String CLASS_NAME = WorkloadTaskTablePanel.class.getName();

	/** a list of task with its image string **/
	private Map<Task, String> allTasks = new HashMap<Task, String>();

	/**
	 * the TableViewerTableSorters for content sort, each for one column
	 */
	private WorkloadTaskViewerSorter ts1, ts2, ts3, ts4, ts5;

	/**
	 * Table owned by taskTableViewer; it holds the Task objects as item data, which
	 * getSelectedTask and updateMenuStatus read back.
	 */
	private Table taskTable;
	/**
	 * Holds the refresh and cancel items; update4CompareWorkload walks its items to enable or
	 * disable them.
	 */
	private ToolBar toolbar;
	private TableViewer taskTableViewer;
	/**
	 * Set to true once the first list result has been shown; after that updateInPanel skips
	 * re-listing unless an explain request came in through the session.
	 */
	private boolean alreadyListTask = false;
	/**
	 * One getter is shared by every task thread this panel starts and by updateMenuStatus, which
	 * asks it to load the selected task first.
	 */
	private LazyWorkloadInfoGetter lazyInfoGetter = new LazyWorkloadInfoGetter();
	/**
	 * Filled by addMenu; rescheduleMenuItem is created only for z/OS and stays null otherwise, so
	 * every use of it is null-checked.
	 */
	private MenuItem showUnexplainedStmtMenuItem, rescheduleMenuItem, cancelMenuItem, refreshMenuItem;
	/**
	 * Of these, createToolbar assigns only refresh and cancel; the code null-checks each item
	 * before it enables or disables it.
	 */
	private ToolItem reschedule, cancel, showUnexplainedStmt, advisors, refresh, compare;

	/**
	 * Compared by reference with the subsystem's current connection, so the role is looked up
	 * again only when a different Connection object appears.
	 */
	private Object oldConn; // : to remember the last connection used, if it
							// changes, update the isDB2OSCA.
	private boolean isDB2OSCA; // : to remember the db2osca status for the
								// database

	private String desc = null;
	/**
	 * These three buttons exist only when dbType is DB2ZOS and stay null on other databases.
	 */
	private Button scheduleExplainButton;
	private Button scheduleAdvisorButton;
	private Button scheduleCompareWorkloadButton;
	/**
	 * Read-only combo that is built only for z/OS; doActions matches its text against the items
	 * below.
	 */
	private Combo dropDownMenus;
	/**
	 * Item texts for the combo; they double as the keys that doActions compares against, so
	 * renaming a message changes which branch runs.
	 */
	private String drop_down_menu_items_zos[] = { OSCUIMessages.MANAGE_SCHEDULE_CONSOLIDATE_STATEMENTS,
			OSCUIMessages.MANAGE_SCHEDULE_CAPTURE_STATEMENTS };

	/**
	 * A non-null desc replaces the database-specific description that createViewFrame would
	 * otherwise pick.
	 */
	public WorkloadTaskTablePanel(String desc) {
		super();
		this.desc = desc;
	}

	public WorkloadTaskTablePanel() {
		super();
	}

	/**
	 * Builds the title, description, toolbar, table, columns, default sort and context menu, in
	 * that order. GridLayout stacks the children in creation order, so the toolbar appears above
	 * the table. The label provider and sorters must exist before any input is set.
	 */
	public void createViewFrame(Composite parent, FormToolkit toolkit) {
		// add sub part title:Workload Task
		parent.setLayout(new GridLayout());
		Label subtitle = toolkit.createLabel(parent,
				OSCUIMessages.MANAGE_WORKLOAD_SCHEDULED_TASKS + ":", SWT.LEFT);
		subtitle.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
		// add description to tell user what this table for
		if(desc == null)
			desc = dbType.equals(DatabaseType.DB2ZOS) ? OSCUIMessages.SCHEDULED_TASK_LIST_DESC_ZOS
					: OSCUIMessages.SCHEDULED_TASK_LIST_DESC_LUW;
		Label label = toolkit.createLabel(parent,desc,
				SWT.LEFT | SWT.WRAP);
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		label.setLayoutData(gd);
		// the toolbar
		createToolbar(toolkit, parent);
		// create the table viewer
		taskTableViewer = new TableViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL
				| SWT.FULL_SELECTION);
		// The label provider and all five sorters get the same allTasks map, so they always read
		// the same task data.
		taskTableViewer.setLabelProvider(new WorkloadTaskLabelProvider(allTasks, getDbType()));
		taskTableViewer.setContentProvider(new ArrayContentProvider());
		// Each sorter is bound to one column index, 0 to 4, and handleSortEvent maps a clicked
		// column to the matching field.
		ts1 = new WorkloadTaskViewerSorter(0, allTasks);
		ts2 = new WorkloadTaskViewerSorter(1, allTasks);
		ts3 = new WorkloadTaskViewerSorter(2, allTasks);
		ts4 = new WorkloadTaskViewerSorter(3, allTasks);
		ts5 = new WorkloadTaskViewerSorter(4, allTasks);

		// configure the table
		taskTable = taskTableViewer.getTable();
		taskTable.setToolTipText("");
		taskTable.setHeaderVisible(true);
		taskTable.setLinesVisible(true);
		GridData data = new GridData(GridData.FILL_BOTH);
		// Asks for room for eight rows; with an item height of 18 pixels the hint is 144 pixels.
		data.heightHint = taskTable.getItemHeight() * 8;
		taskTable.setLayoutData(data);
		// Selecting a row re-evaluates which menu and toolbar actions apply to that task.
		taskTable.addSelectionListener(new SelectionAdapter() {
			// Sent when selection occurs in the control.
			public void widgetSelected(SelectionEvent e) {
				updateMenuStatus();
			}
		});
		taskTable.addMouseListener(new MouseAdapter() {
			/*
			 * show unexplained statement when double click item
			 */
			public void mouseDoubleClick(MouseEvent e) {
				// When nothing is selected getSelectedTask returns null, and that null is passed
				// straight to showUnexplainedStmt.
				new WorkloadActions(context).showUnexplainedStmt(currentWorkload, subsystem, getSelectedTask());
			}
		});
		// add columns
		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(taskTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			// The anonymous listener needs a final copy of the loop index, so each header
			// remembers its own column.
			final int j = i;
			column.addSelectionListener(new SelectionAdapter() {
				/**
				 * Sent when widget is selected by the user
				 */
				public void widgetSelected(SelectionEvent e) {
					handleSortEvent(taskTableViewer, taskTable, j);
				}
			});
			// Task and owner columns are narrow at 100 pixels; the time and status columns get
			// 200.
			if (i == 0 || i == 1)
				column.setWidth(100);
			else
				column.setWidth(200);
		}
		// first sort it by start date.
			taskTableViewer.setSorter(ts3);
		// mark the column is sort by, for better display
			{
			// Marks column 2 so that the header arrow matches the start-time sorter ts3 installed
			// just above. Because ts3 is then the current sorter, the first click on Start
			// reverses the order instead of resetting it.
			taskTable.setSortColumn(taskTable.getColumn(2));
			taskTable.setSortDirection(SWT.UP);
		}

		// The context menu is added last because addMenu hangs it on the finished table.
		addMenu(taskTable);

		//define font name variable
		String identifier = "org.eclipse.jface.dialogfont";
		// Registers the parent composite with FontPropertyChangeListener under the JFace dialog
		// font key.
		FontPropertyChangeListener.regist(identifier, parent);
	}

	/**
	 * Maps the clicked column index to its sorter and lets process decide between reversing and
	 * switching. For example, j = 5, the status-description column, falls into default, which
	 * reuses ts1 and the first column. The cast of getSorter relies on createViewFrame having
	 * installed ts3 before any header can be clicked.
	 */
	private void handleSortEvent(TableViewer taskTableViewer, Table tTable, int j) {
		// pick the sorter for the clicked column
			WorkloadTaskViewerSorter currentSorter = (WorkloadTaskViewerSorter) taskTableViewer.getSorter();
			TableColumn[] columns = tTable.getColumns();
			switch (j) {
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
			break;
			}
	}
	/*
	 * process the sort
	 */
	private void process(WorkloadTaskViewerSorter currentSorter, WorkloadTaskViewerSorter newSorter,
			TableColumn newColumn) {
		// Clicking the column already sorted flips the sign of the direction, for example 1 to -1,
		// and toggles the header arrow to match. Clicking another column starts it ascending and
		// marks it as the sort column. It also resets the old sorter to 1, so a later return to
		// that column starts ascending again.
		if (currentSorter.equals(newSorter)) {
			newSorter.setDirection(newSorter.getDirection() * -1);
			if (taskTable.getSortDirection() == SWT.UP)
				taskTable.setSortDirection(SWT.DOWN);
			else
				taskTable.setSortDirection(SWT.UP);
			// The same sorter object is set again after its direction changed; the refresh below
			// re-sorts the rows either way.
			taskTableViewer.setSorter(newSorter);
		} else {
			newSorter.setDirection(1);
			taskTableViewer.setSorter(newSorter);
			taskTable.setSortDirection(SWT.UP);
			taskTable.setSortColumn(newColumn);
			// Only the sorter's own direction is reset here; the table header now points at
			// newColumn.
			currentSorter.setDirection(1);
		}
		// force refresh after the sorting is set.
		taskTableViewer.refresh();
	}
	/*
	 * create the toolbar for the table viewer.
	 */
	private ToolBar createToolbar(FormToolkit toolkit, final Composite workloadGroup) {
		// Uses a six-cell grid row. On z/OS it holds the three schedule buttons, the toolbar, the
		// "more actions" label and the combo, six controls in all. On other databases the toolbar
		// is the only control in the row.
		Composite toolbarComp = toolkit.createComposite(workloadGroup);
		GridLayout layout = new GridLayout();
		layout.numColumns = 6;
		toolbarComp.setLayout(layout);
		// explain, advisor and compare buttons are only shown for z/OS
		if (dbType == DatabaseType.DB2ZOS) {
			scheduleExplainButton = new Button(toolbarComp, SWT.NONE);
			scheduleExplainButton.setText(OSCUIMessages.MANAGE_SCHEDULE_EXPLAIN);
			scheduleExplainButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// In demo mode every schedule button only shows the restriction message
					// instead of opening a dialog.
					if (context.isDemo()) {
						restrict4Sample();
					} else
						explain();
				}
			});
			scheduleAdvisorButton = new Button(toolbarComp, SWT.NONE);
			scheduleAdvisorButton.setText(OSCUIMessages.MANAGE_SCHEDULE_ADVISORS);
			scheduleAdvisorButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (context.isDemo()) {
						restrict4Sample();
					} else
						analyze();
				}
			});
			scheduleCompareWorkloadButton = new Button(toolbarComp, SWT.NONE);
			scheduleCompareWorkloadButton.setText(OSCUIMessages.MANAGE_SCHEDULE_COMPARE_WORKLOAD);
			scheduleCompareWorkloadButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (context.isDemo()) {
						restrict4Sample();
					} else
						invokeComparison();
				}
			});
		}
		// The toolbar takes all spare width in its cell, so the label and combo added later sit at
		// the right-hand end.
		toolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.RIGHT);
		// Attaches the shared accessible listener so screen readers get a name for the toolbar.
		toolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(toolbar));
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		toolbar.setLayoutData(data);
		// The leading separator divides the z/OS schedule buttons from the refresh item and is
		// omitted when there are no buttons.
		if (dbType == DatabaseType.DB2ZOS)
			new ToolItem(toolbar, SWT.SEPARATOR);
		// refresh
		refresh = new ToolItem(toolbar, SWT.PUSH);
		refresh.setImage(ImageEntry.createImage("Refresh.gif"));
		refresh.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refresh.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				listTask();
			}
		});
		new ToolItem(toolbar, SWT.SEPARATOR);
		// cancel
		cancel = new ToolItem(toolbar, SWT.PUSH);
		cancel.setImage(ImageEntry.createImage("cancel.gif"));
		cancel.setToolTipText(OSCUIMessages.WORKLOAD_TASKTAB_CANCEL);
		cancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				cancelTask();
			}
		});

		if (DatabaseType.DB2ZOS.equals(dbType)) {
			new ToolItem(toolbar, SWT.SEPARATOR);

			// The label and combo are created in toolbar.getParent(), the toolbar composite, not
			// in the toolbar itself. They fill the last two grid cells.
			Label label = new Label(toolbar.getParent(), SWT.NONE);
			label.setText(OSCUIMessages.MORE_ACTIONS);
			label.setBackground(label.getParent().getBackground());

			dropDownMenus = new Combo(toolbar.getParent(), SWT.BORDER | SWT.READ_ONLY);
			dropDownMenus.setItems(drop_down_menu_items_zos);
			// Item 0, consolidate, is shown at first; the listener runs doActions when the user
			// selects an item.
			dropDownMenus.select(0);
			dropDownMenus.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					doActions();
				}
			});
		}

		// Gives the toolbar the form toolkit's colors so it blends with the form background.
		toolkit.adapt(toolbar);
		return toolbar;
	}

	/**
	 * Menu order is show-unexplained, then on z/OS a separator and reschedule, then refresh, a
	 * separator and cancel. update4CompareWorkload relies on refreshMenuItem being the only item
	 * it re-enables.
	 */
	private void addMenu(Table table) {
		Menu menu = new Menu(table.getShell());

		// show un explained stmt
		showUnexplainedStmtMenuItem = new MenuItem(menu, SWT.PUSH);
		showUnexplainedStmtMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_SHOW_UNEXPLAINED_STATEMENT);
		showUnexplainedStmtMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				new WorkloadActions(context).showUnexplainedStmt(currentWorkload, subsystem, getSelectedTask());
			}
		});
		showUnexplainedStmtMenuItem.setImage(ImageEntry.createImage("showQueryDetails.gif"));
		if (DatabaseType.DB2ZOS.equals(dbType)) {
			new MenuItem(menu, SWT.SEPARATOR);

			// reschedule
			rescheduleMenuItem = new MenuItem(menu, SWT.PUSH);
			rescheduleMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_RESCHEDULE);
			rescheduleMenuItem.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					rescheduleTask();
				}
			});
			rescheduleMenuItem.setImage(ImageEntry.createImage("reschedule.gif"));
		}
		refreshMenuItem = new MenuItem(menu, SWT.PUSH);
		refreshMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				listTask();
			}
		});
		refreshMenuItem.setImage(ImageEntry.createImage("Refresh.gif"));

		// separator
		new MenuItem(menu, SWT.SEPARATOR);
		// cancel
		cancelMenuItem = new MenuItem(menu, SWT.PUSH);
		cancelMenuItem.setText(OSCUIMessages.WORKLOAD_TASKTAB_CANCEL);
		cancelMenuItem.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				cancelTask();
			}
		});
		cancelMenuItem.setImage(ImageEntry.createImage("cancel.gif"));

		// The menu is attached to the table, so it opens on a right-click over any row or over
		// empty space.
		table.setMenu(menu);
	}

	/**
	 * Does nothing when getWorkload returns null; otherwise it posts an event carrying the
	 * workload through the context's service for another view to handle.
	 */
	protected void showStatement() {
		Workload selectedWorkload = getWorkload();
		if (selectedWorkload == null)
			return;
		Event event = new Event("SHOW_WORKLOAD_STATEMENT");
		event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", selectedWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * Same pattern as showStatement, but with the history event name and data key.
	 */
	protected void showHistory() {
		Workload selectedWorkload = getWorkload();
		if (selectedWorkload == null)
			return;
		Event event = new Event("SHOW_WORKLOAD_HISTORY");
		event.getData().put("WORKLOAD_TO_SHOW_HISTORY", selectedWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * The selection is read before the dialog opens, so the task to reschedule is fixed at that
	 * point. On OK the thread gets this panel as its list listener, which refreshes the table when
	 * it finishes. The job is shown to the user and cannot be cancelled.
	 */
	protected void rescheduleTask() {
		Task task = getSelectedTask();
		RescheduleDialog dialog = new RescheduleDialog(taskTable, getSelectedTask(), subsystem);
		if (dialog.open() == Window.OK) {
			RescheduleTaskThread rescheduleTaskThread = new RescheduleTaskThread(subsystem, currentWorkload, task,
					dialog);
			rescheduleTaskThread.setListTaskListener(this);
			rescheduleTaskThread.setLazyInfoGetter(lazyInfoGetter);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_RESCHEDULE_TASK,
					rescheduleTaskThread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * The finish callback comes from the job's thread. syncExec moves listTask onto the UI thread
	 * and blocks the job until the re-list has been scheduled.
	 */
	protected void cancelTask() {
		CancelTaskThread.ICancelTaskListener listener = new CancelTaskThread.ICancelTaskListener() {
			public void handleCancelTaskFinished() {
				Display.getDefault().syncExec(new Runnable() {

					public void run() {
						listTask(); // refresh table
					}
				});
			}
		};
		// The selection is read when the action fires; updateMenuStatus keeps the cancel actions
		// disabled while no row is selected.
		CancelTaskThread ctt = new CancelTaskThread(getSelectedTask());
		OSCJobHandler jh = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_CANCEL_TASK, ctt);
		// The listener is set before schedule so it is in place before the thread can run.
		ctt.setCancelTaskListener(listener);
		jh.setUser(true);
		jh.setCancelable(false);
		jh.schedule();
	}

	/**
	 * The table is SWT.SINGLE, so at most one item is selected; returns its Task data, or null
	 * when the selection is empty.
	 */
	protected Task getSelectedTask() {
		TableItem[] selectItem = taskTable.getSelection();
		if (selectItem.length != 0)
			return (Task) selectItem[0].getData();
		else
			return null;
	}

	/**
	 * Opens the advisor dialog first. On OK, a tutorial subsystem stops here so nothing is
	 * scheduled. If none of the five advisor flags is set there is no task to define, so the
	 * method also returns. Otherwise the analyze thread runs as a user job that cannot be
	 * cancelled.
	 */
	protected void analyze() {
		DefineAnalyzeTaskDialog dialog = new DefineAnalyzeTaskDialog(taskTable.getShell(), subsystem);
		if (dialog.open() == Window.OK) {
			if (subsystem != null && subsystem.isTutorial())
				return; // : if it is in DemoMode, no further actions shall be
						// performed
			// nothing to do if no advisor was chosen
			if (!(dialog.sa || dialog.ia || dialog.qa || dialog.wapa || dialog.wtaa)) {
				return;
			}
			DefineAnalyzeTaskThread thread = new DefineAnalyzeTaskThread(subsystem, currentWorkload, dialog, context);
			thread.setLazyInfoGetter(lazyInfoGetter);
			thread.setListTaskListener(this);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_DEFINE_ANALYZE_TASK,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * resetWorkloadStatus runs before the dialog, so a workload stuck in an -ING state is
	 * cancelled or reset first. The dialog values are then copied into an ExplainTaskParameter
	 * with notify forced to false.
	 */
	protected void explain() {
		resetWorkloadStatus(WorkloadActionType.EXPLAIN_WL);
		DefineExplainTaskDialog dialog = new DefineExplainTaskDialog(taskTable.getShell(), subsystem);
		if (dialog.open() == Window.OK) {
			if (subsystem != null && subsystem.isTutorial())
				return; // : if it is in DemoMode, no further actions shall be
						// performed
			ExplainTaskParameter expTaskPara = new ExplainTaskParameter();

			expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
			expTaskPara.setExplainType(dialog.explainType);
			expTaskPara.setNotify(false);
			expTaskPara.setPassword(dialog.password);
			expTaskPara.setProps(dialog.props);
			expTaskPara.setStartTime(dialog.startTime);
			expTaskPara.setTimestamp(dialog.timestamp);
			expTaskPara.setUseAdminScheduler(dialog.useAdminScheduler);
			expTaskPara.setUserid(dialog.userid);

			DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem, currentWorkload, expTaskPara,
					context);
			thread.setListTaskListener(this);
			thread.setLazyInfoGetter(lazyInfoGetter);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}


	/*
	 * If the workload is in an -ING state, cancel its last running task, or
	 * reset the workload to a stable state when no running task is found.
	 */
	private void resetWorkloadStatus(WorkloadActionType action) {
		// Acts only on -ING states. It reads the last task type from the workload and looks up
		// that task while it is RUNNING. A found task is cancelled. If the lookup returns no task,
		// the workload is moved to the stable status from getResetStatus(false), after the user is
		// told about the change from the old state. A null task type leaves the status as it is.
		WorkloadStatusType status = currentWorkload.getStatus();
		if (status.isINGState()) {
			try {
				TaskType taskType = WCCUtil.getLastTaskTypeOnINGWorkload(subsystem.getConnection(), currentWorkload);
				Task task = null;
				if (taskType != null) {
					task = WCCUtil.restoreLastTask(context.getConnection(), currentWorkload, EventStatusType.RUNNING,
							taskType);
					if (task != null) {
						GUIUtil.cancelLastRunningTask4z(taskType, task, currentWorkload, WorkloadActionType.EXPLAIN_WL);
					} else {
						WorkloadStatusType oldState = currentWorkload.getStatus();
						// oldState is captured before setStatus so the message can show both the
						// old and the new status.
						WorkloadStatusType stableState = ((WorkloadImpl) currentWorkload).getResetStatus(false);
						// inform user
						GUIUtil.showResetWorkloadStatusMessage(oldState, stableState, WorkloadActionType.EXPLAIN_WL,
								currentWorkload);
						((WorkloadImpl) currentWorkload).setStatus(stableState, false);
					}
				}

			} catch (DataAccessException e) {
				// Failures are traced under a fixed method label and also shown to the user in an
				// error dialog; the explain dialog still opens afterwards.
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, WorkloadTaskTablePanel.CLASS_NAME,
							"chooseWorkloadTuningActivities4DB2Z_new", "data access exception:");
				OSCMessageDialog.showErrorDialog(e);
			}
		}
	}

	/**
	 * Picks which comparison list thread to load from the workload status. PRE_COMPARED, COMPARED
	 * and COMPARING select the package-compare thread; any other status, EXPLAINED for example,
	 * selects the workload-compare thread.
	 */
	protected void invokeComparison() {
		WorkloadStatusType workloadStatus = currentWorkload.getStatus();
		String threadId = null;
		if (workloadStatus.equals(WorkloadStatusType.PRE_COMPARED) || workloadStatus.equals(WorkloadStatusType.COMPARED)
				|| workloadStatus.equals(WorkloadStatusType.COMPARING)) {
			// call wapc method to list package compare tasks
			threadId = "com.ibm.datatools.dsoe.wapc.ui.package0.service.ListTaskThread";//$NON-NLS-1$
		} else {
			// for workload compare, list workload compare tasks
			threadId = "com.ibm.datatools.dsoe.wapc.ui.workload.service.ListTaskThread";//$NON-NLS-1$
		}
		scheduleComparisonJob(threadId);
	}

	/**
	 * Creates the component by its class id. The created object has to be a WorkloadListTaskThread
	 * that also implements all four adapter interfaces, or the casts throw. A null result ends the
	 * method quietly, since the component is then not available.
	 */
	private void scheduleComparisonJob(String threadId) {
		// instantiate wapc list thread
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();
		Object o = externalComponentManager.createComponent(threadId);
		// convert to list task thread
		WorkloadListTaskThread packageComparisonThread = (WorkloadListTaskThread) o;
		// check WAPC existing
		if (packageComparisonThread == null) {
			return;
		}

		// register workload
		((IWorkloadAdapter) packageComparisonThread).registerWorkload(this.currentWorkload);
		((IConnectionAdapter) packageComparisonThread).registerConnection(this.subsystem.getConnection());
		((IWorkloadSubsystemAdapter) packageComparisonThread).registerWorkloadSubsystem(this.subsystem);
		// prompt user for input
		((IPromptUserInput) packageComparisonThread).promptUserInput();
		// check user cancelled
		if (((IPromptUserInput) packageComparisonThread).isUserCancelled()) {
			return;
		}
		// handle when task finish status changed
		packageComparisonThread.setListTaskListener(this);
		packageComparisonThread.setLazyInfoGetter(lazyInfoGetter);
		// Unlike the other jobs here, this OSCJobHandler is built without the context's service.
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_DEFINE_COMPARISON_TASK, packageComparisonThread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		return;
	}

	/**
	 * Starts the list job, which calls handleListTaskFinished, and at the same time checks for
	 * unexplained statements on a separate thread. The two results arrive independently and in no
	 * fixed order.
	 */
	private void listTask() {
		WorkloadListTaskThread thread = new WorkloadListTaskThread(subsystem, currentWorkload);
		thread.setListTaskListener(this);
		thread.setLazyInfoGetter(lazyInfoGetter);
		OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_LIST_TASK, thread);
		job.setUser(true);
		// Disables the job's unknown-progress monitor mode.
		job.setMonitorUnknown(false);
		job.schedule();

		// : go on update the "show unexplainded statements" item by following
		// get statements not explains or finished with error
		updateShowUnexplainSTMTItemStatus();
	}

	// : implement the trivial thread to get the statement explained status for
	// the current workload
	private void updateShowUnexplainSTMTItemStatus() {
		// The query runs on a plain Thread to keep database access off the UI thread. Only whether
		// the iterator has a first element matters: one or more unexplained statements enables the
		// menu item, and none disables it. A null collection or iterator, or any Throwable, leaves
		// the item unchanged.
		Thread getStmtExplainStatusThread = new Thread() {
			public void run() {
				if (currentWorkload == null)
					return;

				try {
					SQLCollection coll = currentWorkload.getStatementsNotExplained(currentWorkload.getConnection(), -1);
					if (coll == null)
						return;
					SQLIterator iter = coll.iterator();
					if (iter == null)
						return;
					if (iter.hasNext())
						setShowUnexplainedStmtMenuItemStatus(true);
					else
						setShowUnexplainedStmtMenuItemStatus(false);
				} catch (Throwable e) {
					// leave the menu item status unchanged on any failure
				}
			}
		};
		getStmtExplainStatusThread.start();
	}

	/**
	 * Called from the background thread above, so asyncExec defers the widget change to the UI
	 * thread.
	 */
	protected void setShowUnexplainedStmtMenuItemStatus(final boolean isEnable) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				showUnexplainedStmtMenuItem.setEnabled(isEnable);
			}
		});

	}

	/**
	 * Replaces the viewer input directly; the layout call resizes the table to the new rows.
	 */
	public void setInput(List input) {
		taskTableViewer.setInput(input);
		taskTable.layout();

	}

	/**
	 * Adopts the session's workload only when the panel has none yet, then clears the attribute.
	 * Cases: first visit with no invoke flag lists the tasks; a later visit with no flag returns
	 * early, before the session registration at the end; flag "YES" opens the explain dialog,
	 * after listing if this is the first visit. For workload id 42 the panel is stored under
	 * "WORKLOAD_INVOKE_TO_TASK_PANEL_42".
	 */
	protected void updateInPanel() {
		Workload workload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_SHOW_TASK");
		if (this.currentWorkload == null) {
			if (workload != null)
				this.currentWorkload = workload;
		}

		if (this.currentWorkload == null)
			return;

		context.getSession().removeAttribute("WORKLOAD_TO_SHOW_TASK");

		updateAdvisorBtnStatus();

		boolean showExplainDialog = false;
		/*
		 * the page comes from invoking API, we want the page first refresh the
		 * data, then openning corresponding dialog
		 */
		if (context.getSession().getAttribute("WORKLOAD_TASK_FROM_INVOKE") != null
				&& ((String) context.getSession().getAttribute("WORKLOAD_TASK_FROM_INVOKE")).equals("YES")) {
			showExplainDialog = true;
			context.getSession().removeAttribute("WORKLOAD_TASK_FROM_INVOKE");
		}

		// Returning here keeps the current table and selection when the user comes back to the
		// page.
		if (alreadyListTask && !showExplainDialog) {
			// do nothing, we don't want to refresh the page if you already been
			// in the page and no action invoked from outside.
			return;
		}
		if (!alreadyListTask) {
			listTask();
			updateMenuStatus();
		}
		// listTask is asynchronous, so the explain dialog can open before the list result reaches
		// the table.
		if (showExplainDialog) // this means that the page is needed to refresh
								// its data
			// following immediately invoke the explain dialog.
			explain();

		// register this panel in the session under the workload id
		context.getSession().setAttribute(
				"WORKLOAD_INVOKE_TO_TASK_PANEL_"
						+ String.valueOf(currentWorkload.getId()).toString(), this);
	}

	/**
	 * Per-task actions are enabled only when a row is selected, the workload is not a monitor
	 * workload and the user has the DB2OSCA role. Otherwise reschedule and cancel are disabled.
	 * update4CompareWorkload runs last and can override these settings while the workload is in a
	 * compare state.
	 */
	public void updateMenuStatus() {
		Workload workload = getWorkload();

		boolean isTaskSelected = (taskTable.getSelectionIndex() != -1);
		boolean isMonitor = isMonitor(workload);
		boolean isDB2OSCA = isDB2OSCA();
		isCompare(workload);

		if (isTaskSelected && !isMonitor && isDB2OSCA) {
			// table item is selected and current user has DB2OSCA role
			Task task = (Task) taskTable.getItem(taskTable.getSelectionIndex()).getData();
			// The cast assumes every Task in the table adapts to TaskScheduleStatus; a null
			// adapter would fail on the next line.
			TaskScheduleStatus taskScheduleStatus = (TaskScheduleStatus) task.getAdapter(TaskScheduleStatus.class);
			EventStatusType taskStatus = taskScheduleStatus.getStatus();
			// Reschedule needs a SCHEDULED task that is not a MONITOR task; for example, a RUNNING
			// explain task cannot be rescheduled.
			boolean isTaskScheduled = EventStatusType.SCHEDULED.equals(taskStatus);
			boolean isMonitorTask = TaskType.MONITOR.equals(task.getType());
			if (rescheduleMenuItem != null)
				rescheduleMenuItem.setEnabled(isTaskScheduled && !isMonitorTask);

			// if task status is ABEND, CANCELLED, CANCELLING, FINISHED or ERROR,
			// disable the Cancel button
			if (EventStatusType.ABEND.equals(taskStatus) || EventStatusType.CANCELLED.equals(taskStatus)
					|| EventStatusType.CANCELLING.equals(taskStatus) || EventStatusType.FINISHED.equals(taskStatus)
					|| EventStatusType.ERROR.equals(taskStatus)) {
				if (cancel != null)
					cancel.setEnabled(false);
				if (cancelMenuItem != null)
					cancelMenuItem.setEnabled(false);
			} else {
				if (cancel != null)
					cancel.setEnabled(true);
				if (cancelMenuItem != null)
					cancelMenuItem.setEnabled(true);
			}

			// load task information
				lazyInfoGetter.loadFirst(task);

		} else { // nothing selected
			if (reschedule != null)
				reschedule.setEnabled(false);
			if (rescheduleMenuItem != null)
				rescheduleMenuItem.setEnabled(false);
			if (cancel != null)
				cancel.setEnabled(false);
			if (cancelMenuItem != null)
				cancelMenuItem.setEnabled(false);
		}
		update4CompareWorkload(workload);
		updateAdvisorBtnStatus();
	}

	/**
	 * In a compare state every context-menu item except refresh is disabled, separators included.
	 * Every toolbar item except compare and refresh is disabled too. After that, compare follows
	 * canCompare whatever the state.
	 */
	private void update4CompareWorkload(Workload workload) {
		boolean isCompare = isCompare(workload);
		// if current workload is at the compare state, disable all the actions
		// except the compare and refresh actions
		if (isCompare) {
			Menu menu = taskTable.getMenu();
			MenuItem[] menuItems = menu.getItems();
			for (int i = 0; i < menuItems.length; i++) {
				MenuItem menuItem = menuItems[i];
				if (menuItem == refreshMenuItem)
					menuItem.setEnabled(true);
				else
					menuItem.setEnabled(false);
			}
			ToolItem[] ToolItems = toolbar.getItems();
			for (int i = 0; i < ToolItems.length; i++) {
				ToolItem toolItem = ToolItems[i];
				if (toolItem == compare)
					toolItem.setEnabled(true);
				else if (toolItem == refresh)
					toolItem.setEnabled(true);
				else
					toolItem.setEnabled(false);
			}
		}
		boolean canCompare = canCompare(workload);
		if (compare != null)
			compare.setEnabled(canCompare);
	}

	private boolean canCompare(Workload workload) {
		if (workload == null)
			return false;
		// Null workloads are never comparable; otherwise the status type decides.
		return workload.getStatus().isComparable();
	}

	/**
	 * The advisors item is enabled only for EXPLAINED or ANALYZING workloads and is skipped while
	 * it is null.
	 */
	private void updateAdvisorBtnStatus() {
		Workload workload = getWorkload();

		if (advisors != null) {
			if (workload != null
					&& (workload.getStatus().equals(WorkloadStatusType.EXPLAINED) || workload.getStatus().equals(
							WorkloadStatusType.ANALYZING)))
				advisors.setEnabled(true);
			else
				advisors.setEnabled(false);
		}
	}

	/**
	 * A tutorial subsystem answers false without touching the cache. With no subsystem or
	 * connection the cache becomes false while oldConn is kept. A connection object that differs
	 * from oldConn triggers a new role lookup. If that lookup fails, oldConn is not updated, so
	 * the next call tries again.
	 */
	private boolean isDB2OSCA() {
		if (subsystem != null && subsystem.isTutorial())
			return false;
		// : first check if the connection is null.
		if (subsystem == null || subsystem.getConnection() == null)
			isDB2OSCA = false;
		else {
			Connection newConn = subsystem.getConnection();
			// : this means the current connection is newly created, then
			// the role would be automatically
			// re-checked.
			if (this.oldConn == null || this.oldConn != newConn) {
				// : checking if the current logon user has the DB2OSCA role
				try {
					// The cast assumes SecurityManager returns a UserImpl for this connection.
					UserImpl user = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(newConn);
					this.isDB2OSCA = user.isInDB2OSCA();
					this.oldConn = newConn;
				} catch (DataAccessException e) {
					this.isDB2OSCA = false;
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "updateStatus", "failed to get current user");
				}
			}

		}
		return isDB2OSCA;
	}

	/**
	 * A workload counts as a monitor workload when its monitor type is non-null and not NONE.
	 * Lookup failures are logged and treated as not a monitor, which leaves the task actions
	 * available.
	 */
	private boolean isMonitor(Workload workload) {
		boolean isMonitor = false;
		if (workload != null) {
			try {
				MonitorType type = workload.getMonitorType();
				isMonitor = type != null && type != MonitorType.NONE;
			} catch (DataAccessException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "isMonitor",
							"Failed to get the monitor type of the workload.");
			} catch (ResourceNotFoundException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "isMonitor",
							"Failed to get the monitor type of the workload.");
			}
		}
		return isMonitor;
	}

	/**
	 * Null is treated as outside any compare state, which leaves all actions under the normal
	 * rules.
	 */
	private boolean isCompare(Workload workload) {
		if (workload == null)
			return false;
		return workload.getStatus().isCompareState();
	}

	/**
	 * Called from the list job's thread; all widget work is posted to the UI thread. In tutorial
	 * mode the job's list is ignored and the demo rows are shown instead. alreadyListTask is set
	 * here, after a result has actually arrived, and the menus are re-evaluated against the new
	 * rows.
	 */
	public void handleListTaskFinished(final List tasks) {
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if(subsystem.isTutorial()){
					List rs = createDemoData();
					taskTableViewer.setInput(rs);
				}else{
					taskTableViewer.setInput(tasks);
				}
				taskTable.layout();
				alreadyListTask = true;

				if(wip!=null){
					wip.update(currentWorkload, context);
				}
				updateMenuStatus();
			}
		});
	}

	/**
	 * The capture wizard is modal and closes on Finish. The wizard object itself carries the
	 * capture conditions into the thread. A tutorial subsystem stops after the wizard, so nothing
	 * is scheduled.
	 */
	public void defineCapture() {
		// do the work by creating the capture task

		WorkloadWizard ss = new WorkloadWizard(getWorkloadSubsystem(), currentWorkload,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTUREWIZARD, 3, ViewType.CACHE, null, true, null);

		// the wizard page will close when finish button is pressed.
		WizardDialog dlg = new OSCWizardDialog(GUIUtil.getShell(), ss);
		if (dlg.open() == Window.OK) {
			if (subsystem != null && subsystem.isTutorial())
				return; // : if it is in DemoMode, no further actions shall be
						// performed
			DefineCaptureTaskThread thread = new DefineCaptureTaskThread(subsystem, currentWorkload, context);
			thread.setCaptureWorkloadConditions(ss);
			thread.setDefineTaskListener(this);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_DEFINE_CAPTURE_TASK,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * If the sources cannot be read, the map stays empty and the dialog opens with no source
	 * names; the failure is logged under the ManageTaskView class name. After OK, the chosen
	 * source name is resolved back to its Source objects and only their names are passed to the
	 * consolidate thread.
	 */
	protected void consolidate() {
		Map sources = new HashMap();
		try {
			sources = currentWorkload.getSources();
		} catch (ResourceNotFoundException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, ManageTaskView.class.getName(), "consolidate",
						"Failed to retrieve workload sources.");
		}
		List names = CatalogUtil.getCombinedNameSet(sources);
		DefineConsolidateTaskDialog dialog = new DefineConsolidateTaskDialog(GUIUtil.getShell(), (String[]) names
				.toArray(new String[names.size()]), subsystem);
		if (dialog.open() == Window.OK) {
			if (subsystem != null && subsystem.isTutorial())
				return; // : if it is in DemoMode, no further actions shall be
						// performed
			List list = CatalogUtil.getSources(sources, dialog.sourceName);
			List input = new ArrayList();
			for (int i = 0; i < list.size(); i++) {
				input.add(((Source) list.get(i)).getName());
			}
			DefineConsolidateTaskThread thread = new DefineConsolidateTaskThread(subsystem, currentWorkload, dialog,
					input, context);
			thread.setDefineTaskListener(this);
			OSCJobHandler job = new OSCJobHandler(context.getService(),
					OSCUIMessages.PROGRESS_DEFINE_CONSOLIDATE_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * A finished define job only re-lists; the new task appears when that list job returns.
	 */
	public void handleDefineTaskFinished() {
		listTask();
	}

	public void handleDefineCaptureTaskFinished() {
		listTask();
	}

	/**
	 * A FINISHED status also makes the open statement panel, found in the session by workload id,
	 * re-list its statements on the calling thread. The table row itself is updated later on the
	 * UI thread.
	 */
	public void handleTaskStatusChanged(final Task updatedTask, final EventStatusType updatedStatus) {
		if (EventStatusType.FINISHED.equals(updatedStatus)) {
			if (currentWorkload != null) {
				WorkloadStatementTablePanel stmtPanel = (WorkloadStatementTablePanel) context.getSession()
						.getAttribute("STMT_PAGE&" + currentWorkload.getId());
				if (stmtPanel != null)
					// force statement table to re-list statement. This will update the
					// statistics of workload.
					stmtPanel.listStatement(null, true, false);
				
			}
		}

		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				showTaskStatus(updatedTask, updatedStatus);
			}
		});
	}

	/**
	 * Rebuilds the input list in the same order, updating the status of the task whose id matches.
	 * For a finished z/OS explain task that needs a description, the full task information is
	 * fetched and the explained and total query counts are copied across. A DataAccessException is
	 * printed, and the row is still kept.
	 */
	private void showTaskStatus(Task updatedTask, EventStatusType updateStatus) {
		// set the status of the matching task
		List result = new ArrayList();
		// Assumes the viewer already holds a list, which a completed list job provides.
		List tasks = (List) taskTableViewer.getInput();
		Iterator itr = tasks.iterator();
		while (itr.hasNext()) {
			Task dummyTask = (Task) itr.next();

			if (updatedTask.getId() == dummyTask.getId()) {

				TaskScheduleStatus dummyTaskStatus = (TaskScheduleStatus) dummyTask
						.getAdapter(TaskScheduleStatus.class);
				try {
					dummyTaskStatus.setStatus(updateStatus);

					// after explain task finished, we need to get the
					// explained statements count for the task.
					if (dbType.equals(DatabaseType.DB2ZOS) && updatedTask.getType() == TaskType.EXPLAIN
							&& updateStatus == EventStatusType.FINISHED && updatedTask.isNeedGetDesciption()) {
						Workload wl = currentWorkload;
						wl.getFullTaskInformation(updatedTask);
						TaskScheduleStatus updatedTaskStatus = (TaskScheduleStatus) updatedTask
								.getAdapter(TaskScheduleStatus.class);
						dummyTaskStatus.setExplainedQueryCount(updatedTaskStatus.getExplainedQueryCount());
						dummyTaskStatus.setTotalQueryCount(updatedTaskStatus.getTotalQueryCount());

					}

				} catch (DataAccessException e) {
					e.printStackTrace();
				}
				result.add(dummyTask);
			} else {
				// add directly
				result.add(dummyTask);
			}
		}
		// Setting a new list object as input makes the viewer rebuild every row, so the changed
		// status and counts are shown.
		taskTableViewer.setInput(result);
		taskTable.layout();
	}

	/**
	 * Builds seven TutorialTask rows for tutorial mode: five fixed FINISHED analyze and explain
	 * tasks, and two SCHEDULED ones. The start times of the scheduled rows are computed from the
	 * current time, so they always lie in the future.
	 */
	private ArrayList createDemoData() {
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

		// In SimpleDateFormat, "HH" is the 24-hour clock and "SSSSSS" zero-pads milliseconds to
		// six digits. For example, 14:05:07 and 45 ms give "14:05:07.000045".
		String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss.SSSSSS";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

		// plus 1 day
		Calendar c1 = Calendar.getInstance();
		// c1 is changed in place, so the later add of two days puts the second scheduled task
		// three days ahead of now.
		c1.add(Calendar.DATE, 1);
		task = new TutorialTask("EXPLAIN", "SYSADM", sdf.format(c1.getTime()).toString(), "",
				"SCHEDULED");
		list.add(task);
		// plus 3 day
		c1.add(Calendar.DATE, 2);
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

	private void restrict4Sample() {
		// Uses the first shell of the current display, so this must run on the UI thread; every
		// caller here is a widget listener.
		MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);

		box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
		box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
		box.open();
	}

	/**
	 * Branches on the combo's displayed text. In demo mode either choice only shows the
	 * restriction message.
	 */
	private void doActions() {
		if (dropDownMenus.getText().equals(OSCUIMessages.MANAGE_SCHEDULE_CONSOLIDATE_STATEMENTS)) {

			if (context.isDemo()) {
				restrict4Sample();
				return;
			}
			consolidate();
		} else if (dropDownMenus.getText().equals(OSCUIMessages.MANAGE_SCHEDULE_CAPTURE_STATEMENTS)) {
			if (context.isDemo()) {
				restrict4Sample();
				return;
			}
			defineCapture();

		}
	}

	/**
	 * Posts to the UI thread and rebuilds the input list in place. A row's start or end time is
	 * filled only when it is still null and the update carries a value, so a time already shown is
	 * never overwritten.
	 */
	public void handleStartEndTimeChanged(final Task updatedTask) {

		PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
			public void run() {
				// update the start/end time for the task info in the table
				List result = new ArrayList();
				List tasks = (List) taskTableViewer.getInput();
				Iterator itr = tasks.iterator();
				while (itr.hasNext()) {
					Task dummyTask = (Task) itr.next();
					if (updatedTask.getId() == dummyTask.getId()) {
						Timestamp actualStartTs = dummyTask.getActualStartTS();
						Timestamp actualStartTsUpdated = updatedTask.getActualStartTS();
						if (actualStartTs == null && actualStartTsUpdated != null) {
							dummyTask.setActualStartTS(actualStartTsUpdated);
						}
						Timestamp actualEndTs = dummyTask.getActualEndTS();
						Timestamp actualEndTsUpdated = updatedTask.getActualEndTS();
						if (actualEndTs == null && actualEndTsUpdated != null) {
							dummyTask.setActualEndTS(actualEndTsUpdated);
						}
						result.add(dummyTask);
					} else {
						result.add(dummyTask);
					}
				}
				taskTableViewer.setInput(result);
				taskTable.layout();
			}
		});

	}
}
