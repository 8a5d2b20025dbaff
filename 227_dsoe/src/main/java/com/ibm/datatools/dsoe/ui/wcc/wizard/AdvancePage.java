/*
 * Builds and reads the advanced-options page of the workload capture wizard. createFilterPart puts
 * a capture-type combo above a StackLayout panel that holds four cache panels (immediate, single,
 * multi, cont) and one options group per other source type. init runs when the page is built and
 * again each time it becomes visible. It loads combo items that fit the wizard's type and schedule
 * flag, then calls select, which raises the matching panel and recomputes page completion. The
 * field time seeds every time field, so it must be set before the panels are built. getCapture
 * later reads the widgets of the visible panel into a Capture or CacheCapture.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.ValidationEvent;
import com.ibm.datatools.dsoe.ui.util.ValidationListner;
import com.ibm.datatools.dsoe.ui.util.ValidationManager;
import com.ibm.datatools.dsoe.ui.wcc.CacheCapture;
import com.ibm.datatools.dsoe.ui.wcc.Capture;
import com.ibm.datatools.dsoe.ui.wcc.DataMemberPart;
import com.ibm.datatools.dsoe.ui.wcc.ScheduleTaskPart;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;

import java.text.ParseException;
import java.util.Calendar;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Each cache panel owns its own ValidationManager, ScheduleTaskPart and DataMemberPart, so the
 * page's completion state follows whichever cache panel select has raised.
 */
public class AdvancePage extends WorkloadWizardPage
{

	/**
	 * Holds CACHE_TYPES, CACHE_SCHEDULE_TYPES or OTHER_TYPES, as init chooses; select,
	 * getConsolidateAccessPlan and getCapture decode its selection index differently depending on
	 * the wizard's schedule flag.
	 */
	Combo captureType;
	/**
	 * Source type last applied by init; it is null until the first call, so the first init always
	 * loads the combo items. select, getConsolidateAccessPlan and getCapture all dispatch on this
	 * value.
	 */
	ViewType type;

	/**
	 * Combo items for CACHE when the schedule flag is off: index 0 raises the immediate panel, 1
	 * single, 2 multi, 3 cont.
	 */
	private String[] CACHE_TYPES = {
			OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE_IMMEDIATE,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK };

	/**
	 * The same list without the immediate entry, used when the schedule flag is on, so each panel
	 * sits one index lower than in CACHE_TYPES: index 0 raises the single panel.
	 */
	private String[] CACHE_SCHEDULE_TYPES = {
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD,
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK };

	/**
	 * Sole combo item for every non-cache type; select always selects it as index 0.
	 */
	private String[] OTHER_TYPES = { OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE_IMMEDIATE };

	/**
	 * Radio labels for the access-plan choice. CAPS and CONSOLIDATE_ACCESS_PLAN_DESC are parallel
	 * arrays, so all three must keep the same length and order.
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN = {
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE, OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP, OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE };

	/**
	 * The value returned for the radio at the same position, e.g. the radio at index 2 yields
	 * KEEP.
	 */
	protected static final ConsolidateAccessPlan[] CAPS = { ConsolidateAccessPlan.NONE,
			ConsolidateAccessPlan.REPLACE, ConsolidateAccessPlan.KEEP,
			ConsolidateAccessPlan.CONSOLIDATE };

	protected static final String[] CONSOLIDATE_ACCESS_PLAN_DESC = {
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE_DESC,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_DESC,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP_DESC,
			OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_DESC };

	/**
	 * Minutes used whenever an interval or warm-up field is empty, non-numeric or not positive,
	 * and the offset subtracted from time to seed each warm-up start.
	 */
	protected static final int DEFAULT_INTERVAL = 30;

	private static final String HELP_ID = "capwrkldwiz_"; //$NON-NLS-1$

	/**
	 * Current timestamp for the subsystem in DateTimeUtil.fmt format; createTimePanel and
	 * createRuntimePanel read it, so createFilterPart sets it before createDetailPanel.
	 */
	private String time;

	private Button qmfKeepOld;
	private Button qmfhpoKeepOld;
	private Button catalogKeepOld;

	/**
	 * Controls of the immediate panel, built inline rather than by createRuntimePanel, so this
	 * panel has no warm-up fields.
	 */
	private Button cacheImmeRuntime, cacheImmeTraceOn, cacheImmeTraceOff, cacheImmeLiteral,
			cacheImmeKeepOld;
	private Text cacheSingleStartTime, cacheSingleConsolidateTime;
	/**
	 * Radio arrays from createExplainPanel; getConsolidateAccessPlan reads the one belonging to
	 * the visible panel.
	 */
	private Button[] catalogExplain, cacheContExplain, cacheMultiExplain, cacheSingleExplain,
			cacheImmeExplain;
	private Button cacheSingleTraceOn, cacheSingleTraceOff;
	private Text cacheSingleWarmUp;
	private Button cacheMultiTraceOn, cacheMultiTraceOff;
	private Text cacheMultiWarmUp;
	private Button cacheContTraceOn, cacheContTraceOff;
	private Text cacheContWarmUp;
	private Button cacheSingleLiteral, cacheSingleKeepOld;
	private Text cacheMultiStopTime, cacheMultiStartTime, cacheMultiInterval,
			cacheMultiConsolidateTime;
	private Button cacheMultiLiteral, cacheMultiKeepOld;
	private Text cacheContStartTime, cacheContInterval;
	private Button cacheContLiteral, cacheContKeepOld;
	private Button cacheContRuntime, cacheMultiRuntime, cacheSingleRuntime;

