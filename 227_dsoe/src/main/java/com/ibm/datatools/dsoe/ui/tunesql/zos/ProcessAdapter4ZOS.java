/*
 * Supplies the z/OS implementations behind the tuning UI. Most getters build a new processor,
 * parser group, helper, action, tab or thread on every call, and the class-name getters return the
 * key under which the matching processor's result is read back with SQL.getInfo, as IAParser4ZOS
 * does for index analysis. A caller therefore runs a processor from one getter and looks up its
 * result with the paired name. The class keeps no fields, so calls share no state and may come in
 * any order.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalyzer;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.eo.zos.EOHandler;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAdvisorForZOS;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.IAHelper;
import com.ibm.datatools.dsoe.ui.detail.helper.zos.SAHelper;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.report.zos.GenerateReportAction4ZOS;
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
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.wia.IndexAdvisorForZOS;
import com.ibm.datatools.dsoe.wia.zos.IndexAnalysisInfoForZOS;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.Action;

/**
 * 
 * z/OS version ProcessAdapter implementation.
 *
 */
public class ProcessAdapter4ZOS implements IProcessAdapter {

	/**
	 * A fresh analyzer on every call, so runs never share analyzer state; its result is looked up
	 * under getAccessPathAdvisorInfoClassName.
	 */
	@Override
	public Processor getAccessPathAdvisor() {
		return new AccessPathZOSAnalyzer();
	}

	@Override
	public String getAccessPathAdvisorInfoClassName() {
		return AccessPathZOSAnalysisInfo.class.getName();
	}

	@Override
	public String getAnnotationInfoClassName() {
		return AnnotateInfo.class.getName();
	}

	@Override
	public Processor getAnnotator() {
		return new Annotator();
	}

	@Override
	public String getExplainInfoClassName() {
		return ExplainInfo.class.getName();
	}

	@Override
	public Processor getExplainer() {
		return new Explainer();
	}

	@Override
	public Processor getIndexAdvisor() {
		return new IndexAdvisorForZOS();
	}

	@Override
	public String getIndexInfoAdvisorClassName() {
		return IndexAnalysisInfoForZOS.class.getName();
	}

	@Override
	public String getParseInfoClassName() {
		return ParseInfo.class.getName();
	}

	@Override
	public Processor getParser() {
		return new Parser();
	}

	@Override
	public Processor getQueryAdvisor() {
		return new QueryRewriteZOSAnalyzer();
	}

	@Override
	public String getQueryAdvisorInfoClassName() {
		return QueryRewriteZOSAnalysisInfo.class.getName();
	}

	@Override
	public Processor getStatisticsAdvisor() {
		return new StatisticsAdvisorForZOS();
	}

	@Override
	public String getStatisticsAdvisorInfoClassName() {
		return StatisticsAnalysisInfo.class.getName();
	}

	/**
	 * Anything other than a z/OS ExplainInfo, null included, yields null rather than an empty
	 * list, so callers must check for null.
	 */
	@Override
	public List getExplainWarnings(SQLInfo explainInfo) {
		if (explainInfo instanceof ExplainInfo)
			return ((ExplainInfo) explainInfo).getWarnings();
		return null;
	}

	/**
	 * One new parser group for the given statement per call, which the tuning summary uses to turn
	 * the statement's attached infos into recommendation items.
	 */
	@Override
	public ISuppressSQLInfoParser getSQLInfoParser(SQL sql) {
		return new SQLInfoParserGroup4ZOS(sql);
	}

