// Stand-in for the base of the partition set model of the product maker's performance monitor libraries
// (com.ibm.db2pm.services.model.partitionsets): an ID (a temporary negative one until the repository gives one) and a
// dirty flag set by every change and cleared once stored.
package com.ibm.db2pm.services.model.partitionsets;

import java.util.concurrent.atomic.AtomicInteger;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionModelObject;

public abstract class PartitionModelObject implements IPartitionModelObject {

	private static final long serialVersionUID = 1L;

	private static final AtomicInteger temporaryIds = new AtomicInteger();

	private int id;
	private boolean dirty;

	protected PartitionModelObject() {
		this.id = -temporaryIds.incrementAndGet();
		this.dirty = true;
	}

	protected PartitionModelObject(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}

	public int getID() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isTemporaryId() {
		return this.id < 0;
	}

	public String getUniqueIdentifier() {
		return getClass().getSimpleName() + ":" + this.id; //$NON-NLS-1$
	}

	public boolean isDirty() {
		return this.dirty;
	}

	protected void setDirty() {
		this.dirty = true;
	}

	public void clearDirty() {
		this.dirty = false;
	}

	public boolean isChangingAllowed() {
		return true;
	}

	@Override
	public String toString() {
		return getUniqueIdentifier();
	}
}
