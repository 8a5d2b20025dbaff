package com.ibm.datatools.perf.repository.api.config;

/**
 * This enum describes the actual status of monitoring in the backend system.
 * 
 */
public enum MonitoringStatus {
	
	/**
	 * Monitoring has stopped. STARTING and TERMINATING are transitional states between INACTIVE
	 * and ACTIVE.
	 */
	INACTIVE, 
	STARTING, 
	ACTIVE, 
	TERMINATING, 
	/**
	 * No monitoring is configured for the profile.
	 */
	NOT_CONFIGURED;
}
