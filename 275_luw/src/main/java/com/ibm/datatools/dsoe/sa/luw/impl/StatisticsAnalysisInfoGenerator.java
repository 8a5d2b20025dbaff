package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.sa.luw.util.GetCurrentTimestampFromServer;
import com.ibm.datatools.dsoe.sa.luw.util.GetDBConfig;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Generator of Statistics Analysis Information
 */
public final class StatisticsAnalysisInfoGenerator {

	private static String className = StatisticsAnalysisInfoGenerator.class.getName();

	private StatisticsAnalysisInfoGenerator() {
	}

	/**
	 * Generate the statistics analysis Info for the given SA parameters.
	 * 
	 * @param conn
	 *            - Database connection
	 * @param saInfoImpl
	 *            - Statistics analysis info to be populated
	 * @param csExpStmt
	 *            - CSExplain Statement corresponding to the explanation info.
	 * @param parameters
	 *            - SA parameters
	 * @throws DSOEException
	 */

	public static void generate(Connection conn, StatisticsAnalysisInfoImpl saInfoImpl,
			CSExplainStatement csExpStmt, SAParameters parameters) throws DSOEException {

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "generate",
					"Begin to generate statistics analysis information");
		}

		// The explanation and consolidated recommendation are cast to their Impl types; any other
		// implementation here throws ClassCastException.
		ExplanationImpl explanation = (ExplanationImpl) saInfoImpl.getExplanation();
		String[] predicatesForReoptVar = null;
		RecommendationImpl consolidateRecommendation = (RecommendationImpl) saInfoImpl
				.getConsolidateRecommendation();
		saInfoImpl.setCsexpStmt(csExpStmt);
		// Populate the RunInfoImpl
		RunInfoImpl runinfo = new RunInfoImpl();
		generateRunInfo(runinfo, conn, parameters);
		saInfoImpl.setRunInfo(runinfo);

		// Perform Data Analysis Algorithm
		DataAnalyzer.analyze(csExpStmt, parameters);

		// Get the current timestamp from the server
		Timestamp currentTimestamp = GetCurrentTimestampFromServer.execute(conn);

		// The obsolete-statistics check is skipped when no server timestamp comes back; the rest
		// of the analysis still runs.
		if (currentTimestamp != null) {
			// Perform Obsolete Statistics Algorithm
			ObsoleteStatsChecker.check(csExpStmt, parameters, currentTimestamp);
		}

		// Perform Colgroup Composition Algorithm
		ColgroupComposer cgComposer = new ColgroupComposer();
		// The steps here run in sequence over csExpStmt. RecommendationGenerator is called last,
		// after the data, obsolete, colgroup, conflict and statsview steps have run.
		cgComposer.compose(csExpStmt, parameters);

		// Generate conflicts and join structure
		ConflictsGenerator.generate(csExpStmt, parameters);

		// Generate suggestions to try REOPT VARIABLE
		predicatesForReoptVar = analyzeReopt(csExpStmt);
		// analyzeReopt never returns null, so only the empty case actually turns the suggestion
		// off.
		if (predicatesForReoptVar == null || predicatesForReoptVar.length == 0) {

			explanation.setReoptVarSuggested(false);

		} else {

			explanation.setReoptVarSuggested(true);
			explanation.setPredicatesForReoptVar(predicatesForReoptVar);

		}

		// Perform Statsview Analysis
		StatsViewAnalyzer.analyze(conn, csExpStmt, parameters);

		// Generate advice for Runstats Commands
		RecommendationGenerator.generate(conn, csExpStmt, parameters, consolidateRecommendation);

		saInfoImpl.setEndTime(new java.sql.Timestamp(System.currentTimeMillis()));
		saInfoImpl.setStatus(SQLInfoStatus.COMPLETED);

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "generate",
					"Exit after generating statistics analysis information");
		}
	}

	/**
	 * Analyze predicates that are generated for the given explain info to generate suggestions to
	 * use REOPT VARIABLE
	 * 
	 * @param csExpStmt
	 * @return texts of the predicates that suggest REOPT VARIABLE
	 */
	private static String[] analyzeReopt(CSExplainStatement csExpStmt) {

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "analyzeReopt",
					"Begin to get predicates list that need REOPT");
		}

		LinkedList<String> result = new LinkedList<String>();
		for (Iterator<CSTableRef> it = csExpStmt.getCSTableRefList().iterator(); it.hasNext();) {
			CSTableRef tableRef = it.next();
			for (Iterator<CSColumnRef> itcol = tableRef.getCSColumnRefList().iterator(); itcol
					.hasNext();) {
				CSColumnRef colRef = itcol.next();
				int kind = colRef.getKind();
				// These four numeric kind codes are the ones reported for REOPT. Each matching
				// column reference adds its predicate text, so duplicates can appear.
				if (kind == 105 || kind == 101
						|| kind == 103 || kind == 102) {
					result.add(colRef.getPredicateText());
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.exit(7, className, "analyzeReopt",
					"Exit after getting predicates list that need REOPT");
		}

		return result.toArray(new String[result.size()]);
	}

	/**
	 * Generate run info
	 * 
	 * @param runinfo
	 * @param conn
	 * @param parameters
	 * @throws DSOEException
	 */

	private static void generateRunInfo(RunInfoImpl runinfo, Connection conn,
			SAParameters parameters) throws DSOEException {

		if (Tracer.isEnabled()) {
			Tracer.entry(7, className, "generateRunInfo",
					"Begin to get run-time information for Stats Advisor");
		}
		// Get the value of DB configurations
		String value = GetDBConfig.execute(conn, "auto_maint");

		// A child setting is read only when its parent is exactly ON, so autoStats reflects the
		// first level that is not ON. For example, auto_maint ON with auto_tbl_maint OFF gives
		// "OFF". A null from GetDBConfig would throw here.
		if (value.trim().equals("ON")) {

			value = GetDBConfig.execute(conn, "auto_tbl_maint");
			if (value.trim().equals("ON")) {
				value = GetDBConfig.execute(conn, "auto_runstats");

			}

		}
		runinfo.setAutoStats(value.trim());

		// Is volatile tables enabled
		runinfo.setVolatileTableCheckEnabled(parameters.isVolatileTableEnabled());

		// Is Advising for XML columns enabled?
		runinfo.setXmlCheckEnabled(parameters.isXMLEnabled());

		// Is advising for sampled detailed indexes enabled?
		runinfo.setSampledDetailedIndexCheckEnabled(parameters.isSampledDetailedIndex());

		// Is new column group check enables?
		runinfo.setNewColumnGroupCheckEnabled(parameters.isCheckCorrelation());

		// Is ISC enables?
		runinfo.setInconsistentCheckEnabled(parameters.isInconsistentStatisticsCheckEnabled());

		// Is Stats View Check enabled?
		runinfo.setStatsViewCheckEnabled(parameters.isCheckStatsView());

		// Is Obsolte Statistics check enabled ?
		runinfo.setObsoleteStatsCheckEnabled(parameters.isCheckObsoleteStats());

		if (Tracer.isEnabled()) {

			Tracer.exit(7, className, "generateRunInfo",
					"Exit after getting run-time information for Stats Advisor");
		}

	}

}
