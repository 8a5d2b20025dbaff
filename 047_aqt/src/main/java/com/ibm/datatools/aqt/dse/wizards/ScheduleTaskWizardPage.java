/*
 * Collects when an admin task runs: immediately, once at a chosen date and time, or repeating by a
 * five-field cron definition or after another task completes, with optional begin time, end time
 * and run count. createControl builds the nested composites and ties each radio or check button to
 * the controls it governs through ControlGroup objects; text edits, button clicks and each group's
 * "groupEnabled" property change all lead to testForPageCompletion, which sets the error message
 * and page completeness. When tasks are being edited, updateGuiFromModel fills the widgets from
 * the first task. updateModelFromGui later writes the chosen mode back into an AdminTask. The
 * mShow... flags hold back "missing value" messages until the user has left the field or used
 * Browse.
 */
package com.ibm.datatools.aqt.dse.wizards;

import com.ibm.datatools.aqt.dse.AcceleratorCategory;
import com.ibm.datatools.aqt.dse.AdminTask;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.dse.DeployedMart;
import com.ibm.datatools.aqt.dse.MartTask;
import com.ibm.datatools.aqt.dse.TriggerTaskCondition;
import com.ibm.datatools.aqt.ui.widgets.ControlGroup;
import com.ibm.datatools.aqt.ui.widgets.DateCalendarViewer;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Calendar;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Page of the schedule task wizard that specifies when a task runs.
 */

