/*
 * Holds the settings for workload management monitoring: separate downshift factors for statistics
 * and for definitions snapshots, plus the event monitor tablespace and percent-deactivate. Each
 * factor is multiplied by the base snapshot interval of the feature configuration to give its own
 * interval in minutes. The tablespace and percentage setters raise a sticky restart flag when the
 * value changes. The flag stays raised until clearRestartRequiredFlag is called. The profile
 * starts inactive.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.profiles.IWLMProfile;

import java.io.Serializable;

public class WLMProfile extends AbstractMonitoringProfile implements IWLMProfile, Serializable 
{
	private static final long serialVersionUID = -2242088828554858669L;

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
					+ "5724-Y94\n" //$NON-NLS-1$
					+ " Copyright Example Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
					+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
					+ "Example Corp."); //$NON-NLS-1$
	
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;

	  private static final int DEFAULT_WLM_STATISTICS_SAMPLING_RATE = 1;

	  private static final int DEFAULT_WLM_DEFINITIONS_SAMPLING_RATE = 1;


	/**
	 * The two factors are independent and both start at 1, so by default both snapshots run at the
	 * base interval.
	 */
	private int statisticsSamplingRateDownshiftFactor = DEFAULT_WLM_STATISTICS_SAMPLING_RATE;
	private int definitionsSamplingRateDownshiftFactor = DEFAULT_WLM_DEFINITIONS_SAMPLING_RATE;

	/**
	 * Null means not set; both setters accept null.
	 */
	private String tablespace = null;
	private Integer pctDeactivate = null;
	
	private boolean isRestartRequired = false;
	
	
	public WLMProfile(RSFeatureConfiguration fc)
	{
		super(fc);
		setActive(false);
	}

	public void setEvmonTablespace(String tablespace) 
	{
		// Compares against the field through this, because the parameter has the same name; the
		// flag is raised only on a real change.
		if (!SqlCommons.nullAwareEquals(this.tablespace, tablespace))
			isRestartRequired = true;
		this.tablespace = tablespace;
	}

	public String getEvmonTablespace() 
	{
		return tablespace;
	}

	public void setEvmonPctDeactivate(Integer pctDeactivate) 
		throws IllegalArgumentException 
	{
		if (!SqlCommons.nullAwareEquals(this.pctDeactivate, pctDeactivate))
			isRestartRequired = true;
		// Null is stored as "not set"; otherwise 0 to 100 inclusive is accepted, so -1 and 101
		// throw.
		if (pctDeactivate!= null && (pctDeactivate < 0 || pctDeactivate > 100))
			throw new IllegalArgumentException("Value must be in range of 0 and 100"); //$NON-NLS-1$
		
		this.pctDeactivate = pctDeactivate;
	}

	public Integer getEvmonPctDeactivate() 
	{
		return pctDeactivate;
	}

	public int getWLMDefinitionsSnapshotSamplingDownshiftFactor() 
	{
		return definitionsSamplingRateDownshiftFactor;
	}

	/**
	 * Example: a definitions factor of 4 and a base interval of 15 minutes give 60. It throws when
	 * fc is not an RSFeatureConfiguration.
	 */
	public int getWLMDefinitionsSnapshotSamplingIntervalInMinutes()
	{
		if (fc instanceof RSFeatureConfiguration)
			return definitionsSamplingRateDownshiftFactor * ((RSFeatureConfiguration)fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	public int getWLMStatisticsSnapshotSamplingDownshiftFactor() 
	{
		return statisticsSamplingRateDownshiftFactor;
	}

	/**
	 * Same calculation as for definitions, but using the statistics factor, so the two intervals
	 * can differ.
	 */
	public int getWLMStatisticsSnapshotSamplingIntervalInMinutes() 
	{
		if (fc instanceof RSFeatureConfiguration)
			return statisticsSamplingRateDownshiftFactor * ((RSFeatureConfiguration)fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	/**
	 * The factor setters neither validate their values nor affect the restart flag.
	 */
	public void setWLMDefinitionsSnapshotSamplingDownshiftFactor(int factor) 
	{
		definitionsSamplingRateDownshiftFactor = factor;
	}

	public void setWLMStatisticsSnapshotSamplingDownshiftFactor(int factor) 
	{
		statisticsSamplingRateDownshiftFactor = factor;
	}

	/**
	 * Set only by the tablespace and percent-deactivate setters; changes to the sampling factors
	 * never make this true.
	 */
	public boolean isRestartRequired() 
	{
		return isRestartRequired;
	}
	
	/**
	 * Lowers the flag once the event monitor change has been applied; the next real change raises
	 * it again.
	 */
	public void clearRestartRequiredFlag() 
	{
		isRestartRequired = false;
	}
}
