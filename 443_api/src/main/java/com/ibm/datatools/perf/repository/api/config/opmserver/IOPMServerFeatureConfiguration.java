package com.ibm.datatools.perf.repository.api.config.opmserver;

import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;

/**
 * Represents configuration options and settings for the OPM Server feature
 * 
 */
public interface IOPMServerFeatureConfiguration extends IFeatureConfiguration {

	/**
	 * Sets the port to which the controller should listen
	 * 
	 * @param port
	 */
	public void setCMXControllerPort(final int port);

	/**
	 * Gets the port that the controller should listen on
	 */
	public int getCMXControllerPort();

	/**
	 * Gets the port to which the monitor should connect
	 */
	public int getCMXMonitorPort();

}
