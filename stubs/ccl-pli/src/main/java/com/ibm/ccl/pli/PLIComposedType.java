// Stand-in for com.ibm.ccl.pli.PLIComposedType of the maker's PL/I data model (not served): a structure or union: its
// members in order.
package com.ibm.ccl.pli;

import java.util.ArrayList;
import java.util.List;

public class PLIComposedType extends PLIClassifier {
	private final List elements = new ArrayList();
	private boolean union;

	/** The members (PLIElement). */
	public List getElements() {
		return elements;
	}

	public boolean getUnion() {
		return union;
	}

	public void setUnion(boolean union) {
		this.union = union;
	}
}