public class ScheduleTaskWizardPage extends WizardPage implements Listener,
		PropertyChangeListener {

	/**
	 * Formats for the server time offset: HOURS_FORMAT takes one argument (hours), MINUTES_FORMAT
	 * two (hours, minutes), SECONDS_FORMAT three (hours, minutes, seconds), matching the argument
	 * arrays built in setTimeZoneLabelText.
	 */
	private static final MessageFormat HOURS_FORMAT = new MessageFormat(
			DSEMessages.HRS_FORMAT);
	private static final MessageFormat MINUTES_FORMAT = new MessageFormat(
			DSEMessages.MNTS_FORMAT);
	private static final MessageFormat SECONDS_FORMAT = new MessageFormat(
			DSEMessages.SCNDS_FORMAT);

	/**
	 * Its accelerator's parent category is the scope the trigger task selection wizard searches
	 * in.
	 */
	private DeployedMart mMart;
	/**
	 * Null when a new task is created; otherwise the first element seeds the widgets, the last
	 * element is passed as the task to exclude from trigger selection, and setTime does nothing.
	 */
	private AdminTask[] mTasksToEdit;
	/**
	 * Null until createControl runs, which setTimeZoneLabelText checks for.
	 */
	private Text mTimeZoneLabel;

	private ScheduleTaskComposite mScheduleTaskComposite;

	private ControlGroup mRepeatingControlGroup;

	private Button mAfterCompletionRadio;
	private AfterCompletionComposite mAfterCompletionComposite;
	private ControlGroup mAfterCompletionControlGroup;

	private Button mCronDefinitionRadio;
	private CronDefinitionComposite mCronDefinitionComposite;
	private ControlGroup mCrondefinitionControlGroup;

	private StartStopTaskComposite mStartStopTaskComposite;

	/**
	 * Null until the cron dialog first ends with OK; afterwards holds its five results in the
	 * order minute, hour, day, month, weekday and is handed back to the dialog on the next open.
	 */
	private String[] mLastCronDlgResult;

	/**
	 * These flags start false and are only ever set to true: the number-of-runs flag when the run
	 * count field loses focus, the task flag after Browse, the return code flag when the return
	 * code field loses focus.
	 */
	boolean mShowNumberOfRunsError = false;
	boolean mShowTaskMissingError = false;
	boolean mShowReturnCodeMissingError = false;

	/**
	 * Creates an instance of this class.
	 */
	public ScheduleTaskWizardPage(DeployedMart dm, AdminTask[] atToEdit) {

		// The header text doubles as the page name passed to WizardPage.
		super(DSEMessages.SCHEDULETASKWIZARD_HEADER_TASK);
		mMart = dm;
		mTasksToEdit = atToEdit;

		setTitle(DSEMessages.SCHEDULETASKWIZARD_HEADER_TASK);
		setImageDescriptor(ImageProvider
				.getImageDescriptor("wizard/ScheduleTask"));
	}

	/**
	 * @param parent
	 *            the parent composite of the created composite.
	 */
	@Override
	public void createControl(Composite parent) {
		// Must come before the convert...DLUsToPixels calls, which rely on the font metrics this
		// records.
		initializeDialogUnits(parent);
		final int marginWidth = convertHorizontalDLUsToPixels(7);
		final int horzSpace = convertHorizontalDLUsToPixels(4);
		final int vertSpacing = convertVerticalDLUsToPixels(7);
		final int vertSpace = convertVerticalDLUsToPixels(4);
		setDescription(DSEMessages.ScheduleTaskWizardPage_SpecifyWhenToRunTask);

		// The contents sit in a scrolled composite so the page gets scroll bars when the dialog is
		// smaller than the minimum size set further down.
		ScrolledComposite scrolledComposite = new ScrolledComposite(parent,
				SWT.H_SCROLL | SWT.V_SCROLL);

		Composite pageContents = new Composite(scrolledComposite, SWT.NONE);
		pageContents.setLayout(new GridLayout());

		mTimeZoneLabel = createTimeZoneLabel(pageContents);
		GridData timeZoneLabelGD = new GridData();
		timeZoneLabelGD.grabExcessHorizontalSpace = true;
		timeZoneLabelGD.horizontalAlignment = SWT.FILL;
		mTimeZoneLabel.setLayoutData(timeZoneLabelGD);

		mScheduleTaskComposite = new ScheduleTaskComposite(pageContents);
		GridData scheduleTaskGD = new GridData();
		mScheduleTaskComposite.setLayoutData(scheduleTaskGD);

		Group repeatingGroup = new Group(pageContents, SWT.NONE);
		repeatingGroup.setText(DSEMessages.REPEATING_OPTIONS);
		repeatingGroup.setLayout(new GridLayout());
		GridData repeatingGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		repeatingGD.horizontalIndent = marginWidth;
		repeatingGroup.setLayoutData(repeatingGD);

		mAfterCompletionRadio = new Button(repeatingGroup, SWT.RADIO);
		mAfterCompletionRadio.setText(DSEMessages.AFTER_COMPLETION);
		GridData afterCompletionRadioGD = new GridData();
		mAfterCompletionRadio.setLayoutData(afterCompletionRadioGD);

		mAfterCompletionComposite = new AfterCompletionComposite(
				repeatingGroup, marginWidth, horzSpace, vertSpacing, vertSpace);
		// These three widgets report to handleEvent: Browse opens the trigger task wizard, and
		// edits of either text field revalidate the page.
		mAfterCompletionComposite.mBrowseButton.addListener(SWT.Selection, this);
		mAfterCompletionComposite.mTaskField.addListener(SWT.Modify, this);
		mAfterCompletionComposite.mReturnCodeField.addListener(SWT.Modify, this);
		GridData afterCompletionGD = new GridData(SWT.FILL, SWT.CENTER, true,
				false);
		afterCompletionGD.horizontalIndent = marginWidth + 5;
		mAfterCompletionComposite.setLayoutData(afterCompletionGD);

		// Ties the After completion radio to the task field, the Browse button and the nested
		// return code group; this page listens to both the outer and the nested group so that
		// enabling or disabling either revalidates.
		mAfterCompletionControlGroup = new ControlGroup(false);
		mAfterCompletionControlGroup.setControlButton(mAfterCompletionRadio);
		mAfterCompletionControlGroup
				.addControl(mAfterCompletionComposite.mTaskField);
		mAfterCompletionControlGroup
				.addControl(mAfterCompletionComposite.mBrowseButton);
		mAfterCompletionControlGroup
				.addGroup(mAfterCompletionComposite.mReturnCodeControlGroup);
		mAfterCompletionControlGroup.addPropertyChangeListener(this);
		mAfterCompletionComposite.mReturnCodeControlGroup
				.addPropertyChangeListener(this);

		mCronDefinitionRadio = new Button(repeatingGroup, SWT.RADIO);
		mCronDefinitionRadio.setText(DSEMessages.CRON_DEFINITION);
		GridData cronDefinitionRadioGD = new GridData();
		mCronDefinitionRadio.setLayoutData(cronDefinitionRadioGD);

		mCronDefinitionComposite = new CronDefinitionComposite(repeatingGroup);
		mCronDefinitionComposite.mBuildButton.addListener(SWT.Selection, this);
		GridData cronDefinitionCompositeGD = new GridData(SWT.FILL, SWT.CENTER,
				true, false);
		cronDefinitionCompositeGD.horizontalIndent = marginWidth;
		mCronDefinitionComposite.setLayoutData(cronDefinitionCompositeGD);

		// Ties the Cron definition radio to the five cron fields and the Build button.
		mCrondefinitionControlGroup = new ControlGroup(true);
		mCrondefinitionControlGroup.setControlButton(mCronDefinitionRadio);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mMinuteField);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mHourField);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mDayField);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mMonthField);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mWeekdayField);
		mCrondefinitionControlGroup
				.addControl(mCronDefinitionComposite.mBuildButton);

		// The run count field and its check-box group both feed validation, the field through
		// Modify events and the group through its groupEnabled property.
		mStartStopTaskComposite = new StartStopTaskComposite(repeatingGroup,
				marginWidth, horzSpace, vertSpacing, vertSpace);
		mStartStopTaskComposite.mMaxInvocationsField.addListener(SWT.Modify,
				this);
		mStartStopTaskComposite.mMaxInvocationsControlGroup
				.addPropertyChangeListener(this);
		GridData startStopTaskGD = new GridData();
		mStartStopTaskComposite.setLayoutData(startStopTaskGD);

		createPreviewComposite(repeatingGroup);

		// Places the after-completion, cron, begin, end and run count groups plus the note text
		// under the Repeating radio of the schedule composite, so all repeating options hang off
		// that one choice.
		mRepeatingControlGroup = new ControlGroup(false);
		mRepeatingControlGroup
				.setControlButton(mScheduleTaskComposite.mRepeatingRadio);
		mRepeatingControlGroup.addGroup(mAfterCompletionControlGroup);
		mRepeatingControlGroup.addGroup(mCrondefinitionControlGroup);
		mRepeatingControlGroup
				.addGroup(mStartStopTaskComposite.mBeginControlGroup);
		mRepeatingControlGroup
				.addGroup(mStartStopTaskComposite.mEndControlGroup);
		mRepeatingControlGroup
				.addGroup(mStartStopTaskComposite.mMaxInvocationsControlGroup);
		mRepeatingControlGroup
				.addControl(mStartStopTaskComposite.endNoteLabel);

		scrolledComposite.setContent(pageContents);
		// The minimum size is the preferred size of the contents; scroll bars appear only below
		// it, and the expand flags let the contents fill any larger area.
		scrolledComposite.setMinSize(
		  pageContents.computeSize(SWT.DEFAULT, SWT.DEFAULT).x,
		  pageContents.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		setControl(scrolledComposite);

		// Runs only after every composite and group exists, because updateGuiFromModel touches all
		// of them.
		if (mTasksToEdit != null) {
			updateGuiFromModel(mTasksToEdit[0]);
		}

		// getWizard must return a ScheduleTaskWizard here, otherwise the cast throws
		// ClassCastException.
		ScheduleTaskWizard scheduleTaskWizard = (ScheduleTaskWizard) getWizard();
		scheduleTaskWizard.fetchServerTimeZone();

	}

	/**
	 * Sets the once-on date and time and the begin and end date and time to one moment; skipped
	 * while editing so loaded values stay. Month is zero based as Calendar.MONTH returns it.
	 * Example: null at 10:59:30 gives 11:01:30 in all three places.
	 */
	void setTime(java.util.Calendar calToSet) {
		if (mTasksToEdit != null) {
			return;
		}
		if (calToSet == null) {
			// No time given: use the current time plus two minutes.
			calToSet = Calendar.getInstance();
			calToSet.add(Calendar.MINUTE, 2);
		}
		int year = calToSet.get(Calendar.YEAR);
		int month0 = calToSet.get(Calendar.MONTH);
		int day = calToSet.get(Calendar.DAY_OF_MONTH);
		int hour = calToSet.get(Calendar.HOUR_OF_DAY);
		int minute = calToSet.get(Calendar.MINUTE);
		int second = calToSet.get(Calendar.SECOND);
		mScheduleTaskComposite.mDateCalendarViewer.getDateField().setDate(year,
				month0, day);
		mScheduleTaskComposite.mTimeField.setTime(hour, minute, second);
		mStartStopTaskComposite.mBeginDateField.getDateField().setDate(year,
				month0, day);
		mStartStopTaskComposite.mBeginTimeField
				.setTime(hour, minute, second);
		mStartStopTaskComposite.mEndDateField.getDateField().setDate(year,
				month0, day);
		mStartStopTaskComposite.mEndTimeField.setTime(hour, minute, second);
	}

	private final void createPreviewComposite(Group parent) {
		// No preview is shown on this page.
	}

	/**
	 * Modify events from the task, return code or run count field revalidate; Selection on Build
	 * opens the cron dialog and on Browse opens the trigger task wizard.
	 */
	public void handleEvent(Event evt) {
		switch (evt.type) {
		case SWT.Modify:
			if (evt.widget == mAfterCompletionComposite.mTaskField)
				testForPageCompletion();
			else if (evt.widget == mAfterCompletionComposite.mReturnCodeField)
				testForPageCompletion();
			else if (evt.widget == mStartStopTaskComposite.mMaxInvocationsField)
				testForPageCompletion();
			break;

		case SWT.Selection:
			if (evt.widget == mCronDefinitionComposite.mBuildButton)
				openBuildCronDlg();
			if (evt.widget == mAfterCompletionComposite.mBrowseButton) {
				openTriggerTaskWizard();
				// The return code check box is created disabled and is enabled here once a task
				// name is shown; it is not disabled again if the field is empty.
				if (mAfterCompletionComposite.mTaskField.getCharCount() > 0) {
					mAfterCompletionComposite.mReturnCodeCheck.setEnabled(true);
				}
				// Set even when the wizard was cancelled, so from now on an empty task field shows
				// TASK_MISSING.
				mShowTaskMissingError = true;
				testForPageCompletion();
			}
			break;
		}

	}

	/**
	 * Only the "groupEnabled" property of a ControlGroup leads to revalidation; any other property
	 * or source is ignored.
	 */
	public void propertyChange(PropertyChangeEvent pce) {
		if (pce.getSource() instanceof ControlGroup
				&& ("groupEnabled".equals(pce
						.getPropertyName()))) {
			testForPageCompletion();
		}
	}

	/**
	 * The dialog receives the current five field texts and the previous result; on OK its array is
	 * written to the fields by index 0 to 4, and on cancel both the fields and mLastCronDlgResult
	 * stay unchanged.
	 */
	private void openBuildCronDlg() {
		BuildCronDlg dlg = new BuildCronDlg(getContainer().getShell());
		dlg.setModel(new String[] { mCronDefinitionComposite.mMinuteField.getText(),
				mCronDefinitionComposite.mHourField.getText(),
				mCronDefinitionComposite.mDayField.getText(),
				mCronDefinitionComposite.mMonthField.getText(),
				mCronDefinitionComposite.mWeekdayField.getText() }, mLastCronDlgResult);
		if (dlg.open() == Window.OK) {
			mLastCronDlgResult = dlg.getModel();
			mCronDefinitionComposite.mMinuteField.setText(mLastCronDlgResult[0]);
			mCronDefinitionComposite.mHourField.setText(mLastCronDlgResult[1]);
			mCronDefinitionComposite.mDayField.setText(mLastCronDlgResult[2]);
			mCronDefinitionComposite.mMonthField.setText(mLastCronDlgResult[3]);
			mCronDefinitionComposite.mWeekdayField.setText(mLastCronDlgResult[4]);
		}
	}

	private void openTriggerTaskWizard() {
		AcceleratorCategory accelCategory = mMart.getAccelerator().getParent();
		// With no category an error box is shown and the trigger task field is left as it was.
		if (accelCategory == null) {
			MessageBox mb = new MessageBox(getContainer().getShell(),
					SWT.ICON_ERROR | SWT.OK);
			mb.setMessage("mAccelCategory is null");
			mb.open();
			return;
		}
		// While editing, the last task of the array is passed as the task to exclude; null when
		// creating.
		AdminTask task2Exclude = mTasksToEdit == null ? null
				: mTasksToEdit[mTasksToEdit.length - 1];
		TaskSelectionWizard tsw = new TaskSelectionWizard(accelCategory,
				mAfterCompletionComposite.mFullTaskName, task2Exclude);
		WizardDialog wizardDialog = new WizardDialog(getContainer().getShell(),
				tsw);
		// Only OK changes the trigger; setTriggerTaskName updates both the stored full name and
		// the shown text.
		if (wizardDialog.open() == Window.OK)
			mAfterCompletionComposite.setTriggerTaskName(tsw
					.getTriggerTaskName());
	}

	/**
	 * Starts every value at "unset" (null times, -1 for counts and codes), fills only those the
	 * selected mode uses and then writes all seven, so values of modes not chosen are cleared.
	 * Immediately gives one run; once-on gives one run and a begin time; repeating gives optional
	 * begin, end and run count plus either a cron string or a trigger.
	 */
	void updateModelFromGui(AdminTask taskModel) {
		Timestamp beginTimestamp = null;
		Timestamp endTimestamp = null;
		int maxInvocations = -1;
		String pointInTime = null;
		String triggerTaskName = null;
		TriggerTaskCondition triggerTaskCond = null;
		int triggerTaskCode = -1;

		if (mScheduleTaskComposite.mImmediatelyRadio.getSelection())
			maxInvocations = 1;
		else if (mScheduleTaskComposite.mOnceOnRadio.getSelection()) {
			maxInvocations = 1;
			DateTime dt = mScheduleTaskComposite.mDateCalendarViewer.getDateField();
			DateTime tt = mScheduleTaskComposite.mTimeField;
			// The Timestamp constructor takes the year minus 1900 and a zero-based month, the same
			// month base DateTime.getMonth returns; seconds and nanoseconds are always zero, so a
			// chosen time keeps only hours and minutes.
			beginTimestamp = new Timestamp(dt.getYear() - 1900, dt.getMonth(),
					dt.getDay(), tt.getHours(), tt.getMinutes(), 0, 0);
		} else if (mScheduleTaskComposite.mRepeatingRadio.getSelection()) {

			if (mStartStopTaskComposite.mBeginCheck.getSelection()) {
				DateTime dt = mStartStopTaskComposite.mBeginDateField.getDateField();
				DateTime tt = mStartStopTaskComposite.mBeginTimeField;
				beginTimestamp = new Timestamp(dt.getYear() - 1900, dt
						.getMonth(), dt.getDay(), tt.getHours(), tt
						.getMinutes(), 0, 0);
			}
			if (mStartStopTaskComposite.mEndCheck.getSelection()) {
				DateTime dt = mStartStopTaskComposite.mEndDateField.getDateField();
				DateTime tt = mStartStopTaskComposite.mEndTimeField;
				endTimestamp = new Timestamp(dt.getYear() - 1900,
						dt.getMonth(), dt.getDay(), tt.getHours(), tt
								.getMinutes(), 0, 0);
			}
			if (mStartStopTaskComposite.mMaxInvocationsCheck.getSelection()) {
				try {
					// On unparsable text the error is reported through StatusManager and
					// maxInvocations stays -1; while this field is enabled testForPageCompletion
					// keeps the page incomplete for such text.
					maxInvocations = Integer
							.parseInt(mStartStopTaskComposite.mMaxInvocationsField
									.getText());
				} catch (NumberFormatException exc) {
					StatusManager.getManager().handle(
							new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", "(1) "
									+ exc.getMessage(), exc));
				}
			}
			if (mCronDefinitionRadio.getSelection()) {
				// Builds the cron string from the trimmed fields, replacing each empty one with
				// "*" and joining with single spaces. Example: minute "0", hour "3", others empty
				// gives "0 3 * * *".
				StringBuilder sb = new StringBuilder();
				String[] parts = new String[] {
						mCronDefinitionComposite.mMinuteField.getText().trim(),
						mCronDefinitionComposite.mHourField.getText().trim(),
						mCronDefinitionComposite.mDayField.getText().trim(),
						mCronDefinitionComposite.mMonthField.getText().trim(),
						mCronDefinitionComposite.mWeekdayField.getText().trim() };
				for (int i = 0; i < parts.length; i++) {
					if (parts[i].length() == 0)
						parts[i] = "*";
					sb.append(parts[i]);
					if (i != parts.length - 1)
						sb.append(' ');
				}
				pointInTime = sb.toString();
			} else if (mAfterCompletionRadio.getSelection()) {
				// The stored full name goes to the model, not the possibly shortened text shown in
				// the field.
				triggerTaskName = mAfterCompletionComposite.mFullTaskName;
				if (mAfterCompletionComposite.mReturnCodeCheck.getSelection()) {
					// getFirstElement returns null for an empty selection, so the condition can be
					// null even with the check box selected; a non-numeric code is reported and
					// leaves the code at -1.
					IStructuredSelection sel = (IStructuredSelection) mAfterCompletionComposite.mConditionCombo
							.getSelection();
					triggerTaskCond = (TriggerTaskCondition) sel
							.getFirstElement();
					try {
						triggerTaskCode = Integer
								.parseInt(mAfterCompletionComposite.mReturnCodeField
										.getText());
					} catch (NumberFormatException exc) {
						StatusManager.getManager().handle(
								new Status(IStatus.ERROR, "com.ibm.datatools.aqt.dse", "(2) "
										+ exc.getMessage(), exc));
					}
				}
			}
		}
		// All seven setters run on every call, whatever mode was chosen.
		taskModel.setBeginTime(beginTimestamp);
		taskModel.setEndTime(endTimestamp);
		taskModel.setMaxInvocations(maxInvocations);
		taskModel.setPointInTime(pointInTime);
		taskModel.setTriggerTaskName(triggerTaskName);
		taskModel.setTriggerTaskCond(triggerTaskCond);
		taskModel.setTriggerTaskCode(triggerTaskCode);
	}

	/**
	 * The Repeating group is enabled when the task has a trigger or a cron string, the
	 * after-completion group when it has a trigger, the cron group when it has a cron string; each
	 * composite then fills its own fields. The schedule composite goes first so its radio state is
	 * set before the groups change.
	 */
	void updateGuiFromModel(AdminTask taskModel) {
		mScheduleTaskComposite.updateGuiFromModel(taskModel);
		mRepeatingControlGroup.setGroupEnabled(taskModel.getTriggerTaskName() != null
				|| taskModel.getPointInTime() != null);
		mAfterCompletionControlGroup.setGroupEnabled(taskModel
				.getTriggerTaskName() != null);
		mAfterCompletionComposite.updateGuiFromModel(taskModel);
		mCrondefinitionControlGroup.setGroupEnabled(taskModel.getPointInTime() != null);
		mCronDefinitionComposite.updateGuiFromModel(taskModel);
		mStartStopTaskComposite.updateGuiFromModel(taskModel);
	}

	/**
	 * Whether the task field is enabled decides which checks apply: with it disabled only the run
	 * count is checked; otherwise the task name, then the return code when its field is enabled,
	 * then the run count. Any failing check leaves the page incomplete and returns early; only
	 * reaching the end clears the message and completes the page.
	 */
	void testForPageCompletion() {
		if (!mAfterCompletionComposite.mTaskField.isEnabled()) {
			if (!validateNumberOfRuns())
				return;
		} else {
			if (mAfterCompletionComposite.mTaskField.getCharCount() == 0) {
				setPageComplete(false);
				// Before Browse has been used no task message is shown; validateNumberOfRuns may
				// still set its own message, but the page stays incomplete whatever it returns.
				if (mShowTaskMissingError)
					setErrorMessage(DSEMessages.TASK_MISSING);
				else
					validateNumberOfRuns();
				return;
			}
			String catcher = null;
			if (!mAfterCompletionComposite.mReturnCodeField.isEnabled()) {
				if (!validateNumberOfRuns())
					return;
			} else if (mAfterCompletionComposite.mReturnCodeField
					.getCharCount() == 0) {
				setPageComplete(false);
				// Before the return code field has lost focus, an empty code shows no code
				// message, only what validateNumberOfRuns sets.
				if (mShowReturnCodeMissingError)
					setErrorMessage(DSEMessages.RETURN_CODE_MISSING);
				else
					validateNumberOfRuns();
				return;
			} else {
				catcher = mAfterCompletionComposite.mReturnCodeField
						.getText();
				try {
					// Parsed only to test that the text is an integer; any value, negative
					// included, passes, while text beyond the int range fails as invalid.
					@SuppressWarnings("unused")
					int iCatcher = Integer.parseInt(catcher);
				} catch (NumberFormatException ex) {
					setErrorMessage(DSEMessages.INVALID_RETURN_CODE);
					setPageComplete(false);
					return;
				}
				if (!validateNumberOfRuns())
					return;
			}
		}
		setErrorMessage(null);
		setPageComplete(true);
	}

	/**
	 * Returns true without touching the message when the run count field is disabled. Otherwise:
	 * empty gives false, with a message only once the flag is set; "abc" or a value beyond the int
	 * range gives INVALID_NUMBER_OF_RUNS; "0" or "-2" gives RUNS_GREATERTHAN_ZERO; "5" clears the
	 * message and returns true. It never sets the page complete itself.
	 */
	boolean validateNumberOfRuns() {
		if (mStartStopTaskComposite.mMaxInvocationsField.isEnabled()) {
			if (mStartStopTaskComposite.mMaxInvocationsField.getCharCount() == 0) {
				setPageComplete(false);
				if (mShowNumberOfRunsError)
					setErrorMessage(DSEMessages.NUMBER_OF_RUNS_MISSING);
				return false;
			}
			String catcher = mStartStopTaskComposite.mMaxInvocationsField.getText();
			try {
				int iCatcher = Integer.parseInt(catcher);
				if (iCatcher <= 0) {
					setPageComplete(false);
					setErrorMessage(DSEMessages.RUNS_GREATERTHAN_ZERO);
					return false;
				}
			} catch (NumberFormatException ex) {
				setPageComplete(false);
				setErrorMessage(DSEMessages.INVALID_NUMBER_OF_RUNS);
				return false;
			}
			setErrorMessage(null);
		}
		return true;
	}

	// Read-only label that shows the time zone offset of the server.
	private Text createTimeZoneLabel(Composite parent) {
		// Dark gray is applied only outside high contrast mode so high contrast colours stay
		// readable.
		Text t = new Text(parent, SWT.READ_ONLY);
		if (!Display.getDefault().getHighContrast()) {
			t.setForeground(Display.getDefault().getSystemColor(
					SWT.COLOR_DARK_GRAY));
		}
		return t;
	}

	/**
	 * Both Integer.MAX_VALUE and 0 blank the label. Other values are cut to whole seconds and
	 * split, and the shortest format that loses nothing is chosen. Example: 19800000 ms gives
	 * 19800 s, hours 5, minutes 30, seconds 0, so MINUTES_FORMAT with 5 and 30. Negative offsets
	 * give negative parts: -5400000 gives hours -1 and minutes -30.
	 */
	void setTimeZoneLabelText(int millisDiff) {
		if (mTimeZoneLabel == null)
			return;
		if (millisDiff == Integer.MAX_VALUE) {
			mTimeZoneLabel.setText("");
			return;
		}
		if (millisDiff == 0) {
			mTimeZoneLabel.setText("");
			return;
		}

		// Integer division drops milliseconds, so 500 gives all parts zero and the hours format
		// with 0 rather than a blank label.
		int secondsDiff = millisDiff / 1000;
		int hrsDiff = secondsDiff / 3600;
		int mntsDiff = (secondsDiff / 60) % 60;
		int scndsDiff = secondsDiff % 60;

		StringBuilder sb = new StringBuilder(DSEMessages.NOTE_SERVER_TIME);

		if (scndsDiff == 0) {
			if (mntsDiff == 0) {
				sb.append(HOURS_FORMAT.format(new Object[] { hrsDiff }));
				mTimeZoneLabel.setText(sb.toString());
			} else {
				sb.append(MINUTES_FORMAT.format(new Object[] { hrsDiff,
						mntsDiff }));
				mTimeZoneLabel.setText(sb.toString());
			}
		} else {
			sb.append(SECONDS_FORMAT.format(new Object[] { hrsDiff, mntsDiff,
					scndsDiff }));
			mTimeZoneLabel.setText(sb.toString());
		}
	}

	/**
	 * Holds the five cron fields in a six-column grid: five labels, with the weekday label
	 * spanning two cells, fill the first row, and the five fields plus the Build button fill the
	 * second.
	 */
	static class CronDefinitionComposite extends Composite {
		final Text mMinuteField;
		final Text mHourField;
		final Text mDayField;
		final Text mMonthField;
		final Text mWeekdayField;
		final Button mBuildButton;

		CronDefinitionComposite(Composite parent) {
			super(parent, SWT.NONE);
			GridLayout gl = new GridLayout(6, true);
			this.setLayout(gl);

			Label minuteLabel = new Label(this, SWT.NONE);
			minuteLabel.setText(DSEMessages.MINUTE);
			minuteLabel.setLayoutData(new GridData());

			Label hourLabel = new Label(this, SWT.NONE);
			hourLabel.setText(DSEMessages.HOUR);
			hourLabel.setLayoutData(new GridData());

			Label dayLabel = new Label(this, SWT.NONE);
			dayLabel.setText(DSEMessages.DAY_OF_MONTH);
			dayLabel.setLayoutData(new GridData());

			Label monthLabel = new Label(this, SWT.NONE);
			monthLabel.setText(DSEMessages.MONTH_OF_YEAR);
			monthLabel.setLayoutData(new GridData());

			Label weekdayLabel = new Label(this, SWT.NONE);
			weekdayLabel.setText(DSEMessages.DAY_OF_WEEK);
			GridData weekdayLabelGD = new GridData();
			weekdayLabelGD.horizontalSpan =  2;			
			weekdayLabel.setLayoutData(weekdayLabelGD);

			mMinuteField = new Text(this, SWT.BORDER);
			final GridData minutesTextGD = new GridData();
			minutesTextGD.horizontalAlignment = GridData.FILL;
			mMinuteField.setLayoutData(minutesTextGD);
			// Each field gets the matching label text as its accessible name, since the grid
			// layout does not link the label to it.
			mMinuteField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.MINUTE));

			mHourField = new Text(this, SWT.BORDER);
			final GridData hoursTextGD = new GridData();
			hoursTextGD.horizontalAlignment = GridData.FILL;
			mHourField.setLayoutData(hoursTextGD);
			mHourField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.HOUR));

			mDayField = new Text(this, SWT.BORDER);
			final GridData dayTextGD = new GridData();
			dayTextGD.horizontalAlignment = GridData.FILL;
			mDayField.setLayoutData(dayTextGD);
			mDayField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.DAY_OF_MONTH));

			mMonthField = new Text(this, SWT.BORDER);
			final GridData monthTextGD = new GridData();
			monthTextGD.horizontalAlignment = GridData.FILL;
			mMonthField.setLayoutData(monthTextGD);
			mMonthField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.MONTH_OF_YEAR));

			mWeekdayField = new Text(this, SWT.BORDER);
			final GridData weekdayTextGD = new GridData();
			weekdayTextGD.horizontalAlignment = GridData.FILL;
			mWeekdayField.setLayoutData(weekdayTextGD);
			mWeekdayField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.DAY_OF_WEEK));
			

			mBuildButton = new Button(this, SWT.PUSH);
			mBuildButton.setText(DSEMessages.BUILD);
			GridData buildButtonGD = new GridData();
			mBuildButton.setLayoutData(buildButtonGD);
		}

		/**
		 * Fills the fields only when the cron string splits into exactly five parts; null or any
		 * other count clears all five. Example: "0 3 * * 1-5" fills them, while " 0 3 * * *" with
		 * a leading space splits into six parts, the first empty, and clears them.
		 */
		void updateGuiFromModel(AdminTask taskModel) {

			String pointInTime = taskModel.getPointInTime();
			if (pointInTime != null) {
				// The fields are separated by any run of whitespace.
				String[] parts = pointInTime.split("\\s+");

				if (parts.length == 5) {
					mMinuteField.setText(parts[0]);
					mHourField.setText(parts[1]);
					mDayField.setText(parts[2]);
					mMonthField.setText(parts[3]);
					mWeekdayField.setText(parts[4]);
					return;
				}
			}

			mMinuteField.setText("");
			mHourField.setText("");
			mDayField.setText("");
			mMonthField.setText("");
			mWeekdayField.setText("");
		}
	}

	/**
	 * On expansion, applies the stored GridData, lays out the composite again and grows the shell
	 * to at least its preferred size; collapsing changes nothing and the shell is never made
	 * smaller.
	 */
	static class PreviewExpansionListener extends ExpansionAdapter {
		private final ExpandableComposite mExpandableComposite;
		private final GridData mExpandedGridData;
		private final Shell mShell;

		PreviewExpansionListener(ExpandableComposite exc, GridData gd,
				Shell theShell) {
			mExpandableComposite = exc;
			mExpandedGridData = gd;
			mShell = theShell;
		}

		@Override
		public void expansionStateChanged(ExpansionEvent e) {
			if (e.getState()) {
				mExpandableComposite.setLayoutData(mExpandedGridData);
				mExpandableComposite.getParent().layout(
						new Control[] { mExpandableComposite });
				Point shellMinSize = mShell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
				Rectangle shellBounds = mShell.getBounds();
				boolean changed = false;
				// Width and height are raised independently, and setBounds runs only when one
				// changed, keeping the shell's position.
				if (shellBounds.width < shellMinSize.x) {
					shellBounds.width = shellMinSize.x;
					changed = true;
				}
				if (shellBounds.height < shellMinSize.y) {
					shellBounds.height = shellMinSize.y;
					changed = true;
				}
				if (changed)
					mShell.setBounds(shellBounds);
			}
		}

	}

	/**
	 * Not static because its focus listener sets the page's return code flag and calls
	 * testForPageCompletion. mFullTaskName holds the trigger task's full name for the model, while
	 * mTaskField shows the name as formatted by setTriggerTaskName.
	 */
	class AfterCompletionComposite extends Composite {
		String mFullTaskName;
		final Text mTaskField;
		final Button mBrowseButton;
		final Button mReturnCodeCheck;
		final ComboViewer mConditionCombo;
		final Text mReturnCodeField;

		final ControlGroup mReturnCodeControlGroup;

		AfterCompletionComposite(Composite parent, int marginWidth,
				int horzSpacing, int vertSpacing, int vertSpace) {
			super(parent, SWT.NONE);
			FormLayout layout = new FormLayout();
			this.setLayout(layout);

			// The task field is read-only; only setTriggerTaskName fills it, after Browse or when
			// loading a task.
			mTaskField = new Text(this, SWT.BORDER);
			mTaskField.setEditable(false);
			mBrowseButton = new Button(this, SWT.PUSH);
			mBrowseButton.setText(DSEMessages.BROWSE);

			mReturnCodeCheck = new Button(this, SWT.CHECK);
			mReturnCodeCheck.setText(DSEMessages.RUN_ONLY);
			mReturnCodeCheck.setEnabled(false);

			mConditionCombo = new ComboViewer(this);
			mConditionCombo
					.setLabelProvider(new TaskSelectionWizardPage.TaskConditionLabelProvider());
			mConditionCombo
					.setContentProvider(new ArrayContentProvider());
			// The combo lists every TriggerTaskCondition value, labelled by the provider shared
			// with TaskSelectionWizardPage.
			mConditionCombo.setInput(TriggerTaskCondition.values());

			mReturnCodeField = new Text(this, SWT.BORDER);
			mReturnCodeField.addFocusListener(new FocusAdapter() {

				public void focusGained(FocusEvent evt) {
				}

				// Leaving the return code field turns on the missing-code message for good and
				// revalidates.
				public void focusLost(FocusEvent evt) {
					mShowReturnCodeMissingError = true;
					testForPageCompletion();
				}
			});

			mReturnCodeControlGroup = new ControlGroup(false);
			mReturnCodeControlGroup.setControlButton(mReturnCodeCheck);
			mReturnCodeControlGroup.addControl(mConditionCombo.getCombo());
			mReturnCodeControlGroup.addControl(mReturnCodeField);

			// FormLayout rows: Browse sits at the top, its right edge aligned with the return code
			// field; the task field stretches from the left edge to Browse. The combo sits below
			// Browse, and the check box and return code field are centred on it.
			FormData fdTmp = new FormData();
			fdTmp.left = new FormAttachment(0);
			fdTmp.right = new FormAttachment(mBrowseButton, -horzSpacing, SWT.LEFT);
			fdTmp.top = new FormAttachment(mBrowseButton, 0, SWT.CENTER);
			mTaskField.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.right = new FormAttachment(mReturnCodeField, 0, SWT.RIGHT);
			fdTmp.top = new FormAttachment(0, 0);
			mBrowseButton.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.left = new FormAttachment(0);
			fdTmp.top = new FormAttachment(mConditionCombo.getCombo(), 0, SWT.CENTER);
			mReturnCodeCheck.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.left = new FormAttachment(mReturnCodeCheck, horzSpacing, SWT.RIGHT);
			fdTmp.top = new FormAttachment(mBrowseButton, vertSpace, SWT.BOTTOM);
			mConditionCombo.getCombo().setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.left = new FormAttachment(mConditionCombo.getCombo(),
					horzSpacing, SWT.RIGHT);
			fdTmp.top = new FormAttachment(mConditionCombo.getCombo(), 0, SWT.CENTER);
			mReturnCodeField.setLayoutData(fdTmp);
		}

		/**
		 * A null condition disables the return code group and blanks the field; otherwise the
		 * condition is selected and the stored code shown, for example -1 as "-1".
		 */
		void updateGuiFromModel(AdminTask taskModel) {
			setTriggerTaskName(taskModel.getTriggerTaskName());
			TriggerTaskCondition triggerTaskCond = taskModel
					.getTriggerTaskCond();
			if (triggerTaskCond == null) {
				mReturnCodeControlGroup.setGroupEnabled(false);
				mReturnCodeField.setText("");
			} else {
				mReturnCodeControlGroup.setGroupEnabled(true);
				mConditionCombo.setSelection(new StructuredSelection(triggerTaskCond));
				mReturnCodeField.setText(Integer
						.toString(taskModel.getTriggerTaskCode()));
			}
		}

		/**
		 * Null clears the field; a name MartTask recognises is shown in its external form, any
		 * other name is shown unchanged.
		 */
		void setTriggerTaskName(String fullTaskName) {
			mFullTaskName = fullTaskName;
			if (mFullTaskName == null)
				mTaskField.setText("");
			else {
				MartTask taskType = MartTask.getTaskType(mFullTaskName);
				if (taskType == null)
					mTaskField.setText(mFullTaskName);
				else
					mTaskField.setText(taskType
							.getExternalName(mFullTaskName));
			}
		}

	}// end inner class AfterCompletionComposite

	/**
	 * Not static because its run count focus listener sets the page's flag and calls
	 * testForPageCompletion. The begin, end and run count check boxes each govern their own fields
	 * through a ControlGroup.
	 */
	class StartStopTaskComposite extends Composite {
		Button mBeginCheck;
		DateCalendarViewer mBeginDateField;
		DateTime mBeginTimeField;

		Button mEndCheck;
		DateCalendarViewer mEndDateField;
		DateTime mEndTimeField;
		Text endNoteLabel;
		Button mMaxInvocationsCheck;
		Text mMaxInvocationsField;

		final ControlGroup mBeginControlGroup;
		final ControlGroup mEndControlGroup;
		final ControlGroup mMaxInvocationsControlGroup;

		StartStopTaskComposite(Composite parent, int marginWidth,
				int horzSpacing, int vertSpacing, int vertSpace) {
			super(parent, SWT.NONE);
			FormLayout layout = new FormLayout();
			this.setLayout(layout);

			Label startLabel = new Label(this, SWT.NONE);
			startLabel.setText(DSEMessages.START_TASK);
			mBeginCheck = new Button(this, SWT.CHECK);
			mBeginCheck.setText(DSEMessages.NOT_EARLIER_THAN);
			mBeginCheck.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.START_TASK
							+ DSEMessages.NOT_EARLIER_THAN));

			mBeginDateField = new DateCalendarViewer(this);
			mBeginDateField.getDateField();
			mBeginDateField.getCalendarButton();

			Label atLabel = new Label(this, SWT.NONE);
			atLabel.setText(DSEMessages.AT);
			// SWT.SHORT shows hours and minutes only, matching the zero seconds that
			// updateModelFromGui writes.
			mBeginTimeField = new DateTime(this, SWT.TIME | SWT.SHORT | SWT.BORDER);

			Label stopLabel = new Label(this, SWT.NONE);
			stopLabel.setText(DSEMessages.STOP_TASK);

			mEndCheck = new Button(this, SWT.CHECK);
			mEndCheck.setText(DSEMessages.ON);
			mEndCheck.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.STOP_TASK
							+ DSEMessages.ON));

			mEndDateField = new DateCalendarViewer(this);
			mEndDateField.getDateField();
			mEndDateField.getCalendarButton();

			Label atLabel2 = new Label(this, SWT.NONE);
			atLabel2.setText(DSEMessages.AT);
			mEndTimeField = new DateTime(this, SWT.TIME | SWT.SHORT | SWT.BORDER);

			mMaxInvocationsCheck = new Button(this, SWT.CHECK);
			mMaxInvocationsCheck.setText(DSEMessages.AFTER);

			mMaxInvocationsField = new Text(this, SWT.BORDER);
			mMaxInvocationsField.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.NUMBER_OF_RUNS));
			mMaxInvocationsField.addFocusListener(new FocusAdapter() {

				public void focusGained(FocusEvent evt) {
				}

				public void focusLost(FocusEvent evt) {
					// Leaving the run count field turns on the missing-runs message for good and
					// revalidates.
					mShowNumberOfRunsError = true;
					testForPageCompletion();
				}
			});

			Label runsLabel = new Label(this, SWT.NONE);
			runsLabel.setText(DSEMessages.RUNS);

			endNoteLabel = new Text(this, SWT.READ_ONLY);
			endNoteLabel.setText(DSEMessages.NOTE_RUNNING_TASKS);
			endNoteLabel.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(
							DSEMessages.NOTE_RUNNING_TASKS));

			if (!Display.getDefault().getHighContrast()) {
				endNoteLabel.setForeground(Display.getDefault().getSystemColor(
						SWT.COLOR_DARK_GRAY));
			}

			// The calendar button's parent composite is what gets laid out, so that composite
			// rather than the button itself joins each group.
			mBeginControlGroup = new ControlGroup(false);
			mBeginControlGroup.setControlButton(mBeginCheck);
			mBeginControlGroup.addControl(mBeginDateField.getDateField());
			mBeginControlGroup.addControl(mBeginDateField
					.getCalendarButton().getParent());
			mBeginControlGroup.addControl(mBeginTimeField);

			mEndControlGroup = new ControlGroup(false);
			mEndControlGroup.setControlButton(mEndCheck);
			mEndControlGroup.addControl(mEndDateField.getDateField());
			mEndControlGroup.addControl(mEndDateField.getCalendarButton()
					.getParent());
			mEndControlGroup.addControl(mEndTimeField);

			mMaxInvocationsControlGroup = new ControlGroup(false);
			mMaxInvocationsControlGroup.setControlButton(mMaxInvocationsCheck);
			mMaxInvocationsControlGroup.addControl(mMaxInvocationsField);

			FormData fdTmp = new FormData();
			fdTmp.top = new FormAttachment(0);
			fdTmp.left = new FormAttachment(0);
			startLabel.setLayoutData(fdTmp);

			fdTmp = new FormData();
			// Items in the begin row are centred on the begin time field, which is placed below
			// the Start label; the row height therefore follows the time widget.
			fdTmp.top = new FormAttachment(mBeginTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(0, marginWidth + 5);
			mBeginCheck.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mBeginTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mBeginCheck, horzSpacing, SWT.RIGHT);
			mBeginDateField.getDateField().setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mBeginTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mBeginDateField.getDateField(),
					horzSpacing, SWT.RIGHT);
			mBeginDateField.getCalendarButton().getParent().setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mBeginTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mBeginDateField
					.getCalendarButton().getParent(), horzSpacing, SWT.RIGHT);
			atLabel.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(startLabel, vertSpace, SWT.BOTTOM);
			fdTmp.left = new FormAttachment(atLabel, horzSpacing, SWT.RIGHT);
			mBeginTimeField.setLayoutData(fdTmp);

			Point sz1 = mEndCheck.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			Point sz2 = mMaxInvocationsCheck.computeSize(SWT.DEFAULT,
					SWT.DEFAULT);

			// The wider check box determines where the end date and the
			// number of runs fields start.
			Control aligningControl = null;
			// On equal widths the run count check box is used.
			if (sz1.x > sz2.x) {
				aligningControl = mEndCheck;
			} else {
				aligningControl = mMaxInvocationsCheck;
			}

			fdTmp = new FormData();
			// The Stop label sits below the begin row, offset by the margin plus five pixels and
			// left-aligned with the Start label.
			fdTmp.top = new FormAttachment(mBeginTimeField, 5 + marginWidth,
					SWT.BOTTOM);
			fdTmp.left = new FormAttachment(startLabel, 0, SWT.LEFT);
			stopLabel.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mEndTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mBeginCheck, 0, SWT.LEFT);
			// The end and run count check boxes align with the begin check box on the left, while
			// their fields start past the wider of the two.
			mEndCheck.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mEndTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(aligningControl, horzSpacing,
					SWT.RIGHT);
			mEndDateField.getDateField().setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mEndTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mEndDateField.getDateField(),
					horzSpacing, SWT.RIGHT);
			mEndDateField.getCalendarButton().getParent().setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mEndTimeField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mEndDateField
					.getCalendarButton().getParent(), horzSpacing, SWT.RIGHT);
			atLabel2.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(stopLabel, vertSpace, SWT.BOTTOM);
			fdTmp.left = new FormAttachment(atLabel2, vertSpace, SWT.RIGHT);
			mEndTimeField.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mMaxInvocationsField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mBeginCheck, 0, SWT.LEFT);
			mMaxInvocationsCheck.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mEndTimeField, vertSpace, SWT.BOTTOM);
			fdTmp.left = new FormAttachment(aligningControl, horzSpacing,
					SWT.RIGHT);
			mMaxInvocationsField.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mMaxInvocationsField, 0, SWT.CENTER);
			fdTmp.left = new FormAttachment(mMaxInvocationsField, horzSpacing,
					SWT.RIGHT);
			runsLabel.setLayoutData(fdTmp);

			fdTmp = new FormData();
			fdTmp.top = new FormAttachment(mMaxInvocationsField, vertSpace,
					SWT.BOTTOM);
			fdTmp.left = new FormAttachment(mBeginCheck, 0, SWT.LEFT);
			endNoteLabel.setLayoutData(fdTmp);
		}

		/**
		 * Begin and end groups are enabled only when the task has that timestamp;
		 * Timestamp.getYear counts from 1900, hence +1900, and getMonth is zero based like
		 * DateTime.setMonth. Seconds are not restored.
		 */
		void updateGuiFromModel(AdminTask taskModel) {
			{
				if (taskModel.getBeginTimestamp() == null) {
					mBeginControlGroup.setGroupEnabled(false);
				} else {
					Timestamp beginTimestamp = taskModel
							.getBeginTimestamp();
					mBeginControlGroup.setGroupEnabled(true);
					DateTime begin = mBeginDateField.getDateField();
					begin.setYear(beginTimestamp.getYear() + 1900);
					begin.setMonth(beginTimestamp.getMonth());
					begin.setDay(beginTimestamp.getDate());
					mBeginTimeField.setHours(beginTimestamp.getHours());
					mBeginTimeField.setMinutes(beginTimestamp.getMinutes());
				}
			}
			{
				if (taskModel.getEndTimestamp() == null) {
					mEndControlGroup.setGroupEnabled(false);
				} else {
					Timestamp endTimestamp = taskModel
							.getEndTimestamp();
					mEndControlGroup.setGroupEnabled(true);
					DateTime end = mEndDateField.getDateField();
					end.setYear(endTimestamp.getYear() + 1900);
					end.setMonth(endTimestamp.getMonth());
					end.setDay(endTimestamp.getDate());
					mEndTimeField.setHours(endTimestamp.getHours());
					mEndTimeField.setMinutes(endTimestamp.getMinutes());
				}
			}
			// A run count is shown only when positive and the task repeats (trigger or cron); an
			// immediate or once-on task stores 1 run from updateModelFromGui, and here leaves the
			// group disabled and the field blank.
			if (taskModel.getMaxInvocations() <= 0
					|| (taskModel.getTriggerTaskName() == null && taskModel
							.getPointInTime() == null)) {
				mMaxInvocationsControlGroup.setGroupEnabled(false);
				mMaxInvocationsField.setText("");
			} else {
				mMaxInvocationsControlGroup.setGroupEnabled(true);
				mMaxInvocationsField.setText(Integer.toString(taskModel
						.getMaxInvocations()));
			}
		}
	}// end inner class StartStopTaskComposite

	/**
	 * Five-column grid: the heading, Immediately and Repeating each span all five columns, and the
	 * once-on row holds radio, date field, calendar button container, "at" label and time field.
	 * Immediately starts selected.
	 */
	static class ScheduleTaskComposite extends Composite {
		final Button mImmediatelyRadio;
		final Button mOnceOnRadio;
		final Button mRepeatingRadio;

		private final ControlGroup mOnceOnControlGroup;
		final DateCalendarViewer mDateCalendarViewer;
		final DateTime mTimeField;

		ScheduleTaskComposite(Composite parent) {
			super(parent, SWT.NONE);
			this.setLayout(new GridLayout(5, false));

			Label scheduleTaskLabel = new Label(this, SWT.READ_ONLY);
			scheduleTaskLabel.setText(DSEMessages.SCHEDULE_TASK);
			scheduleTaskLabel.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER,
					false, false, 5, 1));

			// Immediately
			mImmediatelyRadio = new Button(this, SWT.RADIO);
			mImmediatelyRadio.setText(DSEMessages.IMMEDIATELY);
			GridData immediatelyRadioGD = new GridData(SWT.BEGINNING, SWT.CENTER,
					false, false, 5, 1);
			mImmediatelyRadio.setLayoutData(immediatelyRadioGD);
			mImmediatelyRadio.setSelection(true);
			mImmediatelyRadio.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.SCHEDULE_TASK
							+ DSEMessages.IMMEDIATELY));

			mOnceOnRadio = new Button(this, SWT.RADIO);
			mOnceOnRadio.setText(DSEMessages.ONCE_ON);
			GridData onceOnRadioGD = new GridData();
			mOnceOnRadio.setLayoutData(onceOnRadioGD);
			mOnceOnRadio.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.SCHEDULE_TASK
							+ DSEMessages.ONCE_ON));

			mDateCalendarViewer = new DateCalendarViewer(this);
			GridData dcvGD = new GridData();
			mDateCalendarViewer.getDateField().setLayoutData(dcvGD);

			GridData caGD = new GridData();
			mDateCalendarViewer.getCalendarButton().getParent().setLayoutData(
					caGD);

			Label timeLabel = new Label(this, SWT.NONE);
			timeLabel.setText(DSEMessages.AT);
			timeLabel.setLayoutData(new GridData());

			mTimeField = new DateTime(this, SWT.TIME | SWT.SHORT | SWT.BORDER);
			GridData time2GD = new GridData();
			mTimeField.setLayoutData(time2GD);

			mRepeatingRadio = new Button(this, SWT.RADIO);
			mRepeatingRadio.setText(DSEMessages.REPEATING);
			GridData repeatingRadioGD = new GridData(SWT.BEGINNING, SWT.CENTER,
					false, false, 5, 1);
			mRepeatingRadio.setLayoutData(repeatingRadioGD);
			mRepeatingRadio.getAccessible().addAccessibleListener(
					new GenericAccessibleAdapter(DSEMessages.SCHEDULE_TASK
							+ DSEMessages.REPEATING));

			// Ties the once-on date, calendar button and time controls to the Once on radio.
			mOnceOnControlGroup = new ControlGroup(false);
			mOnceOnControlGroup.setControlButton(mOnceOnRadio);
			mOnceOnControlGroup.addControl(mDateCalendarViewer.getDateField());
			mOnceOnControlGroup.addControl(mDateCalendarViewer
					.getCalendarButton().getParent());
			mOnceOnControlGroup.addControl(mTimeField);
		}

		void updateGuiFromModel(AdminTask taskModel) {

			// A cron string or trigger marks a repeating task; otherwise a begin time marks a
			// once-on task; otherwise it runs immediately. The Repeating radio is the control
			// button of the page's repeating group, which the page-level updateGuiFromModel sets
			// right after this call.
			if (taskModel.getPointInTime() != null
					|| taskModel.getTriggerTaskName() != null) {
				// repeating task
				mImmediatelyRadio.setSelection(false);
				// In the repeating case the once-on date and time fields keep their current
				// values.
				mOnceOnControlGroup.setGroupEnabled(false);
			} else if (taskModel.getBeginTimestamp() != null) {
				mImmediatelyRadio.setSelection(false);
				Timestamp beginTimestamp = taskModel.getBeginTimestamp();
				DateTime dcvField = mDateCalendarViewer.getDateField();
				mOnceOnControlGroup.setGroupEnabled(true);
				dcvField.setYear(beginTimestamp.getYear() + 1900);
				dcvField.setMonth(beginTimestamp.getMonth());
				dcvField.setDay(beginTimestamp.getDate());
				mTimeField.setHours(beginTimestamp.getHours());
				mTimeField.setMinutes(beginTimestamp.getMinutes());
			} else {
				mImmediatelyRadio.setSelection(true);
				mOnceOnControlGroup.setGroupEnabled(false);
			}
		}

	}// end inner class ScheduleTaskComposite

}
