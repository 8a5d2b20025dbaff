/*
 * Runs a workload table report from a workflow action: execute wraps the given context, checks the
 * status of the session's "WORKLOAD_TO_TUNE" workload and sets up a live or demo connection
 * wrapper. generateReport then verifies the connection, lets the user confirm report options
 * seeded from preferences, and hands them to InvokeWorkloadReportAction. Wherever it stops early,
 * it selects the task selection menu item so the workflow tree goes back there.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.manage.WorkloadStatusChecker;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.Properties;

public class InvokeWorkloadTableReportAction implements IAction
{
	IContext context;

	IContextExt runtimeContext;

	ConnectionWrapper connWrapper;

	Workload currentWorkload;

	/**
	 * A null context does nothing; a failed status check returns before any connection wrapper is
	 * set up.
	 */
	public void execute(IContextExt context)
	{

		if (context != null)
		{

			this.runtimeContext = context;
			this.context = new Context(context);

			currentWorkload = (Workload) this.context.getSession().getAttribute("WORKLOAD_TO_TUNE");

			WorkloadSubsystem connProvider = null;
			if (this.context.getConnection() != null)
				connProvider = new WorkloadSubsystem(new ConnectionProvider4WCC(this.context.getConnectionProfile()));

			WorkloadStatusChecker wrkStatusChecker = new WorkloadStatusChecker(currentWorkload, this.context, connProvider, GUIUtil.getShell());
			if (!wrkStatusChecker.checkStatus())
			{
				context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
				return;
			}
			if (!this.context.getProjectModel().isDemo())
			{
				connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
				this.context.setAdvisorStatus(context.getAdvisorStatus());
			}
			else
			{
				connWrapper = new ConnectionWrapper(this.context.getProjectModel());
			}
			this.context.setConnectionWrapper(connWrapper);

			if (this.context != null)
				generateReport();
		}
	}

	private void generateReport()
	{
		//Verify connection first
		if (!verifyConnection())
		{
			runtimeContext.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			return;
		}

		Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
		Properties props = new Properties();
		// Only these four preference keys are copied, and each must have a value, since
		// Properties.setProperty throws NullPointerException for a null one.
		props.setProperty("WORKLOAD_SHOW_TABLE_REPORT", prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
		props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
		props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
		props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));

		// When the dialog returns false the report is abandoned and the menu reset, before the
		// project is saved.
		if (!QueryReportUtils.showWorkloadReportDialog(props))
		{
			runtimeContext.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			return;
		}

		context.getProjectModel().save();

		//Revert the workflow tree to task selection UI first
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02", true);

		// The same props object given to the dialog is handed to the report action.
		InvokeWorkloadReportAction reportAction = new InvokeWorkloadReportAction(context, currentWorkload, props);

		reportAction.run();

	}

	//verify the connection
	private boolean verifyConnection()
	{
		// Returns what connect reported, not the test result. Connection info is copied into both
		// this context and the workflow context only when the test passes, and a
		// ConnectionFailException while reading it is ignored.
		IConnectionProvider conProv = context.getConnectionProvider();
		boolean connect = conProv.connect();
		if (conProv.testConnection())
		{
			try
			{
				this.context.setConnectionInfo(conProv.getConnectionInfo());
				this.context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
			}
			catch (ConnectionFailException e)
			{
				//nothing to do at the moment
			}
		}
		return connect;

	}

}
