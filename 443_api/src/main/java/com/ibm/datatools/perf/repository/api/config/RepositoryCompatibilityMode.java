package com.ibm.datatools.perf.repository.api.config;

/**
 * Possible Repository Server compatibility modes. The compatibility check
 * is to avoid incorrect usage of the API. 
 * 
 */
public enum RepositoryCompatibilityMode {

	/**
	 * This mode is returned when no Repository Server is configured.
	 */
	NO_REPOSITORY,
	
	/**
	 * No compatibility at all. No usage of APIs is possible
	 */
	NONE,
	
	/**
	 * All APIs can be used in read-only mode but it will not be possible to
	 * update UI settings. The intent of this mode is to allow restricted use of the
	 * APIs when an API minor update is required to match the Repository Server.
	 */
	READ_ONLY,
			
	/**
	 * All public APIs are fully compatible.
	 */
	FULL	
}
