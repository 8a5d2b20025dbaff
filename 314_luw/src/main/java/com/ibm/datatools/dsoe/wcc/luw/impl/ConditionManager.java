package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.input.Condition;

import java.util.List;

/**
 * Makes the filter conditions of a workload's statement list into the WHERE clause appended to
 * its query (statement 1201: statements I, texts T, sources S, runtime metrics R).
 */
public class ConditionManager {

	/**
	 * " WHERE c1 AND c2 ..." of the conditions, in order; empty without conditions. A runtime
	 * condition (RUNTIME_TOTAL_CPU_TIME, RUNTIME_AVG_CPU_TIME ...) compares the statement's metric,
	 * an average one per execution; any other names a column of the query. A number is compared
	 * as a number, other values as quoted text.
	 */
	public String getWholeFilterStr(List<Condition> conditions) {
		StringBuilder filter = new StringBuilder();
		if (conditions != null) {
			for (Condition c : conditions) {
				filter.append(filter.length() == 0 ? " WHERE " : " AND ");
				filter.append(column(c.getLhs())).append(' ').append(c.getOp()).append(' ').append(value(c.getRhs()));
			}
		}
		return filter.toString();
	}

	private static String column(String lhs) {
		if (lhs.startsWith("RUNTIME_AVG_")) {
			return "(R." + lhs.substring("RUNTIME_AVG_".length()) + " / NULLIF(I.NUM_EXECUTIONS, 0))";
		}
		if (lhs.equals("RUNTIME_NUM_EXECUTIONS")) {
			return "I.NUM_EXECUTIONS";
		}
		if (lhs.startsWith("RUNTIME_")) {
			return "R." + lhs.substring("RUNTIME_".length());
		}
		return lhs;
	}

	private static String value(String rhs) {
		try {
			Double.parseDouble(rhs.trim());
			return rhs.trim();
		} catch (NumberFormatException e) {
			return "'" + rhs.replace("'", "''") + "'";
		}
	}
}
