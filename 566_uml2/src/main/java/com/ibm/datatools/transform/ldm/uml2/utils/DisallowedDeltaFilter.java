/*
 * A merge delta filter that lets every non-delete delta through. It blocks a delete when either
 * object the delete touches is a profile application that cannot be unapplied.
 */
package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.fuse.filters.AbstractDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;
import com.ibm.xtools.uml.msl.internal.operations.ProfileApplicationOperations;

import org.eclipse.uml2.uml.ProfileApplication;

public class DisallowedDeltaFilter extends AbstractDeltaFilter {
	
	public DisallowedDeltaFilter() {
		// The arguments are two labels, visibility and initial enablement, matching the other
		// filters' constructors: this filter is hidden and enabled.
		super(new String(), new String(), false, true);
	}
	
	@Override
	public boolean filterDelta(DeltaInfo deltaInfo) {
		if (!DeltaType.DELETE_DELTA_LITERAL.equals(deltaInfo.getDeltaType())) {
			return true;
		} else {
			// Checks both the affected target element and the deleted object itself, so a delete
			// is kept only when neither is a profile application that cannot be unapplied.
			if (isAllowed(deltaInfo.getAffectedTargetEObject()) && isAllowed(deltaInfo.getDeltaTargetObject())) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	private boolean isAllowed(Object object) {
		if (object instanceof ProfileApplication) {
			ProfileApplication pa = (ProfileApplication) object;
			return ProfileApplicationOperations.canUnapply(pa);
		} else {
			return true;
		}
	}

}
