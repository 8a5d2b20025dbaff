// Stand-in for com.ibm.xtools.comparemerge.emf.deltatree.DeltaTreeFilter of the compare-merge framework (another
// product, not served): hides the deltas of a kind (any kind when none is given), optionally only those about elements
// of a class: the element an instance of it (match 1), the element's model package an instance of it (match 3).
package com.ibm.xtools.comparemerge.emf.deltatree;

import org.eclipse.emf.ecore.EObject;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;

public class DeltaTreeFilter implements IDeltaTreeFilter {

	public static final int MATCH_PACKAGE = 3;

	private final String id;
	private final String displayName;
	private final DeltaType deltaType;
	private final Class elementClass;
	private final int match;

	public DeltaTreeFilter(String id, String displayName, DeltaType deltaType) {
		this(id, displayName, deltaType, null, 0);
	}

	public DeltaTreeFilter(String id, String displayName, DeltaType deltaType, Class elementClass, int match) {
		this.id = id;
		this.displayName = displayName;
		this.deltaType = deltaType;
		this.elementClass = elementClass;
		this.match = match;
	}

	public String getID() {
		return id;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context) {
		if (deltaType != null && delta.getType() != deltaType) {
			return false;
		}
		if (elementClass == null) {
			return true;
		}
		EObject element = delta.getAffectedObject();
		if (element == null) {
			return false;
		}
		return match == MATCH_PACKAGE ? elementClass.isInstance(element.eClass().getEPackage()) : elementClass.isInstance(element);
	}
}
