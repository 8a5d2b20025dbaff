/*
 * Converts between comparison-condition operators and the string forms used in common filters,
 * using two maps filled once in the static block. Each map is the inverse of the other. Anything
 * that is not mapped, including null, gives null.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;

import java.util.HashMap;

/**
 * intended internal use only; do not use this class.
 */
public class CompConditionOpMapper {

	private static HashMap<CompConditionOperator, String> compCond2Common = new HashMap<CompConditionOperator, String>();

	private static HashMap<String, CompConditionOperator> common2CompCond = new HashMap<String, CompConditionOperator>();

	static {

		compCond2Common.put(CompConditionOperator.EQUAL, "=");
		compCond2Common.put(CompConditionOperator.AFTER, ">=");
		compCond2Common.put(CompConditionOperator.BEFORE, "<=");
		compCond2Common.put(CompConditionOperator.LIKE, "LIKE");
		compCond2Common.put(CompConditionOperator.IN, "IN");

		compCond2Common.put(CompConditionOperator.NOT_EQUAL, "<>");
		compCond2Common.put(CompConditionOperator.SELECTED, "Y");
		compCond2Common.put(CompConditionOperator.GREATER, ">");
		// The NUM prefix keeps GREATER_EQUAL apart from AFTER, which already uses ">=". Without
		// it, the reverse map would let one key overwrite the other.
		compCond2Common.put(CompConditionOperator.GREATER_EQUAL, "NUM>=");
		compCond2Common.put(CompConditionOperator.LESS, "<");
		compCond2Common.put(CompConditionOperator.LESS_EQUAL, "NUM<=");

		common2CompCond.put("=", CompConditionOperator.EQUAL);
		common2CompCond.put(">=", CompConditionOperator.AFTER);
		common2CompCond.put("<=", CompConditionOperator.BEFORE);
		common2CompCond.put("LIKE", CompConditionOperator.LIKE);
		common2CompCond.put("IN", CompConditionOperator.IN);

		common2CompCond.put("<>", CompConditionOperator.NOT_EQUAL);
		common2CompCond.put("Y", CompConditionOperator.SELECTED);
		common2CompCond.put(">", CompConditionOperator.GREATER);
		common2CompCond.put("NUM>=", CompConditionOperator.GREATER_EQUAL);
		common2CompCond.put("<", CompConditionOperator.LESS);
		common2CompCond.put("NUM<=", CompConditionOperator.LESS_EQUAL);
	}

	/**
	 * get the common filter operator
	 */
	public static String getCommonFilterOperator(CompConditionOperator op) {
		return compCond2Common.get(op);
	}

	/**
	 * get the CompCondition from the common filter operator
	 */
	public static CompConditionOperator getCompConditionOperator(String op) {
		return common2CompCond.get(op);
	}

}
