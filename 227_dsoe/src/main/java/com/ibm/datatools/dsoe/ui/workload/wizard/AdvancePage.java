/*
 * Builds the advanced-options page of the workload capture wizard, where a read-only combo picks a
 * capture mode and a StackLayout panel shows the options for that mode, then turns the chosen
 * widgets into a Capture object. createFilterPart builds every detail panel up front, and init
 * runs at creation and on each setVisible(true) to refill the combo from the wizard's view type
 * and schedule flag and to show the right panel through select. Only the CACHE view type uses the
 * four cache panels (immediate, one-time, time period, off-peak); each other type gets one group
 * with a keep-old box and, for catalog and workload, explain choices. Each cache panel owns a
 * ValidationManager whose result drives setPageComplete, and getCapture reads the panel that the
 * combo index maps to, shifting the index by one when the wizard is scheduling.
 */
package com.ibm.datatools.dsoe.ui.workload.wizard;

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
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.DataMemberPart;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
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
 * Page state lives in the widget fields below; the type field records the view type the combo was
 * last filled for, so init can skip refilling it on a later visit with the same type.
 */
public class AdvancePage extends WorkloadWizardPage {
	
	/**
	 * The meaning of each item depends on type and the wizard's schedule flag: when scheduling,
	 * index 0 is the one-time capture, otherwise index 0 is the immediate capture.
	 */
	Combo captureType;
	
	public static final String HELP_ID = "capwrkldwiz_adv";
	
	/**
	 * Null until the first init, so the first init always fills the combo.
	 */
	ViewType type;
	
	//static, not support to change the order 
	enum CAPTURE_TYPE
	{
		/**
		 * Used only to tell createTimePanel4Consolid which panel's consolidate-time fields to
		 * store; the constant order mirrors the entries of CACHE_TYPES.
		 */
		IMMEDIATE, ONETIME, TIMEPERIOD, OFFPEAK;
	}
	
	/**
	 * Combo items for a cache capture that is not scheduled; position i matches the immediate,
	 * one-time, time-period and off-peak panels in select, getConsolidateAccessPlan and
	 * getCapture.
	 */
	private String[] CACHE_TYPES = { 
		    OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE_IMMEDIATE, 
		    OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
		    OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD, 
		    OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK
	};
	
	/**
	 * Combo items when the wizard schedules the capture; there is no immediate entry, so each
	 * entry's index is one lower than in CACHE_TYPES, e.g. time period is 1 here and 2 there.
	 */
	private String[] CACHE_SCHEDULE_TYPES = {
			OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
			 OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD, 
			 OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK};
	
	/**
	 * Only item for the non-cache view types, which is why select and init always pick index 0 for
	 * them.
	 */
	private String[] OTHER_TYPES = { 
		    OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE_IMMEDIATE
			};
	
	/** 
	 * Caution, the order of CONSOLIDATE_ACCESS_PLAN, CAPS and CONSOLIDATE_ACCESS_PLAN_DESC must match, do not break them
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN = {
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE		
		};
	
	/** 
	 * Caution, the order of CONSOLIDATE_ACCESS_PLAN, CAPS and CONSOLIDATE_ACCESS_PLAN_DESC must match, do not break them
	 */
	protected static final ConsolidateAccessPlan[] CAPS = { 
		ConsolidateAccessPlan.NONE, 
		ConsolidateAccessPlan.REPLACE, 
		ConsolidateAccessPlan.KEEP,
		ConsolidateAccessPlan.CONSOLIDATE};

	/** 
	 * Caution, the order of CONSOLIDATE_ACCESS_PLAN, CAPS and CONSOLIDATE_ACCESS_PLAN_DESC must match, do not break them
	 */
	protected static final String[] CONSOLIDATE_ACCESS_PLAN_DESC = { 
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_NONE_DESC,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_REPLACE_DESC,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_KEEP_DESC,
		OSCUIMessages.ADVANCE_PAGE_EXPLAIN_CONSOLIDATE_DESC};
	
	/**
	 * Minutes used as the initial sampling interval and warm-up length, as the fallback that
	 * checkInterval restores from createInterval, and to derive the first warm-up time in
	 * createRuntimePanel.
	 */
	public static final int DEFAULT_INTERVAL = 30;
	
	/**
	 * Current subsystem timestamp, read once in createFilterPart before any panel is built; every
	 * time field starts with it and the initial warm-up times are derived from it, so it must be
	 * set before createDetailPanel runs.
	 */
	private String time;
	
	private Button qmfKeepOld;
	private Button qmfhpoKeepOld;
	
	
	private Button catalogKeepOld; 
	
	private Button cacheImmeRuntime;
	private Button cacheImmeTraceOff;
	private Button cacheImmeLiteral;
	private Button cacheImmeKeepOld;
	
	private Text cacheSingleStartTime; 
	private Text cacheSingleConsolidateTime;
	private Label cacheSingleConsolidateTimeLabel;
	private Button cacheSingleConsolidateTimeChange;
	
	/**
	 * Each array holds the four radio buttons from createExplainPanel in CONSOLIDATE_ACCESS_PLAN
	 * order, so getConsolidateAccessPlan maps the selected position straight to an entry of CAPS.
	 */
	private Button[] catalogExplain; 
	private Button[] cacheContExplain; 
	private Button[] cacheMultiExplain; 
	private Button[] cacheSingleExplain; 
	private Button[] cacheImmeExplain;
	
