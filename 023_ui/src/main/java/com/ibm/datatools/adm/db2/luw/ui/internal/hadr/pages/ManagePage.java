/*
 * Builds the Manage page of the HADR task assist: an SWT form where the user picks a connection
 * profile for the partner database, sees the host and role of each database and chooses start,
 * stop or takeover options. The constructor creates every control disabled, fills the profile
 * combo, attaches listeners to both databases' query jobs and runs the primary query. When a query
 * job finishes OK and the other job is idle, its listener runs on the UI thread, fixes which
 * database counts as primary through swapProfiles and then redraws and re-enables the page through
 * updateFields. Each selection event ends in enableCommandGeneration, which sets the input's
 * validity and copies the chosen radio options into the input's manage options. An optional Timer
 * runs ManageTask, which re-runs both queries through reinitialize when both jobs are idle.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrManageTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.manage.HadrPairDatabase;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.dbtools.common.ConnectionService;
import com.ibm.dbtools.common.DMToolsPlugin;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Manage page of the HADR Manage task assist
 */
public class ManagePage extends AbstractGUIElement implements SelectionListener, ModifyListener
{
  /**
   * Task assist input cast from the constructor argument; it owns both pair databases and the
   * manage options that every handler here writes into.
   */
  private HadrManageTAInput input;
  public static String copyright() { return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";  }
  /**
   * Taken from the primary database in initJobs; a state of Job.NONE is the idle test used by
   * reinitialize and by the standby job listener.
   */
  protected Job primaryDbQueryJob = null; // keep track of primary query job state.
  protected Job secondaryDbQueryJob = null; // keep track of secondary query job state
  /**
   * The database the page shows as primary. It starts as the input's primary database, but
   * swapProfiles may point it at the input's standby database when the roles have changed.
   */
  HadrPairDatabase currentPrimary = null; // current primary HadrPairDatabase
  HadrPairDatabase currentStandby = null; // current standby HadrPairDatabase
  // Page Gui elements.
  Composite composite;
  Group standbyConnectionProfileGroup;
  Label pairHostName;
  Combo profileCombo;
  Button addProfileButton;
  Label connProfileDescription;
  Label pairHostLabel;
  Label connectionLabel;
  Label refreshLabel;
  Combo refreshCombo;
  Button refreshButton;
  ExpandBar expandBar;
  Button managePrimaryButton;
  Group primaryDatabaseGroup;
  Label primaryHostLabel;
  Label primaryHostSystem;
  Label primaryDbRole;
  Label primaryDatabaseRole;
  Button primaryStartHadrButton;
  Label primaryStartDescription;
  Button primaryStopHadrButton;
  Label primaryStopDesription;
  Button primaryByForceCheckBox;
  Button manageStandbyButton;
  Label standbyHostLabel;
  Label standbyHostSystem;
  Label standbyDbRole;
  Label standbyDatabaseRole;
  Button standbyStartHadrButton;
  Label standbyStartLabel;
  Button standbyStopHadrButton;
  Label stdbyStopDescription;
  Button standbyTakeoverHadrButton;
  Label stdbyTakeoverDescription;
  Button standbyByForceCheckBox;
  /**
   * Timer task for automatic refresh. It is created here but scheduled only when the refresh combo
   * selects a nonzero interval; a cancelled TimerTask cannot be scheduled again, so a new one is
   * built for each schedule.
   */
  ManageTask manageTask = null;
  /**
   * Cancelled on dispose and on every refresh combo change; a cancelled java.util.Timer accepts no
   * more tasks, so the combo handler replaces it.
   */
  Timer timer = new Timer();
  /**
   * Candidate partner profile names shown in profileCombo, kept sorted case-insensitively so
   * setConnectionProfile can binary-search them.
   */
  private ArrayList<String> profiles = new ArrayList<String>();
  /**
   * Index-aligned with refreshIntervalValue; index 0 is the no-refresh entry and the combo's
   * initial text.
   */
  private static final String[] refreshValues =
    { IAManager.ManagePage_No_Automatic_Refresh,
      IAManager.ManagePage_30_SEC_REFRESH,
      IAManager.ManagePage_1_MIN_REFRESH,
      IAManager.ManagePage_2_MIN_REFRESH,
      IAManager.ManagePage_5_MIN_REFRESH,
      IAManager.ManagePage_10_MIN_REFRESH,
      IAManager.ManagePage_20_MIN_REFRESH,
      IAManager.ManagePage_30_MIN_REFRESH,
      IAManager.ManagePage_1_HR_REFRESH}; // combo text values.
  /**
   * Milliseconds per combo index, used as both first delay and period; for example index 2
   * schedules a refresh one minute after selection and then every minute. Index 0 (0 ms) schedules
   * nothing.
   */
  private static final long[] refreshIntervalValue = {
      0, 30000L, 60000L, 120000L, 300000L,
      600000L, 1200000L, 1800000L, 3600000L }; // long values (millisec) for refresh combo index
  /**
   * 
   * ManagePage
   * 
   * @param p_composite: composite passed from framework
   * @param p_factory: widget factory
   * @param p_attachedControl: attached page
   * @param p_sel: db object
   * @param p_input: task assist input
   */
  public ManagePage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
      Control p_attachedControl, SQLObject p_sel, TaskAssistantInput p_input)
  {
    // get handle to task assist input
    input = (HadrManageTAInput) p_input;
    // Seed the displayed pair from the input; swapProfiles can reassign both after a query job
    // completes.
    currentPrimary = input.getPrimaryDb();
    currentStandby = input.getStandbyDb();
    // form
    final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
    Form form = toolkit.createForm(p_composite);
    form.setText(IAManager.ManagePage_HADR_MANAGE_TA_DESCRIPTION);
    toolkit.decorateFormHeading(form);
    // composite
    composite = form.getBody();
    composite.setLayout(new GridLayout());
    toolkit.paintBordersFor(composite);
    toolkit.decorateFormHeading(form);
    // description label
    Label taDescription = toolkit.createLabel(composite, IAManager.ManagePage_PAGE_DESCRIPTION,
        SWT.WRAP);
    GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
    // A wrapping label needs a width hint to wrap; 540 matches the width used by the other
    // top-level sections.
    gd.widthHint = 540;
    taDescription.setLayoutData(gd);
    // pair connection group
    standbyConnectionProfileGroup = new Group(composite, SWT.NONE);
    standbyConnectionProfileGroup.setText(IAManager.ManagePage_PAIR_CONNECTION);
    GridData gdx = new GridData(SWT.FILL, SWT.CENTER, true, false);
    gdx.widthHint = 540;
    standbyConnectionProfileGroup.setLayoutData(gdx);
    GridLayout gl1 = new GridLayout();
    gl1.numColumns = 3;
    standbyConnectionProfileGroup.setLayout(gl1);
    toolkit.adapt(standbyConnectionProfileGroup);
    // connection description label
    connProfileDescription = toolkit.createLabel(standbyConnectionProfileGroup,
        IAManager.ManagePage_PAIR_CONNECTION_DESCRIPTION1
            + IAManager.ManagePage_PAIR_CONNECTION_DESCRIPTION2 + " "
            + IAManager.ManagePage_PAIR_CONNECTION_DESCRIPTION3, SWT.WRAP);
    GridData gd3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
    gd3.widthHint = 540;
    connProfileDescription.setLayoutData(gd3);
    // Controls in this group start disabled; updateFields enables them and setStandbyDatabase
    // disables them again once a profile is chosen.
    connProfileDescription.setEnabled(false);
    // pair host system label
    pairHostLabel = toolkit.createLabel(standbyConnectionProfileGroup,
        IAManager.ManagePage_PAIR_HOST_SYSTEM, SWT.NONE);
    GridData gd1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    pairHostLabel.setEnabled(false);
    pairHostLabel.setLayoutData(gd1);
    // pair host system name label
    pairHostName = toolkit.createLabel(standbyConnectionProfileGroup, "", SWT.READ_ONLY);
    GridData gd2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
    pairHostName.setEnabled(false);
    pairHostName.setLayoutData(gd2);
    // connection label
    connectionLabel = new Label(standbyConnectionProfileGroup, SWT.NONE);
    toolkit.adapt(connectionLabel, true, true);
    connectionLabel.setText(IAManager.HADR_STANDBYDB_PROFILELABEL);
    connectionLabel.setEnabled(false);
    // connection combo
    profileCombo = new Combo(standbyConnectionProfileGroup, SWT.READ_ONLY);
    toolkit.adapt(profileCombo, true, true);
    profileCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    profileCombo.setEnabled(false);
    // A combo selection reaches widgetSelected, which hands it to eventProfileComboSelection.
    profileCombo.addSelectionListener(this);
    // connection add button
    addProfileButton = new Button(standbyConnectionProfileGroup, SWT.FLAT);
    toolkit.adapt(addProfileButton, true, true);
    addProfileButton.setText(IAManager.HADR_STANDBYDB_ADDBUTTON);
    addProfileButton.setToolTipText(IAManager.HADR_ADDTOOLTIP);
    addProfileButton.setToolTipText(IAManager.HADR_ADDTOOLTIP);
    addProfileButton.setEnabled(false);
    addProfileButton.addSelectionListener(this);
    // ====================================================================
    // Automatic Refresh Panel
    // ========================================================================
    Composite refreshComposite = toolkit.createComposite(composite, SWT.NONE);
    refreshComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
    GridLayout gridLayout_4 = new GridLayout();
    gridLayout_4.numColumns = 3;
    refreshComposite.setLayout(gridLayout_4);
    toolkit.paintBordersFor(refreshComposite);
    // refresh interval label
    refreshLabel = toolkit.createLabel(refreshComposite, IAManager.ManagePage_REF_INTERVAL,
        SWT.NONE);
    refreshLabel.setEnabled(false);
    // refresh interval combo
    refreshCombo = new Combo(refreshComposite, SWT.BORDER | SWT.READ_ONLY);
    refreshCombo.setItems(refreshValues);
    // Starting at the no-refresh entry means no timer task runs until the user picks an interval.
    refreshCombo.setText(refreshValues[0]);
    refreshCombo.setEnabled(false);
    refreshCombo.addSelectionListener(this);
    toolkit.adapt(refreshCombo, true, true);
    // refresh button
    refreshButton = toolkit.createButton(refreshComposite, IAManager.ManagePage_REF_BUTTON,
        SWT.NONE);
    refreshButton.setEnabled(false);
    refreshButton.addSelectionListener(this);
    // ========================================================================
    expandBar = new ExpandBar(composite, SWT.V_SCROLL);
    GridData gdexpBar = new GridData(SWT.FILL, SWT.CENTER, false, false);
    gdexpBar.widthHint = 540;
    // On Linux only, the bar gets a fixed height hint of 1000 pixels; elsewhere the height comes
    // from the layout.
    if (System.getProperty("os.name").trim().equalsIgnoreCase("linux"))
        gdexpBar.heightHint = 1000;
    expandBar.setLayoutData(gdexpBar);
    toolkit.adapt(expandBar, true, true);
    // ========================================================================
    // Primary Group Panel
    // ========================================================================
    Composite composite1 = new Composite(expandBar, SWT.NONE);
    GridData gd30 = new GridData(SWT.FILL, SWT.CENTER, true, false);
    composite1.setLayoutData(gd30);
    GridLayout gridLayout_1 = new GridLayout();
    gridLayout_1.numColumns = 2;
    composite1.setLayout(gridLayout_1);
    toolkit.adapt(composite1);
    // primary host label
    primaryHostLabel = toolkit.createLabel(composite1, IAManager.ManagePage_PRI_HOST_SYSTEM,
        SWT.NONE);
    // primary host system label
    primaryHostSystem = toolkit.createLabel(composite1, getCanonicalHostName(input
        .getPrimaryDb().getLocalHost()), SWT.NONE);
    GridData gdpHost = new GridData(SWT.FILL, SWT.CENTER, true, false);
    primaryHostSystem.setLayoutData(gdpHost);
    // primary database role label
    primaryDbRole = toolkit.createLabel(composite1, IAManager.ManagePage_PRI_DB_ROLE, SWT.NONE);
    primaryDatabaseRole = toolkit.createLabel(composite1, input.getPrimaryDb().getDbRole(),
        SWT.NONE);
    GridData gdpRole = new GridData(SWT.FILL, SWT.CENTER, true, false);
    primaryDatabaseRole.setLayoutData(gdpRole);
    // create manage primary checkbox group
    managePrimaryButton = toolkit.createButton(composite1, IAManager.ManagePage_PRI_MANAGE_DB_CHECK_BOX, SWT.CHECK);
    managePrimaryButton.setSelection(false);
    managePrimaryButton.setEnabled(false);
    managePrimaryButton.addSelectionListener(this);
    // primaryGroup
    Group primaryGroup = new Group(composite1, SWT.NONE);
    GridData pggd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
    pggd.widthHint = 520;
    primaryGroup.setLayoutData(pggd);
    GridLayout gridLayout_3 = new GridLayout();
    gridLayout_3.numColumns = 2;
    primaryGroup.setLayout(gridLayout_3);
    toolkit.adapt(primaryGroup);
    // primary start hadr button
    primaryStartHadrButton = toolkit.createButton(primaryGroup, IAManager.ManagePage_PRI_START,
        SWT.RADIO);
    GridData gd31 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
    primaryStartHadrButton.setLayoutData(gd31);
    primaryStartHadrButton.setEnabled(false);
    primaryStartHadrButton.addSelectionListener(this);
    // primary start hadr by force
    primaryByForceCheckBox = toolkit.createButton(primaryGroup, IAManager.ManagePage_PRI_START_BY_FORCE, SWT.CHECK);
    primaryByForceCheckBox.setEnabled(false);
    primaryByForceCheckBox.setLayoutData(new GridData());
    GridData gd32 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
    primaryStartHadrButton.setLayoutData(gd32);
    primaryByForceCheckBox.setEnabled(false);
    primaryByForceCheckBox.addSelectionListener(this);
    // primary start description
    primaryStartDescription = toolkit.createLabel(primaryGroup,
        IAManager.ManagePage_PRI_START_DESCRIPTION, SWT.WRAP);
    GridData gd33 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gd33.widthHint = 520;
    primaryStartDescription.setLayoutData(gd33);
    // primary stop hadr button
    primaryStopHadrButton = toolkit.createButton(primaryGroup, IAManager.ManagePage_PRI_STOP,
        SWT.RADIO);
    primaryStopHadrButton.setEnabled(false);
    primaryStopHadrButton.addSelectionListener(this);
    // primary stop description label
    primaryStopDesription = toolkit.createLabel(primaryGroup,
        IAManager.ManagePage_PRI_STOP_DESCRIPTION, SWT.WRAP);
    GridData gd11 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gd11.widthHint = 520;
    primaryStopDesription.setLayoutData(gd11);
    // Item height comes from the panel's preferred size so the whole panel shows when expanded.
    ExpandItem item0 = new ExpandItem(expandBar, 0, 0);
    item0.setText(IAManager.ManagePage_PRIMARY_DB_GROUP);
    item0.setHeight(composite1.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    item0.setControl(composite1);
    item0.setExpanded(true);
    // ========================================================================
    // Standby Group Panel
    // ========================================================================
    composite1 = new Composite(expandBar, SWT.NONE);
    GridData gd_standbyDatabaseGroup = new GridData(SWT.FILL, SWT.CENTER, true, false);
    composite1.setLayoutData(gd_standbyDatabaseGroup);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    composite1.setLayout(gridLayout);
    toolkit.adapt(composite1);
    // standby host system label
    standbyHostLabel = toolkit
        .createLabel(composite1, IAManager.ManagePage_STB_HOST_SYSTEM, SWT.NONE);
    // standby host system name label
    standbyHostSystem = toolkit.createLabel(composite1, getCanonicalHostName(input.getStandbyDb()
        .getLocalHost()), SWT.NONE);
    GridData gdsHost = new GridData(SWT.FILL, SWT.CENTER, true, false);
    standbyHostSystem.setLayoutData(gdsHost);
    // standby db role label
    standbyDbRole = toolkit.createLabel(composite1, IAManager.ManagePage_STB_DB_ROLE, SWT.NONE);
    // standby database role value label
    standbyDatabaseRole = toolkit.createLabel(composite1, input.getStandbyDb().getDbRole(),
        SWT.NONE);
    GridData gdsRole = new GridData(SWT.FILL, SWT.CENTER, true, false);
    standbyDatabaseRole.setLayoutData(gdsRole);
    // Manage Standby group checkbox
    manageStandbyButton = toolkit.createButton(composite1, IAManager.ManagePage_STB_MANAGE_DB_CHECK_BOX,
        SWT.CHECK);
    manageStandbyButton.setSelection(false);
    manageStandbyButton.setEnabled(false);
    manageStandbyButton.addSelectionListener(this);
    // standby command group
    Group composite3 = new Group(composite1, SWT.NONE);
    GridData gdcp3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1);
    gdcp3.widthHint = 520;
    composite3.setLayoutData(gdcp3);
    GridLayout gridLayout_2 = new GridLayout();
    gridLayout_2.numColumns = 2;
    composite3.setLayout(gridLayout_2);
    toolkit.adapt(composite3);
    // standby start hadr button
    standbyStartHadrButton = toolkit.createButton(composite3, IAManager.ManagePage_STB_START,
        SWT.RADIO);
    standbyStartHadrButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
    standbyStartHadrButton.setEnabled(false);
    standbyStartHadrButton.addSelectionListener(this);
    // standby start description label
    standbyStartLabel = toolkit.createLabel(composite3,
        IAManager.ManagePage_STB_START_DESCRIPTION, SWT.NONE);
    standbyStartLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
    // standby stop button
    standbyStopHadrButton = toolkit.createButton(composite3, IAManager.ManagePage_STB_STOP,
        SWT.RADIO);
    standbyStopHadrButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
    standbyStopHadrButton.setEnabled(false);
    standbyStopHadrButton.addSelectionListener(this);
    // standby stop description label
    stdbyStopDescription = toolkit.createLabel(composite3,
        IAManager.ManagePage_STB_STOP_DESCRIPTION, SWT.WRAP);
    GridData gd20 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gd20.widthHint = 520;
    stdbyStopDescription.setLayoutData(gd20);
    // stby takeover button
    standbyTakeoverHadrButton = toolkit
        .createButton(composite3, IAManager.ManagePage_STB_TAKEOVER, SWT.RADIO);
    standbyTakeoverHadrButton.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
    standbyTakeoverHadrButton.setEnabled(false);
    // Placed directly under the takeover radio; the takeover handler enables it only while
    // takeover is selected.
    standbyByForceCheckBox = toolkit.createButton(composite3,
        IAManager.ManagePage_STB_TAKEOVER_BY_FORCE, SWT.CHECK);
    standbyByForceCheckBox.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false));
    standbyByForceCheckBox.setEnabled(false);
    standbyByForceCheckBox.addSelectionListener(this);
    standbyTakeoverHadrButton.addSelectionListener(this);
    // stby takeover description label
    stdbyTakeoverDescription = toolkit.createLabel(composite3,
        IAManager.ManagePage_STB_TAKEOVER_DESCRIPTION, SWT.WRAP);
    GridData gd21 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
    gd21.widthHint = 520;
    stdbyTakeoverDescription.setLayoutData(gd21);
    // Index 1 puts the standby panel below the primary panel.
    ExpandItem item1 = new ExpandItem(expandBar, 0, 1);
    item1.setText(IAManager.ManagePage_STB_DB_GROUP);
    item1.setHeight(composite1.computeSize(SWT.DEFAULT, SWT.DEFAULT).y);
    item1.setControl(composite1);
    item1.setExpanded(true);
    expandBar.setSpacing(4);
    // Listeners are attached in initJobs before the primary query starts, so that job's done
    // notification reaches the page.
    populateConnectionProfile(); // populate the combo with any default profiles
    initJobs();//monitor both db query jobs
    getParimaryHadrParams();//invokes running primary query job
    expandBar.pack(true);
    p_composite.pack(true);
    // Created unscheduled; the refresh combo handler cancels and replaces it when an interval is
    // chosen.
    manageTask = new ManageTask(input, this);
    // The refresh timer stops and the toolkit is released when the page is disposed.
    composite.addDisposeListener(new DisposeListener()
    {
      public void widgetDisposed(DisposeEvent e)
      {
        timer.cancel();
        toolkit.dispose();
      }
    });
  } // ManagePage
  
  /**
   * Keeps the query jobs of both databases and adds a job change listener to each.
   */
  public void initJobs()
  {
    // Called once from the constructor; each call adds one more listener to each job.
    primaryDbQueryJob = input.getPrimaryDb().getQueryJob();
    addPrimaryJobListener();
    secondaryDbQueryJob = input.getStandbyDb().getQueryJob();
    addSecondaryJobListener();  
  }
  
  /**
   * Retrieves the parameter settings from the primary DB by running its query job.
   */
  public void getParimaryHadrParams()
  {
    // At start only the primary query runs; the standby query runs when a partner profile is set
    // or on refresh.
    input.getPrimaryDb().runQueryjob();
  }

  /**
   * widgetDefaultSelected
   * 
   * @param e
   */
  public void widgetDefaultSelected(SelectionEvent e)
  {
  }
  /**
   * 
   * widgetSelected
   * 
   * @param e selection event from framework
   */
  public void widgetSelected(SelectionEvent e)
  {
    // The handler tests the source widget against each control with separate ifs, not else-ifs, so
    // each matching branch runs and the final validity update always follows.
    Control c = (Control) e.widget;
    Button b = null;
    Combo com1 = null;
    if (c instanceof Button)
    {
      b = (Button) c;
      if (b.equals(addProfileButton))
      {
        // The wizard selects any profile it adds in the combo; the text check then accepts any
        // non-trivial selected name and makes it the standby database.
        addConnectionProfile();
        if (profileCombo.getText().length() > 1)
        {
          setStandbyDatabase(ProfileManager.getInstance().getProfileByName(profileCombo.getText()));
          // The host name from the standby's profile fills the pair host and standby host labels
          // only when they are blank, so values set earlier are kept.
          String hostName = ConnectionService.getHostName(input.getStandbyDb().getConnProfile());
          if (pairHostName.getText().trim().length() == 0)
          {
            pairHostName.setText(hostName);
            pairHostName.setVisible(true);
            pairHostName.update();
          }
          if (standbyHostSystem.getText().trim().length() == 0)
          {
            standbyHostSystem.setText(hostName);
            standbyHostSystem.setVisible(true);
            standbyHostSystem.update();
          }
          enableManagePage(); // enable manage page
          updateFields();
        }
      }
      // SWT sends a selection event to a radio both when it becomes selected and when it loses
      // selection, so deselecting takeover also disables the force box.
      if (b.equals(standbyTakeoverHadrButton))
      {
        if (standbyTakeoverHadrButton.getSelection())
          standbyByForceCheckBox.setEnabled(true);
        else
          standbyByForceCheckBox.setEnabled(false);
      }
      if (b.equals(standbyStartHadrButton))
      {
        standbyByForceCheckBox.setEnabled(false);
      }
      if (b.equals(standbyStopHadrButton))
      {
        standbyByForceCheckBox.setEnabled(false);
      }
      if (b.equals(primaryStartHadrButton))
      {
        if (primaryStartHadrButton.getSelection())
          primaryByForceCheckBox.setEnabled(true);
        else primaryByForceCheckBox.setEnabled(false);
      }
      // The force flag is written at once, as the force argument of setPrimaryStart;
      // updateSelection writes it again on every later event.
      if (b.equals(primaryByForceCheckBox))
      {
        input.getManageOptions().setPrimaryStart(primaryByForceCheckBox.getSelection());
      }
      if (b.equals(standbyByForceCheckBox))
      {
        input.getManageOptions().setStandbyTakeover(standbyByForceCheckBox.getSelection());
      }
      if (b.equals(primaryStopHadrButton))
      {
        primaryByForceCheckBox.setEnabled(false);
      }
      if (b.equals(managePrimaryButton))
      {
        enableManagePrimaryGroup(managePrimaryButton.getSelection()); // enable/disable primary
      }
      if (b.equals(manageStandbyButton))
      {
        enableManageStandbyGroup(manageStandbyButton.getSelection()); // enable/disable standby
      }
      if (b.equals(refreshButton))
      {
        // rerun the query jobs of both databases
        reinitialize();
      }
    }
    else if (c != null && c instanceof Combo)
    {
      com1 = (Combo) c;
      if (com1.equals(profileCombo))
      {
        eventProfileComboSelection();
      }
      if (com1.equals(refreshCombo))
      {
        // handle refresh timer case here.
        if (manageTask == null)
        {
          manageTask = new ManageTask(input, this);
        }
        try // code to prevent gui from crashing.
        {
          // Both the old task and the old timer are cancelled first, so switching intervals never
          // leaves two refresh schedules running; for example choosing the 5 minute entry (index
          // 4) schedules 300000 ms delay and period on a fresh Timer.
          manageTask.cancel(); //kills current timer task
          timer.cancel();//kills timer if it's running.
          // The no-refresh entry (0 ms) leaves the timer cancelled and nothing scheduled.
          if (refreshIntervalValue[refreshCombo.getSelectionIndex()] != refreshIntervalValue[0])
            //create new timer instance and task
          {
            timer = new Timer();
            manageTask = new ManageTask(input, this);
          //selected value is more than 0 sets up a new timer
          timer.schedule(manageTask, refreshIntervalValue[refreshCombo.getSelectionIndex()],
              refreshIntervalValue[refreshCombo.getSelectionIndex()]);
          }
         }
        catch (Exception e1)
        {
          // Exceptions from cancelling or scheduling are logged so the page keeps working.
          DMToolsPlugin.log(e1);
        }
      }
    }
    // Validity is recomputed from both manage checkboxes, overriding the single-group value left
    // by enableManagePrimaryGroup or enableManageStandbyGroup.
    enableCommandGeneration(managePrimaryButton.getSelection() || manageStandbyButton.getSelection()); 
    // Enable/disable OK button when no manage option selected 
  } 
  /**
   * modifyText
   * 
   * @param e
   */
  public void modifyText(ModifyEvent e)
  {
    
  }
  
  /**
   * Refreshes the page, then passes the object to the superclass only when it is a Database,
   * always as read-only whatever readOnly says.
   */
  public void update(SQLObject obj, boolean readOnly)
  {
    updateFields();
    if (obj != null && obj instanceof Database)
      super.update(obj, true);
  } // update
  
  /**
   * 
   * updateFields
   * 
   */
  private void updateFields()
  {
    // The pair host name is filled from the input only when the label is blank or shows the
    // no-information text.
    if(pairHostName.getText().isEmpty() ||
       pairHostName.getText().equals(IAManager.DB_BACKUP_NO_INFO))
    {
      pairHostName.setText(input.getPairHostName());
    }
    // Falls back to the input's databases when swapProfiles has not yet set the current pair.
    if (currentPrimary == null)
    {
      currentPrimary = input.getPrimaryDb();
    }
    if (currentStandby == null)
    {
      currentStandby = input.getStandbyDb();
    }
    // Label text is the local host followed directly by the formatted instance name.
    primaryHostSystem.setText(currentPrimary.getLocalHost() + currentPrimary.getFormattedInstanceName() );
    primaryDatabaseRole.setText(currentPrimary.getDbRole());
    standbyHostSystem.setText(currentStandby.getLocalHost() + currentStandby.getFormattedInstanceName());
    standbyDatabaseRole.setText(currentStandby.getDbRole());
    // Recomputes enablement from the current profiles and the state of both manage checkboxes.
    enableManagePage();
    enableManagePrimaryGroup(managePrimaryButton.getSelection());// enable/disable primary
    enableManageStandbyGroup(manageStandbyButton.getSelection());// enable/disable standby
    // Redraw then update forces an immediate repaint, since this runs from asyncExec after a query
    // job rather than from a user event.
    pairHostName.redraw();
    primaryHostSystem.redraw();
    primaryDatabaseRole.redraw();
    standbyHostSystem.redraw();
    standbyDatabaseRole.redraw();
    pairHostName.update();
    primaryHostSystem.update();
    primaryDatabaseRole.update();
    standbyHostSystem.update();
    standbyDatabaseRole.update();
    // Every call re-enables the pair connection controls, including after setStandbyDatabase has
    // disabled them.
    connProfileDescription.setEnabled(true);
    pairHostLabel.setEnabled(true);
    profileCombo.setEnabled(true);
    addProfileButton.setEnabled(true);
    pairHostName.setEnabled(true);
    connectionLabel.setEnabled(true);
    // Packing lets the host name label and its group resize to the new text.
    pairHostName.pack(true);
    standbyConnectionProfileGroup.pack(true);
    composite.update();
  }
  /**
   * Event handler for pair connection combo
   * @return whether profile changed or not
   */
  private boolean eventProfileComboSelection()
  {
    // Compares profile objects by identity; only a different profile than the standby's current
    // one triggers setStandbyDatabase and its query job.
    boolean init = false;
    if (ProfileManager.getInstance().getProfileByName(profileCombo.getText()) != input
        .getStandbyDb().getConnProfile())
      init = true;
    if (init)
    {
      setStandbyDatabase(ProfileManager.getInstance().getProfileByName(profileCombo.getText()));
    }
    // Whether or not the profile changed, the current standby is re-read from the input and the
    // standby profile is marked valid.
    currentStandby = input.getStandbyDb();
    input.setValidStandbyProfile(true);
    // A name longer than one character counts as a real selection and enables the manage controls.
    if (profileCombo.getText().length() > 1)
      enableManagePage();
    return init;
  }
  /**
   * 
   * enableManagePrimaryGroup
   * Enables/Disables controls within Manage Primary group                  
   *
   * @param enabled setEnable value
   */
  private void enableManagePrimaryGroup(boolean enabled)
  {
    // The group's radios and descriptions follow the manage checkbox; the preset below runs
    // whether the group is enabled or not.
    primaryStartHadrButton.setEnabled(enabled);
    primaryStartDescription.setEnabled(enabled);
    primaryStopHadrButton.setEnabled(enabled);
    primaryStopDesription.setEnabled(enabled);
    // When neither radio is selected, one is preset from the current role: a role reading PRIMARY
    // (case-insensitive) presets Stop, any other role presets Start.
    if (!primaryStartHadrButton.getSelection() && !primaryStopHadrButton.getSelection())
    {
      boolean dbRolePrimary = false;
      if (currentPrimary != null)
        dbRolePrimary = currentPrimary.getDbRole().equalsIgnoreCase("PRIMARY");
      if (dbRolePrimary)
        primaryStopHadrButton.setSelection(true);
      else
        primaryStartHadrButton.setSelection(true);
    }
    // Force is available only with Start selected and the group enabled; selecting Stop leaves it
    // disabled.
    primaryByForceCheckBox.setEnabled(primaryStartHadrButton.getSelection() && enabled);
    // generate primary commands only if the primary db is managed
    input.getManageOptions().setGeneratePrimary(enabled);
    // Sets validity from this group alone; widgetSelected combines both checkboxes afterwards.
    enableCommandGeneration(enabled); 
  }
  
  /**
   * 
   * enableManageStandbyGroup
   * Enables/Disables controls within Manage Standby group               
   *
   * @param enabled setEnable value
   */
  private void enableManageStandbyGroup(boolean enabled)
  {
    standbyStartHadrButton.setEnabled(enabled);
    standbyStartLabel.setEnabled(enabled);
    standbyStopHadrButton.setEnabled(enabled);
    stdbyStopDescription.setEnabled(enabled);
    // A STANDARD-role standby cannot be taken over, so takeover stays disabled even when the group
    // is enabled.
    if (currentStandby.getDbRole().equalsIgnoreCase("STANDARD"))
    {
      standbyTakeoverHadrButton.setEnabled(false);
      stdbyTakeoverDescription.setEnabled(false);
    }
    else 
    {
      standbyTakeoverHadrButton.setEnabled(enabled);
      stdbyTakeoverDescription.setEnabled(enabled);
    }
    // With no standby radio selected, a role reading STANDBY presets Stop and any other role
    // presets Start.
    if (!standbyStartHadrButton.getSelection() && !standbyStopHadrButton.getSelection()
        && !standbyTakeoverHadrButton.getSelection())
    {
      boolean dbRoleStandby = false;
      if (currentStandby != null)
        dbRoleStandby = currentStandby.getDbRole().equalsIgnoreCase("STANDBY");
      if (dbRoleStandby)
        standbyStopHadrButton.setSelection(true);
      else
        standbyStartHadrButton.setSelection(true);
    }
    // Force applies only to takeover, and only when the group is enabled.
    standbyByForceCheckBox.setEnabled(standbyTakeoverHadrButton.getSelection() && enabled);
    // generate standby commands only if the standby db is managed
    input.getManageOptions().setGenerateStandby(enabled);
    enableCommandGeneration(enabled);
  }
  
  /**
   * enableManagePage()
   */
  private void enableManagePage()
  {
    //common Primary and Standby controls
    if (currentPrimary.getConnProfile() == null && currentStandby.getConnProfile() == null)
    {
      refreshLabel.setEnabled(false);
      refreshCombo.setEnabled(false);
      refreshButton.setEnabled(false);
      enableCommandGeneration(true);
    }
    else
    {
      refreshLabel.setEnabled(true);
      refreshCombo.setEnabled(true);
      refreshButton.setEnabled(true);
      enableCommandGeneration(true);
    }
   //primary controls (HadrPairDatabase)
    if (currentPrimary.getConnProfile() != null)
    {
      managePrimaryButton.setEnabled(true);
      primaryHostLabel.setEnabled(true);
      primaryHostSystem.setEnabled(true);
      primaryDbRole.setEnabled(true);
      primaryDatabaseRole.setEnabled(true);
    }
    else
    {
      managePrimaryButton.setEnabled(false);
      primaryHostLabel.setEnabled(false);
      primaryHostSystem.setEnabled(false);
      primaryDbRole.setEnabled(false);
      primaryDatabaseRole.setEnabled(false);
    }
    //standby controls
    if (currentStandby.getConnProfile() != null)
    {
      manageStandbyButton.setEnabled(true);
      standbyHostLabel.setEnabled(true);
      standbyHostSystem.setEnabled(true);
      standbyDbRole.setEnabled(true);
      standbyDatabaseRole.setEnabled(true);      
    }
    else
    {
      manageStandbyButton.setEnabled(false);
      standbyHostLabel.setEnabled(false);
      standbyHostSystem.setEnabled(false);
      standbyDbRole.setEnabled(false);
      standbyDatabaseRole.setEnabled(false);      
    }
  }
  /**
   * Populate connection combo with profile names
   * If none are found, leave the combo box empty
   */
  private void populateConnectionProfile()
  {
    // The combo gets the sorted profile list; an empty list leaves it with no items.
    retrieveConnectionProfiles();
    profileCombo.setItems(profiles.toArray(new String[0]));
  }
  /**
   * Add a connection profile via the instance details wizard
   * 
   */
  private void addConnectionProfile()
  {
    // The wizard is seeded with the database name, version and driver definition taken from the
    // base properties of the input's profile, so the new profile matches that database.
    InstanceDetailsWizard wizard = new InstanceDetailsWizard(input);
    wizard.setDbName(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName"));
    wizard.setDbVersion(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.version"));
    wizard.setDriverId(input.getCp().getBaseProperties().getProperty("org.eclipse.datatools.connectivity.driverDefinitionID"));
    wizard.setNeedsProgressMonitor(false);
    WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
    dialog.create();
    dialog.getShell().setText(IAManager.StandbyDBPage_21);
    // Any result other than CANCEL counts as finished; a wizard that produced no profile changes
    // nothing.
    if (dialog.open() != Dialog.CANCEL)
    {
      IConnectionProfile newProfile = wizard.getNewProfile();
      if (newProfile != null)
      {
        setConnectionProfile(newProfile);
      }
    }

  }
  /**
   * Retrieves the DB2 connection profiles stored in the profile manager
   * that differ from the primary profile and run on the same (or an
   * unknown) data server OS.  Valid connections are potential instances
   * for High Availability Disaster Recovery failover.  The list of known
   * profiles is only replaced when at least one is found.
   */
  private void retrieveConnectionProfiles()
  {
    ArrayList<String> al = new ArrayList<String>();
    IConnectionProfile[] connProfiles = ProfileManager.getInstance().getProfiles();
    String standbyOS, standbyVendor;
    // A profile is kept only when its vendor is DB2 UDB, its name differs from the input's profile
    // name, and its data server OS matches the primary's or either OS is UNKNOWN (all compared
    // case-insensitively). For example a primary on LINUX keeps a LINUX or UNKNOWN profile and
    // drops an AIX one.
    String primOS = ConnectionService.getDataServerOS(input.getCp());
    for (int i = 0; i < connProfiles.length; i++)
    {
      standbyOS = ConnectionService.getDataServerOS(connProfiles[i]);
      standbyVendor = connProfiles[i].getBaseProperties().getProperty(
          "org.eclipse.datatools.connectivity.db.vendor");
      if ("DB2 UDB".equalsIgnoreCase(standbyVendor)
          && !input.getCp().getName().equalsIgnoreCase(
              connProfiles[i].getName())//profile is unique from primary
          && (standbyOS.equalsIgnoreCase("UNKNOWN")
              || primOS.equalsIgnoreCase("UNKNOWN") || standbyOS.equalsIgnoreCase(primOS)))
      al.add(connProfiles[i].getName());
    }
    if (al.size() > 0)
    {
      profiles = al;
    }
    // Sorted with the same comparator setConnectionProfile uses for its binary search.
    Collections.sort(profiles, String.CASE_INSENSITIVE_ORDER);
  }

  private String getCanonicalHostName(String hostname)
  {
    // Returns the argument itself when resolution fails; a null argument fails the first
    // comparison, the exception is caught and null is returned.
    String ret = hostname;
    try
    {
      InetAddress addr;
      // "localhost" is resolved through the machine's own canonical name; any other name is
      // resolved as given.
      if (hostname.equalsIgnoreCase("localhost"))
      {
        addr = InetAddress.getByName(InetAddress.getLocalHost().getCanonicalHostName());
      }
      else addr = InetAddress.getByName(hostname);
      ret = addr.getCanonicalHostName();
    }
    catch (Exception e)
    {
      // invalid or unknown host - ret is unchanged
    }
    return ret;
  }
  private void enableCommandGeneration(boolean enabled)
  {
    // Valid only when enabled is true and at least one of the input's databases has a connection
    // profile.
    if (enabled
        && (input.getPrimaryDb().getConnProfile() != null || input.getStandbyDb().getConnProfile() != null))
    {
      input.setIsValid(true);
    }
    else
    {
      input.setIsValid(false);
    }
    // Runs after every validity change so the manage options always match the radios.
    updateSelection();
  }
  private void updateSelection()
  {
    // Only a managed side writes its selected radio into the manage options; an unmanaged side
    // leaves its options as they were.
    if (managePrimaryButton.getSelection())
    {
      if (primaryStartHadrButton.getSelection()) input.getManageOptions().setPrimaryStart(
          primaryByForceCheckBox.getSelection());
      if (primaryStopHadrButton.getSelection()) input.getManageOptions().setPrimaryStop();
    }
    if (manageStandbyButton.getSelection())
    {
      if (standbyStartHadrButton.getSelection()) input.getManageOptions().setStandbyStart();
      if (standbyStopHadrButton.getSelection()) input.getManageOptions().setStandbyStop();
      if (standbyTakeoverHadrButton.getSelection())
        input.getManageOptions().setStandbyTakeover(standbyByForceCheckBox.getSelection());
    }
  }
  /**
   * Refreshes the current dialog. Used for timer operation to refresh the
   * parameters if possible.
   */
  public void reinitialize()
  {
    // Runs both queries only when neither job is scheduled or running; a timer tick or button
    // press during a query does nothing. It is called from the UI thread and from the Timer
    // thread.
    if(primaryDbQueryJob.getState()==Job.NONE &&
       secondaryDbQueryJob.getState()==Job.NONE)
    {
    // The jobs' listeners update the page when they finish.
    input.getPrimaryDb().runQueryjob();
    input.getStandbyDb().runQueryjob();
    }
  }
  
  /**
   * Refresh the Standby DB
   */
  public void initStandbyDb()
  {
    // Refreshes the standby database once more when its role is still null or empty after the
    // first refresh; there is no further retry.
    input.getStandbyDb().refresh();
    input.getStandbyDb().getConnProfile();
    String dbRole = input.getStandbyDb().getDbRole();
    if (dbRole == null || dbRole.length() == 0)
    {     
        input.getStandbyDb().refresh();
        dbRole = input.getStandbyDb().getDbRole();
    }
  }
 
  /**
   * Refresh the DB
   */
  public void initPrimaryDb()
  {
   // Same two-attempt refresh as initStandbyDb, for the primary database.
   input.getPrimaryDb().refresh();
   input.getPrimaryDb().getConnProfile();
   String dbRole = input.getPrimaryDb().getDbRole();
   if (dbRole == null || dbRole.length() == 0)
     {
       input.getPrimaryDb().refresh();
       dbRole = input.getPrimaryDb().getDbRole();
     }
  }
  
  /**
   * Timer task that runs on the Timer's background thread and only calls reinitialize.
   */
  class ManageTask extends TimerTask
  {
    HadrManageTAInput input = null;
    ManagePage managePage = null;

    public ManageTask(HadrManageTAInput input, ManagePage managePage)
    {
      this.input = input;
      this.managePage = managePage;
    }
    public void run()
    {
      // An exception escaping a TimerTask ends the Timer's thread, so it is logged here to keep
      // later refreshes running.
      try
      {
        managePage.reinitialize();
      }
      catch (Exception e1)
      {
        DMToolsPlugin.log(e1);
      }
    }
  }


  // add the profile to known profiles and select it in the combo.
  private void setConnectionProfile(IConnectionProfile profile)
  {
    // A new name is added to the known profiles once; a duplicate name is only selected.
    String profileName = profile.getName();
    if (!profiles.contains(profileName))
    {
      // Verify the OS property is saved for the added IProfile
      Properties props = profile.getProperties(profile.getProviderId());
      // A profile without a data server OS property gets the OS of the input's profile, so
      // retrieveConnectionProfiles' OS filter will still accept it.
      String OS = props.getProperty("com.ibm.dbtools.cme.db.dataServerOS");
      if (OS == null || OS.length() == 0)
      {
        OS = ConnectionService.getDataServerOS(input.getCp());
        props.setProperty("com.ibm.dbtools.cme.db.dataServerOS", OS);
        profile.setProperties(profile.getProviderId(), props);
      }
      profiles.add(profileName);
    }
    Collections.sort(profiles, String.CASE_INSENSITIVE_ORDER);
    String[] items = profiles.toArray(new String[0]);
    profileCombo.setItems(items);
    // Binary search works because the items were just sorted with the same case-insensitive
    // comparator; a negative index leaves the selection unchanged.
    int index = Arrays.binarySearch(items, profileName, String.CASE_INSENSITIVE_ORDER);
    if (index >= 0)
      profileCombo.select(index);
  }
  /**
   * Set the StandbyDatabase to be the profile
   * @param prof
   */
  private void setStandbyDatabase(IConnectionProfile prof)
  {
    // A null profile is ignored. Otherwise the input's standby database is replaced from the
    // profile, its query runs only if that job is idle, and the pair connection controls are
    // greyed out until updateFields runs.
    if (prof != null)
    {
      input.setHadrPairDatabase(prof);
      if (secondaryDbQueryJob.getState() == Job.NONE)
        input.getStandbyDb().runQueryjob();
      // grey out the pair connection controls.
      connProfileDescription.setEnabled(false);
      pairHostLabel.setEnabled(false);
      profileCombo.setEnabled(false);
      addProfileButton.setEnabled(false);
      pairHostName.setEnabled(false);
      connectionLabel.setEnabled(false);
      currentStandby = input.getStandbyDb();
    } //if profile 
  }

  /**
   * 
   * addPrimaryJobListener
   * 
   */
  private void addPrimaryJobListener()
  {
    primaryDbQueryJob.addJobChangeListener(new JobChangeAdapter()
    {
      public void done(IJobChangeEvent event)
      {
        // Only successful results update the page; done may run on a worker thread, so widget work
        // goes through asyncExec onto the UI thread.
        if (event.getResult().isOK())
          Display.getDefault().asyncExec(new Runnable()
          {
            public void run()
            {
              // When the standby query is still active the update is skipped here; the standby
              // listener does it when that job finishes.
              if (secondaryDbQueryJob == null || secondaryDbQueryJob.getState() == Job.NONE)
              {
                //update standby host name
                input.getStandbyDb().setLocalHost(input.getPrimaryDb().getRemoteHost());
                input.getStandbyDb().setInstanceName(input.getPrimaryDb().getRemoteInst());
                swapProfiles();
                updateFields();
              }
            }
          });
      }
    });
  }

  /**
   *  
   * addSecondaryJobListener
   *
   */
  private void addSecondaryJobListener()
  {
    secondaryDbQueryJob.addJobChangeListener(new JobChangeAdapter()
    {
      public void done(IJobChangeEvent event)
      {
        if (event.getResult().isOK())
          Display.getDefault().asyncExec(new Runnable()
          {
            public void run()
            {
              // Mirrors the primary listener but copies only the remote instance name into the
              // primary; the primary host is left as is.
              if (primaryDbQueryJob == null || primaryDbQueryJob.getState() == Job.NONE)
              {
                input.getPrimaryDb().setInstanceName(input.getStandbyDb().getRemoteInst());
                swapProfiles();
                updateFields();
              }
            }
          });
      }
    });
  }
  
  /**
   * swapProfiles
   * In some cases (Standard-Standard) current primary and standby database
   * profiles do not assume the original role. 
   */
  public void swapProfiles()
  {
    // Decides which database the page treats as primary and stores both profiles in the manage
    // options. When both roles are STANDARD, the order is kept if the standby's status is
    // DATABASE, swapped if only the primary's status is DATABASE, and kept otherwise.
    if (input.getStandbyDb().getDbRole().equalsIgnoreCase("STANDARD")
        && input.getPrimaryDb().getDbRole().equalsIgnoreCase("STANDARD"))
    {
      if (input.getStandbyDb().getDbSatus().equalsIgnoreCase("DATABASE"))
      {
        currentPrimary = input.getPrimaryDb();
        currentStandby = input.getStandbyDb();
        input.getManageOptions().setPrimaryProfile(input.getPrimaryDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getStandbyDb().getConnProfile());
      }
      else if (input.getPrimaryDb().getDbSatus().equalsIgnoreCase("DATABASE"))
      {
        currentPrimary = input.getStandbyDb();
        currentStandby = input.getPrimaryDb();
        input.getManageOptions().setPrimaryProfile(input.getStandbyDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getPrimaryDb().getConnProfile());
      }
      else
      {
        currentPrimary = input.getPrimaryDb();
        currentStandby = input.getStandbyDb();
        input.getManageOptions().setPrimaryProfile(input.getPrimaryDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getStandbyDb().getConnProfile());
      }
    }
    else if (!input.getPrimaryDb().getDbRole().equalsIgnoreCase("PRIMARY"))
    {
      if (input.getPrimaryDb().getDbRole().equalsIgnoreCase("STANDBY"))
      {
        currentPrimary = input.getStandbyDb();
        currentStandby = input.getPrimaryDb();
        input.getManageOptions().setPrimaryProfile(input.getStandbyDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getPrimaryDb().getConnProfile());
      }
      else if (input.getPrimaryDb().getDbSatus().equalsIgnoreCase("DATABASE"))
      {
        currentPrimary = input.getStandbyDb();
        currentStandby = input.getPrimaryDb();
        input.getManageOptions().setPrimaryProfile(input.getStandbyDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getPrimaryDb().getConnProfile());
      }
      else
      {
        currentPrimary = input.getPrimaryDb();
        currentStandby = input.getStandbyDb();
        input.getManageOptions().setPrimaryProfile(input.getPrimaryDb().getConnProfile());
        input.getManageOptions().setStandbyProfile(input.getStandbyDb().getConnProfile());
      }
    }
    else
    {
      // Role PRIMARY: the input's order is already correct and is kept.
      currentPrimary = input.getPrimaryDb();
      currentStandby = input.getStandbyDb();
      input.getManageOptions().setPrimaryProfile(input.getPrimaryDb().getConnProfile());
      input.getManageOptions().setStandbyProfile(input.getStandbyDb().getConnProfile());
    }
  }
}
