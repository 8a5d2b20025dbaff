package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.util.GetCurrentTimestampFromServer;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The statistics analysis information generator. 
 * 
 */
public final class StatisticsAnalysisInfoGenerator {
	
	private static String className = StatisticsAnalysisInfoGenerator.class.getName();

    private StatisticsAnalysisInfoGenerator() {
    }

    /**
     * This method is used to generate the statistics analysis result.
     * 
     * @param monDBConn
     *            monitor database connection
     *             
     * @param saInfoImpl
     *            statistics advisor information containing the whole advisor result
     *             
     * @param csExpStmt
     *            CSExplainStatement that contains the information of the statistics analysis of the access plan
     *             
     * @param parameters
     *            the parameters used to generate the statistics analysis information
     *
     * @param baseTableHashMap
     *            map from base tables to their statstime 
     *             
     * @throws DSOEException
     *             DSOEException
     */
    public static void generate(Connection monDBConn, StatisticsAnalysisInfoImpl saInfoImpl, CSExplainStatement csExpStmt, SAParameters parameters, HashMap<String, Timestamp> baseTableHashMap) throws DSOEException {
    	if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "generate", "Begin to generate statistics analysis information");
		}
    	// The explanation and consolidated recommendation are taken from saInfoImpl and filled in
    	// place by the steps below.
    	ExplanationImpl explanation = (ExplanationImpl) saInfoImpl.getExplanation();
		String[] predicatesForReoptVar = null;
        RecommendationImpl consolidateRecommendation = (RecommendationImpl) saInfoImpl.getConsolidateRecommendation();
     	saInfoImpl.setCsexpStmt(csExpStmt);
    	
		//create RunInfoImpl object
		RunInfoImpl runinfo = new RunInfoImpl();
		
		//generate runtime information
		generateRunInfo(runinfo, monDBConn, parameters);
		
		//save the runinfo to saInfoImpl
		saInfoImpl.setRunInfo(runinfo);

    	// generate statistics analysis recommendations/information
		// 1. analyze for statistics view
		boolean isObsoleteRuleUsingIUD = saInfoImpl.isObsoleteRuleUsingIUD();
		// The analyzers run in a fixed sequence on the same csExpStmt; later steps such as column
		// group composition, conflicts and recommendations work on what earlier steps recorded
		// there.
		StatsViewAnalyzer.analyze(monDBConn, csExpStmt, parameters, baseTableHashMap, isObsoleteRuleUsingIUD);
		
		// 2. analyze the data
		DataAnalyzer.analyze(csExpStmt, parameters);

		// 3. analyze for obsolete statistics
		Timestamp currentTimestamp = GetCurrentTimestampFromServer.execute(monDBConn);
		// If the server timestamp cannot be obtained, the obsolete statistics check is skipped
		// rather than failing the run.
		if (currentTimestamp != null) {
			ObsoleteStatsChecker.check(csExpStmt, parameters, currentTimestamp, isObsoleteRuleUsingIUD);
		}

		// 4. compose column groups
		ColgroupComposer cgComposer = new ColgroupComposer();
		cgComposer.compose(csExpStmt, parameters);
		
		// 5. generate conflicts
		ConflictsGenerator.generate(csExpStmt, parameters);
		
		// 6. explanation for "REOPT"
		predicatesForReoptVar = analyzeReopt(csExpStmt);
		// An empty array counts as no REOPT suggestion, same as null.
		if (predicatesForReoptVar != null && predicatesForReoptVar.length != 0) {
			explanation.setReoptVarSuggested(true);
			explanation.setPredicatesForReoptVar(predicatesForReoptVar);
		} else {
			explanation.setReoptVarSuggested(false);
		}
		
		// 7. generate recommendations
		RecommendationGenerator.generate(monDBConn, csExpStmt, parameters, consolidateRecommendation);
		
		// Status becomes COMPLETED only after every step returns; an exception from any step
		// leaves it unchanged.
		saInfoImpl.setEndTime(new java.sql.Timestamp(System.currentTimeMillis()));
        saInfoImpl.setStatus(SQLInfoStatus.COMPLETED);

        if (Tracer.isEnabled())
			Tracer.exit(7, className, "generate", "Exit after generating statistics analysis information");
    }

    /**
     * This method is used to collect the predicates that need "REOPT"
     * 
     * @param csExpStmt
     *            CSExplainStatement that contains the information of the statistics analysis of the access plan
     *             
     * @return  A list of "REOPT" predicates
     *             
     */
	private static String[] analyzeReopt(CSExplainStatement csExpStmt) {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "analyzeReopt", "Begin to get predicates list that need REOPT");
		
		// a list of predicates
		LinkedList<String> result = new LinkedList<String>();
        CSColumnRef csColRef;
        int kind;
        Iterator<CSTableRef> it = csExpStmt.getCSTableRefList().iterator();
        CSTableRef table;
        Iterator<CSColumnRef> itcol;

        while (it.hasNext())
        {
            table = it.next();
            itcol = table.getCSColumnRefList().iterator();

            while (itcol.hasNext())
            {
                csColRef = itcol.next();
                kind = csColRef.getKind();
                // Only column references of these four kinds contribute their predicate text;
                // duplicates are kept and order follows table then column order.
                if (kind == 105 || kind == 101 || kind == 103 || kind == 102)
                {
                   result.add(csColRef.getPredicateText());
                }
            }
        }
        
        if (Tracer.isEnabled())
			Tracer.exit(7, className, "analyzeReopt", "Exit after getting predicates list that need REOPT");
		
		return (String[]) result.toArray(new String[result.size()]);
	}

	/**
     * This method is used to generate saInfoImpl's runtime information
     * 
     * @param runinfo
     *            runtime information to be generated
     * @param monDBConn
     *            monitor db connection
     * @param parameters
     *            the parameters for statistics analysis
     * @throws DSOEException
     */
	private static void generateRunInfo(RunInfoImpl runinfo, Connection monDBConn, SAParameters parameters) throws DSOEException {
		if (Tracer.isEnabled())
			Tracer.entry(7, className, "generateRunInfo", "Begin to get run-time information for Stats Advisor");
		
		String value = null;
		//get auto_maint global settings
		value = GetDBConfig.execute(monDBConn, "auto_maint");
		// Each level is queried only when its parent is "ON", so the recorded value is that of the
		// first setting found off, or auto_runstats when all parents are on. A null result from
		// GetDBConfig would fail at trim.
		if (value.trim().equals("ON")) {
			// get auto_tbl_maint global settings
			value = GetDBConfig.execute(monDBConn, "auto_tbl_maint");
			if (value.trim().equals("ON")) {
				// get auto_runstats global settings
				value = GetDBConfig.execute(monDBConn, "auto_runstats");
			}
		}
		runinfo.setAutoStats(value.trim());
		// get volatile table check setting
		runinfo.setVolatileTableCheckEnabled(parameters.isVolatileTableEnabled());
		// get xml table check setting
		runinfo.setXmlCheckEnabled(parameters.isXMLEnabled());
		// get sampled detailed index setting
		runinfo.setSampledDetailedIndexCheckEnabled(parameters.isSampledDetailedIndex());
		// get newcolumngroup setting
		runinfo.setNewColumnGroupCheckEnabled(parameters.isCheckCorrelation());
		// get inconsistent check setting
		runinfo.setInconsistentCheckEnabled(parameters.isInconsistentStatisticsCheckEnabled());
		// get stats view check setting
		runinfo.setStatsViewCheckEnabled(parameters.isCheckStatsView());
		// get obsolete stats check setting
		runinfo.setObsoleteStatsCheckEnabled(parameters.isCheckObsoleteStats());
		
		
		if (Tracer.isEnabled())
			Tracer.exit(7, className, "generateRunInfo", "Exit after getting run-time information for Stats Advisor");
	}
}
