package com.ibm.datatools.project.dev.routines.configuration.check;

/**
 * State of a data management tool configuration component for routine development. This
 * state describes the installation availability and appropriateness of a component in
 * the development environment.
 */
public enum DataConfigurationStatus {
	/** available */
	AVAIL_YES,
	/** availability is partial */
	AVAIL_YES_PARTIAL,
	/** available, but incompatible */
	AVAIL_YES_INCOMPATIBLE,
	/** available and compatible */
	AVAIL_YES_COMPATIBLE,
	/** unavailable, we know this*/
	AVAIL_NO,
	/** unknown, the check failed with an error */
	AVAIL_NO_ERROR
}
