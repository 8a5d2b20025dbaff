/*
 * Defines named join-type constants for full outer join and left outer join, each built by passing
 * its label to the TAMType constructor.
 */
package com.ibm.datatools.dsoe.tam.common.constants.wce;

import com.ibm.datatools.dsoe.tam.common.constants.TAMType;

public class WCEJoinType extends TAMType
{
	/**
	 * The full outer join
	 */
	public static final WCEJoinType FULL_OUTER_JOIN = new WCEJoinType("FULL OUTER JOIN");

	/**
	 * The left outer join
	 */
	public static final WCEJoinType LEFT_OUTER_JOIN = new WCEJoinType("LEFT OUTER JOIN");

	public WCEJoinType(String type)
	{
		super(type);
	}

}
