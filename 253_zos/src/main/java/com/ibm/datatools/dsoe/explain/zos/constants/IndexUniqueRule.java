/*
 * Maps the one-letter unique-rule codes of an index to shared constants. getType looks only at the
 * first character of its input, so each known code always yields the same static instance and
 * results can be compared with ==. Any other first character gets a fresh instance per call that
 * holds the whole input string, so two such results are never the same object.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class IndexUniqueRule extends ExplainDataType
{

	public static final IndexUniqueRule DUPLICATE = new IndexUniqueRule("D");

	public static final IndexUniqueRule UNIQUE = new IndexUniqueRule("U");

	public static final IndexUniqueRule UNIQUE_PRIMARY = new IndexUniqueRule("P");

	public static final IndexUniqueRule UNIQUE_CONSTRAINT = new IndexUniqueRule("C");

	public static final IndexUniqueRule UNIQUE_NOT_NULL = new IndexUniqueRule("N");

	public static final IndexUniqueRule UNIQUE_PARENT_KEY = new IndexUniqueRule("R");

	public static final IndexUniqueRule UNIQUE_ROWID_DEFAULT = new IndexUniqueRule("G");

	public static final IndexUniqueRule XML = new IndexUniqueRule("X");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private IndexUniqueRule(String type)
	{
		super(type);
	}

	/**
	 * Get the index unique rule for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the index unique rule
	 */
	public static IndexUniqueRule getType(String typeDesc)
	{
		// Empty input returns null rather than an instance, and charAt(0) below depends on this
		// check.
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// No trimming is done, so "UX" maps to UNIQUE while " U" falls to the default branch.
		char tChar = typeDesc.charAt(0);
		switch (tChar) {
			case 'D':
				return DUPLICATE;
			case 'U':
				return UNIQUE;
			case 'P':
				return UNIQUE_PRIMARY;
			case 'C':
				return UNIQUE_CONSTRAINT;
			case 'N':
				return UNIQUE_NOT_NULL;
			case 'R':
				return UNIQUE_PARENT_KEY;
			case 'G':
				return UNIQUE_ROWID_DEFAULT;
			case 'X':
				return XML;
			default:
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(IndexUniqueRule.class.getName(),
							"IndexUniqueRule.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				return new IndexUniqueRule(typeDesc);
		}
	}
}
