package com.ibm.datatools.dsoe.wapc.ui.filter.model;

/**
 * Provide a interface for all model filter
 * 
 */
public class Filter {
	

	/**
	 * Comparison applied to a numeric runtime metric against its threshold.
	 */
	public enum NumberOperator {
		GT, GE, LE, LT
	}
	
	public enum StringOperator{
		EQUAL, LIKE, IN, NOT_EQUAL
	}
	
	public enum TimeOperator{
		BEFORE, AFTER, SELECTED
	}

}
