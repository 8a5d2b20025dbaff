package com.ibm.datatools.perf.repository.api.partitionsets;

import java.util.Locale;

/**
 * An {@link IPartitionSet}  represents the set of all partitions currently or previously used by a
 * DB2 pureScale that contains {@link IPartition DB2 partitions}, or which pertain
 * to an SBPD partitions that are accelerated by and NZ appliance.
 *
 * <p>If the partition set is last (''current'') partition set, it's {@link #isActive() active}.
 * There's always only one active partition set at a time. By definition, there is
 * at least <code>1</code>  partition in an active set.
 *
 * <p>For non-active partition sets, a time window is given. All partitions were
 * active during this time.
 *
 * <p>The partition set can be passed to the packages API to find out which data belongs to
 * historical IPartitionSet not used any longer, or perhaps never used.
 * In that case, the partition set may be empty (i.e. without a single {@link IPartition}).
 *
 * <p><b>Important:</b> Partition sets are immutable once they have been inactive (resp. historical).
 * This is a consequence of the requirement that not a single partition may disappear from a
 * DB2 pureScale without the explicit acknowledgment of the database administrator.
 *
 * <p>Partition set details, such as name or description and whether the set is deleted
 * are mutable in <i>any</i> partition set, though.
 *
 *
 * <p>Models need to be stored after changes.
 *
 * @see IPartitionModel
 *
 */
public interface IPartitionSet extends IPartitionModelObject {

	/**
	 * Returns a formatted name of the set, depending on the locale's language.
	 *
	 * @param loc the locale of the language to be used.
	 * @return the formatted name.
	 */
	public String getName(Locale loc);

	/**
	 * Returns a formatted description of the set, depending on the locale's language.
	 *
	 * @param loc the locale of the language to be used.
	 * @return the formatted description.
	 */
	public String getDescription(Locale loc);

	/**
	 * Returns <code>true</code> if the set is enabled.
	 *
	 * @return the enabled flag.
	 */
	boolean isActive();

	/**
	 * Returns <code>true</code> if this partition set is empty, i.e. does not have any partitions.
	 *
	 * <p>In the database scenario, partition sets may be teporarily empty but other safety mechanisms
	 * apply and shield against accidential partition removal anyways.
	 * @return <code>true</code> if the partition set is empty, <code>false</code> otherwise.
	 */
	boolean isEmpty();

	/**
	 * Returns <code>true</code> if the set is marked as deleted.
	 *
	 * @return the deleted flag
	 */
	boolean isDeleted();

	/**
	 * Returns <code>true</code> if a default name should be generated
	 * when someone calls {@link #getName(Locale)}.
	 *
	 * @return the default set flag.
	 */
	boolean isDefaultSet();

	/**
	 * Dynamic sets are equal if and only if they were created with the same input data.
	 *
	 * <p>If two dynamic sets are not equal (or they are one static set),
	 * the IDs must be different.
	 * @return <code>true</code> if this set is created by the API.
	 */
	boolean isDynamicSet();

	/**
	 * @param name the name to set. Can be <code>null</code> to indicate that a generated name should be used.
	 */
	public void setName(String name);

	/**
	 * @param description the description. Can be <code>null</code> to indicate no description.
	 */
	public void setDescription(String description);

	/**
	 * Set this partition set's deleted property.
	 *
	 * <p>This value should only be set by the <i>Drop Partition Set</i> process
	 * steps. No other parts of the product should mark partition sets as deleted.
	 *
	 * <p>Active partition sets may not be deleted.
	 *
	 * @param deleted the deleted flag.
	 */
	public void setDeleted(boolean deleted);

	/**
	 * Returns true, if the associated partition list (and active state) is dirty
	 * and needs to be committed.
	 *
	 * @return whether the partition set was changed or not.
	 */
	public boolean isPartitionsListDirty();

	/**
	 * Adds a partition to this set. Membership can only change while the set is active, because
	 * historical sets are immutable, and only while isChangingAllowed() is true. A change marks
	 * the partitions list dirty, and the model must be stored afterwards. The effect of adding a
	 * partition that is already contained depends on the implementation; check
	 * containsIPartition() first when duplicates matter.
	 */
	void addIPartition(IPartition cp);

	/**
	 * Checks whether the given partition is contained in this partition set.
	 *
	 * @param cp the partition to be checked for inclusion.
	 * @return <code>true</code>, if the partition is contained in this partition set,
	 *          <code>false</code> otherwise.
	 */
	boolean containsIPartition(IPartition cp);

	/**
	 * Returns all {@link  IPartition partitions} in this {@link IPartitionSet}.
	 *
	 * @param includeDropped control whether dropped partitions shall be included or not.
	 * @return the array of partitions.
	 */
	IPartition [] getIPartitions(boolean includeDropped);

	/**
	 * Removes a partition from this set under the same rules as adding: only on an active set
	 * whose database allows changes, and the model must be stored afterwards. An active set must
	 * keep at least one partition, yet this call may leave it temporarily empty; other mechanisms
	 * guard against partitions disappearing unacknowledged. The effect of removing a partition
	 * that is not contained depends on the implementation.
	 */
	void removeIPartition(IPartition cp);

	/**
	 * Resets the set to be empty, i.e. removes all partitions from the set.
	 */
	void removeAllPartitions();
}
