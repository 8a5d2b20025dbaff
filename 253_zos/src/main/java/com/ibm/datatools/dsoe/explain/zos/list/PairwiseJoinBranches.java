/*
 * Sized collection of pairwise join branches, walked through a PairwiseJoinBranchIterator from
 * iterator().
 */
package com.ibm.datatools.dsoe.explain.zos.list;

public interface PairwiseJoinBranches {
	public int size();

	public PairwiseJoinBranchIterator iterator();
}
