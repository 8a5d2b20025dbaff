package com.ibm.datatools.perf.repository.api.config;

/**
 * Bundle version constants used to build the service level of this bundle.
 *
 */
public interface RsConfigBundleVersion {
	/**
	 * Build level, passed as the level argument to ServiceLevel.getServiceLevel in
	 * Activator.start.
	 */
	static final public int level				= 3041;
	/**
	 * Version, release, modification, fixpack and interim fix make up the numeric parts of this
	 * bundle's service level.
	 */
	static final public int version 		= 5;
	static final public int release 		= 0;
	static final public int modification	= 0;
	static final public int fixpack				= 0;
	static final public int interimFix 		= 0;
}
