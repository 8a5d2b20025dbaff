// Stand-in for com.ibm.db2pm.services.model.partitionsets.PartitionModel of the product maker's performance monitor
// libraries: the partitions of a monitored instance as the repository holds them.
package com.ibm.db2pm.services.model.partitionsets;

import java.util.ArrayList;
import java.util.List;

public class PartitionModel {

	private final Partition[] partitions;

	PartitionModel(Partition[] partitions) {
		this.partitions = partitions;
	}

	/** The instance's partitions, the dropped ones with them where asked for. */
	public Partition[] getPartitions(boolean includeDropped) {
		List<Partition> result = new ArrayList<Partition>();
		for (Partition partition : partitions) {
			if (includeDropped || !partition.isDropped()) {
				result.add(partition);
			}
		}
		return result.toArray(new Partition[result.size()]);
	}
}
