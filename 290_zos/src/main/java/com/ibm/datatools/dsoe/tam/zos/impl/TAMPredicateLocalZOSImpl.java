/*
 * Local predicate for z/OS. Its platform attributes sit in a TAMPredicateZOSAttr that the
 * accessors forward to, and loading also builds the single column access that the predicate
 * applies to. Common fields are loaded and serialized first, the attribute fields after them,
 * joined by a comma only when the common part is non-empty.
 */
package com.ibm.datatools.dsoe.tam.zos.impl;

import com.ibm.datatools.dsoe.tam.common.TAMQueryBlock;
import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;
import com.ibm.datatools.dsoe.tam.common.impl.TAMPredicateLocalCommon;
import com.ibm.datatools.dsoe.tam.zos.TAMPredicateLocalZOS;

import java.util.Properties;

public class TAMPredicateLocalZOSImpl extends TAMPredicateLocalCommon implements
		TAMPredicateLocalZOS {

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
		StringBuffer sb = TAMPredicateLocalCommon.getMetaData4TAMString();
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

		// The name is resolved against the table of this predicate's table access, which
		// super.loadData must have set before this point.
		String columnName = data.getProperty("columnName");

		TAMColumnAccessZOSImpl lhsColumnAccess = new TAMColumnAccessZOSImpl();
		lhsColumnAccess.setTableAccess(this.getTableAccess());
		lhsColumnAccess.setPredicate(this);
		lhsColumnAccess.setColumn(this.getTableAccess().getTAMTable().getTAMColumn(columnName));

		TAMColumnAccessType accessType = new TAMColumnAccessType();
		// A missing or non-integer columnAccessType makes Integer.valueOf throw
		// NumberFormatException, and columnAccess then keeps its earlier value.
		accessType.setColumnAccessType(Integer.valueOf(data.getProperty("columnAccessType")));
		lhsColumnAccess.setColumnAccessType(accessType);

		// This is written to the inherited field so that code in the base class reads this z/OS
		// column access.
		super.columnAccess = lhsColumnAccess;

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
