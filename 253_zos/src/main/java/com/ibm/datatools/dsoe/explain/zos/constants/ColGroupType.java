/*
 * Maps column-group type codes to four shared constants by looking only at the first character of
 * the input, so "CX" still returns CARDINALITY. No trimming is done: a leading space falls through
 * to the traced fallback, which wraps the whole input in a new instance. Null or empty input
 * returns null.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for column group types
 * 
 */
public class ColGroupType extends ExplainDataType
{
	public static final ColGroupType CARDINALITY = new ColGroupType("C");
	public static final ColGroupType FREQUENCY = new ColGroupType("F");
	public static final ColGroupType NO_PAD_FREQUENCY = new ColGroupType("N");
	public static final ColGroupType HISTOGRAM = new ColGroupType("H");

	private ColGroupType(String type)
	{
		super(type);
	}

	public static ColGroupType getType(String typeDesc)
	{
		if (typeDesc == null || typeDesc.equals(""))
			return null;

		char tChar = typeDesc.charAt(0);
		switch (tChar)
		{
		case 'C':
			return CARDINALITY;
		case 'F':
			return FREQUENCY;
		case 'N':
			return NO_PAD_FREQUENCY;
		case 'H':
			return HISTOGRAM;
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ColGroupType.class.getName(), "ColGroupType.getType()",
					"warning!!! new type:" + typeDesc);

		return new ColGroupType(typeDesc);
	}

}
