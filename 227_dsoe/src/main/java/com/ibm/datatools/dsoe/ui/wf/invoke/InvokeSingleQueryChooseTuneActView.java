/*
 * Shows a workflow page where the user picks which tuning activities to run on a single query,
 * then starts them. createControl must run before initialize, because createViewArea adds its
 * widgets to the mainPanel that createControl stores. initialize wraps the workflow context in a
 * Context and reads licence authority and database type unless in demo mode. update re-reads that
 * state, detects partial tuning and reapplies checkAuthority, initializeTuningSelections and
 * updateButton in that order. Check-box states live in a map keyed by button text, copied to both
 * the local and the workflow context. okPressed turns the checked boxes into a COMPONENT array,
 * and chooseTuningActivities prepares the context and runs an ExplainAction.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.ProductType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.ui.util.DBConUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.license.UpgradeFeatureUtil;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.HashMap;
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

public class InvokeSingleQueryChooseTuneActView extends AbstractTuningFunctionView
{
  /**
   * Passed as the third argument to getSCProcessAction in chooseTuningActivities.
   */
  private static final String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;

  /**
   * Parallel to names and buttons: index i of each array is the same activity, and checkAuthority
   * looks up authority by action[i]. Indexes 3 to 5 have an upgrade link in licensedButtons[i -
   * 3]. Index 1 is the one the collect-actuals and tuning report options depend on.
   */
  public static COMPONENT action[] = { COMPONENT.QUERY_FORMATTER, COMPONENT.APG, COMPONENT.SA, COMPONENT.QA, COMPONENT.APA, COMPONENT.IA };

  /**
   * Check-box labels; the button texts also serve as keys in the tuning selections map.
   */
  String[] names = new String[] { OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_FORMATTER, OSCUIMessages.CUSTOMIZE_DIALOG_APG, OSCUIMessages.CUSTOMIZE_DIALOG_SA, OSCUIMessages.CUSTOMIZE_DIALOG_QA, OSCUIMessages.CUSTOMIZE_DIALOG_APA, OSCUIMessages.CUSTOMIZE_DIALOG_IA };

  private IContext context = null;

  /**
   * One check box per entry of names, built in createViewArea; update returns early while this is
   * still null.
   */
  private Button[] buttons;

  Button tuningReportBtn;

  Button apReportBtn;

  Button collectActualCostBtn;

  /**
   * Upgrade links for activities 3 to 5 only, so its length is names.length - 3, which is 3.
   */
  private ImageHyperlink[] licensedButtons;

  /**
   * Created only when isDBLUWv09071AndAbove holds; otherwise it stays null and checkAuthority
   * skips it.
   */
  private ImageHyperlink licensedBtnCollectActual;

  private ImageHyperlink licensedBtnTuneReport;

  private ImageHyperlink licensedBtnApReport;

  /**
   * Filled by okPressed and read back through getActions; null until OK is first pressed.
   */
  protected COMPONENT[] actions;

  private Font licenseFont;

  /**
   * Set from the project model's demo flag in initialize; when true, most controls are disabled
   * and no authority is read.
   */
  private boolean isTutorial = false;

  /**
   * Stays UNKNOWN in demo mode, because initialize and update only set it outside the tutorial.
   */
  private DatabaseType dbType = DatabaseType.UNKNOWN;

  /**
   * Maps each COMPONENT to whether it is licensed. It is null in demo mode. Code that reads it
   * calls booleanValue on the result, so every looked-up component must have an entry.
   */
  private Map<COMPONENT, Boolean> authority;

  /**
   * These three flags are copied from authority in createViewArea and stay false when authority is
   * null.
   */
  private boolean isCollectActualAuthorized;

  private boolean isTuneReportAuthorized;

  private boolean isApReportAuthorized;

  /**
   * Null in demo mode, which makes isDBLUWv09071AndAbove return false.
   */
  private ConnectionInfo connInfo;

  private ConnectionWrapper connWrapper;

  private Button okButton;

  private Composite mainPanel;

  /**
   * Set in update from the SQL's "partial" attribute: null or "NO" gives false, any other value
   * gives true.
   */
  private boolean partialTune = false;

  /**
   * Builds only the root composite, description and separator. The activity widgets are added
   * later by createViewArea, once initialize has read authority and database type.
   */
  public Control createControl(Composite parent, int style)
  {
    Composite view = new Composite(parent, SWT.NONE);
    view.setBackground(ColorConstants.listBackground);
    licenseFont = UpgradeFeatureUtil.getUpgradeTextFont();
    GridLayout layout = new GridLayout();
    layout.marginWidth = 15;
    layout.marginHeight = 15;
    view.setLayout(layout);
    view.setLayoutData(GUIUtil.createGrabHorizon());

    Label label = new Label(view, SWT.WRAP);
    label.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_VIEW_DESC);
    GridData griddata = new GridData();
    griddata.grabExcessHorizontalSpace = true;
    griddata.horizontalAlignment = GridData.FILL;
    label.setLayoutData(griddata);

    label = new Label(view, SWT.WRAP | SWT.HORIZONTAL | SWT.SEPARATOR);
    label.setLayoutData(DBCUIUtil.createGrabHorizon());

    GUIUtil.createSpacer(view, 2);

    // Kept so createViewArea can add its widgets here and checkAuthority can relayout it.
    mainPanel = view;

    setContextHelpId("com.ibm.datatools.dsoe.ui.inv_sng_choose");
    PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.dsoe.ui.inv_sng_choose");

    return mainPanel;
  }

  /**
   * Builds the three-column activity group, the report boxes, Select All / Clear All and the run
   * button, wiring each control to updateButton. The authority flags are read before
   * checkAuthority, which uses them for link visibility. checkAuthority runs before
   * initializeTuningSelections because the latter restores only enabled boxes. updateButton comes
   * last so the OK state reflects the final boxes.
   */
  private void createViewArea()
  {
    Group group = new Group(mainPanel, SWT.NULL);
    group.setText(OSCUIMessages.INVOKE_TAB_CHOOSE_TUNING_GROUP_TITLE);
    group.setBackground(ColorConstants.listBackground);
    GridData data = new GridData(GridData.GRAB_HORIZONTAL);
    group.setLayoutData(data);

    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.horizontalSpacing = 20;
    layout.numColumns = 3;
    group.setLayout(layout);

    GUIUtil.createSpacer(mainPanel, 1);

    buttons = new Button[names.length];
    licensedButtons = new ImageHyperlink[names.length - 3];
    for (int i = 0; i < names.length; i++)
    {
      buttons[i] = GUIUtil.createCustomizeItems(group, names[i], SWT.CHECK);
      // Every box starts checked; initializeTuningSelections later overwrites the enabled ones
      // from the saved map.
      buttons[i].setSelection(true);
      buttons[i].addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          updateButton();
        }
      });

      // The first three activities get an empty label in the column where the others get an
      // upgrade link. For example, i = 5 stores its link in licensedButtons[2].
      if (i < 3)
        new Label(group, SWT.NONE);
      else
        this.licensedButtons[(i - 3)] = UpgradeFeatureUtil.createUpgradeLink(group, action[i], licenseFont);

      // Adds the collect-actuals row after the box at index 1, but only on DB2 LUW at 9.7.1 or
      // above.
      if ((i == 1) && isDBLUWv09071AndAbove())
      {
        new Label(group, SWT.NONE).setText(" ");
        collectActualCostBtn = new Button(group, SWT.CHECK);
        collectActualCostBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_COLLECT_ACTUAL_COST);
        collectActualCostBtn.setSelection(false);
        collectActualCostBtn.addSelectionListener(new SelectionAdapter()
        {
          public void widgetSelected(SelectionEvent e)
          {
            if (collectActualCostBtn.getSelection())
            {
              // Collect actuals needs box 1; updateButton disables collect actuals whenever box 1
              // is unchecked, so checking it forces box 1 on.
              buttons[1].setSelection(true);
              updateButton();
            }
          }
        });

        this.licensedBtnCollectActual = UpgradeFeatureUtil.createUpgradeLink(group, COMPONENT.COLLECT_ACTUALS, licenseFont);

        new Label(group, SWT.NONE);
        Label label = new Label(group, SWT.WRAP);
        label.setText(OSCUIMessages.CUSTOMIZE_DIALOG_COLLECT_ACTUAL_COST_DESC);
        data = new GridData(GridData.FILL_HORIZONTAL);
        data.horizontalSpan = 2;
        label.setLayoutData(data);
      }

      if (i == 1)
      {
        Label label = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
        label.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));
      }

    }

    Label label = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
    label.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 3, 1));

    tuningReportBtn = new Button(group, SWT.CHECK);
    tuningReportBtn.setFont(mainPanel.getFont());
    tuningReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT);
    data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    data.horizontalSpan = 2;
    tuningReportBtn.setLayoutData(data);
    tuningReportBtn.setSelection(false);
    if (isTutorial)
      tuningReportBtn.setEnabled(false);
    tuningReportBtn.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // A tuning report needs boxes 0 and 1, or only box 1 in partial tuning; updateButton
        // applies the same rule to the OK button.
        if (tuningReportBtn.getSelection())
        {
          if (!partialTune)
          {
            buttons[0].setSelection(true);
          }
          buttons[1].setSelection(true);
        }
        updateButton();
      }
    });

    // dbTypeIsZOS is true for every type except DB2 LUW, so unknown types also get the query
    // report box.
    if (this.dbTypeIsZOS())
    {
      apReportBtn = new Button(group, SWT.CHECK);
      apReportBtn.setFont(mainPanel.getFont());
      apReportBtn.setText(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT);
      data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
      data.horizontalSpan = 2;
      apReportBtn.setLayoutData(data);
      apReportBtn.setSelection(false);
      if (isTutorial)
        apReportBtn.setEnabled(false);
      apReportBtn.addSelectionListener(new SelectionAdapter()
      {
        public void widgetSelected(SelectionEvent e)
        {
          apReportBtn.getSelection();
          updateButton();
        }
      });
      this.licensedBtnApReport = UpgradeFeatureUtil.createUpgradeLink(group, COMPONENT.QUERY_REPORT, licenseFont);
    }

    // Boxes 0 and 3 are linked: unchecking 0 also unchecks 3. The per-box listener added in the
    // loop has already called updateButton, so it is called again here for the new state.
    buttons[0].addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        if ((!buttons[0].getSelection()) && buttons[3].getSelection())
        {
          buttons[3].setSelection(false);
          updateButton();
        }
      }
    });

    // Checking box 3 while box 0 is off turns box 0 back on, so box 3 is never checked without box
    // 0.
    buttons[3].addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        if ((!buttons[0].getSelection()) && buttons[3].getSelection())
        {
          buttons[0].setSelection(true);
          updateButton();
        }
      }
    });

    Composite composite = new Composite(mainPanel, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    data.grabExcessHorizontalSpace = true;
    data.horizontalSpan = 2;
    composite.setLayoutData(data);
    layout = new GridLayout();
    layout.numColumns = 2;
    composite.setLayout(layout);
    composite.setBackground(mainPanel.getBackground());

    Button selectAll = GUIUtil.createButton(composite, OSCUIMessages.CATALOG_FILTER_PAGE_ALL_ACCESS_PLAN);
    if (this.isTutorial)
      selectAll.setEnabled(false);
    selectAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // Map entries set true here may be unchecked by checkAuthority just below. The closing
        // updateButton rewrites every box's entry from its final state, which corrects them.
        HashMap<String, Boolean> selections = context.getTuningSelections();
        for (int i = 0; i < buttons.length; i++)
        {
          buttons[i].setSelection(true);
          selections.put(buttons[i].getText(), buttons[i].getSelection());
        }
        checkAuthority();
        // The report boxes follow their licence flags rather than being forced on.
        tuningReportBtn.setSelection(isTuneReportAuthorized);
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());
        if (apReportBtn != null)
        {
          apReportBtn.setSelection(isApReportAuthorized);
          selections.put(apReportBtn.getText(), apReportBtn.getSelection());
        }
        // Checked even when unlicensed; updateButton disables it in that case, and okPressed
        // counts it only when enabled.
        if (collectActualCostBtn != null)
          collectActualCostBtn.setSelection(true);
        context.setTuningSelections(selections);
        // The same map is handed to both the local and the workflow context so they share one set
        // of selections.
        context.getWorkflowContext().setTuningSelections(context.getTuningSelections());
        updateButton();
      }

    });

    Button clearAll = GUIUtil.createButton(composite, OSCUIMessages.CATALOG_FILTER_PAGE_CLEAR_ACCESS_PLAN);
    if (this.isTutorial)
      clearAll.setEnabled(false);
    clearAll.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        // Mirrors Select All but unchecks everything, including collect actuals, and skips
        // checkAuthority.
        HashMap<String, Boolean> selections = context.getTuningSelections();

        for (int i = 0; i < buttons.length; i++)
        {
          buttons[i].setSelection(false);
          selections.put(buttons[i].getText(), buttons[i].getSelection());
        }
        tuningReportBtn.setSelection(false);
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());

        if (apReportBtn != null)
        {
          apReportBtn.setSelection(false);
          selections.put(apReportBtn.getText(), apReportBtn.getSelection());
        }
        if (collectActualCostBtn != null)
          collectActualCostBtn.setSelection(false);
        context.setTuningSelections(selections);
        context.getWorkflowContext().setTuningSelections(context.getTuningSelections());
        updateButton();
      }
    });

    // When authority is null (demo mode) all three flags keep their false default.
    if (this.authority != null)
    {
      this.isCollectActualAuthorized = this.authority.get(COMPONENT.COLLECT_ACTUALS).booleanValue();
      this.isTuneReportAuthorized = this.authority.get(COMPONENT.TUNING_REPORT).booleanValue();
      if (apReportBtn != null)
        this.isApReportAuthorized = this.authority.get(COMPONENT.QUERY_REPORT).booleanValue();
    }

    // create the OK button panel--------------------------------
    GUIUtil.createSpacer(mainPanel, 2);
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
    okButton.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        okPressed();
      }
    });
    // Order matters: licence enabling first, then restoring saved selections into enabled boxes,
    // then the OK state.
    checkAuthority();
    initializeTuningSelections();
    updateButton();

    // Copies the parent background onto every child so the group and panel match the list-coloured
    // page.
    for (int i = 0; i < group.getChildren().length; i++)
    {
      Control item = group.getChildren()[i];
      item.setBackground(group.getParent().getBackground());
    }
    for (int i = 0; i < mainPanel.getChildren().length; i++)
    {
      Control item = mainPanel.getChildren()[i];
      item.setBackground(mainPanel.getParent().getBackground());
    }

  }

  /**
   * Restores check states from the context's map. When there is no map yet, it creates defaults:
   * all six activities true and both reports false. Only enabled boxes are touched, so unlicensed
   * ones keep the unchecked state checkAuthority gave them. Each key read must be present, because
   * the Boolean is unboxed directly. Collect actuals is not stored or restored here.
   */
  private void initializeTuningSelections()
  {
    HashMap<String, Boolean> selections = context.getTuningSelections();
    if (selections == null)
    {
      selections = new HashMap<String, Boolean>();
      // Box 0 is keyed by its current text, which checkAuthority may have changed to the
      // annotation label, rather than by a fixed message.
      selections.put(buttons[0].getText(), true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_APG, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_SA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_QA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_APA, true);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_IA, true);

      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT, false);
      selections.put(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT, false);
    }

    if (buttons[0] != null && buttons[0].isEnabled())
    {
      if (selections.get(buttons[0].getText()))
        buttons[0].setSelection(true);
      else
        buttons[0].setSelection(false);
    }

    if (buttons[1] != null && buttons[1].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APG))
        buttons[1].setSelection(true);
      else
        buttons[1].setSelection(false);
    }

    if (buttons[2] != null && buttons[2].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_SA))
        buttons[2].setSelection(true);
      else
        buttons[2].setSelection(false);
    }

    if (buttons[3] != null && buttons[3].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_QA))
        buttons[3].setSelection(true);
      else
        buttons[3].setSelection(false);
    }

    if (buttons[4] != null && buttons[4].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_APA))
        buttons[4].setSelection(true);
      else
        buttons[4].setSelection(false);
    }

    if (buttons[5] != null && buttons[5].isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_IA))
        buttons[5].setSelection(true);
      else
        buttons[5].setSelection(false);
    }

    if (tuningReportBtn != null && tuningReportBtn.isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT))
        tuningReportBtn.setSelection(true);
      else
        tuningReportBtn.setSelection(false);
    }
    if (apReportBtn != null && apReportBtn.isEnabled())
    {
      if (selections.get(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT))
        apReportBtn.setSelection(true);
      else
        apReportBtn.setSelection(false);
    }
    // The map, new or restored, is written back to both contexts.
    context.setTuningSelections(selections);
    context.getWorkflowContext().setTuningSelections(context.getTuningSelections());

  }

  /**
   * Applies licensing to the boxes and upgrade links. In partial tuning, every activity is
   * disabled and unchecked, and box 1 alone is re-enabled and checked if licensed. In the
   * tutorial, every activity is disabled and its links hidden. Otherwise each box is enabled or
   * disabled and unchecked according to authority.get(action[i]), and the link is shown exactly
   * when the box is unlicensed.
   */
  private void checkAuthority()
  {
    if (partialTune)
    {
      for (int i = 0; i < buttons.length; i++)
      {
        if (buttons[i] != null)
        {
          buttons[i].setEnabled(false);
          buttons[i].setSelection(false);
        }
      }
      // The partial-tuning path reads authority without the tutorial check used in the other
      // branch.
      if (authority.get(action[1]).booleanValue())
      {
        buttons[1].setEnabled(true);
        buttons[1].setSelection(true);
      }
    }
    else
    {
      for (int i = 0; i < buttons.length; i++)
      {
        if (isTutorial)
        {
          buttons[i].setEnabled(false);
          if (i >= 3)
            this.licensedButtons[(i - 3)].setVisible(false);
        }
        else
        {
          if (buttons[i] == null)
            continue;

          if (this.authority.get(action[i]).booleanValue())
          {
            buttons[i].setEnabled(true);
            if (i >= 3)
              this.licensedButtons[(i - 3)].setVisible(false);
          }
          else
          {
            buttons[i].setEnabled(false);
            buttons[i].setSelection(false);
            if (i >= 3)
              this.licensedButtons[(i - 3)].setVisible(true);
          }
        }
      }
    }
    if (this.licensedBtnCollectActual != null)
      this.licensedBtnCollectActual.setVisible(!this.isCollectActualAuthorized);
    if (this.licensedBtnTuneReport != null)
      if (this.isTutorial)
        this.licensedBtnTuneReport.setVisible(false);
      else
        this.licensedBtnTuneReport.setVisible(!this.isTuneReportAuthorized);
    if (this.licensedBtnApReport != null)
      if (this.isTutorial)
        this.licensedBtnApReport.setVisible(false);
      else
        this.licensedBtnApReport.setVisible(!this.isApReportAuthorized);
    // Relabelling changes box 0's text and therefore its key in the selections map.
    if (buttons[0] != null && (this.isTutorial || this.authority.get(COMPONENT.ANNOTATION).booleanValue()))
      buttons[0].setText(OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_ANNOTATION);

    // Needed because link visibility and a label text may have changed size.
    mainPanel.layout();
  }

  /**
   * Sets the enablement of the collect-actuals and report boxes, writes each box's state into the
   * selections map and decides whether OK is enabled. OK is on when any activity box or the query
   * report is checked, unless a checked tuning report lacks its prerequisites. Example outside
   * partial tuning: tuning report checked with box 0 off disables OK and returns before the
   * activity entries are written.
   */
  private void updateButton()
  {
    if (this.collectActualCostBtn != null)
      this.collectActualCostBtn.setEnabled((buttons[1].getSelection()) && (this.isCollectActualAuthorized));
    tuningReportBtn.setEnabled(isTuneReportAuthorized);
    if (apReportBtn != null)
      apReportBtn.setEnabled(isApReportAuthorized);

    // Skips the map and OK handling until both the OK button and the boxes exist.
    if (okButton != null && buttons != null)
    {
      boolean ok = false;
      // Expects a non-null map, which initializeTuningSelections has already stored.
      HashMap<String, Boolean> selections = context.getTuningSelections();

      if (tuningReportBtn.getSelection())
      {
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());
        context.setTuningSelections(selections);
        context.getWorkflowContext().setTuningSelections(context.getTuningSelections());

        if (partialTune)
        {
          // There is no return here, so a checked query report or activity box below can still
          // enable OK.
          if (!buttons[1].getSelection())
          {
            okButton.setEnabled(false);
          }
        }
        else
        {
          if (!buttons[0].getSelection() || !buttons[1].getSelection())
          {
            okButton.setEnabled(false);
            return;
          }
        }
      }
      else
      {
        selections.put(tuningReportBtn.getText(), tuningReportBtn.getSelection());
        context.setTuningSelections(selections);
        context.getWorkflowContext().setTuningSelections(context.getTuningSelections());
      }

      if (apReportBtn != null)
      {
        selections.put(apReportBtn.getText(), apReportBtn.getSelection());
        context.setTuningSelections(selections);
        context.getWorkflowContext().setTuningSelections(context.getTuningSelections());

        if (apReportBtn.getSelection())
        {
          ok = true;
          okButton.setEnabled(true);
        }
      }

      // Each iteration pushes the whole map to both contexts again, so the contexts always hold
      // the latest state.
      for (int i = 0; i < buttons.length; i++)
      {
        if (buttons[i] != null)
        {
          selections.put(buttons[i].getText(), buttons[i].getSelection());
          context.setTuningSelections(selections);
          context.getWorkflowContext().setTuningSelections(context.getTuningSelections());

          if (buttons[i].getSelection())
          {
            ok = true;
            okButton.setEnabled(true);
          }
        }
      }

      // Reached with ok false only when nothing is checked, which leaves OK disabled.
      if (ok)
        return;
      okButton.setEnabled(false);

    }

  }

  /**
   * Demo statements not marked with WCC_STATEMENT "Y" skip tuning and open the existing review
   * instead. Otherwise it counts the checked items, sizes actions to that count and fills it in a
   * second pass with the same conditions, so the two passes always agree. The order is activities
   * in array order, then tuning report, query report and collect actuals. For example, boxes 0 and
   * 1 plus the tuning report give [QUERY_FORMATTER, APG, TUNING_REPORT].
   */
  private void okPressed()
  {
    if (this.isDemo())
    {
      if ((context.getStatement().getSQL() == null) || (context.getStatement().getSQL().getAttr("WCC_STATEMENT") == null) || (!context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y")))
      {
        this.openRelatedVersionTab4Tutorial();
        return;
      }
    }
    int count = 0;
    for (int i = 0; i < buttons.length; i++)
    {
      if (buttons[i].getSelection())
        count++;
    }
    if (tuningReportBtn.getSelection())
      count++;
    if (apReportBtn != null && apReportBtn.getSelection())
      count++;
    // Collect actuals counts only when enabled, which needs box 1 checked and a licence.
    if ((this.collectActualCostBtn != null) && (this.collectActualCostBtn.isEnabled()) && (this.collectActualCostBtn.getSelection()))
      count++;

    actions = new COMPONENT[count];
    count = 0;
    for (int i = 0; i < buttons.length; i++)
    {
      if (buttons[i].getSelection())
        actions[(count++)] = action[i];
    }
    if (tuningReportBtn.getSelection())
      actions[(count++)] = COMPONENT.TUNING_REPORT;
    if (apReportBtn != null && apReportBtn.getSelection())
      actions[(count++)] = COMPONENT.QUERY_REPORT;
    if ((this.collectActualCostBtn != null) && (this.collectActualCostBtn.isEnabled()) && (this.collectActualCostBtn.getSelection()))
      actions[(count++)] = COMPONENT.COLLECT_ACTUALS;

    chooseTuningActivities();
  }

  /**
   * Stops if the connection fails. On non-z/OS it clears the executable-ID flag. For a tuning
   * report with an existing version name it adds a new version, then refreshes the context and
   * runs the process action for dbType. The local actions and action variables shadow the field
   * and the static array; action here is the ExplainAction.
   */
  private void chooseTuningActivities()
  {
    if (!this.verifyConnection())
      return;

    if (!dbTypeIsZOS())
    {
      checkExecutableID();
    }

    COMPONENT[] actions = getActions();
    for (int i = 0; i < actions.length; i++)
    {
      if (actions[i] == COMPONENT.TUNING_REPORT)
      {

        String versionName = this.context.getVersionName();
        // A fresh version is created only when a version name is already set; otherwise
        // updateSingleQueryContext picks one.
        if (versionName != null)
        {
          // prepare a version related for Tuning Report
          versionName = ProjectUtil.getNextName(context.getStatement(), OSCUIMessages.VERSION_PREFIX);
          context.getStatement().addVersion(versionName);
          context.setVersionName(versionName);
          context.getWorkflowContext().setVersionName(versionName);
        }
      }
    }

    updateSingleQueryContext();
    context.setRefreshSingleQueryReviewView(true);
    context.getWorkflowContext().setRefreshSingleQueryReviewView(true);

    IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(dbType);
    ExplainAction action = procAdapter.getSCProcessAction(context, getActions(), TUNE_ALL);
    action.run();

  }

  /**
   * Turns IS_USE_EXECUTABLE_ID from "YES" to "NO" when an EXECUTABLE_ID attribute is present; any
   * other value is left alone.
   */
  private void checkExecutableID()
  {
    SQL sql = context.getVSQL();
    if ((sql.getAttr("EXECUTABLE_ID") != null) && ("YES".equals(sql.getAttr("IS_USE_EXECUTABLE_ID"))))
    {
      sql.setAttr("IS_USE_EXECUTABLE_ID", "NO");
    }
  }

  /**
   * Derives the type from the context's current connection info on each call instead of using the
   * dbType field.
   */
  private boolean dbTypeIsZOS()
  {
    DatabaseType dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());
    if (dbType == DatabaseType.DB2ZOS)
    {
      return true;
    }
    else if (dbType == DatabaseType.DB2LUW)
    {
      return false;
    }
    else
    // any other database type is treated as z/OS
    {
      return true;
    }
  }

  /**
   * Returns the result of connect(). Connection info is copied into both contexts only if
   * testConnection succeeds, and a ConnectionFailException while reading it is ignored, which
   * leaves the previous info in place.
   */
  private boolean verifyConnection()
  {

    IConnectionProvider conProv = context.getConnectionProvider();
    boolean connect = conProv.connect();
    if (conProv.testConnection())
    {
      try
      {
        context.setConnectionInfo(conProv.getConnectionInfo());
        context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
      }
      catch (ConnectionFailException e)
      {
      }
    }
    return connect;
  }

  /**
   * Prepares the statement for a run. It defaults QUERYNO to "111", adds partial-tuning options,
   * pushes options and the connection wrapper into the context and picks a version name. It keeps
   * only explain and parse information on the SQL and saves the options onto the version if it
   * exists.
   */
  private void updateSingleQueryContext()
  {
    Properties contextProps = context.getStatement().getContextOptions();
    if (contextProps.get("QUERYNO") == null)
    {
      contextProps.put("QUERYNO", "111");
    }
    if (partialTune)
    {
      // partial tuning: add REEXPLAIN and EXPLAIN_MODE
      contextProps.put("REEXPLAIN", "NO");
      // In partial tuning, EXPLAIN_MODE is set to 1; the tutorial path uses 2.
      contextProps.setProperty("EXPLAIN_MODE", String.valueOf(1));
    }

    context.updateContext(this.getRuntimeContext(), contextProps);

    context.setConnectionWrapper(this.connWrapper);

    // A new version name is generated when none exists or when the current version is already
    // saved, so a saved version is not reused for new results.
    if (context.getWorkflowContext().getVersionName() == null)
    {
      context.getWorkflowContext().setVersionName(ProjectUtil.getNextName(context.getWorkflowContext().getStatement(), OSCUIMessages.VERSION_PREFIX));
      context.setVersionName(context.getWorkflowContext().getVersionName());
    }
    else
    {
      // If version in workflowcontext is saved, then we need to add a new
      // version
      if (context.getWorkflowContext().getVersion() != null && context.getWorkflowContext().getVersion().isSaved())
      {
        context.getWorkflowContext().setVersionName(ProjectUtil.getNextName(context.getWorkflowContext().getStatement(), OSCUIMessages.VERSION_PREFIX));
        context.setVersionName(context.getWorkflowContext().getVersionName());
      }
    }

    if (this.dbTypeIsZOS())
    {
      ExplainInfo explainInfo = (ExplainInfo) context.getVSQL().getInfo(ExplainInfo.class.getName());
      ParseInfo parseInfo = (ParseInfo) context.getVSQL().getInfo(ParseInfo.class.getName());

      // Both info objects are fetched before the list is cleared, so every other info object is
      // dropped and only these two are added back.
      if (context.getVSQL().listInfo() != null)
        context.getVSQL().listInfo().clear();
      if (explainInfo != null)
      {
        context.getVSQL().addInfo(explainInfo);
      }
      if (parseInfo != null)
      {
        context.getVSQL().addInfo(parseInfo);
      }
    }
    else
    {
      // Same as the z/OS branch, but with the LUW explain and parse info classes.
      com.ibm.datatools.dsoe.explain.luw.ExplainInfo explainInfoLUW = (com.ibm.datatools.dsoe.explain.luw.ExplainInfo) context.getVSQL().getInfo(com.ibm.datatools.dsoe.explain.luw.ExplainInfo.class.getName());

      com.ibm.datatools.dsoe.parse.luw.api.ParseInfo parseInfoLUW = (com.ibm.datatools.dsoe.parse.luw.api.ParseInfo) context.getVSQL().getInfo(com.ibm.datatools.dsoe.parse.luw.api.ParseInfo.class.getName());

      if (context.getVSQL().listInfo() != null)
        context.getVSQL().listInfo().clear();

      if (explainInfoLUW != null)
      {
        context.getVSQL().addInfo(explainInfoLUW);
      }
      if (parseInfoLUW != null)
      {
        context.getVSQL().addInfo(parseInfoLUW);
      }
    }

    // Skipped when the statement has no version with that name.
    if (context.getVersionName() != null)
    {
      IVersion vs = context.getStatement().getVersion(context.getVersionName());
      if (vs != null)
      {
        vs.saveProperties("context_options", context.getStatement().getContextOptions());
      }
    }

  }

  /**
   * Any version above 9 passes. On version 9 the release must be at least 7 and the fix at least
   * 1, so 9.7.1, 9.8.2 and 10.1.0 pass, but 9.7.0, 9.8.0 or 9.5.2 returns false.
   */
  private boolean isDBLUWv09071AndAbove()
  {
    // Reads the connInfo and dbType fields, which initialize sets before it calls createViewArea.
    if (connInfo == null)
      return false;
    boolean isDB2LUW = (DatabaseType.DB2LUW == dbType);
    if (!isDB2LUW)
      return false;
    int ver = DBConUtil.getDBVer(connInfo);
    if (ver < 9)
      return false;
    if (ver > 9)
      return true;
    int rel = DBConUtil.getDBRel(connInfo);
    if (rel < 7)
      return false;
    int fix = DBConUtil.getDBFix(connInfo);
    if (fix < 1)
      return false;
    return true;
  }

  /**
   * Returns the array built by the last okPressed; null before that.
   */
  public COMPONENT[] getActions()
  {
    return actions;
  }

  /**
   * Acts only when the statement's first child is a version. It sets EXPLAIN_MODE to 2 and sends a
   * review event carrying the SQL and statement.
   */
  private void openRelatedVersionTab4Tutorial()
  {
    if (context.getStatement().getChildren().length > 0)
    {
      if (context.getStatement().getChildren()[0] instanceof IVersion)
      {
        IVersion version = (IVersion) context.getStatement().getChildren()[0];

        context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));

        Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
        event.getData().put("SQL_TO_REVIEW", context.getVSQL());
        event.getData().put("STMT_TO_REVIEW", context.getStatement());

        context.getService().sendEvent(event);
      }
    }
  }

  private boolean isDemo()
  {
    if (context.getProjectModel().isDemo())
      return true;
    else
      return false;
  }

  /**
   * Drops the Context created in initialize.
   */
  public void destroy()
  {
    context = null;
  }

  /**
   * Creates the per-view Context around the workflow context. Outside the tutorial it builds the
   * connection wrapper, reads offline authority and the database type, and shares the wrapper and
   * advisor status with the context. It then builds the controls. partialTune is not set here;
   * update sets it.
   */
  public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
  {
    context = new Context(workflowContext);

    isTutorial = isDemo();

    if (!isTutorial)
    {

      connWrapper = new ConnectionWrapper(context.getConnectionInfo());
      authority = connWrapper.getAuthorityOffline();
      dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());

      connInfo = context.getConnectionInfo();
      context.setAdvisorStatus(this.getRuntimeContext().getAdvisorStatus());
      context.setConnectionWrapper(connWrapper);
    }

    createViewArea();
  }

  public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
  {
    // Called while initialize still reads the authority (its progress dialog runs the menu's
    // events): initialize makes the controls and applies the authority and selections itself.
    if (buttons == null)
      return;
    // Re-binds the existing Context to the new workflow context, then refreshes authority and
    // database state outside the tutorial.
    context.init(workflowContext);

    if (!isTutorial)
    {
      authority = connWrapper.getAuthorityOffline();
      dbType = DatabaseUtil.genDatabaseType(context.getConnectionInfo());

      connInfo = context.getConnectionInfo();
    }

    // Without an SQL, an empty one is created and attached to both contexts and to a statement.
    // The statement is created first if there is none.
    if (context.getVSQL() == null)
    {
      SQL sql = SQLManager.create("", new HashMap<String, String>());
      context.setVSQL(sql);
      ((IContextExt) context.getWorkflowContext()).setVSQL(sql);
      IStatement stmt = context.getStatement();
      if (stmt == null)
      {
        stmt = context.getWorkflowContext().createStatement();
        context.setStatement(stmt);
      }
      stmt.setSQL(sql);
    }
    if (context.getVSQL().getAttr("partial") == null || context.getVSQL().getAttr("partial").equals("NO"))
    {
      partialTune = false;
    }
    else
    {
      partialTune = true;
      // Replaces the displayed SQL text with the partial-query message.
      context.getVSQL().setText(OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT);
    }
    // Reapplies licensing, restores saved selections and refreshes the OK state, the same order as
    // createViewArea.
    checkAuthority();
    initializeTuningSelections();
    updateButton();

    DBConfigCacheManager dccm = context.getDBConfigCacheManager();
    // QWT, QT, TRIAL
    boolean license = dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QWT.name()) || dccm.getDbstatus().getDB_LICENSE().equals(ProductType.QT.name()) || dccm.getDbstatus().getDB_LICENSE().equals(ProductType.TRIAL.name());

    // The first two menu items are enabled only outside partial tuning. Item 07 is switched on
    // only for the listed licences on z/OS outside partial tuning, and this method never turns it
    // off.
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM01", !partialTune);
    context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM02", !partialTune);
    if (license && !partialTune && DBConUtil.isDBZOS(context.getConnectionInfo()))
    {
      context.getService().setMenuItemEnabled("TAB04.CATEGORY01.MENUITEM07", true);
    }
  }
}
