package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * Comparison operators used by CompCondition.
 */
public enum CompConditionOperator {
	
	EQUAL,
	NOT_EQUAL,
	LIKE,
	BEFORE,
	AFTER,
	
	/**
	 * to support multi-version filter
	 */
	SELECTED,
	
	/**
	 * to support int/long value from value list selection
	 */
	GREATER,
	GREATER_EQUAL,
	LESS,
	LESS_EQUAL,
	
	IN
	
}
