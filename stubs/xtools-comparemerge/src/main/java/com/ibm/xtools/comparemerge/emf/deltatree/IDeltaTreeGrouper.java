// Stand-in for the delta tree grouper of the compare-merge framework (another product, not served): the group a
// delta goes under in a grouped delta tree.
package com.ibm.xtools.comparemerge.emf.deltatree;

import com.ibm.xtools.comparemerge.emf.delta.Delta;

public interface IDeltaTreeGrouper {

	String getGroup(Delta delta);
}
