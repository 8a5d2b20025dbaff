/*
 * Cursor whose next returns the concrete PairwiseJoinBranchImpl type rather than an interface
 * type.
 */
package com.ibm.datatools.dsoe.explain.zos.list;

import com.ibm.datatools.dsoe.explain.zos.impl.PairwiseJoinBranchImpl;

public interface PairwiseJoinBranchIterator {

	boolean hasNext();
	
	PairwiseJoinBranchImpl next();
}
