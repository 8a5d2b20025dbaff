/*
 * Collects the settings for a workload monitor across four pages and, on Finish, turns the page
 * widgets into a MonitorSettings object plus start-scheduling fields. The constructor runs init
 * first, which gathers the names of workloads already known for the subsystem and, when an
 * existing workload is given, loads its settings and normal flag. It then adds the pages and fills
 * visiblePages and steps in matching order. These two lists drive navigation here and the step
 * indicator in MonitorWizardPage. Pages read the package-visible fields directly.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.wizard.CapturePage;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.TableItem;

/**
 * Class for the monitor wizard.
 * 
 *
 */
public class MonitorWizard extends Wizard
{
  /**
   * Class name for logging.
   */
  private final static String CLASS_NAME = MonitorWizard.class.getName();

  Subsystem subsystem;
  /**
   * Holds workload names as strings, not Workload objects; it stays empty when the subsystem has
   * no entry in the monitor map.
   */
  List workloads = new ArrayList(); //check workload name duplicate purpose.

  /**
   * Chooses which filter widgets performFinish reads; it is false unless an existing workload's
   * settings set it.
   */
  boolean normal;

  MonitorPage monitorPage;
  MonitorSourcePage monitorSourcePage;
  MonitorFilterPage monitorFilterPage;
  StartMonitorPage startMonitorPage;

  /**
   * Outputs of performFinish: when startType is 0 only interval is set, and when it is neither 0
   * nor 1 none of these fields is set, so they keep their defaults.
   */
  int startType;
  Timestamp startTime;
  Timestamp endTime;
  int interval;
  boolean useAdminScheduler;
  String userid;
  String password;
  List members;

  /**
   * Rebuilt on every performFinish, while ms stays null for a new workload.
   */
  MonitorSettings msNew;

  /**
   * These two lists are parallel: steps.get(i) labels visiblePages.get(i), and refreshStep indexes
   * steps by a page's position, so both must keep the same length and order.
   */
  List visiblePages;
  List steps;

  Workload workload;
  MonitorSettings ms;

