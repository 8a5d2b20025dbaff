package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.sa.luw.RunInfo;

/**
 * This class provides run-time information about DB2 system and the current Stats Advisor run.
 */
public class RunInfoImpl implements RunInfo {
	
	/**
	 * AUTO_RUNSTATS is ON or OFF at database level
	 */
	private String autoStats;
	
	/**
	 * Flag to check ISC
	 */
	private boolean inconsistentCheckEnabled;
	
	/**
	 * Flag to check new column group addition
	 */
	private boolean newColumnGroupCheckEnabled;
	
	/**
	 * Flag to check if volatile tables are considered
	 */
	private boolean volatileTableCheckEnabled;
	
	/**
	 * Flag to check if user had asked for updating the statistics of XML columns
	 */
	private boolean xmlCheckEnabled;
	
	/**
	 * Flag to check if user had asked to consider sampled detailed indexes
	 */
	private boolean sampledDetailedIndexCheckEnabled;
	
	/**
	 * Flag to check if existing statsview definitions are checked
	 */
	private boolean statsViewCheckEnabled;
	
	/**
	 * Flag to check obsolete RUNSTATS
	 */
	private boolean obsoleteStatsCheckEnabled;
	
	@Override
	public String getAutoStats()
	{
		return this.autoStats;
	}
	
	@Override
	public boolean isInconsistentCheckEnabled()
	{
		return this.inconsistentCheckEnabled;
	}
	
	@Override
	public boolean isNewColumnGroupCheckEnabled()
	{
		return this.newColumnGroupCheckEnabled;
	}
	
	@Override
	public boolean isVolatileTableCheckEnabled()
	{
		return this.volatileTableCheckEnabled;
	}
	
	@Override
	public boolean isXMLCheckEnabled()
	{
		return this.xmlCheckEnabled;
	}
	
	@Override
	public boolean isSampledDetailedIndexCheckEnabled()
	{
		return this.sampledDetailedIndexCheckEnabled;
	}
	
	@Override
	public boolean isStatsViewCheckEnabled()
	{
		return this.statsViewCheckEnabled;
	}
	
	@Override
	public boolean isObsoleteStatsCheckEnabled()
	{
		return this.obsoleteStatsCheckEnabled;
	}
	
	public void setAutoStats(String autoStats)
	{
		this.autoStats = autoStats;
	}
	
	public void setInconsistentCheckEnabled(boolean inconsistentCheckEnabled)
	{
		this.inconsistentCheckEnabled = inconsistentCheckEnabled;
	}
	
	public void setNewColumnGroupCheckEnabled(boolean newColumnGroupCheckEnabled)
	{
		this.newColumnGroupCheckEnabled = newColumnGroupCheckEnabled;
	}
	
	public void setVolatileTableCheckEnabled(boolean volatileTableCheckEnabled)
	{
		this.volatileTableCheckEnabled = volatileTableCheckEnabled;
	}
	
	public void setXmlCheckEnabled(boolean xmlCheckEnabled)
	{
		this.xmlCheckEnabled = xmlCheckEnabled;
	}
	
	public void setSampledDetailedIndexCheckEnabled(boolean sampledDetailedIndexCheckEnabled)
	{
		this.sampledDetailedIndexCheckEnabled = sampledDetailedIndexCheckEnabled;
	}
	
	public void setStatsViewCheckEnabled(boolean statsViewCheckEnabled)
	{
		this.statsViewCheckEnabled = statsViewCheckEnabled;
	}
	
	public void setObsoleteStatsCheckEnabled(boolean obsoleteStatsCheckEnabled)
	{
		this.obsoleteStatsCheckEnabled = obsoleteStatsCheckEnabled;
	}
	
}
