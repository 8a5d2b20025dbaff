/*
 * Defines a fixed set of predicate type constants, each wrapping a one-character code. toString
 * returns that code for storage, and valueOf maps a stored code back to the shared instance. The
 * constructor is private, so these seven instances are the only ones, and callers can compare them
 * with ==.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * 
 * Class for predicate type
 * 
 *
 */
public class WIAPredicateType 
{
	public static final WIAPredicateType LOCAL_EQUAL = new WIAPredicateType("E");

	public static final WIAPredicateType LOCAL_RANGE = new WIAPredicateType("R");

	public static final WIAPredicateType LOCAL_IN = new WIAPredicateType("I");
	
	public static final WIAPredicateType LOCAL_IN_NONCORR_SUBQ = new WIAPredicateType("N");

	public static final WIAPredicateType JOIN = new WIAPredicateType("J");

	public static final WIAPredicateType STAGE1 = new WIAPredicateType("1");
	
	public static final WIAPredicateType STAGE1_NOT_IN = new WIAPredicateType("O");
	
	private String predicateType;
	
	private static final String CLASS_NAME = WIAPredicateType.class.getName();

	private WIAPredicateType(String type)
	{
		this.predicateType = type;
	}
	
	public String toString()
	{
		return this.predicateType;
	}
	/**
	 * get the predicate type for the given code
	 * 
	 * @param type
	 * @return the matching predicate type, or null if the code is unknown
	 */
	public static WIAPredicateType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		
		// Codes are compared case-sensitively in declaration order; a null argument throws
		// NullPointerException at this first equals call.
		if (type.equals(LOCAL_EQUAL.toString()))
			return LOCAL_EQUAL;
		if (type.equals(LOCAL_RANGE.toString()))
			return LOCAL_RANGE;
		if (type.equals(LOCAL_IN.toString()))
			return LOCAL_IN;
		if (type.equals(LOCAL_IN_NONCORR_SUBQ.toString()))
			return LOCAL_IN_NONCORR_SUBQ;
		if (type.equals(JOIN.toString()))
			return JOIN;
		if (type.equals(STAGE1.toString()))
			return STAGE1;
		if (type.equals(STAGE1_NOT_IN.toString()))
			return STAGE1_NOT_IN;
		
		if(WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
					"Invalid value for predicate type: " + type);
		}
		
		// An unknown code, such as "X", yields null after an optional trace message, so callers
		// must check the result.
		return null;
	}
}
