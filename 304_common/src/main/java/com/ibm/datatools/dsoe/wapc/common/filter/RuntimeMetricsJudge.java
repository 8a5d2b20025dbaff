/*
 * Decides whether a compared statement pair passes a set of runtime-metric conditions.
 * updateCondition copies in only the conditions whose key is one of the ten RT_ key names, adding
 * to or replacing earlier ones. match then tests every kept condition against the source and
 * target statements' metric values, parsed as doubles. A condition passes when either side that
 * has a value satisfies it. A side with no value is ignored. The entry matches only if all
 * conditions pass, so with no conditions every entry matches.
 */
package com.ibm.datatools.dsoe.wapc.common.filter;

import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntryJudge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class RuntimeMetricsJudge implements StatementEntryJudge {
	/**
	 * Holds enum names, not constants, because the condition maps are keyed by name and match
	 * turns each key back with CompFilterKeys.valueOf.
	 */
	private static ArrayList<String> allowedCompFilterKeys;
	
	static {
		allowedCompFilterKeys = new ArrayList<String>();
        allowedCompFilterKeys.add(CompFilterKeys.RT_EXECUTION_COUNT.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_ROWS_RETURNED.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_TOTAL_CPU.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_AVERAGE_CPU.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_TOTAL_ELAPSED.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_AVERAGE_ELAPSED.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_GETPAGE.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_AVERAGE_GETPAGE.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_IO_WAIT_TIME.name());
        allowedCompFilterKeys.add(CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME.name());
	}
	
	/**
	 * Keyed by CompFilterKeys name and kept across updateCondition calls; a key once added is only
	 * ever replaced, never removed.
	 */
	private HashMap<String, CompCondition> conditionMap;
	
	public RuntimeMetricsJudge() {
		conditionMap = new HashMap<String, CompCondition>();
	}
	
	@Override
	public void updateCondition(HashMap<String, CompCondition> condMap) {
		// Keys outside the allowed list are dropped silently. A key already present is overwritten
		// by the new condition.
		Set<String> keys = condMap.keySet();
		for (String key : keys) {
			if (allowedCompFilterKeys.contains(key)) {
				conditionMap.put(key, condMap.get(key));
			}
		}
	}

	@Override
	public boolean match(StatementEntry entry) {
		Statement sourceStatement = entry.getSourceStatement();
		Statement targetStatement = entry.getTargetStatement();
		Set<String> keys = conditionMap.keySet();
		for (String key : keys) {
			CompCondition condition = conditionMap.get(key);
			CompConditionOperator operator = condition.getOp();
			String value = condition.getRhs();
			// The metrics maps are looked up by enum constant and their values cast to String; a
			// non-numeric value makes Double.valueOf throw NumberFormatException.
			String sourceValue = (String) sourceStatement.getRuntimeMetrics().get(CompFilterKeys.valueOf(key));
			String targetValue = (String) targetStatement.getRuntimeMetrics().get(CompFilterKeys.valueOf(key));
			// Example: RT_TOTAL_CPU GREATER 10 with source "5" and target "12". Source fails,
			// target passes, so the loop goes on. With source "5" and an empty target, match
			// returns false.
			if (sourceValue != null && sourceValue.length() > 0) {
				if (!match(Double.valueOf(sourceValue), operator, value)) {
					if (targetValue != null && targetValue.length() > 0) {
						if (!match(Double.valueOf(targetValue), operator, value)) return false;
					} else {
						return false;
					}
				}
			} else if (targetValue != null && targetValue.length() > 0) {
				if (!match(Double.valueOf(targetValue), operator, value)) return false;
			}
		}
		
		return true;
	}

	/**
	 * The right-hand side is parsed on every call, so a non-numeric rhs throws
	 * NumberFormatException here. An operator outside the five handled ones always yields false.
	 */
	private boolean match(Double toCompare, CompConditionOperator operator, String condRHS) {
		Double rhsValue = new Double(condRHS);

        if (operator.equals(CompConditionOperator.EQUAL))
        {
        	// Compares unboxed doubles, because == on two Double objects would compare references;
        	// the relational operators below unbox automatically.
        	if (toCompare.doubleValue() == rhsValue.doubleValue()) {
        		return true;
        	} 
        }
        else if (operator.equals(CompConditionOperator.GREATER))
        {
        	if (toCompare > rhsValue) {
        		return true;
        	}
        }
        else if (operator.equals(CompConditionOperator.GREATER_EQUAL))
        {
        	if (toCompare >= rhsValue) {
        		return true;
        	}
        }
        else if (operator.equals(CompConditionOperator.LESS))
        {
        	if (toCompare < rhsValue) {
        		return true;
        	}
        }
        else if (operator.equals(CompConditionOperator.LESS_EQUAL))
        {
        	if (toCompare <= rhsValue) {
        		return true;
        	}
        }

        return false;
	}
}
