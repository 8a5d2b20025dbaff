package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class ParallelStyle extends ExplainDataType
{

	public static final ParallelStyle RIRO = new ParallelStyle("RIRO");

	public static final ParallelStyle WIRO = new ParallelStyle("WIRO");

	public static final ParallelStyle WIWO = new ParallelStyle("WIWO");

	/**
	 * IO holds the empty code and is the fallback for missing input.
	 */
	public static final ParallelStyle IO = new ParallelStyle("");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private ParallelStyle(String type)
	{
		super(type);
	}

	/**
	 * Get ParallelStyle for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the ParallelStyle, return ParallelStyle.IO if typeDesc
	 *            is null or length is 0
	 * @return the ParallelStyle
	 */
	public static ParallelStyle getType(String typeDesc)
	{
		// Unlike the other types, null input maps to IO, so this getType never returns null.
		if (typeDesc == null)
			return IO;
		// Blank-only input also maps to IO. The comparisons below trim, so " RIRO " is RIRO.
		if (typeDesc.trim().length() == 0)
			return IO;
		else if (typeDesc.trim().equals("RIRO"))
			return RIRO;
		else if (typeDesc.trim().equals("WIRO"))
			return WIRO;
		else if (typeDesc.trim().equals("WIWO"))
			return WIWO;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(ParallelStyle.class.getName(),
						"ParallelStyle.getType()", "warning!!! new type:" + typeDesc);
			}
			// Unrecognized text becomes a new untrimmed instance on each call.
			return new ParallelStyle(typeDesc);
		}
	}

}
