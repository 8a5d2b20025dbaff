// Stand-in for com.ibm.xtools.comparemerge.emf.delta.CompositeDelta of the compare-merge framework (another product,
// not served): a delta made of other deltas (merged or rejected together).
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

public interface CompositeDelta extends Delta {

	/** The deltas it is made of, in their order. */
	List getDeltas();
}
