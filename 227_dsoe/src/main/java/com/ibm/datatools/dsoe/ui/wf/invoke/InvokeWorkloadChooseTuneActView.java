/*
 * Shows an SWT panel in a workflow where the user ticks workload advisors (WSA, WQA, WIA, WAQT)
 * and a workload report, then runs them. Every change to a check box is copied into a label-keyed
 * selections map, held both by the local Context and by the workflow context. Pressing Run turns
 * the ticked boxes into a COMPONENT array, checks the connection and the workload status, builds
 * one invoke action per choice and links them in a fixed order. It then stores a per-component
 * status map in the workflow session and starts the first action. createControl must run before
 * initialize, because initialize builds its widgets on mainPanel, and update does nothing until
 * the session holds a workload to tune.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.ui.util.WAQTPrereqChecker;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Tuning view that lets the user choose which workload tuning activities to run.
 * <p>
 * Advisor Tuning Views are used to be displayed in the main content area.
 * </p>
 */
public class InvokeWorkloadChooseTuneActView extends AbstractTuningFunctionView
{
  /**
   * Parallel to names: entry i is the component run when check box i is ticked, so okPressed maps
   * buttons[i] to action[i] and the two arrays must keep the same order and length.
   */
  public static COMPONENT[] action = { COMPONENT.WSA, COMPONENT.WQA, COMPONENT.WIA, COMPONENT.WAQT }; //$NON-NLS-1$
  /**
   * Labels for the four advisor check boxes, one per index of action; index 3 is WAQT, which other
   * methods address by that literal index.
   */
  String[] names = { OSCUIMessages.CUSTOMIZE_DIALOG_WSA, OSCUIMessages.CUSTOMIZE_DIALOG_WQA, OSCUIMessages.CUSTOMIZE_DIALOG_WIA,
      OSCUIMessages.CUSTOMIZE_DIALOG_WAQT };//$NON-NLS-1$
  /**
   * Local wrapper around the workflow context; it is built in initialize, refreshed in update and
   * set to null in destroy.
   */
  private IContext context = null;

  /**
   * Advisor check boxes in the same index order as names and action.
   */
  private Button buttons[];
  Button tuningReportBtn;
  Button collectActualCostBtn;

  //licensed features buttons
  private ImageHyperlink licensedButtons[];
  private ImageHyperlink licensedBtnCollectActual;
  private ImageHyperlink licensedBtnTuneReport;

  /**
   * Components chosen at the last Run press, sized exactly to the ticked options by okPressed.
   */
  protected COMPONENT[] actions;

  private Font licenseFont;

  /**
   * Set from the project model's demo flag; in tutorial mode the report, Select All and Clear All
   * controls are created disabled and no authority lookup is made.
   */
  private boolean isTutorial = false;

  //database type of the connection
  private DatabaseType dbType = DatabaseType.UNKNOWN;

  //check authorize for Collect Actual Cost, Tuning Reports
  private Map<COMPONENT, Boolean> authority;
  /**
   * Both flags stay false unless the authority map was loaded, which happens only outside tutorial
   * mode.
   */
  private boolean isCollectActualAuthorized;
  private boolean isTuneReportAuthorized;
  private ConnectionInfo connInfo;
  private ConnectionWrapper connWrapper;

  private Button okButton;
  private WorkloadSubsystem subsystem;
  private Workload currentWorkload;

  private Composite mainPanel;
  
  /**
   * Maps each component to "CALLED" or "NOT RUN" for the current run; it is handed to the workflow
   * session so the results part can read it.
   */
  private HashMap<COMPONENT, String> workloadStatusMap = new HashMap<COMPONENT, String>();

