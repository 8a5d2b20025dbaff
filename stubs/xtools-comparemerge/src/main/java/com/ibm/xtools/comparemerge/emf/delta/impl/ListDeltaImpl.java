// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.ListDeltaImpl of the compare-merge framework (another
// product, not served): an element added to or removed from a list at a location.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;
import com.ibm.xtools.comparemerge.emf.delta.Location;

public abstract class ListDeltaImpl extends DeltaImpl implements ListDelta {

	private final Location location;
	private final EObject object;
	private final String objectMatchingId;

	protected ListDeltaImpl(DeltaType type, Resource base, Resource contributor, Location location, EObject object,
			String objectMatchingId) {
		super(type, base, contributor);
		this.location = location;
		this.object = object;
		this.objectMatchingId = objectMatchingId;
	}

	public Location getLocation() {
		return location;
	}

	public Object getObject() {
		return object;
	}

	public String getObjectMatchingId() {
		return objectMatchingId;
	}

	public EObject getAffectedObject() {
		return object;
	}

	public String getAffectedObjectMatchingId() {
		return objectMatchingId;
	}
}
