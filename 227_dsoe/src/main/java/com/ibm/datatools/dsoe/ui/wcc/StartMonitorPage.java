/*
 * Builds a wizard page where the user picks how to start monitoring from a four-item list, and
 * each selection swaps which detail panel a StackLayout shows. createContentPart builds all four
 * panels up front, then init loads the saved frequency and update shows the panel for the first
 * item. The immediate and scheduled panels each have their own ValidationManager, and its listener
 * drives setPageComplete. The do-not-start and disable panels always mark the page complete. init
 * runs before update so that the first validation sees the loaded frequency.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class StartMonitorPage extends MonitorWizardPage
{
	List list;
	/**
	 * The order here matters: update maps index 0 to the immediate panel, 1 to the schedule panel,
	 * 2 to the do-not-start panel and any other index to the disable panel, so reordering these
	 * entries means changing update too.
	 */
	final String[] PROFILELIST = new String[] { OSCUIMessages.START_MONITOR_PAGE_IMMEDIATELY_LABEL,
			OSCUIMessages.START_MONITOR_PAGE_SCHEDULE_LABEL,
			OSCUIMessages.START_MONITOR_PAGE_DONNOT_START_LABEL, OSCUIMessages.START_MONITOR_PAGE_DISABLE_MONITOR_PROFILE };
	private Text desc;

	Text startText;
	Text stopText;
	/**
	 * Validates the schedule panel's stop time and interval, and is also handed to
	 * ScheduleTaskPart.
	 */
	private ValidationManager vm;
	Text intervalText;

	Text immeIntervalText;
	/**
	 * Validates only immeIntervalText, so an error in the schedule panel does not affect the
	 * immediate panel and the reverse.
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
		super(OSCUIMessages.START_MONITOR_PAGE_TITLE, OSCUIMessages.START_MONITOR_PAGE_TITLE, ImageEntry.createImageDescriptor("monitor_wizard.gif"));

		setDescription(OSCUIMessages.START_MONITOR_PAGE_DESC);
	}

	protected void createContentPart(Composite top)
	{

		ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.H_SCROLL | SWT.V_SCROLL);

		scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
		// In high-contrast mode the scrolled area is kept at least 150 pixels tall.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
		{
			scrolledComposite.setMinHeight(150);
		}
		Composite content = new Composite(scrolledComposite, 0);
		GridData data = new GridData();
		// 4 is the value of SWT.FILL, so the content fills its cell in both directions.
		data.horizontalAlignment = 4;
		data.verticalAlignment = 4;
		data.grabExcessVerticalSpace = true;
		data.widthHint = 720;
		content.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		content.setLayout(layout);

		Composite composite = new Composite(content, 0);
		layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		layout.marginWidth = 0;
		composite.setLayout(layout);

		Label profileTypeLabel = new Label(composite, SWT.LEFT);
		profileTypeLabel.setText(OSCUIMessages.START_MONITOR_PAGE_TYPE_LABEL);
		Label desLabel = new Label(composite, SWT.LEFT);
		desLabel.setText(OSCUIMessages.START_MONITOR_PAGE_DESC_LABEL);

		list = new List(composite, SWT.SINGLE | SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
		data = new GridData(GridData.FILL_VERTICAL);
		// Six item rows tall, which leaves room beyond the four entries; for example, an item
		// height of 18 gives 108 pixels.
		int hight = list.getItemHeight() * 6;
		data.heightHint = hight;
		data.widthHint = 150;
		list.setLayoutData(data);
		list.setItems(PROFILELIST);

		desc = new Text(composite, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL);
		data = new GridData();
		data.verticalAlignment = SWT.FILL;
		data.widthHint = 320;
		desc.setLayoutData(data);

		detail = new Composite(content, SWT.NONE);
		detail.setLayoutData(GUIUtil.createGrabBoth());
		detail.setLayout(new StackLayout());

		immeGroup = new Group(detail, SWT.NONE);
		immeGroup.setText(OSCUIMessages.START_MONITOR_PAGE_DETAIL_GROUP);
		immeGroup.setLayout(new GridLayout());

		Composite immePanel = new Composite(immeGroup, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		immePanel.setLayout(layout);
		immePanel.setLayoutData(GUIUtil.createGrabHorizon());

		Label despLabel = new Label(immePanel, SWT.WRAP);
		despLabel.setText(OSCUIMessages.START_MONITOR_PAGE_INTERVAL_DESCRIPTION);

	
		// A width hint of 0 stops the wrapping description from widening the panel; fill then
		// stretches it across all three columns, where it wraps.
		GridDataFactory.fillDefaults().hint(0, SWT.DEFAULT).span(3, 1).applyTo(despLabel);
		

		Label immeInLabel = new Label(immePanel, SWT.LEFT);
		immeInLabel.setText(OSCUIMessages.START_MONITOR_PAGE_INTERVAL_LABEL);

		immeIntervalText = new Text(immePanel, SWT.BORDER);
		immeIntervalText.setToolTipText(OSCUIMessages.START_MONITOR_PAGE_INTERVAL_LABEL_TOOLTIP);
		// This default is overwritten by init with the saved or default frequency.
		immeIntervalText.setText("30");
		immeIntervalText.setLayoutData(GUIUtil.createGrabHorizon());

		Label minLabel = new Label(immePanel, SWT.LEFT);
		minLabel.setText(OSCUIMessages.START_MONITOR_PAGE_MINUTES_LABEL);

		immeVM = new ValidationManager();
		// Accepts whole minutes from 1 upward, so 0, negatives or non-numbers make the page
		// incomplete while this panel is shown.
		immeVM.addValidator(immeIntervalText, new IntegerValidator(1, Integer.MAX_VALUE));

		immeVM.addValidationListner(new ValidationListner()
		{
			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}

		});

		schedulePanel = new Composite(detail, SWT.NONE);
		schedulePanel.setLayout(new GridLayout());

		vm = new ValidationManager();

		// Tutorial subsystems skip the scheduler query and always pass false.
		boolean b = getSubsystem().isTutorial() ? false : WorkloadControlCenterFacade.isAdminSchedulerEnabled(getSubsystem().getConnection());

		stp = new ScheduleTaskPart(getSubsystem(), schedulePanel, b, vm);

		dmp = new DataMemberPart(schedulePanel, getSubsystem());

		Group scheduleGroup = new Group(schedulePanel, SWT.NONE);
		scheduleGroup.setText(OSCUIMessages.START_MONITOR_PAGE_DETAIL_GROUP);
		scheduleGroup.setLayout(new GridLayout(3, false));
		scheduleGroup.setLayoutData(GUIUtil.createGrabHorizon());

		startText = createTimePanel(scheduleGroup, OSCUIMessages.START_MONITOR_PAGE_START_TIME_LABEL);
		// The start field is read-only and has no validator; only its Change button can alter it.
		startText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);

		stopText = createTimePanel(scheduleGroup, OSCUIMessages.START_MONITOR_PAGE_STOP_TIME_LABEL);
		stopText.setText("");

		Label intervalLabel = new Label(scheduleGroup, SWT.LEFT);
		intervalLabel.setText(OSCUIMessages.START_MONITOR_PAGE_INTERVAL_LABEL);

		intervalText = new Text(scheduleGroup, SWT.BORDER);
		intervalText.setText("30");
		intervalText.setLayoutData(GUIUtil.createGrabHorizon());

		Label minOfIntervalLabel = new Label(scheduleGroup, SWT.LEFT);
		minOfIntervalLabel.setText(OSCUIMessages.START_MONITOR_PAGE_MINUTES_LABEL);

		// The start text is not registered here, so only the stop time and interval decide this
		// panel's validity.
		vm.addValidator(stopText, new TimestampValidator());
		vm.addValidator(intervalText, new IntegerValidator(1, Integer.MAX_VALUE));

		vm.addValidationListner(new ValidationListner()
		{

			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}

		});

		// This group and the disable group hold no inputs, so update simply marks the page
		// complete when either is shown.
		donotStartGroup = new Group(detail, SWT.NONE);
		donotStartGroup.setText(OSCUIMessages.START_MONITOR_PAGE_DETAIL_GROUP);
		donotStartGroup.setLayout(new GridLayout());

		disableGroup = new Group(detail, SWT.NONE);
		disableGroup.setText(OSCUIMessages.START_MONITOR_PAGE_DETAIL_GROUP);
		disableGroup.setLayout(new GridLayout());

		this.list.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				update();
			}
		});

		// Selecting the first item before update makes the immediate panel the initial top
		// control.
		this.list.select(0);
		init();
		update();

		content.layout();

		// ScrolledComposite does not size its content itself, so without this explicit size the
		// content would not show and no scroll bars would appear.
		content.setSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		scrolledComposite.setContent(content);
	}

	private void init()
	{
		// Saved options take precedence, and MonitorView's defaults fill in when FREQUENCY is
		// absent.
		Properties props = MonitorView.getDefault().getStartMonitoringOptions();
		Properties def = MonitorView.DEFAULT_START_MONITORING_OPTIONS;

		String value = props.getProperty("FREQUENCY");
		this.immeIntervalText.setText(value == null ? def.getProperty("FREQUENCY") : value);

		MonitorWizard wizard = (MonitorWizard) this.getWizard();
		// When the wizard already has a workload, the frequency is shown but cannot be edited.
		if (wizard.workload != null)
		{
			this.immeIntervalText.setEnabled(false);
		}
	}

	private void update()
	{
		int index = list.getSelectionIndex();
		StackLayout layout = (StackLayout) detail.getLayout();
		if (index == 0)
		{
			layout.topControl = this.immeGroup;
			// Re-validating on each switch makes page completeness reflect the newly shown panel;
			// for example, leaving do-not-start (complete) for an immediate panel with an empty
			// interval turns the page incomplete.
			this.immeVM.validate();
			this.desc.setText(OSCUIMessages.START_MONITOR_PAGE_IMMEDIATELY_DESC);
		}
		else if (index == 1)
		{
			layout.topControl = this.schedulePanel;
			vm.validate();
			this.desc.setText(OSCUIMessages.START_MONITOR_PAGE_SCHEDULE_DESC);
		}
		else if (index == 2)
		{
			layout.topControl = this.donotStartGroup;
			setPageComplete(true);
			this.desc.setText(OSCUIMessages.START_MONITOR_PAGE_DONNOT_START_DESC);

		}
		else
		{
			layout.topControl = this.disableGroup;
			setPageComplete(true);
			this.desc.setText(OSCUIMessages.START_MONITOR_PAGE_DISABLE_MONITOR_DESC);

		}
		// A StackLayout shows a new topControl only after the composite is laid out again.
		detail.layout();

	}

	/**
	 * Adds three cells, a label, a read-only text and a Change button, matching the three-column
	 * grid of the schedule group.
	 */
	private Text createTimePanel(Composite composite, String string)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);

		final Text text = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		final Button button = GUIUtil.createButton(composite, OSCUIMessages.CHANGE_TIME_BUTTON);

		// Stores the button on the text so the two are linked for DateTimeUtil.
		text.setData(button);

		button.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				// Because the text is read-only, this call is the only way its time value changes.
				DateTimeUtil.setValidScheduleTime(button, text, getSubsystem());
			}

		});

		return text;
	}
}
