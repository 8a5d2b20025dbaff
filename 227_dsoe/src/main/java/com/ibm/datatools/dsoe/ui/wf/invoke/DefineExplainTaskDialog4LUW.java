/*
 * Builds a resizable dialog where the user sets the explain context for an LUW workload: schema,
 * optimization profile, isolation level, function path, maintained table types, refresh age, query
 * optimization class and degree. It can also ask whether to run advisors afterwards.
 * createDialogArea lays out label and control pairs in two columns, and initializeContextFields
 * then fills in defaults from the subsystem's user ID plus fixed combo selections. On OK,
 * okPressed copies each nonblank value into a Properties object, which callers read through
 * getExplainContext, while the public prompt field carries the check box choice. Further builders
 * for an explain-type group, a start-time panel and a consolidate-access-plan panel all drive the
 * OK button's state through a ValidationManager and updateButton.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
import com.ibm.datatools.dsoe.ui.workload.TCalendarDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Title-area dialog whose results live in instance state after it closes: updatedProps holds the
 * context properties and prompt holds the run-advisors choice.
 */
public class DefineExplainTaskDialog4LUW extends TitleAreaDialog {

	/**
	 * Appended to the plug-in prefix in createDialogArea, giving the context help ID
	 * "com.ibm.datatools.dsoe.ui.db2luw_collect_exp_info".
	 */
	private static final String HELP_ID = "db2luw_collect_exp_info"; //$NON-NLS-1$

	private Button all;

	private Button partial;

	private Label outdatedTimeLabel;

	private Text outdatedTimeText;

	private Button outdatedTimeButton;

	private Text startTimeText;

	private Button[] buttons;

	private static final String ALL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_DESC;

	private static final String PARTIAL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_DESC;

	public ExplainType explainType;

	public Timestamp timestamp;

	public Timestamp startTime;

	public ConsolidateAccessPlan consolidateAccessPlan;

	private WorkloadSubsystem subsystem;

	public boolean notify = false;

	/**
	 * Set from the run-advisors check box in okPressed; it keeps its earlier value when the check
	 * box is not shown or the tutorial path is taken.
	 */
	public boolean prompt = false;

	public String userid;

	public String password;

	public Properties props;

	private boolean isAdminSchedulerEnabled = false;

	private ValidationManager validationManager;

	private ScheduleTaskPart scheduleTaskPart;

	private Text schema;

	private Combo degree;

	private Combo refreshAge;

	private Combo tableType;

	private final String[] TABLETYPE = {"ALL", //$NON-NLS-1$
			"NONE", //$NON-NLS-1$
			"SYSTEM", //$NON-NLS-1$
			"USER"}; //$NON-NLS-1$

	private Text path;

	/**
	 * Radio labels indexed in step with CAPS and CONSOLIDATE_ACCESS_PLAN_DESC, so index i means
	 * the same option in all three arrays. Changing the length or order of one requires the same
	 * change to the others.
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN = {OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP, OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE};

	/**
	 * Maps a radio button's index, stored as its data in createExplainPanel, to the access plan
	 * enum value.
	 */
	protected static final ConsolidateAccessPlan[] CAPS = {ConsolidateAccessPlan.REPLACE, ConsolidateAccessPlan.KEEP,
			ConsolidateAccessPlan.CONSOLIDATE};

	protected static final String[] CONSOLIDATE_ACCESS_PLAN_DESC = {OSCUIMessages.DEFINE_EXPLAIN_DIALOG_REPLACE_DESC,
			OSCUIMessages.DEFINE_EXPLAIN_DIALOG_KEEP_DESC, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_CONSOLIDATE_DESC};

	private Label currentIsolationLevelLabel;

	private Combo currentIsolationLevelCombo;

	private final String currentIsolationLevelList[] = new String[] {
			OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_CS, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RR,
			OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_RS, OSCUIMessages.CONTENTTAB4LUW_ISOLATION_VALUE_UR};

	private String isolation = ""; //$NON-NLS-1$

	private Label currentOptimizationProfileLabel;

	private Text currentOptimizationProfileText;

