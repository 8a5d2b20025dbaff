/*
 * Builds a modal dialog where the user names a new workload, may describe it, and picks when a
 * capture runs: immediately, once at a chosen start time, or repeatedly between a start and a stop
 * time at a fixed minute interval. The read-only combo's index (0, 1 or 2) decides which of three
 * option panels the StackLayout shows, and the same index decides which widgets validation and
 * createCapture read. Modify listeners keep workloadName and desc in step with their text fields
 * and re-run validation, which turns the OK button on or off. When OK is pressed, the selected
 * panel's values are packed into a CacheCapture before the dialog closes, and callers then read
 * getCapture, getWorkloadName and getDesc.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.wizard.CapturePage;
import com.ibm.datatools.dsoe.ui.workload.wizard.WorkloadPage;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;

import java.sql.Timestamp;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("unused")
public class ScheduleCaptureTaskDialog extends TitleAreaDialog {

	static final String CLASS_NAME = "ScheduleCaptureTaskDialog";

	/**
	 * The order of these labels must match the indexes used by select, validateMulitiTime and
	 * createCapture: 0 means immediate, 1 means one-time and 2 means a time period.
	 */
	private String[] CACHE_TYPES = { OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD };

	private Combo captureType; /*capture type */
	private Composite cacheImmePanel; /*immediately capture*/
	private Composite detailPanel; /*advance options for capture */
	private Composite cacheSinglePanel; /*one time capture */
	private Composite cacheMultiPanel; /* capture for a period */
	private StackLayout layout;
	private WorkloadSubsystem subsystem;

	private Text cacheMultiStartTime;//start time of capture for a period 
	private Text cacheMultiStopTime;
	private Text cacheMultiInterval; //time interval of capture

	private Button cacheMultiNotify;
	private Button cacheMultiGatherExplain;

	private Text cacheSingleStartTime;
	private Button cacheSingleGatherExplain;
	private Button cacheSingleNotify;
	private Button cacheImmGatherExplain;
	private Button cacheImmNotify;

	private Text workloadNameText;
	private String workloadName;
	/**
	 * Names that already exist; the default name is generated from them, and validateWorkloadName
	 * checks new entries against them.
	 */
	private List<String> workloadNames; /*workloadname existed */
	/**
	 * Stays null until OK is pressed, because only createCapture assigns it.
	 */
	private CacheCapture capture; /*capture settings */
	private Text commentText;
	/**
	 * Stays null if the description field is never edited.
	 */
	private String desc;
	private Control parent;
	/**
	 * Current time fetched from the subsystem when the time-period panel is built; it is the
	 * fallback start time when the start field does not parse, and it stays null if the fetch
	 * fails.
	 */
	private Timestamp currentTime;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 */
	public ScheduleCaptureTaskDialog(Shell parentShell, Control parent,
			WorkloadSubsystem subsystem, List<String> workloadNames) {

		super(parentShell);
		// The dialog is application-modal, and it can be resized, maximized and minimized.
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL | SWT.RESIZE
				| SWT.MAX | SWT.MIN);
		this.parent = parent;
		this.subsystem = subsystem;
		this.workloadNames = workloadNames;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		setTitle(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE);
		setMessage(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DESC);

		Composite container = (Composite) super.createDialogArea(parent);
		Composite composite = null;

		ScrolledComposite scrolledComposite = null;
		// In high-contrast mode the content goes inside a scrolled composite, because the larger
		// fonts can overflow the window.
		if (Display.getCurrent().getHighContrast()) {
			scrolledComposite = new ScrolledComposite(container, SWT.H_SCROLL | SWT.V_SCROLL);
			scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
			composite = new Composite(scrolledComposite, SWT.NONE);
			scrolledComposite.setContent(composite);
		} else {
			composite = new Composite(parent, SWT.NONE);
		}

		composite.setLayoutData(GUIUtil.createGrabBoth());
		GridLayout glayout = new GridLayout(3, false);//overall number of columns is 3 
		glayout.marginWidth = 15;
		glayout.marginHeight = 15;
		composite.setLayout(glayout);

		//1.workload name
		Label labelName = new Label(composite, SWT.LEFT);
		labelName.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME);
		workloadNameText = new Text(composite, SWT.BORDER);
		GridData gdata = new GridData();
		gdata.widthHint = 200;
		workloadNameText.setLayoutData(gdata);

		workloadNameText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_NAME_TOOLTIP1);
		// Setting the text before adding the listener matters, because the OK button does not
		// exist yet while createDialogArea runs and checkPageComplete would call setEnabled on a
		// null button.
		workloadName = GUIUtil.getNextWorkloadName(workloadNames);
		workloadNameText.setText(workloadName);
		workloadNameText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent event) {
				workloadName = workloadNameText.getText();
				checkPageComplete();
			}
		});

		// This empty cell fills the third column of the name row so that the next label starts a
		// new row.
		Label label = new Label(composite, SWT.NONE);
		label.setLayoutData(GUIUtil.createGrabHorizon());

		//2.workload description 
		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION);
		gdata = new GridData();
		gdata.verticalAlignment = SWT.BEGINNING;
		label.setLayoutData(gdata); // no grab horizon 
		commentText = new Text(composite, SWT.MULTI | SWT.BORDER);
		commentText.setToolTipText(OSCUIMessages.WORKLOAD_WIZARD_WORKLOAD_DESCRIPTION_TOOLTIP1);
		gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.heightHint = 80;
		gdata.horizontalSpan = 2;
		commentText.setLayoutData(gdata);
		commentText.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent event) {
				desc = commentText.getText();
			}
		});

		// The grid has 3 columns: label, field and filler. Each row below must fill all 3 cells or
		// the following widgets shift position.
		GUIUtil.createSpacer(composite, 3);

		//create a separator
		label = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		gdata = new GridData();
		gdata.horizontalSpan = 3;
		gdata.horizontalAlignment = SWT.FILL;
		label.setLayoutData(gdata);
		GUIUtil.createSpacer(composite, 3);

		//create "when to crate" combo 
		new Label(composite, SWT.NONE).setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_WHEN_TO);//"When to create "

		//create combo for "When to create"
		captureType = new Combo(composite, SWT.READ_ONLY);
		gdata = new GridData();
		gdata.horizontalAlignment = GridData.FILL;//horizon fill 

		captureType.setLayoutData(gdata);//gdata
		// Changing the combo only swaps the visible panel; it does not run validation again.
		captureType.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				select(captureType.getSelectionIndex());
			}
		});

		captureType.setItems(CACHE_TYPES);//set items of combo
		captureType.select(0);

		label = new Label(composite, SWT.NONE);

		//create advance panel 
		detailPanel = new Composite(composite, SWT.NONE);
		gdata = new GridData(GridData.FILL_BOTH);
		gdata.horizontalSpan = 3;
		detailPanel.setLayoutData(gdata);
		layout = new StackLayout();
		detailPanel.setLayout(layout);

		//create panel for normal capture
		cacheImmePanel = new Composite(detailPanel, SWT.NONE);
		createCacheImmePanel(cacheImmePanel);

		//create panel for capture at one time 
		cacheSinglePanel = new Composite(detailPanel, SWT.NONE);
		createCacheSinglePanel(cacheSinglePanel);

		//create panel for capture multi 
		cacheMultiPanel = new Composite(detailPanel, SWT.NONE);
		createCacheMultiPanel(cacheMultiPanel);

		// The immediate panel is shown first to match select(0) above; without layout() the stack
		// would show no panel.
		layout.topControl = cacheImmePanel;
		detailPanel.layout();

		Point size = composite.computeSize(-1, -1);
		composite.setSize(size);
		composite.layout();

		// The minimum size of 1000x600 makes scroll bars appear once the high-contrast window is
		// smaller than that.
		if (scrolledComposite != null) {
			size = new Point(1000, 600);
			scrolledComposite.setMinSize(size);
			scrolledComposite.setExpandVertical(true);
		}

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(composite,
						"com.ibm.datatools.dsoe.ui.mng_db2luw_schedule_dlg");

		return composite;
	}

	public String getDesc() {
		return this.desc;
	}

	public String getWorkloadName() {
		return this.workloadName;
	}

	/**
	 * Runs only for the time-period choice (index 2) and only adjusts the OK button. If the start
	 * field does not parse, it uses currentTime; if that is also null, it returns and leaves the
	 * button as it was. OK is enabled only when start is before end and the interval is a nonzero
	 * integer with ((end - start in whole minutes) - 1) / interval >= 1 in integer math. Example:
	 * for 10:00 to 11:05 that is 64 minutes after subtracting one, so an interval of 30 gives 2
	 * (OK), 64 gives 1 (OK), 65 gives 0 (disabled), and -5 gives a negative value (disabled).
	 */
	private void validateMulitiTime() {
		int scheduleIndex = captureType.getSelectionIndex();
		if (scheduleIndex == 2) {
			Timestamp start = CapturePage.getStartTime(this.cacheMultiStartTime);
			Timestamp end = DateTimeUtil.getTimestamp(cacheMultiStopTime.getText().trim());

			if (start == null) {
				start = this.currentTime;
			}

			if (start == null)
				return;
			boolean isStartBeforeEnd = start.before(end);

			boolean isIntervalOK = true;
			int inverval = 1;

			try {
				inverval = Integer.parseInt(cacheMultiInterval.getText().trim());
			} catch (Exception e) {
				isIntervalOK = false;
			}

			//one minute later after start time.
			isIntervalOK = isIntervalOK && inverval != 0
					&& ((end.getTime() - start.getTime()) / 60000 - 1) / inverval >= 1;

			Button okBtn = this.getButton(IDialogConstants.OK_ID);
			okBtn.setEnabled(isStartBeforeEnd && isIntervalOK);
		}
	}

	/**
	 * First checks the name and shows its error message, or clears it when vr.msg is null. Only if
	 * the name passes does the time-period check run, so that check can disable OK but cannot
	 * enable it for an invalid name.
	 */
	private void checkPageComplete() {

		String name = workloadNameText.getText().trim();
		WorkloadPage.ValidateResult vr = WorkloadPage.validateWorkloadName(name, workloadNames);
		this.setErrorMessage(vr.msg);

		Button okBtn = this.getButton(IDialogConstants.OK_ID);
		okBtn.setEnabled(vr.complete);
		if (vr.complete) {
			validateMulitiTime();
		}
	}

	private void createCacheImmePanel(Composite parent) {
		setLayout(parent);
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		this.cacheImmGatherExplain = GUIUtil.createButton(group,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_SCHEDULE_GATHER_EXPLAIN,
				SWT.CHECK);
		this.cacheImmNotify = GUIUtil.createButton(group,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	/**
	 * Shared by all three panels so that their 10-pixel margins match.
	 */
	private void setLayout(Composite parent) {
		GridLayout glayout = new GridLayout();
		glayout.marginWidth = 10;
		glayout.marginHeight = 10;
		parent.setLayout(glayout);
	}

	private void createCacheSinglePanel(Composite parent) {
		setLayout(parent);

		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		// Three columns per line, matching the label, field and button cells that createTimePanel
		// and createInterval each add.
		Composite sub = GUIUtil.createLineComposite(group, 3);
		this.cacheSingleStartTime = createTimePanel(sub,
				OSCUIMessages.ADVANCE_PAGE_START_TIME);
		// The start field begins with the "immediately" text; CapturePage.getStartTime turns that
		// text into a Timestamp, or into null when it cannot.
		this.cacheSingleStartTime.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		this.cacheSingleGatherExplain = GUIUtil.createButton(group,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_SCHEDULE_GATHER_EXPLAIN, SWT.CHECK);
		this.cacheSingleNotify = GUIUtil.createButton(group,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	private void createCacheMultiPanel(Composite parent) {
		final String METHOD_NAME = "createCacheMultiPanel";
		setLayout(parent);

		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		Composite sub = GUIUtil.createLineComposite(group, 3);

		//************************************************start_time**************************************************************
		this.cacheMultiStartTime = createTimePanel(sub,
				OSCUIMessages.ADVANCE_PAGE_START_TIME);
		this.cacheMultiStartTime.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		this.cacheMultiStartTime.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validateMulitiTime();
			}
		});
		// Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f...] form. If parsing or the
		// fetch fails, currentTime stays null and the error is only traced.
		try {
			currentTime = Timestamp.valueOf(DateTimeUtil.getCurrentTimestamp(getSubsystem()));
		} catch (Exception e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, CLASS_NAME, METHOD_NAME, "Failed to get current time.");
		}

		//************************************************stop_time*****************************************************************************
		String time = DateTimeUtil.getCurrentTimestamp(getSubsystem(), 65 * 60 * 1000L);
		// The default stop time is the subsystem's current time plus 65 minutes (3,900,000 ms).
		// With the default interval of 30 this passes validation: (65 - 1) / 30 = 2.
		this.cacheMultiStopTime = createTimePanel(sub,
				OSCUIMessages.ADVANCE_PAGE_STOP_TIME);
		this.cacheMultiStopTime.setText(time);
		// Listeners are attached after the default texts are set, so building the panel does not
		// trigger validation.
		this.cacheMultiStopTime.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validateMulitiTime();
			}
		});

		//************************************************interval*******************************************************
		this.cacheMultiInterval = createInterval(sub, OSCUIMessages.ADVANCE_PAGE_INTERVAL);
		this.cacheMultiInterval.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				validateMulitiTime();
			}
		});
		//************************************************check buttons********************************************************
		this.cacheMultiGatherExplain = GUIUtil.createButton(group,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_SCHEDULE_GATHER_EXPLAIN, SWT.CHECK);
		this.cacheMultiNotify = GUIUtil.createButton(group,
				OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	/**
	 * Adds three cells (label, text field defaulting to 30, and a minutes label), so it fills one
	 * line of a 3-column composite.
	 */
	public static Text createInterval(Composite composite, String string) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(String.valueOf(30));
		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
		return text;
	}

	@Override
	protected void okPressed() {
		// The capture must be built before super.okPressed closes the dialog and disposes the
		// widgets it reads.
		createCapture();
		super.okPressed();
	}

	/**
	 * Reads only the widgets of the panel picked in the combo. Immediate capture sets no start
	 * time, and both immediate and one-time capture use ONE_TIME. The time-period choice also
	 * fills endTime (parsed the same way as the start) and interval. A checked gather-explain box
	 * maps to REPLACE, and an unchecked one to NONE. If the index is -1, no case matches and every
	 * field keeps its default.
	 */
	protected CacheCapture createCapture() {

		capture = new CacheCapture();
		int scheduleIndex = this.captureType.getSelectionIndex();
		switch (scheduleIndex) {
		case 0:
			capture.cap = cacheImmGatherExplain.getSelection() ? ConsolidateAccessPlan.REPLACE
					: ConsolidateAccessPlan.NONE;
			capture.notify = this.cacheImmNotify.getSelection();
			capture.type = CaptureType.ONE_TIME;
			break;
		case 1:
			capture.startTime = CapturePage.getStartTime(this.cacheSingleStartTime);
			capture.cap = cacheSingleGatherExplain.getSelection() ? ConsolidateAccessPlan.REPLACE
					: ConsolidateAccessPlan.NONE;
			capture.notify = this.cacheSingleNotify.getSelection();
			capture.type = CaptureType.ONE_TIME;
			break;
		case 2:
			capture.startTime = CapturePage.getStartTime(this.cacheMultiStartTime);
			capture.endTime = CapturePage.getStartTime(this.cacheMultiStopTime);
			// This parse throws on non-numeric text. Validation disables OK for such text, but
			// only after the interval field has been edited.
			capture.interval = Integer.parseInt(this.cacheMultiInterval.getText().trim());

			capture.cap = cacheMultiGatherExplain.getSelection() ? ConsolidateAccessPlan.REPLACE
					: ConsolidateAccessPlan.NONE;
			capture.notify = cacheMultiNotify.getSelection();
			capture.type = CaptureType.MULTI_TIME_SAMPLE;
			break;
		}

		return capture;
	}

	public CacheCapture getCapture() {
		return this.capture;
	}

	/**
	 * Adds a label, a read-only text field and a button. The field can only be filled through the
	 * button, which keeps the time text in the form the parsers expect.
	 */
	private Text createTimePanel(Composite composite, String string) {
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		Button button = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TIME_BUTTON);
		// The button carries its own text field, so one listener class serves both the start field
		// and the stop field.
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, getSubsystem());
			}
		});

		return text;
	}

	public WorkloadSubsystem getSubsystem() {
		return this.subsystem;
	}

	/**
	 * Any index other than 0, 1 or 2 leaves the current panel; layout() is needed for the new top
	 * control to be drawn.
	 */
	private void select(int index) {
		if (index == 0) {
			layout.topControl = cacheImmePanel;
		} else if (index == 1) {
			layout.topControl = cacheSinglePanel;
		} else if (index == 2) {
			layout.topControl = cacheMultiPanel;
		}
		detailPanel.layout();
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE);
		shell.setSize(550 , 520);
		
		// High-contrast mode replaces the 550x520 size with a larger window to fit the scrolled
		// content.
		if (Display.getCurrent().getHighContrast()) {
			shell.setSize(1000 , 750);
		}
		setHelpAvailable(true);
		GUIUtil.positionShell(shell, parent);
	}

}
