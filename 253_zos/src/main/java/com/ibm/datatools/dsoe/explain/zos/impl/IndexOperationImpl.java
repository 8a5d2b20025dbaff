/*
 * Models one node of an index-operation tree built from a PLAN_TABLE row. loadData fills the
 * operation type, prefetch, multi-index sequence and optional cost figures from a result set.
 * Other code then links the node through package-private setters to its parent, two children,
 * index accesses, pairwise-join branches and parent plan. dispose walks down the tree depth-first,
 * disposing each owned child, access and branch and dropping it through EPElementFactory, then
 * clears the references.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import com.ibm.datatools.dsoe.common.EPResultSetCommon;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.IndexOperation;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.constants.IndexOperationType;
import com.ibm.datatools.dsoe.explain.zos.constants.PrefetchType;
import com.ibm.datatools.dsoe.explain.zos.list.PairwiseJoinBranches;
import com.ibm.datatools.dsoe.explain.zos.list.impl.PairwiseJoinBranchesImpl;
import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;

/*
 * Class for Index Access tree
 */

public class IndexOperationImpl extends ExplainTableElement implements IndexOperation
{
	private static final String className = IndexOperationImpl.class.getName();

	/**
	 * Null when PACCESSTYPE maps to no IndexOperationType; loadData records a warning instead of
	 * failing.
	 */
	private IndexOperationType operation;

	private IndexOperationImpl parent;

	private PairwiseJoinBranchImpl[] pwBranches;

	boolean isForPairwiseJoin = false;

	/**
	 * Slot 0 holds the left child and slot 1 the right; either may be null.
	 */
	private IndexOperationImpl[] leftRightChildren = new IndexOperationImpl[2];

	private IndexOperationImpl dynamicIndexOperation = null;

	private IndexAccessImpl iAccess;

	private IndexAccessImpl[] iAccessesForNR;

	// the imleaf can be very large number, so double is used
	private double imleaf;

	// the imff can be very large number, so double is used
	private double imff;

	// the imffadj can be very large number, so double is used
	private double imffadj;

	private PrefetchType prefetch;

	private Plan parentPlan;

	private int multiIdxOperSeq = 0;

	/**
	 * Sentinels set by loadData: compCard is -1 when the column is absent but 0.0 when the column
	 * is present and null, while each cost is -1 in both cases.
	 */
	private double compCard;
	private double compCost = -1;
	private double compCPUCost = -1;
	private double compIOCost = -1;

	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException
	{
		final String methodName = "loadData(java.sql.ResultSet data, ExplainInfoImpl epInfo)";

		// An unknown access type does not stop loading; prefetch and cost columns are still read
		// below.
		operation = IndexOperationType.getType(data.getString("PACCESSTYPE"));
		if (operation == null)
		{
			// report the invalid ACCESSTYPE value as a warning
			String[] tokens =
			{ "ACCESSTYPE", "PLAN_TABLE" };
			// Both tokens fill the message text, naming the column and the table the bad value
			// came from.
			OSCMessage msg = new OSCMessage("03010203", tokens);
			epInfo.addWarnings(msg);
			if (EPLogTracer.isTraceEnabled())
				EPLogTracer.traceOnly(className, methodName, msg.toString());
		}

		prefetch = PrefetchType.getType(data.getString("PPREFETCH"));
		multiIdxOperSeq = data.getInt("PMIXOPSEQ");
		// Checking the column set first avoids calling getString on a column the result set lacks,
		// which would throw SQLException. For example, with CCOMPCOST present and null, compCost
		// becomes -1, and with CCOMPCARD missing, compCard becomes -1.
		HashSet<String> colNamesMap = EPResultSetCommon.getColNames(data);
		// cost columns could be absent
		if (colNamesMap.contains("CCOMPCARD"))
			compCard = Double.parseDouble(data.getString("CCOMPCARD") != null ? data
					.getString("CCOMPCARD") : "0.0");
		else
			compCard = -1d;
		if (colNamesMap.contains("CCOMPCOST"))
			compCost = Double.parseDouble(data.getString("CCOMPCOST") != null ? data
					.getString("CCOMPCOST") : "-1");
		else
			compCost = -1d;
		if (colNamesMap.contains("CCOMPCPUCOST"))
			compCPUCost = Double.parseDouble(data.getString("CCOMPCPUCOST") != null ? data
					.getString("CCOMPCPUCOST") : "-1");
		else
			compCPUCost = -1d;
		if (colNamesMap.contains("CCOMPIOCOST"))
			compIOCost = Double.parseDouble(data.getString("CCOMPIOCOST") != null ? data
					.getString("CCOMPIOCOST") : "-1");
		else
			compIOCost = -1d;
		return true;
	}

	public IndexOperation getParent()
	{
		return parent;
	}

	public IndexOperation getLeftChild()
	{
		return leftRightChildren[0];
	}

	public IndexOperation getRightChild()
	{
		return leftRightChildren[1];
	}

	/**
	 * Depends on setParent having been called; a node whose parent was never linked reports itself
	 * as root.
	 */
	public boolean isRoot()
	{
		if (parent == null)
			return true;
		else
			return false;
	}

