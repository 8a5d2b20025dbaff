/*
 * Adapts the generic general attributes worker to Oracle plug-in feature configurations so that it
 * can serve as an Oracle pipeline configuration worker. It adds no members of its own.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.oracle;

import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.GeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IOraclePipelineConfigurationWorker;
import com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginFeatureConfiguration;

public class OracleGeneralAttributesWorker
extends GeneralAttributesWorker<IOraclePluginFeatureConfiguration>
implements IOraclePipelineConfigurationWorker
{

}
