// Stand-in for com.ibm.xtools.comparemerge.emf.delta.EObjectLocation of the compare-merge framework (another product,
// not served): a place in a feature of an element.
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class EObjectLocation extends Location {

	public EObjectLocation(EObject object, String objectMatchingId, EStructuralFeature feature, int index,
			String valueMatchingId) {
		super(object, objectMatchingId, feature, index, valueMatchingId);
	}

	public LocationType getType() {
		return LocationType.EOBJECT_LOCATION_LITERAL;
	}
}
