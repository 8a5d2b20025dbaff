package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMColumnAccessType;

import java.util.ArrayList;

/**
 * 
 * @zInternalAPI
 */
public interface TAMColumnAccess extends TAMObject{

	/**
	 * Returns the table access that owns this column access; the column is reached through
	 * getTAMColumn.
	 */
	public TAMTableAccess getTAMTableAccess();	
	
	/**
	 * 
	 * @return the TAMColumn accessed
	 */
	public TAMColumn getTAMColumn();
	
	/**
	 * 
	 * @return the type of the TAMColumnAccess
	 */
	public TAMColumnAccessType getColumnAccessType();
	
	/**
	 * 
	 * @return a list of the IDs of the predicates applied on the ColumnAccess
	 */
	public ArrayList<Integer> getTAMPredicates();
	
	/**
	 * 
	 * @return a list of TAMSort interface objects applied on the TAMColumnAccess
	 */
	public TAMSort[] getTAMSorts();

}
