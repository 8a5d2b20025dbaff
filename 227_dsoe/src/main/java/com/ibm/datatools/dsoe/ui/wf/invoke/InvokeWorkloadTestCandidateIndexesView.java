/*
 * Builds a workflow tab where candidate indexes are tested against a workload while chosen
 * existing indexes count as disabled. createControl builds the header and both index tables and
 * must run before initialize, which reads the context it creates and hands existTableViewer to the
 * loader. Each update reads the workload from the session and calls retrieveExistIndexList, which
 * by platform and workload status starts or resumes an explain, handles a workload left in an ING
 * state, or loads existing indexes. updateExistIndexList stores those and pulls recommendations
 * stored in the session into the candidate table. runWhatIf and runWIA turn the chosen rows into
 * virtual indexes and start an advisor action.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainTableException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.AddIndexDialog;
import com.ibm.datatools.dsoe.ui.detail.EditIndexDialog;
import com.ibm.datatools.dsoe.ui.detail.WhatIfDialog;
import com.ibm.datatools.dsoe.ui.detail.helper.UniqueIndexValidator;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.ModelAdapter;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UIIndexColumn;
import com.ibm.datatools.dsoe.ui.model.UIIndexStatsEstimater;
import com.ibm.datatools.dsoe.ui.model.UIIndexType;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.CheckBoxStatus;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IADetailDialog;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadExistIndexLoader;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.DefineExplainTaskDialog4ZOS;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.ui.workload.task.ResumeExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAKey;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.common.imp.AbstractIndex;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.Window;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * 
 * View for testing candidate indexes against a workload, together with the existing indexes
 * that can be disabled for the test.
 * 
 */
public class InvokeWorkloadTestCandidateIndexesView extends AbstractTuningFunctionView
{
	/**
	 * Class label passed to GUIUtil.exceptionTraceOnly when errors from this view are traced.
	 */
	static final String className = InvokeWorkloadTestCandidateIndexesView.class.getName();

	private FormToolkit toolkit;

	/**
	 * Created in createControl from the runtime context and set to null by destroy; update checks
	 * for null so it does nothing once the view is gone.
	 */
	private IContext context = null; // Context from GUI to access
										// all business models

	private Composite mainPanel;

	/**
	 * Wraps the live connection info, or the project model in demo mode; initialize builds it and
	 * stores it in the context before any database access happens.
	 */
	private ConnectionWrapper connWrapper;

	private ConnectionStatusWidget connWidget;

	/**
	 * Loads the existing indexes of the current workload; it is created in initialize with
	 * existTableViewer and this view. Every retrieveExistIndexes call in this view is preceded by
	 * a lock of the editor, which updateExistIndexList releases through showBusy(false).
	 */
	private WorkloadExistIndexLoader existIndexLoader;

	/**
	 * Shown together with noTabLabel only when updateExistIndexList receives an empty table list,
	 * and hidden again when tables arrive.
	 */
	private Label noTabImage; // "warning" icon

	private Label noTabLabel; // warning message

	private WorkloadSubsystem subsystem;

	/**
	 * Workload being tuned, taken from the session attribute WORKLOAD_TO_TUNE in update;
	 * initialize resets it to null so the next update has no previous workload to compare against.
	 */
	private Workload currentWorkload;

	/**
	 * Id of the workload's last explain task as of the latest update; a later update that sees a
	 * larger id on the same workload schedules a reload of the existing indexes. It keeps its old
	 * value when reading the id fails.
	 */
	private int currentExplainTaskID;

	/**
	 * Candidate indexes in a checkbox table; rows returned by TableViewerHelper.getSelectedData
	 * are what runWhatIf tests and showDDL lists, while the checked count drives the select all
	 * and deselect all actions.
	 */
	private CheckboxTableViewer candidateTableViewer;

	/**
	 * Tables of the candidate indexes, each added once by retrieveWIARecommendations; the add and
	 * edit dialogs receive it, and removeIndex drops a table whose index list becomes empty.
	 */
	private List<UITable> candidateTableList;

	/**
	 * Input of candidateTableViewer; refreshCandidateIndexTable resets the viewer to it after
	 * every add, edit, remove or revert.
	 */
	private List<UIIndex> candidateIndexList;

	private TableViewer existTableViewer;

	/**
	 * Tables of the loaded existing indexes, replaced by updateExistIndexList; recommendation
	 * tables are looked up in it by full name, and addIndex and editIndex offer only its tables
	 * that are not column-organized.
	 */
	private List<UITable> existTableList;

	/**
	 * Existing indexes shown in existTableViewer; each one's disable status decides whether
	 * runWhatIf and runWIA pass it on as a disabled index.
	 */
	private List<UIIndex> existIndexList;

	/**
	 * True while the existing indexes must be reloaded: it starts true and is set on a workload
	 * change, a newer explain task or a CAPTURED workload, and only updateExistIndexList clears
	 * it.
	 */
	private boolean updateExistList = true;

	private ToolItem addIndex;

	private ToolItem editIndex;

	private ToolItem removeIndex;

	private ToolItem selectAll;

	private ToolItem deselectAll;

	private ToolItem showDDL;

	private ToolItem revertIndex;

	/**
	 * Starts the what-if test; updateButtonStatus enables it when a candidate is selected or an
	 * existing index is marked disabled.
	 */
	private Button runWhatIf;

	private MenuItem runWhatIfMenuItem;

	private MenuItem addIndexMenuItem;

	private MenuItem editIndexMenuItem;

	private MenuItem removeIndexMenuItem;

	private MenuItem selectAllMenuItem;

	private MenuItem deselectAllMenuItem;

	private MenuItem showDDLMenuItem;

	private MenuItem revertIndexMenuItem;

	private ToolItem selectAllExist;

	private ToolItem deselectAllExist;

	/**
	 * Runs the index advisor with the disabled existing indexes; it is visible only on z/OS and
	 * enabled while at least one existing index is marked disabled.
	 */
	private Button runWIA;

	private MenuItem selectAllExistMenuItem;

	private MenuItem deselectAllExistMenuItem;

	/**
	 * Set by setDBType and again by the WorkloadStatusChecker constructor; it picks the z/OS or
	 * LUW model adapters, help IDs, column models and explain paths throughout the view.
	 */
	private boolean isZOS;// DB2Z environment flag

	private boolean isLUW;// DB2LUW environment flag

	/**
	 * Type derived from the connection info alone; runWhatIf and runWIA compare it with DB2ZOS and
	 * DB2LUW when converting disabled indexes, and the add, edit and what-if dialogs receive it.
	 */
	private DatabaseType dbType;