	@Override
	public ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems, IContext context) {
		return new SuppressRuleManagerGroup4ZOS(recommendItems, context);
	}

	@Override
	public IAnalyseHelper getSAHelper() {
		return new SAHelper();
	}

	/**
	 * The summary list and the listener are handed unchanged to a new APG parser group.
	 */
	@Override
	public IAPGRecommendItemParser getAPGRecommendItemParser(List<RecommendItem> summaryRecommandList,
			IRecommendChangedListener listener) {
		return new APGParserGroup(summaryRecommandList, listener);
	}

	@Override
	public IAnalyseHelper getIAHelper() {
		return new IAHelper();
	}

	@Override
	public Action getReportAction(IContext input, Properties props) {
		return new GenerateReportAction4ZOS(input, props);
	}

	/**
	 * The boolean goes unchanged to the report action, whose constructor gives it its meaning.
	 */
	@Override
	public Action getReportAction(IContext input, Properties props, boolean b) {
		return new GenerateReportAction4ZOS(input, props, b);
	}

	/**
	 * Delegates with a null connection, so with a tuned array and a name the action is still built
	 * by the connection-taking constructor, which then receives null.
	 */
	@Override
	public ExplainAction getSCProcessAction(IContext input, COMPONENT[] tuned, String name) {
		return getSCProcessAction(input, tuned, name, null);
	}

	/**
	 * The constructor is chosen by which inputs are present. A null tuned array gives the
	 * context-only action, whatever name and conn hold. A tuned array with a name gives the full
	 * form, passing conn even when it is null. A tuned array without a name drops conn as well:
	 * tuned {IA}, name null and a live connection build the two-argument action and ignore the
	 * connection.
	 */
	public ExplainAction getSCProcessAction(IContext input, COMPONENT[] tuned, String name, Connection conn) {
		ExplainAction action = null;
		if (tuned == null) {
			action = new SCProcessAction4ZOS(input);
		} else if (name != null) {
			action = new SCProcessAction4ZOS(input, tuned, name, conn);
		} else {
			action = new SCProcessAction4ZOS(input, tuned);
		}
		return action;
	}

	/**
	 * The retrieval thread is bound to the given capture view.
	 */
	@Override
	public OSCUserThread getRetrievalSQLThread(CaptureSQL view) {
		return new RetrieveSQLThread(view);
	}

	@Override
	public ViewType[] getViewTypes() {
		// A new array on every call, so a caller may change its copy; the order here is the order
		// in which the capture view types are returned.
		return new ViewType[] { ViewType.TEXT, ViewType.CACHE, ViewType.CATALOG, ViewType.QMF, ViewType.QMFHPO,
				ViewType.FILE, ViewType.XML_FILE, ViewType.CATEGORY, ViewType.SQLPROC, ViewType.PLANTABLE,
				ViewType.STMTTABLE, ViewType.FUNCTABLE, ViewType.MONITOR, ViewType.QM, ViewType.APPLSRC,
				ViewType.STAGINGTABLE_ZOS };
	}

	/**
	 * Check whether the SQL has VPH info.
	 * 
	 *  @return true if VPH info is attached to the SQL
	 */
	@Override
	public boolean hasVPHInfo(SQL sql){
		// Only the presence of VPH info decides the result; the attached value itself is not
		// inspected.
		if(sql.getInfo(VPHInfo.class.getName()) != null){
			return true;
		}
		return false;
	}

	@Override
	public Processor getEOHandler() {
		return new EOHandler();
	}

	@Override
	public String getEOInfoClassName() {
		return EOInfo.class.getName();
	}

	/**
	 * Like getContextTab and getAPGTab, this builds a new z/OS-specific UI object on every call.
	 */
	public ContextDisplay getContextDisplay() {
		return new ContextDisplay4ZOS();
	}

	public ContextTab getContextTab(org.eclipse.swt.widgets.Composite parent, org.eclipse.ui.forms.widgets.FormToolkit toolkit,
			com.ibm.datatools.dsoe.ui.util.BoldFontHolder boldFontHolder, DSOEEditor editor) {
		// The parent composite, toolkit, bold fonts and editor are passed straight to the z/OS
		// context tab.
		return new ContextTab4ZOS(parent, toolkit, boldFontHolder, editor);
	}

	public IAPGTab getAPGTab(TabHandler4Advisors ta) {
		return new APGTab(ta);
	}
}
