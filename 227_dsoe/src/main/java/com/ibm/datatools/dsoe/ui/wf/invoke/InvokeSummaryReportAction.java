package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.tunesql.CustomizedDialog;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Workflow action that runs the authorised advisors plus the tuning report for the current
 * statement. For a demo project it opens the statement's existing version instead.
 */
public class InvokeSummaryReportAction implements IAction {
	IContext context;

	IContextExt runtimeContext;

	ConnectionWrapper connWrapper;
	private final static String TUNE_ALL = OSCUIMessages.TABHANDLER4QUERY_TUNE_QUERY;	

	public void execute(IContextExt runtimeContext) {
		if (runtimeContext != null ) {
	        this.runtimeContext = runtimeContext;
	        context = new Context(runtimeContext);
	        if(!context.getProjectModel().isDemo())
	        {
	        	// Demo projects build the wrapper from the project model instead of connection
	        	// info.
	        	connWrapper = new ConnectionWrapper(context.getConnectionInfo());
	        }
	        else
	        	connWrapper = new ConnectionWrapper(context.getProjectModel());
	        // make the connection wrapper available to panels reading the context
	        context.setConnectionWrapper(connWrapper);
	
			if (context != null) {
				generateSummaryReport();
			}
		}
	}
	
	/**
	 * generate summary report
	 */
	private void generateSummaryReport() {
		// Read back in openRelatedVersionTab4Tutorial, which clears it only after opening a
		// version.
		context.getSession().setAttribute("SINGLE_QUERY_SUMMARY_REPORT", true);
		
		if (context.isDemo()) {			
			// set the focus to version tab before using sendEvent to open the version tab 
			runtimeContext.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
			
			openRelatedVersionTab4Tutorial();
		}
		else{
			//verify the connection
			if(!verifyConnection()) {
				if(runtimeContext. getVSQL().getAttr("partial") != null && !runtimeContext.getVSQL().getAttr("partial").equals("NO"))
				{
					runtimeContext.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
				    runtimeContext.getVSQL().setText(OSCUIMessages.INVOKE_TAB_PARTIAL_SQL_TEXT);					
				}else{
					runtimeContext.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
				}
				return;
			}				
			
			//get the db type
			dbTypeIsZOS();
			
			//prepare for advisors to run
			ArrayList<COMPONENT> actionlist = new ArrayList<COMPONENT>();
			// force the VSQL be created for summary report generation
			if (context.getVSQL() == null) {
				// With no statement text, one empty SQL object is shared by this context, the
				// workflow context and the statement, so every advisor and the report read the
				// same object.
				@SuppressWarnings("rawtypes")
				SQL sql = SQLManager.create("", new HashMap()); //$NON-NLS-1$ 
				context.setVSQL(sql);
				((IContextExt)context.getWorkflowContext()).setVSQL(sql);
				IStatement stmt = context.getStatement();
				if (stmt == null) {
					stmt = context.getWorkflowContext().createStatement();
					context.setStatement(stmt);
				}
				stmt.setSQL(sql);
			}				

			// An absent attribute or any value other than "YES" runs every advisor in
			// CustomizedDialog.action that the connection is authorised for.
			if (context.getVSQL().getAttr("partial") == null
					|| !context.getVSQL().getAttr("partial").equals("YES")) {
				// for non-partial process
				
				for (COMPONENT component : CustomizedDialog.action) {
					if (connWrapper.checkAuthority(component))
						actionlist.add(component);
				}
			} else {
				// for partial process, skip re-explain and only run the access plan graph
				Properties contextProps = context.getStatement().getContextOptions();
				// Partial statements are not re-explained, and APG is added only when authorised.
				contextProps.put("REEXPLAIN", "NO");
				contextProps.setProperty("EXPLAIN_MODE",
						String.valueOf(1));
				if (connWrapper.checkAuthority(COMPONENT.APG))
					actionlist.add(COMPONENT.APG);
			}
			// Added last, unconditionally and without an authority check, so the component array
			// passed to the process action is never empty.
			actionlist.add(COMPONENT.TUNING_REPORT);
			// update folding status
			InvokeSingleQueryRunAllAdvisorsView.updateFoldToUpper(this.context);  
			// update context
			InvokeSingleQueryRunAllAdvisorsView.updateContextForNewQueryNode(this.context, true, InvokeSingleQueryRunAllAdvisorsView.NODE_ACTION.save, "");
			setVersionName();
			// selected run all to refresh single recommendation view
			context.setRefreshSingleQueryReviewView(true);
			context.getWorkflowContext().setRefreshSingleQueryReviewView(true);

			COMPONENT[] tuned = new COMPONENT[actionlist.size()];
			actionlist.toArray(tuned);			
			
			if(!context.isDemo())
			{
				//update the latest context to the context again
				context.updateContext(runtimeContext, (Properties)runtimeContext.getContextOptions());				
				//update connWrapper in context as well
				context.setConnectionWrapper(connWrapper);	
				context.setAdvisorStatus(runtimeContext.getAdvisorStatus());
			}		
			context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");
						
			
		//get process adapter based on the DB type
		IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(connWrapper.getType());
		
		//get action reference based on the input parameters of process
		ExplainAction action = procAdapter.getSCProcessAction(context, tuned, TUNE_ALL);
		
		action.run();
		}
	}
		
