package com.ibm.datatools.metadata.mapping.ui.util;

/**
 * One metric's result on a discovered mapping line, as the discovery property section lists it: the metric's
 * description and its match ratio as text.
 */
public class DiscoveryMeasurement {

	private String description;

	private String matchRatio;

	public DiscoveryMeasurement(String description, String matchRatio) {
		this.description = description;
		this.matchRatio = matchRatio;
	}

	public String getDescription() {
		return description;
	}

	public String getMatchRatio() {
		return matchRatio;
	}
}
