/*
 * A fixed set of eight predicate kinds, each wrapping a one-character code that toString returns.
 * The constructor is private, so these constants are the only instances, and identity comparison
 * works on them.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WIAPredicateType {
	public static final WIAPredicateType LOCAL_EQUAL = new WIAPredicateType("E");
	public static final WIAPredicateType LOCAL_RANGE = new WIAPredicateType("R");
	public static final WIAPredicateType LOCAL_IN= new WIAPredicateType("I");
	public static final WIAPredicateType LOCAL_IN_NONCORR_SUBQ = new WIAPredicateType("N");
	public static final WIAPredicateType JOIN=new WIAPredicateType("J");
	public static final WIAPredicateType JOIN_RANGE = new WIAPredicateType("M");
	public static final WIAPredicateType STAGE1 = new WIAPredicateType("1");
	public static final WIAPredicateType STAGE1_NOT_IN = new WIAPredicateType("O");
	
	private String predicateType;
	
	private static final String CLASS_NAME = WIAPredicateType.class.getName();

	private WIAPredicateType(String type)
    {
		this.predicateType = type;
    }
	
	public String toString(){
		return predicateType;
	}
	
	/**
	 * Tests each code in turn and checks JOIN_RANGE last. The eight codes all differ, so the order
	 * does not change the result: "M" yields JOIN_RANGE. An unmatched code, such as a lowercase
	 * letter, returns null and is traced only when tracing is enabled. The argument must not be
	 * null.
	 */
	public static WIAPredicateType valueOf(String type){
		final String METHOD_NAME = "valueOf(String)";
		
		if (type.equals(LOCAL_EQUAL.toString()))
		{
			return LOCAL_EQUAL;
		}
		else if (type.equals(LOCAL_RANGE.toString()))
		{
			return LOCAL_RANGE;
		}
		else if (type.equals(LOCAL_IN.toString()))
		{
			return LOCAL_IN;
		}
		else if (type.equals(LOCAL_IN_NONCORR_SUBQ.toString()))
		{
			return LOCAL_IN_NONCORR_SUBQ;
		}
		else if (type.equals(JOIN.toString()))
		{
			return JOIN;
		}
		else if (type.equals(STAGE1.toString()))
		{
			return STAGE1;
		}	
		else if (type.equals(STAGE1_NOT_IN.toString()))
		{
			return STAGE1_NOT_IN;
		}
		else if (type.equals(JOIN_RANGE.toString()))
		{
			return JOIN_RANGE;
		}
		else
		{  		
			if (WIATraceLogger.isTraceEnabled())
		  		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for predicate type: " + type);
			
			return null;
		}
	}
}
