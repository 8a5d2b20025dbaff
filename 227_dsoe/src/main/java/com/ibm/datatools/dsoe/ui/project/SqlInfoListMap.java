/*
 * Builds two lookup tables of fully qualified class names for one format version. The keys are
 * names under com.ibm.db2zos.osc.sc for "1.2" or com.ibm.datatools.dsoe.sc for "2.1", and the
 * values are names in the per-feature com.ibm.datatools.dsoe packages. Only those two versions
 * fill the maps; any other version, including null, leaves both empty. The maps are public final
 * fields filled once in the constructor, so callers read them directly.
 */
package com.ibm.datatools.dsoe.ui.project;

import java.util.HashMap;
import java.util.Map;

public class SqlInfoListMap {
	/**
	 * Maps info interface names to target class names, with ten entries for each supported
	 * version.
	 */
	public final Map<String,String> sqlInfoListMap = new HashMap<String,String>();
    /**
     * Maps implementation class names in the same way, also with ten entries for each supported
     * version.
     */
    public final Map<String,String> sqlInfoImplListMap = new HashMap<String,String>();
	
	public SqlInfoListMap(String version){
	    // Calling equals on the literal means a null version matches neither branch instead of
	    // throwing.
	    if("1.2".equals(version)){
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.format.ParseInfo","com.ibm.datatools.dsoe.parse.zos.ParseInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.explain.ExplainInfo","com.ibm.datatools.dsoe.explain.zos.ExplainInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.sa.StatisticsAnalysisInfo","com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo");
     	   // Targets cannot be derived by only swapping the package: QueryRewriteAnalysisInfo
     	   // becomes QueryRewriteZOSAnalysisInfo, and AccessPathAnalysisInfo becomes
     	   // AccessPathZOSAnalysisInfo.
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.qr.QueryRewriteAnalysisInfo","com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.apg.AccessPlanGraphInfo","com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.qa.AnnotateInfo","com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.qia.IndexAnalysisInfo","com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.apa.AccessPathAnalysisInfo","com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo");
     	   // PlanHintInfo maps to a class with a different name, VPHInfo, in vph.core.model.
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.vph.PlanHintInfo","com.ibm.datatools.dsoe.vph.core.model.VPHInfo");
     	   sqlInfoListMap.put("com.ibm.db2zos.osc.sc.report.QueryReportInfo","com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo");
     	   	   
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.format.impl.ParseInfoImpl","com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.explain.impl.ExplainInfoImpl","com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.sa.impl.StatisticsAnalysisInfoImpl","com.ibm.datatools.dsoe.sa.zos.impl.StatisticsAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.qr.impl.QueryRewriteAnalysisInfoImpl","com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl");
     	   // Keys are matched as exact strings; this key, like the vph and report keys below, has
     	   // no impl package segment.
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.apg.AccessPlanGraphInfoImpl","com.ibm.datatools.dsoe.apg.impl.AccessPlanGraphInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.qa.impl.AnnotateInfoImpl","com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl");	
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.qia.impl.IndexAnalysisInfoImpl","com.ibm.datatools.dsoe.ia.zos.impl.IndexAnalysisInfoImpl");
     	   // The plan-hint implementation maps into vph.zos, while its interface maps into
     	   // vph.core.model.
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.vph.PlanHintInfoImpl","com.ibm.datatools.dsoe.vph.zos.ZOSVPHInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.apa.impl.AccessPathAnalysisInfoImpl","com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.db2zos.osc.sc.report.QueryReportInfoImpl", "com.ibm.datatools.dsoe.report.zos.query.QueryReportInfoImpl");
     	   
        }else if("2.1".equals(version)){
     	   // These keys use the same simple class names as the "1.2" branch but a different
     	   // package, and the values match that branch, so both versions resolve to the same
     	   // classes.
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.format.ParseInfo","com.ibm.datatools.dsoe.parse.zos.ParseInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.explain.ExplainInfo","com.ibm.datatools.dsoe.explain.zos.ExplainInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.sa.StatisticsAnalysisInfo","com.ibm.datatools.dsoe.sa.zos.StatisticsAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.qr.QueryRewriteAnalysisInfo","com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.apg.AccessPlanGraphInfo","com.ibm.datatools.dsoe.apg.AccessPlanGraphInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.qa.AnnotateInfo","com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.vph.PlanHintInfo","com.ibm.datatools.dsoe.vph.core.model.VPHInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.qia.IndexAnalysisInfo","com.ibm.datatools.dsoe.ia.zos.IndexAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.apa.AccessPathAnalysisInfo","com.ibm.datatools.dsoe.apa.zos.AccessPathZOSAnalysisInfo");
     	   sqlInfoListMap.put("com.ibm.datatools.dsoe.sc.report.QueryReportInfo","com.ibm.datatools.dsoe.report.zos.query.QueryReportInfo");
     	   
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.format.impl.ParseInfoImpl","com.ibm.datatools.dsoe.parse.zos.impl.ParseInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.explain.impl.ExplainInfoImpl","com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl");
     	   // A HashMap keeps no insertion order, so placing this entry apart from the others has
     	   // no effect on lookups.
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.vph.PlanHintInfoImpl","com.ibm.datatools.dsoe.vph.zos.ZOSVPHInfoImpl");
     	   
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.sa.impl.StatisticsAnalysisInfoImpl","com.ibm.datatools.dsoe.sa.zos.impl.StatisticsAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.qr.impl.QueryRewriteAnalysisInfoImpl","com.ibm.datatools.dsoe.qa.zos.impl.QueryRewriteZOSAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.apg.AccessPlanGraphInfoImpl","com.ibm.datatools.dsoe.apg.impl.AccessPlanGraphInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.qa.impl.AnnotateInfoImpl","com.ibm.datatools.dsoe.annotation.zos.impl.AnnotateInfoImpl");	
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.qia.impl.IndexAnalysisInfoImpl","com.ibm.datatools.dsoe.ia.zos.impl.IndexAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.apa.impl.AccessPathAnalysisInfoImpl","com.ibm.datatools.dsoe.apa.zos.impl.AccessPathZOSAnalysisInfoImpl");
     	   sqlInfoImplListMap.put("com.ibm.datatools.dsoe.sc.report.QueryReportInfoImpl", "com.ibm.datatools.dsoe.report.zos.query.QueryReportInfoImpl");
     	   
        }
	}
}
