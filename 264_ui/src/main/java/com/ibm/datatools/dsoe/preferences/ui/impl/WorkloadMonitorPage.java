/*
 * A preference page for workload monitoring that holds the status polling interval, the
 * notification and WCC stored-procedure checkboxes, a query weight policy stored as "1" to "5",
 * and a Derby directory option. createContents builds the widgets, attaches validators and fills
 * them from the plugin preference store. performOk writes them back, saves the store and
 * re-initializes the statistics and index advisors; when the stored-procedure option changed and
 * the user confirms, it also schedules a job that re-initializes WCC on every listed zSeries
 * connection. performDefaults, apply and loadDefault all act on the widget fields, so they need
 * createContents to have run first.
 */
package com.ibm.datatools.dsoe.preferences.ui.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.ui.util.QTJobHandler;
import com.ibm.datatools.dsoe.common.ui.util.QTUserThread;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceGlobalPage;
import com.ibm.datatools.dsoe.preferences.ui.IPreferenceProjectPage;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefResource;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.DirectoryValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.preferences.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

public class WorkloadMonitorPage extends PreferencePage implements IWorkbenchPreferencePage,
		IPreferenceGlobalPage, IPreferenceProjectPage
{

	/**
	 * Class name passed to every trace and log call in this page.
	 */
	private static final String CLASS_NAME = WorkloadMonitorPage.class.getName();

	/**
	 * Checkbox loaded from and saved to TUNE_WORKLOAD_NOTIFICATION.
	 */
	private Button notification;
	/**
	 * Polling interval text, stored as raw text under TUNE_WORKLOAD_POLLING and checked by the
	 * integer validator registered in createContents.
	 */
	private Text polling;

	/**
	 * Radio buttons for WCC_QW_POLICY values "1" through "5" in this order; updateQW, updateQWDesc
	 * and performOk all rely on the same mapping.
	 */
	private Button qw_1, qw_2, qw_3, qw_4, qw_5;
	/**
	 * Read-only text showing the WorkloadPage.QW_DESC entry for the selected radio button, for
	 * example QW_DESC[2] when qw_3 is selected.
	 */
	private Text queryWeightDesc;

	/**
	 * When this checkbox differs from the stored TUNE_WORKLOAD_USE_WCC_SP value at OK time,
	 * performOk asks for confirmation and re-initializes WCC in a background job.
	 */
	private Button wccSp;
	private Button useDerby;

	/**
	 * Editor bound to the DERBY_PATH key; it loads and stores that key through the plugin store
	 * itself.
	 */
	private DirectoryFieldEditor path4Derby;

	/**
	 * Parent composite of path4Derby, kept because DirectoryFieldEditor.setEnabled needs the
	 * parent that holds its controls.
	 */
	private Composite derbyComp;

	/**
	 * Collects the polling and Derby path validators; its listeners turn validation results into
	 * the page's valid flag and error message.
	 */
	private ValidationManager vm = new ValidationManager();

	private Composite top;

	private boolean isWindows = System.getProperty("os.name").startsWith("Windows");
	/**
	 * Display.getCurrent() returns null off the UI thread, so the page must be constructed on the
	 * UI thread or this initializer throws.
	 */
	private boolean isHighContrast = Display.getCurrent().getHighContrast();

	public WorkloadMonitorPage()
	{
		// Binding the page to the plugin store lets the inherited PreferencePage behaviour work on
		// the same store this page reads and writes.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		this.setPreferenceStore(store);
	}

	/**
	 * Builds three groups (monitor options, query weight, Derby), wires validation, then loads
	 * current values; widgets must exist before the loading steps at the end.
	 */
	@Override
	protected Control createContents(Composite parent)
	{
		top = PrefUIUtil.createComposite(parent);

		// Designate to use a Grid Layout
		GridLayout layout = new GridLayout();
		top.setLayout(layout);
		// Grab both directions on Windows, only horizontally elsewhere
		top.setLayoutData((isWindows ? PrefUIUtil.createGrabBoth() : PrefUIUtil.createGrabHorizon()));

		// create the space between desciption and check option 
		PrefUIUtil.createSpacer(2, parent, false);

		// create the group for Prifile Monitor         
		Group profileGroup = new Group(top, SWT.NONE);
		profileGroup.setText(PrefResource.getText("WORKLOAD_GENERAL_PROFILE_MONITOR"));
		GridData profileGroupData = new GridData(GridData.FILL_HORIZONTAL);
		profileGroupData.verticalAlignment = GridData.FILL;
		profileGroup.setLayoutData(profileGroupData);
		GridLayout profileGroupLayout = new GridLayout();
		profileGroup.setLayout(profileGroupLayout);

		Composite profileComp = new Composite(profileGroup, SWT.NONE);
		GridData profileCompData = new GridData(GridData.FILL_HORIZONTAL);
		profileComp.setLayoutData(profileCompData);
		GridLayout profileCompLayout = new GridLayout();
		profileComp.setLayout(profileCompLayout);

		// text field: Check workload status every N minutes
		Composite composite = PrefUIUtil.createLineComposite(profileComp, 3);
		// The line composite has three columns: the label, the interval text and the trailing
		// minutes label.
		PrefUIUtil.createLabel(composite, PrefConstants.WORKLOAD_PAGE_CHECK_STATUS_LABEL,
				SWT.LEFT);
		polling = PrefUIUtil.createText(composite);
		polling.setToolTipText(PrefConstants.WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP);
		GridData pollingData = new GridData();
		pollingData.widthHint = 50;
		polling.setLayoutData(pollingData);
		PrefUIUtil.createLabel(composite, PrefConstants.WORKLOAD_PAGE_MINUTES_LABEL,
				SWT.LEFT);

		// checkbox: Receive notification workload status updates from remote server

		notification = PrefUIUtil.createButton(profileComp,
				PrefConstants.WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL, SWT.CHECK);
		notification.setToolTipText(PrefConstants.WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP);

		// checkbox: Use WCC stored procedure to fetch workload status
		wccSp = PrefUIUtil.createButton(profileComp,
				PrefConstants.WORKLOAD_PAGE_USE_WCCSP + " "
						+ PrefResource.getText("GNERAL_DB2_SPECIFIC"), SWT.CHECK);
		wccSp.setToolTipText(PrefConstants.WORKLOAD_PAGE_USE_WCCSP_TOOLTIP);

		// create the space
		PrefUIUtil.createSpacer(1, top, false);

		// create the group for Query Weight    
		Group qwroup = new Group(top, SWT.NONE);
		qwroup.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC + " "
				+ PrefResource.getText("GNERAL_DB2_SPECIFIC"));
		GridData qwGroupData = new GridData(GridData.FILL_HORIZONTAL);
		qwGroupData.verticalAlignment = GridData.FILL;
		qwroup.setLayoutData(qwGroupData);
		GridLayout qwGroupLayout = new GridLayout();
		qwroup.setLayout(qwGroupLayout);

		Composite indent = new Composite(qwroup, SWT.NONE);
		indent.setLayoutData(PrefUIUtil.createGrabHorizon());
		GridLayout indentLayout = new GridLayout();
		// The margin is set on the query weight group's layout, which the group already uses, so
		// it widens the group's side margins.
		qwGroupLayout.marginWidth = 10;
		indent.setLayout(indentLayout);
		Label label = new Label(indent, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_INTRO);

		// create the radio buttons section of the group
		composite = new Composite(qwroup, SWT.NONE);
		composite.setLayoutData(PrefUIUtil.createGrabHorizon());
		GridLayout queryWeightLayout = new GridLayout();
		// Two columns: radio buttons go in the left column and the description text in the right.
		queryWeightLayout.numColumns = 2;
		composite.setLayout(queryWeightLayout);
		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_OPTION);
		label = new Label(composite, SWT.LEFT);
		label.setText(PrefConstants.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

		// Applies the dialog font to widgets created so far; it is applied again after the Derby
		// group is built so later widgets get it too.
		applyDialogFont(top);

		qw_1 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
		qw_1.setToolTipText(PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_TOOLTIP);
		// Created directly after qw_1, the text falls in the second column of the first row; with
		// verticalSpan 5 it spans the rows of all five radio buttons, which then fill the first
		// column.
		queryWeightDesc = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.READ_ONLY
				| SWT.V_SCROLL);
		GridData queryWeightDescData = new GridData();
		queryWeightDescData.verticalSpan = 5;
		queryWeightDescData.widthHint = 300;
		queryWeightDescData.verticalAlignment = GridData.FILL;
		queryWeightDescData.grabExcessVerticalSpace = true;
		queryWeightDesc.setLayoutData(queryWeightDescData);

		qw_2 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
		qw_2.setToolTipText(PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_TOOLTIP);

		qw_3 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
		qw_3.setToolTipText(PrefConstants.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_TOOLTIP);

		qw_4 = PrefUIUtil
				.createButton(composite, PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME,
						SWT.RADIO);
		qw_4.setToolTipText(PrefConstants.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_TOOLTIP);

		qw_5 = PrefUIUtil.createButton(composite,
				PrefConstants.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
		qw_5.setToolTipText(PrefConstants.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS_TOOLTIP);

		//listener for the changes happened on the radio buttons
		SelectionListener listener = new SelectionAdapter()
		{
			// One listener shared by all five radio buttons; any selection change rebuilds the
			// description from the current button states.
			public void widgetSelected(SelectionEvent e)
			{

				//update description according to the seleciton
				updateQWDesc();
			}
		};

		//add listener to all the radio buttons
		qw_1.addSelectionListener(listener);
		qw_2.addSelectionListener(listener);
		qw_3.addSelectionListener(listener);
		qw_4.addSelectionListener(listener);
		qw_5.addSelectionListener(listener);

		// create the space
		PrefUIUtil.createSpacer(1, top, false);

		// Derby related ----------------------------------------------------------------------------
		Group genDerbyroup = new Group(top, SWT.NONE);
		genDerbyroup.setText(PrefResource.getText("WorkloadMonitorPage_DERBY_OPTION_1"));
		GridData derbyGroupData = new GridData(GridData.FILL_HORIZONTAL);

		// Vertical fill only on Windows, matching the grab-both layout chosen for the top
		// composite there.
		if (isWindows)
			derbyGroupData.verticalAlignment = GridData.FILL;

		derbyGroupData.grabExcessHorizontalSpace = true;
		genDerbyroup.setLayoutData(derbyGroupData);
		GridLayout derbyGroupLayout = new GridLayout();
		genDerbyroup.setLayout(derbyGroupLayout);

		final Composite derbyComposite = new Composite(genDerbyroup, SWT.NONE);

		GridData derbyCompositeData = null;
		if (isWindows)
		{
			derbyCompositeData = new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL);
			derbyCompositeData.verticalAlignment = GridData.FILL;
		}
		else
			derbyCompositeData = new GridData(GridData.FILL_HORIZONTAL);

		// High-contrast mode usually uses larger fonts, so the Derby area is given 450 pixels of
		// height instead of 150.
		derbyCompositeData.heightHint = isHighContrast ? 450 : 150;
		derbyCompositeData.grabExcessHorizontalSpace = true;
		derbyComposite.setLayoutData(derbyCompositeData);
		GridLayout derbyCompositeLayout = new GridLayout();
		derbyCompositeLayout.numColumns = 1;
		derbyComposite.setLayout(derbyCompositeLayout);

		// Sets useDerby, path4Derby and derbyComp, which the loading steps below use.
		createGroup4Derby(derbyComposite);

		// validation = fetch status interval
		vm.addValidator(polling, new IntegerValidator(1, Integer.MAX_VALUE));
		vm.addValidationListner(new ValidationListner()
		{
			// Mirrors each validation result into the page state; an invalid result shows the
			// range text from the manager as the error message.
			public void validateOccured(ValidationEvent vd)
			{
				WorkloadMonitorPage.this.setValid(vd.valid);
				if (!vd.valid)
				{
					WorkloadMonitorPage.this.setErrorMessage(vm.getVMRange());
				}
				else
				{
					WorkloadMonitorPage.this.setErrorMessage(null);
				}
			}
		});

		applyDialogFont(top);

		// update the parameters from PLUGIN_PREFERENCE_STORE
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		polling.setText(store.getString("TUNE_WORKLOAD_POLLING"));
		notification.setSelection(store.getBoolean("TUNE_WORKLOAD_NOTIFICATION"));
		wccSp.setSelection(store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP"));

		// The checkbox is set before updateDerbyOptionStatus so the path editor's enabled state
		// matches the stored flag.
		useDerby.setSelection(store.getBoolean("USE_DERBY"));
		updateDerbyOptionStatus();
		// Trimmed so a stored value with surrounding spaces such as " 2 " still selects qw_2.
		updateQW(store.getString("WCC_QW_POLICY").trim());

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(parent,
						"com.ibm.datatools.dsoe.preferences.ui.global_prefs_workload_general");

		return top;

	}

	/**
	 * Builds the Derby checkbox, a warning label and the directory editor, all inside the given
	 * composite in one column.
	 */
	private void createGroup4Derby(Composite composite)
	{

		PrefUIUtil.createLabel(composite, PrefResource.getText("WorkloadMonitorPage_DERBY_OPTION_2"));

		useDerby = PrefUIUtil.createButton(composite,
				PrefResource.getText("WorkloadMonitorPage_DERBY_OPTION_3"), SWT.CHECK);
		// Toggling the checkbox immediately enables or disables the path editor.
		useDerby.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				updateDerbyOptionStatus();
			}
		});

		Label changePathwarning = PrefUIUtil.createLabel(composite,
				PrefResource.getText("WorkloadMonitorPage_DERBY_OPTION_5"), SWT.LEFT);
		GridData changePathwarningData = new GridData();
		// The warning label and the path composite both use a 25-pixel indent so they line up
		// under the checkbox.
		changePathwarningData.horizontalIndent = 25;
		changePathwarning.setLayoutData(changePathwarningData);

		Composite composite4path = new Composite(composite, SWT.NONE);
		GridLayout pathLayout = new GridLayout();
		pathLayout.numColumns = 1;
		composite4path.setLayout(pathLayout);
		GridData pathData = new GridData();
		pathData.horizontalIndent = 25;

		composite4path.setLayoutData(pathData);
		composite4path.setFont(composite.getFont());

		derbyComp = composite4path;

		path4Derby = new DirectoryFieldEditor("DERBY_PATH", PrefResource
				.getText("WorkloadMonitorPage_DERBY_OPTION_4"), composite4path);

		// Attaches the editor to this page so it can report its messages here.
		path4Derby.setPage(this);
		path4Derby.getTextControl(composite4path).setToolTipText(path4Derby.getStringValue());
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();

		path4Derby.setPreferenceStore(store);
		// Reads DERBY_PATH from the plugin store into the editor.
		path4Derby.load();

		// The path text gets its own directory validator in the same manager as the polling field.
		vm.addValidator(path4Derby.getTextControl(composite4path), new DirectoryValidator());
		vm.addValidationListner(new ValidationListner()
		{

			// Unlike the polling listener, this one picks the error text by whether vd.data is
			// non-null and shows that data as the message.
			public void validateOccured(ValidationEvent vd)
			{

				WorkloadMonitorPage.this.setValid(vd.valid);
				if (vd.data != null)
				{
					WorkloadMonitorPage.this.setErrorMessage(vd.data.toString());

				}
				else
				{
					WorkloadMonitorPage.this.setErrorMessage(null);
				}
			}
		});

	}

	/**
	 * The path editor is editable only while the Derby checkbox is selected.
	 */
	private void updateDerbyOptionStatus()
	{
		boolean b = useDerby.getSelection();
		path4Derby.setEnabled(b, derbyComp);
	}

	/**
	 * Update the state of radio buttons by the specified configuration value,
	 * value range is 1 ~ 5; values outside it leave all buttons unselected.
	 * @param value The value of the configuration property "WCC_QW_POLICY"
	 */
	private void updateQW(String value)
	{
		// All buttons are cleared first, so a value outside "1" to "5" leaves none selected.
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);

		if ("1".equals(value))
			qw_1.setSelection(true);
		else if ("2".equals(value))
			qw_2.setSelection(true);
		else if ("3".equals(value))
			qw_3.setSelection(true);
		else if ("4".equals(value))
			qw_4.setSelection(true);
		else if ("5".equals(value))
			qw_5.setSelection(true);

		// Refreshes the description; for example value "4" selects qw_4 and shows QW_DESC[3].
		updateQWDesc();
	}

	/**
	 * Update the query weight description text field contents 
	 * according to the selection state of radio buttons.
	 */
	private void updateQWDesc()
	{
		// Cleared first so that, with no button selected, the description stays empty.
		queryWeightDesc.setText("");
		if (qw_1.getSelection())
			queryWeightDesc.setText(WorkloadPage.QW_DESC[0]);
		else if (qw_2.getSelection())
			queryWeightDesc.setText(WorkloadPage.QW_DESC[1]);
		else if (qw_3.getSelection())
			queryWeightDesc.setText(WorkloadPage.QW_DESC[2]);
		else if (qw_4.getSelection())
			queryWeightDesc.setText(WorkloadPage.QW_DESC[3]);
		else if (qw_5.getSelection())
			queryWeightDesc.setText(WorkloadPage.QW_DESC[4]);
	}

	/**
	 * No workbench initialization is done; load() calls this method.
	 */
	public void init(IWorkbench workbench)
	{

	}

	/**
	 * Order matters: the WCC option is handled first, then all fields are stored, the store is
	 * saved, and only then are the advisors re-initialized.
	 */
	@Override
	public boolean performOk()
	{

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// True only when the checkbox and the stored value differ, for example checked while the
		// store holds false.
		if (((wccSp.getSelection() && !store
				.getBoolean("TUNE_WORKLOAD_USE_WCC_SP")) || (!wccSp
				.getSelection() && store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP"))))
		{
			// If the user cancels, the stored WCC option keeps its old value, but the remaining
			// preferences below are still saved.
			if (MessageDialog.openConfirm(getShell(), "Query Tuner Preferences",
					PrefConstants.WCC_CHECK_OPTION_MESSAGE))
			{
				store.setValue("TUNE_WORKLOAD_USE_WCC_SP", wccSp.getSelection());

				if (PrefUIUtil.isTraceEnabled())
					PrefUIUtil.entryTraceOnly(CLASS_NAME, "performOk",
							"Saving the preference values and starting the Progress Monitor");

				// re-initialize WCC on every z/OS connection with the changed option
				QTUserThread th = new QTUserThread()
				{
					public void run()
					{
						try
						{
							// The whole connection loop runs on the job thread, so the job waits
							// until every connection has been
							// tried.
							new Runnable()
							{
								public void run()
								{
									IPreferenceStore store = PrefUIPlugin.getDefault()
											.getPreferenceStore();
									// Builds the connection list used by the loop below.
									ArrayList<ConnectionInfo> dbs = DBConUtil.getdblist(
											"DB2 UDB zSeries", 9, true);
									Iterator<ConnectionInfo> dbslist = dbs.iterator();
									Connection con = null;
									Properties props = new Properties();
									props.put("PATH", DSOEConstants.TEMP_PATH);
									props.put(
											"ENABLE_WCC_SP", 
											store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP") ? "Y" : "N");
									props.setProperty("USE_EXPLAIN_SP", 
											store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE") ? "Y" : "N" );
									// The explain procedure name and schema are added only when
									// the explain stored procedure is enabled.
									if ( store.getBoolean("EXPLAINER_STORE_PROCEDUCE_ENABLE"))
									 {
										 props.setProperty("EXPLAIN_SP_NAME", store.getString("PROCNAME"));
										 props.setProperty("EXPLAIN_SP_SCHEMA", store.getString("PROCSCHEMA"));
									 }
									// Each connection has its own try block, so a DSOEException on
									// one subsystem is traced and the loop moves on to the next.
									while (dbslist != null && dbslist.hasNext())
									{
										try
										{

											ConnectionInfo conInfo = dbslist.next();
											con = ConnectionFactory.buildConnection(conInfo);
											WorkloadControlCenterFacade
													.initialize(con, props);
										}
										catch (DSOEException e)
										{
											if (Tracer.isEnabled())
												Tracer.trace(0, CLASS_NAME, "PerformOK",
														"Error initializing WCC for subsystems");
										}
									}
								}
							}.run();
							// An empty Notification tells the caller the job finished.
							getCaller().notify(new Notification());

						}
						catch (Exception e)
						{
							// Any other exception stops the loop and is handed to the caller as
							// the notification's data.
							Notification no = new Notification();
							no.data = e;
							getCaller().notify(no);
						}
					}
				};
				QTJobHandler job = new QTJobHandler(PrefConstants.WCC_SP_OPTION_JOBHANDLER, th);
				// The job cannot be cancelled, so the loop always runs to its end or to an
				// exception.
				job.setCancelable(false);
				job.schedule();
			}

			if (PrefUIUtil.isTraceEnabled())
				PrefUIUtil.entryTraceOnly(CLASS_NAME, "performOk",
						"Successfully completed Progress Monitor action");
		}
		// save preferences in PLUGIN_PREFERENCE_STORE
		store.setValue("TUNE_WORKLOAD_POLLING", polling.getText());
		store.setValue("TUNE_WORKLOAD_NOTIFICATION", notification.getSelection());
		store.setValue("USE_DERBY", useDerby.getSelection());

		// The key is set explicitly and then written again through the editor's own store().
		store.setValue("DERBY_PATH", path4Derby.getStringValue());
		path4Derby.store();

		// update the workload query weighting policy
		if (qw_1.getSelection())
			store.setValue("WCC_QW_POLICY", "1");
		else if (qw_2.getSelection())
			store.setValue("WCC_QW_POLICY", "2");
		else if (qw_3.getSelection())
			store.setValue("WCC_QW_POLICY", "3");
		else if (qw_4.getSelection())
			store.setValue("WCC_QW_POLICY", "4");
		else if (qw_5.getSelection())
			store.setValue("WCC_QW_POLICY", "5");

		// call to save the configuration file
		PrefUIPlugin.getDefault().savePluginPreferences();
		try
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
			    PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Begin to re-initialize workload statistics advisor with updated preference");
			// Each advisor has its own try block, so a failure in the statistics advisor still
			// lets the index advisor re-initialize; a DSOEException is only logged, and OK still
			// goes ahead.
			new WorkloadStatisticsAdvisor().initialize(PrefConfiguration.getWSAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk", "Succeeded to re-initialize workload statistics advisor with updated preference");
		}
		catch (DSOEException e)
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing workload statistics advisor");
		}
		try
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Begin to re-initialize workload index advisor with updated preference");
			new WorkloadIndexAdvisor().initialize(PrefConfiguration.getWIAConfiguration());
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.infoLogTrace(CLASS_NAME, "performOk",
						"Succeeded to re-initialize workload index advisor with updated preference");
		}
		catch (DSOEException e)
		{
			if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
				PrefUIUtil.exceptionLogTrace(e, CLASS_NAME, "performOk",
						"Errors occured when initializing workload index advisor");
		}
		return super.performOk();
	}

	/**
	 * Resets only the widgets to the store defaults; nothing is written until performOk runs.
	 */
	@Override
	protected void performDefaults()
	{
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		polling.setText(store.getDefaultString("TUNE_WORKLOAD_POLLING"));
		notification.setSelection(store
				.getDefaultBoolean("TUNE_WORKLOAD_NOTIFICATION"));
		wccSp
				.setSelection(store
						.getDefaultBoolean("TUNE_WORKLOAD_USE_WCC_SP"));

		useDerby.setSelection(store.getDefaultBoolean("USE_DERBY"));
		// The editor default is loaded before updateDerbyOptionStatus so its enabled state follows
		// the default checkbox value.
		path4Derby.loadDefault();
		updateDerbyOptionStatus();

		updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
	}

	@Override
	public boolean apply()
	{
		// Applying follows the full OK path, including the confirmation dialog and the background
		// WCC job.
		return performOk();
	}

	@Override
	public void load()
	{

		init(PlatformUI.getWorkbench());
	}

	@Override
	public void loadDefault()
	{
		// Uses the same reset as the Defaults button.
		performDefaults();
	}

	@Override
	public Properties restoreGlobal()
	{
		// Exports four keys as strings, so boolean values appear as their string form; the Derby
		// keys are not included.
		Properties props = new Properties();
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		props.put("TUNE_WORKLOAD_POLLING",
				store.getString("TUNE_WORKLOAD_POLLING"));
		props.put("TUNE_WORKLOAD_NOTIFICATION",
				store.getString("TUNE_WORKLOAD_NOTIFICATION"));
		props.put("TUNE_WORKLOAD_USE_WCC_SP",
				store.getString("TUNE_WORKLOAD_USE_WCC_SP"));
		props.put("WCC_QW_POLICY",
				store.getString("WCC_QW_POLICY"));
		return props;
	}

	@Override
	public boolean saveAsGlobal(Properties props)
	{
		// Null or empty input writes nothing and returns false.
		if (props == null || props.size() <= 0)
			return false;
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// Keys are cast to String, so a key of another type would throw ClassCastException.
		Iterator keys = props.keySet().iterator();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			// Keys outside this page's four are skipped, yet the method still saves and returns
			// true even if none matched.
			if (validateKey(key))
			{

				store.setValue(key, props.getProperty(key));
			}

		}
		PrefUIPlugin.getDefault().savePluginPreferences();
		return true;
	}

	/**
	 * Checks whether the key is one of the preferences this page saves globally.
	 * @param key the preference key
	 * @return true if the key belongs to this page
	 */
	private boolean validateKey(String key)
	{
		boolean isFound = false;
		// These are the same four keys restoreGlobal exports, so its output can be passed back to
		// saveAsGlobal.
		if (key.equals("TUNE_WORKLOAD_POLLING")
				|| key.equals("TUNE_WORKLOAD_NOTIFICATION")
				|| key.equals("TUNE_WORKLOAD_USE_WCC_SP")
				|| key.equals("WCC_QW_POLICY"))
		{
			isFound = true;
		}
		return isFound;
	}
}
