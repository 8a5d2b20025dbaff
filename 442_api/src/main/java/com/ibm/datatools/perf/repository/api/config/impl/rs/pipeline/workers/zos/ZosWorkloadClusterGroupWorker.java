package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos;

import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IZosPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.WorkloadClusterGroupWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;

/**
 * Binds the shared workload cluster group worker to the z/OS feature configuration type, as the Oracle one does.
 */
public class ZosWorkloadClusterGroupWorker
extends WorkloadClusterGroupWorker<IZOSPluginFeatureConfiguration>
implements IZosPipelineConfigurationWorker
{
}
