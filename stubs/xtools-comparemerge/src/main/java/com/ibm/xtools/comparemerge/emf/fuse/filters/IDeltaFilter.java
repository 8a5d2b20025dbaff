// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.IDeltaFilter of the compare-merge framework (another
// product, not served): a filter of the deltas a merge shows; filterDelta is false for a delta it hides.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

import com.ibm.xtools.comparemerge.emf.fuse.nodes.DeltaInfo;

public interface IDeltaFilter {

	boolean filterDelta(DeltaInfo deltaInfo);

	/** Whether the filter is on (a filter that is off hides nothing). */
	boolean isEnabled();
}
