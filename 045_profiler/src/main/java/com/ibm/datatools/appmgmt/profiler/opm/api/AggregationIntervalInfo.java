package com.ibm.datatools.appmgmt.profiler.opm.api;

/**
 * An OPM AggregationIntervalInfo provides information about an aggregation time interval, such as its timestamp range and the number of statements in it
 * 
 */
public interface AggregationIntervalInfo
{
    /**
     * Get the start time of the interval
     * @return the start time of the Interval
     */
    public long getStartTime();
    /**
     * Get the end time of the interval
     * @return the end time of the Interval
     */
    public long getEndTime();
    /**
     * Get the numberOfStatements in the time interval
     * @return the number of statements in the time interval
     */
    public long getNumberOfStatements();
    /**
     * get the Aggregation interval
     * @return the aggregation interval (e.g., 15 minutes, 1 hour etc)
     */
    public OPMRepositoryManager.AggregationInterval getInterval();
}
