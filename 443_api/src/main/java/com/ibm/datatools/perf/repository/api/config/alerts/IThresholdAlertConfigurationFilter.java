package com.ibm.datatools.perf.repository.api.config.alerts;

/**
 * A condition on another metric that restricts a threshold alert (for example to one database).
 */
public interface IThresholdAlertConfigurationFilter {

	enum Operator {
		EQUAL, NOT_EQUAL, LIKE, NOT_LIKE
	}

	String getMetricDefinition();

	Operator getOperator();

	String getMetricValue();
}
