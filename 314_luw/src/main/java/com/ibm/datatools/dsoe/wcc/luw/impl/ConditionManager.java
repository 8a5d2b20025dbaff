package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.input.Condition;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes the filter conditions of a workload's statement list (the refine pages: runtime metrics,
 * access path, cost and referenced objects) into the WHERE clause appended to its query
 * (statement 1201: statements I, texts T, sources S, runtime metrics R).
 */
public class ConditionManager {

	private static final String SCHEMA = DSOEConstants.OQT_LUW_GLOBAL_SCHEMA;

	/**
	 * " WHERE c1 AND c2 ..." of the conditions, empty without any. A runtime condition compares
	 * the statement's metric (an average one per execution with metrics, as the query shows it);
	 * an access path or cost condition a statement's explain information; an object condition
	 * the objects the statement refers to. The cost and the object conditions must both hold,
	 * or, when LUW_WORKLOAD_STMT_MEET_BOTH is false, either. Each value is a parameter marker; its
	 * type and value are added to the lists given in the order of the markers: a number as a
	 * number, any other value as text.
	 */
	public String getWholeFilterStr(List<Condition> conditions, List<ParaType> paraTypes, List<Object> paras) {
		List<String> plain = new ArrayList<String>();
		List<String> cost = new ArrayList<String>();
		List<String> object = new ArrayList<String>();
		List<Object> plainValues = new ArrayList<Object>();
		List<Object> costValues = new ArrayList<Object>();
		List<Object> objectValues = new ArrayList<Object>();
		boolean meetBoth = true;
		if (conditions != null) {
			for (Condition c : conditions) {
				String lhs = c.getLhs();
				String compare = ' ' + c.getOp() + " ?";
				if (lhs.equals("LUW_WORKLOAD_STMT_MEET_BOTH")) {
					meetBoth = !"false".equalsIgnoreCase(c.getRhs());
				} else if (lhs.startsWith("COST_")) {
					cost.add(explained("E." + lhs.substring("COST_".length()) + compare));
					costValues.add(value(c.getRhs()));
				} else if (lhs.startsWith("ACCESSPATH_")) {
					plain.add(explained("E." + lhs.substring("ACCESSPATH_".length()) + compare));
					plainValues.add(value(c.getRhs()));
				} else if (lhs.startsWith("OBJECT_")) {
					object.add("EXISTS (SELECT 1 FROM " + SCHEMA + ".QT_WCC_STMT_DEPENDENT_OBJECT D WHERE D.INSTID = I.INSTID AND D."
							+ lhs.substring("OBJECT_".length()) + compare + ")");
					objectValues.add(value(c.getRhs()));
				} else {
					plain.add(runtime(lhs) + compare);
					plainValues.add(value(c.getRhs()));
				}
			}
		}
		if (!cost.isEmpty() && !object.isEmpty()) {
			plain.add("((" + String.join(" AND ", cost) + ")" + (meetBoth ? " AND " : " OR ") + "("
					+ String.join(" AND ", object) + "))");
		} else {
			plain.addAll(cost);
			plain.addAll(object);
		}
		plainValues.addAll(costValues);
		plainValues.addAll(objectValues);
		for (Object value : plainValues) {
			paraTypes.add(value instanceof Double ? ParaType.DOUBLE : ParaType.VARCHAR);
			paras.add(value);
		}
		return plain.isEmpty() ? "" : " WHERE " + String.join(" AND ", plain);
	}

	private static String explained(String predicate) {
		return "EXISTS (SELECT 1 FROM " + SCHEMA + ".QT_WCC_STMT_EXPLAIN_INFO E WHERE E.INSTID = I.INSTID AND " + predicate + ")";
	}

	private static String runtime(String lhs) {
		if (lhs.equals("RUNTIME_AVG_CPU_TIME")) {
			return "(CAST(R.TOTAL_CPU_TIME AS DOUBLE) / NULLIF(R.NUM_COORD_EXEC_WITH_METRICS, 0))";
		}
		if (lhs.equals("RUNTIME_AVG_STMT_EXEC_TIME")) {
			return "(CAST(R.STMT_EXEC_TIME AS DOUBLE) / NULLIF(R.NUM_COORD_EXEC_WITH_METRICS, 0))";
		}
		if (lhs.equals("RUNTIME_NUM_EXECUTIONS")) {
			return "I.NUM_EXECUTIONS";
		}
		if (lhs.startsWith("RUNTIME_")) {
			return "R." + lhs.substring("RUNTIME_".length());
		}
		return lhs;
	}

	private static Object value(String rhs) {
		try {
			return Double.valueOf(rhs.trim());
		} catch (NumberFormatException e) {
			return rhs;
		}
	}
}
