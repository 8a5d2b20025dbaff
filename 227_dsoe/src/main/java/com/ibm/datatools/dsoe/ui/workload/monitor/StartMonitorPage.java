/*
 * Builds the wizard page where the user chooses how monitoring begins: start now, start on a
 * schedule, do not start, or disable the monitor profile. createContentPart puts a
 * single-selection list beside a read-only description, and under them a StackLayout composite
 * holding one panel for each choice. Selecting a list entry calls update(), which brings the
 * matching panel to the top and sets page completeness, re-validating that panel's fields when it
 * has any. The immediate and schedule panels each own a ValidationManager whose listener feeds
 * setPageComplete. The order inside createContentPart matters: all widgets exist before init()
 * writes to them, and update() runs last so the page reflects the selection.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import static com.ibm.datatools.dsoe.ui.OSCUIMessages.*;

import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.IntegerValidator;
import com.ibm.datatools.dsoe.ui.util.TimestampValidator;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.util.Properties;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Start monitor page
 * 
 */
public class StartMonitorPage extends MonitorWizardPage
{
	List list;
	/**
	 * The array order is the contract with update(): index 0 shows the immediate panel, 1 the
	 * schedule panel, 2 the do-not-start group and 3 the disable group, so reordering entries
	 * means changing update() too.
	 */
	final String[] PROFILELIST = { START_MONITOR_PAGE_IMMEDIATELY_LABEL,
			START_MONITOR_PAGE_SCHEDULE_LABEL, START_MONITOR_PAGE_DONNOT_START_LABEL,
			START_MONITOR_PAGE_DISABLE_MONITOR_PROFILE };

	private Text desc;

	/**
	 * Both fields are read-only and are set only through the change-time button that
	 * createTimePanel attaches.
	 */
	Text startText, stopText;

	/**
	 * Covers the schedule panel: the stop time and interval are added here, and the same manager
	 * is handed to ScheduleTaskPart.
	 */
	private ValidationManager vm;

	Text intervalText;
	Text immeIntervalText;

	/**
	 * Checks only the immediate-start interval, so an invalid schedule field cannot block the
	 * immediate choice.
	 */
	private ValidationManager immeVM;

	private Composite detail;

	private Group immeGroup;

	private Group disableGroup;

	private Composite schedulePanel;

	private Group donotStartGroup;

	ScheduleTaskPart stp;

	DataMemberPart dmp;

	protected StartMonitorPage()
	{
		super(START_MONITOR_PAGE_TITLE, START_MONITOR_PAGE_TITLE, ImageEntry
				.createImageDescriptor("monitor_wizard.gif"));
		setDescription(START_MONITOR_PAGE_DESC);
	}

	protected void createContentPart(Composite top)
	{
		// The scrolled composite does not size its content, so the explicit setSize after layout
		// near the end of this method is required or nothing shows.
		ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());

		Composite content = new Composite(scrolledComposite, SWT.NONE);
		GridData data = new GridData();
		data.horizontalAlignment = SWT.FILL;
		data.verticalAlignment = SWT.FILL;
		data.grabExcessVerticalSpace = true;
		// A fixed width hint makes the later computeSize return a stable width for the scrolled
		// content.
		data.widthHint = 720;
		content.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		content.setLayout(layout);

