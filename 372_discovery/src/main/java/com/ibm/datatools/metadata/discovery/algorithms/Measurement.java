/*
 * Holds one metric's result for a pair: a distance, the metric's name and description, and a
 * publish flag that starts true.
 */
package com.ibm.datatools.metadata.discovery.algorithms;

public class Measurement {
	private double _distance;
	private String _metricName;
	private String _description;
	private boolean _publish = true;

	public double getDistance() {
		return _distance;
	}

	public void setDistance(double value) {
		_distance = value;
	}

	public String getMetricName() {
		return _metricName;
	}

	public boolean getPublish() {
		return _publish;
	}

	public void setMetricName(String value) {
		_metricName = value;
	}

	public String getDescription() {
		return _description;
	}

	public void setDescription(String value) {
		_description = value;
	}

	public void setPublish(boolean value) {
		_publish = value;
	}
}
