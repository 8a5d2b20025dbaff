package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;

/**
 * TableFunction => Function
 * 
 */
public interface TableFunction extends TabRef {
	
	/**
	 * get Function
	 * @return Function
	 */
	public Function getFunction();
	
	/**
	 * get cardinality
	 * @return cardinality
	 */
	public String getCardinality();
	
	/**
	 * get columns
	 * @return columns
	 */
	public FMColumns getColumns();

}
