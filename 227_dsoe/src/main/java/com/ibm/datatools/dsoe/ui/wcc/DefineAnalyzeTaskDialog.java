/*
 * Shows a dialog where the user picks which workload analyses to schedule. A panel tied to "WSA"
 * is always built, and panels tied to "WIA" and "WQA" are built only when OSCUtil.isOSC() is
 * false; each panel has a check box and a read-only start-time field set through a time button.
 * Each check box enables or disables its own schedule controls, and it starts checked and enabled
 * only if the subsystem reports that feature enabled. Pressing OK copies the selections, start
 * times and notify flag into package-visible fields that callers read after the dialog closes.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.wizard.CapturePage;

import java.sql.Timestamp;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DefineAnalyzeTaskDialog extends Dialog
{

	private Subsystem subsystem;
	private Control parent;
	private Button saButton;
	private Button saScheduleTimeButton;
	private Text saScheduleTime;
	/**
	 * The sa, ia and qa flags with their timestamps are the dialog's results; a timestamp stays
	 * null whenever its flag is false.
	 */
	boolean sa = false;
	Timestamp saTime;
	boolean ia = false;
	Timestamp iaTime;
	boolean qa = false;
	Timestamp qaTime;
	/**
	 * Left false in tutorial mode, because okPressed returns before reading the check box.
	 */
	boolean notify;
	private Button iaButton;
	private Button iaScheduleTimeButton;
	private Text iaScheduleTime;
	private String time;
	private Label saScheduleLabel;
	private Label iaScheduleLabel;
	private Button taskNotify;
	private Button qaButton;
	private Label qaScheduleLabel;
	private Button qaScheduleTimeButton;
	private Text qaScheduleTime;
	private Button btnOK;

	public DefineAnalyzeTaskDialog(Control parent, Subsystem subsystem)
	{
		super(parent.getShell());
		this.parent = parent;
		this.subsystem = subsystem;
		time = DateTimeUtil.getCurrentTimestamp(subsystem);
	}

	protected Control createDialogArea(Composite parent)
	{

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.horizontalSpacing = 20;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		createSAPanel(top);

		// When these panels are skipped, iaButton and qaButton stay null, and okPressed checks for
		// that.
		if (!OSCUtil.isOSC())
		{
			GUIUtil.createSpacer(top);
			createIAPanel(top);
		}

		if (!OSCUtil.isOSC())
		{
			GUIUtil.createSpacer(top);
			createQAPanel(top);
		}

		taskNotify = GUIUtil.createButton(top, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION_TOOLTIP, SWT.CHECK);
		// The notify check box starts from the stored preference rather than from the last dialog
		// use.
		taskNotify.setSelection(PrefConfiguration.notifyTask());
		applyDialogFont(top);
		return top;
	}

	private void createSAPanel(Composite top)
	{
		saButton = GUIUtil.createButton(top, OSCUIMessages.DEFINE_ANALYZE_DIALOG_SA,
				OSCUIMessages.DEFINE_ANALYZE_DIALOG_SA_TOOLTIP, SWT.CHECK);

		Composite saComposite = new Composite(top, SWT.NONE);
		saComposite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 3;
		saComposite.setLayout(layout);

		saScheduleLabel = new Label(saComposite, SWT.LEFT);
		saScheduleLabel.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_SCHEDULE);
		saScheduleTimeButton = createTimePanel(saComposite);
		// createTimePanel hands back the button with its Text stored as widget data, so the field
		// is recovered from there.
		saScheduleTime = (Text) saScheduleTimeButton.getData();

		// Keeps the label, time button and time field enabled in step with the check box as the
		// user toggles it.
		saButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean b = saButton.getSelection();
				saScheduleLabel.setEnabled(b);
				saScheduleTimeButton.setEnabled(b);
				saScheduleTime.setEnabled(b);
			}
		});

		// If the subsystem lacks "WSA", the box is unchecked and disabled, so the user cannot turn
		// it on, and okPressed leaves sa false.
		boolean b = subsystem.isEnabled("WSA");
		saButton.setSelection(b);
		saButton.setEnabled(b);
		saScheduleLabel.setEnabled(b);
		saScheduleTimeButton.setEnabled(b);
		saScheduleTime.setEnabled(b);
	}

	private void createIAPanel(Composite top)
	{
		iaButton = GUIUtil.createButton(top, OSCUIMessages.DEFINE_ANALYZE_DIALOG_IA,
				OSCUIMessages.DEFINE_ANALYZE_DIALOG_IA_TOOLTIP, SWT.CHECK);

		Composite iaComposite = new Composite(top, SWT.NONE);
		iaComposite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 3;
		iaComposite.setLayout(layout);

		iaScheduleLabel = new Label(iaComposite, SWT.LEFT);
		iaScheduleLabel.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_SCHEDULE);
		iaScheduleTimeButton = createTimePanel(iaComposite);
		iaScheduleTime = (Text) iaScheduleTimeButton.getData();

		iaButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean b = iaButton.getSelection();
				iaScheduleLabel.setEnabled(b);
				iaScheduleTimeButton.setEnabled(b);
				iaScheduleTime.setEnabled(b);
			}
		});

		boolean b = subsystem.isEnabled("WIA");
		iaButton.setSelection(b);
		iaButton.setEnabled(b);
		iaScheduleLabel.setEnabled(b);
		iaScheduleTimeButton.setEnabled(b);
		iaScheduleTime.setEnabled(b);
	}

	private void createQAPanel(Composite top)
	{
		qaButton = GUIUtil.createButton(top, OSCUIMessages.DEFINE_ANALYZE_DIALOG_QA,
				OSCUIMessages.DEFINE_ANALYZE_DIALOG_QA_TOOLTIP, SWT.CHECK);

		Composite qaComposite = new Composite(top, SWT.NONE);
		qaComposite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 3;
		qaComposite.setLayout(layout);

		qaScheduleLabel = new Label(qaComposite, SWT.LEFT);
		qaScheduleLabel.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_SCHEDULE);
		qaScheduleTimeButton = createTimePanel(qaComposite);
		qaScheduleTime = (Text) qaScheduleTimeButton.getData();

		qaButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean b = qaButton.getSelection();
				qaScheduleLabel.setEnabled(b);
				qaScheduleTimeButton.setEnabled(b);
				qaScheduleTime.setEnabled(b);
			}
		});

		boolean b = subsystem.isEnabled("WQA");
		qaButton.setSelection(b);
		qaButton.setEnabled(b);
		qaScheduleLabel.setEnabled(b);
		qaScheduleTimeButton.setEnabled(b);
		qaScheduleTime.setEnabled(b);
	}

	/**
	 * Builds a read-only field showing the start-immediately message plus a time button, and
	 * returns the button. Because the field is read-only, its text changes only through
	 * DateTimeUtil.setValidScheduleTime when the button is pressed.
	 */
	private Button createTimePanel(Composite composite)
	{
		Text text = new Text(composite, SWT.READ_ONLY | SWT.BORDER);

		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);

		Button button = GUIUtil.createButton(composite,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP1);

		// the button carries its time text field so the listener can find it
		button.setData(text);

		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// The field is found through the pressed button's data, so the same listener code
				// serves all three panels.
				Button source = (Button) e.getSource();
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, subsystem);
			}
		});

		return button;
	}

	protected void okPressed()
	{
		// In tutorial mode only an information box appears, and the dialog closes as OK without
		// recording choices, so sa, ia, qa and notify all remain false.
		if (subsystem != null && subsystem.isTutorial())
		{
			// The first shell of the current display is used as the message box parent.
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();

			super.okPressed();
			return;
		}

		// The null check covers panels never built in OSC mode, and the enabled check skips
		// features the subsystem has disabled.
		if (saButton != null && saButton.isEnabled())
		{
			sa = saButton.getSelection();
			if (sa)
			{
				// The start time is derived from the schedule field's text by
				// CapturePage.getStartTime and is read only for a checked analysis.
				saTime = CapturePage.getStartTime(saScheduleTime, subsystem);
			}
		}

		if (iaButton != null && iaButton.isEnabled())
		{
			ia = iaButton.getSelection();
			if (ia)
			{
				iaTime = CapturePage.getStartTime(iaScheduleTime, subsystem);
			}
		}

		if (qaButton != null && qaButton.isEnabled())
		{
			qa = qaButton.getSelection();
			if (qa)
			{
				qaTime = CapturePage.getStartTime(qaScheduleTime, subsystem);
			}
		}
		notify = taskNotify.getSelection();
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_TITLE);
		// Places the dialog relative to the control passed to the constructor, not to its shell.
		GUIUtil.positionShell(shell, parent);
	}
}
