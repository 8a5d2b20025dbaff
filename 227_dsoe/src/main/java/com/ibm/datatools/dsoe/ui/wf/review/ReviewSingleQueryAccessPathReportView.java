/*
 * Shows the access path reports for one query version (table, predicate and index, each in HTML
 * and text form) as tabs in a single tab folder, generating them first when none exist yet.
 * createControl builds the panel and an empty folder. initialize and update rebuild a Context and
 * ConnectionWrapper from the runtime context, and update then either leaves or calls
 * generateAccessPathReport. That method looks up report files under a version path and, if none
 * are found, runs apReport through a progress dialog and looks again.
 * displayExistingAccessPathReport clears the old tabs, creates a tab per report through displayTab
 * and openReportWithBrowser, then selects a tab and highlights the matching tree entry. The tab,
 * label and browser fields and several session attributes carry state between these calls.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.ui.util.FileUtility;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.HTMLBrowser;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.EditorConstants;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;
import com.ibm.db2zos.osc.sc.apg.ui.util.BrowserChecker;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Show access path report for a single query tuning task
 */
public class ReviewSingleQueryAccessPathReportView extends AbstractTuningFunctionView
{
	
	/**
	 * Ordinals 0 to 5 follow the order in which tabs are added when all six exist: table HTML,
	 * table text, predicate HTML, predicate text, index HTML, index text.
	 * displayExistingAccessPathReport relies on this when it turns a page ID into a tab index, and
	 * it reads the page ID by casting the session attribute APG_REPORT_PAGE_ID to this type.
	 */
	public enum REPORT_TAB_ID {
		tableHtmlReport,
		tableTextReport,
		predicateHtmlReport,
		predicateTextReport,
		indexHtmlReport,
		indexTextReport};
		
	
	/**
	 * Class name passed to every Tracer call in this class.
	 */
	private static String className = ReviewSingleQueryAccessPathReportView.class.getName();

	/**
	 * File listings returned by ReportUtils.getReportFilesInAnalysisResults for each report kind,
	 * where null means none was found. generateAccessPathReport and openreport4Tutorial fill them,
	 * and displayExistingAccessPathReport reads them.
	 */
	String[][] indexReportFilename;
	String[][] predicateReportFilename;
	String[][] tableReportFilename;
	/**
	 * Rebuilt from runtimeContext by createControl, initialize and generateAccessPathReport, so
	 * settings placed on an earlier instance do not carry over to the next one.
	 */
	IContext context;
	/**
	 * Set only by initialize; while it is null, generateAccessPathReport does nothing.
	 */
	IContextExt runtimeContext;
	ConnectionWrapper connWrapper;
	
	boolean showTable;
	boolean showPredicate;
	boolean showIndex;
	boolean htmlFormat;
	boolean textFormat;
	boolean showLegend;
	boolean save;
	boolean restore;
	
	/**
	 * Created in createControl and disposed in destroy; the fallback HTMLBrowser instances are
	 * also built with it.
	 */
	private FormToolkit toolkit;

	private Composite mainPanel;
	
	/**
	 * Null until createControl has run, which is why setTabFolderVisible and setTabFolderFocus
	 * check it first.
	 */
	private CTabFolder reportTabFolder;
	/**
	 * Each tab field holds the latest item of its kind and may still point to a disposed item
	 * after disposeTabs. Code that counts tabs therefore tests isDisposed as well as null.
	 */
	private CTabItem indexTab4HTML;
	private CTabItem indexTab4Text;
	private CTabItem predTab4HTML;
	private CTabItem predTab4Text;
	private CTabItem tableTab4HTML;
	private CTabItem tableTab4Text;
	
	/**
	 * Set around the apReport call so that a nested update cannot start a second generation while
	 * the first is running.
	 */
	private boolean isGeneratingReport = false;
	
	/**
	 * Hash table to track all report browsers
	 */
	private HashMap <String, Browser> browserMap = new HashMap<String, Browser>();
	
	/**
	 * Report suffix
	 */
	public static final String HTML_REPORT_SUFFIX = "_html";

	public static final String TXT_REPORT_SUFFIX = "_txt";
	
	/**
	 * Indexes of the html and the text report in the arrays of latest reports.
	 */
	public static int html = 0;
	public static int txt = 1;
	
	
	/**
	 * Fallback viewers, created by the tab builders only when the internal web browser cannot be
	 * used or is not the chosen one; openReportWithBrowser gives them the file name.
	 */
	private HTMLBrowser idxHTMLRptBrowser = null;
	private HTMLBrowser idxTextRptBrowser = null;
	private HTMLBrowser predHTMLRptBrowser = null;
	private HTMLBrowser predTextRptBrowser = null;
	private HTMLBrowser tableHTMLRptBrowser = null;
	private HTMLBrowser tableTextRptBrowser = null;
	/**
	 * One label per tab, hidden when the tab is created and shown by openReportWithBrowser with
	 * the name of the file on display.
	 */
	private Label displayedTableHTMLReportFilelabel;
	private Label displayedTableTextReportFilelabel;
	private Label displayedPredHTMLReportFilelabel;
	private Label displayedPredTextReportFilelabel;
	private Label displayedIndexHTMLReportFilelabel;
	private Label displayedIndexTextReportFilelabel;
	
