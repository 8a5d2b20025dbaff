/*
 * Builds and runs an Eclipse preference page for workload tuning, covering a polling interval in
 * minutes, two checkbox flags and a query-weight policy chosen with five radio buttons and stored
 * as "1" to "5". createContents builds the widgets and then loads their values from the preference
 * store, and performDefaults reloads the store's defaults through the same updateQW path.
 * performOk writes the widget values back, saves the plugin preferences, re-initializes the
 * statistics and index advisors in turn, and then starts a thread that re-initializes WCC for each
 * qualifying subsystem. The radio buttons and the description box share state, because
 * updateQWDesc reads whichever button is selected to pick its QW_DESC text.
 */
package com.ibm.datatools.dsoe.ui.wcc.pref;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.SubsystemAdaptor;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wia.WorkloadIndexAdvisor;
import com.ibm.datatools.dsoe.wsa.WorkloadStatisticsAdvisor;

import java.util.Properties;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * This page contains preferences for analyzing workload.
 */
public class WorkloadPrefPage extends PreferencePage implements IWorkbenchPreferencePage
{
	/**
	 * Used as the class identifier in every log and trace call made by performOk.
	 */
	private static final String CLASS_NAME = WorkloadPrefPage.class.getName();

	private Button notification;

	/**
	 * Holds the polling interval in minutes as typed; the validator in createContents restricts it
	 * to whole numbers of at least 1.
	 */
	private Text polling;
	/**
	 * Buttons qw_1 to qw_5 map to policy values "1" to "5" and to QW_DESC indices 0 to 4, in that
	 * order.
	 */
	private Button qw_1;
	private Button qw_2;
	private Button qw_3;
	private Button qw_4;
	private Button qw_5;
	private Text queryWeightDesc;
	private Button wccSp;

	/**
	 * The index order must match the radio buttons; for example, selecting qw_3 shows QW_DESC[2].
	 */
	public static final String[] QW_DESC =  {OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_DESC,
	 										OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_DESC,
	 										OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_DESC, 
	 									    OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_DESC,
	 									    OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTION_DESC};

	public WorkloadPrefPage()
	{
		// Setting the store here lets createContents, performOk and performDefaults all reach it
		// through getPreferenceStore.
		IPreferenceStore store = GUIUtil.getPrefStore();
		setPreferenceStore(store);
	}

	protected Control createContents(Composite parent)
	{
		Composite top = PrefUIUtil.createComposite(parent);

		// Three columns place the label, the text field and the minutes label on one row.
		Composite composite = GUIUtil.createLineComposite(top, 3);
		GUIUtil.createLabel(composite, OSCUIMessages.WORKLOAD_PAGE_CHECK_STATUS_LABEL, SWT.LEFT);
		polling = GUIUtil.createText(composite);
		polling.setToolTipText(OSCUIMessages.WORKLOAD_PAGE_CHECK_STATUS_TOOLTIP);
		GUIUtil.createLabel(composite, OSCUIMessages.WORKLOAD_PAGE_MINUTES_LABEL, SWT.LEFT);
		notification = GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_PAGE_RECEIVE_NOTIFICATION_LABEL,
				SWT.CHECK);
		notification.setToolTipText(OSCUIMessages.WORKLOAD_PAGE_RECEIVE_NOTIFICATION_TOOLTIP);

		wccSp = GUIUtil.createButton(top, OSCUIMessages.WORKLOAD_PAGE_USE_WCCSP, SWT.CHECK);
		wccSp.setToolTipText(OSCUIMessages.WORKLOAD_PAGE_USE_WCCSP_TOOLTIP);

		GUIUtil.createSpacer(top);
		
