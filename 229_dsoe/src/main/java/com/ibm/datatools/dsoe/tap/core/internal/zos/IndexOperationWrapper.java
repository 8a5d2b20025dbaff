/*
 * Lets an IndexOperation carry the Plan it belongs to. Every interface method forwards to the
 * wrapped operation. Only getIndexOperation and getParentPlan answer from the wrapper's own
 * fields.
 */
package com.ibm.datatools.dsoe.tap.core.internal.zos;

import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranches;

public class IndexOperationWrapper implements IndexOperation {
	
	/**
	 * This is the delegate for every forwarding method. The no-arg constructor leaves it null, so
	 * any forwarding call on such a wrapper throws NullPointerException.
	 */
	private IndexOperation ixOperation;
	/**
	 * This field is set only by the two-argument constructor. It is read only by getParentPlan and
	 * is never handed to the wrapped operation.
	 */
	private Plan parentPlan;
	
	/**
	 * Both fields stay null here. Only getIndexOperation and getParentPlan can then be called
	 * without a NullPointerException.
	 */
	public IndexOperationWrapper () {
		
	}
	
	/**
	 * The parent plan stays null with this form, so getParentPlan returns null.
	 */
	public IndexOperationWrapper (IndexOperation ixo) {
		this.ixOperation = ixo;
	}
	
	public IndexOperationWrapper (IndexOperation ixo, Plan p) {
		this.ixOperation = ixo;
		this.parentPlan = p;
	}
	
	/**
	 * Parent and child links come from the wrapped tree as they are, not wrapped. Walking through
	 * them loses the parent plan kept here.
	 */
	public IndexOperation getParent() {
		return ixOperation.getParent();
	}
	
	public IndexOperation getIndexOperation() {
		return this.ixOperation;
	}
	
	public IndexOperation getLeftChild() {
		return ixOperation.getLeftChild();
	}
	
	public IndexOperation getRightChild() {
		return ixOperation.getRightChild();
	}
	
	public boolean isRoot() {
		return ixOperation.isRoot();
	}
	
	public boolean isLeaf() {
		return ixOperation.isLeaf();
	}
	
	public IndexAccess getIndexAccess() {
		return ixOperation.getIndexAccess();
	}
	
	public IndexOperationType getOperation() {
		return ixOperation.getOperation();
	}
	
	public boolean isForPairwiseJoin() {
		return ixOperation.isForPairwiseJoin();
	}
	
	public PairwiseJoinBranches getPairwiseJoinBranches() {
		return ixOperation.getPairwiseJoinBranches();
	}
	
	/**
	 * This is the plan given at construction, or null for the one- and no-argument forms.
	 */
	public Plan getParentPlan() {
		return this.parentPlan;
	}

	public double getAllFilterFactor() {
		return ixOperation.getAllFilterFactor();
	}

	public IndexAccess[] getIndexAccessesForNR() {
		return ixOperation.getIndexAccessesForNR();
	}

	public PrefetchType getPrefetchType() {
		return ixOperation.getPrefetchType();
	}

	public int getMultiIdxOperSeq() {
		return ixOperation.getMultiIdxOperSeq();
	}

	public double getReturnedRows() {
		return ixOperation.getReturnedRows();
	}

	public double getCompCost() {
		return ixOperation.getCompCost();
	}

	public double getCompCPUCost() {
		return ixOperation.getCompCPUCost();
	}

	public double getCompIOCost() {
		return ixOperation.getCompIOCost();
	}

	public double getMatchFilterFactor() {
		return ixOperation.getMatchFilterFactor();
	}

	public double getScannedLeafPages() {
		return ixOperation.getScannedLeafPages();
	}
}
