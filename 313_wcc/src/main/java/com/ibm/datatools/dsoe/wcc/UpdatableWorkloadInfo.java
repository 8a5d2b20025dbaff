package com.ibm.datatools.dsoe.wcc;

import java.util.HashMap;

/**
 * This interface defines the updatable information of a workload instance. It can add statement IDs to the existing <code>Workload</code> instances.
 * 
 *
 */
public interface UpdatableWorkloadInfo extends WorkloadInfo
{

    /**
     * batch update statement id for the workload.
     * 
     * @param sqlIdentifierMap
     */
    public void batchUpdateStatementId(HashMap<Integer, Integer> sqlIdentifierMap);
}