	/**
	 * Builds the outer composite with a FillLayout and margins of 10 by 5, puts a form inside it,
	 * and inside that a one-column grid panel with 10 pixels of vertical spacing. It then sets up
	 * the context and connection wrapper and adds the empty tab folder. The outer composite is
	 * returned as the view's control.
	 */
	public Control createControl(Composite parent, int style)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "createControl", "Open access path report view");
		
		/* Set up main panel */
		Composite view = new Composite(parent, SWT.FLAT);
		view.setBackground(ColorConstants.listBackground);
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginWidth = 10;
		fillLayout.marginHeight = 5;
		view.setLayout(fillLayout);
		toolkit = new FormToolkit(view.getDisplay());

		/* Create content form */
		Form form = toolkit.createForm(view);
		form.getBody().setLayout(new FillLayout());
		mainPanel = toolkit.createComposite(form.getBody(), SWT.FLAT);

		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		layout.verticalSpacing = 10;
		mainPanel.setLayout(layout);
		
		// A wrapper built from connection info is used only for a non-demo project that has a
		// project model and connection info. Every other case builds the wrapper from the project
		// model.
		context = new Context(getRuntimeContext());
		if(context != null && context.getProjectModel() != null && context.getConnectionInfo() != null
				&& !context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		} else {
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}
		
		// Attached so that later calls made through the context use this wrapper.
		context.setConnectionWrapper(connWrapper);
		
		createContentArea(mainPanel);

		/* Listen for font changes to reset the general font */
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, mainPanel);

		if (Tracer.isEnabled()) Tracer.exit(0, className, "createControl", "Open access path report view");
		
		return view;
	}

	/**
	 * create the content area within the mainpanel
	 * 
	 * @param parent
	 */
	private void createContentArea(Composite parent)
	{
		// Holds the tab folder. FILL_BOTH on both the composite and the folder lets the report
		// tabs take all the space in the panel.
		Composite composite = toolkit.createComposite(parent, SWT.NONE);
		composite.setBackground(mainPanel.getParent().getBackground());
		GridLayout gd = new GridLayout();
		composite.setLayout(gd);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		reportTabFolder = new CTabFolder(composite, SWT.NONE);
		reportTabFolder.setBackground(composite.getParent().getBackground());
		reportTabFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
		reportTabFolder.setBorderVisible(true);
		reportTabFolder.setSelectionBackground(GUIUtil.tabColor);
		// The folder is still empty at this point; tabs are added later by the
		// createTab*ReportControl methods.
		reportTabFolder.setSelection(0);
		reportTabFolder.setFocus();
		reportTabFolder.setSimple(false);
	}
	
	/**
	 * Expects createControl to have run first, because toolkit is created there.
	 */
	public void destroy()
	{
		context = null;
		toolkit.dispose();
	}

	/**
	 * The argument must be an IContextExt because it is cast to one. For a non-demo project with
	 * connection info, options and advisor status are also copied from the runtime context, which
	 * createControl does not do.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "initialize", "Open access path report view");
		 this.runtimeContext = (IContextExt) context;
		this.context = new Context( runtimeContext );
		
		if(this.context != null && this.context.getProjectModel() != null && this.context.getConnectionInfo() != null
				&& !this.context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			this.context.updateContext(runtimeContext, runtimeContext.getContextOptions());
			this.context.setAdvisorStatus(runtimeContext.getAdvisorStatus());
		} else {
			connWrapper = new ConnectionWrapper(this.context.getProjectModel());
		}
		
		this.context.setConnectionWrapper(connWrapper);
		
		if (Tracer.isEnabled()) Tracer.exit(0, className, "initialize", "Open access path report view");
	}

	/**
	 * Called when the view is shown again. It decides between closing the APG tabs and
	 * regenerating or redisplaying the reports, based on session attributes set elsewhere.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext context)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "update", "Open access path report view");

		if(this.context != null) {
			// Reloads the existing context from the new one; the lines below read the session
			// through this.context.
			this.context.init(context);
		}

		// The folder stays hidden while the tabs are rebuilt. displayExistingAccessPathReport
		// makes it visible again, and on the early-return path below it stays hidden.
		setTabFolderVisible(false);
		
		Object fromReportType = this.context.getSession().getAttribute("SWITCHING_FROM_REPORT_TYPE");
		Object toReportType = this.context.getSession().getAttribute("SWITCHING_TO_REPORT_TYPE");
		
		// True only when both session attributes are QT_REPORT_TYPE values and the switch goes
		// from singleQueryAPG to workloadTable, workloadSummary or singleQuerySummary. For
		// example, singleQueryAPG to workloadSummary gives true, while singleQueryAPG to
		// singleQueryAPG gives false.
		boolean exitOpenAPGReport = false;
		if (fromReportType != null && (fromReportType instanceof EditorConstants.QT_REPORT_TYPE)
		     && toReportType != null && (toReportType instanceof EditorConstants.QT_REPORT_TYPE)) 
		{
			EditorConstants.QT_REPORT_TYPE fromType = (EditorConstants.QT_REPORT_TYPE)fromReportType;
			EditorConstants.QT_REPORT_TYPE toType = (EditorConstants.QT_REPORT_TYPE)toReportType;

			exitOpenAPGReport = (fromType == EditorConstants.QT_REPORT_TYPE.singleQueryAPG) 
								 && (toType == EditorConstants.QT_REPORT_TYPE.workloadTable 
										 || toType == EditorConstants.QT_REPORT_TYPE.workloadSummary
										 || toType == EditorConstants.QT_REPORT_TYPE.singleQuerySummary);
		}

		boolean isAPGReport = false;
		// A report file path in the session counts as an APG report when
		// FileUtility.verifyReportType matches it against any of the index, table or predicate
		// eyecatchers.
		Object reportFile = this.context.getSession().getAttribute("REPORTFILEPATH");
		if (reportFile != null && (reportFile instanceof String))
		{
			isAPGReport = FileUtility.verifyReportType((String)reportFile, DSOEConstants.APG_INDEX_REPORT_EYECATCHER) ||
					      FileUtility.verifyReportType((String)reportFile,DSOEConstants.APG_TABLE_REPORT_EYECATCHER) ||
					      FileUtility.verifyReportType((String)reportFile, DSOEConstants.APG_PREDICATE_REPORT_EYECATCHER);
		}
		
		// Even during such a switch, the tabs are kept and regenerated when the session's report
		// file is itself an APG report.
		if (exitOpenAPGReport && !isAPGReport)
		{// switching from the APG report to another report type: close the APG tabs
			// dispose tabs
			disposeTabs();

			// remove the session attribute
			this.context.getSession().removeAttribute("SWITCHING_FROM_REPORT_TYPE");
			this.context.getSession().removeAttribute("SWITCHING_TO_REPORT_TYPE");
			if (Tracer.isEnabled()) Tracer.exit(0, className, "update( IContext )", "Exit Open access path report view because we are switching to another report type " + ((EditorConstants.QT_REPORT_TYPE)fromReportType).name());
			return;
		}

		// isAPGReport decides whether the version's own folder is kept as the report path in
		// generateAccessPathReport.
		generateAccessPathReport(isAPGReport);
		if (Tracer.isEnabled()) Tracer.exit(0, className, "update( IContext )", "Open access path report view");
	}
	
	/**
	 * Generate the access path report
	 * @param isAPGReport
	 */
	private void generateAccessPathReport(boolean isAPGReport)
	{
		if (Tracer.isEnabled()) Tracer.entry(0,
				className, "generateAccessPathReport", "Open access path report view");
		if(runtimeContext != null) {
			this.context = new Context(runtimeContext);
			if (this.context != null && this.context.getProjectModel() != null && this.context.getConnectionInfo() != null
					&& !this.context.getProjectModel().isDemo()) {
				connWrapper = new ConnectionWrapper(this.context.getConnectionInfo());
			} else {
				connWrapper = new ConnectionWrapper(this.context.getProjectModel());
			}
			this.context.setConnectionWrapper(connWrapper);
			// A version counts as unsaved when the session attribute RESULT_NODE_ACTION equals
			// "NO_SAVE"; the same test is repeated in displayExistingAccessPathReport,
			// displayReport and apReport.
			boolean unsavedVersion = this.context.getSession().getAttribute("RESULT_NODE_ACTION") != null && (this.context
					.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE"));
			
			String reportPath = null;
			// An unsaved version uses the temporary path; a saved one uses the current path of its
			// Node handler, when the version is a Node and has a handler.
			if(unsavedVersion) {
				reportPath = DSOEConstants.TEMP_PATH;
			} else if(this.context != null && this.context.getVersion() != null &&
					 (this.context.getVersion() instanceof Node)) {
				if(((Node) this.context.getVersion()).getHandler() != null) {
					reportPath = ((Node) this.context.getVersion()).getHandler().getCurrentPath();
				}
			}
			
			// The path chosen above survives only for an APG report. For example, an unsaved
			// version with isAPGReport false starts with TEMP_PATH, and that is then replaced by
			// ReportUtils.buildReportPath.
			if(null == reportPath || false == isAPGReport) {
				reportPath = ReportUtils.buildReportPath(this.context);
			}

			indexReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX);
			predicateReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX);
			tableReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
			// Reports are generated only when none of the three kinds is found; a single kind
			// found is enough to skip generation and display what exists.
			if (indexReportFilename == null && predicateReportFilename == null && tableReportFilename == null)
			{// trigger APG report
				if (!isGeneratingReport)
				{
					isGeneratingReport = true;
					// apReport can return without producing anything (missing authority, missing
					// SQL data, or the options dialog cancelled). In that case the second lookup
					// finds nothing and the folder stays hidden.
					apReport();
					
					// Unlike the first lookup, the path is not replaced for non-APG reports here:
					// buildReportPath is used only when no temporary or handler path was found.
					String newReportPath = null;
					if(unsavedVersion) {
						newReportPath = DSOEConstants.TEMP_PATH;
					} else if(context != null && (context.getVersion() instanceof Node)) {
						if(((Node) context.getVersion()).getHandler() != null) {
							newReportPath = ((Node) context.getVersion()).getHandler().getCurrentPath();
						}
					}
					
					if(null == newReportPath) {
						newReportPath = ReportUtils.buildReportPath(this.context);
					}
					
					indexReportFilename = ReportUtils.getReportFilesInAnalysisResults(newReportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX);
					predicateReportFilename = ReportUtils.getReportFilesInAnalysisResults(newReportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX);
					tableReportFilename = ReportUtils.getReportFilesInAnalysisResults(newReportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
					if (indexReportFilename != null || predicateReportFilename != null || tableReportFilename != null)
					{
						displayExistingAccessPathReport(newReportPath);
					}
					// Cleared after the second lookup so that a later update may generate again.
					isGeneratingReport = false;
				}
			}				
			else
			{
				displayExistingAccessPathReport(reportPath);
			}
		}
		
		if (Tracer.isEnabled()) Tracer.exit(0,
				className, "generateAccessPathReport", "Open access path report view");
	}
	
	/**
	 * Open the specified report file, if existing, or show the latest report for the current version
	 * 
	 * @param reportPath
	 */
	private void displayExistingAccessPathReport(String reportPath)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "displayExistingAccessPathReport", "Report path:\n" + reportPath);
		
		disposeTabs();

		String[] latestTableReports = null;
		String[] latestPredReports = null;
		String[] latestIndexReports = null;

		boolean unsavedVersion = this.context.getSession().getAttribute("RESULT_NODE_ACTION") != null && (this.context
				.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE"));
		
		
		Object selectedReport = context.getSession().getAttribute("APG_REPORT_SELECTED_TO_DISPLAY");
		// The selected name is a file name relative to reportPath. If that file no longer exists,
		// the method falls through to showing the latest reports.
		if(selectedReport != null && (selectedReport instanceof String) &&
		   (new File(reportPath + File.separator + (String)selectedReport).exists()))
		{
			if (Tracer.isEnabled()) Tracer.trace(0, className, "displayExistingAccessPathReport( String )", "Selected report from mini project tree is " + selectedReport);
			// The page ID set with the selection decides which report prefix, and so which tab
			// builder, is used for the selected file.
			REPORT_TAB_ID tabID = (REPORT_TAB_ID) context.getSession().getAttribute("APG_REPORT_PAGE_ID");
			
			String rpt = (String)selectedReport;
			String path = reportPath;
			String reportPrefix = null;
			if (tabID == REPORT_TAB_ID.predicateHtmlReport || tabID == REPORT_TAB_ID.predicateTextReport)
			{
				reportPrefix = OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX;
			}
			else if (tabID == REPORT_TAB_ID.tableHtmlReport || tabID == REPORT_TAB_ID.tableTextReport)
			{
				reportPrefix = OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX;
			}
			else if (tabID == REPORT_TAB_ID.indexHtmlReport || tabID == REPORT_TAB_ID.indexTextReport)
			{
				reportPrefix = OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX;
			}

		
			// The format follows the extension, ignoring case: "x.HTML" gets an HTML tab, and
			// "x.txt" gets a text tab.
			boolean isRptHtml = rpt.toLowerCase().endsWith(".html");

			// For an unsaved version the file is passed to QueryReportUtils.viewReports and a menu
			// item is selected, instead of opening a tab in this view.
			if(unsavedVersion) {
				File report = new File(path + File.separator + rpt);
				ArrayList<File> files = new ArrayList<File>();
				files.add(report);
				QueryReportUtils.viewReports( null, files);
				context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
			} else {
				Composite tabComp = displayTab(reportPrefix, reportTabFolder, isRptHtml);
				// The key built here has to match the prefix-plus-suffix keys that
				// openReportWithBrowser compares against to choose the label and browser.
				openReportWithBrowser(reportPrefix + (isRptHtml ? HTML_REPORT_SUFFIX : TXT_REPORT_SUFFIX), tabComp,path + File.separator + rpt);
			}
			
            //set the selected report to null, so that it will not be shown the next time tuning view is opened. 
			context.getSession().setAttribute("APG_REPORT_SELECTED_TO_DISPLAY", null);
			
			setTabFolderVisible(true);
			
			//always set focus to the first tab
			setTabFolderFocus(0); 
			
			// Selects the tree entry of the file just shown.
			ReportUtils.highlightMenuInMiniProjectTree(context,(String)selectedReport); 
			
			if (Tracer.isEnabled()) Tracer.exit(0, className, "displayExistingAccessPathReport( String )", "");
			return;
			
		}
		
		if (Tracer.isEnabled()) Tracer.trace(0, className, "displayExistingAccessPathReport( String )", "Find the latest APG reports from current analysis result; tableReportFilename=" 
				                                                                                       + ((tableReportFilename != null)? tableReportFilename : "not found")
				                                                                                       + ", predicateReportFilename=" 
				                                                                                       + (predicateReportFilename != null? predicateReportFilename: "not found")
				                                                                                       + ", indexReportFilename=" + (indexReportFilename != null? indexReportFilename : "not found"));
		// Table, predicate and index reports are added in that order, each HTML before text, which
		// gives the tab positions assumed by the focus arithmetic below.
		if (tableReportFilename != null)
		{
			latestTableReports = displayReport(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX, reportPath, tableReportFilename);
		}
		
		if (predicateReportFilename != null)
		{
			latestPredReports = displayReport(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX, reportPath, predicateReportFilename);
		}
		
		if (indexReportFilename != null)
		{
			latestIndexReports = displayReport(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX, reportPath, indexReportFilename);
		}
		
		// For an unsaved version displayReport created no tabs and passed the files to
		// viewReports, so the same menu item as in the single-report case is selected.
		if(unsavedVersion) {
			context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM01");
		}
		
		
		setTabFolderVisible(true);
			
		// The requested tab's position is its ordinal minus one for every earlier tab that is
		// missing or disposed. For example, predicateTextReport (ordinal 3) with no table HTML tab
		// but with table text and predicate HTML tabs gives 3 - 1 - 0 - 0 = 2. If the index is out
		// of range, setTabFolderFocus falls back to tab 0.
		Object pageID = this.context.getSession().getAttribute("APG_REPORT_PAGE_ID");
		if (pageID != null)
		{
			REPORT_TAB_ID page = (REPORT_TAB_ID)pageID; 
			if (REPORT_TAB_ID.tableHtmlReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.tableHtmlReport.ordinal());
				// Highlights the file for the requested kind and format when there is one;
				// otherwise it uses the first file that pickAReportToHighlight finds.
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestTableReports != null && latestTableReports[html] != null)? latestTableReports[html] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else if (REPORT_TAB_ID.tableTextReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.tableTextReport.ordinal() - ((tableTab4HTML != null && !tableTab4HTML.isDisposed())? 0 : 1));
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestTableReports != null && latestTableReports[txt] != null)? latestTableReports[txt] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else if (REPORT_TAB_ID.predicateHtmlReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.predicateHtmlReport.ordinal() - ((tableTab4HTML != null && !tableTab4HTML.isDisposed())? 0 : 1) - ((tableTab4Text != null && !tableTab4Text.isDisposed())? 0 : 1));
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestPredReports != null && latestPredReports[html] != null)? latestPredReports[html] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else if (REPORT_TAB_ID.predicateTextReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.predicateTextReport.ordinal() - ((tableTab4HTML != null && !tableTab4HTML.isDisposed())? 0 : 1) - ((tableTab4Text != null && !tableTab4Text.isDisposed())? 0 : 1) - ((predTab4HTML != null && !predTab4HTML.isDisposed())? 0 : 1));
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestPredReports != null && latestPredReports[txt] != null)? latestPredReports[txt] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else if (REPORT_TAB_ID.indexHtmlReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.indexHtmlReport.ordinal() - ((tableTab4HTML != null && !tableTab4HTML.isDisposed())? 0 : 1)  - ((tableTab4Text != null && !tableTab4Text.isDisposed())? 0 : 1) - ((predTab4HTML != null && !predTab4HTML.isDisposed())? 0 : 1) - ((predTab4Text != null && !predTab4Text.isDisposed())? 0 : 1));
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestIndexReports != null && latestIndexReports[html] != null)? latestIndexReports[html] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else if (REPORT_TAB_ID.indexTextReport == page)
			{
				setTabFolderFocus(REPORT_TAB_ID.indexTextReport.ordinal() - ((tableTab4HTML != null && !tableTab4HTML.isDisposed())? 0 : 1) - ((tableTab4Text != null && !tableTab4Text.isDisposed())? 0 : 1) - ((predTab4HTML != null && !predTab4HTML.isDisposed())? 0 : 1) - ((predTab4Text != null && !predTab4Text.isDisposed())? 0 : 1) - ((indexTab4HTML != null && !indexTab4HTML.isDisposed())? 0 : 1));
				ReportUtils.highlightMenuInMiniProjectTree(context,(latestIndexReports != null && latestIndexReports[txt] != null)? latestIndexReports[txt] : pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
			else
			{
				setTabFolderFocus(0);
				ReportUtils.highlightMenuInMiniProjectTree(context,pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
			}
		}
		else
		{
			// With no page ID the first tab is selected, and the tree entry is highlighted only
			// when Utility.hasRecommendation returns false for the context.
			setTabFolderFocus(0);
			if(!Utility.hasRecommendation(context))	ReportUtils.highlightMenuInMiniProjectTree(context,pickAReportToHighlight(latestTableReports, latestPredReports, latestIndexReports));
		}
		
		if (Tracer.isEnabled()) Tracer.exit(0, className, "displayExistingAccessPathReport( String )", "");
	}
	
	/**
	 * Pick the first available report, in the order table, predicate, index and html before text.
	 */
	private String pickAReportToHighlight(String[] latestTableReports, String[] latestPredReports,
			String[] latestIndexReports)
	{
		return (latestTableReports != null && latestTableReports[html] != null) ? latestTableReports[html]
				: (latestTableReports != null && latestTableReports[txt] != null) ? latestTableReports[txt]
				: (latestPredReports != null && latestPredReports[html] != null) ? latestPredReports[html]
				: (latestPredReports != null && latestPredReports[txt] != null) ? latestPredReports[txt]
				: (latestIndexReports != null && latestIndexReports[html] != null) ? latestIndexReports[html]
				: (latestIndexReports != null && latestIndexReports[txt] != null) ? latestIndexReports[txt] : null;
	}
	
	/**
	 * Format of latestReports
	 * latestReports[0] - the latest html format report
	 * latestReports[1] - the latest text format report
	 */
	private String[] displayReport(final String reportID, final String path, final String[][] fileNames)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "displayReport", "reportID: " + reportID);
		
		final String reportID_final = reportID;
		final String[][] reportFileNames = fileNames;
		final String reportPath = path;
		final String[] latestReports = new String[2];

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				// ReportUtils picks the latest HTML and text file for this prefix; a null or empty
				// name means that format is skipped.
				String latestHTMLReportFileName = ReportUtils.findLatestHTMLAPGReport(reportFileNames, reportID_final);
				String latestTextReportFileName = ReportUtils.findLatestTextAPGReport(reportFileNames, reportID_final);

				boolean unsavedVersion = context.getSession().getAttribute("RESULT_NODE_ACTION") != null && (context
						.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE"));

				if (latestHTMLReportFileName != null && !latestHTMLReportFileName.equals(""))
				{
					String reportfilename = reportPath + File.separator + latestHTMLReportFileName;

					if(unsavedVersion) {
						File report = new File(reportfilename);
						ArrayList<File> files = new ArrayList<File>();
						files.add(report);
						QueryReportUtils.viewReports( null, files);
					} else {
						// The tab type comes from which lookup found the file, while the key
						// suffix comes from the file's extension.
						Composite tabComp = displayTab(reportID_final, reportTabFolder, true);
						openReportWithBrowser(reportID_final + (reportfilename.toLowerCase().endsWith(".html") ? HTML_REPORT_SUFFIX : TXT_REPORT_SUFFIX), tabComp, reportfilename);
					}
					
					latestReports[html] = latestHTMLReportFileName;
				}

				if (latestTextReportFileName != null  && !latestTextReportFileName.equals(""))
				{
					String reportfilename = reportPath + File.separator + latestTextReportFileName;

					if(unsavedVersion) {
						File report = new File(reportfilename);
						ArrayList<File> files = new ArrayList<File>();
						files.add(report);
						QueryReportUtils.viewReports( null, files);
					} else {
						Composite tabComp = displayTab(reportID_final, reportTabFolder, false);
						openReportWithBrowser(reportID_final + (reportfilename.toLowerCase().endsWith(".html") ? HTML_REPORT_SUFFIX : TXT_REPORT_SUFFIX), tabComp, reportfilename);						
					}
					
					latestReports[txt] = latestTextReportFileName;
				}
			}
		});
		
		if (Tracer.isEnabled()) Tracer.exit(0, className, "displayReport", "");
		
		return latestReports;
	}
	
	/**
	 * Create the tab for the given report type
	 */
	private Composite displayTab(String reportID, CTabFolder parentTabFolder, boolean isHTMLReport)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "displayTab", "reportID: " + reportID + " isHTMLReport: " + isHTMLReport);
		
		Composite tabComp = null;
		
		if (reportID.equalsIgnoreCase(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX)) {
			tabComp = createTabTableReportControl(parentTabFolder, isHTMLReport );
		} else if (reportID.equalsIgnoreCase(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX)) {
			tabComp = createTabIndexReportControl(parentTabFolder, isHTMLReport);
		} else if (reportID.equalsIgnoreCase(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX)) {
			tabComp = createTabPredReportControl(parentTabFolder, isHTMLReport);
		} else {
			if (Tracer.isEnabled()) Tracer.trace(0, className, "displayTab( String, CTablFolder, boolean )", "Report type, " + reportID + ", is not supported");
		}
		
		if (Tracer.isEnabled()) Tracer.entry(0, className, "displayTab", "");
		return tabComp;
	}
	
	/**
	 * Create the Table tab report area
	 */
	private Composite createTabTableReportControl(CTabFolder parent, boolean isHTMLReport)
	{
		if(isHTMLReport){
			if(tableTab4HTML != null) {
				disposeTab(tableTab4HTML);
			}
			tableTab4HTML = new CTabItem(parent, 832);
			tableTab4HTML.setText(OSCUIMessages.REPORT_SHOW_TABLE_HTML);
			tableTab4HTML.setImage(ImageEntry.createImage("report-html.gif"));
			tableTab4HTML.setShowClose(false); 
		} else {
			if(tableTab4Text != null) {
				disposeTab(tableTab4Text);
			}
			tableTab4Text = new CTabItem(parent, 832);
			tableTab4Text.setText(OSCUIMessages.REPORT_SHOW_TABLE_TEXT);
			tableTab4Text.setImage(ImageEntry.createImage("report-text.gif"));
			tableTab4Text.setShowClose(false);
		}
			
		
		// Created as a child of the folder and bound to the tab with setControl below; disposeTab
		// disposes it together with the item.
		Composite temp = new Composite(parent, SWT.NONE);
		temp.setBackground(parent.getBackground());
		temp.setLayoutData( DBCUIUtil.createGrabHorizon() );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout( layout );
		
		if(isHTMLReport){
			tableTab4HTML.setControl(temp);
			// The label is created before any browser, so in the one-column grid it sits above the
			// report.
			displayedTableHTMLReportFilelabel = new Label(temp, SWT.LEFT);
			displayedTableHTMLReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedTableHTMLReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedTableHTMLReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedTableHTMLReportFilelabel.setVisible(false);
		} else {
			tableTab4Text.setControl(temp);
			displayedTableTextReportFilelabel = new Label(temp, SWT.LEFT);
			displayedTableTextReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedTableTextReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedTableTextReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedTableTextReportFilelabel.setVisible(false);
		}
		
		GUIUtil.createSpacer(parent);
		
		/*
		 * Use the HTMLBrowser when the internal browser can't be used.
		 */
		if(!BrowserChecker.canUseInternalWebBrowser()||
				!BrowserChecker.isChoiceInternalWebBrowser()){
			if(isHTMLReport){
				tableHTMLRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}else{
				tableTextRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}
		}
			
		return temp;
	}
	
	/**
	 * Create the Index tab
	 * @param parent
	 * @return
	 */
	private Composite createTabIndexReportControl(CTabFolder parent, boolean isHTMLReport)
	{
		if(isHTMLReport){
			if(indexTab4HTML != null) {
				disposeTab(indexTab4HTML);
			}
			indexTab4HTML = new CTabItem(parent, 832);
			indexTab4HTML.setText(OSCUIMessages.REPORT_SHOW_INDEX_HTML);
			indexTab4HTML.setImage(ImageEntry.createImage("report-html.gif"));
			indexTab4HTML.setShowClose(false); 
		} else {
			if(indexTab4Text != null) {
				disposeTab(indexTab4Text);
			}
			indexTab4Text = new CTabItem(parent, 832);
			indexTab4Text.setText(OSCUIMessages.REPORT_SHOW_INDEX_TEXT);
			indexTab4Text.setImage(ImageEntry.createImage("report-text.gif"));
			indexTab4Text.setShowClose(false);
		}
			
		
		Composite temp = new Composite(parent, SWT.NONE);
		temp.setBackground(parent.getBackground());
		temp.setLayoutData( DBCUIUtil.createGrabHorizon() );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout( layout );

		if(isHTMLReport){
			indexTab4HTML.setControl(temp);
			displayedIndexHTMLReportFilelabel = new Label(temp, SWT.LEFT);
			displayedIndexHTMLReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedIndexHTMLReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedIndexHTMLReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedIndexHTMLReportFilelabel.setVisible(false);
		} else {
			indexTab4Text.setControl(temp);
			displayedIndexTextReportFilelabel = new Label(temp, SWT.LEFT);
			displayedIndexTextReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedIndexTextReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedIndexTextReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedIndexTextReportFilelabel.setVisible(false);
		}
		
		GUIUtil.createSpacer(parent);
		/*
		 * Use the HTMLBrowser when the internal browser can't be used.
		 */
		if(!BrowserChecker.canUseInternalWebBrowser()||
				!BrowserChecker.isChoiceInternalWebBrowser()){
			if(isHTMLReport){
				idxHTMLRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}else{
				idxTextRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}
		}
			
		return temp;
	}

	/**
	 * Create the Predicate tab
	 * @param parent
	 * @return
	 */
	private Composite createTabPredReportControl(CTabFolder parent, boolean isHTMLReport)
	{
		if(isHTMLReport){
			if(predTab4HTML != null) {
				disposeTab(predTab4HTML);
			}
			predTab4HTML = new CTabItem(parent, 832);
			predTab4HTML.setText(OSCUIMessages.REPORT_SHOW_PREDICATE_HTML);
			predTab4HTML.setImage(ImageEntry.createImage("report-html.gif"));
			predTab4HTML.setShowClose(false); 
		} else {
			if(predTab4Text != null) {
				disposeTab(predTab4Text);
			}
			predTab4Text = new CTabItem(parent, 832);
			predTab4Text.setText(OSCUIMessages.REPORT_SHOW_PREDICATE_TEXT);
			predTab4Text.setImage(ImageEntry.createImage("report-text.gif"));
			predTab4Text.setShowClose(false);
		}
			
		
		Composite temp = new Composite(parent, SWT.NONE);
		temp.setBackground(parent.getBackground());
		temp.setLayoutData( DBCUIUtil.createGrabHorizon() );
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout( layout );
		
		if(isHTMLReport){
			predTab4HTML.setControl(temp);
			displayedPredHTMLReportFilelabel = new Label(temp, SWT.LEFT);
			displayedPredHTMLReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedPredHTMLReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedPredHTMLReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedPredHTMLReportFilelabel.setVisible(false);
		} else {
			predTab4Text.setControl(temp);
			displayedPredTextReportFilelabel = new Label(temp, SWT.LEFT);
			displayedPredTextReportFilelabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			displayedPredTextReportFilelabel.setForeground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_BLUE));
	        displayedPredTextReportFilelabel.setBackground(parent.getParent().getBackground());
			displayedPredTextReportFilelabel.setVisible(false);
		}
		
		GUIUtil.createSpacer(parent);
		/*
		 * Use the HTMLBrowser when the internal browser can't be used.
		 */
		if(!BrowserChecker.canUseInternalWebBrowser()||
				!BrowserChecker.isChoiceInternalWebBrowser()){
			if(isHTMLReport){
				predHTMLRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}else{
				predTextRptBrowser = new HTMLBrowser(temp, SWT.NONE, toolkit);
			}
		}
			
		return temp;
	}
	
	/**
	 * Open the report with the preconfigured browser
	 * @param reportID
	 * @param parent
	 * @param reportFileName
	 */
	private void openReportWithBrowser(final String reportID, final Composite parent, final String reportFileName)
	{
		if (Tracer.isEnabled()) Tracer.entry(0, className, "openReportWithBrowser",
				"reportName: \n" + reportFileName);
		
		boolean isWindows = System.getProperty("os.name").startsWith(
				"Windows");
		
		// Dispose the browser if it exists
		if (isWindows)
		{
			// The earlier browser for this key is disposed only on Windows; on other systems its
			// map entry is simply overwritten below.
			Browser browser = browserMap.get(reportID);
			if (browser != null)
				browser.dispose();
		}
		
		if (parent != null && reportFileName != null && !reportFileName.trim().equals(""))
		{
			// add the message for show report file
			if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX+HTML_REPORT_SUFFIX))
			{
				// The message is formatted with the part of the path after the last separator, so
				// "/a/b/tbl.html" is shown as "tbl.html".
				displayedPredHTMLReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedPredHTMLReportFilelabel.setVisible(true);
			}
			else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX+TXT_REPORT_SUFFIX))
			{
				displayedPredTextReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedPredTextReportFilelabel.setVisible(true);
			}
			else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX+HTML_REPORT_SUFFIX))
			{
				displayedTableHTMLReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedTableHTMLReportFilelabel.setVisible(true);
			}
			else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX+TXT_REPORT_SUFFIX))
			{
				displayedTableTextReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedTableTextReportFilelabel.setVisible(true);
			}
			else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX+HTML_REPORT_SUFFIX))
			{
				displayedIndexHTMLReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedIndexHTMLReportFilelabel.setVisible(true);
			}
			else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX+TXT_REPORT_SUFFIX))
			{
				displayedIndexTextReportFilelabel.setText(MessageFormat.format(OSCUIMessages.REVIEW_TAB_DISPLAYED_REPORT_FILE,
						new String[] {reportFileName.substring(reportFileName.lastIndexOf(File.separator)+1)} ));
				displayedIndexTextReportFilelabel.setVisible(true);
			}
	        
	        // Browser details are gathered every time, but traceBrowserInfo writes them out only
	        // when tracing is on.
	        BrowserChecker.Browsers browsers = BrowserChecker.getAvailableBrowsers();
	        traceBrowserInfo(browsers);

			/*
			 * Use the internal browser when it can be used and is chosen.
			 */
			if(BrowserChecker.canUseInternalWebBrowser() &&
					BrowserChecker.isChoiceInternalWebBrowser()){
					try {					
						// The browser is created on the display thread and loads the file through
						// its file URI. It is stored under reportID so that a later call can
						// dispose it. A failure here is shown in an error dialog and traced.
						PlatformUI.getWorkbench().getDisplay().syncExec( 
								new Runnable()
								{
									public void run()
									{
										Browser browser = new Browser(parent, SWT.NONE );
										browser.setLayoutData( new GridData( GridData.FILL_BOTH ) );
										browser.setUrl( new File(reportFileName).toURI().toString() );
										browserMap.put(reportID, browser);
									}
								}
						);
					}
					catch( Exception e )
					{
						OSCMessageDialog.showErrorDialog( e);
						if (Tracer.isEnabled()) Tracer.exception(0, className, "openReportWithBrowser( Composite, final String )", e);
					}
			}
			else
			{
				// Each fallback viewer gets the file name only if its tab builder created it;
				// otherwise the file is not loaded.
				if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX+HTML_REPORT_SUFFIX) && predHTMLRptBrowser != null)
				{
					predHTMLRptBrowser.setReportFileName(reportFileName);
				}
				else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX+TXT_REPORT_SUFFIX) && predTextRptBrowser != null)
				{
					predTextRptBrowser.setReportFileName(reportFileName);
				}
				else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX+HTML_REPORT_SUFFIX) && tableHTMLRptBrowser != null)
				{
					tableHTMLRptBrowser.setReportFileName(reportFileName);
				}
				else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX+TXT_REPORT_SUFFIX) && tableTextRptBrowser != null)
				{
					tableTextRptBrowser.setReportFileName(reportFileName);
				}
				else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX+HTML_REPORT_SUFFIX) && idxHTMLRptBrowser != null)
				{
					idxHTMLRptBrowser.setReportFileName(reportFileName);
				}
				else if (reportID.equals(OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX+TXT_REPORT_SUFFIX) && idxTextRptBrowser != null)
				{
					idxTextRptBrowser.setReportFileName(reportFileName);
				}
			}
		}
		
		if (Tracer.isEnabled()) Tracer.exit(0, className, "openReportWithBrowser( Composite, final String )", "");
	}
	
	/**
	 * Selects tabIndex when it is within range. Any other index selects tab 0 when the folder has
	 * tabs, and nothing happens when it has none. For example, with 2 tabs an index of 4 selects
	 * tab 0.
	 */
	private void setTabFolderFocus(int tabIndex)
	{
		if (reportTabFolder != null)
		{
			int numberOfReportTabs = reportTabFolder.getItemCount();
			if(numberOfReportTabs > 0 && tabIndex >= 0 && tabIndex < numberOfReportTabs) {
				reportTabFolder.setSelection(tabIndex);
			} else if(numberOfReportTabs > 0) {
				if (Tracer.isEnabled()) Tracer.trace(0, className, "setTabFolderFocus(int tabIndex)", "Cannot set focus to folder tab " + tabIndex + " because the number of folder tab is " + numberOfReportTabs + ". This is possible when "
						+ "user switches between different analysis result with different sets of APG reports.");
				reportTabFolder.setSelection(0);
			}
		}
	}

	/**
     * @param browsers
     */
    private void traceBrowserInfo(BrowserChecker.Browsers browsers)
    {
        if (Tracer.isEnabled())
        {
        	StringBuilder sb = new StringBuilder();
        	boolean isWindows = System.getProperty("os.name").startsWith( "Windows" );
        	if(isWindows)
        	{
	            BrowserChecker.Browser ie = browsers.getIEBrowser();
	            if(ie != null)
	            {
	            	sb.append("\nIE Information:")
	                  .append("\n   Version: ").append(ie.getMainVersion())
	                  .append(" Path:").append(ie.getPath());
	            }
	            else 
	            	sb.append("\nIE Can't be retrieved from Registry.");
        	}
            
            if(browsers.externalBroswersAvailable())
            {
            	sb.append("\nExternal Browsers: ").append("\n");
                for(BrowserChecker.Browser browser : browsers.getAllExternalBrowsers())
                {
                	sb.append("   -").append(browser.getType() == null ? browser.getOtherName() + "(Preference)" : browser.getType().getName() + "(Registry)")
                	.append("  Path:").append(browser.getPath())
                	.append("\n");
                }
            }
            Tracer.trace(33, className, "traceBrowserInfo", sb.toString());
        }
    }
    
    /**
     * Does nothing before createControl has made the folder.
     */
    private void setTabFolderVisible(boolean enabled)
    {
    	if (reportTabFolder != null) reportTabFolder.setVisible(enabled);
    }
    
    /**
     * The fields are not reset, so they keep pointing to disposed items; disposeTab and the focus
     * arithmetic check isDisposed to allow for this.
     */
    private void disposeTabs()
    {
    	if (tableTab4HTML != null) disposeTab(tableTab4HTML);
    	if (tableTab4Text != null) disposeTab(tableTab4Text);    	
    	if (indexTab4HTML != null) disposeTab(indexTab4HTML);    	
    	if (indexTab4Text != null) disposeTab(indexTab4Text);    	
    	if (predTab4HTML != null) disposeTab(predTab4HTML);    	
    	if (predTab4Text != null) disposeTab(predTab4Text);    	
    }

    /**
     * Disposes a report tab together with the composite it shows.
     */
    private void disposeTab(CTabItem item)
    {
    	if (item.isDisposed()) return;
    	if (item.getControl() != null) item.getControl().dispose();
    	item.dispose();
    }
    
    
    
    
    /**
     * Generate access path report action handler
     */
    private void apReport() {
    	if (Tracer.isEnabled())
    		Tracer.entry(0,
    				className, "apReport()", "");
    	
    	if(context != null && !context.isDemo()) {
    		context.getConnectionInfo();
    	}
		// Returns silently when the wrapper reports no authority for query reports.
		if (!connWrapper.checkAuthority(COMPONENT.QUERY_REPORT)) {
			return;
		}
    	
    	if(context != null && !context.isDemo() && context.getConnectionInfo() != null) {
    		context.updateContext(runtimeContext, runtimeContext.getContextOptions());
    		context.setConnectionWrapper(connWrapper);
    		context.setAdvisorStatus(runtimeContext.getAdvisorStatus());
    	}
    	
    	boolean unsavedVersion = context.getSession().getAttribute("RESULT_NODE_ACTION") != null && (context.getSession().getAttribute("RESULT_NODE_ACTION").equals("NO_SAVE"));

    	// Make sure the latest version has all the necessarily information needed to generate reports.
    	String versionName = context.getVersionName();
    	SQL analysisResult = context.getVSQL();
    	IProcessAdapter adapter = context.getProcessAdapter();
    	// An unsaved version with complete SQL data skips the check that the statement contains a
    	// child with this version's name. Every other case needs that child plus SQL text, explain
    	// information and parse information, or it shows an information dialog and stops.
    	if(unsavedVersion && analysisResult != null && !analysisResult.getText().equals("") && analysisResult.getInfo(adapter.getExplainInfoClassName()) != null && analysisResult.getInfo(adapter.getParseInfoClassName()) != null) {
    		context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
    	} else {
			if (!context.getStatement().containsChild(versionName)
					|| analysisResult == null || analysisResult.getText().equals("")
					|| analysisResult.getInfo(adapter.getExplainInfoClassName()) == null
					|| analysisResult.getInfo(adapter.getParseInfoClassName()) == null) {
				MessageDialog
						.openInformation(GUIUtil.getShell(), OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_TITLE,
								OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_NO_SQLTEXT);
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "apReport()",
							"Cannot collect explain data for the report because current version has no SQL.XML, which is needed by the explainer even for local explain.");
				return;
			}

			context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
    	}
    	
    	String path = null;
    	
    	// For an internal project the path is made of the project, statement parent, statement and
    	// version names, such as "/P/G/S/V1" with the platform separator; an unsaved version uses
    	// "/../temp". Other projects use the version resource's full workspace path.
    	if(context.getProjectModel().isInternal()) {
    		if(unsavedVersion) {
        		path = File.separator + ".." + File.separator + "temp";
    		} else {
	    		String tempPath = File.separator + context.getProjectModel().getName();
	    		tempPath += File.separator + context.getStatement().getParent().getName();
	    		tempPath += File.separator + context.getStatement().getName();
	    		tempPath += File.separator + context.getVersion().getName();
	    		path = tempPath;
    		}
		} else {
			path = context.getVersion().getResource().getFullPath().toString();
		}

    	Properties props = context.getPreferenceByKey("report_options", 0);
    	// When the dialog returns false the run counts as cancelled and nothing is generated.
    	// Otherwise QUERY_REPORT_PATH is added to the chosen options before the runnable gets
    	// them.
    	if (QueryReportUtils.showQueryReportDialog(props, connWrapper.getType())) {
    		props.put("QUERY_REPORT_PATH", path);
    		if (Tracer.isEnabled())
    			Tracer.trace(0, className, "apReport()", "Show reports with options: " + props.toString());
    		GenerateAPReportProgress progress = new GenerateAPReportProgress(
    				context, props);			
    		ProgressMonitorDialog runAPReportDialog = new ProgressMonitorDialog(DBCUIUtil.getShell());			
    		try {
    			// run(true, true, ...) runs the runnable on another thread and allows cancelling,
    			// while this call waits for it to finish. That is why generateAccessPathReport can
    			// look for the new files right after apReport returns. The
    			// InvocationTargetException that wraps a generation failure is caught and traced.
    			if (runAPReportDialog != null)
    				runAPReportDialog.run(true, true, progress);
    			else if (Tracer.isEnabled())
    				Tracer.trace(0, className, "apReport()", "Failed to run APG because runAPReportDialog is null.");
    		} catch (Exception e) {
    			if (Tracer.isEnabled())
    				Tracer.exception(0, className, "apReport()", e);
    		} 
    	} else {
    		if (Tracer.isEnabled())
    			Tracer.trace(0, className, "apReport()", "Canceled show reports.");
    	}
    	
    	if(!context.isDemo()) {
    		context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(0));
    	}
    	
    	if (Tracer.isEnabled())
    		Tracer.exit(0,
    			className, "apReport()", "done");
    }
    
	/**
	 * Generate report progress monitor
	 */
	class GenerateAPReportProgress implements IRunnableWithProgress {
		private IContext context;
		private Properties props;

		public GenerateAPReportProgress(IContext context, Properties props) {
			this.context = context;
			this.props = props;
		}

		public void run(IProgressMonitor monitor) 
				throws InvocationTargetException, InterruptedException {
			if (Tracer.isEnabled()) 
				Tracer.entry(0, "GenerateAPReportProgress", "run", "");

				String taskName = OSCUIMessages.PROGRESS_QUERYREPORT;
				// -1 is IProgressMonitor.UNKNOWN, so the dialog shows a task of unknown length.
				monitor.beginTask(taskName, -1);
				monitor.setTaskName(taskName);

				try
				{

		         	IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
		         	ExplainAction action = (ExplainAction)procAdapter.getReportAction(context, props, false);
		         	action.setSync(true);
					action.run();
				} 
				catch(Exception e)
				{
					// Wrapping the exception lets ProgressMonitorDialog pass it back to apReport
					// as an InvocationTargetException.
					throw new InvocationTargetException(e);
				}
	          	if ( monitor != null && monitor.isCanceled()  ) 
	        	   return;
				monitor.done();
		}
	}
	
	/**
	 * Shows the reports already stored for the statement's first child version, the one at index 0
	 * of its children, so the statement must have at least one child. Unlike
	 * generateAccessPathReport it never generates reports and does nothing when none of the three
	 * kinds is found.
	 */
	public void openreport4Tutorial(){
		
		if(context.getStatement().getSQL()!=null&&context.getStatement().getSQL().getAttr("WCC_STATEMENT")!= null && context.getStatement().getSQL().getAttr("WCC_STATEMENT").equals("Y"))
			return ; //do not try to open access path graph for WCC sql
		// The path is the statement's workspace resource path with the first child version's name
		// appended.
		IPath Reportpath = context.getStatement().getResource()
				.getFullPath();
		Reportpath = Reportpath.append((((IVersion) (context
				.getStatement().getChildren())[0])).getName());
		String reportPath= Reportpath.toString();
		ResourcesPlugin.getWorkspace().getRoot();
		@SuppressWarnings("unused")
		List<String> existingOpenFiles= new ArrayList<String>();
		
		reportPath= Reportpath.toString();
	        // Retrieve the report file name from the analysis result.
	        indexReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX);
	        predicateReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX);
	        tableReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath, OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
	        
	        // Any one kind found is enough to open the tabs, as in generateAccessPathReport.
	        if (indexReportFilename != null || predicateReportFilename != null || tableReportFilename != null)
				{
					displayExistingAccessPathReport(reportPath);
				}
	}
}
