// Stand-in for com.ibm.db2pm.services.model.partitionsets.Role of the product maker's performance monitor libraries: a
// role of database partitions (its annotation names it), to which partitions are assigned.
package com.ibm.db2pm.services.model.partitionsets;

import java.util.Locale;

import com.ibm.datatools.perf.repository.api.partitionsets.IPartitionRole;

public class Role extends PartitionModelObject implements IPartitionRole {

	private static final long serialVersionUID = 1L;

	private String annotation;

	public Role() {
	}

	public Role(int id) {
		super(id);
	}

	public String getAnnotation(Locale loc) {
		return this.annotation;
	}

	public void setAnnotation(String annotation) {
		this.annotation = annotation;
		setDirty();
	}
}
