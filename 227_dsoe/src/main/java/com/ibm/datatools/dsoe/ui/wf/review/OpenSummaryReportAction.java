/*
 * Opens the tuning (summary) report for the current query version, or produces one when none
 * exists. execute builds a Context from the runtime context and attaches a ConnectionWrapper to
 * it. It then clears the session's display attribute and picks a path. Demo projects open a fixed
 * report file. Report files already in the version folder are shown in the internal browser. A
 * named version gets a new report from runSummaryReport. Otherwise, if connection info exists,
 * runAllAdvisors runs an explain process that collects the missing data. Browser and explorer work
 * is passed to the UI thread through syncExec.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class OpenSummaryReportAction implements IAction {
	/**
	 * Used as the source name in trace calls.
	 */
	private static String className = OpenSummaryReportAction.class.getName();
	/**
	 * Filled from the version folder by execute; null means no report file with the tuning prefix
	 * was found. It is a field so the anonymous Runnable can read it.
	 */
	String[][] tuningReportFilename;
	IContext context;
	IContextExt runtimeContext;
	ConnectionWrapper connWrapper;
	/**
	 * Label passed to the explain action that runAllAdvisors builds.
	 */
	private static final String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;

	@Override
	public void execute(IContextExt runtimeContext) {
		this.runtimeContext = runtimeContext;
		this.context = new Context(this.runtimeContext);

		// A non-demo project with connection info gets a wrapper over that connection, and the
		// context options and advisor status are refreshed. Any other case builds the wrapper from
		// the project model.
		if (this.context != null && this.context.getProjectModel() != null
				&& !this.context.getProjectModel().isDemo() && this.context.getConnectionInfo() != null) {
			this.connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			this.context.updateContext(this.runtimeContext, this.runtimeContext.getContextOptions());
			this.context.setAdvisorStatus(this.runtimeContext.getAdvisorStatus());

		} else {
			this.connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		// Stored on the context so that later steps, such as the explain action, use the same
		// wrapper.
		context.setConnectionWrapper(connWrapper);

		if (this.context != null) {
			//reset the session's status for the report variables (newly created file, no display info)
			this.context.getSession().setAttribute("SUMMARY_REPORT_SELECTED_TO_DISPLAY", null);

			if (this.context.isDemo()) {
				openreport4Tutorial();
			} else {
				// Folder of the current version on disk, taken from the node's handler. It is
				// final so the Runnable below can use it.
				final String reportPath = ((Node) this.context.getVersion()).getHandler().getCurrentPath();
				tuningReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath,
						OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX);

				if (tuningReportFilename != null) {
					//There is report already, display it.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						@Override
						public void run() {
							System.out.println("Tuning Report file path: "+tuningReportFilename);
							for (int i=0; i<tuningReportFilename.length; i++)
							{
								File file=new File(reportPath+File.separator+tuningReportFilename[i]);
								GUIUtil.viewHTMLWithInternalBrowser(file);
							}
						}
					});
				} else if (this.context.getVersionName() != null){
					// There is no report, generate it.
					runSummaryReport();
				} else {
					// With no stored info and no connection, no data can be collected, so the user
					// is told and the action ends.
					if (this.context.getConnectionInfo() == null) {
						MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE, OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_EXPLAIN);
						if (Tracer.isEnabled())
							Tracer.trace(18,
									className,
									"execute(IContextExt)",
									"Current analysis result does not have minimal info to generate the summary report and there is no active db connection to collect new info from db.");
						return;
					}

					// run all advisors to collect minimal info 
					runAllAdvisors(true);
				}
			}
		}

	}

	// verify the connection, then run the advisors needed for the report
	private void runAllAdvisors(boolean summaryReport) {

		// verifyConnection returns the result of connect(); false stops here before any advisor
		// runs.
		if (!verifyConnection())
			return;

		// check the db type
		DatabaseType dbType = DatabaseUtil.genDatabaseType(this.context.getConnectionInfo());
		if (dbType.equals(DatabaseType.DB2ZOS)) {

		}

		// update the context info based on the user input
		context.updateContext(runtimeContext, runtimeContext.getContextOptions());

		// The wrapper and advisor status are set again right after updateContext, before the
		// explain action reads the context.
		context.setConnectionWrapper(connWrapper);
		context.setAdvisorStatus(runtimeContext.getAdvisorStatus());

		ArrayList<COMPONENT> actionlist = new ArrayList<COMPONENT>();

		// APG is added only when the wrapper reports authority for it. For example, with authority
		// and summaryReport true, tuned is [APG, TUNING_REPORT]; without authority it is
		// [TUNING_REPORT].
		if (this.connWrapper.checkAuthority(COMPONENT.APG)) {
			actionlist.add(COMPONENT.APG);
		}
		if (summaryReport) {
			actionlist.add(COMPONENT.TUNING_REPORT);
		}

		COMPONENT[] tuned = new COMPONENT[actionlist.size()];
		actionlist.toArray(tuned);

		// The process adapter is chosen by the wrapper's database type.
		IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(this.connWrapper.getType());
		ExplainAction action = procAdapter.getSCProcessAction(context, tuned, TUNE_ALL);
		action.run();
	}

	/**
	 * Runs four stages in order: generate the HTML, write it to a new file, refresh the explorer,
	 * and open the file. Each stage has its own try block. A failure during generation shows an
	 * error and returns. A failure in a later stage shows an error, but the remaining stages still
	 * run.
	 */
	public void runSummaryReport() {

		String reportContents = "";
		String workspaceRoot = null;
		String projectPath = null;
		String versionName = "";
		try {
			// The generator is looked up by name. A null dispatcher leads to the exception below,
			// so nothing is written.
			IQTApi report = QTApiExtensionManager.getInstance().getDispatcher("GenerateTuningReport");
			if (report != null) {
				// Inputs are the statement's SQL and the first value of the report_options
				// preference.
				reportContents = report.runApi(this.context.getVSQL(),this.context.getPreferenceByKey("report_options", 0));
			} else {
				throw new Exception(NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[] { "GenerateTuningReport",
						QTConst.IQTAPI_TUNE_AND_REPORT_NAME }));
			}
			Tracer.trace(0, this.getClass().getName(),
					"runTuningReport", "HTML Tuning Report generated successfully.");
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(),
					"runTuningReport", e);
			return;
		}

		try {
			workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
			// For internal projects the handler path is used as is, so workspaceRoot is cleared.
			// The path is the project folder, then the statement's parent name, then the statement
			// name. External projects join the workspace location with the statement resource's
			// workspace path.
			if (context.getProjectModel().isInternal()) {
				workspaceRoot = "";
				projectPath = context.getProjectModel().getProjectHandler().getCurrentPath();
				projectPath += File.separator + context.getStatement().getParent().getName();
				projectPath += File.separator + context.getStatement().getName();
			} else {
				projectPath = context.getStatement().getResource().getFullPath().toString();
			}
			versionName = context.getVersionName();
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(),
					"runTuningReport", e);
		}

		// Example shape: <root><project>/<version>/TuningReport_<timestamp>_<two random
		// chars>.html. The timestamp and random suffix give each run its own file name.
		final String reportfilename = workspaceRoot + projectPath + File.separator + versionName + File.separator
				+ "TuningReport_" + FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_"
				+ FileUtility.getRandomString(2) + ".html";

		try {
			FileUtility.writeUTF8File(reportfilename, reportContents);
			if (Tracer.isEnabled()) {
				Tracer.trace(0, this.getClass().getName(),
						"runTuningReport", "Tuning Report written successfully at " + reportfilename);
			}
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(0, this.getClass().getName(),
						"runTuningReport", e);
			}
		}

		try {
			// The refresh runs only when an editor has an active version, so the new file appears
			// under that version's parent.
			if ((context.getEditor() != null) && (context.getEditor().getActiveVersion() != null)) {
				Display.getDefault().syncExec(new Runnable() {
					@Override
					public void run() {
						//refresh the project viewer, to show the new report file
						ProjectExplorerContentProvider.refreshElement(context.getEditor().getActiveVersion().getParent());
						Tracer.trace(0, this.getClass().getName(),
								"runTuningReport", "Project Explorer refreshed successfully.");
					}
				});
			}
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(),
					"runTuningReport", e);
		}

		try {
			//open report in the internal browser
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				@Override
				public void run() {
					GUIUtil.viewHTMLWithInternalBrowser(new File(reportfilename));
				}
			});
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			Tracer.exception(0, this.getClass().getName(),
					"runTuningReport", e);
		}
	}

	/**
	 * Connects first. If the connection test passes, the provider's connection info is copied to
	 * both the context and the workflow context. A ConnectionFailException is ignored, and the
	 * returned value is the result of connect(), not of the test.
	 */
	private boolean verifyConnection() {
		IConnectionProvider conProv = context.getConnectionProvider();
		final boolean connect = conProv.connect();
		if (conProv.testConnection()) {
			try {
				context.setConnectionInfo(conProv.getConnectionInfo());
				context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
			} catch (ConnectionFailException e) {
			}
		}
		return connect;
	}

	/**
	 * for open report action for tutorial demo
	 */
	public void openreport4Tutorial() {
		// Statements marked WCC_STATEMENT = "Y" return here without opening anything.
		String OUTPUT_DIRECTORY_REPORT = "";
		if ((context.getStatement().getSQL() != null)
				&& (context.getStatement().getSQL().getAttr("WCC_STATEMENT") != null)
				&& (context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y")))
			return;

		// The report folder is the statement's resource path plus the name of its first child
		// version, so the statement must have at least one child.
		IPath Reportpath = context.getStatement().getResource().getFullPath();
		Reportpath = Reportpath.append(((IVersion) (context.getStatement().getChildren()[0])).getName());
		OUTPUT_DIRECTORY_REPORT = Reportpath.toString();
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		ArrayList<IFile> Report_files = new ArrayList<IFile>();
		// The list holds only TuningReport.html from that folder; viewReports receives both the
		// folder path and the list.
		IFile Reportfile = workspaceRoot.getFile(Reportpath.append("TuningReport.html"));
		// open tuning report
		Reportfile = workspaceRoot.getFile(Reportpath.append("TuningReport.html"));
		Report_files.add(Reportfile);
		if (Report_files != null)
			QueryReportUtils.viewReports(OUTPUT_DIRECTORY_REPORT, Report_files);

	}

}
