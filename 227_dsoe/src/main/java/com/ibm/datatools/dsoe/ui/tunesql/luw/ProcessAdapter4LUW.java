/*
 * Supplies the DB2 for LUW pieces of the tuning workflow. Each getter builds a new processor,
 * helper, parser, action or UI part, or returns the SQLInfo class name under which a processor's
 * result is looked up on a SQL object. Processor and info-name getters come in pairs, e.g.
 * getAccessPathAdvisor with getAccessPathAdvisorInfoClassName, which is the key that APAParser4LUW
 * uses to fetch its warnings. Features not provided here answer null or false. No state is kept
 * between calls.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.luw.AccessPathLUWAnalyzer;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.Explainer;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.luw.QueryRewriteLUWAnalyzer;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.sa.luw.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.luw.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.luw.SAHelper;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.report.luw.GenerateReportAction4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.RetrieveSQLThread;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;
import com.ibm.datatools.dsoe.wia.luw.IndexAnalysisInfoForLUW;

import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.Action;

public class ProcessAdapter4LUW implements IProcessAdapter {

	public Processor getAccessPathAdvisor() {
		return new AccessPathLUWAnalyzer();
	}

	public String getAccessPathAdvisorInfoClassName() {
		// This name must match the class the analyzer stores on the SQL object, or APAParser4LUW
		// finds no result and returns an empty list.
		return AccessPathAnalysisInfo.class.getName();
	}

	public String getAnnotationInfoClassName() {
		return LUWAnnotateInfo.class.getName();
	}

	public Processor getAnnotator() {
		return new LUWAnnotator();
	}

	public String getExplainInfoClassName() {
		return ExplainInfo.class.getName();
	}

	public Processor getExplainer() {
		return new Explainer();
	}

	/**
	 * The single statement index advisor of DB2 for LUW (254's design advisor run on the
	 * statement: IndexAdvisorForLUW of another version is the same engine).
	 */
	public Processor getIndexAdvisor() {
		return new com.ibm.datatools.dsoe.ia.luw.IndexAdvisor();
	}

	public String getIndexInfoAdvisorClassName() {
		return IndexAnalysisInfoForLUW.class.getName();
	}

	public String getParseInfoClassName() {
		return ParseInfo.class.getName();
	}

	public Processor getParser() {
		return new Parser();
	}

	public Processor getQueryAdvisor() {
		return new QueryRewriteLUWAnalyzer();
	}

	public String getQueryAdvisorInfoClassName() {
		return QueryRewriteAnalysisInfo.class.getName();
	}

	public Processor getStatisticsAdvisor() {
		return new StatisticsAdvisorForLUW();
	}

	public String getStatisticsAdvisorInfoClassName() {
		return StatisticsAnalysisInfo.class.getName();
	}

	public List getExplainWarnings(SQLInfo explainInfo) {
		// Returns null, not an empty list, so callers must check for null before iterating.
		return null;
	}

	public ISuppressSQLInfoParser getSQLInfoParser(SQL sql) {
		// Returns a new group parser bound to this statement on each call.
		return new SQLInfoParserGroup4LUW(sql);
	}

	public ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems, IContext context) {
		// The group manager receives the same item array and context on each call, and suppression
		// decisions apply to those items.
		return new SuppressRuleManagerGroup4LUW(recommendItems, context);
	}

	public boolean hasVPHInfo(SQL sql) {
		// Answers false for every statement.
		return false;
	}

	public IAnalyseHelper getSAHelper() {
		return new SAHelper();
	}

	public String getEOInfoClassName() {
		// Returns null, which matches getEOHandler below also returning null.
		return null;
	}

	public IAPGRecommendItemParser getAPGRecommendItemParser(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener) {
		// The one list and listener passed here are shared by all three parsers that the group
		// creates.
		return new APGParserGroup(summaryRecommandList, listener);
	}

	public IAnalyseHelper getIAHelper() {
		return new IAHelper();
	}

	public Action getReportAction(IContext input, Properties props) {
		return new GenerateReportAction4LUW(input,props);
	}

	public Action getReportAction(IContext input, Properties props, boolean hasMenu) {
		// hasMenu is not passed on, so both overloads build the same report action.
		return new GenerateReportAction4LUW(input,props);
	}

	public ExplainAction getSCProcessAction(IContext input, COMPONENT[] tuned, String mode) {
		ExplainAction action = null;
		
		// A null tuned array picks the input-only constructor and ignores mode. Otherwise, a
		// non-null mode picks the three-argument form, and a null mode gives the two-argument
		// form.
		if(tuned==null)
			 action = new SCProcessAction4LUW(input);
		else if(mode!=null)
			action = new SCProcessAction4LUW(input,tuned,mode);
		else
			action = new SCProcessAction4LUW(input,tuned);
			
		return action;
		
	}

	public OSCUserThread getRetrievalSQLThread(CaptureSQL view) {
		return new RetrieveSQLThread(view);
	}

	public ViewType[] getViewTypes() {
		// Builds a new five-element array on each call, so a caller may change its copy without
		// affecting others. The order listed here is the order returned.
		return new ViewType[]{ViewType.TEXT, ViewType.FILE, ViewType.CATEGORY, ViewType.LUWPACKAGE, ViewType.LUWPACKAGECACHE };
	}

	public Processor getEOHandler() {
		return null;
	}


	public ContextDisplay getContextDisplay() {
		return new ContextDisplay4LUW();
	}

	public ContextTab getContextTab(org.eclipse.swt.widgets.Composite parent, org.eclipse.ui.forms.widgets.FormToolkit toolkit,
			com.ibm.datatools.dsoe.ui.util.BoldFontHolder boldFontHolder, DSOEEditor editor) {
		return new ContextTab4LUW(parent, toolkit, boldFontHolder, editor);
	}

	public IAPGTab getAPGTab(TabHandler4Advisors ta) {
		return new APGTab(ta);
	}
}
