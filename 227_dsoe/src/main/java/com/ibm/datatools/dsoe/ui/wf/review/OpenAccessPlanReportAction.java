/*
 * Opens access plan reports for the current statement version. execute builds a Context from the
 * runtime context, attaches a connection wrapper, and looks up index, predicate and table report
 * files under the version's path. If none are found, apReport generates a report on demand through
 * an explain action after connection and authority checks. Otherwise the latest file of each found
 * kind opens in the internal browser on the UI thread. The fields carry this state from execute
 * into apReport.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.impl.Node;
import com.ibm.datatools.dsoe.ui.report.QueryReportUtils;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.common.ReportUtils;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.io.File;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

public class OpenAccessPlanReportAction implements IAction {

	private static String className = OpenAccessPlanReportAction.class.getName();
	/**
	 * Report file names by kind; null is treated as no report of that kind.
	 */
	String[][] indexReportFilename;
	String[][] predicateReportFilename;
	String[][] tableReportFilename;

	IContext context;
	IContextExt runtimeContext;
	ConnectionWrapper connWrapper;
	
	
	public void execute(IContextExt runtimeContext) {
		if(runtimeContext != null){
			this.runtimeContext = runtimeContext;
			context = new Context(this.runtimeContext);
			// Live connection info is used for non-demo projects that have it; in every other case
			// the wrapper is built from the project model.
			if(context != null && context.getProjectModel() != null && context.getConnectionInfo() != null && !context.getProjectModel().isDemo()){
			    connWrapper = new ConnectionWrapper(context.getConnectionInfo());
			}
			else{
				connWrapper = new ConnectionWrapper(context.getProjectModel());
			}
			
			context.setConnectionWrapper(connWrapper);
			// Clears any earlier report selection before showing reports.
			context.getSession().setAttribute("APG_REPORT_SELECTED_TO_DISPLAY", null);			
			// The version is cast to Node to reach its handler's current path, where the reports
			// are looked up.
			final String reportPath = ((Node)context.getVersion()).getHandler().getCurrentPath();
            
			indexReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath,OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX);			
			predicateReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath,OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX);			
			tableReportFilename = ReportUtils.getReportFilesInAnalysisResults(reportPath,OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);			
			
			// No report exists, call On Demand report
			if(indexReportFilename == null && predicateReportFilename == null && tableReportFilename==null){
				apReport();
			}
			else{
				if (indexReportFilename != null) {
					// syncExec runs on the display thread and waits, so reports open in order:
					// index, predicate, table.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {				
						public void run() {
							
							String latestIndexReportFileName = ReportUtils.findLatestHTMLAPGReport(indexReportFilename,
																								   OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_INDEX_REPORT_PREFIX);
							
							if(latestIndexReportFileName != null && !latestIndexReportFileName.equals("")){
								System.out.println("Latest index report: " + latestIndexReportFileName);
								File selectedIndexReportFile = new File(reportPath + File.separator + latestIndexReportFileName);
								GUIUtil.viewHTMLWithInternalBrowser(selectedIndexReportFile);
							}

						}
					});
				}
				if (predicateReportFilename != null) {
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {				
						public void run() {
							
							String latestPredReportFileName = ReportUtils.findLatestHTMLAPGReport(predicateReportFilename,
							   													   OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_PRED_REPORT_PREFIX);
							
							if(latestPredReportFileName != null && !latestPredReportFileName.equals("")){
								System.out.println("Latest predicate report: " + latestPredReportFileName);
								File selectedPredReportFile = new File(reportPath + File.separator + latestPredReportFileName);
								GUIUtil.viewHTMLWithInternalBrowser(selectedPredReportFile);
							}

						}
					});
				}
				if (tableReportFilename != null) {
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {				
						public void run() {
							
							String latestTableReportFileName = ReportUtils.findLatestHTMLAPGReport(tableReportFilename,
							   													   OSCUIMessages.REVIEW_SINGLE_RECO_VIEW_TABLE_REPORT_PREFIX);
							
							if(latestTableReportFileName != null && !latestTableReportFileName.equals("")){
								System.out.println("Latest table report: " + latestTableReportFileName);
								File selectedTableReportFile = new File(reportPath + File.separator + latestTableReportFileName);
								GUIUtil.viewHTMLWithInternalBrowser(selectedTableReportFile);
							}

						}
					});
				}
			}
		
		}	

	}
	
	/**
	 * Returns the result of connect. Connection info is copied into both contexts only when
	 * testConnection passes; a ConnectionFailException while copying is ignored.
	 */
	private boolean verifyConnection() {
		IConnectionProvider conProv = context.getConnectionProvider();
		boolean ret = conProv.connect();
		
		if (conProv.testConnection()) {
			try {
				context.setConnectionInfo(conProv.getConnectionInfo());
				context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());
			}catch (ConnectionFailException e) {
			}
		}
		return ret;
	}

	private void apReport() {
		if (context!= null && !context.isDemo() && 	
				context.getConnectionInfo() != null) {
			if(!verifyConnection())
				return;
		}
		// The authority check runs for demo projects too, and stops the report when it fails.
		if(!connWrapper.checkAuthority(COMPONENT.QUERY_REPORT))
			return;
		// After a successful connection, the context is refreshed from the runtime context so
		// later reads see current options and advisor status.
		if(context!= null && !context.isDemo() && 	
				context.getConnectionInfo() != null) {
			context.updateContext(runtimeContext, runtimeContext.getContextOptions());
			context.setConnectionWrapper(connWrapper);
			context.setAdvisorStatus(runtimeContext.getAdvisorStatus());
		}
		context.getVersion();
		String versionName = context.getVersionName();
		SQL analysisResult = null;

		analysisResult = context.getVSQL();
		IProcessAdapter adapter = context.getProcessAdapter();
		// Needs the version under the statement, non-empty SQL text, and both explain and parse
		// info for the adapter; otherwise the user gets an information dialog.
		if (context.getStatement().containsChild(versionName) && analysisResult != null && !analysisResult.getText().equals("") && (analysisResult.getInfo(adapter.getExplainInfoClassName() ) != null) && (analysisResult.getInfo(adapter.getParseInfoClassName() )!= null)) {
			context.getStatement().getVersion(versionName);
			
			// Without a live connection, EXPLAIN_MODE is set to 2 in the context options before
			// the report action reads them.
			if(context.isDemo() || context.getConnectionInfo() == null){
				context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
			}
			
			String path = null;
			// Internal projects build the path from names. Example: project P, folder W, statement
			// S and version V give /P/W/S/V with the platform separator. Other projects use the
			// resource's full path.
			if(context.getProjectModel().isInternal())
			{
				String tempPath = File.separator + context.getProjectModel().getName();
		        tempPath += File.separator + context.getStatement().getParent().getName();
		        tempPath += File.separator + context.getStatement().getName();
		        tempPath += File.separator + context.getVersion().getName();

				path = tempPath;
			}
			else 
			{
				path = context.getVersion().getResource().getFullPath().toString();
			}
			
			Properties props = context.getPreferenceByKey("report_options", 0);
			
			// The report runs only when the dialog returns true; the path is then added to the
			// chosen options.
			if(QueryReportUtils.showQueryReportDialog(props, connWrapper.getType())) {
				
				props.put("QUERY_REPORT_PATH", path);
				// The adapter matches the connection type. Its report action is cast to
				// ExplainAction and run in place.
				IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
				
				ExplainAction action = (ExplainAction) procAdapter.getReportAction(context, props);
				action.run();
			}
		}
		else {
			// Can't generate explain data for report because no query text is available
			MessageDialog.openInformation(GUIUtil.getShell(), 
				  OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_TITLE, 
		      	  OSCUIMessages.REVIEW_SINGLE_QUERY_VIEW_APG_REPORT_NO_SQLTEXT);
			if(Tracer.isEnabled())
				Tracer.trace(18, className, 
					"apReport()", "Cannot collect explain data for the report because current version has no SQL.XML, which is needed by the explainer even for local explain.");
			
		}	

	}

}
