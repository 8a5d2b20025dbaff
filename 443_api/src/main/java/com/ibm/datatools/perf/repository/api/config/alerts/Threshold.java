package com.ibm.datatools.perf.repository.api.config.alerts;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;

/**
 * The values past which a metric raises an alert, one for each severity.
 */
public class Threshold implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<AlertSeverity, Double> values = new EnumMap<AlertSeverity, Double>(AlertSeverity.class);

	public void setThresholdValue(AlertSeverity severity, double value) {
		this.values.put(severity, Double.valueOf(value));
	}

	/**
	 * The value for the severity; 0 when none is set.
	 */
	public double getThresholdValue(AlertSeverity severity) {
		Double value = this.values.get(severity);
		return value == null ? 0 : value.doubleValue();
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Threshold && this.values.equals(((Threshold) obj).values);
	}

	@Override
	public int hashCode() {
		return this.values.hashCode();
	}
}
