/*
 * Collects the settings for a workload monitor through a four-page wizard. On finish it turns the
 * page widgets into a new MonitorSettings and start-time fields, which stay on the wizard for
 * whoever opened it. The constructor adds the pages in a fixed order and fills visiblePages and
 * steps together, so index i of one matches index i of the other. Back/next navigation and the
 * step list on each page both follow visiblePages. When an existing workload is passed in, its
 * saved settings are loaded first, and their normal flag decides which filter widgets
 * performFinish reads.
 */
package com.ibm.datatools.dsoe.ui.workload.monitor;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.DateTimeUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.workload.wizard.CapturePage;
import com.ibm.datatools.dsoe.wcc.ExplainInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.STMTRuntimeInfoGranularityType;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.TableItem;

public class MonitorWizard extends Wizard
{
	private final static String CLASS_NAME = MonitorWizard.class.getName();
	Subsystem subsystem;
	/**
	 * Names of the workloads already monitored on this subsystem, filled by init.
	 */
	List workloads = new ArrayList();
	/**
	 * Copied from the saved settings, and left false for a new workload. When true, performFinish
	 * reads the normal filter widgets; otherwise it reads the exception ones.
	 */
	boolean normal;

	public MonitorWizard(Subsystem subsystem, Workload workload)
	{
		this.subsystem = subsystem;
		// Must be set before init, which reads it to load the saved settings.
		this.workload = workload;
		init();
		monitorPage = new MonitorPage();
		this.addPage(monitorPage);
		monitorSourcePage = new MonitorSourcePage();
		this.addPage(monitorSourcePage);

		monitorFilterPage = new MonitorFilterPage();
		this.addPage(monitorFilterPage);

		startMonitorPage = new StartMonitorPage();
		this.addPage(startMonitorPage);
		this.setWindowTitle(OSCUIMessages.MONITOR_WIZARD_TITLE);

		// visiblePages and steps are parallel: the label at each index of steps names the page at
		// the same index, and MonitorWizardPage.refreshStep relies on that pairing.
		visiblePages = new ArrayList();
		steps = new ArrayList();
		visiblePages.add(monitorPage);
		visiblePages.add(monitorSourcePage);
		visiblePages.add(monitorFilterPage);
		steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_MONITOR_NAME);
		steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_SOURCE);
		steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_FILTER);
		visiblePages.add(startMonitorPage);
		steps.add(OSCUIMessages.MONITOR_WIZARD_STEP_START_MONITOR);
	}

	List visiblePages;
	List steps;

	MonitorPage monitorPage;
	MonitorSourcePage monitorSourcePage;
	MonitorFilterPage monitorFilterPage;
	StartMonitorPage startMonitorPage;

	/**
	 * Looks up the subsystem's monitored workloads in MonitorView's map; a subsystem with no entry
	 * leaves workloads empty. It loads ms only when a workload is being edited.
	 */
	private void init()
	{
		List wc = (List) MonitorView.getDefault().subsystem2monitor.get(subsystem);
		if (wc != null)
		{
			for (int i = 0; i < wc.size(); i++)
				workloads.add(((Workload) wc.get(i)).getName());
		}
		if (workload != null)
		{
			ms = MonitorView.getDefault().getMonitorSettings(workload);
			normal = ms.normal;
		}
	}

	/**
	 * Start options read from the last page by performFinish; which of them are set depends on
	 * startType.
	 */
	int startType;
	Timestamp startTime;
	Timestamp endTime;
	int interval;
	boolean useAdminScheduler;
	String userid;
	String password;
	List members;

	public boolean performFinish()
	{

		msNew = new MonitorSettings();
		if (ms != null)
			msNew.sourceNames.addAll(ms.sourceNames);
		msNew.name = monitorPage.workloadNameText.getText().trim();
		msNew.normal = normal;
		msNew.desc = monitorPage.commentText.getText().trim();
		List scopes = new ArrayList();
		// Each source table row becomes one Scope, with columns 0 to 4 as authid, ip, plan, collid
		// and pkg.
		for (int i = 0; i < monitorSourcePage.table.getItemCount(); i++)
		{
			TableItem item = monitorSourcePage.table.getItem(i);
			Scope s = new Scope();
			s.authid = item.getText(0);
			s.ip = item.getText(1);
			s.plan = item.getText(2);
			s.collid = item.getText(3);
			s.pkg = item.getText(4);
			scopes.add(s);
			// The row's attached data is stored under its new Scope, so each scope keeps its own
			// data sharing member data.
			msNew.dataSharingMemberMap.put(s, item.getData());
		}
		msNew.scopes = scopes;
		if (normal)
		{
			String normalTotal = monitorFilterPage.normalTotal.getText().trim();
			// An empty box leaves the field at its MonitorSettings default.
			if (!"".equals(normalTotal))
				msNew.normalTotal = normalTotal;
			// Runtime granularity is NONE unless the maximum box is checked, and EXPLAIN
			// granularity is MINIMUM unless its box is checked.
			STMTRuntimeInfoGranularityType sType = STMTRuntimeInfoGranularityType.NONE;
			if (monitorFilterPage.normalRuntimeMax.getSelection())
				sType = STMTRuntimeInfoGranularityType.MAXIMUM;
			msNew.stmtRuntimeGranularity = sType;
			ExplainInfoGranularityType eType = ExplainInfoGranularityType.MINIMUM;
			if (monitorFilterPage.normalEXPLAIN.getSelection())
				eType = ExplainInfoGranularityType.MAXIMUM;
			msNew.explainGranularity = eType;
		}
		else
		{
			String total = monitorFilterPage.total.getText().trim();
			if (!"".equals(total))
				msNew.total = total;
			String stmt = monitorFilterPage.stmt.getText().trim();
			if (!"".equals(stmt))
				msNew.stmt = stmt;

			STMTRuntimeInfoGranularityType sType = STMTRuntimeInfoGranularityType.NONE;
			if (monitorFilterPage.exceptionRuntimeMax.getSelection())
				sType = STMTRuntimeInfoGranularityType.MAXIMUM;
			msNew.stmtRuntimeGranularity = sType;
			ExplainInfoGranularityType eType = ExplainInfoGranularityType.MINIMUM;
			if (monitorFilterPage.exceptionEXPLAIN.getSelection())
				eType = ExplainInfoGranularityType.MAXIMUM;
			msNew.explainGranularity = eType;
			// Row 0 of the filter table enables the absolute CPU threshold and row 1 the relative
			// one; unchecked rows leave them unset.
			if (monitorFilterPage.table.getItem(0).getChecked())
			{
				msNew.absCpu = monitorFilterPage.absCpuTime.getText().trim();
			}
			if (monitorFilterPage.table.getItem(1).getChecked())
			{
				msNew.relCpu = monitorFilterPage.relCpuTime.getText().trim();
			}
		}
		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASS_NAME, "performFinish",
					"The monitor wizard setting is as following:\r\n" + msNew.toString());

		// Index 1 schedules a later start, 0 starts at once, and any other index only traces that
		// the profile is disabled. For example, index 2 sets none of the start fields.
		this.startType = startMonitorPage.list.getSelectionIndex();

		if (startType == 1)
		{
			useAdminScheduler = startMonitorPage.stp.useAdminScheduler();
			if (useAdminScheduler)
			{
				userid = startMonitorPage.stp.getUserid();
				password = startMonitorPage.stp.getPassword();
			}

			members = startMonitorPage.dmp.getMembers();

			startTime = CapturePage.getStartTime(startMonitorPage.startText);
			endTime = DateTimeUtil.getTimestamp(startMonitorPage.stopText.getText().trim());
			// parseInt throws NumberFormatException on a non-numeric interval, so this relies on
			// the page having checked the text.
			interval = Integer.parseInt(startMonitorPage.intervalText.getText().trim());
			if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASS_NAME, "performFinish",
						"Start at a later time. Start time: "
								+ (startTime == null ? "null" : startTime.toString()) + "; End time: "
								+ (endTime == null ? "null" : endTime.toString()) + "; Interval: "
								+ interval);
		}
		else if (startType == 0)
		{
			interval = Integer.parseInt(startMonitorPage.immeIntervalText.getText().trim());
			if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASS_NAME, "performFinish",
						"Start monitor profile immediately. Interval: " + interval);
		}
		else
		{
			if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASS_NAME, "performFinish", "Disable monitor profile.");
		}
		return true;
	}

	public boolean canFinish()
	{
		// Finish is offered only from the last page, and only once that page reports itself
		// complete.
		if (getContainer().getCurrentPage() == startMonitorPage && startMonitorPage.isPageComplete())
			return true;

		return false;

	}

	public IWizardPage getPreviousPage(IWizardPage page)
	{
		// indexOf gives -1 for a page outside visiblePages, so index becomes -2 and null is
		// returned; from the first page index is -1, also null.
		int index = visiblePages.indexOf(page) - 1;
		if (index >= 0)
			return (IWizardPage) visiblePages.get(index);
		return null;
	}

	public IWizardPage getNextPage(IWizardPage page)
	{
		// From the start page at index 3, index becomes 4, which equals the size of 4, so there is
		// no next page.
		int index = visiblePages.indexOf(page) + 1;
		if (index < visiblePages.size())
			return (IWizardPage) visiblePages.get(index);
		return null;
	}

	Workload workload;
	/**
	 * ms holds the saved settings of the edited workload and is null for a new one; msNew is built
	 * by performFinish.
	 */
	MonitorSettings ms;
	MonitorSettings msNew;
}
