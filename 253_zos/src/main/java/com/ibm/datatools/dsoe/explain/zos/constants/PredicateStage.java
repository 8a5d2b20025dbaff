/*
 * Maps predicate stage names to shared PredicateStage constants. getType matches the trimmed input
 * without regard to case, so "matching" and "MATCHING" both return MATCHING; unmatched text yields
 * a new instance.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class PredicateStage extends ExplainDataType
{

	public static final PredicateStage MATCHING = new PredicateStage("Matching");

	public static final PredicateStage SCREENING = new PredicateStage("Screening");

	/**
	 * getType also accepts "Stage1" in any case for this constant, but "Stage  1" with two inner
	 * spaces does not match.
	 */
	public static final PredicateStage STAGE1 = new PredicateStage("Stage 1");

	/**
	 * Reached likewise from "Stage 2" or "Stage2" in any case.
	 */
	public static final PredicateStage STAGE2 = new PredicateStage("Stage 2");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private PredicateStage(String type)
	{
		super(type);
	}

	/**
	 * Get the PredicateStage for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the PredicateStage, return null if typeDesc is null
	 * @return the PredicateStage
	 */
	public static PredicateStage getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;
		if (typeDesc.trim().equalsIgnoreCase("Matching"))
			return MATCHING;
		else if (typeDesc.trim().equalsIgnoreCase("Screening"))
			return SCREENING;
		else if (typeDesc.trim().equalsIgnoreCase("Stage 1") || typeDesc.trim().equalsIgnoreCase("Stage1"))
			return STAGE1;
		else if (typeDesc.trim().equalsIgnoreCase("Stage 2") || typeDesc.trim().equalsIgnoreCase("Stage2"))
			return STAGE2;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(PredicateStage.class.getName(),
						"PredicateStage.getType()", "warning!!! new type:" + typeDesc);
			}
			// Unmatched text, including empty or blank text, yields a new instance holding the
			// untrimmed input.
			return new PredicateStage(typeDesc);
		}
	}

}
