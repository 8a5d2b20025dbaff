package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * The source of the explain information.
 * 
 */
public class ExplainSource extends ExplainDataType
{

	/**
	 * Each constant is one shared instance, so callers can compare the values that getType returns
	 * for known codes with these constants by reference.
	 */
	public static final ExplainSource CACHE = new ExplainSource("CACHE");

	public static final ExplainSource CATALOG = new ExplainSource("CATALOG");

	public static final ExplainSource MONITOR = new ExplainSource("MONITOR");

	public static final ExplainSource OSC = new ExplainSource("OSC");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private ExplainSource(String type)
	{
		super(type);
	}

	/**
	 * Get the ExplainSource for typeDesc
	 * 
	 * @param typeDesc the description string for the ExplainSource, return null if typeDesc is null
	 * @return the ExplainSource
	 */
	public static ExplainSource getType(String typeDesc)
	{
		// A null input gives null, not a new instance.
		if (typeDesc == null)
			return null;
		// Leading and trailing blanks are trimmed before matching, so " CACHE " maps to CACHE.
		if (typeDesc.trim().equals("CACHE"))
			return CACHE;
		else if (typeDesc.trim().equals("CATALOG"))
			return CATALOG;
		else if (typeDesc.trim().equals("MONITOR"))
			return MONITOR;
		else if (typeDesc.trim().equals("OSC"))
			return OSC;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(ExplainSource.class.getName(),
						"ExplainSource.getType()", "warning!!! new type:" + typeDesc);
			}
			// An unknown code is kept rather than rejected, but each call builds a new instance,
			// so it never matches any constant by reference.
			return new ExplainSource(typeDesc);
		}
	}

}
