package com.ibm.datatools.dsoe.ui.workload.task;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.wizard.CapturePage;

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

/**
 * Chooses the advisors a workload's analyze tasks run (statistics, index, query, access path and
 * table acceleration), each at once or from a chosen time, and whether the user is told when the
 * tasks end. The public fields are set when the dialog closes with OK, for DefineAnalyzeTaskThread.
 */
public class DefineAnalyzeTaskDialog extends Dialog
{
	public boolean sa, ia, qa, wapa, wtaa;

	/** The start time of each chosen advisor's task; null to start at once. */
	public Timestamp saTime, iaTime, qaTime, wapaTime, wtaaTime;

	public boolean notify;

	private WorkloadSubsystem subsystem;

	/** Per advisor: its check box and the text of its start time. */
	private Button[] advisorButtons = new Button[5];

	private Text[] timeTexts = new Text[5];

	private Button taskNotify;

	public DefineAnalyzeTaskDialog(Shell parent, WorkloadSubsystem subsystem)
	{
		super(parent);
		this.subsystem = subsystem;
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(GUIUtil.createGrabBoth());

		createAdvisorPanel(top, 0, OSCUIMessages.DEFINE_ANALYZE_DIALOG_SA, OSCUIMessages.DEFINE_ANALYZE_DIALOG_SA_TOOLTIP);
		createAdvisorPanel(top, 1, OSCUIMessages.DEFINE_ANALYZE_DIALOG_IA, OSCUIMessages.DEFINE_ANALYZE_DIALOG_IA_TOOLTIP);
		createAdvisorPanel(top, 2, OSCUIMessages.DEFINE_ANALYZE_DIALOG_QA, OSCUIMessages.DEFINE_ANALYZE_DIALOG_QA_TOOLTIP);
		createAdvisorPanel(top, 3, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA, OSCUIMessages.CUSTOMIZE_DIALOG_WAPA_TOOLTIP);
		createAdvisorPanel(top, 4, OSCUIMessages.WORKLOADVIEW_WTAA, OSCUIMessages.WORKLOADVIEW_WTAA_TOOLTIP);

		taskNotify = GUIUtil.createButton(top, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION_TOOLTIP, SWT.CHECK);
		taskNotify.setSelection(PrefConfiguration.notifyTask());
		applyDialogFont(top);
		return top;
	}

	/**
	 * The advisor's check box, and under it its start time (at once until a time is chosen), enabled
	 * while the advisor is chosen.
	 */
	private void createAdvisorPanel(Composite top, int index, String text, String tooltip)
	{
		final Button advisor = GUIUtil.createButton(top, text, tooltip, SWT.CHECK);
		Composite timeComposite = new Composite(top, SWT.NONE);
		timeComposite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 3;
		timeComposite.setLayout(layout);

		final Label label = new Label(timeComposite, SWT.LEFT);
		label.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_SCHEDULE);
		final Text time = new Text(timeComposite, SWT.READ_ONLY | SWT.BORDER);
		time.setLayoutData(GUIUtil.createGrabHorizon());
		time.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		final Button timeButton = GUIUtil.createButton(timeComposite, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_TIME_BUTTON_TOOLTIP1);
		timeButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				DateTimeUtil.setValidScheduleTime(timeButton, time, subsystem);
			}
		});
		advisor.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				boolean b = advisor.getSelection();
				label.setEnabled(b);
				time.setEnabled(b);
				timeButton.setEnabled(b);
			}
		});
		label.setEnabled(false);
		time.setEnabled(false);
		timeButton.setEnabled(false);
		advisorButtons[index] = advisor;
		timeTexts[index] = time;
	}

	protected void okPressed()
	{
		// a tutorial subsystem only tells its restriction: no advisor is chosen
		if (subsystem != null && subsystem.isTutorial())
		{
			MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
			box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
			box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			box.open();
			super.okPressed();
			return;
		}
		sa = advisorButtons[0].getSelection();
		saTime = sa ? CapturePage.getStartTime(timeTexts[0]) : null;
		ia = advisorButtons[1].getSelection();
		iaTime = ia ? CapturePage.getStartTime(timeTexts[1]) : null;
		qa = advisorButtons[2].getSelection();
		qaTime = qa ? CapturePage.getStartTime(timeTexts[2]) : null;
		wapa = advisorButtons[3].getSelection();
		wapaTime = wapa ? CapturePage.getStartTime(timeTexts[3]) : null;
		wtaa = advisorButtons[4].getSelection();
		wtaaTime = wtaa ? CapturePage.getStartTime(timeTexts[4]) : null;
		notify = taskNotify.getSelection();
		super.okPressed();
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DEFINE_ANALYZE_DIALOG_TITLE);
	}
}
