// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.UnchangedElementsFilter of the compare-merge framework
// (another product, not served): the filter hiding, in a merge dialog, the elements no delta touches; with no such
// dialog here nothing asks it.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public class UnchangedElementsFilter implements IElementFilter {

	public UnchangedElementsFilter(boolean isVisible, boolean isInitiallyEnabled) {
	}
}
