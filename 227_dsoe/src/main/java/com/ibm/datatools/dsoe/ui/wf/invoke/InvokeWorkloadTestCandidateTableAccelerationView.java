/*
 * Lists the tables that a workload references as candidates for acceleration, lets the user tick
 * them, and launches a what-if assessment on the ticked set. createControl builds a header and a
 * table whose first column holds one checkbox per row. initialize prepares the connection wrapper
 * and workload subsystem. update reads the workload from the session each time the view is shown
 * and calls retrieveCandidateTableList, which fills the list through a background job or, on z/OS,
 * first routes a workload that is not yet explained through the explain flows. The checkbox
 * buttons, their table editors and the two maps between rows and buttons are rebuilt together by
 * updateCheckboxes and cleared together by clearCheckboxes. updateButtonStatus derives the toolbar
 * and menu enablement from that state, while importing accelerator tables merges extra rows into
 * the same list.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.common.ui.widget.BaseTableViewerSorter;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.AcceleratorNameDialog;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.review.wtaa.ImportAcceleratorTablesDialog;
import com.ibm.datatools.dsoe.ui.wf.review.wtaa.WTAAViewModelFactory;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.DefineExplainTaskDialog4ZOS;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.WTAAdvisor;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratedTableImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAAcceleratorImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAAInfoImpl;
import com.ibm.datatools.dsoe.wtaa.impl.WTAATableImpl;
import com.ibm.datatools.dsoe.wtaa.util.WTAAHelper;
import com.ibm.datatools.dsoe.wtaa.util.WTAAIdaaFunction;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The view is driven by the workflow: createControl, then initialize, then update on each visit,
 * then destroy. Most fields hold UI state that the helper methods below rebuild on each refresh.
 */
@SuppressWarnings("restriction")
/**
 * The view to test what-if scenarios on candidate tables for workload acceleration
 */
public class InvokeWorkloadTestCandidateTableAccelerationView extends AbstractTuningFunctionView
{
	/**
	 * Used as the class name in trace output when handleExplainPending4ZOS catches a data access
	 * error.
	 */
	static final String className = InvokeWorkloadTestCandidateTableAccelerationView.class.getName();

	private org.eclipse.ui.forms.widgets.FormToolkit toolkit;
	/**
	 * Created in createControl and set back to null by destroy; update returns at once while it is
	 * null.
	 */
	private IContext context = null;
	/**
	 * Kept so a WorkloadStatusChecker created after an explain can parent its confirmation dialog
	 * on this panel's shell.
	 */
	private Composite mainPanel;

	private WorkloadSubsystem subsystem;
	private Workload currentWorkload;
	/**
	 * Compared in update with the workload's latest explain task ID, so a newer explain forces the
	 * candidate list to be rebuilt.
	 */
	private int currentExplainTaskID;

	private ConnectionWrapper connWrapper;
	private ConnectionStatusWidget connWidget;

	private TableViewer candidateTableViewer;
	private ToolItem selectAll;
	private ToolItem deselectAll;
	private MenuItem selectAllMenuItem;
	private MenuItem deselectAllMenuItem;
	private Button testCandidate;
	private Button importButton;

	/**
	 * Starts true so the first retrieve clears and reloads the list. It is set false once a load
	 * has been started or finished, and set true again by update when the workload changes or a
	 * newer explain exists.
	 */
	private boolean updateTableList = true;

	/**
	 * Serves as the viewer input. It holds the generated candidates plus any rows added by an
	 * import, and the background job appends to it rather than replacing it.
	 */
	private Collection<WTAATable> candidateTableList;

	/**
	 * Tables found in the accelerator for this workload. The import handlers turn it into a map
	 * keyed schema.name.
	 */
	private Collection<WTAATable> allTablesInAcceleratorList;
	/**
	 * editorList and buttonList are appended together in updateCheckboxes, so index i in one
	 * matches index i in the other; CandidateTableSorter relies on this pairing.
	 */
	private List<TableEditor> editorList = new ArrayList<TableEditor>();
	private List<Button> buttonList = new ArrayList<Button>();
	/**
	 * buttonMap (row data to checkbox) and checkboxMap (checkbox to row data) are inverses, filled
	 * and cleared together.
	 */
	private Map<WTAATable, Button> buttonMap = new HashMap<WTAATable, Button>();
	private Map<Button, WTAATable> checkboxMap = new HashMap<Button, WTAATable>();
	/**
	 * Set by setDBType and again by the WorkloadStatusChecker constructor. If the database type
	 * matches neither platform, both stay false and the status checks and z/OS flows are skipped.
	 */
	private boolean isZOS;
	private boolean isLUW;
	private DatabaseType dbType;
	/**
	 * Copied from the explain dialog in explain4ZOS and read later in the fireAdvisorActions
	 * callback to decide whether the workload status is checked first.
	 */
	private boolean prompt;

	/**
	 * Non-null once the session has carried WTAA_INFO_FOR_TEST_CANDIDATE. The import button then
	 * takes its accelerators and recommended tables from it instead of querying the catalog.
	 */
	private WTAAInfo wtaaInfo;

	/**
	 * This method is called to create the view
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            a bit-wise OR of SWT style for control
	 * 
	 * @return the control created
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);

		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;

		view.setLayout(fillLayout);

		// Disposed in destroy; every form widget in the view is created through it.
		toolkit = new FormToolkit(view.getDisplay());

		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());

		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(ColorConstants.listBackground);

		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 10;
		panel.setLayout(gridLayout);

		// The context must exist before setDBType, which reads the connection info and database
		// type from it.
		this.context = new Context(this.getRuntimeContext());
		this.setDBType();

		createHeader(panel);

		createCandidateTable(panel);
		// Context help is registered only for z/OS.
		if (this.isZOS)
		//set context help id for the view
		{
			setContextHelpId("com.ibm.datatools.dsoe.ui.waaa_test");
			PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.waaa_test");
		}

		//regist customer listener
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);
		// Stored for WorkloadStatusChecker, which needs a shell for its dialogs.
		mainPanel = panel;
		return view;
	}

	/**
	 * Disposes the view
	 */
	public void destroy()
	{
		this.context = null;
		this.toolkit.dispose();
	}

