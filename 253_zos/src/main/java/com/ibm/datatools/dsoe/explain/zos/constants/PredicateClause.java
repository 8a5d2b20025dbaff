package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class PredicateClause extends ExplainDataType
{

	/**
	 * The constructor is public, so instances other than these four can exist.
	 */
	public static final PredicateClause WHERE = new PredicateClause("WHERE");

	public static final PredicateClause ON = new PredicateClause("ON");

	public static final PredicateClause HAVING = new PredicateClause("HAVING");

	public static final PredicateClause SELECT = new PredicateClause("SELECT");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public PredicateClause(String type)
	{
		super(type);
	}

	/**
	 * Get the PredicateClause for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the PredicateClause, return null if typeDesc is null
	 * @return the PredicateClause
	 */
	public static PredicateClause getType(String typeDesc)
	{
		// Null gives null. Blank input falls through to the unknown branch, because no constant
		// has an empty code.
		if (typeDesc == null)
			return null;
		// Trimmed, case-sensitive matches only: "where" is treated as a new type.
		if (typeDesc.trim().equals("WHERE"))
			return WHERE;
		else if (typeDesc.trim().equals("ON"))
			return ON;
		else if (typeDesc.trim().equals("HAVING"))
			return HAVING;
		else if (typeDesc.trim().equals("SELECT"))
			return SELECT;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(PredicateClause.class.getName(),
						"PredicateClause.getType()", "warning!!! new type:" + typeDesc);
			}
			// Each unknown clause gives a fresh instance holding the raw input.
			return new PredicateClause(typeDesc);
		}
	}

}
