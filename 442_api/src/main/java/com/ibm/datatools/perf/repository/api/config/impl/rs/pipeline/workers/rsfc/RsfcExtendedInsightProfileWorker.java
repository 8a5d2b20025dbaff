/*
 * Binds the generic ExtendedInsightProfileWorker to RSFeatureConfiguration so it can serve as an
 * RSFC pipeline worker; all behavior is inherited, since the body is empty.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.rsfc;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.ExtendedInsightProfileWorker;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.IRsfcPipelineConfigurationWorker;

public class RsfcExtendedInsightProfileWorker
	extends ExtendedInsightProfileWorker<RSFeatureConfiguration>
	implements IRsfcPipelineConfigurationWorker {

}
