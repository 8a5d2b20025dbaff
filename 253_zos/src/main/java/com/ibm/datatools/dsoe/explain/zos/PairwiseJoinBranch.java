package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;

/**
 * One branch of a pairwise join of a star join: the index it is reached by and its plans.
 */
public interface PairwiseJoinBranch {

	Plans getPlans();

	String getAccessName();

	IndexOperationType getOperationType();

	int getMultiIdxOperSeq();
}