	private String optProf = ""; //$NON-NLS-1$

	/**
	 * Items of the maintained-table-types combo, which has one more entry than TABLETYPE. Index 2,
	 * "SYSTEM", is the default chosen in initializeContextFields.
	 */
	private final String maintTableTypesList4LUW[] = new String[] {
			"ALL", "NONE", "SYSTEM", "USER", "FEDERATED_TOOL"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private Label currentPathLabel;

	private Combo currentPathCombo;

	/**
	 * Suggestions for the editable path combo; the user may instead type any path text.
	 */
	private final String currentPathList[] = new String[] {
			"CURRENT PATH", "CURRENT PACKAGE PATH", "USER", "SYSTEM PATH"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

	private Label schemaLabel;

	private Text schemaText;

	private Label currentMaintTableTypesLabel;

	private Combo currentMaintTableTypesCombo;

	private Label currentRefreshAgeLabel;

	private Combo currentRefreshAgeCombo;

	private final String refreshAgeList[] = new String[] {
			OSCUIMessages.CONTENTTAB4ZOS_REFRESH_AGE_ANY_VALUE, OSCUIMessages.CONTENTTAB4ZOS_REFRESH_AGE_0_VALUE,
			OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE_NUMERIC_VALUE};

	private final String maintTableTypesList[] = new String[] {
			OSCUIMessages.CONTENTTAB4ZOS_MQT_ALL_VALUE, OSCUIMessages.CONTENTTAB4ZOS_MQT_NONE_VALUE,
			OSCUIMessages.CONTENTTAB4ZOS_MQT_SYSTEM_VALUE, OSCUIMessages.CONTENTTAB4ZOS_MQT_USER_VALUE};

	private Label currentQueryOptimizationLabel;

	private Combo currentQueryOptimizationCombo;

	/**
	 * Query optimization classes 0 through 9 as strings; the combo's default index 5 selects "5".
	 */
	private final String currentQueryOptimizationList[] = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$

	private Label currentDegreeLabel;

	private Combo currentDegreeCombo;

	private final String degreeList[] = new String[] {OSCUIMessages.CONTENTTAB_DEGREE_ANY_VALUE,
			OSCUIMessages.CONTENTTAB_DEGREE_1_VALUE};

	private IContext context = null;

	/**
	 * Null until okPressed builds it, so getExplainContext returns null after Cancel or after the
	 * tutorial path.
	 */
	private Properties updatedProps;

	private Button runAdvisorsCheckBox;

	/**
	 * When false, createDialogArea creates no run-advisors check box, leaving runAdvisorsCheckBox
	 * null.
	 */
	private boolean isShowRunAdvisorsCheckBox = true;

	private String runAdvisorsCheckBoxMessage = null;

	private Button receiveNotificationCheckBox;

	private Label checkTitleLabel;

	private Label check1Label;

	private Label check2Label;

	private Label check3Label;

	/**
	 * Creates the dialog with the run-advisors check box shown; the subsystem supplies the default
	 * schema and is checked for tutorial mode on OK.
	 */
	public DefineExplainTaskDialog4LUW(Shell shell, WorkloadSubsystem subsystem) {
		super(shell);
		// Allow resize
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE);
		shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.subsystem = subsystem;

	}

	/**
	 * Same as the two-argument constructor, but display decides whether the run-advisors check box
	 * is created.
	 */
	public DefineExplainTaskDialog4LUW(Shell shell, WorkloadSubsystem subsystem, boolean display) {
		super(shell);
		// Allow resize
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE);
		shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.subsystem = subsystem;
		isShowRunAdvisorsCheckBox = display;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		setMessage(OSCUIMessages.EXPLAIN_DIALOG_TEXT_LABEL_TITLE);
		Composite settingComposite = new Composite(parent, SWT.NONE);

		GridData data = new GridData(GridData.FILL_BOTH);
		settingComposite.setLayoutData(data);

		GridLayout layout = new GridLayout();
		// Two columns pair each label with its input control on one row.
		layout.numColumns = 2;

		settingComposite.setLayout(layout);

		schemaLabel = GUIUtil.createLabel(settingComposite, OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_SCHEMA,
				SWT.LEFT);
		schemaText = GUIUtil.createText(settingComposite, SWT.BORDER | SWT.SINGLE);
		schemaText.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_SCHEMA_TOOLTIP);
		// Gives every input control below a width hint of 125 pixels.
		GridData textData = new GridData();
		textData.widthHint = 125;
		schemaText.setLayoutData(textData);

