/*
 * Represents a table's priority as one of five shared constants, each with a numeric weight and a
 * description; toInteger exposes the weight and toString the description. Both valueOf overloads
 * resolve back to the same constants, the string form by parsing and then delegating to the
 * integer form.
 */
package com.ibm.datatools.dsoe.wia.zos;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

/**
 * 
 * WIA table priority enum
 *
 */

public class WIATablePriority 
{

	/**
	 * Only the values -1, 0, 1, 3 and 5 are valid; 2 and 4 have no constant.
	 */
	public static final WIATablePriority DISABLE = new WIATablePriority(-1, "disable index recommendation");
	public static final WIATablePriority NO_PRIORITY = new WIATablePriority(0, "no priority");
	public static final WIATablePriority LOW = new WIATablePriority(1, "low");
	public static final WIATablePriority MEDIUM = new WIATablePriority(3, "medium");
	public static final WIATablePriority HIGH = new WIATablePriority(5, "high");
	private int priorityNumber;
	private String description;
	private static final String CLASS_NAME = WIATablePriority.class.getName();

	
	private WIATablePriority(int nPolicy, String desc)
	{
		this.priorityNumber = nPolicy; 
		this.description = desc;
	}

	public String toString()
	{
		return this.description;
	}
	
	public int toInteger()
	{
		return this.priorityNumber;
	}
	
	public static WIATablePriority valueOf(String priorityNumber) { 
		String METHOD_NAME = "valueOf(String)";
		try {
			// Parsing accepts a sign, so "-1" gives DISABLE; "abc" or null reach the catch and
			// return null, and " 3" also fails because nothing is trimmed.
			int tInt = Integer.valueOf(priorityNumber).intValue();
			return valueOf(tInt);			
		} catch (NumberFormatException e) {
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for table priority: "+priorityNumber);
			return null; 
		}
	}
	
	public static WIATablePriority valueOf(int priorityNumber)
	{
		String METHOD_NAME = "valueOf(int)";
		switch(priorityNumber)
		{
		case -1: return DISABLE;
		case 0: return NO_PRIORITY;
		case 1: return LOW;
		case 3: return MEDIUM;
		case 5: return HIGH;
		default: 
		{
			if(WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Error: Invalid value for table priority: "+priorityNumber);
			return null; 
		}
		}		
	} 

}
