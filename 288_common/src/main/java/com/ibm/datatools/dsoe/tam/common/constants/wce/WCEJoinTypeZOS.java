package com.ibm.datatools.dsoe.tam.common.constants.wce;

/**
 * Extra join kinds for z/OS; constants are typed and built as the base class, so the protected
 * constructor here is never used by them.
 */
public class WCEJoinTypeZOS extends WCEJoinType
{

	/**
	 * The hybrid join
	 */
	public static final WCEJoinType HYBRID_JOIN = new WCEJoinType("HYBRID JOIN");

	/**
	 * The merge scan join
	 */
	public static final WCEJoinType MERGE_SCHAN_JOIN = new WCEJoinType("SORT MERGE JOIN");

	/**
	 * The nested loop join
	 */
	public static final WCEJoinType NESTED_LOOP_JOIN = new WCEJoinType("NESTED LOOP JOIN");

	/**
	 * The star join
	 */
	public static final WCEJoinType STAR_JOIN = new WCEJoinType("STAR JOIN");

	/**
	 * Protected so new instances come through subclasses; the shown constants call the parent
	 * constructor directly.
	 */
	protected WCEJoinTypeZOS(String type)
	{
		super(type);
	}
}
