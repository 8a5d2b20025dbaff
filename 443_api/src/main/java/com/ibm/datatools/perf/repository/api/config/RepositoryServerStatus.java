package com.ibm.datatools.perf.repository.api.config;

/**
 * This enum is used to describe the Repository Server status.
 * 
 */
public enum RepositoryServerStatus {
	
	/**
	 * The Repository Server is not activated
	 */
	INACTIVE, 
	
	/**
	 * The Repository Server is actived
	 */
	ACTIVE, 
	
	/**
	 * Unknown status. May be reported when the connection to the
	 * Repository Server cannot be established.
	 */
	UNKNOWN;
	
}
