/*
 * A statistics analysis result attached to an SQL object, with its consolidated recommendation,
 * explanation and run details, plus save and run operations on a given connection.
 */
package com.ibm.datatools.dsoe.sa.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.sql.Connection;

public interface StatisticsAnalysisInfo extends SQLInfo {

	public Recommendation getConsolidateRecommendation();
	public Explanation getExplanation();
	public RunInfo getRunInfo();
	
	public boolean saveConsolidateRecommendation(Connection conn) throws DSOEException;

	public boolean runConsolidateRecommendation(Connection conn) throws DSOEException;
	public boolean runAndSaveConsolidateRecommendation(Connection conn) throws DSOEException;
	
	/**
	 * Returns the flag the advisor sets before analysis begins.
	 */
	public boolean isObsoleteRuleUsingIUD();
}
