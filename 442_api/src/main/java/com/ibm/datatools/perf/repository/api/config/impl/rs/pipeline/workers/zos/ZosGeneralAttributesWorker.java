package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.zos;

import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.GeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IZosPipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;

/**
 * Binds the shared general attributes worker to the z/OS feature configuration type, as the Oracle one does.
 */
public class ZosGeneralAttributesWorker
extends GeneralAttributesWorker<IZOSPluginFeatureConfiguration>
implements IZosPipelineConfigurationWorker
{
}
