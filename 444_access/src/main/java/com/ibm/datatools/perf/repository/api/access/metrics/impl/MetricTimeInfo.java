package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.db2pm.rsapi.access.Timeframe;

import java.util.Calendar;

/**
 * Stores timeframes and aggregations that were used to collect this metric info.
 *
 */
public class MetricTimeInfo {

    private final static String COPYRIGHT = "Licensed Materials - Property of IBM" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "5724-Y94" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    " Copyright IBM Corp. 2011 All Rights Reserved." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "US Government Users Restricted Rights - Use, duplication or" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "disclosure restricted by GSA ADP Schedule Contract with" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
    "IBM Corp."; //$NON-NLS-1$

    private Timeframe timeFrame = null;
    private AggregationLevel aggregationLevel = null;

    /**
     * Creates instance for passed timeframe and aggregation level. Clients should use {@link #getStartTimeWithAggregation() getStartTimeWithAggregation} to retrieve the
     * proper start of the timeframe for the passed information.
     *  
     * @param timeFrame timeframe used for the metric
     * @param aggregationLevel aggregation level used for the metric
     */
    public MetricTimeInfo(Timeframe timeFrame, AggregationLevel aggregationLevel) {
        this.timeFrame = timeFrame;
        this.aggregationLevel = aggregationLevel;
    }

    /**
     * Returns the start of the timeframe moved back by the aggregation length.
     * @return the start timestamp of timeframe, or <code>null</code> if no timeframe or aggregation level is set.
     */
    public Calendar getStartTimeWithAggregation() {
        // Either value missing yields null rather than the plain start time.
        if (this.aggregationLevel == null || this.timeFrame == null) {
            return null;
        }
        int aggregationInterval = this.aggregationLevel.getLengthInMinutes();
        // The start time is cloned so that moving it back does not change the timeframe's own
        // calendar.
        Calendar startTime = (Calendar) this.timeFrame.getStartTime().clone();
        // Example: a 10:00 start with a 60-minute aggregation level gives 09:00, covering the
        // interval that ends at the start.
        startTime.add(Calendar.MINUTE, -aggregationInterval);
        return startTime;
    }

    /**
     * @return Returns the timeFrame end timestamp.
     */
    public Calendar getEndTime() {
        if (this.timeFrame != null) {
            // Returns the timeframe's own calendar, not a copy, so changing it changes the
            // timeframe.
            return this.timeFrame.getEndTime();
        }
        return null;
    }

    /**
     * @return the timeFrame start timestamp.
     */
    public Calendar getStartTime() {
        if (this.timeFrame != null) {
            return this.timeFrame.getStartTime();
        }
        return null;
    }
}
