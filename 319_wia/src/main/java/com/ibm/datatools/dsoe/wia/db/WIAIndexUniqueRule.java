/*
 * A fixed set of seven index uniqueness rules, each wrapping a one-character code that toString
 * returns. The constructor is private, so these constants are the only instances, and values
 * returned by valueOf can be compared by identity.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WIAIndexUniqueRule {
	
	public static final WIAIndexUniqueRule UNIQUE = new WIAIndexUniqueRule("U");
	public static final WIAIndexUniqueRule DUPLICATE = new WIAIndexUniqueRule("D");
	public static final WIAIndexUniqueRule PRIMARY =new WIAIndexUniqueRule("P");
	public static final WIAIndexUniqueRule CONSTRAINT =new WIAIndexUniqueRule("C");
	public static final WIAIndexUniqueRule NOT_NULL =new WIAIndexUniqueRule("N");
	public static final WIAIndexUniqueRule PARENT_KEY =new WIAIndexUniqueRule("R");
	public static final WIAIndexUniqueRule GENERATED_ROWID =new WIAIndexUniqueRule("G");
		
	private String uniqueRule;
	
	private static final String CLASS_NAME = WIAIndexUniqueRule.class.getName();
	private WIAIndexUniqueRule(String unique)
    {
		this.uniqueRule = unique;
    }
	
	public String toString(){
		return uniqueRule;
	}
	
	/**
	 * Checks the codes in declaration order and returns the first constant whose code equals the
	 * argument exactly, so "P" gives PRIMARY while "p" gives null. An unknown code returns null
	 * and is traced only when tracing is enabled, so callers must handle null. A null argument
	 * throws NullPointerException at the first comparison.
	 */
	public static WIAIndexUniqueRule valueOf(String unique){
		final String METHOD_NAME = "valueOf(String)";
		
		if (unique.equals(UNIQUE.toString()))
		{
			return UNIQUE;
		}
		else if (unique.equals(DUPLICATE.toString()))
		{
			return DUPLICATE;
		}
		else if (unique.equals(PRIMARY.toString()))
		{
			return PRIMARY;
		}
		else if (unique.equals(CONSTRAINT.toString()))
		{
			return CONSTRAINT;
		}
		else if (unique.equals(NOT_NULL.toString()))
		{
			return NOT_NULL;
		}
		else if (unique.equals(PARENT_KEY.toString()))
		{
			return PARENT_KEY;
		}
		else if (unique.equals(GENERATED_ROWID.toString()))
		{
			return GENERATED_ROWID;
		}
		else
		{  		
			if (WIATraceLogger.isTraceEnabled())
		  		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for index unique rule: " + unique);
			
			return null;
		}
	}
}
