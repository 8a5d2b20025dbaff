package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.Pod;

/**
 * Wraps a pod model together with its type.
 */
public class PodWrapper {

	private String type = "";
	private Pod model = null;

	/**
	 * Stores both values as given; neither is checked for null.
	 */
	public PodWrapper(String newType, Pod model) {
		this.type = newType;
		this.model = model;
	}

	public String getType() {
		return this.type;
	}

	public Pod getModel() {
		return this.model;
	}
}
