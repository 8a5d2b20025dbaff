package com.ibm.datatools.perf.repository.api.access.metrics.result;

/**
 * The type of record in the End-To-End metric tree.
 *
 */
public enum E2EMetricRecordType
{
  /** A root record, does not contain a WorkloadDefinition */
  E2EROOT,
  /** The tree node on the database level.*/
  E2EDATABASE,
  /** A Workload node on the summary level */
  E2EWORKLOADCLUSTERGROUP, 
  /** A statement statistics record for a WorkloadDefinition */
  E2EWORKLOADCLUSTERGROUPSTMTMETRICS, 
  /** A client statistics record for a WorkloadDefinition */
  E2EWORKLOADCLUSTERGROUPCLIENTMETRICS, 
  /** A partition member statistics record for a WorkloadDefinition */
  E2EWORKLOADCLUSTERGROUPPARTITIONMETRICS, 
  /** A "TOP Workload Statements" node on the summary level */
  E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS, 
  /** A "TOP Workload Clients" node on the summary level */
  E2EWORKLOADCLUSTERGROUPTOPCLIENTMETRICS, 
  /** A "TOP Workload Partition" node on the summary level */
  E2EWORKLOADCLUSTERGROUPTOPPARTITIONMETRICS,
  /** A Workload node on the workload level */
  E2EWORKLOADCLUSTER,
  /** A "TOP Workload Statements" node on the workload level */
  E2EWORKLOADCLUSTERTOPSTMTMETRICS, 
  /** A "TOP Workload Clients" node on the workload level */
  E2EWORKLOADCLUSTERTOPCLIENTMETRICS, 
  /** A "TOP Workload Partition" node on the workload level */
  E2EWORKLOADCLUSTERTOPPARTITIONMETRICS,
  /** A Workload statement statistics record */
  E2EWORKLOADCLUSTERSTMTMETRICS, 
  /** A Workload client statistics record */
  E2EWORKLOADCLUSTERCLIENTMETRICS, 
  /** A Workload partition member statistics record */
  E2EWORKLOADCLUSTERPARTITIONMETRICS;  
}
