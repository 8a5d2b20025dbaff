package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos;

import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.ExtendedInsightProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IZosPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;

/**
 * z/OS implementation of {@link IZosPipelineConfigurationWorker} based on the
 * extended insight profile worker.
 * 
 */
public class ZosExtendedInsightProfileWorker extends ExtendedInsightProfileWorker<IZOSPluginFeatureConfiguration>
											 implements IZosPipelineConfigurationWorker {



}
