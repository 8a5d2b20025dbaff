// Stand-in for com.ibm.xtools.comparemerge.emf.delta.LocationType of the compare-merge framework (another product,
// not served): where a delta happens: a resource's contents, a feature of an element, an annotation of one.
package com.ibm.xtools.comparemerge.emf.delta;

public enum LocationType {
	EOBJECT_LOCATION_LITERAL, RESOURCE_LOCATION_LITERAL, EANNOTATION_LOCATION_LITERAL;

	public int getValue() {
		return ordinal();
	}
}
