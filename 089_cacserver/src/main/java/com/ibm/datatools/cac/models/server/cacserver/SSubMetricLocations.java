/*
 * Declares paired int getters and setters, each name ending in Loc, for the subscription metrics
 * that SSubMetrics holds as values. The interface holds no logic; any meaning of these ints comes
 * from the code that implements or reads it. Most Loc names mirror a value accessor in
 * SSubMetrics.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface SSubMetricLocations extends CACObject {
	

	
	public int getCaptureCacheLoc();

	
	public void setCaptureCacheLoc(int value);

	
	/**
	 * The six input counters run from BytesInLoc to DeletesInLoc. The output block from
	 * BytesOutLoc follows the same order.
	 */
	public int getBytesInLoc();

	
	public void setBytesInLoc(int value);

	
	public int getRowsInLoc();

	
	public void setRowsInLoc(int value);

	
	public int getCommitsInLoc();

	
	public void setCommitsInLoc(int value);

	
	public int getInsertsInLoc();

	
	public void setInsertsInLoc(int value);

	
	public int getUpdatesInLoc();

	
	public void setUpdatesInLoc(int value);

	
	public int getDeletesInLoc();

	
	public void setDeletesInLoc(int value);

	
	public int getBytesOutLoc();

	
	public void setBytesOutLoc(int value);

	
	public int getRowsOutLoc();

	
	public void setRowsOutLoc(int value);

	
	public int getCommitsOutLoc();

	
	public void setCommitsOutLoc(int value);

	
	public int getInsertsOutLoc();

	
	public void setInsertsOutLoc(int value);

	
	public int getUpdatesOutLoc();

	
	public void setUpdatesOutLoc(int value);

	
	/**
	 * The name is DeletesOu, not DeletesOut as in SSubMetrics, so callers must use it as written.
	 */
	public int getDeletesOuLoc();

	
	public void setDeletesOuLoc(int value);

	
	public int getCacheBlockThrshldLoc();

	
	public void setCacheBlockThrshldLoc(int value);

	
	public int getCacheResumeThrshldLoc();

	
	public void setCacheResumeThrshldLoc(int value);

	
	public int getLastAppliedLoc();

	
	public void setLastAppliedLoc(int value);

	
	public int getFlowControlStateLoc();

	
	public void setFlowControlStateLoc(int value);

	
	/**
	 * These pairs say Sent, while the matching SSubMetrics accessors say Received.
	 */
	public int getPacingBlocksSentLoc();

	
	public void setPacingBlocksSentLoc(int value);

	
	public int getPacingResumesSentLoc();

	
	public void setPacingResumesSentLoc(int value);

	
	public int getNumberOfRowsRefreshPendingSubsLoc();

	
	public void setNumberOfRowsRefreshPendingSubsLoc(int value);

	
	public int getRowsRefreshedInLoc();

	
	public void setRowsRefreshedInLoc(int value);

	
	public int getRowsRefreshedOutLoc();

	
	public void setRowsRefreshedOutLoc(int value);
}
