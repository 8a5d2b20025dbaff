/*
 * Holds the settings for the PWH monitoring profile: an aggregation period and interval,
 * defaulting to 60 and 120, and local and remote event monitor paths. Only the path setters raise
 * a sticky restart flag, and only when the path actually changes. The flag stays raised until
 * clearRestartRequiredFlag is called. The profile starts inactive.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.profiles.IPWHProfile;

import java.io.Serializable;

public class PWHProfile extends AbstractMonitoringProfile implements
		IPWHProfile, Serializable {

	private static final long serialVersionUID = 6852541872310194623L;

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
					+ "5724-Y94\n" //$NON-NLS-1$
					+ " Copyright Example Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
					+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
					+ "Example Corp."); //$NON-NLS-1$

	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;

	private static final int DEFAULT_AGGREGATION_PERIOD = 60;

	private static final int DEFAULT_AGGREGATION_INTERVAL = 120;

	private int aggregationPeriod = DEFAULT_AGGREGATION_PERIOD;
	private int aggregationInterval = DEFAULT_AGGREGATION_INTERVAL;
	private String localEvmonPath = null;
	private String remoteEvmonPath = null;
	private boolean isRestartRequired = false;

	public PWHProfile(RSFeatureConfiguration fc) {
		super(fc);
		setActive(false);
	}

	/**
	 * The aggregation setters neither validate their values nor raise the restart flag.
	 */
	public void setAggregationPeriod(int aggregationPeriod) {
		this.aggregationPeriod = aggregationPeriod;
	}

	public int getAggregationPeriod() {
		return aggregationPeriod;
	}

	public void setAggregationInterval(int aggregationInterval) {
		this.aggregationInterval = aggregationInterval;
	}

	public int getAggregationInterval() {
		return aggregationInterval;
	}

	public void setLocalEvmonPath(String localPath) {
		// The flag is raised only when the new path differs by SqlCommons.nullAwareEquals; null is
		// accepted and stored.
		if (!SqlCommons.nullAwareEquals(localEvmonPath, localPath))
			isRestartRequired = true;
		this.localEvmonPath = localPath;
	}

	public String getLocalEvmonPath() {
		return localEvmonPath;
	}

	public void setRemoteEvmonPath(String remotePath) {
		if (!SqlCommons.nullAwareEquals(remoteEvmonPath, remotePath))
			isRestartRequired = true;
		this.remoteEvmonPath = remotePath;
	}

	public String getRemoteEvmonPath() {
		return remoteEvmonPath;
	}

	/**
	 * Reports only the flag raised by the path setters; changes to activity or aggregation never
	 * make this true.
	 */
	public boolean isRestartRequired() {

		return isRestartRequired;

	}

	/**
	 * Call this after the path change has been applied; a later differing path raises the flag
	 * again.
	 */
	public void clearRestartRequiredFlag() {
		isRestartRequired = false;
	}

}
