/*
 * Asks when a comparison task starts and whether the user is told when it ends. A radio pair
 * chooses between starting now and a scheduled time, which is picked through a button bound to the
 * workload subsystem, and a check box preset from the preferences sets notification. updateStatus
 * keeps the time field, its button and OK in step with the chosen mode; okPressed copies the
 * choices into scheduleTimestamp and notify, which callers read after the dialog closes.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.sql.Timestamp;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * When a comparison task starts: now, or at a time chosen on the subsystem's calendar; and whether
 * the user is told when it ends.
 */
public class DefineCompareTaskDialog extends Dialog {

	private final WorkloadSubsystem subsystem;

	private Button startNow, schedule, scheduleButton, notifyCheck;

	private Text scheduleTime;

	private Timestamp scheduleTimestamp;

	/** tell the user when the task ends */
	public boolean notify;

	public DefineCompareTaskDialog(Shell parentShell, WorkloadSubsystem subsystem) {
		super(parentShell);
		this.subsystem = subsystem;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(Messages.VIEW_DIALOG_TASK_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		Composite container = new Composite(area, SWT.NONE);
		container.setLayout(new GridLayout(3, false));
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		startNow = new Button(container, SWT.RADIO);
		startNow.setText(Messages.VIEW_DIALOG_TASK_START);
		startNow.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		startNow.setSelection(true);
		schedule = new Button(container, SWT.RADIO);
		schedule.setText(Messages.VIEW_DIALOG_TASK_SCHEDULE);
		// Read-only, so the time can only be set through the button beside it, which calls
		// DateTimeUtil.
		scheduleTime = new Text(container, SWT.BORDER | SWT.READ_ONLY);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 160;
		scheduleTime.setLayoutData(data);
		scheduleButton = new Button(container, SWT.PUSH);
		scheduleButton.setText("...");
		scheduleButton.setToolTipText(NLS.bind(Messages.VIEW_DIALOG_TASK_SCHEDULE_BUTTON_TOOLTIP_XX,
				Messages.VIEW_DIALOG_TASK_SCHEDULE));
		notifyCheck = new Button(container, SWT.CHECK);
		notifyCheck.setText(OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION);
		notifyCheck.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));
		// The check box starts from the user's task notification preference.
		notifyCheck.setSelection(PrefConfiguration.notifyTask());
		SelectionAdapter modeListener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateStatus();
			}
		};
		startNow.addSelectionListener(modeListener);
		schedule.addSelectionListener(modeListener);
		scheduleButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				DateTimeUtil.setValidScheduleTime(scheduleButton, scheduleTime, subsystem);
				updateStatus();
			}
		});
		// At this point the button bar does not exist yet, so only the time field and its button
		// are updated; OK is handled when createContents calls this again.
		updateStatus();
		return area;
	}

	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// Runs again once super.createContents has built the button bar, so the OK rule now
		// applies too.
		updateStatus();
		return contents;
	}

	/** a scheduled task needs its time */
	private void updateStatus() {
		boolean scheduled = schedule.getSelection();
		scheduleTime.setEnabled(scheduled);
		scheduleButton.setEnabled(scheduled);
		// getButton gives null before the button bar is created, hence the check.
		Button ok = getButton(IDialogConstants.OK_ID);
		if (ok != null) {
			// OK is enabled when starting now, or when scheduling with a non-blank time; for
			// example, choosing schedule with an empty field disables OK until a time is picked.
			ok.setEnabled(!scheduled || scheduleTime.getText().trim().length() > 0);
		}
	}

	protected void okPressed() {
		// The field text must be in the JDBC escape form yyyy-[m]m-[d]d hh:mm:ss[.f...] that
		// Timestamp.valueOf requires; updateStatus only makes sure it is not blank.
		scheduleTimestamp = schedule.getSelection() ? Timestamp.valueOf(scheduleTime.getText().trim()) : null;
		// Set only when OK is pressed; after a cancel, notify keeps its default of false.
		notify = notifyCheck.getSelection();
		super.okPressed();
	}

	/** the chosen start; null to start now */
	public Timestamp getScheduleTimestamp() {
		// Also null before OK is pressed or when the dialog was cancelled.
		return scheduleTimestamp;
	}
}
