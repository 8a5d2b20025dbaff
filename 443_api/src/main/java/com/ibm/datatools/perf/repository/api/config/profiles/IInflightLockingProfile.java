package com.ibm.datatools.perf.repository.api.config.profiles;

import com.ibm.datatools.perf.repository.api.config.alerts.IDeadlockAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.ILockTimeoutAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.ILockWaitAlertConfiguration;
import com.ibm.datatools.perf.repository.api.config.alerts.LockAlertDetailLevel;

/**
 * Represents a profile for specifying inflight locking data collection.
 * 
 */
public interface IInflightLockingProfile extends IBaseMonitoringProfile {
	/**
	 * Creates a new Deadlock alert configuration profile
	 * 
	 * @return new Deadlock alert configuration profile
	 */
	public IDeadlockAlertConfiguration createNewDeadlockAlertConfiguration();

	/**
	 * Sets the Deadlock alert configuration profile
	 * 
	 * @param value Deadlock alert configuration profile
	 */
	public void setDeadlockAlertConfiguration(final IDeadlockAlertConfiguration value);

	/**
	 * Gets the Deadlock alert configuration profile
	 * 
	 * @return Deadlock alert configuration profile
	 */
	public IDeadlockAlertConfiguration getDeadlockAlertConfiguration();

	/**
	 * Creates a new lock timeout alert configuration
	 * 
	 * @return new lock timeout alert configuration
	 */
	public ILockTimeoutAlertConfiguration createNewLockTimeoutAlertConfiguration();

	/**
	 * Sets the lock timeout alert configuration profile
	 * 
	 * @param value Lock timeout alert configuration profile
	 */
	public void setLockTimeoutAlertConfiguration(final ILockTimeoutAlertConfiguration value);

	/**
	 * Gets the lock timeout alert configuration profile
	 * 
	 * @return Lock timeout alert configuration profile
	 */
	public ILockTimeoutAlertConfiguration getLockTimeoutAlertConfiguration();

	/**
	 * Creates a new lock wait alert configuration
	 * 
	 * @return new lock wait alert configuration
	 */
	public ILockWaitAlertConfiguration createNewLockWaitAlertConfiguration();

	/**
	 * Sets the lock wait alert configuration profile
	 * 
	 * @param value Lock wait alert configuration profile
	 */
	public void setLockWaitAlertConfiguration(final ILockWaitAlertConfiguration value);

	/**
	 * Gets the lock wait alert configuration profile
	 * 
	 * @return Lock wait alert configuration profile
	 */
	public ILockWaitAlertConfiguration getLockWaitAlertConfiguration();

	/**
	 * Sets whether snapshot data should or should not be collected.
	 * 
	 * @param collectSnapshotData Determines whether snapshot data should
	 * or should not be collected.
	 */
	public void setCollectSnapshotData(boolean collectSnapshotData);

	/**
	 * Gets whether snapshot data is collected or not.
	 * 
	 * @return true if snapshot data is collected, false otherwise.
	 */
	public boolean isSnapshotDataCollected();

	/**
	 * Sets the downshift factor used with snapshot sampling controls pertaining to
	 * locking.
	 * 
	 * @param snapshotSamplingDownshiftFactor the downshift factor
	 */
	public void setSnapshotSamplingDownshiftFactor(final int snapshotSamplingDownshiftFactor);

	/**
	 * Gets the downshift factor used with snapshot sampling controls pertaining to
	 * locking.
	 * 
	 * @return the downshift factor
	 */
	public int getSnapshotSamplingDownshiftFactor();

	/**
	 * Gets locking snapshot sampling interval in minutes for pertaining to
	 * locking.
	 * 
	 * @return Locking snapshot sampling interval in minutes
	 */
	public int getSnapshotSamplingIntervalInMinutes();	

	/**
	 * Sets the tablespace used with Evmon in the locking network area.
	 * 
	 * @param evmonTablespace The evmon tablespace.
	 */
	public void setEvmonTablespace(final String evmonTablespace);

	/**
	 * Returns the tablespace used with Evmon in the locking network area.
	 * 
	 * @return The evmon tablespace.
	 */
	public String getEvmonTablespace();

	/**
	 * Sets the percentage used with Evmon in the locking network area.
	 * 
	 * @param evmonPctDeactivate The percentage used with Evmon in the locking network area
	 */
	public void setEvmonPctDeactivate(final Integer evmonPctDeactivate);

	/**
	 * Gets the percentage used with Evmon in the locking network area.
	 * 
	 * @return evmonPctDeactivate The percentage used with Evmon in the locking network area.
	 */
	public Integer getEvmonPctDeactivate();

	/**
	 * Returns the detail level for the event monitor data collection
	 * 
	 * @return event monitor data collection detail level
	 */
	public LockAlertDetailLevel getEvmonDetailLevel();

	/**
	 * Sets the detail level for the event monitor data collection
	 * 
	 * @param detailLevel event monitor data collection detail level
	 */
	public void setEvmonDetailLevel(final LockAlertDetailLevel detailLevel);
}
