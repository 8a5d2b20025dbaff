/*
 * Shows the workloads of a DB2 z/OS or LUW subsystem in a sortable SWT table, with a context menu,
 * toolbar buttons and a "more actions" combo, and turns each action on the selected rows into a
 * workflow event, a dialog or a background job. Lists are loaded by ListWorkloadThread jobs that
 * call back handleListWorkloadFinished. That callback stores the list, fetches runtime counts and
 * refreshes the table on the display thread, then processes requests other views left in the
 * session: a view to capture, a workload file to import, a monitor tab to open, or SQL to save.
 * The needReload flag gates those request handlers, which do nothing until a list has arrived.
 * Importing a workload can chain follow-up jobs (explain gathering, DGTT and CGTT DDL capture),
 * each of which reads the imported workload from the shared import-thread field when it runs.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.ICancelable;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterImpl;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionGenerator;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.capture.OPMSaveWorkloadManager;
import com.ibm.datatools.dsoe.ui.wf.capture.View;
import com.ibm.datatools.dsoe.ui.workload.UIWorkloadInfo;
import com.ibm.datatools.dsoe.ui.workload.WorkloadActions;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskCenter;
import com.ibm.datatools.dsoe.ui.workload.task.DefineWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineWorkloadThreadLUW;
import com.ibm.datatools.dsoe.ui.workload.task.GetRecoverableTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.ImportWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.ListWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.RecoverTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.RemoveWorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.task.RestoreWorkloadStatusThread;
import com.ibm.datatools.dsoe.ui.workload.task.SelectRecoverableTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadThread;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadWizard;
import com.ibm.datatools.dsoe.wcc.AbstractTask;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.DGTTInfo;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadCountRuntime;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.DGTTNameParser;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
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
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class WorkloadListTablePanel extends WorkloadPanelBase implements IListWorkloadListener, DefineWorkloadThread.IDefineWorkloadListener, ServiceWorkloadDialog.Owner
{

	/**
	 * Class name passed to the trace and log helpers as the source of each message.
	 */
	private final static String CLASSNAME = WorkloadListTablePanel.class.getName();

	/**
	 * LUW column headers, eight entries; entry i becomes table column i, and processSort maps a
	 * click on column i to SORTER_LUW[i].
	 */
	private final String[] COLUMN_NAMES_LUW = { 
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_NAME, OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_SUMMARY,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_OWNER,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_TOTAL_NO, OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_LUW,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_LUW, 
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_CREATE_TIME,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_DESC			
	};
	
	/**
	 * z/OS column headers, nine entries: the comparable column is inserted at index 2, and there
	 * is no create-time column.
	 */
	private final String[] COLUMN_NAMES_ZOS = { OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_NAME, OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_SUMMARY,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_COMPARABLE, 
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_OWNER,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_TOTAL_NO,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_ZOS,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_ZOS,
			OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_DESC
			};

	private Table workloadTable;

	private WorkloadTableViewerSorter sorter1;
	private WorkloadTableViewerSorter sorter2;
	private WorkloadTableViewerSorter sorter3;
	private WorkloadTableViewerSorter sorter4;
	private WorkloadTableViewerSorter sorter5;
	private WorkloadTableViewerSorter sorter6;
	private WorkloadTableViewerSorter sorter7;
	private WorkloadTableViewerSorter sorter8;
	private WorkloadTableViewerSorter sorter9;
	/**
	 * Column-to-sorter maps. At field initialisation the sorters are still null, so
	 * createTableViewer rebuilds both arrays after creating them. In the z/OS map, position 2
	 * holds sorter9 (index 8) for the comparable column, and every later column shifts by one; for
	 * example, z/OS column 3 (owner) uses sorter3, whose index is 2.
	 */
	private WorkloadTableViewerSorter[] SORTER_LUW = { sorter1, sorter2, sorter3, sorter4, sorter5, sorter6, sorter7, sorter8 };
	private WorkloadTableViewerSorter[] SORTER_ZOS = { sorter1, sorter2, sorter9, sorter3, sorter4, sorter5, sorter6, sorter7, sorter8 };

    /**
     * Passed to the task-list jobs that handleScheduleLUW starts once a captured workload has been
     * defined.
     */
    LazyWorkloadInfoGetter lazyInfoGetter;
	
	private TableViewer workloadTableViewer;

	/**
	 * Per-workload display data delivered with each finished listing; it is replaced as a whole on
	 * every callback.
	 */
	protected Map<Workload, UIWorkloadInfo> uiWorkloadInfoMap;

	/**
	 * True until the first listing has finished. While it is true, update() starts a listing and
	 * the session request handlers return without acting; setNeedReload lets other code force this
	 * state again.
	 */
	private boolean needReload = true;

	/**
	 * Common panel whose updateMenuStatus is called at the end of this panel's updateMenuStatus
	 * with no null check, so it must be set before any selection change or table update.
	 */
	private WorkloadCommonPanel cp;

	protected MenuItem showStmtMenuItem;
	protected MenuItem invokeMenuItem;
	protected MenuItem reviewMenuItem;
	protected MenuItem serviceWorkloadMenuItem;
	protected MenuItem scheduleMenuItem;
	protected MenuItem importDGTTDefMenuItem;
	protected MenuItem exportDGTTDefMenuItem;
	protected MenuItem historyMenuItem;
	protected MenuItem refreshMenuItem;
	protected MenuItem deleteMenuItem;

	protected Button invokeAdvisorButton;
	protected Button serviceWorkloadButton;

	/**
	 * These tool items are not created in this class; updateMenuStatus changes their enablement
	 * only when they are non-null.
	 */
	protected ToolItem statement;
	protected ToolItem schedule;
	protected ToolItem history;
	protected ToolItem recoverTask;
	protected ToolItem resetStatus;
	protected ToolItem refresh;

	protected ToolItem remove;
	
	protected Button reviewResultsButton;

	/**
	 * Workloads from the latest finished listing; the session request handlers return while it is
	 * null.
	 */
	private List<Workload> workloads;
	/**
	 * Workload reported by the latest handleDefineWorkloadFinished call on this panel.
	 */
	private Workload workload;
	
	private Composite parent;
	
	/**
	 * Workload id to runtime counts, replaced on the display thread by lazyLoadWLRuntimeInfo; if
	 * fetching fails, the previous map stays in place.
	 */
	public Map<Integer, WorkloadCountRuntime> WorkloadIDCountRuntimeMap;

	protected Menu menu;
	protected ToolBar bar;

	/**
	 * Workload id of the first LUW task in the latest task list, or -1 when that list has none.
	 */
	private int wlid = -1;

	/**
	 * The constructor
	 */
	public WorkloadListTablePanel()
	{
		// The lazy getter is created once here and shared by the task-list jobs this panel starts
		// for LUW capture.
		lazyInfoGetter = new LazyWorkloadInfoGetter();
	}

	/**
	 * Latest import started by handleSave. The chained explain and DDL capture jobs read
	 * getWorkload() from this field when they run, so it must still hold the import they follow.
	 */
	ImportWorkloadThread thread;

	// shows the task view of a workload once its definition has finished
	private DefineWorkloadThread.IDefineWorkloadListener listener = new DefineWorkloadThread.IDefineWorkloadListener()
	{
		public void handleDefineWorkloadFinished(final Workload workload)
		{
			// The definition callback arrives off the display thread; syncExec runs showTask on
			// the display thread and blocks the caller until the event has been sent.
			Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						showTask(workload);
					}
				});
		}
	};

	protected Button invokeComparisonButton;
	private Combo dropDownMenus;
	/**
	 * z/OS "more actions" entries. doActions matches them by text, not by position, so their order
	 * only sets what the combo shows.
	 */
	private String[] drop_down_menu_items_zos = { 
			OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV,
			OSCUIMessages.WORKLOADVIEW_STMT,
			OSCUIMessages.WORKLOADVIEW_TASKS,
			OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL,
			OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL,
			OSCUIMessages.WORKLOADVIEW_HISTORY,
			OSCUIMessages.WORKLOADVIEW_REEXPLAIN };
	
	/**
	 * LUW offers only the statement, task and re-explain entries, which doActions handles in the
	 * same branches as on z/OS.
	 */
	private String[] drop_down_menu_items_luw = { 
			OSCUIMessages.WORKLOADVIEW_STMT,
			OSCUIMessages.WORKLOADVIEW_TASKS,
			OSCUIMessages.WORKLOADVIEW_REEXPLAIN };
	
	/**
	 * Builds the panel as a scrolled composite holding a subtitle, a description label, the
	 * toolbar and the table. It reads dbType through the toolbar and table builders, so the
	 * database type must be known before this runs.
	 */
	public void createViewFrame(final Composite parent, FormToolkit toolkit)
	{

		this.parent = parent;

		final GridData gdata = new GridData(GridData.FILL_BOTH);
		final GridData gdata2 = new GridData(GridData.FILL_BOTH);

		parent.setLayout(new GridLayout());

		// The scrolled composite expands its content in both directions; scroll bars appear only
		// once the area is smaller than the minimum size set below.
		sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);

		final GridLayout gl = new GridLayout();

		sc.setLayout(gl);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		final GridData gridData = new GridData(GridData.FILL_BOTH);

		sc.setLayoutData(gridData);

		sc.setBackground(sc.getParent().getBackground());

		final Composite scTop = new Composite(sc, SWT.NONE);

		final GridLayout layout = new GridLayout();

		layout.numColumns = 1;

		scTop.setLayout(layout);

		scTop.setBackground(scTop.getParent().getBackground());

		final String subtitleString = OSCUIMessages.MANAGE_WORKLOAD_LIST + ":";
		Label subtitle = toolkit.createLabel(scTop,
				subtitleString, SWT.LEFT);

		subtitle.setForeground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_BLUE));

		Label label = new Label(scTop, SWT.NONE);

		label.setText(OSCUIMessages.MANAGE_WORKLOAD_LIST_GROUP_DESC);
		createToolbar(toolkit, scTop);

		createTableViewer(scTop);

		scTop.layout();

		sc.setContent(scTop);

		// The minimum size is taken after the content has been laid out, so it covers the toolbar
		// and all table columns.
		sc.setMinSize(sc.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Registers the parent for dialog-font changes, so the panel follows the workbench font
		// setting.
		FontPropertyChangeListener
			.regist("org.eclipse.jface.dialogfont", parent);
		// Copies the background to the direct children that exist at this point; widgets added
		// later keep their own colour.
		for (int i = 0; i < scTop.getChildren().length; i++) {

			scTop.getChildren()[i].setBackground(scTop
					.getParent().getBackground());
		}
		
	}
	
	private ScrolledComposite sc;

	/**
	 * Creates the table viewer, its columns and sorters, the default sort, the context menu, and
	 * the selection and double-click handlers.
	 */
	private void createTableViewer(Composite workloadGroup)
	{
		// MULTI allows several rows to be selected: removal acts on all of them, while most other
		// actions use only the first.
		workloadTableViewer = new TableViewer(workloadGroup, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.TOP | SWT.MULTI);

		// Any database type other than DB2ZOS gets the LUW label provider.
		if (dbType == DatabaseType.DB2ZOS)
		{
			workloadTableViewer.setLabelProvider(new WorkloadListLabelProviderZOS(this));
		}
		else
		{
			workloadTableViewer.setLabelProvider(new WorkloadListLabelProviderLUW(this));
		}
		workloadTableViewer.setContentProvider(new ArrayContentProvider());

		// Each sorter gets a field index from 0 to 8; which column uses which sorter is fixed by
		// the two arrays built below.
		sorter1 = new WorkloadTableViewerSorter(this, 0);
		sorter2 = new WorkloadTableViewerSorter(this, 1);
		sorter3 = new WorkloadTableViewerSorter(this, 2);
		sorter4 = new WorkloadTableViewerSorter(this, 3);
		sorter5 = new WorkloadTableViewerSorter(this, 4);
		sorter6 = new WorkloadTableViewerSorter(this, 5);
		sorter7 = new WorkloadTableViewerSorter(this, 6);
		sorter8 = new WorkloadTableViewerSorter(this, 7);
		sorter9 = new WorkloadTableViewerSorter(this, 8);
		SORTER_LUW = new WorkloadTableViewerSorter[] { sorter1, sorter2, sorter3, sorter4, sorter5, sorter6, sorter7, sorter8 };
		SORTER_ZOS = new WorkloadTableViewerSorter[] { sorter1, sorter2, sorter9, sorter3, sorter4, sorter5, sorter6, sorter7, sorter8 };
		workloadTable = workloadTableViewer.getTable();
		workloadTable.setToolTipText("");
		workloadTable.setHeaderVisible(true);
		workloadTable.setLinesVisible(true);
		
		GridData data = new GridData(GridData.FILL_BOTH);
        workloadTable.setLayoutData(data);

		String[] COLUMN_NAMES;
		
		if (DatabaseType.DB2ZOS.equals(dbType)) {
			COLUMN_NAMES = COLUMN_NAMES_ZOS;
		} else {
			COLUMN_NAMES = COLUMN_NAMES_LUW;
		}
		
		// One column per header for the current database type, each 130 pixels wide; a click on a
		// header re-sorts by that column.
		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			final TableColumn column = new TableColumn(workloadTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);

			// Columns are identified by their header text; the count and time columns of both
			// database types are right-aligned.
			if ((OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_TOTAL_NO.equals(COLUMN_NAMES[i]))
					|| (OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_ZOS.equals(COLUMN_NAMES[i]))
					|| (OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_ZOS.equals(COLUMN_NAMES[i]))
					|| (OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_COOEXECTIME_LUW.equals(COLUMN_NAMES[i]))
					|| (OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_CPUTIME_LUW.equals(COLUMN_NAMES[i])))
			{

				column.setAlignment(SWT.RIGHT);
			}
			// A final copy of the loop index, so each header listener sorts by its own column.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter()
				{

					public void widgetSelected(SelectionEvent e)
					{
						processSort(index);
					}
				});
			column.setWidth(130);
		}

		// sort by the create time column by default
		int columnIndex = ArraysUtil.find(COLUMN_NAMES, OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_CREATE_TIME);
		// The z/OS headers have no create-time column, so the lookup yields -1 and the sort
		// indicator falls back to the first column.
		if (columnIndex == -1) {
			columnIndex = 0;
		}
		// Sorts with sorter7, the sorter processSort uses for LUW column 6, the create-time
		// column. A direction of -1 means descending, matching the DOWN arrow set on the header.
		workloadTableViewer.setSorter(sorter7);
		sorter7.setDirection(-1);
		workloadTable.setSortColumn(workloadTable.getColumn(columnIndex));
		workloadTable.setSortDirection(SWT.DOWN);

		// The menu is attached to workloadTable, so it can only be built after the table exists.
		addMenu();

		// Every selection change re-evaluates which actions are enabled, based on how many rows
		// are selected.
		workloadTable.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					updateMenuStatus();
				}
			});

		// A double click opens the statements of the first selected workload through drillDown.
		workloadTable.addMouseListener(new MouseAdapter()
			{
				public void mouseDoubleClick(MouseEvent e)
				{
					drillDown();
				}
			});
	}

	/**
	 * Builds the context menu. The service, DGTT import/export and history items exist only on
	 * z/OS; on LUW those fields stay null, and updateMenuStatus skips them.
	 */
	protected void addMenu()
	{

		menu = new Menu(workloadTable.getShell());

		invokeMenuItem = new MenuItem(menu, SWT.PUSH);
		invokeMenuItem.setText(OSCUIMessages.INVOKE_WORKLOAD_ADVISORS);
		invokeMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					invokeAdvisorAndTool();
				}
			});
		invokeMenuItem.setImage(ImageEntry.createImage("invokeWorkloadAdvisor.gif"));

		reviewMenuItem = new MenuItem(menu, SWT.PUSH);
		reviewMenuItem.setImage(ImageEntry.createImage("RevAdvisorRec.gif"));
		reviewMenuItem.setText(OSCUIMessages.MANAGE_WORKLOAD_REVIEW);
		reviewMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					reviewRecommendations();
				}
			});
		
		if (DatabaseType.DB2ZOS.equals(dbType)) {
			
			serviceWorkloadMenuItem = new MenuItem(menu, SWT.PUSH);
			serviceWorkloadMenuItem.setText(
					OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV);
			serviceWorkloadMenuItem.addSelectionListener(new SelectionAdapter()
				{
	
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						serviceWorkload();
					}
				});
			serviceWorkloadMenuItem.setImage(ImageEntry.createImage("wlEnviro.gif"));
		}
		
		new MenuItem(menu, SWT.SEPARATOR);

		showStmtMenuItem = new MenuItem(menu, SWT.PUSH);
		showStmtMenuItem.setText(OSCUIMessages.MANAGE_WORKLOAD_SHOW_STMT);
		showStmtMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					showStatement();
				}
			});
		showStmtMenuItem.setImage(ImageEntry.createImage("workloadstatements.gif"));

		
		new MenuItem(menu, SWT.SEPARATOR);
		
		String scheduleTooltip ;
		// The schedule item uses the LUW text for both database types.
		scheduleTooltip = OSCUIMessages.WORKLOADVIEW_SCHEDULE_LUW;
		scheduleMenuItem = new MenuItem(menu, SWT.PUSH);
		scheduleMenuItem.setText(scheduleTooltip );
		scheduleMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					showTask();
				}
			});
		scheduleMenuItem.setImage(ImageEntry.createImage("workloadtasks.gif"));

		if (DatabaseType.DB2ZOS.equals(dbType)) {
			
			importDGTTDefMenuItem = new MenuItem(menu, SWT.PUSH);
			importDGTTDefMenuItem.setText(OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL);
			importDGTTDefMenuItem.addSelectionListener(new SelectionAdapter()
				{
	
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						importDGTTDefinition();
					}
				});
			importDGTTDefMenuItem.setImage(ImageEntry.createImage("import.gif"));
			
			exportDGTTDefMenuItem = new MenuItem(menu, SWT.PUSH);
			exportDGTTDefMenuItem.setText(OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL);
			exportDGTTDefMenuItem.addSelectionListener(new SelectionAdapter()
				{

					@Override
					public void widgetSelected(SelectionEvent e)
					{
						exportDGTTDefinition();
					}
				});
			exportDGTTDefMenuItem.setImage(ImageEntry.createImage("export.gif"));
		
			historyMenuItem = new MenuItem(menu, SWT.PUSH);
			historyMenuItem.setText(OSCUIMessages.WORKLOADVIEW_HISTORY);
			historyMenuItem.addSelectionListener(new SelectionAdapter()
				{
					@Override
					public void widgetSelected(SelectionEvent e)
					{
						showHistory();
					}
				});
			historyMenuItem.setImage(ImageEntry.createImage("openworkloadhistory.gif"));
		}

		new MenuItem(menu, SWT.SEPARATOR);

		refreshMenuItem = new MenuItem(menu, SWT.PUSH);
		refreshMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					refreshWorkloadList(true);
				}
			});
		refreshMenuItem.setImage(ImageEntry.createImage("Refresh.gif"));

		new MenuItem(menu, SWT.SEPARATOR);
		
		deleteMenuItem = new MenuItem(menu, SWT.PUSH);
		deleteMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REMOVE);
		deleteMenuItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					removeWorkload();
				}
			});
		deleteMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));

		workloadTable.setMenu(menu);
	}

	/**
	 * Applies a header click. Clicking the column already sorted flips both the sorter direction
	 * and the header arrow; for example, two clicks on one column go from ascending (1, UP) to
	 * descending (-1, DOWN). Clicking another column sorts it ascending and resets the old sorter
	 * to 1, so it starts ascending when chosen again. The refresh then re-sorts the rows.
	 */
	private void process(WorkloadTableViewerSorter currentSorter, WorkloadTableViewerSorter newSorter, TableColumn newColumn)
	{
		if (currentSorter.equals(newSorter))
		{
			newSorter.setDirection(newSorter.getDirection() * -1);
			if (workloadTable.getSortDirection() == SWT.UP)
				workloadTable.setSortDirection(SWT.DOWN);
			else
				workloadTable.setSortDirection(SWT.UP);
			workloadTableViewer.setSorter(newSorter);
		}
		else
		{
			newSorter.setDirection(1);
			workloadTableViewer.setSorter(newSorter);
			workloadTable.setSortDirection(SWT.UP);
			workloadTable.setSortColumn(newColumn);
			currentSorter.setDirection(1);
		}
		workloadTableViewer.refresh();
	}

	/************************************************************************************
	 * toolbar 
	 * 
	 */
	protected ToolBar createToolbar(FormToolkit toolkit, Composite workloadGroup){
	
	final Composite toolbarComp = toolkit.createComposite(workloadGroup);

	final GridLayout layout = new GridLayout();

	layout.numColumns = 6;

	toolbarComp.setLayout(layout);

	
	invokeAdvisorButton = new Button(toolbarComp, SWT.NONE);
	invokeAdvisorButton.setText(OSCUIMessages.MANAGE_INVOKE_ADVISOR);
	invokeAdvisorButton.setToolTipText(OSCUIMessages.INVOKE_WORKLOAD_ADVISORS);
	invokeAdvisorButton.addSelectionListener(new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent e)
		{
			invokeAdvisorAndTool();
		}
	});

	// The comparison button is created disabled and has no selection handler here.
	invokeComparisonButton = new Button(toolbarComp, SWT.NONE);
	invokeComparisonButton.setText(OSCUIMessages.MANAGE_COMPARE_WORKLOAD);
	invokeComparisonButton.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_COMPARISON_INVOKE);
    invokeComparisonButton.setEnabled(false);

	reviewResultsButton = new Button(toolbarComp, SWT.NONE);
	reviewResultsButton.setText(OSCUIMessages.MANAGE_REVIEW_RESULTS);
	
	// Only DB2LUW gets the LUW tooltip; every other type gets the z/OS text.
	reviewResultsButton.setToolTipText((dbType == DatabaseType.DB2LUW)?OSCUIMessages.MANAGE_WORKLOAD_RESULTS_TOOLTIP_LUW:OSCUIMessages.MANAGE_WORKLOAD_RESULTS_TOOLTIP_ZOS);
	
	// The tool bar takes the spare horizontal space, which pushes the label and combo to the
	// right.
	bar = new ToolBar(toolbarComp, SWT.FLAT
		| SWT.RIGHT);
	// Adds an accessibility listener so screen readers can describe the tool bar.
	bar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(bar));
	GridData data = new GridData();
	data.grabExcessHorizontalSpace = true;
	data.horizontalAlignment = SWT.FILL;
	bar.setLayoutData(data);
	
	new ToolItem(bar, SWT.SEPARATOR);

	// refresh
	refresh = new ToolItem(bar, SWT.PUSH);
	refresh.setImage(ImageEntry.createImage("Refresh.gif"));
	refresh.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
	refresh.addSelectionListener(new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent e)
		{
			refreshWorkloadList(true);
		}
	});

	new ToolItem(bar, SWT.SEPARATOR);
	
	remove = new ToolItem(bar, SWT.PUSH);
	remove.setImage(ImageEntry.createImage("delete_view.gif"));
	remove.setToolTipText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REMOVE);
	remove.addSelectionListener(new SelectionAdapter()
	{
		public void widgetSelected(SelectionEvent e)
		{
			removeWorkload();
		}
	});

	//for more actions*************************
	new ToolItem(bar, SWT.SEPARATOR);
	// The label and combo are added to the toolbar composite, not to the tool bar, so they fill
	// the grid cells after it.
	Label label = new Label(bar.getParent(), SWT.NONE);
	label.setText(OSCUIMessages.MORE_ACTIONS);
	label.setBackground(label.getParent().getBackground());

	// For other database types dropDownMenus stays null; it is only read from its own selection
	// handler, so that is never reached.
	if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.DB2LUW.equals(dbType)) {
		dropDownMenus = new Combo(bar.getParent(), SWT.BORDER|SWT.READ_ONLY);
		
		dropDownMenus.setItems(DatabaseType.DB2ZOS.equals(dbType) ? drop_down_menu_items_zos : drop_down_menu_items_luw);
		
		// The first entry is shown at start; doActions runs only when the user picks an entry.
		dropDownMenus.select(0);
		dropDownMenus.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e) {
				doActions();
			}	
		});
	}

	//for more actions*************************	
	toolkit.adapt(bar);
	return bar;
	}
	/**
	 * Resets the working status of the first selected workload after confirmation.
	 */
	protected void resetWorkloadStatus()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		
		// The reset runs only after the user confirms. The thread registers this panel so that the
		// list it reports comes back through handleListWorkloadFinished.
		if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(),OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_SETREADY_DIALOG,
				OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_SETREADY_DIALOG_DESC))
		{
			RestoreWorkloadStatusThread thread = new RestoreWorkloadStatusThread(subsystem, selectedWorkload);
			thread.addListWorkloadListener(this);
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER_DESC,
					thread);	
			job.setCancelable(false);
			job.setUser(true);
			job.schedule(); // start as soon as possible
		}
	}

	
	/**
	 * Recovers a task of the first selected workload: finds the recoverable tasks,
	 * lets the user select one and recovers it, each step as a chained job.
	 */
	protected void recoverWorkloadTask()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}

		if (MessageDialog.openConfirm(Display.getDefault().getActiveShell(),OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_RECOVERTASK_DIALOG,
				OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_RECOVERTASK_DIALOG_DESC))
		{
			// Three jobs run in sequence. Each later thread is built from the earlier one, from
			// which it takes its input, and setPreviousJob ties its job to the earlier job. The
			// middle selection job is not a user job.
			GetRecoverableTaskThread thread = new GetRecoverableTaskThread(selectedWorkload);
			OSCJobHandler getRecoverableTaskJob = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER,
					thread);
			getRecoverableTaskJob.setCancelable(false);
			getRecoverableTaskJob.setUser(true);
			getRecoverableTaskJob.schedule();
			
			SelectRecoverableTaskThread selectRecoverableTaskThread = new SelectRecoverableTaskThread(thread);
			OSCJobHandler selectTaskJob = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER,
					selectRecoverableTaskThread);
			selectTaskJob.setPreviousJob(getRecoverableTaskJob);
			selectTaskJob.setCancelable(false);
			selectTaskJob.setUser(false);
			selectTaskJob.schedule();
			
			RecoverTaskThread recoverTaskThread = new RecoverTaskThread(selectRecoverableTaskThread);
			OSCJobHandler recoverJob = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_PROGRESS_RECOVER,
					recoverTaskThread);
			recoverJob.setPreviousJob(selectTaskJob);
			recoverJob.setCancelable(false);
			recoverJob.setUser(true);
			recoverJob.schedule();
		}
		
	}
	
	/**
	 * Returns without work when refresh is false. Tutorial subsystems skip the database check. The
	 * listing runs as a non-cancelable user job whose result arrives in
	 * handleListWorkloadFinished.
	 */
	public void listWorkload(boolean refresh)
	{
		if (!subsystem.isTutorial() && !checkDBEnable(subsystem.getConnection()))
		{
			return;
		}
		
		if (refresh == false)
		{
			return;
		}
		
		ListWorkloadThread thread = new ListWorkloadThread(subsystem);
		thread.addListWorkloadListener(this);
		OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE,
				thread);
		job.setCancelable(false);
		job.setUser(true);
		job.setMonitorUnknown(false);
		job.schedule(); // start as soon as possible
		
	}
	
	private boolean checkDBEnable(Connection conn)
	{
		return true;
	}
	
	/**
	 * Callback of the listing jobs. It returns at once if the table is already disposed. The order
	 * matters: the list is stored first, then the runtime counts are loaded, which also redraws
	 * the table, and needReload is cleared before the session request handlers run, because each
	 * of them returns while the flag is true.
	 */
	public void handleListWorkloadFinished(final List<Workload> workloads, Map<Workload, UIWorkloadInfo> uiWorkloadInfoMap)
	{
		if (workloadTableViewer.getTable().isDisposed())
		{
			return;
		}

		this.uiWorkloadInfoMap = uiWorkloadInfoMap;
		this.workloads =  workloads;
		
		IRefreshListener refreshListener = 
		new IRefreshListener()
		{
			public void refresh()
			{
				Display.getDefault().asyncExec(new Runnable(){
					public void run()
					{
						updateTable(workloads);
					}
				});
			}
		};
		
		// The list is published to the session on the display thread, except for tutorial
		// subsystems.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){

			public void run()
			{
				if (!subsystem.isTutorial())
					context.getSession().setAttribute("WORKLOAD_LIST", workloads);
			}
			
		});
		
		lazyLoadWLRuntimeInfo();
		
		needReload = false;
		if (subsystem.isTutorial())
		{
			return;
		}
		
		// handleSchedule may open a dialog or wizard, so it is posted to the display thread. The
		// import in handleSave(false) starts right away from the list just stored.
		Display.getDefault().asyncExec(new Runnable(){
			public void run()
			{
				handleSchedule();				
			}
		});
		handleSave(false);
		handleOpenMonitor();
		handleOPMWorkload();
	}

	/**
	 * Puts "NOT RUN" for ten workload components into a new map and stores it in the session as
	 * the component status; reviewRecommendations calls this before opening the review.
	 */
	private void resetStatusMap() {
		Map<COMPONENT, String> workloadStatusMap = new HashMap<COMPONENT, String>();
		String NotRun = "NOT RUN";
		if(workloadStatusMap == null) {
			workloadStatusMap = new HashMap<COMPONENT, String>();
		}
		workloadStatusMap.put(COMPONENT.WSA, NotRun);
		workloadStatusMap.put(COMPONENT.WQA, NotRun);
		workloadStatusMap.put(COMPONENT.WIA, NotRun);
		workloadStatusMap.put(COMPONENT.WDA, NotRun);
		workloadStatusMap.put(COMPONENT.WTSA, NotRun);
		workloadStatusMap.put(COMPONENT.WAQT, NotRun);
		workloadStatusMap.put(COMPONENT.WAPA, NotRun);
		workloadStatusMap.put(COMPONENT.WSVA, NotRun);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, NotRun);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, NotRun);
		context.getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);

	}
	/**
	 * Fetches the workload connection on the calling thread; a failure is traced and shown in an
	 * error dialog later on the display thread. The query for runtime counts and the table update
	 * are then posted to the display thread. The one-element array lets that Runnable read a
	 * connection assigned inside the try.
	 */
	private void lazyLoadWLRuntimeInfo() {
		final Connection[] conns = new Connection[1];
        try {
			conns[0] = subsystem.getWorkloadConnection();
		} catch (ConnectionFailException e) {
			if (GUIUtil.isTraceEnabled())
	        {
	            GUIUtil.exceptionTraceOnly(e, CLASSNAME, "getWorkloadCountRuntime",
	                    "failed to get workload count runtime information");                    
	        }
			// Copied into a final local so the posted Runnable can show it.
			final ConnectionFailException e1 = e;
			Display.getDefault().asyncExec(
            new Runnable(){
                    public void run(){
                    	OSCMessageDialog.showErrorDialog(e1);
                    }
                });
		}catch (SQLException e)
        {
            if (GUIUtil.isTraceEnabled())
            {
                GUIUtil.exceptionTraceOnly(e, CLASSNAME, "getWorkloadCountRuntime",
                        "failed to get workload count runtime information");                    
            }
            final SQLException e1 = e;
            
            Display.getDefault().asyncExec(
                    new Runnable(){
                            public void run(){
                                    OSCMessageDialog.showErrorDialog(e1);
                            }
                       });
        }
        
        
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable(){

			public void run()
			{
				try{
					WorkloadIDCountRuntimeMap = WorkloadControlCenterFacade.getWorkloadCountRuntime(conns[0]);
				}catch(DataAccessException e){
					if (GUIUtil.isTraceEnabled())
			        {
			            GUIUtil.exceptionTraceOnly(e, CLASSNAME, "getWorkloadCountRuntime",
			                    "failed to get workload count runtime information");                    
			        }
				}
				// The table is redrawn even when the count query failed, so the new list still
				// appears, with the previous counts map.
				updateTable(workloads);
			}
		});
	}
	/**
	 * Loads the list into the viewer and restores a selection. The index selected before is kept
	 * unless the session's WORKLOADNAME matches a row; a match selects that row and consumes the
	 * attribute. For example, with nothing selected (-1) and WORKLOADNAME "WL3" in row 2, row 2 is
	 * selected and the attribute is removed; without a match, -1 becomes 0. The loop has no break,
	 * so among duplicate names the last row wins.
	 */
	private void updateTable (List<Workload> workloads)
	{
		int selIndex = workloadTable.getSelectionIndex();
		workloadTableViewer.setInput(workloads);
		
		// On LUW, a viewer that has lost its sorter falls back to descending create time.
		if (DatabaseType.DB2LUW.equals(dbType) && workloadTableViewer.getSorter() == null) {
			workloadTableViewer.setSorter(sorter7);  // set sort for CreateTime column
			sorter7.setDirection(-1);
		}		
		
		workloadTableViewer.refresh();

		TableItem[] items = workloadTable.getItems();

		Object workloadNameObj = context.getSession().getAttribute("WORKLOADNAME");
		
		
		String workloadName = null;
		if (workloadNameObj != null) {
			workloadName = workloadNameObj.toString();
		}
		
		boolean flag = false;
		if (workloadName != null) {
			for (int i = 0; i < items.length; i++)
			{
				Workload wl = (Workload) items[i].getData();
				if (workloadName.equals(wl.getName()))
				{
					flag = true;
					selIndex = i;
				}
			}
		}
		
		if (flag) {
			context.getSession().removeAttribute("WORKLOADNAME");
		}

		// An empty table has no row 0, and SWT ignores an out-of-range index, so nothing is
		// selected.
		if (selIndex < 0)
		{
			selIndex = 0;
		}

		workloadTable.select(selIndex);

		// Enablement follows the selection just made.
		updateMenuStatus();
	}

	/**
	 * Removes every selected row after confirmation. If the confirmation text cannot be loaded, it
	 * is traced and the dialog shows an empty message. The thread receives names, not Workload
	 * objects, and reports the new list back to this panel.
	 */
	public void removeWorkload()
	{
		int index = workloadTable.getSelectionIndex();
		if (index == -1)
		{
			return;
		}
		// supports removing several selected workloads at once
		TableItem[] selectItems = workloadTable.getSelection();
		
		
		List<String> selectedWorkloadNames = new ArrayList<String>();
		
		StringBuilder sbuider = new StringBuilder("");
		// Builds the comma-separated name list for the message, for example "A, B, C"; no
		// separator follows the last name.
		for (int i = 0; i < selectItems.length; i++) {
			String name = ((Workload) selectItems[i].getData()).getName();
			selectedWorkloadNames.add(name);
			sbuider.append(name);
			if (i != selectItems.length - 1) {
				sbuider.append(", ");
			}
			
		}
		
		OSCMessage message = new OSCMessage("99010307", new String[]{sbuider.toString()});

		String msg = "";
		try{
			msg = ResourceReader.getResource(message);
			
		}catch(ResourceReaderException e){
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionLogTrace(e, CLASSNAME, "removeWorkload",
						"Failed to load message for 99010307");
			}
		}
	
		if (MessageDialog.openConfirm(workloadTable.getShell(), OSCUIMessages.WORKLOADVIEW_REMOVE_WORKLOAD_CONFIRM, msg))
		{
			RemoveWorkloadThread thread = new RemoveWorkloadThread(subsystem, selectedWorkloadNames);
			thread.addListWorkloadListener(this);
			thread.setRemoveListener(new RemoveWorkloadListener(context));
			OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_REMOVE_WORKLOAD,
					thread);
			job.setCancelable(false);
			job.setMonitorUnknown(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Starts a listing directly, without the tutorial check and refresh flag that listWorkload
	 * applies, using the three-argument ListWorkloadThread constructor.
	 */
	private void refreshWorkloadList(boolean checkStatus)
	{
		if(checkStatus){
			if (!checkDBEnable(subsystem.getConnection()))
			{
				return;
			}
		}
		ListWorkloadThread thread = new ListWorkloadThread(subsystem,true, "");
		thread.addListWorkloadListener(this);
		OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.WORKLOADVIEW_PROGRESS_LOADWORKLOAD_TITLE,
				thread);
		job.setCancelable(false);
		job.setUser(true);
		job.setMonitorUnknown(false);
		job.schedule(); // start as soon as possible
	}

	/**
	 * Returns the workloads behind the selected rows in selection order; the list is empty when
	 * nothing is selected.
	 */
	protected List<Workload> getSelectedWorkloads()
	{
		final TableItem[] selectItem = workloadTable.getSelection();
		List<Workload> workloads = new ArrayList<Workload>();
		
		if (selectItem != null) {
			for (int i = 0; i < selectItem.length; i++) {
				workloads.add((Workload)selectItem[i].getData());
			}
			return workloads;
		} else {
			return workloads;
		}
	}

	/**
	 * get the first selected workload
	 * 
	 * @return the first selected workload, or null if none is selected
	 */
	public Workload getFirstSelectedWorkload()
	{
		List<Workload> workloads = getSelectedWorkloads();
		if (!workloads.isEmpty())
			return workloads.get(0);
		else 
			return null;
	}

	public Connection getSubsystemConnection()
	{
		return getWorkloadSubsystem().getConnection();
	}

	public boolean isDemoProject()
	{
		return context.isDemo();
	}

	/**
	 * Takes a table column index and picks the sorter from the map for the database type. For
	 * example, z/OS column 2 (comparable) maps to SORTER_ZOS[2], sorter9 with index 8.
	 */
	private void processSort(int index)
	{
		WorkloadTableViewerSorter currentSorter = (WorkloadTableViewerSorter) workloadTableViewer.getSorter();
		TableColumn columns[] = workloadTable.getColumns();
		
		WorkloadTableViewerSorter[] sorters = dbType == DatabaseType.DB2ZOS ? SORTER_ZOS : SORTER_LUW;
		WorkloadTableViewerSorter sorter = sorters[index];
			
		process(currentSorter, sorter, columns[index]);
	}

	

	protected void reviewRecommendations()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		// The component statuses are reset in the session before the review opens.
		resetStatusMap();
		new WorkloadActions(context).reviewRecommendations(selectedWorkload);
	}

	protected void invokeAdvisorAndTool()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		new WorkloadActions(context).invokeAdvisorAndTool(selectedWorkload);
	}
	
	protected void showHistory()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		showHistory(selectedWorkload);
	}
	
	/**
	 * Sends a workflow event carrying the workload; another part of the workflow opens the history
	 * view. The show-task and show-statement methods below follow the same pattern with their own
	 * event and data keys.
	 */
	protected void showHistory(Workload selectedWorkload)
	{
		if (selectedWorkload == null)
		{
			return;
		}
		final Event event = new Event("SHOW_WORKLOAD_HISTORY");
		event.getData().put("WORKLOAD_TO_SHOW_HISTORY", selectedWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * May pass null when nothing is selected; the private overload returns in that case.
	 */
	protected void showTask()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		showTask(selectedWorkload);
	}
	private void showTask(Workload selectedWorkload)
	{
		if (selectedWorkload == null)
		{
			return;
		}
		final Event event = new Event("SHOW_WORKLOAD_TASK");
		event.getData().put("WORKLOAD_TO_SHOW_TASK", selectedWorkload);
		context.getService().sendEvent(event);
	}
	
	protected void drillDown()
	{
		showStatement();
	}

	protected void showStatement()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		showStatement(selectedWorkload);
	}

	protected void showStatement(Workload selectedWorkload)
	{
		if (selectedWorkload == null)
		{
			return;
		}
		final Event event = new Event("SHOW_WORKLOAD_STATEMENT");
		event.getData().put("WORKLOAD_TO_SHOW_STATEMENT", selectedWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * Opens the capture-environment dialog for the first selected workload, once its status check
	 * passes. The dialog is kept in a static field, so a second request restores the open dialog
	 * from minimized instead of opening another.
	 */
	protected void serviceWorkload()
	{
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null)
		{
			return;
		}
		
		WorkloadStatusChecker checker = 
			new WorkloadStatusChecker(selectedWorkload, context, subsystem, parent);

		boolean isStatusOK = checker.checkStatus();
		if (!isStatusOK) {
			return;
		}
		
		if (ServiceWorkloadDialog.serviceWorkloadDialog == null)
		{
			ServiceWorkloadDialog dlg = new ServiceWorkloadDialog(GUIUtil.getShell(), this);
			ServiceWorkloadDialog.serviceWorkloadDialog = dlg;
			dlg.open();			
		}
		else
		{
			ServiceWorkloadDialog dlg = ServiceWorkloadDialog.serviceWorkloadDialog;
			dlg.getShell().setMinimized(false);
		}
	}

	protected void explainWorkload()
	{
		Workload selectedWorkload = this.getFirstSelectedWorkload();				
		return;
	}

	/**
	 * Refreshes on activation: it starts a listing while needReload is set, then, except for
	 * tutorials, updates enablement, tests the connection and runs the session request handlers.
	 * handleSave(true) only starts another listing; the import itself happens in handleSave(false)
	 * once that listing has finished.
	 */
	public void update()
	{
		if (subsystem != null && needReload)
		{
			listWorkload(true);
		}

		if (subsystem.isTutorial())
		{
			return;
		}
		updateMenuStatus();
		if (subsystem != null)
			subsystem.testConnection();
		handleSchedule();
		handleSave(true);
		handleOpenMonitor();
		handleOPMWorkload();

	}

	/**
	 * Handles a pending SQL-save request. Once a list is loaded, it writes the session's SQL list
	 * to an XML file, queues that file as the workload to import, imports it with
	 * handleSave(false), and removes both attributes so the request runs only once.
	 */
	private void handleOPMWorkload()
	{
		String tag = (String) context.getSession().getAttribute("OPM_SAVE_WORKLOAD");
		if (tag == null)
		{
			return;
		}

		if (needReload)
		{
			return;
		}

		if (workloads == null)
		{
			return;
		}

		@SuppressWarnings("unchecked")
		List<SQL> sqls = (List<SQL>) context.getSession().getAttribute("SQL_LIST");

		String filePath = OPMSaveWorkloadManager.saveWorkloadXML(sqls, context.getConnection());

		context.getSession().setAttribute("View_TO_SAVE_WORKLOAD", filePath);
		handleSave(false);
		context.getSession().removeAttribute("OPM_SAVE_WORKLOAD");
		context.getSession().removeAttribute("SQL_LIST");
	}

	/**
	 * Opens the view named by TAB_NAME for each listed workload whose name equals WORKLOAD_NAME,
	 * posting the work to the display thread. An unknown TAB_NAME opens nothing. The request is
	 * removed even when no name matches, but it stays in the session while the list is not yet
	 * loaded.
	 */
	private void handleOpenMonitor()
	{
		final Properties props = (Properties) context.getSession().getAttribute("MONITOR_INFO_TO_OPEN");

		if (props == null)
		{
			return;
		}

		if (needReload)
		{
			return;
		}

		if (workloads == null)
		{
			return;
		}

		for (int i = 0; i < workloads.size(); i++)
		{
			if (workloads.get(i).getName().equals(props.getProperty("WORKLOAD_NAME")))
			{
				final Workload wl = workloads.get(i);

				PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
					{

						public void run()
						{
							if (OSCUIMessages.WORKLOADVIEW_STMT.equals(props.getProperty("TAB_NAME")))
							{
								showStatement(wl);
							}
							else if (OSCUIMessages.WORKLOADVIEW_ADVISORS.equals(props.getProperty("TAB_NAME")))
							{
								new WorkloadActions(context).invokeAdvisorAndTool(wl);
							}
							else if (OSCUIMessages.WORKLOADVIEW_SCHEDULE.equals(props.getProperty("TAB_NAME")))
							{
								showTask(wl);
							}
							else if (OSCUIMessages.WORKLOADVIEW_HISTORY.equals(props.getProperty("TAB_NAME")))
							{
								showHistory(wl);
							}
							else if (OSCUIMessages.WORKLOADVIEW_USER.equals(props.getProperty("TAB_NAME")))
							{
								new WorkloadActions(context).reviewRecommendations(wl);
							}
						}
					});
			}
		}
		context.getSession().removeAttribute("MONITOR_INFO_TO_OPEN");
	}

	/**
	 * Imports the workload file queued in the session. With refresh set, it only starts a listing,
	 * whose callback calls this again with false. The name comes from WORKLOADNAME or, if that is
	 * missing, from the next free name among the listed ones; it is written back so updateTable
	 * can select the new workload after the import.
	 */
	private void handleSave(boolean refresh)
	{
		String path = (String) context.getSession().getAttribute("View_TO_SAVE_WORKLOAD");
		if (path == null)
		{
			return;
		}

		if (needReload)
		{
			return;
		}

		if (refresh)
		{
			listWorkload(true);
			return;
		}

		ArrayList<String> workloads = new ArrayList<String>();

		for (Workload wl : this.workloads)
		{
			workloads.add(wl.getName());
		}
		
		Object workloadNameObj = context.getSession().getAttribute("WORKLOADNAME");
		
		String workloadName = null;
		if (workloadNameObj != null) {
			workloadName = workloadNameObj.toString();
		}
		
		if (workloadName == null) {
			workloadName = GUIUtil.getNextWorkloadName(workloads);
		}

		context.getSession().setAttribute("WORKLOADNAME", workloadName);

		thread = new ImportWorkloadThread(subsystem, workloadName, path);
		thread.addListWorkloadListener(this);
		OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.CAPTURE_SQL_ACTIONS_MANAGE_QUERY_WORKLOAD,
				thread);
		job.setCancelable(false);
		job.setUser(true);
		job.setMonitorUnknown(false);

		// The path is consumed before the job runs, so later handler calls do not import the same
		// file again.
		context.getSession().removeAttribute("View_TO_SAVE_WORKLOAD");
		
		// INVOKE_GATHER_EXPLAIN_INFO and CAPTURE_DGTT_DEFINATION must be present in the session as
		// Booleans; unboxing a missing value throws NullPointerException.
		boolean isNeedToGatherExplainInfo = (Boolean) context.getSession().getAttribute("INVOKE_GATHER_EXPLAIN_INFO");
		// currentJob tracks the tail of the chain. With all three options set, the chain is
		// import, then explain, then DGTT, then CGTT. If no DGTT filter can be built, that step is
		// skipped and CGTT follows explain.
		OSCJobHandler currentJob = job;
		if (isNeedToGatherExplainInfo) {
			OSCJobHandler nextJob = createCollectExplainInfoTask();
			currentJob.setAfterJob(nextJob);
			currentJob = nextJob;
		}

		boolean isCaptureDGTTDefination = (Boolean) context.getSession().getAttribute("CAPTURE_DGTT_DEFINATION");
		if (isCaptureDGTTDefination) {
			OSCJobHandler nextJob = createCaptureDGTTDefinationoTask();
			if (nextJob != null) {
				currentJob.setAfterJob(nextJob);
				currentJob = nextJob;
			}
		}
		
		String cgtt_ddl =  (String) context.getSession().getAttribute("CAPTURE_CGTT_DDL");
		String cgtt_table_name = (String) context.getSession().getAttribute("CAPTURE_CGTT_TABLE_NAME");
		boolean isCaptureCGTTDefination = false;
		if (cgtt_ddl != null && cgtt_table_name != null){
			isCaptureCGTTDefination = true;
		}
		if(isCaptureCGTTDefination) {
			OSCJobHandler nextJob = createCaptureCGTTDefinationoTask();
			currentJob.setAfterJob(nextJob);
			currentJob = nextJob;
		}

		
		// Only the import job is scheduled here; the follow-up jobs are attached to it with
		// setAfterJob.
		job.schedule(); // start as soon as possible	
		
	}

	/**
	 * Builds the job that stores the temporary-table DDL captured with a package workload. The
	 * filter comes from the session or is derived from the first captured query; without one, null
	 * is returned and CAPTURE_DGTT_DEFINATION stays in the session. The one-element array lets the
	 * helper fill the filter and the worker read it.
	 */
	private OSCJobHandler createCaptureDGTTDefinationoTask()
	{
		final FilterImpl[] filter = new FilterImpl[] { (FilterImpl) context.getSession().getAttribute("CAPTURE_DGTT_DEFINATION_FILTER") };
		
		if (filter[0] == null) {						
			createFilterForQueryFromDBExplorer(filter);
		}
		
		if (filter[0] == null) {
			return null;
		}
		
		// The filter type is switched to PACKAGE_DGTT before the statements are collected.
		filter[0].setType(FilterType.PACKAGE_DGTT);

		List<Task> taskList = new ArrayList<Task>(1);

		OSCUserThread captureThread = new WorkloadThread(subsystem)
		{

			public void run()
			{
				try
				{
					// The workload is read from the import thread when this job runs, after the
					// import has finished.
					Workload wl = WorkloadListTablePanel.this.thread.getWorkload();

					java.util.List<String> ddls = new ArrayList<String>();

					SQLCollection sqlColl = SQLCollectionGenerator.create(getConnection(), filter[0]);
					SQLIterator iter = sqlColl.iterator();
					// Only statements that DGTTNameParser reports as a match are kept, and the
					// whole list is saved to the workload at once.
					while (iter.hasNext())
					{
						SQL sql = iter.next();
						DGTTNameParser parser = new DGTTNameParser(sql.getText());
						parser.parseDDL();
						if (parser.isMatch())
						{
							ddls.add(sql.getText());
						}
					}
					wl.saveDGTTDefinition(ddls);

				}
				catch (Throwable e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "createCollectExplainInfoTask", e.getMessage());
					}
					OSCMessageDialog.showErrorDialog(e);
				}
				finally
				{
					// Runs on success and failure alike, so the caller is always notified; errors
					// are traced and shown to the user.
					getCaller().notify(new Notification());
				}
			}
		};
		OSCJobHandler captureJob = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_CAPTURE_DGTT_DDL_TASK, captureThread);
		captureJob.setUser(true);

		context.getSession().removeAttribute("CAPTURE_DGTT_DEFINATION");

		return captureJob;

	}

	/**
	 * Derives a package filter from the first captured query: equality on SYSPACKAGE NAME and
	 * COLLID, plus the MEETALLANDDEP condition. It leaves filter[0] null when the query, either
	 * attribute or filter creation is missing or fails.
	 */
	private void createFilterForQueryFromDBExplorer(final FilterImpl[] filter )
	{
		SQL firstSQL = (SQL) context.getSession().getAttribute("FIRST_CAPTURED_QUERY");
		if (firstSQL == null) {
			return;
		}
		String pkgName = (String) firstSQL.getAttr("NAME");
		String collid = (String) firstSQL.getAttr("COLLID");
		
		if (pkgName == null || collid == null) {
			return;
		}
		
		List<Condition> conditions = new ArrayList<Condition>();
		Condition cond = new Condition("SYSIBM.SYSPACKAGE.NAME", "=", pkgName);
		
		conditions.add(cond);
		
		cond = new Condition("SYSIBM.SYSPACKAGE.COLLID", "=", collid);
		conditions.add(cond);
		cond = new Condition("MEETALLANDDEP", "***", "***");
		conditions.add(cond);
		try {
			filter[0] = (FilterImpl) FilterManager.createFilter(
					FilterType.PACKAGE, conditions);
		} catch (FilterCreateFailException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Builds the job that saves the single CGTT DDL from the session to the imported workload.
	 * Both CGTT attributes are removed only after a successful save; a failure is only traced. The
	 * caller is notified in either case.
	 */
	private OSCJobHandler  createCaptureCGTTDefinationoTask(){
		OSCUserThread captureThread = new WorkloadThread(subsystem)
		{

			public void run()
			{
				try
				{
					Workload wl = WorkloadListTablePanel.this.thread.getWorkload();

					java.util.List<String> ddls = new ArrayList<String>();
					
					ddls.add((String) WorkloadListTablePanel.this.context.getSession().getAttribute("CAPTURE_CGTT_DDL"));
					
					wl.saveDGTTDefinition(ddls);
					WorkloadListTablePanel.this.context.getSession().removeAttribute("CAPTURE_CGTT_DDL");
				    WorkloadListTablePanel.this.context.getSession().removeAttribute("CAPTURE_CGTT_TABLE_NAME");

				}
				catch (Throwable e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "createCaptureCGTTDefinationoTask", e.getMessage());
					}
				}
				finally
				{
					getCaller().notify(new Notification());
				}
			}
		};
		OSCJobHandler captureJob = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_CAPTURE_CGTT_DDL_TASK, captureThread);
		captureJob.setUser(true);		
		
		return captureJob;
	}

	/**
	 * Builds the explain job for the imported workload. It creates the explain task, runs it on
	 * the job's own thread with the job as its notifiable, and afterwards relists workloads and
	 * lists the workload's tasks. The session flag is removed as soon as the job is built.
	 */
	private OSCJobHandler createCollectExplainInfoTask()
	{   
		// Shared with the cancel hook below, so cancelling the job reaches the explain task once
		// it has been created.
		final List<Task> taskList = new ArrayList<Task>(1);
		
		OSCUserThread explainThread = new OSCUserThread()
		{
			@SuppressWarnings("unchecked")
			public void run()
			{
				try
				{
					Workload wl = WorkloadListTablePanel.this.thread.getWorkload();

					Task task = createExplainTask(wl);
					
					// The task may be null when no source type matched; the cancel hook then finds
					// null and does nothing.
					taskList.add(task);
					
					if (task != null)
					{
						((AbstractTask)task).setNotifiable(this.getCaller());
						((Runnable)task).run();
					}
				}
				catch (Throwable e)
				{
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "createCollectExplainInfoTask", e.getMessage());
					}
				}
				finally
				{
					// Runs on success and failure, so the workload list and task list are
					// refreshed either way.
					getCaller().notify(new Notification());
					listWorkload(true);
					listTask();
				}
			}

			// Lists the imported workload's tasks; the result goes to listTasklistener.
			private void listTask()
			{
				WorkloadListTaskThread workloadListTaskThread = new WorkloadListTaskThread(WorkloadListTablePanel.this.subsystem,
						WorkloadListTablePanel.this.thread.getWorkload());
				workloadListTaskThread.setListTaskListener(listTasklistener);
				workloadListTaskThread.setLazyInfoGetter(new LazyWorkloadInfoGetter());
				OSCJobHandler job = new OSCJobHandler(WorkloadListTablePanel.this.context.getService(), OSCUIMessages.PROGRESS_LIST_TASK,
						workloadListTaskThread);
				job.setUser(true);
				job.setMonitorUnknown(false);
				job.schedule();
			}
		};
		OSCJobHandler explainJob = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK,
				explainThread);
		
		explainJob.setICancelable(new ICancelable()
		{
			public void cancel() throws DSOEException
			{
				// A cancel that arrives before the task has been created finds an empty list and
				// does nothing.
				final ICancelable cancelable = taskList.isEmpty() ? null : (ICancelable) taskList.get(0);
				
				if (cancelable != null) {
					cancelable.cancel();
				}
			}
		});
		explainJob.setUser(true);
		explainJob.setMonitorUnknown(false);
		
		context.getSession().removeAttribute("INVOKE_GATHER_EXPLAIN_INFO");
		
		return explainJob;
	}

	/**
	 * Creates the explain task matching the source type of the workload's sources.
	 */
	private Task createExplainTask(Workload workload) throws DataAccessException, ResourceNotFoundException,
			IllegalTaskScheduleException, InSufficientPrivilegeException, ConnectionFailException
	{
		// Method label used in the trace message below.
		String METHOD_NAME = "com.ibm.datatools.dsoe.ui.workload.manage.WorkloadListTablePanel.handleSave(boolean)";
		Task task = null;
		Properties property = new Properties();

		// Each source overwrites task with the task for its own type, so with several sources the
		// last matching one in map iteration order wins; a source of an unmatched type keeps the
		// earlier task.
		Map sources = workload.getSources();
		Set<String> sourceKeys = sources.keySet();
		SourceType srcType = null;
		for (String key : sourceKeys)
		{
			Source sourceImpl = (Source) sources.get(key);
			srcType = sourceImpl.getType();
			if (srcType == SourceType.LUWEXPLAINTABLE)
			{
				// LUW types store a numeric explain type in the property via String.valueOf; the
				// z/OS branches store the ExplainType text instead.
				property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_EXPLAIN_TABLE));
				task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload, property, null, context);
				((ExplainTask) task).setExplainInput(((WorkloadLUWImpl) workload).getCollectExpInfo());
			}
			else if (srcType == SourceType.EVENTMONITORTABLE)
			{
				property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_ACTIVITY_EVENT_MONITOR));
				task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload, property, null, context);
				((ExplainTask) task).setExplainInput(((WorkloadLUWImpl) workload).getCollectExpInforEVM());
			}
			else if (srcType == SourceType.LUWPACKAGE || srcType == SourceType.STAGINGTABLE)
			{
				property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE));
				task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload, property, null, context);
			}
			else if (srcType == SourceType.PACKAGE || srcType == SourceType.STAGINGTABLE_ZOS)
			{
				property.setProperty("EXPLAIN_TYPE", ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toString());
				task = DefineTaskCenter.createExplainTask(getTaskConnection(), workload,
						ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS, null, null, ConsolidateAccessPlan.NONE,
						new Properties(), context);
			}
			else if (srcType == SourceType.PLAN)
			{
				property.setProperty("EXPLAIN_TYPE", ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS.toString());
				task = DefineTaskCenter.createExplainTask(getTaskConnection(), workload,
						ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS, null, null, ConsolidateAccessPlan.NONE,
						new Properties(), context);
			}
			else if (srcType == SourceType.LUWPACKAGECACHE)
			{
				property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_PACKAGE_CACHE));
				task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload, property, null, context);
			}
			else if (srcType == SourceType.LUWSQLPROC)
			{
				property.setProperty("EXPLAIN_TYPE", String.valueOf(ExplainTask.GATHER_EXPLAIN_INFO_FROM_SQL_PROCEDURE));
				task = DefineTaskCenter.createExplainTaskLUW(getTaskConnection(), workload, property, null, context);
			}
			else if (srcType == SourceType.CACHE)
			{
				property.setProperty("EXPLAIN_TYPE", ExplainType.GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS.toString());
				task = DefineTaskCenter.createExplainTask(getTaskConnection(), workload,
						ExplainType.GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS, null, null, ConsolidateAccessPlan.NONE,
						new Properties(), context);
			}
		}

		if (GUIUtil.isTraceEnabled())
		{
			GUIUtil.infoLogTrace(CLASSNAME, METHOD_NAME, "Succeeded to define explain task");
		}

		String explainTypeString = null;
		// The stored type is turned back into an input source: parsed as an integer for
		// ExplainTask, or compared with fixed text for TaskImpl. A string matching none of those
		// texts leaves the input source unchanged.
		if (task instanceof ExplainTask)
		{
			explainTypeString = property.getProperty("EXPLAIN_TYPE");
			if (explainTypeString != null)
			{
				((ExplainTask) task).setInputSource(Integer.parseInt(explainTypeString));
			}
		}
		else if (task instanceof TaskImpl)
		{
			explainTypeString = property.getProperty("EXPLAIN_TYPE");
			if (explainTypeString != null)
			{
				if (explainTypeString.equals("GATHER EXPLAIN INFO FROM PACKAGE ZOS"))
				{
					((TaskImpl) task).setInputSource(ExplainType.GATHER_EXPLAIN_INFO_FROM_PACKAGE_ZOS.toInt());
				}
				else if (explainTypeString.equals("GATHER EXPLAIN INFO FROM PLAN ZOS"))
				{
					((TaskImpl) task).setInputSource(ExplainType.GATHER_EXPLAIN_INFO_FROM_PLAN_ZOS.toInt());
				}
				else if (explainTypeString.equals("GATHER EXPLAIN INFO FROM CACHE ZOS"))
				{
					((TaskImpl) task).setInputSource(ExplainType.GATHER_EXPLAIN_INFO_FROM_CACHE_ZOS.toInt());
				}
			}
		}
		return task;
	}

	/**
	 * Routes a finished task listing to that workload's task panel. On the display thread it takes
	 * the workload id of the first TaskLUWImpl into wlid and forwards the tasks to the panel
	 * stored in the session under the id. For example, a first LUW task of workload 42 uses
	 * "WORKLOAD_INVOKE_TO_TASK_PANEL_42". With no LUW task, or no panel stored, nothing happens.
	 */
	IListTaskListener listTasklistener = new IListTaskListener()
	{
		public void handleListTaskFinished(final List tasks)
		{
			Display.getDefault().asyncExec(new Runnable()
				{
					public void run()
					{
						if (context == null)
						{
							return;
						}

						Iterator it = tasks.iterator();

						Task task;
						wlid = -1;
						while (it.hasNext())
						{
							task = (Task) it.next();
							if (task instanceof TaskLUWImpl)
							{
								wlid = ((TaskLUWImpl) task).getWorkload().getId();
								break;
							}
						}

						if (wlid != -1)
						{
							Object obj = context.getSession().getAttribute("WORKLOAD_INVOKE_TO_TASK_PANEL_" + String.valueOf(wlid));

							WorkloadTaskTablePanel panel = (WorkloadTaskTablePanel) obj;

							if (panel != null)
							{
								panel.handleListTaskFinished(tasks);
							}
						}
					}
				});
		}
	};

	/**
	 * Handles a pending capture view once a list is loaded. LUW shows the capture dialog
	 * synchronously on the display thread, and handleScheduleLUW removes the request itself; z/OS
	 * runs the wizard, after which the request is removed here.
	 */
	private void handleSchedule()
	{

		View view = (View) context.getSession().getAttribute("View_TO_CAPTURE_WORKLOAD");
		if (view == null)
		{
			return;
		}

		if (needReload)
		{
			return;
		}
		
		if (DatabaseType.DB2LUW.equals(context.getDatabaseType()))
		{
			Display.getDefault().syncExec(new Runnable()
				{
					public void run()
					{
						handleScheduleLUW(view);
					}
				});
			
			return;
		}

		handleScheduleZ(view);
		context.getSession().removeAttribute("View_TO_CAPTURE_WORKLOAD");
	}

	/**
	 * The define thread reports the new list to this panel and, when definition ends, the field
	 * listener opens the workload's tasks. The wizard receives the existing workloads and is
	 * seeded with the captured view. WorkloadCapturer runs on the display thread.
	 */
	private void handleScheduleZ(View view)
	{
		final DefineWorkloadThread defineThread = new DefineWorkloadThread(null, subsystem, context);
		defineThread.addListWorkloadListener(this);
		defineThread.setDefineWorkloadListener(listener);

		WorkloadWizard ss = new WorkloadWizard(subsystem, null, OSCUIMessages.WORKLOAD_WIZARD_WORKLOADWIZARD, 17, view.type, workloads);

		ss.setExistingView(view);

		final WorkloadCapturer workloadCapturer = new WorkloadCapturer(context.getService(), subsystem, defineThread, ss);

		Display.getDefault().syncExec(new Runnable()
			{
				public void run()
				{
					workloadCapturer.captureWorkload();
				}
			});		
	}

	/**
	 * Asks for the workload name, description and cache-capture settings. A dialog result of 1
	 * (JFace cancel) drops the request. Otherwise the workload is defined in a job, and when its
	 * tasks are listed, the workload is looked up by name on a new connection and a task-list job
	 * is scheduled for it.
	 */
	private void handleScheduleLUW(View view)
	{
		int results = -1;
		List<String> workloadNames = GUIUtil.getWorkloadNames(workloads);
		
		ScheduleCaptureTaskDialog captureTaskDialog = new ScheduleCaptureTaskDialog(GUIUtil.getShell(), parent, subsystem, workloadNames);
		
		results = captureTaskDialog.open();
		
		if (1 == results)
		{
			context.getSession().removeAttribute("View_TO_CAPTURE_WORKLOAD");
			return;
		}
		CacheCapture cc = captureTaskDialog.getCapture();
		String workloadName = captureTaskDialog.getWorkloadName();
		String desc = captureTaskDialog.getDesc();
		   
		DefineWorkloadThreadLUW defineWorkloadThreadLUW =
			new DefineWorkloadThreadLUW(subsystem, workloadName, desc, view.getFilters(),cc, context);
		defineWorkloadThreadLUW.addListWorkloadListener(this);

		IListTaskListener workloadListTaskThreadListener = new IListTaskListener()
		{
			@SuppressWarnings("unchecked")
			public void handleListTaskFinished(List tasks)
			{
                //specify which workload task is listed. 
				try
				{	
					// If the lookup throws, the error is only traced and the task listing still
					// goes ahead.
					currentWorkload = WorkloadControlCenterFacade.getWorkload(getTaskConnection(), workloadName);
		
				}
				catch (Throwable e)
				{				
					if (GUIUtil.isTraceEnabled())
					{
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "handleScheduleLUW(View view)", e.getMessage());
					}
				}
				
				WorkloadListTaskThread thread = new WorkloadListTaskThread(subsystem, currentWorkload);
				thread.setListTaskListener(listTasklistener);
				thread.setLazyInfoGetter(lazyInfoGetter);
				OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_LIST_TASK,
						thread);
				job.setUser(true);
				job.setMonitorUnknown(false);
				job.schedule();
				
            }
		};
		defineWorkloadThreadLUW.setListTaskListener(workloadListTaskThreadListener);
		
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_DEFINE_WORKLOAD, defineWorkloadThreadLUW);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		
		context.getSession().removeAttribute("View_TO_CAPTURE_WORKLOAD");
	}

	/**
	 * Opens a new workload connection on each call instead of reusing the subsystem's shared one.
	 */
	private Connection getTaskConnection() throws ConnectionFailException
	{
		return this.getWorkloadSubsystem().newWorkloadConnection();
	}

	/**
	 * Returns the selected workload, or null if several workloads are selected.
	 */
	public Workload getWorkload()
	{
		// With nothing selected, getFirstSelectedWorkload also returns null.
		if (getSelectedWorkloads().size()>1) {
			return null;
		} else {
			return getFirstSelectedWorkload();
		}
	}

	
	/**
	 * Enables actions from two counts: removal and review results need at least one selected row,
	 * the rest exactly one. For example, with two rows selected, delete is enabled and show
	 * statements is not. Both refresh controls follow a live connection test, and the common panel
	 * is updated last.
	 */
	public void updateMenuStatus()
	{
		
		final boolean isWorkloadSelected = getFirstSelectedWorkload() != null;
		
		final boolean isOnlyOneWorkloadSelected = getSelectedWorkloads() != null && getSelectedWorkloads().size()==1? true:false; 
		
		if (invokeAdvisorButton != null)
		{
			invokeAdvisorButton.setEnabled(isOnlyOneWorkloadSelected);
		}
		
		if (statement != null)
		{
			statement.setEnabled(isOnlyOneWorkloadSelected);
		}

		if (schedule != null)
		{
			schedule.setEnabled(isOnlyOneWorkloadSelected);
		}
		
		if (history != null)
		{
			history.setEnabled(isOnlyOneWorkloadSelected);
		}
	
		if (recoverTask != null)
		{
			recoverTask.setEnabled(isOnlyOneWorkloadSelected);
		}
	
		if(resetStatus!=null){
			resetStatus.setEnabled(isOnlyOneWorkloadSelected);
		}
		
		
		if (remove != null)
		{
			remove.setEnabled(isWorkloadSelected);
		}

		if (reviewResultsButton != null) {
			reviewResultsButton.setEnabled(isWorkloadSelected);
		}
		
		// Each status update tests the connection; without a subsystem, refresh is disabled.
		boolean hasConn = (subsystem!=null)?subsystem.testConnection():false;
		if(refresh!=null){
			refresh.setEnabled(hasConn);
		}
		
		if(exportDGTTDefMenuItem!=null){
			exportDGTTDefMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		
		if (showStmtMenuItem != null) {
			showStmtMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		if (invokeMenuItem !=null){
			invokeMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		if (reviewMenuItem !=null){
			reviewMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		if (serviceWorkloadMenuItem !=null){
			serviceWorkloadMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		if (scheduleMenuItem !=null){
			scheduleMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		if (historyMenuItem != null) {
			historyMenuItem.setEnabled(isOnlyOneWorkloadSelected);
		}
		
		if (deleteMenuItem != null) {
			deleteMenuItem.setEnabled(isWorkloadSelected);
		}
		
		if(refreshMenuItem!=null){
		refreshMenuItem.setEnabled(hasConn);
		}
		cp.updateMenuStatus();
	}
	
	public void setWorkloadCommonPanel(WorkloadCommonPanel cp)
	{
		this.cp = cp;
	}

	
	/**
	 * Only records the defined workload; opening its task view is left to the listener field.
	 */
	public void handleDefineWorkloadFinished(Workload workload)
	{
		this.workload = workload;		
	}
	
	public void lockPanel(boolean toLock){
		if (toLock){
			context.getService().lockEditor();			
		}else{
			context.getService().unlockEditor();
		}
	}
	
	/**
	 * Setting true makes the next update() relist the workloads, and the session handlers wait for
	 * that listing.
	 */
	public void setNeedReload(boolean reload){
		this.needReload = reload;
		
	}
	
	/**
	 * Writes the selected workload's temporary-table DDL to a text file. Empty DDL shows an
	 * information message and stops. A name without a ".txt" ending, checked case-insensitively,
	 * gets one appended: "ddl" becomes "ddl.txt", while "ddl.TXT" is kept. An existing file is
	 * overwritten only after confirmation, and write errors are traced and shown.
	 */
	private void exportDGTTDefinition(){

		String existingDDL = getDGTTInfo();

		if (existingDDL == null || existingDDL.length() == 0) {
			OSCMessageDialog.showInformationDialog(OSCUIMessages.INFORMATION_DIALOG_TITLE, OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL_NONE);
			return;
		}
			
		FileDialog fileDialog = new FileDialog(parent.getShell(), SWT.SAVE);
		fileDialog.setFilterExtensions(new String[] {"*.txt"});
		
		String fileName = fileDialog.open();
		
		if (fileName == null) {
			return ;
		}
		
		if (!fileName.toLowerCase().endsWith(".txt")) {
			fileName = fileName + ".txt";
		}
		
		if (!GUIUtil.overwriteExistConfirm(new File(fileName))) {
			return ;
		}
		
		try {
			FileUtil.writeFile(fileName, existingDDL);
		} catch (UnsupportedEncodingException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, this.getClass().getName(), 
				"exportDGTTDefinition", e);
			
			OSCMessageDialog.showErrorDialog(e);
			return;
		} catch (IOException e) {
			if (Tracer.isEnabled())
				Tracer.exception(0, this.getClass().getName(), 
				"exportDGTTDefinition", e);
			
			OSCMessageDialog.showErrorDialog(e);
			return;
		}
		
		OSCMessageDialog.showInformationDialog(OSCUIMessages.INFORMATION_DIALOG_TITLE, OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL_SUCCESS);
		
	}
	
	/**
	 * Joins the stored DDL statements, each followed by ";" and CRLF; for example, "A" and "B"
	 * give "A;\r\nB;\r\n". A read failure is only traced and yields an empty string, never null. A
	 * workload must be selected.
	 */
	private String getDGTTInfo() {
		List<DGTTInfo> dgttInfos = null;
		
		Workload selectedWorkload = getFirstSelectedWorkload();
		
		try {
			dgttInfos = selectedWorkload.getDGTTDefinition();
		} catch (DataAccessException e1) {
			if (Tracer.isEnabled())
				Tracer.exception(0, this.getClass().getName(), 
				"importDGTTDefinition", e1);
		} catch (SQLException e1) {
			if (Tracer.isEnabled())
				Tracer.exception(0, this.getClass().getName(), 
				"importDGTTDefinition", e1);
		} 
		
		StringBuffer sb = new StringBuffer();
		if (dgttInfos != null) {
			String sepChar = ";";
			Iterator iterator = dgttInfos.iterator();
			
			while( iterator.hasNext() ) {
				DGTTInfo dgttInfo = ( DGTTInfo )iterator.next();
				sb.append( dgttInfo.getStmtText() ).append( sepChar ).append("\r\n");// Windows
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Shows the import dialog pre-filled with the current DDL. On OK (0), it splits the entered
	 * text at the dialog's separator and saves the pieces to the selected workload. The success
	 * message appears only after a save; cancelling or a save error ends without it.
	 */
	private void importDGTTDefinition(){
		Workload selectedWorkload = getFirstSelectedWorkload();
		if (selectedWorkload == null) {
			return;
		}
		final ImportDGTTDefDialog importDGTTDefDialog = new ImportDGTTDefDialog(parent, GUIUtil.getShell());

		String existingDDL = getDGTTInfo();
		
		if (existingDDL != null) {
			importDGTTDefDialog.setExistingDDL(existingDDL);
		}
		
		if (importDGTTDefDialog.open() == 0) {
			try {
				String ddls = importDGTTDefDialog.getDDLs();
				// String.split treats the separator as a regular expression and drops trailing
				// empty pieces, so "A;B;" split at ";" gives ["A", "B"].
				String[] ddlArray = ddls.split(importDGTTDefDialog.getSepChar());
				
				selectedWorkload.saveDGTTDefinition(Arrays.asList(ddlArray));
				
			} catch (DataAccessException e) {
				if (Tracer.isEnabled())
					Tracer.exception(0, this.getClass().getName(), 
					"importDGTTDefinition", e);
				
				OSCMessageDialog.showErrorDialog(e);
				return;
			}
		} else {
			return;
		}
		
		OSCMessageDialog.showInformationDialog(OSCUIMessages.INFORMATION_DIALOG_TITLE, OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL_SUCCESS);
		
	}
	
	
	/**
	 * Runs the action named by the combo's current text. Every action except capture environment
	 * needs exactly one selected workload and shows a warning otherwise. Because matching is by
	 * text, LUW and z/OS share the statement, task and re-explain branches.
	 */
	private void doActions() {	
		Workload selectedWorkload = getFirstSelectedWorkload();
		boolean onlyOneWorkloadSelected = selectedWorkload != null && getSelectedWorkloads().size()==1? true:false;  
		 
		if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_STMT) ) {
			if( onlyOneWorkloadSelected ) {
				showStatement();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_STMT, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_STMT);
			}
		} else if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_TASKS) ) {
			if( onlyOneWorkloadSelected ) {
				showTask();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_TASKS, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_TASK);
			}
		} else if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL) ) {
			if( onlyOneWorkloadSelected ) {
				importDGTTDefinition();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_IMPORT_DGTT_DDL, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_IMPORT_DGTT);
			}
		} else if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL) ) {
			if( onlyOneWorkloadSelected ) {
				exportDGTTDefinition();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_EXPORT_DGTT_DDL, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_IMPORT_DGTT);
			}
		} else if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_HISTORY) ) {
			if( onlyOneWorkloadSelected ) {
				showHistory();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_HISTORY, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_HISTORY);
			}
		}  else if ( dropDownMenus.getText().equals(OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV) ) {
			final boolean isOnlyOneWorkloadSelected = getSelectedWorkloads() != null && getSelectedWorkloads().size()==1 ? true:false; 
			if( isOnlyOneWorkloadSelected ) {
				serviceWorkload();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.REVIEW_TAB_WORKLOAD_CAPTURE_ENV, OSCUIMessages.CAPTURE_WORKLOAD_ENV_HAS_MORE_THAN_ONE_WORKLOAD_SELECTED);
			}
		} else if ( dropDownMenus.getText().equals(OSCUIMessages.WORKLOADVIEW_REEXPLAIN) ) {
			final boolean isOnlyOneWorkloadSelected = getSelectedWorkloads() != null && getSelectedWorkloads().size()==1 ? true:false; 
			if( isOnlyOneWorkloadSelected ) {
				explainWorkload();
			} else {
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.WORKLOADVIEW_REEXPLAIN, OSCUIMessages.MULTI_WORKLOAD_SELECTED_NO_REEXPLAIN);
			}
		}
			
				
	}
	
	/**
	 * The composite passed to createViewFrame; it is null before that method runs.
	 */
	public Composite getParent () {
		return this.parent;
	}

}
