/*
 * Turns events from the warning summary and the statement table into actions: filtering statements
 * by the selected warning entries, opening a query detail tab, showing SQL text and starting query
 * tuning. registerCommands pairs each command name with the handler method of the same name.
 * Filter results leave through this controller's own event dispatcher, while detail requests go
 * through the parent context's dispatcher. viewStatementText and invokeAdvisors both use
 * getSelectedSql, which looks the SQL up in the workload by the selected statement's id.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisGroupMessageID;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.EventDispatcher;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractController;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wf.capture.ShowSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.StatementModel;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAModel;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.TuneQuery4Workload;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.WorkloadAccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.util.Properties;

public class WAPAController extends AbstractController{
	private static CommonLogger log = CommonLogger.getLogger(WAPAController.class);
	/**
	 * Event names sent by this controller; WAPADetailView registers
	 * SHOW_RECOMMENDATION_DETAIL_VIEW as a command, so the spelling of each constant must match on
	 * both sides.
	 */
	public static final String QUERY_EXPLAIN_INFOS = "queryExplainInfos";
	public static final String SHOW_FITLER_DETAIL_VIEW = "showFitlerDetailView";
	public static final String SHOW_RECOMMENDATION_DETAIL_VIEW = "showRecommendationDetailView";
	
	public WAPAController(Context context) {
		super(context);
	}

	/**
	 * The view's command names, as sent for example by WAPAStatementView on a double click, are
	 * bound here to the handlers below.
	 */
	public void registerCommands() {
		registerCommand("showStatement", "showStatement");
		registerCommand("invokeAdvisors", "invokeAdvisors");
		registerCommand("showQueryDetail", "showQueryDetail");
		registerCommand("viewStatementText","viewStatementText");
	}
	
	/**
	 * show the statements filtered by the selected warning types
	 * @param e
	 */
	public void showStatement(Event e){
		WAPAModel model = (WAPAModel) e.getData();
		Object[] filters = model.getSelectedData();
		// An empty selection, or a first entry of null, ends the handler with only a log entry and
		// no event.
		if(filters == null || filters.length == 0 || filters[0] == null){
			log.error("there is no selected warning type.");
			return;
		}
		// The first entry decides which kind of filter is built, so every selected entry must
		// carry a warning type of the same class; each is cast to that class.
		WAPAModel.SummaryWarningData warningData = (WAPAModel.SummaryWarningData) filters[0];
		
		WAPAStatements statements = null;
		// Severity entries, such as HIGH, filter by severity; any other entry is treated as an
		// analysis group message ID.
		if(warningData.getWarningType() instanceof AccessPathZOSWarningSeverity){
			AccessPathZOSWarningSeverity[] severityFilters = new AccessPathZOSWarningSeverity[filters.length];
			for(int i = 0; i < filters.length; i++){
				WAPAModel.SummaryWarningData item = (WAPAModel.SummaryWarningData)filters[i];
				severityFilters[i] = (AccessPathZOSWarningSeverity) item.getWarningType();
			}
			statements =((WorkloadAccessPathAnalysisInfo)model.getDomainObj()).getFilteredWAPAStatements(severityFilters);
		}else{			
			AccessPathZOSAnalysisGroupMessageID [] typeFilters = new AccessPathZOSAnalysisGroupMessageID[filters.length];
			for(int i = 0; i < filters.length; i++){
				WAPAModel.SummaryWarningData item = (WAPAModel.SummaryWarningData)filters[i];
				typeFilters[i] = (AccessPathZOSAnalysisGroupMessageID) item.getWarningType();
			}					
			statements = ((WorkloadAccessPathAnalysisInfo)model.getDomainObj()).getFilteredWAPAStatements(typeFilters);			
		}	
		// Both branches assign statements, so the filter view always receives the result of one of
		// the two filter calls.
		getEventDispatcher().sendEvent(SHOW_FITLER_DETAIL_VIEW, statements );
	}
	
	/**
	 * double click statement view table row to show recommendation detail view
	 * @param e
	 */
	public void showQueryDetail(Event e){
		StatementModel model = (StatementModel)e.getData();
		WAPAStatement statement = model.getSelectedStatement();
		// With no selected row or no workload the double click does nothing.
		if(statement == null || model.getWorkload() == null)
			return;
		
		// WAPADetailView.showRecommendationDetailView reads the STATEMENT entry back to title its
		// tab, so this key must stay present.
		Properties props = new Properties();
		props.put(DSOEUIConstants.WORKLOAD, model.getWorkload());
		props.put(DSOEUIConstants.STATEMENT, statement);
		EventDispatcher dispatcher = UIContextHelper.getEventDispatcher(getContext().getParent());
		dispatcher.sendEvent(SHOW_RECOMMENDATION_DETAIL_VIEW, props);
		
	}
	
	/**
	 * view statement text
	 * @param e
	 */
	public void viewStatementText(Event e){
		SQL sql = getSelectedSql(e);
		if(sql == null || (sql.getText() == null || sql.getText().isEmpty()))
			return;
		ShowSQLDialog dialog = new ShowSQLDialog(GUIUtil.getShell(), sql.getText());
		dialog.open();		
	}
	
	/**
	 * Returns null when no row is selected, when there is no workload, or when the lookup fails; a
	 * DataAccessException is logged and shown in an error dialog before null is returned.
	 */
	private SQL getSelectedSql(Event e){
		StatementModel model = (StatementModel)e.getData();
		WAPAStatement statement = model.getSelectedStatement();
		if(statement == null || model.getWorkload() == null)
			return null;		
		SQL sql = null;
		try {
			sql = model.getWorkload().getStatement(statement.getStatementId());
		} catch (DataAccessException e1) {
			log.error("can't get SQL information of statement.", e1);
			OSCMessageDialog.showErrorDialog(e1);
		}	
		return sql;
	}

	/**
	 * invoke the advisors for the selected statement
	 */
	public void invokeAdvisors(Event e){
		StatementModel model = (StatementModel)e.getData();
		SQL sql = getSelectedSql(e);
		if(sql == null){
			return;			
		}
		//for demo workflow the advisors is invoke from WF
		if(model.isDemo()){
			com.ibm.datatools.dsoe.workflow.ui.api.Event event = new com.ibm.datatools.dsoe.workflow.ui.api.Event("TUNE_SELECTED_QUERY");
			event.getData().put("SQL_TO_TUNE", sql);
			model.getPContext().getService().sendEvent(event);
		}else{
			if (sql != null) {
				// Outside demo mode a TuneQuery4Workload task is built over a WorkloadSubsystem
				// that connects through the project context's connection profile, and it is
				// invoked at once.
				TuneQuery4Workload tuneQueryTask = new TuneQuery4Workload(new WorkloadSubsystem(new ConnectionProvider4WCC(model.getPContext().getConnectionProfile())),model.getWorkload(), sql, model.getPContext());
				tuneQueryTask.handleInvoke();
			}
		}
	}	
}
