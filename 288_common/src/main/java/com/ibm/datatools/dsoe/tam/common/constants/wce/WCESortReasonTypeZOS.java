/*
 * Adds UNIQUE and JOIN sort reasons to the base ones, with a getType that checks the base labels
 * first and then these two.
 */
package com.ibm.datatools.dsoe.tam.common.constants.wce;

public class WCESortReasonTypeZOS extends WCESortReasonType
{

	/**
	 * The sort reason is by uniuqe
	 */
	public static final WCESortReasonType SORT_BY_UNIQUE = new WCESortReasonType("UNIQUE");

	/**
	 * The sort reason is by join
	 */
	public static final WCESortReasonType SORT_BY_JOIN = new WCESortReasonType("JOIN");

	protected WCESortReasonTypeZOS(String type)
	{
		super(type);
	}
	
	/**
	 * Tries the base lookup first, so ORDER BY and GROUP BY resolve to the base constants; only
	 * when that gives null are UNIQUE and JOIN tried, and any other label still gives null.
	 */
	public static WCESortReasonType getType(String typeStr)
	{
		WCESortReasonType type = WCESortReasonType.getType(typeStr);
		if (type == null)
		{
			if (typeStr.equals(WCESortReasonTypeZOS.SORT_BY_UNIQUE.toString()))
			{
				type = WCESortReasonTypeZOS.SORT_BY_UNIQUE;

			}
			else if (typeStr.equals(WCESortReasonTypeZOS.SORT_BY_JOIN.toString()))
			{
				type = WCESortReasonTypeZOS.SORT_BY_JOIN;

			}
		}
		return type;
	}
}
