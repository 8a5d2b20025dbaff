package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.ICIMOSDataProfile;

import java.io.Serializable;

/**
 * This profile manages the DB2 level CIM data collection.<br>
 *
 */
public class CIMOSDataProfile extends AbstractMonitoringProfile implements ICIMOSDataProfile, Serializable 
{
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    	"5724-Y94\n" + //$NON-NLS-1$
	    	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	    	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	        "IBM Corp."); //$NON-NLS-1$
	
	/**
	 * The default value for whether this profile is active (there should be an instance, even if it's not active)
	 */
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;
	
	/**
	 * The default amount to reduce the snapshot sampling for the operating system statistics data.  The default is <code>1</code>, or every snapshot
	 */
	private static final int DEFAULT_OS_STATISTICS_SAMPLING_RATE = 1;
	
	/**
	 * The default amount to reduce the snapshot sampling for the operating system information data.  The default is <code>1</code>, or every snapshot
	 */
	private static final int DEFAULT_OS_INFORMATION_SAMPLING_RATE = 1;

	/**
	 * The default port for the CIMOM server is <code>5988</code>
	 */
	public static final int DEFAULT_CIMOM_PORT = 5988;
	
	/**
	 * A factor of 1 samples every base snapshot. Factors are stored without checks, so 0 or a
	 * negative value passes straight into the interval result.
	 */
	private int osStatisticsSamplingDownshiftFactor = DEFAULT_OS_STATISTICS_SAMPLING_RATE;
	private int osInformationSamplingDownshiftFactor = DEFAULT_OS_INFORMATION_SAMPLING_RATE;
	/**
	 * The default port for CIM collection is <code>5988</code>
	 */
	private int port = DEFAULT_CIMOM_PORT;
	
	/**
	 * Whether to collect process level CIM data.
	 */
	private boolean collectProcessCIMInformation = false;
	
	/**
	 * Only setActive sets this flag, and only clearRestartRequiredFlag resets it. Changes to the
	 * port, sampling factors or process collection flag leave it untouched.
	 */
	private boolean isRestartRequired = false;
	
	public CIMOSDataProfile(RSFeatureConfiguration fc)
	{
		super(fc);
		// The CIM Profile should (at least when initially created), be shut off
		setActive(DEFAULT_PROFILE_ACTIVATION);
	}
	
	@Override
	public void setActive(boolean isActive) 
	{	
		// The comparison must happen before delegating, because afterwards the current state
		// already equals the new value. With sub-profiles the current state is the all-active
		// result. Setting false in the constructor matches the inherited default, so a new profile
		// does not start with the restart flag set.
		if(isActive != super.isActive()){
			isRestartRequired = true;
		}
		super.setActive(isActive);
	}
	

	/**
	 * {@inheritDoc}
	 */
	public void setCIMOMPort(int portNumber)
	{
		// The port is stored without a range check.
		this.port = portNumber;
	}

	/**
	 * {@inheritDoc}
	 */
	public int getCIMOMPort()
	{
		return this.port;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getOSInformationSnapshotSamplingDownshiftFactor()
	{
		return this.osInformationSamplingDownshiftFactor;
	}
	
	/**
	 * Returns the sampling interval for OS information data collections, which is the base snapshot sampling interval
	 * of the RSFeatureConfiguration times the OS information sampling downshift factor.
	 * <p>
	 * An example, where the base snapshot sampling interval is <code>1</code> minute, and the downshift factor is <code>5</code>, this would 
	 * return <code>5</code> (minutes) for the interval.
	 * 
	 * @throws IllegalStateException the underlying IMonitoringFeatureConfig is not a <code>RSFeatureConfiguration</code> object.
	 */
	public int getOSInformationSnapshotSamplingIntervalInMinutes()
	{
		// With a factor of 3 and a base interval of 2 minutes this returns 6. A null configuration
		// also fails the instanceof test and ends in the exception below.
		if(this.fc instanceof RSFeatureConfiguration)
			return this.osInformationSamplingDownshiftFactor * ((RSFeatureConfiguration)this.fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public int getOSStatisticsSnapshotSamplingDownshiftFactor()
	{
		return this.osStatisticsSamplingDownshiftFactor;
	}
	
	/**
	 * Returns the sampling interval for OS detail statistics data collections, which is the base snapshot sampling interval
	 * of the RSFeatureConfiguration times the OS statistics sampling downshift factor.
	 * <p>
	 * An example, where the base snapshot sampling interval is <code>1</code> minute, and the downshift factor is <code>5</code>, this would 
	 * return <code>5</code> (minutes) for the interval.
	 * 
	 * @throws IllegalStateException the underlying IMonitoringFeatureConfig is not a <code>RSFeatureConfiguration</code> object.
	 */
	public int getOSStatisticsSnapshotSamplingIntervalInMinutes()
	{
		// Same rule as the OS information interval, but using the statistics factor, for example 4
		// × 2 minutes = 8.
		if(this.fc instanceof RSFeatureConfiguration)
			return this.osStatisticsSamplingDownshiftFactor * ((RSFeatureConfiguration)this.fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setOSInformationSnapshotSamplingDownshiftFactor(int factor)
	{
		this.osInformationSamplingDownshiftFactor = factor;	
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setOSStatisticsSnapshotSamplingDownshiftFactor(int factor)
	{
		this.osStatisticsSamplingDownshiftFactor = factor;		
	}	
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isRestartRequired() {
		return this.isRestartRequired;
	}

	/**
	 * {@inheritDoc}
	 */
	public void clearRestartRequiredFlag() {
		this.isRestartRequired = false;		
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean getCollectProcessCIMInformation() {
		return collectProcessCIMInformation;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCollectProcessCIMInformation(boolean collectProcessCIMInformation)
	{
		this.collectProcessCIMInformation = collectProcessCIMInformation;
	}	
}
