package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.ui.detail.helper.IAnalyseHelper;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.wf.capture.CaptureSQL;
import com.ibm.datatools.dsoe.ui.wf.capture.ViewType;

import java.util.List;
import java.util.Properties;

import org.eclipse.jface.action.Action;

/**
 * What the tuning screens use of one database platform (z/OS, LUW, or a tutorial database
 * registered at the tutorialDB extension point): its processors (parser, explainer, annotator,
 * advisors) with the class names of the infos they add to a statement, the helpers that read
 * their results, the report and process actions, the capture views and the statement
 * retrieval thread. DatabaseRegister keeps one for each database type.
 */
public interface IProcessAdapter {

	public Processor getParser();

	public String getParseInfoClassName();

	public Processor getExplainer();

	public String getExplainInfoClassName();

	public List getExplainWarnings(SQLInfo explainInfo);

	public Processor getAnnotator();

	public String getAnnotationInfoClassName();

	public Processor getQueryAdvisor();

	public String getQueryAdvisorInfoClassName();

	public Processor getStatisticsAdvisor();

	public String getStatisticsAdvisorInfoClassName();

	public Processor getIndexAdvisor();

	public String getIndexInfoAdvisorClassName();

	public Processor getAccessPathAdvisor();

	public String getAccessPathAdvisorInfoClassName();

	public Processor getEOHandler();

	public String getEOInfoClassName();

	public boolean hasVPHInfo(SQL sql);

	public ISuppressSQLInfoParser getSQLInfoParser(SQL sql);

	public ISuppressRuleManager getSuppressRuleManager(RecommendItem[] recommendItems, IContext context);

	public IAPGRecommendItemParser getAPGRecommendItemParser(List<RecommendItem> summaryRecommandList,
			IRecommendChangedListener listener);

	public IAnalyseHelper getSAHelper();

	public IAnalyseHelper getIAHelper();

	public Action getReportAction(IContext input, Properties props);

	public Action getReportAction(IContext input, Properties props, boolean hasMenu);

	public ExplainAction getSCProcessAction(IContext input, COMPONENT[] tuned, String name);

	public OSCUserThread getRetrievalSQLThread(CaptureSQL view);

	public ViewType[] getViewTypes();

	/** The statement's tuning context shown in the advisors tab (special registers, options ...). */
	public ContextDisplay getContextDisplay();

	/** The context tab of the statement editor for the platform. */
	public ContextTab getContextTab(org.eclipse.swt.widgets.Composite parent, org.eclipse.ui.forms.widgets.FormToolkit toolkit,
			com.ibm.datatools.dsoe.ui.util.BoldFontHolder boldFontHolder, DSOEEditor editor);

	/** The access plan graph tab of the advisors tab for the platform. */
	public IAPGTab getAPGTab(TabHandler4Advisors ta);
}
