// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.MoveDeltaImpl of the compare-merge framework (another
// product, not served): an element moved to another container: its removal from the base's place and its addition at
// the contributor's.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import org.eclipse.emf.ecore.EObject;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;
import com.ibm.xtools.comparemerge.emf.delta.MoveDelta;

public class MoveDeltaImpl extends DeltaImpl implements MoveDelta {

	private final DeleteDelta delete;
	private final AddDelta add;

	public MoveDeltaImpl(DeleteDelta delete, AddDelta add) {
		super(DeltaType.MOVE_DELTA_LITERAL, delete.getBase(), add.getContributor());
		this.delete = delete;
		this.add = add;
	}

	public DeleteDelta getDelete() {
		return delete;
	}

	public AddDelta getAdd() {
		return add;
	}

	public EObject getAffectedObject() {
		return delete.getAffectedObject();
	}

	public String getAffectedObjectMatchingId() {
		return delete.getObjectMatchingId();
	}

	public Location getSourceLocation() {
		return delete.getLocation();
	}

	public Location getDestinationLocation() {
		return add.getLocation();
	}
}
