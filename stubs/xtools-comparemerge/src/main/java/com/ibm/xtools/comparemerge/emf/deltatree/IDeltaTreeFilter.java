// Stand-in for com.ibm.xtools.comparemerge.emf.deltatree.IDeltaTreeFilter of the compare-merge framework (another
// product, not served): a filter the user turns on to hide some deltas from the delta tree.
package com.ibm.xtools.comparemerge.emf.deltatree;

import com.ibm.xtools.comparemerge.emf.delta.Delta;

public interface IDeltaTreeFilter {

	String getID();

	String getDisplayName();

	boolean isFilterOutDelta(Delta delta, IDeltaTreeContext context);
}
