package com.ibm.datatools.dsoe.ia.zos;

import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.ia.zos.impl.WorkloadInfo;

import java.util.Properties;

/**
 * <p>
 * The WorkloadIndexAnalysisInfo is the interface for the result of a workload Index Analysis
 * process. It contains recommendation result, warning messages and exception messages. It
 * encapsulates WorkloadIA from its caller.
 * 
 * @see {@link WorkloadInfo}
 **/

public interface WorkloadIndexAnalysisInfo extends WorkloadInfo {

    /**
     * Returns the warning messages generated in configuration validation, memory manager
     * construction, resource collection and generation processes. These messages are represented in
     * the format of OSCMessages, or null if the process completes successfully and there is no
     * warning message.
     * 
     * @returns warning messages or null
     * @see OSCMessage
     */
    OSCMessage[] getProcessWarningMessages();
	
	/**
	 * 
	 * Returns the configurations of for index recommendation from user-specified value and system default value.
	 * 
	 * @return Properties containing configuration with name and values
	 */
	public Properties getConfigurations();
	
	/**
	 * Returns all the RUNSTATS commands need to run. If no statistics need to run, 
	 * it will return an empty object without any content, instead of returning null.
	 * 
	 * @return the statistics command needed to run or null if EXCEPTION encountered while RUNSTATS generation.
	 */
	WIARunStatsCommands getRunStatsCommands();
	
	
	/**
	 * Returns the current phase of the WIA.
	 * 
	 * @return phase info.
	 * 
	 * */
	public WIAPhase getPhase();
	
    /**
     * Returns the current session ID
     * 
     * @return current session ID
     * 
     * */
    public int getSessionID();
	
	/**
	 * 
	 * Returns the index recommendations after the workload Index Analyzer is run. The indexes are 
	 * not committed and the current statistics of tables and catalogs are not flushed.
	 * 
	 * @return recommendation information
	 */
	public IAIndexRecommendations getIndexRecommendations();
	
	/**
	 * Policy that governs how indexes are recommended for this analysis.
	 */
	public WIAIndexRecommendPolicy getIndexRecommendPolicy();
	
	/**
	 * Policy that governs how queries are weighted in this analysis.
	 */
	public QueryWeightPolicy getQueryWeightPolicy();
	
	/**
	 * Returns the estimated disk space(in M) usage to create the current index recommendations.
	 * 
	 * @return the estimated total disk space usage
	 */
	double getEstimatedDASDUsage();
	
	/**
	 * Returns the performance(elapsed time) improvement percentage according to the
	 * current index recommendations.
	 * 
	 * @return the performance improvement percentage
	 */
	double getPerformanceImprovement();
		
	/**
	 * Returns the CPU cost improvement percentage according to the current index recommendations.
	 * 
	 * @return the CPU cost improvement percentage
	 */
	double getCPUCostImprovement();

	/**
	 * Gets all SQL statements in the workload.
	 * 
	 * @return the statements of the workload
	 */
	WIAStatements getStatements();

	/**
	 * Gets all the tables involved in the SQL statements of the workload.
	 * 
	 * @return the tables of the workload
	 */
	IATables getTables();
	
		
	/**
	 * Pauses or resumes index analysis.
	 * 
	 * @param isPaused
	 *          whether index analysis should be paused
	 */
	void pause(boolean isPaused);

	
    /**
     * 
     *  release un-necessary resources for this instance.
     * 
     */
    public void dispose();

}
