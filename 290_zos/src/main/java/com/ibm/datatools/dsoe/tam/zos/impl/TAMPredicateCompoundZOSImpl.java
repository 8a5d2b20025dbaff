/*
 * Compound predicate for z/OS that keeps its platform attributes (query block and plan IDs,
 * indexable flag, stages, during-join and after-join flags) in one TAMPredicateZOSAttr and
 * forwards each related accessor to it. Serialization and loading are layered: the common base
 * handles its fields first, then the attribute holder writes or reads its own from the same data.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateCompoundCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateCompoundZOS;

import java.util.Properties;

public class TAMPredicateCompoundZOSImpl extends TAMPredicateCompoundCommon implements
		TAMPredicateCompoundZOS {
	/**
	 * Created with the instance, so every forwarding accessor works even before loadData runs.
	 */
	private TAMPredicateZOSAttr zPredAttr = new TAMPredicateZOSAttr();

	public int getQueryBlockID() {
		return zPredAttr.getQueryBlockID();
	}

	public int getPlanID() {
		return zPredAttr.getPlanID();
	}

	public void setQueryBlockID(int qblockID) {
		zPredAttr.setQueryBlockID(qblockID);
	}

	public void setPlanID(int planID) {
		zPredAttr.setPlanID(planID);
	}

	public boolean isIndexable() {
		return zPredAttr.isIndexable();
	}

	public void setIndexable() {
		zPredAttr.setIndexable();
	}

	public String[] getStage() {
		return zPredAttr.getStage();
	}

	public void addStage(String pStage) {
		zPredAttr.addStage(pStage);
	}

	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMPredicateCompoundCommon.getMetaData4TAMString();
		// The comma is added only when the base produced text, so an empty base part gives no
		// leading comma; toTAMString uses the same rule, keeping the metadata names and the values
		// in matching order.
		if (sb.length() > 0)
			sb.append(",");
		sb.append(TAMPredicateZOSAttr.getMetaData4TAMString().toString());
		return sb;
	}

	public StringBuffer toTAMString() {
		StringBuffer sb = super.toTAMString();
		if (sb.length() > 0)
			sb.append(",");
		sb.append(zPredAttr.toTAMString().toString());
		return sb;
	}

	public void loadData(Properties data, TAMQueryBlock tamQueryBlock) {
		super.loadData(data, tamQueryBlock);
		zPredAttr.loadData(data);
	}

	/**
	 * This is expressed in the PLAN_TABLE.
	 */
	public boolean isDuringJoin() {
		return zPredAttr.isDuringJoin();
	}

	public void setDuringJoin() {
		zPredAttr.setDuringJoin();
	}

	/**
	 * Not in the PLAN_TABLE, but useful.
	 */
	public boolean isAfterJoin() {
		return zPredAttr.isAfterJoin();
	}

	public void setAfterJoin() {
		zPredAttr.setAfterJoin();
	}
}
