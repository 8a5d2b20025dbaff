/*
 * Initializes the DB2 for z/OS processors in turn, each with its configuration from
 * PrefConfiguration: explainer, parser, statistics advisor, query rewrite analyzer, index advisor,
 * annotator, and the query and workload reporters. All steps share one try block, so a
 * DSOEException from any step skips every step after it.
 */
package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.annotation.zos.Annotator;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalyzer;
import com.ibm.datatools.dsoe.report.workload.zos.WorkloadReporter;
import com.ibm.datatools.dsoe.report.zos.query.QueryReporter;
import com.ibm.datatools.dsoe.sa.zos.StatisticsAdvisorForZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wia.IndexAdvisorForZOS;

import java.util.Properties;

public class AdvisorInitializer4ZOS {
	
	/**
	 * Delegates with DatabaseType.DB2ZOS fixed, so every use in this class strips the z/OS form of
	 * the suffix.
	 */
	private static Properties removeSuffix(Properties prop)
	{
		return PrefConfiguration.removeSuffix(prop, DatabaseType.DB2ZOS);
	}
	
	private static Properties removePerfix(Properties prop,String perfix)
	{
		return PrefConfiguration.removePerfix(prop, perfix);
	}

	public static void initialize(){
		try {
			new Explainer().initialize(PrefConfiguration.getExplainerConfiguration());
			// The parser is given the explainer's configuration, not one of its own.
			new Parser().initialize(PrefConfiguration.getExplainerConfiguration());
			//statistic advisor for zos initialize
			new StatisticsAdvisorForZOS().initialize(PrefConfiguration.getSAConfiguration4ZOS());
			//Query analyzer for zos initialize
			new QueryRewriteZOSAnalyzer().initialize(PrefConfiguration.getQueryAdvisorConfiguration());
			//QIA for zos initialize
			Properties qiaProperties = removeSuffix(PrefConfiguration.getQIAConfiguration4ZOS());
			// Suffix removal runs first, then the "QIA." prefix is stripped from the result before
			// the index advisor reads it.
			qiaProperties = removePerfix(qiaProperties,"QIA.");
			new IndexAdvisorForZOS().initialize(qiaProperties);
			//Annotator for zos initialize
			new Annotator().initialize(removeSuffix(PrefConfiguration.getAnnotatorConfiguration()));
			
			//query report for zos initialize
			new QueryReporter().initialize(PrefConfiguration.getQueryReportConfiguration());
			//workload report for zos initialize
			new WorkloadReporter().initialize(PrefConfiguration.getWorkloadReportConfiguration());
 				
		} catch (DSOEException e) {
			// Logged under the plugin class and its start method name, and only when logging or
			// tracing is on; otherwise the failure is silent.
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.exceptionLogTrace(e, DSOEPlugin.class.getName(),
						"start(BundleContext context)", "Fail to initialize ZOS processors");
		}
 			
	}

}