	/**
	 * verify the connection and update the connection info of the context
	 * 
	 * @return whether the connection provider could connect
	 */
	private boolean verifyConnection() {
		IConnectionProvider conProv = context.getConnectionProvider();
		// The connect() result is returned even if testConnection() fails. Connection info is
		// copied only when the test passes, and on ConnectionFailException both contexts keep
		// their previous info.
		boolean connect = conProv.connect();
		if (conProv.testConnection()) {
			try{
				context.setConnectionInfo(conProv.getConnectionInfo());	
				context.getWorkflowContext().setConnectionInfo(conProv.getConnectionInfo());			
			}catch(ConnectionFailException e)
			{
				// keep the previous connection info
			}
		}
		return connect;
	}
	
	/**
	 * To judge the db type is zos or not
	 * 
	 * @return the judge result
	 */
	private boolean dbTypeIsZOS() {
		// Anything other than DB2LUW, including null, is reported as z/OS.
		DatabaseType dbType = DatabaseUtil.genDatabaseType(context
				.getConnectionInfo());
		if (dbType == DatabaseType.DB2ZOS)
			return true;
		else if (dbType == DatabaseType.DB2LUW)
			return false;
		return true;
	}
	
	/**
	 * Set next name to current version
	 */
	private void setVersionName() {
		// A new name is generated when none is set, or when a version already exists for this
		// iteration; otherwise the current name is kept. Both contexts always end up with the same
		// name.
		if (context.getWorkflowContext().getVersionName() == null) {			
			context.getWorkflowContext().setVersionName(
					ProjectUtil.getNextName(context.getWorkflowContext().getStatement(),
							ProjectMessages.VERSION_PREFIX));
			context.setVersionName(context.getWorkflowContext().getVersionName());
			
		} else if (context.getWorkflowContext().getVersion() != null) { 
			// For each iteration
			     context.getWorkflowContext().setVersionName(
					ProjectUtil.getNextName(context.getWorkflowContext().getStatement(),
							ProjectMessages.VERSION_PREFIX));
			     context.setVersionName(context.getWorkflowContext().getVersionName());
		}
		
	}
	
	private void openRelatedVersionTab4Tutorial()
	{
			// Nothing happens unless the statement's first child is a version; in that case the
			// session flag is left set.
			if(context.getStatement().getChildren().length > 0 && context.getStatement().getChildren()[0] instanceof IVersion)
			{									
				IVersion version = (IVersion)context.getStatement().getChildren()[0];
				
				//set explain mode in the context options
				context.getContextOptions().setProperty("EXPLAIN_MODE", String.valueOf(2));
				
				Event event = new Event("REVIEW_SINGLE_QUERY_RECOMMENDATIONS");
				event.getData().put("SQL_TO_REVIEW", context.getVSQL());
				context.getService().sendEvent(event);
								
				Boolean summaryreportGen = (Boolean) context.getSession().getAttribute("SINGLE_QUERY_SUMMARY_REPORT");
				
				if(summaryreportGen)
					context.getService().selectMenuItem("TAB05.CATEGORY01.MENUITEM04");
				
				context.getSession().setAttribute("SINGLE_QUERY_SUMMARY_REPORT", false);				
			}
	}	
}
