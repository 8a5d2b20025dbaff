package com.ibm.datatools.dsoe.wia.luw.impl;

import com.ibm.datatools.dsoe.wia.common.imp.AbstractWIAInfo;

/**
 * The workload index analysis of DB2 for LUW: the shared analysis result with the run's time limit
 * (in minutes, from its begin time) and the version it was run for.
 */
public abstract class AbstractWIAInfoForLUW extends AbstractWIAInfo
{
	private int timeLimit;

	private Long version;

	/** The minutes the analysis may take from its begin time; 0 or less is no limit. */
	public void setTimeLimit(int timeLimit)
	{
		this.timeLimit = timeLimit;
	}

	public void setVersion(Long version)
	{
		this.version = version;
	}

	public Long getVersion()
	{
		return version;
	}

	/**
	 * The milliseconds left of the time limit (0 once it has passed); -1 with no limit or before
	 * the analysis began.
	 */
	public long getLeftTime()
	{
		if (timeLimit <= 0 || getBeginTS() == null)
			return -1;
		long left = getBeginTS().getTime() + timeLimit * 60000L - System.currentTimeMillis();
		return left > 0 ? left : 0;
	}

	public boolean isTimeout()
	{
		return getLeftTime() == 0;
	}
}
