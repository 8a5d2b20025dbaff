/*
 * Adds the z/OS plan attributes to the common "other" predicate by delegating each one to its own
 * TAMPredicateZOSAttr. The same attribute object supplies the z/OS columns that follow the common
 * ones in the text-record header, in each record, and on load.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateOtherCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateOtherZOS;

import java.util.Properties;

/**
 * The z/OS access model's predicate that is neither local nor a join predicate, with the plan
 * attributes every z/OS predicate carries (after the common columns in the text records).
 */
public class TAMPredicateOtherZOSImpl extends TAMPredicateOtherCommon implements TAMPredicateOtherZOS {

	/**
	 * Each predicate owns its own attribute object, which starts with zero IDs, false flags and no
	 * stages.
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

	public boolean isDuringJoin() {
		return zPredAttr.isDuringJoin();
	}

	public void setDuringJoin() {
		zPredAttr.setDuringJoin();
	}

	public boolean isAfterJoin() {
		return zPredAttr.isAfterJoin();
	}

	public void setAfterJoin() {
		zPredAttr.setAfterJoin();
	}

	public static StringBuffer getMetaData4TAMString() {
		StringBuffer sb = TAMPredicateOtherCommon.getMetaData4TAMString();
		// The comma is added only after a non-empty common part, so the z/OS columns never start
		// with a stray separator.
		if (sb.length() > 0)
			sb.append(",");
		sb.append(TAMPredicateZOSAttr.getMetaData4TAMString().toString());
		return sb;
	}

	public StringBuffer toTAMString() {
		// The common columns come first and the z/OS ones follow, in the header's order; changing
		// that order would misalign written records with their header.
		StringBuffer sb = super.toTAMString();
		if (sb.length() > 0)
			sb.append(",");
		sb.append(zPredAttr.toTAMString().toString());
		return sb;
	}

	public void loadData(Properties data, TAMQueryBlock tamQueryBlock) {
		// Both parts read the same Properties by column name, with the common fields loaded first.
		super.loadData(data, tamQueryBlock);
		zPredAttr.loadData(data);
	}
}
