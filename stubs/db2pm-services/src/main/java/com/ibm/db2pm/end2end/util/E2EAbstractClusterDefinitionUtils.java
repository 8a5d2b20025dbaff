// Stand-in for com.ibm.db2pm.end2end.util.E2EAbstractClusterDefinitionUtils of the product maker's performance monitor
// libraries: the workload cluster group a cluster definition is (a group) or belongs to (a cluster).
package com.ibm.db2pm.end2end.util;

import com.ibm.db2pm.end2end.model.AbstractClusterDefinition;
import com.ibm.db2pm.end2end.model.WorkloadCluster;
import com.ibm.db2pm.end2end.model.WorkloadClusterGroup;

public final class E2EAbstractClusterDefinitionUtils {

	private E2EAbstractClusterDefinitionUtils() {
	}

	public static WorkloadClusterGroup getWorkloadClusterGroup(AbstractClusterDefinition definition) {
		if (definition instanceof WorkloadCluster) {
			return ((WorkloadCluster) definition).getParentGroup();
		}
		return (WorkloadClusterGroup) definition;
	}
}
