/*
 * Names the sort reasons ORDER BY and GROUP BY as shared constants, and maps a label back to its
 * constant through getType.
 */
package com.ibm.datatools.dsoe.tam.common.constants.wce;

import com.ibm.datatools.dsoe.tam.common.constants.TAMType;

public class WCESortReasonType extends TAMType
{

	/**
	 * The sort reason is by order by
	 */
	public static final WCESortReasonType SORT_BY_ORDERBY = new WCESortReasonType("ORDER BY");

	/**
	 * The sort reason is by group by
	 */
	public static final WCESortReasonType SORT_BY_GROUPBY = new WCESortReasonType("GROUP BY");

	public WCESortReasonType(String type)
	{
		super(type);
	}

	/**
	 * Compares typeStr with each constant's toString() and returns that same shared instance, or
	 * null when neither matches; typeStr must not be null, since equals is called on it.
	 */
	public static WCESortReasonType getType(String typeStr)
	{
		WCESortReasonType type = null;
		if (typeStr.equals(WCESortReasonType.SORT_BY_ORDERBY.toString()))
		{
			type = WCESortReasonType.SORT_BY_ORDERBY;

		}
		else if (typeStr.equals(WCESortReasonType.SORT_BY_GROUPBY.toString()))
		{
			type = WCESortReasonType.SORT_BY_GROUPBY;

		}
		return type;
	}
}
