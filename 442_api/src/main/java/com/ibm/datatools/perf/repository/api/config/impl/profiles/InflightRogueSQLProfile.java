/*
 * Holds the settings for in-flight rogue SQL monitoring: whether active SQL and summary SQL are
 * collected, and a downshift factor that stretches the base snapshot interval. The profile starts
 * inactive, and both collection switches start on. Unlike the locking profile, it keeps no
 * restart-required state.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightRogueSQLProfile;

import java.io.Serializable;

public class InflightRogueSQLProfile extends AbstractMonitoringProfile implements IInflightRogueSQLProfile, Serializable
{
	private static final long serialVersionUID = 106969475767594362L;

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
					+ "5724-Y94\n" //$NON-NLS-1$
					+ " Copyright Example Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
					+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
					+ "Example Corp."); //$NON-NLS-1$
	
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;
	
	  public static final int DEFAULT_SNAPSHOT_SAMPLING_RATE = 1;

	/**
	 * Multiplier on the base snapshot interval; it starts at 1, meaning the base rate, and the
	 * setter does not validate it.
	 */
	private int snapshotSamplingRateDownshiftFactor = DEFAULT_SNAPSHOT_SAMPLING_RATE;
	private boolean isCollectActiveSQL = true;
	private boolean isCollectSummarySQL = true;

	
	public InflightRogueSQLProfile(RSFeatureConfiguration fc)
	{
		super(fc);
		// The profile starts inactive whatever the defaults of the base class are.
		setActive(false);
	}
	
	public int getSnapshotSamplingDownshiftFactor() 
	{
		return snapshotSamplingRateDownshiftFactor;
	}

	/**
	 * The interval is the factor times the base interval, so a factor of 2 with a 10-minute base
	 * gives 20. It throws when fc is not an RSFeatureConfiguration.
	 */
	public int getSnapshotSamplingIntervalInMinutes() 
	{
		if (fc instanceof RSFeatureConfiguration)
			return snapshotSamplingRateDownshiftFactor * ((RSFeatureConfiguration)fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	public void setSnapshotSamplingDownshiftFactor(int factor) 
	{
		this.snapshotSamplingRateDownshiftFactor = factor;
	}

	/**
	 * Changing either collection switch does not trigger any restart tracking.
	 */
	public void setCollectActiveSQL(boolean collectActiveSQL) {
		isCollectActiveSQL = collectActiveSQL;
	}

	public boolean isCollectActiveSQL() {
		return isCollectActiveSQL;
	}

	public void setCollectSummarySQL(boolean collectSummarySQL) {
		isCollectSummarySQL = collectSummarySQL;
	}

	public boolean isCollectSummarySQL() {
		return isCollectSummarySQL;
	}

}
