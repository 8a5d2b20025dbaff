// Stand-in for com.ibm.xtools.comparemerge.emf.delta.AddDelta of the compare-merge framework (another product, not
// served): an element the contributor adds to a list.
package com.ibm.xtools.comparemerge.emf.delta;

public interface AddDelta extends ListDelta {
}
