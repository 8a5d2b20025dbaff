// Stand-in for com.ibm.xtools.comparemerge.emf.delta.Delta of the compare-merge framework (another product, not
// served): one difference of a contributor model from its base: its kind, the object it is about (the added, deleted
// or changed element), where it happens in the base (source) and in the contributor (destination), whether it is
// hidden from the user (system delta) or in conflict with the other contributor's, and the deltas it needs first.
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public interface Delta {

	DeltaType getType();

	EObject getAffectedObject();

	String getAffectedObjectMatchingId();

	Resource getBase();

	Resource getContributor();

	/** Where the delta starts in the base (a deleted or changed element's place); null for an addition. */
	Location getSourceLocation();

	/** Where the delta ends in the contributor (an added element's place); null for a deletion. */
	Location getDestinationLocation();

	boolean isSystemDelta();

	void setSystemDelta(boolean systemDelta);

	boolean isConflicting();

	void setConflicting(boolean conflicting);

	/** The deltas that must be merged before this one. */
	List getPrerequisites();

	/** The composite this delta is part of, or null. */
	CompositeDelta getParent();

	void setParent(CompositeDelta parent);
}
