// Stand-in for com.ibm.xtools.comparemerge.emf.delta.impl.DeleteDeltaImpl of the compare-merge framework (another
// product, not served): an element of the base the contributor lacks; its place is in the base.
package com.ibm.xtools.comparemerge.emf.delta.impl;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

import com.ibm.xtools.comparemerge.emf.delta.DeleteDelta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.Location;

public class DeleteDeltaImpl extends ListDeltaImpl implements DeleteDelta {

	public DeleteDeltaImpl(Resource base, Resource contributor, Location location, EObject object, String objectMatchingId) {
		super(DeltaType.DELETE_DELTA_LITERAL, base, contributor, location, object, objectMatchingId);
	}

	public Location getSourceLocation() {
		return getLocation();
	}
}
