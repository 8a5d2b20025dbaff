package com.ibm.pdq.cmx.internal.metadata;

/**
 * Per-execution statistics that can be folded together. Either call prepareForAggregation once and
 * then aggregate, or accumulate raw values.
 */
public class DataBeanBaseStatistic {
	/**
	 * Ten timing slots. Merging walks only the shorter of the two arrays, so slots past it keep
	 * their old values.
	 */
	public long[] driverTimings_ = new long[] { 0l, 0l, 0l, 0l, 0l, 0l, 0l, 0l, 0l, 0l };
	public String authid_ = null;
	public long numRowsReturned_ = 0;
	public int firstNegativeSqlCode_ = 0;
	public long applicationElapsedTimeForQueriesIncludingDriverTime_ = 0;
	
	public long uowSeq_;
	public String prdid_;
	public String srvnam_;
	public String crrtkn_;
	
	
	public int aggregatedNumNegativeSqlCodes_ = 0;
	public int aggregatedClientInfoCacheIndex_ = 0;
	public int aggregatedEUOWClientInfoCacheIndex_ = -1;
	public int aggregatedEUOWSettingsCacheIndex_ = 0;
	/**
	 * Starts at 1 because this bean itself counts as one execution.
	 */
	public int aggregatedNumExecutions_ = 1;
	
	protected long startTime_;
	
	/*
	 * This method is meant to be used to aggregate objects in a map.  It assumes
	 * it is called only once if the DataBean is part of the map
	 */
	public void prepareForAggregation() {
		aggregatedClientInfoCacheIndex_ = 0;
		aggregatedEUOWClientInfoCacheIndex_ = -1;
		aggregatedEUOWSettingsCacheIndex_ = 0;
		aggregatedNumExecutions_ = 1;
		
		// A bean that already carries an error counts as one failing execution before others are
		// merged into it.
		if (firstNegativeSqlCode_ < 0) {
			aggregatedNumNegativeSqlCodes_ = 1;
		}
	}
	public void accumulate(DataBeanBaseStatistic newStat) {
		for(int i=0; i<Math.min(driverTimings_.length, newStat.driverTimings_.length); i++) {
			// timings 0, 2 and 4 are replaced, all others are summed
			switch(i) {
				case 0:
				case 2:
				case 4:
					// Example: with this bean at 5 in slots 0 and 1 and the new one at 7, slot 0
					// becomes 7 and slot 1 becomes 12.
					driverTimings_[i] = newStat.driverTimings_[i];
					break;
				default:
					driverTimings_[i] = driverTimings_[i] + newStat.driverTimings_[i];
			}
		}
		// A new code is adopted only if it is negative and nothing has been recorded yet.
		if (firstNegativeSqlCode_ == 0 && newStat.firstNegativeSqlCode_ < 0) {
			firstNegativeSqlCode_ = newStat.firstNegativeSqlCode_; // keep the first one
		}
		numRowsReturned_ = numRowsReturned_ + newStat.numRowsReturned_;
		applicationElapsedTimeForQueriesIncludingDriverTime_ += newStat.applicationElapsedTimeForQueriesIncludingDriverTime_;
	}
	/*
	 * This method assumes it is called more than once (i.e not a map) and
	 * only "combine" if there is something to combine
	 */
	public void aggregate(DataBeanBaseStatistic newStat) {
		accumulate(newStat);
		if (newStat.firstNegativeSqlCode_ < 0) {
			aggregatedNumNegativeSqlCodes_ = aggregatedNumNegativeSqlCodes_ + 1;
		}
		this.aggregatedNumExecutions_ = this.aggregatedNumExecutions_ + 1;
	}
	
	public void setFirstErrorCode(int sqlcode) {
		// Any non-zero code, positive or negative, sticks once set.
		if (firstNegativeSqlCode_ == 0) {
			firstNegativeSqlCode_ = sqlcode;	// get the first sql code
		}
	}
	
	
	
	public void startTimer() {
		startTime_ = System.currentTimeMillis();
	}
	
	public void startTimerIfNotStarted() {
		// Zero means not started. startTimer always overwrites the start time.
		if(startTime_ == 0) {
			startTime_ = System.currentTimeMillis();
		}
	}
		
	// returns duration of the operation
	public long stopTimer(boolean accumulateExecutionTime) {
		long endTime = System.currentTimeMillis();
		// Callers start the timer first. With startTime_ still 0, the difference is the whole
		// current epoch time in milliseconds.
		long rtn = endTime - startTime_;
		if(accumulateExecutionTime) {
			applicationElapsedTimeForQueriesIncludingDriverTime_ = applicationElapsedTimeForQueriesIncludingDriverTime_ + rtn;
		}
		return rtn;
	}	
	

}
