/*
 * Maps constraint type codes P, U and F to shared constants after trimming the input, with null
 * yielding null. Blank input matches none of them, so like any other unknown code it is traced
 * when tracing is enabled and returned as a new untrimmed ConstraintType.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for constraint types
 * 
 */
public class ConstraintType extends ExplainDataType
{
	public static final ConstraintType PRIMARY_KEY = new ConstraintType("P");
	public static final ConstraintType UNIQUE = new ConstraintType("U");
	public static final ConstraintType FOREIGN_KEY = new ConstraintType("F");

	private ConstraintType(String type)
	{
		super(type);
	}

	public static ConstraintType getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;

		if (typeDesc.trim().equals("F"))
			return FOREIGN_KEY;
		if (typeDesc.trim().equals("P"))
			return PRIMARY_KEY;
		if (typeDesc.trim().equals("U"))
			return UNIQUE;
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(ConstraintType.class.getName(), "ConstraintType.getType()",
					"warning!!! new type:" + typeDesc);

		return new ConstraintType(typeDesc);
	}

}
