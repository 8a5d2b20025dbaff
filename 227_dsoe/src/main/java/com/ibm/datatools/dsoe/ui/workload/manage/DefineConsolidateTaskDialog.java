/*
 * Builds a modal dialog that gathers the settings for a scheduled consolidation task on a workload
 * subsystem and hands them back through public fields. createDialogArea lays out a schedule part,
 * a source-name combo and two radio groups, each with its own start-time field and explain-option
 * radios. The two top-level radios decide which group's controls are enabled. A ValidationManager,
 * fed by the schedule part and the combo, drives whether OK is enabled. okPressed turns the
 * selected widgets into timestamp, transform type, explain handling, scheduler credentials and
 * notify flag, except in tutorial mode, where it only shows a notice before closing.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.wizard.CapturePage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.TransformType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Define the consolidate task dialog
 */
public class DefineConsolidateTaskDialog extends TitleAreaDialog {
	
	private Combo sourceNameCombo;
	
	/**
	 * Items for the source combo; used unguarded in createSourceList, so it must not be null.
	 */
	private String[] names;
	
	
	/**
	 * The two mode radios sit in separate Groups, so SWT does not make them mutually exclusive;
	 * the selection listeners in createDialogArea do that.
	 */
	private Button literal;
	private Button accessPlan;
	
	/**
	 * Read-only fields, filled by the time buttons and parsed by CapturePage.getStartTime in
	 * okPressed.
	 */
	private Text literalTime;
	private Text accessPlanTime;
	
	/**
	 * Explain radios in the same order as their caption arrays; okPressed reads them by index.
	 */
	private Button[] accessPlanButtons;
	private Button[] literalButtons;
	/**
	 * The change-time buttons, each holding its Text as widget data.
	 */
	private Button accessPlanButton;
	private Button literalButton;
	
	/**
	 * Order matters: okPressed maps index 0 to REPLACE, 1 to KEEP and anything else to
	 * CONSOLIDATE, and the tooltip array must match index for index.
	 */
	protected static final String[]  CONSOLIDATE_LITERAL = {
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE};
	
	protected static final String[]  CONSOLIDATE_LITERAL_TOOLTIP = {
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_TOOLTIP,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP_TOOLTIP,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_TOOLTIP};
	
	protected static final String[]  CONSOLIDATE_ACCESS_PLAN_TOOLTIP = {
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_TOOLTIP,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_TOOLTIP};
	
	/**
	 * Index 0 maps to REPLACE and every other index to CONSOLIDATE in okPressed.
	 */
	protected static final String[]  CONSOLIDATE_ACCESS_PLAN = {
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE};
	
	/**
	 * Appended to the plug-in prefix to form the context help id.
	 */
	protected final static String HELP_ID = "sch_consolidate"; 
	
	/**
	 * Results set by okPressed for the caller; in tutorial mode they stay unset.
	 */
	public Timestamp timestamp;
	
	public TransformType transformType;
	
	public ConsolidateAccessPlan consolidateAccessPlan;
	
	public String sourceName;
	
	public boolean notify;
	
	private WorkloadSubsystem subsystem;
	
	private Button taskNotify;
	
	/**
	 * Computed once from the subsystem connection and passed to ScheduleTaskPart.
	 */
	private boolean isAdminSchedulerEnabled = false;
	
	// validation manager used to control whether OK button is enabled
	private ValidationManager vm;
	
	private ScheduleTaskPart stp;
	/**
	 * userid and password are assigned only when the schedule part reports the admin scheduler is
	 * used.
	 */
	public boolean useAdminScheduler;
	public String userid;
	public String password;
	
