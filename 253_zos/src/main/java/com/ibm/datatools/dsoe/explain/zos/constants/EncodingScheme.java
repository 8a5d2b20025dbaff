/*
 * Maps the encoding scheme code to EBCDIC, ASCII, MULTIPLE, UNICODE or BLANK after trimming the
 * input. Null returns null, while an empty or all-whitespace code returns BLANK, so callers can
 * tell a missing value from a blank one. Any other code is traced when tracing is on and wrapped,
 * untrimmed, in a new EncodingScheme.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for encoding scheme
 * 
 */
public class EncodingScheme extends ExplainDataType
{
	public static final EncodingScheme EBCDIC = new EncodingScheme("E");
	public static final EncodingScheme ASCII = new EncodingScheme("A");
	public static final EncodingScheme MULTIPLE = new EncodingScheme("M");
	public static final EncodingScheme UNICODE = new EncodingScheme("U");
	public static final EncodingScheme	BLANK = new EncodingScheme("");

	private EncodingScheme(String type)
	{
		super(type);
	}

	public static EncodingScheme getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;

		if (typeDesc.trim().equals("E"))
			return EBCDIC;
		if (typeDesc.trim().equals("A"))
			return ASCII;
		if (typeDesc.trim().equals("M"))
			return MULTIPLE;
		if (typeDesc.trim().equals("U"))
			return UNICODE;
		if (typeDesc.trim().equals(""))
			return BLANK;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(EncodingScheme.class.getName(), "EncodingScheme.getType()",
					"warning!!! new type:" + typeDesc);

		return new EncodingScheme(typeDesc);
	}
}
