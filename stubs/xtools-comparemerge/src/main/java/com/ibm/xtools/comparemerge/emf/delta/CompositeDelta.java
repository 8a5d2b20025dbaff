// Stand-in for com.ibm.xtools.comparemerge.emf.delta.CompositeDelta of the compare-merge framework (another product,
// not served): a delta made of other deltas (merged or rejected together when atomic), with its label and description.
package com.ibm.xtools.comparemerge.emf.delta;

import java.util.List;

public interface CompositeDelta extends Delta {

	/** The deltas it is made of, in their order. */
	List getDeltas();

	void addDelta(Delta delta);

	boolean isAtomic();

	String getShortName();

	String getLongDescription();
}
