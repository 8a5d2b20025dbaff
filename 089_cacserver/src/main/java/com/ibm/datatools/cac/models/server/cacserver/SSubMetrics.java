/*
 * Declares accessors for one metrics sample of a subscription: timing fields, cumulative long
 * counters for input and output, per-second counterparts, cache thresholds, flow-control and
 * pacing values, and refresh counts. Each sample links to a Sub through getSub. Sub exposes a raw
 * EList from getSSubMetrics and a separate getFirstSSubMetrics slot that are typed to this
 * interface. No values are derived here; every field is set and read directly.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface SSubMetrics extends CACObject {
	

	
	/**
	 * The timestamp and local time are Strings, not date objects, so any parsing or ordering is up
	 * to callers.
	 */
	public String getMetricTimestamp();

	
	public void setMetricTimestamp(String value);

	
	public long getMsSinceLastPoll();

	
	public void setMsSinceLastPoll(long value);

	
	public String getLocalTime();

	
	public void setLocalTime(String value);

	
	/**
	 * The capture cache is an int, while every counter below it is a long.
	 */
	public int getCaptureCache();

	
	public void setCaptureCache(int value);

	
	public long getBytesIn();

	
	public void setBytesIn(long value);

	
	public long getRowsIn();

	
	public void setRowsIn(long value);

	
	public long getCommitsIn();

	
	public void setCommitsIn(long value);

	
	public long getInsertsIn();

	
	public void setInsertsIn(long value);

	
	public long getUpdatesIn();

	
	public void setUpdatesIn(long value);

	
	public long getDeletesIn();

	
	public void setDeletesIn(long value);

	
	public long getBytesOut();

	
	public void setBytesOut(long value);

	
	public long getRowsOut();

	
	public void setRowsOut(long value);

	
	public long getCommitsOut();

	
	public void setCommitsOut(long value);

	
	public long getInsertsOut();

	
	public void setInsertsOut(long value);

	
	public long getUpdatesOut();

	
	public void setUpdatesOut(long value);

	
	public long getDeletesOut();

	
	public void setDeletesOut(long value);

	
	/**
	 * The Sec accessors repeat the twelve counters above with a Sec suffix. They are stored values
	 * in their own right; nothing here computes them from the counters or from msSinceLastPoll.
	 */
	public long getBytesInSec();

	
	public void setBytesInSec(long value);

	
	public long getRowsInSec();

	
	public void setRowsInSec(long value);

	
	public long getCommitsInSec();

	
	public void setCommitsInSec(long value);

	
	public long getInsertsInSec();

	
	public void setInsertsInSec(long value);

	
	public long getUpdatesInSec();

	
	public void setUpdatesInSec(long value);

	
	public long getDeletesInSec();

	
	public void setDeletesInSec(long value);

	
	public long getBytesOutSec();

	
	public void setBytesOutSec(long value);

	
	public long getRowsOutSec();

	
	public void setRowsOutSec(long value);

	
	public long getCommitsOutSec();

	
	public void setCommitsOutSec(long value);

	
	public long getInsertsOutSec();

	
	public void setInsertsOutSec(long value);

	
	public long getUpdatesOutSec();

	
	public void setUpdatesOutSec(long value);

	
	public long getDeletesOutSec();

	
	public void setDeletesOutSec(long value);

	
	public int getCacheBlockThrshld();

	
	public void setCacheBlockThrshld(int value);

	
	public int getCacheResumeThrshld();

	
	public void setCacheResumeThrshld(int value);

	
	/**
	 * These M-prefixed thresholds are a separate pair from the two above. The second is named
	 * MinThrshld, not ResumeThrshld.
	 */
	public int getMCacheBlockThrshld();

	
	public void setMCacheBlockThrshld(int value);

	
	public int getMCacheMinThrshld();

	
	public void setMCacheMinThrshld(int value);

	
	/**
	 * The flow control state is a String here, while SSubMetricLocations gives an int
	 * FlowControlStateLoc.
	 */
	public String getFlowControlState();

	
	public void setFlowControlState(String value);

	
	public int getPacingBlocksReceived();

	
	public void setPacingBlocksReceived(int value);

	
	public int getPacingResumesReceived();

	
	public void setPacingResumesReceived(int value);

	
	public long getRowsRefreshedIn();

	
	public void setRowsRefreshedIn(long value);

	
	public long getRowsRefreshedOut();

	
	public void setRowsRefreshedOut(long value);

	
	public int getNumberOfRowsRefreshPendingSubs();

	
	public void setNumberOfRowsRefreshPendingSubs(int value);

	
	/**
	 * Sub declares getSSubMetrics and getFirstSSubMetrics in terms of this type, which gives a
	 * two-way link.
	 */
	public Sub getSub();

	
	public void setSub(Sub value);
}
