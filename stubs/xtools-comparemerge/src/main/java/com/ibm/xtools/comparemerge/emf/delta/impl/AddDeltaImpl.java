// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.AddDeltaImpl of the compare-merge framework (another
// product, not served): an element of the contributor the base lacks; its place is in the contributor.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.AddDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;

public class AddDeltaImpl extends ListDeltaImpl implements AddDelta {

	public AddDeltaImpl(Resource base, Resource contributor, Location location, EObject object, String objectMatchingId) {
		super(DeltaType.ADD_DELTA_LITERAL, base, contributor, location, object, objectMatchingId);
	}

	private EObject copy;

	/** The copy of the added element that a merge puts in place (made by the generator), or null. */
	public EObject getCopy() {
		return copy;
	}

	public void setCopy(EObject copy) {
		this.copy = copy;
	}

	public Location getDestinationLocation() {
		return getLocation();
	}
}
