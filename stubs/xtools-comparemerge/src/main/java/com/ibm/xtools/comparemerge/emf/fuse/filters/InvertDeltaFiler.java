// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.InvertDeltaFiler of the compare-merge framework (another
// product, not served): keeps exactly the deltas another filter hides.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;

public class InvertDeltaFiler implements IDeltaFilter {

	private final IDeltaFilter filter;

	public InvertDeltaFiler(IDeltaFilter filter) {
		this.filter = filter;
	}

	public boolean filterDelta(DeltaInfo deltaInfo) {
		return !filter.filterDelta(deltaInfo);
	}

	public boolean isEnabled() {
		return true;
	}
}
