package com.ibm.datatools.perf.repository.activation.common;

/**
 * The product features whose support depends on the type of the monitored database.
 */
public enum OPMProductFeature
{
	EXTENDED_INSIGHT_MONITORING
}