	/**
	 * When forced is true at init time, the combo is disabled and pinned to forcedIndex instead of
	 * restoring the previous panel; no code in this class assigns either field.
	 */
	boolean forced;
	int forcedIndex = -1;

	private Button fileKeepOld;
	private Button categoryKeepOld;

	private Button[] workloadExplain;
	private Button workloadKeepOld;

	private Button cacheSingleNotify, cacheMultiNotify, cacheContNotify;

	/**
	 * Read-only warm-up start fields, each taken from its warm-up Text's data slot; getCapture
	 * uses one as the capture start while it is enabled.
	 */
	private Text cacheSingleWarmUpTime, cacheMultiWarmUpTime, cacheContWarmUpTime;

	/**
	 * StackLayout container for every panel and group; only the layout's topControl is shown.
	 */
	private Composite detailPanel;
	private Composite cacheImmePanel;
	private Composite cacheSinglePanel;
	private Composite cacheMultiPanel;
	private Composite cacheContPanel;

	private Group catalogImmeGroup;
	private Group qmfImmeGroup;
	private Group qmfHPOImmeGroup;
	private Group fileImmeGroup;
	private Group categoryImmeGroup;
	private Group workloadImmeGroup;

	/**
	 * One validation manager, schedule part and member part per cache panel; select calls validate
	 * only on the manager of the panel it raises.
	 */
	private ValidationManager cacheContVm;
	private ScheduleTaskPart cacheContStp;
	private ValidationManager cacheMultiVm;
	private ScheduleTaskPart cacheMultiStp;
	private ValidationManager cacheSingleVm;
	private ScheduleTaskPart cacheSingleStp;
	private ValidationManager cacheImmeVm;
	private ScheduleTaskPart cacheImmeStp;
	private DataMemberPart cacheImmeDmp;
	private DataMemberPart cacheSingleDmp;
	private DataMemberPart cacheMultiDmp;
	private DataMemberPart cacheContDmp;

	protected AdvancePage()
	{
		// The title message serves as both the page name and the page title.
		super(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TITLE, ImageEntry
						.createImageDescriptor("connect_page.gif")); //$NON-NLS-1$
		setDescription(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_DESC);
	}

