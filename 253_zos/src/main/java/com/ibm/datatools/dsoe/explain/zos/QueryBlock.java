/*
 * Read-only view of one query block, with links up to its parent and runtime parent and down to
 * child blocks, plans, predicates and parallel groups. Root predicates are split by clause into
 * one for HAVING, one for WHERE and a list for ON. The AQT eligibility flag is the only thing that
 * can be changed through it.
 */
package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.QBlockContext;
import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;
import com.ibm.datatools.dsoe.explain.zos.list.ParallelGroups;
import com.ibm.datatools.dsoe.explain.zos.list.Plans;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.explain.zos.list.QueryBlocks;

import java.util.List;

public interface QueryBlock {

	int getNo();

	double getTimes();

	double getRows();

	boolean getDoAtOpen();

	QBlockType getType();

	QBlockContext getContext();

	QueryBlock getParent();

	QueryBlock getRuntimeParent();

	QueryBlocks getChildren();

	Plans getPlans();

	Predicates getPredicates();

	ParallelGroups getParallelGroups();

	Query getQuery();

	List getPlanList();

	Predicate getHavingRootPredicate();

	Predicate getWhereRootPredicate();

	Predicates getOnRootPredicates();

	public int getCTENo();

	Plan getParentPlan();

	boolean eligibleForAQT();

	void setEligibleForAQT(boolean eligibleForAQT);

}
