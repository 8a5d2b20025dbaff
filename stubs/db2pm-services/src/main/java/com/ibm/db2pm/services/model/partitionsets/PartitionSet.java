// Stand-in for com.ibm.db2pm.services.model.partitionsets.PartitionSet of the product maker's performance monitor
// libraries: a named set of database partitions that can be monitored together, active or not, deleted or not.
package com.ibm.db2pm.services.model.partitionsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartition;
import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionSet;

public class PartitionSet extends PartitionModelObject implements IPartitionSet {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private boolean active;
	private boolean deleted;
	private boolean partitionsListDirty;
	private final List<IPartition> partitions = new ArrayList<IPartition>();

	public PartitionSet() {
	}

	public PartitionSet(int id) {
		super(id);
	}

	public String getName() {
		return this.name;
	}

	public String getName(Locale loc) {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
		setDirty();
	}

	public String getDescription(Locale loc) {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
		setDirty();
	}

	public boolean isActive() {
		return this.active;
	}

	public void setActive(boolean active) {
		if (this.active != active) {
			this.active = active;
			setDirty();
		}
	}

	public boolean isDeleted() {
		return this.deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
		setDirty();
	}

	public boolean isEmpty() {
		return this.partitions.isEmpty();
	}

	/** The default set holds every partition (it is the one with ID 0). */
	public boolean isDefaultSet() {
		return getId() == 0;
	}

	public boolean isDynamicSet() {
		return false;
	}

	public boolean isPartitionsListDirty() {
		return this.partitionsListDirty;
	}

	public void addIPartition(IPartition partition) {
		if (!this.partitions.contains(partition)) {
			this.partitions.add(partition);
			this.partitionsListDirty = true;
			setDirty();
		}
	}

	public boolean containsIPartition(IPartition partition) {
		return this.partitions.contains(partition);
	}

	public IPartition[] getIPartitions(boolean includeDropped) {
		List<IPartition> result = new ArrayList<IPartition>();
		for (IPartition partition : this.partitions) {
			if (includeDropped || !partition.isDropped()) {
				result.add(partition);
			}
		}
		return result.toArray(new IPartition[result.size()]);
	}

	public void removeIPartition(IPartition partition) {
		if (this.partitions.remove(partition)) {
			this.partitionsListDirty = true;
			setDirty();
		}
	}

	public void removeAllPartitions() {
		if (!this.partitions.isEmpty()) {
			this.partitions.clear();
			this.partitionsListDirty = true;
			setDirty();
		}
	}

	@Override
	public void clearDirty() {
		super.clearDirty();
		this.partitionsListDirty = false;
	}
}
