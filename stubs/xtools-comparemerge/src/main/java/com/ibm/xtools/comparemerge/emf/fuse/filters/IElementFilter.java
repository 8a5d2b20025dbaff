// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.IElementFilter of the compare-merge framework (another
// product, not served): a filter of the model elements a merge dialog shows (none here asks one).
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public interface IElementFilter {
}