		Label label2 = new Label(top, SWT.LEFT);
		label2.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION_DESC);
		
		Composite indent = new Composite(top, SWT.NONE);
		indent.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginWidth = 10;
		indent.setLayout(layout);

		label2 = new Label(indent, SWT.LEFT);
		label2.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_INTRO);

		// This two-column grid puts the radio buttons on the left and the description box on the
		// right.
		composite = new Composite(top, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);		
		label2 = new Label(composite, SWT.LEFT);
		label2.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_OPTION);
		label2 = new Label(composite, SWT.LEFT);
		label2.setText(OSCUIMessages.WIA_PAGE_QUERY_WEIGHT_DESCRIPTION);

		applyDialogFont(top);
		
		qw_1 = GUIUtil.createButton(composite,
				OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME, SWT.RADIO);
		qw_1.setToolTipText(OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_ELAPSED_TIME_TOOLTIP);
		// The box is created right after qw_1, so it fills the second column of the first row. Its
		// verticalSpan of 5 then covers the rows of all five buttons, which pushes qw_2 to qw_5
		// into the first column.
		queryWeightDesc = new Text(composite, SWT.MULTI  | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL );
		GridData data = new GridData();
		data.verticalSpan = 5;
		data.widthHint = 300;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessVerticalSpace = true;
		queryWeightDesc.setLayoutData(data);
		
		qw_2 = GUIUtil.createButton(composite,
				OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME, SWT.RADIO);
		qw_2.setToolTipText(OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_ELAPSED_TIME_TOOLTIP);
		qw_3 = GUIUtil.createButton(composite,
				OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME, SWT.RADIO);
		qw_3.setToolTipText(OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_ACCUMULATED_CPU_TIME_TOOLTIP);
		qw_4 = GUIUtil.createButton(composite,
				OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME, SWT.RADIO);
		qw_4.setToolTipText(OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_AVERAGE_CPU_TIME_TOOLTIP);
		qw_5 = GUIUtil.createButton(composite,
				OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS, SWT.RADIO);
		qw_5.setToolTipText(OSCUIMessages.WCC_PAGE_QUERY_WEIGHT_NUMBER_OF_EXECUTIONS_TOOLTIP);

		// A single shared listener refreshes the description whenever any weight button changes;
		// it reads the current button states rather than the event.
		SelectionListener listener = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				updateQWDesc();
			}
		};
		qw_1.addSelectionListener(listener);
		qw_2.addSelectionListener(listener);
		qw_3.addSelectionListener(listener);
		qw_4.addSelectionListener(listener);
		qw_5.addSelectionListener(listener);
				
		ValidationManager vm = new ValidationManager();
		// Accepts integers from 1 to Integer.MAX_VALUE, so "0" or text that is not a number marks
		// the field invalid.
		vm.addValidator(polling, new IntegerValidator(1, Integer.MAX_VALUE));
		vm.addValidationListner(new ValidationListner(){
			public void validateOccured(ValidationEvent vd)
			{
				// An invalid result marks the whole page invalid, and a non-null vd.data becomes
				// the page's error text.
				setValid(vd.valid);
				if (vd.data != null)
				{
					setErrorMessage(vd.data.toString());
				}
				else
				{
					setErrorMessage(null);
				}
			}

		});
		
		applyDialogFont(top);
		
		IPreferenceStore store = getPreferenceStore();
		
		polling.setText(store.getString("TUNE_WORKLOAD_POLLING"));
		notification.setSelection(store.getBoolean("TUNE_WORKLOAD_NOTIFICATION"));
		wccSp.setSelection(store.getBoolean("TUNE_WORKLOAD_USE_WCC_SP"));
		// The trim lets a stored value with surrounding spaces still match. Any value other than
		// "1" to "5", including an empty string, leaves every button unselected and the
		// description empty.
		updateQW(store.getString("WCC_QW_POLICY").trim());
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent,
				"com.ibm.datatools.dsoe.ui.tune_workload_pref");
		return top;
	}
	
	private void updateQW(String value){
		// Every button is cleared first because a programmatic setSelection on an SWT radio button
		// does not deselect its siblings. Without this, reloading defaults could leave two buttons
		// selected.
		qw_1.setSelection(false);
		qw_2.setSelection(false);
		qw_3.setSelection(false);
		qw_4.setSelection(false);
		qw_5.setSelection(false);
		
		if("1".equals(value))
			qw_1.setSelection(true);
		else if("2".equals(value))
			qw_2.setSelection(true);
		else if("3".equals(value))
			qw_3.setSelection(true);
		else if("4".equals(value))
			qw_4.setSelection(true);
		else if("5".equals(value))
			qw_5.setSelection(true);
		
		updateQWDesc();
	}
	
	private void updateQWDesc(){
		// Clearing first means the box stays empty when no button is selected.
		queryWeightDesc.setText("");
		
		if(qw_1.getSelection())
			queryWeightDesc.setText(QW_DESC[0]);
		else if(qw_2.getSelection())
			queryWeightDesc.setText(QW_DESC[1]);
		else if(qw_3.getSelection())
			queryWeightDesc.setText(QW_DESC[2]);
		else if(qw_4.getSelection())
			queryWeightDesc.setText(QW_DESC[3]);
		else if(qw_5.getSelection())
			queryWeightDesc.setText(QW_DESC[4]);
	}

	/**
	 * No work is needed here because the store is already set in the constructor.
	 */
	public void init(IWorkbench workbench)
	{

	}

	public boolean performOk()
	{

		IPreferenceStore store = getPreferenceStore();
		// The polling value is saved as raw text, and the validator is what keeps it numeric while
		// the page is valid.
		store.setValue("TUNE_WORKLOAD_POLLING", polling.getText());
		store.setValue("TUNE_WORKLOAD_NOTIFICATION", notification
				.getSelection());
		store.setValue("TUNE_WORKLOAD_USE_WCC_SP", wccSp
				.getSelection());
		// If no button is selected, WCC_QW_POLICY is left as it was. For example, a stored "7"
		// loads with no selection and is saved back unchanged.
		if(qw_1.getSelection())
			store.setValue("WCC_QW_POLICY", "1");
		else if(qw_2.getSelection())
			store.setValue("WCC_QW_POLICY", "2");
		else if(qw_3.getSelection())
			store.setValue("WCC_QW_POLICY", "3");
		else if(qw_4.getSelection())
			store.setValue("WCC_QW_POLICY", "4");
		else if(qw_5.getSelection())
			store.setValue("WCC_QW_POLICY", "5");
		
		// Preferences are saved before the advisors below are re-initialized from
		// PrefConfiguration.
		DSOEPlugin.getDefault().savePluginPreferences();

		try
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.infoLogTrace(
								CLASS_NAME,
								"performOk",
								"Begin to re-initialize workload statistics advisor with updated preference");
			}
			// Each advisor has its own try block, so a failure in the statistics advisor does not
			// stop the index advisor. Failures are only logged, and performOk still returns
			// normally.
			new WorkloadStatisticsAdvisor().initialize(PrefConfiguration
					.getWSAConfiguration());
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Succeeded to re-initialize workload statistics advisor with updated preference");
			}
		}
		catch (DSOEException exception)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.exceptionLogTrace(
								exception,
								CLASS_NAME,
								"performOk",
								"Errors occured when initializing workload statistics advisor");
			}
		}

		try
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Begin to re-initialize workload index advisor with updated preference");
			}
			new WorkloadIndexAdvisor().initialize(PrefConfiguration
					.getWIAConfiguration());
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.infoLogTrace(CLASS_NAME, "performOk",
								"Succeeded to re-initialize workload index advisor with updated preference");
			}
		}
		catch (DSOEException exception)
		{
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
			{
				GUIUtil
						.exceptionLogTrace(exception, CLASS_NAME,
								"performOk",
								"Errors occured when initializing workload index advisor");
			}
		}

		// The per-subsystem loop runs on a separate thread, so performOk returns without waiting
		// for the subsystem connections.
		Thread t = new Thread()
		{
			public void run()
			{

				Subsystem[] subs = SubsystemAdaptor.getSubsystemList();
				for (int i = 0; i < subs.length; i++)
				{
					Subsystem sub = subs[i];
					try
					{
						// Only subsystems with WCC enabled that are not tutorials are initialized.
						// A DSOEException from one subsystem is logged and the loop moves on to
						// the next.
						if (sub.isEnabled("WCC") && !sub.isTutorial()) //$NON-NLS-1$
						{
							Properties props = Subsystem.getWCCParameters(sub);
							WorkloadControlCenterFacade.initialize(sub
									.getConnection(), props);
						}
					}
					catch (DSOEException ex)
					{
						if (GUIUtil.isLogEnabled()
								|| GUIUtil.isTraceEnabled())
						{
							GUIUtil
									.exceptionLogTrace(
											ex,
											CLASS_NAME,
											"initialize",
											"Failed to initialize workload control center"); //$NON-NLS-1$ //$NON-NLS-2$
						}

					}
				}
			}
		};
		t.start();

		// The result of PreferencePage.performOk is returned, which by default accepts the page.
		return super.performOk();
	}

	protected void performDefaults()
	{
		IPreferenceStore store = getPreferenceStore();
		// Defaults are only placed into the widgets here, and the store itself changes only when
		// performOk runs.
		polling.setText(store.getDefaultString("TUNE_WORKLOAD_POLLING"));
		notification.setSelection(store.getDefaultBoolean("TUNE_WORKLOAD_NOTIFICATION"));
		wccSp.setSelection(store.getDefaultBoolean("TUNE_WORKLOAD_USE_WCC_SP"));
		
		// Reusing updateQW also refreshes the description text and clears any earlier radio
		// selection.
		updateQW(store.getDefaultString("WCC_QW_POLICY").trim());
		 
	}

}
