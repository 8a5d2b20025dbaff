package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.IPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginFeatureConfiguration;

/**
 * Marker interface. 
 * Extensions of {@link IOraclePipelineConfigurationWorker} should extend this interface,
 * and use it as their type parameter in the Generic signature in the extending interface.
 */
public interface IOraclePipelineConfigurationWorker extends IPipelineConfigurationWorker<IOraclePluginFeatureConfiguration> 
{

}
