/*
 * A modal dialog that lets the user change a task's start time, end time and interval, showing
 * only the fields that the task's type uses. The constructor copies the task's current values into
 * the package-visible fields start, end and interval. okPressed replaces them with the trimmed
 * field texts and records the scheduler choice and credentials, and RescheduleTaskThread reads all
 * of these after the dialog closes. Editing a time field runs the ValidationManager, whose
 * listener calls updateButton to enable OK only when validation passes and every shown time field
 * parses with DateTimeUtil.fmt.
 */
package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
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

public class RescheduleDialog extends Dialog {

	/**
	 * Used for the dialog's parent shell and again in configureShell to position the dialog next
	 * to this control.
	 */
	Control parent;
	/**
	 * These stay package-visible so RescheduleTaskThread can read them; they hold the task's own
	 * values until okPressed overwrites the ones whose fields are shown.
	 */
	String start;
	String end;
	int interval;

	private Task task;
	private Text startTimeText;
	private Text endTimeText;
	private Text intervalText;
	private WorkloadSubsystem subsystem;
	/**
	 * Set only in okPressed; userid and password stay null unless the admin scheduler was chosen.
	 */
	boolean useAdminScheduler;
	String userid;
	String password;
	private boolean isAdminSchedulerEnabled = false;
	private ValidationManager vm;
	private ScheduleTaskPart stp;

	public RescheduleDialog(Control parent, Task task, WorkloadSubsystem subsystem) {
		super(parent.getShell());
		this.parent = parent;
		this.task = task;
		this.subsystem = subsystem;
		isAdminSchedulerEnabled = WorkloadControlCenterFacade.isAdminSchedulerEnabled(subsystem
				.getConnection());

		// A missing time becomes an empty string, so the field opens blank, which updateButton
		// treats as invalid and so OK starts disabled.
		if (task.getStartTime() == null)
			start = "";
		else
			start = task.getStartTime().toString();
		if (task.getEndTime() == null)
			end = "";
		else
			end = task.getEndTime().toString();
		interval = task.getInterval();

	}

	/**
	 * A field that was never created counts as valid, while an empty or unparsable one counts as
	 * invalid. For example, start text "abc" throws ParseException, b1 stays false and OK is
	 * disabled even when valid is true.
	 */
	protected void updateButton(boolean valid) {

		Button button = this.getButton(IDialogConstants.OK_ID);
		if (button != null) {

			boolean b1 = false, b2 = false;
			if (startTimeText == null)
				b1 = true;
			else if (startTimeText.getText().trim().equals(""))
				b1 = false;
			else {
				// On ParseException the flag keeps its false value.
				try {
					DateTimeUtil.fmt.parse(startTimeText.getText().trim());
					b1 = true;
				} catch (ParseException e) {
				}
			}
			if (endTimeText == null)
				b2 = true;
			else if (endTimeText.getText().trim().equals(""))
				b2 = false;
			else {
				try {
					DateTimeUtil.fmt.parse(endTimeText.getText().trim());
					b2 = true;
				} catch (ParseException e) {
				}
			}
			button.setEnabled(valid && b1 && b2);
		}
	}

	@Override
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

		// ANALYZE tasks get no scheduler part, so stp stays null and okPressed then forces
		// useAdminScheduler to false.
		if (task.getType() != TaskType.ANALYZE) {
			stp = new ScheduleTaskPart(subsystem, top, isAdminSchedulerEnabled, vm);
			// Makes the scheduler part span all three grid columns, above the per-field rows.
			GridData data = (GridData) stp.content.getLayoutData();
			data.horizontalSpan = 3;
		}

		Object type = task.getSubType();
		TaskType tt = task.getType();

		// This type test matches the one in RescheduleTaskThread.run, so the fields created here
		// are the ones whose values the thread applies. A subtype matching no branch gets no
		// fields at all.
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

		// Validators are attached only to the fields that this task type created.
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

	@Override
	protected Control createButtonBar(Composite parent) {
		Control ctrl = super.createButtonBar(parent);
		// The OK button exists only after the superclass builds the bar, so the first enable check
		// happens here; passing true leaves the decision to the time-field parsing alone.
		this.updateButton(true);
		return ctrl;
	}

	/**
	 * Fills one three-column row with a label, the text and a spacer; the value is shown as a
	 * plain decimal.
	 */
	private Text createInterval(Composite composite, int value) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.RESCHEDULE_DIALOG_INTERVAL);

		Text text = new Text(composite, SWT.BORDER);
		text.setText(String.valueOf(value));
		text.setLayoutData(GUIUtil.createGrabHorizon());

		GUIUtil.createSpacer(composite);

		return text;
	}

	/**
	 * Fills one row with a label, the text and a button. Storing the text in the button's data
	 * lets the shared listener find which field to update.
	 */
	private Text createTimePanel(Composite composite, String title, String time) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(title);

		Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(time);

		text.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {
				vm.validate();
			}

		});

		Button button = GUIUtil.createButton(composite, OSCUIMessages.RESCHEDULE_DIALOG_TIME_BUTTON);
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

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
	}

	@Override
	protected void okPressed() {

		if (stp != null) {
			useAdminScheduler = stp.useAdminScheduler();
			if (useAdminScheduler) {
				userid = stp.getUserid();
				password = stp.getPassword();
			}
		} else
			useAdminScheduler = false;
		if (startTimeText != null)
			start = startTimeText.getText().trim();
		if (endTimeText != null)
			end = endTimeText.getText().trim();
		if (intervalText != null)
			interval = Integer.parseInt(intervalText.getText().trim());

		// Closes the dialog with the OK return code after the fields above have been copied, since
		// the widgets are gone afterwards.
		super.okPressed();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.RESCHEDULE_DIALOG_TITLE);
		// Places the shell relative to the control that opened the dialog.
		GUIUtil.positionShell(shell, parent);
	}

}
