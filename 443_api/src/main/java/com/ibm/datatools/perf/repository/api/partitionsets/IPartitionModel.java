package com.ibm.datatools.perf.repository.api.partitionsets;

import java.util.Calendar;

/**
 * The partition model represents the topology of a DB2 pureScale, i.e.
 * {@link IPartitionRole roles} and {@link IPartitionSet partitions sets}.
 * <p>
 * Partition sets either describe the current or historical topology of the
 * DB2 pureScale.
 *
 * <p>The current topology is represented by the {@link IPartitionSet active partition set}.
 *
 *
 * <p><i>ATTENTION: This interface is not for implementation by clients.</i></p>
 *
 * <p>Structural changes of the partition model are only allowed when the database
 * is inactive.
 *
 * @see IPartitionSet
 *
 */
public interface IPartitionModel extends IPartitionModelObject {

	/**
	 * Returns the historical {@link IPartitionSet partition set} that is active
	 * at (or just before) a specific time.
	 *
	 * <p>Note that the authority for partition set activation dates lies with the
	 * DB2 pureScale, which means that RS may receive activation notifications
	 * with a (much) delay. For this reason, database administrators may override
	 * the activation dates for historical partition sets.
	 *
	 * @param cal the date for which the historical partition set must be active.
	 * @return the historical partition set that matches the date or <code>null</code> if no such partition set was logged.
	 */
	IPartitionSet getActiveHistorySet(Calendar cal);

	/**
	 * Returns the current partition set. There is only one active partition set at a time.
	 *
	 * @return the current partition set.
	 *
	 * @see #getActiveHistorySet(Calendar)
	 */
	IPartitionSet getActivePartitionSet();

	/**
	 * Changes the currently active partition set. This may become necessary after dynamically adding
	 * or removing members from a DB2 pureScale cluster.
	 *
	 * @param set the new partition set. Must have at least one partition.
	 * @throws IllegalArgumentException if set is invalid.
	 */
	void setActiveIPartitionSet(IPartitionSet set);

	/**
	 * Creates a new role in this model.
	 *
	 * @return the new role
	 */
	IPartitionRole addNewRole();

	/**
	 * Returns a list with all the roles in this DB2 pureScale model.
	 *
	 * <p>The list of roles can be empty if no partition has ever lived in a non-inactive partition set.
	 *
	 * @return the roles
	 */
	IPartitionRole [] getRoles();

	/**
	 * Returns a list with all the partitions in the active partition set.
	 *
	 * @param includeDropped does the resulting partition array contain
	 *          any dropped partitions?
	 * @return the partitions
	 */
	IPartition[] getPartitions(boolean includeDropped);

	/**
	 * Creates a new, empty partition set. Callers may add partitions using the
	 * methods on the returned partition set.
	 *
	 * @return  the new, empty partition set.
	 */
	IPartitionSet addNewPartitionSet();

	/**
	 * Reports whether the model describes a single partition. Whether dropped partitions or the
	 * active set alone are counted depends on the implementation. Callers can use it to skip
	 * partition-specific handling, but only the implementation decides what counts as single.
	 */
	boolean isSinglePartition();
}
