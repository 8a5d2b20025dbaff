package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.opm.api.OPMPerformanceData;

/*
 * The OPMPerformanceDataImpl object holds application performance data for
 * a package/section/statement hash value triplet.
 */
public class OPMPerformanceDataImpl 
implements OPMPerformanceData {

	/**
	 * Holds counters for one key; all start at zero when the no-argument constructor is used.
	 */
	private long numExecutions = 0;
	private long numNegativeSQLCodes = 0;
	private long totalRowsReturned = 0;
	private long totalTime = 0;

	/**
	 * Default constructor; values are filled in through the setters.
	 */
	public OPMPerformanceDataImpl() {
	}
	
	/**
	 * Construct an OPMPerformanceDataImpl object specifying values.
	 * @param numExecutions Total number of times the statement was executed
	 * @param numNegativeSQLCodes Total number of time a negative SQL code was returned
	 * @param totalRowsReturned Total number of rows returned
	 * @param totalTime Total time
	 */
	public OPMPerformanceDataImpl(long numExecutions, long numNegativeSQLCodes, long totalRowsReturned, long totalTime) {
		// The arguments are stored as given; nothing checks that they are non-negative or
		// consistent with each other.
		this.numExecutions = numExecutions;
		this.numNegativeSQLCodes = numNegativeSQLCodes;
		this.totalRowsReturned = totalRowsReturned;
		this.totalTime = totalTime;
	}
	
	/**
	 * The getters return the fields directly with no derived values, so an average must be
	 * computed by the caller from total time and executions.
	 */
	@Override
	public long getNumberOfExecutions() {
		return this.numExecutions;
	}

	@Override
	public long getNumberOfNegativeSQLCodes() {
		return this.numNegativeSQLCodes;
	}

	@Override
	public long getTotalNumberOfRowsReturned() {
		return this.totalRowsReturned;
	}

	@Override
	public long getTotalTime() {
		return this.totalTime;
	}

	/**
	 * @param numExecutions the numExecutions to set
	 */
	public void setNumExecutions(long numExecutions) {
		this.numExecutions = numExecutions;
	}

	/**
	 * @param numNegativeSQLCodes the numNegativeSQLCodes to set
	 */
	public void setNumNegativeSQLCodes(long numNegativeSQLCodes) {
		this.numNegativeSQLCodes = numNegativeSQLCodes;
	}

	/**
	 * @param totalRowsReturned the totalRowsReturned to set
	 */
	public void setTotalRowsReturned(long totalRowsReturned) {
		this.totalRowsReturned = totalRowsReturned;
	}

	/**
	 * @param totalTime the totalTime to set
	 */
	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

}