	/**
	 * Copied from the last explain dialog; on z/OS, when true, the post-explain callback loads
	 * existing indexes only if WorkloadStatusChecker.checkStatus returns true.
	 */
	private boolean prompt;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#createControl(org.eclipse
	 * .swt.widgets.Composite, int)
	 */
	@Override
	public Control createControl(Composite parent, int style)
	{
		// The main panel inherits the parent's background and grabs space in both directions;
		// every other control of the view is created under it.
		this.mainPanel = new Composite(parent, SWT.NULL);
		this.mainPanel.setBackground(parent.getBackground());
		this.mainPanel.setLayout(new GridLayout());
		this.mainPanel.setLayoutData(GUIUtil.createGrabBoth());

		this.toolkit = new FormToolkit(this.mainPanel.getDisplay());

		// The context must exist before setDBType and the table builders read it, and initialize
		// and update rely on it too, so createControl has to run before either of them.
		this.context = new Context(getRuntimeContext());

		// Sets isZOS, isLUW and dbType before the tables are built, since the column models, the
		// toolbar separator and the visibility of runWIA depend on them.
		setDBType();

		this.createHeader(this.mainPanel);

		this.createCandidateIndexTable(this.mainPanel);

		this.createExistIndexTable(this.mainPanel);

		// Any environment that is not z/OS, including one where neither flag was set, gets the LUW
		// help context.
		if (isZOS)
		{
			setContextHelpId("com.ibm.datatools.dsoe.ui.inv_qw_whatif_db2zos");

			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_qw_whatif_db2zos");
		}
		else
		{
			setContextHelpId("com.ibm.datatools.dsoe.ui.inv_qw_whatif_db2luw");

			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_qw_whatif_db2luw");
		}
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", mainPanel); //$NON-NLS-1$

		return this.mainPanel;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#destroy()
	 */
	@Override
	public void destroy()
	{
		// Clearing the context turns later update calls into no-ops; the toolkit is disposed here
		// because createControl created it.
		context = null;

		this.toolkit.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#initialize(com.ibm.datatools
	 * .dsoe.workflow.ui.api.IContext)
	 */
	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		// Clearing the workload means the next update has no earlier workload to compare, so
		// updateExistList keeps whatever value it already had.
		currentWorkload = null;
		if (!context.isDemo())
		{
			// Live projects wrap the connection info and copy the advisor status from the runtime
			// context; demo projects wrap the project model instead.
			connWrapper = new ConnectionWrapper(context.getConnectionInfo()); // init
																				// workflowContext's
																				// connection

			context.setAdvisorStatus(this.getRuntimeContext().getAdvisorStatus());
		}
		else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		context.setConnectionWrapper(connWrapper);
		// The workload subsystem is made only when a connection exists; otherwise subsystem keeps
		// its prior value, and in demo mode update creates one without a connection provider.
		if (context.getConnection() != null)
		{
			subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(
					context.getConnectionProfile()));
		}
		// New empty lists replace any from a previous run; updateExistIndexList later replaces the
		// two existing-index lists with the lists handed to it.
		candidateTableList = new ArrayList<UITable>();
		candidateIndexList = new ArrayList<UIIndex>();
		existTableList = new ArrayList<UITable>();
		existIndexList = new ArrayList<UIIndex>();

		// existTableViewer is non-null here only because createControl built it first.
		existIndexLoader = new WorkloadExistIndexLoader(subsystem, existTableViewer, this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#update(com.ibm.datatools
	 * .dsoe.workflow.ui.api.IContext)
	 */
	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (context == null)
		{// context has been destroyed, avoid null pointer
			return;
		}
		// Reloads the GUI context from the workflow context before anything reads the session.
		context.init(workflowContext);
		// In demo mode a subsystem without a connection provider is created, once for each update
		// that runs while no workload has been seen.
		if (context.isDemo() && currentWorkload == null)
		{
			subsystem = new WorkloadSubsystem();
		}

		// The previous workload and task id are kept so the change checks below can compare
		// against them.
		Workload originalWorkload = currentWorkload;
		int originalExplainTaskID = currentExplainTaskID;

		Workload newWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");

		// Without a workload in the session nothing is refreshed and both tables stay as they are.
		if (newWorkload == null)
		{
			return;
		}
		currentWorkload = newWorkload;
		try
		{
			// A DataAccessException leaves the old id in place, so the comparison below sees no
			// newer explain.
			currentExplainTaskID = currentWorkload.getLastExplainTaskId();
		}
		catch (DataAccessException e)
		{
			// do nothing;
		}

		// The connection is refreshed for the new workload before the status widget repaints.
		GUIUtil.refreshConnection(currentWorkload, context);
		updateConnectionWidget();
		// Decides whether existing indexes must be reloaded when there was an earlier workload: a
		// different workload always does, and the same workload does when its last explain task id
		// grew, for example from 5 to 7. With 5 and 5 the flag keeps its value, which is false
		// after an earlier load finished, so retrieveExistIndexList only reapplies recommendations
		// from the session.
		if (originalWorkload != null)
		{
			if (!originalWorkload.equals(currentWorkload))
			{
				updateExistList = true;
			}
			else
			// same workload: reload the existing indexes if a newer explain task has run
			{
				if (currentExplainTaskID > originalExplainTaskID)
				{
					updateExistList = true;
				}
			}
		}
		// Runs on every update that found a workload, including the first one, when
		// originalWorkload is null and the flag is left untouched.
		retrieveExistIndexList();
	}

	/**
	 * Posts the editor lock or unlock to the UI thread with asyncExec, so it can be called from
	 * any thread, but the change takes effect later rather than before this call returns.
	 */
	private void showBusy(final boolean busy)
	{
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
	 * Does nothing before createHeader builds the widget; otherwise it shows no connection once
	 * the context is gone, the demo database type, or the live connection info.
	 */
	private void updateConnectionWidget()
	{
		if (connWidget != null)
		{
			if (context == null)
			{
				connWidget.update(null);
			}
			else if (context.isDemo())
			{
				connWidget.update(context.getDatabaseType().toString(), true);
			}
			else
			{
				connWidget.update(context.getConnectionInfo());
			}
		}
	}

	private void setDBType()
	{
		DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());

		// The local dbType shadows the field and is copied into it. Tutorial projects are
		// recognised only through context.getDatabaseType, since the connection-derived type is
		// checked against DB2ZOS and DB2LUW alone; if neither branch matches, both flags keep
		// their earlier values, which are false on a fresh view.
		this.dbType = dbType;

		// get the environment ready
		if (dbType == DatabaseType.DB2ZOS
				|| context.getDatabaseType().equals(DatabaseType.TUTORIAL_ZOS))
		{
			isZOS = true;
			isLUW = false;
		}
		else if (dbType == DatabaseType.DB2LUW
				|| context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
		{
			isLUW = true;
			isZOS = false;
		}
	}

	/**
	 * Builds the description label, the connection status widget, a separator and a warning row;
	 * the warning row starts hidden and updateExistIndexList shows it when the workload has no
	 * tables.
	 */
	private void createHeader(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		panel.setLayout(layout);
		panel.setBackground(panel.getParent().getBackground());
		panel.setLayoutData(GUIUtil.createGrabHorizon());

		Label viewDescLabel = toolkit.createLabel(panel,
				OSCUIMessages.INVOKE_TAB_WORKLOAD_TEST_CANDIDATE_DESC, SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		viewDescLabel.setLayoutData(gd);

		connWidget = new ConnectionStatusWidget(panel, toolkit);

		Label separator = toolkit.createLabel(panel, "", SWT.SEPARATOR | SWT.HORIZONTAL);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd);

		// Two-column row: the icon on the left and the message filling the rest.
		Composite warningComp = new Composite(panel, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 0;
		warningComp.setLayout(gl);
		warningComp.setBackground(ColorConstants.listBackground);
		warningComp.setLayoutData(GUIUtil.createGrabHorizon());

		noTabImage = new Label(warningComp, SWT.LEFT);
		noTabImage.setImage(ImageEntry.createImage("partial.gif"));
		noTabImage.setBackground(panel.getBackground());
		noTabImage.setVisible(false);

		noTabLabel = toolkit.createLabel(warningComp,
				OSCUIMessages.INVOKE_TAB_TEST_CANDIDATE_INDEX_NO_TABLES, SWT.LEFT);
		GridData gd3 = new GridData(GridData.FILL_HORIZONTAL);
		gd3.grabExcessHorizontalSpace = true;
		noTabLabel.setLayoutData(gd3);
		noTabLabel.setVisible(false);
	}

	/**
	 * The group takes a 0.4 screen-ratio share; its toolbar, run button, checkbox table and popup
	 * menu all act on candidateTableViewer.
	 */
	private void createCandidateIndexTable(Composite panel)
	{
		Group group = new Group(panel, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.QIA_TAB_GROUP_NAME);
		group.setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4));
		group.setLayout(new GridLayout());

		Composite toolbarComp = toolkit.createComposite(group);
		toolbarComp.setLayout(new GridLayout());

		final ToolBar candIdxToolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		candIdxToolbar.setBackground(toolbarComp.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		candIdxToolbar.setLayoutData(gd);
		candIdxToolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(candIdxToolbar));

		// Add starts enabled; updateExistIndexList later enables or disables it by whether the
		// workload has any tables.
		addIndex = new ToolItem(candIdxToolbar, SWT.PUSH);
		addIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_ADD);
		addIndex.setImage(ImageEntry.createImage("addIndex.gif"));
		addIndex.setEnabled(true);
		addIndex.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				addIndex();
			}
		});

		// Edit, remove and revert start disabled and are enabled by the selection listener below
		// when a candidate index row is selected.
		editIndex = new ToolItem(candIdxToolbar, SWT.PUSH);
		editIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_EDIT);
		editIndex.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));
		editIndex.setEnabled(false);
		editIndex.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				editIndex();
			}
		});

		removeIndex = new ToolItem(candIdxToolbar, SWT.PUSH);
		removeIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_REMOVE);
		removeIndex.setImage(ImageEntry.createImage("delete_view.gif"));
		removeIndex.setEnabled(false);
		removeIndex.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				removeIndex();
			}
		});

		revertIndex = new ToolItem(candIdxToolbar, SWT.PUSH);
		revertIndex.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_REVERT);
		revertIndex.setImage(ImageEntry.createImage("unrecollect.gif"));
		revertIndex.setEnabled(false);
		revertIndex.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				revertIndex();
			}
		});

		new ToolItem(candIdxToolbar, SWT.SEPARATOR);

		// Select all and deselect all start disabled; updateButtonStatus sets them from how many
		// rows are checked.
		selectAll = new ToolItem(candIdxToolbar, SWT.PUSH);
		selectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAll.setImage(ImageEntry.createImage("selectAll.png"));
		selectAll.setEnabled(false);
		selectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.selectAll(candidateTableViewer);
			}
		});

		deselectAll = new ToolItem(candIdxToolbar, SWT.PUSH);
		deselectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAll.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAll.setEnabled(false);
		deselectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.deSelectAll(candidateTableViewer);
			}
		});

		new ToolItem(candIdxToolbar, SWT.SEPARATOR);

		// The toolbar button shows DDL for all rows from getSelectedData, while the menu entry
		// passes true to use only the first selected row.
		showDDL = new ToolItem(candIdxToolbar, SWT.PUSH);
		showDDL.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL);
		showDDL.setImage(ImageEntry.createImage("showDDLindex.gif"));
		showDDL.setEnabled(true);
		showDDL.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showDDL(false);
			}
		});
		toolkit.adapt(candIdxToolbar);

		// Disabled until updateButtonStatus finds a candidate selected or an existing index marked
		// disabled.
		runWhatIf = new Button(group, SWT.PUSH);

		runWhatIf.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE_TOOLTIP);
		runWhatIf.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE);
		runWhatIf.setEnabled(false);
		runWhatIf.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runWhatIf();
			}
		});

		// The column model depends on isZOS, which is why setDBType runs before this builder.
		TableViewModel viewModel = ViewModelFactory.getInvokeTestCandidateIndexViewModel(isZOS,
				context.getConnection());

		candidateTableViewer = TableViewerHelper.createCheckboxTableViewer(group, viewModel);

		candidateTableViewer.getTable().setLayoutData(
				GUIUtil.createGrabHorizonScreenRatio(0.4, 0.2));

		// The popup menu repeats the toolbar actions and adds a run entry; its items are held in
		// fields so the listeners and updateButtonStatus can toggle them together with the toolbar
		// items.
		Menu contextMenu = new Menu(candidateTableViewer.getTable().getShell(), SWT.POP_UP);

		runWhatIfMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		runWhatIfMenuItem.setImage(ImageEntry.createImage("runWhatifIndex.gif"));
		runWhatIfMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_RUN_TESTCANDIDATE);
		runWhatIfMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runWhatIf();
			}
		});
		new MenuItem(contextMenu, SWT.SEPARATOR);
		addIndexMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		addIndexMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_ADD);
		addIndexMenuItem.setImage(ImageEntry.createImage("addIndex.gif"));
		addIndexMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				addIndex();
			}
		});
		editIndexMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		editIndexMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_EDIT);
		editIndexMenuItem.setImage(ImageEntry.createImage("edit_monitor_profile.gif"));
		editIndexMenuItem.setEnabled(false);
		editIndexMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				editIndex();
			}
		});
		removeIndexMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		removeIndexMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_REMOVE);
		removeIndexMenuItem.setImage(ImageEntry.createImage("delete_view.gif"));
		removeIndexMenuItem.setEnabled(false);
		removeIndexMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				removeIndex();
			}
		});
		revertIndexMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		revertIndexMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_REVERT);
		revertIndexMenuItem.setImage(ImageEntry.createImage("unrecollect.gif"));
		revertIndexMenuItem.setEnabled(false);
		revertIndexMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				revertIndex();
			}
		});

		new MenuItem(contextMenu, SWT.SEPARATOR);
		selectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		selectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAllMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.selectAll(candidateTableViewer);
			}
		});
		deselectAllMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		deselectAllMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAllMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAllMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.deSelectAll(candidateTableViewer);
			}
		});

		new MenuItem(contextMenu, SWT.SEPARATOR);
		showDDLMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		showDDLMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SHOW_DDL);
		showDDLMenuItem.setImage(ImageEntry.createImage("showDDLindex.gif"));
		showDDLMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				showDDL(true);
			}
		});

		candidateTableViewer.getTable().setMenu(contextMenu);

		// Edit and remove follow whether the first selected element is a UIIndex. Revert is
		// enabled only for a CUSOTMIZE index whose source is a CommonRecommendation reporting
		// isRecommend; a CUSOTMIZE index with any other source, a RECOMMEND index or a table row
		// leaves it disabled.
		candidateTableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			public void selectionChanged(SelectionChangedEvent event)
			{
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				boolean enable = selection.getFirstElement() instanceof UIIndex;
				editIndex.setEnabled(enable);
				editIndexMenuItem.setEnabled(enable);
				removeIndex.setEnabled(enable);
				removeIndexMenuItem.setEnabled(enable);
				if (enable)
				{
					UIIndex idx = (UIIndex) selection.getFirstElement();
					if (idx.getType() == UIIndexType.CUSOTMIZE && idx.getSource() != null
							&& idx.getSource() instanceof CommonRecommendation)
					{
						if (((CommonRecommendation) idx.getSource()).isRecommend())
						{
							revertIndex.setEnabled(true);
							revertIndexMenuItem.setEnabled(true);
						}
						else
						{
							revertIndex.setEnabled(false);
							revertIndexMenuItem.setEnabled(false);
						}
					}
					else
					{
						revertIndex.setEnabled(false);
						revertIndexMenuItem.setEnabled(false);
					}
				}
				else
				{
					revertIndex.setEnabled(false);
					revertIndexMenuItem.setEnabled(false);
				}
			}
		});

		// On each check change every row is rescanned: for a modified index whose WIAModifiedIndex
		// source has a related existing index, a checked row disables that existing index with
		// disableWidget true, and an unchecked row calls enableExistingIndex for it.
		candidateTableViewer.addCheckStateListener(new ICheckStateListener()
		{

			public void checkStateChanged(CheckStateChangedEvent e)
			{
				for (int i = 0; i < candidateTableViewer.getTable().getItems().length; i++)
				{
					TableItem tabItem = candidateTableViewer.getTable().getItems()[i];

					Object obj = tabItem.getData();
					if (obj != null)
					{
						if (obj instanceof UIIndex)
						{
							UIIndex idx = (UIIndex) obj;
							if (idx.isModify() && idx.getSource() != null
									&& idx.getSource() instanceof WIAModifiedIndex)
							{
								WIAModifiedIndex modIdx = (WIAModifiedIndex) idx.getSource();
								if (modIdx.getRelatedExistingIndex() != null)
								{
									boolean checked = candidateTableViewer.getChecked(obj);
									if (checked)
									{
										disableExistingIndex(modIdx.getRelatedExistingIndex(), true);
									}
									else
									{
										enableExistingIndex(modIdx.getRelatedExistingIndex());
									}
								}
							}
						}
					}
				}
				// Show DDL follows whether any data is selected, but updateButtonStatus then sets
				// it again from whether candidateIndexList is empty, and that later value is the
				// one that remains.
				Object[] selData = TableViewerHelper.getSelectedData(candidateTableViewer);

				boolean enable = selData == null || selData.length == 0 ? false : true;
				showDDL.setEnabled(enable);
				showDDLMenuItem.setEnabled(enable);

				updateButtonStatus();
			}
		});
	}

	/**
	 * Builds the existing-index group: a toolbar with select and deselect all, the runWIA button,
	 * a table whose disable checkbox image is toggled by mouse clicks, and a popup menu with the
	 * same select actions.
	 */
	private void createExistIndexTable(Composite panel)
	{
		Group group = new Group(panel, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.WIA_TAB_SECTION_EXISTING_INDEX);
		group.setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4));
		group.setLayout(new GridLayout());

		Composite toolbarComp = toolkit.createComposite(group);
		// Two columns so runWIA sits to the right of the toolbar.
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		toolbarComp.setLayout(layout);

		final ToolBar existIdxToolbar = new ToolBar(toolbarComp, SWT.FLAT | SWT.LEFT);
		existIdxToolbar.setBackground(toolbarComp.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		existIdxToolbar.setLayoutData(gd);
		existIdxToolbar.getAccessible().addAccessibleListener(
				GUIUtil.getAccessibleListener(existIdxToolbar));

		selectAllExist = new ToolItem(existIdxToolbar, SWT.PUSH);
		selectAllExist.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAllExist.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllExist.setEnabled(true);
		selectAllExist.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeAllExisting(true);
			}
		});

		deselectAllExist = new ToolItem(existIdxToolbar, SWT.PUSH);
		deselectAllExist.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAllExist.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAllExist.setEnabled(true);
		deselectAllExist.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeAllExisting(false);
			}
		});

		// The separator precedes runWIA, which is shown only on z/OS.
		if (isZOS)
		{
			new ToolItem(existIdxToolbar, SWT.SEPARATOR);
		}

		runWIA = new Button(toolbarComp, SWT.PUSH);
		runWIA.setText(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE);
		runWIA.setToolTipText(OSCUIMessages.WIA_WHATIFPAGE_TOOLTIP);
		runWIA.setEnabled(false);
		runWIA.setVisible(isZOS);
		runWIA.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runWIA();
			}
		});

		// LUW forces the DB2LUW column model; otherwise the context's own type is used, so a
		// tutorial z/OS project keeps its tutorial type here.
		TableViewModel viewModel = ViewModelFactory.getInvokeTestCandidateExistIndexViewModel(
				isLUW ? DatabaseType.DB2LUW : context.getDatabaseType(), context.getConnection());
		existTableViewer = TableViewerHelper.createTableViewer(group, viewModel);
		existTableViewer.getTable().setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4, 0.2));

		// Toggles an index's disable status only when the mouse is released over the cell's image.
		// The hit box starts at the cell image bounds plus the image's own origin and is sized
		// like the image: with image bounds at (120, 40), an origin of (0, 0) and a 16 by 16
		// image, a release at (125, 45) toggles while one at (150, 45) is ignored.
		existTableViewer.getTable().addMouseListener(new MouseAdapter()
		{
			public void mouseUp(MouseEvent e)
			{
				Point p = new Point(e.x, e.y);
				ViewerCell cell = existTableViewer.getCell(p);
				if (cell == null)
				{
					return;
				}

				Image image = cell.getImage();
				if (image == null)
				{
					return;
				}

				int x = cell.getImageBounds().x + image.getBounds().x;
				int y = cell.getImageBounds().y + image.getBounds().y;
				Rectangle r = new Rectangle(x, y, image.getBounds().width,
						image.getBounds().height);
				if (!r.contains(p))
				{
					return;
				}

				// Cells carrying an image are taken to hold UIIndex rows; only that row is
				// refreshed before the button states are recomputed.
				UIIndex ix = (UIIndex) cell.getElement();
				ix.changDisableStatus();
				existTableViewer.refresh(ix);

				updateButtonStatus();
			}
		});

		Menu contextMenu = new Menu(existTableViewer.getTable().getShell(), SWT.POP_UP);

		selectAllExistMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		selectAllExistMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAllExistMenuItem.setImage(ImageEntry.createImage("selectAll.png"));
		selectAllExistMenuItem.setEnabled(true);
		selectAllExistMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeAllExisting(true);
			}
		});

		deselectAllExistMenuItem = new MenuItem(contextMenu, SWT.PUSH);
		deselectAllExistMenuItem.setText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAllExistMenuItem.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAllExistMenuItem.setEnabled(true);
		deselectAllExistMenuItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				changeAllExisting(false);
			}
		});

		existTableViewer.getTable().setMenu(contextMenu);

	}

	/**
	 * Applies one disable choice to every existing index through setDisableChecked, resets the
	 * viewer input to itself so all rows repaint, and recomputes button states;
	 * retrieveWIARecommendations calls it with false to start from a clean state.
	 */
	private void changeAllExisting(boolean selected)
	{
		for (UIIndex existIdx : existIndexList)
		{
			existIdx.setDisableChecked(selected);
		}
		existTableViewer.setInput(existTableViewer.getInput());
		updateButtonStatus();
	}

	/**
	 * Turns the recommendations stored in the session into candidate rows and disabled existing
	 * indexes; without the session entry the tables are left untouched.
	 */
	private void retrieveWIARecommendations()
	{
		if (context.getSession().getAttribute("WIA_INFO_FOR_TEST_CANDIDATE_INDEXES") == null)
		{
			return;
		}

		CommonWIAInfo wiaInfo = (CommonWIAInfo) context.getSession().getAttribute(
				"WIA_INFO_FOR_TEST_CANDIDATE_INDEXES");

		HashMap<String, AbstractIndex> ixMap = new HashMap<String, AbstractIndex>();

		for (WIAExistingIndex eix : wiaInfo.getExistingIndexes())
		{
			String key = ((AbstractIndex) eix).getFullName();
			if (!ixMap.containsKey(key))
			{
				if (eix.isDisabled())
				{
					ixMap.put(key, (AbstractIndex) eix);
				}
			}
		}

		// Candidates are rebuilt from scratch and every existing index is cleared before the
		// selected recommendations disable some of them again.
		candidateTableList.clear();
		candidateIndexList.clear();
		candidateTableViewer.setInput(candidateIndexList);
		changeAllExisting(false);

		// An absent WIA_SELECTED_INDEXES entry leaves an empty set, so no row is checked from it
		// and no existing index is disabled by it.
		HashSet<CommonRecommendation> selections = new HashSet<CommonRecommendation>();
		if (context.getSession().getAttribute("WIA_SELECTED_INDEXES") != null)
		{
			selections = (HashSet<CommonRecommendation>) context.getSession().getAttribute(
					"WIA_SELECTED_INDEXES");
		}

		// Recommended indexes come first, then modified ones, which sets the order in which
		// candidates are added.
		ArrayList<CommonRecommendation> list = new ArrayList<CommonRecommendation>();
		list.addAll(wiaInfo.getRecommendedIndexes());
		list.addAll(wiaInfo.getModifiedIndexes());

		boolean supportInclude = IABusinessModel.isSupportInclude(context);

		for (int i = 0; i < list.size(); i++)
		{
			CommonRecommendation idx = list.get(i);
			UIIndex newIndex;
			UITable newIndexTable;
			// Only recommendations used in a plan become candidates; the others are skipped
			// entirely.
			if (idx.isUsedInPlan())
			{
				String tooltip = IABusinessModel.buildTooltip(idx);
				if (idx instanceof WIARecommendedIndex)
				{
					WIARecommendedIndex recIdx = (WIARecommendedIndex) idx;
					// A recommended index with include keys is added only when include columns are
					// supported; one with no include keys is always added.
					if (supportInclude || recIdx.getIncludeKeys().isEmpty())
					{
						newIndex = ModelAdapter.transToIndexModel(recIdx);
						setCandidateIndexProperties(newIndex);

						String fullTbName = IABusinessModel.getTableFullName(recIdx.getTable());

						// The table is looked up by full name in existTableList, which
						// updateExistIndexList fills before calling this method.
						newIndexTable = IAHelper.findTableByName(existTableList, fullTbName);

						newIndex.setTable(newIndexTable);

						newIndex.setTooltip(tooltip);

						// The contains check keeps each table once in candidateTableList even when
						// several candidates share it.
						if (!candidateTableList.contains(newIndexTable))
						{
							candidateTableList.add(newIndexTable);
						}

						candidateIndexList.add(newIndex);
					}
				}
				else if (idx instanceof WIAModifiedIndex)
				{
					WIAModifiedIndex modIdx = (WIAModifiedIndex) idx;
					// On z/OS a modified index with include keys is skipped; null or empty include
					// keys are accepted.
					if (isZOS)
					{
						if (!(modIdx.getIncludeKeys() == null || modIdx.getIncludeKeys().isEmpty()))
						{
							continue;
						}
					}

					newIndex = ModelAdapter.transToIndexModel(modIdx, null);
					setCandidateIndexProperties(newIndex);

					String fullTbName = IABusinessModel.getTableFullName(modIdx.getTable());
					UITable idxTable = IAHelper.findTableByName(existTableList, fullTbName);

					newIndex.setTable(idxTable);

					newIndex.setTooltip(tooltip);

					if (!candidateTableList.contains(idxTable))
					{
						candidateTableList.add(idxTable);
					}

					candidateIndexList.add(newIndex);

					// A selected modified index disables its related existing index with
					// disableWidget true, matching what checking its row does in the check state
					// listener.
					if (modIdx.getRelatedExistingIndex() != null)
					{
						if (selections.contains(modIdx))
						{
							disableExistingIndex(modIdx.getRelatedExistingIndex(), true);
						}
					}

				}
			}

		}

		// Drop recommendations add no candidate rows; a selected one disables its related existing
		// index with disableWidget false.
		Iterator<WIADropExistingIndex> itr = wiaInfo.getDropExistingIndexes().iterator();

		while (itr.hasNext())
		{
			WIADropExistingIndex dropIdx = itr.next();
			if (dropIdx.getRelatedExistingIndex() != null)
			{
				if (selections.contains(dropIdx))
				{
					disableExistingIndex(dropIdx.getRelatedExistingIndex(), false);
				}
			}
		}

		// Clearing the entry means a later update does not rebuild the candidates from the same
		// recommendations again.
		context.getSession().setAttribute("WIA_INFO_FOR_TEST_CANDIDATE_INDEXES", null);
		// After the refresh each row is checked when its index has no source or its source was
		// among the selections, and unchecked otherwise.
		refreshCandidateIndexTable();
		for (int i = 0; i < candidateTableViewer.getTable().getItems().length; i++)
		{
			TableItem tabItem = candidateTableViewer.getTable().getItems()[i];

			Object obj = tabItem.getData();
			if (obj != null)
			{
				if (obj instanceof UIIndex)
				{
					UIIndex idx = (UIIndex) obj;
					if (idx.getSource() == null || selections.contains(idx.getSource()))
					{
						candidateTableViewer.setChecked(idx, true);
					}
					else
					{
						candidateTableViewer.setChecked(idx, false);
					}
				}
			}
		}

		Object[] selData = TableViewerHelper.getSelectedData(candidateTableViewer);

		boolean enable = selData == null || selData.length == 0 ? false : true;
		showDDL.setEnabled(enable);
		showDDLMenuItem.setEnabled(enable);
		updateButtonStatus();

		// The selections are removed only after the rows were checked from them, so they are
		// applied once.
		context.getSession().removeAttribute("WIA_SELECTED_INDEXES");
	}

	/**
	 * Marks the first existing index that permits disabling and matches existIdx as checked, with
	 * the negation of disableWidget as the second CheckBoxStatus argument. Indexes not permitted
	 * are skipped, and no match leaves the list unchanged.
	 */
	private void disableExistingIndex(WIAExistingIndex existIdx, boolean disableWidget)
	{
		Iterator iterator = existIndexList.iterator();
		UIIndex tabIdx;

		while (iterator.hasNext())
		{
			tabIdx = (UIIndex) iterator.next();
			if (tabIdx.isDisablePromitted(isZOS))
			{
				if (existIdxMatchesIdxInTable(existIdx, tabIdx))
				{
					tabIdx.setDisableStatus(CheckBoxStatus.newInstance(true, !disableWidget));
					break;
				}
			}
		}
	}

	/**
	 * Sets the first matching existing index to unchecked with true as the second argument; unlike
	 * disableExistingIndex it does not test isDisablePromitted first.
	 */
	private void enableExistingIndex(WIAExistingIndex existIdx)
	{
		Iterator iterator = existIndexList.iterator();
		UIIndex tabIdx;

		while (iterator.hasNext())
		{
			tabIdx = (UIIndex) iterator.next();

			if (existIdxMatchesIdxInTable(existIdx, tabIdx))
			{
				tabIdx.setDisableStatus(CheckBoxStatus.newInstance(false, true));
				break;
			}
		}
	}

	/**
	 * Matches on index name, index creator, table name and table creator, in that order, each by
	 * exact equals: IX1 by creator ADM on table ORDERS by ADM matches only a row with those same
	 * four values, so a different table creator with the same other names does not match.
	 */
	private boolean existIdxMatchesIdxInTable(WIAExistingIndex existIdx, UIIndex tabIdx)
	{
		if (existIdx.getName().equals(tabIdx.getName()))
		{
			if (existIdx.getCreator().equals(tabIdx.getCreator()))
			{
				if (existIdx.getTable().getName().equals(tabIdx.getTable().getName()))
				{
					if (existIdx.getTable().getCreator().equals(tabIdx.getTable().getTableCreator()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * GUIUtil settles the in-progress state for an explain action first; if the workload then left
	 * its ING state, retrieveExistIndexList runs again with the new status, otherwise nothing more
	 * happens.
	 */
	private void handleINGStateZOS()
	{
		GUIUtil.handleINGState4ZOS(subsystem.getConnection(), currentWorkload,
				WorkloadActionType.EXPLAIN_WL);
		WorkloadStatusType status = currentWorkload.getStatus();
		if (!status.isINGState())
		{
			retrieveExistIndexList();
		}
	}

	/**
	 * Deals with an LUW workload stuck in an ING state: with a running task of the last type the
	 * user may wait or cancel it, and without one the workload is moved to a stable state after an
	 * information message.
	 */
	private void handleINGStateLUW()
	{
		try
		{
			TaskType taskType = WCCLUWUtil.getLastTaskTypeOnINGWorkload(context.getConnection(),
					currentWorkload);
			TaskLUWImpl task = null;
			if (taskType != null)
			{

				// Only a RUNNING task of the last type is restored; without one the workload is
				// reset the same way as when no task type is found.
				task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
						currentWorkload, EventStatusType.RUNNING, taskType);
				if (task != null)
				{

					WorkloadLastTaskStatus workloadTaskStatus = new WorkloadLastTaskStatus(task);
					String workloadName = workloadTaskStatus.getWorkloadName();
					String originalCreator = workloadTaskStatus.getOriginalTaskCreator();
					Timestamp startTS = workloadTaskStatus.getTaskStartTS();
					String workloadOwner = workloadTaskStatus.getWorkloadOwner();
					boolean confirmOK = false;
					try
					{
						// checkUpdatePrivilege throws when the user may not change the task, which
						// leads to the error dialog instead of the wait or cancel choice.
						task.checkUpdatePrivilege();
						String message = GUIUtil.getExternalString4Task(
								WorkloadActionType.INVOKE_ADVISOR, workloadName, originalCreator,
								startTS, true, workloadOwner);
						// Button 0 waits and is the default; button 1 cancels, so open returning 1
						// cancels the task and marks it finished.
						String[] dialogButtonLabels = new String[2];
						dialogButtonLabels[0] = OSCUIMessages.CONFIRM_WAIT;
						dialogButtonLabels[1] = OSCUIMessages.CONFIRM_CANCEL_ADVISOR;
						MessageDialog msgDialog = new MessageDialog(GUIUtil.getShell(),
								OSCUIMessages.CONFIRM_DIALOG_TITLE, null, message,
								MessageDialog.CONFIRM, dialogButtonLabels, 0);

						confirmOK = msgDialog.open() == 1;
						if (confirmOK)
						{
							task.cancel();
							WCCLUWUtil.finishRunningTask(task);
						}
					}
					catch (InSufficientPrivilegeException e)
					{
						String message = GUIUtil.getExternalString4Task(
								WorkloadActionType.INVOKE_ADVISOR, workloadName, originalCreator,
								startTS, false, workloadOwner);
						MessageDialog.openError(GUIUtil.getShell(),
								OSCUIMessages.ERROR_DIALOG_TITLE, message);

						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, className,
									"chooseWorkloadTuningActivities4DB2LUW",
									"User does not have privilege on the ING workload");
						}

						e.printStackTrace();
					}
				}
				else
				{
					// getResetStatus(false) names the stable status shown in the message before
					// the workload is moved into it.
					WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload)
							.getResetStatus(false);
					String message = GUIUtil.getWorkloadUnableProceedMsg(
							currentWorkload.getName(), currentWorkload.getStatus().toString(),
							WorkloadActionType.INVOKE_ADVISOR, stableState.toString());
					MessageDialog.openInformation(GUIUtil.getShell(),
							OSCUIMessages.CONFIRM_DIALOG_TITLE, message);
					WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
							(WorkloadLUWImpl) currentWorkload);
				}
			}
			else
			{
				WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload)
						.getResetStatus(false);
				String message = GUIUtil.getWorkloadUnableProceedMsg(currentWorkload.getName(),
						currentWorkload.getStatus().toString(), WorkloadActionType.INVOKE_ADVISOR,
						stableState.toString());
				MessageDialog.openInformation(GUIUtil.getShell(),
						OSCUIMessages.CONFIRM_DIALOG_TITLE, message);
				WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
						(WorkloadLUWImpl) currentWorkload);
			}
		}
		catch (DataAccessException e)
		{
			// Any DataAccessException is shown in a details dialog and traced when tracing is on.
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
					OSCUIMessages.ERROR_DIALOG_TITLE, OSCUIMessages.ERROR_DIALOG_TITLE, e);
			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, className, "chooseWorkloadTuningActivities4DB2LUW",
						"exception occur");
			}
			e.printStackTrace();
		}
	}

	/**
	 * Handles a DB2 for z/OS workload whose explain was cancelled. Without a cancelled task, a
	 * full explain is started. Otherwise the owner check comes first, then the user may resume the
	 * remaining queries or explain again. DataAccessException is shown to the user and traced.
	 */
	private void handleExplainPending4ZOS()
	{
		try
		{
			// The last CANCELLED explain task decides between a fresh explain and a resume.
			ExplainTask lastCancelledTask = (ExplainTask) WCCUtil.restoreLastTask(
					subsystem.getConnection(), currentWorkload, EventStatusType.CANCELLED,
					TaskType.EXPLAIN);
			if (lastCancelledTask == null)
			{
				// force to re-explain
				explain4ZOS();
				return;
			}
			try
			{
				lastCancelledTask.checkUpdatePrivilege();
			}
			catch (InSufficientPrivilegeException e)
			{
				String msg = new MessageFormat(
						OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING).format(new Object[] {
						currentWorkload.getName(), lastCancelledTask.getOwner(),
						currentWorkload.getOwner().getName() });
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
				e.printStackTrace();
				return;
			}

			// The last explain result supplies the not-explained and failed query counts shown in
			// the resume message.
			ExplainTaskResult expTaskResult = WCCUtil.getLastExplainTaskResult(
					subsystem.getConnection(), currentWorkload.getId());
			String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
					.format(new Object[] { currentWorkload.getName(),
							lastCancelledTask.getOwner(), lastCancelledTask.getActualEndTS(),
							String.valueOf(expTaskResult.getQueryCountNotExplained()),
							String.valueOf(expTaskResult.getQueryCountFailExplained()) });
			WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(),
					msg1, subsystem, currentWorkload, context, true);
			// Closing or cancelling the resume dialog, that is any return other than 0, leaves the
			// workload as it is.
			if (resumeDialog.open() != 0)
			{
				return;
			}
			if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
			{
				// Continuing reuses the cancelled task: it is marked resumed and RUNNING on the
				// current connection and set to explain only the queries not yet explained, as
				// EXPLAIN_ALL.
				lastCancelledTask.setObject(currentWorkload);
				lastCancelledTask.setResume(true);
				lastCancelledTask.setTaskConnection(subsystem.getConnection());
				lastCancelledTask.setExecutor(subsystem.getConnection());
				lastCancelledTask.setStatus(EventStatusType.RUNNING, true);
				lastCancelledTask.setQueryCountToExplain(expTaskResult.getQueryCountNotExplained());
				lastCancelledTask.setSubType(ExplainType.EXPLAIN_ALL);

				// The thread is scheduled only when subsystem is null or not a tutorial; a
				// tutorial subsystem does nothing on continue.
				if (subsystem == null || !subsystem.isTutorial())
				{
					ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
					expTaskPara.setConsolidateAccessPlan(ConsolidateAccessPlan.NONE);
					expTaskPara.setExplainType(ExplainType.EXPLAIN_ALL);
					expTaskPara.setNotify(false);
					
					DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem,
							currentWorkload, expTaskPara, context);
					thread.setService(context.getService());
					thread.setImmediateExplain(true);
					// When the thread fires the advisor listener, the editor lock and the loading
					// of existing indexes are posted to the UI thread.
					thread.setFireAdvisorListener(
							new InvokeWorkloadView.IFireAdvisorListener()
							{
								public void fireAdvisorActions()
								{
									Display.getDefault().asyncExec(new Runnable()
									{
										public void run()
										{
											context.getService().lockEditor();
											existIndexLoader.retrieveExistIndexes(currentWorkload,
													context, true);
										}
									});
								}
							});
					thread.setResume(true);
					thread.setLastExplainTask(lastCancelledTask);
					OSCJobHandler job = new OSCJobHandler(context.getService(),
							OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
					// The job is a user job that cannot be cancelled from the progress view.
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();
				}
			}
			else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
			{
				explain4ZOS();
			}
		}
		catch (DataAccessException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, className, "handleExplainPending4ZOS",
						"exception occur");
			}
		}
	}

	/**
	 * Offers to resume, analyze or re-explain an LUW workload whose explain was cancelled,
	 * depending on whether the failure was on the server or client side; with no cancelled task it
	 * asks to explain again from scratch.
	 */
	private void handleExplainPending4LUW()
	{
		TaskLUWImpl task = null;
		try
		{
			task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
					currentWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);
			if (task != null)
			{
				WorkloadLastExplainTaskStatus explainStatus = WCCExplainerLUW
						.createWorkloadExplainStatus(context.getConnection(), task);
				// Each value is wrapped in single quotes before being placed in the messages.
				String workloadName = new StringBuilder("'").append(explainStatus.getWorkloadName())
						.append("'").toString();
				String originalCreator = new StringBuilder("'")
						.append(explainStatus.getOriginalTaskCreator()).append("'").toString();
				String taskEndTS = new StringBuilder("'")
						.append(explainStatus.getTaskEndTS().toString()).append("'").toString();
				String workloadOwner = new StringBuilder("'")
						.append(explainStatus.getWorkloadOwner()).append("'").toString();

				try
				{
					// Without update privilege on the task an error names the workload, the task
					// creator and the owner, and nothing else happens.
					task.checkUpdatePrivilege();
				}
				catch (InSufficientPrivilegeException e)
				{
					String msg = new MessageFormat(
							OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING).format(new Object[] {
							workloadName, originalCreator, workloadOwner });
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
					e.printStackTrace();
					return;
				}

				try
				{
					// When the status cannot be resumed but the explain schema still matches, the
					// user is asked to re-explain; the listed exceptions are only printed and the
					// flow falls through to the server and client checks.
					if (!explainStatus.checkExplainStatusForResume()
							&& explainStatus.isExplainSchemaMatched())
					{
						String message = new MessageFormat(
								OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN)
								.format(new Object[] { workloadName });
						boolean isOk = MessageDialog.openQuestion(GUIUtil.getShell(),
								OSCUIMessages.DIALOG_QUESTION, message);
						if (!isOk)
						{
							return;
						}
						explain4LUW(task);
						return;
					}
				}
				catch (TableManagerException e)
				{
					e.printStackTrace();
				}
				catch (XMLParserFailException e)
				{
					e.printStackTrace();
				}
				catch (ExplainTableException e)
				{
					e.printStackTrace();
				}
				catch (DSOEException e)
				{
					e.printStackTrace();
				}

				// Both counts fill the resume messages, and the left-to-be-explained count tells
				// the resume thread how many queries remain. When the status reports neither a
				// server nor a client failure, no dialog appears.
				int leftToBeExplainedCount = explainStatus.getLeftToBeExplainedCount();
				int explainFailedCount = explainStatus.getExplainFailedCount();

				// (1) explain failed on the server side
				if (explainStatus.isServerSideFail())
				{
					String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
							.format(new Object[] { workloadName, originalCreator, taskEndTS,
									String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(),
							msg1, subsystem, currentWorkload, context, true);
					if (resumeDialog.open() == 0)
					{
						if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.continue2Explain))
						{
							// Resuming runs ResumeExplainTaskThread4LUW with the loader as its
							// listener; the editor is locked first and the loader receives the
							// workload and context before the thread starts.
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(
									context, subsystem, currentWorkload,
									(com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) (Object) task,
									true, leftToBeExplainedCount);
							showBusy(true);
							existIndexLoader.setCurrentWorkload(currentWorkload);
							existIndexLoader.setContext(context);

							thread.addListStatementListener(existIndexLoader);
							thread.start();
						}
						else if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.reExplain))
						{
							explain4LUW(task);
						}
					}
				}
				// (2) explain failed on the client side
				else if (explainStatus.isClientSideFail())
				{
					String msg2 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME2)
							.format(new Object[] { workloadName, originalCreator, taskEndTS,
									String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(),
							msg2, subsystem, currentWorkload, context, false);
					// Client-side failures add a third choice, going straight to analysis, whose
					// availability comes from the explain status.
					resumeDialog.setContinueToAnalyze(explainStatus.isContinueToRunAdvisor());
					if (resumeDialog.open() == 0)
					{
						if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.continue2Explain))
						{
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(
									context, subsystem, currentWorkload,
									(com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) (Object) task,
									false, leftToBeExplainedCount);
							showBusy(true);
							existIndexLoader.setCurrentWorkload(currentWorkload);
							existIndexLoader.setContext(context);

							thread.addListStatementListener(existIndexLoader);
							thread.start();
						}
						else if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.process2Analyze))
						{
							// Analyzing directly first cleans up the workload's explain handles
							// and finishes the cancelled task, then loads the existing indexes.
							WCCExplainerLUW
									.cleanUpExplainHandles4Workload(context.getConnection(),
											currentWorkload.getId());
							WCCExplainerLUW.finishCancelledExplainTask(
									(com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) (Object) task);
							showBusy(true);
							existIndexLoader.retrieveExistIndexes(currentWorkload, context, false);
						}
						else if (resumeDialog.action
								.equals(WLExplainResumeDialog.Action.reExplain))
						{
							explain4LUW(task);
						}
					}
				}
			}
			else
			{
				// With no cancelled task the user confirms a fresh explain, and explain4LUW gets a
				// null task so no cleanup runs.
				String message = new MessageFormat(
						OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN)
						.format(new Object[] { currentWorkload.getName() });
				boolean isOk = MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.DIALOG_COMFIRM, message);
				if (isOk)
				{
					explain4LUW(task);
				}
			}
		}
		catch (DataAccessException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			e.printStackTrace();
		}
	}

	/**
	 * Opens the explain definition dialog; on OK it builds the task parameters from the dialog and
	 * schedules the explain job, and a return of 1 selects the TAB04.CATEGORY02.MENUITEM02 menu
	 * entry instead. Other return codes do nothing.
	 */
	private void explain4ZOS()
	{
		DefineExplainTaskDialog4ZOS dialog = new DefineExplainTaskDialog4ZOS(GUIUtil.getShell(),
				subsystem, currentWorkload, context);
		int status = dialog.open();
		if (status == Window.OK)
		{
			// A tutorial subsystem stops here, after the dialog, without scheduling anything.
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
			expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
			expTaskPara.setExplainType(dialog.explainType);
			expTaskPara.setNotify(false);
			// prompt is kept in a field because the post-explain callback reads it later on the UI
			// thread.
			prompt = dialog.prompt;
			expTaskPara.setPassword(dialog.password);
			expTaskPara.setProps(dialog.props);
			expTaskPara.setStartTime(dialog.startTime);
			expTaskPara.setTimestamp(dialog.timestamp);
			expTaskPara.setUseAdminScheduler(false);
			expTaskPara.setUserid(dialog.userid);
			DefineExplainTaskThread thread = new DefineExplainTaskThread(subsystem, currentWorkload,
					expTaskPara, context);
			thread.setService(context.getService());
			thread.setImmediateExplain(true);
			thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener()
			{
				public void fireAdvisorActions()
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						// The checker is built when the Runnable is created, that is when the
						// listener fires, and its constructor sets isZOS or isLUW again.
						WorkloadStatusChecker checker = new WorkloadStatusChecker(currentWorkload,
								context, subsystem, mainPanel);

						public void run()
						{
							// With prompt set, existing indexes load only when the status check
							// passes; without it they load directly.
							if (prompt)
							{
								if (this.checker.checkStatus())
								{
									context.getService().lockEditor();
									existIndexLoader.retrieveExistIndexes(currentWorkload, context,
											true);
								}
							}
							else
							{
								context.getService().lockEditor();
								existIndexLoader.retrieveExistIndexes(currentWorkload, context,
										true);
							}
						}
					});
				}
			});
			OSCJobHandler job = new OSCJobHandler(context.getService(),
					OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}
		else if (status == 1)
		{
			context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
		}
	}

	/**
	 * Opens the LUW explain dialog; on OK any cancelled task is cleaned up and finished, then a
	 * DefineExplainTaskThread4LUW is started directly, and any other return selects the
	 * TAB04.CATEGORY02.MENUITEM02 menu entry.
	 */
	private void explain4LUW(TaskLUWImpl task)
	{
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(),
				subsystem);
		if (dialog.open() == Window.OK)
		{
			try
			{
				// Cleanup runs only for a cancelled task handed in; a DataAccessException is shown
				// but the new explain still proceeds.
				if (task != null)
				{
					WCCExplainerLUW.cleanUpExplainHandles4Workload(context.getConnection(),
							currentWorkload.getId());
					WCCExplainerLUW
							.finishCancelledExplainTask((com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) (Object) task);
				}
			}
			catch (DataAccessException e)
			{
				OSCMessageDialog.showErrorDialog(e);
				e.printStackTrace();
			}
			prompt = dialog.prompt;
			// As on z/OS, a tutorial subsystem returns after the dialog without starting a thread.
			if (subsystem != null && subsystem.isTutorial())
			{
				return;
			}
			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem,
					currentWorkload, dialog);
			thread.setUserPrompt(prompt);
			thread.setAdvisorActions(null);
			// The callback locks the editor and loads existing indexes on the UI thread, passing
			// false as the last argument where the z/OS paths pass true.
			thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener()
			{
				public void fireAdvisorActions()
				{
					Display.getDefault().asyncExec(new Runnable()
					{
						public void run()
						{
							context.getService().lockEditor();
							existIndexLoader.retrieveExistIndexes(currentWorkload, context, false);
						}
					});
				}
			});
			thread.start();
		}
		else
		{
			context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
		}
	}

	/**
	 * Dispatches on platform and workload status: ING states are settled, CAPTURED starts an
	 * explain, EXPLAINED loads existing indexes or reapplies session recommendations,
	 * EXPLAIN_PENDING offers to resume, and any other status shows an error. If neither isZOS nor
	 * isLUW is set, only the clearing below can happen.
	 */
	private void retrieveExistIndexList()
	{
		// clear both tables when the existing indexes must be reloaded
		if (updateExistList)
		{
			existTableList.clear();
			existIndexList.clear();
			existTableViewer.setInput(existIndexList);

			candidateTableList.clear();
			candidateIndexList.clear();
			candidateTableViewer.setInput(candidateIndexList);
		}

		if (isZOS)
		{
			WorkloadStatusType status = currentWorkload.getStatus();
			if (status.isINGState())
			{
				handleINGStateZOS();
			}
			else if (WorkloadStatusType.CAPTURED.equals(status))
			{
				// Keeps a reload pending for later updates until updateExistIndexList clears it.
				updateExistList = true;
				explain4ZOS();
			}
			else if (WorkloadStatusType.EXPLAINED.equals(status))
			{
				// With no reload pending, an EXPLAINED workload keeps its existing indexes and
				// only picks up recommendations newly placed in the session.
				if (updateExistList)
				{
					showBusy(true);
					existIndexLoader.retrieveExistIndexes(currentWorkload, context, true);
				}
				else
				{
					retrieveWIARecommendations();
				}
			}
			else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
			{
				handleExplainPending4ZOS();
			}
			else
			{
				String msg;
				// The message is chosen by status: comparison-only, DEFINED compared by integer
				// code, or a general incorrect status, each formatted with the workload name.
				if (status.isCompareState())
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
				}
				else if (WorkloadStatusType.DEFINED.toInt().equals(status.toInt()))
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
				}
				else
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;
				}
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
						new MessageFormat(msg).format(new Object[] { currentWorkload.getName() }));
			}
		}
		else if (isLUW)
		{
			// Mirrors the z/OS branch with the LUW helpers; its loader call passes false as the
			// last argument.
			WorkloadStatusType status = currentWorkload.getStatus();
			if (status.isINGState())
			{
				handleINGStateLUW();
			}
			else if (WorkloadStatusType.CAPTURED.equals(status))
			{
				updateExistList = true;
				explain4LUW(null);
			}
			else if (WorkloadStatusType.EXPLAINED.equals(status))
			{
				if (updateExistList)
				{
					showBusy(true);
					existIndexLoader.retrieveExistIndexes(currentWorkload, context, false);
				}
				else
					retrieveWIARecommendations();
			}
			else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
			{
				handleExplainPending4LUW();
			}
			else
			{
				String msg;
				if (status.isCompareState())
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
				}
				else if (WorkloadStatusType.DEFINED.toInt().equals(status.toInt()))
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
				}
				else
				{
					msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;
				}
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
						new MessageFormat(msg).format(new Object[] { currentWorkload.getName() }));
			}
		}

	}

	/**
	 * Receives the loaded tables and indexes, unlocks the editor and takes the given lists as its
	 * own, so later changes to their UIIndex objects show in this view.
	 */
	public void updateExistIndexList(List<UITable> tabList, List<UIIndex> list)
	{
		showBusy(false);
		existTableList = tabList;
		existIndexList = list;

		// Initial disable state: an index permitting disabling is checked only when its
		// WIAExistingIndex reports disabled, else unchecked; any other index becomes
		// UncheckedAndGreyedOut.
		for (UIIndex uiIndex : list)
		{
			if (uiIndex.isDisablePromitted(isZOS))
			{
				boolean selected = false;
				if (uiIndex.getData() != null && uiIndex.getData() instanceof WIAExistingIndex)
				{
					WIAExistingIndex eix = (WIAExistingIndex) uiIndex.getSource();
					selected = eix.isDisabled();

				}

				uiIndex.setDisableStatus(CheckBoxStatus.newInstance(selected, true));
			}
			else
			{
				uiIndex.setDisableStatus(CheckBoxStatus.UncheckedAndGreyedOut);
			}
		}

		existTableViewer.setInput(list);

		// An empty table list shows the warning row and disables adding, DDL and the
		// existing-index select actions; a non-empty one reverses all of these.
		if (!tabList.isEmpty())
		{
			selectAllExist.setEnabled(true);
			selectAllExistMenuItem.setEnabled(true);
			deselectAllExist.setEnabled(true);
			deselectAllExistMenuItem.setEnabled(true);

			noTabImage.setVisible(false);
			noTabLabel.setVisible(false);
			addIndex.setEnabled(true);
			addIndexMenuItem.setEnabled(true);
			showDDL.setEnabled(true);
			showDDLMenuItem.setEnabled(true);
		}
		else
		{
			selectAllExist.setEnabled(false);
			selectAllExistMenuItem.setEnabled(false);
			deselectAllExist.setEnabled(false);
			deselectAllExistMenuItem.setEnabled(false);

			noTabImage.setVisible(true);
			noTabLabel.setVisible(true);
			addIndex.setEnabled(false);
			addIndexMenuItem.setEnabled(false);
			showDDL.setEnabled(false);
			showDDLMenuItem.setEnabled(false);
		}

		// Clearing the flag lets later updates on the same explain skip the reload;
		// retrieveWIARecommendations runs afterwards because it looks tables up in existTableList,
		// set above.
		updateExistList = false;

		retrieveWIARecommendations();
		updateButtonStatus();
	}

	/**
	 * Resets the viewer input so added, edited or removed candidates appear, refreshes the table
	 * data and recomputes button states.
	 */
	private void refreshCandidateIndexTable()
	{
		candidateTableViewer.setInput(candidateIndexList);
		TableViewerHelper.updateTableData(candidateTableViewer.getTable());
		updateButtonStatus();
	}

	/**
	 * Recomputes every enable state from the candidate selection, the checked rows and the
	 * existing indexes' disable status.
	 */
	private void updateButtonStatus()
	{

		boolean enable = true;
		Object[] selData = TableViewerHelper.getSelectedData(candidateTableViewer);
		// Run what-if needs a selected candidate or at least one disabled existing index; runWIA
		// needs the latter only.
		if ((selData == null || selData.length == 0) && getDisabledIndexes().size() == 0)
		{
			enable = false;
		}
		runWhatIf.setEnabled(enable);
		runWhatIfMenuItem.setEnabled(enable);

		runWIA.setEnabled(getDisabledIndexes().size() > 0);

		// Select all is offered while some row is unchecked and deselect all while some row is
		// checked: with 3 rows and 1 checked both are on, with 3 of 3 only deselect, and with no
		// rows neither.
		int allIx = candidateTableViewer.getTable().getItemCount();
		int selectedIx = candidateTableViewer.getCheckedElements().length;

		boolean selectCandidate = allIx > 0 && allIx > selectedIx;
		boolean deselectCandidate = allIx > 0 && selectedIx > 0;

		selectAll.setEnabled(selectCandidate);
		selectAllMenuItem.setEnabled(selectCandidate);
		deselectAll.setEnabled(deselectCandidate);
		deselectAllMenuItem.setEnabled(deselectCandidate);

		boolean selectExisting = false;
		boolean deselectExisting = false;

		// For existing indexes, any Checked status allows deselect all and any Unchecked status
		// allows select all; other statuses such as UncheckedAndGreyedOut count for neither.
		for (UIIndex existIdx : existIndexList)
		{
			if (existIdx.getDisableStatus() == CheckBoxStatus.Checked)
			{
				deselectExisting = true;
			}
			else if (existIdx.getDisableStatus() == CheckBoxStatus.Unchecked)
			{
				selectExisting = true;
			}
		}

		selectAllExist.setEnabled(selectExisting);
		selectAllExistMenuItem.setEnabled(selectExisting);
		deselectAllExist.setEnabled(deselectExisting);
		deselectAllExistMenuItem.setEnabled(deselectExisting);

		// Show DDL follows whether any candidate exists, regardless of selection.
		showDDL.setEnabled(!candidateIndexList.isEmpty());
		showDDLMenuItem.setEnabled(!candidateIndexList.isEmpty());
	}

	/**
	 * Returns a new list of the existing indexes whose disable status reports isSelected, in
	 * existIndexList order; an empty list means none is disabled.
	 */
	private ArrayList<UIIndex> getDisabledIndexes()
	{
		ArrayList<UIIndex> disabled = new ArrayList<UIIndex>();

		for (UIIndex existIdx : existIndexList)
		{
			if (existIdx.getDisableStatus().isSelected())
			{
				disabled.add(existIdx);
			}
		}

		return disabled;
	}

	/**
	 * Collects the selected candidate indexes, confirms them in the what-if dialog, converts
	 * candidates and disabled existing indexes into virtual indexes, records component status in
	 * the session, validates uniqueness and starts the platform's test action.
	 */
	private void runWhatIf()
	{
		Set<UIIndex> candidateIndexSet = new HashSet<UIIndex>();

		for (Object obj : TableViewerHelper.getSelectedData(candidateTableViewer))
		{
			if (obj instanceof UIIndex)
			{
				candidateIndexSet.add((UIIndex) obj);
			}
		}
		UIIndexStatsEstimater estimater = new UIIndexStatsEstimater();

		// On z/OS statistics for the candidates are estimated from the existing tables before the
		// dialog shows them.
		if (isZOS)
		{
			estimater.buildStatsInfo(candidateIndexSet, existTableList);
		}
		// With no candidates the dialog is skipped and the run goes on with the disabled indexes
		// alone; a return of 1 from the dialog cancels.
		if (!candidateIndexSet.isEmpty())
		{
			String dbVer = (context.getConnection() == null) ? null : DBUtil
					.getDBVerRelMod_String(context.getConnection());
			WhatIfDialog wid = new WhatIfDialog(GUIUtil.getShell(), candidateIndexSet, dbType,
					dbVer, false);
			if (1 == wid.open())
			{
				return;
			}
		}
		List<VirtualIndex> virtualIndexes = new ArrayList<VirtualIndex>();
		Iterator<UIIndex> itr = candidateIndexSet.iterator();
		while (itr.hasNext())
		{
			UIIndex idx = itr.next();

			Object scrObj = idx.getSource();
			// Rows sourced from a WIADropExistingIndex are not turned into virtual indexes.
			if (scrObj != null && scrObj instanceof WIADropExistingIndex)
			{
				continue;
			}

			if (isZOS)
			{
				virtualIndexes.add(ModelAdapter.transToQiaVirtualIndex(idx, false));
			}
			else
			{
				virtualIndexes.add(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
						.transToQiaVirtualIndex(idx, false));
			}
		}

		ArrayList<UIIndex> userDisabledIndexes = getDisabledIndexes();
		List<VirtualIndex> disabledIndexes = new ArrayList<VirtualIndex>();

		// Disabled indexes are converted by dbType; when it is neither DB2ZOS nor DB2LUW, none are
		// added to the list.
		for (UIIndex idx : userDisabledIndexes)
		{
			if (dbType == DatabaseType.DB2ZOS)
			{
				disabledIndexes.add(ModelAdapter.transToQiaVirtualIndex(idx, false));
			}
			else if (dbType == DatabaseType.DB2LUW)
			{
				disabledIndexes.add(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
						.transToQiaVirtualIndex(idx, false));
			}
		}

		//Reset the timestamp
		context.getWorkflowContext().setWtciTimestamp(null);

		HashMap<COMPONENT, String> workloadStatusMap = null;

		String notRunStatus = "NOT RUN";
		if (workloadStatusMap == null)
		{
			workloadStatusMap = new HashMap<COMPONENT, String>();
		}

		//Mark that WSA, WQA, WDA, WIA, WAQT, WAPA, WSVA, WORKLOAD_TABLE_REPORT and
		//WORKLOAD_SUMMARY_REPORT components will be not invoked
		//by default.
		workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WDA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WIA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAPA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WSVA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, notRunStatus);
		// WTCI is the only component marked CALLED, and the map replaces the session's
		// WORKLOAD_COMPONENTS_STATUS entry.
		workloadStatusMap.put(COMPONENT.WTCI, "CALLED");

		context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS",
				workloadStatusMap);

		// check if table has unique index before (re)create one
		UniqueIndexValidator validator = new UniqueIndexValidator(existTableList);
		// A failed uniqueness check stops the run before any action starts; the status map is
		// already stored by then.
		if (!validator.checkUniqueIndexes(virtualIndexes))
		{
			return;
		}

		// z/OS runs InvokeWTCIAction with both lists; any other platform runs InvokeAdvisors4LUW
		// for WTCI under the sequence id read from the workload's connection, marked as the last
		// action.
		if (isZOS)
		{
			InvokeWTCIAction invokeWTCIAction = new InvokeWTCIAction(context, currentWorkload,
					subsystem, null);
			invokeWTCIAction.setVirtualIndexes(virtualIndexes);
			invokeWTCIAction.setDisabledIndexes(disabledIndexes);

			invokeWTCIAction.run();
		}
		else
		{
			long versionID = 0;
			versionID = ConnUtil.getWorkloadRecommendationSequenceID(currentWorkload
					.getConnection());

			InvokeAdvisors4LUW wtciAction = null;

			wtciAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
					COMPONENT.WTCI);

			wtciAction.setLastAction(true);
			wtciAction.setIndexes(virtualIndexes, disabledIndexes);
			wtciAction.run();
		}
	}

	/**
	 * Starts the index advisor with the disabled existing indexes; when the candidate table has
	 * rows the user must confirm first, and declining stops.
	 */
	private void runWIA()
	{
		if (candidateTableViewer.getTable().getItemCount() > 0)
		{
			if (!MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION,
					OSCUIMessages.WIA_WHATIFPAGE_QUESTION))
			{
				return;
			}
		}

		ArrayList<UIIndex> userDisabledIndexes = getDisabledIndexes();
		List<VirtualIndex> disabledIndexes = new ArrayList<VirtualIndex>();

		// Only a DB2ZOS dbType converts disabled indexes here, so for other types the list stays
		// empty.
		for (UIIndex idx : userDisabledIndexes)
		{
			if (dbType == DatabaseType.DB2ZOS)
			{
				disabledIndexes.add(ModelAdapter.transToQiaVirtualIndex(idx, false));
			}
		}

		//Reset the timestamp
		context.getWorkflowContext().setWiaTimestamp(null);

		HashMap<COMPONENT, String> workloadStatusMap = null;

		String notRunStatus = "NOT RUN";
		if (workloadStatusMap == null)
		{
			workloadStatusMap = new HashMap<COMPONENT, String>();
		}

		//Mark WIA as called and all other components as not run.
		workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WDA, notRunStatus);
		// WIA is marked CALLED; unlike runWhatIf, no WTCI entry is written.
		workloadStatusMap.put(COMPONENT.WIA, "CALLED");
		workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WAPA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WSVA, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, notRunStatus);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, notRunStatus);

		context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS",
				workloadStatusMap);

		// The action is built with 0 as its last argument and given the disabled indexes before it
		// runs.
		InvokeWIAAction wiaAction = new InvokeWIAAction(context, currentWorkload, subsystem, 0);

		wiaAction.setDisabledIndexes(disabledIndexes);

		wiaAction.run();
	}

	/**
	 * Keeps the existing tables that are not column-organized, in list order; add and edit offer
	 * only these, and an empty result makes them show an information box.
	 */
	private LinkedList<UITable> findRegTable()
	{
		LinkedList<UITable> regTabList = new LinkedList<UITable>();
		for (UITable table : existTableList)
		{
			if (!table.isColumnOrganized())
			{
				regTabList.add(table);
			}
		}
		return regTabList;
	}

	/**
	 * Does nothing without existing tables; with only column-organized tables it shows an
	 * information box and stops.
	 */
	private void addIndex()
	{
		if (existTableList == null || existTableList.size() <= 0)
		{
			return;
		}

		LinkedList<UITable> regTabList = findRegTable();
		if (regTabList.isEmpty())
		{
			// The box is parented to the first shell of the current display.
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.WIA_DIALOG_WHATIF_BLU_TABLE_ONLY);
			box.open();
			return;
		}
		AddIndexDialog addIndexDialog = new AddIndexDialog(GUIUtil.getShell(),
				regTabList.toArray(new UITable[regTabList.size()]),
				IABusinessModel.isSupportInclude(context), dbType, true);
		// The dialog preselects the table of a selected index, or a selected table row itself.
		IStructuredSelection selection = (IStructuredSelection) candidateTableViewer.getSelection();
		if (selection.getFirstElement() instanceof UIIndex)
		{
			addIndexDialog.setSelectTable(((UIIndex) selection.getFirstElement()).getTable());
		}
		if (selection.getFirstElement() instanceof UITable)
		{
			addIndexDialog.setSelectTable((UITable) selection.getFirstElement());
		}

		addIndexDialog.setCustomTables(candidateTableList);
		addIndexDialog.setCustomIndexNames(candidateIndexList);

		if (addIndexDialog.open() == Dialog.OK)
		{

			// On OK the new index is added, given the z/OS preference values, shown, then checked
			// and selected by finding its row; the loop stops at the first equal row.
			UIIndex newIndex = addIndexDialog.getNewIndex();
			candidateIndexList.add(newIndex);
			setCandidateIndexProperties(newIndex);
			refreshCandidateIndexTable();

			for (int i = 0; i < candidateTableViewer.getTable().getItems().length; i++)
			{
				TableItem ti = candidateTableViewer.getTable().getItems()[i];
				Object data = ti.getData();
				if (data.equals(newIndex))
				{
					candidateTableViewer.setChecked(data, true);
					candidateTableViewer.setSelection(new StructuredSelection(data), true);
					break;
				}
			}

			updateButtonStatus();
		}
	}

	/**
	 * Edits the first selected candidate in a dialog, with the same column-organized guard as
	 * addIndex.
	 */
	private void editIndex()
	{
		IStructuredSelection selection = (IStructuredSelection) candidateTableViewer.getSelection();
		if (!(selection.getFirstElement() instanceof UIIndex))
		{
			return;
		}
		LinkedList<UITable> regTabList = findRegTable();
		if (regTabList.isEmpty())
		{
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.WIA_DIALOG_WHATIF_BLU_TABLE_ONLY);
			box.open();
			return;
		}
		UIIndex editIndex = (UIIndex) selection.getFirstElement();

		EditIndexDialog editIndexDialog = new EditIndexDialog(GUIUtil.getShell(),
				regTabList.toArray(new UITable[regTabList.size()]), editIndex,
				IABusinessModel.isSupportInclude(context), dbType);

		editIndexDialog.setCustomTables(candidateTableList);
		editIndexDialog.setCustomIndexNames(candidateIndexList);

		if (editIndexDialog.open() == Dialog.OK)
		{

			// an edited recommendation becomes a customized index with regenerated DDL
			if (editIndex.getType() == UIIndexType.RECOMMEND)
			{
				if (isZOS)
				{
					editIndex
							.setDDL(ModelAdapter.transToQiaVirtualIndex(editIndex, true).getDDL());
				}
				else if (isLUW)
				{
					editIndex.setDDL(com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
							.transToQiaVirtualIndex(editIndex, true).getDDL());
				}

				editIndex.setType(UIIndexType.CUSOTMIZE);
			}

			refreshCandidateIndexTable();

			// restore the selection, the UIIndex may have changed (type/name/..)
			candidateTableViewer.setSelection(selection);

		}
	}

	/**
	 * Removes the first selected candidate from candidateIndexList and from its table's index
	 * list; when that table has no indexes left it leaves candidateTableList, so a table with
	 * indexes A and B stays after removing A and goes after removing B.
	 */
	private void removeIndex()
	{
		IStructuredSelection selection = (IStructuredSelection) candidateTableViewer.getSelection();
		if (selection.getFirstElement() instanceof UIIndex)
		{
			UIIndex index = (UIIndex) selection.getFirstElement();
			candidateIndexList.remove(index);
			UITable table = index.getTable();
			table.getIndexes().remove(index);
			if (table.getIndexes().isEmpty())
			{
				candidateTableList.remove(table);
			}

			refreshCandidateIndexTable();

			editIndex.setEnabled(false);
			removeIndex.setEnabled(false);

			// For a modified index, the existing index with the same name, creator and table full
			// name that permits disabling has its greyed-out flag cleared; its checked state is
			// left as is, and the scan stops at the first match.
			if (index.isModify())
			{
				for (int j = 0; j < existTableViewer.getTable().getItems().length; j++)
				{
					TableItem tabItem = existTableViewer.getTable().getItems()[j];

					Object obj = tabItem.getData();
					if (obj != null)
					{
						if (obj instanceof UIIndex)
						{
							UIIndex existIdx = (UIIndex) obj;

							if (existIdx.isDisablePromitted(isZOS))
							{
								if (index.getName().equals(existIdx.getName()))
								{
									if (index.getCreator().equals(existIdx.getCreator()))
									{
										if (index.getTable().getFullName()
												.equals(existIdx.getTable().getFullName()))
										{
											existIdx.setDisableGreyedOut(false);

											existTableViewer.setInput(existTableViewer.getInput());

											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Restores a selected candidate from its CommonRecommendation source: name, creator, size,
	 * uniqueness, index type, key and include columns with their ordering, tooltip, and RECOMMEND
	 * type.
	 */
	private void revertIndex()
	{
		IStructuredSelection selection = (IStructuredSelection) candidateTableViewer.getSelection();
		if (selection.getFirstElement() instanceof UIIndex)
		{
			UIIndex index = (UIIndex) selection.getFirstElement();
			if (index.getSource() != null && index.getSource() instanceof CommonRecommendation)
			{
				CommonRecommendation recIdx = (CommonRecommendation) index.getSource();

				index.setName(recIdx.getName());
				index.setCreator(recIdx.getCreator());
				// The source size is in MB and the index stores KB, so 2.5 MB becomes 2560.0 KB.
				index.setSizeInKB(recIdx.getSizeInMB() * 1024.0);
				index.setUnique(recIdx.isUnique());
				index.setIndexType(recIdx.getIndexType());

				// Columns are cleared and replaced with new lists built from the recommendation's
				// keys, keeping their order.
				index.getCols().clear();
				List<UIIndexColumn> indexCols = new ArrayList<UIIndexColumn>();
				Iterator<WIAKey> iter = recIdx.getKeys().iterator();
				while (iter.hasNext())
				{
					WIAKey key = iter.next();
					UIIndexColumn indexColumn = new UIIndexColumn(key.getName());
					indexColumn.setOrdering(key.getOrdering());
					indexCols.add(indexColumn);
				}
				index.setCols(indexCols);

				index.getIncludeCols().clear();
				List<UIIndexColumn> includeCols = new ArrayList<UIIndexColumn>();
				iter = recIdx.getIncludeKeys().iterator();
				while (iter.hasNext())
				{
					WIAKey key = iter.next();
					UIIndexColumn includeColumn = new UIIndexColumn(key.getName());
					includeColumn.setOrdering(key.getOrdering());
					includeCols.add(includeColumn);
				}
				index.setIncludeCols(includeCols);

				index.setTooltip(IABusinessModel.buildTooltip(recIdx));

				index.setType(UIIndexType.RECOMMEND);

				refreshCandidateIndexTable();

				// restore the selection, the UIIndex may have changed (type/name/..)
				candidateTableViewer.setSelection(selection);
			}
		}
	}

	/**
	 * Gathers DDL for the chosen candidates and shows it in IADetailDialog; nothing opens when no
	 * data is selected or the first element is not a UIIndex, such as a null from an empty
	 * selection with single set.
	 */
	private void showDDL(boolean single)
	{
		Object[] selData = null;
		if (single)
		{
			selData = new Object[] { ((IStructuredSelection) candidateTableViewer.getSelection())
					.getFirstElement() };
		}
		else
		{
			selData = TableViewerHelper.getSelectedData(candidateTableViewer);
		}
		if (selData == null || selData.length < 1)
		{
			return;
		}

		if (selData[0] instanceof UIIndex)
		{
			ArrayList<String> ddlList = new ArrayList<String>();
			LinkedList<CommonRecommendation> createIx = new LinkedList<CommonRecommendation>();
			// CUSOTMIZE indexes get DDL rebuilt from their current definition, drop and other
			// sources use their stored DDL, and CommonRecommendation sources are appended after
			// all others: rows recommendation A, custom B, drop C yield the order B, C, A.
			for (int i = 0; i < selData.length; i++)
			{
				UIIndex idx = (UIIndex) selData[i];
				String ddl = "";
				// Customized indexes get DDL regenerated from their current columns.
				if (idx.getType() == UIIndexType.CUSOTMIZE)
				{
					if (isZOS)
					{
						ddl = ModelAdapter.transToQiaVirtualIndex(idx, false).getDDL();
					}
					else
					{
						ddl = com.ibm.datatools.dsoe.ui.detail.helper.luw.ModelAdapter
								.transToQiaVirtualIndex(idx, false).getDDL();
					}
					ddlList.add(ddl);
				}
				else
				{
					Object obj = idx.getSource();
					if (obj instanceof WIADropExistingIndex)
					{
						ddlList.add(idx.getDDL());
					}
					else if (obj instanceof CommonRecommendation)
					{
						createIx.add((CommonRecommendation) obj);
					}
					else
					{
						ddlList.add(idx.getDDL());
					}
				}
			}

			Iterator<CommonRecommendation> itr = createIx.iterator();
			while (itr.hasNext())
			{
				CommonRecommendation index = itr.next();
				ddlList.add(index.getDDL());
			}
			IADetailDialog wiaDialog = new IADetailDialog(GUIUtil.getShell(), ddlList, 3);
			wiaDialog.open();
		}
	}

	/**
	 * On z/OS copies free page, percent free, cluster ratio and data repeat factor from the
	 * wia_options preference; other platforms and a missing preference leave the index unchanged.
	 * Each configured key must hold a parseable number, or a NumberFormatException leaves this
	 * method.
	 */
	private void setCandidateIndexProperties(UIIndex newIndex)
	{
		if (isZOS)
		{
			Properties localProps = context.getPreferenceByKey("wia_options", 1);
			if (localProps != null)
			{
				newIndex.setFreepage(Integer.parseInt(localProps.getProperty(PrefConfiguration
						.getWIAConfiguration("WIA.FREEPAGE"))));
				newIndex.setPctFree(Integer.parseInt(localProps.getProperty(PrefConfiguration
						.getWIAConfiguration("WIA.PCTFREE"))));
				newIndex.setClusterRatio(Integer.parseInt(localProps.getProperty(PrefConfiguration
						.getWIAConfiguration("WIA.CLUSTERRATIO"))));
				newIndex.setDRF(Float.parseFloat(localProps.getProperty(PrefConfiguration
						.getWIAConfiguration("WIA.DATAREPEATFACTOR"))));
			}
		}
	}

	/**
	 * Checks the status of the workload after an explain, before the existing indexes are
	 * loaded, and offers to re-explain through {@link WorkloadReExplainConfirmDialog} when
	 * queries lack full explain information. Creating it also sets the view's isZOS/isLUW flags
	 * from the project's database type.
	 */
	public class WorkloadStatusChecker
	{
		private final String CLASSNAME = WorkloadStatusChecker.class.getName();

		/**
		 * Workload whose explain status is checked; checkStatus4DB2Z returns false at once when it
		 * is null.
		 */
		Workload workload;

		IContext context;

		WorkloadSubsystem subsystem;

		/**
		 * Supplies the shell for the re-explain confirmation dialog.
		 */
		Composite panel;

		/**
		 * All sqls of current workload
		 */
		SQLCollection sqls = null;

		public WorkloadStatusChecker(Workload workload, IContext context,
				WorkloadSubsystem subsystem, Composite panel)
		{
			super();
			this.workload = workload;
			this.context = context;
			this.subsystem = subsystem;
			this.panel = panel;

			// The flags are read from the project model rather than the connection, and are only
			// ever set to true here, never cleared.
			DatabaseType dbType = this.context.getProjectModel().getDBType();
			if ((DatabaseType.DB2ZOS.equals(dbType)) || (DatabaseType.TUTORIAL_ZOS.equals(dbType)))
			{
				isZOS = true;
			}
			else
			{
				if ((DatabaseType.DB2LUW.equals(dbType)) || (DatabaseType.TUTORIAL_LUW.equals(dbType)))
				{
					isLUW = true;
				}
			}
		}

		/**
		 * 
		 * This method is to check the status of the workload
		 * 
		 * @return return value is false when <li>the environment is not DB2 for z/OS; <li>the
		 *         status of the workload is neither {@link WorkloadStatusType#EXPLAINED EXPLAINED}
		 *         nor {@link WorkloadStatusType#ANALYZING ANALYZING} (outside demo mode); <li>any
		 *         <i>DataAccessException</i> or <i>Exception</i> occurs; <li>user chooses to
		 *         explain again or cancels; <br>
		 *         return value is true when <li>the number of queries lacking full explain
		 *         information equals 0; <li>user selects not to explain and continue;
		 * 
		 */
		public boolean checkStatus()
		{
			boolean result = false;
			if (isZOS)
			{
				result = checkStatus4DB2Z();
			}
			return result;
		}

		/**
		 * 
		 * This method is to check the status of the workload for database environment: DB2 for z/OS
		 * 
		 * 
		 */
		public boolean checkStatus4DB2Z()
		{
			boolean result = false;

			if (this.workload == null)
			{
				return result;
			}
			WorkloadStatusType status = workload.getStatus();
			// Outside demo mode a status other than EXPLAINED or ANALYZING shows the
			// no-statements-explained dialog and returns false; demo projects skip this check.
			if (!(this.context.getProjectModel().isDemo())
					&& (status != WorkloadStatusType.EXPLAINED && status != WorkloadStatusType.ANALYZING))
			{
				WorkloadExplainStatusNoneDialog dialog = new WorkloadExplainStatusNoneDialog(GUIUtil
						.getShell(), OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED,
						this.subsystem, currentWorkload, this.context, -1);
				dialog.open();
				return false;
			}

			try
			{
				int total = this.workload.getQueryCount();
				int unfinish = this.workload.getQueryCountLackFullExplainInfo();

				// All queries fully explained means the check passes without asking the user.
				if (unfinish == 0)
				{
					return true;
				}

				// The message is filled with the unfinished count and the total, so 3 of 10
				// queries lacking information yields tokens 3 and 10.
				String[] token = new String[2];
				token[0] = String.valueOf(unfinish);
				token[1] = String.valueOf(total);

				OSCMessage desMessage = new OSCMessage("99010315", token);
				WorkloadReExplainConfirmDialog dialog = new WorkloadReExplainConfirmDialog(this.panel
						.getShell(), desMessage.getString(), this.subsystem, this.workload,
						this.context);

				// OK with the explain choice sends SHOW_WORKLOAD_TASK with the workload and a flag
				// marking the request as coming from invoke, and returns false; OK without it
				// returns true; any other return is false.
				if (dialog.open() == Dialog.OK)
				{
					if (dialog.explain == true)
					{ // click "EXPLAIN" button, jump to workload screen
						Event event = new Event("SHOW_WORKLOAD_TASK");
						event.getData().put("WORKLOAD_TO_SHOW_TASK", this.workload);
						event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "YES");
						this.context.getService().sendEvent(event);
						return false;
					}
					return true;
				}
				return false;
			}
			catch (DataAccessException e)
			{
				// Each failure shows an error dialog, is traced when tracing is on, and falls
				// through to return false.
				OSCMessageDialog.showErrorDialog(e);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, this.CLASSNAME, "checkStatus",
							"exception occured");
				}
			}
			catch (ResourceReaderException e1)
			{
				OSCMessageDialog.showErrorDialog(e1);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e1, this.CLASSNAME, "checkStatus",
							"exception occured");
				}
			}
			catch (Exception e2)
			{
				OSCMessageDialog.showErrorDialog(e2);
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e2, this.CLASSNAME, "checkStatus",
							"exception occured");
				}
			}
			return result;
		}

	}

}
