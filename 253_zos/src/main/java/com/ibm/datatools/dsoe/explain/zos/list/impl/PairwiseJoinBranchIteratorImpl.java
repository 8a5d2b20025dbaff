/*
 * Typed iterator over PairwiseJoinBranch elements: next() advances the shared cursor via
 * nextCommon and casts to the concrete PairwiseJoinBranchImpl class, returning null once the array
 * is exhausted.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.ExplainElement;
import com.ibm.datatools.dsoe.explain.zos.impl.PairwiseJoinBranchImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranchIterator;

/**
 * An iterator for an array of PairwiseJoinBranch.
 */
public class PairwiseJoinBranchIteratorImpl extends ExplainElementIterator implements PairwiseJoinBranchIterator {

	PairwiseJoinBranchIteratorImpl(ExplainElement[] elements) {
		super(elements);
	}

	public PairwiseJoinBranchImpl next() {
		return (PairwiseJoinBranchImpl) super.nextCommon();
	}
}
