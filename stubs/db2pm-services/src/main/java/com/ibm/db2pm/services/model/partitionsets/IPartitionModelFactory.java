// Stand-in for com.ibm.db2pm.services.model.partitionsets.IPartitionModelFactory of the product maker's performance
// monitor libraries: makes the partition model objects read from the repository.
package com.ibm.db2pm.services.model.partitionsets;

public interface IPartitionModelFactory {

	Partition createPartition(int id, String hostName);

	Partition createPartition(int id, String hostName, boolean dropped);

	PartitionSet createPartitionSet(int id, boolean active);

	Role createRole(int id);
}
