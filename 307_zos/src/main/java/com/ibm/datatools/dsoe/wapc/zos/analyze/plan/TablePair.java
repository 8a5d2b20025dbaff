package com.ibm.datatools.dsoe.wapc.zos.analyze.plan;

import com.ibm.datatools.dsoe.wapc.common.result.JoinInPlanImpl;
import com.ibm.datatools.dsoe.wapc.zos.util.CompUtilZOS;

/**
 * The steps that read one table in the old (source) and the new (target) plan; either may be
 * missing. Each getter gives the old value at index 0 and the new one at index 1; the side with
 * no step gives "N/A" (0 for numbers, null for joins).
 */
public class TablePair {

	private static final String NA = "N/A";

	private MiniPlan oldPlan;
	private MiniPlan newPlan;
	private String tableName;

	public void setOldPlan(MiniPlan plan) {
		oldPlan = plan;
	}

	public void setNewPlan(MiniPlan plan) {
		newPlan = plan;
	}

	public MiniPlan getOldPlan() {
		return oldPlan;
	}

	public MiniPlan getNewPlan() {
		return newPlan;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public boolean[] isAvailable() {
		return new boolean[] { oldPlan != null, newPlan != null };
	}

	private String[] values(String column) {
		return new String[] { oldPlan == null ? NA : oldPlan.value(column), newPlan == null ? NA : newPlan.value(column) };
	}

	private int[] ints(String column) {
		return new int[] { oldPlan == null ? 0 : oldPlan.intValue(column), newPlan == null ? 0 : newPlan.intValue(column) };
	}

	public int[] getTableNos() {
		return ints("TABNO");
	}

	public int[] getPlanStepIDs() {
		return ints("PLANNO");
	}

	public String[] getTableQualifier() {
		return values("CREATOR");
	}

	/** The join method that brings the table in (NLJ, SMJ, HYJ; "" for none). */
	public String[] getAccessMethod() {
		return new String[] { oldPlan == null ? NA : CompUtilZOS.getJoinMethodInString(oldPlan.getJoinMethod()),
				newPlan == null ? NA : CompUtilZOS.getJoinMethodInString(newPlan.getJoinMethod()) };
	}

	public String[] getAccessType() {
		return values("ACCESSTYPE");
	}

	public int[] getAccessDegree() {
		return ints("ACCESS_DEGREE");
	}

	public String[] getColumnFNEval() {
		return values("COLUMN_FN_EVAL");
	}

	public String[] getIndexOnly() {
		return values("INDEXONLY");
	}

	/** The plan table gives no cluster ratio of the index used: 0 on both sides. */
	public double[] getCluterratiofs() {
		return new double[] { 0, 0 };
	}

	public int[] getMatchingColumns() {
		return ints("MATCHCOLS");
	}

	public String[] isPageRange() {
		return values("PAGE_RANGE");
	}

	public String[] getParallelism() {
		return values("PARALLELISM_MODE");
	}

	public String[] getPreFetch() {
		return values("PREFETCH");
	}

	public String[] getPrimaryAccessType() {
		return values("PRIMARY_ACCESSTYPE");
	}

	/** The sorts of the table as the new (inner) table: UNIQUE, JOIN, ORDER BY, GROUP BY flags. */
	public String[] getInnerSort() {
		return new String[] { oldPlan == null ? NA : oldPlan.getSortInner(), newPlan == null ? NA : newPlan.getSortInner() };
	}

	/** The sorts of the composite the table is the outer side of. */
	public String[] getOuterSort() {
		return new String[] { oldPlan == null ? NA : oldPlan.getSortOuter(), newPlan == null ? NA : newPlan.getSortOuter() };
	}

	public JoinInPlanImpl[] getJoinAsInnerTable() {
		return new JoinInPlanImpl[] { oldPlan == null ? null : oldPlan.getInnerJoin(), newPlan == null ? null : newPlan.getInnerJoin() };
	}

	public JoinInPlanImpl[] getJoinAsOuterTable() {
		return new JoinInPlanImpl[] { oldPlan == null ? null : oldPlan.getOuterJoin(), newPlan == null ? null : newPlan.getOuterJoin() };
	}
}
