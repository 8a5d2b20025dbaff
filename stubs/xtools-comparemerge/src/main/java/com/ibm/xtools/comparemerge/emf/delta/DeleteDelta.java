// Stand-in for com.ibm.xtools.comparemerge.emf.delta.DeleteDelta of the compare-merge framework (another product, not
// served): an element the contributor removes from a list.
package com.ibm.xtools.comparemerge.emf.delta;

public interface DeleteDelta extends ListDelta {
}
