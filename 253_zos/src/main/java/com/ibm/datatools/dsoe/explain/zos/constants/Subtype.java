/*
 * Maps a one-letter subtype code to BIT for "B", MIXED for "M" or SBCS for "S", comparing the
 * trimmed text; empty or all-space input gives BLANK.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class Subtype extends ExplainDataType
{
	public static final Subtype BIT = new Subtype("B");

	public static final Subtype MIXED = new Subtype("M");

	public static final Subtype SBCS = new Subtype("S");

	public static final Subtype BLANK = new Subtype("");

	private Subtype(String type)
	{
		super(type);
	}

	public static Subtype getType(String typeDesc)
	{
		if(typeDesc == null)
			return null;
		else if(typeDesc.trim().equals("B"))
			return BIT;
		else if(typeDesc.trim().equals("M"))
			return MIXED;
		else if(typeDesc.trim().equals("S"))
			return SBCS;
		else if(typeDesc.trim().equals(""))
			return BLANK;
		else
        {
        	 // Unmatched codes, such as lowercase "b", are traced and returned as a new Subtype
        	 // rather than null.
        	 if(EPLogTracer.isTraceEnabled())
        		 EPLogTracer.traceOnly(Subtype.class.getName(), "Subtype.getType()", "warning!!! new type:" + typeDesc);
        	return new Subtype(typeDesc);
        }
	}
}