	//Traces
	private Button cacheSingleTraceOn;
	/**
	 * Trace-on, trace-off and warm-up fields come from createRuntimePanel by position; each
	 * warm-up Text carries its derived warm-up time Text as its data.
	 */
	private Button cacheSingleTraceOff;
	private Text cacheSingleWarmUp;
	
	private Button cacheMultiTraceOn;
	private Button cacheMultiTraceOff;
	private Text cacheMultiWarmUp;
	
	private Button cacheContTraceOn;
	private Button cacheContTraceOff;
	private Text cacheContWarmUp;
	
	private Button cacheSingleLiteral; 
	private Button cacheSingleKeepOld; 
	
	private Text cacheMultiStopTime;
	private Text cacheMultiStartTime;
	private Text cacheMultiInterval;
	private Text cacheMultiConsolidateTime;
	private Label cacheMultiConsolidateTimeLabel;
	private Button cacheMultiConsolidateTimeChange;
	private Button cacheMultiLiteral;
	private Button cacheMultiKeepOld;
	
	private Text cacheContStartTime;
	private Text cacheContInterval;
	private Button cacheContLiteral;
	private Button cacheContKeepOld;
	
	private Button cacheContRuntime;
	private Button cacheMultiRuntime;
	private Button cacheSingleRuntime;
	
	/**
	 * When set, init disables the combo and shows forcedIndex instead of keeping the panel already
	 * on top.
	 */
	boolean forced;
	
	/**
	 * -1 means no entry; select turns -1 into 0 for cache views.
	 */
	int forcedIndex = -1;
	
	private Button fileKeepOld; 
	
	private Button categoryKeepOld; 
	
	private Button[] workloadExplain; 
	private Button workloadKeepOld; 
	
	private Button cacheSingleNotify;
	
	private Button cacheMultiNotify;
	
	private Button cacheContNotify;
	
	/**
	 * Read-only fields that show start time minus the warm-up minutes; getCapture uses one as the
	 * start time only while it is enabled.
	 */
	private Text cacheSingleWarmUpTime;
	
	private Text cacheMultiWarmUpTime;
	
	private Text cacheContWarmUpTime;
	
	/**
	 * Holds a StackLayout; all ten panels and groups below are its children, and select decides
	 * which one is topControl.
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
	 * One ValidationManager, ScheduleTaskPart and DataMemberPart per cache panel; select validates
	 * only the manager of the visible panel, and getCapture reads scheduler use, credentials and
	 * members from the parts of the chosen panel.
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
	
	
	/**
	 * Title and description come from message constants; the controls are built later in
	 * createFilterPart.
	 */
	protected AdvancePage() {
		super(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TITLE,
				OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TITLE,
				ImageEntry
						.createImageDescriptor("connect_page.gif"));
		this.setDescription(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_DESC);
	}

	/**
	 * Builds a scrollable two-column area with the capture type label and combo on one row and the
	 * stacked detail panel spanning both columns below; time is read first because the time fields
	 * default to it, and init runs after createDetailPanel because it touches every keep-old box
	 * and panel.
	 */
	@Override
	protected void createFilterPart(Composite parent) {		
		time = DateTimeUtil.getCurrentTimestamp(getSubsystem());

		ScrolledComposite srcMain = new ScrolledComposite(parent, SWT.H_SCROLL
				| SWT.V_SCROLL);
		srcMain.setLayoutData(GUIUtil.createGrabBoth());
		// In high contrast mode the scrolled area is given a minimum height of 150 pixels.
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast()) {
			srcMain.setMinHeight(150);
		}

