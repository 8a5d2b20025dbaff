/*
 * Shows the workload summary report as an HTML page inside a workflow view, either by opening a
 * report file that already exists or by generating a new one. createControl and initialize wrap
 * the workflow context and choose a connection wrapper. Each update reads session attributes, and
 * displayReport then generates a report, opens a named file, or opens the newest summary file in
 * the workload's folder. Generation calls the report API inside a progress dialog through the
 * inner runnable, writes the HTML into the workload folder, records FINISHED or FAILED in the
 * session status map and opens the file in the embedded browser or its HTMLBrowser fallback.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.DSOEPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.HTMLBrowser;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;
import com.ibm.db2zos.osc.sc.apg.ui.util.APGUtility;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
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

public class ReviewWorkloadSummaryReportView extends AbstractTuningFunctionView
{

	/**
	 * Class name passed to every Tracer call in this class, including the calls made from the
	 * inner runnable.
	 */
	static final String className = ReviewWorkloadSummaryReportView.class.getName();

	private FormToolkit toolkit;

	private Composite panel;

	private IContext context = null;

	/**
	 * Built from the connection info for a live, non-demo project, otherwise from the project
	 * model, and handed to the context.
	 */
	private ConnectionWrapper connWrapper;

	public Boolean createdVersion = false;

	/**
	 * Report files found in the current workload folder by the last displayReport call. It is read
	 * later inside a UI runnable, so it is a field rather than a local.
	 */
	String[][] summaryReportFilename;

	com.ibm.datatools.dsoe.workflow.ui.api.IContext runtimeContext;

	/**
	 * Embedded SWT browser. It stays null when the internal browser is not chosen or cannot be
	 * created, and then rptBrowser is used instead.
	 */
	private Browser browser = null;

	private Label displayedReportFilelabel;

	/**
	 * Flags for the analysis components to include. They are passed to the report API as QWT_COMPS
	 * and are only sent when the table is non-empty.
	 */
	Hashtable<COMPONENT, Boolean> actions = null;

	/**
	 * HTMLBrowser fallback that is used when the embedded browser is null.
	 */
	private HTMLBrowser rptBrowser = null;

	/**
	 * True only while generateReport runs for a request taken from the session. The prompt branch
	 * of displayReport acts only when this is false.
	 */
	boolean reportGenerating = false;

	private Composite composite;
	
	/**
	 * Workload whose report was last requested through the prompt branch. A later refusal of the
	 * prompt compares the current workload with it to decide whether to blank the browser.
	 */
	private IWorkload workload;

	/**
	 * Builds the view: a form body holding a separator and the report area. It also creates the
	 * Context and connection wrapper here, because the view can be built before initialize
	 * supplies a workflow context.
	 */
	public Control createControl(Composite parent, int style)
	{
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		// Fill composite area to 10px margin on left/right
		// and 5px margin on top/bottom
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);
		toolkit = new FormToolkit(view.getDisplay());
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		this.panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		this.panel.setLayout(layout);
		// Ties the panel's font to the dialog font so that preference changes restyle it.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, this.panel);
		this.context = new Context(this.getRuntimeContext());
		// A demo project, or one without connection info, falls back to a wrapper built from the
		// project model alone.
		if (context != null && context.getProjectModel() != null && context.getConnectionInfo() != null && ! context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		}
		else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		context.setConnectionWrapper(connWrapper);
		Label separator = toolkit.createSeparator(this.panel, SWT.HORIZONTAL | SWT.SEPARATOR);
		GridData gd2 = new GridData(GridData.FILL_HORIZONTAL);
		gd2.grabExcessHorizontalSpace = true;
		separator.setLayoutData(gd2);
		createContentArea(this.panel);
		// For LUW and the LUW tutorial, two menu items of the service menu are removed. The ids
		// are used exactly as written.
		if (DatabaseType.DB2LUW.equals(context.getDatabaseType()) || DatabaseType.TUTORIAL_LUW.equals(context.getDatabaseType()))
		{
			context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM03");
			context.getService().removeMenuItem("TAB05.CATEGORY02.MENUITEM04");
		}
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, this.panel);
		return view;
	}

	/**
	 * Adds the label that names the displayed file, then a report area. The embedded browser is
	 * tried first when it is both possible and chosen, HTMLBrowser is used when any browser is
	 * available, and otherwise the user is alerted.
	 */
	private void createContentArea(Composite parent)
	{
		composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setBackground(panel.getParent().getBackground());
        GridLayout gd = new GridLayout();
        composite.setLayout(gd);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		displayedReportFilelabel = new Label(composite, SWT.LEFT);
		displayedReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_BLUE));
		displayedReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		displayedReportFilelabel.setBackground(composite.getParent().getBackground());
		// Stays hidden until a report file name is known.
		displayedReportFilelabel.setVisible(false);
		GUIUtil.createSpacer(composite);		
		BrowserChecker.Browsers browsers = BrowserChecker.getAvailableBrowsers();
		this.traceBrowserInfo(browsers);
		
		if (BrowserChecker.canUseInternalWebBrowser() && BrowserChecker.isChoiceInternalWebBrowser())
		{
			try
			{
				this.browser = new Browser(composite, SWT.NONE);
				browser.setLayoutData(new GridData(GridData.FILL_BOTH));
			}
			catch (Throwable e)
			{
				//fall back to HTMLBrowser if the internal browser cannot be created
				rptBrowser = new HTMLBrowser(composite, SWT.NONE,toolkit);
			}
		}
		else if (browsers.getAvailables().size() >0)
		{
			rptBrowser = new HTMLBrowser(composite, SWT.NONE,toolkit);
		}
		else
		{
			this.noAvailableBrowserFound();
		}

	}


	/**
	 * Drops the context and disposes the toolkit that owns the form widgets. Using the view after
	 * this would fail on the null context.
	 */
	@Override
	public void destroy()
	{
		this.context = null;
		this.toolkit.dispose();

	}
	/**
	 * Replaces the context with one wrapping the new workflow context. It copies the advisor
	 * status only for a live, non-demo connection.
	 */
	@Override
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		runtimeContext = workflowContext;
		context = new Context(runtimeContext);

		if (context != null && context.getProjectModel() != null && context.getConnectionInfo() != null && ! context.getProjectModel().isDemo())
		{
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			context.setAdvisorStatus((runtimeContext).getAdvisorStatus());
		}
		else
		{
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		context.setConnectionWrapper(connWrapper);

		
	}

	/**
	 * Refreshes the context and then shows a report, unless the user is leaving the summary report
	 * for another report type.
	 */
	@Override
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext)
	{
		if (context != null){
			context.init(workflowContext);
		}
		
		// These two session attributes describe a switch between report views. Both must be
		// QT_REPORT_TYPE values before a switch is recognised.
		Object fromReportType = context.getSession().getAttribute("SWITCHING_FROM_REPORT_TYPE");
		Object toReportType = context.getSession().getAttribute("SWITCHING_TO_REPORT_TYPE");
		boolean exitOpenSummaryReport = false;
		if(fromReportType != null && fromReportType instanceof EditorConstants.QT_REPORT_TYPE){
			if(toReportType != null && toReportType instanceof EditorConstants.QT_REPORT_TYPE){
				EditorConstants.QT_REPORT_TYPE fromType = (EditorConstants.QT_REPORT_TYPE) fromReportType;
				EditorConstants.QT_REPORT_TYPE toType = (EditorConstants.QT_REPORT_TYPE) toReportType;
				// Only a switch from the workload summary to the workload table, the single-query
				// summary or the single-query APG report counts as leaving this view.
				if(fromType == EditorConstants.QT_REPORT_TYPE.workloadSummary)
				{
					if(	toType == EditorConstants.QT_REPORT_TYPE.workloadTable
							|| toType == EditorConstants.QT_REPORT_TYPE.singleQuerySummary
							|| toType == EditorConstants.QT_REPORT_TYPE.singleQueryAPG)
					{
						exitOpenSummaryReport = true;						
					}
				}
			}			
		}
		boolean isSummaryReport = false;
		Object reportFile = context.getSession().getAttribute("REPORTFILEPATH");
		if (reportFile != null && reportFile instanceof String)
        {
        	// A pending REPORTFILEPATH that holds a summary report still forces display, even
        	// during a switch.
        	isSummaryReport = FileUtility.verifyReportType((String) reportFile, DSOEConstants.WORKLOAD_SUMMARY_REPORT_EYECATCHER);
        }
		// The switch markers are removed only on this early exit, so they are consumed once and
		// the next update displays normally.
		if(exitOpenSummaryReport && !isSummaryReport){
			context.getSession().removeAttribute("SWITCHING_FROM_REPORT_TYPE");
			context.getSession().removeAttribute("SWITCHING_TO_REPORT_TYPE");
			if (Tracer.isEnabled())
				Tracer.exit(0, className, "update( com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext )" ,
						"Exit Open workload summary report view because we are switching to another report type " + ((EditorConstants.QT_REPORT_TYPE)fromReportType).name());
			
			return;
		}
		
		displayReport();
	}

	/**
	 * Picks one of three sources in order. A WORKLOAD_SUMMARY_REPORT request in the session
	 * triggers generation. A selected path and name open that file. Otherwise the latest summary
	 * file in the workload folder is shown, or the user is asked to generate one. Demo contexts
	 * show nothing.
	 */
	private void displayReport()
	{
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "generateSummaryReport()", "generate summary report");
		if (this.context != null)
		{
			if(this.context.isDemo()){
				return;
			}
			Object actions = context.getSession().getAttribute("WORKLOAD_SUMMARY_REPORT");
			Object selectedReportFullPath = context.getSession().getAttribute("REPORTFILEPATH");
			Object selectedReportName = context.getSession().getAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY");
			// The request attribute is removed before generating so that the next update does not
			// generate the report again.
			if (actions != null)
			{
				context.getSession().removeAttribute("WORKLOAD_SUMMARY_REPORT");
				if (actions instanceof Hashtable)
				{
					this.actions = ((Hashtable<COMPONENT, Boolean>) actions);
				}
				this.reportGenerating = true;
				this.generateReport();
				this.reportGenerating = false;
			}
			else if (selectedReportFullPath != null && selectedReportName != null)
			{
				//report type is not workload summary report
				boolean isWorkloadSummaryReport = FileUtility.verifyReportType((String) selectedReportFullPath,DSOEConstants.WORKLOAD_SUMMARY_REPORT_EYECATCHER);
				if (!isWorkloadSummaryReport)
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "generateSummaryReport()", "Report type is not workload summary report. selectedReportFullPath=" + (selectedReportFullPath == null?"null":selectedReportFullPath) + "; selectedReportName=" + (selectedReportName == null?"null":selectedReportName));
					return;
				}
				
				if (selectedReportName != null)
				{
					context.getSession().removeAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY");
				}
				String reportFullPath = "";
				String reportName = "";
				if (selectedReportFullPath != null)
				{
					context.getSession().removeAttribute("REPORTFILEPATH");
					if(selectedReportFullPath instanceof String) {
						reportFullPath = (String)selectedReportFullPath;
					}
					// The name is the text after the last separator. For example, a path ending in
					// separator + "WSR_1.html" gives "WSR_1.html", and a path with no separator
					// gives the whole string, because lastIndexOf returns -1.
					reportName = reportFullPath.substring(reportFullPath.lastIndexOf(File.separator) + 1);
				}
				else if (selectedReportName != null && (selectedReportName instanceof String) )
				{					
					reportFullPath = findCurrentWorkloadPath()+File.separator+(String)selectedReportName;
					reportName = (String)selectedReportName;	
				}
				final String reportFullName = reportFullPath;
				File currentReportFile = new File(reportFullPath);
				currentReportFile.toURI();
				final String reportFileName = reportName;
				// The label and browser are SWT widgets, so they are updated on the UI thread
				// through syncExec.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
				    public void run(){
						displayedReportFilelabel.setText(new MessageFormat(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(new String[]{reportFileName}));
						displayedReportFilelabel.setVisible(true);
						if (Tracer.isEnabled())
							Tracer.trace(0, className, "generateSummaryReport()", "Selected report file name: " + (reportFileName!=null?reportFileName:"not available"));				    	
				        openFileInBrowser(reportFullName);
				    }
				    });
				
			}
			else {
				// With no explicit request, the workload folder is scanned for files with the
				// summary report prefix.
				String reportPath = findCurrentWorkloadPath();
				summaryReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_WORKLOAD_VIEW_SUMMARY_REPORT_PREFIX);
                
                if (summaryReportFilename != null)
                {
                    PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
                        public void run(){
                            String latestSummaryReportFileName = null;
                            // The newest file is chosen by ReportUtils from names with the same
                            // prefix. An empty or null result leaves the view unchanged.
                            latestSummaryReportFileName = ReportUtils.findLatestSummaryReport(summaryReportFilename, OSCUIMessages.REVIEW_WORKLOAD_VIEW_SUMMARY_REPORT_PREFIX);
                            if (latestSummaryReportFileName != null && !latestSummaryReportFileName.equals(""))
                            {
                                File currentReportFile = new File(reportPath+File.separator+latestSummaryReportFileName);
                                displayedReportFilelabel.setText(new MessageFormat(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(new String[]{latestSummaryReportFileName}));
                                displayedReportFilelabel.setVisible(true);
                                if (Tracer.isEnabled())
                                    Tracer.trace(0, className, "generateSummaryReport()", 
                                            "Latest summary report file name: " + (latestSummaryReportFileName!=null?latestSummaryReportFileName:"not available") +
                                            ". Latest summary report URI: " + (currentReportFile!=null && currentReportFile.toURI()!=null?currentReportFile.toURI().toString():"not available"));
                                
                                openFileInBrowser(currentReportFile.toString());
                                //display referenced the report in project view
                                context.getService().selectMenuItem(context.getWorkload().getParent().getName()+ context.getWorkload().getName()+latestSummaryReportFileName+"_review");
                            }
                        }
                    });
                    
                }
                else if (!reportGenerating)
                {
                	// databases other than z/OS generate the normal report without asking
                	int ret = 10;
                	// Only DB2 for z/OS shows ReportDialog. Other databases keep ret at 10 and so
                	// always generate the normal report.
                	if (context.getDatabaseType().equals(DatabaseType.DB2ZOS)){
                		ReportDialog reportDiag = new ReportDialog(panel.getParent().getShell());
                		ret = reportDiag.open();
                	}
                	
                	final int GEN_NORMAL_REPORT = 10;
                	final int GEN_SHORT_REPORT = 11;
                	
                	// Return code 10 means a normal report and 11 a short one. Any other code
                	// means the user declined to generate.
                	if (ret == GEN_NORMAL_REPORT || ret == GEN_SHORT_REPORT) {
                		//check whether generate short report
                		context.getSession().setAttribute("GENERATE_SHORT_REPORT", (ret == GEN_SHORT_REPORT? "Y" : "N"));                	
                    	
                		if (this.actions==null){                			
                			this.actions = new Hashtable<COMPONENT, Boolean>();
                		}
                		// Sets the default component set for each database type. Other types keep
                		// whatever flags were already in the table.
                		if (context.getDatabaseType().equals(DatabaseType.DB2ZOS)){
	            			this.actions.put(COMPONENT.WSA, true);
                			this.actions.put(COMPONENT.WIA, true);
                			this.actions.put(COMPONENT.WQA, true);
                			this.actions.put(COMPONENT.WAPA, true);
                    	}
                    	else if (context.getDatabaseType().equals(DatabaseType.DB2LUW)){
                    		this.actions.put(COMPONENT.WSA, true);
                    		this.actions.put(COMPONENT.WSVA, true);
                			this.actions.put(COMPONENT.WIA, true);
                			this.actions.put(COMPONENT.WDA, true);
                		}

                		// Remembers which workload this report belongs to for the browser reset
                		// below.
                		workload = context.getWorkload();
                		generateReport();
                	}
                	else {
                		if (browser != null)
                		{
                			// When the user declines, a page still showing in the embedded browser
                			// that belongs to another workload is cleared. The browser is rebuilt
                			// empty and the area is laid out again.
                			if (!browser.getUrl().equalsIgnoreCase("about:blank")
                				&& !context.getWorkload().equals(workload))
                			{
                				displayedReportFilelabel.setText("");                        		
                				if (browser != null)
                				{
                					browser.close();
                					browser = new Browser(composite, SWT.NONE);
                					browser.setLayoutData(new GridData(GridData.FILL_BOTH));                			
                					composite.layout(true);
                				}
                			}
                		}
                	}
                }                
            }
			
		}
		// This exit trace is not guarded by isEnabled, unlike the entry trace.
		Tracer.exit(0, className, "generateSummaryReport()", "generate summary report");
	}

	/**
	 * Traces the detected browsers only when tracing is on. IE details are included on Windows
	 * only, and each external browser is tagged "(Registry)" when it has a type, or "(Preference)"
	 * with its other name when it does not.
	 */
	private void traceBrowserInfo(BrowserChecker.Browsers browsers)
	{
		if (Tracer.isEnabled())
		{
			StringBuilder sb = new StringBuilder();
			//print all available browsers
			boolean isWindows = System.getProperty("os.name").startsWith("Windows") ? true : false;
			if (isWindows)
			{
				BrowserChecker.Browser ie = browsers.getIEBrowser();
				
				if (ie != null)
				{
					sb.append("\nIE Information:").append("\n   Version: ").append(ie.getMainVersion()).append(" Path:").append(ie.getPath());
				}
				else
				{
					sb.append("\nIE Can't be retrieved from Registry.");
				}
			}
			if (browsers.externalBroswersAvailable())
			{
				sb.append("\nExternal Browsers: ").append("\n");
				for (BrowserChecker.Browser browser : browsers.getAllExternalBrowsers())
				{
					sb.append("   -").append((browser.getType()==null?browser.getOtherName() +"(Preference)":browser.getType().getName() +"(Registry)")).append("  Path:").append(browser.getPath()).append("\n");
				}
			}
			// Trace level 33 is used for this browser listing.
			Tracer.trace(33, ReviewWorkloadSummaryReportView.class.getName(), "traceBrowserInfo", sb
					.toString());
		}
	}

	private void noAvailableBrowserFound()
	{
		// no usable browser found
		this.alertNoBrowserFound();
	}

	/**
	 * Shows a confirm dialog with the no-browser title and message from APGUtility, and returns
	 * whether the user confirmed.
	 */
	private boolean alertNoBrowserFound()
	{
		return MessageDialog.openConfirm(GUIUtil.getShell(),
			APGUtility.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE_TITLE"), APGUtility.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE"));
	}

	/**
	 * Builds the workload folder. It is the project root (the internal root plus the project name
	 * for internal projects, or the absolute path otherwise), then the first group that is a
	 * WorkloadGroup, then the workload name. For example, root R, group G and workload W give
	 * R/G/W.
	 */
	private String findCurrentWorkloadPath(){
		
		String dirPath= null;
		if (this.context.getProjectModel().isInternal())
		{
			dirPath = ProjectManager.internalPrjRoot+this.context.getProjectModel().getName();
		}
		else
			dirPath = this.context.getProjectModel().getAbsolutePath();
		// Only the first WorkloadGroup is used. If there is none, the workload name is appended
		// directly to the project root.
		for(int i=0; i<this.context.getProjectModel().getGroups().length ; i++)
		{
			if(this.context.getProjectModel().getGroups()[i] instanceof WorkloadGroup) 
			{
				dirPath = dirPath + File.separator +this.context.getProjectModel().getGroups()[i].getName();
				break;
			}
		}
		dirPath = dirPath + File.separator +this.context.getWorkload().getName();
		return dirPath;
	}

	/**
	 * Runs the summary report API in a progress dialog, writes the returned HTML as a new file in
	 * the workload folder, refreshes the project views, marks the status FINISHED and opens the
	 * file. Every failure path marks FAILED, reports the error and returns before any file is
	 * written.
	 */
	public void generateReport()
	{
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "generateReport()", "generate summary report using existig analysis result");
		String reportContents = "";
		String workspaceRoot = null;
		String projectPath = null;
		
		// Status map shared through the session. When it is absent, setWorkloadRunStatus does
		// nothing.
		HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS");
		
		try {
			// The API is looked up by dispatcher name. A null result means no extension provides
			// it, and the view reports this instead of throwing.
			IQTApi reportAPI = QTApiExtensionManager.getInstance().getDispatcher("GenerateWorkloadSummaryReport");
			if(reportAPI == null)
			{
				setWorkloadRunStatus(statusMap, "FAILED");
                MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_VIEW_DESC, NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[]{"GenerateWorkloadSummaryReport", QTConst.IQTAPI_WORKLOAD_SUMMARY_REPORT_NAME}));
	            if (Tracer.isEnabled())
	                Tracer.trace(0, className, "generateReport()", "Missing summary report api plugin.");
			    return;
			}
			
			GenerateSummaryReportProgress progress = new GenerateSummaryReportProgress(context, reportAPI);
			ProgressMonitorDialog runSummaryReportDialog = new ProgressMonitorDialog(
					DBCUIUtil.getShell());
			try
			{
				// fork=true runs the runnable off the UI thread, and cancelable=true shows a
				// Cancel button. Exceptions thrown by the runnable come back from run wrapped, and
				// they land in this catch.
				runSummaryReportDialog.run(true, true, progress);
				reportContents = progress.getReportContents();
			}
			catch (Throwable t)
			{
				setWorkloadRunStatus(statusMap, "FAILED");
				handleException(t, "Problem running summary report: ");
				return;
			}
			
			if (Tracer.isEnabled())
			    Tracer.trace(0, className, "generateReport()", "HTML Tuning Report generated successfully.");
		}
		catch (Throwable t)
		{
			setWorkloadRunStatus(statusMap, "FAILED");
			handleException(t, "Problem calling run workload summary report API: ");
			return;
		}
		
		// A null or empty result counts as no data. That case is marked FAILED and shown as an
		// information dialog, not an error.
		if (reportContents != null && ! reportContents.equals(""))
		{
			try {
				workspaceRoot = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
				// For internal projects the handler's current path is already absolute, so the
				// workspace root is blanked. External projects use the resource's
				// workspace-relative full path after the workspace root location.
				if (this.context.getProjectModel().isInternal()){
					workspaceRoot= "";
					projectPath= context.getProjectModel().getProjectHandler().getCurrentPath();					
					projectPath += File.separator + context.getWorkload().getParent().getName();
					projectPath += File.separator+ context.getWorkload().getName();
				}else
					projectPath = context.getWorkload().getResource().getFullPath().toString();
				
			}
			catch(Throwable t) {
				setWorkloadRunStatus(statusMap, "FAILED");
				handleException(t, "Problem getting project path: ");
				return;
			}
			// Name = summary prefix + formatted current timestamp + "_" + two random characters +
			// ".html". The random part keeps two reports made in the same timestamp from
			// colliding.
			String rptName = OSCUIMessages.REVIEW_WORKLOAD_VIEW_SUMMARY_REPORT_PREFIX + FileUtility.formatTS(new Date(System.currentTimeMillis())) + "_" + FileUtility.getRandomString(2) + ".html";
			String reportfilename = workspaceRoot + projectPath + File.separator + rptName;
			try
			{
				FileUtility.writeUTF8File(reportfilename, reportContents);
				if (Tracer.isEnabled())
                    Tracer.trace(0, this.getClass().getName(), "generateReport()", "Tuning Report written successfully at " + reportfilename);
			}
			catch (Throwable t)
			{
				setWorkloadRunStatus(statusMap, "FAILED");
				handleException(t, "Problem writing file to project folder: ");
				return;
			}
			
			// The tree and explorer are synchronized before the menu item is selected, so the new
			// file's entry exists when selectMenuItem looks it up.
			ReportUtils.synchronizeMiniProjectTreeAndExplorerForWorkload(context, true, true);
			
			// Uses the same group + workload + file name + "_review" id scheme as displayReport.
			context.getService().selectMenuItem(context.getWorkload().getParent().getName()+ context.getWorkload().getName()+rptName+"_review", true);
			context.setRefreshWorkloadView(true);
			context.getWorkflowContext().setRefreshWorkloadView(true);
			
			setWorkloadRunStatus(statusMap, "FINISHED");
		
			openFileInBrowser(reportfilename);
			if (Tracer.isEnabled())
				Tracer.exit(0, className, "generateReport()", "generate summary report using existig analysis result");
		}
		else
		{
			setWorkloadRunStatus(statusMap, "FAILED");
			MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_TITLE, OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_SUMMARY_REPORT_NO_DATA);
			if (Tracer.isEnabled())
	            Tracer.trace(18, className, "generateReport()", "No report data returned due to error.");
		}
		
	}

	/**
	 * Sends the file to whichever report widget exists, preferring the embedded browser. If
	 * neither exists, nothing is shown.
	 */
	private void openFileInBrowser(final String reportFileName)
	{
		if (browser != null)
		{
			try {
				// syncExec runs the call on the UI thread even when the caller is on another
				// thread. A false return from setUrl is only traced.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						boolean status = browser.setUrl(reportFileName);
		                if (Tracer.isEnabled() && !status)
		                    Tracer.trace(0, className, "openFileInBrowser( final String )", "Failed to display report "+reportFileName);
					}					
				});
			}
			catch(Throwable t) {
				handleException(t, "Problem displaying report in browser: ");
				return;
			}
		}
		else if (rptBrowser != null)
		{
			rptBrowser.setReportFileName(reportFileName);
		}
				
	}
    
    /**
     * Progress runnable that asks the report API for the summary HTML and keeps it for
     * getReportContents. It reads the outer view's actions field, so the component flags must be
     * set before the dialog runs it.
     */
    class GenerateSummaryReportProgress implements IRunnableWithProgress
    {

        private IContext context = null;

        private String reportContents = null;
        
        private IQTApi reportAPI = null;

        /**
         * @param context
         * @param reportAPI
         */
        public GenerateSummaryReportProgress(IContext context, IQTApi reportAPI)
        {
            this.context = context;
            this.reportAPI = reportAPI;
        }

		/**
		 * Runs in the dialog's worker thread with an unknown amount of work. Any Exception is
		 * wrapped in InvocationTargetException so that ProgressMonitorDialog.run rethrows it to
		 * generateReport.
		 */
		public void run(final IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException
        {
            String taskName = OSCUIMessages.PROGRESS_SUMMARY_REPORT;
            monitor.beginTask(taskName, IProgressMonitor.UNKNOWN);
            monitor.setTaskName(taskName);
            if (Tracer.isEnabled())
                Tracer.entry(0, "GenerateSummaryReportProgress", "run", "");
            try
            {
                if (context != null && reportAPI != null)
                {
                	Properties rptProps = null;
                	// Properties are sent only when component flags exist. Otherwise the API
                	// receives null.
                	if (actions !=null && actions.size()>0){
                    	rptProps = new Properties();
                    	rptProps.put("QWT_COMPS", actions);                    	
                    	// put scale
                        IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
                        // The scale comes from the preference store under the key "6".
                        int scale = store.getInt("6");
                        rptProps.put("QWT_SCALE", scale);
                        if (!"N".equals(context.getSession().getAttribute("GENERATE_SHORT_REPORT"))){
                        	rptProps.put("shortReport", "Y");
                        }
                	}
                    // The API is called only for a named workload on an open connection.
                    if (context.getWorkload() != null && context.getWorkload().getWorkloadName() != null && ! context.getConnection().isClosed())
                    {

                        monitor.setTaskName(OSCUIMessages.PROGRESS_SUMMARY_REPORT_REUSE_ANALYSIS_RESULT);
                        reportContents = reportAPI.runApi(context.getConnection(), context.getWorkload().getWorkloadName(), rptProps);
                    }                   
                    else
                    {
                        if (Tracer.isEnabled()) {
                            reportContents="";
                            Tracer.trace(0, className, "run( " + IProgressMonitor.class.getSimpleName() + " )", "Cannot run summary report because workload does not exist or connection is closed.");
                        }                        
                    }
                    
                }
                else
                {
                    if (Tracer.isEnabled()) {
                        reportContents="";
                        Tracer.trace(0, className, "run( " + IProgressMonitor.class.getSimpleName() + " )", "Cannot run summary report because either the context and/or the tuning report API are not available.");
                    }
                }
            }
            catch (Exception e)
            {
                throw new InvocationTargetException(e);
            }
            finally
            {
                // done runs in finally so the dialog closes its progress bar even when the API
                // throws.
                monitor.done();
            }
            if (monitor != null && monitor.isCanceled())
            {
                return;
            }
            monitor.done();
        }

        /**
         * @return html report contents
         */
        public String getReportContents()
        {
            return reportContents;
        }
    }
	/**
	 * Shows an error for any failure and returns the message used. A DSOEException gets its own
	 * dialog. Any other Throwable gets a details dialog whose message is, in this order, the
	 * cause's message, its own message, its toString, or "". The error is also traced and written
	 * to the plugin log.
	 */
	private String handleException(Throwable t, String comment)
	{
		String msg = "";
		if (t instanceof DSOEException)
		{
		    msg = ((DSOEException)t).getMessage();
		    OSCMessageDialog.showErrorDialog((DSOEException)t);
		}
		else
		{
		    msg = (t != null && t.getCause() != null) ? t.getCause().getMessage() : (t != null && t.getMessage() != null) ?t.getMessage() : (t != null && t.toString() != null) ?t.toString() : "";
		    ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(GUIUtil.getShell(), OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_VIEW_DESC, NLS.bind(OSCUIMessages.REVIEW_WORKLOAD_SUMMARY_REPORT_ERROR, new String[]{msg}), t);
		    dialog.open();
		}		
		
		if (Tracer.isEnabled())
			Tracer.exception(0, className, "handleException( " + Throwable.class.getSimpleName() + " ) - " + comment, t);
		if (t!=null)
			DSOEPlugin.writeLog(t);
		
		return msg;
	}
	/**
	 * Stores state under the WORKLOAD_SUMMARY_REPORT key and puts the map back into the session.
	 * It returns false, changing nothing, when the session holds no status map.
	 */
	private boolean setWorkloadRunStatus(HashMap<COMPONENT, String> statusMap, String state){
		if (statusMap != null){
			statusMap.put(COMPONENT.WORKLOAD_SUMMARY_REPORT, state);
			context.getSession().setAttribute("WORKLOAD_COMPONENTS_STATUS", statusMap);
			return true;
		}else{
			return false;
		}
	}
}
