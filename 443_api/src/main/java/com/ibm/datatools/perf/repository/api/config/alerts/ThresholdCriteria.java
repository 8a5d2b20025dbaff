package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * What a threshold's value is compared with: the metric's total or percentage, or its rate per commit, time unit or
 * thread.
 */
public enum ThresholdCriteria {
	BY_TOTAL, BY_PERCENTAGE, PER_COMMIT, PER_SECOND, PER_MINUTE, PER_THREAD, PER_SEC_THREAD, PER_MIN_THREAD
}
