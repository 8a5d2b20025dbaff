/*
 * Shows the table report for the workload held in the session under "WORKLOAD_TO_REVIEW", or
 * starts creating one. execute reads the HTML and text format preferences and stores them in the
 * session, where checkReportFormat reads them back. openWorkloadReports looks in the workload's
 * folder for earlier table reports and opens the newest one for each chosen format. If at least
 * one is opened, a fixed menu item is selected. Otherwise generateReport connects, shows the
 * options dialog, saves the project and runs InvokeWorkloadReportAction.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadReportAction;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;

public class OpenWorkloadTableReportAction implements IAction {
	IContext context;
	IContextExt runtimeContext;
	ConnectionWrapper connWrapper;
	/**
	 * The workload read from the session in execute.
	 */
	Workload currentWorkload;
	String[][] tableReportFilename;
	/**
	 * Boolean objects, so null can mean "not set"; they are checked for null before unboxing.
	 */
	Boolean showHTMLFormat;
	Boolean showTEXTFormat;

	@Override
	public void execute(IContextExt runtimeContext) {
		if (runtimeContext == null) {
			return;
		}
		
		this.runtimeContext = runtimeContext;
		context = new Context(runtimeContext);
		currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_REVIEW");

		// With no workload in the session there is nothing to show or create.
		if (currentWorkload == null || context == null)
			return;
		//reset the session's status for the report variables (newly created file, no display info)
		context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY", null);
		
		//set report format
		Properties props = PrefConfiguration.getWorkloadReportConfiguration();
		// Only the exact value "YES" turns a format on; a missing key, or "yes" in lower case,
		// gives false.
		String tmpProp= props.getProperty("WORKLOAD_GEN_HTML");
		showHTMLFormat = ((tmpProp == null)?false:tmpProp.equals("YES"));
		tmpProp=props.getProperty("WORKLOAD_GEN_TEXT");
		showTEXTFormat = ((tmpProp == null)?false:tmpProp.equals("YES"));
		context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML", showHTMLFormat);
		context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT", showTEXTFormat);
		
		// Opening at least one existing report replaces creating a new one.
		if (openWorkloadReports()) {
			runtimeContext.getService().selectMenuItem("TAB05.CATEGORY02.MENUITEM03");
		} else {
			generateReport();
		}
	}

	private boolean openWorkloadReports() {
		String dirPath = null;
		// Example: for an internal project the path is internalPrjRoot + project name + /<first
		// WorkloadGroup name>/<workload name>.
		if (context.getProjectModel().isInternal()) {
			dirPath = ProjectManager.internalPrjRoot + context.getProjectModel().getName();
		} else {
			dirPath = context.getProjectModel().getAbsolutePath();
		}

		// Only the first WorkloadGroup found is used; if there is none, the path skips the group
		// level.
		for (int i = 0; i < context.getProjectModel().getGroups().length; i++) {
			if (context.getProjectModel().getGroups()[i] instanceof WorkloadGroup) {
				dirPath += File.separator	+ context.getProjectModel().getGroups()[i].getName();
				break;
			}
		}

		//add workload version name
		dirPath += File.separator + currentWorkload.getName();

		//check if there is previous report result, if not, return false;
		final ArrayList<String> files = new ArrayList<String>();
		File dir = new File(dirPath);
		// list() returns null when the path does not exist or is not a directory, which leads to
		// generateReport.
		String[] children = dir.list();
		if (children == null) {
			// Either dir does not exist or is not a directory
            return false;
		} 
		
		//now, we have some existing files, and we need to find the specific file types
		checkReportFormat();
		
		// A null result means no file has the table report prefix, so files stays empty and false
		// is returned.
		tableReportFilename=ReportUtils.getReportFilesInAnalysisResults(dirPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
		if (tableReportFilename != null) {
			// Each chosen format adds one name, so with both formats on, two views are opened.
			if(showHTMLFormat != null && showHTMLFormat){
				String latestHTMLReportFilename=ReportUtils.findLatestHTMLAPGReport(tableReportFilename, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
				files.add(latestHTMLReportFilename);
			}
			if(showTEXTFormat != null && showTEXTFormat){
				String latestTextReportFilename=ReportUtils.findLatestHTMLAPGReport(tableReportFilename, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
				files.add(latestTextReportFilename);
			}
		}

		//display each selected report (at most one HTML and one text)
		for (int i=0; i<files.size(); i++)
		{
			File file=new File(dirPath+File.separator+files.get(i));
			GUIUtil.viewHTMLWithInternalBrowser(file);
		}
		if (files.size()>0)
			return true;
		return false;
	}

	private void generateReport() {
		// Demo projects, or a context without connection info, get a wrapper built from the
		// project model. Otherwise the live connection is used and the advisor status is copied
		// over.
		if (context==null || context.getProjectModel() == null ||  context.getConnectionInfo() == null|| context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		} else {
			context.setAdvisorStatus(this.runtimeContext.getAdvisorStatus());
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		}
		context.setConnectionWrapper(connWrapper);
		
		// Stops if connect() fails.
		if (!verifyConnection())
			return;

		Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
		Properties props = new Properties();
		// Each of the four keys must be present in the preferences, because Properties.setProperty
		// rejects a null value.
		props.setProperty("WORKLOAD_SHOW_TABLE_REPORT", prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
		props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
		props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
		props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));
		// The dialog works on the copied props; a false result (the user cancelled) stops before
		// the project is saved.
		if(!QueryReportUtils.showWorkloadReportDialog(props))
			return;

		// The project is saved before the report action runs.
		context.getProjectModel().save();
		
		InvokeWorkloadReportAction reportAction = new InvokeWorkloadReportAction(context, currentWorkload, props);
		reportAction.run();
	}

	/**
	 * Same steps as in the summary action: connect, copy the connection info when the test passes,
	 * and return the result of connect().
	 */
	private boolean verifyConnection() {
		IConnectionProvider conProv = context.getConnectionProvider();
		final boolean connect = conProv.connect();
		if (conProv.testConnection()) {
			try {
				context.setConnectionInfo(conProv.getConnectionInfo());
				context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
			} catch (ConnectionFailException e) {}
		}
		return connect;
	}

	/**
	 * Session values come first; the preferences are used only when a session attribute is absent.
	 * In that case the preference key must exist, since its value is compared directly.
	 */
	private void checkReportFormat() {
		Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
		showHTMLFormat = (Boolean) this.context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_HTML");
		showTEXTFormat = (Boolean) this.context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_TEXT");
		if (showHTMLFormat == null)
			showHTMLFormat = new Boolean(prefProps.get("WORKLOAD_GEN_HTML").equals("YES"));
		if (showTEXTFormat == null)
			showTEXTFormat = new Boolean(prefProps.get("WORKLOAD_GEN_TEXT").equals("YES"));
	}
}
