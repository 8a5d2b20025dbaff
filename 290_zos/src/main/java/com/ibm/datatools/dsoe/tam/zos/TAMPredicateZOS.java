package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMPredicate;

/**
 * The z/OS plan attributes that every z/OS predicate carries: the PLAN_TABLE row (plan and query
 * block) that applies it, whether it is indexable, its stages, and whether it is applied during or
 * after a join; it is a predicate of the access model, as each implementation is.
 */
public interface TAMPredicateZOS extends TAMPredicate {

	public int getPlanID();

	public void setPlanID(int planID);

	public void setQueryBlockID(int qblockID);

	public boolean isIndexable();

	public void setIndexable();

	/**
	 * The stages at which the predicate is evaluated, in the order they were added.
	 */
	public String[] getStage();

	public void addStage(String pStage);

	public boolean isDuringJoin();

	public void setDuringJoin();

	public boolean isAfterJoin();

	public void setAfterJoin();

}
