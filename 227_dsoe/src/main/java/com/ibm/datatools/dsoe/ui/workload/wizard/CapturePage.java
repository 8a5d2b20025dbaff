/*
 * Builds a wizard page where the user picks how a workload capture runs: immediately, once at a
 * chosen time, repeatedly over a time period, off-peak, or through customization. initValue loads
 * the profile list that fits the wizard's view type and its existing and schedule flags. Each
 * selection raises the matching detail panel in a StackLayout, revalidates it, and adds or removes
 * the wizard's advanced page. Each panel has its own ValidationManager, and its events drive
 * setPageComplete. getCapture later reads the chosen panel's widgets into a Capture or
 * CacheCapture, or returns null for customization.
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
import com.ibm.datatools.dsoe.ui.util.StringNotEmptyValidator;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.ui.workload.DataMemberPart;
import com.ibm.datatools.dsoe.ui.workload.ScheduleTaskPart;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;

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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Builds its controls under the inherited top composite and takes the subsystem and the
 * admin-scheduler setting from the base page through getSubsystem and isAdminSchedulerEnabled.
 */
public class CapturePage extends WorkloadWizardPage {

  /**
   * The subsystem's current timestamp, read once in createFilterPart and stored as data on every
   * time text before any picker can open.
   */
  private String time;
  /**
   * Fallback interval written into an interval field when it is empty, not a number, zero or
   * negative, and set as each interval field's starting value.
   */
  private static final int DEFAULT_INTERVAL = 30;

  /**
   * Joined to the plugin prefix in createFilterPart to form the context-help id for this page.
   */
  public static final String HELP_ID = "capwrkldwiz_cap";

  List captureProfile; //Capture Type
  Text description;
  /**
   * Last view type and existing flag that initValue built the list for; if both still match the
   * wizard, initValue leaves the list and selection alone.
   */
  ViewType type;
  boolean existing;

  /**
   * When forced is true, initValue disables the profile list and selects forcedIndex, so
   * forcedIndex must be a valid index into the list built for the current type.
   */
  boolean forced;
  int forcedIndex = -1;

  /**
   * The four lists have lengths 1, 2, 5 and 4, and captureTypeChanged and getCapture work out
   * which list is loaded from the item count alone, so the lengths must stay distinct. Customize
   * is last in every multi-item list, which updateNextPageStatus relies on.
   */
  final String[] PROFILELIST_IMME = { OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY };
  final String[] PROFILELIST = { OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE };
  final String[] PROFILELIST_CACHE = { OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE };
  final String[] PROFILELIST_CACHE_SCHEDULE = {
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK,
      OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE };

  /**
   * Time texts are read-only and change only through the picker buttons. Start texts begin with
   * the "immediately" text that getStartTime turns into null.
   */
  private Text onetimeStartTimeText; //OneTime - START_TIME
  private Text timePeriodStartTimeText; //TIME_PERIOD - START_TIME
  private Text timePeriodEndTimeText; //TIME_PERIOD - END_TIME
  private Text timePeriodIntervalText; //TIME_PERIOD - INTERVAL
  private Text offPeakStartTimeText; //OFF_PEAK - START_TIME
  private Text offPeakIntervalText; //OFF_PEAK - INTERVAL

  /**
   * Filled while the panels are built so that createDetailPanel can wire all pickers, time data
   * and interval checks in one pass. Each button's data holds the Text it edits.
   */
  ArrayList buttons = new ArrayList();
  ArrayList timeTexts = new ArrayList();
  ArrayList intervals = new ArrayList();

  /**
   * Selection index that updateNextPageStatus last acted on, starting at -1, so repeated calls
   * with an unchanged selection leave the wizard's page list alone.
   */
  private int selectedIndex = -1;

  private Button onetimeNotify;
  private Button timePeriodNotify;
  private Button offPeakNotify;

  /**
   * detailPanel uses a StackLayout with one child per profile. The time period panel sits inside
   * tsc, so tsc, not timePeriodPanel, is the control that gets raised.
   */
  private Composite detailPanel;
  private ScrolledComposite tsc;
  private Composite atOncePanel;
  private Composite customizeGroup;
  private Composite oneTimePanel;
  private Composite timePeriodPanel;
  private Composite offPeakPanel;

