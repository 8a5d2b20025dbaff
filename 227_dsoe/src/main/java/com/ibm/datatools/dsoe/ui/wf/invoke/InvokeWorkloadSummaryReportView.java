/*
 * Builds a workflow page where the user ticks which workload advisors should feed a summary
 * report, then hands those choices and a freshly loaded workload to the workflow as a review
 * event. createControl resolves the database type and lays out six advisor check boxes plus
 * select-all, deselect-all and run buttons, and checkSelectAndDeselectAndRunSelectedButtons keeps
 * the push buttons in step with the four boxes that count for that type. initialize and update
 * rebuild the shared context and connection wrapper. The run button triggers
 * sendEventToGenerateReport, which stores the choices in the session under
 * "WORKLOAD_SUMMARY_REPORT" before sending the event. The boxes read isSampleProject as it stands
 * when they are built, so they are only disabled for a demo project if initialize ran before
 * createControl.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.text.MessageFormat;
import java.util.Hashtable;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class InvokeWorkloadSummaryReportView extends AbstractTuningFunctionView
{

	/**
	 * Class name passed to Tracer as the source of the errors traced in sendEventToGenerateReport.
	 */
	static final String className = InvokeWorkloadSummaryReportView.class.getName();
	/**
	 * Replaced by initialize, createControl and update each time they run; destroy sets it to
	 * null, after which update returns at once.
	 */
	private IContext context = null;

	Button tuningReportBtn;

	Button apReportBtn;

	Button collectActualCostBtn;

	/**
	 * Advisor-to-selected map written into the session on each run; each run puts only the four
	 * entries of the current database type, overwriting earlier values for the same keys.
	 */
	protected Hashtable<COMPONENT, Boolean> actions = new Hashtable<COMPONENT, Boolean>();

	/**
	 * Set by initialize; when true the six advisor boxes are built disabled and the connection
	 * wrapper is built from the project model instead of live connection info.
	 */
	private boolean isSampleProject = false;

	/**
	 * Stays UNKNOWN until createControl, initialize or update resolves it; for any type other than
	 * DB2ZOS or DB2LUW the enable rules change nothing and no advisor entries are stored.
	 */
	private DatabaseType dbType = DatabaseType.UNKNOWN;

	private ConnectionWrapper connWrapper;

	private Button btnRunSelected;

	private Composite mainPanel;

	private Button btnWSA;

	private Button btnWQA;

	private Button btnWAPA;

	private Button btnWIA;

	private Button btnWSVA;

	private Button btnWDA;

	/**
	 * Workload read from the session attribute "WORKLOAD_TO_TUNE" in update; the report event
	 * carries a copy reloaded from the database instead.
	 */
	Workload currentWorkload = null;

	/**
	 * Workflow context captured in createControl; update rebuilds the view's context from this
	 * field rather than from its own argument, so createControl must have run first.
	 */
	IContextExt runtimeContext;

	private Button btnSelectAll;

	private Button btnDeSelectAll;

	/**
	 * 
	 * create the view
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite view = new Composite(parent, SWT.NONE);
		view.setBackground(ColorConstants.listBackground);

		UpgradeFeatureUtil.getUpgradeTextFont();

		GridLayout layout = new GridLayout();
		layout.marginWidth = 15;
		layout.marginHeight = 15;
		view.setLayout(layout);
		view.setLayoutData(GUIUtil.createGrabHorizon());
		// create the description
		Label label = new Label(view, SWT.WRAP);
		label.setText(OSCUIMessages.INVOKE_WORKLOAD_SUMMARY_REPORT_VIEW_DESC);
		GridData griddata = new GridData();
		griddata.grabExcessHorizontalSpace = true;
		griddata.horizontalAlignment = GridData.FILL;
		label.setLayoutData(griddata);

		label = new Label(view, SWT.HORIZONTAL | SWT.SEPARATOR | SWT.WRAP);
		label.setLayoutData(DBCUIUtil.createGrabHorizon());

		GUIUtil.createSpacer(view, 2);

		mainPanel = view;

		// Any context built by initialize is replaced here by one over the runtime context.
		this.context = new Context((IContextExt) this.getRuntimeContext());
		runtimeContext = (IContextExt) this.context.getWorkflowContext();
		// Demo projects have no live connection, so the type comes from the tutorial kind:
		// TUTORIAL_LUW maps to DB2LUW and anything else to DB2ZOS. The enable rules and
		// sendEventToGenerateReport() branch on this field.
		if (!context.isDemo())
			dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
		else
		{
			if (context.getDatabaseType().equals(DatabaseType.TUTORIAL_LUW))
				dbType = DatabaseType.DB2LUW;
			else
				dbType = DatabaseType.DB2ZOS;
		}

		// Built only after dbType is resolved, because the closing enable check in createViewArea
		// branches on it.
		createViewArea();

		// Registered on mainPanel once all of its children exist.
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", mainPanel);

		return mainPanel;
	}

	private void createViewArea()
	{

		//main area, need to put the selections and button
		Group optionGroup = new Group(mainPanel, SWT.NONE);
		optionGroup.setText(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_OPTIONS);
		optionGroup.setBackground(ColorConstants.listBackground);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		optionGroup.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.numColumns = 3;
		optionGroup.setLayout(layout);

		GUIUtil.createSpacer(mainPanel, 1);

		data = new GridData(GridData.FILL_HORIZONTAL);
		// With three columns and each box spanning two, no second box fits on a row, so every
		// check box sits on its own line; this one GridData is reused for all six boxes.
		data.horizontalSpan = 2;

		btnWSA = new Button(optionGroup, SWT.CHECK);
		btnWSA.setFont(mainPanel.getFont());
		String text = OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS;
		text = new MessageFormat(text).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSA });
		btnWSA.setText(text);
		btnWSA.setLayoutData(data);
		// Read at build time, so later changes to isSampleProject do not re-enable or disable the
		// box.
		btnWSA.setEnabled(!isSampleProject);

		btnWSA.setSelection(false);

		// Every box re-runs the enable check on toggle; on DB2LUW, ticking only WQA still leaves
		// run disabled because WQA is not among the four LUW advisors.
		btnWSA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		btnWQA = new Button(optionGroup, SWT.CHECK);
		btnWQA.setFont(mainPanel.getFont());
		btnWQA.setText(new MessageFormat(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WQA }));
		btnWQA.setLayoutData(data);
		btnWQA.setEnabled(!isSampleProject);

		btnWQA.setSelection(false);

		btnWQA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		btnWAPA = new Button(optionGroup, SWT.CHECK);
		btnWAPA.setFont(mainPanel.getFont());
		btnWAPA.setText(new MessageFormat(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WAPA }));

		btnWAPA.setLayoutData(data);
		btnWAPA.setEnabled(!isSampleProject);

		btnWAPA.setSelection(false);

		btnWAPA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		btnWIA = new Button(optionGroup, SWT.CHECK);
		btnWIA.setFont(mainPanel.getFont());
		btnWIA.setText(new MessageFormat(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WIA }));

		btnWIA.setLayoutData(data);
		btnWIA.setEnabled(!isSampleProject);

		btnWIA.setSelection(false);

		btnWIA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		btnWSVA = new Button(optionGroup, SWT.CHECK);
		btnWSVA.setFont(mainPanel.getFont());
		btnWSVA.setText(new MessageFormat(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WSVA }));
		btnWSVA.setLayoutData(data);
		btnWSVA.setEnabled(!isSampleProject);

		btnWSVA.setSelection(false);
		btnWSVA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		btnWDA = new Button(optionGroup, SWT.CHECK);
		btnWDA.setFont(mainPanel.getFont());
		btnWDA.setText(new MessageFormat(OSCUIMessages.WORKLOAD_SUMMARY_REPORT_ADVISOR_OPTIONS).format(new Object[] { OSCUIMessages.WORKLOAD_TASKTAB_COLUMN_TYPE_WDA }));
		btnWDA.setLayoutData(data);
		btnWDA.setEnabled(!isSampleProject);

		btnWDA.setSelection(false);
		btnWDA.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(SelectionEvent e)
			{
				checkSelectAndDeselectAndRunSelectedButtons();
			}
		});

		//add select all and deselect all buttons
		Composite composite2 = new Composite(mainPanel, SWT.NONE);
		composite2.setBackground(mainPanel.getParent().getBackground());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite2.setLayout(layout);

		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalIndent = 2;

		// Clears all six boxes and sets the push buttons directly rather than through the enable
		// check.
		btnDeSelectAll = new Button(composite2, SWT.PUSH);
		btnDeSelectAll.setText(OSCUIMessages.WIZARD_DESELECTALL);
		btnDeSelectAll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		btnDeSelectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				btnWSA.setSelection(false);

				btnWQA.setSelection(false);

				btnWAPA.setSelection(false);

				btnWIA.setSelection(false);

				btnWSVA.setSelection(false);
				btnWDA.setSelection(false);

				btnDeSelectAll.setEnabled(false);
				btnSelectAll.setEnabled(true);
				btnRunSelected.setEnabled(false);
			}
		});

		btnSelectAll = new Button(composite2, SWT.PUSH);
		btnSelectAll.setText(OSCUIMessages.WIZARD_SELECTALL);
		btnSelectAll.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));
		btnSelectAll.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

				// Ticks all six boxes, including the two the current database type does not use;
				// sendEventToGenerateReport stores only its four.
				btnWSA.setSelection(true);

				btnWQA.setSelection(true);

				btnWAPA.setSelection(true);

				btnWIA.setSelection(true);

				btnWSVA.setSelection(true);
				btnWDA.setSelection(true);

				btnSelectAll.setEnabled(false);
				btnDeSelectAll.setEnabled(true);

				btnRunSelected.setEnabled(true);
			}
		});

		GUIUtil.createSpacer(mainPanel, 2);

		// create the buttons
		Composite composite3 = new Composite(mainPanel, SWT.NONE);
		composite3.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		composite3.setLayout(layout);
		composite3.setBackground(mainPanel.getBackground());

		//create run selected button
		btnRunSelected = new Button(composite3, SWT.PUSH);
		btnRunSelected.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON);
		btnRunSelected.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING));

		btnRunSelected.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				sendEventToGenerateReport();
			}
		});

		// Called only after btnRunSelected exists, because the check writes to it and to both
		// select buttons; for a database type other than DB2ZOS or DB2LUW it does nothing and the
		// buttons keep their default enabled state.
		checkSelectAndDeselectAndRunSelectedButtons();

		// Runs after every child is created so each picks up its parent's background; controls
		// added later would not be recoloured.
		Control[] aa = optionGroup.getChildren();
		for (int i = 0; i < aa.length; i++)
		{
			aa[i].setBackground(optionGroup.getParent().getBackground());
		}

		aa = mainPanel.getChildren();
		for (int i = 0; i < aa.length; i++)
		{
			aa[i].setBackground(mainPanel.getParent().getBackground());
		}
	}

	/**
	 * Derives the push-button state from the four boxes that count for the type: z/OS uses WSA,
	 * WQA, WAPA and WIA, LUW uses WSA, WSVA, WIA and WDA. Select-all is disabled only when all
	 * four are ticked, while deselect-all and run are enabled when at least one is. Example on LUW
	 * with WSA and WDA ticked: all three push buttons are enabled.
	 */
	private void checkSelectAndDeselectAndRunSelectedButtons()
	{
		if (dbType.equals(DatabaseType.DB2ZOS))
		{
			this.btnSelectAll.setEnabled(!(this.btnWAPA.getSelection() && this.btnWIA.getSelection() && this.btnWQA.getSelection() && this.btnWSA.getSelection()));
			this.btnDeSelectAll.setEnabled((this.btnWAPA.getSelection() || this.btnWIA.getSelection() || this.btnWQA.getSelection() || this.btnWSA.getSelection()));
			this.btnRunSelected.setEnabled(this.btnWAPA.getSelection() || this.btnWIA.getSelection() || this.btnWQA.getSelection() || this.btnWSA.getSelection());
		}
		else if (dbType.equals(DatabaseType.DB2LUW))
		{
			this.btnSelectAll.setEnabled(!(this.btnWSA.getSelection() && this.btnWSVA.getSelection() && this.btnWIA.getSelection() && this.btnWDA.getSelection()));
			this.btnDeSelectAll.setEnabled((this.btnWSA.getSelection() || this.btnWSVA.getSelection() || this.btnWIA.getSelection() || this.btnWDA.getSelection()));
			this.btnRunSelected.setEnabled(this.btnWSA.getSelection() || this.btnWSVA.getSelection() || this.btnWIA.getSelection() || this.btnWDA.getSelection());
		}
	}

	/**
	 * Dropping the context makes later update calls return immediately.
	 */
	public void destroy()
	{
		this.context = null;
	}

	/**
	 * Decides demo or live mode: a live project gets a wrapper from connection info, the resolved
	 * database type and the advisor status copied from the runtime context, while a demo project
	 * gets a wrapper built from the project model.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		this.context = new Context(context);
		isSampleProject = GUIUtil.isDemo(this.context);
		if (!isSampleProject)
		{
			connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			dbType = DatabaseUtil.genDatabaseType(this.context.getConnectionInfo());

			this.context.setAdvisorStatus(((IContextExt) this.getRuntimeContext()).getAdvisorStatus());
		}
		else
		{
			connWrapper = new ConnectionWrapper(this.context.getProjectModel());
		}
		this.context.setConnectionWrapper(connWrapper);
	}

	/**
	 * Returns early when context is null, that is before initialize or createControl has run or
	 * after destroy. Otherwise it refreshes dbType, replaces the context with a new one over
	 * runtimeContext and rebuilds the connection wrapper as initialize does, but picks demo or
	 * live mode from the project model's isDemo flag.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{

		if (this.context == null)
			return;

		this.context.init(context);
		// Resolved from the context just initialised with the argument, before it is swapped for
		// one built on runtimeContext.
		if (!isSampleProject)
			dbType = DatabaseUtil.genDatabaseType(this.context.getConnectionInfo());

		this.context = new Context(runtimeContext);
		currentWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_TUNE");
		WorkloadSubsystem connProvider = null;

		if (this.context.getConnection() != null)
		{
			connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(this.context.getConnectionProfile()));
		}

		if (!this.context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			this.context.setAdvisorStatus(((IContextExt) runtimeContext).getAdvisorStatus());
		}
		else
		{
			connWrapper = new ConnectionWrapper(this.context.getProjectModel());
		}
		this.context.setConnectionWrapper(connWrapper);

	}

	/**
	 * Saves the project and returns the workflow tree to the task selection menu first, so both
	 * happen even when the workload lookup fails. It then records the ticked advisors, reloads the
	 * workload by name through WorkloadControlCenterFacade and sends
	 * "REVIEW_WORKLOAD_RECOMMENDATIONS" carrying it. Example: on z/OS with WSA and WIA ticked the
	 * session map holds WSA=true, WQA=false, WAPA=false, WIA=true.
	 */
	private void sendEventToGenerateReport()
	{
		context.getProjectModel().save();

		//Revert the workflow tree to task selection UI first
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02", true);
		if (dbType.equals(DatabaseType.DB2ZOS))
		{
			actions.put(COMPONENT.WSA, new Boolean(btnWSA.getSelection()));
			actions.put(COMPONENT.WQA, new Boolean(btnWQA.getSelection()));
			actions.put(COMPONENT.WAPA, new Boolean(btnWAPA.getSelection()));
			actions.put(COMPONENT.WIA, new Boolean(btnWIA.getSelection()));
		}
		else if (dbType.equals(DatabaseType.DB2LUW))
		{
			actions.put(COMPONENT.WSA, new Boolean(btnWSA.getSelection()));
			actions.put(COMPONENT.WSVA, new Boolean(btnWSVA.getSelection()));
			actions.put(COMPONENT.WIA, new Boolean(btnWIA.getSelection()));
			actions.put(COMPONENT.WDA, new Boolean(btnWDA.getSelection()));
		}
		// Stored before the workload is reloaded, so the choices stay in the session even if no
		// event follows.
		context.getSession().setAttribute("WORKLOAD_SUMMARY_REPORT", actions);

		// Send out an event to generate a report
		Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");

		//get the current workload defintion at the moment
		Workload workload = null;
		// Either exception shows an error dialog, is traced when tracing is on, and ends the
		// method without sending the event.
		try
		{
			workload = WorkloadControlCenterFacade.getWorkload(context.getConnection(), context.getWorkload().getWorkloadName());
		}
		catch (ResourceNotFoundException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "generateReport()", e);
			}
			return;
		}
		catch (DataAccessException e)
		{
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled())
			{
				Tracer.exception(0, className, "generateReport()", e);
			}
			return;
		}

		// A null result means the name was not found on the current connection; an error dialog is
		// shown instead of the event.
		if (workload != null)
		{

			event.getData().put("WORKLOAD_TO_REVIEW", workload);

			//this line is to make sure the context to be updated as new
			context.setRefreshWorkloadView(true);
			context.getWorkflowContext().setRefreshWorkloadView(true);

			// Sent only after both refresh flags are set on the view context and the workflow
			// context.
			context.getService().sendEvent(event);
		}
		else
		{
			//workload not found in the current database, cancel the report
			MessageDialog.openError(mainPanel.getParent().getShell(), OSCUIMessages.INVOKE_WORKLOAD_SUMMARY_REPORT_VIEW_DESC, OSCUIMessages.INVOKE_TAB_WORKLOAD_NOT_FOUND_IN_DB);
			if (Tracer.isEnabled())
			{
				// The trace text is the same not-found message formatted with the workload name
				// and the subsystem name.
				Tracer.trace(0, className, "generateReport()", new MessageFormat(OSCUIMessages.INVOKE_TAB_WORKLOAD_NOT_FOUND_IN_DB).format(new String[] { context.getWorkload().getWorkloadName(), context.getSubsystemName() }));
			}

		}
	}
}
