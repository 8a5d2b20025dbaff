package com.ibm.datatools.dsoe.tam.common.constants.wce;

import com.ibm.datatools.dsoe.tam.common.constants.TAMType;

/**
 * Ways a table is accessed in a plan; each constant is distinguished only by its label string.
 */
public class WCETabAccessMethodType extends TAMType
{
	/**
	 * tablespace scan.
	 */
	public static final WCETabAccessMethodType TABLESPACE_SCAN = new WCETabAccessMethodType("TABLESPACE SCAN");

	/**
	 * index scan without any matching predicate.
	 */
	public static final WCETabAccessMethodType NON_MATCH_INDEX_SCAN = new WCETabAccessMethodType("NON MATCH INDEX SCAN");

	/**
	 * index scan with matching predicate.
	 */
	public static final WCETabAccessMethodType MATCH_INDEX_SCAN = new WCETabAccessMethodType("MATCH INDEX SCAN");

	/**
	 * table access after index scan, and without index only access.
	 */
	public static final WCETabAccessMethodType NON_INDEX_ONLY_SCAN = new WCETabAccessMethodType("NON INDEX ONLY SCAN");

	/**
	 * row is picked up index scan directly without table access.
	 */
	public static final WCETabAccessMethodType INDEX_ONLY_SCAN = new WCETabAccessMethodType("INDEX ONLY SCAN");

	public WCETabAccessMethodType(String type)
	{
		super(type);
	}
}
