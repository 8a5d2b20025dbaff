// Stand-in for com.ibm.xtools.comparemerge.emf.delta.DeltaContainer of the compare-merge framework (another product,
// not served): the deltas of one contributor from the base, looked up by kind, by the matching id of the element they
// are about and by the id of their location.
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;

public interface DeltaContainer {

	Resource getBase();

	Resource getContributor();

	/** The top deltas: the composites and the deltas in none. */
	List getDeltas();

	/** Every delta of the kind, inside composites or not. */
	List getDeltas(DeltaType type);

	/** The addition or deletion of the element with the id, else its change; null for none. */
	Delta getDeltaByObjectId(String matchingId);

	Delta getDeltaByLocationId(String locationId);

	void addDelta(Delta delta);

	/** Puts each delta that a composite holds under its outermost composite. */
	void combineComposites();
}