  /**
   * One validation manager and schedule part per panel. Every manager's listener calls
   * setPageComplete, so the manager validated most recently decides whether the page is complete.
   */
  private ValidationManager offPeakVm;
  private ScheduleTaskPart offPeakStp;
  private ValidationManager oneTimeVm;
  private ScheduleTaskPart oneTimeStp;
  private ValidationManager timePeriodVm;
  private ScheduleTaskPart timePeriodStp;
  private DataMemberPart atOnceDmp;
  private DataMemberPart oneTimeDmp;
  private DataMemberPart timePeriodDmp;
  private DataMemberPart offPeakDmp;

  private ValidationManager atOnceVm;
  private ScheduleTaskPart atOnceStp;

  protected CapturePage() {
    // The same message serves as both page name and title.
    super(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_TITLE, OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_TITLE,
        ImageEntry.createImageDescriptor("connect_page.gif"));
    setDescription(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DESC);
  }

  /**
   * Create the chooser part
   * 
   * @param parent
   */
  protected void createFilterPart(Composite parent) {

    // Read before createDetailPanel runs, because that method copies this value onto each time
    // text.
    time = DateTimeUtil.getCurrentTimestamp(getSubsystem());

    // Parented to the inherited top composite rather than to the parent argument. The parent
    // argument is only used to register help.
    ScrolledComposite scrolledComposite = new ScrolledComposite(top, SWT.V_SCROLL | SWT.H_SCROLL);
    scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
    //add layout setting if high contrast mode
    if (PlatformUI.getWorkbench().getDisplay().getHighContrast())
      scrolledComposite.setMinHeight(150);

    Composite composite = new Composite(scrolledComposite, 0);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.numColumns = 2;
    composite.setLayout(layout);
    GridData gdata = new GridData(GridData.FILL_BOTH);
    composite.setLayoutData(gdata);

    Label label = new Label(composite, 0);
    label.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE);
    label = new Label(composite, 0);
    label.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DESCRIPTION);

    captureProfile = new List(composite, SWT.BORDER | SWT.SINGLE | SWT.H_SCROLL | SWT.READ_ONLY);
    GridData data = new GridData(GridData.FILL_VERTICAL);

    // Both the list and the description box are six list rows tall, which fits the longest list of
    // five items.
    int hight = captureProfile.getItemHeight() * 6;

    data.heightHint = hight;
    //for extra large font
    if (Display.getCurrent().getHighContrast())
      data.widthHint = 420;
    else
      data.widthHint = 190;
    captureProfile.setLayoutData(data);

    captureProfile.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        captureTypeChanged();
      }
    });

    description = new Text(composite, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
    data = new GridData(GridData.FILL_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL);

    data.heightHint = hight;
    data.widthHint = 200;
    description.setLayoutData(data);

    // Spans both grid columns so the detail panel lies below the list and the description.
    detailPanel = new Composite(composite, 0);
    data = new GridData(GridData.FILL_BOTH);
    data.horizontalSpan = 2;
    detailPanel.setLayoutData(data);
    detailPanel.setLayout(new StackLayout());

    // Must run before initValue, which raises and validates the panels created here.
    createDetailPanel();

    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);

    // Loads the first profile list. setVisible calls it again on every showing.
    initValue();

    // The scrolled composite does not resize its content because no expand flags are set. The
    // content is therefore given its preferred size, and scrollbars appear when the window is
    // smaller.
    composite.layout();
    composite.setSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

    scrolledComposite.setContent(composite);

  }

  /**
   * Holds the one-time panel: schedule part, member part, a start time with its picker button, and
   * a notify check box.
   */
  private void createOneTimeComposite() {
    oneTimePanel = new Composite(detailPanel, 0);
    oneTimePanel.setLayout(new GridLayout());

    oneTimeVm = new ValidationManager();
    // Maps every validation result of this panel straight onto the page's completion state.
    oneTimeVm.addValidationListner(new ValidationListner() {
      public void validateOccured(ValidationEvent vd) {
        setPageComplete(vd.valid);
      }
    });

    oneTimeStp = new ScheduleTaskPart(this.getSubsystem(), oneTimePanel, isAdminSchedulerEnabled(), oneTimeVm);

    oneTimeDmp = new DataMemberPart(oneTimePanel, this.getSubsystem());

    Group group = new Group(oneTimePanel, 0);
    group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
    group.setLayout(new GridLayout(3, false));
    group.setLayoutData(GUIUtil.createGrabBoth());

    Label label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_START_TIME);

    onetimeStartTimeText = new Text(group, SWT.BORDER | SWT.READ_ONLY);
    onetimeStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
    // Starting text means "start now", and getStartTime returns null for it.
    onetimeStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
    timeTexts.add(onetimeStartTimeText);

    Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON,
        OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON_TOOLTIP);
    // The picker listener in createDetailPanel reads this data to know which text to update.
    button.setData(onetimeStartTimeText);
    buttons.add(button);
    //onetimeNotify
    onetimeNotify =
        GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
    // Assumes createButton gave the check box a GridData. A span of 3 puts it on its own row
    // across all three grid columns.
    GridData data = (GridData) onetimeNotify.getLayoutData();
    data.horizontalSpan = 3;
  }

  private void createTimePeriodComposite() {
    // The time period panel has the most rows, so it is wrapped in a vertical scroller. tsc is
    // what captureTypeChanged raises and checks.
    tsc = new ScrolledComposite(detailPanel, SWT.V_SCROLL);
    tsc.setLayout(new GridLayout());

    timePeriodPanel = new Composite(tsc, 0);
    tsc.setContent(timePeriodPanel);
    timePeriodPanel.setLayout(new GridLayout());
    GridData gdata = GUIUtil.createGrabBoth();
    timePeriodPanel.setLayoutData(gdata);

    timePeriodVm = new ValidationManager();
    timePeriodVm.addValidationListner(new ValidationListner() {
      public void validateOccured(ValidationEvent vd) {
        setPageComplete(vd.valid);
      }
    });

    timePeriodStp =
        new ScheduleTaskPart(this.getSubsystem(), timePeriodPanel, isAdminSchedulerEnabled(), timePeriodVm);

    timePeriodDmp = new DataMemberPart(timePeriodPanel, this.getSubsystem());

    Group group = new Group(timePeriodPanel, 0);
    group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
    group.setLayout(new GridLayout(3, false));
    group.setLayoutData(GUIUtil.createGrabBoth());

    Label label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_START_TIME);

    timePeriodStartTimeText = new Text(group, SWT.BORDER | SWT.READ_ONLY);
    timePeriodStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
    timePeriodStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
    timeTexts.add(timePeriodStartTimeText);

    Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
    button.setData(timePeriodStartTimeText);
    buttons.add(button);

    label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_END_TIME);

    timePeriodEndTimeText = new Text(group, SWT.BORDER | SWT.READ_ONLY);
    timePeriodEndTimeText.setLayoutData(GUIUtil.createGrabHorizon());
    // The end time has no starting text, unlike the start time. It is registered with this panel's
    // empty-string validator and validated at once.
    timePeriodVm.addValidator(timePeriodEndTimeText, new StringNotEmptyValidator());
    timePeriodVm.validate();
    timeTexts.add(timePeriodEndTimeText);

    button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
    button.setData(timePeriodEndTimeText);
    buttons.add(button);

    label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_INTERVAL);

    // Editable, unlike the time texts. Its default value and range check are added in
    // createDetailPanel.
    timePeriodIntervalText = new Text(group, SWT.BORDER);
    intervals.add(timePeriodIntervalText);

    new Label(group, SWT.LEFT).setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
    //timePeriodNotify
    timePeriodNotify =
        GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION, SWT.CHECK);
    GridData data = (GridData) timePeriodNotify.getLayoutData();
    data.horizontalSpan = 3;

    // The dialog font is applied before the panel is measured, so the size given to the scrolled
    // content matches the final font.
    Dialog.applyDialogFont(top);
    timePeriodPanel.layout();
    timePeriodPanel.setSize(timePeriodPanel.computeSize(SWT.DEFAULT, SWT.DEFAULT));
  }

  /**
   * Same layout as the one-time panel plus an interval field. It has no end time, so only its
   * schedule part can register validators.
   */
  private void createOffPeakComposite() {
    offPeakPanel = new Composite(detailPanel, 0);
    offPeakPanel.setLayout(new GridLayout());

    offPeakVm = new ValidationManager();
    offPeakVm.addValidationListner(new ValidationListner() {
      public void validateOccured(ValidationEvent vd) {
        setPageComplete(vd.valid);
      }
    });

    offPeakStp =
        new ScheduleTaskPart(this.getSubsystem(), offPeakPanel, isAdminSchedulerEnabled(), offPeakVm);

    offPeakDmp = new DataMemberPart(offPeakPanel, this.getSubsystem());

    Group group = new Group(offPeakPanel, 0);
    group.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_DETAIL);
    group.setLayout(new GridLayout(3, false));
    group.setLayoutData(GUIUtil.createGrabBoth());

    Label label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_START_TIME);

    offPeakStartTimeText = new Text(group, SWT.BORDER | SWT.READ_ONLY);
    offPeakStartTimeText.setLayoutData(GUIUtil.createGrabHorizon());
    offPeakStartTimeText.setText(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY);
    timeTexts.add(offPeakStartTimeText);

    Button button = GUIUtil.createButton(group, OSCUIMessages.CAPTURE_PAGE_TIME_BUTTON);
    button.setData(offPeakStartTimeText);
    buttons.add(button);

    label = new Label(group, SWT.LEFT);
    label.setText(OSCUIMessages.CAPTURE_PAGE_INTERVAL);

    offPeakIntervalText = new Text(group, SWT.BORDER);
    intervals.add(offPeakIntervalText);

    new Label(group, SWT.LEFT).setText(OSCUIMessages.ADVANCE_PAGE_MINUTE_LABEL);
    //offPeakNotify
    offPeakNotify = GUIUtil.createButton(group, OSCUIMessages.TUNE_WORKLOAD_TASK_NOTIFICATION,
        SWT.CHECK);
    GridData data = (GridData) offPeakNotify.getLayoutData();
    data.horizontalSpan = 3;
  }

  /**
   * The immediate panel has no time fields. setDmpEnabled shows its schedule and member parts only
   * for the cache view type.
   */
  private void createAtOnceComposite() {
    atOncePanel = new Composite(detailPanel, 0);
    atOncePanel.setLayout(new GridLayout());

    atOnceVm = new ValidationManager();
    atOnceVm.addValidationListner(new ValidationListner() {
      public void validateOccured(ValidationEvent vd) {
        setPageComplete(vd.valid);
      }
    });

    atOnceStp =
        new ScheduleTaskPart(this.getSubsystem(), atOncePanel, isAdminSchedulerEnabled(), atOnceVm);

    atOnceDmp = new DataMemberPart(atOncePanel, this.getSubsystem());
  }

  /**
   * The parameter controls visibility, not enablement. It hides or shows both parts on the
   * immediate panel, then reflows the panel so the hidden parts leave no gap.
   */
  private void setDmpEnabled(boolean visible) {

    atOnceDmp.setVisible(visible);
    atOnceStp.setVisible(visible);
    atOncePanel.layout();
  }

  /**
   * Empty panel. Choosing customize marks the page complete and adds the advanced page instead.
   */
  private void createCustomizeComposite() {

    customizeGroup = new Composite(detailPanel, 0);
  }

  /**
   * Creation order sets the order of buttons, timeTexts and intervals. The loops below run only
   * after all panels exist, so every control is wired.
   */
  private void createDetailPanel() {

    createAtOnceComposite();
    createOneTimeComposite();
    createTimePeriodComposite();
    createOffPeakComposite();
    createCustomizeComposite();

    // each time button opens a picker for the text stored in its data
    for (int i = 0; i < buttons.size(); i++) {
      Button button = (Button) buttons.get(i);
      button.addSelectionListener(new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
          Button b = (Button) e.getSource();
          Text text = (Text) b.getData();
          // Opens the schedule-time picker for the button's target text, using the page's
          // subsystem.
          DateTimeUtil.setValidScheduleTime(b, text, getSubsystem());
        }
      });
    }

    for (int i = 0; i < timeTexts.size(); i++) {
      Text text = (Text) timeTexts.get(i);
      // Every time text carries the page's starting timestamp string as its data.
      text.setData(time);
    }

    for (int i = 0; i < intervals.size(); i++) {
      final Text text = (Text) intervals.get(i);
      // Both interval fields start at 30.
      text.setText(String.valueOf(DEFAULT_INTERVAL));
      text.setLayoutData(GUIUtil.createGrabHorizon());
      text.addModifyListener(new ModifyListener() {
        public void modifyText(ModifyEvent e) {
          // Runs on every edit. When checkInterval writes "30", the listener fires again, but "30"
          // passes the check, so the loop ends.
          CapturePage.this.checkInterval(text);
        }
      });
    }

    // All three notify boxes start from the same preference value.
    boolean notify = PrefConfiguration.notifyTask();
    onetimeNotify.setSelection(notify);
    timePeriodNotify.setSelection(notify);
    offPeakNotify.setSelection(notify);

  }

  /**
   * Keeps an interval field a positive integer so getCapture's Integer.parseInt succeeds.
   * Examples: "" gives 30; " 15 " is kept because the text is trimmed before parsing; "0" or "-5"
   * gives 30; "abc", "   " or a value too large for int throws NumberFormatException and gives 30.
   */
  private void checkInterval(Text text) {

    if (text.getText().equals("")) {
      text.setText(String.valueOf(DEFAULT_INTERVAL));
      return;
    }

    try {
      int value = Integer.valueOf(text.getText().trim());
      if (value <= 0) {
        text.setText(String.valueOf(DEFAULT_INTERVAL));
      }
    } catch (NumberFormatException e) {
      text.setText(String.valueOf(DEFAULT_INTERVAL));
    }

  }

  public void initValue() {

    // The old selection and item count are read before setItems replaces the list, so the code can
    // tell whether the list changed size.
    int index = captureProfile.getSelectionIndex();
    int size = captureProfile.getItemCount();
    WorkloadWizard wiz = (WorkloadWizard) getWizard();
    ViewType t = wiz.type;

    // On the first call type is null, so the list is built unless the wizard also reports a null
    // type with existing false.
    if (this.type == t && existing == wiz.existing) {
      return;
    }
    this.type = t;

    existing = wiz.existing;
    // The immediate panel's member and schedule parts apply only to cache captures.
    setDmpEnabled(ViewType.CACHE == this.type);

    // New captures of any other view type can only run immediately. Cache gets the schedule-only
    // list when the wizard's schedule flag is set, otherwise the full list. Everything else gets
    // immediate plus customize.
    if (wiz.existing == false
        && t != ViewType.CACHE
        && t != ViewType.CATALOG
        && t != ViewType.WORKLOAD) {
      captureProfile.setItems(PROFILELIST_IMME);
    } else if (t == ViewType.CACHE) {
      if (wiz.schedule) {
        captureProfile.setItems(PROFILELIST_CACHE_SCHEDULE);
      } else {
        captureProfile.setItems(PROFILELIST_CACHE);
      }
    } else {
      captureProfile.setItems(PROFILELIST);
    }

    // Selects an item so updateDescText has a selection to read.
    captureProfile.setSelection(0);

    updateDescText();

    // Forced mode locks the list and goes straight to the forced profile through
    // captureTypeChanged.
    if (forced) {
      captureProfile.setEnabled(false);
      captureProfile.select(forcedIndex);
      captureTypeChanged();
    } else {
      // First build, with no earlier selection: item 0 is immediate in most lists but one-time in
      // the schedule-only list, so the matching panel is raised and validated directly. The
      // advanced-page update is skipped because item 0 is never customize.
      if (index == -1) {
        captureProfile.select(0);
        if (wiz.schedule) {
          ((StackLayout) detailPanel.getLayout()).topControl = oneTimePanel;
          oneTimeVm.validate();
        } else {
          ((StackLayout) detailPanel.getLayout()).topControl = atOncePanel;
          atOnceVm.validate();
        }
        detailPanel.layout();
      } else if (size != captureProfile.getItemCount()) {
        captureProfile.select(0);
        captureTypeChanged();
      } else {
        captureProfile.select(index);
        captureTypeChanged();
      }
    }

  }

  /**
   * Sets the description from the selected item's text rather than its index, so the same profile
   * reads the same in every list.
   */
  protected void updateDescText() {
    String selectedTypeString =
        captureProfile.getSelection() == null ? "" : captureProfile.getSelection()[0];
    if (OSCUIMessages.CAPTURE_PAGE_IMMEDIATELY.equals(selectedTypeString)) {
      description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ATONCE_DESC);
    } else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME.equals(selectedTypeString)) {
      description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_ONETIME_DESC);
    } else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD.equals(selectedTypeString)) {
      description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_TIMEPERIOD_DESC);
    } else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK.equals(selectedTypeString)) {
      description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_OFFPEAK_DESC);
    } else if (OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE.equals(selectedTypeString)) {
      description.setText(OSCUIMessages.WORKLOAD_WIZARD_CAPTURE_PROFILE_CUSTOMIZE_DESC);
    }
  }

  /**
   * The loaded list is identified by its item count. Example: in the four-item schedule list,
   * index 1 raises tsc, while in the five-item list index 1 raises the one-time panel. A one-item
   * list falls through to the immediate panel.
   */
  protected void captureTypeChanged() {

    StackLayout layout = (StackLayout) detailPanel.getLayout();
    if (captureProfile.getItemCount() == PROFILELIST_CACHE.length) {
      switch (captureProfile.getSelectionIndex()) {
        case 0:
          //AtOnce
          layout.topControl = atOncePanel;
          break;
        case 1:
          //OneTime
          layout.topControl = oneTimePanel;
          break;
        case 2:
          //TimePeriod
          layout.topControl = tsc;
          break;
        case 3:
          //OffPeak
          layout.topControl = offPeakPanel;
          break;
        default:
          //Customize
          layout.topControl = customizeGroup;
          break;
      }
    } else if (captureProfile.getItemCount() == PROFILELIST.length) {
      switch (captureProfile.getSelectionIndex()) {
        case 0:
          //Immediate
          layout.topControl = atOncePanel;
          break;
        default:
          //Customize
          layout.topControl = customizeGroup;
          break;
      }
    } else if (captureProfile.getItemCount() == PROFILELIST_CACHE_SCHEDULE.length) {
      switch (captureProfile.getSelectionIndex()) {
        case 0:
          //OneTime
          layout.topControl = oneTimePanel;
          break;
        case 1:
          //TimePeriod
          layout.topControl = tsc;
          break;
        case 2:
          //OffPeak
          layout.topControl = offPeakPanel;
          break;
        default:
          //Customize
          layout.topControl = customizeGroup;
          break;
      }
    } else {
      layout.topControl = atOncePanel;
    }

    // Reflows the panel, refreshes the description and advanced-page state, then validates only
    // the raised panel, whose listener sets page completion. Customize has no fields, so the page
    // is complete.
    detailPanel.layout();
    updateDescText();
    updateNextPageStatus();

    if (layout.topControl == atOncePanel) {
      atOnceVm.validate();
    } else if (layout.topControl == oneTimePanel) {
      oneTimeVm.validate();
    } else if (layout.topControl == tsc) {
      timePeriodVm.validate();
    } else if (layout.topControl == offPeakPanel) {
      offPeakVm.validate();
    } else {
      //user customize
      setPageComplete(true);
    }
  }

  /**
   * The local selectedIndex shadows the field of the same name. In a multi-item list the last item
   * is customize, which adds the advanced page and its step once. Any other selection, or no
   * selection, removes them. Example: index 4 in the cache list adds the page, and index 0
   * afterwards removes it. A one-item list never adds it.
   */
  private void updateNextPageStatus() {
    WorkloadWizard wiz = (WorkloadWizard) getWizard();
    if (wiz == null) {
      return;
    }
    // Does nothing while the wizard is absent or the selection is unchanged.
    int selectedIndex = captureProfile.getSelectionIndex();
    if (this.selectedIndex == selectedIndex) {
      return;
    }
    this.selectedIndex = selectedIndex;
    if (selectedIndex != -1) {
      if (captureProfile.getItemCount() > 1
          && selectedIndex == captureProfile.getItemCount() - 1) {
        // user customize will display advanced page
        if (!wiz.visiblePages.contains(wiz.advancePage)) {
          wiz.visiblePages.add(wiz.advancePage);
          wiz.steps.add(WorkloadWizard.ADVANCED_PAGE);
        }
      } else {
        if (wiz.visiblePages.contains(wiz.advancePage)) {
          wiz.visiblePages.remove(wiz.advancePage);
          wiz.steps.remove(WorkloadWizard.ADVANCED_PAGE);
        }
      }
    } else if (wiz.visiblePages.contains(wiz.advancePage)) {
      wiz.visiblePages.remove(wiz.advancePage);
      wiz.steps.remove(WorkloadWizard.ADVANCED_PAGE);
    }

  }

  /**
   * Reads the raised profile's widgets into a capture object, choosing the list by item count as
   * captureTypeChanged does. Customize returns null. Intervals parse because checkInterval keeps
   * them positive integers.
   */
  public Capture getCapture() {

    this.getSubsystem();
    if (captureProfile.getItemCount() == PROFILELIST_CACHE.length) {
      CacheCapture capture = new CacheCapture();
      int index = captureProfile.getSelectionIndex();

      switch (index) {
        case 0:
          //atOnceDmp
          capture.members = atOnceDmp.getMembers();
          capture.cap = ConsolidateAccessPlan.NONE;
          capture.useAdminScheduler = atOnceStp.useAdminScheduler();

          if (capture.useAdminScheduler) {
            capture.userid = atOnceStp.getUserid();
            capture.password = atOnceStp.getPassword();
          }
          break;
        case 1:
          //oneTime
          capture.startTime = CapturePage.getStartTime(onetimeStartTimeText);
          capture.useAdminScheduler = oneTimeStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = oneTimeStp.getUserid();
            capture.password = oneTimeStp.getPassword();
          }
          //oneTimeDmp
          capture.members = oneTimeDmp.getMembers();
          //onetimeNotify
          capture.notify = onetimeNotify.getSelection();
          break;
        case 2:
          //timePeriod
          capture.type = CaptureType.MULTI_TIME_SAMPLE;
          capture.startTime = CapturePage.getStartTime(timePeriodStartTimeText);
          capture.endTime =
              DateTimeUtil.getTimestamp(timePeriodEndTimeText.getText().trim());

          capture.interval =
              Integer.parseInt(timePeriodIntervalText.getText().trim());
          //timePeriodNotify
          capture.notify = timePeriodNotify.getSelection();
          capture.useAdminScheduler = timePeriodStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = timePeriodStp.getUserid();
            capture.password = timePeriodStp.getPassword();
          }
          //timePeriodDmp
          capture.members = timePeriodDmp.getMembers();
          break;
        case 3:
          //offPeak
          capture.type = CaptureType.CONTINUOUS_MONITOR;
          capture.startTime = CapturePage.getStartTime(offPeakStartTimeText);
          capture.interval =
              Integer.parseInt(offPeakIntervalText.getText().trim());
          capture.keepOldStmt = true;
          capture.stopTraceAfterCapture = true;
          //offPeakNotify
          capture.notify = offPeakNotify.getSelection();
          capture.useAdminScheduler = offPeakStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = offPeakStp.getUserid();
            capture.password = offPeakStp.getPassword();
          }
          //offPeakDmp
          capture.members = offPeakDmp.getMembers();
          break;
        default:
          //customize
          return null;
      }
      return capture;
    } else if (captureProfile.getItemCount() == PROFILELIST.length) {
      // Two-item list: only immediate yields a capture. Catalog and workload get a default
      // Capture, and other types get one with cap set to null.
      int index = captureProfile.getSelectionIndex();
      if (index == captureProfile.getItemCount() - 1) {
        //customize
        return null;
      }
      if (type == ViewType.CATALOG || type == ViewType.WORKLOAD) {
        return new Capture();
      } else {
        Capture capture = new Capture();
        capture.cap = null;
        return capture;
      }
    } else if (captureProfile.getItemCount() == PROFILELIST_CACHE_SCHEDULE.length) {
      // The schedule-only list has no immediate entry, so each case here sits one index lower than
      // in the five-item branch but fills the same fields.
      CacheCapture capture = new CacheCapture();
      int index = captureProfile.getSelectionIndex();
      switch (index) {
        case 0:
          //oneTime
          capture.startTime = CapturePage.getStartTime(onetimeStartTimeText);
          capture.notify = onetimeNotify.getSelection();
          capture.useAdminScheduler = oneTimeStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = oneTimeStp.getUserid();
            capture.password = oneTimeStp.getPassword();
          }
          //oneTimeDmp
          capture.members = oneTimeDmp.getMembers();
          break;
        case 1:
          //timePeriod
          capture.type = CaptureType.MULTI_TIME_SAMPLE;
          capture.startTime = CapturePage.getStartTime(timePeriodStartTimeText);
          capture.endTime =
              DateTimeUtil.getTimestamp(timePeriodEndTimeText.getText().trim());

          capture.interval =
              Integer.parseInt(timePeriodIntervalText.getText().trim());
          capture.notify = timePeriodNotify.getSelection();
          capture.useAdminScheduler = timePeriodStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = timePeriodStp.getUserid();
            capture.password = timePeriodStp.getPassword();
          }
          //timePeriodDmp
          capture.members = timePeriodDmp.getMembers();
          break;
        case 2:
          //offPeak
          capture.type = CaptureType.CONTINUOUS_MONITOR;
          capture.startTime = CapturePage.getStartTime(offPeakStartTimeText);
          capture.interval =
              Integer.parseInt(offPeakIntervalText.getText().trim());
          capture.keepOldStmt = true;
          capture.stopTraceAfterCapture = true;
          capture.notify = offPeakNotify.getSelection();
          capture.useAdminScheduler = offPeakStp.useAdminScheduler();
          if (capture.useAdminScheduler) {
            capture.userid = offPeakStp.getUserid();
            capture.password = offPeakStp.getPassword();
          }
          //offPeakDmp
          capture.members = offPeakDmp.getMembers();
          break;
        default:
          //customize
          return null;
      }
      return capture;
    } else {
      // One-item list: an immediate capture with cap set to null.
      Capture capture = new Capture();
      capture.cap = null;
      return capture;
    }
  }

  /**
   * Parse the time if possible, recognize the "immediately" text as null
   * 
   * @param text
   * @return the parsed start time, or null to start immediately
   */
  public static Timestamp getStartTime(Text text) {
    // The comparison is trimmed and case-insensitive. Example: "  Immediately " matching the
    // message gives null, and any other text goes to DateTimeUtil.getTimestamp.
    String timeSpecifiedByUser = text.getText().trim();
    if (timeSpecifiedByUser.equalsIgnoreCase(OSCUIMessages.CAPTURE_PAGE_START_IMMEDIATELY)) {
      return null;
    }
    return DateTimeUtil.getTimestamp(timeSpecifiedByUser);
  }

  public void setVisible(boolean visible) {
    // Rebuilds on every showing, so a change in the wizard's type or existing flag made since the
    // last showing updates the list and panel.
    super.setVisible(visible);

    if (visible) {
      initValue();
    }
  }

}
