/*
 * Provides an Eclipse view where the user picks a subsystem from a combo, sees that subsystem's
 * monitor profiles in a sortable table, and starts profile and monitoring operations on them. Each
 * action checks the database status, wraps the work in an OSCUserThread subclass and schedules it
 * through an OSCJobHandler as a non-cancelable user job, with this view as the caller that gets a
 * Notification at the end. Background threads and UI handlers share the public HashMap caches
 * keyed by subsystem and by workload. Those caches feed the table, its status column, the enable
 * and disable menu states and the detail panel. Updates from the threads reach the widgets through
 * Display.syncExec or asyncExec. A static field holds the last constructed view, so other code can
 * reach it through getDefault.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.LicenseWarningDialog;
import com.ibm.datatools.dsoe.ui.project.ProjectNavigator;
import com.ibm.datatools.dsoe.ui.util.DBStatusChecker;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.OSCWizardDialog;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.ui.util.ViewUtil;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.User;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.task.MonitorTask;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

/**
 * Builds three stacked sections (subsystem chooser, monitor profile list, detail tabs) inside a
 * scrolled composite. Most action methods read the current selection from subsystemCombo and
 * workloadTable rather than from cached fields.
 */
public class MonitorView extends ViewPart
{

	/**
	 * View id passed to ViewUtil by getDefault to open the view and by dispose to unregister it.
	 */
	public static final String ID = "com.ibm.datatools.dsoe.ui.wcc.monitorView";

	/**
	 * Source-class name written into log and trace entries by this class's handlers.
	 */
	static final String CLASSNAME = MonitorView.class.getName();

	/**
	 * Whether the current subsystem is usable for monitoring; workloadSelectionChanged combines it
	 * with a table selection to decide which actions are enabled.
	 */
	private boolean enabled;

	/**
	 * Subsystem last applied by setEnabled, which can differ from the combo selection;
	 * checkDBEnable(), checkAuthorized and the tutorial test in scheduleSnapshot read this field,
	 * so they rely on setEnabled having run for a non-null subsystem.
	 */
	private Subsystem subsystem;

	/**
	 * Set by every constructor call and cleared by dispose only when it still points to the view
	 * being disposed.
	 */
	private static MonitorView instance;

	private Composite top;

	private Section subsystemSection;

	private Section viewWorkloadSection;

	private Section workloadDetailSection;

	private Composite subsystemFrame;

	private Composite viewWorkloadFrame;

	private Composite workloadDetailFrame;

	private ToolBar viewWorkloadToolbar;

	private ToolItem openToolItem;

	private ToolItem refreshToolItem;

	private ToolItem scheduleToolItem;

	private ToolItem monitorToolItem;

	private Menu openMenu;

	private MenuItem openStmtMenuItem;

	private MenuItem openAdvisorsMenuItem;

	private MenuItem openTasksMenuItem;

	private MenuItem openHistoryMenuItem;

	/**
	 * Expected to be ordered by alias, case-insensitively, because addSubsystem finds its
	 * insertion point by scanning while aliases compare less than or equal; setFocus and
	 * createSubsystemFrame reload it from SubsystemAdaptor.
	 */
	private Subsystem[] subsystems;

	private ComboViewer subsystemComboViewer;

	private Combo subsystemCombo;

	private Button config;

	/**
	 * Becomes true after setFocus has attached the ProjectNavigator paint listener, so later focus
	 * events do not attach it again.
	 */
	private boolean isListened = false;

	private Menu monitorMenu;

	private MenuItem restartMenuItem;

	private MenuItem stopMenuItem;

	/**
	 * Its input is a List of Workload taken from subsystem2monitor, or null when the view is
	 * disabled; WorkloadContentProvider turns any other input into no rows.
	 */
	TableViewer workloadTableViewer;

	/**
	 * One sorter object per column is kept for the life of the view, so the column handler can
	 * tell by comparison whether the user clicked the column that is already sorted and flip its
	 * direction instead of resetting it.
	 */
	WorkloadTableViewerSorter st1;

	WorkloadTableViewerSorter st2;

	WorkloadTableViewerSorter st3;

	WorkloadTableViewerSorter st4;

	private Table workloadTable;

	/**
	 * The array order is the column index order that WorkloadLabelProvider and the sorter
	 * constants NAME, STATUS, OWNER and DESC rely on, so reordering here must be matched in both.
	 */
	private final String[] COLUMN_NAMES = new String[] {
			OSCUIMessages.MONITORVIEW_TABLE_NAME, OSCUIMessages.MONITORVIEW_TABLE_SUMMARY,
			OSCUIMessages.MONITORVIEW_TABLE_OWNER, OSCUIMessages.MONITORVIEW_TABLE_DESC};

	private ScrolledComposite sc;

	/**
	 * True while showBusy counts at least one running job; setFocus returns early while it is set,
	 * so the subsystem combo is not rebuilt under a running job.
	 */
	private boolean busyStatus = false;

	/**
	 * Maps each Workload to a status text of the form ENABLED or DISABLED, a slash, and the
	 * monitor status, for example "ENABLED/STARTED"; it fills column 1, drives the STATUS sort and
	 * decides whether enable or disable is offered.
	 */
	public HashMap wholeMonitor2Properties = new HashMap(); // stores the monitor profile status

	/**
	 * Filled lazily by getMonitorSettings and emptied per workload by clearCache.
	 */
	public HashMap wholeMonitor2Settings = new HashMap(); // caches the monitor settings

	/**
	 * Subsystem to status text shown in statusLabel by reloadWorkloadTable; a subsystem with no
	 * entry gets an empty label.
	 */
	public HashMap subsystem2Status = new HashMap();

	/**
	 * Per-subsystem options; getStartMonitoringOptions falls back to
	 * DEFAULT_START_MONITORING_OPTIONS when a subsystem has none.
	 */
	public HashMap subsystem2MonitoringOptions = new HashMap();

	public HashMap monitor2tasks = new HashMap();

	/**
	 * Subsystem to List of its Workload objects. setEnabled checks for a key here to choose
	 * between a cached reload and a background listMonitor, and clearCache removes a subsystem's
	 * entry together with its workloads' entries in the other caches.
	 */
	public HashMap subsystem2monitor = new HashMap();

	/**
	 * Number of busy notices not yet balanced by idle ones; showBusy changes it only inside its
	 * synchronized body.
	 */
	int busyCount = 0;

	private CTabFolder tabFolder;

	private CTabItem detailTab;

	private Composite detailComposite;

	private Composite umComposite;

	protected MonitorUserManagePanel monitorUserPanel;

	protected MonitorDetailPanel monitorDetailPanel;

	protected boolean stopMonitorSuccessful;

	private ToolItem monitorProfileToolItem;

	private Menu monitorProfileMenu;

	private MenuItem newMonitorProfileMenuItem;

	private MenuItem editMonitorProfileMenuItem;

	private MenuItem removeMonitorProfileMenuItem;

	private MenuItem enableMonitorProfileMenuItem;

	private MenuItem disableMonitorProfileMenuItem;

	private Menu scheduleMenu;

	private MenuItem scheduleSnapshotMenuItem;

	CLabel statusLabel;

	/**
	 * Set from the confirmation dialog's check box in enableMonitorProfile; once true, a
	 * successful enable starts monitoring without asking again for the life of this view.
	 */
	private boolean neverShowAgain = false;

	private MenuItem editContextMenuItem;

	private MenuItem removeContextMenuItem;

	private MenuItem enableContextMenuItem;

	private MenuItem disableContextMenuItem;

	private MenuItem openStmtContextMenuItem;

	private MenuItem openAdvisorContextMenuItem;

	private MenuItem openTaskContextMenuItem;

	private MenuItem openHistoryContextMenuItem;

	/**
	 * Fallback options returned by getStartMonitoringOptions; the values are strings because
	 * Properties holds text, and any code that parses FREQUENCY with Integer.parseInt, as
	 * StartMonitoringThread does with its options, needs it to stay an integer string.
	 */
	public static final Properties DEFAULT_START_MONITORING_OPTIONS = new Properties();

	static
	{
		DEFAULT_START_MONITORING_OPTIONS.put("FREQUENCY", "30");
		DEFAULT_START_MONITORING_OPTIONS.put("GLOBAL", "10000");
		DEFAULT_START_MONITORING_OPTIONS.put("STMT", "1");
		DEFAULT_START_MONITORING_OPTIONS.put("NORMAL_TOTAL", "5000");
		DEFAULT_START_MONITORING_OPTIONS.put("EXCEPTION_TOTAL", "200");
		DEFAULT_START_MONITORING_OPTIONS.put("RESTART_PROFILE", "Y");
		DEFAULT_START_MONITORING_OPTIONS.put("RESTART_THRESHOLD", "80");
	}

	/**
	 * Registers the new view as the static instance, which replaces any earlier one.
	 */
	public MonitorView()
	{
		instance = this;
	}

	/**
	 * Builds the sections from top to bottom. createContextMenu must follow createWorkloadFrame
	 * because it attaches its menu to workloadTable, and updateSize needs both sections and the
	 * table in place before it runs.
	 */
	public void createPartControl(Composite parent)
	{
		// With both expand flags set the content fills the viewport; updateSize sets the minimum
		// size, below which the scroll bars appear.
		sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		top = new Composite(sc, SWT.NONE);
		top.addPaintListener(MenuControler.getMCInstance());
		top.setLayout(new GridLayout());
		sc.setContent(top);

		subsystemSection = new Section(top, 262);
		subsystemFrame = new Composite(subsystemSection, SWT.NONE);
		createSubsystemFrame(subsystemFrame);
		GUIUtil.createSection(subsystemSection, OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_TITLE,
				subsystemFrame);

		viewWorkloadSection = new Section(top, 262);
		viewWorkloadSection.removePaintListener(MenuControler.getMCInstance());
		viewWorkloadFrame = new Composite(viewWorkloadSection, SWT.NONE);
		createWorkloadFrame(viewWorkloadFrame);
		createContextMenu();
		GUIUtil.createSection(viewWorkloadSection, OSCUIMessages.MONITORVIEW_MONITORLIST_TITLE,
				viewWorkloadFrame);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		viewWorkloadSection.setLayoutData(data);
		// Re-runs updateSize on every expand or collapse so the list section grabs vertical space
		// only while it is open.
		viewWorkloadSection.addExpansionListener(new IExpansionListener()
		{
			public void expansionStateChanging(ExpansionEvent e)
			{
			}

			public void expansionStateChanged(ExpansionEvent e)
			{
				updateSize();
			}
		});

		workloadDetailSection = new Section(top, 262);
		workloadDetailFrame = new Composite(workloadDetailSection, SWT.NONE);

		createDetailFrame(workloadDetailFrame);

		GUIUtil.createSection(workloadDetailSection, OSCUIMessages.MONITOR_DETAIL_TITLE,
				workloadDetailFrame);
		// The detail section starts collapsed, and workloadSelectionChanged later expands it
		// exactly when a row is selected and the view is enabled; calling updateSize here makes
		// the first layout match the collapsed state.
		workloadDetailSection.setExpanded(false);
		updateSize();
		workloadDetailSection.addExpansionListener(new ExpansionAdapter()
		{
			public void expansionStateChanged(ExpansionEvent e)
			{
				updateSize();
			}
		});
		// Links the scrolled composite to its context help id so the help key opens the help for
		// this view.
		getSite().getWorkbenchWindow().getWorkbench().getHelpSystem().setHelp(
				sc, "com.ibm.datatools.dsoe.ui.monlistview");
	}

