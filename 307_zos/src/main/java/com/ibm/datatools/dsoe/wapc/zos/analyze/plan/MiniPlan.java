package com.ibm.datatools.dsoe.wapc.zos.analyze.plan;

import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.wapc.common.result.JoinInPlanImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One step of an access plan: a PLAN_TABLE row (column name to value), with the index accesses of
 * a multiple index access folded in as its sub-plans, the sorts done for it as the inner (new)
 * table and for the composite it joins as the outer, and the joins it takes part in.
 */
public class MiniPlan {

	/** No sort: the UNIQUE, JOIN, ORDER BY and GROUP BY flags all N. */
	static final String NO_SORT = "NNNN";

	private Map<String, String> record;
	private List<MiniPlan> subPlans;
	private String sortInner = NO_SORT;
	private String sortOuter = NO_SORT;
	private JoinInPlanImpl innerJoin;
	private JoinInPlanImpl outerJoin;

	/** Takes the step's values from a PLAN_TABLE row. */
	public void fill(Map<String, String> planTableRecord) {
		this.record = planTableRecord;
	}

	public Map<String, String> getRecord() {
		return record;
	}

	String value(String column) {
		String v = record == null ? null : record.get(column);
		return v == null ? "" : v.trim();
	}

	int intValue(String column) {
		String v = value(column);
		if (v.length() == 0)
			return 0;
		try {
			return (int) Double.parseDouble(v);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getQbNo() {
		return intValue("QBLOCKNO");
	}

	public int getPlanNo() {
		return intValue("PLANNO");
	}

	public int getTableNo() {
		return intValue("TABNO");
	}

	public String getTableName() {
		return value("TNAME");
	}

	public String getTableQualifier() {
		return value("CREATOR");
	}

	public AccessType getAccessType() {
		return AccessType.getType(value("ACCESSTYPE"));
	}

	public int getMIXOPSEQ() {
		return intValue("MIXOPSEQ");
	}

	public JoinMethod getJoinMethod() {
		return JoinMethod.getType(value("METHOD").length() == 0 ? "0" : value("METHOD"));
	}

	public JoinType getJoinType() {
		return JoinType.getType(value("JOIN_TYPE"));
	}

	public String getColumnFNEval() {
		return value("COLUMN_FN_EVAL");
	}

	public String getQBType() {
		return value("QBLOCK_TYPE");
	}

	/**
	 * The sort flags of the step, in PLAN_TABLE order: SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY,
	 * SORTN_GROUPBY (sorts of the new table), then SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY,
	 * SORTC_GROUPBY (sorts of the composite).
	 */
	public String[] getSortColumns() {
		String[] cols = { "SORTN_UNIQ", "SORTN_JOIN", "SORTN_ORDERBY", "SORTN_GROUPBY", "SORTC_UNIQ", "SORTC_JOIN",
				"SORTC_ORDERBY", "SORTC_GROUPBY" };
		String[] flags = new String[cols.length];
		for (int i = 0; i < cols.length; i++) {
			flags[i] = value(cols[i]).length() == 0 ? "N" : value(cols[i]);
		}
		return flags;
	}

	/** A step that only sorts (METHOD 3), reading no table of its own. */
	public boolean isSortOnly() {
		return getJoinMethod() == JoinMethod.SORT;
	}

	/** A step that reads a table (or a work file, table function, MQT ...) by its name. */
	public boolean isTableLikeType() {
		return !isSortOnly() && getTableName().length() > 0;
	}

	public List<MiniPlan> getSubPlans() {
		return subPlans;
	}

	public void addSubPlans(MiniPlan plan) {
		if (subPlans == null)
			subPlans = new ArrayList<MiniPlan>();
		subPlans.add(plan);
	}

	public String getSortInner() {
		return sortInner;
	}

	public void setSortInner(String sortInner) {
		this.sortInner = sortInner;
	}

	public String getSortOuter() {
		return sortOuter;
	}

	public void setSortOuter(String sortOuter) {
		this.sortOuter = sortOuter;
	}

	/** The join that brings this table in as the new (inner) table; null for the first table. */
	public JoinInPlanImpl getInnerJoin() {
		return innerJoin;
	}

	void setInnerJoin(JoinInPlanImpl innerJoin) {
		this.innerJoin = innerJoin;
	}

	/** The join in which this table is the outer (composite) side. */
	public JoinInPlanImpl getOuterJoin() {
		return outerJoin;
	}

	void setOuterJoin(JoinInPlanImpl outerJoin) {
		this.outerJoin = outerJoin;
	}
}
