/*
 * Holds one join step read from a plan: the inner and outer table names, the count of merge join
 * columns, the join degree, method and type, plus value equality over all six fields.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinInPlan;

public class JoinInPlanImpl implements JoinInPlan {
	private String innerTableName;
	private String outerTableName;
	private int mergeJoinCols;
	private int joinDegree;
	private String joinMethod;
	private String joinType;

	@Override
	public String getInnerTableName() {
		return innerTableName;
	}

	@Override
	public int getJoinDegree() {
		return joinDegree;
	}

	@Override
	public String getJoinMethod() {
		return joinMethod;
	}

	@Override
	public String getJoinType() {
		return joinType;
	}

	@Override
	public int getMergeJoinCols() {
		return mergeJoinCols;
	}

	@Override
	public String getOuterTableName() {
		return outerTableName;
	}

	public void setInnerTableName(String innerTableName) {
		this.innerTableName = innerTableName;
	}

	public void setOuterTableName(String outerTableName) {
		this.outerTableName = outerTableName;
	}

	public void setMergeJoinCols(int mergeJoinCols) {
		this.mergeJoinCols = mergeJoinCols;
	}

	public void setJoinDegree(int joinDegree) {
		this.joinDegree = joinDegree;
	}

	public void setJoinMethod(String joinMethod) {
		this.joinMethod = joinMethod;
	}

	public void setJoinType(String joinType) {
		this.joinType = joinType;
	}

	@Override
	public boolean equals(Object o) {
		// Only another JoinInPlanImpl can match, not some other JoinInPlan implementation. All
		// four String fields on this object must be non-null because equals is called on them; a
		// null field on the argument just gives false. For example, two steps that agree on
		// everything except a merge join column count of 2 against 3 are unequal.
		if (o instanceof JoinInPlanImpl) {
			JoinInPlanImpl j = (JoinInPlanImpl) o;
			if (innerTableName.equals(j.innerTableName) && outerTableName.equals(j.outerTableName)
					&& joinDegree == j.joinDegree && joinMethod.equals(j.joinMethod) && joinType.equals(j.joinType)
					&& mergeJoinCols == j.mergeJoinCols)
				return true;
			else
				return false;
		}
		return false;
	}
}
