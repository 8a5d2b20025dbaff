/*
 * Maps one-character index type codes to a fixed set of shared constants and back. valueOf
 * compares its argument with each constant's code and returns that constant, so callers can
 * compare results with ==; an unknown code yields null after a trace message.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class WIAIndexType {

	/**
	 * Index type: DPSI Data partitioned secondary index
	 */
	public static final WIAIndexType DPSI = new WIAIndexType("D");

	/**
	 * Index type: TYPE_2 Type 2 index
	 */
	public static final WIAIndexType TYPE_2 = new WIAIndexType("2");

	/**
	 * Index type: TYPE_1 Type 1 index
	 */
	public static final WIAIndexType TYPE_1 = new WIAIndexType("1");

	/**
	 * Index type: PARTIIONING Partitioning index
	 */
	public static final WIAIndexType PARTIIONING = new WIAIndexType("P");

	private String indexType;

	private static final String CLASS_NAME = WIAIndexType.class.getName();

	private WIAIndexType(String type)
	{
		indexType = type;
	}

	public String toString()
	{
		return indexType;
	}

	public static WIAIndexType valueOf(String type)
	{
		String METHOD_NAME = "valueOf(String)";

		// A null argument throws NullPointerException here because equals is called on it; an
		// empty or multi-character string matches nothing and returns null.
		if (type.equals(DPSI.toString()))
			return DPSI;
		else if (type.equals(TYPE_2.toString()))
			return TYPE_2;
		else if (type.equals(TYPE_1.toString()))
			return TYPE_1;
		else if (type.equals(PARTIIONING.toString()))
			return PARTIIONING;
		else
		{
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Invalid value for index type: " + type);
			return null;
		}
	}
}
