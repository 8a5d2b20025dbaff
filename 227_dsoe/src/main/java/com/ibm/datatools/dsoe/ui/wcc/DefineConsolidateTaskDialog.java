/*
 * Collects the settings for a consolidate task in a modal dialog: a source name, a start time,
 * whether to consolidate literal values or use EXPLAIN data, how access plans are handled, the
 * scheduling mode and notification. The form has two radio groups, each with its own time picker
 * and explain-option radios, and setEnabled switches which group's controls are active. A
 * ValidationManager reports validity to updateButton, which gates the OK button. okPressed copies
 * the chosen values into package-visible output fields, which DefineConsolidateTaskThread reads
 * after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.wcc.wizard.CapturePage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.TransformType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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

public class DefineConsolidateTaskDialog extends Dialog {

	private Control parent;
	private Combo sourceNameCombo;
	/**
	 * Items for the source combo; if the array is empty nothing is selected, so updateButton keeps
	 * OK disabled.
	 */
	private String[] names;
	

	private Button literal;	
	private Button accessPlan;
	private String time;
	private Text literalTime;
	private Text accessPlanTime; 
	/**
	 * Explain-option radios from createExplainPanel; their index matches the position in the
	 * caption array, and okPressed relies on that to choose the ConsolidateAccessPlan.
	 */
	private Button[] accessPlanButtons;
	private Button[] literalButtons;
	private Button accessPlanButton;
	private Button literalButton;
	/**
	 * Literal options by index: 0 maps to REPLACE, 1 to KEEP and any other to CONSOLIDATE in
	 * okPressed; the tooltip array must be at least as long because createExplainPanel reads
	 * tooltips[i] for each caption.
	 */
	protected static final String[] CONSOLIDATE_LITERAL =
		{
			 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
			 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP,
			 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE
		};
	protected static final String[] CONSOLIDATE_LITERAL_TOOLTIP =
	{
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_TOOLTIP,
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP_TOOLTIP,
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_TOOLTIP
	};
	
	protected static final String[] CONSOLIDATE_ACCESS_PLAN_TOOLTIP =
	{
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_TOOLTIP,
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_TOOLTIP
	};
	
	/**
	 * Access-plan options by index: 0 maps to REPLACE and 1 to CONSOLIDATE in okPressed.
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN =
	{
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
		 OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE
	};
	
	//Output
	Timestamp timestamp;
	/**
	 * Set only by okPressed and read by DefineConsolidateTaskThread; on the tutorial path they
	 * keep their defaults (null or false).
	 */
	TransformType transformType;
	ConsolidateAccessPlan consolidateAccessPlan;
	String sourceName;
	boolean notify;
	private Subsystem subsystem;
	private Button taskNotify;
	

	//Advance Scheduling
	private boolean isAdminSchedulerEnabled = false;
	/**
	 * Created in createDialogArea; JFace builds the dialog area before the button bar, so it
	 * exists when createButtonsForButtonBar calls validate.
	 */
	private ValidationManager vm;
	private ScheduleTaskPart stp;
	boolean useAdminScheduler;
	/**
	 * Filled only when the admin scheduler is chosen, otherwise left null.
	 */
	String userid, password;
	
	/**
	 * Dereferences subsystem at once to ask whether the admin scheduler is available on its
	 * connection, so a null subsystem fails here.
	 */
	public DefineConsolidateTaskDialog(Control parent, String[] names, String time, Subsystem subsystem) {
		super(parent.getShell());
		
		int defaultOrientation = getDefaultOrientation();
		setShellStyle(SWT.CLOSE | SWT.MAX | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE | defaultOrientation);
		
		this.parent = parent;
		this.names = names;
		this.time = time;
		
		this.subsystem = subsystem;	
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}

	protected Control createDialogArea(Composite parent) {
		
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		// In high-contrast mode a minimum height keeps the scrolled area from collapsing.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			scrolledComposite.setMinHeight(150);
		}
		Composite top = new Composite(scrolledComposite, SWT.NONE);
		GridLayout layout	= new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		vm = new ValidationManager();
		// Every validation result is forwarded to updateButton, which also checks the combo
		// selection.
		vm.addValidationListner(new ValidationListner(){

			@Override
			public void validateOccured(ValidationEvent vd) {
				updateButton(vd.valid);
			}
			
		});		
		// Built first so the scheduling controls appear at the top of the form.
		stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);

		createSourceList(top);
		
		Group temp = new Group(top, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(GUIUtil.createGrabHorizon());		
		literal = GUIUtil.createButton(temp, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, 
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL_TOOLTIP, SWT.RADIO);
		createLiteralPanel(temp);
		
		temp = new Group(top, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(GUIUtil.createGrabHorizon());		
		accessPlan = GUIUtil.createButton(temp, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN, 
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_ACESS_PLAN_TOOLTIP, SWT.RADIO);
		createAccessPlanPanel(temp);
		
		// The two radios sit in different Groups, so SWT does not make them exclusive; these
		// listeners clear the other radio and call setEnabled so only the chosen group's controls
		// stay active.
		SelectionAdapter listener = new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(literal.getSelection())
				{
					accessPlan.setSelection(false);
					setEnabled(true);
				}
				else
				{
					accessPlan.setSelection(true);
					setEnabled(false);
				}
			}
			
		};
		
		SelectionAdapter listener2 = new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				if(accessPlan.getSelection())
				{
					literal.setSelection(false);
					setEnabled(false);
				}
				else
				{
					literal.setSelection(true);
					setEnabled(true);
				}
				
			}
			
		};
		
		literal.addSelectionListener(listener);
		accessPlan.addSelectionListener(listener2);
		
		// For version 8 in the external build the literal option is turned off and cannot be
		// chosen, which forces the EXPLAIN-data path.
		if(subsystem.getVersion() == 8 && DSOEConstants.OSC_EXTERNAL)
		{
			literal.setSelection(false);
			accessPlan.setSelection(true);
			setEnabled(false);
			literal.setEnabled(false);
		}
		else
		{
			literal.setSelection(true);
			accessPlan.setSelection(false);
			setEnabled(true);
		}
		
		sourceNameCombo.setFocus();
		
		taskNotify = GUIUtil.createButton(top, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		taskNotify.setSelection(PrefConfiguration.notifyTask());	
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			Label label = new Label(top, SWT.NONE);
			label.setText("");
			GridData gdata = GUIUtil.createGrabHorizon();
			gdata.heightHint = 30;
			label.setLayoutData(gdata);
		}
		
		applyDialogFont(top);
		top.layout();
		// The content size is fixed at 500 by 800; the scrolled composite shows scroll bars when
		// the window is smaller.
		top.setSize(500, 800);
		scrolledComposite.setContent(top);
		return scrolledComposite;
	}
	
	private void createSourceList(Composite parent) {
	
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(GUIUtil.createGrabHorizon());

		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME);

		// Create list
		sourceNameCombo = new Combo(composite, SWT.READ_ONLY | SWT.BORDER);
		sourceNameCombo.setItems(names);
		if (names.length > 0)
			sourceNameCombo.select(0);
		// Changing the source reruns validation so the OK button state follows the selection.
		sourceNameCombo.addSelectionListener(new SelectionAdapter()	{
			public void widgetSelected(SelectionEvent e) {
				vm.validate();
			}
		});
		sourceNameCombo.setLayoutData(GUIUtil.createGrabHorizon());
		sourceNameCombo.setToolTipText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_SOURCE_NAME_TOOLTIP);
		
	}
	
	/**
	 * Passing true enables the literal time button and radios and disables the access-plan ones;
	 * false does the reverse.
	 */
	private void setEnabled (boolean b) {
		literalButton.setEnabled(b);
		for(int i = 0; i < literalButtons.length; i++)
		{
			literalButtons[i].setEnabled(b);
		}
		accessPlanButton.setEnabled(!b);
		for(int i = 0; i < accessPlanButtons.length; i++)
		{
			accessPlanButtons[i].setEnabled(!b);
		}		
	}	
	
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
		
		
		// createTimePanel stores the time Text in the button's data, which is how the panel's text
		// field is reached.
		accessPlanTime = (Text)accessPlanButton.getData();
		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_EXPLAIN);
		
		accessPlanButtons = createExplainPanel(composite, CONSOLIDATE_ACCESS_PLAN, CONSOLIDATE_ACCESS_PLAN_TOOLTIP, 0);
		
	}
	
	/**
	 * Creates one radio per caption, stores each index as the button's data, and selects the one
	 * at def, so def must be a valid index.
	 */
	private Button[] createExplainPanel(Composite parent, String[] cap, String[] tooltips, int def)	{
		
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		
		Button[] buttons = new Button[cap.length];
		for (int i = 0; i < cap.length; i++)  {
			buttons[i] = GUIUtil.createButton(composite, cap[i], tooltips[i], SWT.RADIO);
			buttons[i].setData(new Integer(i));
		}
		buttons[def].setSelection(true);
		return buttons;
	}
	
	/**
	 * Fills a three-column row with label, read-only text and button; the text starts as the
	 * immediate-start message and is changed only through the button.
	 */
	private Button createTimePanel(Composite composite)	{

		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_TIME);
		Text text = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);		
		text.setToolTipText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CHANGE_TIME_TOOLTIP);
		Button button = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP);
		// The listener finds its Text through the button's data, so one listener class serves both
		// time panels.
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter(){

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

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		// Runs validation once the OK button exists so its enabled state is correct from the
		// start.
		vm.validate();
	}
	
	/**
	 * Returns early while the OK button does not yet exist or is disposed; otherwise enables it
	 * only when validation passed and a source is selected (index not -1).
	 */
	protected void updateButton(boolean b){
		Button button = getButton(IDialogConstants.OK_ID);
		if (button == null||button.isDisposed())
			return;
		button.setEnabled(b&&sourceNameCombo.getSelectionIndex()!=-1);
		
	}
	
	protected void okPressed() {
		// In tutorial mode the dialog shows a restriction message and closes with OK without
		// filling the output fields.
		if(subsystem != null && subsystem.isTutorial())
		{
			org.eclipse.swt.widgets.MessageBox messageBox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			messageBox.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			messageBox.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			messageBox.open();
			super.okPressed();
			return;
		}
		this.sourceName = this.sourceNameCombo.getText();
		
		//Scheduling by Admin Scheduler
		this.useAdminScheduler = stp.useAdminScheduler();
		if (useAdminScheduler)
		{
			this.userid = stp.getUserid();
			this.password = stp.getPassword();			
		}
		
		
		// The literal radio decides the transform type: consolidating literals uses
		// CONSOLIDATE_LITERAL_VALUE, otherwise NONE uses EXPLAIN data.
		if (this.literal.getSelection())
		{
			//Use literal
			this.transformType = TransformType.CONSOLIDATE_LITERAL_VALUE;		
			// The start time is parsed from the literal group's text; the access-plan branch reads
			// its own text field.
			this.timestamp = CapturePage.getStartTime(this.literalTime, subsystem);
		
			// A REPLACE or KEEP selection is checked by index; otherwise the third radio must be
			// selected and CONSOLIDATE is used.
			if (this.literalButtons[0].getSelection())
				this.consolidateAccessPlan = ConsolidateAccessPlan.REPLACE;
			else if(this.literalButtons[1].getSelection())
				this.consolidateAccessPlan = ConsolidateAccessPlan.KEEP;
			else 
				this.consolidateAccessPlan = ConsolidateAccessPlan.CONSOLIDATE;
		}
		else
		{
			//Use EXPLAIN data
			this.transformType = TransformType.NONE;
			this.timestamp = CapturePage.getStartTime(this.accessPlanTime, subsystem);

			if (this.accessPlanButtons[0].getSelection())
				this.consolidateAccessPlan = ConsolidateAccessPlan.REPLACE;
			else
				this.consolidateAccessPlan = ConsolidateAccessPlan.CONSOLIDATE;
		}
		notify = taskNotify.getSelection();
		

		super.okPressed();		
	}
	
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TITLE);
		// Positions the dialog relative to the control passed to the constructor.
		GUIUtil.positionShell(shell, this.parent);		
	}

}