	/**
	 * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#initialize(IContext)
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		// Clearing the workload means the next update sees no previous workload and leaves
		// updateTableList as it is, true for a freshly initialized view.
		this.currentWorkload = null;
		// Outside demo mode the wrapper is built from live connection info; in demo mode it is
		// built from the project model.
		if (!this.context.isDemo())
		{
			this.connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			this.context.setAdvisorStatus(this.getRuntimeContext().getAdvisorStatus());
		}
		else
		{
			this.connWrapper = new ConnectionWrapper(this.context.getProjectModel());
		}
		this.context.setConnectionWrapper(this.connWrapper);

		// Without a connection no subsystem is created here; in demo mode update creates a default
		// one.
		if (this.context.getConnection() != null)
		{
			this.subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(this.context.getConnectionProfile()));
		}

		// Fresh lists each initialize, so no tables from an earlier workload survive.
		this.candidateTableList = new ArrayList<WTAATable>();
		this.allTablesInAcceleratorList = new ArrayList<WTAATable>();

	}

	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (this.context == null)
		{
			return;
		}
		this.context.init(workflowContext);
		// A demo view with no workload yet gets a subsystem that needs no connection.
		if (this.context.isDemo() && this.currentWorkload == null)
		{
			this.subsystem = new WorkloadSubsystem();
		}
		// The previous workload and task ID are kept so the comparison below can tell whether the
		// list is stale.
		Workload originalWorkload = this.currentWorkload;
		int originalExplainTaskID = this.currentExplainTaskID;
		// With no workload in the session the view is left exactly as it was.
		Workload newWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_TUNE");
		if (newWorkload == null)
			return;
		this.currentWorkload = newWorkload;

		try
		{
			// If this fails an error is shown and the previous task ID is kept, so the check below
			// sees no newer explain.
			this.currentExplainTaskID = this.currentWorkload.getLastExplainTaskId();
		}
		catch (DataAccessException e)
		{
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, e.getMessages());
		}

		// For example, the same workload with a previous task ID of 5 and a new ID of 7 triggers a
		// rebuild, while 7 and 7 keeps the current list and checkbox states.
		if (originalWorkload != null)
		{
			if (!(originalWorkload.equals(this.currentWorkload)))
			{
				this.updateTableList = true;
			}
			else
			{
				if (this.currentExplainTaskID > originalExplainTaskID)
				{
					this.updateTableList = true;
				}
			}

		}

		// The connection is refreshed before retrieving the list, because the retrieval and
		// explain flows use the subsystem connection.
		GUIUtil.refreshConnection(this.currentWorkload, this.context);
		this.updateConnectionWidget();
		this.retrieveCandidateTableList();
		this.candidateTableViewer.refresh();
		this.updateButtonStatus();
	}

	private void setDBType()
	{
		// A database type derived from connection info takes priority; the tutorial types read
		// from the context cover demo projects. If neither branch matches, both platform flags
		// keep their previous values.
		DatabaseType dbType = DatabaseUtil.genDatabaseType(this.context.getConnectionInfo());
		this.dbType = dbType;
		if (dbType == DatabaseType.DB2ZOS || this.context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			this.isZOS = true;
			this.isLUW = false;
		}
		else if (dbType == DatabaseType.DB2LUW || this.context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
		{
			this.isLUW = true;
			this.isZOS = false;
		}
	}

	/**
	 * Has no effect before createHeader has built the widget. In demo mode it shows the database
	 * type name instead of connection details.
	 */
	private void updateConnectionWidget()
	{
		if (this.connWidget != null)
		{
			if (this.context == null)
			{
				this.connWidget.update(null);
			}
			else if (this.context.isDemo())
			{
				this.connWidget.update(this.context.getDatabaseType().toString(), true);
			}
			else
			{
				this.connWidget.update(this.context.getConnectionInfo());
			}
		}
	}

	private void createHeader(Composite parent)
	{
		// Three rows in one column: a wrapping description, the connection status widget, and a
		// horizontal separator.
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		panel.setLayout(layout);
		panel.setBackground(panel.getParent().getBackground());
		panel.setLayoutData(GUIUtil.createGrabHorizon());

		Label viewDescLabel = this.toolkit.createLabel(panel, OSCUIMessages.WTAA_TEST_CANDIDATE_DESC,
				org.eclipse.swt.SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		viewDescLabel.setLayoutData(gd);

		this.connWidget = new ConnectionStatusWidget(panel, this.toolkit);

		Label separator = toolkit.createLabel(panel, "", SWT.HORIZONTAL | SWT.SEPARATOR);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd);
	}

