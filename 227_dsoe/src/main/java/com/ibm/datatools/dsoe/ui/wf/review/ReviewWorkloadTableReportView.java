package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.HTMLBrowser;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.report.WorkloadReportDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWorkloadReportAction;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants.QT_REPORT_TYPE;
import com.ibm.db2zos.osc.sc.apg.ui.util.APGUtility;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker.Browsers;

import java.io.File;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This is the "Report" tab page in the tuning function view in Review of TWA of WorkloadTuningProjectEditor 
 * - Display the existing workload table report if exists, otherwise generate it.
 */
public class ReviewWorkloadTableReportView extends AbstractTuningFunctionView {

	
	/**
	 * This enum contains the ids of the two report tabs
	 */
	public enum WORKLOAD_REPORT_TAB_ID{tableHtmlReport, tableTextReport,};
	
	private static String className = ReviewWorkloadTableReportView.class.getName();
	/** Current report file name */
	String[][] tableReportFilename;
	
	/** Context of this tuning function view */
	IContext context; 

	
	/**
	 * The key is browser id and the value is browser.
	 */
	private HashMap<String, Browser> browserMap = new HashMap<String, Browser>();
	
	/** The connection wrapper for the datatbase connection */
	ConnectionWrapper connWrapper;
	/** The current selected workload */
	Workload currentWorkload;
	/** Flag of whether showing report as table or text */
	boolean showTable;
	/** Flag of showing HTML format */
	Boolean showHTMLFormat;
	/** Flag of showing TEXT format */
	Boolean showTEXTFormat;
	/** Flag of showing legend information. */
	boolean showLegend;
	/** Flag of saving changed format */
	boolean save;
	/** Flag of restoring changed format */
	boolean restore;
	/** The toolkit used to create the form */
	private FormToolkit toolkit;
	/** The main panel the form is on */
	private Composite mainPanel;
	/** TabFolder */
	private CTabFolder reportTabFolder;
	/** HTML report tab item */
	private CTabItem tableTab4HTML;
	/** Text report tab item */
	private CTabItem tableTab4Text;
	/** The base composite*/
	private Composite reportComp;
	
	/**
	 * suffix of html report file
	 */
	public static final String HTML_REPORT_SUFFIX = "_html";
	/**
	 * suffix of text report file
	 */
	public static final String TXT_REPORT_SUFFIX = "_txt";
	/**
	 * Whether report generation has already been triggered.
	 */
	boolean hasCalledGeneratedReport = false;
	
