// Stand-in for com.ibm.xtools.comparemerge.emf.delta.Location of the compare-merge framework (another product, not
// served): the place of a delta: an owner element (by its matching id), its feature and an index, and for list
// deltas the matching id of the value; the id names the place, the same in every version of the model.
package com.ibm.xtools.comparemerge.emf.delta;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public abstract class Location {

	protected final EObject object;
	protected final String objectMatchingId;
	protected final EStructuralFeature feature;
	protected final int index;
	protected final String valueMatchingId;

	protected Location(EObject object, String objectMatchingId, EStructuralFeature feature, int index,
			String valueMatchingId) {
		this.object = object;
		this.objectMatchingId = objectMatchingId;
		this.feature = feature;
		this.index = index;
		this.valueMatchingId = valueMatchingId;
	}

	public abstract LocationType getType();

	/** The owner element (null at a resource's top). */
	public EObject getObject() {
		return object;
	}

	public String getObjectMatchingId() {
		return objectMatchingId;
	}

	public EStructuralFeature getFeature() {
		return feature;
	}

	public int getIndex() {
		return index;
	}

	public String getId() {
		return objectMatchingId + '#' + (feature == null ? "" : feature.getName()) //$NON-NLS-1$
				+ (valueMatchingId == null ? "" : "[" + valueMatchingId + ']'); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String toString() {
		return getId();
	}
}
