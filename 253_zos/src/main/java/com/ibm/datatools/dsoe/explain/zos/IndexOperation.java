package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranches;

/**
 * A node of the tree of index operations of a plan (multiple index access: index accesses as
 * leaves, intersections and unions above them).
 */
public interface IndexOperation {

	IndexOperation getParent();

	IndexOperation getLeftChild();

	IndexOperation getRightChild();

	boolean isRoot();

	boolean isLeaf();

	/**
	 * @return the index access of a leaf, null for an intersection or union
	 */
	IndexAccess getIndexAccess();

	IndexOperationType getOperation();

	boolean isForPairwiseJoin();

	PairwiseJoinBranches getPairwiseJoinBranches();

	double getScannedLeafPages();

	double getMatchFilterFactor();

	double getAllFilterFactor();

	Plan getParentPlan();

	PrefetchType getPrefetchType();

	int getMultiIdxOperSeq();

	double getReturnedRows();

	double getCompCost();

	double getCompCPUCost();

	double getCompIOCost();

	IndexAccess[] getIndexAccessesForNR();
}
