package com.ibm.datatools.adm.expertassistant.db2.luw.helper;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.util.EList;

/**
 * What the LUW command model helpers tell the shared helper adapters about the command's database:
 * its partition groups and partitions, whether it is partitioned or a pureScale cluster, and the
 * properties read from it for the command (by name).
 */
public interface ILUWGenericCommandModelHelper {

	/** the partitions of the partition group of that name, null when the database has none */
	EList<LUWDatabasePartition> getDatabasePartitionsFromPartitionGroup(String partitionGroupName);

	/** the partition group of that name (any case), null when the database has none */
	LUWPartitionGroup getDatabasePartitionGroup(String partitionGroupName);

	/** the partition groups of the command's database */
	Collection<LUWPartitionGroup> getPartitionGroups();

	boolean isDatabasePartitioned();

	boolean isPureScaleEnvironment();

	/** the database properties read for the command, by name (the query's values) */
	HashMap<String, String> getDatabasePropertyQueryMap();
}
