package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * The alert on lock waits longer than a time.
 */
public interface ILockWaitAlertConfiguration {

	boolean isActive();

	void setActive(boolean enabled);

	int getLockWaitTime();

	void setLockWaitTime(int lockWaitTime);
}
