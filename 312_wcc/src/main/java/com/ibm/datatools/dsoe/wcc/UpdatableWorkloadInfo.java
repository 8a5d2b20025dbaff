/*
 * Workload information that can also remap statement ids in one batch.
 */
package com.ibm.datatools.dsoe.wcc;

import java.util.HashMap;

public abstract interface UpdatableWorkloadInfo extends WorkloadInfo
{

	public abstract void batchUpdateStatementId(HashMap<Integer, Integer> map);
}
