package com.ibm.datatools.dsoe.sa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.sql.Connection;

/**
 * Result of a statistics analysis for one SQL statement. It extends SQLInfo, so it travels with
 * the rest of that statement's information. It exposes the consolidated recommendation, the
 * explanation and the run settings. It also has methods to run, save, or run and then save the
 * recommendation through a caller-supplied JDBC connection. All three of these methods report
 * failure either by returning false or by throwing DSOEException.
 */
public interface StatisticsAnalysisInfo extends SQLInfo {

	/**
	 * Gets the Recommendation object containing commands.
	 * 
	 * @return Recommendation object
	 */
	public Recommendation getConsolidateRecommendation();

	/**
	 * Gets the Explanation object with further explanations about the predicates and statistics.
	 * 
	 * @return the Explanation object
	 */
	public Explanation getExplanation();

	/**
	 * Gets the RunInfo object with toggles for all statistics check and auto runstats
	 * profile information to be used.
	 * 
	 * @return RunInfo
	 */
	public RunInfo getRunInfo();

	/**
	 * Save the consolidate recommendation to table.
	 * 
	 * @return true if the results were saved successfully.<br>
	 *         false otherwise.
	 * @throws DSOEException if there is an exception executing the recommendation workflow.
	 */
	public boolean saveConsolidateRecommendation(Connection jdbcCon) throws DSOEException;
	
	
	/**
	 * Run the consolidate recommendation from in-memory.
	 * 
	 * @return true if the checks ran successfully.<br>
	 *         false otherwise.
	 * @throws DSOEException if there is an exception executing the recommendation workflow.
	 */
	public boolean runConsolidateRecommendation(Connection jdbcCon) throws DSOEException;

	
	/**
	 * 1. Run the consolidate recommendation and 2. Save the results to repo. tables.
	 * 
	 * @return true if the checks ran and saved results successfully.<br>
	 *         false otherwise.
	 * @throws DSOEException if there is an exception executing the recommendation workflow.
	 */
	public boolean runAndSaveConsolidateRecommendation(Connection jdbcCon) throws DSOEException;
	
	

}
