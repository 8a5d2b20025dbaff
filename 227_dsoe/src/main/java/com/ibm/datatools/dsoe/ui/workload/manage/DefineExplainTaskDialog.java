/*
 * Builds a JFace dialog in which the user sets up a scheduled explain task for a workload
 * subsystem and reads the choices back out. The dialog has two tabs. The general tab holds the
 * schedule part, an all-or-partial choice with an outdated time, the start time, an access-plan
 * radio group and a notify check box. The second tab holds environment settings such as path,
 * degree, refresh age, table types, acceleration and archive options, plus temporal options on V11
 * NFM. A ValidationManager routes every change to updateButton, which enables OK only when the
 * time texts are acceptable. okPressed copies the widget state into public fields and a Properties
 * map, which the caller reads after open returns.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
import com.ibm.datatools.dsoe.ui.workload.TCalendarDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.wizard.CapturePage;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Properties;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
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
import org.eclipse.ui.PlatformUI;

public class DefineExplainTaskDialog extends TitleAreaDialog
{
	/**
	 * Radio pair for the explain type. Selecting all disables the outdated-time controls and
	 * exempts them from validation.
	 */
	private Button all;
	private Button partial;
	private Label outdatedTimeLabel;
	private Text outdatedTimeText;
	private Button outdatedTimeButton;
	private Text startTimeText;
	/**
	 * One radio per CONSOLIDATE_ACCESS_PLAN entry, in the same order, so a button's position
	 * doubles as an index into CAPS and CONSOLIDATE_ACCESS_PLAN_DESC.
	 */
	private Button buttons[];
	
	private static final String ALL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_ALL_DESC;
	private static final String PARTIAL_DESC = OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_PARTIAL_DESC;
	
	/**
	 * Public results, filled only by okPressed. timestamp is set only for a partial explain;
	 * otherwise it keeps its previous value, null on a fresh dialog.
	 */
	public ExplainType explainType;
	public Timestamp timestamp;
	public Timestamp startTime;
	public ConsolidateAccessPlan consolidateAccessPlan;
	
	private WorkloadSubsystem subsystem;
	
	
	private Button taskNotify;
	/**
	 * Also written in okPressed. userid and password are set only when the schedule part says the
	 * admin scheduler is used.
	 */
	public boolean notify;
	public boolean useAdminScheduler;
	public String userid;
	public String password;
	
	/**
	 * Built anew on each OK. It holds only the environment settings the user actually chose, so a
	 * missing key means the setting was left unset.
	 */
	public Properties props;
	private boolean isAdminSchedulerEnabled = false;
	private ValidationManager vm;
	private ScheduleTaskPart stp;
	
	private Combo degree;
	/**
	 * A preset selection index for the degree combo, with -1 meaning no preset. The same
	 * convention holds for each *Value int field below; each is read once, while the controls are
	 * created.
	 */
	private int degreeValue = -1;
	private Combo refreshAge;
	private int refreshAgeValue = -1;
	
	public static final String []  TABLE_TYPE = new String []{"ALL","NONE","SYSTEM","USER"};
	private Combo tableType;
	private int tableTypeValue = -1;
	
	
	public static final String []  ACCELERATION_TYPE = new String []{"NONE","ENABLE","ENABLE WITH FAILBACK","ALL","ELIGIBLE"};
	private Combo acceleration;
	private int accelerationValue = -1;
	
	public static final String[] GET_ACCEL_ARCHIVE_TYPE = new String [] {"NO", "YES"};
	private Combo getAccelArchive;
	private int getAccelArchiveValue = -1;
	
	/**
	 * Decides whether the three temporal combos exist at all. When it is false they stay null and
	 * okPressed skips them.
	 */
	private boolean isV11NFM = false;
	private Combo systemTimeCombo;
	private Combo businessTimeCombo = null;
	private Combo getArchiveCombo = null;

	/**
	 * Has a single item, so the only preset index that selects anything is 0.
	 */
	private final String []  systemTimeList = new String[]{"NULL"};
	private final String []  businessTimeList = new String[]{"NULL"};
	private final String []  getArchiveList = new String[]{"Y","N"};
	
	private int systimeValue = -1;
	private int businessTimeValue = -1;
	private int getArchiveValue = -1;
	
	private Text path;
	private String pathValue = null;
	
	/**
	 * Constants for identifying Access plans options.
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN =
		new String[]{
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE};

	/**
	 * Parallel to CONSOLIDATE_ACCESS_PLAN and CONSOLIDATE_ACCESS_PLAN_DESC. All three arrays must
	 * keep the same length and order, because one radio index reads all three.
	 */
	protected static final ConsolidateAccessPlan[] CAPS = new ConsolidateAccessPlan[] {
		ConsolidateAccessPlan.KEEP, 
		ConsolidateAccessPlan.REPLACE, 
		ConsolidateAccessPlan.CONSOLIDATE};
	
	protected static final String[] CONSOLIDATE_ACCESS_PLAN_DESC = new String[] {
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_KEEP_DESC, 
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_REPLACE_DESC, 
		OSCUIMessages.DEFINE_EXPLAIN_DIALOG_CONSOLIDATE_DESC
	};
	/**
	 * Constructor
	 * @param shell Parent shell
	 * @param subsystem WorkloadSubsystem
	 */
	public DefineExplainTaskDialog(Shell shell, WorkloadSubsystem subsystem)
	{
		// subsystem is dereferenced here to query the admin scheduler, so it must be non-null when
		// the dialog is constructed.
		super(shell);
		// Allow resizing and maximizing
		super.setShellStyle(super.getShellStyle() | SWT.RESIZE | SWT.MAX);
		// Applies fill-both layout data to the parent shell passed in, not to this dialog's own
		// shell.
		shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		this.subsystem = subsystem;
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}

	/**
	 * Called by JFace before the button bar is created, so the OK button does not exist yet while
	 * these controls are built.
	 */
	protected Control createDialogArea(Composite parent)
	{
		setMessage(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_MESSAGE);
		// Create a tabbed page for navigational context
		
		TabFolder tf = new TabFolder(parent, SWT.NONE);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		TabItem generalTab = new TabItem(tf, SWT.V_SCROLL| SWT.H_SCROLL);
		generalTab.setText(OSCUIMessages.SA_GENERAL);
		

		
		// The general tab content lives inside a scrolled composite. Its size is fixed at the end
		// of this method from top's preferred size, so the content scrolls instead of being
		// squeezed.
		ScrolledComposite tsc = new ScrolledComposite(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		
		tsc.setLayout(new GridLayout());
		
		GridData gd = new GridData();
		
		tsc.setLayoutData(gd);
		
		generalTab.setControl(tsc);

		Composite top = new Composite(tsc, SWT.NONE); 
		tsc.setContent(top);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		top.setLayout(layout);
		top.setLayoutData(new GridData());
		
		// Every validation pass ends in updateButton. Here the manager's verdict is combined with
		// this dialog's own time checks.
		vm = new ValidationManager();
		vm.addValidationListner(new ValidationListner(){
			public void validateOccured(ValidationEvent vd) {
				
				updateButton(vd.valid);
			}});
		// The schedule part gets the same manager, so its validation also drives the OK button.
		stp = new ScheduleTaskPart( subsystem, top, isAdminSchedulerEnabled, vm);
		
		// createExplainType calls setEnabled, which triggers validation before startTimeText
		// exists. updateButton returns early because getButton(OK_ID) is still null, so that early
		// call is harmless.
		createExplainType(top);
		
		startTimeText = createTimePanel(top, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_START_TIME);
		
		buttons = createExplainPanel(top);
		
		taskNotify = GUIUtil.createButton( top, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		taskNotify.setSelection(PrefConfiguration.notifyTask());
		
		//Advanced Page controls.
		TabItem applTab = new TabItem(tf, SWT.V_SCROLL | SWT.H_SCROLL);
		applTab.setText(OSCUIMessages.CONTEXTTAB_APPEVN);
		
		//Composite control to hold advance page controls.
		Composite environmentCompsite = new Composite(tf, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.verticalSpacing = 10;
		environmentCompsite.setLayout(layout);
		environmentCompsite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		applTab.setControl(environmentCompsite);
		
		Label label = new Label(environmentCompsite, SWT.LEFT);
		
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENT_PATH);
		
		// The spacer fills the middle of three columns for ten rows. Later label and control pairs
		// therefore land in columns one and three, one row each. With V11 NFM there are nine rows,
		// from path to archive, which fits within the span.
		label = new Label(environmentCompsite, SWT.LEFT);

		//spacer label spanning several rows.
		GridData data = new GridData();
		data.verticalSpan = 10;
		label.setText("    ");
		label.setLayoutData(data);
		
		//current path control.
		path = new Text(environmentCompsite, SWT.BORDER);
		data = new GridData();
		//override the minimum width.
		data.widthHint = 200;
		path.setLayoutData(data);
		
		// A non-empty preset from setPathValue is shown; null or empty leaves the field blank.
		if(null != pathValue && pathValue.length() > 0){
			path.setText(pathValue);
		}
		
		path.setToolTipText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENT_PATH_TOOLTIPS);
		
		//new line in grid layout.
		label = new Label(environmentCompsite, SWT.LEFT);
		
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTDEGREE);

		
		degree = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		
		data.widthHint = 184;
		degree.setLayoutData(data);
		
		degree.setItems(new String[]{"ANY","1"});

		degree.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentdegree_tooltip);
		// The index refers to the items above, so 0 selects ANY and 1 selects "1". SWT
		// Combo.select ignores indices that are out of range.
		if(degreeValue != -1) degree.select(degreeValue);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTREFRESHAGE);

		refreshAge = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);

		data = new GridData();
		
		data.widthHint = 184;
		refreshAge.setLayoutData(data);
		refreshAge.setItems(new String[]{"0","ANY"});
		
		refreshAge.setToolTipText(OSCUIMessages.CONTEXTTAB_Currentrefreshage_tooltip);
		if(refreshAgeValue != -1) refreshAge.select(refreshAgeValue);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.CONTEXTTAB_APPEVN_CURRENTBLETYPE);
		
		tableType = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		
		data.widthHint = 184;
		tableType.setLayoutData(data);
		tableType.setItems(TABLE_TYPE);
		
		tableType.setToolTipText(OSCUIMessages.CONTEXTTAB_CurrentMaintainedTableTypes);
		if(tableTypeValue != -1) tableType.select(tableTypeValue);
		
		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION);
		
		acceleration = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 184;
		acceleration.setLayoutData(data);
		acceleration.setItems(ACCELERATION_TYPE);
		
		acceleration.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_QUERY_ACCELERATION_TOOLTIPS);
		if(accelerationValue != -1) acceleration.select(accelerationValue);
		
		// A disabled combo can still hold a preset selection, and okPressed reads selections
		// without checking whether the combo is enabled.
		acceleration.setEnabled(ConnectionFactory.isQueryAccelerationSupported(subsystem.getConnection()));

		label = new Label(environmentCompsite, SWT.LEFT);
		label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE);
		
		getAccelArchive = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 184;
		getAccelArchive.setLayoutData(data);
		getAccelArchive.setItems(GET_ACCEL_ARCHIVE_TYPE);
		
		getAccelArchive.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ACCEL_ARCHIVE_TOOLTIPS);
		if(getAccelArchiveValue != -1) getAccelArchive.select(getAccelArchiveValue);
		
		getAccelArchive.setEnabled(ConnectionFactory.isQueryAcceACCEL_ARCHIVESupported(subsystem.getConnection()));

		// isV11NFM ends up true only when the server is V11 NFM or above and is not in V10R1
		// compatibility. If the first check throws, it stays false. If only the second throws, the
		// first result stands.
		try
		{
			isV11NFM = ConnectionFactory.isV11NFMAbove(subsystem.getConnection());
			boolean isV11NFMCompWithV10R1 = ConnectionFactory.isV11NFMCompWithV10R1(subsystem.getConnection());
			isV11NFM = isV11NFM && !isV11NFMCompWithV10R1;
		}
		catch (OSCSQLException e)
		{
			//do nothing.
		}
		if(isV11NFM)
		{
			label= new Label(environmentCompsite, SWT.LEFT);
			label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME);
			
			//system time control.
			systemTimeCombo = new Combo(environmentCompsite,SWT.BORDER);
			data = new GridData();
			data.widthHint = 184;
			systemTimeCombo.setLayoutData(data);
			systemTimeCombo.setItems(systemTimeList);
			systemTimeCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_SYSTEM_TIME_TOOLTIPS);
			if(systimeValue != -1) systemTimeCombo.select(systimeValue);
			
			label = new Label(environmentCompsite, SWT.LEFT);
			label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME);
			
			businessTimeCombo = new Combo(environmentCompsite,SWT.BORDER);
			data = new GridData();
			data.widthHint = 184;
			businessTimeCombo.setLayoutData(data);
			businessTimeCombo.setItems(businessTimeList);
			businessTimeCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_CURRENT_BUSINESS_TIME_TOOLTIPS);
			if(businessTimeValue != -1) businessTimeCombo.select(businessTimeValue);
			
			label = new Label(environmentCompsite, SWT.LEFT);
			label.setText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE);
			getArchiveCombo = new Combo(environmentCompsite,SWT.BORDER | SWT.READ_ONLY);
			data = new GridData();
			data.widthHint = 184;
			getArchiveCombo.setItems(getArchiveList);
			getArchiveCombo.setToolTipText(OSCUIMessages.INVOKE_TAB_RUNALLADVISORS_GET_ARCHIVE_TOOLTIPS);
			getArchiveCombo.setLayoutData(data);
			if(getArchiveValue != -1) getArchiveCombo.select(getArchiveValue);
		}
		
		// On a V8 CM subsystem the refresh-age and table-type combos are disabled, but any preset
		// selection in them is kept.
		boolean isV8CM = subsystem != null && subsystem.isV8CM();
		refreshAge.setEnabled(!isV8CM);
		tableType.setEnabled(!isV8CM);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);		
		// to apply the selected font to each dynamically created widget.
		applyDialogFont(parent);
		
		// Size the scrolled content to its preferred size.
		top.setSize(top.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		return tf;
	}

	/**
	 * changed the sate of ok button
	 * @param valid
	 */
	protected void updateButton(boolean valid)
	{
		// OK is enabled only when all three checks pass: the manager's flag, the outdated time and
		// the start time. For example, choosing partial and typing text that DateTimeUtil.fmt
		// cannot parse disables OK until the text is fixed or cleared.
		Button button = getButton(IDialogConstants.OK_ID);
		if(button != null)
		{
			boolean outdatedTimeOk = false;
			// A blank outdated time is accepted even for a partial explain. okPressed then hands
			// the blank text to CapturePage.getStartTime.
			if(all.getSelection() || outdatedTimeText.getText().trim().equals(""))
			{
				outdatedTimeOk = true;
			}
			else
			{
				try
				{
					DateTimeUtil.fmt.parse(outdatedTimeText.getText().trim());
					outdatedTimeOk = true;
				}
				catch(ParseException e)
				{
				}
			}
			
			boolean startTimeOk = false;
			// The start text is read-only and starts as the immediate label, so it is valid either
			// as that exact label or as a time that parses.
			if(startTimeText.getText().trim().equals(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY))
			{
				startTimeOk = true;
			}
			else
			{
				try
				{
					DateTimeUtil.fmt.parse(startTimeText.getText().trim());
					startTimeOk = true;
				}
				catch(ParseException e)
				{
				}
			}
			button.setEnabled(valid && outdatedTimeOk && startTimeOk);
		}
	}
	
	/**
	 * Create Explain Type panel.
	 * @param top Parent composite
	 */
	private void createExplainType(Composite top)
	{
		// Builds the explain-type group: two radios, the outdated-time row under them, and a
		// read-only description that follows the radio choice.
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
		outdatedTimeText = new Text(composite,  SWT.BORDER);
		outdatedTimeText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Each edit revalidates, so OK reflects the parse state after every keystroke.
		outdatedTimeText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent event)
			{
				vm.validate();
			}
		});
		outdatedTimeText.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_OUTDATED_TOOLTIP);
		outdatedTimeButton = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		outdatedTimeButton.setData(outdatedTimeText);
		outdatedTimeButton.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		outdatedTimeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{ 
				// The calendar is seeded with the current text. On OK its time is written back,
				// which fires the modify listener and revalidates.
				TCalendarDialog dialog= new TCalendarDialog(outdatedTimeButton, outdatedTimeText.getText(),subsystem);
				if(dialog.open() == Dialog.OK)
				{
					outdatedTimeText.setText(dialog.time);
				}
			 }
		});
	
		final Text desc = new Text(group, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.widthHint = 350;
		gridData.heightHint = 50;
		desc.setLayoutData(gridData);
		// Shared by both radios. It reads all.getSelection() rather than the event source, so it
		// gives the same result whichever radio's event arrives.
		SelectionListener listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				if(all.getSelection())
				{
					desc.setText(ALL_DESC);
					setEnabled(false);
				}
				else
				{
					desc.setText(PARTIAL_DESC);
					setEnabled(true);
				}
			}
		};
		
		all.addSelectionListener(listener);
		partial.addSelectionListener(listener);
		
		// Setting the selection in code sends no SWT selection event, so the description and
		// enablement are applied directly here.
		all.setSelection(true);
		partial.setSelection(false);
		desc.setText(ALL_DESC);
		setEnabled(false);
	}
	
	/**
	 * Set the enabled status of Outdated controls
	 * @param enabled
	 */
	private void setEnabled(boolean enabled)
	{
		// Enables or disables the label, text and calendar button together.
		outdatedTimeLabel.setEnabled(enabled);
		outdatedTimeText.setEnabled(enabled);
		outdatedTimeButton.setEnabled(enabled);
		// Revalidation is needed because the outdated-time check depends on which radio is
		// selected.
		vm.validate();
	}

	/**
	 * Create start time panel.
	 * @param parent Parent composite
	 * @param string String
	 * @return Text
	 */
	private Text createTimePanel(Composite parent, String string)
	{
		// Builds a label, a read-only text and a picker button in one row. Because the text is
		// read-only, it changes only through the button, and each change revalidates.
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
		text.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent event)
			{
				vm.validate();
			}
		});
		text.setToolTipText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_START_TIME_TOOLTIP);
		
		Button button = GUIUtil.createButton(composite, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON, OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TIME_BUTTON_TOOLTIP);
		button.setData(text);
		button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{ 
				// The button's data holds its text field, so the listener does not depend on the
				// local variable.
				Button source = (Button) e.getSource();
				Text text = (Text)source.getData();
				DateTimeUtil.setValidScheduleTime(source, text,subsystem);
			 }
		});
		
		return text;
	}
	
	/**
	 * Create explain plan panel.
	 * @param parent Parent Composite
	 * @return Button[]
	 */
	private Button[] createExplainPanel(Composite parent)
	{
		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_EXPLAIN_DESC);
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		composite.setLayout(layout);
		
		Button buttons[] = new Button[CONSOLIDATE_ACCESS_PLAN.length];
		for(int i = 0; i < CONSOLIDATE_ACCESS_PLAN.length; i++)
		{
			buttons[i] = GUIUtil.createButton(composite, CONSOLIDATE_ACCESS_PLAN[i], SWT.RADIO);
			// The boxed index lets the shared listener find the matching description without
			// searching the array.
			buttons[i].setData(new Integer(i));
			buttons[i].setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		}
		
		final Text desc = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP | SWT.V_SCROLL);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.widthHint = 350;
		data.heightHint = 80;
		desc.setLayoutData(data);
		
		SelectionListener listener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				Button button = (Button)e.getSource();
				// The index stored at creation, for example 2 for the third radio, picks
				// CONSOLIDATE_ACCESS_PLAN_DESC[2].
				int index = ((Integer)button.getData()).intValue();
				desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[index]);
			}
		};
		
		for(int i = 0; i < buttons.length; i++)
		{
			buttons[i].addSelectionListener(listener);
		}
		
		// The first option, which pairs with KEEP in CAPS, is the default. The description is set
		// directly because setSelection sends no event.
		buttons[0].setSelection(true);
		desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[0]);
		
		return buttons;
	}
	
	/**
	 * OK is relabelled as the run button and made the default button, so Enter triggers it.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		// Create Run and Cancel buttons
		createButton(parent, IDialogConstants.OK_ID, OSCUIMessages.WORKLOAD_NOTEXPLAINED_RUN_BTN,
				true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
	}
	
    protected void okPressed()
    {
    	// In tutorial mode the dialog only shows a notice and then closes with OK. None of the
    	// result fields or props are filled, so the caller sees OK with empty results.
    	if (subsystem != null && subsystem.isTutorial()) {
			MessageBox messageBox = new MessageBox(
					Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			messageBox.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			messageBox.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			messageBox.open();
			super.okPressed();
			return;
		}
    	
    	useAdminScheduler = stp.useAdminScheduler();
    	if(useAdminScheduler)
    	{
    		userid = stp.getUserid();
    		password = stp.getPassword();
    	}
    	
    	// The outdated timestamp is read only for a partial explain.
    	if(all.getSelection())
    	{
    		explainType = ExplainType.EXPLAIN_ALL;
    	}
    	else
    	{
    		explainType = ExplainType.EXPLAIN_PARTIAL;
    		timestamp = CapturePage.getStartTime(outdatedTimeText);
    	}
    	
		startTime = DateTimeUtil.getTimestamp(startTimeText.getText().trim());
		
		// Takes the first selected radio and maps its index through CAPS. If none were selected,
		// consolidateAccessPlan would keep its previous value.
		for(int i = 0; i < buttons.length; i++)
		{
			if(buttons[i].getSelection()) 
			{
				consolidateAccessPlan = CAPS[i];
				break;
			}
		}
		
		notify = taskNotify.getSelection();
			
		props = new Properties();
		
		// An empty path is left out of props.
		String value = path.getText().trim();
		if(!"".equals(value))
			props.put("PATH", value);
		
		// Each read-only combo contributes its item text only when something is selected, either
		// by a preset or by the user.
		if(degree.getSelectionIndex() >=0)
			props.put("DEGREE", degree.getItem(degree.getSelectionIndex()));
		
		if(refreshAge.getSelectionIndex() >=0)
			props.put("REFRESH AGE", refreshAge.getItem(refreshAge.getSelectionIndex()));
		
		if(tableType.getSelectionIndex() >=0)
			props.put("MAINTAINED TABLE TYPES", tableType.getItem(tableType.getSelectionIndex()));
		
		if(acceleration.getSelectionIndex() >=0)
			props.put("QUERY ACCELERATION", acceleration.getItem(acceleration.getSelectionIndex()));
		
		if(getAccelArchive.getSelectionIndex() >=0)
			props.put("GET_ACCEL_ARCHIVE", getAccelArchive.getItem(getAccelArchive.getSelectionIndex()));
		
		if(isV11NFM)
		{
			// An item picked from the list is stored first. Any non-empty text then overwrites it
			// under the same key. Picking NULL stores "NULL" both times; a typed value has index
			// -1 and is stored trimmed.
			int index = systemTimeCombo.getSelectionIndex();
			String text = systemTimeCombo.getText();
			if(index >= 0 || !"".equals(text))
			{
				if(index >= 0)
					props.put("TEMPORAL SYSTEM_TIME", systemTimeCombo.getItem(index));
				if(!"".equals(text))
					props.put("TEMPORAL SYSTEM_TIME", text.trim());
			}
			
			index = businessTimeCombo.getSelectionIndex();
			text = businessTimeCombo.getText();
			if(index >= 0 || !"".equals(text))
			{
				if(index >= 0)
					props.put("TEMPORAL BUSINESS_TIME", businessTimeCombo.getItem(index));
				if(!"".equals(text))
					props.put("TEMPORAL BUSINESS_TIME", text.trim());
			}
			
			// Stores Y or N when a choice was made.
			if(getArchiveCombo.getSelectionIndex() >= 0)
				props.put("SYSIBMADM.GET_ARCHIVE", getArchiveCombo.getItem(getArchiveCombo.getSelectionIndex()));
		}
		
		// Closes the dialog with the OK return code once the fields are filled.
		super.okPressed();
    }

	protected void configureShell(Shell shell) {
		   super.configureShell(shell);
		   shell.setText(OSCUIMessages.DEFINE_EXPLAIN_DIALOG_TITLE);
		   // Fixes the initial shell size at 680 by 770 pixels. The shell remains resizable and
		   // maximizable through the style set in the constructor.
		   shell.setLayoutData(new GridData(GridData.FILL_BOTH));
		   shell.setSize(680, 770);
	 }
	
	/**
	 * Prefixed with the plug-in namespace in createDialogArea to form the context help id.
	 */
	protected static final String HELP_ID = "sch_explain";

	/**
	 * Each setter stores a preset that createDialogArea reads only once. Calls made after the
	 * dialog area has been created have no visible effect.
	 */
	public void setPathValue(String pathValue)
	{
		this.pathValue = pathValue;
	}

	/**
	 * The argument is an index into {"ANY","1"}.
	 */
	public void setDegreeVaue(int degreeValue)
	{
		this.degreeValue = degreeValue;
	}

	public void setRefreshAgeValue(int refreshAgeValue)
	{
		this.refreshAgeValue = refreshAgeValue;
	}

	public void setTableTypeValue(int tableTypeValue)
	{
		this.tableTypeValue = tableTypeValue;
	}

	public void setAccelerationValue(int accelerationValue)
	{
		this.accelerationValue = accelerationValue;
	}

	public void setGetAccelArchiveValue(int getAccelArchiveValue)
	{
		this.getAccelArchiveValue = getAccelArchiveValue;
	}
	
	/**
	 * The argument is an index into systemTimeList. It applies only when isV11NFM holds, because
	 * otherwise the combo is never created.
	 */
	public void setSystemTimeValue(int systimeValue)
	{
		this.systimeValue = systimeValue;
	}

	public void setBussinesTimeValue(int businessTimeValue)
	{
		this.businessTimeValue = businessTimeValue;
	}

	public void setArchiveValue(int getArchiveValue)
	{
		this.getArchiveValue = getArchiveValue;
	}
}
