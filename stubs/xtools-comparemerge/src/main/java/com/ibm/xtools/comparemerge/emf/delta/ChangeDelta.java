// Stand-in for com.ibm.xtools.comparemerge.emf.delta.ChangeDelta of the compare-merge framework (another product, not
// served): a feature of an element whose value differs in the contributor.
package com.ibm.xtools.comparemerge.emf.delta;

public interface ChangeDelta extends Delta {

	Location getChangeLocation();

	/** The element of the base whose feature changed. */
	Object getChangedObject();

	String getChangedObjectMatchingId();

	Object getOldValue();

	Object getNewValue();

	/** Whether the feature is set on one side and unset on the other. */
	boolean isSourceSetStateChanged();

	/** Whether the feature is set in the contributor. */
	boolean getSourceNewSetState();
}