		Composite composite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);

		new Label(composite, SWT.LEFT).setText(START_MONITOR_PAGE_TYPE_LABEL);
		new Label(composite, SWT.LEFT).setText(START_MONITOR_PAGE_DESC_LABEL);

		list = new List(composite, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.READ_ONLY);
		data = new GridData(GridData.FILL_VERTICAL);
		// Six item heights leaves room above the four entries without a scrollbar.
		int hight = list.getItemHeight() * 6;

		data.heightHint = hight;
		data.widthHint = 150;
		list.setLayoutData(data);
		list.setItems(PROFILELIST);

		desc = new Text(composite, SWT.BORDER | SWT.WRAP | SWT.MULTI | SWT.READ_ONLY
				| SWT.V_SCROLL);
		data = new GridData();
		data.verticalAlignment = SWT.FILL;
		data.widthHint = 320;

		desc.setLayoutData(data);

		detail = new Composite(content, SWT.NONE);
		detail.setLayoutData(GUIUtil.createGrabBoth());
		// StackLayout shows only topControl, so all four detail panels can share this composite
		// and update() just switches which one is on top.
		detail.setLayout(new StackLayout());

		// immediately
		immeGroup = new Group(detail, SWT.NONE);
		immeGroup.setText(START_MONITOR_PAGE_DETAIL_GROUP);
		immeGroup.setLayout(new GridLayout());

		Composite immePanel = new Composite(immeGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		immePanel.setLayout(layout);
		immePanel.setLayoutData(GUIUtil.createGrabHorizon());

		final Label despLabel = new Label(immePanel, SWT.WRAP);
		despLabel.setText(START_MONITOR_PAGE_INTERVAL_DESCRIPTION);
		// A zero width hint spanning three columns lets the wrapping label take the width of the
		// columns instead of widening the page to its full text length.
		GridDataFactory.fillDefaults().hint(0, SWT.DEFAULT).span(3, 1).applyTo(despLabel);

		new Label(immePanel, SWT.LEFT).setText(START_MONITOR_PAGE_INTERVAL_LABEL);

		immeIntervalText = new Text(immePanel, SWT.BORDER);
		immeIntervalText.setToolTipText(START_MONITOR_PAGE_INTERVAL_LABEL_TOOLTIP);
		// Placeholder only; init() overwrites it with the saved or default frequency.
		immeIntervalText.setText("30"); //$NON-NLS-1$
		immeIntervalText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(immePanel, SWT.LEFT).setText(START_MONITOR_PAGE_MINUTES_LABEL);

		// validate the text field
		immeVM = new ValidationManager();
		// The interval must be a whole number of minutes from 1 upward; 0, negatives or text fail
		// validation.
		immeVM.addValidator(immeIntervalText, new IntegerValidator(1, Integer.MAX_VALUE));

		immeVM.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}

		});

		// schedule
		schedulePanel = new Composite(detail, SWT.NONE);
		schedulePanel.setLayout(new GridLayout());
		vm = new ValidationManager();
		// In tutorial mode the scheduler is treated as disabled without calling the facade, so no
		// connection is used.
		boolean schedulerEnabled = !this.getSubsystem().isTutorial() ? WorkloadControlCenterFacade
				.isAdminSchedulerEnabled(this.getSubsystem().getConnection())
				: false;
		stp = new ScheduleTaskPart(this.getSubsystem(), schedulePanel, schedulerEnabled, vm);

		dmp = new DataMemberPart(schedulePanel, this.getSubsystem());

		Group scheduleGroup = new Group(schedulePanel, SWT.NONE);
		scheduleGroup.setText(START_MONITOR_PAGE_DETAIL_GROUP);
		scheduleGroup.setLayout(new GridLayout(3, false));
		scheduleGroup.setLayoutData(GUIUtil.createGrabHorizon());

		startText = createTimePanel(scheduleGroup, START_MONITOR_PAGE_START_TIME_LABEL);
		// The start field shows the start-immediately label until the user picks a time.
		startText.setText(CAPTURE_PAGE_START_IMMEDIATELY);

		stopText = createTimePanel(scheduleGroup, START_MONITOR_PAGE_STOP_TIME_LABEL);
		stopText.setText("");

		new Label(scheduleGroup, SWT.LEFT).setText(START_MONITOR_PAGE_INTERVAL_LABEL);

		intervalText = new Text(scheduleGroup, SWT.BORDER);
		intervalText.setText("30"); //$NON-NLS-1$
		intervalText.setLayoutData(GUIUtil.createGrabHorizon());

		new Label(scheduleGroup, SWT.LEFT).setText(START_MONITOR_PAGE_MINUTES_LABEL);

		// timestamp or empty
		vm.addValidator(stopText, new TimestampValidator());

		// validate the interval field
		vm.addValidator(intervalText, new IntegerValidator(1, Integer.MAX_VALUE));

		vm.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}

		});

		// do not start
		donotStartGroup = new Group(detail, SWT.NONE);
		donotStartGroup.setText(START_MONITOR_PAGE_DETAIL_GROUP);
		donotStartGroup.setLayout(new GridLayout());

		// disable monitor profile
		disableGroup = new Group(detail, SWT.NONE);
		disableGroup.setText(START_MONITOR_PAGE_DETAIL_GROUP);
		disableGroup.setLayout(new GridLayout());

		list.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				update();
			}

		});

		// Selecting index 0 first matters: with no selection getSelectionIndex returns -1, which
		// update() would send to the else branch and show the disable group.
		list.select(0);

		// Must follow widget creation because init() writes to immeIntervalText and reads the
		// wizard.
		init();

		update();

		content.layout();

		Point size = content.computeSize(-1, -1);
		// extra height so the scrolled area is not clipped
		content.setSize(size.x, size.y + 100);
		scrolledComposite.setContent(content);
		// high contrast themes need more vertical room
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			// With expandVertical on, the content is stretched to at least 1200 pixels high so
			// controls keep their room under high contrast.
			scrolledComposite.setMinHeight(1200);
			scrolledComposite.setExpandVertical(true);
		}
	}

	/**
	 * Loads the immediate interval from the saved start options, using the default options when
	 * FREQUENCY is absent, and locks the field when the wizard already carries a workload.
	 */
	private void init()
	{
		Properties props = MonitorView.getDefault().getStartMonitoringOptions();
		Properties def = MonitorView.DEFAULT_START_MONITORING_OPTIONS;

		String value = props.getProperty("FREQUENCY");
		this.immeIntervalText.setText(value == null ? def.getProperty("FREQUENCY") : value);

		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		if (wizard.workload != null)
		{
			this.immeIntervalText.setEnabled(false);
		}
	}

	/**
	 * Maps the list selection to a detail panel; for example index 1 shows schedulePanel and runs
	 * vm.validate(), whose listener sets completeness. Indexes 2 and 3 have no inputs, so the page
	 * is marked complete directly.
	 */
	private void update()
	{
		int index = list.getSelectionIndex();
		StackLayout layout = (StackLayout) detail.getLayout();
		if (index == 0)
		{
			layout.topControl = immeGroup;
			immeVM.validate();
			desc.setText(START_MONITOR_PAGE_IMMEDIATELY_DESC);
		}
		else if (index == 1)
		{
			layout.topControl = schedulePanel;
			vm.validate();
			desc.setText(START_MONITOR_PAGE_SCHEDULE_DESC);
		}
		else if (index == 2)
		{
			layout.topControl = donotStartGroup;
			this.setPageComplete(true);
			desc.setText(START_MONITOR_PAGE_DONNOT_START_DESC);
		}
		else
		{
			layout.topControl = disableGroup;
			this.setPageComplete(true);
			desc.setText(START_MONITOR_PAGE_DISABLE_MONITOR_DESC);
		}
		// Without this relayout the StackLayout keeps drawing the previous top control.
		detail.layout();
	}

	/**
	 * Creates a label, a read-only time field and a button to change the time.
	 * 
	 * @param composite
	 * @param labelText
	 * @return the time field
	 */
	private Text createTimePanel(Composite composite, String labelText)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(labelText);
		final Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		final Button button = GUIUtil.createButton(composite, CHANGE_TIME_BUTTON);
		// The button is stored as the field's data so code that holds only the field can reach its
		// button.
		text.setData(button);
		button.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				// Picking and writing the time is delegated to DateTimeUtil, which receives this
				// button, its field and the subsystem.
				DateTimeUtil.setValidScheduleTime(button, text, getSubsystem());
			}

		});
		return text;
	}

}
