/*
 * Collects the options for starting a workload monitor, or for scheduling a consolidation when the
 * consolidate flag is set. createOptionArea lays out the scheduler part, the member part, the
 * optional start and end time rows, a restart-profile check box with its threshold, a frequency
 * field and four optional limit fields. A ValidationManager checks those texts and turns the OK
 * button on or off after each run. init fills the fields from the options MonitorView holds,
 * falling back to its defaults. okPressed copies the entries into the package-visible fields
 * (props, times, interval, credentials, members) before closing, so the caller reads them after
 * open returns.
 */
package com.ibm.datatools.dsoe.ui.wcc;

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
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The dialog used to collect the options in start wccing.
 * 
 */
public class MonitorOptionDialog extends TitleAreaDialog {
	/**
	 * The parent control
	 */
	private Control parent;
	/**
	 * Frequency text
	 */
	private Text frequencyText;
	/**
	 * Restart profile button
	 */
	private Button restartProfileButton;
	/**
	 * Normal total text
	 */
	private Text normalTotalText;
	/**
	 * Exception total text
	 */
	private Text exceptionTotalText;
	/**
	 * Stmt text
	 */
	private Text stmtText;
	/**
	 * Global total text
	 */
	private Text globalText;
	/**
	 * Restart profile threshold text
	 */
	private Text restartThresholdText;
	/**
	 * The subsystem
	 */
	private Subsystem subsystem;
	/**
	 * The flag if it is for consolidation
	 */
	private boolean consolidate;
	/**
	 * The return properties value to start the monitoring task
	 */
	Properties props;

	/**
	 * The start time text
	 */
	private Text startTimeText;
	/**
	 * The end time text
	 */
	private Text endTimeText;

	/**
	 * Start time
	 */
	Timestamp startTime;
	/**
	 * End time
	 */
	Timestamp endTime;
	/**
	 * interval in minute
	 */
	int interval;
	/**
	 * flag to indicate whether to use admin scheduler
	 */
	boolean useAdminScheduler;
	/**
	 * The user id
	 */
	String userid;
	/**
	 * The password
	 */
	String password;

	/**
	 * flag to indicate whether admin scheduler is enable.
	 */
	private boolean isAdminSchedulerEnabled = false;

	/**
	 * the scheduler task.
	 */
	private ScheduleTaskPart stp;

	/**
	 * Supplies the selected members, read once in okPressed.
	 */
	private DataMemberPart dmp;

	/**
	 * Kept in a field so createButtonsForButtonBar can validate again once the OK button exists.
	 */
	private ValidationManager validationManager;

	/**
	 * Members
	 */
	List members;

