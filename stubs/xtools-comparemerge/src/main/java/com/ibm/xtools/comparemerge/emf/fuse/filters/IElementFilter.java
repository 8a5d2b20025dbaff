// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.IElementFilter of the compare-merge framework (another
// product, not served): a filter of the model elements a merge shows; false for an element it hides.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public interface IElementFilter {

	boolean filterElement(Object element, boolean hasDeltas);
}
