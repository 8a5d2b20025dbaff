/*
 * Holds the settings for in-flight lock monitoring: three alert sub-configurations (deadlock, lock
 * timeout, lock wait), snapshot collection and sampling settings, and event monitor settings
 * (tablespace, percent-deactivate and detail level). It also works out whether the current
 * settings need a restart. The event monitor setters raise a sticky flag when a value actually
 * changes. A baseline of the sub-configurations' activity, the lock wait time and the profile's
 * own activity is taken in the constructor and in clearRestartRequiredFlag, and isRestartRequired
 * compares the live values against it. Callers are expected to check isRestartRequired, apply the
 * change, then call clearRestartRequiredFlag to take a new baseline.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.alerts.IDeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.ILockTimeoutAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.ILockWaitAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.LockAlertDetailLevel;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.DeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.LockTimeoutAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.alerts.LockWaitAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightLockingProfile;

import java.io.Serializable;

public class InflightLockingProfile extends AbstractMonitoringProfile implements IInflightLockingProfile, Serializable
{
	private static final long serialVersionUID = 2923833835755611469L;

	private static final String COPYRIGHT = new String(
			"Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
					+ "5724-Y94\n" //$NON-NLS-1$
					+ " Copyright Example Corp. 2011 All Rights Reserved.\n" //$NON-NLS-1$
					+ "US Government Users Restricted Rights - Use, duplication or\n" //$NON-NLS-1$
					+ "disclosure restricted by GSA ADP Schedule Contract with\n" //$NON-NLS-1$
					+ "Example Corp."); //$NON-NLS-1$
	
	private static final boolean DEFAULT_PROFILE_ACTIVATION = false;
	
	private static final boolean DEFAULT_SNAPSHOT_DATA_COLLECTION = false;
	
	  public static final int DEFAULT_SNAPSHOT_SAMPLING_RATE = 1;

	  public static final LockAlertDetailLevel DEFAULT_LOCK_ALERT_DETAIL_LEVEL = LockAlertDetailLevel.HISTORY;
	  
	/**
	 * Each alert configuration is replaced only through its setter; isRestartRequired reads
	 * whichever object is current at the time.
	 */
	private IDeadlockAlertConfiguration deadlockAlertConfig;
	private ILockTimeoutAlertConfiguration lockTimeoutAlertConfig;
	private ILockWaitAlertConfiguration lockWaitAlertConfig;
	
	
	/**
	 * Sticky flag raised only by the event monitor setters when a value really changes, and
	 * lowered only by clearRestartRequiredFlag.
	 */
	private boolean isRestartRequired = false;
	private boolean isSnapshotDataCollected = false;
	/**
	 * Multiplier applied to the base snapshot interval of the feature configuration; it starts at
	 * 1.
	 */
	private int snapshotSamplingRateDownshiftFactor = DEFAULT_SNAPSHOT_SAMPLING_RATE;

	/**
	 * Null means no tablespace or percentage has been set; the setters below also accept null.
	 */
	private String evmonTablespace = null;
	private Integer evmonPctDeactivate = null;
	private LockAlertDetailLevel evmonDetailLevel = DEFAULT_LOCK_ALERT_DETAIL_LEVEL;
	
	//used for restart required calculation
	private boolean previous_deadlockAlertConfig_isActive;
	private boolean previous_lockWaitAlertConfig_isActive;
	private int previous_lockWaitAlertConfig_getLockWaitTime;
	private boolean previous_lockTimeoutAlertConfig_isActive;
	
	
	/**
	 * Profile activity at the last baseline, so that isRestartRequired can detect the whole
	 * profile being switched off while sub-alerts remain on.
	 */
	private boolean previous_isActive;

	
	public InflightLockingProfile(RSFeatureConfiguration fc)
	{
		super(fc);
		
		// The three alert configurations must exist before the baseline below reads from them.
		this.deadlockAlertConfig = new DeadlockAlertConfiguration();
		this.lockTimeoutAlertConfig = new LockTimeoutAlertConfiguration();
		this.lockWaitAlertConfig = new LockWaitAlertConfiguration();
		// The profile starts inactive, and the baseline is taken after this call, so a new profile
		// reports no restart needed.
		setActive(false);
	
		previous_deadlockAlertConfig_isActive = deadlockAlertConfig.isActive();
		previous_lockWaitAlertConfig_isActive = lockWaitAlertConfig.isActive();
		previous_lockWaitAlertConfig_getLockWaitTime = lockWaitAlertConfig.getLockWaitTime();
		previous_lockTimeoutAlertConfig_isActive = lockTimeoutAlertConfig.isActive();
		previous_isActive = isActive();


	}

	/**
	 * Returns a new configuration that is not attached to this profile; the caller has to pass it
	 * to setLockTimeoutAlertConfiguration for it to take effect.
	 */
	public ILockTimeoutAlertConfiguration createNewLockTimeoutAlertConfiguration()
	{
		return new LockTimeoutAlertConfiguration();
	}
	
	/**
	 * Swapping the object does not itself raise the restart flag; only differences in the values
	 * compared by isRestartRequired count.
	 */
	public void setLockTimeoutAlertConfiguration(ILockTimeoutAlertConfiguration lockTimeoutAlertConfig)
	{
		this.lockTimeoutAlertConfig = lockTimeoutAlertConfig;
	}

	public ILockTimeoutAlertConfiguration getLockTimeoutAlertConfiguration()
	{
		return this.lockTimeoutAlertConfig;
	}

	public ILockWaitAlertConfiguration createNewLockWaitAlertConfiguration() 
	{
		return new LockWaitAlertConfiguration();
	}
	
	public void setLockWaitAlertConfiguration(ILockWaitAlertConfiguration lockWaitAlertConfig)
	{
		this.lockWaitAlertConfig = lockWaitAlertConfig;
	}

	public ILockWaitAlertConfiguration getLockWaitAlertConfiguration()
	{
		return this.lockWaitAlertConfig;
	}

	public void setDeadlockAlertConfiguration(IDeadlockAlertConfiguration deadlockAlertConfig)
	{
		this.deadlockAlertConfig = deadlockAlertConfig;
	}

	public IDeadlockAlertConfiguration getDeadlockAlertConfiguration()
	{
		return this.deadlockAlertConfig;
	}
	
	public IDeadlockAlertConfiguration createNewDeadlockAlertConfiguration() {
		return new DeadlockAlertConfiguration();
	}

	/**
	 * Snapshot collection has no effect on the restart calculation.
	 */
	public void setCollectSnapshotData(boolean collectData) 
	{
		this.isSnapshotDataCollected = collectData;
	}
	
	public boolean isSnapshotDataCollected() 
	{
		return isSnapshotDataCollected;
	}

	public void setEvmonTablespace(String tablespace) 
	{
		// The restart flag is raised only when the new tablespace differs by
		// SqlCommons.nullAwareEquals, so setting the same value again leaves the flag alone.
		if (!SqlCommons.nullAwareEquals(evmonTablespace, tablespace))
			isRestartRequired = true;
		evmonTablespace = tablespace;
	}

	public String getEvmonTablespace() 
	{
		return evmonTablespace;
	}

	public void setEvmonPctDeactivate(Integer pctDeactivate) 
		throws IllegalArgumentException 
	{
		if (!SqlCommons.nullAwareEquals(evmonPctDeactivate, pctDeactivate))
			isRestartRequired = true;
		// Null is stored as "not set"; otherwise the range is 0 to 100 inclusive, so 100 is stored
		// and 101 throws.
		if (pctDeactivate != null &&(pctDeactivate < 0 || pctDeactivate > 100))
			throw new IllegalArgumentException("Value must be in range of 0 and 100"); //$NON-NLS-1$
		
		evmonPctDeactivate = pctDeactivate;
	}

	public Integer getEvmonPctDeactivate() 
	{
		return evmonPctDeactivate;
	}

	public LockAlertDetailLevel getEvmonDetailLevel() 
	{
		return evmonDetailLevel;
	}
	
	public void setEvmonDetailLevel(LockAlertDetailLevel detailLevel) 
	{
		// Null is rejected before any comparison, so the stored level and the restart flag stay
		// unchanged.
		if (detailLevel == null)
			throw new IllegalArgumentException("EvmonDetailLevel cannot be null"); //$NON-NLS-1$
		// Enum constants are compared by identity, so only a real change of level raises the flag.
		if (evmonDetailLevel != detailLevel)
		{
			isRestartRequired = true;
		}
		evmonDetailLevel = detailLevel;
	}
	
	public int getSnapshotSamplingDownshiftFactor() 
	{
		return snapshotSamplingRateDownshiftFactor;
	}
	
	/**
	 * Example: with a factor of 3 and a base interval of 5 minutes the result is 15. If fc is not
	 * an RSFeatureConfiguration, which includes null, the method throws instead of returning.
	 */
	public int getSnapshotSamplingIntervalInMinutes() 
	{
		if (fc instanceof RSFeatureConfiguration)
			return snapshotSamplingRateDownshiftFactor * ((RSFeatureConfiguration)fc).getBaseSnapshotSamplingIntervalInMinutes();
		
		throw new IllegalStateException("No RSFeatureConfiguration found. Probably non-DB2_LUW database is being monitored."); //$NON-NLS-1$
	}

	/**
	 * Not validated and not part of the restart calculation.
	 */
	public void setSnapshotSamplingDownshiftFactor(int factor) 
	{
		this.snapshotSamplingRateDownshiftFactor = factor;
	}

	public boolean isRestartRequired() 
	{
		// True when the profile was active at the last baseline, is inactive now, and at least one
		// alert is still active. Example: the profile was active with deadlock alerts on, then
		// setActive(false) is called; no alert value changed, but this term alone makes a restart
		// required.
		boolean anySubprofileDeactivatedDueToOverallDeactivation = previous_isActive && !isActive() && (deadlockAlertConfig.isActive() || lockWaitAlertConfig.isActive() || lockTimeoutAlertConfig.isActive());
		// No restart is needed only when the sticky flag is down, all four baseline values still
		// match, and no overall deactivation happened; any single difference returns true.
		if (!isRestartRequired && (previous_deadlockAlertConfig_isActive == deadlockAlertConfig.isActive()) && (previous_lockWaitAlertConfig_isActive == lockWaitAlertConfig.isActive()) && 
				(previous_lockWaitAlertConfig_getLockWaitTime == lockWaitAlertConfig.getLockWaitTime()) && (previous_lockTimeoutAlertConfig_isActive == lockTimeoutAlertConfig.isActive()) &&
				!anySubprofileDeactivatedDueToOverallDeactivation)
		{
			return false;
		}
				
		return true;
	}
	
	/**
	 * Lowers the sticky flag and copies the current alert values and activity into the baseline,
	 * so isRestartRequired returns false until something changes again.
	 */
	public void clearRestartRequiredFlag() 
	{
		isRestartRequired = false;
		
		previous_deadlockAlertConfig_isActive = deadlockAlertConfig.isActive();
		previous_lockWaitAlertConfig_isActive = lockWaitAlertConfig.isActive();
		previous_lockWaitAlertConfig_getLockWaitTime = lockWaitAlertConfig.getLockWaitTime();
		previous_lockTimeoutAlertConfig_isActive = lockTimeoutAlertConfig.isActive();
		previous_isActive = isActive();
	}
}
