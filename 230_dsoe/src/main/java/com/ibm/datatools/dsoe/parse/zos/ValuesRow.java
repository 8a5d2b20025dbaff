package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.list.ValuesRowItems;

/**
 * 
 * a list of values row items
 * 
 * <tt>ValuesRow = ( Expression [,Expression]... ) </tt>
 * 
 */
public interface ValuesRow extends InsertValue {

	/**
	 * Get ValuesRowItems in ()
	 * @return ValuesRowItems
	 */
	ValuesRowItems getValuesRowItems();

}
