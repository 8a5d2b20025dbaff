// Stand-in for com.ibm.db2pm.services.model.partitionsets.Partition of the product maker's performance monitor
// libraries: a database partition (its number and host), dropped or not, with its role; GLOBAL stands for all of them.
package com.ibm.db2pm.services.model.partitionsets;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;

public class Partition extends PartitionModelObject implements IPartition {

	private static final long serialVersionUID = 1L;

	/** The number standing for the whole database (-2, as the repository API reserves it). */
	public static final int GLOBAL_ID = -2;

	public static final Partition GLOBAL = new Partition(GLOBAL_ID);

	/** The number standing for the partition a connection is on (-1, as the repository API reserves it). */
	public static final int LOCAL_ID = -1;

	public static final Partition LOCAL = new Partition(LOCAL_ID);

	private final boolean dropped;
	private String hostName;
	private IPartitionRole role;

	public Partition(int id) {
		this(id, false);
	}

	public Partition(int id, boolean dropped) {
		super(id);
		this.dropped = dropped;
	}

	public boolean isGlobal() {
		return getId() == GLOBAL_ID;
	}

	public boolean isLocal() {
		return !isGlobal();
	}

	public boolean isDropped() {
		return this.dropped;
	}

	public IPartitionRole getRole() {
		return this.role;
	}

	public void setRole(IPartitionRole role) {
		this.role = role;
		setDirty();
	}

	public String getHostName() {
		return this.hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	@Override
	public boolean isTemporaryId() {
		return false;
	}

	@Override
	public boolean isChangingAllowed() {
		return !isGlobal();
	}
}
