package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * The alert on deadlocks, seen by the current or the legacy event monitor.
 */
public interface IDeadlockAlertConfiguration {

	boolean isActive();

	void setActive(boolean enabled);

	boolean getUseLegacyEventMonitor();

	void setUseLegacyEventMonitor(boolean useLegacyEvmon);
}
