package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class IndexPaddedType extends ExplainDataType
{

	public static final IndexPaddedType PADDED = new IndexPaddedType("Y");

	public static final IndexPaddedType NOT_PADDED = new IndexPaddedType("N");

	/**
	 * BLANK holds the empty code. getType never returns it, because it maps an empty string to
	 * null.
	 */
	public static final IndexPaddedType BLANK = new IndexPaddedType("");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	public IndexPaddedType(String type)
	{
		super(type);
	}

	/**
	 * Get the padded type for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the type, return null if typeDesc is empty or null
	 * @return the padded type
	 */
	public static IndexPaddedType getType(String typeDesc)
	{
		// Null and the empty string both give null. A string of blanks is passed on to the
		// character switch.
		if (typeDesc == null || typeDesc.equals(""))
			return null;
		// Only the first character is read and nothing is trimmed, so "YES" maps to PADDED and "
		// Y" is unknown.
		char tChar = typeDesc.charAt(0);

		switch (tChar) {
			case 'Y':
				return PADDED;

			case 'N':
				return NOT_PADDED;

			default:
				if (EPLogTracer.isTraceEnabled()) {
					EPLogTracer.traceOnly(IndexPaddedType.class.getName(),
							"IndexPaddedType.getType()",
							new StringBuilder("warning!!! new type:").append(typeDesc).toString());
				}
				// The whole unrecognized string, not just its first character, becomes the new
				// type.
				return new IndexPaddedType(typeDesc);

		}

	}
}
