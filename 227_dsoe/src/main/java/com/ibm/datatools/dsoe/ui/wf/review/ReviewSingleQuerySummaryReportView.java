/*
 * Shows one query's HTML summary report inside a workflow tab, either in an embedded SWT browser
 * or in an HTMLBrowser fallback. createControl and initialize each build a Context with a
 * ConnectionWrapper. update reads session attributes and then calls displayReport. displayReport
 * chooses one source for the report: the tutorial file, a report path just left in the session,
 * the chosen or latest report in the version folder, or a new report from generateReport.
 * generateReport runs GenerateSummaryReportProgress in a progress dialog, writes the HTML to disk
 * and opens it. The isGeneratingReport flag and several session attributes link these calls across
 * updates.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.HTMLBrowser;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;
import com.ibm.db2zos.osc.sc.apg.ui.util.APGUtility;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ReviewSingleQuerySummaryReportView extends AbstractTuningFunctionView {

	/**
	 * Passed as the class name to every Tracer call, including those made from the inner progress
	 * runnable.
	 */
	static final String className = ReviewSingleQuerySummaryReportView.class.getName();

	/**
	 * Created in createControl and disposed in destroy, so destroy must not run before
	 * createControl.
	 */
	private FormToolkit toolkit;

	private Composite panel;

	/**
	 * Replaced by both createControl and initialize; whichever runs later decides which Context
	 * and wrapper the other methods use.
	 */
	private IContext context = null;

	private ConnectionWrapper connWrapper;

	public Boolean createdVersion = false;

	/**
	 * displayReport sets this before it calls generateReport, and generateReport clears it after
	 * it has written and shown a report; while it is set, displayReport does not start another
	 * generation.
	 */
	public boolean isGeneratingReport = false;

	/**
	 * Report files found in the current version's folder, read by the UI runnable in
	 * displayReport; set to null when the session marks the version as unsaved.
	 */
	String[][] tuningReportFilename;

	/**
	 * Workflow context given to initialize; update receives its own context and passes it to
	 * Context.init.
	 */
	com.ibm.datatools.dsoe.workflow.ui.api.IContext runtimeContext;

	/**
	 * Created by createContentArea when the internal browser is allowed and chosen; at most one of
	 * this and rptBrowser is created, and both stay null when no browser is found.
	 */
	private Browser browser;

	/**
	 * Hidden until displayReport sets it to the name of the report being shown.
	 */
	private Label displayedReportFilelabel;

	private HTMLBrowser rptBrowser = null;

	@Override
	public Control createControl(Composite parent, int style) {

		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		// FillLayout with 10 px horizontal and 5 px vertical margins so the form fills the view
		// inside a small border.
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);

		// Initialize the form view
		this.toolkit = new FormToolkit(view.getDisplay());

		// create the composite to hold the sections
		final Form form = toolkit.createForm(view);
		// FillLayout makes the single panel take the whole form body.
		form.getBody().setLayout(new FillLayout());

		panel = toolkit.createComposite(form.getBody(), SWT.FLAT);

		// One-column grid: separator first, content area below it, 10 px apart.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		panel.setLayout(layout);
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);

		// retrieve the context
		context = new Context(getRuntimeContext());

		// Only a non-demo project with both a project model and connection info gets a wrapper
		// over the live connection info; in every other case the wrapper is built from the project
		// model.
		if (context != null && context.getProjectModel() != null && context.getConnectionInfo() != null
				&& !context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		} else {
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		// Stored in the context so that later calls through the context use this wrapper.
		context.setConnectionWrapper(connWrapper);

		Label separator = toolkit.createSeparator(panel, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd2);

		createContentArea(panel);

		// Add this view as root propery change listener to apply font change
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, panel);
		return view;

	}

	private void createContentArea(Composite parent) {

		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		// Same background as the form body so the content area does not stand out from it.
		composite.setBackground(panel.getParent().getBackground());
		GridLayout gd = new GridLayout();
		composite.setLayout(gd);

		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Add the Label to indicate the displayed report:
		displayedReportFilelabel = new Label(composite, SWT.LEFT);
		displayedReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_BLUE));

		displayedReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// Label background matches its parent; without this it would show the toolkit's default
		// colour.
		displayedReportFilelabel.setBackground(composite.getParent().getBackground());
		// Do not show until we have a report to show

		displayedReportFilelabel.setVisible(false);

		// Add spaces
		GUIUtil.createSpacer(composite);
        // Queried once; the result feeds the trace output and the fallback choice below.
        BrowserChecker.Browsers browsers = BrowserChecker.getAvailableBrowsers();
        traceBrowserInfo(browsers);
		// The embedded browser is used only when the platform supports it and the preference
		// selects it.
		if(BrowserChecker.canUseInternalWebBrowser() && BrowserChecker.isChoiceInternalWebBrowser()){
			try{			
				browser = new Browser(composite, SWT.NONE);
				browser.setLayoutData(new GridData(GridData.FILL_BOTH));
			}
			catch(Throwable e){
				// fall back to the report browser when the embedded browser cannot be created
				rptBrowser = new HTMLBrowser(composite, SWT.NONE, toolkit);
			}
		}
		else{
			// HTMLBrowser is created only when at least one browser was detected; otherwise the
			// user is told, and no browser widget exists.
			if(browsers.getAvailables().size() > 0){
				rptBrowser = new HTMLBrowser(composite, SWT.NONE, toolkit);
			}
			else{
				noAvailableBrowserFound();
			}
		}
		
	}

	@Override
	public void destroy() {

		this.context = null;
		toolkit.dispose();
	}

	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {

		// retrieve the context
		runtimeContext = workflowContext;
		// Same choice as in createControl; only the connected, non-demo branch also copies the
		// workflow options and advisor status into the context.
		context = new Context(this.runtimeContext);
		if (context != null && context.getProjectModel() != null && context.getConnectionInfo() != null
				&& !context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			this.context.updateContext(runtimeContext, runtimeContext.getContextOptions());
			this.context.setAdvisorStatus(runtimeContext.getAdvisorStatus());
		} else {
			connWrapper = new ConnectionWrapper(context.getProjectModel());

		}

		context.setConnectionWrapper(connWrapper);

	}

	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		// Refreshes the Context from the new workflow context before any session attribute is
		// read.
		if (this.context != null) {
			this.context.init(workflowContext);
		}

		//check to see whether exit summary report view of a single query for switching report type
		Object fromReportType = this.context.getSession().getAttribute("SWITCHING_FROM_REPORT_TYPE");
		Object toReportType = this.context.getSession().getAttribute("SWITCHING_TO_REPORT_TYPE");
		boolean exitOpenSummaryReport = false;
		if (fromReportType != null && fromReportType instanceof EditorConstants.QT_REPORT_TYPE
				&& toReportType != null && toReportType instanceof EditorConstants.QT_REPORT_TYPE) {
			EditorConstants.QT_REPORT_TYPE fromType = (EditorConstants.QT_REPORT_TYPE) fromReportType;
			EditorConstants.QT_REPORT_TYPE toType = (EditorConstants.QT_REPORT_TYPE) toReportType;
			exitOpenSummaryReport = (fromType == EditorConstants.QT_REPORT_TYPE.singleQuerySummary) &&
					(toType == EditorConstants.QT_REPORT_TYPE.workloadTable || toType == EditorConstants.QT_REPORT_TYPE.workloadSummary ||
							toType == EditorConstants.QT_REPORT_TYPE.singleQueryAPG);
		}

		boolean isSummaryReport = false;
		// isSummaryReport is true only when the path in REPORTFILEPATH is a String and FileUtility
		// confirms the file carries the query-summary eye-catcher.
		Object reportFile = this.context.getSession().getAttribute("REPORTFILEPATH");
		if (reportFile != null && reportFile instanceof String)
			isSummaryReport = FileUtility.verifyReportType((String) reportFile, DSOEConstants.QUERY_SUMMARY_REPORT_EYECATCHER);


		// The view is left without displaying only when a switch away from the summary report is
		// pending and the pending file is not a summary report; clearing both attributes lets the
		// next update display normally.
		if (exitOpenSummaryReport && !isSummaryReport) {
			this.context.getSession().removeAttribute("SWITCHING_FROM_REPORT_TYPE");
			this.context.getSession().removeAttribute("SWITCHING_TO_REPORT_TYPE");
			if (Tracer.isEnabled())
				Tracer.exit(0, className, "update( com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext ) ",
						"Exit Open single-query summary report view because we are switching to another report type "
								+ ((EditorConstants.QT_REPORT_TYPE) fromReportType).name());
			return;
		}

		// A failure is only traced; no dialog is shown from here.
		boolean displayOK = displayReport(isSummaryReport);
		if (!displayOK) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "update( com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext ) ",
						"Problem displaying report.");
		}

	}

	/**
	 * Returns false when generateReport fails, or when a generation is already flagged and tracing
	 * is on; every other path, including no context, returns true.
	 */
	private boolean displayReport(boolean isSummaryReport) {

		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "generateSummaryReport()",
					"generate summary report");
		}

		if (this.context != null) {

			// Demo and tutorial projects open a fixed sample report and skip every session-based
			// lookup.
			if (this.context.isDemo()) {
				// it's tutorial /demo project

				openReport4Tutorial();
				Tracer.exit(0, className, "generateSummaryReport()",
						"return true from open report for sample project.");
				return true;

			}

			Object reportFile = this.context.getSession().getAttribute("REPORTFILEPATH");
			// The session path is used only when update verified it as a summary report; other
			// report files leave the attribute in place.
			if (reportFile != null && isSummaryReport) {
				// A single-query summary report has just been generated

				// Reset the session variable about the report full file path
				this.context.getSession().removeAttribute("REPORTFILEPATH");
				String reportFullPath = reportFile.toString();
				File file = new File(reportFullPath);

				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "generateSummaryReport()",
							"Open summary report URI: "
									+ ((file != null && file.toURI() != null) ? file.toURI().toString() : "not available"));
				}
				// The label shows only the file name, placed into the message's first argument.
				displayedReportFilelabel.setText(new MessageFormat(
						OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(new String[] { file.getName() }));
				displayedReportFilelabel.setVisible(true);
				
				// On Windows the embedded browser takes the file path directly; elsewhere, or
				// without it, the report browser is used, or else the embedded browser with the
				// file URI.
				boolean isWindows = System.getProperty("os.name").startsWith("Windows");
				if (isWindows && this.browser != null) {
					this.browser.setUrl(file.toString());
				} else if (this.rptBrowser != null) {
					this.rptBrowser.setReportFileName(reportFullPath);
					this.rptBrowser.show();
				} else if (this.browser != null) {
					this.browser.setUrl(file.toURI().toString());
				}
				
				// Highlight the report file in mini-project tree
				ReportUtils.highlightMenuInMiniProjectTree(this.context, reportFullPath.substring(reportFullPath
						.lastIndexOf(File.separator)));
				Tracer.exit(0, className, "generateSummaryReport()",
						"return true from open report in browser.");
				return true;

			} else {
				// The version counts as unsaved when RESULT_NODE_ACTION equals "NO_SAVE".
				boolean unsavedVersion = this.context.getSession().getAttribute("RESULT_NODE_ACTION")!=null&&
						this.context.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE");
				// Check to see whether this version has been analyzed or not
				String reportPath = ((Node)this.context.getVersion()).getHandler().getCurrentPath();

				// For an unsaved version no folder lookup is done, so control goes to the
				// generation branch below.
				if (unsavedVersion)
					this.tuningReportFilename = null;
				else
					this.tuningReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath,
							OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX);

				if (this.tuningReportFilename != null) {

					// syncExec runs the lookup on the UI thread and waits for it; reportPath is
					// captured from the enclosing method.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
						public void run() {

							String latestSummaryReportFileName = null;
							// check if a specific summary report is requested to display
							Object selectedReport = ReviewSingleQuerySummaryReportView.this.context.getSession().getAttribute(
									"SUMMARY_REPORT_SELECTED_TO_DISPLAY");
							// A requested report is honoured only if that file exists in the
							// version folder, and the request is then cleared so it applies once.
							if (selectedReport != null && selectedReport instanceof String
									&& new File(reportPath + File.separator + (String) selectedReport).exists()) {
								latestSummaryReportFileName = (String) selectedReport;
								ReviewSingleQuerySummaryReportView.this.context.getSession().setAttribute(
										"SUMMARY_REPORT_SELECTED_TO_DISPLAY", null);
							} else {
								// Otherwise the newest report is chosen from the listed names that
								// carry the tuning-report prefix.
								latestSummaryReportFileName = ReportUtils.findLatestSummaryReport(
										ReviewSingleQuerySummaryReportView.this.tuningReportFilename,
										OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX);
							}

							// With no name found, nothing is displayed, but the tree highlight
							// below still runs with that value.
							if (latestSummaryReportFileName != null && !latestSummaryReportFileName.equals("")) {
								File file = new File(reportPath + File.separator + latestSummaryReportFileName);

								displayedReportFilelabel.setText(new MessageFormat(
										OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(new String[] { latestSummaryReportFileName }));
								displayedReportFilelabel.setVisible(true);
								if (Tracer.isEnabled()) {
									Tracer.trace(0, className, "generateSummaryReport()",
											"Latest summary report file name: "
													+ ((latestSummaryReportFileName != null) ? latestSummaryReportFileName : "not available")
													+ ". Latest summary report URI: "
													+ ((file != null && file.toURI() != null) ? file.toURI().toString() : "not available"));
								}
								// Unsaved results open through QueryReportUtils and switch to that
								// menu item instead of this view's browser.
								if (unsavedVersion) {
									ArrayList<File> reports = new ArrayList<File>();
									reports.add(file);
									QueryReportUtils.viewReports(null, reports);
									ReviewSingleQuerySummaryReportView.this.context.getService().selectMenuItem(
											"TAB05.CATEGORY01.MENUITEM01");

								} else {
									openFileInBrowser(file.toString());
								}

							}
							ReportUtils.highlightMenuInMiniProjectTree(ReviewSingleQuerySummaryReportView.this.context,
									latestSummaryReportFileName);
						}
					});
				} else if (this.context.getVersionName() != null && this.context.getVersion() != null
						&& this.context.getVSQL() != null && this.context.getVSQL().getText() != null
						&& !this.context.getVSQL().getText().equals("")) {
					//check if re-generating result is needed
					if (!isGeneratingReport) {
						isGeneratingReport = true;
						boolean reportOK = generateReport();
						if (!reportOK) {
							Tracer.exit(0, className, "generateSummaryReport()",
									"Report failed to generate.");
							return false;
						}
					} else if (Tracer.isEnabled()) {
						Tracer.exit(0, className, "generateSummaryReport()",
								"An attempt was made to generate a new report. If there is no report displayed, go to Invoke tab to generate a report.");
						return false;
					}
				}
			}
		}

		Tracer.exit(0, className, "generateSummaryReport()",
				"generate summary report");
		return true;
	}
	
	/**
	 * Builds the browser summary only when tracing is on; a Windows run adds IE details, and each
	 * external browser is marked "(Preference)" when it has no type and "(Registry)" when it has
	 * one.
	 */
	private void traceBrowserInfo(BrowserChecker.Browsers browsers){
		if(Tracer.isEnabled()){
			StringBuilder sb = new StringBuilder();
            boolean isWindows = System.getProperty("os.name").startsWith("Windows");
            if(isWindows){
				BrowserChecker.Browser ie = browsers.getIEBrowser();
				if(ie != null){
		            sb.append("\nIE Information:").append("\n   Version: ").append(ie.getMainVersion()).append(" Path:").append(ie.getPath());
				}
				else{
					sb.append("\nIE Can't be retrieved from Registry.");
				}
				
            }
			if(browsers.externalBroswersAvailable()){
				sb.append("\nExternal Browsers: ").append("\n");
				for(BrowserChecker.Browser browser: browsers.getAllExternalBrowsers()){
                    sb.append("   -").append(browser.getType() == null ? (browser.getOtherName() + "(Preference)") : (browser.getType().getName() + "(Registry)")).append("  Path:").append(browser.getPath()).append("\n");	
				}

			}
			
			// Written at trace level 33, unlike the level 0 used elsewhere in this class.
			Tracer.trace(33, className, "traceBrowserInfo", sb.toString());
		}
	}
	
	/**
	 * The confirm dialog's answer is discarded; only the message matters here.
	 */
	private void noAvailableBrowserFound(){
		alertNoBrowserFound();
	}
	private boolean alertNoBrowserFound(){
		return MessageDialog.openConfirm(GUIUtil.getShell(), APGUtility.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE_TITLE"),
				APGUtility.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE"));
	}

	/**
	 * Runs the "GenerateTuningReport" API in a progress dialog, writes the HTML to a timestamped
	 * file and opens it. Returns false on a missing API, a failure, or empty content.
	 */
	public boolean generateReport() {

		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "runSummaryReport()",
					"generate summary report using existig analysis result or generate a result");
		}
		String reportContents = "";
		String workspaceRoot = null;
		String projectPath = null;
		String versionName = "";
		try {

			IQTApi reportAPI = QTApiExtensionManager.getInstance().getDispatcher("GenerateTuningReport");
			// Without the dispatcher nothing can be generated, so the user gets an error and the
			// method returns false.
			if (reportAPI == null) {
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE,
						NLS.bind("", new String[] { "GenerateTuningReport", QTConst.IQTAPI_TUNE_AND_REPORT_NAME }));
				if (Tracer.isEnabled()) {
					Tracer.trace(0, className, "runSummaryReport()", "Missing summary report api plugin.");
				}
				return false;

			}

			GenerateSummaryReportProgress progress = new GenerateSummaryReportProgress(this.context, reportAPI);
			ProgressMonitorDialog runSummaryReportDialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
			try {
				// Forked and cancelable; an exception in the runnable arrives wrapped in
				// InvocationTargetException and is caught just below.
				runSummaryReportDialog.run(true, true, progress);

				// Null or empty when the runnable found neither an analysis result nor usable SQL
				// with an open connection.
				reportContents = progress.getReportContents();
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if (Tracer.isEnabled()) {
					Tracer.exception(0, className, "runSummaryReport()", e);
				}
				return false;

			}
			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "runSummaryReport()", "HTML Tuning Report generated successfully.");
			}
		} catch (Exception e) {
			OSCMessageDialog.showErrorDialog(e);
			if (Tracer.isEnabled()) {
				Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
			}
			return false;
		}
		// Non-empty content is written to a file; empty or null content goes on to the explanatory
		// messages at the end.
		if (reportContents != null && !reportContents.equals("")) {

			if (Tracer.isEnabled()) {
				Tracer.trace(0, className, "runSummaryReport()",
						"Problem displaying report because report content is empty");
			}

			try {
				// Internal projects use an absolute project-handler path, so the workspace root is
				// blanked. Otherwise root "/ws" plus resource path "/P/stmt" gives "/ws/P/stmt".
				workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
				if (this.context.getProjectModel().isInternal()) {
					workspaceRoot = "";
					projectPath = this.context.getProjectModel().getProjectHandler().getCurrentPath();
					projectPath += File.separator + this.context.getStatement().getParent().getName();
					projectPath += File.separator + this.context.getStatement().getName();
				} else {
					projectPath = this.context.getStatement().getResource().getFullPath().toString();
				}
				// A version stored in CURRENT_WORKING_VERSION takes priority over the context's
				// version name.
				Object selectedVersion = this.context.getSession().getAttribute("CURRENT_WORKING_VERSION");
				if (selectedVersion != null && selectedVersion instanceof IVersion) {
					versionName = ((IVersion) selectedVersion).getName();
				} else {
					versionName = this.context.getVersionName();
				}

			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if (Tracer.isEnabled()) {
					Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
				}
			}
			boolean unsavedVersion = this.context.getSession().getAttribute("RESULT_NODE_ACTION")!=null&&
					this.context.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE");
			String reportName = "";
			// Unsaved reports go to the temp folder as prefix + timestamp + "_" + two random
			// characters + ".html"; saved ones use the same name under project path and version
			// folder.
			if (unsavedVersion) {
				reportName = OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX
						+ FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_" + FileUtility.getRandomString(2) + ".html";
			}
			String reportfilename = (unsavedVersion) ? DSOEConstants.TEMP_PATH + reportName :
				workspaceRoot + projectPath
					+ File.separator + versionName + File.separator + OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TUNING_REPORT_PREFIX
					+ FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_" + FileUtility.getRandomString(2) + ".html";

			try {
				// A write failure shows an error and returns false before the trees are
				// synchronized or anything is opened.
				FileUtility.writeUTF8File(reportfilename, reportContents);
				if (Tracer.isEnabled()) {
					Tracer.trace(0, this.getClass().getName(), "runTuningReport", "Tuning Report written successfully at "
							+ reportfilename);
				}
			} catch (Exception  e) {
				OSCMessageDialog.showErrorDialog(e);
				if (Tracer.isEnabled()) {
					Tracer.exception(0, this.getClass().getName(), "runTuningReport", e);
				}
				return false;
			}
			// Refreshes the mini-project tree and explorer so the new file appears in both.
			ReportUtils.synchronizeMiniProjectTreeAndExplorer(this.context, true, true);
			if (unsavedVersion) {
				ArrayList<File> Report_files = new ArrayList<File>();
				File report = new File(reportfilename);
				Report_files.add(report);
				QueryReportUtils.viewReports(null, Report_files);
				this.context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
				isGeneratingReport = false;
				return true;
			}
			else {
				// A saved report opens in this view; if MENUITEM04 is the current item, it is
				// selected again with false as the second argument.
				openFileInBrowser(reportfilename);
				if (this.context.getService().getCurrentSelectedNormaMenuItem().getId()
						.equals("TAB05.CATEGORY01.MENUITEM04")) {
					this.context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04", false);
				}
				if (Tracer.isEnabled()) {
					Tracer.exit(0, className, "runSummaryReport()",
							"Generate summary report using existing analysis result. Setting isGeneratingReport to false to attempt one and prevent looping.");
				}
				isGeneratingReport = false;
				return true;
			}
		}
		// With a connection the user is told no data came back; without one, that the result lacks
		// the information needed and no database is available.
		if (this.context.getConnectionInfo() != null && this.context.getConnection() != null) {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE,
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_DATA);
			if (Tracer.isEnabled()) {
				Tracer.exit(0, className, "runSummaryReport()", "No report data returned due to error.");
			}
		} else {
			MessageDialog.openInformation(GUIUtil.getShell(),
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE,
					OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_EXPLAIN);
			if (Tracer.isEnabled()) {
				Tracer.exit(0, className, "runSummaryReport()",
						"Current analysis result does not have minimal info to generate the summary report and there is no active db connection to collect new info from db.");
			}
		}

		return false;
	}

	/**
	 * Shows the given report file in the embedded browser, or in the report browser if none is available.
	 * 
	 * @param reportFileName
	 */
	private void openFileInBrowser(final String reportFileName) {

		if (this.browser != null) {
			try {

				// setUrl runs through syncExec on the workbench display; a false return, meaning
				// navigation did not start, is only traced.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

					public void run() {
						boolean status = browser.setUrl(reportFileName);

						if (Tracer.isEnabled()) {
							if (status == false)
								Tracer.trace(0, className, "openFileInBrowser( final String )",
										"Failed to display report " + reportFileName);
						}

					}
				});

			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if (Tracer.isEnabled()) {
					Tracer.exception(0, this.getClass().getName(), "openFileInBrowser( final String )", e);
				}
			}
		} else if (this.rptBrowser != null)
			rptBrowser.setReportFileName(reportFileName);

	}

	public void openReport4Tutorial() {

		// Statements whose SQL has attribute WCC_STATEMENT equal to "Y" get no tutorial report.
		if (this.context.getStatement().getSQL() != null
				&& this.context.getStatement().getSQL().getAttr("WCC_STATEMENT") != null
				&& this.context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y"))
			return;
		IPath Reportpath = this.context.getStatement().getResource().getFullPath();
		// Path = statement resource path + name of the first child version + "TuningReport.html",
		// opened by its file-system location URI.
		Reportpath = Reportpath.append(((IVersion) this.context.getStatement().getChildren()[0]).getName());
		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
		ArrayList<IFile> Report_files = new ArrayList<IFile>();
		IFile Reportfile = workspaceRoot.getFile(Reportpath.append("TuningReport" + ".html"));
		Report_files.add(Reportfile);
		openFileInBrowser(Reportfile.getLocationURI().toString());

	}

	/**
	 * This is threaded handler for generating summary report.
	 */
	class GenerateSummaryReportProgress implements IRunnableWithProgress {

		/**
		 * Context and API are supplied by generateReport; reportContents is the only output, read
		 * after the dialog returns.
		 */
		private IContext context = null;

		private String reportContents = null;

		private IQTApi reportAPI = null;

		public GenerateSummaryReportProgress(IContext context, IQTApi reportAPI) {
			this.context = context;
			this.reportAPI = reportAPI;
		}

		/**
		 * Reuses the analysis result when the VSQL has info entries; otherwise it needs non-empty
		 * SQL text and an open connection. Both calls pass the "report_options" preference at
		 * index 0.
		 */
		public void run(IProgressMonitor monitor) throws java.lang.reflect.InvocationTargetException, InterruptedException {

			String taskName = OSCUIMessages.PROGRESS_SUMMARY_REPORT;
			monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
			monitor.setTaskName(taskName);

			if (Tracer.isEnabled()) {
				Tracer.entry(0, "GenerateSummaryReportProgress", "run", "");
			}
			try {
				if (this.context != null && this.reportAPI != null) {
					if (this.context.getVSQL() != null && this.context.getVSQL().listInfo() != null
							&& this.context.getVSQL().listInfo().size() > 0) {

						monitor.setTaskName(OSCUIMessages.PROGRESS_SUMMARY_REPORT_REUSE_ANALYSIS_RESULT);

						this.reportContents = this.reportAPI.runApi(this.context.getVSQL(), this.context.getPreferenceByKey(
								"report_options", 0));
					} else if (this.context.getVSQL() != null && this.context.getVSQL().getText() != null
							&& this.context.getConnection() != null && !this.context.getVSQL().getText().equals("")
							&& !this.context.getConnection().isClosed()) {

						monitor.setTaskName(OSCUIMessages.PROGRESS_SUMMARY_REPORT_INVOKE_ADVISORS);

						// The advisor task name is replaced straight away by the general task
						// name.
						monitor.setTaskName(taskName);

						this.reportContents = this.reportAPI.runApi(this.context.getConnection(), this.context.getVSQL().getText(),
								this.context.getPreferenceByKey("report_options", 0));
					} else {
						if (Tracer.isEnabled()) {
							this.reportContents = "";
							Tracer.trace(0, className, "run( IProgressMonitor )",
									"Cannot run summary report because either the analysis result or sql text is not available.");
						}
					}
				} else {
					if (Tracer.isEnabled()) {
						this.reportContents = "";
						Tracer.trace(0, className, "run( IProgressMonitor )",
								"Cannot run summary report because either the context and/or the tuning report API are not available.");
					}
				}

			} catch (Exception e) {
				// Wrapped so ProgressMonitorDialog passes the failure to generateReport's catch
				// block.
				throw new InvocationTargetException(e);
			}

			// On cancel it returns without calling done(); the contents already produced stay
			// readable.
			if (monitor != null && monitor.isCanceled()) {
				return;
			}
			monitor.done();
		}

		public String getReportContents() {
			return reportContents;
		}
	}
}
