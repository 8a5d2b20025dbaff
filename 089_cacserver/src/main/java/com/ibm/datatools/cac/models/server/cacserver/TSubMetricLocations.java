/*
 * Declares paired int accessors with a Loc suffix for target-side subscription metrics. It starts
 * with five latency locations and an apply cache location, then repeats the counter, threshold,
 * flow-control and pacing names of SSubMetricLocations. It does not extend that interface, so an
 * object of one type cannot be passed where the other is expected. It has no refresh locations and
 * no capture cache location.
 */
package com.ibm.datatools.cac.models.server.cacserver;

public interface TSubMetricLocations extends CACObject {
	

	
	/**
	 * These latency and apply cache locations exist only here, not in SSubMetricLocations.
	 */
	public int getEnd2endLatencyLoc();

	
	public void setEnd2endLatencyLoc(int value);

	
	public int getLrsToNetLatencyLoc();

	
	public void setLrsToNetLatencyLoc(int value);

	
	public int getCaptureLatencyLoc();

	
	public void setCaptureLatencyLoc(int value);

	
	public int getNetworkLatencyLoc();

	
	public void setNetworkLatencyLoc(int value);

	
	public int getApplyLatencyLoc();

	
	public void setApplyLatencyLoc(int value);

	
	public int getApplyCacheLoc();

	
	public void setApplyCacheLoc(int value);

	
	/**
	 * From BytesInLoc onward, the names and int types match SSubMetricLocations one for one, but
	 * the two interfaces share no supertype apart from CACObject.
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
	 * The name is DeletesOu, as in SSubMetricLocations, so callers must use it exactly as written.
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

	
	public int getPacingBlocksSentLoc();

	
	public void setPacingBlocksSentLoc(int value);

	
	public int getPacingResumesSentLoc();

	
	public void setPacingResumesSentLoc(int value);
}
