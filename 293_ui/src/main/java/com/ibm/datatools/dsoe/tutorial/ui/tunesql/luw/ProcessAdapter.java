/*
 * Supplies the LUW implementations that a generic tuning UI asks for through IProcessAdapter. The
 * methods fall into groups: processor factories such as getParser and getExplainer, class-name
 * getters that return the fully qualified name of each processor's info type, and factories for UI
 * parts such as tabs, report actions and the SQL retrieval thread. The class keeps no fields, so
 * calls can come in any order. Each factory call builds a new object. The EO methods and
 * hasVPHInfo return fixed null or false values.
 */
package com.ibm.datatools.dsoe.tutorial.ui.tunesql.luw;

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
import com.ibm.datatools.dsoe.ia.luw.IndexAdvisor;
import com.ibm.datatools.dsoe.ia.luw.IndexAnalysisInfo;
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
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.tunesql.luw.APGParserGroup;
import com.ibm.datatools.dsoe.ui.tunesql.luw.APGTab;
import com.ibm.datatools.dsoe.ui.tunesql.luw.ContextDisplay4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.luw.ContextTab4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.luw.SQLInfoParserGroup4LUW;
import com.ibm.datatools.dsoe.ui.tunesql.luw.SuppressRuleManagerGroup4LUW;
import com.ibm.datatools.dsoe.ui.util.BoldFontHolder;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Stateless: every result depends only on the arguments, and no object is cached between calls.
 */
