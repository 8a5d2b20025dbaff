package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class ParallelMode extends ExplainDataType
{

	/**
	 * The codes are single letters, and the switch in getType is case-sensitive.
	 */
	public static final ParallelMode IO = new ParallelMode("I");

	public static final ParallelMode CPU = new ParallelMode("C");

	public static final ParallelMode SYSPLEX = new ParallelMode("X");

	public static final ParallelMode NO = new ParallelMode("N");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private ParallelMode(String type)
	{
		super(type);
	}

	/**
	 * Get ParallelMode for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the parallel mode
	 */
	public static ParallelMode getType(String typeDesc)
	{
		// Null or empty gives null, so there is no value for "no parallel mode" other than the NO
		// constant for "N".
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// Only the first character matters: "CPU" maps to CPU and "IO" maps to IO. Untrimmed
		// blanks fall to the default.
		char tChar = typeDesc.charAt(0);
		switch (tChar) {
			case 'I':
				return IO;
			case 'C':
				return CPU;
			case 'X':
				return SYSPLEX;
			case 'N':
				return NO;
			default:
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(ParallelMode.class.getName(),
							"ParallelMode.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				// An unknown letter gets a new instance per call, carrying the full input text.
				return new ParallelMode(typeDesc);
		}
	}
}
