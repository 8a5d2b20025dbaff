/*
 * Lists the kinds of column reference as shared instances, each with a one-character code. The
 * codes include the digits "1" and "2" as well as letters. toString returns the code, and valueOf
 * looks the code up among the seven constants. An unmatched code is traced and returns null, and a
 * null argument throws NullPointerException.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class ColumnRefType
{
	public static final ColumnRefType PREDICATE = new ColumnRefType("P");

	public static final ColumnRefType PREDICATE_LOCAL_IN_NONCORR_SUBQ = new ColumnRefType("N");

	public static final ColumnRefType STAGE1_PREDICATE = new ColumnRefType("1");

	public static final ColumnRefType STAGE1_NOT_IN = new ColumnRefType("O");

	public static final ColumnRefType STAGE2_PREDICATE = new ColumnRefType("2");

	public static final ColumnRefType SELECT = new ColumnRefType("S");

	public static final ColumnRefType GB_OB_DISTINCT = new ColumnRefType("G");

	private String columnRefType;

	private static final String CLASS_NAME = ColumnRefType.class.getName();

	private ColumnRefType(String type)
	{
		this.columnRefType = type;
	}

	public String toString()
	{
		return columnRefType;
	}

	public static ColumnRefType valueOf(String type)
	{
		final String METHOD_NAME = "valueOf(String)";
		// The checks run in a different order from the declarations, but each code is unique, so
		// the order does not matter; a new constant needs its own check here or valueOf will
		// return null for it.
		if (type.equals(PREDICATE.toString()))
			return PREDICATE;
		if (type.equals(PREDICATE_LOCAL_IN_NONCORR_SUBQ.toString()))
			return PREDICATE_LOCAL_IN_NONCORR_SUBQ;
		if (type.equals(SELECT.toString()))
			return SELECT;
		if (type.equals(GB_OB_DISTINCT.toString()))
			return GB_OB_DISTINCT;
		if(type.equals(STAGE1_PREDICATE.toString()))
			return STAGE1_PREDICATE;
		if(type.equals(STAGE1_NOT_IN.toString()))
			return STAGE1_NOT_IN;
		if(type.equals(STAGE2_PREDICATE.toString()))
			return STAGE2_PREDICATE;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for column reference type: " + type);
		}
		return null;
	}
}
