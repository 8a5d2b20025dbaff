package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * The alert on lock timeouts.
 */
public interface ILockTimeoutAlertConfiguration {

	boolean isActive();

	void setActive(boolean enabled);
}
