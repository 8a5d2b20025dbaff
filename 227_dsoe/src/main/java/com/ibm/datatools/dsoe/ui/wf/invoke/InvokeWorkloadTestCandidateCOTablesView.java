/*
 * Eclipse view that lists candidate tables for a DB2 LUW workload, lets the user check tables and
 * choose between converting their organization or adding a shadow table, then runs the test
 * candidate tables advisor (WTCTO) on the checked set. createControl builds the widgets,
 * initialize wires up the connection wrapper, subsystem and existing-table loader, and update
 * reads the workload from the session and decides whether the list must be reloaded.
 * retrieveCandidateTableList then takes tables straight from session info, or, by workload status,
 * explains, resumes an explain, or loads candidates in a background job. The fields
 * candidateTableList, updateExistList and isFromWTTCOView carry state between these steps, and
 * createControl must run before initialize and update because both use the context and table
 * viewer it creates.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainTableException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.ConnUtil;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.WorkloadExistTableLoader;
import com.ibm.datatools.dsoe.ui.wf.capture.ConnectionStatusWidget;
import com.ibm.datatools.dsoe.ui.wf.review.wtsa.WTSAUITable;
import com.ibm.datatools.dsoe.ui.wf.review.wtsa.WTSAViewModelFactory;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.DefineExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.ui.workload.task.ResumeExplainTaskThread4LUW;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskIterator;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadActionType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastExplainTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLastTaskStatus;
import com.ibm.datatools.dsoe.wcc.luw.task.ExplainTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCExplainerLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTCTOInfoForLUWImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSAInfoGenerator;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WTSATableImpl;
import com.ibm.datatools.dsoe.wtsa.luw.impl.WorkloadWTSAAnalysisInfoImpl;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InvokeWorkloadTestCandidateCOTablesView extends AbstractTuningFunctionView
{
	
	/**
	 * Class name passed to the trace helper when exceptions in the workload task handling are
	 * logged.
	 */
	static final String className = InvokeWorkloadTestCandidateCOTablesView.class.getName();

	/**
	 * Workload last read from the session attribute WORKLOAD_TO_TUNE; update compares the new
	 * value with this one to decide whether to reload.
	 */
	private Workload currentWorkload;

	private FormToolkit toolkit;

	/**
	 * Built in createControl from the runtime context; update returns at once while it is still
	 * null.
	 */
	private IContext context = null;

	private ConnectionWrapper connWrapper;

	private ConnectionStatusWidget connWidget;

	/**
	 * Checkbox viewer whose input is the candidate list; both the check state and the row
	 * selection drive the buttons below.
	 */
	private CheckboxTableViewer tableViewer;

	private ToolItem selectAll;

	private ToolItem deselectAll;

	private Button runWhatIf;
	
	/**
	 * Created only when the connected database is DB2 LUW 10.5 FP4 or later, so every use checks
	 * it for null.
	 */
	private Button changeTableTypeBtn;

	/**
	 * Stays null when initialize finds no connection, and in demo mode it is created on the first
	 * update instead.
	 */
	private WorkloadSubsystem subsystem;

	/**
	 * Prompt choice copied from the explain definition dialog and handed to the explain thread.
	 */
	private boolean prompt;

	/**
	 * Last explain task id of the current workload; a higher id on the next update means a new
	 * explain ran and the list must be reloaded.
	 */
	private int currentExplainTaskID;

	/**
	 * Gate for retrieveCandidateTableList: when false the current list is kept; the background
	 * load clears it after a successful fill.
	 */
	private boolean updateExistList = true;
	
	/**
	 * Collection shown in the viewer; it is cleared and refilled in place by
	 * retrieveCandidateTableList, but replaced by a new list when the background job finishes.
	 */
	public Collection<WTSAUITable> candidateTableList;

	private WorkloadExistTableLoader existTableLoader;
	
	/**
	 * True when the last load found WTCTO info in the session, so the next load also merges the
	 * stored WTCTO results into the WTSA tables.
	 */
	private boolean isFromWTTCOView;

	
	/**
	 * Builds a form with a header and the candidate table group; the context is created before
	 * either, because createCandidateTablesView reads its connection to pick the
	 * database-version-specific layout.
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);

		/**
		 * scrollable composite must have an client composite
		 */
		toolkit = new FormToolkit(view.getDisplay());

		Form form = toolkit.createForm(view);
		FillLayout layout = new FillLayout();

		form.getBody().setLayout(layout);

		Composite panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(ColorConstants.listBackground);
		GridLayout layout2 = new GridLayout();
		layout2.marginWidth = 0;
		layout2.numColumns = 1;
		layout2.verticalSpacing = 10;
		panel.setLayout(layout2);

		this.context = new com.ibm.datatools.dsoe.ui.project.impl.Context(super.getRuntimeContext());

		createHeader(panel);

		createCandidateTablesView(panel);

		setContextHelpId("com.ibm.datatools.dsoe.ui.ttov_page");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.ttov_page");

		return view;
	}

	/**
	 * Shows no connection for a null context, only the database type in demo mode, and the live
	 * connection info otherwise.
	 */
	private void updateConnectionWidget()
	{
		if (connWidget != null)
		{

			if (context == null)
				connWidget.update(null);
			else if (context.isDemo())
				connWidget.update(context.getDatabaseType().toString(), true);
			else
				connWidget.update(context.getConnectionInfo());

		}

	}

	/**
	 * Adds the wrapped description label, the connection status widget and a horizontal separator,
	 * each filling the panel's width.
	 */
	private void createHeader(Composite parent)
	{

		Label viewDescLabel = toolkit.createLabel(parent,
				OSCUIMessages.WTSA_INVOKE_TEST_CANDIDATE_TABLES_TAB_DESCRIPTION, SWT.WRAP);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		viewDescLabel.setLayoutData(gd);

		connWidget = new ConnectionStatusWidget(parent, toolkit);

		Label separator = toolkit.createLabel(parent, "", SWT.HORIZONTAL | SWT.SEPARATOR);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd);

	}

	/**
	 * Lays out the toolbar row and the checkbox table; all buttons start disabled and are enabled
	 * later by updateButtonStatus, updateWhatIfButton and updateChangeTableTypeBtnStatus once data
	 * is loaded.
	 */
	private void createCandidateTablesView(Composite parent)
	{

		Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(OSCUIMessages.WTSA_INVOKE_TEST_CANDIDATE_TABLES_GROUP_TITLE);
		group.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout gl = new GridLayout();
		group.setLayout(gl);

		Composite toolbarComp = toolkit.createComposite(group);
		// Three columns hold the toolbar, the run button and, when it is created, the change table
		// type button.
		GridLayout gridLayout = new GridLayout(3, false);
		toolbarComp.setLayout(gridLayout);

		//ToolItem
		ToolBar candTablesToolbar = new ToolBar(toolbarComp, SWT.HORIZONTAL | SWT.FLAT | SWT.LEFT);
		candTablesToolbar.setBackground(toolbarComp.getParent().getBackground());
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		candTablesToolbar.setLayoutData(gd);
		candTablesToolbar.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(candTablesToolbar));

		selectAll = new ToolItem(candTablesToolbar, SWT.PUSH);
		selectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_SELECT_ALL);
		selectAll.setImage(ImageEntry.createImage("selectAll.png"));
		selectAll.setEnabled(false);
		selectAll.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.selectAll(tableViewer);
			}
		});

		deselectAll = new ToolItem(candTablesToolbar, SWT.PUSH);
		deselectAll.setToolTipText(OSCUIMessages.QIA_TAB_BUTTON_DESELECT_ALL);
		deselectAll.setImage(ImageEntry.createImage("deselectAll.png"));
		deselectAll.setEnabled(false);
		deselectAll.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				TableViewerHelper.deSelectAll(tableViewer);
				tableViewer.getInput();

			}
		});

		ToolItem separator = new ToolItem(candTablesToolbar, SWT.SEPARATOR);
		toolkit.adapt(candTablesToolbar);

		runWhatIf = new Button(toolbarComp, SWT.PUSH);
		runWhatIf.setToolTipText(OSCUIMessages.WORKLOAD_RUN_WTCTO_PROGRESS_TITLE);
		runWhatIf.setText(OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_TEST_CANDIDATE);
		runWhatIf.setEnabled(false);
		runWhatIf.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				runWhatIf();
			}
		});
		
		// Only a live connection at 10.5 FP4 or later gets the change-type button and the view
		// model with the extra columns; demo or disconnected views fall back to the plain model.
		if(context.getConnection()!=null && DBUtil.isGreaterEqualThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V10_5FP4))
		{
			changeTableTypeBtn = new Button(toolbarComp,SWT.PUSH);
			changeTableTypeBtn.setEnabled(false);
			changeTableTypeBtn.setText(OSCUIMessages.WTSA_INVOKE_CHANGE_TABLE_TYPE_BUTTON_LABEL);
			changeTableTypeBtn.addSelectionListener(new SelectionAdapter(){

				@Override
				public void widgetSelected(SelectionEvent e)
				{
					changeTableType();
				}
				
			});
			
			tableViewer = TableViewerHelper.createCheckboxTableViewer(group, WTSAViewModelFactory.getTestCandidateTablesViewModel100504());
		}
		else
		{
			tableViewer = TableViewerHelper.createCheckboxTableViewer(group, WTSAViewModelFactory.getTestCandidateTablesViewModel());
		}
		
		// Row selection, as opposed to checking, enables the change-type button;
		// setInputOfTableViewer also fires this listener with a synthetic event.
		tableViewer.getTable().addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e)
			{
				
			}
			
			public void widgetSelected(SelectionEvent e)
			{
				updateChangeTableTypeBtnStatus();
			}
			
		});
		
		tableViewer.getTable().addMouseListener(new MouseAdapter()
		{
			public void mouseDoubleClick(MouseEvent e)
			{


			}
		});

		// Each check or uncheck re-syncs the model flags and the run button through
		// updateWhatIfButton.
		tableViewer.addCheckStateListener(new ICheckStateListener()
		{
			public void checkStateChanged(CheckStateChangedEvent e)
			{
				updateWhatIfButton();
			}
		});

		TestCandidateTablesCheckStateProvider checkStateProvider = new TestCandidateTablesCheckStateProvider();
		tableViewer.setCheckStateProvider(checkStateProvider);


		final Table table = tableViewer.getTable();
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		// Sizes the table to show about 18 rows at a 400-pixel width hint.
		data.heightHint = table.getItemHeight() * 18;
		data.widthHint = 400;
		table.setLayoutData(data);

	}


	/**
	 * In live mode the wrapper is built from the connection info and the advisor status is copied
	 * from the runtime context; in demo mode it wraps the project model. The loader receives
	 * whatever subsystem exists at this point, which is null when there is no connection.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (!context.isDemo())
		{
			connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			context.setAdvisorStatus(super.getRuntimeContext().getAdvisorStatus());

		}
		else
		{
			connWrapper = new ConnectionWrapper(this.context.getProjectModel());

		}

		context.setConnectionWrapper(connWrapper);

		if (this.context.getConnection() != null)
		{
			subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
		}

		existTableLoader = new WorkloadExistTableLoader(subsystem, tableViewer,this);
	}

	/**
	 * Called each time the view is shown. It reads the workload from the session, sets
	 * updateExistList by comparing against the previous workload, explain task id and session WTSA
	 * info, then refreshes the connection, reloads the list when needed and refreshes every
	 * button.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (this.context == null) return;

		// update self
		this.context.init(workflowContext);

		if (context.isDemo())
		{
			// Demo mode with no workload yet means this is the first update, so a default
			// subsystem is created here instead of in initialize.
			if (currentWorkload == null)
			{
				//first time context was not set yet
				subsystem = new WorkloadSubsystem();
			}
		}

		Workload originalWorkload = currentWorkload;
		int originalExplainTaskID = this.currentExplainTaskID;
		Workload newWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_TUNE");
		if (newWorkload == null) return;
		this.currentWorkload = newWorkload;
		
		try
		{
			// If this lookup fails, an error is shown and the previous task id stays, so the
			// newer-explain test below cannot trigger a reload.
			this.currentExplainTaskID = currentWorkload.getLastExplainTaskId();
		}
		catch (DataAccessException e)
		{
			MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
			e.getMessages());
		}
		
		Object wtsaInfo = this.context.getSession().getAttribute("WTSA_INFO_FOR_TEST_CANDIDATE_TABLES");
		// Reload when the workload changed, a newer explain ran, WTCTO info is now in the session,
		// or the last load used WTCTO info and the session no longer has it. For example, the same
		// workload with task id 5 both times and plain WTSA info after a plain load keeps the
		// list.
		if (originalWorkload != null)
		{
			if (!originalWorkload.equals(this.currentWorkload))
			{
				updateExistList = true;
			}
			else if (currentExplainTaskID > originalExplainTaskID)
			{

				updateExistList = true;
			}
			else if (wtsaInfo instanceof WTCTOInfoForLUWImpl)
			{
				updateExistList = true;
			}
			else if (!(wtsaInfo instanceof WTCTOInfoForLUWImpl) && isFromWTTCOView)
			{
				updateExistList = true;
			}
			else
			{
				updateExistList = false;

			}
		}
		else
		{
			updateExistList = true;
		}

		// The context is initialised again after the connection is refreshed for the new workload,
		// so the status widget and the load below use the refreshed context.
		GUIUtil.refreshConnection(currentWorkload, this.context);
		// update self
		this.context.init(workflowContext);

		updateConnectionWidget();
		
		retrieveCandidateTableList();
		
		tableViewer.refresh();
		
		updateButtonStatus(candidateTableList);

		if(changeTableTypeBtn != null)
			updateChangeTableTypeBtnStatus();
		

	}

	public void destroy()
	{
		if (toolkit != null)
			toolkit.dispose();
	}

	/**
	 * Collects the WTSA tables behind the viewer's selected data, marks every workload advisor
	 * component as NOT RUN and WTCTO as CALLED in the session, then starts the WTCTO advisor with
	 * those tables as virtual tables. If a test task is already running, only an information
	 * dialog is shown.
	 */
	private void runWhatIf()
	{
		if(canRunTest())
		{
			List<WTSATable> virtualTables = new ArrayList<WTSATable>();
			Object[] selData = TableViewerHelper.getSelectedData(this.tableViewer);
			for(Object obj : selData)
			{
				if(obj instanceof WTSAUITable)
				{
					virtualTables.add(((WTSAUITable)obj).getWTSATable());
				}
			}
			
			// Clearing the WTCTO timestamp before the run means no earlier WTCTO result timestamp
			// is left in the workflow context.
			this.context.getWorkflowContext().setWtctoTimestamp(null);

			String notRunStatus = "NOT RUN";
			Map<COMPONENT, String> workloadStatusMap = null;
			if (workloadStatusMap == null)
				workloadStatusMap = new HashMap<COMPONENT, String>();
			workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
			workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
			workloadStatusMap.put(COMPONENT.WDA, notRunStatus);
			workloadStatusMap.put(COMPONENT.WIA, notRunStatus);

			workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
			workloadStatusMap.put(COMPONENT.WAPA, notRunStatus);

			workloadStatusMap.put(COMPONENT.WSVA, notRunStatus);

			workloadStatusMap.put(COMPONENT.WTSA, notRunStatus);

			workloadStatusMap.put(COMPONENT.WORKLOAD_TABLE_REPORT, notRunStatus);
			workloadStatusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, notRunStatus);

			workloadStatusMap.put(COMPONENT.WTCI, notRunStatus);
			workloadStatusMap.put(COMPONENT.WTCTO, "CALLED");
			// The status map goes into the workflow session under WORKLOAD_COMPONENTS_STATUS,
			// where other views can read which advisors ran.
			this.context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);

			long versionID = 0;
			// Sequence id for this recommendation run, read over the workload's own connection.
			versionID = ConnUtil.getWorkloadRecommendationSequenceID(currentWorkload
					.getConnection());

			InvokeAdvisors4LUW wtctoAction = null;

			wtctoAction = new InvokeAdvisors4LUW(this.context, currentWorkload, subsystem, versionID,
					COMPONENT.WTCTO);

			// Marks this advisor action as the last in the chain before it runs with the virtual
			// tables.
			wtctoAction.setLastAction(true);
			wtctoAction.setVirtualTables(virtualTables);
			wtctoAction.run();
		}
		else
		{
			MessageDialog.openInformation(GUIUtil.getShell(), 
					OSCUIMessages.ERROR_DIALOG_TITLE_CANNOT_RUN_WTCTO,
					OSCUIMessages.ERROR_DIALOG_DISCRIPTION_CANNOT_RUN_WTCTO);
		}
		

	}
	
	/**
	 * Opens the change-type dialog and writes the chosen type into the convert and try-shadow
	 * flags, either for every table in the viewer input or only for the selected rows. The two
	 * flags are always set as a pair, so a table ends up with exactly one of them true; a type
	 * matching neither constant leaves the flags unchanged.
	 */
	@SuppressWarnings("unchecked")
	private void changeTableType()
	{
		TableItem[] selectedItems = this.tableViewer.getTable().getSelection();
		ChangeCandidateTableTypeDialog dialog = new ChangeCandidateTableTypeDialog(GUIUtil.getShell());
		// The dialog is preset only for a single selected row; convert takes precedence over
		// shadow when both flags are set, and with several rows the dialog keeps its default.
		if(selectedItems.length == 1)
		{
			WTSAUITable uiTable = (WTSAUITable)selectedItems[0].getData();
			WTSATableImpl wtsaTable = (WTSATableImpl)uiTable.getWTSATable();
			if(wtsaTable.getConvert())
				dialog.setCandidateTableType(ChangeCandidateTableTypeDialog.CONVERT_TABLE_ORGANIZATION);
			else if(wtsaTable.getTryShadow())
				dialog.setCandidateTableType(ChangeCandidateTableTypeDialog.ADD_SHADOW_TABLE);
		}
		if(dialog.open() == Window.OK)
		{
			String candidateTableType = dialog.getCandidateTableType();
			boolean isApplyAll = dialog.getApplyAll();
			if(isApplyAll)
			{
				// Apply-to-all iterates the viewer input and casts it to ArrayList, which holds
				// for the lists built in this class.
				ArrayList<WTSAUITable> allTables = (ArrayList<WTSAUITable>)this.tableViewer.getInput();
				Iterator<WTSAUITable> iterator = allTables.iterator();
				while(iterator.hasNext())
				{
					WTSAUITable uiTable = iterator.next();
					WTSATableImpl table = (WTSATableImpl)uiTable.getWTSATable();
					
					if(candidateTableType.equalsIgnoreCase(ChangeCandidateTableTypeDialog.CONVERT_TABLE_ORGANIZATION))
					{
						table.setConvert(true);
						table.setTryShadow(false);
					}
					else if(candidateTableType.equalsIgnoreCase(ChangeCandidateTableTypeDialog.ADD_SHADOW_TABLE))
					{
						table.setConvert(false);
						table.setTryShadow(true);
					}
				}
			}
			else
			{
				for(int i = 0; i<selectedItems.length; i++)
				{
					WTSAUITable uiTable = (WTSAUITable)selectedItems[i].getData();
					WTSATableImpl table = (WTSATableImpl)uiTable.getWTSATable();
					
					if(candidateTableType.equalsIgnoreCase(ChangeCandidateTableTypeDialog.CONVERT_TABLE_ORGANIZATION))
					{
						table.setConvert(true);
						table.setTryShadow(false);
					}
					else if(candidateTableType.equalsIgnoreCase(ChangeCandidateTableTypeDialog.ADD_SHADOW_TABLE))
					{
						table.setConvert(false);
						table.setTryShadow(true);
					}
				}
			}
			
		}
		
		// Runs even when the dialog is cancelled, so the table shows the model as it stands.
		this.tableViewer.refresh();
	}

	/**
	 * Checks whether the workload has a running test candidate tables task.
	 * 
	 * @return true if no such task is running
	 */
	private boolean canRunTest()
	{	boolean canRun = true;
		try
		{
			TaskCollection tasks = currentWorkload.getTasks();
			TaskIterator iterator = tasks.iterator();
			
			while(iterator.hasNext())
			{
				Task task = iterator.next();
				if(task.getType().equals(TaskType.ANALYZE))
				{
					Object subType =task.getSubType();
					if(subType != null && task.getSubType().equals(AnalyzeType.TEST_CANDIDATE_TABLES_LUW))
					{
						if(task.getStatus().equals(EventStatusType.RUNNING))
						{
							canRun = false;
							break;
						}
					}
				}
			}
		}
		catch (DataAccessException e)
		{
			e.printStackTrace();
		}
		catch (ResourceNotFoundException e)
		{
			e.printStackTrace();
		}
		
		return canRun;
		
		
	}

	/**
	 * Does nothing unless updateExistList is set. Otherwise it empties the list, shows the empty
	 * list, then fills it directly from WTSA session info, or, when there is none or it is WTCTO
	 * info, acts on the workload status: an in-progress state, CAPTURED (start an explain),
	 * EXPLAINED (background load), EXPLAIN_PENDING (resume handling), or an error dialog for any
	 * other status.
	 */
	private void retrieveCandidateTableList()
	{
		if (!updateExistList) return;

		if (candidateTableList == null)
			candidateTableList = new ArrayList<WTSAUITable>();
		// The list is cleared in place and set as input before any loading, so the viewer never
		// shows rows from the previous workload while the new ones arrive.
		candidateTableList.clear();

		tableViewer.setInput(candidateTableList);
		tableViewer.refresh();

		// Session info of the WTCTO subclass sets isFromWTTCOView, which both routes this load to
		// the status-based path and makes the background job merge WTCTO results.
		Object wtsaInfo = this.context.getSession().getAttribute("WTSA_INFO_FOR_TEST_CANDIDATE_TABLES");
		if (wtsaInfo instanceof WTCTOInfoForLUWImpl)
		{
			isFromWTTCOView = true;
		}
		else
		{
			isFromWTTCOView = false;
		}
		Collection<WTSATable> tableList = null;
		if (wtsaInfo != null)
		{
			tableList = ((WorkloadWTSAAnalysisInfoImpl) wtsaInfo).getTables();
		}

		if (tableList == null || isFromWTTCOView)
		{
			// Reads the workload from the session again into a local that hides the field of the
			// same name; in update both come from the same attribute.
			Workload currentWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_TUNE");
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
				// EXPLAINED loads in a Job, so the editor is locked first and the job unlocks it
				// when it finishes or fails.
				if (updateExistList)
				{
					showBusy(true);
					getInitialTableCandidates();
				}
			}
			else if (WorkloadStatusType.EXPLAIN_PENDING.equals(status))
			{
				handleExplainPending4LUW();
			}
			else
			{
				String msg;
				// Comparison states, DEFINED and every other status each get their own message,
				// formatted with the workload name.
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
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, new MessageFormat(msg)
						.format(new Object[] { currentWorkload.getName() }));
			}
		}
		else
		{

			// Direct path: each session table is wrapped for the UI and null wrappers are skipped;
			// setInputOfTableViewer then updates every button from the filled list.
			Iterator<WTSATable> iterator = tableList.iterator();
			while (iterator.hasNext())
			{
				WTSAUITable table = covertToUITable(iterator.next());
				if (table != null) candidateTableList.add(table);

			}
			setInputOfTableViewer(candidateTableList);
			return;

		}

	}


	/**
	 * Updates the select all and deselect all buttons and the what-if button.
	 * 
	 * @param tableList
	 */
	public void updateButtonStatus(Collection<WTSAUITable> tableList)
	{
		if (tableList == null)
		{
			selectAll.setEnabled(false);
			deselectAll.setEnabled(false);
		}
		else if (tableList.size() > 0)
		{
			this.selectAll.setEnabled(true);
			this.deselectAll.setEnabled(true);
		}
		else
		{
			this.selectAll.setEnabled(false);
			this.deselectAll.setEnabled(false);
		}

		updateWhatIfButton();

	}

	/**
	 * Mirrors the viewer's checked elements into each table model's checked flag and enables the
	 * run button only when at least one row is checked. A newly checked table with neither convert
	 * nor try-shadow set defaults to convert, so every checked table has a change type. Matching
	 * uses equals over every pair of rows, and nothing happens while the viewer has no input.
	 */
	@SuppressWarnings("unchecked")
	private void updateWhatIfButton()
	{
		Object[] selData = this.tableViewer.getCheckedElements();
		List<WTSAUITable> uiTableList = (List<WTSAUITable>) tableViewer.getInput();
		if (uiTableList == null) return;
		if (selData == null || selData.length == 0)
		{
			this.runWhatIf.setEnabled(false);
			for (int i = 0; i < uiTableList.size(); i++)
			{
				uiTableList.get(i).setChecked(false);;
			}
		}
		else
		{
			this.runWhatIf.setEnabled(true);
			for (WTSAUITable uiTable1 : uiTableList)
			{
				boolean isMatched = false;
				for (int i = 0; i < selData.length; i++)
				{

					WTSAUITable uiTable2 = (WTSAUITable) selData[i];
					if (uiTable1.equals(uiTable2))
					{
						isMatched = true;
						break;
					}

				}
				if (!isMatched)
				{
					uiTable1.setChecked(false);
				}
				else
				{
					uiTable1.setChecked(true);
					WTSATableImpl table = (WTSATableImpl) uiTable1.getWTSATable();
					if (!table.getConvert() && !table.getTryShadow())
					{
						table.setConvert(true);
					}
				}
			}

		}
		tableViewer.refresh();
	}


	/**
	 * For a workload stuck in an in-progress state, restores the last running task and offers to
	 * wait or cancel it. If the task type or the task cannot be restored, the user is told and the
	 * workload is moved back to the stable status computed by getResetStatus.
	 */
	private void handleINGStateLUW()
	{
		try
		{
			TaskType taskType = WCCLUWUtil.getLastTaskTypeOnINGWorkload(context.getConnection(), currentWorkload);
			TaskLUWImpl task = null;
			if (taskType != null)
			{
				// restore the last running task
				task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(), currentWorkload,
						EventStatusType.RUNNING, taskType);
				if (task != null)
				{

					WorkloadLastTaskStatus workloadTaskStatus = new WorkloadLastTaskStatus(task);
					String workloadName = workloadTaskStatus.getWorkloadName();
					String originalCreator = workloadTaskStatus.getOriginalTaskCreator();
					Timestamp startTS = workloadTaskStatus.getTaskStartTS();
					String workloadOwner = workloadTaskStatus.getWorkloadOwner();
					try
					{
						// Throws when the user lacks update rights on the task; the catch shows
						// the no-privilege form of the message and leaves the task running.
						task.checkUpdatePrivilege();

						String message = GUIUtil.getExternalString4Task(WorkloadActionType.INVOKE_ADVISOR,
								workloadName, originalCreator, startTS, true, workloadOwner);
						String[] dialogButtonLabels = new String[2];
						dialogButtonLabels[0] = OSCUIMessages.CONFIRM_WAIT;
						dialogButtonLabels[1] = OSCUIMessages.CONFIRM_CANCEL_ADVISOR;
						MessageDialog msgDialog = new MessageDialog(GUIUtil.getShell(),
								OSCUIMessages.CONFIRM_DIALOG_TITLE, null, message, MessageDialog.CONFIRM,
								dialogButtonLabels, 0);
						// Button index 1 is the cancel-advisor label and index 0, the default, is
						// wait; only cancel updates the task status and finishes the running task.
						boolean confirmOK = msgDialog.open() == 1;
						if (confirmOK)
						{
							task.cancel(); // update task status in db
							WCCLUWUtil.finishRunningTask(task);
						}
					}
					catch (InSufficientPrivilegeException e)
					{
						String message = GUIUtil.getExternalString4Task(WorkloadActionType.INVOKE_ADVISOR,
								workloadName, originalCreator, startTS, false, workloadOwner);
						MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, message);
						if (GUIUtil.isTraceEnabled())
						{
							GUIUtil.exceptionTraceOnly(e, className, "chooseWorkloadTuningActivities4DB2LUW",
									"User does not have privilege on the ING workload");
						}
						e.printStackTrace();
					}
				}
				else
				{
					// task be null exceptionally in the case of workload_task table was deleted or updated directly.
					WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload).getResetStatus(false);
					String message = GUIUtil.getWorkloadUnableProceedMsg(currentWorkload.getName(),
							currentWorkload.getStatus().toString(), WorkloadActionType.INVOKE_ADVISOR, stableState
									.toString());
					MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.CONFIRM_DIALOG_TITLE, message);
					// set status to stable state
					WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
							(WorkloadLUWImpl) currentWorkload);
				}
			}
			else
			{
				// task type be null exceptionally in the case of workload_task table was deleted or updated directly.
				WorkloadStatusType stableState = ((WorkloadLUWImpl) currentWorkload).getResetStatus(false);
				String message = GUIUtil.getWorkloadUnableProceedMsg(currentWorkload.getName(),
						currentWorkload.getStatus().toString(), WorkloadActionType.INVOKE_ADVISOR, stableState
								.toString());
				MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.CONFIRM_DIALOG_TITLE, message);
				// set status to stable state
				WCCLUWUtil.moveINGWorkloadIntoStableState(context.getConnection(),
						(WorkloadLUWImpl) currentWorkload);
			}
		}
		catch (DataAccessException e)
		{

			// Any data access failure in this flow opens a details dialog and is traced when
			// tracing is enabled.
			Dialog exceptionDdialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE,
					OSCUIMessages.ERROR_DIALOG_TITLE, e);

			exceptionDdialog.open();
			if (GUIUtil.isTraceEnabled())
			{
				GUIUtil.exceptionTraceOnly(e, className, "chooseWorkloadTuningActivities4DB2LUW", "exception occur");
			}
			e.printStackTrace();
		}
	}

	/**
	 * Opens the explain definition dialog and, on OK, starts a thread that explains the workload;
	 * once the thread fires its advisor callback, the editor is locked and the existing tables are
	 * loaded on the UI thread. A non-null task is an earlier cancelled explain whose handles are
	 * cleaned and which is finished before the new explain. Dismissing the dialog selects a fixed
	 * menu item of the service.
	 */
	private void explain4LUW(TaskLUWImpl task)
	{
		DefineExplainTaskDialog4LUW dialog = new DefineExplainTaskDialog4LUW(GUIUtil.getShell(), subsystem);

		if (dialog.open() == WizardDialog.OK)
		{
			try
			{
				if (task != null)
				{
					WCCExplainerLUW.cleanUpExplainHandles4Workload(context.getConnection(), currentWorkload.getId());
					WCCExplainerLUW.finishCancelledExplainTask((ExplainTask) task);
				}
			}
			catch (DataAccessException e)
			{
				// A cleanup failure is reported, but the new explain still starts.
				OSCMessageDialog.showErrorDialog(e);
				e.printStackTrace();
			}
			this.prompt = dialog.prompt;
			// Tutorial subsystems stop here, after the dialog, without starting an explain thread.
			if (subsystem != null && subsystem.isTutorial()) return;
			DefineExplainTaskThread4LUW thread = new DefineExplainTaskThread4LUW(context, subsystem, this.currentWorkload,
					dialog);
			thread.setUserPrompt(this.prompt);
			// No advisor actions are queued after the explain; the listener below only loads the
			// existing tables.
			thread.setAdvisorActions(null);
			thread.setFireAdvisorListener(new InvokeWorkloadView.IFireAdvisorListener()
			{

				public void fireAdvisorActions()
				{
					Display.getDefault().asyncExec(new Runnable()
					{

						public void run()
						{
							showBusy(true);
							existTableLoader.retrieveExistTables(currentWorkload,
									context);
						}
					});

				}

			});

			thread.start();
		}
		else
		{
			this.context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
		}
	}

	/**
	 * Posts the editor lock or unlock to the display thread asynchronously, so it can be called
	 * from explain threads and jobs.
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
	 * Handles a workload left in EXPLAIN_PENDING by restoring its last cancelled explain task and
	 * asking the user how to go on: re-explain, continue the explain, or, after a client-side
	 * failure, go straight to analysis. Without update privilege only an error is shown; without a
	 * task the user may re-explain from scratch.
	 */
	private void handleExplainPending4LUW()
	{
		TaskLUWImpl task = null;
		try
		{
			// find the last task
			task = (TaskLUWImpl) WCCLUWUtil.restoreLastTask(context.getConnection(), currentWorkload, EventStatusType.CANCELLED, TaskType.EXPLAIN);
			if (task != null)
			{
				// get workload explain status
				WorkloadLastExplainTaskStatus explainStatus = WCCExplainerLUW.createWorkloadExplainStatus(context.getConnection(), task);
				// get parameters for message
				String workloadName = new StringBuilder("'").append(explainStatus.getWorkloadName()).append("'").toString();
				String originalCreator = new StringBuilder("'").append(explainStatus.getOriginalTaskCreator()).append("'").toString();
				String taskEndTS = new StringBuilder("'").append(explainStatus.getTaskEndTS().toString()).append("'").toString();
				String workloadOwner = new StringBuilder("'").append(explainStatus.getWorkloadOwner()).append("'").toString();
				// check user has update privilege
				try
				{
					task.checkUpdatePrivilege();
				}
				catch (InSufficientPrivilegeException e)
				{
					// If user does not have privilege them show a message and return

					String msg = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_ERROR_PENDING)
							.format(new Object[] { workloadName, originalCreator, workloadOwner });
					MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR, msg);
					e.printStackTrace();
					return;
				}
				try
				{
					// When the explain cannot be resumed but the explain schema still matches, the
					// only offer is a full re-explain; in every other case, including the
					// exceptions printed below, the flow falls through to the server-side and
					// client-side checks.
					if (!explainStatus.checkExplainStatusForResume())
					{
						if (explainStatus.isExplainSchemaMatched())
						{
							String message = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN).format(new Object[] { workloadName });
							boolean isOk = MessageDialog.openQuestion(GUIUtil.getShell(), OSCUIMessages.DIALOG_QUESTION, message);
							if (!isOk)
								return;
							explain4LUW(task);
							return;
						}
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
				int leftToBeExplainedCount = explainStatus.getLeftToBeExplainedCount();
				int explainFailedCount = explainStatus.getExplainFailedCount();
				// A server-side failure opens the resume dialog with the server flag true;
				// continuing resumes the explain for the remaining statements with the
				// existing-table loader listening for the result.
				if (explainStatus.isServerSideFail())
				{
					// The failure happened due to internal error
					String msg1 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME1).format(new Object[] { workloadName, originalCreator, taskEndTS,
							String.valueOf(leftToBeExplainedCount), String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg1, subsystem, currentWorkload, context, true);
					if (resumeDialog.open() == WizardDialog.OK)
					{
						if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
						{
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(context, subsystem, currentWorkload, (ExplainTask) task,true,
									leftToBeExplainedCount);
							showBusy(true);
							// The loader gets the current context and workload before it is
							// attached as the thread's listener, so the statements it receives
							// belong to this workload.
							this.existTableLoader.setContext(context);
							this.existTableLoader.setCurrentWorkload(this.currentWorkload);
							thread.addListStatementListener(this.existTableLoader);
							thread.start();
						}
						else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
						{
							explain4LUW(task);
						}
					}
				}
				else if (explainStatus.isClientSideFail())
				{
					String msg2 = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_MSG_RESUME2).format(new Object[] { workloadName, originalCreator, taskEndTS,
							String.valueOf(leftToBeExplainedCount), String.valueOf(explainFailedCount) });
					WLExplainResumeDialog resumeDialog = new WLExplainResumeDialog(GUIUtil.getShell(), msg2, subsystem, currentWorkload, context, false);
					// A client-side failure may also allow going on to analysis, as reported by
					// the explain status.
					resumeDialog.setContinueToAnalyze(explainStatus.isContinueToRunAdvisor());
					if (resumeDialog.open() == WizardDialog.OK)
					{
						if (resumeDialog.action.equals(WLExplainResumeDialog.Action.continue2Explain))
						{
							ResumeExplainTaskThread4LUW thread = new ResumeExplainTaskThread4LUW(context, subsystem, currentWorkload, (ExplainTask) task,false,
									leftToBeExplainedCount);
							
							showBusy(true);
							// Only this client-side resume path clears updateExistList, so a later
							// update does not reload while the resumed explain delivers tables
							// through the loader.
							this.updateExistList =false;
							this.existTableLoader.setContext(context);
							this.existTableLoader.setCurrentWorkload(this.currentWorkload);
							thread.addListStatementListener(this.existTableLoader);
							thread.start();
						}
						else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.process2Analyze))
						{
							// Going straight to analysis first cleans the explain handles and
							// finishes the cancelled task, then loads the existing tables without
							// further explaining.
							WCCExplainerLUW.cleanUpExplainHandles4Workload(context.getConnection(), currentWorkload.getId());
							WCCExplainerLUW.finishCancelledExplainTask((ExplainTask) task);
							showBusy(true);
							this.existTableLoader.retrieveExistTables(currentWorkload,context);
						}
						else if (resumeDialog.action.equals(WLExplainResumeDialog.Action.reExplain))
						{
							explain4LUW(task);
						}
					}
				}
			}
			else
			{
				// could not find task in workload task table for task which has status of pending. (maybe this infrequently will be hit in case if the task record was deleted suddenly.
				String message = new MessageFormat(OSCUIMessages.WORKLOAD_EXPLAIN_DIALOG_INTERNAL_ERROR_REEXPLAIN).format(new Object[] { currentWorkload.getName() });
				boolean isOk = MessageDialog.openConfirm(GUIUtil.getShell(), OSCUIMessages.DIALOG_COMFIRM, message);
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
	 * Loads the initial candidates in a user Job with a progress monitor. It reads stored WTSA
	 * info, and WTCTO info too when isFromWTTCOView is set, at the subsystem's current time.
	 * Without WTSA info, candidates are generated from the workload; otherwise each stored table
	 * is replaced by its WTCTO counterpart when one exists. The finished list replaces the field
	 * on the UI thread.
	 */
	private void getInitialTableCandidates() {
		Job job = new Job(OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC, IProgressMonitor.UNKNOWN);
				TimeThread timeThread = new TimeThread(this,monitor, OSCUIMessages.WORKLOAD_HISTORYTAB_PROGRESS_DESC);
				timeThread.start();

				Timestamp timestamp = null;
				// Connection and SQL failures are ignored here; the local clock is used whenever
				// the server timestamp cannot be read.
				try {
					timestamp = DateTimeUtil
							.getSubsystemCurrentTimestamp(context.getConnection());
				} catch (ConnectionFailException e) {
				} catch (OSCSQLException e) {
				}

				if (timestamp == null) {

					timestamp = new Timestamp(System.currentTimeMillis());

				}

				WorkloadWTSAAnalysisInfoImpl wtsaInfo = null;
				WorkloadWTSAAnalysisInfoImpl wttcoInfo = null;
				try {
					wtsaInfo = (WorkloadWTSAAnalysisInfoImpl) currentWorkload
							.getWorkloadInfo(WorkloadInfoType.WTSA,
									WorkloadWTSAAnalysisInfoImpl.class.getName(),
									timestamp);
					if (isFromWTTCOView)
					{
						wttcoInfo = (WorkloadWTSAAnalysisInfoImpl) currentWorkload
								.getWorkloadInfo(WorkloadInfoType.WTCTO,
										WorkloadWTSAAnalysisInfoImpl.class.getName(),
										timestamp);
					}
					// Cancellation is checked only once, after the stored info is read; a
					// cancelled job unlocks the editor and leaves the list unchanged.
					if (monitor.isCanceled()) {
						timeThread.setStop(true);
						showBusy(false);
						return Status.CANCEL_STATUS;
					}
					// With no stored WTSA info, candidates are generated from the workload.
					// Otherwise they come from the stored info. Either way they fill a new list
					// that replaces the field and the viewer input on the UI thread.
					final Collection<WTSAUITable> tables = new ArrayList<WTSAUITable>();
					if(wtsaInfo == null)
					{
						// Generated tables are added without a null check, unlike the direct
						// session path.
						Collection<WTSATable> tableList = WTSAInfoGenerator.generateWTSATables(currentWorkload, subsystem.getConnection());
						Iterator<WTSATable> iterator = tableList.iterator();
						while(iterator.hasNext())
						{
							WTSAUITable uiTable = covertToUITable(iterator.next());
							tables.add(uiTable);
						}
						
					}
					else
					{
						Iterator<WTSATable> iterator = wtsaInfo.getTables().iterator();
						while(iterator.hasNext())
						{
							WTSATableImpl table = (WTSATableImpl)iterator.next();
							boolean isMatch = false;
							if(wttcoInfo != null)
							{
								Iterator<WTSATable> iterator1 = wttcoInfo.getTables().iterator();
								while(iterator1.hasNext())
								{
									WTSATableImpl table1 = (WTSATableImpl)iterator1.next();
									// Matches on table name and schema without breaking, so if
									// several WTCTO tables match, the last one wins.
									if (table.getTabName().equals(table1.getTabName()) && table.getTabSchema().equals(table1.getTabSchema()))
									{
										table = table1;
										isMatch = true;
									}
								}
							}
							// A table with no WTCTO counterpart gets its recommended organization
							// set to its current one, which makes covertToUITable leave it
							// unchecked; for example current 1 and recommended 2 becomes 1 and 1.
							if(!isMatch)
								table.setRecommendOrganization(table.getCurrentOrganization());
							tables.add(covertToUITable(table));
						}
					}
					
					// The list swap and the updateExistList reset run on the UI thread; the unlock
					// posted just after is queued behind them, so the editor unlocks only after
					// the new input is set.
					Display.getDefault().asyncExec(new Runnable() {

						
						public void run() {

							candidateTableList = tables;
							setInputOfTableViewer(candidateTableList);
							updateExistList = false;

						}
					});
					showBusy(false);
					timeThread.setStop(true);
				} catch (DataAccessException e) {
					e.printStackTrace();
					showBusy(false);
					timeThread.setStop(true);
					showLoadError(e);
				} catch (ResourceNotFoundException e) {
					e.printStackTrace();
					showBusy(false);
					timeThread.setStop(true);
					showLoadError(e);
				} catch (DSOEException e) {
					e.printStackTrace();
					showBusy(false);
					timeThread.setStop(true);
					showLoadError(e);
				}
				
				return Status.OK_STATUS;

			}
			// Local copy of the editor lock helper; it hides the outer showBusy within the job and
			// posts the same lock or unlock to the display thread.
			private void showBusy(final boolean b)
			{
				Display.getDefault().asyncExec(new Runnable(){

					public void run()
					{
						if(b)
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

			// Shows the failure message on the UI thread; String.valueOf turns a null message into
			// the text null.
			private void showLoadError(final Throwable e)
			{
				Display.getDefault().asyncExec(new Runnable(){

					public void run()
					{
						MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.ERROR_DIALOG_TITLE, String.valueOf(e.getMessage()));
					}

				});
			}

		};
		job.setUser(true);
		job.schedule();

	}

	/**
	 * Sets the viewer input and then fires a synthetic check-type selection event on the table,
	 * carrying the first row when one exists, so the selection listeners update the change-type
	 * button as if the user had clicked. It then refreshes and updates every toolbar button from
	 * the given list.
	 */
	public void setInputOfTableViewer(Collection<WTSAUITable> tableList)
	{
		this.tableViewer.setInput(tableList);
		Event event = new Event();
		event.widget = this.tableViewer.getTable();
		event.detail = SWT.CHECK;
		if (this.tableViewer.getTable().getItemCount() > 0)
			event.item = this.tableViewer.getTable().getItem(0);
		this.tableViewer.getTable().notifyListeners(SWT.Selection, event);
		this.tableViewer.refresh();
		updateButtonStatus(tableList);
	}
	
	/**
	 * Enables the change-type button when at least one row is selected, whether or not any row is
	 * checked; with the button absent nothing happens.
	 */
	private void updateChangeTableTypeBtnStatus()
	{
		if(changeTableTypeBtn != null)
		{
			Table table = this.tableViewer.getTable();	
			table.getSelection();
			if( table.getSelection().length > 0)
			{
				this.changeTableTypeBtn.setEnabled(true);

			}
			else
			{
				this.changeTableTypeBtn.setEnabled(false);
			}
		}
	}
	
	/**
	 * Wraps a WTSA table for the viewer and pre-checks it only when its current organization is 1
	 * and its recommended organization is 2; every other pair, including equal values, starts
	 * unchecked.
	 */
	public static WTSAUITable covertToUITable(WTSATable table)
	{
		WTSAUITable uiTable = new WTSAUITable(table);
		if(table.getCurrentOrganization() == 1 && table.getRecommendOrganization() == 2)
		{
			uiTable.setChecked(true);
		}
		else
		{
			uiTable.setChecked(false);

		}

		return uiTable;

	}

}