	/**
	 * Browser to display HTML report
	 */
	private HTMLBrowser htmlRptBrowser = null;
	/**
	 * Browser to display TEXT report
	 */
	private HTMLBrowser textRptBrowser = null;
	private Label displayedReportHTMLFilelabel;
	private Label displayedReportTextFilelabel;
		
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#createControl(org.eclipse.swt.widgets.Composite, int)
	 */
	public Control createControl(Composite parent, int style) {
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout layout1 = new FillLayout();
		layout1.marginWidth = 10;
		layout1.marginHeight = 5;
		view.setLayout(layout1);

		toolkit = new FormToolkit(view.getDisplay());
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		/*
		 * This composite serves as Root of the mainForm.
		 */
		mainPanel = toolkit.createComposite(form.getBody(),SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		mainPanel.setLayout(layout);
		context = new Context(getRuntimeContext());
		createContent(mainPanel);

		return view;
	}

	/**
	 * Create the whole contents of WorkloadTableReportView 
	 * @param parent
	 */
	private void createContent(Composite parent) {
			//create a composite to contain the tab folder for the multiple reports
			Composite composite = toolkit.createComposite(parent,SWT.None);
			composite.setBackground(mainPanel.getParent().getBackground());
			GridLayout gd = new GridLayout();
			composite.setLayout(gd);
			composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH));
			//creating tabFolder for containing the multiple reports
			reportTabFolder = new CTabFolder(composite, SWT.NONE);
			reportTabFolder.setBackground(composite.getParent().getBackground());
			reportTabFolder.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH));
		    reportTabFolder.setBorderVisible(true);
		    reportTabFolder.setSelectionBackground(GUIUtil.tabColor);
		    reportTabFolder.setSelection(0);
		    reportTabFolder.setFocus();
		    reportTabFolder.setSimple(false);
	}
	/**
	 * When the window is closed, clean up the variables.
	 */
	public void destroy() {
		context = null;
		// createControl must have run first, since it creates the toolkit.
		toolkit.dispose();
	}
	
	/**
	 * Initialize the internal data structure from passed context 
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		// This replaces the context created in createControl with one built from the passed
		// context.
		this.context = new Context(context);
		initContent();
	}
	
	private void initContent() {
		// Each initialize allows one more automatic report generation.
		hasCalledGeneratedReport = false;
		if (context != null) {
			context.setAdvisorStatus(getRuntimeContext().getAdvisorStatus());
			// If there is no project model, connWrapper keeps its previous value.
			if (context.getProjectModel() != null && context.getConnectionInfo() != null
					&& !context.getProjectModel().isDemo()) {
				connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			} else if (context.getProjectModel() != null && context.getProjectModel().isDemo()) {
				connWrapper = new ConnectionWrapper(context.getProjectModel());
			}
			if (connWrapper != null) {
				context.setConnectionWrapper(connWrapper);
			}
			// A failure here is only traced, and the view continues with the existing connection
			// info.
			try {
				context.getWorkflowContext().setConnectionInfo(
					context.getConnectionProvider().getConnectionInfo());
			} catch (DSOEException e2) {
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "initContent()", e2);
			} catch (Exception e3){
				if (Tracer.isEnabled())
					Tracer.exception(0, className, "initContent()", e3);
			}
			checkReportFormat();
		}
	}
	/**
	 * Check the output format of the workload report. Falls back to the preferences
	 * when the session holds no format or both formats are switched off.
	 */
	private void checkReportFormat() {
		Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
		showHTMLFormat = (Boolean) context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_HTML");
		showTEXTFormat = (Boolean) context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_TEXT");
		// True only when both session values are present and both are false. In that case both
		// formats are reloaded from the preferences. Example: HTML=false and TEXT=false both come
		// from preferences, while HTML=null and TEXT=true reloads only HTML.
		boolean setDefaultShowFormat = (showHTMLFormat != null && !showHTMLFormat && showTEXTFormat != null && !showTEXTFormat);
		if (showHTMLFormat == null || setDefaultShowFormat) {
            // Only the exact value "YES" enables the format. The preference must contain this key,
            // because equals is called on the looked-up value.
            showHTMLFormat = new Boolean((prefProps.get("WORKLOAD_GEN_HTML").equals("YES")) ? true : false);          
        } 
        if (showTEXTFormat == null || setDefaultShowFormat) {                   
            showTEXTFormat = new Boolean((prefProps.get("WORKLOAD_GEN_TEXT").equals("YES")) ? true : false);            
        }
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView#update(com.ibm.datatools.dsoe.workflow.ui.api.IContext)
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext context) {
		if (context != null) {
		    this.context = new Context(context);
		}
		// Hide the tab folder so that when the tab folder is not empty it will not hang the UI. 
		setTabFolderVisible(false);
		
		Object fromReportType = this.context.getSession().getAttribute("SWITCHING_FROM_REPORT_TYPE");
		Object toReportType = this.context.getSession().getAttribute("SWITCHING_TO_REPORT_TYPE");
		boolean exitOpenTableReport = false;
		if((fromReportType!=null) && (fromReportType instanceof QT_REPORT_TYPE) && (toReportType!=null) && (toReportType instanceof QT_REPORT_TYPE)){
			QT_REPORT_TYPE fromType = (QT_REPORT_TYPE) fromReportType;
			QT_REPORT_TYPE toType = (QT_REPORT_TYPE) toReportType;
			// True only for a switch from workloadTable to singleQueryAPG, workloadSummary or
			// singleQuerySummary.
			exitOpenTableReport = (fromType == QT_REPORT_TYPE.workloadTable) && ((toType == QT_REPORT_TYPE.singleQueryAPG)||(toType == QT_REPORT_TYPE.workloadSummary)||(toType == QT_REPORT_TYPE.singleQuerySummary));
		}
		boolean isTableReport = false;
		Object reportFile = this.context.getSession().getAttribute("REPORTFILEPATH");
		if (reportFile != null && reportFile instanceof String) {
			isTableReport = FileUtility.verifyReportType((String) reportFile,
					DSOEConstants.WORKLOAD_TABLE_REPORT_EYECATCHER);
		}
		// Leave without displaying only when switching away from the table report and the session
		// path is not a table report. The switching keys are removed so that the next update
		// displays normally.
		if (exitOpenTableReport && !isTableReport) {
			this.context.getSession().removeAttribute("SWITCHING_FROM_REPORT_TYPE");
			this.context.getSession().removeAttribute("SWITCHING_TO_REPORT_TYPE");
			if (Tracer.isEnabled()) {
				Tracer.exit(0, className,
						"update( com.ibm.datatools.dsoe.workflow.ui.api.IContext context )",
						"Exit Open workload table report view because we are switching to another report type "
								+ ((QT_REPORT_TYPE) fromReportType).name());
			}
			return;
		}
		displayReport();
	}
	/**
	 * Display report if it exists, otherwise generate it.
	 */
	private void displayReport() {
		if (context != null) {
			// In every case other than a non-demo model with connection info, including a null
			// project model, the project model is wrapped.
			if (context != null && context.getProjectModel() != null 
				&& context.getConnectionInfo() != null && !context.getProjectModel().isDemo()) {
				connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			} else {
				connWrapper = new ConnectionWrapper(context.getProjectModel());
			}
			context.setConnectionWrapper(connWrapper);
			

		    
		    // If the session does not hold a Workload, currentWorkload keeps its value from an
		    // earlier update.
		    if (context.getSession().getAttribute("WORKLOAD_TO_REVIEW") instanceof Workload) {
	            currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_REVIEW");
		    } else {
	            if (Tracer.isEnabled())
	                Tracer.trace(0, className,
	                	"displayReport()", "Invalid ISessionKeys.WORKLOAD_TO_REVIEW.");
		    }
		    if (currentWorkload != null && context != null) {
		    	// The previous tabs are disposed so that each update rebuilds them from scratch.
		    	if (tableTab4HTML != null)
		    		disposeTab(tableTab4HTML);
		    	if (tableTab4Text != null)
		    		disposeTab(tableTab4Text);
		    	boolean openSuccessful = false;
		    	Object reportFile = context.getSession().getAttribute("REPORTFILEPATH");
		    	boolean reportFileExists = false;
				if (reportFile != null && reportFile instanceof String) {
				// whether report file contains workload table report eyecatcher
				reportFileExists = FileUtility.isReportInPath((String) reportFile,
						DSOEConstants.WORKLOAD_TABLE_REPORT_EYECATCHER);
				}
				Object selectedReportName = context.getSession().getAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY");
		    	
		    	// A true WORKLOAD_TABLE_REPORT flag forces generation. The flag is removed first
		    	// so that it acts only once.
		    	if (context != null && context.getSession() != null && context.getSession().getAttribute("WORKLOAD_TABLE_REPORT") instanceof Boolean 
		    			&& ((Boolean) context.getSession().getAttribute("WORKLOAD_TABLE_REPORT")).booleanValue()) {
		    		context.getSession().removeAttribute("WORKLOAD_TABLE_REPORT");
		    		generateReport();
		    	}
		    	else{
		    		openSuccessful = openReportFiles();
					// if nothing could be opened and no report file is given, generate the report
					if (!openSuccessful && ( reportFile == null || !reportFileExists ) && selectedReportName == null && context.getSession().getAttribute("WORKLOAD_TABLE_REPORT") == null &&
							!hasCalledGeneratedReport) {
						context.getSession().removeAttribute("WORKLOAD_TABLE_REPORT");
						generateReport();
						if (Tracer.isEnabled())
							Tracer.trace(0, className, "displayReport()",
									"Call Invoke tab to generate report because report is not found");
						
					}
		    	}
		    	// The tab folder was hidden at the start of update and is shown again only when a
		    	// report opened.
		    	if(openSuccessful){
		    	    setTabFolderVisible(true);
		    	    setTabFolderFocus(0);	
		    	}
		    }
		}
	}
	/**
	 * Open a workload report (either the requested report or the latest report) under the report directory and render it.
	 * direction for some variables:
	 * showHTMLFormat: is the report including HTML format file
	 * showTEXTFormat: is the report includling text format file
	 */
	private boolean openReportFiles() {
		
		// project Directory of where to open the report
		String dirPath = null ;
		// Whether report is exists, it is true if report exists, false if report does not exists
		boolean isReportAvailable = false;
		
		Object reportFile = context.getSession().getAttribute("REPORTFILEPATH");
		Object selectedReportName = context.getSession().getAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY");
		
		boolean isWorkloadTableReport = FileUtility.verifyReportType((String)reportFile, DSOEConstants.WORKLOAD_TABLE_REPORT_EYECATCHER);
		//if the selected report name is not null but isWorkloadTableReport is false, directly return
		if (!isWorkloadTableReport && reportFile!=null && selectedReportName!=null ){
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "openWorkloadReports()",
						"Selected report is not workload table report. reportFile=" + (reportFile!=null? reportFile: "null") +
						"; selectedReportName=" + (selectedReportName!=null? selectedReportName:"null"));
			return false;
		} else if (reportFile != null && isWorkloadTableReport){
		/****************************************
		 * case 1: a report file path is given
		 * Open the selected report, which is workload table report
		 *****************************************/
			context.getSession().removeAttribute("REPORTFILEPATH");
			// The path has already been removed from the session, so it is opened once. Later
			// updates fall back to the directory lookup.
			File file = new File(reportFile.toString());
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "openWorkloadReports()",
						"Open workload table report URI: " + ((file!=null&&file.toURI()!=null)? file.toURI().toString():"not available"));
			String fileName = file.getName();
			// The format depends only on a case-insensitive ".html" ending. Every other file is
			// shown as text.
			boolean isHTMLReport = fileName.toLowerCase().endsWith(".html");
			Composite htmlComp = createTableReportTab(reportTabFolder,isHTMLReport);
			openReportWithBrowser(isHTMLReport? HTML_REPORT_SUFFIX : TXT_REPORT_SUFFIX, htmlComp, reportFile.toString());
			isReportAvailable = true;
			return isReportAvailable;
		} 
		
		/****************************************
		 * case 2: look up the report in the workload directory
		 *****************************************/
		if (context.getProjectModel().isInternal())
			// get the correct directory path from current project model. 
			dirPath = ProjectManager.internalPrjRoot + context.getProjectModel().getName();
			
		else
			dirPath = context.getProjectModel().getAbsolutePath();
		// The key is matched exactly as it is spelled here.
		Object currentWorkloadNode = context.getSession().getAttribute("CURRENT_WORKIING_NODE");
		if (currentWorkloadNode instanceof ProjectModelWCC){
			ProjectModelWCC wlProj = (ProjectModelWCC) currentWorkloadNode;
			// Reports are located in the workload folder under the project directory. For example,
			// "/p/Proj" with parent "WL" and node "W1" becomes "/p/Proj/WL/W1" when the separator
			// is "/".
			dirPath += File.separator + wlProj.getParent().getName() + File.separator + wlProj.getName();
		} else {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "openWorkloadReports()",
						"Could not get report file path because current workload node is null");
			// Without a workload node there is no directory to search, so nothing is opened.
			return false;
		}
		String reportFilename = null;
		if (selectedReportName instanceof String){
			reportFilename = (String) selectedReportName;
		}
		if (reportFilename != null && !reportFilename.equals("") && isWorkloadTableReport) {
			/****************************************
			 * selected report (xxx.html or xxx.txt)
			 * reportFileName = xxxx.html means HTML file
			 * reportFileName = xxxx.txt means TEXT file
			 *****************************************/
			File testFile = new File(dirPath + File.separator + reportFilename);
			boolean fileExists = testFile.exists();
			Object showHTML = context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_HTML");
			Object showTEXT = context.getSession().getAttribute("WORKLOAD_TABLE_REPORT_TEXT");
			// both formats are switched off in the session
			boolean fromMiniProjTree = false;
			if (showHTML instanceof Boolean && showTEXT instanceof Boolean){
				// Both formats false in the session marks a selection that should be opened
				// directly.
				fromMiniProjTree = !(Boolean)showHTML && !(Boolean)showTEXT; 
				}
			
			if (fileExists && fromMiniProjTree) { 
				Composite textComp;
				boolean isRptHtml =reportFilename.toLowerCase().endsWith(".html");
				textComp = createTableReportTab(reportTabFolder, isRptHtml);
				openReportWithBrowser(isRptHtml? HTML_REPORT_SUFFIX : TXT_REPORT_SUFFIX, textComp, dirPath + File.separator + reportFilename);
				// Set ISessionKeys.WORKLOAD_REPORT_SELECTED_TO_DISPLAY to null after open the report successfully
				context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY",
				null);
				
				// After a report opened from the selection, the false/false marker is replaced
				// with the preference values. A missing preference counts as false.
				Properties props = PrefConfiguration.getWorkloadReportConfiguration();
				String tmpProp = props.getProperty("WORKLOAD_GEN_HTML");
				showHTMLFormat = (tmpProp != null && tmpProp.equals("YES")) ? true : false;
				tmpProp = props.getProperty("WORKLOAD_GEN_TEXT");
				showTEXTFormat = (tmpProp != null && tmpProp.equals("YES")) ? true : false;
				// set SESSION to the values we have found
				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML", showHTMLFormat);
				context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT", showTEXTFormat);
				return true;
			} 
			/****************************************
			 * Set ISessionKeys.WORKLOAD_REPORT_SELECTED_TO_DISPLAY to null after open the report unsuccessfully
			 *****************************************/
			else {
				// The selection is cleared even when the file is missing, so each selection is
				// tried only once.
				context.getSession().setAttribute("WORKLOAD_REPORT_SELECTED_TO_DISPLAY",
						null);
				}
		}
		
		
		// otherwise select whichever report (HTML or text) has the latest time stamp
		File dir = new File(dirPath);
		String[] children = dir.list();
		// File.list returns null when the path is not a readable directory. In that case no report
		// is available.
		if (children == null) {
			// Directory does not exist or is not a directory
			isReportAvailable = false;
		} else {
			// check report format
			checkReportFormat();
			
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "openWorkloadReports()",
						"workload report format: showhtml = " + ((this.showHTMLFormat!=null && this.showHTMLFormat)?"true":"false") + "; showtext = " + ((this.showTEXTFormat!=null && this.showTEXTFormat)?"true":"false"));
			    
			tableReportFilename = ReportUtils.getReportFilesInAnalysisResults(dirPath, OSCUIMessages.REVIEW_TAB_WORKLOAD_OPEN_REPORT);
			
				// If no report files are found, isReportAvailable stays false.
				if (tableReportFilename != null) {
				    String latestHTMLReportFilename = null;
				    String latestTextReportFilename = null;
					if (this.showHTMLFormat != null && showHTMLFormat) {
						latestHTMLReportFilename = ReportUtils.findLatestHTMLAPGReport(
								tableReportFilename, OSCUIMessages.REVIEW_TAB_WORKLOAD_OPEN_REPORT);
						if (latestHTMLReportFilename != null && !latestHTMLReportFilename.equals("")) {
							isReportAvailable = true;
						}
					}
					
					if (this.showTEXTFormat != null && showTEXTFormat) {
						latestTextReportFilename = ReportUtils.findLatestTextAPGReport(
								tableReportFilename, OSCUIMessages.REVIEW_TAB_WORKLOAD_OPEN_REPORT);
						if (latestTextReportFilename != null && !latestTextReportFilename.equals("")) {
							isReportAvailable = true;
						}
					}
					
					// Nothing is opened here. The report is shown by selecting its menu item. When
					// both formats are found, the HTML report is preferred.
					if (latestHTMLReportFilename != null && latestTextReportFilename == null) {
						// The menu id is parent name + workload name + file name + "_review". For
						// example, parent "WL", workload "W1" and file "r.html" give
						// "WLW1r.html_review".
						context.getService().selectMenuItem(context.getWorkload().getParent().getName() + context.getWorkload().getName() + latestHTMLReportFilename + "_review");
						
					} else if (latestHTMLReportFilename == null && latestTextReportFilename != null) {
						context.getService().selectMenuItem(context.getWorkload().getParent().getName() + context.getWorkload().getName() +  latestTextReportFilename + "_review");
					
					} else if (latestHTMLReportFilename != null) {
					    context.getService().selectMenuItem(context.getWorkload().getParent().getName()+ context.getWorkload().getName() +  latestHTMLReportFilename + "_review");
						
					}

				}
		}
		return isReportAvailable;
	}
	/**
	 * Generate report by calling the workload invoke function 
	 * 
	 */
	private void generateReport() {
			// Set before the dialog is shown, so a cancelled dialog also blocks automatic
			// regeneration until initialize runs again.
			hasCalledGeneratedReport = true;
			if (context != null && context.getProjectModel() != null 
				&& context.getConnectionInfo() != null && !context.getProjectModel().isDemo()) {
				connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			} else {
				connWrapper = new ConnectionWrapper(context.getProjectModel());
			}
			context.setConnectionWrapper(connWrapper);
			// load properties from the preference page
			Properties prefProps = PrefConfiguration.getWorkloadReportConfiguration();
			Properties props = new Properties();
			// Properties.setProperty rejects null values, so all four preference keys must be
			// present.
			props.setProperty("WORKLOAD_SHOW_TABLE_REPORT", prefProps.getProperty("WORKLOAD_SHOW_TABLE_REPORT"));
			props.setProperty("WORKLOAD_GEN_HTML", prefProps.getProperty("WORKLOAD_GEN_HTML"));
			props.setProperty("WORKLOAD_GEN_TEXT", prefProps.getProperty("WORKLOAD_GEN_TEXT"));
			props.setProperty("WORKLOAD_SHOW_LEGEND", prefProps.getProperty("WORKLOAD_SHOW_LEGEND"));
			// check the report config
			boolean proceed = QueryReportUtils.showWorkloadReportDialog(props);
			// On cancel, the format fields and session flags are left unchanged.
			if (!proceed)
				return;
			// These are read after the dialog has run, so the user's choices are what get stored
			// in the session.
			this.showHTMLFormat = props.getProperty("WORKLOAD_GEN_HTML").equals("YES") ? true : false;
			this.showTEXTFormat = props.getProperty("WORKLOAD_GEN_TEXT").equals("YES") ? true : false;
			context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML", this.showHTMLFormat);
			context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT", this.showTEXTFormat);
			context.getProjectModel().save();
			
			if (context.getSession().getAttribute("WORKLOAD_TO_REVIEW") instanceof Workload) {
		        currentWorkload = (Workload) context.getSession().getAttribute("WORKLOAD_TO_REVIEW");
			}
			if (context != null && currentWorkload != null && props != null) {
			    InvokeWorkloadReportAction reportAction = new InvokeWorkloadReportAction(context, currentWorkload, props);
				reportAction.run();			
			} else {
				MessageDialog.openError(GUIUtil.getShell(), 
						OSCUIMessages.INVOKE_TAB_WORKLOAD_REPORT,  
						OSCUIMessages.WORKLOAD_REPORT_GENERATION_FAILED);
				if (Tracer.isEnabled())
		            Tracer.trace(0, className, "generateReport()",
		            "Failed to generate workload table report due to null context, null workload or null props. ");
			}
	}

	/**
	 * Create the HTML or text report tab and the composite holding the report.
	 * @param parent
	 * @param isHTMLReport
	 * @return the composite the report is displayed on
	 */
	private Composite createTableReportTab(CTabFolder parent, boolean isHTMLReport){
		// A new tab of the same format replaces the previous one, so there is at most one HTML tab
		// and one text tab.
		if (isHTMLReport){
			if (tableTab4HTML != null)
				disposeTab(tableTab4HTML);
		    tableTab4HTML = new CTabItem(parent, SWT.V_SCROLL | SWT.H_SCROLL | SWT.CLOSE);
		    tableTab4HTML.setText(OSCUIMessages.WORKLOAD_RPTAB_HTML);
		    tableTab4HTML.setImage(ImageEntry.createImage("report-html.gif"));
		    tableTab4HTML.setShowClose(false);
		}
		else{
			if (tableTab4Text != null)
				disposeTab(tableTab4Text);
			tableTab4Text = new CTabItem(parent, SWT.V_SCROLL | SWT.H_SCROLL | SWT.CLOSE);
		    tableTab4Text.setText(OSCUIMessages.WORKLOAD_RPTAB_TEXT);
		    tableTab4Text.setImage(ImageEntry.createImage("report-text.gif"));
		    tableTab4Text.setShowClose(false);
		}
		// reportComp is overwritten for each tab. The external-browser branch of
		// openReportWithBrowser uses this field, so this method must run right before that call.
		reportComp = new Composite(parent, SWT.NONE);
		reportComp.setBackground(parent.getBackground());
		reportComp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		reportComp.setLayout(layout);
		if (isHTMLReport){
			tableTab4HTML.setControl(reportComp);
			this.displayedReportHTMLFilelabel = new Label(reportComp, SWT.LEFT);
			displayedReportHTMLFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedReportHTMLFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
			displayedReportHTMLFilelabel.setBackground(parent.getParent().getBackground());
			// The label stays hidden until openReportWithBrowser fills in the file name.
			displayedReportHTMLFilelabel.setVisible(false);
		}
		else{
		    tableTab4Text.setControl(reportComp);
		    this.displayedReportTextFilelabel = new Label(reportComp, SWT.LEFT);
		    displayedReportTextFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		    displayedReportTextFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
		    displayedReportTextFilelabel.setBackground(parent.getParent().getBackground());
		    displayedReportTextFilelabel.setVisible(false);
		}
		GUIUtil.createSpacer(parent);
		return reportComp;
	}
	
	/**
	 * Open the specified <code>reportFileName</code> with browser.
	 * The internal web browser is used if it can be used and is chosen,
	 * otherwise an available external browser is used.
	 * If no browser is available, the following popup page will be displayed.
	 * "No workable web browser found,please specify new one in preference settings."
	 *   -OK
	 * 
	 * @param browserID
	 * @param parent
	 * @param reportFileName
	 */
	private void openReportWithBrowser(final String browserID, final Composite parent, final String reportFileName) {
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "openReportWithBrowser( Composite, String )","");
		if (parent != null && reportFileName != null && !reportFileName.trim().equals("")) {
			boolean isWindows = System.getProperty("os.name").startsWith("Windows");
			// On Windows, the embedded browser previously created for the same id is disposed
			// before a new one is made. On other systems, the map entry is simply replaced.
			if (isWindows) {
				Browser browser = browserMap.get(browserID);
				if (browser != null)
					browser.dispose();
			}
			if (browserID.equals(this.TXT_REPORT_SUFFIX)){
				// The label for this format must already exist from createTableReportTab. The file
				// name is taken after the last separator. For example, "C:\r\a.txt" gives "a.txt",
				// and a name with no separator is shown whole (-1 + 1 = 0).
				displayedReportTextFilelabel.setText(new MessageFormat(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(
						 new String[] {reportFileName.substring(
								 reportFileName.lastIndexOf(File.separator) +1)}));
				displayedReportTextFilelabel.setVisible(true);	
			}
			
			if (browserID.equals(this.HTML_REPORT_SUFFIX)){
				displayedReportHTMLFilelabel.setText(new MessageFormat(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE).format(
						 new String[] {reportFileName.substring(
								 reportFileName.lastIndexOf(File.separator) +1)}));
				displayedReportHTMLFilelabel.setVisible(true);
			}
			
			Browsers browsers = BrowserChecker.getAvailableBrowsers();
			traceBrowserInfo(browsers);
			if (BrowserChecker.canUseInternalWebBrowser() && BrowserChecker.isChoiceInternalWebBrowser()) {
				try {
             // The runnable executes on the UI thread and the caller waits for it. Exceptions
             // raised inside reach the catch below.
             PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
              public void run() {
               Browser browser = new Browser(parent, SWT.None);
		           GridData data = new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_BOTH);
		           browser.setLayoutData(data);
		           browserMap.put(browserID, browser);
		           // setUrl reports only whether navigation could start. The result is traced and
		           // not acted on.
		           boolean ok = browser.setUrl(new File(reportFileName).toURI().toString());
		           if (Tracer.isEnabled()) {
		        	  Tracer.trace(0, className, "openReportWithBrowser( Composite, String )",
		        	   "Report opened status = " + (ok ? "succeeded" : "failed"));
		           }
              } 
				});              

			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if (Tracer.isEnabled()) {
				    Tracer.exception(0, getClass().getName(),
					"openReportWithBrowser( Composite, String )", e);
				}
			}
		  //if system can not use internal web browser, then try to find the external one on current system.
			} else if (browsers.getAvailables().size() > 0) {
				// in the case of not using embedded web browser.
				if (browserID.equals(TXT_REPORT_SUFFIX)){
					// The external browser is hosted in reportComp, the composite created by the
					// preceding createTableReportTab call.
					textRptBrowser = new HTMLBrowser(reportComp, SWT.None, toolkit);
					textRptBrowser.setReportFileName(reportFileName);
				}
				else if (browserID.equals(HTML_REPORT_SUFFIX)){
					htmlRptBrowser = new HTMLBrowser(reportComp, SWT.None, toolkit);
					htmlRptBrowser.setReportFileName(reportFileName);
				}
			} else {
				// No browser available, show a dialog.
				noAvailableBrowserFound();
			}
		}
	}
	

	
	/**
	 * Display report properties dialog
	 * 
	 * @return whether the dialog was confirmed
	 */
	public boolean showReportProgressDialog(Properties props) {
		// Display.getCurrent is non-null only on the UI thread, so this must be called there.
		WorkloadReportDialog reportDialog = new WorkloadReportDialog(Display.getCurrent().getActiveShell(),
				props);
		int rc = reportDialog.open();
		Properties properties = reportDialog.getProperties(); 
		Iterator<Object> iter = properties.keySet().iterator(); 
		String key; 
		while (iter.hasNext()) { 
			key = (String) iter.next(); 
			// Every dialog property is copied into the caller's props, overwriting existing keys.
			props.setProperty(key, properties.getProperty(key)); 
		}
	    this.showHTMLFormat = reportDialog.isHtmlFormat();
	    this.showTEXTFormat = reportDialog.isTextFormat();
		// The session flags are updated even when the dialog is cancelled. rc is only checked on
		// return.
		context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_HTML", this.showHTMLFormat);
		context.getSession().setAttribute("WORKLOAD_TABLE_REPORT_TEXT", this.showTEXTFormat);
		return (rc == Dialog.OK);
	}
    /**
     * Set Focus on one of the upper part tabs to make it active tab.
     * 
     * @param tabIndex
     */
    private void setTabFolderFocus(int tabIndex) {
    	if (reportTabFolder != null)
    		reportTabFolder.setSelection(tabIndex);
    }
    
    /**
     * Dispose a report tab together with the composite it shows.
     */
    private void disposeTab(CTabItem item) {
    	if (item.isDisposed())
    		return;
    	Control control = item.getControl();
    	if (control != null && !control.isDisposed())
    		control.dispose();
    	item.dispose();
    }
    
    /**
     * Set report tabs visibility.
     * Note: it will be invisible when it is being recreated.
     * @param enabled
     */
    private void setTabFolderVisible(boolean enabled) {
		if (reportTabFolder != null){
			reportTabFolder.setVisible(enabled);
		}
    }
    private void traceBrowserInfo(Browsers browsers) {  
		if (Tracer.isEnabled()) {
			StringBuilder sb = new StringBuilder();
			boolean isWindows = System.getProperty("os.name").startsWith("Windows");
			if (isWindows) {
				BrowserChecker.Browser ie = browsers.getIEBrowser();
				if (ie != null) {
					sb.append("\nIE Information:").append("\n   Version: ")
							.append(ie.getMainVersion()).append(" Path:")
							.append(ie.getPath());
				} else {
					sb.append("\nIE Can't be retrieved from Registry.");
				}
			}

			if (browsers.externalBroswersAvailable()) {
				sb.append("\nExternal Browsers: ").append("\n");
				for (BrowserChecker.Browser browser : browsers.getAllExternalBrowsers()) {
					sb.append("   -")
							.append(browser.getType() == null ? browser
									.getOtherName() + "(Preference)" : browser
									.getType().getName()
									+ "(Registry)").append("  Path:").append(
									browser.getPath()).append("\n");
				}
			}
			Tracer.trace(33,
					ReviewWorkloadTableReportView.class.getName(),
					"traceBrowserInfo", sb.toString());
		}
	}   
    /**
     * The result of the confirm dialog is discarded here.
     */
    private void noAvailableBrowserFound() {
    	alertNoBrowserFound();
    }
    
	/**
	 * The error message be displayed as following:
	 * No workable web browser found,please specify new one in preference settings.
	 *   -OK
	 */
	private boolean alertNoBrowserFound() {
		return MessageDialog.openConfirm(GUIUtil.getShell(), APGUtility
				.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE_TITLE"), APGUtility.getMessage("NO_BROWSER_ALTER_SET_PREFERENCE"));

	}
}
