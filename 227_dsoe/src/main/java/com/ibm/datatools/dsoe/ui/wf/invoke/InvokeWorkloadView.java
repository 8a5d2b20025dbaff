/*
 * Builds and drives the workload tuning view: an SWT form with the workload's details, a
 * re-explain check box, a tuning button and a tab folder of statement tables, one All tab plus one
 * filtered tab per distinct statement source type. The host calls createControl first, which
 * builds the widgets and the shared context, then initialize, which wires the connection,
 * subsystem, statement loader and page listener to those widgets, then update whenever the
 * session's WORKLOAD_TO_TUNE changes. The tuning button branches by database type and workload
 * status. ING workloads are cancelled or reset, captured or pending ones are explained first, and
 * explained ones go straight to a chain of advisor actions whose head is run. workloadStatusMap
 * records which components were called for the report pages, and background explain threads call
 * back through listeners that move their work to the UI thread.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLCollectionFromLUWPackageCache;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainTableException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.tunesql.CustomizedDialog;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.SQLViewerComparator;
import com.ibm.datatools.dsoe.ui.util.SaveProjectandStmtGroupDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.SQLDialog;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadStatementLoader;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfo;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.wf.capture.Columns;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.wf.common.RefreshTableColumnWidthListener;
import com.ibm.datatools.dsoe.ui.workload.TableSelectionHighlighter;
import com.ibm.datatools.dsoe.ui.workload.WorkloadStatementLabelProvider;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.DefineExplainTaskDialog4ZOS;
import com.ibm.datatools.dsoe.ui.workload.manage.EditQueryRuntimeDialog;
import com.ibm.datatools.dsoe.ui.workload.manage.EditQueryRuntimeDialog4DB2LUW;
import com.ibm.datatools.dsoe.ui.workload.manage.PagePart;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementTablePanelConst;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatementsFilter;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadTaskTablePanel;
import com.ibm.datatools.dsoe.ui.workload.task.CheckDPFThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskCenter;
import com.ibm.datatools.dsoe.ui.workload.task.ResumeExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.ui.workload.task.ShowLatestAPGThread;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListStatementThread;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Source;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wcc.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskParameter;
import com.ibm.datatools.dsoe.wcc.task.ExplainTaskResult;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.WCCUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class InvokeWorkloadView extends AbstractTuningFunctionView implements CheckDPFThread.ICheckDPFListener

{
	/**
	 * Selection background of the statement tab folder; it is static, so one Color, created
	 * without a device, is shared by every instance of the view.
	 */
	private static Color tabColor = new Color(null, 207, 227, 250);

	/**
	 * Class name passed to the trace calls so trace entries name this view.
	 */
	private static String CLASS_NAME = InvokeWorkloadView.class.getName();

	/*
	 * Help IDs
	 */
	private final static String HELP_ID_DB2_ZOS = "inv_wrk_runwrkld";

	/**
	 * Both help ids get the prefix "com.ibm.datatools.dsoe.ui." in createControl; the LUW id is
	 * tested first, and neither is set for other database types.
	 */
	private final static String HELP_ID_DB2_LUW = "inv_db2luw_workload";

	private FormToolkit toolkit;

	/**
	 * Created in createControl from the runtime context and read by initialize, update and most
	 * handlers; destroy sets it back to null, which the task listener and update check before
	 * using it.
	 */
	private IContext context = null;

	private Label viewDescLabel;

	private Label workloadNameLabel;

	private Text workloadNameText;

	private Label workloadNumStmtsLabel;

	private Text workloadNumStmtsText;

	private Label workloadOwnerLabel;

	private Text workloadOwnerText;

	private Label statusLabel;

	private Text statusText;

	private Label descriptionLabel;

	private Text descriptionText;

	/**
	 * Created in initialize; it loads the workload's statement count in the background for
	 * updateWorkloadFields.
	 */
	private LazyWorkloadInfoGetter lazyInfoGetter;

	private Button chooseTuningButton;

	/**
	 * When checked, every tuning flow explains the workload again, even if it is already
	 * EXPLAINED; unCheckReExplainCB clears it after each explain is started.
	 */
	private Button ReExplainCB;

	/**
	 * Paging control above the tab folder; it is hooked to the All table, and its input-change
	 * listener, set in initialize, pushes each loaded page to every table.
	 */
	private PagePart pagePart;

	private CTabFolder tabFolder;

	private SQLViewerComparator comparator;

	private TableViewer stmtTableViewer;

	private Table stmtTable;

	private MenuItem viewStatementTextItem;

	private MenuItem editRuntimeItem;

	private MenuItem runAllAdvisorsItem;

	private MenuItem showLatestAPGItem;

	private Composite mainPanel;

	private ConnectionWrapper connWrapper;

	private WorkloadSubsystem subsystem;

	/**
	 * Taken from the session attribute WORKLOAD_TO_TUNE in update; the handlers reached from the
	 * tuning button and menus expect it to be non-null.
	 */
	private Workload currentWorkload;

	/**
	 * Maps each component to "CALLED" or "NOT RUN"; it is stored in the session as
	 * WORKLOAD_COMPONENTS_STATUS and read when the summary report selection is built.
	 */
	private HashMap<COMPONENT, String> workloadStatusMap = new HashMap<COMPONENT, String>();

	/**
	 * Set from the project's database type by checkDBType and again by the WorkloadStatusChecker
	 * constructor; tutorial types count as their platform.
	 */
	private boolean isZOS = false;

	private boolean isLUW = false;

	/**
	 * Components chosen in ChooseWorkloadAdvisor, either from the dialog or the default WSA and
	 * WIA pair; constructActions, onlyWDASelected and contructAnalyzeAction read it.
	 */
	private COMPONENT[] actions4DB2LUW;

	/**
	 * Stored by chooseWorkloadTuningActivities4DB2LUW so ChooseWorkloadAdvisor can skip the dialog
	 * and use the default advisors.
	 */
	private boolean isRunDefaultWLAdvisors;

	/**
	 * Copied from the last explain dialog; on z/OS it decides whether advisors start only after
	 * WorkloadStatusChecker approves the explain result.
	 */
	private boolean prompt;

	/**
	 * One viewer per tab; this same list object is handed to the statement loader in initialize,
	 * and createTable appends to it.
	 */
	private List<TableViewer> tableViewerList = new ArrayList<TableViewer>();

	/**
	 * Read from the preference MAXIMUM_ROW_NUMBER in createControl and passed to the statement
	 * loader as the row limit.
	 */
	private int stmtNumLimit;

	/**
	 * The statements section; update lists statements at once only while it is expanded, otherwise
	 * expanding it does so later.
	 */
	private Section section;

	private ConnectionStatusWidget connWidget;

	/**
	 * Loads statements into the tables; explain and edit threads are given it as a listener so it
	 * can reload after they finish.
	 */
	private WorkloadStatementLoader statementLoader;

	/**
	 * Set true by update so the next listing rebuilds the source tabs; cleared right after the
	 * tabs are built.
	 */
	private boolean needToRecreate = true;

	/**
	 * 0 at first, 1 while a check thread runs, then whatever the thread reports; update starts a
	 * new check only when it is 0 or -1.
	 */
	private int checkStatus = 0;

	/**
	 * Workload id taken from the latest finished task list; it keys the task panel looked up in
	 * the session.
	 */
	private int wlid = -1;

	/**
	 * Every statement table created so far; the same list is given to refeshListener, and tables
	 * are removed when their tab is disposed.
	 */
	private List<Table> stmtTables = null;

	private RefreshTableColumnWidthListener refeshListener = null;

	/**
	 * Every table created is registered with it in createTable.
	 */
	private TableSelectionHighlighter tableHighlighter = new TableSelectionHighlighter();

	public boolean isPrompt()
	{
		return prompt;
	}

	/**
	 * Must run before initialize, which uses context, pagePart and refeshListener created here.
	 * The database type is checked first because the sections and tables read isZOS and isLUW.
	 */
	@Override
	public Control createControl(Composite parent, int style)
	{
		checkDBType();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Read only here, so a preference change takes effect for this view only when its control
		// is created again.
		this.stmtNumLimit = store.getInt("MAXIMUM_ROW_NUMBER");

		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);

		toolkit = new FormToolkit(view.getDisplay());

		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(ColorConstants.listBackground);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);

		// Created before the sections because createFieldSection calls checkLicense, which reads
		// context.
		context = new Context(getRuntimeContext());

		createHeader(panel);
		createFieldSection(panel);
		createTableSection(panel);

		mainPanel = panel;

		if (isLUW)
		{
			this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_LUW);
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_LUW);
		}
		else if (isZOS)
		{
			this.setContextHelpId("com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_ZOS);
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID_DB2_ZOS);
		}

		// Registers the view with FontPropertyChangeListener for the JFace dialog font.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, view);
		return view;
	}

	/**
	 * Called after each explain thread or job is started, so the next tuning run does not explain
	 * again unless the user checks the box anew; the null check covers calls before the field
	 * section exists.
	 */
	public void unCheckReExplainCB()
	{
		if (ReExplainCB != null)
			ReExplainCB.setSelection(false);
	}

	private void createHeader(Composite panel)
	{
		this.viewDescLabel = this.toolkit.createLabel(panel,
				OSCUIMessages.INVOKE_TAB_WORKLOAD_VIEW_DESC, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		this.viewDescLabel.setLayoutData(gd);

		//add connection status widget
		this.connWidget = new ConnectionStatusWidget(panel, toolkit);

	}

	/**
	 * Builds a collapsed info section as a four-column grid of label and value pairs, then the
	 * re-explain box and the tuning button under it. Every value field is read-only except the
	 * description, which is saved, trimmed, when it loses focus.
	 */
	private void createFieldSection(Composite panel)
	{
		boolean highContrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();

		Section section = toolkit.createSection(panel, Section.TITLE_BAR
				| ExpandableComposite.TREE_NODE | ExpandableComposite.TWISTIE);
		section.setText(OSCUIMessages.WORKLOADTAB_INFO_SECTION_TITLE);
		Composite comp = new Composite(section, SWT.NONE); // 4 columns GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		comp.setLayout(layout);
		comp.setBackground(comp.getParent().getBackground());

		comp.setLayoutData(GUIUtil.createGrabHorizon());

		workloadNameLabel = new Label(comp, SWT.LEFT);
		workloadNameLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_NAME);
		workloadNameText = new Text(comp, SWT.FLAT | SWT.SINGLE);
		workloadNameText.setText("");
		workloadNameText.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		workloadNameText.setLayoutData(data);

		workloadNumStmtsLabel = new Label(comp, SWT.LEFT);
		workloadNumStmtsLabel.setText(OSCUIMessages.WORKLOADTAB_STMT_NO);
		workloadNumStmtsText = new Text(comp, SWT.FLAT | SWT.SINGLE);
		workloadNumStmtsText.setText("");
		workloadNumStmtsText.setEditable(false);
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadNumStmtsText.setLayoutData(data);

		workloadOwnerLabel = new Label(comp, SWT.LEFT);
		workloadOwnerLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_OWNER);
		workloadOwnerText = new Text(comp, SWT.FLAT | SWT.SINGLE);
		workloadOwnerText.setText("");
		workloadOwnerText.setEditable(false);
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadOwnerText.setLayoutData(data);

		statusLabel = new Label(comp, SWT.LEFT);
		statusLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_STATUS);
		statusText = new Text(comp, SWT.FLAT | SWT.SINGLE);
		statusText.setText("");
		statusText.setEditable(false);
		data = new GridData();
		data.widthHint = 150;
		statusText.setLayoutData(data);

		descriptionLabel = new Label(comp, SWT.LEFT | SWT.TOP);
		descriptionLabel.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_DESCRIPTION);
		descriptionText = new Text(comp, SWT.BORDER | SWT.WRAP | SWT.V_SCROLL);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		data.heightHint = highContrast ? 90 : 40;
		descriptionText.setLayoutData(data);
		descriptionText.addFocusListener(new FocusListener()
		{
			@Override
			public void focusGained(FocusEvent fe)
			{

			}

			@Override
			public void focusLost(FocusEvent fe)
			{
				try
				{
					// The description is saved trimmed when focus leaves the field. Save failures
					// are shown in an error dialog.
					currentWorkload.setDescription(descriptionText.getText().trim());
				}
				catch (InSufficientPrivilegeException e)
				{
					OSCMessageDialog.showErrorDialog(e);
				}
				catch (ResourceNotAvailableException e)
				{
					OSCMessageDialog.showErrorDialog(e);
				}
				catch (DataAccessException e)
				{
					OSCMessageDialog.showErrorDialog(e);
				}
			}
		});

		section.setClient(comp);
		section.setLayoutData(GUIUtil.createGrabHorizon());
		section.setExpanded(false);

		ReExplainCB = toolkit.createButton(panel, OSCUIMessages.INVOKE_TAB_WORKLOAD_CHECKBOX_LABEL_REEXPLAIN,
				SWT.CHECK);
		ReExplainCB.setSelection(false);
		data = new GridData(GridData.FILL_HORIZONTAL);
		ReExplainCB.setLayoutData(data);

		Composite buttonComp = new Composite(panel, SWT.NONE); // 1 column GridLayout
		GridLayout layout3 = new GridLayout();
		buttonComp.setLayout(layout3);
		buttonComp.setBackground(buttonComp.getParent().getBackground());

		buttonComp.setLayoutData(GUIUtil.createGrabHorizon());

		this.chooseTuningButton = new Button(buttonComp, SWT.PUSH);
		this.chooseTuningButton.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_BUTTON);
		// Enabled only when checkLicense passes; nothing else in this class changes the button's
		// state, so it is fixed at creation.
		chooseTuningButton.setEnabled(checkLicense());

		chooseTuningButton.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Neither branch runs for a database type that is neither z/OS nor LUW. The LUW
				// path always passes false, so the advisor dialog is shown rather than the default
				// advisors.
				if (isZOS)
					chooseWorkloadTuningActivities4DB2Z();
				else if (isLUW)
					chooseWorkloadTuningActivities4DB2LUW(false);
			}
		});

		// Gives each child created so far the section's background; widgets added later keep their
		// own.
		for (int i = 0; i < comp.getChildren().length; i++)
			comp.getChildren()[i].setBackground(comp.getParent().getBackground());

		for (int i = 0; i < buttonComp.getChildren().length; i++)
			buttonComp.getChildren()[i].setBackground(buttonComp.getParent().getBackground());
	}

	/**
	 * create the section with the tables that display statements
	 * 
	 * @param panel
	 */

	private void createTableSection(Composite panel)
	{
		// The section starts collapsed, so no statements are loaded until the user expands it or
		// update finds it expanded.
		section = toolkit.createSection(panel, Section.TITLE_BAR | ExpandableComposite.TREE_NODE
				| ExpandableComposite.TWISTIE);
		section.setText(OSCUIMessages.WORKLOADTAB_STMT_SECTION_TITLE);
		section.addExpansionListener(new ExpansionAdapter()
		{
			@Override
			public void expansionStateChanged(ExpansionEvent e)
			{
				// Expanding always lists statements again, but tabs are rebuilt only when update
				// has set needToRecreate since the last build; collapsing and expanding again
				// reuses the existing tabs.
				if (e.getState())
				{
					listStatement(needToRecreate, false);
					needToRecreate = false;
				}
			}
		});
		section.setLayoutData(GUIUtil.createGrabBoth());

		stmtTables = new ArrayList<Table>();
		// The listener holds this list, so tables that createTable adds later are part of its
		// column width refresh.
		refeshListener = new RefreshTableColumnWidthListener(stmtTables);

		Composite comp = new Composite(section, SWT.NONE); // 1 column GridLayout
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		comp.setLayout(layout);
		comp.setBackground(comp.getParent().getBackground());

		// The paging control is created before the tab folder so it sits above it; it is hooked to
		// the All table once createAllTabs creates that table.
		pagePart = new PagePart(comp, toolkit, null);
		tabFolder = new CTabFolder(comp, SWT.FLAT | SWT.BORDER);
		tabFolder.setSelectionBackground(tabColor);
		tabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		toolkit.adapt(tabFolder);
		section.setClient(comp);
		section.setExpanded(false);

	}

	/**
	 * On the first call it creates the unfiltered All tab. On later calls it keeps the All tab and
	 * disposes every other tab with its table, menu, viewer and saved sort order. Then it adds one
	 * filtered tab per distinct source type of the session workload and selects the All tab.
	 */
	private void createAllTabs()
	{
		DatabaseType dbType = getRuntimeContext().getDatabaseType();

		//clear all table items if it is a project refresh
		if (tabFolder.getItemCount() > 0)
		{
			// Items are removed from the end, so the indexes of the remaining items stay valid;
			// the loop stops when only the first item, the All tab, is left.
			while (tabFolder.getItemCount() > 1)
			{
				CTabItem item = tabFolder.getItem(tabFolder.getItemCount() - 1);
				Control control = item.getControl();
				item.dispose();
				if (control != null)
				{
					stmtTables.remove(control);
					for (Iterator<TableViewer> vit = tableViewerList.iterator(); vit.hasNext();)
					{
						TableViewer oldViewer = vit.next();
						if (oldViewer.getTable() == control)
						{
							// Removing the viewer from tableViewerList and comparatorMap keeps
							// setBasicInfoToTables from feeding or sorting a disposed table.
							comparatorMap.remove(oldViewer);
							vit.remove();
						}
					}
					// The menu was created on the table's shell, not the table, so it is disposed
					// on its own.
					if (control.getMenu() != null)
						control.getMenu().dispose();
					control.dispose();
				}
			}

			tabFolder.layout();
		}
		else
		//initialize the tabs
		{
			CTabItem allTab = new CTabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);
			allTab.setText(OSCUIMessages.WORKLOAD_STMTTAB_ALL_TAB);

			String[] allColumns;
			// Types other than z/OS and LUW fall back to the LUW column order. The second check
			// applies only if the chosen constant is null or empty, and it leaves allColumns
			// unchanged for other types.
			if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType))
			{
				allColumns = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_ZOS_ORDERED;
			}
			else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType))
			{
				allColumns = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW_ORDERED;
			}
			else
			{
				allColumns = Columns.DEFAULT_WORKLOAD_STMT_COLUMNS_LUW_ORDERED;
			}
			if (allColumns == null || allColumns.length < 1)
			{
				if (DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType))
				{
					allColumns = WorkloadStatementTablePanelConst.ALL_COLUMNS_ZOS;
				}
				else if (DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType))
				{
					allColumns = WorkloadStatementTablePanelConst.ALL_COLUMNS_LUW;
				}
			}
			// The All table has no filter and no source type, so it shows every statement and
			// skips the package cache tooltips.
			stmtTableViewer = createTable(tabFolder, allColumns, null, null, new SQLViewerComparator());
			stmtTable = stmtTableViewer.getTable();
			pagePart.hookTable(stmtTableViewer);

			allTab.setControl(stmtTable);
		}

		//get sources from workload
		Map sourcesMap = null;
		try
		{
			// The workload comes from the session attribute WORKLOAD_TO_TUNE, the same one update
			// copies into currentWorkload; if getSources throws, only the All tab stays.
			Workload workload = (Workload) getRuntimeContext().getSession().getAttribute(
					"WORKLOAD_TO_TUNE");
			sourcesMap = workload.getSources();
		}
		catch (ResourceNotFoundException e)
		{
			e.printStackTrace();
		}

		Set sources = new HashSet();

		if (sourcesMap != null)
		{

			// The subsystem is created here only when initialize had no connection to make one; it
			// may still be null when passed to the column lookup and filters below.
			if (subsystem == null && getRuntimeContext().getConnection() != null)
			{
				subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(getRuntimeContext()
						.getConnectionProfile()));
			}

			for (Iterator it = sourcesMap.entrySet().iterator(); it.hasNext();)
			{
				Map.Entry entry = (Map.Entry) it.next();
				Source source = (Source) entry.getValue();

				// Source types are converted to display names and gathered in a HashSet, so two
				// sources of one type share a tab and the tab order is not fixed.
				String type = SQLUtil.convertSource(source.getType().toString());

				sources.add(type);
			}
		}

		for (Iterator it = sources.iterator(); it.hasNext();)
		{
			// Each tab gets the column set for its type and a filter on that type, so it shows
			// only the matching statements of the input all tables share.
			String type = it.next().toString();

			//get corresponding column names for this type of statement
			String[] tableColumn = GUIUtil.getStmtListTableColumns(type, dbType, subsystem);

			//generate tab name
			String tabName = type;

			//create tab item with filter applied
			createTab(type, tabName, tableColumn, new WorkloadStatementsFilter(type, subsystem), null);
		}

		// Index 0 is the All tab, whether it was just created or kept.
		tabFolder.setSelection(0);
	}

	/**
	 * Creates a viewer and table under parent and registers them in stmtTables, tableViewerList
	 * and the highlighter. It adds column tooltips, a context menu, double-click and Enter
	 * handling and per-column sorting. Each call overwrites the menu item fields, so they refer to
	 * the items of the most recently created table.
	 */
	private TableViewer createTable(Composite parent, String[] columns, String sourceType,
			WorkloadStatementsFilter filter, SQLViewerComparator comparator)
	{
		TableViewer viewer = new TableViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER);
		viewer.setLabelProvider(new WorkloadStatementLabelProvider(columns));

		viewer.setContentProvider(new ArrayContentProvider());

		if (filter != null)
			viewer.addFilter(filter);

		final Table table = viewer.getTable();

		tableHighlighter.addTableToRepository(table);

		table.setToolTipText("");

		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		stmtTables.add(table);

		GridData data = new GridData(GridData.FILL_BOTH);
		// The preferred height fits eight rows.
		data.heightHint = table.getItemHeight() * 8;
		table.setLayoutData(data);

		table.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Menu items start disabled and are enabled on the first selection by
				// updateMenuStatus; clearing the selection does not disable them again.
				if (table.getSelectionCount() > 0)
				{
					updateMenuStatus(table);
				}
			}
		});

		// create a TableColumn for each column
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			String tooltip = "";
			// Tooltips come from the platform's message map keyed by column name; a name missing
			// from the map gives no tooltip.
			if (isZOS)
			{
				tooltip = (String) WorkloadStatementTablePanelConst.messages_ZOS.get(columns[i]);
			}
			else if (isLUW)
			{
				tooltip = (String) WorkloadStatementTablePanelConst.messages_LUW.get(columns[i]);
			}
			if (tooltip != null)
			{
				column.setToolTipText(tooltip);
			}
			column.setMoveable(true);
			column.setData(columns[i]);
			// Every view that is not z/OS, tutorial LUW included, is treated as DB2LUW when
			// deciding right alignment.
			DatabaseType dbType = isZOS ? DatabaseType.DB2ZOS : DatabaseType.DB2LUW;
			if (GUIUtil.isAlignRight(columns[i], dbType))
				column.setAlignment(SWT.RIGHT);

			//set customized width for STMT_TEXT column
			if (columns[i].equalsIgnoreCase("STMT_TEXT"))
				column.setWidth(600);
		}

		//update column tool tip
		if (SourceType.LUWPACKAGECACHE.toString().equalsIgnoreCase(sourceType)
				|| SourceType.LUWPACKAGECACHE4v95.toString().equalsIgnoreCase(sourceType))
		{
			// Package cache tabs take tooltips and alignment from the package cache metadata,
			// overriding what was set above for the columns that match.
			updateColumnToolTip(table, null);
		}

		// create a Menu
		Menu menu = new Menu(table.getShell());

		this.viewStatementTextItem = new MenuItem(menu, SWT.PUSH);
		this.viewStatementTextItem.setText(OSCUIMessages.SHOW_SQL_TEXT);
		this.viewStatementTextItem.setImage(ImageEntry.createImage("viewStatemtText.gif"));
		viewStatementTextItem.setEnabled(false);
		this.viewStatementTextItem.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// Only the first selected row is shown, and a row with no SQL text opens nothing.
				if (table.getSelectionCount() > 0)
				{
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL)
					{
						SQL sql = (SQL) item.getData();
						if ((sql == null) || (sql.getText() == null) || sql.getText().equals(""))
							return;
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
						dialog.open();
					}
				}
			}
		});

		this.editRuntimeItem = new MenuItem(menu, SWT.PUSH);
		editRuntimeItem.setText(OSCUIMessages.WORKLOAD_STMTTAB_TOOLES_EDIT_RUNTIME);
		editRuntimeItem.setImage(ImageEntry.createImage("singleQeditor.gif"));
		editRuntimeItem.setEnabled(false);
		editRuntimeItem.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				editQueryRuntime();
			}
		});
		//add separator between
		new MenuItem(menu, SWT.SEPARATOR);

		this.runAllAdvisorsItem = new MenuItem(menu, SWT.PUSH);
		this.runAllAdvisorsItem.setText(OSCUIMessages.MANAGE_WORKLOAD_INVOKE_SINGLE_ADVISORS);

		this.runAllAdvisorsItem.setImage(ImageEntry.createImage("run_all_advisors.gif"));
		runAllAdvisorsItem.setEnabled(false);
		this.runAllAdvisorsItem.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				if (table.getSelectionCount() == 0)
				{
					return;
				}
				// Only the first selected statement is tuned. In a demo project it is sent in a
				// TUNE_SELECTED_QUERY event; otherwise a TuneQuery4Workload task is started for it
				// against currentWorkload.
				Object stmt = table.getSelection()[0].getData();
				if ((stmt != null) && (stmt instanceof SQL))
				{
					SQL sql = (SQL) stmt;

					if (context.isDemo())
					{
						Event event = new Event("TUNE_SELECTED_QUERY");
						event.getData().put("SQL_TO_TUNE", sql);
						context.getService().sendEvent(event);
					}
					else
					{
						if (sql != null)
						{
							TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(subsystem,
									currentWorkload, sql, context);
							tuneQueryTask.handleInvoke();
						}
					}
				}
			}
		});
		// The show-latest-APG item exists only outside demo projects, on z/OS or on LUW at V9.7
		// FP1 or later; updateMenuStatus finds it by its text, not by this field.
		if (!context.isDemo()
				&& (DBUtil.isDBZOS(context.getConnectionInfo()) || DBUtil
						.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V9_7FP1)))
		{
			this.showLatestAPGItem = new MenuItem(menu, SWT.PUSH);
			this.showLatestAPGItem.setText(OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG);
			this.showLatestAPGItem.setImage(ImageEntry.createImage("apg.gif"));
			showLatestAPGItem.setEnabled(false);
			this.showLatestAPGItem.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					//get all the selected SQL
					ArrayList<SQL> sqls = new ArrayList<SQL>();
					// Unlike the other items, this one takes every selected row and passes them
					// all to ShowLatestAPGThread.
					TableItem[] tableItems = table.getSelection();
					for (int i = 0; i < tableItems.length; i++)
					{
						SQL sql = (SQL) tableItems[i].getData();
						sqls.add(sql);
					}

					if (sqls == null || sqls.size() == 0)
						return;

					ShowLatestAPGThread showAPG = new ShowLatestAPGThread(subsystem.getDatabaseType(),
							currentWorkload, sqls);
					showAPG.handleInvoke();
				}
			});
		}

		table.setMenu(menu);

		// Double-click shows the text in ShowSQLDialog, while Enter, handled below, opens the
		// statement in SQLDialog.
		table.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDoubleClick(MouseEvent e)
			{
				if (table.getSelectionCount() > 0)
				{
					TableItem item = table.getSelection()[0];
					if (item.getData() instanceof SQL)
					{
						SQL sql = (SQL) item.getData();
						if ((sql == null) || (sql.getText() == null) || sql.getText().equals(""))
							return;
						ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
						dialog.open();
					}
				}
			}
		});

		table.addKeyListener(new KeyListener()
		{
			@Override
			public void keyPressed(KeyEvent e)
			{
				//open the statement when the user presses ENTER on a selected row
				if (e.character == SWT.CR)
				{
					if (table.getSelectionCount() > 0)
					{
						TableItem item = table.getSelection()[0];
						if (item.getData() instanceof SQL)
						{
							SQL sql = (SQL) item.getData();
							if ((sql == null) || (sql.getText() == null) || sql.getText().equals(""))
								return;
							SQLDialog dialog = new SQLDialog(GUIUtil.getShell(), sql);
							dialog.open();
						}
					}
				}
			}

			@Override
			public void keyReleased(KeyEvent e)
			{
				// do nothing
			}
		});

		TableColumn[] cs = table.getColumns();

		for (int i = 0; i < cs.length; i++)
		{
			final TableColumn column = cs[i];
			final int index = i;
			// The comparator's column is set first, then its ascending flag sets the header arrow.
			// A List input is sorted in place; an array input is sorted through a list and set
			// back as an array. The comparator is saved in comparatorMap so later pages for this
			// viewer are sorted the same way.
			column.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{
					comparator.setColumn(columns[index]);
					table.setSortColumn(column);
					if (comparator.ascending)
						table.setSortDirection(SWT.UP);
					else
						table.setSortDirection(SWT.DOWN);

					if (viewer.getInput() instanceof List)
					{
						List rs = (List) viewer.getInput();
						Collections.sort(rs, comparator);
						viewer.setInput(rs);
					}
					else if (viewer.getInput() instanceof Object[])
					{
						List rs = Arrays.asList((Object[]) viewer.getInput());
						Collections.sort(rs, comparator);
						viewer.setInput(rs.toArray());
					}
					comparatorMap.put(viewer, comparator);
					viewer.refresh();
				}
			});
		}

		this.tableViewerList.add(viewer);

		return viewer;
	}

	/**
	 * Enables every item except the APG one whenever the table has a selection. The APG item is
	 * enabled only for exactly one SQL row whose LUW EXPLAINED attribute is 5 or whose z/OS
	 * EXPLAIN_STATUS is FULL in any case; with several rows selected it keeps its previous state.
	 */
	private void updateMenuStatus(Table table)
	{
		for (int i = 0; i < table.getMenu().getItems().length; i++)
		{
			MenuItem item = table.getMenu().getItems()[i];
			if (OSCUIMessages.MANAGE_WORKLOAD_SHOW_LATEST_APG.equals(item.getText()))
			{
				TableItem[] selectedItems = table.getSelection();
				if (selectedItems.length == 1 && selectedItems[0].getData() instanceof SQL)
				{
					SQL selectedSQL = (SQL) selectedItems[0].getData();
					if (isLUW)
					{
						int explained = (Integer) (selectedSQL.getAttr("EXPLAINED"));
						if (explained == 5)
							item.setEnabled(true);
						else
							item.setEnabled(false);
					}
					else if (isZOS)
					{
						String selected = (String) (selectedSQL.getAttr("EXPLAIN_STATUS"));
						if ("FULL".equalsIgnoreCase(selected))
							item.setEnabled(true);
						else
							item.setEnabled(false);
					}
				}
			}
			else
			{
				item.setEnabled(true);
			}
		}
	}

	/**
	 * With no columns given, it loads the package cache metadata over the subsystem connection.
	 * For each metadata column, the first table column with the same name, ignoring case, gets its
	 * description as tooltip, and right alignment when the type is timestamp, an integer or
	 * floating type, or contains numeric or decimal; for example DECIMAL(10,2) is right aligned.
	 */
	private void updateColumnToolTip(Table table,
			ArrayList<SQLCollectionFromLUWPackageCache.Column> dynamicColumns)
	{
		if (dynamicColumns == null)
		{
			SQLCollectionFromLUWPackageCache.PackageCacheMeta packageCacheMeta = SQLCollectionFromLUWPackageCache
					.loadPackageCacheMeta(subsystem.getConnection());
			if (!(packageCacheMeta == null || packageCacheMeta.getColumns() == null || packageCacheMeta
					.getColumns().isEmpty()))
			{
				dynamicColumns = SQLCollectionFromLUWPackageCache
						.loadPackageCacheMeta(subsystem.getConnection()).getColumns();
			}
		}

		TableColumn[] columns = table.getColumns();
		if (dynamicColumns != null)
		{
			for (int i = 0; i < dynamicColumns.size(); i++)
			{
				for (int j = 0; j < columns.length; j++)
				{
					if (columns[j].getText().equalsIgnoreCase(dynamicColumns.get(i).getName()))
					{
						columns[j].setToolTipText(dynamicColumns.get(i).getDescription());
						String dataType = dynamicColumns.get(i).getType();
						// For numeric and timestamp data types, align content to right.
						if (dataType.equalsIgnoreCase("Timestamp")
								|| dataType.equalsIgnoreCase("Integer")
								|| dataType.equalsIgnoreCase("Smallint")
								|| dataType.equalsIgnoreCase("Bigint")
								|| dataType.equalsIgnoreCase("Real")
								|| dataType.equalsIgnoreCase("Double") || dataType.equalsIgnoreCase("Float")
								|| dataType.toLowerCase().indexOf("numeric") >= 0
								|| dataType.toLowerCase().indexOf("decimal") >= 0)
						{
							columns[j].setAlignment(SWT.RIGHT);
						}
						break;
					}
				}
			}
		}

	}

	/**
	 * Fills the info section from currentWorkload, or marks every field unavailable when there is
	 * none. The statement count is not read here: lazyInfoGetter loads it and its refresh callback
	 * writes it through asyncExec, which puts the write on the UI thread, and only once the count
	 * has been updated.
	 */
	private void updateWorkloadFields()
	{
		if (currentWorkload == null)
		{
			this.workloadNameText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
			this.workloadNumStmtsText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
			this.workloadOwnerText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);
			this.statusText.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_INFO_UNAVAILABLE);

		}
		else
		{
			this.workloadNameText.setText(currentWorkload.getName());
			lazyInfoGetter.start(currentWorkload, new WorkloadInfoLazyLoader(), new IRefreshListener()
			{
				@Override
				public void refresh()
				{
					final LazyWorkloadInfo lazyInfo = lazyInfoGetter.getLazyWorkloadInfo(currentWorkload);
					if (lazyInfo != null && lazyInfo.isSTMTNoUpdated())
					{
						Display.getDefault().asyncExec(new Runnable()
						{
							@Override
							public void run()
							{
								workloadNumStmtsText.setText(String.valueOf(lazyInfo.getStmtNo()));
							}
						});
					}
				}
			});

			// A workload with no owner shows two spaces.
			if (currentWorkload != null && currentWorkload.getOwner() != null)
				this.workloadOwnerText.setText(currentWorkload.getOwner().getName());
			else
				this.workloadOwnerText.setText("  ");
			// Demo workloads leave the status field as it was.
			if (!context.isDemo())
				this.statusText.setText(currentWorkload.getStatus().toString());

			this.descriptionText.setText(currentWorkload.getDescription() == null ? "" : //$NON-NLS-1$
					currentWorkload.getDescription());
		}
	}

	/**
	 * Tabs are rebuilt before loading so the loader fills the current viewers; refresh is passed
	 * to the loader unchanged, and up to stmtNumLimit statements of currentWorkload are requested.
	 */
	private void listStatement(boolean needToRecreate, boolean refresh)
	{
		//create tab items with customized columns
		if (needToRecreate)
		{
			this.createAllTabs();
		}

		//load the statements into the tables
		statementLoader.listStatement(null, stmtNumLimit, currentWorkload, refresh);
	}

	/**
	 * Gives each viewer its own copy of the page, so sorting one table does not reorder another,
	 * and reapplies the viewer's last header sort if there is one; each viewer's filter then picks
	 * its statements. With 50 statements and three tabs, three lists of 50 are built.
	 */
	private void setBasicInfoToTables(List<SQL> result)
	{
		if (tableViewerList != null)
		{
			for (int i = 0; i < tableViewerList.size(); i++)
			{
				TableViewer viewer = tableViewerList.get(i);
				List<SQL> sqlList = new ArrayList<SQL>();
				for (Iterator<SQL> iterator = result.iterator(); iterator.hasNext();)
				{
					sqlList.add(iterator.next());
				}
				SQLViewerComparator comparator = comparatorMap.get(viewer);
				if (comparator != null)
				{
					Collections.sort(sqlList, comparator);
				}

				viewer.setInput(sqlList);
				viewer.refresh();
			}

		}
	}

	//get tab name depending on source
	private String getSourceTabName(String sourceName)
	{
		//check if it is null source
		boolean isTextTab = ("NULL".equalsIgnoreCase(sourceName.trim()));

		//check empty string
		isTextTab = isTextTab || ("".equalsIgnoreCase(sourceName.trim()));

		//return text type
		if (isTextTab)
			return ViewType.TEXT.toDisplayedString();

		//for other sources, use its original name
		return sourceName;
	}

	//create tab with a table
	private Table createTab(String sourceType, String sourcename, String[] columns,
			WorkloadStatementsFilter filter, List result)
	{
		//create new tab
		CTabItem newTab = new CTabItem(tabFolder, SWT.H_SCROLL | SWT.V_SCROLL);

		// The table is created with the tab folder as parent, as a CTabItem's control must be a
		// child of its folder. Every call here passes null as result, so the tab stays empty until
		// the page listener fills it.
		newTab.setText(sourcename);
		TableViewer viewer = createTable(tabFolder, columns, sourceType, filter,
				new SQLViewerComparator());

		Table table = viewer.getTable();
		table.setToolTipText("");

		table.setFont(tabFolder.getFont());
		//add table to tab
		newTab.setControl(table);

		viewer.setInput(result);
		table.layout();
		viewer.refresh();
		tabFolder.layout();

		return table;

	}

	private void runAllWorkloadAdvisors()
	{
	}

	@SuppressWarnings("unused")
	private void runAllWorkloadAdvisors4DB2LUW()
	{
	}

	/**
	 * Opens the z/OS explain dialog and, unless it is cancelled or the subsystem is a tutorial,
	 * copies the choices into an ExplainTaskParameter with notification and the admin scheduler
	 * turned off. It then runs a DefineExplainTaskThread as a non-cancelable user job. The
	 * dialog's prompt choice is kept in prompt for the advisor callback.
	 */
	private void explainAnalyze4ZOS()
	{
		DefineExplainTaskDialog4ZOS dialog = new DefineExplainTaskDialog4ZOS(GUIUtil.getShell(),
				subsystem, currentWorkload, context);
		dialog.setListTaskListener(listTasklistener);
		dialog.setLazyInfoGetter(lazyInfoGetter);
		if (dialog.open() != Window.OK)
			return;

		if (subsystem == null || !subsystem.isTutorial())
		{
			DefineExplainTaskThread thread = null;
			ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
			expTaskPara.setConsolidateAccessPlan(dialog.consolidateAccessPlan);
			expTaskPara.setExplainType(dialog.explainType);
			expTaskPara.setNotify(false);
			this.prompt = dialog.prompt;
			expTaskPara.setPassword(dialog.password);
			expTaskPara.setProps(dialog.props);
			expTaskPara.setStartTime(dialog.startTime);
			expTaskPara.setTimestamp(dialog.timestamp);
			expTaskPara.setUseAdminScheduler(false);
			expTaskPara.setUserid(dialog.userid);
			thread = createDefineExplainTaskThread(expTaskPara);

			// The action might be reset, so the "Re-Explain" need be unchecked.
			unCheckReExplainCB();

			OSCJobHandler job = new OSCJobHandler(context.getService(),
					OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
			job.setCancelable(false);
			job.setUser(true);
			job.schedule();
		}

	}

	/**
	 * Create a DefineExplainTaskThread
	 * 
	 * @param expTaskPara
	 *            the task parameters
	 * @return DefineExplainTaskThread
	 */
	private DefineExplainTaskThread createDefineExplainTaskThread(ExplainTaskParameter expTaskPara)
	{
		// Builds the thread for an immediate explain and gives it a callback for when advisors
		// should start. The callback moves to the UI thread, clears the TAM info so a WCE run
		// builds it again, and then runs runAllWorkloadAdvisors4ZOS, directly or, when prompt was
		// chosen, only if WorkloadStatusChecker approves.
		DefineExplainTaskThread thread;
		thread = new DefineExplainTaskThread(subsystem, currentWorkload, expTaskPara, context);

		thread.setService(context.getService());

		thread.setImmediateExplain(true);

		thread.setListTaskListener(listTasklistener);

		thread.setFireAdvisorListener(new IFireAdvisorListener()
		{
			@Override
			public void fireAdvisorActions()
			{
				final WorkloadStatusChecker checker = new WorkloadStatusChecker(currentWorkload,
						context, subsystem, mainPanel);

				Display.getDefault().asyncExec(new Runnable()
				{

					@Override
					public void run()
					{
						currentWorkload.setTAMInfo(null);
						if (prompt)
						{
							// Marks that an explain ran in this view, so checkStatus4DB2Z shows
							// the no-statements-explained dialog when the workload did not reach
							// EXPLAINED or ANALYZING.
							hasRunExplainTask = true;
							if (checker.checkStatus())
								runAllWorkloadAdvisors4ZOS();
						}
						else
							runAllWorkloadAdvisors4ZOS();
					}
				});
			}
		});
		return thread;
	}

	/**
	 * Set only in the prompt branch of the advisor callback and never set back to false.
	 */
	private boolean hasRunExplainTask = false;

	/**
	 * Handles EXPLAIN_PENDING on z/OS. It restores the last cancelled explain task, and if there
	 * is none a fresh explain is defined. Otherwise it checks that the user may update the task
	 * and shows how many statements were not explained and how many failed. It then resumes that
	 * task with EXPLAIN_ALL and no consolidation, or starts a new explain. Data access errors are
	 * only traced.
	 */
	private void resumeExplainAndAnalyze4ZOS()
	{
		try
		{
			ExplainTask lastCancelledTask = (ExplainTask) WCCUtil.restoreLastTask(
					subsystem.getConnection(), currentWorkload, EventStatusType.CANCELLED,
					TaskType.EXPLAIN);
			if (lastCancelledTask == null)
			{
				explainAnalyze4ZOS();
				return;
			}

			// Listeners are attached before any status change, so the task's status and time
			// updates for this workload reach the task center.
			lastCancelledTask.addStatusChangedListener(new DefineTaskCenter.TaskStatusChangedListener(context,
					currentWorkload.getId()));
			lastCancelledTask.setStartEndTimeChangedListener(new DefineTaskCenter.TaskStartEndTimeChangedListener(
					context, currentWorkload.getId()));

			try
			{
				lastCancelledTask.checkUpdatePrivilege();
			}
			catch (InSufficientPrivilegeException e)
			{
				String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING)
						.format(new Object[]
						{ currentWorkload.getName(), lastCancelledTask.getOwner(),
								currentWorkload.getOwner().getName() });
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
				e.printStackTrace();
				return;
			}
			ExplainTaskResult expTaskResult = WCCUtil.getLastExplainTaskResult(
					subsystem.getConnection(), currentWorkload.getId());
			String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
					.format(new Object[]
					{ currentWorkload.getName(), lastCancelledTask.getOwner(),
							lastCancelledTask.getActualEndTS(),
							String.valueOf(expTaskResult.getQueryCountNotExplained()),
							String.valueOf(expTaskResult.getQueryCountFailExplained()) });
			WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg,
					subsystem, currentWorkload, context, true);
			if (resumeDialog.open() != Window.OK)
				return;

			// The resumed task takes over the current workload and the subsystem connection, and
			// is set RUNNING with only the statements not yet explained before its thread is
			// built.
			if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
			{
				lastCancelledTask.setObject(currentWorkload);
				lastCancelledTask.setResume(true);
				lastCancelledTask.setTaskConnection(subsystem.getConnection());
				lastCancelledTask.setExecutor(subsystem.getConnection());
				lastCancelledTask.setStatus(EventStatusType.RUNNING, true);
				lastCancelledTask.setQueryCountToExplain(expTaskResult.getQueryCountNotExplained());
				lastCancelledTask.setSubType(ExplainType.EXPLAIN_ALL);
				if (subsystem == null || !subsystem.isTutorial())
				{
					DefineExplainTaskThread thread = null;
					ExplainTaskParameter expTaskPara = new ExplainTaskParameter();
					expTaskPara.setConsolidateAccessPlan(ConsolidateAccessPlan.NONE);
					expTaskPara.setExplainType(ExplainType.EXPLAIN_ALL);
					expTaskPara.setNotify(false);
					thread = createDefineExplainTaskThread(expTaskPara);
					thread.setResume(true);
					thread.setLastExplainTask(lastCancelledTask);
					// The action might be reset, so the "Re-Explain" need be unchecked.
					unCheckReExplainCB();
					OSCJobHandler job = new OSCJobHandler(context.getService(),
							OSCUIMessages.PROGRESS_DEFINE_EXPLAIN_TASK, thread);
					job.setCancelable(false);
					job.setUser(true);
					job.schedule();
				}
			}
			else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
			{
				explainAnalyze4ZOS();
			}
		}
		catch (DataAccessException e)
		{
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "resumeExplainAndAnalyze4ZOS",
						"exception occur");
		}
	}

	/**
	 * z/OS entry from the tuning button; nothing happens if the connection fails. Outside demos an
	 * ING status is handled first, and any status other than CAPTURED, EXPLAINED or
	 * EXPLAIN_PENDING gets an error naming the workload. The message differs for comparison
	 * states, for DEFINED, matched by its int value, and for the rest. Demo projects always go to
	 * selectWhatToRun4z.
	 */
	private void chooseWorkloadTuningActivities4DB2Z()
	{
		if (!this.verifyConnection())
			return;

		WorkloadStatusType status = currentWorkload.getStatus();

		//Workload status is ING.
		if (!context.isDemo() && status.isINGState())
		{
			handleINGState4ZOS();
		}
		// Workload status is not captured/explained/explain_pending
		else if (!WorkloadStatusType.CAPTURED.equals(status)
				&& !WorkloadStatusType.EXPLAINED.equals(status)
				&& !WorkloadStatusType.EXPLAIN_PENDING.equals(status) && !context.isDemo())
		{
			String msg;
			if (status.isCompareState())
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
			else if (WorkloadStatusType.DEFINED.toInt().equals(status.toInt()))
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
			else
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;

			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					new MessageFormat(msg).format(new Object[]
					{ currentWorkload.getName() }));
		}
		else
		// Workload status is captured/explained/explain_pending
		{

			selectWhatToRun4z(status);
		}
	}

	/**
	 * Finds the type of the task that left the workload in an ING state and restores the running
	 * task of that type. If it exists, GUIUtil tries to cancel it, and on success the advisor
	 * selection opens with the status read again after the cancel. With no task type or no running
	 * task, the workload is reset to its stable status instead.
	 */
	public void handleINGState4ZOS()
	{
		try
		{
			TaskType taskType = WCCUtil.getLastTaskTypeOnINGWorkload(subsystem.getConnection(),
					currentWorkload);
			Task task = null;
			if (taskType != null)
			{
				task = (Task) WCCUtil.restoreLastTask(context.getConnection(), currentWorkload,
						EventStatusType.RUNNING, taskType);
				if (task != null)
				{
					boolean cancelSucc = GUIUtil.cancelLastRunningTask4z(taskType, task,
							currentWorkload, WorkloadActionType.INVOKE_ADVISOR);
					if (cancelSucc)
					{
						WorkloadStatusType status = currentWorkload.getStatus();
						selectWhatToRun4z(status);
					}
				}
				else
				{
					setWorkloadStableAndStartNextAction();
				}
			}
			else
			{
				setWorkloadStableAndStartNextAction();
			}
		}
		catch (com.ibm.datatools.dsoe.wcc.exception.DataAccessException e)
		{
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
						"chooseWorkloadTuningActivities4DB2Z_new", "data access exception:");
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	public void selectWhatToRun4z(WorkloadStatusType status)
	{
		// Uses connWrapper's offline authority, so initialize must have run before this dialog can
		// be built.
		CustomizedDialog dialog = new CustomizedDialog(true, this.mainPanel,
				this.connWrapper.getAuthorityOffline(), this.getRuntimeContext().getProjectModel()
						.getDBType(), this.context.getConnectionInfo(), this.context);

		if (context.isDemo())
		{
			dialog.isTutorial = true;
		}

		// On OK the chosen components are stored in actions4ZOS before any explain starts, because
		// the explain thread's advisor callback reads them later in runAllWorkloadAdvisors4ZOS. A
		// status outside the three listed runs nothing, even after OK.
		if (dialog.open() == Window.OK)
		{
			//check which actions to be run
			actions4ZOS = dialog.getActions();
			if (ReExplainCB != null && ReExplainCB.getSelection())
			{
				//run explain and Analyze
				explainAnalyze4ZOS();
			}
			else
			{
				if (context.isDemo() || WorkloadStatusType.EXPLAINED.equals(status))
					runAllWorkloadAdvisors4ZOS();
				else if (WorkloadStatusType.CAPTURED.equals(status))
					explainAnalyze4ZOS();
				else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
					resumeExplainAndAnalyze4ZOS();
			}
		}
	}

	/**
	 * The old status is read before the reset, so autoStartNextAction can tell which ING state was
	 * left; the message is shown before the new status is written.
	 */
	public void setWorkloadStableAndStartNextAction() throws DataAccessException
	{
		WorkloadStatusType oldState = currentWorkload.getStatus();

		WorkloadStatusType stableState = ((WorkloadImpl) currentWorkload).getResetStatus(false);

		GUIUtil.showResetWorkloadStatusMessage(oldState, stableState,
				WorkloadActionType.INVOKE_ADVISOR, currentWorkload);

		setWorkloadToLastStableStatus(stableState);

		autoStartNextAction(oldState, stableState, WorkloadActionType.INVOKE_ADVISOR);
	}

	/**
	 * Set the workload to its last stable status.
	 * 
	 * @throws DataAccessException
	 */
	public void setWorkloadToLastStableStatus(WorkloadStatusType stableState)
			throws DataAccessException
	{

		((WorkloadImpl) currentWorkload).setStatus(stableState, false);
	}

	/**
	 * Start the next action if necessary.
	 */
	public void autoStartNextAction(WorkloadStatusType oldState, WorkloadStatusType stableState,
			WorkloadActionType nextAction)
	{

		// Only INVOKE_ADVISOR leads anywhere. From CAPTURING the selection dialog opens only if
		// the reset status is CAPTURED; from EXPLAINING or ANALYZING it opens with whatever the
		// reset status is; any other old status starts nothing.
		if (oldState.equals(WorkloadStatusType.CAPTURING))
		{
			if (stableState.equals(WorkloadStatusType.CAPTURED))
			{
				if (nextAction.equals(WorkloadActionType.INVOKE_ADVISOR))
					selectWhatToRun4z(stableState);
			}
		}
		else if (oldState.equals(WorkloadStatusType.EXPLAINING))
		{
			if (nextAction.equals(WorkloadActionType.INVOKE_ADVISOR))
				selectWhatToRun4z(stableState);
		}
		else if (oldState.equals(WorkloadStatusType.ANALYZING))
		{
			if (nextAction.equals(WorkloadActionType.INVOKE_ADVISOR))
				selectWhatToRun4z(stableState);
		}

	}

	/**
	 * Turns actions4ZOS into a chain in the fixed order WSA, WQA, WIA, WAQT, WAPA, WTAA, BuildTAM,
	 * WCE, whatever order the dialog returned, and runs its head; each action holds its successor.
	 * Reports are not chained and run through invokeReport only when no advisor was selected.
	 * Every component starts as NOT RUN and each selected one is marked CALLED.
	 */
	private void runAllWorkloadAdvisors4ZOS()
	{
		InvokeWSAAction action1 = null;
		InvokeWQAAction action2 = null;
		InvokeWIAAction action3 = null;
		InvokeWAQTAction action4 = null;
		boolean action5_tableReport = false;
		InvokeAdvisors4ZOS wapaAction = null;
		boolean action6_summaryReport = false;
		InvokeWTAAAction action7 = null;
		BuildTAMAction action8 = null;
		InvokeWCEAction action9 = null;
		resetStatusMap();
		int batchID = 0;
		try
		{
			// Only the WIA action uses the batch id; if it cannot be read it stays 0.
			batchID = WorkloadControlCenterFacade.getNextBatchID(subsystem.getConnection());
		}
		catch (DataAccessException e)
		{
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "runAllWorkloadAdvisors4ZOS",
						"failed to get batch id");
			}
		}

		for (int i = 0; i < actions4ZOS.length; i++)
		{
			if (actions4ZOS[i].compareTo(COMPONENT.WSA) == 0)
			{
				action1 = new InvokeWSAAction(context, currentWorkload, subsystem);
				workloadStatusMap.put(COMPONENT.WSA, "CALLED");
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WQA) == 0)
			{
				action2 = new InvokeWQAAction(context, currentWorkload, subsystem);
				workloadStatusMap.put(COMPONENT.WQA, "CALLED");
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WIA) == 0)
			{
				action3 = new InvokeWIAAction(context, currentWorkload, subsystem, batchID);
				workloadStatusMap.put(COMPONENT.WIA, "CALLED");
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WAQT) == 0)
			{
				action4 = new InvokeWAQTAction(context, currentWorkload, subsystem);
				workloadStatusMap.put(COMPONENT.WAQT, "CALLED");
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WAPA) == 0)
			{
				wapaAction = new InvokeAdvisors4ZOS(context, currentWorkload, subsystem,
						COMPONENT.WAPA);
				workloadStatusMap.put(COMPONENT.WAPA, "CALLED");
			}

			else if (actions4ZOS[i].compareTo(COMPONENT.WTAA) == 0)
			{
				action7 = new InvokeWTAAAction(context, currentWorkload, subsystem);
				workloadStatusMap.put(COMPONENT.WTAA, "CALLED");
			}

			else if (actions4ZOS[i].compareTo(COMPONENT.WCE) == 0)
			{
				// if TAM doesnt exist
				if (currentWorkload.getTAMInfo() == null)
					action8 = new BuildTAMAction(context.getConnection(), currentWorkload);

				// A BuildTAMAction is added only when the workload has no TAM info, and in the
				// chain it always comes right before WCE.
				action9 = new InvokeWCEAction(context, currentWorkload, subsystem);
				workloadStatusMap.put(COMPONENT.WCE, "CALLED");
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WORKLOAD_TABLE_REPORT) == 0)
			{
				// Four report preferences are copied, but only WORKLOAD_GEN_HTML and
				// WORKLOAD_GEN_TEXT are used here; they become session flags that are true only
				// for the exact value YES.
				Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
				Properties props = new Properties();

				props.setProperty("WORKLOAD_SHOW_TABLE_REPORT",
						prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
				props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
				props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
				props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));

				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML",
						props.get("WORKLOAD_GEN_HTML").equals("YES") ? true : false);
				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT",
						props.get("WORKLOAD_GEN_TEXT").equals("YES") ? true : false);
				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT", true);

				action5_tableReport = true;
				workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, "CALLED");

				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_INVOKE_FLAG", true);
			}
			else if (actions4ZOS[i].compareTo(COMPONENT.WORKLOAD_SUMMARY_REPORT) == 0)
			{
				// Records which of WSA, WQA, WAPA and WIA are marked CALLED at this point of the
				// loop, so a component that follows the summary report in actions4ZOS is recorded
				// as not selected. The entries exist because resetStatusMap ran first.
				Hashtable<COMPONENT, Boolean> selectedActions = new Hashtable<COMPONENT, Boolean>();
				selectedActions.put(COMPONENT.WSA, workloadStatusMap.get(COMPONENT.WSA).equals("CALLED"));
				selectedActions.put(COMPONENT.WQA, workloadStatusMap.get(COMPONENT.WQA).equals("CALLED"));
				selectedActions.put(COMPONENT.WAPA, workloadStatusMap.get(COMPONENT.WAPA).equals("CALLED"));
				selectedActions.put(COMPONENT.WIA, workloadStatusMap.get(COMPONENT.WIA).equals("CALLED"));
				context.getSession().setAttribute("WORKLOAD_SUMMARY_REPORT", selectedActions);
				action6_summaryReport = true;
				workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, "CALLED");
			}
		}
		// chain the selected actions in execution order
		if (action1 != null)
		{
			// Each present action links to the nearest present action after it in the fixed order.
			// For example, WSA, WIA and WCE selected with no TAM gives WSA, then WIA, then
			// BuildTAM, then WCE, and WSA runs first. Only links into WQA, WIA, WAQT and WAPA also
			// set the previous action.
			if (action2 != null)
			{
				action1.setNextAction(action2);
				action2.setPreviousAction(action1);
			}
			else if (action3 != null)
			{
				action1.setNextAction(action3);
				action3.setPreviousAction(action1);
			}
			else if (action4 != null)
			{
				action1.setNextAction(action4);
				action4.setPreviousAction(action1);
			}
			else if (wapaAction != null)
			{
				action1.setNextAction(wapaAction);
				wapaAction.setPreviousAction(action1);
			}
			else if (action7 != null)
				action1.setNextAction(action7);
			else if (action8 != null)
				action1.setNextAction(action8);
			else if (action9 != null)
				action1.setNextAction(action9);
		}
		if (action2 != null)
		{
			if (action3 != null)
			{
				action2.setNextAction(action3);
				action3.setPreviousAction(action2);
			}
			else if (action4 != null)
			{
				action2.setNextAction(action4);
				action4.setPreviousAction(action2);
			}
			else if (wapaAction != null)
			{
				action2.setNextAction(wapaAction);
				wapaAction.setPreviousAction(action2);
			}
			else if (action7 != null)
				action2.setNextAction(action7);
			else if (action8 != null)
				action2.setNextAction(action8);

			else if (action9 != null)
				action2.setNextAction(action9);
		}
		if (action3 != null)
		{
			if (action4 != null)
			{
				action3.setNextAction(action4);
				action4.setPreviousAction(action3);
			}
			else if (wapaAction != null)
			{
				action3.setNextAction(wapaAction);
				wapaAction.setPreviousAction(action3);
			}
			else if (action7 != null)
				action3.setNextAction(action7);
			else if (action8 != null)
				action3.setNextAction(action8);
			else if (action9 != null)
				action3.setNextAction(action9);
		}
		if (action4 != null)
		{
			if (wapaAction != null)
			{
				action4.setNextAction(wapaAction);
				wapaAction.setPreviousAction(action4);
			}
			else if (action7 != null)
				action4.setNextAction(action7);

			else if (action8 != null)
				action4.setNextAction(action8);
			else if (action9 != null)
				action4.setNextAction(action9);
		}

		if (wapaAction != null)
		{
			if (action7 != null)
				wapaAction.setNextAction(action7);
			else if (action8 != null)
				wapaAction.setNextAction(action8);
			else if (action9 != null)
				wapaAction.setNextAction(action9);
		}

		if (action7 != null)
		{
			if (action8 != null)
				action7.setNextAction(action8);
			else if (action9 != null)
				action7.setNextAction(action9);
		}

		if (action8 != null && action9 != null)

		{
			action8.setNextAction(action9);
		}
		// Earlier advisor results are cleared and the status map is published only when something
		// was selected, and before the first action runs.
		if (actions4ZOS.length > 0)
		{
			// Clean up all previous WA results.
			clearPreviousAdvisorResults();
			context.getWorkflowContext().getSession()
					.setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);
		}

		// Only the head runs here, so an advisor is the only way the later actions start.
		if (action1 != null)
		{
			action1.run();
		}
		else if (action2 != null)
		{
			action2.run();
		}
		else if (action3 != null)
		{
			action3.run();
		}
		else if (action4 != null)
		{
			action4.run();
		}
		else if (wapaAction != null)
		{
			wapaAction.run();
		}
		else if (action7 != null)
		{
			action7.run();
		}
		else if (action8 != null)
		{
			action8.run();
		}
		else if (action9 != null)
		{
			action9.run();
		}
		else if (action5_tableReport)
		{
			// The table report was set as first component.
			invokeReport();
		}
		else if (action6_summaryReport)
		{
			invokeReport();
		}
	}

	/*
	 * DB2luw codes -----------------------------------------------------------------------------
	 */
	private void chooseWorkloadTuningActivities4DB2LUW(boolean runDefault)
	{
		// LUW entry from the tuning button; runDefault is kept for ChooseWorkloadAdvisor. An ING
		// workload is only handled, with nothing run afterwards, so the user has to start tuning
		// again. CAPTURED, EXPLAINED and EXPLAIN_PENDING go through advisor selection, and other
		// statuses get an error chosen as in the z/OS path.
		this.isRunDefaultWLAdvisors = runDefault;
		if (!this.verifyConnection())
			return;

		WorkloadStatusType status = currentWorkload.getStatus();

		if (status.isINGState())
		{
			try
			{
				TaskType taskType = WCCLUWUtil.getLastTaskTypeOnINGWorkload(
						context.getConnection(), currentWorkload);
				TaskLUWImpl task = null;
				if (taskType != null)
				{
					// The running task of the last type is restored. If the user may update it, a
					// dialog offers to wait (button 0) or cancel the advisor (button 1), and
					// cancelling stops the task and marks it finished. Without the privilege, an
					// error names the task creator and the workload owner.
					task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
							currentWorkload, EventStatusType.RUNNING, taskType); // Restore last running task
					if (task != null)
					{
						WorkloadLastTaskStatus workloadTaskStatus = new WorkloadLastTaskStatus(task);
						String workloadName = workloadTaskStatus.getWorkloadName();
						String originalCreator = workloadTaskStatus.getOriginalTaskCreator();
						java.sql.Timestamp startTS = workloadTaskStatus.getTaskStartTS();
						String workloadOwner = workloadTaskStatus.getWorkloadOwner();
						try
						{
							task.checkUpdatePrivilege();
							String message = GUIUtil.getExternalString4Task(
									WorkloadActionType.INVOKE_ADVISOR, workloadName, originalCreator,
									startTS, true, workloadOwner);

							String[] dialogButtonLabels = new String[2];
							dialogButtonLabels[0] = OSCUIMessages.CONFIRM_WAIT;
							dialogButtonLabels[1] = OSCUIMessages.CONFIRM_CANCEL_ADVISOR;

							MessageDialog msgDialog = new MessageDialog(GUIUtil.getShell(),
									OSCUIMessages.CONFIRM_DIALOG_TITLE, null, message,
									MessageDialog.CONFIRM, dialogButtonLabels, 0);
							// the second button cancels the running advisor
							boolean confirmOK = msgDialog.open() == 1;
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
							MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
									message);
							if (GUIUtil.isTraceEnabled())
							{
								GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
										"chooseWorkloadTuningActivities4DB2LUW",
										"User does not have privilege on the ING workload");
							}
							e.printStackTrace();
						}
					}
					else
					{
						// Move workload to stable state.
						WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload)
								.getResetStatus(false);
						// With no running task of that type, or no task type at all, the workload
						// is moved back to its stable status after a message showing the old and
						// new status.
						GUIUtil.showResetWorkloadStatusMessage(
								((WorkloadLUWImpl) currentWorkload).getStatus(), stableState,
								WorkloadActionType.INVOKE_ADVISOR, currentWorkload);
						WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
								(WorkloadLUWImpl) currentWorkload);
					}
				}
				else
				{
					// Move workload to stable state.

					WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload)
							.getResetStatus(false);
					GUIUtil.showResetWorkloadStatusMessage(
							((WorkloadLUWImpl) currentWorkload).getStatus(), stableState,
							WorkloadActionType.INVOKE_ADVISOR, currentWorkload);
					WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
							(WorkloadLUWImpl) currentWorkload);
				}
			}
			catch (DataAccessException e)
			{
				Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil.getShell(),
						OSCUIMessages.ERROR_DIALOG_TITLE, OSCUIMessages.ERROR_DIALOG_TITLE, e);
				exceptionDdialog.open();
				if (GUIUtil.isTraceEnabled())
				{
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME,
							"chooseWorkloadTuningActivities4DB2LUW", "exception occur");
				}
				e.printStackTrace();
			} // End of try-catch
		}
		else if (WorkloadStatusType.CAPTURED.equals(status)
				|| WorkloadStatusType.EXPLAINED.equals(status)
				|| WorkloadStatusType.EXPLAIN_PENDING.equals(status))
		{
			// Advisors are chosen before any explain so the explain thread can be given the action
			// chain; cancelling the dialog ends the flow.
			if (!ChooseWorkloadAdvisor())
				return;

			if (ReExplainCB != null && ReExplainCB.getSelection())
			{
				explainAnalyze();
			}
			else
			{
				if (WorkloadStatusType.EXPLAINED.equals(status))
				{
					// On an EXPLAINED workload advisors run only after
					// checkExplainedWorkloadResult accepts the explain state. When only the
					// summary report was selected, constructActions yields no action and the
					// report opens directly.
					if (checkExplainedWorkloadResult(null))
					{
						Action firstAction = constructActions();
						if (firstAction != null)
							firstAction.run();
						else if (summaryreport_action_luw)
							invokeReport();
					}
				}
				else if (WorkloadStatusType.CAPTURED.equals(status))
				{
					explainAnalyze();
				}
				else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
				{
					handleExplainPending4DB2LUW();
				}
			}
		}
		else
		{
			String msg;
			if (status.isCompareState())
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_COMPARISON_ONLY;
			else if (WorkloadStatusType.DEFINED.toInt().equals(status.toInt()))
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_DEFINED_STATUS;
			else
				msg = OSCUIMessages.ERROR_DIALOG_RUN_ADVISORS_INCORRECT_STATUS;

			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					new MessageFormat(msg).format(new Object[]
					{ currentWorkload.getName() }));
		}
	}

	/**
	 * Components chosen in selectWhatToRun4z; runAllWorkloadAdvisors4ZOS reads them, possibly much
	 * later from the explain thread's callback.
	 */
	private COMPONENT[] actions4ZOS;

	/**
	 * Returns false only when the dialog is cancelled. The default path picks WSA and WIA without
	 * touching workloadStatusMap. With the dialog, the map is reset and each chosen component is
	 * marked CALLED, with WMQT, WMDC and WTP all marking WDA because they share one WDA action
	 * later. Earlier results are cleared and the map is published only if something was chosen.
	 */
	private boolean ChooseWorkloadAdvisor()
	{
		if (isRunDefaultWLAdvisors)
		{
			// run default advisors : WSA + WIA
			actions4DB2LUW = new COMPONENT[]
			{ COMPONENT.WSA, COMPONENT.WIA };
		}
		else
		{
			CustomizedDialog dialog = new CustomizedDialog(true, this.mainPanel,
					this.connWrapper.getAuthorityOffline(), DatabaseUtil.genDatabaseType(context
							.getConnectionInfo()), this.context.getConnectionInfo(), this.context);
			if (dialog.open() == Window.OK)
			{
				actions4DB2LUW = dialog.getActions();
				resetStatusMap();
				if (actions4DB2LUW != null && actions4DB2LUW.length > 0)
				{
					for (int i = 0; i < actions4DB2LUW.length; i++)
					{
						// After resetStatusMap only its eleven keys exist, so a component outside
						// them, such as WMQT, is not added by this line.
						if (workloadStatusMap != null && workloadStatusMap.get(actions4DB2LUW[i]) != null)
							workloadStatusMap.put(actions4DB2LUW[i], "CALLED");
						if (actions4DB2LUW[i].equals(COMPONENT.WMQT)
								|| actions4DB2LUW[i].equals(COMPONENT.WMDC)
								|| actions4DB2LUW[i].equals(COMPONENT.WTP))
							workloadStatusMap.put(COMPONENT.WDA, "CALLED");
						if (DSOEConstants.WCEPrototype && actions4DB2LUW[i].equals(COMPONENT.WORKLOAD_SUMMARY_REPORT))
						{
							workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, "CALLED");
						}
						if (actions4DB2LUW[i].equals(COMPONENT.WORKLOAD_SUMMARY_REPORT))
						{
							workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, "CALLED");
						}
					}
					clearPreviousAdvisorResults();
					context.getWorkflowContext().getSession()
							.setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);
				}
			}
			else
				return false;
		}

		return true;
	}

	/**
	 * LUW explain then analyze: outside tutorials it starts a DefineExplainTaskThread4LUW with the
	 * prompt choice, the task listener, the advisor chain to run after the explain and the summary
	 * report flag.
	 */
	private void explainAnalyze()
	{
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(),
				subsystem);
		if (dialog.open() != Window.OK)
			return;

		this.prompt = dialog.prompt;

		if (subsystem == null || !subsystem.isTutorial())
		{
			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem,
					currentWorkload, dialog);
			thread.setUserPrompt(this.prompt);
			thread.setListTaskListener(listTasklistener);

			// Clearing the TAM info before constructActions makes the chain start with a
			// BuildTAMAction, unless only WDA-type advisors were chosen.
			currentWorkload.setTAMInfo(null); // force to rebuild TAM
			thread.setAdvisorActions(constructActions());
			thread.setRunSummaryReport(summaryreport_action_luw);
			thread.addListStatementListener(statementLoader);
			thread.start();
			// The action might be reset, so the "Re-Explain" need be unchecked.
			unCheckReExplainCB();
		}
	}

	/**
	 * Returns null when nothing was selected. With no TAM info a BuildTAMAction is put in front of
	 * the advisor chain unless onlyWDASelected holds; with TAM info the advisor chain is returned
	 * as is, which is null when, for instance, only the summary report was chosen.
	 */
	private Action constructActions()
	{
		Action firstAction = null;
		if (actions4DB2LUW.length < 1)
			return null;

		if (currentWorkload.getTAMInfo() == null)
		{

			if (onlyWDASelected())
				firstAction = contructAnalyzeAction();
			else
			{
				// TAM doesnt exist so we first need to build TAM
				BuildTAMAction buildTamAction = new BuildTAMAction(subsystem.getConnection(), currentWorkload);
				firstAction = buildTamAction;
				buildTamAction.setNextAction(contructAnalyzeAction());
			}
		}
		else
			// Tam exist
			firstAction = contructAnalyzeAction();

		return firstAction;
	}

	/**
	 * True when at most three components are selected and none is WSA, WSVA, WIA or WTSA. For
	 * example {WMQT, WTP} gives true and {WMQT, WIA} false, while four components give false
	 * whatever they are. A list holding only the summary report or WTAA also gives true.
	 */
	private boolean onlyWDASelected()
	{
		int length = actions4DB2LUW.length;
		if (length > 3)
			return false;
		for (int i = 0; i < length; i++)
		{
			if (actions4DB2LUW[i].equals(COMPONENT.WSA) || actions4DB2LUW[i].equals(COMPONENT.WSVA)
					|| actions4DB2LUW[i].equals(COMPONENT.WIA) || actions4DB2LUW[i].equals(COMPONENT.WTSA))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Set by contructAnalyzeAction when the summary report is selected; callers read it after
	 * constructActions to decide whether to open the report.
	 */
	private boolean summaryreport_action_luw = false;

	/**
	 * Builds one InvokeAdvisors4LUW per selected advisor, all sharing one recommendation version
	 * id, and links them in the fixed order WSA, WSVA, WIA, WDA, WTSA, each to the nearest present
	 * successor. The last present one is flagged as last action. WMQT, WMDC and WTP map to a
	 * single WDA action, and WTAA is returned only when no other advisor exists and is never
	 * linked.
	 */
	private Action contructAnalyzeAction()
	{
		Action firstAction = null;

		long versionID = 0L;
		versionID = ConnUtil.getWorkloadRecommendationSequenceID(currentWorkload.getConnection());

		InvokeAdvisors4LUW wsaAction = null;
		InvokeAdvisors4LUW wsvaAction = null;
		InvokeAdvisors4LUW wiaAction = null;
		InvokeAdvisors4LUW wtsaAction = null;
		InvokeAdvisors4LUW wtaaAction = null;
		InvokeAdvisors4LUW wdaAction = null;
		summaryreport_action_luw = false;
		for (int i = 0; i < actions4DB2LUW.length; i++)
		{
			if (actions4DB2LUW[i].equals(COMPONENT.WSA))
			{
				wsaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WSA);
				wsaAction.setListTaskListener(listTasklistener);
			}
			else if (actions4DB2LUW[i].equals(COMPONENT.WSVA))
			{
				wsvaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WSVA);
				wsvaAction.setListTaskListener(listTasklistener);
				// WSA is told about WSVA only if WSA came earlier in actions4DB2LUW than WSVA.
				if (wsaAction != null)
					wsaAction.isWSVASelected(true);
			}
			else if (actions4DB2LUW[i].equals(COMPONENT.WIA))
			{
				wiaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WIA);
				wiaAction.setListTaskListener(listTasklistener);
			}
			else if (actions4DB2LUW[i].equals(COMPONENT.WTSA))
			{
				// Unlike the other advisors, WTSA gets no task list listener.
				wtsaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WTSA);
			}
			else if (actions4DB2LUW[i].equals(COMPONENT.WMQT)
					|| actions4DB2LUW[i].equals(COMPONENT.WMDC)
					|| actions4DB2LUW[i].equals(COMPONENT.WTP))
			{
				wdaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WDA);
				wdaAction.setListTaskListener(listTasklistener);
			}
			else if (actions4DB2LUW[i].compareTo(COMPONENT.WORKLOAD_SUMMARY_REPORT) == 0)
			{
				// Reads the entries that ChooseWorkloadAdvisor marked and stores the selection in
				// the session for the report; the summary flag is set so callers can open the
				// report after the chain.
				Hashtable<COMPONENT, Boolean> selectedActions = new Hashtable<COMPONENT, Boolean>();
				selectedActions.put(COMPONENT.WSA, workloadStatusMap.get(COMPONENT.WSA).equals("CALLED"));
				selectedActions
						.put(COMPONENT.WSVA, workloadStatusMap.get(COMPONENT.WSVA).equals("CALLED"));
				selectedActions.put(COMPONENT.WIA, workloadStatusMap.get(COMPONENT.WIA).equals("CALLED"));
				selectedActions.put(COMPONENT.WDA, workloadStatusMap.get(COMPONENT.WDA).equals("CALLED"));
				context.getSession().setAttribute("WORKLOAD_SUMMARY_REPORT", selectedActions);
				summaryreport_action_luw = true;
				workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, "CALLED");
			}
			else if (actions4DB2LUW[i].compareTo(COMPONENT.WTAA) == 0)
			{
				wtaaAction = new InvokeAdvisors4LUW(context, currentWorkload, subsystem, versionID,
						COMPONENT.WTAA);
				wtaaAction.setListTaskListener(listTasklistener);
			}
		}

		// For example, WIA and WTP selected gives WIA first, linked to WDA, with WDA flagged as
		// the last action.
		if (wsaAction != null)
		{
			firstAction = wsaAction;
			if (wsvaAction != null)
				wsaAction.setNextAction(wsvaAction);
			else if (wiaAction != null)
				wsaAction.setNextAction(wiaAction);
			else if (wdaAction != null)
				wsaAction.setNextAction(wdaAction);
			else if (wtsaAction != null)
				wsaAction.setNextAction(wtsaAction);
		}

		if (wsvaAction != null)
		{
			if (firstAction == null)
				firstAction = wsvaAction;
			if (wiaAction != null)
				wsvaAction.setNextAction(wiaAction);
			else if (wdaAction != null)
				wsvaAction.setNextAction(wdaAction);
			else if (wtsaAction != null)
				wsvaAction.setNextAction(wtsaAction);
		}

		if (wiaAction != null)
		{
			if (firstAction == null)
				firstAction = wiaAction;
			if (wdaAction != null)
				wiaAction.setNextAction(wdaAction);
			else if (wtsaAction != null)
				wiaAction.setNextAction(wtsaAction);
		}

		if (wdaAction != null)
		{
			if (firstAction == null)
				firstAction = wdaAction;
			if (wtsaAction != null)
				wdaAction.setNextAction(wtsaAction);
		}

		if (wtsaAction != null)
		{
			if (firstAction == null)
				firstAction = wtsaAction;
		}

		// decide which one is the last action
		if (wtsaAction != null)
			wtsaAction.setLastAction(true);
		else if (wdaAction != null)
			wdaAction.setLastAction(true);
		else if (wiaAction != null)
			wiaAction.setLastAction(true);
		else if (wsvaAction != null)
			wsvaAction.setLastAction(true);
		else if (wsaAction != null)
			wsaAction.setLastAction(true);

		// WTAA is started only when no other advisor was selected.
		if (wtaaAction != null)
		{
			if (firstAction == null)
				firstAction = wtaaAction;
		}

		return firstAction;
	}

	/**
	 * Explain only: opens the dialog and, outside tutorials, starts the thread with no advisor
	 * actions and returns it; it returns null when the dialog is cancelled or the subsystem is a
	 * tutorial.
	 */
	protected DefineExplainTaskThread4LUW explain()
	{
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(),
				subsystem);
		if (dialog.open() != Window.OK)
			return null;

		if (subsystem == null || !subsystem.isTutorial())
		{
			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem,
					currentWorkload, dialog);
			thread.addListStatementListener(statementLoader);
			thread.start();
			return thread;
		}
		return null;

	}

	/**
	 * Given to the explain threads and advisor actions. On the UI thread it takes the workload id
	 * from the first task that carries one and forwards the list to the WorkloadTaskTablePanel
	 * stored in the session under WORKLOAD_INVOKE_TO_TASK_PANEL_ plus that id, for example
	 * WORKLOAD_INVOKE_TO_TASK_PANEL_42 for workload 42.
	 */
	IListTaskListener listTasklistener = new IListTaskListener()
	{
		@Override
		public void handleListTaskFinished(final List tasks)
		{
			Display.getDefault().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					// The view may be destroyed between the callback and this run.
					if (context == null)
					{
						return;
					}
					for (Iterator it = tasks.iterator(); it.hasNext();)
					{
						Task task = (Task) it.next();
						if (task instanceof TaskLUWImpl)
						{
							wlid = ((TaskLUWImpl) task).getWorkload().getId();
							break;
						}
						else if (task instanceof TaskImpl && task.getObject() instanceof Workload)
						{
							wlid = ((Workload) task.getObject()).getId();
							break;
						}
					}
					if (wlid != -1)
					{
						WorkloadTaskTablePanel panel = (WorkloadTaskTablePanel) context.getSession()
								.getAttribute("WORKLOAD_INVOKE_TO_TASK_PANEL_" + String.valueOf(wlid));
						if (panel != null)
							panel.handleListTaskFinished(tasks);
					}
				}
			});

		}
	};

	/**
	 * Check if the statements of the explained workload changed, compared to the last explained
	 * status.
	 * 
	 */
	public boolean checkExplainedWorkloadResult(Integer lastExplainTaskID)
	{
		// A null id is replaced by the workload's last explain task id. If every statement is
		// explained it returns true. If none is, an alert opens and it returns false. A partial
		// result, say 3 of 10 unexplained, asks the user with both counts and returns true only on
		// OK. Errors are shown and return false.
		boolean result = false;
		try
		{
			if (lastExplainTaskID == null)
				lastExplainTaskID = new Integer(((WorkloadLUWImpl) currentWorkload)
						.getLastExplainTaskId().intValue());

			WorkloadLastExplainTaskStatus statusChecker = new WorkloadLastExplainTaskStatus(
					this.context.getConnection(), (WorkloadLUWImpl) currentWorkload);

			statusChecker.checkExplainStatusForExplainedWorkload();

			int total = statusChecker.getStatementCount();
			int unfinish = statusChecker.getUnexplainedCount();

			if (unfinish == 0)
			{
				result = true;
			}
			else if (unfinish == total) // no statement explained
			{
				WorkloadExplainStatusNoneDialog dialog = new WorkloadExplainStatusNoneDialog(
						GUIUtil.getShell(), OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED,
						this.subsystem, currentWorkload, context, lastExplainTaskID);
				dialog.open();
				result = false;
			}
			else
			{
				String[] token = new String[2];
				token[0] = String.valueOf(unfinish);
				token[1] = String.valueOf(total);
				OSCMessage desMessage = new OSCMessage("99010315", token);

				WorkloadExplainStatusConfirmDialog dialog = new WorkloadExplainStatusConfirmDialog(
						GUIUtil.getShell(), desMessage.getString(), this.subsystem, currentWorkload,
						context, lastExplainTaskID);
				if (dialog.open() == Dialog.OK)
				{
					result = true;
				}
				else
				{
					result = false;
				}
			}

			return result;
		}
		catch (DataAccessException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "checkExplainStatus", "exception occured");
			e.printStackTrace();
			return false;
		}
		catch (ResourceReaderException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "checkExplainStatus", "exception occured");
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Edits the runtime figures of the first selected statement in the current tab, looking inside
	 * a nested TabFolder if the tab holds one. The statement's INSTID must parse as an int, or
	 * nothing happens. A platform-specific dialog then collects the figures, and a non-cancelable
	 * job writes them, with statementLoader listening so it can reload.
	 */
	private void editQueryRuntime()
	{
		new WorkloadListStatementThread(subsystem, currentWorkload);

		SQL sql;

		Table tabTable = null;
		Control c = tabFolder.getItem(tabFolder.getSelectionIndex()).getControl();
		if (c instanceof Table)
			tabTable = (Table) c;
		else if (c instanceof TabFolder)
		{
			TabFolder tf2 = (TabFolder) c;
			Control c2 = tf2.getItem(tf2.getSelectionIndex()).getControl();
			if (c2 instanceof Table)
				tabTable = (Table) c2;
		}

		if (tabTable != null)
		{
			int index = tabTable.getSelectionIndex();
			if (index != -1)
			{
				sql = (SQL) tabTable.getItem(index).getData();

				if (isZOS)
				{
					EditQueryRuntimeDialog dialog = new EditQueryRuntimeDialog(tabFolder, sql);
					if (dialog.open() == Window.OK)
					{
						String value = SQLUtil.getAttrInString(sql, "INSTID");
						int id = -1;
						try
						{
							id = Integer.parseInt(value);
						}
						catch (NumberFormatException e)
						{
							return;
						}
						EditQueryRuntimeDialog.EditQueryRuntimeThread thread = dialog.new EditQueryRuntimeThread(
								subsystem, currentWorkload, id, dialog.executionCount,
								dialog.elapsedTime, dialog.cpuTime);
						thread.addListStatementListener(statementLoader);
						OSCJobHandler job = new OSCJobHandler(
								OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, thread);
						job.setCancelable(false);
						job.setUser(true);
						job.schedule();
					}
				}
				else if (isLUW)
				{
					EditQueryRuntimeDialog4DB2LUW dialog = new EditQueryRuntimeDialog4DB2LUW(tabFolder, sql);
					if (dialog.open() == Window.OK)
					{
						String value = SQLUtil.getAttrInString(sql, "INSTID");
						int id = -1;
						try
						{
							id = Integer.parseInt(value);
						}
						catch (NumberFormatException e)
						{
							return;
						}
						EditQueryRuntimeDialog4DB2LUW.EditQueryRuntimeThread4DB2LUW thread = dialog.new EditQueryRuntimeThread4DB2LUW(
								subsystem, currentWorkload, id, dialog.executionCount,
								dialog.totalExecTime, dialog.totalCpuTime);
						thread.addListStatementListener(statementLoader);
						OSCJobHandler job = new OSCJobHandler(
								OSCUIMessages.PROGRESS_EDIT_QUERY_RUNTIME, thread);
						job.setCancelable(false);
						job.setUser(true);
						job.schedule();
					}
				}
			}
		}
	}

	private void workloadReport()
	{
		if (!this.verifyConnection())
			return;

		Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();

		Properties props = new Properties();

		props.setProperty("WORKLOAD_SHOW_TABLE_REPORT",
				prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
		props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
		props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
		props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));

		this.context.getProjectModel().save();

		InvokeWorkloadReportAction reportAction = new InvokeWorkloadReportAction(context,
				currentWorkload, props);

		reportAction.run();
	}

	private void scheduleWorkload()
	{
		if (currentWorkload == null)
			return;

		Event event = new Event("SHOW_WORKLOAD_TASK");
		event.getData().put("WORKLOAD_TO_SHOW_TASK", currentWorkload);
		context.getService().sendEvent(event);
	}

	/**
	 * Binds the project node for currentWorkload. The first node in any workload group with the
	 * same name is set on both contexts, given the subsystem alias and saved with the project.
	 * With no match, a node is added to the group named WORKLOAD_GROUP_PREFIX followed by 1,
	 * created if missing, and only the node is saved.
	 */
	private void setWorkloadNode()
	{
		for (int i = 0; i < context.getProjectModel().getGroups().length; i++)
		{
			IGroup group = context.getProjectModel().getGroups()[i];
			if (group instanceof IWorkloadGroup)
			{
				IWorkloadGroup wgroup = (IWorkloadGroup) group;
				for (int j = 0; j < wgroup.getChildren().length; j++)
				{
					IWorkload w = (IWorkload) wgroup.getChildren()[j];
					if (w.getWorkloadName().equals(currentWorkload.getName()))
					{
						context.setWorkload(w);
						w.setSubsystemName(subsystem.getAlias());

						((IContextExt) context.getWorkflowContext()).setWorkload(w);
						context.getProjectModel().save();
						w.save();
						return;
					}
				}
			}
		}
		IWorkloadGroup wrkldGroup = (IWorkloadGroup) context.getProjectModel().getGroup(
				ProjectMessages.WORKLOAD_GROUP_PREFIX + 1);
		if (wrkldGroup == null)
		{
			context.getProjectModel().addGroup(ProjectMessages.WORKLOAD_GROUP_PREFIX + 1, 1);
			wrkldGroup = (IWorkloadGroup) context.getProjectModel().getGroup(
					ProjectMessages.WORKLOAD_GROUP_PREFIX + 1);
		}
		IWorkload wrkld = wrkldGroup.addWorkload(currentWorkload.getName());
		wrkld.setWorkloadName(currentWorkload.getName());
		wrkld.setSubsystemName(subsystem.getAlias());

		context.setWorkload(wrkld);

		((IContextExt) context.getWorkflowContext()).setWorkload(wrkld);
		wrkld.save();
	}

	private void save()
	{
		boolean toSave = false;

		IWorkloadGroup wrkldGroup = null;
		IWorkload wrkld = null;

		toSave = MessageDialog.openConfirm(GUIUtil.getShell(),
				OSCUIMessages.TABHANDLER4ADVISORS_OPEN_VERSION_TEXT,
				GUIUtil.getOSCMessage("99010502", new String[]
				{ currentWorkload.getName() }));

		if (toSave)
		{
			wrkld = context.getWorkload();

			if (wrkld == null)
			{
				wrkldGroup = (IWorkloadGroup) context.getProjectModel().getGroup(
						ProjectMessages.WORKLOAD_GROUP_PREFIX + 1);
				if (wrkldGroup == null)
				{
					context.getProjectModel().addGroup(
							ProjectMessages.WORKLOAD_GROUP_PREFIX + 1, 1);
					wrkldGroup = (IWorkloadGroup) context.getProjectModel().getGroup(
							ProjectMessages.WORKLOAD_GROUP_PREFIX + 1);
				}
				wrkld = wrkldGroup.addWorkload(currentWorkload.getName());
				wrkld.setWorkloadName(currentWorkload.getName());
				wrkld.setSubsystemName(subsystem.getAlias());
			}
			else
			{
				if (!wrkld.getName().equalsIgnoreCase(currentWorkload.getName()))
				{
					wrkldGroup = wrkld.getParent();
					wrkld = wrkldGroup.getWorkload(currentWorkload.getName());

					if (wrkld == null)
					{
						wrkld = wrkldGroup.addWorkload(currentWorkload.getName());
						wrkld.setWorkloadName(currentWorkload.getName());
						wrkld.setSubsystemName(subsystem.getAlias());
					}
				}
			}

			wrkld.setSubsystemName(subsystem.getAlias());

			context.setWorkload(wrkld);
			((IContextExt) context.getWorkflowContext()).setWorkload(wrkld);

			context.getProjectModel().save();
			wrkld.save();
		}
	}

	/**
	 * Returns what connect reports. When a test connection also succeeds, a connection info object
	 * that is a different object from the context's replaces it in both contexts, so later calls
	 * use the refreshed connection details.
	 */
	private boolean verifyConnection()
	{
		IConnectionProvider conProv = this.context.getConnectionProvider();

		boolean connect = conProv.connect();

		//check if product's credential has changed
		if (conProv.testConnection())
		{
			try
			{
				if (conProv.getConnectionInfo() != this.context.getConnectionInfo())
				{
					this.context.setConnectionInfo(conProv.getConnectionInfo());
					this.context.getWorkflowContext().setConnectionInfo(
							conProv.getConnectionInfo());
				}
			}
			catch (ConnectionFailException e)
			{
				//do nothing, since we already did test connection
			}
		}

		return connect;
	}

	/**
	 * Clear the data regarding to previous workload advisors.
	 */
	private void clearPreviousAdvisorResults()
	{
		// Clears the result timestamps of all eight advisors in the workflow context, whichever
		// were selected, before new advisors run.
		context.getWorkflowContext().setWsaTimestamp(null);
		context.getWorkflowContext().setWqaTimestamp(null);
		context.getWorkflowContext().setWiaTimestamp(null);
		context.getWorkflowContext().setWaqtTimestamp(null);
		context.getWorkflowContext().setWsvaTimestamp(null);
		context.getWorkflowContext().setWdaTimestamp(null);
		context.getWorkflowContext().setWtsaTimestamp(null);
		context.getWorkflowContext().setWtaaTimestamp(null);
	}

	private void resetStatusMap()
	{
		// Marks eleven components NOT RUN; WCE has no entry here and gets one only when selected
		// on z/OS. The summary report code reads these keys and relies on them being present.
		final String NOT_RUN = "NOT RUN";
		if (workloadStatusMap == null)
		{
			workloadStatusMap = new HashMap<COMPONENT, String>();
		}

		workloadStatusMap.put(COMPONENT.WSA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WQA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WDA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WTSA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WIA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WAQT, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WAPA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WSVA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WTAA, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, NOT_RUN);
		workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, NOT_RUN);

	}

	/**
	 * Offers to save an internal project that needs externalizing, printing any error from the
	 * dialog so closing goes on, then clears the tables and context. With context null, pending
	 * task-list callbacks and later update calls skip their work.
	 */
	@Override
	public void destroy()
	{
		// ask whether to save the project before closing
		if (this.context.getProjectModel().isInternal()
				&& ProjectUtil.isExternalizedNeeded(this.context.getProjectModel()))
		{
			SaveProjectandStmtGroupDialog dialog = new SaveProjectandStmtGroupDialog(PlatformUI
					.getWorkbench().getActiveWorkbenchWindow().getShell(),
					this.context.getProjectModel());
			if (this.connWrapper != null && this.connWrapper.getConnProvider() != null)
			{
				dialog.setConnectionProfile(this.connWrapper.getConnProvider().getConnectionProfile());
			}
			try
			{
				dialog.open();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
		stmtTables.clear();
		context = null;
		toolkit.dispose();
	}

	/**
	 * Runs after createControl, since it uses context, pagePart and refeshListener made there.
	 * Demo projects get a wrapper built from the project model and three menu items disabled;
	 * others use the connection info and copy the advisor status. A subsystem exists only when
	 * there is a connection. The page listener feeds each new page to every table, sizes the
	 * columns and asks the loader for runtime info.
	 */
	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		workflowContext.setHasOpenedInvokeWorkloadView(true);
		currentWorkload = null;
		this.lazyInfoGetter = new LazyWorkloadInfoGetter();
		comparatorMap = new HashMap<TableViewer, SQLViewerComparator>();
		if (!context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
		}
		else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
			context.getService().setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM01", false);
			context.getService().setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM02", false);
			context.getService().setMenuItemEnabled("TAB02.CATEGORY02.SUBMENU02.MENUITEM06", false);
			context.getService().setCategoryMenuExpanded("TAB02.CATEGORY02", false);
		}
		context.setConnectionWrapper(connWrapper);
		if (context.getConnection() != null)
		{
			subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(
					context.getConnectionProfile()));
		}

		// The loader receives the same tableViewerList object that createTable appends to, along
		// with the paging control.
		statementLoader = new WorkloadStatementLoader(this.getRuntimeContext(), this.subsystem,
				this.tableViewerList, this.pagePart);

		this.statementLoader.setListStatementListener(refeshListener);
		this.pagePart.setInputChangeListener(new PagePart.IInputChangeListener()
		{
			@Override
			public void handleInputChanged(List<SQL> input)
			{
				setBasicInfoToTables(input);
				customizeTableColumns();
				statementLoader.loadRuntimeInfo(input);
			}
		});
	}

	/**
	 * Callback given to DefineExplainTaskThread; fireAdvisorActions is called when advisors should
	 * start after the explain, and the implementation in createDefineExplainTaskThread moves
	 * itself to the UI thread.
	 */
	public interface IFireAdvisorListener
	{
		public void fireAdvisorActions();
	}

	/**
	 * Stores the status reported by the check thread; update starts another check only when it is
	 * 0 or -1.
	 */
	@Override
	public void handleCheckDPFEnvFinished(int status)
	{
		checkStatus = status;
	}

	/**
	 * Status is set to 1 before the thread starts, so further update calls do not start a second
	 * check while this one runs; the thread gets its own dynamic SQL executor on the context
	 * connection.
	 */
	public void checkDPF(IContext context)
	{
		checkStatus = 1;
		CheckDPFThread thread = new CheckDPFThread(subsystem, context);
		thread.setDExec(SQLExecutorFactory.newDynamicSQLExecutor(context.getConnection()));
		thread.setListener(this);
		thread.start();
	}

	/**
	 * Called when the workflow state changes. It re-inits the context, selects in demos the
	 * tutorial workload named by the project node, reads currentWorkload from the session and
	 * marks the tabs for rebuild, listing statements at once only if the section is open. It then
	 * refreshes the connection and fields and keeps the project node in step with the workload.
	 */
	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (context != null && (checkStatus == 0 || checkStatus == -1) && isLUW)
		{
			checkDPF(context);
		}

		if (context != null)
		{
			context.init(workflowContext);
			if (context.isDemo())
			{
				context.getService().setFolderTabEnabled("TAB04", true);
				context.getService().setFolderTabEnabled("manageTab", false);
				context.getService().setCategoryMenuExpanded("TAB04.CATEGORY01", false);
				context.getService().setCategoryMenuExpanded("TAB05.CATEGORY01", false);
				context.getService().setCategoryMenuExpanded("TAB04.CATEGORY02", true);
				context.getService().setCategoryMenuExpanded("TAB05.CATEGORY02", true);

				if (currentWorkload == null)
				{
					// A new tutorial subsystem replaces the current one, and the tutorial workload
					// whose name matches the project node becomes the session's WORKLOAD_TO_TUNE,
					// which is read back just below.
					subsystem = new WorkloadSubsystem();
					try
					{
					List getList = GUIUtil.getTutorialWorkloadList(subsystem);
					for (int i = 0; i < getList.size(); i++)
					{

						TutorialWorkload tw = (TutorialWorkload) getList.get(i);
						if (context.getWorkload().getName().toString().equals(tw.getName().toString()))
						{
							currentWorkload = tw;
							context.getWorkflowContext().getSession()
									.setAttribute("WORKLOAD_TO_TUNE", currentWorkload);
						}

					}
					}
					catch (DataAccessException e)
					{
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "update", "fail to list the tutorial workloads");
					}
				}
			}

			currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");

			needToRecreate = true;
			context.getSession().setAttribute("WORKLOAD_TO_REVIEW", currentWorkload);
			if (section.isExpanded())
			{
				listStatement(needToRecreate, false);
				needToRecreate = false;
			}
		}

		if (currentWorkload == null)
			return;

		GUIUtil.refreshConnection(currentWorkload, context);

		updateWorkloadFields();

		if (subsystem != null && context != null && !context.isDemo())
		{
			IWorkload wl = context.getWorkload();
			// A node with an empty workload name and the comment DEFAULTPAGE=manage is filled from
			// the current workload and its comment cleared. A node that already names this
			// workload only gets the alias, and any other case goes to setWorkloadNode.
			if (wl != null && (wl.getWorkloadName().length() < 1)
					&& "DEFAULTPAGE=manage".equalsIgnoreCase(((ProjectModelWCC) wl).getComment()))
			{
				wl.setWorkloadName(currentWorkload.getName());
				wl.setSubsystemName(subsystem.getAlias());
				((ProjectModelWCC) wl).setComment("");
			}
			else
			{
				if (context.getWorkload() != null
						&& context.getWorkload().getWorkloadName().equals(currentWorkload.getName()))
				{
					context.getWorkload().setSubsystemName(subsystem.getAlias());
				}
				else
				{
					this.setWorkloadNode();
				}
			}
		}
		updateConnectionWidget();
	}

	/**
	 * Decides after a z/OS explain whether advisors may start. Its constructor also sets the outer
	 * view's isZOS or isLUW flag from the project's database type.
	 */
	public class WorkloadStatusChecker
	{
		private final String CLASSNAME = WorkloadStatusChecker.class.getName();

		Workload workload;
		IContext context;
		WorkloadSubsystem subsystem;
		Composite panel;
		SQLCollection sqls = null;

		public WorkloadStatusChecker(Workload workload, IContext context, WorkloadSubsystem subsystem,
				Composite panel)
		{
			this.workload = workload;
			this.context = context;
			this.subsystem = subsystem;
			this.panel = panel;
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

		public boolean checkStatus()
		{
			if (isZOS)
				return checkStatus4DB2Z();
			else if (isLUW)
				return checkStatus4DB2LUW();
			return false;
		}

		/**
		 * For a demo, EXPLAINED or ANALYZING workload it returns true when every query has full
		 * explain info. Otherwise a dialog reports the count, say 3 of 10 lacking: OK with explain
		 * chosen opens the workload task page through SHOW_WORKLOAD_TASK and returns false, OK
		 * without it returns true, cancel returns false. Other statuses return false, after the
		 * none-explained dialog if an explain ran here. Statuses are compared by identity.
		 */
		public boolean checkStatus4DB2Z()
		{
			boolean result = false;
			if (workload == null)
				;
			else
			{
				WorkloadStatusType status = workload.getStatus();
				if (context.getProjectModel().isDemo()
						|| status == WorkloadStatusType.EXPLAINED
						|| status == WorkloadStatusType.ANALYZING)
				{
					try
					{
						int total = workload.getQueryCount();
						int unfinish = workload.getQueryCountLackFullExplainInfo();

						if (unfinish == 0)
						{
							result = true;
						}
						else
						{
							String[] token = new String[2];
							token[0] = String.valueOf(unfinish);
							token[1] = String.valueOf(total);
							OSCMessage desMessage = new OSCMessage("99010315", token);

							WorkloadReExplainConfirmDialog dialog = new WorkloadReExplainConfirmDialog(
									panel.getShell(), desMessage.getString(), subsystem, workload,
									context);
							if (dialog.open() == Dialog.OK)
							{
								if (dialog.explain)
								{
									Event event = new Event("SHOW_WORKLOAD_TASK");
									event.getData().put("WORKLOAD_TO_SHOW_TASK", workload);
									event.getData().put("WORKLOAD_TASK_FROM_INVOKE", "YES");
									context.getService().sendEvent(event);
									result = false;
								}
								else
								{
									result = true;
								}

							}
							else
								result = false;
						}
					}
					catch (DataAccessException e)
					{
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus",
									"exception occured");
						return false;
					}
					catch (ResourceReaderException e)
					{
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus",
									"exception occured");
						return false;
					}
					catch (Exception e)
					{
						OSCMessageDialog.showErrorDialog(e);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, CLASSNAME, "checkStatus",
									"exception occured");
						return false;
					}
				}
				else
				{
					if (hasRunExplainTask)
					{
						WorkloadExplainStatusNoneDialog dialog = new WorkloadExplainStatusNoneDialog(
								GUIUtil.getShell(),
								OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_NOSTMTSEXPLAINED, subsystem,
								currentWorkload, context, new Integer(-1));
						dialog.open();
					}
					result = false;
				}

			}
			return result;

		}

		/**
		 * A null workload or a demo project returns false. EXPLAINED starts an explain only when
		 * the re-explain box is checked, CAPTURED starts one and EXPLAIN_PENDING goes to the
		 * pending handler, all returning false. CAPTURING, EXPLAINING and ANALYZING also return
		 * false, and every other status returns true.
		 */
		public boolean checkStatus4DB2LUW()
		{
			boolean result = false;
			if (workload == null)
				;
			else
			{
				WorkloadStatusType status = workload.getStatus();
				if (!context.getProjectModel().isDemo())
				{
					if (status == WorkloadStatusType.CAPTURING
							|| status == WorkloadStatusType.EXPLAINING
							|| status == WorkloadStatusType.ANALYZING)
					{
						TaskLUWImpl task = null;
						EventStatusType taskStatus = null;
						try
						{
							task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
									currentWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);
							taskStatus = task.getStatus();
						}
						catch (DataAccessException e)
						{
							e.printStackTrace();
						}
						WorkloadLastExplainTaskStatus explainStatus = WCCExplainerLUW
								.createWorkloadExplainStatus(context.getConnection(), task);
						try
						{
							task.checkUpdatePrivilege();
						}
						catch (InSufficientPrivilegeException e)
						{
							String workloadName = explainStatus.getWorkloadName();
							String originalCreator = explainStatus.getOriginalTaskCreator();
							Timestamp startTS = task.getStartTime();
							String workloadOwner = explainStatus.getWorkloadOwner();
							String msg = new MessageFormat(
									OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_INGSTATUS)
									.format(new Object[]
									{ workloadName, originalCreator, startTS, workloadOwner });
							MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
							e.printStackTrace();
							return false;
						}
						taskStatus.equals(EventStatusType.RUNNING);
					}
					else if (status == WorkloadStatusType.EXPLAINED)
					{
						if (ReExplainCB.getSelection())
							explainAnalyze();
						result = false;
					}
					else if (status == WorkloadStatusType.CAPTURED)
					{
						explainAnalyze();
						result = false;
					}
					else if (status == WorkloadStatusType.EXPLAIN_PENDING)
					{
						handleExplainPending4DB2LUW();
						result = false;
					}
					else
					{
						result = true;
					}
				}

			}
			return result;
		}
	}

	private void runWLAdvisors4DB2LUW(boolean isRunDefaultWLAdvisors)
	{
		if (isRunDefaultWLAdvisors)
		{
			runDefaultWLAdvisors4DB2LUW();
		}
		else
		{
			runSelectedAdvisor4DB2LUW();
		}
	}

	private void runDefaultWLAdvisors4DB2LUW()
	{

	}

	private void runSelectedAdvisor4DB2LUW()
	{

	}

	/**
	 * Sets at most one flag; for any other database type both stay false, and the tuning button
	 * then does nothing.
	 */
	private void checkDBType()
	{
		DatabaseType dbType = this.getRuntimeContext().getProjectModel().getDBType();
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
	 * Handles EXPLAIN_PENDING on LUW from the last cancelled explain task; without one, the user
	 * may confirm a re-explain. With one, after a privilege check, names in messages are wrapped
	 * in single quotes, for example 'WL1'. A server-side failure offers resume or re-explain, and
	 * a client-side failure also offers going straight to the advisors once the explain handles
	 * are cleaned up and the task is finished.
	 */
	private void handleExplainPending4DB2LUW()
	{
		TaskLUWImpl task = null;
		try
		{
			task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(),
					currentWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);
			if (task != null)
			{
				WorkloadLastExplainTaskStatus explainStatus = WCCExplainerLUW.createWorkloadExplainStatus(
						context.getConnection(), task);
				String workloadName = "'" + explainStatus.getWorkloadName() + "'";
				String originalCreator = "'" + explainStatus.getOriginalTaskCreator() + "'";
				String taskEndTS = "'" + explainStatus.getTaskEndTS().toString() + "'";
				String workloadOwner = "'" + explainStatus.getWorkloadOwner() + "'";

				try
				{
					task.checkUpdatePrivilege();
				}
				catch (InSufficientPrivilegeException e)
				{
					String msg = new MessageFormat(
							OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING).format(new Object[]
					{ workloadName, originalCreator, workloadOwner });
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
					e.printStackTrace();
					return;
				}

				try
				{
					// When the task cannot be resumed but its explain schema matches, a re-explain
					// is proposed, and declining returns at once.
					if (!explainStatus.checkExplainStatusForResume() && explainStatus.isExplainSchemaMatched())
					{
						String message = new MessageFormat(
								OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN)
								.format(new Object[]
								{ workloadName });
						boolean isOk = MessageDialog.openQuestion(GUIUtil.getShell(),
								OSCUIMessages.DIALOG_QUESTION, message);
						if (!isOk)
						{
							return;
						}
						else
						{
							reExplainAnalyze(task);
						}
					}
				}
				catch (TableManagerException e1)
				{
					e1.printStackTrace();
				}
				catch (XMLParserFailException e1)
				{
					e1.printStackTrace();
				}
				catch (ExplainTableException e1)
				{
					e1.printStackTrace();
				}
				catch (DSOEException e1)
				{
					e1.printStackTrace();
				}

				// These counts fill the resume messages below.
				int leftToBeExplainedCount = explainStatus.getLeftToBeExplainedCount();
				int explainFailedCount = explainStatus.getExplainFailedCount();

				if (explainStatus.isServerSideFail())
				{
					String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1)
							.format(new Object[]
							{ workloadName, originalCreator, taskEndTS, String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg,
							subsystem, currentWorkload, context, true);
					if (resumeDialog.open() != Window.OK)
						return;

					if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
					{
						// The resume thread gets the advisor chain and the summary flag so
						// advisors can follow the resumed explain; the boolean is true in the
						// server-side branch and false in the client-side one.
						ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(context,
								subsystem, currentWorkload, (com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) task, true,
								leftToBeExplainedCount);
						thread.addListStatementListener(statementLoader);
						thread.setListTaskListener(this);
						thread.setAdvisorActions(constructActions());
						thread.setRunSummaryReport(summaryreport_action_luw);
						thread.start();
					}
					else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
					{
						reExplainAnalyze(task);
					}
				}
				else if (explainStatus.isClientSideFail())
				{
					String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME2)
							.format(new Object[]
							{ workloadName, originalCreator, taskEndTS, String.valueOf(leftToBeExplainedCount),
									String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg,
							subsystem, currentWorkload, context, false);
					resumeDialog.setContinueToAnalyze(explainStatus.isContinueToRunAdvisor());
					if (resumeDialog.open() != Window.OK)
						return;

					if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
					{
						ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(context,
								subsystem, currentWorkload, (com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) task, false,
								leftToBeExplainedCount);
						thread.addListStatementListener(statementLoader);
						thread.setListTaskListener(this);
						thread.setAdvisorActions(constructActions());
						thread.setRunSummaryReport(summaryreport_action_luw);
						thread.start();
					}
					else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.process2Analyze))
					{
						WCCExplainerLUW.cleanUpExplainHandles4Workload(context.getConnection(),
								currentWorkload.getId());
						WCCExplainerLUW.finishCancelledExplainTask((com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) task);
						Action firstAction = constructActions();
						if (firstAction != null)
							firstAction.run();
						else if (summaryreport_action_luw)
							invokeReport();
					}
					else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
					{
						reExplainAnalyze(task);
					}
				}
			}
			else
			{
				String message = new MessageFormat(
						OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN).format(new Object[]
				{ currentWorkload.getName() });
				boolean isOk = MessageDialog.openConfirm(GUIUtil.getShell(),
						OSCUIMessages.DIALOG_COMFIRM, message);
				if (isOk)
				{
					reExplainAnalyze(task);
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
	 * Starts a fresh explain. Explain handle cleanup and finishing the cancelled task happen only
	 * after the dialog is confirmed; a cleanup error is shown, but the new explain still starts.
	 * The advisor chain is built before the thread starts, and nothing is started for a tutorial
	 * subsystem.
	 */
	private void reExplainAnalyze(TaskLUWImpl task)
	{
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(),
				subsystem);
		if (dialog.open() != Window.OK)
			return;
		try
		{
			WCCExplainerLUW.cleanUpExplainHandles4Workload(context.getConnection(),
					currentWorkload.getId());
			if (task != null)
			{
				WCCExplainerLUW.finishCancelledExplainTask((com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask) task);
			}
		}
		catch (DataAccessException e1)
		{
			OSCMessageDialog.showErrorDialog(e1);
			e1.printStackTrace();
		}

		this.prompt = dialog.prompt;

		if (subsystem == null || !subsystem.isTutorial())
		{
			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem,
					currentWorkload, dialog);
			thread.setUserPrompt(this.prompt);
			thread.setAdvisorActions(constructActions());
			thread.setRunSummaryReport(summaryreport_action_luw);
			thread.addListStatementListener(statementLoader);
			thread.start();
			// The action might be reset, so the "Re-Explain" need be unchecked.
			unCheckReExplainCB();
		}
	}

	class MessageThread extends OSCUserThread
	{
		OSCJobHandler job;

		Shell parent;

		WorkloadSubsystem subsystem;

		Workload workload;

		Boolean prompt;

		public MessageThread(OSCJobHandler job, Shell parent, WorkloadSubsystem subsystem,
				Workload workload, Boolean prompt)
		{
			this.job = job;
			this.parent = parent;
			this.subsystem = subsystem;
			this.workload = workload;
			this.prompt = prompt;
		}

		@Override
		public void run()
		{
			try
			{
				job.join();

				int notExplainedSQLsNum = ((WorkloadLUWImpl) workload).getQueryCountLackFullExplainInfo();
				int allSQLsNum = ((WorkloadLUWImpl) workload).getQueryCount();

				// automatically run advisors
				if (notExplainedSQLsNum == 0)
				{
					runWLAdvisors4DB2LUW(isRunDefaultWLAdvisors);
				}

				// prompt option checked
				else if (prompt && notExplainedSQLsNum > 0 && notExplainedSQLsNum < allSQLsNum)
				{
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
					{
						@Override
						public void run()
						{

							WorkloadExplainWarningDialog warningDialog = new WorkloadExplainWarningDialog(
									parent, new MessageFormat(
											OSCUIMessages.EXPLAIN_DIALOG_ALERT_MSG_UNEXPLAINSTMTS).format(new Object[]
									{ allSQLsNum, notExplainedSQLsNum }), subsystem, workload, context);

							if (warningDialog.open() == Dialog.OK)
							{
								runWLAdvisors4DB2LUW(isRunDefaultWLAdvisors);
							}

						}

					});
				}
			}
			catch (InterruptedException e)
			{
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exceptionLogTrace(e, CLASS_NAME, "run",
							"Error occurs during waiting the job to die");
			}
			catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			}
			catch (DataAccessException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Opens the recommendations review for currentWorkload through an event; the refresh flags are
	 * set on both contexts before the event is sent.
	 */
	private void invokeReport()
	{
		Event event;
		event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
		event.getData().put("WORKLOAD_TO_REVIEW", currentWorkload);
		context.setRefreshWorkloadView(true);
		context.getWorkflowContext().setRefreshWorkloadView(true);
		context.getService().sendEvent(event);
	}

	/**
	 * A destroyed view shows no connection, a demo shows its database type, and anything else
	 * shows the context's connection info.
	 */
	public void updateConnectionWidget()
	{
		if (connWidget != null)
		{
			if (context == null)
				connWidget.update(null);
			else if (context.isDemo())
			{
				connWidget.update(context.getDatabaseType().toString(), true);
			}
			else
				connWidget.update(context.getConnectionInfo());
		}
	}

	/**
	 * Last comparator chosen per viewer by a header click; created in initialize, entries removed
	 * when a tab is disposed, read by setBasicInfoToTables.
	 */
	private Map<TableViewer, SQLViewerComparator> comparatorMap;

	/**
	 * Each column's data holds the name set in createTable; STMT_TEXT is kept at 600 pixels and
	 * every other column is packed to fit its content.
	 */
	public void customizeTableColumns()
	{
		for (int i = 0; i < this.tableViewerList.size(); i++)
		{
			TableViewer viewer = this.tableViewerList.get(i);
			Table table = viewer.getTable();
			if (table != null)
			{
				for (int j = 0; j < table.getColumnCount(); j++)
				{
					if (((String) table.getColumn(j).getData()).equalsIgnoreCase("STMT_TEXT"))
						table.getColumn(j).setWidth(600);
					else
						table.getColumn(j).pack();
				}
			}
		}
	}

	/**
	 * @return true if the database license allows workload tuning (QWT for the OQT product, QT or
	 *         TRIAL), or if this is a demo project; otherwise false.
	 */
	private boolean checkLicense()
	{
		// Without cached database status the license counts as missing, so the tuning button stays
		// disabled.
		boolean license = false;
		if (!context.isDemo())
		{
			DBConfigCacheManager dccm = this.context.getDBConfigCacheManager();
			//Database status may not be obtained.
			if (dccm != null && dccm.getDbstatus() != null)
			{
				license = (DSOEConstants.isOQTProduct && dccm.getDbstatus().getDB_LICENSE()
						.equals(ProductType.QWT.name()))
						|| dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QT.name())
						|| dccm.getDbstatus().getDB_LICENSE().equals(ProductType.TRIAL.name());
			}
		}
		else
		{
			license = true;
		}
		return license;
	}

}