public class ProcessAdapter implements IProcessAdapter
{

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getAccessPathAdvisor()
   */
  public Processor getAccessPathAdvisor()
  {
    // A new analyzer is built on every call, so two callers never share one instance through this
    // method.
    return new AccessPathLUWAnalyzer();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getAccessPathAdvisorInfoClassName()
   */
  public String getAccessPathAdvisorInfoClassName()
  {
    // Returned as the Class.getName string, i.e. the fully qualified name of
    // AccessPathAnalysisInfo, which pairs with the analyzer from getAccessPathAdvisor.
    return AccessPathAnalysisInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getAnnotationInfoClassName()
   */
  public String getAnnotationInfoClassName()
  {
    // Pairs with getAnnotator in the same way: the name of the LUW annotate info type.
    return LUWAnnotateInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getAnnotator()
   */
  public Processor getAnnotator()
  {
    return new LUWAnnotator();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getExplainInfoClassName()
   */
  public String getExplainInfoClassName()
  {
    // Pairs with getExplainer.
    return ExplainInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getExplainer()
   */
  public Processor getExplainer()
  {
    return new Explainer();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getIndexAdvisor()
   */
  public Processor getIndexAdvisor()
  {
    return new IndexAdvisor();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getIndexInfoAdvisorClassName()
   */
  public String getIndexInfoAdvisorClassName()
  {
    // Pairs with getIndexAdvisor.
    return IndexAnalysisInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getParseInfoClassName()
   */
  public String getParseInfoClassName()
  {
    // Pairs with getParser.
    return ParseInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getParser()
   */
  public Processor getParser()
  {
    return new Parser();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getQueryAdvisor()
   */
  public Processor getQueryAdvisor()
  {
    return new QueryRewriteLUWAnalyzer();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getQueryAdvisorInfoClassName()
   */
  public String getQueryAdvisorInfoClassName()
  {
    // Pairs with getQueryAdvisor.
    return QueryRewriteAnalysisInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getStatisticsAdvisor()
   */
  public Processor getStatisticsAdvisor()
  {
    return new StatisticsAdvisorForLUW();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getStatisticsAdvisorInfoClassName()
   */
  public String getStatisticsAdvisorInfoClassName()
  {
    // Pairs with getStatisticsAdvisor.
    return StatisticsAnalysisInfo.class.getName();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getExplainWarnings(com.ibm.datatools.dsoe.common.input.SQLInfo)
   */
  public List getExplainWarnings(SQLInfo explainInfo)
  {
    // The instanceof test is false for null and for any SQLInfo that is not the LUW ExplainInfo,
    // so those inputs return null rather than throwing ClassCastException.
    if (explainInfo instanceof ExplainInfo)
      return ((ExplainInfo) explainInfo).getWarnings();
    return null;
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getSQLInfoParser(com.ibm.datatools.dsoe.common.input.SQL)
   */
  public ISuppressSQLInfoParser getSQLInfoParser(SQL sql)
  {
    // A fresh parser group is bound to the given statement for each call.
    return new SQLInfoParserGroup4LUW(sql);
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getSuppressRuleManager(com.ibm.datatools.dsoe.ui.tunesql.RecommendItem[], IContext)
   */
  public ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems, IContext context)
  {
    // The recommend items and context are passed straight to a new LUW rule manager.
    return new SuppressRuleManagerGroup4LUW(recommendItems, context);
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#hasVPHInfo(com.ibm.datatools.dsoe.common.input.SQL)
   */
  public boolean hasVPHInfo(SQL sql)
  {
    // Fixed false for LUW, whatever statement is passed.
    return false;
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getSAHelper()
   */
  public IAnalyseHelper getSAHelper()
  {
    return new SAHelper();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getAPGRecommendItemParser(java.util.List,
   *      com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener)
   */
  public IAPGRecommendItemParser getAPGRecommendItemParser(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener)
  {
    // The summary list and listener are handed to a new APGParserGroup.
    return new APGParserGroup(summaryRecommandList, listener);
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getIAHelper()
   */
  public IAnalyseHelper getIAHelper()
  {
    return new IAHelper();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getContextDisplay()
   */
  public ContextDisplay getContextDisplay()
  {
    return new ContextDisplay4LUW();
  }

  /**
   * (non-Javadoc)
   * 
   * @see com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter#getContextTab(org.eclipse.swt.widgets.Composite,
   *      org.eclipse.ui.forms.widgets.FormToolkit,
   *      com.ibm.datatools.dsoe.ui.util.BoldFontHolder,
   *      com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor)
   */
  public ContextTab getContextTab(Composite parent, FormToolkit toolkit, BoldFontHolder boldFontHolder, DSOEEditor ed)
  {
    // All four UI arguments are forwarded unchanged to the LUW context tab constructor.
    return new ContextTab4LUW(parent, toolkit, boldFontHolder, ed);
  }

  public Action getReportAction(IContext input, Properties props)
  {
    // Builds the report action from the context and properties alone.
    return new GenerateReportAction4LUW(input, props);
  }

  public Action getReportAction(IContext input, Properties props, boolean hasMenu)
  {
    // Builds the same GenerateReportAction4LUW from input and props as the two-argument overload.
    return new GenerateReportAction4LUW(input, props);
  }

  public ExplainAction getSCProcessAction(IContext input, COMPONENT[] components, String parallelMode)
  {
    // The constructor is chosen by which arguments are present. Null components use the
    // one-argument form. Components with a null parallelMode use the two-argument form. Both
    // non-null use the three-argument form; for example, components plus mode "X" yields
    // SCProcessAction(input, components, "X").
    return components == null ? new SCProcessAction(input) : (parallelMode != null ? new SCProcessAction(input, components, parallelMode) : new SCProcessAction(input, components));
  }

  public ViewType[] getViewTypes()
  {
    // Four view types, returned in this order on every call.
    return new ViewType[] { ViewType.TEXT, ViewType.FILE, ViewType.CATEGORY, ViewType.LUWPACKAGE };
  }

  public OSCUserThread getRetrievalSQLThread(CaptureSQL page)
  {
    // The thread reads page.getView() in its constructor, so the page's view must already be set
    // when this is called.
    return new RetrieveSQLThread(page);
  }

  /**
   * LUW has no EO step: no handler.
   */
  public Processor getEOHandler()
  {
    return null;
  }

  public String getEOInfoClassName()
  {
    // Null, matching the null handler from getEOHandler.
    return null;
  }

  public IAPGTab getAPGTab(TabHandler4Advisors ta)
  {
    // Wraps the advisor tab handler in a new LUW APG tab.
    return new APGTab(ta);
  }
}
