package com.ibm.datatools.dsoe.wce.common.api;

public interface SummaryCompare  {

	/**
	 * Category codes taken by setCateory; see its comment for when each applies.
	 */
	public static final int NEW_ADDED=1;
	public static final int VALUE_CHANGED=2;
	public int getCateory();
	/**
	 * Category:
	 * NEW_ADDED:
	 * 	For exmaple, in stmtTypeSummary, target list NONE_QUERY and QUERY,base list only QUERY,this will claim a NEW_ADDED happen 
	 * VALUE_CHANGED:
	 *   For exmaple, in stmtTypeSummary, target list QUERY:20/100,base list QUERY:30/90,this will claim a VALUE_CHANGED happen
	 *   But if target list QUERY 30/100, and base 60/90, since no new type added, it isn't a big deal, so nothing printed.
	 * @param i
	 */
	public void setCateory(int i);
}
