package com.ibm.datatools.dsoe.tutorial.ui.tunesql.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo;
import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalyzer;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.eo.zos.EOInfo;
import com.ibm.datatools.dsoe.eo.zos.EOHandler;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.ia.zos.IndexAdvisor;
import com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo;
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
import com.ibm.datatools.dsoe.ui.tunesql.ContextDisplay;
import com.ibm.datatools.dsoe.ui.tunesql.ContextTab;
import com.ibm.datatools.dsoe.ui.tunesql.DSOEEditor;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGRecommendItemParser;
import com.ibm.datatools.dsoe.ui.tunesql.IAPGTab;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.tunesql.IRecommendChangedListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.TabHandler4Advisors;
import com.ibm.datatools.dsoe.ui.tunesql.zos.APGParserGroup;
import com.ibm.datatools.dsoe.ui.tunesql.zos.APGTab;
import com.ibm.datatools.dsoe.ui.tunesql.zos.ContextDisplay4ZOS;
import com.ibm.datatools.dsoe.ui.tunesql.zos.ContextTab4ZOS;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SCProcessAction4ZOS;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SQLInfoParserGroup4ZOS;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SuppressRuleManagerGroup4ZOS;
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
 * An implementation of the IProcessAdapter interface for z/OS.
 */

public class ProcessAdapter implements IProcessAdapter
{
  /**
   * To return an instance of AccessPathZOSAnalyzer.
   * @return an instance of AccessPathZOSAnalyzer.
   */
  public Processor getAccessPathAdvisor()
  {
    // Each call constructs a fresh analyzer; no instance is cached or shared between callers. The
    // other processor getters below behave the same way.
    return new AccessPathZOSAnalyzer();
  }

  /**
   * To return the class name of AccessPathZOSAnalysisInfo. 
   * @return the class name of AccessPathZOSAnalysisInfo.
   */
  public String getAccessPathAdvisorInfoClassName()
  {
    // Class.getName gives the fully qualified name, so the returned string changes if
    // AccessPathZOSAnalysisInfo is moved or renamed. The same holds for the other class-name
    // getters.
    return AccessPathZOSAnalysisInfo.class.getName();
  }

  public Processor getEOHandler()
  {
    return new EOHandler();
  }

  public String getEOInfoClassName()
  {
    return EOInfo.class.getName();
  }
  
  /**
   * To return the class name of AnnotationInfo(z/OS). 
   * @return the class name of AnnotationInfo(z/OS).
   */
  public String getAnnotationInfoClassName()
  {
	return AnnotateInfo.class.getName();
  }

  /**
   * To return an instance of Annotator.
   * @return an instance of Annotator.
   */
  public Processor getAnnotator()
  {
	return new Annotator();
  }
  
  /**
   * To return the class name of ExplainInfo(z/OS).
   * @return the class name of ExplainInfo(z/OS).
   */
  public String getExplainInfoClassName()
  {
	return ExplainInfo.class.getName();
  }

  /**
   * To return an instance of Explainer.
   * @return an instance of Explainer.
   */
  public Processor getExplainer()
  {
	return new Explainer();
  }

  /**
   * To return an instance of IndexAdvisor.
   * @return an instance of IndexAdvisor.
   */
  public Processor getIndexAdvisor()
  {
	return new IndexAdvisor();
  }

  /**
   * To return the class name of IndexAnalysisInfo. 
   * @return the class name of IndexAnalysisInfo.
   */
  public String getIndexInfoAdvisorClassName()
  {
	return IndexAnalysisInfo.class.getName();
  }

  /**
   * To return the class name of ParseInfo(z/OS). 
   * @return the class name of ParseInfo(z/OS).
   */
  public String getParseInfoClassName()
  {
	return ParseInfo.class.getName();
  }

  /**
   * To return an instance of Parser.
   * @return an instance of Parser.
   */
  public Processor getParser()
  {
	return new Parser();
  }

  /**
   * To return an instance of QueryRewriteZOSAnalyzer.
   * @return an instance of QueryRewriteZOSAnalyzer.
   */
  public Processor getQueryAdvisor()
  {
	return new QueryRewriteZOSAnalyzer();
  }

  /**
   * To return the class name of QueryRewriteZOSAnalysisInfo.
   * @return the class name of QueryRewriteZOSAnalysisInfo.
   */
  public String getQueryAdvisorInfoClassName()
  {
	return QueryRewriteZOSAnalysisInfo.class.getName();
  }

  /**
   * To return an instance of StatisticsAdvisorForZOS.
   * @return an instance of StatisticsAdvisorForZOS.
   */
  public Processor getStatisticsAdvisor()
  {
	return new StatisticsAdvisorForZOS();
  }

  /**
   * To return the class name of StatisticsAnalysisInfo.
   * @return the class name of StatisticsAnalysisInfo.
   */
  public String getStatisticsAdvisorInfoClassName()
  {
	return StatisticsAnalysisInfo.class.getName();
  }

  /**
   * Get warnings from sqlinfo.
   * 
   * @param explainInfo SQLInfo.
   * @return List List, could be null.
   */
  public List getExplainWarnings(SQLInfo explainInfo)
  {
	// A null argument and any SQLInfo other than the z/OS ExplainInfo both return null rather than
	// an empty list, so callers must check for null before iterating.
	if (explainInfo instanceof ExplainInfo)
	  return ((ExplainInfo) explainInfo).getWarnings();
	else
	  return null;
  }

