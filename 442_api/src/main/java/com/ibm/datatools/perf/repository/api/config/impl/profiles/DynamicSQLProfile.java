package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IDynamicSQLProfile;

import java.io.Serializable;

/**
 * This profile captures a Dynamic SQL statement snapshot at specified intervals.
 *
 */
public class DynamicSQLProfile extends AbstractMonitoringProfile implements IDynamicSQLProfile, Serializable 
{
	private static final long serialVersionUID = -7091218422628767079L;
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    	"5724-Y94\n" + //$NON-NLS-1$
	    	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	    	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	        "IBM Corp."); //$NON-NLS-1$
	/**
	 * The default value for whether this profile is active.
	 */
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;
	
	/**
	 * The default snapshot sampling downshift factor is <code>1</code>, or every snapshot.
	 */
	private static final int DEFAULT_SNAPSHOT_SAMPLING_RATE = 1;
	
	/**
	 * The amount to reduce the snapshot sampling for the Dynamic SQL data.  The value should be the same
	 * as the ratio of the interval in between collections to the base interval. E.g. if the sampling interval triggers collection every minute,
	 * but the configuration values specifies only doing collection every 5 minutes, then the value is <code>5</code>.
	 */
	private int snapshotSamplingRateDownshiftFactor = DEFAULT_SNAPSHOT_SAMPLING_RATE;
	
	/**
	 * The constructor accepts only RSFeatureConfiguration, so the interval getter succeeds unless
	 * null was passed here. A null configuration fails the instanceof test and the getter throws
	 * IllegalStateException.
	 */
	public DynamicSQLProfile(RSFeatureConfiguration fc)
	{
		// Activation goes through the inherited setActive, so unlike the CIM profile no restart
		// flag is tracked here.
		super(fc);
		//The DynmSQL Profile should (at least when initially created), be shut off
		setActive(DEFAULT_PROFILE_ACTIVATION);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getSnapshotSamplingDownshiftFactor()
	{
		return this.snapshotSamplingRateDownshiftFactor;
	}

	/**
	 * Returns the sampling interval for snapshot data collections, which is the base snapshot sampling interval
	 * of the RSFeatureConfiguration times the snapshot sampling downshift factor.
	 * <p>
	 * An example, where the base snapshot sampling interval is <code>2</code> minutes, and the snapshot sampling downshift factor is <code>5</code>, this would 
	 * return <code>10</code> (minutes) for the interval.
	 * 
	 * @throws IllegalStateException the underlying IMonitoringFeatureConfig is not a <code>RSFeatureConfiguration</code> object.
	 */
	public int getSnapshotSamplingIntervalInMinutes()
	{
		// The factor is stored unchecked, so a factor of 0 yields an interval of 0 minutes.
		if(this.fc instanceof RSFeatureConfiguration)
			return this.snapshotSamplingRateDownshiftFactor * ((RSFeatureConfiguration)this.fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public void setSnapshotSamplingDownshiftFactor(int factor)
	{
		// No range check; the value is used as-is as a multiplier of the base interval.
		this.snapshotSamplingRateDownshiftFactor = factor;
	}
}
