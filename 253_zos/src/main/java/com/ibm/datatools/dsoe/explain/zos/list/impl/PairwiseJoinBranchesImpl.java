/*
 * Wraps an array of pairwise join branch objects as a typed collection; iterator hands the
 * inherited elements field to a new PairwiseJoinBranchIteratorImpl.
 */
package com.ibm.datatools.dsoe.explain.zos.list.impl;

import com.ibm.datatools.dsoe.explain.zos.impl.PairwiseJoinBranchImpl;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranchIterator;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranches;

public class PairwiseJoinBranchesImpl extends ExplainElements implements
		PairwiseJoinBranches {

	public PairwiseJoinBranchesImpl(PairwiseJoinBranchImpl[] elements) {
		super(elements);
	}

	/**
	 * Each call builds a new iterator object on the same inherited elements field.
	 */
	public PairwiseJoinBranchIterator iterator() {
		return new PairwiseJoinBranchIteratorImpl(elements);
	}
}
