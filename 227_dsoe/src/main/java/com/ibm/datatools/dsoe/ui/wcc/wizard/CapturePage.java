/*
 * Builds the wizard page where the user picks how SQL is captured: a list of capture profiles, a
 * read-only description of the chosen profile, and a stacked detail panel that shows the matching
 * settings. initValue chooses which profile list to load from the wizard's view type, existing
 * flag and schedule flag, and it runs again each time the page is shown. captureTypeChanged then
 * switches the stacked panel, validates only that panel to set page completeness, and adds or
 * removes the wizard's advance page. The lists differ in length, so the item count tells both
 * captureTypeChanged and getCapture which list is loaded. getCapture reads the visible panel's
 * widgets into a Capture or CacheCapture.
 */
package com.ibm.datatools.dsoe.ui.wcc.wizard;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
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
import com.ibm.datatools.dsoe.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wcc.CaptureType;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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

/**
 * The wizard page for capturing SQL
 */
public class CapturePage extends WorkloadWizardPage {
	/**
	 * Current timestamp of the subsystem, read at the start of createFilterPart. createDetailPanel
	 * stores it as data on every start and end time text, so it must be set before that call.
	 */
	private String time;
	
	/**
	 * Written into every interval field at start, and put back by checkInterval whenever a field
	 * holds empty, non-numeric or non-positive text. The field is labelled in minutes.
	 */
	private static final int DEFAULT_INTERVAL = 30;

	
	/**
	 * Appended to "com.ibm.datatools.dsoe.ui." in createFilterPart to form the page's help context
	 * id.
	 */
	private static final String HELP_ID = "capwrkldwiz_";

	//Controls for selecting capture types
	List captureProfile;

	/**
	 * Read-only text that updateDescText fills from the label of the selected profile.
	 */
	Text description;
	
	/**
	 * View type that initValue last applied. Together with existing, it lets initValue skip
	 * reloading the list when the wizard's state has not changed.
	 */
	ViewType type;
	
	//*********************************************************************************************
	//		The following members are used in bulk capture mode
	//*********************************************************************************************
	boolean existing;
	/**
	 * When set, initValue disables the profile list and selects forcedIndex, so the user cannot
	 * change the profile. forcedIndex must be a valid index in the list that initValue loads.
	 */
	boolean forced;
	int forcedIndex = -1;
	/**
	 * One-item list. Its count matches no other list, so captureTypeChanged shows the at-once
	 * panel and getCapture returns a Capture with a null cap.
	 */
	final String [] PROFILELIST_IMME = 
			new String[]{
				OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY
	};
	/**
	 * Two-item list. Index 0 shows the at-once panel and yields a plain Capture. Index 1
	 * (customize) shows the customize group, brings in the advance page, and makes getCapture
	 * return null.
	 */
	final String [] PROFILELIST = 
			new String[]{
				OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE
	};
	/**
	 * Five-item list for cache capture outside schedule mode. The order is relied on: indexes 0 to
	 * 4 map to the at-once, one-time, time-period (tsc), off-peak and customize panels, both in
	 * captureTypeChanged and in getCapture.
	 */
	final String [] PROFILELIST_CACHE = 
			new String[]{
				OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY,
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE
	};
	
	/**
	 * Four-item list for cache capture in schedule mode. It has no immediate entry, so each
	 * profile sits one index lower than in PROFILELIST_CACHE: 0 is one-time, 1 is time-period, 2
	 * is off-peak and 3 is customize.
	 */
	final String [] PROFILELIST_CACHE_SCHEDULE = 
			new String[]{
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK, 
				OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE
	};

	
	/**
	 * Time-picker buttons collected by the create*Composite methods. Each button's data is the
	 * Text it fills, and createDetailPanel attaches their listener after every panel is built.
	 */
	ArrayList buttons = new ArrayList();
	/**
	 * Start and end time texts, each given time as data in createDetailPanel.
	 */
	ArrayList timeTexts = new ArrayList();
	/**
	 * Editable interval texts, given the default value and the checkInterval listener in
	 * createDetailPanel.
	 */
	ArrayList intervals = new ArrayList();
	