  /**
   * Create the top part of this view (description and separator) on the given parent.
   * 
   * @param parent		The parent composite, this method should add SWT widgets onto this parent instead of itself.
   * @param style		The given style to create a composite.
   */
  public Control createControl(Composite parent, int style)
  {
    // Builds only the description and separator here; the check boxes are added to this same
    // composite later by createViewArea, which runs from initialize.
    Composite view = new Composite(parent, SWT.NONE);
    view.setBackground(ColorConstants.listBackground);

    licenseFont = UpgradeFeatureUtil.getUpgradeTextFont();

    GridLayout layout = new GridLayout();
    layout.marginWidth = 15;
    layout.marginHeight = 15;
    view.setLayout(layout);
    view.setLayoutData(GUIUtil.createGrabHorizon());

    Label label = new Label(view, SWT.WRAP);
    label.setText(OSCUIMessages.INVOKE_TAB_WORKLOAD_CHOOSE_TUNING_VIEW_DESC);
    GridData griddata = new GridData();
    griddata.grabExcessHorizontalSpace = true;
    griddata.horizontalAlignment = GridData.FILL;
    label.setLayoutData(griddata);

    label = new Label(view, SWT.SEPARATOR | SWT.HORIZONTAL | SWT.WRAP);
    label.setLayoutData(DBCUIUtil.createGrabHorizon());
    GUIUtil.createSpacer(view, 2);

    this.mainPanel = view;
    // The same help id is recorded for the view and registered with the workbench help system on
    // the parent, so pressing help inside this area opens that topic.
    setContextHelpId("com.ibm.datatools.dsoe.ui.inv_wrk_choose"); //$NON-NLS-1$
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_wrk_choose"); //$NON-NLS-1$

    return mainPanel;
  }

  /**
   * Create control area.
   */
  private void createViewArea()
  {
    //create group for selection button
    Group group = new Group(mainPanel, SWT.NONE);
    group.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE); //$NON-NLS-1$
    group.setBackground(ColorConstants.listBackground);

    // The fixed width hint of 350 keeps the group from stretching to the full panel width even
    // though it may grab horizontal space.
    GridData data = new GridData(GridData.GRAB_HORIZONTAL);
    data.widthHint = 350;

    group.setLayoutData(data);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.horizontalSpacing = 20;
    // Three columns: each advisor row fills its remaining cells with a placeholder label, and
    // separators span all three.
    layout.numColumns = 3;
    group.setLayout(layout);

    GUIUtil.createSpacer(mainPanel, 1);

