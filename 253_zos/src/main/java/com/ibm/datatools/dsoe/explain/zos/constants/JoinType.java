/*
 * Maps join-type codes to shared JoinType constants. getType trims its input and compares the
 * whole string, returning the static instance for a known code and a new instance for anything
 * else.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class JoinType extends ExplainDataType
{

	public static final JoinType FULL_OUTER_JOIN = new JoinType("F");

	public static final JoinType LEFT_OUT_JOIN = new JoinType("L");

	public static final JoinType STAR_JOIN = new JoinType("S");

	public static final JoinType PAIRWISE_JOIN = new JoinType("P");

	/**
	 * A blank or all-space code resolves to this constant after trimming, while null input returns
	 * null instead.
	 */
	public static final JoinType INNER_OR_NOJOIN = new JoinType("");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private JoinType(String type)
	{
		super(type);
	}

	/**
	 * Get the JoinType for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the JoinType, return null if typeDesc is null
	 * @return the JoinType
	 */
	public static JoinType getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;
		if (typeDesc.trim().equals("F"))
			return FULL_OUTER_JOIN;
		else if (typeDesc.trim().equals("L"))
			return LEFT_OUT_JOIN;
		else if (typeDesc.trim().equals("S"))
			return STAR_JOIN;
		else if (typeDesc.trim().equals("P"))
			return PAIRWISE_JOIN;
		else if (typeDesc.trim().equals(""))
			return INNER_OR_NOJOIN;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(JoinType.class.getName(), "JoinType.getType()",
						"warning!!! new type:" + typeDesc);
			}
			// The new instance keeps the untrimmed input, so " X " is stored with its spaces.
			return new JoinType(typeDesc);
		}
	}

}