	/**
	 * The constructor with parent, subsystem and decide whether it is consolidation
	 * 
	 * @param parent
	 * @param subsystem
	 * @param consolidate
	 */
	public MonitorOptionDialog(Control parent, Subsystem subsystem, boolean consolidate) {
		super(parent.getShell());
		this.parent = parent;
		this.subsystem = subsystem;
		this.consolidate = consolidate;
		// Asked once per dialog with the subsystem's connection; the answer decides how
		// ScheduleTaskPart is built.
		this.isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem.getConnection());
	}

	/**
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		this.createOptionArea(container);
		// In consolidation mode only the title is set; the description message is shown only for
		// the monitor start case.
		if (consolidate) {
			this.setTitle(OSCUIMessages.SCHEDULE_CONSOLIDATE_DIALOG_SUB_TITLE);
		} else {
			this.setTitle(OSCUIMessages.MONITOR_OPTION_DIALOG_SUB_TITLE);
			this.setMessage(OSCUIMessages.MONITOR_OPTION_DIALOG_DESC);
		}
		return container;
	}

	/**
	 * Set up a time label, text and change button
	 * 
	 * @param composite
	 * @param string
	 * @return
	 */
	private Text createTimePanel(Composite composite, String string) {

		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		final Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		Button button = GUIUtil.createButton(composite, OSCUIMessages.CHANGE_TIME_BUTTON);
		// The change button is attached to its text as widget data; a click hands both, with the
		// subsystem, to DateTimeUtil.setValidScheduleTime.
		text.setData(button);

		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				DateTimeUtil.setValidScheduleTime(button, text, subsystem);
			}
		});

		return text;
	}

	/**
	 * Create the option area of this dialog.
	 * 
	 * @param parent
	 * @return Control
	 */
	protected Control createOptionArea(Composite parent) {
		// A local copy is kept because the anonymous listeners below call validate on it.
		ValidationManager vm = new ValidationManager();
		this.validationManager = vm;
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 20;
		// Three columns match the rows below: a label, an input and a unit label or spacer.
		layout.numColumns = 3;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
		GUIUtil.createSpacer(top, layout.numColumns - 1);

		dmp = new DataMemberPart(top, subsystem);
		GUIUtil.createSpacer(top, layout.numColumns - 1);
		// start and end time
		if (consolidate) {
			Composite temp = new Composite(top, SWT.NONE);
			GridData data = new GridData();
			data.grabExcessHorizontalSpace = true;
			data.horizontalAlignment = GridData.FILL;
			data.horizontalSpan = 3;
			temp.setLayoutData(data);
			// The nested grid also has three columns and zero margin width, so each
			// createTimePanel call fills one row of label, text and change button in line with the
			// outer grid.
			layout = new GridLayout();
			layout.verticalSpacing = 10;
			layout.horizontalSpacing = 20;
			layout.marginWidth = 0;
			layout.numColumns = 3;
			temp.setLayout(layout);
			this.startTimeText = createTimePanel(temp, OSCUIMessages.MONITOR_OPTION_DIALOGSTART_TIME_LABEL);
			this.endTimeText = createTimePanel(temp, OSCUIMessages.MONITOR_OPTION_DIALOGEND_TIME_LABEL);
			vm.addValidator(startTimeText, new TimestampValidator());
			vm.addValidator(endTimeText, new TimestampValidator());
		}
		this.restartProfileButton = GUIUtil.createButton(top, " "
				+ OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON,
				OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_CHECK_BUTTON_TOOLTIP, SWT.CHECK);
		// This default is replaced by init, which sets the box from the saved RESTART_PROFILE
		// value.
		restartProfileButton.setSelection(true);
		// The cast depends on GUIUtil.createButton giving the button GridData; a span of 3 puts
		// the check box on its own row.
		GridData data = (GridData) this.restartProfileButton.getLayoutData();
		data.horizontalSpan = 3;
		Label label = new Label(top, SWT.LEFT);
		label.setText("    " + OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD);
		this.restartThresholdText = new Text(top, SWT.BORDER);
		this.restartThresholdText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_RESTART_PROFILE_THRESHOLD_TOOLTIP);
		this.restartThresholdText.setLayoutData(GUIUtil.createGrabHorizon());
		label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_PERCENT_LABEL);
		label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_FREQUENCY_LABEL);
		this.frequencyText = new Text(top, SWT.BORDER);
		this.frequencyText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_FREQUENCY_LABEL_TOOLTIP);
		this.frequencyText.setLayoutData(GUIUtil.createGrabHorizon());
		label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_MINUTE_LABEL);
		label = new Label(top, SWT.LEFT);
		label.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_LIMIT_LABEL);
		// The limit heading spans the full row, and the four indented rows below each end with a
		// spacer in the third column.
		data = new GridData();
		data.horizontalSpan = 3;
		label.setLayoutData(data);
		label = new Label(top, SWT.LEFT);
		label.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_STMT_LABEL);
		this.stmtText = new Text(top, SWT.BORDER);
		this.stmtText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_STMT_LABEL_TOOLTIP);
		data = new GridData();
		data.widthHint = 50;
		this.stmtText.setLayoutData(data);
		GUIUtil.createSpacer(top);
		label = new Label(top, SWT.LEFT);
		label.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL);
		this.normalTotalText = new Text(top, SWT.BORDER);
		this.normalTotalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_NORMAL_TOTAL_LABEL_TOOLTIP);
		this.normalTotalText.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(top);
		label = new Label(top, SWT.LEFT);
		label.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL);
		this.exceptionTotalText = new Text(top, SWT.BORDER);
		this.exceptionTotalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_EXCEPTION_TOTAL_LABEL_TOOLTIP);
		this.exceptionTotalText.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(top);
		label = new Label(top, SWT.LEFT);
		label.setText("        " + OSCUIMessages.MONITOR_OPTION_DIALOG_GLOBAL_LABEL);
		this.globalText = new Text(top, SWT.BORDER);
		this.globalText.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_GLOBAL_LABEL_TOOLTIP);
		this.globalText.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(top);
		// Frequency and restart threshold must be whole numbers from 1 up to Integer.MAX_VALUE;
		// the four limits accept the same range or an empty text. For example "0" fails
		// everywhere, while "" passes for STMT but fails for frequency.
		vm.addValidator(frequencyText, new IntegerValidator(1, Integer.MAX_VALUE));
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
		// Each validation run enables OK when every validator passes and disables it otherwise.
		vm.addValidationListner(new ValidationListner() {
			@Override
			public void validateOccured(ValidationEvent vd) {
				updateButton(vd);
			}
		});
		// Toggling the check box enables or disables the threshold text, then validates again.
		restartProfileButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				restartThresholdText.setEnabled(restartProfileButton.getSelection());
				vm.validate();
			}
		});
		// init must run after every text field exists and before the first validate, so the
		// first validation sees the loaded values.
		this.init();
		// The OK button does not exist yet at this point, since JFace builds the dialog area
		// before the button bar; updateButton skips the null button.
		vm.validate();
		this.applyDialogFont(top);
		return top;
	}

	/**
	 * Init the control
	 */
	private void init() {
		// A key missing from the saved options uses the default value instead. RESTART_PROFILE has
		// no default lookup: only "Y", in any case, checks the box, so a missing value leaves it
		// unchecked and the threshold text disabled.
		Properties props = MonitorView.getDefault().getStartMonitoringOptions();
		Properties def = MonitorView.DEFAULT_START_MONITORING_OPTIONS;
		String value = props.getProperty("FREQUENCY");
		this.frequencyText.setText(value == null ? def.getProperty("FREQUENCY") : value);
		value = props.getProperty("NORMAL_TOTAL");
		this.normalTotalText.setText(value == null ? def.getProperty("NORMAL_TOTAL") : value);
		value = props.getProperty("EXCEPTION_TOTAL");
		this.exceptionTotalText.setText(value == null ? def.getProperty("EXCEPTION_TOTAL") : value);
		value = props.getProperty("STMT");
		this.stmtText.setText(value == null ? def.getProperty("STMT") : value);
		value = props.getProperty("GLOBAL");
		this.globalText.setText(value == null ? def.getProperty("GLOBAL") : value);
		boolean restartProfile = "Y".equalsIgnoreCase(props.getProperty("RESTART_PROFILE"));
		this.restartProfileButton.setSelection(restartProfile);
		value = props.getProperty("RESTART_THRESHOLD");
		this.restartThresholdText.setText(value == null ? def.getProperty("RESTART_THRESHOLD") : value);
		this.restartThresholdText.setEnabled(restartProfile);
	}

	/**
	 * Change the text in the button
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// After super creates OK and Cancel, validating again sets OK's enabled state from the
		// values init loaded.
		super.createButtonsForButtonBar(parent);
		validationManager.validate();
		if (!consolidate) {
			Button button = this.getButton(IDialogConstants.OK_ID);
			if (button != null) {
				button.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON);
				button.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP);
				// The cast depends on the button having GridData; the width hint adds 10 to
				// GUIUtil's hint for the relabelled OK button.
				GridData data = (GridData) button.getLayoutData();
				data.widthHint = GUIUtil.getButtonWidthHint(button) + 10;
			}
			Button cancelButton = this.getButton(IDialogConstants.CANCEL_ID);
			if (cancelButton != null) {
				cancelButton.setToolTipText(OSCUIMessages.MONITOR_OPTION_DIALOG_START_OPTIONS_BUTTON_TOOLTIP1);
			}
		}
	}

	/**
	 * Init the shell with new title and position
	 * 
	 * @param shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		if (consolidate) {
			shell.setText(OSCUIMessages.SCHEDULE_CONSOLIDATE_DIALOG_TITLE);
		} else {
			shell.setText(OSCUIMessages.MONITOR_OPTION_DIALOG_TITLE);
		}
		// Places the shell relative to the control given to the constructor.
		GUIUtil.positionShell(shell, parent);
	}

	/**
	 * find out your property and save it.
	 */
	@Override
	protected void okPressed() {
		// Every widget is read before super.okPressed closes the dialog. userid and password are
		// set only when the admin scheduler is chosen and otherwise keep their earlier values.
		this.useAdminScheduler = stp.useAdminScheduler();
		if (useAdminScheduler) {
			userid = stp.getUserid();
			password = stp.getPassword();
		}

		this.members = dmp.getMembers();

		// startTime, endTime and interval are set only in consolidation mode. parseInt relies on
		// the frequency validator having accepted the text before OK was enabled.
		if (consolidate) {
			this.startTime = DateTimeUtil.getTimestamp(startTimeText.getText().trim());
			this.endTime = DateTimeUtil.getTimestamp(endTimeText.getText().trim());
			interval = Integer.parseInt(frequencyText.getText().trim());
		}
		this.props = new Properties();
		// The frequency goes into props only for monitoring; when consolidating it is carried by
		// interval instead.
		if (!this.consolidate) {
			this.props.put("FREQUENCY", this.frequencyText.getText().trim());
		}
		// Empty limit fields are left out of props, so the consumer sees a missing key and never
		// an empty string.
		String value = this.globalText.getText().trim();
		if (!"".equals(value)) {
			this.props.put("GLOBAL", value);
		}
		value = this.stmtText.getText().trim();
		if (!"".equals(value)) {
			this.props.put("STMT", value);
		}
		value = this.normalTotalText.getText().trim();
		if (!"".equals(value)) {
			this.props.put("NORMAL_TOTAL", value);
		}
		value = this.exceptionTotalText.getText().trim();
		if (!"".equals(value)) {
			this.props.put("EXCEPTION_TOTAL", value);
		}
		// RESTART_THRESHOLD is written only when the box is checked; RESTART_PROFILE is always
		// written as "Y" or "N".
		if (restartProfileButton.getSelection()) {
			this.props.put("RESTART_PROFILE", "Y");
			this.props.put("RESTART_THRESHOLD", this.restartThresholdText.getText().trim());
		} else {
			this.props.put("RESTART_PROFILE", "N");
		}
		// close in the end.
		super.okPressed();
	}

	/**
	 * Update the button
	 * 
	 * @param vd
	 */
	protected void updateButton(ValidationEvent vd) {
		// getButton returns null before the button bar is built, which happens during the first
		// validation.
		Button button = this.getButton(IDialogConstants.OK_ID);
		if (button != null) {
			button.setEnabled(vd.valid);
		}
	}
}
