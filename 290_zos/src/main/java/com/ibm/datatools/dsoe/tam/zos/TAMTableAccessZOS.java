package com.ibm.datatools.dsoe.tam.zos;

import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;

/**
 * This concept is inherited from the PLAN_TABLE. For one TAMPlan, it will NOT have more than one
 * TAMTableAccess on any given TAMTable.
 * 
 * It will keep the TAMPredicates associated to the TAMTable>>TAMTableAccess as well as the table
 * access cost associated with the TAMTableAccess.
 * 
 * 
 */
public interface TAMTableAccessZOS extends TAMTableAccess {
	/*
	 * The query block and the plan to which the table access belongs.
	 */
	public int getQueryBlockID();

	/**
	 * The query block ID and the plan ID together pick the PLAN_TABLE row that holds this table
	 * access.
	 */
	public int getPlanID();

}
