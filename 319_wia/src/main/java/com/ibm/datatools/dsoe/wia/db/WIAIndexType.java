/*
 * A fixed set of four index-type constants, each wrapping a one-character code that toString
 * returns. The constructor is private, so these are the only instances, and results of valueOf can
 * be compared with ==.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

public class WIAIndexType {

	public static final WIAIndexType DPSI = new WIAIndexType("D");
	public static final WIAIndexType TYPE_2 = new WIAIndexType("2");
	public static final WIAIndexType TYPE_1 = new WIAIndexType("1");
	public static final WIAIndexType PARTIIONING = new WIAIndexType("P");
	
	private String indexType;

	private static final String CLASS_NAME = WIAIndexType.class.getName();

	private WIAIndexType(String type)
    {
		this.indexType = type;
    }
	
	public String toString(){
		return indexType;
	}
	
	/**
	 * Compares the argument with each constant's code in turn, so "P" yields PARTIIONING. Matching
	 * is case-sensitive, and a null argument throws NullPointerException. An unknown code returns
	 * null after an optional trace entry.
	 */
	public static WIAIndexType valueOf(String type){
		final String METHOD_NAME = "valueOf(String)";
		
		if (type.equals(DPSI.toString()))
		{
			return DPSI;
		}
		else if (type.equals(TYPE_2.toString()))
		{
			return TYPE_2;
		}
		else if (type.equals(TYPE_1.toString()))
		{
			return TYPE_1;
		}
		else if (type.equals(PARTIIONING.toString()))
		{
			return PARTIIONING;
		}
		else
		{  		
			if (WIATraceLogger.isTraceEnabled())
		  		WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for index type: " + type);
			
			return null;
		}
	}
}
