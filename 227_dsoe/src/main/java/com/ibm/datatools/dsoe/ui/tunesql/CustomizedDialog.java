/*
 * Shows a modal dialog where the user picks which analysis components and reports to run, either
 * for one query or for a workload, and turns the checked boxes into an ordered COMPONENT array.
 * The workload constructor first swaps the labels and actions for the database type.
 * createDialogArea then builds the checkboxes and calls checkAuthority to disable components that
 * are not permitted. It then restores saved checks from the context's selection maps, which are
 * keyed by checkbox label. Every click goes through updateButton, which writes the checked state
 * back into those maps and enables OK only when something is checked. okPressed maps each checked
 * button index to its component and copies selections and custom names into the workflow context.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.admin.IDAAEnablementStatus;
import com.ibm.datatools.dsoe.common.da.DB2LUWVersion;
import com.ibm.datatools.dsoe.common.da.DBUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.preferences.ui.util.PrefUIUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.WAQTPrereqChecker;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This is the dialog for user to choose the options.
 */
public class CustomizedDialog extends TrayDialog {
	//sequence for qt
	public static COMPONENT[] action = new COMPONENT[] { COMPONENT.QUERY_FORMATTER,
			COMPONENT.APG, COMPONENT.TAP, COMPONENT.SA, COMPONENT.QA, COMPONENT.APA, COMPONENT.IA };
	