  /**
   * To get SQLInfo parsers group for specific database type. An implementation of ISuppressSQLInfoParser decides how to parse sqlinfos and either filters out some sqlinfos or does transformtion on sqlinfos. 
   *
   * @param sql the input sql.
   * @return an instance of SQLInfoParserGroup4ZOS.
   */
  public ISuppressSQLInfoParser getSQLInfoParser(SQL sql)
  {
	return new SQLInfoParserGroup4ZOS(sql);
  }

  /**
   * To get suppress rules manager for specific database type. ISuppressRuleManager decides how it create additional suppress rules on UI. Or whether it needs additional suppress rules.
   * 
   * @param items RecommendItem[].
   * @param context IContext context
   * @return an instance of SuppressRuleManagerGroup4ZOS.
   */
  public ISuppressRuleManager getSuppressRuleManager(RecommendItem[] items, IContext context)
  {
	return new SuppressRuleManagerGroup4ZOS(items, context);
  }

  /**
   * To get an instance of Analyse Helper which is responsible for help query invoke analyze.
   * 
   * @return Analyse Helper.
   */
  public IAnalyseHelper getSAHelper()
  {
	return new SAHelper();
  }

  /**
   * To get an instance of APGParserGroup.
   * 
   * @return APGParserGroup.
   */
  public IAPGRecommendItemParser getAPGRecommendItemParser(List<RecommendItem> summaryRecommandList, IRecommendChangedListener listener)
  {
	return new APGParserGroup(summaryRecommandList, listener);
  }

  /**
   * To get an instance of Analyse Helper which is responsible for help query invoke analyze.
   * 
   * @return Analyse Helper.
   */
  public IAnalyseHelper getIAHelper()
  {
	return new IAHelper();
  }

  /**
   * To get an instance of ContextDisplay
   * 
   * @return ContextDisplay
   */
  public ContextDisplay getContextDisplay()
  {
	return new ContextDisplay4ZOS();
  }

  /**
   * To get an instance of ContextTab
   * 
   * @return ContextTab
   */
  public ContextTab getContextTab(Composite parent, FormToolkit toolkit, BoldFontHolder boldholder, DSOEEditor dseditor)
  {
	// All four arguments are handed straight to the z/OS tab; none is checked here.
	return new ContextTab4ZOS(parent, toolkit, boldholder, dseditor);
  }

  /**
   * To get an instance of GenerateReportAction4ZOS.
   * 
   * @return GenerateReportAction4ZOS.
   */
  public Action getReportAction(IContext input, Properties props)
  {
	return new GenerateReportAction4ZOS(input, props);
  }

  /**
   * To get an instance of GenerateReportAction4ZOS.
   * 
   * @return GenerateReportAction4ZOS.
   */
  public Action getReportAction(IContext input, Properties props, boolean containsHGAInfo)
  {
	// Same as the two-argument form, except that containsHGAInfo is passed on to the action.
	return new GenerateReportAction4ZOS(input, props, containsHGAInfo);
  }

  /**
   * To get an instance of SCProcessAction4ZOS (the tuning run of z/OS statements).
   * 
   * @return SCProcessAction4ZOS (the tuning run of z/OS statements).
   */
  public ExplainAction getSCProcessAction(IContext input, COMPONENT[] components, String propKey)
  {
	ExplainAction action = null;

	// Only a null array means every component is processed. An empty but non-null array goes to
	// the component-specific constructors instead.
	if (components == null) // processing all the components
	{
	  action = new SCProcessAction4ZOS(input);
	}
	else
	{
	  // propKey only selects the constructor. When it is null, the two-argument form is used
	  // rather than passing null on.
	  if (propKey != null)
		action = new SCProcessAction4ZOS(input, components, propKey, null);
	  else
		action = new SCProcessAction4ZOS(input, components);
	}
	return action;
  }

  /**
   * To get an instance of OSCUserThread.
   * 
   * @return RetrieveSQLThread.
   */
  public OSCUserThread getRetrievalSQLThread(CaptureSQL sqlpage)
  {
	// The thread is only constructed here and is not started. RetrieveSQLThread resolves to the
	// class in this tutorial package, since it is neither imported nor qualified.
	return new RetrieveSQLThread(sqlpage);
  }

  /**
   * To get the view types Instances that operates on SQL Capturing function. To identify which view types are supported for specific database type.
   * 
   * @return ViewType[]
   */
  public ViewType[] getViewTypes()
  {
	// A new array is built on each call, so callers may modify it. Of these types,
	// RetrieveSQLThread finds tutorial statements only for CACHE and CATALOG; every other type
	// gives an empty table.
	return new ViewType[] { ViewType.TEXT, ViewType.CACHE, ViewType.CATALOG, ViewType.QMF, ViewType.QMFHPO, ViewType.FILE, ViewType.CATEGORY, ViewType.SQLPROC, ViewType.PLANTABLE, ViewType.STMTTABLE, ViewType.FUNCTABLE,
	  ViewType.MONITOR, ViewType.QM, ViewType.APPLSRC };
  }

  public boolean hasVPHInfo(SQL sql)
  {
	// No statement is reported as having VPH info, whatever the argument, including null.
	return false;
  }

  /**
   * To get an instance of APGTab class.
   * 
   * @return An instance of APGTab
   */
  public IAPGTab getAPGTab(TabHandler4Advisors tabhandler)
  {
	return new APGTab(tabhandler);
  }
}