    //create buttons
    buttons = new Button[names.length];
    licensedButtons = new ImageHyperlink[names.length];
    for (int i = 0; i < names.length; i++)
    {
      buttons[i] = GUIUtil.createCustomizeItems(group, names[i], SWT.CHECK);
      
      // Every advisor starts ticked except WAQT; initializeWorkloadTuningSelections later
      // overwrites these defaults for enabled boxes from the stored selections.
      buttons[i].setSelection(true);
            
      if(i==3){ //WAQT button is not selected by default
        buttons[i].setSelection(false);
      }
      
      buttons[i].addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          updateButton();
        }
      });
      new Label(group, SWT.NULL); //hidden place holder

      // After the third advisor (index 2, WIA) a full-width separator sets WAQT apart from the
      // first three.
      if (i == 2)
      {
        Label label = new Label(group, SWT.HORIZONTAL | SWT.SEPARATOR);
        label.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));
      }
    }

    Label label = new Label(group, SWT.HORIZONTAL | SWT.SEPARATOR);
    label.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

    //create workload Report button
    tuningReportBtn = new Button(group, SWT.CHECK);
    tuningReportBtn.setFont(mainPanel.getFont());
    tuningReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT);
    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    tuningReportBtn.setLayoutData(data);
    tuningReportBtn.setSelection(false);

    if (isTutorial)
    {
      tuningReportBtn.setEnabled(false);
    }

    // The listener only needs updateButton, which copies the report box's state into the
    // selections and re-checks whether Run can be enabled.
    tuningReportBtn.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        boolean selected = tuningReportBtn.getSelection();

        updateButton();
      }
    });

    // Upgrade link shown beside the report box; checkAuthority hides it when the report is
    // authorized, and always hides it in tutorial mode.
    licensedBtnTuneReport = UpgradeFeatureUtil.createUpgradeLink(group, COMPONENT.WORKLOAD_REPORT, licenseFont);

    //create separator
    GUIUtil.createSpacer(group, 2);

    //create Select All/Clear All
    Composite composite = new Composite(mainPanel, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.grabExcessHorizontalSpace = true;
    data.horizontalSpan = 2;
    composite.setLayoutData(data);
    layout = new GridLayout();
    layout.numColumns = 2;
    composite.setLayout(layout);
    composite.setBackground(mainPanel.getBackground());

    //button Select All
    Button selectAll = GUIUtil.createButton(composite, OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);

    if (isTutorial)
    {
      selectAll.setEnabled(false);
    }

    selectAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // By the time a click arrives, initializeWorkloadTuningSelections has already stored a map
        // in the context, so this map is not null.
        HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
        
        //select every enabled tuning activity
        for (int i = 0; i < buttons.length; i++)
        {
          // Only enabled boxes are ticked, so a WAQT box disabled by checkAuthority stays
          // unchecked after Select All.
          if (buttons[i] != null && buttons[i].isEnabled())
          {
            buttons[i].setSelection(true);
            selections.put(buttons[i].getText(), buttons[i].getSelection());
          }
        }

        // The report box is ticked only if the report is authorized; for example, with
        // isTuneReportAuthorized false, Select All leaves the report unchecked and records false
        // for it.
        checkAuthority();
        tuningReportBtn.setSelection(isTuneReportAuthorized);
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());
        
        if (collectActualCostBtn != null)
        {
          collectActualCostBtn.setSelection(true);
        }
        
        // The map goes back into the local context and then into the workflow context, so both
        // hold the same selections.
        context.setWorkloadTuningSelections(selections);     
        context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections());
        updateButton();
      }
    });

    //button Clear All
    Button clearAll = GUIUtil.createButton(composite, OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);

    if (isTutorial)
    {
      clearAll.setEnabled(false);
    }

    clearAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // Unlike Select All, Clear All unticks every advisor box, disabled ones included, and
        // records false for each.
        HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
        
        //deselect all selections
        for (int i = 0; i < buttons.length; i++)
        {
          buttons[i].setSelection(false);          
          selections.put(buttons[i].getText(), buttons[i].getSelection());
        }

        tuningReportBtn.setSelection(false);
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());

        if (collectActualCostBtn != null)
        {
          collectActualCostBtn.setSelection(false);
        }
        
        context.setWorkloadTuningSelections(selections);
        context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections());
        updateButton();
      }
    });

    // authority is loaded only in initialize's non-tutorial branch; otherwise both flags keep
    // their earlier values, false on first use.
    if (authority != null)
    {
      isCollectActualAuthorized = authority.get(COMPONENT.COLLECT_ACTUALS);
      isTuneReportAuthorized = authority.get(COMPONENT.TUNING_REPORT);
    }

    //create separator
    GUIUtil.createSpacer(mainPanel, 2);

    //create ok button to choose tuning activities
    Composite composite2 = new Composite(mainPanel, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.grabExcessHorizontalSpace = true;
    composite2.setLayoutData(data);
    layout = new GridLayout();
    composite2.setLayout(layout);
    composite2.setBackground(mainPanel.getBackground());

    okButton = new Button(composite2, SWT.PUSH);
    okButton.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_RUN_BUTTON);
    GridData okdata = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
    okButton.setLayoutData(okdata);

    // Run delegates to okPressed, which collects the ticked options and starts the chain.
    okButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        //do job here
        okPressed();
      }
    });

    // Must precede initializeWorkloadTuningSelections: it disables the WAQT box when the database
    // is not enabled for it, and the initializer then leaves that disabled box untouched.
    checkAuthority();
    //initialize workload tuning selections
    initializeWorkloadTuningSelections();
    
    updateButton();

    // Gives every widget in the group and the main panel its parent's background, so the whole
    // view shares one colour.
    for (int i = 0; i < group.getChildren().length; i++)
    {
      group.getChildren()[i].setBackground(group.getParent().getBackground());
    }

    for (int i = 0; i < mainPanel.getChildren().length; i++)
    {
      mainPanel.getChildren()[i].setBackground(mainPanel.getParent().getBackground());
    }
  }
  
  private void initializeWorkloadTuningSelections()
  {
    // Reuses selections kept in the context, so ticks survive a later update call; when none exist
    // yet, the defaults below match the initial check box states.
    HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
    
    if (selections == null)
    {
      selections = new HashMap<String, Boolean>();
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WSA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WQA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WIA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WAQT, false);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT, false);
    }
    
    // Each stored value is applied only to a box that exists and is enabled; a disabled box keeps
    // its current state, and the map still holds its stored value.
    if (buttons[0] != null && buttons[0].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WSA))
      {
        buttons[0].setSelection(true);
      }
      else
      {
        buttons[0].setSelection(false);
      }      
    }
    
    if (buttons[1] != null && buttons[1].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WQA))
      {
        buttons[1].setSelection(true);
      }
      else
      {
        buttons[1].setSelection(false);
      }      
    }
    
    if (buttons[2] != null && buttons[2].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WIA))
      {
        buttons[2].setSelection(true);
      }
      else
      {
        buttons[2].setSelection(false);
      }      
    }
    
    if (buttons[3] != null && buttons[3].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WAQT))
      {
        buttons[3].setSelection(true);
      }
      else
      {
        buttons[3].setSelection(false);
      }      
    }
    
    if (tuningReportBtn != null && tuningReportBtn.isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_WORKLOAD_REPORT))
      {
        tuningReportBtn.setSelection(true);
      }
      else
      {
        tuningReportBtn.setSelection(false);
      }      
    }
    
    // The map, new or reused, is written to the local context and copied to the workflow context
    // so later steps read the same choices.
    context.setWorkloadTuningSelections(selections);
    context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections());
  }

  /**
   * check if authorized
   */
  private void checkAuthority()
  {
    //disable WAQT when the database is not enabled for it
    if (!WAQTPrereqChecker.isDBEnabledForWAQT(context.getConnectionInfo()))
    {
      // Nothing in this class enables the WAQT box again, so once the database check fails here it
      // stays disabled for the life of the view.
      buttons[3].setEnabled(false);
    }

    if (licensedBtnCollectActual != null)
    {
      // Upgrade links are shown only when the matching feature is not authorized.
      licensedBtnCollectActual.setVisible(!isCollectActualAuthorized);
    }

    if (licensedBtnTuneReport != null)
    {
      if (isTutorial)
      {
        licensedBtnTuneReport.setVisible(false);
      }
      else
      {
        licensedBtnTuneReport.setVisible(!isTuneReportAuthorized);
      }
    }

    // Re-lays out the panel because showing or hiding the upgrade links changes which controls
    // take up space.
    mainPanel.layout();
  }

  /**
   * update run button
   */
  private void updateButton()
  {
    if (collectActualCostBtn != null)
    {
      // The collect-actual-cost box can be used only while WQA (index 1) is ticked and the feature
      // is authorized.
      collectActualCostBtn.setEnabled(buttons[1].getSelection() && isCollectActualAuthorized);
    }
    // In tutorial mode the authority flag is false, so this keeps the report box disabled just as
    // createViewArea left it.
    tuningReportBtn.setEnabled(isTuneReportAuthorized);

    if (okButton != null && buttons != null)
    {
      HashMap<String, Boolean> selections = context.getWorkloadTuningSelections();
      
      //at least one CheckBox is checked
      boolean ok = false;

      if (tuningReportBtn.getSelection())
      {
        okButton.setEnabled(true);
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());        
        
        context.setWorkloadTuningSelections(selections);
        context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections()); //put data from local context into workflow context
        ok = true;
      }
      else
      {
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());        
        
        context.setWorkloadTuningSelections(selections);  
        context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections()); //put data from local context into workflow context
      }

      // Each advisor's label and tick state is written into the selections and pushed to both
      // contexts, so the stored map always mirrors the boxes after any click.
      for (int i = 0; i < buttons.length; i++)
      {
        if (buttons[i] != null)
        {          
          selections.put(buttons[i].getText(), buttons[i].getSelection());
          
          context.setWorkloadTuningSelections(selections);
          context.getWorkflowContext().setWorkloadTuningSelections(context.getWorkloadTuningSelections()); //put data from local context into workflow context
          
          if (buttons[i].getSelection())
          {
            okButton.setEnabled(true);
            ok = true;
          }
        }
      }

      if (!ok)
      {
        okButton.setEnabled(false);
      }
    }
  }

  /**
   * ok button pressed, do the job here
   */
  private void okPressed()
  {
    // Two passes: the first counts the ticked options so the array is sized exactly, the second
    // fills it.
    int count = 0;
    for (int i = 0; i < buttons.length; i++)
    {
      if (buttons[i].getSelection())
      {
        count++;
      }
    }

    if (tuningReportBtn.getSelection())
    {
      count++;
    }

    if (collectActualCostBtn != null && collectActualCostBtn.isEnabled() && collectActualCostBtn.getSelection())
    {
      count++;
    }

    // Order is advisors in action order, then the report, then collect-actuals; for example, WSA,
    // WIA and the report ticked give count 3 and actions [WSA, WIA, TUNING_REPORT].
    actions = new COMPONENT[count];

    count = 0;
    for (int i = 0; i < buttons.length; i++)
    {
      if (buttons[i].getSelection())
      {
        actions[count++] = action[i];
      }
    }

    if (tuningReportBtn.getSelection())
    {
      actions[count++] = COMPONENT.TUNING_REPORT;
    }

    if (collectActualCostBtn != null && collectActualCostBtn.isEnabled() && collectActualCostBtn.getSelection())
    {
      actions[count++] = COMPONENT.COLLECT_ACTUALS;
    }

    this.chooseTuningActivities();
  }

  private void chooseTuningActivities()
  {
    // Stops before anything is built or marked when connect reports failure.
    if (!verifyConnection())
    {
      return;
    }

    //check status of current workload to tune
    InvokeWorkloadView iwv = new InvokeWorkloadView();
    // The status checker is an inner class of InvokeWorkloadView, so a throwaway outer instance is
    // needed to create it.
    InvokeWorkloadView.WorkloadStatusChecker checker = iwv.new WorkloadStatusChecker(currentWorkload, context, this.subsystem, mainPanel);
    
    // In tutorial (demo) mode the workload status check is skipped and the chosen actions always
    // proceed.
    if (!isDemo()){
      if (!checker.checkStatus())
      {
        return;
      }
    }    
        
    InvokeWSAAction action1 = null;
    InvokeWQAAction action2 = null;
    InvokeWIAAction action3 = null;
    InvokeWAQTAction action4 = null;
    InvokeWorkloadReportAction action5 = null;

    /**
     * if selected by user, set status to "CALLED", otherwise 
     * set "NOT RUN"
     */
    this.resetStatusMap();
    
    // Reads the array filled by okPressed, which always runs before this method.
    COMPONENT[] actions = this.getActions();
    
    for (int i = 0; i < actions.length; i++)
    {
      if (actions[i].compareTo(COMPONENT.WSA) == 0) //$NON-NLS-1$
      {
        action1 = new InvokeWSAAction(context, this.currentWorkload, subsystem);       
        this.workloadStatusMap.put(COMPONENT.WSA, "CALLED");
      }
      else if (actions[i].compareTo(COMPONENT.WQA) == 0)//$NON-NLS-1$
      {
        action2 = new InvokeWQAAction(context, this.currentWorkload, subsystem);
        this.workloadStatusMap.put(COMPONENT.WQA, "CALLED");
      }
      else if (actions[i].compareTo(COMPONENT.WIA) == 0)//$NON-NLS-1$
      {
        // the run's batch, as the workload view's run of the advisors takes it (0 when it cannot be read)
        int batchID = 0;
        try
        {
          batchID = WorkloadControlCenterFacade.getNextBatchID(subsystem.getConnection());
        }
        catch (DataAccessException e)
        {
          if (GUIUtil.isTraceEnabled())
            GUIUtil.exceptionTraceOnly(e, InvokeWorkloadChooseTuneActView.class.getName(), "chooseTuningActivities", "fail to get the next batch ID");
        }
        action3 = new InvokeWIAAction(context, this.currentWorkload, subsystem, batchID);
        this.workloadStatusMap.put(COMPONENT.WIA, "CALLED");
      }
      else if (actions[i].compareTo(COMPONENT.WAQT) == 0)//$NON-NLS-1$
      {
        action4 = new InvokeWAQTAction(context, this.currentWorkload, subsystem);
        this.workloadStatusMap.put(COMPONENT.WAQT, "CALLED");
      }
      else if (actions[i].compareTo(COMPONENT.TUNING_REPORT) == 0) //$NON-NLS-1$
      {
        // Copies only the four report options from the stored preferences into a fresh Properties
        // object that the report dialog edits.
        Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
        Properties props = new Properties();
        props.setProperty("WORKLOAD_SHOW_TABLE_REPORT", prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT")); //$NON-NLS-1$ //$NON-NLS-2$
        props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND")); //$NON-NLS-1$ //$NON-NLS-2$

        // Cancelling returns before any action is linked or run and before the status map is
        // stored in the session, so nothing from this press runs.
        if (!QueryReportUtils.showWorkloadReportDialog(props))
        { //user presses CANCEL button on dialog, then immediately return.  
          return;
        }

        action5 = new InvokeWorkloadReportAction(context, this.currentWorkload, props);
        // The TUNING_REPORT choice is recorded under the WORKLOAD_REPORT key of the status map.
        this.workloadStatusMap.put(COMPONENT.WORKLOAD_REPORT, "CALLED");
      }
    }

    //chain the selected actions in order
    if (action1 != null)
    {
      if (action2 != null)
      {
        action1.setNextAction(action2);
        action2.setPreviousAction(action1);
      }
      else if (action3 != null)
      {
        action1.setNextAction(action3);
        action3.setPreviousAction(action1);
      }
      else if (action4 != null)
      {
        action1.setNextAction(action4);
        action4.setPreviousAction(action1);
      }
      else if (action5 != null)
      {
        action1.setNextAction(action5);
        action5.setPreviousAction(action1);
      }
    }

    if (action2 != null)
    {
      if (action3 != null)
      {
        action2.setNextAction(action3);
        action3.setPreviousAction(action2);
      }
      else if (action4 != null)
      {
        action2.setNextAction(action4);
        action4.setPreviousAction(action2);
      }
      else if (action5 != null)
      {
        action2.setNextAction(action5);
        action5.setPreviousAction(action2);
      }
    }

    if (action3 != null)
    {
      if (action4 != null)
      {
        action3.setNextAction(action4);
        action4.setPreviousAction(action3);
      }
      else if (action5 != null)
      {
        action3.setNextAction(action5);
        action5.setPreviousAction(action3);
      }
    }

    if (action4 != null && action5 != null)
    {
      action4.setNextAction(action5);
      action5.setPreviousAction(action4);
    }

    // Earlier advisor timestamps in the workflow context are cleared only when at least one option
    // was chosen.
    if (actions.length > 0)
    {
      this.clearPreviousAdvisorResults();
      
      //put this workloadStatusMap into workflow service session, 
      //so it can be used at result part
      this.context.getWorkflowContext().getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", workloadStatusMap);
    }
    
    //run those selected tuning activities
    if (action1 != null)
    {
      action1.run();
    }
    else if (action2 != null)
    {
      action2.run();
    }
    else if (action3 != null)
    {
      action3.run();
    }
    else if (action4 != null)
    {
      action4.run();
    }
    else if (action5 != null)
    {
      action5.run();
    }
  }

  private boolean verifyConnection()
  {
    // The connection info in both contexts is refreshed only when testConnection succeeds.
    IConnectionProvider conProv = context.getConnectionProvider();

    boolean connect = conProv.connect();
    if (conProv.testConnection())
    {
      try
      {
        context.setConnectionInfo(conProv.getConnectionInfo());
        context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo()); //put the new connection info into workflow context
      }
      catch (ConnectionFailException e)
      {
      }
    }
    // The result is the outcome of connect, not of testConnection, so a connection that connects
    // but fails the test still lets the run go ahead.
    return connect;
  }

  private void clearPreviousAdvisorResults()
  {
    this.context.getWorkflowContext().setWsaTimestamp(null);
    this.context.getWorkflowContext().setWqaTimestamp(null);
    this.context.getWorkflowContext().setWiaTimestamp(null);
    this.context.getWorkflowContext().setWaqtTimestamp(null);
  }
  
  private void resetStatusMap()
  {
    String notRunStatus = "NOT RUN";
    
    // Recreates the map if it is null, so the puts below always have a map to write into.
    if (workloadStatusMap == null)
    {
      workloadStatusMap = new HashMap<COMPONENT, String>();
    }
    
    this.workloadStatusMap.put(COMPONENT.WSA, notRunStatus);
    this.workloadStatusMap.put(COMPONENT.WQA, notRunStatus);
    this.workloadStatusMap.put(COMPONENT.WIA, notRunStatus);
    this.workloadStatusMap.put(COMPONENT.WAQT, notRunStatus);
    this.workloadStatusMap.put(COMPONENT.WORKLOAD_REPORT, notRunStatus);
  }

  /**
   * get the actions selected by user
   * @return
   */
  public COMPONENT[] getActions()
  {
    return this.actions;
  }

  
  /**
   * check if it's running during tutorial,
   * @return
   */
  private boolean isDemo()
  {
    // Tutorial mode is decided entirely by the project model's demo flag.
    if (context.getProjectModel().isDemo())
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  /**
   * Destroy the view, release the context
   */
  public void destroy()
  {
    this.context = null;
  }

  /**
   * Initialize the view from the given workflow context and build its controls.
   * 
   * @param workflowContext	The workflow context of this view.
   */
  public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
  {
    // A new local Context wraps the workflow context; the workload stays null until the tutorial
    // lookup below or a later update sets it.
    this.context = new Context(workflowContext);
    this.currentWorkload = null;

    //check if this is tutorial mode
    this.isTutorial = this.isDemo();

    if (this.isTutorial)
    {
      // In tutorial mode the subsystem is built without a connection provider and the workload is
      // found by name among the tutorial workloads.
      this.subsystem = new WorkloadSubsystem();
      try
      {
      List getList = GUIUtil.getTutorialWorkloadList(this.subsystem);

      for (int i = 0; i < getList.size(); i++)
      {
        TutorialWorkload tw = (TutorialWorkload) getList.get(i);
        // Names are compared as strings; if several tutorial workloads share the name, the last
        // match wins.
        if (context.getWorkload().getName().toString().equals(tw.getName().toString()))
        {
          this.currentWorkload = tw;
        }
      }
      }
      catch (DataAccessException e)
      {
        if (GUIUtil.isTraceEnabled())
          GUIUtil.exceptionTraceOnly(e, InvokeWorkloadChooseTuneActView.class.getName(), "initialize", "fail to list the tutorial workloads");
      }
    }
    else
    {
      connWrapper = new ConnectionWrapper(context.getConnectionInfo());
      // Authorities are read once here, offline; update does not reload them.
      authority = connWrapper.getAuthorityOffline();

      dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
      connInfo = context.getConnectionInfo();

      //set up for workload subsystem
      if (context.getConnection() != null)
      {
        this.subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
      }

      this.context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());

      this.context.setConnectionWrapper(connWrapper);
    }

    // createViewArea already runs checkAuthority and updateButton; calling them again here repeats
    // the same refresh.
    this.createViewArea();
    this.checkAuthority();
    this.updateButton();
  }

  /**
   * Update the view from the given workflow context.
   * 
   *  @param workflowContext	The workflow context of this view.
   */
  public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
  {
    // Reinitializes the existing context, so initialize must have run first.
    context.init(workflowContext);
    
    // The session attribute holds the workload chosen in the earlier step; while it is absent the
    // view keeps its current state.
    this.currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_TUNE");
    if(this.currentWorkload == null){    	
    	// currently still in workload creation step
    	return;
    }
    // check if this is tutorial mode
    this.isTutorial = this.isDemo();
    // Refreshes the database type, connection info and authority display, but not the authority
    // map loaded in initialize.
    this.dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
    this.connInfo = context.getConnectionInfo();
    this.checkAuthority();
    
    //initialize workloadTuningSelections
    this.initializeWorkloadTuningSelections();
    
    this.updateButton();
  }
}
