/*
 * Represents index uniqueness rules as seven shared constants, each holding a one-letter code that
 * toString returns. valueOf turns a stored code back into the matching constant by comparing it
 * with each code in turn, so the result can be compared by identity; the constructor is private,
 * so no other instances exist.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class WIAIndexUniqueRule {

	/**
	 * Index unique rule: UNIQUE
	 */
	public static final WIAIndexUniqueRule UNIQUE = new WIAIndexUniqueRule("U");

	/**
	 * Index unique rule: DUPLICATE
	 */
	public static final WIAIndexUniqueRule DUPLICATE = new WIAIndexUniqueRule("D");

	/**
	 * Index unique rule: PRIMARY
	 */
	public static final WIAIndexUniqueRule PRIMARY = new WIAIndexUniqueRule("P");

	/**
	 * Index unique rule: CONSTRAINT
	 */
	public static final WIAIndexUniqueRule CONSTRAINT = new WIAIndexUniqueRule("C");

	/**
	 * Index unique rule: NOT_NULL
	 */
	public static final WIAIndexUniqueRule NOT_NULL = new WIAIndexUniqueRule("N");

	/**
	 * Index unique rule: PARENT_KEY
	 */
	public static final WIAIndexUniqueRule PARENT_KEY = new WIAIndexUniqueRule("R");

	/**
	 * Index unique rule: GENERATED_ROWID
	 */
	public static final WIAIndexUniqueRule GENERATED_ROWID = new WIAIndexUniqueRule("G");

	private String uniqueRule;

	private static final String CLASS_NAME = WIAIndexUniqueRule.class.getName();

	private WIAIndexUniqueRule(String unique)
	{
		uniqueRule = unique;
	}

	public String toString()
	{
		return uniqueRule;
	}

	public static WIAIndexUniqueRule valueOf(String unique)
	{
		String METHOD_NAME = "valueOf(String)";

		// Case matters: "u" does not match UNIQUE and falls through to the null return, and a null
		// argument throws NullPointerException from equals.
		if (unique.equals(UNIQUE.toString()))
			return UNIQUE;
		else if (unique.equals(DUPLICATE.toString()))
			return DUPLICATE;
		else if (unique.equals(PRIMARY.toString()))
			return PRIMARY;
		else if (unique.equals(CONSTRAINT.toString()))
			return CONSTRAINT;
		else if (unique.equals(NOT_NULL.toString()))
			return NOT_NULL;
		else if (unique.equals(PARENT_KEY.toString()))
			return PARENT_KEY;
		else if (unique.equals(GENERATED_ROWID.toString()))
			return GENERATED_ROWID;
		else
		{
			// Unknown codes are traced only when tracing is on, and the caller sees them as null
			// rather than as an exception.
			if (WIATraceLogger.isTraceEnabled())
				WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME,
						"Invalid value for index unique rule: " + unique);
			return null;
		}
	}
}