	/*
	 * Create candidate table composite
	 */
	private void createCandidateTable(Composite panel)
	{
		//Create composite holding candidate table and buttons
		final Group group = new Group(panel, SWT.NONE);
		// The group is sized by GUIUtil to a share of the screen, and the table below uses the
		// same 0.4 ratio.
		toolkit.adapt(group);
		group.setText(OSCUIMessages.WTAA_CANDIDATE_TABLES);
		group.setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4));
		group.setLayout(new GridLayout());

		//Actions row
		Composite actionsComp = this.toolkit.createComposite(group);
		actionsComp.setLayout(new GridLayout(2, false));

		//Actions toolbar panel
		Composite toolbarComp = this.toolkit.createComposite(group);
		toolbarComp.setLayout(new GridLayout());

		//Import accelerator tables button
		this.importButton = new Button(toolbarComp, SWT.PUSH);
		this.importButton.setText(OSCUIMessages.WTAA_INCLUDE_ACCELERATOR_TABLES);
		this.importButton.setEnabled(true);
		this.importButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// With advisor info already in hand, the dialog is fed from memory; otherwise the
				// accelerators are read from the catalog over a cloned connection.
				if (wtaaInfo != null)
				{
					//Create map of existing WTAA tables
					HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = new HashMap<String, WTAATableImpl>();
					if (allTablesInAcceleratorList != null)
					{
						for (WTAATable tab : allTablesInAcceleratorList)
						{
							// Tables are keyed as schema.name; updateTableViewerPostImport matches
							// candidate rows against the existing-table keys in the same form.
							WTAATableInAcceleratorMap.put(tab.getTabSchema() + "." + tab.getTabName(),
									(WTAATableImpl)tab);
						}
					}

					//Launch accelerator selection dialog
					ImportAcceleratorTablesDialog dialog = new ImportAcceleratorTablesDialog(GUIUtil.getShell(),
							wtaaInfo.getWTAAAccelerator().values(), wtaaInfo.getRecommendedTables(),
							WTAATableInAcceleratorMap, null);
					// Cancelling the dialog leaves the candidate list untouched.
					if (dialog.open() != Window.OK)
					{
						return;
					}

					//Get selected accelerator information
					WTAAAcceleratorImpl accel = dialog.getSelectedAccel();
					// When true, only tables found in the selected accelerator end up checked
					// after the import.
					boolean dialogOnly = dialog.useSelectedTablesOnly();
					//Retrieve the existing tables found in the selected accelerator
					HashMap<String, WTAAAcceleratedTableImpl> existingList = WTAAIdaaFunction.findExistingTableList(
							accel.getAcceleratorName(), WTAATableInAcceleratorMap);

					updateTableViewerPostImport(existingList, dialogOnly);
				}
				else
				{

					// A cloned connection is used for the catalog query. The finally block
					// releases it on every exit, including the early return when the dialog is
					// cancelled.
					Connection clone = null;
					try
					{
						clone = ConnectionFactory.cloneConnection(context.getConnection());

						//Get the known accelerators from the catalog
						HashMap<String, WTAAAcceleratorImpl> acceleratorMap = null;

						acceleratorMap = WTAAHelper.identifyExistingIDAAs(clone);

						//Create map of all qualified table names
						HashMap<String, WTAATableImpl> tableMap = new HashMap<String, WTAATableImpl>();
						// In this branch the candidate rows themselves are offered to the dialog
						// as the table map, keyed schema.name.
						if (candidateTableList != null)
						{
							for (WTAATable tab : candidateTableList)
							{
								tableMap.put(tab.getTabSchema() + "." + tab.getTabName(), (WTAATableImpl)tab);
							}
						}

						//Create map of existing WTAA tables
						HashMap<String, WTAATableImpl> WTAATableInAcceleratorMap = new HashMap<String, WTAATableImpl>();
						if (allTablesInAcceleratorList != null)
						{
							for (WTAATable tab : allTablesInAcceleratorList)
							{
								WTAATableInAcceleratorMap.put(tab.getTabSchema() + "." + tab.getTabName(),
										(WTAATableImpl)tab);
							}
						}

						//Launch accelerator selection dialog
						ImportAcceleratorTablesDialog dialog = new ImportAcceleratorTablesDialog(GUIUtil.getShell(),
								acceleratorMap.values(), tableMap, WTAATableInAcceleratorMap, null);
						if (dialog.open() != Window.OK)
						{
							return;
						}

						//Get selected accelerator information
						WTAAAcceleratorImpl accel = dialog.getSelectedAccel();
						boolean dialogOnly = dialog.useSelectedTablesOnly();
						//Retrieve the existing tables found in the selected accelerator
						HashMap<String, WTAAAcceleratedTableImpl> existingList = WTAAIdaaFunction
								.findExistingTableList(accel.getAcceleratorName(), WTAATableInAcceleratorMap);

						updateTableViewerPostImport(existingList, dialogOnly);
					}
					catch (ConnectionFailException e1)
					{
						return;
					}
					catch (SQLException e1)
					{
						return;
					}
					catch (DSOEException e1)
					{
						return;
					}
					finally
					{
						ConnectionFactory.releaseConnection(clone);
					}
				}
			}
		});

		//'What-if assessment' button
		this.testCandidate = new Button(toolbarComp, SWT.PUSH);
		this.testCandidate.setText(OSCUIMessages.WTAA_WHATIF);
		this.testCandidate.setToolTipText(OSCUIMessages.WTAA_WHATIF_BUTTON_TOOLTIP);
		this.testCandidate.setEnabled(false);
		this.testCandidate.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runWhatIf();
			}
		});

		//Select all/Deselect all buttons in toolbar
		ToolBar candTabToolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		candTabToolbar.setBackground(toolbarComp.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		candTabToolbar.setLayoutData(gd);

		candTabToolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(candTabToolbar));

		// Select all and deselect all change only enabled checkboxes and then recompute the action
		// states.
		this.selectAll = new ToolItem(candTabToolbar, SWT.PUSH);
		this.selectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		this.selectAll.setImage(ImageEntry.createImage("selectAll.png"));
		this.selectAll.setEnabled(false);
		this.selectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				for (Button checkbox : buttonList)
				{
					if (checkbox.isEnabled())
					{
						checkbox.setSelection(true);
					}
				}
				updateButtonStatus();
			}
		});

		this.deselectAll = new ToolItem(candTabToolbar, SWT.PUSH);
		this.deselectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		this.deselectAll.setImage(ImageEntry.createImage("deselectAll.png"));
		this.deselectAll.setEnabled(false);
		this.deselectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				for (Button checkbox : buttonList)
				{
					if (checkbox.isEnabled())
					{
						checkbox.setSelection(false);
					}
				}
				updateButtonStatus();
			}
		});
		this.toolkit.adapt(candTabToolbar);

		// Column 0 of this view model is the checkbox column, which is filled by TableEditors
		// rather than by the label provider.
		TableViewModel viewModel = WTAAViewModelFactory.getCandidateTableView();
		this.candidateTableViewer = TableViewerHelper.createTableViewer(group, viewModel);
		this.candidateTableViewer.getTable().setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4, 0.4));

		// Sorting covers every column except column 0; for a model with 5 columns, sortCols
		// becomes {1, 2, 3, 4}.
		int numSortCols = viewModel.getColProps().length - 1; //Leave out checkbox column
		int[] sortCols = new int[numSortCols];
		for (int i = 0; i < numSortCols; i++)
		{
			sortCols[i] = i + 1;
		}
		this.candidateTableViewer.setSorter(new CandidateTableSorter(this.candidateTableViewer, sortCols));

		// Space toggles the checkbox of the first selected row, and only if that checkbox exists
		// and is enabled. This is done on key release.
		this.candidateTableViewer.getTable().addKeyListener(new KeyListener()
		{
			public void keyReleased(KeyEvent e)
			{
				if (e.keyCode == SWT.SPACE) //Allow user to (un)select Candidate Tables using spacebar
				{
					TableItem[] selected = candidateTableViewer.getTable().getSelection();
					if (selected.length >= 1)
					{
						Button btn = buttonMap.get(selected[0].getData());
						if (btn != null && btn.isEnabled())
						{
							btn.setSelection(!btn.getSelection());
							updateButtonStatus();
						}
					}
				}
			}

			public void keyPressed(KeyEvent e)
			{
			}
		});

		// The pop-up menu mirrors the toolbar items, and updateButtonStatus keeps both enabled the
		// same way.
		Menu contextMenu = new Menu(this.candidateTableViewer.getTable().getShell(), SWT.POP_UP);
		this.selectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		this.selectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		this.selectAllMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
		this.selectAllMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				for (Button checkbox : buttonList)
				{
					if (checkbox.isEnabled())
					{
						checkbox.setSelection(true);
					}
				}
				updateButtonStatus();
			}
		});

		this.deselectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		this.deselectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		this.deselectAllMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
		this.deselectAllMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				for (Button checkbox : buttonList)
				{
					if (checkbox.isEnabled())
					{
						checkbox.setSelection(false);
					}
				}
				updateButtonStatus();
			}
		});
		this.candidateTableViewer.getTable().setMenu(contextMenu);

		this.candidateTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
			}
		});
	}

	/**
	 * Rebuilds one checkbox per table row. It must run after setInput, because it walks the rows
	 * the viewer has just created.
	 */
	private void updateCheckboxes()
	{
		// Old editors and buttons are disposed first, so the four collections describe only the
		// current rows.
		clearCheckboxes();
		// Consuming the session attribute here clears it, so later calls to
		// retrieveCandidateTableList no longer take the branch that uses the advisor info.
		Object wtaaInfo = this.context.getSession().getAttribute("WTAA_INFO_FOR_TEST_CANDIDATE");
		List<String> tableNameList = null;
		if (wtaaInfo != null && wtaaInfo instanceof WTAAInfoImpl)
		{
			tableNameList = new ArrayList<String>();
			Collection<WTAATableImpl> tableList = null;
			tableList = ((WTAAInfoImpl)wtaaInfo).getWTAATables().values();
			for (WTAATableImpl tab : tableList)
			{
				tableNameList.add(tab.getTabID());
			}
			this.wtaaInfo = (WTAAInfo)wtaaInfo;
			this.context.getSession().setAttribute("WTAA_INFO_FOR_TEST_CANDIDATE", null);
		}
		// Each row gets a TableEditor anchored to column 0 and sized to the packed checkbox width.
		// Every new checkbox starts enabled and checked.
		for (int i = 0; i < candidateTableViewer.getTable().getItems().length; i++)
		{
			TableItem tabItem = candidateTableViewer.getTable().getItems()[i];
			TableEditor editor = new TableEditor(candidateTableViewer.getTable());
			Button checkbox = GUIUtil.createButton(candidateTableViewer.getTable(), "", SWT.CHECK);
			checkbox.pack();
			editor.minimumWidth = checkbox.getSize().x;
			editor.horizontalAlignment = SWT.CENTER;
			editor.setEditor(checkbox, tabItem, 0);
			editor.layout();
			editorList.add(editor);
			buttonList.add(checkbox);
			// Both maps are keyed by the row's data object, which is the same WTAATable instance
			// stored in candidateTableList.
			buttonMap.put((WTAATable)tabItem.getData(), checkbox);
			checkboxMap.put(checkbox, (WTAATable)tabItem.getData());
			boolean selectButton = true;
			checkbox.setEnabled(true);
			checkbox.setSelection(selectButton);
			checkbox.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					updateButtonStatus();
				}
			});
		}
	}

	/**
	 * Disposes editors and buttons and empties all four collections together, keeping the index
	 * pairing and the maps consistent.
	 */
	private void clearCheckboxes()
	{
		for (int e = 0; e < editorList.size(); e++)
		{
			TableEditor editor = editorList.get(e);
			editor.dispose();
		}
		editorList.clear();
		for (int b = 0; b < buttonList.size(); b++)
		{
			Button button = buttonList.get(b);
			button.dispose();
		}
		buttonList.clear();
		buttonMap.clear();
		checkboxMap.clear();
	}

	/**
	 * Derives the enabled state of the what-if button and the select and deselect actions from the
	 * current checkboxes.
	 */
	private void updateButtonStatus()
	{
		//Get the counts of selected and enabled
		int allTabCount = this.candidateTableViewer.getTable().getItemCount();
		int enabledTabCount = 0;
		int selectedTabCount = 0;
		for (Button checkbox : buttonList)
		{
			if (checkbox.getSelection())
			{
				selectedTabCount++;
			}
			if (checkbox.isEnabled())
			{
				enabledTabCount++;
			}
		}

		//Set testCandidateButton to be enabled
		this.testCandidate.setEnabled(selectedTabCount > 0);

		// For example, with 4 rows all enabled and 2 checked, both select all and deselect all are
		// enabled. With all 4 checked, select all is disabled; with none checked, deselect all and
		// the what-if button are disabled.
		boolean selectCandidate = (enabledTabCount > 0) && (allTabCount > 0) && (allTabCount) > selectedTabCount;
		boolean deselectCandidate = (enabledTabCount > 0) && (allTabCount > 0) && (selectedTabCount > 0);

		this.selectAll.setEnabled(selectCandidate);
		this.selectAllMenuItem.setEnabled(selectCandidate);
		this.deselectAll.setEnabled(deselectCandidate);
		this.deselectAllMenuItem.setEnabled(deselectCandidate);
	}

	/**
	 * Collects the checked tables and settles the accelerator name. It then marks every other
	 * workload component NOT RUN and WTCTA as CALLED and starts the WTCTA action. Closing the name
	 * dialog without OK aborts before anything is saved or run.
	 */
	private void runWhatIf()
	{
		//Get the list of tables to pass into the action
		List<WTAATable> candidateTables = new ArrayList<WTAATable>();
		// Tables are collected in checkbox creation order, which is the row order when the
		// checkboxes were last rebuilt.
		for (Button checkbox : buttonList)
		{
			if (checkbox.getSelection())
			{
				candidateTables.add(checkboxMap.get(checkbox));
			}
		}

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		String connName = this.context.getConnectionProfile().getName();

		// The accelerator name is stored per connection under IDAA_VIRTUAL_NAME + connection name
		// + "-ACCEL". The workflow preferences are tried first, then the plug-in preference store.
		Properties wtaaprops = this.context.getPreferenceByKey("wtaa_options", 1);
		//try to get the previous user input accelerator name of this connection
		String virtualName = wtaaprops.getProperty(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL");
		if (virtualName == null || virtualName.equals(""))
		{
			//try to get last virtual name user input, if exists, show it to the user
			virtualName = store.getString(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL");
		}
		// The prompt preference decides whether the name dialog appears, but a missing name forces
		// it to appear.
		boolean showBefore = store.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		//if no user inputed before, let user input
		if (virtualName == null || virtualName.equals(""))
		{
			showBefore = true;
		}
		if (showBefore)//This will be true for every first time even if user set preference to not show it again
		{
			AcceleratorNameDialog dialog = new AcceleratorNameDialog(GUIUtil.getShell(),
					OSCUIMessages.WTAA_CHOOSE_WHATIF, OSCUIMessages.WTAA_CHOOSE_WHATIF, 1,
					3, virtualName,
					connName, true, true, false, true, wtaaprops);
			if (dialog.open() != Window.OK) //If dialog wasn't ok'ed just return
				return;
		}
		// The WTCTA timestamp is cleared before a new run starts.
		this.context.getWorkflowContext().setWtctaTimestamp(null);

		/*
		 * Set the WORKLOAD_COMPONENT_STATUS map to say WTCTA operation has been invoked.
		 */
		HashMap<COMPONENT, String> workloadStatusMap = null;
		String notRunStatus = "NOT RUN";
		if (workloadStatusMap == null)
		{
			workloadStatusMap = new HashMap<COMPONENT, String>();
		}
		// Every other advisor component is marked NOT RUN and WTCTA is marked CALLED, so the
		// session reflects that only this assessment is current.
		workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WDA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WIA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAPA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WSVA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WTCI, notRunStatus);
		workloadStatusMap.put(COMPONENT.WTCTA, "CALLED");//Component has been invoked
		this.context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS",
				workloadStatusMap);
		// The prompt preference is read again after the dialog. If it was shown and the preference
		// now reads false, the user is told how to turn it back on.
		boolean showAfter = store.getBoolean(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT);
		//if the user don't want the accel selection to show again, show a message dialog
		if (showBefore && !showAfter)
		{
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_INFORMATION,
					OSCUIMessages.WTAA_MSG_TO_REENABLE_SELECTION_DIALOG);
		}

		// The current store values are copied into the workflow options and saved under the same
		// key and index used for reading them above.
		wtaaprops.put(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL",
				store.getString(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL"));
		wtaaprops.put("WTAA_ACCEL_NAME_PROMPT", store.getString(PrefConstants.IDAA_VIRTUAL_NAME_PROMPT));
		wtaaprops.put("WTAA_CURRENT_QUERY_ACCELERATION",
				store.getString(PrefConstants.IDAA_CURRENT_QUERY_ACCELERATIONS_ZOS));

		this.context.getWorkflowContext().setPreferenceByKey("wtaa_options", wtaaprops, 1);

		// The action receives the workload, the subsystem and the checked tables; no connection is
		// passed here.
		InvokeWTCTAAction invokeWTCTAAction = new InvokeWTCTAAction(this.context, this.currentWorkload, this.subsystem,
				null);
		invokeWTCTAAction.setCandidateTables(candidateTables);
		invokeWTCTAAction.run();

	}

	private void retrieveCandidateTableList()
	{
		// A stale list is emptied and its checkboxes removed before any reload, so old rows do not
		// linger while a job runs.
		if (this.updateTableList)
		{

			this.candidateTableList.clear();
			this.candidateTableViewer.setInput(this.candidateTableList);
			this.clearCheckboxes();
			this.candidateTableViewer.refresh();
		}

		// Advisor info passed through the session takes priority over the workload status and
		// always triggers a fresh load.
		Object wtaaInfo = this.context.getSession().getAttribute("WTAA_INFO_FOR_TEST_CANDIDATE");
		if (wtaaInfo != null && wtaaInfo instanceof WTAAInfoImpl)
		{

			this.candidateTableList.clear();
			this.clearCheckboxes();

			// The load runs as a background job and returns at once; the rows appear later when
			// the job posts its results to the UI thread.
			this.getInitialCandidateTableList();

			this.wtaaInfo = (WTAAInfo)wtaaInfo;
			this.updateTableList = false;
		}
		else if (this.isZOS)
		{
			WorkloadStatusType status = this.currentWorkload.getStatus();
			if (status.isINGState())
				handleINGStateZOS();
			else if (WorkloadStatusType.CAPTURED.equals(status))
			{
				// Setting the flag ensures that the retrieve triggered after the explain rebuilds
				// the list.
				this.updateTableList = true;
				explain4ZOS();
			}
			else if (WorkloadStatusType.EXPLAINED.equals(status))
			{
				if (this.updateTableList)
				{
					this.getInitialCandidateTableList();
					this.updateTableList = false;
				}
			}
			else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
				handleExplainPending4ZOS();
			else if (status.isCompareState())
			{
				String msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
						new MessageFormat(msg).format(new Object[]
						{ this.currentWorkload.getName() }));
			}
			else if (WorkloadStatusType.DEFINED.toInt().equals(status.toInt()))
			{
				String msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
						new MessageFormat(msg).format(new Object[]
						{ this.currentWorkload.getName() }));
			}
			else
			{
				String msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
						new MessageFormat(msg).format(new Object[]
						{ this.currentWorkload.getName() }));
			}
		}
	}

	/**
	 * setInput must come first so that the rows exist when updateCheckboxes attaches buttons to
	 * them.
	 */
	private void updateTableViewer(Collection<WTAATable> tableList)
	{
		this.candidateTableViewer.setInput(tableList);
		this.updateCheckboxes();
		this.updateButtonStatus();
	}

	/**
	 * Adds tables found in the chosen accelerator that are not already candidates, then rebuilds
	 * the viewer and optionally checks only the accelerator's tables.
	 */
	private void updateTableViewerPostImport(HashMap<String, WTAAAcceleratedTableImpl> existingList,
			boolean checkImportTablesOnly)
	{
		//Add the currently accelerated tables to the list if they are not displayed
		ArrayList<String> existingTabNameList = new ArrayList<String>();
		// For example, with existing keys {A.T1, A.T2} and a candidate A.T1 already listed, only
		// A.T2 remains to be added.
		existingTabNameList.addAll(existingList.keySet());
		//Remove tables displayed on candidates list
		if (!candidateTableList.isEmpty())
		{
			for (WTAATable candTab : candidateTableList)
			{
				if (existingList.keySet().contains(candTab.getTabSchema() + "." + candTab.getTabName()))
				{
					existingTabNameList.remove(candTab.getTabSchema() + "." + candTab.getTabName());
				}
			}

		}
		//Convert the tables queried from the accelerator to the WTAATable format in order to add to the candidate list
		for (String tabName : existingTabNameList)
		{
			// Each new row is built from the accelerator entry's name and creator and flagged as
			// currently accelerated and not referenced.
			WTAAAcceleratedTableImpl existingTab = existingList.get(tabName);
			WTAATableImpl tabToAdd = new WTAATableImpl();
			tabToAdd.setTabName(existingTab.getName());
			tabToAdd.setTabSchema(existingTab.getCreator());
			tabToAdd.setIsAcceleratedCurrent(true);
			tabToAdd.setIsNotReferenced(true);
			candidateTableList.add(tabToAdd);
		}
		//Update table viewer
		updateTableViewer(candidateTableList);
		//Allow the user to check just the tables in the selected accelerator only
		if (checkImportTablesOnly)
		{
			//Clear all selections first
			for (Button checkbox : checkboxMap.keySet())
			{
				checkbox.setSelection(false);
			}
			//Set just the desired checkboxes
			for (WTAATable tab : candidateTableList)
			{
				if (existingList.keySet().contains(tab.getTabSchema() + "." + tab.getTabName()))
				{
					Button checkbox = buttonMap.get(tab);
					checkbox.setSelection(true);
				}
			}
			updateButtonStatus();
		}
		return;
	}

	/**
	 * Loads the candidates and accelerator tables in a user job, then updates the list and
	 * checkboxes on the UI thread.
	 */
	private void getInitialCandidateTableList()
	{

		Job job = new Job(OSCUIMessages.WTAA_CANDIDATE_LIST_PROGRESS)
		{
			protected IStatus run(IProgressMonitor monitor)
			{
				// -1 is IProgressMonitor.UNKNOWN, so progress is indeterminate while TimeThread
				// reports elapsed time.
				monitor.beginTask(OSCUIMessages.WTAA_CANDIDATE_LIST_PROGRESS, -1);
				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WTAA_CANDIDATE_LIST_PROGRESS);
				timeThread.start();
				try
				{

					// Virtual accelerator support and the catalog are checked first; a failure
					// throws a DSOEException and skips table generation.
					if (!IDAAEnablementStatus.isVirtualAcceleratorSupported(subsystem.getConnection()))
					{
						Object[] token = new Object[0];
						OSCMessage msg = new OSCMessage("39001011", token); //$NON-NLS-1$	
						throw new DSOEException(null, msg);
					}
					else if (!IDAAEnablementStatus.checkCatalog(subsystem.getConnection()))
					{
						Object[] token = new Object[0];
						OSCMessage msg = new OSCMessage("39000102", token); //$NON-NLS-1$	
						throw new DSOEException(null, msg);
					}
					// The accelerator tables are generated with the candidate set as input, so the
					// candidate set must be produced first.
					final Collection<WTAATableImpl> candidateTables = WTAAdvisor.generateWTAATables(currentWorkload,
							subsystem.getConnection());
					final Collection<WTAATableImpl> allTablesInAccelerator = WTAAdvisor
							.generateWTAATablesForAllTablesInAccelerator(currentWorkload, subsystem.getConnection(),
									candidateTables);
					// SWT widgets can be touched only on the UI thread, so the results are handed
					// over with asyncExec.
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							// Candidates are appended, not replacing the list, because callers
							// clear candidateTableList before starting the job.
							if (candidateTables != null && !candidateTables.isEmpty())
							{
								candidateTableList.addAll(candidateTables);
							}
							// The accelerator table list is replaced only when the new result is
							// non-empty; otherwise the previous contents stay.
							if (allTablesInAccelerator != null && !allTablesInAccelerator.isEmpty())
							{
								allTablesInAcceleratorList.clear();
								allTablesInAcceleratorList.addAll(allTablesInAccelerator);
							}
							updateTableViewer(candidateTableList);
							updateTableList = false;
						}
					});

				}
				catch (DSOEException e)
				{
					// Errors are shown from a separate dialog thread, and updateTableList keeps
					// its value, so a later update tries the load again.
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
				}
				finally
				{
					// Unlocking the editor here balances the lockEditor calls that the explain
					// callbacks make before retrieving the list.
					timeThread.setStop(true);
					showBusy(false);
				}

				// The job reports OK even after an error, because the error has already been shown
				// to the user.
				return Status.OK_STATUS;
			}

			// Editor locking goes through the UI thread because this method is called from the job
			// thread.
			private void showBusy(final boolean b)
			{
				Display.getDefault().asyncExec(new Runnable()
				{
					public void run()
					{
						if (b)
						{
							context.getService().lockEditor();
						}
						else
						{
							context.getService().unlockEditor();
						}
					}
				});
			}
		};
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Lets GUIUtil deal with a workload in an ING state and retries retrieval only after the
	 * workload has left that state; otherwise nothing more is done.
	 */
	private void handleINGStateZOS()
	{
		GUIUtil.handleINGState4ZOS(this.subsystem.getConnection(), this.currentWorkload, WorkloadActionType.EXPLAIN_WL);
		WorkloadStatusType status = this.currentWorkload.getStatus();
		if (!status.isINGState())
		{
			this.retrieveCandidateTableList();
		}

	}

	/**
	 * With no cancelled explain task, a fresh explain is defined. Otherwise the user must hold
	 * update privilege on that task and then chooses in the resume dialog whether to continue,
	 * re-explain, or stop. Data access errors are shown to the user and traced.
	 */
	private void handleExplainPending4ZOS()
	{

		// prompt dialog to resume ?
		ExplainTask lastCancelledTask;
		try
		{
			// A null result means there is no cancelled explain to resume, so a new explain is
			// defined instead.
			lastCancelledTask = (ExplainTask) WCCUtil.restoreLastTask(this.subsystem.getConnection(),
					this.currentWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);

			if (lastCancelledTask == null)
			{
				explain4ZOS();
				return;
			}

			try
			{
				// Without update privilege the user is shown the task owner and the workload
				// owner, and nothing is resumed.
				lastCancelledTask.checkUpdatePrivilege();
			}
			catch (InSufficientPrivilegeException e)
			{
				String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING).format(new Object[]
				{ this.currentWorkload.getName(), lastCancelledTask.getOwner(), this.currentWorkload.getOwner().getName() });
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
				e.printStackTrace();
				return;
			}

			// The counts of statements not explained and those that failed are shown in the resume
			// prompt.
			ExplainTaskResult expTaskResult = WCCUtil.getLastExplainTaskResult(this.subsystem.getConnection(),
					this.currentWorkload.getId());

			String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
					.format(new Object[]
			{ this.currentWorkload.getName(), lastCancelledTask.getOwner(), lastCancelledTask.getActualEndTS(),
					String.valueOf(expTaskResult.getQueryCountNotExplained()),
					String.valueOf(expTaskResult.getQueryCountFailExplained()) });

			WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg, this.subsystem,
					this.currentWorkload, this.context, true);

			// Any result other than 0, which is Window.OK, abandons the resume.
			int status = resumeDialog.open();
			if (status != 0)
				return;

			// re-explain starts a fresh explain, continue resumes the cancelled task below, and
			// any other choice returns without action.
			if (!resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
			{
				if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
				{
					explain4ZOS();
				}
				return;
			}

			// The cancelled task is reattached to this workload and connection and set to RUNNING,
			// with its count set to the statements still not explained.
			lastCancelledTask.setObject(this.currentWorkload);
			lastCancelledTask.setResume(true);
			lastCancelledTask.setTaskConnection(this.subsystem.getConnection());
			lastCancelledTask.setExecutor(this.subsystem.getConnection());
			lastCancelledTask.setStatus(EventStatusType.RUNNING, true);
			lastCancelledTask.setQueryCountToExplain(expTaskResult.getQueryCountNotExplained());
			lastCancelledTask.setSubType(ExplainType.EXPLAIN_ALL);

			if (this.subsystem != null && this.subsystem.isTutorial())
			{
				//No explain task is run for the tutorial subsystem
			}
			else
			{
				// Resumed explains use fixed parameters: no plan consolidation, EXPLAIN_ALL, and
				// no notification.
				ExplainTaskParameter expTaskPara = new ExplainTaskParameter();

				expTaskPara.setConsolidateAccessPlan(ConsolidateAccessPlan.NONE);
				expTaskPara.setExplainType(ExplainType.EXPLAIN_ALL);
				expTaskPara.setNotify(false);

				DefineExplainTaskThread thread = new DefineExplainTaskThread(this.subsystem, this.currentWorkload,
						expTaskPara, this.context);
				thread.setService(this.context.getService());
				thread.setImmediateExplain(true);
				// When the explain finishes, the editor is locked and the list retrieved on the UI
				// thread; the load job later unlocks it.
				thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener()
				{

					public void fireAdvisorActions()
					{
						Display.getDefault().asyncExec(new Runnable()
						{
							public void run()
							{
								context.getService().lockEditor();
								retrieveCandidateTableList();
							}
						});
					}

				});
				thread.setResume(true);
				thread.setLastExplainTask(lastCancelledTask);

				OSCJobHandler job = new OSCJobHandler(this.context.getService(),
						OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
				// The job cannot be cancelled once scheduled.
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}
		}
		catch (DataAccessException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, className, "handleExplainPending4ZOS", "exception occur");
		}

	}

	/**
	 * Shows the z/OS explain definition dialog and, on OK, runs the explain as a job that
	 * retrieves the candidate list when it finishes.
	 */
	private void explain4ZOS()
	{
		DefineExplainTaskDialog4ZOS dialog = new DefineExplainTaskDialog4ZOS(GUIUtil.getShell(), this.subsystem,
				this.currentWorkload, this.context);
		int status = dialog.open();
		if (status == Window.OK)
		{

			if (this.subsystem != null && this.subsystem.isTutorial())
			{
				//No explain task is run for the tutorial subsystem
			}
			else
			{
				ExplainTaskParameter expTaskPara = new ExplainTaskParameter();

				expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
				expTaskPara.setExplainType(dialog.explainType);
				expTaskPara.setNotify(false);

				// The prompt choice is kept in a field because the completion callback runs later,
				// after this method has returned.
				this.prompt = dialog.prompt;
				expTaskPara.setPassword(dialog.password);
				expTaskPara.setProps(dialog.props);
				expTaskPara.setStartTime(dialog.startTime);
				expTaskPara.setTimestamp(dialog.timestamp);
				expTaskPara.setUseAdminScheduler(false);
				expTaskPara.setUserid(dialog.userid);

				DefineExplainTaskThread thread = new DefineExplainTaskThread(this.subsystem, this.currentWorkload,
						expTaskPara, this.context);
				thread.setService(this.context.getService());
				thread.setImmediateExplain(true);
				thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener()
				{

					public void fireAdvisorActions()
					{
						Display.getDefault().asyncExec(new Runnable()
						{
							// The checker is created when fireAdvisorActions builds this Runnable.
							// Its constructor also resets the outer isZOS and isLUW flags from the
							// project model.
							final WorkloadStatusChecker checker = new WorkloadStatusChecker(currentWorkload, context,
									subsystem, mainPanel);

							public void run()
							{
								// With prompt set, the list is retrieved only if the checker
								// accepts the workload status; otherwise it is retrieved
								// unconditionally.
								if (prompt)
								{
									if (checker.checkStatus())
									{
										context.getService().lockEditor();
										retrieveCandidateTableList();
									}
								}

								else
								{
									context.getService().lockEditor();
									retrieveCandidateTableList();
								}
							}
						});
					}

				});
				OSCJobHandler job = new OSCJobHandler(this.context.getService(),
						OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
				job.setCancelable(false);
				job.setUser(true);
				job.schedule();
			}

		}
		else if (status == Window.CANCEL)
		{
			// On Cancel, the workflow service is asked to select another menu item; any other
			// dialog result does nothing.
			this.context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			return;
		}

	}

	/**
	 * show the job is busy or not
	 * 
	 * @param busy
	 */
	private void showBusy(final boolean busy)
	{
		// Runs on the UI thread through asyncExec, so it can be called from a job thread.
		Display.getDefault().asyncExec(new Runnable()
		{
			public void run()
			{
				if (busy)
				{
					context.getService().lockEditor();
				}
				else
				{
					context.getService().unlockEditor();
				}
			}
		});
	}

	/**
	 * Controls table viewer sort order, since 
	 * the checkbox is not actually a column, it will not
	 * be included in sorting
	 */
	class CandidateTableSorter extends BaseTableViewerSorter
	{

		/**
		 * colIndex lists the sortable columns; the constructor is given columns 1 onward.
		 */
		public CandidateTableSorter(TableViewer tableView, int[] colIndex)
		{
			super(tableView, colIndex);
		}

		/**
		 * Sorting reorders the data in the existing rows, so each checkbox is re-anchored to the
		 * row that now shows its table. The editor is found at the button's index in buttonList.
		 */
		public void afterUpdate()
		{
			for (int i = 0; i < candidateTableViewer.getTable().getItems().length; i++)
			{
				TableItem tabItem = candidateTableViewer.getTable().getItems()[i];
				Object obj = tabItem.getData();
				if (obj != null && obj instanceof WTAATable)
				{
					WTAATable tab = (WTAATable)obj;
					Button button = buttonMap.get(tab);
					// The whole pass stops at the first row without a button, for example before
					// any checkboxes have been built.
					if (button == null)
					{
						return;
					}
					int buttonIdx = buttonList.indexOf(button);
					if (buttonIdx == -1)
					{
						return;
					}
					TableEditor editor = editorList.get(buttonIdx);
					editor.setEditor(button, tabItem, 0);
					editor.layout();
				}
			}
		}

	}

	/**
	 * Decides after an explain whether the candidate list may be loaded, asking the user when the
	 * workload is not fully explained.
	 */
	public class WorkloadStatusChecker
	{
		private final String CLASSNAME = WorkloadStatusChecker.class.getName();

		Workload workload;
		IContext context;
		WorkloadSubsystem subsystem;
		Composite panel;
		SQLCollection sqls = null;

		public WorkloadStatusChecker(Workload workload, IContext context, WorkloadSubsystem subsystem, Composite panel)
		{
			this.workload = workload;
			this.context = context;
			this.subsystem = subsystem;
			this.panel = panel;

			// The platform is read from the project model rather than from connection info, and
			// the result is written into the outer view's flags.
			DatabaseType dbType = this.context.getProjectModel().getDBType();
			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType))
			{
				isZOS = true;
			}
			else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType))
			{
				isLUW = true;
			}
		}

		/**
		 * Returns false for LUW and for unrecognised platforms, so only z/OS workloads can pass.
		 */
		public boolean checkStatus()
		{
			if (isZOS)
			{
				return this.checkStatus4DB2Z();
			}
			else if (isLUW)
			{
				return false;
			}
			return false;
		}

		/**
		 * Outside demo mode, a status other than EXPLAINED or ANALYZING opens the
		 * no-statements-explained dialog and returns false. Otherwise it compares the counts of
		 * statements that lack full explain information.
		 */
		public boolean checkStatus4DB2Z()
		{
			boolean result = false;

			if (this.workload != null)
			{
				WorkloadStatusType status = this.workload.getStatus();

				if (!this.context.getProjectModel().isDemo() && status != WorkloadStatusType.EXPLAINED
						&& status != WorkloadStatusType.ANALYZING)
				{
					WorkloadExplainStatusNoneDialog dialog = new WorkloadExplainStatusNoneDialog(
							GUIUtil.getShell(),
							OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED,
							this.subsystem,
							currentWorkload,
							this.context,
							Integer.valueOf(-1));
					dialog.open();
					result = false;
				}
				else
				{
					try
					{
						int total = this.workload.getQueryCount();
						int unfinish = this.workload.getQueryCountLackFullExplainInfo();

						// Returns true at once when every statement has full explain information.
						if (unfinish == 0)
						{
							result = true;
						}
						else
						{
							// For example, 3 of 10 statements lacking information fills the tokens
							// as "3" and "10" for the re-explain prompt.
							String[] token = new String[2];
							token[0] = String.valueOf(unfinish);
							token[1] = String.valueOf(total);
							OSCMessage desMessage = new OSCMessage("99010315", token);

							WorkloadReExplainConfirmDialog dialog = new WorkloadReExplainConfirmDialog(
									this.panel.getShell(), desMessage.getString(), this.subsystem, this.workload,
									this.context);

							// OK with explain chosen sends SHOW_WORKLOAD_TASK and returns false,
							// so no list is loaded. OK without it returns true, and cancel returns
							// false.
							if (dialog.open() == IDialogConstants.OK_ID)
							{
								if (dialog.explain)
								{
									Event event = new Event("SHOW_WORKLOAD_TASK");
									event.getData().put("WORKLOAD_TO_SHOW_TASK", this.workload);
									event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "YES");
									this.context.getService().sendEvent(event);

									result = false;
								}
								else
								{
									result = true;
								}
							}
							else
							{
								result = false;
							}
						}
					}
					catch (DataAccessException e)
					{
						// Each failure is shown to the user, traced when tracing is on, and
						// reported as false so the list is not loaded.
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
						return false;
					}
					catch (ResourceReaderException e)
					{
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
						return false;
					}
					catch (Exception e)
					{
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus", "exception occured");
						return false;
					}
				}
			}

			return result;
		}
	}

}
