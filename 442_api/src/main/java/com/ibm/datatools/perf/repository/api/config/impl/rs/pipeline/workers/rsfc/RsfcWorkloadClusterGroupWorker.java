package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.WorkloadClusterGroupWorker;

/**
 * Worker for the workload cluster group attributes of an RSFeatureConfiguration.
 *
 */
public class RsfcWorkloadClusterGroupWorker
	extends WorkloadClusterGroupWorker<RSFeatureConfiguration>
	implements IRsfcPipelineConfigurationWorker {

}
