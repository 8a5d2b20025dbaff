package com.ibm.datatools.perf.repository.api.access.metrics.impl;

import com.ibm.db2pm.hostconnection.rsapi.IMetricDefinitionForMonitoringType;
import com.ibm.db2pm.hostconnection.rsapi.IMetricProcessingHook;

/**
 * Interface definition for post processing hooks.
 */
public interface IMetricPostProcessingHook extends IMetricProcessingHook {

  /**
   * Do post processing with the provided {@link MetricResultTable}.
   * 
   * @param metricDefToUse The metric definition to process.
   * @param resultTable The result table to process.
   * @return The processed {@link MetricResultTable}
   */
  public MetricResultTable doPostProcessing(IMetricDefinitionForMonitoringType metricDefToUse,
      MetricResultTable resultTable);

}
