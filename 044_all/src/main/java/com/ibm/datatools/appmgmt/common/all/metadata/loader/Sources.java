/*
 * Holds three fixed source name strings for any class that reads or implements this interface.
 */
package com.ibm.datatools.appmgmt.common.all.metadata.loader;

public interface Sources {
	public static final String ProfilerMetadataSource = "ClientOptimizer";
	public static final String PureQuerySourceKey = "pureQueryAPI";
	public static final String AnalysisSourceKey = "Analysis";
}
