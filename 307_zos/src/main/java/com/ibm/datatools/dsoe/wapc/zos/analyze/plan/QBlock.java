package com.ibm.datatools.dsoe.wapc.zos.analyze.plan;

import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.wapc.common.result.JoinInPlanImpl;
import com.ibm.datatools.dsoe.wapc.zos.util.CompUtilZOS;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The steps of one query block of a plan, in plan order: the table steps (by plan number, and by
 * table so that the same table of two plans is matched), the sort steps and the other steps; the
 * join sequence of its tables and the joins between them.
 */
public class QBlock {

	private int qbNo;
	private final List<MiniPlan> plans = new ArrayList<MiniPlan>();
	private final Map<String, MiniPlan> miniPlanMap1 = new LinkedHashMap<String, MiniPlan>();
	private final Map<String, List<MiniPlan>> miniPlanMap2 = new LinkedHashMap<String, List<MiniPlan>>();
	private final List<MiniPlan> sortPlanSteps = new ArrayList<MiniPlan>();
	private final List<MiniPlan> otherPlanSteps = new ArrayList<MiniPlan>();
	private boolean usingJoin;

	public int getQbNo() {
		return qbNo;
	}

	public void setQbNo(int qbNo) {
		this.qbNo = qbNo;
	}

	public void addMiniPlan(MiniPlan plan) {
		plans.add(plan);
	}

	/**
	 * Sorts the steps added into table, sort and other steps, and links each table step to the
	 * join that brings it in (the table before it is that join's outer side).
	 */
	public void linkMiniPlan() {
		miniPlanMap1.clear();
		miniPlanMap2.clear();
		sortPlanSteps.clear();
		otherPlanSteps.clear();
		usingJoin = false;
		MiniPlan previous = null;
		for (MiniPlan plan : plans) {
			if (plan.isSortOnly()) {
				sortPlanSteps.add(plan);
				continue;
			}
			if (!plan.isTableLikeType()) {
				otherPlanSteps.add(plan);
				continue;
			}
			miniPlanMap1.put(String.valueOf(plan.getPlanNo()), plan);
			String key = plan.getTableQualifier() + "." + plan.getTableName();
			List<MiniPlan> sameTable = miniPlanMap2.get(key);
			if (sameTable == null) {
				sameTable = new ArrayList<MiniPlan>();
				miniPlanMap2.put(key, sameTable);
			}
			sameTable.add(plan);

			JoinMethod method = plan.getJoinMethod();
			if (previous != null && method != JoinMethod.NONE && method != JoinMethod.SORT) {
				usingJoin = true;
				JoinInPlanImpl join = new JoinInPlanImpl();
				join.setInnerTableName(plan.getTableName());
				join.setOuterTableName(previous.getTableName());
				join.setJoinMethod(CompUtilZOS.getJoinMethodInString(method));
				join.setJoinType(CompUtilZOS.getJoinTypeInString(plan, true));
				join.setJoinDegree(plan.intValue("JOIN_DEGREE"));
				join.setMergeJoinCols(plan.intValue("MERGE_JOIN_COLS"));
				plan.setInnerJoin(join);
				previous.setOuterJoin(join);
			}
			previous = plan;
		}
	}

	/** The table steps by plan number, in plan order. */
	public Map<String, MiniPlan> getMiniPlanMap1() {
		return miniPlanMap1;
	}

	/** The table steps by table (qualifier.name), in plan order; a table read twice has two. */
	public Map<String, List<MiniPlan>> getMiniPlanMap2() {
		return miniPlanMap2;
	}

	public List<MiniPlan> getSortPlanSteps() {
		return sortPlanSteps;
	}

	public List<MiniPlan> getOtherPlanSteps() {
		return otherPlanSteps;
	}

	/** The QBLOCK_TYPE of the block's first step (SELECT, UPDATE, NCOSUB ...). */
	public String getQBType() {
		return plans.isEmpty() ? "" : plans.get(0).getQBType();
	}

	public boolean isUsingJoin() {
		return usingJoin;
	}

	/** The tables in the order they are joined, e.g. "T1 -> T2 -> T3". */
	public String getJoinSequenceInString() {
		StringBuilder sb = new StringBuilder();
		for (MiniPlan plan : miniPlanMap1.values()) {
			if (sb.length() > 0)
				sb.append(" -> ");
			sb.append(plan.getTableName());
		}
		return sb.toString();
	}
}
