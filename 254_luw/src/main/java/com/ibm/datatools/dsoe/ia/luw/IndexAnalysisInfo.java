package com.ibm.datatools.dsoe.ia.luw;

import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

/**
 * 
 * The data object of Index Analysis for SQL statements.
 *
 */
public interface IndexAnalysisInfo extends SQLInfo {
	/**
	 * Return the warnings collected during index analysis
	 * @return warning messages
	 */
	public OSCMessage[] getProcessWarningMessages();

	/**
	 * Return a list of all index recommendations
	 * @return index recommendations
	 */
	public IAIndexRecommendations getIndexRecommendations();

	/**
	 * Returns the estimated disk usage of all recommended indexes together.
	 */
	public double getEstimatedDASDUsage();

	public double getPerformanceImprovement();
	
	/**
	 * Returns the tables that the recommendations are defined on.
	 */
	public IATables getTables();
}