  /**
   * 
   * The constructor.
   * 
   * @param subsystem the subsystem
   * @param workload the existing workload, or null
   */
  public MonitorWizard(Subsystem subsystem, Workload workload)
  {
    this.subsystem = subsystem;
    this.workload = workload;
    init();

    monitorPage = new MonitorPage();
    addPage(monitorPage);

    monitorSourcePage = new MonitorSourcePage();
    addPage(monitorSourcePage);

    monitorFilterPage = new MonitorFilterPage();
    addPage(monitorFilterPage);

    startMonitorPage = new StartMonitorPage();
    addPage(startMonitorPage);

    this.setWindowTitle(OSCUIMessages.MONITOR_WIZARD_TITLE);

    visiblePages = new ArrayList();
    steps = new ArrayList();
    visiblePages.add(monitorPage);
    visiblePages.add(monitorSourcePage);
    visiblePages.add(monitorFilterPage);
    steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_MONITOR_NAME);
    steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_SOURCE);
    steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_FILTER);

    // The start page is appended last to both lists together, so it keeps step number 4.
    visiblePages.add(startMonitorPage);
    steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_START_MONITOR);
  }

  /**
   * 
   * Initialize.
   */
  private void init()
  {
    List wc = (List) MonitorView.getDefault().subsystem2monitor.get(subsystem);

    if(wc != null)
    {
      for (int i = 0; i < wc.size(); i++)
        workloads.add(((Workload) wc.get(i)).getName());
    }

    if(workload != null)
    {
      // ms.normal is read at once, so an existing workload is expected to have settings.
      ms = MonitorView.getDefault().getMonitorSettings(workload);
      normal = ms.normal;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#performFinish()
   */
  public boolean performFinish()
  {

    msNew = new MonitorSettings();
    if(ms != null)
    {
      // Copies the existing source names so that editing a workload keeps them.
      msNew.sourceNames.addAll(ms.sourceNames);
    }

    msNew.name = monitorPage.workloadNameText.getText().trim();
    msNew.normal = normal;
    msNew.desc = monitorPage.commentText.getText().trim();

    // Each source table row becomes a Scope from columns 0 to 4, and the row's data object is
    // stored under that scope in dataSharingMemberMap.
    int n = monitorSourcePage.table.getItemCount();
    TableItem ti = null;
    List scopes = new ArrayList();
    for (int i = 0; i < n; i++)
    {
      ti = monitorSourcePage.table.getItem(i);
      Scope scope = new Scope();
      scope.authid = ti.getText(0);
      scope.ip = ti.getText(1);
      scope.plan = ti.getText(2);
      scope.collid = ti.getText(3);
      scope.pkg = ti.getText(4);
      scopes.add(scope);
      msNew.dataSharingMemberMap.put(scope, ti.getData());
    }
    msNew.scopes = scopes;

    if(normal)
    {
      String normalTotal = monitorFilterPage.normalTotal.getText().trim();
      // An empty field leaves the setting at its MonitorSettings default rather than storing "".
      if(!"".equals(normalTotal))
      {
        msNew.normalTotal = normalTotal;
      }

      // Granularity defaults to NONE and MINIMUM, and each is raised to MAXIMUM only when its
      // check box is selected.
      STMTRuntimeInfoGranularityType sType = STMTRuntimeInfoGranularityType.NONE;
      if(monitorFilterPage.normalRuntimeMax.getSelection())
        sType = STMTRuntimeInfoGranularityType.MAXIMUM;
      msNew.stmtRuntimeGranularity = sType;

      ExplainInfoGranularityType eType = ExplainInfoGranularityType.MINIMUM;
      if(monitorFilterPage.normalEXPLAIN.getSelection())
        eType = ExplainInfoGranularityType.MAXIMUM;
      msNew.explainGranularity = eType;
    }
    else
    {
      String total = monitorFilterPage.total.getText().trim();
      if(!"".equals(total))
      {
        msNew.total = total;
      }

      String stmt = monitorFilterPage.stmt.getText().trim();
      if(!"".equals(stmt))
      {
        msNew.stmt = stmt;
      }

      STMTRuntimeInfoGranularityType sType = STMTRuntimeInfoGranularityType.NONE;
      if(monitorFilterPage.exceptionRuntimeMax.getSelection())
        sType = STMTRuntimeInfoGranularityType.MAXIMUM;
      msNew.stmtRuntimeGranularity = sType;

      ExplainInfoGranularityType eType = ExplainInfoGranularityType.MINIMUM;
      if(monitorFilterPage.exceptionEXPLAIN.getSelection())
        eType = ExplainInfoGranularityType.MAXIMUM;
      msNew.explainGranularity = eType;

      // Rows 0 and 1 of the filter table gate the absolute and relative CPU thresholds; an
      // unchecked row leaves that field unset.
      TableItem item = monitorFilterPage.table.getItem(0);
      if(item.getChecked())
      {
        msNew.absCpu = monitorFilterPage.absCpuTime.getText().trim();
      }
      item = monitorFilterPage.table.getItem(1);
      if(item.getChecked())
      {
        msNew.relCpu = monitorFilterPage.relCpuTime.getText().trim();
      }
    }

    if(GUIUtil.isTraceEnabled())
      GUIUtil.traceOnly(CLASS_NAME, "performFinish",
          "The monitor wizard setting is as following:\r\n" + msNew.toString());

    // If nothing is selected the index is -1, which takes the disable branch.
    startType = startMonitorPage.list.getSelectionIndex();
    // 1: start at a later time, 0: start immediately, otherwise disabled
    if(startType == 1)
    {
      useAdminScheduler = startMonitorPage.stp.useAdminScheduler();
      if(useAdminScheduler)
      {
        userid = startMonitorPage.stp.getUserid();
        password = startMonitorPage.stp.getPassword();
      }

      members = startMonitorPage.dmp.getMembers();
      startTime = CapturePage.getStartTime(startMonitorPage.startText, subsystem);
      endTime = DateTimeUtil.getTimestamp(startMonitorPage.stopText.getText().trim());
      // A non-numeric or empty interval throws NumberFormatException out of performFinish.
      interval = Integer.parseInt(startMonitorPage.intervalText.getText().trim());

      if(GUIUtil.isTraceEnabled())
        GUIUtil.traceOnly(CLASS_NAME, "performFinish", "Start at a later time. Start time: "
            + (startTime == null ? "null" : startTime.toString()) + "; End time: "
            + (endTime == null ? "null" : endTime.toString()) + "; Interval: " + interval);
    }
    else if(startType == 0)
    {
      interval = Integer.parseInt(startMonitorPage.immeIntervalText.getText().trim());
      if(GUIUtil.isTraceEnabled())
        GUIUtil.traceOnly(CLASS_NAME, "performFinish",
            "Start monitor profile immediately. Interval: " + interval);
    }
    else
    {
      if(GUIUtil.isTraceEnabled())
        GUIUtil.traceOnly(CLASS_NAME, "performFinish", "Disable monitor profile.");
    }
    // Every branch returns true, so finishing is never refused here.
    return true;
  }
  
  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#canFinish()
   */
  @Override
  public boolean canFinish()
  {
    // Finish is offered only on the start page and only once it is complete, so it stays disabled
    // on the filter page even when earlier pages are valid.
    IWizardPage currentPage = getContainer().getCurrentPage();
    if(currentPage == startMonitorPage && startMonitorPage.isPageComplete())
      return true;

    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#getPreviousPage(org.eclipse.jface.wizard.IWizardPage)
   */
  public IWizardPage getPreviousPage(IWizardPage page)
  {

    // For the first page this yields -1, so the method returns null. A page not in the list yields
    // -2, which also returns null.
    int index = visiblePages.indexOf(page) - 1;
    if(index >= 0) {
    	return (IWizardPage) visiblePages.get(index);
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.wizard.Wizard#getNextPage(org.eclipse.jface.wizard.IWizardPage)
   */
  public IWizardPage getNextPage(IWizardPage page)
  {

    // With four pages, the last one gives 4, which is not below the size, so the method returns
    // null. A page missing from the list gives 0 and leads to the first page.
    int index = visiblePages.indexOf(page) + 1;
    if(index < visiblePages.size()) {
    	return (IWizardPage) visiblePages.get(index);
    }
    return null;
  }
}
