package com.ibm.datatools.perf.repository.api.partitionsets;

/**
 * Represents a partition in the partition model of a DB2 pureScale.
 *
 * <p>A partition is characterized by a {@link IPartitionRole role}, name and an object id, which is only
 * unique within the complete partition model.
 *
 * @see IPartitionModel
 *
 */
public interface IPartition extends IPartitionModelObject {

	/**
	 * Returns <code>true</code> if the partition contains a global DB2
	 * instance. This method may only return <code>true</code> if the role
	 * associated with this partition is a <i>global db2</i> role.
	 *
	 * @return the global db2 flag.
	 */
	boolean isGlobal();

	/**
	 * Returns <code>true</code> if the partition contains a local DB2
	 * instance. This method may return <code>true</code> only if the role
	 * associated with this partition is a <i>cluster caching facility</i>
	 * role.
	 *
	 * @return the local db2 flag.
	 */
	boolean isLocal();

	/**
	 * Returns <code>true</code> if the partition was dropped from the
	 * partition model.
	 *
	 * @return the dropped flag.
	 */
	boolean isDropped();

	/**
	 * Returns the role of this partition.
	 *
	 * @return the partition role.
	 */
	IPartitionRole getRole();

	/**
	 * Sets the role that isGlobal() and isLocal() are constrained by: a global partition needs a
	 * global db2 role, and a local one needs a cluster caching facility role. Changing the role
	 * can leave these flags inconsistent with it.
	 */
	void setRole(IPartitionRole role);

	/**
	 * Returns the hostname for this partition, which may change after
	 * execution of the <New DB2 host> process step.
	 *
	 * @return the hostname.
	 */
	String getHostName();
}