	//For wizard control
	private int selectedIndex = -1;
	
	/**
	 * Constructor
	 */
	protected CapturePage() {
		super(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_TITLE, OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_TITLE, ImageEntry.createImageDescriptor("connect_page.gif"));
		this.setDescription(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DESC);
	}

	

	
	/**
	 * Use the subclass of AbstractFilterPart to create GUI components
	 */
	protected void createFilterPart(Composite container) {
		// Read before createDetailPanel, which copies it onto the time texts.
		time = DateTimeUtil.getCurrentTimestamp(getSubsystem());
		ScrolledComposite sc = new ScrolledComposite(this.top, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setLayoutData(GUIUtil.createGrabBoth());
		if (PlatformUI.getWorkbench().getDisplay().getHighContrast()) {
			sc.setMinHeight(150);
		}
		
		Composite pageComposite = new Composite(sc,SWT.NONE);
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.verticalSpacing = 10;
		
		gridLayout2.numColumns = 2;
		pageComposite.setLayout(gridLayout2);
		
		GridData gdata = new GridData(GridData.FILL_BOTH);
		
		pageComposite.setLayoutData(gdata);
		
		//Init capture types area
		Label label = new Label(pageComposite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE);
		label = new Label(pageComposite, SWT.NONE);
		label.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DESCRIPTION);

		
		this.captureProfile = new List(pageComposite, SWT.BORDER|SWT.SINGLE|SWT.READ_ONLY);
		GridData data = new GridData(GridData.FILL_VERTICAL);
		// The list and the description both get a height of six list rows, so the two sit level
		// side by side.
		data.heightHint = this.captureProfile.getItemHeight() * 6;
		data.widthHint = 120;
		captureProfile.setLayoutData(data);
		
		// A new selection swaps the stacked panel, revalidates it, refreshes the description and
		// updates the advance page.
		captureProfile.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				captureTypeChanged();		
			}			
		});
		
		this.description = new Text(pageComposite, SWT.READ_ONLY|SWT.WRAP|SWT.MULTI|SWT.BORDER);
		data = new GridData(GridData.FILL_VERTICAL|GridData.HORIZONTAL_ALIGN_FILL);
		data.heightHint = this.captureProfile.getItemHeight() * 6;
		data.widthHint = 200;
		this.description.setLayoutData(data);
		
		// Every detail panel is a child of this composite. Under StackLayout only topControl
		// shows, and initValue and captureTypeChanged choose it.
		detailPanel = new Composite(pageComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		detailPanel.setLayoutData(data);
		detailPanel.setLayout(new StackLayout());
				
		// Must run before initValue, which sets the stack's top control and validates the panels'
		// validation managers.
		createDetailPanel();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(container, "com.ibm.datatools.dsoe.ui." + HELP_ID);
		initValue();
		
		pageComposite.layout();
		// ScrolledComposite shows its content at the size the content already has, so the page is
		// sized to its preferred size before it is set as content.
		pageComposite.setSize(pageComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		sc.setContent(pageComposite);
	}

	
	/**
	 * Create the panel with the widgets of the one-time capture profile.
	 */
	private void createOneTimeComposite(){
		// The start text begins with the "immediately" label, which getStartTime turns into a null
		// start time.
		oneTimePanel = new Composite(detailPanel, SWT.NONE);
		oneTimePanel.setLayout(new GridLayout());
		
		// Each panel has its own ValidationManager whose listener turns its result into page
		// completeness. captureTypeChanged validates only the manager of the panel that is
		// showing.
		oneTimeVm = new ValidationManager();
		oneTimeVm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}
			
		});
		oneTimeStp = new ScheduleTaskPart(getSubsystem(), oneTimePanel, isAdminSchedulerEnabled(), oneTimeVm);
		
		oneTimeDmp = new DataMemberPart(oneTimePanel, getSubsystem());		
		
		Group group = new Group(oneTimePanel,SWT.None);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
		group.setLayout(new GridLayout(3,false));
		group.setLayoutData(GUIUtil.createGrabBoth());
		Label label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_START_TIME);
		onetimeStartTimeText = new Text(group,SWT.READ_ONLY|SWT.BORDER);
		onetimeStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		onetimeStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		this.timeTexts.add(onetimeStartTimeText);
		
		Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON_TOOLTIP);
		// The shared listener in createDetailPanel reads this data to find which text to fill.
		button.setData(onetimeStartTimeText);
		buttons.add(button);
		
		
		onetimeNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		// The cast relies on createButton giving the check box GridData. A span of 3 puts it on
		// its own row in the three-column group.
		GridData data = (GridData)onetimeNotify.getLayoutData();
		data.horizontalSpan = 3;		
	}
	
	private ScrolledComposite tsc;
	/**
	 * The panel is wrapped in the vertical ScrolledComposite tsc, and tsc is the stack child.
	 * captureTypeChanged therefore sets topControl to tsc and compares against tsc, not against
	 * timePeriodPanel.
	 */
	private void createTimePeriodComposite(){
		//Make it scrolled to avoid that the page height is out of the window border
		tsc = new ScrolledComposite(
									detailPanel,  
				                    SWT.V_SCROLL);
		
		tsc.setLayout(new GridLayout());
		
		timePeriodPanel = new Composite(tsc, SWT.NONE);
		tsc.setContent(timePeriodPanel);
		timePeriodPanel.setLayout(new GridLayout());
		GridData gdata = GUIUtil.createGrabBoth();
		timePeriodPanel.setLayoutData(gdata);
		
		timePeriodVm = new ValidationManager();
		timePeriodVm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}
			
		});
		timePeriodStp = new ScheduleTaskPart(getSubsystem(), timePeriodPanel, isAdminSchedulerEnabled(), timePeriodVm);
		timePeriodDmp = new DataMemberPart(timePeriodPanel, getSubsystem());		
		Group group = new Group(timePeriodPanel,SWT.None);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
		group.setLayout(new GridLayout(3,false));
		group.setLayoutData(GUIUtil.createGrabBoth());
		Label label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_START_TIME);
		this.timePeriodStartTimeText = new Text(group,SWT.READ_ONLY|SWT.BORDER);
		timePeriodStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		timePeriodStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		timeTexts.add(timePeriodStartTimeText);
		Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
		button.setData(timePeriodStartTimeText);
		buttons.add(button);
		
		label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_END_TIME);
		timePeriodEndTimeText = new Text(group,SWT.READ_ONLY|SWT.BORDER);
		timePeriodEndTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		// The end time is read-only and starts empty, so this validator reports invalid until the
		// user picks an end time with its button. Calling validate at once marks the page
		// incomplete from the start.
		timePeriodVm.addValidator(timePeriodEndTimeText, new StringNotEmptyValidator());
		timePeriodVm.validate();
		timeTexts.add(timePeriodEndTimeText);
		button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
		button.setData(timePeriodEndTimeText);
		buttons.add(button);
		
		label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_INTERVAL);
		// Unlike the time fields, the interval is typed freely. checkInterval guards what it
		// holds.
		this.timePeriodIntervalText = new Text(group,SWT.BORDER);
		intervals.add(timePeriodIntervalText);
		
		Label minuteLabel = new Label(group, SWT.LEFT);
		minuteLabel.setText( OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
		
		timePeriodNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		GridData data = (GridData)timePeriodNotify.getLayoutData();
		data.horizontalSpan = 3;
		
		// The dialog font is applied before the panel is measured, so the size computed below
		// reflects that font.
		Dialog.applyDialogFont(this.top);	
		
		timePeriodPanel.layout();
		// The panel is sized explicitly because it is the content of tsc.
		timePeriodPanel.setSize(timePeriodPanel.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}
	

	/**
	 * Check boxes whose initial state comes from the notify preference in createDetailPanel.
	 * getCapture copies them into CacheCapture.notify. The at-once panel has none.
	 */
	private Button onetimeNotify;
	private Button timePeriodNotify;
	private Button offPeakNotify;
	
	/**
	 * Start and end texts hold either the "immediately" label or a time string chosen with the
	 * picker, which DateTimeUtil.getTimestamp parses.
	 */
	private Text onetimeStartTimeText;
	private Text timePeriodStartTimeText;
	private Text timePeriodEndTimeText;
	private Text timePeriodIntervalText;
	private Text offPeakStartTimeText;
	private Text offPeakIntervalText;
	private Composite detailPanel;
	private Composite atOncePanel;
	/**
	 * Empty titled group shown for the customize entry. With no validator on it,
	 * captureTypeChanged marks the page complete.
	 */
	private Group customizeGroup;
	private Composite oneTimePanel;
	private Composite timePeriodPanel;
	private Composite offPeakPanel;
	
	
	private ValidationManager offPeakVm;
	private ScheduleTaskPart offPeakStp;
	private ValidationManager oneTimeVm;
	
	private ScheduleTaskPart oneTimeStp;;
	
	private ValidationManager timePeriodVm;
	private ScheduleTaskPart timePeriodStp;;
	
	/**
	 * Only the at-once parts are hidden outside the cache view, through setDmpEnabled.
	 */
	private DataMemberPart atOnceDmp;
	private DataMemberPart oneTimeDmp;
	private DataMemberPart timePeriodDmp;
	private DataMemberPart offPeakDmp;
	
	private ValidationManager atOnceVm;
	private ScheduleTaskPart atOnceStp;
	/**
	 * Built like the one-time panel plus an interval field. getCapture reads it as a
	 * CONTINUOUS_MONITOR capture with keepOldStmt and stopTraceAfterCapture set.
	 */
	private void createOffPeakComposite(){
		offPeakPanel = new Composite(detailPanel, SWT.NONE);
		offPeakPanel.setLayout(new GridLayout());
		offPeakVm = new ValidationManager();
		offPeakVm.addValidationListner(new ValidationListner(){

			public void validateOccured(ValidationEvent vd) {
				setPageComplete(vd.valid);				
			}
			
		});
		offPeakStp = new  ScheduleTaskPart(getSubsystem(), offPeakPanel, isAdminSchedulerEnabled(), offPeakVm);
		offPeakDmp = new DataMemberPart(offPeakPanel, getSubsystem());		
		
		Group group = new Group(offPeakPanel,SWT.None);
		group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
		group.setLayout(new GridLayout(3,false));
		group.setLayoutData(GUIUtil.createGrabBoth());
		Label label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_START_TIME);
		offPeakStartTimeText = new Text(group,SWT.READ_ONLY|SWT.BORDER);
		offPeakStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
		offPeakStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
		timeTexts.add(offPeakStartTimeText);
		Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
		button.setData(offPeakStartTimeText);
		buttons.add(button);
		
		label = new Label(group, SWT.LEFT);
		label.setText( OSCUIMessages.CAPTURE_PAGE_INTERVAL);
		offPeakIntervalText = new Text(group,SWT.BORDER);
		intervals.add(offPeakIntervalText);
		Label minuteLabel = new Label(group, SWT.LEFT);
		minuteLabel.setText( OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
		offPeakNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
		GridData data = (GridData)offPeakNotify.getLayoutData();
		data.horizontalSpan = 3;
		
	}
	
	//Create the UI when user selects Do Not Schedule for bulk workflow
	private void createAtOnceComposite(){
		// Has no time fields, only a schedule task part and a data member part, which
		// setDmpEnabled hides unless the view type is cache.
		atOncePanel = new Composite(detailPanel, SWT.NONE);
		atOncePanel.setLayout(new GridLayout());
		atOnceVm = new ValidationManager();
		atOnceVm.addValidationListner(new ValidationListner(){
			public void validateOccured(ValidationEvent vd){
				setPageComplete(vd.valid);
			}
		});
		atOnceStp = new ScheduleTaskPart(getSubsystem(), atOncePanel, isAdminSchedulerEnabled(), atOnceVm);
		atOnceDmp = new DataMemberPart(atOncePanel,getSubsystem());
		
	}
	
	/**
	 * The layout call reflows the panel after its parts are shown or hidden.
	 */
	private void setDmpEnabled(boolean enabled){
		atOnceDmp.setVisible(enabled);
		atOnceStp.setVisible(enabled);
		atOncePanel.layout();
	}
	
	private void createCustomizeComposite(){
		customizeGroup = new Group(detailPanel,SWT.None);
		customizeGroup.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
	}
	
	/**
	 * The panel builders run first because they fill buttons, timeTexts and intervals, which the
	 * loops below walk. They also need time to be set already.
	 */
	private void createDetailPanel(){
		createAtOnceComposite();
		createOneTimeComposite();
		createTimePeriodComposite();		
		createOffPeakComposite();
		createCustomizeComposite();	
		
		for(int i=0; i<buttons.size(); i++){
			Button b = (Button) buttons.get(i);
			b.addSelectionListener(new SelectionAdapter(){

				public void widgetSelected(SelectionEvent e) {
					// One listener class serves every picker button: it finds its target text
					// through the button's data.
					Button b = (Button)e.getSource();
					Text text = (Text) b.getData();
					DateTimeUtil.setValidScheduleTime(b, text, getSubsystem());
					
				}
				
			});
		}
		
		for(int i=0; i<timeTexts.size(); i++){
			Text t = (Text) timeTexts.get(i);
			t.setData(this.time);
		}
		for(int i=0;i<intervals.size(); i++){
			final Text t = (Text) intervals.get(i);
			// The default is set before the modify listener is attached, so this setText does not
			// trigger checkInterval.
			t.setText(String.valueOf(DEFAULT_INTERVAL));
			t.setLayoutData(GUIUtil.createGrabHorizon());
			t.addModifyListener(new ModifyListener(){
				public void modifyText(ModifyEvent e) {
					// Runs on every edit, so a bad value is replaced as soon as it is typed.
					checkInterval(t);
				}				
			});
		}
		//Check from preference
		boolean notify = PrefConfiguration.notifyTask();
		onetimeNotify.setSelection(notify);
		timePeriodNotify.setSelection(notify);
		offPeakNotify.setSelection(notify);
	}
	
    /**
     * Empty text, text that does not parse as an integer after trimming, and values of zero or
     * less all become 30. For example, "-5" and "abc" both become "30", while " 15 " stays as
     * typed and is trimmed later in getCapture. Whitespace-only text trims to "", fails to parse
     * and becomes 30. Setting the text fires this listener again with "30", which passes, so the
     * recursion stops after one level.
     */
    private void checkInterval(Text text) {       
        if (text.getText().equals("")) {
        	text.setText(String.valueOf(DEFAULT_INTERVAL));
        } else {
            try {
                int value = Integer.valueOf(text.getText().trim()).intValue();
                if(value <=0)
                	text.setText(String.valueOf(DEFAULT_INTERVAL));
            } catch (NumberFormatException e) {
            	text.setText(String.valueOf(DEFAULT_INTERVAL));
            }
        }
    }

	
	//Initiate the value in the capture page
	public void initValue(){
		// The old selection and list length are read before the list is reloaded, so the previous
		// choice can be restored when the new list has the same length.
		int index = this.captureProfile.getSelectionIndex();
		int size = this.captureProfile.getItemCount();
		
		WorkloadWizard wizard = (WorkloadWizard) getWizard();
		ViewType type = wizard.type;
		// Nothing the list depends on has changed, so the current selection and panel are kept.
		if(this.type==type &&  this.existing==wizard.existing)
			return;
		this.type=type;
		this.existing = wizard.existing;
		// The at-once panel's member and scheduler parts show only in the cache view.
		this.setDmpEnabled(ViewType.CACHE==this.type);
		if(this.existing==false && type!=ViewType.CACHE && type!=ViewType.CATALOG&&type!=ViewType.WORKLOAD){ //capture parent page "capture as" for an existing WL
			this.captureProfile.setItems(this.PROFILELIST_IMME);
		}else{		
			//if is bulk workflow 
			if(type==ViewType.CACHE){
				if(wizard.schedule){
					this.captureProfile.setItems(this.PROFILELIST_CACHE_SCHEDULE);
				}else{ //Not in scheduling mode
					this.captureProfile.setItems(this.PROFILELIST_CACHE);
				}
			}else{
				this.captureProfile.setItems(this.PROFILELIST);
			}
		}	
		
		//Default to always use the first one
		this.captureProfile.setSelection(0);
		this.updateDescText(); 
		// A forced profile bypasses any earlier selection, and captureTypeChanged brings the
		// panel, validation and advance page in line with it.
		if(forced){
			this.captureProfile.setEnabled(false);
			this.captureProfile.select(forcedIndex);
			this.captureTypeChanged();
		}
		else{
			// On first display there is no earlier selection. The one-time panel is shown in
			// schedule mode, otherwise the at-once panel, and that panel's validation sets page
			// completeness. captureTypeChanged is not called on this path, so the advance page is
			// left as it is.
			if(index==-1){
				captureProfile.select(0);
				if(wizard.schedule){
					 ((StackLayout) this.detailPanel.getLayout()).topControl = this.oneTimePanel;
					 oneTimeVm.validate();
				}else{
					 ((StackLayout) this.detailPanel.getLayout()).topControl = this.atOncePanel;
					 atOnceVm.validate();
				}
				
				detailPanel.layout();
			}
			else{
				// A different list length means the old index may now name another profile, so the
				// selection resets to 0. With an equal length the previous index is restored.
				if(size!=this.captureProfile.getItemCount()){
					captureProfile.select(0);
					captureTypeChanged();
				}
				else{
					this.captureProfile.select(index);
					captureTypeChanged();
				}
			}
		}
		
	}
	
	protected void updateDescText(){
		String selectedTypeString;
		// Labels are compared instead of indexes, so one mapping serves every list. A label that
		// matches no case leaves the previous text.
		selectedTypeString = captureProfile.getSelection()==null?"":captureProfile.getSelection()[0];
		if(OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY.equals(selectedTypeString)){
			description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ATONCE_DESC);
		}else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME.equals(selectedTypeString)){
			description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME_DESC);
		}else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD.equals(selectedTypeString)){
			description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD_DESC);
		}else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK.equals(selectedTypeString)){
			description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK_DESC);
		}else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE.equals(selectedTypeString)){
			description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE_DESC);
		}
	}
	
	protected void captureTypeChanged(){
		StackLayout layout = (StackLayout) detailPanel.getLayout();
		// The item count identifies the loaded list: 5 for PROFILELIST_CACHE, 2 for PROFILELIST
		// and 4 for PROFILELIST_CACHE_SCHEDULE. Any other count, such as the one-item list, shows
		// the at-once panel.
		if(this.captureProfile.getItemCount()==PROFILELIST_CACHE.length){
			switch(captureProfile.getSelectionIndex()){
				case 0:
					layout.topControl = this.atOncePanel;
					break;
				case 1:
					layout.topControl = this.oneTimePanel;
					break;
				case 2:
					layout.topControl = this.tsc;
					break;
				case 3:
					layout.topControl = this.offPeakPanel;
					break;
				default:
					layout.topControl = this.customizeGroup;
			}
		}else if(this.captureProfile.getItemCount()==PROFILELIST.length){
			switch(captureProfile.getSelectionIndex()){
				case 0:
					layout.topControl = this.atOncePanel;
					break;
				default:
					layout.topControl = this.customizeGroup;
			}		
		}else if(this.captureProfile.getItemCount()==PROFILELIST_CACHE_SCHEDULE.length){
			switch(captureProfile.getSelectionIndex()){
				case 0:
					layout.topControl = oneTimePanel;
					break;
				case 1:
					layout.topControl = tsc;
					break;
				case 2:
					layout.topControl = offPeakPanel;
					break;
				default:
					layout.topControl = customizeGroup;
					break;
			}
		}else
			layout.topControl = this.atOncePanel;
		
		detailPanel.layout();
		// Only the visible panel's manager is validated, and its listener sets page completeness.
		// The customize group has no manager, so the page is marked complete directly.
		if(layout.topControl==this.atOncePanel){
			atOnceVm.validate();
		}else if(layout.topControl==this.oneTimePanel){
			oneTimeVm.validate();
		}else if(layout.topControl==this.tsc){
			timePeriodVm.validate();
		}else if(layout.topControl==this.offPeakPanel)
			offPeakVm.validate();
		else this.setPageComplete(true);
		updateDescText();
		updateNextPageStatus();
	}
	
	/**
	 * The advance page is kept only while the last entry of a list with more than one item is
	 * selected; in the two-, four- and five-item lists that entry is customize. For example,
	 * choosing index 4 of 5 adds the page and its step, and choosing index 1 afterwards removes
	 * them. The cached selectedIndex skips the work when the selection has not moved, and
	 * doFillInStep refreshes the steps after each change.
	 */
	private void updateNextPageStatus() {
		WorkloadWizard wizard = (WorkloadWizard)this.getWizard();
		if(wizard ==null)
			return;
		int selectedIndex = this.captureProfile.getSelectionIndex();
		if(this.selectedIndex == selectedIndex)
			return;
		this.selectedIndex = selectedIndex;
		if(selectedIndex != -1 ){

			if(this.captureProfile.getItemCount() > 1 && selectedIndex==this.captureProfile.getItemCount()-1 ){
				if(!wizard.visiblePages.contains(wizard.advancePage)){
					wizard.visiblePages.add(wizard.advancePage);
					wizard.steps.add(WorkloadWizard.ADVANCED_PAGE);
					this.doFillInStep();
				}
			}
			else{
				if(wizard.visiblePages.contains(wizard.advancePage)){
					wizard.visiblePages.remove(wizard.advancePage);
					wizard.steps.remove(WorkloadWizard.ADVANCED_PAGE);
					this.doFillInStep();
				}
			}
		}
		else{
			if(wizard.visiblePages.contains(wizard.advancePage)){
				wizard.visiblePages.remove(wizard.advancePage);
				wizard.steps.remove(WorkloadWizard.ADVANCED_PAGE);
				this.doFillInStep();
			}
		}
		
	}

	/**
	 * Reads the visible panel's widgets, using the same count-and-index mapping as
	 * captureTypeChanged. It returns null for the customize entry of the two-, four- and five-item
	 * lists.
	 */
	public Capture getCapture(){
		Subsystem subSystem = getSubsystem();
		if(this.captureProfile.getItemCount()==this.PROFILELIST_CACHE.length){
			CacheCapture cache = new CacheCapture();
			int index = this.captureProfile.getSelectionIndex();
			switch(index){
				case 0:
					// The immediate profile carries no start time, interval or notify flag, only
					// members and scheduler settings.
					cache.members = this.atOnceDmp.getMembers();
					cache.useAdminScheduler = this.atOnceStp.useAdminScheduler();
					// The user id and password are copied only when the admin scheduler is used.
					if(cache.useAdminScheduler){
						cache.userid = this.atOnceStp.getUserid();
						cache.password = this.atOnceStp.getPassword();
					}
					return cache;
				case 1:
					cache.startTime = getStartTime(this.onetimeStartTimeText, subSystem);
					cache.useAdminScheduler = this.oneTimeStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.oneTimeStp.getUserid();
						cache.password = this.oneTimeStp.getPassword();
					}
					cache.members = oneTimeDmp.getMembers();
					cache.notify = this.onetimeNotify.getSelection();
					return cache;
				case 2:
					cache.type = CaptureType.MULTI_TIME_SAMPLE;
					cache.startTime= getStartTime(this.timePeriodStartTimeText, subSystem);
					// The end time is required by the time-period validator, so it is present once
					// the page is complete.
					cache.endTime = DateTimeUtil.getTimestamp(this.timePeriodEndTimeText.getText().trim());
					// checkInterval replaces bad typed text, which keeps parseInt from failing on
					// the user's input.
					cache.interval = Integer.parseInt(this.timePeriodIntervalText.getText().trim());
					cache.notify = this.timePeriodNotify.getSelection();
					
					cache.useAdminScheduler = this.timePeriodStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.timePeriodStp.getUserid();
						cache.password = this.timePeriodStp.getPassword();
					}
					cache.members = timePeriodDmp.getMembers();
					return cache;
				case 3:
					cache.type = CaptureType.CONTINUOUS_MONITOR;
					cache.startTime= getStartTime(this.offPeakStartTimeText, subSystem);
					cache.interval = Integer.parseInt(this.offPeakIntervalText.getText().trim());
					// The off-peak profile keeps earlier statements and stops the trace after the
					// capture.
					cache.keepOldStmt = true;
					cache.stopTraceAfterCapture = true;
					cache.notify = this.offPeakNotify.getSelection();
					cache.useAdminScheduler = this.offPeakStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.offPeakStp.getUserid();
						cache.password = this.offPeakStp.getPassword();
					}
					cache.members = offPeakDmp.getMembers();
					return cache;
				default:
					return null;				
			}
		}else if(this.captureProfile.getItemCount()==this.PROFILELIST.length){
			
			int index = this.captureProfile.getSelectionIndex();
			// The last entry is customize, for which no Capture is built here.
			if(index == this.captureProfile.getItemCount()-1)
				return null;
			// For view types other than catalog and workload, the cap field is cleared explicitly.
			// Catalog and workload get a fresh Capture as constructed.
			if(type!=ViewType.CATALOG && type!=ViewType.WORKLOAD){
				Capture cap = new Capture();
				cap.cap = null;
				return cap;
			}
			else{
				return new Capture();
			}
		}
		else if(this.captureProfile.getItemCount()==this.PROFILELIST_CACHE_SCHEDULE.length){
			// Same field mapping as the cache branch above, each profile one index lower because
			// this list has no immediate entry.
			CacheCapture cache = new CacheCapture();
			int index = this.captureProfile.getSelectionIndex();
			switch(index){
		
				case 0:
					cache.startTime = getStartTime(this.onetimeStartTimeText, subSystem);
					cache.notify = this.onetimeNotify.getSelection();
					cache.useAdminScheduler = this.oneTimeStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.oneTimeStp.getUserid();
						cache.password = this.oneTimeStp.getPassword();
					}
					cache.members = oneTimeDmp.getMembers();
					return cache;
				case 1:
					cache.type = CaptureType.MULTI_TIME_SAMPLE;
					cache.startTime= getStartTime(this.timePeriodStartTimeText, subSystem);
					cache.endTime = DateTimeUtil.getTimestamp(this.timePeriodEndTimeText.getText().trim());
					cache.interval = Integer.parseInt(this.timePeriodIntervalText.getText().trim());
					cache.notify = this.timePeriodNotify.getSelection();
					
					cache.useAdminScheduler = this.timePeriodStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.timePeriodStp.getUserid();
						cache.password = this.timePeriodStp.getPassword();
					}
					cache.members = timePeriodDmp.getMembers();
					return cache;
				case 2:
					cache.type = CaptureType.CONTINUOUS_MONITOR;
					cache.startTime= getStartTime(this.offPeakStartTimeText, subSystem);
					cache.interval = Integer.parseInt(this.offPeakIntervalText.getText().trim());
					cache.keepOldStmt = true;
					cache.stopTraceAfterCapture = true;
					cache.notify = this.offPeakNotify.getSelection();
					cache.useAdminScheduler = this.offPeakStp.useAdminScheduler();
					if(cache.useAdminScheduler){
						cache.userid = this.offPeakStp.getUserid();
						cache.password = this.offPeakStp.getPassword();
					}
					cache.members = offPeakDmp.getMembers();
					return cache;
				default:
					return null;
				}
		
		}
		else{
			// Reached for the one-item list.
			Capture cap = new Capture();
			cap.cap = null;
			return cap;
		}
	}
	
	/**
	 * The "immediately" label, compared after trimming and ignoring case, yields null, meaning the
	 * capture starts at once. Any other text is parsed by DateTimeUtil.getTimestamp.
	 */
	public static Timestamp getStartTime(Text text, Subsystem subSystem){
		String timeSpecifiedByUser = text.getText().trim();
		if(timeSpecifiedByUser.equalsIgnoreCase(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY)){
			return null;
		}	
		return DateTimeUtil.getTimestamp(timeSpecifiedByUser);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		if(visible){
			initValue();
		}
	}
	
	
}