	/**
	 * Re-lays the view after a section expands or collapses. The list section claims spare height
	 * only while expanded. When the detail section is open the table is capped at ten rows so the
	 * detail tabs get room; with an item height of 18 pixels that gives a heightHint of 180.
	 * Otherwise the table has no height hint and fills the space. The scroll minimum is then reset
	 * to the new preferred size of top.
	 */
	private void updateSize()
	{
		// make sure it's not grabbing extra space if it's not expanded.
		if (!viewWorkloadSection.isExpanded())
		{
			((GridData) viewWorkloadSection.getLayoutData()).grabExcessVerticalSpace = false;
		}
		else
		{
			((GridData) viewWorkloadSection.getLayoutData()).grabExcessVerticalSpace = true;
		}

		// A fresh GridData is made on each call so a heightHint from an earlier call does not
		// remain when the detail section is collapsed.
		GridData data = GUIUtil.createGrabBoth();
		if (workloadDetailSection.isExpanded())
		{
			data.heightHint = workloadTable.getItemHeight() * 10;
		}
		workloadTable.setLayoutData(data);
		workloadTable.layout();
		top.layout();
		// -1 is SWT.DEFAULT for both width and height, so top reports its preferred size, and the
		// scrolled composite shows scroll bars when the viewport is smaller than that.
		sc.setMinSize(top.computeSize(-1, -1));
	}

