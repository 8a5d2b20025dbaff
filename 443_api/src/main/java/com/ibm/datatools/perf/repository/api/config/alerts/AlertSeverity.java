package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * The severities of an alert, each with its own threshold.
 */
public enum AlertSeverity {
	WARNING, PROBLEM
}
