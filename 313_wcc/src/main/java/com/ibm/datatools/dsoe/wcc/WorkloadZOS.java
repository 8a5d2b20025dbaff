package com.ibm.datatools.dsoe.wcc;

/**
 * This is a workload for DB2 for ZoS.
 *
 */
public interface WorkloadZOS extends Workload{
}
