/*
 * Join predicate for z/OS that forwards its platform attributes to a TAMPredicateZOSAttr, as the
 * other z/OS predicate classes do. On load, it also builds two column accesses that tie each side
 * of the join to its table access, its column and its access type. Serialization puts the base
 * fields first and the attribute fields after them, with a comma between only when the base part
 * is non-empty.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateJoinCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateJoinZOS;

import java.util.Properties;

public class TAMPredicateJoinZOSImpl extends TAMPredicateJoinCommon implements TAMPredicateJoinZOS {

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
		StringBuffer sb = TAMPredicateJoinCommon.getMetaData4TAMString();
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

		// This relies on super.loadData having already set the left and right table accesses,
		// since each one is dereferenced below to reach its table and look up the named column.
		String lhsColName = data.getProperty("lhsColName");

		TAMColumnAccessZOSImpl lhsColumnAccess = new TAMColumnAccessZOSImpl();
		lhsColumnAccess.setTableAccess(this.getLHSTableAccess());
		lhsColumnAccess.setPredicate(this);
		lhsColumnAccess.setColumn(this.getLHSTableAccess().getTAMTable()
				.getTAMColumn(lhsColName));

		TAMColumnAccessType lhsAccessType = new TAMColumnAccessType();
		// Integer.valueOf throws NumberFormatException when lhsColAccessType is missing or is not
		// a decimal integer, so loading stops here and lhsColumnAccess keeps its earlier value.
		lhsAccessType.setColumnAccessType(Integer.valueOf(data.getProperty("lhsColAccessType")));
		lhsColumnAccess.setColumnAccessType(lhsAccessType);

		// This replaces the left column access held by the base. The right side below is built the
		// same way from rhsColName and rhsColAccessType.
		this.lhsColumnAccess = lhsColumnAccess;

		String rhsColName = data.getProperty("rhsColName");
		TAMColumnAccessZOSImpl rhsColumnAccess = new TAMColumnAccessZOSImpl();
		rhsColumnAccess.setTableAccess(this.getRHSTableAccess());
		rhsColumnAccess.setPredicate(this);
		rhsColumnAccess.setColumn(this.getRHSTableAccess().getTAMTable().getTAMColumn(rhsColName));

		TAMColumnAccessType rhsAccessType = new TAMColumnAccessType();
		rhsAccessType.setColumnAccessType(Integer.valueOf(data.getProperty("rhsColAccessType")));
		rhsColumnAccess.setColumnAccessType(rhsAccessType);

		this.rhsColumnAccess = rhsColumnAccess;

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
