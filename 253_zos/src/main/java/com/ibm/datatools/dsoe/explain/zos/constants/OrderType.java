package com.ibm.datatools.dsoe.explain.zos.constants;

import com.ibm.datatools.dsoe.explain.zos.util.EPLogTracer;

public class OrderType extends ExplainDataType
{

	public static final OrderType ASCENDING = new OrderType("A");

	public static final OrderType DESCENDING = new OrderType("D");

	/**
	 * BLANK is what getType returns for an empty or all-blank code. Null input gives null instead.
	 */
	public static final OrderType BLANK = new OrderType("");

	/**
	 * Constructor
	 * 
	 * @param type
	 */
	private OrderType(String type)
	{
		super(type);
	}

	/**
	 * Get OrderType for typeDesc
	 * 
	 * @param typeDesc
	 *            the description string for the OrderType, return null if typeDesc is null
	 * @return OrderType
	 */
	public static OrderType getType(String typeDesc)
	{
		if (typeDesc == null)
			return null;
		// Comparisons trim and are case-sensitive, so "a" is not ASCENDING.
		if (typeDesc.trim().equals("A"))
			return ASCENDING;
		else if (typeDesc.trim().equals("D"))
			return DESCENDING;
		else if (typeDesc.trim().equals(""))
			return BLANK;
		else {
			if (EPLogTracer.isTraceEnabled()) {
				EPLogTracer.traceOnly(OrderType.class.getName(), "OrderType.getType()",
						"warning!!! new type:" + typeDesc);
			}
			// The new instance keeps the untrimmed input and is distinct from every constant.
			return new OrderType(typeDesc);
		}
	}

}
