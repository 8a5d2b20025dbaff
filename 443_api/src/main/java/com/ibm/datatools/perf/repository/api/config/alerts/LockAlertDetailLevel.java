package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * How much the lock event monitor records for lock alerts.
 */
public enum LockAlertDetailLevel {
	HISTORY
}