		Composite composite = new Composite(srcMain, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.verticalSpacing = 10;
		layout.numColumns = 2;
		composite.setLayout(layout);
		GridData gdata = new GridData(GridData.FILL_BOTH);
		composite.setLayoutData(gdata);

		Label label = new Label(composite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_TYPE);

		captureType = new Combo(composite, SWT.READ_ONLY);
		gdata = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		captureType.setLayoutData(gdata);
		// Every user choice goes through select, which maps the index by the schedule flag and
		// revalidates the page.
		captureType.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				select(captureType.getSelectionIndex());
			}
		});

		detailPanel = new Composite(composite, SWT.NONE);
		gdata = new GridData(GridData.FILL_BOTH);
		gdata.horizontalSpan = 2;
		detailPanel.setLayoutData(gdata);
		detailPanel.setLayout(new StackLayout());

		createDetailPanel();
		PlatformUI.getWorkbench().getHelpSystem()
		.setHelp(parent,
		"com.ibm.datatools.dsoe.ui." + HELP_ID);
		
		init();

		Dialog.applyDialogFont(top);
		composite.layout();
		// The content is sized to its preferred size before being handed to the ScrolledComposite,
		// which does not size its content by itself, so the scroll bars reflect the full page.
		composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		srcMain.setContent(composite);
	}
	
	/**
	 * Maps combo indices to panels in the order of CACHE_TYPES without consulting the schedule
	 * flag; any index above 2, and also -1, falls through to the off-peak panel. Unlike select it
	 * does not revalidate the page.
	 */
	protected void cacheCaptureTypeChanged() {
		StackLayout layout = (StackLayout) detailPanel.getLayout();

		int index = captureType.getSelectionIndex();
		if (index == 0) {
			layout.topControl = cacheImmePanel;
		} else if (index == 1) {
			layout.topControl = cacheSinglePanel;
		} else if (index == 2) {
			layout.topControl = cacheMultiPanel;
		} else {
			layout.topControl = cacheContPanel;
		}

		detailPanel.layout();
	}
	
	/**
	 * Creates every stacked child at once, so switching view type or capture mode only changes
	 * topControl and the widgets keep their values between switches.
	 */
	private void createDetailPanel() {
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
		
		// The task notification boxes of the three schedulable panels all start from the same
		// preference value, set here because those boxes exist only once their panels are built.
		boolean b = PrefConfiguration.notifyTask();
		cacheSingleNotify.setSelection(b);
		cacheMultiNotify.setSelection(b);
		cacheContNotify.setSelection(b);
	}
	
	/**
	 * Immediate capture panel: scheduler and member parts, then explain choices, a runtime box
	 * with a nested trace-off box, and the literal and keep-old boxes; it has no time fields and
	 * no trace-on option.
	 */
	private void createCacheImmePanel(Composite parent) {
		parent.setLayout(new GridLayout());
		
		cacheImmeVm = new ValidationManager();
		cacheImmeVm.addValidationListner(new ValidationListner() {
			@Override
			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}			
		});
		cacheImmeStp = new ScheduleTaskPart(getSubsystem(), parent, isAdminSchedulerEnabled(), cacheImmeVm);
		cacheImmeDmp = new DataMemberPart(parent, getSubsystem());
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		
		// createExplainPanel selects REPLACE by default, so both buttons must be set here to leave
		// only NONE selected.
		cacheImmeExplain = createExplainPanel(group);
		cacheImmeExplain[0].setSelection(true); //set the selection to NONE
		cacheImmeExplain[1].setSelection(false); //clear the default selection of REPLACE
		
		// The nested trace-off box is enabled only while the runtime box is checked; the call
		// after the listener applies that rule to the box's initial state.
		cacheImmeRuntime = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_RUNTIME_DESC, SWT.CHECK);

		final Composite composite = new Composite(group, SWT.NONE);		
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		composite.setLayout(layout);
		
		Dialog.applyDialogFont(top);		
		cacheImmeTraceOff = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TURNOFF_TRACE, SWT.CHECK);		
		
		cacheImmeRuntime.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				setEnabled(composite , cacheImmeRuntime.getSelection());
				cacheImmeTraceOff.setEnabled(cacheImmeRuntime.getSelection());
			}
		});
		
		setEnabled(composite , cacheImmeRuntime.getSelection());
		
		cacheImmeLiteral = GUIUtil.createButton(group, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);
		
		cacheImmeKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	/**
	 * One-time capture panel: a three-column row holds the snapshot time and consolidation time,
	 * followed by explain choices, runtime and trace options, and the literal, keep-old and notify
	 * boxes.
	 */
	private void createCacheSinglePanel(Composite parent) {
		parent.setLayout(new GridLayout());
		
		cacheSingleVm = new ValidationManager();
		cacheSingleVm.addValidationListner(new ValidationListner() {
			@Override
			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}			
		});
		cacheSingleStp = new ScheduleTaskPart(getSubsystem(), parent, isAdminSchedulerEnabled(), cacheSingleVm);
		cacheSingleDmp = new DataMemberPart(parent, getSubsystem());
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());
		
		Composite sub = GUIUtil.createLineComposite(group, 3);
		
		cacheSingleStartTime =  createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_SNAP_CACHE_TIME);	
		
		createTimePanel4Consolid(sub, OSCUIMessages.ADVANCE_PAGE_CONSOLIDATE_TIME, CAPTURE_TYPE.ONETIME);
		
		cacheSingleExplain = createExplainPanel(group);
		
		Control[] controls = createRuntimePanel(group);
		cacheSingleRuntime = (Button) controls[0];
		cacheSingleTraceOn = (Button) controls[1];
		cacheSingleTraceOff = (Button) controls[2];
		cacheSingleWarmUp = (Text) controls[3];
		cacheSingleWarmUpTime = (Text) cacheSingleWarmUp.getData();
		
		// Editing the start time recomputes the warm-up time, so the read-only field always
		// reflects the current start and warm-up minutes.
		cacheSingleStartTime.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				syncWarmUpTime(cacheSingleStartTime.getText().trim(), cacheSingleWarmUp.getText().trim(), cacheSingleWarmUpTime);				
			}
		});
		
		cacheSingleWarmUp.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// A blank, non-numeric or non-positive entry is reset to 30 first; that setText
				// fires this listener again with the valid value, so syncWarmUpTime sees a
				// positive number of minutes.
				checkInterval(cacheSingleWarmUp, 30);
				syncWarmUpTime(cacheSingleStartTime.getText().trim(), cacheSingleWarmUp.getText().trim(), cacheSingleWarmUpTime);				
			}
		});
		
		cacheSingleLiteral = GUIUtil.createButton(group, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);
		cacheSingleLiteral.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		
		cacheSingleKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
		
		cacheSingleNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}
	
	/**
	 * Time-period panel: start, stop, sampling interval and consolidation time share one
	 * three-column row, with the same warm-up wiring and option boxes as the one-time panel.
	 */
	private void createCacheMultiPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		
		cacheMultiVm = new ValidationManager();
		cacheMultiVm.addValidationListner(new ValidationListner() {
			@Override
			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}			
		});
		
		cacheMultiStp = new ScheduleTaskPart(getSubsystem(), parent, isAdminSchedulerEnabled(), cacheMultiVm);
		cacheMultiDmp = new DataMemberPart(parent, getSubsystem());
		
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());

		Composite sub = GUIUtil.createLineComposite(group, 3);
		
		cacheMultiStartTime =  createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_START_TIME);
		cacheMultiStopTime = createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_STOP_TIME);
		/**
		 * Sampling Interval
		 */    
		cacheMultiInterval = createInterval(sub, OSCUIMessages.ADVANCE_PAGE_INTERVAL);
		
		// Stores the created label, field and button in the cacheMulti consolidate-time fields,
		// since this helper returns nothing.
		createTimePanel4Consolid(sub, OSCUIMessages.ADVANCE_PAGE_CONSOLIDATE_TIME, CAPTURE_TYPE.TIMEPERIOD);
		
		cacheMultiExplain = createExplainPanel(group);
		
		Control[] controls = createRuntimePanel(group);
		cacheMultiRuntime = (Button) controls[0];
		cacheMultiTraceOn = (Button) controls[1];
		cacheMultiTraceOff = (Button) controls[2];
		cacheMultiWarmUp =  (Text) controls[3];
		cacheMultiWarmUpTime = (Text) cacheMultiWarmUp.getData();
		
		cacheMultiStartTime.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				syncWarmUpTime(cacheMultiStartTime.getText().trim(), cacheMultiWarmUp.getText().trim(), cacheMultiWarmUpTime);				
			}
		});
		
		cacheMultiWarmUp.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				checkInterval(cacheMultiWarmUp, 30);
				syncWarmUpTime(cacheMultiStartTime.getText().trim(), cacheMultiWarmUp.getText().trim(), cacheMultiWarmUpTime);				
			}
		});
		
		cacheMultiLiteral = GUIUtil.createButton(group, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);
		cacheMultiKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
		
		cacheMultiNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}
	
	/**
	 * Off-peak panel built from the same parts, with a start time and interval but no stop or
	 * consolidation time.
	 */
	private void createCacheContPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		
		cacheContVm = new ValidationManager();
		cacheContVm.addValidationListner(new ValidationListner() {
			@Override
			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}			
		});
		cacheContStp = new ScheduleTaskPart(getSubsystem(), parent, isAdminSchedulerEnabled(), cacheContVm);
		cacheContDmp = new DataMemberPart(parent, getSubsystem());
		
		
		Group group = new Group(parent, SWT.NONE);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_ADVANCED_OPTIONS);
		group.setLayout(new GridLayout());
		group.setLayoutData(GUIUtil.createGrabHorizon());

		Composite sub = GUIUtil.createLineComposite(group, 3);
		cacheContStartTime =  createTimePanel(sub, OSCUIMessages.ADVANCE_PAGE_CAPTURE_TIME);
	
		cacheContInterval = createInterval(sub, OSCUIMessages.ADVANCE_PAGE_INTERVAL);
		
		cacheContExplain = createExplainPanel(group);
		
		Control[] controls = createRuntimePanel(group);
		cacheContRuntime = (Button) controls[0];
		cacheContTraceOn = (Button) controls[1];
		cacheContTraceOff = (Button) controls[2];
		// Only this panel starts with trace-off checked, and it also starts with keep-old checked
		// below.
		cacheContTraceOff.setSelection(true);
		cacheContWarmUp =  (Text) controls[3];
		cacheContWarmUpTime = (Text) cacheContWarmUp.getData();
		
		cacheContStartTime.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				syncWarmUpTime(cacheContStartTime.getText().trim(), cacheContWarmUp.getText().trim(), cacheContWarmUpTime);				
			}
		});
		
		cacheContWarmUp.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				checkInterval(cacheContWarmUp, 30);
				syncWarmUpTime(cacheContStartTime.getText().trim(), cacheContWarmUp.getText().trim(), cacheContWarmUpTime);				
			}
		});
		
		cacheContLiteral = GUIUtil.createButton(group, OSCUIMessages.DEFINE_CONSOLIDATE_DIALOG_CONSOLIDATE_LITERAL, SWT.CHECK);
		cacheContKeepOld = GUIUtil.createButton(group, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
		cacheContKeepOld.setSelection(true);
		
		cacheContNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
	}
	
	/**
	 * Writes start minus the given minutes into warmUpTime in the shared DateTimeUtil.fmt format;
	 * a negative minute value is normalised by the lenient default Calendar, e.g. 10:05 with 30
	 * gives 09:35 and 00:10 with 30 gives 23:40 of the day before. If start cannot be parsed, the
	 * field keeps its previous text.
	 */
	private void syncWarmUpTime(String start, String interval, Text warmUpTime) {
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTimeInMillis(DateTimeUtil.fmt.parse(start).getTime());
			cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE)
					- Integer.parseInt(interval));

			warmUpTime.setText(DateTimeUtil.fmt.format(cal.getTime()));
		} catch (ParseException e) {
		}
	}
	
	/**
	 * Catalog captures get explain choices and a keep-old box; getCapture reads catalogExplain
	 * through getConsolidateAccessPlan.
	 */
	private void createCatalogPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		
		catalogExplain = createExplainPanel(parent);
		catalogKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	/**
	 * The QMF, QMF HPO, file and category groups hold only a keep-old box, because getCapture
	 * leaves the access plan null for those types.
	 */
	private void createQMFPanel(Composite parent) {
		parent.setLayout(new GridLayout());	
		qmfKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	private void createQMFHPOPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		qmfhpoKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	private void createFilePanel(Composite parent) {
		parent.setLayout(new GridLayout());
		fileKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	private void createCategoryPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		categoryKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);

	}
	
	/**
	 * Workload captures, like catalog ones, get explain choices whose selection getCapture reads.
	 */
	private void createWorkloadPanel(Composite parent) {
		parent.setLayout(new GridLayout());
		workloadExplain = createExplainPanel(parent);
		workloadKeepOld = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_KEEP_OLD, SWT.CHECK);
	}
	
	
	/**
	 * Create a read-only time field, defaulting to the current time, with a
	 * button that lets the user pick a valid schedule time.
	 * 
	 * @param composite
	 * @param string
	 * @return the time field
	 */
	private Text createTimePanel(Composite composite,  String string) {				
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		text.setText(time); // default is now

		Button button = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TIME_BUTTON);
		// The button carries its Text as data, so the listener finds the field to update from the
		// event source instead of a captured variable.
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
	
	/**
	 * Builds the same label, field and button row as createTimePanel but keeps the three widgets
	 * in the one-time or time-period fields chosen by t rather than returning them; any other t
	 * builds the row without storing it.
	 */
	private void createTimePanel4Consolid(Composite composite,  String string, CAPTURE_TYPE t) {		
		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		Text text = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		text.setLayoutData(GUIUtil.createGrabHorizon());

		text.setText(time);

		Button button = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TIME_BUTTON);
		button.setData(text);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				Button source = (Button) e.getSource();
				Text text = (Text) source.getData();
				DateTimeUtil.setValidScheduleTime(source, text, getSubsystem());
			}
		});
		
		if(t == CAPTURE_TYPE.ONETIME) {
			cacheSingleConsolidateTimeLabel = label;
			cacheSingleConsolidateTime = text;
			cacheSingleConsolidateTimeChange = button;
		}
		else if(t == CAPTURE_TYPE.TIMEPERIOD) {
			cacheMultiConsolidateTimeLabel = label;
			cacheMultiConsolidateTime = text;
			cacheMultiConsolidateTimeChange = button;
		}
		
	}
	
	
	/**
	 * Create Interval text field followed by a minute label.
	 * The value is reset to the default when it is empty, not a number
	 * or not greater than 0. The default value is 30.
	 * 
	 * @param composite
	 * @param string
	 * @return the interval field
	 */
	public static Text createInterval(Composite composite, String string) {

		Label label = new Label(composite, SWT.LEFT);
		label.setText(string);
		final Text text = new Text(composite, SWT.BORDER);
		text.setLayoutData(GUIUtil.createGrabHorizon());
		// The listener is added before the default is set, so the initial setText also passes
		// through checkInterval.
		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				checkInterval(text, DEFAULT_INTERVAL);
			}			
		});
		text.setText(String.valueOf(DEFAULT_INTERVAL));

		label = new Label(composite, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);

		return text;
	}
	
	/**
	 * Leaves any positive integer, surrounding spaces included, untouched: ' 15 ' stays, while '',
	 * '   ', 'abc', '0', '-5' or a number beyond int range become def. Each reset fires the modify
	 * listeners again, which re-enter this check with the valid default and stop there.
	 */
	public static void checkInterval(Text text, int def) {
		if(text.getText().equals("")) {
			text.setText(String.valueOf(def));
			return;
		}
		
		try {
			int value = Integer.valueOf(text.getText().trim());
			if (value <= 0) {
				text.setText(String.valueOf(def));
			}
		} catch (NumberFormatException e) {
			// could not convert to integer value.
			text.setText(String.valueOf(def));
		}
	}
	
	/**
	 * Builds the runtime box with a nested block of trace-on, a warm-up minutes field, a read-only
	 * warm-up time field and trace-off, and returns runtime, trace-on, trace-off and warm-up Text
	 * in that order, so callers cast by position. The warm-up time field is not returned but
	 * attached as the warm-up Text's data.
	 */
	private Control[] createRuntimePanel(Composite parent) {
		final Button button = GUIUtil.createButton(parent, OSCUIMessages.ADVANCE_PAGE_RUNTIME_DESC, SWT.CHECK);
		button.setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		final Composite composite = new Composite(parent, SWT.NONE);		
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		composite.setLayout(layout);
		
		final Button on = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TURNON_TRACE, SWT.CHECK);
		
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
		
		final Button off = GUIUtil.createButton(composite, OSCUIMessages.ADVANCE_PAGE_TURNOFF_TRACE, SWT.CHECK);
		
		// The warm-up row is usable only when both runtime and trace-on are checked; the runtime
		// listener below re-applies that rule after enabling or disabling the whole nested block.
		on.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setEnabled(sub ,    on.getSelection());
			}
		});
		
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {				
				setEnabled(composite , button.getSelection());
				setEnabled(sub , button.getSelection() && on.getSelection());
			}
		});
		
		// No modify listener exists yet when the default minutes are set, so the first warm-up
		// time is computed directly below rather than through syncWarmUpTime.
		text.setText(String.valueOf(DEFAULT_INTERVAL)); 
		
		// With the default of 30, a time of 10:05 gives a warm-up time of 09:35; if time cannot be
		// parsed the field simply shows time.
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTimeInMillis(DateTimeUtil.fmt.parse(time).getTime());
			cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) - DEFAULT_INTERVAL);
			timeText.setText(DateTimeUtil.fmt.format(cal.getTime()));
		} catch (ParseException e1) {
			timeText.setText(time);
		}
		
		text.setData(timeText);
		
		// Runtime starts checked, so the nested block is enabled while the warm-up row follows
		// trace-on's state.
		button.setSelection(true);
		setEnabled(composite , button.getSelection());
		setEnabled(sub , button.getSelection() && on.getSelection());
		
		Control[] controls = new Control[4];
		
		controls[0] = button;
		controls[1] = on;
		controls[2] = off;
		controls[3] = text;
		
		return controls;
	}
	
	/**
	 * Sets every leaf control individually, recursing into nested composites, then the composite
	 * itself; the leaf flags matter because getCapture tests isEnabled on the warm-up time fields
	 * to choose the start time.
	 */
	private void setEnabled(Composite composite, boolean enabled) {
		Control[] controls = composite.getChildren();
		for(int i = 0; i < controls.length; i ++) {
			if(controls[i] instanceof Composite) {
				setEnabled((Composite)controls[i], enabled);
			}
			else {
				controls[i].setEnabled(enabled);
			}
		}
		
		composite.setEnabled(enabled);
	}
	
	/**
	 * Builds one radio button per CONSOLIDATE_ACCESS_PLAN entry, each tagged with its index as
	 * data, plus a read-only description box; selecting a button shows
	 * CONSOLIDATE_ACCESS_PLAN_DESC at that index.
	 */
	private Button[] createExplainPanel(Composite parent) {
		Label label = new Label(parent, SWT.LEFT);
		label.setText(OSCUIMessages.ADVANCE_PAGE_EXPLAIN_DESC);

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(GUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);

		Button[] buttons = new Button[CONSOLIDATE_ACCESS_PLAN.length];
		for(int i = 0; i < CONSOLIDATE_ACCESS_PLAN.length; i ++) {
			buttons[i] = GUIUtil.createButton(composite, CONSOLIDATE_ACCESS_PLAN[i], SWT.RADIO);
			buttons[i].setData(new Integer(i));
			buttons[i].setLayoutData(new GridData(GridData.VERTICAL_ALIGN_CENTER));
		}
		
		final Text desc = new Text(composite, SWT.V_SCROLL | SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.WRAP);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		data.grabExcessHorizontalSpace = true;
		data.heightHint = 60;
		data.widthHint = 350;
		desc.setLayoutData(data);

		SelectionListener listener = new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				Button button = (Button) e.getSource();
				// The index comes from the button's data, so one listener serves all four buttons.
				int index = ((Integer)button.getData()).intValue();
				desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[index]);
			}	
		};
		
		for(int i = 0; i < buttons.length; i ++) {
			buttons[i].addSelectionListener(listener);
		}
		
		// REPLACE at index 1 starts selected with its description shown; callers that want another
		// default must change both the selection and the text.
		buttons[1].setSelection(true);
		desc.setText(CONSOLIDATE_ACCESS_PLAN_DESC[1]);

		return buttons;
	}
	
	/**
	 * For cache views the index is mapped by the schedule flag: scheduled 0, 1 and any other go to
	 * one-time, time period and off-peak; otherwise 0, 1, 2 and any other go to immediate,
	 * one-time, time period and off-peak. An index of -1 becomes 0 and is also selected in the
	 * combo. Other view types ignore index and show their own group with entry 0 selected.
	 */
	private void select(int index) {
		StackLayout layout = (StackLayout) detailPanel.getLayout();
		if (type == ViewType.CACHE) {
			if(index == -1) {
				index = 0;
			}
			captureType.select(index);
			WorkloadWizard wizard = (WorkloadWizard) getWizard();
			if (wizard.schedule) {
				if (index == 0) {
					layout.topControl = cacheSinglePanel;
				} else if (index == 1) {
					layout.topControl = cacheMultiPanel;
				} else {
					layout.topControl = cacheContPanel;
				}				
			} else {
				if (index == 0) {
					layout.topControl = cacheImmePanel;
				} else if (index == 1) {
					layout.topControl = cacheSinglePanel;
				} else if (index == 2) {
					layout.topControl = cacheMultiPanel;
				} else {
					layout.topControl = cacheContPanel;
				}
			}
		} else {
			if (type == ViewType.CATALOG) {
				layout.topControl = catalogImmeGroup;
				captureType.select(0);
			}
			else if(type == ViewType.QMF) {
				layout.topControl = qmfImmeGroup;
				captureType.select(0);
			}
			else if(type == ViewType.QMFHPO) {
				layout.topControl = qmfHPOImmeGroup;
				captureType.select(0);
			}
			else if(type == ViewType.FILE) {
				layout.topControl = fileImmeGroup;
				captureType.select(0);
			}	
			else if(type == ViewType.CATEGORY) {
				layout.topControl = categoryImmeGroup;
				captureType.select(0);
			}	
			else if(type == ViewType.WORKLOAD) {
				layout.topControl = workloadImmeGroup;
				captureType.select(0);
			}
		}
		
		detailPanel.layout();

		// Only the visible cache panel is validated, and its listener sets page completeness; a
		// group without a ValidationManager marks the page complete directly.
		if(layout.topControl == cacheImmePanel) {
			cacheImmeVm.validate();
		}
		else if(layout.topControl == cacheSinglePanel) {
			cacheSingleVm.validate();
		}
		else if(layout.topControl == cacheMultiPanel) {
			cacheMultiVm.validate();
		}
		else if(layout.topControl == cacheContPanel) {
			cacheContVm.validate();
		}
		else {
			this.setPageComplete(true);
		}
	}
	
	/**
	 * Keep-old boxes are refreshed on every call from wizard.existing, but the combo items are
	 * refilled only when the wizard's view type differs from the last one seen; a change of the
	 * schedule flag alone does not refill them.
	 */
	private void init() {
		WorkloadWizard wizard = (WorkloadWizard) getWizard();
		boolean b = wizard.existing;
		
		//keeping old statements only applies to an existing workload
		cacheImmeKeepOld.setEnabled(b);
		cacheSingleKeepOld.setEnabled(b);
		cacheMultiKeepOld.setEnabled(b);
		cacheContKeepOld.setEnabled(b);
		catalogKeepOld.setEnabled(b); 
		workloadKeepOld.setEnabled(b); 
		qmfKeepOld.setEnabled(b);
		qmfhpoKeepOld.setEnabled(b);
		fileKeepOld.setEnabled(b);
		categoryKeepOld.setEnabled(b);
		
		ViewType type = wizard.type;
		if(this.type == type) {
			return;
		}
		
		this.type = type;

		if(type == ViewType.CACHE) {
			if(wizard.schedule) {
				captureType.setItems(CACHE_SCHEDULE_TYPES);				
			}			
			else {
				captureType.setItems(CACHE_TYPES);
			}
		}
		else {
			captureType.setItems(OTHER_TYPES);
		}
		
		// A forced choice disables the combo and shows that entry, skipping the restore of the
		// previous panel below.
		if(this.forced) {
			captureType.setEnabled(false);
			captureType.select(forcedIndex);
			this.select(forcedIndex);
			return;
		}
		
		// The panel already on top is translated back into an index for the current item list, so
		// a revisit keeps the earlier choice, e.g. a scheduled wizard with the time-period panel
		// on top gives 1. With no cache panel on top, index stays -1 and select falls back to 0.
		StackLayout layout = (StackLayout) detailPanel.getLayout();
		
		int index = -1;		
		if (wizard.schedule) {
			if (layout.topControl == cacheSinglePanel) {
				index = 0;
			} else if (layout.topControl == cacheMultiPanel) {
				index = 1;
			} else if(layout.topControl == cacheContPanel){
				index = 2;
			}				
		} else {
			if (layout.topControl == cacheImmePanel) {
				index = 0;
			} else if (layout.topControl == cacheSinglePanel) {
				index = 1;
			} else if (layout.topControl == cacheMultiPanel) {
				index = 2;
			} else if(layout.topControl == cacheContPanel) {
				index = 3;
			}
		}
		
		this.select(index);
	}
	
	/**
	 * Re-running init each time the page is shown picks up changes made to the wizard's type,
	 * schedule and existing flags on earlier pages.
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		if(visible == true) {
			init();
		}		
	}
	
	/**
	 * Picks the explain buttons of the active panel and returns CAPS at the position of the
	 * selected radio button, which relies on CONSOLIDATE_ACCESS_PLAN and CAPS sharing their order.
	 * Returns null for view types without explain choices, when the combo has no selection, or
	 * when no button is selected.
	 */
	private ConsolidateAccessPlan getConsolidateAccessPlan() {
		Button[] bs = null;
		if(type == ViewType.CATALOG) {
			bs = catalogExplain;
		}
		else if(type == ViewType.WORKLOAD) {
			bs = workloadExplain;
		}
		else if(type == ViewType.CACHE) {
			int index = captureType.getSelectionIndex();
			// scheduled captures have no immediate entry, so shift to the panel order
			WorkloadWizard wizard = (WorkloadWizard) getWizard();
			// E.g. scheduled index 1 (time period) becomes 2 and reads cacheMultiExplain; -1 is
			// not shifted, so it still yields null.
			if(wizard.schedule && index >= 0) {
				index++;
			}
			if(index == 0) {
				bs = cacheImmeExplain;
			}
			else if(index == 1) {
				bs = cacheSingleExplain;
			}
			else if(index ==2) {
				bs = cacheMultiExplain;
			}
			else if(index == 3) {
				bs = cacheContExplain;
			}
			else {
				return null;
			}
		}
		else {
			return null;
		}
		
		for(int i = 0; i < bs.length; i ++) {
			if(bs[i].getSelection()) {
				return CAPS[i];
			}
		}
		
		return null;
	}
	
	/**
	 * Builds the result from the panel currently chosen: a CacheCapture for cache views and a
	 * plain Capture otherwise. Each cache branch tests the combo index against the schedule flag
	 * the same way select does and reads only that panel's widgets; an index matching no branch
	 * leaves only the access plan set.
	 */
	public Capture getCapture() {
		if(type == ViewType.CACHE) {
			WorkloadWizard wizard = (WorkloadWizard) getWizard();
			
			CacheCapture capture = new CacheCapture();
			capture.cap = getConsolidateAccessPlan();
			
			int index = captureType.getSelectionIndex();
			// The immediate panel has no trace-on option, so starting a trace before capture is
			// always false here.
			if(index == 0 && !wizard.schedule) {
				capture.consolidateRuntimeInfo = cacheImmeRuntime.getSelection();
				capture.startTraceBeforeCapture = false;
				capture.stopTraceAfterCapture = cacheImmeTraceOff.getSelection();
				capture.consolidateLiteralValue = cacheImmeLiteral.getSelection();
				capture.keepOldStmt = cacheImmeKeepOld.getSelection();
				
				capture.useAdminScheduler = cacheImmeStp.useAdminScheduler();
				// User id and password are copied only when the admin scheduler is in use, in this
				// branch and in each branch below.
				if(capture.useAdminScheduler) {
					capture.userid = cacheImmeStp.getUserid();
				    capture.password = cacheImmeStp.getPassword();
				}	
				
				capture.members = cacheImmeDmp.getMembers();
			}
			else if((index == 1 && !wizard.schedule) 
					|| index == 0 && wizard.schedule) {
				// When the warm-up time field is enabled, the capture starts at the warm-up time,
				// e.g. 09:35 for a 10:05 snapshot with 30 warm-up minutes; otherwise it starts at
				// the snapshot time.
				if(this.cacheSingleWarmUpTime.isEnabled()) {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheSingleWarmUpTime.getText().trim());
				}
				else {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheSingleStartTime.getText().trim());
				}
				
				capture.consolidationTime = DateTimeUtil.getTimestamp(this.cacheSingleConsolidateTime.getText().trim());
				
				capture.consolidateRuntimeInfo = cacheSingleRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheSingleTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheSingleTraceOff.getSelection();
				
				// The warm-up minutes are stored even when the warm-up row is disabled; this
				// branch does not set capture.type, while the next two set it explicitly.
				capture.warmUpTime = Integer.parseInt(cacheSingleWarmUp.getText().trim());
				capture.consolidateLiteralValue = cacheSingleLiteral.getSelection();
				capture.keepOldStmt = cacheSingleKeepOld.getSelection();
				capture.notify = cacheSingleNotify.getSelection();
				
				capture.useAdminScheduler = this.cacheSingleStp.useAdminScheduler();
				if(capture.useAdminScheduler) {
					capture.userid =this.cacheSingleStp.getUserid();
				    capture.password = this.cacheSingleStp.getPassword();
				}
				
				capture.members = cacheSingleDmp.getMembers();
			}
			else if((index == 2 && !wizard.schedule) 
						|| index == 1 && wizard.schedule) {
				capture.type = CaptureType.MULTI_TIME_SAMPLE;
				
				// Same start time rule as the one-time branch: the warm-up time is used only while
				// its field is enabled.
				if(this.cacheMultiWarmUpTime.isEnabled()) {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheMultiWarmUpTime.getText().trim());
				}
				else {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheMultiStartTime.getText().trim());
				}
				
				capture.endTime = DateTimeUtil.getTimestamp(this.cacheMultiStopTime.getText().trim());
				// Sampling interval in minutes; the listener from createInterval keeps this field
				// at a positive integer after each edit.
				capture.interval = Integer.parseInt(this.cacheMultiInterval.getText().trim());
				
				capture.consolidationTime = DateTimeUtil.getTimestamp(this.cacheMultiConsolidateTime.getText().trim());
				
				capture.consolidateRuntimeInfo = cacheMultiRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheMultiTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheMultiTraceOff.getSelection();
				
				capture.warmUpTime = Integer.parseInt(cacheMultiWarmUp.getText().trim());
				
				capture.consolidateLiteralValue = cacheMultiLiteral.getSelection();
				capture.keepOldStmt = cacheMultiKeepOld.getSelection();
				capture.notify = cacheMultiNotify.getSelection();
				
				capture.useAdminScheduler = this.cacheMultiStp.useAdminScheduler();
				if(capture.useAdminScheduler) {
					capture.userid =this.cacheMultiStp.getUserid();
				    capture.password = this.cacheMultiStp.getPassword();
				}
				
				capture.members = cacheMultiDmp.getMembers();
			}
			else if((index == 3 && !wizard.schedule) 
					|| index == 2 && wizard.schedule) {
				// Off-peak capture has no end or consolidation time; it is defined by start time
				// and interval only.
				capture.type = CaptureType.CONTINUOUS_MONITOR;
				
				if(this.cacheContWarmUpTime.isEnabled()) {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheContWarmUpTime.getText().trim());
				}
				else {
					capture.startTime = DateTimeUtil.getTimestamp(this.cacheContStartTime.getText().trim());
				}
				capture.interval = Integer.parseInt(this.cacheContInterval.getText().trim());
				
				capture.consolidateRuntimeInfo = cacheContRuntime.getSelection();
				capture.startTraceBeforeCapture = cacheContTraceOn.getSelection();
				capture.stopTraceAfterCapture = cacheContTraceOff.getSelection();
				
				capture.warmUpTime = Integer.parseInt(cacheContWarmUp.getText().trim());
				capture.consolidateLiteralValue = cacheContLiteral.getSelection();
				capture.keepOldStmt = cacheContKeepOld.getSelection();
				capture.notify = cacheContNotify.getSelection();
				
				capture.useAdminScheduler = cacheContStp.useAdminScheduler();
				if(capture.useAdminScheduler) {
					capture.userid = cacheContStp.getUserid();
				    capture.password = cacheContStp.getPassword();
				}
				
				capture.members = cacheContDmp.getMembers();
			}
			
			return capture;
		}
		else {
			// Non-cache captures carry only the access plan choice and keep-old; the plan is read
			// for catalog and workload and left null for the rest, and a view type not listed here
			// is returned with neither set.
			Capture capture = new Capture();

			if(type == ViewType.QMF) {
				capture.cap = null; //QMF typed capture does not require access plan capture
				capture.keepOldStmt = this.qmfKeepOld.getSelection();
			}
			else if(type == ViewType.QMFHPO) {
				capture.cap = null;
				capture.keepOldStmt = this.qmfhpoKeepOld.getSelection();
			}
			else if(type == ViewType.CATALOG) {
				capture.cap = getConsolidateAccessPlan();
				capture.keepOldStmt = this.catalogKeepOld.getSelection();
			}
			else if(type == ViewType.FILE) {
				capture.cap = null;
				capture.keepOldStmt = this.fileKeepOld.getSelection();
			}
			else if(type == ViewType.CATEGORY) {
				capture.cap = null;
				capture.keepOldStmt = this.categoryKeepOld.getSelection();
			}
			else if(type == ViewType.WORKLOAD) {
				capture.cap =  getConsolidateAccessPlan();
				capture.keepOldStmt = this.workloadKeepOld.getSelection();
			}
			
			return capture;
		}
	}
}