		currentOptimizationProfileLabel = GUIUtil.createLabel(settingComposite,
				OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_OPT_PROF, SWT.LEFT);
		currentOptimizationProfileText = GUIUtil.createText(settingComposite, SWT.BORDER | SWT.SINGLE);
		currentOptimizationProfileText.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_PROFILE_TOOLTIP);
		currentOptimizationProfileText.setLayoutData(textData);

		currentIsolationLevelLabel = GUIUtil.createLabel(settingComposite,
				OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_ISOLATION_LEVEL, SWT.LEFT);
		currentIsolationLevelCombo = new Combo(settingComposite, SWT.READ_ONLY);
		currentIsolationLevelCombo.setItems(currentIsolationLevelList);

		currentIsolationLevelCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_LEVEL_TOOLTIP);
		currentIsolationLevelCombo.setLayoutData(textData);

		currentPathLabel = GUIUtil.createLabel(settingComposite, OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_PATH,
				SWT.LEFT);
		// Unlike the read-only combos, DROP_DOWN lets the user type a custom path as well as pick
		// a listed one.
		currentPathCombo = new Combo(settingComposite, SWT.DROP_DOWN);
		currentPathCombo.setItems(currentPathList);

		currentPathCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_PATH_TOOLTIP);
		currentPathCombo.setLayoutData(textData);

		currentMaintTableTypesLabel = GUIUtil.createLabel(settingComposite,
				OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_MAINT_TABLE_TYPES, SWT.LEFT);
		currentMaintTableTypesCombo = new Combo(settingComposite, SWT.READ_ONLY);
		currentMaintTableTypesCombo.setItems(maintTableTypesList4LUW);
		currentMaintTableTypesCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_TYPE_TOOLTIP);
		currentMaintTableTypesCombo.setLayoutData(textData);

		currentRefreshAgeLabel = GUIUtil.createLabel(settingComposite,
				OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_REFRESH_AGE, SWT.LEFT);
		currentRefreshAgeCombo = new Combo(settingComposite, SWT.READ_ONLY);
		currentRefreshAgeCombo.setItems(refreshAgeList);

		currentRefreshAgeCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_AGE_TOOLTIP);
		currentRefreshAgeCombo.setLayoutData(textData);

		currentQueryOptimizationLabel = GUIUtil.createLabel(settingComposite,
				OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_QUERY_OPT, SWT.LEFT);
		currentQueryOptimizationCombo = new Combo(settingComposite, SWT.READ_ONLY);
		currentQueryOptimizationCombo.setItems(currentQueryOptimizationList);

		currentQueryOptimizationCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_OPTIM_TOOLTIP);
		currentQueryOptimizationCombo.setLayoutData(textData);

		currentDegreeLabel = GUIUtil.createLabel(settingComposite, OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_DEGREE,
				SWT.LEFT);
		currentDegreeCombo = new Combo(settingComposite, SWT.READ_ONLY);
		currentDegreeCombo.setItems(degreeList);

		currentDegreeCombo.setToolTipText(OSCUIMessages.EXPLAIN_DIALOG_TEXT_DEGREE_TOOLTIP);
		currentDegreeCombo.setLayoutData(textData);

		GridData cbcontrolData = new GridData();
		cbcontrolData.horizontalSpan = 2;
		cbcontrolData.horizontalIndent = 10;
		cbcontrolData.verticalIndent = 10;
		// The check box spans both columns and is indented, and it starts checked so advisors run
		// by default.
		if (isShowRunAdvisorsCheckBox) {
			if (runAdvisorsCheckBoxMessage == null)
				runAdvisorsCheckBoxMessage = OSCUIMessages.EXPLAIN_DIALOG_CB_LABEL_RUNADVISORS;
			runAdvisorsCheckBox = GUIUtil.createButton(settingComposite,
					OSCUIMessages.EXPLAIN_DIALOG_CB_LABEL_RUNADVISORS, SWT.CHECK);

			runAdvisorsCheckBox.setLayoutData(cbcontrolData);

			runAdvisorsCheckBox.setSelection(true);

		}

		// Defaults must be applied after every control exists, because initializeContextFields
		// writes into all of them.
		initializeContextFields();

		// Attaches context help to the parent composite so the platform help key opens the page
		// for this dialog.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$

		applyDialogFont(parent);
		return settingComposite;

	}

	/**
	 * Fills each control with its starting value. Schema comes from the subsystem's user ID, for
	 * example " db2inst1 " becomes "DB2INST1"; the combos get fixed indexes. Both subsystem and
	 * its user ID must be non-null here.
	 */
	private void initializeContextFields() {
		Properties properties = new Properties();
		schemaText.setText(this.subsystem.getUserid().toUpperCase().trim());
		currentOptimizationProfileText.setText(""); //$NON-NLS-1$
		// Isolation and optimization profile start empty, so okPressed leaves them out of the
		// properties unless the user fills them in.
		currentIsolationLevelCombo.setText(""); //$NON-NLS-1$
		// Default function path: a comma-separated list of quoted schema names, sent unchanged as
		// the PATH property unless the user edits it.
		currentPathCombo.setText("\"SYSIBM\",\"SYSFUN\",\"SYSPROC\",\"SYSIBMADM\", \"DB2ADMIN\""); //$NON-NLS-1$
		// Selects "SYSTEM" for table types, the second refresh-age entry, class "5" for query
		// optimization, and the second degree entry.
		currentMaintTableTypesCombo.select(2);
		currentRefreshAgeCombo.select(1);
		currentQueryOptimizationCombo.select(5);
		currentDegreeCombo.select(1);
		if (runAdvisorsCheckBox != null) {
			runAdvisorsCheckBox.setSelection(true);
		}

	}

	/**
	 * Enables OK only when the caller's valid flag, the outdated time and the start time all pass.
	 * It reads all, outdatedTimeText and startTimeText, so those widgets must already exist.
	 */
	protected void updateButton(boolean valid) {
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null) {
			boolean outdatedValid = false;
			// The outdated time matters only when partial explain is chosen and text was entered.
			// For example, partial with "abc" fails to parse and disables OK, while all selected
			// passes no matter what the text holds.
			if (!all.getSelection() && !outdatedTimeText.getText().trim().equals("")) //$NON-NLS-1$
			{
				try {
					DateTimeUtil.fmt.parse(outdatedTimeText.getText().trim());
					outdatedValid = true;
				} catch (ParseException e1) {
				}
			} else
				outdatedValid = true;

			boolean startValid = false;
			// The start time passes if it is the "start immediately" message or parses with
			// DateTimeUtil.fmt; a ParseException simply leaves it invalid.
			if (startTimeText.getText().trim().equals(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY))
				startValid = true;
			else {
				try {
					DateTimeUtil.fmt.parse(startTimeText.getText().trim());
					startValid = true;
				} catch (ParseException e) {
				}
			}
			okButton.setEnabled(valid && outdatedValid && startValid);
		}
	}

	/**
	 * Builds the all/partial explain radio group with an outdated-time row and a read-only
	 * description. validationManager must be set before this runs, since setEnabled calls it.
	 */
	private void createExplainType(Composite top) {

		Group group = new Group(top, SWT.NONE);
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		group.setLayout(layout);
		group.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_TYPE);

		all = GUIUtil.createButton(group, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_BUTTON, SWT.RADIO);
		partial = GUIUtil.createButton(group, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_BUTTON, SWT.RADIO);
		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		layout = new GridLayout();
		layout.marginLeft = 10;
		layout.numColumns = 3;
		layout.makeColumnsEqualWidth = true;
		composite.setLayout(layout);
		outdatedTimeLabel = new Label(composite, SWT.LEFT);
		outdatedTimeLabel.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_OUTDATED_TIME);
		outdatedTimeText = new Text(composite, SWT.BORDER);
		outdatedTimeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Any edit to the outdated time re-runs validation, so OK tracks whether the text parses.
		outdatedTimeText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				validationManager.validate();
			}

		});
		outdatedTimeText.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_OUTDATED_TOOLTIP);

		outdatedTimeButton = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		outdatedTimeButton.setData(outdatedTimeText);
		// Opens a calendar dialog seeded with the current text, and writes the chosen time back
		// only when the user confirms with OK.
		outdatedTimeButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				TCalendarDialog dialog = new TCalendarDialog(outdatedTimeButton, outdatedTimeText.getText(),
						subsystem);
				if (dialog.open() == Dialog.OK)
					outdatedTimeText.setText(dialog.time);
			}

		});

		final Text desc = new Text(group, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.widthHint = 350;
		gridData.heightHint = 50;
		desc.setLayoutData(gridData);

		// Both radios share this listener. It reads all's state instead of the event source, so
		// the deselection event from one radio and the selection event from the other reach the
		// same result.
		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (all.getSelection()) {
					desc.setText(DefineExplainTaskDialog4LUW.ALL_DESC);
					DefineExplainTaskDialog4LUW.this.setEnabled(false);
				} else {
					desc.setText(DefineExplainTaskDialog4LUW.PARTIAL_DESC);
					DefineExplainTaskDialog4LUW.this.setEnabled(true);
				}
			}

		};

		all.addSelectionListener(listener);
		partial.addSelectionListener(listener);

		// Starts in "all" mode with the outdated-time row disabled, matching the description
		// shown.
		all.setSelection(true);
		partial.setSelection(false);
		desc.setText(DefineExplainTaskDialog4LUW.ALL_DESC);
		setEnabled(false);

	}

	/**
	 * Enables or disables the outdated-time row together, then revalidates, because updateButton
	 * ignores the outdated time whenever "all" is selected.
	 */
	private void setEnabled(boolean enabled) {
		outdatedTimeLabel.setEnabled(enabled);
		outdatedTimeText.setEnabled(enabled);
		outdatedTimeButton.setEnabled(enabled);

		validationManager.validate();
	}

	/**
	 * Builds a label, a read-only time field initialised to "start immediately", and a picker
	 * button, then returns the field for the caller to keep.
	 */
	private Text createTimePanel(Composite parent, String labelText) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label label = new Label(composite, SWT.LEFT);
		label.setText(labelText);
		// Read-only, so only the picker button changes the time; the modify listener below still
		// revalidates whenever the button changes the text.
		Text text = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);

		text.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
				validationManager.validate();
			}

		});
		text.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_START_TIME_TOOLTIP);
		Button button = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		button.setData(text);
		// The button finds its text field through the data set just above, not through a captured
		// variable, and lets DateTimeUtil.setValidScheduleTime pick and write a valid schedule
		// time.
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				Button src = (Button) e.getSource();
				Text text = (Text) src.getData();
				DateTimeUtil.setValidScheduleTime(src, text, subsystem);
			}

		});
		return text;
	}

	/**
	 * Creates one radio per consolidate-access-plan option plus a description box, and returns the
	 * radios in array order so a caller can map the selected index through CAPS.
	 */
	private Button[] createExplainPanel(Composite parent) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_DESC);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;

		composite.setLayout(layout);
		Button[] buttons = new Button[DefineExplainTaskDialog4LUW.CONSOLIDATE_ACCESS_PLAN.length];

		for (int i = 0; i < DefineExplainTaskDialog4LUW.CONSOLIDATE_ACCESS_PLAN.length; i++) {
			buttons[i] = GUIUtil.createButton(composite, DefineExplainTaskDialog4LUW.CONSOLIDATE_ACCESS_PLAN[i],
					SWT.RADIO);
			// Each button stores its index, which the shared listener uses to look up the matching
			// description.
			buttons[i].setData(new Integer(i));
		}

		final Text desc = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.widthHint = 350;
		gridData.heightHint = 80;
		desc.setLayoutData(gridData);

		// Fires for the radio being selected and also for the one being cleared, so the last event
		// decides which description is shown.
		SelectionListener listener = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				int index = ((Integer) button.getData()).intValue();
				desc.setText(DefineExplainTaskDialog4LUW.CONSOLIDATE_ACCESS_PLAN_DESC[index]);
			}
		};

		for (int i = 0; i < buttons.length; i++)
			buttons[i].addSelectionListener(listener);

		// The first option (replace) is the default, and its description is shown to match.
		buttons[0].setSelection(true);
		desc.setText(DefineExplainTaskDialog4LUW.CONSOLIDATE_ACCESS_PLAN_DESC[0]);

		return buttons;
	}

	/**
	 * Replaces the default buttons with a "start explain" OK button, made the default button, and
	 * a standard Cancel button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.EXPLAIN_DIALOG_BUTTON_LABEL_STARTEXPLAIN, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);

	}

	@Override
	protected void okPressed() {
		// In tutorial mode it shows an information box over the display's first shell, then closes
		// with OK without building properties, so getExplainContext returns null.
		if (this.subsystem != null && this.subsystem.isTutorial()) {
			MessageBox messageBox = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			messageBox.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			messageBox.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			messageBox.open();
			super.okPressed();
			return;
		}

		// Without a check box, prompt keeps its current value.
		if (runAdvisorsCheckBox != null)
			prompt = runAdvisorsCheckBox.getSelection();

		this.updatedProps = new Properties();

		// Each setting is stored only when its trimmed text is nonblank, so a cleared field
		// becomes a missing key rather than an empty value. Several keys come from OSCUIMessages
		// constants, so readers of these properties must use the same constants.
		if (!"".equals(schemaText.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty("SCHEMA", schemaText.getText().trim()); //$NON-NLS-1$

		if (!"".equals(currentDegreeCombo.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty(OSCUIMessages.CONTENTTAB_DEGREE_DEGREE_VALUE,
					currentDegreeCombo.getText().trim());

		if (!"".equals(currentIsolationLevelCombo.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty(OSCUIMessages.CONTENTTAB4LUW_ISOLATION,
					currentIsolationLevelCombo.getText().trim());

		if (!"".equals(currentOptimizationProfileText.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty(OSCUIMessages.CONTENTTAB4LUW_OPTIMIZATION,
					currentOptimizationProfileText.getText().trim());

		if (!"".equals(currentMaintTableTypesCombo.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty(OSCUIMessages.CONTENTTAB4LUW_MAINTD_TAB_TYPES,
					currentMaintTableTypesCombo.getText().trim());

		if (!"".equals(currentPathCombo.getText().trim())) { //$NON-NLS-1$
			this.updatedProps.setProperty("PATH", currentPathCombo.getText().trim()); //$NON-NLS-1$
		}

		if (!"".equals(currentQueryOptimizationCombo.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty("QUERY_OPT", currentQueryOptimizationCombo.getText().trim()); //$NON-NLS-1$

		// Unlike the other settings, the refresh-age value is stored untrimmed; only the emptiness
		// check trims it.
		if (!"".equals(currentRefreshAgeCombo.getText().trim())) //$NON-NLS-1$
			this.updatedProps.setProperty("REFRESH_AGE", currentRefreshAgeCombo.getText()); //$NON-NLS-1$

		// Always added, so even a dialog with every field blank yields REEXPLAIN=YES.
		this.updatedProps.setProperty("REEXPLAIN", "YES"); //$NON-NLS-1$ //$NON-NLS-2$

		// Closes the dialog with the OK return code only after updatedProps is fully built.
		super.okPressed();
	}

	/**
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.EXPLAIN_DIALOG_TITLE_COLLECTION);
		shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Sets a fixed starting size of 650 by 500; the user can still resize, since the
		// constructors add SWT.RESIZE.
		shell.setSize(650, 500);
	}

	/**
	 * Returns the properties built by okPressed, or null if OK was never pressed or the tutorial
	 * path was taken.
	 */
	public Properties getExplainContext()
	{
		return this.updatedProps;
	}

}