	//workload actions
	public static COMPONENT[] wlaction = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WQA,
		COMPONENT.WIA, COMPONENT.WAQT, COMPONENT.WAPA, COMPONENT.WTAA };
	
	/**
	 * Same order as wlaction, with WCE appended at index 6; okPressed looks up WCE by its label
	 * and always picks index 6, whatever slot the WCE button holds.
	 */
	public static COMPONENT[] wlaction_with_WCE = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WQA,
		COMPONENT.WIA, COMPONENT.WAQT, COMPONENT.WAPA, COMPONENT.WTAA, COMPONENT.WCE};
	
	//db2 luw workload actions
	public static COMPONENT[] wlaction4LUW = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WSVA,
		COMPONENT.WIA, COMPONENT.WMQT, COMPONENT.WMDC, COMPONENT.WTP, COMPONENT.WTSA, COMPONENT.WORKLOAD_SUMMARY_REPORT };
	
	//title for each item
	String[] names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_FORMATTER,
			OSCUIMessages.CUSTOMIZE_DIALOG_APG, OSCUIMessages.CUSTOMIZE_DIALOG_TAP,
			OSCUIMessages.CUSTOMIZE_DIALOG_SA, OSCUIMessages.CUSTOMIZE_DIALOG_QA,
			OSCUIMessages.CUSTOMIZE_DIALOG_APA, OSCUIMessages.CUSTOMIZE_DIALOG_IA };
	
	//tooltip for workload components
	private static HashMap<String, String> workloadTooltipsMap = new HashMap<String, String>();
	static {
		// Keyed by the displayed label text, because setButtonTooltip matches on Button.getText();
		// a button whose label has no key here gets no tooltip from this map.
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSA,OSCUIMessages.CUSTOMIZE_DIALOG_WSA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WQA,OSCUIMessages.CUSTOMIZE_DIALOG_WQA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WIA,OSCUIMessages.CUSTOMIZE_DIALOG_WIA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WAPA,OSCUIMessages.CUSTOMIZE_DIALOG_WAPA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.WORKLOADVIEW_WTAA,OSCUIMessages.WORKLOADVIEW_WTAA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSVA,OSCUIMessages.CUSTOMIZE_DIALOG_WSVA_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WQT,OSCUIMessages.CUSTOMIZE_DIALOG_WQT_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WDC,OSCUIMessages.CUSTOMIZE_DIALOG_WDC_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WTP,OSCUIMessages.CUSTOMIZE_DIALOG_WTP_TOOLTIP);
		workloadTooltipsMap.put(OSCUIMessages.CUSTOMIZE_DIALOG_WTSA,OSCUIMessages.CUSTOMIZE_DIALOG_WTSA_TOOLTIP);
		
	}
	/**
	 * Component checkboxes in display order. Index i is mapped to action[i], wlaction[i] or
	 * wlaction4LUW[i] in okPressed. Slots can be null when a component is not offered, such as
	 * WAQT on z/OS or TSA on LUW.
	 */
	private Button[] buttons;

	//for tuning report
	IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
	/**
	 * Exists only in single-query mode; the preference store above is read for
	 * GENERAL_CUSTOM_NODE_MANAGEMENT and for the default query and result names.
	 */
	Button tuningReportBtn;
	
	//for query and workload reports
	Button apReportBtn;
	/**
	 * Workload report checkboxes; the full and short radio buttons are created only in the z/OS
	 * workload layout, so they stay null on LUW.
	 */
	Button workloadTableReportBtn;
	Button workloadSummaryReportBtn;
	Button shortReportBtn;
	Button fullReportBtn;

	/**
	 * Save and name controls built only in single-query mode; illegalCharLabel is shown by
	 * updateButton when either enabled name fails GUIUtil.isNodeNameValid.
	 */
	Button saveQueryButton;
	Button saveResultButton;
	Text queryNameText;
	Text resultNameText;
	Label illegalCharLabel;

	/**
	 * Set to the workload component list by configureDialogForWorkload, then replaced in okPressed
	 * by the exact list chosen; it stays null for single-query dialogs until OK is pressed.
	 */
	protected COMPONENT[] actions;

	private Composite parent;
	public boolean isTutorial = false;
	/**
	 * Permission per component, looked up with booleanValue(), so every component queried must
	 * have an entry; the tutorial constructor passes null here.
	 */
	private Map<COMPONENT, Boolean> authority;

	private Font licenseFont;
	private Composite top;
	private DatabaseType dbType = DatabaseType.UNKNOWN;

	/**
	 * Filled from the authority map in createDialogArea; updateButton re-applies them as the
	 * report buttons' enabled state on every call, and Select All checks a report only when its
	 * flag is true.
	 */
	private boolean isTuneReportAuthorized;
	private boolean isApReportAuthorized;
	private boolean isWorkloadTableReportAuthorized;
	private boolean isWorkloadSummaryReportAuthorized;
	private boolean isWorkload = false;

	/**
	 * Decided in createDialogAreaForWorkload; when false, the WAQT slot (index 3) is left null
	 * rather than removed, so later indices still line up with wlaction.
	 */
	private boolean isWaqtAuthorized;
	
	/**
	 * In partial mode checkAuthority offers only APG and TAP, and okPressed adds APG implicitly
	 * when the tuning report is requested.
	 */
	private boolean partialTune = false;
	
	/**
	 * When set, initializeTuningSelections ignores the saved selections and rebuilds the defaults.
	 */
	private boolean reset = false;
	
	/**
	 * Under custom node management the save-query controls stay enabled only when this is true.
	 */
	private boolean changedQuery = false;


	/**
	 * Set only in okPressed, and only to true, when the matching checkbox is both enabled and
	 * checked.
	 */
	private boolean saveQuery = false;
	private boolean saveResult = false; 
	
	
	/**
	 * Null until configureDialogForWorkload or okPressed has run, so callers read it after the
	 * dialog returns OK.
	 */
	public COMPONENT[] getActions(){
		return actions;
	}
	
	public boolean saveQuery(){
		return saveQuery;
	}
	
	public boolean saveResult(){
		return saveResult;
	}

	/**
	 * Assigned by the public constructors after delegating, so it is still null inside the
	 * protected constructor and must not be used there.
	 */
	private IContext context = null;
	private ConnectionInfo connInfo;

	/**
	 * Tutorial/basic entry point: no authority map, unknown database type and no connection, so
	 * the z/OS-only query report depends solely on the context's database type.
	 */
	public CustomizedDialog(Composite parent, boolean isTutorial, IContext context) {
		this(parent, null, DatabaseType.UNKNOWN, null, isTutorial);
		this.context = context;
	}

	/**
	 * configureDialogForWorkload runs here, before the dialog opens, because it replaces names and
	 * actions that createDialogAreaForWorkload later iterates; connInfo is already set by the
	 * delegated constructor, and it needs that value.
	 */
	public CustomizedDialog(boolean workload, Composite parent,
			Map<COMPONENT, Boolean> authority, DatabaseType dbType, ConnectionInfo connInfo, IContext context) {
		this(parent, authority, dbType, connInfo, false);
		this.context = context; 
		if(workload){
			isWorkload = workload;
			configureDialogForWorkload();
		}
	}

	/**
	 * Single-query entry point for partial tuning, reset of saved choices, or a changed query,
	 * which decide what checkAuthority and the save controls offer.
	 */
	public CustomizedDialog(Composite parent, Map<COMPONENT, Boolean> authority,
			DatabaseType dbType, ConnectionInfo connInfo, IContext context, boolean partial, boolean reset, boolean changedQry) {
		this(parent, authority, dbType, connInfo, false);
		this.context = context;
		this.partialTune = partial;
		this.reset = reset;
		this.changedQuery = changedQry;
	}
	
	/**
	 * The dialog is parented to the shell of the given composite; the composite itself is kept for
	 * fonts and positioning.
	 */
	protected CustomizedDialog(Composite parent,
			Map<COMPONENT, Boolean> authority, DatabaseType dbType, ConnectionInfo connInfo, boolean isTutorial) {
		super(parent.getShell());

		this.parent = parent;
		this.authority = authority;
		this.dbType = dbType;
		this.isTutorial = isTutorial;
		this.connInfo = connInfo;
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {

		// Kept in a field because checkAuthority calls top.layout() after it relabels the first
		// button.
		top = new Composite(parent, SWT.NONE);
		// Disposed in close(), so close must only follow a created dialog area.
		licenseFont = UpgradeFeatureUtil.getUpgradeTextFont();

		GridLayout layout = new GridLayout();
		layout.marginWidth = 30;
		layout.marginHeight = 30;

		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		// The group uses three columns, so every row below is padded with empty Labels to fill all
		// three cells before the next row starts.
		Group group = new Group(top, SWT.NONE);
		group.setText("");
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group.setLayoutData(data);

		// create the layout for this wizard page
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.numColumns = 3;
		group.setLayout(layout);
		
		// Single-query layout; the workload layouts are delegated to the two helpers in the else
		// branch.
		if(!isWorkload){
			Label label = new Label(group, SWT.NONE);
			label.setText(OSCUIMessages.CUSTOMIZE_DIALOG_ANALYSIS_TOOLS + ":");
			// Two empty labels finish the heading row so the next control starts at the first
			// column.
			new Label(group, SWT.NONE);
			new Label(group, SWT.NONE);


			// The first three checkboxes share one two-column indented composite. From index 3
			// each checkbox gets its own composite plus two filler labels, so it takes a whole
			// row.
			Composite group2 = createIndentedComposite(group);
			buttons = new Button[names.length];
			for (int i = 0; i < names.length; i++) {
				if(i<=2){
					// Style value 32 is SWT.CHECK, so these are checkboxes.
					buttons[i] = GUIUtil.createButton(group2, names[i], 32);
				}
				else{
					Composite group3 = createIndentedComposite(group);
					buttons[i] = GUIUtil.createButton(group3, names[i], 32);
					new Label(group, SWT.NONE);
					new Label(group, SWT.NONE);
				}
				// In the tutorial every component starts checked except the one whose label equals
				// the English text below; a translated label does not match and stays checked.
				if (isTutorial) {
					buttons[i].setSelection(true);
					if (buttons[i].getText().equals("Show access plan in Access Plan Explorer")) {
						buttons[i].setSelection(false);
					}
				}

				buttons[i].addSelectionListener(new SelectionAdapter() {
					
					public void widgetSelected(SelectionEvent e) {
						updateButton();
					}
				});
				
				// After the third checkbox a separator and a heading split the first group from
				// the remaining advisors.
				if (i == 2)
				{
					Label separatorLabel = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
					separatorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));
		
					new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_DESC);

					new Label(group, SWT.NONE);
					new Label(group, SWT.NONE);
					
				}
			}
					
			Label separatorLabel = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
			separatorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

			new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_REPORTS);

			new Label(group, SWT.NONE);
			new Label(group, SWT.NONE);

			// Report checkboxes sit in their own indented composite; each spans both of its
			// columns.
			Composite reportComp = createIndentedComposite(group);
			//customize for tuning report
			tuningReportBtn = new Button(reportComp, SWT.CHECK);
			tuningReportBtn.setFont(parent.getFont());
			tuningReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.horizontalSpan=2;
			tuningReportBtn.setLayoutData(data);
			// The selection is set false and then true below, so the button starts checked;
			// initializeTuningSelections may later restore a saved state if it is enabled.
			tuningReportBtn.setSelection(false);
			
			// Disabled in the tutorial, and initializeTuningSelections skips disabled buttons, so
			// the tutorial keeps the checked state.
			if (isTutorial) {
				tuningReportBtn.setEnabled(false);
			}

			tuningReportBtn.setSelection(true);

			tuningReportBtn.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateButton();
				}
			});
			
			// The query report is offered only for DB2 for z/OS or the z/OS tutorial; context is
			// dereferenced here, so it must be non-null. isWorkload is always false in this
			// branch.
			if( dbType == DatabaseType.DB2ZOS || (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS && !isWorkload))
			{
				//customize for Query report
				apReportBtn = new Button(reportComp, SWT.CHECK);
				apReportBtn.setFont(parent.getFont());
				apReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT);
				data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
				data.horizontalSpan=2;
				apReportBtn.setLayoutData(data);
				apReportBtn.setSelection(false);

				apReportBtn.addSelectionListener(new SelectionAdapter() {
					
					public void widgetSelected(SelectionEvent e) {
						updateButton();
					}
				});
			}
			
		}
		else{
			
			// For any other database type no component checkboxes are created in workload mode.
			if(DatabaseType.DB2ZOS.equals(dbType) || DatabaseType.TUTORIAL_ZOS.equals(dbType))
			{
				createDialogAreaForWorkload(group);
			}
			else if(DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType))
			{
				createDialogAreaForWorkloadLUW(group);
			}
		
		}

		// Two columns in workload mode, where Select Defaults is absent, and three otherwise, so
		// the buttons sit on one row.
		Composite select = new Composite(top, SWT.NONE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		data.horizontalSpan = (isWorkload)? 2: 3;
		select.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = (isWorkload)? 2: 3;
		select.setLayout(layout);

		
		Button buttonselectAll = GUIUtil.createButton(select,
				OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
		if (isTutorial) {
			buttonselectAll.setEnabled(false);
		}
		// Select All checks every enabled component, sets each report to its authorization flag,
		// and writes the results into the selection map for the current mode.
		buttonselectAll.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				HashMap<String, Boolean> selections = context.getTuningSelections();
				if(isWorkload)
					selections = context.getWorkloadTuningSelections();
				
				for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] != null) {
						// Disabled buttons are left unchanged, so unpermitted or mutually excluded
						// components are not checked.
						if (buttons[i].getEnabled()) {
							buttons[i].setEnabled(true);
							buttons[i].setSelection(true);
							// The stored value is enabled && checked, so a disabled button is
							// always recorded as false.
							selections.put(
									buttons[i].getText(),
									new Boolean(buttons[i].isEnabled()
											&& buttons[i].getSelection()));
						}
					}
				}
				// checkAuthority runs after checking so that, outside APG_ONLY and partial mode, a
				// component that is not authorized is unchecked again.
				checkAuthority();
				if (tuningReportBtn != null) {
					tuningReportBtn.setSelection(isTuneReportAuthorized);
					selections.put(tuningReportBtn.getText(), tuningReportBtn
							.getSelection());
				}
				if (apReportBtn != null) {
					apReportBtn.setSelection(isApReportAuthorized);
					selections.put(apReportBtn.getText(), apReportBtn
							.getSelection());
				}
				if (workloadTableReportBtn != null) {
					workloadTableReportBtn.setSelection(isWorkloadTableReportAuthorized);
					selections.put(workloadTableReportBtn.getText(), workloadTableReportBtn
							.getSelection());
				}
				if (workloadSummaryReportBtn != null) {
					workloadSummaryReportBtn.setSelection(isWorkloadSummaryReportAuthorized);
					selections.put(workloadSummaryReportBtn.getText(), workloadSummaryReportBtn
							.getSelection());
					// Enabling the summary report also enables the full and short radio buttons.
					updateReportStatus();
				}
				
				// The map is written back through the setter for the active mode so the context
				// holds the updated instance.
				if(isWorkload)
				{
					context.setWorkloadTuningSelections(selections);
				}
				else{
					context.setTuningSelections(selections);
				}
				
					
				// Recomputes the OK button and rewrites the map from the final checkbox states.
				updateButton();
			}
		});
		// Select Defaults exists only for single-query tuning.
		if(!isWorkload){
			Button buttonselectDefaults = GUIUtil.createButton(select,
					OSCUIMessages.CUSTOMIZE_DIALOG_SELECT_DEFAULTS);
			if (isTutorial) {
				buttonselectDefaults.setEnabled(false);
			}

			buttonselectDefaults.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					HashMap<String, Boolean> selections = context.getTuningSelections();
					for (int i = 0; i < buttons.length; i++) {
						if (buttons[i] != null) {
							// Defaults are formatter or annotation (checkAuthority may have
							// relabelled button 0), APG and TAP, each only if enabled; every other
							// component and both reports are cleared.
							if ((buttons[i].getText().equals(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_FORMATTER) || buttons[i].getText().equals(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_ANNOTATION) || buttons[i].getText().equals(OSCUIMessages.CUSTOMIZE_DIALOG_APG) || buttons[i].getText().equals(OSCUIMessages.CUSTOMIZE_DIALOG_TAP))
									&& buttons[i].isEnabled()) {
								buttons[i].setSelection(true);
							} else {
								buttons[i].setSelection(false);
							}
							selections.put(buttons[i].getText(), new Boolean(buttons[i].isEnabled() && buttons[i].getSelection()));
						}
					}
					// Re-run so a default that is not authorized ends up disabled and unchecked.
					checkAuthority();
					if (tuningReportBtn != null) {
						tuningReportBtn.setSelection(false);
						selections.put(tuningReportBtn.getText(), tuningReportBtn
								.getSelection());
					}
					if (apReportBtn != null) {
						apReportBtn.setSelection(false);
						selections.put(apReportBtn.getText(), apReportBtn
								.getSelection());
					}
					context.setTuningSelections(selections);
					updateButton();
				}
			});

		}

		Button buttondeselectAll = GUIUtil.createButton(select,
				OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
		if (isTutorial) {
			buttondeselectAll.setEnabled(false);
		}

		// Deselect All clears every component and report, records false for each label, and leaves
		// OK disabled through updateButton.
		buttondeselectAll.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				HashMap<String, Boolean> selections = context.getTuningSelections();
				if(isWorkload)
					selections = context.getWorkloadTuningSelections();
				for (int i = 0; i < buttons.length; i++) {
					if (buttons[i] != null) {
						buttons[i].setSelection(false);
						selections
								.put(
										buttons[i].getText(),
										new Boolean(buttons[i].isEnabled()
												&& buttons[i].getSelection()));
					}
				}
				if (tuningReportBtn != null) {
					tuningReportBtn.setSelection(false);
					selections.put(tuningReportBtn.getText(), tuningReportBtn
							.getSelection());
				}
				if (apReportBtn != null) {
					apReportBtn.setSelection(false);
					selections.put(apReportBtn.getText(), apReportBtn
							.getSelection());
				}
				if (workloadTableReportBtn != null) {
					workloadTableReportBtn.setSelection(false);
					selections.put(workloadTableReportBtn.getText(), workloadTableReportBtn
							.getSelection());
				}
				if (workloadSummaryReportBtn != null) {
					workloadSummaryReportBtn.setSelection(false);
					selections.put(workloadSummaryReportBtn.getText(), workloadSummaryReportBtn
							.getSelection());
					updateReportStatus();
				}
				
				// The map was fetched from context above, so this guard only protects the
				// write-back.
				if(context!=null){
					if(isWorkload)
					{	
						context.setWorkloadTuningSelections(selections);
					}
					else{
						
						context.setTuningSelections(selections);
					}
				}
					
				updateButton();
			}
		});
		
		//Get authority for the reports
		if (authority != null) {			
			// Runs after the buttons exist but before checkAuthority and updateButton, so the
			// first updateButton pass already enables reports by these flags. With a null
			// authority map all flags stay false.
			if (!isWorkload) {
				isTuneReportAuthorized = authority.get(COMPONENT.TUNING_REPORT).booleanValue();
				// The query report permission is read only when that button was created, so a
				// non-z/OS authority map needs no QUERY_REPORT entry.
				if (apReportBtn != null) {				
					isApReportAuthorized = authority.get(COMPONENT.QUERY_REPORT).booleanValue();
				}
			} else {
				isWorkloadTableReportAuthorized = authority.get(COMPONENT.WORKLOAD_TABLE_REPORT).booleanValue();
				isWorkloadSummaryReportAuthorized = authority.get(COMPONENT.WORKLOAD_SUMMARY_REPORT).booleanValue();
			}
		}
		
		// Save controls, each with a name field, appear only in single-query mode.
		if(!isWorkload){
			Label queryNameLabel;
			Label resultNameLabel;
			{
				Composite saveComposite = new Composite(top, SWT.NONE);
				data = new GridData(GridData.FILL_HORIZONTAL);
				data.grabExcessHorizontalSpace = true;
				saveComposite.setLayoutData(data);
				layout = new GridLayout();
				layout.numColumns = 2;
				saveComposite.setLayout(layout);
				saveQueryButton = GUIUtil.createButton(saveComposite, OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_QUERY, SWT.CHECK);
				// Unchecking Save query also unchecks Save result, so a result is never saved
				// without its query.
				saveQueryButton.addSelectionListener(new SelectionAdapter(){ 
				public void widgetSelected(SelectionEvent e) {
					HashMap<String, Boolean> selections = context.getTuningSelections();
					selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_QUERY, new Boolean(saveQueryButton.getSelection()));
					// The change is written straight into the context's tuning map instance rather
					// than through the setter.
					if(!saveQueryButton.getSelection() && saveResultButton!=null && saveResultButton.isEnabled()){
						saveResultButton.setSelection(false);
					}
				}
				});

				GUIUtil.createSpacer(saveComposite, 1);
							
				queryNameLabel = new Label(saveComposite, SWT.NONE);
				queryNameLabel.setText(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_QUERY_TEXT);
				GridData gd = new GridData();
				gd.horizontalIndent=20;
				queryNameLabel.setLayoutData(gd);
				
				queryNameText=new Text(saveComposite, SWT.SINGLE|SWT.BORDER);
				queryNameText.setFont(parent.getFont());
				queryNameText.setTextLimit(-1);
				gd = new GridData(GridData.FILL_HORIZONTAL);
				gd.horizontalIndent=45;
				queryNameText.setLayoutData(gd);
				// Every keystroke re-runs validation, so an illegal name disables OK at once.
				queryNameText.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						updateButton();
						
					}
				});
			}
			{
				Composite saveComposite = new Composite(top, SWT.NONE);
				data = new GridData(GridData.FILL_HORIZONTAL);
				data.horizontalIndent=20;
				saveComposite.setLayoutData(data);
				layout = new GridLayout();
				layout.numColumns = 2;
				saveComposite.setLayout(layout);
				saveResultButton = GUIUtil.createButton(saveComposite, OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_RESULT, SWT.CHECK);

				// Checking Save result also checks Save query, which mirrors the rule in the Save
				// query listener.
				saveResultButton.addSelectionListener(new SelectionAdapter(){
				public void widgetSelected(SelectionEvent e) {
					HashMap<String, Boolean> selections = context.getTuningSelections();
					selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_RESULT, new Boolean(saveResultButton.getSelection()));
					if(saveResultButton.getSelection() && saveQueryButton!=null && saveQueryButton.isEnabled()){
						saveQueryButton.setSelection(true);
					}
				}
				});

				GUIUtil.createSpacer(saveComposite, 1);
				
				resultNameLabel = new Label(saveComposite, SWT.NONE);
				resultNameLabel.setText(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_RESULT_TEXT);
				GridData gd = new GridData();
				gd.horizontalIndent=20;
				resultNameLabel.setLayoutData(gd);
				
				resultNameText = GUIUtil.createText(saveComposite);
				resultNameText.addModifyListener(new ModifyListener() {
					public void modifyText(ModifyEvent e) {
						updateButton();
						
					}
				});
				
			}
			
			// Hidden until updateButton finds an invalid name.
			illegalCharLabel = GUIUtil.createLabel(top, OSCUIMessages.PROJ_SELECT_DIALOG_MESSAGE_ILLEGAL_CHAR);
			illegalCharLabel.setVisible(false);
			// Naming and saving are offered only when the custom node management preference is on
			// and this is not the tutorial; otherwise all save controls are disabled.
			if(store.getBoolean("GENERAL_CUSTOM_NODE_MANAGEMENT") && !isTutorial){
				
				// For an unchanged query only the query-saving controls are disabled; result
				// saving stays available.
				if(!changedQuery){
					saveQueryButton.setEnabled(false);
					queryNameText.setEnabled(false);
					queryNameLabel.setEnabled(false);}
				
				// The query name comes from the context, else from the preference, else from the
				// trimmed statement prefix; it is stored back so the next dialog shows the same
				// name.
				if (context.getCustomQueryName() == null){
					
					// A preference made only of spaces counts as empty and falls back to the
					// prefix.
					if(store.getString("GENERAL_QUERY_NAME").trim().equals("")){
						queryNameText.setText(ProjectMessages.STATEMENT_PREFIX.trim());	
					}
					else{
						queryNameText.setText(store.getString("GENERAL_QUERY_NAME"));
					}
					context.setCustomQueryName(queryNameText.getText());
				}
				else
				queryNameText.setText(context.getCustomQueryName());
				// The result name follows the same order: context, then preference, then the
				// trimmed version prefix.
				if (context.getCustomResultName() == null){
					
					if(store.getString("GENERAL_RESULT_NAME").trim().equals("")){
						resultNameText.setText(ProjectMessages.VERSION_PREFIX.trim());	
					}
					else{
						resultNameText.setText(store.getString("GENERAL_RESULT_NAME"));
					}
					context.setCustomResultName(resultNameText.getText());
				}
				else
					resultNameText.setText(context.getCustomResultName());
	
			
			}
			else{
				// Disabled fields are skipped by updateButton validation and by okPressed, so
				// their text is ignored.
				saveQueryButton.setEnabled(false);
				queryNameText.setEnabled(false);
				saveResultButton.setEnabled(false);
				resultNameText.setEnabled(false);
				
				queryNameLabel.setEnabled(false);
				resultNameLabel.setEnabled(false);
			}
		}
		//disable buttons according to authority
		checkAuthority();
		//set buttons with default checkbox
		if(!isWorkload)
			initializeTuningSelections();

		// enable the OK button only if something is selected
		updateButton();

		// By this point checkAuthority has disabled unpermitted buttons before the saved checks
		// were restored, and the restore only touches enabled buttons, so a saved check cannot
		// re-check a disabled one.
		applyDialogFont(top);
		// Help context IDs are set only for real DB2 for z/OS and LUW connections; tutorial types
		// get none.
		if(this.dbType == DatabaseType.DB2ZOS && !isWorkload){
			//Set Help context
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.select_qt_db2zos");
		}else if(this.dbType == DatabaseType.DB2ZOS  && isWorkload){
			//Set Help context
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.select_qwt_db2zos");
		}else if(this.dbType == DatabaseType.DB2LUW && !isWorkload){
			//Set Help context
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.select_qt_db2luw");
		}else if(this.dbType == DatabaseType.DB2LUW  && isWorkload){
			//Set Help context
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(getShell(), "com.ibm.datatools.dsoe.ui.select_qwt_db2luw");
		}
			
		return top;
	}

	//set the tool tip of the workloads component according to the map (workloadTooltipsMap)
	private void setButtonTooltip(){
		// Called after the workload checkboxes exist; null slots are skipped.
		for(Button btn : buttons){
			if(btn != null) {
				String btnName = btn.getText();
				// Matching is by exact label text, so a label with no key keeps no tooltip.
				if(workloadTooltipsMap.containsKey(btnName)) {
					String btnTooltip = workloadTooltipsMap.get(btnName);
					btn.setToolTipText(StringUtils.wrapTooltip(btnTooltip));	
				}
			}
		}
	}
	
	private void createDialogAreaForWorkloadLUW(
			Group group) {

		// Seven slots in the same order as wlaction4LUW: table statistics, WSVA, WIA, WQT, WDC,
		// WTP, and TSA in slot 6, which is created only when the server qualifies. The labels are
		// set here rather than read from names.
		buttons = new Button[7];
		
		//customize for  component Workload
		new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_DESC);

		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		Composite group2 = createIndentedComposite(group);
		buttons[0] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WSA_TABLE, 32);
		buttons[1] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WSVA, 32);
		buttons[2] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WIA, 32);
		buttons[3] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WQT, 32);
		buttons[4] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WDC, 32);
		buttons[5] = GUIUtil.createButton(group2,
				OSCUIMessages.CUSTOMIZE_DIALOG_WTP, 32);
		
		/*
		 * Only support TSA for Linux/AIX/Inspur LUW database with V10.5 or
		 * greater, or for Windows 64-bit with a version greater than V10.5 FP4.
		 */
		buttons[6] = null;
		// TSA is decided from the JDBC product name and DB2 version of an open connection; without
		// an open connection slot 6 stays null.
		try {
			if (context.getConnection() != null
					&& !context.getConnection().isClosed()) {
				DatabaseMetaData md = context.getConnection()
						.getMetaData();
				String productName = md.getDatabaseProductName()
						.toLowerCase();
				// Linux, AIX or Inspur servers need version V10.5 or later; a product name
				// containing nt64 needs a version above V10.5 FP4. Any other platform gets no TSA.
				if (productName.contains("linux")
						|| productName.contains("aix") || productName.contains("inspur")) {
					if (DBUtil.isGreaterEqualThanDB2LUWVersion(
							context.getConnection(), DB2LUWVersion.V10_5)) {
						buttons[6] = GUIUtil.createButton(group2,
								OSCUIMessages.CUSTOMIZE_DIALOG_WTSA, 32);
					} 
				}else if (productName.contains("nt64")) {
						if(DBUtil.isGreaterThanDB2LUWVersion(context.getConnection(), DB2LUWVersion.V10_5FP4)) {
							/* Only support versions above V10.5 fp4 on windows*/
							buttons[6] = GUIUtil.createButton(group2,
								OSCUIMessages.CUSTOMIZE_DIALOG_WTSA, 32);
						}
				}
			}
		} catch (SQLException e) {
		}
		// An SQLException in the checks above leaves slot 6 null, so TSA is simply not offered.
		setButtonTooltip();
		
		// WTP is disabled only when the session explicitly says the database is not DPF; without
		// the attribute it stays enabled.
		if(context.getSession().getAttribute("IS_DPF")!=null){
			Boolean obj = (Boolean) context.getSession().getAttribute("IS_DPF");
			if(obj.booleanValue()==false){
				buttons[5].setEnabled(false);//WTP can not supported on none DPF enviroment.
			}
		}
		//DPF does not support TSA.
		if(buttons[6]!=null && DBUtil.isDPF(context.getConnection())){
			buttons[6].setEnabled(false);
		}
		
		for (int i = 0; i < buttons.length; i++) {
			if(buttons[i]!=null){
				buttons[i].addSelectionListener(new SelectionAdapter() {
					
					public void widgetSelected(SelectionEvent e) {
						updateButton();
					}
				});
			}
		}

		Label separatorLabel = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		separatorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

		new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_REPORTS);

		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		Composite wlRptComp = createIndentedComposite(group);		
		// LUW offers only the summary report, without full or short radios, so updateReportStatus
		// finds no radios to toggle.
		workloadSummaryReportBtn = new Button(wlRptComp, SWT.CHECK);
		workloadSummaryReportBtn.setFont(parent.getFont());
		workloadSummaryReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan=2;
		workloadSummaryReportBtn.setLayoutData(data);
		workloadSummaryReportBtn.setSelection(false);
		workloadSummaryReportBtn.setToolTipText(StringUtils.wrapTooltip(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT_TOOLTIP));

		if (isTutorial) {
			workloadSummaryReportBtn.setEnabled(false);
		}
		
		workloadSummaryReportBtn.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				updateButton();
			}
		});

		// Must run after every checkbox exists, because it restores each enabled button by its
		// label.
		initializeWorkloadTuningSelections();
	}

	/**
	 * WAQT is authorized only when the DB2 release supports it and the database is enabled for it;
	 * if either check fails, its checkbox is not created.
	 */
	private void createDialogAreaForWorkload(Group group) {
		
		//check whether the DB2 release support WAQT
		if(!WAQTPrereqChecker.doesDBReleaseSupportWAQT(context.getConnectionInfo()))
			isWaqtAuthorized = false;
		//check whether the database is enabled for WAQT
		else if(WAQTPrereqChecker.isDBEnabledForWAQT(context.getConnectionInfo()))
			isWaqtAuthorized = true;
		else
			isWaqtAuthorized = false;
		
		//customize for  component Workload
		new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_DESC);

		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		Composite group2 = createIndentedComposite(group);
		// names has five, six or seven entries depending on IDAA and WCE, as set by
		// configureDialogForWorkload.
		buttons = new Button[names.length];
		for (int i = 0; i < names.length; i++) {
			// Skipping leaves buttons[3] null, so indices 4 and up still match wlaction in
			// okPressed.
			if(i == 3 && !isWaqtAuthorized)
				continue;
			
			buttons[i] = GUIUtil.createButton(group2, names[i], SWT.CHECK);
			// Everything starts checked except WAQT and WAPA (indices 3 and 4);
			// initializeWorkloadTuningSelections then applies saved or default choices to enabled
			// buttons.
			buttons[i].setSelection(true);
			// Tutorial buttons are disabled, and the restore skips them, so the initial checks
			// above stay.
			if (isTutorial) {
				buttons[i].setEnabled(false);
			}
			if(i == 3 || i == 4){
				buttons[i].setSelection(false);
			}

			buttons[i].addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateButton();
				}
			});
			
			// The separator after WIA is added only when WAQT follows it.
			if (i == 2 && isWaqtAuthorized)
			{
				Label separatorLabel = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
				separatorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));
				
			}
		}

		setButtonTooltip();
				
		// Always true here because the caller only calls this method for z/OS types; it adds the
		// report section.
		if(this.dbType == DatabaseType.DB2ZOS || this.dbType == DatabaseType.TUTORIAL_ZOS )
		{
			Label separatorLabel = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
			separatorLabel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

			new Label(group, SWT.NONE).setText(OSCUIMessages.CUSTOMIZE_DIALOG_GENERATE_REPORTS);

			new Label(group, SWT.NONE);
			new Label(group, SWT.NONE);

			Composite wlRptComp = createIndentedComposite(group);

			workloadSummaryReportBtn = new Button(wlRptComp, SWT.CHECK);
			workloadSummaryReportBtn.setFont(parent.getFont());
			workloadSummaryReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT);
			GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.horizontalSpan=2;
			workloadSummaryReportBtn.setLayoutData(data);
			workloadSummaryReportBtn.setSelection(false);
			workloadSummaryReportBtn.setToolTipText(StringUtils.wrapTooltip(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT_TOOLTIP));

			if (isTutorial) {
				workloadSummaryReportBtn.setEnabled(false);
			}
			
			// The summary report listener also toggles the full and short radios before
			// revalidating OK.
			workloadSummaryReportBtn.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateReportStatus();
					updateButton();
				}
			});

			// The composite has two columns, so an empty first cell indents the radio under the
			// summary checkbox.
			new Label(wlRptComp, SWT.NONE);//to add indentation
			// Full starts unchecked and short checked; both stay disabled until the summary report
			// is checked.
			fullReportBtn = new Button(wlRptComp, SWT.RADIO);
			fullReportBtn.setFont(parent.getFont());
			fullReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT_FULL);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			fullReportBtn.setLayoutData(data);
			fullReportBtn.setSelection(false);
			fullReportBtn.setEnabled(false);
			fullReportBtn.setToolTipText(StringUtils.wrapTooltip(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT_FULL_TOOLTIP));
			
			fullReportBtn.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateButton();
				}
			});
				
			new Label(wlRptComp, SWT.NONE);//to add indentation
			shortReportBtn = new Button(wlRptComp, SWT.RADIO);
			shortReportBtn.setFont(parent.getFont());
			shortReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT_SHORT);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			shortReportBtn.setLayoutData(data);
			shortReportBtn.setSelection(true);
			shortReportBtn.setEnabled(false);
			shortReportBtn.setToolTipText(StringUtils.wrapTooltip(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT_SHORT_TOOLTIP));

			shortReportBtn.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateButton();
				}
			});

			// Without a span in the row above, the two radios fill one row each, and this checkbox
			// spans both columns of the next row.
			workloadTableReportBtn = new Button(wlRptComp, SWT.CHECK);
			workloadTableReportBtn.setFont(parent.getFont());
			workloadTableReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT);
			data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
			data.horizontalSpan=2;
			workloadTableReportBtn.setLayoutData(data);
			workloadTableReportBtn.setSelection(false);
			workloadTableReportBtn.setToolTipText(StringUtils.wrapTooltip(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT_TOOLTIP));
			
			if (isTutorial) {
				workloadTableReportBtn.setEnabled(false);
			}
			
			workloadTableReportBtn.addSelectionListener(new SelectionAdapter() {
				
				public void widgetSelected(SelectionEvent e) {
					updateButton();
				}
			});
		}
	
		initializeWorkloadTuningSelections();
	}
	
	//configure the workload elements according to database type (DB2ZOS/DB2LUW)
	private void configureDialogForWorkload(){
		// IDAA support defaults to true; if the check throws anything, including with no
		// connection, it stays true and WTAA is offered.
		if((this.dbType == DatabaseType.DB2ZOS || this.dbType == DatabaseType.TUTORIAL_ZOS)){
			//WTAA is only offered when IDAA is supported
			boolean isSupportIDAA = true;
			try{
				isSupportIDAA = IDAAEnablementStatus.isSupport(this.connInfo.getSharedConnection());
			}catch(Throwable e){ 
				e.printStackTrace();  
			}
			// actions and names are parallel arrays here, one entry per checkbox.
			if(isSupportIDAA){ //with WTAA
				actions = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WQA, COMPONENT.WIA, COMPONENT.WAQT, COMPONENT.WAPA, COMPONENT.WTAA };
				// With the WCE prototype flag, a WCE label is appended to names only; actions is
				// not extended, and okPressed handles WCE by its label.
				if(!DSOEConstants.WCEPrototype){
					names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WQA,
						OSCUIMessages.CUSTOMIZE_DIALOG_WIA, OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA, OSCUIMessages.WORKLOADVIEW_WTAA };
				}else{
					names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WQA,
							OSCUIMessages.CUSTOMIZE_DIALOG_WIA, OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA, OSCUIMessages.WORKLOADVIEW_WTAA, OSCUIMessages.CUSTOMIZE_DIALOG_WCE };
				}
			}else{  //without WTAA
				// Without IDAA, WTAA is dropped. With WCE, the WCE label lands at index 5, where
				// wlaction_with_WCE holds WTAA, so okPressed redirects it to index 6 by label.
				actions = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WQA, COMPONENT.WIA, COMPONENT.WAQT, COMPONENT.WAPA };
				if(!DSOEConstants.WCEPrototype){
					names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WQA,
						OSCUIMessages.CUSTOMIZE_DIALOG_WIA, OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA };
				}else{
					names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WQA,
							OSCUIMessages.CUSTOMIZE_DIALOG_WIA, OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA, OSCUIMessages.CUSTOMIZE_DIALOG_WCE };
				}
			}
			
		}
		else if(this.dbType == DatabaseType.DB2LUW || this.dbType == DatabaseType.TUTORIAL_LUW){
			// The LUW names array is not used to build checkboxes; createDialogAreaForWorkloadLUW
			// sets its own labels.
			actions = new COMPONENT[] { COMPONENT.WSA, COMPONENT.WSVA, COMPONENT.WIA, COMPONENT.WMQT, COMPONENT.WMDC, COMPONENT.WTP, COMPONENT.WTSA };
			names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WSA_TABLE,
					OSCUIMessages.CUSTOMIZE_DIALOG_WSVA, OSCUIMessages.CUSTOMIZE_DIALOG_WIA, OSCUIMessages.CUSTOMIZE_DIALOG_WQT, OSCUIMessages.CUSTOMIZE_DIALOG_WDC,
					OSCUIMessages.CUSTOMIZE_DIALOG_WTP, OSCUIMessages.CUSTOMIZE_DIALOG_WTSA  };
				
		}
	}
	
	/**
	 * Restores single-query checkboxes from the context's saved map, or from defaults, and writes
	 * the map back.
	 */
	private void initializeTuningSelections() {
		HashMap<String, Boolean> selections = context.getTuningSelections();
		// Partial tuning and reset discard saved choices, so the defaults below always apply.
		if(this.partialTune || this.reset)
			selections=null;
		if (selections == null) {
			selections = new HashMap();

			// Button 0 is keyed by its current label, formatter or annotation after
			// checkAuthority. The defaults check it, APG and TAP, clear the advisors and reports,
			// and check both save options.
			selections.put(buttons[0].getText(), new Boolean(true));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_APG, new Boolean(true));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SA, new Boolean(false));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_TAP, new Boolean(true));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_QA, new Boolean(false));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_APA, new Boolean(false));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_IA, new Boolean(false));
		
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT, new Boolean(false));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT, new Boolean(false));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_QUERY, new Boolean(true));
			selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_RESULT, new Boolean(true));
		}
		
		// Both branches restore the same keys: index 0 by its label, then APG, TAP, SA, QA, APA
		// and IA for indices 1 to 6. A saved map must hold every enabled button's key, since
		// booleanValue() is called on each lookup.
		boolean isDB2LUW = DatabaseType.DB2LUW == dbType;

		if (isDB2LUW) {
			// Only enabled buttons are restored, so a disabled button keeps the state
			// checkAuthority left.
			if ((buttons[0] != null) && (buttons[0].isEnabled() == true)) {
				if ( selections.get(buttons[0].getText())
						.booleanValue() == true) {
					buttons[0].setSelection(true);
				} else {
					buttons[0].setSelection(false);
				}
			}

			if ((buttons[1] != null) && (buttons[1].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APG))
						.booleanValue() == true) {
					buttons[1].setSelection(true);
				} else {
					buttons[1].setSelection(false);
				}
			}

			if ((buttons[2] != null) && (buttons[2].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_TAP))
						.booleanValue() == true) {
					buttons[2].setSelection(true);
				} else {
					buttons[2].setSelection(false);
				}
			}

			if ((buttons[3] != null) && (buttons[3].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_SA))
						.booleanValue() == true) {
					buttons[3].setSelection(true);
				} else {
					buttons[3].setSelection(false);
				}
			}

			if ((buttons[4] != null) && (buttons[4].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_QA))
						.booleanValue() == true) {
					buttons[4].setSelection(true);
				} else {
					buttons[4].setSelection(false);
				}
			}

			if ((buttons[5] != null) && (buttons[5].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APA))
						.booleanValue() == true) {
					buttons[5].setSelection(true);
				} else {
					buttons[5].setSelection(false);
				}
			}

			if ((buttons[6] != null) && (buttons[6].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_IA))
						.booleanValue() == true) {
					buttons[6].setSelection(true);
				} else {
					buttons[6].setSelection(false);
				}
			}

		} else {
			if ((buttons[0] != null) && (buttons[0].isEnabled() == true)) {
				if (((Boolean) selections.get(buttons[0].getText()))
						.booleanValue() == true) {
					buttons[0].setSelection(true);
				} else {
					buttons[0].setSelection(false);
				}
			}

			if ((buttons[1] != null) && (buttons[1].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APG))
						.booleanValue() == true) {
					buttons[1].setSelection(true);
				} else {
					buttons[1].setSelection(false);
				}
			}

			if ((buttons[2] != null) && (buttons[2].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_TAP))
						.booleanValue() == true) {
					buttons[2].setSelection(true);
				} else {
					buttons[2].setSelection(false);
				}
			}

			if ((buttons[3] != null) && (buttons[3].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_SA))
						.booleanValue() == true) {
					buttons[3].setSelection(true);
				} else {
					buttons[3].setSelection(false);
				}
			}

			if ((buttons[4] != null) && (buttons[4].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_QA))
						.booleanValue() == true) {
					buttons[4].setSelection(true);
				} else {
					buttons[4].setSelection(false);
				}
			}

			if ((buttons[5] != null) && (buttons[5].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APA))
						.booleanValue() == true) {
					buttons[5].setSelection(true);
				} else {
					buttons[5].setSelection(false);
				}
			}

			if ((buttons[6] != null) && (buttons[6].isEnabled() == true)) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_IA))
						.booleanValue() == true) {
					buttons[6].setSelection(true);
				} else {
					buttons[6].setSelection(false);
				}
			}

		}

		// Report states are restored only when the button is enabled.
		if (tuningReportBtn != null) {
			if (tuningReportBtn.isEnabled() == true) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT))
						.booleanValue() == true) {
					tuningReportBtn.setSelection(true);
				} else {
					tuningReportBtn.setSelection(false);
				}
			}
		}

		if (apReportBtn != null) {
			if (apReportBtn.isEnabled() == true) {
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT))
						.booleanValue() == true) {
					apReportBtn.setSelection(true);
				} else {
					apReportBtn.setSelection(false);
				}
			}
		}
		
		// Save result is restored before Save query, so an unchecked Save query below can clear it
		// again.
		if(saveResultButton!=null){
			if(saveResultButton.isEnabled()){
				
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_RESULT))){				
					saveResultButton.setSelection(true);
				}else{
					saveResultButton.setSelection(false);
				}				
			}			
		}
		
		// A saved unchecked Save query also clears Save result, which keeps the rule that a result
		// is saved only with its query.
		if(saveQueryButton!=null){
			if(saveQueryButton.isEnabled()){
				if (((Boolean) selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_SAVE_QUERY))){				
					saveQueryButton.setSelection(true);
				}else{
					saveQueryButton.setSelection(false);
					if(saveResultButton!=null && saveResultButton.isEnabled())
						saveResultButton.setSelection(false);
				}				
			}			
		}

		// Stores the map instance used from now on by updateButton and the listeners.
		context.setTuningSelections(selections);
	}

	
	/**
	 * Restores workload checkboxes from the saved workload map, or from per-database defaults when
	 * none is saved.
	 */
	private void initializeWorkloadTuningSelections() {
		HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
		// Defaults are built only for z/OS and LUW types; the saved map, if present, is used
		// unchanged.
		if (selections == null) {
			// z/OS defaults check only WSA; every other component and both reports start
			// unchecked.
			if((this.dbType == DatabaseType.DB2ZOS || this.dbType == DatabaseType.TUTORIAL_ZOS ))
			{
				selections = new HashMap();

				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSA, new Boolean(true));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WQA, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WIA, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WAPA, new Boolean(false));
				selections.put(OSCUIMessages.WORKLOADVIEW_WTAA, new Boolean(false));
				if(DSOEConstants.WCEPrototype){
					selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WCE, new Boolean(false));	
				}
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT, new Boolean(false));
				
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT, new Boolean(false));				
			}
			else if(this.dbType == DatabaseType.DB2LUW || this.dbType == DatabaseType.TUTORIAL_LUW)
			{
				// LUW defaults check the statistics advisor labels, including the table statistics
				// label on buttons[0]; everything else, including TSA and the summary report,
				// starts unchecked.
				selections = new HashMap();
				
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_STATISTICADVISOR_LUW, new Boolean(true));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSA_TABLE, new Boolean(true));						
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSVA, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WIA, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WQT,new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WDC, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WTP, new Boolean(false));
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WTSA, new Boolean(false));
				
				selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT, new Boolean(false));
			}		
		}
		
		// On real LUW, button 0 is restored even when disabled; the loop below covers enabled
		// buttons.
		if(DatabaseType.DB2LUW.equals(dbType)){
			if(selections.get(buttons[0].getText()).booleanValue()==true){
				buttons[0].setSelection(true);
			}else{
				buttons[0].setSelection(false);
			}
		}
		for( int i=0; i<buttons.length; i++){
			if(buttons[i]!=null){
				if(buttons[i].isEnabled()){
					// Each enabled button's label must be a key in the map, since booleanValue()
					// is called on the lookup.
					if(selections.get(buttons[i].getText()).booleanValue()==true){
						buttons[i].setSelection(true);
					}else{
						buttons[i].setSelection(false);
					}
				}
			}
		}
		
		// Report states are restored only for enabled report buttons.
		if(workloadTableReportBtn!=null){
			if(workloadTableReportBtn.isEnabled()){
				if(selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT).booleanValue()==true){
					workloadTableReportBtn.setSelection(true);
				}else{
					workloadTableReportBtn.setSelection(false);
				}
			}
		}
		
		if(workloadSummaryReportBtn!=null){
			if(workloadSummaryReportBtn.isEnabled()){
				if(selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_SUMMARY_REPORT).booleanValue()==true){
					workloadSummaryReportBtn.setSelection(true);
				}else{
					workloadSummaryReportBtn.setSelection(false);
				}
				// Enables the radios to match the restored summary state before choosing which
				// radio is checked.
				updateReportStatus();

				// A session value of "N", written by okPressed, selects the full report; any other
				// value, including none, selects the short one.
				if("N".equals(context.getSession().getAttribute("GENERATE_SHORT_REPORT"))){
					if(shortReportBtn!=null)
						shortReportBtn.setSelection(false);
					if(fullReportBtn!=null)
						fullReportBtn.setSelection(true);
				}
				else{
					if(shortReportBtn!=null)
						shortReportBtn.setSelection(true);
					if(shortReportBtn!=null)
						fullReportBtn.setSelection(false);
				}
			}
		}

		// The same instance is then updated in place by updateButtonForWorkload.
		context.setWorkloadTuningSelections(selections);
	}
	
	/**
	 * Check authority 
	 */
	private void checkAuthority() {
		// Applies only to single-query mode; in workload mode only the relayout below happens.
		if (!isWorkload) {		
			// APG_ONLY: only APG (and annotation on non-z/OS) stays enabled
			if (context.getDBConfigCacheManager().qtAPG_ONLY) {
				// In APG_ONLY mode on z/OS only APG (index 1) stays enabled. Both reports are
				// disabled and marked unauthorized, so updateButton keeps them off.
				if(this.dbType == DatabaseType.DB2ZOS || (context.getDatabaseType() == DatabaseType.TUTORIAL_ZOS)){
					for (int i = 0; i < buttons.length; i++) {
						if (buttons[i] != null) {
							if (i == 1) continue;//continue to enable action
							buttons[i].setEnabled(false);
						}
					}
					//disable tuning report
					if (tuningReportBtn != null) {
						tuningReportBtn.setEnabled(false);
						this.isTuneReportAuthorized = false;
						tuningReportBtn.setSelection(false);
					}
					
					//disable query report
					if (apReportBtn != null) {
						apReportBtn.setEnabled(false);
						this.isApReportAuthorized = false;
						apReportBtn.setSelection(false);
					}
				}else{
					// On other databases annotation (index 0) and APG stay enabled; only the
					// tuning report is turned off.
					for (int i = 0; i < buttons.length; i++) {
						if (buttons[i] != null) {
							if (i == 0) continue;//continue to enable annotation
							if (i == 1) continue;//continue to enable action
							buttons[i].setEnabled(false);
						}
					}

					//disable tuning report
					if (tuningReportBtn != null) {
						tuningReportBtn.setEnabled(false);
						this.isTuneReportAuthorized = false;
						tuningReportBtn.setSelection(false);
					}
				}
				
			} else {
				// Partial tuning disables and clears every component, then re-enables and checks
				// APG and TAP if authorized; authority must be non-null here.
				if (partialTune) {
					for (int i = 0; i < buttons.length; i++) {
						if (buttons[i] != null) {
							buttons[i].setEnabled(false);
							buttons[i].setSelection(false);
						}
					}
					// action[1] is APG and action[2] is TAP, matching button indices 1 and 2.
					if (authority.get(action[1]).booleanValue() == true) {
						buttons[1].setEnabled(true);
						buttons[1].setSelection(true);
					}
					if (authority.get(action[2]).booleanValue() == true) {
						buttons[2].setEnabled(true);
						buttons[2].setSelection(true);
					}

				} else {

					// Each component is enabled exactly when its action entry is authorized; an
					// unauthorized one is also unchecked so it cannot reach okPressed.
					for (int i = 0; i < buttons.length; i++) {
						// In the tutorial every component is disabled with no null check, since
						// all seven single-query buttons exist.
						if (isTutorial)
							buttons[i].setEnabled(false);
						else {
							if (buttons[i] != null) {
								{
									if (authority.get(action[i]).booleanValue() == true) {
										buttons[i].setEnabled(true);
									} else {
										buttons[i].setEnabled(false);
										buttons[i].setSelection(false);
									}

								}
							}
						}				    	
					}
				}
				// Button 0 is relabelled to annotation when authorized or in the tutorial; the new
				// label becomes its selection-map key, and okPressed still maps it to action[0].
				if (buttons[0] != null) {
					if (isTutorial
							|| authority.get(COMPONENT.ANNOTATION).booleanValue() == true) {
						buttons[0].setText(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_ANNOTATION);
					} 
				}
			}
		}

		// Lays out again so a relabelled checkbox gets room for its longer text.
		top.layout();
	}

	/**
	 * Creates the OK and Cancel buttons in the dialog's button bar and updates the state of the OK button.
	 * 
	 * @param parent
	 *            parent of the buttons
	 * 
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false); 

		// The dialog area is built before the button bar, so the earlier updateButton call found
		// no OK button; this call sets its first enabled state.
		updateButton();
	}

	/**
	 * Checks the selection of the buttons
	 */
	private void updateButton() {
		// Workload dialogs use their own rules and map.
		if (isWorkload) {
			updateButtonForWorkload();
			return;
		}
		
		// Report enablement is re-applied from the authorization flags on every change, so
		// re-enabling done elsewhere does not last.
		if (tuningReportBtn != null)
			tuningReportBtn.setEnabled(isTuneReportAuthorized);
		if (apReportBtn != null)
			apReportBtn.setEnabled(isApReportAuthorized);
	
		// Null until createButtonsForButtonBar has run, in which case the validation and the map
		// sync below are skipped.
		Button btnOK = getButton(IDialogConstants.OK_ID);
		if (btnOK != null ){ 
			boolean invalidName = false;

			// Only enabled name fields are checked; a disabled field never blocks OK.
			if (queryNameText != null && queryNameText.isEnabled() && !GUIUtil.isNodeNameValid(queryNameText.getText()) ){
				invalidName = true;
			}
			if (resultNameText != null && resultNameText.isEnabled() && !GUIUtil.isNodeNameValid(resultNameText.getText())  ){
				invalidName = true;
			}			

			// An invalid name disables OK and returns before the selection map is updated.
			if (invalidName){
				if (illegalCharLabel != null){
					illegalCharLabel.setVisible(true);
				}
				btnOK.setEnabled(false);
				return;
			}else{
				if (illegalCharLabel != null){
					illegalCharLabel.setVisible(false);
				}
			}
		}			

		
		// Writes every report and component label with its checked state into the tuning map, and
		// enables OK if at least one is checked.
		if ((btnOK != null) && (buttons != null)) {
			HashMap<String, Boolean> selections = context.getTuningSelections();
			boolean ok = false;
			if (tuningReportBtn != null) {
				if (tuningReportBtn.getSelection() == true) {
					if(isWorkload){
						btnOK.setEnabled(true);
						return; 
					}else{
						selections.put(tuningReportBtn.getText(), new Boolean(tuningReportBtn.getSelection()));
						context.setTuningSelections(selections);

						btnOK.setEnabled(true);
						ok = true;
					}
				} else {
					selections.put(tuningReportBtn.getText(), new Boolean(tuningReportBtn.getSelection()));
					context.setTuningSelections(selections);
				}
			}
			if (apReportBtn != null) {
				selections.put(apReportBtn.getText(), new Boolean(apReportBtn.getSelection()));
				context.setTuningSelections(selections);
				if (apReportBtn.getSelection() == true) {
					btnOK.setEnabled(true);
					ok = true;
				}
			}
			// Null slots are skipped, so neither a key nor a vote for OK comes from them.
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null) {
					selections.put(buttons[i].getText(), new Boolean(buttons[i].getSelection()));
					context.setTuningSelections(selections);
					if (buttons[i].getSelection() == true) {
						btnOK.setEnabled(true);
						ok = true;
					}
				}
			}
			context.setTuningSelections(selections); 
			if (ok) {
				return;
			}
			// Reached only when nothing is checked.
			btnOK.setEnabled(false);
		}
	}
	
	/**
	 * Checks the selection of the buttons for workload
	 */
	private void updateButtonForWorkload() {
		
		// In the tutorial, workload reports stay disabled whatever the authorization.
		if (workloadTableReportBtn != null)
			workloadTableReportBtn.setEnabled(isTutorial? false : isWorkloadTableReportAuthorized);
		if (workloadSummaryReportBtn != null)
			workloadSummaryReportBtn.setEnabled(isTutorial? false : isWorkloadSummaryReportAuthorized);

		// Null before the button bar exists, so map sync and the exclusion rules first run from
		// createButtonsForButtonBar.
		Button btnOK = getButton(IDialogConstants.OK_ID);
		if ((btnOK != null) && (buttons != null)) {
			HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
			boolean ok = false;
			if (workloadTableReportBtn != null) {
				if (workloadTableReportBtn.getSelection() == true) {
					btnOK.setEnabled(true);				
					selections.put(workloadTableReportBtn.getText(), new Boolean(workloadTableReportBtn.getSelection()));
					context.setWorkloadTuningSelections(selections);
					ok = true;
				} else {
					selections.put(workloadTableReportBtn.getText(), new Boolean(workloadTableReportBtn.getSelection()));
					context.setWorkloadTuningSelections(selections);
				}
			}
			if(workloadSummaryReportBtn!=null)
			{
				boolean isWorkloadSummaryReportSelected = workloadSummaryReportBtn.getSelection();
				selections.put(workloadSummaryReportBtn.getText(), new Boolean(isWorkloadSummaryReportSelected));
				context.setWorkloadTuningSelections(selections);
				if(isWorkloadSummaryReportSelected){
					btnOK.setEnabled(true);
					ok = true;
				}
			}
			
			// Records button 0 on LUW before the exclusion rules change other buttons.
			if(DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)){
				selections.put(buttons[0].getText(), new Boolean(buttons[0].getSelection()));
			}
			
			if(DatabaseType.DB2LUW.equals(dbType) || DatabaseType.TUTORIAL_LUW.equals(dbType)){
				// keep WSA(0) and WSVA(1) enabled when WSVA is selected.
				if(buttons[1].getSelection()){
					// While WSVA is checked, WSVA and the table statistics advisor are kept
					// enabled.
					buttons[0].setEnabled(true);
					buttons[1].setEnabled(true);
				}
				
				// TSA does not work with other component: WIA, WQT, WDC, WTP.
				if (buttons[6] != null) {
					// TSA excludes WIA, WQT, WDC and WTP (indices 2 to 5). Checking any of them
					// clears and disables TSA; with none checked, TSA is re-enabled unless the
					// database is DPF.
					if (buttons[2].getSelection() == true
							|| buttons[3].getSelection() == true
							|| buttons[4].getSelection() == true
							|| buttons[5].getSelection() == true) {
						buttons[6].setSelection(false);
						buttons[6].setEnabled(false);
					} 
					/*
					 * DPF is not supported by TSA.
					 */
					else {
						if(!DBUtil.isDPF(context.getConnection())){
							buttons[6].setEnabled(true);
						}
					}
					
					// With TSA checked, indices 2 to 5 are cleared and disabled; unchecking TSA
					// re-enables 2 to 4 and sets WTP by the IS_DPF attribute.
					if(buttons[6].getSelection() == true) {
						buttons[2].setSelection(false);
						buttons[2].setEnabled(false);
						buttons[3].setSelection(false);
						buttons[3].setEnabled(false);
						buttons[4].setSelection(false);
						buttons[4].setEnabled(false);
						buttons[5].setSelection(false);
						buttons[5].setEnabled(false);
					} else {
						buttons[2].setEnabled(true);
						buttons[3].setEnabled(true);
						buttons[4].setEnabled(true);
						//WTP is only enabled on DPF
						if(context.getSession().getAttribute("IS_DPF")!=null){
							Boolean obj = (Boolean) context.getSession().getAttribute("IS_DPF");
							if(obj.booleanValue()==false){
								buttons[5].setEnabled(false);
							}else{
								buttons[5].setEnabled(true);
							}
						}
					}
				}
			}
			// Records the final states, after the exclusions, so the map matches what okPressed
			// will read.
			for (int i = 0; i < buttons.length; i++) {
				if (buttons[i] != null) {
					selections.put(buttons[i].getText(), new Boolean(buttons[i].getSelection()));
					context.setWorkloadTuningSelections(selections);
					if (buttons[i].getSelection() == true) {
						btnOK.setEnabled(true);
						ok = true;
					}
				}
			}
			
			if (ok) {
				return;
			}
			// Reached only when no component or report is checked.
			btnOK.setEnabled(false);
		}
	}

	/**
	 * okPressed
	 */
	protected void okPressed() {
		// The first pass counts entries to size actions exactly, and the second pass fills them;
		// every condition that counts must also add, or the array overflows or ends with nulls.
		int count = 0;
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null && buttons[i].getSelection() == true ) {
				count++;
			}
		}

		if (tuningReportBtn != null && tuningReportBtn.getSelection() == true) {
			count++;
		}
		
		if (apReportBtn != null && apReportBtn.getSelection() == true) {
			count++;
		}

		// Workload reports count only when enabled, so a checked but unauthorized report is not
		// run.
		if (workloadTableReportBtn != null && workloadTableReportBtn.isEnabled() && workloadTableReportBtn.getSelection() == true) {
			count++;
		}
		
		if (workloadSummaryReportBtn != null && workloadSummaryReportBtn.isEnabled() && workloadSummaryReportBtn.getSelection() == true) {
			count++;
		}

		boolean runQueryFormatAnnot = false;
		boolean runAPG = false;
		if(!isWorkload){
			// QA sits at index 4 of action. Checking QA without button 0 adds QUERY_FORMATTER
			// implicitly, except in partial tuning.
			int qa_index = 4;
			if (!partialTune && (buttons[0].getSelection()==false)
					&& (buttons[qa_index].getSelection()==true)) {
				count++;
				runQueryFormatAnnot = true;
			}	

			// The tuning report also pulls in the formatter, unless already added, and APG when
			// they are unchecked; partial tuning adds only APG.
			if (!partialTune && tuningReportBtn.getSelection() == true){
				if ((buttons[0].getSelection()==false)
						&& (runQueryFormatAnnot == false)){	
					count++;
					runQueryFormatAnnot = true;
				}
				if ((buttons[1].getSelection()==false)){
					count++;
					runAPG = true;
				}
			}
			if (partialTune && tuningReportBtn.getSelection() == true){				
				if ((buttons[1].getSelection()==false)){
					count++;
					runAPG = true;
				}
			}
		}
		// Example: non-partial, only QA and the tuning report checked. The count is 2, plus the
		// formatter, plus APG, so 4; actions become QUERY_FORMATTER, APG, QA, TUNING_REPORT.
		actions = new COMPONENT[count];
		count = 0;

		// Implicit prerequisites go first, so they run before the components that need them.
		if (runQueryFormatAnnot) {				
			actions[count++] = action[0];
		}
		
		if (runAPG){
			actions[count++] = action[1];
		}

		// Button index i maps straight to action[i], wlaction[i], wlaction_with_WCE[i] (WCE always 6) or
		// wlaction4LUW[i]. Reordering buttons or names without reordering these arrays changes
		// which component runs. Null slots, such as a hidden WAQT, are skipped.
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i] != null && buttons[i].getSelection() == true) {
				if(isWorkload){
					if((DatabaseType.DB2ZOS.equals(dbType)) || (DatabaseType.TUTORIAL_ZOS.equals(dbType)) ){
						if(!DSOEConstants.WCEPrototype){
							actions[count++] = wlaction[i];
						}else{
							// Example: z/OS without IDAA but with WCE; names[5] is the WCE label,
							// so it maps to index 6, COMPONENT.WCE, rather than
							// wlaction_with_WCE[5], which is WTAA.
							actions[count++] = wlaction_with_WCE[OSCUIMessages.CUSTOMIZE_DIALOG_WCE.equals(names[i]) ? 6 : i];
						}
					}else if(DatabaseType.DB2LUW.equals(dbType) || (DatabaseType.TUTORIAL_LUW.equals(dbType))){
						actions[count++] = wlaction4LUW[i];
					}
				}else
					actions[count++] = action[i];
			}
		}

		// Reports follow all components, in the order tuning, query, workload summary and workload
		// table.
		if (tuningReportBtn != null && tuningReportBtn.getSelection() == true) {
			actions[count++] = COMPONENT.TUNING_REPORT;
		}

		if (apReportBtn != null && apReportBtn.getSelection() == true) {
			actions[count++] = COMPONENT.QUERY_REPORT;
		}
		
		// Only an enabled summary report is added, matching how it was counted.
		if (workloadSummaryReportBtn != null && workloadSummaryReportBtn.isEnabled() && workloadSummaryReportBtn.getSelection() == true) {
			actions[count++] = COMPONENT.WORKLOAD_SUMMARY_REPORT;
		}
		if(shortReportBtn!=null){
			// Stored as Y or N in the session, and read back by initializeWorkloadTuningSelections
			// next time.
			context.getSession().setAttribute("GENERATE_SHORT_REPORT", shortReportBtn.getSelection()? "Y" : "N");
		}
			
		
		if (workloadTableReportBtn != null && workloadTableReportBtn.isEnabled() && workloadTableReportBtn.getSelection() == true) {
			actions[count++] = COMPONENT.WORKLOAD_TABLE_REPORT;		
		}	
		
		// Only enabled and checked boxes set the flags; they are never reset to false.
		if(saveQueryButton!=null && saveQueryButton.isEnabled()){
			if(saveQueryButton.getSelection()==true)
				saveQuery = true;
		}		
		if(saveResultButton!=null && saveResultButton.isEnabled()){
			if(saveResultButton.getSelection()==true)
				saveResult = true;	
		}	

		// Copies the current mode's selections to the workflow context; close() does the same on
		// every exit.
		if(isWorkload){
			this.context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections());
		}
		else{
			this.context.getWorkflowContext().setTuningSelections(context.getTuningSelections());
		}
		// A blank or space-only name falls back to the trimmed statement prefix; any other name is
		// trimmed and stored in both contexts.
		if(queryNameText!=null && queryNameText.isEnabled()){
			if(queryNameText.getText().trim().equals("")){
				context.setCustomQueryName(ProjectMessages.STATEMENT_PREFIX.trim());
				context.getWorkflowContext().setCustomQueryName(ProjectMessages.STATEMENT_PREFIX.trim());
			}
			else
			{
				context.setCustomQueryName(queryNameText.getText().trim());
				this.context.getWorkflowContext().setCustomQueryName(queryNameText.getText().trim());
			}
		}
		// Result names follow the same rule with the version prefix.
		if(resultNameText!=null && resultNameText.isEnabled()){
			if(resultNameText.getText().trim().equals("")){
				context.setCustomResultName(ProjectMessages.VERSION_PREFIX.trim());	
				this.context.getWorkflowContext().setCustomResultName(ProjectMessages.VERSION_PREFIX.trim());
			}
			else{
				context.setCustomResultName(resultNameText.getText().trim());
				this.context.getWorkflowContext().setCustomResultName(resultNameText.getText().trim());
			}
		}
		
		// Closes the dialog with the OK return code, after actions and names are final.
		super.okPressed();
	}

	//set shell
	protected void configureShell(Shell shell) {
		// The title is set, then the shell is positioned relative to the parent composite.
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CUSTOMIZE_DIALOG_TITLE);

		// Position the dialog relative to the parent instead of the center of the screen

		GUIUtil.positionShell(shell, parent);
	}

	/**
	 * overridden for dispose license font
	 */
	public boolean close() {
		// Runs on OK, Cancel and window close alike, so the in-place checkbox changes are kept
		// even when the user cancels.
		if(isWorkload){
			this.context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections());
		}else{
			this.context.getWorkflowContext().setTuningSelections(context.getTuningSelections());
		}
		// Disposes the font fetched in createDialogArea; a second close would dispose it again.
		licenseFont.dispose();
		return super.close();
	}
	/**
	 * Returns true only for a DB2 LUW connection whose version string is at least SQL09071, except
	 * exactly SQL09080.
	 */
	private boolean isDBLUWv09071AndAbove(){
		if (connInfo==null ) return false;
		
		boolean isDB2LUW = DatabaseType.DB2LUW == dbType;
		if (!isDB2LUW) return false;
		
		String dbVersion = DBConUtil.getDatabaseVersion(connInfo);
		if (dbVersion == null) return false;
		
		if (dbVersion.equals("SQL09080")) return false;
		
		// Compared as strings. Example: SQL09072 and SQL10010 sort at or after SQL09071 and give
		// true; SQL09070 sorts before it and gives false.
		if (dbVersion.compareTo("SQL09071") >= 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds a two-column row that holds checkboxes inside the three-column group.
	 */
	private Composite createIndentedComposite(Group item) {
		Composite line2 = new Composite(item, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		// The side margin equals the width from PrefUIUtil.getCheckWidth(), so nested controls
		// line up under the label text of a checkbox.
		layout.marginWidth = PrefUIUtil.getCheckWidth();
		layout.marginHeight = 0;
		layout.horizontalSpacing = 8;
		line2.setLayout(layout);
		line2.setLayoutData(new GridData(GridData.FILL_BOTH));
		line2.setFont(parent.getFont());
		return line2;
	}
	
	/**
	 * The full and short radios are usable only while the summary report is checked; the method
	 * does nothing when there is no summary button.
	 */
	private void updateReportStatus(){
		if(workloadSummaryReportBtn == null) return;
		
		// Only enablement changes here; the chosen radio keeps its selection, so re-checking the
		// summary restores the earlier choice.
		boolean status = workloadSummaryReportBtn.getSelection();
		if(fullReportBtn != null)
			fullReportBtn.setEnabled(status);
		
		if(shortReportBtn != null)
			shortReportBtn.setEnabled(status);
	}
}