	/**
	 * Queries the subsystem connection right away, so subsystem must be non-null here; adds resize
	 * and maximize to the shell style.
	 */
	public DefineConsolidateTaskDialog(Shell parent, String[] names, WorkloadSubsystem subsystem) {
		super(parent);
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE | SWT.MAX);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL));
		this.names = names;
		this.subsystem = subsystem;
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}
	
	protected Control createDialogArea(Composite parent) {
		
		getShell().setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLE);
		setMessage(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLW_MESSAGE);
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);  
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		//if in high contrast mode then set a min height of 150 otherwise it truncates the content
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
			scrolledComposite.setMinHeight(150);
		
		Composite top =  new Composite(scrolledComposite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		// Must exist before ScheduleTaskPart and the combo listener, which both call into it.
		vm = new ValidationManager();
		vm.addValidationListner(new ValidationListner(){
			public void validateOccured(ValidationEvent vd){
				DefineConsolidateTaskDialog.this.updateButton(vd.valid);
			}
		});
		stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
		
		createSourceList(top);
		
		Group temp = new Group(top, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		
		literal = GUIUtil.createButton(temp, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, 
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL_TOOLTIP,
				SWT.RADIO);
		createLiteralPanel(temp);
		
		
		temp = new Group(top, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(GUIUtil.createGrabHorizon());
		
		accessPlan = GUIUtil.createButton(temp, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN, 
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN_TOOLTIP, SWT.RADIO);
		createAccessPlanPanel(temp);
		
		// Each listener reads its own radio's current state and forces the other radio to the
		// opposite. Calling setSelection sends no SWT selection event, so the two cannot loop.
		// Example: checking the access plan radio runs listener2, clears literal and calls
		// setEnabled(false), which enables the access plan panel.
		SelectionAdapter listener = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if (literal.getSelection()) {
					accessPlan.setSelection(false);
					setEnabled(true);
				} 
				else {
					accessPlan.setSelection(true);
					setEnabled(false);
				}
			}		
		};
		SelectionAdapter listener2 = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				if (accessPlan.getSelection()) {
					literal.setSelection(false);
					setEnabled(false);
				} 
				else {
					literal.setSelection(true);
					setEnabled(true);
				}
			}		
		};
		
		literal.addSelectionListener(listener);
		accessPlan.addSelectionListener(listener2);
		
		// On version 8 with the external flag, literal consolidation is not offered: access plan
		// mode is forced and the literal radio is disabled.
		if (subsystem.getVersion() == 8 && DSOEConstants.OSC_EXTERNAL) {
			literal.setSelection(false);
			accessPlan.setSelection(true);
			setEnabled(false);
			literal.setEnabled(false);
		} else {
			literal.setSelection(true);
			accessPlan.setSelection(false);
			setEnabled(true);
		}	
			
		sourceNameCombo.setFocus();
		
		taskNotify = GUIUtil.createButton(top, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		taskNotify.setSelection(PrefConfiguration.notifyTask());
		
		// In high contrast mode an empty 30-pixel label pads the bottom so the last control is not
		// clipped.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast()){
			Label label = new Label(top, SWT.NONE);
			label.setText("");
			GridData gdata = GUIUtil.createGrabHorizon();
			gdata.heightHint = 30;
			label.setLayoutData(gdata);
		}
		
		// Put the context sensitive help for the dialog
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
		
		// ScrolledComposite does not size its content here, so top is given its preferred size
		// before setContent; without this the content would have no size.
		applyDialogFont(top);		
		top.layout();
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setContent(top);
		return scrolledComposite;		
	}
	
	/**
	 * Read-only combo with the first name preselected; with an empty array the selection index
	 * stays -1, and updateButton keeps OK disabled.
	 */
	private void createSourceList(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME);
		
		sourceNameCombo = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
		sourceNameCombo.setItems(names);
		if (names.length > 0)
			sourceNameCombo.select(0);
		
		sourceNameCombo.addSelectionListener(new SelectionAdapter() {
			
			public void widgetSelected(SelectionEvent e) {
				// Any change of source re-runs validation so the OK state follows the new
				// selection.
				vm.validate();
			}
			
		});
		
		sourceNameCombo.setLayoutData(GUIUtil.createGrabHorizon());
		sourceNameCombo.setToolTipText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME_TOOLTIP);
		
	}
	
	/**
	 * true enables the literal panel and disables the access plan panel; false does the reverse.
	 * The time Text fields are left as they are. Both panels must be built before the first call.
	 */
	private void setEnabled(boolean b) {
		literalButton.setEnabled(b);
		for (int i = 0; i < literalButtons.length; i++)
			literalButtons[i].setEnabled(b);
		
		accessPlanButton.setEnabled(!b);
		for (int i = 0; i < accessPlanButtons.length; i++)
			accessPlanButtons[i].setEnabled(!b);
	}
	
	/**
	 * Three-column row of label, time field and button; the field is taken back from the button's
	 * data.
	 */
	private void createAccessPlanPanel(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE); 
		composite.setLayout(new GridLayout());
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		
		Composite sub = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		sub.setLayout(layout);
		sub.setLayoutData(GUIUtil.createGrabHorizon());
		accessPlanButton = createTimePanel(sub);
		accessPlanTime = (Text)accessPlanButton.getData();
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_EXPLAIN);
		
		accessPlanButtons = createExplainPanel(composite, CONSOLIDATE_ACCESS_PLAN, CONSOLIDATE_ACCESS_PLAN_TOOLTIP, 0);
		
	}
	
	/**
	 * All radios share one composite, so SWT keeps them exclusive. Each stores its index as data,
	 * and the radio at def is preselected, so def must be a valid index and tooltips at least as
	 * long as cap.
	 */
	private Button[] createExplainPanel(Composite parent, String[] cap, String[] tooltips, int def) {
		Composite composite = new Composite(parent, SWT.NONE); 
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		Button[] buttons = new Button[cap.length];
		
		for (int i = 0; i < cap.length; i++ ) {
			buttons[i] = GUIUtil.createButton(composite, cap[i], tooltips[i], SWT.RADIO);
			buttons[i].setData(new Integer(i));
		}
		buttons[def].setSelection(true);
		
		return buttons;
	}
	
	/**
	 * The button carries its own Text as data, so one listener shape serves both panels.
	 * DateTimeUtil updates that text with a time checked against the subsystem.
	 */
	private Button createTimePanel(Composite composite) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TIME);
		
		Text text = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		text.setToolTipText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CHANGE_TIME_TOOLTIP); 

		Button button = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP);
		button.setData(text);
		
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button)e.getSource();
				Text text = (Text)source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, subsystem);
			}
		});
		
		return button;
	}
	
	private void createLiteralPanel(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE); 
		composite.setLayout(new GridLayout());
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		
		Composite sub = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		sub.setLayout(layout);
		sub.setLayoutData(GUIUtil.createGrabHorizon());
		literalButton = createTimePanel(sub);
		literalTime = (Text)literalButton.getData();
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_EXPLAIN);
		
		literalButtons = createExplainPanel(composite, CONSOLIDATE_LITERAL, CONSOLIDATE_LITERAL_TOOLTIP, 0);
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		
		// Ids 0 and 1 equal the JFace OK and Cancel ids, so the standard button handling routes 0
		// to okPressed.
		createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		createButton(parent, 1, IDialogConstants.CANCEL_LABEL, false);
		
		// Validation runs again here because updateButton ignores results until getButton(0)
		// exists.
		vm.validate();
		
	}
	
	/**
	 * OK is enabled only when validation passed and a source is selected, and only while the
	 * button exists and is not disposed.
	 */
	protected void updateButton(boolean b) {
		
		Button button = getButton(0);
		
		if (button != null && !button.isDisposed()) {
			if (b && sourceNameCombo.getSelectionIndex() != -1) {
				button.setEnabled(true);
			}
			else {
				button.setEnabled(false);
			}
		}
	}
	
	protected void okPressed() {
		
		// Tutorial subsystems get an information box and the dialog closes with OK, with none of
		// the result fields set.
		if (subsystem != null && subsystem.isTutorial()) {
				
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			
			super.okPressed();
			return;
		}
		
		
		// On a read-only combo the text is the selected item.
		sourceName = sourceNameCombo.getText();
		
		useAdminScheduler = stp.useAdminScheduler();
		if (useAdminScheduler) {
			userid = stp.getUserid();
			password = stp.getPassword();
		}

		// Example: literal mode with the second explain radio gives CONSOLIDATE_LITERAL_VALUE,
		// KEEP, and the start time parsed from literalTime.
		if (literal.getSelection()) {
			
			transformType = TransformType.CONSOLIDATE_LITERAL_VALUE;

			timestamp = CapturePage.getStartTime(literalTime);
			
			if (literalButtons[0].getSelection()) 
				consolidateAccessPlan = ConsolidateAccessPlan.REPLACE;
			else if (literalButtons[1].getSelection())
				consolidateAccessPlan = ConsolidateAccessPlan.KEEP;
			else
				consolidateAccessPlan = ConsolidateAccessPlan.CONSOLIDATE;
		} else {
			// Access-plan-only mode applies no literal transform and offers only REPLACE or
			// CONSOLIDATE.
			transformType = TransformType.NONE;
			timestamp = CapturePage.getStartTime(accessPlanTime);
			
			if (accessPlanButtons[0].getSelection()) 
				consolidateAccessPlan = ConsolidateAccessPlan.REPLACE;
			else
				consolidateAccessPlan = ConsolidateAccessPlan.CONSOLIDATE;
			
		}
		// Read just before closing, while the checkbox is still alive.
		notify = taskNotify.getSelection();		
		super.okPressed();
	}
	
	/**
	 * Sets a fixed initial size of 650 by 800; the title is set here and again in
	 * createDialogArea.
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TITLE);
		newShell.setLayoutData(new GridData(GridData.FILL_BOTH | GridData.VERTICAL_ALIGN_FILL));		
		newShell.setSize(650, 800);
	}
	
}
