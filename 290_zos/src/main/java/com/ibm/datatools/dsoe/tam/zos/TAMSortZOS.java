package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMSort;

/**
 * This will represent a sort information happened in different stages in a query plan, like sort
 * for GroupBy, OrderBy, Join, Index Key, etc.
 * 
 * It will keep a collection of TAMColumns that involved in the sort, the sort direction (ASC or
 * DESC) and the sort type, the aggregated tableSpace size for a sort group. When the query done
 * with sort during the runtime, it will be associated with a TAMQueryCost object to which the
 * runtime cost of the query was attached to.
 */
public interface TAMSortZOS extends TAMSort {

	/*
	 * The query block and the plan to which the sort belongs.
	 */
	public int getQueryBlockID();

	/**
	 * Together with the query block ID this places the sort in a single plan, as the PLAN_TABLE
	 * does.
	 */
	public int getPlanID();

}
