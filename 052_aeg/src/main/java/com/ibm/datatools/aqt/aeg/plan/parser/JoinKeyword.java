/*
 * Maps join operator names as written in the plan to the labels used for graph nodes, and several
 * plan names share one label.
 */
package com.ibm.datatools.aqt.aeg.plan.parser;

public enum JoinKeyword {

	HASHJOINNODE_HSJOIN("HashJoinNode", "HSJOIN"),
	EXISTSJOINNODE_HSJOIN("ExistsJoinNode", "HSJOIN"),
	/**
	 * The lookup compares exact strings, so this entry matches only when the whole text includes "
	 * diskBased=true".
	 */
	HASHJOINNODEDISKBASED_HSJOINDISKBASED("HashJoinNode diskBased=true","HSJOIN (disk-based)"),
	
	EXPRJOINNODE_NLJOIN("ExprJoinNode", "NLJOIN"),
	CROSSPRODUCTNODE_NLJOIN("CrossProductNode", "NLJOIN"),
	EXISTSJOINNODE_NLJOIN("ExistsJoinNode", "NLJOIN"),

	MERGEJOINNODE_MSJOIN("MergeJoinNode", "MSJOIN"),
	;
	
	private String planKeyword;
	private String aegKeyword;

	JoinKeyword(String planKeyword, String aegKeyword) {
		this.planKeyword = planKeyword;
		this.aegKeyword = aegKeyword;
	}

	public String getPlanKeyword() {
		return this.planKeyword;
	}

	public String getAegKeyword() {
		return this.aegKeyword;
	}
	
	/**
	 * Scans in declaration order, returns the label of the first exact match (so ExistsJoinNode
	 * yields HSJOIN), and returns null for an unknown name; the receiving constant is not used.
	 */
	public String getAegNodeNameByPlanKeyword(String planKeyword) {
		for (JoinKeyword key : JoinKeyword.values()) {
			if (key.getPlanKeyword().equals(planKeyword)) {
				return key.getAegKeyword();
			}
		}
		return null;
	}
}
