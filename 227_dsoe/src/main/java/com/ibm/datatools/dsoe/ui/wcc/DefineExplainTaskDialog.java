/*
 * Collects the settings for an explain task on a workload in a two-tab dialog and leaves them in
 * package-visible fields once OK is pressed. The General tab holds the scheduling controls built
 * by ScheduleTaskPart, an explain-all or explain-partial choice with an outdated time, a start
 * time, a choice of how access plans are consolidated, and a notification check box. The
 * application environment tab gathers PATH, DEGREE, REFRESH AGE and MAINTAINED TABLE TYPES. Every
 * edit of a time field and every change of explain type calls the shared ValidationManager, whose
 * listener passes its verdict to updateButton to enable or disable OK. okPressed copies the widget
 * state into the fields, which DefineExplainTaskThread reads after the dialog has closed.
 */
package com.ibm.datatools.dsoe.ui.wcc;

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
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class DefineExplainTaskDialog extends Dialog {

	private Control parent;

	/**
	 * Radio button for explain-all; its selection state decides whether the outdated-time controls
	 * are enabled and whether okPressed sets timestamp.
	 */
	private Button all;

	private Button partial;

	private Label outdatedTimeLabel;

	private Text outdatedTimeText;

	private Button outdatedTimeButton;

	private Text startTimeText;

	/**
	 * Consolidation radio buttons in display order; index i corresponds to
	 * CONSOLIDATE_ACCESS_PLAN[i], CAPS[i] and CONSOLIDATE_ACCESS_PLAN_DESC[i].
	 */
	private Button[] buttons;
	
	private static final String ALL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_DESC;
	
	private static final String PARTIAL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_DESC;
	
	
	//	the selected explain type
	ExplainType explainType;

	//	the selected outdated time
	Timestamp timestamp;

	//	the start time of an explain task
	Timestamp startTime;

	//	the consolidated explain type
	ConsolidateAccessPlan consolidateAccessPlan;

	private Subsystem subsystem;

	private Button taskNotify;

	/**
	 * Taken from the notification check box in okPressed; when true the thread registers the
	 * created task with TaskNotifyManager.
	 */
	boolean notify;

	/**
	 * Copied from ScheduleTaskPart in okPressed and decides between admin-scheduler and client
	 * scheduling; userid and password are filled only when it is true.
	 */
	boolean useAdminScheduler;
	
	String userid;

	String password;
	
	/**
	 * Built anew in okPressed and holds only the environment keys whose widget has a value, so an
	 * untouched environment tab yields an empty Properties.
	 */
	Properties props;
	
	/**
	 * Queried once in the constructor and handed to ScheduleTaskPart when the dialog area is
	 * built.
	 */
	private boolean isAdminSchedulerEnabled = false;
	
	/**
	 * Created in createDialogArea before any widget whose listener calls validate().
	 */
	private ValidationManager vm;
	
	private ScheduleTaskPart stp;
	
	private Text schema;

	private Combo degree;

	private Combo refreshAge;

	private Combo tableType;
	
	private final String[] TABLETYPE = { "ALL", "NONE", "SYSTEM", "USER" };

	private Text path;

	/**
	 * Labels, enum values and descriptions in the three parallel arrays must keep the same order,
	 * because a button's stored index is used to look up all three.
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN = {
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE };
	
	protected static final ConsolidateAccessPlan[] CAPS = {
		ConsolidateAccessPlan.REPLACE,
		ConsolidateAccessPlan.KEEP,
		ConsolidateAccessPlan.CONSOLIDATE };
	
	protected static final String[] CONSOLIDATE_ACCESS_PLAN_DESC = {
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_REPLACE_DESC,
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_KEEP_DESC,
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_CONSOLIDATE_DESC };
	

	/**
	 * Constructor
	 */
	public DefineExplainTaskDialog(Control parent, Subsystem subsystem) {
		super(parent.getShell());
		this.parent = parent;
		this.subsystem = subsystem;
		// The subsystem is dereferenced here, so it must not be null when the dialog is
		// constructed.
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}// end constructor

	/**
	 * Creates and returns the contents of this dialog
	 *
	 * @param c
	 * @return - the tab folder holding the dialog contents
	 */
	protected Control createDialogArea(Composite c) {
		// Builds both tabs and returns the TabFolder as the dialog area.
		TabFolder tf = new TabFolder(c, SWT.NONE);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		TabItem generalTab = new TabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		generalTab.setText(OSCUIMessages.SA_GENERAL);
		Composite temp = new Composite(tf, SWT.NONE);
		temp.setLayout(new GridLayout());
		temp.setLayoutData(new GridData(GridData.FILL_BOTH));
		generalTab.setControl(temp);
		
		// The scrolled composite does not size its content by itself; the setSize call at the end
		// of this method gives top its preferred size so it can be scrolled.
		ScrolledComposite tsc = new ScrolledComposite(temp, SWT.V_SCROLL);
		tsc.setLayout(new GridLayout());
		tsc.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		Composite top = new Composite(tsc, SWT.NONE);
		tsc.setContent(top);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(new GridData(GridData.FILL_BOTH));
		Label label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_INTRO);

		// The manager must exist before createExplainType runs, because that method ends with
		// setEnabled, which calls vm.validate().
		vm = new ValidationManager();
        vm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				// The validity computed by the manager is combined with this dialog's own time
				// checks before OK is enabled.
				updateButton(vd.valid);
			}});
		// The schedule controls are added to top before the explain-type group, so they appear
		// above it, and they report through the same manager.
		stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
		
		//	explain type selection
		createExplainType(top);

		//	start time selection
		startTimeText = createTimePanel(top, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_START_TIME);

		//	Consolidated explain type selection
		buttons = createExplainPanel(top);

		//	task notification
		taskNotify = GUIUtil.createButton(top,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		// The initial state of the check box comes from the user's preferences.
		taskNotify.setSelection(PrefConfiguration.notifyTask());
		
		TabItem applTab = new TabItem(tf, SWT.H_SCROLL | SWT.V_SCROLL);
		applTab.setText(OSCUIMessages.CONTEXTTAB_APPEVN);
		Composite environmentCompsite = new Composite(tf, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 10;
		environmentCompsite.setLayout(layout);
		environmentCompsite.setLayoutData(new GridData(GridData.FILL_BOTH));
		applTab.setControl(environmentCompsite);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENT_PATH);
		// A blank label spanning several rows fills the middle of the three columns, so every
		// environment label sits in the first column and its input in the third.
		label = new Label(environmentCompsite, SWT.LEFT);
		GridData data = new GridData();
		data.verticalSpan = 5;
		label.setText("    "); //$NON-NLS-1$
		label.setLayoutData(data);
		path = new Text(environmentCompsite, SWT.BORDER);
		data = new GridData();
		data.widthHint = 200;
		path.setLayoutData(data);

		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTDEGREE);
		degree = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 184;
		degree.setLayoutData(data);
		// No item is selected initially, so DEGREE is added to props only if the user picks a
		// value.
		degree.setItems(new String[] { "ANY", "1" });
		degree.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentdegree_tooltip);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTREFRESHAGE);
		refreshAge = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 184;
		refreshAge.setLayoutData(data);
		refreshAge.setItems(new String[] { "0", "ANY" });
		refreshAge.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentrefreshage_tooltip);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTBLETYPE);
		tableType = new Combo(environmentCompsite, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 184;
		tableType.setLayoutData(data);
		tableType.setItems(TABLETYPE);
		tableType.setToolTipText(OSCUIMessages.CONTEXTTAB_CurrentMaintainedTableTypes);
		
		// When the subsystem reports V8 CM, refresh age and table type are disabled; their
		// selection index stays -1, so okPressed leaves those keys out.
		boolean bx = subsystem != null && subsystem.isV8CM();
		refreshAge.setEnabled(!bx);
		tableType.setEnabled(!bx);
		
		applyDialogFont(c);
		// The content size is fixed once here, after every control has been added to top.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return tf;
	}// end create

	/**
	 * Enables OK only when the manager reports valid and both time fields are acceptable.
	 */
	protected void updateButton(boolean valid) {
		Button button = getButton(IDialogConstants.OK_ID);
		// Validation can run while the dialog area is being built, before the button bar exists,
		// and getButton then returns null.
		if(button!=null) {
			boolean b1 = false;
			// The outdated time counts as acceptable when explain-all is chosen or the field is
			// blank; for example, partial with the text "abc" fails to parse, leaves b1 false and
			// disables OK.
			if(all.getSelection() || outdatedTimeText.getText().trim().equals("")) {
				b1 = true;
			} else {
				try {
					// The parse result is discarded; it only tests whether the text is in the
					// expected format.
					DateTimeUtil.fmt.parse(outdatedTimeText.getText().trim());
					b1 = true;
				} catch (ParseException e) {
				}
			}

			boolean b2 =false;
			// The start time is acceptable if it still shows the start-immediately text or if it
			// parses.
			if(startTimeText.getText().trim().equals(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY)) {
				b2 = true;
			} else {
				try {
					DateTimeUtil.fmt.parse(startTimeText.getText().trim());
					b2 = true;
				} catch (ParseException e) {
				}
			}
			
			button.setEnabled(valid && b1 && b2);
		}
	}

	private void createExplainType(Composite top) {
		Group group = new Group(top, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		group.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_TYPE);
		
		all = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_BUTTON,
				SWT.RADIO);
		partial = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_BUTTON,
				SWT.RADIO);

		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.marginLeft = 10;
		layout.numColumns = 3;
		composite.setLayout(layout);
		outdatedTimeLabel = new Label(composite, SWT.LEFT);
		outdatedTimeLabel
				.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_OUTDATED_TIME);
		outdatedTimeText = new Text(composite, SWT.BORDER);
		outdatedTimeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		outdatedTimeText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
				vm.validate();
			}});
		outdatedTimeText
				.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_OUTDATED_TOOLTIP);
		outdatedTimeButton = GUIUtil.createButton(composite,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		// The Text is stored as button data, which links the picker button to the field it fills.
		outdatedTimeButton.setData(outdatedTimeText);
		outdatedTimeButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DateTimeUtil.setValidScheduleTime(outdatedTimeButton,
						outdatedTimeText, subsystem);
			}
		});
		
		final Text desc = new Text(group, SWT.MULTI | SWT.READ_ONLY
				| SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = 350;
		data.heightHint = 100;
		desc.setLayoutData(data);
		
		// Both radio buttons share this listener, and SWT sends selection events to the button
		// being deselected as well as to the one being selected, so it reads all.getSelection()
		// rather than the event source.
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (all.getSelection()) {
					desc.setText(ALL_DESC);
					setEnabled(false);
				}else {
					desc.setText(PARTIAL_DESC);
					setEnabled(true);
				}
			}
		};
		all.addSelectionListener(listener);
		partial.addSelectionListener(listener);
		// Setting a selection in code fires no event, so the description and the enabled state are
		// applied directly for the initial explain-all state.
		all.setSelection(true);
		partial.setSelection(false);
		desc.setText(ALL_DESC);
		setEnabled(false);
	}//end createExplainType

	/**
	 * Enables or disables the outdated-time controls and then revalidates, because the outdated
	 * text only counts while partial is chosen.
	 */
	private void setEnabled(boolean enabled) {
		outdatedTimeLabel.setEnabled(enabled);
		outdatedTimeText.setEnabled(enabled);
		outdatedTimeButton.setEnabled(enabled);
		vm.validate();
	}//end setEnabled

	/**
	 * Returns a read-only Text that starts with the start-immediately message; only the picker
	 * button can change it, and each change triggers validation.
	 */
	private Text createTimePanel(Composite parent, String string) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		text.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent event) {
				vm.validate();
			}});
		text
				.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_START_TIME_TOOLTIP);
		Button button = GUIUtil.createButton(composite,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				// The target field is taken from the button data, so the handler works with
				// whichever Text the button was paired with.
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, subsystem);
			}
		});
		return text;
	}//end createTimePanel

	private Button[] createExplainPanel(Composite parent) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_DESC);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		Button[] buttons = new Button[CONSOLIDATE_ACCESS_PLAN.length];
		for (int i = 0; i < CONSOLIDATE_ACCESS_PLAN.length; i++) {
			buttons[i] = GUIUtil.createButton(composite,
					CONSOLIDATE_ACCESS_PLAN[i], SWT.RADIO);
			// The index stored as data lets the shared listener find the matching description.
			buttons[i].setData(new Integer(i));
		}
		
		final Text desc = new Text(composite, SWT.MULTI | SWT.READ_ONLY
				| SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = 350;
		data.heightHint = 100;
		data.horizontalSpan = 1;
		desc.setLayoutData(data);
		
		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				int index = ((Integer) button.getData()).intValue();
				desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[index]);
			}
		};
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addSelectionListener(listener);
		}
		// REPLACE is preselected, so the loop in okPressed always finds a selected button.
		buttons[0].setSelection(true);
		desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[0]);
		return buttons;
	}//end createExplainPanel

	/**
	 * createButtonsForButtonBar
	 *
	 * @param parent
	 * @return none
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is labelled as the run button; its enabled state is managed by updateButton.
		createButton(parent, IDialogConstants.OK_ID,
				OSCUIMessages.WORKLOAD_NOTEXPLAINED_RUN_BTN, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}// end createButtonsForButtonBar

	/**
	 * okPressed
	 *
	 * @return none
	 */
	protected void okPressed() {
		
		// In tutorial mode a restriction message is shown, and the dialog then closes as if OK was
		// pressed without setting any result field.
		if(subsystem != null && subsystem.isTutorial()) {
	    	MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
	    	box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
	    	box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
	    	box.open();	
	    	super.okPressed();
	    	return;
	    }// END OF TUTORIAL RESTRICTION
		
		useAdminScheduler = stp.useAdminScheduler();
		if(useAdminScheduler) {
			userid = stp.getUserid();
			password = stp.getPassword();
		}
		if (all.getSelection()) {
			explainType = ExplainType.EXPLAIN_ALL;
		} else {
			explainType = ExplainType.EXPLAIN_PARTIAL;
			// The outdated timestamp is set only for partial explain; for explain-all it stays
			// null.
			timestamp = CapturePage.getStartTime(outdatedTimeText, subsystem);
		}

		startTime = DateTimeUtil.getTimestamp(startTimeText.getText().trim());

		// Maps the selected radio button to CAPS by its position in the array.
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].getSelection()) {
				consolidateAccessPlan = CAPS[i];
				break;
			}
		}

		notify = taskNotify.getSelection();

		props = new Properties();
		String value = path.getText().trim();
		// A blank path is left out of props rather than stored as an empty value.
		if(!"".equals(value)) {
			props.put("PATH", value);
		}
		if(degree.getSelectionIndex()>=0) {
			props.put("DEGREE", degree.getItem(degree.getSelectionIndex()));
		}
		if(refreshAge.getSelectionIndex()>=0) {
			props.put("REFRESH AGE", refreshAge.getItem(refreshAge.getSelectionIndex()));
		}
		if(tableType.getSelectionIndex()>=0) {
			props.put("MAINTAINED TABLE TYPES", tableType.getItem(tableType.getSelectionIndex()));
		}

		super.okPressed();
	}// end okPressed

	/**
	 * Sets the title and position of the shell.
	 *
	 * @param shell
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TITLE);
		// The dialog is positioned relative to the control passed to the constructor.
		GUIUtil.positionShell(shell, parent);
	}// end configureShell

}// end DefineExplainTaskDialog
