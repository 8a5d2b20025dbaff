/*
 * Holds one aggregation interval's level, start time, end time and statement count. The
 * constructor sets all four values and no method changes them afterwards; the
 * AggregationIntervalInfo getters only read them back.
 */
package com.ibm.datatools.appmgmt.profiler.opm;

import com.ibm.datatools.appmgmt.profiler.opm.api.AggregationIntervalInfo;
import com.ibm.datatools.appmgmt.profiler.opm.api.OPMRepositoryManager;

public class AggregationIntervalInfoImpl implements AggregationIntervalInfo {

    private long endTime = 0;
    private long startTime = 0;
    private long numberOfStatements = 0;
    private OPMRepositoryManager.AggregationInterval level = null;  
    
    public AggregationIntervalInfoImpl(OPMRepositoryManager.AggregationInterval level, long startTime, long endTime, long numberOfStatements) {
        this.level = level;
        this.startTime = startTime;
        this.endTime = endTime;
        this.numberOfStatements = numberOfStatements;
    }
    
    public long getEndTime() {
        return endTime;
    }

    public long getNumberOfStatements() {
        return numberOfStatements;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns the value stored in the level field, which is null only when the constructor was
     * given null.
     */
    public OPMRepositoryManager.AggregationInterval getInterval() {
        return level;
    }



}
