// Stand-in for com.ibm.xtools.comparemerge.emf.delta.util.DeltaUtil of the compare-merge framework (another product,
// not served): the kind of a delta.
package com.ibm.xtools.comparemerge.emf.delta.util;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.delta.ListDelta;

public class DeltaUtil {

	/** Whether elements such as features are named shortly in delta texts (set by the renderer of short names). */
	public static boolean useShortName = true;

	public static boolean isAdd(Delta delta) {
		return delta.getType() == DeltaType.ADD_DELTA_LITERAL;
	}

	public static boolean isDelete(Delta delta) {
		return delta.getType() == DeltaType.DELETE_DELTA_LITERAL;
	}

	public static boolean isChange(Delta delta) {
		return delta.getType() == DeltaType.CHANGE_DELTA_LITERAL;
	}

	/** A move within the same feature of the same element: only its place in the list changes. */
	public static boolean isReorder(Delta delta) {
		if (!(delta instanceof com.ibm.xtools.comparemerge.emf.delta.MoveDelta)) {
			return false;
		}
		com.ibm.xtools.comparemerge.emf.delta.Location from = delta.getSourceLocation();
		com.ibm.xtools.comparemerge.emf.delta.Location to = delta.getDestinationLocation();
		return from.getFeature() == to.getFeature() && String.valueOf(from.getObjectMatchingId()).equals(to.getObjectMatchingId());
	}

	public static boolean isList(Delta delta) {
		return delta instanceof ListDelta;
	}
}
