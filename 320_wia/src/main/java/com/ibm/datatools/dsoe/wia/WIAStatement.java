package com.ibm.datatools.dsoe.wia;

/**
 * Defines the objective WIA statement
 * 
 */
public interface WIAStatement
{

    /**
     * Gets the text of the WIA statement.
     * 
     * @return text of the WIA statement.
     */
    public String getText();

    /**
     * Gets the original frequency.
     * 
     * @return original frequency.
     */
    public int getFrequency();

    /**
     * Gets the accumulated CPU time in seconds.
     * 
     * @return accumulated CPU time in seconds.
     */
    public double getAccumulatedCPUTime();

    /**
     * Gets the average CPU time in seconds.
     * 
     * @return average CPU time in seconds.
     */
    public double getAverageCPUTime();

    /**
     * Gets the accumulated elapsed time in seconds.
     * 
     * @return accumulated elapsed time in seconds.
     */
    public double getAccumulatedElapsedTime();

    /**
     * Gets the average elapsed time in seconds.
     * 
     * @return average ELAPSED time in seconds.
     */
    public double getAverageElapsedTime();

    /**
     * Gets the original estimated cost for the statement.
     * 
     * @return original estimated cost for the statement.
     */
    public double getOriginalEstimatedCost();

    /**
     * Gets the final estimated cost for the statement after WIA process.
     * 
     * @return final estimated cost for the statement after WIA process.
     */
    public double getFinalEstimatedCost();

    /**
     * Gets the original estimated cpu cost for the statement.
     * 
     * @return original estimated CPU cost for the statement.
     */
    public double getOriginalCPUCost();

    /**
     * Gets the final estimated cpu cost for the statement after WIA process.
     * 
     * @return final estimated CPU cost for the statement after WIA process.
     */
    public double getFinalCPUCost();

    /**
     * Gets the index recommendations for this WIA statement.
     * 
     * @return WIAIndexRecommendations Index recommendations for this WIA statement.
     */
    public WIAIndexRecommendations getIndexRecommendations();

    /**
     * Gets the recommended existing indexes for this WIA statement.
     * 
     * @return WIAExistingIndexes Recommended existing indexes for this WIA statement.
     */
    public WIAExistingIndexes getRecommendedExistingIndexes();

    /**
     * Gets the original used existing indexes for this WIA statement.
     * 
     * @return WIAExistingIndexes Original used existing indexes for this WIA statement.
     */
    public WIAExistingIndexes getOriginalUsedExistingIndexes();

    /**
     * Gets the percentage of cost improvement for this SQL statement. This is calculated by the
     * difference of original estimated cost and final estimated cost over original estimated cost.
     * 
     * @return percentage of cost improvement
     * 
     * 
     */
    public double getPerformanceImprovement();

    /**
     * Gets the percentage of cpu cost improvement for this SQL statement. This is calculated by the
     * difference of original estimated cpu cost and final estimated cpu cost over original
     * estimated cpu cost.
     * 
     * @return percentage of cost improvement
     * 
     * 
     */
    public double getCPUCostImprovement();

    /**
     * Gets the instance id.
     * 
     * @return statement instance id.
     */
    public int getInstanceID();
}
