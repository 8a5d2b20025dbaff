// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.configure.FuseConfiguration of the compare-merge framework
// (another product, not served): how a merge treats the deltas: the filters of the deltas and elements it shows,
// and the filter choosing the deltas selected (merged) at first.
package com.ibm.xtools.comparemerge.emf.fuse.configure;

import com.ibm.xtools.comparemerge.emf.fuse.filters.IDeltaFilter;
import com.ibm.xtools.comparemerge.emf.fuse.filters.IElementFilter;

public class FuseConfiguration {

	public IDeltaFilter[] deltaFilters = new IDeltaFilter[0];

	public IElementFilter[] elementFilters = new IElementFilter[0];

	/** Keeps the deltas selected at first; null: all shown deltas. */
	public IDeltaFilter initialSelectionFilter;
}
