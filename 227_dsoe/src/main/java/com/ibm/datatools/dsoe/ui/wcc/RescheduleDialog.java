/*
 * Modal dialog that lets the user change when an existing workload task runs. It copies the task's
 * start, end and interval into editable fields and shows only the fields that suit the task's type
 * and capture sub-type. OK is enabled only while the validation manager reports valid input and
 * every non-blank time field parses with DateTimeUtil.fmt. When OK is pressed, the edited values
 * and the scheduler choice from ScheduleTaskPart are stored in package-visible fields for the
 * caller to read after the dialog closes; the task itself is not changed here.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.text.ParseException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

class RescheduleDialog extends Dialog {

	Control parent;

	/**
	 * Empty when the task has no start time, otherwise the timestamp's toString text; after OK it
	 * holds the trimmed text of the start field.
	 */
	String start;

	String end;

	int interval;

	private Task task;

	private Text startTimeText;

	private Text endTimeText;

	private Text intervalText;

	private Subsystem subsystem;
	/**
	 * Set only by okPressed. It is true only when a ScheduleTaskPart was shown and reports the
	 * admin scheduler choice; userid and password are filled only in that case.
	 */
	boolean useAdminScheduler;
	String userid;
	String password;
	private boolean isAdminSchedulerEnabled = false;
	private ValidationManager vm;
	private ScheduleTaskPart stp;

	public RescheduleDialog(Control parent, Task task, Subsystem subsystem) {
		super(parent.getShell());
		this.parent = parent;
		this.task = task;
		this.subsystem = subsystem;

		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem
				.getConnection());
		if (task.getStartTime() == null)
			start = "";
		else {
			start = task.getStartTime().toString();
		}
		if (task.getEndTime() == null)
			end = "";
		else {
			end = task.getEndTime().toString();
		}
		interval = task.getInterval();
	}

	/**
	 * Called by the validation listener with the manager's verdict, and also requires the start
	 * and end fields to parse with DateTimeUtil.fmt. A field that is absent or blank counts as
	 * parsed, so a start of "" leaves only vd.valid to decide.
	 */
	protected void updateButton(boolean valid) {

		Button button = getButton(IDialogConstants.OK_ID);
		// The OK button does not exist yet while the dialog area is being built, so a validation
		// that fires before then is ignored.
		if (button != null) {

			boolean b1 = false;
			if (startTimeText != null && !startTimeText.getText().trim().equals("")) {
				try {
					DateTimeUtil.fmt.parse(startTimeText.getText().trim());
					b1 = true;
				} catch (ParseException e) {

				}
			}
			else
				b1 = true;

			boolean b2 = false;
			if (endTimeText != null && !endTimeText.getText().trim().equals("")) {
				try {
					DateTimeUtil.fmt.parse(endTimeText.getText().trim());
					b2 = true;
				} catch (ParseException e) {

				}
			}
			else
				b2 = true;

			button.setEnabled(valid && b1 && b2);
		}

	}

	/**
	 * Builds a three-column grid in which each row is a label, a field and a trailing cell holding
	 * a time button or a spacer.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		layout.numColumns = 3;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		vm = new ValidationManager();
		vm.addValidationListner(new ValidationListner() {

			public void validateOccured(ValidationEvent vd) {
				updateButton(vd.valid);
			}

		});

		// Analyze tasks get no scheduler choice. For other types, ScheduleTaskPart spans all three
		// columns and shares vm, so its inputs also drive the OK button.
		if (task.getType() != TaskType.ANALYZE) {
			stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
			GridData data = (GridData) stp.content.getLayoutData();
			data.horizontalSpan = 3;
		}
		Object type = task.getSubType();
		TaskType tt = task.getType();

		// One-time captures and consolidate, explain and analyze tasks get only a start time.
		// Multi-sample captures get start, end and interval, and continuous monitors get start and
		// interval. Any other sub-type gets no time fields, so okPressed keeps the loaded values.
		if (type == CaptureType.ONE_TIME || tt == TaskType.CONSOLIDATE_ACCESSPLAN
				|| tt == TaskType.CONSOLIDATE_LITERALS || tt == TaskType.EXPLAIN
				|| tt == TaskType.ANALYZE) {
			startTimeText = createTimePanel(top, OSCUIMessages.RESCHEDULE_DIALOG_START_TIME, start);
		} else if (type == CaptureType.MULTI_TIME_SAMPLE) {
			startTimeText = createTimePanel(top, OSCUIMessages.RESCHEDULE_DIALOG_START_TIME, start);
			endTimeText = createTimePanel(top, OSCUIMessages.RESCHEDULE_DIALOG_END_TIME, end);
			intervalText = createInterval(top, interval);
		} else if (type == CaptureType.CONTINUOUS_MONITOR) {
			startTimeText = createTimePanel(top, OSCUIMessages.RESCHEDULE_DIALOG_START_TIME, start);
			intervalText = createInterval(top, interval);
		}

		if (startTimeText != null)
			vm.addValidator(startTimeText, new StringNotEmptyValidator());
		if (endTimeText != null)
			vm.addValidator(endTimeText, new StringNotEmptyValidator());
		if (intervalText != null) {
			vm.addValidator(intervalText, new StringNotEmptyValidator());
			vm.addValidator(intervalText, new IntegerValidator());
		}
		applyDialogFont(top);
		return top;

	}

	private Text createInterval(Composite composite, int value) {

		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.RESCHEDULE_DIALOG_INTERVAL);

		Text text = new Text(composite, SWT.BORDER);
		text.setText(String.valueOf(value));
		text.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(composite);
		return text;
	}

	private Text createTimePanel(Composite composite, String labelText, String time) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(labelText);

		Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(time);
		// Every edit reruns all validators, which reach updateButton through the listener.
		text.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				vm.validate();
			}

		});
		Button button = GUIUtil.createButton(composite, OSCUIMessages.RESCHEDULE_DIALOG_TIME_BUTTON);
		// The button carries its own text field so the shared listener knows which field to fill.
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, subsystem);
			}
		});

		return text;

	}

	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	/**
	 * Copies widget text into fields before super.okPressed closes the dialog and disposes the
	 * widgets; only the fields that were shown are overwritten. Integer.parseInt throws
	 * NumberFormatException on text such as "5m".
	 */
	protected void okPressed() {
		if (stp != null) {
			useAdminScheduler = stp.useAdminScheduler();
			if (useAdminScheduler) {
				userid = stp.getUserid();
				password = stp.getPassword();
			}
		} else {
			useAdminScheduler = false;
		}
		if (startTimeText != null)
			start = startTimeText.getText().trim();
		if (endTimeText != null)
			end = endTimeText.getText().trim();
		if (intervalText != null)
			interval = Integer.parseInt(intervalText.getText().trim());
		super.okPressed();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.RESCHEDULE_DIALOG_TITLE);

		GUIUtil.positionShell(shell, parent);
	}

}
