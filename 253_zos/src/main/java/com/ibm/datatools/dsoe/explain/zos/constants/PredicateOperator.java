/*
 * Maps predicate operator names to shared PredicateOperator constants. getType trims its input and
 * tests it against each known name with case-sensitive equals, so the order of the tests does not
 * change the result. A match returns the static instance, which can be compared with ==, and
 * anything else returns a new instance per call.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class PredicateOperator extends ExplainDataType
{

	public static final PredicateOperator EQUAL = new PredicateOperator("EQUAL");

	public static final PredicateOperator RANGE = new PredicateOperator("RANGE");

	public static final PredicateOperator BETWEEN = new PredicateOperator("BETWEEN");

	public static final PredicateOperator IN = new PredicateOperator("IN");

	public static final PredicateOperator LIKE = new PredicateOperator("LIKE");

	public static final PredicateOperator NOT_LIKE = new PredicateOperator("NOT LIKE");

	public static final PredicateOperator EXISTS = new PredicateOperator("EXISTS");

	public static final PredicateOperator NOT_EXIST = new PredicateOperator("NOTEXIST");

	public static final PredicateOperator SUBQUERY = new PredicateOperator("SUBQUERY");

	public static final PredicateOperator HAVING = new PredicateOperator("HAVING");

	public static final PredicateOperator XEXISTS = new PredicateOperator("XEXISTS");

	/**
	 * getType returns this constant for both "NXEXIST" and "NXEXISTS".
	 */
	public static final PredicateOperator NXEXIST = new PredicateOperator("NXEXIST");

	/**
	 * getType has no test for "OTHERS", so that text reaches the default branch and yields a new
	 * instance rather than this constant.
	 */
	public static final PredicateOperator OTHERS = new PredicateOperator("OTHERS");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private PredicateOperator(String type)
	{
		super(type);
	}

	/**
	 * Get the predicate compare operator for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the PredicateOperator, return null if typeDesc is null
	 * @return the PredicateOperator
	 */
	public static PredicateOperator getType(String typeDesc)
	{
		// Null returns null; empty or blank text gets no special case and ends in the default
		// branch.
		if (typeDesc == null)
			return null;
		// Trimming removes only outer spaces, so "NOT LIKE" must keep exactly one inner space;
		// "NOT  LIKE" becomes a new instance.
		if (typeDesc.trim().equals("EQUAL"))
			return EQUAL;
		else if (typeDesc.trim().equals("RANGE"))
			return RANGE;
		else if (typeDesc.trim().equals("BETWEEN"))
			return BETWEEN;
		else if (typeDesc.trim().equals("IN"))
			return IN;
		else if (typeDesc.trim().equals("LIKE"))
			return LIKE;
		else if (typeDesc.trim().equals("NOT LIKE"))
			return NOT_LIKE;
		else if (typeDesc.trim().equals("EXISTS"))
			return EXISTS;
		else if (typeDesc.trim().equals("NOTEXIST"))
			return NOT_EXIST;
		else if (typeDesc.trim().equals("XEXISTS"))
			return XEXISTS;
		else if (typeDesc.trim().equals("NXEXIST") || typeDesc.trim().equals("NXEXISTS"))
			return NXEXIST;
		else if (typeDesc.trim().equals("SUBQUERY"))
			return SUBQUERY;
		else if (typeDesc.trim().equals("HAVING"))
			return HAVING;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(PredicateOperator.class.getName(),
						"PredicateOperator.getType()", "warning!!! new type:" + typeDesc);
			}
			// The new instance holds the input as given, untrimmed.
			return new PredicateOperator(typeDesc);
		}
	}

}
