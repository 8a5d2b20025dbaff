/*
 * Declares the data of one metrics sample for a Sub as plain property pairs, with no behaviour
 * beyond what CACObject adds. The metric timestamp, local time, last-applied marker and
 * flow-control state are strings. Latencies, counters and rates are longs, while cache settings
 * and pacing counts are ints. The end-to-end, capture, network and apply latency groups each have
 * a raw value, an MS value, and average and highest MS values. The in and out totals are each
 * matched by a per-second rate, and the sample reaches its owning subscription through getSub.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface TSubMetrics extends CACObject {

	/**
	 * The metric timestamp and local time are opaque strings that the interface parses in no way,
	 * so callers must do any ordering or comparison themselves.
	 */
	String getMetricTimestamp();
	void setMetricTimestamp(String metricTimestamp);

    String getLocalTime();
    void setLocalTime(String localTime);

    long getMsSinceLastPoll();
    void setMsSinceLastPoll(long msSinceLastPoll);

    /**
     * The interface declares no conversion between a raw latency and its MS form, so each one is
     * set on its own.
     */
    long getEnd2endLatency();
    void setEnd2endLatency(long end2endLatency);

    long getEnd2endLatencyMS();
    void setEnd2endLatencyMS(long end2endLatencyMS);

    long getEnd2endAvgLatencyMS();
    void setEnd2endAvgLatencyMS(long end2endAvgLatencyMS);

    long getEnd2endHighestLatencyMS();
    void setEnd2endHighestLatencyMS(long end2endHighestLatencyMS);

    /**
     * LrsToNet has only raw and MS values and, unlike the other latency groups, no average or
     * highest values.
     */
    long getLrsToNetLatency();
    void setLrsToNetLatency(long lrsToNetLatency);

    long getLrsToNetLatencyMS();
    void setLrsToNetLatencyMS(long lrsToNetLatencyMS);

    long getCaptureLatency();
    void setCaptureLatency(long captureLatency);

    long getCaptureLatencyMS();
    void setCaptureLatencyMS(long captureLatencyMS);

    long getCaptureAvgLatencyMS();
    void setCaptureAvgLatencyMS(long captureAvgLatencyMS);

    long getCaptureHighestLatencyMS();
    void setCaptureHighestLatencyMS(long captureHighestLatencyMS);

    long getNetworkLatency();
    void setNetworkLatency(long networkLatency);

    long getNetworkLatencyMS();
    void setNetworkLatencyMS(long networkLatencyMS);

    long getNetworkAvgLatencyMS();
    void setNetworkAvgLatencyMS(long networkAvgLatencyMS);

    long getNetworkHighestLatencyMS();
    void setNetworkHighestLatencyMS(long networkHighestLatencyMS);

    long getApplyLatency();
    void setApplyLatency(long applyLatency);

    long getApplyLatencyMS();
    void setApplyLatencyMS(long applyLatencyMS);

    long getApplyAvgLatencyMS();
    void setApplyAvgLatencyMS(long applyAvgLatencyMS);

    long getApplyHighestLatencyMS();
    void setApplyHighestLatencyMS(long applyHighestLatencyMS);

    int getApplyCache();
    void setApplyCache(int applyCache);

    long getBytesIn();
    void setBytesIn(long bytesIn);

    long getRowsIn();
    void setRowsIn(long rowsIn);

    long getCommitsIn();
    void setCommitsIn(long commitsIn);

    long getInsertsIn();
    void setInsertsIn(long insertsIn);

    long getUpdatesIn();
    void setUpdatesIn(long updatesIn);

    long getDeletesIn();
    void setDeletesIn(long deletesIn);

    long getBytesOut();
    void setBytesOut(long bytesOut);

    long getRowsOut();
    void setRowsOut(long rowsOut);

    long getCommitsOut();
    void setCommitsOut(long commitsOut);

    long getInsertsOut();
    void setInsertsOut(long insertsOut);

    long getUpdatesOut();
    void setUpdatesOut(long updatesOut);

    long getDeletesOut();
    void setDeletesOut(long deletesOut);

    /**
     * Per-second rates are stored values, not values computed here from the in and out totals or
     * from getMsSinceLastPoll.
     */
    long getBytesInSec();
    void setBytesInSec(long bytesInSec);

    long getRowsInSec();
    void setRowsInSec(long rowsInSec);

    long getCommitsInSec();
    void setCommitsInSec(long commitsInSec);

    long getInsertsInSec();
    void setInsertsInSec(long insertsInSec);

    long getUpdatesInSec();
    void setUpdatesInSec(long updatesInSec);

    long getDeletesInSec();
    void setDeletesInSec(long deletesInSec);

    long getBytesOutSec();
    void setBytesOutSec(long bytesOutSec);

    long getRowsOutSec();
    void setRowsOutSec(long rowsOutSec);

    long getCommitsOutSec();
    void setCommitsOutSec(long commitsOutSec);

    long getInsertsOutSec();
    void setInsertsOutSec(long insertsOutSec);

    long getUpdatesOutSec();
    void setUpdatesOutSec(long updatesOutSec);

    long getDeletesOutSec();
    void setDeletesOutSec(long deletesOutSec);

    /**
     * The block and resume thresholds are int settings that pair with the pacing block and resume
     * counts further down.
     */
    int getCacheBlockThrshld();
    void setCacheBlockThrshld(int cacheBlockThrshld);

    int getCacheResumeThrshld();
    void setCacheResumeThrshld(int cacheResumeThrshld);

    String getLastApplied();
    void setLastApplied(String lastApplied);

    String getFlowControlState();
    void setFlowControlState(String flowControlState);

    int getPacingBlocksSent();
    void setPacingBlocksSent(int pacingBlocksSent);

    int getPacingResumesSent();
    void setPacingResumesSent(int pacingResumesSent);

	/**
	 * This link back to the owning Sub is the only reference in this interface to another model
	 * object.
	 */
	Sub getSub();
	void setSub(Sub value);

}
