/*
 * Maps the two sort-order codes "A" and "D" to shared ColumnOrder instances and back through
 * toString and valueOf. Any other code returns null, and a null code throws NullPointerException.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

public class ColumnOrder
{
	public static final ColumnOrder ASC = new ColumnOrder("A");

	public static final ColumnOrder DESC = new ColumnOrder("D");

	private String order;

	private static final String CLASS_NAME = ColumnOrder.class.getName();

	private ColumnOrder(String order)
	{
		this.order = order;
	}

	public String toString()
	{
		return order;
	}

	public static ColumnOrder valueOf(String order)
	{
		final String METHOD_NAME = "valueOf(String)";
		// An exact match is required, so lowercase or padded codes such as "A " fall through to
		// null.
		if (order.equals(ColumnOrder.ASC.toString()))
			return ColumnOrder.ASC;
		if (order.equals(ColumnOrder.DESC.toString()))
			return ColumnOrder.DESC;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Invalid value for column order: " + order);
		}
		return null;
	}

}
