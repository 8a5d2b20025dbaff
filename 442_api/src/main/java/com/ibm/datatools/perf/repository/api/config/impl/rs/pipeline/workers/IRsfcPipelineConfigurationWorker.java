package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.IPipelineConfigurationWorker;

/**
 * Marker interface. 
 * Extensions of {@link IRsfcPipelineConfigurationWorker} should extend this interface,
 * and use it as their type parameter in the Generic signature in the extending interface.
 */
public interface IRsfcPipelineConfigurationWorker extends IPipelineConfigurationWorker<RSFeatureConfiguration> 
{

    
}
