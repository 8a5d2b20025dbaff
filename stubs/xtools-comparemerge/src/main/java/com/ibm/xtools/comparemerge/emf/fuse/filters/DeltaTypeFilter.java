// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.DeltaTypeFilter of the compare-merge framework (another
// product, not served): hides the deltas of one kind.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

import com.ibm.xtools.comparemerge.emf.delta.DeltaType;
import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;

public class DeltaTypeFilter extends AbstractDeltaFilter {

	private final DeltaType type;

	public DeltaTypeFilter(boolean isVisible, boolean isInitiallyEnabled, DeltaType type) {
		super(type.name(), type.name(), isVisible, isInitiallyEnabled);
		this.type = type;
	}

	/** An enabled filter, not shown to the user. */
	public DeltaTypeFilter(DeltaType type) {
		this(false, true, type);
	}

	public boolean filterDelta(DeltaInfo deltaInfo) {
		return deltaInfo.getDeltaType() != type;
	}
}
