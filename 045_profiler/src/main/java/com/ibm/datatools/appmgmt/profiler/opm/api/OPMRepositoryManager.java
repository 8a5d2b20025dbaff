package com.ibm.datatools.appmgmt.profiler.opm.api;

import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * An OPM Repository Manager provides APIs to get OPM related information such as monitored
 * databases, aggregation information and creation of an Optim Package for the information 
 * found in the OPM Repository
 */
public interface OPMRepositoryManager
{
	/**
	 * Checks if OPMRepositoryManager - Is a valid OPM repository   
	 * @return true iff the database provided in the constructor is an OPM repository
	 */
	public boolean isValidOPMRepository() throws MetadataException;

	/**
	 * @return the list of databases monitored by OPM
	 * @throws MetadataException
	 */
	public List<OPMMonitoredDatabase> getMonitoredDatabases() throws MetadataException;

	/**
	 * Return the aggregation interval information for the provided database 
	 * @param db the database for which aggregation information should be returned
	 * @return a mapping from Aggregation interval to information about aggregation interval
	 * @throws MetadataException
	 */
	public Map<AggregationInterval, AggregationIntervalInfo> getAggregationIntervalInformation(OPMMonitoredDatabase db) throws MetadataException;
	/**
	 * Returns the aggregation interval information for the timeframe provided, if any
	 * @param db Database to return aggregation information for 
	 * @param interval the aggregation interval
	 * @param mystartTime the start time 
	 * @param myendTime the end time
	 * @throws MetadataException 
	 * @return the aggregation interval information for the interval
	 */
	public AggregationIntervalInfo getAggegationIntervalInformation(OPMMonitoredDatabase db, AggregationInterval interval, long mystartTime, long myendTime) throws MetadataException;
	
	/**
	 * Get 2 separate lists of start times and end times that map the start time at position x with the end time at 
	 * position x for the provided database and the provided interval
	 * @param db the database to return the time intervals for 
	 * @param interval the interval for which to return the time intervals
	 * @param startTimes list that will be populated with the start times
	 * @param endTimes list that will be populated with the end times
	 * @throws MetadataException
	 */
	public void getTimeIntervals(OPMMonitoredDatabase db, AggregationInterval interval, List<Long> startTimes, List<Long> endTimes) throws MetadataException;

	/**
	 * Creation an Optim Package from the provided inputs
	 * @param db the database for which the Optim Package is being created 
	 * @param theInterval the aggregation interval for which the Optim Package is being created
	 * @param outStream the output stream that the Optim Package should be written to
	 * @param finalStatementsOnly should only deterministic statements be included in the Optim Package
	 * @return the number of statements created in the provided optim package
	 * @throws MetadataException
	 */
	public long createEPDData(OPMMonitoredDatabase db, AggregationInterval theInterval, java.io.OutputStream outStream, boolean finalStatementsOnly) throws MetadataException;

	/**
	 * Creates an Optim Package with a timerange specified in epoch time
	 * @param db the database for which the Optim Package is being created
	 * @param theInterval the aggregation interval for which the Optim Package is being created
	 * @param outStream the output stream that the Optim Package should be written to
	 * @param startTime the epoch start time to be used as a filter on the data in the OPM Repository
	 * @param endTime the epoch end time to be used as a filter on the data in the OPM Respository
	 * @param finalStatementsOnly should only deterministic statements be included in the Optim Package
	 * @return the numbers of statements found in the Optim Package
	 * @throws MetadataException
	 */
	public long createEPDData(OPMMonitoredDatabase db, AggregationInterval theInterval, java.io.OutputStream outStream, long startTime, long endTime, boolean finalStatementsOnly) throws MetadataException;

    /**
     * Get the version of OPM repository
     * 
     * @return OPM repository version
     */
    String getVersion();
    /**
     * Tells whether the repository version returned by getVersion() is one this manager can work
     * with; unlike the other queries, it declares no MetadataException.
     */
    public boolean isOPMVersionSupported();

	
	
	/**
	 * Aggregation granularities, from finest (one minute) to coarsest (one day). They are the keys
	 * of the map from getAggregationIntervalInformation and the selectors for getTimeIntervals and
	 * createEPDData. This enum is distinct from OPMAPIRepositoryManager.AggregationInterval, so
	 * converting between the two must be done by constant name or ordinal, never by casting.
	 * Adding or reordering constants changes ordinal order, which code relying on
	 * finest-to-coarsest ordering would see.
	 */
	public enum AggregationInterval { _1Min, _15Min, _1Hr, _1Day };
	
}
