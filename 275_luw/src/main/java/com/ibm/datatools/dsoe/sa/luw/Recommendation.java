package com.ibm.datatools.dsoe.sa.luw;

import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;

import java.util.HashMap;
import java.util.Vector;

/**
 * StatisticsAdvisor provides commands which achieve the suggested statistics values or fix the
 * inconsistent conditions.
 * 
 *
 */
public interface Recommendation {

	/**
	 * Gets the consolidated commands.
	 * 
	 * @return HashMap of which the value is a ConsolidatedRecommendation object and the key is a
	 *         vector of strings.
	 */
	public HashMap<Vector<String>, ConsolidatedRecommendation> getConsolidatedCommands();

}