	public boolean isLeaf()
	{
		// Only EXTRACT and VALUE_IDX_ACCESS count as leaves; every other type, including a null
		// operation after dispose, is treated as an inner node.
		if (operation == IndexOperationType.EXTRACT
				|| operation == IndexOperationType.VALUE_IDX_ACCESS)
			return true;
		return false;
	}

	public IndexAccess getIndexAccess()
	{
		return iAccess;
	}

	public IndexOperationType getOperation()
	{
		return operation;
	}

	/**
	 * @return boolean
	 */
	public boolean isForPairwiseJoin()
	{
		return isForPairwiseJoin;
	}

	void setForPairwiseJoin(boolean isForPairwiseJoin)
	{
		this.isForPairwiseJoin = isForPairwiseJoin;
	}

	public PairwiseJoinBranches getPairwiseJoinBranches()
	{
		// Builds a new wrapper on each call over the current branch array.
		return new PairwiseJoinBranchesImpl(pwBranches);
	}

	void setPairwiseBranches(PairwiseJoinBranchImpl[] branches)
	{
		this.pwBranches = branches;
	}

	void setIAccess(IndexAccessImpl access)
	{
		this.iAccess = access;
	}

	void setLeftRightChildren(IndexOperationImpl[] leftRightChildren)
	{
		// Keeps the caller's array itself, so dispose later nulls the entries of that same array.
		this.leftRightChildren = leftRightChildren;
	}

	public double getScannedLeafPages()
	{
		return imleaf;
	}

	public double getMatchFilterFactor()
	{
		return imff;
	}

	public double getAllFilterFactor()
	{
		return imffadj;
	}

	void setScannedLeafPages(double imleaf)
	{
		this.imleaf = imleaf;
	}

	void setMatchFilterFactor(double imff)
	{
		this.imff = imff;
	}

	void setAllFilterFactor(double imffadj)
	{
		this.imffadj = imffadj;
	}

	void setParent(IndexOperationImpl parent)
	{
		this.parent = parent;
	}

	void dispose()
	{
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(className, "dispose()", "Disposing current object");
		if (leftRightChildren != null)
		{
			if (leftRightChildren[0] != null)
			{
				// Disposing before dropping lets the child release its own subtree first, making
				// the teardown recursive down the tree.
				leftRightChildren[0].dispose();
				EPElementFactory.drop(leftRightChildren[0]);
				leftRightChildren[0] = null;
			}
			if (leftRightChildren[1] != null)
			{
				leftRightChildren[1].dispose();
				EPElementFactory.drop(leftRightChildren[1]);
				leftRightChildren[1] = null;
			}
			// A fresh empty pair leaves getLeftChild and getRightChild returning null after
			// disposal.
			leftRightChildren = new IndexOperationImpl[2];
		}
		// else already set to be null
		if (iAccess != null)
		{
			iAccess.dispose();
			EPElementFactory.drop(iAccess);
			iAccess = null;
		}
		if (pwBranches != null)
		{
			for (int i = 0; i < pwBranches.length; i++)
			{
				// Every branch entry must be non-null here, or this loop throws
				// NullPointerException.
				pwBranches[i].dispose();
				EPElementFactory.drop(pwBranches[i]);
				pwBranches[i] = null;
			}
			pwBranches = null;
		}
		// The parent is only unlinked, not disposed, because the parent owns this node and
		// disposes it.
		parent = null;
		if (iAccessesForNR != null)
		{
			for (int i = 0; i < iAccessesForNR.length; i++)
			{
				// Every entry must be non-null, as in the branch loop above.
				iAccessesForNR[i].dispose();
				EPElementFactory.drop(iAccessesForNR[i]);
				iAccessesForNR[i] = null;
			}
			iAccessesForNR = null;
		}
		operation = null;
		prefetch = null;
	}

	/**
	 * @param iAccessesForNR
	 */
	void setIAccessesForNR(IndexAccessImpl[] iAccessesForNR)
	{
		this.iAccessesForNR = iAccessesForNR;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.dsoe.explain.zos.IndexOperation#getIndexAccessesForNR()
	 */
	public IndexAccessImpl[] getIndexAccessesForNR()
	{
		return iAccessesForNR;
	}

	void setParentPlan(Plan parentPlan)
	{
		this.parentPlan = parentPlan;
	}

	/**
	 * @return Returns the parentPlan.
	 */
	public Plan getParentPlan()
	{
		return parentPlan;
	}

	public PrefetchType getPrefetchType()
	{
		return prefetch;
	}

	public int getMultiIdxOperSeq()
	{
		return multiIdxOperSeq;
	}

	public IndexOperationImpl getDynamicIndexOperation()
	{
		return dynamicIndexOperation;
	}

	void setDynamicIndexOperation(IndexOperationImpl dynamicIndexOperation)
	{
		this.dynamicIndexOperation = dynamicIndexOperation;
	}

	/**
	 * Returns compCard, so callers get -1 when the row set had no CCOMPCARD column.
	 */
	public double getReturnedRows()
	{
		return compCard;
	}

	public double getCompCost()
	{
		return compCost;
	}

	public double getCompCPUCost()
	{
		return compCPUCost;
	}

	public double getCompIOCost()
	{
		return compIOCost;
	}
}
