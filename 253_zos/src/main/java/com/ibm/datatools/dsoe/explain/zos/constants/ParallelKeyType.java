/*
 * Maps the single-digit codes for a parallel key's data type to shared constants, from '1' for
 * INTEGER through '9' for SMALLINT. getType switches on the first character only, returning the
 * static instance for a known digit and a fresh instance holding the whole input otherwise.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class ParallelKeyType extends ExplainDataType
{

	public static final ParallelKeyType INTEGER = new ParallelKeyType("1");

	public static final ParallelKeyType CHAR = new ParallelKeyType("2");

	public static final ParallelKeyType FLOAT = new ParallelKeyType("3");

	public static final ParallelKeyType DECIMAL = new ParallelKeyType("4");

	public static final ParallelKeyType DATE = new ParallelKeyType("5");

	public static final ParallelKeyType TIME = new ParallelKeyType("6");

	public static final ParallelKeyType TIMESTAMP = new ParallelKeyType("7");

	public static final ParallelKeyType VARCHAR = new ParallelKeyType("8");

	public static final ParallelKeyType SMALLINT = new ParallelKeyType("9");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private ParallelKeyType(String type)
	{
		super(type);
	}

	/**
	 * Get ParallelKeyType for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the parallel key type
	 */
	public static ParallelKeyType getType(String typeDesc)
	{
		// Null or empty input returns null, which keeps charAt(0) from throwing.
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// Only the first character counts: "10" resolves to INTEGER, while "0" or a leading space
		// falls to the default branch.
		char tChar = typeDesc.charAt(0);
		switch (tChar) {
			case '1':
				return INTEGER;
			case '2':
				return CHAR;
			case '3':
				return FLOAT;
			case '4':
				return DECIMAL;
			case '5':
				return DATE;
			case '6':
				return TIME;
			case '7':
				return TIMESTAMP;
			case '8':
				return VARCHAR;
			case '9':
				return SMALLINT;
			default:
				// The guard skips building the message string when tracing is off.
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(ParallelKeyType.class.getName(),
							"ParallelKeyType.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				return new ParallelKeyType(typeDesc);
		}
	}
}
