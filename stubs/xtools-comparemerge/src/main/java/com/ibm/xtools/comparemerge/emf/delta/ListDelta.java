// Stand-in for com.ibm.xtools.comparemerge.emf.delta.ListDelta of the compare-merge framework (another product, not
// served): an element added to or removed from a list (a resource's contents, a containment or a reference).
package com.ibm.xtools.comparemerge.emf.delta;

public interface ListDelta extends Delta {

	/** The place: the owner (or resource), the feature and index. */
	Location getLocation();

	/** The element added or removed (for a reference, the referenced element). */
	Object getObject();

	String getObjectMatchingId();
}
