/*
 * Collects the options for starting workload monitoring, or for scheduling a consolidation, in a
 * JFace title-area dialog, and hands them to the caller through package-visible fields once OK is
 * pressed. createDialogArea builds the layout, and createOptionArea adds the scheduling part, the
 * data-sharing member part, the restart and limit fields, and the time fields in consolidate mode,
 * registering validators for most of them with one shared ValidationManager. init fills the fields
 * from the monitor view's saved options, with the defaults for any missing key, and each
 * validation event enables or disables OK through updateButton. okPressed copies the widget values
 * into fields and a Properties object before the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.TimestampValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Timestamp;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MonitorOptionDialog extends TitleAreaDialog

{
	/**
	 * Control the dialog was opened from; configureShell positions the new shell relative to it.
	 */
	private Control parent;

	private Text frequencyText;
	private Button restartProfileButton;
	private Text normalTotalText;
	private Text exceptionTotalText;
	private Text stmtText;
	private Text globalText;
	private Text restartThresholdText;

	private Subsystem subsystem;
	/**
	 * Switches the dialog's mode: in consolidate mode the time fields, titles and interval are
	 * used, FREQUENCY is left out of props, and the OK button keeps its default label.
	 */
	private boolean consolidate;
	/**
	 * Built only in okPressed, so it stays null if the dialog is cancelled.
	 */
	Properties props;

	private Text startTimeText;
	private Text endTimeText;
	/**
	 * startTime, endTime and interval are filled only by okPressed in consolidate mode.
	 */
	Timestamp startTime;
	Timestamp endTime;
	int interval;

	//admin scheduler
	boolean useAdminScheduler;
	/**
	 * userid and password are read only when the admin scheduler was chosen, and stay null
	 * otherwise.
	 */
	String userid;
	String password;

	/**
	 * Looked up once from the subsystem's connection in the constructor and passed to
	 * ScheduleTaskPart.
	 */
	private boolean isAdminSchedulerEnabled=false;

	private ScheduleTaskPart stp;

	private DataMemberPart dmp;

	/**
	 * Created in createOptionArea, which JFace runs before createButtonsForButtonBar, so it is set
	 * by the time the button bar validates again.
	 */
	private ValidationManager validationManager;

	/**
	 * Selected data-sharing members, copied from DataMemberPart in okPressed.
	 */
	List members;

	public MonitorOptionDialog(Control parent, Subsystem subsystem, boolean consolidate)
	{
		super(parent.getShell());
		this.parent = parent;
		this.subsystem = subsystem;
		this.consolidate = consolidate;
		this.isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		Composite composite = null;
		ScrolledComposite scrolledComposite = null;
		// In high-contrast mode the options are placed inside a scrolled composite with both
		// scroll bars; otherwise they sit directly in the dialog container.
		if (Display.getCurrent().getHighContrast())
		{
			scrolledComposite = new ScrolledComposite(container, SWT.V_SCROLL | SWT.H_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
			composite = new Composite(scrolledComposite, SWT.NONE);
			scrolledComposite.setContent(composite);
		}
		else
		{
			composite = new Composite(container, SWT.NONE);
		}
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		createOptionArea(composite);
		// Consolidate mode sets only a title, while monitor mode also sets the description
		// message.
		if (consolidate)
		{
			this.setTitle(OSCUIMessages.SCHEDULE_CONSOLIDATE_DIALOG_SUB_TITLE);
		}
		else
		{
			this.setTitle(OSCUIMessages.MONITOR_OPTION_DIALOG_SUB_TITLE);
			this.setMessage(OSCUIMessages.MONITOR_OPTION_DIALOG_DESC);
		}
		composite.layout();
		if (scrolledComposite != null)
		{
			// The content gets a fixed 1500 by 1200 size that the scrolled composite scrolls over.
			composite.setSize(1500, 1200);
			composite.layout();
			scrolledComposite.setMinSize(400, 400);
		}
		return container;
	}

	/**
	 * Creates a time label, a text field and a button to change the time
	 */
	private Text createTimePanel(Composite composite, String string)
	{

		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);

		// Label, text and button take one row of the three-column layout that the caller provides.
		final Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		final Button button = GUIUtil.createButton(composite, OSCUIMessages.CHANGE_TIME_BUTTON);

		text.setData(button);//Store button in the text so we can get the button enablement in the controller
		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Changing the time is delegated to DateTimeUtil, which works on the text field
				// and this subsystem.
				DateTimeUtil.setValidScheduleTime(button, text, subsystem);
			}
		});
		return text;
	}

	protected Control createOptionArea(Composite parent)
	{

		final ValidationManager vm = new ValidationManager();
		this.validationManager = vm;

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 20;
		// Three columns: a label, an input field, and a unit label or spacer.
		layout.numColumns = 3;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());
		
		Composite stpComp = new Composite(top, SWT.NONE);
		stpComp.setLayout(new GridLayout());
		GridData data = GUIUtil.createGrabHorizon();
		stpComp.setLayoutData(data);
		// The scheduling part shares the validation manager, so its own inputs also take part in
		// enabling OK.
		stp = new ScheduleTaskPart(subsystem, stpComp, this.isAdminSchedulerEnabled, vm);
		
		GUIUtil.createSpacer(top, 2);
		dmp = new DataMemberPart(top, subsystem);
		
		GUIUtil.createSpacer(top, 2);
		
		// Start and end time fields exist only in consolidate mode; in monitor mode startTimeText
		// and endTimeText stay null and okPressed never reads them.
		if (consolidate)
		{
			Composite temp = new Composite(top, SWT.NONE);
			data = new GridData();
			data.grabExcessHorizontalSpace = true;
			data.horizontalAlignment = SWT.FILL;
			data.horizontalSpan = 3;
			temp.setLayoutData(data);
			layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 0;
			layout.numColumns = 3;
			temp.setLayout(layout);
			startTimeText = createTimePanel(temp, OSCUIMessages.MONITOR_OPTION_DIALOGSTART_TIME_LABEL);
			endTimeText = createTimePanel(temp, OSCUIMessages.MONITOR_OPTION_DIALOGEND_TIME_LABEL);

			vm.addValidator(startTimeText, new TimestampValidator());
			vm.addValidator(endTimeText, new TimestampValidator());
		}
		
		restartProfileButton = GUIUtil.createButton(top, " " + OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON,
				OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON_TOOLTIP, SWT.CHECK);//$NON-NLS-$
		// Ticked by default, but init then sets it from the saved RESTART_PROFILE value.
		restartProfileButton.setSelection(true);
		// The cast depends on GUIUtil.createButton having set GridData on the button.
		data = (GridData) restartProfileButton.getLayoutData();
		data.horizontalSpan = 3;
		

		
		Label label1 = new Label(top, SWT.LEFT);
		label1.setText("    " + OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD);
		restartThresholdText = new Text(top, SWT.BORDER);
		restartThresholdText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD_TOOLTIP);
		restartThresholdText.setLayoutData(GUIUtil.createGrabHorizon());
		
		Label label18 = new Label(top, SWT.LEFT);
		label18.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_PERCENT_LABEL);

		label1 = new Label(top, SWT.LEFT);
		label1.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_FREQUENCY_LABEL);
		frequencyText = new Text(top, SWT.BORDER);
		frequencyText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_FREQUENCY_LABEL_TOOLTIP);
		frequencyText.setLayoutData(GUIUtil.createGrabHorizon());
		
		Label label17 = new Label(top, SWT.LEFT);
		label17.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_MINUTE_LABEL);

		Label label2 = new Label(top, SWT.LEFT);
		label2.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_LIMIT_LABEL);
		data = new GridData();
		data.horizontalSpan = 3;
		label2.setLayoutData(data);
		
		Label label3 = new Label(top, SWT.LEFT);
		label3.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_STMT_LABEL);
		stmtText = new Text(top, SWT.BORDER);
		stmtText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_STMT_LABEL_TOOLTIP);
		data = new GridData();
		data.widthHint = 50;
		stmtText.setLayoutData(data);
		GUIUtil.createSpacer(top);

		Label label5 = new Label(top, SWT.LEFT);
		label5.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL);
		normalTotalText = new Text(top, SWT.BORDER);
		normalTotalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL_TOOLTIP);
		normalTotalText.setLayoutData(GUIUtil.createGrabHorizon());

		GUIUtil.createSpacer(top);

		Label label6 = new Label(top, SWT.LEFT);
		label6.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL);
		exceptionTotalText = new Text(top, SWT.BORDER);
		exceptionTotalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL_TOOLTIP);
		exceptionTotalText.setLayoutData(GUIUtil.createGrabHorizon());

		GUIUtil.createSpacer(top);

		Label label7 = new Label(top, SWT.LEFT);
		label7.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_GLOBAL_LABEL);
		globalText = new Text(top, SWT.BORDER);
		globalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_GLOBAL_LABEL_TOOLTIP);
		globalText.setLayoutData(GUIUtil.createGrabHorizon());
		
		

		GUIUtil.createSpacer(top);

		// Frequency and restart threshold must be whole numbers from 1 up and may not be empty;
		// the four limit fields use the same range but allow empty input, e.g. a blank STMT
		// passes, while "0" fails.
		vm.addValidator(frequencyText, new IntegerValidator(1, Integer.MAX_VALUE));
		// Each field gets its own validator instance because allowEmpty is set on the instance.
		IntegerValidator iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		vm.addValidator(globalText, iv);
		iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		vm.addValidator(stmtText, iv);
		iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		vm.addValidator(normalTotalText, iv);
		iv = new IntegerValidator(1, Integer.MAX_VALUE);
		iv.allowEmpty = true;
		vm.addValidator(exceptionTotalText, iv);
		vm.addValidator(restartThresholdText, new IntegerValidator(1, Integer.MAX_VALUE));
		vm.addValidationListner(new ValidationListner()
		{
			public void validateOccured(ValidationEvent vd)
			{
				updateButton(vd);
			}
		});
		
		restartProfileButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The threshold field is enabled only while the checkbox is ticked, and validation
				// is rerun so the OK state follows the change.
				restartThresholdText.setEnabled(restartProfileButton.getSelection());
				vm.validate();
			}
		});

		this.init();
		// Validation runs once after init() fills the fields, so the first validation sees the
		// loaded values; it runs again once the OK button exists.
		vm.validate();
		applyDialogFont(top);
		return top;
	}

	private void init()
	{
		// Each field takes its saved value, and only when that key is missing does it fall back to
		// the default, e.g. no saved FREQUENCY gives the default frequency.
		Properties props = MonitorView.getDefault().getStartMonitoringOptions();
		Properties def = MonitorView.DEFAULT_START_MONITORING_OPTIONS;
		String value = props.getProperty("FREQUENCY");
		frequencyText.setText(value == null ? def.getProperty("FREQUENCY") : value);
		value = props.getProperty("NORMAL_TOTAL");
		normalTotalText.setText(value == null ? def.getProperty("NORMAL_TOTAL") : value);
		value = props.getProperty("EXCEPTION_TOTAL");
		exceptionTotalText.setText(value == null ? def.getProperty("EXCEPTION_TOTAL") : value);
		value = props.getProperty("STMT");
		stmtText.setText(value == null ? def.getProperty("STMT") : value);
		value = props.getProperty("GLOBAL");
		globalText.setText(value == null ? def.getProperty("GLOBAL") : value);
		// Only "Y", in any case, ticks the checkbox; a missing key gives null, which is false, so
		// the box is unticked and the threshold field disabled.
		boolean b = "Y".equalsIgnoreCase(props.getProperty("RESTART_PROFILE"));
		restartProfileButton.setSelection(b);
		value = props.getProperty("RESTART_THRESHOLD");
		restartThresholdText.setText(value == null ? def.getProperty("RESTART_THRESHOLD") : value);
		restartThresholdText.setEnabled(b);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		// The earlier validation ran before the OK button existed, when updateButton found no
		// button, so it is repeated here to set OK's enabled state.
		validationManager.validate();
		if (!consolidate)
		{
			Button button = getButton(IDialogConstants.OK_ID);
			if (button != null)
			{
				button.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON);
				button.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP);
				GridData data = (GridData) button.getLayoutData();
				// The relabelled OK button gets its computed width plus 10 pixels so the longer
				// label fits.
				data.widthHint = GUIUtil.getButtonWidthHint(button) + 10;
			}
			Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
			if (cancelButton != null)
			{
				cancelButton.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP1);
			}
		}
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (consolidate)
		{
			shell.setText(OSCUIMessages.SCHEDULE_CONSOLIDATE_DIALOG_TITLE);
		}
		else
		{
			shell.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_TITLE);
		}
		GUIUtil.positionShell(shell, parent);
	}

	protected void okPressed()
	{
		// The widgets are disposed when the dialog closes, so every value has to be read here,
		// before super.okPressed.
		this.useAdminScheduler=stp.useAdminScheduler();//need to get before dispose()
		
		//Admin scheduler support, get user id,password
		if (useAdminScheduler)
		{
			this.userid = stp.getUserid();
			this.password = stp.getPassword();
		}
		
		//DataSharing support, get selected members
		members = this.dmp.getMembers();
		
		if (consolidate)
		{
			//Timestamps were already validated

			this.startTime = DateTimeUtil.getTimestamp(this.startTimeText.getText().trim());
			this.endTime = DateTimeUtil.getTimestamp(this.endTimeText.getText().trim());
			// In consolidate mode the frequency is passed on as interval rather than as a
			// FREQUENCY property.
			this.interval = Integer.parseInt(this.frequencyText.getText().trim());
		}

		// A fresh Properties object is built on each OK, holding only what was entered in the
		// widgets.
		props = new Properties();
		if (!consolidate)
			props.put("FREQUENCY", frequencyText.getText().trim());
		// Empty limit fields are left out, so the caller sees no GLOBAL, STMT, NORMAL_TOTAL or
		// EXCEPTION_TOTAL key rather than an empty string.
		String value = globalText.getText().trim();
		if (!"".equals(value))
		{
			props.put("GLOBAL", value);
		}
		value = stmtText.getText().trim();
		if (!"".equals(value))
		{
			props.put("STMT", value);
		}
		value = normalTotalText.getText().trim();
		if (!"".equals(value))
		{
			props.put("NORMAL_TOTAL", value);
		}
		value = exceptionTotalText.getText().trim();
		if (!"".equals(value))
		{
			props.put("EXCEPTION_TOTAL", value);
		}
		// The threshold is stored only with the restart option ticked; when it is unticked the
		// result holds only RESTART_PROFILE=N, whatever the threshold field holds.
		if (this.restartProfileButton.getSelection())
		{
			props.put("RESTART_PROFILE", "Y");
			props.put("RESTART_THRESHOLD", this.restartThresholdText.getText().trim());
		}
		else
		{
			props.put("RESTART_PROFILE", "N");
		}
		// Closes the dialog with the OK return code.
		super.okPressed();
	}

	protected void updateButton(ValidationEvent vd)
	{
		// The button is null while validation runs before the button bar is created, so the check
		// is required.
		Button button = getButton(IDialogConstants.OK_ID);
		if (button != null)
			button.setEnabled(vd.valid);
	}
}
