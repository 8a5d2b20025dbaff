/*
 * Maps GROUP BY, ORDER BY and DISTINCT column sets to one-letter codes through the same pattern:
 * toString gives the code, valueOf returns the shared instance, and an unknown code returns null.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class ColumnSetType
{
	public static final ColumnSetType GROUP_BY = new ColumnSetType("G");

	public static final ColumnSetType ORDER_BY = new ColumnSetType("O");

	public static final ColumnSetType DISTINCT = new ColumnSetType("D");

	private String columnSetType;

	private static final String CLASS_NAME = ColumnSetType.class.getName();

	private ColumnSetType(String type)
	{
		this.columnSetType = type;
	}

	public String toString()
	{
		return columnSetType;
	}

	public static ColumnSetType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		// "G" is also used by ColumnRefType, but the two classes are separate, so their instances
		// are never equal to each other.
		if (type.equals(GROUP_BY.toString()))
			return GROUP_BY;
		if (type.equals(ORDER_BY.toString()))
			return ORDER_BY;
		if (type.equals(DISTINCT.toString()))
			return DISTINCT;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for column set type: " + type);
		}
		return null;
	}
}
