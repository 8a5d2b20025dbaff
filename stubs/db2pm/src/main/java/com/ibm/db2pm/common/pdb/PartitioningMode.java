// Stand-in for com.ibm.db2pm.common.pdb.PartitioningMode of the product maker's performance monitor libraries:
// how a monitored instance's partitions are grouped.
package com.ibm.db2pm.common.pdb;

public enum PartitioningMode {
	UNDEFINED
}