	protected void createFilterPart(Composite parent)
	{
		// Fetched first because the time and warm-up fields that createDetailPanel builds are
		// seeded from it.
		time = DateTimeUtil.getCurrentTimestamp(this.getSubsystem());

		// Vertical scrolling only; the content gets an explicit size at the end, because
		// ScrolledComposite does not size its content itself.
		ScrolledComposite tsc = new ScrolledComposite(parent, SWT.V_SCROLL);
		tsc.setLayout(new GridLayout());
		tsc.setLayoutData(new GridData(GridData.FILL_VERTICAL));
		Composite composite = new Composite(tsc, SWT.NONE);
		tsc.setContent(composite);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
		// Matches the fixed width of 600 given to the content after layout.
		gdata.widthHint = 600;
		composite.setLayoutData(gdata);

		Label label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE);
		captureType = new Combo(composite, SWT.READ_ONLY);
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		captureType.setLayoutData(gdata);
		// User choices go through select, which maps the index to a panel according to type and
		// the schedule flag.
		captureType.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e)
			{
				select(captureType.getSelectionIndex());
			}

		});

		detailPanel = new Composite(composite, SWT.NONE);
		gdata = new GridData(GridData.FILL_BOTH);
		gdata.horizontalSpan = 2;
		detailPanel.setLayoutData(gdata);
		// Every panel created by createDetailPanel is a child of this composite, so the
		// StackLayout shows at most one of them at a time.
		detailPanel.setLayout(new StackLayout());
		createDetailPanel();

		// The context help id is the plugin prefix followed by HELP_ID.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID); //$NON-NLS-1$

		// Must run after createDetailPanel, since it enables the keep-old boxes and raises a
		// panel.
		init();

		Dialog.applyDialogFont(top);
		// Height comes from the content's preferred size while width stays 600, so only the
		// vertical bar can be needed.
		Point p = composite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		composite.setSize(600, p.y);
	}

	/**
	 * Raises a cache panel using the CACHE_TYPES ordering whatever the schedule flag: 0 immediate,
	 * 1 single, 2 multi, and any other index, including -1 with no selection, cont. Unlike select,
	 * it runs no validation.
	 */
	protected void cacheCaptureTypeChanged()
	{
		StackLayout layout = (StackLayout) detailPanel.getLayout();

		final int index = captureType.getSelectionIndex();
		if (index == 0)
		{
			layout.topControl = cacheImmePanel;
		}
		else if (index == 1)
		{
			layout.topControl = cacheSinglePanel;
		}
		else if (index == 2)
		{
			layout.topControl = cacheMultiPanel;
		}
		else
		{
			layout.topControl = cacheContPanel;
		}

		// Re-lays out the container so the new top control is actually shown.
		detailPanel.layout();

	}

	/**
	 * Creates all ten children of detailPanel at once. Hidden panels keep their widget values
	 * while another type or mode is shown.
	 */
	private void createDetailPanel()
	{
		cacheImmePanel = new Composite(detailPanel, SWT.NONE);
		createCacheImmePanel(cacheImmePanel);

		cacheSinglePanel = new Composite(detailPanel, SWT.NONE);
		createCacheSinglePanel(cacheSinglePanel);

		cacheMultiPanel = new Composite(detailPanel, SWT.NONE);
		createCacheMultiPanel(cacheMultiPanel);

		cacheContPanel = new Composite(detailPanel, SWT.NONE);
		createCacheContPanel(cacheContPanel);

		catalogImmeGroup = new Group(detailPanel, SWT.NONE);
		catalogImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createCatalogPanel(catalogImmeGroup);

		qmfImmeGroup = new Group(detailPanel, SWT.NONE);
		qmfImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createQMFPanel(qmfImmeGroup);

		qmfHPOImmeGroup = new Group(detailPanel, SWT.NONE);
		qmfHPOImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createQMFHPOPanel(qmfHPOImmeGroup);

		fileImmeGroup = new Group(detailPanel, SWT.NONE);
		fileImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createFilePanel(fileImmeGroup);

		categoryImmeGroup = new Group(detailPanel, SWT.NONE);
		categoryImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createCategoryPanel(categoryImmeGroup);

		workloadImmeGroup = new Group(detailPanel, SWT.NONE);
		workloadImmeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		createWorkloadPanel(workloadImmeGroup);
		
		// The three notify checkboxes start from the preference; this is done here because those
		// buttons exist only once the single, multi and cont panels are built.
		boolean b = PrefConfiguration.notifyTask();
		cacheSingleNotify.setSelection(b);
		cacheMultiNotify.setSelection(b);
		cacheContNotify.setSelection(b);

	}

	/**
	 * Builds the immediate panel: the schedule and member parts, then an options group with
	 * access-plan radios, a runtime checkbox over an indented trace pair, and literal and keep-old
	 * checkboxes.
	 */
	private void createCacheImmePanel(Composite parent)
	{
		parent.setLayout(new GridLayout());
	
		cacheImmeVm= new ValidationManager();
		// Each validation result reported to this manager directly sets whether the wizard may
		// leave the page.
		cacheImmeVm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}
		});
		cacheImmeStp = new ScheduleTaskPart(this.getSubsystem(), parent,isAdminSchedulerEnabled(),cacheImmeVm);
		
		cacheImmeDmp = new DataMemberPart(parent, this.getSubsystem());
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		cacheImmeExplain = createExplainPanel(group);
		cacheImmeRuntime = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_RUNTIME_DESC,
				SWT.CHECK);
		final Composite composite = new Composite(group, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		composite.setLayout(layout);
		Dialog.applyDialogFont(this.top);

		cacheImmeTraceOn = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TURNON_TRACE, SWT.CHECK);

		cacheImmeTraceOff = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TURNOFF_TRACE, SWT.CHECK);

		// Runtime toggles the indented trace pair, after which trace-on is disabled again, so only
		// trace-off follows the runtime box.
		cacheImmeRuntime.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				setEnabled(composite, cacheImmeRuntime.getSelection());
				cacheImmeTraceOn.setEnabled(false);
				cacheImmeTraceOff.setEnabled(cacheImmeRuntime.getSelection());
			}
		});
		// The initial enablement of the trace pair matches the runtime box's current state.
		setEnabled(composite, cacheImmeRuntime.getSelection());

		cacheImmeLiteral = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);
		cacheImmeKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);
	}

	/**
	 * Builds the single panel: snapshot and consolidation time rows, access-plan radios, the
	 * runtime, trace and warm-up block from createRuntimePanel, then literal, keep-old and notify
	 * checkboxes.
	 */
	private void createCacheSinglePanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		cacheSingleVm= new ValidationManager();
		cacheSingleVm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}
		});
		cacheSingleStp = new ScheduleTaskPart(this.getSubsystem(), parent,isAdminSchedulerEnabled(),cacheSingleVm);
		cacheSingleDmp= new DataMemberPart(parent, this.getSubsystem());
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());

		// Three columns fit the label, text and button that createTimePanel adds per row.
		Composite sub = GUIUtil.createLineComposite(group, 3);
		cacheSingleStartTime = createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_SNAP_CACHE_TIME);
		cacheSingleConsolidateTime = createTimePanel(sub,
				OSCUIMessages.ADVANCE_PAGE_CONSOLIDATE_TIME);

		cacheSingleExplain = createExplainPanel(group);
		// The order is fixed by createRuntimePanel: runtime, trace-on, trace-off, warm-up minutes.
		Control[] controls = createRuntimePanel(group);
		cacheSingleRuntime = (Button) controls[0];
		cacheSingleTraceOn = (Button) controls[1];
		cacheSingleTraceOff = (Button) controls[2];
		cacheSingleWarmUp = (Text) controls[3];
		// createRuntimePanel stores the computed warm-up start Text in the warm-up field's data
		// slot.
		cacheSingleWarmUpTime = (Text) cacheSingleWarmUp.getData();

		// Changing either the start time or the warm-up minutes recomputes the warm-up start as
		// start minus minutes.
		cacheSingleStartTime.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				syncWarmUpTime(cacheSingleStartTime.getText().trim(), cacheSingleWarmUp.getText()
						.trim(), cacheSingleWarmUpTime);
			}
		});
		cacheSingleWarmUp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				// Runs before the sync so that syncWarmUpTime parses an integer. A reset by
				// checkInterval fires this listener again with the default value, and that pass
				// finds the text valid.
				checkInterval(cacheSingleWarmUp, DEFAULT_INTERVAL);
				syncWarmUpTime(cacheSingleStartTime.getText().trim(), cacheSingleWarmUp.getText()
						.trim(), cacheSingleWarmUpTime);
			}
		});

		cacheSingleLiteral = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);

		cacheSingleKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);

		cacheSingleNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	/**
	 * Same structure as the single panel, plus stop time and interval rows; the interval row's
	 * label, field and minutes label also fill three columns.
	 */
	private void createCacheMultiPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());
		cacheMultiVm= new ValidationManager();
		cacheMultiVm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}
		});
		cacheMultiStp = new ScheduleTaskPart(this.getSubsystem(), parent,isAdminSchedulerEnabled(),cacheMultiVm);
		cacheMultiDmp= new DataMemberPart(parent, this.getSubsystem());

		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());

		Composite sub = GUIUtil.createLineComposite(group, 3);
		cacheMultiStartTime = createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_START_TIME);
		cacheMultiStopTime = createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_STOP_TIME);
		cacheMultiInterval = createInterval(sub, OSCUIMessages.ADVANCE_PAGE_INTERVAL);
		cacheMultiConsolidateTime = createTimePanel(sub,
				OSCUIMessages.ADVANCE_PAGE_CONSOLIDATE_TIME);

		cacheMultiExplain = createExplainPanel(group);
		Control[] controls = createRuntimePanel(group);
		cacheMultiRuntime = (Button) controls[0];
		cacheMultiTraceOn = (Button) controls[1];
		cacheMultiTraceOff = (Button) controls[2];
		cacheMultiWarmUp = (Text) controls[3];
		cacheMultiWarmUpTime = (Text) cacheMultiWarmUp.getData();

		cacheMultiStartTime.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				syncWarmUpTime(cacheMultiStartTime.getText().trim(), cacheMultiWarmUp.getText()
						.trim(), cacheMultiWarmUpTime);
			}
		});
		cacheMultiWarmUp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				checkInterval(cacheMultiWarmUp, DEFAULT_INTERVAL);
				syncWarmUpTime(cacheMultiStartTime.getText().trim(), cacheMultiWarmUp.getText()
						.trim(), cacheMultiWarmUpTime);
			}
		});

		cacheMultiLiteral = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);

		cacheMultiKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);

		cacheMultiNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	/**
	 * Like the multi panel, but with only a capture time and an interval, and no stop or
	 * consolidation time; trace-off and keep-old start checked here.
	 */
	private void createCacheContPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());
		cacheContVm= new ValidationManager();
		cacheContVm.addValidationListner(new ValidationListner() {
			public void validateOccured(ValidationEvent vd)
			{
				setPageComplete(vd.valid);
			}
		});
		cacheContStp = new ScheduleTaskPart(this.getSubsystem(), parent,isAdminSchedulerEnabled(),cacheContVm);
		cacheContDmp= new DataMemberPart(parent, this.getSubsystem());
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());

		Composite sub = GUIUtil.createLineComposite(group, 3);
		cacheContStartTime = createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_CAPTURE_TIME);
		cacheContInterval = createInterval(sub, OSCUIMessages.ADVANCE_PAGE_INTERVAL);

		cacheContExplain = createExplainPanel(group);
		Control[] controls = createRuntimePanel(group);
		cacheContRuntime = (Button) controls[0];
		cacheContTraceOn = (Button) controls[1];
		cacheContTraceOff = (Button) controls[2];
		// Only this panel preselects trace-off.
		cacheContTraceOff.setSelection(true);
		cacheContWarmUp = (Text) controls[3];
		cacheContWarmUpTime = (Text) cacheContWarmUp.getData();

		cacheContStartTime.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				syncWarmUpTime(cacheContStartTime.getText().trim(),
						cacheContWarmUp.getText().trim(), cacheContWarmUpTime);
			}
		});
		cacheContWarmUp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				checkInterval(cacheContWarmUp, DEFAULT_INTERVAL);
				syncWarmUpTime(cacheContStartTime.getText().trim(),
						cacheContWarmUp.getText().trim(), cacheContWarmUpTime);
			}
		});

		cacheContLiteral = GUIUtil.createButton(group,
				OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);

		cacheContKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);
		// Preselected, though init still disables it when wizard.existing is false.
		cacheContKeepOld.setSelection(true);

		cacheContNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}

	/**
	 * Writes start minus interval minutes into warmUpTime, both in DateTimeUtil.fmt format. The
	 * minute field is set directly, and the default lenient Calendar carries a negative minute
	 * into the hour: start 10:10 with interval 30 gives minute -20, i.e. 09:40. An unparsable
	 * start leaves warmUpTime unchanged. interval must be an integer string, which the warm-up
	 * listeners ensure by calling checkInterval first.
	 */
	private void syncWarmUpTime(String start, String interval, Text warmUpTime)
	{
		Calendar cal = Calendar.getInstance();
		try
		{
			cal.setTimeInMillis((DateTimeUtil.fmt.parse(start)).getTime());
			cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) - Integer.parseInt(interval));
			warmUpTime.setText(DateTimeUtil.fmt.format(cal.getTime()));
		}
		catch (ParseException e)
		{
		}
	}

	/**
	 * Catalog and workload groups offer access-plan radios plus keep-old; the QMF, QMF HPO, file
	 * and category groups offer only keep-old, matching getCapture, which sends a null plan for
	 * those types.
	 */
	private void createCatalogPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		catalogExplain = createExplainPanel(parent);

		catalogKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);
	}

	private void createQMFPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		qmfKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}

	private void createQMFHPOPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		qmfhpoKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}

	private void createFilePanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		fileKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}

	private void createCategoryPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		categoryKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);
	}

	private void createWorkloadPanel(Composite parent)
	{
		parent.setLayout(new GridLayout());

		workloadExplain = createExplainPanel(parent);
		workloadKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD,
				SWT.CHECK);
	}

	/**
	 * Adds a label, a read-only field seeded with time and a button to a three-column row, then
	 * returns the field. Within this class the field changes only through its button. The button
	 * finds the field through its data slot and passes both to DateTimeUtil.setValidScheduleTime.
	 */
	private Text createTimePanel(Composite composite, String string)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		final Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.setText(time);

		final Button button = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TIME_BUTTON);
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				Button source = (Button) e.getSource();
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, AdvancePage.this.getSubsystem());
			}
		});
		return text;
	}

	/**
	 * Adds a label, an editable minutes field and a minutes label to a three-column row. The
	 * listener is attached before the default text is set, so every later edit is normalized:
	 * typing 0 or abc puts 30 back.
	 */
	private Text createInterval(Composite composite, String string)
	{
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		final Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				checkInterval(text, DEFAULT_INTERVAL);
			}
		});
		text.setText(String.valueOf(DEFAULT_INTERVAL));
		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
		return text;
	}

	/**
	 * Resets text to def when it is empty, not an integer after trimming, or not positive. With
	 * def 30, an empty text, a blank, -5 and 1.5 all become 30, while " 45" is left unchanged,
	 * spaces included. Each setText fires the field's modify listeners again, and that second pass
	 * finds a valid value and stops.
	 */
	private void checkInterval(Text text, int def)
	{
		if (text.getText().equals(""))
		{
			text.setText(String.valueOf(def));
			return;
		}
		try
		{
			int value = Integer.valueOf(text.getText().trim()).intValue();
			if (value <= 0)
			{
				text.setText(String.valueOf(def));
			}
		}
		catch (NumberFormatException e)
		{
			text.setText(String.valueOf(def));
		}
	}

	/**
	 * Builds a runtime checkbox over an indented block that holds trace-on, a warm-up row (minutes
	 * field and read-only computed start) and trace-off. The warm-up row is enabled only while
	 * both runtime and trace-on are checked. getCapture relies on that rule to decide whether the
	 * warm-up start is used.
	 */
	private Control[] createRuntimePanel(Composite parent)
	{
		final Button button = GUIUtil.createButton(parent,
				OSCUIMessages.ADVANCE_PAGE_RUNTIME_DESC, SWT.CHECK);

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		composite.setLayout(layout);
		final Button on = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TURNON_TRACE, SWT.CHECK);

		final Composite sub = new Composite(composite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 10;
		sub.setLayout(layout);
		sub.setLayoutData(GUIUtil.createGrabHorizon());

		Label label = new Label(sub, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_WARMUP_LABEL);
		final Text text = new Text(sub, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		label = new Label(sub, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
		label = new Label(sub, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_WARMUP_TIME);
		final Text timeText = new Text(sub, SWT.BORDER | SWT.READ_ONLY);
		timeText.setLayoutData(GUIUtil.createGrabHorizon());
		GUIUtil.createSpacer(sub);

		final Button off = GUIUtil.createButton(composite,
				OSCUIMessages.ADVANCE_PAGE_TURNOFF_TRACE, SWT.CHECK);

		// Trace-on gates only the warm-up row.
		on.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				setEnabled(sub, on.getSelection());
			}
		});

		// Runtime gates the whole block. The warm-up row is set again because the recursive
		// setEnabled over the block would otherwise enable it even with trace-on unchecked.
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				setEnabled(composite, button.getSelection());
				setEnabled(sub, button.getSelection() && on.getSelection());
			}
		});

		// Seeded here with DEFAULT_INTERVAL and time minus 30 minutes, computed directly because
		// callers attach their sync listeners only after this returns. If time does not parse, the
		// warm-up start simply shows time.
		text.setText(String.valueOf(DEFAULT_INTERVAL));
		Calendar cal = Calendar.getInstance();

		try
		{
			cal.setTimeInMillis(DateTimeUtil.fmt.parse(time).getTime());
			cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) - DEFAULT_INTERVAL);
			timeText.setText(DateTimeUtil.fmt.format(cal.getTime()));
		}
		catch (ParseException e)
		{
			timeText.setText(time);
		}
		// the warm-up text carries its computed start-time field
		text.setData(timeText);

		// Runtime starts checked, so the block is enabled and the warm-up row follows trace-on's
		// current state.
		button.setSelection(true);
		setEnabled(composite, button.getSelection());
		setEnabled(sub, button.getSelection() && on.getSelection());

		// Callers cast the elements by position, so this order must stay in step with them.
		Control[] controls = new Control[4];
		controls[0] = button;
		controls[1] = on;
		controls[2] = off;
		controls[3] = text;
		return controls;
	}

	/**
	 * Works depth-first over all descendants, then the composite itself, so nested rows get the
	 * same state. A caller that needs an inner row in a different state must set that row again
	 * afterwards, as createRuntimePanel does.
	 */
	private void setEnabled(Composite composite, boolean enabled)
	{
		Control[] controls = composite.getChildren();
		for (int i = 0; i < controls.length; i++)
		{
			if (controls[i] instanceof Composite)
			{
				setEnabled((Composite) controls[i], enabled);
			}
			else
			{
				controls[i].setEnabled(enabled);
			}
		}
		composite.setEnabled(enabled);
	}

	/**
	 * Adds a label, one radio per CONSOLIDATE_ACCESS_PLAN entry in a four-column row, and a
	 * read-only description spanning the row. Each radio stores its index as data, so one shared
	 * listener can show the matching CONSOLIDATE_ACCESS_PLAN_DESC text. The returned array keeps
	 * CAPS order.
	 */
	private Button[] createExplainPanel(Composite parent)
	{
		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_EXPLAIN_DESC);

		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		composite.setLayout(layout);

		Button[] buttons = new Button[CONSOLIDATE_ACCESS_PLAN.length];
		for (int i = 0; i < CONSOLIDATE_ACCESS_PLAN.length; i++)
		{
			// Radios that share one parent composite are mutually exclusive in SWT.
			buttons[i] = GUIUtil.createButton(composite, CONSOLIDATE_ACCESS_PLAN[i], SWT.RADIO);
			buttons[i].setData(new Integer(i));
		}

		final Text desc = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY | SWT.MULTI
				| SWT.WRAP);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = 50;
		data.horizontalSpan = 4;
		desc.setLayoutData(data);

		SelectionListener listener = new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				Button button = (Button) e.getSource();
				int index = ((Integer) button.getData()).intValue();
				desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[index]);
			}
		};
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].addSelectionListener(listener);
		}
		// Index 1 starts selected with its description shown, so every panel defaults to REPLACE.
		buttons[1].setSelection(true);
		desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[1]);
		return buttons;
	}

	/**
	 * Shows the panel for the current type and recomputes completion. For CACHE, -1 (no selection)
	 * becomes 0, and the index is read against the loaded items. With schedule on, 0 is single, 1
	 * multi and anything else cont; without it, 0 is immediate, 1 single, 2 multi and anything
	 * else cont. Every other type ignores index, shows its own group and selects item 0.
	 */
	private void select(int index)
	{
		StackLayout layout = (StackLayout) detailPanel.getLayout();
		if (type == ViewType.CACHE)
		{
			if (index == -1)
			{
				index = 0;
			}
			// Selecting here keeps the combo in step when the call comes from init rather than
			// from the user.
			captureType.select(index);

			WorkloadWizard wizard = (WorkloadWizard) getWizard();
			if (wizard.schedule)
			{
				if (index == 0)
				{
					layout.topControl = cacheSinglePanel;
				}
				else if (index == 1)
				{
					layout.topControl = cacheMultiPanel;
				}
				else
				{
					layout.topControl = cacheContPanel;
				}
			}
			else
			{
				if (index == 0)
				{
					layout.topControl = cacheImmePanel;
				}
				else if (index == 1)
				{
					layout.topControl = cacheSinglePanel;
				}
				else if (index == 2)
				{
					layout.topControl = cacheMultiPanel;
				}
				else
				{
					layout.topControl = cacheContPanel;
				}
			}
		}
		else if (type == ViewType.CATALOG)
		{
			layout.topControl = catalogImmeGroup;
			captureType.select(0);
		}
		else if (type == ViewType.QMF)
		{
			layout.topControl = qmfImmeGroup;
			captureType.select(0);
		}
		else if (type == ViewType.QMFHPO)
		{
			layout.topControl = qmfHPOImmeGroup;
			captureType.select(0);
		}
		else if (type == ViewType.FILE)
		{
			layout.topControl = fileImmeGroup;
			captureType.select(0);
		}
		else if (type == ViewType.CATEGORY)
		{
			layout.topControl = categoryImmeGroup;
			captureType.select(0);
		}
		else if (type == ViewType.WORKLOAD)
		{
			layout.topControl = workloadImmeGroup;
			captureType.select(0);
		}

		// Only cache panels have a validation manager, whose listener decides completion; the
		// fixed option groups have nothing to validate, so the page counts as complete.
		detailPanel.layout();
		if (layout.topControl == cacheImmePanel)
		{
			cacheImmeVm.validate();
		}
		else if (layout.topControl == cacheSinglePanel)
		{
			cacheSingleVm.validate();
		}
		else if (layout.topControl == cacheMultiPanel)
		{
			cacheMultiVm.validate();
		}
		else if (layout.topControl == cacheContPanel)
		{
			cacheContVm.validate();
		}
		else
		{
			setPageComplete(true);
		}
	}

	/**
	 * Brings the page in line with the wizard's existing, type and schedule flags. Keep-old
	 * enablement is refreshed on every call, but combo items and the shown panel change only when
	 * type differs from the last call. Unless forced, the index of the current top panel is
	 * recomputed under the new item list so the same cache panel stays up.
	 */
	private void init()
	{
		WorkloadWizard wizard = (WorkloadWizard) getWizard();
		boolean b = wizard.existing;
		// The keep-old option makes sense only when adding to an existing workload.
		this.cacheImmeKeepOld.setEnabled(b);
		this.cacheSingleKeepOld.setEnabled(b);
		this.cacheMultiKeepOld.setEnabled(b);
		this.cacheContKeepOld.setEnabled(b);
		this.catalogKeepOld.setEnabled(b);
		this.workloadKeepOld.setEnabled(b);
		this.qmfKeepOld.setEnabled(b);
		this.qmfhpoKeepOld.setEnabled(b);
		this.fileKeepOld.setEnabled(b);
		this.categoryKeepOld.setEnabled(b);

		ViewType type = wizard.type;
		// Returning here keeps the user's combo choice and panel when the page is shown again with
		// an unchanged type.
		if (this.type == type)
		{
			return;
		}
		this.type = type;

		if (type == ViewType.CACHE)
		{
			if (wizard.schedule)
			{
				captureType.setItems(CACHE_SCHEDULE_TYPES);
			}
			else
			{
				captureType.setItems(CACHE_TYPES);
			}
		}
		else
		{
			captureType.setItems(OTHER_TYPES);
		}

		// forcedIndex is read against the items just loaded; for CACHE, select turns -1 into 0.
		if (forced)
		{
			captureType.setEnabled(false);
			captureType.select(forcedIndex);
			select(forcedIndex);
			return;
		}

		// keep the previously shown cache panel selected
		StackLayout layout = (StackLayout) detailPanel.getLayout();
		// Stays -1 on the first call, when no panel is on top yet, and when the top control is a
		// non-cache group or does not fit the item list. In those cases select falls back to item
		// 0. Example: with schedule on and the multi panel on top, index becomes 1, which select
		// maps back to the multi panel.
		int index = -1;
		if (wizard.schedule)
		{
			if (layout.topControl == cacheSinglePanel)
			{
				index = 0;
			}
			else if (layout.topControl == cacheMultiPanel)
			{
				index = 1;
			}
			else if (layout.topControl == cacheContPanel)
			{
				index = 2;
			}
		}
		else
		{
			if (layout.topControl == cacheImmePanel)
			{
				index = 0;
			}
			else if (layout.topControl == cacheSinglePanel)
			{
				index = 1;
			}
			else if (layout.topControl == cacheMultiPanel)
			{
				index = 2;
			}
			else if (layout.topControl == cacheContPanel)
			{
				index = 3;
			}
		}

		select(index);
	}

	/**
	 * Running init each time the page is shown picks up flags changed on earlier pages.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		if (visible)
		{
			init();
		}

	}

	/**
	 * Returns the CAPS entry of the first selected radio in the array of the visible panel. It
	 * returns null for types without radios, when the combo has no selection, or when no radio is
	 * selected. Example: with schedule on, combo index 1 is shifted to 2 and cacheMultiExplain is
	 * read.
	 */
	private ConsolidateAccessPlan getConsolidateAccessPlan()
	{
		Button[] bs;
		if (type == ViewType.CATALOG)
		{
			bs = catalogExplain;
		}
		else if (type == ViewType.WORKLOAD)
		{
			bs = workloadExplain;
		}
		else if (type == ViewType.CACHE)
		{
			// The index is mapped as if the combo held CACHE_TYPES; when wizard.schedule is set
			// the combo holds CACHE_SCHEDULE_TYPES, so the index is shifted up by one first.
			int index = captureType.getSelectionIndex();
			if (index >= 0 && ((WorkloadWizard) getWizard()).schedule)
			{
				index++;
			}
			if (index == 0)
			{
				bs = cacheImmeExplain;
			}
			else if (index == 1)
			{
				bs = cacheSingleExplain;
			}
			else if (index == 2)
			{
				bs = cacheMultiExplain;
			}
			else if (index == 3)
			{
				bs = cacheContExplain;
			}
			else
			{
				return null;
			}
		}
		else
		{
			return null;
		}
		// Radio positions match CAPS, so the selected position names the plan.
		for (int i = 0; i < bs.length; i++)
			if (bs[i].getSelection())
			{
				return CAPS[i];
			}
		return null;
	}

	/**
	 * Builds the capture description from the widgets that match type and the combo selection.
	 * type and the combo items are those set by the last init.
	 */
	public Capture getCapture()
	{
		if (type == ViewType.CACHE)
		{
			WorkloadWizard wizard = (WorkloadWizard) getWizard();
			CacheCapture capture = new CacheCapture();
			capture.cap = getConsolidateAccessPlan();

			// The branches repeat select's mapping: a panel answers to index n without schedule
			// and to n-1 with it. A -1 selection matches no branch, so only cap, which is then
			// null, is set.
			int index = captureType.getSelectionIndex();
			if (index == 0 && (!wizard.schedule))
			{
				// The immediate branch carries no times or warm-up; userid and password are copied
				// only when useAdminScheduler is true, as in every branch.
				capture.consolidateRuntimeInfo = cacheImmeRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheImmeTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheImmeTraceOff.getSelection();
				capture.consolidateLiteralValue = cacheImmeLiteral.getSelection();
				capture.keepOldStmt = cacheImmeKeepOld.getSelection();
				capture.useAdminScheduler = cacheImmeStp.useAdminScheduler();
				if (capture.useAdminScheduler)
				{
					capture.userid = cacheImmeStp.getUserid();
					capture.password = cacheImmeStp.getPassword();
				}
				
				capture.members=cacheImmeDmp.getMembers();

			}
			else if ((index == 1 && (!wizard.schedule)) || (index == 0 && wizard.schedule))
			{
				// The warm-up start is enabled only while runtime and trace-on are both checked.
				// In that case the capture starts at the earlier warm-up time, otherwise at the
				// snapshot time: a snapshot at 10:10 with 30 warm-up minutes starts at 09:40.
				if (cacheSingleWarmUpTime.isEnabled())
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheSingleWarmUpTime.getText()
							.trim());
				}
				else
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheSingleStartTime.getText()
							.trim());
				}
				capture.consolidationTime = DateTimeUtil.getTimestamp(cacheSingleConsolidateTime
						.getText().trim());
				capture.consolidateRuntimeInfo = cacheSingleRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheSingleTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheSingleTraceOff.getSelection();
				// checkInterval has left a positive integer, possibly with spaces, in the warm-up
				// field, and trim removes the spaces before parsing.
				capture.warmUpTime = Integer.parseInt(cacheSingleWarmUp.getText().trim());
				capture.consolidateLiteralValue = cacheSingleLiteral.getSelection();
				capture.keepOldStmt = cacheSingleKeepOld.getSelection();
				capture.notify = cacheSingleNotify.getSelection();
				capture.useAdminScheduler = cacheSingleStp.useAdminScheduler();
				if (capture.useAdminScheduler)
				{
					capture.userid = cacheSingleStp.getUserid();
					capture.password = cacheSingleStp.getPassword();
				}
				capture.members=cacheSingleDmp.getMembers();

			}
			else if ((index == 2 && (!wizard.schedule)) || (index == 1 && wizard.schedule))
			{
				// Multi captures also carry the stop time and the interval in minutes.
				capture.type = CaptureType.MULTI_TIME_SAMPLE;
				if (cacheMultiWarmUpTime.isEnabled())
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheMultiWarmUpTime.getText()
							.trim());
				}
				else
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheMultiStartTime.getText()
							.trim());
				}
				capture.endTime = DateTimeUtil.getTimestamp(cacheMultiStopTime.getText().trim());
				capture.interval = Integer.parseInt(cacheMultiInterval.getText().trim());
				capture.consolidationTime = DateTimeUtil.getTimestamp(cacheMultiConsolidateTime
						.getText().trim());
				capture.consolidateRuntimeInfo = cacheMultiRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheMultiTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheMultiTraceOff.getSelection();
				capture.warmUpTime = Integer.parseInt(cacheMultiWarmUp.getText().trim());
				capture.consolidateLiteralValue = cacheMultiLiteral.getSelection();
				capture.keepOldStmt = cacheMultiKeepOld.getSelection();
				capture.notify = cacheMultiNotify.getSelection();
				capture.useAdminScheduler = cacheMultiStp.useAdminScheduler();
				if (capture.useAdminScheduler)
				{
					capture.userid = cacheMultiStp.getUserid();
					capture.password = cacheMultiStp.getPassword();
				}
				capture.members=cacheMultiDmp.getMembers();

			}
			else if ((index == 3 && (!wizard.schedule)) || (index == 2 && wizard.schedule))
			{
				// Continuous captures carry a start time and an interval, but no end or
				// consolidation time.
				capture.type = CaptureType.CONTINUOUS_MONITOR;
				if (cacheContWarmUpTime.isEnabled())
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheContWarmUpTime.getText()
							.trim());
				}
				else
				{
					capture.startTime = DateTimeUtil.getTimestamp(cacheContStartTime.getText()
							.trim());
				}
				capture.interval = Integer.parseInt(cacheContInterval.getText().trim());
				capture.consolidateRuntimeInfo = cacheContRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheContTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheContTraceOff.getSelection();
				capture.warmUpTime = Integer.parseInt(cacheContWarmUp.getText().trim());
				capture.consolidateLiteralValue = cacheContLiteral.getSelection();
				capture.keepOldStmt = cacheContKeepOld.getSelection();
				capture.notify = cacheContNotify.getSelection();
				capture.useAdminScheduler = cacheContStp.useAdminScheduler();
				if (capture.useAdminScheduler)
				{
					capture.userid = cacheContStp.getUserid();
					capture.password = cacheContStp.getPassword();
				}
				capture.members=cacheContDmp.getMembers();
			}
			return capture;
		}
		else
		{
			// Non-cache types get a plain Capture. Only catalog and workload carry an access-plan
			// choice; the other types send null along with their keep-old flag.
			Capture capture = new Capture();
			if (type == ViewType.QMF)
			{
				capture.cap = null;
				capture.keepOldStmt = qmfKeepOld.getSelection();
			}
			else if (type == ViewType.QMFHPO)
			{
				capture.cap = null;
				capture.keepOldStmt = qmfhpoKeepOld.getSelection();
			}
			else if (type == ViewType.CATALOG)
			{
				capture.cap = getConsolidateAccessPlan();
				capture.keepOldStmt = catalogKeepOld.getSelection();
			}
			else if (type == ViewType.FILE)
			{
				capture.cap = null;
				capture.keepOldStmt = fileKeepOld.getSelection();
			}
			else if (type == ViewType.CATEGORY)
			{
				capture.cap = null;
				capture.keepOldStmt = categoryKeepOld.getSelection();
			}
			else if (type == ViewType.WORKLOAD)
			{
				capture.cap = getConsolidateAccessPlan();
				capture.keepOldStmt = workloadKeepOld.getSelection();
			}
			return capture;
		}
	}

}