	/**
	 * Refreshes the label of the given subsystem and then the whole combo on the UI thread;
	 * syncExec blocks the caller until that is done, so a background thread can call this.
	 */
	protected void initialize(final Subsystem source)
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				subsystemComboViewer.refresh(source, true);
				subsystemComboViewer.refresh();
			}
		});
	}

	/**
	 * Inserts a subsystem into the alias-ordered array. The first loop copies entries whose alias
	 * sorts at or before the new alias, so the new one goes after equal aliases; for example, with
	 * [A, C] and new B, i stops at 1, the list becomes [A], then B is added and C is copied,
	 * giving [A, B, C]. The combo viewer input gets the subsystem appended at its end, and the
	 * viewer's SystemComboSorter orders what is displayed.
	 */
	private void addSubsystem(final Subsystem subsystem)
	{
		int i = 0;
		ArrayList list = new ArrayList();
		for (; i < subsystems.length
				&& subsystems[i].getAlias().compareToIgnoreCase(subsystem.getAlias()) <= 0; i++)
			list.add(subsystems[i]);
		// The viewer input is rebuilt only when it is a Subsystem array; in both cases the viewer
		// is refreshed so the new label shows.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				Object obj = subsystemComboViewer.getInput();
				if (obj instanceof Subsystem[])
				{
					Subsystem[] subs = (Subsystem[]) obj;
					ArrayList input = new ArrayList();
					for (int k = 0; k < subs.length; k++)
					{
						input.add(subs[k]);
					}
					input.add(subsystem);
					subsystemComboViewer.setInput(input.toArray(new Subsystem[input.size()]));
				}
				subsystemComboViewer.refresh(subsystem, true);
				subsystemComboViewer.refresh();
			}
		});
		list.add(subsystem);
		// Copies the remaining entries, whose aliases sort after the new one, behind it; i
		// continues from where the first loop stopped.
		for (; i < subsystems.length; i++)
		{
			list.add(subsystems[i]);
		}
		subsystems = (Subsystem[]) list.toArray(new Subsystem[list.size()]);
	}

	/**
	 * Drops a subsystem's cached workloads first, then removes it from the array by reference. If
	 * it is not present, index stays -1, the array is rebuilt with the same entries and the combo
	 * is left alone. The combo input itself is filtered with List.remove, which compares with
	 * equals.
	 */
	private void removeSubsystem(final Subsystem subsystem)
	{
		clearCache(subsystem);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (subsystemCombo != null && !subsystemCombo.isDisposed())
				{
					return;
				}
			}
		});

		ArrayList list = new ArrayList();
		int index = -1;
		for (int i = 0; i < subsystems.length; i++)
		{
			if (subsystems[i] == subsystem)
				index = i;
			else
				list.add(subsystems[i]);
		}
		// A final copy of index, because the anonymous Runnable can only capture final locals.
		final int ii = index;
		subsystems = (Subsystem[]) list.toArray(new Subsystem[list.size()]);
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (ii != -1)
				{
					Object obj = subsystemComboViewer.getInput();
					if (obj instanceof Subsystem[])
					{
						Subsystem[] subs = (Subsystem[]) obj;
						ArrayList input = new ArrayList();
						for (int k = 0; k < subs.length; k++)
						{
							input.add(subs[k]);
						}
						input.remove(subsystem);
						subsystemComboViewer.setInput(input.toArray(new Subsystem[input.size()]));
					}
					subsystemComboViewer.refresh();
				}
			}
		});
	}

	/**
	 * Removes the subsystem's workload list and, for each workload in it, that workload's status
	 * text and settings. If the subsystem is the one shown in the combo, the table is emptied and
	 * workloadSelectionChanged runs with no selection, which disables the row actions and
	 * collapses the detail section. The disposed check keeps a closed view from being touched.
	 */
	private void clearCache(Subsystem subsystem)
	{
		List wc = (List) subsystem2monitor.remove(subsystem);

		if (wc != null)
		{
			for (int i = 0; i < wc.size(); i++)
			{
				wholeMonitor2Properties.remove(wc.get(i));
				wholeMonitor2Settings.remove(wc.get(i));
			}
		}
		// The cache cleanup runs on the calling thread, but widget work must run on the UI thread,
		// so it is wrapped in syncExec.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (getSubsystem() == subsystem)
				{
					if (workloadTable != null && !workloadTable.isDisposed())
					{
						workloadTable.removeAll();
						workloadSelectionChanged();
						subsystemComboViewer.refresh(subsystem, true);
						subsystemComboViewer.refresh();
					}
				}
			}
		});

	}

	/**
	 * Holds a single detail tab; the selection listener refreshes the detail panel, and
	 * updateMonitorInfoSection does so only while that tab is the selected one.
	 */
	private void createDetailFrame(Composite parent)
	{
		GridLayout layout = new GridLayout();

		parent.setLayout(layout);

		tabFolder = new CTabFolder(parent, SWT.FLAT | SWT.TOP);

		GridData data = new GridData(GridData.FILL_BOTH);
		tabFolder.setLayoutData(data);

		detailTab = new CTabItem(tabFolder, 768);
		detailTab.setControl(createDetailComposite());
		detailTab.setText(OSCUIMessages.MONITORVIEW_DETAIL_TITLE);
		tabFolder.setSelection(detailTab);

		tabFolder.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				updateMonitorInfoSection();
			}

		});
	}

	private Control createUMComposite()
	{

		umComposite = new Composite(tabFolder, SWT.NONE);
		monitorUserPanel = new MonitorUserManagePanel(this, umComposite);
		return umComposite;
	}

	/**
	 * MonitorDetailPanel builds its widgets inside detailComposite and keeps this view, so its
	 * update can read the view's state; the composite is returned to become the tab's control.
	 */
	private Composite createDetailComposite()
	{
		detailComposite = new Composite(tabFolder, SWT.NONE);
		monitorDetailPanel = new MonitorDetailPanel(this, detailComposite);
		return detailComposite;

	}

	/**
	 * Builds the chooser row of label, read-only combo and configure button in a three-column
	 * grid. The combo starts with the list from SubsystemAdaptor, and selecting an entry runs
	 * subsystemChanged, which decides whether the rest of the view is enabled.
	 */
	private void createSubsystemFrame(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		GUIUtil.createLabel(parent, OSCUIMessages.MONITOR_SUBSYSTEM_DESC);

		Composite composite = new Composite(parent, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		Label desc = new Label(composite, SWT.NONE);
		desc.setText(OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_SUBSYS);
		subsystemComboViewer = new ComboViewer(composite, SWT.READ_ONLY | SWT.BORDER);
		subsystemComboViewer.setLabelProvider(new SystemComboLabelProvider());
		subsystemComboViewer.setContentProvider(new SystemComboContentProvider());
		subsystemComboViewer.setSorter(new SystemComboSorter());
		subsystemCombo = subsystemComboViewer.getCombo();
		GridData gridData = new GridData();
		gridData.widthHint = 400;
		subsystemCombo.setLayoutData(gridData);
		subsystemCombo.setVisibleItemCount(40);
		// subsystemChanged runs first so the subsystem's enabled flag is updated before the labels
		// are redrawn.
		subsystemCombo.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				subsystemChanged();
				subsystemComboViewer.refresh(true);
			}
		});
		subsystemCombo.setToolTipText(OSCUIMessages.MONITOR_Subsystem_tooltip);
		// The field and the viewer input are the same array at this point; addSubsystem and
		// removeSubsystem later replace each with a new array.
		subsystems = SubsystemAdaptor.getSubsystemList();
		subsystemComboViewer.setInput(subsystems);
		config = GUIUtil.createButton(composite, OSCUIMessages.WORKLOADVIEW_SUBSYSTEM_CONFIG);
		// Re-checks the selected subsystem on demand. With no selection the view is disabled.
		// Otherwise the status is fetched again with true and mapped to enablement: offline
		// disables silently, a subsystem that is not DB2 for z/OS gives a warning, an unlicensed
		// one opens the license dialog, and an authorized one also has to pass the WCC database
		// check.
		config.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if (getSubsystem() != null)
				{
					int index = subsystemCombo.getSelectionIndex();
					if (index == -1)
					{
						setEnabled(false);
						return;
					}
					Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(index);
					subsystemComboViewer.refresh(sub, true);
					subsystemComboViewer.refresh();
					switch (sub.getSubsystemStatus(true))
					{
                        case OFF_LINE :
                            setEnabled(false);
                            return;
                        case NON_DB2ZOS :
                            MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING, OSCUIMessages.CONNECTIONPROVIDER4WCC_MONITORNOTSUPPORT);
                            setEnabled(false);
                            return;
                        case UNAUTHORIZED :
                            LicenseWarningDialog.openWarning(COMPONENT.MONITOR);
                            setEnabled(false);
                            return;
                        case AUTHORIZED : 
    						// On both outcomes the field enabled is overwritten with the
    						// subsystem's own flag after setEnabled has run, so
    						// workloadSelectionChanged later follows that flag.
    						if (checkDBEnable(sub.getConnection()))
    						{
    							setEnabled(true);
    							enabled = sub.isEnabled();
    						}
    						else
    						{
    							setEnabled(false);
    							enabled = sub.isEnabled();
    							return;
    						}
                            break;
     					default:
                     		setEnabled(false);   
                     	
					}
				}
			}
		});
		config.setToolTipText(OSCUIMessages.VIEWQUERIESTAB_Configure_tooltip);
		Label space = new Label(parent, SWT.NONE);
		space.setText("");
		GridData data = new GridData();
		// On Windows the spacer below the chooser is three text lines high, measured with the
		// description label's font; other systems keep the default height.
		if (System.getProperty("os.name").startsWith("Windows"))
			data.heightHint = GUIUtil.getCharsSize(1, desc).y * 3;
		space.setLayoutData(data);
	}

	/**
	 * Builds the profile list section: a toolbar with four drop-down items and a refresh button, a
	 * monitoring status label, and the profile table with its filter, sorters, open shortcuts and
	 * column headers.
	 */
	private void createWorkloadFrame(Composite parent)
	{
		GridLayout layout = new GridLayout();

		parent.setLayout(layout);
		GUIUtil.createLabel(parent, OSCUIMessages.MONITORVIEW_MONITORLIST_DESC);

		Composite temp = new Composite(parent, SWT.NONE);
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		temp.setLayout(layout);
		viewWorkloadToolbar = new ToolBar(temp, SWT.FLAT | SWT.RIGHT | SWT.HORIZONTAL);
		viewWorkloadToolbar.setLayoutData(new GridData());

		monitorProfileToolItem = new ToolItem(viewWorkloadToolbar, SWT.DROP_DOWN);
		monitorProfileToolItem.setText(OSCUIMessages.MONITORVIEW_MONITOR_PROFILE_TOOLITEM);
		// Each drop-down item sends its selection to doDropDownOperation, which tells the items
		// apart by the event source.
		monitorProfileToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDropDownOperation(e);
			}
		});
		monitorProfileToolItem.setImage(ImageEntry.createImage("monitor_profile.gif"));
		createMonitorProfileMenu();

		new ToolItem(viewWorkloadToolbar, SWT.SEPARATOR);
		monitorToolItem = new ToolItem(viewWorkloadToolbar, SWT.DROP_DOWN);
		monitorToolItem.setText(OSCUIMessages.MONITORVIEW_MONITORLIST_MONITOR);
		monitorToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDropDownOperation(e);
			}
		});
		monitorToolItem.setImage(ImageEntry.createImage("monitoring.gif"));
		createMonitoringMenu();

		new ToolItem(viewWorkloadToolbar, SWT.SEPARATOR);
		openToolItem = new ToolItem(viewWorkloadToolbar, SWT.DROP_DOWN);
		openToolItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN);
		openToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDropDownOperation(e);
			}
		});
		openToolItem.setImage(ImageEntry.createImage("workloadopen.gif"));
		createOpenMenu();

		new ToolItem(viewWorkloadToolbar, SWT.SEPARATOR);
		scheduleToolItem = new ToolItem(viewWorkloadToolbar, SWT.DROP_DOWN);
		scheduleToolItem.setText(OSCUIMessages.MONITORVIEW_MONITORLIST_SCHEDULE);
		scheduleToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				doDropDownOperation(e);
			}
		});
		scheduleToolItem.setImage(ImageEntry.createImage("schedule.gif"));
		createScheduleMenu();

		new ToolItem(viewWorkloadToolbar, SWT.SEPARATOR);
		refreshToolItem = new ToolItem(viewWorkloadToolbar, SWT.FLAT);
		refreshToolItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleRefresh();
			}
		});
		refreshToolItem.setImage(ImageEntry.createImage("Refresh.gif"));
		refreshToolItem.setDisabledImage(ImageEntry.createImage("refresh_disabled.gif"));

		Composite statusComposite = new Composite(temp, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.CENTER;
		data.horizontalIndent = 50;
		statusComposite.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 2;
		statusComposite.setLayout(layout);
		new Label(statusComposite, SWT.LEFT).setText(OSCUIMessages.MONITORVIEW_MONITORING_STATUS_LABEL);
		// Shows the monitoring status text; reloadWorkloadTable fills it from subsystem2Status,
		// and the tutorial paths set ON or OFF directly.
		statusLabel = new CLabel(statusComposite, SWT.BORDER);

		data = new GridData(GridData.FILL_HORIZONTAL);
		data.heightHint = 20;
		data.widthHint = 100;

		statusLabel.setLayoutData(data);

		workloadTableViewer = new TableViewer(parent, 67716);
		workloadTableViewer.setLabelProvider(new WorkloadLabelProvider());
		workloadTableViewer.setContentProvider(new WorkloadContentProvider());
		// MonitorViewerFilter hides every workload whose monitor type is NONE or cannot be read,
		// so the table lists monitor profiles out of the workloads in the cache.
		workloadTableViewer.addFilter(new MonitorViewerFilter());
		st1 = new WorkloadTableViewerSorter(WorkloadTableViewerSorter.NAME);
		st2 = new WorkloadTableViewerSorter(WorkloadTableViewerSorter.STATUS);
		st3 = new WorkloadTableViewerSorter(WorkloadTableViewerSorter.OWNER);
		st4 = new WorkloadTableViewerSorter(WorkloadTableViewerSorter.DESC);

		workloadTable = workloadTableViewer.getTable();
		workloadTable.setToolTipText("");
		workloadTable.setHeaderVisible(true);
		workloadTable.setLinesVisible(true);

		data = GUIUtil.createGrabBoth();
		// Starts the table at ten rows high; updateSize replaces this layout data whenever a
		// section changes state.
		data.heightHint = workloadTable.getItemHeight() * 10;
		workloadTable.setLayoutData(data);

		// A double-click or the Enter key opens the selected profile on its statements tab;
		// openWorkload does nothing without a selection.
		workloadTable.addListener(SWT.MouseDoubleClick, new Listener()
		{
			public void handleEvent(Event event)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_STMT);
			}
		});
		workloadTable.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				// Enter arrives as the carriage-return character, so a plain key code test is not
				// needed.
				if (e.character == '\r')
				{
					openWorkload(OSCUIMessages.WORKLOADVIEW_STMT);
				}
			}

			public void keyReleased(KeyEvent e)
			{

			}
		});
		workloadTable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				workloadSelectionChanged();
			}
		});

		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			TableColumn column = new TableColumn(workloadTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);

			// A final copy of the loop index, captured by the listener so each column knows its
			// own position.
			final int index = i;
			column.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					// The cast holds because the viewer's sorter is always one of st1 to st4.
					WorkloadTableViewerSorter currentSorter = (WorkloadTableViewerSorter) workloadTableViewer
							.getSorter();
					TableColumn[] columns = workloadTable.getColumns();

					switch (index)
					{
						case 0 :
							process(currentSorter, st1, (TableColumn) columns[index]);
							break;
						case 1 :
							process(currentSorter, st2, (TableColumn) columns[index]);
							break;
						case 2 :
							process(currentSorter, st3, (TableColumn) columns[index]);
							break;
						case 3 :
							process(currentSorter, st4, (TableColumn) columns[index]);
							break;
						default :
							process(currentSorter, st1, (TableColumn) columns[0]);
							break;
					}
				}

				// Clicking the column already sorted flips its direction and the table arrow;
				// clicking another column sorts it ascending and resets the old sorter to 1, so
				// returning to it starts ascending again. For example, with Name ascending, a
				// click on Name sets direction -1 and the arrow DOWN; a following click on Owner
				// sets Owner to 1, the arrow UP and Name back to 1.
				private void process(WorkloadTableViewerSorter currentSorter,
						WorkloadTableViewerSorter newSorter, TableColumn newColumn)
				{

					if (currentSorter.equals(newSorter))
					{
						newSorter.setDirection(newSorter.getDirection() * -1);
						if (workloadTable.getSortDirection() == SWT.UP)
						{
							workloadTable.setSortDirection(SWT.DOWN);
						}
						else
						{
							workloadTable.setSortDirection(SWT.UP);
						}

						// Setting the same sorter again may not re-sort, so refresh below forces
						// the rows into the new order.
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
			});
			column.setWidth(160);
		}

		// The initial sort is by name ascending, with the header arrow set to match.
		workloadTableViewer.setSorter(st1);
		workloadTable.setSortColumn(workloadTable.getColumn(0));
		workloadTable.setSortDirection(SWT.UP);

		// For a tutorial subsystem the profile edit, remove, enable and disable actions are turned
		// off while scheduling and monitoring stay available.
		if (getSubsystem() != null && getSubsystem().isTutorial())
		{
			editContextMenuItem.setEnabled(false);
			removeContextMenuItem.setEnabled(false);
			enableContextMenuItem.setEnabled(false);
			disableContextMenuItem.setEnabled(false);
			removeMonitorProfileMenuItem.setEnabled(false);
			enableMonitorProfileMenuItem.setEnabled(false);
			disableMonitorProfileMenuItem.setEnabled(false);
			editMonitorProfileMenuItem.setEnabled(false);
			scheduleMenu.setVisible(true);
			scheduleMenu.setEnabled(true);
			monitorMenu.setVisible(true);
			monitorMenu.setEnabled(true);
			scheduleSnapshotMenuItem.setEnabled(true);
			scheduleToolItem.setEnabled(true);
		}

	}

	/**
	 * Reloads the profile list of the selected subsystem when its MONITOR flag is set, with
	 * refresh true and the database check enabled. The empty project name makes listMonitor attach
	 * this view to the job.
	 */
	private void handleRefresh()
	{
		int index = subsystemCombo.getSelectionIndex();
		if (index < 0)
			return;
		Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(index);

		if (sub != null && sub.isEnabled("MONITOR"))
		{
			listMonitor(getSubsystem(), true, "", true);
		}

	}

	/**
	 * Popup menu for the monitoring drop-down, shown by doDropDownOperation below the toolbar
	 * item.
	 */
	private void createMonitoringMenu()
	{
		monitorMenu = new Menu(viewWorkloadToolbar.getShell(), SWT.POP_UP);
		restartMenuItem = new MenuItem(monitorMenu, SWT.PUSH);
		restartMenuItem.setText(OSCUIMessages.MONITORVIEW_MONITORLIST_RESTART);
		restartMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				startMonitoring();
			}
		});
		restartMenuItem.setImage(ImageEntry.createImage("monitoring_start.gif"));

		stopMenuItem = new MenuItem(monitorMenu, SWT.PUSH);
		stopMenuItem.setText(OSCUIMessages.MONITORVIEW_MONITORLIST_STOPALL);
		stopMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				stopMonitoring();
			}
		});
		stopMenuItem.setImage(ImageEntry.createImage("monitoring_stop.gif"));
	}

	/**
	 * Popup menu for the profile drop-down. Its edit, remove, enable and disable items are
	 * switched on and off by workloadSelectionChanged; the new item is never disabled here.
	 */
	private void createMonitorProfileMenu()
	{
		monitorProfileMenu = new Menu(viewWorkloadToolbar.getShell(), SWT.POP_UP);
		newMonitorProfileMenuItem = new MenuItem(monitorProfileMenu, SWT.PUSH);
		newMonitorProfileMenuItem.setText(OSCUIMessages.MONITORVIEW_NEW_MONITOR_PROFILE_MENUITEM);
		newMonitorProfileMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				defineMonitorProfile();
			}
		});
		newMonitorProfileMenuItem.setImage(ImageEntry.createImage("new_monitor_profile.gif"));

		editMonitorProfileMenuItem = new MenuItem(monitorProfileMenu, SWT.PUSH);
		editMonitorProfileMenuItem.setText(OSCUIMessages.MONITORVIEW_EDIT_MONITOR_PROFILE_MENUITEM);
		editMonitorProfileMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				editorMonitorProfile();
			}
		});
		editMonitorProfileMenuItem.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));

		removeMonitorProfileMenuItem = new MenuItem(monitorProfileMenu, SWT.PUSH);
		removeMonitorProfileMenuItem.setText(OSCUIMessages.MONITORVIEW_REMOVE_MONITOR_PROFILE_MENUITEM);
		removeMonitorProfileMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				removeMonitorProfile();
			}
		});
		removeMonitorProfileMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));

		new MenuItem(monitorProfileMenu, SWT.SEPARATOR);

		enableMonitorProfileMenuItem = new MenuItem(monitorProfileMenu, SWT.PUSH);
		enableMonitorProfileMenuItem.setText(OSCUIMessages.MONITORVIEW_ENABLE_MONITOR_PROFILE_MENUITEM);
		enableMonitorProfileMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				enableMonitorProfile();
			}
		});
		enableMonitorProfileMenuItem.setImage(ImageEntry.createImage("enable_monitor_profile.gif"));

		disableMonitorProfileMenuItem = new MenuItem(monitorProfileMenu, SWT.PUSH);
		disableMonitorProfileMenuItem.setText(OSCUIMessages.MONITORVIEW_DISABLE_MONITOR_PROFILE_MENUITEM);
		disableMonitorProfileMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				disableMonitorProfile();
			}
		});
		disableMonitorProfileMenuItem.setImage(ImageEntry.createImage("disable_monitor_profile.gif"));
	}

	/**
	 * Popup menu for the schedule drop-down; its single item opens the snapshot dialog.
	 */
	private void createScheduleMenu()
	{
		scheduleMenu = new Menu(viewWorkloadToolbar.getShell(), SWT.POP_UP);
		scheduleSnapshotMenuItem = new MenuItem(scheduleMenu, SWT.PUSH);
		scheduleSnapshotMenuItem.setText(OSCUIMessages.MONITORVIEW_SCHEDULE_SNAPSHOT_MENUITEM);
		scheduleSnapshotMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				scheduleSnapshot();
			}
		});
		scheduleSnapshotMenuItem.setImage(ImageEntry.createImage("schedule_snapshot.gif"));
	}

	/**
	 * Returns the settings object cached for a workload, creating and caching one on first
	 * request, so repeated calls return the same object until clearCache drops it. A null workload
	 * gives null and caches nothing.
	 */
	public MonitorSettings getMonitorSettings(Workload workload)
	{
		if (workload != null)
		{
			MonitorSettings ms = (MonitorSettings) wholeMonitor2Settings.get(workload);
			if (ms == null)
			{
				ms = new MonitorSettings(workload);
				wholeMonitor2Settings.put(workload, ms);
			}
			return ms;
		}
		return null;
	}

	/**
	 * Returns the options stored for the subsystem selected in the combo, or the shared static
	 * defaults when there is no selection or no stored entry; the defaults are one object for all
	 * callers, so changing the returned Properties changes them for every subsystem without
	 * options.
	 */
	public Properties getStartMonitoringOptions()
	{
		Subsystem subsytem = getSubsystem();
		if (subsytem != null)
		{
			Properties props = (Properties) subsystem2MonitoringOptions.get(subsytem);
			if (props != null)
				return props;
		}

		return DEFAULT_START_MONITORING_OPTIONS;
	}

	/**
	 * Recomputes action enablement from two facts: a row is selected and the view is enabled. The
	 * enable and disable items also follow the cached status text, so a row with
	 * "DISABLED/STOPPED" offers enable only, and one with "ENABLED/STARTED" offers disable only.
	 * The detail section opens only while there is a usable selection.
	 */
	protected void workloadSelectionChanged()
	{
		int index = workloadTable.getSelectionIndex();
		boolean b = index != -1 && enabled;
		openToolItem.setEnabled(b);

		removeMonitorProfileMenuItem.setEnabled(b);
		editMonitorProfileMenuItem.setEnabled(b);
		editContextMenuItem.setEnabled(b);
		removeContextMenuItem.setEnabled(b);
		enableContextMenuItem.setEnabled(b);
		disableContextMenuItem.setEnabled(b);
		openStmtContextMenuItem.setEnabled(b);
		openAdvisorContextMenuItem.setEnabled(b);
		openTaskContextMenuItem.setEnabled(b);
		openHistoryContextMenuItem.setEnabled(b);
		if (b)
		{
			// The lookup uses getMonitor, the selected row's workload; a workload with no cached
			// status counts as not enabled, so only enable is offered.
			String status = (String) wholeMonitor2Properties.get(getMonitor());
			// This local enabled shadows the field and means the profile's own state; the text
			// "DISABLED" does not contain "ENABLED", so the substring test tells the two prefixes
			// apart.
			boolean enabled = status != null && status.indexOf("ENABLED") != -1;
			enableMonitorProfileMenuItem.setEnabled(b && !enabled);
			disableMonitorProfileMenuItem.setEnabled(b && enabled);

			if (enableContextMenuItem != null)
			{
				enableContextMenuItem.setEnabled(b && !enabled);
				disableContextMenuItem.setEnabled(b && enabled);
			}

		}
		else
		{
			enableMonitorProfileMenuItem.setEnabled(false);
			disableMonitorProfileMenuItem.setEnabled(false);
			if (enableContextMenuItem != null)
			{
				enableContextMenuItem.setEnabled(false);
				disableContextMenuItem.setEnabled(false);
			}
		}

		// Expanding or collapsing by code fires no expansion listener, so updateSize is called
		// directly to resize the table.
		workloadDetailSection.setExpanded(b);
		updateSize();
		updateMonitorInfoSection();
		// The tutorial overrides run last so they win over the settings above: profile changes are
		// blocked, while every open item is on even without a selection.
		if (getSubsystem() != null && getSubsystem().isTutorial())
		{
			editContextMenuItem.setEnabled(false);
			removeContextMenuItem.setEnabled(false);
			enableContextMenuItem.setEnabled(false);
			disableContextMenuItem.setEnabled(false);
			removeMonitorProfileMenuItem.setEnabled(false);
			editMonitorProfileMenuItem.setEnabled(false);
			enableMonitorProfileMenuItem.setEnabled(false);
			disableMonitorProfileMenuItem.setEnabled(false);
			openStmtContextMenuItem.setEnabled(true);
			openAdvisorContextMenuItem.setEnabled(true);
			openTaskContextMenuItem.setEnabled(true);
			openHistoryContextMenuItem.setEnabled(true);
		}

	}

	/**
	 * Opens the profile wizard with no existing workload, which means a new profile. On OK, a
	 * tutorial subsystem only shows a restriction message; otherwise the WCC database check runs
	 * on the last applied subsystem and a DefineMonitorThread is scheduled to create the profile
	 * and apply its start choice.
	 */
	public void defineMonitorProfile()
	{
		Subsystem sub = getSubsystem();
		MonitorWizard ss = new MonitorWizard(sub, null);
		WizardDialog dlg = new OSCWizardDialog(top.getShell(), ss);
		if (dlg.open() == Dialog.OK)
		{
			if (sub != null && sub.isTutorial())
			{
				MessageDialog.openInformation(GUIUtil.getShell(),
						OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
						OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
				return;
			}

			WorkloadListView.getDefault();

			if (!checkDBEnable())
			{
				return;
			}
			OSCUserThread thread = new DefineMonitorThread(getSubsystem(), ss);
			OSCJobHandler job = new OSCJobHandler(this, OSCUIMessages.PROGRESS_DEFINE_MONITOR,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Collects the names of the NORMAL-type profiles currently shown as table rows, so rows hidden
	 * by the filter are not offered. A workload whose type cannot be read is logged and skipped.
	 * The job is scheduled only when the dialog returns 0 with at least one chosen name and the
	 * subsystem is not a tutorial one.
	 */
	public void scheduleSnapshot()
	{
		// collect the names of all monitor profiles
		// of NORMAL type
		List list = new ArrayList();
		for (int i = 0; i < workloadTable.getItemCount(); i++)
		{
			Workload wl = (Workload) workloadTable.getItem(i).getData();

			try
			{
				if (wl.getMonitorType() == MonitorType.NORMAL)
					list.add(wl.getName());
			}
			catch (DataAccessException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "scheduleSnapshot",
							"Failed to get the monitor type of the workload.");
			}
			catch (ResourceNotFoundException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "scheduleSnapshot",
							"Failed to get the monitor type of the workload.");
			}
		}

		ScheduleSnapshotDialog dialog = new ScheduleSnapshotDialog(workloadTable, getSubsystem(),
				(String[]) list.toArray(new String[list.size()]));
		if (dialog.open() == 0 && dialog.names != null && dialog.names.size() > 0)
		{
			if (subsystem != null && subsystem.isTutorial())
				return;
			if (!checkDBEnable())
				return;
			OSCUserThread thread = new ScheduleSnapshotThread(getSubsystem(), dialog);
			List views = new ArrayList();
			views.add(this);
			// Here the job gets a list holding this view instead of the view itself, the same form
			// listMonitor uses.
			OSCJobHandler job = new OSCJobHandler(views, OSCUIMessages.PROGRESS_SCHEDULE_SNAPSHOT,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Schedules a MonitorTasksThread that loads the subsystem's profiles. With check false the
	 * database check is skipped and the subsystem's connection is not read. An empty projectName
	 * adds this view to the job's view list; any other name leaves the list empty, so this view is
	 * not passed to the job.
	 */
	public void listMonitor(Subsystem subsystem, boolean refresh, String projectName, boolean check)
	{
		WorkloadListView.getDefault();

		if (check && !checkDBEnable(subsystem.getConnection()))
		{
			return;
		}
		OSCUserThread thread = new MonitorTasksThread(this, subsystem, refresh, projectName);
		List views = new ArrayList();
		if (projectName.equals(""))
		{
			views.add(this);
		}

		OSCJobHandler job = new OSCJobHandler(views,
				OSCUIMessages.MONITORVIEW_PROGRESS_LOADMONITORS_DESC, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Popup menu of the open drop-down; each item opens the selected profile on a different tab by
	 * passing that tab's name to openWorkload.
	 */
	private void createOpenMenu()
	{
		openMenu = new Menu(viewWorkloadToolbar.getShell(), SWT.POP_UP);
		openStmtMenuItem = new MenuItem(openMenu, SWT.PUSH);
		openStmtMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_STMT);
		openStmtMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_STMT);
			}
		});
		openStmtMenuItem.setImage(ImageEntry.createImage("workloadstatements.gif"));
		
		openAdvisorsMenuItem = new MenuItem(openMenu, SWT.PUSH);
		openAdvisorsMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_ADVISORS);
		openAdvisorsMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_ADVISORS);
			}
		});
		openAdvisorsMenuItem.setImage(ImageEntry.createImage("workloadadvisors.gif"));
		openTasksMenuItem = new MenuItem(openMenu, SWT.PUSH);
		openTasksMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_TASK);
		openTasksMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_SCHEDULE);
			}
		});
		openTasksMenuItem.setImage(ImageEntry.createImage("workloadtasks.gif"));
		
		openHistoryMenuItem = new MenuItem(openMenu, SWT.PUSH);
		openHistoryMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_HISTORY);
		openHistoryMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_HISTORY);
			}
		});
		openHistoryMenuItem.setImage(ImageEntry.createImage("openworkloadhistory.gif"));
	}

	/**
	 * Right-click menu on the table that repeats the profile and open actions. The new and refresh
	 * items are kept in locals because no code changes their state; the other items are fields so
	 * workloadSelectionChanged can enable and disable them.
	 */
	private void createContextMenu()
	{
		Menu menu = new Menu(workloadTable.getShell());
		MenuItem newContextMenuItem = new MenuItem(menu, SWT.PUSH);
		newContextMenuItem.setText(OSCUIMessages.MONITORVIEW_NEW_MONITOR_PROFILE_MENUITEM);
		newContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				defineMonitorProfile();
			}
		});
		newContextMenuItem.setImage(ImageEntry.createImage("new_monitor_profile.gif"));

		editContextMenuItem = new MenuItem(menu, SWT.PUSH);
		editContextMenuItem.setText(OSCUIMessages.MONITORVIEW_EDIT_MONITOR_PROFILE_MENUITEM);
		editContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				editorMonitorProfile();
			}
		});
		editContextMenuItem.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));

		removeContextMenuItem = new MenuItem(menu, SWT.PUSH);
		removeContextMenuItem.setText(OSCUIMessages.MONITORVIEW_REMOVE_MONITOR_PROFILE_MENUITEM);
		removeContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				removeMonitorProfile();
			}
		});
		removeContextMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));

		new MenuItem(menu, SWT.SEPARATOR);

		enableContextMenuItem = new MenuItem(menu, SWT.PUSH);
		enableContextMenuItem.setText(OSCUIMessages.MONITORVIEW_ENABLE_MONITOR_PROFILE_MENUITEM);
		enableContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				enableMonitorProfile();
			}
		});
		enableContextMenuItem.setImage(ImageEntry.createImage("enable_monitor_profile.gif"));

		disableContextMenuItem = new MenuItem(menu, SWT.PUSH);
		disableContextMenuItem.setText(OSCUIMessages.MONITORVIEW_DISABLE_MONITOR_PROFILE_MENUITEM);
		disableContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				disableMonitorProfile();
			}
		});
		disableContextMenuItem.setImage(ImageEntry.createImage("disable_monitor_profile.gif"));

		new MenuItem(menu, SWT.SEPARATOR);

		openStmtContextMenuItem = new MenuItem(menu, SWT.PUSH);
		openStmtContextMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_STMT);
		openStmtContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_STMT);
			}
		});
		openStmtContextMenuItem.setImage(ImageEntry.createImage("workloadstatements.gif"));

		openAdvisorContextMenuItem = new MenuItem(menu, SWT.PUSH);
		openAdvisorContextMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_ADVISORS);
		openAdvisorContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_ADVISORS);
			}
		});
		openAdvisorContextMenuItem.setImage(ImageEntry.createImage("workloadadvisors.gif"));
		openTaskContextMenuItem = new MenuItem(menu, SWT.PUSH);
		openTaskContextMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_TASK);
		openTaskContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_SCHEDULE);
			}
		});
		openTaskContextMenuItem.setImage(ImageEntry.createImage("workloadtasks.gif"));
		openHistoryContextMenuItem = new MenuItem(menu, SWT.PUSH);
		openHistoryContextMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_OPEN_HISTORY);
		openHistoryContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_HISTORY);
			}
		});
		openHistoryContextMenuItem.setImage(ImageEntry.createImage("openworkloadhistory.gif"));

		new MenuItem(menu, SWT.SEPARATOR);

		MenuItem refreshContextMenuItem = new MenuItem(menu, SWT.PUSH);
		refreshContextMenuItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		refreshContextMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleRefresh();
			}
		});
		refreshContextMenuItem.setImage(ImageEntry.createImage("Refresh.gif"));
		workloadTable.setMenu(menu);
	}

	/**
	 * Opens the popup that belongs to the clicked toolbar item. The open item shows its menu only
	 * when the arrow part is clicked and otherwise opens the statements tab at once; the other
	 * three show their menu on any click. The item bounds are converted to display coordinates and
	 * the menu is placed at the item's bottom edge, so bounds of (10, 0, 60, 22) put it at the
	 * parent's display point plus (10, 22).
	 */
	protected void doDropDownOperation(SelectionEvent e)
	{
		if (e.getSource() == openToolItem)
		{
			if (e.detail == SWT.ARROW)
			{
				ToolItem item = (ToolItem) e.widget;
				Rectangle rect = item.getBounds();
				Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
				openMenu.setLocation(pt.x, pt.y + rect.height);
				openMenu.setVisible(true);
			}
			else
			{
				openWorkload(OSCUIMessages.WORKLOADVIEW_STMT);
			}
		}
		else if (e.getSource() == monitorProfileToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			monitorProfileMenu.setLocation(pt.x, pt.y + rect.height);
			monitorProfileMenu.setVisible(true);
		}
		else if (e.getSource() == scheduleToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			scheduleMenu.setLocation(pt.x, pt.y + rect.height);
			scheduleMenu.setVisible(true);
		}
		else if (e.getSource() == monitorToolItem)
		{
			ToolItem item = (ToolItem) e.widget;
			Rectangle rect = item.getBounds();
			Point pt = item.getParent().toDisplay(new Point(rect.x, rect.y));
			monitorMenu.setLocation(pt.x, pt.y + rect.height);
			monitorMenu.setVisible(true);
		}
	}

	/**
	 * Asks for confirmation before removing the selected profile. The message text is read from
	 * the resources with the profile name filled in; if that fails the failure is logged and the
	 * dialog still opens with an empty message. The removal runs in a RemoveWorkloadThread,
	 * addressed by name.
	 */
	public void removeMonitorProfile()
	{
		int index = workloadTable.getSelectionIndex();
		if (index == -1)
		{
			return;
		}
		Object o = workloadTable.getItem(index).getData();
		if (o instanceof Workload)
		{
			Workload wl = (Workload) o;

			OSCMessage message = new OSCMessage("99010310", new String[] {wl.getName()});
			String msg = "";
			try
			{
				msg = ResourceReader.getResource(message);
			}
			catch (ResourceReaderException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "removeMonitorProfile",
							"Failed to load message for 99010310");
			}

			if (MessageDialog.openConfirm(workloadTable.getShell(),
					OSCUIMessages.MONITORVIEW_REMOVE_MONITOR_PROFILE_CONFIRMATION_TITLE, msg))
			{
				WorkloadListView.getDefault();
				OSCUserThread thread = new RemoveWorkloadThread(getSubsystem(), wl.getName());
				OSCJobHandler job = new OSCJobHandler(this,
						OSCUIMessages.PROGRESS_REMOVE_MONITOR_PROFILE, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}

	}

	/**
	 * Opens the wizard on the selected profile; when OK leaves the old and new settings equal
	 * nothing is scheduled, otherwise an EditMonitorThread applies the difference after the
	 * database check.
	 */
	public void editorMonitorProfile()
	{
		MonitorWizard ss = new MonitorWizard(getSubsystem(), getMonitor());
		WizardDialog dlg = new OSCWizardDialog(top.getShell(), ss);
		if (dlg.open() == Dialog.OK)
		{
			if (ss.ms.equals(ss.msNew))
				return;

			WorkloadListView.getDefault();

			if (!checkDBEnable())
				return;

			OSCUserThread thread = new EditMonitorThread(getSubsystem(), ss);
			OSCJobHandler job = new OSCJobHandler(this, OSCUIMessages.PROGRESS_EDIT_MONITOR_PROFILE,
					thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Enables the selected profile in a job, then offers to start monitoring. A plain thread
	 * schedules the job and waits in join, so the UI thread is not blocked. flag is true only when
	 * the job's run completed without an exception. An interrupted join falls through and reads
	 * flag as it stands. The follow-up runs on the UI thread through asyncExec. It starts
	 * monitoring directly when the user chose not to be asked again; otherwise it asks first.
	 */
	public void enableMonitorProfile()
	{
		final Workload workload = getMonitor();
		if (workload == null)
			return;
		if (!checkDBEnable())
			return;
		final EnableMonitorProfileThread thread = new EnableMonitorProfileThread(workload, true);
		final OSCJobHandler job = new OSCJobHandler(this,
				OSCUIMessages.PROGRESS_ENABLE_MONITOR_PROFILE, thread);
		job.setCancelable(false);
		job.setUser(true);

		// wait for the job, then offer to start monitoring if enabling succeeded
		Thread t = new Thread()
		{
			public void run()
			{
				job.schedule();
				try
				{
					job.join();
				}
				catch (InterruptedException e)
				{

				}
				if (thread.flag)
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							if (neverShowAgain)
								startMonitoring();
							else
							{
								StartMonitoringConfirmDialog dialog = new StartMonitoringConfirmDialog(
										workloadTable.getShell());
								// Button index 0 is the start button; the check box choice is
								// stored only when the user picks start, so choosing start later
								// keeps the question coming.
								if (dialog.open() == 0)
								{
									neverShowAgain = dialog.neverNotify;
									startMonitoring();
								}

							}
						}
					});
				}
			}
		};
		t.start();

	}

	/**
	 * Same as enableMonitorProfile with enable set to false, but with no follow-up once the job is
	 * done.
	 */
	public void disableMonitorProfile()
	{
		final Workload workload = getMonitor();
		if (workload == null)
			return;
		if (!checkDBEnable())
			return;
		final EnableMonitorProfileThread thread = new EnableMonitorProfileThread(workload, false);
		final OSCJobHandler job = new OSCJobHandler(this,
				OSCUIMessages.PROGRESS_DISABLE_MONITOR_PROFILE, thread);
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Asks for the monitoring options, then starts monitoring. A tutorial subsystem is only
	 * simulated: the label shows ON and every cached workload of the subsystem is marked
	 * "ENABLED/STARTED" in this view and in the workload list view, with no database work. Any
	 * other subsystem gets a StartMonitoringThread after the database check.
	 */
	public void startMonitoring()
	{
		MonitorOptionDialog dialog = new MonitorOptionDialog(workloadTable, getSubsystem(), false);
		if (dialog.open() == 0)
		{
			// special treatment for tutorial system.
			if (getSubsystem() != null && getSubsystem().isTutorial())
			{
				statusLabel.setText("ON");
				List wc = (List) subsystem2monitor.get(getSubsystem());

				if (wc != null)
				{
					for (int i = 0; i < wc.size(); i++)
					{
						wholeMonitor2Properties.put(wc.get(i), "ENABLED/STARTED");
						WorkloadListView wlv = WorkloadListView.getDefault();
						if (wlv != null)
						{
							wlv.wholeWorkload2Properties.put(wc.get(i), "ENABLED/STARTED");
						}
					}
					workloadTableViewer.setInput(wc);
				}
			}
			else
			{
				if (!checkDBEnable())
					return;
				OSCUserThread thread = new StartMonitoringThread(getSubsystem(), dialog);
				OSCJobHandler job = new OSCJobHandler(this,
						OSCUIMessages.PROGRESS_START_MONITORING, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}
	}

	/**
	 * Returns whether a scheduled action may go ahead. When the preference asks for an operator
	 * check, the current user of the last applied subsystem's connection must be SYSADM, SYSOPR or
	 * SYSCTRL. Anyone else sees a warning that can be suppressed through its preference key, and
	 * pressing the button with index 1 returns false. A failed user lookup returns false; with the
	 * check switched off it returns true.
	 */
	private boolean checkAuthorized()
	{
		if (PrefConfiguration.checkAuthorized()) // check operator privilege
		{

			try
			{
				User user = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(subsystem.getConnection());
				if (user.isSysadm() || user.isSYSOPR() || user.isSYSCTRL())
				{
					return true;
				}
				else
				{
					// operator is not sysadm, sysopr or sysctrl.
					final boolean[] result = new boolean[1];
					result[0] = true;
					// The callers are background threads, so the dialog is opened on the UI thread
					// with syncExec, which also waits for the answer before result is read.
					Display.getDefault().syncExec(new Runnable()
					{
						public void run()
						{
							DoNotShowMessageDialog dsmd = new DoNotShowMessageDialog(
									GUIUtil.getShell(),
									OSCUIMessages.DIALOG_WARNING,
									GUIUtil.getOSCMessage(
											"99010421",
											new String[] {subsystem.getUserid(),
													subsystem.getUserid()}), 1,
									4);
							dsmd.setNotShowPreferenceKey("TUNE_WORKLOAD_CHECK_AUTHORIZED");
							dsmd.setReverseValue(true);
							if (1 == dsmd.open())
								result[0] = false;
						}
					});
					return result[0];
				}
			}
			catch (DataAccessException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASSNAME, "checkAuthorized",
							"Failed to check the operator authorized.");
				return false;
			}

		}
		return true;
	}

	/**
	 * After confirmation, stops monitoring for the subsystem. A tutorial subsystem is simulated by
	 * setting OFF and marking each cached workload "ENABLED/STOPPED" in both views; any other
	 * subsystem runs a StopMonitoringThread after the database check.
	 */
	public void stopMonitoring()
	{
		if (MessageDialog.openConfirm(workloadTable.getShell(),
				OSCUIMessages.MONITORVIEW_STOP_MONITORING_CONFIRMATION_TITLE,
				OSCUIMessages.MONITORVIEW_STOP_MONITORING_CONFIRMATION_MESSAGE))
		{
			// special treatment for tutorial system.
			if (getSubsystem() != null && getSubsystem().isTutorial())
			{
				statusLabel.setText("OFF");
				List wc = (List) subsystem2monitor.get(getSubsystem());

				if (wc != null)
				{
					for (int i = 0; i < wc.size(); i++)
					{
						wholeMonitor2Properties.put(wc.get(i), "ENABLED/STOPPED");
						WorkloadListView wlv = WorkloadListView.getDefault();
						if (wlv != null)
						{
							wlv.wholeWorkload2Properties.put(wc.get(i), "ENABLED/STOPPED");
						}
					}
					workloadTableViewer.setInput(wc);
				}
			}
			else
			{
				if (!checkDBEnable())
					return;
				OSCUserThread thread = new StopMonitoringThread(getSubsystem());
				OSCJobHandler job = new OSCJobHandler(this, OSCUIMessages.PROGRESS_STOP_MONITORING,
						thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}
	}

	/**
	 * Opens the options dialog in its consolidate form, then schedules a ScheduleConsolidateThread
	 * for the subsystem after the database check.
	 */
	public void scheduleConsolidate()
	{
		MonitorOptionDialog dialog = new MonitorOptionDialog(workloadTable, getSubsystem(), true);

		if (dialog.open() == 0)
		{
			if (!checkDBEnable())
				return;
			OSCUserThread thread = new ScheduleConsolidateThread(getSubsystem(), dialog);
			OSCJobHandler job = new OSCJobHandler(this,
					OSCUIMessages.PROGRESS_SCHEDULE_CONSOLIDATE, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Returns the data of the selected table item, or null without a selection; the index is the
	 * item's position in the displayed, sorted and filtered rows.
	 */
	protected Workload getMonitor()
	{
		int index = workloadTable.getSelectionIndex();
		if (index != -1)
			return (Workload) workloadTable.getItem(index).getData();
		return null;
	}

	/**
	 * Runs whenever the view gets focus. After attaching the navigator listener once, it rebuilds
	 * the subsystem combo from SubsystemAdaptor, reselects the previous alias and re-tests the
	 * selected subsystem's connection and status. It does nothing beyond the listener step while a
	 * job keeps the view busy.
	 */
	public void setFocus()
	{
		Object worknavPart = ViewUtil.getViewPartbyID("org.eclipse.ui.navigator.ProjectExplorer");

		// The navigator is registered as a paint listener only once. It is removed first so it is
		// never added twice. The platform's Project Explorer is no ProjectNavigator and is left alone.
		if (worknavPart instanceof ProjectNavigator && !isListened)
		{
			viewWorkloadSection.removePaintListener((ProjectNavigator) worknavPart);
			viewWorkloadSection.addPaintListener((ProjectNavigator) worknavPart);
			isListened = true;
		}

		if (busyStatus)
			return;
		top.setFocus();
		int old_index = subsystemCombo.getSelectionIndex();
		String name = "";
		if (old_index != -1)
		{
			Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(old_index);
			name = sub.getAlias();
		}
		subsystemCombo.removeAll();
		subsystems = SubsystemAdaptor.getSubsystemList();
		subsystemComboViewer.setInput(subsystems);
		int count = subsystemCombo.getItemCount();
		// The post-decrement makes count the index inside the body; for items [A, B, C] and name
		// B, count is 2 (C, no match), then 1 (B, break), and index 1 is selected. Without a match
		// the loop ends with count at -1 and nothing is selected.
		while (count-- > 0)
		{
			Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(count);
			if (sub.getAlias().equals(name))
				break;
		}
		if (count != -1)
			subsystemCombo.select(count);
		Subsystem sub = getSubsystem();
		if (sub != null)
		{
			config.setEnabled(true);
			sub.refreshConnection();
			// Only an AUTHORIZED subsystem whose connection test passes enables the view; any
			// other outcome disables it.
			if (sub.testConnection())
			{
				if(sub.getSubsystemStatus(true) == Subsystem.SubsystemLevel.AUTHORIZED){
					setEnabled(true);
					updateMonitorInfoSection();
				}
				else
					setEnabled(false);

			}
			else
			{
				setEnabled(false);
			}
		}
		else
		{
			setEnabled(false);
			config.setEnabled(false);
		}

	}

	/**
	 * Refreshes the detail panel only while the tab folder exists, is not disposed and shows the
	 * detail tab.
	 */
	private void updateMonitorInfoSection()
	{
		if (tabFolder != null)
		{
			if (!tabFolder.isDisposed() && tabFolder.getSelection() == detailTab)
			{
				monitorDetailPanel.update();
			}
			else
				return;
		}
	}

	/**
	 * Applies enablement for the subsystem selected in the combo. Enabling marks the subsystem
	 * enabled and fills the table from the cache, or starts listMonitor when nothing is cached. In
	 * that branch enabled is true, so check is passed as false and the database check is skipped.
	 * Disabling clears the table and status label. The toolbar and selection state are updated
	 * unless the view was already enabled, stays enabled and the subsystem is unchanged; for
	 * example a second setEnabled(true) on the same subsystem skips that block.
	 */
	protected void setEnabled(boolean enabled)
	{
		Subsystem sub = getSubsystem();
		if (enabled)
		{
			if (sub != null)
			{
				sub.setEnabled(true);
				subsystemComboViewer.refresh(sub, true);
				subsystemComboViewer.refresh();
			}
			if (subsystem2monitor.get(sub) != null)
				reloadWorkloadTable(sub);
			else
				listMonitor(sub, true, "", !enabled);
		}
		else
		{
			if (sub != null)
			{
				sub.setEnabled(false);
				subsystemComboViewer.refresh(sub, true);
				subsystemComboViewer.refresh();
			}
			workloadTableViewer.setInput(null);
			statusLabel.setText("");
		}
		if (!this.enabled || !enabled || subsystem != sub)
		{
			this.enabled = enabled;
			// From here on, checkDBEnable() and checkAuthorized use this subsystem's connection.
			subsystem = sub;

			monitorProfileToolItem.setEnabled(enabled);
			monitorToolItem.setEnabled(enabled);
			openToolItem.setEnabled(enabled);

			scheduleToolItem.setEnabled(enabled);
			refreshToolItem.setEnabled(enabled);

			workloadSelectionChanged();
		}
	}

	/**
	 * Reacts to a new combo choice. With no selection both the view and the configure button are
	 * disabled. Otherwise the subsystem status, fetched again with true, picks the outcome.
	 * OFF_LINE, NON_DB2ZOS, UNAUTHORIZED and a failed database check return disabled. The
	 * AUTHORIZED path and the default path both end with setEnabled following the subsystem's
	 * MONITOR flag.
	 */
	protected void subsystemChanged()
	{
		int index = subsystemCombo.getSelectionIndex();
		if (index == -1)
		{
			setEnabled(false);
			config.setEnabled(false);
			return;
		}
		Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(subsystemCombo
				.getSelectionIndex());
		subsystemComboViewer.refresh(sub, true);
		subsystemComboViewer.refresh();
		if (sub != null)
		{
			config.setEnabled(true);
		}
		switch (sub.getSubsystemStatus(true))
		{
			case OFF_LINE :
				setEnabled(false);
				return;
			case NON_DB2ZOS :
				MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING, OSCUIMessages.CONNECTIONPROVIDER4WCC_MONITORNOTSUPPORT);
				setEnabled(false);
				return;
			case UNAUTHORIZED :
				LicenseWarningDialog.openWarning(COMPONENT.MONITOR);
				setEnabled(false);
				return;
			case AUTHORIZED : 
				if (checkDBEnable(sub.getConnection()))
					setEnabled(true);
				else
				{
					setEnabled(false);
					return;
				}
				break;
			default:
				setEnabled(false);  
		}
		setEnabled(sub != null && sub.isEnabled("MONITOR"));
	}

	/**
	 * Fills the table and status label from the caches alone, with no database access; a subsystem
	 * with no cached list gives a null input, which the content provider shows as no rows.
	 */
	public void reloadWorkloadTable(Subsystem subsystem)
	{
		String status = (String) subsystem2Status.get(subsystem);
		if (status != null)
			statusLabel.setText(status);
		else
			statusLabel.setText("");
		List wc = (List) subsystem2monitor.get(subsystem);
		workloadTableViewer.setInput(wc);
		workloadSelectionChanged();
	}

	/**
	 * Reads the combo, not the subsystem field, so between a combo change and the next setEnabled
	 * the two can differ.
	 */
	public Subsystem getSubsystem()
	{
		int index = subsystemCombo.getSelectionIndex();
		if (index == -1)
			return null;

		return (Subsystem) subsystemComboViewer.getElementAt(index);
	}

	/**
	 * Unlike getMonitor, this takes the element from the viewer by index rather than the item's
	 * data.
	 */
	public Workload getCurrentWorkload()
	{
		int index = workloadTable.getSelectionIndex();
		if (index == -1)
			return null;
		return (Workload) workloadTableViewer.getElementAt(index);
	}

	/**
	 * Keeps a count so overlapping jobs can each report busy and idle. The busy suffix is appended
	 * only when the part name lacks it and is cut off when the count reaches zero. For two jobs,
	 * the counts go 1, 2, 1, 0, and only the last step re-enables top and clears busyStatus. The
	 * method touches widgets, so SWT requires calls from the UI thread.
	 */
	public synchronized void showBusy(boolean busy)
	{
		if (busy)
			busyCount++;
		else
			busyCount--;

		final String postfix = " " + OSCUIMessages.PROJVIEW_BUSY;
		if (busyCount > 0)
		{
			int pos = getPartName().indexOf(postfix);
			if (pos == -1)
				setPartName(getPartName() + postfix);
			top.setEnabled(false);
			busyStatus = true;
		}
		else
		{
			int pos = getPartName().indexOf(postfix);
			if (pos >= 0)
			{
				setPartName(getPartName().substring(0, pos));
			}
			top.setEnabled(true);
			busyStatus = false;
		}
	}

	/**
	 * Returns the cached profiles of a subsystem whose MONITOR flag is set, or null. With nothing
	 * cached it queues a listMonitor with refresh false and the project name, then reads the cache
	 * again. asyncExec only queues that load, so the second read finds a list only if the cache
	 * has been filled by then; otherwise null is returned and the queued load fills it later.
	 */
	public Workload[] getWorkloadCollection(final Subsystem subsystem,
			final String workloadProjectName)
	{
		if (subsystem != null && subsystem.isEnabled("MONITOR"))
		{
			List wc = (List) subsystem2monitor.get(subsystem);
			if (wc == null)
			{
				Display.getDefault().asyncExec(new Runnable()
				{
					public void run()
					{
						listMonitor(subsystem, false, workloadProjectName, true);
					}

				});

				wc = (List) subsystem2monitor.get(subsystem);
				if (wc == null)
					return null;
			}
			return (Workload[]) wc.toArray(new Workload[wc.size()]);
		}
		return null;
	}

	/**
	 * When no view exists yet it asks ViewUtil to show the view, whose construction sets instance;
	 * if no view gets created, null is still returned.
	 */
	public static MonitorView getDefault()
	{
		if (instance == null)
		{
			ViewUtil.showViewPartbyID(ID);
		}
		return instance;
	}

	/**
	 * Returns the cached status text such as "ENABLED/STARTED", or null when the workload has
	 * none.
	 */
	public String getWorkloadProperties(Workload workload)
	{
		return (String) wholeMonitor2Properties.get(workload);
	}

	/**
	 * Clears the static reference only if it still points here, so disposing an older view leaves
	 * a newer one registered.
	 */
	public void dispose()
	{
		if (instance == this)
			instance = null;
		ViewUtil.unregistViewPartbyID(ID);
		super.dispose();
	}

	/**
	 * Opens the selected profile through WCCUtil by subsystem alias and profile name, on the tab
	 * named by tabName; nothing happens without a selection or after the table is disposed.
	 */
	private void openWorkload(String tabName)
	{
		if (workloadTable != null && !workloadTable.isDisposed()
				&& workloadTable.getSelectionIndex() >= 0)
		{
			Workload wl = (Workload) workloadTable.getItem(workloadTable.getSelectionIndex())
					.getData();
			Subsystem sub = (Subsystem) subsystemComboViewer.getElementAt(subsystemCombo
					.getSelectionIndex());
			WCCUtil.openWorkload(sub.getAlias(), wl.getName(), tabName);
		}

	}

	/**
	 * Checks the subsystem last applied by setEnabled, not the combo selection.
	 */
	private boolean checkDBEnable()
	{
		return new DBStatusChecker().check("WCC", subsystem.getConnection());
	}

	private boolean checkDBEnable(Connection conn)
	{

		return new DBStatusChecker().check("WCC", conn);
	}

	/**
	 * The combo is disposed together with the view's widgets, so its state stands for the whole
	 * view.
	 */
	public boolean isDisposed()
	{
		return subsystemCombo.isDisposed();
	}

	/**
	 * Background job behind defineMonitorProfile. The constructor copies name, description and
	 * filters from the wizard while still on the UI thread. run checks the database again, defines
	 * the workload, then applies the start choice through startMonitorProfile.
	 */
	private class DefineMonitorThread extends StartMonitorProfileThread
	{

		private final String CLASS_NAME = DefineMonitorThread.class.getName();

		private String profileDesc;

		private List filters;

		private String profileName;

		public DefineMonitorThread(Subsystem subsystem, MonitorWizard wizard)
		{
			super(subsystem, wizard);
			setName("Define Monitor Profile Thread");
			profileName = wizard.msNew.name;
			profileDesc = wizard.msNew.desc;
			filters = wizard.msNew.createFilters();
		}

		/**
		 * Writes one trace entry per filter with its name and one "lhs op rhs" line per condition;
		 * the text is built for every filter, but it is written only when tracing is on.
		 */
		private void trace(List filters)
		{
			for (int j = 0; j < filters.size(); j++)
			{
				Filter filter = (Filter) filters.get(j);
				StringBuffer buffer = new StringBuffer();
				buffer.append("Filter name: " + filter.getName() + "\r\n");
				buffer.append("The filter's conditions are as following: \r\n");
				List conditions = filter.getConditions();
				for (int i = 0; i < conditions.size(); i++)
				{
					Condition cond = (Condition) conditions.get(i);
					buffer.append(cond.getLhs() + " " + cond.getOp() + " " + cond.getRhs() + "\r\n");
				}
				if (GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(CLASS_NAME, "trace", buffer.toString());
			}
		}

		public void run()
		{

			if (!new DBStatusChecker().check("WCC", subsystem.getConnection()))
			{
				return;
			}

			// The inner catches refresh the profile list and rethrow, so the list matches the
			// database even after a failure. The outer catches then pass the exception to the
			// caller inside a Notification. The connection is released in every case.
			try
			{
				try
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.infoLogTrace(CLASS_NAME, "run", "Define monitor workload: "
								+ "profile name = " + profileName + " ,profile description = "
								+ profileDesc);
					trace(filters);
					// Stores the new workload in the inherited field, which startMonitorProfile
					// reads next.
					workload = WorkloadControlCenterFacade.defineWorkload(getConnection(),
							profileName, profileDesc, filters);
					startMonitorProfile();
				}
				catch (DSOEException e)
				{
					listWorkload();
					throw e;
				}
				catch (Exception e)
				{
					listWorkload();
					throw e;
				}
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Refresh monitor profiles list.");
				listWorkload();
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				removeSync();
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			catch (Exception e)
			{
				removeSync();
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			finally
			{
				releaseConnection();
			}
		}
	}

	/**
	 * Background job behind editorMonitorProfile. It applies the difference between the wizard's
	 * old settings ms and its new settings msNew to the existing workload, then applies the start
	 * choice.
	 */
	private class EditMonitorThread extends StartMonitorProfileThread
	{

		private final String CLASS_NAME = EditMonitorThread.class.getName();

		private MonitorSettings ms;

		private MonitorSettings msNew;

		public EditMonitorThread(Subsystem subsystem, MonitorWizard wizard)
		{
			super(subsystem, wizard);
			setName("Edit Monitor Profile Thread");
			workload = wizard.workload;
			ms = wizard.ms;
			msNew = wizard.msNew;
		}

		/**
		 * Updates the sources of a scope kept in both settings. Each existing source in the scope
		 * takes a matching new filter from getChangedFilter, which removes it from the list, or is
		 * deleted when none matches. If no kept filter has a TOTAL condition, TOTAL and STMT from
		 * msNew go onto the first remaining new filter or, when none is left, onto the first kept
		 * source. Remaining new filters become new sources. For example, old sources of types X
		 * and Y with new filters for X only update X and delete Y.
		 */
		private void changeScope(Scope scope) throws DSOEException, Exception
		{
			if (ms.compareSettings(msNew))
				return;

			List filters = msNew.createFilters(scope, true);
			boolean exist = false;
			List deletedSourceNames = new ArrayList();
			Source first = null;
			try
			{
				Collection sources = workload.getSources().values();
				Iterator iter = sources.iterator();
				while (iter.hasNext())
				{
					Source source = (Source) iter.next();
					Scope temp = new Scope(source);
					if (temp.equals(scope))
					{
						Filter filter = source.getFilter();
						Filter changed = getChangedFilter(filter, filters);
						if (changed != null)
						{
							if (containTOTAL(changed))
							{
								exist = true;
							}
							if (first == null)
								first = source;
							if (!equals(filter, changed))
								source.setFilter(changed);
						}
						else
						{
							deletedSourceNames.add(source.getName());
						}
					}
				}
			}
			catch (ResourceNotFoundException e)
			{

			}
			workload.deleteSources(deletedSourceNames);

			if (!exist)
			{
				if (filters.size() > 0)
				{
					Filter filter = (Filter) filters.get(0);
					List conds = new ArrayList();
					conds.add(new Condition("TOTAL", "=", msNew.total));
					conds.add(new Condition("STMT", "=", msNew.stmt));
					filter.addConditions(conds);
				}
				else
				{
					if (first != null)
					{
						Filter filter = first.getFilter();
						List conds = new ArrayList();
						conds.add(new Condition("TOTAL", "=", msNew.total));
						conds.add(new Condition("STMT", "=", msNew.stmt));
						filter.addConditions(conds);
						first.setFilter(filter);
					}
				}
			}
			workload.addSources(filters);
		}

		/**
		 * Compares two filters by their lhs-to-rhs pairs, ignoring order and operator; lists of
		 * different sizes never match. For example {TOTAL=5, STMT=1} equals {STMT=1, TOTAL=5}. A
		 * repeated lhs in the first filter keeps its last value in the map.
		 */
		private boolean equals(Filter a, Filter b)
		{
			List ca = a.getConditions();
			List cb = b.getConditions();
			if (ca.size() != cb.size())
				return false;
			HashMap map = new HashMap();
			for (Iterator iterator = ca.iterator(); iterator.hasNext();)
			{
				Condition condition = (Condition) iterator.next();
				map.put(condition.getLhs(), condition.getRhs());
			}

			for (int i = 0; i < cb.size(); i++)
			{
				Condition c = (Condition) cb.get(i);
				String key = c.getLhs();
				if (!map.containsKey(key))
				{
					return false;
				}

				String value = (String) map.get(key);
				if (!c.getRhs().equals(value))
				{
					return false;
				}

			}
			return true;
		}

		/**
		 * Reports whether any condition's lhs is TOTAL, ignoring case.
		 */
		private boolean containTOTAL(Filter filter)
		{
			List cons = filter.getConditions();
			Condition condition = null;
			for (Iterator iterator = cons.iterator(); iterator.hasNext();)
			{
				condition = (Condition) iterator.next();
				if ("TOTAL".equalsIgnoreCase(condition.getLhs()))
					return true;
			}
			return false;
		}

		/**
		 * Reads the MONITOR_TYPE condition as an integer and maps it to MonitorType; a filter
		 * without that condition makes Integer.valueOf throw NumberFormatException, which run
		 * passes on through its Exception branch.
		 */
		private MonitorType getMonitorType(Filter filter)
		{
			List cons = filter.getConditions();
			HashMap map = new HashMap();
			Condition condition = null;
			for (Iterator iterator = cons.iterator(); iterator.hasNext();)
			{
				condition = (Condition) iterator.next();
				map.put(condition.getLhs(), condition.getRhs());
			}
			int intValue = Integer.valueOf((String) map.get("MONITOR_TYPE"));
			MonitorType type = MonitorType.getType(intValue);
			return type;
		}

		/**
		 * Finds the new filter that replaces an existing one. For settings that are not normal it
		 * matches on monitor type, and copies TOTAL and STMT from msNew when the old filter had
		 * TOTAL. For normal settings it matches only when exactly one new filter exists. The match
		 * is removed from the list, so addSources does not create it again, and it takes the old
		 * filter's name.
		 */
		private Filter getChangedFilter(Filter filter, List filters)
		{
			if (!ms.normal)
			{
				MonitorType type = getMonitorType(filter);
				for (int i = 0; i < filters.size(); i++)
				{
					Filter temp = (Filter) filters.get(i);
					MonitorType mt = getMonitorType(temp);
					if (mt == type)
					{
						filters.remove(temp);
						temp.setName(filter.getName());
						if (containTOTAL(filter))
						{
							List conds = new ArrayList();
							conds.add(new Condition("TOTAL", "=", msNew.total));
							conds.add(new Condition("STMT", "=", msNew.stmt));
							temp.addConditions(conds);
						}
						return temp;
					}

				}
			}
			else
			{
				if (filters.size() == 1)
				{
					Filter temp = (Filter) filters.remove(0);
					temp.setName(filter.getName());
					return temp;
				}
			}
			return null;
		}

		/**
		 * Deletes every source of the workload that falls in the given scope; unreadable sources
		 * mean nothing is deleted.
		 */
		private void deleteScope(Scope scope) throws DSOEException, Exception
		{
			ArrayList list = new ArrayList();
			try
			{
				Collection sources = workload.getSources().values();
				Iterator iter = sources.iterator();
				while (iter.hasNext())
				{
					Source source = (Source) iter.next();
					Scope temp = new Scope(source);
					if (temp.equals(scope))
						list.add(source.getName());
				}
			}
			catch (ResourceNotFoundException e)
			{

			}
			workload.deleteSources(list);
		}

		/**
		 * Adds the sources msNew generates for a scope that only the new settings contain.
		 */
		private void addScope(Scope scope) throws DSOEException, Exception
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.entryLogTrace(CLASS_NAME, "addScope",
						"Add scope:" + scope.toString());
			workload.addSources(msNew.createFilters(scope, false));
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exitLogTrace(CLASS_NAME, "addScope", "Succeeded to add the scope.");
		}

		/**
		 * Applies changes in a fixed order: description, then scopes new in msNew, then each old
		 * scope, changed when still present and deleted when not, then startMonitorProfile.
		 * Failures refresh the list and reach the caller the same way as in DefineMonitorThread.
		 */
		public void run()
		{

			try
			{
				try
				{
					if (!ms.desc.equals(msNew.desc))
					{
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(CLASS_NAME, "run",
									"Change workload description. The old description is " + ms.desc
											+ ". The new description is " + msNew.desc);
						workload.setDescription(msNew.desc);
					}

					for (int i = 0; i < msNew.scopes.size(); i++)
					{
						Scope scope = (Scope) msNew.scopes.get(i);
						if (!ms.scopes.contains(scope))
						{
							addScope(scope);
						}

					}

					for (int i = 0; i < ms.scopes.size(); i++)
					{
						Scope scope = (Scope) ms.scopes.get(i);
						if (msNew.scopes.contains(scope))
						{
							changeScope(scope);
						}
						else
						{
							deleteScope(scope);
						}
					}

					startMonitorProfile();
				}
				catch (DSOEException e)
				{
					listWorkload();
					throw e;
				}
				catch (Exception e)
				{
					listWorkload();
					throw e;
				}
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.infoLogTrace(CLASS_NAME, "run", "Refresh monitor profiles list.");
				listWorkload();
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				removeSync();
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			catch (Exception e)
			{
				removeSync();
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		}
	}

	/**
	 * Shared base for the define and edit jobs. It copies the wizard's start type, times and
	 * interval when the job is created; subclasses set workload before calling
	 * startMonitorProfile.
	 */
	private class StartMonitorProfileThread extends ListWorkloadThread
	{

		private final String CLASS_NAME = StartMonitorProfileThread.class.getName();

		protected int startType;

		protected Timestamp startTime;

		protected Timestamp endTime;

		protected int interval;

		protected Workload workload;

		protected MonitorWizard wizard;

		public StartMonitorProfileThread(Subsystem subsystem, MonitorWizard wizard)
		{
			super(subsystem);
			setName("Start Monitor Profile Thread");
			this.wizard = wizard;

			this.startType = wizard.startType;
			this.startTime = wizard.startTime;
			this.endTime = wizard.endTime;
			this.interval = wizard.interval;
		}

		/**
		 * Carries out the wizard's start choice for workload, enabling or disabling its monitor as
		 * needed. For types 0 and 1 it creates a monitor task with a callback listener and
		 * schedules it on the admin scheduler with the wizard's credentials, or in the client. Any
		 * other start type does nothing, and the connection is released in every case.
		 */
		protected void startMonitorProfile() throws DSOEException, Exception
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASS_NAME, "startMonitorProfile", "Start monitors");
			try
			{
				// start type: 0 = start now, 1 = scheduled start, 3 = start later
				if (startType == 0)
				{
					if (!workload.isMonitorEnabled())
						workload.enableMonitor();
					Task task = WorkloadControlCenterFacade.createMonitorTask(getTaskConnection(),
							null, null, interval, new Properties(), wizard.members);
					((MonitorTask)task).setCallBackListner(new MonitorCallBackListner());
					if (wizard.useAdminScheduler)
					{
						task.scheduleInAdminScheduler(wizard.userid, wizard.password);
					}
					else
					{
						task.scheduleInClient();
					}
				}
				else if (startType == 1)
				{
					if (startTime != null)
					{
						// The delay is in milliseconds; a start five minutes ahead gives 300000,
						// which is positive and triggers the operator check. A start time already
						// past skips the check.
						long dalay = startTime.getTime() - new Date().getTime();
						if (dalay > 0 && !checkAuthorized())
						{
							Notification notification = new Notification();
							getCaller().notify(notification);
							return;
						}
					}

					if (!workload.isMonitorEnabled())
						workload.enableMonitor();
					Task task = WorkloadControlCenterFacade.createMonitorTask(getTaskConnection(),
							startTime, endTime, interval, new Properties(), wizard.members);
					((MonitorTask)task).setCallBackListner(new MonitorCallBackListner());
					if (wizard.useAdminScheduler)
					{
						task.scheduleInAdminScheduler(wizard.userid, wizard.password);
					}
					else
					{
						task.scheduleInClient();
					}
				}

				else if (startType == 3)
				{
					if (workload.isMonitorEnabled())
						workload.disableMonitor();
				}

			}
			catch (DSOEException e)
			{
				throw e;
			}
			catch (Exception e)
			{
				throw e;
			}
			finally
			{
				releaseConnection();
			}

		}
	}

	/**
	 * Enables or disables a workload's monitor in the background and republishes its status text
	 * to both views' caches. flag tells the waiting thread in enableMonitorProfile that the change
	 * succeeded; it stays false when either call throws.
	 */
	private class EnableMonitorProfileThread extends OSCUserThread
	{

		private Workload workload;

		public boolean flag = false;

		private boolean enable;

		public EnableMonitorProfileThread(Workload workload, boolean enable)
		{
			if (enable)
			{
				setName("Enable Monitor Profile Thread");
			}
			else
			{
				setName("Disable Monitor Profile Thread");
			}
			this.workload = workload;
			this.enable = enable;
		}

		public void run()
		{
			try
			{
				if (enable)
					workload.enableMonitor();
				else
					workload.disableMonitor();
				// The text is built from the state read back after the change, so it shows what
				// the database reports, such as "DISABLED/STOPPED".
				final StringBuffer buffer = new StringBuffer();
				if (workload.isMonitorEnabled())
				{
					buffer.append("ENABLED");
				}
				else
				{
					buffer.append("DISABLED");
				}
				buffer.append("/");
				buffer.append(workload.getMonitorStatus().toString());
				// The cache is written on the UI thread inside syncExec, before the UI refresh
				// reads it.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						wholeMonitor2Properties.put(workload, buffer.toString());
						workloadTableViewer.refresh();
						workloadSelectionChanged();
						WorkloadListView wlv = WorkloadListView.getDefault();
						if (wlv != null)
						{
							wlv.wholeWorkload2Properties.put(workload, buffer.toString());
							if (wlv.getSubsystem() == getSubsystem())
							{
								wlv.workloadTableViewer.refresh();
								wlv.workloadSelectionChanged();
							}
						}
					}
				});
				// flag is set only after syncExec has updated both views, so the thread reading it
				// sees the refreshed status.
				flag = true;
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			catch (Exception e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
		}
	}

	/**
	 * Keeps only Workload rows whose monitor type is known and not NONE; a type that cannot be
	 * read is logged and hides the row.
	 */
	private class MonitorViewerFilter extends ViewerFilter
	{

		private final String CLASS_NAME = MonitorViewerFilter.class.getName();

		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
			if (element instanceof Workload)
			{
				Workload workload = (Workload) element;
				try
				{
					MonitorType type = workload.getMonitorType();
					return type != null && type != MonitorType.NONE;
				}
				catch (DataAccessException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "select",
								"Failed to get the monitor type of the workload.");
					return false;
				}
				catch (ResourceNotFoundException e)
				{
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
						GUIUtil.exceptionLogTrace(e, CLASS_NAME, "select",
								"Failed to get the monitor type of the workload.");
					return false;
				}
			}
			return false;
		}

	}

	/**
	 * Background job behind scheduleConsolidate. It copies the dialog's times, interval and
	 * properties, then creates and schedules a monitor task from them, with no callback listener.
	 */
	private class ScheduleConsolidateThread extends WorkloadThread
	{

		private Timestamp startTime;

		private Timestamp endTime;

		private int interval;

		private Properties monitorProperties;

		private MonitorOptionDialog dialog;

		public ScheduleConsolidateThread(Subsystem subsystem, MonitorOptionDialog dialog)
		{
			super(subsystem);
			setName("Schedule Consolidate Thread");
			this.dialog = dialog;
			startTime = dialog.startTime;
			endTime = dialog.endTime;
			interval = dialog.interval;
			monitorProperties = dialog.props;
		}

		public void run()
		{
			try
			{
				Task task = WorkloadControlCenterFacade.createMonitorTask(getTaskConnection(),
						startTime, endTime, interval, monitorProperties, dialog.members);
				if (dialog.useAdminScheduler)
				{
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				}
				else
				{
					task.scheduleInClient();
				}
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			catch (Exception e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			finally
			{
				releaseConnection();
			}
		}
	}

	/**
	 * Background job behind scheduleSnapshot. A non-null dialog timestamp means a scheduled
	 * snapshot and needs checkAuthorized to pass. A null timestamp means an immediate one, which
	 * is followed to its end.
	 */
	private class ScheduleSnapshotThread extends WorkloadThread
	{

		private ScheduleSnapshotDialog dialog;

		public ScheduleSnapshotThread(Subsystem subsystem, ScheduleSnapshotDialog dialog)
		{
			super(subsystem);
			setName("Schedule Snapshot Thread");
			this.dialog = dialog;
		}

		public void run()
		{
			try
			{

				if (dialog.timestamp != null)
				{
					if (!checkAuthorized())
					{
						Notification notification = new Notification();
						getCaller().notify(notification);
						return;
					}
				}

				Task task = WorkloadControlCenterFacade.createSnapshotTask(getTaskConnection(),
						dialog.timestamp, dialog.names, dialog.members);
				if (dialog.useAdminScheduler)
				{
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				}
				else
				{
					task.scheduleInClient();
				}
				// A notification without data reports success; an ABEND puts the task's error into
				// it for the caller.
				Notification notification = new Notification();
				// an immediate snapshot is polled until it finishes, fails or is canceled
				if (dialog.timestamp == null)
				{
					// Polls once a second. ABEND or FINISHED ends the loop, a cancel request
					// cancels the task and ends it, and every other status keeps waiting.
					while (true)
					{
						EventStatusType status = task.getStatus();
						if (status == EventStatusType.ABEND)
						{
							notification.data = task.getError();
							break;
						}
						else if (status == EventStatusType.FINISHED)
						{
							break;
						}

						if (isCanceled())
						{
							task.cancel();
							break;
						}
						else
						{
							Thread.sleep(1000);
						}
					}
				}
				getCaller().notify(notification);
			}
			catch (DSOEException e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			catch (Exception e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			finally
			{
				releaseConnection();
			}
		}
	}

	/**
	 * Start-monitoring question with start as button 0 (the default) and start later as button 1,
	 * plus a check box whose state is copied to neverNotify each time it is clicked.
	 */
	private class StartMonitoringConfirmDialog extends MessageDialog
	{

		private Button neverNotifyButton;

		boolean neverNotify;

		public StartMonitoringConfirmDialog(Shell shell)
		{
			super(shell, OSCUIMessages.MONITORVIEW_START_MONITORING_CONFIRMATION_TITLE, null,
					OSCUIMessages.MONITORVIEW_START_MONITORING_CONFIRMATION_MESSAGE,
					MessageDialog.QUESTION, new String[] {
							OSCUIMessages.START_MONITORRING_DIALOG_BUTTON,
							OSCUIMessages.START_MONITORRING_DIALOG_START_LATER}, 0);
		}

		protected Control createCustomArea(Composite parent)
		{
			GUIUtil.createSpacer(parent);
			neverNotifyButton = GUIUtil.createButton(parent,
					OSCUIMessages.TASK_NOTIFY_DIALOG_NEVER_SHOW_AGAIN, SWT.CHECK);
			neverNotifyButton.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					neverNotify = neverNotifyButton.getSelection();
				}
			});

			return neverNotifyButton;
		}

	}

	/**
	 * Background job behind startMonitoring. It calls displayProfile on the connection, then
	 * creates a monitor task from the dialog's properties with FREQUENCY as the interval. It
	 * schedules the task as the dialog chose, refreshes the list and notifies the caller.
	 */
	private class StartMonitoringThread extends ListWorkloadThread
	{

		private Properties props;

		private MonitorOptionDialog dialog;

		public StartMonitoringThread(Subsystem subsystem, MonitorOptionDialog dialog)
		{
			super(subsystem);
			setName("Start Monitoring Thread");
			this.dialog = dialog;
			props = dialog.props;
		}

		public void run()
		{
			try
			{
				WorkloadControlCenterFacade.displayProfile(getConnection());

				// A missing or non-numeric FREQUENCY makes parseInt throw, and the Exception
				// branch reports that to the caller.
				int interval = Integer.parseInt(props.getProperty("FREQUENCY"));
				Task task = WorkloadControlCenterFacade.createMonitorTask(getTaskConnection(), null,
						null, interval, props, dialog.members);
				((MonitorTask)task).setCallBackListner(new MonitorCallBackListner());
				if (dialog.useAdminScheduler)
				{
					task.scheduleInAdminScheduler(dialog.userid, dialog.password);
				}
				else
				{
					task.scheduleInClient();
				}
				listWorkload();
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			catch (Exception e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			finally
			{
				releaseConnection();
			}

		}
	}

	/**
	 * Background job behind stopMonitoring. It stops the monitor through the facade, then
	 * refreshes the list; a failure is passed to the caller and the connection is always released.
	 */
	private class StopMonitoringThread extends ListWorkloadThread
	{

		public StopMonitoringThread(Subsystem subsystem)
		{
			super(subsystem);
			setName("Stop Monitoring Thread");
		}

		public void run()
		{
			try
			{
				WorkloadControlCenterFacade.stopMonitor(getConnection());
				listWorkload();
				getCaller().notify(new Notification());
			}
			catch (DSOEException e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			catch (Exception e)
			{
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
				return;
			}
			finally
			{
				releaseConnection();
			}
		}
	}

	/**
	 * Turns a List input into a Workload array; any other input, including null, is returned as
	 * null.
	 */
	class WorkloadContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof List)
			{
				List list = (List) inputElement;
				return list.toArray(new Workload[list.size()]);
			}
			else
				return null;
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Column 0 shows the name, 1 the cached status text, 2 the owner's name, and any higher index
	 * the description.
	 */
	class WorkloadLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof Workload)
			{
				Workload wl = (Workload) element;
				if (columnIndex == 0)
				{
					return wl.getName();
				}
				else if (columnIndex == 1)
				{
					return (String) wholeMonitor2Properties.get(wl);
				}
				else if (columnIndex == 2)
				{
					return wl.getOwner().getName();
				}
				else
				{
					return wl.getDescription();
				}
			}
			return null;
		}

	}

	/**
	 * Sorts workloads on the column given by type; direction is 1 for ascending or -1 for
	 * descending and multiplies each comparison. The column handler flips it by multiplying by -1.
	 * Elements that are not workloads fall back to the default ViewerSorter comparison.
	 */
	class WorkloadTableViewerSorter extends ViewerSorter
	{
		static final int NAME = 0;

		static final int STATUS = 1;

		static final int OWNER = 2;

		static final int DESC = 3;

		private int type;

		private int direction;

		public WorkloadTableViewerSorter(int type)
		{
			this.type = type;
			direction = 1;
		}

		public void setDirection(int direction)
		{
			this.direction = direction;
		}

		public int getDirection()
		{
			return this.direction;
		}

		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if (e1 instanceof Workload && e2 instanceof Workload)
			{
				Workload wl1 = (Workload) e1;
				Workload wl2 = (Workload) e2;
				switch (type)
				{
					case NAME :
						return wl1.getName().compareToIgnoreCase(wl2.getName()) * direction;
					case STATUS :
						return ((String) wholeMonitor2Properties.get(wl1))
								.compareToIgnoreCase((String) wholeMonitor2Properties.get(wl2))
								* direction;
					case OWNER :
						return wl1.getOwner().getName().compareToIgnoreCase(wl2.getOwner().getName())
								* direction;
					case DESC :
						return wl1.getDescription().compareToIgnoreCase(wl2.getDescription())
								* direction;
					default :
						return wl1.getName().compareToIgnoreCase(wl2.getName()) * direction;
				}
			}
			return super.compare(viewer, e1, e2);
		}

	}

}
