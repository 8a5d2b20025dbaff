package com.ibm.datatools.perf.repository.api.access.metrics.result;

import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadDefinition;

/**
 * End-to-end metrics record.
 * 
 */
public interface IE2EMetricRecord extends IMetricRecord
{
  /**
   * Return the type of this record.
   * @return the record type.
   */
  E2EMetricRecordType getRecordType();
  
  /**
   * Return the workload definition for this record (if the record type has a workload definition).
   * @return the workload definition to which this record applies
   */
  IWorkloadDefinition getWorkloadDefinition();
  
  /**
   * 
   * @return the <code>TimeDefinition</code> for the metric records stored here.
   */
  TimeDefinition getDataTimeDefinition();
}
