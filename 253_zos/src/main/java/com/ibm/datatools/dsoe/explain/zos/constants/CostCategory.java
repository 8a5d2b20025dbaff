/*
 * Maps the cost category code to CATEGORY_A or CATEGORY_B using only its first character,
 * untrimmed and case-sensitive, so "AB" returns CATEGORY_A. Null or empty input returns null; any
 * other code is traced and wrapped whole in a new instance.
 */
package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

/**
 * Enum data type for cost category
 * 
 */
public class CostCategory extends ExplainDataType
{
	public static final CostCategory CATEGORY_A = new CostCategory("A");
	public static final CostCategory CATEGORY_B = new CostCategory("B");

	private CostCategory(String type)
	{
		super(type);
	}

	public static CostCategory getType(String typeDesc)
	{
		if (typeDesc == null || typeDesc.equals(""))
			return null;

		char tChar = typeDesc.charAt(0);
		switch (tChar)
		{
		case 'A':
			return CATEGORY_A;
		case 'B':
			return CATEGORY_B;
		}
		if (EPLogTracer.isTraceEnabled())
			EPLogTracer.traceOnly(CostCategory.class.getName(), "CostCategory.getType()",
					"warning!!! new type:" + typeDesc);

		return new CostCategory(typeDesc);
	}
}
